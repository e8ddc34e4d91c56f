/*
 * Collects up to five attachments, as images and documents, for the hand-skill-training update
 * model, shows them in two tabbed lists and passes them to the shared model when the page is
 * hidden. The image button launches the camera, and the document button opens a choice dialog that
 * leads to the gallery or a document picker. onActivityResult routes each result: images go
 * through setupForUpload into an SD_ImageEditFragment whose result comes back under request code
 * 100, and documents are held as a pending path. The Save button then turns the pending state
 * (isImage, bitmap, fileName, curFileName) into a model item appended to one of the two lists.
 * setUserVisibleHint swaps those lists with UpdateHandSkillTrainingModel, on which this fragment
 * registers as an observer in onCreateView and unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.app.Activity;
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
import android.provider.MediaStore;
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
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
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

import org.lucasr.twowayview.TwoWayView;

/**
 * The fragment is its own click handler for the three action rows, the listener for the
 * gallery-or-document choice dialog and the item-click callback for the document list adapter;
 * Observer is implemented with an empty update.
 */
public class Update_HST_Tab_Four_Fragment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable {

    private static final String TAG = Update_HST_Tab_Four_Fragment.class.getSimpleName();
    /**
     * Root of the inflated layout; initializeUI looks up every child view through it, so it must
     * be assigned before that call.
     */
    private View view;

    private SPCL_UniversalFunctions universalFunctions;

    private CustomTextView customTextViewAttachments;

    private ImageView imageView;
    private EditText editTextDescription;

    /**
     * Set to true by each image result path in onActivityResult (gallery, camera and the edit
     * dialog).
     */
    private boolean isImageSet = false;
    /**
     * Edited image waiting to be saved, decoded when the edit dialog returns under request code
     * 100; a non-null value is what lets the Save image branch add an entry, and it is reset to
     * null after adding or when a size check rejects a file.
     */
    private Bitmap bitmap;

    /**
     * The three request codes, together with the literal 100 used for the edit dialog, must all
     * differ, because onActivityResult tells the results apart by request code alone.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;

    private RecyclerView.LayoutManager mLayoutManager;

    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private RecyclerView recyclerViewAttachments;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, relativeLayoutDetailsSection;
    private Button buttonSaveInternalObservation;
    /**
     * Both lists are handed by reference to their adapters in initializeUI, so every add must be
     * followed by notifyDataSetChanged; their combined size is capped at five by
     * checkForAttachmentsCount.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Content or file URI given to the camera as EXTRA_OUTPUT; it is written to the saved state so
     * it can be restored if the fragment is recreated while the camera app is in front.
     */
    private Uri picUri;
    private SafeImageProcessing safeImageProcessing;
    private FragmentManager fragmentManager;

