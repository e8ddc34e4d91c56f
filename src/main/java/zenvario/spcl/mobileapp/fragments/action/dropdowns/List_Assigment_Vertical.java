/*
 * Shows a full-width, searchable dialog of checkable entries so the user can pick several and hand
 * them back to the fragment that opened it. onCreateView builds the view and takes the entries
 * from the "list_Object" argument. It also wires the search box to the adapter's filter and tints
 * the toolbar and search icon with the app theme colour. Pressing Done makes onClick merge and
 * de-duplicate the entries, copy the checked ones and pass them to the target fragment's
 * onActivityResult with result code 105; with nothing checked it only shows a toast.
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
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The caller must set a target fragment before showing this dialog, because Done reports to it
 * directly, and the host activity must be an AppBaseActivity for the logo click cast to work.
 */
public class List_Assigment_Vertical extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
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
    /**
     * Starts empty and is replaced by the "list_Object" argument when present; on Done it is
     * appended again to the adapter's list before de-duplication.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<>();
    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout relativeLayoutBottom;
    private InputMethodManager inputManager;
    private Button buttonDone;
    private String colorTheme;
    private Bundle arguments;
    private ImageView imageView_SPCL_SPACE_LOGO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature must be requested before the dialog's content is attached, which is why
        // the title bar is removed here in onCreateView rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // toolbar
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        textViewTitle = view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText("Select Vertical");
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter vertical name");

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

        // Only the presence of the "doShowCheckbox" key is checked, not its value; the adapter and
        // the bottom Done bar are set up only inside this branch, and without "list_Object" the
        // adapter gets the empty list.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("list_Object")) {
                regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments
                        .getSerializable("list_Object");
            }
            genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // The dialog opens with the keyboard hidden, so the list stays visible until the user taps
        // the search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit passes the whole current search text to the adapter's filter, not just
                // the changed characters.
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
                ArrayList<Deatils_Assigment_Cascading_Model> originalArrayList = genericRegionListAdapter.getOriginalArrayList();
                // The adapter's list is changed in place: the argument entries are appended, then
                // entries are collapsed by key so each key appears once.
                originalArrayList.addAll(regionDetailArrayList);

                // A LinkedHashMap keeps the position where a key first appeared but stores the
                // last item seen for it; for keys [1, 2] followed by an appended [1], the result
                // is ordered 1, 2, with key 1 holding the appended item.
                Map<Integer, Deatils_Assigment_Cascading_Model> map = new LinkedHashMap<>();

                for (Deatils_Assigment_Cascading_Model item : originalArrayList) {
                    map.put(item.getKey(), item);
                }

                originalArrayList.clear();
                originalArrayList.addAll(map.values());

                // Only checked entries are copied, into fresh models carrying key, value, filter
                // array and check set to true, so the result does not share these model objects
                // with the adapter.
                ArrayList<Deatils_Assigment_Cascading_Model> regionarraylist = new ArrayList<>();
                for (int i = 0; i < originalArrayList.size(); i++) {
                    if (originalArrayList.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model originalArrayListData = new Deatils_Assigment_Cascading_Model();
                        originalArrayListData.setCheck(true);
                        originalArrayListData.setValue(originalArrayList.get(i).getValue());
                        originalArrayListData.setKey(originalArrayList.get(i).getKey());
                        originalArrayListData.setFilterArray(originalArrayList.get(i).getFilterArray());
                        regionarraylist.add(originalArrayListData);
                    }
                }
                // A result is delivered and the dialog closed only if at least one entry is
                // checked; otherwise the dialog stays open and a toast says a vertical is
                // required.
                if (regionarraylist.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", regionarraylist);
                    // The selection goes straight to the target fragment's onActivityResult with
                    // its request code and result code 105, under the extras "multiValue" and
                    // "Object_List".
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);

                    // The keyboard is hidden using the search field's window token before
                    // dismissing, so it does not stay up over the calling screen.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Vertical is mandatory field.");
                }
                break;

            // Closing with the cancel icon returns nothing to the target fragment.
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
        // The window size is reapplied on every resume, making the dialog full screen width with
        // its height fitted to its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Item clicks do nothing here; the checked state is read from the models only when Done is
     * pressed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String datalink) {

    }

    /**
     * Color.parseColor throws IllegalArgumentException if the theme string is not a colour it can
     * parse, so the theme value must be a valid colour string.
     */
    private void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        txt_recent_transact.setTextColor(Color.parseColor(color));
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_OVER);
        // Tinting the search field's compound drawables needs API level 23 (M), so on older
        // devices the search icon keeps its own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

    }


}
