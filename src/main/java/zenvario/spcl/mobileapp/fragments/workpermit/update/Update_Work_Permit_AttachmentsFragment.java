/*
 * Lets the user attach images and documents to the work permit held in the application-wide
 * CreateWorkPermitModel, keeping them in two local lists that are shown by two adapters. Images
 * come from the camera, the gallery or the document picker, and each image path goes through
 * setupForUpload, which shows a preview and opens SD_ImageEditFragment; the editor's result comes
 * back under request code 100 and fills bitmap, fileName and udpatedFileName. A picked non-image
 * document fills fileName and curFileName instead. The save button commits whichever selection
 * isImage points to, with the description text, and the lists are handed back to the model when
 * the fragment is hidden. Before most picks it checks that the two lists together hold fewer than
 * five entries.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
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
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

/**
 * Handles its own taps through View.OnClickListener, taps on document rows through
 * OnRecylerViewClickable, and the gallery/document choice through SingleChoiceAlertDialogListener.
 * It registers as an Observer of the shared model.
 */
public class Update_Work_Permit_AttachmentsFragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer{

    /**
     * Request code passed with the camera intent; onActivityResult matches it to run the camera
     * branch.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the document picker; results with an image extension are routed into the
     * image editor rather than stored as documents.
     */
    private static final int REQUEST_PATH = 3;
    /**
     * Request code for the gallery pick.
     */
    private static final int PICK_IMAGE = 1;
    private static final String TAG = "Update_Work_Permit_AttachmentsFragment";
    /**
     * Document attachments, seeded from the model in initializeUI. The adapter is built over this
     * same list, so adding to it and calling notifyDataSetChanged is enough to refresh the rows.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    private RecyclerView recyclerViewAttachments;

    private RecyclerView.LayoutManager mLayoutManager;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private TextView textViewUpload;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave;
    private View view;
    /**
     * Time of the last accepted attach tap, from SystemClock.elapsedRealtime. Both attach buttons
     * share it for the one-second debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Decides which branch the save button runs: true commits the edited image in bitmap, false
     * commits the picked document named by curFileName.
     */
    private boolean isImage = false;

    private boolean isImageSet = false;

    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

    private Button button_Save_Internal_Observation;
    private ImageView imageViewPreview;
    private FragmentManager fragmentManager;
    private EditText editTextDescription;
    private SafeImageProcessing safeImageProcessing;
    private InputMethodManager inputManager;
    /**
     * fileName is the full path of the pending selection, set by the editor result or the document
     * result. udpatedFileName is the part after its last "/".
     */
    private String fileName = "", udpatedFileName = "";
    private RelativeLayout relativeLayoutDetailsSection;
    private CustomTextView customTextViewAttachments;
    /**
     * Pending edited image. It is set non-null only by the editor result, and save clears it after
     * adding, so one edit yields one image entry.
     */
    private Bitmap bitmap;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private URIModel uriModel;
    /**
     * Output URI handed to the camera on API 19–23 and read back in the camera result. It is
     * written to the saved state so it survives recreation while the camera is open.
     */
    private Uri picUri;
    private SPCL_Application spcl_application;
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Path of the camera file created for API 24+, kept with a "file:" prefix so Uri.parse turns
     * it back into a file URI.
     */
    private String mCurrentPhotoPath = "";
    private CreateWorkPermitModel createWorkPermitModel;
    /**
     * curFileName is the display name of the pending document. Save requires it to be non-null,
     * non-empty and not the text "null".
     */
    private String curFilePath, curFileName;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * Second helper instance, assigned in initializeUI. The permission checks, the file-size
     * checks and the shade lookup go through it.
     */
    private SPCL_UniversalFunctions universalFunctions;
    private String colorTheme;

