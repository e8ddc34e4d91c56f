/*
 * Displays a draft checklist's region, project and location from the JSON string passed as the
 * "CheckListResponse" argument and copies their ids into the shared
 * CreateChecklistObservationModel. The region and project labels get the compulsory-asterisk
 * treatment, but the location label does not. The fragment registers as an observer of the model
 * while its view exists but does nothing when notified.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Draft_CreateChecklistAdditionalTabFragment extends Fragment implements Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private View view;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private CustomTextView textViewRegion,textViewProject,textViewLocation,customTextViewRegionLabel,customTextViewProjectLabel
            ,customTextViewLocationLabel;

    public Draft_CreateChecklistAdditionalTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Set up UI-Font Theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.draft_fragment_create_safety_checklist_additional_tab, container, false);

        //Subscribe for Observer
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Removed again in onDestroyView, so each view lifetime holds exactly one registration.
        createChecklistObservationModel.addObserver(this);

        //initialize UI
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI()
    {
        textViewRegion=(CustomTextView)view.findViewById(R.id.textViewRegionSelection);
        textViewProject=(CustomTextView)view.findViewById(R.id.textViewProjectSelection);
        textViewLocation=(CustomTextView)view.findViewById(R.id.textViewLocationSelection);
        customTextViewRegionLabel=(CustomTextView)view.findViewById(R.id.textView_Region_label);
        customTextViewProjectLabel=(CustomTextView)view.findViewById(R.id.textView_Project_Label);
        customTextViewLocationLabel=(CustomTextView)view.findViewById(R.id.textView_Location_label);
        // The label text comes from the layout and is trimmed before setCompulsoryAsterisk marks
        // the field as compulsory.
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));

        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            // Without this argument the three value views keep their layout text and no ids are
            // written to the model.
            if(bundle.containsKey("CheckListResponse"))
            {
                parseData(bundle.getString("CheckListResponse"));
            }
        }
    }

    private void parseData(String checkListResponse)
    {
        try {
            // Every key is read with getString, so a missing key throws. Steps before it have
            // already run: if "LocationName" is absent, region and project text are set but none
            // of the three ids reach the model.
            JSONObject jsonObject=new JSONObject(checkListResponse);
            textViewRegion.setText(jsonObject.getString("RegionName"));
            textViewProject.setText(jsonObject.getString("ProjectName"));
            textViewLocation.setText(jsonObject.getString("LocationName"));
            createChecklistObservationModel.setChecklistRegionID(jsonObject.getString("RegionId"));
            createChecklistObservationModel.setChecklistProjectID(jsonObject.getString("ProjectId"));
            // The location id is read from "ProjectLocationId", not "LocationId".
            createChecklistObservationModel.setChecklistLocationID(jsonObject.getString("ProjectLocationId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Empty: changes in the shared model do not change this tab.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

}
