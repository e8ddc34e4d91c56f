/*
 * Runs the closure-attachments page of the HSE internal observation update screen. The user
 * attaches images or documents with descriptions, enters closure remarks and presses the close
 * button to validate and save. Picked files come back through onActivityResult, and images pass
 * through SD_ImageEditFragment (request code 100) before the Save tile copies them into the
 * fragment's image or document list, which is then handed to the UpdateHSEInternalObservationModel
 * held by SPCL_Application. The close button checks the model field by field and moves the
 * ViewPager to the page with the gap, then either posts a "Saved" event on EventBus or, for NC and
 * SWN escalation, asks for confirmation first and may queue offline upload rows through
 * SPCL_DatabaseHandler. Static flags on Constants (escalation_option, isRaisedBy, isActionBy,
 * escalateNC, file_path_deleted) are shared with other screens and decide which path runs.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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
import android.view.LayoutInflater;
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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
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

/**
 * Acts as its own click listener for the close button, both attach tiles and the Save tile, and as
 * the click target for document rows through OnRecylerViewClickable. It also receives the
 * gallery-or-document choice through SingleChoiceAlertDialogFragment and is registered as an
 * Observer on the two shared models. Because these roles all live on one object, the request
 * codes, the pending-item fields and the two attachment lists below are shared between the
 * pickers, the result handler and the Save tile.
 */
public class Update_HSE_Internal_Observation_Closure_Attachments_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer {
    /**
     * Request code for the camera intent. onActivityResult tells results apart by comparing
     * against this value, PICK_IMAGE, REQUEST_PATH and the literal 100 given to
     * SD_ImageEditFragment, so all four codes must stay distinct for each result to reach its own
     * branch.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private static final String TAG = "Create_Quality_Internal_Observation_AttachmentsFragment";
    /**
     * Set in onAttach when the host context is an Activity. The confirmation dialogs are built on
     * it and onResume changes its window, so both need the fragment attached before they run.
     */
    private AppCompatActivity activity;
    /**
     * Image waiting to be added. It is set when the image editor's result arrives and cleared
     * after Save adds it or when a size check rejects a new pick. The image branch of the Save
     * tile does nothing while it is null, which is how a second Save tap without a new image is
     * ignored.
     */
    private Bitmap bitmap;
    private Button buttonCloseObservation;
    private Button button_Close_Internal_Observation;
    private byte[] byteArrayImage;
    private String colorTheme;
    /**
     * curFileName is the display name of a picked document. Save treats it as ready only when it
     * is non-null, non-empty and not the text "null", and resets it to empty after adding, so each
     * pick adds at most one document.
     */
    private String curFileName, curFilePath;
    private EditText editTextClosureRemarks, editTextDescription;
    private FragmentManager fragmentManager;
    private ImageView imageViewPreview;
    private InputMethodManager inputManager;
    private ListView list_View;
    private RecyclerView.LayoutManager mLayoutManager;
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapters;
    private Uri picUri;
    private RecyclerView recyclerViewAttachments;
    private RelativeLayout relativeLayoutAttachDocument, relativeLayoutAttachImage, relativeLayoutDetailsSection, relativeLayoutForButton, relativeLayoutSave, rlAttachmentNote, rlCardMain;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SafeImageProcessing safeImageProcessing;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions universalFunctions;
    private View view;
    private ViewPager viewPager;
    /**
     * Shared with the other pages of the update screen through SPCL_Application. This page reads
     * many of its fields for validation and writes the closure lists, remarks, process ID and
     * showCancel flag back into it before saving.
     */
    private transient UpdateHSEInternalObservationModel updateQualityInternalObservationModel;

    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * Absolute path of the pending item: the edited image file after the editor returns, or the
     * picked document's resolved path. Save opens the file at this path and stores the path itself
     * in the attachment model.
     */
    private String fileName = "";
    /**
     * Last path segment of the edited image, set from fileName when the editor returns; it becomes
     * the image attachment's file name in both the list and the queued upload rows.
     */
    private String udpatedFileName = "";
    private boolean isImageSet = false;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime, which keeps counting during
     * sleep and is not affected by clock changes. The close button and both attach tiles read and
     * write it, so a tap on any of them within one second of another accepted tap is dropped; the
     * Save tile does not check it.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the Save branch: true adds the pending bitmap as an image, false adds curFileName as
     * a document. The attach tiles set it true, callToAttachedDocument sets it false, and the
     * document result sets it again from the file's extension.
     */
    private boolean isImage = false;
    /**
     * These two lists back the document adapter and the image adapter and are passed to the model
     * on every save path. Their combined size is what checkForAttachmentsCount measures against
     * the limit of five.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList = new ArrayList<>();
    private URIModel uriModel;
    /**
     * Set by createImageFile to "file:" followed by the photo's absolute path. On API 24 and up
     * the camera result parses it back into a Uri to locate the photo, so it is also saved and
     * restored with the instance state.
     */
    private String mCurrentPhotoPath = "";
    LinearLayout lin_up_images, lin_up_files;
    View v_images, v_files;
    private TextView textViewUpload, textView_Read_More;
    private SharedPreferences sharedPreferences;
    private String fileLocation = "";
    private String encodedImage = "";
    private TwoWayView twoWayViewCoveredActivities;
    private String shade_One;
    private String shade_Two;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;
    /**
     * Random identifier created on each view creation. Every offline upload row queued from the
     * confirm dialogs carries it, so all rows queued from one view share one value.
     */
    private String GUID = "";
    /**
     * Read from the "nc_form" argument in getbundleArgs; when true the close-button bar is shown.
     */
    boolean nc_form_att;
    private CustomTextView txt_up_images, txt_up_files;
    private RelativeLayout rlImageList, rlList;

    /**
     * Show how many images and documents are in the two lists; Save refreshes both after each add.
     */
    CustomTextView txt_images_count, txt_files_count;

