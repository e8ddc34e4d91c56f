/*
 * Shows the attachments of a meeting point observation issue in a dialog fragment whose controls
 * are all disabled. On view creation it inflates the layout and themes it. initializeUI then wires
 * the adapters and, when the arguments carry "Data", copies the point's document and image lists
 * from the application object into those adapters. disableAllControls walks the view tree to
 * switch input off, then turns the two attachment lists back on so they still scroll. The gallery,
 * camera and file-chooser helpers feed onActivityResult, which size-checks a chosen file and
 * passes images through setupForUpload to SD_ImageEditFragment. The editor's result comes back
 * under request code 100.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Action_ReadOnly_Image_List_Adaptor;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.FileChooser;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Implements the recycler click, view click, single-choice dialog, Observer and
 * observation-created interfaces, so adapters, dialogs and observables can call back into this
 * fragment.
 */
public class MPOS_Update_ReadOnly_issue_Attachment_Fragment extends DialogFragment
        implements OnRecylerViewClickable, View.OnClickListener,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,
        Observer, OnCreatedInternalObservation {

    //<editor-fold defaultstate="collapsed" desc="Variables">
    // Gallery code
    private final static int PICK_IMAGE = 1;
    /**
     * Request code for the FileChooser activity. onActivityResult tells results apart by
     * PICK_IMAGE (1), REQUEST_PATH (3), CAMERA_REQUEST (1888) and the literal 100 used for the
     * image editor.
     */
    private final static int REQUEST_PATH = 3;
    private FragmentManager fragmentManager;
    private AppCompatActivity activity;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private View view;
    /**
     * Output URI handed to the camera app; it is saved in onSaveInstanceState and restored in
     * onViewStateRestored, so it survives the fragment being recreated while the camera runs.
     */
    private Uri picUri;
    private Bitmap bitmap;
    /**
     * Set to false when a document is picked and to true when an edited image comes back from the
     * editor.
     */
    private boolean isImage = false;
    private boolean isImageSet = false;
    private static final int CAMERA_REQUEST = 1888;
    private static final String TAG = "Update_issue_Attachment_Fragment";
    private URIModel uriModel;
    private SafeImageProcessing safeImageProcessing;
    private ImageView imageViewPreview;
    /**
     * The document adapter is built on this same list instance, so filling it with addAll in
     * initializeUI changes what the recycler view shows.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList_new = new ArrayList<>();
    /**
     * Shared by the horizontal and vertical image lists through one adapter, and counted with the
     * document list in checkForAttachmentsCount.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList_new = new ArrayList<>();
    private RecyclerView recyclerViewAttachments;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private Action_ReadOnly_Image_List_Adaptor sd_best_practices_image_attachments_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions universalFunctions;
    private TwoWayView twoWayViewCoveredActivities;
    private CustomTextView customTextViewAttachments, textView_Title;
    private Bundle bundle;
    private RelativeLayout relativeLayoutAttachDocument, relativeLayoutAttachImage,
            relativeLayoutSave, relativeLayoutDetailsSection, linearLayoutMain, rlTop;
    private EditText editTextDescription;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Button buttonSaveInternalObservation;
    private long mLastClickTime = 0;
    /**
     * fileName holds the path of the current attachment and is reset to "" when a chosen document
     * is too large; mCurrentPhotoPath holds the "file:"-prefixed camera photo path written by
     * createImageFile.
     */
    private String colorTheme, curFileName, curFilePath, fileName = "",mCurrentPhotoPath="";
    private RelativeLayout rlAttachmentNote;
    private ListView list_View;
    private ImageView img_Dones;
    /**
     * Read from the "UpdateReadOnly" argument when the bundle carries "Data"; it stays false
     * otherwise.
     */
    private boolean UpdateReadOnly;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;

    //</editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Font theme is applied through the helper before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_update__read_only_issue__attachment_, container,
                false);
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Must run before rlTop and textView_Title are used below, because initializeUI is where
        // they are looked up.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // The returned theme string is passed to Color.parseColor in applyTheme, so it must be a
        // color string that parseColor accepts, such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        applyTheme(colorTheme);

        return view;
    }
    public void applyTheme(String primaryColor) {

        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so a bad
        // theme value fails here.
        textView_Title.setTextColor(Color.parseColor(primaryColor));

    }
    /**
     * Measures every row the adapter produces, adds the divider heights between rows and fixes
     * that as the list's height, so the list shows all rows without scrolling. For example, 3 rows
     * of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the list keeps its current height.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The width spec uses UNSPECIFIED mode, so rows are measured without being held to the
        // list's width.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convert view, letting the adapter reuse
            // it instead of inflating a new one per row.
            listItem = listAdapter.getView(i, listItem, listView);
            // Only the first row gets explicit layout params; the adapter may hand that same view
            // back for later rows.
            if (i == 0) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                listItem.setLayoutParams(params);
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider count from going negative: with 0 rows the height is 0 rather
        // than minus one divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    //<editor-fold defaultstate="collapsed" desc="InAttactment">
    // InAttactment Interface
    private inAttachment attachment;
    /**
     * Stores the caller's attachment listener in the attachment field.
     */
    public void inSetAttachment(inAttachment attachment){
        // Assign the listener implementing events interface that will receive the events
        this.attachment = attachment;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="intializeUI">
    private void initializeUI() {
        // Views are looked up from the inflated view, so onCreateView must inflate before calling
        // this method.
        rlTop=view.findViewById(R.id.rlTop);
        list_View = view.findViewById(R.id.list_View);
        img_Dones=view.findViewById(R.id.img_Dones);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMain);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter receives the list itself and this fragment as its click listener, which
        // routes row clicks to onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new
                SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);

        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new
                Action_ReadOnly_Image_List_Adaptor(getActivity(),
                sd_best_practices_image_attachments_modelArrayList);
        // The same image adapter backs both the TwoWayView and the ListView, so both show the same
        // image list.
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        list_View.setAdapter(sd_best_practices_image_attachments_adapter);
        // At this point the image list is still empty, so the vertical list's height is set to 0 +
        // 0 dividers = 0.
        setListViewHeightBasedOnChildren(list_View);

        // Load the point details held by the application
        bundle = getArguments();
        // Requires an arguments bundle, since containsKey is called on it directly. "Data" only
        // works as a flag: the point details themselves come from the application object.
        if(bundle.containsKey("Data")){
            // Reads the point details shared through the application object; whichever screen
            // opens this fragment must have stored them there first.
            saerch_issue_deatils_point= ((SPCL_Application) getActivity()
                    .getApplication()).getSaerchIssueDeatilsPoints();
            UpdateReadOnly= bundle.getBoolean("UpdateReadOnly");
            if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                // Null lists are skipped, so the adapters keep their empty lists.
                sd_best_practices_document_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_document());
            }
            if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_image());
                // Re-measured after the images are added, so the vertical list grows to fit its
                // rows.
                setListViewHeightBasedOnChildren(list_View);
            }
            // The controls are disabled whatever the status. The branches below differ only in
            // whether img_Dones is also disabled: it is when the point is "Resolved"
            // (case-insensitive), or when none of the forward, resolved or wrongly-assigned
            // actions is set.
            disableAllControls(false, linearLayoutMain,false);
            // getPointStatus must not return null, since equalsIgnoreCase is called on its result.
            if(!saerch_issue_deatils_point.getPointStatus().
                    equalsIgnoreCase("Resolved")){
                if(saerch_issue_deatils_point.isDoActionPointForward() ||
                        saerch_issue_deatils_point.isDoActionPointResolved()|| saerch_issue_deatils_point.isDoActionPointWronglyAssigned()){
                    disableAllControls(false, linearLayoutMain,false);

                }else {
                    disableAllControls(false, linearLayoutMain,false);
                    img_Dones.setEnabled(false);
                }
            }else {
                disableAllControls(false, linearLayoutMain,false);
                img_Dones.setEnabled(false);

            }


        }

        // img_Dones is hidden whether or not point details were loaded.
        img_Dones.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="disable Controls">
    /**
     * Disable all the component in group view
     */
    private void disableAllControls(boolean enabled, ViewGroup group,boolean isCreate) {
        // Depth-first walk: each child group is disabled, made non-focusable and non-clickable,
        // and has its key listener removed before its own children are visited.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            if (child instanceof ViewGroup) {
                child.setEnabled(enabled);
                child.setFocusable(false);
                child.setOnKeyListener(null);
                child.setClickable(false);
                disableAllControls(enabled, (ViewGroup) child,isCreate);
            } else {
                child.setEnabled(enabled);
                child.setFocusable(false);
                child.setOnKeyListener(null);
                child.setClickable(false);
            }
        }
        /**enable the ui controls for horizontal and vertical list of attachments**/
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);

        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="OnClick">
    @Override
    public void onClick(View v) {
        // Read-only screen: clicks are not handled
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="OnRecyclerItemClicked">
    @Override
    public void onRecyclerItemClicked(int position, String className, String eventName) {
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onItemSelected">
    @Override
    public void onItemSelected(DialogFragment dialogFragment, int position, String what) {
        // Read-only screen: the photo option is not acted on
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onSingleChoiceDialogCancelled">
    @Override
    public void onSingleChoiceDialogCancelled() {

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="callToOpenPhotoPickerDialog">
    private void callToOpenPhotoPickerDialog() {
        // This fragment is passed as the listener, so the chosen option is delivered to
        // onItemSelected and a cancel to onSingleChoiceDialogCancelled.
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(MPOS_Update_ReadOnly_issue_Attachment_Fragment.this);
        Bundle bundle = new Bundle();
        // The dialog's choices come from the select_photo_options string array resource.
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);

        // A ClassCastException while showing the dialog is only logged, and no dialog appears.
        try {
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(),
                    SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="callToGoGallery">
    // Gallery Code
    private void callToGoGallery() {

        if (Build.VERSION.SDK_INT >= 19) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="callToCamera">
    //To capture image
    private void callToCamera() {

        // Which output target is attached depends on the API level; the result always comes back
        // under CAMERA_REQUEST.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // create a file to save the image
        if (Build.VERSION.SDK_INT >= 24) {

            try {
                // createImageFile also sets mCurrentPhotoPath, which the API 24+ branch of
                // onActivityResult reads. An IOException here is only printed and the camera is
                // not started.
                File photoFile = createImageFile();
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity on behalf of this fragment, so the result is routed
                // back to this fragment's onActivityResult.
                getActivity().startActivityFromFragment(this, takePictureIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (Build.VERSION.SDK_INT >= 19) {
            // Below API 24 a plain file URI from getOutputMediaFile is used as the camera's output
            // target.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(takePictureIntent, CAMERA_REQUEST);
        } else {
            // Below API 19 no output URI is given, so the camera result is read from the returned
            // intent's data.
            startActivityForResult(takePictureIntent, CAMERA_REQUEST);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="callToAttachedDocument">
    private void callToAttachedDocument() {
        // Marks the pending attachment as a document before the chooser opens.
        isImage = false;
        // The helper's directory is created before the chooser starts.
        universalFunctions.createDirectory();
        Intent page2 = new Intent(getActivity(), FileChooser.class);
        startActivityForResult(page2, REQUEST_PATH);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onSaveInstanceState">
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving picUri lets a recreated fragment still find where the camera wrote its photo.
        super.onSaveInstanceState(outState);
        // picUri is stored in uriModel and also in outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        // The API 24+ camera branch parses this path, so it must survive recreation as well.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onViewStateRestored">
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // If the key is missing, the current field value is kept as the default.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onActivityResult">
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code. The editor branch (100) does not check
        // resultCode; the other branches act only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A gallery result without data is ignored.
            if (data != null) {
                // Image loaded
                isImageSet = true;
                Uri pickedImage = data.getData();
                if (Build.VERSION.SDK_INT >= 19) {
                    Uri selectedImagePath = data.getData();
                    // Resolve the actual file path
                    String selectedPath = safeImageProcessing.getPath(selectedImagePath, getActivity());
                    Log.v("Path : ", selectedPath);
                    // setupForUpload runs only when checkFileSize returns false; a true result
                    // clears bitmap instead.
                    if (!universalFunctions.checkFileSize(selectedPath)) {
                        setupForUpload(selectedPath);
                    } else {
                        bitmap = null;
                    }
                }  else {
                    // Let's read picked image path using content resolver
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // Below API 19 the path is read from the MediaStore DATA column of the first
                    // row of the query.
                    Cursor cursor = getActivity().getContentResolver().query(pickedImage, filePath, null, null, null);
                    cursor.moveToFirst();
                    String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                    // Once we got the image path close opened cursor
                    cursor.close();
                    Log.v("Path : ", imagePath);

                    if (!universalFunctions.checkFileSize(imagePath)) {
                        setupForUpload(imagePath);
                    } else {
                        bitmap = null;
                    }
                }
                // The details section is shown even when the picked file was rejected for size.
                relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            isImageSet = true;
            String imagePath;

            if (Build.VERSION.SDK_INT >= 24) {
                // mCurrentPhotoPath starts with "file:", so parsing it gives a file URI whose path
                // is the photo's absolute path.
                Uri selectedImage = Uri.parse(mCurrentPhotoPath);
                File file = new File(selectedImage.getPath());
                imagePath = safeImageProcessing.getRealPathFromURI(selectedImage);
                // Camera photos are checked with checkImageFileSize rather than checkFileSize.
                if (!universalFunctions.checkImageFileSize(imagePath)) {
                    setupForUpload(imagePath);
                } else {
                    bitmap = null;
                }

            }else if(Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19){
                imagePath = safeImageProcessing.getRealPathFromURI(picUri);
                Log.v("Path : ", imagePath);

                if (!universalFunctions.checkImageFileSize(imagePath)) {
                    setupForUpload(imagePath);
                } else {
                    bitmap = null;
                }


            }else if(Build.VERSION.SDK_INT > 23){


                Uri tempUri = Uri.parse(picUri.toString());
                imagePath=picUri.toString();
                Log.v("N7 Path : ", imagePath);

                setupForUpload(imagePath);
            } else if (Build.VERSION.SDK_INT == 23) {
                try {

                    imagePath = safeImageProcessing.getRealPathFromURI(picUri);
                    Log.v("Marshmallow Path : ", imagePath);

                    if (!universalFunctions.checkImageFileSize(imagePath)) {
                        setupForUpload(imagePath);
                    } else {
                        bitmap = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else {

                try {
                    Uri selectedImage = data.getData();
                    imagePath =    safeImageProcessing.getRealPathFromURI(selectedImage);
                    Log.v("Path : ", imagePath);

                    if (!universalFunctions.checkImageFileSize(imagePath)) {
                        setupForUpload(imagePath);
                    } else {
                        bitmap = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Shown after a camera result whether or not the photo passed the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            // Result of SD_ImageEditFragment, targeted at this fragment with code 100. The intent
            // must carry "imageFileLocation", since it is read without a null check.
            isImageSet = true;
            File imgFile = new File(data.getStringExtra("imageFileLocation"));
            // The edited file is decoded for the preview, and its path becomes fileName, marking
            // the attachment as an image.
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            curFileName = data.getStringExtra("GetFileName");
            curFilePath = data.getStringExtra("GetPath");
            // Joins the chooser's folder and file name, for example "/sdcard/Docs" and "a.pdf"
            // give "/sdcard/Docs/a.pdf".
            fileName = curFilePath + "/" + curFileName;
            isImage = false;
            if (!universalFunctions.checkFileSize(fileName)) {
                try {
                    File sourceLocation = new File(fileName);
                    FileInputStream in = new FileInputStream(sourceLocation);
                    // The copy goes under SPACE/Upload in external storage. The prefix is a
                    // double, so 12345678901 ms becomes "1.2345678901E7_a.pdf", because
                    // Double.toString uses exponent form from 10^7 up.
                    fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + (System.currentTimeMillis() / Math.pow(10, 3)) + "_" + curFileName;
                    FileOutputStream out = new FileOutputStream(fileName);
                    // Copies in 7024-byte chunks until read returns -1 at end of file; an
                    // IOException is only printed.
                    byte[] buffer = new byte[7024];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            } else {
                // An oversized document clears all three name fields, leaving no attachment
                // selected.
                fileName = "";
                curFileName = "";
                curFilePath = "";
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="SetUp For UpLoad">
    public void setupForUpload(String imagePath) {
        // Decodes the file, shows it in the preview, then opens SD_ImageEditFragment on the same
        // path. The editor's result returns to onActivityResult under request code 100.
        try {
            // Reading Bytes
            FileInputStream inputStream2 = new FileInputStream(imagePath);
            ByteArrayOutputStream outputStream2 = new ByteArrayOutputStream();
            // decodeFile must return a bitmap, since compress is called on the result directly.
            Bitmap decodedImage2 = safeImageProcessing.decodeFile(imagePath);
            decodedImage2.compress(Bitmap.CompressFormat.PNG, 100, outputStream2);
            // The raw file bytes are appended to the same stream after the PNG data, 1024 bytes at
            // a time until read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
                int len = inputStream2.read(buffer);
                if (len == -1)
                    break;
                outputStream2.write(buffer, 0, len);
            }
            imageViewPreview.setImageBitmap(decodedImage2);

            Bundle bundle = new Bundle();
            // The editor receives the image path under the "url" key.
            bundle.putString("url", imagePath);

            SD_ImageEditFragment editFragment = new SD_ImageEditFragment();
            editFragment.setArguments(bundle);
            // Request code 100 here is the one onActivityResult matches to read
            // "imageFileLocation".
            editFragment.setTargetFragment(this, 100);
            editFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Uses the manager stored by initializeUI, so that method must have run first. File
            // errors are only printed, leaving the preview unchanged and no editor shown.
            editFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
             e.printStackTrace();
        } catch (IOException e) {
             e.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="onCreatedInternalObservation">
    @Override
    public void onCreatedInternalObservation(boolean isSuccess, String response) {
        try {
            // The response must be a JSON object holding the message key. Otherwise the
            // JSONException is printed, no toast appears and the back stack is left as it is.
            JSONObject jsonObject = new JSONObject(response);
            new GlobalToast().showToastMessage(getActivity(),
                    jsonObject.getString(Constants.KEY_MESSAGE));
            // With flags 0, entries above the named back-stack state are popped while the named
            // state itself stays.
            fragmentManager.popBackStackImmediate(getResources()
                    .getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="checkForAttachmentsCount">
    /**
     * Checks that the combined count of attachments (image + document) is below the limit
     */
    private boolean checkForAttachmentsCount(){
        // Returns true only while images plus documents stay below 5: for example 3 + 1 = 4 gives
        // true, and 3 + 2 = 5 gives false.
        int maxLimit = 5;
        return!((sd_best_practices_image_attachments_modelArrayList.size()
                + sd_best_practices_document_attachments_modelArrayList.size()) >= maxLimit);
    }
    //</editor-fold>

    @Override
    public void update(Observable observable, Object o) {

    }

    //<editor-fold defaultstate="collapsed" desc="onAttach">
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only Activity contexts are stored, and the cast requires the host to be an
        // AppCompatActivity.
        if(context instanceof Activity){
            this.activity=(AppCompatActivity) context;
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="OnCreate Image File">
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp; createTempFile then adds generated
        // characters and ".jpg", so two photos taken in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Photos go to DCIM/Camera in public external storage, and the folder is created if it
        // does not exist.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix lets onActivityResult parse this string back into a file URI.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="checkForActionByValidation">
    /**
     * Checks that an action-by person has been chosen
     */
    private boolean checkForActionByValidation(CreateInternalObservationModel createInternalObservationModel){
        // When isActionByOther is set, the action-by ID must be non-empty and not the text "null"
        // (in any case); otherwise the other employee name must be non-empty.
        if(createInternalObservationModel.isActionByOther()){
            return !(TextUtils.isEmpty(createInternalObservationModel.getActionByID()) ||
                    createInternalObservationModel.getActionByID().equalsIgnoreCase("null"));
        }else{
            return !(TextUtils.isEmpty(createInternalObservationModel.getOtherEmployeeName()));
        }
    }
    //</editor-fold>
}
