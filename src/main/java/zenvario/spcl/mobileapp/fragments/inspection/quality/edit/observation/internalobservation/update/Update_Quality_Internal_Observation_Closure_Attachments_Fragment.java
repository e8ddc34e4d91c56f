/*
 * Edits the closure stage of a quality internal observation: remarks, up to five attachments, and
 * a close button that validates the shared model before saving or escalating. Both models are held
 * by the application object, and this fragment observes them only while its view exists. Picker
 * and camera results arrive in onActivityResult; images pass through an edit dialog that answers
 * with request code 100, and the Save tile turns the pending item into a list entry. The lists are
 * copied into the model on save, pause, destroy and close, and some escalation confirmations queue
 * attachments as offline database requests.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import zenvario.spcl.mobileapp.adapter.action.Action_Image_List_Adaptor;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.lucasr.twowayview.TwoWayView;

import static zenvario.spcl.mobileapp.util.Constants.NAME_INSPECTION_CLOSED_STATUS;
import static zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME;
import static zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME;
import static zenvario.spcl.mobileapp.util.Constants.USER_ID;
import static zenvario.spcl.mobileapp.util.Constants.escalateNC;
import static zenvario.spcl.mobileapp.util.Constants.escalation_option;
import static zenvario.spcl.mobileapp.util.Constants.isActionBy;
import static zenvario.spcl.mobileapp.util.Constants.isRaisedBy;

/**
 * The fragment plays several roles. It handles clicks on the close button, both attach tiles and
 * the Save tile, and it receives document row taps from the document adapter. It also takes
 * choices from the photo picker dialog and is registered as an Observer of both shared observation
 * models. Nearly all of its working state sits in fields set during onCreateView and the
 * activity-result callbacks, so those callbacks expect the view to have been created already.
 */
public class Update_Quality_Internal_Observation_Closure_Attachments_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer {

    private static final String TAG = "Create_Quality_Internal_Observation_AttachmentsFragment";
    /**
     * These request codes let onActivityResult tell results apart: camera capture, gallery pick
     * and document pick. The image-edit dialog is targeted with the code 100, so any new request
     * code must differ from 1, 3, 100 and 1888, or its result would land in the wrong branch and
     * be read with the wrong extras.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private AppCompatActivity activity;
    private View view;
    private ViewPager viewPager;
    private SPCL_UniversalFunctions universalFunctions;
    private TextView textViewUpload, textView_Read_More;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutDetailsSection, relativeLayoutSave, relativeLayoutForButton, rlCardMain;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerViewAttachments;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private TwoWayView twoWayViewCoveredActivities;
    private EditText editTextDescription, editTextClosureRemarks;
    private InputMethodManager inputManager;
    private FragmentManager fragmentManager;
    private SafeImageProcessing safeImageProcessing;
    private Button buttonCloseObservation;
    private ListView list_View;
    /**
     * Holds the image waiting for the Save tile. It is filled when the image-edit dialog answers
     * with code 100. It is set back to null after Save adds the image, and also when a picked file
     * fails the size check. A second Save tap without a new pick therefore adds nothing.
     */
    private Bitmap bitmap;
    private byte[] byteArrayImage;
    private ImageView imageViewPreview;
    private boolean isImageSet = false;
    /**
     * Time of the last accepted tap on either attach tile, read from SystemClock.elapsedRealtime.
     * Both tiles share this one value, so a tap on the image tile within 1000 ms of an accepted
     * tap on the document tile is ignored too.
     */
    private long mLastClickTime = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Chooses which Save branch runs. The attach tiles and image results set it true, while
     * callToAttachedDocument and a non-image document result set it false. Whichever of these
     * steps ran last decides whether Save builds an image entry or a document entry.
     */
    private boolean isImage = false;
    /**
     * fileName holds the full path of the pending attachment, and udpatedFileName holds its last
     * path segment, which becomes the displayed image name. Only later picks overwrite them; Save
     * does not clear either one.
     */
    private String fileLocation = "", encodedImage = "", curFilePath, fileName = "", udpatedFileName = "";
    /**
     * These attachment lists are shared by reference with the adapters built in initializeUI, so
     * adding an entry and calling notifyDataSetChanged is enough to show it. The same list objects
     * are handed to the model setters. checkForAttachmentsCount caps their combined size at five.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList = new ArrayList<>();
    private URIModel uriModel;
    /**
     * The output URI handed to the camera app on API 19 to 23. It is written out in
     * onSaveInstanceState and read back in onViewStateRestored, so the camera result can still be
     * found if the fragment is recreated while the camera is open.
     */
    private Uri picUri;
    /**
     * mCurrentPhotoPath is the camera target path with a "file:" prefix, and it is read back on
     * API 24 and above. GUID is generated once per onCreateView and passed with every offline file
     * request queued from this view. All requests queued from one view therefore carry the same
     * value.
     */
    private String mCurrentPhotoPath = "", curFileName, GUID = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * The observation model shared through the application object. Every validation, save and
     * queue step in this fragment reads or writes it. It is marked transient, so Java
     * serialization skips the field.
     */
    private transient UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_Application spcl_application;
    /**
     * Inspection model taken from the application object. Only its creator ID is read here, and it
     * is compared with the signed-in user's USERID preference.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    String rootCauseId, rootCauseName;
    boolean actionByName;

    private RelativeLayout rlAttachmentNote, rlImageList, rlList;
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapters;
    LinearLayout lin_up_files, lin_up_images;
    private CustomTextView txt_up_files, txt_up_images;
    CustomTextView txt_files_count, txt_images_count;
    View v_images, v_files;

    /**
     * The framework recreates fragments through a public no-argument constructor. Inputs therefore
     * arrive through getArguments instead, such as the nc_form flag that getbundleArgs reads.
     */
    public Update_Quality_Internal_Observation_Closure_Attachments_Fragment() {

    }

