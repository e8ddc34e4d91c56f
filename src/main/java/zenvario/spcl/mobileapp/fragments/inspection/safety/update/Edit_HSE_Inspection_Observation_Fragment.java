package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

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
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * Implements java.util.Observer as well as the click and inspection callbacks, so one instance
 * receives list clicks, button clicks and Observable updates through update(Observable, Object).
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed,
        OnSendEmailNotification, Closure_Remark_Interface {

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * instance being recreated.
     */
    public static boolean isClick;
    private View view;
    /**
     * Evaluated during construction, before the fragment is attached to an activity, when
     * getActivity() returns null, so this field starts out null.
     */
    private Context context = getActivity();
    private AppCompatActivity activity;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * These lists are created with the fragment instance, so they exist before any view or
     * callback first reads them.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();

    private TextView textViewObservation;
    private ImageView imageViewAddObservation;
    private Spinner spinnerObservationTypes;

    private TextView textViewObservationTypeLabel;
    private TextView textView_open_Observation_Value;
    private TextView textView_closed_Observation_Value;

    private RecyclerView observationsRecyclerView;

    private LinearLayout rlCardMain;
    private RelativeLayout relativeLayoutHeader;
    private RelativeLayout rlButton;
    private Button buttonCompleteInspection;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private ObservationTypesAdapter observation_typesAdapter;
    private long mLastClickTime = 0;
    private FragmentTransaction fragmentTransaction;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private String observationTypeId;
    private String observationTypeName;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Defaults to the first entry.
     */
    private int selectedObservationPosition = 0;
    /**
     * These start as empty strings rather than null, so calling methods such as equals on them
     * before a value arrives does not throw NullPointerException.
     */
    private String globalobservationTypeID = "";
    private String globalobservationTypeName = "";
    private String executeCall = "";
    private String globalElevatedFromObservationID = "";
    private String GUID = "";
    /**
     * Like globalposition, this gets Java's default of 0 until it is assigned.
     */
    private int index;
    private int elevationIndex = 0;
    private int globalposition;
    /**
     * Defaults to false until it is set.
     */
    private boolean isElevated;
    private boolean isAddClick = false;
}
