/*
 * Lets the user review and add the attachments of a best-practice point closure, then approve or
 * reject it and submit. The attachments already on the closure held by the application object seed
 * two working lists, which back an image strip and a document list. A camera, gallery or document
 * result is resolved to a file path; images go through SD_ImageEditFragment (request 100), and the
 * returned file waits in bitmap/fileName until Save adds it with its description, up to five
 * attachments in total. Confirming in the approve/reject sheet sends a best-practice update and
 * then an issue update. On a successful reply, onIssue queues every attachment as an offline file
 * request under one GUID and leaves the screen.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Point_Closure_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Point_Clouser;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Best_Practice_ApproveReject_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.IPOS_BestPractice_interface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * The fragment passes itself as the listener to the dialogs, sheets, adapters and tasks it
 * creates, so their results come back through the overridden callbacks in this class rather than
 * through return values.
 */
public class Update_IPOS_PointClouse_Attachment_BestPractice extends Fragment implements View.OnClickListener, Observer,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue, BestPractice_ApproveReject_Interface, IPOS_BestPractice_interface {
    /**
     * Request codes tell onActivityResult which picker a result belongs to. The image editor is
     * targeted with request code 100, so none of these three may take the value 100.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private boolean isImageSet = false;
    /**
     * Image returned by the editor and waiting for Save; Save adds an image attachment only while
     * this is non-null and clears it afterwards.
     */
    private Bitmap bitmap;
    /**
     * Output location given to the camera in callToCamera and read back when the photo returns;
     * onSaveInstanceState keeps it across recreation.
     */
    private Uri picUri = null;
    private RecyclerView recyclerViewAttachments;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    /**
     * Working copies of the closure's attachments. Both adapters are built on these exact list
     * objects, so they must be changed in place (add, addAll) and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, relativeLayoutDetailsSection;
    private ImageView img_cancel;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout button_Save_Issue, rlTop;
    private View view;
    private ImageView imageView;
    private FragmentManager fragmentManager;
    private SafeImageProcessing safeImageProcessing;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private EditText editTextDescription;
    private TextView textView_Title, textViewUpload;
    private InputMethodManager inputManager;
    private ImageView img_Back;
    /**
     * Time of the last accepted attach click on the elapsedRealtime clock, shared by the image and
     * document buttons.
     */
    private long mLastClickTime = 0;
    private CustomTextView customTextViewAttachments;
    private URIModel uriModel;
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * Picks which kind of attachment Save builds: true builds an image from bitmap and fileName,
     * false builds a document from curFileName and fileName. It is set before a picker opens and
     * set again when the result arrives.
     */
    private boolean isImage = false;
    /**
     * Absolute path of the file to attach, set from the editor result for images (request 100) or
     * from the cached copy for documents (REQUEST_PATH).
     */
    private String fileLocation = "";
    private String encodedImage = "";
    private String fileName = "";
    /**
     * Last path segment of fileName, used as the image attachment's file name.
     */
    private String udpatedFileName = "";
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * A "file:" URI string for the temp file made by createImageFile; the N-and-later camera
     * branch parses it back to find the photo.
     */
    private String mCurrentPhotoPath = "";
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * Closure being edited. Save writes both attachment lists back into it, discardTransaction
     * sends it, and ImgeUpload reads its attachments.
     */
    private Update_Issue_Point_Closure saerch_issue_deatils_point;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    /**
     * Random ID made once per onCreateView; every offline file request queued in ImgeUpload
     * carries it, grouping one submission's attachments.
     */
    private String GUID;
    /**
     * Point details read from the "DataCheck" argument; supply the point number, status, level
     * name and action point and meeting IDs. onCreateView reads from it without a null check, so
     * the argument is required.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils;
    private Bundle bundle;
    /**
     * Name of a picked document waiting for Save; empty, null or the text "null" means none is
     * pending.
     */
    private String curFileName, curFilePath;
    /**
     * Request-details model shared through the application object; this fragment observes it and
     * reads its active flag and function id in UpdateBestPractice.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Button buttonSaveInternalObservation;
    private CustomTextView txt_files_count, txt_images_count;
    private boolean isUpdateBestPractice = false;
    private TextView textView_Status;
    private ImageView img_Dones;
    private inAttachment attachment;
    Context context;

    RelativeLayout rlMains, rlMain, imageView_Next, imageView_Previous, rlList, rlImageList;
    private CustomTextView txt_up_files, txt_up_images;
    LinearLayout lin_up_images, lin_up_files;
    View v_images, v_files;
    /**
     * Launcher whose callback handles a camera result the same way as the CAMERA_REQUEST branch of
     * onActivityResult.
     */
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
    private boolean isApprove = false;

