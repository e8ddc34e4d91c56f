/*
 * Runs the attachments page of a multi-page quality observation form: the user adds gallery
 * images, camera shots or documents, and each image first passes through an editing dialog. Adding
 * is a chain of calls. An attach click starts an intent, onActivityResult turns the returned URI
 * into a file path, setupForUpload opens the editor, and the editor's result (request code 100)
 * leaves a pending bitmap and path in fields; the rl_Save click then turns them into an attachment
 * in one of two tabbed lists. The pages share one observation model held by the application
 * object. The final save button validates fields filled on earlier pages and moves the ViewPager
 * back to the first gap; on success it hands both lists to the model and posts a save event on the
 * default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.interfaces.OnImageUpload;
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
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
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

import static zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME;

/**
 * Registered as an Observer of the shared model and passed as listener to the document adapter and
 * the choice dialog. Of the implemented callbacks, only onClick, onItemSelected and
 * onCreatedInternalObservation have bodies that do anything; the rest are empty.
 */
public class Create_Quality_Internal_Observation_AttachmentsFragment extends Fragment implements OnRecylerViewClickable,
        View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,
        Observer, OnCreatedInternalObservation, OnImageUpload {


    /**
     * Request codes for the started activities. CAMERA_REQUEST, PICK_IMAGE, REQUEST_PATH and the
     * literal 100 given to the editing dialog must stay distinct, because onActivityResult tells
     * the four sources apart by the code alone.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    /**
     * Log tag built from the simple class name; it is used when the choice dialog cannot be shown.
     */
    private static final String TAG = Create_Quality_Internal_Observation_AttachmentsFragment.class.getSimpleName();
    /**
     * relativeLayoutDetailsSection is made visible after a gallery or camera result so a
     * description can be typed. rlImageList and rlList are the bodies of the images and files
     * tabs, and only one of them is visible at a time.
     */
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave,
            relativeLayoutDetailsSection,rlImageList,rlList;
    /**
     * Tab headers and their underlines. The selected tab's label and underline take colorPrimary
     * and the other tab's take black; only the selected tab's underline is visible. The two count
     * labels show the size of each list.
     */
    LinearLayout lin_up_images,lin_up_files;
    CustomTextView txt_up_images,txt_up_files,txt_files_count,txt_images_count;
    View v_images,v_files;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Vertical list of document attachments, backed by documentAttachmentsArrayList through
     * sd_best_practices_document_attachments_adapter.
     */
    private RecyclerView recyclerViewAttachments;
    /**
     * Horizontal list of image attachments, backed by imageAttachmentsArrayList through
     * sd_best_practices_image_attachments_adapter.
     */
    private TwoWayView twoWayViewCoveredActivities;
    private CustomTextView customTextViewAttachments;
    private Button buttonSaveInternalObservation;
    /**
     * Text typed here becomes the description of whatever attachment the next rl_Save click adds.
     * It is cleared after every rl_Save click, whether or not anything was added.
     */
    private EditText editTextDescription;
    private TextView textViewUpload, txt_lable_Action_By, txt_lable_Discard;
    /**
     * Of these, only colorTheme and shade_Five are assigned in this class, in onCreateView, and
     * both feed applyTheme.
     */
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four,shade_Five, shade_Six;
    private FragmentManager fragmentManager;
    /**
     * The observation being built, obtained through SPCL_Application so every page of the form
     * works on the same object. This page reads the earlier pages' fields from it during
     * validation, and writes the elevation fields and the attachment lists into it.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Shows the image last decoded by setupForUpload, by the editor result, or by the rl_Save
     * click.
     */
    private ImageView imageViewPreview;
    private TextView Attachment_Note_lbl,Attach_Photo_lbl,Capture_Photo_lbl;

    private boolean isImageSet = false;
    /**
     * Camera output URI. From API 24 it is a FileProvider content URI; from API 19 to 23 it is a
     * file URI. It is saved and restored with the instance state so that a camera result arriving
     * after the fragment is recreated still finds its target.
     */
    private Uri picUri;
    private URIModel uriModel;
    /**
     * Pending edited image. The editor's result (code 100) sets it, a successful rl_Save consumes
     * it and resets it to null, and a picked file that fails the size check also clears it.
     * rl_Save adds an image only while this is non-null.
     */
    private Bitmap bitmap;
    /**
     * The attachments committed on this page. Both lists count toward the limit of five in
     * checkForAttachmentsCount, and both are passed to the model's setters on a successful save.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    /**
     * Second SPCL_UniversalFunctions instance, created in initializeUI. onCreateView reads
     * shadeFive from it, so that read must stay after the call to initializeUI.
     */
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * Host activity captured in onAttach. initializeUI reads its support FragmentManager, so
     * onAttach must have run with an AppCompatActivity host before the view is created.
     */
    private AppCompatActivity activity;

    /**
     * Used to hide the soft keyboard after each rl_Save click.
     */
    private InputMethodManager inputManager;
    private Context context = getActivity();
    /**
     * Decodes image files and resolves URIs to paths for the gallery and camera results.
     */
    private SafeImageProcessing safeImageProcessing;
    private byte[] byteArrayImage;
    private View view;
    /**
     * Created first in onCreateView; it supplies the font theme, the global theme color and the
     * toolbar coloring used by applyTheme.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Bundle bundle;
    //PRevent Double Click
    private long mLastClickTime = 0;

    /**
     * Decides which list rl_Save adds to. It is true for images: the attach clicks, image files
     * from the document chooser and the editor result all set it. It turns false once the document
     * chooser is opened or a non-image file comes back.
     */
    private boolean isImage = false;
    private String fileLocation = "";
    /**
     * Display name of the document waiting for rl_Save. It is reset to an empty string once the
     * document is added, so a repeated save tap adds nothing.
     */
    private String curFileName;
    private String curFilePath;
    private String encodedImage = "";
    /**
     * Absolute path of the pending file: the edited image path from the editor result, or the
     * picked document path. rl_Save reads the file at this path.
     */
    private String fileName = "";
    /**
     * Last path segment of the edited image path, used as the image attachment's file name; for a
     * path ending in /edits/pic_2.png it holds pic_2.png.
     */
    private String udpatedFileName = "";
    /**
     * Camera target written by createImageFile as "file:" plus an absolute path. From API 24 the
     * camera result is read back from here rather than from picUri.
     */
    private String mCurrentPhotoPath = "";

    /**
     * True when the arguments carry IsFromUpdate. In that case the final save requires network
     * connectivity, as CheckNetData checks.
     */
    private boolean IsFromUpdate = false;

    private SPCL_Application spcl_application;

    private ArrayList<SD_Best_Practices_Document_Attachments_Model> temp_documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> temp_imageAttachmentsArrayList = new ArrayList<>();
    /**
     * Request code for the document chooser started in callToAttachedDocument.
     */
    private static final int REQUEST_PATH = 3;
    /**
     * The container this page is inflated into, cast to ViewPager. Validation failures call
     * setCurrentItem on it to show the page that holds the missing field.
     */
    private ViewPager viewPager;

    /**
     * Extension of the picked or captured image, including its leading dot. onActivityResult sets
     * it before calling setupForUpload, which uses it to choose JPEG or PNG compression and passes
     * it on to the editor.
     */
    String photoFileExtention = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme helper is created before anything else because applyTheme, at the end of this
        // method, depends on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_attachements
                , container, false);
        // Precondition: this fragment is added directly to a ViewPager. Any other container type
        // makes this cast throw ClassCastException.
        viewPager = (ViewPager) container;
        uriModel = new URIModel();
        // Assumes the application class is SPCL_Application; the shared observation model is
        // fetched from it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = model(spcl_application);
        // The model outlives the page because the application holds it. This registration is
        // undone in onDestroyView.
        createQualityInternalObservationModel.addObserver(this);

        // initializeUI must run before the arguments are read, because it creates the two adapters
        // that the seeding below notifies.
        initializeUI();

        bundle = new Bundle();
        // The fresh Bundle is replaced at once by getArguments(), which is null when the fragment
        // was created without arguments.
        bundle = getArguments();
        if (bundle != null) {
            // An "object" argument carries an existing observation. Its elevation fields and any
            // attachments are copied into the shared model and into this page's lists. The value
            // must be a Quality_Inspection_Observation_Model, or the cast throws.
            if (bundle.containsKey("object")){
                Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                // IsElevated is a string flag: "1" here, and "0" in both branches below that clear
                // the elevation fields.
                createQualityInternalObservationModel.setIsElevated("1");
                createQualityInternalObservationModel.setElevatedDate(quality_inspection_observation_model.getElevatedDate());
                createQualityInternalObservationModel.setElevatedBy(quality_inspection_observation_model.getElevatedBy());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(quality_inspection_observation_model.getElevatedToObservationTypeID());
                createQualityInternalObservationModel.setElevatedToObservationTypeName(quality_inspection_observation_model.getElevatedToObservationTypeName());

                createQualityInternalObservationModel.setElevatedToObservationTypeID(quality_inspection_observation_model.getElevatedToObservationTypeID());

                System.out.println("Get Elevated From Observation Id :- "+createQualityInternalObservationModel.getElevatedFromObservationID());
                System.out.println("Get Elevated To Observation Type Id :- "+quality_inspection_observation_model.getElevatedToObservationTypeID());

                // The lists are appended to, not replaced. The null checks skip an observation
                // that has no attachments of that kind.
                if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- "+quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                    imageAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationImageAttachmentsArrayList());
                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                }

                if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- "+quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                    documentAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList());
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
            else {
                // Without an "object" argument the elevation fields are cleared, so values left in
                // the application-held model by an earlier observation do not carry over.
                createQualityInternalObservationModel.setIsElevated("0");
                createQualityInternalObservationModel.setElevatedDate(null);
                createQualityInternalObservationModel.setElevatedBy(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            }

            // Only an explicit IsFromUpdate key changes the flag; otherwise it keeps its default
            // of false.
            if (bundle.containsKey("IsFromUpdate")){
                IsFromUpdate = bundle.getBoolean("IsFromUpdate");
            }
        }
        else {
            // No arguments at all: the same clearing as the branch above.
            createQualityInternalObservationModel.setIsElevated("0");
            createQualityInternalObservationModel.setElevatedDate(null);
            createQualityInternalObservationModel.setElevatedBy(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
        }

        // Attaches the swipe detector to the image list. Its onDown returns true, so it takes over
        // touch sequences that start on rlImageList.
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Images tab: the same highlighting as showImage, plus making the save button visible.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(getActivity(), R.color.black));
                buttonSaveInternalObservation.setVisibility(View.VISIBLE);
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });
        // Files tab: the mirror of the images tab, matching showFiles plus the save button.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                buttonSaveInternalObservation.setVisibility(View.VISIBLE);
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            }
        });

        //Apply Theme
        colorTheme = spcl_universalFunctions.globalTheme();
        // Both theme strings must be valid input for Color.parseColor, or applyTheme throws
        // IllegalArgumentException.
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addObserver in onCreateView, so the application-held model drops this
        // fragment once its view is gone.
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the images tab without touching the save button. It runs when an image attachment is
     * added, and at setup when the image list already has entries.
     */
    public void showImage(){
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
     * Selects the files tab; it runs when a document attachment is added.
     */
    public void showFiles(){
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
     * Binds the views, builds both adapters over the fragment's own lists, routes the attach and
     * save clicks to onClick, and chooses which card to show. It reads view, so it must run after
     * inflation, and it reads activity, so onAttach must already have run.
     */
    private void initializeUI() {
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewfour = (CardView) view.findViewById(R.id.cardViewfour);

        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its click listener. onRecyclerItemClicked is empty, so
        // taps on document rows do nothing here.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        rlImageList = view.findViewById(R.id.rlImageList);
        rlList = view.findViewById(R.id.rlList);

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

        Attachment_Note_lbl     =(TextView)view.findViewById(R.id.Attachment_Note_lbl);
        txt_lable_Action_By     =(TextView)view.findViewById(R.id.txt_lable_Action_By);
        txt_lable_Discard       =(TextView)view.findViewById(R.id.txt_lable_Discard);

        Capture_Photo_lbl       =(TextView)view.findViewById(R.id.Capture_Photo_lbl);
        Attach_Photo_lbl       =(TextView)view.findViewById(R.id.Attach_Photo_lbl);

        // activity is set in onAttach; if it were null, this line would throw
        // NullPointerException.
        fragmentManager = activity.getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        buttonSaveInternalObservation = (Button) view.findViewById(R.id.button_Internal_Save_Observation);
        buttonSaveInternalObservation.setOnClickListener(this);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);

        // The image adapter gets no click listener, unlike the document adapter.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),
                imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        // Both branches write the same counts; existing images also select the images tab. The
        // lists are fragment fields, so on a recreated view they may already hold attachments.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();

        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }
        if (imageAttachmentsArrayList.size()==0){

        }else {

        }
        Log.d("msg","my_img_array=="+imageAttachmentsArrayList.size());

        // The case-insensitive match on the static inspection type name shows cardViewfive and
        // hides cardViewfour for the SWN type; any other name does the reverse.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewfive.setVisibility(View.VISIBLE);
            cardViewfour.setVisibility(View.GONE);

        }else {
            cardViewfive.setVisibility(View.GONE);
            cardViewfour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Declared here rather than with the other fields; both cards are assigned in initializeUI.
     */
    CardView cardViewfive,cardViewfour;


    @Override
    public void onClick(View view) {
        // One handler serves the final save button and the three attach and save layouts, told
        // apart by view id.
        switch (view.getId()) {

            case R.id.button_Internal_Save_Observation:
                // When updating an existing observation, the save needs a connection. Offline, the
                // click does nothing and shows no message.
                if (CheckNetData()) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // The timestamp is recorded only after the network check passes, so a rejected
                    // offline tap does not start the 1000 ms window.
                    mLastClickTime = SystemClock.elapsedRealtime();


                    System.out.println("Set Other Action :- "+createQualityInternalObservationModel.getOtherActionBy()
                    );


                    System.out.println("Client Representative Name :- "+createQualityInternalObservationModel.getCustomerName());
                    System.out.println("Issued To Name :- "+createQualityInternalObservationModel.getSwnEnggSupervisorName());
                    System.out.println("Project Manager Name :- "+createQualityInternalObservationModel.getSwnProjectManagerName());
                    System.out.println("The SubActivity name is the " + createQualityInternalObservationModel.getSubActivity());
                    System.out.println("The construction name is the " + createQualityInternalObservationModel.getConstructionActivityName());
                    System.out.println("The Defect name is the " + createQualityInternalObservationModel.getDefectName());
                    System.out.println("The Defect Id is the " + createQualityInternalObservationModel.getDefectID());
                    System.out.println("The Defect Description is the " + createQualityInternalObservationModel.getDefectDescription());
                    System.out.println("The RootCauseName is the " + createQualityInternalObservationModel.getRootCauseName());



                    // Customer complaint inspections need a customer name first. If it is missing,
                    // the user is sent to page 0 with a toast. Type names are compared ignoring
                    // case.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.
                            KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        if (createQualityInternalObservationModel.getCustomerName() != null && !createQualityInternalObservationModel.getCustomerName().isEmpty()) {

                            // An SWN observation also needs the issued-to person, stored as
                            // swnEnggSupervisorID, before the full validation runs; other
                            // observation types go straight to it.
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                            {
                                if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()
                                        && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
                                    checkForValidations();
                                }
                                else
                                {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                    // The issued-to field lives on the first page, so the pager
                                    // returns to page 0.
                                    viewPager.setCurrentItem(0);
                                }
                            }
                            else
                            {
                                checkForValidations();
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.quality_observation_customer_name_error_message));
                            viewPager.setCurrentItem(0);
                        }
                    }
                    else {
                        // Other inspection types skip the customer name check but keep the same
                        // SWN issued-to requirement.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()
                                    && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
                                checkForValidations();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                viewPager.setCurrentItem(0);
                            }
                        }
                        else {
                            checkForValidations();
                        }

                    }

                }

                break;


            // Opens the choice dialog, whose answer arrives in onItemSelected. isImage is set true
            // here, and only the document choice sets it back to false.
            case R.id.rl_Attach_Document:
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The limit is checked before the dialog opens. With five attachments already in
                // the two lists, a toast is shown instead.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;


            // Opens the camera directly, after the same debounce and limit checks.
            case R.id.rl_Attach_Image:
                System.out.println("This is Click for Site Observation");
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    isImage = true;
                    // If checkAndRequestPermissionsForGallery returns true, the directory is
                    // created and the camera opens. If it returns false, devices below API 30 get
                    // a toast, and API 30 and later create the directory and open the camera
                    // anyway.
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT != 33) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;


            // Commits whatever is pending. With isImage true, the edited bitmap and the file at
            // fileName become an image attachment; otherwise the document named curFileName
            // becomes a document attachment. If neither is pending, nothing is added, but the
            // description is still cleared.
            case R.id.rl_Save:
                //Get Image as and save to the thum
                if (isImage) {
                    // bitmap is non-null only after the editor result arrives. A save tap before
                    // editing finishes, or a second tap after a successful add, adds nothing.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                            // The stream on fileName is opened before decoding, so a missing
                            // edited file throws here, before any model is built.
                            FileInputStream in = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The bitmap is decoded again from the edited file instead of reusing
                            // the one the editor result set.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            byte[] buf = new byte[1024];
                            for (int readNum; (readNum = in.read(buf)) != -1; ) {
                                bos.write(buf, 0, readNum);
                            }
                            imageViewPreview.setImageBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            // A fixed placeholder drawable is stored as the resource next to the
                            // real bitmap.
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The model keeps the display name from udpatedFileName, and the full
                            // path through setImageBase64.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());

                            imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap marks the image as consumed, so the next save tap
                            // does not add it twice.
                            bitmap = null;
                            // Both counts are refreshed after either kind of addition.
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    // The literal text "null" is rejected along with null and empty, so a name
                    // that resolves to "null" adds nothing.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model
                                = new SD_Best_Practices_Document_Attachments_Model();

                        try {
                            // The file at fileName is read in full before the model is built. If
                            // it cannot be opened or read, nothing is added and curFileName is
                            // kept, so another save tap tries again.
                            FileInputStream in = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buf = new byte[1024];
                            for (int readNum; (readNum = in.read(buf)) != -1; ) {
                                bos.write(buf, 0, readNum);
                            }

                            String fileAsBase64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            // setImageFile(false) marks the entry as a document; setFileBase64
                            // receives the file path.
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());

                            documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Resetting the name marks the document as consumed, so the next save
                            // tap adds nothing.
                            curFileName = "";
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs on every rl_Save click, whether or not anything was added: it empties the
                // field for the next attachment and closes the keyboard.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);


                break;


        }
    }

    /**
     * Returns true when not updating. When IsFromUpdate is set, it returns
     * Connectivity.isConnected; for example, editing while offline gives false and the save click
     * is dropped.
     */
    private boolean CheckNetData() {

        if (IsFromUpdate) {
            boolean isClicked = false;
            if (Connectivity.isConnected(getActivity())) {
                isClicked = true;
            }
            return isClicked;
        } else {
            return true;
        }
    }

    @Override
    public void onItemSelected(DialogFragment dialogFragment, int which, String inputText) {

        // which is the index picked in the dialog from callToOpenPhotoPickerDialog: 0 opens the
        // gallery, 1 the document chooser, and any other index does nothing. inputText is not
        // read.
        switch (which) {
            case 0:
                // Whatever checkAndRequestPermissionsForGallery returns, this case ends in
                // callToGoGallery. Only when it returns true is the directory created first.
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

                // Only the branch where the permission check returns true repeats the limit check;
                // otherwise the document chooser opens directly. The limit was already checked
                // when the dialog was opened.
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToAttachedDocument();
                }
                break;
        }
    }

    /**
     * Shows a single-choice dialog listing R.array.select_photo_options, with this fragment as
     * listener, so the choice comes back through onItemSelected. A ClassCastException while
     * showing is logged and no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        String singleChoiceItems[] = getResources().getStringArray(R.array.select_photo_options);
        SingleChoiceAlertDialogFragment singleChoiceDialog = new
                SingleChoiceAlertDialogFragment(this);
        Bundle dialogArgs = new Bundle();
        // The dialog reads its entries from the "items" argument.
        dialogArgs.putStringArray("items",
                singleChoiceItems);
        singleChoiceDialog.setArguments(dialogArgs);
        try {

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Shown with the fragment's own manager, tagged with the dialog class name.
            singleChoiceDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }


    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    private void callToCamera() {
        // The grant flags let the camera app write to and read from the URI passed as
        // EXTRA_OUTPUT.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 24 the target is a new file from createImageFile, shared through FileProvider
        // under the app's authority. The launch goes through the host activity on this fragment's
        // behalf, so the result still reaches this fragment's onActivityResult with
        // CAMERA_REQUEST. If the file cannot be created, the camera does not start.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp",
                        createImageFile()));
                getActivity().startActivityFromFragment(this, captureIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 to 23 the target is a file URI for a file from getOutputMediaFile(1),
            // and it is kept in picUri for the result handler.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(captureIntent, CAMERA_REQUEST);
        } else {
            // Below API 19 no output target is set, and the result handler reads the URI from the
            // returned intent.
            startActivityForResult(captureIntent, CAMERA_REQUEST);
        }

    }

    private void callToAttachedDocument() {
        // isImage is reset first, so the chosen file is saved as a document unless
        // onActivityResult finds an image extension.
        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        // The chooser is limited to openable content; the listed types cover PDF, Word,
        // PowerPoint, Excel and plain text.
        Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
        intent2.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the base type is left broad, and EXTRA_MIME_TYPES narrows what the
            // picker offers.
            intent2.setType("*/*");
            intent2.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            //devices earlier than SDK 19
            StringBuilder mimeTypesStr = new StringBuilder();
            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }
            // Joins the types with "|" and drops the last separator. For two types a/b and c/d,
            // the builder holds "a/b|c/d|" and the type becomes "a/b|c/d".
            intent2.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        // Wrapped in a chooser titled "ChooseFile"; the result comes back with REQUEST_PATH.
        startActivityForResult(Intent.createChooser(intent2, "ChooseFile"), REQUEST_PATH);

    }

    /**
     * Creates an empty, uniquely named .jpg for the camera to write into and records its path in
     * mCurrentPhotoPath. Throws IOException if the file cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix has the form JPEG_yyyyMMdd_HHmmss_. createTempFile appends a random number
        // and .jpg, so two shots in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir;
        // API 30 and later use the app's own external Pictures directory; earlier versions use the
        // public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= 30) {

            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        } else {

            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");

        }


        if (!storageDir.exists()) {
            // The result of mkdirs is not read. If the directory still does not exist,
            // createTempFile throws, and callToCamera catches that and does not start the camera.
            storageDir.mkdirs();
        }
        File image = null;
        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The "file:" prefix makes Uri.parse return a file URI whose getPath is the absolute path
        // again, which the API 24 camera branch of onActivityResult depends on.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * Routes four results by request code: gallery picks, camera shots, the editor result under
     * 100, and the document chooser. Picks and shots end in setupForUpload, which opens the
     * editor. The editor result sets the pending bitmap, and documents set the pending path and
     * name. Nothing is added to a list here; that waits for the rl_Save click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled gallery pick, or one without data, matches none of
        // the later branches either, so nothing happens.
        if (requestCode == PICK_IMAGE && resultCode == -1 && data != null) {
            isImageSet = true;
            Uri fileToLoad = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                String filePath = "";
                Uri uri = data.getData();
                // From API 30 the path comes from getPathForAdvanceVersion; before that, from
                // safeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= 30) {

                    filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());

                } else {
                    filePath = safeImageProcessing.getPath(uri, getActivity());
                }
                // A null path gives an empty extension, and then the invalid-image toast below.
                photoFileExtention = filePath == null ? "" : getFileExtension(new File(filePath));
                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    // If checkFileSize returns false, the image goes on to the editor. If it
                    // returns true, the image is dropped and any pending bitmap cleared, with no
                    // message.
                    if (!universalFunctions.checkFileSize(filePath)) {

                        setupForUpload(filePath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    // A path that is null, empty or the text "null" shows the invalid-image toast
                    // and opens no editor.
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                // Below API 19 the MediaStore DATA column of the picked URI is read from the first
                // row and used as the path. This is the only branch that passes true as the
                // editor's Flag.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", picturePath);
                File file = new File(picturePath);
                photoFileExtention = getFileExtension(new File(picturePath));

                File f = new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator + "SPACE" + File.separator + "Upload" + File.separator + file.getName());
                if (!universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath, true);
                } else {
                    bitmap = null;
                }
            }
            // After any successful gallery pick the description section is shown, whether or not
            // the image passed the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == -1) {
            isImageSet = true;
            // From API 24 the file is found through mCurrentPhotoPath, not picUri, so that path
            // must survive recreation via onSaveInstanceState. Camera results are checked with
            // checkImageFileSize rather than checkFileSize.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(uri.getPath()));
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri picUri = this.picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri), false);
                    } else {
                        bitmap = null;
                    }


                }

            } else if (Build.VERSION.SDK_INT > 23) {
                try {
                    Uri uri = Uri.parse(this.picUri.toString());
                    String filePath1 = getCapturedVideoFilePath(getActivity(), this.picUri);
                    photoFileExtention = getFileExtension(new File(filePath1));
                    Log.v("N7 Path : ", this.picUri.toString());
                    setupForUpload(this.picUri.toString(), false);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri picUri = this.picUri;

                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(picUri));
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
                    Uri uri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // As with the gallery, the description section appears after any successful shot.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;

            String path = data.getStringExtra("imageFileLocation");
            File f = new File(path);
            bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            // Setting isImage makes the next rl_Save add an image, even if the document chooser
            // had cleared the flag earlier.
            isImage = true;

        } else if (requestCode == REQUEST_PATH
                && resultCode == Activity.RESULT_OK && data != null) {
            String fileExtension = "";
            Uri fileUri = data.getData();

            // getPathForAdvanceVersion is used here on every API level, unlike the gallery branch.
            String filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(fileUri, getActivity());
            fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(filePath));

            // The match ignores case, so ".JPG" and ".Png" count as images; the extension is
            // compared with its leading dot.
            if (fileExtension.equalsIgnoreCase(".jpg")
                    || fileExtension.equalsIgnoreCase(".png")
                    || fileExtension.equalsIgnoreCase(".jpeg")
                    || fileExtension.equalsIgnoreCase(".gif")
                    || fileExtension.equalsIgnoreCase(".bmp")
            ) {
                isImage = true;
                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    if (!universalFunctions.checkFileSize(filePath)) {
                        // Image files from this chooser use checkFileSize, the same check as
                        // gallery picks.
                        setupForUpload(filePath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                System.out.println("@# file pathe 11 : " + filePath);
                // Non-image file: its path and name become pending, and the rl_Save click reads
                // the file and adds it.
                fileName = filePath;
                File file = new File(filePath);
                curFileName = file.getName();
                isImage = false;

            }
        }
    }


    /**
     * Resolves a content or file URI to a filesystem path. URIs from the external storage,
     * downloads and media document providers are first mapped to a direct path or to a query on
     * another content URI. A content URI is then queried for its DATA column, and a file URI
     * yields its own path. Returns null when nothing matches or the query fails.
     */
    public static String getCapturedVideoFilePath(Context context, Uri videoUri) throws URISyntaxException {

        // selection and selectionArgs stay null except for media documents.
        String selection = null;
        String[] selectionArgs = null;
        // Only document URIs go through the provider mapping; plain content and file URIs skip
        // straight to the scheme checks.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.getApplicationContext(), videoUri)) {
            if (isExternalStorageDocument(videoUri)) {
                final String docId = DocumentsContract.getDocumentId(videoUri);
                final String[] split = docId.split(":");
                // Document ids have the form volume:relative-path, for example
                // "primary:DCIM/a.jpg". The part after the colon is appended to the external
                // storage root, giving <root>/DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(videoUri)) {
                final String id = DocumentsContract.getDocumentId(videoUri);
                // The downloads id is parsed as a number and appended to the public downloads
                // content URI, which is queried below with no selection. A non-numeric id makes
                // Long.valueOf throw NumberFormatException, which this method does not catch.
                videoUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(videoUri)) {
                final String docId = DocumentsContract.getDocumentId(videoUri);
                final String[] split = docId.split(":");
                final String type = split[0];
                // A media id such as "image:42" selects the images collection, and then becomes
                // the selection _id=? with argument 42.
                if ("image".equals(type)) {
                    videoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    videoUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(videoUri.getScheme())) {

            // Only the DATA column is requested.
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(videoUri, projection, selection, selectionArgs, null);
                // A null cursor or a missing column ends in the empty catch, so this method
                // returns null instead of throwing.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result falls through to the final return of null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
            // A file URI needs no lookup; its path is returned as is.
            return videoUri.getPath();
        }

        return null;
    }


    /**
     * True only when the authority is the external storage documents provider; a URI with no
     * authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the downloads documents provider's authority.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the media documents provider's authority.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Returns the file name from its last dot onward, dot included, or an empty string when the
     * name has no dot. For example "report.v2.PDF" gives ".PDF", "README" gives "", and ".nomedia"
     * gives ".nomedia". Dots in parent directories are ignored because only getName is examined.
     */
    public static String getFileExtension(File sourceFileUri) {
        String fileName = sourceFileUri.getName();
        int i = fileName.lastIndexOf(".");
        if (i == -1) {
            return "";
        }
        return fileName.substring(i);
    }

    /**
     * Keeps the camera target across recreation: picUri as a Parcelable and mCurrentPhotoPath as a
     * string, both read back in onViewStateRestored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedInstanceState is null on first creation. If the path key is absent, the default
        // argument keeps the current value.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Decodes the chosen image, shows it in the preview, and opens SD_Image_editting_DMS with the
     * source path, the Flag and photoFileExtention, targeting this fragment with request code 100.
     * The decoded bitmap is a local variable that hides the field, so no image is pending until
     * the editor's result arrives. If the file cannot be opened or read, the error is printed and
     * the editor does not open.
     */
    public void setupForUpload(String picturePath, boolean fileExtensionSelected) {

        try {
            // The stream is opened before decoding, so a missing file throws FileNotFoundException
            // here and no dialog is shown.
            FileInputStream in = new FileInputStream(picturePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(picturePath);
            //Convert bitmap to byte array

            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            }

            byte[] buf = new byte[1024];
            for (int readNum; (readNum = in.read(buf)) != -1; ) {
                bos.write(buf, 0, readNum);
            }
            imageViewPreview.setImageBitmap(bitmap);

            // Editor arguments: "url" is the source path, "Flag" the boolean, and "extention" the
            // extension, spelled as the keys are.
            Bundle bundle = new Bundle();
            bundle.putString("url", picturePath);
            // Flag is true only from the pre-API 19 gallery branch of onActivityResult.
            bundle.putBoolean("Flag", fileExtensionSelected);
            bundle.putString("extention", photoFileExtention);

            SD_Image_editting_DMS sd_image_editting_dms = new SD_Image_editting_DMS();
            sd_image_editting_dms.setArguments(bundle);

            // Target request code 100 is the code onActivityResult handles as the editor result.
            sd_image_editting_dms.setTargetFragment(this, 100);

            // Full dialog style with the CustomDialog theme.
            sd_image_editting_dms.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

            // Shown with the fragment's own manager under the tag "Image Editing".
            sd_image_editting_dms.show(getFragmentManager(), "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats requestID as a JSON response and toasts its Constants.KEY_MESSAGE value. Text that is
     * not JSON, or that lacks the key, throws JSONException, which is only printed, so no toast
     * appears. isRefresh is not read.
     */
    @Override
    public void onCreatedInternalObservation(boolean isRefresh, String requestID) {

        try {
            JSONObject jsonObj = new JSONObject(requestID);
            new GlobalToast().showToastMessage(getActivity(), jsonObj.getString(Constants.KEY_MESSAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Walks the observation fields in a fixed order. At the first gap it shows a toast and moves
     * the pager to the page where that field is entered: sub-activity, defect and root cause to
     * page 0, corrective action to page 1, and target date and action by to page 2, each one
     * higher for SWN observations. When every check passes, both lists go into the model, the save
     * event is posted and the method returns true. The callers in onClick ignore the return value.
     */
    private boolean checkForValidations() {
        // Three top-level cases. First, a non-empty sub-activity. Second, construction activity
        // "Other" with an empty sub-activity, which fails at once. Third, everything else, where
        // the construction activity must be chosen.
        if (createQualityInternalObservationModel.getSubActivity() != null && !createQualityInternalObservationModel.getSubActivity().isEmpty() && !createQualityInternalObservationModel.getSubActivity().equalsIgnoreCase(""))
        {

            // A defect must be chosen; the placeholder "Select Defect Name" counts as missing.
            if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                // The placeholder "Select Construction Activity" counts as missing.
                if (createQualityInternalObservationModel.getConstructionActivityName() != null && !createQualityInternalObservationModel.getConstructionActivityName().isEmpty() && !createQualityInternalObservationModel.getConstructionActivityName().equalsIgnoreCase("Select Construction Activity")) {
                    if (createQualityInternalObservationModel.getConstructionActivityName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("")) {
                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_subActivity_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                            viewPager.setCurrentItem(1);
                        else
                            viewPager.setCurrentItem(0);
                    } else {

                        // The defect description must be non-empty.
                        if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty()) {
                            // The root cause must differ from the probable_rootCause_lbl
                            // placeholder text, compared exactly.
                            if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty() && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                // A root cause of "Other", in any case, also needs a root-cause
                                // description before the corrective action is checked.
                                if(createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")){
                                    // An empty root-cause description sends the user to page 0, or
                                    // 1 for SWN.
                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(1);
                                        else
                                            viewPager.setCurrentItem(0);
                                    } else {
                                        // The corrective action must differ from the
                                        // corrective_action_list_screen_name placeholder. An exact
                                        // "Other" then needs free text.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                            if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                                // Missing free text for an "Other" corrective action
                                                // returns the user to the corrective action page.
                                                if (createQualityInternalObservationModel.getOtherCorrectiveAction() == null || createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                    new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_corrective_action_description_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(2);
                                                    else
                                                        viewPager.setCurrentItem(1);
                                                }
                                                else
                                                {
                                                    // Order on this path: target date present, action-by
                                                    // chosen (not "Select"), target date not in the
                                                    // past, then the other-person name or the employee
                                                    // ID.
                                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            if (checkForTargetDateValidations()) {
                                                                // isActionByOther decides which must be filled: the
                                                                // free-text other action-by name, or the selected
                                                                // employee ID.
                                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                        // ObservationID is set to "0" before the lists are
                                                                        // handed over.
                                                                        createQualityInternalObservationModel.setObservationID("0");
                                                                        // SWN observations need at least one image or
                                                                        // document; other types may be saved with none. On
                                                                        // success both lists go into the model, and
                                                                        // Inspection_Observation_Save_Event("Saved") is
                                                                        // posted on the default EventBus.
                                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                                return true;
                                                                            }
                                                                            else
                                                                            {
                                                                                // SWN with no attachments: only a toast. The pager
                                                                                // stays here because attachments are entered on this
                                                                                // page.
                                                                                new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.attachements_mandatory_msg));
                                                                            }
                                                                        }
                                                                        else {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        // This message is a hard-coded English string rather
                                                                        // than a string resource.
                                                                        new GlobalToast().showToastMessage(getActivity(), "Please enter other action by");
                                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                            viewPager.setCurrentItem(3);
                                                                        else
                                                                            viewPager.setCurrentItem(2);
                                                                    }
                                                                } else {
                                                                    // Without an other action-by, the employee ID must
                                                                    // be non-empty.
                                                                    if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                        createQualityInternalObservationModel.setObservationID("0");
                                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                                return true;
                                                                            }
                                                                            else
                                                                            {
                                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                            }
                                                                        }
                                                                        else {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                            viewPager.setCurrentItem(3);
                                                                        else
                                                                            viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else {
                                                                // A target date before today fails with the
                                                                // date-check message.
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                    viewPager.setCurrentItem(3);
                                                                else
                                                                    viewPager.setCurrentItem(2);
                                                            }
                                                        } else {
                                                            // An action-by name that is missing or still
                                                            // "Select" fails with the employee-name message.
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                viewPager.setCurrentItem(3);
                                                            else
                                                                viewPager.setCurrentItem(2);
                                                        }
                                                    } else {
                                                        // An empty or null target date fails before any
                                                        // comparison with today.
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                }
                                            } else {
                                                // On this path the target date is compared with
                                                // today before the action-by name is checked.
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (checkForTargetDateValidations()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                        else
                                                                        {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    }
                                                                    else {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                        viewPager.setCurrentItem(3);
                                                                    else
                                                                        viewPager.setCurrentItem(2);
                                                                }
                                                            } else {
                                                                if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                    if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                        else
                                                                        {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    }
                                                                    else {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                        viewPager.setCurrentItem(3);
                                                                    else
                                                                        viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                viewPager.setCurrentItem(3);
                                                            else
                                                                viewPager.setCurrentItem(2);
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            // Corrective action missing or still the placeholder:
                                            // back to page 1, or 2 for SWN.
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                viewPager.setCurrentItem(2);
                                            else
                                                viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else {
                                    // Root cause is not "Other": the corrective action is checked
                                    // next, and no root-cause description is needed.
                                    if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                        if (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) {
                                            if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                                // For an "Other" corrective action on this path,
                                                // only the presence of the target date and the
                                                // action-by name is checked before saving.
                                                if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                else
                                                                {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                }
                                                            }
                                                            else {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                viewPager.setCurrentItem(3);
                                                            else
                                                                viewPager.setCurrentItem(2);
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(2);
                                                    else
                                                        viewPager.setCurrentItem(1);
                                                }
                                            } else {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        // For any corrective action other than "Other",
                                                        // checkTargetDateAndActionBy adds the
                                                        // not-in-the-past check and the action-by identity
                                                        // check, and shows its own toast and page change on
                                                        // failure.
                                                        if (!checkTargetDateAndActionBy()) return false;
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            else
                                                            {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                        else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            // Reached when the corrective action name is empty
                                            // after the placeholder check above.
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                viewPager.setCurrentItem(2);
                                            else
                                                viewPager.setCurrentItem(1);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(2);
                                        else
                                            viewPager.setCurrentItem(1);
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
                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            else
                                                            {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                        else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            else
                                                            {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                        else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                    viewPager.setCurrentItem(3);
                                                else
                                                    viewPager.setCurrentItem(2);
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                viewPager.setCurrentItem(3);
                                            else
                                                viewPager.setCurrentItem(2);
                                        }
                                    } else {
                                        System.out.println("---------------True--------------------");
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(2);
                                        else
                                            viewPager.setCurrentItem(1);
                                    }
                                } else {
                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        if (checkForTargetDateValidations()) {
                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        else
                                                        {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                        }
                                                    }
                                                    else {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            } else {
                                                if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        else
                                                        {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                        }
                                                    }
                                                    else {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                viewPager.setCurrentItem(3);
                                            else
                                                viewPager.setCurrentItem(2);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(3);
                                        else
                                            viewPager.setCurrentItem(2);
                                    }
                                }
                            } else {
                                // Root cause missing or still the placeholder: page 0, or 1 for
                                // SWN.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                    viewPager.setCurrentItem(1);
                                else
                                    viewPager.setCurrentItem(0);
                            }
                        } else {

                            // Defect description missing: page 0, or 1 for SWN.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                viewPager.setCurrentItem(1);
                            else
                                viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    if (createQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("") && createQualityInternalObservationModel.getConstructionActivityName().equals("Other")) {
                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_subActivity_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SubActivity"))
                            viewPager.setCurrentItem(1);
                        else
                            viewPager.setCurrentItem(0);
                    }
                }

            } else {
                // Defect missing or still its placeholder; the toast shows the
                // sd_defect_list_screen_name string.
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_defect_list_screen_name));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    viewPager.setCurrentItem(1);
                else
                    viewPager.setCurrentItem(0);
            }
        }

        else if(createQualityInternalObservationModel.getConstructionActivityName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("")){
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_subActivity_error_msg));
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                viewPager.setCurrentItem(1);
            else
                viewPager.setCurrentItem(0);
        }
        else {
            // Remaining case, where no sub-activity is recorded: the construction activity must be
            // chosen, then the defect, root cause, corrective action, date and action-by checks
            // run as in the first case.
            if (createQualityInternalObservationModel.getConstructionActivityName() != null && !createQualityInternalObservationModel.getConstructionActivityName().isEmpty() && !createQualityInternalObservationModel.getConstructionActivityName().equalsIgnoreCase("Select Construction Activity")) {
                if (createQualityInternalObservationModel.getSubActivity().equals("")) {
                    if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                        if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("")) {
                            if (createQualityInternalObservationModel.getRootCauseName() != null && !createQualityInternalObservationModel.getRootCauseName().isEmpty() && !createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                // A root cause of "Other" needs a description here too, sending
                                // the user to page 0, or 1 for SWN, when it is empty.
                                if(createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")){
                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(1);
                                        else
                                            viewPager.setCurrentItem(0);
                                    } else {
                                        if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                            if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                                // Free text for an "Other" corrective action is
                                                // required. After it, only the presence of the
                                                // target date and the action-by name is checked
                                                // before saving.
                                                if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                else
                                                                {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                }
                                                            }
                                                            else {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                viewPager.setCurrentItem(3);
                                                            else
                                                                viewPager.setCurrentItem(2);
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(2);
                                                    else
                                                        viewPager.setCurrentItem(1);
                                                }
                                            } else {
                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            else
                                                            {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                        else {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                viewPager.setCurrentItem(2);
                                            else
                                                viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else {
                                    if (createQualityInternalObservationModel.getCorrectiveActionName() != null && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty() && !createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")){

                                            // For an "Other" corrective action, this path checks
                                            // the action-by name, then the date's presence, then
                                            // the name again, then the date against today, and
                                            // finally the other name or the employee ID.
                                            if ( !createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {

                                                if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                        if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                            if (checkForTargetDateValidations()) {
                                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                        createQualityInternalObservationModel.setObservationID("0");
                                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                                return true;
                                                                            }
                                                                            else
                                                                            {
                                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                            }
                                                                        }
                                                                        else {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), "Please enter other action by");
                                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                            viewPager.setCurrentItem(3);
                                                                        else
                                                                            viewPager.setCurrentItem(2);
                                                                    }
                                                                } else {
                                                                    if (!createQualityInternalObservationModel.getActionByID().isEmpty() && !createQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")) {
                                                                        createQualityInternalObservationModel.setObservationID("0");
                                                                        if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                                return true;
                                                                            }
                                                                            else
                                                                            {
                                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                            }
                                                                        }
                                                                        else {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                            viewPager.setCurrentItem(3);
                                                                        else
                                                                            viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                    viewPager.setCurrentItem(3);
                                                                else
                                                                    viewPager.setCurrentItem(2);
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                                viewPager.setCurrentItem(3);
                                                            else
                                                                viewPager.setCurrentItem(2);
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(2);
                                                    }
                                                } else {
                                                    // This action-by failure moves to page 0, or 1 for
                                                    // SWN, rather than to the target date page.
                                                    new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(1);
                                                    else
                                                        viewPager.setCurrentItem(0);
                                                }
                                            }
                                            else {
                                                new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                    viewPager.setCurrentItem(2);
                                                else
                                                    viewPager.setCurrentItem(1);
                                            }
                                        }
                                        else {
                                            if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null && !createQualityInternalObservationModel.getActionByName().isEmpty() && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                                    // The same helper as in the first case, for
                                                    // corrective actions other than "Other".
                                                    if (!checkTargetDateAndActionBy()) return false;
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0){
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        else
                                                        {
                                                            new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.attachements_mandatory_msg));
                                                        }
                                                    }
                                                    else {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(2);
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.target_date_select_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                                    viewPager.setCurrentItem(3);
                                                else
                                                    viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                            viewPager.setCurrentItem(2);
                                        else
                                            viewPager.setCurrentItem(1);
                                    }
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                    viewPager.setCurrentItem(1);
                                else
                                    viewPager.setCurrentItem(0);
                            }
                        } else {

                            new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                                viewPager.setCurrentItem(1);
                            else
                                viewPager.setCurrentItem(0);
                        }
                    } else {
                        // Defect missing or still the placeholder in the third case: page 0, or 1
                        // for SWN.
                        new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.category_defect_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                            viewPager.setCurrentItem(1);
                        else
                            viewPager.setCurrentItem(0);
                    }
                }
            }
            else
            {
                // Construction activity missing or still the placeholder.
                new GlobalToast().showToastMessage(getActivity().getApplicationContext(), getResources().getString(R.string.construction_activity_list_screen_name));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    viewPager.setCurrentItem(1);
                else
                    viewPager.setCurrentItem(0);
            }


        }

        // Every failure path ends here; only the success paths return true.
        return false;
    }

    private boolean checkForAttachmentsCount() {
        // True while the two lists together hold fewer than five entries. For example, 3 images
        // and 1 document make 4, so one more may be picked; 4 and 1 make 5, and the pick is
        // refused. The check guards the pickers, not rl_Save, so an item picked at a total of four
        // can still be added as the fifth.
        return (imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size()) < 5;
    }

    private boolean checkForTargetDateValidations() {
        // Parses the model's target date as dd/MM/yyyy. Today or any later day gives true, an
        // earlier day false, and an unparseable string is logged and gives false. Callers check
        // that the date is non-empty first.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date targetDate = sdf.parse(createQualityInternalObservationModel.getTargetDate());
            // Formatting and reparsing the current time drops the time of day, so a target of
            // today compares equal at any hour.
            Date todayDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
            if (targetDate.after(todayDate) || targetDate.equals(todayDate)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks that the target date is not in the past and that action by is identified; otherwise
     * shows the matching toast, moves to the target date page and returns false.
     */
    private boolean checkTargetDateAndActionBy() {
        // The checks run in order, date first, so a past date is reported even when action-by is
        // also missing.
        String error = null;
        if (!checkForTargetDateValidations()) {
            error = getResources().getString(R.string.target_date_check_error_msg);
        } else if (createQualityInternalObservationModel.isActionByOther()) {
            if (createQualityInternalObservationModel.getOtherActionBy() == null || createQualityInternalObservationModel.getOtherActionBy().isEmpty())
                error = getResources().getString(R.string.action_by_other_employee_error_message);
        } else if (createQualityInternalObservationModel.getActionByID() == null || createQualityInternalObservationModel.getActionByID().isEmpty()) {
            error = getResources().getString(R.string.action_by_spcl_employee_error_message);
        }
        if (error == null) return true;
        new GlobalToast().showToastMessage(getActivity(), error);
        viewPager.setCurrentItem(createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME) ? 3 : 2);
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates; visibility changes of the page trigger nothing here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for initializeUI. The cast assumes any Activity host is an
        // AppCompatActivity, and throws ClassCastException otherwise.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }

    }

    /**
     * Document row taps are delivered here and ignored.
     */
    @Override
    public void onRecyclerItemClicked(int position, String fileName, String filePath) {

    }

    /**
     * Cancelling the choice dialog changes nothing; isImage stays as the attach click set it.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /** The observation this page fills: the application's quality observation. */
    protected CreateQualityInternalObservationModel model(SPCL_Application application) {
        // Called once from onCreateView and registered with addObserver straight away, so an
        // override must not return null.
        return application.getQualityCreateInternalObservationModel();
    }

    /**
     * Notifications from the shared model are ignored; the page reads the model only when
     * validating and saving.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * Applies the primary color to the toolbar, the upload label and the save button, and the
     * shade to the two attach layouts. Both strings go through Color.parseColor, which expects
     * forms such as "#RRGGBB" and throws IllegalArgumentException otherwise.
     */
    public void applyTheme(String primaryColor, String shadeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), primaryColor);
        //Relative Layout
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeColor));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeColor));
        textViewUpload.setTextColor(Color.parseColor(primaryColor));
        buttonSaveInternalObservation.setBackgroundColor(Color.parseColor(primaryColor));
    }

    /**
     * Image upload callbacks are accepted and ignored.
     */
    @Override
    public void onImageUpload(boolean isImageUploaded, String imageName) {
    }


    /**
     * Turns touches on rlImageList into horizontal swipe callbacks through a GestureDetector;
     * onSwipeRight and onSwipeLeft have empty bodies.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns whatever the detector returns. Because onDown returns true, the down event
            // counts as handled and the detector keeps receiving the rest of the gesture.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A fling must travel more than this many pixels horizontally, at more than this many
             * pixels per second horizontally.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets onFling fire later in the same gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;


                // The start event can be null in GestureDetector callbacks, so such a fling is
                // ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts as a swipe only when it is mostly horizontal and past both
                // thresholds. For example, 150 px right and 40 px down at 900 px/s is a right
                // swipe; 80 px right is too short; 150 px right and 200 px down is vertical and
                // ignored.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();

                    } else {
                        onSwipeLeft();

                    }
                    // Returning true marks a recognised swipe as consumed; any other fling returns
                    // false.
                    result = true;
                }

                return result;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }
}
