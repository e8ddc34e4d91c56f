/*
 * Runs the attachments page of a paged incident-editing screen. Stored attachments are read from
 * the local database, split by file extension into an image list and a document list, shown in two
 * RecyclerViews and copied into static lists on Constants after every change. Camera and gallery
 * images pass through an image-editing dialog whose result (request code 100) sets up a pending
 * bitmap and path; a Save tap then puts the pending image or document at the front of its list.
 * Swipes ask the parent fragment to change page. A validation chain on the shared observation
 * model posts an EventBus save event when every field passes.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter.EditIncidentDocumentAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter.EditIncidentImageAttachmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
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
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestForOfflineData;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.services.DownloadFileService;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for adapter row clicks, its own view clicks, the single-choice
 * picker dialog, the shared Observable models and the create-request results. It must sit under a
 * parent fragment that implements both SwitchToNextFragment and SwitchToPreviousFragment, and its
 * container must be a ViewPager, because onAttach and onCreateView cast to those types and throw
 * ClassCastException otherwise.
 */
public class Edit_IncidentReportingAttachmentFragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,
        Observer, OnCreatedInternalObservation, OnImageUpload, OnCreatedIncidentReporting {

    /**
     * Log tag, used when the picker dialog cannot be shown because of a ClassCastException.
     */
    private static final String TAG = "IncidentReportingAttachmentFragment";

    /**
     * Request code for the gallery pick started by callToGoGallery. onActivityResult handles it
     * only together with RESULT_OK and a non-null intent.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * Request code for the camera capture started by callToCamera. The image editor dialog uses
     * its own code, 100, which setupForUpload sets as the target request code.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the document chooser opened by callToAttachedDocument. A chosen file with
     * an image extension is still sent to the image editor rather than treated as a document.
     */
    private static final int REQUEST_PATH = 3;

    // Variable Declarations

    private View view;
    /**
     * Set in onAttach from the host context. initializeUI reads its support fragment manager, so
     * onAttach has to run before onCreateView, which the fragment lifecycle guarantees.
     */
    private AppCompatActivity activity;
    private RecyclerView.LayoutManager mLayoutManager;

    private byte[] byteArrayImage;
    /**
     * Pending image for the next Save tap. Only the editor result (request 100) assigns a decoded
     * image to this field; setupForUpload decodes into a local variable of the same name. Save
     * adds the image and then resets this field to null. Failed size checks also reset it to null,
     * so an image that never reached the editor is never saved.
     */
    private Bitmap bitmap;
    private Context context = getActivity();
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private TextInputEditText customEditTextAttachmentDetails;
    private TextView readMoreForAttachmentDetails;
    private RecyclerView imageRecyclerView, recyclerViewAttachments;
    private ImageView imageViewPreview;

    private RelativeLayout relativeLayoutSave;
    private SafeImageProcessing safeImageProcessing;
    private RelativeLayout previous_button;
    private boolean isImageSet = false;

    /**
     * Backing lists passed by reference to the two adapters created in initializeUI, so an adapter
     * shows every insertion as soon as notifyDataSetChanged is called. New entries go to index 0,
     * so the newest item is listed first.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

    /**
     * SystemClock.elapsedRealtime value of the last accepted tap. The save and both attach buttons
     * share it, so a tap on any of them within 1000 ms of the previous accepted tap is ignored.
     * Example: a tap is accepted at 5000 ms; the next arrives at 5600 ms, 5600 − 5000 = 600 <
     * 1000, and it returns early.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses what Save builds: true builds an image entry from bitmap, false builds a document
     * entry from curFileName. Both attach taps set it to true, callToAttachedDocument sets it to
     * false, and a REQUEST_PATH result sets it from the file extension.
     */
    private boolean isImage = false;
    /**
     * curFileName holds the name of a document picked through the chooser. Save requires it to be
     * non-null, non-empty and not the literal text "null", and sets it to "" after adding, so a
     * second Save tap does not add the same document again.
     */
    private String fileLocation = "", curFileName, curFilePath;
    private String encodedImage = "";
    /**
     * Absolute path of the pending attachment. It is set either from the edited image path in the
     * request-100 result or from the chosen document path in a REQUEST_PATH result. Save opens the
     * file at this path and stores the path itself in the new model.
     */
    private String fileName = "";
    /**
     * Text after the last '/' of the edited image path. It becomes the file name of the image
     * entry that Save creates.
     */
    private String udpatedFileName = "";
    /**
     * Path of the file created for the latest camera capture, prefixed with "file:" so
     * onActivityResult can parse it as a URI and take its path part. It is written in
     * onSaveInstanceState and read in onViewStateRestored, so a recreated fragment can still find
     * the capture.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Shared observation model from the application object. checkForValidations reads its fields
     * and, on success, writes the observation ID and both attachment lists into it.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    /**
     * Shared create-request model from the application. This fragment registers as its observer in
     * onCreateView and unregisters in onDestroyView.
     */
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private SPCL_UniversalFunctions universalFunctions;


    /**
     * Taken from the "IsFromUpdate" argument. CheckNetData requires a network connection only when
     * this is true.
     */
    private boolean IsFromUpdate = false;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private String colorTheme;
    private TextView textViewUpload;
    private RelativeLayout submitButtonLayout;
    private CustomTextView submit_button;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutDetailsSection;
    private InputMethodManager inputManager;
    private EditText editTextDescription;
    private CustomTextView customTextViewAttachments;
    private CustomTextView txt_up_images, txt_up_files;
    CustomTextView txt_files_count, txt_images_count;
    View v_images, v_files;
    LinearLayout lin_up_images, lin_up_files;
    private RelativeLayout rlImageList, rlList;
    private EditIncidentDocumentAttachmentAdapter editIncidentDocumentAttachmentAdapter;
    private EditIncidentImageAttachmentAdapter editIncidentImageAttachmentAdapter;

    private ArrayList<SD_Best_Practices_Document_Attachments_Model> temp_documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> temp_imageAttachmentsArrayList = new ArrayList<>();

    /**
     * Local database used to load stored attachments in initializeUI and to write the offline
     * incident record in tokenOfflineData.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout mainViewLayout, rlCardMainLayoutc;
    private LinearLayout mainRelativeLayout;
    private ScrollView scrollView;
    private CardView cardView;
    String photoFileExtention = "";
    private RelativeLayout rlMainLayout;


    /**
     * App preferences. tokenOfflineData writes the "lastSync" flag through the editor below.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String GUID = "";
    /**
     * Receives picUri in onSaveInstanceState.
     */
    private URIModel uriModel;
    private Bundle bundle;

    /**
     * Guard for the read-more dialog. It is false right after a dialog opens and is set back to
     * true 500 ms later, so a quick double tap opens only one dialog.
     */
    private boolean openBottomSheet = true;

    /**
     * Shared update-request model from the application. It supplies the submitted flag used to
     * lock the page and the place and type fields written by tokenOfflineData. The fragment
     * observes it between onCreateView and onDestroyView.
     */
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;


    public Edit_IncidentReportingAttachmentFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the page in a fixed order: inflate the layout, bind the shared models and register as
     * their observer, call initializeUI to wire views and load stored attachments, merge any
     * attachments passed in the arguments, set the tab handlers and apply the theme. The order
     * matters because initializeUI creates the adapters, counters and tab views that the argument
     * handling and tab handlers use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        view = inflater.inflate(R.layout.edit_fragment_incident_reporting_attachment, container, false);

        // The container is cast to ViewPager so that validation failures can jump to another page
        // with setCurrentItem. Hosting this fragment in any other container type throws
        // ClassCastException here.
        viewPager = (ViewPager) container;

        spcl_databaseHandler = new SPCL_DatabaseHandler(requireActivity());

        // Opened in private mode under the app-wide preferences name, so tokenOfflineData writes
        // to the same store other screens read.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A fresh random UUID is made each time the view is created.
        GUID = UUID.randomUUID().toString();

        uriModel = new URIModel();

        // The Application object holds the shared models, so every page of the editing screen
        // works on the same instances.
        spcl_application = (SPCL_Application) this.getActivity().getApplication();

        // Each addObserver here is matched by a deleteObserver in onDestroyView, so registrations
        // stay balanced across repeated view creation.
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);

        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);


        //Intialize and connect all the UI Fields Here

        initializeUI();
        // The outer layout and the scroll view each get a swipe listener, so a horizontal fling
        // over either area moves to the neighbouring page. The scroll view needs its own listener
        // because it receives touches inside its bounds first.
        mainRelativeLayout = view.findViewById(R.id.attachmentMainLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scrollView = view.findViewById(R.id.attachmentScrollView);

        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        bundle = new Bundle();
        bundle = this.getArguments();
        if (bundle != null) {

            // An "object" argument carries an observation that is being elevated. Its elevation
            // fields are copied onto the shared model, and its attachment lists are appended after
            // the entries already loaded from the database in initializeUI.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model eventObservation = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

                // Marks the model as elevated with the string "1". When no observation is passed,
                // both branches below set "0" and null out the other elevation fields, so stale
                // values from an earlier use of the shared model are cleared.
                createQualityInternalObservationModel.setIsElevated("1");
                createQualityInternalObservationModel.setElevatedDate(eventObservation.getElevatedDate());
                createQualityInternalObservationModel.setElevatedBy(eventObservation.getElevatedBy());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(eventObservation.getElevatedToObservationTypeID());
                createQualityInternalObservationModel.setElevatedToObservationTypeName(eventObservation.getElevatedToObservationTypeName());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(eventObservation.getElevatedToObservationTypeID());
                System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                System.out.println("Get Elevated To Observation Type Id :- " + eventObservation.getElevatedToObservationTypeID());


                // A null image list is skipped. Otherwise the entries are appended, the Constants
                // copy is rebuilt from the merged list, the count label is updated and the images
                // tab is selected if any entry exists. Example: 2 entries from the database plus 3
                // passed in gives a count of 5.
                if (eventObservation.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + eventObservation.getObservationImageAttachmentsArrayList().size());
                    imageAttachmentsArrayList.addAll(eventObservation.getObservationImageAttachmentsArrayList());
                    Constants.incidentEditImageAttachmentList.clear();
                    Constants.incidentEditImageAttachmentList.addAll(imageAttachmentsArrayList);
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    if (imageAttachmentsArrayList.size() > 0)
                        showImage();
                    editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                }

                // Same steps for documents. When both lists are non-empty this block runs after
                // the image block, so the files tab ends up selected.
                if (eventObservation.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + eventObservation.getObservationDocumentAttachmentsArrayList().size());
                    documentAttachmentsArrayList.addAll(eventObservation.getObservationDocumentAttachmentsArrayList());
                    Constants.incidentEditDocumentAttachmentList.clear();
                    Constants.incidentEditDocumentAttachmentList.addAll(documentAttachmentsArrayList);
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    if (documentAttachmentsArrayList.size() > 0)
                        showFiles();
                    editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();
                }


            } else {
                // No "object" argument: the model is reset to a non-elevated state, the same as
                // when there are no arguments at all.
                createQualityInternalObservationModel.setIsElevated("0");
                createQualityInternalObservationModel.setElevatedDate(null);
                createQualityInternalObservationModel.setElevatedBy(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            }

            // A missing key leaves IsFromUpdate false, so CheckNetData then passes without a
            // connection.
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

        // Tab handlers. Tapping the images header colors it with the primary color, turns the
        // files header black and shows only the image list; the files handler does the reverse.
        // showImage and showFiles make the same changes from code.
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

        // The theme color and the shade go to Color.parseColor in applyTheme, which throws
        // IllegalArgumentException for text that is not a recognised color. universalFunctions is
        // created inside initializeUI, so it exists by this line.
        colorTheme = spcl_universalFunctions.globalTheme();

        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);
        // Called after initializeUI because it needs readMoreForAttachmentDetails and
        // customEditTextAttachmentDetails to be bound.
        clickListenerOnReadMore();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the three models registered in onCreateView. The models live on the
        // Application, so without this they would keep referencing the fragment after its view is
        // gone.
        createQualityInternalObservationModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the images tab from code, with the same visual changes as tapping the images header.
     * Called after loading and whenever Save adds an image.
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
     * Selects the files tab from code. Called after argument documents are merged and whenever
     * Save adds a document.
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
     * Binds every view, creates the two adapters over the backing lists, loads stored attachments
     * from the database and sorts them into the two lists, then applies the submitted-state lock.
     * It relies on activity being set by onAttach and on spcl_databaseHandler being created before
     * the call.
     */
    private void initializeUI() {
        // Setup all the common adapters and functions here
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Used by Save to hide the soft keyboard once the description field has been cleared.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);

        // The adapter receives this fragment as its click listener, so row taps arrive in
        // onRecyclerItemClicked.
        editIncidentDocumentAttachmentAdapter = new EditIncidentDocumentAttachmentAdapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editIncidentDocumentAttachmentAdapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);


        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        txt_up_images = (CustomTextView) view.findViewById(R.id.txt_up_images);
        txt_up_files = (CustomTextView) view.findViewById(R.id.txt_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);
        txt_files_count = (CustomTextView) view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView) view.findViewById(R.id.txt_images_count);

        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout) view.findViewById(R.id.rlList);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);

        // activity is set only in onAttach, which runs before onCreateView; calling initializeUI
        // any earlier would fail here.
        fragmentManager = activity.getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());


        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);

        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageStorageArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
        imageStorageArrayList.clear();
        // getAttachmentFromDB returns image-model entries whose getImageBase64 value holds a path
        // or URL. The loop below sorts each entry by the ending of that value.
        imageStorageArrayList.addAll(spcl_databaseHandler.getAttachmentFromDB());
        // Stored entries with an image extension go to the image list, everything else to the document list
        for (int i = 0; i < imageStorageArrayList.size(); i++) {
            Log.d("Attachment ID", String.valueOf(imageStorageArrayList.get(i).getAttachmentID()));
            String tempStoragePath = imageStorageArrayList.get(i).getImageBase64();
            // The suffix test is case-sensitive. "a.jpg" goes to images, but "a.JPG" or "a.bmp"
            // goes to documents, where the entry becomes a document model carrying the
            // description, name, ID and the same value as its URL. Each entry is inserted at index
            // 0, which reverses the database order: rows A, B, C end up as C, B, A.
            if (tempStoragePath.endsWith(".jpg") || tempStoragePath.endsWith(".jpeg") ||
                    tempStoragePath.endsWith(".png") || tempStoragePath.endsWith(".gif")) {
                imageAttachmentsArrayList.add(0, imageStorageArrayList.get(i));
                Constants.incidentEditImageAttachmentList.clear();
                Constants.incidentEditImageAttachmentList.addAll(imageAttachmentsArrayList);
            } else {
                SD_Best_Practices_Document_Attachments_Model obj = new SD_Best_Practices_Document_Attachments_Model();
                obj.setDescription(imageStorageArrayList.get(i).getImageDescription());
                obj.setFileName(imageStorageArrayList.get(i).getFileName());
                obj.setAttachmentID(imageStorageArrayList.get(i).getAttachmentID());
                obj.setFileUrl(imageStorageArrayList.get(i).getImageBase64());
                documentAttachmentsArrayList.add(0, obj);
                Constants.incidentEditDocumentAttachmentList.clear();
                Constants.incidentEditDocumentAttachmentList.addAll(documentAttachmentsArrayList);
            }

        }
        // The images tab is selected by default after loading, and the counters show the size of
        // each list.
        showImage();
        txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
        txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

        // The image adapter is created after the loop and the document adapter before it. Both
        // wrap the list objects themselves, so the entries added by the loop appear once each
        // adapter binds.
        editIncidentImageAttachmentAdapter = new EditIncidentImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        imageRecyclerView.setLayoutManager(mLayoutManager);
        imageRecyclerView.setAdapter(editIncidentImageAttachmentAdapter);
        editIncidentImageAttachmentAdapter.notifyDataSetChanged();

        customEditTextAttachmentDetails = (TextInputEditText) view.findViewById(R.id.attachmentDetailsValue);
        readMoreForAttachmentDetails = (TextView) view.findViewById(R.id.readMoreForAttachmentDetails);

        // Called last so that the lock sees views whose click listeners are already set.
        setValueOnViewFromAPI();
    }

    /**
     * When the update model reports the incident as already submitted, it locks the two attach
     * buttons, the description field and the read-more link. setClickable(false) must run after
     * setOnClickListener, because setting a click listener makes a view clickable again.
     */
    private void setValueOnViewFromAPI() {

        if (updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
            relativeLayoutAttachImage.setClickable(false);
            relativeLayoutAttachDocument.setClickable(false);
            customEditTextAttachmentDetails.setEnabled(false);
            readMoreForAttachmentDetails.setEnabled(false);
        }
    }

    /**
     * Starts a download of the tapped attachment by passing its URL or path and its file name to
     * DownloadFileService as the "url" and "filename" extras. Both adapters report here with only
     * a position and an ID, so this method works out which list the position belongs to. With no
     * connection it shows a toast; a null attachment ID does nothing.
     */
    @Override
    public void onRecyclerItemClicked(int position, String fragmentName, String attachmentID) {
        if (SPCL_UniversalFunctions.checkConnection(getContext())) {
            String strDownload = "";
            String document = "";

            if (attachmentID != null) {
                // The image list is used when the position falls inside it and that row's ID,
                // turned into text, equals the reported ID; otherwise the same position is read
                // from the document list. Example: with 3 images, position 1 and a matching ID
                // reads image 1, while position 4 goes straight to the document list.
                if (position + 1 <= imageAttachmentsArrayList.size()) {
                    if (String.valueOf(imageAttachmentsArrayList.get(position).getAttachmentID()).equals(attachmentID)) {
                        strDownload = imageAttachmentsArrayList.get(position).getImageBase64();
                        document = imageAttachmentsArrayList.get(position).getFileName();
                    } else {
                        strDownload = documentAttachmentsArrayList.get(position).getFileUrl();
                        document = documentAttachmentsArrayList.get(position).getFileName();
                    }
                } else {
                    strDownload = documentAttachmentsArrayList.get(position).getFileUrl();
                    document = documentAttachmentsArrayList.get(position).getFileName();
                }
                // From API 23 on, write-storage permission is requested when missing. The request
                // is asynchronous, and the service start below runs in the same call whatever the
                // answer.
                if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) &&
                        (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // The service gets its own Bundle; the local name hides the bundle field for the
                // rest of this block.
                Intent intent = new Intent(getActivity(), DownloadFileService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", strDownload);
                bundle.putString("filename", document);
                intent.putExtras(bundle);
                getActivity().startService(intent);
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Left-swipe handler. It asks the parent to show the next page and runs no field validation
     * itself.
     */
    private void ValidationCheckOnLeftSwipe() {
        switchToNextFragment.SwitchToNextFragment();
    }


    // ------------------------------------------
    // Implementing OnClickListener
    // ------------------------------------------
    @Override
    public void onClick(View view) {
        // Dispatches taps on the save-observation button, the previous button, the two attach
        // buttons and the attachment save button.
        switch (view.getId()) {
            // Save-observation flow: in update mode a connection is required, then the 1000 ms tap
            // guard applies, then the customer name is required for the customer-complaint
            // inspection type and the issued-to ID for the SWN observation type, before the full
            // chain in checkForValidations runs. Each failure shown here returns the pager to page
            // 0.
            case R.id.button_Internal_Save_Observation:
                if (CheckNetData()) {
                    // The guard runs only after the network check, so a tap rejected for having no
                    // connection does not update mLastClickTime.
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

                    // equalsIgnoreCase is called on the model values, so the inspection type name
                    // and observation type name must be set before this point.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        if (createQualityInternalObservationModel.getCustomerName() != null && !createQualityInternalObservationModel.getCustomerName().isEmpty()) {

                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

                                // For the SWN type, a non-empty issued-to ID is required before
                                // validation can continue.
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

            // Goes back by popping the activity's back stack, only when at least one entry exists.
            case R.id.previous_button:
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;

            // Attach-document tap opens the picker dialog. isImage is set to true here and becomes
            // false only if the user picks the document option, which runs callToAttachedDocument.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // checkForAttachmentsCount accepts every call, so the picker opens whenever the
                // tap guard lets the tap through.
                if (checkForAttachmentsCount()) {
                    isImage = true;

                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            // Attach-image tap goes straight to the camera, after the same tap guard and count
            // gate as the document button.
            case R.id.rl_Attach_Image:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    isImage = true;


                    // Only API 22 and below pass this test and open the camera directly. Newer
                    // devices first go through checkAndRequestPermissionsForGallery.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2
                            && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            // When the permission helper returns false, devices below API 30 get
                            // an error toast and stop, while API 30 and above still create the
                            // folder and open the camera.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            } else {
                                universalFunctions.createDirectory();
                                callToCamera();
                            }

                        }
                    }
                }  else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }


                break;
            // Save turns the pending selection into a list entry. With isImage true it needs the
            // bitmap set up by the editor result; otherwise it needs a document name from the
            // chooser. In both cases the description field is cleared and the keyboard hidden
            // afterwards, even when nothing was added.
            case R.id.rl_Save:
                if (isImage) {
                    // bitmap is non-null only after the request-100 editor result, so tapping Save
                    // before an image has been edited adds nothing.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model obj = new SD_Best_Practices_Image_Attachments_Model();
                            // The file at fileName is opened and decoded again, so the stored
                            // entry holds a freshly decoded bitmap. An IOException leaves the list
                            // unchanged and is only logged.
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fileInputStream.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                            imageViewPreview.setImageBitmap(bitmap);
                            obj.setBitmap(bitmap);
                            obj.setResource(R.drawable.spe_img);
                            obj.setFileName(udpatedFileName);
                            // The model's base64 field receives the file path rather than encoded
                            // bytes, the same way database-loaded entries keep a path in that
                            // field.
                            obj.setImageBase64(fileName);
                            obj.setImageDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            // Inserting at index 0 keeps the newest item first. The Constants copy
                            // is then rebuilt and the adapter refreshed so both stay in step with
                            // the local list.
                            imageAttachmentsArrayList.add(0, obj);
                            Constants.incidentEditImageAttachmentList.clear();
                            Constants.incidentEditImageAttachmentList.addAll(imageAttachmentsArrayList);
                            editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                            // Resetting bitmap means another Save tap adds nothing until the
                            // editor returns a new image.
                            bitmap = null;
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                    showFiles();
                    SD_Best_Practices_Document_Attachments_Model obj = new SD_Best_Practices_Document_Attachments_Model();
                    try {
                        // The document is read from fileName, which a REQUEST_PATH result set
                        // together with curFileName. A FileNotFoundException or IOException skips
                        // the insertion and only logs.
                        FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                        // The document model stores the path in its base64 field and is flagged as
                        // a non-image file.
                        obj.setFileBase64(fileName);
                        obj.setImageFile(false);
                        obj.setFileName(curFileName);
                        obj.setDescription(customEditTextAttachmentDetails.getText().toString().trim());
                        documentAttachmentsArrayList.add(0, obj);
                        Constants.incidentEditDocumentAttachmentList.clear();
                        Constants.incidentEditDocumentAttachmentList.addAll(documentAttachmentsArrayList);
                        editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();
                        // Clearing the name makes a repeated Save tap skip this branch, so the
                        // same document is not added twice.
                        curFileName = "";
                        txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                        txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both branches, so the description is cleared even when Save added
                // nothing.
                customEditTextAttachmentDetails.setText("");
                inputManager.hideSoftInputFromWindow(customEditTextAttachmentDetails.getWindowToken(), 0);
                break;

        }
    }

    /**
     * Shows the full attachment description in a ReadMoreDialog titled "Description of
     * attachments". The link is made visible here, and the openBottomSheet flag blocks further
     * dialogs for 500 ms after one opens.
     */
    private void clickListenerOnReadMore() {

        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
        readMoreForAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the flag is false is ignored, so fast double taps cannot
                // stack two dialogs.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", customEditTextAttachmentDetails.getText().toString());
                    bundle.putString("title", "Description of attachments");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");

                    // The Handler posts on the calling thread's looper, here the main thread, and
                    // re-enables the link after 500 ms.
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
     * Handles the update-request result. It hides the loader, then, if data is non-empty JSON,
     * shows the message it carries. On success it clears Constants.checkForDialog and leaves with
     * onBackPressed; on a failure whose message the helper flags as an invalid token, it saves the
     * form offline and logs out. Null, empty or "null" data only hides the loader, and malformed
     * JSON is only logged.
     */
    @Override
    public void onCreatedIncidentReporting(boolean success, String data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            try {
                JSONObject messageObject = new JSONObject(data);

                new GlobalToast().showToastMessage(getActivity(), messageObject.getString(Constants.KEY_MESSAGE));

                // Success leaves the screen. Failure acts only on a token-invalid message; other
                // failures just show the toast above.
                if (success) {
                    Constants.checkForDialog = false;
                    getActivity().onBackPressed();
                } else {
                    // tokenOfflineData runs first, writing the record and calling onBackPressed,
                    // and logout follows.
                    if (spcl_universalFunctions.checkForTokenInvalid(messageObject.getString("Message"))) {
                        tokenOfflineData();
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores one offline incident record with the edited incident's place and type, sets
     * "lastSync" to false, shows the saved toast and leaves the screen. The caller logs out
     * afterwards.
     */
    private void tokenOfflineData() {
        // The list always holds exactly one record, so the loop below runs once and fills that
        // single object.
        List<IncidentReportingCreateRequestForOfflineData> answerArrayList = new ArrayList<IncidentReportingCreateRequestForOfflineData>();
        IncidentReportingCreateRequestForOfflineData obj = new IncidentReportingCreateRequestForOfflineData();
        answerArrayList.add(obj);
        for (int i = 0; i < answerArrayList.size(); i++) {
            obj.setStringFunction(updateIncidentReportingRequestModel.getFunctionName());
            obj.setStringType(updateIncidentReportingRequestModel.getIncidentTypeName());
            obj.setStringLevel(updateIncidentReportingRequestModel.getLevelName());
            obj.setStringVertical(updateIncidentReportingRequestModel.getVerticalName());
            obj.setStringRegion(updateIncidentReportingRequestModel.getRegionName());
            obj.setStringProject(updateIncidentReportingRequestModel.getProjectName());
            obj.setStringLocation(updateIncidentReportingRequestModel.getProjectLocationName());
            obj.setStringLocationDetails(updateIncidentReportingRequestModel.getLocationDetails());
        }
        // The handler receives the one-element list, so one offline incident row is written per
        // call.
        spcl_databaseHandler.addIncidentReport(answerArrayList);
        // commit writes the preference synchronously before the toast and navigation that follow.
        editor.putBoolean("lastSync", false);
        editor.commit();
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.incident_saved_successfully_msg));
        getActivity().onBackPressed();
    }

    /**
     * Connectivity gate for save: in update mode it returns the live connection state, in create
     * mode it always passes, so a new report can be saved offline.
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

    /**
     * Routes the picker choice. Index 0 opens the gallery; index 1 opens the document chooser
     * after a permission check and the attachment-count gate. Any other index does nothing.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int which, String selectedItem) {
        // The 'which' argument contains the index position of the selected item
        if (which == 0) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                universalFunctions.createDirectory();
                callToGoGallery();
            } else {

                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    } else {
                        callToGoGallery();
                    }

                }
            }

        } else if (which == 1) {
            // From API 23 on, the document chooser needs the permission helper to return true or
            // the device to be API 30 or newer; otherwise an error toast is shown. Below API 23 it
            // opens directly once the count gate passes.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }

                }
            } else {
                if (checkForAttachmentsCount()) {
                    callToAttachedDocument();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

            }
        }


    }

    /**
     * Cancelling the picker leaves isImage and every pending value unchanged.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }


    /**
     * Shows a single-choice dialog with the options from R.array.select_photo_options. This
     * fragment is passed in as the listener, so the choice returns through onItemSelected. A
     * ClassCastException while showing is logged under TAG.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceDialog = new SingleChoiceAlertDialogFragment(this);

        Bundle bundle = new Bundle();
        // The options array decides the index meaning used in onItemSelected: index 0 is the
        // gallery path and index 1 the document path.
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceDialog.setArguments(bundle);

        try {
            getActivity().getSupportFragmentManager();
            singleChoiceDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * Opens the image picker with PICK_IMAGE as the request code so onActivityResult can tell the
     * result apart from camera and document results.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * Starts the camera with an output file so the full-size photo is written to disk. On API 24
     * and above the file comes from createImageFile and is shared through a FileProvider content
     * URI, because file URIs cannot be passed to another app there. On API 19 to 23 a file URI
     * from getOutputMediaFile is used, and below that no output is requested.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority passed to getUriForFile must match a FileProvider declared for the app,
        // otherwise getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                picUri = FileProvider
                        .getUriForFile(getActivity(), "zenvario.spcl.mobileapp", createImageFile());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // startActivityFromFragment routes the result back to this fragment's
                // onActivityResult with CAMERA_REQUEST. An IOException from creating the file is
                // logged and no camera is started.
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 23 the file URI is stored in picUri, which the pre-N result branches
            // resolve to a real path.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    picUri);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            // Without EXTRA_OUTPUT the camera returns its result through the intent, which the
            // last camera branch in onActivityResult reads with getData.
            startActivityForResult(intent, CAMERA_REQUEST);
        }

    }


    /**
     * Opens a chooser for office documents, PDFs and plain text, and marks the pending selection
     * as a document. CATEGORY_OPENABLE limits the results to files that can be opened as streams.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",// .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        // ACTION_GET_CONTENT returns a content URI, which onActivityResult turns into a path with
        // getPathForAdvanceVersion.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // The fallback joins the types with '|' and drops the trailing separator: for the
            // types "a" and "b" the loop builds "a|b|" and substring leaves "a|b".
            String mimeTypeList = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypeList = mimeTypeList + mimeTypes[i] + "|";
            }
            intent.setType(mimeTypeList.substring(0, mimeTypeList.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * URI handed to the camera as its output target. It is kept across recreation through
     * onSaveInstanceState and read back in onViewStateRestored for the pre-N result branches.
     */
    private Uri picUri;

    /**
     * Creates an empty .jpg file for the camera to fill. The prefix is "JPEG_" plus a
     * yyyyMMdd_HHmmss timestamp and "_", and createTempFile appends random characters, so two
     * captures within the same second still get distinct files. The path is remembered in
     * mCurrentPhotoPath for the result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        // From API 30 the app-specific pictures folder is used, which needs no storage permission;
        // earlier devices use the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // The folder is created if missing, since createTempFile throws IOException when the
        // directory does not exist.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix lets the camera result branch call Uri.parse and take the path back
        // with getPath.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * Dispatches four results: a gallery pick, a camera capture, the image editor (100) and the
     * document chooser. The first two and image files from the chooser end in setupForUpload,
     * which opens the editor. Only the editor result and a document choice set up the values that
     * Save reads.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        // The superclass call comes first so the fragment's base handling runs for every request
        // code.
        super.onActivityResult(requestCode, resultCode, intent);
        // The gallery result is handled only for RESULT_OK with a non-null intent; a cancelled
        // pick changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            isImageSet = true;
            Uri uri = intent.getData();
            String path = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uri = intent.getData();
                // API 30 and above resolve the path through getPathForAdvanceVersion, earlier
                // devices through SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    path = safeImageProcessing.getPath(uri, getActivity());
                }
                // The extension is taken before the null check, and an empty string is used when
                // the path is null.
                photoFileExtention = path == null ? "" : getFileExtension(new File(path));
                // An unresolved path shows the invalid-image toast and does not open the editor.
                if (path == null || path.isEmpty() || path.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", path);

                    // When checkFileSize(path) is false the editor opens; when it is true the
                    // pending bitmap is cleared and nothing else happens.
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path, false);
                    } else {
                        bitmap = null;
                    }
                }
            } else {
                // Below API 19 the path is read straight from the MediaStore DATA column of the
                // returned URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor mediaCursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                mediaCursor.moveToFirst();
                int columnIndex_Data = mediaCursor.getColumnIndex(filePathColumn[0]);
                path = mediaCursor.getString(columnIndex_Data);
                mediaCursor.close();
                Log.v("Path : ", path);
                File f = new File(path);
                photoFileExtention = getFileExtension(new File(path));
                File destDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + f.getName());

                if (!universalFunctions.checkFileSize(path)) {
                    setupForUpload(path, true);
                } else {
                    bitmap = null;
                }
            }
            // The description section is shown after every gallery result, even when the image was
            // rejected.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // From API 24 the file comes from mCurrentPhotoPath, which createImageFile set before
            // the capture.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Parsing the stored path and taking getPath removes the scheme, for example
                // "file:/a/b.jpg" becomes "/a/b.jpg".
                Uri original_uri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(original_uri.getPath()));
                // Camera captures use checkImageFileSize rather than checkFileSize, and the editor
                // opens only when it returns false.
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(original_uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(original_uri), false);
                } else {
                    bitmap = null;
                }
            } else {
                // API 19 to 22 resolve the file from picUri, set when callToCamera passed a file
                // URI from getOutputMediaFile.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(picUri), false);
                        } else {
                            bitmap = null;
                        }
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    try {
                        Uri.parse(picUri.toString());
                        String realPath = getCapturedVideoFilePath(getActivity(), picUri);
                        photoFileExtention = getFileExtension(new File(realPath));
                        Log.v("N7 Path : ", picUri.toString());
                        setupForUpload(realPath, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    try {
                        String realPath = safeImageProcessing.getRealPathFromURI(picUri);
                        Log.v("Marshmallow Path : ", realPath);

                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(picUri), false);
                        } else {
                            bitmap = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Uri data = intent.getData();
                        String realPath = safeImageProcessing.getRealPathFromURI(data);
                        Log.v("Path : ", realPath);
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(data))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(data), false);
                        } else {
                            bitmap = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // The description section is shown after every camera result.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            // Decoding into the field, rather than a local variable, is what lets Save pass its
            // bitmap != null test.
            bitmap = BitmapFactory.decodeFile(new File(intent.getStringExtra("imageFileLocation")).getAbsolutePath()); // Taking image from the stored location
            String ss = intent.getStringExtra("imageFileLocation");
            fileName = ss;
            // The text after the last '/' becomes the display name, for example
            // "/x/edit/IMG_7.png" gives "IMG_7.png"; a path without '/' is kept whole because
            // lastIndexOf returns -1 and substring then starts at 0.
            String stringNeeded = ss.substring(ss.lastIndexOf("/") + 1);
            udpatedFileName = stringNeeded;
            imageViewPreview.setImageBitmap(bitmap);
            // isImage is set here as well, so Save builds an image entry even if the document
            // option had been chosen earlier.
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && intent != null) {
            Uri url = intent.getData();
            // This branch always uses getPathForAdvanceVersion, whatever the API level.
            String pathForAdvanceVersion = SPCL_UniversalFunctions.getPathForAdvanceVersion(url, getActivity());
            String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(pathForAdvanceVersion));
            // The extension test ignores case, so ".PNG" counts as an image here; such files are
            // sent to the editor instead of being stored as documents.
            if (fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".png")
                    || fileExtension.equalsIgnoreCase(".jpeg")
                    || fileExtension.equalsIgnoreCase(".gif")
                    || fileExtension.equalsIgnoreCase(".bmp")) {
                isImage = true;

                // An image chosen this way gets the same null and "null" path check as a gallery
                // pick.
                if (pathForAdvanceVersion == null || pathForAdvanceVersion.isEmpty() || pathForAdvanceVersion.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", pathForAdvanceVersion);

                    if (!universalFunctions.checkFileSize(pathForAdvanceVersion)) {
                        setupForUpload(pathForAdvanceVersion, false);
                    } else {
                        bitmap = null;
                    }
                }


            } else {
                System.out.println("@# file pathe 11 : " + pathForAdvanceVersion);
                // A non-image file becomes the pending document: fileName gets its path and
                // curFileName its name, which Save then reads.
                fileName = pathForAdvanceVersion;
                File file1 = new File(pathForAdvanceVersion);
                curFileName = file1.getName();
                isImage = false;
                // When checkFileSize returns true, the pending document values are cleared, so
                // Save fails its curFileName check and adds nothing.
                if (universalFunctions.checkFileSize(pathForAdvanceVersion)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }

        }
    }

    /**
     * Turns a URI into a file-system path according to the provider that issued it.
     * External-storage documents map to a path under the external storage root, download and media
     * documents are looked up in the MediaStore DATA column, plain content URIs are queried
     * directly and file URIs return their own path. It returns null when no path is found, the
     * query fails or returns no cursor, or the scheme is neither content nor file.
     */
    public static String getCapturedVideoFilePath(Context context, Uri contentUri) throws URISyntaxException {
        String selection;
        String[] selectionArgs;
        // DocumentsContract exists from API 19, so document-URI handling runs only on those
        // levels.
        boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        // deal with different Uris.
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {

            // The document ID has the form "volume:relative/path". Only the part after ':' is
            // used, appended to the external storage root.
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // Example: ID "X:Pictures/a.jpg" splits into "X" and "Pictures/a.jpg" and returns
                // the storage root plus "/Pictures/a.jpg"; the volume part is not used.
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            // A downloads document ID is parsed as a long and appended to the public downloads
            // URI, which is then queried with no selection.
            if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // Long.valueOf throws NumberFormatException for a non-numeric ID; the method does
                // not catch it here.
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                selection = null;
                selectionArgs = null;
            } else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];
                // An unknown type leaves contentUri as the document URI itself while still
                // applying the _id selection.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The selection limits the query to the single row whose _id equals the number
                // after ':'.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            } else {
                selection = null;
                selectionArgs = null;
            }
        } else {
            selection = null;
            selectionArgs = null;
        }

        // check for normal android uri or custom provider uri
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // Only the DATA column is requested; its value is the stored file path.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // A null cursor returns null right away.
                cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
                if (cursor == null)
                    return null;
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result falls through and the method returns null at the end.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Any exception during the query, including a missing DATA column from
                // getColumnIndexOrThrow, makes the method return null.
                return null;
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // File URIs need no lookup; their path is the file path.
            return contentUri.getPath();
        }
        return null;
    }

    /**
     * Returns the file name from the last '.' to the end, dot included, or "" when there is no
     * dot. Example: "photo.v2.jpg" gives ".jpg"; "notes" gives ""; ".bashrc" gives the whole name.
     * setupForUpload compares the result with ".jpg" and ".jpeg".
     */
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        // Only the file name is examined, so a dot in a directory name cannot be taken as the
        // extension.
        if (fileName.lastIndexOf(".") != -1)
            return fileName.substring(fileName.lastIndexOf("."));
        else return "";
    }

    // content provider
    public static boolean isExternalStorageDocument(Uri uri) {
        // Compares the URI authority with the external-storage documents provider; a null
        // authority gives false because equals is called on the constant.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        // True for URIs from the downloads documents provider; getCapturedVideoFilePath then
        // queries the public downloads table.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        // True for URIs from the media documents provider, whose IDs carry a type and a numeric
        // id.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * When the system recreates this fragment while the camera is open, these two values are the
     * only link to the capture file the result needs.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri and the photo path are stored in outState and read back in onViewStateRestored.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Reads back the capture values written in onSaveInstanceState. A missing key keeps the
     * current mCurrentPhotoPath because it is passed as the default.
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
     * Decodes the picked or captured image, shows it in the preview and opens the
     * SD_Image_editting_DMS dialog with the path, the flag and the extension. The dialog reports
     * back through onActivityResult with request code 100, and only that result sets up the
     * pending image for Save. A missing file is logged and no dialog opens.
     */
    public void setupForUpload(String path, boolean flag) {
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // This local bitmap hides the field of the same name, so the pending image for Save
            // stays unset until the editor returns.
            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            // decodeFile is assumed to return a bitmap here; the compress calls below run on it
            // directly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            }
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // The preview shows the unedited image while the editor dialog is open.
            imageViewPreview.setImageBitmap(bitmap);

            // Keys read by the editor dialog: "url" is the source path, "Flag" the caller's
            // boolean (true only on the pre-API 19 gallery branch) and "extention", spelled that
            // way, the dotted extension.
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            bundle.putBoolean("Flag", flag);
            bundle.putString("extention", photoFileExtention);

            SD_Image_editting_DMS pd = new SD_Image_editting_DMS();
            pd.setArguments(bundle);
            // Setting this fragment as target with code 100 routes the editor's result to the
            // request-100 branch of onActivityResult.
            pd.setTargetFragment(this, 100);
            pd.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // The dialog is shown through getFragmentManager, the manager this fragment belongs
            // to.
            pd.show(getFragmentManager(), "Image Editing");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message from an internal-observation create result. The success flag is not
     * used, and JSON parse failures are only logged.
     */
    @Override
    public void onCreatedInternalObservation(boolean success, String data) {
        try {

            JSONObject messageObject = new JSONObject(data);

            new GlobalToast().showToastMessage(getActivity(), messageObject.getString(Constants.KEY_MESSAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the shared observation model step by step: category, defect name and description,
     * root cause, corrective action, target date and action-by person. The first failure shows a
     * toast and moves the pager to the page holding that field. When all checks pass, it sets
     * observation ID "0", copies both attachment lists into the model, posts a "Saved"
     * Inspection_Observation_Save_Event on EventBus and returns true; otherwise it returns false.
     */
    private boolean checkForValidations() {
        // First top-level branch: taken when the other-category activity description is non-null
        // and non-empty.
        if (createQualityInternalObservationModel.getOtherCategoryActivityDescription() != null && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().isEmpty() && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
            // A category counts as chosen only when it is non-empty and is not the prompt text
            // "Select Category".
            if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty() && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
                // A defect counts as chosen only when it is non-empty and is not the prompt text
                // "Select Defect Name".
                if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty() && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
                        if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        } else if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty()) {

                            // Check for the Root Causes

                            if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty() && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                    // With root cause "Other", this branch requires
                                    // getRootCauseDescription to be non-empty before corrective
                                    // action is checked.
                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(1);
                                        } else {
                                            viewPager.setCurrentItem(0);
                                        }
                                    } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                        // With corrective action "Other", the order is: other
                                        // corrective text, target date, action-by name not
                                        // "Select", target date not in the past, then the
                                        // action-by person.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                            if (createQualityInternalObservationModel.getOtherCorrectiveAction() != null && !createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        // checkForTargetDateValidations accepts today or a
                                                        // later date in dd/MM/yyyy form.
                                                        if (checkForTargetDateValidations()) {
                                                            // isActionByOther chooses between a free-text
                                                            // action-by name (getOtherActionBy) and a selected
                                                            // employee ID (getActionByID).
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                    // The observation ID is set to "0" before the event
                                                                    // is posted.
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    // For the SWN observation type at least one image or
                                                                    // document is required; other types may be saved
                                                                    // with none.
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            // The event carries only the text "Saved";
                                                                            // subscribers are expected to read the data from the
                                                                            // shared model, which was updated on the two lines
                                                                            // above.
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
                                                                    // Page numbers depend on the type: for SWN every
                                                                    // target page is one higher than for other types, so
                                                                    // this error goes to page 3 for SWN and page 2
                                                                    // otherwise.
                                                                    new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                                // No action-by ID and no "other" flag: the error
                                                                // goes to page 3 for SWN, otherwise page 2.
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            // A past or unparseable target date shows
                                                            // target_date_check_error_msg and moves to page 3
                                                            // for SWN, otherwise page 2.
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        // An action-by name that is empty or still "Select"
                                                        // moves to page 4 for SWN, otherwise page 3.
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    // A missing target date moves to page 4 for SWN,
                                                    // otherwise page 3, the same target used by every
                                                    // target-date-missing error in this method.
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                // An "Other" corrective action without its
                                                // description moves to page 3 for SWN, otherwise
                                                // page 2.
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            // With a non-"Other" corrective action, the date check
                                            // comes before the action-by name check.
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    if (createQualityInternalObservationModel.isActionByOther()) {
                                                        if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                            // With the "other" flag set but no free-text name,
                                                            // action_by_other_employee_error_message is shown.
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                        // No corrective action chosen:
                                        // proposed_corrective_action_select_msg, page 3 for SWN,
                                        // otherwise page 2.
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    // Branch for a chosen root cause other than "Other" with a
                                    // chosen corrective action. Here the action-by check uses only
                                    // the name, with no date-order check and no other/ID split.
                                    if (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) {
                                        // "Other" here is compared ignoring case, while the
                                        // root-cause-"Other" branch above compares corrective
                                        // action with equals.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                            if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                // A non-empty target date is the only date
                                                // requirement on this branch.
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    // When the name is set and not "Select", the
                                                    // observation is accepted without checking
                                                    // getActionByID or the "other" flag.
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                            // With a non-"Other" corrective action, only a target
                                            // date and an action-by name are needed before the
                                            // attachment rule for SWN.
                                            if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                    // Root cause chosen but no corrective action:
                                    // proposed_corrective_action_select_msg, page 3 for SWN,
                                    // otherwise page 2.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty() && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                    if (createQualityInternalObservationModel.getOtherCorrectiveAction() != null && !createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                        if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        System.out.println("---------------True--------------------");
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                    if (checkForTargetDateValidations()) {
                                        if (createQualityInternalObservationModel.isActionByOther()) {
                                            if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }
                                }
                            } else {
                                // No root cause chosen: please_select_rootcause_name, page 1 for
                                // SWN, otherwise page 0.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        } else {
                            // An empty defect description sends the user to page 1 for SWN,
                            // otherwise page 0.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("") && createQualityInternalObservationModel.getCategoryName().equals("Other")) {
                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SubActivity")) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    // The message for a missing defect name is the sd_defect_list_screen_name
                    // string.
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            } else {
                // Category empty or still "Select Category": category_is_required_field, page 1
                // for SWN, otherwise page 0.
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        } else if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
            // Second top-level branch: category "Other" with an empty activity description, sent
            // back to the category page.
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_other_description_error_msg));
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else if (createQualityInternalObservationModel.getCategoryName() != null && !createQualityInternalObservationModel.getCategoryName().isEmpty() && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
            // Third top-level branch: a chosen category whose activity description is the empty
            // string. It runs the defect, root-cause and corrective checks without the
            // description.
            if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equals("")) {

                // Checking for the Defect Description

                if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    // Defect description must be non-null and non-empty on this branch too.
                    if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("")) {

                        // Check for the Root Causes

                        if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty() && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                            // On this branch a root cause of "Other" reads its text from
                            // getOtherRootCause, whereas the first top-level branch reads
                            // getRootCauseDescription.
                            if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                if (createQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(1);
                                    } else {
                                        viewPager.setCurrentItem(0);
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    // "Other" corrective action on this branch needs its text, a
                                    // target date and an action-by name, with no date-order check.
                                    if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                        if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                            if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                        // A non-"Other" corrective action with a target date needs
                                        // only an action-by name before the SWN attachment rule.
                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                            } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {

                                // Check for the Proposed Corrective Action Name

                                if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                    // Root cause not "Other" with corrective action "Other":
                                    // requires the other-corrective text, then date, name, date
                                    // order and action-by person.
                                    if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                        if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        // Only here on this path does the date-order check
                                                        // apply; dates before today fail.
                                                        if (checkForTargetDateValidations()) {
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                                            } else if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                    // Non-"Other" corrective action with a date: accepted once the
                                    // action-by name is set, subject to the SWN attachment rule.
                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                        createQualityInternalObservationModel.setObservationID("0");
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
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
                                // No corrective action chosen on the third branch: page 3 for SWN,
                                // otherwise page 2.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(3);
                                } else {
                                    viewPager.setCurrentItem(2);
                                }
                            }
                        } else {
                            // No root cause on the third branch: page 1 for SWN, otherwise page 0.
                            new GlobalToast().showToastMessage(getActivity(), getString(R.string.please_select_rootcause_name));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        // Missing defect description on the third branch: page 1 for SWN,
                        // otherwise page 0.
                        new GlobalToast().showToastMessage(getActivity(), getString(R.string.category_defect_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    // Missing defect name on the third branch: page 1 for SWN, otherwise page 0.
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        } else {
            // Falls through here when no top-level branch matches, for example with a null or
            // "Select Category" category; the page is 1 for SWN, otherwise 0.
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

        // Every path that shows an error ends here; only the accepted paths return true early.
        return false;
    }

    /**
     * Returns true when the model's target date, read as dd/MM/yyyy, falls on or after today, and
     * false for an earlier date or unparseable text.
     */
    private boolean checkForTargetDateValidations() {
        // Parsing is lenient by default in SimpleDateFormat, so a day such as 32 rolls into the
        // next month rather than failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date targetDate = dateFormat.parse(createQualityInternalObservationModel.getTargetDate());

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String strDate = sdf.format(c.getTime());

            // Formatting today to dd/MM/yyyy and parsing it back drops the time of day, so a
            // target equal to today's date compares equal instead of earlier.
            Date todayDate = sdf.parse(strDate);
            // Example: a target of today passes through equals, tomorrow passes through after,
            // yesterday fails both and returns false.
            if (targetDate.after(todayDate) || targetDate.equals(todayDate)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // A ParseException is logged and the method returns false, so callers treat unreadable
            // dates as failing.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Attachment-count gate consulted before each picker opens. It returns true for every call, so
     * the max-attachments toasts are not shown.
     */
    private boolean checkForAttachmentsCount() {
        return true;
    }

    // ------------------------------------------
    // Override
    // ------------------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the host activity and the parent fragment's paging callbacks. The host must be an
     * AppCompatActivity, and the parent must implement both SwitchToNextFragment and
     * SwitchToPreviousFragment, or a ClassCastException is thrown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An Activity context is cast to AppCompatActivity, which throws for a plain Activity
        // host.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
        // The parent check runs for every attach, so swipes always have a target once attached.
        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToNextFragment");
        }
        // The same parent object serves both callbacks, used by the left and right swipe handlers.
        switchToNextFragment = (SwitchToNextFragment) getParentFragment();

        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToPreviousFragment");
        }
        switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();

    }

    /**
     * Observer callback for the three shared models; notifications are received and no action is
     * taken.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Upload-result callback; results are received and no action is taken.
     */
    @Override
    public void onImageUpload(boolean success, String data) {

    }

    /**
     * Colors the toolbar and labels with the theme color and the two attach buttons with the
     * shade. Both strings go through Color.parseColor, which throws IllegalArgumentException for
     * text that is not a color.
     */
    public void applyTheme(String themeColor, String shade) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        // The attach buttons use the shade and the text labels use the main theme color.
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade));
        textViewUpload.setTextColor(Color.parseColor(themeColor));
        customTextViewAttachments.setTextColor(Color.parseColor(themeColor));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(themeColor));

    }


    /**
     * Turns horizontal flings into page changes: a right swipe asks the parent for the previous
     * page, a left swipe for the next one. One instance is attached to each of the two scrolling
     * areas.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * The detector is fed every event from onTouch and calls back into GestureListener.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        /**
         * Recognises only flings; every other gesture keeps the SimpleOnGestureListener defaults.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are in pixels: distance along x, and velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets GestureDetector keep tracking the gesture, which it
             * needs to report a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Reports a swipe only when the horizontal distance is larger than the vertical one
             * and both the distance and the horizontal speed exceed 100. A positive x distance is
             * a right swipe, a negative one a left swipe.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Either event can be null when the detector missed the start of the gesture, so
                // the fling is ignored.
                if (e1 == null || e2 == null)
                    return result;

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // Example: dx = −150, dy = 40, vx = −800 passes all three tests and, being
                // negative, calls onSwipeLeft; dx = 80 fails the distance test and nothing
                // happens.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }

                    result = true;
                }
                return result;
            }
        }

        /**
         * Left swipe leads to the next page through ValidationCheckOnLeftSwipe.
         */
        public void onSwipeLeft() {
            ValidationCheckOnLeftSwipe();
        }

        /**
         * Right swipe asks the parent for the previous page, skipped while the callback is still
         * null.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null)
                switchToPreviousFragment.SwitchToPreviousFragment();
        }


        /**
         * Returns the detector's result, which is true for every touch that starts with onDown, so
         * the view consumes the events it receives.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    }


}
