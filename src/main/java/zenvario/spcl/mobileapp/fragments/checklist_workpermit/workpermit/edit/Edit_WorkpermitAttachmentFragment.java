/*
 * Runs the attachments page of a swipe-paged checklist and work-permit edit screen. It loads the
 * attachments already stored for the submission from the API response in the application's edit
 * model and splits them into an image list and a document list behind two tabs. A new image goes
 * from camera or gallery to setupForUpload, then the image-editing dialog, then request 100, then
 * the rl_Save tap, which puts it first in its list. A document goes from the picker to
 * onActivityResult to rl_Save. Three application-level observable models are shared with other
 * pages, and setUserVisibleHint copies both lists into the save model when the page is left.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.Manifest;
import android.app.Activity;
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
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.EditIncidentDocumentAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.EditIncidentImageAttachmentAdapter;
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

/**
 * Serves as its own click, dialog, observer and upload callback target. update, onImageUpload and
 * onSingleChoiceDialogCancelled have empty bodies, so notifications from the observed models and
 * upload replies change nothing on this page. The adapters call back into onRecyclerItemClicked,
 * and the single-choice dialog calls back into onItemSelected.
 */
public class Edit_WorkpermitAttachmentFragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation, OnImageUpload, OnCreatedIncidentReporting {


    //region Members

    String photoFileExtention = "";
    /**
     * Tab headers, labels, underline views and counters for the image and document lists.
     * showImage and showFiles set them as mirror images of each other. The counters are rewritten
     * from the list sizes after each load or save.
     */
    LinearLayout lin_up_images, lin_up_files;
    CustomTextView txt_images_count, txt_files_count;
    private CustomTextView txt_up_images, txt_up_files;
    View v_images, v_files;
    private RelativeLayout rlImageList, rlList;

    /**
     * Request codes for onActivityResult: PICK_IMAGE for the gallery, CAMERA_REQUEST for the
     * camera and REQUEST_PATH for the document picker. The editing dialog returns through
     * setTargetFragment with the literal code 100, so none of these may be changed to 100.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private static final int REQUEST_PATH = 3;
    /**
     * Display name of the document waiting for rl_Save, set from the picked file in
     * onActivityResult. rl_Save adds a document only when this is non-null, non-empty and not the
     * text "null", and then resets it to "". A second tap without a new pick therefore adds
     * nothing.
     */
    private String curFileName;
    private String curFilePath;
    /**
     * Edited image waiting for rl_Save, decoded in the request-100 branch of onActivityResult.
     * rl_Save runs its image branch only while this is non-null and sets it back to null after a
     * successful add. Every size-check rejection also clears it, so a rejected file cannot be
     * saved.
     */
    private Bitmap bitmap;
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;
    private EditIncidentDocumentAttachmentAdapter editIncidentDocumentAttachmentAdapter;
    private EditIncidentImageAttachmentAdapter editIncidentImageAttachmentAdapter;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, submitButtonLayout;
    private RelativeLayout relativeLayoutDetailsSection;
    private ImageView imageViewPreview;
    private CustomTextView customTextViewAttachments, submit_button;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private RecyclerView recyclerViewAttachments, recyclerViewImagesList;
    private LinearLayout rlCardMainLayoutc, mainViewLayout;
    private Bundle bundle;
    private TextView readMoreForAttachmentDetails, textViewUpload;
    private EditText editTextDescription;
    private TextInputEditText customEditTextAttachmentDetails;
    private LinearLayout mainRelativeLayout;
    private ScrollView scrollView;
    /**
     * Camera output location written by callToCamera on API 19 and above. If the fragment is
     * recreated while the camera app is in front, onViewStateRestored gives it back.
     */
    private Uri picUri;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CardView cardView;
    private ViewPager viewPager;
    private SPCL_Application spcl_application;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    /**
     * Assigned at construction, before the fragment is attached, when getActivity() still returns
     * null. onAttach replaces it with the real host. callToCamera casts it to
     * CheckListWorkPermitParentActivity, so camera capture needs that host type.
     */
    private Context context = getActivity();
    private boolean isImageSet = false;
    /**
     * Backing lists of the two adapters, passed to them by reference, so changing these lists and
     * calling notifyDataSetChanged is how the screen updates. Items from the API response are
     * appended in order, then items from the "object" argument, while items saved with rl_Save are
     * inserted at index 0. Example: two API images plus one saved image puts the saved one at
     * position 0.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private SafeImageProcessing safeImageProcessing;
    private SPCL_UniversalFunctions universalFunctions;
    private URIModel uriModel;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. The save button
     * and both attach buttons share it, so an accepted tap on any of them blocks all three for
     * 1000 ms. elapsedRealtime keeps counting through deep sleep and does not move with wall-clock
     * changes.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which rl_Save branch runs: true adds the pending image, false adds the pending
     * document. Both attach taps set it true. Choosing the document option in
     * callToAttachedDocument, or picking a non-image file, sets it false. The request-100 result
     * and an image file picked as a document set it back to true.
     */
    private boolean isImage = false;
    /**
     * fileName is the local path of the pending attachment: the edited image file from the
     * request-100 result, or the picked document path from REQUEST_PATH. udpatedFileName is its
     * last path segment and becomes the image's display name. mCurrentPhotoPath is set by
     * createImageFile as "file:" plus the absolute path, so Uri.parse turns it back into a file
     * URI.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "", mCurrentPhotoPath = "";


    /**
     * Page-switching callbacks called by right and left flings. Each call site checks for null, so
     * a fling does nothing while a callback is unset.
     */
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Read from the "IsFromUpdate" argument. When true, CheckNetData requires a live connection
     * before the save button goes on.
     */
    private boolean IsFromUpdate = false;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> temp_documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> temp_imageAttachmentsArrayList = new ArrayList<>();
    private String GUID = "";
    /**
     * Guard for the read-more dialog. It is cleared when the dialog opens and set again 500 ms
     * later, so a burst of taps opens only one dialog.
     */
    private boolean openBottomSheet = true;
    private SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel;

    /**
     * Theme colour strings. Only colorTheme and shade_Five get values, both in onCreateView, and
     * both are passed to applyTheme.
     */
    private String colorTheme;
    private String shade_One;
    private String shade_Two;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;

