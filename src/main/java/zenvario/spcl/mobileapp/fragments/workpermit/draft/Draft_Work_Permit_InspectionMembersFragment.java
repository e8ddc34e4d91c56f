/*
 * Shows and edits the list of inspection members for a draft work permit. onCreateView builds the
 * view and registers with the shared CreateWorkPermitModel, and initializeUI fills the list from a
 * "MemberList" JSON argument. If there are no arguments, it instead shows "None" when the database
 * has no HSE action-bys. Tapping the member label opens a picker dialog whose choice comes back
 * through onActivityResult, is appended, and is de-duplicated by ID. When the fragment stops being
 * visible, the list is written into the model, and the observer is removed again in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.content.Intent;
import android.os.Bundle;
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
import zenvario.spcl.mobileapp.adapter.workpermit.Draft_WorkPermit_Member_Adapter;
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

/*work_permit_inspection_members_fragment*/
public class Draft_Work_Permit_InspectionMembersFragment extends Fragment implements View.OnClickListener,Observer
{
    private FragmentManager fragmentManager;
    private View view;
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    private RecyclerView membersRecyclerView;
    private Draft_WorkPermit_Member_Adapter sd_inspection_member_adapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Created with the fragment, not with its view. The adapter, the picker result handler and the
     * hand-off to the model all use this same list object, so each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_modelArrayList=new ArrayList<ActionByDetail>();
    private CustomTextView customTextViewMemberName;
    private Bundle memberBundle;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.work_permit_inspection_members_fragment,container,false);
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        createWorkPermitModel=spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView, so the application-wide model does not go
        // on notifying a fragment whose view has been torn down.
        createWorkPermitModel.addObserver(this);
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI()
    {
        membersRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView_Members);
        // The adapter gets this list instance, so adding to or clearing the list here changes what
        // it shows once it is notified.
        sd_inspection_member_adapter=new Draft_WorkPermit_Member_Adapter(this, getActivity(), sd_inspection_member_modelArrayList, false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_inspection_member_adapter);

        customTextViewMemberName=(CustomTextView)view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        memberBundle=new Bundle();
        memberBundle=getArguments();
        // With arguments, the list is seeded from JSON. Without arguments, only the label is set,
        // and the list starts empty.
        if(memberBundle!=null)
        {
            if (memberBundle.containsKey("MemberList"))
            {
                try
                {
                    // Each element must carry "UserId" and "UserNameDesignation". A missing key
                    // throws JSONException part way through the loop, which leaves the members
                    // added so far in the list without the adapter being notified.
                    JSONArray memberArray=new JSONArray(memberBundle.getString("MemberList"));
                    System.out.println("Member Array List Size :- "+memberArray.length());
                    for (int i = 0; i < memberArray.length(); i++)
                    {
                        ActionByDetail actionByDetail=new ActionByDetail();
                        actionByDetail.setActionByID(memberArray.getJSONObject(i).getString("UserId"));
                        actionByDetail.setActionByName(memberArray.getJSONObject(i).getString("UserNameDesignation"));
                        actionByDetail.setShowCancel(true);
                        sd_inspection_member_modelArrayList.add(actionByDetail);
                    }
                    sd_inspection_member_adapter.notifyDataSetChanged();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }else
        {
            // The label becomes "None" when the HSE query returns null or an empty list. Otherwise
            // the label keeps the text from the layout.
            if(spcl_databaseHandler.getAllActionBys("HSE")!=null)
            {
                if(spcl_databaseHandler.getAllActionBys("HSE").size()<=0)
                {
                    customTextViewMemberName.setText("None");
                }
            }else
            {
                customTextViewMemberName.setText("None");
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.textView_Action_By_Value:

                SD_Checklist_MemberList_Fragment sdChecklistMemberListFragment = new SD_Checklist_MemberList_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                bundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                // "HSE" matches the department used for the database query in initializeUI, so the
                // picker offers the same group of members.
                bundle.putString("departmentName", "HSE");
                sdChecklistMemberListFragment.setArguments(bundle);
                // Request code 107 links this dialog to the case 107 branch in onActivityResult,
                // which is how the picked employee reaches this fragment.
                sdChecklistMemberListFragment.setTargetFragment(this, 107);
                sdChecklistMemberListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                sdChecklistMemberListFragment.show(fragmentManager, getResources().getString(R.string.checklist_member_name_label));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 107:
                // The label shows the latest pick, while the list keeps every member picked so
                // far.
                customTextViewMemberName.setText(data.getStringExtra("employeeName"));
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                actionByDetail.setShowCancel(true);
                sd_inspection_member_modelArrayList.add(actionByDetail);
                // drop duplicate members by ID, keeping the original order
                Map<String, ActionByDetail> hashMap = new LinkedHashMap<String, ActionByDetail>();
                for (ActionByDetail wcarActionBy : sd_inspection_member_modelArrayList)
                {
                    hashMap.put(wcarActionBy.getActionByID(), wcarActionBy);
                }
                sd_inspection_member_modelArrayList.clear();
                sd_inspection_member_modelArrayList.addAll(hashMap.values());
                sd_inspection_member_adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when paging away from this tab, and it can run before onCreateView. In that case
        // createWorkPermitModel is still null and nothing is stored.
        if (!isVisibleToUser)
        {
            if (createWorkPermitModel != null)
            {
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(null);
                // The fragment's own list is passed in, so later edits made here are made on the
                // object handed over.
                createWorkPermitModel.setSd_WorkPermit_member_name_modelArrayList(sd_inspection_member_modelArrayList);
            }
        }
    }

    public void updateUI()
    {
        // Resets only the label text. The member list and the adapter are left as they are.
        customTextViewMemberName.setText("Select");
    }

    @Override
    public void update(Observable observable, Object o)
    {
    }
}
