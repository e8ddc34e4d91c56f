/*
 * Shows a full-width dialog with a searchable, checkable list of function entries taken from the
 * fragment's arguments, and returns the checked ones to the target fragment. onCreateView builds
 * the views and, when the arguments carry the "doShowCheckbox" key, wraps the "list_Fuction" list
 * in a checkbox adapter. Each keystroke in the search field is forwarded to that adapter's filter.
 * Pressing Done merges the adapter's original list with the argument list by key, copies the
 * checked entries and delivers them through the target fragment's onActivityResult before
 * dismissing, while the cancel icon just dismisses. The caller must set a target fragment before
 * showing the dialog.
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class is used to get function list drop down.
 */
public class FunctionListDropdown extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private InputMethodManager inputManager;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private EditText editTextSearchView;
    private Bundle arguments;
    private TextView textViewTitle, txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonDone;
    private Context context = getActivity();
    private View view;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;
    /**
     * List received from the arguments. It stays null unless both "doShowCheckbox" and
     * "list_Fuction" are present, and Done appends it to the adapter's list before merging.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Drops the dialog's title bar. This runs in onCreateView, before the dialog's content is
        // installed, as Window.requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText("Select Function");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter function name");
        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo calls the host activity's home navigation, so the dialog must be hosted
        // by an AppBaseActivity or the cast throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        arguments = this.getArguments();
        // The adapter is created only in this branch, with the checkbox flag true and the Done bar
        // shown. The list handed to it may still be null if "list_Fuction" is absent.
        if (null != arguments && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("list_Fuction")) {
                regionDetailArrayLists = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Fuction");
            }
            genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayLists, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard hidden when the dialog opens, even though the dialog contains a
        // search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        // The string from globalTheme is parsed with Color.parseColor in applyTheme, so it must be
        // a colour string such as "#RRGGBB".
        applyTheme(colorTheme);
        return view;
    }


    /**
     * This method is used to add the  TextChangeListener inside the search view.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Every change passes the whole current text to the adapter's filter, not just the
                // characters that changed.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String key) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // The argument list is appended to the adapter's list, so an entry present in both
                // now appears twice until the key merge below collapses it.
                ArrayList<Deatils_Assigment_Cascading_Model> originalArrayList = genericRegionListAdapter.getOriginalArrayList();
                originalArrayList.addAll(regionDetailArrayLists);
                // Drop duplicate keys, keeping the first position and the last entry per key
                Map<Integer, Deatils_Assigment_Cascading_Model> objectMap = new LinkedHashMap<>();
                // For keys [7, 9, 7] the map ends as {7: third entry, 9: second entry}, so the
                // rebuilt list has two items in order 7, 9, and carries whichever copy of key 7
                // came last.
                for (Deatils_Assigment_Cascading_Model objects : originalArrayList) {
                    objectMap.put(objects.getKey(), objects);
                }
                // The same list object is cleared and refilled rather than replaced, so any holder
                // of this reference sees the merged entries.
                originalArrayList.clear();
                originalArrayList.addAll(objectMap.values());

                // Checked entries are sent as new objects that carry only the check flag, value,
                // key and filter array, so any other fields of the originals keep their defaults
                // in the result.
                ArrayList<Deatils_Assigment_Cascading_Model> sendList = new ArrayList<>();
                for (int i = 0; i < originalArrayList.size(); i++) {
                    if (originalArrayList.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                        deatils_assigment_cascading_model.setCheck(true);
                        deatils_assigment_cascading_model.setValue(originalArrayList.get(i).getValue());
                        deatils_assigment_cascading_model.setKey(originalArrayList.get(i).getKey());
                        deatils_assigment_cascading_model.setFilterArray(originalArrayList.get(i).getFilterArray());
                        sendList.add(deatils_assigment_cascading_model);
                    }
                }
                // An empty selection keeps the dialog open and shows a toast instead of returning
                // a result.
                if (sendList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("fuction_list", sendList);
                    // The result goes straight to the target fragment's onActivityResult, with the
                    // target request code and Constants.REGION_KEY as the result code plus a
                    // "multiValue" flag. The keyboard is hidden before the dialog is dismissed.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Function is mandatory field.");
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes and the dialog window exists, the window is sized to full
        // width and content height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Applies the theme colour to the toolbar background and the header text. Color.parseColor
     * throws IllegalArgumentException if colorTheme is not a valid colour string.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable imgEmail = getResources().getDrawable(R.drawable.ic_search_blue);
        imgEmail = DrawableCompat.wrap(imgEmail);
        DrawableCompat.setTint(imgEmail, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(imgEmail, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList exists only from API 23 (M), so older devices keep the
        // search icon's default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

}
