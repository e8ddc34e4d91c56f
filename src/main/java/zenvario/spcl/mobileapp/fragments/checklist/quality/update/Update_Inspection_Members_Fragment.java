/*
 * Lists a checklist's inspection members in a RecyclerView and makes the card read-only.
 * initializeUI finds the views, creates SD_Checklist_Member_Adapter over the member list and
 * attaches a vertical LinearLayoutManager. If the "CheckListEndUserMemberList" argument exists,
 * parseSetData turns its JSON array into ActionByDetail entries, calls notifyDataSetChanged on the
 * adapter and disables every control under the main card.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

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

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private RecyclerView membersRecyclerView;
    private SD_Checklist_Member_Adapter sd_checklist_member_adapter;
    /**
     * Created once per fragment instance and passed to the adapter; parseSetData clears and
     * refills it.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_modelArrayList = new ArrayList<>();
    private Bundle bundle;
    private LinearLayout linearLayoutMain;

    public Update_Inspection_Members_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_inspection_members_fragment, container, false);
        initializeUI();
        return view;
    }


    /**
     * To initialize UI from the screen
     */
    private void initializeUI() {

        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter and layout manager are installed before any data is parsed; parseSetData
        // fills the list afterwards and then calls notifyDataSetChanged on the adapter.
        sd_checklist_member_adapter = new SD_Checklist_Member_Adapter(getActivity(),
                sd_checklist_member_modelArrayList, true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(layoutManager);
        membersRecyclerView.setAdapter(sd_checklist_member_adapter);

        // Without arguments or without the key, the list stays empty and the disabling pass is
        // skipped.
        bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckListEndUserMemberList")) {
                parseSetData(bundle.getString("CheckListEndUserMemberList"));
            }
        }

    }

    /**
     * Expects a JSON array of objects, each with "UserId" and "UserNameDesignation"; two entries,
     * for example, become two ActionByDetail items in array order.
     */
    private void parseSetData(String param_check_list_end_user_member_list) {
        try {
            // Clearing first keeps entries from piling up when the view, and with it this parse,
            // is rebuilt on the same fragment instance.
            sd_checklist_member_modelArrayList.clear();
            JSONArray jsonArray = new JSONArray(param_check_list_end_user_member_list);
            int jasonArraySize = jsonArray.length();
            for (int j = 0; j < jasonArraySize; j++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(j).getString("UserId"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(j).getString("UserNameDesignation"));

                sd_checklist_member_modelArrayList.add(actionByDetail);

            }

            // Reached only once the whole array has been read. A JSONException part-way leaves the
            // list partly filled, with no notifyDataSetChanged call and no disabling.
            sd_checklist_member_adapter.notifyDataSetChanged();
            disableEnableControls(false, linearLayoutMain);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Depth-first walk; only the enabled state follows the argument, while focus, clicks and key
     * listeners are cleared on every descendant.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);

            }
        }
    }
}