    /**
     * Resolves a camera or picker URI to a file-system path, or returns null. On API 19 and above,
     * document-provider URIs are first rewritten: external-storage documents are answered
     * directly, downloads become a public_downloads content URI keyed by the numeric id, and media
     * documents become their collection URI plus an "_id=?" filter. After that, content URIs are
     * answered from the "_data" column of the first row, file URIs from their path, and any other
     * scheme gives null.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {

        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= 19
                && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // A document id here has the form volume:relative-path, and only the relative part
                // is kept, under the primary external storage directory. Example:
                // "primary:DCIM/Camera/a.jpg" gives "<external storage>/DCIM/Camera/a.jpg". An id
                // with no colon makes split[1] throw ArrayIndexOutOfBoundsException, which this
                // method does not catch.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf sits outside the try below, so a non-numeric download id throws
                // NumberFormatException to the caller instead of returning null. The rewritten URI
                // then goes through the "_data" query.
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                // The prefix before the colon picks the collection, and split[1] becomes the "_id"
                // filter value. Example: "image:42" queries the images collection for row 42. A
                // prefix other than image, video or audio leaves the document URI in place but
                // still applies the filter.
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
        // The projection names MediaStore.Video.Media.DATA, which is the same "_data" column read
        // below whatever the collection.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Video.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                        null);
                // getColumnIndexOrThrow throws when the provider has no "_data" column, and a null
                // cursor throws on this same call. Both land in the empty catch, so the method
                // returns null. An empty result also gives null, because moveToFirst is false.
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries its path, so no query is needed.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the text from the last dot of the file name to the end, dot included. Example:
     * "report.final.pdf" gives ".pdf", and "a." gives ".". For a name with no dot, lastIndexOf is
     * -1, substring(-1) throws StringIndexOutOfBoundsException, and the catch turns that into "".
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        try {
            return name.substring(name.lastIndexOf("."));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each of these three checks compares the URI authority with the fixed authority of one system
     * documents provider. A URI with no authority yields null and therefore false.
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

    //endregion


    //region Fragment Override

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the page in a fixed order. Helpers and shared models come first. Next is
        // initializeUI, which needs editCheckListObservationModel for the API response and creates
        // the image adapter. Then come the access rules, which need the views initializeUI found,
        // and then the arguments, which may add more attachments. The theme comes last, because it
        // needs universalFunctions from initializeUI. Moving any step above what it reads fails
        // with a NullPointerException.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_incident_reporting_attachment, container, false);
        // The container is cast to ViewPager, so this fragment must be hosted directly by a
        // ViewPager. checkForValidations uses it to jump back to pages with missing data.
        viewPager = (ViewPager) container;
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireActivity());

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A fresh random id is generated each time the view is created, so it does not stay the
        // same across rotations or revisits of the page.
        GUID = UUID.randomUUID().toString();
        uriModel = new URIModel();

        spcl_application = (SPCL_Application) getActivity().getApplication();

        // These models are held by the application object and shared with the other pages of the
        // flow. Each addObserver here must be matched by deleteObserver in onDestroyView, because
        // the models outlive this view.
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);

        // initializeUI must run before manageFieldsEditViewAccess, clickListenerOnReadMore and
        // applyTheme. It finds the description field, the read-more link and the attach buttons
        // those methods use, and it sets universalFunctions, which the theme step reads.
        initializeUI();

        // Decides isFieldEditable from the edit model's roles and status. The next call applies
        // that decision to the views, so the two calls must stay in this order.
        manageEditViewAccess();

        manageFieldsEditViewAccess();

        // Both the outer layout and the scroll view get their own swipe listener, so a fling is
        // seen whether it starts over the scroll view or over the layout around it.
        mainRelativeLayout = (LinearLayout) view.findViewById(R.id.attachmentMainLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView = (ScrollView) view.findViewById(R.id.attachmentScrollView);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // The new Bundle is replaced at once by getArguments(), which is null when the fragment
        // was created without arguments. That case takes the outer else below.
        bundle = new Bundle();
        bundle = getArguments();

        if (bundle != null) {
            // An "object" argument carries a Quality_Inspection_Observation_Model. Its elevation
            // fields are copied into the shared observation model with IsElevated "1", and its
            // attachment lists are appended after those already loaded from the API response.
            // Without it, the elevation fields are reset to "0" and nulls, so values left in the
            // shared model by an earlier screen are cleared.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                createQualityInternalObservationModel.setIsElevated("1");
                createQualityInternalObservationModel.setElevatedDate(model.getElevatedDate());
                createQualityInternalObservationModel.setElevatedBy(model.getElevatedBy());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(model.getElevatedToObservationTypeID());
                createQualityInternalObservationModel.setElevatedToObservationTypeName(model.getElevatedToObservationTypeName());
                createQualityInternalObservationModel.setElevatedToObservationTypeID(model.getElevatedToObservationTypeID());


                // Each list is taken only when non-null, and the counter then shows the combined
                // size. Example: 3 API images plus 2 passed images shows 5. The tab switches only
                // when the list is non-empty. Because the document check runs second, a non-empty
                // document list leaves the files tab selected.
                if (model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + model.getObservationImageAttachmentsArrayList().size());
                    imageAttachmentsArrayList.addAll(model.getObservationImageAttachmentsArrayList());
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    if (imageAttachmentsArrayList.size() > 0) {
                        showImage();
                    }
                    editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                }

                if (model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + model.getObservationDocumentAttachmentsArrayList().size());
                    documentAttachmentsArrayList.addAll(model.getObservationDocumentAttachmentsArrayList());
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    if (documentAttachmentsArrayList.size() > 0) {
                        showFiles();
                    }
                    editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();
                }

            } else {

                createQualityInternalObservationModel.setIsElevated("0");
                createQualityInternalObservationModel.setElevatedDate(null);
                createQualityInternalObservationModel.setElevatedBy(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
                createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            }

            // Read whether or not "object" is present, so it applies to every argument bundle.
            if (bundle.containsKey("IsFromUpdate")) {
                IsFromUpdate = bundle.getBoolean("IsFromUpdate");
            }

        } else {

            // Same reset as the case with no "object" argument, here for a fragment created
            // without any arguments.
            createQualityInternalObservationModel.setIsElevated("0");
            createQualityInternalObservationModel.setElevatedDate(null);
            createQualityInternalObservationModel.setElevatedBy(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeName(null);
            createQualityInternalObservationModel.setElevatedToObservationTypeID(null);

        }

        //region lin Clicks
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the images tab: the label and underline turn the primary colour, the
                // other tab turns black, and only the image list shows. These are the same steps
                // as showImage, except that the underlines are set with setBackground from a
                // colour resource.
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
                // Selects the documents tab. It mirrors the images listener above and is the same
                // as showFiles.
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
        //endregion lin Clicks

        colorTheme = spcl_universalFunctions.globalTheme();
        // universalFunctions is created inside initializeUI, which is why this line cannot move
        // above that call. colorTheme comes from the helper created at the top of this method.
        shade_Five = universalFunctions.shadeFive();

        // Wires the read-more link found by initializeUI. The link opens a dialog showing the
        // current description text.
        clickListenerOnReadMore();

        // applyTheme parses both strings with Color.parseColor, so they must be colour strings
        // such as "#336699". A value it cannot parse throws IllegalArgumentException and stops
        // view creation.
        applyTheme(colorTheme, shade_Five);

        return view;
    }

    /**
     * Unregisters from all three shared models before the view goes away.
     * saveChecklistWorkpermitObservationModel is assigned in initializeUI, so this relies on
     * onCreateView having reached that call. The models live in the application object and would
     * otherwise keep a reference to this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        createQualityInternalObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        saveChecklistWorkpermitObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the images tab from code: the image label and underline turn the primary colour, the
     * document ones turn black, the image list shows and the document list is hidden. It runs
     * after loading, and before an image is added in rl_Save, so the user sees the list that
     * changes.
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

    /**
     * Mirror of showImage for the documents tab. rl_Save calls it before adding a document, and
     * onCreateView calls it after appending documents passed in the arguments.
     */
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
     * Finds the views, creates both adapters and fills both lists from the API response in
     * editCheckListObservationModel, so that model must be assigned before this runs. It also
     * registers with the save model, and onDestroyView removes that registration. The description
     * field and the read-more link are looked up at the end of the try, after parsing, so on a
     * parse failure they stay unassigned while the RuntimeException ends view creation.
     */
    private void initializeUI() {

        saveChecklistWorkpermitObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistWorkpermitObservationModel.addObserver(this);

        //Recycler Views
        mLayoutManager = new LinearLayoutManager(getActivity());
        //Keyboard
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The document list uses the mLayoutManager field, while the image list builds its own
        // manager below. A LayoutManager can be attached to only one RecyclerView at a time, so
        // the two lists must not share one.
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter gets the same list object this class changes, plus this fragment as its
        // click target. Taps therefore reach onRecyclerItemClicked with the objectType the adapter
        // supplies.
        editIncidentDocumentAttachmentAdapter = new EditIncidentDocumentAttachmentAdapter(getActivity(), documentAttachmentsArrayList, this);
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

        // SafeImageProcessing decodes images and resolves paths for the camera and gallery flows.
        // universalFunctions checks permissions and file sizes and creates the upload directory.
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);

        // Split the attachments from the API response into images and documents.

