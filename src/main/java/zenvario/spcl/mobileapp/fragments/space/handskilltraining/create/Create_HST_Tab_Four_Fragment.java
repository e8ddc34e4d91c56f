/*
 * Lets the user stage up to five attachments, either images from the camera, the gallery or the
 * document picker, or documents from the picker, each with a typed description, and shows them in
 * an image strip and a document list under two tabs. Picking is a chain: a click launches a picker
 * or the camera, onActivityResult turns the result into a file path, and image paths go through
 * setupForUpload into SD_ImageEditFragment, whose result comes back as request code 100. The
 * fields bitmap, fileName, udpatedFileName, curFileName and isImage carry the staged item from
 * those callbacks to the Save click, which turns it into an attachment model and clears it. Both
 * lists are handed to the shared CreateHandSkillTrainingModel from the application whenever the
 * fragment stops being visible to the user.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

/**
 * Acts as click handler for its own buttons, as listener for the photo/document choice dialog and
 * the document adapter, and as an Observer of the shared creation model. It is registered in
 * onCreateView and removed in onDestroyView.
 */
public class Create_HST_Tab_Four_Fragment extends Fragment implements View.OnClickListener, Observer,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable {

    /**
     * Log tag; used when the choice dialog cannot be shown.
     */
    private static final String TAG = Create_HST_Tab_Four_Fragment.class.getSimpleName();

    private View view;
    /**
     * Output Uri handed to the camera app. It is saved and restored with the instance state so the
     * camera result can still be resolved if the fragment is recreated while the camera is open.
     */
    private Uri picUri;

    private SafeImageProcessing safeImageProcessing;
    private InputMethodManager inputManager;
    private RecyclerView.LayoutManager mLayoutManager;

    private CustomTextView customTextViewAttachments;
    private RecyclerView recyclerViewAttachments;
    private EditText editTextDescription;
    private RelativeLayout relativeLayoutSave, relativeLayoutDetailsSection, relativeLayoutAttachImage, relativeLayoutAttachDocument;
    private ImageView imageView;
    private Button buttonSaveInternalObservation;

    //for images and documents
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Backing list of the image strip adapter; the adapter holds this same instance, so adding to
     * it and calling notifyDataSetChanged refreshes the strip.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    /**
     * Backing list of the document RecyclerView adapter; counts toward the same five-item limit as
     * the image list.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();

    /**
     * Shared model from SPCL_Application that receives both attachment lists in
     * setUserVisibleHint.
     */
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    /**
     * Used for permission checks, directory creation and the file size checks that decide whether
     * a picked image reaches the editor.
     */
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private boolean isImageSet = false;
    /**
     * Time of the last accepted attach click in SystemClock.elapsedRealtime milliseconds, shared
     * by both attach buttons for the one-second debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which branch Save takes: true for a staged image, false for a staged document.
     * callToAttachedDocument and a non-image pick from the document picker set it to false.
     */
    private boolean isImage = false;

    /**
     * Staged image; it becomes non-null only when the editor returns (request code 100). Save's
     * image branch needs it non-null, and it is reset to null after a save or when a size check
     * rejects the file.
     */
    private Bitmap bitmap;
    /**
     * Bare file name of the edited image, the part after the last "/" of its path.
     */
    private String udpatedFileName = "";
    private String fileLocation = "";
    private String encodedImage = "";
    /**
     * Full path of the staged file, set by the editor result for images or by the document picker
     * result for documents, and read by Save.
     */
    private String fileName = "";
    /**
     * Path of the file created for the camera, prefixed with "file:" so the camera result on API
     * 24+ can parse it back into a Uri.
     */
    private String mCurrentPhotoPath = "";
    private String curFilePath;
    /**
     * Display name of the staged document; Save adds a document only while it is non-empty and not
     * the text "null", and clears it afterwards.
     */
    private String curFileName;
    /**
     * Receives picUri in onSaveInstanceState.
     */
    private URIModel uriModel;

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private final static int CAMERA_REQUEST = 1888;
    /**
     * Request code for the gallery pick.
     */
    private final static int PICK_IMAGE = 1;
    /**
     * Request code for the document picker; its result may still be routed into the image flow
     * when the file has an image extension.
     */
    private final static int REQUEST_PATH = 3;

