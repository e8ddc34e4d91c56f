/*
 * Collects extra question-and-answer pairs that the user types while creating a safety checklist,
 * and hands them to a checklist model held by the Application object. onCreateView inflates the
 * layout and fetches that model. It registers the fragment as the model's observer, wires the list
 * and the Add button, and tints views with the global theme colour. Each valid Add click appends a
 * new entry to a local list shown by the adapter, then clears the inputs. The list reaches the
 * shared model only when the fragment reports that it is no longer visible to the user.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class Other_Questions_Fragment extends Fragment implements View.OnClickListener, Observer {
    private Context context = getActivity();
    private View view;
    private RecyclerView observationsRecyclerView;
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
    private TextView textViewAdditionalQues;
    /**
     * The adapter is built on this same list object, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the rows; the same reference is later passed to
     * the shared model.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    private CustomEditText customEditTextQuestion,customEditTextResponse;
    private Button buttonAddQuestion;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_other_questions, container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model is held by the Application rather than by this fragment, so the answers
        // gathered here are stored outside the fragment's own lifecycle.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this );
        initializeUI();
        // applyTheme must run after initializeUI, because it touches textViewAdditionalQues and
        // buttonAddQuestion, which are null until initializeUI has found them.
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Finds the views in the inflated layout and attaches the adapter to the list view; it must
     * run after view is assigned in onCreateView.
     */
    private void initializeUI()
    {
        textViewAdditionalQues=view.findViewById(R.id.textViewAdditionalQues);
        observationsRecyclerView=view.findViewById(R.id.recyclerView_Observations);
        sd_checklist_question_adapter=new SD_Checklist_Question_Adapter(getActivity(),sd_checklist_additional_question_modelArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(linearLayoutManager); // set LayoutManager to RecyclerView
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);

        customEditTextQuestion=view.findViewById(R.id.editText_Question);
        customEditTextResponse=view.findViewById(R.id.editText_Response);
        buttonAddQuestion=view.findViewById(R.id.button_AddQuestion);
        buttonAddQuestion.setOnClickListener(this);

    }

    /**
     * Precondition: onClick has already checked that both trimmed fields are non-empty. Text is
     * stored trimmed, so "  Fire exit?  " is saved as "Fire exit?". The entry is flagged to show a
     * discard control.
     */
    private void addItems() {

        SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(customEditTextQuestion.getText().toString().trim());
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(customEditTextResponse.getText().toString().trim());
        sd_checklist_additional_question_model.setShowDiscard(true);
        sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
        sd_checklist_question_adapter.notifyDataSetChanged();
        // Clearing both fields and moving focus back to the question box readies the form for the
        // next pair.
        customEditTextQuestion.setText("");
        customEditTextResponse.setText("");
        customEditTextQuestion.requestFocus();

    }


    @Override
    public void onClick(View v) {

        // Only the Add button is handled; clicks from any other view fall through to default and
        // do nothing.
        switch (v.getId()) {

            case R.id.button_AddQuestion:
                // The question is checked first, so when both fields are blank the user sees only
                // the question error, and the answer error appears only once a question is
                // present.
                if (!customEditTextQuestion.getText().toString().trim().isEmpty()) {
                    if (!customEditTextResponse.getText().toString().trim().isEmpty()) {

                        addItems();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.answer_name_error_msg));
                    }
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.question_name_error_msg));
                }
                break;

            default:
                break;
        }

    }


    /**
     * The host can call this before onCreateView has run, when createChecklistObservationModel is
     * still null, hence the guard. Entries added while the page is visible reach the shared model
     * only when it becomes hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {   // fragment is no longer visible

            if (createChecklistObservationModel != null)
            {

                createChecklistObservationModel.setSd_checklist_additional_question_modelArrayList(sd_checklist_additional_question_modelArrayList);
            }

        }
    }
    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#1E88E5"; any other
     * value makes parseColor throw IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        textViewAdditionalQues.setTextColor(Color.parseColor(colorTheme));
        buttonAddQuestion.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