    /**
     * Order matters here: the model is fetched before initializeUI because initializeUI seeds the
     * lists from it. initializeUI runs before the theme lines because it assigns the views and
     * universalFunctions that they use.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_attachments_fragment, container, false);

        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView, so registration lasts only as long as the
        // view.
        createWorkPermitModel.addObserver(this);

        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        // universalFunctions is still null until initializeUI has run, so this line must stay
        // after that call.
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);

        return view;
    }

    @Override
    public void onDestroyView() {
        // java.util.Observable keeps a reference to each registered observer, so removing this
        // fragment stops the application-level model from holding on to it after its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void disableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }

    /**
     * Binds the views and click listeners, builds both adapters over the fragment's own lists,
     * then copies in any attachments already stored on the model.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);

        // Passing this as the click callback makes a tap on a document row call
        // onRecyclerItemClicked with that row's position.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        button_Save_Internal_Observation = view.findViewById(R.id.button_Save_Internal_Observation);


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
        // Kept for setupForUpload, which shows the image editor through it.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());



        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter =
                new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),
                        sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        // A null list on the model means nothing has been stored yet, so the local list stays
        // empty. Otherwise its entries are appended and the adapter is told to redraw.
        if(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null) {
            sd_best_practices_image_attachments_modelArrayList.addAll(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList());
            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
        }

        if(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null) {
            sd_best_practices_document_attachments_modelArrayList.addAll(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList());
            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the tapped document out through saveFileToSDCard, using the name and the
     * setFileBase64 value of the entry at position. The other two parameters are not used. Below
     * API 23 it proceeds directly. On 23–29 it needs the gallery permission check to pass, or it
     * shows a toast. On 30+ it proceeds whether or not the check passes.
     */
    @Override
    public void onRecyclerItemClicked(int position, String bestPracticesObject, String bestPracticesCheckListID) {
        if (Build.VERSION.SDK_INT > 22) {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    universalFunctions.saveFileToSDCard(
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
            }
        } else {
            universalFunctions.saveFileToSDCard(
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
        }


    }

    /**
     * Dispatches the image button, the document button and the save button by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Attach_Image:
                // Drops a tap that comes less than 1000 ms after the last accepted one. For
                // example, a tap at 5000 ms then another at 5600 ms gives 600, so the second
                // returns early. The timestamp is shared, so an image tap followed quickly by a
                // document tap is also dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Opens the camera only while the image and document lists together hold fewer
                // than five entries.
                if (checkForAttachmentsCount()) {
                    isImage = true;

                    // Every extra term here implies SDK > 22, so the test amounts to API 23 and
                    // above; older versions go straight to the camera.
                    if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT == 33) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            // The extra terms imply SDK >= 30, so on 30+ the camera opens even
                            // when the permission check fails, while on 23–29 a toast is shown
                            // instead.
                            if (Build.VERSION.SDK_INT >= 30 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT == 33) {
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
                    // Set to true here; callToAttachedDocument resets it to false if the document
                    // option is then chosen, while the gallery option leaves it true.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Save:
                // Commits the pending selection chosen by isImage, then clears the description
                // whether or not anything was added.
                if(isImage) {
                    // Null unless the editor has returned an image since the last save, so a save
                    // with no edited image adds nothing.
                    if (bitmap != null) {
                        ByteArrayOutputStream out;
                        InputStream is;
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                            is = new FileInputStream(new File(fileName));
                            out = new ByteArrayOutputStream();
                            // Re-decodes the image from fileName through SafeImageProcessing,
                            // replacing the bitmap the editor result decoded.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            byte[] buf = new byte[1024];
                            int n;
                            while ((n = is.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }

                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The model's base64 field receives the file path in fileName, and the
                            // file name gets the last path segment.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Cleared so that pressing save again does not add the same image a
                            // second time.
                            bitmap = null;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    // Guards against a document never having been picked, against one already
                    // saved (curFileName is reset to ""), and against the literal text "null".
                    if(curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")){
                        ByteArrayOutputStream out;
                        InputStream is;
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {

                            is = new FileInputStream(new File(fileName));
                            out = new ByteArrayOutputStream();
                            byte[] buf = new byte[1024];
                            int n;
                            while ((n = is.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }

                            // Stores the document's path through setFileBase64, with
                            // setImageFile(false) to mark the entry as a document.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Reset so that a repeated save fails the guard above and does not
                            // duplicate the entry.
                            curFileName = "";

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Runs on every save tap: the description is emptied and the soft keyboard is
                // hidden.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    /**
     * position indexes the select_photo_options array shown by callToOpenPhotoPickerDialog: 0
     * opens the gallery, 1 opens the document picker. The count check for the gallery was already
     * done before the dialog opened.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String value) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();

                    } else {
                        // On API 30+ the gallery opens even when the permission check fails, and
                        // without createDirectory. On 23–29 only a toast is shown.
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
                // The document option checks the count again before opening the picker, except on
                // API 30+ when the permission check fails, where the picker opens directly.
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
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
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Shows the single-choice dialog with this fragment as its listener, so the choice arrives in
     * onItemSelected. A ClassCastException while showing it is logged and the dialog does not
     * appear.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment _WorkPermitDetailSingleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle control_args = new Bundle();
        control_args.putStringArray("items",
                getResources().getStringArray(R.array.select_photo_options));
        _WorkPermitDetailSingleChoiceAlertDialogFragment.setArguments(control_args);
        try {
            _WorkPermitDetailSingleChoiceAlertDialogFragment.show(getFragmentManager(),
                    SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    private void callToGoGallery() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(
                    Intent.createChooser(intent, getResources().getString(R.string.select_picture)),
                    PICK_IMAGE);
        }
    }

    /**
     * Starts the camera so that the full-size photo lands in a file this fragment knows. On API
     * 24+ a FileProvider content URI is required, because passing a file URI to another app throws
     * there. Going through startActivityFromFragment routes the result back to this fragment's
     * onActivityResult.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            File photo;
            try {
                // place where to store camera taken picture
                photo = this.createImageFile();
                // the file to save the image
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photo);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19–23 a plain file URI is passed, and picUri is kept for the result branch.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1)); // create a file to save the image
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            // Below API 19 no output file is given, and that result branch reads the URI from the
            // returned intent.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens a document picker limited to the listed office, PDF and text types. isImage is cleared
     * first; the result can set it back to true if the chosen file has an image extension.
     */
    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes =
                {
                        "application/pdf", // .pdf
                        "application/msword", // .doc
                        "application/vnd.ms-powerpoint", // .ppt
                        "application/vnd.ms-excel", // .xls
                        "text/plain", // .txt
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", //.pptx
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
                };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // Without EXTRA_MIME_TYPES the types are joined with "|", for example
            // "application/pdf|application/msword|…|", and the substring drops the trailing bar.
            String mimeTypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypesStr = mimeTypesStr + mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "Choose" + "File"), REQUEST_PATH);
    }

    /**
     * Creates an empty ".jpg" file for the camera to write into. File.createTempFile adds random
     * characters after the "JPEG_<timestamp>_" prefix, so two shots in the same second still get
     * distinct files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File newDirectory;
        // On API 30+ it uses the app-specific external directory, which needs no storage
        // permission; older versions use the public DCIM/Camera folder. Missing folders are
        // created next.
        if (Build.VERSION.SDK_INT >= 30) newDirectory = new File(getActivity().getExternalFilesDir(null), "Camera");
        else newDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        if(!newDirectory.exists()) newDirectory.mkdirs();

        File image = File.createTempFile(imageFileName,".jpg", newDirectory);

        // The "file:" prefix makes Uri.parse in the camera result give a file URI, whose getPath
        // is this absolute path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * Handles four results: gallery pick, camera shot, edited image (request code 100) and
     * document pick. Each image path ends in setupForUpload, which opens the editor, and only the
     * editor result sets bitmap for saving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK
                && null != data) {

            isImageSet = true;
            Uri selectedImage = data.getData();

            String path = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri uri = data.getData();
                // On API 30+ the URI is resolved with getPathForAdvanceVersion, and below that
                // with SafeImageProcessing.getPath. A null, empty or "null" path shows the
                // invalid-image toast.
                if (Build.VERSION.SDK_INT >= 30) path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                else path = safeImageProcessing.getPath(uri, this.getActivity());
                if(path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    // A true result from checkFileSize skips the editor and clears bitmap, so
                    // nothing from this pick can be saved.
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Before KitKat the path is read from the MediaStore DATA column of the picked
                // row.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();
                Log.v("Path : ", path);
                if (!universalFunctions.checkFileSize(path)) {
                    setupForUpload(path);
                } else {
                    bitmap = null;
                }
            }

            // The description section is shown after any successful gallery result, even when the
            // file was rejected.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;

            // On API 24+ the photo is found through mCurrentPhotoPath, which onViewStateRestored
            // brings back if the fragment was recreated while the camera was open.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = Uri.parse(mCurrentPhotoPath);
                File compressedFile = new File(uri.getPath());
                if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > 23) {
                Uri notFoundUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri uri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri uri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);


        } else if(requestCode == 100) {
            isImageSet = true;

            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);

            // Ensures the next save takes the image branch, even if the edit started from the
            // document picker.
            isImage = true;

        } else if (requestCode == REQUEST_PATH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String FilePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());
                String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(FilePath));
                if (fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".png")
                        || fileExtension.equalsIgnoreCase(".jpeg")
                        || fileExtension.equalsIgnoreCase(".gif")
                        || fileExtension.equalsIgnoreCase(".bmp")) {

                    isImage = true;
                    if(FilePath != null && !FilePath.isEmpty() && !FilePath.equals("null")) {
                        Log.v("Path : ", FilePath);
                        if (!universalFunctions.checkFileSize(FilePath)) {
                            setupForUpload(FilePath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }

                } else {

                    System.out.println("@# file pathe 11 : " + FilePath);

                    // Any other extension becomes the pending document: fileName keeps the full
                    // path and curFileName keeps the last path segment.
                    fileName = FilePath;
                    curFileName = new File(FilePath).getName();

                    isImage = false;

                }
            }
        }
    }

    /**
     * Keeps the camera output location across recreation, since the camera activity can outlive
     * this fragment's instance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is kept in uriModel and also written to outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // When the key is absent, the default argument keeps the current value.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Ignores model notifications; the lists are read from the model only in initializeUI.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Decodes the image at path through SafeImageProcessing, shows it in the preview, then opens
     * SD_ImageEditFragment with the path under "url". If the file cannot be opened or read, the
     * exception is printed and the editor is not shown.
     */
    public void setupForUpload(String path) {
        InputStream is;
        ByteArrayOutputStream out;
        try {

            is = new FileInputStream(path);
            out = new ByteArrayOutputStream();
            Bitmap bt = safeImageProcessing.decodeFile(path);
            bt.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] buf = new byte[1024];
            int n;
            while ((n = is.read(buf)) != -1) out.write(buf, 0, n);

            imageViewPreview.setImageBitmap(bt);

            Bundle args = new Bundle();
            args.putString("url", path);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(args);
            // Request code 100 routes the editor's result to the matching branch of
            // onActivityResult.
            sd_imageEditFragment.setTargetFragment(Update_Work_Permit_AttachmentsFragment.this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the fragment becomes invisible, both local lists are passed to the model. The null
     * check covers a hint that arrives before onCreateView has fetched the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(!isVisibleToUser) {
            if(createWorkPermitModel != null) {
                createWorkPermitModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                createWorkPermitModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }
        }
    }

    /**
     * True while images plus documents number fewer than five. For example, 3 + 1 = 4 allows
     * another attachment, while 3 + 2 = 5 does not.
     */
    private boolean checkForAttachmentsCount() {
        return (sd_best_practices_image_attachments_modelArrayList.size() +
                sd_best_practices_document_attachments_modelArrayList.size() < 5);
    }

    /**
     * Colours the toolbar with colorTheme, the two attach buttons with shadeFive, and the upload
     * text and save button with colorTheme. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public void applyTheme(String colorTheme, String shadeFive){

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeFive));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeFive));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        button_Save_Internal_Observation.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