    /**
     * Used after each Save press to hide the keyboard opened by the description field.
     */
    private InputMethodManager inputManager;
    private URIModel uriModel;
    private SPCL_Application spcl_application;
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Time of the last accepted tap on either attach button, in elapsedRealtime milliseconds; taps
     * less than 1000 ms later are dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which Save branch runs: true means a pending image in bitmap and fileName, false
     * means a pending document in fileName and curFileName.
     */
    private boolean isImage = false;
    /**
     * fileName holds the path of the pending file (edited image or picked document),
     * udpatedFileName its last path segment, mCurrentPhotoPath the "file:" path of the camera
     * target, and curFileName the document's display name; curFileName starts as null and is
     * cleared to an empty string after a document is saved.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "", mCurrentPhotoPath = "", curFileName, curFilePath;

    private RelativeLayout rlMain;

    CustomTextView txt_images_count, txt_files_count;

    private CustomTextView txt_up_files, txt_up_images;
    View v_files, v_images;

    private RelativeLayout rlImageList, rlList;
    LinearLayout lin_up_files, lin_up_images;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared model must be fetched before initializeUI runs, because initializeUI reads
        // its creator to decide whether controls are disabled.
        view = inflater.inflate(R.layout.fragment_create_hst_add_attachments_screen, container, false);
        uriModel = new URIModel();
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Kept for setupForUpload, which shows the edit dialog through this manager.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateHandSkillTrainingModel = spcl_application.getUpdateHandSkillTrainingModel();
        // Registration is paired with deleteObserver in onDestroyView, so the model obtained from
        // the application object does not keep referring to this fragment after its view is gone.
        updateHandSkillTrainingModel.addObserver(this);
        // Must run before the tab listeners below, since it assigns lin_up_images and
        // lin_up_files.
        initializeUI();


        // Images tab header: colours the images title and underline with the primary colour, turns
        // the files title black, and shows the image list while hiding the document list.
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

        // Files tab header, the mirror of the images tab: highlights the files title and underline
        // and shows the document list instead of the image list.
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

        return view;
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before the view is torn down, undoing the registration made in
        // onCreateView.
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Switches to the images tab from code; Save calls it before adding an image so the new entry
     * is in view.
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
     * Switches to the documents tab from code; Save calls it before adding a document.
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

    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        // The document adapter receives this fragment as its click callback, so taps on a document
        // row arrive in onRecyclerItemClicked.
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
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
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // The horizontal image list gets its adapter over imageAttachmentsArrayList with no click
        // callback.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);

        // When the record's creator differs from Constants.USER_ID (compared ignoring case), every
        // view under rlMain loses clickability, focus and key listeners. The tab listeners are
        // attached after this call, and setOnClickListener makes a view clickable again, so the
        // two tab headers still switch lists for other users.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
            disableEnableControls(true, rlMain);
        }
    }


    /**
     * Handles the image, document and Save rows; the two attach rows share the one-second tap
     * debounce and the five-attachment cap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Attach_Image:

                // Debounce: with a tap accepted at 5000 ms, a tap at 5600 ms gives 600 < 1000 and
                // is dropped, while a tap at 6100 ms is accepted and becomes the new reference.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    // Marks the pending attachment as an image before the camera opens, so a later
                    // Save uses the image branch.
                    isImage = true;
                    // Adding Image
                    if (Build.VERSION.SDK_INT > 22) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {

                            universalFunctions.createDirectory();
                            callToCamera();

                        } else {
                            // When the permission check returns false on API 30 or later, the
                            // camera is still launched; createImageFile then targets the app's own
                            // external files directory instead of public DCIM.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                callToCamera();

                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        }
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

                if (checkForAttachmentsCount()) {
                    // Set to true before the choice dialog opens; choosing documents later sets it
                    // back to false in callToAttachedDocument, while the gallery route leaves it
                    // true.
                    isImage = true;
                    callToOpenPhotoPickerDialog();

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Save:
                // Save adds at most one item per press, decided by isImage and by whether the
                // pending image or document state is present.
                if (isImage) {
                    // A null bitmap means no edited image is pending, for example after a rejected
                    // size check, so Save adds nothing.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fis = new FileInputStream(
                                    new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap decoded when the edit dialog returned is replaced here by
                            // safeImageProcessing's decode of the same path before it is stored in
                            // the model.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, len1);
                            }
                            // Adding Bitmap Image to array list for Image Attachments
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The model's base64 field is given the file path held in fileName;
                            // nothing in this method encodes the file's contents.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap makes a second Save press without a new image add
                            // nothing, which prevents duplicate entries.
                            bitmap = null;
                            // Both counters are refreshed together so the tab badges match the
                            // list sizes.
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // curFileName starts as null and is reset to an empty string after each saved
                    // document, so this test passes only when a new document result has arrived;
                    // the literal "null" is also rejected.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {

                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, len1);
                            }
                            // Adding document to array list for Document Attachments
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Clearing the name blocks a repeated Save from adding the same
                            // document twice.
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
                // The description is cleared and the keyboard hidden on every Save press, even
                // when neither branch added an item.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {
        // do nothing here
    }

    /**
     * The position indexes R.array.select_photo_options as passed to the dialog: 0 opens the
     * gallery and 1 opens the document picker.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String item) {
        switch (position) {
            case 0:
                // The gallery branch does not check the attachment cap again; the cap was checked
                // when the document button was tapped.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // Go TO Gallery
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToGoGallery();

                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:
                // With permission granted, or below API 23, the cap is checked again before the
                // picker opens; on API 30 or later without permission the picker opens without
                // that check.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            // Go to Documents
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
                        // Go to Documents
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;
        }
    }

    /**
     * Passes the option labels under the "items" key and this fragment as the listener, so the
     * user's choice returns through onItemSelected or onSingleChoiceDialogCancelled.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            singleChoiceAlertDialogFragment.show(getFragmentManager(),
                    SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * From API 19 the picker is ACTION_PICK on the external images collection; older versions use
     * a GET_CONTENT chooser for any image type. Both report under PICK_IMAGE.
     */
    private void callToGoGallery() {
        if (((int) Build.VERSION.SDK_INT) >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * The camera writes to a file chosen here; the way that file is located afterwards depends on
     * the API level, so onActivityResult branches on the same levels.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file: URI cannot be handed to another app, so the target file is exposed
        // through a FileProvider whose authority must match the one declared for the app; its path
        // is kept in mCurrentPhotoPath for the result handler.
        if (Build.VERSION.SDK_INT >= 24) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity on behalf of this fragment so the result is
                // delivered back to this fragment's onActivityResult under CAMERA_REQUEST.
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);

            } catch (IOException e) {
                // If the file cannot be created, no camera intent is started and no result
                // follows.
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 to 23 a plain file URI from getOutputMediaFile is used, and the result
            // handler reads it back through picUri.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(intent, CAMERA_REQUEST);

        } else {
            // Below API 19 no output location is given, and the result handler reads the image
            // location from the returned intent.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    private void callToAttachedDocument() {
        // Marks the pending attachment as a document; onActivityResult sets it back to true if the
        // picked file has an image extension.
        isImage = false;
        String[] mimetypes =
                {
                        "application/pdf",
                        "application/msword",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.ms-excel",
                        "text/plain",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",

                };

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // From API 19 every type is allowed and then narrowed by EXTRA_MIME_TYPES; older versions
        // get one type string joined with "|".
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (int i = 0; i < mimetypes.length; i++) {
                mimeTypes.append(mimetypes[i]).append("|");
            }
            // The trailing separator is dropped: for {"a","b"} the builder holds "a|b|" (length
            // 4), and substring(0, 3) yields "a|b".
            intent.setType(mimeTypes.toString().substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Returns a fresh empty file for the camera to write into and records its "file:"-prefixed
     * path in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile inserts random digits between this prefix and ".jpg", so two captures in
        // the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // API 30 and later use a "Camera" folder in the app-specific external directory; older
        // versions use the public DCIM "Camera" folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(
                    (Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM)), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The "file:" prefix lets Uri.parse in onActivityResult turn this string back into a file
        // URI whose path is the absolute file path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * picUri is kept in the uriModel field and also in outState, with the camera photo path. Both
     * are read back in onViewStateRestored only when a saved bundle exists.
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
        // The restored values let onActivityResult find the captured photo when the fragment was
        // recreated while the camera was open; the default argument keeps the current
        // mCurrentPhotoPath if the key is absent.
        super.onViewStateRestored(savedInstanceState);

        // Restore state members from saved instance
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Dispatches on four request codes: PICK_IMAGE (gallery), CAMERA_REQUEST (camera), 100 (edit
     * dialog) and REQUEST_PATH (document picker).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result has its path resolved, then passes through the size check and the edit
        // dialog; it does not add anything to a list here.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            if (((int) Build.VERSION.SDK_INT) >= 19) {
                Uri uri = data.getData();
                String path;
                // On API 30 and later the path comes from getPathForAdvanceVersion; earlier
                // versions use safeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    path = safeImageProcessing.getPath(uri, getActivity());
                }
                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    // A true result from checkFileSize skips the edit dialog and clears bitmap, so
                    // nothing is pending for Save.
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Below API 19 the path is read from the DATA column of the first row returned for
                // the picked URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imagePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", imagePath);
                if (!universalFunctions.checkFileSize(imagePath)) {
                    setupForUpload(imagePath);

                } else {
                    bitmap = null;
                }
            }
            // The description section is shown after any successful gallery result, including one
            // rejected by the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // From API 24 the captured photo is found through mCurrentPhotoPath, which
            // createImageFile set before launch or which was restored from the saved state.
            if (Build.VERSION.SDK_INT >= 24) {
                /**Get captured image path and name */
                File file = null;
                Uri uri = Uri.parse(mCurrentPhotoPath);
                file = new File(uri.getPath());

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri uri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            } else {
                try {
                    Uri uri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            // The description section is shown after every successful camera result so the user
            // can describe the image before saving.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // The text after the last "/" becomes the display name: "/a/b/img_1.png" gives
            // "img_1.png"; with no "/" at all, lastIndexOf returns -1, the start is 0 and the
            // whole string is kept.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            // Puts Save into the image branch with a non-null bitmap pending.
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The document path is resolved with getPathForAdvanceVersion on every API level.
            String path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
            File file = new File(path);
            String fileExtension = SPCL_UniversalFunctions.getFileExtension(file);
            // The extensions are compared, ignoring case, with dot-prefixed values such as ".jpg";
            // a picked file with one of these is handled like a gallery image and goes through the
            // edit dialog.
            if (fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpeg") || fileExtension.equalsIgnoreCase(".gif") || fileExtension.equalsIgnoreCase(".bmp")) {
                isImage = true;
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
                System.out.println("@# file pathe 11 : " + path);
                // Any other file becomes a pending document: its path in fileName and its name in
                // curFileName, which the Save document branch requires.
                fileName = path;
                file = new File(path);
                curFileName = file.getName();
                isImage = false;
            }
        }
    }

    /**
     * Reads the image at the path, then opens the edit dialog on it; an I/O failure while reading
     * prints the stack trace and no dialog is shown, so nothing becomes pending.
     */
    public void setupForUpload(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            safeImageProcessing.decodeFile(path).compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len1);
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);
            // Target fragment and request code 100 are what onActivityResult matches when the
            // edited image comes back.
            sd_imageEditFragment.setTargetFragment(this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Uses the manager captured in onCreateView.
            sd_imageEditFragment.show(fragmentManager, "Image Editing");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts as the page's enter and leave hook; the null checks matter because this can be called
     * before onCreateView has fetched the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On leaving, the model receives references to the two local lists, not copies, so later
        // changes to them are seen through the model as well.
        if (!isVisibleToUser) {
            if (updateHandSkillTrainingModel != null) {
                updateHandSkillTrainingModel.setSd_best_practices_image_attachments_modelArrayList(imageAttachmentsArrayList);
                updateHandSkillTrainingModel.setSd_best_practices_document_attachments_modelArrayList(documentAttachmentsArrayList);
            }
        } else {
            if (updateHandSkillTrainingModel != null) {
                if (updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList() != null) {
                    // On entering, the model's list is copied in only when the local list is
                    // empty, so returning to the page does not append the same attachments a
                    // second time.
                    if (imageAttachmentsArrayList.size() == 0) {
                        imageAttachmentsArrayList.addAll(updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList());
                        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                    }
                    // Counters are refreshed on every entry, whether or not anything was copied.
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                }

                if (updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList() != null) {
                    if (documentAttachmentsArrayList.size() == 0) {
                        documentAttachmentsArrayList.addAll(updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList());
                        sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                    }
                    txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                    txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                }
            }
        }
    }

    /**
     * Only position is used: the document at that index is passed, by its name and stored base64
     * field, to saveFileToSDCard, under the same permission rules as the attach buttons.
     */
    @Override
    public void onRecyclerItemClicked(int position, String documentURL, String type) {
        if (Build.VERSION.SDK_INT > 22) {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
            }
        } else {
            universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());
        }
    }

    /**
     * True while images plus documents total fewer than five: 3 + 1 = 4 allows another, 3 + 2 = 5
     * does not. It is checked before a picker or the camera opens, not again at Save.
     */
    private boolean checkForAttachmentsCount() {
        return imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size() < 5;
    }

    /**
     * Walks the view tree depth-first; every descendant gets setEnabled with the passed flag and
     * loses focusability, its key listener and clickability, whatever the flag.
     */
    private void disableEnableControls(boolean ischild, ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            child.setEnabled(ischild);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableEnableControls(ischild, (ViewGroup) child);
            }
        }
    }

    /**
     * Observer callback with an empty body; model notifications do not change this fragment.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
}
