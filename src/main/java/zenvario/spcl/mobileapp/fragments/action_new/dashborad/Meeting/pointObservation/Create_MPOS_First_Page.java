/*
 * Hub page for creating a meeting action point. Each time its view is created it puts a fresh
 * MPOS_Create_Issue_Model on the application object, and opens sub-page fragments on top of itself
 * with this fragment as their target. Save reads that shared model back and checks it page by
 * page. It then either reopens the first incomplete page or sends the model through
 * CreateIssueTask, passing itself as the listener. onIssue parses the reply and queues the
 * attachments collected by onAddAttachment as offline file rows. The static Constants.checkIssue
 * and Constants.checkForDialog flags decide whether the back arrow asks before leaving.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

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
 * Registers as an Observer of the shared ActionRequestDetails_Model while its view exists, but
 * update has an empty body, so notifications change nothing on this page.
 */
public class Create_MPOS_First_Page extends Fragment implements View.OnClickListener, onAddIssue, inAttachment, Observer {


    /**
     * All of these icons and titles are tinted with the theme colour in applyTheme, so any new
     * icon has to be looked up in init before applyTheme runs.
     */
    ImageView img_Back, iv_add, iv_icactionProceess, iv_icactionBy, iv_icrasiedby, iv_icattachment, iv_icreferencepoint;
    TextView textView_Title, txt_Status;
    private RadioGroup radioGroup;
    private LinearLayout button_Search, text_Action_Process, text_Action_Raised_By, text_Action_Attchment, text_Action_Reference_Point, button_Create_Issue;
    private Button btn_Save_Issue;
    private RelativeLayout rlTop;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * No code in this class reassigns it, so the "ActionSuggestion" argument handed to the main
     * page is always true.
     */
    private boolean isActionSuggestion = true;
    private ImageView imageView_Next;
    private Toolbar toolbar;
    /**
     * Taken from the application object; it supplies the meeting number and status shown in
     * txt_Status and is observed until onDestroyView.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;


    /**
     * One random value per view creation; every attachment row queued by ImgeUpload during this
     * view's life is stored under the same value.
     */
    private String GUID;

    /**
     * Attachment lists are replaced as a whole by onAddAttachment and read only by ImgeUpload
     * after a successful save.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The font theme is applied before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.main_issue_page, null);

        // A new empty model replaces whatever the application held, so reopening this page starts
        // from blank fields. checkValidation later reads the model back through the application
        // rather than through this local variable.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        MPOS_Create_Issue_Model mpos_create_issue_model = new MPOS_Create_Issue_Model();
        spcl_application.setMpos_create_issue_model(mpos_create_issue_model);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Generated once per onCreateView, so a recreated view starts a new attachment batch
        // value.
        GUID = UUID.randomUUID().toString();

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();

        // Paired with deleteObserver in onDestroyView; without that pairing the model would keep a
        // reference to this fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);



        // init must run after actionRequestDetails_model is assigned, because it builds the status
        // text from it. It must also run before the lines below, which use rlTop and img_Back that
        // init looks up.
        init(view);


        // Global flag set to true here and not reset anywhere in this class.
        Constants.IS_Meeting = true;

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        // The empty handler makes the root view consume taps. Because sub-pages are added rather
        // than replaced, this stops touches from reaching whatever lies underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        img_Back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Both flags lead to the same discard sheet, with redirection "1"; the activity's
                // back handling runs only when both are false. onResume and onClick set checkIssue
                // to true, so the sheet is the usual outcome unless other code clears the flag.
                if (Constants.checkIssue) {

                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bundle.putString("redirection", "1");

                    Discard_Transaction_Bottomsheet exampleBottomSheetDialog = new Discard_Transaction_Bottomsheet();
                    exampleBottomSheetDialog.setArguments(bundle);
                    exampleBottomSheetDialog.show(getChildFragmentManager(), "");

                } else {


                    if (Constants.checkForDialog) {


                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bundle.putString("redirection", "1");

                        Discard_Transaction_Bottomsheet exampleBottomSheetDialog = new Discard_Transaction_Bottomsheet();
                        exampleBottomSheetDialog.setArguments(bundle);
                        exampleBottomSheetDialog.show(getChildFragmentManager(), "");

                    } else {
                        getActivity().onBackPressed();
                    }

                }

            }
        });

        return view;
    }

    /**
     * The observer is removed before the view is torn down, so a later notification cannot reach a
     * fragment without views.
     */
    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    private void init(View view) {

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        button_Create_Issue = (LinearLayout) view.findViewById(R.id.button_Create_Issue);
        button_Search = (LinearLayout) view.findViewById(R.id.button_Search);
        btn_Save_Issue = (Button) view.findViewById(R.id.btn_Save_Issue);


        text_Action_Process = (LinearLayout) view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Attchment = (LinearLayout) view.findViewById(R.id.text_Action_Attchment);
        text_Action_Reference_Point = (LinearLayout) view.findViewById(R.id.text_Action_Reference_Point);
        txt_Status = (TextView) view.findViewById(R.id.txt_Status);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);


