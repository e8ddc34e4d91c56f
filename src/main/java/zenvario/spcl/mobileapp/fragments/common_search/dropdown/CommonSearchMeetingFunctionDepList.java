/*
 * Bottom-sheet picker that shows departments passed in its arguments under the title "Function",
 * filters them as the user types, and returns the chosen ones to its target fragment. onCreateView
 * builds the views and reads the arguments; only when a doShowCheckbox argument exists does it
 * create the adapter and show the Done bar. Both a row tap and Done merge the adapter's list with
 * the full department list, keep one entry per department ID, copy the selected entries and pass
 * them to the target fragment's onActivityResult with result code 111.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dropdown;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

public class CommonSearchMeetingFunctionDepList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {


    private EditText editTextSearchView;
    private View view;
    private Context context = getActivity();
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private static final String TAG = "Search_Region_List_Fragment";
    /**
     * Full department list from the FunctionList argument; it is merged back into the adapter's
     * list on every tap and on Done.
     */
    private ArrayList<DepartmentModel> verticalDetailsArrayList = new ArrayList<>();
    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Button buttonDone;
    private Bundle arguments;
    private FunctionDepaAdapter assigmentFunctionListAdaptor;
    boolean isShowCheckBox = false;
    private RelativeLayout relativeLayoutBottom;
   private  TextView textViewTitle;
    /**
     * dataBinding and dataKey are copied from the arguments and echoed back unchanged in the Done
     * result; the row-tap result omits them.
     */
    private String dataBinding;
    private String dataKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Expands the sheet fully once it is shown instead of leaving it at the default collapsed
        // peek height; design_bottom_sheet is the Material library's container view id.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;


                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);



                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Window features can only be requested before the dialog's content view is set, so this
        // call must stay ahead of that point in the lifecycle.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Function");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(208);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);


        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());


        arguments = getArguments();
        // All argument reading is gated on doShowCheckbox; without it the adapter stays null, the
        // bottom bar keeps its layout visibility and the list shows nothing.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            if (arguments.containsKey("FunctionList")) {
                // Unchecked cast of the serialized list; the field and the adapter built below
                // start with the same list reference.
                verticalDetailsArrayList = (ArrayList<DepartmentModel>) arguments.getSerializable("FunctionList");
            }

            if (arguments.containsKey("doShowCheckbox")) {
                isShowCheckBox = arguments.getBoolean("doShowCheckbox");
            }
            if (arguments.containsKey("dataBinding"))
            {
                dataBinding=arguments.getString("dataBinding");
            }
            if (arguments.containsKey("dataKey"))
            {
                dataKey=arguments.getString("dataKey");
            }

            assigmentFunctionListAdaptor = new FunctionDepaAdapter(getActivity(), verticalDetailsArrayList, this, isShowCheckBox);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }


        regionRecyclerView.setAdapter(assigmentFunctionListAdaptor);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The theme colour is read after the views exist because applyTheme colours the title,
        // search field and Done button.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Every edit sends the whole current text to the adapter's filter; clearing the
                // field sends an empty string.
                assigmentFunctionListAdaptor.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_Cancel:

                dismiss();
                break;

            case R.id.button_Done:


                // Appends the full list to the adapter's list and collapses it by department ID,
                // keeping each ID's first position but its last value. Example: adapter list [D2]
                // plus full list [D1, D2] gives keys D2, D1, with D2's value taken from the full
                // list.
                ArrayList<DepartmentModel> originalArrayListVertical = assigmentFunctionListAdaptor.getOriginalArrayList();
                originalArrayListVertical.addAll(verticalDetailsArrayList);
                Map<String, DepartmentModel> map = new LinkedHashMap<>();
                for (DepartmentModel employeeRecord : originalArrayListVertical) {
                    map.put(employeeRecord.getDepartmentID(), employeeRecord);
                }
                // The list returned by the adapter is cleared and refilled in place with the
                // merged entries.
                originalArrayListVertical.clear();
                originalArrayListVertical.addAll(map.values());

                // Selected entries are copied into new models carrying only the selected flag,
                // name and ID; ids holds the same IDs in the same order.
                ArrayList<DepartmentModel> selectedDepartmentList = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < originalArrayListVertical.size(); i++) {
                    if (originalArrayListVertical.get(i).isDepartmentSelected()) {
                        DepartmentModel getDepartmentDetailsModel = new DepartmentModel();
                        getDepartmentDetailsModel.setDepartmentSelected(true);
                        getDepartmentDetailsModel.setDepartmentName(originalArrayListVertical.get(i).getDepartmentName());
                        getDepartmentDetailsModel.setDepartmentID(originalArrayListVertical.get(i).getDepartmentID());
                        ids.add(originalArrayListVertical.get(i).getDepartmentID());
                        selectedDepartmentList.add(getDepartmentDetailsModel);
                    }
                }

                if (selectedDepartmentList.size() > 0)
                {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", selectedDepartmentList);
                    intent.putExtra("dataKey",dataKey);
                    intent.putExtra("dataBinding",dataBinding);
                    intent.putExtra("locationId", ids);
                    // A single selection also sends its name as locationName; several selections
                    // send only the list and the IDs.
                    if (selectedDepartmentList.size() == 1) {
                        intent.putExtra("locationName", selectedDepartmentList.get(0).getDepartmentName());
                    }

                    // The result goes straight to the target fragment's onActivityResult with the
                    // stored request code and fixed result code 111, so a target fragment must
                    // have been set before this sheet was shown.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else
                {
                    // With nothing selected an empty result is still delivered; the
                    // mandatory-field toast and dismissal happen only when the doShowCheckbox
                    // argument was given, otherwise the sheet stays open.
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", selectedDepartmentList);
                    intent.putExtra("dataKey",dataKey);

                    if (selectedDepartmentList.size() == 1) {
                        intent.putExtra("locationName", selectedDepartmentList.get(0).getDepartmentName());
                    }


                    intent.putExtra("dataBinding",dataBinding);
                    intent.putExtra("locationId", ids);


                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                    if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), " Function is mandatory field.");
                        dismiss();
                    }
                }

                break;
        }
    }


    @Override
    public void onRecyclerItemClicked(int position, String nodeValue, String nodeKey) {
        // position indexes the list returned by the adapter's getOriginalArrayList, not
        // verticalDetailsArrayList.
        ArrayList<DepartmentModel> originalArrayListVertical = assigmentFunctionListAdaptor.getOriginalArrayList();
        // Every entry in the full list is deselected before the tapped one is marked, so the
        // tapped entry stays selected even when it is the same object as one just cleared, giving
        // a single choice.
        for (int i = 0; i < verticalDetailsArrayList.size(); i++) {
            verticalDetailsArrayList.get(i).setDepartmentSelected(false);
        }
        originalArrayListVertical.get(position).setDepartmentSelected(true);
        // Same merge as Done: the full list is appended and entries are collapsed by department
        // ID, keeping first position and last value.
        originalArrayListVertical.addAll(verticalDetailsArrayList);
        Map<String, DepartmentModel> map = new LinkedHashMap<>();
        for (DepartmentModel employeeRecord : originalArrayListVertical) {
            map.put(employeeRecord.getDepartmentID(), employeeRecord);
        }

        originalArrayListVertical.clear();
        originalArrayListVertical.addAll(map.values());

        ArrayList<DepartmentModel> selectedDepartmentList = new ArrayList<>();
        for (int i = 0; i < originalArrayListVertical.size(); i++) {
            if (originalArrayListVertical.get(i).isDepartmentSelected()) {
                DepartmentModel getDepartmentDetailsModel = new DepartmentModel();
                getDepartmentDetailsModel.setDepartmentSelected(true);
                getDepartmentDetailsModel.setDepartmentName(originalArrayListVertical.get(i).getDepartmentName());
                getDepartmentDetailsModel.setDepartmentID(originalArrayListVertical.get(i).getDepartmentID());

                selectedDepartmentList.add(getDepartmentDetailsModel);
            }
        }

        // Unlike Done, this result carries only multiValue and Object_List, with no dataKey,
        // dataBinding, locationId or locationName.
        if (selectedDepartmentList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", selectedDepartmentList);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();
        } else {
            // An empty selection is still sent to the target; the toast and dismissal again depend
            // on the doShowCheckbox argument.
            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", selectedDepartmentList);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

            if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), " Function is mandatory field.");
                dismiss();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string, so colorTheme
     * must be a valid colour such as "#1E88E5".
     */
    public void applyTheme(String colorTheme) {
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // Tints the search field's compound drawables with the theme colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
