/*
 * Collects the image and document attachments for a quality internal observation and hands them to
 * the observation model shared through the application object. A pick or capture result arrives in
 * onActivityResult; images first pass through an edit dialog whose result, under request code 100,
 * fills the pending fields (fileName, udpatedFileName, bitmap, isImage), while documents fill
 * fileName and curFileName directly. The rl_Save case of onClick then appends that pending item,
 * with the typed description, to the image list or the document list, which back a horizontal and
 * a vertical adapter. The final save button validates the shared model, stores both lists in it
 * and posts an Inspection_Observation_Save_Event on the default EventBus. The fragment observes
 * the shared model from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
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
 * onClick serves the four clickable ids, onItemSelected receives the choice from the
 * gallery-or-document picker dialog, and onCreatedInternalObservation reacts to the server
 * response after an observation is created.
 */
public class Create_Quality_Observations_Best_Practices_Attachments_Fragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {

    private static final String TAG = Create_Quality_Observations_Best_Practices_Attachments_Fragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult branches on. Code 100 is also used there, as the target
     * request code of the image edit dialog, so none of these three may take that value.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private static final int REQUEST_PATH = 3;
    private View view;
    private FragmentManager fragmentManager;
    private String colorTheme, shade_Five;
    private TextView Attachment_Note_lbl;
    private TextView txt_lable_Action_By;
    private TextView Attach_Photo_lbl;
    private TextView Capture_Photo_lbl;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_Application spcl_application;
    private SafeImageProcessing safeImageProcessing;
    private URIModel uriModel;
    /**
     * Both lists are handed to their adapters in initializeUI. Adding an item and calling
     * notifyDataSetChanged is how the lists on screen refresh. checkForAttachmentsCount caps their
     * combined size at five when items are added one by one.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList;
    /**
     * Images added by rl_Save. Each carries the re-decoded bitmap, the file name, the path and the
     * description.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private TextView textViewUpload;
    private EditText editTextDescription;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave;
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * Set to true whenever a gallery, camera or edit-dialog result is handled.
     */
    private boolean isImageSet = false;
    private Uri picUri;
    private ImageView imageView;
    private ImageView imageViewPreview;
    private RelativeLayout relativeLayoutDetailsSection, rlImageList, rlList;

    private TwoWayView twoWayViewCoveredActivities;
    private ViewPager viewPager;

    private InputMethodManager inputManager;

    private Button buttonSaveObservations;

    private Bitmap bitmap;

    /**
     * One timestamp is shared by the attach-image, attach-document and final-save cases, so a tap
     * on any of them blocks all three for 1000 ms. Example: attach image at 5000 ms elapsed, then
     * attach document at 5600 ms; 600 < 1000, so the second tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the list the rl_Save case appends to. It becomes true after an image choice or
     * edit-dialog result. It becomes false in callToAttachedDocument and after a picked document
     * that is not an image.
     */
    private boolean isImage = false;

    /**
     * Absolute path of the pending attachment. The edit-dialog result sets it for images and the
     * document picker sets it for other files. udpatedFileName holds only its last path segment.
     */
    private String fileName = "";
    private String udpatedFileName = "";
    private Bundle bundle;

    LinearLayout lin_up_images, lin_up_files;

    private CustomTextView txt_up_images, txt_up_files;

    private CustomTextView txt_images_count, txt_files_count;

    /**
     * Display name of the pending document. rl_Save resets it to "" after adding, so repeated taps
     * cannot add the same document twice.
     */
    private String curFileName;
    private String curFilePath;

    /**
     * Holds "file:" plus the absolute path of the last camera file from createImageFile. On API 24
     * and above the camera result parses it back into a Uri to find the photo.
     */
    private String mCurrentPhotoPath = "";

    View v_images, v_files;

    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Six;

    /**
     * Both lists are created once per fragment instance, before any view exists, so initializeUI
     * can give the adapters the very lists that later get filled.
     */
    public Create_Quality_Observations_Best_Practices_Attachments_Fragment() {

        bestPracticeDocumentAttachmentsArrayList = new ArrayList<>();
        bestPracticeImageAttachmentsArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_internal_obervation_best_practices_attachments, container, false);

