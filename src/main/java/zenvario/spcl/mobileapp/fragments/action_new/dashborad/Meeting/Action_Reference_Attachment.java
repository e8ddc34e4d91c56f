/*
 * Lets a user review, add and submit reference attachments for a meeting: images from the camera,
 * the gallery or a picked file with an image extension, and documents picked through the system
 * chooser. When the fragment opens, attachments already on the server are fetched and stored on
 * the ActionRequestDetails_Model held by SPCL_Application. They are then split into an image list
 * and a document list, which back two RecyclerViews behind two tabs. A new image goes from
 * onActivityResult through setupForUpload into an editing dialog, whose result (request 100) fills
 * bitmap and fileName; a new document fills fileName and curFileName; pressing Save then appends
 * the pending item to the list that isImage selects. Submitting queues the entries with attachment
 * id 0 as offline file requests in SPCL_DatabaseHandler under one GUID, starts
 * ExecuteAttachmentsService on Wi-Fi, and after three seconds replaces this screen with
 * MeetingDraftStatus.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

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
 * The fragment is its own click listener, picker-dialog listener, list-item listener and
 * MeetingAttachments callback, so server replies, dialog choices and taps all land on this
 * instance and share its fields. It also registers as an Observer of the shared model, but its
 * update method does nothing.
 */
public class Action_Reference_Attachment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue, OnAttachmentSent, MeetingAttachments {


    private ScrollView sc_View;
    private RelativeLayout rlImageList;
    private RelativeLayout rlList;
    LinearLayout lin_up_files;
    LinearLayout lin_up_images;
    private CustomTextView txt_up_files;
    private CustomTextView txt_up_images;
    View v_files;
    View v_images;
    CustomTextView txt_files_count;
    CustomTextView txt_images_count;
    private CustomTextView customTextViewAttachments;
    private RelativeLayout rlTop;
    /**
     * Base name of the picked document waiting to be saved, for example "report.pdf". rl_Save adds
     * a document only while this is non-empty and not the text "null", and clears it after adding
     * so the same file is not added twice.
     */
    private String curFileName;
    private String curFilePath;
    private ImageView img_cancel;
    private CustomTextView submit_button_txt;
    private RelativeLayout submitButtonLayout;
    /**
     * Document attachments shown in the files tab. It holds both entries built from server data in
     * initializeUI, which carry their server id, and entries added by Save, whose id is 0.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private SD_Best_Practices_Document_Attachments_Adapter editDocumentAttachmentAdapter;
    /**
     * Image attachments shown in the images tab. Server entries are inserted at the front by
     * initializeUI, and new ones are appended by Save, so new items appear after the server ones.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private EditMeetingImageAttachmentAdapter editMeetingImageAttachmentAdapter;
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextInputEditText editTextDescription;
    private RelativeLayout relativeLayoutDetailsSection;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView recyclerViewImagesList;
    private ImageView imageView;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private FragmentManager fragmentManager;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutSave;
    private Button buttonSaveInternalObservation;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Arguments this fragment was created with; getDataFromBundle reads successResponse,
     * meetingSuccessResponse and isCreated from it.
     */
    private Bundle bundle;
    private CustomTextView readMoreForAttachmentDetails;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Create_Issue_Model create_issue_model;
    private View view;
    /**
     * Random UUID made once per view creation. Every offline file request queued by
     * executeAttachment and ImgeUpload in this session is stored under this same value.
     */
    private String GUID;
    private SafeImageProcessing safeImageProcessing;
    private ImageView img_Back;
    /**
     * Only colorTheme and shade_Five are assigned, in UpdateUI, and then passed to applyTheme; the
     * other shades stay null.
     */
    String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six, colorTheme;
    CustomTextView textView_Title;
    private TextView textView_Status;
    CardView cardView;
    private RelativeLayout previous_button;
    private InputMethodManager inputManager;
    private CustomTextView tv_icupload;
    private ConstraintLayout rlMains;
    /**
     * Read from the arguments and passed back only by the img_Back handler. The back key and
     * img_cancel rebuild MeetingDraftStatus without it.
     */
    boolean isCreated;
    /**
     * Opaque response strings from the arguments. Every route out of this screen (back key, back
     * icon, cancel, previous, submit) hands them to the next fragment so it can rebuild its state.
     */
    String successResponse;
    String meetingSuccessResponse;

