/*
 * Runs the first screen of the issue-creation flow. It collects an issue's data through child
 * pages and checks it before it is submitted. onCreateView puts a fresh Create_Issue_Model on the
 * application object, and the child pages opened from onClick read and fill that shared model. On
 * save, checkValidation checks the model one section at a time and reopens the first incomplete
 * page, or sends the model through CreateIssueTask. The reply comes back in onIssue, which queues
 * the attachments gathered through onAddAttachment in the offline file table under this screen's
 * GUID. It starts the upload service when on Wi-Fi. The shared static flags in Constants are reset
 * in onResume, onPause and onClick.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the section rows and the save button. It receives the submit
 * result as onAddIssue and the chosen files as inAttachment.
 */
public class Create_Issue_First_Page extends Fragment implements View.OnClickListener, onAddIssue, inAttachment {

    private Button btn_Save_Issue;
    private ImageView imageView_Next;
    private LinearLayout text_Action_Process, button_Create_Issue, button_Search;
    private LinearLayout text_Action_Raised_By, text_Action_Attchment, text_Action_Reference_Point;
    private LinearLayout ll_remark;
    TextView txt_Status, remark;
    private RadioGroup radioGroup;
    private Toolbar toolbar;
    ImageView img_Back, img_remark;
    TextView textView_Title;
    ImageView iv_add, iv_icactionBy,iv_icactionProceess,iv_icrasiedby,iv_icattachment,iv_icreferencepoint;
    /**
     * Sent to child pages as "ActionSuggestion". No shown code assigns it after this initialiser,
     * so it stays true.
     */
    private boolean isActionSuggestion = true;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Both attachment lists start empty, so the upload loops simply run zero times when the user
     * never attached anything.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
    /**
     * Generated once per view creation and passed with every queued file request, so all
     * attachments of one submission share the same group key in the offline table.
     */
    private String GUID;
    /**
     * Colour string from the global theme, parsed with Color.parseColor in applyTheme.
     */
    private String colorTheme;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be created before init, because init calls applyTheme, which uses this helper for
        // the toolbar colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.main_issue_page, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // A new empty model replaces any earlier one on the application. Every child page opened
        // from here writes into this shared instance, and checkValidation reads it back.
        // Recreating the view therefore discards data entered before.
        Create_Issue_Model create_issue_model = new Create_Issue_Model();
        spcl_application.setCreate_issue_model(create_issue_model);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // A new GUID for each view, so attachments from a previous form instance are not grouped
        // with this one.
        GUID = UUID.randomUUID().toString();

        init(view);
        getArguments();
        // rlTop is only assigned inside init, so this line has to stay after the init call.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The page is added on top of other fragments, so an opaque background keeps the content
        // below from showing through.
        view.setBackgroundColor(Color.WHITE);

        // Consume clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The flag is set to true immediately before the test, so this handler takes
                    // the first branch and shows the discard confirmation instead of leaving
                    // directly.
                    Constants.checkIssue = true;

