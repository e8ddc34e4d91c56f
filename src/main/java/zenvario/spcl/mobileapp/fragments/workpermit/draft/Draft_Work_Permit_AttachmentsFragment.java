/*
 * Collects the image and document attachments for a draft work permit and hands them to the shared
 * CreateWorkPermitModel. On creation it subscribes to that model and loads attachments already
 * stored in the database for the permit's mobile GUID into two lists, one for images and one for
 * documents. New files come from the camera, the gallery or a document picker, and every result
 * arrives in onActivityResult. Picked images first pass through an image edit dialog, whose result
 * (request code 100) sets the pending bitmap and path. A Save tap then moves the pending item into
 * the matching list, and when the page is hidden both lists are passed back to the shared model.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Also acts as the listener for the photo/document chooser dialog and observes the shared work
 * permit model.
 */
public class Draft_Work_Permit_AttachmentsFragment extends DialogFragment
        implements OnRecylerViewClickable,View.OnClickListener,
        SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener ,
        Observer {

    private View view;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private RelativeLayout relativeLayoutAttachImage,relativeLayoutAttachDocument,relativeLayoutSave,relativeLayoutDetailsSection;
    private EditText editTextDescription;
    /**
     * Elapsed-realtime timestamp of the last accepted attach tap. The image and document buttons
     * share it, so a tap on one within a second of the other is ignored too.
     */
    private long mLastClickTime = 0;
    private TextView textViewUpload;
    private ImageView imageViewPreview;
    private static final String TAG = Draft_Work_Permit_AttachmentsFragment.class.getSimpleName();
    private InputMethodManager inputManager;
    /**
     * isImage decides which list the Save tap adds to: true means the pending bitmap goes to the
     * image list, false means the pending document goes to the document list.
     */
    private boolean isImage = false, isImageSet = false;
    /**
     * Pending edited image, set only by the edit dialog's result and cleared after a successful
     * save. Save adds nothing to the image list while it is null.
     */
    private Bitmap bitmap ;
    /**
     * curFileName holds the display name of a pending document. Save clears it to an empty string,
     * which blocks a second add of the same document.
     */
    private String curFileName,curFilePath, colorTheme, shade_One,shade_Two,shade_Three,shade_Four,shade_Five,shade_Six;
    private SPCL_Application spcl_application;
    private CustomTextView customTextViewAttachments;
    private FragmentManager fragmentManager;
    private URIModel uriModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * A second utilities instance, created in initializeUI rather than onCreateView. It stays null
     * until initializeUI has run.
     */
    private SPCL_UniversalFunctions universalFunctions;
    private Uri picUri;
    /**
     * PICK_IMAGE, REQUEST_PATH and CAMERA_REQUEST, together with 100 used for the edit dialog, are
     * the request codes that onActivityResult switches on, so they must stay distinct.
     */
    private static final int PICK_IMAGE = 1, REQUEST_PATH = 3;
    private static final int CAMERA_REQUEST = 1888;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * fileName is the filesystem path of the pending attachment, and udpatedFileName is its last
     * path segment, which is used as the image's display name.
     */
    private String fileName="",udpatedFileName="",mCurrentPhotoPath = "";
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SafeImageProcessing safeImageProcessing;
    private TwoWayView twoWayViewCoveredActivities;

    /**
     * Observer callback for the shared model. Notifications are received but ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Order matters here: initializeUI must run before shade_Five is read, because it creates
     * universalFunctions. Calling shadeFive any earlier would dereference null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_attachments_fragment, container, false);
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Registered here and removed in onDestroyView, so the shared model stops notifying this
        // fragment once its view is gone.
        createWorkPermitModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme,shade_Five);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addObserver call in onCreateView.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds the views, sets up both adapters over the fragment's own lists, and then loads stored
     * attachments. The adapters must exist before getOldFiles runs, because it notifies them.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);

        // Attachments Recycler View Section
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList,this);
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
        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing =  new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        getOldFiles();
    }

    /**
     * Reads every stored attachment record for the permit's mobile GUID. Records whose isImageFile
     * text equals "true" in any case are parsed as images, and all others as documents. Each list
     * is notified once, after the loop.
     */
    private void getOldFiles() {
        ArrayList<GenericRequestModel> genericRequestModelArrayList = spcl_databaseHandler.getAllAttchmentsRecords(createWorkPermitModel.getMobileGUID());
        for (int i = 0;i<genericRequestModelArrayList.size();i++){
            GenericRequestModel genericRequestModel = genericRequestModelArrayList.get(i);
            if (genericRequestModel.isImageFile().equalsIgnoreCase("true")){
                callToAddImageFile(genericRequestModel);
            }else {
                callToAddGeneralFile(genericRequestModel);
            }
        }

        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
        sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
    }

    /**
     * Parses the record's JSON payload. The "File" value is Base64-decoded into a bitmap for
     * display and also kept as text. A missing key throws JSONException before the add, so that
     * record is skipped rather than half-filled.
     */
    private void callToAddImageFile(GenericRequestModel genericRequestModel) {
        try {
            JSONObject jsonObjectAttachmentPayload = new JSONObject(genericRequestModel.getJsonRequest());
            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
            // If the bytes are not a decodable image, BitmapFactory returns null, and the model is
            // stored with a null bitmap.
            byte[] decodedImageByteArray = Base64.decode(jsonObjectAttachmentPayload.getString("File").getBytes(), Base64.DEFAULT);
            sd_best_practices_image_attachments_model.setBitmap(BitmapFactory.decodeByteArray(decodedImageByteArray, 0, decodedImageByteArray.length));
            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
            sd_best_practices_image_attachments_model.setFileName(jsonObjectAttachmentPayload.getString("FileName"));
            sd_best_practices_image_attachments_model.setImageBase64(jsonObjectAttachmentPayload.getString("File"));
            sd_best_practices_image_attachments_model.setImageDescription(jsonObjectAttachmentPayload.getString("AttachmentDescription"));
            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON keys as for images, but the "File" text is stored as is, with no decoding. As with
     * images, a missing key skips the record.
     */
    private void callToAddGeneralFile(GenericRequestModel genericRequestModel) {
        try {
            JSONObject jsonObjectAttachmentPayload = new JSONObject(genericRequestModel.getJsonRequest());
            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
            sd_best_practices_document_attachments_model.setFileBase64(jsonObjectAttachmentPayload.getString("File"));
            sd_best_practices_document_attachments_model.setFileName(jsonObjectAttachmentPayload.getString("FileName"));
            sd_best_practices_document_attachments_model.setDescription(jsonObjectAttachmentPayload.getString("AttachmentDescription"));
            sd_best_practices_document_attachments_model.setImageFile(false);
            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two attach buttons and Save. Each attach button first applies the shared
     * one-second debounce and the attachment cap. For example, a tap at 5000 ms followed by one at
     * 5600 ms gives 600 < 1000, so the second tap is dropped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_Attach_Image:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    break;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    // Taken together, this test holds only for API 22 and below, where storage
                    // permission is granted at install, so the camera opens straight away.
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT != 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }else {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())){
                            universalFunctions.createDirectory();
                            callToCamera();
                        }else {
                            // Without the permission, API levels below 30 only show a toast. From
                            // API 30 on, the camera is opened anyway.
                            if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT < 32 && Build.VERSION.SDK_INT != 33){
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }else {
                                universalFunctions.createDirectory();
                                callToCamera();
                            }


                        }
                    }

                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Document:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    break;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // This button sets isImage to true and shows the photo/document chooser. If
                // Documents is then picked, callToAttachedDocument switches isImage back to false.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Save:
                // Image branch: the bitmap is re-decoded from the edited file at fileName. A
                // missing file makes the FileInputStream constructor throw FileNotFoundException,
                // which the IOException catch handles, and nothing is added.
                if (isImage) {
                    if (bitmap != null) {
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] b = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = fileInputStream.read(b)) != -1) {
                                baos.write(b, 0, bytesRead);
                            }
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            // The value stored under ImageBase64 here is the file path, whereas
                            // records loaded in callToAddImageFile store actual Base64 text.
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();

                            // Clearing the pending bitmap makes a repeated Save tap a no-op until
                            // a new image has been edited.
                            bitmap = null;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                } else {
                    // Document branch: it runs only when a non-empty name other than the text
                    // "null" is pending, and it reads the file at fileName. If the file cannot be
                    // opened, the catch skips the add.
                    if (curFileName != null) {
                        if (!curFileName.isEmpty() && !curFileName.equals("null")) {

                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream fileInputStream = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                byte[] b = new byte[7024];
                                int bytesRead;
                                while ((bytesRead = fileInputStream.read(b)) != -1) {
                                    baos.write(b, 0, bytesRead);
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(fileName);
                                sd_best_practices_document_attachments_model.setImageFile(false);
                                sd_best_practices_document_attachments_model.setFileName(curFileName);
                                sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                                sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                curFileName = "";
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
                // Runs after either branch, even when nothing was added: the description is
                // cleared and the keyboard is closed.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String from, String mobileGUID) {

    }

    /**
     * Callback from the chooser dialog: index 0 opens the gallery and index 1 opens the document
     * picker. The attachment cap was already checked when the attach button was tapped. Only the
     * documents path checks it again, and only when permission is granted or on API 22 and below.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int index, String itemName) {
        switch (index) {
            case 0:// when clicked on photo
                // check storage permission
                if (Build.VERSION.SDK_INT > 22) { // Version M and above
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {//check version for runtime permission
                        universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        // From API 30 on, the gallery opens even when the permission check returns
                        // false. Below that, only a toast is shown.
                        if (Build.VERSION.SDK_INT >= 30){
                            callToGoGallery();
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }

                    }
                } else { // Versions below M
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:  // when selected documents
                if (Build.VERSION.SDK_INT > 22) { // Version M and above
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()){
                            callToAttachedDocument();
                        }else{
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else  {
                        if (Build.VERSION.SDK_INT >= 30){
                            callToAttachedDocument();
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }

                    }
                } else { // Versions below M
                    if (checkForAttachmentsCount()){
                        callToAttachedDocument();
                    }else{
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;
        }
    }

    /**
     * Dismissing the chooser changes nothing, so isImage stays true as the attach button left it.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Shows the photo/document options in a SingleChoiceAlertDialogFragment that reports back
     * through onItemSelected. If the show call throws ClassCastException, only a log entry is
     * written.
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
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * On API 24 and above, the photo target is a FileProvider content URI for a new file from
     * createImageFile. The authority string must match a provider declared for the app, or
     * getUriForFile throws. The camera is launched through the activity on behalf of this
     * fragment, so the result still reaches this fragment's onActivityResult.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                File photoFile  = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                getActivity().startActivityFromFragment(this,cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens a picker of openable files limited to office documents, PDF and plain text, with
     * results returned under REQUEST_PATH. An image chosen here is still detected by its extension
     * and sent through the image edit flow.
     */
    private void callToAttachedDocument(){
        isImage = false;
        String[] allowedContentTypes = new String[]{"application/pdf", "application/msword","application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //.doc & .docx
                "application/vnd.ms-powerpoint","application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedContentTypes);
        } else {
            // Older platforms accept a single type string, so the MIME types are joined with "|"
            // and the trailing separator is cut off. For example, "a|b|" becomes "a|b".
            String type = "";
            for (int i = 0; i < allowedContentTypes.length; i++) {
                String s = allowedContentTypes[i];
                type += s + "|";
            }
            type = type.substring(0, type.length() - 1);
            intent.setType(type);
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty file named "JPEG_" plus a yyyyMMdd_HHmmss timestamp, followed by the random
     * characters File.createTempFile inserts before ".jpg". From API 30 on, it goes in the app's
     * own external "Camera" folder, and before that in the public DCIM/Camera folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Kept so the captured photo can be read back in onActivityResult
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Routes each returned result by request code. Gallery and camera results are size-checked and
     * handed to setupForUpload. Request 100 receives the edited image. REQUEST_PATH separates
     * images from documents by file extension.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return;
            }
            isImageSet = true;
            Uri selectedImage = intent.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                Uri uri = intent.getData();
                String path = "";
                if (Build.VERSION.SDK_INT >= 30) {
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    path = safeImageProcessing.getPath(uri, getActivity());
                }
                // A path is used only if it is non-null, non-empty and not the text "null". Files
                // for which checkFileSize returns true are dropped by clearing the bitmap.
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
                // Before API 19, the real path is read from the MediaStore DATA column of the
                // returned URI.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String path = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", path);
                if (!universalFunctions.checkFileSize(path)) {
                    setupForUpload(path);
                } else {
                    bitmap = null;
                }
            }
            // The description section is shown even if the image was rejected, so the user can
            // still type a description.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST
                && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // On API 24 and above, the photo path comes from mCurrentPhotoPath, which is restored
            // after recreation, rather than from picUri or the intent.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = Uri.parse(mCurrentPhotoPath);
                File file = new File(uri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23
                    && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT > 23) {
                Uri uri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri uri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Before API 19, no output URI was given to the camera, so the picture's
                    // location is read from the returned intent.
                    Uri uri = intent.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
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
            bitmap = BitmapFactory.decodeFile(new File(intent.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = intent.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        } else if (requestCode == REQUEST_PATH) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedImagePath = "";
                if (intent != null) {
                    Uri uri = intent.getData();
                    selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                    // Documents are told apart from images only by a case-insensitive match
                    // against five image extensions, including the leading dot.
                    File file = new File(selectedImagePath);
                    String extension = SPCL_UniversalFunctions.getFileExtension(file);

                    if (!extension.equalsIgnoreCase(".jpg")
                            && !extension.equalsIgnoreCase(".png")
                            && !extension.equalsIgnoreCase(".jpeg")
                            && !extension.equalsIgnoreCase(".gif")
                            && !extension.equalsIgnoreCase(".bmp")) {

                        System.out.println("@# file pathe 11 : "+selectedImagePath);
                        // A document is only staged here. Save later reads fileName and
                        // curFileName to add it.
                        fileName = selectedImagePath;
                        File actualFile = new File(selectedImagePath);
                        curFileName = actualFile.getName();

                        isImage = false;
                    } else {
                        isImage = true;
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
                    }
                }
            }
        }
    }

    /**
     * Saving picUri and mCurrentPhotoPath lets a camera result still find its file if the activity
     * was recreated while the camera app was in front.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is stored on uriModel and also written into outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            picUri = savedInstanceState.getParcelable("picUri");
            // Passing the current value as the default leaves mCurrentPhotoPath unchanged when the
            // key is absent.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : "+picUri);
        }
    }

    /**
     * Decodes the file at the given path to show a preview, then opens SD_ImageEditFragment with
     * the path under "url". Request code 100 is set on it with this fragment as target, so its
     * result comes back through onActivityResult. If the file is missing, the catch leaves the
     * preview and the dialog untouched.
     */
    public void setupForUpload(String path) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] b = new byte[1024];
            int bytesRead;
            while ((bytesRead = fileInputStream.read(b)) != -1) {
                baos.write(b, 0, bytesRead);
            }

            imageViewPreview.setImageBitmap(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            // set Fragmentclass Arguments
            SD_ImageEditFragment imageEditFragment = new SD_ImageEditFragment();
            imageEditFragment.setArguments(bundle);
            imageEditFragment.setTargetFragment(this, 100);
            imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            imageEditFragment.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the current attachment lists to the shared work permit model
     * when this page becomes invisible.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The model stays null until onCreateView has run, so the guard covers visibility changes
        // that happen before the view exists.
        if (!isVisibleToUser)   // If we are becoming invisible, then...
        {
            if (createWorkPermitModel != null) {
                createWorkPermitModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                createWorkPermitModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }

        }
    }

    /**
     * The combined limit is five. For example, 3 images and 2 documents give 5, which is not below
     * 5, so the method returns false and new picks are refused.
     */
    private boolean checkForAttachmentsCount(){
        int maxAttachmentCount = 5;
        int imageAttachments = sd_best_practices_image_attachments_modelArrayList.size();
        int docAttachments = sd_best_practices_document_attachments_modelArrayList.size();
        return (imageAttachments+docAttachments) < maxAttachmentCount;
    }

    /**
     * The second argument, despite its parameter name, receives shade_Five from onCreateView.
     * Color.parseColor throws IllegalArgumentException if the string is not a parseable color.
     */
    public void applyTheme(String colorTheme, String shade_Seven)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Seven));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Seven));
    }

}
