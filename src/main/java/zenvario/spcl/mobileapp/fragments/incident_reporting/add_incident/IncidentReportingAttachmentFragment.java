/*
 * Collects image and document attachments for an incident report and submits the report when an
 * event-bus click arrives. Picking goes through startActivityForResult or the editing dialog into
 * onActivityResult, which fills the pending fields fileName, curFileName, bitmap and isImage; the
 * save button then moves that pending item into one of two lists shown in tabbed recycler views.
 * Submission validates the request model held by the application object. When online it calls the
 * create API and, on success, queues the listed attachments under the returned incident id; when
 * offline it stores the request and attachments under a per-view GUID.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentReportingAttachmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.create.Create_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.interfaces.OnImageUpload;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create.OnCreatedIncidentReporting;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.SubmitBackButtonClickEvent;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is the click listener, the single-choice dialog listener and the create-request
 * callback, so several unrelated flows meet here and share its fields. It also registers as an
 * Observer of two application-held models in onCreateView and as an EventBus subscriber in
 * onCreate. The EventBus registration is how the surrounding screen's submit and back actions
 * reach getButtonClick.
 */
public class IncidentReportingAttachmentFragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation, OnImageUpload, OnCreatedIncidentReporting {

    private static final String TAG = IncidentReportingAttachmentFragment.class.getSimpleName();
    private Context context = getActivity();

    /**
     * Request model owned by the application object and filled by the other pages of the pager.
     * This fragment reads it to validate the injured-worker fields, sets the device address on it
     * and serialises it for the create call and the offline store. Values entered on other pages
     * are therefore visible here without being passed in.
     */
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private RelativeLayout relativeLayoutSave, previous_button;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutAttachImage;
    private ScrollView scrollViewAttachment;
    private ImageView imageViewPreview;
    private RecyclerView recyclerViewAttachments;
    private FragmentManager fragmentManager;
    private Bitmap bitmap;
    private View view;
    private AppCompatActivity activity;
    private RelativeLayout viewLayout;

