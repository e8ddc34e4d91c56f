/*
 * Lets the user capture or pick an image, or pick a document, and attach it with a description to
 * the issue model held by the application. Camera and gallery results pass through setupForUpload,
 * which opens SD_Image_editting_DMS. Its result returns under request code 100 and fills bitmap
 * and fileName. Picked documents are copied into the cache directory by getPathForAdvanceVersion,
 * which fills fileName and curFileName. The Save tap reads those fields and the isImage flag to
 * add one entry to the image or document list. A separate path validates the issue model, submits
 * it, and queues each attachment in the local database for the upload service.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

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
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericImageViewAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Action_Process;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Action_Raised_By;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Main_Page_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Refrence_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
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

/**
 * Receives clicks, the photo-picker dialog choice through onItemSelected, and the issue submission
 * response through onIssue. The two attachment lists are shared with the adapters and the
 * application's Create_Issue_Model.
 */
public class WorkPermitAttachmentFragment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue {

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * Request code for camera capture; on API 24+ callToCamera starts the camera through the host
     * activity's startActivityFromFragment, so the result is still routed back to this fragment's
     * onActivityResult under this code.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the document picker started by callToAttachedDocument; the result is
     * handled by the REQUEST_PATH branch of onActivityResult.
     */
    private static final int REQUEST_PATH = 3;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private GenericImageViewAttachmentAdapter sd_best_practices_image_attachments_adapter;
    private RecyclerView recyclerViewAttachments;
    private CustomTextView customTextViewAttachments;
    private TextInputEditText editTextDescription;
    private ImageView imageView;
    /**
     * Set true each time a gallery, camera or edited-image result arrives.
     */
    private boolean isImageSet = false;
    /**
     * A non-null value tells the Save tap that an edited image is ready; it is set from the
     * request-100 result and cleared after the image is added or when a size check rejects the
     * file.
     */
    private Bitmap bitmap;
    /**
     * Seeded from the shared issue model in onCreateView; the image adapter holds this same list
     * instance, so adding to it and calling notifyDataSetChanged refreshes the list on screen.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    /**
     * Same arrangement as the image list: seeded from the issue model and shared by reference with
     * the document adapter.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave;
    private RelativeLayout relativeLayoutDetailsSection;
    private View view;
    private ConstraintLayout rlMains;
    private Button button_Save_Issue;
    private FragmentManager fragmentManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private Bundle bundle;
    private URIModel uriModel;
    /**
     * Camera output URI set in callToCamera; the API 19–23 camera branches read it back, since on
     * those versions the captured file is located through this URI rather than through
     * mCurrentPhotoPath.
     */
    private Uri picUri;
    private SafeImageProcessing safeImageProcessing;
    private ImageView img_Dones, img_cancel;
    private RelativeLayout rlTop;
    private ImageView img_Back;
    private CustomTextView txtview_Lable_Spacl_Extenal;
    /* Offline Data Saving Section  Start */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Random id generated on each onCreateView and attached to every offline file request queued
     * by ImgeUpload, so all attachments from one submission share it.
     */
    private String GUID;
    /* Offline Data Saving Section  End */
    private Create_Issue_Model create_issue_model;
    private SPCL_Application spcl_application;
    private inAttachment attachment;
    /**
     * Time of the last accepted attach tap, in elapsedRealtime milliseconds, used to ignore a
     * second tap within 1000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which branch the Save tap runs: true adds an image entry and false adds a document
     * entry; attach taps, the document picker and the REQUEST_PATH result each update it.
     */
    private boolean isImage = false;
    private String fileLocation = "";
    private String encodedImage = "";

