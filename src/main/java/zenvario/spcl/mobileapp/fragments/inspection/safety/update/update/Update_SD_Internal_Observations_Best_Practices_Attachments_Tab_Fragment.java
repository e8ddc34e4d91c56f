/*
 * Collects image and document attachments for the best-practice part of an internal observation
 * that is being updated, and hands them to the shared observation model when the user saves.
 * onCreateView takes the two app-wide observable models from the application and registers with
 * them. initializeUI then loads any existing attachments from the "object" argument and locks the
 * controls according to the inspection and observation status. The attach buttons start the
 * camera, gallery or document picker, and onActivityResult routes each result. Images go through
 * setupForUpload and an edit dialog that replies with request code 100, while documents are held
 * in fileName and curFileName. rl_Save appends the pending item to one of the two lists, and the
 * Save button copies both lists into the model and posts a save event.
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

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Acts as its own click listener, as the click target of the document adapter rows, as the
 * listener of the photo/document choice dialog, and as an observer of both shared models.
 */
public class Update_SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {
    private static final String TAG = Update_SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment.class.getSimpleName();
    /**
     * The document adapter is built over this very list, so rows are added straight to the list
     * and then signalled with notifyDataSetChanged. The list is a field, so it survives the
     * detach/attach that rl_Save performs.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList=new ArrayList<>();
    private Bundle bundle;
    private View view;
    private SPCL_Application spcl_application;
    private CreateInternalObservationModel createInternalObservationModel;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private FragmentManager fragmentManager;
    private ListView list_View;
    /**
     * Shows the same image list as the TwoWayView adapter, but inside list_View, which is the view
     * left visible at the end of initializeUI.
     */
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapters;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Pending image returned by the edit dialog (request code 100). A non-null value is what lets
     * rl_Save add an image row. It is set back to null after the row is added, and also when a
     * size check rejects a picked file.
     */
    private Bitmap bitmap = null;
    private RelativeLayout rlImageList;
    private TwoWayView twoWayViewCoveredActivities;
    private EditText editTextDescription;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutSave;
    private RelativeLayout relativeLayoutDetailsSection;
    private ImageView imageView;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private Button buttonSaveObservations;
    private TextView textViewUpload;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions universalFunctions;
    private RelativeLayout linearLayoutMain;
    private InputMethodManager inputManager;
    private SafeImageProcessing safeImageProcessing;
    /**
     * Only written in onSaveInstanceState, where it receives picUri.
     */
    private URIModel uriModel;
    private boolean isImageSet = false;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * Debounce stamp shared by both attach buttons. Example: a click at 5000 ms elapsed time
     * followed by one at 5600 ms gives 600 < 1000, so the second click is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Request codes that onActivityResult uses to tell results apart. Code 100, used for the image
     * editor, is a literal in setupForUpload and onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private Uri picUri;
    /**
     * Selects the list that rl_Save appends to: true means images, false means documents.
     */
    private boolean isImage = false;
    /**
     * fileName is the path of the pending item for both kinds. mCurrentPhotoPath is the
     * "file:"-prefixed camera output path. curFileName is the display name of a pending document
     * and is cleared once that document is added.
     */
    private String fileName = "", udpatedFileName = "", mCurrentPhotoPath = "", curFileName, curFilePath;
    private static final int REQUEST_PATH = 3;

