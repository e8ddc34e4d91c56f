/*
 * Builds the create-training form: a spinner of training types and a grid of training pictures.
 * onCreateView first fills the type list with fixed entries. initializeUI then binds that list to
 * the spinner and, when the picture list is empty, seeds the grid with one entry that shows the
 * platform's add icon. No submit or selection handling is set up here.
 */
package zenvario.spcl.mobileapp.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.QD_TrainingPicturesAdapter;
import zenvario.spcl.mobileapp.adapter.QD_TrainingTypeAdapter;
import zenvario.spcl.mobileapp.model.GridDetail;
import zenvario.spcl.mobileapp.model.QD_TrainingTypeDetails;

import java.util.ArrayList;

public class QD_CreateTrainingFragment extends Fragment {

    private static final String TAG = QD_CreateTrainingFragment.class.getSimpleName();

    private View view;

    private GridView gridViewWalkPics;

    private Spinner spinnerTrainingTypes;

    private QD_TrainingTypeAdapter qd_trainingTypeAdapter;

    /**
     * Filled by addItems before initializeUI hands it to the spinner adapter.
     */
    private ArrayList<QD_TrainingTypeDetails> qd_trainingTypeDetailsArrayList = new ArrayList<>();

    private QD_TrainingPicturesAdapter qd_trainingPicturesAdapter;

    /**
     * Backs the picture grid; its contents last as long as this fragment instance, so they survive
     * the view being rebuilt.
     */
    private ArrayList<GridDetail> gridEventPicsList = new ArrayList<>();

    private Bitmap defaultGridPic;

    private GridDetail gridEventPic;

    public QD_CreateTrainingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.qd_create_training_screen, container, false);

        getActivity().setTitle(getResources().getString(R.string.qd_create_training_screen_name));

        // This has to run before initializeUI, because the spinner adapter is built over the list
        // that it fills.
        addItems();

        initializeUI();

        return view;
    }

    private void initializeUI() {
        spinnerTrainingTypes = view.findViewById(R.id.spinner_Training_Type);

        qd_trainingTypeAdapter = new QD_TrainingTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, qd_trainingTypeDetailsArrayList);

        spinnerTrainingTypes.setAdapter(qd_trainingTypeAdapter);


        // Decoded each time the view is built, but used only when the picture list is still empty.
        defaultGridPic = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_input_add);

        // Stops a second add-icon entry from being added when the view is rebuilt while the list
        // still holds the first one.
        if (gridEventPicsList.isEmpty()) {
            gridEventPic = new GridDetail("", defaultGridPic, "", false);
            gridEventPicsList.add(gridEventPic);
        }


        qd_trainingPicturesAdapter = new QD_TrainingPicturesAdapter(getActivity(), gridEventPicsList);
        gridViewWalkPics = view.findViewById(R.id.gridView_Create_Training_Images);
        gridViewWalkPics.setAdapter(qd_trainingPicturesAdapter);

    }

    private void addItems() {
        // Cleared first so that rebuilding the view does not duplicate the types; a second
        // onCreateView still leaves exactly seven entries.
        this.qd_trainingTypeDetailsArrayList.clear();
        QD_TrainingTypeDetails qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        // Every entry, including the leading Select item, gets the ID "1", so entries can only be
        // told apart by name or position.
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Select");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Hand Skill Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Manual Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("On-Demand Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Virtual Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Routine Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);

        qd_trainingTypeDetails = new QD_TrainingTypeDetails();
        qd_trainingTypeDetails.setTrainingID("1");
        qd_trainingTypeDetails.setTrainingName("Project Training");
        this.qd_trainingTypeDetailsArrayList.add(qd_trainingTypeDetails);
    }
}