        String getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);

        // The API response must be a JSON object with a "Data" object that holds a
        // "CHKWPSubmissionAttachmentDtocsList" array. Each element must carry "FilePath",
        // "BriefDescription" and "AttachmentFileName", and document elements also need an integer
        // "AttachmentId". A missing key or malformed text raises JSONException, which the catch
        // rethrows as RuntimeException.
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject Data = jsonObject.getJSONObject("Data");
            JSONArray CHKWPSubmissionAttachmentDtocsList = Data.getJSONArray("CHKWPSubmissionAttachmentDtocsList");

            // An empty array leaves both lists empty and both counters at "0", and the images tab
            // is still selected.
            for (int index = 0; index < CHKWPSubmissionAttachmentDtocsList.length(); index++) {
                JSONObject CHKWPSubmissionAttachmentDtocsListObj = CHKWPSubmissionAttachmentDtocsList.getJSONObject(index);
                String filePath = CHKWPSubmissionAttachmentDtocsListObj.getString("FilePath");
                System.out.println("GET FILE URL" + filePath);
                // The split uses the case-sensitive suffix of FilePath, and only ".jpg", ".jpeg",
                // ".png", ".gif" and ".JPEG" count as images. Example: "x/photo.jpeg" goes to
                // images. "x/photo.JPG" and "x/scan.PNG" go to the document list and are shown and
                // downloaded as files.
                if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png") || filePath.endsWith(".gif") || filePath.endsWith(".JPEG")) {
                    SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                    model.setImageDescription(CHKWPSubmissionAttachmentDtocsListObj.getString("BriefDescription"));
                    model.setFileName(CHKWPSubmissionAttachmentDtocsListObj.getString("AttachmentFileName"));
                    // For stored images the remote FilePath is kept in the ImageBase64 field, and
                    // for documents it goes in FileUrl. onRecyclerItemClicked reads exactly these
                    // fields back as download URLs, so the two places must stay in step.
                    model.setImageBase64(CHKWPSubmissionAttachmentDtocsListObj.getString("FilePath"));
                    System.out.println("GET FILEPATH" + CHKWPSubmissionAttachmentDtocsListObj.getString("FilePath"));
                    imageAttachmentsArrayList.add(model);
                } else {
                    SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                    model.setDescription(CHKWPSubmissionAttachmentDtocsListObj.getString("BriefDescription"));
                    model.setFileName(CHKWPSubmissionAttachmentDtocsListObj.getString("AttachmentFileName"));
                    // getInt throws JSONException when AttachmentId is missing or not numeric, and
                    // the catch below then stops the whole load.
                    model.setAttachmentID(CHKWPSubmissionAttachmentDtocsListObj.getInt("AttachmentId"));
                    model.setFileUrl(CHKWPSubmissionAttachmentDtocsListObj.getString("FilePath"));
                    System.out.println("GET FILEPATH" + CHKWPSubmissionAttachmentDtocsListObj.getString("FilePath"));
                    documentAttachmentsArrayList.add(model);
                }
            }

            // Counters are set from the list sizes after the loop; for example, 4 images and 2
            // documents show "4" and "2". onCreateView may raise them when the arguments carry
            // more attachments.
            showImage();
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

            // The image adapter exists only from here on. onCreateView's argument handling runs
            // after initializeUI, so when it notifies this adapter the reference is already set.
            editIncidentImageAttachmentAdapter = new EditIncidentImageAttachmentAdapter(getActivity(), imageAttachmentsArrayList, this);
            // A local vertical manager with no reversal, separate from the field used by the
            // document list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewImagesList.setLayoutManager(mLayoutManager);
            recyclerViewImagesList.setAdapter(editIncidentImageAttachmentAdapter);
            editIncidentImageAttachmentAdapter.notifyDataSetChanged();
            customEditTextAttachmentDetails = (TextInputEditText) view.findViewById(R.id.attachmentDetailsValue);
            readMoreForAttachmentDetails = (TextView) view.findViewById(R.id.readMoreForAttachmentDetails);

        } catch (JSONException e) {
            // Any JSON problem is rethrown unchecked, so onCreateView does not finish and the page
            // cannot be shown.
            throw new RuntimeException(e);
        }

    }

    //region Editable
    private EditCheckListObservationModel editCheckListObservationModel;
    /**
     * Starts false, and manageEditViewAccess raises it only for the combinations listed there. Any
     * other combination leaves the page read-only.
     */
    boolean isFieldEditable = false;

    /**
     * Sets isFieldEditable from the role flags and status of the edit model, comparing the status
     * text case-insensitively with the Constants values. A user who is both creator and reviewer,
     * or only a reviewer, may edit only while the status is review-in-progress and
     * Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE is true. A creator alone may edit in draft or
     * reopen status and in none of the other listed statuses. A user with neither role may not
     * edit. A null status throws NullPointerException at the first comparison it reaches.
     */
    private void manageEditViewAccess() {

        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());
        if (editCheckListObservationModel.isCreator() && editCheckListObservationModel.isReviewer()) {

            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }

        } else if (editCheckListObservationModel.isCreator()) {

            // Example: a creator opening a draft gets editable fields, while the same creator
            // after submission gets read-only fields. A status not in this list keeps the earlier
            // value, which is false here.
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }

        } else if (editCheckListObservationModel.isReviewer()) {
            // The reviewer-only rule matches the creator-and-reviewer rule above. Any other status
            // leaves the flag false.
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                if (Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE) {
                    isFieldEditable = true;
                } else {
                    isFieldEditable = false;
                }
            }
        } else {
            isFieldEditable = false;
        }
    }

    /**
     * Applies isFieldEditable to the description field and the two attach buttons only. rl_Save
     * and list taps stay enabled, so a read-only user can still download attachments, and rl_Save
     * finds nothing pending because nothing can be picked.
     */
    private void manageFieldsEditViewAccess() {

        customEditTextAttachmentDetails.setEnabled(isFieldEditable);
        relativeLayoutAttachImage.setEnabled(isFieldEditable);
        relativeLayoutAttachDocument.setEnabled(isFieldEditable);

    }

    //endregion Editable

    @Override
    public void onRecyclerItemClicked(int position, String actionName, String objectType) {

        // Downloads the tapped attachment through DownloadFileService. objectType "0" means the
        // image list, and any other non-null value means the document list; a null objectType does
        // nothing. Without a connection, only a toast is shown.
        if (SPCL_UniversalFunctions.checkConnection(getContext())) {

            if (objectType != null) {

                String imageStr = "";
                String fileName = "";

                if (objectType.equals("0")) {

                    // position + 1 <= size is the same as position < size. Example: with 3 images,
                    // positions 0 to 2 are read, while position 3 leaves imageStr and fileName as
                    // "", and those empty values are still sent to the service below.
                    if (position + 1 <= imageAttachmentsArrayList.size()) {
                        imageStr = imageAttachmentsArrayList.get(position).getImageBase64();
                        fileName = imageAttachmentsArrayList.get(position).getFileName();
                    }

                } else {

                    if (position + 1 <= documentAttachmentsArrayList.size()) {
                        imageStr = documentAttachmentsArrayList.get(position).getFileUrl();
                        fileName = documentAttachmentsArrayList.get(position).getFileName();
                    }

                }

                // On API 23 and above, the storage permission is requested when it is missing.
                // requestPermissions returns at once and the answer comes later, so the service
                // below starts in the same call whether or not the permission is granted.
                if (Build.VERSION.SDK_INT > 22) {

                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }

                // The service gets the remote URL under "url" and the display name under
                // "filename". For images, the URL comes from ImageBase64, which was set from
                // FilePath when the list was loaded.
                Intent mServiceIntent = new Intent(getActivity(), DownloadFileService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", imageStr);
                bundle.putString("filename", fileName);
                mServiceIntent.putExtras(bundle);
                getActivity().startService(mServiceIntent);

            }

        } else {
            new GlobalToast().showToastMessage(getContext(), getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Turns a horizontal fling over the page into page switching: a left fling goes to the next
     * page and a right fling to the previous one. It is an inner class so it can reach the
     * fragment's callbacks, and each view that needs it gets its own instance.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        /**
         * The GestureDetector is bound to the given context, and onTouch feeds it every touch
         * event.
         */
        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            ValidationCheckOnLeftSwipe();
        }

        public void onSwipeRight() {
            if (switchToPreviousFragment != null)
                switchToPreviousFragment.onSwitchingToPreviousFragment();
        }

        /**
         * Returns what the detector returns, so an event the detector consumes is not passed on to
         * the view's own handler.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds in pixels and pixels per second. Example: a fling from x=300 to x=120
             * with a vertical drift of 20 and a speed of 800 has |dx| = 180, which is above both
             * 20 and 100, and 800 is above 100, so it counts as a left swipe. A 60-pixel fling is
             * ignored.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown claims the gesture, which GestureDetector needs before it
             * will report the later fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;

                // The first event can be null when the detector did not see the down event, so the
                // fling is ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive dx means the finger moved right, which goes to the previous page,
                    // and a negative dx goes to the next page. Setting result to true reports the
                    // fling as handled.
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    result = true;

                }
                return result;
            }
        }
    }


    /*
     * validation of the left swipe and - calls the next fragment
     * */

    private void ValidationCheckOnLeftSwipe() {

        // Forwards straight to the next page without checking any field. It is reached only from a
        // left fling.
        if (switchToNextFragment != null)
            switchToNextFragment.onSwitchingToNextFragment();
    }

    /**
     * Returns true on every call, so each caller takes its go-ahead branch.
     */
    private boolean checkForAttachmentsCount() {

        return true;

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the view id. rl_Save, rl_Attach_Image and rl_Attach_Document are
        // registered in initializeUI, and their cases run whenever those views are enabled.
        switch (view.getId()) {

            // Save path: checks the connection when required, applies the 1000 ms debounce, checks
            // the inspection-type and observation-type rules on the shared observation model, and
            // finally calls checkForValidations, whose result is not used here. A
            // customer-complaint inspection needs a customer name, and an SWN observation type
            // needs a supervisor ID. A failure shows a toast and jumps to page 0.
            case R.id.button_Internal_Save_Observation:

                if (CheckNetData()) {
                    // The debounce check comes after the connection check, so a tap without a
                    // connection shows its toast and does not update mLastClickTime.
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

                    // getInspectionTypeName and getObservationTypeName are called on directly, so
                    // both must be non-null on the shared model before this button is tapped.
                    if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        if (createQualityInternalObservationModel.getCustomerName() != null && !createQualityInternalObservationModel.getCustomerName().isEmpty()) {
                            if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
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
                    } else if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        if (!createQualityInternalObservationModel.getSwnEnggSupervisorID().isEmpty() && !createQualityInternalObservationModel.getSwnEnggSupervisorID().equalsIgnoreCase("")) {
                            checkForValidations();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_to_field_error_message));
                            viewPager.setCurrentItem(0);
                        }
                    } else {
                        checkForValidations();
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            // Commits the pending attachment. With isImage true, it needs the edited bitmap from
            // the request-100 result and reads the file at fileName. With isImage false, it needs
            // curFileName from REQUEST_PATH. The description text becomes the item's description,
            // the item goes to the top of its list and both counters are refreshed. The
            // description field is cleared and the keyboard hidden even when nothing was added.
            case R.id.rl_Save:

                if (isImage) {
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();

                            // The file is opened before anything is added, so a missing file
                            // throws FileNotFoundException into the catch. Nothing is added and
                            // bitmap stays set, although showImage above has already switched
                            // tabs.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap is decoded again from fileName, replacing the one from
                            // the request-100 result. Neither the compressed bytes nor the file
                            // bytes copied into baos are stored on the item.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, read);
                            }

                            imageViewPreview.setImageBitmap(bitmap);
                            model.setBitmap(bitmap);
                            // Each saved item carries a placeholder drawable resource along with
                            // the bitmap, and setUserVisibleHint copies both into the save model.
                            model.setResource(R.drawable.spe_img);
                            model.setFileName(udpatedFileName);
                            // As with images loaded from the API, the ImageBase64 field holds a
                            // location rather than encoded data; here it is the local path of the
                            // edited file.
                            model.setImageBase64(fileName);
                            model.setImageDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            // Index 0 puts the newest image first. notifyDataSetChanged is needed
                            // because the adapter shares this list and is not told about the
                            // insert any other way.
                            imageAttachmentsArrayList.add(0, model);
                            editIncidentImageAttachmentAdapter.notifyDataSetChanged();
                            // Clearing bitmap ends the pending state, so another tap does not add
                            // the same image twice.
                            bitmap = null;
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // The "null" text check catches a name built from a null value. An empty name
                    // means nothing was picked, or checkFileSize rejected the last pick.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            // The file is read from fileName, the full path, while curFileName
                            // holds only the display name. Example:
                            // "/storage/emulated/0/Download/report.pdf" is read and "report.pdf"
                            // is shown.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, read);
                            }
                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            // setFileBase64 gets the local path, the same way image items hold
                            // their path in ImageBase64. setImageFile(false) marks the item as a
                            // document.
                            model.setFileBase64(fileName);
                            model.setImageFile(false);
                            model.setFileName(curFileName);
                            model.setDescription(customEditTextAttachmentDetails.getText().toString().trim());
                            documentAttachmentsArrayList.add(0, model);
                            editIncidentDocumentAttachmentAdapter.notifyDataSetChanged();

                            // Only curFileName is reset, and it alone controls this branch, so
                            // further taps add nothing until a new document is picked.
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
                customEditTextAttachmentDetails.setText("");
                inputManager.hideSoftInputFromWindow(customEditTextAttachmentDetails.getWindowToken(), 0);
                break;
            // Starts a camera capture after the shared 1000 ms debounce. isImage is set true first
            // so the next rl_Save tap takes the image branch. On API 23 and above the permission
            // helper is asked: a false answer still opens the camera on API 30 and above, and
            // below that shows a warning toast. createDirectory runs before each camera launch.
            case R.id.rl_Attach_Image:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT > 22) {

                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();

                        } else if (Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT == 33) {
                            universalFunctions.createDirectory();
                            callToCamera();

                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }

                    } else {
                        // Below API 23 permissions are granted at install time, so the camera
                        // opens without asking.
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            // Shows the image-or-document choice dialog after the debounce, and onItemSelected
            // continues from the chosen row. isImage is set true here and only the document choice
            // turns it false, so a cancelled dialog or the gallery choice keeps the image branch.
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

            default:
                break;

        }
    }

    /**
     * Shows the link, which opens a ReadMoreDialog with the description field's current text under
     * "text" and a fixed title under "title".
     */
    private void clickListenerOnReadMore() {

        readMoreForAttachmentDetails.setVisibility(View.VISIBLE);

        readMoreForAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // openBottomSheet goes false when the dialog opens and back to true 500 ms later,
                // through a Handler on the calling thread's looper, so taps within that window are
                // ignored.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(
                            "text",
                            customEditTextAttachmentDetails.getText().toString());
                    bundle.putString("title", "Description of attachments");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL,
                            R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            openBottomSheet = true;
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Handles the reply to an incident-reporting request. It hides the loader, then parses any
     * message that is non-empty and not "null" as JSON and shows its KEY_MESSAGE field. On success
     * it clears Constants.checkForDialog and leaves the screen through onBackPressed. On failure
     * it logs the user out when the "Message" field is recognised as an invalid-token message. A
     * non-JSON message or a missing field only prints the JSONException, after any toast already
     * shown.
     */
    @Override
    public void onCreatedIncidentReporting(boolean IsSuccesful, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject responseObj = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), responseObj.getString(Constants.KEY_MESSAGE));

                if (IsSuccesful) {
                    Constants.checkForDialog = false;
                    getActivity().onBackPressed();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(responseObj.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Method to know whether network connection is offline or online */

    private boolean CheckNetData() {

        // When the page was opened for an update, saving needs a live connection. Otherwise this
        // returns true without checking the network.
        if (IsFromUpdate) {
            return Connectivity.isConnected(getActivity());
        } else {
            return true;
        }
    }


    /**
     * Observer callback from the three shared models. The body is empty, so their notifications
     * cause no refresh here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /*
     * callBack for the DialogClickItem*/

    @Override
    public void onItemSelected(DialogFragment dialog, int which, String itemDisplayName) {

        // which is taken as the row of R.array.select_photo_options that was passed to the dialog:
        // 0 opens the gallery, 1 opens the document picker, and any other value does nothing.
        switch (which) {
            case 0:

                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    // For the gallery row, every outcome of the permission helper ends in
                    // callToGoGallery, and only a true result also creates the upload directory
                    // first. The gallery's answer comes back to onActivityResult with PICK_IMAGE.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();

                    } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));

                    } else {
                        callToGoGallery();
                    }
                }
                break;
            case 1:

                // For the document row on API 23 and above: a true helper result opens the picker,
                // a false one still opens it on API 30 and above, and below 30 a warning toast is
                // shown. Below API 23 the picker opens directly. The picker's answer comes back
                // with REQUEST_PATH.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else if (Build.VERSION.SDK_INT >= 30) {

                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                } else {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Cancelling the choice dialog changes nothing, so isImage keeps the true value set by the
     * attach-document tap.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /*
     * calls to show AlertDialogBox for the items.*/
    private void callToOpenPhotoPickerDialog() {

        // The dialog gets this fragment as its listener and the option labels under "items". A
        // ClassCastException while showing is swallowed, and the dialog does not appear.
        SingleChoiceAlertDialogFragment singleChoiceDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle singleChoiceDialogBundle = new Bundle();
        singleChoiceDialogBundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceDialog.setArguments(singleChoiceDialogBundle);
        try {
            FragmentManager fg = getActivity().getSupportFragmentManager();
            singleChoiceDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }

    }


    /*
     * Method to go for the Gallery*/

    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);

        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }


    /*
     * Intent to camera*/

    private void callToCamera() {

        // Launches the camera with an output location so the full-size photo is written to a file.
        // API 24 and above need a content URI, which FileProvider builds from createImageFile;
        // that method also sets mCurrentPhotoPath for the result. API 19 to 23 pass a file URI
        // from getOutputMediaFile(1). Below 19 no output is given, and the result branch reads
        // imageIntent.getData().
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {

            try {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException. That is not an IOException, so it
                // is not caught here. The context cast needs the host activity to be
                // CheckListWorkPermitParentActivity.
                picUri = FileProvider.getUriForFile((CheckListWorkPermitParentActivity) context, "zenvario.spcl.mobileapp", createImageFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // resolveActivity returns null when no app handles image capture, and then nothing
                // is launched. startActivityFromFragment sends the result back to this fragment's
                // onActivityResult with CAMERA_REQUEST.
                if (cameraIntent.resolveActivity(((CheckListWorkPermitParentActivity) context).getPackageManager()) != null) {
                    ((CheckListWorkPermitParentActivity) context).startActivityFromFragment(Edit_WorkpermitAttachmentFragment.this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }


        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                // The launch is in the same try, so a failure to build the output file is printed
                // and the camera is not opened.
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // Without EXTRA_OUTPUT, the camera app returns its result in the intent rather than in
            // a file chosen here.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }


    private void callToAttachedDocument() {

        // Opens the system document picker for the listed PDF, office and text types, and the
        // answer comes back through onActivityResult with REQUEST_PATH. isImage is set false so a
        // document picked here is saved by the document branch of rl_Save. An image file picked
        // here sets it back to true in onActivityResult.
        isImage = false;
        String[] arrays = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // API 19 and above accept a list through EXTRA_MIME_TYPES with a wildcard base type. Older
        // versions get a single type string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrays);
        } else {
            String array = "";
            for (int i = 0; i < arrays.length; i++)
                array += arrays[i] + "|";

            // The loop leaves a trailing "|", which substring removes; the array literal is never
            // empty, so length - 1 is at least 0. Example with two entries:
            // "application/pdf|application/msword|" becomes "application/pdf|application/msword".
            array = array.substring(0, array.length() - 1);
            intent.setType(array);
        }

        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    private File createImageFile() throws IOException {

        // Creates an empty, uniquely named JPEG file for the camera. The name is "JPEG_" plus a
        // yyyyMMdd_HHmmss timestamp plus "_", and File.createTempFile then adds random digits and
        // ".jpg", so two captures in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        boolean isExists;

        // On API 30 and above the app-specific pictures directory is used, which needs no storage
        // permission. Below that, the public DCIM/Camera folder is used.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            isExists = !storageDir.exists();
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            isExists = !storageDir.exists();
        }

        // isExists is true when the directory is missing, so mkdirs runs only in that case.
        if (isExists) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix lets Uri.parse rebuild a file URI in the camera result, and that
        // URI's getPath then returns the absolute path. The value survives recreation through the
        // saved instance state.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageIntent) {
        // Handles four results. PICK_IMAGE and CAMERA_REQUEST lead to setupForUpload and the
        // editing dialog. Request 100 is the editing dialog's answer, which arms rl_Save with an
        // image. REQUEST_PATH either sends an image file to the dialog or arms rl_Save with a
        // document. Result codes other than OK are ignored, except for request 100, which is
        // handled without checking the code.
        super.onActivityResult(requestCode, resultCode, imageIntent);

        // Gallery result. isImageSet records that a picture was chosen. The path is resolved with
        // the API-30 helper on newer systems and with SafeImageProcessing otherwise.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != imageIntent) {
            isImageSet = true;
            Uri uri = imageIntent.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                String realPath;
                Uri uri1 = imageIntent.getData();

                if (Build.VERSION.SDK_INT >= 30) {
                    realPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri1, getActivity());
                } else {
                    realPath = safeImageProcessing.getPath(uri1, getActivity());
                }
                // The extension is computed before the null check, and a null path leaves it as ""
                // instead of throwing.
                photoFileExtention = realPath == null ? "" : getFileExtension(new File(realPath));

                if (realPath != null && !realPath.isEmpty() && !realPath.equals("null")) {
                    Log.v("Path : ", realPath);

                    // A true result from checkFileSize rejects the file: bitmap is cleared and no
                    // dialog opens. A false result opens the editing dialog with fromGallery
                    // false.
                    if (!universalFunctions.checkFileSize(realPath)) {
                        setupForUpload(realPath, false);
                    } else {
                        bitmap = null;
                    }

                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
            } else {

                //Select File
                String[] proj = {MediaStore.Images.Media.DATA};

                // Below API 19 the path is read from the DATA column of the picked row. This is
                // the only call that passes fromGallery true to setupForUpload.
                Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();

                int column_index = cursor.getColumnIndex(proj[0]);
                String realPath = cursor.getString(column_index);
                cursor.close();
                Log.v("Path : ", realPath);

                File file = new File(realPath);
                photoFileExtention = getFileExtension(new File(realPath));

                File Upload = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE"
                        + File.separator + "Upload" + File.separator + file.getName());

                if (!universalFunctions.checkFileSize(realPath)) {

                    setupForUpload(realPath, true);

                } else {
                    bitmap = null;
                }

            }
            // The description section is shown after every OK gallery result, whether or not the
            // file passed the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Camera result, with the branch chosen by API level. API 24 and above parse
            // mCurrentPhotoPath, API 19 to 23 read picUri, and below 19 the URI comes from the
            // returned intent. Images here are size-checked with checkImageFileSize rather than
            // checkFileSize.
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                // Example: "file:/sdcard/Pictures/JPEG_x_123.jpg" parses to a file URI whose path
                // gives ".jpg" as the extension.
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(imageUri.getPath()));
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                } else {
                    bitmap = null;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {

                    // picUri comes from callToCamera or, after recreation, from
                    // onViewStateRestored.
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
                    Uri selectedImageUri = picUri;
                    selectedImageUri = Uri.parse(selectedImageUri.toString());
                    String realPath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(realPath));
                    Log.v("N7 Path : ", selectedImageUri.toString());
                    setupForUpload(selectedImageUri.toString(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                // API 23 follows the same picUri path as API 19 to 22.
                try {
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
                // Below API 19 no output file was set, so the picture location comes from the
                // returned intent's data URI.
                try {
                    Uri selectedImageUri = imageIntent.getData();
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
            // Shown after every OK camera result, as in the gallery branch.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == 100) {
            // Result of the image editing dialog
            isImageSet = true;
            // The editing dialog reports the saved file's path under "imageFileLocation". The
            // bitmap decoded from that path, together with isImage true, is what lets the next
            // rl_Save tap add an image. The result code is not checked here.
            bitmap = BitmapFactory.decodeFile(new File(imageIntent.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = imageIntent.getStringExtra("imageFileLocation");
            // The display name is everything after the last "/". Example:
            // "/storage/emulated/0/SPACE/Upload/IMG_7.png" gives "IMG_7.png". A path with no "/"
            // is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && null != imageIntent) {

            // Document picker result. The path is resolved with the API-30 helper on every
            // version, and the extension from SPCL_UniversalFunctions picks the route. An image
            // extension goes to the editing dialog like a gallery pick; anything else becomes the
            // pending document.
            String realPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(imageIntent.getData(), getActivity());
            String fileEXT = SPCL_UniversalFunctions.getFileExtension(new File(realPath));

            // Image extensions are compared case-insensitively here and include ".bmp", unlike the
            // case-sensitive suffix list used when loading from the API. Example: "scan.JPG"
            // picked here is treated as an image.
            if (fileEXT.equalsIgnoreCase(".jpg") || fileEXT.equalsIgnoreCase(".png") || fileEXT.equalsIgnoreCase(".jpeg")
                    || fileEXT.equalsIgnoreCase(".gif") || fileEXT.equalsIgnoreCase(".bmp")) {
                isImage = true;

                if (realPath != null && !realPath.isEmpty() && !realPath.equals("null")) {
                    Log.v("Path : ", realPath);
                    if (!universalFunctions.checkFileSize(realPath)) {
                        setupForUpload(realPath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {

                System.out.println("@# file pathe 11 : " + realPath);
                // Example: "/storage/emulated/0/Download/report.pdf" sets fileName to that path,
                // curFileName to "report.pdf" and isImage to false, so the next rl_Save tap adds
                // it as a document.
                fileName = realPath;
                curFileName = new File(realPath).getName();
                isImage = false;

                // A true checkFileSize result rejects the document by blanking all three names.
                // rl_Save's non-empty check on curFileName then adds nothing.
                if (universalFunctions.checkFileSize(realPath)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // picUri is kept in uriModel and also in outState, with the camera photo path. picUri is
        // the value the camera result reads on API 19 to 23.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        // mCurrentPhotoPath is the value the camera result parses on API 24 and above. Without it,
        // a recreated fragment would parse the empty default and find no file.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores the camera locations after recreation. getString with the current value as its
     * default leaves mCurrentPhotoPath unchanged when the key is missing, while getParcelable
     * gives null for a missing picUri.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);

        }
    }


    /* Open the image editing dialog for the selected image */

    public void setupForUpload(String realPath, boolean fromGallery) {

        // Previews the picked or captured image and opens SD_Image_editting_DMS with the path
        // under "url", fromGallery under "Flag" and photoFileExtention under "extention". The
        // dialog targets this fragment with request code 100, so its answer reaches the
        // request-100 branch of onActivityResult. A missing file throws FileNotFoundException
        // before anything is shown, and the error is only printed.
        try {

            FileInputStream fis = new FileInputStream(realPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(realPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The compression format follows photoFileExtention case-sensitively: ".jpg" and
            // ".jpeg" choose JPEG, and anything else, ".JPG" included, chooses PNG. The output
            // goes into baos, which is not passed on.
            if (photoFileExtention.equals(".jpg"))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            else if (photoFileExtention.equals(".jpeg"))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            else
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            // The preview shows the decoded bitmap before editing, and the request-100 result
            // later replaces it with the edited image.
            imageViewPreview.setImageBitmap(bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", realPath);
            bundle.putBoolean("Flag", fromGallery);
            bundle.putString("extention", photoFileExtention);

            SD_Image_editting_DMS dialog = new SD_Image_editting_DMS();
            dialog.setArguments(bundle);
            // setTargetFragment with 100 is what ties the dialog's result to this fragment.
            // Changing the code means changing the matching branch in onActivityResult too.
            dialog.setTargetFragment(this, 100);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            dialog.show(getFragmentManager(), "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Colours the toolbar through the helper, and colours the attach buttons, upload label,
     * attachments label and read-more link from the two colour strings. Each Color.parseColor call
     * throws IllegalArgumentException on a colour it does not know.
     */
    public void applyTheme(String themeColor, String shadeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeColor));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeColor));
        textViewUpload.setTextColor(Color.parseColor(themeColor));
        customTextViewAttachments.setTextColor(Color.parseColor(themeColor));
        readMoreForAttachmentDetails.setTextColor(Color.parseColor(themeColor));
    }

    /**
     * Upload callback with an empty body, so upload results do not change this page.
     */
    @Override
    public void onImageUpload(boolean isSuccess, String message) {

    }

    /**
     * Shows the KEY_MESSAGE field of a JSON reply. A non-JSON message or a missing field only
     * prints the exception, and isSuccess is not consulted.
     */
    @Override
    public void onCreatedInternalObservation(boolean isSuccess, String message) {

        try {
            JSONObject responseObj = new JSONObject(message);
            new GlobalToast().showToastMessage(getActivity(), responseObj.getString(Constants.KEY_MESSAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the required fields of the shared observation model in a fixed order: category and
     * its other-description, defect name, defect description, root cause and its
     * other-description, corrective action and its other text, target date, and the action-by
     * person. A pass sets ObservationID "0", stores both attachment lists in the model, posts
     * Inspection_Observation_Save_Event("Saved") on EventBus and returns true. A failure shows one
     * toast, usually moves the ViewPager to the page holding the field, and returns false.
     */
    private boolean checkForValidations() {
        // The first branch runs when the other-category description has text. The two branches at
        // the end handle an empty or null description: category "Other" is rejected first, and any
        // other valid category goes through a parallel chain of checks.
        if (createQualityInternalObservationModel.getOtherCategoryActivityDescription() != null
                && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().isEmpty()
                && !createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
            // Category must be set and not the "Select Category" placeholder. The same placeholder
            // pattern is used below for the defect name, root cause, corrective action and
            // action-by fields.
            if (createQualityInternalObservationModel.getCategoryName() != null
                    && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                    && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
                if (createQualityInternalObservationModel.getDefectName() != null
                        && !createQualityInternalObservationModel.getDefectName().isEmpty()
                        && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    if (createQualityInternalObservationModel.getCategoryName() != null
                            && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                            && !createQualityInternalObservationModel.getCategoryName()
                            .equalsIgnoreCase("Select Category")) {
                        // Page numbers depend on the observation type throughout: for the SWN
                        // type, each target page is one higher than for other types. For example,
                        // category errors go to page 1 instead of 0, and target-date errors to
                        // page 4 instead of 3.
                        if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other")
                                && createQualityInternalObservationModel.getOtherCategoryActivityDescription()
                                .equalsIgnoreCase("")) {
                            new GlobalToast()
                                    .showToastMessage(getActivity(),
                                    getActivity().getString(R.string.category_other_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName()
                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        } else if (createQualityInternalObservationModel.getDefectDescription() != null
                                && !createQualityInternalObservationModel.getDefectDescription().isEmpty()) {
                            // Root cause must be set and must differ from the
                            // probable_rootCause_lbl placeholder. A root cause of "Other" adds a
                            // check on its free-text description before the corrective action is
                            // looked at.
                            if (createQualityInternalObservationModel.getRootCauseName() != null
                                    && !createQualityInternalObservationModel.getRootCauseName().isEmpty()
                                    && !createQualityInternalObservationModel.getRootCauseName()
                                    .equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                    // This chain reads getRootCauseDescription, while the chain
                                    // for an empty other-category description reads
                                    // getOtherRootCause, so renaming either field means checking
                                    // both places.
                                    if (createQualityInternalObservationModel.getRootCauseDescription().isEmpty()) {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getActivity().getString(R.string.other_root_cause_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(1);
                                        } else {
                                            viewPager.setCurrentItem(0);
                                        }
                                    } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                            && !createQualityInternalObservationModel.getCorrectiveActionName()
                                            .isEmpty()
                                            && !createQualityInternalObservationModel.getCorrectiveActionName()
                                            .equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                        // A corrective action of exactly "Other", compared
                                        // case-sensitively here, needs its own text, then a target
                                        // date, then an action-by name, then a target date that is
                                        // not before today.
                                        if (createQualityInternalObservationModel.getCorrectiveActionName()
                                                .equals("Other")) {
                                            if (createQualityInternalObservationModel.getOtherCorrectiveAction() != null
                                                    && !createQualityInternalObservationModel.getOtherCorrectiveAction()
                                                    .isEmpty()) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null
                                                        && !createQualityInternalObservationModel.getTargetDate()
                                                        .isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .equals("Select")) {
                                                        // checkForTargetDateValidations rejects a target
                                                        // date earlier than today, and this path then shows
                                                        // target_date_check_error_msg.
                                                        if (checkForTargetDateValidations()) {
                                                            // isActionByOther picks which action-by value must
                                                            // be filled: the free-text other name or the
                                                            // selected person's ID.
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy()
                                                                        != null
                                                                        && !createQualityInternalObservationModel.getOtherActionBy()
                                                                        .isEmpty()) {
                                                                    // ObservationID "0" is set before the save event on
                                                                    // each passing path of this chain.
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    // Attachments are required only for the SWN
                                                                    // observation type: other types save at once, and
                                                                    // SWN saves when either list has at least one item.
                                                                    // Example: an SWN observation with 0 images and 0
                                                                    // documents gets attachements_mandatory_msg, no page
                                                                    // change and a false result.
                                                                    if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault()
                                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                    if (imageAttachmentsArrayList.size() > 0
                                                                            || documentAttachmentsArrayList.size() > 0) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault()
                                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                    // Attachment failures leave the ViewPager where it
                                                                    // is, because the missing items are added on this
                                                                    // page.
                                                                    new GlobalToast()
                                                                            .showToastMessage(getActivity(),
                                                                            getResources()
                                                                            .getString(R.string.attachements_mandatory_msg));
                                                                } else {
                                                                    new GlobalToast()
                                                                            .showToastMessage(getActivity(),
                                                                            getActivity()
                                                                            .getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(3);
                                                                    } else {
                                                                        viewPager.setCurrentItem(2);
                                                                    }
                                                                }
                                                            } else if (!createQualityInternalObservationModel.getActionByID()
                                                                    .isEmpty()
                                                                    && !createQualityInternalObservationModel.getActionByID()
                                                                    .equalsIgnoreCase("")) {
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault()
                                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                if (imageAttachmentsArrayList.size() > 0
                                                                        || documentAttachmentsArrayList.size() > 0) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault()
                                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                new GlobalToast()
                                                                        .showToastMessage(getActivity(),
                                                                        getResources()
                                                                        .getString(R.string.attachements_mandatory_msg));
                                                            } else {
                                                                new GlobalToast()
                                                                        .showToastMessage(getActivity(),
                                                                        getResources()
                                                                        .getString(R.string.action_by_spcl_employee_error_message));
                                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast()
                                                                    .showToastMessage(getActivity(),
                                                                    getResources()
                                                                    .getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources()
                                                        .getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (createQualityInternalObservationModel.getTargetDate() != null
                                                && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            // When the corrective action is not "Other", the chain
                                            // skips the free-text check and starts at the target
                                            // date.
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null
                                                        && !createQualityInternalObservationModel.getActionByName()
                                                        .isEmpty()
                                                        && !createQualityInternalObservationModel.getActionByName()
                                                        .equals("Select")) {
                                                    if (createQualityInternalObservationModel.isActionByOther()) {
                                                        if (createQualityInternalObservationModel.getOtherActionBy()
                                                                != null
                                                                && !createQualityInternalObservationModel.getOtherActionBy()
                                                                .isEmpty()) {
                                                            createQualityInternalObservationModel.setObservationID("0");
                                                            if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault()
                                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            if (imageAttachmentsArrayList.size() > 0
                                                                    || documentAttachmentsArrayList.size() > 0) {
                                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                EventBus.getDefault()
                                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                                return true;
                                                            }
                                                            new GlobalToast()
                                                                    .showToastMessage(getActivity(),
                                                                    getResources()
                                                                    .getString(R.string.attachements_mandatory_msg));
                                                        } else {
                                                            new GlobalToast()
                                                                    .showToastMessage(getActivity(),
                                                                    getResources()
                                                                    .getString(R.string.action_by_other_employee_error_message));
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else if (!createQualityInternalObservationModel.getActionByID()
                                                            .isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByID()
                                                            .equalsIgnoreCase("")) {
                                                        if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        if (imageAttachmentsArrayList.size() > 0
                                                                || documentAttachmentsArrayList.size() > 0) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.attachements_mandatory_msg));
                                                    } else {
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.action_by_spcl_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources()
                                                            .getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.proposed_corrective_action_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                        && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                        && !createQualityInternalObservationModel.getCorrectiveActionName()
                                        .equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    // With a root cause other than "Other", this path compares the
                                    // corrective action case-insensitively. Unlike the path above,
                                    // it calls neither checkForTargetDateValidations nor the
                                    // action-by ID and other-name tests, so an action-by name that
                                    // is not the placeholder is enough.
                                    if (!createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()) {
                                        if (createQualityInternalObservationModel.getCorrectiveActionName()
                                                .equalsIgnoreCase("Other")) {
                                            if (!createQualityInternalObservationModel.getOtherCorrectiveAction()
                                                    .isEmpty()) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null
                                                        && !createQualityInternalObservationModel.getTargetDate()
                                                        .isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .equals("Select")) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        if (imageAttachmentsArrayList.size() > 0
                                                                || documentAttachmentsArrayList.size() > 0) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.attachements_mandatory_msg));
                                                    } else {
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources()
                                                        .getString(R.string.other_corrective_action_description_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (createQualityInternalObservationModel.getTargetDate() != null
                                                && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            // Here a target date and an action-by name are all
                                            // that remain before the attachment rule.
                                            if (createQualityInternalObservationModel.getActionByName() != null
                                                    && !createQualityInternalObservationModel.getActionByName()
                                                    .isEmpty()
                                                    && !createQualityInternalObservationModel.getActionByName()
                                                    .equals("Select")) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if (!createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault()
                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }
                                                if (imageAttachmentsArrayList.size() > 0
                                                        || documentAttachmentsArrayList.size() > 0) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault()
                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.attachements_mandatory_msg));
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.spcl_employee_name_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.proposed_corrective_action_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else {
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                            getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else if (createQualityInternalObservationModel.getRootCauseName() != null
                                    && !createQualityInternalObservationModel.getRootCauseName().isEmpty()
                                    && !createQualityInternalObservationModel.getRootCauseName()
                                    .equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                                if (createQualityInternalObservationModel.getCorrectiveActionName().equals("Other")) {
                                    if (createQualityInternalObservationModel.getOtherCorrectiveAction() != null
                                            && !createQualityInternalObservationModel.getOtherCorrectiveAction()
                                            .isEmpty()) {
                                        if (createQualityInternalObservationModel.getTargetDate() != null
                                                && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (checkForTargetDateValidations()) {
                                                if (createQualityInternalObservationModel.isActionByOther()) {
                                                    if (createQualityInternalObservationModel.getOtherActionBy() != null
                                                            && !createQualityInternalObservationModel.getOtherActionBy()
                                                            .isEmpty()) {
                                                        createQualityInternalObservationModel.setObservationID("0");
                                                        if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        if (imageAttachmentsArrayList.size() > 0
                                                                || documentAttachmentsArrayList.size() > 0) {
                                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                            EventBus.getDefault()
                                                                    .post(new Inspection_Observation_Save_Event("Saved"));
                                                            return true;
                                                        }
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.attachements_mandatory_msg));
                                                    } else {
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.action_by_other_employee_error_message));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(3);
                                                        } else {
                                                            viewPager.setCurrentItem(2);
                                                        }
                                                    }
                                                } else if (!createQualityInternalObservationModel.getActionByID()
                                                        .isEmpty()
                                                        && !createQualityInternalObservationModel.getActionByID()
                                                        .equalsIgnoreCase("")) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if (!createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault()
                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                    if (imageAttachmentsArrayList.size() > 0
                                                            || documentAttachmentsArrayList.size() > 0) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault()
                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources()
                                                            .getString(R.string.attachements_mandatory_msg));
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources()
                                                            .getString(R.string.action_by_spcl_employee_error_message));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(3);
                                                    } else {
                                                        viewPager.setCurrentItem(2);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.target_date_check_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        System.out.println("---------------True--------------------");
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.other_corrective_action_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(2);
                                        } else {
                                            viewPager.setCurrentItem(1);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getTargetDate() != null
                                        && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                    if (checkForTargetDateValidations()) {
                                        if (createQualityInternalObservationModel.isActionByOther()) {
                                            if (createQualityInternalObservationModel.getOtherActionBy() != null
                                                    && !createQualityInternalObservationModel.getOtherActionBy()
                                                    .isEmpty()) {
                                                createQualityInternalObservationModel.setObservationID("0");
                                                if (!createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault()
                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }
                                                if (imageAttachmentsArrayList.size() > 0
                                                        || documentAttachmentsArrayList.size() > 0) {
                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                    EventBus.getDefault()
                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                    return true;
                                                }
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.attachements_mandatory_msg));
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources()
                                                        .getString(R.string.action_by_other_employee_error_message));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(3);
                                                } else {
                                                    viewPager.setCurrentItem(2);
                                                }
                                            }
                                        } else if (!createQualityInternalObservationModel.getActionByID().isEmpty()
                                                && !createQualityInternalObservationModel.getActionByID()
                                                .equalsIgnoreCase("")) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if (!createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault()
                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }
                                            if (imageAttachmentsArrayList.size() > 0
                                                    || documentAttachmentsArrayList.size() > 0) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault()
                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.attachements_mandatory_msg));
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources()
                                                    .getString(R.string.action_by_spcl_employee_error_message));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.target_date_check_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else {
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                            getResources().getString(R.string.target_date_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }
                                }
                            } else {
                                // Root cause is missing or still at its placeholder.
                                new GlobalToast()
                                        .showToastMessage(getActivity(),
                                        getResources().getString(R.string.please_select_rootcause_name));
                                if (createQualityInternalObservationModel.getObservationTypeName()
                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        } else {
                            // Defect description is missing or empty.
                            new GlobalToast()
                                    .showToastMessage(getActivity(),
                                    getResources().getString(R.string.category_defect_description_error_msg));
                            if (createQualityInternalObservationModel.getObservationTypeName()
                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else if (createQualityInternalObservationModel.getOtherCategoryActivityDescription()
                            .equalsIgnoreCase("")
                            && createQualityInternalObservationModel.getCategoryName().equals("Other")) {
                        new GlobalToast()
                                .showToastMessage(getActivity(),
                                getActivity().getString(R.string.category_other_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName()
                                .equalsIgnoreCase("SubActivity")) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    // Defect name is missing or still at "Select Defect Name". The toast reuses
                    // the defect-list screen title string.
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName()
                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            } else {
                // Category is missing or still at "Select Category".
                new GlobalToast()
                        .showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
                if (createQualityInternalObservationModel.getObservationTypeName()
                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        } else if (createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Other")
                && createQualityInternalObservationModel.getOtherCategoryActivityDescription().equalsIgnoreCase("")) {
            // An "Other" category with an empty description is rejected before the parallel chain
            // below.
            new GlobalToast()
                    .showToastMessage(getActivity(),
                    getResources().getString(R.string.category_other_description_error_msg));
            if (createQualityInternalObservationModel.getObservationTypeName()
                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else if (createQualityInternalObservationModel.getCategoryName() != null
                && !createQualityInternalObservationModel.getCategoryName().isEmpty()
                && !createQualityInternalObservationModel.getCategoryName().equalsIgnoreCase("Select Category")) {
            // Parallel chain for an empty other-category description. It checks in the same order
            // as the first branch, but a root cause of "Other" is tested through
            // getOtherRootCause, and the corrective-action steps compare case-insensitively.
            if (createQualityInternalObservationModel.getOtherCategoryActivityDescription().equals("")) {
                if (createQualityInternalObservationModel.getDefectName() != null
                        && !createQualityInternalObservationModel.getDefectName().isEmpty()
                        && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("Select Defect Name")) {
                    if (createQualityInternalObservationModel.getDefectDescription() != null
                            && !createQualityInternalObservationModel.getDefectDescription().isEmpty()
                            && !createQualityInternalObservationModel.getDefectName().equalsIgnoreCase("")) {
                        if (createQualityInternalObservationModel.getRootCauseName() != null
                                && !createQualityInternalObservationModel.getRootCauseName().isEmpty()
                                && !createQualityInternalObservationModel.getRootCauseName()
                                .equals(getActivity().getString(R.string.probable_rootCause_lbl))) {
                            if (createQualityInternalObservationModel.getRootCauseName().equalsIgnoreCase("Other")) {
                                if (createQualityInternalObservationModel.getOtherRootCause().isEmpty()) {
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                            getResources().getString(R.string.other_root_cause_description_error_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(1);
                                    } else {
                                        viewPager.setCurrentItem(0);
                                    }
                                } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                        && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                        && !createQualityInternalObservationModel.getCorrectiveActionName()
                                        .equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                    if (createQualityInternalObservationModel.getCorrectiveActionName()
                                            .equalsIgnoreCase("Other")) {
                                        // Under an "Other" root cause, the "Other"
                                        // corrective-action path checks only the text, the date
                                        // and the action-by name, with no target-date comparison.
                                        if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                            if (createQualityInternalObservationModel.getTargetDate() != null
                                                    && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                                if (createQualityInternalObservationModel.getActionByName() != null
                                                        && !createQualityInternalObservationModel.getActionByName()
                                                        .isEmpty()
                                                        && !createQualityInternalObservationModel.getActionByName()
                                                        .equals("Select")) {
                                                    createQualityInternalObservationModel.setObservationID("0");
                                                    if (!createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault()
                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                    if (imageAttachmentsArrayList.size() > 0
                                                            || documentAttachmentsArrayList.size() > 0) {
                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                        EventBus.getDefault()
                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                        return true;
                                                    }
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources()
                                                            .getString(R.string.attachements_mandatory_msg));
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources()
                                                            .getString(R.string.spcl_employee_name_error_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.target_date_select_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources()
                                                    .getString(R.string.other_corrective_action_description_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(3);
                                            } else {
                                                viewPager.setCurrentItem(2);
                                            }
                                        }
                                    } else if (createQualityInternalObservationModel.getTargetDate() != null
                                            && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                        if (createQualityInternalObservationModel.getActionByName() != null
                                                && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                                && !createQualityInternalObservationModel.getActionByName()
                                                .equals("Select")) {
                                            createQualityInternalObservationModel.setObservationID("0");
                                            if (!createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault()
                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }
                                            if (imageAttachmentsArrayList.size() > 0
                                                    || documentAttachmentsArrayList.size() > 0) {
                                                createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                EventBus.getDefault()
                                                        .post(new Inspection_Observation_Save_Event("Saved"));
                                                return true;
                                            }
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.attachements_mandatory_msg));
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.spcl_employee_name_error_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.target_date_select_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(4);
                                        } else {
                                            viewPager.setCurrentItem(3);
                                        }
                                    }
                                } else {
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                            getResources().getString(R.string.proposed_corrective_action_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(3);
                                    } else {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            } else if (createQualityInternalObservationModel.getCorrectiveActionName() != null
                                    && !createQualityInternalObservationModel.getCorrectiveActionName().isEmpty()
                                    && !createQualityInternalObservationModel.getCorrectiveActionName()
                                    .equals(getActivity().getString(R.string.corrective_action_list_screen_name))) {
                                if (createQualityInternalObservationModel.getCorrectiveActionName()
                                        .equalsIgnoreCase("Other")) {
                                    if (!createQualityInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {
                                        if (createQualityInternalObservationModel.getTargetDate() != null
                                                && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                            if (createQualityInternalObservationModel.getActionByName() != null
                                                    && !createQualityInternalObservationModel.getActionByName()
                                                    .isEmpty()
                                                    && !createQualityInternalObservationModel.getActionByName()
                                                    .equals("Select")) {
                                                if (createQualityInternalObservationModel.getTargetDate() != null
                                                        && !createQualityInternalObservationModel.getTargetDate()
                                                        .isEmpty()) {
                                                    if (createQualityInternalObservationModel.getActionByName() != null
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .isEmpty()
                                                            && !createQualityInternalObservationModel.getActionByName()
                                                            .equals("Select")) {
                                                        // In this parallel chain, the "Other"
                                                        // corrective-action path under a non-"Other" root
                                                        // cause is the one that runs
                                                        // checkForTargetDateValidations and the action-by ID
                                                        // and other-name tests.
                                                        if (checkForTargetDateValidations()) {
                                                            if (createQualityInternalObservationModel.isActionByOther()) {
                                                                if (createQualityInternalObservationModel.getOtherActionBy()
                                                                        != null
                                                                        && !createQualityInternalObservationModel.getOtherActionBy()
                                                                        .isEmpty()) {
                                                                    createQualityInternalObservationModel.setObservationID("0");
                                                                    if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault()
                                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                    if (imageAttachmentsArrayList.size() > 0
                                                                            || documentAttachmentsArrayList.size() > 0) {
                                                                        createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                        createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                        EventBus.getDefault()
                                                                                .post(new Inspection_Observation_Save_Event("Saved"));
                                                                        return true;
                                                                    }
                                                                    new GlobalToast()
                                                                            .showToastMessage(getActivity(),
                                                                            getResources()
                                                                            .getString(R.string.attachements_mandatory_msg));
                                                                } else {
                                                                    new GlobalToast()
                                                                            .showToastMessage(getActivity(),
                                                                            getResources()
                                                                            .getString(R.string.spcl_employee_name_error_msg));
                                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                        viewPager.setCurrentItem(4);
                                                                    } else {
                                                                        viewPager.setCurrentItem(3);
                                                                    }
                                                                }
                                                            } else if (!createQualityInternalObservationModel.getActionByID()
                                                                    .isEmpty()
                                                                    && !createQualityInternalObservationModel.getActionByID()
                                                                    .equalsIgnoreCase("")) {
                                                                createQualityInternalObservationModel.setObservationID("0");
                                                                if (!createQualityInternalObservationModel.getObservationTypeName()
                                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault()
                                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                if (imageAttachmentsArrayList.size() > 0
                                                                        || documentAttachmentsArrayList.size() > 0) {
                                                                    createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                                                    createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                                                    EventBus.getDefault()
                                                                            .post(new Inspection_Observation_Save_Event("Saved"));
                                                                    return true;
                                                                }
                                                                new GlobalToast()
                                                                        .showToastMessage(getActivity(),
                                                                        getResources()
                                                                        .getString(R.string.attachements_mandatory_msg));
                                                            } else {
                                                                new GlobalToast()
                                                                        .showToastMessage(getActivity(),
                                                                        getResources()
                                                                        .getString(R.string.action_by_spcl_employee_error_message));
                                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                    viewPager.setCurrentItem(3);
                                                                } else {
                                                                    viewPager.setCurrentItem(2);
                                                                }
                                                            }
                                                        } else {
                                                            new GlobalToast()
                                                                    .showToastMessage(getActivity(),
                                                                    getResources()
                                                                    .getString(R.string.target_date_check_error_msg));
                                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                                viewPager.setCurrentItem(3);
                                                            } else {
                                                                viewPager.setCurrentItem(2);
                                                            }
                                                        }
                                                    } else {
                                                        new GlobalToast()
                                                                .showToastMessage(getActivity(),
                                                                getResources()
                                                                .getString(R.string.spcl_employee_name_error_msg));
                                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                            viewPager.setCurrentItem(4);
                                                        } else {
                                                            viewPager.setCurrentItem(3);
                                                        }
                                                    }
                                                } else {
                                                    new GlobalToast()
                                                            .showToastMessage(getActivity(),
                                                            getResources().getString(R.string.target_date_select_msg));
                                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                        viewPager.setCurrentItem(4);
                                                    } else {
                                                        viewPager.setCurrentItem(3);
                                                    }
                                                }
                                            } else {
                                                new GlobalToast()
                                                        .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.spcl_employee_name_error_msg));
                                                if (createQualityInternalObservationModel.getObservationTypeName()
                                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                    viewPager.setCurrentItem(4);
                                                } else {
                                                    viewPager.setCurrentItem(3);
                                                }
                                            }
                                        } else {
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.target_date_select_msg));
                                            if (createQualityInternalObservationModel.getObservationTypeName()
                                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                                viewPager.setCurrentItem(4);
                                            } else {
                                                viewPager.setCurrentItem(3);
                                            }
                                        }
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources()
                                                .getString(R.string.other_corrective_action_description_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(3);
                                        } else {
                                            viewPager.setCurrentItem(2);
                                        }
                                    }
                                } else if (createQualityInternalObservationModel.getTargetDate() != null
                                        && !createQualityInternalObservationModel.getTargetDate().isEmpty()) {
                                    if (createQualityInternalObservationModel.getActionByName() != null
                                            && !createQualityInternalObservationModel.getActionByName().isEmpty()
                                            && !createQualityInternalObservationModel.getActionByName().equals("Select")) {
                                        // A corrective action other than "Other" under a
                                        // non-"Other" root cause needs only a target date and an
                                        // action-by name before the attachment rule.
                                        createQualityInternalObservationModel.setObservationID("0");
                                        if (!createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            return true;
                                        }
                                        if (imageAttachmentsArrayList.size() > 0
                                                || documentAttachmentsArrayList.size() > 0) {
                                            createQualityInternalObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                            createQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                            return true;
                                        }
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.attachements_mandatory_msg));
                                    } else {
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                getResources().getString(R.string.spcl_employee_name_error_msg));
                                        if (createQualityInternalObservationModel.getObservationTypeName()
                                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            viewPager.setCurrentItem(4);
                                        } else {
                                            viewPager.setCurrentItem(3);
                                        }
                                    }
                                } else {
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                            getResources().getString(R.string.target_date_select_msg));
                                    if (createQualityInternalObservationModel.getObservationTypeName()
                                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                        viewPager.setCurrentItem(4);
                                    } else {
                                        viewPager.setCurrentItem(3);
                                    }
                                }
                            } else {
                                new GlobalToast()
                                        .showToastMessage(getActivity(),
                                        getResources().getString(R.string.proposed_corrective_action_select_msg));
                                if (createQualityInternalObservationModel.getObservationTypeName()
                                        .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    viewPager.setCurrentItem(3);
                                } else {
                                    viewPager.setCurrentItem(2);
                                }
                            }
                        } else {
                            new GlobalToast()
                                    .showToastMessage(getActivity(), getString(R.string.please_select_rootcause_name));
                            if (createQualityInternalObservationModel.getObservationTypeName()
                                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                viewPager.setCurrentItem(1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        new GlobalToast()
                                .showToastMessage(getActivity(),
                                getString(R.string.category_defect_description_error_msg));
                        if (createQualityInternalObservationModel.getObservationTypeName()
                                .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getString(R.string.sd_defect_list_screen_name));
                    if (createQualityInternalObservationModel.getObservationTypeName()
                            .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        } else {
            new GlobalToast()
                    .showToastMessage(getActivity(), getResources().getString(R.string.category_is_required_field));
            if (createQualityInternalObservationModel.getObservationTypeName()
                    .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        // Reached after every failure toast, since each passing path returns true earlier.
        return false;
    }


    /*
     *
     * check for target date validations*/

    private boolean checkForTargetDateValidations() {

        // Compares dates at day precision. Today's date is formatted to dd/MM/yyyy and parsed
        // back, which drops the time of day, so a target equal to today compares equal and passes.
        // Example: a target of today passes, tomorrow passes, and yesterday fails.
        Date targetDateFormat = null, currentDateFormat = null;
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
        // into the next month instead of raising ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            targetDateFormat = formatter.parse(createQualityInternalObservationModel.getTargetDate());
            currentDateFormat = formatter.parse(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

            // Target date must be greater than or equal to the current date
            return targetDateFormat.after(currentDateFormat) || targetDateFormat.equals(currentDateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A target date that does not match the pattern raises ParseException, which is printed
        // and counts as a failed check.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the ViewPager takes this page out of view, both lists are copied into the save
        // model, replacing any earlier copy, so the other pages and the final save see the current
        // attachments. Nothing happens when the page becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            // Image items are copied field by field into ImageAttachmentModel: bitmap, name, the
            // ImageBase64 value (a path or URL in this class), description and placeholder
            // resource.
            ArrayList<ImageAttachmentModel> imageAttachement = new ArrayList<>();

            for (int index = 0; index < imageAttachmentsArrayList.size(); index++) {
                ImageAttachmentModel imageAttachmentModel = new ImageAttachmentModel();
                imageAttachmentModel.setBitmap(imageAttachmentsArrayList.get(index).getBitmap());
                imageAttachmentModel.setFileName(imageAttachmentsArrayList.get(index).getFileName());
                imageAttachmentModel.setImageBase64(imageAttachmentsArrayList.get(index).getImageBase64());
                imageAttachmentModel.setImageDescription(imageAttachmentsArrayList.get(index).getImageDescription());
                imageAttachmentModel.setResource(imageAttachmentsArrayList.get(index).getResource());
                imageAttachement.add(imageAttachmentModel);
            }

            // The save model is assigned in initializeUI. The null check covers calls made before
            // the view exists, when both lists are still the empty ones created with the fields.
            if (saveChecklistWorkpermitObservationModel != null)
                saveChecklistWorkpermitObservationModel.setCWImageAttachment(imageAttachement);

            ArrayList<DocumentAttachmentModel> documentAttachement = new ArrayList<>();

            // Document items copy name, description and FileBase64, with imageFile set to false.
            // FileUrl and AttachmentID are not part of the copy.
            for (int index = 0; index < documentAttachmentsArrayList.size(); index++) {
                DocumentAttachmentModel documentAttachmentModel = new DocumentAttachmentModel();
                documentAttachmentModel.setFileName(documentAttachmentsArrayList.get(index).getFileName());
                documentAttachmentModel.setImageFile(false);
                documentAttachmentModel.setDescription(documentAttachmentsArrayList.get(index).getDescription());
                documentAttachmentModel.setFileBase64(documentAttachmentsArrayList.get(index).getFileBase64());
                documentAttachement.add(documentAttachmentModel);
            }

            if (saveChecklistWorkpermitObservationModel != null)
                saveChecklistWorkpermitObservationModel.setCWDocumentAttachment(documentAttachement);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host as context, replacing the null captured at construction. callToCamera
        // depends on this value.
        this.context = context;
    }

    //endregion Fragment Override
}