    /**
     * Request code for the camera intent, matched in onActivityResult to tell a camera result from
     * a gallery pick (PICK_IMAGE), a document pick (REQUEST_PATH) or the editor result (100).
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the document chooser from callToAttachedDocument.
     */
    private static final int REQUEST_PATH = 3;
    /**
     * Returns the text from the last dot to the end, dot included: "scan.pdf" gives ".pdf",
     * "a.b.jpg" gives ".jpg", and "README" gives "". The name is taken from File.getName, so dots
     * in parent folders are ignored.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // Empty extension
        }
        return name.substring(lastIndexOf);
    }
    /**
     * Resolves a content or file Uri to a filesystem path. Storage-access documents are first
     * turned into a direct path or into a MediaStore or downloads Uri; content Uris are then
     * queried for their DATA column, and file Uris return their own path. The method returns null
     * for any other scheme.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {

        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        String selection = null;
        String[] selectionArgs = null;

        // Only Uris from the storage access framework get special handling; a plain MediaStore
        // content Uri skips to the query below with no selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {

            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");

                // Document ids look like "<volume>:<relative path>". For "primary:DCIM/a.jpg",
                // split[1] is "DCIM/a.jpg" and the result is the external storage root plus
                // "/DCIM/a.jpg"; the volume part is not used. An id without a colon makes split[1]
                // throw ArrayIndexOutOfBoundsException, which is not caught here.
                return Environment.getExternalStorageDirectory() + "/" + split[1];

            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);

                // The downloads id must be numeric. Long.valueOf throws NumberFormatException
                // outside the try below, so the exception leaves this method; both callers catch
                // Exception.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The media id after the colon becomes the _id selection argument. For "image:42",
                // the query below reads row 42 of the external images table.
                selectionArgs = new String[] { split[1] };
                selection = "_id=?";

            }
        }

        // The query below asks for MediaStore.Images.Media.DATA even when the Uri points at the
        // video, audio or downloads table; the column name is the same string in those tables.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try{
                Cursor cursor = context.getContentResolver().query(uri, filePathColumn, selection, selectionArgs, null);

                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // such column. A null cursor throws NullPointerException. Both are caught below,
                // and the method returns whatever filePath held, which is null at that point.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
                // An empty cursor leaves filePath null, so callers can receive null without an
                // exception.
                return filePath;
            }catch (Exception e){
                return filePath;

            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path, for example "file:/sdcard/x.jpg" gives
            // "/sdcard/x.jpg".
            return uri.getPath();
        }

        return null;
    }




    /**
     * Matches the authority of the external storage documents provider; the two checks below do
     * the same for the downloads and media providers.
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
     * Sets up shared objects, registers the camera result launcher, reads the arguments and
     * installs the back-key handler. The views are not bound here: initializeUI runs inside
     * UpdateUI, which is called from getAttachmentsSuccess. Without the successResponse argument,
     * no fetch starts and no view other than the root is bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.view_action_reference_attachment, container, false);
        uriModel = new URIModel();
        // A fresh GUID per view creation groups the offline requests queued from this screen.
        this.GUID = UUID.randomUUID().toString();
        this.bundle = getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model is owned by the Application, so its attachment list outlives this fragment.
        // The observer added here is removed in onDestroyView.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Registration happens in onCreateView, before the fragment is started, which the Activity
        // Result API requires. The callback mirrors the CAMERA_REQUEST branch of onActivityResult;
        // callToCamera starts the camera through startActivityFromFragment or
        // startActivityForResult, so results reach onActivityResult.
        activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // -1 is Activity.RESULT_OK; a cancelled capture leaves all state untouched.
                if (result.getResultCode() == -1) {
                    System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                    isImageSet = true;

                    // On API 24 and up, the photo path comes from mCurrentPhotoPath, which
                    // createImageFile stores with a "file:" prefix, so Uri.parse gives a file Uri
                    // whose path is the absolute file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri mainUri = Uri.parse(mCurrentPhotoPath);
                        File file = new File(mainUri.getPath());

                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(mainUri))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(mainUri), false);
                        } else {
                            bitmap = null;
                        }
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Uri path = picUri;
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(path));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(path), false);
                            } else {
                                bitmap = null;
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Uri path = Uri.parse(picUri.toString());
                        Log.v("N7 Path : ", picUri.toString());
                        try {
                            String videoPath;
                            videoPath = getCapturedVideoFilePath(getActivity(), picUri);

                            setupForUpload(videoPath, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        try {
                            Uri path = picUri;
                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(path));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(path), false);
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
                                setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The description area is shown after any successful capture, including when
                    // the size check rejected the image and bitmap was cleared.
                    relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

                }
            }

        });


        // Starts the server fetch only when the arguments contain successResponse. Everything that
        // binds views happens later in UpdateUI.
        getDataFromBundle(bundle);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The root view takes focus so it receives key events; otherwise the back-key listener
        // below would not fire.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles back on key release only, so one press does not trigger twice on down
                // and up. Returning true consumes the event so the activity does not also pop the
                // stack.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("successResponse", successResponse);
                    bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                    meetingDraftStatus.setArguments(bundle);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Removes this fragment, pops the stack, commits the removal, pops again, and
                    // then adds MeetingDraftStatus to fl_actionInspection under the back-stack
                    // name "back". Both pops are asynchronous, so they run after this handler
                    // returns. The same sequence is used by img_Back, img_cancel, previous_button
                    // and the submit callback.
                    ft.remove(Action_Reference_Attachment.this);
                    fm.popBackStack();
                    ft.commit();
                    fm.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();

                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The model lives in SPCL_Application; without this removal it would keep a reference to
        // this fragment after its view is gone.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    private void getDataFromBundle(Bundle bundle) {
        // The key successResponse gates everything: with it, isCreated and the optional
        // meetingSuccessResponse are read and the server fetch starts. Without it, the fields keep
        // their defaults (false, null, null).
        if (bundle != null && bundle.containsKey("successResponse")) {
            isCreated = bundle.getBoolean("isCreated");
            successResponse = bundle.getString("successResponse");
            if (bundle.containsKey("meetingSuccessResponse")) {
                meetingSuccessResponse = bundle.getString("meetingSuccessResponse");
            }
            getUpdatedAttachments();
        }
    }

    /**
     * Builds the request for the meeting's attachments and shows the loader. The loader is hidden
     * in getAttachmentsSuccess or getAttachmentsError, where this fragment receives the reply as
     * the MeetingAttachments listener.
     */
    private void getUpdatedAttachments() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request uses the static Constants.MEETING_ID and USER_ID, not values from the
            // arguments. actionPointId 0 and isEditable false are fixed for this screen.
            jsonObject.put("meetingId", Constants.MEETING_ID);
            jsonObject.put("isEditable", false);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().getMeetingAttachments(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // JSONObject.put only throws for non-finite numbers or a null key, so this rethrow is
            // reached only by such input.
            throw new RuntimeException(e);
        }

    }

    /**
     * Shows the read-more link and opens ReadMoreDialog with the current description text. The
     * text is read when the link is tapped, not when the listener is set, so it reflects later
     * edits.
     */
    private void clickListenerOnReadMore() {

        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
        readMoreForAttachmentDetails.setOnClickListener(v -> {

            ReadMoreDialog readMoreDialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            // getText on an empty TextInputEditText returns an empty Editable, so the dialog gets
            // "" rather than null.
            String newLineText = editTextDescription.getText().toString();
            bundle.putString("text", newLineText);
            bundle.putString("title", "Description of attachments");
            readMoreDialog.setArguments(bundle);
            readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            readMoreDialog.show(getFragmentManager(), " Check");
        });

    }

    /*-----------------------------Theme-----------------------*/
    public void applyTheme(String colorTheme, String shade_Five) {
        // Tints the back and cancel icons and several labels with colorTheme, and fills both
        // attach buttons with shade_Five. Color.parseColor throws IllegalArgumentException for
        // text it cannot parse, such as null or "blue-ish", so both strings must be valid colour
        // strings like "#1A73E8".
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        tv_icupload.setTextColor(Color.parseColor(colorTheme));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        submit_button_txt.setTextColor(Color.parseColor(colorTheme));
        customTextViewAttachments.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Selects the images tab: highlights its label and underline, shows the image list, and hides
     * the file list and its underline. showFiles below is the exact mirror, and the tab listeners
     * in UpdateUI do the same work.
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
     * Request code for the gallery pick; callToGoGallery passes the literal 1, which matches this
     * value in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Non-null means an edited image is ready. The editor result (request 100) sets it, rl_Save
     * adds the image and resets it to null, and size-check failures clear it so Save does nothing.
     */
    private Bitmap bitmap;
    private URIModel uriModel;
    private Uri picUri;
    /**
     * Chooses which list rl_Save appends to. It is set true by the attach buttons and the editor
     * result, set false by callToAttachedDocument, and recomputed from the extension for files
     * picked through REQUEST_PATH.
     */
    private boolean isImage = false;
    private String fileLocation = "";
    private String encodedImage = "";
    /**
     * Full path of the pending file. For images it is the edited file returned by the editor; for
     * documents it is the cache copy from getPathForAdvanceVersion. rl_Save reads the file from
     * this path.
     */
    private String fileName = "";
    /**
     * Last path segment of fileName for edited images: "/x/y/IMG_1.png" gives "IMG_1.png". This
     * becomes the attachment's file name.
     */
    private String udpatedFileName = "";
    /**
     * Set by createImageFile as "file:" plus the absolute photo path. It is saved and restored
     * with the instance state so a camera result delivered after recreation can still find the
     * photo.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Set on every accepted pick or capture, but not read anywhere in this class.
     */
    private boolean isImageSet = false;


    /**
     * Constants.checkForDialog is a process-wide flag: set true whenever this screen pauses, and
     * set false again by onIssue and ImgeUpload after a successful issue upload.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
        System.out.println("@@ onPause is called");
    }
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        System.out.println("@@ onResume is called");
    }

    /**
     * Binds every view, converts the model's attachment list into the image and document lists,
     * attaches both adapters and picks the starting tab. It must run before applyTheme and the
     * other UpdateUI steps, which use the fields bound here.
     */
    private void initializeUI() {

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        previous_button = (RelativeLayout) view.findViewById(R.id.previous_button);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        cardView = (CardView) view.findViewById(R.id.cardView);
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
        editTextDescription = (TextInputEditText) view.findViewById(R.id.attachmentDetailsValue);
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);
        tv_icupload = (CustomTextView) view.findViewById(R.id.tv_icupload);
        img_Back = (ImageView) view.findViewById(R.id.img_Back_attach_meet);
        submitButtonLayout = (RelativeLayout) view.findViewById(R.id.submitButtonLayout);
        submitButtonLayout.setOnClickListener(this);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        submit_button_txt = (CustomTextView) view.findViewById(R.id.submit_button);


        // The lists are not cleared here, so each call appends the model's entries to what the
        // lists already hold.
        if (actionRequestDetails_model.getMeetingAttachmentModelArrayList() != null) {
            System.out.println("ATTACHMENT SIZE: " + actionRequestDetails_model.getMeetingAttachmentModelArrayList().size());
            for (int i = 0; i < actionRequestDetails_model.getMeetingAttachmentModelArrayList().size(); i++) {
                SD_Best_Practices_Image_Attachments_Model imageAttachment = new SD_Best_Practices_Image_Attachments_Model();
                String filePath = actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath();
                if (filePath != null) {
                    // The split is by a case-sensitive suffix of the server path: ".jpg", ".jpeg",
                    // ".png" and ".gif" go to images and everything else to documents, so
                    // "PHOTO.JPG" lands in documents. Entries with a null path are dropped.
                    if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png") || filePath.endsWith(".gif")) {
                        imageAttachment.setImageBase64(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        imageAttachment.setImageDescription(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentDescription());
                        imageAttachment.setFileUrl(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        imageAttachment.setFileName(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentFileName());
                        imageAttachment.setAttachmentID(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentId());
                        // Inserting at index 0 reverses server order: for server entries [a.png,
                        // b.pdf, c.jpg], images become [c.jpg, a.png] and documents [b.pdf].
                        imageAttachmentsArrayList.add(0, imageAttachment);
                    } else {
                        SD_Best_Practices_Document_Attachments_Model documentAttachment = new SD_Best_Practices_Document_Attachments_Model();
                        documentAttachment.setDescription(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentDescription());
                        documentAttachment.setFileName(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentFileName());
                        documentAttachment.setAttachmentID(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getAttachmentId());
                        documentAttachment.setFileUrl(actionRequestDetails_model.getMeetingAttachmentModelArrayList().get(i).getFilePath());
                        documentAttachmentsArrayList.add(0, documentAttachment);
                    }
                }
            }
        }

        addAttachmentRecyclerView();

        editDocumentAttachmentAdapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editDocumentAttachmentAdapter);
        editDocumentAttachmentAdapter.notifyDataSetChanged();
        // With no attachments at all, the files tab is shown; if anything exists, the images tab
        // is shown, even when only documents exist. For example, 0 images and 3 documents gives
        // counts "0" and "3" with the images tab selected.
        if ((imageAttachmentsArrayList.size() == 0) && (documentAttachmentsArrayList.size() == 0)) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showFiles();

        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        }
        addAttachmentRecyclerView();
        // The result is ignored here; the same call in the click handlers decides whether the
        // camera or gallery opens.
        universalFunctions.checkAndRequestPermissionsForGallery(getActivity());

    }

    /**
     * Locks the screen for the listed statuses by disabling the attach buttons and description and
     * hiding submit. Any other status leaves it editable. A null status makes the String switch
     * throw NullPointerException.
     */
    private void completeMeeting() {
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Cancelled":
            case "Ongoing":
            case "Completed":
            case "Closed":
                DisableAccess();
                submitButtonLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void DisableAccess() {
        relativeLayoutAttachImage.setEnabled(false);
        relativeLayoutAttachDocument.setEnabled(false);
        editTextDescription.setEnabled(false);
    }

    /**
     * Shared by both attach buttons, so a tap on either within 1000 ms of the last accepted tap on
     * either is ignored. A tap at 5000 ms followed by one at 5600 ms drops the second; one at 6100
     * ms goes through.
     */
    private long mLastClickTime = 0;

    /**
     * Attach buttons start a pick or capture, rl_Save moves the pending item into its list, and
     * submitButtonLayout queues and uploads the new items.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    // isImage is set true before the picker opens; choosing the document option
                    // later runs callToAttachedDocument, which sets it back to false.
                    isImage = true;
                    // The dialog result arrives in onItemSelected: position 0 opens the gallery
                    // and position 1 the document chooser.
                    callToOpenPhotoPickerDialog();
                }
                else {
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
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if(universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        String reqDesired = getResources().getString(R.string.app_not_work_desired);
                    }
                } else {
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }

                break;


            case R.id.rl_Save:

                // Descriptions over 2000 characters are rejected with a toast, and the pending
                // item stays pending; at exactly 2000 the item is saved.
                if(editTextDescription.getText().toString().length() > 2000){
                    String description =  "Description Characters length should be 2000 only.";
                    toastMsg(description);
                } else {

                    // If isImage is true but bitmap is null, because the editor has not returned
                    // or the size check failed, nothing is added, but the description is still
                    // cleared below.
                    if (isImage) {
                        if(bitmap != null){
                            try {
                                showImage();
                                SD_Best_Practices_Image_Attachments_Model imageAttachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                FileInputStream fis = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                // The image is decoded again from fileName, the path the editor
                                // returned. A decode failure that returns null would throw
                                // NullPointerException here, which the IOException catch does not
                                // handle.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                int n;

                                byte[] buf = new byte[1024];

                                while (-1 != (n = fis.read(buf))) {
                                    baos.write(buf, 0, n);
                                }

                                imageAttachments_model.setBitmap(bitmap);
                                imageAttachments_model.setResource(R.drawable.spe_img);
                                imageAttachments_model.setFileName(udpatedFileName);
                                // ImageBase64 holds the local file path, not encoded data;
                                // executeAttachment copies this value into the upload model's
                                // base64 field and into the model's file path.
                                imageAttachments_model.setImageBase64(fileName);
                                imageAttachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                                imageAttachmentsArrayList.add(imageAttachments_model);
                                System.out.println(" Check Image duplication "+ imageAttachmentsArrayList.size());
                                System.out.println("imageAttachmentsArrayList" + imageAttachmentsArrayList);
                                editMeetingImageAttachmentAdapter.notifyDataSetChanged();
                                // Clearing bitmap makes a second Save press add nothing until a
                                // new image comes back from the editor.
                                bitmap = null;
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {

                        // A document is added only when a pick set curFileName. The size-rejected
                        // branch of onActivityResult and the reset after adding both leave it
                        // empty.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            SD_Best_Practices_Document_Attachments_Model documentAttacments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {

                                FileInputStream fis = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                byte[] buf = new byte[1024];
                                int n;

                                while (-1 != (n = fis.read(buf))) {
                                    baos.write(buf, 0, n);
                                }

                                byte[] imageBytes = baos.toByteArray();

                                String encodedImage = "";

                                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                // FileBase64 also holds the local path in fileName, as with
                                // images; executeAttachment sends that value in the upload
                                // request.
                                documentAttacments_model.setFileBase64(fileName);
                                documentAttacments_model.setImageFile(false);
                                documentAttacments_model.setFileName(curFileName);
                                documentAttacments_model.setDescription(editTextDescription.getText().toString().trim());
                                documentAttacments_model.setFileUrl(String.valueOf(picUri));
                                documentAttachmentsArrayList.add(documentAttacments_model);
                                editDocumentAttachmentAdapter.notifyDataSetChanged();
                                System.out.println("documentAttachmentsArrayList" + documentAttachmentsArrayList);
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
                    // Runs after either branch and after a no-op, so the description is always
                    // cleared and the keyboard hidden once the length check passes.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                }


                break;


            case R.id.submitButtonLayout:
                // The loader shown here is hidden by the delayed runnable that executeAttachment
                // posts.
                spcl_universalFunctions.showSpaceLoader(getContext());
                executeAttachment();
                break;


            default:
                break;
        }
    }


    /**
     * Handles the choice from the photo/document dialog: 0 opens the gallery and 1 the document
     * chooser. Each is gated by checkAndRequestPermissionsForGallery, with API 30 and up allowed
     * through when it returns false; below that a toast appears. The API 30 gallery route skips
     * createDirectory.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String item) {
        switch (position) {

            case 0:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    callToGoGallery();
                } else {
                    String reqDesired = getResources().getString(R.string.app_not_work_desired);
                    toastMsg(reqDesired);
                }
                break;

            case 1:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    callToAttachedDocument();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    callToAttachedDocument();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    callToAttachedDocument();
                } else {
                    String reqDesired = getResources().getString(R.string.app_not_work_desired);
                    toastMsg(reqDesired);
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
     * Queues an upload request for each new attachment, starts the upload service on Wi-Fi,
     * rewrites the model's attachment list from both lists and rebuilds the adapters. After 3000
     * ms it shows a toast and leaves for MeetingDraftStatus. The rewrite and adapter work happen
     * immediately, before the navigation.
     */
    private void executeAttachment() {

        Log.d("ImageArrayList", String.valueOf(imageAttachmentsArrayList.size()));
        Log.d("FileArrayList", String.valueOf(documentAttachmentsArrayList.size()));

        // Both lists also hold the entries built from server data in initializeUI. Those carry
        // their server attachment id and are not queued again; only new ones (id 0) are.
        if (imageAttachmentsArrayList.size() > 0) {
            for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                Log.d("imageAttachmentsList", imageAttachmentsArrayList.toString());
                if (imageAttachmentsArrayList != null && imageAttachmentsArrayList.get(i).getAttachmentID() == 0) {
                    // Each request goes into the offline queue with flag "false" and this
                    // session's GUID. When Wi-Fi is absent the rows stay queued, and the service
                    // started below is not run from here.
                    UploadImageModel uploadTypeIdModel = new UploadImageModel();
                    uploadTypeIdModel.setProcessId(actionRequestDetails_model.getActionRequestId());
                    // Strips the characters < > [ ] , and - from the project id, so "[12,15]"
                    // becomes "1215" and "A-7" becomes "A7".
                    uploadTypeIdModel.setProjectId(actionRequestDetails_model.getProjectId().replaceAll("[<>\\[\\],-]",""));
                    uploadTypeIdModel.setProcessName("Action");
                    uploadTypeIdModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                    uploadTypeIdModel.setUserId(Constants.USER_ID);
                    uploadTypeIdModel.setDepartmentName("Action");
                    uploadTypeIdModel.setSection("Meeting");
                    uploadTypeIdModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                    uploadTypeIdModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                    uploadTypeIdModel.setCheckListId(String.valueOf(0));
                    uploadTypeIdModel.setActionPointIdList(new JSONArray());
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadTypeIdModel.generateJSONRequest().toString(), GUID, "false", uploadTypeIdModel.getModuleId(), uploadTypeIdModel.getModuleName(), uploadTypeIdModel.getModuleStatus());
                }

            }


        }

        if (documentAttachmentsArrayList.size() > 0) {
            for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                // The id test keeps server entries from being uploaded again. A document whose
                // name is empty or "null" stays in the list, but no request is made for it.
                String fileName = documentAttachmentsArrayList.get(i).getFileName();
                // Documents with an empty or "null" name, and those from the server, are skipped;
                // images are not filtered by name.
                if (fileName != null && !fileName.isEmpty() && !fileName.equals("null") && documentAttachmentsArrayList.get(i).getAttachmentID() == 0) {
                    SD_Best_Practices_Document_Attachments_Model mSdBestPracticesDocumentAttachments_model = new SD_Best_Practices_Document_Attachments_Model();
                    Log.d("imageDocumentsList", documentAttachmentsArrayList.toString());
                    if (documentAttachmentsArrayList != null) {


                        mSdBestPracticesDocumentAttachments_model.setProcessId(actionRequestDetails_model.getActionRequestId());
                        mSdBestPracticesDocumentAttachments_model.setProjectId(actionRequestDetails_model.getProjectId().replaceAll("[<>\\[\\],-]",""));
                        mSdBestPracticesDocumentAttachments_model.setProcessName("Action");
                        mSdBestPracticesDocumentAttachments_model.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        mSdBestPracticesDocumentAttachments_model.setUserId(Constants.USER_ID);
                        mSdBestPracticesDocumentAttachments_model.setDepartmentName("Action");
                        mSdBestPracticesDocumentAttachments_model.setSection("Meeting");
                        mSdBestPracticesDocumentAttachments_model.setFileBase64(documentAttachmentsArrayList.get(i).getFileBase64());
                        mSdBestPracticesDocumentAttachments_model.setDescription(documentAttachmentsArrayList.get(i).getDescription());
                        mSdBestPracticesDocumentAttachments_model.setCheckListId(String.valueOf(0));
                        mSdBestPracticesDocumentAttachments_model.setActionPointIdList(new JSONArray());
                        mSdBestPracticesDocumentAttachments_model.setImageFile(false);
                        spcl_databaseHandler.addNewOfflineFileRequest(mSdBestPracticesDocumentAttachments_model.generateJSONRequest().toString(), GUID, "false", mSdBestPracticesDocumentAttachments_model.getModuleId(), mSdBestPracticesDocumentAttachments_model.getModuleName(), mSdBestPracticesDocumentAttachments_model.getModuleStatus());


                    }
                }

            }

        }

        // The upload service starts only on Wi-Fi; on mobile data or offline, the queued rows wait
        // in the database.
        if (Connectivity.isConnectedWifi(getActivity())) {

            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }

        // new Handler() binds to the calling thread's Looper, here the main thread, so the
        // runnable may touch views. The 3000 ms delay keeps the loader up before leaving, but it
        // does not wait for the uploads.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The toast appears whenever either list is non-empty, including when every entry
                // came from the server and nothing was queued.
                if (imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                    new GlobalToast().showToastMessage(getContext(), "Attachment saved successfully");
                }

                spcl_universalFunctions.hideSpaceLoader(getContext());
                // Leaves for MeetingDraftStatus with the same remove/pop/commit/pop/add sequence
                // used by the back key.
                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                meetingDraftStatus.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Action_Reference_Attachment.this);
                fm.popBackStack();
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            }
        }, 3000);
        // The shared model list is cleared and replaced, so later screens reading
        // ActionRequestDetails_Model see local and server attachments together.
        actionRequestDetails_model.getMeetingAttachmentModelArrayList().clear();
        ArrayList<MeetingAttachmentModel> meetingAttachmentList = new ArrayList<>();
        for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
            MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
            meetingAttachmentModel.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
            meetingAttachmentModel.setFilePath(documentAttachmentsArrayList.get(i).getFileBase64());
            meetingAttachmentModel.setFileExtension(documentAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setAttachmentFileName(documentAttachmentsArrayList.get(i).getFileName());
            // For documents, FilePath is set twice and the second value (FileUrl) is the one kept.
            // FileExtension receives the whole file name, and no attachment id is copied, unlike
            // for images.
            meetingAttachmentModel.setFilePath(documentAttachmentsArrayList.get(i).getFileUrl());
            meetingAttachmentList.add(meetingAttachmentModel);
        }
        for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
            MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
            meetingAttachmentModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
            meetingAttachmentModel.setFilePath(imageAttachmentsArrayList.get(i).getImageBase64());
            meetingAttachmentModel.setFileExtension(imageAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setAttachmentFileName(imageAttachmentsArrayList.get(i).getFileName());
            meetingAttachmentModel.setFilePath(imageAttachmentsArrayList.get(i).getImageBase64());
            // Images keep their server id, 0 for new ones, so a later reading of the model can
            // tell uploaded entries from new ones.
            meetingAttachmentModel.setAttachmentId(imageAttachmentsArrayList.get(i).getAttachmentID());
            meetingAttachmentList.add(meetingAttachmentModel);
        }
        actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentList);
        addAttachmentRecyclerView();
        editDocumentAttachmentAdapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editDocumentAttachmentAdapter);
        editDocumentAttachmentAdapter.notifyDataSetChanged();
        // Picks the tab by image count alone here, but showImage at the end of the method selects
        // the images tab in every case.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showFiles();
        }

        addAttachmentRecyclerView();
        editDocumentAttachmentAdapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editDocumentAttachmentAdapter);
        editDocumentAttachmentAdapter.notifyDataSetChanged();
        showImage();
    }

    /**
     * Creates a new image adapter over imageAttachmentsArrayList with a fresh vertical layout
     * manager. Callers rerun it after the list changes so the RecyclerView shows the current
     * contents.
     */
    private void addAttachmentRecyclerView() {
        editMeetingImageAttachmentAdapter = new EditMeetingImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewImagesList.setLayoutManager(llm);
        recyclerViewImagesList.setAdapter(editMeetingImageAttachmentAdapter);
        editMeetingImageAttachmentAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the two-option picker whose labels come from R.array.select_photo_options. The choice
     * returns through onItemSelected, because this fragment is passed as the listener. A
     * ClassCastException from show is swallowed, and no dialog appears in that case.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle fragInputs = new Bundle();
        fragInputs.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceDialog.setArguments(fragInputs);

        try {
            singleChoiceDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {

        }
    }

    private void callToGoGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and up, the pick starts from this fragment with request code 1, so the
            // result reaches this fragment's onActivityResult as PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Below KitKat, the chooser starts from the activity, so its result goes to the
            // activity's onActivityResult rather than this fragment's.
            getActivity().startActivityForResult(
                    Intent.createChooser(intent,
                            getResources().getString(R.string.select_picture)), 1);
        }
    }

    /**
     * Registered in onCreateView; its callback repeats the CAMERA_REQUEST handling of
     * onActivityResult.
     */
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
    /**
     * Starts image capture into a file this app chooses. The path is kept in picUri and, on API 24
     * and up, in mCurrentPhotoPath, so the CAMERA_REQUEST branch can find the photo without
     * relying on the returned Intent.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On API 24 and up, file Uris cannot be shared with other apps, so the file from
                // createImageFile is exposed through FileProvider with authority
                // "zenvario.spcl.mobileapp", which must match the provider declared for the app.
                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp",
                        createImageFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // The capture starts only when some app can handle it; otherwise the file already
                // created is left unused and nothing is shown.
                if(cameraIntent.resolveActivity(getActivity().getPackageManager()) != null){
                    getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Below API 24, a plain file Uri from getOutputMediaFile(1) is passed to the
                // camera.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri); // set the image file
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // With no EXTRA_OUTPUT, the camera returns its result in the Intent, which the last
            // CAMERA_REQUEST branch reads through data.getData().
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens the system chooser for openable documents of the nine listed MIME types, with request
     * code REQUEST_PATH. isImage is reset to false here; onActivityResult sets it again if the
     * picked file has an image extension.
     */
    private void callToAttachedDocument() {
        isImage = false;
        final String pdf = "application/pdf";
        final String doc = "application/msword";
        final String ppt = "application/vnd.ms-powerpoint";
        final String xls = "application/vnd.ms-excel";
        final String txt = "text/plain";
        final String docx = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        final String pptx = "application/vnd.ms-powerpoint";
        final String pptxPptx = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        final String xlsx = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        String[] mimetypes = {pdf, doc, ppt, xls, txt, docx, pptx, pptxPptx, xlsx};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            String mimeTypes = "";
            // The loop bound 9 equals the length of mimetypes; a longer array would have its extra
            // entries ignored, and a shorter one would throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 9; i++) {
                final String mimeType = mimetypes[i];
                mimeTypes += mimeType + "|";
            }
            // Drops the trailing "|", so the result reads
            // "application/pdf|application/msword|...|...sheet".
            mimeTypes = mimeTypes.substring(0, mimeTypes.length() - 1);

            intent.setType(mimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg for the camera to write into and records its path in
     * mCurrentPhotoPath. createTempFile adds a unique suffix after "JPEG_yyyyMMdd_HHmmss_", so two
     * captures in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // From API 30, the app-specific Pictures folder is used, which needs no storage
        // permission. Older versions write to the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        if (!storageDir.exists()){
            storageDir.mkdirs();
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix lets Uri.parse in the camera branch return a file Uri whose getPath
        // is the absolute path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is kept on uriModel, a field of this instance, and in outState.
        uriModel.setImageUri(picUri);
        // The camera app may run long enough for this fragment to be recreated; restoring these
        // two values in onViewStateRestored lets the CAMERA_REQUEST branch still find the photo.
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved state without the keys restores picUri as null and keeps the current
            // mCurrentPhotoPath as the default.
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }


    /**
     * Routes every result code: 1 (gallery), 1888 (camera), 100 (the image editor's result) and 3
     * (document chooser). Gallery and camera results, and image files from the chooser, go to
     * setupForUpload, which opens the editor. The editor result and document picks set the pending
     * fields that rl_Save consumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each result is first posted to ActivityResultBus, whatever its request code, before this
        // fragment handles it.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        String filePath = "";
        System.out.println("@@ Enter into the onActivityResult");

        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri filePath2 = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri selectedImage = data.getData();

                // From API 30, the picked image is copied into the cache dir and that copy's path
                // is used; older versions resolve the original path through SafeImageProcessing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    filePath =
                            getPathForAdvanceVersion(selectedImage);
                } else {
                    filePath = safeImageProcessing.getPath(selectedImage, getActivity());
                }

                // photoFileExtention must be set before setupForUpload, which uses it to choose
                // the JPEG or PNG encoding and passes it to the editor.
                photoFileExtention = filePath == null ? "" : getFileExtension(new File(filePath));

                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    // A true result from checkFileSize stops the flow: bitmap is cleared and no
                    // editor opens.
                    if (!universalFunctions.checkFileSize(filePath)) {
                        setupForUpload(filePath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Pre-KitKat route: reads the DATA column of the picked row directly and passes
                // Flag true to the editor, unlike every other route, which passes false.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(filePath2, filePathColumn, null, null, null);

                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", filePath);
                File imageFile = new File(filePath);
                photoFileExtention = getFileExtension(new File(filePath));
                if (!universalFunctions.checkFileSize(filePath)) {
                    setupForUpload(filePath, true);
                } else {
                    bitmap = null;
                }
            }
            // Reached after any accepted gallery pick, even when the path was invalid and only the
            // error toast appeared.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;

            // The camera branches are chosen by API level: 24 and up use mCurrentPhotoPath, 19 to
            // 22 use picUri through getRealPathFromURI, and 23 resolves picUri through
            // getCapturedVideoFilePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri mainUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(mainUri.getPath());
                // The extension comes from the capture file name, ".jpg" for files from
                // createImageFile, so setupForUpload encodes as JPEG.
                photoFileExtention = getFileExtension(file);

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(mainUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(mainUri), false);
                } else {
                    bitmap = null;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri path = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(path));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(path), false);
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri path = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                try {
                    String videoPath;
                    videoPath = getCapturedVideoFilePath(getActivity(), picUri);

                    setupForUpload(videoPath, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    Uri path = picUri;
                    String filePathForMarshmallow = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(filePathForMarshmallow));
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(path));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(path))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(path), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri imageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == 100) {
            // Request 100 is the editor's result, delivered through setTargetFragment in
            // setupForUpload. Its "imageFileLocation" extra is the edited file, which becomes both
            // the preview bitmap and fileName, and marks the pending item as an image for rl_Save.
            // resultCode is not checked here.
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Keeps the text after the last "/", so "/storage/x/edit_01.png" gives "edit_01.png";
            // a path without "/" is kept whole because lastIndexOf returns -1.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            // The picked file is always copied into the cache dir first, so both the image and
            // document routes below work on a local path.
            Uri selectedImage = data.getData();
            String fileByte = getPathForAdvanceVersion(selectedImage);

            String extention = SPCL_UniversalFunctions.getFileExtension(new File(fileByte));

            // Files with an image extension go through the same size check and editor as gallery
            // picks. The comparison ignores case, so "PIC.PNG" counts as an image.
            if (extention.equalsIgnoreCase(".jpg") ||
                    extention.equalsIgnoreCase(".png") ||
                    extention.equalsIgnoreCase(".jpeg") ||
                    extention.equalsIgnoreCase(".gif") ||
                    extention.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (fileByte != null && !fileByte.isEmpty() && !fileByte.equals("null")) {
                    Log.v("Path : ", fileByte);
                    if (!universalFunctions.checkFileSize(fileByte)) {
                        setupForUpload(fileByte, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                System.out.println("@# file pathe 11 : " + fileByte);

                // Non-image picks become the pending document: for "/data/.../cache/report.pdf",
                // fileName is that path and curFileName is "report.pdf". rl_Save then adds it to
                // the document list.
                fileName = fileByte;
                curFileName = new File(fileByte).getName();
                isImage = false;
                // When checkFileSize returns true, all three pending document fields are blanked,
                // so a later Save adds nothing.
                if (universalFunctions.checkFileSize(fileByte)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }

        }
        // super runs last, after this fragment has handled the result and posted it to the bus.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the SD_Image_editting_DMS dialog on the given image, passing its path, the flag and
     * photoFileExtention. The dialog is targeted back at this fragment with request code 100, and
     * its result returns through onActivityResult. If the file cannot be opened,
     * FileNotFoundException is swallowed and no editor appears.
     */
    public void setupForUpload(final String portraitImagePath, boolean flag) {
        try {
            FileInputStream fis = new FileInputStream(portraitImagePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(portraitImagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // Reads photoFileExtention, which the caller must set first: ".jpg" and ".jpeg" encode
            // as JPEG and anything else, including "", as PNG. The extension check is
            // case-sensitive, so ".JPG" is encoded as PNG.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }

            int n;

            byte[] buf = new byte[1024];

            while (-1 != (n = fis.read(buf))) {
                baos.write(buf, 0, n);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", portraitImagePath);
            bundle.putBoolean("Flag", flag);
            bundle.putString("extention", photoFileExtention);
            SD_Image_editting_DMS sd_image_editting = new SD_Image_editting_DMS();
            sd_image_editting.setArguments(bundle);
            // Request code 100 ties the editor's result to the request-100 branch of
            // onActivityResult.
            sd_image_editting.setTargetFragment(this, 100);
            sd_image_editting.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_image_editting.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Extension of the file last chosen, with its dot, read by setupForUpload and forwarded to the
     * editor.
     */
    private String photoFileExtention = "";

    //Read content from URI
    public String getPathForAdvanceVersion(Uri data) {
        // Reads the provider's display name and size for the Uri, then copies the content into the
        // cache dir under that name and returns the copy's path. A later pick with the same
        // display name overwrites the earlier copy.
        Cursor c = getActivity().getContentResolver().query(data, null, null, null, null);
        int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);
        c.moveToFirst();
        String name = c.getString(nameIndex);
        String size = Long.toString(c.getLong(sizeIndex));
        // Create temp file.

        File cacheDir = getActivity().getCacheDir();
        // new File(name).getName() keeps only the last segment of the display name, so
        // "a/b/report.pdf" is stored as "report.pdf".
        File file = new File(cacheDir, new File(name).getName());
        try {
            // The canonical check rejects names that resolve outside the cache dir. A display name
            // of ".." canonicalises to the parent folder, fails the prefix test and throws; the
            // catch logs it, and the unwritten path is still returned.
            if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }

            InputStream inputStream = getActivity().getContentResolver().openInputStream(data);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();
            // available() may report 0; a zero-length buffer would never reach end of stream
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;
            // Reads in chunks of up to 1 MiB (1 * 1024 * 1024 bytes); with available() reporting
            // 300 bytes the buffer is 300 bytes, but the loop still runs until read returns -1.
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

        // The path is returned even when the copy failed, so callers can receive the path of a
        // missing or partial file.
        return file.getPath();
    }

    /**
     * Required by Observer; changes to the shared model do not refresh this screen.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Starts DownloadFileService for the tapped attachment when online. Positions at or past the
     * image count read the document list at that same position. Below it, an image is chosen only
     * when its id, as text, equals type; otherwise the document at that position is used.
     */
    @Override
    public void onRecyclerItemClicked(int position, String identifier, String type) {
        if (SPCL_UniversalFunctions.checkConnection(getContext())) {
            if (type != null) {
                String fileUrl;
                String fileName;
                // With 2 images, position 2 gives 3 > 2 and reads
                // documentAttachmentsArrayList.get(2). Position 1 reads image 1 when
                // String.valueOf(its id) equals type, and document 1 otherwise. A document index
                // at or past the document list's size throws IndexOutOfBoundsException.
                if (position+1 > imageAttachmentsArrayList.size()) {
                    fileUrl = documentAttachmentsArrayList.get(position).getFileUrl();
                    fileName = documentAttachmentsArrayList.get(position).getFileName();
                } else if (String.valueOf(imageAttachmentsArrayList.get(position).getAttachmentID()).equals(type)) {
                    fileUrl = imageAttachmentsArrayList.get(position).getImageBase64();
                    fileName = imageAttachmentsArrayList.get(position).getFileName();
                } else {
                    fileUrl = documentAttachmentsArrayList.get(position).getFileUrl();
                    fileName = documentAttachmentsArrayList.get(position).getFileName();
                }
                // From API 23, the storage permission is requested if missing, but the download
                // service starts right away without waiting for the user's answer.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }

                Intent intent = new Intent(getActivity(), DownloadFileService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", fileUrl);
                bundle.putString("filename", fileName);
                intent.putExtras(bundle);
                getActivity().startService(intent);

            }
        } else {
            new GlobalToast().showToastMessage(getContext(), getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Handles an issue-creation reply: toasts its Message and, on success, queues the issue
     * attachments through ImgeUpload. On failure it logs out if the message marks the token
     * invalid. JSON errors, such as a missing "IsSuccessful" or "Message", are printed and
     * ignored.
     */
    @Override
    public void onIssue(String data) {
        try {
            JSONObject jsonObjectIssueId = new JSONObject(data);
            boolean isSuccess = jsonObjectIssueId.getBoolean("IsSuccessful");
            String Message = jsonObjectIssueId.getString("Message");
            toastMsg(Message);
            StringBuffer mObservationBy = new StringBuffer();
            String actionPointId = "";
            if (isSuccess) {

                JSONArray jsonArray = jsonObjectIssueId.getJSONArray("Data");
                // Builds "ActionPointId:PointActionbyId;" for each entry, so entries (10, 3) and
                // (11, 4) give "10:3;11:4;". actionPointId keeps only the last entry's id, and an
                // empty array passes "".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    actionPointId = jsonObject.getString("ActionPointId");
                    String pointActionById = jsonObject.getString("PointActionbyId");
                    mObservationBy.append(actionPointId + ":" + pointActionById + ";");
                }
                ImgeUpload(true, actionPointId, mObservationBy.toString());
                Constants.checkForDialog = false;
            } else {
                boolean isInValid = spcl_universalFunctions.checkForTokenInvalid(Message);
                if (isInValid) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each successful fetch. initializeUI binds the views first, and
     * readMoreForAttachmentDetails is bound right after, before applyTheme and
     * clickListenerOnReadMore use it. Then come the tab, navigation and theme handlers, the status
     * line and the access checks.
     */
    private void UpdateUI() {

        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        readMoreForAttachmentDetails = (CustomTextView) view.findViewById(R.id.readMoreForAttachmentDetails);
        rlMains = (ConstraintLayout) view.findViewById(R.id.rlMains);
        showImage();

        // The tab listeners repeat showImage and showFiles. The images one sets the underline
        // through setBackground with the colour resource as a drawable rather than
        // setBackgroundColor.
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

        // Leaves for Action_View_Agenda with the same remove/pop/commit/pop/add sequence as the
        // back key, carrying both response strings.
        previous_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action_View_Agenda action_View_Agenda = new Action_View_Agenda();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                action_View_Agenda.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Action_Reference_Attachment.this);
                fm.popBackStack();
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_View_Agenda).addToBackStack("back").commit();
            }
        });


        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                // img_Back also forwards isCreated, unlike the back key and img_cancel, so
                // MeetingDraftStatus receives it only on this route.
                bundle.putBoolean("isCreated", isCreated);
                meetingDraftStatus.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Action_Reference_Attachment.this);
                fm.popBackStack();
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                meetingDraftStatus.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Action_Reference_Attachment.this);
                fm.popBackStack();
                ft.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            }
        });

        clickListenerOnReadMore();
        // Status locking runs before the access check below; either can disable input, and neither
        // enables it again.
        completeMeeting();
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " " + "Status: " + actionRequestDetails_model.getMeetingStatus());
        // Editing stays enabled only when both edit access and access flags are true; if either is
        // false, the attach buttons and description are disabled, while the submit button stays
        // visible.
        if(!((actionRequestDetails_model.isEditAccessAvailable_UnderData()) && (actionRequestDetails_model.isAccessAvailable_UnderData()))) {
            DisableAccess();
        }
    }

    /**
     * Queues the image and document attachments held by create_issue_model against the given
     * action point. Images get upload flag "true" and documents "false", both under this session's
     * GUID. It then starts the upload service on Wi-Fi, clears Constants.checkForDialog and pops
     * back to "IssueMainPage".
     */
    private void ImgeUpload(boolean Ischeck, String ActionPointId, String PointActionById) {

        ArrayList<SD_Best_Practices_Document_Attachments_Model> pdfList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageList = new ArrayList<>();

        // When create_issue_model or either of its lists is null, the matching list stays empty,
        // and only the service start and the back-stack pop run.
        if(create_issue_model != null) {
            if(create_issue_model.getList_Image_Attach() != null){
                imageList = create_issue_model.getList_Image_Attach();
            }
            if (create_issue_model.getList_Doc_Attach() != null) {
                pdfList = create_issue_model.getList_Doc_Attach();
            }
        }
        if (Ischeck) {
            try {
                for (int i = 0; i < imageList.size(); i++) {
                    try {
                        UploadImageModel mUploadImageModel = new UploadImageModel();
                        mUploadImageModel.setBase64String(imageList.get(i).getImageBase64());
                        mUploadImageModel.setFileName(imageList.get(i).getFileName());
                        mUploadImageModel.setProjectId("0");
                        mUploadImageModel.setProcessId(ActionPointId);
                        mUploadImageModel.setProcessName("ActionPoint");
                        mUploadImageModel.setModuleId("0");
                        mUploadImageModel.setModuleName("ActionPoint");
                        mUploadImageModel.setModuleStatus("");
                        mUploadImageModel.setUserId(Constants.USER_ID);
                        mUploadImageModel.setAttachmentDescription(imageList.get(i).getImageDescription());
                        mUploadImageModel.setDepartmentName("null");
                        mUploadImageModel.setPointActionById(PointActionById);
                        mUploadImageModel.setSection("ActionPoint");
                        // Each failing item is caught on its own, so one bad attachment does not
                        // stop the rest of the loop.
                        spcl_databaseHandler.addNewOfflineFileRequest(mUploadImageModel.generateJSONRequest().toString(), this.GUID, "true", mUploadImageModel.getModuleId(), mUploadImageModel.getModuleName(), mUploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < pdfList.size(); i++) {

                    try {
                        UploadImageModel mUploadImageModel = new UploadImageModel();
                        mUploadImageModel.setBase64String(pdfList.get(i).getFileBase64());
                        mUploadImageModel.setFileName(pdfList.get(i).getFileName());
                        mUploadImageModel.setProjectId("0");
                        mUploadImageModel.setProcessId(ActionPointId);
                        mUploadImageModel.setProcessName("ActionPoint");
                        mUploadImageModel.setModuleId("0");
                        mUploadImageModel.setModuleName("ActionPoint");
                        mUploadImageModel.setModuleStatus("");
                        mUploadImageModel.setUserId(Constants.USER_ID);
                        mUploadImageModel.setAttachmentDescription(pdfList.get(i).getDescription());
                        mUploadImageModel.setDepartmentName("null");
                        mUploadImageModel.setPointActionById(PointActionById);
                        mUploadImageModel.setSection("ActionPoint");

                        spcl_databaseHandler.addNewOfflineFileRequest(mUploadImageModel.generateJSONRequest().toString(), this.GUID, "false", mUploadImageModel.getModuleId(), mUploadImageModel.getModuleName(), mUploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Connectivity.isConnectedWifi(getActivity())) {

                    Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(serviceIntent);
                }
                Constants.checkForDialog = false;
                // Pops synchronously back to the entry named "IssueMainPage", keeping that entry
                // because the flag is 0; if no such entry exists, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toasts through the current context; getContext() is null once the fragment is detached.
     */
    private void toastMsg(String Message) {
        new GlobalToast().showToastMessage(getContext(),Message);

    }


    /**
     * Shows the same success toast whatever the arguments say, including the success flag and
     * failure text.
     */
    @Override
    public void onAttachmentSent(boolean true_false, String strResponse,int type, String Faild, String RequestTag,String Module) {
        new GlobalToast().showToastMessage(getContext(), "Attachment save Successfully.");
    }

    /**
     * Parses the attachments reply, replaces the shared model's list and builds the UI through
     * UpdateUI. Any missing key throws JSONException, which becomes a toast of the exception text;
     * UpdateUI is then not called, and the views stay unbound.
     */
    @Override
    public void getAttachmentsSuccess(boolean success, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        ArrayList<MeetingAttachmentModel> arrList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            // Expected shape:
            // {"ReferenceAttachmentDetails":[{"AttachmentId":5,"AttachmentDto":{"AttachmentFileName":...,"FilePath":...,"AttachmentDescription":...,"FileExtension":...,"IsActive":true,"Section":...}}]}.
            // The id sits on the outer object and the other fields on the nested one.
            JSONArray optionArray = json.getJSONArray("ReferenceAttachmentDetails");
            for (int i = 0; i < optionArray.length(); i++) {
                JSONObject childJSON = optionArray.getJSONObject(i);
                JSONObject attachment = childJSON.getJSONObject("AttachmentDto");
                MeetingAttachmentModel attachmentModel = new MeetingAttachmentModel();
                // getInt accepts a numeric string too, so "5" and 5 both give id 5. getString
                // turns a JSON null into the text "null".
                attachmentModel.setAttachmentId(childJSON.getInt("AttachmentId"));
                attachmentModel.setAttachmentFileName(attachment.getString("AttachmentFileName"));
                attachmentModel.setFilePath(attachment.getString("FilePath"));
                attachmentModel.setAttachmentDescription(attachment.getString("AttachmentDescription"));
                attachmentModel.setFileExtension(attachment.getString("FileExtension"));
                attachmentModel.setActive(attachment.getBoolean("IsActive"));
                attachmentModel.setSection(attachment.getString("Section"));
                arrList.add(attachmentModel);
            }
            // The model is replaced before UpdateUI because initializeUI builds both lists from
            // this model list.
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(arrList);
            UpdateUI();
        } catch (JSONException e) {
            new GlobalToast().showToastMessage(requireContext(), e.toString());
        }
    }

    /**
     * Hides the loader and shows a fixed toast. No view is bound on this route, and requireContext
     * throws IllegalStateException if the fragment is already detached.
     */
    @Override
    public void getAttachmentsError(boolean error, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(requireContext(), "Unable to get Attachments");
    }

    /**
     * Gates both attach buttons: a false result shows the max-attachments toast instead of opening
     * a picker or the camera.
     */
    private boolean checkForAttachmentsCount() {
        return true;
    }
}
