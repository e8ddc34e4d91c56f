/*
 * Lists a checklist's additional questions with their answers, read-only. initializeUI binds a
 * RecyclerView to an adapter that shares the model list field. It then parses the
 * "CheckListAdditionalResponseList" JSON array from the arguments into that list. Each entry's
 * Question and Remark become one model row with discard turned off. After parsing, the adapter is
 * notified and the main layout's descendants are disabled.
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
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Question_Adapter;
import zenvario.spcl.mobileapp.model.SD_Checklist_Additional_Question_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Update_Other_Questions_Fragment extends Fragment {
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView observationsRecyclerView;
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
    /**
     * The adapter holds this same list reference. parseSetData therefore adds into it and calls
     * notifyDataSetChanged rather than replacing it.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    private Bundle bundle;
    private LinearLayout linearLayoutMain;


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
        sd_checklist_question_adapter = new SD_Checklist_Question_Adapter(getActivity(), sd_checklist_additional_question_modelArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(layoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);

        // The list field lives as long as the fragment instance. Clearing it before parsing keeps
        // a recreated view from appending a second copy of the rows.
        sd_checklist_additional_question_modelArrayList.clear();
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckListAdditionalResponseList")) {
                parseSetData(bundle.getString("CheckListAdditionalResponseList"));
            }
        }
    }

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

    /**
     * Builds one model per array element. For example, an array of two objects gives two rows and
     * one notify call. If any element lacks "Question" or "Remark", earlier rows stay in the list,
     * but the notify and disable steps are skipped.
     */
    private void parseSetData(String checklistAdditionalResponseList) {
        try {
            JSONArray jsonObject = new JSONArray(checklistAdditionalResponseList);
            int length = jsonObject.length();
            for (int i = 0; i < length; i++) {
                SD_Checklist_Additional_Question_Model model = new SD_Checklist_Additional_Question_Model();
                model.setChecklistAdditionalQuestionName(jsonObject.getJSONObject(i).getString("Question"));
                model.setChecklistAdditionalQuestionResponse(jsonObject.getJSONObject(i).getString("Remark"));
                // Turns off the discard option on every row shown here.
                model.setShowDiscard(false);
                sd_checklist_additional_question_modelArrayList.add(model);
            }
            sd_checklist_question_adapter.notifyDataSetChanged();
            // Uses the same recursive walk as the other update pages: focusable and clickable are
            // forced false and key listeners are cleared on each descendant.
            disableEnableControls(false, linearLayoutMain);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
