/*
 * Collects up to five image and document attachments for an HSE observation or best practice and
 * hands them to the application-wide observation model. It runs as a page inside a ViewPager.
 * Attach Image opens the camera, and Attach Document opens a dialog to choose the gallery or a
 * document picker. onActivityResult turns each result into a file path, and image paths pass
 * through setupForUpload, whose edit dialog reports back under request code 100. The rl_Save tap
 * then appends the pending file to the image or document list, chosen by the shared isImage flag.
 * The final save button validates the shared model, copies both lists into it and posts an
 * Inspection_Observation_Save_Event on the default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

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
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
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
 * The fragment is its own click listener, dialog listener and model observer. It expects to be
 * placed directly inside a ViewPager, because onCreateView casts its container to one.
 */
public class Create_HSE_Observations_Best_Practices_Attachments_Fragment extends Fragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {

    private static final String TAG = Create_HSE_Observations_Best_Practices_Attachments_Fragment.class.getSimpleName();
    /**
     * Request code for gallery picks. Camera results use CAMERA_REQUEST and document picks use
     * REQUEST_PATH. The literal 100 in onActivityResult and setupForUpload marks results that come
     * back from the image edit dialog.
     */
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * The two tab headers, and their underline views below, switch between the image list and the
     * document list.
     */
    LinearLayout lin_up_images;
    LinearLayout lin_up_files;
    View v_images;
    View v_files;
    private View view;
    private RecyclerView recyclerViewAttachments;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText editTextDescription;
    private Bitmap bitmap;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutDetailsSection;
    private RelativeLayout relativeLayoutAttachDocument, relativeLayoutSave;
    private ImageView imageViewPreview;
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Set to true whenever a picker, camera or edit result arrives in onActivityResult.
     */
    private boolean isImageSet = false;
    /**
     * Attachments held by this page until the final save copies both lists into the shared model.
     * Together the two lists may hold at most five items, as checkForAttachmentsCount enforces.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList = new ArrayList<>();
    private ViewPager viewPager;
    private Button buttonSaveObservations;
    private TextView textViewUpload;
    /**
     * The shared model from SPCL_Application, also used by the other pages of the observation
     * flow. checkForValidations reads the earlier pages' fields from it.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private SPCL_UniversalFunctions universalFunctions;
    private Bundle bundle;
    private String shade_Five, colorTheme;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Six;
    private SPCL_Application spcl_application;
    private ImageView imageView;
    private CustomTextView txt_up_files, txt_up_images;
    private RelativeLayout rlImageList, rlList;
    private URIModel uriModel;
    private FragmentManager fragmentManager;
    private Uri picUri;
    private SafeImageProcessing safeImageProcessing;
    /**
     * Time of the last accepted tap, taken from SystemClock.elapsedRealtime(). The three debounced
     * buttons share it, so a tap on any one of them blocks the others for one second.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which list the next rl_Save tap appends to. It is true for images, including image
     * files picked through the document picker, and false for other documents.
     */
    private boolean isImage = false;
    /**
     * Absolute path of the pending attachment. The edit result (request 100) sets it for images
     * and REQUEST_PATH sets it for documents. rl_Save reads it back.
     */
    private String fileName = "";
    /**
     * The last path segment of fileName, stored as the image attachment's display name.
     */
    private String udpatedFileName = "";
    private InputMethodManager inputManager;
    /**
     * Holds a "file:"-prefixed absolute path so that Uri.parse on it yields a file URI. On Android
     * N and later, onActivityResult reads the camera photo back from this path.
     */
    private String mCurrentPhotoPath = "";
    CustomTextView txt_files_count, txt_images_count;
    /**
     * Name of the pending document. rl_Save adds a document only while this is non-empty and not
     * the literal "null", and clears it after adding.
     */
    private String curFileName;
    private String curFilePath;
    private TextView Attachment_Note_lbl, txt_lable_Action_By, Capture_Photo_lbl, Attach_Photo_lbl;


