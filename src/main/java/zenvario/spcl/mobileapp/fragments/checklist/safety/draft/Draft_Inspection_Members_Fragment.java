/*
 * Lets the user keep the member list for a drafted safety checklist and then submit the checklist
 * either as a draft or as complete. Members come from the "InchargeUserIds" argument and from a
 * picker dialog, and are kept unique by ID. On save or complete, the answers are read from the
 * main checklist fragment found by its tag and turned into one JSON string per question. Those
 * strings and the members go into the app-wide observation model. When online, that model is sent
 * asynchronously and the result comes back to onCreatedChecklist. When offline, it is queued as an
 * offline request in the local database, and the main checklist screen is popped.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.adapter.safety.Draft_Safety_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.checklist.create.Create_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.WalkFragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.create.OnCreatedChecklist;
import zenvario.spcl.mobileapp.model.ActionByDetail;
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

/**
 * Registered as an Observer of the shared observation model and as the OnCreatedChecklist callback
 * for Create_Checklist_Async, so server results for both submit buttons come back to this
 * fragment.
 */
public class Draft_Inspection_Members_Fragment extends Fragment implements View.OnClickListener, Observer,
        OnCreatedChecklist {

    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ViewPager viewPager;
    private Button buttonCompleteChecklist, buttonSaveDraftChecklist, buttonAddObservation;
    private SPCL_Application spcl_application;
    private CustomTextView customTextViewMemberName;
    private RelativeLayout relativeLayoutAddObservation;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Draft_Safety_Checklist_Member_Adapter sd_checklist_member_adapter;
    private RecyclerView membersRecyclerView;
    /**
     * The adapter holds this same list instance, so members are always changed in place and
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList = new ArrayList<>();
    /**
     * App-wide instance taken from SPCL_Application, so fields set here stay set for any later
     * submission that reuses it; this fragment observes it only between onCreateView and
     * onDestroyView.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Stays empty until a successful online submit stores the server's response ID; Add
     * Observation is refused while it is empty.
     */
    private String checkListResponseId = "";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public Draft_Inspection_Members_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_inspection_members, container, false);
        // The container is cast straight to ViewPager, so this fragment must be hosted inside a
        // ViewPager or a ClassCastException is thrown.
        viewPager = (ViewPager) container;
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView so the long-lived shared model does not keep
        // a reference to a destroyed view.
        createChecklistObservationModel.addObserver(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        relativeLayoutAddObservation = (RelativeLayout) view.findViewById(R.id.llButtonAddObservation);
        // The add-observation area starts hidden; nothing in this fragment shows it again.
        relativeLayoutAddObservation.setVisibility(View.GONE);
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter also gets this fragment and the backing list; members added in parseData and
        // onActivityResult appear only after the notify calls there.
        sd_checklist_member_adapter = new Draft_Safety_Checklist_Member_Adapter(this, getActivity(),
                sd_checklist_member_modelArrayList, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);
        buttonCompleteChecklist = (Button) view.findViewById(R.id.button_Complete_Checklist);
        buttonCompleteChecklist.setOnClickListener(this);
        buttonSaveDraftChecklist = (Button) view.findViewById(R.id.button_Save_Draft_Checklist);
        buttonSaveDraftChecklist.setOnClickListener(this);
        buttonAddObservation = (Button) view.findViewById(R.id.button_Add_Observation);
        buttonAddObservation.setOnClickListener(this);
        customTextViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);
        // Members are preloaded only when the "InchargeUserIds" key is present; without arguments
        // the list starts empty and the member label keeps its layout text.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("InchargeUserIds")) {
            String inchargeUserIds = arguments.getString("InchargeUserIds");
            parseData(inchargeUserIds);
        }
    }

    /**
     * Expects a JSON array of objects with "UserId" and "UserNameDesignation", for example
     * [{"UserId":"7","UserNameDesignation":"A - Engineer"}], which yields one ActionByDetail with
     * ID "7", and "A - Engineer" in the label. A malformed entry ends the loop in the catch, and
     * entries already added stay in the list.
     */
    private void parseData(String inchargeUserIds) {
        try {
            JSONArray jsonArray = new JSONArray(inchargeUserIds);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonObject.getString("UserId"));
                actionByDetail.setActionByName(jsonObject.getString("UserNameDesignation"));
                actionByDetail.setShowCancel(true);
                sd_checklist_member_modelArrayList.add(actionByDetail);
                // Only the first member's name is written to the label; later entries appear only
                // in the list.
                if (index == 0) {
                    customTextViewMemberName.setText(actionByDetail.getActionByName());
                }
            }
            sd_checklist_member_adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Add_Observation:
                // Observations need the response ID that the server returns after a successful
                // submit, so before that only a toast is shown.
                if (!checkListResponseId.isEmpty()) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    WalkFragment walkFragment = new WalkFragment();
                    Bundle extras = new Bundle();
                    extras.putBoolean("isCreate", true);
                    extras.putString("screenName", getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    extras.putBoolean("isFromChecklist", true);
                    extras.putString("CheckListResponseId", checkListResponseId);
                    walkFragment.setArguments(extras);
                    // add() rather than replace() keeps this fragment alive under the walk screen,
                    // and the back stack entry lets Back return here.
                    fragmentTransaction.add(R.id.body_container, walkFragment, getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_inspection_walk_fragment_page));
                    fragmentTransaction.commit();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.complete_checklist_first_msg));
                }
                break;
            case R.id.button_Save_Draft_Checklist:
                // The main checklist fragment must already be registered under the checklist
                // screen tag; if the lookup returns null, the getQRList call fails.
                Draft_Create_Safety_CheckList_MainFragment draft_create_safety_checkList_mainFragment = (Draft_Create_Safety_CheckList_MainFragment) getActivity().getSupportFragmentManager().
                        findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                ArrayList<QuestionResponsesModel> draft_questionResponsesModels = draft_create_safety_checkList_mainFragment.getQRList();
                ArrayList<String> draft_stringArrayList = new ArrayList<String>();
                try {
                    JSONObject jsonObjectChild;
                    JSONObject jsonObjectGrandChild;
                    // Each question becomes one JSON string with its ID, remark, group, sub-group,
                    // question text and a QuestionResponses array. Unlike the complete path, the
                    // draft also keeps group names, ResponseTypeName and SequenceNo for each
                    // answer, so the draft can be rebuilt later.
                    for (int draft_questionIndex = 0; draft_questionIndex < draft_questionResponsesModels.size(); draft_questionIndex++) {
                        QuestionResponsesModel draft_questionResponsesModel = draft_questionResponsesModels.get(draft_questionIndex);
                        jsonObjectChild = new JSONObject();
                        jsonObjectChild.put("CheckListQuestionID", draft_questionResponsesModel.getQuestionID());
                        jsonObjectChild.put("QuestionRemark", draft_questionResponsesModel.getQuestionRemark());
                        jsonObjectChild.put("groupName", draft_questionResponsesModel.getGroupName());
                        jsonObjectChild.put("subGroupName", draft_questionResponsesModel.getSubGroupName());
                        jsonObjectChild.put("Question", draft_questionResponsesModel.getQuestionName());
                        JSONArray jsonArrayChild = new JSONArray();
                        for (int draft_answerResponseIndex = 0; draft_answerResponseIndex < draft_questionResponsesModel.getAnswerResponseArrayList().size(); draft_answerResponseIndex++) {
                            jsonObjectGrandChild = new JSONObject();
                            jsonObjectGrandChild.put("ResponseTypeID", draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponseTypeID());
                            // Null values become "" and double quotes are stripped from the text,
                            // so a value of say "yes" (with the quotes) is stored as say yes.
                            jsonObjectGrandChild.put("ResponseValue", draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponseValue() != null ? draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponseValue().replaceAll("\"", "") : "");
                            jsonObjectGrandChild.put("ResponseTypeName", draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponseTypeName() != null ? draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponseTypeName().replaceAll("\"", "") : "");
                            jsonObjectGrandChild.put("SequenceNo", draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getSequenceNo());
                            if (draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponses() != null) {
                                String[] yourString = new String[draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponses().length];
                                // Copies the options array index by index with quotes removed;
                                // running backwards does not change the order, so ["A","B\"C"]
                                // becomes ["A","BC"].
                                for (int i = yourString.length - 1; i >= 0; i--) {
                                    yourString[i] = draft_questionResponsesModel.getAnswerResponseArrayList().get(draft_answerResponseIndex).getResponses()[i].replaceAll("\"", "");
                                }
                                jsonObjectGrandChild.put("ResponseOptions", Arrays.toString(yourString));
                                JSONArray jsonArrayOptions = new JSONArray();
                                for (int optionsIndex = 0; optionsIndex < yourString.length; optionsIndex++) {
                                    jsonArrayOptions.put(yourString[optionsIndex]);
                                }
                                jsonObjectGrandChild.put("ResponseOptions", jsonArrayOptions);
                            } else {
                                // With org.json, putting a null value removes the key, so an
                                // answer without options carries no ResponseOptions field at all.
                                jsonObjectGrandChild.put("ResponseOptions", null);
                            }
                            jsonArrayChild.put(jsonObjectGrandChild);
                        }
                        jsonObjectChild.put("QuestionResponses", jsonArrayChild);
                        draft_stringArrayList.add(jsonObjectChild.toString());
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                createChecklistObservationModel.setStringArrayList(draft_stringArrayList);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                // This one GUID is the mobile GUID when online. When offline it is the mapping ID
                // shared by the draft row and its queued request, which ties the two together in
                // the database.
                String randomUniqueID = UUID.randomUUID().toString();
                System.out.println("Drafted Record GUID :- " + randomUniqueID);
                createChecklistObservationModel.setHasAttachments(false);
                createChecklistObservationModel.setSyncSuccessfullyFromMobile(false);
                createChecklistObservationModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createChecklistObservationModel.setAddedFromMobile(true);
                createChecklistObservationModel.setUpdatedFromMobile(false);
                createChecklistObservationModel.setFromMobile(true);
                // Online drafts go to the server with saveAsDraft set. The loader stays visible
                // until onCreatedChecklist hides it.
                if (Connectivity.isConnected(getActivity())) {
                    createChecklistObservationModel.setMobileGUID(randomUniqueID);
                    createChecklistObservationModel.setSaveAsDraft(true);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new Create_Checklist_Async().createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                } else {
                    createChecklistObservationModel.setSaveAsDraft(true);
                    DraftChecklistRequestDetails draftChecklistRequestDetails = new DraftChecklistRequestDetails();
                    draftChecklistRequestDetails.setChecklistID(createChecklistObservationModel.getChecklistID());
                    draftChecklistRequestDetails.setChecklistName(createChecklistObservationModel.getChecklistName());
                    draftChecklistRequestDetails.setProjectName(createChecklistObservationModel.getChecklistProjectName());
                    draftChecklistRequestDetails.setRegionName(createChecklistObservationModel.getChecklistRegionName());
                    draftChecklistRequestDetails.setLocationName(createChecklistObservationModel.getChecklistLocationName());
                    draftChecklistRequestDetails.setManualDate(createChecklistObservationModel.getChecklistManualDate());
                    // The stored draft row keeps the full request JSON alongside its display
                    // fields, so it can be resubmitted without this screen.
                    draftChecklistRequestDetails.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    draftChecklistRequestDetails.setIsDraftRecord("true");
                    draftChecklistRequestDetails.setMappingID(randomUniqueID);
                    draftChecklistRequestDetails.setChecklistTypeName(createChecklistObservationModel.getChecklistTypeName());
                    // Adds the draft row first and then the queued offline request under the same
                    // mapping ID. Only after that does it call deleteOfflineRecord for the model's
                    // primary key, and if that returns a mapping GUID, it deletes the draft row
                    // with that GUID.
                    spcl_databaseHandler.addDraftChecklist(draftChecklistRequestDetails);
                    GenericRequestModel genericRequestModel_ = new GenericRequestModel();
                    genericRequestModel_.setRequestURL("https://api.example/CheckListResponse/Save/");
                    genericRequestModel_.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                    genericRequestModel_.setGuid(UUID.randomUUID().toString());
                    genericRequestModel_.setNoOfAttachments(0);
                    genericRequestModel_.setRequestType("Checklist");
                    genericRequestModel_.setMappingID(randomUniqueID);
                    spcl_databaseHandler.addOfflineRequest(genericRequestModel_);
                    GetGUIDModel draft_getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(createChecklistObservationModel.getPrimaryKey());
                    if (draft_getGUIDModel.getMappingGUID() != null) {
                        spcl_databaseHandler.deleteDraftRecord(draft_getGUIDModel.getMappingGUID());
                    }
                    // Clearing the "lastSync" preference with a synchronous commit marks that
                    // local data is pending; Constants.checkForDialog is reset before leaving the
                    // screen.
                    editor.putBoolean("lastSync", false);
                    editor.commit();
                    Constants.checkForDialog = false;
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                    // Pops every back stack entry down to and including the checklist screen,
                    // which also removes this fragment's host screen.
                    fragmentManager.
                            popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Logs the generated request on both branches, after the model has been fully
                // filled in.
                Log.v("Draft Request", " : " + createChecklistObservationModel.generateJSONRequest());
                break;
            case R.id.button_Complete_Checklist:
                Draft_Create_Safety_CheckList_MainFragment create_safety_checkList_mainFragment = (Draft_Create_Safety_CheckList_MainFragment) getActivity().getSupportFragmentManager().
                        findFragmentByTag(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                // Same lookup and precondition as the draft path: the main checklist fragment must
                // exist under the checklist screen tag.
                ArrayList<QuestionResponsesModel> questionResponsesModels = create_safety_checkList_mainFragment.getQRList();
                ArrayList<String> stringArrayList = new ArrayList<String>();
                try {
                    JSONObject jsonObjectChild;
                    JSONObject jsonObjectGrandChild;
                    // The completed form sends less per question than a draft: only question ID,
                    // remark and text, and for each answer only ResponseTypeID, ResponseValue and
                    // ResponseOptions.
                    for (int questionIndex = 0; questionIndex < questionResponsesModels.size(); questionIndex++) {
                        QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(questionIndex);
                        jsonObjectChild = new JSONObject();
                        jsonObjectChild.put("CheckListQuestionID", questionResponsesModel.getQuestionID());
                        jsonObjectChild.put("QuestionRemark", questionResponsesModel.getQuestionRemark());
                        jsonObjectChild.put("Question", questionResponsesModel.getQuestionName());
                        JSONArray jsonArrayChild = new JSONArray();
                        for (int answerResponseIndex = 0; answerResponseIndex < questionResponsesModel.getAnswerResponseArrayList().size(); answerResponseIndex++) {
                            jsonObjectGrandChild = new JSONObject();
                            jsonObjectGrandChild.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponseTypeID());
                            jsonObjectGrandChild.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponseValue() != null ? questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponseValue().replaceAll("\"", "") : "");
                            if (questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponses() != null) {
                                String[] yourString = new String[questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponses().length];
                                for (int i = yourString.length - 1; i >= 0; i--) {
                                    yourString[i] = questionResponsesModel.getAnswerResponseArrayList().get(answerResponseIndex).getResponses()[i].replaceAll("\"", "");
                                }
                                JSONArray jsonArrayOptions = new JSONArray();
                                for (int optionsIndex = 0; optionsIndex < yourString.length; optionsIndex++) {
                                    jsonArrayOptions.put(yourString[optionsIndex]);
                                }
                                jsonObjectGrandChild.put("ResponseOptions", jsonArrayOptions);
                            } else {
                                jsonObjectGrandChild.put("ResponseOptions", null);
                            }
                            jsonArrayChild.put(jsonObjectGrandChild);
                        }
                        jsonObjectChild.put("QuestionResponses", jsonArrayChild);
                        stringArrayList.add(jsonObjectChild.toString());
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // saveAsDraft is cleared before validation, so the shared model reads as a
                // completed checklist even if validation fails below.
                createChecklistObservationModel.setSaveAsDraft(false);
                createChecklistObservationModel.setStringArrayList(stringArrayList);
                createChecklistObservationModel.setSd_checklist_member_name_modelArrayList(sd_checklist_member_modelArrayList);
                // Validation runs in order. First checkForOptions on the model, which shows the
                // all-responses-mandatory toast when false. Then at least one member, with its own
                // toast when the list is empty. Only then is anything sent or stored.
                if (createChecklistObservationModel.checkForOptions()) {
                    if (sd_checklist_member_modelArrayList.size() > 0) {
                        if (Connectivity.isConnected(getActivity())) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Create_Checklist_Async().createChecklistAPI(getActivity(), createChecklistObservationModel, this);
                        } else {
                            // Offline completion first calls deleteOfflineRecord for the model's
                            // primary key and removes the draft row it maps to. It then queues a
                            // request whose mapping ID is a fresh UUID, so no draft row is linked
                            // to it.
                            GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(createChecklistObservationModel.getPrimaryKey());
                            if (getGUIDModel.getMappingGUID() != null) {
                                spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getMappingGUID());
                            }
                            GenericRequestModel genericRequestModel_ = new GenericRequestModel();
                            genericRequestModel_.setRequestURL("https://api.example/CheckListResponse/Save/");
                            genericRequestModel_.setJsonRequest(createChecklistObservationModel.generateJSONRequest().toString());
                            genericRequestModel_.setGuid(UUID.randomUUID().toString());
                            genericRequestModel_.setNoOfAttachments(0);
                            genericRequestModel_.setRequestType("Checklist");
                            genericRequestModel_.setMappingID(UUID.randomUUID().toString());
                            spcl_databaseHandler.addOfflineRequest(genericRequestModel_);
                            editor.putBoolean("lastSync", false);
                            editor.commit();
                            Constants.checkForDialog = false;
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
                            getActivity().getSupportFragmentManager().
                                    popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.all_responses_mandatory_msg));
                }
                break;
            case R.id.textView_Action_By_Value:
                // Opens the member picker as a full-screen dialog limited to the "HSE" department.
                // It is targeted at this fragment with request code 107, and onActivityResult acts
                // only on that code.
                SD_Checklist_MemberList_Fragment sd_checklist_memberList_fragment = new SD_Checklist_MemberList_Fragment();
                Bundle extras = new Bundle();
                extras.putString("title", getResources().getString(R.string.checklist_member_name_label));
                extras.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                extras.putString("departmentName", "HSE");
                sd_checklist_memberList_fragment.setArguments(extras);
                sd_checklist_memberList_fragment.setTargetFragment(this, 107);
                sd_checklist_memberList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                sd_checklist_memberList_fragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            customTextViewMemberName.setText(data.getStringExtra("employeeName"));
            ActionByDetail actionByDetail = new ActionByDetail();
            actionByDetail.setActionByID(data.getStringExtra("employeeID"));
            actionByDetail.setActionByName(data.getStringExtra("employeeName"));
            actionByDetail.setShowCancel(true);
            sd_checklist_member_modelArrayList.add(actionByDetail);
            // remove duplicate members
            Map<String, ActionByDetail> temporaryMap = new LinkedHashMap<>();
            // A LinkedHashMap keyed by member ID keeps the position of the first occurrence but
            // the value of the last one. For example, [A(id 1), B(id 2)] plus a new pick with id 1
            // gives [new id 1, B], so re-picking a member never grows the list.
            for (ActionByDetail member : sd_checklist_member_modelArrayList)
                temporaryMap.put(member.getActionByID(), member);
            sd_checklist_member_modelArrayList.clear();
            sd_checklist_member_modelArrayList.addAll(temporaryMap.values());
            sd_checklist_member_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreatedChecklist(boolean status, String Response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (Response != null && !Response.isEmpty() && !Response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(Response);
                // The server's "Message" is shown for both success and failure; a response without
                // it goes to the catch before any other step.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (status) {
                    // Finds the local offline record whose GUID matches the model's mobile GUID.
                    // It deletes that record, and when a common GUID comes back, it also deletes
                    // the matching draft row, so a successful upload leaves no local copy.
                    int mappingID = spcl_databaseHandler.getGUIDMatchedOfflineRecord(createChecklistObservationModel.getMobileGUID());
                    GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(mappingID);
                    if (getGUIDModel.getCommonGUID() != null) {
                        spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getCommonGUID());
                    }
                    // Disables Complete in three ways, so the same checklist cannot be submitted
                    // again from this view.
                    buttonCompleteChecklist.setClickable(false);
                    buttonCompleteChecklist.setEnabled(false);
                    buttonCompleteChecklist.setKeyListener(null);
                    // The response ID sits two levels deep, in
                    // Data.CheckListResponseId.CheckListResponseId. Storing it is what later
                    // allows Add Observation.
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    JSONObject jsonObjectCheckListResponseID = jsonObjectData.getJSONObject("CheckListResponseId");
                    checkListResponseId = jsonObjectCheckListResponseID.getString("CheckListResponseId");
                    Constants.checkForDialog = false;
                    getActivity().getSupportFragmentManager().
                            popBackStackImmediate(getResources().getString(R.string.safety_check_list_checklist_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    // On failure, if the message is recognised as an invalid-token reply, the user
                    // is logged out; other failures only show the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Sets the member label from local data: "Select" when the database holds at least one HSE
     * action-by entry, otherwise "None".
     */
    public void updateUI() {
        if (spcl_databaseHandler.getAllActionBys("HSE").size() > 0) {
            customTextViewMemberName.setText("Select");
        } else {
            customTextViewMemberName.setText("None");
        }
    }
}