    /**
     * Containers for the image strip and the document list; exactly one of them is visible,
     * switched by the tab handlers, showImage and showFiles.
     */
    private RelativeLayout rlImageList, rlList;
    LinearLayout lin_up_images, lin_up_files;
    private CustomTextView txt_up_images, txt_up_files;
    /**
     * Tab badges showing the current sizes of the document and image lists, refreshed after each
     * save.
     */
    CustomTextView txt_files_count, txt_images_count;
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * Underline bars under the two tab labels; the active tab's bar is shown in the primary
     * colour, the other is hidden.
     */
    View v_images, v_files;


    /**
     * Builds the view, fetches the shared model and registers as its observer, then binds the
     * widgets. initializeUI has to run before the tab listeners are set, because it is what
     * assigns lin_up_images and lin_up_files.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_create_hst_add_attachments_screen, container, false);

        uriModel = new URIModel();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        // The cast requires the hosting activity's Application to be an SPCL_Application; any
        // other class throws ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createHandSkillTrainingModel = spcl_application.getCreateHandSkillTrainingModel();
        // Paired with deleteObserver in onDestroyView so the model does not keep notifying this
        // fragment after its view is gone.
        createHandSkillTrainingModel.addObserver(this);
        initializeUI();


        // Switches to the Images tab. It has the same effect as showImage, except that the
        // underline colour is set as a drawable instead of a colour.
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

        // Switches to the Files tab; the same steps as showFiles.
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


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, balancing addObserver in onCreateView; a
        // recreated view registers again.
        createHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Highlights the Images tab and shows the image strip. Save calls it before adding an image so
     * the new item is in view.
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
     * Highlights the Files tab and shows the document list; Save calls it before adding a
     * document.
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
     * Looks up every widget in the inflated view, wires the three action buttons to onClick and
     * binds both lists to their adapters. Every later view access depends on this having run
     * first.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);

        // The document adapter gets this fragment as its item-click listener, whose
        // onRecyclerItemClicked has an empty body.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        // Save button; it commits whatever item is currently staged.
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        // Details section holding the description field; onActivityResult makes it visible after a
        // gallery or camera result.
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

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

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // The image adapter shares imageAttachmentsArrayList with the fragment, so later adds show
        // up after notifyDataSetChanged.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);


    }

    /**
     * Handles the two attach buttons and Save. The attach buttons are debounced and capped by
     * checkForAttachmentsCount; Save has neither and turns the staged item into an attachment.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_Attach_Document:

                // Ignores a second tap within 1000 ms. For example, a tap at 5000 ms is accepted,
                // one at 5600 ms returns here, and one at 6100 ms is accepted, because 6100 - 5000
                // >= 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The count is checked before the chooser opens; option 0 (gallery) is not checked
                // again in onItemSelected.
                if (checkForAttachmentsCount()) {

                    isImage = true;
                    // Opens the two-option chooser; picking option 1 runs callToAttachedDocument,
                    // which sets isImage back to false.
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
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    // Above API 22 the permission helper decides. When it returns false, API 30
                    // (R) and above still open the camera, while API 23–29 show a toast instead.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToCamera();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    } else {
                        // API 22 and below get permissions at install time, so the directory is
                        // created and the camera opened directly.
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Save:
                // A staged image exists only after the editor has returned and set bitmap, so
                // pressing Save with nothing staged adds nothing.
                if (isImage) {
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model modelObject = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                            // The stored bitmap is decoded again from the staged path through
                            // safeImageProcessing, replacing the one decoded in the editor result.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            byte[] buf = new byte[1024];
                            int n;
                            while (-1 != (n = fileInputStream.read(buf)))
                                outputStream.write(buf, 0, n);

                            modelObject.setBitmap(bitmap);
                            // Each image model gets the same placeholder drawable, the edited
                            // file's bare name and the trimmed description.
                            modelObject.setResource(R.drawable.spe_img);
                            modelObject.setFileName(udpatedFileName);
                            modelObject.setImageBase64(fileName);
                            modelObject.setImageDescription(editTextDescription.getText().toString().trim());
                            imageAttachmentsArrayList.add(modelObject);
                            System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap means a second Save without a new pick does not add
                            // the same image twice.
                            bitmap = null;
                            // Both badges are refreshed from the list sizes so the tab counts
                            // match the lists.
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The staged document must have a real name; the literal text "null" is
                    // rejected like an empty name.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model modelObject = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            byte[] buf = new byte[1024];
                            int n;
                            while (-1 != (n = fileInputStream.read(buf))) {
                                outputStream.write(buf, 0, n);
                            }

                            byte[] encodedImageBytes = outputStream.toByteArray();
                            String encodedImageString = Base64.encodeToString(encodedImageBytes, Base64.DEFAULT);

                            modelObject.setFileBase64(fileName);
                            modelObject.setImageFile(false);
                            // The document model stores the staged path, the display name and the
                            // trimmed description, and is flagged as not an image.
                            modelObject.setFileName(curFileName);
                            modelObject.setDescription(editTextDescription.getText().toString().trim());

                            documentAttachmentsArrayList.add(modelObject);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Clearing the name stops a repeated Save from adding the same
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
                // Runs after either branch, even when nothing was added: the description is
                // cleared and the keyboard is dismissed.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;

        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onItemSelected(DialogFragment fragment, int item_index, String item) {

        switch (item_index) {

            case 0:
                // Same permission gate as the camera button: above API 22 the helper decides, and
                // when it returns false only API 30+ still opens the gallery.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToGoGallery();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // The document option checks the five-item limit again before opening the
                        // picker, except on the API 30+ fallback path.
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                } else {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;

        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }


    @Override
    public void onRecyclerItemClicked(int position, String requestObject, String responseObject) {

    }

    /**
     * Shows SingleChoiceAlertDialogFragment with the options from R.array.select_photo_options
     * under the "items" key, with this fragment as its listener. A ClassCastException while
     * showing is logged rather than thrown.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialog.setArguments(bundle);
        try {
            singleChoiceAlertDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    private void callToGoGallery() {

        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }

    }

    /**
     * Launches the camera for a full-size photo. On API 24+ the target file comes from
     * createImageFile and is shared as a FileProvider content Uri, because a plain file Uri cannot
     * be passed to another app there. On API 19–23 a file Uri from safeImageProcessing is used,
     * and below 19 no output location is given.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                File photoFile = createImageFile();
                // On this path the camera result is later read through mCurrentPhotoPath, which
                // createImageFile set, not through picUri.
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity on behalf of this fragment, so the result is
                // delivered to this fragment's onActivityResult.
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
            } catch (IOException e) {
                // If the file cannot be created, the camera is not launched and the click has no
                // visible effect.
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            File mediaFile = safeImageProcessing.getOutputMediaFile(1);
            picUri = Uri.fromFile(mediaFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(intent, CAMERA_REQUEST);

        } else {
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens a system file picker limited to PDF, Word, PowerPoint, Excel and plain-text types; the
     * result comes back as REQUEST_PATH. isImage is cleared first so Save treats the pick as a
     * document unless the result handler finds an image extension.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes = {"application/pdf", "application/msword",
                "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // From KitKat the picker takes a wildcard type plus an EXTRA_MIME_TYPES list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // If not, implode the array of strings into a string.
            String mimeTypesString = "";
            for (int i = 0; i < mimeTypes.length; ++i) {
                mimeTypesString += mimeTypes[i] + "|";
            }
            // The loop leaves a trailing "|": for {"a", "b"} it builds "a|b|", trimmed here to
            // "a|b". The array is non-empty, so the length is at least 1.
            mimeTypesString = mimeTypesString.substring(0, mimeTypesString.length() - 1);
            intent.setType(mimeTypesString);
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty uniquely named JPEG file for the camera to write into and records its path
     * in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {

        String imageFileName;
        File image;
        File storageDir;
        // The name prefix is "JPEG_", then the current time as yyyyMMdd_HHmmss, then "_";
        // createTempFile adds its own unique digits before ".jpg", so two photos in the same
        // second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_";
        // On API 30+ the file goes under the app-specific external files directory, which needs no
        // storage permission; older versions use the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
        }

        if (!storageDir.exists()) {
            // The return value of mkdirs is not checked; if the folder still does not exist,
            // createTempFile throws an IOException, which callToCamera catches.
            storageDir.mkdirs();
        }

        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix lets Uri.parse give back a file Uri whose getPath is the absolute
        // path, for example "file:/x/Camera/JPEG_a.jpg" gives "/x/Camera/JPEG_a.jpg".
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * picUri is kept in uriModel and also in the Bundle, with the camera photo path, and read
     * back only when savedInstanceState is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        // These key names must match the ones read in onViewStateRestored.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores the camera Uri and photo path after recreation. When the path key is absent, the
     * current value is kept as the default.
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
     * Dispatches on request code: gallery, camera, the editor's result (100) and the document
     * picker. Gallery and camera results go to the editor through setupForUpload; the editor
     * result stages the image; a non-image document is staged directly for Save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A gallery result counts only with RESULT_OK and a returned intent; cancelling the
        // gallery changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != intent) {
            isImageSet = true;
            Uri selectedImageUri = intent.getData();
            if (Build.VERSION.SDK_INT >= 19) {

                Uri selectedImageUriVal = intent.getData();
                String selectedImagePath;
                // API 30+ resolves the content Uri with the helper for newer versions; older
                // versions use safeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImageUriVal,getActivity());
                } else {
                    selectedImagePath = safeImageProcessing.getPath(selectedImageUriVal, getActivity());
                }

                // An unresolved path, including the text "null", gets an invalid-image toast and
                // nothing is staged.
                if (null == selectedImagePath || selectedImagePath.isEmpty() || selectedImagePath.equals("null")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", selectedImagePath);

                    // The editor opens only when checkFileSize returns false; otherwise bitmap is
                    // cleared so Save adds nothing.
                    if (!universalFunctions.checkFileSize(selectedImagePath)) {
                        setupForUpload(selectedImagePath);
                    } else {
                        bitmap = null;
                    }
                }

            } else {
                // Before API 19 the file path is read from the DATA column of the first row for
                // the returned Uri.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImageUri, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                Log.v("Path : ", picturePath);


                if (!universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath);
                } else {
                    bitmap = null;
                }
            }

            // The description area is shown after any successful gallery result, whether or not
            // the image reached the editor.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24+ the path comes from mCurrentPhotoPath, because picUri here is a
                // FileProvider content Uri.
                Uri selectedImageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(selectedImageUri.getPath());
                // Camera photos go through checkImageFileSize rather than checkFileSize; when it
                // returns true, bitmap is cleared and nothing is staged.
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    // On API 19–22 the file Uri built in callToCamera is resolved back to a path.
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Reached on API 23 only, since 24 and above take the first branch; picUri is
                // resolved with getCapturedVideoFilePath and passed to the editor without a size
                // check.
                Uri selectedImageUri = Uri.parse(picUri.toString());

                Log.v("N7 Path : ", picUri.toString());
                try {
                    String path = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {

                try {
                    Uri selectedImageUri = picUri;


                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                try {
                    Uri selectedImageUri = intent.getData();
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
            File file1 = new File(intent.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

            fileName = intent.getStringExtra("imageFileLocation");
            // Keeps the text after the last "/", so "/a/b/edit.png" gives "edit.png"; a path
            // without "/" gives lastIndexOf -1 and keeps the whole string.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && null != intent) {
            String selectedFilePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(intent.getData(),getActivity());
            //file type check
            File file = new File(selectedFilePath);
            // The extension is compared against dotted forms such as ".jpg", ignoring case.
            String extension = SPCL_UniversalFunctions.getFileExtension(file);

            // Image files picked as documents go through the image flow: size check, then the
            // editor, then Save as an image.
            if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") ||
                    extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".gif") ||
                    extension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (selectedFilePath != null && !selectedFilePath.isEmpty() && !selectedFilePath.equals("null")) {
                    Log.v("Path : ", selectedFilePath);

                    if (!universalFunctions.checkFileSize(selectedFilePath)) {
                        setupForUpload(selectedFilePath);
                    } else {
                        bitmap = null;
                    }
                } else {
                    GlobalToast globalToast1 = new GlobalToast();
                    globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                System.out.println("@# file pathe 11 : " + selectedFilePath);
                // Any other file is staged as a document: Save reads its path from fileName and
                // its display name from curFileName.
                fileName = selectedFilePath;
                curFileName = new File(selectedFilePath).getName();
                isImage = false;
            }
        }
    }


    /**
     * This method is used to pass the image path to the editing fragment.
     * @param selectedImagePath: Local image path.
     */
    public void setupForUpload(String selectedImagePath) {
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(selectedImagePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // The image is decoded before the editor opens.
            safeImageProcessing.decodeFile(selectedImagePath).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = fileInputStream.read(buf)))
                outputStream.write(buf, 0, n);

