/*
 * Runs the hub page for creating one inspection action point: it puts fresh draft models on the
 * application object, opens a child screen for each section row, and on save checks the shared
 * MPOS_Create_Issue_Model before submitting it. Each row click adds a Create_IPOS_ screen on top
 * of this page in fl_actionInspection. The save path goes checkValidation, then CreateIssueTask,
 * then the onIssue callback, then ImgeUpload, which queues attachments in the offline database.
 * Static Constants flags are shared with other screens and decide whether back asks before
 * discarding. ImageFile and DocFile are filled by onAddAttachment and read only at upload time.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Main_Page_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The onAddIssue role receives the submit response in onIssue, and the inAttachment role receives
 * picked files in onAddAttachment. The Observer role is registered on the application's
 * ActionRequestDetails_Model for the lifetime of the view.
 */
public class Create_IPOS_First_Page extends Fragment implements View.OnClickListener, onAddIssue, inAttachment, Observer {

    private LinearLayout button_Create_Issue, button_Search;
    /**
     * Section rows; each registered one routes through onClick by view id.
     */
    private LinearLayout text_Action_Attchment, text_Action_Raised_By, text_Action_Process;
    private LinearLayout text_Action_Reference_Point, text_info_details, text_Action_outcome, text_Action_Observation, text_Action_Reference_Point_Log;
    private Button btn_Save_Issue;
    private RadioGroup radioGroup;
    /**
     * GUID is made once per onCreateView, so every attachment row queued by one save of this page
     * carries the same value; colorTheme holds the theme colour string that applyTheme parses.
     */
    private String GUID, colorTheme;
    /**
     * Replaced wholesale by each onAddAttachment and read only in ImgeUpload; while both lists are
     * empty, a successful save queues no files.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();

    private RelativeLayout rlTop;

    TextView textView_Title;
    ImageView img_Back, iv_add, iv_icactionBy, iv_icactionProceess, iv_icrasiedby, iv_icattachment, iv_icreferencepoint, iv_info_details, iv_icOutcome, iv_icObservation;
    private ImageView imageView_Next;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Toolbar toolbar;


    TextView txt_Status;

    /**
     * Never reassigned here, so the "ActionSuggestion" argument passed to the observation info
     * screen and the MPOS main page is always true.
     */
    private boolean isActionSuggestion = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is built first because init and applyTheme both call it for theme colours and
        // the toolbar.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.main_inspection_page, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Replacing the application's model with a new empty one means each opening of this page
        // starts from a blank draft for anything that reads it later.
        Create_Issue_Model create_issue_model = new Create_Issue_Model();
        spcl_application.setCreate_issue_model(create_issue_model);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        GUID = UUID.randomUUID().toString();
        // The model is fetched before init because init reads its meeting number and status for
        // the status line.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registration is paired with deleteObserver in onDestroyView; without that, the
        // application-held model would keep a reference to this fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);
        // This fresh instance is the object checkValidation reads on save, so the child screens
        // must fill this same instance for the checks to pass.
        MPOS_Create_Issue_Model mpos_create_issue_model = new MPOS_Create_Issue_Model();
        spcl_application.setMpos_create_issue_model(mpos_create_issue_model);

