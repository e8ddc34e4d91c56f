/*
 * Collects image and document attachments for a work permit being created and hands both lists to
 * the application-wide CreateWorkPermitModel. The attach-image button launches the camera. The
 * attach-document button opens a two-option dialog that leads to the gallery or to a document
 * picker. onActivityResult turns each result into a file path. Images go through setupForUpload,
 * which previews them and opens an image-editing dialog whose result returns with request code
 * 100. Documents are parked in fileName and curFileName. A later Save tap turns the pending bitmap
 * or document into a list entry, so a pick must come before Save. Horizontal flings on the main
 * areas add a fresh instance of this fragment to a container.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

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
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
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
 * Serves as its own click listener for the tabs and the attach and save buttons, and as the
 * listener of the photo-option dialog it opens. It also observes the shared work-permit model, but
 * its update callback does nothing.
 */
public class Work_Permit_AttachmentsFragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer {

    private static final String TAG = "Work_Permit_AttachmentsFragment";
    private View view;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    /**
     * Backs the document RecyclerView adapter. setUserVisibleHint passes this same reference to
     * the shared model's setter, and additions on Save update the adapter through
     * notifyDataSetChanged.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, relativeLayoutDetailsSection;
    private EditText editTextDescription;
    private ImageView imageViewPreview;
    private InputMethodManager inputManager;
    /**
     * onActivityResult dispatches on the request codes: CAMERA_REQUEST, PICK_IMAGE (1),
     * REQUEST_PATH (3) and the literal 100 used for the image editor. These codes must stay
     * distinct.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    /**
     * Debounce timestamp shared by both attach buttons. A tap accepted at 5000 ms blocks another
     * attach tap at 5600 ms (600 < 1000) but allows one at 6100 ms.
     */
    private long mLastClickTime = 0;
    private CustomTextView customTextViewAttachments;
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Picks the branch Save takes. Both attach buttons, the editor result (100) and an
     * image-extension document pick set it true. callToAttachedDocument and a non-image document
     * pick set it false.
     */
    private boolean isImage = false;
    private boolean isImageSet = false;
    private RelativeLayout rlImageList, rlList;
    private LinearLayout rlMain;
    private RelativeLayout rlMains;
    /**
     * Backs the horizontal image adapter and is handed to the shared model when the fragment is
     * hidden.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    private SafeImageProcessing safeImageProcessing;
    /**
     * Path that Save reads. It is set from the editor's returned file for images and from the
     * resolved picker path for documents.
     */
    private String fileName = "";
    /**
     * Image waiting for Save. It is set only by the editor result and cleared after a successful
     * save or when a size check rejects a pick. Save adds no image while it is null.
     */
    private Bitmap bitmap;
    View v_images,v_files;
    CustomTextView txt_images_count,txt_files_count;
    private CustomTextView txt_up_images, txt_up_files;
    /**
     * Display name of the edited image, taken as the text after the last slash of fileName.
     */
    private String udpatedFileName = "";
    private URIModel uriModel;
    /**
     * Camera output URI. It is stored in uriModel and in the saved state, and is restored in
     * onViewStateRestored.
     */
    private Uri picUri;
    /**
     * Upload folder under the external storage root. createDir makes it when missing.
     */
    public File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "SPACE" + File.separator + "Upload");
    private SPCL_UniversalFunctions universalFunctions;
    private FragmentManager fragmentManager;
    private TextView textViewUpload;
    LinearLayout lin_up_images, lin_up_files;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * Extension of the picked photo including its dot, e.g. ".jpg". setupForUpload uses it to
     * choose JPEG or PNG compression and passes it on to the editor.
     */
    String photoFileExtention = "";

    /**
     * Added for File picker from SD card
     */
    private static final int REQUEST_PATH = 3;
    /**
     * Name of the document waiting for Save. Save needs it non-empty and not the text "null", and
     * resets it to "" after adding the entry so a second Save adds nothing.
     */
    private String curFileName, curFilePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_attachments_fragment, container, false);
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives in the application object, so it outlives this fragment. The observer
        // registered here is removed in onDestroyView.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        initializeUI();
        if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT <= 33) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks through the activity with request code 1, so the grant result goes to the
                // activity rather than this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        // Color.parseColor inside applyTheme throws IllegalArgumentException if either theme
        // string is not a colour it can parse.
        applyTheme(colorTheme, shade_Five);
        return view;

    }

    @Override
    public void onDestroyView() {
        // Deregistering before the view goes keeps the application-scoped model from calling back
        // into a fragment whose views are gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /***
     *
     * @method : initializeUI
     * @description : method used to initialize UI components of  work_permit_attachments_fragment.xml
     */
    private void initializeUI() {
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its row-click listener, whose onRecyclerItemClicked
        // does nothing.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList, this);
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
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        txt_up_images = (CustomTextView) view.findViewById(R.id.txt_up_images);
        txt_up_files = (CustomTextView) view.findViewById(R.id.txt_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);
       txt_files_count=(CustomTextView)view.findViewById(R.id.txt_files_count);
        txt_images_count=(CustomTextView)view.findViewById(R.id.txt_images_count);
        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout) view.findViewById(R.id.rlList);
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // The image list is shown in a horizontal TwoWayView rather than a RecyclerView.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        rlMains = (RelativeLayout) view.findViewById(R.id.rlMains);
        rlMain = (LinearLayout) view.findViewById(R.id.rlMain);
        // Each swipeable area gets its own OnSwipeTouchListener. A recognised horizontal fling
        // calls rightSwap or laftSwipe.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getContext()));
        rlMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        twoWayViewCoveredActivities.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        recyclerViewAttachments.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // The two tab headers switch between the image and file lists without changing any pending
        // attachment.
        lin_up_files.setOnClickListener(this);
        lin_up_images.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Highlights the files tab in the primary colour, dims the images tab and shows only
            // the document list. This matches showFiles.
            case R.id.lin_up_files:
                txt_up_files.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
               rlList.setVisibility(View.VISIBLE);

                break;
            case R.id.lin_up_images:
                txt_up_images.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                v_images.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                v_files.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
                break;
            // After the debounce and the under-five check, this sets isImage and opens the option
            // dialog. Choosing the document option later resets isImage in callToAttachedDocument.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                break;
            // Goes straight to the camera after the permission helper and directory creation. The
            // photo returns through CAMERA_REQUEST.
            case R.id.rl_Attach_Image:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT <= 33) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT <= 33) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }

                        }
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                break;
            // Stores whatever the last result left pending: an image when isImage is set and
            // bitmap is non-null, otherwise a document when curFileName is set. The description is
            // cleared and the keyboard hidden even when nothing was added.
            case R.id.rl_Save:
                System.out.println("#@ check 21");

                if (isImage) {
                    if (bitmap != null) {
                        try {
                            // Switches to the images tab so the new thumbnail is in view.
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            // Replaces the bitmap with a fresh decode of the file at fileName, the
                            // path the editor returned, before it is previewed and stored.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, len);
                            }
                            String encodedImage1 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                            imageViewPreview.setImageBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            // The count text shows the image list size after the add, e.g. "3"
                            // once the third image is saved.
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            txt_images_count.setText(String.valueOf(sd_best_practices_image_attachments_modelArrayList.size()));
                            // Clearing bitmap means a second Save tap does not add the same image
                            // again.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    // Documents need a picker result that set curFileName. An empty value or the
                    // literal "null" text is treated as no pending document.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        showFiles();
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads the document at fileName, the path resolved in the
                            // REQUEST_PATH branch.
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, len);
                            }
                            String encodedImage1 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            // Marks the entry as a non-image attachment in the document list.
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            txt_files_count.setText(String.valueOf(sd_best_practices_document_attachments_modelArrayList.size()));
                            // Reset only on success. After an exception the name stays, so Save
                            // can be retried.
                            curFileName="";
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs after either branch, so the description is dropped even when no entry was
                // created.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }
    private void laftSwipe() {
        // Clears a static flag on CheckBoxAvailability that other screens can read, then adds a
        // new instance of this fragment under the back-stack name "Attachment". The new instance
        // starts with empty lists.
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Work_Permit_AttachmentsFragment frag1 = new Work_Permit_AttachmentsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().commit();
        // getFragmentManager returns the manager this fragment belongs to. That is the activity's
        // manager only when this fragment is not nested in another.
        getFragmentManager().beginTransaction().add(R.id.Action_issue_container, frag1).addToBackStack("Attachment").commit();
    }
    /**
     * Removes this fragment, pops the top back-stack entry, and adds a new empty instance under
     * the name "back". Commits and popBackStack are queued, so they run later in the order they
     * were issued.
     */
    private void rightSwap() {
        Bundle args = new Bundle();
        Work_Permit_AttachmentsFragment frag1 = new Work_Permit_AttachmentsFragment();
        frag1.setArguments(args);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(this);
        fragmentTransaction.commit();

        fragmentManager.popBackStack();

        getFragmentManager().beginTransaction().add(R.id.Action_issue_container, frag1).addToBackStack("back").commit();
    }
    /**
     * @method : showImage
     * @description : method called to switch to the images tab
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
    /****
     *
     * @method showFiles
     * @description : method called to switch to the files tab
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
     * Taps on document rows have no effect here.
     */
    @Override
    public void onRecyclerItemClicked(int position, String value, String type) {

    }

    /**
     * Cancelling the option dialog leaves any pending pick and isImage unchanged.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Position 0 leads to the gallery and 1 to the document picker, so the order of
     * R.array.select_photo_options must match. Other positions do nothing.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String value) {

        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT > 22) {
                    // The gallery path does not recheck the attachment count. The attach button
                    // click already checked it.
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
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

                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        // The document path checks the count again before launching the picker.
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }

                    }
                } else {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
        }
    }

    private void callToOpenPhotoPickerDialog() {
        // The dialog gets this fragment as its listener through the constructor, and gets the
        // option texts under the key "items".
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle args = new Bundle();
        args.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(args);
        try {
            // A ClassCastException while showing is only logged, so no dialog appears and nothing
            // else changes.
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /*****
     * @method called to open gallery
     */
    private void callToGoGallery() {
        // From KitKat on, ACTION_PICK over the MediaStore image collection is used. Older levels
        // get a GET_CONTENT chooser for image types. Both return under PICK_IMAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent getIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(getIntent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /*****
     * @method to open camera
     */
    private void callToCamera() {
        // Creating intent object belonging to MediaStore for taking image from camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Android N and above: the output file is shared through the FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // createImageFile runs before the URI is built and records mCurrentPhotoPath, which
            // the API 24+ result branch parses. picUri keeps the content URI for the saved state.
            try {
                Uri fileUri = null;
                // FileProvider.getUriForFile throws IllegalArgumentException unless
                // "zenvario.spcl.mobileapp" matches the authority of a FileProvider configured in
                // the manifest. It also throws if the file lies outside that provider's configured
                // paths.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", createImageFile()));
                // Filling picUri with the taken image.
                picUri = fileUri;
                // Calling startActivityForResult with CAMERA_REQUEST; the taken image is saved at picUri.
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
            } catch (IOException e) {
                // If the image file cannot be created, the camera is not launched and picUri keeps
                // its earlier value.
                e.printStackTrace();
            }
        }
        // Checking whether Android phone is of Kitkat or above.
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat to Marshmallow the output is a plain file URI from getOutputMediaFile(1).
            // The result branches for API 19 to 22 read it back through picUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)));
            // Calling startActivityForResult with CAMERA_REQUEST; the taken image is saved at picUri.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
        // Android Phone is below Kitkat.
        else {
            // Calling startActivityForResult with CAMERA_REQUEST.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    private void callToAttachedDocument() {
        // Resets the Save branch to documents. An image-extension result in onActivityResult sets
        // it true again.
        isImage = false;
        String[] mimetypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //.docx
                "application/vnd.ms-powerpoint", //.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", //.pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"   //.xlsx
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // From API 19 the picker gets the wildcard type plus EXTRA_MIME_TYPES as a filter. Below
        // that the types are joined with "|" and the trailing bar is cut, e.g. {"a","b"} becomes
        // "a|b|", then "a|b".
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            String mimeTypes = "";
            for (int i = 0; i < mimetypes.length; i++)
                mimeTypes += mimetypes[i] + "|";
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Holds "file:" plus the absolute photo path. Uri.parse of that gives a file URI whose getPath
     * is the absolute path again.
     */
    private String mCurrentPhotoPath = "";

    /**
     * Names the file JPEG_<local time to the second>_ plus the digits createTempFile adds, with a
     * .jpg suffix. From API 30 it uses an app-specific Camera folder, otherwise DCIM/Camera. A
     * folder that cannot be created makes createTempFile throw, which propagates to callToCamera.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = null;
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera");
        }

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir
        );
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result is handled only when it is OK and carries data. A cancelled pick falls
        // through every branch and changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // comes when image is selected from Gallery.
            isImageSet = true;
            Uri selectedImageUri = null;
            selectedImageUri = data.getData();
            String photoPath = null;

            // From KitKat the content URI is turned into a file path by a helper chosen by API
            // level (30 and up, or below).
            if (Build.VERSION.SDK_INT >= 19) {// comes from android version KITKAT and higher.
                Uri uri = data.getData();

                if (Build.VERSION.SDK_INT >= 30) {
                    photoPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    photoPath = safeImageProcessing.getPath(uri, getActivity());
                }
                if (photoPath != null) {
                    // The extension is taken before validation so setupForUpload can pick the
                    // compression format.
                    photoFileExtention  = getFileExtension(new File(photoPath));
                }
                if (photoPath != null && !photoPath.isEmpty() && !photoPath.equals("null")) {
                    Log.v("Path : ", photoPath);
                    // A true result from checkFileSize blocks the pick: bitmap is cleared and the
                    // editor is not opened.
                    if (!universalFunctions.checkFileSize(photoPath)) {
                        setupForUpload(photoPath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {


                // Creating an array of image as parameter for searching the image
                String[] filePath = {MediaStore.Images.Media.DATA};

                // searching through content resolvers

                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePath, null, null, null);
                // Before KitKat the path is the DATA column of the first row returned for the
                // picked URI.
                cursor.moveToFirst();

                // Getting column index value as string of array objects
                int columnIndex = cursor.getColumnIndex(filePath[0]);
                photoPath = cursor.getString(columnIndex);
                cursor.close();

                Log.v("Path : ", photoPath);
                File file = new File(photoPath);
                photoFileExtention  = getFileExtension(new File(photoPath));
                File destination = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + file.getName());
                if (!universalFunctions.checkFileSize(photoPath)) {
                    // Only this pre-KitKat path tells the editor the image came from the gallery
                    // (Flag true).
                    setupForUpload(photoPath, true);
                } else {
                    bitmap = null;
                }
            }
            // The description area appears after any accepted gallery result, even when the size
            // check rejected the file.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            // comes when image is captured into a file.
            isImageSet = true;

            // Uses mCurrentPhotoPath rather than picUri, because picUri here is a FileProvider
            // content URI while the saved string leads straight to the file.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri selectedImageUri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention  = getFileExtension(new File(selectedImageUri.getPath()));
                // Camera photos go through checkImageFileSize instead of checkFileSize. A true
                // result again means rejection.
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                // Comes for lower versions when only SD card is there.
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    // API 19 to 22 reads the photo back from the file URI that callToCamera put in
                    // picUri.
                    Uri selectedImage = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage), false);
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > 23) {
                Uri selectedImage = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString(), false);
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                // Comes for lower versions when only SD card is there.
                try {
                    Uri imgUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imgUri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imgUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imgUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached for API 23 and for levels below 19. The extension comes from resolving
                // picUri with getCapturedVideoFilePath.
                try {
                    Uri selectedImage = picUri;
                    // A null path makes new File throw NullPointerException, which the catch below
                    // absorbs, so no upload starts.
                    String _filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention  = getFileExtension(new File(_filePath));
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage), false);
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
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        }else if (requestCode == REQUEST_PATH && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the API 30 path helper at every level to resolve the picked URI.
                String realPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());

                String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(realPath));
                if ((fileExtension.equalsIgnoreCase(".jpg")) || (fileExtension.equalsIgnoreCase(".png")) ||
                        (fileExtension.equalsIgnoreCase(".jpeg")) || (fileExtension.equalsIgnoreCase(".gif")) ||
                        (fileExtension.equalsIgnoreCase(".bmp"))) {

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
                    // Only the path and name are kept. No preview is shown and the file is not
                    // read until Save.
                    fileName = realPath;
                    curFileName = new File(realPath).getName();
                    isImage = false;
                }
            }

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is kept in uriModel and also in outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        // Keeping both values lets a camera result still find its file if the activity is
        // recreated while the camera app runs.
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null){
         picUri = savedInstanceState.getParcelable("picUri");
         // The default argument keeps the current path when the bundle has no such key.
         mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : "+picUri);
        }
    }

    /**
     * @param :
     * @return : void
     * @method : setupForUpload
     * @description : method called to set up gallery or camera image on preview
     */
    public void setupForUpload(String filePath, boolean isGalleryFlag) {
        try {
            //getting image data from Selected Image and storing into bytestream
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // A missing file throws FileNotFoundException, which is caught, so neither the preview
            // nor the editor appears.
            FileInputStream fis = new FileInputStream(filePath);
            ;
            byte[] buffer = new byte[1024];
            int len;
            // This local bitmap shadows the field, so the pending bitmap that Save uses stays
            // unchanged until the editor result arrives.
            Bitmap bitmap = safeImageProcessing.decodeFile(filePath);
            if (photoFileExtention.equals(".jpg")){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            }else if (photoFileExtention.equals(".jpeg")){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            }else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            }

            while ((len = fis.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            imageViewPreview.setImageBitmap(bitmap);

            Bundle args = new Bundle();
            args.putString("url", filePath);
            args.putBoolean("Flag", isGalleryFlag);
            args.putString("extention",photoFileExtention);;
            SD_Image_editting_DMS sd_videoPlayer = new SD_Image_editting_DMS();
            sd_videoPlayer.setArguments(args);
            // The target fragment and code 100 are what route the edited path back to
            // onActivityResult.
            sd_videoPlayer.setTargetFragment(Work_Permit_AttachmentsFragment.this,100);
            sd_videoPlayer.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Uses the manager captured in initializeUI.
            sd_videoPlayer.show(fragmentManager, "Image Editing");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createWorkPermitModel != null) {
                createWorkPermitModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                createWorkPermitModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    private boolean checkForAttachmentsCount() {
        // Counts images and documents together. For example, 3 images and 1 document give 4 < 5
        // and allow one more, while 3 and 2 give 5 and block further attaches.
        return (sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size() < 5);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                createDir();
            }
        }
    }

    /**
     * Without all-files access this opens the system settings page for it, and onResume creates
     * the folder after the user returns. With access it creates the folder at once.
     */
    public void askForPermissions() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            } else {
                createDir();
            }
        }
    }

    /**
     * Returns the text from the last dot, including the dot. For example, "photo.jpg" gives
     * ".jpg", "a.tar.gz" gives ".gz", and a name without a dot gives "".
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf);
    }

    /**
     * Resolves a Uri to a file path. Document URIs are first mapped to a direct path or a
     * MediaStore query. Content URIs are then looked up in the DATA column, and file URIs return
     * their path. The result is null when nothing matches or the query throws.
     */
    public static String getCapturedVideoFilePath(final Context context, Uri uri) throws URISyntaxException {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), document URIs need to be resolved first
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/x.jpg" becomes the storage root plus
                // "/DCIM/x.jpg". The volume name before the colon is not used.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download id must parse as a long. Otherwise NumberFormatException leaves
                // this method, since it is outside the try.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The id's prefix picks the image, video or audio collection, and the part after
                // the colon becomes the _id selection argument.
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
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // Matches the system external storage documents authority exactly.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        // Matches the system downloads documents authority exactly.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        // Matches the system media documents authority exactly.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Feeds touch events to a GestureDetector and turns recognised horizontal flings into calls to
     * rightSwap or laftSwipe on the enclosing fragment.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public void onSwipeLeft() {
            laftSwipe();
        }

        public void onSwipeRight() {
            rightSwap();
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returns the detector's verdict, so a view reports a touch as consumed only when the
            // detector does.
            return gestureDetector.onTouchEvent(motionEvent);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector go on tracking the gesture
                // so that onFling can fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Either event can be null when the detector did not see the start of the gesture,
                // so no swipe is reported.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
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

    public void createDir() {
        // Creates the upload folder and any missing parents. A failed mkdirs is ignored.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /***
     *
     * @method : applyTheme
     * @param themeColor
     * @param shade_Five
     * @description : method used to apply theme of the app ( Here we are changing toolbar color, attach buttons background and upload label color.)
     */
    public void applyTheme(String themeColor, String shade_Five) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        textViewUpload.setTextColor(Color.parseColor(themeColor));
    }
}
