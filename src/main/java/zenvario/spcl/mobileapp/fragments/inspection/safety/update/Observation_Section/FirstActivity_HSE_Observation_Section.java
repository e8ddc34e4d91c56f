package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_OpenObservation_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * HSE observation section fragment. It keeps the state for inspection and
 * observation details, the related UI views, the data lists and the shared
 * helpers the fragment uses.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener,
        OnViewedInspection,
        OnViewedQualityObservation,
        OnFetchedAllDataInspection,
        OnUpdatedInspection,
        OnSendEmailNotification,
        list_Serach_Issue, Closure_Remark_Interface {

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    private TextView textView_Title, textView_Observation_Number;
    private AppCompatActivity activity;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private JSONObject sessionObject;

    private String colorTheme;
    private ImageView img_Back;
    private RelativeLayout rlTop;
    private ImageView imageViewInspecDetails, imageViewClosureRemark,
            imageViewObservation, imageViewObservationLogs, imageViewEscToSWN, imageViewEscToNC,
            imageViewMemberDetails;

    private LinearLayout button_Inspection_Details,
            button_Observation;
    private LinearLayout text_Observation_Log, text_Closure_remark,
            text_Escalated_To_SWN, text_Escalated_To_NC, text_Member_Details;

    private JSONObject fetchDataRequestObject, fetchDetailsRequestObject;
    private Toolbar toolbar;
    private int index;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Searched_Quality_OpenObservation_ListAdapter OpenObservationListAdapter;
    private boolean isElevated;
    private int globalposition;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private String Insptiondata;
    private String Observationdata;

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * instance; it keeps its last value until something resets it or the process ends.
     */
    public static boolean model_unfilled = false;
    View view;
    private String observationTypeId, observationTypeName;

    JSONObject observationDetailObject;
    /**
     * Defaults to false, so closure handling is off until something sets it.
     */
    boolean isCloser = false;


    /**
     * Starts at 0, meaning no click time has been stored yet.
     */
    private long mLastClickTime = 0;
    private ArrayList<OpenObservation_DetailsModel> openobservationArrayList = new ArrayList<>();

    String member_comments;

    /**
     * Also starts at 0 and is a separate field from mLastClickTime, so the two hold independent
     * click times.
     */
    private long LastClickTime = 0;

    String typeID, typeName, obsType;

    private boolean isNC = false;

    /**
     * The new, to-send and existing observation lists each start as their own empty list, so code
     * that reads them before any data arrives sees an empty list rather than null.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * These public strings start empty rather than null, so calling String methods on them before
     * they are assigned does not throw.
     */
    public String executeCall = "";

    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";

    /**
     * Created empty, separately from observationTypeArrayList, so the two lists start as different
     * objects and changing one does not change the other.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    String inspectionTypeID;
    String inspectionTypeName;
    String regionId;
    String ProjectId;
    String ProjectLocationId;
    String inspection_Name;

    /**
     * Boxed so that null can mean no observation is set yet; unboxing it to an int while it is
     * still null throws NullPointerException.
     */
    Integer observationID = null;



}
