/*
 * Lists a draft checklist's additional questions with their responses, lets the user add more, and
 * hands the list to the shared checklist model. onCreateView registers with the model, builds the
 * RecyclerView over a list owned by the fragment, parses the "CheckListAdditionalResponse"
 * argument into that list once, and applies the color theme. The Add Question button checks both
 * inputs before addItems appends a row. When the page is hidden, setUserVisibleHint passes the
 * list to the model, and onDestroyView removes the observer registration.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft_Other_Questions_Fragment extends Fragment implements View.OnClickListener, Observer
{
   private Context context = getActivity();
   private SPCL_Application spcl_application;
   private CreateChecklistObservationModel createChecklistObservationModel;
   private View view;
   private Button buttonAddQuestion;
   private CustomEditText customEditTextQuestion;
   private CustomEditText customEditTextResponse;
   private RecyclerView observationsRecyclerView;
   private SD_Checklist_Question_Adapter sd_checklist_question_adapter;
   /**
    * Held by the fragment, not the view, so rows survive view recreation; the adapter reads this
    * same list, which is why every change is followed by notifyDataSetChanged.
    */
   private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList = new ArrayList<>();
   /**
    * Stops the arguments from being parsed again when onCreateView builds a new view on the same
    * instance; without it the retained list would get every draft question a second time.
    */
   private boolean argumentsParsed = false;
   private TextView textViewAdditionalQues;
   private String colorTheme;
   private SPCL_UniversalFunctions spcl_universalFunctions;

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_checklist_other_questions, container, false);
        spcl_application            = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        initializeUI();

        // The theme is applied after initializeUI because applyTheme uses textViewAdditionalQues
        // and buttonAddQuestion, which are null until initializeUI looks them up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void initializeUI()
    {
        textViewAdditionalQues = (TextView) view.findViewById(R.id.textViewAdditionalQues);
        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // A new adapter is made for each view but always over the same list, so rows added earlier
        // reappear after the view is rebuilt.
        sd_checklist_question_adapter = new SD_Checklist_Question_Adapter(getActivity(),sd_checklist_additional_question_modelArrayList);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(layoutManager);
        observationsRecyclerView.setAdapter(sd_checklist_question_adapter);

        customEditTextQuestion   = (CustomEditText)view.findViewById(R.id.editText_Question);
        customEditTextResponse   = (CustomEditText)view.findViewById(R.id.editText_Response);
        buttonAddQuestion        = (Button)view.findViewById(R.id.button_AddQuestion);
        buttonAddQuestion.setOnClickListener(this);

        Bundle bundle=getArguments();
        String checklistDataResponse=null;
        if (bundle!=null)
        {if (bundle.containsKey("CheckListAdditionalResponse") && !argumentsParsed)
        {
             checklistDataResponse=bundle.getString("CheckListAdditionalResponse");
             parseData(checklistDataResponse);
             argumentsParsed = true;
        }}
    }

    /**
     * Expects a JSON array of objects, each holding Question and Remark; for example
     * [{"Question":"Q1","Remark":"R1"}] adds one row, Q1 with R1. A malformed item or missing key
     * stops the loop, rows added before it stay, and the adapter is still refreshed.
     */
    private void parseData(String jsonArray)
    {
        try {
            JSONArray json= new JSONArray(jsonArray);
            for (int i=0;i<json.length();i++)
            {
                JSONObject object=json.getJSONObject(i);
                SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = new SD_Checklist_Additional_Question_Model();
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionName(object.getString("Question"));
                sd_checklist_additional_question_model.setChecklistAdditionalQuestionResponse(object.getString("Remark"));
                // Parsed rows get the same discard flag as rows the user adds in addItems.
                sd_checklist_additional_question_model.setShowDiscard(true);
                sd_checklist_additional_question_modelArrayList.add(sd_checklist_additional_question_model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sd_checklist_question_adapter.notifyDataSetChanged();
    }

    /**
     * Called only after onClick has checked that both fields are non-empty after trimming. It
     * stores the trimmed text, clears both inputs and returns focus to the question field for the
     * next entry.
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
        int id = v.getId();
        switch (id)
        {
            case R.id.button_AddQuestion:
                // The question is checked before the response, so when both are empty only the
                // question error toast appears.
                if (!customEditTextQuestion.getText().toString().trim().isEmpty())
                {
                    if (!customEditTextResponse.getText().toString().trim().isEmpty())
                    {
                        addItems();
                    }
                    else
                    {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.answer_name_error_msg));
                    }
                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.question_name_error_msg));
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hiding transition pushes the list. The null check covers a hint that arrives
        // before onCreateView has fetched the model.
        if (!isVisibleToUser)
        {
            // Hand the added questions to the model when the page is left
            if (createChecklistObservationModel != null)
            {
                createChecklistObservationModel.setSd_checklist_additional_question_modelArrayList(sd_checklist_additional_question_modelArrayList);
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object o)
    {

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so colorTheme
     * must be a color string such as #RRGGBB. The same value colors the toolbar, the heading text
     * and the button.
     */
    public void applyTheme(String colorTheme)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewAdditionalQues.setTextColor(Color.parseColor(colorTheme));
        buttonAddQuestion.setBackgroundColor(Color.parseColor(colorTheme));
    }

}