        // The container is cast to ViewPager, so this fragment must be hosted as a page of a
        // ViewPager or a ClassCastException follows. checkForValidations uses this reference to
        // jump back to page 0.
        viewPager = (ViewPager) container;
        uriModel = new URIModel();
        fragmentManager = getActivity().getSupportFragmentManager();

        safeImageProcessing = new SafeImageProcessing(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();

        // The model instance comes from the application object, so every creation page reads and
        // writes the same observation data. The addObserver call below is paired with
        // deleteObserver in onDestroyView.
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        // initializeUI must run before the listener setup below and before applyTheme, because it
        // assigns lin_up_images, lin_up_files, the attach layouts and the save button that these
        // use.
        initializeUI();

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        Attachment_Note_lbl = (TextView) view.findViewById(R.id.Attachment_Note_lbl);
        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        Capture_Photo_lbl = (TextView) view.findViewById(R.id.Capture_Photo_lbl);
        Attach_Photo_lbl = (TextView) view.findViewById(R.id.Attach_Photo_lbl);

        // Images tab. It highlights the images label and underline, dims the files pair, shows the
        // image list and hides the document list. Unlike showImage, it also makes the save button
        // visible and sets the underline colour through a drawable.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(getActivity(), R.color.black));
                buttonSaveObservations.setVisibility(View.VISIBLE);
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });

        // Files tab, the mirror of the images tab. It shows the document list and hides the image
        // list.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_up_files.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                buttonSaveObservations.setVisibility(View.VISIBLE);
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            }
        });

        // Both theme values are passed to Color.parseColor in applyTheme. They must be colour
        // strings in a form it accepts, or it throws IllegalArgumentException.
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so the shared model, which outlives this
        // fragment, no longer holds it as an observer.
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Switches to the images tab without touching the save button. It runs after an image is saved
     * and after the final save.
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
     * Switches to the files tab. It runs after a document is appended to its list.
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
     * Initialize all the controls
     */
    private void initializeUI() {

        // Assigns every view field that onCreateView, applyTheme and the click handlers later use.
        // It then fills both lists from the "object" argument when present.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passes this fragment as the item click callback, so document row taps reach
        // onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), bestPracticeDocumentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);

        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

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

        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Best_Practices);
        buttonSaveObservations.setText(getResources().getString(R.string.safety_observation_button_label));
        buttonSaveObservations.setOnClickListener(this);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);

        // The image adapter gets no click callback; it only renders
        // bestPracticeImageAttachmentsArrayList.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), bestPracticeImageAttachmentsArrayList);

        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        // Swipe detection on the image list area. GestureListener.onDown returns true, so the
        // detector keeps receiving the rest of each gesture.
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        bundle = new Bundle();
        // The fresh Bundle is replaced by the arguments, which are null when none were set, hence
        // the null check below.
        bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("object")) {
                // The "object" entry must be a serialized Quality_Inspection_Observation_Model.
                // Its image and document lists, when non-null, are appended to the local lists and
                // shown by the adapters.
                Quality_Inspection_Observation_Model sealPointsRequestModel = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

                if(sealPointsRequestModel.getObservationImageAttachmentsArrayList() != null) {

                    System.out.println("Image Array List Size :- " + sealPointsRequestModel.getObservationImageAttachmentsArrayList().size());

                    bestPracticeImageAttachmentsArrayList.addAll(sealPointsRequestModel.getObservationImageAttachmentsArrayList());

                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                }

                if(sealPointsRequestModel.getObservationDocumentAttachmentsArrayList() != null) {

                    System.out.println("Document Array List Size :- " + sealPointsRequestModel.getObservationDocumentAttachmentsArrayList().size());

                    bestPracticeDocumentAttachmentsArrayList.addAll(sealPointsRequestModel.getObservationDocumentAttachmentsArrayList());

                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String data, String deleteAvailablity) {
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_Attach_Image:

                // Debounce: taps within 1000 ms of the last accepted tap on any of the three
                // guarded buttons are dropped. Otherwise the time is recorded.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The limit is checked before the camera launches, so a capture never starts when
                // five attachments already exist.
                if (checkForAttachmentsCount()) {
                    isImage = true;

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();

                        callToCamera();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    } else {
                        universalFunctions.createDirectory();

                        callToCamera();
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            case R.id.rl_Attach_Document:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // isImage is set true here, but choosing the document option in the dialog calls
                // callToAttachedDocument, which sets it back to false.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            // Commits the pending selection made through onActivityResult. Nothing is added when
            // there is no pending bitmap (images) or no curFileName (documents), yet the
            // description is still cleared below.
            case R.id.rl_Save:
                if (isImage) {
                    // bitmap is non-null only after the edit dialog has returned under request
                    // code 100. It is set to null after the append, so a second tap adds nothing
                    // until another image is edited.
                    if (bitmap != null) {

                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model attachments = new SD_Best_Practices_Image_Attachments_Model();

                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            // The field bitmap is replaced by a fresh decode of fileName through
                            // SafeImageProcessing. That decoded bitmap is what the preview and the
                            // model receive.
                            bitmap = safeImageProcessing.decodeFile(fileName);

                            // The buffer gets the PNG encoding of the bitmap, then the raw file
                            // bytes copied by the loop below, and the whole array is Base64
                            // encoded.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                            byte[] buffer = new byte[1024];
                            int readNum;

                            while ((readNum = fis.read(buffer)) != -1) {
                                //Writes to this byte array output stream
                                baos.write(buffer, 0, readNum);
                            }

                            //Converts the decoded bytes to a base 64 string
                            String imageBase64String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                            imageViewPreview.setImageBitmap(bitmap);

                            attachments.setBitmap(bitmap);

                            attachments.setResource(R.drawable.spe_img);

                            // The file name is the last path segment computed from fileName in the
                            // request-100 branch; for example "/x/y/photo.png" gives "photo.png".
                            attachments.setFileName(udpatedFileName);

                            // The model's base64 field receives the path held in fileName.
                            attachments.setImageBase64(fileName);

                            attachments.setImageDescription(editTextDescription.getText().toString().trim());

                            bestPracticeImageAttachmentsArrayList.add(attachments);

                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            bitmap = null;

                            // Both counters are refreshed, so each tab label matches its list size
                            // after every append.
                            txt_images_count.setText(String.valueOf(bestPracticeImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(bestPracticeDocumentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    // The literal "null" is rejected as well as null and empty, which guards
                    // against a name built from a null value turned into text.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {

                        showFiles();

                        SD_Best_Practices_Document_Attachments_Model attachments = new SD_Best_Practices_Document_Attachments_Model();


                        try {
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            byte[] buffer = new byte[1024];
                            int readNum;

                            while ((readNum = fis.read(buffer)) != -1) {
                                //Writes to this byte array output stream
                                baos.write(buffer, 0, readNum);
                            }

                            //Converts the decoded bytes to a base 64 string
                            String imageBase64String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);


                            // As for images, the model's base64 field receives the path in
                            // fileName, and setImageFile(false) marks the entry as a non-image
                            // document.
                            attachments.setFileBase64(fileName);

                            attachments.setImageFile(false);

                            attachments.setFileName(curFileName);

                            attachments.setDescription(editTextDescription.getText().toString().trim());

                            bestPracticeDocumentAttachmentsArrayList.add(attachments);

                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();

                            curFileName = "";

                            txt_images_count.setText(String.valueOf(bestPracticeImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(bestPracticeDocumentAttachmentsArrayList.size()));

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs after either branch, whether or not an item was added. It clears the
                // description and hides the keyboard using the description field's window token.
                editTextDescription.setText("");

                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                break;
            // Final save. It needs the shared model to pass checkForValidations and at least one
            // attachment in either list; otherwise a toast explains what is missing and only the
            // counters are refreshed.
            case R.id.button_Save_Best_Practices:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForValidations()) {
                    if (bestPracticeImageAttachmentsArrayList.size() > 0 || bestPracticeDocumentAttachmentsArrayList.size() > 0) {
                        // The elevated flag is reset to "" and both list references are stored on
                        // the shared model before the event is posted, so subscribers to
                        // Inspection_Observation_Save_Event find the attachments already set.
                        createQualityInternalObservationModel.setIsElevated("");
                        createQualityInternalObservationModel.setBestPracticeImageAttachmentsArrayList(bestPracticeImageAttachmentsArrayList);
                        createQualityInternalObservationModel.setBestPracticeDocumentAttachmentsArrayList(bestPracticeDocumentAttachmentsArrayList);

                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                        txt_images_count.setText(String.valueOf(bestPracticeImageAttachmentsArrayList.size()));
                        txt_files_count.setText(String.valueOf(bestPracticeDocumentAttachmentsArrayList.size()));

                        showImage();

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.attachements_mandatory_msg));

                        txt_images_count.setText(String.valueOf(bestPracticeImageAttachmentsArrayList.size()));
                        txt_files_count.setText(String.valueOf(bestPracticeDocumentAttachmentsArrayList.size()));
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the shared model holds the required text fields. On failure it moves
     * the pager to page 0, where those fields are entered, and shows a toast.
     * getInspectionTypeName must not return null, since equalsIgnoreCase is called on its result.
     */
    private boolean checkForValidations() {

        // Customer-complaint inspections must have a customer name, checked first, and then the
        // description. Every other type checks only the description.
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            if (createQualityInternalObservationModel.getCustomerName() == null || createQualityInternalObservationModel.getCustomerName().isEmpty()) {
                viewPager.setCurrentItem(0);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.quality_observation_customer_name_error_message));
            } else {

                if (createQualityInternalObservationModel.getBestPracticeDescription() == null || createQualityInternalObservationModel.getBestPracticeDescription().isEmpty()) {
                    viewPager.setCurrentItem(0);
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                } else {
                    return true;
                }

            }
        } else {

            if (createQualityInternalObservationModel.getBestPracticeDescription() == null || createQualityInternalObservationModel.getBestPracticeDescription().isEmpty()) {
                viewPager.setCurrentItem(0);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
            } else {
                return true;
            }

        }
        return false;
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Index follows the order of R.array.select_photo_options: 0 opens the gallery and 1 opens the
     * document picker. Both return to onActivityResult, under PICK_IMAGE and REQUEST_PATH.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int index, String name) {

        switch (index) {
            case 0:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();

                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToGoGallery();
                }
                break;
            case 1:
                // Up to API 22 the document picker opens after only the attachment limit check.
                // Later versions first ask checkAndRequestPermissionsForGallery.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }

                } else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    private void callToOpenPhotoPickerDialog() {

        // The listener is passed through the constructor and the option labels through the "items"
        // argument. The dialog reports back through onItemSelected or
        // onSingleChoiceDialogCancelled.
        SingleChoiceAlertDialogFragment mSingleChoiceDialog = new SingleChoiceAlertDialogFragment(this);

        Bundle mOptionsArguments = new Bundle();
        mOptionsArguments.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        mSingleChoiceDialog.setArguments(mOptionsArguments);

        try {
            mSingleChoiceDialog.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    private void callToGoGallery() {

        if (Build.VERSION.SDK_INT >= 19) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }

    }

    /**
     * Launches the camera so that its output lands in a file this fragment knows. That file is
     * recorded in picUri and, on API 24 and above, also in mCurrentPhotoPath.
     */
    private void callToCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= 24) {

            try {

                File photoFile = createImageFile();

                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);

                // Started through the activity on behalf of this fragment, so the result is
                // delivered back to this fragment's onActivityResult with CAMERA_REQUEST.
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);


            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Between API 19 and 23 a plain file Uri from getOutputMediaFile(1) is used; the
            // camera result branches read it back from picUri.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);

        }
    }

    /**
     * Opens a system picker for office documents, PDFs and plain text. It clears isImage first so
     * that a non-image pick is later saved to the document list.
     */
    private void callToAttachedDocument() {
        isImage = false;
        universalFunctions.createDirectory();

        final String[] DOCX = new String[]{
                "application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        };

        Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the type is a wildcard and the allowed types travel in EXTRA_MIME_TYPES.
            // Earlier versions get one type string joined with "|".
            pdfIntent.setType("*/*");
            pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES, DOCX);
        } else {
            String stringArray = "";
            // The fixed bound 9 equals the current DOCX length, so every type is joined. The
            // trailing "|" is then cut off, giving "application/pdf|application/msword|...".
            for (int i = 0; i < 9; i++) {
                stringArray = stringArray + DOCX[i] + "|";
            }
            pdfIntent.setType(stringArray.substring(0, stringArray.length() - 1));
        }

        startActivityForResult(Intent.createChooser(pdfIntent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg for the camera to write into and records its path in
     * mCurrentPhotoPath. createTempFile appends random digits between the "JPEG_<timestamp>_"
     * prefix and ".jpg", so names stay unique within a second.
     */
    private File createImageFile() throws IOException {

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";

        File storageDir = null;

        // From API 30 the app-specific Pictures directory is used; earlier versions use the public
        // DCIM/Camera folder. Either is created if it does not yet exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        if (!storageDir.exists())
            storageDir.mkdirs();

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix makes Uri.parse yield a file-scheme Uri in onActivityResult, whose
        // getPath returns this absolute path again.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * picUri is kept in uriModel and also in outState, with the camera photo path.
     * onViewStateRestored reads them back only when there is a saved state.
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
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // The current value is the fallback, so a saved state without this key leaves the
            // field unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri = null;

        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {

            isImageSet = true;
            uri = data.getData();
            String filePath = null;

            if (Build.VERSION.SDK_INT >= 19) {

                Uri uri2 = data.getData();

                // From API 30 the path comes from getPathForAdvanceVersion, earlier from
                // SafeImageProcessing.getPath. A null, empty or "null" result gives an
                // invalid-image toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri2, getActivity());
                } else {

                    filePath = safeImageProcessing.getPath(uri2, getActivity());

                }

                if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                    Log.v("Path : ", filePath);
                    // setupForUpload runs only when checkFileSize returns false. When it returns
                    // true, bitmap is cleared, so rl_Save cannot add an earlier pending image.
                    if (!universalFunctions.checkFileSize(filePath)) {
                        setupForUpload(filePath);
                    } else
                        bitmap = null;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                // Below API 19 the path is read from the MediaStore DATA column of the first
                // cursor row.
                String[] img = {MediaStore.Images.Media.DATA};
                Cursor imgCursor = getActivity().getContentResolver().query(uri, img, null, null, null);
                imgCursor.moveToFirst();
                int column_index = imgCursor.getColumnIndex(img[0]);
                filePath = imgCursor.getString(column_index);
                imgCursor.close();

                Log.v("Path : ", filePath);
                if (!universalFunctions.checkFileSize(filePath)) {
                    setupForUpload(filePath);
                } else
                    bitmap = null;
            }
            // The description section is shown after any successful gallery result, including one
            // whose path could not be resolved.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            isImageSet = true;
            String filePath = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // mCurrentPhotoPath was saved in onSaveInstanceState, so this works even when the
                // fragment was recreated while the camera was open.
                Uri selectedImageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(selectedImageUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                } else
                    bitmap = null;

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                Uri selectedImageUri = picUri;
                filePath = safeImageProcessing.getRealPathFromURI(selectedImageUri);
                Log.v("Path : ", filePath);
                if (!universalFunctions.checkImageFileSize(filePath)) {
                    setupForUpload(filePath);
                } else
                    bitmap = null;

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Uri selectedImageUri = picUri;
                    filePath = safeImageProcessing.getRealPathFromURI(selectedImageUri);
                    Log.v("Marshmallow Path : ", filePath);
                    if (!universalFunctions.checkImageFileSize(filePath)) {
                        setupForUpload(filePath);
                    } else
                        bitmap = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", uri.toString());

                setupForUpload(uri.toString());

            } else {
                try {
                    final Uri selectedImage = data.getData();
                    filePath = safeImageProcessing.getRealPathFromURI(selectedImage);
                    Log.v("Path : ", filePath);
                    if (!universalFunctions.checkImageFileSize(filePath)) {
                        setupForUpload(filePath);
                    } else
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
            // Only the last segment after "/" is kept. With no "/", lastIndexOf gives -1 and the
            // whole string is kept.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            imageViewPreview.setImageBitmap(bitmap);

            // This bitmap and isImage are exactly what rl_Save's image branch requires to append
            // an item.
            isImage = true;

        } else if (requestCode == REQUEST_PATH) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String filePath = null;
                    // The extension is compared with dotted values without regard to case; for
                    // example ".JPG" matches ".jpg". Image files take the same size check and
                    // edit-dialog route as gallery picks.
                    filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());
                    File file = new File(filePath);
                    String ext = SPCL_UniversalFunctions.getFileExtension(file);

                    if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpeg")
                            || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".bmp")) {

                        isImage = true;
                        if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                            Log.v("Path : ", filePath);
                            if (!universalFunctions.checkFileSize(filePath)) {
                                setupForUpload(filePath);
                            } else
                                bitmap = null;
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                        }

                    } else {

                        System.out.println("@# file pathe 11 : " + filePath);

                        // Any other extension becomes the pending document: fileName keeps the
                        // full path for rl_Save, and curFileName keeps the file name shown in the
                        // list.
                        fileName = filePath;
                        curFileName = new File(filePath).getName();

                        isImage = false;
                    }

                }

            }
        }
    }

    /**
     * Decodes the image for the preview, then opens SD_ImageEditFragment with the path under "url"
     * and this fragment as target with code 100. The edited result comes back through
     * onActivityResult.
     */
    public void setupForUpload(String imagePath) {

        Bundle bundle;
        try {

            FileInputStream fis = new FileInputStream(imagePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // This local bitmap shadows the field, so the field stays as it was until the edit
            // dialog returns and sets it.
            Bitmap bitmap = safeImageProcessing.decodeFile(imagePath);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] buffer = new byte[1024];
            int readNum;

            while ((readNum = fis.read(buffer)) != -1) {
                //Writes to this byte array output stream
                baos.write(buffer, 0, readNum);
            }

            imageViewPreview.setImageBitmap(bitmap);


            bundle = new Bundle();
            bundle.putString("url", imagePath);

            SD_ImageEditFragment df = new SD_ImageEditFragment();
            df.setArguments(bundle);
            df.setTargetFragment(this, 100);
            df.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            df.show(getFragmentManager(), "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message and returns to the internal observation screen
     */
    @Override
    public void onCreatedInternalObservation(boolean success, String response) {
        try {

            // The response must be a JSON object holding Constants.KEY_MESSAGE. Otherwise the
            // JSONException is only printed, and no toast or navigation happens.
            JSONObject jsonObject = new JSONObject(response);

            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

            // Pops back to the entry named by the internal observation screen string. Flag 0 keeps
            // that entry itself on the stack.
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validations to check attachments count when attaching one by one
     *
     * @return true, while fewer than five attachments are added
     */
    private boolean checkForAttachmentsCount() {

        // The limit covers both lists together. Example: 3 images + 1 document = 4 < 5 gives true;
        // 4 images + 1 document = 5 gives false.
        return bestPracticeImageAttachmentsArrayList.size() + bestPracticeDocumentAttachmentsArrayList.size() < 5;
    }

    /**
     * Part1 colours the toolbar, the upload label and the save button; Part2 colours the two
     * attach buttons. Each must be a string Color.parseColor accepts.
     */
    public void applyTheme(String Part1, String Part2) {

        universalFunctions.toolBarBgColor(getActivity(), Part1);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(Part2));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(Part2));
        textViewUpload.setTextColor(Color.parseColor(Part1));
        buttonSaveObservations.setBackgroundColor(Color.parseColor(Part1));
    }

    /**
     * Turns horizontal flings on the image list area into onSwipeRight or onSwipeLeft calls
     * through a GestureDetector.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only when it is mostly horizontal and both its distance and
                    // horizontal speed exceed 100 (pixels and pixels per second). Example: dx =
                    // 150, dy = 40, vx = 300 gives a right swipe; dx = -80 gives nothing.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        // Returning true marks the fling as handled only for qualifying swipes.
                        // Other flings return false.
                        result = true;
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }
}
