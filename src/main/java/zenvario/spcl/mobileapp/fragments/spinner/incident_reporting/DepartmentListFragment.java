/*
 * Shows a full-height bottom sheet listing departments from the local database, with a search
 * field that filters the list, and returns the choice to the target fragment through
 * onActivityResult. When the arguments contain the key "doShowCheckbox", the adapter runs in
 * checkbox mode and the done row is shown. The done button then returns all checked names as
 * comma-separated text and their ids as a JSON integer array, with result code 104. Otherwise,
 * tapping a row returns that row's id and name with result code 106. getDepartmentList can later
 * add rows and rebuild the adapter.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentDepartmentAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getDepartmentListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class DepartmentListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable,
        getDepartmentListInterface
{
    private static final String TAG = "DepartmentListFragment";

    private RecyclerView.LayoutManager mLayoutManager;
    InputMethodManager inputManager;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_name;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private RecyclerView contractorRecyclerView;
    private RelativeLayout progressbar;
    private RelativeLayout relativeLayoutBottom;
    private Bundle arguments;
    private Button buttonDone;
    private IncidentDepartmentAdapter departmentListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<DepartmentModel> departmentDetailArrayList = new ArrayList<>();
    private String colorTheme;
    /**
     * Replaced by the attached context in onAttach, which runs before onCreateView, so the layout
     * manager and the adapters receive the attached context.
     */
    private Context context=getActivity();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle applies the bottom sheet theme only when called before the dialog is built,
        // hence here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once the dialog is shown, expands the Material design_bottom_sheet container to its full
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_department_list, container, false);
        colorTheme= spcl_universalFunctions.globalTheme();

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_name = (TextView) view.findViewById(R.id.txt_recent_transact);
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        // The host activity must be an AppBaseActivity, since the logo tap casts to it to open the
        // home page.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        departmentDetailArrayList.clear();
        // The rows shown come straight from the database; the adapter built below, in either mode,
        // works on this list.
        departmentDetailArrayList = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();

        imageViewCancel = (ImageView)view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText)view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        contractorRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView_Contractor);
        contractorRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout)view.findViewById(R.id.rlBottom);
        buttonDone = (Button)view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        this.arguments = getArguments();
        // Only the presence of "doShowCheckbox" matters, not its value. With the key, rows get
        // checkboxes and the done row is visible; without it, rows act as single-tap choices and
        // the done row is hidden.
        if(this.arguments!=null && this.arguments.containsKey("doShowCheckbox")) {
            departmentListAdapter = new IncidentDepartmentAdapter(context, departmentDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        }else{
            departmentListAdapter = new IncidentDepartmentAdapter(context, departmentDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        contractorRecyclerView.setAdapter(departmentListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_recent_name.setTextColor(Color.parseColor(colorTheme));
        Drawable img = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable img_bg = DrawableCompat.wrap(img);
        DrawableCompat.setTint(img_bg, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(img_bg, PorterDuff.Mode.SRC_IN);

        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, img_bg, null);
        // parseColor throws IllegalArgumentException if the theme string is not a recognised
        // colour; the same applies to the earlier parses.
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;

    }

    /**
     * add text changed listener object to edit text
     */
    public void addTextListener(){
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter with the full current text on every change.
                departmentListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_Done:
                // Collects checked rows from the adapter's list in order, joining names with a
                // leading comma that is cut off afterwards and parsing ids as integers. Example:
                // checked "HR" (id 4) and "IT" (id 9) give selectedNameCSV ",HR,IT", the name
                // "HR,IT" and the ids "[4,9]". With nothing checked, the name is the empty
                // selectedIDCSV and the ids are "[]". A non-numeric id throws
                // NumberFormatException.
                JSONArray jsonArray_Departments = new JSONArray();
                ArrayList<DepartmentModel> departmentList =  departmentListAdapter.getDepartmentList();
                String selectedIDCSV = "", selectedNameCSV = "";
                for(int i =0; i< departmentList.size(); i++){
                    DepartmentModel model = departmentList.get(i);
                    if (model.isDepartmentSelected()){
                        String name = model.getDepartmentName().toString();
                        String id = model.getDepartmentID().toString();
                        selectedNameCSV += ","+name;
                        jsonArray_Departments.put(Integer.parseInt(id));
                    }

                }
                // drop the leading comma
                String selectedName = !selectedNameCSV.isEmpty() ? selectedNameCSV.substring(1, selectedNameCSV.length()) : selectedIDCSV;

                Intent intent = new Intent();
                intent.putExtra("departmentName", selectedName);
                intent.putExtra("departmentID", jsonArray_Departments.toString());
                // The caller must have set a target fragment. Result code 104 marks a multi-select
                // result, as against 106 for a single row. The keyboard is hidden using the search
                // field's token before the sheet closes.
                getTargetFragment().onActivityResult(getTargetRequestCode(),104, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            // Cancel closes the sheet without sending any result.
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }

    /**
     * Returns the department at this position in the fragment's own list, passing its id and name
     * with result code 106, then hides the keyboard and closes the sheet.
     */
    @Override
    public void onRecyclerItemClicked(int position, String key_code, String value) {
        Intent intent = new Intent();
        intent.putExtra("departmentID",departmentDetailArrayList.get(position).getDepartmentID());
        intent.putExtra("departmentName",departmentDetailArrayList.get(position).getDepartmentName());
        getTargetFragment().onActivityResult(getTargetRequestCode(),106, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Appends the given departments to the current rows, so rows delivered twice appear twice,
     * then rebuilds the adapter in the mode chosen by "doShowCheckbox" and hides the progress bar.
     * It uses views found in onCreateView, so it must only be called after that has run.
     */
    @Override
    public void getDepartmentList(ArrayList<DepartmentModel> departmentlist) {
        departmentDetailArrayList.addAll(departmentlist);
        Bundle arguments = getArguments();
        if(arguments!=null && arguments.containsKey("doShowCheckbox")) {
            departmentListAdapter = new IncidentDepartmentAdapter(context, departmentDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else{
            departmentListAdapter = new IncidentDepartmentAdapter(context, departmentDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        contractorRecyclerView.setAdapter(departmentListAdapter);
        progressbar.setVisibility(View.GONE);
    }
}