                    if (Constants.checkIssue){
                        final Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        // The "redirection" value tells the bottom sheet how to navigate if the
                        // user confirms the discard.
                        bundle.putString("redirection", "1");
                        discard_transaction_bottomsheet.setArguments(bundle);
                        // The sheet is shown with the child fragment manager, so it belongs to
                        // this fragment's lifecycle.
                        discard_transaction_bottomsheet.show(getChildFragmentManager(), "");

                    }else {
                        if (Constants.checkForDialog) {
                            final Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            bundle.putString("redirection", "1");
                            discard_transaction_bottomsheet.setArguments(bundle);
                            discard_transaction_bottomsheet.show(getChildFragmentManager(), "");

                        } else {
                            getActivity().onBackPressed();
                        }
                    }

            }
        });
        return view;
    }


    /**
     * Opens the main issue page with either isWorkPermit or isCheckList forwarded, chosen by the
     * isWorkPermit flag in the given bundle. A null bundle opens nothing.
     */
    private void goToCreateAction(Bundle bundle) {
        if (bundle!=null){
            boolean isWorkPermit = bundle.getBoolean("isWorkPermit");
            boolean isCheckList = bundle.getBoolean("isCheckList");


        if (isWorkPermit == true) {
            Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("ActionSuggestion", isActionSuggestion);
            bundle1.putBoolean("isWorkPermit", isWorkPermit);
            create_issue_main_page_fragment.setArguments(bundle1);
            // Request code 101 marks the main page, matching the code used by onClick and
            // call_Screen case 0.
            create_issue_main_page_fragment.setTargetFragment(this, 101);
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                    .add(R.id.Action_issue_container, create_issue_main_page_fragment)
                    .addToBackStack("back").commit();
        } else {
            Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("ActionSuggestion", isActionSuggestion);
            bundle1.putBoolean("isCheckList", isCheckList);
            create_issue_main_page_fragment.setArguments(bundle1);
            create_issue_main_page_fragment.setTargetFragment(this, 101);
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                    .add(R.id.Action_issue_container, create_issue_main_page_fragment)
                    .addToBackStack("back").commit();
        }

        }
    }

    /**
     * Binds every view and wires the clickable rows and the save button to this fragment's
     * onClick. It then tints the header icons with the theme colour, and hides the status text and
     * remark row.
     */
    private void init(View view) {
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        remark = (TextView) view.findViewById(R.id.remark);
        ll_remark = (LinearLayout) view.findViewById(R.id.ll_remark);
        img_remark = (ImageView) view.findViewById(R.id.img_remark);
        button_Create_Issue = (LinearLayout) view.findViewById(R.id.button_Create_Issue);
        button_Search = (LinearLayout) view.findViewById(R.id.button_Search);
        btn_Save_Issue = (Button) view.findViewById(R.id.btn_Save_Issue);
        text_Action_Process = (LinearLayout) view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Attchment = (LinearLayout) view.findViewById(R.id.text_Action_Attchment);
        text_Action_Reference_Point = (LinearLayout) view.findViewById(R.id.text_Action_Reference_Point);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        txt_Status = (TextView) view.findViewById(R.id.txt_Status);
        txt_Status.setVisibility(View.GONE);
        button_Create_Issue.setOnClickListener(this);
        button_Search.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);
        text_Action_Attchment.setOnClickListener(this);
        text_Action_Reference_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);

        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        iv_add = (ImageView)view.findViewById(R.id.iv_add);
        iv_icactionBy = (ImageView)view.findViewById(R.id.iv_icactionBy);
        iv_icactionProceess = (ImageView)view.findViewById(R.id.iv_icactionProcess);
        iv_icrasiedby = (ImageView)view.findViewById(R.id.iv_icrasiedby);
        iv_icattachment = (ImageView)view.findViewById(R.id.iv_icattachment);
        iv_icreferencepoint = (ImageView)view.findViewById(R.id.iv_icreferencepoint);

        // applyTheme needs textView_Title, img_Back and all icon views, so it must run after all
        // the findViewById calls above.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        ll_remark.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this page means no child page has unsaved changes to guard, so
        // checkForDialog is cleared. checkIssue is set so the back button shows the discard
        // prompt.
        Constants.checkForDialog = false;
        Constants.checkIssue = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.checkIssue = true;
    }

    /**
     * Sets up the toolbar's back indicator.
     */
    private void setHeader(String title) {

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        //This is used to change the drawable color only
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // SRC_ATOP keeps the arrow's alpha shape and replaces only its colour, so the transparent
        // area around the glyph stays transparent.
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Flags are reset on every tap, before the child page opens, so each child starts from the
        // same state.
        Constants.checkForDialog = false;
        Constants.checkIssue = true;
        // Each case adds a child page with add(), not replace(), into Action_issue_container on
        // top of this page. The target-fragment request codes are 101 main, 102 action by, 103
        // raised by, 104 process and 105 attachment, so a child can tell which section it is.
        switch (view.getId()) {

            case R.id.button_Create_Issue:
                Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                create_issue_main_page_fragment.setArguments(bundle);
                create_issue_main_page_fragment.setTargetFragment(this, 101);
                // The transaction is placed on the back stack, so a system back press removes the
                // child page and shows this page again.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                        add(R.id.Action_issue_container, create_issue_main_page_fragment)
                        .addToBackStack("back").commit();
                break;

            case R.id.button_Search:

                Create_Issue_Action_By_Fragment create_issue_action_by_fragment = new Create_Issue_Action_By_Fragment();
                Bundle bundle_action_by = new Bundle();
                create_issue_action_by_fragment.setArguments(bundle_action_by);
                create_issue_action_by_fragment.setTargetFragment(this, 102);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_by_fragment)
                        .addToBackStack("back").commit();
                break;

            case R.id.text_Action_Process:

                Create_Issue_Action_Process create_issue_action_process = new Create_Issue_Action_Process();
                Bundle bundle_action_process = new Bundle();
                create_issue_action_process.setArguments(bundle_action_process);
                create_issue_action_process.setTargetFragment(this, 104);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_process, "ActionProcess")
                        .addToBackStack("IssueFristPage").commit();
                break;

            case R.id.text_Action_Raised_By:

                Create_Issue_Action_Raised_By create_issue_action_raised_by = new Create_Issue_Action_Raised_By();
                Bundle bundle_action_raised = new Bundle();
                create_issue_action_raised_by.setArguments(bundle_action_raised);
                create_issue_action_raised_by.setTargetFragment(this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_action_raised_by, "ActionRaisedBy")
                        .addToBackStack("IssueFristPage").commit();
                break;

            case R.id.text_Action_Attchment:

                Create_Issue_Attachment_Fragment create_issue_attachment_fragment = new Create_Issue_Attachment_Fragment();
                Bundle bundle_action_attachment = new Bundle();
                create_issue_attachment_fragment.setArguments(bundle_action_attachment);
                create_issue_attachment_fragment.setTargetFragment(this, 105);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_attachment_fragment)
                        .addToBackStack("Back").commit();
                break;

            case R.id.text_Action_Reference_Point:
                // Cleared before opening the reference-point page so that page starts with its
                // save button in the state this flag selects.
                CheckBoxAvailability.refranceButtonSaveHideAndShow= false;


                // The only child opened without arguments or a target fragment, so it cannot
                // report back through getTargetFragment.
                Create_Issue_Refrence_Point_Fragment create_issue_refrence_point_fragment = new Create_Issue_Refrence_Point_Fragment();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_issue_container, create_issue_refrence_point_fragment)
                        .addToBackStack("refrence_point").commit();
                break;

            case R.id.btn_Save_Issue:
                spcl_application.getCreate_issue_model();
                // Validation reads the shared model filled by the child pages. No input fields on
                // this screen are read directly.
                checkValidation();
                Constants.checkForDialog = false;
                break;
        }
    }

    /**
     * Checks the sections in a fixed order and stops at the first incomplete one, reopening it
     * through call_Screen. For example, with point discussed and action suggested filled but no
     * action-by value, ChekPointPage passes, CheckActionPage fails, and call_Screen(1) reopens the
     * action-by page. Only when all four sections pass and a Wi-Fi or mobile network is active is
     * the model submitted. The result then arrives asynchronously in onIssue.
     */
    private void checkValidation() {
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
        if (ChekPointPage(create_issue_model)) {
            if (CheckActionPage(create_issue_model)) {
                if (CheckActionProcessPage(create_issue_model)) {
                    if (CheckActionRaisedByPage(create_issue_model)) {
                        if (checkConnection(getActivity())) {

                            // Passing this fragment lets the task call back onIssue with the raw
                            // response body.
                            new CreateIssueTask().createIssueAPI(getActivity(), create_issue_model, this);
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model));
                        } else {
                            // When offline nothing is queued or saved; the user just sees the
                            // no-internet message and the form stays as it is.
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else {

                        call_Screen(3);
                    }
                } else {
                    call_Screen(2);
                }
            } else {
                call_Screen(1);
            }
        } else {
            call_Screen(0);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an unset raised-by value fails the
     * check.
     */
    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        if (!TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {
            return true;
        }
        return false;
    }

    /**
     * The process section counts as complete only when a complete-by date is set. No other field
     * of that page is checked here.
     */
    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        if (!TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
            return true;
        }
        return false;
    }

    /**
     * Which field is required depends on the user type in the model: getActionBy for an SpCpl
     * user, otherwise getActionByGroupId. A value in the other field does not satisfy the check.
     */
    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {
        if (create_issue_model.isSpCpl_User()) {
            if (!TextUtils.isEmpty(create_issue_model.getActionBy())) {
                return true;
            }
            return false;
        } else {
            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                return true;
            }
            return false;
        }

    }

    /**
     * Both the point discussed and the suggested action must be non-empty; either one missing
     * reopens the main page.
     */
    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        if (!TextUtils.isEmpty(create_issue_model.getPointDiscussed())
                && !TextUtils.isEmpty(create_issue_model.getActionSuggested())) {

            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a failed validation step to the page that has to be filled: 0 main, 1 action by, 2
     * process, 3 raised by. Unlike onClick, these pages go into body_container. Each case shows a
     * "Fill All Data" toast after committing the transaction, and any other code does nothing.
     */
    private void call_Screen(int Request_Code) {
        switch (Request_Code) {
            case 0:
                Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                create_issue_main_page_fragment.setArguments(bundle);
                create_issue_main_page_fragment.setTargetFragment(this, 101);
                // Case 0 is the only one committed without addToBackStack, so back will not remove
                // this main page as a separate step.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                        add(R.id.body_container, create_issue_main_page_fragment)
                        .commit();
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Fill All Data");

                break;

            case 1:
                Create_Issue_Action_By_Fragment create_issue_action_by_fragment = new Create_Issue_Action_By_Fragment();
                Bundle bundle_action_by = new Bundle();
                create_issue_action_by_fragment.setArguments(bundle_action_by);
                create_issue_action_by_fragment.setTargetFragment(this, 102);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_issue_action_by_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage").commit();
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), "Fill All Data");
                break;
            case 2:

                Create_Issue_Action_Process create_issue_action_process = new Create_Issue_Action_Process();
                Bundle bundle_action_process = new Bundle();
                create_issue_action_process.setArguments(bundle_action_process);
                create_issue_action_process.setTargetFragment(this, 104);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_issue_action_process, "ActionProcess")
                        .addToBackStack("IssueFristPage").commit();
                GlobalToast globalToast2 = new GlobalToast();
                globalToast2.showToastMessage(getActivity(), "Fill All Data");

                break;
            case 3:
                Create_Issue_Action_Raised_By create_issue_action_raised_by = new Create_Issue_Action_Raised_By();
                Bundle bundle_action_raised = new Bundle();
                create_issue_action_raised_by.setArguments(bundle_action_raised);
                create_issue_action_raised_by.setTargetFragment(this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_issue_action_raised_by, "ActionRaisedBy")
                        .addToBackStack("IssueFristPage").commit();
                GlobalToast global3 = new GlobalToast();
                global3.showToastMessage(getActivity(), " Fill All Data ");

                break;

        }
    }

    @Override
    public void onIssue(final String ReponseData) {
        try {
            JSONObject jsonObject_Primery = new JSONObject(ReponseData);
            boolean isSuccessful = jsonObject_Primery.getBoolean("IsSuccessful");
            String message = jsonObject_Primery.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), message);
            // Collects one "ActionPointId:PointActionbyId;" pair per Data entry. Two entries with
            // ids 7/3 and 7/4 give "7:3;7:4;".
            StringBuffer AssginByID = new StringBuffer();
            String actionpointid = "";
            if (isSuccessful) {
                JSONArray allData = jsonObject_Primery.getJSONArray("Data");
                // actionpointid is overwritten on each pass, so the upload below uses the id of
                // the last Data entry. If Data is empty it is still "" and the assignment string
                // is empty.
                for (int i = 0; i < allData.length(); i++) {
                    JSONObject jsonObject = allData.getJSONObject(i);
                    actionpointid = jsonObject.getString("ActionPointId");
                    AssginByID.append(actionpointid + ":" + jsonObject.getString("PointActionbyId") + ";");
                }
                // The upload is reached only after a successful response, so attachments are
                // linked to an action point that the server has created.
                ImgeUpload(true, actionpointid, AssginByID.toString());
                Constants.checkForDialog = false;

            } else {
                // On failure the message text is checked for an expired or invalid token, and the
                // user is logged out only in that case.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile, ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile) {
        this.ImageFile.clear();
        this.DocFile.clear();
        this.ImageFile.addAll(ImageFile);
        this.DocFile.addAll(DocFile);
    }

    /**
     * Writes each attachment as a JSON request into the offline file table instead of uploading it
     * directly, then starts the upload service if on Wi-Fi. Returns to the page named
     * "IssueMainPage" afterwards. Nothing happens when the flag is false.
     */
    private void ImgeUpload(boolean ImageFile, String id, String AssginById) {
        if (ImageFile) {
            try {

                for (int i = 0; i < this.ImageFile.size(); i++) {
                    // Each item has its own try, so one attachment that fails to encode or store
                    // is skipped and the rest are still queued.
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(this.ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(this.ImageFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(this.ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        // Every file gets the whole assignment string built in onIssue, not only
                        // the pair for its own action point.
                        uploadImageModel.setPointActionById(AssginById);
                        uploadImageModel.setSection("ActionPoint");
                        // The third argument is "true" for image rows here and "false" for
                        // document rows below, which separates the two kinds in the table. GUID
                        // groups them by submission.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID,
                                "true",
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int r = 0; r < this.DocFile.size(); r++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(this.DocFile.get(r).getFileBase64());
                        uploadImageModel.setFileName(this.DocFile.get(r).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(this.DocFile.get(r).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AssginById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID,
                                "false",
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // On mobile data or without a connection the requests stay queued in the database,
                // and the service is not started from here.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                Constants.checkForDialog = false;
                // Flag 0 pops every back stack entry above the one named "IssueMainPage" but keeps
                // that entry. If no entry has that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when an active network exists and it is Wi-Fi or mobile. No active
     * network, or any other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        }

        return false;
    }

    /**
     * Tints the toolbar, the title and every icon with one theme colour. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, such as an empty one, and that would
     * stop view creation here.
     */
    private void applyTheme(String color) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        iv_add.setColorFilter(Color.parseColor(color));
        iv_icactionBy.setColorFilter(Color.parseColor(color));
        iv_icactionProceess.setColorFilter(Color.parseColor(color));
        iv_icrasiedby.setColorFilter(Color.parseColor(color));
        iv_icattachment.setColorFilter(Color.parseColor(color));
        iv_icreferencepoint.setColorFilter(Color.parseColor(color));
        img_remark.setColorFilter(Color.parseColor(color));
    }
}
