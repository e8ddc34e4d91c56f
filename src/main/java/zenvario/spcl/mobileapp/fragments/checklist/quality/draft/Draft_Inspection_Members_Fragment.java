/*
 * Collects the inspection members for a quality checklist that is being edited from a draft, then
 * submits the checklist as final or saves it as a draft. The member list is seeded from the
 * "InchargeUserIds" argument and grows through a member-picker dialog whose result comes back in
 * onActivityResult. Both buttons read the question responses from the checklist main fragment and
 * turn them into JSON strings. They store these strings and the members on the shared
 * CreateChecklistObservationModel. When online, the model is sent through Create_Checklist_Async,
 * which reports back through onCreatedChecklist; when offline, the request is written to the local
 * database and the screen pops back.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.adapter.quality.Draft_Quality_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.checklist.create.Create_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.Create_Quality_Inspection_RPL_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.create.OnCreatedChecklist;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.DraftChecklistRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft_Inspection_Members_Fragment extends Fragment implements View.OnClickListener, Observer, OnCreatedChecklist{

    private View view;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomTextView customTextViewMemberName;
    private String colorTheme;
    private Button buttonCompleteChecklist,buttonSaveDraftChecklist,buttonAddObservation;
    private RelativeLayout relativeLayoutAddObservation;
    private RecyclerView membersRecyclerView;
    private Draft_Quality_Checklist_Member_Adapter sd_checklist_member_adapter;
    /**
     * Evaluated while the fragment is constructed, before it is attached to an activity; the
     * methods shown call getActivity() or getContext() at use time instead of reading this field.
     */
    private Context context=getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Application-wide model that both buttons fill in and that is sent to the server or stored
     * offline; this fragment registers as its observer in onCreateView and unregisters in
     * onDestroyView.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * The same list object is passed to the adapter in initializeUI, and each change made to it
     * here is followed by notifyDataSetChanged.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList=new ArrayList<>();
    /**
     * Stays empty until a successful create whose mobile GUID matched a stored offline record; Add
     * Observation refuses to open while it is empty.
     */
    private String checkListResponseId="";
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.fragment_create_safety_checklist_inspection_members, container, false);
        // The fragment is expected to be hosted in a ViewPager, so the container is cast directly.
        viewPager=(ViewPager) container;
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        createChecklistObservationModel=spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView so the long-lived application model does not
        // keep a reference to a destroyed view.
        createChecklistObservationModel.addObserver(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Must run before applyTheme, which colours the buttons that initializeUI looks up.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void initializeUI(){
        relativeLayoutAddObservation=(RelativeLayout)view.findViewById(R.id.llButtonAddObservation);
        // Add Observation is hidden on this draft screen, although its click handling is still
        // wired below.
        relativeLayoutAddObservation.setVisibility(View.GONE);
        membersRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView_Members);
        sd_checklist_member_adapter=new Draft_Quality_Checklist_Member_Adapter(this, getActivity(), sd_checklist_member_modelArrayList,false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(linearLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);

        buttonCompleteChecklist = (Button)view.findViewById(R.id.button_Complete_Checklist);
        buttonCompleteChecklist.setOnClickListener(this);

        buttonSaveDraftChecklist = (Button)view.findViewById(R.id.button_Save_Draft_Checklist);
        buttonSaveDraftChecklist.setOnClickListener(this);

        buttonAddObservation = (Button)view.findViewById(R.id.button_Add_Observation);
        buttonAddObservation.setOnClickListener(this);

        customTextViewMemberName = (CustomTextView)view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        // Arguments are optional; with no bundle or no "InchargeUserIds" key the member list
        // starts empty.
        Bundle bundle=getArguments();
        if(bundle!=null){
            if(bundle.containsKey("InchargeUserIds"))
                parseData(bundle.getString("InchargeUserIds"));
        }
    }

    /**
     * Expects a JSON array of objects, each carrying "UserId" and "UserNameDesignation", for
     * example [{"UserId":"7","UserNameDesignation":"A - Engineer"}], which gives one removable
     * member whose name is also shown in the picker field.
     */
    private void parseData(String json){
        try {
            JSONArray memberDetailArray=new JSONArray(json);
            for(int i=0;i<memberDetailArray.length();i++){
                JSONObject memberObject=memberDetailArray.getJSONObject(i);
                ActionByDetail actionByDetail=new ActionByDetail();
                actionByDetail.setActionByID(memberObject.getString("UserId"));
                actionByDetail.setActionByName(memberObject.getString("UserNameDesignation"));
                actionByDetail.setShowCancel(true);
                sd_checklist_member_modelArrayList.add(actionByDetail);
                // Only the first member's name is shown in the picker field; the full list is
                // shown by the adapter.
                if(i==0)
                    customTextViewMemberName.setText(actionByDetail.getActionByName());

            }
            sd_checklist_member_adapter.notifyDataSetChanged();
        }catch (JSONException jex){
            jex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.button_Add_Observation:

                // An observation can only be attached once the server has returned a checklist
                // response id through onCreatedChecklist.
                if(!checkListResponseId.isEmpty()) {
                    fragmentTransaction =  fragmentManager.beginTransaction();
                    Create_Quality_Inspection_RPL_Fragment create_quality_inspection_rpl_fragment = new Create_Quality_Inspection_RPL_Fragment();
                    Bundle bundle = new  Bundle();
                    bundle.putBoolean("isCreate", true);
                    bundle.putString("screenName",getResources().getString(R.string.quality_inspection_main_screen_name));
                    bundle.putBoolean("isFromChecklist", true);
                    bundle.putString("CheckListResponseId", checkListResponseId);
                    create_quality_inspection_rpl_fragment.setArguments(bundle);
                    // Added on top of the current screen rather than replacing it, and placed on
                    // the back stack under the same tag so Back returns here.
                    fragmentTransaction.add(R.id.quality_container,create_quality_inspection_rpl_fragment,getResources().getString(R.string.quality_inspection_main_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.quality_inspection_main_screen_name));
                    fragmentTransaction.commit();
                }else{
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.complete_checklist_first_msg));
                }
                break;

            case R.id.button_Complete_Checklist:
                // Looks up the checklist main fragment by its screen tag to read the answers the
                // user entered there.
                Draft_Create_Safety_CheckList_MainFragment sd_checklist_mainFragment=(Draft_Create_Safety_CheckList_MainFragment)getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                ArrayList<QuestionResponsesModel>questionResponsesModelArrayList=sd_checklist_mainFragment.getQRList();
                ArrayList<String> finalObject=new ArrayList<>();
                try {
                    // Each question becomes one JSON object string holding its id, remark, text
                    // and a "QuestionResponses" array with one entry per answer.
                    for (int i = 0; i < questionResponsesModelArrayList.size(); i++) {
                        QuestionResponsesModel questionResponsesModel = questionResponsesModelArrayList.get(i);
                        JSONObject questionObject = new JSONObject();
                        questionObject.put("CheckListQuestionID", questionResponsesModel.getQuestionID());
                        questionObject.put("QuestionRemark", questionResponsesModel.getQuestionRemark());
                        questionObject.put("Question", questionResponsesModel.getQuestionName());

                        JSONArray questionResponsesArray = new JSONArray();
                        for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                            JSONObject answerResponseObject = new JSONObject();
                            answerResponseObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // A null value becomes an empty string, and double quotes are
                            // stripped, so a value such as 5 "mm" is sent as 5 mm.
                            answerResponseObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");

                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                                String responses[] = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                                // Copies the options with the quotes stripped; each index is
                                // filled once, so the order of the loop does not change the
                                // result.
                                for (int k = responses.length - 1; k >= 0; k--) {
                                    responses[k] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                                }
                                JSONArray responseOptionsArray = new JSONArray();
                                for (int k = 0; k < responses.length; k++) {
                                    responseOptionsArray.put(responses[k]);
                                }
                                answerResponseObject.put("ResponseOptions", responseOptionsArray);
                            } else {
                                // org.json drops a key whose value is null, so answers without
                                // options carry no "ResponseOptions" key at all.
                                answerResponseObject.put("ResponseOptions", null);
                            }
                            questionResponsesArray.put(answerResponseObject);
                        }
                        questionObject.put("QuestionResponses", questionResponsesArray);
                        finalObject.add(questionObject.toString());
                    }
                }catch(JSONException jex){
                    jex.printStackTrace();
                }
                // Marks the submission as final before validation, so the flag is set even when a
                // check below fails.
                createChecklistObservationModel.setSaveAsDraft(false);
                createChecklistObservationModel.setStringArrayList(finalObject);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                // Checks run in this order, and the first one that fails shows its message:
                // material, then every response answered, then at least one member, and only then
                // the connection.
                if(createChecklistObservationModel.checkForMaterialMandatory()) {
                    if (createChecklistObservationModel.checkForOptions()) {
                        if (sd_checklist_member_modelArrayList.size() > 0) {
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Create_Checklist_Async create_checklist_async = new Create_Checklist_Async();
                                // Passes this fragment as the callback; the loader shown just
                                // above is hidden again in onCreatedChecklist.
                                create_checklist_async.createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                            } else {
                                // Calls deleteOfflineRecord with the model's primary key, and
                                // deleteDraftRecord when the returned mapping GUID is non-null,
                                // before the new request is queued.
                                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(createChecklistObservationModel.getPrimaryKey());
                                if (getGUIDModel.getMappingGUID() != null) {
                                    spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getMappingGUID());
                                }
                                GenericRequestModel genericRequestModel = new GenericRequestModel();
                                genericRequestModel.setRequestURL("https://api.example/CheckListResponse/Save/");
                                // The request body is generated from the model after the responses
                                // and members have been stored on it above.
                                genericRequestModel.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                                genericRequestModel.setGuid(UUID.randomUUID().toString());
                                genericRequestModel.setNoOfAttachments(0);
                                genericRequestModel.setRequestType("Checklist");
                                genericRequestModel.setMappingID(UUID.randomUUID().toString());
                                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                                // Clearing "lastSync" in shared preferences records that there is
                                // queued data not yet sent.
                                editor.putBoolean("lastSync", false);
                                editor.commit();
                                Constants.checkForDialog = false;
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                                // Pops the checklist screen and every entry above it, including
                                // this one, in a single step.
                                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg));
                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_material_mandatory_error_msg));
                }
                break;

            // Builds the same per-question JSON as Complete, plus groupName, subGroupName,
            // ResponseTypeName and SequenceNo for each answer, and runs no validation before
            // saving.
            case R.id.button_Save_Draft_Checklist:
                final Draft_Create_Safety_CheckList_MainFragment sd_checklist_draft_fragment = (Draft_Create_Safety_CheckList_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                ArrayList<QuestionResponsesModel> questionResponsesModelArrayListDraft = sd_checklist_draft_fragment.getQRList();
                ArrayList<String> finalObjectDraft = new ArrayList<>();
                try {
                    for (int i = 0; i < questionResponsesModelArrayListDraft.size(); i++) {
                        QuestionResponsesModel questionResponsesModel = questionResponsesModelArrayListDraft.get(i);
                        JSONObject questionObject = new JSONObject();
                        questionObject.put("CheckListQuestionID", questionResponsesModel.getQuestionID());
                        questionObject.put("QuestionRemark", questionResponsesModel.getQuestionRemark());
                        questionObject.put("groupName", questionResponsesModel.getGroupName());
                        questionObject.put("subGroupName", questionResponsesModel.getSubGroupName());
                        questionObject.put("Question", questionResponsesModel.getQuestionName());

                        JSONArray questionResponsesArray = new JSONArray();
                        for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                            JSONObject answerResponseObject = new JSONObject();
                            answerResponseObject.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            answerResponseObject.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                            answerResponseObject.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName() != null ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeName().replaceAll("\"", "") : "");
                            answerResponseObject.put("SequenceNo",questionResponsesModel.getAnswerResponseArrayList().get(j).getSequenceNo());
                            if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                                String responses[] = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                                for (int k = 0; k < responses.length; k++) {
                                    responses[k] = questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses()[k].replaceAll("\"", "");
                                }
                                // A second put with the same key replaces this string, so the
                                // stored "ResponseOptions" is the JSON array built just below.
                                answerResponseObject.put("ResponseOptions", Arrays.toString(responses));
                                JSONArray responseOptionsArray = new JSONArray();
                                for (int k = 0; k < responses.length; k++) {
                                    responseOptionsArray.put(responses[k]);
                                }
                                answerResponseObject.put("ResponseOptions", responseOptionsArray);
                            } else {
                                answerResponseObject.put("ResponseOptions", null);
                            }
                            questionResponsesArray.put(answerResponseObject);
                        }
                        questionObject.put("QuestionResponses", questionResponsesArray);
                        finalObjectDraft.add(questionObject.toString());
                    }
                } catch (JSONException jex) {
                    jex.printStackTrace();
                }

                createChecklistObservationModel.setStringArrayList(finalObjectDraft);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);

                // One GUID ties the saved draft to its server or offline request: online it
                // becomes the model's mobile GUID, and offline it is the mapping id of both the
                // draft row and the queued request.
                String guid = UUID.randomUUID().toString();
                System.out.println("Drafted Record GUID :- " + guid);

                /// set the parameters
                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);

                if(Connectivity.isConnected(getActivity())){
                    createChecklistObservationModel.setMobileGUID(guid);
                    createChecklistObservationModel.setSaveAsDraft(true);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    Create_Checklist_Async create_checklist_async=new Create_Checklist_Async();
                    create_checklist_async.createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                }else {

                    GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(createChecklistObservationModel.getPrimaryKey());
                    if (getGUIDModel.getMappingGUID() != null) {
                        spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getMappingGUID());
                    }

                    // add the record in offline db
                    createChecklistObservationModel.setSaveAsDraft(true);
                    DraftChecklistRequestDetails draftChecklistRequestDetails = new DraftChecklistRequestDetails();
                    draftChecklistRequestDetails.setChecklistID(createChecklistObservationModel.getChecklistID());
                    draftChecklistRequestDetails.setChecklistName(createChecklistObservationModel.getChecklistName());
                    draftChecklistRequestDetails.setProjectName(createChecklistObservationModel.getChecklistProjectName());
                    draftChecklistRequestDetails.setRegionName(createChecklistObservationModel.getChecklistRegionName());
                    draftChecklistRequestDetails.setLocationName(createChecklistObservationModel.getChecklistLocationName());
                    draftChecklistRequestDetails.setManualDate(createChecklistObservationModel.getChecklistManualDate());
                    draftChecklistRequestDetails.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    // Stored as the string "true", not as a boolean.
                    draftChecklistRequestDetails.setIsDraftRecord("true");
                    draftChecklistRequestDetails.setMappingID(guid);
                    draftChecklistRequestDetails.setChecklistTypeName(createChecklistObservationModel.getChecklistTypeName());


                    spcl_databaseHandler.addDraftChecklist(draftChecklistRequestDetails);

                    GenericRequestModel genericRequestModel = new GenericRequestModel();
                    genericRequestModel.setRequestURL("https://api.example/CheckListResponse/Save/");
                    genericRequestModel.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    // The request gets its own random GUID, while its mapping id reuses the
                    // draft's guid so the two rows can be matched.
                    genericRequestModel.setGuid(UUID.randomUUID().toString());
                    genericRequestModel.setNoOfAttachments(0);
                    genericRequestModel.setRequestType("Checklist");
                    genericRequestModel.setMappingID(guid);
                    spcl_databaseHandler.addOfflineRequest(genericRequestModel);

                    editor.putBoolean("lastSync", false);
                    editor.commit();

                    Constants.checkForDialog = false;
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));

                    fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Runs in both branches and builds the request JSON again just to log it.
                Log.v("Draft Request", " : " + createChecklistObservationModel.generateJSONRequest());
                break;

            case R.id.textView_Action_By_Value:
                SD_Checklist_MemberList_Fragment sd_checklist_memberList_fragment=new SD_Checklist_MemberList_Fragment();
                Bundle bundle=new Bundle();
                bundle.putString("title",getResources().getString(R.string.checklist_member_name_label));
                bundle.putString("hint",getResources().getString(R.string.sd_checklist_member_name_hint));
                // Limits the picker to the "Quality" department, the same department that updateUI
                // counts.
                bundle.putString("departmentName","Quality");
                sd_checklist_memberList_fragment.setArguments(bundle);
                // Request code 107 must match the check in onActivityResult, which is where the
                // dialog delivers the chosen member.
                sd_checklist_memberList_fragment.setTargetFragment(this, 107);
                sd_checklist_memberList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                sd_checklist_memberList_fragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                break;
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            // The "object_Action" extra only signals that a member was chosen; the name and id are
            // read from "employeeName" and "employeeID".
            if (data.getSerializableExtra("object_Action") != null) {
                ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                String designationName = (String) data.getSerializableExtra("employeeName");
                String designationID = (String) data.getSerializableExtra("employeeID");
                customTextViewMemberName.setText(designationName);

                ActionByDetail actionByDetail_New = new ActionByDetail();
                actionByDetail_New.setActionByID(designationID);
                actionByDetail_New.setActionByName(designationName);
                actionByDetail_New.setShowCancel(true);
                sd_checklist_member_modelArrayList.add(actionByDetail_New);

                // keep one entry per member ID, in insertion order
                Map<String, ActionByDetail> uniqueFindingsMap = new LinkedHashMap<>();
                // A later duplicate replaces the earlier value but keeps its first position: with
                // [A(id 1), B(id 2)] and a new C(id 1), the list becomes [C, B].
                for(ActionByDetail actionableDetail : sd_checklist_member_modelArrayList){
                    uniqueFindingsMap.put(actionableDetail.getActionByID(), actionableDetail);
                }

                sd_checklist_member_modelArrayList.clear();
                sd_checklist_member_modelArrayList.addAll( uniqueFindingsMap.values());

                sd_checklist_member_adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
    @Override
    public void onCreatedChecklist(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if(message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    // The GUID lookup returns -1 when no stored offline record matches; only a
                    // match removes the stored request and its draft and records the response id.
                    int pKeyId = spcl_databaseHandler.getGUIDMatchedOfflineRecord(createChecklistObservationModel.getMobileGUID());
                    if (!(pKeyId == -1)) {
                        // remove from the mapping table and request table
                        GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(pKeyId);
                        if (getGUIDModel.getCommonGUID() != null) {
                            spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getCommonGUID());
                        }
                        // Reads Data.CheckListResponseId.CheckListResponseId; if that path is
                        // missing, the JSONException skips the pop and the button disabling below.
                        checkListResponseId = jsonObject.getJSONObject("Data").getJSONObject("CheckListResponseId").getString("CheckListResponseId");
                    }
                    Constants.checkForDialog = false;
                    // Pops back past the checklist screen just as the offline paths do, then
                    // disables Complete so the same checklist cannot be submitted again from this
                    // view.
                    getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    buttonCompleteChecklist.setClickable(false);
                    buttonCompleteChecklist.setEnabled(false);
                    buttonCompleteChecklist.setKeyListener(null);
                } else {
                    // On failure, a message recognised as an invalid token logs the user out; any
                    // other failure only shows the toast above.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException jex) {
                jex.printStackTrace();
            }
        }
    }

    /**
     * Resets the picker label to "Select" when any Quality department members are stored locally,
     * otherwise to "None".
     */
    public void updateUI(){
        if(spcl_databaseHandler.getAllActionBys("Quality").size()>0){
            customTextViewMemberName.setText("Select");
        }else{
            customTextViewMemberName.setText("None");
        }
    }

    /**
     * Expects a colour string that Color.parseColor accepts, such as "#3F51B5", and uses it for
     * the toolbar and all three buttons.
     */
    public void applyTheme(String colorLightTheme) {
        // Apply Theme Changes.....
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorLightTheme);
        buttonAddObservation.setBackgroundColor(Color.parseColor(colorLightTheme));
        buttonCompleteChecklist.setBackgroundColor(Color.parseColor(colorLightTheme));
        buttonSaveDraftChecklist.setBackgroundColor(Color.parseColor(colorLightTheme));
    }
}