    private SPCL_Application spcl_application;
    private CustomTextView customTextViewAttachments;
    private CustomEditText attachmentDetailsValue;
    private EditText editTextDescription;
    private SafeImageProcessing safeImageProcessing;
    private TextInputEditText customEditTextAttachmentDetails;
    private boolean isImageSet = false;
    private RelativeLayout relativeLayoutDetailsSection;
    private SPCL_UniversalFunctions universalFunctions;
    private InputMethodManager inputManager;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * The request codes must stay distinct. onActivityResult tells the results apart by value
     * alone: gallery (1), document picker (3), camera (1888) and the editing dialog's target code
     * (100). Reusing one value would route a result into the wrong branch.
     */
    private static final int PICK_IMAGE = 1;
    private LinearLayout rlCardMainLayout;
    private TextView textViewUpload;
    private LinearLayout mainRelativeLayout;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    /**
     * Both attachment lists are handed to their adapters in initializeUI, so a change to a list
     * reaches the screen after notifyDataSetChanged on the matching adapter. The same lists are
     * read by executeAttachment and callToStoreImages when the report is saved.
     * checkForValidations also hands them to the observation model.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private URIModel uriModel;
    private CustomViewPager viewPager;
    /**
     * Timestamp, from elapsedRealtime, of the last accepted click on the save-observation,
     * attach-document or attach-image button. A click within 1000 ms of it is dropped. For
     * example, an accepted click at 5000 ms followed by one at 5600 ms returns early because 600
     * is below 1000. A click at 6100 ms is accepted and moves the timestamp forward.
     */
    private long mLastClickTime = 0;
    private TextView readMoreForAttachmentDetails;
    private IncidentReportingAttachmentAdapter incidentReportingAttachmentAdapter;
    private RecyclerView recyclerView_Images_List;
    private RelativeLayout submitButtonLayout;
    /**
     * Chooses the branch of the rl_Save click. True adds the edited image held in bitmap and
     * fileName; false adds the document named by curFileName. The attach buttons,
     * callToAttachedDocument and the result handlers all set it, so its value reflects the last
     * picker used.
     */
    private boolean isImage = false;
    /**
     * fileName holds the full path of the pending item, set from the editing dialog's result or
     * from the document picker. udpatedFileName is its last path segment:
     * "/storage/Upload/IMG_1.png" gives "IMG_1.png", and that short name is what the image list
     * row stores.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "";
    private static final int CAMERA_REQUEST = 1888;
    private static final int REQUEST_PATH = 3;
    /**
     * Output location handed to the camera app. It is written to the saved-state bundle and read
     * back in onViewStateRestored, so a camera result that arrives after the fragment was
     * recreated still finds the captured file on the API levels that read picUri.
     */
    private Uri picUri;
    /**
     * mCurrentPhotoPath is "file:" plus the absolute path set by createImageFile; on API 24 and
     * later, Uri.parse and getPath turn it back into the plain path. curFileName is the display
     * name of a picked document and is emptied once that document is added or rejected.
     */
    private String mCurrentPhotoPath = "", curFileName, curFilePath;
    private boolean IsFromUpdate = false;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> temp_documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> temp_imageAttachmentsArrayList = new ArrayList<>();
    /**
     * Extension of the picked or captured image, including its dot (for example ".jpg"), or ""
     * when the path is unknown. setupForUpload uses it to choose JPEG or PNG compression and
     * passes it on to the editing dialog.
     */
    String photoFileExtention = "";
    LinearLayout lin_up_files, lin_up_images;
    CustomTextView txt_files_count, txt_images_count;
    View v_files, v_images;
    private CustomTextView txt_up_files;
    private CustomTextView txt_up_images;
    private CustomTextView submit_button;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private byte[] byteArrayImage;
    private CardView cardView;
    private String shade_Five, shade_One, shade_Two, shade_Three, shade_Four, shade_Six, colorTheme;
    /**
     * Random identifier created each time the view is created. The offline submit path uses it as
     * the request GUID, as the mapping ID and as the key of the stored attachment rows, which
     * links those rows to the request. executeAttachment also passes it with the rows it queues
     * after a successful create.
     */
    private String GUID = "";
    private List<ExistingWitnessList> existingWitnessLists = new ArrayList<>();
    /**
     * Stops a second read-more dialog from opening on a fast double tap. It is set false when a
     * dialog opens and set back to true by a runnable posted with a 500 ms delay.
     */
    private boolean openBottomSheet = true;
    private RelativeLayout rlList, rlImageList;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Registration comes before super.onCreate and is undone in onDestroy, so the subscriber stays
     * registered for the whole fragment lifetime rather than per view. Registering the same
     * instance twice makes EventBus throw, and this single pairing avoids that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregistering here mirrors the registration in onCreate. Without it, EventBus would keep a
     * reference to this fragment and keep delivering submit and back events to it after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the view, connects it to the two application-held models and fills the initial
     * attachment state from the arguments. The order matters. initializeUI must run before the
     * arguments are read, because that block writes to txt_images_count and the adapters. It must
     * also run before the theme lines, because universalFunctions, used to read shade_Five, is
     * created inside initializeUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_reporting_attachment, container, false);
        // The container supplied by the pager is cast to CustomViewPager, so this fragment must be
        // hosted directly in that pager; any other parent makes this line throw
        // ClassCastException. The kept reference is how the previous button, the back event and
        // the validation code change pages.
        viewPager = (CustomViewPager) container;

        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // A new GUID is drawn on every view creation. A recreated view therefore uses a new key
        // for offline rows, while requests already stored keep the key they were saved with.
        GUID = UUID.randomUUID().toString();
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object and outlive this fragment. Registering this
        // fragment as their Observer here is balanced by deleteObserver in onDestroyView.
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);


        // initializeUI needs the inflated view in the view field and the activity stored by
        // onAttach. It must finish before the argument handling below touches the count labels and
        // the adapters.
        initializeUI();
        bundle = new Bundle();
        bundle = this.getArguments();
        // When there are no arguments, or the arguments lack "object", the elevation fields on the
        // shared observation model are reset to "0" and null. This stops a fresh report from
        // carrying elevation data left on that model by an earlier screen.
        if (bundle != null) {
            // An "object" argument means the report is raised from an existing observation. Its
            // elevation fields are copied into the shared model with IsElevated "1". Its image and
            // document attachments are appended to this fragment's lists, so they are shown and
            // later submitted with the report.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model qualityInspectionObservationModel = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                createQualityInternalObservationModel.setIsElevated("1");
                createQualityInternalObservationModel.setElevatedDate(qualityInspectionObservationModel.getElevatedDate());
                createQualityInternalObservationModel.setElevatedBy(qualityInspectionObservationModel.getElevatedBy());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(qualityInspectionObservationModel.getElevatedToObservationTypeID());
                createQualityInternalObservationModel.setElevatedToObservationTypeName(qualityInspectionObservationModel.getElevatedToObservationTypeName());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(qualityInspectionObservationModel.getElevatedToObservationTypeID());

                System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                System.out.println("Get Elevated To Observation Type Id :- " + qualityInspectionObservationModel.getElevatedToObservationTypeID());

                if (qualityInspectionObservationModel.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + qualityInspectionObservationModel.getObservationImageAttachmentsArrayList().size());
                    imageAttachmentsArrayList.addAll(qualityInspectionObservationModel.getObservationImageAttachmentsArrayList());
                    // The count label is updated right after the copy. The images tab is brought
                    // forward only when at least one image arrived, but the adapter is notified in
                    // either case because it reads the same list.
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    if (imageAttachmentsArrayList.size() > 0) {
                        showImage();
                    }
                    incidentReportingAttachmentAdapter.notifyDataSetChanged();
                }

                //---------------------Document Array List-----------------------------------
                if (qualityInspectionObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + qualityInspectionObservationModel.getObservationDocumentAttachmentsArrayList().size());
                    documentAttachmentsArrayList.addAll(qualityInspectionObservationModel.getObservationDocumentAttachmentsArrayList());
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    if (documentAttachmentsArrayList.size() > 0) {
                        // When both lists are non-empty, showFiles runs after showImage, so the
                        // documents tab is the one left visible.
                        showFiles();
                    }
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            } else {
                createQualityInternalObservationModel.setIsElevated("0");
                createQualityInternalObservationModel.setElevatedDate(null);
                createQualityInternalObservationModel.setElevatedBy(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            }

            // IsFromUpdate is read only by CheckNetData. When it is true, the save-observation
            // button requires a live connection; otherwise that check is skipped.
            if (bundle.containsKey("IsFromUpdate")) {
                IsFromUpdate = bundle.getBoolean("IsFromUpdate");
            }

        } else {
            createQualityInternalObservationModel.setIsElevated("0");
            createQualityInternalObservationModel.setElevatedDate(null);
            createQualityInternalObservationModel.setElevatedBy(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
        }

        // Tab switch to the images list. It sets the same state as showImage, except that the
        // underline colour is applied through setBackground with a drawable instead of
        // setBackgroundColor. v_images and v_files act as the active-tab marker, and only one of
        // them is shown at a time.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(getActivity(), R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });

        // Tab switch to the documents list, with the same state as showFiles. After a tap on
        // either tab exactly one of rlImageList and rlList is visible.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            }
        });

        // The theme colour comes from spcl_universalFunctions and shade_Five from
        // universalFunctions, the instance created in initializeUI. Both strings go through
        // Color.parseColor inside applyTheme, so they must be colour strings that method accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);
        clickListenerOnReadMore();
        mainRelativeLayout = view.findViewById(R.id.llMainLayout);
        // The swipe listener is attached to four nested containers, each with its own
        // GestureDetector, so a right fling that starts anywhere on the page moves back, not only
        // on the outermost layout.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scrollViewAttachment = view.findViewById(R.id.scrollView);
        scrollViewAttachment.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMainLayout = view.findViewById(R.id.llCardMain);
        rlCardMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        viewLayout = view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observers mirrors addObserver in onCreateView. The models live on the
        // application object, so without this step they would keep a reference to this fragment
        // after its view is gone, and the next onCreateView would add another registration.
        createQualityInternalObservationModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Used after attachments arrive from the arguments and when an image is saved, so the user
     * sees the list that just changed. It colours the images label and marker with the primary
     * colour, turns the documents ones black, and swaps which list container is visible.
     */
    public void showImage() {
        txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setVisibility(View.VISIBLE);
        v_files.setVisibility(View.GONE);
        rlImageList.setVisibility(View.VISIBLE);
        rlList.setVisibility(View.GONE);
    }

    /**
     * Counterpart of showImage, called when the arguments bring documents or when a document is
     * saved. Only visibility and colours change; the list contents are untouched.
     */
    public void showFiles() {
        txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setVisibility(View.GONE);
        v_files.setVisibility(View.VISIBLE);
        rlImageList.setVisibility(View.GONE);
        rlList.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the views, creates both adapters over the field lists, and sets this fragment as
     * the click listener for the attach, save, submit and previous controls. It reads activity to
     * get the fragment manager, so onAttach must already have stored the host; onAttach runs
     * before onCreateView in the fragment lifecycle.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter is given documentAttachmentsArrayList and this fragment as its row-click
        // callback. Rows added to that list reach the screen after notifyDataSetChanged is called
        // on this adapter.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageViewPreview = view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = view.findViewById(R.id.rlDescription);
        customTextViewAttachments = view.findViewById(R.id.textView_Attachments_Label);
        txt_up_images = view.findViewById(R.id.txt_up_images);
        txt_up_files = view.findViewById(R.id.txt_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);
        txt_files_count = view.findViewById(R.id.txt_files_count);
        txt_images_count = view.findViewById(R.id.txt_images_count);
        rlImageList = view.findViewById(R.id.rlImageList);
        rlList = view.findViewById(R.id.rlList);
        textViewUpload = view.findViewById(R.id.textViewUpload);
        fragmentManager = activity.getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        editTextDescription = view.findViewById(R.id.editText_Description);
        recyclerView_Images_List = view.findViewById(R.id.recyclerView_Images_List);
        // The image adapter is built over imageAttachmentsArrayList without a click callback. The
        // rl_Save handler notifies it after each added image, and onCreateView notifies it after
        // images are copied from the arguments.
        incidentReportingAttachmentAdapter = new IncidentReportingAttachmentAdapter(getActivity(), imageAttachmentsArrayList);
        final LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_Images_List.setLayoutManager(layoutManagers);
        recyclerView_Images_List.setAdapter(incidentReportingAttachmentAdapter);
        customEditTextAttachmentDetails = view.findViewById(R.id.attachmentDetailsValue);
        readMoreForAttachmentDetails = view.findViewById(R.id.readMoreForAttachmentDetails);
        cardView = view.findViewById(R.id.cardView);

        submitButtonLayout = view.findViewById(R.id.submitButtonLayout);
        submitButtonLayout.setOnClickListener(this);

        previous_button = view.findViewById(R.id.previous_button);
        previous_button.setOnClickListener(this);

        submit_button = view.findViewById(R.id.submit_button);
    }

    /**
     * Dispatches on the view id. The save-observation case and both attach cases share the single
     * mLastClickTime value. As a result, tapping attach image within a second of an accepted
     * attach-document tap is also dropped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Save-observation path. It checks connectivity when opened for an update, then
            // applies the debounce. For the customer-complaint inspection type it requires a
            // customer name, and for the type named by QUALITY_OBSERVATION_TYPES_SWN_NAME it
            // requires an issued-to supervisor ID. Only then does checkForValidations run. A
            // failed precondition shows a toast and moves the pager to page 0.
            case R.id.button_Internal_Save_Observation:
                if (CheckNetData()) {
                    // The debounce comes after the network check, so a tap refused for lack of
                    // network does not update mLastClickTime, and a retry right after connecting
                    // is accepted at once.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    System.out.println("Set Other Action :- " + createQualityInternalObservationModel.getOtherActionBy());
                    System.out.println("Client Representative Name :- " + createQualityInternalObservationModel.getCustomerName());
                    System.out.println("Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                    System.out.println("Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                    System.out.println("The SubActivity name is the " + createQualityInternalObservationModel.getOtherCategoryActivityDescription());
                    System.out.println("The construction name is the " + createQualityInternalObservationModel.getCategoryName());
                    System.out.println("The Defect name is the " + createQualityInternalObservationModel.getDefectName());
                    System.out.println("The Defect Id is the " + createQualityInternalObservationModel.getDefectID());
                    System.out.println("The Defect Description is the " + createQualityInternalObservationModel.getDefectDescription());
                    System.out.println("The RootCauseName is the " + createQualityInternalObservationModel.getRootCauseName());

                    // equalsIgnoreCase is called on the value returned by getInspectionTypeName,
                    // so the model must hold a non-null inspection type name at this point, or
                    // this line throws NullPointerException.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        if (createQualityInternalObservationModel.getCustomerName() != null && !createQualityInternalObservationModel.getCustomerName().isEmpty()) {
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                // Together these tests require a non-empty supervisor ID. A null
                                // ID throws at the first isEmpty call before the issued-to toast
                                // can appear.
                                if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
                                    checkForValidations();
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                    viewPager.setCurrentItem(0);
                                }
                            } else {
                                checkForValidations();
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.quality_observation_customer_name_error_message));
                            viewPager.setCurrentItem(0);
                        }
                    } else {
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
                                checkForValidations();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                viewPager.setCurrentItem(0);
                            }
                        } else {
                            checkForValidations();
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

                break;

            // Previous moves one page left in the pager. On the first page there is no page to the
            // left, so the activity's own onBackPressed runs instead.
            case R.id.previous_button:
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    getActivity().onBackPressed();
                }
                break;

            // Attach document opens the single-choice dialog, and the choice arrives in
            // onItemSelected: index 0 opens the gallery and index 1 the document picker. isImage
            // is set true here and stays true for the gallery choice; callToAttachedDocument sets
            // it back to false for the document choice.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // checkForAttachmentsCount decides between opening the dialog and showing the
                // max-attachments toast. As written it returns true, so the dialog opens once the
                // debounce has passed.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();

                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                break;

            // Attach image opens the camera after version-dependent permission checks. On API 22
            // the checks are skipped and the camera opens. On API 28, when the permission helper
            // returns false, the app_not_work_desired toast is shown. On API 31 with a false
            // helper result the camera still opens, because the R-or-later test passes. API 33 and
            // later take the first inner block with the same outcomes. createDirectory runs before
            // each camera launch.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT == 33) {
                            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT == 33) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT == 33) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getString(R.string.app_not_work_desired));
                        }
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                break;

            // Save moves the pending picked item into its list, using isImage to choose which
            // kind. Picking alone adds nothing. An image needs bitmap set by the editing dialog's
            // result; a document needs curFileName set by the document result. Both are reset
            // after adding, so a second tap does not add a duplicate.
            case R.id.rl_Save:
                if (isImage) {
                    // bitmap is assigned from the editing dialog's result. When it is null this
                    // branch adds nothing, but the lines after the branches still clear the
                    // details field and hide the keyboard.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                            InputStream inputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            // The image is decoded again from fileName rather than reusing the
                            // bitmap from the result. This freshly decoded bitmap is what the
                            // preview and the list row keep.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];
                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }
                            imageViewPreview.setImageBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // setImageBase64 receives the file path held in fileName, not encoded
                            // data. executeAttachment and callToStoreImages later copy this same
                            // value into the upload model's base64 field.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            incidentReportingAttachmentAdapter.notifyDataSetChanged();
                            // Clearing bitmap makes a repeat tap on save skip the image branch
                            // until another image comes back from the editor.
                            bitmap = null;
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            Log.d("imageArrayList", String.valueOf(imageAttachmentsArrayList.size()));
                            // Both labels are refreshed so that the tab counts match the list
                            // sizes after either kind of addition.
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The empty statement means nothing is added when no document is pending.
                    // curFileName is null before the first pick and becomes "" after an addition
                    // or after a too-large file is rejected; the literal "null" is rejected as
                    // well.
                    if (curFileName == null || curFileName.isEmpty() || curFileName.equals("null"))
                        ;
                    else {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            InputStream inputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];
                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }
                            // The whole document is read into byteArrayImage, but the model
                            // receives the path through setFileBase64. It is that path which
                            // executeAttachment and callToStoreImages pass on later.
                            byteArrayImage = byteBuffer.toByteArray();
                            String encodedString = Base64.encodeToString(byteArrayImage, 0);
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Resetting curFileName sends the next save tap into the empty-name
                            // test above until another document is picked.
                            curFileName = "";
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (FileNotFoundException e) {
                            // FileNotFoundException is caught before IOException because it is a
                            // subclass, and Java rejects the reverse order as unreachable. A
                            // missing file leaves the list unchanged, and curFileName keeps its
                            // value because the reset line is not reached.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // These two steps run after either branch, so a tap on save empties the
                // description field and hides the keyboard even when nothing was added to a list.
                customEditTextAttachmentDetails.setText("");
                inputManager.hideSoftInputFromWindow(customEditTextAttachmentDetails.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Shows the read-more link and opens ReadMoreDialog with the current attachment-details text
     * and a fixed title. The text is read when the link is tapped, so the dialog shows what had
     * been typed by then; later edits to the field change the EditText, not the String already
     * placed in the bundle.
     */
    private void clickListenerOnReadMore() {
        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
        readMoreForAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openBottomSheet blocks a second dialog on a fast double tap. The Handler posts
                // to the current thread's looper, here the main thread, and re-enables the link
                // 500 ms later whether or not the dialog is still open.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog addBottomDialogFragment = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", customEditTextAttachmentDetails.getText().toString());
                    bundle.putString("title", "Description of attachments");
                    addBottomDialogFragment.setArguments(bundle);
                    addBottomDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    addBottomDialogFragment.show(getFragmentManager(), " Check");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openBottomSheet = true;
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Handles the server reply to the create call. The text "null", an empty string and null are
     * all treated as no reply. In those cases the loader is hidden and isFrist is cleared.
     */
    @Override
    public void onCreatedIncidentReporting(boolean isSuccess, String responseString) {
        // Result of the create call started in getButtonClick. On success the returned "Data"
        // integer is stored in Constants.IncidentId before executeAttachment runs, because the
        // attachment rows are built from that id. The witness data is then cleared, the list
        // activity started and this activity finished. On failure, a message accepted as
        // token-invalid makes the request be stored offline before logout.
        JSONObject jsonObject;
        if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
            try {
                jsonObject = new JSONObject(responseString);
                // The toast uses the message key for both success and failure, so the server text
                // is shown before the outcome is checked. A missing key throws JSONException and
                // skips the rest of the try block.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    Constants.checkForDialog = true;
                    // getInt throws JSONException when "Data" is absent or not numeric. The catch
                    // only prints the trace, so no attachments are queued and the final lines just
                    // release the guard and hide the loader.
                    Constants.IncidentId = jsonObject.getInt("Data");
                    executeAttachment();
                    // The locally stored witness rows, the in-memory copy in Constants and the
                    // result of resetColumnNumberOfWitnessTable are all cleared. The next report
                    // therefore starts without this report's witnesses.
                    spcl_databaseHandler.clearExistingWitnessTable();
                    Constants.existingWitnessListFromDatabase.clear();
                    spcl_databaseHandler.resetColumnNumberOfWitnessTable();

                    // The list activity is started with the "insd" extra set to the string "true"
                    // before this activity finishes, so the user lands on it once the report is
                    // created.
                    Intent in = new Intent(getContext(), IncidentReportingActivity.class);
                    in.putExtra("insd", "true");
                    startActivity(in);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spcl_universalFunctions.hideSpaceLoader(getContext());

                        }
                    }, 4000);
                    isFrist=false;
                    getActivity().finish();
                } else {
                    isFrist=false;
                    // The failure message is read with the literal "Message" key, while the toast
                    // above uses Constants.KEY_MESSAGE. When checkForTokenInvalid accepts the
                    // message, tokenOfflineData stores the request before logout runs.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        tokenOfflineData();
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These lines run after the reply has been handled, including after a JSONException or
        // after the success steps. The submit guard and the loader are therefore released on the
        // paths above, not only for the empty replies described in the header.
        isFrist=false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Turns each listed attachment into a JSON upload request and stores it as a pending file row
     * keyed by GUID with the string "false". For example, two images and one named document give
     * three rows. Images are stored as they are, while documents whose name is null, empty or
     * "null" are skipped. The upload service is started afterwards only when Wi-Fi is connected.
     */
    private void executeAttachment() {
        Log.d("ImageArrayList", String.valueOf(imageAttachmentsArrayList.size()));
        Log.d("FileArrayList", String.valueOf(documentAttachmentsArrayList.size()));
        if (imageAttachmentsArrayList.size() > 0) {
            for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                Log.d("imageAttachmentsList", imageAttachmentsArrayList.toString());
                if (imageAttachmentsArrayList != null) {
                    UploadImageModel imageModel = new UploadImageModel();
                    // The base64 field receives getImageBase64, which rl_Save filled with the file
                    // path. Process id, module id and module status all carry the incident id as a
                    // string: an id of 57 gives "57" in all three.
                    imageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                    imageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                    imageModel.setProjectId(incidentReportingCreateRequest.getProjectId());
                    imageModel.setProcessId(String.valueOf(Constants.IncidentId));
                    imageModel.setProcessName("IncidentReporting");
                    imageModel.setModuleId(String.valueOf(Constants.IncidentId));
                    imageModel.setModuleStatus(String.valueOf(Constants.IncidentId));
                    imageModel.setModuleName("INCIDENT");
                    imageModel.setCheckListId(String.valueOf(0));
                    imageModel.setActionPointLIst(new JSONArray());
                    imageModel.setUserId(Constants.USER_ID);
                    imageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                    imageModel.setDepartmentName("HSE");
                    imageModel.setSection("INCIDENT_REPORT");
                    // The arguments are the request JSON, GUID as the owning key, the string
                    // "false", and the module id, name and status read back from imageModel, which
                    // are the values set just above.
                    spcl_databaseHandler.addNewOfflineFileRequest(imageModel.generateJSONRequest().toString(), GUID, "false", imageModel.getModuleId(), imageModel.getModuleName(), imageModel.getModuleStatus());
                }

            }
        }
        if (documentAttachmentsArrayList.size() > 0) {
            for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {

                String fileName = documentAttachmentsArrayList.get(i).getFileName();
                // Unlike the image loop, documents are filtered by name here, using the same null,
                // empty and "null" test that rl_Save applies to curFileName.
                if (fileName == null || fileName.isEmpty() || fileName.equals("null"))
                    ;
                else {
                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                    Log.d("imageDocumentsList", documentAttachmentsArrayList.toString());
                    if (documentAttachmentsArrayList != null) {
                        sd_best_practices_document_attachments_model.setFileBase64(documentAttachmentsArrayList.get(i).getFileBase64());
                        sd_best_practices_document_attachments_model.setImageFile(false);
                        sd_best_practices_document_attachments_model.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        sd_best_practices_document_attachments_model.setDescription(documentAttachmentsArrayList.get(i).getDescription());
                        // Here the document model gets a module id but no module name or status
                        // before those are read back for the row. callToStoreImages, by contrast,
                        // sets the module name to "INCIDENT" on its document rows.
                        sd_best_practices_document_attachments_model.setProjectId(incidentReportingCreateRequest.getProjectId());
                        sd_best_practices_document_attachments_model.setProcessId(String.valueOf(Constants.IncidentId));
                        sd_best_practices_document_attachments_model.setProcessName("IncidentReporting");
                        sd_best_practices_document_attachments_model.setModuleId(String.valueOf(Constants.IncidentId));
                        sd_best_practices_document_attachments_model.setCheckListId(String.valueOf(0));
                        sd_best_practices_document_attachments_model.setActionPointLIst(new JSONArray());
                        sd_best_practices_document_attachments_model.setUserId(Constants.USER_ID);
                        sd_best_practices_document_attachments_model.setDepartmentName("HSE");
                        sd_best_practices_document_attachments_model.setSection("INCIDENT_REPORT");
                        spcl_databaseHandler.addNewOfflineFileRequest(sd_best_practices_document_attachments_model.generateJSONRequest().toString(), GUID, "false", sd_best_practices_document_attachments_model.getModuleId(), sd_best_practices_document_attachments_model.getModuleName(), sd_best_practices_document_attachments_model.getModuleStatus());
                    }
                }
            }
        }

        // isConnectedWifi limits the immediate upload to Wi-Fi. On mobile data the rows are still
        // written, but no service is started from this method.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Called when the server rejects the token. It stores the current request JSON as an offline
     * request before logout runs. The guid, mapping ID and observation GUID each receive their own
     * fresh random UUID. This differs from the offline submit path, which reuses GUID and links
     * attachment rows to it; no attachment rows are written here.
     */
    private void tokenOfflineData() {
        String requestType = "INCIDENT_REPORT";
        String mappingId = UUID.randomUUID().toString();
        GenericRequestModel requestModel = new GenericRequestModel();
        requestModel.setRequestURL("https://app.example/Incident/Save/");
        requestModel.setJsonRequest(incidentReportingCreateRequest.generateJSONRequest().toString());
        requestModel.setGuid(UUID.randomUUID().toString());
        requestModel.setNoOfAttachments(1);
        requestModel.setRequestType(requestType);
        requestModel.setMappingID(UUID.randomUUID().toString());
        requestModel.setObservationGUID(mappingId);
        spcl_databaseHandler.addOfflineRequest(requestModel);
        Log.v("Save Offline Request", " : " + incidentReportingCreateRequest.generateJSONRequest().toString());
        // commit writes synchronously, unlike apply, so the lastSync flag is on disk before logout
        // runs right after this method returns.
        editor.putBoolean("lastSync", false);
        editor.commit();
        Constants.checkForDialog = false;
    }

    /**
     * For a new report this returns true regardless of the network. When IsFromUpdate is set it
     * returns the connectivity result, so creating works offline while updating needs a
     * connection. Example: IsFromUpdate true with no network gives false, and onClick shows the
     * no-connection toast.
     */
    private boolean CheckNetData() {
        if (IsFromUpdate) {
            if (Connectivity.isConnected(getActivity())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String languagePosition) {
        //do nothing
    }

    /**
     * Handles the choice from the dialog opened by the attach-document button: index 0 opens the
     * gallery and index 1 the document picker. In case 0, tracing the version tests shows the
     * gallery opens whether the permission helper returns true (after createDirectory) or false
     * (without it). In case 1, a false helper result on API 23 to 29 shows the
     * app_not_work_desired toast.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int itemPosition, String name) {
        switch (itemPosition) {

            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToGoGallery();
                }
                break;

            case 1:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount())
                            callToAttachedDocument();
                        else
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                } else if (checkForAttachmentsCount())
                    callToAttachedDocument();
                else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * The option labels come from the select_photo_options array. Their order must match the case
     * numbers in onItemSelected, which receives the tapped index because this fragment is passed
     * to the dialog's constructor as its listener.
     */
    private void callToOpenPhotoPickerDialog() {

        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);

        try {
            getActivity().getSupportFragmentManager();

            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());

        } catch (ClassCastException e) {

            Log.e(TAG, "Can't get fragment manager");
        }

    }

    /**
     * API 19 and later use ACTION_PICK on the external images collection; older versions use a
     * GET_CONTENT chooser for image types. Both report back under PICK_IMAGE, and onActivityResult
     * turns the result into a file path before the editing dialog opens.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * Launches the camera with an output location chosen by API level and remembers it in picUri
     * for the result. From API 24 it uses a FileProvider content URI over a file from
     * createImageFile, since sharing a file URI with another app throws FileUriExposedException
     * there. API 19 to 23 use a plain file URI from getOutputMediaFile. Older versions send no
     * output location.
     */
    private void callToCamera() {

        // The read and write grant flags let the camera app write into the content URI. Without
        // the write grant it could not save the photo into the provider-backed file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                File photoURI = createImageFile();
                // The authority string must match a FileProvider declared for the app, and the
                // file's folder must be covered by that provider's paths. Otherwise getUriForFile
                // throws IllegalArgumentException, which the IOException catch below does not
                // handle.
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoURI);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);

            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= 19) {
                File photoURI = safeImageProcessing.getOutputMediaFile(1);
                picUri = Uri.fromFile(photoURI);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);

            } else {
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes = {"application/pdf",
                "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getContentIntent.setType("*/*");
            getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTpyesString = "";
            // The loop bound 9 equals the array's current length. Adding a type to the array
            // without raising the bound would leave the new type out of the joined string on old
            // versions.
            for (int i = 0; i < 9; i++) {
                mimeTpyesString += mimeTypes[i] + "|";
            }
            getContentIntent.setType(mimeTpyesString.substring(0, mimeTpyesString.length() - 1));
        }

        String pickTitle = "ChooseFile";
        Intent chooserIntent = Intent.createChooser(getContentIntent, pickTitle);
        startActivityForResult(chooserIntent, REQUEST_PATH);
    }

    /**
     * Creates an empty, uniquely named JPEG file for the camera to fill and records its path in
     * mCurrentPhotoPath. The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_", and
     * createTempFile adds its own random digits before ".jpg", so two captures in the same second
     * still get separate files. API 30 and later use the app's own pictures folder; earlier
     * versions use the public DCIM/Camera folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // mkdirs is needed because createTempFile throws IOException when the target folder does
        // not exist. Its boolean result is not examined, so a failed creation shows up as that
        // exception in callToCamera, where it is printed and the camera is not started.
        if (!storageDir.exists())
            storageDir.mkdirs();

        File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix turns the stored string into a file URI, which onActivityResult
        // parses on API 24 and later to recover the path.
        mCurrentPhotoPath = "file:" + photoFile.getAbsolutePath();
        return photoFile;
    }

    /**
     * Routes each returned result by request code. Gallery and camera results are turned into a
     * file path, rejected when the size check returns true, and otherwise passed to
     * setupForUpload, which opens the editing dialog. The dialog answers with code 100, which sets
     * bitmap, fileName and isImage for the next save tap. Document results follow the image route
     * when the extension is a picture type; otherwise they set fileName and curFileName for a
     * document save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result needs both RESULT_OK and non-null data, so a cancelled pick leaves the
        // pending fields as they were.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {

            isImageSet = true;

            Uri imageUri = data.getData();
            String filePath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                String imagePath = null;
                Uri selectedUri = data.getData();
                // API 30 and later resolve the URI through the shared static helper, and older
                // versions through SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    imagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedUri, this.getActivity());
                } else {
                    imagePath = safeImageProcessing.getPath(selectedUri, this.getActivity());
                }

                // A null path gives an empty extension without building a File. The path test
                // below then turns it into the invalid-image toast.
                photoFileExtention = imagePath == null ? "" : getFileExtension(new File(imagePath));

                filePath = imagePath;
                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {

                    Log.v("Path : ", filePath);

                    // A true result from checkFileSize is treated as a rejection: bitmap is
                    // cleared and no editor opens. Otherwise setupForUpload runs with the gallery
                    // flag set to false on this branch.
                    if (!universalFunctions.checkFileSize(filePath))
                        setupForUpload(filePath, false);
                    else
                        bitmap = null;

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {

                // The pre-KitKat fallback reads the file path from the DATA column of the first
                // cursor row. This is the one gallery route that passes true as the gallery flag
                // to setupForUpload.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);

                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();

                Log.v("Path : ", filePath);

                File imageFile = new File(filePath);
                photoFileExtention = getFileExtension(imageFile);

                String desPath = Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" +
                        File.separator + "Upload" +
                        File.separator + imageFile.getName();

                File desImageFile = new File(desPath);
                if (!universalFunctions.checkFileSize(filePath))
                    setupForUpload(filePath, true);
                else
                    bitmap = null;
            }
            // The details section is shown after any gallery result that gets this far, even when
            // the image was rejected, so the description field is ready for the next save tap.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            isImageSet = true;
            // On API 24 and later the camera result's path comes from mCurrentPhotoPath rather
            // than from data, because a camera given EXTRA_OUTPUT may return no data intent. The
            // extension comes from that file, and checkImageFileSize decides whether the editor
            // opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = Uri.parse(mCurrentPhotoPath);
                File imageFile = new File(photoURI.getPath());
                photoFileExtention = getFileExtension(imageFile);

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                } else
                    bitmap = null;
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // API 19 to 22 use picUri, the plain file URI given to the camera in callToCamera,
                // to find the captured photo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    else
                        bitmap = null;
                }
            }
            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                try {

                    Uri uri = Uri.parse(picUri.toString());
                    String file_uri = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(file_uri));

                    Log.v("N7 Path : ", picUri.toString());

                    setupForUpload(file_uri, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {

                    // API 23 also uses picUri. An exception from the path lookup or the size check
                    // is printed, and no editor opens.
                    Uri uri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    else
                        bitmap = null;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                try {

                    // Below API 19 the camera received no output location, so the photo's URI is
                    // taken from the returned data intent.
                    Uri uri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    else
                        bitmap = null;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            // Result of the editing dialog that setupForUpload opened with setTargetFragment and
            // code 100. resultCode is not examined, so the "imageFileLocation" extra has to be
            // present whenever the dialog reports back through this code.
            isImageSet = true;
            File imgFile = new File(data.getStringExtra("imageFileLocation"));
            // BitmapFactory.decodeFile returns null when the file cannot be decoded. In that case
            // bitmap stays null and the next save tap adds nothing.
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // When the location contains no slash, lastIndexOf returns -1 and the whole string
            // becomes the short name.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            // Setting isImage here makes the next save tap take the image branch, whichever picker
            // led to the editor.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            // Document-picker result. The path is resolved with the static helper regardless of
            // API level, and the extension then decides whether the pick is handled as an image or
            // as a document.
            if (data != null) {
                //getting document contents
                String imagePath = null;
                Uri selectedUri = data.getData();
                imagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedUri, this.getActivity());

                File fileImage = new File(imagePath);

                String fileExtention = SPCL_UniversalFunctions.getFileExtension(fileImage);
                // The comparison includes the dot and ignores case. "scan.JPG" gives ".JPG" and is
                // handled as an image, while "scan.pdf" and a name with no dot, which gives "", go
                // to the document branch.
                if (fileExtention.equalsIgnoreCase(".jpg") || fileExtention.equalsIgnoreCase(".png") || fileExtention.equalsIgnoreCase(".jpeg")
                        || fileExtention.equalsIgnoreCase(".gif") || fileExtention.equalsIgnoreCase(".bmp"))
                {
                    isImage = true;
                    String filePath = imagePath;
                    if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {

                        Log.v("Path : ", filePath);

                        if (!universalFunctions.checkFileSize(filePath))
                            setupForUpload(filePath, false);
                        else
                            bitmap = null;

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                }
                else {
                    System.out.println("@# file pathe 11 : " + imagePath);
                    // Documents do not pass through the editor. fileName keeps the full path for
                    // the read in rl_Save, and curFileName keeps the display name:
                    // "/sdcard/Download/report.pdf" gives "report.pdf".
                    fileName = imagePath;


                    File file = new File(imagePath);
                    curFileName = file.getName();
                    isImage = false;
                    // A true size-check result discards the pick by emptying all three fields, so
                    // the next save tap adds nothing. No toast is shown from this method.
                    if (universalFunctions.checkFileSize(imagePath)) {
                        fileName = "";
                        curFileName = "";
                        curFilePath = "";
                    }
                }
            }
        }
    }


    /**
     * Converts a URI into a filesystem path. Document URIs are rewritten first. External-storage
     * ones return the primary storage root plus the part after the colon. Download ones become a
     * content URI with the numeric id. Media ones become the matching collection with an "_id=?"
     * selection. Content URIs are then queried for the DATA column, file URIs return their path,
     * and any other scheme or a failed query yields null.
     */
    public static String getCapturedVideoFilePath(Context context, Uri videoUri) throws URISyntaxException {
        // Document URIs are recognised only from API 19, where DocumentsContract exists. On older
        // versions the scheme tests below run on the URI exactly as given.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        Uri uri = videoUri;
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Example: document id "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the storage root plus "/DCIM/a.jpg". That value is returned
                // directly, without a query.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download id is parsed as a long and appended as the last path segment of the
                // public downloads URI. The query below then reads that row with no selection.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Example: "image:42" gives type "image" and id "42", so the query below reads the
                // external images collection filtered by _id = 42. A type other than image, video
                // or audio keeps the document URI but still gets the selection.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // After the rewriting, uri may be a collection URI, a downloads URI or the original one.
        // The scheme decides between a DATA query and returning the path directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                // getColumnIndexOrThrow throws when the provider exposes no DATA column. The empty
                // catch turns that, a null cursor or any other query failure into the final null
                // return.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI needs no lookup, because its path is already the filesystem path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the text from the last dot to the end, dot included, or "" when there is no dot.
     * "a.tar.gz" gives ".gz", "README" gives "", and ".hidden" gives ".hidden" because its dot is
     * at index 0. Callers compare these strings, dot included, with literals such as ".jpg".
     */
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return "";
        }

        return fileName.substring(dotIndex);
    }

    /**
     * These authority checks choose the rewrite rule in getCapturedVideoFilePath. String.equals
     * makes the match exact and case-sensitive, and putting the literal first means a null
     * authority gives false instead of throwing.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * picUri is kept in uriModel and also written to the Bundle, with the camera photo path.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        uriModel.setImageUri(picUri);
        savedInstanceState.putParcelable("picUri", picUri);
        savedInstanceState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * picUri and mCurrentPhotoPath are read back here after recreation. The default argument keeps
     * the current path when the key is absent, and a null bundle on first creation leaves both
     * fields as they are.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Shows a preview of the picked image and opens SD_Image_editting_DMS with the path, the
     * gallery flag and the extension. The edited result returns to onActivityResult under code 100
     * because this fragment is set as the dialog's target with that code. Nothing is added to a
     * list here; that waits for the save tap after the editor answers.
     */
    public void setupForUpload(String filePath, boolean isFromGallery) {

        try {
            InputStream inputStream = new FileInputStream(filePath);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            Bitmap temp = safeImageProcessing.decodeFile(filePath);
            System.out.println("INCIDENT_DATABYTE: " + temp.toString().length());
            temp.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            // The extension selects the compression format. ".jpg" and ".jpeg" use JPEG; anything
            // else, such as ".png" or "", uses PNG. The comparison is case-sensitive, so ".JPG"
            // takes the PNG branch.
            if (photoFileExtention.equals(".jpg")) {
                temp.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);

            } else if (photoFileExtention.equals(".jpeg")) {
                temp.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else {
                temp.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            }
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            imageViewPreview.setImageBitmap(temp);

            Bundle bundle = new Bundle();
            bundle.putString("url", filePath);
            bundle.putBoolean("Flag", isFromGallery);
            bundle.putString("extention", photoFileExtention);
            SD_Image_editting_DMS viewDocumentDialog = new SD_Image_editting_DMS();
            viewDocumentDialog.setArguments(bundle);
            // Code 100 here must match the onActivityResult branch that reads "imageFileLocation".
            // Changing one without the other would leave the edited image unhandled.
            viewDocumentDialog.setTargetFragment(this, 100);
            viewDocumentDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            viewDocumentDialog.show(getFragmentManager(), "Image Editing");
        } catch (FileNotFoundException e) {
            // A missing file makes the stream constructor throw FileNotFoundException before the
            // preview or the dialog, so the pick ends with only the printed trace.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * The reply is only parsed here. A malformed reply prints a trace and nothing else happens in
     * this fragment.
     */
    @Override
    public void onCreatedInternalObservation(boolean isFromOnCreate, String responseString) {
        try {
            new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //this method is for checking for validations on observation
    private boolean checkForValidations() {
        // Checks the observation model field by field and stops at the first gap with a toast and
        // a jump to the pager page holding that field. Page numbers are one higher when the
        // observation type equals QUALITY_OBSERVATION_TYPES_SWN_NAME: a missing target date goes
        // to page 4 for that type and page 3 otherwise. On success the attachment lists are handed
        // to the model, a "Saved" Inspection_Observation_Save_Event is posted and true is
        // returned. For that type at least one image or document is also required.
        if (createQualityInternalObservationModel.getOtherCategoryActivityDescription() != null
                && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().isEmpty()
                && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {

            // This half runs when the other-category description is filled in; the matching else
            // handles an empty or null description. Both halves then require a category other than
            // "Select Category" and a defect name other than "Select Defect Name".
            if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                    && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
                if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty()
                        && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                            && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
                        if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        } else if (createQualityInternalObservationModel.getDefectDescription() != null &&
                                !createQualityInternalObservationModel.getDefectDescription().isEmpty()) {
                            // The root cause must be set and must differ from the
                            // probable_rootCause_lbl text. That comparison uses equals, so it is
                            // case-sensitive, unlike the category and defect placeholders above.
                            if (createQualityInternalObservationModel.getRootCauseName() != null &&
                                    !createQualityInternalObservationModel.getRootCauseName().isEmpty()
                                    && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                // When the root cause is "Other", this half requires
                                // getRootCauseDescription to be non-empty. The half for an empty
                                // category description checks getOtherRootCause instead, so the
                                // two halves read different model fields for the same rule.
                                if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(1);
                                        } else {
                                            viewPager.setCurrentItem(0);
                                        }
                                    } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                            && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                            && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                        // For a corrective action of "Other", the extra text, the
                                        // target date and the action-by name are checked in that
                                        // order. checkForTargetDateValidations then rejects a date
                                        // earlier than today with the target_date_check toast.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                            if (createQualityInternalObservationModel.getOtherCorrectiveAction() != null
                                                    && !createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        if (checkForTargetDateValidations()) {
                                                            // When action-by is marked as other, the free-text
                                                            // name from getOtherActionBy must be filled.
                                                            // Otherwise a selected action-by ID is required, and
                                                            // an empty ID gives the action_by_spcl_employee
                                                            // toast.
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null
                                                                        && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                    // ObservationID is set to "0" before the attachment
                                                                    // test, so it stays "0" even when the attachment
                                                                    // requirement for the SWN-named type then fails.
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        // Example: for the SWN-named type with no images and
                                                                        // no documents, the attachements_mandatory toast
                                                                        // shows and, unlike the other failures, the pager
                                                                        // does not move. A single image is enough to pass.
                                                                        if (imageAttachmentsArrayList.size() > 0
                                                                                || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            // The lists are set on the shared model just before
                                                                            // posting, so whichever subscriber handles
                                                                            // Inspection_Observation_Save_Event reads them from
                                                                            // that model.
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        } else {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    } else {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }

                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else if (!createQualityInternalObservationModel.getActionByID().isEmpty()
                                                                    && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    if (imageAttachmentsArrayList.size() > 0
                                                                            || documentAttachmentsArrayList.size() > 0) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                    }
                                                                } else {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            // When the corrective action is not "Other", date
                                            // validity is checked before the action-by name, the
                                            // reverse of the "Other" branch above. With a past
                                            // date and no action-by name, this path shows the
                                            // target-date toast, while the "Other" path shows the
                                            // employee-name toast.
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null
                                                        && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                        && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    if (createQualityInternalObservationModel.isActionByOther()) {
                                                        if (createQualityInternalObservationModel.getOtherActionBy() != null
                                                                && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                if (imageAttachmentsArrayList.size() > 0
                                                                        || documentAttachmentsArrayList.size() > 0) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                }
                                                            } else {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else if (!createQualityInternalObservationModel.getActionByID().isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                        // This success path posts the save event without
                                                        // first setting ObservationID to "0", unlike the
                                                        // neighbouring paths, so the model keeps whatever ID
                                                        // it already held.
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0
                                                                    || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        } else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                        && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                        && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    // When the root cause is not "Other", the corrective-action
                                    // checks in this section do not call
                                    // checkForTargetDateValidations or the action-by-other test. A
                                    // target date in the past is therefore accepted on this path.
                                    if (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) {
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                            // getOtherCorrectiveAction is dereferenced without a
                                            // null test here, so the model must hold a non-null
                                            // string whenever the corrective action is "Other".
                                            if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0
                                                                    || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        } else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                    && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (imageAttachmentsArrayList.size() > 0
                                                            || documentAttachmentsArrayList.size() > 0) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                    }
                                                } else {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else {
                                // A missing root cause sends the user to page 1 for the SWN-named
                                // type or page 0 otherwise, the same pages used for the category
                                // and defect errors.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")
                                && createQualityInternalObservationModel.getCategoryName().equals("Other")) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SubActivity")) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        } else {
            // Empty-description half. A category of "Other" is rejected immediately with the
            // category_other_description toast, because that category needs the description this
            // half lacks.
            if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other")
                    && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_other_description_error_msg));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            } else if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                    && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {

                // The defect name and then the defect description are required next. A missing one
                // sends the user to page 1 for the SWN-named type or page 0 otherwise.
                if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equals("")) {
                    if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty()
                            && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                        if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty()
                                && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("")) {
                            if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty()
                                    && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                    if (createQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(1);
                                        } else {
                                            viewPager.setCurrentItem(0);
                                        }
                                    } else {
                                        // In this "Other"-root-cause path the target date is
                                        // checked only for presence, not against today, and
                                        // action-by-other is not examined. Those two checks appear
                                        // in this half only on the non-"Other" root-cause path
                                        // where the corrective action is "Other".
                                        if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                                && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                            if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                                if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                                && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                if (imageAttachmentsArrayList.size() > 0
                                                                        || documentAttachmentsArrayList.size() > 0) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                }
                                                            } else {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(4);
                                                            } else {
                                                                viewPager.setCurrentItem(3);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(3);
                                                    } else {
                                                        viewPager.setCurrentItem(2);
                                                    }
                                                }
                                            } else {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0
                                                                    || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        } else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                        && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                        if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                            if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                        && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    if (createQualityInternalObservationModel.getTargetDate() != null
                                                            && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null
                                                                && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                                && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            // This is the one path in this half that reaches
                                                            // checkForTargetDateValidations and the
                                                            // action-by-other test, so it enforces the same
                                                            // checks as the first half's full path.
                                                            if (checkForTargetDateValidations()) {
                                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null
                                                                            && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                        createQualityInternalObservationModel.setObservationID("0");
                                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            if (imageAttachmentsArrayList.size() > 0
                                                                                    || documentAttachmentsArrayList.size() > 0) {
                                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                                return true;
                                                                            } else {
                                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                            }
                                                                        } else {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            viewPager.setCurrentItem(4);
                                                                        } else {
                                                                            viewPager.setCurrentItem(3);
                                                                        }
                                                                    }
                                                                } else if (!createQualityInternalObservationModel.getActionByID().isEmpty()
                                                                        && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        if (imageAttachmentsArrayList.size() > 0
                                                                                || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        } else {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    } else {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(4);
                                                            } else {
                                                                viewPager.setCurrentItem(3);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        // For a corrective action other than "Other" in this path,
                                        // only the presence of a target date and an action-by name
                                        // is required before success.
                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (imageAttachmentsArrayList.size() > 0
                                                        || documentAttachmentsArrayList.size() > 0) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                }
                                            } else {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(4);
                                        } else {
                                            viewPager.setCurrentItem(3);
                                        }
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }
        // Each failure path above ends here after showing its toast. onClick does not use the
        // returned value.
        return false;
    }

    /**
     * Parses the model's target date as dd/MM/yyyy and compares it with today's date passed
     * through the same format, which drops the time of day so a target equal to today passes
     * through equals. A target of today or tomorrow gives true, and yesterday gives false. A
     * string such as "tomorrow" throws ParseException, which is printed, and false is returned.
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
     * instead of failing.
     */
    private boolean checkForTargetDateValidations() {
        boolean isValidTargetDate = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date strDate = sdf.parse(createQualityInternalObservationModel.getTargetDate());

            String date = sdf.format(Calendar.getInstance().getTime());
            Date currentDate = sdf.parse(date);

            if (strDate.after(currentDate) || strDate.equals(currentDate)) {
                isValidTargetDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValidTargetDate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the host activity and the parent fragment's page-switch interfaces. The fragment must
     * be nested in a parent fragment implementing both SwitchToNextFragment and
     * SwitchToPreviousFragment, or attach throws. The host must also extend AppCompatActivity,
     * because the cast throws ClassCastException for a plain Activity. The previous-page interface
     * is what a right swipe calls.
     */
    @Override
    public void onAttach(Context act) {
        super.onAttach(act);
        if (act instanceof Activity) {
            activity = (AppCompatActivity) act;
        }

        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement SwitchToNextFragment");
        }
        switchToNextFragment = (SwitchToNextFragment) getParentFragment();

        //for previous
        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement SwitchToPreviousFragment");
        }
        switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
    }

    /**
     * Holds the fragment arguments read in onCreateView. It is null when the fragment was created
     * without arguments.
     */
    private Bundle bundle;


    /**
     * Color.parseColor accepts strings such as "#336699" or "#FF336699" and throws
     * IllegalArgumentException for an unknown one, so both values must be colour strings.
     * colorTheme tints the toolbar and the text, and shadeTheme fills the two attach buttons.
     */
    public void applyTheme(String colorTheme, String shadeTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeTheme));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeTheme));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        customTextViewAttachments.setTextColor(Color.parseColor(colorTheme));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(colorTheme));
        submit_button.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Guard against sending the same report twice. getButtonClick sets it before the API call or
     * the offline save. onCreatedIncidentReporting releases it for the online path, and the end of
     * the offline path releases it there, so a second submit event arriving while a request is in
     * flight is ignored.
     */
    boolean isFrist = false;

    /**
     * EventBus handler for the surrounding screen's submit and back controls. A submit value of 0
     * with a back value of -1 means submit; any other pair acts as back. With the default thread
     * mode it runs on the posting thread, so the event must be posted from the main thread because
     * this method touches views and starts activities. Online, a valid report goes to
     * Create_Incident_Reporting_Async with this fragment as callback. Offline, it is stored
     * locally with its attachments and the list activity is reopened.
     */
    @Subscribe
    public void getButtonClick(SubmitBackButtonClickEvent clickEvent) {
        Log.d("fssf", String.valueOf(clickEvent.getClickSubmitValue()));
        if (clickEvent.getClickSubmitValue() == 0 && clickEvent.getClickBackValue() == -1) {
            System.out.println("THIS is CLICK23");
            if (Connectivity.isConnected(getActivity())) {
                // checkIsReuqired runs before the isFrist test, so its toasts still appear on a
                // repeated submit while a request is pending. Only the network call is held back.
                if (checkIsReuqired() && !isFrist) {
                    isFrist=true;
                    System.out.println("THIS is CLICK_NEW12");
                    // The device MAC address is written into the request just before sending, so
                    // the model carries it when it is handed to the async call.
                    incidentReportingCreateRequest.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                    // onCreatedIncidentReporting hides the loader shown here right after the reply
                    // arrives, and again after a 4000 ms delay on success.
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    Create_Incident_Reporting_Async create_incident_reporting_async = new Create_Incident_Reporting_Async();
                    create_incident_reporting_async.createIncidentReportingAPI(getContext(), incidentReportingCreateRequest, this);
                }
            } else {
                if (checkIsReuqired() && !isFrist) {
                    isFrist=true;
                    String requestType = "INCIDENT_REPORT";
                    String mappingId = UUID.randomUUID().toString();
                    GenericRequestModel requestModel = new GenericRequestModel();
                    requestModel.setRequestURL("https://app.example/Incident/Save/");
                    requestModel.setJsonRequest(incidentReportingCreateRequest.generateJSONRequest().toString());
                    // GUID serves as both the request GUID and the mapping ID and is passed twice
                    // to callToStoreImages. The stored attachment rows therefore carry the same
                    // key as the request they belong to.
                    requestModel.setGuid(GUID);
                    requestModel.setNoOfAttachments(1);
                    requestModel.setRequestType(requestType);
                    requestModel.setMappingID(GUID);
                    spcl_databaseHandler.addOfflineRequest(requestModel);
                    // Attachments are stored right after the request row, keyed by GUID.
                    // executeAttachment is not used here because it reads Constants.IncidentId,
                    // which is set only from a server reply.
                    callToStoreImages(GUID, GUID);
                    Log.d("Save Offline Request", " : " + incidentReportingCreateRequest.generateJSONRequest().toString());
                    spcl_databaseHandler.clearExistingWitnessTable();
                    Constants.existingWitnessListFromDatabase.clear();
                    Constants.checkForDialog = false;
                    editor.putBoolean("lastSync", false);
                    editor.commit();
                    System.out.println("THIS is CLICK_NEW65");
                    // finish only schedules the activity's destruction, so this fragment is still
                    // attached when startActivity runs below. The "msg" extra carries the
                    // saved-successfully text to the reopened list activity.
                    getActivity().finish();
                    Intent in = new Intent(getContext(), IncidentReportingActivity.class);
                    in.putExtra("msg", "Incident saved successfully.");
                    in.putExtra("insd", "true");
                    startActivity(in);
                   // Clearing isFrist here lets a later submit event be accepted again, even
                   // though the activity is already finishing.
                   isFrist=false;
                }
            }
        } else {
            // Any other value pair is treated as back: one page left, or the activity's
            // onBackPressed on page 0, the same as the previous button in onClick.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Turns a horizontal fling into page navigation. A right fling calls the parent's
     * SwitchToPreviousFragment, and a left fling does nothing. It is an inner class so it can
     * reach switchToPreviousFragment on the enclosing fragment.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        /**
         * Each listener builds its own GestureDetector from the given context, so the four
         * containers track their gestures independently.
         */
        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // onDown returns true, so the detector returns true for the down event, which keeps
            // the rest of the gesture coming to this listener. GestureDetector needs the later
            // move and up events to recognise a fling.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The thresholds are in pixels and pixels per second. A fling counts only when its
             * horizontal movement is larger than its vertical movement and both distance and speed
             * exceed 100.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Example: a start at x 300 and an end at x 450, with 20 px of vertical drift and 800
             * px/s horizontal speed, gives diffX 150. That is larger than 20, above both
             * thresholds and positive, so onSwipeRight runs and true is returned. The null test
             * covers a missing start event, which the platform may pass for some gestures.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight", "onSwipeRight");
                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight", "onSwipeLeft");
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
            // The null test covers the time before onAttach has set the interface. After onAttach
            // it holds the parent fragment.
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        public void onSwipeLeft() {
        }
    }

    /**
     * Looks up the name of the incident type whose id equals selectedType among the types stored
     * in the local database and leaves it in selectedTypeValue. When no id matches, the field
     * keeps its previous value, which is null on first use. With duplicate ids the last match
     * wins.
     */
    private void getType(String selectedType) {
        List<IncidentReportingTypesModel> arrayList = new ArrayList<>();
        arrayList = spcl_databaseHandler.getAllIncidentType();

        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getTypeID().equals(selectedType)) {
                selectedTypeValue=arrayList.get(i).getTypeName();
            }
        }

    }

    /**
     * Set by getType and read by checkIsReuqired to decide which injured-worker checks apply.
     */
    String selectedTypeValue;
    /**
     * Validates the serialised request before submitting and returns false after a toast at the
     * first gap. At least one witness is needed. For incident types named neither "Near Miss" nor
     * "Dangerous Occurrence", the required injured-worker fields depend on EmployeeType, and a
     * type value not handled below passes. A missing key throws JSONException, which is rethrown
     * unchecked as RuntimeException instead of being shown as a toast.
     */
    private boolean checkIsReuqired() {
        try {
            // The model is serialised and parsed back, so the checks read the same JSON that the
            // offline path stores, under keys such as IncidentWitnesses, IncidentDto and
            // InjuredWorkerDto.
            JSONObject jsonObject = new JSONObject(incidentReportingCreateRequest.generateJSONRequest().toString());
            JSONArray witArr = jsonObject.getJSONArray("IncidentWitnesses");
            // A request with zero witnesses is refused before the type lookup, so the witness
            // toast comes ahead of any injured-worker message.
            if (witArr.length() == 0) {
                new GlobalToast().showToastMessage(getContext(), "Please add at least one witness");
                return false;
            }

            // IncidentTypeId is read as a string and resolved to its name through getType, because
            // the exemptions below compare type names, not ids.
            JSONObject typeIdJSON=jsonObject.getJSONObject("IncidentDto");
            String typeId=typeIdJSON.getString("IncidentTypeId");
            // Example: one witness and a type named "Near Miss" returns true without
            // InjuredWorkerDto ever being read.
            getType(typeId);


            if(!"Near Miss".equals(selectedTypeValue)){
                if(!"Dangerous Occurrence".equals(selectedTypeValue)){
                    JSONObject injuredJSON = jsonObject.getJSONObject("InjuredWorkerDto");
                    String EmployeeThe = injuredJSON.getString("EmployeeType");
                    // For the first employee type compared here, the JSON must contain EmployeeId,
                    // and the model's employee id must not be "0", "null" or "".
                    if (EmployeeThe.equals("SPCPL")) {
                        if (!injuredJSON.has("EmployeeId")) {
                            new GlobalToast().showToastMessage(getContext(), "Name of Injured is required field");
                            return false;
                        } else {
                            if (incidentReportingCreateRequest.getEmployeeId().equals("0") || incidentReportingCreateRequest.getEmployeeId().equals(null) || incidentReportingCreateRequest.getEmployeeId().equals("null") || incidentReportingCreateRequest.getEmployeeId().equals("")) {
                                new GlobalToast().showToastMessage(getContext(), "Name of Injured is required field");
                                return false;
                            }
                        }
                    } else if (EmployeeThe.equals("Contractor")) {
                        // For Contractor, the name, department, age and contractor name are each
                        // rejected when "0", "null" or "". An age of "0" gives the age toast even
                        // when every other field is set.
                        if (incidentReportingCreateRequest.getEmployeeName().equals("0") || incidentReportingCreateRequest.getEmployeeName().equals(null) || incidentReportingCreateRequest.getEmployeeName().equals("null") || incidentReportingCreateRequest.getEmployeeName().equals("")) {
                            new GlobalToast().showToastMessage(getContext(), "Name of Injured is required field");
                            return false;
                        }
                        if (incidentReportingCreateRequest.getDepartmentId().equals("") || incidentReportingCreateRequest.getDepartmentId().equals("null") || incidentReportingCreateRequest.getDepartmentId().equals(null) || incidentReportingCreateRequest.getDepartmentId().equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "Department is required field");
                            return false;
                        }
                        if (incidentReportingCreateRequest.getAge().equals("") || incidentReportingCreateRequest.getAge().equals(null) ||
                                incidentReportingCreateRequest.getAge().equals("null") || incidentReportingCreateRequest.getAge().equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "Age is required field");
                            return false;
                        }
                        if (incidentReportingCreateRequest.getContractorName().equals("") || incidentReportingCreateRequest.getContractorName().equals(null) || incidentReportingCreateRequest.getContractorName().equals("null") || incidentReportingCreateRequest.getContractorName().equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "Contractor Name is required field");
                            return false;
                        }
                    } else if (EmployeeThe.equals("Other")) {
                        // For Other, the name, age and contractor name come from the model, and
                        // then ContractorCode is read from the JSON and rejected when "" or "0".
                        // Department is not required for this type.
                        if (incidentReportingCreateRequest.getEmployeeName().equals("0") || incidentReportingCreateRequest.getEmployeeName().equals(null) || incidentReportingCreateRequest.getEmployeeName().equals("null") || incidentReportingCreateRequest.getEmployeeName().equals("")) {
                            new GlobalToast().showToastMessage(getContext(), "Name of Injured is required field");
                            return false;
                        }
                        if (incidentReportingCreateRequest.getAge().equals("") || incidentReportingCreateRequest.getAge().equals(null) ||
                                incidentReportingCreateRequest.getAge().equals("null") || incidentReportingCreateRequest.getAge().equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "Age is required field");
                            return false;
                        }
                        if (incidentReportingCreateRequest.getContractorName().equals("") || incidentReportingCreateRequest.getContractorName().equals(null) || incidentReportingCreateRequest.getContractorName().equals("null") || incidentReportingCreateRequest.getContractorName().equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "ContractorName is required field");
                            return false;
                        }
                        if (injuredJSON.getString("ContractorCode").equals("") || injuredJSON.getString("ContractorCode").equals("0")) {
                            new GlobalToast().showToastMessage(getContext(), "Contractor SAP code is required field");
                            return false;
                        }
                    }
                }

            }
            return true;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Offline counterpart of executeAttachment. Each image and document becomes an upload-request
     * row keyed by observationId, which getButtonClick sets to GUID, and no upload service is
     * started. Each item has its own try, so a failure on one is printed and the rest are still
     * stored. Documents are not filtered by name here, and they do receive the module name
     * "INCIDENT".
     */
    private void callToStoreImages(String observationId, String observationGUID) {
        ArrayList<SD_Best_Practices_Image_Attachments_Model> tempImageAttachmentArray = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> tempDocumentArray = new ArrayList<>();
        // The temp variables refer to the field lists themselves, and the loop bodies read the
        // field lists directly, so the temp variables only supply the loop bounds.
        if (imageAttachmentsArrayList != null) {
            tempImageAttachmentArray = imageAttachmentsArrayList;
        }
        if (documentAttachmentsArrayList != null) {
            tempDocumentArray = documentAttachmentsArrayList;
        }

        Log.d("ImageFile:::", String.valueOf(tempImageAttachmentArray.size()));
        Log.d("DocFile:::", String.valueOf(tempDocumentArray.size()));

        try {
            for (int i = 0; i < tempImageAttachmentArray.size(); i++) {
                try {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                    uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                    uploadImageModel.setProjectId(incidentReportingCreateRequest.getProjectId());
                    // observationId fills the process id, module id and module status in place of
                    // a server incident id, which does not exist yet on this path.
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("IncidentReporting");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(observationId);
                    uploadImageModel.setModuleName("INCIDENT");
                    uploadImageModel.setCheckListId(String.valueOf(0));
                    uploadImageModel.setActionPointLIst(new JSONArray());
                    uploadImageModel.setUserId(Constants.USER_ID);
                    uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("INCIDENT_REPORT");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), observationId, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; i < tempDocumentArray.size(); i++) {
                try {
                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                    sd_best_practices_document_attachments_model.setFileBase64(documentAttachmentsArrayList.get(i).getFileBase64());
                    sd_best_practices_document_attachments_model.setImageFile(false);
                    sd_best_practices_document_attachments_model.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                    sd_best_practices_document_attachments_model.setDescription(documentAttachmentsArrayList.get(i).getDescription());
                    sd_best_practices_document_attachments_model.setProjectId(incidentReportingCreateRequest.getProjectId());
                    sd_best_practices_document_attachments_model.setProcessId(observationId);
                    sd_best_practices_document_attachments_model.setProcessName("IncidentReporting");
                    sd_best_practices_document_attachments_model.setModuleId(observationId);
                    sd_best_practices_document_attachments_model.setModuleName("INCIDENT");
                    sd_best_practices_document_attachments_model.setCheckListId(String.valueOf(0));
                    sd_best_practices_document_attachments_model.setActionPointLIst(new JSONArray());
                    sd_best_practices_document_attachments_model.setUserId(Constants.USER_ID);
                    sd_best_practices_document_attachments_model.setDepartmentName("HSE");
                    sd_best_practices_document_attachments_model.setSection("INCIDENT_REPORT");
                    spcl_databaseHandler.addNewOfflineFileRequest(sd_best_practices_document_attachments_model.generateJSONRequest().toString(), observationId, "false", sd_best_practices_document_attachments_model.getModuleId(), sd_best_practices_document_attachments_model.getModuleName(), sd_best_practices_document_attachments_model.getModuleStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, so both attach buttons and the document choice go ahead. The max-attachments
     * toasts at the call sites would show only on a false result.
     */
    private boolean checkForAttachmentsCount() {
        boolean isCheck = true;
        return isCheck;
    }

    @Override
    public void onImageUpload(boolean isFrom, String text) {

    }
}
