/*
 * Shows a bottom sheet titled Function that lists DepartmentModel entries handed in through the
 * fragment arguments and reports the chosen ones back to the target fragment. onCreateView reads
 * the "FunctionList" and "doShowCheckbox" arguments, builds the FunctionDepaAdapter, wires the
 * search box to the adapter's filter and applies the theme colour. The Done button and a row tap
 * both run the same merge: the adapter's list and the passed-in list are deduplicated by
 * department ID, and copies of the selected entries go to the target fragment's onActivityResult
 * with result code 111. The caller must set the target fragment and request code before showing
 * the sheet.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.FunctionDepaAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements OnRecylerViewClickable so the adapter, which is handed this sheet, can call
 * onRecyclerItemClicked back when a row is tapped.
 */
public class MeetingFunctionDepList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {


    private FunctionDepaAdapter assigmentFunctionListAdaptor;
    private View view;
    /**
     * Items passed in as the FunctionList argument; replaced wholesale by that list in
     * onCreateView and merged into the result on Done and on row taps. Starts empty, so a missing
     * argument leaves nothing to merge.
     */
    private ArrayList<DepartmentModel> verticalDetailsArrayList = new ArrayList<>();
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private EditText editTextSearchView;
    private InputMethodManager inputManager;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    /**
     * Kept from onCreateView so the click handlers can check for doShowCheckbox when nothing is
     * selected.
     */
    private Bundle arguments;
    /**
     * Whether the adapter shows checkboxes; read from the doShowCheckbox argument and false unless
     * that argument says otherwise.
     */
    boolean isShowCheckBox = false;
    private static final String TAG = "Search_Region_List_Fragment";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created after the call, and the dialog is created after
        // onCreate, so the BottomSheetDialog style applies here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once the dialog is shown, forces the sheet to the expanded state so the list opens at
        // full height instead of at the peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // Window.requestFeature only works before the window content is set, so the no-title
        // request is made while the view is still being built.
        getDialog().getWindow().requestFeature(getDialog().getWindow().FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Function");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (com.rey.material.widget.Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo jumps to the home page; the cast needs the host activity to be an
        // AppBaseActivity, otherwise tapping it throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        arguments = getArguments();
        // Everything list-related depends on the doShowCheckbox key: without it no adapter is
        // built, the list stays empty and the bottom bar is not made visible.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("FunctionList")) {
                // The unchecked cast relies on the caller having stored an ArrayList of
                // DepartmentModel under FunctionList.
                verticalDetailsArrayList = (ArrayList<DepartmentModel>) arguments.getSerializable("FunctionList");
            }
            if (arguments.containsKey("doShowCheckbox")) {
                // getBoolean would return false for a missing key, but the enclosing check already
                // guarantees the key is present.
                isShowCheckBox = (boolean) arguments.getBoolean("doShowCheckbox");
            }
            assigmentFunctionListAdaptor = new FunctionDepaAdapter(getActivity(), verticalDetailsArrayList, this, isShowCheckBox);
            // Shows the bar that holds the Done button.
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        // Receives null when the adapter was not built, so the recycler stays empty.
        regionRecyclerView.setAdapter(assigmentFunctionListAdaptor);
        addTextListener();
        // Keeps the keyboard closed when the sheet opens, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // globalTheme supplies the colour string that applyTheme passes to Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /*Method to add a TextChange Listener in searchview*/
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the search text re-runs the adapter's Filter with the whole
                // current text. Filter.filter works asynchronously, so the list updates after this
                // call returns.
                assigmentFunctionListAdaptor.getFilter().filter(s.toString());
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
            case R.id.imageView_Cancel: {
                dismiss();
            }
            break;

            case R.id.button_Done: {

                // Merges the adapter's getOriginalArrayList with the passed-in items. Because this
                // same list object is cleared and refilled below, the list the adapter returned
                // ends up holding the deduplicated result.
                ArrayList<DepartmentModel> list = assigmentFunctionListAdaptor.getOriginalArrayList();
                list.addAll(verticalDetailsArrayList);
                // A LinkedHashMap keyed by department ID keeps each ID's first position but the
                // last entry put for it, so a passed-in item replaces an adapter item with the
                // same ID. Example: adapter [A selected, B] plus passed-in [A unselected] maps to
                // {A: unselected A, B}, so nothing is selected.
                Map<String, DepartmentModel> map = new LinkedHashMap<>();
                //Add all unique elements to the map
                for (DepartmentModel sm : list) {
                    map.put(sm.getDepartmentID(), sm);
                }
                list.clear();
                list.addAll(map.values());
                // The copies carry only the selected flag, name and ID, so the target fragment
                // receives new objects rather than the adapter's items.
                ArrayList<DepartmentModel> originalFunctionList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isDepartmentSelected()) {
                        DepartmentModel customerMaster = new DepartmentModel();
                        customerMaster.setDepartmentSelected(true);
                        customerMaster.setDepartmentName(list.get(i).getDepartmentName());
                        customerMaster.setDepartmentID(list.get(i).getDepartmentID());
                        originalFunctionList.add(customerMaster);
                    }
                }

                // Both branches send the result intent with result code 111 and differ only in how
                // they close. With a selection the sheet dismisses. With none, it shows the
                // mandatory-field toast and dismisses only when doShowCheckbox was passed;
                // otherwise it stays open.
                if (originalFunctionList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", originalFunctionList);
                    // getTargetFragment must be non-null, so the caller has to call
                    // setTargetFragment first. The extras are multiValue set to true and the
                    // copied list under Object_List.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    // Hides any keyboard the search field opened before the sheet goes away.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", originalFunctionList);
                    // An empty Object_List is still delivered, so the target fragment sees the
                    // selection cleared.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Function is mandatory field.");
                        dismiss();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String from, String data) {
        // A row tap selects and returns at once. Position indexes the list from
        // getOriginalArrayList, and the result is built by the same merge and copy as the Done
        // button.
        ArrayList<DepartmentModel> list = assigmentFunctionListAdaptor.getOriginalArrayList();
        // Clearing every passed-in item's flag before marking the tapped row makes the tap replace
        // earlier selections among those items instead of adding to them.
        for (int i = 0; i < verticalDetailsArrayList.size(); i++) {
            verticalDetailsArrayList.get(i).setDepartmentSelected(false);
        }
        list.get(position).setDepartmentSelected(true);
        list.addAll(verticalDetailsArrayList);
        // Same merge by department ID as the Done button: first position kept, last entry put
        // wins.
        Map<String, DepartmentModel> map = new LinkedHashMap<>();
        //Add all unique elements to the map
        for (DepartmentModel sm : list) {
            map.put(sm.getDepartmentID(), sm);
        }
        list.clear();
        list.addAll(map.values());
        ArrayList<DepartmentModel> originalFunctionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDepartmentSelected()) {
                DepartmentModel customerMaster = new DepartmentModel();
                customerMaster.setDepartmentSelected(true);
                customerMaster.setDepartmentName(list.get(i).getDepartmentName());
                customerMaster.setDepartmentID(list.get(i).getDepartmentID());
                originalFunctionList.add(customerMaster);
            }
        }

        // With a selection the sheet closes right after delivering it, so a single tap picks a row
        // and closes the sheet.
        if (originalFunctionList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", originalFunctionList);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();
        } else {

            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", originalFunctionList);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), " Function is mandatory field.");
                dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string, so the theme
     * value must be a colour such as #RRGGBB.
     */
    public void applyTheme(String colorTheme) {
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // The title, the search field's drawable tint and the Done button background all take the
        // same theme colour.
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
