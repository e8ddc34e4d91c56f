/*
 * Lets the user attach images and documents to a point-closure record, then submits that record
 * and queues the attachments for upload. The record lives on SPCL_Application and is shared with
 * the neighbouring point-closure screens. A file arrives from the camera, the gallery or the
 * document picker and is resolved to a local path. Images then pass through the
 * SD_ImageEditFragment dialog, whose result comes back as request 100. Tapping rl_Save turns the
 * pending file into a model and writes the lists back to the record. The submit button sends the
 * record through CreateIssueTask. On success, onIssue stores one offline file request per
 * attachment, grouped under this screen's GUID, and then navigates away. The static
 * Constants.checkForDialog is set in onPause and cleared on cancel or success, and it decides
 * whether Back shows a discard sheet.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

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
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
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
import org.lucasr.twowayview.TwoWayView;

public class MPOS_Update_PointClouse_Attachment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue {

    private View view;
    Context context;
    /**
     * curFileName is set only when the document picker returns a non-image file. A non-empty
     * value, other than the literal "null", is what makes rl_Save add a document. It is cleared
     * after the document is added.
     */
    private String curFilePath, curFileName;
    /**
     * This is the record held on SPCL_Application, so edits made here are seen by the other
     * screens that read it. rl_Save writes both attachment lists back onto it, and ImgeUpload
     * reads them from it after a successful submit.
     */
    private Update_Issue_Point_Closure saerch_issue_deatils_point;
    /**
     * This request code is matched in onActivityResult. callToCamera launches the camera with it
     * on every API level.
     */
    private static final int CAMERA_REQUEST = 1888;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutDetailsSection;
    private ImageView imageView, img_cancel, img_Back,img_Dones;
    private Button buttonSaveInternalObservation;
    private EditText editTextDescription;
    private CustomTextView customTextViewAttachments;
    private boolean isImageSet = false;
    private RelativeLayout relativeLayoutSave;
    private URIModel uriModel;
    /**
     * This is the output Uri handed to the camera app. It is saved in onSaveInstanceState and
     * restored in onViewStateRestored, so the capture can still be found if the fragment is
     * recreated while the camera is open.
     */
    private Uri picUri = null;
    /**
     * This comes from the "DataCheck" argument. After a successful submit, its meeting id and its
     * notification flag pick where navigation goes.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    /**
     * Both attachment lists are the same instances given to the two adapters. Adding to them and
     * calling notifyDataSetChanged is what refreshes the visible lists.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private Bundle bundle;
    private TextView textView_Title, textViewUpload;
    private RelativeLayout button_Save_Issue;
    RelativeLayout imageView_Previous;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private SPCL_UniversalFunctions universalFunctions;
    private SafeImageProcessing safeImageProcessing;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerViewAttachments;
    private TwoWayView twoWayViewCoveredActivities;
    private FragmentManager fragmentManager;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
    /**
     * This is the pending edited image. It is set from the editor's request-100 result, and a
     * non-null value is what lets the image branch of rl_Save add an attachment. It is set back to
     * null after an add, or when a picked file fails the size check.
     */
    private Bitmap bitmap;
    /**
     * REQUEST_PATH (document picker) and PICK_IMAGE (gallery) are the other request codes
     * dispatched in onActivityResult. Request 100 is the code assigned to the image editor in
     * setupForUpload.
     */
    private static final int REQUEST_PATH = 3;
    private static final int PICK_IMAGE = 1;
    /**
     * This holds the time of the last accepted attach tap, on the elapsedRealtime clock. It is
     * shared by both attach buttons, so a tap on either one within 1000 ms of the last accepted
     * tap is ignored.
     */
    private long mLastClickTime = 0;
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private inAttachment attachment;
    private InputMethodManager inputManager;
    /**
     * This flag selects which branch rl_Save runs: true adds the pending bitmap as an image, false
     * adds curFileName as a document. It is set by the attach buttons, callToAttachedDocument, the
     * editor result and the document-picker result.
     */
    private boolean isImage = false;
    RelativeLayout rlImageList, rlList;
    private CustomTextView txt_up_images, txt_up_files;
    LinearLayout lin_up_images, lin_up_files;
    View v_images, v_files;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * fileName is the local path of the pending attachment. It is set from the editor result
     * (images) or from the cached copy of a picked document. udpatedFileName is the last path
     * segment of fileName and becomes the image attachment's file name.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "";
    /**
     * A new random id is made on every onCreateView. Every offline file request queued by
     * ImgeUpload from this view carries it.
     */
    private String GUID;
    RelativeLayout rlMains, rlMain;
    private RelativeLayout rlTop;
    CustomTextView txt_files_count, txt_images_count;
    /**
     * This is written by createImageFile as "file:" plus an absolute path. Uri.parse therefore
     * gives a file-scheme Uri whose getPath() is that absolute path again.
     */
    private String mCurrentPhotoPath = "";

    public MPOS_Update_PointClouse_Attachment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The views are inflated first, and the attachment lists are seeded from the shared record
     * before initializeUI binds the adapters to those lists. The listeners are wired after
     * initializeUI, because they use the views it looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_attachment_layout, container, false);

        uriModel = new URIModel();
        GUID = UUID.randomUUID().toString();

        bundle = getArguments();
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        rlMains = view.findViewById(R.id.rlMains);
        rlMain = view.findViewById(R.id.rlMain);

        // When arguments exist, the lists are filled by copying with addAll, not by holding the
        // record's lists. Later saves then replace the record's lists with these local ones.
        if (bundle != null) {
            this.saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getUpdate_issue_point_closure();
            this.saerch_issue_deatils = (Saerch_Issue_Deatils_Point) this.bundle.getSerializable("DataCheck");
            if (saerch_issue_deatils_point.getImageAttachment() != null) {
                ArrayList<SD_Best_Practices_Image_Attachments_Model> images = saerch_issue_deatils_point.getImageAttachment();
                imageAttachmentsArrayList.addAll(images);
            }

            if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
                ArrayList<SD_Best_Practices_Document_Attachments_Model> doc = saerch_issue_deatils_point.getDocumentAttachments();
                documentAttachmentsArrayList.addAll(doc);
            }

        }

        // This manager is cached because setupForUpload shows the image editor dialog with it.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = ((SPCL_Application) getActivity().getApplication());


        initializeUI();

        img_Dones = view.findViewById(R.id.img_Dones);
        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // While the discard flag is set, Back opens a confirmation bottom sheet instead of
        // leaving. Otherwise it forwards to the activity's back handling.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    Discard_Point_Closure_Bottomsheet created_New_Challenge = new Discard_Point_Closure_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    created_New_Challenge.setArguments(bundle);
                    created_New_Challenge.show(getChildFragmentManager(), "");

                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        // Cancel clears the discard flag before leaving, so a later Back does not ask to discard.
        // Both branches end with the same back press.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.checkForDialog) {
                    Constants.checkForDialog = false;
                    getActivity().onBackPressed();

                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // Previous goes back to the point-closure form. It passes the current record as "Data" and
        // the details as "CheckData". It removes this fragment, pops the back stack, and adds the
        // form into fl_actionInspection under the back-stack name "back".
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPOS_Update_Point_Clouser update_point_clouser = new MPOS_Update_Point_Clouser();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putSerializable("CheckData", saerch_issue_deatils);
                update_point_clouser.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_PointClouse_Attachment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_point_clouser).addToBackStack("back").commit();
            }
        });

        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });

        // Every large container and both lists get a swipe listener, so a right fling anywhere on
        // the screen runs onrightSwap.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        twoWayViewCoveredActivities.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        recyclerViewAttachments.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // registerForActivityResult has to be called before the fragment reaches STARTED, and
        // onCreateView runs before that point. The handler repeats the camera branch of
        // onActivityResult. The source of the captured file's path depends on the API level.
        activityResultLauncherForCamera = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                            isImageSet = true;
                            // On API 24 and above, the path comes from mCurrentPhotoPath, not from
                            // picUri. picUri is a FileProvider content Uri there.
                            if (Build.VERSION.SDK_INT >= 24) {
                                Uri mNewCamUri = Uri.parse(mCurrentPhotoPath);
                                File file = new File(mNewCamUri.getPath());
                                // If checkImageFileSize returns true, the capture is dropped by
                                // clearing bitmap. Otherwise the file goes to the image editor.
                                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(mNewCamUri))) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(mNewCamUri));
                                } else {
                                    bitmap = null;
                                }
                            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                                    Uri selectUri = picUri;
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
                                    } else {
                                        bitmap = null;
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= 23) {
                                Uri selectUri = Uri.parse(picUri.toString());
                                Log.v("N7 Path : ", picUri.toString());

                                try {
                                    String fileName = getCapturedVideoFilePath(getActivity(), picUri);
                                    setupForUpload(fileName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Build.VERSION.SDK_INT == 23) {
                                try {
                                    Uri selectUri = picUri;
                                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Uri selectUri = result.getData().getData();
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The description section is shown after any successful capture, so
                            // the user can type a description before tapping save.
                            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // The two tab handlers do the same work as showImage and showFiles. Each highlights its
        // own tab and shows only its own list.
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

        // The header background and the theme colours come from SPCL_UniversalFunctions. They are
        // applied last, after all views are bound.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);

        return view;

    }


    /**
     * This switches to the Images tab. rl_Save calls it before adding an image, so the new entry
     * is in view.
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
     * This switches to the Files tab. rl_Save calls it before adding a document.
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
     * No field is validated here; only connectivity is checked. The loader is shown, and the
     * shared record is sent with this fragment as the onAddIssue callback. The reply arrives in
     * onIssue, which hides the loader.
     */
    private void checkValidation() {
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                CreateIssueTask createIssueTask = new CreateIssueTask();
                createIssueTask.updateIssueAPI(getActivity(), saerch_issue_deatils_point, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
    }

    /**
     * Pausing sets the discard flag for the process. After the user returns, Back opens the
     * discard sheet until cancel or a successful submit clears the flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
    }

    /**
     * This looks up every view the listeners and applyTheme use. It binds the document adapter to
     * the RecyclerView and the image adapter to the TwoWayView, each over its shared list.
     */
    private void initializeUI() {

        rlTop = view.findViewById(R.id.rlTop);

        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter reports item clicks to this fragment through
        // OnRecylerViewClickable.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        relativeLayoutSave = view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = view.findViewById(R.id.rlDescription);
        customTextViewAttachments = view.findViewById(R.id.textView_Attachments_Label);
        editTextDescription = view.findViewById(R.id.editText_Description);

        twoWayViewCoveredActivities = view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        textView_Title = view.findViewById(R.id.textView_Title);
        textViewUpload = view.findViewById(R.id.textViewUpload);
        img_Back = view.findViewById(R.id.img_Back);
        img_cancel = view.findViewById(R.id.img_cancel);
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);
        button_Save_Issue.setVisibility(View.VISIBLE);

        rlList = view.findViewById(R.id.rlList);
        rlImageList = view.findViewById(R.id.rlImageList);
        txt_up_files = view.findViewById(R.id.txt_up_files);
        txt_up_images = view.findViewById(R.id.txt_up_images);
        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = view.findViewById(R.id.txt_files_count);
        txt_images_count = view.findViewById(R.id.txt_images_count);
    }

    @Override
    public void onClick(View v) {
        // Both attach buttons are debounced the same way. For example, with an accepted tap at
        // 5000 ms, a tap at 5600 ms gives a gap of 600, which is under 1000, so it returns early.
        // A tap at 6100 ms is accepted.
        switch (v.getId()) {
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The document button opens the option dialog, and the choice returns in
                // onItemSelected. isImage is set true here, and callToAttachedDocument sets it
                // back to false if the document option is chosen.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // The camera opens when the gallery permission check passes. On API 30 and
                        // above it opens even without that permission, and below that a toast is
                        // shown.
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= 30) {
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

            // On save, a description over 2000 characters makes the break leave the switch before
            // the reset at the end of this case. The text therefore stays in the box to be
            // shortened.
            case R.id.rl_Save:

                if (editTextDescription.getText().toString().length() > 2000) {
                    new GlobalToast().showToastMessage(getActivity(), "Description Characters length should be 2000 only.");
                    break;
                } else {

                    // The image branch needs a bitmap from the editor result. If no edit came
                    // back, nothing is added, but the description is still cleared below.
                    if (isImage) {
                        if (bitmap != null){
                            try {
                                showImage();
                                // image is true
                                SD_Best_Practices_Image_Attachments_Model file = new SD_Best_Practices_Image_Attachments_Model();
                                FileInputStream imageInFile = null;
                                imageInFile = new FileInputStream(new File(fileName));

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The bitmap is decoded again from fileName through
                                // SafeImageProcessing, replacing the one decoded on the editor
                                // result. It is stored on the model for the thumbnail.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] buffer = new byte[1024];
                                int l;
                                while ((l = imageInFile.read(buffer)) != -1) {
                                    baos.write(buffer, 0, l);
                                }
                                file.setBitmap(bitmap);
                                file.setResource(R.drawable.spe_img);
                                file.setFileName(udpatedFileName);
                                // The image model's base64 field receives fileName, a path.
                                // ImgeUpload later passes that value to setBase64String unchanged.
                                file.setImageBase64(fileName);
                                file.setImageDescription(editTextDescription.getText().toString().trim());
                                imageAttachmentsArrayList.add(file);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                // The list is set on the shared record after every add, so both
                                // the submit and ImgeUpload see the current attachments.
                                saerch_issue_deatils_point.setImageAttachment(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                // bitmap is set back to null so a second tap on save, without a
                                // new edit, adds nothing.
                                bitmap = null;
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {

                        // A document is added only when curFileName holds a real name. Null, empty
                        // and the literal string "null" are all skipped.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            // image is false
                            SD_Best_Practices_Document_Attachments_Model file1 = new SD_Best_Practices_Document_Attachments_Model();
                            FileInputStream imageInFile1 = null;
                            try {
                                imageInFile1 = new FileInputStream(new File(fileName));
                                byte[] imageData1 = null;
                                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();

                                byte[] buffer1 = new byte[1024];
                                int l1;
                                while ((l1 = imageInFile1.read(buffer1)) != -1) {
                                    baos1.write(buffer1, 0, l1);
                                }
                                imageData1 = baos1.toByteArray();
                                String encodedImage1 = Base64.encodeToString(imageData1, Base64.DEFAULT);

                                // As with images, the document model's base64 field holds the
                                // cached file path, and ImgeUpload forwards it as the base64
                                // string.
                                file1.setFileBase64(fileName);
                                file1.setImageFile(false);
                                file1.setFileName(curFileName);
                                file1.setDescription(editTextDescription.getText().toString().trim());
                                documentAttachmentsArrayList.add(file1);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                saerch_issue_deatils_point.setDocumentAttachments(documentAttachmentsArrayList);
                                // curFileName is cleared so that tapping save again does not add
                                // the same document twice.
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
                }
                // After every save, whatever was added, the description is cleared and the soft
                // keyboard is hidden.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String from, String previewType) {

    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Position 0 of the option dialog opens the gallery and position 1 opens the document picker.
     * The document path checks the five-attachment limit again before launching.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String selectedItem) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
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
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    // When the gallery permission check passes, the document picker opens only if
                    // the limit allows. On API 30 and above, without the permission, it opens with
                    // no limit check.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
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
                }
                break;



        }
    }


    /**
     * This shows the single-choice dialog with this fragment as its listener, filled from
     * R.array.select_photo_options. A ClassCastException from show is swallowed, so no dialog
     * appears in that case.
     */
    private void callToOpenPhotoPickerDialog() {

        SingleChoiceAlertDialogFragment compactCalendar = new SingleChoiceAlertDialogFragment(this);

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));

        compactCalendar.setArguments(bundle);

        try {
            compactCalendar.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException ex) {
        }


    }

    /**
     * The result returns as PICK_IMAGE. On API 19 and above, the ACTION_PICK intent is aimed at
     * the external images collection; older levels get a GET_CONTENT chooser limited to image
     * types.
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
     * On API 24 and above, the camera writes into a new file from createImageFile through a
     * FileProvider Uri. It is started via the activity on behalf of this fragment, so the result
     * reaches this fragment's onActivityResult with CAMERA_REQUEST. It starts only if some app can
     * handle the capture intent.
     */
    private void callToCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                picUri = FileProvider.getUriForFile(context, "zenvario.spcl.mobileapp", createImageFile());//create a uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(MPOS_Update_PointClouse_Attachment.this, intent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }


    /**
     * isImage is set to false so the picked file is treated as a document unless onActivityResult
     * finds an image extension. The array lists nine MIME types, and the pre-19 loop joins exactly
     * those nine.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",              //.docx
                "application/vnd.ms-powerpoint",                                                        //.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",             // .pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // On API 19 and above, the type is the wildcard and the real filter goes in
        // EXTRA_MIME_TYPES. Below that, the types are joined with "|" and the last separator is
        // cut off by the substring.
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < 9; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * The file name is "JPEG_" plus a yyyyMMdd_HHmmss time stamp and an underscore, followed by
     * the random suffix createTempFile adds and ".jpg". The folder is a "Camera" folder in
     * app-specific external files on API 30 and above, or in public DCIM below that. It is created
     * if missing.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) storageDir.mkdirs();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix is added so the camera branch can Uri.parse this string back into the
        // same absolute path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // picUri and the capture path are kept in outState, and onViewStateRestored reads them
        // back from it.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // If no path was saved, mCurrentPhotoPath falls back to the empty string. uriModel
        // receives the restored Uri as well.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", "");
            uriModel.setImageUri(picUri);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * This copies the content behind a Uri into the app cache directory, using the provider's
     * display name, and returns the copy's path. A later pick with the same display name
     * overwrites the earlier copy.
     */
    public String getPathForAdvanceVersion(Uri uri) {

        Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        File file = new File(getActivity().getCacheDir(), name);
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;

            int max_buffer_size = 1 * 1024 * 1024;
            // The buffer size is the smaller of the stream's available bytes and 1 MiB. For
            // example, 300000 available gives a 300000-byte buffer, and 5000000 available gives
            // 1048576.
            int bufferSize = Math.min(inputStream.available(), max_buffer_size);
            // reading into an empty buffer never reaches the end of the stream
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }
            byte[] buffers = new byte[bufferSize];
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first posted to ActivityResultBus, before this fragment handles its own
        // request codes.
        ActivityResultBus.getInstance().postQueue(
                new ActivityResultEvent(requestCode, resultCode, data));


        System.out.println("@@ Enter into the onActivityResult");

        // For a gallery pick, API 30 and above copies the content into the cache to get a path,
        // while older levels ask SafeImageProcessing for the path. If checkFileSize returns true,
        // the image is dropped; an empty or "null" path gives an error toast.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            rlImageList.setVisibility(View.VISIBLE);
            isImageSet = true;
            Uri selectUri = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                rlImageList.setVisibility(View.VISIBLE);
                // api >= 19;
                Uri uri = data.getData();
                String filePath = "";
                if (Build.VERSION.SDK_INT >= 30) {
                    filePath = getPathForAdvanceVersion(uri);
                } else {
                    filePath = safeImageProcessing.getPath(uri, getActivity());
                }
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
                // Below API 19, the path is read from the MediaStore DATA column of the picked
                // row.
                rlImageList.setVisibility(View.VISIBLE);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(selectUri, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                Log.v("Path : ", imgDecodableString);

                if (!universalFunctions.checkFileSize(imgDecodableString)){
                    setupForUpload(imgDecodableString);
                } else {
                    bitmap = null;
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            rlImageList.setVisibility(View.VISIBLE);
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri mNewCamUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(mNewCamUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(mNewCamUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(mNewCamUri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri selectUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri selectUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());

                try {
                    String fileName = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {
                rlImageList.setVisibility(View.VISIBLE);
                try {
                    Uri selectUri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri selectUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectUri));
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
            File imgFile = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // This keeps the text after the last slash. For example, "/a/b/img_1.png" becomes
            // "img_1.png", which is used as the image attachment's name.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            rlImageList.setVisibility(View.VISIBLE);
            if (data != null) {
                String Fpath = "";

                Fpath = getPathForAdvanceVersion(data.getData());
                String ext = SPCL_UniversalFunctions.getFileExtension(new File(Fpath));

                if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpeg")
                        || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (Fpath != null && !Fpath.isEmpty() && !Fpath.equals("null")) {
                        Log.v("Path : ", Fpath);
                        if (!universalFunctions.checkFileSize(Fpath)) {
                            setupForUpload(Fpath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    System.out.println("@# file pathe 11 : " + Fpath);
                    fileName = Fpath;
                    curFileName = new File(fileName).getName();
                    isImage = false;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This opens the image editor on the given path as a dialog, targeted back at this fragment
     * with request 100. If the file cannot be opened, the FileNotFoundException is caught and no
     * editor is shown.
     */
    public void setupForUpload(String filePath) {
        FileInputStream imageInFile = null;
        try {
            imageInFile = new FileInputStream(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bm = safeImageProcessing.decodeFile(filePath);
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = new byte[1024];
            int l;
            while ((l = imageInFile.read(b)) != -1) {
                baos.write(b, 0, l);
            }

            Bundle args = new Bundle();
            args.putString("url", filePath);
            SD_ImageEditFragment compactCalendar = new SD_ImageEditFragment();
            compactCalendar.setArguments(args);
            compactCalendar.setTargetFragment(MPOS_Update_PointClouse_Attachment.this, 100);
            compactCalendar.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

            compactCalendar.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Images and documents share one limit of five. For example, 3 images and 1 document sum to 4,
     * which is allowed; 3 images and 2 documents sum to 5, which is refused.
     */
    private boolean checkForAttachmentsCount() {
        return (imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size()) < 5;
    }

    /**
     * This turns a Uri into a file-system path. For a document Uri from the external-storage
     * provider, an id like "primary:Pictures/a.jpg" maps to the external storage directory plus
     * "/Pictures/a.jpg". Download ids are parsed as longs into a public_downloads Uri.
     */
    public static String getCapturedVideoFilePath(final Context context, Uri uri)
            throws URISyntaxException {
        // DocumentProvider
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String selection = null;
        String[] selectionArgs = null;
        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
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
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        // For content Uris, the DATA column of the first matching row is returned. Any failure in
        // the query is swallowed and null is returned. A file Uri returns its path, and every
        // other scheme returns null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                        null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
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
     * Each of these three checks compares the Uri's authority with a fixed provider name. A null
     * authority gives false.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * This returns true only when the active network is Wi-Fi or mobile. A missing network, or any
     * other network type, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                connected = true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                connected = true;
            }
        }
        return connected;

    }

    /**
     * The loader is hidden first, so it goes away even if the reply cannot be parsed. The server's
     * Message is shown as a toast on both success and failure.
     */
    @Override
    public void onIssue(String response) {

        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), message);
            StringBuffer stringBuffer = new StringBuffer();
            String problemStatementId = "";
            if (isSuccess) {
                JSONArray arr = jsonObject.getJSONArray("Data");
                // On success, each Data entry appends "ActionPointId:PointActionbyId;". For
                // example, two entries give "11:7;12:8;". problemStatementId is left holding the
                // last entry's ActionPointId.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);
                    problemStatementId = object.getString("ActionPointId");
                    stringBuffer.append(problemStatementId + ":" + object.getString("PointActionbyId") + ";");
                }

                // Attachments are queued before navigation, with the last ActionPointId as the
                // process id and the full pair string as PointActionById.
                ImgeUpload(true,problemStatementId,stringBuffer.toString());

                Constants.checkForDialog = false;
                // A point of no meeting goes back to the list it was opened from.
                if ("0".equals(saerch_issue_deatils.getActionMeetingId())) {
                    getActivity().finish();
                    return;
                }
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                MeetingDraftStatus header =new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                header.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_PointClouse_Attachment.this);
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, header).addToBackStack("back").commit();


            } else {
                // On a failed reply, a message that SPCL_UniversalFunctions reads as an invalid
                // token logs the user out.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This does nothing unless imagessuccess is true. The lists are taken from the shared record
     * and keep it as their source, so they hold whatever rl_Save last wrote there.
     */
    private void ImgeUpload(boolean imagessuccess, String id,String actionpointId) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> arraylistdocuments = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> arraylistimages = new ArrayList<>();

        if (saerch_issue_deatils_point.getImageAttachment() != null) {
            ArrayList<SD_Best_Practices_Image_Attachments_Model> images = saerch_issue_deatils_point.getImageAttachment();
            arraylistimages = images;
        }

        if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
            ArrayList<SD_Best_Practices_Document_Attachments_Model> doc = saerch_issue_deatils_point.getDocumentAttachments();
            arraylistdocuments = doc;
        }

        if (imagessuccess) {
            try {
                // Each image becomes one offline file request flagged "true", and each document
                // one flagged "false", all under this view's GUID. If one item fails to build, it
                // is skipped and the loop goes on.
                for (int i = 0; i < arraylistimages.size(); i++) {
                    try {
                        UploadImageModel uploadImageModels = new UploadImageModel();

                        uploadImageModels.setBase64String(arraylistimages.get(i).getImageBase64());
                        uploadImageModels.setFileName(arraylistimages.get(i).getFileName());
                        uploadImageModels.setProjectId("0");
                        uploadImageModels.setProcessId(id);
                        uploadImageModels.setProcessName("ActionPoint");
                        uploadImageModels.setModuleId("0");
                        uploadImageModels.setModuleName("ActionPoint");
                        uploadImageModels.setModuleStatus("");
                        uploadImageModels.setUserId(Constants.USER_ID);
                        uploadImageModels.setAttachmentDescription(arraylistimages.get(i).getImageDescription());
                        uploadImageModels.setDepartmentName("null");
                        uploadImageModels.setPointActionById(actionpointId);
                        uploadImageModels.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModels.generateJSONRequest().toString(),
                                GUID, "true", uploadImageModels.getModuleId(), uploadImageModels.getModuleName(),
                                uploadImageModels.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int j = 0; j < arraylistdocuments.size(); j++) {
                    try {
                        UploadImageModel uploadImageModels = new UploadImageModel();
                        uploadImageModels.setBase64String(arraylistdocuments.get(j).getFileBase64());
                        uploadImageModels.setFileName(arraylistdocuments.get(j).getFileName());
                        uploadImageModels.setProjectId("0");
                        uploadImageModels.setProcessId(id);
                        uploadImageModels.setProcessName("ActionPoint");
                        uploadImageModels.setModuleId("0");
                        uploadImageModels.setModuleName("ActionPoint");
                        uploadImageModels.setModuleStatus("");
                        uploadImageModels.setUserId(Constants.USER_ID);
                        uploadImageModels.setAttachmentDescription(arraylistdocuments.get(j).getDescription());
                        uploadImageModels.setDepartmentName("null");
                        uploadImageModels.setPointActionById(actionpointId);
                        uploadImageModels.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModels.generateJSONRequest().toString(),
                                GUID, "false", uploadImageModels.getModuleId(), uploadImageModels.getModuleName(),
                                uploadImageModels.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service is started here only on Wi-Fi. Otherwise the requests just
                // stay in the local database.
                if (Connectivity.isConnectedWifi(getActivity())) {

                    Intent attachmantservice = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(attachmantservice);
                }
                Constants.checkForDialog = false;
                // Afterwards, the back stack is popped to "NotiSearch", inclusive, for an item
                // opened from a notification, or to "IssueMainPage" with flag 0, which keeps that
                // entry.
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
     * This turns a horizontal fling on any view it is attached to into a swipe call. Only the
     * right swipe does anything.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown makes the detector keep following the gesture, so onFling
             * can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts only when horizontal movement is larger than vertical and both
             * distance and speed pass 100. For example, dx 150, dy 40, vx 800 is a right swipe; dx
             * 80 is ignored; dx -150 is a left swipe.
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
                            } else {
                                onSwipeLeft();
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        public void onSwipeLeft() {

        }
    }

    /**
     * A right swipe opens Update_Point_Clouser with the same "Data" and "CheckData" arguments as
     * Previous. It is added into Action_view_issue_container, not fl_actionInspection.
     */
    private void onrightSwap() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils);
        update_point_clouser.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(MPOS_Update_PointClouse_Attachment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, update_point_clouser).addToBackStack("back").commit();
    }

    /**
     * theme colours the toolbar, the back and cancel icons, the titles and the submit button.
     * theme2 colours the two attach tiles. Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse.
     */
    public void applyTheme(String theme, String theme2) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        img_Back.setColorFilter(Color.parseColor(theme));
        img_cancel.setColorFilter(Color.parseColor(theme));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(theme2));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(theme2));
        textView_Title.setTextColor(Color.parseColor(theme));
        textViewUpload.setTextColor(Color.parseColor(theme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(theme));
    }
}