    /**
     * The order matters here. The models must be fetched before initializeUI because it reads the
     * inspection status from sd_updateInspectionModel. The theme must be applied after
     * initializeUI because applyTheme touches views bound there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /** initializing the xml views **/
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.best_practies_hse_edit, container, false);
        uriModel = new URIModel();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Registered for each created view and removed again in onDestroyView, so the
        // detach/attach cycle in rl_Save leaves one registration per model.
        createInternalObservationModel.addObserver(this);
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);
        initializeUI();

        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);

        return view;
    }

    /**
     * Removes the observers added in onCreateView before the view is torn down. Without this, each
     * rebuild of the view would add another registration.
     */
    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds the views and adapters, fills the lists from the arguments, and applies the locking
     * rules. It runs again on every view rebuild, because onCreateView calls it.
     */
    private void initializeUI() {
        list_View = (ListView) view.findViewById(R.id.list_View);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMain);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing this as the listener routes row clicks to onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Best_Practices);
        buttonSaveObservations.setText(getResources().getString(R.string.safety_observation_button_label));
        buttonSaveObservations.setOnClickListener(this);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        // Arguments must have been set before the fragment is shown; containsKey is called on the
        // bundle without a null check.
        Bundle arguments = getArguments();
        // Existing attachments and the locking rules apply only when both keys are present.
        // Otherwise the lists keep whatever they already hold and every control stays usable.
        if (arguments.containsKey("isOldInspection") && arguments.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) arguments.getSerializable("object");
            if (inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }
            if (inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList() != null) {
                sd_best_practices_document_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }
            // For a closed inspection, an approver gets every control disabled except the Save
            // button, and any other user also loses that button. For any other inspection status,
            // everything is disabled and Save is hidden.
            if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                if (inspection_observation_model.isBestPracticeApprover()) {
                    disableAllControls(false, linearLayoutMain, true);
                } else {
                    disableAllControls(false, linearLayoutMain, false);
                    buttonSaveObservations.setVisibility(View.GONE);
                }
            } else {
                disableAllControls(false, linearLayoutMain, false);
                buttonSaveObservations.setVisibility(View.GONE);
            }
            // A closed observation overrides the approver case above and hides Save for everyone.
            // The status text is guarded against null, empty and the literal "null" before
            // parseInt; any other non-numeric text would make parseInt throw
            // NumberFormatException.
            if (inspection_observation_model.getObservationStatusID() != null && !inspection_observation_model.getObservationStatusID().isEmpty() && !inspection_observation_model.getObservationStatusID().equals("null") && Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, linearLayoutMain, false);
                buttonSaveObservations.setVisibility(View.GONE);
            }

        }
        sd_best_practices_image_attachments_adapters = new Action_Image_List_Adaptor(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        // The list height is computed from the children present now. Images added later are
        // measured again because rl_Save rebuilds the view, which runs this method again.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
        list_View.setVisibility(View.VISIBLE);
        twoWayViewCoveredActivities.setVisibility(View.GONE);
    }

    /**
     * Only position is used; value and fileBase64 are ignored, and the row is read back from the
     * document list instead. On API 23 and above, the file is saved when permission is granted or
     * the device is on API 30 or later, and on API 23–29 without permission a toast is shown.
     * Below API 23, the file is saved directly.
     */
    @Override
    public void onRecyclerItemClicked(int position, String value, String fileBase64) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(), getContext());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(), getContext());
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
            }
        } else {
            universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(), getContext());
        }

    }


    /**
     * Walks the view tree depth first. Every descendant gets the given enabled state, is made
     * unfocusable and unclickable, and loses its key listener. Every call in this file passes
     * false for status.
     */
    private void disableAllControls(boolean status, ViewGroup group, boolean isCommentIncluded) {
        int i = 0;
        while (i < group.getChildCount()) {
            View v = group.getChildAt(i);
            v.setEnabled(status);
            v.setFocusable(false);
            v.setOnKeyListener(null);
            v.setClickable(false);
            if (v instanceof ViewGroup) {
                disableAllControls(status, (ViewGroup) v, isCommentIncluded);
            }
            i++;

        }
        // Runs after each level of the walk, so the image strip and the document list end up
        // interactive again. This keeps attachments browsable, and lets a tap on a document row
        // still reach onRecyclerItemClicked.
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);

        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);

        // The walk made the Save button unclickable as well, so the approver case turns it back on
        // and reattaches the listener.
        if (isCommentIncluded) {
            buttonSaveObservations.setClickable(true);
            buttonSaveObservations.setEnabled(true);
            buttonSaveObservations.setFocusable(true);
            buttonSaveObservations.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Save_Best_Practices:
                // At least one image or document is required before the description check runs.
                if (sd_best_practices_document_attachments_modelArrayList.isEmpty() && sd_best_practices_image_attachments_modelArrayList.isEmpty()) {
                    new GlobalToast().showToastMessage(getActivity(), "Attachments are mandatory");
                } else {
                    // The description is read from the shared model, not from this fragment's
                    // EditText, so it must have been set elsewhere before Save.
                    if (checkForValidations()) {
                        bundle = getArguments();
                        if (bundle != null) {
                            // Only the presence of the key counts, not its value. A new
                            // observation gets ID "0", index -1 and process ID "4"; an existing
                            // one keeps its ID and gets process ID "3".
                            if (bundle.containsKey("isNewObservation")) {
                                createInternalObservationModel.setObservationID("0");
                                createInternalObservationModel.setIndex(-1);
                                createInternalObservationModel.setProcessID("4");
                                createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                            } else {
                                createInternalObservationModel.setProcessID("3");
                                createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                // The approval is stamped only for an approver whose status name
                                // equals "Approved", ignoring case. The user ID and the "first
                                // last" name come from shared preferences, where missing keys
                                // yield "" and a single space for the name. The date is formatted
                                // as two-digit day, two-digit month and four-digit year, joined by
                                // slashes.
                                if (createInternalObservationModel.isBestPracticeApprover() && createInternalObservationModel.getBestPracticesStatusName().equalsIgnoreCase("Approved")) {
                                    createInternalObservationModel.setBestPracticeApprovedBy(sharedPreferences.getString("USERID", ""));
                                    createInternalObservationModel.setBestPracticeApprovedByName(sharedPreferences.getString("FIRSTNAME", "") + " " + sharedPreferences.getString("LASTNAME", ""));
                                    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
                                    String dateTime = currentDate.format(new Date());
                                    createInternalObservationModel.setBestPracticeApprovedOn(dateTime);
                                } else {
                                    // In every other case the three approval fields are blanked,
                                    // so a stamp left in the model from an earlier save is
                                    // removed.
                                    createInternalObservationModel.setBestPracticeApprovedBy("");
                                    createInternalObservationModel.setBestPracticeApprovedByName("");
                                    createInternalObservationModel.setBestPracticeApprovedOn("");
                                }
                            }
                            // Posted on both branches. This fragment only fills the model;
                            // whatever subscribes to this event performs the actual save.
                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                        }
                    }
                }
                break;

            // Image button: it is debounced, refused once five attachments exist, and marks the
            // pending kind as image before launching the camera. Permission is handled as in
            // onRecyclerItemClicked, and the directory is created before each camera launch.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            // Document button: it opens the gallery/document choice dialog, whose answer arrives
            // in onItemSelected. isImage is set to true here, and callToAttachedDocument later
            // switches it to false if the document option is picked.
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

            // Turns the pending selection into a list row, then clears the description and
            // rebuilds the view. When nothing is pending, it only clears and rebuilds.
            case R.id.rl_Save:
                if (isImage) {
                    // The bitmap is non-null only after the edit dialog has returned through
                    // request code 100, which also set fileName.
                    if (bitmap != null) {
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The image is decoded again from fileName through
                            // SafeImageProcessing. The bitmap stored in the row is this new
                            // decode, not the one the editor returned.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while ((len = fis.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                            byte[] byteArray = bos.toByteArray();
                            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(fileName);
                            // The image row records fileName both as its file name and in its
                            // image Base64 field, together with the trimmed description text.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing the bitmap stops a second tap on rl_Save from adding the
                            // same image again.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Requires the document name set by the REQUEST_PATH result. The literal
                    // "null" is treated as missing as well.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();

                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while ((len = fis.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                            byte[] byteArray = bos.toByteArray();
                            String encodedFile = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            // The document row records fileName in its Base64 field and
                            // curFileName as its display name, and is marked as not an image.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Clearing the name stops a second tap from adding the same document
                            // again. If opening or reading the file throws, the exception is only
                            // printed and no row is added.
                            curFileName = "";
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                // Detaching and reattaching this fragment destroys and recreates its view.
                // onCreateView and initializeUI then run again over the retained lists, which
                // re-measures list_View.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                break;

            default:
                break;
        }
    }

    /**
     * Fails, with a toast, when the shared model's best-practice description is null or empty.
     */
    private boolean checkForValidations() {
        boolean status = true;
        if (createInternalObservationModel.getBestPracticeDescription() == null || createInternalObservationModel.getBestPracticeDescription().isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
            status = false;
        }
        return status;
    }

    /**
     * Notifications from either model are received but ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Position 0 opens the gallery and position 1 the document picker; any other position does
     * nothing. Permission is handled as in onRecyclerItemClicked. The attachment count was already
     * checked by the button before the dialog opened. Position 1 checks it again, except on API 30
     * and later when permission is not granted.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String name) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToGoGallery();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));

                        }
                    }
                } else {
                    callToGoGallery();
                }
                break;

            case 1:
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
                break;
        }
    }

    /**
     * Cancelling leaves isImage as the button set it, so a later rl_Save tap still takes the image
     * branch.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * The option order in select_photo_options must match the positions handled in onItemSelected.
     * A ClassCastException while showing is only logged, and no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }

    }

    /**
     * On API 19 and above, images are picked from external media with ACTION_PICK. Older versions
     * use a GET_CONTENT chooser. Both reply with PICK_IMAGE.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * On API 24 and above, the output file comes from createImageFile and is shared through the
     * FileProvider authority. The photo path is kept in mCurrentPhotoPath for onActivityResult,
     * and the launch goes through the activity so the result reaches this fragment. On API 19–23,
     * a plain file Uri is used. Below that, no output extra is set, so the photo location comes
     * back in the result intent.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File photoFile;
            try {
                photoFile = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);

            } catch (IOException e) {
                // If the file cannot be created, the camera is not started and nothing else
                // happens.
                e.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));

                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri); // set the image file name
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Marks the pending item as a document before picking. onActivityResult switches it back to
     * image when the chosen file has an image extension.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimetypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // On API 19 and above, a wildcard type plus EXTRA_MIME_TYPES limits the picker. Older
        // versions join the types with "|" and drop the trailing bar; for example, ["a","b"] gives
        // "a|b|" and then "a|b".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            String allExts = "";
            for (int j = 0; j < mimetypes.length; j++) {
                allExts = allExts + mimetypes[j] + "|";
            }
            intent.setType(allExts.substring(0, allExts.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }


    /**
     * Builds a name from "JPEG_", a yyyyMMdd_HHmmss stamp and "_". createTempFile then appends a
     * unique part and ".jpg". On API 30 and above the directory is Camera under the app's external
     * files; earlier versions use Camera under the public DCIM folder. Missing directories are
     * created first.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = new File(getActivity().getExternalFilesDir(null),
                    "Camera");
        } else {
            storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );


        // Save a file: path of the new image
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();


        return image;
    }

    /**
     * Handles four results: gallery, camera, image editor (code 100) and document picker. Gallery
     * and camera images are size-checked and then passed to setupForUpload, which opens the
     * editor. When a check returns true, the file is skipped and bitmap is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                isImageSet = true;
                // Get the Image from data
                Uri selectedImageUri = data.getData();
                // On API 19 and above, the path is resolved through SafeImageProcessing; an empty
                // or "null" path shows the invalid-image toast. Older versions read the DATA
                // column of the first cursor row.
                if (Build.VERSION.SDK_INT >= 19) {
                    Uri uri = data.getData();

                    String filePath = safeImageProcessing.getPath(uri, getActivity());
                    if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                        Log.v("Path : ", filePath);
                        if (!universalFunctions.checkFileSize(filePath)) {
                            setupForUpload(filePath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }

                } else {
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // Get the cursor
                    Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePath, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    String imgDecodableString = cursor.getString(columnIndex);
                    cursor.close();
                    Log.v("Path : ", imgDecodableString);
                    if (!universalFunctions.checkFileSize(imgDecodableString)) {
                        setupForUpload(imgDecodableString);
                    } else {
                        bitmap = null;
                    }
                }
                relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // On API 24 and above, the photo is found through mCurrentPhotoPath, which
            // onViewStateRestored brings back if the fragment was recreated while the camera was
            // open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Uri uri = Uri.parse(mCurrentPhotoPath);


                File f = new File(uri.getPath());

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                else
                    bitmap = null;
            } else {
                // API 19–22 read the real path of the saved picUri, API 23 does the same inside a
                // try, and versions below 19 take the Uri from the result intent.
                if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    else
                        bitmap = null;

                } else if (Build.VERSION.SDK_INT > 23) {
                    Uri uri = Uri.parse(picUri.toString());
                    Log.v("N7 Path : ", picUri.toString());
                    setupForUpload(picUri.toString());
                } else if (Build.VERSION.SDK_INT == 23) {
                    try {
                        Uri uri = picUri;
                        Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                        else
                            bitmap = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        Uri uri = data.getData();
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                        else
                            bitmap = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Keeps only the part after the last slash; for example, "/a/b/pic.jpg" gives
            // "pic.jpg".
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String path = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());
                String ext = SPCL_UniversalFunctions.getFileExtension(new File(path));
                if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (path != null && !path.isEmpty() && !path.equals("null")) {
                        Log.v("Path : ", path);
                        if (!universalFunctions.checkFileSize(path)) {
                            setupForUpload(path);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    System.out.println("@# file pathe 11 : " + path);
                    fileName = path;
                    curFileName = new File(path).getName();
                    isImage = false;
                }
            }
        }
    }

    /**
     * Keeps the camera Uri and path across recreation, so a photo taken while the activity was
     * destroyed can still be located.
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
            picUri = savedInstanceState.getParcelable("picUri");
            // The current value is the default, so a bundle without the key leaves
            // mCurrentPhotoPath unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Decodes the image, shows it in the preview, and opens SD_ImageEditFragment with the path
     * under "url". The editor targets this fragment with code 100, so its result comes back
     * through onActivityResult. The local bitmap shadows the field, which stays unchanged here.
     * File errors are printed, and the editor is not shown.
     */
    public void setupForUpload(String imgDecodableString) {
        try {
            FileInputStream fis = new FileInputStream(imgDecodableString);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(imgDecodableString);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            imageView.setImageBitmap(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("url", imgDecodableString);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);
            sd_imageEditFragment.setTargetFragment(this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_imageEditFragment.show(getFragmentManager(), "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * isSuccess is not read. The response JSON's message is shown as a toast, and the back stack
     * is popped to the internal-observation screen entry, with flag 0 so that entry itself stays.
     * A JSONException is only printed, and no navigation happens.
     */
    @Override
    public void onCreatedInternalObservation(boolean isSuccess, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Caps images and documents together below five. For example, three images and one document
     * give 4 < 5, so one more is allowed; three images and two documents give 5, so the attach
     * buttons refuse.
     */
    private boolean checkForAttachmentsCount() {
        return sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size() < 5;
    }

    /**
     * The attach buttons get the dark shade, while the upload label and the Save button get the
     * primary color. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    public void applyTheme(String colorPrimary, String colorPrimaryDark) {
        universalFunctions.toolBarBgColor(getActivity(), colorPrimary);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        textViewUpload.setTextColor(Color.parseColor(colorPrimary));
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorPrimary));
    }
}