        init(view);
        // Set on every view creation; nothing on this page sets it back.
        Constants.IS_Meeting = false;
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);
        // Swallows touches so they don't reach fragments underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // If either flag is set, the discard bottom sheet asks before leaving; otherwise back goes
        // straight to the activity. onResume and every onClick set checkIssue to true, so after a
        // normal resume the first branch is the one taken unless other code clears the flag.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.checkIssue) {

                    Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    // Both branches build the same sheet with redirection "1"; the branches differ
                    // only in which flag triggers them.
                    args.putString("redirection", "1");
                    discard_transaction_bottomsheet.setArguments(args);
                    discard_transaction_bottomsheet.show(getChildFragmentManager(), "");

                } else if (Constants.checkForDialog) {

                    Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    args.putString("redirection", "1");
                    discard_transaction_bottomsheet.setArguments(args);
                    discard_transaction_bottomsheet.show(getChildFragmentManager(), "");

                } else {

                    getActivity().onBackPressed();

                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, keeping the observer list of the shared model
        // free of dead fragments.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds every view, sends nine of the rows and buttons to onClick, hides two rows, then writes
     * the status line and applies the theme. applyTheme must stay last because it calls
     * setColorFilter on every ImageView bound above, and an unbound one would be null.
     */
    private void init(View view) {


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        button_Create_Issue = (LinearLayout) view.findViewById(R.id.button_Create_Issue);
        button_Search = (LinearLayout) view.findViewById(R.id.button_Search);
        btn_Save_Issue = (Button) view.findViewById(R.id.btn_Save_Issue);

        text_Action_Process = (LinearLayout) view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Attchment = (LinearLayout) view.findViewById(R.id.text_Action_Attchment);
        text_Action_Reference_Point = (LinearLayout) view.findViewById(R.id.text_Action_Reference_Point);
        text_Action_Observation = (LinearLayout) view.findViewById(R.id.text_Action_Observation);
        txt_Status = (TextView) view.findViewById(R.id.txt_Status);

        img_Back = view.findViewById(R.id.img_Back);
        text_info_details = (LinearLayout) view.findViewById(R.id.text_info_details);
        text_Action_outcome = (LinearLayout) view.findViewById(R.id.text_Action_outcome);
        text_Action_Reference_Point_Log = (LinearLayout) view.findViewById(R.id.text_Action_Reference_Point_Log);

        button_Create_Issue.setOnClickListener(this);
        button_Search.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);
        text_Action_Attchment.setOnClickListener(this);
        text_Action_Reference_Point.setOnClickListener(this);
        text_info_details.setOnClickListener(this);
        text_Action_Observation.setOnClickListener(this);
        text_Action_outcome.setOnClickListener(this);

        // The outcome row is hidden even though it has a listener, and the reference point log row
        // gets no listener at all.
        text_Action_outcome.setVisibility(View.GONE);
        text_Action_Reference_Point_Log.setVisibility(View.GONE);

        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_icactionBy = (ImageView) view.findViewById(R.id.iv_icactionBy);
        iv_icactionProceess = (ImageView) view.findViewById(R.id.iv_icactionProcess);
        iv_icrasiedby = (ImageView) view.findViewById(R.id.iv_icrasiedby);
        iv_icattachment = (ImageView) view.findViewById(R.id.iv_icattachment);
        iv_icreferencepoint = (ImageView) view.findViewById(R.id.iv_icreferencepoint);
        iv_info_details = (ImageView) view.findViewById(R.id.iv_info_details);
        iv_icOutcome = (ImageView) view.findViewById(R.id.iv_icOutcome);
        iv_icObservation = (ImageView) view.findViewById(R.id.iv_icObservation);
        colorTheme = spcl_universalFunctions.globalTheme();
        // For a model with number 12 and status Open this reads "Inspection Id: 12 Status: Open";
        // a null value is printed as the text "null" by string concatenation.
        txt_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        applyTheme(colorTheme);


    }

    /**
     * Returning to this page clears checkForDialog and arms checkIssue, so the next back press
     * shows the discard sheet.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkForDialog = false;
        Constants.checkIssue = true;
    }

    /**
     * Keeps checkIssue armed when another screen covers this one.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkIssue = true;
    }


    /**
     * Color.parseColor accepts strings such as "#FF5722" and throws IllegalArgumentException on
     * anything it cannot parse, and that would abort view creation because init calls this method.
     * The same string is parsed again for each view it tints.
     */
    private void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        iv_add.setColorFilter(Color.parseColor(colorTheme));
        iv_icactionBy.setColorFilter(Color.parseColor(colorTheme));
        iv_icactionProceess.setColorFilter(Color.parseColor(colorTheme));
        iv_icrasiedby.setColorFilter(Color.parseColor(colorTheme));
        iv_icattachment.setColorFilter(Color.parseColor(colorTheme));
        iv_icreferencepoint.setColorFilter(Color.parseColor(colorTheme));
        iv_info_details.setColorFilter(Color.parseColor(colorTheme));
        iv_icOutcome.setColorFilter(Color.parseColor(colorTheme));
        iv_icObservation.setColorFilter(Color.parseColor(colorTheme));

    }

    /**
     * The flags are reset before the switch so that every row click leaves back in the "ask before
     * discard" state. Each child is added, not replaced, into fl_actionInspection, so this page's
     * view and state stay alive underneath, and addToBackStack lets back remove only the child.
     */
    @Override
    public void onClick(View view) {
        Constants.checkForDialog = false;
        Constants.checkIssue = true;
        switch (view.getId()) {


            case R.id.button_Create_Issue:

                Create_IPOS_Observation_Info_Fragment inspection_Observation_Info_Fragment = new Create_IPOS_Observation_Info_Fragment();
                Bundle arg = new Bundle();
                arg.putBoolean("ActionSuggestion", isActionSuggestion);
                inspection_Observation_Info_Fragment.setArguments(arg);
                // Request codes 101 to 105 tag which section screen was opened; call_Screen reuses
                // 101 to 104 for the MPOS counterparts.
                inspection_Observation_Info_Fragment.setTargetFragment(Create_IPOS_First_Page.this, 101);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_Observation_Info_Fragment).addToBackStack("back").commit();

                break;
            case R.id.button_Search:

                // The search button opens the action-by screen, with target code 102.
                Create_IPOS_Action_By_Fragment create_ipos_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                Bundle args = new Bundle();
                create_ipos_action_by_fragment.setArguments(args);
                create_ipos_action_by_fragment.setTargetFragment(Create_IPOS_First_Page.this, 102);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_action_by_fragment).addToBackStack("back").commit();


                break;


            case R.id.text_Action_Attchment:


                Create_IPOS_Attachment_Fragment create_ipos_attachment_fragment = new Create_IPOS_Attachment_Fragment();
                Bundle extra = new Bundle();
                create_ipos_attachment_fragment.setArguments(extra);
                create_ipos_attachment_fragment.setTargetFragment(Create_IPOS_First_Page.this, 105);
                // The attachment screen gets this fragment as its target; the picked files are
                // expected back through onAddAttachment, which fills ImageFile and DocFile.
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_attachment_fragment).addToBackStack("Back").commit();

                break;

            case R.id.btn_Save_Issue:
                MPOS_Create_Issue_Model mpos_create_issue_model = spcl_application.getMpos_create_issue_model();
                // The whole submit flow starts here; on success the result arrives later through
                // onIssue, not as a return value.
                checkValidation();

                Constants.checkForDialog = false;

                break;

            case R.id.text_Action_Observation:
                // Cleared before each of the three screens that open without a target fragment
                // (observation, reference point and details).
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;

                Create_IPOS_Observation_Fragment create_ipos_observation_fragment = new Create_IPOS_Observation_Fragment();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_observation_fragment).addToBackStack("refrence_point").commit();


                break;

            case R.id.text_Action_Process:

                Create_IPOS_Action_Process_Fragment create_ipos_action_process_fragment = new Create_IPOS_Action_Process_Fragment();
                Bundle arguments = new Bundle();
                create_ipos_action_process_fragment.setArguments(arguments);
                create_ipos_action_process_fragment.setTargetFragment(Create_IPOS_First_Page.this, 104);
                // Tagged "ActionProcess" and stacked under "IssueFristPage", the same tag and
                // stack name that call_Screen(2) uses for its MPOS counterpart.
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_action_process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();

                break;

            case R.id.text_Action_Raised_By:

                Create_IPOS_Raised_By_Fragment create_ipos_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                Bundle args1 = new Bundle();
                create_ipos_raised_by_fragment.setArguments(args1);
                create_ipos_raised_by_fragment.setTargetFragment(Create_IPOS_First_Page.this, 103);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_raised_by_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();

                break;

            case R.id.text_Action_Reference_Point:

                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Create_IPOS_Reference_Point_Fragment createIssueReferencePointFragment = new Create_IPOS_Reference_Point_Fragment();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, createIssueReferencePointFragment).addToBackStack("refrence_point").commit();
                break;
            case R.id.text_info_details:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;

                Create_IPOS_Observation_Detail_Fragment create_ipos_observation_detail_fragment = new Create_IPOS_Observation_Detail_Fragment();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_ipos_observation_detail_fragment).addToBackStack("refrence_point").commit();


                break;


            default:

                break;
        }
    }

    /**
     * Notifications from the observed model reach this method, but the method does nothing with
     * them, so the status line keeps the values read in init.
     */
    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * Clearing and then adding gives replace semantics, so the latest pick fully overrides earlier
     * ones. Passing a null list makes ArrayList.addAll throw NullPointerException.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models, ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models) {
        ImageFile.clear();
        DocFile.clear();
        ImageFile.addAll(sd_best_practices_image_attachments_models);
        DocFile.addAll(sd_best_practices_document_attachments_models);
    }

    /**
     * The Message toast shows for both success and failure, but only after IsSuccessful has
     * parsed. A missing key or bad JSON throws into the catch below, so in that case the user sees
     * nothing.
     */
    @Override
    public void onIssue(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), Message);

            String issueId = "";
            StringBuffer stringBuffer = new StringBuffer();
            if (IsSuccessful) {


                JSONArray dataObj = jsonObject.getJSONArray("Data");
                // For Data [{ActionPointId "7", PointActionbyId "3"}, {ActionPointId "8",
                // PointActionbyId "4"}], issueId ends as "8", the last entry, and the buffer holds
                // "7:3;8:4;". An empty Data array leaves both as "".
                for (int j = 0; j < dataObj.length(); j++) {
                    JSONObject data = dataObj.getJSONObject(j);
                    issueId = data.getString("ActionPointId");

                    stringBuffer.append(data.getString("ActionPointId") + ":" + data.getString("PointActionbyId") + ";");
                }

                // Queues the attachments against the last action point id, together with the
                // joined id pairs, then pops the back stack.
                ImgeUpload(true, issueId, stringBuffer.toString());
                Constants.checkForDialog = false;

            } else if (spcl_universalFunctions.checkForTokenInvalid(Message)) {


                spcl_universalFunctions.logout(getActivity());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Checks run in a fixed order: point and suggestion, then action by, then completion date,
     * then raised by. The first failing check opens that section's screen through call_Screen,
     * with 0 to 3 matching the order. For example, with both point fields filled but action by
     * empty, call_Screen(1) runs. The request is sent only when all four checks pass and
     * checkConnection reports a network.
     */
    private void checkValidation() {

        MPOS_Create_Issue_Model singleObj = spcl_application.getMpos_create_issue_model();
        if (ChekPointPage(singleObj)) {
            if (CheckActionPage(singleObj)) {
                if (CheckActionProcessPage(singleObj)) {
                    if (CheckActionRaisedByPage(singleObj)) {
                        if (checkConnection(getActivity())) {

                            // Passing this as the callback is what routes the server response into
                            // onIssue.
                            new CreateIssueTask().createMPOS_Issue(getActivity(), false, singleObj, this);
                            System.out.println("Json Request Data  " + singleObj.getJsonRequest(singleObj));

                        } else {

                            // No request is made offline; the draft model stays as filled, so a
                            // later tap on Save runs the checks again.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));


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
     * Each image and each document becomes one offline file request saved in the database under
     * this page's GUID, with "true" marking images and "false" marking documents. Each item has
     * its own try, so one bad file does not stop the rest. The upload service is started only on
     * Wi-Fi; on other networks this method only queues the rows.
     */
    private void ImgeUpload(boolean isSuccessful, String issueId, String s) {
        if (isSuccessful) {

            try {

                for (int img = 0; img < ImageFile.size(); img++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(ImageFile.get(img).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(img).getFileName());
                        // Project and module ids are fixed at "0" and every name field is
                        // "ActionPoint"; ProcessId is the last action point id, while
                        // PointActionById gets the whole joined "id:actionById;" string.
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(issueId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(img).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(s);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                // The document loop mirrors the image loop, reading getFileBase64 and
                // getDescription in place of the image getters.
                for (int doc = 0; doc < DocFile.size(); doc++) {

                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();


                        uploadImageModel.setBase64String(DocFile.get(doc).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(doc).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(issueId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(doc).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(s);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }

                Constants.checkForDialog = false;
                // Flag 0 pops the entries above the one named "IssueMainPage" and leaves that
                // entry itself; if no entry has that name, FragmentManager pops nothing.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet or VPN, gives false.
     */
    private static boolean checkConnection(Context context) {

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null) {

            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a value that is only a space still
     * passes this and the other three checks.
     */
    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model data) {
        if (!TextUtils.isEmpty(data.getActionRaisedBy())) {
            return true;
        } else {
            return false;
        }
    }


    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model data) {
        if (!TextUtils.isEmpty(data.getCompleteByDate())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Which field is required depends on the draft's isSpCpl_User flag: ActionBy when it is true,
     * ActionByGroupId otherwise. The other field is not checked.
     */
    private boolean CheckActionPage(MPOS_Create_Issue_Model data) {
        if (data.isSpCpl_User()) {
            if (!TextUtils.isEmpty(data.getActionBy())) {
                return true;
            } else {
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(data.getActionByGroupId())) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Both PointDiscussed and ActionSuggested must be filled; one empty value sends the user to
     * screen 0.
     */
    private boolean ChekPointPage(MPOS_Create_Issue_Model data) {
        if (!TextUtils.isEmpty(data.getPointDiscussed()) && !TextUtils.isEmpty(data.getActionSuggested())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * Opens the Create_MPOS_ screen for the section that failed validation, into body_container
     * rather than fl_actionInspection, with slide animations and a "Fill All Data" toast. Case 0
     * is committed without addToBackStack, while cases 1 to 3 go on the stack as "IssueFristPage"
     * with tags. Any value outside 0 to 3 opens nothing.
     */
    private void call_Screen(int i) {

        switch (i) {

            case 0:

                Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle arg = new Bundle();
                arg.putBoolean("ActionSuggestion", isActionSuggestion);
                create_mpos_main_page_fragment.setArguments(arg);
                create_mpos_main_page_fragment.setTargetFragment(Create_IPOS_First_Page.this, 101);
                // The main page gets the same ActionSuggestion argument and target code 101 as the
                // observation info screen opened from the row click.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_main_page_fragment).commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;

            case 1:
                Create_MPOS_Action_By_Fragment create_mpos_action_by_fragment = new Create_MPOS_Action_By_Fragment();
                Bundle arg1 = new Bundle();
                create_mpos_action_by_fragment.setArguments(arg1);
                create_mpos_action_by_fragment.setTargetFragment(Create_IPOS_First_Page.this, 102);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_action_by_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;

            case 2:
                Create_MPOS_Action_Process_Fragment create_mpos_action_process_fragment = new Create_MPOS_Action_Process_Fragment();
                Bundle arg2 = new Bundle();
                create_mpos_action_process_fragment.setArguments(arg2);
                create_mpos_action_process_fragment.setTargetFragment(Create_IPOS_First_Page.this, 104);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_action_process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");

                break;
            case 3:

                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle arg3 = new Bundle();
                create_mpos_raised_by_fragment.setArguments(arg3);
                create_mpos_raised_by_fragment.setTargetFragment(Create_IPOS_First_Page.this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_raised_by_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(), " Fill All Data ");
                break;


        }

    }


}