    /**
     * Builds the view and binds the shared models. It then applies access rules in sequence:
     * closed observation, inspection status, inspection creator, and finally the static isRaisedBy
     * and isActionBy flags, each of which can undo the one before. getbundleArgs runs after all of
     * them and sets the close-button row's visibility last, so the nc_form argument decides that
     * visibility whatever the earlier blocks chose. Reordering these blocks changes which controls
     * the user can touch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before inflation because the font theme and the later theme lookups come from
        // this helper. applyTheme at the end of this method reuses the same instance.
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_closure_attachments, container, false);
        // The container is cast to ViewPager, so this fragment must be placed directly inside one.
        // On a validation failure the pager is moved to the page that holds the failing field.
        // Hosting the fragment in another container type makes this cast throw ClassCastException.
        viewPager = (ViewPager) container;
        // A fresh GUID is made each time the view is created. Offline requests queued before and
        // after a view recreation therefore carry different values.
        GUID = UUID.randomUUID().toString();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Binding Read More before initializeUI is fine because its listener reads
        // editTextClosureRemarks only when tapped, and by then initializeUI has bound that field.
        intiReadMore(view);
        uriModel = new URIModel();

        // The host activity's Application must be SPCL_Application; otherwise this cast throws
        // ClassCastException before any view setup happens.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        //Fetching Internal_Observation Model from application
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // onDestroyView removes this registration. Both models stay alive in the application
        // object, so a registration left in place would keep this fragment reachable from them
        // after its view is gone.
        updateQualityInternalObservationModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        // The "USERID" value from these preferences is compared with the inspection creator, and
        // it is also written into each upload request queued on confirmation.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Must run before any code below, because every view field used from this point on is
        // bound inside initializeUI.
        initializeUI();

        // Set Closure Remarks
        if (updateQualityInternalObservationModel != null) {
            // Shows the remarks last stored in the model. The close button writes the trimmed
            // field text back with setClosureRemarks, so the field and the model meet again on the
            // next view creation.
            editTextClosureRemarks.setText(updateQualityInternalObservationModel.getClosureRemarks());
            // When constOBName matches the SWN type name, the model is marked elevated with "1",
            // the elevated-from type, elevated-to type and elevated date are cleared to null, and
            // the close-button row is shown.
            if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                updateQualityInternalObservationModel.setIsElevated("1");
                updateQualityInternalObservationModel.setElevatedFromObservationTypeID(null);
                updateQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                updateQualityInternalObservationModel.setElevatedDate(null);
                relativeLayoutForButton.setVisibility(View.VISIBLE);
            }
        }

        // A closed observation is read-only
        if (updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")) {
            editTextClosureRemarks.setEnabled(false);
            editTextClosureRemarks.setFocusable(false);
            editTextClosureRemarks.setOnKeyListener(null);
            editTextClosureRemarks.setClickable(false);
            // With false, disableEnableControls still switches the remarks field's enabled flag
            // and Read More back on, so the full remarks stay readable. The document list is
            // re-enabled as well. The image list is hidden outright on the following lines.
            disableEnableControls(false, rlCardMain);
            relativeLayoutForButton.setVisibility(View.GONE);
            twoWayViewCoveredActivities.setVisibility(View.GONE);
        }

        // While the inspection status differs from the closed status name, the remarks cannot be
        // edited. SWN-type observations keep the card enabled and only block the note and both
        // attach tiles. Every other type disables the whole card through disableEnableControls.
        if (!updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(NAME_INSPECTION_CLOSED_STATUS)) {
            editTextClosureRemarks.setEnabled(false);
            editTextClosureRemarks.setFocusable(false);
            editTextClosureRemarks.setOnKeyListener(null);
            editTextClosureRemarks.setClickable(false);
            // Disable clicks
            if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                rlAttachmentNote.setEnabled(false);
                rlAttachmentNote.setClickable(false);
                relativeLayoutAttachDocument.setClickable(false);
                relativeLayoutAttachDocument.setEnabled(false);
                relativeLayoutAttachImage.setEnabled(false);
                relativeLayoutAttachImage.setClickable(false);
                relativeLayoutForButton.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutForButton.setVisibility(View.VISIBLE);
                disableEnableControls(false, rlCardMain);
            }
        }

        if (updateQualityInspectionModel != null) {
            // When the signed-in user did not create the inspection, the card's views are set
            // enabled. disableEnableControls still leaves each of them unclickable and
            // unfocusable, so only the lists, the remarks field and Read More respond until the
            // flag blocks below re-open more controls.
            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableEnableControls(true, rlCardMain);
                relativeLayoutForButton.setVisibility(View.VISIBLE);
            }
        }

        // isRaisedBy and isActionBy are static flags from Constants. Either one re-opens the note,
        // both attach tiles, the description field and the Save tile after the locking above.
        // These blocks must stay after that locking to take effect.
        if (isRaisedBy) {

            rlAttachmentNote.setEnabled(true);
            rlAttachmentNote.setClickable(true);
            relativeLayoutAttachDocument.setClickable(true);
            relativeLayoutAttachDocument.setEnabled(true);
            relativeLayoutAttachImage.setEnabled(true);
            relativeLayoutAttachImage.setClickable(true);
            editTextDescription.setEnabled(true);
            editTextDescription.setClickable(true);
            // Focus in touch mode has to be restored explicitly, because disableEnableControls
            // cleared focusability on every child. Without this the field would be enabled yet
            // unable to take typing focus.
            editTextDescription.setFocusableInTouchMode(true);
            relativeLayoutSave.setEnabled(true);
            relativeLayoutSave.setClickable(true);

        } else if (isActionBy) {

            rlAttachmentNote.setEnabled(true);
            rlAttachmentNote.setClickable(true);
            relativeLayoutAttachDocument.setClickable(true);
            relativeLayoutAttachDocument.setEnabled(true);
            relativeLayoutAttachImage.setEnabled(true);
            relativeLayoutAttachImage.setClickable(true);
            editTextDescription.setEnabled(true);
            editTextDescription.setClickable(true);
            editTextDescription.setFocusableInTouchMode(true);
            relativeLayoutSave.setEnabled(true);
            relativeLayoutSave.setClickable(true);

        } else if (isActionBy && isRaisedBy) {

            rlAttachmentNote.setEnabled(true);
            rlAttachmentNote.setClickable(true);
            relativeLayoutAttachDocument.setClickable(true);
            relativeLayoutAttachDocument.setEnabled(true);
            relativeLayoutAttachImage.setEnabled(true);
            relativeLayoutAttachImage.setClickable(true);
            editTextDescription.setEnabled(true);
            editTextDescription.setClickable(true);
            editTextDescription.setFocusableInTouchMode(true);
            relativeLayoutSave.setEnabled(true);
            relativeLayoutSave.setClickable(true);

        }

        // Must run after the access blocks above, because it sets the close-button row's
        // visibility for the last time in this method.
        getbundleArgs();

        // Touches on the image-list area go to a GestureDetector that classifies horizontal
        // flings. OnSwipeTouchListener holds the distance and speed thresholds.
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Switches to the image tab. The visual result matches showImage, except that the
        // indicator colours are applied as drawables built from the colour resources.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        // Switches to the document tab: the file label and indicator take the primary colour, and
        // the document list replaces the image list, as in showFiles.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        // Getting Theme Colours
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        // Only the base theme and shade five are used. Shade five fills the two attach tiles, and
        // the base colour goes to the toolbar, the upload label, Read More and the close button.
        // Both strings pass through Color.parseColor, which throws IllegalArgumentException on
        // text it cannot read as a colour.
        applyTheme(colorTheme, shade_Five);

        return view;

    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from both observer lists before the view is torn down, pairing
        // with addObserver in onCreateView. A recreated view registers again there.
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the image tab. The image label and indicator take the primary colour, the file label
     * turns black, the file indicator is hidden, the image list is shown and the document list is
     * hidden. Save calls this before adding an image, so the new entry is visible.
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
     * Mirror of showImage for the document tab. Save calls it before adding a document, so the new
     * row appears in view.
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
     * Set from the nc_form argument in getbundleArgs. A missing key reads as false, because
     * Bundle.getBoolean defaults to false.
     */
    boolean nc_form_att;


