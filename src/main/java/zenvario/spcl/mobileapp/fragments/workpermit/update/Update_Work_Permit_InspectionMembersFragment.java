/*
 * Shows and edits the list of inspection members for a work permit being updated, in a
 * RecyclerView backed by sd_inspection_member_modelArrayList. When the view is created, the
 * fragment registers as an observer of the application-wide CreateWorkPermitModel. It then fills
 * the list from a "MemberList" JSON argument or, with no arguments, from the first action-by
 * record in the local database. Tapping the member name opens a picker dialog, and its result
 * (request code 107) adds the chosen member without duplicating IDs. Whenever the tab is hidden,
 * the current list is written into the shared model, which is how other screens see the members.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Work_Permit_InspectionMembersFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private FragmentManager fragmentManager;
    private RecyclerView membersRecyclerView;
    private SD_Checklist_Member_Adapter sd_inspection_member_adapter;
    /**
     * The same list instance is handed to the adapter and later to the shared model, so every
     * change made here must be followed by notifyDataSetChanged to refresh the rows.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_modelArrayList = new ArrayList<>();
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomTextView customTextViewMemberName;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public Update_Work_Permit_InspectionMembersFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.work_permit_inspection_members_fragment,container,false);
        fragmentManager=getFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        createWorkPermitModel=spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView; the model lives in the application object
        // and would otherwise keep a reference to this fragment after its view is gone.
        createWorkPermitModel.addObserver(this);
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Walks the view tree depth-first, recursing into nested ViewGroups; only enabled follows the
     * flag, while focusable, clickable and the key listener are cleared in both cases.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }

    private void initializeUI(){
        membersRecyclerView = view.findViewById(R.id.recyclerView_Members);
        sd_inspection_member_adapter = new SD_Checklist_Member_Adapter(getActivity(), sd_inspection_member_modelArrayList,false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_inspection_member_adapter);

        customTextViewMemberName = (CustomTextView)view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        // Without arguments the list is seeded from the database, which expects getAllActionBys to
        // return at least one entry, since get(0) is read unconditionally.
        if(getArguments() == null){
            ActionByDetail defaultActionBy = (ActionByDetail) spcl_databaseHandler.getAllActionBys().get(0);
            customTextViewMemberName.setText(defaultActionBy.getActionByName());
            // A new ActionByDetail is built from the database record with showCancel set, instead
            // of adding the record object itself.
            ActionByDetail actionByDetail=new ActionByDetail();
            actionByDetail.setActionByID(defaultActionBy.getActionByID());
            actionByDetail.setActionByName(defaultActionBy.getActionByName());
            actionByDetail.setShowCancel(true);
            sd_inspection_member_modelArrayList.add(actionByDetail);
            sd_inspection_member_adapter.notifyDataSetChanged();
        }else if(getArguments() != null){
            // Arguments without a "MemberList" key leave the list empty and the label at its
            // layout text.
            if(getArguments().containsKey("MemberList")){
                try {
                    // Expects an array of objects with "UserId" and "UserNameDesignation", e.g.
                    // [{"UserId":"7","UserNameDesignation":"X"}] gives one row with ID 7 and name
                    // X.
                    JSONArray jsonArray = new JSONArray(getArguments().getString("MemberList"));
                    int lengthOfJsonArray=jsonArray.length();
                    for (int i = 0; i < lengthOfJsonArray; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ActionByDetail actionByDetail=new ActionByDetail();
                        actionByDetail.setActionByID(jsonObject.getString("UserId"));
                        actionByDetail.setActionByName(jsonObject.getString("UserNameDesignation"));
                        actionByDetail.setShowCancel(true);
                        sd_inspection_member_modelArrayList.add(actionByDetail);
                    }
                    sd_inspection_member_adapter.notifyDataSetChanged();
                    // The label shows the first member's name, and only when at least one member
                    // was parsed.
                    if (sd_inspection_member_modelArrayList.size() > 0) {
                        customTextViewMemberName.setText(sd_inspection_member_modelArrayList.get(0).getActionByName());
                    }
                } catch (JSONException e) {
                    // On a parse error the trace is logged and parsing stops; rows added before
                    // the failing index stay in the list.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textView_Action_By_Value:
                SD_Checklist_MemberList_Fragment sd_checklist_memberList_fragment = new SD_Checklist_MemberList_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                bundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                bundle.putString("departmentName", "HSE");
                sd_checklist_memberList_fragment.setArguments(bundle);
                // Request code 107 routes the picker's result back to onActivityResult here
                // through the target fragment.
                sd_checklist_memberList_fragment.setTargetFragment(Update_Work_Permit_InspectionMembersFragment.this, 107);
                sd_checklist_memberList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                sd_checklist_memberList_fragment.show(fragmentManager, getResources().getString(R.string.checklist_member_name_label));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // TextUtils.isEmpty is true for both null and "", so a missing or empty employeeID
                // resets the label to "Select" and leaves the list untouched.
                if(TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                    customTextViewMemberName.setText("Select");
                }else{
                    customTextViewMemberName.setText(data.getStringExtra("employeeName"));

                    ActionByDetail actionByDetail=new ActionByDetail();
                    actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                    actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                    actionByDetail.setShowCancel(true);
                    sd_inspection_member_modelArrayList.add(actionByDetail);

                    // A repeated key overwrites the value but keeps its first position, so
                    // re-picking A in [A, B] gives [A, B, A] then map {A: newA, B: B}, leaving
                    // [newA, B].
                    Map<String, ActionByDetail> map = new LinkedHashMap<String, ActionByDetail>();
                    for (ActionByDetail emp : sd_inspection_member_modelArrayList) {
                        map.put(emp.getActionByID(), emp);
                    }
                    // Keep one entry per member ID, in the original order.
                    sd_inspection_member_modelArrayList.clear();
                    sd_inspection_member_modelArrayList.addAll(map.values());
                    sd_inspection_member_adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser ) {
            if(createWorkPermitModel != null){
                // Runs each time the tab loses visibility, so the model holds the members as they
                // were when the user last left this tab.
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(null);
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(sd_inspection_member_modelArrayList);
            }
        }
    }
}
