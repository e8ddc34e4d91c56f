/*
 * Lets the user pick inspection members for a safety checklist, then either completes it or saves
 * it as a draft. Both actions read the question responses from
 * Create_Safety_CheckList_MainFragment (looked up by tag), turn each question into a JSON string
 * and load them into the application-wide CreateChecklistObservationModel. When the device is
 * online, the model goes to Create_Checklist_Async, which calls back into onCreatedChecklist. When
 * offline, request and attachment rows are written to the local database instead. After a
 * successful server save, attachments are queued against the returned response id. Members arrive
 * through a dialog fragment that targets this fragment, and its result comes back in
 * onActivityResult.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.adapter.safety.Safety_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.checklist.create.Create_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.Create_HSE_Inspection_RPL_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.create.OnCreatedChecklist;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AnswerResponse;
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
 * Implements Observer only to register on the shared model, and OnCreatedChecklist so it can be
 * the callback target passed to Create_Checklist_Async.
 */
public class Inspection_Members_Fragment extends Fragment implements View.OnClickListener,Observer,OnCreatedChecklist {
    /**
     * Set in onAttach, which runs before onCreateView, so the fragmentManager lookup in
     * onCreateView can use it.
     */
    private AppCompatActivity activity;

    private FragmentManager fragmentManager;
    /**
     * Reused by each Add Observation click; a new transaction is begun every time.
     */
    private FragmentTransaction fragmentTransaction;
    private View view;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ViewPager viewPager;
    private RecyclerView membersRecyclerView;
    private Safety_Checklist_Member_Adapter sd_checklist_member_adapter;
    /**
     * Selected members, passed to the adapter at construction; onActivityResult changes this list
     * and then calls notifyDataSetChanged so the rows refresh.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList = new ArrayList<>();
    private RelativeLayout llDraftButton, llCompleteButton,llButtonAddObservation;
    private Button buttonSaveDraftChecklist,buttonCompleteChecklist,buttonAddObservation;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CustomTextView customTextViewMemberName;
    /**
     * Random id made once per onCreateView; used as the guid of offline requests and as the key of
     * every attachment row queued by this fragment.
     */
    private String GUID;
    /**
     * Shared model from SPCL_Application; both button actions write their settings into it before
     * sending or storing it.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_Application spcl_application;
    /**
     * Stays empty until a successful server response fills it; it is handed to the observation
     * screen so that screen can link to this checklist response.
     */
    private String checkListResponseId = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Builds the view and wires shared state. The container is cast to ViewPager, so this fragment
     * must be hosted inside one or the cast throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_inspection_members, container, false);
        viewPager = (ViewPager) container;
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registered here and removed in onDestroyView, so the shared model does not keep a
        // reference to a destroyed view after it goes away.
        createChecklistObservationModel.addObserver(this);
        // Create GUID
        GUID = UUID.randomUUID().toString();
        // Editor is kept so both save paths can clear the lastSync flag after writing offline
        // rows.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The theme is applied after initializeUI because applyTheme colours buttons that
        // initializeUI looks up.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Unregisters before the superclass tears down the view, pairing with addObserver in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Model notifications are received but ignored; the fragment reads the model only when a
     * button is pressed.
     */
    @Override
    public void update(Observable observable, Object object) {

    }

    /**
     * Binds the member list, the three action buttons and the member picker label, all routed to
     * onClick.
     */
    private void initializeUI(){
        membersRecyclerView = view.findViewById(R.id.recyclerView_Members);
        sd_checklist_member_adapter = new Safety_Checklist_Member_Adapter(this,getActivity(), sd_checklist_member_modelArrayList,false);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager2);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);

        llButtonAddObservation = view.findViewById(R.id.llButtonAddObservation);
        llDraftButton = view.findViewById(R.id.llDraftButton);
        llCompleteButton =view.findViewById(R.id.llCompleteButton);
        buttonCompleteChecklist = view.findViewById(R.id.button_Complete_Checklist);
        buttonCompleteChecklist.setOnClickListener(this);
        buttonSaveDraftChecklist = view.findViewById(R.id.button_Save_Draft_Checklist);
        buttonSaveDraftChecklist.setOnClickListener(this);
        buttonAddObservation =  view.findViewById(R.id.button_Add_Observation);
        buttonAddObservation.setOnClickListener(this);
        customTextViewMemberName = view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        // Counts locally stored HSE action-by members; when there are none the label shows the
        // none text, and onClick then refuses to open the picker.
        if(spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM "+ "ActionByMemberList" + " WHERE module_name='HSE'") > 0){
        }else{
            customTextViewMemberName.setText(getResources().getString(R.string.none_label));
        }
    }

    /**
     * Dispatches on the clicked view id to four actions: pick a member, complete, save a draft, or
     * add an observation.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.textView_Action_By_Value:
                // The label text "None" (compared ignoring case and surrounding spaces) means no
                // members are stored, so only a toast is shown.
                if(customTextViewMemberName.getText().toString().trim().equalsIgnoreCase("None")){
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_records_found));
                }else {
                    new SD_Checklist_MemberList_Fragment();
                    Bundle args = new Bundle();
                    args.putString("title", getResources().getString(R.string.checklist_member_name_label));
                    args.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                    args.putString("departmentName", "HSE");
                    args.putString("projectID", "");
                    // Opens the action-by picker as a full-screen dialog filtered to the HSE
                    // department with no project. Setting this fragment as target lets the picker
                    // report its choice to onActivityResult.
                    ActionByListWithOutHeaderFragment inspectionSelectActionByFragment = new ActionByListWithOutHeaderFragment();
                    inspectionSelectActionByFragment.setArguments(args);
                    inspectionSelectActionByFragment.setTargetFragment(Inspection_Members_Fragment.this, Constants.ACTION_BY_KEY);

                    inspectionSelectActionByFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    inspectionSelectActionByFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));

                }
                break;
            case R.id.button_Complete_Checklist:
                // Requires the main checklist fragment to be registered under its tag in the
                // activity's fragment manager; if it is missing, the cast result is null and
                // getQRList throws NullPointerException.
                ArrayList<QuestionResponsesModel> questionResponsesModelArrayList = ((Create_Safety_CheckList_MainFragment)getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name))).getQRList();
                ArrayList<String> qaArrayList  = new ArrayList<>();
                try {
                    // Each question becomes one JSON string holding its id, remark, text and a
                    // QuestionResponses array. For example, two questions give two strings in
                    // qaArrayList, in the same order as getQRList.
                    for(int k=0;k<questionResponsesModelArrayList.size();k++){
                        // Responses
                        QuestionResponsesModel questionResponsesModel = questionResponsesModelArrayList.get(k);
                        JSONObject questionObject = new JSONObject();
                        questionObject.put("CheckListQuestionID",questionResponsesModel.getQuestionID());
                        questionObject.put("QuestionRemark",questionResponsesModel.getQuestionRemark());
                        questionObject.put("Question",questionResponsesModel.getQuestionName());
                        JSONArray responseArray = new JSONArray();
                        for (int j = 0 ;j < questionResponsesModel.getAnswerResponseArrayList().size(); j++){
                            JSONObject responseObject = new JSONObject();
                            responseObject.put("ResponseTypeID",questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // Double quotes are stripped from the value, and a null value is sent
                            // as an empty string.
                            responseObject.put("ResponseValue",(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null)?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"",""):"");

                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                                int length =questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] responsesNew = new String[length];
                                // Fills the copy from the last index down to zero. Each slot gets
                                // its own source entry with quotes removed, so the options array
                                // below keeps the original order.
                                for (int count = length - 1; count >= 0; count--) {
                                    responsesNew[count] = (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[count]).replaceAll("\"","");
                                }
                                JSONArray optionsArray = new JSONArray();
                                for (int itemValue = 0; itemValue < length; itemValue++) {
                                    optionsArray.put(responsesNew[itemValue]);
                                }
                                responseObject.put("ResponseOptions", optionsArray);
                            } else {
                                // org.json drops a key whose value is put as null, so responses
                                // without options carry no ResponseOptions key at all.
                                responseObject.put("ResponseOptions", null);
                            }
                            responseArray.put(responseObject);
                        }
                        questionObject.put("QuestionResponses",responseArray);
                        qaArrayList.add(questionObject.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new mobile id per Complete press; it is stored on the model as its mobile
                // GUID.
                String completeGUIDString = UUID.randomUUID().toString();

                // Marking the model as not a draft makes onCreatedChecklist show Add Observation
                // instead of leaving the screen.
                createChecklistObservationModel.setSaveAsDraft(false);
                createChecklistObservationModel.setStringArrayList(qaArrayList);
                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                createChecklistObservationModel.setMobileGUID(completeGUIDString);
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);
                // The loader is shown before validation. Each failing branch below hides it, and
                // on the online path onCreatedChecklist hides it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Validation runs in order: the model's checkForOptions must pass first, then at
                // least one member must be selected. Each failure shows its own message.
                if(createChecklistObservationModel.checkForOptions()){
                    if (sd_checklist_member_modelArrayList.size() > 0) {
                        createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                        if (Connectivity.isConnected(getActivity())) {
                            // Online: the server result comes back to onCreatedChecklist through
                            // this fragment as the callback.
                            new Create_Checklist_Async().createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                        } else {
                            // Offline: the request is stored for later sending, with GUID as both
                            // its guid and mapping id. Attachment rows are stored under the same
                            // GUID plus the fresh GUID1.
                            String GUID1 = UUID.randomUUID().toString();
                            GenericRequestModel model = new GenericRequestModel();
                            model.setRequestURL("https://checklist.example/CheckListResponse/Save/");
                            model.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                            model.setGuid(GUID);
                            model.setNoOfAttachments(1);
                            model.setRequestType("Checklist");
                            model.setMappingID(GUID);
                            spcl_databaseHandler.addOfflineRequest(model);
                            callToStoreImages(GUID, GUID1);
                            // Clearing lastSync records that local data now waits to be synced.
                            editor.putBoolean("lastSync",false);
                            editor.commit();
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                            // Pops back to and including the new-checklist entry, leaving the
                            // creation flow.
                            fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    else{
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                    }
                }else {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg));
                }
                break;
            // Save Draft builds the same JSON as Complete, plus group and sub-group names and each
            // response's type name and sequence number. Members are attached without the
            // minimum-one check.
            case R.id.button_Save_Draft_Checklist:
                ArrayList<QuestionResponsesModel> questionResponsesModelArrayList1 = ((Create_Safety_CheckList_MainFragment)getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name))).getQRList();
                ArrayList<String> questionArray1  = new ArrayList<>();
                try {
                    for(int k=0;k<questionResponsesModelArrayList1.size();k++){
                        // Responses
                        QuestionResponsesModel questionResponsesModel = questionResponsesModelArrayList1.get(k);
                        JSONObject questionObject = new JSONObject();
                        questionObject.put("CheckListQuestionID",questionResponsesModel.getQuestionID());
                        questionObject.put("QuestionRemark",questionResponsesModel.getQuestionRemark());
                        questionObject.put("groupName", questionResponsesModel.getGroupName());
                        questionObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                        questionObject.put("Question",questionResponsesModel.getQuestionName());
                        JSONArray responseArray = new JSONArray();
                        for (int j =0 ;j < questionResponsesModel.getAnswerResponseArrayList().size(); j++){
                            JSONObject responseObject = new JSONObject();
                            responseObject.put("ResponseTypeID",questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            responseObject.put("ResponseValue",(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null)?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"",""):"");
                            responseObject.put("ResponseTypeName",(questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName()!=null)?questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"",""):"");
                            responseObject.put("SequenceNo",questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo());
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                                int length = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] responsesNew = new String[length];
                                // Unlike the Complete path, this copy runs forward; the resulting
                                // option order is the same.
                                for (int count = 0; count < length; count++) {
                                    responsesNew[count] = (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[count]).replaceAll("\"","");
                                }
                                JSONArray optionsArray = new JSONArray();
                                for (int itemValue = 0; itemValue < length; itemValue++) {
                                    optionsArray.put(responsesNew[itemValue]);
                                }
                                responseObject.put("ResponseOptions", optionsArray);
                            } else {
                                responseObject.put("ResponseOptions", null);
                            }
                            responseArray.put(responseObject);
                        }
                        questionObject.put("QuestionResponses",responseArray);
                        questionArray1.add(questionObject.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                createChecklistObservationModel.setStringArrayList(questionArray1);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                // Draft mobile id; the offline path also uses it as the mapping id of both the
                // draft row and the offline request, which ties them together.
                String draftGUIDString = UUID.randomUUID().toString();
                System.out.println("Drafted Record GUID :- "+draftGUIDString);
                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                createChecklistObservationModel.setMobileGUID(draftGUIDString);
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);
                // The loader is shown only on the online path, because the offline path finishes
                // at once without waiting for a callback.
                if (Connectivity.isConnected(getActivity())) {
                    createChecklistObservationModel.setSaveAsDraft(true);
                spcl_universalFunctions.showSpaceLoader(getContext());

                    new Create_Checklist_Async().createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                } else {
                    // Offline draft: a draft checklist row holding the display fields and full
                    // JSON is stored first, then a generic offline request with the same JSON,
                    // then the attachment rows.
                    String GUID1 = UUID.randomUUID().toString();
                    createChecklistObservationModel.setSaveAsDraft(true);
                    DraftChecklistRequestDetails draftChecklistRequestDetails = new DraftChecklistRequestDetails();
                    draftChecklistRequestDetails.setChecklistID(createChecklistObservationModel.getChecklistID());
                    draftChecklistRequestDetails.setChecklistName(createChecklistObservationModel.getChecklistName());
                    draftChecklistRequestDetails.setProjectName(createChecklistObservationModel.getChecklistProjectName());
                    draftChecklistRequestDetails.setRegionName(createChecklistObservationModel.getChecklistRegionName());
                    draftChecklistRequestDetails.setLocationName(createChecklistObservationModel.getChecklistLocationName());
                    draftChecklistRequestDetails.setManualDate(createChecklistObservationModel.getChecklistManualDate());
                    draftChecklistRequestDetails.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    draftChecklistRequestDetails.setIsDraftRecord("true");
                    draftChecklistRequestDetails.setMappingID(draftGUIDString);
                    draftChecklistRequestDetails.setChecklistTypeName(createChecklistObservationModel.getChecklistTypeName());
                    spcl_databaseHandler.addDraftChecklist(draftChecklistRequestDetails);
                    GenericRequestModel model = new GenericRequestModel();
                    model.setRequestURL("https://checklist.example/CheckListResponse/Save/");
                    model.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    model.setGuid(GUID);
                    model.setNoOfAttachments(1);
                    model.setRequestType("Checklist");
                    model.setMappingID(draftGUIDString);
                    spcl_databaseHandler.addOfflineRequest(model);
                    callToStoreImages(GUID, GUID1);
                    editor.putBoolean("lastSync",false);
                    editor.commit();
                    // Resets the shared checkForDialog flag before leaving the flow.
                    Constants.checkForDialog = false;
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                    fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Runs on both paths, so lastSync is cleared even when the draft was sent online.
                editor.putBoolean("lastSync",false);
                editor.commit();
                Log.v("Draft Request"," : "+createChecklistObservationModel.generateJSONRequest());
                break;
            // Pushes the observation screen into hse_container on the back stack, flagged as
            // coming from a checklist. It passes checkListResponseId, which is empty until a
            // successful server save.
            case R.id.button_Add_Observation:
                fragmentTransaction = fragmentManager.beginTransaction();
                Create_HSE_Inspection_RPL_Fragment create_hse_inspection_rpl_fragment = new Create_HSE_Inspection_RPL_Fragment();
                Bundle args = new Bundle();
                args.putBoolean("isCreate", true);
                args.putString("screenName", getResources().getString(R.string.safety_inspection_walk_fragment_page));
                args.putBoolean("isFromChecklist", true);
                args.putString("CheckListResponseId", checkListResponseId);
                create_hse_inspection_rpl_fragment.setArguments(args);
                fragmentTransaction.add(R.id.hse_container, create_hse_inspection_rpl_fragment, getResources().getString(R.string.safety_inspection_walk_fragment_page));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_inspection_walk_fragment_page));
                fragmentTransaction.commit();
                break;

        }

    }

    /**
     * Handles the member picker result for request code 107 only; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // An empty employee id resets the label to "Select" and leaves the member list
                // unchanged.
                if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    customTextViewMemberName.setText("Select");
                } else {
                    customTextViewMemberName.setText(data.getStringExtra("employeeName"));
                    ActionByDetail selectActionByListModel = new ActionByDetail();
                    selectActionByListModel.setActionByID(data.getStringExtra("employeeID"));
                    selectActionByListModel.setActionByName(data.getStringExtra("employeeName"));
                    selectActionByListModel.setShowCancel(true);
                    sd_checklist_member_modelArrayList.add(selectActionByListModel);
                    // Removes duplicate members by id. A LinkedHashMap keeps each id at its first
                    // position but holds the last value put for it. For example, list [A(1), B(2)]
                    // plus a new A'(1) gives map {1:A', 2:B}, so the list becomes [A', B].
                    Map<String, ActionByDetail> contactHashMap = new LinkedHashMap<>();
                    for (ActionByDetail contact : sd_checklist_member_modelArrayList)
                        contactHashMap.put(contact.getActionByID(), contact);
                    sd_checklist_member_modelArrayList.clear();
                    sd_checklist_member_modelArrayList.addAll(contactHashMap.values());
                    sd_checklist_member_adapter.notifyDataSetChanged();


                }
                break;
        }
    }

    /**
     * Callback from Create_Checklist_Async for both Complete and Draft. It always hides the loader
     * first, then does nothing more when the response is null, empty or the text "null".
     */
    @Override
    public void onCreatedChecklist(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject responseObject = new JSONObject(response);
                // The server's Message is shown whether the call succeeded or failed. A missing
                // Message key throws JSONException, which ends the handler.
                new GlobalToast().showToastMessage(getActivity(), responseObject.getString("Message"));

                if (isSuccess) {
                    // After success the Complete button is disabled and recoloured with the theme,
                    // so the same checklist cannot be completed twice.
                    buttonCompleteChecklist.setClickable(false);
                    buttonCompleteChecklist.setEnabled(false);
                    buttonCompleteChecklist.setKeyListener(null);
                    buttonCompleteChecklist.setBackgroundColor(Color.parseColor(colorTheme));
                    // A saved draft leaves the flow. A completed checklist stays on screen with
                    // Add Observation shown and Draft hidden.
                    if(createChecklistObservationModel.isSaveAsDraft()){
                        llButtonAddObservation.setVisibility(View.GONE);
                        llCompleteButton.setVisibility(View.GONE);
                        fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    }else{
                        llButtonAddObservation.setVisibility(View.VISIBLE);
                        llDraftButton.setVisibility(View.GONE);
                    }

                    // The response is expected to hold Data.CheckListResponseId as an object with
                    // CheckListResponseId and CheckListId. These are read before the id is stored,
                    // so a parse failure leaves checkListResponseId unchanged.
                    JSONObject CheckListResponseId = responseObject.getJSONObject("Data").getJSONObject("CheckListResponseId");
                    ImgeUpload(isSuccess, CheckListResponseId.getString("CheckListResponseId"), CheckListResponseId.getString("CheckListId"));
                    checkListResponseId = responseObject.getJSONObject("Data").getJSONObject("CheckListResponseId").getString("CheckListResponseId");

                } else if (spcl_universalFunctions.checkForTokenInvalid(responseObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * activity is set only when the context is an Activity, and it is then cast to
     * AppCompatActivity, so any other Activity type throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Public refresh of the picker label: "Select" when HSE action-bys exist locally, otherwise
     * "None", which onClick reads as nothing to pick.
     */
    public void updateUI(){
        if(spcl_databaseHandler.getAllActionBys("HSE").size() > 0){
            customTextViewMemberName.setText("Select");
        }else{
            customTextViewMemberName.setText("None");
        }
    }

    /**
     * Queues the model's image and document attachments after a successful server save. processId
     * is the server's checklist response id and CheckListId is the server's checklist id. Null
     * attachment lists are treated as empty.
     */
    private  void ImgeUpload(boolean isSuccess,String processId,String CheckListId){
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        if(createChecklistObservationModel.getList_Image_Attach()!=null)
            imageAttachmentsArrayList= createChecklistObservationModel.getList_Image_Attach();
        if(createChecklistObservationModel.getList_Doc_Attach()!=null)
            documentAttachmentsArrayList=createChecklistObservationModel.getList_Doc_Attach();

        // Nothing is queued when isSuccess is false; the only caller passes true, because it runs
        // inside the success branch.
        if (isSuccess) {
            try {

                for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                    // Each attachment has its own try, so one failing item does not stop the rest
                    // from being queued.
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId(processId);
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        uploadImageModel.setSection("HSE");
                        uploadImageModel.setCheckListId(CheckListId);
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        // Images are stored with the flag "true" and documents below with "false";
                        // both are keyed by the fragment GUID.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(documentAttachmentsArrayList.get(i).getFileBase64());
                        uploadImageModel.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId(processId);
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        uploadImageModel.setSection("HSE");
                        uploadImageModel.setCheckListId(CheckListId);
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The attachment service is started only on Wi-Fi; on other connections nothing is
                // started here.
                if (Connectivity.isConnectedWifi(activity)) {
                    Intent i = new Intent(activity, ExecuteAttachmentsService.class);
                    activity.startService(i);
                }
                Constants.checkForDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offline counterpart of ImgeUpload. No server id exists yet, so process id and checklist id
     * are left empty. GUID1 is the offline request's guid and GUID2 is an extra id passed to the
     * seven-argument addNewOfflineFileRequest.
     */
    private void callToStoreImages(String GUID1,String GUID2) {
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        if(createChecklistObservationModel.getList_Image_Attach()!=null)
            imageAttachmentsArrayList= createChecklistObservationModel.getList_Image_Attach();
        if(createChecklistObservationModel.getList_Doc_Attach()!=null)
            documentAttachmentsArrayList=createChecklistObservationModel.getList_Doc_Attach();
            // The outer try wraps loops whose bodies already catch Exception, so each item fails
            // on its own and the method never throws.
            try {
                for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId("");
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        uploadImageModel.setCheckListId("");
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        uploadImageModel.setSection("HSE");
                        // The image flag "true" versus document flag "false" matches ImgeUpload,
                        // so both paths store the two kinds the same way.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),GUID1 , "true", GUID2, uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(documentAttachmentsArrayList.get(i).getFileBase64());
                        uploadImageModel.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId(createChecklistObservationModel.getChecklistProjectID());
                        uploadImageModel.setProcessId("");
                        uploadImageModel.setProcessName("CheckList");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        uploadImageModel.setSection("HSE");
                        uploadImageModel.setCheckListId("");
                        uploadImageModel.setRegionId(createChecklistObservationModel.getChecklistRegionID());
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),GUID1 , "false", GUID2, uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Colours the toolbar and all three action buttons. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, so colorTheme must be a valid colour
     * string.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        buttonSaveDraftChecklist.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCompleteChecklist.setBackgroundColor(Color.parseColor(colorTheme));
        buttonAddObservation.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
