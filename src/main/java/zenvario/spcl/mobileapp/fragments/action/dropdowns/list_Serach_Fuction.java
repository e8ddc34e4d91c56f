/*
 * Shows a full-width, searchable dialog of checkable entries whose title, hint and result code
 * come from the fragment arguments, and returns the checked entries to the fragment that opened
 * it. onCreateView loads the "DataList" argument, re-marks entries listed in the "Checkbox"
 * argument as checked, and builds the adapter. Pressing Done makes onClick merge and de-duplicate
 * the adapter's list by key, copy the checked entries and pass them to the target fragment's
 * onActivityResult under the stored result code. The close icon dismisses without a result, and
 * the logo sends the host activity to its home page.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A target fragment must be set before showing this dialog, and the host activity must be an
 * AppBaseActivity for the logo click cast.
 */
public class list_Serach_Fuction extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, get_click_data {
    private static final String TAG = "Search_Region_List_Fragment";


    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;

    private View view;
    private ArrayList<Issue_Search_Model_Project> regionDetailArrayList = new ArrayList<>();
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout relativeLayoutBottom;
    private InputMethodManager inputManager;
    private Button buttonDone;
    private String colorTheme;
    /**
     * Holds the "RequestNumber" argument, which is sent back as the result code of
     * onActivityResult rather than as the request code; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int RequestNumber = 0;
    private Bundle arguments;
    private ImageView imageView_SPCL_SPACE_LOGO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // toolbar
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        textViewTitle = view.findViewById(R.id.textView_Screen_Title);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);

        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        arguments = getArguments();

        // Only the presence of "doShowCheckbox" is checked; the adapter, title, hint, result code
        // and Done bar are all set up only inside this branch.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            regionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) arguments
                    .getSerializable("DataList");
            // When a previous selection is passed as "Checkbox", every entry is first unchecked
            // and then those whose key matches a selected key, ignoring case, are checked again;
            // with DataList keys "A1", "b2", "C3" and Checkbox key "B2", only "b2" ends up
            // checked.
            if (arguments.containsKey("Checkbox")) {

                for (int i = 0; i < regionDetailArrayList.size(); i++) {
                    regionDetailArrayList.get(i).setCheck(false);
                }

                ArrayList<Issue_Search_Model_Project> parentRegionList = (ArrayList<Issue_Search_Model_Project>) arguments
                        .getSerializable("Checkbox");

                // Compares every selected entry with every list entry, so the work grows with the
                // product of the two list sizes.
                for (int i = 0; i < parentRegionList.size(); i++) {
                    for (int j = 0; j < regionDetailArrayList.size(); j++) {
                        if (parentRegionList.get(i).getKey().equalsIgnoreCase(regionDetailArrayList.get(j).getKey())) {
                            regionDetailArrayList.get(j).setCheck(true);
                        }
                    }
                }
            }
            editTextSearchView.setHint(arguments.getString("Hint"));
            textViewTitle.setText(arguments.getString("Title"));
            RequestNumber = arguments.getInt("RequestNumber");
            // The fragment is passed twice, once as the item click listener and once as the
            // get_click_data listener, along with the title taken from the arguments.
            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getActivity(), regionDetailArrayList, this, this, arguments.getString("Title"), true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit passes the whole current search text to the adapter's filter.
                genericRegionListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                ArrayList<Issue_Search_Model_Project> originalArrayList = genericRegionListAdapter.getOriginalArrayList();
                // The adapter's list is changed in place: the loaded entries are appended, then
                // collapsed so each key appears once.
                originalArrayList.addAll(regionDetailArrayList);

                // Keys here are matched exactly, so "b2" and "B2" stay separate even though the
                // preselection above ignores case; the LinkedHashMap keeps a key's first position
                // and its last item.
                Map<String, Issue_Search_Model_Project> map = new LinkedHashMap<>();

                for (Issue_Search_Model_Project item : originalArrayList) {
                    map.put(item.getKey(), item);
                }

                originalArrayList.clear();
                originalArrayList.addAll(map.values());

                // Checked entries are copied into fresh models with key, value and check set to
                // true.
                ArrayList<Issue_Search_Model_Project> regionarraylist = new ArrayList<>();
                for (int i = 0; i < originalArrayList.size(); i++) {
                    if (originalArrayList.get(i).isCheck()) {
                        Issue_Search_Model_Project originalArrayListData = new Issue_Search_Model_Project();
                        originalArrayListData.setKey(originalArrayList.get(i).getKey());
                        originalArrayListData.setValue(originalArrayList.get(i).getValue());
                        originalArrayListData.setCheck(true);
                        regionarraylist.add(originalArrayListData);
                    }
                }
                // Unlike a mandatory selection, the result is sent even when nothing is checked,
                // as an empty "regions" list.
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("regions", regionarraylist);
                // The target fragment receives its request code and the RequestNumber argument as
                // result code, so one caller can tell several lists apart.
                getTargetFragment().onActivityResult(getTargetRequestCode(), RequestNumber, intent);

                // The keyboard is hidden through the search field's window token before the dialog
                // is dismissed.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                dismiss();

                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dialog spans the screen width with its height fitted to
        // its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * These three callbacks are empty; selection is read from the models' checked state only when
     * Done is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String datalink) {

    }

    @Override
    public void getFunction(ArrayList<String> selected, String type) {

    }

    @Override
    public void getStatus(ArrayList<String> selected) {

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a theme string it cannot parse.
     */
    private void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        txt_recent_transact.setTextColor(Color.parseColor(color));
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_OVER);
        // The compound drawable tint on the search field is available only from API level 23 (M),
        // so older devices keep the icon's own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

    }


}