    /**
     * Builds the page and decides which controls are editable. initializeUI must run before the
     * status checks, since they touch the views it looks up, and getbundleArgs runs after them, so
     * its setting for the close-button bar is the last one applied. Observers added here are
     * removed again in onDestroyView, pairing registration with the view's life.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_closure_attachments, container, false);
        // The container is cast to ViewPager, so this fragment must be placed directly inside one;
        // the validation code later calls setCurrentItem on it to move the user to the page
        // holding a missing value.
        viewPager = (ViewPager) container;
        // A new value on every view creation, so a recreated view tags the rows it queues with a
        // different GUID than the previous view did.
        GUID = UUID.randomUUID().toString();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication(); // Get Application Class

        // SPCL_Application must already hold both models when this page is created, since
        // addObserver is called on each straight away and both are read later in this method and
        // in the click handlers.
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        // The USERID read from these preferences identifies the current user for the creator
        // comparisons below and is written into every queued upload row.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0); // 0 - for private mode

        initializeUI(); // Initialize UI Element

        if (updateQualityInternalObservationModel != null) {
            editTextClosureRemarks.setText(updateQualityInternalObservationModel.getClosureRemarks());

            // For the SWN observation type the shared model's elevation fields are reset here on
            // every view creation: the elevated flag becomes "1" and the from-type, to-type and
            // elevated date are cleared to null. The close-button bar is made visible, though
            // later steps may hide it again.
            if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                updateQualityInternalObservationModel.setIsElevated("1");
                updateQualityInternalObservationModel.setElevatedFromObservationTypeID(null);
                updateQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                updateQualityInternalObservationModel.setElevatedDate(null);
                relativeLayoutForButton.setVisibility(View.VISIBLE);
            }
        }

        // A status name of exactly "Closed" (this comparison is case-sensitive) makes the remarks
        // box read-only, locks every child of the card through disableEnableControls, hides the
        // close-button bar and hides the image strip.
        if (updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")) {
            editTextClosureRemarks.setEnabled(false);
            editTextClosureRemarks.setFocusable(false);
            editTextClosureRemarks.setOnKeyListener(null);
            editTextClosureRemarks.setClickable(false);
            disableEnableControls(false, rlCardMain);
            relativeLayoutForButton.setVisibility(View.GONE);
            twoWayViewCoveredActivities.setVisibility(View.GONE);
        }
        // Unless the parent inspection's status name matches the closed-inspection constant
        // (ignoring case), remarks are read-only. For SWN observations only the attachment note
        // and both attach tiles are switched off; for other types the whole card is passed through
        // disableEnableControls with false.
        if (!updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            editTextClosureRemarks.setEnabled(false);
            editTextClosureRemarks.setFocusable(false);
            editTextClosureRemarks.setOnKeyListener(null);
            editTextClosureRemarks.setClickable(false);
            if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

        // When the inspection was created by a user other than the stored USERID, the card's
        // children go through disableEnableControls with enable true. That still leaves each child
        // non-focusable and non-clickable, because disableEnableControls sets those two properties
        // off whatever the flag is.
        if (updateQualityInspectionModel != null && !updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
            disableEnableControls(true, rlCardMain);
            relativeLayoutForButton.setVisibility(View.VISIBLE);
        }

        // Constants.isRaisedBy, or failing that Constants.isActionBy, turns the attachment note,
        // both attach tiles, the description box and the Save tile back on. This runs after the
        // locks above, so either flag undoes them for these controls while the remarks box keeps
        // whatever state it was left in.
        if (Constants.isRaisedBy) {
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


        } else {
            if (Constants.isActionBy) {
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

            } else {
                if (Constants.isActionBy && Constants.isRaisedBy) {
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
            }
        }

        // Runs after all the rules above, so the close-button bar's final visibility is whatever
        // getbundleArgs sets.
        getbundleArgs();

        // Images tab header: highlights its label and underline with the primary colour, darkens
        // the files tab, and shows the image strip in place of the document list. It does the same
        // as showImage, but sets the underline through a drawable rather than a colour.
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

        // Files tab header, the mirror of the images tab: it highlights the files label and
        // underline and swaps the document list in place of the image strip, matching showFiles.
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

        // Theme colour and the fifth shade come from SPCL_UniversalFunctions. applyTheme needs
        // views found by initializeUI, so it has to run after it; colorTheme is re-read later when
        // each confirmation dialog is built.
        colorTheme = universalFunctions.globalTheme();

        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);


        return view;
    }

    /**
     * Detaches from both shared models so they stop notifying this fragment once its view is gone.
     * If the view is created again, onCreateView registers again, so registrations do not pile up
     * across view recreation.
     */
    @Override
    public void onDestroyView() {
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Called by Save after an image is added, so the user is looking at the list the new image
     * went into.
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
     * Called by Save after a document is added, switching to the document list in the same way
     * showImage switches to the image strip.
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
     * Requires an arguments bundle; a missing "nc_form" key reads as false through
     * Bundle.getBoolean. True shows the close-button bar. Otherwise the bar is hidden, and both
     * branches of the creator comparison hide it, so the creator check does not change the outcome
     * here.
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

    private void intiReadMore(View view) {
        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle args = new Bundle();
                    args.putString("text", editTextClosureRemarks.getText().toString());
                    args.putString("Title", "Closure Remarks");

                    readMoreDialog.setArguments(args);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });


    }

    /**
     * @apiNote Initialize user interface
     */
    public void initializeUI() {
        // Every lookup runs against the inflated view field, so onCreateView must inflate the
        // layout before calling this, and the later checks rely on these references being set.
        rlCardMain = (RelativeLayout) view.findViewById(R.id.rlMain);
        relativeLayoutForButton = (RelativeLayout) view.findViewById(R.id.rlBottomCloseObservationButton);
        buttonCloseObservation = (Button) view.findViewById(R.id.button_Internal_Save_Observation);
        buttonCloseObservation.setOnClickListener(this);
        editTextClosureRemarks = (EditText) view.findViewById(R.id.editText_Closure_Remarks);
        // Adds the compulsory asterisk to the hint already set in the layout; the layout must
        // provide a hint, because getHint() is converted to a string here.
        editTextClosureRemarks.setHint(universalFunctions.setCompulsoryAsterisk(editTextClosureRemarks.getHint().toString().trim()));
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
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
        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter receives this fragment as its click listener, so a tap on a
        // document row arrives in onRecyclerItemClicked with that row's position in
        // closureDocumentAttachmentsArrayList.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), closureDocumentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // The image adapter reads the same list that Save appends to, which is why Save calls
        // notifyDataSetChanged on this adapter right after each add.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), closureImageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        button_Close_Internal_Observation = (Button) view.findViewById(R.id.button_Close_Internal_Observation);
        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());


    }

    /**
     * Walks the view tree depth-first. Each descendant gets the enable flag and, whatever the
     * flag, loses focusability, its key listener and clickability. After each child the image
     * strip and document list are turned back on, so they stay scrollable and tappable. Afterwards
     * the remarks box is left enabled but not focusable. Example: called with false on a card
     * holding one layout with two fields, all three views are disabled, then both lists are
     * re-enabled after each of them.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
            // Placed inside the loop, so the two lists are re-enabled after every child, including
            // right after a recursive call that may just have disabled them as descendants.
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);
            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);
        }
        // Runs once after the whole walk, leaving the remarks text enabled for display while
        // focus, and so typing, stays off.
        editTextClosureRemarks.setFocusable(false);
        editTextClosureRemarks.setEnabled(true);
        editTextClosureRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextClosureRemarks.getText().toString().isEmpty();
            }
        });
    }

    /**
     * Dispatches by view id between the close button, the image tile, the document tile and the
     * Save tile. Only the first three are debounced; every other id falls to the default case and
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Internal_Save_Observation:
                // One-second debounce against double taps. Example: an accepted tap at elapsed
                // time 5000 ms sets mLastClickTime to 5000, so a tap at 5600 ms gives 600, below
                // 1000, and returns at once, while a tap at 6100 ms gives 1100 and proceeds.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // NC escalation path. It runs the escalation-specific validation, requires a
                // description and a target date, and then shows the closure confirmation dialog,
                // queueing upload rows for both images and documents when the user confirms.
                if (Constants.escalation_option.equals("NC")) {
                    if (!Constants.escalation_option.equals("")) {
                        // For NC the two-argument check validates sub-activity, defect, root
                        // cause, defect description, other root cause and corrective action in
                        // that order, showing its own toast and moving the pager to the page with
                        // the gap. When it returns false, nothing further happens in this handler.
                        if (checkForActionByValidation(updateQualityInternalObservationModel, Constants.escalation_option)) {
                            // An empty observation description moves the pager to page 0 and shows
                            // the defect-description error.
                            if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                // Root cause here is read from the static value on
                                // SPCL_Application rather than from the model. A value of "Other"
                                // makes the model's other-root-cause text compulsory before the
                                // target date is looked at.
                                if (SPCL_Application.getRootCauseName().equals("Other")) {
                                    if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                        // The target date must at least be non-empty before its
                                        // value is compared with today.
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (Constants.escalation_option.equals("NC") || Constants.escalation_option.equals("SWN")) {
                                                // The target date must parse as dd/MM/yyyy and be
                                                // today or later. A past or unparsable date shows
                                                // the target-date toast and moves the pager to page
                                                // 3 when the option is NC, otherwise to page 4.
                                                if (checkForTargetDateValidations()) {
                                                    // Process ID "1" is written before the dialog opens,
                                                    // so the rows built on confirm read it from the
                                                    // model.
                                                    updateQualityInternalObservationModel.setProcessID("1");
                                                    // SWN needs at least one attachment of either kind.
                                                    // Example: zero images and one document passes and
                                                    // both lists go to the model; zero of each shows the
                                                    // mandatory-file toast and returns without any
                                                    // dialog.
                                                    if (Constants.escalation_option.equals("SWN")) {
                                                        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                            return;
                                                        }
                                                    }
                                                    // The shared escalation marker and both lists are
                                                    // set before the user answers, so pressing Cancel
                                                    // leaves them as set here.
                                                    Constants.escalateNC = "NCescale";
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    // Built on the Activity kept from onAttach.
                                                    // setCancelable(false) means back and outside taps
                                                    // do not close it, so only the confirm and cancel
                                                    // buttons can.
                                                    final Dialog dialog = new Dialog(activity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog.setCancelable(false);
                                                    dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                    Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                    TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                    // colorTheme is read again so both dialog buttons
                                                    // match the current theme; Color.parseColor throws
                                                    // for a string it cannot read.
                                                    colorTheme = universalFunctions.globalTheme();
                                                    cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                    confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                    // The message follows the escalation option; if the
                                                    // option is neither SWN nor NC the layout's own text
                                                    // stays in place.
                                                    if (Constants.escalation_option.equals("SWN")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                    }
                                                    if (Constants.escalation_option.equals("NC")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                    }
                                                    // Confirming stores one offline request per closure
                                                    // image (flag "true") and one per closure
                                                    // document (flag "false"), all tagged with this
                                                    // fragment's GUID. It then may start the upload
                                                    // service. The rows are built from the model's lists
                                                    // as they are at confirm time.
                                                    confirm.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            // Images are taken back from the model, which
                                                            // received closureImageAttachmentsArrayList just
                                                            // before the dialog opened. Each entry's imageBase64
                                                            // field holds the local file path that Save stored
                                                            // there, and that value becomes the row's base64
                                                            // string.
                                                            ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticesImageList = updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList();
                                                            if (bestPracticesImageList != null) {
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
                                                                    // Each row also carries project, process ID,
                                                                    // observation ID and observation status from the
                                                                    // model, the USERID preference, and the process name
                                                                    // "Observation".
                                                                    uploadImageModel.setDepartmentName("HSE");

                                                                    // Section and module name follow the observation
                                                                    // type, compared without case: Best Practices gives
                                                                    // section BestPractice and module BP, SWN gives
                                                                    // ObservationDetail and SWN, and every other type
                                                                    // gives ObservationDetail with an empty module name.
                                                                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                        uploadImageModel.setSection("BestPractice");
                                                                        uploadImageModel.setModuleName("BP");
                                                                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("SWN");
                                                                    } else {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("");
                                                                    }

                                                                    // generateJSONRequest turns the row into JSON text.
                                                                    // The third argument "true" marks the row as an
                                                                    // image, the document rows below pass "false", and
                                                                    // the GUID, module ID, module name and status are
                                                                    // stored beside the JSON.
                                                                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                }
                                                            }
                                                            // Documents are read from this fragment's own list
                                                            // rather than from the model; the list is created
                                                            // with the field, so the null check does not change
                                                            // the outcome.
                                                            if (closureDocumentAttachmentsArrayList != null) {
                                                                for (int i = 0; i < closureDocumentAttachmentsArrayList.size(); i++) {
                                                                    System.out.println("Image :- " + (i + 1));
                                                                    UploadImageModel uploadImageModel = new UploadImageModel();
                                                                    uploadImageModel.setBase64String(closureDocumentAttachmentsArrayList.get(i).getFileBase64());
                                                                    uploadImageModel.setFileName(closureDocumentAttachmentsArrayList.get(i).getFileName());
                                                                    uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                    uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                    uploadImageModel.setProcessName("Observation");
                                                                    uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                    uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                    uploadImageModel.setAttachmentDescription(closureDocumentAttachmentsArrayList.get(i).getDescription());
                                                                    uploadImageModel.setDepartmentName("Quality");

                                                                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                        uploadImageModel.setSection("BestPractice");
                                                                        uploadImageModel.setModuleName("BP");
                                                                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("SWN");
                                                                    } else {
                                                                        uploadImageModel.setSection("ObservationDetail");
                                                                        uploadImageModel.setModuleName("");
                                                                    }

                                                                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                }
                                                            }

                                                            // The upload service starts only when the shared
                                                            // file_path_deleted flag is false and the device is
                                                            // on Wi‑Fi. Setting the flag then stops later
                                                            // confirms from starting it again while the flag
                                                            // stays true; otherwise the queued rows simply wait
                                                            // in the database.
                                                            if (!Constants.file_path_deleted) {
                                                                if (Connectivity.isConnectedWifi(getActivity())) {
                                                                    Intent offlineFileService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                    getActivity().startService(offlineFileService);
                                                                    Constants.file_path_deleted = true;
                                                                }
                                                            }

                                                            // Posted after all rows are stored, so subscribers
                                                            // reacting to "Saved" find the rows already queued.
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        }
                                                    });

                                                    // Cancel only closes the dialog; the model keeps the
                                                    // lists, process ID and escalation marker written
                                                    // above.
                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                                    dialog.show();
                                                } else {
                                                    // Reached when the target date is before today or
                                                    // cannot be parsed as dd/MM/yyyy.
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                    if (Constants.escalation_option.equals("NC"))
                                                        viewPager.setCurrentItem(3);
                                                    else
                                                        viewPager.setCurrentItem(4);
                                                }
                                            } else {
                                                // Plain save path: process ID "1", the trimmed
                                                // remarks and showCancel false are written to the
                                                // model first; whether the lists are passed on and
                                                // the event posted then depends on the observation
                                                // status.
                                                updateQualityInternalObservationModel.setProcessID("1");
                                                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                // For the SWN type an "Open" status saves at once
                                                // without remarks, while any other status needs
                                                // non-empty closure remarks, otherwise the remarks
                                                // toast shows and nothing is posted.
                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                } else {
                                                    // Other types follow the same rule: an observation
                                                    // whose status is "Open" saves straight away, any
                                                    // other status needs closure remarks.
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
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty target date stops here with the target-date
                                            // toast, and the pager stays on this page.
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    } else {
                                        // "Other" root cause with empty other-root-cause text: a
                                        // toast, and the pager returns to page 0 where that field
                                        // is entered.
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                        viewPager.setCurrentItem(0);
                                    }
                                } else {
                                    // Root cause is not "Other", so the other-root-cause check is
                                    // skipped and the target-date and status rules apply directly.
                                    if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        updateQualityInternalObservationModel.setProcessID("1");
                                        updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                        updateQualityInternalObservationModel.setShowCancel(false);
                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        } else {
                                            // Non-SWN type with "Open" status leads to the
                                            // escalation dialog. This branch shows it without the
                                            // today-or-later target-date comparison used in the
                                            // branch above, and the process ID was already written
                                            // just before.
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                if (Constants.escalation_option.equals("SWN")) {
                                                    if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                        return;
                                                    }
                                                }
                                                Constants.escalateNC = "NCescale";
                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                // Same dialog setup as above: no title, not
                                                // cancelable, transparent window background so the
                                                // custom layout's own shape shows.
                                                final Dialog dialog = new Dialog(activity);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setCancelable(false);
                                                dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                // Both buttons take the theme colour read at the
                                                // moment the dialog is built.
                                                colorTheme = universalFunctions.globalTheme();
                                                cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                // Message chosen by option as before; an option
                                                // outside SWN and NC keeps the layout's default
                                                // text.
                                                if (Constants.escalation_option.equals("SWN")) {
                                                    tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                }
                                                if (Constants.escalation_option.equals("NC")) {
                                                    tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                }
                                                // On confirm this dialog queues one image row per
                                                // model entry and one document row per list entry,
                                                // then may start the upload service and posts the
                                                // save event, in the same way as the dialog above.
                                                confirm.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticesImageList = updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList();
                                                        if (bestPracticesImageList != null) {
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
                                                                uploadImageModel.setDepartmentName("HSE");

                                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                    uploadImageModel.setSection("BestPractice");
                                                                    uploadImageModel.setModuleName("BP");
                                                                } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("SWN");
                                                                } else {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("");
                                                                }

                                                                // Image rows use "true" as the image flag and share
                                                                // the GUID created in onCreateView.
                                                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                            }
                                                        }
                                                        // Document rows come from the fragment's list and
                                                        // are tagged "false".
                                                        if (closureDocumentAttachmentsArrayList != null) {
                                                            for (int i = 0; i < closureDocumentAttachmentsArrayList.size(); i++) {
                                                                System.out.println("Image :- " + (i + 1));
                                                                UploadImageModel uploadImageModel = new UploadImageModel();
                                                                uploadImageModel.setBase64String(closureDocumentAttachmentsArrayList.get(i).getFileBase64());
                                                                uploadImageModel.setFileName(closureDocumentAttachmentsArrayList.get(i).getFileName());
                                                                uploadImageModel.setProjectId(updateQualityInternalObservationModel.getProjectID());
                                                                uploadImageModel.setProcessId(updateQualityInternalObservationModel.getProcessID());
                                                                uploadImageModel.setProcessName("Observation");
                                                                uploadImageModel.setModuleId(updateQualityInternalObservationModel.getObservationID());
                                                                uploadImageModel.setModuleStatus(updateQualityInternalObservationModel.getObservationStatusID());
                                                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                                                uploadImageModel.setAttachmentDescription(closureDocumentAttachmentsArrayList.get(i).getDescription());
                                                                uploadImageModel.setDepartmentName("Quality");

                                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                    uploadImageModel.setSection("BestPractice");
                                                                    uploadImageModel.setModuleName("BP");
                                                                } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("SWN");
                                                                } else {
                                                                    uploadImageModel.setSection("ObservationDetail");
                                                                    uploadImageModel.setModuleName("");
                                                                }

                                                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                            }
                                                        }

                                                        // The service is started at most once while the
                                                        // shared flag stays true, and only on Wi‑Fi.
                                                        if (!Constants.file_path_deleted) {
                                                            if (Connectivity.isConnectedWifi(getActivity())) {
                                                                Intent offlineFileService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                getActivity().startService(offlineFileService);
                                                                Constants.file_path_deleted = true;
                                                            }
                                                        }
                                                        // Posted last, after the rows and the possible
                                                        // service start.
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    }
                                                });

                                                // Cancel closes the dialog without undoing the model
                                                // changes made before it opened.
                                                cancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.cancel();
                                                    }
                                                });

                                                dialog.show();
                                            } else {
                                                // Status other than "Open" needs closure remarks
                                                // before the lists are pushed to the model and the
                                                // event is posted; otherwise only the remarks toast
                                                // shows.
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                    }
                                }
                            } else {
                                viewPager.setCurrentItem(0);
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            }
                        }
                    } else {
                        if (checkForActionByValidation(updateQualityInternalObservationModel)) {
                            if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                if (SPCL_Application.getRootCauseName().equals("Other")) {
                                    if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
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
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                    }
                                } else {
                                    if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        updateQualityInternalObservationModel.setProcessID("1");
                                        updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                        updateQualityInternalObservationModel.setShowCancel(false);
                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        } else {
                                            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                if (Constants.escalation_option.equals("SWN")) {
                                                    if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                        return;
                                                    }
                                                }
                                                if (Constants.escalation_option.equals("NC") || Constants.escalation_option.equals("SWN")) {
                                                    if (checkForTargetDateValidations()) {
                                                        Constants.escalateNC = "NCescale";
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        final Dialog dialog = new Dialog(activity);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                        colorTheme = universalFunctions.globalTheme();
                                                        cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                        confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                        if (Constants.escalation_option.equals("SWN")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                        }
                                                        if (Constants.escalation_option.equals("NC")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                        }
                                                        confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            }
                                                        });

                                                        cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.cancel();
                                                            }
                                                        });

                                                        dialog.show();
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                        if (Constants.escalation_option.equals("NC"))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(4);
                                                    }
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                }
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                    }
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                        }
                    }
                } else {
                    // Path for options other than NC. imageClosuers passes when there are no
                    // attachments, when the option is SWN, or when closure remarks are present;
                    // failing it shows the remarks toast at the very end of this case.
                    if (imageClosuers()) {
                        // A non-empty escalation option takes the escalation-aware checks; an
                        // empty one takes the plain action-by check further down.
                        if (!Constants.escalation_option.equals("")) {
                            // With SWN the check needs a supervisor name other than empty or
                            // "Select User", then action-by, defect and root cause. Any option
                            // value other than SWN or NC makes it return false with no toast, so
                            // nothing further happens.
                            if (checkForActionByValidation(updateQualityInternalObservationModel, Constants.escalation_option)) {
                                if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                    if (SPCL_Application.getRootCauseName().equals("Other")) {
                                        if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                            if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                // This path excludes NC, so only SWN reaches the
                                                // dialog; other option values go to the plain save
                                                // branch below.
                                                if (Constants.escalation_option.equals("NC") || Constants.escalation_option.equals("SWN")) {
                                                    if (checkForTargetDateValidations()) {
                                                        updateQualityInternalObservationModel.setProcessID("1");
                                                        if (Constants.escalation_option.equals("SWN")) {
                                                            if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                                return;
                                                            }
                                                        }
                                                        // Marker, lists and process ID are all in place
                                                        // before the dialog shows, so confirm reads the
                                                        // model as it stands now.
                                                        Constants.escalateNC = "NCescale";
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        final Dialog dialog = new Dialog(activity);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                        colorTheme = universalFunctions.globalTheme();
                                                        cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                        confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                        if (Constants.escalation_option.equals("SWN")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                        }
                                                        if (Constants.escalation_option.equals("NC")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                        }
                                                        // This confirm queues image rows only; the closure
                                                        // documents are not turned into upload rows on this
                                                        // path.
                                                        confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                                // The model's image list is checked for null before
                                                                // looping, and each entry's stored path becomes one
                                                                // row.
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
                                                                        uploadImageModel.setDepartmentName("HSE");

                                                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                            uploadImageModel.setSection("BestPractice");
                                                                            uploadImageModel.setModuleName("BP");
                                                                        } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("SWN");
                                                                        } else {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("");
                                                                        }

                                                                        // Each image row is saved with the "true" flag and
                                                                        // this view's GUID.
                                                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                    }
                                                                }

                                                                // Same single start guarded by the shared flag and a
                                                                // Wi‑Fi connection.
                                                                if (!Constants.file_path_deleted) {
                                                                    if (Connectivity.isConnectedWifi(getActivity())) {
                                                                        Intent offlineFileService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                        getActivity().startService(offlineFileService);
                                                                        Constants.file_path_deleted = true;
                                                                    }
                                                                }

                                                                // The save event is posted once the image rows are
                                                                // stored.
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            }
                                                        });

                                                        cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.cancel();
                                                            }
                                                        });

                                                        dialog.show();
                                                    } else {
                                                        // A past or unparsable target date moves the pager
                                                        // to page 4 here, since the option on this path is
                                                        // not NC.
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                        if (Constants.escalation_option.equals("NC"))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(4);
                                                    }
                                                } else {
                                                    // Option set but neither NC nor SWN: the plain save
                                                    // writes process ID, remarks and showCancel, then
                                                    // applies the status rules.
                                                    updateQualityInternalObservationModel.setProcessID("1");
                                                    updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                    updateQualityInternalObservationModel.setShowCancel(false);
                                                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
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
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                            }
                                                        }
                                                    }
                                                }
                                                // Logged after every outcome of the
                                                // target-date-present branch, including the toasts.
                                                Log.e("MAC", "From Update Escalate");
                                            } else {
                                                // An empty target date stops the save with the
                                                // target-date toast.
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                            }
                                        } else {
                                            // "Other" root cause with empty description shows a
                                            // toast; on this path the pager does not move.
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                        }
                                    } else {
                                        // Root cause is not "Other": the target date must still be
                                        // non-empty before the status rules apply.
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            } else {
                                                // "Open" status with option NC or SWN shows the
                                                // dialog, which on this path means SWN. Any other
                                                // option with "Open" status lands in the else paired
                                                // with the option test, showing the target-date
                                                // toast and moving the pager to page 4.
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    if (Constants.escalation_option.equals("NC") || Constants.escalation_option.equals("SWN")) {
                                                        if (Constants.escalation_option.equals("SWN")) {
                                                            // SWN requires at least one image or document before
                                                            // the dialog; with none, a toast and a return.
                                                            if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                                return;
                                                            }
                                                        }
                                                        // Escalation marker and lists are set before
                                                        // confirmation, as in the other dialog paths.
                                                        Constants.escalateNC = "NCescale";
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        final Dialog dialog = new Dialog(activity);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                        colorTheme = universalFunctions.globalTheme();
                                                        cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                        confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                        if (Constants.escalation_option.equals("SWN")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                        }
                                                        if (Constants.escalation_option.equals("NC")) {
                                                            tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                        }
                                                        // Confirm queues image rows only, then handles the
                                                        // service and posts the event, matching the confirm
                                                        // earlier on this path.
                                                        confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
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
                                                                        uploadImageModel.setDepartmentName("HSE");

                                                                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                                                            uploadImageModel.setSection("BestPractice");
                                                                            uploadImageModel.setModuleName("BP");
                                                                        } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("SWN");
                                                                        } else {
                                                                            uploadImageModel.setSection("ObservationDetail");
                                                                            uploadImageModel.setModuleName("");
                                                                        }

                                                                        // Image rows are flagged "true" and grouped by GUID.
                                                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                                                    }
                                                                }

                                                                // The service starts only if the shared flag is
                                                                // still false and Wi‑Fi is connected.
                                                                if (!Constants.file_path_deleted) {
                                                                    if (Connectivity.isConnectedWifi(getActivity())) {
                                                                        Intent offlineFileService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                                                        getActivity().startService(offlineFileService);
                                                                        Constants.file_path_deleted = true;
                                                                    }
                                                                }

                                                                // Event posted after the rows are stored.
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            }
                                                        });

                                                        cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.cancel();
                                                            }
                                                        });

                                                        dialog.show();
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                        if (Constants.escalation_option.equals("NC"))
                                                            viewPager.setCurrentItem(3);
                                                        else
                                                            viewPager.setCurrentItem(4);
                                                    }
                                                } else {
                                                    // A status other than "Open" needs closure remarks
                                                    // to save.
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    }
                                } else {
                                    // An empty description on this path moves the pager to page 1,
                                    // where the NC path uses page 0.
                                    viewPager.setCurrentItem(1);
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                                }
                            }
                        } else {
                            // Empty escalation option: the one-argument check needs an action-by
                            // ID when isActionBy is set, or other action-by text otherwise, which
                            // moves the pager to page 3 when missing.
                            if (checkForActionByValidation(updateQualityInternalObservationModel)) {
                                if (!updateQualityInternalObservationModel.getObservationDescription().isEmpty()) {
                                    // Root cause is read from the model on this path, not from
                                    // SPCL_Application.
                                    if (updateQualityInternalObservationModel.getRootCauseName().equals("Other")) {
                                        if (!updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                            if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                // Plain save with "Other" root cause: process ID,
                                                // remarks and showCancel are written before the
                                                // status rules run.
                                                updateQualityInternalObservationModel.setProcessID("1");
                                                updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                                updateQualityInternalObservationModel.setShowCancel(false);
                                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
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
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                        }
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                                        }
                                    } else {
                                        // Root cause is not "Other"; the target date must be
                                        // non-empty.
                                        if (!updateQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            updateQualityInternalObservationModel.setProcessID("1");
                                            updateQualityInternalObservationModel.setClosureRemarks(editTextClosureRemarks.getText().toString().trim());
                                            updateQualityInternalObservationModel.setShowCancel(false);
                                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            } else {
                                                // Reached only with an empty escalation option, so
                                                // the SWN attachment test below does not trigger. An
                                                // "Open" status still shows the confirmation dialog,
                                                // with the layout's default message because neither
                                                // option text applies.
                                                if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                                                    if (Constants.escalation_option.equals("SWN")) {
                                                        if (closureImageAttachmentsArrayList.size() > 0 || closureDocumentAttachmentsArrayList.size() > 0) {
                                                            updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                            updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.file_is_mandatory_msg));
                                                            return;
                                                        }
                                                    }
                                                    // Marker and lists are set before the dialog, as on
                                                    // the other escalation paths.
                                                    Constants.escalateNC = "NCescale";
                                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                    final Dialog dialog = new Dialog(activity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog.setCancelable(false);
                                                    dialog.setContentView(R.layout.custom_closure_dialog_box);
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
                                                    Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                                                    TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_description);

                                                    colorTheme = universalFunctions.globalTheme();
                                                    cancel.setBackgroundColor(Color.parseColor(colorTheme));
                                                    confirm.setBackgroundColor(Color.parseColor(colorTheme));

                                                    if (Constants.escalation_option.equals("SWN")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Stop Work Notification (SWN).");
                                                    }
                                                    if (Constants.escalation_option.equals("NC")) {
                                                        tv_desc.setText("Current Observation will be closed and escalated to Non Conformity(NC).");
                                                    }
                                                    // This confirm only closes the dialog and posts the
                                                    // save event; no upload rows are queued here.
                                                    confirm.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        }
                                                    });

                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                                    dialog.show();
                                                } else {
                                                    // A status other than "Open" needs closure remarks
                                                    // before saving.
                                                    if (!TextUtils.isEmpty(editTextClosureRemarks.getText().toString())) {
                                                        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                                        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                                    }
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                        }
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                            }
                        }
                    } else {
                        // imageClosuers failed: attachments exist, the option is not SWN, and the
                        // remarks box is empty.
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                    }
                }
                break;

            // Debounced like the close button. The five-attachment limit is checked first and
            // isImage is set so the eventual result lands in the image branch of Save. On API
            // levels above 22 gallery permissions are requested; when they are not yet granted,
            // API 30 and up opens the camera anyway, while lower levels get a toast.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            // createDirectory prepares the app's storage folder before the camera
                            // is asked to write a photo.
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            } else {
                                universalFunctions.createDirectory();
                                callToCamera();
                            }
                        }
                    } else {
                        // API 22 and below needs no runtime permission request, so the camera
                        // opens directly.
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            // The document tile is debounced too, checks the limit, then opens the
            // gallery-or-document chooser. isImage is set true here and callToAttachedDocument
            // sets it false when the document option is chosen.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            // Not debounced. Adds whichever item is pending, chosen by isImage, then clears the
            // description in every case.
            case R.id.rl_Save:
                if (isImage) {
                    // A null bitmap means nothing is pending or the last pick failed a size check,
                    // so nothing is added.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            // Opening the stream first means a missing file throws
                            // FileNotFoundException, which is logged, and nothing is added.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The pending bitmap is replaced by a fresh decode of the same file
                            // for both the preview and the model.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            // The buffer receives the PNG-compressed bitmap followed by the raw
                            // file bytes read in 1 KB chunks. Example: a 2500-byte file is read as
                            // 1024, 1024 and 452 bytes, and the loop ends when read returns -1.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            byte[] buf = new byte[1024];
                            for (int readNum; (readNum = fis.read(buf)) != -1; ) {
                                bos.write(buf, 0, readNum);
                            }
                            byte[] byteArray = bos.toByteArray();
                            Base64.encodeToString(byteArray, Base64.DEFAULT);

                            imageViewPreview.setImageBitmap(bitmap);

                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The imageBase64 field receives the file path here; the confirm
                            // dialogs later pass this value on as the upload row's base64 string.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            closureImageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Cleared so a second Save without a new image adds nothing.
                            bitmap = null;

                            // Always true right after an add, so both lists are passed to the
                            // model on every image save.
                            if (closureImageAttachmentsArrayList.size() > 0) {
                                updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                            }

                            // Both counters are refreshed from the list sizes after each add.
                            txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));


                        } catch (FileNotFoundException fileNotFoundException) {
                            fileNotFoundException.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Document branch: curFileName must be non-null, non-empty and not the text
                    // "null".
                    if (curFileName != null) {
                        if (!curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();

                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                // The whole file is read to confirm it can be opened and read;
                                // only the path and name are stored in the model, not the bytes.
                                FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                for (int readNum; (readNum = fileInputStream.read(buffer)) != -1; ) {
                                    byteArrayOutputStream.write(buffer, 0, readNum);
                                }

                                // fileBase64 holds the path here; the confirm dialogs send it on
                                // as the document row's base64 string.
                                sd_best_practices_document_attachments_model.setFileBase64(fileName);
                                sd_best_practices_document_attachments_model.setImageFile(false);
                                sd_best_practices_document_attachments_model.setFileName(curFileName);
                                sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                                closureDocumentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                // Reset so a repeated tap does not add the same document twice.
                                curFileName = "";

                                // Always true right after an add, so both lists are handed to the
                                // model.
                                if (closureDocumentAttachmentsArrayList.size() > 0) {
                                    updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(closureImageAttachmentsArrayList);
                                    updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(closureDocumentAttachmentsArrayList);
                                }

                                txt_images_count.setText(String.valueOf(closureImageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(closureDocumentAttachmentsArrayList.size()));


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }
                // Runs after either branch, even when nothing was added, clearing the description
                // and hiding the keyboard.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;

            default:
                break;
        }
    }

    /**
     * Decides whether closure remarks are needed for the non-NC path. Examples: no images and no
     * documents returns true; one image with option SWN returns true; one document with any other
     * option returns true only when the remarks box has text.
     */
    private boolean imageClosuers() {
        if (closureImageAttachmentsArrayList.size() <= 0 && closureDocumentAttachmentsArrayList.size() <= 0) {
            return true;
        } else if (Constants.escalation_option.equals("SWN")) {
            return true;
        } else return !TextUtils.isEmpty(editTextClosureRemarks.getText().toString());
    }

    /**
     * Position 0 of the chooser opens the gallery and position 1 the document picker. On API
     * levels above 22 both first request gallery permissions; without the grant, API 30 and up
     * continues anyway while lower levels get a toast. Other positions are ignored.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String text) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToGoGallery();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;

            case 1:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // The document choice checks the attachment limit again before opening the
                        // picker; the gallery choice relies on the check made when the chooser was
                        // opened.
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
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
                break;
            default:
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Items come from the select_photo_options array and the listener is this fragment, so the
     * user's choice returns through onItemSelected. A ClassCastException while showing is logged
     * and no chooser appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", this.getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * @apiNote Open image gallery.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent imageGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(imageGallery, PICK_IMAGE);
        } else {
            Intent imageGallery = new Intent();
            imageGallery.setType("image/*");
            imageGallery.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(imageGallery,
                    getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * @apiNote Open camera.
     */
    private void callToCamera() {
        // On API 24 and up the photo is written to a FileProvider URI for a file from
        // createImageFile and the intent is started through the activity, which routes the result
        // back to this fragment. API 19 to 23 uses a plain file URI from SafeImageProcessing.
        // Older versions pass no output location.
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
                        picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp",
                                createImageFile()));
                getActivity().startActivityFromFragment(this, takePicture, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)); // create a file to save the image
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, picUri); // set the image file name
            startActivityForResult(takePicture, CAMERA_REQUEST);
        } else {
            startActivityForResult(takePicture, CAMERA_REQUEST);
        }
    }

    /**
     * isImage is set false before the picker opens, so Save takes the document branch unless the
     * result turns out to be an image.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < 9; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        // The chosen file returns under REQUEST_PATH.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty JPEG temp file in DCIM/Camera of external public storage, making the folder
     * when it does not exist. The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_", and
     * createTempFile adds a random part before ".jpg". mCurrentPhotoPath keeps "file:" plus the
     * absolute path so that Uri.parse later gives back a file URI.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        File image = null;
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile gives a fresh name even for two shots taken within the same second, so
        // one photo does not overwrite another.
        image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * The camera app may run while this activity is destroyed and rebuilt; saving the URI and
     * photo path lets the camera result still find the photo afterwards.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URI is kept in the uriModel field and also written to outState, with the camera
        // photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores the values saved above; the photo path falls back to its current value when the key
     * is missing.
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
     * @param requestCode
     * @param resultCode
     * @param intent
     * @apiNote Handles results from the gallery, the camera, the image editor and the document picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Gallery result: the returned URI is resolved to a file path, which then goes through the
        // size check and on to setupForUpload.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            isImageSet = true;
            Uri selectedImage = intent.getData();

            String path;

            if (Build.VERSION.SDK_INT >= 19) {
                Uri uri = intent.getData();
                // API 30 and up resolves the path with getPathForAdvanceVersion, lower levels with
                // SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= 30) {
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    path = safeImageProcessing.getPath(uri, getActivity());
                }
                // A null, empty or literal "null" path is rejected with the invalid-image toast.
                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    // When checkFileSize returns true the image is not opened and bitmap is
                    // cleared, so Save adds nothing.
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else
                        bitmap = null;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Before API 19 the path is read from the MediaStore DATA column of the first
                // result row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgPath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", imgPath);
                if (!universalFunctions.checkFileSize(imgPath)) {
                    setupForUpload(imgPath);
                } else {
                    bitmap = null;
                }
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                // mCurrentPhotoPath carries the "file:" prefix from createImageFile, so parsing
                // yields a file URI; getRealPathFromURI turns it into the path used for the size
                // check and setupForUpload.
                Uri fileUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(fileUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(fileUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(fileUri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri selectedImage = picUri;

                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri selectedImage = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", "" + picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    Uri selectedImage = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri selectedImage = intent.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {
            isImageSet = true;
            File imgFile = new File(intent.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = intent.getStringExtra("imageFileLocation");
            // The file name is the text after the last '/': "/dir/photo_1.png" gives
            // "photo_1.png". A path without '/' is kept whole, because lastIndexOf returns -1 and
            // substring starts at 0.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            // The edited image is now pending, so the next Save tap adds it as an image.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && intent != null) {
            String path;
            Uri uri = intent.getData();
            // Document results are resolved with getPathForAdvanceVersion at every API level.
            path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());

            String extension = SPCL_UniversalFunctions.getFileExtension(new File(path));
            // An extension other than .jpg, .png, .jpeg, .gif or .bmp, compared without case,
            // makes the file a document; those five image types go through the size check and the
            // editor, like a gallery pick.
            if (!extension.equalsIgnoreCase(".jpg") && !extension.equalsIgnoreCase(".png")
                    && !extension.equalsIgnoreCase(".jpeg") &&
                    !extension.equalsIgnoreCase(".gif") &&
                    !extension.equalsIgnoreCase(".bmp")) {

                System.out.println("@# file pathe 11 : " + path);
                // For documents the full path and its last segment are kept; the next Save tap
                // adds them to the document list.
                fileName = path;
                curFileName = new File(path).getName();
                isImage = false;
            } else {
                isImage = true;
                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else
                        bitmap = null;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            }
        }
    }

    /**
     * @param path
     * @apiNote Set Image in preview.
     */
    public void setupForUpload(String path) {
        // Decodes the image for the preview, then opens SD_ImageEditFragment with the path under
        // "url", targeting this fragment with code 100 so the edited result returns through
        // onActivityResult. The local bitmap shadows the field, so the field is only set when the
        // editor's result arrives. A missing file ends in a logged FileNotFoundException and no
        // editor.
        try {
            FileInputStream fis = new FileInputStream(path);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            Bitmap bitmap = safeImageProcessing.decodeFile(path);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] buf = new byte[1024];
            for (int readNum; (readNum = fis.read(buf)) != -1; ) {
                bos.write(buf, 0, readNum);
            }
            imageViewPreview.setImageBitmap(bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            SD_ImageEditFragment newFragment = new SD_ImageEditFragment();
            newFragment.setArguments(bundle);
            // Request code 100 here must match the branch in onActivityResult that reads
            // "imageFileLocation".
            newFragment.setTargetFragment(Update_HSE_Internal_Observation_Closure_Attachments_Fragment.this, 100);
            newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Shown with getFragmentManager, the manager this fragment belongs to, in a
            // full-screen custom dialog style.
            newFragment.show(getFragmentManager(), "Image Editing");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on a document row writes that document out with saveFileToSDCard, passing its name and
     * stored fileBase64 value, which Save set to the local path. Permission handling follows
     * onItemSelected: API levels above 22 request gallery permissions, and without the grant API
     * 30 and up proceeds while lower levels get a toast.
     */
    @Override
    public void onRecyclerItemClicked(int position, String text, String text2) {
        if (Build.VERSION.SDK_INT > 22) {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(position).getFileName(), closureDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(position).getFileName(), closureDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
            }

        } else {
            universalFunctions.saveFileToSDCard(closureDocumentAttachmentsArrayList.get(position).getFileName(), closureDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
        }
    }

    public class ViewDialog {


        public void showDialog(Activity activity, String msg) {

        }
    }

    /**
     * @apiNote Check for attachments count. At max 5 attachments can be added against inspection observation.
     */
    private boolean checkForAttachmentsCount() {
        // The limit is five attachments in total. Example: 3 images and 1 document give 4, below
        // 5, so true; 3 and 2 give 5, so false and the caller shows the max-attachments toast.
        return (closureImageAttachmentsArrayList.size() + closureDocumentAttachmentsArrayList.size() < 5);
    }

    /**
     * @param updateQualityInternalObservationModel
     * @apiNote Check for action by detail for current observation.
     */
    private boolean checkForActionByValidation(UpdateHSEInternalObservationModel updateQualityInternalObservationModel) {
        // With isActionBy set, an empty or "null" action-by ID fails with the issued-to toast.
        // Without it, empty other-action-by text moves the pager to page 3 and fails without a
        // toast.
        if (updateQualityInternalObservationModel.isActionBy()) {
            if (TextUtils.isEmpty(updateQualityInternalObservationModel.getActionByID()) || updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase("null")) {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(updateQualityInternalObservationModel.getOtherActionBy())) {
                viewPager.setCurrentItem(3);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * @param updateQualityInternalObservationModel
     * @param interType escalation option, "SWN" or "NC"
     * @apiNote Check the required details of the current observation for the chosen escalation.
     */
    private boolean checkForActionByValidation(UpdateHSEInternalObservationModel updateQualityInternalObservationModel, String interType) {
        // SWN first needs a supervisor name that is non-null, non-empty and not "Select User".
        // With isActionBy it then needs an action-by ID, a chosen defect and a chosen root cause,
        // moving the pager to page 0 or 1 on the first gap. Without isActionBy only
        // other-action-by text is needed, and a miss has no toast.
        switch (interType) {
            case "SWN":
                if (updateQualityInternalObservationModel.getSwnEnggSupervisorName() != null && !updateQualityInternalObservationModel.getSwnEnggSupervisorName().equals("") &&
                        !updateQualityInternalObservationModel.getSwnEnggSupervisorName().equalsIgnoreCase("Select User")) {

                    if (updateQualityInternalObservationModel.isActionBy()) {
                        if (TextUtils.isEmpty(updateQualityInternalObservationModel.getActionByID()) || updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase("null")) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                            viewPager.setCurrentItem(0);
                            return false;
                        } else {
                            if (updateQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_defect_list_screen_name));
                                viewPager.setCurrentItem(1);
                                return false;
                            } else {
                                if (updateQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Select Probable Root Cause")) {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                                    viewPager.setCurrentItem(1);
                                    return false;
                                } else {
                                    return true;
                                }


                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(updateQualityInternalObservationModel.getOtherActionBy())) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                    viewPager.setCurrentItem(0);
                    return false;
                }
            // NC checks in order: sub-activity when the activity is "Other", a chosen defect, a
            // chosen root cause, defect description when the defect is "Other", other root cause
            // when the root cause is "Other", and other corrective action when that is "Other".
            // The first gap shows its toast and moves the pager to page 2 for the corrective
            // action, page 0 for the rest.
            case "NC":
                if (updateQualityInternalObservationModel.getConstructionActivityName().equalsIgnoreCase("Other") &&
                        updateQualityInternalObservationModel.getSubActivity().equalsIgnoreCase("")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_subActivity_error_msg));
                    viewPager.setCurrentItem(0);
                    return false;
                } else {
                    if (updateQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_defect_list_screen_name));
                        viewPager.setCurrentItem(0);
                        return false;
                    } else {
                        if (updateQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Select Probable Root Cause")) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                            viewPager.setCurrentItem(0);
                            return false;
                        } else {
                            if (updateQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Other") && updateQualityInternalObservationModel.getDefectDescription().equalsIgnoreCase("")) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                                viewPager.setCurrentItem(0);
                                return false;
                            } else {
                                if (updateQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other") && updateQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                    viewPager.setCurrentItem(0);
                                    return false;
                                } else {
                                    if (updateQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other") && updateQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                        viewPager.setCurrentItem(2);
                                        return false;
                                    } else {
                                        return true;
                                    }

                                }
                            }
                        }
                    }
                }

            // Any escalation option other than SWN or NC fails the check without a toast.
            default:
                return false;
        }
    }

    /**
     * @apiNote Checks that the target date is today or later.
     */
    private boolean checkForTargetDateValidations() {
        // Both values are parsed as dd/MM/yyyy; the current time is formatted and parsed back so
        // it drops to midnight. A target equal to today then compares equal and passes, a target
        // one day earlier fails, and an unparsable target is logged and returns false.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date referenceDate = formatter.parse(updateQualityInternalObservationModel.getTargetDate());
            Date cDate = formatter.parse(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            if (referenceDate.after(cDate) || referenceDate.equals(cDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The toolbar and both close buttons take the main colour, the two attach tiles take the
     * shade. Both strings go through Color.parseColor, which throws IllegalArgumentException for a
     * format it cannot read.
     */
    public void applyTheme(String color, String shade) {
        universalFunctions.toolBarBgColor(getActivity(), color);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade));
        textViewUpload.setTextColor(Color.parseColor(color));
        buttonCloseObservation.setBackgroundColor(Color.parseColor(color));
        button_Close_Internal_Observation.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Keeps the host as an AppCompatActivity for the dialogs and onResume; the cast throws for an
     * Activity that is not an AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Observer callback for both shared models; notifications change nothing on this page.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * ADJUST_PAN pans the window so the focused field stays visible above the keyboard without
     * resizing the layout. It is set on the host activity's window, so it applies to everything
     * shown in that window.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
