/*
 * Hosts the checklist and work-permit screens in one container, flCheckListWorkPermitContainer,
 * which receives create, edit and search fragments chosen from bottom sheets, from the header
 * entries, or at start-up from intent extras that open an existing submission for editing.
 * onCreate first checks the local Material, Vendor and definition tables and starts a download
 * service for the first missing set. Completion events arrive through EventBus while the activity
 * is resumed and start the next service in the chain. The chosen template category reaches the
 * fragments through the "TemplateCategory" preference and the application-wide observation model,
 * and static Constants flags steer back presses.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.CheckListDetailsFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.CheckListMainFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.ChecklistQuestionAnswerHostFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit.Edit_CheckListMainFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit.Edit_ChecklistQuestionAnswerHostFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.ChecklistSearchRequestModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.OnDataPassedListener;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.search.CheckList_WorkPermit_SearchFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create.WorkPermitMainFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create.WorkpermitQuestionAnswerHostFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit.EditWorkPermitMainFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit.EditWorkPermitQuestionAnswerHostFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.search.WorkPermitSearchListFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its own header clicks, notifications from the shared observation model as an Observer,
 * and id selections from child fragments through OnDataPassedListener.
 */
public class CheckListWorkPermitParentActivity extends AppCompatActivity implements View.OnClickListener, Observer, OnDataPassedListener {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    LinearLayoutCompat llCreateCheckListWorkPermit, llSearchCheckList;
    /**
     * Application-wide model that also carries the chosen template category id and name; this
     * activity registers on it in onCreate and unregisters in onDestroy.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    ImageView img_Back, imageViewChecklistAdd, imageViewChecklistSearch;
    private TextView tvAddCheckList;
    private long mLastClickTime = 0;
    Long templateID;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private static boolean isMaterialServiceRunning;
    /**
     * Static, so it survives this instance; set true once a vendor-list completion event has been
     * handled.
     */
    private static boolean VendorListFetched;
    private TextView tvSearchDisplayName;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private CustomTextView textView_User_Name;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Template categories read from the database in onCreate. The code treats index 0 as the
     * checklist category and index 1 as the work-permit category, so the work-permit paths need at
     * least two rows and get() throws IndexOutOfBoundsException otherwise.
     */
    private List<ChkwpSubmissionStatus> templateTypeArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout rlTop;
    /**
     * Refreshed on every resume from the default shared preferences key TEMPLATE_LAST_COUNT,
     * falling back to Constants.TEMPLATE_LAST_COUNT when the key is absent.
     */
    private int checklistcount = 0;
    /**
     * Becomes true after a vendor-list completion event has been handled.
     */
    private boolean Dialog_close = false;
    private boolean isNavigate = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This named store holds the menu permission keys read by displayMenuAsPerValidation and
        // receives the selected TemplateCategory; the default store is only read in onResume.
        preferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        setContentView(R.layout.fragment_check_list_work_permit_main);
        editor = preferences.edit();
        spcl_application = (SPCL_Application) getApplication();
        spcl_universalFunctions = new SPCL_UniversalFunctions(CheckListWorkPermitParentActivity.this);
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(CheckListWorkPermitParentActivity.this);
        fragmentManager = getSupportFragmentManager();
        // Starts in create-mode back handling; getDataFromBundle, called a few steps later,
        // switches this off when the activity is opened with extras for editing.
        Constants.CHECKLIST_NAVIGATION_ON_BACK = true;
        // Must be fetched and observed before getDataFromBundle runs, because that method writes
        // the category into this model.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // Categories load first because getDataFromBundle indexes into them at once; with an empty
        // table that lookup throws.
        fetchTemplateCategory();
        getDataFromBundle(getIntent().getExtras());
        // Views are bound only here, so displayMenuAsPerValidation and applyTheme must stay after
        // this call.
        initializeViews();
        initializeClickListeners();
        rlTop = findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(CheckListWorkPermitParentActivity.this));
        // colorTheme later goes through Color.parseColor in applyTheme and in every bottom sheet,
        // so it must be a string that parseColor accepts, such as "#1A73E8".
        colorTheme = spcl_universalFunctions.globalTheme();
        displayMenuAsPerValidation();
        applyTheme(colorTheme);
        spcl_universalFunctions.checkAndRequestPermissionsForGallery(CheckListWorkPermitParentActivity.this);
        // Vendor check
        if (Connectivity.isConnected(getApplicationContext())) {
            // The && short-circuits. When materials are missing, checkForMaterialList starts their
            // download and the vendor table is not checked now; the Material_List_Completed_Event
            // handler continues the chain instead. Definitions are compared only when both lists
            // already have rows.
            if (checkForMaterialList() && checkForVendorList()) {
                checkForChecklistDataPresent();
            }
        }
    }


    /**
     * Non-null extras mean the activity was opened to edit an existing submission: submitionId
     * names it, and subModuleName picks the editor, "WORKPERMIT" for the work-permit editor and
     * any other value for the checklist editor. subModuleName must be present, because a null
     * value throws at equals.
     */
    private void getDataFromBundle(Bundle extras) {
        if (extras != null) {
            String getSubmtionId = extras.getString("submitionId");
            String getModuleName = extras.getString("subModuleName");
            // Edit entry routes back presses through the !CHECKLIST_NAVIGATION_ON_BACK branch of
            // onBackPressed.
            Constants.CHECKLIST_NAVIGATION_ON_BACK = false;
            if (getModuleName.equals("WORKPERMIT")) {
                System.out.println("GET TEMPLATE CATEGORY" + getSubmtionId);
                preferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                editor = preferences.edit();
                // TemplateCategory first receives the submission id; when the category list has
                // rows, the loop below replaces it with the key at index 1.
                editor.putString("TemplateCategory", String.valueOf(getSubmtionId));
                editor.apply();
                // Arguments the edit fragment receives: the submission to load, EDIT access,
                // category id 0 and editable true; the checklist branch sends the same set.
                Bundle bundle = new Bundle();
                bundle.putString("SubmissionID", getSubmtionId);
                bundle.putString("SubmissionAccess", "EDIT");
                bundle.putInt("CategoryId", 0);
                bundle.putBoolean("IsEditable", true);
                Constants.checklistWorkPermitRedirection = true;
                // Navigate to WorkPermit fragment
                EditWorkPermitMainFragment supportSearchFragment = new EditWorkPermitMainFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                supportSearchFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, supportSearchFragment, "WorkPermitSearchListFragment");
                fragmentTransaction.addToBackStack("WorkPermitSearchListFragment");
                // commitAllowingStateLoss lets the add go through even after state has been saved;
                // it runs asynchronously, and setContentView has already created the container by
                // then.
                fragmentTransaction.commitAllowingStateLoss();
                for (int j = 0; j < templateTypeArrayList.size(); j++) {
                    editor.putString("TemplateCategory", String.valueOf(templateTypeArrayList.get(1).getKey()));
                    editor.apply();
                }

                if (saveChecklistObservationModel != null) {
                    saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(1).getKey());
                    saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(1).getValue());
                }
            } else {
                System.out.println("GET TEMPLATE CATEGORY" + getSubmtionId);
                preferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                editor = preferences.edit();
                // Checklist edits use the category at index 0, so this branch needs at least one
                // category row.
                editor.putString("TemplateCategory", String.valueOf(templateTypeArrayList.get(0).getKey()));
                editor.apply();
                Bundle bundle = new Bundle();
                bundle.putString("SubmissionID", getSubmtionId);
                bundle.putString("SubmissionAccess", "EDIT");
                bundle.putInt("CategoryId", 0);
                bundle.putBoolean("IsEditable", true);
                Constants.checklistWorkPermitRedirection = true;
                // Navigate to ChecklistFragment
                Edit_CheckListMainFragment supportSearchFragment = new Edit_CheckListMainFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                supportSearchFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, supportSearchFragment, "WorkPermitSearchListFragment");
                fragmentTransaction.addToBackStack("WorkPermitSearchListFragment");
                fragmentTransaction.commitAllowingStateLoss();
                if (saveChecklistObservationModel != null) {
                    saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(0).getKey());
                    saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(0).getValue());
                }
            }

        }
    }

    /**
     * Replaces the list with the database rows; nothing else in this activity fills it.
     */
    private void fetchTemplateCategory() {
        templateTypeArrayList = spcl_databaseHandler.fetchTemplateCategoryDetails();
    }

    /**
     * The create entry, its add icon, its label and the search entry all route to this activity's
     * onClick.
     */
    private void initializeViews() {
        llCreateCheckListWorkPermit = findViewById(R.id.llCreateCheckListWorkPermit);
        img_Back = findViewById(R.id.img_Back);
        imageViewChecklistAdd = findViewById(R.id.imageViewChecklistAdd);
        imageViewChecklistSearch = findViewById(R.id.imageViewChecklistSearch);
        llSearchCheckList = findViewById(R.id.llSearchCheckList);
        tvAddCheckList = findViewById(R.id.tvAddCheckList);
        textView_User_Name = findViewById(R.id.textView_User_Name);
        tvSearchDisplayName = findViewById(R.id.tvSearchDisplayName);
        llCreateCheckListWorkPermit.setOnClickListener(this);
        imageViewChecklistAdd.setOnClickListener(this);
        llSearchCheckList.setOnClickListener(this);
        tvAddCheckList.setOnClickListener(this);
    }

    private void initializeClickListeners() {
        img_Back.setOnClickListener(this);
    }

    /**
     * Each menu entry appears only when its permission key exists in the named preferences, and
     * its label comes from the matching DisplayName key.
     */
    private void displayMenuAsPerValidation() {
        if (preferences.contains("Checklist_WorkPermit_ADD")) {
            llCreateCheckListWorkPermit.setVisibility(View.VISIBLE);
            tvAddCheckList.setText(preferences.getString("ChecklistWorkpermit_Add_DisplayName", null));
        }
        if (preferences.contains("Checklist_WorkPermit_Search")) {
            llSearchCheckList.setVisibility(View.VISIBLE);
            Log.d("getSearchDisplayName", preferences.getString("ChecklistWorkpermit_Search_DisplayName", null));
            tvSearchDisplayName.setText(preferences.getString("ChecklistWorkpermit_Search_DisplayName", null));
        }
    }

    /**
     * Compares the number of additional-definition rows with the number of stored templates. With
     * 3 definition rows and 5 templates, 3 < 5, so FetchChecklistDefinitionServices is started and
     * false is returned; with 5 rows and 5 templates it returns true and starts nothing. The row
     * count is also left in long_count.
     */
    public boolean checkForChecklistDataPresent() {
        boolean isDefinitionDownloaded = false;
        SPCL_DatabaseHandler databaseHandler = new SPCL_DatabaseHandler(this);
        // Opens a separate readable handle just for the row count and closes it straight away; the
        // template count goes through the other handler.
        SQLiteDatabase db = new SPCL_DatabaseHandler(this).getReadableDatabase();
        long_count = (int) DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);
        int template_size = databaseHandler.fetchAllTemplateData().size();
        System.out.println("GET TEMPLATE COUNT " + template_size);
        System.out.println("GET long_count COUNT " + long_count);

        // The two tests are complements, so each call either starts the download or reports
        // success, never both.
        if (long_count < template_size) {
            Intent checklist_Additional_Defination_Service = new Intent(this, FetchChecklistDefinitionServices.class);
            startService(checklist_Additional_Defination_Service);

        }
        if (long_count >= template_size) {
            isDefinitionDownloaded = true;
        }
        return isDefinitionDownloaded;

    }


    /**
     * Returns true only when the Material table has rows. On zero rows it clears the table, shows
     * the downloading message, starts Fetch_Checklist_Material_List_Service and returns false; the
     * service's completion comes back later as a Material_List_Completed_Event. The final else
     * covers a negative count and takes the same path.
     */
    private boolean checkForMaterialList() {   //FETCH MATERIALLIST COUNT
        int getCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (getCount == 0) {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(CheckListWorkPermitParentActivity.this, getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent fetch_materialCategory_service = new Intent(this, Fetch_Checklist_Material_List_Service.class);
            startService(fetch_materialCategory_service);
        } else if (getCount > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(CheckListWorkPermitParentActivity.this, getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent fetch_materialCategory_service = new Intent(this, Fetch_Checklist_Material_List_Service.class);
            startService(fetch_materialCategory_service);
        }
        return false;
    }

    /**
     * Same contract as checkForMaterialList, applied to the Vendor table and
     * Fetch_Checklist_Vendor_List_Service, whose completion returns as a
     * Vendor_List_Completed_Event.
     */
    private boolean checkForVendorList() {   //FETCH VENDOR LIST COUNT
        int getCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (getCount == 0) {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(CheckListWorkPermitParentActivity.this, getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent FECTH_VENDOR_SERVICES = new Intent(this, Fetch_Checklist_Vendor_List_Service.class);
            startService(FECTH_VENDOR_SERVICES);
        } else if (getCount > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(CheckListWorkPermitParentActivity.this, String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent FECTH_VENDOR_SERVICES = new Intent(this, Fetch_Checklist_Vendor_List_Service.class);
            startService(FECTH_VENDOR_SERVICES);
        }
        return false;
    }

    /**
     * long_count holds the last definition row count written by checkForChecklistDataPresent.
     */
    private int long_HSE_count, long_count;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the registration taken in onCreate, so the application-scoped model no longer
        // holds this activity.
        saveChecklistObservationModel.deleteObserver(this);
    }


    /**
     * The three create views open the create choice in create-mode back handling; the search entry
     * turns that mode off and opens the search list directly.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.llCreateCheckListWorkPermit:
            case R.id.imageViewChecklistAdd:
            case R.id.tvAddCheckList:
                Constants.CHECKLIST_NAVIGATION_ON_BACK = true;
                showAddBottomSheet();
                break;
            case R.id.llSearchCheckList:
                Constants.CHECKLIST_NAVIGATION_ON_BACK = false;
                launchCheckListSearchFragment();
                break;
            default:
                break;

        }
    }

    /**
     * Checks materials, then vendors, then definitions, and stops at the first missing set, whose
     * check has already started that download; each failure adds its own toast. Only when all
     * three are present does it call deleteChecklistWorkpermitLocalsData and return true.
     */
    private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                }
            } else {
                new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            }
        } else {
            new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
        }
        return false;
    }


    private void checkData() {
        spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");

    }

    // search
    private void showSearchBottomSheet() {
        // Opens a fully expanded search choice: the checklist option opens the checklist search
        // list and the work-permit option opens the work-permit search list, and each closes the
        // sheet afterwards.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_layout_search_checklist_workpermit);
        FrameLayout sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView tvCreateCheckList = bottomSheetDialog.findViewById(R.id.tvCreateCheckList);
        TextView tvCreateWorkPermit = bottomSheetDialog.findViewById(R.id.tvCreateWorkPermit);

        AppCompatTextView tvChooseOption = bottomSheetDialog.findViewById(R.id.tvChooseOption);
        tvChooseOption.setTextColor(Color.parseColor(colorTheme));

        tvCreateCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                launchCheckListSearchFragment();
                bottomSheetDialog.dismiss();
            }
        });

        tvCreateWorkPermit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWorkpermitSearchFragment();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds a work-permit search with no filters: empty region, project, type and status lists,
     * issued filter "All" and no date range. It passes this to WorkPermitSearchListFragment,
     * serialized under "object". Without a connection nothing happens and no message is shown.
     */
    private void launchWorkpermitSearchFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (SPCL_UniversalFunctions.checkConnection(CheckListWorkPermitParentActivity.this)) {

            ArrayList<String> regionsArray = new ArrayList<String>();

            Log.v("regionArray", regionsArray.toString());
            ArrayList<String> regionsArrayNames = new ArrayList<String>();


            Log.v("regionArrayName", regionsArrayNames.toString());

            final SD_Work_Permit_Search_Criteria_Model objSD_Search_Criteria_Model = new SD_Work_Permit_Search_Criteria_Model();
            objSD_Search_Criteria_Model.setRegions(regionsArray);
            objSD_Search_Criteria_Model.setRegionsNames(regionsArrayNames);
            ArrayList<String> projectsArray = new ArrayList<String>();
            Log.v("projectArray", projectsArray.toString());


            objSD_Search_Criteria_Model.setProjects(projectsArray);

            ArrayList<String> typesArray = new ArrayList<String>();
            ArrayList<String> typesArrayNames = new ArrayList<String>();
            objSD_Search_Criteria_Model.setTypes(typesArray);
            objSD_Search_Criteria_Model.setTypesNames(typesArrayNames);


            objSD_Search_Criteria_Model.setIsIssuedHdn("All");
            ArrayList<String> statussArray = new ArrayList<String>();

            objSD_Search_Criteria_Model.setStatuss(statussArray);
            objSD_Search_Criteria_Model.setIssueStartDate(null);
            objSD_Search_Criteria_Model.setIssueEndDate(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", objSD_Search_Criteria_Model);
            WorkPermitSearchListFragment fragobj = new WorkPermitSearchListFragment();
            fragobj.setArguments(bundle);
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, fragobj, "WorkPermitSearchListFragment");
            fragmentTransaction.addToBackStack("WorkPermitSearchListFragment");
            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    // add
    private void showAddBottomSheet() {
        // deleteChecklistWorkpermitLocalsData runs as soon as the sheet is built, before either
        // option is chosen, so it also runs when the sheet is closed without a choice.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_layout_create_checklist_workpermit);
        FrameLayout sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView tvCreateCheckList = bottomSheetDialog.findViewById(R.id.tvCreateCheckList);
        TextView tvCreateWorkPermit = bottomSheetDialog.findViewById(R.id.tvCreateWorkPermit);
        AppCompatTextView tvChooseOption = bottomSheetDialog.findViewById(R.id.tvChooseOption);
        tvChooseOption.setTextColor(Color.parseColor(colorTheme));
        spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
        tvCreateCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                // Checklist creation pairs with the category at index 0, which is written both to
                // the TemplateCategory preference and to the shared model.
                launchChecklistFragment();
                for (int j = 0; j < templateTypeArrayList.size(); j++) {
                    editor.putString("TemplateCategory", String.valueOf(templateTypeArrayList.get(0).getKey()));
                    editor.apply();
                }
                if (saveChecklistObservationModel != null) {
                    saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(0).getKey());
                    saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(0).getValue());
                }
                bottomSheetDialog.dismiss();
            }
        });

        tvCreateWorkPermit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Work-permit creation pairs with the category at index 1, which is stored in the
                // same two places.
                launchWorkPermitFragment();
                for (int i = 0; i < templateTypeArrayList.size(); i++) {
                    editor.putString("TemplateCategory", String.valueOf(templateTypeArrayList.get(1).getKey()));
                    editor.apply();
                }
                if (saveChecklistObservationModel != null) {
                    saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(1).getKey());
                    saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(1).getValue());

                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The tag, back-stack name and screenName argument are all the new_checklist_fragment string;
     * the discard dialog pops the back stack by that same name, so they must stay in step.
     */
    private void launchChecklistFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        CheckListMainFragment objCheckListMainFragment = new CheckListMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
        objCheckListMainFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, objCheckListMainFragment, getResources().getString(R.string.new_checklist_fragment));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
        fragmentTransaction.commit();
    }

    /**
     * Tag and back-stack name here are the literal "CreateNewWorkPermitMainFragment"; commit runs
     * asynchronously on the main thread.
     */
    private void launchWorkPermitFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        WorkPermitMainFragment objNewWorkPermitMainFragment = new WorkPermitMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "CreateNewWorkPermitMainFragment");
        objNewWorkPermitMainFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, objNewWorkPermitMainFragment, "CreateNewWorkPermitMainFragment");
        fragmentTransaction.addToBackStack("CreateNewWorkPermitMainFragment");
        fragmentTransaction.commit();
    }

    /**
     * Needs a connection, checked twice. If the first check fails nothing happens; if only the
     * second fails, a no-connection toast appears. The search fragment's argument is the JSON text
     * from AddTempCheckListData under "getData".
     */
    private void launchCheckListSearchFragment() {
        if (SPCL_UniversalFunctions.checkConnection(this)) {
            fragmentTransaction = fragmentManager.beginTransaction();
            ChecklistSearchRequestModel checklistSearchRequestModel = new ChecklistSearchRequestModel();
            if (Work_Permit_SearchFragment.checkConnection(this)) {

                checklistSearchRequestModel.setCheckListId("114");
                checklistSearchRequestModel.setCheckListTypeId("General");
                checklistSearchRequestModel.setCheckListId("");
                JSONArray regionId = new JSONArray();
                checklistSearchRequestModel.setSelectedRegionIds(regionId);
                checklistSearchRequestModel.setSelectedProjectIds(new JSONArray());
                checklistSearchRequestModel.setCaptureEndDate(null);
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = df.format(Calendar.getInstance().getTime());
                checklistSearchRequestModel.setCaptureEndDate(formattedDate);

                fragmentTransaction = fragmentManager.beginTransaction();
                CheckList_WorkPermit_SearchFragment checklistsearchFragment = new CheckList_WorkPermit_SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("getData", AddTempCheckListData().toString());
                checklistsearchFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, checklistsearchFragment, "CheckListSearchFragment");
                fragmentTransaction.addToBackStack("CheckListSearchFragment");
                fragmentTransaction.commit();
            } else {
                new GlobalToast().showToastMessage(this, getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Builds the first-page request for the submission list: page 1, 10 rows, sorted descending,
     * no filters. Android's org.json drops a key whose value is put as null. The serialized text
     * therefore carries only DepartmentId 0 inside SearchCHKWPSubmissionDto, and outside it only
     * page number, sort order, page size, the user name and id, and ActionById.
     */
    private JSONObject AddTempCheckListData() {

        JSONObject Objct = new JSONObject();
        try {

            JSONObject searchObject = new JSONObject();

            searchObject.put("VerticalId", null);
            searchObject.put("RegionId", null);
            searchObject.put("ProjectId", null);
            searchObject.put("TemplateId", null);
            searchObject.put("CategoryId", null);
            searchObject.put("FrequencyId", null);
            searchObject.put("ProcessId", null);
            searchObject.put("LevelId", null);
            searchObject.put("FunctionId", null);
            searchObject.put("LocationId", null);
            searchObject.put("Locations", null);
            searchObject.put("DepartmentId", 0);
            searchObject.put("DepartmentName", null);
            searchObject.put("StatusId", null);
            searchObject.put("Functions", null);
            searchObject.put("Levels", null);
            searchObject.put("Verticals", null);
            searchObject.put("Regions", null);
            searchObject.put("Projects", null);
            searchObject.put("TemplateType", null);
            searchObject.put("TypeId", null);
            searchObject.put("TemplateCategory", null);
            searchObject.put("TemplateName", null);
            searchObject.put("Frequency", null);
            searchObject.put("CHKWPName", null);
            searchObject.put("CHKWPNameId", null);
            searchObject.put("SubmissionNumber", null);
            searchObject.put("Status", null);
            searchObject.put("StartDate", null);
            searchObject.put("EndDate", null);


            Objct.put("SearchCHKWPSubmissionDto", searchObject);
            Objct.put("SelectedPageNumber", 1);
            Objct.put("SortOrder", "desc");
            Objct.put("SortColumn", null);
            Objct.put("PageSize", 10);
            Objct.put("AssignmentOption", null);
            Objct.put("LoggedInUserName", "Mr Sample User (000000)");
            Objct.put("LoggedInUserId", 6298);
            Objct.put("ActionById", 0);
            Objct.put("RaisedById", null);

        } catch (JSONException e) {
            // put declares the checked JSONException, so it is rethrown unchecked and callers need
            // no try block.
            throw new RuntimeException(e);
        }

        return Objct;
    }


    // Material List and Vendor List on Event Bus
    @Subscribe
    public void onEvent(ChecklistDefinationTask ps) {
        // Runs when a ChecklistDefinationTask event is posted while this activity is registered,
        // and closes the vendor-list progress dialog.
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();

    }

    @Subscribe
    public void onEvent(Vendor_List_Completed_Event ps) {
        if (checklistDataPresent()) {
            vendor_isDownload = true;
        } else {
            Intent checklist_Additional_Defination_Service = new Intent(this, FetchChecklistDefinitionServices.class);
            startService(checklist_Additional_Defination_Service);
        }
        // Both flags are set whichever branch ran above.
        Dialog_close = true;
        VendorListFetched = true;
    }

    /**
     * True when at least one definition row exists, a looser test than
     * checkForChecklistDataPresent, which needs as many rows as there are templates.
     */
    private boolean checklistDataPresent() {
        int checklist_Additional_Defination_Service = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        boolean isChecklistDefinition = false;
        if (checklist_Additional_Defination_Service > 0) {
            isChecklistDefinition = true;
        }
        return isChecklistDefinition;
    }

    @Subscribe
    public void onEvent(Material_List_Completed_Event ps) {
        // Material download finished: the vendor download starts only when the Vendor table is
        // still empty.
        if (checkDataForMatarial()) {
            vendor_isDownload = true;
        } else {
            Intent FECTH_VENDOR_SERVICES = new Intent(this, Fetch_Checklist_Vendor_List_Service.class);
            startService(FECTH_VENDOR_SERVICES);
        }

    }

    /**
     * Set by either completion handler when the next table in the chain already has rows.
     */
    boolean vendor_isDownload = false;

    /**
     * Counts rows in the Vendor table and returns true when there is at least one.
     */
    private boolean checkDataForMatarial() {
        int vendor = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        boolean check = false;
        if (vendor > 0) {
            check = true;
        }
        return check;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Download completion events reach this activity only between this registration and the
        // unregister in onPause.
        EventBus.getDefault().register(this);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this); // getting sharedpreferences
        // Read from the default preferences, not from the named store used elsewhere in this
        // activity.
        checklistcount = sp.getInt("TEMPLATE_LAST_COUNT", Constants.TEMPLATE_LAST_COUNT);
        System.out.println("TEMPLATE_LAST_COUNT " + checklistcount);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onPause() {
        // Events posted while paused are not delivered to this instance.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    // Theme Apply
    public void applyTheme(String colorTheme) {
        // Tints the toolbar, back arrow, add and search icons and the user name with one color
        // string; Color.parseColor throws IllegalArgumentException for a string it cannot read.
        spcl_universalFunctions.toolBarBgColor(this, colorTheme);
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // DrawableCompat.wrap returns a drawable that accepts setTint on older platform versions
        // as well, so the vector arrow is tinted through the wrapper.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(wrapDrawable);
        imageViewChecklistAdd.setColorFilter(Color.parseColor(colorTheme));
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        imageViewChecklistSearch.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * YES either ends the activity, when COMMON_SEARCH_ISREDIRECT is set, or unwinds the back
     * stack; CANCEL only closes the sheet.
     */
    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView tv_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView tv_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView tv_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView tv_no = bottomSheetDialog.findViewById(R.id.txt_cancel);
        tv_yes.setBackgroundColor(Color.parseColor(colorTheme));
        tv_no.setTextColor(Color.parseColor(colorTheme));
        tv_title.setText("Warning");
        tv_heading.setText(getResources().getString(R.string.discard_transaction));
        tv_yes.setText("YES, DISCARD");
        tv_no.setText("CANCEL");
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Inside ");
                Constants.checkForDialog = false;
                if (Constants.COMMON_SEARCH_ISREDIRECT) {
                    finish();
                    bottomSheetDialog.dismiss();
                } else {
                    // popBackStackImmediate with a name and POP_BACK_STACK_INCLUSIVE removes every
                    // entry down to and including the newest one with that name, and removes
                    // nothing when no entry matches; popBackStack then removes one more entry
                    // asynchronously. With [WorkPermitSearchListFragment, new_checklist], the
                    // first call removes the checklist creator and the second removes the search
                    // list; with [CreateNewWorkPermitMainFragment], the first finds no match and
                    // the second removes the creator.
                    getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().popBackStack();
                    bottomSheetDialog.dismiss();
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    @Override
    public void onBackPressed() {
        // A USER_ACTION of "SUBMIT" always asks to discard, whatever fragment is shown;
        // USER_ACTION must be non-null here.
        if (Constants.USER_ACTION.equals("SUBMIT")) {
            showBottomSheetDiscardDialog();
        } else {

            // finish() does not return from this method, so the checks below still run during the
            // same press.
            if (Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK) {
                Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = false;
                finish();
            }
            // Create mode: the fragment now in the container decides. A main fragment steps its
            // pager back one page; from the first page it asks to discard when the back stack has
            // entries, and finishes otherwise.
            if (Constants.CHECKLIST_NAVIGATION_ON_BACK) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flCheckListWorkPermitContainer);
                if (fragment instanceof CheckListMainFragment) {
                    CustomViewPager mPager = ((CheckListMainFragment) fragment).mPager;
                    if (mPager != null && mPager.getCurrentItem() > 0) {
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    } else if (mPager.getCurrentItem() == 0) {
                        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                        if (backStackEntryCount > 0) {
                            showBottomSheetDiscardDialog();
                        } else {
                            finish();
                        }
                    }
                } else if (fragment instanceof ChecklistQuestionAnswerHostFragment) {
                    // A question host steps back one question and, on the first question,
                    // dismisses itself.
                    ChecklistQuestionAnswerHostFragment questionsFragment = (ChecklistQuestionAnswerHostFragment) fragment;
                    ViewPager viewPager = questionsFragment.mPager;
                    System.out.println("viewPager.getCurrentItem()" + viewPager.getCurrentItem());
                    if (viewPager != null) {
                        if (viewPager.getCurrentItem() > 0) {
                            // If there are previous questions, go back
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        } else {
                            // If the first question is displayed, dismiss the dialog fragment
                            questionsFragment.dismiss();
                        }
                    }
                } else if (fragment instanceof WorkPermitMainFragment) {
                    CustomViewPager viewPager = ((WorkPermitMainFragment) fragment).mPager;
                    if (viewPager != null && viewPager.getCurrentItem() > 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    } else if (viewPager.getCurrentItem() == 0) {
                        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                        if (backStackEntryCount > 0) {
                            showBottomSheetDiscardDialog();
                        } else {
                            finish();
                        }
                    }


                } else if (fragment instanceof WorkpermitQuestionAnswerHostFragment) {
                    WorkpermitQuestionAnswerHostFragment workpermitQuestionFragment = (WorkpermitQuestionAnswerHostFragment) fragment;
                    ViewPager viewPager = workpermitQuestionFragment.mPager;

                    if (viewPager != null && viewPager.getCurrentItem() > 0) {

                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    } else {
                        workpermitQuestionFragment.dismiss();
                    }
                } else {
                    // Any other fragment, or none, finishes the activity; unless the search flag
                    // is set, AppBaseActivity is also started.
                    if (Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK) {
                        finish();
                    } else {
                        finish();
                        Intent in = new Intent(this, AppBaseActivity.class);
                        startActivity(in);
                    }
                }
            }

            // Edit and search mode: with the search list on top, the default back handling pops
            // the back stack, or finishes when the stack is empty.
            if (!(Constants.CHECKLIST_NAVIGATION_ON_BACK)) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flCheckListWorkPermitContainer);
                if (fragment instanceof CheckList_WorkPermit_SearchFragment) {
                    super.onBackPressed();
                    System.out.println("CALLED IF PART");
                } else {

                    // With WORKPERMIT_SEARCH_NAVIGATION_ON_BACK set, edit fragments page back;
                    // from the first page the main editors ask to discard and the question hosts
                    // dismiss. With it unset, back just finishes.
                    if (Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK) {
                        fragment = getSupportFragmentManager().findFragmentById(R.id.flCheckListWorkPermitContainer);
                        if (fragment instanceof Edit_CheckListMainFragment) {
                            CustomViewPager mPager = ((Edit_CheckListMainFragment) fragment).mPager;
                            if (mPager != null && mPager.getCurrentItem() > 0) {
                                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                            } else if (mPager.getCurrentItem() == 0) {
                                showBottomSheetDiscardDialog();
                            }
                        } else if (fragment instanceof EditWorkPermitQuestionAnswerHostFragment && fragment.isVisible()) {
                            // This host is handled only while visible; otherwise the press falls
                            // to the later branches.
                            EditWorkPermitQuestionAnswerHostFragment questionsFragment = (EditWorkPermitQuestionAnswerHostFragment) fragment;
                            ViewPager viewPager = questionsFragment.mPager;
                            System.out.println("viewPager.getCurrentItem()" + viewPager.getCurrentItem());
                            if (viewPager != null) {
                                if (viewPager.getCurrentItem() > 0) {
                                    // If there are previous questions, go back
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                                } else {
                                    // If the first question is displayed, dismiss the dialog fragment
                                    questionsFragment.dismiss();
                                }
                            }
                        } else if (fragment instanceof Edit_ChecklistQuestionAnswerHostFragment) {
                            Edit_ChecklistQuestionAnswerHostFragment questionsFragment = (Edit_ChecklistQuestionAnswerHostFragment) fragment;
                            ViewPager viewPager = questionsFragment.mPager;
                            System.out.println("viewPager.getCurrentItem()" + viewPager.getCurrentItem());
                            if (viewPager != null) {
                                if (viewPager.getCurrentItem() > 0) {
                                    // If there are previous questions, go back
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                                } else {
                                    // If the first question is displayed, dismiss the dialog fragment
                                    questionsFragment.dismiss();
                                }
                            }
                        } else if (fragment instanceof EditWorkPermitMainFragment) {
                            CustomViewPager viewPager = ((EditWorkPermitMainFragment) fragment).mPager;

                            if (viewPager != null && viewPager.getCurrentItem() > 0) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                            } else if (viewPager.getCurrentItem() == 0) {

                                showBottomSheetDiscardDialog();

                            }
                        } else {
                            if (Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK) {
                                finish();
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super removes everything super wrote, so a recreated activity gets no
        // saved view or fragment state back and rebuilds through onCreate.
        outState.clear();
    }

    /**
     * Observer callback for the shared observation model; the body is empty, so a notification
     * changes nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Hands the selected region id to receiveRegionData on a CheckListDetailsFragment instance
     * created for this call.
     */
    @Override
    public void onRegionDataPassed(long region_Id) {
        CheckListDetailsFragment detailsFragment = new CheckListDetailsFragment();
        detailsFragment.receiveRegionData(region_Id);
    }

    /**
     * Same pattern as the region callback, for the selected level id.
     */
    @Override
    public void onLevelDataPassed(long level_Id) {
        CheckListDetailsFragment detailsFragment = new CheckListDetailsFragment();
        detailsFragment.receiveLevelData(level_Id);
    }

    /**
     * Same pattern, for the selected function id.
     */
    @Override
    public void onFunctionDataPassed(long function_Id) {
        CheckListDetailsFragment detailsFragment = new CheckListDetailsFragment();
        detailsFragment.receiveFunctionData(function_Id);
    }

    /**
     * Same pattern, for the selected project id.
     */
    @Override
    public void onProjectDataPassed(long project_Id) {
        CheckListDetailsFragment detailsFragment = new CheckListDetailsFragment();
        detailsFragment.receiveProjectData(project_Id);
    }
}
