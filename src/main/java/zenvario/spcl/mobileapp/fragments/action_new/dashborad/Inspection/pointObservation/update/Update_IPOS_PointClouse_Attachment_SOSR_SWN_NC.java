/*
 * Lets a user attach images and documents to a point-closure update, submit the update, and queue
 * the attachments for background upload. The attachment lists are shared through an
 * Update_Issue_Point_Closure object held by the application; onCreateView copies its lists in, and
 * every save writes the local list back onto it. An image comes from the camera, the gallery or
 * the document chooser. It passes through SD_ImageEditFragment, which returns with request code
 * 100 and leaves a pending bitmap. A document comes from the chooser and leaves a pending name.
 * The rl_Save tap turns the pending item into a model in the matching list. The Save button sends
 * the update through CreateIssueTask; its response arrives in onIssue, and ImgeUpload then writes
 * one offline file request per attachment to the database. The static Constants.checkForDialog
 * flag is shared with other screens and decides whether Back asks before discarding.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.annotation.SuppressLint;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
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

public class Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue  {

    /**
     * Request codes that route results in onActivityResult. A gallery pick uses PICK_IMAGE, a
     * camera capture uses CAMERA_REQUEST, and a document chooser result uses REQUEST_PATH. Results
     * from the image editor arrive under the literal code 100.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private View view;
    private SafeImageProcessing safeImageProcessing;
    private RecyclerView.LayoutManager mLayoutManager;
    private FragmentManager fragmentManager;
    private URIModel uriModel;
    /**
     * Output URI handed to the camera app as EXTRA_OUTPUT. It is written to the saved instance
     * state and read back in onViewStateRestored, so a capture result can still be found if the
     * activity is recreated while the camera is open.
     */
    private Uri picUri = null;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, button_Save_Issue,relativeLayoutSave, relativeLayoutDetailsSection,rlTop;
    RelativeLayout rlMains, rlMain;
    private RecyclerView recyclerViewAttachments;
    private boolean isImageSet = false;
    private CustomTextView customTextViewAttachments;
    private TwoWayView twoWayViewCoveredActivities;
    private InputMethodManager inputManager;
    private ImageView imageView, img_cancel, img_Back,img_Dones;
    /**
     * Seeded from the application-held model in onCreateView. After each save this same list
     * object is set back onto that model. The image adapter is also built over it, so the adapter,
     * the counters and ImgeUpload all see the same entries.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SPCL_UniversalFunctions universalFunctions;
    private Bundle bundle;
    private EditText editTextDescription;
    /**
     * Time of the last accepted attach-button tap, in SystemClock.elapsedRealtime milliseconds. It
     * is used to ignore repeat taps.
     */
    private long mLastClickTime = 0;
    private SPCL_Application spcl_application;
    /**
     * A non-null value marks an edited image waiting for rl_Save. It is set when the editor
     * returns with code 100. It is cleared after the image is added, or when a size check rejects
     * the picked file.
     */
    private Bitmap bitmap;
    /**
     * Chooses which list rl_Save adds to: true for images, false for documents.
     * callToAttachedDocument sets it to false. The image paths and a chooser result with an image
     * extension set it back to true.
     */
    private boolean isImage = false;
    private String fileLocation = "";
    private String encodedImage = "";
    /**
     * fileName holds the full path of the pending image or document. udpatedFileName is the last
     * path segment of an edited image and becomes the image model's file name.
     */
    private String fileName = "", udpatedFileName = "";
    /**
     * Display name of the pending document. rl_Save adds a document only when this is non-empty
     * and not the text "null", then resets it to an empty string.
     */
    private String curFileName;
    private String curFilePath;
    /**
     * Set by createImageFile as "file:" followed by the absolute path. On API 24+ the camera
     * result handlers parse it back with Uri.parse to find the captured photo.
     */
    private String mCurrentPhotoPath = "";
    private Button buttonSaveInternalObservation;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Created each time the view is built. Every offline file request queued by ImgeUpload in one
     * submission carries this same value.
     */
    private String GUID;
    private String shade_One,shade_Two,shade_Three,shade_Four,shade_Five,shade_Six;
    private TextView textView_Title,textViewUpload;
    private CustomTextView textView_Status;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    RelativeLayout imageView_Next, imageView_Previous;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;

    private inAttachment attachment;
    Context context;
    /**
     * The application-held update model. Its attachment lists are replaced with this screen's
     * lists on each save. It is the object sent by updateIssueAPI.
     */
    private Update_Issue_Point_Closure saerch_issue_deatils_point;
    /**
     * Read from the "DataCheck" argument. It supplies the point number and status shown at the
     * top, and the isFromNotification flag that ImgeUpload uses to choose where to return.
     */
    private Saerch_Issue_Deatils_Point  saerch_issue_deatils;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;


    CustomTextView txt_files_count,txt_images_count;

    private CustomTextView txt_up_files,txt_up_images;
    View v_images,v_files;
    LinearLayout lin_up_images,lin_up_files;
    RelativeLayout rlList,rlImageList;


    public Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the ContextCompat colour lookups in the tab switch handlers and in showImage
        // and showFiles.
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.update_ipos_attachment_layout_sosr_nc_swn, container, false);

        uriModel = new URIModel();
        // A new identifier each time the view is created, so a recreated view groups its queued
        // uploads under a different value.
        GUID = UUID.randomUUID().toString();
        bundle = this.getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();

        rlMains = (RelativeLayout) view.findViewById(R.id.rlMains);
        rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);

        textView_Status = (CustomTextView) view.findViewById(R.id.textView_Status);

        // The attachment lists are seeded only when arguments exist. addAll copies the model's
        // current entries into the local lists, which the adapters created in initializeUI then
        // display.
        if (bundle != null) {

            saerch_issue_deatils_point = ((SPCL_Application) (getActivity().getApplication())). getUpdate_issue_point_closure();
            saerch_issue_deatils = (Saerch_Issue_Deatils_Point) bundle.getSerializable("DataCheck");

            if (saerch_issue_deatils_point.getImageAttachment() != null) {
                ArrayList<SD_Best_Practices_Image_Attachments_Model> newListImages = saerch_issue_deatils_point.getImageAttachment();
                imageAttachmentsArrayList.addAll(newListImages);
            }
            if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
                ArrayList<SD_Best_Practices_Document_Attachments_Model> newlist_docs = saerch_issue_deatils_point.getDocumentAttachments();
                documentAttachmentsArrayList.addAll(newlist_docs);
            }
        }
        // Kept for setupForUpload, which shows the image editor dialog through this manager.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // This must run before the listener setup below, because it assigns img_Back, img_cancel,
        // button_Save_Issue, rlList, rlImageList, the tab views and the adapters those lines use.
        initializeUI();
        img_Dones =(ImageView) view.findViewById(R.id.img_Dones);
        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




            }
        });


        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onPause sets checkForDialog, so once this screen has been paused (for example
                // while the camera or gallery was open), Back shows a discard confirmation sheet
                // instead of leaving at once.
                if (Constants.checkForDialog) {
                    Discard_Point_Closure_Bottomsheet  discard_reportssee = new Discard_Point_Closure_Bottomsheet();
                    Bundle bun = new Bundle();
                    bun.putString("Heading", "Do you want to discard the transaction?");
                    bun.putString("Title", "Warning");
                    discard_reportssee.setArguments(bun);
                    discard_reportssee.show(getChildFragmentManager(), "");
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always leaves. When the flag is set, it is cleared first so the next
                // screen does not inherit a pending discard prompt.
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

        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the earlier closure step. Both models are passed under "Data" and
                // "CheckData". This fragment is removed and the back stack popped, then the
                // earlier step is added to fl_actionInspection under the back-stack name "back".
                Update_IPOS_Point_Clouser_SOSR_NC_SWN update_issue_point = new Update_IPOS_Point_Clouser_SOSR_NC_SWN();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putSerializable("CheckData", saerch_issue_deatils);
                update_issue_point.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_issue_point).addToBackStack("back").commit();
            }
        });


        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });


        // The same right-swipe handler is placed on the containers and on both lists, so a
        // horizontal fling on any of them returns to the previous step through onrightSwap.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        twoWayViewCoveredActivities.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        recyclerViewAttachments.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        // Registered while the view is created, which is before the fragment reaches STARTED, as
        // the Activity Result API requires. It handles a camera result with the same version-based
        // path lookup as the CAMERA_REQUEST branch of onActivityResult.
        activityResultLauncherForCamera = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                            isImageSet = true;
                            // On API 24+ the photo path comes from mCurrentPhotoPath. The image
                            // goes to the editor only when checkImageFileSize returns false. When
                            // it returns true, bitmap is cleared so nothing is left pending.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                Uri path=Uri.parse(mCurrentPhotoPath);
                                File file = new File(path.getPath());
                                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(path));
                                } else {
                                    bitmap = null;
                                }
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    Uri imageUri = picUri;
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                                    } else {
                                        bitmap = null;
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Uri realUri = Uri.parse(picUri.toString());
                                Log.v("N7 Path : ", picUri.toString());
                                try {
                                    String filePath1 = getCapturedVideoFilePath(getActivity(), picUri);
                                    setupForUpload(filePath1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                                try {
                                    Uri imageUri = picUri;
                                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {

                                    Uri imageUri = result.getData().getData();
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                                    } else {
                                        bitmap = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reveals the description section so the user can type a description
                            // before tapping rl_Save.
                            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                        }
                    }});


        // Switches to the images tab. The images label and underline take the primary colour and
        // the files ones turn black. Only the image list stays visible. This is the same change
        // that showImage makes.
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

        // The mirror of the images tab handler. It makes the document list the visible one, as
        // showFiles does.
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


        // colorTheme and shade_Five are later parsed by Color.parseColor in applyTheme, so both
        // must be colour strings such as "#1A73E8". Otherwise parseColor throws
        // IllegalArgumentException.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);


        // The root view must be focusable and focused to receive key events. Reacting only to
        // ACTION_UP makes one Back press trigger onBackPressed once, not once for the down event
        // and again for the up event.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });

        // Shows, for example, "Point No: 12 Status: Open", built from the DataCheck argument.
        textView_Status.setText("Point No: " + saerch_issue_deatils.getPointNumber() + " Status: " + saerch_issue_deatils.getPointStatus());

        return view;
    }


    /**
     * Selects the images tab. rl_Save calls it before adding an image, so the newly added image is
     * on the visible list.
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
     * Selects the documents tab. rl_Save calls it before adding a document, so the new document is
     * on the visible list.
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
     * The only check is for a connection; no attachment or description checks happen here. When
     * connected, a loader is shown and the update is sent with this fragment as the onAddIssue
     * listener. The loader is hidden in onIssue. Without a connection, only a toast is shown.
     */
    private void checkValidation() {
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            CreateIssueTask createIssueTask = new CreateIssueTask();
            createIssueTask.updateIssueAPI(getActivity(), saerch_issue_deatils_point, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause arms the discard prompt. This includes pauses caused by this screen's own
        // camera, gallery or chooser intents.
        Constants.checkForDialog = true;
    }

    /**
     * Both adapters wrap the field lists directly. Adding to a list and then calling
     * notifyDataSetChanged is enough to refresh the display; no list is handed over again.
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

        v_images =  view.findViewById(R.id.v_images);
        v_files =  view.findViewById(R.id.v_files);

        txt_files_count = (CustomTextView) view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView) view.findViewById(R.id.txt_images_count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Attach_Document:

                // Taps within 1000 ms of the last accepted tap are ignored. For example, taps at
                // 5000 ms and 5600 ms give a gap of 600, which is under 1000, so the second
                // returns at once and does not update mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The limit is checked before the picker dialog opens. isImage is set here, and
                // callToAttachedDocument resets it when the document option is chosen.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }


                break;
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // When checkAndRequestPermissionsForGallery returns true, the directory is created
                // and the camera opens. On API 30+ the camera opens even when it returns false.
                // Below API 30 that case shows a toast and nothing opens.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToCamera();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Save:

                // A description longer than 2000 characters blocks the save entirely. The pending
                // item and the description text both stay as they are.
                if (editTextDescription.getText().toString().length() > 2000) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Description Characters length should be 2000 only.");
                } else {
                    // An image is added only when bitmap is non-null. That happens only after the
                    // editor has returned under code 100 and set bitmap. A second tap finds bitmap
                    // null and adds nothing.
                    if (isImage) {
                        if (bitmap != null) {
                            try {

                                showImage();

                                // The bitmap is decoded again from fileName, the edited file path.
                                // setImageBase64 receives that path, and ImgeUpload later forwards
                                // the same value as the upload's base64 string.
                                SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                FileInputStream is = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);


                                int bufferSize = 1024;
                                byte[] buffer = new byte[bufferSize];
                                int len = 0;
                                while ((len = is.read(buffer)) != -1) {
                                    byteBuffer.write(buffer, 0, len);
                                }
                                model.setBitmap(bitmap);
                                model.setResource(R.drawable.spe_img);
                                model.setFileName(udpatedFileName);
                                model.setImageBase64(fileName);
                                model.setImageDescription(editTextDescription.getText().toString().trim());
                                imageAttachmentsArrayList.add(model);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                // The whole local list is set on the shared model, so the model,
                                // the adapter and ImgeUpload hold the same list object.
                                saerch_issue_deatils_point.setImageAttachment(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                // Clearing the pending bitmap is what stops a repeated rl_Save tap
                                // from adding the same image twice.
                                bitmap = null;

                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                            } catch (IOException io) {
                               io.printStackTrace();
                            }
                        }
                    } else {
                        // A document needs a curFileName set by the REQUEST_PATH branch of
                        // onActivityResult. fileName holds the cached copy's path, which becomes
                        // the model's fileBase64 value.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream is = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                                byte[] buff = new byte[1024];
                                int len = 0;
                                while ((len = is.read(buff)) != -1) {
                                    byteBuffer.write(buff, 0, len);
                                }
                                Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
                                model.setFileBase64(fileName);
                                model.setImageFile(false);
                                model.setFileName(curFileName);
                                model.setDescription(editTextDescription.getText().toString().trim());
                                documentAttachmentsArrayList.add(model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                saerch_issue_deatils_point.setDocumentAttachments(documentAttachmentsArrayList);
                                // Clearing the name makes a second rl_Save tap add nothing until
                                // another document is chosen.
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
                    // The description is cleared and the keyboard hidden on every save within the
                    // length limit, even when there was no pending item to add.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                }

                break;
        }
    }
    /**
     * The position follows the order of R.array.select_photo_options: 0 opens the gallery and 1
     * opens the document chooser. The API 30+ fallback in case 1 skips the count check; the count
     * was already checked when the attach button opened this dialog.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int selectedItemPosition, String selectedItem) {
        switch (selectedItemPosition) {
            case 0:

                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        callToGoGallery();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }

                break;
        }
    }
    /**
     * This fragment is passed as the listener, so the chosen option returns to onItemSelected. A
     * ClassCastException while showing is swallowed, and the dialog then simply does not appear.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment newFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        String[] photos = getResources().getStringArray(R.array.select_photo_options);
        bundle.putStringArray("items", photos);
        newFragment.setArguments(bundle);
        try {
            newFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }


    @Override
    public void onSingleChoiceDialogCancelled() {

    }
    /**
     * Both paths use PICK_IMAGE, so the result is handled by the first branch of onActivityResult.
     * API 19+ picks straight from the MediaStore images collection; older versions use a
     * GET_CONTENT chooser.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }

    }

    private void callToCamera() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            try {


                File photoFile = createImageFile();
                picUri = FileProvider.getUriForFile(context, "zenvario.spcl.mobileapp", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(this, takePictureIntent, CAMERA_REQUEST);

                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // Below API 24 a plain file URI from getOutputMediaFile is used. The
                    // assignment inside the call stores it in picUri, which the result handler
                    // reads.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)));
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                } catch (Exception e) {
                    System.out.println("Exception 2 : " + e);
                    e.printStackTrace();
                }
            } else {
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }

    }


    /**
     * Sets isImage to false so that a chosen file is treated as a document, unless its extension
     * shows it is an image. API 19+ filters the chooser with EXTRA_MIME_TYPES over a wildcard
     * type.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String types[] = {
                "application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        } else {
            String str = "";
            // Joins the nine types with "|", for example
            // "application/pdf|application/msword|...|". The substring then drops the trailing
            // bar. The bound of 9 equals the array length.
            for (int i = 0; i < 9; i++) {
                str += types[i] + "|";
            }
            intent.setType(str.substring(0, str.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }
    /**
     * The name follows the pattern "JPEG_yyyyMMdd_HHmmss_" plus random digits added by
     * createTempFile, with the suffix ".jpg". API 30+ uses a "Camera" folder in the app's external
     * files directory; older versions use DCIM/Camera. mkdirs creates the folder when it is
     * missing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        }else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");

        }

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix lets the result handlers turn this string back into a Uri with
        // Uri.parse.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * picUri is kept on uriModel and also in outState, with the camera photo path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        // The camera app can cause this activity to be destroyed while it is in the background, so
        // both values must survive for the capture result to find the photo.
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // When the key is missing, the default keeps the current value, so a restore without a
            // saved path leaves the field unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }
    /**
     * Copies the content behind a content URI into a file in the cache directory, named by the
     * provider's DISPLAY_NAME, and returns that copy's path so callers can work with a real file.
     * A later pick with the same display name overwrites the earlier copy, because
     * FileOutputStream truncates by default.
     */
    public String getPathForAdvanceVersion(Uri uri){
        Cursor returnCursor =
                getActivity().getContentResolver().query(uri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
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
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer is sized from available(), capped at 1 MiB. For example, 300000 available
            // bytes give a 300000-byte buffer, while 0 gives 1048576. The loop reads until -1, so
            // the buffer size affects speed only.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is posted to ActivityResultBus before any local handling, so other
        // listeners see it whatever the branch below does.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        System.out.println("@@ Enter into the onActivityResult");
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            rlImageList.setVisibility(View.VISIBLE);
            isImageSet = true;
            final Uri imageUri = data.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rlImageList.setVisibility(View.VISIBLE);

                String filePath = "";

                // API 30+ reads the picked image through a cache copy. Older versions resolve a
                // path with SafeImageProcessing.getPath. A null, empty or "null" path produces an
                // error toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    filePath = getPathForAdvanceVersion(data.getData());

                 }else {
                    filePath = safeImageProcessing.getPath(data.getData(), getActivity());

                 }

                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    // Gallery images use checkFileSize, while camera results use
                    // checkImageFileSize. In both cases false means the file is accepted and sent
                    // to the editor.
                    if (!universalFunctions.checkFileSize(filePath)) {
                        setupForUpload(filePath);
                    } else {
                        bitmap = null;
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }


            } else {
                rlImageList.setVisibility(View.VISIBLE);
                // Before API 19 the path is read from the MediaStore DATA column of the first row
                // returned for the picked URI.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn,
                        null, null, null);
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri path=Uri.parse(mCurrentPhotoPath);
                File file = new File(path.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(path));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri imageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rlImageList.setVisibility(View.VISIBLE);
                Uri realUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                try {
                    String filePath1 = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(filePath1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                rlImageList.setVisibility(View.VISIBLE);
                try {
                    Uri imageUri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    rlImageList.setVisibility(View.VISIBLE);
                    Uri imageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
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
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Takes the text after the last slash, for example "/data/cache/edit_1.png" gives
            // "edit_1.png". isImage is set so the next rl_Save adds an image.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            rlImageList.setVisibility(View.VISIBLE);
            if (data != null) {
                // Every chosen file is first copied into the cache, whatever its type. The
                // extension comparisons include the leading dot and ignore case.
                String file_name = getPathForAdvanceVersion(data.getData());
                File file = new File(file_name);
                String extension = SPCL_UniversalFunctions.getFileExtension(file);
                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") ||
                        extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".gif") ||
                        extension.equalsIgnoreCase(".bmp")) {
                    // A chosen file ending in .jpg, .png, .jpeg, .gif or .bmp goes through the
                    // image path: size check, then the editor. It ends up in the image list rather
                    // than the document list.
                    isImage = true;
                    String filePath = file_name;
                    if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                        Log.v("Path : ", filePath);
                        if (!universalFunctions.checkFileSize(filePath)) {
                            setupForUpload(filePath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }


                } else {
                    System.out.println("@# file pathe 11 : " + file_name);
                    // Any other file becomes the pending document. rl_Save then adds it with the
                    // cached path as fileName and the cached file's name as curFileName.
                    fileName = file_name;
                    curFileName = new File(file_name).getName();
                    isImage = false;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Prepares a picked or captured image and opens SD_ImageEditFragment as a full dialog with the
     * path under "url". The editor targets this fragment with code 100, so its output comes back
     * through onActivityResult. If the file cannot be opened, the FileNotFoundException is logged
     * and the editor is not shown.
     */
    public void setupForUpload(String filePath) {
        try {
            FileInputStream is = new FileInputStream(filePath);

            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            int bufferSize = 1024;
            safeImageProcessing.decodeFile(filePath).compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            Bundle bun = new Bundle();
            bun.putString("url", filePath);
            SD_ImageEditFragment imageEditFragment = new SD_ImageEditFragment();
            imageEditFragment.setArguments(bun);
            imageEditFragment.setTargetFragment(this, 100);
            imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Counts images and documents together, including any copied in from the model. For example, 3
     * images and 1 document give 4, which is under 5, so true; 3 and 2 give 5, so false and the
     * maximum-attachments toast is shown.
     */
    private boolean checkForAttachmentsCount() {
        int count = imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size();
        return count < 5;
    }

    /**
     * Turns a content, document or file URI into a filesystem path, or returns null when none is
     * found. Document URIs from the external-storage, downloads and media providers are rewritten
     * first. After that, content URIs are resolved by querying the DATA column.
     */
    @SuppressLint("NewApi")
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // For an external-storage document, the part after the colon is appended to the
                // external storage root. For example, "primary:DCIM/a.jpg" becomes root +
                // "/DCIM/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Download document ids are parsed with Long.valueOf, outside the try below. A
                // non-numeric id throws NumberFormatException, which reaches the caller.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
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
                // For a media document such as "image:42", the query runs on the images collection
                // with _id = 42.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Eat it
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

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
     * Returns true only when the active network is Wi-Fi or mobile. No active network, and other
     * types such as Ethernet, give false, and checkValidation then shows the no-internet toast.
     */
    private static boolean checkConnection(Context ctx) {
        boolean connected = false;
        ConnectivityManager connManager = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getActiveNetworkInfo();

        if (mMobile == null) {
            connected = false;
        } else {
            if (mMobile.getType() == ConnectivityManager.TYPE_WIFI) {
                connected = true;
            } else if (mMobile.getType() == ConnectivityManager.TYPE_MOBILE) {
                connected = true;
            }
        }
        return connected;
    }


    @Override
    public void onRecyclerItemClicked(int clickedItemIndex, String data, String action) {

    }

    /**
     * Handles the update response. The JSON carries IsSuccessful, Message and a Data array of
     * objects with ActionPointId and PointActionbyId. The loader is hidden and the message shown
     * in every case. A parse error is only printed, leaving the screen where it is.
     */
    @Override
    public void onIssue(String data) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            System.out.println("OnResponse: " + data);


            JSONObject jsonObject = new JSONObject(data);

            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");

            String Message = jsonObject.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);


            String PointActionbyId = "";
            String ActionId = "";

            StringBuffer buffer = new StringBuffer();

            if (isSuccessful) {


                JSONArray jsonArray = jsonObject.getJSONArray("Data");


                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObjectPoint = jsonArray.getJSONObject(i);
                    ActionId = jsonObjectPoint.getString("ActionPointId");
                    PointActionbyId = jsonObjectPoint.getString("PointActionbyId");

                    // Builds "ActionPointId:PointActionbyId;" pairs. For example, Data
                    // [{1,7},{2,9}] gives "1:7;2:9;". ActionId keeps the last entry's id, 2, which
                    // ImgeUpload uses as the process id.
                    buffer.append( ActionId + ":" + PointActionbyId + ";");


                }
                // Attachments are queued before any navigation, so the requests exist in the
                // database before the activity finishes or the stack changes. ImgeUpload also pops
                // the back stack itself.
                ImgeUpload(true, ActionId, buffer.toString());

                Constants.checkForDialog = false;
                // Navigation after success depends on shared flags. LISTPAGE or FromCommonSearch
                // finish the activity. Otherwise the dashboard entry is popped inclusively and
                // PostCreate_Inspection is shown with Constants.API_RESPONSE.
                if (Constants.LISTPAGE) {

                    getActivity().finish();

                } else {

                    if (!Constants.FromCommonSearch) {

                        getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);


                        PostCreate_Inspection pointObservation = new PostCreate_Inspection();
                        Bundle bundle = new Bundle();
                        bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                        bundle.putBoolean("isCreated", false);
                        bundle.putBoolean("IsEditable", false);
                        pointObservation.setArguments(bundle);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();

                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, pointObservation).addToBackStack("back").commit();

                    } else {

                        getActivity().finish();
                    }

                }

            } else {
                // On failure, the message is checked for an invalid-token response, and in that
                // case the user is logged out. Any other failure only shows the toast.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Turns every image and document in the shared model into an UploadImageModel and stores it as
     * an offline request. The requests carry fixed ActionPoint process, module and section names,
     * ids of "0", the GUID, and "true" for images or "false" for documents. Null model lists count
     * as empty.
     */
    private void ImgeUpload(boolean isActionSuccessResponse, String processId, String PointActionbyId) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> NewimageAttachmentsArrayList = new ArrayList<>();

        ArrayList<SD_Best_Practices_Document_Attachments_Model> NewddocumentAttachmentsArrayList =new ArrayList<>();

        if (saerch_issue_deatils_point.getImageAttachment() != null) {
          NewimageAttachmentsArrayList = saerch_issue_deatils_point.getImageAttachment();
        }
        if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
            NewddocumentAttachmentsArrayList = saerch_issue_deatils_point.getDocumentAttachments();
        }

        if (isActionSuccessResponse) {

            try {

                for (int i = 0; i < NewimageAttachmentsArrayList.size(); i++) {

                   // Each attachment sits in its own try, so one that fails to serialize or store
                   // does not stop the rest from being queued.
                   try {

                       UploadImageModel uploadImageModel = new UploadImageModel();
                       uploadImageModel.setBase64String(NewimageAttachmentsArrayList.get(i).getImageBase64());
                       uploadImageModel.setFileName(NewimageAttachmentsArrayList.get(i).getFileName());
                       uploadImageModel.setProjectId("0");
                       uploadImageModel.setProcessId(processId);
                       uploadImageModel.setProcessName("ActionPoint");
                       uploadImageModel.setModuleId("0");
                       uploadImageModel.setModuleName("ActionPoint");
                       uploadImageModel.setModuleStatus("");
                       uploadImageModel.setUserId(Constants.USER_ID);
                       uploadImageModel.setAttachmentDescription(NewimageAttachmentsArrayList.get(i).getImageDescription());
                       uploadImageModel.setDepartmentName(String.valueOf("null"));
                       uploadImageModel.setPointActionById(PointActionbyId);
                       uploadImageModel.setSection("ActionPoint");

                       spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, String.valueOf(true), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                }

                for (int i = 0; i < NewddocumentAttachmentsArrayList.size(); i++) {

                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(NewddocumentAttachmentsArrayList.get(i).getFileBase64());
                        uploadImageModel.setFileName(NewddocumentAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(processId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(NewddocumentAttachmentsArrayList.get(i).getDescription());
                        uploadImageModel.setDepartmentName(String.valueOf("null"));
                        uploadImageModel.setPointActionById(PointActionbyId);
                        uploadImageModel.setSection("ActionPoint");

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, String.valueOf(false), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                // The upload service starts at once only on Wi-Fi. Otherwise the requests remain
                // in the database for later processing.
                boolean isPresent = Connectivity.isConnectedWifi(getActivity());
                if (isPresent) {
                    Intent myService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(myService);
                }
                Constants.checkForDialog = false;


                // popBackStackImmediate runs synchronously. A notification entry pops "NotiSearch"
                // inclusively; otherwise the stack returns to "IssueMainPage" and keeps that
                // entry, because the flag is 0.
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
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Wraps a GestureDetector and reports horizontal flings. onTouch returns the detector's
     * result, so touches it handles are consumed and not passed on to the view.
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

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps the detector receiving the rest of the
                // gesture. Without it, onFling would never be called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    // Example: a fling from x=50,y=300 to x=220,y=330 gives diffX 170 and diffY
                    // 30. With a velocityX of 800, all three thresholds pass, and a positive diffX
                    // means a right swipe.
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // Only a fast, mostly horizontal fling counts as a swipe
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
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
            onrightSwap();
        }

        /**
         * Left swipes are still consumed by onFling returning true, but nothing happens.
         */
        public void onSwipeLeft() {
        }

    }


    /**
     * Unlike the previous button, this puts Update_Point_Clouser into Action_view_issue_container.
     * The same two models are passed under "Data" and "CheckData" after this fragment is removed
     * and the stack popped.
     */
    private void onrightSwap() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils);
        update_point_clouser.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, update_point_clouser).addToBackStack("back").commit();
    }


    /**
     * Both arguments go through Color.parseColor. The theme colours the toolbar, the back and
     * cancel tints, the title, upload and status text and the save button; the shade fills the two
     * attach buttons.
     */
    public void applyTheme(String theme, String shade) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        img_Back.setColorFilter(Color.parseColor(theme));
        img_cancel.setColorFilter(Color.parseColor(theme));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade));
        textView_Title.setTextColor(Color.parseColor(theme));
        textViewUpload.setTextColor(Color.parseColor(theme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(theme));
        textView_Status.setTextColor(Color.parseColor(theme));
    }

}
