/*
 * Shows and edits the image and document attachments of a meeting point observation during the
 * update flow. The lists are seeded from the Saerch_Issue_Deatils_Point model shared through
 * SPCL_Application. A pick from the camera, gallery or document chooser is turned into a local
 * file path in onActivityResult or the camera launcher. For images, setupForUpload then opens an
 * editing dialog whose result comes back under request code 100, and the Save button appends an
 * attachment model and writes the list back onto the shared point model. Edit access is decided
 * once in onCreateView from meeting and point status. Previous and Next swap this fragment for
 * sibling screens inside fl_actionInspection.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.EditMeetingImageAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter.EditIncidentDocumentAttachmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Observation_Info_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.ActivityResultBus;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for the attachment step of a point update. It implements View.OnClickListener for the
 * attach and save buttons, SingleChoiceAlertDialogListener for the gallery-or-document picker, and
 * onAddIssue so CreateIssueTask can report back through onIssue. It also implements
 * Transaction_interface, whose discardTransaction is called by the discard bottom sheet. Observer
 * is implemented so the fragment can register with the two shared models, but update does nothing.
 * Most state lives in fields that onActivityResult fills and the Save branch of onClick consumes,
 * so a result must arrive before Save can add anything.
 */
public class MPOS_Update_Issue_New_Attachment extends Fragment implements View.OnClickListener, Observer,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue,
        Transaction_interface {

    /**
     * Request code passed with the camera intent in callToCamera and matched in the CAMERA_REQUEST
     * branch of onActivityResult. It must differ from PICK_IMAGE, REQUEST_PATH and 100, because
     * all four share one dispatch.
     */
    private static final int CAMERA_REQUEST = 1888;
    private View view;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions universalFunctions, spcl_universalFunctions;
    private SafeImageProcessing safeImageProcessing;
    private RecyclerView recyclerViewAttachments, recyclerViewImagesList;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditIncidentDocumentAttachmentAdapter sd_best_practices_document_attachments_adapter;
    private EditMeetingImageAttachmentAdapter sd_best_practices_image_attachments_adapter;
    /**
     * Set to true whenever a gallery, camera or editor result arrives. Nothing in this class reads
     * it back.
     */
    private boolean isImageSet = false;
    private inAttachment attachment;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave,
            relativeLayoutDetailsSection;
    private ImageView imageView;
    private CustomTextView customTextViewAttachments, txt_files_count, txt_images_count;
    /**
     * Request code for the gallery pick started in callToGoGallery. onActivityResult only acts on
     * it with RESULT_OK and non-null data.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Image and document attachments shown by the two adapters. The same list objects are handed
     * to the adapters in initializeUI and passed to the shared point model on save. For this
     * reason they are cleared and refilled, never reassigned, so the adapters keep seeing the
     * current contents.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private ImageView img_cancel;
    private InputMethodManager inputManager;
    // To prevent accidental double clicks
    private long mLastClickTime = 0;
    /**
     * Holds the edited image decoded from the editor's result (request 100). Save adds an image
     * only while this is non-null and then resets it to null, so one editor result yields at most
     * one attachment. A rejected oversize pick also clears it.
     */
    private Bitmap bitmap;
    /**
     * Chooses which Save branch runs. It is set true by both attach buttons, by an editor result
     * and by an image-extension document. It is set false by callToAttachedDocument and by a
     * non-image document result.
     */
    private boolean isImage = false;
    /**
     * Name of the picked non-image document, from File.getName() on the cached copy. Save adds a
     * document only when it is non-null, non-empty and not the literal "null", and empties it
     * afterwards.
     */
    private String curFileName, curFilePath;
    private String fileLocation = "";
    private String encodedImage = "";
    /**
     * Absolute path of the pending file. For images it is the editor's "imageFileLocation"; for
     * documents it is the cache copy made by getPathForAdvanceVersion. Save reads the file from
     * this path and also stores the path itself on the new attachment model.
     */
    private String fileName = "";
    /**
     * Last path segment of fileName, taken after the final '/'. For example,
     * "/data/cache/pic_1.png" becomes "pic_1.png". It becomes the image attachment's file name on
     * Save.
     */
    private String udpatedFileName = "";
    /**
     * Request code for the document chooser started by callToAttachedDocument.
     */
    private static final int REQUEST_PATH = 3;
    private CustomTextView tv_icupload, textView_Title, txt_next;
    private CustomTextView txtview_Lable_Spacl_Extenal;
    private EditText editTextDescription;
    private Create_Issue_Model create_issue_model;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Bundle bundle;
    /**
     * Receives picUri in onSaveInstanceState.
     */
    private URIModel uriModel;
    /**
     * Output Uri handed to the camera in callToCamera: a FileProvider content Uri on API 24+ and a
     * file Uri on API 19–23. It is saved and restored with the instance state, so a camera result
     * that arrives after recreation can still find the photo.
     */
    private Uri picUri;
    /**
     * Set by createImageFile to "file:" plus the temp file's absolute path. The API 24+ camera
     * branches parse it back into a Uri whose getPath() is the plain path. It defaults to "" and
     * is restored from saved state with "" as the fallback.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Extension of the last picked image including the dot, such as ".jpg", taken from
     * getFileExtension. It is sent to the editor as "extention" and selects JPEG or PNG
     * compression in setupForUpload.
     */
    String photoFileExtention = "";
    private boolean isEditable = false;
    private RelativeLayout rlTop;
    /**
     * Random UUID made on each onCreateView. ImgeUpload stores every offline file request for this
     * screen under it, so the rows written for one submission share one key.
     */
    private String GUID;
    private ImageView img_Dones, img_Back;
    LinearLayout lin_up_images, lin_up_files;
    String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    RelativeLayout imageView_Previous, imageView_Next;
    CustomTextView txt_up_images, txt_up_files, textView_Status;
    RelativeLayout rlMains, rlList, rlImageList;
    View v_images, v_files;
    ScrollView sc_View;
    String colorTheme;
    Context context;
    /**
     * Observation types loaded from the local database in onCreateView. Next uses it to map the
     * point's observationTypeId to its value constant.
     */
    ArrayList<UserGroups> observationTypeList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Computed once in onCreateView from meeting status, point status and who raised the point.
     * When it stays false, checkAccessStatus disables both attach buttons and the description
     * field.
     */
    private boolean isActionByEditAccess;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;

    /**
     * Keeps the attaching context so the tab handlers and showImage/showFiles can resolve colours
     * with ContextCompat.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    // On creating View of Fragment.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Font theme is applied before the layout is inflated, presumably so the inflated custom
        // text views pick it up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.update_inspection_point_observation_attachment, container, false);

        // Initilize view
        uriModel = new URIModel();
        // A new GUID on every view creation means a return to this screen starts a fresh group of
        // offline upload rows.
        GUID = UUID.randomUUID().toString();
        bundle = this.getArguments();
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        // Both shared models must already be set on the application, because addObserver is called
        // on them directly. onDestroyView removes the same two registrations.
        create_issue_model = spcl_application.getCreate_issue_model();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        // Copies the point's existing attachments into fresh models that the adapters can own. The
        // image base64 field is filled with the file URL. add(0, …) reverses the order, so a
        // server list [A, B, C] is shown as [C, B, A]. Clearing first keeps a recreated view from
        // doubling the entries.
        if (this.saerch_issue_deatils_point != null) {
            if (this.saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                imageAttachmentsArrayList.clear();
                for (int i = 0; i < this.saerch_issue_deatils_point.getSd_best_practices_image().size(); i++) {
                    SD_Best_Practices_Image_Attachments_Model currentItem1 = new SD_Best_Practices_Image_Attachments_Model();
                    currentItem1.setImageBase64(this.saerch_issue_deatils_point.getSd_best_practices_image().get(i).getFileUrl());
                    currentItem1.setImageDescription(this.saerch_issue_deatils_point.getSd_best_practices_image().get(i).getImageDescription());
                    currentItem1.setFileUrl(this.saerch_issue_deatils_point.getSd_best_practices_image().get(i).getFileUrl());
                    currentItem1.setFileName(this.saerch_issue_deatils_point.getSd_best_practices_image().get(i).getFileName());
                    currentItem1.setAttachmentID(this.saerch_issue_deatils_point.getSd_best_practices_image().get(i).getAttachmentID());
                    imageAttachmentsArrayList.add(0, currentItem1);

                }
            }
            // The same copy for documents: description, file name, attachment id and URL are
            // carried over, again newest-first through add(0, …).
            if (this.saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                documentAttachmentsArrayList.clear();
                for (int i = 0; i < this.saerch_issue_deatils_point.getSd_best_practices_document().size(); i++) {
                    SD_Best_Practices_Document_Attachments_Model currentItem = new SD_Best_Practices_Document_Attachments_Model();

                    currentItem.setDescription(this.saerch_issue_deatils_point.getSd_best_practices_document().get(i).getDescription());
                    currentItem.setFileName(this.saerch_issue_deatils_point.getSd_best_practices_document().get(i).getFileName());
                    currentItem.setAttachmentID(this.saerch_issue_deatils_point.getSd_best_practices_document().get(i).getAttachmentID());
                    currentItem.setFileUrl(this.saerch_issue_deatils_point.getSd_best_practices_document().get(i).getFileUrl());

                    documentAttachmentsArrayList.add(0, currentItem);
                }
            }
        }
        // This manager is used later by Next and by setupForUpload to show the image editor.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The observation types are loaded before any click handler is attached, so the Next
        // lookup always has the list it needs.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        // Initilize UI
        initializeUI();

        img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // When the action request carries a meeting status, edit access needs four things: an
        // Ongoing meeting, the logged-in user as the one who raised the point, an Open point, and
        // Constants.isReferencePointClickable. For example, "ongoing" with the raiser logged in
        // and point "OPEN" but the flag false gives no access. Without that status, the point's
        // own meeting status is used and the flag is not consulted.
        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                        isActionByEditAccess = true;
                        if (!Constants.isReferencePointClickable) {
                            isActionByEditAccess = false;
                        }
                    } else {
                        isActionByEditAccess = false;
                    }
                } else {
                    isActionByEditAccess = false;
                }
            } else {
                if (saerch_issue_deatils_point.getMeetingStatus() != null) {
                    if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing") {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                        }
                    }
                }
            }
        }
        // With Constants.NoActionFlag set and a meeting status present, isActionByEditAccess is
        // not applied. Controls are instead disabled in three cases: the meeting is Ongoing and
        // the user did not raise the point; the raiser equals the current action-by
        // (case-insensitive, whatever the meeting status); or the meeting is Resolved or Completed
        // and the point is Resolved. In every other combination, checkAccessStatus decides.
        if (Constants.NoActionFlag) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        relativeLayoutAttachImage.setEnabled(false);
                        relativeLayoutAttachDocument.setEnabled(false);
                        editTextDescription.setEnabled(false);
                    } else {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            relativeLayoutAttachImage.setEnabled(false);
                            relativeLayoutAttachDocument.setEnabled(false);
                            editTextDescription.setEnabled(false);
                        }
                    }
                }
                if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                    relativeLayoutAttachImage.setEnabled(false);
                    relativeLayoutAttachDocument.setEnabled(false);
                    editTextDescription.setEnabled(false);
                }
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) {
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        relativeLayoutAttachImage.setEnabled(false);
                        relativeLayoutAttachDocument.setEnabled(false);
                        editTextDescription.setEnabled(false);
                    }
                }
            } else {
                checkAccessStatus();
            }
        } else {
            checkAccessStatus();
        }

        // Back arrow. When Constants.checkForDialog is set, it shows the discard bottom sheet,
        // whose confirmation comes back through discardTransaction. Otherwise it pops one entry
        // when the flow came from inspection point observation, or rebuilds the main update
        // fragment.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomSheetDialogFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Attachment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheetDialogFragment.setArguments(bundle);
                    bottomSheetDialogFragment.show(getChildFragmentManager(), "");

                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        // The fragment class is created by reflection. A failure is only printed,
                        // and the following setArguments then runs on null.
                        Fragment fragment = null;
                        Class fragmentClass = null;
                        fragmentClass = MPOS_Update_Issue_New_Main_Fragment.class;

                        try {
                            fragment = (Fragment) fragmentClass.newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        // The whole path back to the main screen: pop to and including
                        // "ActionInspection_POST_SCREEN", pop once more at once, commit this
                        // fragment's removal, pop again, then add a new main fragment into
                        // fl_actionInspection under back-stack name "back". The non-immediate
                        // calls are queued and run in the order issued, so reordering them changes
                        // which entries remain.
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransactionNew = fragmentManager.beginTransaction();
                        fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    }
                }
            }
        });

        // Cancel pops the parent manager's top entry directly. Unlike Back, it shows no discard
        // prompt.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Previous and next Button

        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        // Both navigation arrows are always shown, whatever the access outcome above.
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);

        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initialize MPOS_Update_Issue_New_Raised_By
                Fragment fragment = null;
                // Previous shows MPOS_Update_Issue_New_Raised_By in fl_actionInspection with an
                // empty arguments bundle. This fragment is removed and one back-stack entry is
                // popped before the add.
                fragment = new MPOS_Update_Issue_New_Raised_By();

                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
                fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the point's observation type constant. When several entries share the
                // id, the last one wins. When none match, the name stays "", so the SWN rule below
                // cannot apply. For example, id 3 matching an entry whose constant is " SWN "
                // gives "SWN" after trim.
                String StrObservationTypeNm = "";
                int observationTypeId = saerch_issue_deatils_point.getObservationTypeId();
                for (int i = 0; i < observationTypeList.size(); i++) {
                    if (observationTypeId == observationTypeList.get(i).getKey()) {
                        StrObservationTypeNm = observationTypeList.get(i).getValueConstant().trim();
                    }
                }
                // In edit mode, a point whose type is SWN (case-insensitive) needs at least one
                // image or document before it can move on. Every other case goes forward directly.
                // Each forward path clears CheckBoxAvailability.refranceButtonSaveHideAndShow and
                // passes the point model under "Data". It then swaps this fragment for the
                // reference point fragment and pops immediately to "meeting_button", where flag 0
                // keeps that entry itself.
                if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                    if (StrObservationTypeNm.equalsIgnoreCase("SWN")) {
                        if (imageAttachmentsArrayList.isEmpty() && documentAttachmentsArrayList.isEmpty()) {
                            toastMsg("Add at least one attachment");
                        } else {
                            CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                            Fragment fragment = null;
                            fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Data", saerch_issue_deatils_point);
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();

                            FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
                            fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("Attachment").commit();
                            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                        }
                    } else {
                        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                        Fragment fragment = null;
                        fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Data", saerch_issue_deatils_point);
                        fragment.setArguments(bundle);

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();

                        FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
                        fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("Attachment").commit();
                        getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    }
                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Fragment fragment = null;
                    fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", saerch_issue_deatils_point);
                    fragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();

                    FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
                    fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("Attachment").commit();
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                }
            }
        });

        // The same swipe listener type is attached to the root, the image list and the scroll
        // view.
        rlMains = view.findViewById(R.id.rlMains);
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        sc_View = (ScrollView) view.findViewById(R.id.sc_View);
        sc_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Registers a camera-result callback with the Activity Result API, which must be done
        // before the fragment is started; onCreateView meets that. The callback routes by API
        // level. API 24+ reads mCurrentPhotoPath, API 19–22 resolve picUri through
        // getRealPathFromURI, API 23 uses getCapturedVideoFilePath, and older versions use the
        // returned intent data.
        activityResultLauncherForCamera = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                            isImageSet = true;
                            // When ANdroid Version Android N And Above
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // For N 7(N) device
                                Uri directFilePath1 = Uri.parse(mCurrentPhotoPath);
                                File imgFile = new File(directFilePath1.getPath());
                                // checkImageFileSize returning true rejects the photo: bitmap is
                                // cleared and no editor opens. Only a false result sends the path
                                // on to setupForUpload.
                                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(directFilePath1))) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(directFilePath1), false);
                                } else {
                                    bitmap = null;
                                }

                            }
                            // When Android Version is Lolipop and Below
                            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    Uri curImageURI = picUri;
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                                    } else {
                                        bitmap = null;
                                    }
                                }
                            }
                            // for Android version 6.0
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                // This branch is reached only on API 23, since API 24+ is taken
                                // first. Any failure while resolving the path is printed and no
                                // editor opens.
                                Uri curImageURI = Uri.parse(picUri.toString());
                                Log.v("N7 Path : ", picUri.toString());

                                // CALL THIS METHOD TO GET THE ACTUAL PATH
                                try {
                                    String realPath = getCapturedVideoFilePath(getActivity(), picUri);
                                    setupForUpload(realPath, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // for Android version 6.0
                            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                                try {
                                    Uri curImageURI = picUri;
                                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Uri curImageURI = result.getData().getData();
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The description section is shown after any successful camera result,
                            // even when the size check rejected the photo.
                            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Images tab: highlights the image label and underline, dims the files pair, and shows the
        // image list in place of the document list. It has the same effect as showImage.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(context, R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(context, R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);

            }
        });

        // Files tab: the mirror of the images tab, with the same effect as showFiles.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            }
        });

        // The theme runs after every view used by applyTheme has been found. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse, so globalTheme and
        // shadeFive must return colour strings such as "#1E88E5".
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);

        // The redirect card in the shared layout is always hidden on this screen.
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        // Produces text such as "Point No: 12 Status: Open" from the shared point model.
        textView_Status.setText("Point No: "+saerch_issue_deatils_point.getPointNumber()+" Status: "+saerch_issue_deatils_point.getPointStatus());

        // The root needs focus to receive key events at all. Only ACTION_UP of BACK is handled, so
        // one press acts once, and returning true stops the activity's default back handling. The
        // body repeats the Back arrow's logic, though here the last popBackStack comes before the
        // removal commit.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet bottomSheetDialogFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Attachment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomSheetDialogFragment.setArguments(bundle);
                        bottomSheetDialogFragment.show(getChildFragmentManager(), "");
                    } else {
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {

                            Fragment fragment = null;
                            Class fragmentClass = null;
                            fragmentClass = MPOS_Update_Issue_New_Main_Fragment.class;

                            try {
                                fragment = (Fragment) fragmentClass.newInstance();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Bundle bundle = new Bundle();
                            fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentManager.popBackStack();
                            fragmentTransaction.commit();
                            FragmentTransaction fragmentTransactionNew = fragmentManager.beginTransaction();
                            fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

                        }
                    }

                    return true;
                }
                return false;
            }
        } );

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the registrations made in onCreateView. Without this, the long-lived shared
        // models would keep a reference to this fragment after its view is gone.
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Applies the access result: with no edit access, both attach buttons and the description
     * field are disabled. It never re-enables them.
     */
    private void checkAccessStatus() {
        if (!isActionByEditAccess) {
            relativeLayoutAttachImage.setEnabled(false);
            relativeLayoutAttachDocument.setEnabled(false);
            editTextDescription.setEnabled(false);
        }
    }

    /**
     * The header icons and texts take the main theme colour, and both attach buttons take the
     * lighter fifth shade as background. Both strings go through Color.parseColor, so each must be
     * a colour string it accepts.
     */
    public void applyTheme(String theme, String shadeFive) {

        img_Back.setColorFilter(Color.parseColor(theme));
        img_Dones.setColorFilter(Color.parseColor(theme));
        img_cancel.setColorFilter(Color.parseColor(theme));
        txt_next.setTextColor(Color.parseColor(theme));
        textView_Status.setTextColor(Color.parseColor(theme));
        textView_Title.setTextColor(Color.parseColor(theme));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeFive));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeFive));
        tv_icupload.setTextColor(Color.parseColor(theme));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri and the photo path go into outState, so a pending camera capture survives
        // recreation. picUri is also kept in uriModel.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores picUri and the photo path saved in onSaveInstanceState.
            picUri = savedInstanceState.getParcelable("picUri");
            // The "" fallback keeps mCurrentPhotoPath non-null when no capture was pending.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", "");
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Selects the images tab. Save calls it before adding an image so the new entry is visible.
     */
    public void showImage() {
        txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
        v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        v_images.setVisibility(View.VISIBLE);
        v_files.setVisibility(View.GONE);
        rlImageList.setVisibility(View.VISIBLE);
        rlList.setVisibility(View.GONE);
    }


    /**
     * Selects the files tab. Save calls it before adding a document.
     */
    public void showFiles() {
        txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.black));
        v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        v_images.setVisibility(View.GONE);
        v_files.setVisibility(View.VISIBLE);
        rlImageList.setVisibility(View.GONE);
        rlList.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The global Constants.checkIssue flag is reset each time this screen resumes.
        Constants.checkIssue = false;
        System.out.println("@@ onResume is called");
    }

    /**
     * Initializing the UI
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Status = (CustomTextView) view.findViewById(R.id.textView_Status);
        // This manager serves only the document list. The image list gets its own below, because a
        // RecyclerView.LayoutManager cannot be attached to two lists.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = ((InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE));
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter receives documentAttachmentsArrayList itself and this fragment as its click
        // callback. Later additions therefore need only notifyDataSetChanged.
        sd_best_practices_document_attachments_adapter = new EditIncidentDocumentAttachmentAdapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout) view.findViewById(R.id.rlList);
        txt_up_files = (CustomTextView) view.findViewById(R.id.txt_up_files);
        txt_up_images = (CustomTextView) view.findViewById(R.id.txt_up_images);
        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = (CustomTextView) view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView) view.findViewById(R.id.txt_images_count);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);
        txtview_Lable_Spacl_Extenal = (CustomTextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        tv_icupload = (CustomTextView) view.findViewById(R.id.tv_icupload);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);

        // Both branches write the same two counts. A non-empty image list also switches to the
        // images tab, for example "3" images and "0" files.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }
        // The image adapter is bound to imageAttachmentsArrayList in a vertical list. It is
        // notified at once so the seeded entries appear.
        sd_best_practices_image_attachments_adapter = new
                EditMeetingImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewImagesList.setLayoutManager(layoutManager1);
        recyclerViewImagesList.setAdapter(sd_best_practices_image_attachments_adapter);
        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Attach Document sets isImage to true and opens the gallery-or-document chooser. The
            // real choice is made in onItemSelected, and callToAttachedDocument sets isImage back
            // to false if documents are picked.
            case R.id.rl_Attach_Document:
                // A double-click guard. If an earlier click was accepted at 5000 ms, a second at
                // 5600 ms is dropped (600 < 1000) while one at 6100 ms is accepted.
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
            // Attach Image goes straight to the camera. It creates the app directory first so the
            // capture has somewhere to land.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU ) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            // Create Download Folder
                            universalFunctions.createDirectory();
                            //Open Camera
                            callToCamera();
                        } else {
                            // Android 11 or later
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                getResources().getString(R.string.app_not_work_desired);
                            }
                        }

                    }else{
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Save:
                // Descriptions over 2000 characters are refused with a toast. The text is left in
                // place and nothing is added; for example, 2001 characters fails while exactly
                // 2000 passes.
                if (editTextDescription.getText().toString().length() > 2000) {
                    toastMsg("Description Characters length should be 2000 only.");
                } else {
                    // An image is added only when the editor has delivered a bitmap. The path in
                    // fileName is stored in both the base64 and URL fields, and udpatedFileName
                    // becomes the name. New images go to the end of the list, while seeded ones
                    // were inserted at the front.
                    if (isImage) {
                        if (bitmap != null) {
                            try {
                                showImage();
                                SD_Best_Practices_Image_Attachments_Model currentItem = new SD_Best_Practices_Image_Attachments_Model();

                                FileInputStream imageInFile = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] buffer = new byte[1024];
                                for (int readNum; (readNum = imageInFile.read(buffer)) != -1; ) {
                                    baos.write(buffer, 0, readNum);
                                }

                                currentItem.setBitmap(bitmap);
                                currentItem.setResource(R.drawable.spe_img);
                                currentItem.setFileName(udpatedFileName);
                                currentItem.setImageBase64(fileName);
                                currentItem.setFileUrl(fileName);
                                currentItem.setImageDescription(editTextDescription.getText().toString().trim());
                                imageAttachmentsArrayList.add(currentItem);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                // The same list is passed to the point model twice: once as
                                // list_Image_Attach, which ImgeUpload reads, and once as
                                // sd_best_practices_image, which onCreateView seeds from.
                                saerch_issue_deatils_point.setList_Image_Attach(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                saerch_issue_deatils_point.setSd_best_practices_image(imageAttachmentsArrayList);
                                bitmap = null;
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A document is added only after a successful chooser result has set
                        // curFileName. The cached path in fileName goes into the base64 field.
                        // Clearing curFileName afterwards means a second Save without a new pick
                        // adds nothing.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            SD_Best_Practices_Document_Attachments_Model currentItem = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream docInFile = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];

                                for (int readNum; (readNum = docInFile.read(buffer)) != -1; ) {
                                    baos.write(buffer, 0, readNum);
                                }
                                String docBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                currentItem.setFileBase64(fileName);
                                currentItem.setImageFile(false);
                                currentItem.setFileName(curFileName);
                                currentItem.setDescription(editTextDescription.getText().toString().trim());
                                documentAttachmentsArrayList.add(currentItem);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                saerch_issue_deatils_point.setSd_best_practices_document(documentAttachmentsArrayList);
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
                    // This runs after every Save that passes the length check, including one that
                    // added nothing because no bitmap or document was pending. The typed
                    // description is lost in that case.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void onItemSelected(DialogFragment dialog, int selectedItemId, String selectedItemValue) {
        // Positions follow R.array.select_photo_options: position 0 opens the gallery and position
        // 1 opens the document chooser. When the permission helper returns false, API 30+ still
        // opens the picker, while older versions show the app_not_work_desired toast instead.
        switch (selectedItemId) {
            case 0:
                // Check for android version
                if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU ) {
                // Check for android version
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    // Create Download Folder
                    universalFunctions.createDirectory();
                    // Open Photo Gallery
                    callToGoGallery();
                } else {
                    // Android 11 or later
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToGoGallery();
                    } else {
                        toastMsg(getResources().getString(R.string.app_not_work_desired));
                    }
                }
            }else
                {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:
                // Check for android version
                if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU ) {
                // Check for android version
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    // Android 11 or later
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        toastMsg(getResources().getString(R.string.app_not_work_desired));
                    }
                }
            }else{
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;
        }
    }

    /**
     * Passes the option labels under "items" and this fragment as the listener, so the choice
     * comes back through onItemSelected. A ClassCastException while showing is swallowed, in which
     * case no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceOptionsDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceOptionsDialogFragment.setArguments(bundle);
        try {
            singleChoiceOptionsDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }


    /**
     * On API 19+, the pick is started from the fragment, so PICK_IMAGE returns to this fragment's
     * onActivityResult. Older versions start a chooser from the activity instead.
     */
    private void callToGoGallery() {
        // Intent for Photo Gallery
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * On API 24+, the camera writes to a FileProvider Uri for the temp file from createImageFile,
     * which also sets mCurrentPhotoPath. The intent is launched only if some activity can handle
     * it. If the file cannot be created, the IOException is printed and no camera opens.
     */
    private void callToCamera() {
        // Intent to execute the Camera
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", createImageFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // On API 19–23, a plain file Uri from getOutputMediaFile is used. Below API 19, no
                // output Uri is given, so the result arrives in the intent data.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    private void callToAttachedDocument() {
        isImage = false;
        String[] mimetypes = {
                "application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",//pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"//xlsx
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            String mimeTypes = "";
            for (int i = 0; i < mimetypes.length; i++) {
                mimeTypes += mimetypes[i] + "|";
            }
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }


    /**
     * The name is "JPEG_" plus a timestamp in yyyyMMdd_HHmmss form and "_". createTempFile then
     * adds a generated unique part and ".jpg", so repeated captures in the same second do not
     * collide. API 30+ stores the file in the app's own Pictures folder; older versions use the
     * public DCIM/Camera folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        // Android 11 or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir =  getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }else{
            storageDir =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // The mkdirs result is not checked. If the folder still does not exist, createTempFile
        // throws, and callToCamera catches that.
        if (!storageDir.exists()) {

                //noinspection ResultOfMethodCallIgnored
                storageDir.mkdirs();
            }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Every result is first posted to ActivityResultBus, whatever its request code, before
        // this fragment's own dispatch.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        System.out.println("@@ Enter into the onActivityResult");
        // Gallery result. API 30+ copies the content into the cache and uses that copy's path,
        // while API 19–29 resolves the path through SafeImageProcessing. The extension is captured
        // before the size check. A null, empty or "null" path shows the invalid-image toast
        // instead of opening the editor.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri targetUri = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                String imgPath = null;
                Uri uri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    imgPath = getPathForAdvanceVersion(data.getData());
                } else {
                    imgPath = safeImageProcessing.getPath(data.getData(), getActivity());
                }
                if (imgPath != null) {
                    photoFileExtention = getFileExtension(new File(imgPath));
                }
                if (imgPath != null && !imgPath.isEmpty() && !imgPath.equals("null")) {
                    Log.v("Path : ", imgPath);
                    if (!universalFunctions.checkFileSize(imgPath)) {
                        setupForUpload(imgPath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Below API 19, the path comes from the DATA column of the picked row. This is the
                // only caller that passes true as the editor's "Flag".
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(targetUri, projection, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                String curImagePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", curImagePath);
                File imgFile = new File(curImagePath);
                photoFileExtention = getFileExtension(new File(curImagePath));
                if (!universalFunctions.checkFileSize(curImagePath)) {
                    setupForUpload(curImagePath, true);
                } else {
                    bitmap = null;
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        }
        // Listener for Capture of photo from camera
        else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            // When ANdroid Version Android N And Above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // For N 7(N) device
                Uri directFilePath1 = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(directFilePath1.getPath()));
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(directFilePath1))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(directFilePath1), false);
                } else {
                    bitmap = null;
                }
            }
            // When Android Version is Lolipop and Below
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri curImageURI = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                    } else {
                        bitmap = null;
                    }
                }
            }
            // for Android version 6.0
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Uri curImageURI = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());

                // CALL THIS METHOD TO GET THE ACTUAL PATH
                try {
                    String realPath = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(realPath, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // for Android version 6.0
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    Uri curImageURI = picUri;
                    String realPath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(realPath));
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri curImageURI = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(curImageURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(curImageURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(curImageURI), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            String pathFileAdvanceVersion = getPathForAdvanceVersion(data.getData());
            String fileName1 = SPCL_UniversalFunctions.getFileExtension(new File(pathFileAdvanceVersion));
            if (fileName1.equalsIgnoreCase(".jpg") || fileName1.equalsIgnoreCase(".png") || fileName1.equalsIgnoreCase(".jpeg") || fileName1.equalsIgnoreCase(".gif") || fileName1.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (pathFileAdvanceVersion != null && !pathFileAdvanceVersion.isEmpty() && !pathFileAdvanceVersion.equals("null")) {
                    Log.v("Path : ", pathFileAdvanceVersion);
                    if (!universalFunctions.checkFileSize(pathFileAdvanceVersion)) {
                        setupForUpload(pathFileAdvanceVersion, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                System.out.println("@# file pathe 11 : " + pathFileAdvanceVersion);
                fileName = pathFileAdvanceVersion;
                curFileName = new File(pathFileAdvanceVersion).getName();
                isImage = false;
                if (universalFunctions.checkFileSize(pathFileAdvanceVersion)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }
        }
        // The superclass call comes after this fragment's handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the text from the last dot onward, or "" when there is no dot. For example,
     * "scan.final.PDF" gives ".PDF", "README" gives "", and ".hidden" gives ".hidden".
     */
    public static String getFileExtension(File pictureFile) {
        String fileName1 = pictureFile.getName();
        int dotInFileExtension = fileName1.lastIndexOf(".");
        return dotInFileExtension == -1
                ? ""
                : fileName1.substring(dotInFileExtension);
    }

    /**
     * Opens SD_Image_editting_DMS for the picked path. It passes "url", "Flag" and "extention",
     * and targets this fragment with code 100, so the edited image re-enters onActivityResult. The
     * dialog is shown with the manager saved in onCreateView. If the file is missing, the
     * FileNotFoundException is printed and no editor appears.
     */
    public void setupForUpload(String curImagePath, boolean selected) {
        try {
            FileInputStream imageInFile = new FileInputStream(curImagePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // SafeImageProcessing.decodeFile produces the bitmap that is compressed here, with
            // JPEG chosen for ".jpg" and ".jpeg" and PNG for anything else.
            Bitmap bitmap = safeImageProcessing.decodeFile(curImagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            byte[] buffer = new byte[1024];
            for (int readNum; (readNum = imageInFile.read(buffer)) != -1; ) {
                baos.write(buffer, 0, readNum);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", curImagePath);
            bundle.putBoolean("Flag", selected);
            bundle.putString("extention", photoFileExtention);
            DialogFragment dialogFragment = new SD_Image_editting_DMS();
            dialogFragment.setArguments(bundle);
            dialogFragment.setTargetFragment(MPOS_Update_Issue_New_Attachment.this, 100);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            dialogFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content behind a Uri into the app cache under its display name and returns that
     * cache path. A later pick with the same display name overwrites the earlier copy, because
     * FileOutputStream truncates an existing file.
     */
    public String getPathForAdvanceVersion(Uri uri) {

        Cursor returnCursor =
                getActivity().getContentResolver().query(uri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and copy the content into the cache directory.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        // getName() keeps only the last segment of the display name. The canonical-path check then
        // requires the target's parent to be the cache directory itself. Otherwise an IOException
        // is thrown and nothing is copied.
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        File cacheDir = getActivity().getCacheDir();
        File file = new File(cacheDir, name);
        try {
            if (!cacheDir.getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
                throw new IOException("Invalid file name: " + name);
            }
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            // The buffer is sized from available(), capped at 1 MiB. For example, 300000 gives
            // 300000 bytes, 5000000 gives 1048576, and 0 falls back to 1024. The read loop runs
            // until -1, so the buffer size affects speed, not how much is copied.
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available() may report 0; a zero-length buffer would never reach the end of the stream
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRecyclerItemClicked(int position, String cft_name, String area_observation_name) {
    }

    /**
     * Resolves a Uri to a file-system path. Document Uris are first mapped to a content Uri plus
     * selection, or straight to a path. Content Uris are then queried for the DATA column, and
     * file Uris return getPath(). Any query exception is swallowed, and the method returns null
     * whenever no row or path is found.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // An external-storage document id such as "primary:DCIM/a.jpg" becomes the storage
            // root plus "/DCIM/a.jpg". The part before the colon is dropped, so any volume
            // resolves under the primary root.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                // A Downloads document id must be numeric: it is parsed with Long.valueOf and
                // appended to the public downloads Uri. A non-numeric id throws
                // NumberFormatException, which the method declares but does not catch.
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                // A media id such as "image:42" selects the images collection and queries "_id=?"
                // with "42". For a type other than image, video or audio, the original Uri is kept
                // but the selection is still applied.
                final String docId = DocumentsContract.getDocumentId(uri);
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
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;

    }

    /**
     * True when the Uri comes from the platform's external-storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * True when the Uri comes from the platform's Downloads documents provider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True when the Uri comes from the platform's media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Notifications from both shared models arrive here and are ignored, so model changes do not
     * refresh this screen.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Checks the create-issue model page by page, in order. The first page with missing data is
     * reopened through call_Screen (0 point, 1 action-by, 2 process, 3 raised-by). When every page
     * passes and a Wi-Fi or mobile network is active, CreateIssueTask is started with this
     * fragment as the callback, and the server reply arrives in onIssue.
     */
    private void checkValidation() {
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
        if (ChekPointPage(create_issue_model)) {
            if (CheckActionPage(create_issue_model)) {
                if (CheckActionProcessPage(create_issue_model)) {
                    if (CheckActionRaisedByPage(create_issue_model)) {
                        if (checkConnection(getActivity())) {
                            CreateIssueTask task = new CreateIssueTask();
                            task.createIssueAPI(getActivity(), create_issue_model, this);
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model) + " priority" + create_issue_model.getPriorityId());
                        } else {
                            String error_msg = getResources().getString(R.string.no_internet_connection_msg);
                            toastMsg(error_msg);
                        }
                    } else {
                        call_Screen(3);
                    }
                } else {
                    call_Screen(2);
                }
            } else {
                call_Screen(1);
            }
        } else {
            call_Screen(0);
        }
    }

    /**
     * The raised-by page counts as complete when getActionRaisedBy is neither null nor empty.
     */
    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getActionRaisedBy());
    }

    /**
     * The process page counts as complete once a complete-by date is set.
     */
    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getCompleteByDate());
    }

    /**
     * For an SpCpl user, an action-by person is required; for any other user, an action-by group
     * id is required.
     */
    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {
        if (create_issue_model.isSpCpl_User()) {
            return !TextUtils.isEmpty(create_issue_model.getActionBy());
        } else {
            return !TextUtils.isEmpty(create_issue_model.getActionByGroupId());
        }

    }

    private boolean checkForAttachmentsCount() {
        return true;
    }

    /**
     * The point page needs both the point discussed and the suggested action to be non-empty.
     */
    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getPointDiscussed())
                && !TextUtils.isEmpty(create_issue_model.getActionSuggested());
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile data. Any other type, or no
     * active network, returns false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        }
        return false;
    }

    /**
     * This fragment is removed and one entry popped before the create-flow page for index i (0–3)
     * is added into body_container, under back-stack name "back" with slide animations, followed
     * by a "Fill All Data." toast. An index outside 0–3 only removes and pops.
     */
    private void call_Screen(int i) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        switch (i) {
            case 0:
                Create_IPOS_Observation_Info_Fragment attachments = new Create_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, attachments)
                        .addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 1:
                Create_IPOS_Action_By_Fragment attachments1 = new Create_IPOS_Action_By_Fragment();
                Bundle bundle1 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, attachments1, "back")
                        .addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 2:
                Create_IPOS_Action_Process_Fragment attachments2 = new Create_IPOS_Action_Process_Fragment();
                Bundle bundle2 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, attachments2, "back")
                        .addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 3:
                Create_IPOS_Raised_By_Fragment attachments3 = new Create_IPOS_Raised_By_Fragment();
                Bundle bundle3 = new Bundle();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, attachments3, "back")
                        .addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
        }
    }

    @Override
    public void onIssue(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            toastMsg(message);
            JSONArray jsonValueArrayResult;
            StringBuffer stringBufferForActionOwner = new StringBuffer();
            String processId = "";
            if (isSuccessful) {
                jsonValueArrayResult = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonValueArrayResult.length(); i++) {
                    JSONObject jsonResult = jsonValueArrayResult.getJSONObject(i);
                    processId = jsonResult.getString("ActionPointId");
                    String actionOwnerId = jsonResult.getString("PointActionbyId");
                    stringBufferForActionOwner.append(processId + ":" + actionOwnerId + ";");
                }
                ImgeUpload(true, processId, stringBufferForActionOwner.toString());
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one offline upload row per image and per document in the local database, all under
     * this screen's GUID. Images are flagged "true" and documents "false". Each row carries the
     * process id, the owner pairs and fixed ActionPoint module fields. Each item has its own try,
     * so a failing attachment does not stop the rest. The upload service starts only on Wi-Fi, and
     * afterwards the stack pops back to "IssueMainPage", keeping that entry.
     */
    private void ImgeUpload(boolean isSuccessful, String ProcessId, String pointActionById) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach1 = new ArrayList();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach1 = new ArrayList();
        if (saerch_issue_deatils_point.getList_Image_Attach() != null) {
            list_Image_Attach1 = saerch_issue_deatils_point.getList_Image_Attach();
        }
        if (saerch_issue_deatils_point.getList_Doc_Attach() != null) {
            list_Doc_Attach1 = saerch_issue_deatils_point.getList_Doc_Attach();
        }
        if (isSuccessful) {
            try {
                for (int i = 0; i < list_Image_Attach1.size(); i++) {
                    try {
                        UploadImageModel model = new UploadImageModel();
                        model.setBase64String(list_Image_Attach1.get(i).getImageBase64());
                        model.setFileName(list_Image_Attach1.get(i).getFileName());
                        model.setProjectId("0");
                        model.setProcessId(ProcessId);
                        model.setProcessName("ActionPoint");
                        model.setModuleId("0");
                        model.setModuleName("ActionPoint");
                        model.setModuleStatus("");
                        model.setUserId(Constants.USER_ID);
                        model.setAttachmentDescription(list_Image_Attach1.get(i).getImageDescription());
                        model.setDepartmentName("null");
                        model.setPointActionById(pointActionById);
                        model.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(model.generateJSONRequest().toString(), GUID, "true", model.getModuleId(), model.getModuleName(), model.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < list_Doc_Attach1.size(); i++) {
                    try {
                        UploadImageModel model = new UploadImageModel();
                        model.setBase64String(list_Doc_Attach1.get(i).getFileBase64());
                        model.setFileName(list_Doc_Attach1.get(i).getFileName());
                        model.setProjectId("0");
                        model.setProcessId(ProcessId);
                        model.setProcessName("ActionPoint");
                        model.setModuleId("0");
                        model.setModuleName("ActionPoint");
                        model.setModuleStatus("");
                        model.setUserId(Constants.USER_ID);
                        model.setAttachmentDescription(list_Doc_Attach1.get(i).getDescription());
                        model.setDepartmentName("null");
                        model.setPointActionById(pointActionById);
                        model.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(model.generateJSONRequest().toString(), GUID, "false", model.getModuleId(), model.getModuleName(), model.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Touch listener that turns horizontal flings into onSwipeLeft or onSwipeRight calls. Both
     * callbacks have empty bodies here.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the detector keep receiving the rest of the gesture.
             * Without it, the listener would not see the move and up events a fling needs.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe only when horizontal travel exceeds vertical travel,
             * exceeds 100 px, and has a horizontal speed above 100 px/s. For example, dx = -150,
             * dy = 40 and vx = -900 gives a left swipe. Either event may be null, and then nothing
             * is reported.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null)
                    return false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();

                if (Math.abs(distanceX) > Math.abs(distanceY)
                        && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Adds the reference point fragment into fl_actionInspection under "Attachment". Unlike Next,
     * it neither removes this fragment nor pops the back stack, and the first transaction it
     * commits is empty.
     */
    private void laftSwipe() {
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Fragment fragment = null;
        fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();

        FragmentTransaction fragmentTransactionNew = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransactionNew.commit();

        FragmentTransaction fragmentTransactionNew1 = getFragmentManager().beginTransaction();
        fragmentTransactionNew1.add(R.id.fl_actionInspection, fragment).addToBackStack("Attachment").commit();
    }


    /**
     * Creates Update_IPOS_Raised_By_Fragment by reflection, removes this fragment, pops one entry,
     * and adds the new fragment under "back".
     */
    private void rightSwap() {
        // Initialize Fragment
        Fragment fragment = null;
        Class fragmentClass = null;
        fragmentClass = Update_IPOS_Raised_By_Fragment.class;

        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
        fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }

    private void focusOnView(final ScrollView scroll, final View target, final boolean scrollToTop) {
        // The scroll is posted so it runs after pending layout, when the target's position is
        // known. With scrollToTop set, it scrolls vertically to the target's top edge.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (scrollToTop) {
                    scroll.scrollTo(0, target.getTop());
                } else {
                    scroll.scrollTo(target.getBottom(), 0);
                }
            }
        });
    }

    /**
     * All toasts on this screen go through GlobalToast with the fragment's current context.
     */
    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    @Override
    public void discardTransaction(boolean isDiscard) {
        Fragment fragment = new ListPointObservation("0");

        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(MPOS_Update_Issue_New_Attachment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        FragmentTransaction fragmentTransactionNew = getFragmentManager().beginTransaction();
        fragmentTransactionNew.add(R.id.fl_actionInspection, fragment).addToBackStack("ActionInspection_dashboard").commit();
    }
}
