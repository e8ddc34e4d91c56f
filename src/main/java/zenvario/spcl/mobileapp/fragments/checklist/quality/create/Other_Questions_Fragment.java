/*
 * Lets the user add free-form question and answer pairs, shown in a RecyclerView. Both inputs must
 * be non-blank after trimming, or a toast names the missing one. Each time the pager reports this
 * page hidden through setUserVisibleHint(false), the list is handed to the shared
 * CreateChecklistObservationModel, so the model reflects the list as of the last time the page was
 * left. The fragment observes that model from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    private View view;
    private Context context;
    private Button buttonAddQuestion;
    private RecyclerView observationsRecyclerView;
    private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
    /**
     * Created in the constructor, so it lives as long as this fragment instance and survives view
     * recreation.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList;
    private CustomEditText customEditTextQuestion,customEditTextResponse;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public Other_Questions_Fragment() {
        context = this.getActivity();
        sd_checklist_additional_question_modelArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity()); spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_other_questions,container,false);


        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);

        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void initializeUI()
    {
        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // The adapter is given this same list object. addItems mutates it and then notifies the
        // adapter.
        sd_checklist_question_adapter = new SD_Checklist_Question_Adapter(getActivity(),sd_checklist_additional_question_modelArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(mLayoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);

        customEditTextQuestion = (CustomEditText) view.findViewById(R.id.editText_Question);
        customEditTextResponse = (CustomEditText) view.findViewById(R.id.editText_Response);
        buttonAddQuestion = (Button) view.findViewById(R.id.button_AddQuestion);
        buttonAddQuestion.setOnClickListener(this);
    }

   /**
    * Stores the trimmed texts, e.g. "  Helmet?  " becomes "Helmet?". It marks the entry as
    * discardable, then clears both inputs and refocuses the question field for the next entry.
    */
   private void addItems()
    {
        SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(customEditTextQuestion.getText().toString().trim());
        sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(customEditTextResponse.getText().toString().trim());
        sd_checklist_additional_question_model.setShowDiscard(true);
        sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
        sd_checklist_question_adapter.notifyDataSetChanged();
        customEditTextQuestion.setText("");
        customEditTextResponse.setText("");
        customEditTextQuestion.requestFocus();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.button_AddQuestion :
                // The question is checked before the response, so with both blank only the
                // question error is shown.
                if(!customEditTextQuestion.getText().toString().trim().isEmpty())
                {
                    if(!customEditTextResponse.getText().toString().trim().isEmpty())
                    {
                        addItems();
                    }
                    else
                    {
                        new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.answer_name_error_msg));
                    }
                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.question_name_error_msg));
                }
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg)
    {

    }

    @Override
    public void onDestroyView()
    {
        // The model is assigned only in onCreateView, hence the null check.
        if(createChecklistObservationModel != null)
        {
            createChecklistObservationModel.deleteObserver(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before onCreateView, while the model is still null.
        // Nothing is handed over in that case.
        if(isVisibleToUser == false)
        {
            if(createChecklistObservationModel != null)
            {
                // Passes this fragment's list to the shared model each time the page is left.
                createChecklistObservationModel.setSd_checklist_additional_question_modelArrayList(sd_checklist_additional_question_modelArrayList);
            }
        }
    }

    /**
     * Color.parseColor throws on an unparseable string. The toolbar and the add button share the
     * theme color.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        buttonAddQuestion.setBackgroundColor(Color.parseColor(color));

    }
}