    /**
     * Path of the file the next Save attaches: the edited image location from the request-100
     * result, or the cached copy of a picked document from REQUEST_PATH.
     */
    private String fileName = "";
    /**
     * Last path segment of fileName, used as the image entry's name; for example
     * "/data/x/edit_1.png" becomes "edit_1.png".
     */
    private String udpatedFileName = "";
    /**
     * Display name of the picked document; the document Save branch runs only when this is
     * non-null, non-empty and not the literal "null", and it is reset to "" after a save so a
     * second tap adds nothing.
     */
    private String curFileName;
    private String curFilePath;
    /**
     * Extension of the picked or captured image including the dot, such as ".jpg"; setupForUpload
     * uses it to choose the compression format and passes it to the editor dialog.
     */
    String photoFileExtention = "";
    private Button buttonSaveInternalObservation;
    private InputMethodManager inputManager;
    private CustomTextView tv_icupload, txt_up_files, txt_up_images;
    CustomTextView txt_files_count, txt_images_count, textView_Title;
    private RecyclerView recyclerViewImagesList;
    private RelativeLayout rlImageList, rlList;
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * Separate instance from universalFunctions, used for the font theme in onCreateView and for
     * the token check and logout in onIssue.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ScrollView sc_View;
    View v_images, v_files;
    LinearLayout lin_up_images, lin_up_files;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private CustomTextView tvCheckListScreenName;
    /**
     * Set by createImageFile to "file:" plus the absolute path of the camera target file; parsed
     * back on API 24+ camera results and kept in the saved instance state across recreation.
     */
    private String mCurrentPhotoPath = "";
    private TextView readMoreForAttachmentDetails;
    RelativeLayout imageView_Previous, imageView_Next;
    /**
     * Host captured in onAttach; several calls cast it to CheckListWorkPermitParentActivity, so
     * this fragment must be hosted by that activity.
     */
    Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so showImage and showFiles can resolve colours from the host context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Applies the font theme before inflation, so the inflated views pick it up.
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_work_permit_attachment, container, false);
        uriModel = new URIModel();
        // Regenerated on every view creation, so attachments queued after a recreation carry a
        // different group id.
        GUID = UUID.randomUUID().toString();
        bundle = getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // May be null; in that case both lists start empty and Save adds entries without writing
        // them back to any model.
        create_issue_model = spcl_application.getCreate_issue_model();

        if (create_issue_model != null) {

            // Copies the model's entries into this fragment's own list; Save later writes this
            // list back through the setter.
            if (create_issue_model.getList_Image_Attach() != null)
                imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());

            if (create_issue_model.getList_Doc_Attach() != null)
                documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }

        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Must run after the lists are seeded, because it builds adapters over them and sets the
        // counts. It must also run before the tab listeners below and before applyTheme, which use
        // the views it looks up.
        initializeUI();
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);
        tvCheckListScreenName = (CustomTextView) view.findViewById(R.id.tvCheckListScreenName);
        // The issue save button is hidden here; applyTheme still colours it.
        button_Save_Issue.setVisibility(View.GONE);
        rlMains = (ConstraintLayout) view.findViewById(R.id.rlMains);
        sc_View = (ScrollView) view.findViewById(R.id.sc_View);

         // Registration happens during onCreateView, before the fragment reaches STARTED, which
         // registerForActivityResult requires. The callback repeats the CAMERA_REQUEST handling in
         // onActivityResult.
         activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled capture changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                    isImageSet = true;
                    // API 24+ takes the file behind mCurrentPhotoPath; API 19–22 resolves picUri;
                    // API 23 falls into the next branch and resolves picUri with
                    // getCapturedVideoFilePath; below 19 the URI comes from the returned intent.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri pic = Uri.parse(mCurrentPhotoPath);
                        File file = new File(pic.getPath());
                        // A true result from checkImageFileSize rejects the image: bitmap is
                        // cleared and no editor opens, so a later Save adds nothing.
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(pic)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(pic), false);
                        else
                            bitmap = null;
                    } else if (Build.VERSION.SDK_INT < 23 && (Build.VERSION.SDK_INT >= 19)) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                                && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                            Uri uri = picUri;
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                            else
                                bitmap = null;
                        }
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        Uri uri = Uri.parse(picUri.toString());
                        Log.v("N7 Path : ", picUri.toString());
                        try {
                            // picUri here is a file: URI, so getCapturedVideoFilePath returns its
                            // path; any exception is printed and the editor is not opened.
                            String path = getCapturedVideoFilePath(getActivity(), picUri);
                            setupForUpload(path, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Build.VERSION.SDK_INT == 23) {
                        try {
                            Uri uri = picUri;

                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                            else
                                bitmap = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Uri uri = result.getData().getData();
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                            else
                                bitmap = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The description section is shown after any successful capture, even when the
                    // size check rejected the file.
                    relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                }
            }
        });
        // Images tab: highlights the tab, shows the image list and hides the document list, the
        // same as showImage.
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
        // Files tab: the mirror of the images tab, the same as showFiles.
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
        // Theme colours come back as strings; applyTheme passes them to Color.parseColor, which
        // throws IllegalArgumentException for a string it cannot parse.
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);
        return view;
    }

    /**
     * Launcher whose callback is set up in onCreateView.
     */
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
    /**
     * Requires initializeUI and the button and title lookups in onCreateView to have run, since it
     * touches those views.
     */
    public void applyTheme(String colorTheme, String shade_Five) {
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        tv_icupload.setTextColor(Color.parseColor(colorTheme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        tvCheckListScreenName.setTextColor(Color.parseColor(colorTheme));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Called at setup when at least one image exists and on each image save, so the user sees the
     * list the new entry went into.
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
     * Called when a document is saved, switching the view to the document list.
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
    public void onPause() {
        super.onPause();
        // Sets a process-wide flag on every pause; onIssue and ImgeUpload set it back to false
        // after a successful submission.
        Constants.checkForDialog = true;
        System.out.println("@@ onPause is called");
    }

    @Override
    public void onResume() {

        super.onResume();
        // Clears the shared issue flag each time this screen becomes visible.
        Constants.checkIssue = false;
        System.out.println("@@ onResume is called");
    }

    /**
     * Looks up the views, binds both adapters to the shared lists and shows the current counts. It
     * must run once per onCreateView, before any listener or theme code uses these fields.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);

        // Passes this fragment as the row-click listener; onRecyclerItemClicked has an empty body.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList,this);

        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        // This is the section where you can handle the panel which is used for uploading the images and the documents
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        rlImageList = view.findViewById(R.id.rlImageList);
        rlList = view.findViewById(R.id.rlList);
        txt_up_files = view.findViewById(R.id.txt_up_files);
        txt_up_images = view.findViewById(R.id.txt_up_images);
        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = view.findViewById(R.id.txt_files_count);

        txt_images_count = view.findViewById(R.id.txt_images_count);
        readMoreForAttachmentDetails = (TextView) view.findViewById(R.id.readMoreForAttachmentDetails);

        editTextDescription = (TextInputEditText)view.findViewById(R.id.editText_Description);

        recyclerViewImagesList = view.findViewById(R.id.recyclerView_Images_List);
        tv_icupload = view.findViewById(R.id.tv_icupload);

        // Both branches write the same counts; the only difference is that the images tab is
        // selected when the image list is non-empty. For example, 2 images and 0 documents shows
        // "2" and "0" with the images tab active.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }

        sd_best_practices_image_attachments_adapter = new GenericImageViewAttachmentAdapter(getActivity(), imageAttachmentsArrayList);
        // A local layout manager that shadows the field, because a LayoutManager can be attached
        // to only one RecyclerView and the field already belongs to the attachments list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewImagesList.setLayoutManager(mLayoutManager);

        recyclerViewImagesList.setAdapter(sd_best_practices_image_attachments_adapter);


     // Requests gallery permissions up front and ignores the result; the attach paths check again
     // before opening the camera or picker.
     universalFunctions.checkAndRequestPermissionsForGallery((CheckListWorkPermitParentActivity)context);

        clickListenerOnReadMore();
    }

    /**
     * The "read more" link opens the current description text in a full-screen dialog.
     */
    private void clickListenerOnReadMore() {
        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
                // The lambda parameter shadows the view field; only editTextDescription is read
                // inside it.
                readMoreForAttachmentDetails.setOnClickListener(view -> {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", editTextDescription.getText().toString());
                    bundle.putString("title", "Description of attachments");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches the three panels: attach document, attach image (camera) and save.
        switch (v.getId()) {
            case R.id.rl_Attach_Document:
                // Debounce: taps at 5000 ms and 5600 ms leave the second ignored without updating
                // mLastClickTime, so a tap at 6100 ms passes (6100 − 5000 = 1100).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    // The flag is set before the choice dialog. Choosing the gallery keeps it
                    // true; choosing a document calls callToAttachedDocument, which clears it, and
                    // the REQUEST_PATH result sets it again from the file extension.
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
                        // When the permission check returns false, the camera still opens on API
                        // 30+; on older versions nothing opens.
                        if (universalFunctions.checkAndRequestPermissionsForGallery((CheckListWorkPermitParentActivity)context)) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                String missingPermissionMessage = getResources().getString(R.string.app_not_work_desired);
                            }
                        }
                    }
                } else {
                    String missingPermissionMessage = getResources().getString(R.string.max_attachments_error_msg);
                    toastMsg(missingPermissionMessage);
                }
                break;
            case R.id.rl_Save:
                // Descriptions over 2000 characters are refused: 2001 characters shows the toast,
                // adds nothing and keeps the text.
                if (editTextDescription.getText().toString().length() > 2000) {
                    toastMsg("Description Characters length should be 2000 only.");
                } else {


                    // The image branch needs a non-null bitmap, which only the request-100 editor
                    // result sets; a tap before editing finishes adds nothing but still clears the
                    // description.
                    if (isImage) {
                        if (bitmap != null) {

                            try {
                                showImage();
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                                // FileNotFoundException is a subclass of IOException, so a missing
                                // file at fileName lands in the catch below and nothing is added.
                                FileInputStream fstrm = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                // Re-decodes from fileName, replacing the bitmap from the editor
                                // result; the stored entry keeps this decoded copy.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] buffer = new byte[1024];
                                int len1 = 0;
                                while ((len1 = fstrm.read(buffer)) != -1) {
                                    baos.write(buffer, 0, len1);
                                }


                                sd_best_practices_image_attachments_model.setBitmap(bitmap);
                                sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                                // The entry takes udpatedFileName as its name and keeps fileName
                                // (the path) in the field that ImgeUpload later reads with
                                // getImageBase64.
                                sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                                sd_best_practices_image_attachments_model.setImageBase64(fileName);
                                sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                                imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());

                                if (create_issue_model != null) {
                                    // Writes the same list instance back to the shared model, so
                                    // ImgeUpload and other screens reading the model see the new
                                    // entry.
                                    create_issue_model.setList_Image_Attach(imageAttachmentsArrayList);
                                }

                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                // Clearing bitmap makes a second Save without a new edit add
                                // nothing, which prevents a duplicate entry.
                                bitmap = null;

                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if ( this.curFileName != null && !this.curFileName.isEmpty() && !this.curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();


                        try {
                            FileInputStream fstrm = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len1 = 0;

                            while ((len1 = fstrm.read(buffer)) != -1) {
                                baos.write(buffer, 0, len1);
                            }

                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                            // Like the image entry, the path is stored in the field that
                            // ImgeUpload later reads with getFileBase64.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();


                            if (create_issue_model != null) {
                                create_issue_model.setList_Doc_Attach(documentAttachmentsArrayList);
                            }
                            // Only curFileName is cleared, which is enough to block a repeat save;
                            // fileName keeps the last path until the next pick.
                            this.curFileName = "";

                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    // Runs after every Save that passes the length check, whether or not an entry
                    // was added.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                }
                break;

            default:

                break;
        }
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int position, String content) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    // On API 30+ the gallery opens even when the check returns false, without
                    // createDirectory; on older versions a message is shown instead.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToGoGallery();
                    }else {
                        String missingPermissionMessage = getResources().getString(R.string.app_not_work_desired);
                        toastMsg(missingPermissionMessage);
                    }
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    if (checkForAttachmentsCount())
                        callToAttachedDocument();
                    else {
                        String attachmentsCountMessage = getResources().getString(R.string.max_attachments_error_msg);
                        toastMsg(attachmentsCountMessage);
                    }
                } else {
                    // The document picker follows the same rule: granted or API 30+ opens it,
                    // otherwise a message is shown.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount())
                            callToAttachedDocument();
                        else {
                            String attachmentsCountMessage = getResources().getString(R.string.max_attachments_error_msg);
                            new GlobalToast().showToastMessage(getActivity(), attachmentsCountMessage);
                        }
                    } else
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        String missingPermissionMessage = getResources().getString(R.string.app_not_work_desired);
                        toastMsg(missingPermissionMessage);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    /*
    This is the function used for opening the photo picker dialog which helps in dealing about the selections
     */
    private void callToOpenPhotoPickerDialog() {
        // The dialog is given this fragment as its listener, so the user's choice arrives in
        // onItemSelected.
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);

        Bundle args = new Bundle();
        args.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(args);

        // A ClassCastException while showing the dialog is swallowed, so no dialog appears and no
        // message is shown.
        try {
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }

    /*
        This is the function used for calling the gallery so that the operations are executed over there
     */
    private void callToGoGallery() {
        // On API 19+ the pick goes straight to the MediaStore image collection; older versions use
        // a GET_CONTENT chooser started from the activity. Both use PICK_IMAGE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /*
    This is the function used for opening the camera part and perform the operations
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            File file = null;
            try {
                // The camera is told to write into a new file from createImageFile, which also
                // sets mCurrentPhotoPath. The file is exposed through a FileProvider content URI,
                // since passing a file: URI to another app throws FileUriExposedException on API
                // 24+.
                file = createImageFile();
                picUri = FileProvider.getUriForFile(((CheckListWorkPermitParentActivity)context),
                        "zenvario.spcl.mobileapp", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // If no app handles image capture, nothing is launched and no message is shown.
                if (intent.resolveActivity(((CheckListWorkPermitParentActivity)context).getPackageManager()) != null) {
                    ((CheckListWorkPermitParentActivity)context).startActivityFromFragment(this,intent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {

            try {
                // On API 19–23 a plain file: URI from getOutputMediaFile is passed, and the result
                // branches resolve picUri back to a path.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // Below API 19 no output target is given, so the camera returns its result through the
            // intent data.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /*
     Opens the file picker so that a document can be attached
     */
    private void callToAttachedDocument() {
        // Marks the next Save as a document save; the REQUEST_PATH result may set it back to true
        // for image files.
        isImage = false;
        String[] mimetypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);


        String mimeTypesStr = "";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            filePickerIntent.setType("*/*");
            filePickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            for (int x = 0; x < 9; x++) {
                mimeTypesStr += mimetypes[x] + "|";
            }

            filePickerIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        // The result is handled by the REQUEST_PATH branch of onActivityResult, which copies the
        // file into the cache directory.
        startActivityForResult(Intent.createChooser(filePickerIntent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Names the file with the prefix "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore;
     * createTempFile adds a unique part and the ".jpg" suffix. API 30+ uses the app's own pictures
     * directory and older versions use DCIM/Camera. The result of mkdirs is not checked.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file: URI of the created image
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // The caller wraps this file in a FileProvider URI; mCurrentPhotoPath now points to the
        // same file.
        return image;
    }

    /**
     * picUri is kept on uriModel rather than in outState. onCreateView replaces uriModel, and it
     * runs before onViewStateRestored. The camera photo's path is kept in outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onCreateView, so picUri is read from the uriModel created for this view, not
        // from the bundle.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = uriModel.getImageUri();
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first posted to the shared ActivityResultBus, including codes this
        // fragment does not handle.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        System.out.println("@@ Enter into the onActivityResult");
        // The gallery result requires RESULT_OK and non-null data.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            isImageSet = true;
            Uri uri = data.getData();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                Uri selectedImageUri = data.getData();
                String filePath="";
                // API 30+ copies the picked content into the cache directory and uses that copy;
                // older versions resolve the provider URI to a real path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                     filePath = getPathForAdvanceVersion(selectedImageUri);
                } else {
                     filePath = safeImageProcessing.getPath(selectedImageUri, getActivity());
                }

                // Leaves the extension empty when no path was found, so setupForUpload would
                // choose PNG.
                photoFileExtention = filePath == null ? "" : getFileExtension(new File(filePath));

                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    // checkFileSize (the general size check, not the image-specific one) returning
                    // true rejects the file and clears bitmap.
                    if (!universalFunctions.checkFileSize(filePath))
                        setupForUpload(filePath, false);
                    else
                        bitmap = null;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Before API 19 the path is read from the MediaStore DATA column, and isGallery is
                // passed as true only on this path.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(uri, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();

                Log.v("Path : ", picturePath);
                File currentFile = new File(picturePath);
                photoFileExtention = getFileExtension(currentFile);
                if (!universalFunctions.checkFileSize(picturePath))
                    setupForUpload(picturePath, true);
                else
                    bitmap = null;

            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                Uri pic = Uri.parse(mCurrentPhotoPath);
                File file = new File(pic.getPath());
                // createImageFile always uses the ".jpg" suffix, so setupForUpload compresses
                // these captures as JPEG.
                photoFileExtention = getFileExtension(file);
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(pic)))
                    setupForUpload(safeImageProcessing.getRealPathFromURI(pic), false);
                else
                    bitmap = null;
            } else if (Build.VERSION.SDK_INT < 23 && (Build.VERSION.SDK_INT >= 19)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                        && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    else
                        bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                Uri uri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                try {
                    String path = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(path, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri uri = picUri;
                    // Resolves the file through getCapturedVideoFilePath only to read its
                    // extension; the upload path still comes from getRealPathFromURI.
                    File file = new File(getCapturedVideoFilePath(getActivity(), picUri));
                    photoFileExtention = getFileExtension(file);

                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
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
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri), false);
                    else
                        bitmap = null;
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
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && null != data) {
            String filePath = getPathForAdvanceVersion(data.getData());
            String getExtension = SPCL_UniversalFunctions.getFileExtension(new File(filePath));
            if (getExtension.equalsIgnoreCase(".jpg") || getExtension.equalsIgnoreCase(".png") ||
                    getExtension.equalsIgnoreCase(".jpeg") || getExtension.equalsIgnoreCase(".gif") ||
                    getExtension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    if (!universalFunctions.checkFileSize(filePath))
                        setupForUpload(filePath, false);
                    else
                        bitmap = null;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // For a document, fileName holds the cached path and curFileName its name; when
                // checkFileSize rejects it, all three fields are cleared so Save's document branch
                // is skipped.
                System.out.println("@# file pathe 11 : " + filePath);
                fileName = filePath;
                curFileName = new File(filePath).getName();
                isImage = false;
                if (universalFunctions.checkFileSize(filePath)) {
                    this.fileName = "";
                    this.curFileName = "";
                    this.curFilePath = "";
                }
            }
        }
        // The super call comes last, after this fragment has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the text from the last dot of the file name, including the dot: "report.final.pdf"
     * gives ".pdf" and "README" gives "". Dots in parent directories are ignored because only
     * getName is examined.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf);
    }

    /*
    Opens the image editing dialog for the picked image
     */
    public void setupForUpload(String picturePath, boolean isGallery) {
        try {
            FileInputStream fstrm = new FileInputStream(picturePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            Bitmap bitmap = safeImageProcessing.decodeFile(picturePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // JPEG is chosen for ".jpg" and ".jpeg", and PNG for any other extension, including an
            // empty one.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = fstrm.read(buffer)) != -1) {
                baos.write(buffer, 0, len1);
            }


            Bundle data = new Bundle();
            // The editor receives the source path, whether it came from the pre-API-19 gallery
            // path, and the extension.
            data.putString("url", picturePath);
            data.putBoolean("Flag", isGallery);
            data.putString("extention", photoFileExtention);
            SD_Image_editting_DMS sd_image_editting_dms = new SD_Image_editting_DMS();
            sd_image_editting_dms.setArguments(data);
            // Links the dialog to this fragment with request code 100, which selects the branch in
            // onActivityResult that fills bitmap and fileName.
            sd_image_editting_dms.setTargetFragment(this, 100);
            sd_image_editting_dms.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_image_editting_dms.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content at the URI into the app cache directory under the provider's display name
     * and returns the copy's path. An existing file with the same name is overwritten, since
     * FileOutputStream truncates it.
     */
    public String getPathForAdvanceVersion(Uri myUri) {
        Cursor returnCursor =
                getActivity().getContentResolver().query(myUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and read the display name and size.
         * */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // The size column is read but not used further.
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        // Copy the content into the cache directory
        File cacheDir = getActivity().getCacheDir();
        // new File(name).getName() drops any directory parts of the display name; for example,
        // "../a/x.pdf" becomes "x.pdf".
        File file = new File(cacheDir, new File(name).getName());
        try {
            // The target must resolve inside the cache directory; otherwise the IOException is
            // caught below, no copy is made, and the path is still returned.
            if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }
            InputStream inputStream = getActivity().getContentResolver().openInputStream(myUri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer takes the bytes available now, capped at 1 MiB (1048576), with 1024 when
            // available() reports 0. For example, 300000 available gives a 300000-byte buffer, and
            // 5 MB gives 1048576.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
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
        // The path is returned even when the copy failed, so callers get a name that may point to
        // a missing or partial file.
        return file.getPath();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /*
    This is the function used for getting the captured image file path
    */
    public static String getCapturedVideoFilePath(Context context, Uri contentUri) throws URISyntaxException {

        // Resolves a document, content or file URI to a filesystem path, or returns null when none
        // is found.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String selection = null;
        String[] selectionArgs = null;
        Uri uri = contentUri;

        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {

            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // An external storage document id has the form "volume:relative/path"; for
                // example, "primary:DCIM/a.jpg" yields the external storage root plus
                // "/DCIM/a.jpg".
                final String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];

            } else if (isDownloadsDocument(contentUri)) {
                // A downloads document id is parsed as a long row id and appended to the public
                // downloads URI.
                final String id = DocumentsContract.getDocumentId(contentUri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

            } else if (isMediaDocument(contentUri)) {
                // A media document id such as "image:42" selects the images table and queries the
                // row whose _id is "42"; an unknown type keeps the original URI.
                final String docId = DocumentsContract.getDocumentId(contentUri);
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
                selectionArgs = new String[]{split[1]};
            }
        }

        // For content URIs the DATA column is queried; any exception, including a missing column,
        // is swallowed and null is returned.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file: URI gives its path directly; any other scheme falls through to null.
            return uri.getPath();
        }

        return null;
    }

    /**
     * Matches the external-storage documents provider by its authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Matches the downloads documents provider by its authority.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Matches the media documents provider by its authority.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /* Actionissue Screen  */
    private void checkValidation() {
        // Checks the issue pages in order and sends the user to the first incomplete page: 0 for
        // points, 1 for action by, 2 for process and 3 for raised by. When all four pass and a
        // network is up, it submits the issue with this fragment as the callback, so the response
        // arrives in onIssue.
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
        if (ChekPointPage(create_issue_model)) {
            if (CheckActionPage(create_issue_model)) {
                if (CheckActionProcessPage(create_issue_model)) {
                    if (CheckActionRaisedByPage(create_issue_model)) {
                        if (checkConnection(getActivity())) {
                            new CreateIssueTask().createIssueAPI(getActivity(), create_issue_model, this);
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model) + " priority" + create_issue_model.getPriorityId());
                        } else {
                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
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

    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        // The raised-by page is complete only when an actionRaisedBy value is present.
        if (TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {
            return false;
        }
        return true;
    }

    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        // The process page is complete only when a complete-by date is present.
        if (TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
            return false;
        }
        return true;
    }

    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {
        // SpCpl users need an individual ActionBy value; other users need an ActionByGroupId
        // value.
        if (create_issue_model.isSpCpl_User()) {
            if (TextUtils.isEmpty(create_issue_model.getActionBy())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                return false;
            }
        }


        return true;
    }

    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        // The points page needs both the point discussed and the action suggested.
        if (TextUtils.isEmpty(create_issue_model.getPointDiscussed()) || TextUtils.isEmpty(create_issue_model.getActionSuggested())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
                return true;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes this fragment and pops the back stack, then adds the requested page to
     * body_container on the "back" stack and shows the "Fill All Data." toast. An index outside
     * 0–3 only removes this fragment.
     */
    private void call_Screen(int scree_name) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(WorkPermitAttachmentFragment.this);
        ft.commit();
        fm.popBackStack();

        switch (scree_name) {
            case 0: {
                Create_Issue_Main_Page_Fragment screen1_create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                /* set Fragment manager */
                FragmentTransaction actionActivityfrg = getFragmentManager().beginTransaction();
                actionActivityfrg.setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
                actionActivityfrg.add(R.id.body_container, screen1_create_issue_main_page_fragment).addToBackStack("back");
                actionActivityfrg.commit();
                toastMsg("Fill All Data.");
                break;
            }
            case 1: {
                Create_Issue_Action_By_Fragment screen2_action_assign_to_fragment = new Create_Issue_Action_By_Fragment();
                Bundle bundle = new Bundle();
                /* set Fragment manager */
                FragmentTransaction actionActivityfrg = getFragmentManager().beginTransaction();
                actionActivityfrg.setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
                actionActivityfrg.add(R.id.body_container, screen2_action_assign_to_fragment, "back").addToBackStack("back");
                actionActivityfrg.commit();
                toastMsg("Fill All Data.");
                break;
            }
            case 2: {
                Create_Issue_Action_Process screen3_action_process = new Create_Issue_Action_Process();
                Bundle bundle = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, screen3_action_process, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
            }
            case 3: {
                Create_Issue_Action_Raised_By screen4_action_raised_by = new Create_Issue_Action_Raised_By();
                Bundle bundle = new Bundle();
                FragmentTransaction actionActivityfrg = getFragmentManager().beginTransaction();
                actionActivityfrg.setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
                actionActivityfrg.add(R.id.body_container, screen4_action_raised_by, "back").addToBackStack("back");
                actionActivityfrg.commit();
                toastMsg("Fill All Data.");
                break;
            }
        }
    }


    @Override
    public void onIssue(String result) {
        try {
            JSONObject issueJsonObject = new JSONObject(result);
            boolean isSuccessful = issueJsonObject.getBoolean("IsSuccessful");
            String message = issueJsonObject.getString("Message");
            toastMsg(message);
            StringBuffer stringBuffer = new StringBuffer();
            String ActionPointId = "";
            if (isSuccessful == true) {
                JSONArray dataJsonArray = issueJsonObject.getJSONArray("Data");
                for (int count = 0; count < dataJsonArray.length(); count++) {
                    JSONObject data_Object = dataJsonArray.getJSONObject(count);
                    ActionPointId = data_Object.getString("ActionPointId");
                    String PointActionById = data_Object.getString("PointActionbyId");
                    stringBuffer.append(ActionPointId + ":" + PointActionById + ";");
                }
                ImgeUpload(true, ActionPointId, stringBuffer.toString());
                Constants.checkForDialog = false;

            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }


        } catch (Exception ed) {
            ed.printStackTrace();
        }
    }

    /**
     * Queues one offline request per image and per document in the local database, then starts the
     * upload service when on Wi-Fi and pops back to the issue main page. Nothing happens unless
     * isSuccessful is true.
     */
    private void ImgeUpload(boolean isSuccessful, String ActionPointID, String PointActionById) {

        // These locals shadow the fields; the entries come from the shared issue model, so only
        // attachments written back on Save are queued.
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

        if (create_issue_model != null) {
            if (create_issue_model.getList_Image_Attach() != null)
                imageAttachmentsArrayList = create_issue_model.getList_Image_Attach();

            if (create_issue_model.getList_Doc_Attach() != null)
                documentAttachmentsArrayList = create_issue_model.getList_Doc_Attach();
        }

        if (isSuccessful == true) {
            try {
                for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        // Each request is tagged with the GUID and "true" for images; a failure on
                        // one entry is printed and the loop continues with the next.
                        uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointID);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionById);
                        uploadImageModel.setSection("ActionPoint");


                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().
                                        toString(),
                                GUID,
                                "true",
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    } catch (Exception ed) {
                        ed.printStackTrace();
                    }
                }

                for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(documentAttachmentsArrayList.get(i).getFileBase64());
                        uploadImageModel.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointID);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionById);
                        uploadImageModel.setSection("ActionPoint");

                        // Documents are queued the same way with "false" as the image flag.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().
                                        toString(),
                                GUID,
                                "false",
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());


                    } catch (Exception ed) {
                        ed.printStackTrace();
                    }
                }

        /* This section is used for hadling :
        1. If the user is still connected the service is to be triggered right now
            else the service should not be triggered.
         */
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intriggerNotification = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intriggerNotification);
                }

                Constants.checkForDialog = false;
                // popBackStackImmediate with flags 0 pops entries until "IssueMainPage" is on top,
                // leaving that entry in place.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);


            } catch (Exception ed) {
                ed.printStackTrace();
            }

        }

    }

    private void laftSwipe() {
        // Clears the static save-button flag before adding the reference point page on the
        // "Attachment" back stack.
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Create_Issue_Refrence_Point_Fragment screen6_refrence_point_fragment = new Create_Issue_Refrence_Point_Fragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
        FragmentTransaction actionActivityfrg = getFragmentManager().beginTransaction();
        actionActivityfrg.add(R.id.Action_issue_container, screen6_refrence_point_fragment).addToBackStack("Attachment");
        actionActivityfrg.commit();
    }

    /**
     * Removes this fragment, pops the back stack, and adds the raised-by page with empty arguments
     * to the action issue container.
     */
    private void rightSwap() {
        Create_Issue_Action_Raised_By screen4_action_raised_by = new Create_Issue_Action_Raised_By();
        Bundle bundle = new Bundle();
        screen4_action_raised_by.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(WorkPermitAttachmentFragment.this);
        ft.commit();
        fm.popBackStack();
        FragmentTransaction actionActivityfrg = getFragmentManager().beginTransaction();
        actionActivityfrg.add(R.id.Action_issue_container, screen4_action_raised_by).addToBackStack("back");
        actionActivityfrg.commit();
    }

    private void toastMsg(String msg) {
        // Shows the toast against getContext(), the context of the host this fragment is attached
        // to.
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    private boolean checkForAttachmentsCount() {
        return true;
    }

    @Override
    public void onRecyclerItemClicked(int position, String id, String name) {

    }
}