    /**
     * Keeps the host context for the ContextCompat colour lookups in the tab handlers and for the
     * FileProvider URI in callToCamera.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Seeds the attachment lists before initializeUI builds the adapters over them, then wires the
     * navigation, swipe, tab, camera-result and back-key handlers and applies the theme colours.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.edit_attachment_best_practice_closer_layout, container, false);
        uriModel = new URIModel();
        GUID = UUID.randomUUID().toString();
        bundle = this.getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        rlMains = view.findViewById(R.id.rlMains);
        rlMain = view.findViewById(R.id.rlMain);
        textView_Status = view.findViewById(R.id.textView_Status);

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // The observer is removed again in onDestroyView, so the shared model does not keep
        // calling a fragment whose view is gone.
        actionRequestDetails_model.addObserver(this);

        if (bundle != null) {
            saerch_issue_deatils_point = (Update_Issue_Point_Closure) bundle.getSerializable("Data");
            // From here on the closure comes from the application object, not from the serialized
            // argument.
            saerch_issue_deatils_point = spcl_application.getUpdate_issue_point_closure();

            /*View for Create_and_Update IPOS*/
            saerch_issue_deatils = (Saerch_Issue_Deatils_Point) bundle.getSerializable("DataCheck");

            // Existing attachments are copied into the working lists; a null list on the closure
            // leaves its list empty, so the five-attachment limit counts only what is really
            // there.
            if (saerch_issue_deatils_point.getImageAttachment() != null) {
                ArrayList<SD_Best_Practices_Image_Attachments_Model> image_model = saerch_issue_deatils_point.getImageAttachment();
                imageAttachmentsArrayList.addAll(image_model);
            }
            if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
                ArrayList<SD_Best_Practices_Document_Attachments_Model> document_model = saerch_issue_deatils_point.getDocumentAttachments();
                documentAttachmentsArrayList.addAll(document_model);

            }
        }
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // initializeUI must run before the listeners below, because it looks up img_Back,
        // img_cancel, button_Save_Issue, rlList, rlImageList and the other views they attach to.
        initializeUI();
        img_Dones = view.findViewById(R.id.img_Dones);
        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constants.checkForDialog is shared state: onPause sets it true and a successful
                // submit clears it. While it is true, the back arrow asks for confirmation in the
                // discard sheet instead of popping the back stack.
                if (Constants.checkForDialog) {
                    Discard_Point_Closure_Bottomsheet discard_point_closure_bottomsheet = new Discard_Point_Closure_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_point_closure_bottomsheet.setArguments(bundle);
                    discard_point_closure_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    getParentFragmentManager().popBackStack();

                }
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches go back through the activity; the true branch first clears the
                // shared flag, so the back arrow stops asking for confirmation.
                if (Constants.checkForDialog) {
                    Constants.checkForDialog = false;
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Goes to the outcome step. This fragment is removed and one back-stack entry popped, then
        // the outcome fragment is added to fl_actionInspection with the closure under "Data" and
        // the point details under "CheckData".
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Update_IPOS_Outcome_BestPractice_Fragment update_point_outcome = new Update_IPOS_Outcome_BestPractice_Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putSerializable("CheckData", saerch_issue_deatils);
                update_point_outcome.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_PointClouse_Attachment_BestPractice.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_point_outcome).addToBackStack("back").commit();

            }
        });
        // Header text; for example, point 7 with status Open reads "Point No: 7 Status: Open".
        String status = "Point No: " + saerch_issue_deatils.getPointNumber() + " Status: " + saerch_issue_deatils.getPointStatus();
        textView_Status.setText(status);

        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save asks for confirmation first; nothing is sent until the bottom sheet answers
                // through discardTransaction.
                checkValidation();
            }
        });

        // The same swipe listener is put on the containers and both lists, so a right fling over
        // any of them opens the closure page through onrightSwap.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        twoWayViewCoveredActivities.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        recyclerViewAttachments.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Registered in onCreateView, before the fragment starts, as the Activity Result API
        // requires. A good result resolves the photo path for the running API level and passes it
        // to setupForUpload, which opens the editor. When checkImageFileSize reports true, the
        // image is dropped and bitmap cleared.
        activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onActivityResult(ActivityResult result) {

                if (result.getResultCode() == Activity.RESULT_OK) {
                    System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                    isImageSet = true;

                    // On N and later the photo is found from mCurrentPhotoPath, which
                    // createImageFile wrote before the camera opened.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri capturedUri = Uri.parse(mCurrentPhotoPath);
                        File file = new File(capturedUri.getPath());
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(capturedUri))) {

                            setupForUpload(safeImageProcessing.getRealPathFromURI(capturedUri));
                        } else {
                            bitmap = null;
                        }
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Uri selectedImageUri = picUri;
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                            } else {
                                bitmap = null;
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Uri selectedImageUri = picUri;
                        String tempPath = selectedImageUri.toString();

                        Log.v("N7 Path : ", picUri.toString());

                        try {
                            String filePath = getCapturedVideoFilePath(getActivity(), picUri);
                            setupForUpload(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {

                        try {
                            Uri uri = picUri;

                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            Uri selectedImageUri = result.getData().getData();

                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The description section is shown whether or not the photo was accepted.
                    relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                }
            }
        });

        // Images tab: highlights its label and underline in colorPrimary, turns the files tab
        // black, and shows the image strip in place of the document list. showImage makes the same
        // change from code.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });

        // Files tab: the mirror of the images tab, showing the document list in place of the image
        // strip; showFiles makes the same change from code.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // globalTheme gives the main colour and shadeFive the attach buttons' background; both
        // must parse with Color.parseColor, or applyTheme throws.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);

        // The root view takes focus so it receives key events. Releasing the hardware back key
        // goes to the activity's back handling and is consumed; the key-down and other keys return
        // false and pass through.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        {
                            getActivity().onBackPressed();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        isUpdateBestPractice = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Balances the addObserver in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Used by Save so that a newly added image is visible at once.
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
     * Used by Save so that a newly added document is visible at once.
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

    /**
     * Builds the confirmation text from the point's level name; for example, level "Site" reads
     * "Do you want to Approve & Notify selected Site Level Best Practice? ".
     */
    private void checkValidation() {
        Update_Issue_Point_Closure closure = saerch_issue_deatils_point;
        String msg = "Do you want to Approve & Notify selected " + saerch_issue_deatils.getLevelName() + " Level Best Practice? ";
        showBottomPopup(msg, true, closure);
    }

    /**
     * The sheet gets this fragment as its listener, "Yes" as its label and the closure, and shows
     * msg as its heading under the title "Confirm !".
     */
    private void showBottomPopup(String msg, boolean status, Update_Issue_Point_Closure closure) {
        IPO_Best_Practice_ApproveReject_Bottomsheet ipo_best_practice_approveReject_bottomsheet = new IPO_Best_Practice_ApproveReject_Bottomsheet(getContext(), this, "Yes", closure);
        Bundle bundle = new Bundle();
        bundle.putString("Heading", msg);
        bundle.putString("Title", "Confirm !");
        ipo_best_practice_approveReject_bottomsheet.setArguments(bundle);
        ipo_best_practice_approveReject_bottomsheet.show(getChildFragmentManager(), "");
    }

    @Override
    public void discardTransaction(boolean isApproved, Update_Issue_Point_Closure updateIssuePointClosure) {
        UpdateBestPractice();

        if (isApproved) {
            if (checkConnection(getActivity())) {
                updateIssuePointClosure.setActionPointId(saerch_issue_deatils.getActionPointId());
                updateIssuePointClosure.setActionPointIds(saerch_issue_deatils.getActionPointIds());
                updateIssuePointClosure.setActionMeetingId(saerch_issue_deatils.getActionMeetingId());
                updateIssuePointClosure.setApproveStatusBP("Approved");
                CreateIssueTask createIssueTask = new CreateIssueTask();
                // The loader shown here is hidden at the start of onIssue, the handler of this
                // request's reply.
                spcl_universalFunctions.showSpaceLoader(getContext());
                createIssueTask.updateIssueAPI(getActivity(), updateIssuePointClosure, this);

            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            if (checkConnection(getActivity())) {
                updateIssuePointClosure.setActionPointId(saerch_issue_deatils.getActionPointId());
                updateIssuePointClosure.setActionPointIds(saerch_issue_deatils.getActionPointIds());
                updateIssuePointClosure.setActionMeetingId(saerch_issue_deatils.getActionMeetingId());
                updateIssuePointClosure.setApproveStatusBP("Rejected");
                CreateIssueTask createIssueTask = new CreateIssueTask();
                spcl_universalFunctions.showSpaceLoader(getContext());
                createIssueTask.updateIssueAPI(getActivity(), updateIssuePointClosure, this);

            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    private void UpdateBestPractice() {
        // Sends the application-held point details as a best-practice update after filling in the
        // active flag, creator, department and, on N and later, the creation date. With no
        // connection it only shows a toast.
        Saerch_Issue_Deatils_Point saerch_issue_deatils_point_model = spcl_application.getSaerchIssueDeatilsPoints();

        if (checkConnection(getActivity())) {
            CreateIssueTask createIssueTask = new CreateIssueTask();
            saerch_issue_deatils_point_model.setActive(actionRequestDetails_model.isActive());
            // Constants.USER_ID must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException, which nothing here catches.
            saerch_issue_deatils_point_model.setCreatedBy(Integer.parseInt(Constants.USER_ID));
            saerch_issue_deatils_point_model.setActionPointId(saerch_issue_deatils_point_model.getActionPointId());

            // The function id is a bracketed list. Brackets and all whitespace are stripped and
            // the first item becomes the department; for example, "[12, 15]" becomes "12,15" and
            // then "12". An empty string still splits into one empty item, so get(0) works on it,
            // but a null id throws.
            String inputString = actionRequestDetails_model.getFunctionId();
            String cleanedString = inputString.replaceAll("[\\[\\]\\s]", "");
            String[] items = cleanedString.split(",");
            ArrayList<String> stringList = new ArrayList<>();
            for (String item : items) {
                stringList.add(item);
            }
            saerch_issue_deatils_point_model.setDepartmentID(stringList.get(0));

            Calendar c = Calendar.getInstance();
            // The date has no zone suffix and uses the device's default time zone and locale;
            // below N no creation date is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                String formattedDate = df.format(c.getTime());
                saerch_issue_deatils_point_model.setCreatedDate(formattedDate);
            }

            System.out.println("BEST_PRACTICE_JSON_REQUEST: " + saerch_issue_deatils_point_model.getJsonRequest_BestPractice(saerch_issue_deatils_point_model));
            // The request body is printed before sending; this fragment is passed as the task's
            // callback.
            createIssueTask.UPDATEMPOS_BestPractice_Issue(getActivity(), saerch_issue_deatils_point_model, this);

        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
    }

    /**
     * Right-swipe target. It uses the same remove, pop and add order as the previous button, but
     * adds Update_Point_Clouser to Action_view_issue_container.
     */
    private void onrightSwap() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils);
        update_point_clouser.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_PointClouse_Attachment_BestPractice.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, update_point_clouser).addToBackStack("back").commit();

    }

    /**
     * Finds the views and builds both adapters over the working lists: documents in a vertical
     * RecyclerView and images in the TwoWayView strip. The document adapter gets this fragment as
     * its click listener.
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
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
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        button_Save_Issue = (RelativeLayout) view.findViewById(R.id.button_Save_Issue);
        button_Save_Issue.setVisibility(View.VISIBLE);

        rlList = (RelativeLayout) view.findViewById(R.id.rlList);
        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        txt_up_files = (CustomTextView) view.findViewById(R.id.txt_up_files);
        txt_up_images = (CustomTextView) view.findViewById(R.id.txt_up_images);
        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = (CustomTextView) view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView) view.findViewById(R.id.txt_images_count);
    }

    /**
     * Handles the attach image, attach document and save buttons registered in initializeUI.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Attach_Image:

                /*Avoid multiple button clickable*/
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // checkForAttachmentsCount allows a new pick only while images and documents
                // together number fewer than five.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // With gallery permission granted, the app directory is created and the
                        // camera opened. Without it, R and later still open the camera, and older
                        // versions show a toast instead.
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                callToCamera();
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        }
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;

            case R.id.rl_Attach_Document:
                /*Avoid multiple button clickable*/
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    // The document button opens the photo-options dialog; choosing the document
                    // picker later sets isImage to false.
                    isImage = true;

                    callToOpenPhotoPickerDialog();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Save:
                // Descriptions longer than 2000 characters are refused with a toast; the pending
                // file and the text stay as they are.
                if (editTextDescription.getText().toString().length() > 2000) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Description Characters length should be 2000 only.");
                } else {

                    // Only an editor result (bitmap non-null) adds an image; otherwise Save just
                    // clears the description.
                    if (isImage) {
                        if (bitmap != null) {
                            try {
                                showImage();
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                                FileInputStream fis = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // bitmap is decoded again from fileName, the editor's output file,
                                // so the attachment holds the edited image.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                byte[] b = new byte[1024];
                                int readNum;
                                while ((readNum = fis.read(b)) != -1) {
                                    bos.write(b, 0, readNum);
                                }

                                sd_best_practices_image_attachments_model.setBitmap(bitmap);
                                sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                                sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                                sd_best_practices_image_attachments_model.setImageBase64(fileName);
                                sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                                // Adding to the list the adapter was built on and writing that
                                // list back to the closure keeps the strip and the data sent later
                                // in step.
                                imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                saerch_issue_deatils_point.setImageAttachment(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                // Clearing bitmap keeps a second Save press from adding the same
                                // image again.
                                bitmap = null;
                                // Both count labels are refreshed; for example, two images and one
                                // document show "2" and "1".
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A document is added only when a name is pending; the text "null" counts
                        // as none.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream fis = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                byte[] b = new byte[1024];
                                int readNum;
                                while ((readNum = fis.read(b)) != -1) {
                                    bos.write(b, 0, readNum);
                                }

                                byte[] bytes = bos.toByteArray();
                                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);

                                sd_best_practices_document_attachments_model.setFileBase64(fileName);
                                sd_best_practices_document_attachments_model.setImageFile(false);
                                sd_best_practices_document_attachments_model.setFileName(curFileName);
                                sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());

                                documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();

                                saerch_issue_deatils_point.setDocumentAttachments(documentAttachmentsArrayList);
                                // Clearing curFileName keeps a second Save press from adding the
                                // same document again.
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
                    // After either kind, or when nothing was pending, the description is cleared
                    // and the keyboard hidden.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int position, String itemName) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToGoGallery();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;

            case 1:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    // With permission granted, the document picker opens only while the
                    // five-attachment limit leaves room; otherwise a toast explains the limit.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * The answer arrives in onItemSelected. A ClassCastException while showing is swallowed, and
     * then no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException ex) {
        }
    }

    /**
     * On API 19 and later the pick is made straight from the MediaStore image collection; earlier
     * versions use a GET_CONTENT chooser. Both return to onActivityResult with PICK_IMAGE.
     */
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

    /**
     * On N and later the photo goes to a new temp file exposed through FileProvider, and the
     * camera opens only if some app handles the intent. API 19 to 23 use a plain file URI from
     * getOutputMediaFile, and older versions pass no output location. Every path returns with
     * CAMERA_REQUEST.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                File imageFile = createImageFile();
                // The authority must match a FileProvider configured for the app, or getUriForFile
                // throws IllegalArgumentException, which is not an IOException and so is not
                // caught here.
                picUri = FileProvider.getUriForFile(context, "zenvario.spcl.mobileapp", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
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
        String[] mimeTypes =
                {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};


        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String type = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                type = type + mimeTypes[i] + "|";
            }
            // Each type is followed by "|" and the last one is cut off; for example, "a/b" and
            // "c/d" build "a/b|c/d|", which becomes "a/b|c/d".
            intent.setType(type.substring(0, type.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg whose name starts with "JPEG_", the current time in yyyyMMdd_HHmmss
     * form and "_", followed by a unique part added by createTempFile. It goes in a Camera folder
     * under the app's external files directory on R and later, or under public DCIM before R. Its
     * path is stored as a "file:" URI in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // If the folder cannot be made, createTempFile throws IOException; callToCamera prints it
        // and does not open the camera.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * The camera app may run while this process is killed; picUri and mCurrentPhotoPath are saved
     * so that the returning photo can still be found.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        uriModel.setImageUri(picUri);
        savedInstanceState.putParcelable("picUri", picUri);
        savedInstanceState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores the camera state saved in onSaveInstanceState; when there is no saved state, both
     * fields keep their current values.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", "");
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Copies the content behind a URI into the app cache under its display name and returns the
     * copy's path, so later code can read it as a plain file.
     */
    public String getPathForAdvanceVersion(Uri uri) {
        Cursor returnCursor =
                getActivity().getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        File cacheDir = getActivity().getCacheDir();
        File file = new File(cacheDir, name);
        try {
            String cacheDirPath = cacheDir.getCanonicalPath() + File.separator;
            // The canonical-path check rejects display names that would resolve outside the cache
            // folder, such as "../x"; the IOException is caught and logged below.
            if (!file.getCanonicalPath().startsWith(cacheDirPath)) {
                throw new IOException("Invalid file name: " + name);
            }
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();
            // The buffer is available() capped at 1 MiB; for example, 300000 bytes available gives
            // 300000, and 5000000 gives 1048576.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available() may report 0, and a zero-length buffer never reaches end of stream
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

    /**
     * Handles results by request code: PICK_IMAGE and CAMERA_REQUEST resolve a path and open the
     * editor, 100 is the editor's output, and REQUEST_PATH is a file from the document picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result is first posted to the ActivityResultBus queue, before and regardless of the
        // handling below.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));

        System.out.println("@@ Enter into the onActivityResult");
        // On R and later a gallery pick is copied to the cache; between KitKat and R a real path
        // is resolved. An empty or "null" path shows the invalid-image toast, and checkFileSize
        // returning true drops the image.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            rlImageList.setVisibility(View.VISIBLE);
            isImageSet = true;
            Uri selectedImageUri = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rlImageList.setVisibility(View.VISIBLE);
                String path = "";
                Uri _uri = data.getData();
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    String filePath = getPathForAdvanceVersion(_uri);
                    path = filePath;
                } else {

                    String filePath = safeImageProcessing.getPath(_uri, getActivity());
                    path = filePath;
                }

                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else {
                        bitmap = null;
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Before KitKat the path is read from the DATA column of the picked row.
                rlImageList.setVisibility(View.VISIBLE);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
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
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            rlImageList.setVisibility(View.VISIBLE);
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            // Same path resolution as the camera launcher callback in onCreateView, with the image
            // strip also made visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri capturedUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(capturedUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(capturedUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(capturedUri));
                } else {
                    bitmap = null;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri selectedImageUri = picUri;
                String tempPath = selectedImageUri.toString();

                Log.v("N7 Path : ", picUri.toString());

                try {
                    String filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                rlImageList.setVisibility(View.VISIBLE);
                try {
                    Uri uri = picUri;

                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri selectedImageUri = data.getData();

                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            rlImageList.setVisibility(View.VISIBLE);
            isImageSet = true;
            File file = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            rlImageList.setVisibility(View.VISIBLE);
            if (data != null) {
                String mediaPath = getPathForAdvanceVersion(data.getData());


                String ext = SPCL_UniversalFunctions.getFileExtension(new File(mediaPath));
                if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (mediaPath != null && !mediaPath.isEmpty() && !mediaPath.equals("null")) {
                        Log.v("Path : ", mediaPath);
                        if (!universalFunctions.checkFileSize(mediaPath)) {
                            setupForUpload(mediaPath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }


                } else {
                    System.out.println("@# file pathe 11 : " + mediaPath);
                    fileName = mediaPath;
                    curFileName = new File(mediaPath).getName();

                    isImage = false;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Opens SD_ImageEditFragment as a dialog with the path under "url", targeted at this fragment
     * with request 100, so its result comes back to onActivityResult. If the file cannot be
     * opened, the FileNotFoundException is printed and no editor opens.
     */
    public void setupForUpload(String path) {

        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            safeImageProcessing.decodeFile(path).compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] b = new byte[1024];
            int readNum;
            while ((readNum = fis.read(b)) != -1) {
                bos.write(b, 0, readNum);
            }


            Bundle b3 = new Bundle();
            b3.putString("url", path);
            SD_ImageEditFragment imageEditFragment = new SD_ImageEditFragment();
            imageEditFragment.setArguments(b3);
            imageEditFragment.setTargetFragment(Update_IPOS_PointClouse_Attachment_BestPractice.this, 100);
            imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts both lists together: four attachments in total allow another pick, five do not.
     */
    private boolean checkForAttachmentsCount() {
        boolean check = true;
        if ((imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size()) < 5) {
            check = true;
        } else {
            check = false;
        }
        return check;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String section) {

    }

    /**
     * Turns a URI into a file-system path. External-storage documents map to the external storage
     * root plus the part after ':'. Download documents are rebuilt as a public-downloads URI, and
     * media documents query the image, video or audio collection by _id. Content URIs read the
     * DATA column and file URIs return their path. Anything else, or a failed query, gives null.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {

        String selection = null;
        String[] selectionArgs = null;

        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {

            if (isExternalStorageDocument(uri)) {

                final String docId = DocumentsContract.getDocumentId(uri);
                // For example, a document id "primary:DCIM/a.jpg" gives the external storage root
                // plus "/DCIM/a.jpg"; the volume name before ':' is ignored.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must be numeric, or Long.valueOf throws NumberFormatException;
                // the camera callers catch any exception around this call.
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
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

                // The media document's id after ':' selects one row of the chosen collection.
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A query that throws, or whose cursor is empty, falls through to return null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }

            } catch (Exception e) {

            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Compares the URI authority with the fixed authority of a system documents provider; the same
     * holds for the two checks below.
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
     * Treats only an active Wi-Fi or mobile network as online; no network, or any other type,
     * gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    //Update Outcome_Response
    @Override
    public void onIssue(String response) {
        // Reply to the issue update. The loader is hidden and Message shown first. On
        // IsSuccessful, each Data entry adds "ActionPointId:PointActionbyId;", the attachments are
        // queued through ImgeUpload, and the screen is left.
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());

            System.out.println("OnResponse: " + response);
            JSONObject jsonObject = new JSONObject(response);

            boolean isSuccesful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), message);

            StringBuffer pointActebyIds = new StringBuffer();
            String actionPointId = "";

            if (isSuccesful) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    actionPointId = jsonObject1.getString("ActionPointId");
                    String pointActebyId = jsonObject1.getString("PointActionbyId");
                    // For example, entries (11, 5) and (11, 6) build "11:5;11:6;", and
                    // actionPointId keeps the last entry's value, 11.
                    pointActebyIds.append(actionPointId + ":" + pointActebyId + ";");
                }
                ImgeUpload(true, actionPointId, pointActebyIds.toString());
                Constants.checkForDialog = false;
                // When the flow was opened from the inspection point list, the hosting
                // ActionInspection activity is finished. Otherwise the dashboard entry and
                // everything above it are popped, and PostCreate_Inspection is shown with the
                // saved API response.
                if (Constants.isClickFromInPO) {
                    Context mContext = getContext();
                    Constants.isClickFromInPO = false;
                    if(mContext instanceof ActionInspection){
                        Constants.isClickFromInPO = false;
                        ((ActionInspection) mContext).finishActivity();
                    }

                }else {
                    getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                    bundle.putBoolean("isCreated", false);
                    bundle.putBoolean("IsEditable", false);

                    postCreate_inspection.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();

                }


            } else {
                // A failure whose message checkForTokenInvalid recognizes logs the user out.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each image, then each document, of the closure to the local offline-file table under
     * this screen's GUID, flagged "true" for images and "false" for documents. All rows are tied
     * to ActionPointId and the combined pointActebyIds. The upload service starts from here only
     * on Wi-Fi, and afterwards the back stack is popped.
     */
    private void ImgeUpload(boolean isImagesExsit, String ActionPointId, String pointActebyIds) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> document_model = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> image_model = new ArrayList<>();
        if (saerch_issue_deatils_point.getImageAttachment() != null) {
            image_model = saerch_issue_deatils_point.getImageAttachment();
        }
        if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
            document_model = saerch_issue_deatils_point.getDocumentAttachments();
        }
        if (isImagesExsit) {
            try {
                for (int i = 0; i < image_model.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(image_model.get(i).getImageBase64());
                        uploadImageModel.setFileName(image_model.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(image_model.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActebyIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < document_model.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(document_model.get(i).getFileBase64());
                        uploadImageModel.setFileName(document_model.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(document_model.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActebyIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Without Wi-Fi, this method only writes the rows and does not start the service.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent i2 = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(i2);
                }
                Constants.checkForDialog = false;
                // Points opened from a notification pop back past "NotiSearch", inclusive; others
                // pop back to "IssueMainPage", keeping that entry.
                if (saerch_issue_deatils.isFromNotification()) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reply to the best-practice update sent by UpdateBestPractice. The issue update sent right
     * after it answers in onIssue, which shows the outcome and leaves the page.
     */
    @Override
    public void onSuccess(boolean isSuccess, String response) {
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Colours the toolbar, the icons, the three labels and the save button with colourCode, and
     * the two attach buttons with colorCode5. Each must be a string Color.parseColor accepts, such
     * as "#1E88E5", or it throws IllegalArgumentException.
     */
    public void applyTheme(String colourCode, String colorCode5) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colourCode);
        img_Back.setColorFilter(Color.parseColor(colourCode));
        img_cancel.setColorFilter(Color.parseColor(colourCode));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(colorCode5));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(colorCode5));
        textView_Title.setTextColor(Color.parseColor(colourCode));
        textViewUpload.setTextColor(Color.parseColor(colourCode));
        textView_Status.setTextColor(Color.parseColor(colourCode));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colourCode));
    }

    /*Right-left Swap function */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns raw touches on the view into fling callbacks through the nested GestureListener.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result is returned as the view's consumed flag for each event.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event keeps the rest of the gesture coming to this listener;
                // returning false here would stop onFling from ever firing.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Either event can be null when the detector has no matching down; such a fling is
                // ignored.
                if (e1 == null || e2 == null) {
                    return result;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        /**
         * A right swipe opens the closure page through onrightSwap.
         */
        public void onSwipeRight() {
            onrightSwap();
        }

        /**
         * A left swipe is detected and consumed, but does nothing.
         */
        public void onSwipeLeft() {
        }
    }
}
