/*
 * Shows the locally stored checklist and work-permit functions in a bottom sheet that opens fully
 * expanded, with a search box, and hands the user's choice back to the fragment that opened it.
 * onCreateView builds the list in populateArrayList and gives a copy to CHKWPFunctionListAdapter.
 * A TextWatcher re-runs the adapter's filter on each keystroke. Tapping a row returns one
 * function's key and value with result code 108. The Done button instead returns every selected
 * row as a comma-joined name string plus a JSON array of keys under Constants.REGION_KEY. Both
 * paths report through getTargetFragment().onActivityResult, so a target fragment must be set
 * before the sheet is shown.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.functions;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CHKWPFunctionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FunctionListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable,get_click_data {
    private static final String TAG = FunctionListFragment.class.getSimpleName();
    private ImageView imageView_SPCL_SPACE_LOGO;

    /**
     * Departments read from the database; for non-admin users each one is appended to
     * functionListBasedOnAssignment as an unselected entry.
     */
    private List<DepartmentModel> getAllFunctionsList= new ArrayList<>();
    private RecyclerView functionRecyclerView;
    private CHKWPFunctionListAdapter chkwpFunctionListAdapter;
    /**
     * Backing list built by populateArrayList; the adapter gets a copy, while
     * onRecyclerItemClicked looks rows up in this list by position.
     */
    private List<ChkwpSubmissionStatus> functionListBasedOnAssignment=new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RelativeLayout relativeLayoutBottom;
    /**
     * Colour string from globalTheme(), set in initializeAppComponents and parsed with
     * Color.parseColor in applyTheme, so it must be in a format parseColor accepts.
     */
    private String colorTheme;
    private RelativeLayout progressbar;
    private Button buttonDone;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    InputMethodManager inputManager;
    /**
     * Replaced in onAttach by the attached Context, which the LinearLayoutManager in onCreateView
     * uses.
     */
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;
    private Bundle arguments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the BottomSheetDialog theme changes.
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs first because colorTheme must be set before applyTheme at the end of this method,
        // and the show listener must be registered before the dialog is shown.
        initializeAppComponents();
        view = inflater.inflate(R.layout.fragment_function_list, container, false);
        // Window features must be requested before the dialog's content is added, which is why
        // this is done here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar);
        // Starts hidden, and nothing in this class makes it visible again.
        progressbar.setVisibility(View.GONE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO=view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo acts as a home button; the cast requires the host activity to be an
        // AppBaseActivity, or a click throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });


        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        txt_recent_transact=view.findViewById(R.id.txt_recent_transact);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        functionRecyclerView = view.findViewById(R.id.recyclerView_Function);
        functionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);

        buttonDone.setOnClickListener(this);
        arguments = getArguments();

            // Must finish before the adapter is built, since the adapter gets a snapshot of the
            // list as it stands here.
            populateArrayList();


                // A separate ArrayList holding the same item objects, so removals or reordering in
                // the adapter's list leave functionListBasedOnAssignment as it is, but a selected
                // flag set on an item is visible through both.
                ArrayList<ChkwpSubmissionStatus> getDetails = new ArrayList<>();
                getDetails.addAll(functionListBasedOnAssignment);

                chkwpFunctionListAdapter = new CHKWPFunctionListAdapter(getActivity(), getDetails, this,this,"",true);

                functionRecyclerView.setAdapter(chkwpFunctionListAdapter);



        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens, even though the search field can
        // take focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Called last because it needs both editTextSearchView and txt_recent_transact, which are
        // looked up above.
        applyTheme(colorTheme);

        return view;
    }

    private void initializeAppComponents() {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // design_bottom_sheet is the container id used by the material BottomSheetDialog;
                // setting STATE_EXPANDED opens the sheet fully instead of at its peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
    }

    /**
     * Reads functionListBasedOnAssignment.get(0) once before the loop, so it expects at least one
     * assigned function once any department exists. An empty list throws
     * IndexOutOfBoundsException. With no departments the loop never runs, and admins keep the
     * plain getCHKWP_Functions result.
     */
    private void populateArrayList() {
functionListBasedOnAssignment.clear();
       functionListBasedOnAssignment= spcl_databaseHandler.getCHKWP_Functions();
        getAllFunctionsList=spcl_databaseHandler.getAllDepartment();
        System.out.println("getAllFunctionsList"+getAllFunctionsList);
        // Non-admin users also get every department; admins get the functions of the template category
        boolean isAdmin = !getAllFunctionsList.isEmpty() && functionListBasedOnAssignment.get(0).getValue().equals("SPACE Admin");
        // Example: with 3 departments and a first function that is not "SPACE Admin", 3 unselected
        // entries are appended after the getCHKWP_Functions rows. When isAdmin holds, each pass
        // re-queries and replaces the list with the same category result, so one department or
        // many give the same list.
        for(int i=0;i<getAllFunctionsList.size();i++){

            if(!isAdmin) {
                ChkwpSubmissionStatus obj=new ChkwpSubmissionStatus();
                // Department ids are stored as strings; a non-numeric id makes Long.parseLong
                // throw NumberFormatException, which aborts view creation.
                obj.setKey(Long.parseLong(getAllFunctionsList.get(i).getDepartmentID()));
                obj.setValue(getAllFunctionsList.get(i).getDepartmentName());
                obj.setSelected(false);
                functionListBasedOnAssignment.add(obj);
                System.out.println("assignmentBasedUser" + functionListBasedOnAssignment);
            }else{
                functionListBasedOnAssignment=spcl_databaseHandler.getCHKWP_Functions_WithCategory(Constants.TemplateCategoryID);
            }

        }
    }

    private void applyTheme(String colorTheme) {

//      Search button editbox
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        // Index 2 is the end (right) compound drawable; the layout must give the search field one,
        // otherwise drawable is null and setColorFilter throws.
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        // Setting the drawables again makes the field show the tinted drawable at its intrinsic
        // size.
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds( null, null, drawable, null);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));


    }


    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Each change filters the adapter by the whole current text, so clearing the field
                // filters with an empty string.
                chkwpFunctionListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // Example: if rows A (key 5) and B (key 9) are selected, regionNames becomes
                // ",A,B", regionName becomes "A,B" and regionIds becomes "[5,9]"; rows are taken
                // in the adapter's list order.
                JSONArray jsonArrayDistrictId=new JSONArray();
                List<ChkwpSubmissionStatus> getDetails = chkwpFunctionListAdapter.getFunctionList();

                String regionName="";
                String regionNames="";
                for (int i = 0; i < getDetails.size(); i++) {
                    ChkwpSubmissionStatus singleStudent = getDetails.get(i);
                    if (singleStudent.isSelected()) {
                        regionNames=regionNames+ "," + singleStudent.getValue().toString();
                        jsonArrayDistrictId.put(singleStudent.getKey());
                    }
                }
                // Removes only the leading comma. With nothing selected, both extras are still
                // sent, as an empty string and "[]".
                if (!regionNames.isEmpty()) {
                    regionName = regionNames.substring(1, regionNames.length());
                }

                Intent intent = new Intent();
                intent.putExtra("regionName",regionName);
                intent.putExtra("regionIds",jsonArrayDistrictId.toString());
                // Delivers the result straight to the target fragment, with REGION_KEY passed as
                // the resultCode argument; getTargetFragment() must not be null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);

                // Hides the keyboard before dismiss, while the search field's window token is
                // still valid.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("functionID",functionListBasedOnAssignment.get(position).getKey());
        intent.putExtra("functionName", functionListBasedOnAssignment.get(position).getValue());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 108, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getFunction(ArrayList<String> arrayFunctionList, String type) {

    }

    @Override
    public void getStatus(ArrayList<String> arrayStatusList) {

    }

}
