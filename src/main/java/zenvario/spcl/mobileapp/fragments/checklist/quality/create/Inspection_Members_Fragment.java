/*
 * Collects the members of a quality checklist and submits the checklist, building its answers from
 * the question-response list held by the checklist main fragment, which it finds by tag. Members
 * picked in a member-list dialog come back through onActivityResult, are deduplicated by ID and
 * shown through the recycler adapter. Complete and Save Draft both turn each question into a JSON
 * string, set it on the shared CreateChecklistObservationModel, and then either call
 * Create_Checklist_Async when online or write the request, the draft and the attachments to the
 * local database for later sync. onCreatedChecklist handles the server reply, changes which
 * buttons are shown and queues attachment uploads against the returned response ID. The fragment
 * observes the shared model from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.quality.Quality_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.checklist.create.Create_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.Create_Quality_Inspection_RPL_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.create.OnCreatedChecklist;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.DraftChecklistRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on its own buttons and label, observes the shared checklist model (its update
 * does nothing), and receives the create-checklist result from Create_Checklist_Async through
 * OnCreatedChecklist.
 */
public class Inspection_Members_Fragment extends Fragment implements View.OnClickListener, Observer, OnCreatedChecklist {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every child view from it, so it
     * must be set first.
     */
    private View view;
    private RecyclerView membersRecyclerView;
    private Button buttonAddObservation,buttonCompleteChecklist,buttonSaveDraftChecklist;
    private Quality_Checklist_Member_Adapter sd_checklist_member_adapter;
    /**
     * The fragment owns this list. The adapter gets the same instance, so in-place edits followed
     * by notifyDataSetChanged show up, and Complete and Save Draft hand the same instance to the
     * model.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList = new ArrayList<>();
    private CustomTextView customTextViewMemberName;
    /**
     * Comes from the Application object, so other screens of the checklist flow fill the same
     * instance before this fragment submits it.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    /**
     * Used only to write "lastSync" as false whenever a request is queued offline.
     */
    private SharedPreferences.Editor editor;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Cast from the container passed to onCreateView, so this fragment must be hosted directly
     * inside a ViewPager or the cast throws ClassCastException.
     */
    private ViewPager viewPager;
    /**
     * Set in onAttach, which runs before onCreateView; onCreateView reads the fragment manager
     * from it, and ImgeUpload uses it to check Wi-Fi and to start the service.
     */
    private AppCompatActivity activity;
    /**
     * Stays empty until a save succeeds and onCreatedChecklist stores the server's response ID;
     * Add Observation passes whatever value it holds at that moment.
     */
    private String checkListResponseId = "";
    /**
     * Wrappers around the three buttons; onCreatedChecklist hides or shows them after a successful
     * save.
     */
    private RelativeLayout llButtonAddObservation,llDraftButton,llCompleteButton;
    /**
     * Created once per onCreateView. It keys the offline request, the offline draft and all
     * attachment rows, and it is the draft's mobile GUID, so every save in one view lifetime
     * shares it.
     */
    private String GUID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_inspection_members, container, false);
        viewPager = (ViewPager) container;
        // Depends on activity having been set in onAttach; the same support fragment manager is
        // used for every transaction and back-stack pop below.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registered here and removed in onDestroyView, so the shared model does not keep a
        // destroyed view's fragment in its observer list.
        createChecklistObservationModel.addObserver(this);
        GUID = UUID.randomUUID().toString();

        // The editor is created once and reused for each offline save below.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Must run before applyTheme, which sets colours on buttons that initializeUI looks up.
        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme colour string is read once per view creation and passed to applyTheme, which
        // parses it.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before super so the shared model stops notifying this fragment once its views
        // are gone.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /*
    * Initialize variables
    * */
    private void initializeUI() {
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter receives this fragment and the fragment's own member list, so later edits to
        // the list only need a notify call.
        sd_checklist_member_adapter = new Quality_Checklist_Member_Adapter(this, getActivity(), sd_checklist_member_modelArrayList, false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);
        llButtonAddObservation = (RelativeLayout) view.findViewById(R.id.llButtonAddObservation);
        llDraftButton = (RelativeLayout) view.findViewById(R.id.llDraftButton);
        llCompleteButton = (RelativeLayout) view.findViewById(R.id.llCompleteButton);

        buttonCompleteChecklist = (com.rey.material.widget.Button) view.findViewById(R.id.button_Complete_Checklist);
        buttonCompleteChecklist.setOnClickListener(this);
        buttonSaveDraftChecklist = (com.rey.material.widget.Button) view.findViewById(R.id.button_Save_Draft_Checklist);
        buttonSaveDraftChecklist.setOnClickListener(this);
        buttonAddObservation = (com.rey.material.widget.Button) view.findViewById(R.id.button_Add_Observation);
        buttonAddObservation.setOnClickListener(this);
        customTextViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);
        // The database is read here only to decide whether to show the "none" label. With at least
        // one Quality action-by the label keeps its layout text; updateUI sets "Select" or "None"
        // explicitly.
        ArrayList<ActionByDetail> actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys("Quality");
        if (actionByDetailArrayList.size() <= 0){
            customTextViewMemberName.setText(getResources().getString(R.string.none_label));
        }
    }

    /*
    * Click listener for view components
    **/
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View view) {

        // One handler serves the three buttons and the member label; any other id is ignored.
        switch (view.getId()) {

            // Case id of Add component
            case R.id.button_Add_Observation:

                // Adds, rather than replaces, the quality observation screen in quality_container
                // and records it on the back stack under the new-checklist tag, so popping that
                // name inclusively also removes this new screen.
                fragmentTransaction = fragmentManager.beginTransaction();
                Create_Quality_Inspection_RPL_Fragment create_safety_inspection_rpl_fragment = new Create_Quality_Inspection_RPL_Fragment();
                Bundle bundleCreateSD = new Bundle();
                bundleCreateSD.putBoolean("isCreate",true);
                bundleCreateSD.putString("screenName",getResources().getString(R.string.quality_inspection_main_screen_name));
                bundleCreateSD.putBoolean("isFromChecklist",true);
                // Lets the observation screen link to the saved response; it is empty if no save
                // has succeeded yet.
                bundleCreateSD.putString("CheckListResponseId",checkListResponseId);
                create_safety_inspection_rpl_fragment.setArguments(bundleCreateSD);
                fragmentTransaction.add(R.id.quality_container,create_safety_inspection_rpl_fragment, getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.commit();
                break;

            // Case for complete checklist
            case R.id.button_Complete_Checklist:
                // Assumes the checklist main fragment is registered under the checklist screen
                // tag. If it is missing, the cast and the call fail with a NullPointerException.
                ArrayList<QuestionResponsesModel> qrList1 = ((Create_Safety_CheckList_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name))).getQRList();
                ArrayList<String> qrListString = new ArrayList<>();

                // One JSON string is built per question. The catch sits outside the loop, so a
                // JSONException stops the loop at that question and only the strings built before
                // it are sent.
                try {
                    for(int i=0; i<qrList1.size(); i++) {
                        QuestionResponsesModel qrModel = qrList1.get(i);
                        JSONObject QR = new JSONObject();
                        QR.put("CheckListQuestionID", qrModel.getQuestionID());
                        QR.put("QuestionRemark", qrModel.getQuestionRemark());
                        QR.put("Question",qrModel.getQuestionName());


                        JSONArray responseArray = new JSONArray();
                        for(int j=0;j<qrModel.getAnswerResponseArrayList().size();j++){
                            JSONObject responseType = new JSONObject();
                            responseType.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // Double quotes are removed from the value and a null value becomes
                            // "". For example, a stored value of "Yes" with quote marks is sent as
                            // Yes.
                            responseType.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"","") : "");

                            if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null){
                                int size = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] responses = new String[size];
                                // Walks from the last option to the first but writes each option
                                // back at its own index, so the order is kept: source [a, b, c]
                                // gives responses [a, b, c].
                                for(int mLength = responses.length -1; mLength >=0; mLength--) {
                                    responses[mLength] = (qrModel.getAnswerResponseArrayList().get(j).getResponses()[mLength]).replaceAll("\"", "");
                                }
                                JSONArray arraySelectedCheckListString = new JSONArray();
                                for (int k= 0; k< size ;k++) {
                                    arraySelectedCheckListString.put(responses[k]);
                                }
                                responseType.put("ResponseOptions", arraySelectedCheckListString);
                            }else {
                                // With org.json, putting a null value removes the key, so a
                                // response without options has no ResponseOptions field rather
                                // than a JSON null.
                                responseType.put("ResponseOptions",null);
                            }
                            responseArray.put(responseType);
                        }
                        QR.put("QuestionResponses",responseArray);
                        qrListString.add(QR.toString());
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }

                // Complete submits with the draft flag off and a fresh random mobile GUID for each
                // tap, unlike Save Draft, which reuses the GUID field.
                createChecklistObservationModel.setSaveAsDraft(false);
                createChecklistObservationModel.setStringArrayList(qrListString);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                createChecklistObservationModel.setMobileGUID(UUID.randomUUID().toString());
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);
                // Builds the full request once just for logging; it is built again when stored
                // offline.
                System.out.println("REQUEST : "+createChecklistObservationModel.generateJSONRequest().toString());
                // The loader is shown before validation. Every failing branch below hides it
                // again, and the online branch leaves it for onCreatedChecklist to hide.
                spcl_universalFunctions.showSpaceLoader(getContext());
                // The checks run in a fixed order: mandatory material, then response options, then
                // at least one member, then connectivity. Only the first failing check shows its
                // toast.
                if (createChecklistObservationModel.checkForMaterialMandatory()) {
                    if (createChecklistObservationModel.checkForOptions(getActivity())) {
                        if (sd_checklist_member_modelArrayList.size() >0) {
                            if (Connectivity.isConnected(getActivity())) {
                                Create_Checklist_Async create_checklist_async = new Create_Checklist_Async();
                                create_checklist_async.createChecklistAPI(getActivity(), createChecklistObservationModel,this);
                            } else {
                                // Offline path: the request row and its attachment rows are keyed
                                // by the GUID field, and the attachment rows also carry this
                                // per-tap image GUID.
                                String GUID_For_Image = UUID.randomUUID().toString();
                                GenericRequestModel genericRequestModel = new GenericRequestModel();
                                genericRequestModel.setRequestURL("https://api.example/CheckListResponse/Save/");
                                genericRequestModel.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                                genericRequestModel.setGuid(GUID);
                                genericRequestModel.setNoOfAttachments(1);
                                genericRequestModel.setRequestType("Checklist");
                                genericRequestModel.setMappingID(GUID);
                                // The request row is queued before its attachments, and both share
                                // GUID as the mapping key.
                                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                                callToStoreImages(GUID,GUID_For_Image);
                                // Clearing lastSync records that queued work is waiting to be
                                // synced.
                                editor.putBoolean("lastSync",false);
                                editor.commit();
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                                // The complete button is disabled so the same checklist cannot be
                                // queued a second time from this screen.
                                buttonCompleteChecklist.setClickable(false);
                                buttonCompleteChecklist.setEnabled(false);
                                spcl_universalFunctions.hideSpaceLoader(getContext());
                                // Pops everything down to and including the new-checklist entry,
                                // which closes this flow.
                                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }else {
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                        }
                    } else {
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg));
                    }
                } else {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_material_mandatory_error_msg));
                }
                break;
            case R.id.button_Save_Draft_Checklist:
                // Save Draft reads the same question list but also stores groupName, subGroupName
                // and ResponseTypeName, and it copies options front to back. It skips the
                // mandatory and member checks that Complete applies.
                ArrayList<QuestionResponsesModel> qrList = ((Create_Safety_CheckList_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name))).getQRList();
                ArrayList<String> qrListStr = new ArrayList<>();
                try {
                    for(int i=0; i<qrList.size(); i++) {
                        QuestionResponsesModel qrModel = qrList.get(i);
                        JSONObject QR = new JSONObject();
                        QR.put("CheckListQuestionID", qrModel.getQuestionID());
                        QR.put("QuestionRemark", qrModel.getQuestionRemark());
                        QR.put("groupName", qrModel.getGroupName());
                        QR.put("subGroupName", qrModel.getSubGroupName());
                        QR.put("Question",qrModel.getQuestionName());

                        JSONArray responseArray = new JSONArray();
                        for(int j=0;j<qrModel.getAnswerResponseArrayList().size();j++){
                            JSONObject responseType = new JSONObject();
                            responseType.put("ResponseTypeID", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            responseType.put("ResponseValue", qrModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"","") : "");
                            // A null type name becomes "" and double quotes are removed, the same
                            // as for the value.
                            responseType.put("ResponseTypeName", qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? qrModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"","") : "");

                            if (qrModel.getAnswerResponseArrayList().get(j).getResponses() != null){
                                int size = qrModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] responses = new String[size];
                                // Copies options in their original order; the result matches the
                                // reverse copy used by Complete.
                                for(int mLength = 0; mLength < responses.length; mLength++) {
                                    responses[mLength] = (qrModel.getAnswerResponseArrayList().get(j).getResponses()[mLength]).replaceAll("\"", "");
                                }
                                JSONArray arraySelectedCheckListString = new JSONArray();
                                for (int k= 0; k< size ;k++) {
                                    arraySelectedCheckListString.put(responses[k]);
                                }
                                responseType.put("ResponseOptions", arraySelectedCheckListString);
                            }else {
                                responseType.put("ResponseOptions",null);
                            }


                            responseArray.put(responseType);
                        }
                        QR.put("QuestionResponses",responseArray);
                        qrListStr.add(QR.toString());
                    }
                } catch(JSONException e) {
                    // As in Complete, a JSONException ends the loop early and the partial list is
                    // still set on the model.
                    e.printStackTrace();
                }
                createChecklistObservationModel.setStringArrayList(qrListStr);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);

                String attachmentGuid = UUID.randomUUID().toString();

                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                // The draft uses the view-wide GUID as its mobile GUID, which is the same key used
                // by the offline draft, request and attachment rows below.
                createChecklistObservationModel.setMobileGUID(GUID);
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);

                // When online, the draft flag is set before the async call, so onCreatedChecklist
                // can see isSaveAsDraft() as true and close the screen after success.
                if (Connectivity.isConnected(getActivity())){
                    createChecklistObservationModel.setSaveAsDraft(true);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    Create_Checklist_Async create_checklist_async = new Create_Checklist_Async();
                    create_checklist_async.createChecklistAPI(getActivity(), createChecklistObservationModel,this);
                }else {
                    // Offline draft: the summary fields are saved for the drafts list, a generic
                    // offline request is queued, and attachments are stored, all mapped by GUID.
                    String GUID_For_Image = UUID.randomUUID().toString();
                    createChecklistObservationModel.setSaveAsDraft(true);
                    DraftChecklistRequestDetails draftChecklistRequestDetails = new DraftChecklistRequestDetails();
                    draftChecklistRequestDetails.setChecklistID(createChecklistObservationModel.getChecklistID());
                    draftChecklistRequestDetails.setChecklistName(createChecklistObservationModel.getChecklistName());
                    draftChecklistRequestDetails.setProjectName(createChecklistObservationModel.getChecklistProjectName());
                    draftChecklistRequestDetails.setRegionName(createChecklistObservationModel.getChecklistRegionName());
                    draftChecklistRequestDetails.setLocationName(createChecklistObservationModel.getChecklistLocationName());
                    draftChecklistRequestDetails.setManualDate(createChecklistObservationModel.getChecklistManualDate());
                    // The request JSON is generated after setSaveAsDraft(true), so it reflects the
                    // model with the draft flag already set.
                    draftChecklistRequestDetails.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    // The draft marker is stored as the string "true", not as a boolean.
                    draftChecklistRequestDetails.setIsDraftRecord("true");
                    draftChecklistRequestDetails.setMappingID(GUID);
                    draftChecklistRequestDetails.setChecklistTypeName(createChecklistObservationModel.getChecklistTypeName());

                    spcl_databaseHandler.addDraftChecklist(draftChecklistRequestDetails);

                    GenericRequestModel genericRequestModel = new GenericRequestModel();
                    genericRequestModel.setRequestURL("https://api.example/CheckListResponse/Save/");
                    genericRequestModel.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    genericRequestModel.setGuid(GUID);
                    genericRequestModel.setNoOfAttachments(1);
                    genericRequestModel.setRequestType("Checklist");
                    genericRequestModel.setMappingID(GUID);
                    spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                    callToStoreImages(GUID,GUID_For_Image);
                    editor.putBoolean("lastSync",false);
                    editor.commit();

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                    // Clears the shared static flag, as ImgeUpload does after queuing uploads.
                    Constants.checkForDialog = false;
                    buttonCompleteChecklist.setClickable(false);
                    buttonCompleteChecklist.setEnabled(false);
                    // This is the same support manager as
                    // getActivity().getSupportFragmentManager() used in Complete, because the
                    // field was taken from the attached activity.
                    fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.textView_Action_By_Value:
                // The label is compared, trimmed and ignoring case, with "None", which is the text
                // updateUI sets when there are no Quality action-bys; in that case the picker does
                // not open.
                if(customTextViewMemberName.getText().toString().trim().equalsIgnoreCase("None")){
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }else {
                    SD_Checklist_MemberList_Fragment sd_checklist_memberList_fragment = new SD_Checklist_MemberList_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                    bundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                    // Limits the picker to members of the Quality department, matching the
                    // database lookups in this fragment.
                    bundle.putString("departmentName","Quality");
                    sd_checklist_memberList_fragment.setArguments(bundle);
                    // The target fragment and request code 107 route the picker's result back to
                    // onActivityResult, which only acts on 107.
                    sd_checklist_memberList_fragment.setTargetFragment(this,107);
                    sd_checklist_memberList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    // Shown full-screen with MyTheme, using the fragment manager returned by
                    // getFragmentManager.
                    sd_checklist_memberList_fragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                }
                break;
            default:
                break;
        }
    }

    /*
    * Get Result of Dialog
    * @Param
    * requestCode : To get id of calling fragment
    * resultCode : To know if data submitted or not
    * data : Data retrieved
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the member picker's result (code 107) is handled; resultCode is not checked, so
        // data is read whatever the result.
        if(requestCode == 107){

            // A missing or empty employee ID resets the label to "Select" and leaves the member
            // list unchanged.
            if(TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                customTextViewMemberName.setText("Select");
            }else {
                customTextViewMemberName.setText(data.getStringExtra("employeeName"));
                ActionByDetail sd_checklist_member_model = new ActionByDetail();
                sd_checklist_member_model.setActionByID(data.getStringExtra("employeeID"));
                sd_checklist_member_model.setActionByName(data.getStringExtra("employeeName"));
                // New entries show a cancel control in the adapter.
                sd_checklist_member_model.setShowCancel(true);

                sd_checklist_member_modelArrayList.add(sd_checklist_member_model);
                // Drop duplicate members, keeping the insertion order
                Map<String,ActionByDetail> setMap = new LinkedHashMap<>();
                // When a key is already present, put replaces the value but keeps the key's first
                // position. For example, [A(id 1), B(id 2)] plus a new A'(id 1) becomes [A', B],
                // so a re-picked member updates in place.
                for(ActionByDetail model : sd_checklist_member_modelArrayList){
                    setMap.put(model.getActionByID(),model);
                }
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter and the model hold this same instance.
                sd_checklist_member_modelArrayList.clear();
                sd_checklist_member_modelArrayList.addAll(setMap.values());
                sd_checklist_member_adapter.notifyDataSetChanged();
            }
        }
    }

    /*
    * Observer callback, nothing to update here
    * */
    @Override
    public void update(Observable observable, Object value) {

    }

    /**
     * Called by Create_Checklist_Async for both Complete and Save Draft when online. The loader
     * from the click handler is hidden first, whatever the outcome.
     */
    @Override
    public void onCreatedChecklist(boolean isSuccess, String createdChecklistResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" reply does nothing further, with no toast and no button
        // change.
        if (createdChecklistResponse != null && !createdChecklistResponse.isEmpty() && !createdChecklistResponse.equals("null")) {
            try {
                JSONObject jsonObjectCreateChecklistAPIResponse = new JSONObject(createdChecklistResponse);
                System.out.println("#@ Quality checkList Response : "+createdChecklistResponse);
                // The server's Message is shown for success and failure alike. If Message is
                // missing, a JSONException skips everything after this line.
                new GlobalToast().showToastMessage(getActivity(), jsonObjectCreateChecklistAPIResponse.getString("Message"));
                if (isSuccess){
                    buttonCompleteChecklist.setClickable(false);
                    buttonCompleteChecklist.setEnabled(false);
                    // Clearing the key listener and greying the button keep it inert after a
                    // successful save.
                    buttonCompleteChecklist.setKeyListener(null);
                    buttonCompleteChecklist.setBackgroundColor(getActivity().getResources().getColor(R.color.login_disable));
                    // After a successful draft, the add and complete rows are hidden and the flow
                    // closes. After a successful complete, Add Observation appears and the draft
                    // row is hidden, so observations can be added against the saved response.
                    if (createChecklistObservationModel.isSaveAsDraft()){
                        llButtonAddObservation.setVisibility(View.GONE);
                        llCompleteButton.setVisibility(View.GONE);
                        fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }else {
                        llButtonAddObservation.setVisibility(View.VISIBLE);
                        llDraftButton.setVisibility(View.GONE);
                    }
                    // Expects Data.CheckListResponseId to be an object holding both IDs. For
                    // example,
                    // {"Data":{"CheckListResponseId":{"CheckListResponseId":"12","CheckListId":"3"}}}
                    // leads to ImgeUpload(true, "12", "3") and checkListResponseId "12".
                    JSONObject jsonObjectCheckListResponseId = jsonObjectCreateChecklistAPIResponse.getJSONObject("Data").getJSONObject("CheckListResponseId");
                    // Attachments are queued before checkListResponseId is stored, and this also
                    // runs after the draft branch has popped the screen.
                    ImgeUpload(isSuccess,jsonObjectCheckListResponseId.getString("CheckListResponseId"),jsonObjectCheckListResponseId.getString("CheckListId"));
                    checkListResponseId = jsonObjectCreateChecklistAPIResponse.getJSONObject("Data").getJSONObject("CheckListResponseId").getString("CheckListResponseId");

                }else {
                    // On failure, a message recognised as an invalid token logs the user out;
                    // other failures only show the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectCreateChecklistAPIResponse.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is set only for Activity contexts and is cast to AppCompatActivity, so the host
        // must be an AppCompatActivity.
        if(context instanceof Activity){
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Rereads the Quality action-bys and sets the label to "Select" when any exist, otherwise to
     * "None"; the click handler uses that "None" to block the picker.
     */
    public void updateUI(){
        ArrayList<ActionByDetail> actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys("Quality");
        if (actionByDetailArrayList.size() > 0){
            customTextViewMemberName.setText("Select");
        }else {
            customTextViewMemberName.setText("None");
        }
    }

    /**
     * Queues each image and then each document as an offline file row under GUID, with the
     * server's response and checklist IDs. The third argument is "true" for images and "false" for
     * documents. Each item has its own try, so one failure skips only that item. Nothing happens
     * when isSuccess is false.
     */
    private void ImgeUpload(boolean isSuccess, String processId,String checkListId) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> Doc_List = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> Img_List = new ArrayList<>();
        // When the model has no image or document list, the empty lists declared above stay in
        // place and the loops run zero times.
        if (createChecklistObservationModel.getList_Image_Attach() != null){
            Img_List = createChecklistObservationModel.getList_Image_Attach();
        }
        if (createChecklistObservationModel.getList_Doc_Attach() != null) {
            Doc_List = createChecklistObservationModel.getList_Doc_Attach();
        }

        if (isSuccess) {
            try {
                for (int i = 0; i < Img_List.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(Img_List.get(i).getImageBase64());
                        uploadImageModel.setFileName(Img_List.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId(processId);
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(Img_List.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("Quality");
                        uploadImageModel.setSection("Quality");
                        uploadImageModel.setCheckListId(checkListId);
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        // Uses the six-argument database overload; the offline path in
                        // callToStoreImages uses the one that also takes an image GUID.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true",uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < Doc_List.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(Doc_List.get(i).getFileBase64());
                        uploadImageModel.setFileName(Doc_List.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId(processId);
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(Doc_List.get(i).getDescription());
                        uploadImageModel.setDepartmentName("Quality");
                        uploadImageModel.setSection("Quality");
                        uploadImageModel.setCheckListId(checkListId);
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false",uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The upload service starts only on Wi-Fi; otherwise the rows stay queued in the
                // database.
                if (Connectivity.isConnectedWifi(activity)) {
                    Intent serviceIntent = new Intent(activity, ExecuteAttachmentsService.class);
                    activity.startService(serviceIntent);
                }
                Constants.checkForDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offline counterpart of ImgeUpload: there is no server reply yet, so the process and
     * checklist IDs are stored as "", and each row also carries the per-save image GUID. The
     * parameter GUID hides the field of the same name.
     */
    private void callToStoreImages(String GUID, String GUID_For_Image) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> Doc_List = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> Img_List = new ArrayList<>();
        if (createChecklistObservationModel.getList_Image_Attach() != null){
            Img_List = createChecklistObservationModel.getList_Image_Attach();
        }
        if (createChecklistObservationModel.getList_Doc_Attach() != null) {
            Doc_List = createChecklistObservationModel.getList_Doc_Attach();
        }
        try {
            for (int i = 0; i < Img_List.size(); i++) {
                try {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(Img_List.get(i).getImageBase64());
                    uploadImageModel.setFileName(Img_List.get(i).getFileName());
                    uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                    uploadImageModel.setProcessId("");
                    uploadImageModel.setProcessName("CheckList");
                    uploadImageModel.setModuleId("0");
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(Constants.USER_ID);
                    uploadImageModel.setAttachmentDescription(Img_List.get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("Quality");
                    uploadImageModel.setCheckListId("");
                    uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                    // Images are marked "true" and documents "false", as in ImgeUpload, and both
                    // are keyed by the request's GUID.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true",GUID_For_Image,uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < Doc_List.size(); i++) {
                try {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(Doc_List.get(i).getFileBase64());
                    uploadImageModel.setFileName(Doc_List.get(i).getFileName());
                    uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                    uploadImageModel.setProcessId("");
                    uploadImageModel.setProcessName("CheckList");
                    uploadImageModel.setModuleId("0");
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(Constants.USER_ID);
                    uploadImageModel.setAttachmentDescription(Doc_List.get(i).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("Quality");
                    uploadImageModel.setCheckListId("");
                    uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false",GUID_For_Image,uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the colour with Color.parseColor, which accepts forms such as "#3F51B5" and throws
     * IllegalArgumentException for an unknown string. The colour is applied to the toolbar and to
     * all three buttons.
     */
    public void applyTheme(String color_Theme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),color_Theme);
        buttonSaveDraftChecklist.setBackgroundColor(Color.parseColor(color_Theme));
        buttonCompleteChecklist.setBackgroundColor(Color.parseColor(color_Theme));
        buttonAddObservation.setBackgroundColor(Color.parseColor(color_Theme));
    }


}
