package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for the observation section screen. Its fields hold its state, such as the
 * selected inspection and observation data, the UI views, the helper objects and the flags.
 */
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener,
		OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection,
		OnUpdatedInspection,
		OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

	/**
	 * Package-private like the fields further down. It is null until assigned.
	 */
	View view;

	private AppCompatActivity activity;
	private Toolbar toolbar;
	private SharedPreferences sharedPreferences;

	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;
	private LinearLayout text_Closure_remark, text_Observation_Log, text_Escalated_To_NC;
	private LinearLayout text_Escalated_To_SWN, text_Member_Details, button_Observation;
	private LinearLayout button_Inspection_Details;
	private TextView textView_Title, textView_Observation_Number;
	private ImageView img_Back;
	private ImageView imageViewObservation, imageViewInspecDetails, imageViewMemberDetails;
	private ImageView imageViewEscToSWN, imageViewEscToNC;
	private ImageView imageViewObservationLogs, imageViewClosureRemark;
	private RelativeLayout rlTop;
	private SPCL_Application spcl_application;
	private JSONObject sessionObject;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private int index;
	private JSONObject fetchDataRequestObject;
	private JSONObject fetchDetailsRequestObject;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private UpdateQualityInspectionModel updateQualityInspectionModel;
	/**
	 * Starts false until something sets it.
	 */
	boolean isCloser = false;
	private long mLastClickTime = 0;
	private Searched_Quality_OpenObservation_ListAdapter OpenObservationListAdapter;

	/**
	 * The lists start empty rather than null, but they are not final, so a later assignment can
	 * replace or null them.
	 */
	private ArrayList<OpenObservation_DetailsModel> openobservationArrayList = new ArrayList<>();
	/**
	 * This is separate from mLastClickTime. Both start at 0, and each changes only when that field
	 * itself is written.
	 */
	private long LastClickTime = 0;
	private boolean isNC = false;
	private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList =
			new ArrayList<>();
	private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList
			= new ArrayList<>();
	private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList =
			new ArrayList<>();
	private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
	private boolean isElevated;
	private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();
	private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
	/**
	 * These public flags start false and can also be set from outside the class.
	 */
	public boolean nc_FORM = false;
	public boolean swn_Form = false;
	/**
	 * These public strings start empty rather than null, so callers can compare or concatenate
	 * them before anything is assigned.
	 */
	public String executeCall = "";
	public String globalElevatedFromObservationID = "";
	public String globalobservationTypeID = "";
	public String globalobservationTypeName = "";
	private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
	/**
	 * Static, so one value is shared by every instance of this fragment and lasts for as long as
	 * the class stays loaded, not just for one instance. It starts false.
	 */
	public static boolean model_unfilled;
	private String observationTypeId;
	private String observationTypeName;

	/**
	 * Fields with no access modifier are package-private, so other classes in this package can
	 * read and write them directly.
	 */
	String ProjectId;
	String ProjectLocationId;
	String inspectionTypeID;
	String inspectionTypeName;
	String typeID;
	String typeName;
	String regionId;
	String obsType;
	private int globalposition;

	String inspection_Name;
	private String Insptiondata;
	private String Observationdata;
	JSONObject observationDetailObject;
	JSONArray members;
	String member_comments;

}
