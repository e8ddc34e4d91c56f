/*
 * Shows a full-height bottom sheet in which the user picks a work permit template name, and
 * returns the choice to the target fragment. onCreateView reads filter ids from the arguments and
 * asks the database handler for matching templates under Constants.TemplateCategoryID. It then
 * binds those templates to WorkPermitNamesAdapter and connects the search field to the adapter's
 * filter. A row tap is matched by key against that same list, sent back through onActivityResult
 * with result code 101, and the sheet closes. Without a workpermitTypeID argument the template
 * list stays empty.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.workpermit_name;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.work_permit.WorkPermitNamesAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.workpermitname.getWorkpermitNames;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class WorkPermitNamesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener,OnRecylerViewClickable, getWorkpermitNames {
    private Context context;
    private static final String TAG = "WorkPermitNamesBottomSheet";
    /**
     * Filled with every work permit name from the database, but the adapter is built over
     * CKWP_CategoryWiseList instead.
     */
    private ArrayList<ChkwpSubmissionStatus> workpermitNamesList = new ArrayList<>();
    private View view;
    private ImageView imageViewCancel;
    private CustomEditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;
    private RecyclerView rvWorkPermit;
    private WorkPermitNamesAdapter workPermitNamesAdapter;
    private RelativeLayout progress_bar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private TextView textViewTitle;
    public WorkPermitNamesBottomSheet() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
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
        // setStyle must run before the dialog is created for the bottom-sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Holds the templates the adapter shows and that onRecyclerItemClicked searches; it stays an
     * empty list unless the arguments carry workpermitTypeID.
     */
    private ArrayList<Issue_Search_Model_Project> CKWP_CategoryWiseList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Set Full Height for sheet dialog
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Opens the sheet fully expanded rather than at its peek height.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // This will make it fully expand.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate( R.layout.fragment_work_permit_names_bottom_sheet, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // requestFeature must come before the window content is set, so the title bar is dropped
        // here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler =new SPCL_DatabaseHandler(getActivity());
        textViewTitle = (TextView)view.findViewById(R.id.txt_recent_transact );

        workpermitNamesList.addAll(spcl_databaseHandler.getAllWorkeprmitNamesList());
        System.out.println("GET WORKPERMIT LIST"+spcl_databaseHandler.getAllWorkeprmitNamesList());
        Bundle bundle = getArguments();
        if (bundle != null){
            // The title text changes only when arguments exist.
            textViewTitle.setText("Select Workpermit");
            if (bundle.containsKey("workpermitTypeID")) {
                // All ids are read as strings. Bundle.getString returns null for a missing key or
                // for a value of another type, and String.valueOf below then turns a null type id
                // into the text "null".
                String workpermitTypeId = bundle.getString("workpermitTypeID");
                String functionId = bundle.getString("functionID");
                String levelId = bundle.getString("levelID");
                String verticalId = bundle.getString("verticalID");
                String regionId = bundle.getString("regionID");
                String projectId = bundle.getString("projectID");
                // The category id comes from a shared constant, not from the arguments.
                String TemplateCategoryID = Constants.TemplateCategoryID;

                // clear() empties the initial list before the field is replaced by the query
                // result.
                CKWP_CategoryWiseList.clear();
                // The templates are narrowed by category, work permit type, function, level,
                // vertical, region and project ids, passed in that order.
                CKWP_CategoryWiseList = spcl_databaseHandler.getCheckListWorkPermitTemplateNameWithCategoryID(TemplateCategoryID,String.valueOf(workpermitTypeId),functionId,levelId,verticalId,regionId,projectId);
            }
        }
        imageViewCancel = (ImageView) view.findViewById( R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (CustomEditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.workpermit_list_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        rvWorkPermit = (RecyclerView) view.findViewById(R.id.rvWorkPermit);
        rvWorkPermit.setLayoutManager(mLayoutManager);
        // Built after the query so that it wraps the list object the query returned.
        workPermitNamesAdapter = new WorkPermitNamesAdapter(context, CKWP_CategoryWiseList, this,false);
        rvWorkPermit.setAdapter(workPermitNamesAdapter);

        // Attached after the adapter exists, since the watcher calls into it.
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }


    private void applyTheme(String colorTheme) {
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);


        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // Filtering runs after each edit, using the full text of the field.
                workPermitNamesAdapter.getFilter().filter(arg0.toString());

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageView_Cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String Value,String strKey) {
        // The tapped entry is found by strKey instead of by position, so the lookup does not
        // depend on where the row sits in the adapter.
        for (int i=0; i<CKWP_CategoryWiseList.size(); i++){
            if (CKWP_CategoryWiseList.get(i).getKey().equals(strKey)) {
                Intent intent = new Intent();
                intent.putExtra("workpermitID", CKWP_CategoryWiseList.get(i).getKey());
                intent.putExtra("WorkpermitName",CKWP_CategoryWiseList.get(i).getValue());
                // Returns workpermitID and WorkpermitName with result code 101;
                // getTargetFragment() is used directly, so the caller must set a target fragment
                // before showing the sheet.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
                // The keyboard is hidden before the sheet is dismissed.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                this.dismiss();
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getWorkpermitNameList(ArrayList<ChkwpSubmissionStatus> workpermitNameList)
    {
    }

}
