/*
 * Shows the summary step of creating a quality inspection: total photo and document counts across
 * observations, the project manager's name for the current project, and a comments box. It reads
 * and writes the CreateQualityInspectionModel shared through the application object, and it is
 * registered as that model's observer while its view exists. When the page becomes visible, the
 * counts are recomputed from the model and a project manager request is sent. When the page is
 * hidden, the comment and Constants.ProjectManagerId are written back to the model. The request
 * also runs on every resume, and onFetchedAllDataInspection fills in the name and the shared
 * manager id.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Fetch_ProjectManager_Name;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Create_Quality_InspectionSummary_Fragment extends Fragment implements Observer, OnFetchedAllDataInspection {


    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private SPCL_Application spcl_application;

    private JSONObject sessionObject;
    private JSONObject fetchDataRequestObject;


    private TextView Project_Manager_lbl,
            Photos_Attache_lbl,
            Documents_Attache_lbl,
            Comments_lbl,
            summary_projectManager,
            textViewImagesCount,
            textViewDocumentCount,
            textViewSummary,
            textView_Read_More;
    private EditText editTextComments;


    private Context context = getActivity();
    private String colorTheme;

    /**
     * Recomputed each time the page becomes visible; if the observation list is null, they keep
     * their last values, which start at zero.
     */
    private int imagesCount = 0, documentCount = 0, observationCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_inspection_summary, container, false);

        // Runs before editTextComments is looked up, which works because the click listener reads
        // that field only when tapped.
        initReadMore(view);

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        // Paired with deleteObserver in onDestroyView, so the shared model stops holding this
        // fragment once its view is gone.
        createQualityInspectionModel.addObserver(this);

        editTextComments = view.findViewById(R.id.editText_Comments);
        textViewSummary = view.findViewById(R.id.textView_Summary_Label);
        Project_Manager_lbl = view.findViewById(R.id.Project_Manager_lbl);
        Photos_Attache_lbl = view.findViewById(R.id.Photos_Attache_lbl);
        Documents_Attache_lbl = view.findViewById(R.id.Documents_Attache_lbl);
        Comments_lbl = view.findViewById(R.id.Comments_lbl);
        summary_projectManager = view.findViewById(R.id.summary_projectManager);
        textViewImagesCount = view.findViewById(R.id.textView_Images_Count);
        textViewDocumentCount = view.findViewById(R.id.textView_Document_Count);

        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme colours textView_Read_More, which initReadMore has already set.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Opens a dialog showing the whole comment; with an empty comment the tap does nothing.
     */
    private void initReadMore(View view) {
        textView_Read_More = view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(textView -> {
            if (!TextUtils.isEmpty(editTextComments.getText().toString())) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle arg = new Bundle();
                arg.putString("text", editTextComments.getText().toString());
                arg.putString("Title", "Comment");
                readMoreDialog.setArguments(arg);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }

        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Both branches check the application and the model, which stay null until onCreateView has
     * run, so an early call does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {   // If we are becoming invisible, then...

            if (spcl_application != null) {
                if (createQualityInspectionModel != null) {
                    // Hidden: the trimmed comment and the manager id fetched earlier are stored in
                    // the shared model.
                    createQualityInspectionModel.setInspectionComments(editTextComments.getText().toString().trim());
                    createQualityInspectionModel.setInspectionProjectManagerInchargeID(Constants.ProjectManagerId);
                }
            }
        } else {
            if (spcl_application != null) {
                if (createQualityInspectionModel != null) {
                    if (createQualityInspectionModel.getInspectionObservationsArrayList() != null) {
                        observationCount = createQualityInspectionModel.getInspectionObservationsArrayList().size();
                        System.out.println("Observation List Size :- " + observationCount);

                        // Reset so that repeated visits do not add onto the previous totals; for
                        // example, observations holding 2 and 3 images, plus one with a null image
                        // list, show 5.
                        imagesCount = 0;
                        documentCount = 0;

                        for (int i = 0; i < observationCount; i++) {
                            System.out.println("Observation :- " + (i + 1));
                            if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Image Array List Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size());
                                imagesCount = imagesCount + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size();
                            }
                        }

                        for (int i = 0; i < observationCount; i++) {
                            System.out.println("Observation :- " + (i + 1));
                            if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Document Array List Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size());
                                documentCount = documentCount + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size();
                            }
                        }

                        textViewImagesCount.setText("" + imagesCount);
                        textViewDocumentCount.setText("" + documentCount);
                    } else {
                        // A null observation list shows the last computed counts, zero on the
                        // first visit.
                        textViewImagesCount.setText("" + imagesCount);
                        textViewDocumentCount.setText("" + documentCount);
                    }
                }
            }
            // A pager may mark a page visible before it is attached, with no activity to ask with.
            if (isAdded()) {
                callToObservationList();
            }
        }
    }

    /**
     * Builds a request from user, role, department "QUALITY" and the current project id, and asks
     * for the project manager name; the reply arrives in onFetchedAllDataInspection.
     */
    private void callToObservationList() {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();

        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("RoleId", Constants.ROLE_ID);
            sessionObject.put("DepartmentName", "QUALITY");

            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("ProjectId", Constants.SetProjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // requestApi for data
        if (Connectivity.isConnected(getActivity())) {

            // This fragment is passed as the callback for the response.
            new Fetch_ProjectManager_Name().fetchProjectManagerNameAPI(getActivity(),
                    fetchDataRequestObject, Create_Quality_InspectionSummary_Fragment.this);

        } else {
            new GlobalToast().showToastMessage(getActivity(),
                    getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onFetchedAllDataInspection(boolean jsonDataStatus, String data) {

        // Null, empty or literal "null" text is ignored, as is any reply with jsonDataStatus
        // false; a JSON error is only logged, leaving the previous name on screen.
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            try {
                JSONObject object = new JSONObject(data);
                if (jsonDataStatus) {
                    JSONObject jsonObject = object.getJSONObject("Data");

                    summary_projectManager.setText(jsonObject.getString("ProjectManagerName").trim());
                    // Overwrites the shared id that the hidden-page branch later stores in the
                    // model.
                    Constants.ProjectManagerId = jsonObject.getString("ProjectManagerId");
                    jsonObject.getString("ProjectManagerName");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Resuming repeats the request, so the name is fetched both here and when the pager marks the
     * page visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        callToObservationList();
    }

    /**
     * color goes through Color.parseColor, so it must be a form that method accepts, such as
     * "#RRGGBB"; otherwise an IllegalArgumentException is thrown.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Read_More.setTextColor(Color.parseColor(color));
    }
}
