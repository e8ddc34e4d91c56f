/*
 * Lets users view and add attachments on one page of a checklist or work-permit edit pager.
 * initializeUI parses the stored API response into an image list and a document list, each held by
 * reference in its own RecyclerView adapter and shown under two tabs. A picture travels from the
 * camera or gallery to onActivityResult, then to setupForUpload and an editing dialog; the
 * dialog's request-100 result sets bitmap and fileName so the next rl_Save tap prepends the image.
 * A document travels from the REQUEST_PATH result straight to rl_Save. When the page is reported
 * hidden, both lists are copied into the shared save model. The fragment also validates the shared
 * observation model before posting a save event, and horizontal flings switch pages.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.EditCheckListDocumentAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.EditCheckListImageAttachmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.interfaces.OnImageUpload;
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create.OnCreatedIncidentReporting;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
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
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_CheckListAttachmentFragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation,OnImageUpload,OnCreatedIncidentReporting {
    /**
     * Gallery request code. onActivityResult tests the literal 1 rather than this constant, so the
     * two must stay equal.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Camera request code. On API 24+ the parent activity starts the capture with it, and on older
     * releases this fragment does; onActivityResult matches on it to reach the camera branch.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Shared save model taken from the application in initializeUI. setUserVisibleHint copies both
     * attachment lists into it, and onDestroyView unregisters this fragment from it, so
     * initializeUI must have run before the view is destroyed.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel;
    private AppCompatActivity activity;
    private CustomTextView txt_up_files;
    LinearLayout lin_up_images;
    LinearLayout lin_up_files;
    CustomTextView txt_files_count;
    CustomTextView txt_images_count;
    View v_images;
    View v_files;
    private CustomTextView txt_up_images;
    private URIModel uriModel;
    /**
     * Camera output URI. It is assigned inside the EXTRA_OUTPUT argument in callToCamera, saved in
     * onSaveInstanceState and restored in onViewStateRestored; the pre-Nougat camera branches of
     * onActivityResult find the captured file through it.
     */
    private Uri picUri;
    /**
     * Bitmap of the picked image once the editing dialog returns with request 100. A non-null
     * value is what lets the image branch of rl_Save add an entry, and that branch sets it back to
     * null, so a second Save tap without a new pick adds nothing.
     */
    private Bitmap bitmap;
    private byte[] byteArrayImage;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    private String colorTheme,shade_Five,shade_Four,shade_One,shade_Six,shade_Three,shade_Two;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout relativeLayoutAttachImage,relativeLayoutAttachDocument;
    private CustomTextView readMoreDialog;
    private TextView readMoreForAttachmentDetails;
    private CustomTextView customTextViewAttachments;
    private RelativeLayout relativeLayoutDetailsSection;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditCheckListDocumentAttachmentAdapter editIncidentDocumentAttachmentAdapter;
    private EditCheckListImageAttachmentAdapter editIncidentImageAttachmentAdapter;
    private RelativeLayout relativeLayoutSave;
    private RelativeLayout previous_button;
    private RelativeLayout submitButtonLayout;
    private CustomTextView submit_button;
    private ImageView imageViewPreview;
    /**
     * curFileName is the display name of a picked document. rl_Save's document branch runs only
     * when it is non-empty and not the text "null", and clears it after adding.
     */
    private String curFileName, curFilePath;
    private RelativeLayout rlImageList,rlList;
    private RelativeLayout rlMainLayout;
    /**
     * fileName holds the absolute path of the current pick, set by the request-100 and
     * REQUEST_PATH results; rl_Save reads the file from it. udpatedFileName is its last path
     * segment. mCurrentPhotoPath is the camera file path prefixed with "file:", so Uri.parse turns
     * it back into a file URI.
     */
    private String encodedImage = "", fileLocation = "", fileName = "", udpatedFileName = "", mCurrentPhotoPath = "";

    /**
     * Chooses which branch rl_Save takes. True adds an image from bitmap and fileName; false adds
     * a document from curFileName and fileName. The attach buttons and several results change it,
     * so the most recent action decides.
     */
    private boolean isImage = false;
    private boolean isImageSet = false;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. The Save-observation case and
     * both attach cases of onClick share it, so a tap on any of them within 1000 ms of an accepted
     * tap is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Document entries shown in recyclerViewAttachments. The adapter holds this same list, so code
     * adds to it and then calls notifyDataSetChanged. Server entries carry FileUrl and
     * AttachmentID; entries added locally carry a path in FileBase64.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Image entries shown in recyclerViewImagesList. The list is filled from the server response
     * first, then from the bundle, and rl_Save prepends new entries. On a successful validation
     * this list is handed to the observation model.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private RecyclerView recyclerViewImagesList;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private LinearLayout mainViewLayout;
    private LinearLayout rlCardMainLayoutc, mainRelativeLayout;
    private SharedPreferences sharedPreferences;
    private ViewPager viewPager;
    String photoFileExtention = "";
    /**
     * Whether the attachment inputs are enabled. It starts false and only manageEditViewAccess
     * sets it, from the creator and reviewer flags and the status.
     */
    boolean isFieldEditable = false;
    private SPCL_Application spcl_application;
    private TextInputEditText customEditTextAttachmentDetails;
    private CustomEditText attachmentDetailsValue;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textViewUpload;
    private EditText editTextDescription;
    private EditCheckListObservationModel editCheckListObservationModel;
    private static final int REQUEST_PATH = 3;
    private CardView cardView;
    private View view;
    private SharedPreferences.Editor editor;
    private InputMethodManager inputManager;
    /**
     * Evaluated at construction, before the fragment is attached. onAttach overwrites it with the
     * attached context, which callToCamera casts to CheckListWorkPermitParentActivity.
     */
    private Context context = getActivity();
    private SafeImageProcessing safeImageProcessing;
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * Set from the "IsFromUpdate" bundle key. When true, CheckNetData requires a live connection
     * before the Save-observation case continues.
     */
    private boolean IsFromUpdate = false;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> temp_documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> temp_imageAttachmentsArrayList = new ArrayList<>();
    private String GUID = "";

    /**
     * Guards the read-more dialog. It is cleared when the dialog opens and set again 500 ms later,
     * so a fast double tap shows the dialog once.
     */
    private boolean openBottomSheet = true;
    private ScrollView scrollView;

    /**
     * Resolves a content or file URI to a filesystem path. Document URIs from the external-storage
     * provider map straight to a path. Downloads and media documents are rewritten to a provider
     * URI, plus an _id selection for media, and then queried for the DATA column. Returns null
     * when no path is found, when the query fails, or for any other scheme. A non-numeric
     * downloads id makes Long.valueOf throw NumberFormatException, which this method does not
     * catch.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        // DocumentsContract document URIs exist only from API 19, so the provider-specific mapping
        // below is skipped on older releases.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form "volume:relative/path". For the id
                // "primary:DCIM/a.jpg", split[1] is "DCIM/a.jpg", and the result is the external
                // storage root plus "/DCIM/a.jpg". The volume part is not checked, and an id
                // without a colon makes split[1] throw.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // Media document ids have the form "type:rowId", for example "image:42". The type
                // picks the images, video or audio table, and the row id becomes the _id selection
                // argument. Any other type keeps the original document URI but still applies the
                // selection.
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[] {
                        split[1]
                };
            }
        }
        // Both rewritten document URIs and plain content URIs reach this query; plain ones have a
        // null selection. Only the DATA column is requested.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };

            try {
                Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A null cursor or a missing DATA column throws inside the try. The empty catch
                // turns every such failure into the null return below, and an empty result also
                // falls through to null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // file URIs already carry the path.
            return uri.getPath();
        }

        return null;
    }

    public static String getFileExtension(File file)
    {
        // Returns the text from the last dot onward, keeping the dot and the case. "photo.JPG"
        // gives ".JPG", "a.tar.gz" gives ".gz", and "README" gives an empty string. setupForUpload
        // compares the result case-sensitively.
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        return (dotIndex == -1) ? "" : fileName.substring(dotIndex);
    }

    /**
     * True only for documents served under the external storage provider authority, whose ids
     * getCapturedVideoFilePath splits on the colon.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the downloads provider authority, whose ids getCapturedVideoFilePath parses as
     * numbers.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the media provider authority, whose ids have the "type:rowId" form.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * Builds the page in a fixed order: helpers and shared models, then initializeUI (views,
     * adapters and server attachments), then edit access, swipe listeners, bundle data, tab
     * listeners and theme. Each later step uses fields created by an earlier one, so reordering
     * them leads to null references.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_incident_reporting_attachment, container, false);
        // The container is cast to ViewPager, so this fragment must be hosted directly by a
        // ViewPager. The validation code later moves the pager with setCurrentItem.
        viewPager = (ViewPager) container;
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireActivity());
        sharedPreferences = getActivity().getSharedPreferences(zenvario.spcl.mobileapp.util.Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // A fresh random id is generated each time the view is created.
        GUID = UUID.randomUUID().toString();
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // This fragment registers as an observer of the HSE observation model and the edit
        // checklist model here, and of the save model in initializeUI. onDestroyView removes all
        // three registrations.
        createQualityInternalObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        // Must come before the edit-access calls and the bundle handling. It creates
        // customEditTextAttachmentDetails, both adapters and the count views those steps use.
        initializeUI();/**To initialize UI elements*/
        // Computes isFieldEditable first and then applies it to the input views. Swapping these
        // two calls would apply the default false instead of the computed value.
        manageEditViewAccess();
        manageFieldsEditViewAccess();
        mainRelativeLayout = (LinearLayout) view.findViewById(R.id.attachmentMainLayout);
        // Both the root layout and the scroll view get a swipe listener, so a fling is detected
        // whichever view receives the touch.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scrollView = view.findViewById(R.id.attachmentScrollView);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        bundle = new Bundle();
        bundle = getArguments();
        if (bundle != null) {
            // An "object" entry means the page was opened from an existing quality inspection
            // observation. Its elevation data is copied into the shared model, and its attachments
            // are appended after those read from the server response.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                createQualityInternalObservationModel.setIsElevated("1");
                createQualityInternalObservationModel.setElevatedDate(quality_inspection_observation_model.getElevatedDate());
                createQualityInternalObservationModel.setElevatedBy(quality_inspection_observation_model.getElevatedBy());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(quality_inspection_observation_model.getElevatedToObservationTypeID());
                createQualityInternalObservationModel.setElevatedToObservationTypeName(quality_inspection_observation_model.getElevatedToObservationTypeName());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(quality_inspection_observation_model.getElevatedToObservationTypeID());
                if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                    // addAll appends to the list already filled by initializeUI, so server entries
                    // come first; the count label then shows the combined size.
                    imageAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationImageAttachmentsArrayList());
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    if(imageAttachmentsArrayList.size() > 0){
                        // The image tab is selected when there are images. A non-empty document
                        // list below switches to the files tab afterwards, so the files tab is
                        // selected when both lists have entries.
                        showImage();
                    }
                    editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                }
                if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                    documentAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList());
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    if(documentAttachmentsArrayList.size() > 0){
                        showFiles();
                    }
                    editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();
                }
            } else {
                // Without an "object" entry the elevation fields are reset, so values left in the
                // shared model by an earlier screen do not carry over.
                createQualityInternalObservationModel.setIsElevated("0");
                createQualityInternalObservationModel.setElevatedDate(null);
                createQualityInternalObservationModel.setElevatedBy(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            }
            if (bundle.containsKey("IsFromUpdate")) {
                // Only a present key changes IsFromUpdate. Otherwise it stays false and
                // CheckNetData skips the connectivity test.
                IsFromUpdate = bundle.getBoolean("IsFromUpdate");
            }

        } else {
            // With no arguments at all, the same reset as the missing-"object" case is applied.
            createQualityInternalObservationModel.setIsElevated("0");
            createQualityInternalObservationModel.setElevatedDate(null);
            createQualityInternalObservationModel.setElevatedBy(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
        }
        // Image tab header: highlights its label and underline, hides the files underline and
        // shows only the image list container. It has the same effect as showImage.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Files tab header: the counterpart of the image tab, with the same effect as showFiles.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // universalFunctions is created inside initializeUI, so this shade lookup depends on
        // initializeUI having run.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme,shade_Five);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer registrations made in onCreateView and initializeUI, so the shared
        // models stop notifying this fragment once its view is gone.
        createQualityInternalObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        saveChecklistWorkpermitObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the image tab: primary colour on its label and underline, black on the files tab,
     * and only the image list container visible.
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
     * Mirror of showImage for the files tab: the files label and underline take the primary colour
     * and only the document list container is visible.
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

    /**
     * To initialize UI elements and variables
     */
    private void initializeUI() {
        // Registers this fragment with the save model; onDestroyView removes the registration.
        // Besides binding views, this method loads the saved submission's attachments, and any
        // JSON failure aborts view creation.
        saveChecklistWorkpermitObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistWorkpermitObservationModel.addObserver(this);

        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter receives the list before parsing, so the entries the loop below
        // adds are the ones it later shows.
        editIncidentDocumentAttachmentAdapter = new EditCheckListDocumentAttachmentAdapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(editIncidentDocumentAttachmentAdapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        readMoreDialog = (CustomTextView) view.findViewById(R.id.readMoreForAttachmentDetails);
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
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);

        readMoreForAttachmentDetails = (TextView) view.findViewById(R.id.readMoreForAttachmentDetails);
        // readMoreForAttachmentDetails must be assigned, as on the line above, before the listener
        // is attached. readMoreDialog refers to the same view id.
        clickListenerOnReadMore();

        // The existing attachments come from the edit model's stored API response. It must be a
        // JSON object with a "Data" object that holds the array
        // "CHKWPSubmissionAttachmentDtocsList".
        String getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString"+getAPIResponseString);
        try {
             JSONObject jsonObject = new JSONObject(getAPIResponseString);

            JSONObject dataObject = jsonObject.getJSONObject("Data");
             JSONArray attachmentDtoArray = dataObject.getJSONArray("CHKWPSubmissionAttachmentDtocsList");

            // Every entry needs FilePath, BriefDescription and AttachmentFileName, and document
            // entries also need AttachmentId. A missing key throws JSONException, which the catch
            // below rethrows.
            for (int i = 0; i < attachmentDtoArray.length(); i++) {
                 JSONObject attachmentObject = attachmentDtoArray.getJSONObject(i);
                String filePath = attachmentObject.getString("FilePath");

                System.out.println("GET FILE URL"+filePath);
                // Entries are classified only by lower-case suffix. ".../site.png" becomes an
                // image and ".../plan.pdf" a document; ".../photo.JPG" is also a document, because
                // endsWith is case-sensitive.
                if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") ||filePath.endsWith(".png") ||filePath.endsWith(".gif")){
                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                    sd_best_practices_image_attachments_model.setImageDescription(attachmentObject.getString("BriefDescription"));
                    sd_best_practices_image_attachments_model.setFileName(attachmentObject.getString("AttachmentFileName"));
                    // For images, the server path is stored in the ImageBase64 field.
                    // onRecyclerItemClicked later passes that value as the download url for image
                    // rows.
                    sd_best_practices_image_attachments_model.setImageBase64(attachmentObject.getString("FilePath"));
                    System.out.println("GET FILEPATH"+attachmentObject.getString("FilePath"));
                    imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                }else {
                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                    sd_best_practices_document_attachments_model.setDescription(attachmentObject.getString("BriefDescription"));
                    sd_best_practices_document_attachments_model.setFileName(attachmentObject.getString("AttachmentFileName"));
                    // getInt throws if AttachmentId is missing or not numeric. Only document
                    // entries read it.
                    sd_best_practices_document_attachments_model.setAttachmentID(attachmentObject.getInt("AttachmentId"));
                    sd_best_practices_document_attachments_model.setFileUrl(attachmentObject.getString("FilePath"));
                    System.out.println("GET FILEPATH"+attachmentObject.getString("FilePath"));
                    documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                }
            }
            // The image tab is shown by default after loading. Both counters reflect the server
            // entries only; onCreateView may add bundle entries and update the counters again.
            showImage();
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            // The image adapter is created only after the loop, over the filled list, and its
            // layout manager lays rows out vertically.
            editIncidentImageAttachmentAdapter = new EditCheckListImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewImagesList.setLayoutManager(horizontalLayoutManager);
            recyclerViewImagesList.setAdapter(editIncidentImageAttachmentAdapter);
            editIncidentImageAttachmentAdapter.notifyDataSetChanged();

            // The description field is looked up only here, inside the try.
            // manageFieldsEditViewAccess, rl_Save and the read-more dialog therefore all depend on
            // parsing having succeeded.
            customEditTextAttachmentDetails = (TextInputEditText) view.findViewById(R.id.attachmentDetailsValue);

        } catch (JSONException e) {
            // A malformed or incomplete response crashes view creation instead of showing an empty
            // page.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets isFieldEditable from the user's roles and the submission status. A creator who is also
     * reviewer, or a reviewer alone, can edit only in review-in-progress status and only when the
     * IS_CHECKLIST_WORKPERMIT_EDITABLE flag is on. A creator alone can edit in draft or reopen
     * status, and anyone else cannot. Statuses not listed leave the previous value. getStatus must
     * be non-null for creators and reviewers.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
        // Tested first, because a creator who is also reviewer would otherwise fall into the
        // creator-only branch and get the draft and reopen rules.
        if(editCheckListObservationModel.isCreator() && editCheckListObservationModel.isReviewer()){
            if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
                if(Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE){
                    isFieldEditable = true;
                }else {
                    isFieldEditable = false;
                }
            }
        }else if(editCheckListObservationModel.isCreator()){
            // Creator-only table: draft and reopen are editable; submit, review in progress,
            // approved, resubmitted, withdrawn and closed are not. Status matching ignores case.
            if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)
            ){
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)
            ){
                isFieldEditable = false;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)
            ){
                isFieldEditable = false;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)
            ){
                isFieldEditable = false;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)
            ){
                isFieldEditable = true;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)
            ){
                isFieldEditable = false;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)
            ){
                isFieldEditable = false;
            }
            else if (
                    editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)
            ){
                isFieldEditable = false;
            }
        }else if(editCheckListObservationModel.isReviewer()){
            // A reviewer who is not the creator follows the same rule as the creator-reviewer
            // case.
            if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
                if(Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE){
                    isFieldEditable = true;
                }else {
                    isFieldEditable = false;
                }
            }
        } else {
            // Neither creator nor reviewer: read-only whatever the status.
            isFieldEditable = false;
        }
    }
    private void manageFieldsEditViewAccess() {

        // Enables or disables the description field and both attach buttons together. While they
        // are disabled no new pick can start, but the tab headers still respond.
        customEditTextAttachmentDetails.setEnabled(isFieldEditable);
        relativeLayoutAttachImage.setEnabled(isFieldEditable);
        relativeLayoutAttachDocument.setEnabled(isFieldEditable);
    }

    /**
     * Downloads the tapped attachment through DownloadFileService. A status of "0" means a row of
     * the image list and any other non-null status a row of the document list; a null status does
     * nothing. Without a connection only a toast is shown.
     */
    @Override
    public void onRecyclerItemClicked(int position, String name, String status) {
        if (SPCL_UniversalFunctions.checkConnection(getContext())) {
            if (status != null) {
                String url = "", fileName = "";

                if (status.equals("0")) {
                    // Bounds guard: position 3 with 3 items fails (4 > 3), leaving url and
                    // fileName empty. The service is still started with those empty strings.
                    if (position + 1 <= imageAttachmentsArrayList.size()) {
                        url = imageAttachmentsArrayList.get(position).getImageBase64();
                        fileName = imageAttachmentsArrayList.get(position).getFileName();
                    }
                } else  {
                    if (position + 1 <= documentAttachmentsArrayList.size()) {
                        url = documentAttachmentsArrayList.get(position).getFileUrl();
                        fileName = documentAttachmentsArrayList.get(position).getFileName();
                    }
                }

                // On API 23+ the write-storage permission is requested if missing. The request is
                // asynchronous, so the service below starts at once without waiting for the user's
                // answer.
                if (android.os.Build.VERSION.SDK_INT > 22) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                // The local bundle hides the field of the same name. It carries the "url" and
                // "filename" extras to the service.
                Intent intent = new Intent(getActivity(), DownloadFileService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("filename", fileName);
                intent.putExtras(bundle);
                getActivity().startService(intent);

            }
        } else {
            // Offline taps only produce the no-connection toast; no download is attempted.
            new GlobalToast().showToastMessage(getContext(), getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Moves to the next page only when a next-page callback has been set. The left-swipe handler
     * calls this.
     */
    private void ValidationCheckOnLeftSwipe() {
        if (switchToNextFragment != null) {
            switchToNextFragment.onSwitchingToNextFragment();
        }
    }

    @Override
    public void onClick(View view) {

        // One handler, dispatched by view id, serves the save-observation, attach-document,
        // attach-image and rl_Save buttons.
        switch (view.getId()) {

            // Save-observation: checks connectivity only when editing an update. It then requires
            // the customer name for the customer-complaint inspection type and the issued-to
            // supervisor id for the QUALITY_OBSERVATION_TYPES_SWN_NAME observation type before
            // calling checkForValidations. Each failure shows a toast and returns the pager to
            // page 0.
            case R.id.button_Internal_Save_Observation:

                if (CheckNetData()) {
                    // Debounce example: with the last accepted tap at 5000 ms, a tap at 5600 ms
                    // (600 < 1000) returns without updating the timestamp, and a tap at 6100 ms is
                    // accepted.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    System.out.println("Set Other Action :- " + createQualityInternalObservationModel.getOtherActionBy());
                    System.out.println("Client Representative Name :- " + createQualityInternalObservationModel.getCustomerName());
                    System.out.println("Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                    System.out.println("Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                    System.out.println("The SubActivity name is the " + createQualityInternalObservationModel.getOtherCategoryActivityDescription());
                    System.out.println("The construction name is the " + createQualityInternalObservationModel.getCategoryName());
                    System.out.println("The Defect name is the " + createQualityInternalObservationModel.getDefectName());
                    System.out.println("The Defect Id is the " + createQualityInternalObservationModel.getDefectID());
                    System.out.println("The Defect Description is the " + createQualityInternalObservationModel.getDefectDescription());
                    System.out.println("The RootCauseName is the " + createQualityInternalObservationModel.getRootCauseName());

                    // Customer-complaint inspections must also have a non-empty customer name
                    // before the type-specific checks run.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        if ((createQualityInternalObservationModel.getCustomerName() != null) && (!createQualityInternalObservationModel.getCustomerName().isEmpty())) {
                            // For the QUALITY_OBSERVATION_TYPES_SWN_NAME type an issued-to
                            // supervisor id is mandatory; other types go straight to
                            // checkForValidations.
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                if ((!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()) && (!createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase(""))) {
                                    checkForValidations();
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                    viewPager.setCurrentItem(0);
                                }
                            } else {
                                checkForValidations();
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.quality_observation_customer_name_error_message));
                            viewPager.setCurrentItem(0);
                        }
                    } else {

                        // Other inspection types skip the customer-name check but keep the same
                        // supervisor rule.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            if ((!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty()) && (!createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase(""))) {
                                checkForValidations();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                                viewPager.setCurrentItem(0);
                            }
                        } else {
                            checkForValidations();
                        }
                    }

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Attach-document opens the photo/document chooser and sets isImage to true. Choosing
            // the document entry there (position 1) calls callToAttachedDocument, which sets
            // isImage back to false.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // checkForAttachmentsCount returns true unconditionally, so this path always opens
                // the chooser.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            // Attach-image opens the camera, not the gallery. Gallery picks come through the
            // chooser of the attach-document button.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same count check as above, so the camera path always continues.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    // The three tests together mean API 22 or lower, where runtime permissions
                    // don't exist, so the app directory is created and the camera opens at once.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT != 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // On API 23+ the helper checks, and may request, the gallery permissions.
                        // When it reports them granted, the camera opens.
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            // Without the permissions, API 30+ still opens the camera;
                            // createImageFile then uses the app-specific Pictures directory. API
                            // 23 to 29 only shows a toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT == 33) {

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
            // Commits the pending pick: an edited image into the image list or a picked document
            // into the document list. Either way it then clears the description field and hides
            // the keyboard.
            case R.id.rl_Save:
                if (isImage) {
                    // For an image, nothing happens unless the editing dialog has returned a
                    // bitmap since the last commit.
                    if (bitmap != null) {
                        try {

                            showImage();

                            SD_Best_Practices_Image_Attachments_Model create_sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            // fileName must still point at the edited file returned by the editing
                            // dialog. A missing file raises FileNotFoundException, which is caught
                            // below, and nothing is added.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap is decoded again from fileName, so the entry reflects the
                            // file on disk rather than the earlier preview.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, len);
                            }
                            imageViewPreview.setImageBitmap(bitmap);
                            create_sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            create_sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            create_sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The entry stores the local path in its ImageBase64 field;
                            // setUserVisibleHint forwards that value to the save model.
                            create_sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            create_sd_best_practices_image_attachments_model.setImageDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            // Index 0 puts the newest attachment at the top, above the
                            // server-loaded ones.
                            imageAttachmentsArrayList.add(0, create_sd_best_practices_image_attachments_model);
                            editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                            // Resetting bitmap disarms this branch until the next editing result
                            // arrives.
                            bitmap = null;
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The document branch runs only for a name set by the REQUEST_PATH result and
                    // not cleared by its size check. The literal "null" counts as empty too.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model create_sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, len);
                            }
                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            // As with images, the local path goes into the FileBase64 field, which
                            // setUserVisibleHint forwards to the save model.
                            create_sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            create_sd_best_practices_document_attachments_model.setImageFile(false);
                            create_sd_best_practices_document_attachments_model.setFileName(curFileName);
                            create_sd_best_practices_document_attachments_model.setDescription(customEditTextAttachmentDetails.getText().toString().trim());

                            // Prepended like images, so the newest document is listed first.
                            documentAttachmentsArrayList.add(0, create_sd_best_practices_document_attachments_model);
                            editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();

                            // Clearing the name stops a second Save tap from adding the same
                            // document again.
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
                // Runs after either branch, even when nothing was added.
                customEditTextAttachmentDetails.setText("");
                inputManager.hideSoftInputFromWindow(customEditTextAttachmentDetails.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Makes the read-more link visible. Tapping it opens a full-screen ReadMoreDialog that shows
     * the current description text under a fixed title.
     */
    private void clickListenerOnReadMore() {
        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);
        readMoreForAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before the dialog is shown and restored 500 ms later, so
                // taps in that window are ignored.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog cltf1Frag = new ReadMoreDialog();
                    Bundle args = new Bundle();
                    args.putString("text", customEditTextAttachmentDetails.getText().toString());
                    args.putString("title", "Description of attachments");
                    cltf1Frag.setArguments(args);
                    cltf1Frag.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cltf1Frag.show(getFragmentManager(), " Check");

                    Handler handler = new Handler();
                    // The Handler is created on the click thread, so the reset runs on that same
                    // thread's looper.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Set openBottomSheet back to true after the delay
                            openBottomSheet = true;
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Server callback for a create or update request. It hides the loader and, for a non-empty
     * response other than the text "null", shows the response's message field. On success it
     * clears Constants.checkForDialog and leaves the screen through onBackPressed. A response that
     * is not valid JSON prints a stack trace after the loader is hidden.
     */
    @Override
    public void onCreatedIncidentReporting(boolean success, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject serverResponse = new JSONObject(response);

                new GlobalToast().showToastMessage(getActivity(), serverResponse.getString(zenvario.spcl.mobileapp.util.Constants.KEY_MESSAGE));
                if (success) {
                    // Cleared before onBackPressed, so any back handling that reads this flag sees
                    // false.
                    zenvario.spcl.mobileapp.util.Constants.checkForDialog = false;
                    getActivity().onBackPressed();
                } else {
                    // When the message marks the token as invalid, the user is logged out; other
                    // failures only leave the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(serverResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true without testing the network unless the page came from an update (IsFromUpdate).
     * In that case it returns the result of Connectivity.isConnected.
     */
    private boolean CheckNetData() {
        if (IsFromUpdate) {
            if (Connectivity.isConnected(getActivity())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * Handles the chooser opened by callToOpenPhotoPickerDialog: position 0 opens the gallery and
     * position 1 a document picker. This order must match R.array.select_photo_options.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String itemName) {
        switch (position) {

            case 0:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    // When the helper reports the permissions granted, the app directory is
                    // created and the gallery opens. When it does not, the inner test sends
                    // execution to callToGoGallery without creating the directory.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT > 33) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        } else {
                            callToGoGallery();
                        }
                    }
                }
                break;

            case 1:

                // Documents on API 23+: with the permissions granted, the count check runs and
                // then the document picker opens. Without them, API 30+ opens the picker directly
                // and API 23 to 29 shows a toast.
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
                    // API 22 and lower have no runtime permissions, so only the count check
                    // applies.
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
     * Cancelling changes nothing, so isImage keeps the value the attach button set.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Shows the single-choice dialog with this fragment as its listener, so the user's choice
     * returns to onItemSelected.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment selectPhotoDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle args = new Bundle();
        args.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        selectPhotoDialog.setArguments(args);
        try {
            // The result of the support fragment manager call is discarded. A ClassCastException
            // from this block is swallowed and the dialog simply does not appear.
            getActivity().getSupportFragmentManager();
            selectPhotoDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }

    /**
     * Opens an image picker with request code 1: a chooser around ACTION_GET_CONTENT below API 19,
     * and ACTION_PICK on the external images table otherwise. Either result arrives in the
     * request-1 branch of onActivityResult.
     */
    private void callToGoGallery() {
        Intent galleryIntent;
        if (Build.VERSION.SDK_INT < 19) {
            galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        } else {
            galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, PICK_IMAGE);
        }
    }

    /**
     * Starts the camera so that it writes to a file chosen here, and keeps that location (picUri,
     * plus mCurrentPhotoPath on API 24+) for onActivityResult. API 24+ needs a FileProvider
     * content URI, API 19 to 23 uses a plain file URI, and older releases set no output extra, so
     * the result comes back in the intent.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // getUriForFile needs a FileProvider declared with this authority that covers the
                // chosen directory; otherwise it throws IllegalArgumentException. Only IOException
                // is caught here.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = FileProvider.getUriForFile(((CheckListWorkPermitParentActivity) context), "zenvario.spcl.mobileapp", photoFile));
                // The capture starts only if some app handles ACTION_IMAGE_CAPTURE. Launching it
                // through the parent activity with this fragment routes the result back to this
                // fragment's onActivityResult. context must already be the attached
                // CheckListWorkPermitParentActivity.
                if (intent.resolveActivity(((CheckListWorkPermitParentActivity) context).getPackageManager()) != null) {
                    ((CheckListWorkPermitParentActivity) context).startActivityFromFragment(this, intent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                // If createImageFile fails, the camera is not opened and only a stack trace is
                // printed.
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // API 19 to 23: the photo goes to a file provided by SafeImageProcessing,
                // referenced by a plain file URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)));
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // Below API 19 no output file is set; the camera branch of onActivityResult reads
            // data.getData() instead.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens a document picker limited to PDF, office and plain-text types, with request code
     * REQUEST_PATH. isImage is set to false first, so a later rl_Save takes the document branch
     * unless an image result arrives in between.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mineTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intentRequest = new Intent(Intent.ACTION_GET_CONTENT);
        intentRequest.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intentRequest.setType("*/*");
            intentRequest.putExtra(Intent.EXTRA_MIME_TYPES, mineTypes);
        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (String mineType : mineTypes) {
                mimeTypes.append(mineType).append("|");
            }
            // Older releases get the types joined with "|". For ["application/pdf", "text/plain"]
            // the builder holds "application/pdf|text/plain|", and the substring drops the
            // trailing bar.
            String str = mimeTypes.substring(0, (mimeTypes.length() - 1));
            intentRequest.setType(str);
        }
        startActivityForResult(Intent.createChooser(intentRequest, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty, uniquely named .jpg file for the camera to fill. The prefix is "JPEG_",
     * then the current time in yyyyMMdd_HHmmss form, then an underscore; createTempFile appends a
     * random part. The directory is created if it is missing.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = null;

        // From API 30 the app-specific Pictures directory is used; earlier releases use
        // DCIM/Camera on shared storage.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {

            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored with a "file:" prefix so the API 24+ camera branch can turn it back into a URI
        // with Uri.parse and read getPath.
        mCurrentPhotoPath = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Dispatches on the request code: 1 for the gallery, CAMERA_REQUEST for the camera, 100 for
     * the image-editing dialog and REQUEST_PATH for documents. Image paths that pass the size
     * check go to setupForUpload, whose dialog later returns with code 100 and arms rl_Save.
     * Gallery, camera and document results without RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: requires RESULT_OK and non-null data.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            isImageSet = true;
            Uri selectedImageUri = data.getData();

            String selectedImagePath = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri selectedUri = data.getData();
                // API 30+ resolves the path through the universal helper and older releases
                // through SafeImageProcessing. Either may return null or an empty path.
                if (Build.VERSION.SDK_INT >= 30) {
                    selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedUri, getActivity());
                } else {
                    selectedImagePath = safeImageProcessing.getPath(selectedUri, getActivity());
                }
                // The extension is kept for setupForUpload: "/x/IMG_1.jpeg" gives ".jpeg", and a
                // null path gives an empty string.
                photoFileExtention = selectedImagePath == null ? "" : getFileExtension(new File(selectedImagePath));
                // A missing path, including the text "null", only shows an invalid-image toast.
                if (selectedImagePath == null || selectedImagePath.isEmpty() || selectedImagePath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));

                } else {
                    Log.v("Path : ", selectedImagePath);
                    // When checkFileSize returns false, the image goes on to the editor; when it
                    // returns true, the pick is dropped and bitmap cleared.
                    if (!universalFunctions.checkFileSize(selectedImagePath)) {
                        setupForUpload(selectedImagePath, false);
                    } else {
                        bitmap = null;
                    }
                }

            } else {
                // Below API 19 the path is read from the DATA column of the picked row. The same
                // size check follows, with the gallery flag set to true.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
                cursor.moveToFirst();
                String columnIndex = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
                Log.v("Path : ", columnIndex);
                File file = new File(columnIndex);
                photoFileExtention = getFileExtension(file);
                selectedImagePath = Environment.getExternalStorageDirectory().toString()
                        + File.separator + "SPACE" + File.separator + "Upload" + File.separator + file.getName();

                if (!universalFunctions.checkFileSize(columnIndex)) {
                    setupForUpload(columnIndex, true);
                } else {
                    bitmap = null;
                }
            }
            // The description section is shown after any gallery result that reaches this branch,
            // including picks that were rejected.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Camera result: how the captured file is found depends on the API level that
            // callToCamera used.
            isImageSet = true;

            // API 24+: the path comes from mCurrentPhotoPath, a "file:" URI string that
            // onSaveInstanceState keeps across recreation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(imageUri.getPath());
                photoFileExtention = getFileExtension(file);
                // Camera shots use checkImageFileSize instead of checkFileSize; a false result
                // continues to the editor.
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19 to 22: the captured file is found through picUri, which
                // onViewStateRestored brings back after recreation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                try {
                    Uri selectedImageUri = Uri.parse(picUri.toString());
                    File selectedImageFile = new File(getCapturedVideoFilePath(getActivity(), picUri));
                    photoFileExtention = getFileExtension(selectedImageFile);

                    Log.v("N7 Path : ", picUri.toString());
                    setupForUpload(picUri.toString(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    // API 23 also relies on picUri. An exception while resolving it is caught, and
                    // the shot is not used.
                    Uri selectedImageUri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Below API 19 no output file was set, so the photo's URI comes from the
                    // result intent.
                    Uri selectedImageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // As with the gallery, the description section is shown after any camera result that
            // reaches this branch.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            // Result of the image editing dialog
            isImageSet = true;
            // Editing-dialog result, delivered through setTargetFragment(this, 100).
            // "imageFileLocation" is read from data for any result code, so the dialog has to send
            // an intent carrying that extra.
            File file = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // udpatedFileName is the last path segment: "/storage/x/edited.png" gives
            // "edited.png". rl_Save uses it as the entry's file name.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            // Marks the pending pick as an image so rl_Save takes the image branch.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == RESULT_OK && data != null) {
            // Document picker result: the path is resolved first and then routed by its extension.
            String realPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());

            String extension = SPCL_UniversalFunctions.getFileExtension(new File(realPath));
            // The comparison ignores case, so an extension returned as ".PNG" still counts as an
            // image and goes to the editor like a gallery pick.
            if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (realPath == null || realPath.isEmpty() || realPath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", realPath);
                    if (!universalFunctions.checkFileSize(realPath)) {
                        setupForUpload(realPath, false);
                    } else {
                        bitmap = null;
                    }
                }

            } else {
                System.out.println("@# file pathe 11 : " + realPath);

                // Any other file becomes the pending document: fileName gets the full path and
                // curFileName the name, so "/docs/report.pdf" gives "report.pdf".
                fileName = realPath;
                File file = new File(fileName);

                curFileName = file.getName();
                isImage = false;
                // When checkFileSize returns true, every pending value is cleared, so rl_Save's
                // document branch finds an empty curFileName and adds nothing.
                if (universalFunctions.checkFileSize(realPath)) {
                    realPath = "";
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }
        }
    }


    /**
     * Saves the camera output location so the camera branches of onActivityResult can still find
     * the file if the fragment is recreated before the result arrives.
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
        // Restores only when there is saved state; mCurrentPhotoPath keeps its current value if
        // its key is absent.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Decodes the image at path, shows it in the preview, and opens the SD_Image_editting_DMS
     * dialog with the path, the gallery flag and the extension. The dialog targets this fragment
     * with request code 100, which is how the edited file comes back to onActivityResult. The
     * caller must set photoFileExtention first.
     */
    public void setupForUpload(String path, boolean isFromGallery) {

        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The comparison is case-sensitive: ".jpg" and ".jpeg" select JPEG, while ".JPG",
            // ".png" or an empty string select PNG.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }

            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            imageViewPreview.setImageBitmap(bitmap);
            // The dialog receives its input under the keys "url", "Flag" and "extention", spelled
            // exactly as here.
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            bundle.putBoolean("Flag", isFromGallery);
            bundle.putString("extention", photoFileExtention);
            SD_Image_editting_DMS sd_image_editting_dms = new SD_Image_editting_DMS();
            sd_image_editting_dms.setArguments(bundle);
            // setTargetFragment with code 100 is what sends the dialog's result to this fragment's
            // onActivityResult.
            sd_image_editting_dms.setTargetFragment(this, 100);
            sd_image_editting_dms.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_image_editting_dms.show(getFragmentManager(), "Image Editing");
        } catch (FileNotFoundException e) {
            // A missing or unreadable file prints a stack trace, and no dialog appears, so the
            // pick is dropped without a message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the message field of the response. A response that is not a JSON object with that
     * key prints a stack trace and shows nothing.
     */
    @Override
    public void onCreatedInternalObservation(boolean success, String response) {

        try {
            JSONObject createObservationResponse = new JSONObject(response);
            new GlobalToast().showToastMessage(getActivity(), createObservationResponse.getString(zenvario.spcl.mobileapp.util.Constants.KEY_MESSAGE));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the shared observation model field by field in a fixed order: category and its other
     * description, defect, defect description, root cause and its Other text, corrective action
     * and its Other text, target date, and the action-by person. The first failure shows a toast
     * and moves the pager to the page holding that field. A full pass stores both attachment lists
     * in the model, posts an Inspection_Observation_Save_Event and returns true; onClick ignores
     * the return value.
     */
    private boolean checkForValidations() {
        // First main branch: a non-empty other-category description is present.
        if ((createQualityInternalObservationModel.getOtherCategoryActivityDescription() != null) && (!createQualityInternalObservationModel.getOtherCategoryActivityDescription().isEmpty()) && (!createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase(""))) {
            // The category must be chosen and must not be the "Select Category" placeholder.
            if ((createQualityInternalObservationModel.getCategoryName() != null) && (!createQualityInternalObservationModel.getCategoryName().isEmpty()) && (!createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category"))) {
                // The defect must be chosen and must not be the "Select Defect Name" placeholder.
                if ((createQualityInternalObservationModel.getDefectName() != null) && (!createQualityInternalObservationModel.getDefectName().isEmpty()) && (!createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name"))) {
                    if ((createQualityInternalObservationModel.getCategoryName() != null) && (!createQualityInternalObservationModel.getCategoryName().isEmpty()) && (!createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category"))) {

                        if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                            // Page targets depend on the observation type. The
                            // QUALITY_OBSERVATION_TYPES_SWN_NAME type has one extra page in front,
                            // so each of its targets is one higher than for other types, for
                            // example 1 instead of 0 here.
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        } else if ((createQualityInternalObservationModel.getDefectDescription() != null) && (!createQualityInternalObservationModel.getDefectDescription().isEmpty())) {
                            // Reached with a defect description present. The root cause must be
                            // chosen and differ from the probable_rootCause_lbl placeholder
                            // string.
                            if ((createQualityInternalObservationModel.getRootCauseName() != null) && (!createQualityInternalObservationModel.getRootCauseName().isEmpty()) && (!createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl)))) {

                                // On this branch a root cause of "Other" needs
                                // getRootCauseDescription text; an empty one gives a toast and
                                // page 1 or 0.
                                if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {

                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(1);
                                        } else {
                                            viewPager.setCurrentItem(0);
                                        }
                                    } else if (((createQualityInternalObservationModel.getCorrectiveActionName() != null)) && (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) && (!createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name)))) {

                                        // The corrective action must have been chosen rather than
                                        // left as the corrective_action_list_screen_name
                                        // placeholder. On this path "Other" is matched exactly,
                                        // including case.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {

                                            // A corrective action of "Other" needs its own text,
                                            // then a target date, an action-by name, a date not
                                            // before today and the action-by person details,
                                            // tested in that order.
                                            if ((createQualityInternalObservationModel.getOtherCorrectiveAction() != null) && (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty())) {

                                                if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {

                                                    if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {

                                                        // checkForTargetDateValidations returns true for
                                                        // today or later; an earlier or unparseable date
                                                        // gives the target-date toast.
                                                        if (checkForTargetDateValidations()) {

                                                            // When action-by is "other", a free-text name is
                                                            // required; otherwise a chosen employee id is.
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {

                                                                    // On success ObservationID is set to "0" before the
                                                                    // attachments are handed over.
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    // Types other than
                                                                    // QUALITY_OBSERVATION_TYPES_SWN_NAME may have no
                                                                    // attachments. That type needs at least one image or
                                                                    // document; otherwise a mandatory-attachments toast
                                                                    // is shown and the method goes on to return false.
                                                                    if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        // The posted event carries the text "Saved"; every
                                                                        // success path of this method ends with this same
                                                                        // post and a true return.
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }else {
                                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }else {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        // Action-by errors move the pager to page 3 for the
                                                                        // QUALITY_OBSERVATION_TYPES_SWN_NAME type and to
                                                                        // page 2 otherwise.
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else if ((!createQualityInternalObservationModel.getActionByID().isEmpty()) && (!createQualityInternalObservationModel.getActionByID().equalsIgnoreCase(""))) {

                                                                // Employee path: a non-empty action-by id is enough,
                                                                // and the same attachment rule follows.
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }else {
                                                                    if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    } else {
                                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                    }
                                                                }
                                                            } else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            // A target date before today moves the pager to page
                                                            // 3 or 2.
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        // A missing action-by name moves the pager to page 4
                                                        // or 3.
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    // A missing target date also moves the pager to page
                                                    // 4 or 3.
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                // A corrective action of "Other" without text
                                                // returns the pager to page 3 or 2.
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }

                                        } else if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {

                                            // A corrective action other than "Other" follows the
                                            // same date, action-by and attachment rules, without
                                            // the Other text.
                                            if (checkForTargetDateValidations()) {

                                                if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                                    if (createQualityInternalObservationModel.isActionByOther()) {
                                                        if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {

                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }else {
                                                                if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else if ((!createQualityInternalObservationModel.getActionByID().isEmpty()) && (!createQualityInternalObservationModel.getActionByID().equalsIgnoreCase(""))) {
                                                        if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }else {
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else {
                                                    // A missing action-by name on this path uses the
                                                    // employee error message and page 4 or 3.
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        // A corrective action that is missing or still the
                                        // placeholder moves the pager to page 3 or 2.
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else if (((createQualityInternalObservationModel.getCorrectiveActionName() != null)) && (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) && (!createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name)))) {
                                    // Root cause other than "Other": only the corrective action,
                                    // its Other text, a target date and an action-by name are
                                    // required. On this path the date is not compared with today
                                    // and the action-by person details are not checked.
                                    if (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) {
                                        // Matched with equalsIgnoreCase here, while the
                                        // Other-root-cause path above uses exact equals.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                            if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                                if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                                    if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                                        // Success on this path has the same effect as the
                                                        // success paths above.
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }else {
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                            // A corrective action other than "Other" on this path
                                            // needs only a target date and an action-by name.
                                            if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }else {
                                                    if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else {
                                    // No usable corrective action: the pager moves to page 3 or 2.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else if ((createQualityInternalObservationModel.getRootCauseName() != null) && (!createQualityInternalObservationModel.getRootCauseName().isEmpty()) && (!createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl)))) {
                                if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                    if ((createQualityInternalObservationModel.getOtherCorrectiveAction() != null) && (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty())) {
                                        if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }else {
                                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }else {
                                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else if ((!createQualityInternalObservationModel.getActionByID().isEmpty()) && (!createQualityInternalObservationModel.getActionByID().equalsIgnoreCase(""))) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }else {
                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(3);
                                                    } else {
                                                        viewPager.setCurrentItem(2);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        System.out.println("---------------True--------------------");
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                    if (checkForTargetDateValidations()) {
                                        if (createQualityInternalObservationModel.isActionByOther()) {
                                            if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }else {
                                                    if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_other_employee_error_message));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if ((!createQualityInternalObservationModel.getActionByID().isEmpty()) && (!createQualityInternalObservationModel.getActionByID().equalsIgnoreCase(""))) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }else {
                                                if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }
                                }
                            } else {
                                // Root cause missing or still the placeholder: back to page 1 or
                                // 0.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        } else {
                            // Defect description missing: page 1 or 0.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("") && createQualityInternalObservationModel.getCategoryName().equals("Other")) {
                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.category_other_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SubActivity")) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    // A missing defect uses the sd_defect_list_screen_name string as its toast
                    // text.
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            } else {
                // Category missing or still the placeholder: page 1 or 0.
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        } else if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other") && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
            // Reached when the other-category description is empty; a category of "Other", matched
            // ignoring case, then requires that description.
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_other_description_error_msg));
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else if ((createQualityInternalObservationModel.getCategoryName() != null) && (!createQualityInternalObservationModel.getCategoryName().isEmpty()) && (!createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category"))) {

            // Third main branch: a chosen category other than "Other" with an empty description
            // follows a parallel chain of the same checks.
            if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equals("")) {
                if (createQualityInternalObservationModel.getDefectName() != null && !createQualityInternalObservationModel.getDefectName().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    // Tests the defect description for null and empty, and the defect name for
                    // empty.
                    if (createQualityInternalObservationModel.getDefectDescription() != null && !createQualityInternalObservationModel.getDefectDescription().isEmpty() && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("")) {
                        if ((createQualityInternalObservationModel.getRootCauseName() != null) && (!createQualityInternalObservationModel.getRootCauseName().isEmpty()) && (!createQualityInternalObservationModel.getRootCauseName().equals(getActivity().getString(R.string.probable_rootCause_lbl)))) {

                            if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                // On this branch a root cause of "Other" reads getOtherRootCause,
                                // while the first branch reads getRootCauseDescription.
                                if (createQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(1);
                                    } else {
                                        viewPager.setCurrentItem(0);
                                    }
                                } else if (((createQualityInternalObservationModel.getCorrectiveActionName() != null)) && (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) && (!createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name)))) {
                                    // A corrective action of "Other" needs its text, a target date
                                    // and an action-by name; this sub-path does not compare the
                                    // date with today.
                                    if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                                        if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                            if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                                if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }else {
                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {
                                        // A corrective action other than "Other" needs a target
                                        // date and an action-by name.
                                        if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }else {
                                                if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(4);
                                        } else {
                                            viewPager.setCurrentItem(3);
                                        }
                                    }
                                } else {
                                    // Corrective action missing or still the placeholder: page 3
                                    // or 2.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else if (((createQualityInternalObservationModel.getCorrectiveActionName() != null)) && (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) && (!createQualityInternalObservationModel.getCorrectiveActionName().equals(getActivity().getString(R.string.corrective_action_list_screen_name)))) {

                                // Root cause other than "Other": a corrective action of "Other"
                                // runs the target-date and action-by tests, then compares the date
                                // with today and checks the action-by person, as the first branch
                                // does.
                                if (createQualityInternalObservationModel.getCorrectiveActionName().equalsIgnoreCase("Other")) {

                                    if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {

                                        if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {

                                            if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {

                                                if (createQualityInternalObservationModel.getTargetDate() != null && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {

                                                    if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {

                                                        if (checkForTargetDateValidations()) {

                                                            // isActionByOther chooses between a free-text name
                                                            // and an employee id, as in the first branch.
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy() != null && !createQualityInternalObservationModel.getOtherActionBy().isEmpty()) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }else {
                                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }else {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(4);
                                                                    } else {
                                                                        viewPager.setCurrentItem(3);
                                                                    }
                                                                }
                                                            } else {
                                                                // The employee path requires a non-empty action-by
                                                                // id.
                                                                if ((!createQualityInternalObservationModel.getActionByID().isEmpty()) && (!createQualityInternalObservationModel.getActionByID().equalsIgnoreCase(""))) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }else {
                                                                        if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                                            return true;
                                                                        }else {
                                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                                                        }
                                                                    }
                                                                } else {
                                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.action_by_spcl_employee_error_message));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }

                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getActivity().getString(R.string.other_corrective_action_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }

                                } else if ((createQualityInternalObservationModel.getTargetDate() != null) && (!createQualityInternalObservationModel.getTargetDate().isEmpty())) {

                                    // A corrective action other than "Other" needs only a target
                                    // date and an action-by name here.
                                    if ((createQualityInternalObservationModel.getActionByName() != null) && (!createQualityInternalObservationModel.getActionByName().isEmpty()) && (!createQualityInternalObservationModel.getActionByName().equals("Select"))) {
                                        createQualityInternalObservationModel.setObservationID("0");
                                        if(!createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            return true;
                                        }else {
                                            if(imageAttachmentsArrayList.size() > 0 || documentAttachmentsArrayList.size() > 0) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            } else {
                                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                                            }
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.spcl_employee_name_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(4);
                                        } else {
                                            viewPager.setCurrentItem(3);
                                        }
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }
                                }
                            } else {
                                // Corrective action missing: page 3 or 2.
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.proposed_corrective_action_select_msg));
                                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(3);
                                } else {
                                    viewPager.setCurrentItem(2);
                                }
                            }
                        } else {
                            // Root cause missing or still the placeholder: page 1 or 0.
                            new GlobalToast().showToastMessage(getActivity(), getString(R.string.please_select_rootcause_name));
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getString(R.string.category_defect_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    // Defect missing: the same toast text and pages as in the first branch.
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        } else {
            // No category chosen at all: page 1 or 0.
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(zenvario.spcl.mobileapp.util.Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

        // Every failure path ends here with false; only the success paths return true.
        return false;
    }

    /**
     * Returns true when the model's target date, read as dd/MM/yyyy, is today or later. Today is
     * formatted and parsed again so its time part becomes midnight, which lets a target of today
     * compare equal. An unparseable date prints a stack trace and returns false.
     */
    private boolean checkForTargetDateValidations() {
        SimpleDateFormat changeFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date targetDate = changeFormat.parse(createQualityInternalObservationModel.getTargetDate());
            Date todayDate = changeFormat.parse(changeFormat.format(Calendar.getInstance().getTime()));
            // A date of yesterday fails; today's and tomorrow's dates pass.
            if (targetDate.after(todayDate) || targetDate.equals(todayDate)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * When this page is reported as not visible, both lists are converted to the save model's
     * attachment types and stored there, so the save step sees the current attachments. The save
     * model is assigned only in initializeUI, so each store checks it for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            ArrayList<ImageAttachmentModel> imageAttachmentModelArrayList = new ArrayList<>();
            for (int count = 0; count < imageAttachmentsArrayList.size(); count++) {
                ImageAttachmentModel imageAttachmentModel = new ImageAttachmentModel();
                // Each image copies its bitmap, name, description, drawable resource and
                // ImageBase64 field, which holds either a server path or a local path.
                imageAttachmentModel.setBitmap(imageAttachmentsArrayList.get(count).getBitmap());
                imageAttachmentModel.setFileName(imageAttachmentsArrayList.get(count).getFileName());
                imageAttachmentModel.setImageBase64(imageAttachmentsArrayList.get(count).getImageBase64());
                imageAttachmentModel.setImageDescription(imageAttachmentsArrayList.get(count).getImageDescription());
                imageAttachmentModel.setResource(imageAttachmentsArrayList.get(count).getResource());
                imageAttachmentModelArrayList.add(imageAttachmentModel);
            }
            if(saveChecklistWorkpermitObservationModel != null) {
                saveChecklistWorkpermitObservationModel.setCWImageAttachment(imageAttachmentModelArrayList);
            }
            ArrayList<DocumentAttachmentModel> documentAttachmentModelArrayList = new ArrayList<>();
            for (int count = 0; count < documentAttachmentsArrayList.size(); count++) {
                DocumentAttachmentModel documentAttachmentModel = new DocumentAttachmentModel();
                documentAttachmentModel.setFileName(documentAttachmentsArrayList.get(count).getFileName());
                // Documents copy name, description and the FileBase64 field, and are always marked
                // as non-image files. FileUrl and AttachmentID are not copied.
                documentAttachmentModel.setImageFile(false);
                documentAttachmentModel.setDescription(documentAttachmentsArrayList.get(count).getDescription());
                documentAttachmentModel.setFileBase64(documentAttachmentsArrayList.get(count).getFileBase64());
                documentAttachmentModelArrayList.add(documentAttachmentModel);
            }
            if(saveChecklistWorkpermitObservationModel != null) {
                saveChecklistWorkpermitObservationModel.setCWDocumentAttachment(documentAttachmentModelArrayList);
            }
        }
    }

    /**
     * Replaces the construction-time context with the attached one; callToCamera depends on it
     * being the CheckListWorkPermitParentActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Colours the toolbar and the upload widgets. Color.parseColor throws IllegalArgumentException
     * for strings it cannot parse, so both theme values must be colour strings such as "#RRGGBB".
     */
    public void applyTheme(String strThemeColor, String shadeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), strThemeColor);

        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeColor));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeColor));

        textViewUpload.setTextColor(Color.parseColor(strThemeColor));
        customTextViewAttachments.setTextColor(Color.parseColor(strThemeColor));

        readMoreForAttachmentDetails.setTextColor(Color.parseColor(strThemeColor));
    }

    /**
     * Always returns true, so every caller goes on to open a picker or the camera.
     */
    private boolean checkForAttachmentsCount() {
        return true;
    }

    @Override
    public void onImageUpload(boolean success, String response) {

    }

    /**
     * Receives notifications from the three registered observable models; the body does nothing
     * with them.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Turns horizontal flings into page changes. A right fling calls the previous-page callback
     * and a left fling the next-page path, each only when its callback is set.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            // onTouch feeds every touch to the detector, which reports flings to GestureListener.
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            // A left fling means moving forward, delegated to ValidationCheckOnLeftSwipe.
            ValidationCheckOnLeftSwipe();
        }

        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.onSwitchingToPreviousFragment();
            }
        }

        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result becomes the touch result, so the view consumes a touch only
            // when the detector does.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Raw pixel distance and pixels-per-second velocity, with no density scaling.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the rest of the touch stream coming to
                // this listener; without it the move and up events, and therefore the fling, would
                // not be seen.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the down event was not observed; such flings are ignored.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only if it is mostly horizontal and exceeds both thresholds.
                    // Example: from x=300 to x=150 with 20 px of vertical drift and velocityX of
                    // -800, |dx|=150 is greater than both 20 and 100 and |v| is greater than 100,
                    // and dx < 0 gives a left swipe.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else {
                            onSwipeLeft();
                            Log.d("onSwipeRight", "onSwipeLeft");
                        }
                        // A recognised swipe is consumed; any other fling returns false.
                        return true;
                    }
                }
                return false;
            }
        }
    }

}
