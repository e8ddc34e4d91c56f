/*
 * Lists the inspection members of a checklist response in a RecyclerView, from a JSON array in the
 * arguments under "CheckListEndUserMemberList". The member list is created once in the
 * constructor. initializeUI gives that same list object to SD_Checklist_Member_Adapter before
 * parsing, and parseSetData clears and refills it in place, then calls notifyDataSetChanged. After
 * that, the controls under rlCardMain are disabled.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Member_Adapter;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Update_Inspection_Members_Fragment extends Fragment {

    private LinearLayout linearLayoutMain;
    RecyclerView membersRecyclerView;

    /**
     * One ActionByDetail per member, holding the UserId as its id and UserNameDesignation as its
     * name.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList;
    private SD_Checklist_Member_Adapter sd_checklist_member_adapter;


    SPCL_UniversalFunctions universalFunctions;

    public Update_Inspection_Members_Fragment() {
        // Created once per fragment instance. parseSetData clears it before appending.
        sd_checklist_member_modelArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*-----------------------cUSTOM cLASSES Object-----------*/
        universalFunctions=new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        // Inflated against the container without attaching; the result is stored in view, which
        // initializeUI reads.
        view=inflater.inflate(R.layout.update_inspection_members_fragment, container, false);
        initializeUI();
        return view;
    }

    /**
     * The fragment's inflated root, assigned in onCreateView before initializeUI uses it.
     */
    View view;

    private void initializeUI() {
        linearLayoutMain=(LinearLayout) view.findViewById(R.id.rlCardMain);
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter is created with the field's list object, which parseSetData changes only in
        // place.
        sd_checklist_member_adapter = new SD_Checklist_Member_Adapter(getActivity(), sd_checklist_member_modelArrayList,true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);

        /*-------------------Set parsed data From Bundle----------*/
        Bundle bundle = getArguments();
        // Without arguments or the key, the list stays empty and the disable step never runs.
        if (bundle != null) {

            if (bundle.containsKey("CheckListEndUserMemberList")) {
                parseSetData(bundle.getString("CheckListEndUserMemberList"));
            }
        }
    }

    /*----------------------Set Data--------------------------*/
    private void parseSetData(String response) {
        try {
            // Clearing first means a repeated call replaces the members instead of appending
            // duplicates. If parsing then fails, the list may be empty or partly filled, and the
            // adapter is not notified.
            sd_checklist_member_modelArrayList.clear();
            JSONArray jsonArray = new JSONArray(response);

            ActionByDetail sd_checklist_member_model;

            for (int i = 0; i < jsonArray.length(); i++) {

                /*----------------initialize objects-------------*/
                sd_checklist_member_model = new ActionByDetail();
                // Each element must have UserId and UserNameDesignation; getString throws
                // JSONException otherwise, which ends the loop.
                sd_checklist_member_model.setActionByID(jsonArray.getJSONObject(i).getString("UserId"));
                sd_checklist_member_model.setActionByName(jsonArray.getJSONObject(i).getString("UserNameDesignation"));
                sd_checklist_member_modelArrayList.add(sd_checklist_member_model);

            }
            // Called once after the loop, so the RecyclerView refreshes a single time for the
            // whole list.
            sd_checklist_member_adapter.notifyDataSetChanged();

            //disable controls
            disableEnableControls(false,linearLayoutMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*----------disablecontrols-----------*/
    private void disableEnableControls(boolean enable, ViewGroup vg){
        // Recursively visits every descendant. Only enabled follows the flag, while focusable, the
        // key listener and clickable are always cleared.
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
}
