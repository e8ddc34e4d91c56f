/*
 * Collects image and document attachments for a best-practice internal observation, each with an
 * optional description, and hands them to a shared application-level model on save. Images come
 * from the camera, the gallery or a document pick with an image extension: onActivityResult
 * resolves a path, setupForUpload shows a preview and opens SD_ImageEditFragment, and its result
 * (request code 100) fills fileName, bitmap and isImage. A tap on rl_Save then turns the pending
 * file into an image or document model and appends it to the list behind the matching adapter.
 * Images and documents together are capped at five. The save button checks the shared model's
 * description, passes both lists to it and posts a save event on EventBus. The fragment registers
 * as an observer of that model when its view is created and unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.interfaces.OnImageUpload;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Serves as the click listener for its own views, the listener for the picker dialog it opens, an
 * observer of the shared creation model, and the receiver of creation and upload callbacks,
 * several of which are empty.
 */
public class SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation, OnImageUpload {

    private static final String TAG = SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment.class.getSimpleName();

    /**
     * Request codes let onActivityResult tell the results apart; the image editor's result uses
     * the literal 100 in setupForUpload and onActivityResult, so none of these constants may be
     * set to 100.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;

    //Variables
    private ViewPager viewPager;
    private View view;

    private RelativeLayout relativeLayoutAttachDocument, relativeLayoutAttachImage, relativeLayoutSave, relativeLayoutDetailsSection;
    private RecyclerView recyclerViewAttachments;
    private ImageView imageView;
    private Button buttonSaveObservations;


    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The same list instance is held by the document adapter, so every change is followed by
     * notifyDataSetChanged; at save time this list object is passed to the shared model.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

    private SPCL_Application spcl_application;
    private SafeImageProcessing safeImageProcessing;
    private FragmentManager fragmentManager;


    private boolean isImageSet = false;

    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Backs the image adapter in the same way; its size, added to the document list's size, drives
     * the five-attachment limit in checkForAttachmentsCount.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    private TwoWayView twoWayViewCoveredActivities;
    private Bundle bundle;

    private EditText editTextDescription;
    private Uri picUri;
    private URIModel uriModel;

    //Color Codes
    private String shade_One = null;
    private String shade_Two = null;
    private String shade_Three = null;
    private String shade_Four = null;
    private String shade_Five = null;
    private String shade_Six = null;
    private String colorTheme = null;
    private TextView textViewUpload;

    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions universalFunctions;

    //Bitmap
    private Bitmap bitmap;

    /**
     * Time of the last accepted tap on either attach row, from SystemClock.elapsedRealtime. Both
     * rows share it, so a tap on one row also blocks the other for 1000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the branch rl_Save takes. It is set true for camera and image results and set false
     * by callToAttachedDocument or by a picked file whose extension is not an image type.
     */
    private boolean isImage = false;

    private String curFilePath;
    /**
     * Name of the document waiting to be added. rl_Save adds a document only when this is
     * non-empty and not the text "null", and then resets it to "" so a second tap adds nothing.
     */
    private String curFileName;

    private static final int REQUEST_PATH = 3;

    /**
     * Application-scoped model taken from SPCL_Application, so it outlives this fragment; it
     * receives the attachment lists on save and holds the description that checkForValidations
     * reads.
     */
    private CreateInternalObservationModel createInternalObservationModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Universal Functions
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        //Layout Resource
        view = inflater.inflate(R.layout.sd_best_practices_attachments_tab_fragment, container, false);

        //Initializing Viewpager
        viewPager = (ViewPager) container;
        // picUri is put into the saved Bundle in onSaveInstanceState and read back in
        // onViewStateRestored; uriModel also keeps a copy.
        uriModel = new URIModel();

        // Must run before the view is destroyed, because onDestroyView calls deleteObserver on the
        // model this step fetches.
        getRequiredClassObjects();
        initializeUI();