        button_Create_Issue.setOnClickListener(this);
        button_Search.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);

        text_Action_Attchment.setOnClickListener(this);
        text_Action_Reference_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);


        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_icactionBy = (ImageView) view.findViewById(R.id.iv_icactionBy);
        iv_icactionProceess = (ImageView) view.findViewById(R.id.iv_icactionProcess);
        iv_icrasiedby = (ImageView) view.findViewById(R.id.iv_icrasiedby);
        iv_icattachment = (ImageView) view.findViewById(R.id.iv_icattachment);
        iv_icreferencepoint = (ImageView) view.findViewById(R.id.iv_icreferencepoint);


        // The theme string goes to Color.parseColor in applyTheme, which throws
        // IllegalArgumentException for a value it cannot parse, for example an empty string.
        colorTheme = spcl_universalFunctions.globalTheme();

        // With meeting number 12 and status Open, the text reads "Meeting Id: 12 Status: Open".
        txt_Status.setText("Meeting Id:" + " " + actionRequestDetails_model.getMeetingNumber() + " " + "Status:" + " " + actionRequestDetails_model.getMeetingStatus());


        applyTheme(colorTheme);


    }

    /**
     * Each return to this page clears the dialog flag and arms checkIssue, so the back arrow shows
     * the discard sheet.
     */
    @Override
    public void onResume() {
        super.onResume();

        Constants.checkForDialog = false;
        Constants.checkIssue = true;

    }

    /**
     * Keeps checkIssue armed while another page covers this one.
     */
    @Override
    public void onPause() {
        super.onPause();

        Constants.checkIssue = true;

    }

    /**
     * Parses the same colour string for every view; the toolbar colour is set through the shared
     * helper first.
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


    }


    @Override
    public void onClick(View v) {

        // Every click resets both flags before dispatch, so opening any sub-page leaves checkIssue
        // true.
        Constants.checkForDialog = false;
        Constants.checkIssue = true;


        // Request codes 101 to 105 tag the sub-pages, but onActivityResult only calls super, so no
        // result is handled here by code.
        switch (v.getId()) {


            case R.id.button_Create_Issue:


                Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle args = new Bundle();
                args.putBoolean("ActionSuggestion", isActionSuggestion);
                create_mpos_main_page_fragment.setArguments(args);
                create_mpos_main_page_fragment.setTargetFragment(Create_MPOS_First_Page.this, 101);
                // add keeps this page alive underneath with its fields intact, and addToBackStack
                // lets the back key remove the sub-page and return here.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mpos_main_page_fragment).addToBackStack("back").commit();

                break;


            case R.id.button_Search:


                // The Action By page gets an empty bundle and request code 102; call_Screen(1)
                // opens the same page with the same code.
                Create_MPOS_Action_By_Fragment create_mPOS_action_by_fragment = new Create_MPOS_Action_By_Fragment();
                Bundle args1 = new Bundle();
                create_mPOS_action_by_fragment.setArguments(args1);
                create_mPOS_action_by_fragment.setTargetFragment(Create_MPOS_First_Page.this, 102);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mPOS_action_by_fragment).addToBackStack("back").commit();

                break;


            case R.id.text_Action_Process:

                Create_MPOS_Action_Process_Fragment create_mpos_action_process_fragment = new Create_MPOS_Action_Process_Fragment();
                Bundle actionprocess = new Bundle();
                create_mpos_action_process_fragment.setArguments(actionprocess);
                create_mpos_action_process_fragment.setTargetFragment(Create_MPOS_First_Page.this, 104);
                // The tag "ActionProcess" lets the fragment manager find this page by tag. Its
                // back-stack name "IssueFristPage" is shared with the Raised By page.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mpos_action_process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();

                break;


            case R.id.text_Action_Raised_By:


                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle actionraisedby = new Bundle();
                create_mpos_raised_by_fragment.setArguments(actionraisedby);
                create_mpos_raised_by_fragment.setTargetFragment(Create_MPOS_First_Page.this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mpos_raised_by_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();

                break;


            case R.id.text_Action_Attchment:

                Create_MPOS_Attachment_Fragment create_mpos_attachment_fragment = new Create_MPOS_Attachment_Fragment();
                Bundle attachment = new Bundle();
                create_mpos_attachment_fragment.setArguments(attachment);
                create_mpos_attachment_fragment.setTargetFragment(Create_MPOS_First_Page.this, 105);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mpos_attachment_fragment).addToBackStack("Back").commit();


                break;


            case R.id.text_Action_Reference_Point:

                // This static flag is cleared before the Reference page opens; that page is added
                // without a target fragment or arguments.
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Create_MPOS_Reference_Fragment create_mpos_reference_fragment = new Create_MPOS_Reference_Fragment();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, create_mpos_reference_fragment).addToBackStack("refrence_point").commit();

                break;

            case R.id.btn_Save_Issue:


                MPOS_Create_Issue_Model mpos_create_issue_model = spcl_application.getMpos_create_issue_model();
                // Validation either sends the request or opens the first page whose data is
                // missing, and no other step runs here.
                checkValidation();

                // Cleared after validation so the back arrow does not show the discard prompt from
                // this flag.
                Constants.checkForDialog = false;

                break;


            default:
                break;


        }

    }


    /**
     * Expects {"IsSuccessful": bool, "Message": string, "Data": [...]}. If IsSuccessful or Message
     * is missing, the catch block swallows the JSONException before any toast is shown.
     */
    @Override
    public void onIssue(String responce) {
        try {

            JSONObject responcecall = new JSONObject(responce);
            boolean success = responcecall.getBoolean("IsSuccessful");
            String message = responcecall.getString("Message");


            new GlobalToast().showToastMessage(getActivity(), message);

            // The builder collects "ActionPointId:PointActionbyId;" pairs. For entries (7, 21) and
            // (7, 22) it yields "7:21;7:22;". processId keeps the ActionPointId of the last entry
            // only, and an empty Data array leaves both as "".
            StringBuffer sb = null;
            sb = new StringBuffer();
            String processId = "";
            if (success) {

                JSONArray res = responcecall.getJSONArray("Data");

                for (int i = 0; i < res.length(); i++) {

                    JSONObject jsonObject = res.getJSONObject(i);

                    processId = jsonObject.getString("ActionPointId");
                    String pointActionById = jsonObject.getString("PointActionbyId");


                    sb.append(processId + ":" + pointActionById + ";");

                }
                // The whole pair string is passed as the point-action-by id, so every attachment
                // row carries all pairs, not only one.
                ImgeUpload(true, processId, sb.toString());
                Constants.checkForDialog = false;

            } else {

                // On failure the message text is checked for an invalid token, and if found the
                // user is logged out; otherwise only the toast is shown.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Checks run in a fixed order: point page, then action-by, then process date, then raised-by.
     * The first failure opens its page through call_Screen with index 0 to 3. The network is
     * checked only after all four pass.
     */
    private void checkValidation(){

        MPOS_Create_Issue_Model mpos_create_issue_model = spcl_application.getMpos_create_issue_model();

        if (ChekPointPage(mpos_create_issue_model)) {

            if (CheckActionPage(mpos_create_issue_model)) {

                if (CheckActionProcessPage(mpos_create_issue_model)) {

                    if (CheckActionRaisedByPage(mpos_create_issue_model)) {

                        if(checkConnection(getActivity())){

                            // The JSON form of the request is also printed to standard output.
                            new CreateIssueTask().createMPOS_Issue(getActivity(), true, mpos_create_issue_model, this);
                            System.out.println("Json Request Data  " + mpos_create_issue_model.getJsonRequest(mpos_create_issue_model));

                        }else{
                            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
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


    // Queues image and document attachments as offline file requests; the upload service is started right away only on Wi-Fi.
    private void ImgeUpload(boolean isImage, String ProcessIdImg, String PointActionbyIdImg) {

        try {

            // With isImage false nothing happens, including no queueing and no back-stack pop; the
            // only caller in this class passes true.
            if (isImage) {

                for (int i = 0; i < ImageFile.size(); i++) {

                    // Each item has its own try, so a failure building or storing one attachment
                    // skips only that item.
                    try {

                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ProcessIdImg);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionbyIdImg);
                        uploadImageModel.setSection("ActionPoint");

                        // Image rows pass "true" as the third argument and document rows pass
                        // "false", which is the only difference between how the two loops store a
                        // row.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true",
                                uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < DocFile.size(); i++) {

                    try {

                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(DocFile.get(i).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ProcessIdImg);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionbyIdImg);
                        uploadImageModel.setSection("ActionPoint");


                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false",
                                uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // When not on Wi-Fi the rows stay in the database, and this method starts no
                // service for them.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent mServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(mServiceIntent);

                }

                Constants.checkForDialog = false;

                // With flag 0, entries above the one named "IssueMainPage" are popped and that
                // entry stays. If no entry with that name is on the stack, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network gives false, and so does any other type such as Ethernet.
     */
    private static boolean checkConnection(Context context) {

        ConnectivityManager cm = (ConnectivityManager)

                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {

                return true;

            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                return true;

            }

        }

        return false;

    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing.
     */
    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model mpos_create_issue_model) {

        if (TextUtils.isEmpty(mpos_create_issue_model.getActionRaisedBy())) {
            return false;
        }
        return true;

    }


    /**
     * The process page is judged complete solely by a non-empty complete-by date.
     */
    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model mpos_create_issue_model){
        if(TextUtils.isEmpty(mpos_create_issue_model.getCompleteByDate())){
            return false;
        }
        return true;

    }

    /**
     * Users flagged by isSpCpl_User need an action-by value; all others need an action-by group id
     * instead.
     */
    private boolean CheckActionPage(MPOS_Create_Issue_Model mpos_create_issue_model) {

        if(mpos_create_issue_model.isSpCpl_User()){
            if(TextUtils.isEmpty(mpos_create_issue_model.getActionBy())){
                return false;
            }
        }else{

            if(TextUtils.isEmpty(mpos_create_issue_model.getActionByGroupId())){
                return false;
            }

        }
        return true;

    }


    /**
     * Both the discussed point and the suggested action must be non-empty for the first page to
     * count as filled.
     */
    private boolean ChekPointPage(MPOS_Create_Issue_Model mpos_create_issue_model) {

        if (TextUtils.isEmpty(mpos_create_issue_model.getPointDiscussed()) ) {
            return false;
        } else if (TextUtils.isEmpty(mpos_create_issue_model.getActionSuggested())) {
            return false;
        }
        return true;

    }


    /**
     * Required by Observer; changes to the observed model are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * Only forwards to super; no request code from the sub-pages is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }



    /**
     * Unlike onClick, pages open in body_container rather than fl_actionInspection, and each shows
     * the "Fill All Data" toast. An index outside 0 to 3 does nothing.
     */
    private void call_Screen(int i) {

        switch(i){

            case 0:
                Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle args = new Bundle();
                args.putBoolean("ActionSuggestion", isActionSuggestion);
                create_mpos_main_page_fragment.setArguments(args);
                create_mpos_main_page_fragment.setTargetFragment(Create_MPOS_First_Page.this, 101);
                // The main page is committed without addToBackStack, so pressing back does not pop
                // this transaction.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_main_page_fragment).commit();
                new GlobalToast().showToastMessage(getActivity(),"Fill All Data");
                break;

            case 1:
                Create_MPOS_Action_By_Fragment create_mPOS_action_by_fragment = new Create_MPOS_Action_By_Fragment();
                Bundle args1 = new Bundle();
                create_mPOS_action_by_fragment.setArguments(args1);
                create_mPOS_action_by_fragment.setTargetFragment(Create_MPOS_First_Page.this, 102);
                // Tagged "ActionSuggestion" here, while onClick adds the same page without a tag.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mPOS_action_by_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(),"Fill All Data");

                break;


            case 2:

                Create_MPOS_Action_Process_Fragment create_mpos_action_process_fragment = new Create_MPOS_Action_Process_Fragment();
                Bundle actionprocess = new Bundle();
                create_mpos_action_process_fragment.setArguments(actionprocess);
                create_mpos_action_process_fragment.setTargetFragment(Create_MPOS_First_Page.this, 104);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_action_process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(),"Fill All Data");
                break;


            case 3:

                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle actionraisedby = new Bundle();
                create_mpos_raised_by_fragment.setArguments(actionraisedby);
                create_mpos_raised_by_fragment.setTargetFragment(Create_MPOS_First_Page.this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_mpos_raised_by_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity()," Fill All Data ");
                break;



        }

    }



    /**
     * Clearing first makes each call replace the lists rather than append. ArrayList.addAll throws
     * NullPointerException for a null list, which would leave the lists empty after the clear.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> strImageSource, ArrayList<SD_Best_Practices_Document_Attachments_Model> strImageSourcess) {

        ImageFile.clear();
        DocFile.clear();

        ImageFile.addAll(strImageSource);
        DocFile.addAll(strImageSourcess);


    }
}
