/*
 * Lists the checklist's extra questions with their answers as read-only rows in a RecyclerView.
 * initializeUI wires the adapter to a list field that persists with the fragment, empties that
 * list, and then passes the "CheckListAdditionalResponseList" JSON array text to parseSetData.
 * parseSetData adds one model per array element into the same list, tells the adapter to refresh,
 * and then disables the controls in the card. The adapter and the parser share the one list
 * instance, so rows appear only because the list is filled in place and the adapter is notified.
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
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Question_Adapter;
import zenvario.spcl.mobileapp.model.SD_Checklist_Additional_Question_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Update_Other_Questions_Fragment extends Fragment {

    private View view;
    private RecyclerView observationsRecyclerView;
    /**
     * The adapter keeps a reference to this same list, so it must be changed in place and never
     * replaced.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout linearLayoutMain;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.update_other_questions_fragment, container, false);
        initializeUI();
        return view;
    }

    private void initializeUI() {
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Other_Questions_Answers);
        // The adapter is attached before any data exists; parseSetData fills the list afterwards
        // and notifies the adapter.
        sd_checklist_question_adapter = new SD_Checklist_Question_Adapter(getActivity(), sd_checklist_additional_question_modelArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(mLayoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);
        // The list lives as long as the fragment instance, so a second onCreateView on the same
        // instance would add the rows again without this clear.
        sd_checklist_additional_question_modelArrayList.clear();
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckListAdditionalResponseList")) {
                String CheckListAdditionalResponseList = bundle.getString("CheckListAdditionalResponseList");
                parseSetData(CheckListAdditionalResponseList);
            }
        }
    }

    private void parseSetData(String CheckListAdditionalResponseList) {
        try {
            JSONArray jsonArrayCheckListAdditionalResponseList = new JSONArray(CheckListAdditionalResponseList);
            int jsonArrayLength = jsonArrayCheckListAdditionalResponseList.length();
            // Every element must have "Question" and "Remark"; if element 2 of 4 lacks one,
            // elements 0 and 1 are in the list but the adapter is not notified and the card is not
            // disabled.
            for (int i = 0; i < jsonArrayLength; i++) {
                SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(jsonArrayCheckListAdditionalResponseList.getJSONObject(i).getString("Question"));
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(jsonArrayCheckListAdditionalResponseList.getJSONObject(i).getString("Remark"));
                // Every row is given false for this adapter flag.
                sd_checklist_additional_question_model.setShowDiscard(false);
                sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
            }
            // notifyDataSetChanged is needed because the rows were added straight to the shared
            // list, which the adapter cannot observe.
            sd_checklist_question_adapter.notifyDataSetChanged();
            disableEnableControls(false, linearLayoutMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively sets the enabled state of all child views and makes them non-focusable and non-clickable.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            // Focus and clicks are forced off whatever enable is, so only the enabled state
            // follows the argument.
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            // Nested groups are handled by recursion, and only the descendants of vg change, not
            // vg itself.
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }
}
