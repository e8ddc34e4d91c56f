/*
 * Lets the user add free-text question and answer pairs to a checklist in a list shown on screen.
 * Each valid pair is added to a list owned by this fragment, and the RecyclerView adapter was
 * built over that same list. When the fragment stops being visible to the user, the list is handed
 * to the create-checklist model held by the application object. The fragment registers with that
 * model when the view is created and unregisters when it is destroyed.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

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

public class OtherNewQuestionsFragment extends Fragment implements View.OnClickListener, Observer {
    private Context context = getActivity();
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView observationsRecyclerView;
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
    /**
     * Created with the fragment and filled only by addItems, so the entries live as long as this
     * fragment instance.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    private Button buttonAddQuestion;
    private CustomEditText customEditTextQuestion, customEditTextResponse;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;

    public OtherNewQuestionsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Theme values are read before inflating. colorTheme is read after initializeUI because
        // applyTheme needs the button found there.
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_other_new_questions, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void initializeUI() {
        observationsRecyclerView = view.findViewById(R.id.recyclerView_Observations);
        sd_checklist_question_adapter =
                new SD_Checklist_Question_Adapter(getActivity(), sd_checklist_additional_question_modelArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(layoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);
        customEditTextQuestion = view.findViewById(R.id.editText_Question);
        customEditTextResponse = view.findViewById(R.id.editText_Response);
        buttonAddQuestion = view.findViewById(R.id.button_AddQuestion);
        buttonAddQuestion.setOnClickListener(this);
    }

    private void addItems() {
        SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
        // Both texts are trimmed, so leading and trailing spaces are never stored. onClick has
        // already rejected entries that are blank after trimming.
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(
                customEditTextQuestion.getText().toString().trim());
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(
                customEditTextResponse.getText().toString().trim());
        // New entries are flagged so they can be discarded.
        sd_checklist_additional_question_model.setShowDiscard(true);
        sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
        // The adapter was given this list in initializeUI, so a full refresh is enough to show the
        // new row.
        sd_checklist_question_adapter.notifyDataSetChanged();
        // Clears both inputs and returns focus to the question field, ready for the next pair.
        customEditTextQuestion.setText("");
        customEditTextResponse.setText("");
        customEditTextQuestion.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where onCreateView never reached the point of fetching
        // the model.
        if (createChecklistObservationModel != null) {
            createChecklistObservationModel.deleteObserver(this);
        }
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_AddQuestion: {
                // The question is checked first, so when both fields are blank only the question
                // error is shown. A pair is added only when both fields are non-blank after
                // trimming.
                if (!customEditTextQuestion.getText().toString().trim().isEmpty()) {
                    if (!customEditTextResponse.getText().toString().trim().isEmpty()) {
                        addItems();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.answer_name_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.question_name_error_msg));
                }
            }
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is passed to the model only when the fragment becomes hidden, so pairs added
        // while it is visible reach the model on the next hide. The null check covers calls made
        // before onCreateView has fetched the model.
        if (!isVisibleToUser) {
            if (createChecklistObservationModel != null) {
                createChecklistObservationModel.
                        setSd_checklist_additional_question_modelArrayList(sd_checklist_additional_question_modelArrayList);
            }
        }
    }

    public void applyTheme(String colorTheme) {
        // Colours the activity's toolbar and the add button with the theme colour.
        // Color.parseColor throws if the theme string cannot be parsed.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        buttonAddQuestion.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
