/*
 * Shows the summary step of inspection creation: the comment, the manager in charge, and the total
 * pictures and documents attached across all observations in the shared inspection observer model.
 * Counts are taken in initialize when the view is built, and again in setUserVisibleHint each time
 * the fragment becomes visible. Both times they are written into the model as strings. When the
 * fragment is hidden, only the trimmed comment is saved back. The read-more link opens the full
 * comment in a dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class SummaryFragment extends Fragment implements Observer {
    private View view;

    //Declaration of Application class
    private SPCL_Application spcl_application;

    //Universal Functions
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The comment field, read by the read-more dialog and saved to the model on create and on
     * hide.
     */
    private CustomEditText customEditTextComments;
    private CustomTextView customTextViewInchargeManager, customTextViewNoOfDocs, customTextViewNoOfPics;

    //Read More
    private TextView textView_Read_More;

    //Declaring Observer Instance Object
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    /**
     * Image and document counts are reset to zero before each recount. When the observation list
     * is null they keep their last values, which start at 0.
     */
    private int imagesCount = 0, documentCount = 0, observationCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initialize the Universal Functions Instance
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // initReadMore needs only the inflated view. Its click handler reads the comment field,
        // which initialize assigns before any click can happen.
        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_summary, container, false);
        initReadMore(view);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        // Paired with deleteObserver in onDestroyView, so the application-level model drops this
        // fragment when its view goes.
        sd_createInspectionObserverModel.addObserver(this);
        initialize();
        return view;
    }

    @Override
    public void onDestroyView() {
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View viewComment) {
        textView_Read_More = (TextView) viewComment.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens when the comment is empty.
                if (!TextUtils.isEmpty(customEditTextComments.getText().toString())) {
                    ReadMoreDialog customComments = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", customEditTextComments.getText().toString());
                    bundle.putString("Title", "Comment");
                    customComments.setArguments(bundle);
                    // The dialog gets the comment text and a fixed "Comment" title through its
                    // arguments.
                    customComments.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    customComments.show(getFragmentManager(), " Check");
                }
            }
        });
    }

    private void initialize() {
        customEditTextComments = (CustomEditText) view.findViewById(R.id.editText_Comments);
        customTextViewInchargeManager = (CustomTextView) view.findViewById(R.id.textView_Project_Manager_Incharge);
        customTextViewNoOfDocs = (CustomTextView) view.findViewById(R.id.textView_Document_Count);
        customTextViewNoOfPics = (CustomTextView) view.findViewById(R.id.textView_Images_Count);

        // Each attachment list that is null is skipped. For two observations with 2 and 1 images,
        // and with documents null and 3, the screen shows 3 pictures and 3 documents.
        if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList() != null){
            observationCount = sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size();
            System.out.println("Observation List Size :- "+observationCount);
            imagesCount = 0;
            documentCount = 0;
            for (int i=0;i<observationCount;i++){
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList()!=null) {
                    imagesCount += sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().size();
                }
            }

            for (int i=0;i<observationCount;i++){
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList()!=null) {
                    documentCount += sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().size();
                }
            }

            customTextViewNoOfPics.setText(""+imagesCount);
            customTextViewNoOfDocs.setText(""+documentCount);
        }else {
            customTextViewNoOfPics.setText(""+imagesCount);
            customTextViewNoOfDocs.setText(""+documentCount);
        }


        // Copies the current field text into the model. At creation, the comment and manager
        // values are whatever the layout supplies.
        sd_createInspectionObserverModel.setInspectionComments(customEditTextComments.getText().toString().trim());
        sd_createInspectionObserverModel.setInspectionProjectManagerInchargeID(customTextViewInchargeManager.getText().toString().trim());
        // Saves the displayed counts, so the model matches what the user sees.
        sd_createInspectionObserverModel.setInspectionNoOfDocs(customTextViewNoOfDocs.getText().toString().trim());
        sd_createInspectionObserverModel.setInspectionNoOfPics(customTextViewNoOfPics.getText().toString().trim());
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * On hide, only the comment is saved. On show, the attachment counts are rebuilt with the same
     * steps as initialize, so attachments added in other steps since creation are counted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) { // fragment is no longer visible
            if (sd_createInspectionObserverModel != null) {
                // Trimmed, so surrounding whitespace never reaches the model.
                sd_createInspectionObserverModel.setInspectionComments(customEditTextComments.getText().toString().trim());
            }

        }else {
            if (sd_createInspectionObserverModel!=null){
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList() != null){
                    observationCount = sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size();
                    System.out.println("Observation List Size :- "+observationCount);
                    imagesCount = 0;
                    documentCount = 0;
                    for (int i=0;i<observationCount;i++){
                        if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList()!=null) {
                            imagesCount += sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().size();
                        }
                    }

                    for (int i=0;i<observationCount;i++){
                        if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList()!=null) {
                            documentCount += sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().size();
                        }
                    }

                    customTextViewNoOfPics.setText(""+imagesCount);
                    customTextViewNoOfDocs.setText(""+documentCount);
                }else {
                    customTextViewNoOfPics.setText(""+imagesCount);
                    customTextViewNoOfDocs.setText(""+documentCount);
                }
                // Runs even when the list is null, in which case the model gets the previous
                // counts.
                sd_createInspectionObserverModel.setInspectionNoOfDocs(""+documentCount);
                sd_createInspectionObserverModel.setInspectionNoOfPics(""+imagesCount);
            }
        }
    }
}