    /**
     * Builds the page. initializeUI must run before the tab listeners below are attached, because
     * it is the step that finds lin_up_images, lin_up_files and the other views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_internal_obervation_best_practices_attachments, container, false);
        // The container is cast to ViewPager so that checkForValidations can jump back to page 0.
        // A container of any other type throws ClassCastException here.
        viewPager = (ViewPager) container;
        uriModel = new URIModel();
        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        // The fragment registers as an observer of the shared model here and unregisters in
        // onDestroyView, so the registration lasts only while the view exists.
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        initializeUI();

        Attachment_Note_lbl = (TextView) view.findViewById(R.id.Attachment_Note_lbl);
        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        Capture_Photo_lbl = (TextView) view.findViewById(R.id.Capture_Photo_lbl);
        Attach_Photo_lbl = (TextView) view.findViewById(R.id.Attach_Photo_lbl);


        // The images tab highlights its label and underline in the primary colour, turns the files
        // tab black, and shows the image list in place of the document list.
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

        // Mirror of the images tab. It highlights the files tab and shows the document
        // RecyclerView (rlList) in place of the image list.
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

        // The theme strings from SPCL_UniversalFunctions must be colour strings that
        // Color.parseColor accepts. Otherwise it throws IllegalArgumentException and the view is
        // not created.
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));


        return view;
    }

    /**
     * Removes the observer added in onCreateView before the view is torn down, so the shared model
     * does not keep calling a destroyed view.
     */
    @Override
    public void onDestroyView() {
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Same tab switch as the images header listener, minus the change to the save button's
     * visibility. The save handlers call it so the list that just changed is the one on screen.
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
     * Document counterpart of showImage. rl_Save calls it before appending a document.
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
     * Finds the views and binds each adapter to its backing list. Because the adapters are built
     * on bestPracticeDocumentAttachmentsArrayList and bestPracticeImageAttachmentsArrayList,
     * adding to those lists and calling notifyDataSetChanged is enough to refresh the screen.
     */
    private void initializeUI() {

        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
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
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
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
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), bestPracticeImageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        // Swipes over the image list area go to the inner OnSwipeTouchListener.
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // getArguments() replaces the new Bundle, so bundle is null when the fragment was created
        // without arguments. The null check below covers that case.
        bundle = new Bundle();
        bundle = getArguments();

        // When an existing observation is passed under "object", its image and document
        // attachments are loaded into the local lists first. They then count toward the five-item
        // limit.
        if (bundle != null && bundle.containsKey("object")) {
            Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
            if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                System.out.println("Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                bestPracticeImageAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationImageAttachmentsArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }

            if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                System.out.println("Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                bestPracticeDocumentAttachmentsArrayList.addAll(quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Handles four targets. Attach Image and Attach Document start a pick, rl_Save commits the
     * pending pick to a list, and the save button pushes the lists to the shared model.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_Attach_Image:

                // Tap debounce. A tap at 5000 ms followed by one at 5600 ms gives a difference of
                // 600, which is under 1000, so the second tap is ignored. A tap at 6100 ms is
                // accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The camera only opens while fewer than five attachments exist in total.
                if (checkForAttachmentsCount()) {

                    isImage = true;
                    // Only API 22 and below pass this test, and on those versions the camera opens
                    // without a runtime permission check.
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // The helper both checks and requests the gallery permissions. The camera
                        // opens at once only when it reports them granted.
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            // Without granted permissions, Android 11 (API 30) and later still
                            // open the camera. Older versions show a toast instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 || Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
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
            case R.id.rl_Attach_Document:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    // isImage is set here, but callToAttachedDocument resets it to false when the
                    // user goes on to pick a document.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;
            // Commits whatever onActivityResult left pending. The list it goes to depends on
            // isImage.
            case R.id.rl_Save:

                if (isImage) {
                    // The bitmap field becomes non-null only after the edit result (request 100),
                    // so nothing is added until an image has come back from SD_ImageEditFragment.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            // The image is decoded again from fileName, the edited file's path.
                            // That bitmap becomes both the preview and the attachment's thumbnail.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fileInputStream.read(buffer)) != -1) {
                                bao.write(buffer, 0, len);
                            }
                            String base64 = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
                            imageViewPreview.setImageBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The model receives the path in fileName through setImageBase64 and
                            // the bare name through setFileName.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            bestPracticeImageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing the bitmap means a second rl_Save tap cannot append the
                            // same image again until a new edit result arrives.
                            bitmap = null;
                            txt_images_count.setText(String.valueOf(bestPracticeImageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(bestPracticeDocumentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Document branch. It runs only when REQUEST_PATH stored a non-image file. An
                    // empty name, or the literal "null" from a failed path lookup, adds nothing.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();

                        try {
                            FileInputStream fileInputStreamReader = new FileInputStream(new File(fileName.toString()));
                            ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fileInputStreamReader.read(buffer)) != -1) {
                                bytes1.write(buffer, 0, len);
                            }
                            String base64 = Base64.encodeToString(bytes1.toByteArray(), Base64.DEFAULT);
                            // The document model receives the file path in fileName through
                            // setFileBase64 and is flagged as not being an image.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            bestPracticeDocumentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Resetting the name stops a repeated rl_Save tap from adding the same
                            // document twice.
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

                // The description field is cleared and the keyboard hidden after every rl_Save
                // tap, including taps that added nothing.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                break;
            // Final save. The shared model must pass checkForValidations and at least one
            // attachment must exist. Otherwise a toast is shown and nothing is posted.
            case R.id.button_Save_Best_Practices:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForValidations()) {

                    if (bestPracticeImageAttachmentsArrayList.size() > 0 || bestPracticeDocumentAttachmentsArrayList.size() > 0) {

                        // The local lists are handed to the shared model before the "Saved" event
                        // is posted, so whatever handles the event reads the attachments from the
                        // model.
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
        }

    }

    /**
     * Validates fields that the earlier pages wrote into the shared model. For the customer
     * complaint type it needs both a customer name and a best practice description, and for other
     * types only the description. On failure it moves the pager to page 0, shows the matching
     * toast and returns false. The inspection type name must be non-null.
     */
    private boolean checkForValidations() {
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            if (createQualityInternalObservationModel.getCustomerName() != null && !createQualityInternalObservationModel.getCustomerName().isEmpty()) {
                if (createQualityInternalObservationModel.getBestPracticeDescription() != null && !createQualityInternalObservationModel.getBestPracticeDescription().isEmpty()) {
                    return true;
                } else {
                    viewPager.setCurrentItem(0);
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                }
            } else {
                viewPager.setCurrentItem(0);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.quality_observation_customer_name_error_message));
            }
        } else {
            if (createQualityInternalObservationModel.getBestPracticeDescription() != null && !createQualityInternalObservationModel.getBestPracticeDescription().isEmpty()) {
                return true;
            } else {
                viewPager.setCurrentItem(0);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
            }
        }
        return false;
    }

    /**
     * Document rows of the attachment list report clicks here; no action is taken.
     */
    @Override
    public void onRecyclerItemClicked(int Position, String URL, String title) {
    }

    /**
     * Called by the dialog from callToOpenPhotoPickerDialog. Item is the index into
     * R.array.select_photo_options: 0 opens the gallery and 1 opens the document picker.
     */
    @Override
    public void onItemSelected(DialogFragment fragment, int Item, String type) {

        if (Item == 0) {
            if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                universalFunctions.createDirectory();
                callToGoGallery();
            } else {
                // Opens the gallery after the permission helper reports the gallery permissions
                // granted, creating the app directory first.
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    } else {
                        callToGoGallery();
                    }
                }
            }

        } else if (Item == 1) {
            // Above API 22 the permission helper runs first. When it returns false, API 30 and
            // later still open the document picker, while older versions only get a toast. The
            // attachment count is checked again in the granted branch and in the API 22-and-below
            // branch.
            if (Build.VERSION.SDK_INT > 22) {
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
                if (checkForAttachmentsCount()) {
                    callToAttachedDocument();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
            }

        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Shows a single-choice dialog with this fragment as its listener, so the choice arrives in
     * onItemSelected. A ClassCastException while showing it is only logged.
     */
    private void callToOpenPhotoPickerDialog() {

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
     * Starts the camera so that onActivityResult can find the photo under CAMERA_REQUEST. On
     * Android N and later the output file comes from createImageFile through a FileProvider
     * content URI. From KitKat up to M a plain file URI from getOutputMediaFile is used. Below
     * KitKat no output location is given.
     */
    private void callToCamera() {


        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority string must match a FileProvider declared for the app, otherwise
                // getUriForFile throws. createImageFile also records mCurrentPhotoPath, which is
                // what the result handler reads on N and later.
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp",
                        createImageFile());//create a file to write bitmap data
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // The camera is started through the activity on the fragment's behalf, so the
                // result is still routed to this fragment's onActivityResult.
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // picUri is kept in a field, and saved in onSaveInstanceState, because on these
            // versions the result handler reads the photo location from it.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }


    }

    private void callToAttachedDocument() {
        isImage = false;
        universalFunctions.createDirectory();
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String mimeTypesStr = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        } else {

            for (int count = 0; count < mimeTypes.length; count++) {
                mimeTypesStr += mimeTypes[count] + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg for the camera to write into. The name is "JPEG_", then the current
     * time as yyyyMMdd_HHmmss, then the numeric suffix that createTempFile adds. Below Android 11
     * the directory is DCIM/Camera in public storage; from Android 11 on it is the app's own
     * Pictures directory, created first if missing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        } else {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Remember the file: URI so the camera result can be read back
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;

    }

    /**
     * Keeps the pending camera target across recreation, since the camera app can run while this
     * fragment is destroyed. Without it, picUri and mCurrentPhotoPath would be empty when the
     * result arrives.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is held in uriModel and also written to outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores the camera target saved above. If the key is absent, getString falls back to the
     * current mCurrentPhotoPath.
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

    /**
     * Routes every result by request code. Gallery and camera images go through size checks into
     * setupForUpload. Request 100 receives the edited image and makes it the pending image.
     * REQUEST_PATH sends picked image files to the editor and records other files as the pending
     * document.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result. Only RESULT_OK with non-null data is handled.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;

            Uri selectedImageUri = data.getData();

            if (Build.VERSION.SDK_INT >= 19) {
                Uri videoUri = data.getData();
                String selectedImagePath;

                // On Android 11 and later the URI is resolved with getPathForAdvanceVersion;
                // earlier versions use SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(videoUri, getActivity());
                } else {
                    selectedImagePath = safeImageProcessing.getPath(videoUri, getActivity());
                }


                // A missing path, or the literal "null", shows the invalid image toast. When
                // checkFileSize returns false the image goes to the editor; otherwise the pending
                // bitmap is cleared.
                if (selectedImagePath != null && !selectedImagePath.isEmpty() && !selectedImagePath.equals("null")) {
                    Log.v("Path : ", selectedImagePath);
                    if (!universalFunctions.checkFileSize(selectedImagePath)) {
                        setupForUpload(selectedImagePath);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Before API 19 the path is read from the MediaStore DATA column of the first
                // cursor row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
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
            // The description section is revealed once a gallery result has been handled.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;

            // On N and later, the photo path comes from mCurrentPhotoPath.
            // Uri.parse("file:/dir/JPEG_x.jpg") gives a URI whose path is "/dir/JPEG_x.jpg".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = Uri.parse(mCurrentPhotoPath);
                File file = new File(uri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String selectedImagePath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri videoUri = picUri;
                    selectedImagePath = safeImageProcessing.getRealPathFromURI(videoUri);
                    Log.v("Path : ", selectedImagePath);
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri selectedImageUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {

                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Below KitKat no output URI was supplied, so the photo location is taken from the
                // returned intent.
                try {

                    Uri selectedImageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        bitmap = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            String imagePath = data.getStringExtra("imageFileLocation");
            File imageFile = new File(imagePath);
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());


            fileName = data.getStringExtra("imageFileLocation");
            // Keeps only the name after the last slash. For example, "/storage/app/IMG_1.jpg"
            // gives "IMG_1.jpg".
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            imageViewPreview.setImageBitmap(bitmap);
            // With bitmap, fileName and isImage set here, the next rl_Save tap appends the edited
            // image.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            // Document picker result. The URI is turned into a file path and its extension is
            // compared against dotted image extensions such as ".jpg" and ".png".
            String resultPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());

            String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(resultPath));
            if (fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpeg") || fileExtension.equalsIgnoreCase(".gif") || fileExtension.equalsIgnoreCase(".bmp")) {
                // Picked image files are treated like gallery images, so they pass the size check
                // and the editor before they can be saved.
                isImage = true;

                if (resultPath != null && !resultPath.isEmpty() && !resultPath.equals("null")) {
                    Log.v("Path : ", resultPath);
                    if (!universalFunctions.checkFileSize(resultPath)) {
                        setupForUpload(resultPath);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                System.out.println("@# file pathe 11 : " + resultPath);
                // Any other file becomes the pending document. For example, "/docs/report.pdf"
                // sets fileName to that path and curFileName to "report.pdf", ready for rl_Save.
                fileName = resultPath;
                curFileName = new File(fileName).getName();
                isImage = false;
            }
        }
    }

    /**
     * Decodes the file for the preview and opens SD_ImageEditFragment as a dialog with the path
     * under "url". The dialog's target is this fragment with request code 100, so the edited image
     * comes back through onActivityResult. I/O errors are only printed, and no dialog is shown
     * then.
     */
    public void setupForUpload(String filePath) {

        try {
            FileInputStream fileInputStreamReader = new FileInputStream(filePath);
            ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes1);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fileInputStreamReader.read(buffer)) != -1) {
                bytes1.write(buffer, 0, len);
            }
            imageViewPreview.setImageBitmap(bitmap);
            Bundle bundl = new Bundle();
            bundl.putString("url", filePath);
            SD_ImageEditFragment editImageFragment = new SD_ImageEditFragment();
            editImageFragment.setArguments(bundl);
            editImageFragment.setTargetFragment(this, 100);
            editImageFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            editImageFragment.show(getFragmentManager(), "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the creation response. The message must be a JSON object; its Constants.KEY_MESSAGE
     * field is shown as a toast. The back stack is then popped down to the entry named by
     * safety_internal_observation_screen_name; flag 0 keeps that entry. Malformed JSON is only
     * printed, so no toast is shown and the stack is not popped.
     */
    @Override
    public void onCreatedInternalObservation(boolean status, String message) {
        try {
            JSONObject jsonObjectRoot = new JSONObject(message);
            new GlobalToast().showToastMessage(Create_HSE_Observations_Best_Practices_Attachments_Fragment.this.getActivity(), jsonObjectRoot.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts both lists together against a limit of five. Three images and one document give 4, so
     * it returns true; three images and two documents give 5, so it returns false.
     */
    private boolean checkForAttachmentsCount() {
        int selectedAttachmentsCount = bestPracticeImageAttachmentsArrayList.size() + bestPracticeDocumentAttachmentsArrayList.size();
        if (selectedAttachmentsCount < 5) {
            return true;
        }
        return false;
    }

    /**
     * Detects left and right swipes across a view.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns the raw touch stream from onTouch into fling callbacks handled by GestureListener.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new Create_HSE_Observations_Best_Practices_Attachments_Fragment.OnSwipeTouchListener.GestureListener());
        }

        /**
         * The return value of the detector tells the view whether the touch was consumed.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Called by GestureListener.onFling for a qualifying fling toward the left.
         */
        public void onSwipeLeft() {

        }

        /**
         * Called by GestureListener.onFling for a qualifying fling toward the right.
         */
        public void onSwipeRight() {

        }

        /**
         * Reports horizontal flings only. Mostly vertical movement is ignored.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The distance is in pixels along the x axis, and the velocity in pixels per second as
             * GestureDetector reports it.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown is what lets GestureDetector keep tracking the gesture
             * and later deliver onFling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe when horizontal movement dominates and both thresholds are
             * exceeded. For example, diffX -150, diffY 30 and velocityX -400 trigger onSwipeLeft
             * and return true. A diffX of 80 is under the distance threshold and returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // GestureDetector can pass a null start event, for example when the down event was
                // not seen, so the method bails out early.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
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

                return result;
            }

        }
    }
}
