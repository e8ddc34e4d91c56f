package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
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
import zenvario.spcl.mobileapp.adapter.action_new.EditMeetingImageAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.interfaces.OnAttachmentSent;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingAttachments;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.services.DownloadFileService;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the part of several callback targets: click listener for its own views, single-choice
 * dialog listener for the gallery/document picker, row-click target for both adapters, and
 * MeetingAttachments receiver for the attachment fetch started in getUpdatedAttachments.
 */
public class Inspection_Reference_Attach extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,
        OnRecylerViewClickable, onAddIssue, OnAttachmentSent , MeetingAttachments {

    private SPCL_Application spcl_application;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Request code for the camera intent. callToCamera starts the camera with it, and
     * onActivityResult tests for it to pick the camera branch.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the gallery picker started in callToGoGallery; onActivityResult's first
     * branch is chosen by it.
     */
    private static final int PICK_IMAGE = 1;
    private InputMethodManager inputManager;

    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave , relativeLayoutDetailsSection;

    private RelativeLayout rlList,rlImageList,submitButtonLayout;

    private Button buttonSaveInternalObservation;

    Context context;

    private RecyclerView recyclerViewAttachments, recyclerViewImagesList;
    private EditMeetingImageAttachmentAdapter editMeetingImageAttachmentAdapter;
    private SD_Best_Practices_Document_Attachments_Adapter editDocumentAttachmentAdapter;

    private ImageView imageView , img_cancel;
    private String encodedImage = "";
    private Uri picUri;
    private Bitmap bitmap;

    private String fileLocation = "";
    /**
     * The last path segment of fileName, taken when the image editor returns (request 100). Save
     * uses it as the new image entry's file name.
     */
    private String udpatedFileName = "";
    /**
     * Despite the name, this holds the full path of the pending file: the edited image's location
     * after request 100, or the copied document path after REQUEST_PATH. Save reads the file from
     * this path.
     */
    private String fileName = "";

    /**
     * Chooses which branch Save takes. The attach buttons and image results set it to true;
     * callToAttachedDocument and the document branch of onActivityResult set it to false.
     */
    private boolean isImage = false;
    private boolean isImageSet = false;

    private RelativeLayout previous_button;

    /**
     * Launcher whose callback repeats the camera-result handling of onActivityResult. It must be
     * registered in onCreateView, before the fragment is started.
     */
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;

    /**
     * Display name of a pending document. Save only adds a document while this is non-null and not
     * empty or "null", and resets it to "" afterwards.
     */
    private String curFileName, curFilePath;
    /**
     * Set by createImageFile as "file:" plus the absolute path. The N+ camera branches parse it
     * back into a Uri, and it is kept across recreation through the saved instance state.
     */
    private String mCurrentPhotoPath = "";
    String response;
    /**
     * Read from the arguments and passed unchanged to whichever screen replaces this one
     * (PostCreate_Inspection or InspectionView_Agenda).
     */
    String inspectionSuccessResponse;

    private CustomTextView txtview_Lable_Spacl_Extenal, customTextViewAttachments;
    private inAttachment attachment;
    private View view;
    /**
     * Random id created each time the view is built. Every offline file request queued from this
     * instance is stored under it, so one submit's requests share a single key.
     */
    private String GUID;
    private Bundle bundle;
    CustomTextView textView_Title;
    View v_images,v_files;
    private CustomTextView txt_up_images,txt_up_files;
    CustomTextView btn_back_ref_insp;

    /**
     * Holds server documents (non-zero attachment id) together with documents added on this screen
     * (id 0). The document adapter, executeAttachment and the file count all read this same list
     * instance.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
    /**
     * Image counterpart of documentAttachmentsArrayList. Each adapter built by
     * addAttachmentAdapter wraps this same instance, so notifyDataSetChanged after an add reflects
     * it.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    String colorTheme, shade_One;
    String shade_Two;
    String shade_Three;
    String shade_Four;
    String shade_Five;
    String shade_Six;
    TextView textView_Status;
    private RelativeLayout rlTop;
    private FragmentManager fragmentManager;
    LinearLayout lin_up_files;
    LinearLayout lin_up_images;
    /**
     * Extension of the picked photo with its leading dot, for example ".jpg". setupForUpload uses
     * it to choose the compress format and passes it on to the editor.
     */
    String photoFileExtention = "";
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;

    private ActionRequestDetails_Model actionRequestDetails_model;
    ImageView img_Back_attach_meet;
    private URIModel uriModel;
    /**
     * Time of the last accepted attach click, from SystemClock.elapsedRealtime. Both attach
     * buttons share it, so a tap on either within one second of an accepted tap on the other is
     * ignored.
     */
    private long mLastClickTime = 0;
    private ScrollView sc_View;
    CustomTextView txt_images_count,txt_files_count;
    private SafeImageProcessing safeImageProcessing;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private ImageView img_Back;
    private ImageView img_Dones;

    CardView cardView;

    CustomTextView submit_button_txt;
    private CustomTextView tv_icupload;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private ConstraintLayout rlMains;
    private CustomTextView readMoreForAttachmentDetails;
    private TextInputEditText editTextDescription;
    RelativeLayout imageView_Previous, imageView_Next;

    private Create_Issue_Model create_issue_model;
    private boolean isCreated = false;

    /**
     * Returns the part of the file name from the last dot on, dot included, or "" when there is no
     * dot. For example "photo.jpg" gives ".jpg", "archive.tar.gz" gives ".gz" and "README" gives
     * "".
     */
    public static String getFileExtension(File file) {
        String extension = "";
        String fileName = file.getName();
        int i = fileName.lastIndexOf(".");
        if (i == -1) {
            return extension;
        }
        return fileName.substring(i);
    }

    /**
     * Turns a camera or document Uri into a file-system path. Document Uris from the three known
     * providers are first rewritten into a plain content query (or, for external storage, a direct
     * path). Content Uris are then resolved through the DATA column, and file Uris give their
     * path. The method returns null when nothing matches.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;

        // Uri is different in versions after KITKAT (Android 4.4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // The document id is "<volume>:<relative path>", and only the part after the colon is
            // used. For example "primary:DCIM/a.jpg" becomes the external storage directory +
            // "/DCIM/a.jpg", with the volume part ignored.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }

            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Download document ids are parsed as a long and appended to the public downloads
                // content Uri. A non-numeric id throws NumberFormatException here, which is
                // outside the try below.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                uri = contentUri;
            }

            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // Media document ids look like "image:42". The prefix picks the MediaStore table,
                // and the number becomes the _id selection argument, so "image:42" queries the
                // Images table with _id=? and ["42"].
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // For any other prefix the Uri remains the document Uri, yet the _id selection is
                // still applied to it.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }

        // Content Uris (including those rewritten above) are queried for the DATA column. When no
        // row comes back, or the query throws, the exception is swallowed and the method falls
        // through to return null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File-scheme Uris already carry the path, so no query is needed.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Each of these three checks matches a Uri's authority against one system documents provider.
     * getCapturedVideoFilePath uses them to choose how to take the document id apart.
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
     * Builds the bare layout and starts the attachment fetch. Views are looked up later, in
     * initializeUI, which runs only after getAttachmentsSuccess, so the fields for the other views
     * stay null until the server replies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.view_action_reference_attachment, container, false);
        uriModel = new URIModel();
        // A new GUID on each view creation means requests queued after the view is recreated are
        // stored under a different key from earlier ones.
        GUID = UUID.randomUUID().toString();

        bundle = getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers this fragment as an observer of the shared model. onDestroyView removes it
        // again, so the model does not keep references to dead views.
        actionRequestDetails_model.addObserver(this);
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // The callback acts only on RESULT_OK. It sets isImageSet, resolves the captured photo's
        // path according to the SDK level and hands it to setupForUpload unless the size check
        // returns true, in which case bitmap is cleared and no editor opens.
        activityResultLauncherForCamera = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                            isImageSet = true;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // On N and later the photo's path comes from mCurrentPhotoPath,
                                // not from the returned intent, because the camera writes to the
                                // EXTRA_OUTPUT file and the result may carry no data.
                                Uri selectedImageUri = Uri.parse(mCurrentPhotoPath);
                                File f = new File(selectedImageUri.getPath());
                                boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                if (!checkFileSize) {
                                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                                } else {
                                    bitmap = null;
                                }
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    Uri selectedImageUri = picUri;
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    if (!checkFileSize) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                                    } else {
                                        bitmap = null;
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                Uri selectedImageUri = Uri.parse(picUri.toString());
                                Log.v("N7 Path : ", picUri.toString());

                                try {
                                    // This branch resolves picUri with getCapturedVideoFilePath
                                    // and passes the result to setupForUpload without any size
                                    // check. A null path ends in a caught exception inside
                                    // setupForUpload or here.
                                    String path = getCapturedVideoFilePath(getActivity(), picUri);
                                    setupForUpload(path, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                                try{
                                    Uri selectedImageUri = picUri;
                                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    if (!checkFileSize) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                                    } else {
                                        bitmap = null;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            } else {
                                try{
                                    Uri selectedImageUri = result.getData().getData();
                                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                                    if (!checkFileSize) {
                                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                                    } else {
                                        bitmap = null;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            // relativeLayoutDetailsSection is assigned in initializeUI, so this
                            // line needs the attachment fetch to have completed first.
                            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // isCreated is read only when the arguments contain a "successResponse" key, and
        // inspectionSuccessResponse only when its own key is present; otherwise both keep their
        // defaults.
        if (bundle != null) {
            if(bundle.containsKey("successResponse")){
                isCreated = bundle.getBoolean("isCreated");
            }
            if(bundle.containsKey("inspectionSuccessResponse")) {
                inspectionSuccessResponse = bundle.getString("inspectionSuccessResponse");
            }
        }

        // Shows the loader and sends the request. Its reply drives the rest of the setup through
        // getAttachmentsSuccess or getAttachmentsError.
        getUpdatedAttachments();

        // The root view takes focus so that its OnKeyListener receives the hardware back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                // Only ACTION_UP of the back key is handled and returns true. ACTION_DOWN returns
                // false, so one press triggers one navigation.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                        Bundle args = new Bundle();
                        args.putString("response", response);
                        args.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                        postCreate_inspection.setArguments(args);
                        FragmentManager fragmentManage = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManage.beginTransaction();
                        // This fragment is removed and the back stack popped twice, then
                        // PostCreate_Inspection is added to fl_actionInspection under the
                        // back-stack name "back", carrying the stored responses.
                        transaction.remove(Inspection_Reference_Attach.this);
                        fragmentManage.popBackStack();
                        transaction.commit();
                        fragmentManage.popBackStack();

                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
                        return true;
                    }
                }

                return false;
            }
        } );
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the observer is gone before the view is torn down, matching the
        // addObserver in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the fetch request: meetingId is the current inspection id, isEditable false,
     * actionPointId 0 and the signed-in user's id. FetchActionInspection calls
     * getAttachmentsSuccess or getAttachmentsError on this fragment when it is done.
     */
    private void getUpdatedAttachments() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("meetingId", Constants.INSPECTION_ID);
            jObj.put("isEditable", false);
            jObj.put("actionPointId", 0);
            jObj.put("UserId", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().getInspectionAttachments(getContext(), jObj, this);
        } catch (JSONException e) {
            // A JSONException can only come from put with these values; it is rethrown unchecked,
            // so the caller gets no loader-hiding path for it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes the "read more" link visible and opens a full-screen ReadMoreDialog showing the
     * description text as it is when tapped.
     */
    private void clickListenerOnReadMore(){
        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
        readMoreForAttachmentDetails.setOnClickListener(view -> {
            ReadMoreDialog readMoreDialog = new ReadMoreDialog();
            Bundle args = new Bundle();
            args.putString("text", editTextDescription.getText().toString());
            args.putString("title", "Description of attachments");
            readMoreDialog.setArguments(args);
            int style = DialogFragment.STYLE_NORMAL;
            int theme = R.style.MyTheme;
            readMoreDialog.setStyle(style, theme);
            readMoreDialog.show(getFragmentManager(), " Check");
        });
    }

    /**
     * Colours the header, upload labels and buttons. Color.parseColor throws
     * IllegalArgumentException for an unparsable code. Every view touched here must already be
     * assigned, which is why UpdateUI calls this after initializeUI and after it looks up
     * readMoreForAttachmentDetails.
     */
    public void applyTheme(String colorCode, String shade_SEcond) {
        img_Back_attach_meet.setColorFilter(Color.parseColor(colorCode));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_SEcond));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_SEcond));
        tv_icupload.setTextColor(Color.parseColor(colorCode));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(colorCode));
        textView_Title.setTextColor(Color.parseColor(colorCode));
        textView_Status.setTextColor(Color.parseColor(colorCode));
        img_cancel.setColorFilter(Color.parseColor(colorCode));
       submit_button_txt.setTextColor(Color.parseColor(colorCode));
        customTextViewAttachments.setTextColor(Color.parseColor(colorCode));
    }

    /**
     * Selects the images tab: its label and underline get the primary colour, the files tab is
     * shown in black, and only the image list is visible.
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
     * Mirror of showImage for the files tab: the document list is shown and the image list hidden.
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

    @Override
    public void onPause() {
        super.onPause();
        // Sets a shared static flag that other screens read; onIssue and ImgeUpload set it back to
        // false.
        Constants.checkForDialog = true;
        System.out.println("@@ onPause is called");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared checkIssue flag each time this screen becomes active again.
        Constants.checkIssue=false;
        System.out.println("@@ onResume is called");
    }

    /**
     * Looks up every view and fills the two attachment lists from the shared model. It needs the
     * model's attachment list to be set, which getAttachmentsSuccess does just before UpdateUI
     * calls this method.
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        img_Back_attach_meet = (ImageView) view.findViewById(R.id.img_Back_attach_meet);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        previous_button = (RelativeLayout) view.findViewById(R.id.previous_button);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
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
        editTextDescription = view.findViewById(R.id.attachmentDetailsValue);
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);
        tv_icupload = (CustomTextView) view.findViewById(R.id.tv_icupload);
        submitButtonLayout  = (RelativeLayout) view.findViewById(R.id.submitButtonLayout);
        btn_back_ref_insp  = (CustomTextView) view.findViewById(R.id.btn_back_ref);
        img_cancel  = (ImageView) view.findViewById(R.id.img_cancel);
        submit_button_txt  = (CustomTextView) view.findViewById(R.id.submit_button);


        submitButtonLayout.setOnClickListener(this);


        cardView =  view.findViewById(R.id.cardView);

        ArrayList<SD_Best_Practices_Document_Attachments_Model> addDocumentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
        addDocumentAttachmentsArrayList.clear();

        // A null model list leaves both lists as they are and shows their current sizes.
        if (actionRequestDetails_model.getMeetingAttachmentModelArrayList() != null) {
            System.out.println("ATTACHMENT SIZE: "+actionRequestDetails_model.getMeetingAttachmentModelArrayList().size());
            for (int i = 0; i < actionRequestDetails_model.getMeetingAttachmentModelArrayList().size(); i++) {

                SD_Best_Practices_Image_Attachments_Model sd_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                String fileUrl = actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath();
                if(fileUrl!=null){
                    // Entries are split by a case-sensitive ending of the file path: ".jpg",
                    // ".jpeg", ".png" and ".gif" go to the image list, and anything else,
                    // including "photo.JPG", goes to the document list. Entries with a null path
                    // are left out.
                    if (fileUrl.endsWith(".jpg") || fileUrl.endsWith(".jpeg") || fileUrl.endsWith(".png") || fileUrl.endsWith(".gif")) {
                        // For server images the image "Base64" field holds the remote file path,
                        // the same value as fileUrl. The image adapter and onRecyclerItemClicked
                        // read the URL from this field.
                        sd_image_attachments_model.setImageBase64(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        sd_image_attachments_model.setImageDescription(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentDescription());
                        sd_image_attachments_model.setFileUrl(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        sd_image_attachments_model.setFileName(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentFileName());
                        sd_image_attachments_model.setAttachmentID(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentId());
                        // Server entries are inserted at index 0, which reverses their order. For
                        // example model [a.pdf, b.png, c.jpg] gives images [c.jpg, b.png] and
                        // documents [a.pdf]. Items added later with Save are appended at the end.
                        imageAttachmentsArrayList.add(0, sd_image_attachments_model);
                    } else {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        sd_best_practices_document_attachments_model.setDescription(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentDescription());
                        sd_best_practices_document_attachments_model.setFileName(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentFileName());
                        sd_best_practices_document_attachments_model.setAttachmentID(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentId());
                        sd_best_practices_document_attachments_model.setFileUrl(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        documentAttachmentsArrayList.add(0, sd_best_practices_document_attachments_model);
                    }
                }
            }
        }

        addAttachmentAdapter();
        editDocumentAttachmentAdapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editDocumentAttachmentAdapter);

        // Both counters are set either way; the images tab is selected only when at least one
        // image exists.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
           showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }

        addAttachmentAdapter();

        // Asks for storage permission once the screen is built, so a later attach tap can find it
        // already granted.
        universalFunctions.checkAndRequestPermissionsForGallery(getActivity());
    }

    /**
     * For an inspection whose status is "Cancelled", "Completed" or "Closed", attaching and
     * editing are disabled and the submit button is hidden; other statuses leave the screen
     * editable. The string switch needs getMeetingStatus to be non-null.
     */
    private void completeMeeting() {
        switch (actionRequestDetails_model.getMeetingStatus()){
            case "Cancelled":
            case "Completed":
            case "Closed":
                DisableAccess();
                submitButtonLayout.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Disables both attach buttons and the description field. Entries already in the lists stay
     * visible.
     */
    private void DisableAccess() {
        relativeLayoutAttachImage.setEnabled(false);
        relativeLayoutAttachDocument.setEnabled(false);
        editTextDescription.setEnabled(false);
    }


    /**
     * Dispatches clicks on the two attach buttons, Save and Submit. Save turns the pending
     * selection into a list entry; Submit queues every entry added on this screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.rl_Attach_Document:

                // Ignores a second tap within 1000 ms of the last accepted attach tap, so a double
                // tap cannot open two pickers.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {

                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                if (checkForAttachmentsCount()) {
                    // isImage is set before the picker dialog opens; choosing "document" in
                    // onItemSelected resets it to false through callToAttachedDocument.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {

                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Image://Image Picker Square
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // The permission helper both checks and requests. If it reports no
                        // permission, the camera still opens on API 30 and later
                        // (Build.VERSION_CODES.R).
                        boolean hasPermission = universalFunctions.checkAndRequestPermissionsForGallery(getActivity());
                        if (hasPermission) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            String message = getResources().getString(R.string.app_not_work_desired);
                        }
                    }
                    break;
                } else {
                    String message = getResources().getString(R.string.max_attachments_error_msg);
                    toastMsg(message);
                }
                break;

            case R.id.rl_Save:

                // A description over 2000 characters stops Save before anything is added, and the
                // text is left in place so the user can shorten it.
                if(editTextDescription.getText().toString().length()>2000){
                    String message = "Description Characters length should be 2000 only.";
                    toastMsg(message);
                    return;
                }

                if (isImage == true) {
                    // bitmap is non-null only after the image editor has returned (request 100),
                    // so Save adds nothing while no edited image is pending.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            // The edited image is decoded again from fileName, its path, and that
                            // bitmap is what the new entry holds.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);

                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = fileInputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len1);
                            }

                            sd_image_attachments_model.setBitmap(bitmap);
                            sd_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_image_attachments_model.setFileName(udpatedFileName);
                            // As with server images, the image "Base64" field holds a path, here
                            // the local file path. executeAttachment later copies it into the
                            // upload request.
                            sd_image_attachments_model.setImageBase64(fileName);
                            sd_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            imageAttachmentsArrayList.add(sd_image_attachments_model);
                            System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                            System.out.println("imageAttachmentsArrayList"+imageAttachmentsArrayList);
                            editMeetingImageAttachmentAdapter.notifyDataSetChanged();
                            // Clearing bitmap means a second Save press does not add the same
                            // image twice.
                            bitmap = null;

                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (curFileName != null) {
                    //for pdf,xlsx,pptx
                    if (curFileName.isEmpty() || curFileName.equals("null") || curFileName == null) {

                    } else {
                        // Only a document name that is non-empty and not the text "null" reaches
                        // this point. Its file is read from fileName, the copied path.
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model bpDocumentAttachments = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = fileInputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len1);
                            }

                            String encodedString1 = Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
                            // The document "Base64" field is given the file's path, not the
                            // encoded string computed just above; executeAttachment copies this
                            // field into the upload request.
                            bpDocumentAttachments.setFileBase64(fileName);
                            bpDocumentAttachments.setImageFile(false);
                            bpDocumentAttachments.setFileName(curFileName);
                            bpDocumentAttachments.setDescription(editTextDescription.getText().toString().trim());
                            documentAttachmentsArrayList.add(bpDocumentAttachments);

                            editDocumentAttachmentAdapter.notifyDataSetChanged();
                            System.out.println("documentAttachmentsArrayList"+documentAttachmentsArrayList);

                            // Resetting curFileName stops a repeated Save from adding the same
                            // document again.
                            curFileName="";
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException io) {
                            io.printStackTrace();
                        }
                    }
                }

                // The description is cleared and the keyboard hidden after every Save that passed
                // the length check, whether or not an entry was added.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                break;

            case R.id.submitButtonLayout:
                // The loader stays up until the delayed navigation in executeAttachment hides it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                executeAttachment();

                break;

        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    /**
     * Callback from the picker dialog opened by callToOpenPhotoPickerDialog: index 0 opens the
     * gallery and index 1 the document picker. When the permission helper reports no permission,
     * both still proceed on API 30 and later, and below that only a toast appears.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int which, String itemSelected) {
        if (which == 0) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                universalFunctions.createDirectory();
                callToGoGallery();
            } else {
                // Unlike the document path, the gallery path calls createDirectory before
                // launching when permission is granted.
                boolean hasPermission = universalFunctions.checkAndRequestPermissionsForGallery(getActivity());
                if (hasPermission) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    callToGoGallery();
                } else {
                    String message = getResources().getString(R.string.app_not_work_desired);
                    toastMsg(message);
                }
            }


        } else if (which == 1) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                callToAttachedDocument();
            } else {
                boolean hasPermission = universalFunctions.checkAndRequestPermissionsForGallery(getActivity());
                if (hasPermission) {

                    callToAttachedDocument();
                } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    callToAttachedDocument();
                } else {
                    String message = getResources().getString(R.string.app_not_work_desired);
                    toastMsg(message);
                }
            }


        }

    }


    /**
     * Queues one offline file request per list entry, all under this instance's GUID. Both lists
     * hold the entries loaded from the server as well as the ones added on this screen; only the
     * added ones (attachment id 0) are queued.
     */
    private void executeAttachment(){
        Log.d("ImageArrayList", String.valueOf(imageAttachmentsArrayList.size()));
        Log.d("FileArrayList", String.valueOf(documentAttachmentsArrayList.size()));
        // Image entries with attachment id 0 are the ones added with Save; entries loaded from the
        // server carry their own id and are skipped.
        if (imageAttachmentsArrayList.size() > 0) {
            for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                Log.d("imageAttachmentsList", String.valueOf(imageAttachmentsArrayList));
                if (imageAttachmentsArrayList != null && imageAttachmentsArrayList.get(i).getAttachmentID() == 0) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setProcessId(actionRequestDetails_model.getActionRequestId());
                    // Strips '<', '>', '[', ']', ',' and '-' from the project id. For example
                    // "[12,34]" becomes "1234".
                    String meetingProject = actionRequestDetails_model.getProjectId().replaceAll("[<>\\[\\],-]", "");
                    uploadImageModel.setProjectId(meetingProject);
                    uploadImageModel.setProcessName("Action");
                    uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                    uploadImageModel.setUserId(Constants.USER_ID);
                    uploadImageModel.setDepartmentName("Action");
                    uploadImageModel.setSection("Meeting");
                    uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                    uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                    uploadImageModel.setCheckListId(String.valueOf(0));
                    uploadImageModel.setActionPointIdList(new JSONArray());
                    // Images and documents are both queued with the flag "false" and the module
                    // fields the model itself reports; ImgeUpload queues its images with "true".
                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }

        if (documentAttachmentsArrayList.size() > 0) {
            for (int j = 0; j < documentAttachmentsArrayList.size(); j++) {
                String fileName = documentAttachmentsArrayList.get(j).getFileName();
                // Documents with a null, empty or "null" name, and those from the server, are not
                // queued.
                if (fileName == null || fileName.isEmpty() || fileName.equals("null") || documentAttachmentsArrayList.get(j).getAttachmentID() != 0) {
                } else {
                    SD_Best_Practices_Document_Attachments_Model uploadImageModel = new SD_Best_Practices_Document_Attachments_Model();
                    Log.d("imageDocumentsList", String.valueOf(documentAttachmentsArrayList));
                    if (documentAttachmentsArrayList != null) {
                        uploadImageModel.setProcessId(actionRequestDetails_model.getActionRequestId());
                        // The same character stripping as for images, so both kinds of request
                        // carry the same project id.
                        String meetingProject = actionRequestDetails_model.getProjectId().replaceAll("[<>\\[\\],-]", "");
                        uploadImageModel.setProjectId(meetingProject);
                        uploadImageModel.setProcessName("Action");
                        uploadImageModel.setFileName(documentAttachmentsArrayList.get(j).getFileName());
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setDepartmentName("Action");
                        uploadImageModel.setSection("Meeting");
                        uploadImageModel.setFileBase64(documentAttachmentsArrayList.get(j).getFileBase64());
                        uploadImageModel.setDescription(documentAttachmentsArrayList.get(j).getDescription());
                        uploadImageModel.setCheckListId(String.valueOf(0));
                        uploadImageModel.setActionPointIdList(new JSONArray());
                        uploadImageModel.setImageFile(false);
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                uploadImageModel.generateJSONRequest().toString(),
                                GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    }
                }
            }
        }

        // The upload service is started here only on Wi-Fi; on other networks the requests are
        // written to the database but this method does not start the service.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }

        // The Runnable runs 3000 ms later on the current thread's looper, so everything below this
        // call (model rewrite, adapter rebuild) finishes first. The fragment must still be
        // attached then, because the Runnable uses getActivity and getFragmentManager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The success toast appears whenever either list has entries, server entries
                // included, even when nothing new was queued.
                if((imageAttachmentsArrayList.size()>0) ||
                        documentAttachmentsArrayList.size()>0) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Attachment saved successfully");
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // The "successResponse" argument key used here matches the in-screen back and
                // cancel buttons; the hardware back key uses the "response" key instead.
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle args = new Bundle();
                args.putString("successResponse", response);
                args.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                postCreate_inspection.setArguments(args);
                FragmentManager fragmentManage = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManage.beginTransaction();
                transaction.remove(Inspection_Reference_Attach.this);
                fragmentManage.popBackStack();
                transaction.commit();
                fragmentManage.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        }, 3000);

        // The shared model's list is cleared and then replaced with one built from both local
        // lists: documents first, then images.
        actionRequestDetails_model.getMeetingAttachmentModelArrayList().clear();
        ArrayList<MeetingAttachmentModel> meetingAttachmentModelList = new ArrayList<>();

        for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
            MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
            meetingAttachmentModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
            meetingAttachmentModel.setFilePath(documentAttachmentsArrayList.get(i).getFileBase64());
            meetingAttachmentModel.setFileExtension(documentAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setAttachmentFileName(documentAttachmentsArrayList.get(i).getFileName());
            // This second setFilePath call overwrites the one two lines up, so the stored path is
            // the entry's fileUrl, and the "Base64" field is discarded.
            meetingAttachmentModel.setFilePath(documentAttachmentsArrayList.get(i).getFileUrl());
            meetingAttachmentModelList.add(meetingAttachmentModel);
        }

        for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
            MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
            meetingAttachmentModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
            // As with documents, the image path set here is overwritten two lines below by
            // getFileUrl.
            meetingAttachmentModel.setFilePath(imageAttachmentsArrayList.get(i).getImageBase64());
            meetingAttachmentModel.setFileExtension(imageAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setAttachmentFileName(imageAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setFilePath(imageAttachmentsArrayList.get(i).getFileUrl());
            meetingAttachmentModelList.add(meetingAttachmentModel);
        }
        // Other screens reading the shared model now see every entry shown here, in
        // documents-then-images order.
        actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelList);

        // The adapters are rebuilt over the same list instances, and the counts are refreshed
        // while the screen waits for the delayed navigation.
        addAttachmentAdapter();
        editDocumentAttachmentAdapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editDocumentAttachmentAdapter);

        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }

        addAttachmentAdapter();
        // Ends on the images tab whatever the list contents, after the conditional showImage
        // above.
        showImage();
    }

    /**
     * Creates a new image adapter and a new vertical LinearLayoutManager on every call, both over
     * the shared imageAttachmentsArrayList, and attaches them to the image RecyclerView.
     */
    private void addAttachmentAdapter() {
        editMeetingImageAttachmentAdapter = new EditMeetingImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewImagesList.setLayoutManager(linearLayoutManager);
        recyclerViewImagesList.setAdapter(editMeetingImageAttachmentAdapter);
        editMeetingImageAttachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the single-choice dialog with the entries of R.array.select_photo_options; the user's
     * choice arrives in onItemSelected with its index.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            // A ClassCastException during show is swallowed, so in that case no dialog appears and
            // nothing else happens.
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }

    /**
     * From API 19 the gallery is opened with ACTION_PICK through the fragment, so the result comes
     * to this fragment's onActivityResult with PICK_IMAGE. Below that it goes through the activity
     * with a GET_CONTENT chooser.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * On N and later the photo is passed as a FileProvider content Uri. The authority
     * "zenvario.spcl.mobileapp" must match the provider declared in the manifest, or getUriForFile
     * throws. picUri is kept for the result handler.
     */
    private void callToCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //use FileProvider
            try {
                // createImageFile also sets mCurrentPhotoPath, which the N+ result branches read
                // instead of picUri.
                File photoFile = createImageFile();

                Uri photoURI = FileProvider.getUriForFile(getActivity(),"zenvario.spcl.mobileapp", photoFile);
                picUri = photoURI;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // When no app can handle ACTION_IMAGE_CAPTURE nothing is launched, but the empty
                // photo file has already been created.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // startActivityFromFragment sends the result to this fragment's
                    // onActivityResult with CAMERA_REQUEST.
                    getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Before N a plain file Uri to a media output file is passed; the result branches
                // for those levels read picUri.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // With no EXTRA_OUTPUT the camera returns its result in the intent, which the final
            // else branch of the result handler reads through data.getData().
            startActivityForResult(intent, CAMERA_REQUEST);
        }

    }

    /**
     * Opens a document chooser limited to PDF, Word, PowerPoint, Excel and plain text. The result
     * arrives in onActivityResult under REQUEST_PATH.
     */
    private void callToAttachedDocument() {
        // Clearing isImage here is what makes a later Save take the document branch.
        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String _MIME_TYPES = "";
            // Before KitKat the nine entries are joined with "|" and the trailing "|" removed, for
            // example "application/pdf|application/msword|…". The bound 9 equals the array's
            // length.
            for (int i = 0; i < 9; i++) {
                _MIME_TYPES = _MIME_TYPES + mimeTypes[i] + "|";
            }
            intent.setType(_MIME_TYPES.substring(0, _MIME_TYPES.length() - 1));

        }
        // The literal 3 is the same value as REQUEST_PATH, which onActivityResult tests for.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), 3);
    }

    /**
     * Request code for the document chooser; the image extensions it accepts are also routed to
     * the image editor.
     */
    private static final int REQUEST_PATH = 3;

    /**
     * Creates an empty ".jpg" file for the camera to write into. Its name is "JPEG_" + a
     * yyyyMMdd_HHmmss timestamp + "_" + the random suffix that createTempFile adds, so files from
     * the same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File folderPath;
        // On API 30 and later the app-specific Pictures directory is used; older levels use
        // DCIM/Camera in public storage. Missing folders are created first.
        if (Build.VERSION.SDK_INT >= 30) {
            folderPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            folderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        if (!folderPath.exists()) {
            folderPath.mkdirs();
        }
        // The "file:" prefix added to mCurrentPhotoPath below makes Uri.parse give a file-scheme
        // Uri, whose getPath is the absolute path again.
        File image = File.createTempFile(imageFileName, ".jpg", folderPath);

        // Save the file path for reading the captured photo
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * picUri is stored in outState as well as in uriModel, a field of this instance.
     * onViewStateRestored reads it back from the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        // mCurrentPhotoPath is saved as well, so the N+ camera branch can still find the photo if
        // the fragment is recreated while the camera is open.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // When the saved state has no "mCurrentPhotoPath", the current value is kept.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri"+" : "+picUri);
        }
    }

    /**
     * Every result is first posted to the ActivityResultBus queue, then handled here by request
     * code: PICK_IMAGE, CAMERA_REQUEST, 100 from the image editor, and REQUEST_PATH from the
     * document chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        System.out.println("@@ Enter into the onActivityResult");
        // The gallery branch requires RESULT_OK and a non-null intent.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String picturePath;
                Uri uri = data.getData();
                // On API 30 and later the picked content is copied into the cache directory and
                // that copy's path is used; earlier levels ask SafeImageProcessing to resolve the
                // Uri to a path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    picturePath = getPathForAdvanceVersion(uri);
                } else {
                    picturePath = safeImageProcessing.getPath(uri, getActivity());
                }

                // A null, empty or "null" path shows an invalid-image toast and opens no editor.
                if (picturePath == null || picturePath.isEmpty() || picturePath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    File f = new File(picturePath);
                    // The extension is taken before setupForUpload runs, because setupForUpload
                    // reads photoFileExtention to choose the compression format.
                    photoFileExtention = getFileExtension(f);

                    Log.v("Path : ", picturePath);

                    // When checkFileSize returns true, bitmap is cleared and no editor opens; the
                    // details section is still shown below.
                    boolean checkFileSize = universalFunctions.checkFileSize(picturePath);
                    if (!checkFileSize) {
                        setupForUpload(picturePath, false);
                    } else {
                        bitmap = null;
                    }
                }
            } else {
                // Below KitKat the path is read from the DATA column; this is the only call that
                // passes isFromGallery as true.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", picturePath);
                File f = new File(picturePath);
                photoFileExtention = getFileExtension(f);
                boolean checkFileSize = universalFunctions.checkFileSize(picturePath);
                if (!checkFileSize) {
                    setupForUpload(picturePath, true);
                } else {
                    bitmap = null;
                }
            }

            // The details section becomes visible once a gallery image has been handled, even when
            // the size check stopped it.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == Inspection_Reference_Attach.CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;

            // Same order of checks as the launcher callback in onCreateView, except that this N+
            // branch also records photoFileExtention before the size check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri selectedImageUri = Uri.parse(mCurrentPhotoPath);
                File f = new File(selectedImageUri.getPath());
                photoFileExtention = getFileExtension(f);
                boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                if (!checkFileSize) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!checkFileSize) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Between M and N the path comes from getCapturedVideoFilePath and goes to
                // setupForUpload without a size check.
                Uri selectedImageUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());

                try {
                    String path = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(path, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try{
                    Uri selectedImageUri = picUri;
                    String filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(filePath));
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!checkFileSize) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                try{
                    Uri selectedImageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    boolean checkFileSize = universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!checkFileSize) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Keeps the text after the last '/', for example "/a/b/img.png" gives "img.png". With
            // no '/', lastIndexOf is -1 and the whole string is kept.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            // Marks the pending item as an image, so the next Save takes the image branch and uses
            // the bitmap decoded here.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The chosen document is first copied into the cache directory; the path used from
                // then on is that copy's.
                String path = getPathForAdvanceVersion(data.getData());
                String extensionType = SPCL_UniversalFunctions.getFileExtension(new File(path));
                // The extension is compared case-insensitively here, and ".bmp" is accepted too,
                // so ".JPG" or ".bmp" picked as a document is sent to the image editor instead.
                if(extensionType.equalsIgnoreCase(".jpg") || extensionType.equalsIgnoreCase(".png")||
                        extensionType.equalsIgnoreCase(".jpeg") || extensionType.equalsIgnoreCase(".gif") || extensionType.equalsIgnoreCase(".bmp")) {
                    isImage = true;

                    if (path == null || path.isEmpty() || path.equals("null")) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    } else {

                        Log.v("Path : ", path);

                        boolean checkFileSize = universalFunctions.checkFileSize(path);
                        if (!checkFileSize) {
                            setupForUpload(path, false);
                        } else {
                            bitmap = null;
                        }
                    }
                } else{
                    System.out.println("@# file pathe 11 : "+path);
                    // For other files the copy's path goes into fileName and its name into
                    // curFileName, which the document branch of Save reads.
                    fileName = path;
                    curFileName = new File(path).getName();
                    isImage = false;

                    // When checkFileSize returns true, the pending document is cleared, so the
                    // next Save adds nothing.
                    if (universalFunctions.checkFileSize(path)){
                        fileName = "";
                        curFileName = "";
                        curFilePath = "";
                    }
                }
            }

        }

        // The superclass is called last, after the request code has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the image editor dialog for the given path. It first opens the file, so an unreadable
     * path ends in a caught FileNotFoundException and no editor appears. The editor gets the path
     * as "url", isFromGallery as "Flag" and photoFileExtention as "extention".
     */
    public void setupForUpload(String picturePath, boolean isFromGallery) {
        try {
            FileInputStream fileInputStream = new FileInputStream(picturePath);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(picturePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            // ".jpg" and ".jpeg" choose JPEG at quality 100; any other extension, an empty one
            // included, chooses PNG.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            }

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = fileInputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len1);
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", picturePath);
            bundle.putBoolean("Flag", isFromGallery);
            bundle.putString("extention", photoFileExtention);

            SD_Image_editting_DMS editting_dms = new SD_Image_editting_DMS();
            editting_dms.setArguments(bundle);
            // The edited image comes back through onActivityResult with request code 100
            editting_dms.setTargetFragment(this, 100);
            editting_dms.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // The dialog is shown through the FragmentManager taken in onCreateView, with the
            // CustomDialog style.
            editting_dms.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Copies the content behind a Uri into the app's cache directory and returns the copy's path.
     * The copy is named after the provider's DISPLAY_NAME, so a later file with the same display
     * name overwrites the earlier copy.
     */
    public String getPathForAdvanceVersion(Uri uri) {
        //This gets the content:// schemed URI
        Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);

        // The Uri must resolve to a cursor with at least one row; a null cursor or missing columns
        // make the lookups below throw.
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

        returnCursor.moveToFirst();

        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        // Only the last path segment of the provider's name is used, so the copy stays in the cache dir
        File file = new File(getActivity().getCacheDir(), new File(name).getName());
        // Any failure while copying is logged, yet the cache path is still returned, possibly to a
        // partial or empty file.
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer is min(available, 1 MiB), and 1024 bytes when that is zero or less. For
            // example 5 MiB available gives a 1 MiB buffer, and 0 available gives 1024 bytes.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];
            // The loop reads until end of stream, so the whole content is copied whatever buffer
            // size was chosen.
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

    /**
     * Row tap from either adapter. With a connection and a non-null id, the file's URL and name
     * are looked up and handed to DownloadFileService; without a connection, only a toast appears.
     */
    @Override
    public void onRecyclerItemClicked(int position, String view, String id) {
        if (SPCL_UniversalFunctions.checkConnection(getContext())) {
            if(id != null) {
                String url ="";
                String fileName = "";
                // The document list is used when position is past the image list's last index, or
                // when the image at that position has a different attachment id. For example, with
                // 2 images position 2 gives 3 > 2, so the document list is read.
                if((position +1> imageAttachmentsArrayList.size())){
                    url = documentAttachmentsArrayList.get(position).getFileUrl();
                    fileName = documentAttachmentsArrayList.get(position).getFileName();
                }else{
                    if(String.valueOf(imageAttachmentsArrayList.get(position).getAttachmentID()).equals(id) ){
                        url = imageAttachmentsArrayList.get(position).getImageBase64();
                        fileName = imageAttachmentsArrayList.get(position).getFileName();
                    }else{
                        url = documentAttachmentsArrayList.get(position).getFileUrl();
                        fileName = documentAttachmentsArrayList.get(position).getFileName();
                    }
                }
                // On API 23 and later the storage permission is requested when missing. The
                // request is asynchronous, and the download service is started in the same call
                // whatever the answer.
                if (Build.VERSION.SDK_INT > 22) {
                    if ((ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }

                Intent downloadIntent = new Intent(getActivity(), DownloadFileService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("filename", fileName);
                downloadIntent.putExtras(bundle);
                getActivity().startService(downloadIntent);
            }
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Handles a create-issue reply: its Message is always shown. On success each Data item's
     * "ActionPointId:PointActionbyId" pair is collected for ImgeUpload. On failure the user is
     * logged out when the message reports an invalid token. Parse errors are only printed.
     */
    @Override
    public void onIssue(String response) {
        StringBuffer buffer = new StringBuffer();
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            String Actionpoint_id = "";

            toastMsg(message);
            if (isSuccess) {

                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Pairs are joined as "id:user;". For example two items (11,5) and (12,6) give
                // "11:5;12:6;", and Actionpoint_id ends as "12", the last item's id.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    Actionpoint_id = jsonObject1.getString("ActionPointId");
                    String BP_user = jsonObject1.getString("PointActionbyId");
                    buffer.append(Actionpoint_id + ":" + BP_user + ";");
                }

                // The last action point id becomes the process id of every queued upload, and the
                // full pair string goes into each request's PointActionById.
                ImgeUpload(true, Actionpoint_id, buffer.toString());
                Constants.checkForDialog = false;

            } else {
                // Only failures whose message the token check recognises lead to logout; other
                // failures just show the toast above.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same confirmation toast for every report, whatever status or message is passed in.
     */
    @Override
    public void onAttachmentSent(boolean status, String msg, int sentImagesSize, String path, String id, String name) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), "Attachment save Successfully.");
    }

    /**
     * Queues the attachments held by create_issue_model against the created action point under
     * this instance's GUID. When create_issue_model or its lists are null, the matching list stays
     * empty and nothing is queued for it.
     */
    private void ImgeUpload(boolean isSuccess, String MainIssueID, String BP_UserID) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();

        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();


        // Each queued request uses project "0", module "0"/"ActionPoint" with an empty status, and
        // department "null", as set below.
        if (create_issue_model != null) {
            if (create_issue_model.getList_Image_Attach() != null) {
                list_Image_Attach = create_issue_model.getList_Image_Attach();
            }
            if (create_issue_model.getList_Doc_Attach() != null) {
                list_Doc_Attach = create_issue_model.getList_Doc_Attach();
            }
        }

        if (isSuccess) {
            try {
                for (int k = 0; k < list_Image_Attach.size(); k++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_Image_Attach.get(k).getImageBase64());
                        uploadImageModel.setFileName(list_Image_Attach.get(k).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(MainIssueID);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_Image_Attach.get(k).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(BP_UserID);
                        uploadImageModel.setSection("ActionPoint");
                        // Images are queued with the flag "true". A failure for one item is
                        // printed and the loop moves on to the next item.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int k = 0; k < list_Doc_Attach.size(); k++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_Doc_Attach.get(k).getFileBase64());
                        uploadImageModel.setFileName(list_Doc_Attach.get(k).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(MainIssueID);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_Doc_Attach.get(k).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(BP_UserID);
                        uploadImageModel.setSection("ActionPoint");
                        // Documents are queued with the flag "false", and their "Base64" field
                        // goes in as the request's base64 string.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(serviceIntent);
                }
                Constants.checkForDialog = false;
                // Pops back to the "IssueMainPage" entry; flag 0 leaves that entry itself on the
                // stack.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the message through GlobalToast with this fragment's current context.
     */
    private void toastMsg(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Parses the fetch reply into MeetingAttachmentModel entries, stores them in the shared model
     * and builds the UI. Each item takes AttachmentId from the outer object and its other fields
     * from the nested AttachmentDto object.
     */
    @Override
    public void getAttachmentsSuccess(boolean sucess, String resposne) {
        ArrayList<MeetingAttachmentModel> meetingAttachmentModelList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(resposne);
            JSONArray jsonArray = jsonObject.getJSONArray("ReferenceAttachmentDetails");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                // Every key read here is required: a missing AttachmentDto or field throws
                // JSONException, which skips UpdateUI and shows the exception text instead.
                JSONObject jsonObject3 = jsonObject2.getJSONObject("AttachmentDto");
                MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                meetingAttachmentModel.setAttachmentId(jsonObject2.getInt("AttachmentId"));
                meetingAttachmentModel.setAttachmentFileName(jsonObject3.getString("AttachmentFileName"));
                meetingAttachmentModel.setFilePath(jsonObject3.getString("FilePath"));
                meetingAttachmentModel.setAttachmentDescription(jsonObject3.getString("AttachmentDescription"));
                meetingAttachmentModel.setFileExtension(jsonObject3.getString("FileExtension"));
                meetingAttachmentModel.setActive(jsonObject3.getBoolean("IsActive"));
                meetingAttachmentModel.setSection(jsonObject3.getString("Section"));
                meetingAttachmentModelList.add(meetingAttachmentModel);
            }
            // The model's list is replaced before UpdateUI, because initializeUI fills the local
            // lists from it.
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelList);
            UpdateUI();
        } catch (JSONException jsonException) {
            new GlobalToast().showToastMessage(requireContext(), jsonException.toString());
        }
        // The loader is hidden on both the success and the parse-error path.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Performs the one-time view setup once attachments are known. initializeUI must run first
     * because everything below uses the views it finds.
     */
    private void UpdateUI() {
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Looked up before applyTheme and clickListenerOnReadMore, both of which use it.
        readMoreForAttachmentDetails = (CustomTextView) view.findViewById(R.id.readMoreForAttachmentDetails);
        rlMains = (ConstraintLayout)view.findViewById(R.id.rlMains);
        showImage();

        // Tab listeners repeat showImage/showFiles inline; the images tab sets the underline with
        // a colour drawable instead of a colour.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(getActivity(),R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(getActivity() ,R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });
        // The header back icon and the cancel icon both lead to PostCreate_Inspection, using the
        // same remove-and-pop sequence as the hardware back key.
        img_Back_attach_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle args = new Bundle();
                args.putString("successResponse", response);
                args.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                postCreate_inspection.setArguments(args);
                FragmentManager fragmentManage = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManage.beginTransaction();
                transaction.remove(Inspection_Reference_Attach.this);
                fragmentManage.popBackStack();
                transaction.commit();
                fragmentManage.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        });
        // The previous button leads back to InspectionView_Agenda instead, passing the stored
        // response under "response".
        previous_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InspectionView_Agenda inspectionView_agenda = new InspectionView_Agenda();
                Bundle args = new Bundle();
                args.putString("response", response);
                args.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                inspectionView_agenda.setArguments(args);
                FragmentManager fragmentManage = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManage.beginTransaction();
                transaction.remove(Inspection_Reference_Attach.this);
                fragmentManage.popBackStack();
                transaction.commit();
                fragmentManage.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspectionView_agenda).addToBackStack("back").commit();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle args = new Bundle();
                args.putString("successResponse", response);
                args.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                postCreate_inspection.setArguments(args);
                FragmentManager fragmentManage = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManage.beginTransaction();
                transaction.remove(Inspection_Reference_Attach.this);
                fragmentManage.popBackStack();
                transaction.commit();
                fragmentManage.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        });
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getActivity() ,R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            }
        });
        // The theme colour and the fifth shade come from the shared theme settings. applyTheme
        // uses them for text and attach-button backgrounds.
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);
        clickListenerOnReadMore();

        // The header shows the inspection number and status from the shared model, for example
        // "Inspection Id: X Status: Y".
        textView_Status.setText("Inspection Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());
        // Runs last so that, for a closed inspection, it disables controls the lines above have
        // already set up.
        completeMeeting();


    }

    /**
     * Hides the loader and shows a fixed error toast. initializeUI is never reached on this path,
     * so the other view fields stay unassigned. requireContext throws if the fragment is no longer
     * attached.
     */
    @Override
    public void getAttachmentsError(boolean faliure, String error) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(requireContext(), "Unable to get Attachments");
    }

    private boolean checkForAttachmentsCount() {
        boolean isAllowedToAttachFiles = true;
        return isAllowedToAttachFiles;
    }

}
