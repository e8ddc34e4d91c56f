/*
 * Shows the summary page of an HSE inspection being created: a comment box, totals of image and
 * document attachments across all observations, and the project manager's name fetched from the
 * server. onCreateView inflates the layout, wires the read-more link and registers as an observer
 * of the inspection model held by the application object, and onDestroyView unregisters it. When
 * the page is hidden, setUserVisibleHint writes the trimmed comment into that shared model; when
 * it is shown, the attachment totals are recounted. Each onResume builds a request from session
 * constants and, when online, sends it; the callback fills in the manager name and stores the
 * manager id in a static field.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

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
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Create_HSE_InspectionSummary_Fragment extends Fragment implements Observer, OnFetchedAllDataInspection {

    /*define view object*/
    private View view;

    /*define custom objects*/
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Although named for quality, this holds the HSE inspection model shared through the
     * application object, so values written here are visible to the other pages of the same
     * inspection.
     */
    private CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /*define object of EditText*/
    private EditText editTextComments;

    /*define object of TextView*/
    private TextView textViewSummary, summary_projectManager;

    private TextView textViewImagesCount, textViewDocumentCount;

    private Context context = getActivity();
    private String colorTheme;

    /**
     * Kept as fields so that when the observation list is null the last computed totals (initially
     * 0) are still shown.
     */
    private int imagesCount = 0, documentCount = 0;
    private int observationCount = 0;
    private TextView textView_Read_More;

    //Declare Object For JSON
    private JSONObject sessionObject;
    private JSONObject fetchDataRequestObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Providing access to all universal methods
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        //set typefaces
        spcl_universalFunctions.fontTheme();

        /*set fragment view*/
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_inspection_summary, container, false);

        // Runs before editTextComments is assigned, which is fine because the click listener reads
        // that field only when tapped, after onCreateView has finished.
        initReadMore(view);

        /*get fragment manager*/
        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        /*initialise SPCL_Application*/
        spcl_application = (SPCL_Application) getActivity().getApplication();

        //Get Object of Inspection Model Class
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();

        //Called Observer interface
        createQualityInspectionModel.addObserver(this);

        //Reference For EditText
        editTextComments = (EditText) view.findViewById(R.id.editText_Comments);

        textViewSummary = (TextView) view.findViewById(R.id.textView_Summary_Label);
        summary_projectManager = (TextView) view.findViewById(R.id.summary_projectManager);

        textViewImagesCount = (TextView) view.findViewById(R.id.textView_Images_Count);
        textViewDocumentCount = (TextView) view.findViewById(R.id.textView_Document_Count);

        //Get Color From Global Class
        colorTheme = spcl_universalFunctions.globalTheme();

        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        textView_Read_More.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView() {
        // The model keeps a reference to each registered observer, so this fragment must be
        // removed when its view goes away.
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View view) {

        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);

        textView_Read_More.setVisibility(View.VISIBLE);

        textView_Read_More.setOnClickListener(v -> {

            // A tap on an empty comment does nothing; otherwise the full comment opens in a dialog
            // titled "Comment".
            if(!TextUtils.isEmpty(editTextComments.getText().toString())) {
                ReadMoreDialog fragment = new ReadMoreDialog();

                Bundle bundle = new Bundle();
                bundle.putString("text", editTextComments.getText().toString());
                bundle.putString("Title", "Comment");

                fragment.setArguments(bundle);

                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                fragment.show(getFragmentManager(), " Check");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has run, so the null check on spcl_application,
        // which onCreateView assigns, also guarantees editTextComments exists.
        if (!isVisibleToUser) {

            // Store the comments when the page is hidden
            if (spcl_application != null && createQualityInspectionModel != null) {

                createQualityInspectionModel.setInspectionComments(editTextComments.getText().toString().trim());
            }
        } else if (spcl_application != null) {

            if(createQualityInspectionModel != null) {

                // For Displaying Count Of Images and Documents
                if (createQualityInspectionModel.getInspectionObservationsArrayList() != null) {

                    // Attachments from every observation are summed; for example two observations,
                    // the first with 3 images and a null document list and the second with 1 image
                    // and 2 documents, give 4 images and 2 documents.
                    observationCount = createQualityInspectionModel.getInspectionObservationsArrayList().size();

                    System.out.println("Observation List Size :- " + observationCount);

                    // Reset before counting so that showing the page repeatedly does not add the
                    // same attachments again.
                    imagesCount = 0;
                    documentCount = 0;

                    for (int i = 0; i < observationCount; i++) {

                        System.out.println("Observation :- " + (i+1));

                        // A null image list is skipped rather than counted as zero, so it
                        // contributes nothing to the total.
                        if ((createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList()
                                != null) {

                            System.out.println("Image Array List Size :- " + (createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList().size());

                            imagesCount = imagesCount + (createQualityInspectionModel.getInspectionObservationsArrayList()
                                    .get(i).getObservationImageAttachmentsArrayList().size());
                        }
                    }

                    for (int i = 0; i < observationCount; i++) {

                        System.out.println("Observation :- " + (i+1));

                        // A second pass over the same observations totals document attachments,
                        // again skipping null lists.
                        if ((createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList()
                                != null) {

                            System.out.println("Document Array List Size :- " + (createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList().size());

                            documentCount = documentCount + (createQualityInspectionModel.getInspectionObservationsArrayList()
                                    .get(i).getObservationDocumentAttachmentsArrayList().size());
                        }
                    }

                    // Concatenating with an empty string turns the int into text;
                    // TextView.setText(int) would treat the number as a string resource id.
                    textViewImagesCount.setText("" + imagesCount);
                    textViewDocumentCount.setText("" + documentCount);
                } else {
                    // With no observation list the labels keep the previous totals instead of
                    // being recomputed.
                    textViewImagesCount.setText("" + imagesCount);
                    textViewDocumentCount.setText("" + documentCount);
                }
            }
        }
    }

        /**
         * Builds a body of the form
         * {"SessionData":{"UserId","RoleId","DepartmentName":"HSE"},"ProjectId"} from values held
         * in Constants; a JSONException is only printed, and whatever was put before it is still
         * sent.
         */
        private void callToObservationList() {
            sessionObject = new JSONObject();
            fetchDataRequestObject = new JSONObject();
            try {
                sessionObject.put("UserId", Constants.USER_ID);
                sessionObject.put("RoleId", Constants.ROLE_ID);
                sessionObject.put("DepartmentName", "HSE");

                fetchDataRequestObject.put("SessionData", sessionObject);
                fetchDataRequestObject.put("ProjectId", Constants.SetProjectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //Check connectivity
            if (Connectivity.isConnected(getActivity())) {

                // Passing this as the callback routes the server reply to
                // onFetchedAllDataInspection.
                new Fetch_ProjectManager_Name().fetchProjectManagerNameAPI(getActivity(),
                        fetchDataRequestObject,this);
            } else


                // Display Internet Connection Failure Message in Toast
                new GlobalToast()
                        .showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
        }

    /**
     * Notifications from the model are ignored; the attachment totals are refreshed only when the
     * page becomes visible.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onFetchedAllDataInspection(boolean isSuccessDocAndCategory, String result) {
        // Treats a null, empty or literal "null" response as no data and leaves the manager label
        // unchanged.
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObjectResponce = new JSONObject(result);


                //check status
                if (isSuccessDocAndCategory) {

                    // getJSONObject and getString throw JSONException when a key is missing, which
                    // is caught below and leaves the label as it was.
                    JSONObject resultJsonObject = jsonObjectResponce.getJSONObject("Data");

                    summary_projectManager.setText(resultJsonObject.getString("ProjectManagerName").trim());
                    resultJsonObject.getString("ProjectManagerId");
                    // Stored in a static Constants field, so the id outlives this fragment and
                    // stays set until the next successful fetch.
                    Constants.ProjectManagerId = resultJsonObject.getString("ProjectManagerId");
                    resultJsonObject.getString("ProjectManagerName");
                }
            } catch (JSONException eGetObservation) {
                eGetObservation.printStackTrace();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the manager name in step with the project currently held
        // in Constants.SetProjectId.
        callToObservationList();
    }
}
