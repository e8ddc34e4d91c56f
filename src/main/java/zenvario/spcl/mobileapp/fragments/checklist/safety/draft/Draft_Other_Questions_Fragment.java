/*
 * Lists a checklist draft's additional question-and-answer pairs, lets the user append new ones
 * and hands the list to the shared create-checklist model when the page stops being visible.
 * onCreateView gets the model from the application and registers as its observer. initializeUI
 * then builds a RecyclerView over a list field and loads the saved pairs from the
 * CheckListAdditionalResponse argument once. The add button checks both inputs before addItems
 * appends a row. setUserVisibleHint passes the list to the model whenever the page becomes hidden,
 * and observer callbacks are ignored.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Question_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.SD_Checklist_Additional_Question_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft_Other_Questions_Fragment extends Fragment implements View.OnClickListener, Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private View view;
    private RecyclerView observationsRecyclerView;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
    /**
     * Lives as long as the fragment instance rather than its view, so entries survive view
     * recreation. Each new adapter wraps this same list.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    /**
     * Stops the arguments from being loaded twice. The list outlives the view, so parsing again on
     * a recreated view would append every saved pair a second time.
     */
    private boolean argumentsParsed = false;
    private CustomEditText customEditTextQuestion, customEditTextResponse;
    private Button buttonAddQuestion;
    private String colorTheme;
    private TextView textViewAdditionalQues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_other_questions, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        initializeUI();
        // Colours are applied after initializeUI because the views are looked up there.
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        textViewAdditionalQues.setTextColor(Color.parseColor(colorTheme));
        buttonAddQuestion.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // The adapter is bound to the list field itself, so later additions only need
        // notifyDataSetChanged.
        sd_checklist_question_adapter = new SD_Checklist_Question_Adapter(getActivity(), sd_checklist_additional_question_modelArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(linearLayoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);
        textViewAdditionalQues = (TextView) view.findViewById(R.id.textViewAdditionalQues);
        customEditTextQuestion = (CustomEditText) view.findViewById(R.id.editText_Question);
        customEditTextResponse = (CustomEditText) view.findViewById(R.id.editText_Response);
        buttonAddQuestion = (Button) view.findViewById(R.id.button_AddQuestion);
        buttonAddQuestion.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("CheckListAdditionalResponse") && !argumentsParsed) {
            parseData(bundle.getString("CheckListAdditionalResponse"));
            argumentsParsed = true;
        }
    }

    private void parseData(String observation_data) {

        try {
            // Each element needs Question and Remark strings, and rows are added as they parse, so
            // a failure keeps the earlier rows. For example, with two elements where the second
            // lacks Remark, one row is added, the exception is logged and the adapter still
            // refreshes showing that one row.
            JSONArray jsonArray = new JSONArray(observation_data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(jsonObject.getString("Question"));
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(jsonObject.getString("Remark"));
                // Loaded rows get the same discard flag as rows added by hand.
                sd_checklist_additional_question_model.setShowDiscard(true);
                sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sd_checklist_question_adapter.notifyDataSetChanged();
    }

    private void addItems() {

        SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(customEditTextQuestion.getText().toString().trim());
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(customEditTextResponse.getText().toString().trim());
        sd_checklist_additional_question_model.setShowDiscard(true);
        sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
        sd_checklist_question_adapter.notifyDataSetChanged();
        // The inputs are cleared and focus returns to the question field so the next pair can be
        // typed straight away.
        customEditTextQuestion.setText("");
        customEditTextResponse.setText("");
        customEditTextQuestion.requestFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_AddQuestion:
                // The question is checked first, so with both fields blank only the question error
                // appears. Whitespace-only text counts as blank because of trim.
                if (!customEditTextQuestion.getText().toString().trim().isEmpty()) {
                    if (!customEditTextResponse.getText().toString().trim().isEmpty()) {
                        addItems();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.answer_name_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.question_name_error_msg));
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onCreateView while the model is still null, hence the check.
        // The list is handed over only when the page becomes hidden, so pairs added while it is
        // visible are passed to the model when the user leaves the page.
        if (!isVisibleToUser) {
            if (createChecklistObservationModel != null) {
                createChecklistObservationModel.setSd_checklist_additional_question_modelArrayList(sd_checklist_additional_question_modelArrayList);
            }
        }
    }

    /**
     * Notifications from the model are received but change nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