            // The editor gets the local path under "url" and this fragment as target with request
            // code 100, so its result reaches onActivityResult through the requestCode == 100
            // branch.
            Bundle bundle = new Bundle();
            bundle.putString("url", selectedImagePath);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);
            sd_imageEditFragment.setTargetFragment(this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Shown through the fragment manager captured in onCreateView, in the CustomDialog
            // style.
            sd_imageEditFragment.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with false when this tab is hidden, for example when the user moves to another tab.
     * Both attachment lists are then handed to the shared model so later steps can read them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The hint can arrive before onCreateView has fetched the model, in which case there
            // is nothing to hand over yet.
            if (createHandSkillTrainingModel != null) {
                createHandSkillTrainingModel.setSd_best_practices_image_attachments_modelArrayList(imageAttachmentsArrayList);
                createHandSkillTrainingModel.setSd_best_practices_document_attachments_modelArrayList(documentAttachmentsArrayList);
            }
        }
    }

    /**
     * This method is used to check the number of attachments added.
     * Only five attachments are allowed.
     * @return : True (if can add an attachment); False (for otherwise)
     */
    private boolean checkForAttachmentsCount() {
        int totalAttachmentArraySize = imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size();
        // Images and documents share one limit. For example, 3 images + 1 document = 4 allows
        // another; 3 + 2 = 5 does not.
        return totalAttachmentArraySize < 5;
    }

    /**
     * Turns a Uri into a filesystem path. Document Uris from external storage are mapped directly
     * to a path; download and media document Uris are first rewritten into a queryable content
     * Uri. Content Uris are then queried for the DATA column, and file Uris return their path.
     * Null is returned when nothing resolves.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The document id has the form "volume:relative/path", and the part after ":" is
                // appended to the external storage root, so "primary:Pictures/a.jpg" gives
                // "<root>/Pictures/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The numeric download id is appended to the public downloads content Uri, which
                // the query below resolves.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The prefix before ":" picks the media collection (image, video or audio), and
                // the part after ":" becomes the "_id=?" argument for the query below.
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
        // Any failure inside the query, such as a null cursor or a missing column, is swallowed,
        // and the method falls through to return null; an empty result also gives null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * True for Uris from the external storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * True for Uris from the downloads documents provider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True for Uris from the media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
