package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * Fragment for editing the observations of a quality inspection. Holds the views, models,
 * adapters, lists and flags it works with.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    /*------------------General Variables----------------------*/
    private Button buttonCompleteInspection;

    private TextView textView_open_Observation_Value, textView_closed_Observation_Value;
    private ImageView imageViewAddObservation;
    private String colorTheme;
    private boolean isElevated;
    private RelativeLayout rlButton, relativeLayoutHeader;
    private LinearLayout rlCardMain;
    /**
     * Starts at the first position until a selection changes it.
     */
    private int selectedObservationPosition = 0;
    private SharedPreferences sharedPreferences;
    private Spinner spinnerObservationTypes;
    private ObservationTypesAdapter observation_typesAdapter;
    private RecyclerView observationsRecyclerView;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private TextView textViewObservation, textViewObservationTypeLabel;
    private Context context = getActivity();
    private AppCompatActivity activity;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int index;
    private int globalposition;
    /**
     * Being static, this flag is shared by every instance of this fragment and by any class that
     * reads it. It also keeps its value when the fragment is recreated within the same process, so
     * it must be reset explicitly.
     */
    public static boolean isClick;
    /**
     * Starts at 0, so the first click compared against this time is never treated as too soon
     * after an earlier one.
     */
    private long mLastClickTime = 0;
    /*-------------------------------------------------------*/

    /*------------------Database Handler---------------------*/
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /*-------------------------------------------------------*/

    /*------------------Global Arraylist---------------------*/
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>(), originalObservationTypeArrayList = new ArrayList<>();
    /**
     * All three lists start empty rather than null. Code can check their size or loop over them
     * before any observations have been loaded.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>(), newInspectionObservationsArrayList = new ArrayList<>(), sendNewInspectionObservationsArrayList = new ArrayList<>();
    /*-------------------------------------------------------*/

    /*-------------- Fragment Manager and Transaction-----------*/
    private FragmentManager fragmentManager;
    /**
     * Kept as a field, but a transaction can be committed only once, so each new change needs a
     * fresh transaction from the manager.
     */
    private FragmentTransaction fragmentTransaction;
    /*-------------------------------------------------------*/

    /*------------------Global Var---------------------------*/
    private String globalobservationTypeID = "", globalobservationTypeName = "";
    private String executeCall = "";
    private String globalElevatedFromObservationID = "";
    /*-------------------------------------------------------*/

    /*------------------Local Variables--------------------*/
    private String GUID = "";
    private int elevationIndex = 0;
    /**
     * Package-private, so other classes in this package can read and write it directly.
     */
    boolean set = false;
    private SPCL_Application spcl_application;
    /*-------------------------------------------------------*/


    /*-------------------Observables-------------------*/
    private CreateQualityInspectionModel createQualityInspectionModel;
    /**
     * The class implements java.util.Observer, so notifications from observable models reach it
     * through update() rather than through a callback on each model.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private String observationTypeId, observationTypeName;
    /*-------------------------------------------------------*/
    private boolean isAddClick = false;
}