        //Color Themes
        colorTheme = universalFunctions.globalTheme();
        // These colours need the views that initializeUI looked up, so that call must come first;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        shade_Five = universalFunctions.shadeFive();

        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Balances the addObserver in getRequiredClassObjects; without it the application-scoped
        // model would keep a reference to this fragment after its view is gone.
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void getRequiredClassObjects() {
        // The manager that hosts this fragment. setupForUpload shows the image editor through it,
        // with this fragment as target, and onCreatedInternalObservation pops its back stack.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // java.util.Observable ignores an observer that is already registered, so a repeated call
        // does not register this fragment twice.
        createInternalObservationModel.addObserver(this);
    }

    private void initializeUI() {
        //Layout Manager
        mLayoutManager = new LinearLayoutManager(getActivity());

        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //Recycleview For Attachments
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passes this fragment as the row-click listener; onRecyclerItemClicked has an empty body,
        // so taps on document rows do nothing here.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        //TextView For Upload
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);

        //RelativeLayouts
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        //Relative Save
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        //EditText For Description
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        //Imageview For Preview
        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);

        //Relative Layout Details Section
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        //Button For Save Observations
        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Best_Practices);
        buttonSaveObservations.setText(getResources().getString(R.string.safety_observation_button_label));
        buttonSaveObservations.setOnClickListener(this);

        //TwoWayView For Images
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        bundle = new Bundle();
        // getArguments may return null, which is why the restore step below checks the bundle
        // before use.
        bundle = this.getArguments();

        // Restore attachments passed in the arguments
        if (bundle != null && bundle.containsKey("object")) {
            // The "object" argument must hold an Inspection_Observation_Model. Each of its two
            // lists is copied only when non-null and non-empty, and the items are added to the
            // lists the adapters already hold.
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            if (inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList() != null && inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList().size() > 0) {
                sd_best_practices_image_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_image_attachments_modelArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }

            if (inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList() != null && inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList().size() > 0) {
                sd_best_practices_document_attachments_modelArrayList.addAll(inspection_observation_model.getSd_best_practices_document_attachments_modelArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemSelected(DialogFragment dialog, int position, String value) {
        switch (position) {
            case 0:
                // Above API 22 a runtime permission check runs first. If permission is not
                // granted, API 30 and up still proceed (for example, API 33 opens the gallery
                // anyway), while API 23 to 29 only show a toast.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else{
                        if(Build.VERSION.SDK_INT >= 30){
                            callToGoGallery();
                        }else{
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:
                //Choose From Document
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // The document path checks the five-attachment limit after the permission
                        // check; with four attachments present the chooser opens, with five a
                        // toast is shown instead.
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else{
                        if(Build.VERSION.SDK_INT >= 30){
                            callToAttachedDocument();
                        }else{
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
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
     * Dismissing the picker leaves all state unchanged.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_Save:
                // isImage tells whether the pending item is an edited image, which has a bitmap
                // from the request-100 result, or a document, which has curFileName from the
                // REQUEST_PATH result.
                if (isImage) {
                    // bitmap is only non-null after the image editor returned; it is decoded again
                    // from fileName, and the model gets that bitmap, a placeholder drawable, the
                    // file path and the trimmed description.
                    if (bitmap != null) {
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            final InputStream imageStream = new FileInputStream(new File(fileName));
                            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            int b;
                            byte[] buffer = new byte[1024];
                            while ((b = imageStream.read(buffer)) != -1) {
                                baos.write(buffer, 0, b);
                            }
                            byte[] encodeByte = baos.toByteArray();
                            String base_64_string = Base64.encodeToString(encodeByte, Base64.DEFAULT);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(fileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing the bitmap means a second tap on rl_Save cannot add the
                            // same image twice.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The file path stays in fileName while curFileName holds only the display
                    // name, which becomes the model's file name.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model contractor_forklift_inspection_documemt_upload_model;
                        contractor_forklift_inspection_documemt_upload_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            final InputStream fileStream = new FileInputStream(new File(fileName));
                            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            int b;
                            byte[] buffer = new byte[1024];
                            while ((b = fileStream.read(buffer)) != -1) {
                                baos.write(buffer, 0, b);
                            }
                            byte[] encodeByte = baos.toByteArray();
                            String base_64_string = Base64.encodeToString(encodeByte, Base64.DEFAULT);
                            contractor_forklift_inspection_documemt_upload_model.setFileBase64(fileName);
                            contractor_forklift_inspection_documemt_upload_model.setImageFile(false);
                            contractor_forklift_inspection_documemt_upload_model.setFileName(curFileName);
                            contractor_forklift_inspection_documemt_upload_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(contractor_forklift_inspection_documemt_upload_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            curFileName = "";
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // The description field is cleared and the keyboard hidden even when nothing was
                // added, so the text is lost if no attachment was pending.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
            case R.id.button_Save_Best_Practices:
                //Save Observations
                if (checkForValidations()) {
                    // At least one attachment of either kind is needed. Both list objects go to
                    // the shared model, and the posted Inspection_Observation_Save_Event is left
                    // to EventBus subscribers.
                    if (sd_best_practices_image_attachments_modelArrayList.size() > 0 || sd_best_practices_document_attachments_modelArrayList.size() > 0) {
                        createInternalObservationModel.setShowCancel(true);
                        createInternalObservationModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                        createInternalObservationModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));
                    }
                }
                break;
            case R.id.rl_Attach_Image:
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The limit is checked before any permission request. isImage is set so that
                // rl_Save treats the next result as an image; the permission logic matches the
                // gallery path in onItemSelected.
                if(checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT > 22) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if(Build.VERSION.SDK_INT >= 30){
                                universalFunctions.createDirectory();
                                callToCamera();
                            }else{
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        }
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Document:
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if(checkForAttachmentsCount()) {
                    // The row opens the gallery-or-document picker instead of a chooser directly;
                    // if the user picks the document entry, callToAttachedDocument sets isImage
                    // back to false.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
        }
    }

    /**
     * Fails when the shared model's best-practice description is null or empty: it then shows the
     * first ViewPager page and a toast, and returns false.
     */
    private boolean checkForValidations() {
        boolean flag = true;
        if (createInternalObservationModel.getBestPracticeDescription() == null || createInternalObservationModel.getBestPracticeDescription().isEmpty()) {
            viewPager.setCurrentItem(0);
            flag = false;
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
        }
        return flag;
    }

    private void callToOpenPhotoPickerDialog() {
        // The dialog receives this fragment as its listener, so the chosen index comes back
        // through onItemSelected; a ClassCastException while showing is only logged.
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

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
     * Absolute path of the camera's target file with a "file:" prefix, so that Uri.parse in
     * onActivityResult gives a file URI whose getPath is the plain path; it is saved and restored
     * across recreation.
     */
    private String mCurrentPhotoPath = "";
    /**
     * fileName is the full path of the attachment waiting to be saved; udpatedFileName is its last
     * path segment, taken after the final slash.
     */
    private String fileName = "", udpatedFileName = "";

    /**
     * From API 24 the output file is shared as a FileProvider content URI with the authority
     * "zenvario.spcl.mobileapp", which must match a provider the app declares. The launch goes
     * through startActivityFromFragment so the result reaches this fragment. API 19 to 23 pass a
     * file URI, and older versions pass no output location.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", createImageFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // If createImageFile throws, the exception is only logged and the camera is not
                // opened.
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String id, String tag) {

    }

    private void callToAttachedDocument() {
        // Marks the pending item as a document before the chooser opens, so rl_Save takes the
        // document branch unless the picked file turns out to be an image.
        isImage = false;

        String[] mimeTypes ={"application/pdf","application/msword","application/vnd.ms-powerpoint","application/vnd.ms-excel","text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeSupport = "";
            for (int i = 0; i < 9; i++) {
                mimeSupport += mimeTypes[i] + "|";
            }
            intent.setType(mimeSupport.substring(0, mimeSupport.length() - 1));
        }

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result comes back as REQUEST_PATH, where the extension decides whether the file goes
        // on as an image or a document.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Builds a unique .jpg for the camera. The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp
     * and an underscore, and createTempFile adds a random part so two shots in the same second get
     * different names. API 30 and up write under the app's external files "Camera" folder, older
     * versions under the public DCIM "Camera" folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if(Build.VERSION.SDK_INT >= 30){
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        }else{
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

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
        outState.putParcelable("picUri", picUri);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // The current value is the fallback when the key is absent, so a restore without that
            // key keeps the field unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode -1 is Activity.RESULT_OK. Resolving the path differs on API 30 and up; a
        // null, empty or "null" path gives a toast, and a path for which checkFileSize returns
        // true is dropped by clearing bitmap.
        if (requestCode == PICK_IMAGE && resultCode == -1 && null != data) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                Uri uri = data.getData();
                String path;
                if(Build.VERSION.SDK_INT >= 30){
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                }else{
                    path = safeImageProcessing.getPath(uri, getActivity());
                }

                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Below API 19 the path comes from the MediaStore DATA column of the first row of
                // the query.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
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
            // The description section is shown after any successful gallery result, even when the
            // path was rejected.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);


        } else if (requestCode == CAMERA_REQUEST && resultCode == -1) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This local picUri hides the field: on API 24 and up the file is found again
                // through mCurrentPhotoPath, and the size check here is checkImageFileSize, not
                // checkFileSize.
                Uri picUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(picUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // API 19 to 22 resolve the field picUri that callToCamera set, which
                // onViewStateRestored brings back after recreation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri uri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                // API 23 takes the same route as the older versions, but a failure while resolving
                // or checking the path is caught and logged instead of ending the callback.
                try {
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                try {
                    Uri selectedImage = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == 100) {
            // Result of SD_ImageEditFragment, which setupForUpload targets with request code 100.
            // The data must carry "imageFileLocation"; the decoded bitmap, fileName and isImage
            // set here are what the next rl_Save tap consumes.
            isImageSet = true;
            String path = data.getStringExtra("imageFileLocation");
            File file = new File(path);
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            String filePath = data.getStringExtra("imageFileLocation");
            fileName = filePath;
            udpatedFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH) {
            // Image extensions go through the editor like gallery picks. Any other file becomes
            // the pending document: "/storage/x/report.pdf" leaves fileName as that path,
            // curFileName as "report.pdf" and isImage false.
            if (resultCode == -1 && null != data) {
                final Uri selectedImageUri1 = data.getData();
                String filePath3;


                filePath3 = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImageUri1, getActivity());

                File extension = new File(filePath3);
                String extsn = SPCL_UniversalFunctions.getFileExtension(extension);
                if (extsn.equalsIgnoreCase(".jpg") || extsn.equalsIgnoreCase(".png") || extsn.equalsIgnoreCase(".jpeg") || extsn.equalsIgnoreCase(".gif") || extsn.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (filePath3 != null && !filePath3.isEmpty() && !filePath3.equals("null")) {
                        Log.v("Path : ", filePath3);
                        if (!universalFunctions.checkFileSize(filePath3)) {
                            setupForUpload(filePath3);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    System.out.println("@# file pathe 11 : " + filePath3);
                    fileName = filePath3;
                    File contractor_forklift_inspection_doc = new File(filePath3);
                    curFileName = contractor_forklift_inspection_doc.getName();
                    isImage = false;
                }
            }
        }
    }

    /**
     * Decodes the file with safeImageProcessing, shows it as the preview, then opens
     * SD_ImageEditFragment with the path under "url" and this fragment as target with request code
     * 100. The decoded bitmap is a local that hides the field, so the field is only set when the
     * editor's result arrives. An IOException is logged and no editor is shown.
     */
    public void setupForUpload(String path) {
        try {
            final InputStream imageStream = new FileInputStream(path);
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            int b;
            byte[] buffer = new byte[1024];
            while ((b = imageStream.read(buffer)) != -1) {
                baos.write(buffer, 0, b);
            }
            imageView.setImageBitmap(bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            SD_ImageEditFragment imageEditFragment = new SD_ImageEditFragment();
            imageEditFragment.setArguments(bundle);
            imageEditFragment.setTargetFragment(this, 100);
            imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onCreatedInternalObservation(boolean isSuccess, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        }catch(JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * True while images plus documents number fewer than five: 3 images and 1 document give 4 and
     * allow another, 3 and 2 give 5 and refuse.
     */
    private boolean checkForAttachmentsCount() {
        if((sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size()) < 5){
            return true;
        }
        return false;
    }

    @Override
    public void onImageUpload(boolean isSuccess, String response) {

    }
}
