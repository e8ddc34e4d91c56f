/*
 * Collects image and document attachments for one internal observation inside an inspection-update
 * flow, then validates and submits that observation through a model shared across the application.
 * An attachment goes through several steps. An attach click opens the camera, gallery or document
 * picker. onActivityResult resolves the chosen file. For images, setupForUpload opens
 * SD_ImageEditFragment, and its request-100 result fills bitmap and fileName. The rl_Save click
 * then adds an entry to the image or document list. Both lists back on-screen adapters and are
 * handed by reference to CreateInternalObservationModel. The final save button checks connectivity
 * and the model's fields, sets process values and posts an Inspection_Observation_Save_Event on
 * the default EventBus. The two shared models get this fragment as an observer in onCreateView,
 * and onDestroyView removes it.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.Activity;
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Shown as a dialog or pager page. The document adapter calls back into onRecyclerItemClicked,
 * clicks come through onClick, and the picker dialog answers through onItemSelected. Observer
 * registration on the shared models is matched by removal in onDestroyView, and
 * onCreatedInternalObservation handles the server's JSON reply.
 */
public class Update_Internal_Observation_AttachmentsFragment extends DialogFragment implements OnRecylerViewClickable, Observer
        , View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener
        , OnCreatedInternalObservation {
    /**
     * Used as the log tag when the picker dialog cannot be shown.
     */
    private static final String TAG = Update_Internal_Observation_AttachmentsFragment.class.getSimpleName
            ();
    /**
     * Lists document attachments; its adapter receives this fragment as the click listener, so
     * tapping a row reaches onRecyclerItemClicked with that row's position.
     */
    private RecyclerView recyclerViewAttachments;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument,
            relativeLayoutSave, relativeLayoutDetailsSection, rlAttachmentNote;
    /**
     * Fragment arguments, read once in initializeUI and again on the final save to test for
     * "isNewObservation"; there is no null check, so the fragment must be created with arguments.
     */
    private Bundle bundle;
    /**
     * One debounce timestamp shared by both attach buttons: a tap at 5000 ms followed by any
     * attach tap at 5600 ms is dropped, because 600 is below the 1000 ms window.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which branch the rl_Save click runs. The attach clicks and the edit result set it
     * true; callToAttachedDocument and a non-image document pick set it false.
     */
    private boolean isImage = false;
    private TextView textViewUpload;
    /**
     * Receives picUri each time instance state is saved.
     */
    private URIModel uriModel;
    private SharedPreferences sharedPreferences;
    private EditText editTextDescription;
    private ImageView imageViewPreview;
    /**
     * The edited image waiting to be added; a non-null value is what lets the image branch of
     * rl_Save run, and it is cleared after an add or when a picked file fails the size check.
     */
    private Bitmap bitmap;
    private SafeImageProcessing safeImageProcessing;
    private FragmentManager fragmentManager;
    /**
     * Display name of the picked document; it must be non-empty and not the text "null" before
     * rl_Save adds a document, and it is reset to "" after each add so the same file is not added
     * twice.
     */
    private String curFileName;
    private String curFilePath;
    /**
     * Full path of the file that rl_Save reads, set by the edit result for images and by a
     * non-image document pick.
     */
    private String fileName = "";

    private AppCompatActivity activity;
    private CustomTextView customTextViewAttachments;
    private View view;
    private ViewPager viewPager;

    /**
     * Request code for the gallery pick; onActivityResult matches it together with RESULT_OK (-1)
     * and a non-null intent.
     */
    private final static int PICK_IMAGE = 1;
    /**
     * Set by createImageFile as "file:" plus the absolute path of the camera output file, and read
     * back by the API 24+ camera result branch.
     */
    private String mCurrentPhotoPath = "";
    /**
     * The camera output URI, saved in outState across instance-state saves.
     */
    private Uri picUri;
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private String colorTheme;
    /**
     * Set true whenever a gallery, camera or edit result arrives.
     */
    private boolean isImageSet = false;
    private SPCL_Application spcl_application;
    /**
     * Application-wide observation being built; this fragment writes attachment lists, IDs, index
     * and process ID into it, so values persist across screens until reset.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * Document entries, shared by reference with the document adapter and with the model;
     * checkForAttachmentsCount caps this list plus the image list at five entries in total.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new
            ArrayList<SD_Best_Practices_Document_Attachments_Model>();
    /**
     * Image entries, backing both the TwoWayView adapter and the ListView adapter, so one add or
     * addAll updates both views after notifyDataSetChanged.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new
            ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    private Button buttonSaveInternalObservation;
    private ListView list_View;
    private SPCL_UniversalFunctions universalFunctions;
    private String shade_One;
    private String shade_Two;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;
    /**
     * Used after rl_Save to hide the soft keyboard opened by the description field.
     */
    InputMethodManager inputManager;
    private RelativeLayout linearLayoutMain;
    /**
     * ListView adapter for the image list, shown instead of the TwoWayView when the observation is
     * already saved.
     */
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapters;

    /**
     * Request code for the document picker, handled by the last branch of onActivityResult.
     */
    private static final int REQUEST_PATH = 3;

    /**
     * Inflates the layout, then registers on both shared models before initializeUI runs.
     * initializeUI may write to createInternalObservationModel and reads sd_updateInspectionModel.
     * applyTheme comes last because it colours views bound by initializeUI.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_attachements_edit, container, false);

        uriModel = new URIModel();
        // The container is cast to ViewPager so the save path can switch pages; any other
        // container type makes this cast throw ClassCastException.
        viewPager = (ViewPager) container;
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context
                .MODE_PRIVATE);

        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        // The update model is held by the application object, so this registration outlives the
        // view unless onDestroyView removes it.
        sd_updateInspectionModel.addObserver(this);

        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);

        // Must run before applyTheme; otherwise relativeLayoutAttachImage, textViewUpload and the
        // save button are still null when applyTheme colours them.
        initializeUI();
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes both addObserver calls from onCreateView, so the application-held models stop
        // referencing this fragment once its view is gone.
        sd_updateInspectionModel.deleteObserver(this);
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds the views and wires both list adapters, then seeds the shared model. With
     * "isOldInspection" it copies settings and attachments from a serialized observation; without
     * it, it resets the model for a new entry. Finally it locks the screen when the signed-in user
     * did not create the inspection.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = (RelativeLayout) view.findViewById(R.id.rlCardMain);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing this fragment as the listener routes document row taps to onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                sd_best_practices_document_attachments_modelArrayList, Update_Internal_Observation_AttachmentsFragment.this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        rlAttachmentNote = view.findViewById(R.id.rl_Attachment_Note);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);

        // Used later both to show the image editor and to pop the back stack after a successful
        // create.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        buttonSaveInternalObservation = (Button) view.findViewById(R.id.button_Save_Internal_Observation);
        buttonSaveInternalObservation.setOnClickListener(this);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // The image list is shared with a second adapter below, so both views show the same
        // entries.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),
                sd_best_practices_image_attachments_modelArrayList
        );
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        list_View = view.findViewById(R.id.list_View);

        sd_best_practices_image_attachments_adapters = new Action_Image_List_Adaptor(getActivity()
                , sd_best_practices_image_attachments_modelArrayList
        );
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        // Called again after each bulk change to the image list so the helper works from the
        // current rows.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);

        // containsKey on a null Bundle throws, so arguments are required even for a new
        // observation.
        bundle = this.getArguments();
        if (bundle.containsKey("isOldInspection")) {
            // The serialized observation under "object" supplies cancel and elevation flags, the
            // elevated-to type, the ID, the status and any existing attachments.
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            createInternalObservationModel.setShowCancel(inspection_observation_model.isShowCancel());
            createInternalObservationModel.setElevated(inspection_observation_model.isElevated());
            // The index is set only when supplied; otherwise the shared model keeps whatever index
            // it already held.
            if (bundle.containsKey("index")) {
                createInternalObservationModel.setIndex(bundle.getInt("index"));
            }
            createInternalObservationModel.setElevatedToObservationTypeID(inspection_observation_model.getElevatedToObservationTypeID());
            // An ID of "0" takes the editable path: elevated-from type copied, closure remarks
            // cleared, save button and TwoWayView shown. Any other ID shows the read-only
            // ListView, hides the note and save button, and disables the controls. A null ID makes
            // equalsIgnoreCase throw.
            if (inspection_observation_model.getObservationID().equalsIgnoreCase("0")) {
                createInternalObservationModel.setObservationID(inspection_observation_model.getObservationID());
                createInternalObservationModel.setElevatedFromObservationTypeID(inspection_observation_model.getElevatedFromObservationTypeID
                        ());
                createInternalObservationModel.setClosureRemarks(null);
                buttonSaveInternalObservation.setVisibility(View.VISIBLE);
                list_View.setVisibility(View.GONE);
                twoWayViewCoveredActivities.setVisibility(View.VISIBLE);
            } else {
                list_View.setVisibility(View.VISIBLE);
                twoWayViewCoveredActivities.setVisibility(View.GONE);
                rlAttachmentNote.setVisibility(View.GONE);
                buttonSaveInternalObservation.setVisibility(View.GONE);
                disableAllControls(false, linearLayoutMain, false);
            }


            // Existing attachments are appended to the local lists, and the model is then given
            // those same list objects, so later adds here are visible to the model without another
            // set call.
            if (inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
                createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
            }
            if (inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList() != null) {
                sd_best_practices_document_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }

            // parseInt throws NumberFormatException for a non-numeric status. A closed status
            // disables the screen. Otherwise it is disabled only when an observation number exists
            // (non-null, non-empty, not the text "null") and the ID is not "0".
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants
                    .OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, linearLayoutMain, false);
            } else {
                if (inspection_observation_model.getObservationNumber() != null && !inspection_observation_model.getObservationNumber()
                        .isEmpty() && !inspection_observation_model.getObservationNumber().equals("null") && !inspection_observation_model
                        .getObservationID().equalsIgnoreCase("0")) {
                    disableAllControls(false, linearLayoutMain, false);
                }
            }

        } else {
            // For a new entry every elevation, closure and date field is cleared and the index set
            // to -1; the model is application-wide, so skipping this would carry values over from
            // the previously edited observation.
            createInternalObservationModel.setShowCancel(true);
            createInternalObservationModel.setIndex(-1);
            createInternalObservationModel.setElevated(null);
            createInternalObservationModel.setClosureRemarks(null);
            createInternalObservationModel.setElevatedFromObservationTypeID(null);
            createInternalObservationModel.setElevatedToObservationTypeID(null);
            createInternalObservationModel.setElevatedDate(null);
        }

        // The stored "USERID" defaults to "" when absent, which differs from any non-empty creator
        // ID and so disables the screen; a null creator ID would make equalsIgnoreCase throw.
        if (sd_updateInspectionModel != null) {
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain, false);
            }
        }

    }

    /**
     * Walks the view tree depth-first. Each child's enabled state is set from isFocusable, while
     * focus, clicks and key listeners are removed regardless of that flag. Afterwards the image
     * TwoWayView and the document RecyclerView are re-enabled so attachments can still be opened.
     * The save button is restored only when isFromObservation is true, and every call shown here
     * passes false.
     */
    private void disableAllControls(boolean isFocusable, ViewGroup view, boolean isFromObservation) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.setEnabled(isFocusable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                disableAllControls(isFocusable, group, isFromObservation);
            }
        }
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);
        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
        if (isFromObservation) {
            buttonSaveInternalObservation.setEnabled(true);
            buttonSaveInternalObservation.setFocusable(true);
            buttonSaveInternalObservation.setOnClickListener(this);
        }
    }

    /**
     * position indexes the document list; value and displayName are not used. The permission
     * helper is consulted first, and its branches end in the same save-to-storage call with the
     * entry's file name and its stored file-content field, except where the version check chooses
     * the toast.
     */
    public void onRecyclerItemClicked(int position, String value, String displayName) {

        if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
            universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
        } else {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
            } else {
                if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                            .app_not_work_desired));
                } else {
                    universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_Attach_Image:

                // Debounce: a second attach tap within 1000 ms of the last accepted one is ignored
                // and does not refresh the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Five is the combined cap: with 4 entries the check passes and a fifth may be
                // added, with 5 it fails and the max-attachments toast shows.
                if (checkForAttachmentsCount()) {
                    // Marks the pending attachment as an image so rl_Save takes the bitmap branch
                    // once the edit result has filled bitmap.
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT > 33) {
                        // The helper's directory is created before the camera starts so the
                        // capture has somewhere to write.
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT > 33) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                        .app_not_work_desired));
                            } else {
                                universalFunctions.createDirectory();
                                callToCamera();
                            }
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            // Opens the gallery-or-document chooser rather than a picker directly; isImage is set
            // true here and later set false by callToAttachedDocument if the document option is
            // chosen.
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
            // Adds the pending attachment using the description text. An image needs a non-null
            // bitmap, which the edit result sets. A document needs a usable curFileName, which a
            // non-image pick sets. If neither condition holds, nothing is added but the
            // description is still cleared.
            case R.id.rl_Save:
                if (isImage) {
                    if (bitmap != null) {
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new
                                    SD_Best_Practices_Image_Attachments_Model();
                            // Reads the file at fileName, the edited image path from the
                            // request-100 result; if it cannot be opened the IOException catch
                            // logs it, nothing is added and bitmap stays set.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buf = new byte[1024];
                            // The bitmap is decoded again from fileName, so the saved entry
                            // reflects the file on disk at the moment of saving.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            int n;
                            while ((n = fis.read(buf)) != -1)
                                baos.write(buf, 0, n);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(fileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Cleared so a second tap on rl_Save without a new image adds nothing.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new
                                SD_Best_Practices_Document_Attachments_Model();
                        try {
                            // fileName here is the document's full path from the REQUEST_PATH
                            // result, while curFileName holds only its base name for display.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            byte[] buf = new byte[1024];
                            int n;
                            while ((n = fis.read(buf)) != -1) {
                                baos.write(buf, 0, n);
                            }
                            byte[] encodedBytes = baos.toByteArray();
                            String encodedBytesString = Base64.encodeToString(encodedBytes, 0);
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Reset so the same document is not added again by a repeated save
                            // tap.
                            curFileName = "";

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                }

                // Runs after both branches, even when nothing was added, so the description never
                // leaks into the next attachment.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
            // Checks run in a fixed order: connectivity, action-by person, non-empty description,
            // other-root-cause text when that option is selected, then target date. Each failure
            // shows its own toast and stops. A passing run stores the lists in the model and posts
            // the save event; a null description would make isEmpty throw.
            case R.id.button_Save_Internal_Observation:

                if (Connectivity.isConnected(getActivity())) {
                    if (checkForActionByValidation(createInternalObservationModel)) {
                        if (!createInternalObservationModel.getDescription().isEmpty()) {
                            // The two outer branches differ only here: with the other-root-cause
                            // option selected its text must be non-empty before the date check
                            // runs.
                            if (createInternalObservationModel.isOtherRootCauseSelected()) {
                                if (!createInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    // On failure here only TdateValidation's own toast appears;
                                    // the pager stays on this page, unlike the branch without the
                                    // other-root-cause option.
                                    if (TdateValidation()) {
                                        // Cleared before the event is posted, so listeners that
                                        // read the model after the event see it off.
                                        createInternalObservationModel.setShowCancel(false);
                                        // A new observation gets ID "0", index -1 and process ID
                                        // "4"; an existing one keeps its ID and index and gets
                                        // process ID "3".
                                        if (bundle.containsKey("isNewObservation")) {
                                            // Type "SWN", matched ignoring case, requires at least
                                            // one attachment: 0 images and 1 document gives 0 > 0
                                            // false, 1 > 0 true, so it saves; 0 and 0 shows the
                                            // mandatory-attachments toast.
                                            if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
                                                if (sd_best_practices_image_attachments_modelArrayList != null || sd_best_practices_document_attachments_modelArrayList != null) {
                                                    if (sd_best_practices_image_attachments_modelArrayList.size() > 0 ||
                                                            sd_best_practices_document_attachments_modelArrayList.size() > 0) {
                                                        createInternalObservationModel.setObservationID("0");
                                                        createInternalObservationModel.setIndex(-1);
                                                        createInternalObservationModel.setProcessID("4");
                                                        Log.v("first size", " : " + sd_best_practices_image_attachments_modelArrayList.size());
                                                        createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                                (sd_best_practices_image_attachments_modelArrayList);
                                                        createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                                (sd_best_practices_document_attachments_modelArrayList);
                                                        // The model already holds both lists by reference,
                                                        // so the event carries only the text "Saved" and
                                                        // subscribers read everything else from the shared
                                                        // model.
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                                .attachements_mandatory_msg));
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                            .attachements_mandatory_msg));
                                                }
                                            } else {
                                                createInternalObservationModel.setObservationID("0");
                                                createInternalObservationModel.setIndex(-1);
                                                createInternalObservationModel.setProcessID("4");
                                                Log.v("first size", " : " + sd_best_practices_image_attachments_modelArrayList.size());
                                                createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                        (sd_best_practices_image_attachments_modelArrayList);
                                                createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                        (sd_best_practices_document_attachments_modelArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            }
                                        } else {
                                            if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
                                                if (sd_best_practices_image_attachments_modelArrayList != null || sd_best_practices_document_attachments_modelArrayList != null) {
                                                    if (sd_best_practices_image_attachments_modelArrayList.size() > 0 ||
                                                            sd_best_practices_document_attachments_modelArrayList.size() > 0) {
                                                        // Existing observation: only the process ID changes
                                                        // here, so the ID and index set in initializeUI are
                                                        // what get submitted.
                                                        createInternalObservationModel.setProcessID("3");
                                                        createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                                (sd_best_practices_image_attachments_modelArrayList);
                                                        createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                                (sd_best_practices_document_attachments_modelArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                                .attachements_mandatory_msg));
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                            .attachements_mandatory_msg));
                                                }
                                            } else {
                                                createInternalObservationModel.setProcessID("3");
                                                createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                        (sd_best_practices_image_attachments_modelArrayList);
                                                createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                        (sd_best_practices_document_attachments_modelArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            }
                                        }

                                    }
                                } else {

                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                            .other_root_cause_error_msg));
                                }
                            } else {
                                // Same attachment and process rules as the other-root-cause
                                // branch, reached when that option is not selected.
                                if (TdateValidation()) {
                                    createInternalObservationModel.setShowCancel(false);
                                    if (bundle.containsKey("isNewObservation")) {
                                        if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
                                            if (sd_best_practices_image_attachments_modelArrayList != null || sd_best_practices_document_attachments_modelArrayList != null) {
                                                if (sd_best_practices_image_attachments_modelArrayList.size() > 0 ||
                                                        sd_best_practices_document_attachments_modelArrayList.size() > 0) {
                                                    createInternalObservationModel.setObservationID("0");
                                                    createInternalObservationModel.setIndex(-1);
                                                    createInternalObservationModel.setProcessID("4");
                                                    createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                            (sd_best_practices_image_attachments_modelArrayList);
                                                    createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                            (sd_best_practices_document_attachments_modelArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                            .attachements_mandatory_msg));
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                        .attachements_mandatory_msg));
                                            }
                                        } else {
                                            createInternalObservationModel.setObservationID("0");
                                            createInternalObservationModel.setIndex(-1);
                                            createInternalObservationModel.setProcessID("4");
                                            createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                    (sd_best_practices_image_attachments_modelArrayList);
                                            createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                    (sd_best_practices_document_attachments_modelArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                        }
                                    } else {
                                        if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
                                            if (sd_best_practices_image_attachments_modelArrayList != null || sd_best_practices_document_attachments_modelArrayList != null) {
                                                if (sd_best_practices_image_attachments_modelArrayList.size() > 0 ||
                                                        sd_best_practices_document_attachments_modelArrayList.size() > 0) {
                                                    createInternalObservationModel.setProcessID("3");
                                                    createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                            (sd_best_practices_image_attachments_modelArrayList);
                                                    createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                            (sd_best_practices_document_attachments_modelArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                            .attachements_mandatory_msg));
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                                        .attachements_mandatory_msg));
                                            }
                                        } else {
                                            createInternalObservationModel.setProcessID("3");
                                            createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList
                                                    (sd_best_practices_image_attachments_modelArrayList);
                                            createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList
                                                    (sd_best_practices_document_attachments_modelArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                        }

                                    }

                                } else {
                                    // TdateValidation has already shown its toast; this branch
                                    // also moves the pager to page 4 for "SWN" or page 3 otherwise
                                    // and shows a second target-date toast.
                                    if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }

                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                            .target_date_error_msg));
                                }

                            }
                        } else {
                            // Reached when the shared model's description is empty.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                    .category_description_error_msg));

                        }
                    } else {
                        // Reached when checkForActionByValidation rejects the action-by fields.
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }
    }

    /**
     * An empty target date gives the missing-date toast, and a date before today gives the
     * date-check toast; both return false. A null target date would make isEmpty throw.
     */
    private boolean TdateValidation() {
        if (!createInternalObservationModel.getTargetDate().isEmpty()) {
            if (checkForTargetDateValidations(createInternalObservationModel.getTargetDate())) {
                return true;
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                return false;
            }


        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
            return false;
        }
    }

    /**
     * Today is formatted and re-parsed as "dd/MM/yyyy", which drops the time of day, so a target
     * equal to today passes and yesterday fails. A string that cannot be parsed leaves the result
     * false. The default SimpleDateFormat is lenient, so an out-of-range day rolls forward instead
     * of failing.
     */
    private boolean checkForTargetDateValidations(String date) {
        boolean isDateValid = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date targetDate = simpleDateFormat.parse(date);
            Date currentDate = simpleDateFormat.parse(new SimpleDateFormat("dd/MM/yyyy").format(
                    Calendar.getInstance().getTime()));
            isDateValid = (targetDate.after(currentDate) || targetDate.equals(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isDateValid;
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int index, String displayValue) {
        // The index follows the order of R.array.select_photo_options: 0 opens the gallery and 1
        // the document picker.
        switch (index) {
            case 0:
                // The gallery path creates the directory before launching, except on the final
                // fallback, which launches directly.
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                    .app_not_work_desired));
                        } else {
                            callToGoGallery();
                        }
                    }
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    // The document path rechecks the five-attachment cap before opening the
                    // picker, except on the final fallback branch, which opens it directly.
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string
                                    .app_not_work_desired));
                        } else {
                            callToAttachedDocument();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Passes this fragment to the dialog so the choice comes back through onItemSelected or
     * onSingleChoiceDialogCancelled; the options come from R.array.select_photo_options under the
     * "items" key.
     */
    private void callToOpenPhotoPickerDialog() {
        DialogFragment singleChoiceDialog;
        singleChoiceDialog = new SingleChoiceAlertDialogFragment(this);

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceDialog.setArguments(bundle);

        try {
            // Uses the activity's support FragmentManager so the dialog is not nested inside this
            // fragment; a ClassCastException is only logged, leaving no dialog on screen.
            singleChoiceDialog.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment
                    .class.getName
                            ());
        } catch (ClassCastException cce) {
            Log.e(TAG, "Can't get fragment manager");
        }

    }


    private void callToGoGallery() {
        Intent photoGalleryIntent;
        if (Build.VERSION.SDK_INT >= 19) {
            photoGalleryIntent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Update_Internal_Observation_AttachmentsFragment.this
                    .startActivityForResult(
                            photoGalleryIntent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            Update_Internal_Observation_AttachmentsFragment.this
                    .startActivityForResult(
                            Intent.createChooser(intent,
                                    getResources().getString(R.string.select_picture)), PICK_IMAGE);

        }
    }

    /**
     * On API 24+ the output is a content URI from FileProvider for a file made by createImageFile.
     * That call also sets mCurrentPhotoPath, which the result handler reads, and an IOException
     * there means the camera never starts. On API 19-23 a file URI goes into picUri, and below 19
     * no output location is given.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp", createImageFile()));
                // Launched through the activity with this fragment as the source, so the result is
                // routed back to this fragment's onActivityResult under CAMERA_REQUEST.
                getActivity().startActivityFromFragment(Update_Internal_Observation_AttachmentsFragment.this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)));
            Update_Internal_Observation_AttachmentsFragment.this
                    .startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            Update_Internal_Observation_AttachmentsFragment.this.startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Sets isImage false first, because a document pick may still turn out to be an image and flip
     * it back in onActivityResult.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes =
                {
                        "application/pdf", // pdf
                        "application/msword", // doc
                        "application/vnd.ms-powerpoint", // ppt
                        "application/vnd.ms-excel", // xls
                        "text/plain", // txt
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                        "application/vnd.ms-powerpoint", // ppt
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xlsx
                };
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String type = "";
            for (String mimeType : mimeTypes) {
                type += mimeType + "|";
            }
            intent.setType(type.substring(0, type.length() - 1));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // The result returns under REQUEST_PATH, and the last branch of onActivityResult handles
        // it.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    /**
     * picUri is kept in uriModel and also in outState, with the camera photo path.
     * onViewStateRestored reads them back from outState.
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
        if (savedInstanceState != null) {
            // Restores the camera URI and photo path; getString falls back to the current
            // mCurrentPhotoPath when the key is absent.
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Hides the read-only image list on every result, then branches on the request code. RESULT_OK
     * is -1. Gallery, camera and image documents pass through a size check into setupForUpload.
     * The request-100 editor result fills the pending image, and other documents only record their
     * path and name.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent onCaptureIntent) {
        super.onActivityResult(requestCode, resultCode, onCaptureIntent);
        list_View.setVisibility(View.GONE);
        // Gallery result: API 30+ resolves the URI with the newer helper, older levels with
        // SafeImageProcessing. setupForUpload runs only when checkFileSize returns false;
        // otherwise the pending bitmap is cleared.
        if (requestCode == PICK_IMAGE && resultCode == -1 && onCaptureIntent != null) {
            isImageSet = true;
            Uri selectedImage = onCaptureIntent.getData();
            String uploadFilePath;
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    uploadFilePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(onCaptureIntent.getData(), getActivity
                                    ());
                } else {
                    uploadFilePath = safeImageProcessing.getPath(onCaptureIntent.getData(), getActivity());
                }
                Log.v("Path : ", uploadFilePath);
                if (!universalFunctions.checkFileSize(uploadFilePath)) {
                    setupForUpload(uploadFilePath);
                } else {
                    bitmap = null;
                }
            } else {
                // Before API 19 the path is read from the MediaStore DATA column of the first
                // cursor row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", picturePath);
                if (!universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath);
                } else {
                    bitmap = null;
                }
            }
            // Shows the description section so the user can describe the picked image before
            // saving.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if ((requestCode == CAMERA_REQUEST) && (resultCode == -1)) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                // mCurrentPhotoPath was set by createImageFile when the camera was launched. If
                // this fragment was recreated in between, it was restored from the saved state.
                String filePath = mCurrentPhotoPath;
                Uri uriFile = Uri.parse(filePath);
                File file = new File(uriFile.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uriFile))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uriFile));
                } else {
                    bitmap = null;
                }
            } else {
                // Below API 24 the capture path comes from picUri on levels 19 through 23 and from
                // the returned intent's data below 19, each checked with checkImageFileSize before
                // editing.
                if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                    if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                        Uri filePath = picUri;
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(filePath));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(filePath))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(filePath));
                        } else {
                            bitmap = null;
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT > 23) {
                        Uri filePath = Uri.parse(picUri.toString());
                        Log.v("N7 Path : ", picUri.toString());
                        setupForUpload(picUri.toString());
                    } else {
                        if (Build.VERSION.SDK_INT == 23) {
                            try {
                                Uri filePath = picUri;
                                Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(filePath));
                                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(filePath))) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(filePath));
                                } else {
                                    bitmap = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                Uri filePath = onCaptureIntent.getData();
                                Log.v("Path : ", safeImageProcessing.getRealPathFromURI(filePath));
                                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(filePath))) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(filePath));
                                } else {
                                    bitmap = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            File imgFile = new File(onCaptureIntent.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = onCaptureIntent.getStringExtra("imageFileLocation");
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == -1 && onCaptureIntent != null) {
            String curFilePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(onCaptureIntent.getData(), getActivity
                    ());
            String extension = SPCL_UniversalFunctions.getFileExtension(new File(curFilePath));
            if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase
                    (".jpeg") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                // An image-typed document with an empty or "null" path shows the invalid-image
                // toast instead of opening the editor.
                if (curFilePath != null && !curFilePath.isEmpty() && !curFilePath.equals("null")) {
                    Log.v("Path : ", curFilePath);
                    if (!universalFunctions.checkFileSize(curFilePath)) {
                        setupForUpload(curFilePath);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                System.out.println("@# file pathe 11 : " + curFilePath);
                fileName = curFilePath;
                curFileName = new File(curFilePath).getName();
                isImage = false;
            }
        }
    }

    /**
     * Opens the file, which fails with FileNotFoundException and no editor if the path is wrong.
     * It then decodes the image, shows it in the preview and opens SD_ImageEditFragment with the
     * path under "url". The local bitmap shadows the field, so the field is filled only when the
     * editor's request-100 result arrives.
     */
    public void setupForUpload(String curFilePath) {

        try {
            FileInputStream fis = new FileInputStream(curFilePath);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int n;
            Bitmap bitmap = safeImageProcessing.decodeFile(curFilePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            while ((n = fis.read(buf)) != -1) {
                baos.write(buf, 0, n);
            }
            imageViewPreview.setImageBitmap(
                    bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", curFilePath);

            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);

            // The target fragment and code 100 are what route the editor's result back to the
            // request-100 branch of onActivityResult.
            sd_imageEditFragment.setTargetFragment(Update_Internal_Observation_AttachmentsFragment.this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifications from either shared model are received here and ignored.
     */
    @Override
    public void update(Observable o, Object o1) {

    }

    /**
     * Reads the message under Constants.KEY_MESSAGE, shows it, then pops the back stack down to
     * the entry named by safety_internal_observation_screen_name. Flag 0 keeps that entry itself.
     * The status flag is not read, and a JSONException skips both the toast and the pop.
     */
    @Override
    public void onCreatedInternalObservation(boolean status, String model) {
        try {
            JSONObject jsonResponse = new JSONObject(model);
            String message = jsonResponse.getString(Constants.KEY_MESSAGE);
            new GlobalToast().showToastMessage(getActivity(), message);
            fragmentManager.popBackStackImmediate(getResources().getString(R.string
                    .safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts both kinds together: 3 images + 1 document = 4 < 5 allows one more, while 3 + 2 = 5
     * blocks further attachments.
     */
    private boolean checkForAttachmentsCount() {
        if ((sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size() <
                5)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast to AppCompatActivity throws if the hosting activity is an Activity of another
        // type.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * createTempFile appends its own unique suffix after the timestamped prefix, so two captures
     * in the same second still get distinct files ending in ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").
                format(new Date()) + "_";
        // Android 11 and above use app-specific storage, older versions the public DCIM folder
        File dirs, storageDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dirs = new File(getActivity().getExternalFilesDir(null) ,"Camera");
            storageDir = dirs;
        } else {
            dirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            storageDir = dirs;
        }
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix lets the camera result parse this string back into a URI whose
        // getPath is the absolute file path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * When isActionByOther is true an action-by ID is required, being non-empty and not the text
     * "null"; otherwise a non-empty other-employee name is required. A failure makes the save path
     * show the employee-name toast.
     */
    private boolean checkForActionByValidation(CreateInternalObservationModel createIncidentModel) {

        if (createIncidentModel.isActionByOther()) {
            return !TextUtils.isEmpty(createIncidentModel.getActionByID()) && !createIncidentModel.getActionByID().equalsIgnoreCase
                    ("null");
        } else {
            return !TextUtils.isEmpty(createIncidentModel.getOtherEmployeeName());
        }


    }

    /**
     * Colours the toolbar, both attach tiles, the upload label and the save button;
     * Color.parseColor throws IllegalArgumentException when a theme string is not a colour it
     * recognises, such as "#RRGGBB".
     */
    public void applyTheme(String colorTheme, String shade_Color) {

        universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Color));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Color));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        buttonSaveInternalObservation.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
