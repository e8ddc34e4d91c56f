/*
 * Shows a draft checklist's region, project and location as text and copies their IDs into the
 * checklist model shared through the Application object. onCreateView inflates the layout,
 * registers this fragment as an observer of that model and then calls initializeUI. initializeUI
 * looks up the views, adds the compulsory marker to the region and project labels, and passes the
 * "CheckListResponse" argument, when present, to parseData. The observer is removed again in
 * onDestroyView, and update does nothing, so later model changes do not refresh this tab.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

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


/**
 * A simple {@link Fragment} subclass.
 */
public class Draft_CreateChecklistAdditionalTabFragment extends Fragment implements Observer {


    /**
     * Root of the inflated layout; initializeUI finds every child view through it, so it must be
     * set before initializeUI runs.
     */
    private View view;

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private CustomTextView customTextViewRegionLabel, customTextViewProjectLabel, customTextViewLocationLabel, textViewRegion, textViewProject, textViewLocation;


    public Draft_CreateChecklistAdditionalTabFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.draft_fragment_create_safety_checklist_additional_tab, container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // The model outlives this fragment, so this registration has to be undone in onDestroyView
        // or the model keeps a reference to a fragment whose view is gone.
        createChecklistObservationModel.addObserver(this);

        initializeUI();

        return view;
    }


    private void initializeUI() {

        textViewRegion = (CustomTextView) view.findViewById(R.id.textViewRegionSelection);
        textViewProject = (CustomTextView) view.findViewById(R.id.textViewProjectSelection);
        textViewLocation = (CustomTextView) view.findViewById(R.id.textViewLocationSelection);


        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);

        customTextViewLocationLabel = (CustomTextView) view.findViewById(R.id.textView_Location_label);

        // Only region and project get the compulsory marker; the location label is looked up but
        // its text is left unchanged.
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));

        Bundle bundle = getArguments();
        // Without arguments or without the key, the three value views keep their layout text and
        // no IDs are written to the model here.
        if (bundle != null) {
            if (bundle.containsKey("CheckListResponse")) {
                parseData(bundle.getString("CheckListResponse"));
            }
        }

    }


    /**
     * This Method is to parse the Additional Information from JsonRequest
     *
     * @param data  the JSON string of the checklist response
     */
    private void parseData(String data) {
        // Steps run in order and the first missing key throws, so a response lacking "ProjectName"
        // sets the region text but leaves the project and location texts and all three model IDs
        // unset; the location ID is read from "ProjectLocationId", not "LocationId".
        try {
            JSONObject jsonObject = new JSONObject(data);


            textViewRegion.setText(jsonObject.getString("RegionName"));
            textViewProject.setText(jsonObject.getString("ProjectName"));
            textViewLocation.setText(jsonObject.getString("LocationName"));
            createChecklistObservationModel.setChecklistRegionID(jsonObject.getString("RegionId"));
            createChecklistObservationModel.setChecklistProjectID(jsonObject.getString("ProjectId"));
            createChecklistObservationModel.setChecklistLocationID(jsonObject.getString("ProjectLocationId"));
        } catch (JSONException e) {
            // A parse failure is only printed; the fragment still shows, with whatever was set
            // before the failing key.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass call so the model stops notifying this fragment as its
        // view is torn down.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object data) {

    }
}
