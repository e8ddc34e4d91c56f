/*
 * Lets the user build the list of inspection members for a work permit being created. Tapping the
 * member field opens a member-picker dialog aimed at this fragment with request code 107, and each
 * chosen member is added to a list shown by a RecyclerView, with only one entry kept per member
 * ID. The fragment observes the application-wide CreateWorkPermitModel from view creation until
 * view destruction. Whenever the page becomes invisible, it hands its member list to that model.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.workpermit.WorkPermit_Member_Adapter;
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

public class Work_Permit_InspectionMembersFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions ;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomTextView customTextViewMemberName;
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    /**
     * The adapter holds this same list object, so it is only ever changed in place with add, clear
     * and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_modelArrayList = new ArrayList<>();
    private WorkPermit_Member_Adapter memberAdapter;
    private RecyclerView membersRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_inspection_members_fragment, container, false);

        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // The model is held by the application and outlives this view, so the matching
        // deleteObserver in onDestroyView is needed to stop the model keeping a reference to a
        // destroyed fragment.
        createWorkPermitModel.addObserver(this);

        initializeUI();

        return view;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI()
    {
        membersRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView_Members);
        memberAdapter = new WorkPermit_Member_Adapter(this,getActivity(),sd_inspection_member_modelArrayList,false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(memberAdapter);

        customTextViewMemberName = (CustomTextView)view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        // Counts the ActionBy rows for the HSE module. Zero or a negative result sets the label to
        // "None", while a positive count leaves the layout's own text.
        int VAL = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM ActionBy WHERE module_name='HSE'");

        if (VAL == 0) {
            customTextViewMemberName.setText("None");
        }else if (VAL > 0){
        }else{
            customTextViewMemberName.setText("None");
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.textView_Action_By_Value:
                SD_Checklist_MemberList_Fragment membersFragment = new SD_Checklist_MemberList_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                bundle.putString("hint",getResources().getString(R.string.sd_checklist_member_name_hint));
                bundle.putString("departmentName","HSE");
                membersFragment.setArguments(bundle);
                // The request code 107 must match the check in onActivityResult, or the picked
                // member is ignored.
                membersFragment.setTargetFragment(this, 107);
                membersFragment.setStyle(0, R.style.MyTheme);
                membersFragment.show(fragmentManager,getResources().getString(R.string.checklist_member_name_label));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 107) {
            // The code expects the result Intent to be non-null. A missing or empty employeeID
            // only resets the label to "Select" and leaves the list unchanged.
            if(TextUtils.isEmpty(data.getStringExtra("employeeID")))
            {
                customTextViewMemberName.setText("Select");
            }
            else
            {
                customTextViewMemberName.setText(data.getStringExtra("employeeName"));
                ActionByDetail sd_inspection_member_model = new ActionByDetail();
                sd_inspection_member_model.setActionByID(data.getStringExtra("employeeID"));
                sd_inspection_member_model.setActionByName(data.getStringExtra("employeeName"));
                sd_inspection_member_model.setShowCancel(true);
                sd_inspection_member_modelArrayList.add(sd_inspection_member_model);
                // Keep only one entry per member ID, preserving order
                Map<String, ActionByDetail> map = new LinkedHashMap<>();
                // A LinkedHashMap keeps the position where a key was first inserted but lets a
                // later put replace its value. For example, the list [A(old), B] plus a new A
                // gives the map {A: new, B}, so the list becomes [A(new), B].
                for (ActionByDetail sd_inspection_member_model1 : sd_inspection_member_modelArrayList)
                    map.put(sd_inspection_member_model1.getActionByID(), sd_inspection_member_model1);
                sd_inspection_member_modelArrayList.clear();
                sd_inspection_member_modelArrayList.addAll(map.values());
                // The whole list is rebuilt, so a full refresh is used rather than notifying a
                // single inserted item.
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)   // If we are becoming invisible, then...
        {
            // This method can run before onCreateView has fetched the model, so the null check
            // skips that early call.
            if (createWorkPermitModel != null)
            {
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(null);
                // The model receives the same list object, not a copy, so later picks in this
                // fragment also change what the model holds.
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(sd_inspection_member_modelArrayList);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) { }

    /**
     * This only resets the label text; the member list and adapter keep their entries.
     */
    public void updateUI(){
        customTextViewMemberName.setText("Select");
    }
}