    /**
     * Requires arguments to be set, because getArguments() is dereferenced directly. The
     * close-button row ends up visible only when nc_form is true and hidden otherwise. Since this
     * runs after the access blocks in onCreateView, its choice is final for that row.
     */
    public void getbundleArgs() {

        nc_form_att = getArguments().getBoolean("nc_form");

        if (nc_form_att) {
            relativeLayoutForButton.setVisibility(View.VISIBLE);
        } else {
            if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                relativeLayoutForButton.setVisibility(View.GONE);
            } else {
                relativeLayoutForButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds Read More, which opens a ReadMoreDialog with the current remarks under the title
     * Closure Remarks. When the remarks field is empty, the tap does nothing.
     */
    private void intiReadMore(View view) {

        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);
        //Read More
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", editTextClosureRemarks.getText().toString());
                    bundle.putString("Title", "Closure Remarks");
                    readMoreDialog.setArguments(bundle);
                    // The dialog gets the normal style with the app's MyTheme before it is shown,
                    // so it opens as a themed window rather than a small popup.
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });
    }

    /*
    This method declares objects of all the UI components used in this particular Fragment
    * */
    public void initializeUI() {

        // Binds views and connects adapters to the two attachment lists. onCreateView and the
        // click handlers rely on every field assigned here being non-null afterwards.
        rlCardMain = (RelativeLayout) view.findViewById(R.id.rl_CardMain);
        relativeLayoutForButton = (RelativeLayout) view.findViewById(R.id.rlBottomCloseObservationButton);
        buttonCloseObservation = (Button) view.findViewById(R.id.button_Close_Internal_Observation);
        buttonCloseObservation.setOnClickListener(this);
        editTextClosureRemarks = (EditText) view.findViewById(R.id.editText_Closure_Remarks);
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Adds the compulsory marker to the hint text taken from the layout, so the layout must
        // define a hint for this field.
        editTextClosureRemarks.setHint(spcl_universalFunctions.setCompulsoryAsterisk(editTextClosureRemarks.getHint().toString().trim()));

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);

        // A vertical linear layout manager for the document RecyclerView, which shows one document
        // per row.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing this as the listener routes document row taps to onRecyclerItemClicked. There
        // the tapped position indexes closureDocumentAttachmentsArrayList directly.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), closureDocumentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // Images are shown in a horizontal TwoWayView. Its adapter reads the same image list that
        // Save appends to.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), closureImageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());

        sd_best_practices_image_attachments_adapters = new Action_Image_List_Adaptor(getActivity(), closureImageAttachmentsArrayList);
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

        // The counts come straight from the list sizes. The image tab is selected only when at
        // least one image exists; otherwise the tab chosen in the layout stays selected.
        if (closureImageAttachmentsArrayList.size() != 0) {

            txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));
            showImage();

        } else {
            txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));

        }

    }

    //This method is used to disable or enable all view elements
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        // Walks every descendant recursively. Each view gets the requested enabled state but
        // always loses its focusability, key listener and clickability, whatever the value of
        // enable. After each child the two attachment lists are switched back on. After the loop
        // the remarks field is enabled but unfocusable and Read More is active, so those views
        // respond even when enable is false. An empty group skips the loop but still runs those
        // trailing lines.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
            // Repeated for each child, so the lists are restored even when the recursion has just
            // reached them. Running it several times gives the same result as running it once.
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);
            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);
        }
        editTextClosureRemarks.setFocusable(false);
        editTextClosureRemarks.setEnabled(true);
        editTextClosureRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!editTextClosureRemarks.getText().toString().isEmpty()) {

                }
            }
        });
        // Read More is re-enabled explicitly, because the recursion above disables it whenever it
        // lies inside vg.
        textView_Read_More.setEnabled(true);
        textView_Read_More.setClickable(true);
    }


    /**
     * Handles the close button, the two attach tiles and the Save tile. Any other id falls through
     * the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Close_Internal_Observation:

                // escalation_option is a static String in Constants. The value "NC" takes this
                // first block. Any other value first passes imageClosuers. There an empty value
                // goes to the single-argument validator, and a non-empty one goes to the
                // two-argument validator.
                if (escalation_option.equals("NC")) {
                    if (!(escalation_option.equals(""))) {
                        // With "NC", the two-argument validator checks sub-activity, defect, root
                        // cause and corrective action in turn. On a failure it shows one message
                        // and moves the pager itself, so this block adds nothing when the result
                        // is false.
                        if (checkForActionByValidation(updateQualityInternalObservationModel, escalation_option)) {
                            // An empty observation description sends the pager to page 0 with the
                            // defect description message.
                            if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                // In this block the root cause name comes from a static getter on
                                // SPCL_Application, while the later blocks read getRootCauseName
                                // from the model. That static value decides whether the
                                // other-root-cause text is required here.
                                if (SPCL_Application.getRootCauseName().equals("Other")) {
                                    if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (!escalation_option.equals("NC") && !escalation_option.equals("SWN")) {
                                                updateQualityInternalObservationModel.setProcessID("1");
                                                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                } else {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                }
                                            } else {
                                                // With "NC" chosen, the checks above lead here. The
                                                // target date must be today or later before the
                                                // escalation dialog is offered. An earlier date
                                                // shows a message and jumps to a pager page instead.
                                                if (checkForTargetDateValidations()) {
                                                    // Set before queuing, because each UploadImageModel
                                                    // built on confirm copies getProcessID from the
                                                    // model.
                                                    updateQualityInternalObservationModel.setProcessID("1");

                                                    // For "SWN", at least one closure image or document
                                                    // is required. With 0 images and 0 documents the
                                                    // mandatory-file message shows and the method
                                                    // returns before the dialog. With 1 image and 0
                                                    // documents it continues.
                                                    if (escalation_option.equals("SWN")) {
                                                        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {

                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                            return;
                                                        }

                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                    }

                                                    // escalateNC is a static in Constants. It is set
                                                    // before the dialog opens, so it stays "NCescale"
                                                    // even if the user then taps cancel.
                                                    escalateNC = "NCescale";

                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                    // The dialog is built on the activity captured in
                                                    // onAttach. onAttach must therefore have run with an
                                                    // Activity context before the close button can reach
                                                    // this point.
                                                    final Dialog dialog = new Dialog(activity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    // The dialog is not cancelable, so back presses and
                                                    // touches outside it do nothing. Only the confirm or
                                                    // cancel button closes it.
                                                    dialog.setCancelable(false);
                                                    dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                    // A transparent window background lets the custom
                                                    // layout's own shape show without the default dialog
                                                    // frame behind it.
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                                    Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                    TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                    // Read again here so both dialog buttons use the
                                                    // current theme colour. Color.parseColor throws if
                                                    // the stored string is not a colour.
                                                    colorTheme = universalFunctions.globalTheme();

                                                    btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                    btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                    // Only one of these texts applies. With "NC" in this
                                                    // block the NC text is used, and a value matching
                                                    // neither would leave the description set in the
                                                    // layout.
                                                    if (escalation_option.equals("SWN")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                    }
                                                    if (escalation_option.equals("NC")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                    }

                                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The dialog is dismissed first. Then every closure
                                                            // attachment in the model is queued, the service may
                                                            // start, and the save event is posted last, after
                                                            // all rows are stored.
                                                            dialog.dismiss();

                                                            // Each image in the model becomes one
                                                            // UploadImageModel. It carries the image's stored
                                                            // value and file name, the model's project ID,
                                                            // process ID, observation ID and status ID, the
                                                            // signed-in user and the image description. Section
                                                            // and module name follow the observation type: best
                                                            // practices gives BestPractice with BP, SWN gives
                                                            // ObservationDetail with SWN, and any other type
                                                            // gives ObservationDetail with an empty module name.
                                                            if (updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null) {
                                                                for (int i = 0; i < updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().size(); i++) {
                                                                    System.out.println("Image :- " + (i + 1));
                                                                    UploadImageModel uploadImageModel = new UploadImageModel();
                                                                    uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                                                                    uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getFileName());
                                                                    uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                    uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                    uploadImageModel.setProcessName("Observation");
                                                                    uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                    uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                    uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                                                                    uploadImageModel.setDepartmentName("Quality");
                                                                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                        uploadImageModel.setSection("BestPractice");
                                                                        uploadImageModel.setModuleName("BP");
                                                                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("SWN");
                                                                    } else {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("");
                                                                    }
                                                                    // The JSON request is stored with this view's GUID
                                                                    // and with "true" marking an image row; the document
                                                                    // loop below stores "false". Module ID, name and
                                                                    // status are passed separately beside the JSON.
                                                                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                }
                                                            }

                                                            // This loop reads the model's closure document
                                                            // list, as the image loop above reads the closure
                                                            // image list.
                                                            if (updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                                                                // Documents follow the same mapping as images, but
                                                                // read getFileBase64 and getDescription in place of
                                                                // the image getters.
                                                                for (int i = 0; i < updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().size(); i++) {
                                                                    System.out.println("Image :- " + (i + 1));
                                                                    UploadImageModel uploadImageModel = new UploadImageModel();
                                                                    uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                                                                    uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                                                                    uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                    uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                    uploadImageModel.setProcessName("Observation");
                                                                    uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                    uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                    uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                                                                    uploadImageModel.setDepartmentName("Quality");
                                                                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                        uploadImageModel.setSection("BestPractice");
                                                                        uploadImageModel.setModuleName("BP");
                                                                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("SWN");
                                                                    } else {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("");
                                                                    }
                                                                    // "false" marks this row as a document, in contrast
                                                                    // to the "true" used for images above.
                                                                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                }
                                                            }

                                                            // Constants.file_path_deleted is a shared static
                                                            // flag. While it is false and the device is on
                                                            // Wi-Fi, the upload service starts and the flag
                                                            // becomes true, so later confirmations in this code
                                                            // skip starting it. Without Wi-Fi nothing starts,
                                                            // and the requests are only queued.
                                                            if (!Constants.file_path_deleted) {
                                                                if (Connectivity.isConnectedWifi(getActivity())) {
                                                                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                    getActivity().startService(intent);
                                                                    Constants.file_path_deleted = true;
                                                                }
                                                            }

                                                            // Posted through the default EventBus after queuing.
                                                            // Whatever subscribes to
                                                            // Inspection_Observation_Save_Event carries the save
                                                            // on from there.
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        }
                                                    });

                                                    // if decline button is clicked, close the custom dialog
                                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Close dialog
                                                            dialog.cancel();
                                                        }
                                                    });

                                                    // The dialog is shown only after both buttons are
                                                    // wired. onClick returns at once, and the queuing
                                                    // happens later inside the confirm listener.
                                                    dialog.show();

                                                } else {
                                                    // A target date earlier than today shows this
                                                    // message, then moves the pager to page 2 for "NC"
                                                    // and to page 3 for any other value.
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));

                                                    if (escalation_option.equals("NC")) {
                                                        viewPager.setCurrentItem(2);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty target date blocks closing with this
                                            // message and leaves the pager where it is.
                                            GlobalToast globalToast = new GlobalToast();
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    } else {
                                        // The root cause is Other but its description is empty, so
                                        // closing stops with this message.
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                    }
                                } else {
                                    // When the root cause is not Other, only the target date has
                                    // to be present. Unlike the Other path, no today-or-later
                                    // check runs before the dialog below.
                                    if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        // Process ID, trimmed remarks and the no-cancel flag are
                                        // written before the branching, so the model keeps them
                                        // even when a later check stops the close.
                                        updateQualityInternalObservationModel.setProcessID("1");
                                        updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                        updateQualityInternalObservationModel.setShowCancel(false);
                                        // SWN-type observations never open the dialog here. An
                                        // Open one saves at once, and any other status needs
                                        // non-empty remarks first.
                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            } else {
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        } else {
                                            // A non-SWN observation that is still Open takes the
                                            // escalation path, which ends in the confirmation
                                            // dialog.
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {

                                                if (escalation_option.equals("SWN")) {
                                                    if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {

                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                        return;
                                                    }

                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                }

                                                // As in the Other root cause path, the static
                                                // escalation marker is set before the user has
                                                // confirmed.
                                                escalateNC = "NCescale";

                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                // The same confirmation dialog as in the Other root
                                                // cause path, built again with the same layout,
                                                // flags and theme colours.
                                                final Dialog dialog = new Dialog(activity);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setCancelable(false);
                                                dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                                Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                colorTheme = universalFunctions.globalTheme();

                                                btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                if (escalation_option.equals("SWN")) {
                                                    tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                }
                                                if (escalation_option.equals("NC")) {
                                                    tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                }

                                                btn_confirm.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();

                                                        // On confirm, images are queued first and documents
                                                        // second, with the same field mapping as the Other
                                                        // root cause confirmation. The order only affects
                                                        // the order in which rows are added.
                                                        if (updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null) {
                                                            for (int i = 0; i < updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().size(); i++) {
                                                                System.out.println("Image :- " + (i + 1));
                                                                UploadImageModel uploadImageModel = new UploadImageModel();
                                                                uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                                                                uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getFileName());
                                                                uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                uploadImageModel.setProcessName("Observation");
                                                                uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                                                                uploadImageModel.setDepartmentName("Quality");
                                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                    uploadImageModel.setSection("BestPractice");
                                                                    uploadImageModel.setModuleName("BP");
                                                                } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("SWN");
                                                                } else {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("");
                                                                }
                                                                // Image rows carry "true" as the image flag,
                                                                // together with the GUID of this view.
                                                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                                                            }
                                                        }

                                                        if (updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                                                            for (int i = 0; i < updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().size(); i++) {
                                                                System.out.println("Image :- " + (i + 1));
                                                                UploadImageModel uploadImageModel = new UploadImageModel();
                                                                uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                                                                uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                                                                uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                uploadImageModel.setProcessName("Observation");
                                                                uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                                                                uploadImageModel.setDepartmentName("Quality");
                                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                    uploadImageModel.setSection("BestPractice");
                                                                    uploadImageModel.setModuleName("BP");
                                                                } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("SWN");
                                                                } else {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("");
                                                                }
                                                                // Document rows carry "false" as the image flag and
                                                                // share the view's GUID with the image rows.
                                                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                            }
                                                        }

                                                        // Service start guarded by the same shared static
                                                        // flag, so at most one start happens here while the
                                                        // flag stays true.
                                                        if (!Constants.file_path_deleted) {
                                                            if (Connectivity.isConnectedWifi(getActivity())) {
                                                                Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                getActivity().startService(intent);
                                                                Constants.file_path_deleted = true;
                                                            }
                                                        }

                                                        // The save event follows queuing here as well, so
                                                        // subscribers act only after every attachment row
                                                        // has been stored.
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    }
                                                });

                                                // if decline button is clicked, close the custom dialog
                                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Close dialog
                                                        dialog.cancel();
                                                    }
                                                });

                                                dialog.show();
                                            } else {
                                                // A non-Open observation skips escalation and only
                                                // needs remarks to save; empty remarks show the
                                                // closure remarks message.
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        }
                                    } else {
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                    }
                                }
                            } else {
                                // An empty description sends the pager back to page 0 with the
                                // defect description message.
                                viewPager.setCurrentItem(0);
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            }
                        }
                    } else {
                        // This block uses the single-argument validator, which checks only the
                        // action-by assignment and none of the defect or root cause fields.
                        if (checkForActionByValidation(updateQualityInternalObservationModel)) {
                            if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                if (updateQualityInternalObservationModel.getRootCauseName().equals("Other")) {
                                    if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            } else {
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            GlobalToast globalToast = new GlobalToast();
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    } else {
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                    }
                                } else {
                                    if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        updateQualityInternalObservationModel.setProcessID("1");
                                        updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                        updateQualityInternalObservationModel.setShowCancel(false);
                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            } else {
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        } else {
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {

                                                if (escalation_option.equals("SWN")) {
                                                    if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {

                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                        return;
                                                    }

                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                }

                                                // In this block both "NC" and "SWN" lead to the date
                                                // check, and the confirm button below only posts the
                                                // save event without queuing any attachment.
                                                if (escalation_option.equals("NC") || escalation_option.equals("SWN")) {
                                                    if (checkForTargetDateValidations()) {

                                                        escalateNC = "NCescale";

                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                        final Dialog dialog = new Dialog(activity);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                                        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                        colorTheme = universalFunctions.globalTheme();

                                                        btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                        btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                        if (escalation_option.equals("SWN")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                        }
                                                        if (escalation_option.equals("NC")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                        }

                                                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();

                                                                // Confirming only posts the save event; no offline
                                                                // file request is added on this path.
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                                            }
                                                        });

                                                        // if decline button is clicked, close the custom dialog
                                                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Close dialog
                                                                dialog.cancel();
                                                            }
                                                        });

                                                        dialog.show();
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));

                                                        if (escalation_option.equals("NC")) {
                                                            viewPager.setCurrentItem(2);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        }
                                    } else {
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                    }
                                }
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                            }

                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                        }
                    }
                } else {

                    // imageClosuers passes when there are no closure attachments, when the option
                    // is "SWN", or when the remarks are filled in. For example, one image with
                    // option "" and empty remarks fails, and the closure remarks message at the
                    // end of this block is shown.
                    if ((imageClosuers())) {
                        // A non-empty option goes to the two-argument validator. Its default case
                        // returns false without a message for values other than "NC" and "SWN", so
                        // such a value ends the click without feedback.
                        if (!(escalation_option.equals(""))) {
                            // For "SWN", the validator first requires the engineering supervisor
                            // and then the action-by and defect fields, moving the pager on the
                            // first failure.
                            if (checkForActionByValidation(updateQualityInternalObservationModel, escalation_option)) {
                                if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                    // Here the root cause name is read from the model, not from
                                    // the static getter used in the NC block.
                                    if (updateQualityInternalObservationModel.getRootCauseName().equals("Other")) {
                                        if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                            if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                // Process ID, remarks and the no-cancel flag are
                                                // stored before the type and status checks, matching
                                                // the other paths.
                                                updateQualityInternalObservationModel.setProcessID("1");
                                                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                } else {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                }
                                            } else {
                                                GlobalToast globalToast = new GlobalToast();
                                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                            }
                                        } else {
                                            GlobalToast globalToast = new GlobalToast();
                                            // Missing other-root-cause text shows its description
                                            // message and moves the pager to page 1 in this block.
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                            viewPager.setCurrentItem(1);
                                        }
                                    } else {
                                        // When the root cause is not Other, only a present target
                                        // date is needed to go on; its value is not compared with
                                        // today.
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            // SWN-type observations save directly when Open and
                                            // need remarks otherwise; the escalation dialog is
                                            // never offered for them.
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            } else {
                                                // For an Open non-SWN observation with "SWN" or "NC"
                                                // chosen, the code reaches the confirmation dialog
                                                // without a target date comparison.
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {

                                                    if (escalation_option.equals("SWN") || escalation_option.equals("NC")) {

                                                        // The mandatory-file rule applies here too: "SWN"
                                                        // needs at least one image or document before the
                                                        // dialog can open.
                                                        if (escalation_option.equals("SWN")) {
                                                            if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {

                                                            } else {
                                                                GlobalToast globalToast = new GlobalToast();
                                                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                                return;
                                                            }

                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                        }

                                                        // Set whichever of the two options was chosen, and
                                                        // before the user confirms.
                                                        escalateNC = "NCescale";

                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                        final Dialog dialog = new Dialog(activity);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                                        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                        colorTheme = universalFunctions.globalTheme();

                                                        btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                        btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                        if (escalation_option.equals("SWN")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                        }
                                                        if (escalation_option.equals("NC")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                        }

                                                        // Confirmation queues every closure attachment with
                                                        // the type-based section and module name, may then
                                                        // start the service, and posts the save event last,
                                                        // as in the NC block.
                                                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();

                                                                // This confirm path queues closure images, then
                                                                // closure documents.
                                                                if (updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null) {
                                                                    for (int i = 0; i < updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().size(); i++) {
                                                                        System.out.println("Image :- " + (i + 1));
                                                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                                                        uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                                                                        uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getFileName());
                                                                        uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                        uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                        uploadImageModel.setProcessName("Observation");
                                                                        uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                        uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                        uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                                                                        uploadImageModel.setDepartmentName("Quality");
                                                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                            uploadImageModel.setSection("BestPractice");
                                                                            uploadImageModel.setModuleName("BP");
                                                                        } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("SWN");
                                                                        } else {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("");
                                                                        }
                                                                        // Image rows again use "true"; each row holds its
                                                                        // own JSON with the shared GUID.
                                                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                    }
                                                                }

                                                                if (updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                                                                    for (int i = 0; i < updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().size(); i++) {
                                                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                                                        uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                                                                        uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                                                                        uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                        uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                        uploadImageModel.setProcessName("Observation");
                                                                        uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                        uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                        uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                                                                        uploadImageModel.setDepartmentName("Quality");
                                                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                            uploadImageModel.setSection("BestPractice");
                                                                            uploadImageModel.setModuleName("BP");
                                                                        } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("SWN");
                                                                        } else {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("");
                                                                        }
                                                                        // Document rows again use "false", so the two kinds
                                                                        // stay apart in the offline table.
                                                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                    }
                                                                }

                                                                // Uses the same one-shot static guard as the other
                                                                // confirmations.
                                                                if (!Constants.file_path_deleted) {
                                                                    if (Connectivity.isConnectedWifi(getActivity())) {
                                                                        Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                        getActivity().startService(intent);
                                                                        Constants.file_path_deleted = true;
                                                                    }
                                                                }

                                                                // The event is posted only after both loops finish,
                                                                // so the queued rows exist before any save handling
                                                                // runs.
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            }
                                                        });

                                                        // if decline button is clicked, close the custom dialog
                                                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Close dialog
                                                                dialog.cancel();
                                                            }
                                                        });

                                                        dialog.show();
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));

                                                        if (escalation_option.equals("NC")) {
                                                            viewPager.setCurrentItem(2);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    // A non-Open observation needs non-empty remarks to
                                                    // save in this path.
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            GlobalToast globalToast = new GlobalToast();
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    }
                                } else {
                                    // In this block an empty description moves the pager to page
                                    // 1, not to page 0 as in the NC block.
                                    viewPager.setCurrentItem(1);
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));

                                }

                            }
                        } else {
                            // With an empty option the single-argument validator applies. A model
                            // set to action-by needs an action-by ID that is neither empty nor
                            // "null"; otherwise the other-action-by text must be present.
                            if (checkForActionByValidation(updateQualityInternalObservationModel)) {
                                if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                    // The root cause name is read from the model on this path as
                                    // well.
                                    if (updateQualityInternalObservationModel.getRootCauseName().equals("Other")) {
                                        if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                            if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                updateQualityInternalObservationModel.setProcessID("1");
                                                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                } else {
                                                    if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                }
                                            } else {
                                                GlobalToast globalToast = new GlobalToast();
                                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                            }
                                        } else {
                                            GlobalToast globalToast = new GlobalToast();
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                        }
                                    } else {
                                        // When the root cause is not Other, a present target date
                                        // is enough to continue.
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            } else {
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {

                                                    // Kept the same as the other paths: "SWN" needs at
                                                    // least one attachment before going further.
                                                    if (escalation_option.equals("SWN")) {
                                                        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {

                                                        } else {
                                                            GlobalToast globalToast = new GlobalToast();
                                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                            return;
                                                        }

                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                    }

                                                    // An empty option means no escalation. The lists go
                                                    // into the model and the save event is posted
                                                    // without a dialog.
                                                    if (!escalation_option.equals("NC") && !escalation_option.equals("SWN")) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        // The return skips the escalation steps that follow.
                                                        return;
                                                    }

                                                    escalateNC = "NCescale";

                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

                                                    final Dialog dialog = new Dialog(activity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog.setCancelable(false);
                                                    dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                                    Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                    TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                    colorTheme = universalFunctions.globalTheme();

                                                    btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                    btn_confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                    if (escalation_option.equals("SWN")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                    }
                                                    if (escalation_option.equals("NC")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                    }

                                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();

                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                                        }
                                                    });

                                                    // if decline button is clicked, close the custom dialog
                                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Close dialog
                                                            dialog.cancel();
                                                        }
                                                    });

                                                    dialog.show();
                                                } else {
                                                    // A non-Open observation saves only when the remarks
                                                    // are filled in.
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        GlobalToast globalToast = new GlobalToast();
                                                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            GlobalToast globalToast = new GlobalToast();
                                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    }
                                } else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                                }

                            } else {
                                // The single-argument validator failed. The action-by case has
                                // already shown its own message, while the other-action-by case
                                // only moved the pager; this adds the employee name message on
                                // top.
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                            }
                        }
                    } else {
                        // imageClosuers failed, meaning attachments exist, the option is not "SWN"
                        // and the remarks are empty.
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                    }
                }
                break;

            case R.id.rl_Attach_Document:
                // If Click Was On Attach Document
                // Preventing Multi Click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // Taps within 1000 ms of the last accepted attach tap are dropped. For
                    // example, a tap at 5000 ms after an accepted one at 4500 ms returns here.
                    return;
                } else {
                    // Only accepted taps update the timestamp, so a burst of quick taps is
                    // measured from the first one.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // If Size Of Attached Document Is Less Than 5
                    if (checkForAttachmentsCount()) {
                        // It Contains Image
                        isImage = true;
                        // Call To OpenPhotoPickerDialog Function
                        callToOpenPhotoPickerDialog();
                    } else {
                        // Five attachments already exist in total, so no further pick is started.
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;

            case R.id.rl_Attach_Image:
                // If Click Was On Attach Image
                // Preventing Multi Click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                } else {
                    // Same debounce and five-item limit as the document tile. The image tile opens
                    // the camera directly instead of the picker dialog.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // If Size Of Attached Document Is Less Than 5
                    if (checkForAttachmentsCount()) {
                        // It Contains Image
                        isImage = true;
                        // Check SDK Version
                        if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT <= 33) {
                            // Call To Check And Request Permissions For Gallery Function
                            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                                // If Permission Was Granted
                                // Create The App Directory
                                universalFunctions.createDirectory();
                                // Open Camera
                                callToCamera();
                            } else {
                                // If Permission Was Not Granted
                                if (Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT == 33) {
                                    universalFunctions.createDirectory();
                                    // Open Camera
                                    callToCamera();
                                } else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                                }
                            }
                        } else {
                            // Below Marsh Mallow
                            universalFunctions.createDirectory();
                            // Open Camera
                            callToCamera();
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;

            case R.id.rl_Save:

                // Save builds an entry from the pending pick, and isImage decides whether it goes
                // to the image list or the document list.
                if (isImage) {
                    // bitmap is non-null only after the image-edit dialog has returned a file.
                    // Tapping Save with nothing picked therefore changes nothing except clearing
                    // the description field.
                    if (bitmap != null) {
                        try {
                            showImage();

                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            // The file is opened first, so a missing file throws
                            // FileNotFoundException. It is caught below as an IOException, and no
                            // entry is added.
                            FileInputStream fileInputStream1 = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // To Scale Image
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            //To Compress A Bitmap
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                            byte[] buffer1 = new byte[1024];
                            int read;
                            while ((read = fileInputStream1.read(buffer1)) != -1) {
                                baos.write(buffer1, 0, read);
                            }
                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            // The display name is the last path segment from the edit result. The
                            // image field named ImageBase64 receives the full path stored in
                            // fileName, and the queue loops read that value back through
                            // getImageBase64.
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            // Appending to the list shared with the adapter and then notifying
                            // shows the new image at once.
                            closureImageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap turns a repeated Save tap into a no-op until the
                            // next image arrives.
                            bitmap = null;
                            // Both counts are refreshed from the list sizes after each add, so the
                            // tab badges match the lists.
                            txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));

                            if (closureImageAttachmentsArrayList.size() > 0) {
                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // If Not A Image File:--------------
                } else {
                    // A pending document exists only when curFileName is set to something other
                    // than empty or the literal "null". A non-image document result sets it.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        FileInputStream fileInputStream1 = null;
                        try {
                            // As for images, an unreadable path raises FileNotFoundException,
                            // which is caught, and the document is not added.
                            fileInputStream1 = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            byte[] buffer1 = new byte[1024];
                            int read;
                            while ((read = fileInputStream1.read(buffer1)) != -1) {
                                baos.write(buffer1, 0, read);
                            }

                            // The document's FileBase64 field holds the file path from fileName.
                            // The name shown in the list is curFileName.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            closureDocumentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Resetting curFileName to empty makes a second Save tap skip this
                            // branch, so the same document is not added twice.
                            curFileName = "";
                            txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));

                            if (closureDocumentAttachmentsArrayList.size() > 0) {
                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs after either branch: the description is cleared and the keyboard hidden
                // even when nothing was added.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;

        }
    }

    /**
     * Gate for closing without the NC option. It returns true when there are no attachments at
     * all. With attachments, it returns true when the option is "SWN" or the remarks are
     * non-empty. For example: 0 images and 0 documents gives true; 2 images, option "" and empty
     * remarks gives false; 2 images, option "SWN" and empty remarks gives true.
     */
    private boolean imageClosuers() {
        boolean val = false;

        if ((closureImageAttachmentsArrayList.size() <= 0) && (closureDocumentAttachmentsArrayList.size() <= 0)) {
            val = true;
        } else {
            if (escalation_option.equals("SWN")) {
                val = true;
            } else {
                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                    val = true;
                } else {
                    val = false;
                }
            }
        }

        return val;
    }

    // On Selection Of Options For Photo To Open
    @Override
    public void onItemSelected(DialogFragment dialog, int which, String selectedItem) {
        // Index 0 of the picker opens the gallery and index 1 the document chooser, each after its
        // own permission checks.
        switch (which) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    // The helper may prompt for gallery permission. When it reports that
                    // permission is granted, the app directory is prepared before the gallery
                    // opens.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT <= 33) {
                            callToGoGallery();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;
            case 1:
                // If Build Of Device Is Marshmallow And Above
                if (Build.VERSION.SDK_INT > 22) {
                    // Call MyPermission Class Function To Grant Permission For Accessing Gallery
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // The five-item limit is checked again here before the document chooser
                        // opens.
                        if (checkForAttachmentsCount()) {
                            // Call To Attribute Document Function
                            callToAttachedDocument();
                        } else {
                            // If Values Of Documents Are 5
                            // Call To Global Toast Class To Show Appropriate Appropriate Message If An Error Comes Up
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else {
                        // If App Doesn't Have Permission To Access Gallery
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    // If Build Of Device Is Below Marshmallow
                    if (checkForAttachmentsCount()) {
                        // Call To Attribute Document Function
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast1 = new GlobalToast();
                        globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }

                }
                break;
        }
    }

    // Call To Open PhotoPickerDialog Function
    private void callToOpenPhotoPickerDialog() {
        // Instance Of Single Choice Dialog Class
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        // Initialize a bundle
        Bundle bundle = new Bundle();
        // Putting Photo Options Inside Array
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        // Sending String Array To Dialog Fragment Class
        singleChoiceAlertDialogFragment.setArguments(bundle);
        // The dialog is shown on getFragmentManager with the dialog class name as its tag. A
        // ClassCastException in this block is logged, and the picker does not appear.
        try {
            // Show Dialog
            getActivity().getSupportFragmentManager();
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    // If User Selected To Go Gallery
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

    // Taking Photo From Gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // To Call Its Default Constructor
        super.onActivityResult(requestCode, resultCode, data);
        // If Request Code Matches Pick Image And Result Code Matches Result OK
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            // Gallery pick: the URI is turned into a file path, which must be non-empty and not
            // the literal "null". It is then size-checked before the edit dialog opens.
            isImageSet = true;
            Uri uri = data.getData();
            String imagepath = "";
            if (Build.VERSION.SDK_INT >= 19) {
                uri = data.getData();
                // API 30 and above resolve the path with the helper's newer method; earlier
                // versions use SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= 30) {
                    imagepath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    imagepath = safeImageProcessing.getPath(uri, getActivity());
                }
                // If Image Path Is Not Empty Or Null
                if (imagepath != null && !imagepath.isEmpty() && !imagepath.equals("null")) {
                    // To Show Null Condition On Console
                    Log.v("Path : ", imagepath);
                    // If Size Is Valid
                    if (!universalFunctions.checkFileSize(imagepath)) {
                        // Call To Set Up For Upload Function
                        setupForUpload(imagepath);
                    } else {
                        // If Size Is Not Valid
                        bitmap = null;
                    }
                } else {
                    // If Image Path Is Not Valid
                    GlobalToast globalToast = new GlobalToast();
                    // A path that is empty or "null" cannot be opened, so the user sees the
                    // invalid-image message and nothing becomes pending.
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                // For API < 19
                // Initialize A String Array
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Instance Of Cursor
                Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                // Below API 19 the path comes from the MediaStore DATA column of the first cursor
                // row.
                cursor.moveToFirst();
                imagepath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                Log.v("Path : ", imagepath);

                // If Size Is Valid
                if (!universalFunctions.checkFileSize(imagepath)) {
                    // Call To Set Up For Upload Function
                    setupForUpload(imagepath);
                } else {
                    // If Size Is Not Valid
                    bitmap = null;
                }
            }
        }
        // If Request Code Matches Camera Request And Result Code Matched Result OK
        else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Where the photo lies depends on the API branch chosen in callToCamera:
            // mCurrentPhotoPath for 24 and above, picUri for 19 to 23, and the result intent's
            // data below 19.
            isImageSet = true;
            // Nougat And Above
            if (Build.VERSION.SDK_INT >= 24) {
                // To Get Uri From String
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(imageUri.getPath());
                // Uri.parse of the "file:" path gives back a file URI. When checkImageFileSize
                // returns false, the real path goes to setupForUpload; otherwise the photo is
                // dropped and bitmap cleared.
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                    // Set Up For Upload Function
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                } else {
                    // If Size Is Not Valid
                    bitmap = null;
                }

            }
            // KitKat Up To Below Marsh Mallow
            else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    // picUri here is the Uri.fromFile value set by callToCamera before the camera
                    // opened.
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    // If Size Is Valid
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        // Call To Set Up For Upload
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        // If Size Is Not Valid
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > 23) {
                Uri selectedImageUri = picUri;
                Uri.parse(selectedImageUri.toString());
                // To Show Null Conditions On Console
                Log.v("N7 Path : ", selectedImageUri.toString());
                setupForUpload(selectedImageUri.toString());
            }
            // Marsh Mallow
            else if (Build.VERSION.SDK_INT == 23) {
                // API 23 also reads picUri. Any exception is printed and the photo is ignored.
                try {
                    Uri selectedImageUri1 = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri1));
                    // If Size Is Valid
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri1))) {
                        // Call To Set Up For Upload Function
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri1));
                    } else {
                        // If Size Is Not Valid
                        bitmap = null;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Below KitKat
                try {
                    // Below API 19 no output URI was supplied, so the photo's URI comes from the
                    // result intent.
                    Uri selectedImage = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    // If Size Is Valid
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        // Call To Set Up For Upload Function
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage));
                    } else {
                        // If Size Is Not Valid
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {

            // Code 100 is the image-edit dialog's answer, set through setTargetFragment in
            // setupForUpload. The intent must carry an imageFileLocation extra. Its file is
            // decoded into bitmap, and its path is kept for Save.
            isImageSet = true;

            File f1 = new File(data.getStringExtra("imageFileLocation"));
            String fileLocation = f1.getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(fileLocation);
            fileName = data.getStringExtra("imageFileLocation");
            // For example, a location ending in /Pictures/IMG_1.jpg gives udpatedFileName
            // IMG_1.jpg. A path without "/" keeps the whole string, because lastIndexOf returns -1
            // and substring(0) follows.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            // Marks the pending item as an image, so the next Save tap takes the image branch.
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            // Document pick: the path comes from the helper on every API level, and the file's
            // extension decides the route.
            String curFileLocation = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());
            String extForFile = SPCL_UniversalFunctions.getFileExtension(new File(curFileLocation));
            // Image extensions are compared case-insensitively with the leading dot. IMG.PNG
            // therefore counts as an image and goes through the edit dialog, while anything else,
            // such as report.pdf, becomes the pending document.
            if (extForFile.equalsIgnoreCase(".jpg") || extForFile.equalsIgnoreCase(".png") || extForFile.equalsIgnoreCase(".jpeg") || extForFile.equalsIgnoreCase(".gif") || extForFile.equalsIgnoreCase(".bmp")) {

                isImage = true;

                if (curFileLocation != null && !curFileLocation.isEmpty() && !curFileLocation.equals("null")) {
                    // To Show Null Condition On Console
                    Log.v("Path : ", curFileLocation);
                    // If Size Is Valid
                    if (!universalFunctions.checkFileSize(curFileLocation)) {
                        // Call To Set Up For Upload Function
                        setupForUpload(curFileLocation);
                    } else {
                        // If Size Is Not Valid
                        bitmap = null;
                    }
                } else {
                    // If Image Path Is Not Valid
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {

                System.out.println("@# file pathe 11 : " + curFileLocation);
                // Stores the path for Save and the bare file name shown in the list. isImage false
                // sends Save to the document branch.
                fileName = curFileLocation;

                curFileName = new File(curFileLocation).getName();
                isImage = false;

            }
        }
    }

    /**
     * Decodes and reads the file first, so an unreadable path ends in a caught exception before
     * any dialog. It then opens SD_ImageEditFragment with the path under "url".
     */
    public void setupForUpload(String curFileLocation) {
        try {
            FileInputStream fileInputStream = new FileInputStream(curFileLocation);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(curFileLocation);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer1 = new byte[1024];
            int read;
            while ((read = fileInputStream.read(buffer1)) != -1) {
                baos.write(buffer1, 0, read);
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", curFileLocation);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);

            // Targeting this fragment with 100 ties the dialog's answer to the code-100 branch of
            // onActivityResult, which reads imageFileLocation.
            sd_imageEditFragment.setTargetFragment(Update_Quality_Internal_Observation_Closure_Attachments_Fragment.this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Shown in the CustomDialog style under the tag Image Editing.
            sd_imageEditFragment.show(getFragmentManager(), "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A document row tap hands the row's file name and stored value to saveFileToSDCard.
     * itemPosition indexes closureDocumentAttachmentsArrayList, the same list the adapter
     * displays, so the positions line up.
     */
    @Override
    public void onRecyclerItemClicked(int itemPosition, String optionId, String optionName) {
    // Check Device Build Version
        if(Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
            universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(itemPosition).getFileName(), closureDocumentAttachmentsArrayList.get(itemPosition).getFileBase64(), getContext());
        } else {
            // Call To Check And Request Permissions For Gallery Function
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(itemPosition).getFileName(), closureDocumentAttachmentsArrayList.get(itemPosition).getFileBase64(), getContext());
            } else {
                // If Permission Is Not Granted
                // To Save Document In SDCard
                if(Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT <= 33) {
                    universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(itemPosition).getFileName(), closureDocumentAttachmentsArrayList.get(itemPosition).getFileBase64(), getContext());
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
            }
        }
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent with read and write URI grants, so the camera app may
     * write to the URI it is given.
     */
    private void callToCamera() {
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {

                File imageFile = createImageFile();

                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp",
                        imageFile);

                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity on behalf of this fragment, so the result comes
                // back to this fragment's onActivityResult with CAMERA_REQUEST.
                getActivity().startActivityFromFragment(this,
                        callCameraApplicationIntent, CAMERA_REQUEST);

            } catch (IOException e) {
                // If the image file cannot be created, the camera is not launched.
                e.printStackTrace();
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19 to 23 pass a plain file URI from SafeImageProcessing. picUri keeps it for
                // the result.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);
            } else {

                // Below API 19 no output is set, and the result intent carries the photo's URI.
                startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Opens a document chooser limited to PDF, Word, PowerPoint, Excel and plain text types, and
     * the result returns as REQUEST_PATH. isImage is cleared first, so Save treats the pick as a
     * document unless the result turns out to be an image file.
     */
    private void callToAttachedDocument() {

        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // Older versions join the types with "|" and drop the trailing bar. For example,
            // {"text/plain", "application/pdf"} becomes "text/plain|application/pdf|" and then
            // "text/plain|application/pdf".
            String allTypes = "";
            for (String s : mimeTypes)
                allTypes += s + "|";
            intent.setType(allTypes.substring(0, allTypes.length() - 1));
        }

        // Wrapped in a chooser titled ChooseFile; the result comes back under REQUEST_PATH.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    // Creates the temporary file the camera writes the photo to
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The file name starts with JPEG_, a yyyyMMdd_HHmmss stamp and an underscore.
        // createTempFile appends its own unique digits and the .jpg suffix, so two photos taken in
        // the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // API 30 and above write into the app's own external pictures folder; older versions use
        // the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // Creates any missing folders so that createTempFile can place the file.
        if (!storageDir.exists()) storageDir.mkdirs();
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The "file:" prefix lets Uri.parse in the camera result produce a file URI whose getPath
        // is this absolute path.
        mCurrentPhotoPath = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * picUri is kept in uriModel and also written into outState, with the camera photo path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only picUri and the photo path are written. A pending bitmap, fileName, curFileName and
        // both attachment lists are not part of the saved state.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // picUri and the photo path are restored only when the system passes a saved state.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // The current value serves as the default, so a bundle without the key leaves
            // mCurrentPhotoPath unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    public class ViewDialog {

        public void showDialog(Activity activity, String msg) {


        }
    }


    /**
     * Feeds touch events on the image-list area to a GestureDetector, which classifies horizontal
     * flings as right or left swipes.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Passes on the detector's return value, so a touch is consumed whenever the listener
            // accepts it.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A fling counts only with more than 100 pixels of horizontal travel and more than 100
             * pixels per second of horizontal speed.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event is required, because GestureDetector reports a
                // fling only for gestures whose down event was accepted.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // A null start or end event is treated as no swipe, and false is returned.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // Horizontal travel must exceed vertical travel and pass both thresholds. For
                    // example, dx = 150, dy = 40 and velocityX = 300 gives a right swipe, and dx =
                    // -150 gives a left one. dx = 80 fails the distance threshold and returns
                    // false.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        public void onSwipeRight() {

        }

        public void onSwipeLeft() {

        }

    }

    /**
     * Cancelling the picker leaves every field as it was; isImage stays true as set by the attach
     * tile.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    // This Method Returns Boolean Value If There Is No More Than Five Images In Arraylist When User Tries To Attach
// New Picture Or Document To Show Suitable Message Or To Execute Necessary Tasks
    private boolean checkForAttachmentsCount() {
        // Allows a new attachment only while images plus documents total fewer than five. For
        // example, 3 + 1 = 4 passes, so a fifth can be added, and 3 + 2 = 5 fails. Both attach
        // tiles and the document picker call this check.
        boolean check = false;
        // If Size Of Array List And File List Sums Up To 5 Documents
        if ((closureImageAttachmentsArrayList.size() + closureDocumentAttachmentsArrayList.size()) < 5) {
            check = true;
        }
        return check;
    }

    // On Attaching To Activity
    @Override
    public void onAttach(Context context) {
        // The activity field is set only for an Activity context, and it is cast to
        // AppCompatActivity, so the host must be one. The dialogs in onClick and onResume
        // dereference this field.
        super.onAttach(context);
        // If Context Is Instance Of Activity
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void onDetach() {
        boolean file_path_deleted = Constants.file_path_deleted;
        super.onDetach();
    }


    /**
     * This Method Use To Check Validations For SD Defect Details Screen (Screen 1)
     *
     * @return boolean
     */

    private boolean checkForActionByValidation(UpdateQualityInternalObservationModel spcl_update_fragment_model) {
        // Checks only who the action is assigned to. With isActionBy on the model, the action-by
        // ID must be neither empty nor "null", or the issued-to message shows. Otherwise
        // getOtherActionBy must be non-empty, and a failure moves the pager to page 3 with no
        // message of its own.
        boolean isValid = true;
        if (spcl_update_fragment_model.isActionBy()) {
            if (TextUtils.isEmpty(spcl_update_fragment_model.getActionByID()) || spcl_update_fragment_model.getActionByID().equalsIgnoreCase("null")) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                isValid = false;
            }
        } else {
            if (TextUtils.isEmpty(spcl_update_fragment_model.getOtherActionBy())) {
                isValid = false;
                viewPager.setCurrentItem(3);
            }
        }
        return isValid;
    }

    /**
     * Validates fields by escalation type and stops at the first failure, showing one message and
     * moving the pager to that field's page. Any value other than "NC" or "SWN" returns false
     * without a message.
     */
    private boolean checkForActionByValidation(UpdateQualityInternalObservationModel spcl_update_fragment_model, String escelation) {
        boolean isValid = true;
        switch (escelation) {
            case "NC":
                // The NC checks run in this order: sub-activity when the construction activity is
                // Other, defect chosen, root cause chosen, defect description when the defect is
                // Other, other-root-cause text, other-corrective-action text. For example, a
                // defect of Other with an empty description and the root cause still at its
                // placeholder fails on the root cause first.
                if (spcl_update_fragment_model.getConstructionActivityName().equalsIgnoreCase("Other") && spcl_update_fragment_model.getSubActivity().equalsIgnoreCase("")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_subActivity_error_msg));
                    isValid = false;
                    viewPager.setCurrentItem(0);
                } else if (spcl_update_fragment_model.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.sd_defect_list_screen_name));
                    isValid = false;
                    viewPager.setCurrentItem(0);
                } else if ((spcl_update_fragment_model.getRootCauseName().equalsIgnoreCase("Select Probable Root Cause"))) {

                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                    isValid = false;

                    viewPager.setCurrentItem(0);

                } else if (spcl_update_fragment_model.getDefectName().equalsIgnoreCase("Other") && spcl_update_fragment_model.getDefectDescription().equalsIgnoreCase("")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                    isValid = false;
                    viewPager.setCurrentItem(0);
                } else if (spcl_update_fragment_model.getRootCauseName().equalsIgnoreCase("Other") && spcl_update_fragment_model.getOtherRootCause().isEmpty()) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                    isValid = false;
                    viewPager.setCurrentItem(0);
                } else if (spcl_update_fragment_model.getCorrectiveActionName().equalsIgnoreCase("Other") && spcl_update_fragment_model.getOtherCorrectiveAction().isEmpty()) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                    isValid = false;
                    // Only the corrective-action failure goes to page 1; every earlier NC failure
                    // goes to page 0.
                    viewPager.setCurrentItem(1);
                }

                break;
            case "SWN":
                //Action By Validation
                if (spcl_update_fragment_model.getSwnEnggSupervisorName() != null && !spcl_update_fragment_model.getSwnEnggSupervisorName().equals("") && !spcl_update_fragment_model.getSwnEnggSupervisorName().equalsIgnoreCase("Select User")) {
                    // With isActionBy set, the action-by ID, defect, root cause and
                    // other-corrective-action are checked in turn, with failures going to pages 0,
                    // 1, 1 and 2.
                    if (spcl_update_fragment_model.isActionBy()) {
                        if (TextUtils.isEmpty(spcl_update_fragment_model.getActionByID()) || spcl_update_fragment_model.getActionByID().equalsIgnoreCase("null")) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                            isValid = false;
                            viewPager.setCurrentItem(0);
                        }
                        // Root Cause Validation
                        else if (spcl_update_fragment_model.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.sd_defect_list_screen_name));
                            isValid = false;
                            viewPager.setCurrentItem(1);
                        } else if ((spcl_update_fragment_model.getRootCauseName().equalsIgnoreCase("Select Probable Root Cause"))) {

                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                            isValid = false;
                            viewPager.setCurrentItem(1);
                        } else if (spcl_update_fragment_model.getCorrectiveActionName().equalsIgnoreCase("Other") && spcl_update_fragment_model.getOtherCorrectiveAction().equalsIgnoreCase("")) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                            isValid = false;
                            viewPager.setCurrentItem(2);
                        }
                    } else {
                        // Without isActionBy, only the other-action-by text is required, and a
                        // failure gives no message and no page change.
                        isValid = !TextUtils.isEmpty(spcl_update_fragment_model.getOtherActionBy());
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                    isValid = false;
                    viewPager.setCurrentItem(0);
                }
                break;
            default:
                // Values other than the two handled escalation types always fail validation.
                isValid = false;
                break;
        }
        return isValid;
    }

    /**
     * This Method Use To Check Target Date For SD Corrective Action Screen
     *
     * @return boolean
     */

    private boolean checkForTargetDateValidations() {
        // Accepts a target date of today or later in dd/MM/yyyy. Today is formatted and parsed
        // back with the same pattern, which drops the time of day, so a target equal to today
        // compares equal rather than earlier. A date one day before today returns false.
        boolean isValid = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // A string that cannot be parsed throws ParseException, which is caught, and the
            // result stays false. SimpleDateFormat is lenient by default, so a day of 32 rolls
            // into the next month instead of failing.
            Date strDate = sdf.parse(updateQualityInternalObservationModel.getTargetDate());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = Calendar.getInstance().getTime();
            String formattedDate = dateFormat.format(date);
            // Parsing the formatted text gives midnight of today, the same time of day the target
            // date carries.
            Date curDate = sdf.parse(formattedDate);
            if (strDate.after(curDate) || strDate.equals(curDate)) {
                isValid = true;
            } else {
                isValid = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    @Override
    public void onDestroy() {
        // Copies the lists into the model only when at least one of them is non-empty, so an empty
        // pair never replaces lists the model already holds.
        super.onDestroy();
        // If Any Closure Attachment Exists
        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
            // Save Closure Attachments To Model
            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);

        }
    }


    /**
     * Queues every closure attachment held by the model as an offline request, like the escalation
     * confirmations but with different fields. The section is ClosureCommitment, the observation
     * ID serves as process ID, module name and status are empty, and the USER_ID constant is the
     * user. The upload service starts on Wi-Fi without consulting Constants.file_path_deleted.
     */
    public void saveFile() {
        if (updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().size(); i++) {
                System.out.println("Image :- " + (i + 1));
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                // Here the process ID is the observation ID, not the "1" that the close paths
                // store before queuing.
                uploadImageModel.setProcessId(updateQualityInternalObservationModel.getObservationID());
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(USER_ID);
                uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                uploadImageModel.setProcessId(updateQualityInternalObservationModel.getObservationID());
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(USER_ID);
                uploadImageModel.setAttachmentDescription(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        // Starts the upload service whenever the device is on Wi-Fi, even if an earlier
        // confirmation already started it.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onPause() {
        // Pushes the lists into the model on every pause, so the model holds the current
        // attachments whenever this page leaves the foreground.
        super.onPause();
// If Any Closure Attachment Exists
        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
// Save Closure Attachments To Model
            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the activity from onAttach. With adjustPan, the window shifts so the focused field
        // stays visible when the keyboard opens, instead of the layout being resized.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * This method use to apply theme in complete screen
     *
     * @param colorTheme
     * @param shadeTheme
     */
    public void applyTheme(String colorTheme, String shadeTheme) {
        // Every colour is a string parsed with Color.parseColor, such as a "#RRGGBB" value. The
        // toolbar colour is applied through the helper on the host activity.
        universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeTheme));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeTheme));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        textView_Read_More.setTextColor(Color.parseColor(colorTheme));
        buttonCloseObservation.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
