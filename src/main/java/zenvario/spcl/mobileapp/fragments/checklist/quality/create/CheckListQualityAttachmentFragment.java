/*
 * Lets the user attach camera photos, gallery images and documents, each with an optional
 * description, to a quality checklist observation held in a model shared through the application
 * object. A camera or gallery image goes from onActivityResult to setupForUpload, which opens an
 * image-editing dialog whose result (request code 100) sets the pending bitmap and file path; a
 * document picked through the chooser is copied into the cache and kept as a pending name and
 * path. The Save area then adds the pending item to the image list or the document list, depending
 * on the isImage flag, and hands that list to the shared model. The fragment registers as an
 * Observer of that model in onCreateView and unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.app.Activity;
import android.content.ContentUris;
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
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.ActivityResultBus;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

/**
 * Handles clicks on the three action areas, item picks from the single-choice picker dialog, the
 * document adapter's item-click callback and updates from the shared observation model; the last
 * two callbacks have empty bodies.
 */
public class CheckListQualityAttachmentFragment extends Fragment implements View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, Observer {

    /*-------------------------------------------------------------------------------------------------------------
                     Generic Class Declaration
    ---------------------------------------------------------------------------------------------------------------*/
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Taken from the application object, so attachment lists stored here are seen by any other
     * screen that reads the same model instance.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;


    private InputMethodManager inputManager;

    /*-------------------------------------------------------------------------------------------------------------
                                   Generic Variables Declaration
    ---------------------------------------------------------------------------------------------------------------*/
    private FragmentManager fragmentManager;
    /**
     * Time of the last accepted attach click, from SystemClock.elapsedRealtime. A tap within 1000
     * ms of it is ignored: accepted at 5000 ms, a tap at 5800 ms returns early and one at 6100 ms
     * goes through.
     */
    private long mLastClickTime = 0;
    RecyclerView DocumentList;                      //Recycler view
    /**
     * Chooses the list that Save adds to: true needs a non-null bitmap and adds an image; false
     * needs a non-empty curFileName and adds a document. Attach clicks, the picker choice and
     * activity results all set it.
     */
    private boolean isImage = false;                // photo|document flag
    private Uri picUri;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the editing
     * dialog's result uses the literal 100 instead, through setTargetFragment.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private static final int REQUEST_PATH = 3;
    /**
     * Set only by the editing dialog's result. Save adds an image only while this is non-null and
     * clears it afterwards; a failed size check also clears it.
     */
    private Bitmap bitmap;
    private boolean isImageSet = false;
    /**
     * Path of the pending attachment: the edited image's location after request 100, or the cache
     * copy of a picked document after REQUEST_PATH. Save reads the file at this path.
     */
    private String fileName="";
    /**
     * Last path segment of fileName, e.g. "/storage/x/Edit_1.png" gives "Edit_1.png"; stored on
     * the image model as its name.
     */
    private String udpatedFileName = "";
    /**
     * Absolute path of the camera's temporary file with a "file:" prefix, written by
     * createImageFile and kept across recreation through the saved instance state.
     */
    private String mCurrentPhotoPath= "";
    /**
     * Display name of the picked document. Save adds a document only when it is non-empty and not
     * the text "null", then resets it to "".
     */
    private String curFileName;
    private RecyclerView recyclerViewAttachments;
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * Both lists back their adapters and are passed as the same instances to the shared model
     * after each save; their combined size drives checkForAttachmentsCount.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private String colorTheme, shade_Two, shade_One, shade_Three, shade_Four, shade_Five, shade_Six ,curFilePath;
    /**
     * Decodes image files and resolves Uris to file paths for the save and upload steps.
     */
    private SafeImageProcessing safeImageProcessing;        //Used to get a safe image

    /*-------------------------------------------------------------------------------------------------------------
                                     View Components Declaration
    ---------------------------------------------------------------------------------------------------------------*/
    RelativeLayout AttacheCameraImage;
    RelativeLayout AttacheDocuments;
    RelativeLayout SaveData;
    private RelativeLayout relativeLayoutAttachImage,relativeLayoutSave,relativeLayoutAttachDocument;
    private EditText editTextDescription;
    private RelativeLayout relativeLayoutDetailsSection;
    TwoWayView twowayView_Images_List;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView textViewUpload;
    View v_images, v_files;
    CustomTextView txt_images_count, txt_files_count;
    private CustomTextView txt_up_images, txt_up_files;
    private RelativeLayout rlImageList, rlList;
    private Button button_Internal_Save_Observation;
    LinearLayout lin_up_images, lin_up_files;


    /*-------------------------------------------------------------------------------------------------------------
                                     Override Layout Method
    ---------------------------------------------------------------------------------------------------------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because initView, applyTheme and the click handlers all call into it.
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_check_list_quality_attachment, container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView, so the model does not keep notifying a
        // fragment whose views are gone.
        createChecklistObservationModel.addObserver(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // initView must run before initListner and the two tab listeners below, since they use the
        // views it looks up.
        initView(view);
        initListner();

        // Image tab: highlights its label and underline in the primary color, blackens the files
        // tab and shows only the image list. Same effect as showImage, except that the underline
        // is set from a drawable resource.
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

        // Files tab, the mirror of the images tab; same effect as showFiles.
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
        // Theme values come back as color strings and are turned into colors by applyTheme.
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the shared model stops calling update once the view is torn
        // down.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up every view and builds both adapters. The TwoWayView and the attachments
     * RecyclerView are each looked up twice, so DocumentList and recyclerViewAttachments refer to
     * the same view.
     */
    private void initView(View view) {
        mLayoutManager = new LinearLayoutManager(getActivity());

        AttacheCameraImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        AttacheDocuments = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        SaveData = (RelativeLayout) view.findViewById(R.id.rl_Save);
        twowayView_Images_List = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        DocumentList = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        safeImageProcessing = new SafeImageProcessing(getActivity());

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);

        // The adapter is given imageAttachmentsArrayList itself, so adding to that list and
        // calling notifyDataSetChanged is enough to refresh the strip.
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        // This fragment is passed as the adapter's OnRecylerViewClickable, so item clicks arrive
        // at onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, CheckListQualityAttachmentFragment.this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        button_Internal_Save_Observation = (Button) view.findViewById(R.id.button_Internal_Save_Observation);


        txt_up_images = (CustomTextView)  view.findViewById(R.id.txt_up_images);
        txt_up_files = (CustomTextView)  view.findViewById(R.id.txt_up_files);

        v_images =  view.findViewById(R.id.v_images);
        v_files =  view.findViewById(R.id.v_files);

        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);

        txt_files_count = (CustomTextView)  view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView)  view.findViewById(R.id.txt_images_count);

        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout)  view.findViewById(R.id.rlList);
        // Kept for setupForUpload, which shows the editing dialog through it.
        fragmentManager = getFragmentManager();
    }

    /**
     * Switches to the image tab; Save calls it before adding an image so the new item is visible.
     */
    public void showImage(){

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
     * Switches to the document tab; Save calls it before adding a document.
     */
    public void showFiles(){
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
     * All three action areas route to onClick(View), which dispatches by view id.
     */
    private void initListner() {
        AttacheCameraImage.setOnClickListener(this);
        AttacheDocuments.setOnClickListener(this);
        SaveData.setOnClickListener(this);

    }


    /*-------------------------------------------------------------------------------------------------------------
                                           On Click Listener Method
    ---------------------------------------------------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*-------------------------------------------------------------------------------------------------------------
                                    Capture photo with the camera
            ---------------------------------------------------------------------------------------------------------------*/
            case R.id.rl_Attach_Image:
                // Debounce: a repeat tap within one second is ignored, so a double tap cannot
                // launch the camera twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Allows the camera only while images plus documents number fewer than 5: 3 images
                // and 1 document give 4 and proceed; 4 and 1 give 5 and show the limit toast. Only
                // this camera path checks the count.
                if(checkForAttachmentsCount()){
                    isImage = true;
                    if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT <= 33) {
                        // When the permission check returns true, the directory is created and the
                        // camera opens. On API 30 or later the camera opens even when it returns
                        // false; below that a toast is shown instead.
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                       }else if(Build.VERSION.SDK_INT >= 30 ||( Build.VERSION.SDK_INT>=32 && Build.VERSION.SDK_INT == 33)){
                            universalFunctions.createDirectory();
                            callToCamera();
                        }else{
                           new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();

                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            /*-------------------------------------------------------------------------------------------------------------
                                    Upload document
            ---------------------------------------------------------------------------------------------------------------*/
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Set true before the picker opens; a gallery choice keeps it, while
                // callToAttachedDocument and a non-image REQUEST_PATH result turn it false.
                isImage=true;
                callToOpenPhotoPickerDialog();
                break;
            case R.id.rl_Save:
                if (isImage) {
                    // The bitmap is non-null only after the editing dialog has returned, so Save
                    // does nothing for an image that was never edited.
                    if (bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model bestPracticesImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();

                            // to get file path in ByteArray format
                            File temp = new File(fileName);
                            // A missing file at fileName throws FileNotFoundException, caught as
                            // IOException below, so no image is added and the counts stay as they
                            // were.
                            InputStream inputStream =new FileInputStream(temp);
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            // The bitmap is decoded again from fileName, the edited file, and this
                            // decoded copy is what the model stores.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);

                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];

                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }
                            bestPracticesImageAttachmentsModel.setBitmap(bitmap);
                            bestPracticesImageAttachmentsModel.setResource(R.drawable.spe_img);
                            bestPracticesImageAttachmentsModel.setFileName(udpatedFileName);
                            // The model is given the file path itself, not encoded data, so
                            // readers of this model must open the file at that path.
                            bestPracticesImageAttachmentsModel.setImageBase64(fileName);
                            bestPracticesImageAttachmentsModel.setImageDescription(editTextDescription.getText().toString().trim());

                            imageAttachmentsArrayList.add(bestPracticesImageAttachmentsModel);
                            System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                            // The same list instance is handed over on each save, so the shared
                            // model always sees the full image list.
                            createChecklistObservationModel.setList_Image_Attach(imageAttachmentsArrayList);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Cleared so a second Save without a new edit adds nothing.
                            bitmap = null;
                            // Both counts are refreshed because the tab labels show images and
                            // documents side by side.
                            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A document is pending only after a non-image REQUEST_PATH result; the reset
                    // at the end of this branch makes a repeated Save a no-op.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        showFiles();
                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            // to get file path in ByteArray format
                            File temp = new File(fileName);
                            InputStream inputStream =new FileInputStream(temp);
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];

                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }
                            byte[] encodeByte = byteBuffer.toByteArray();

                            String encodedPdf = Base64.encodeToString(encodeByte, Base64.DEFAULT);

                            // As with images, the model receives the cache copy's path rather than
                            // the encoded text.
                            documentAttachmentsModel.setFileBase64(fileName);
                            documentAttachmentsModel.setImageFile(false);
                            documentAttachmentsModel.setFileName(curFileName);
                            documentAttachmentsModel.setDescription(editTextDescription.getText().toString().trim());
                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            createChecklistObservationModel.setList_Doc_Attach(documentAttachmentsArrayList);
                            // Only curFileName is reset; fileName keeps the old path until the
                            // next result overwrites it.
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
                // Runs after both branches, even when nothing was added, so a typed description is
                // lost if Save had no pending item.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }


    /*-------------------------------------------------------------------------------------------------------------
                                      Activity OnActivity Result Methods
    ---------------------------------------------------------------------------------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is posted to ActivityResultBus before this fragment handles it, so other
        // listeners receive it whatever the request code.
        ActivityResultEvent event  = new ActivityResultEvent(requestCode,resultCode,data);
        ActivityResultBus.getInstance().postQueue(event);

        System.out.println("@@ Enter into the onActivityResult");
        /*-------------------------------------------------------------------------------------------------------------
                                          After Get Result to Gallery and Check Result
         ---------------------------------------------------------------------------------------------------------------*/
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            final Uri uri = data.getData();
            String curFilePath = "";
            // On API 30 and later the content is copied into the cache by
            // getPathForAdvanceVersion; on API 19 to 29 SafeImageProcessing resolves a path
            // directly.
            if (Build.VERSION.SDK_INT >= 19) {
                Uri uri1 = data.getData();
                if (Build.VERSION.SDK_INT >= 30) {
                    curFilePath = getPathForAdvanceVersion(uri1);
                } else {
                    curFilePath = safeImageProcessing.getPath(uri1, getActivity());
                }
                // Set before setupForUpload, which uses it to pick JPEG or PNG compression and
                // passes it to the editor; a null path gives "".
                photoFileExtention = curFilePath == null ? "" : getFileExtension(new File(curFilePath));
                if(curFilePath!=null&&!curFilePath.isEmpty()&&!curFilePath.equals("null")){
                    Log.v("Path : ", curFilePath);
                    // A true result from checkFileSize blocks the upload and leaves no pending
                    // bitmap.
                    if(!universalFunctions.checkFileSize(curFilePath)){
                        setupForUpload(curFilePath,false);
                    }else{
                        bitmap = null;
                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Below API 19 the path is read from the DATA column of the first row of the
                // returned Uri.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                cursor.close();

                Log.v("Path : ", filePath);
                File file = new File(filePath);
                photoFileExtention = getFileExtension(new File(filePath));
                File destinationFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + file.getName());
                if(!universalFunctions.checkFileSize(filePath)){
                    // Only this branch passes true as the editor's flag; every other call passes
                    // false.
                    setupForUpload(filePath,true);
                }else{
                    bitmap = null;
                }
            }
            // The description section is shown after any gallery result, including one rejected by
            // the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
            /*-------------------------------------------------------------------------------------------------------------
                                          After Camera Capture Image to Gallery/Camera and Check Result
            ---------------------------------------------------------------------------------------------------------------*/
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            String curFilePath = "";
            // On API 24 and later the photo is found through mCurrentPhotoPath; its "file:" prefix
            // makes Uri.parse give a file Uri whose getPath is the absolute path. This branch
            // checks size with checkImageFileSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(fileUri.getPath()));
                if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(fileUri))){
                    setupForUpload(safeImageProcessing.getRealPathFromURI(fileUri),false);
                }else{
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri selectedImage = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))){
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage),false);
                    }else{
                        bitmap = null;
                    }
            }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri selectedImage;
                try {
                    selectedImage = picUri;
                    Uri uri = Uri.parse(selectedImage.toString());
                    // The resolved path here is used to derive the extension. Unlike the
                    // other branches, this one runs no size check and passes the resolved path
                    // to setupForUpload.
                    curFilePath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(curFilePath));
                    Log.v("N7 Path : ", picUri.toString());
                    setupForUpload(curFilePath,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {
                try {

                    Uri selectedImage = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));
                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))){
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage),false);
                    }else{
                        bitmap = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri selectedImage = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImage));

                    if(!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImage))){
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImage),false);
                    }else{
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Shown after every camera result so the user can type a description before saving.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
            /*-------------------------------------------------------------------------------------------------------------
                                    Image Editting load Details
                     ---------------------------------------------------------------------------------------------------------------*/
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
           // lastIndexOf returns -1 when there is no "/", and adding 1 gives 0, so the whole
           // string is kept as the name.
           udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            Uri FileUri = data.getData();
            String curFilePath = getPathForAdvanceVersion(FileUri);
            // The extension keeps its leading dot and is compared ignoring case, so "Scan.JPG"
            // gives ".JPG" and matches ".jpg".
            String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(curFilePath));

            // An image picked through the document chooser goes through the same size check and
            // editing flow as a gallery image.
            if (fileExtension.equalsIgnoreCase(".jpg")
                    || fileExtension.equalsIgnoreCase(".png")
                    || fileExtension.equalsIgnoreCase(".jpeg")
                    || fileExtension.equalsIgnoreCase(".gif")
                    || fileExtension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (curFilePath != null && !curFilePath.isEmpty() && !curFilePath.equals("null")) {
                    Log.v("Path : ", curFilePath);
                    if (!universalFunctions.checkFileSize(curFilePath)) {
                        setupForUpload(curFilePath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            }
            else {
                System.out.println("@# file pathe 11 : " + curFilePath);
                // Anything else becomes the pending document: fileName points at the cache copy,
                // curFileName holds its name, and isImage false sends Save to the document branch.
                fileName = curFilePath;
                curFileName = new File(curFilePath).getName();
                isImage = false;
            }
        }
        // Called last, after this fragment's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
     }




    /**
     * Shared between onActivityResult, which sets it, and setupForUpload, which reads it; holds a
     * dot-led extension or "".
     */
    String photoFileExtention  = "";
    /**
     * Returns the name from its last dot on, with case kept: "scan.v2.PNG" gives ".PNG", "README"
     * gives "", ".hidden" gives ".hidden". Because of the kept case, ".JPG" fails the exact ".jpg"
     * test in setupForUpload and is compressed as PNG.
     */
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        int lastIndexOf = fileName.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // Empty extension
        }
        return fileName.substring(lastIndexOf);
    }


    /**
     * The limit is strict: a total of 4 allows one more, a total of 5 refuses.
     */
    private boolean checkForAttachmentsCount(){
       return (imageAttachmentsArrayList.size()+documentAttachmentsArrayList.size()< 5);
    }

    /*-------------------------------------------------------------------------------------------------------------
                                     Call to Camera Section
    ---------------------------------------------------------------------------------------------------------------*/
    private void callToCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 24 and later the output file is shared through FileProvider under the app's
        // authority, which must match a provider declared for it. The camera opens only when an
        // activity resolves the intent, and startActivityFromFragment sends the result back to
        // this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                File file = null;
                file = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(CheckListQualityAttachmentFragment.this,intent,CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) { // kitkat
            try {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        }else{
            // Below API 19 no output location is set, so the camera branch for that level reads
            // the image from data.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * The temp file gets the prefix "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_", a unique part
     * added by createTempFile and the ".jpg" suffix. On API 30 and later it goes to the app's own
     * Pictures directory, and below that to the public DCIM/Camera directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir =  getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = null;
        image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored with the "file:" prefix because the camera branch parses it back with Uri.parse.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result can still find the photo when the fragment is recreated while
        // the camera app is in front.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedInstanceState is null on a first start; then the field keeps its current value.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
        }
    }

    /*-------------------------------------------------------------------------------------------------------------
                                            Set Upload Data Section
    ---------------------------------------------------------------------------------------------------------------*/
    public void setupForUpload(String path,boolean flag){
        // Opens the file first, so a missing file throws FileNotFoundException, is caught, and no
        // editor is shown. It then decodes the image and compresses it as JPEG for an exact ".jpg"
        // or ".jpeg", otherwise as PNG, and finally shows SD_Image_editting_DMS with the path,
        // flag and extension as arguments.
        try {
            // to get file path in ByteArray format
            File temp = new File(path);
            InputStream inputStream = new FileInputStream(temp);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            // A local variable: the field bitmap is not changed here and gets its value only when
            // the editor returns.
            Bitmap bitmap = safeImageProcessing.decodeFile(path);

            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            }
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            /*-------------------------------------------------------------------------------------------------------------
                                           Goto Image Editting Section
                        ---------------------------------------------------------------------------------------------------------------*/
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            bundle.putBoolean("Flag", flag);
            bundle.putString("extention",photoFileExtention);
            SD_Image_editting_DMS sd_image_editting_fsc = new SD_Image_editting_DMS();
            sd_image_editting_fsc.setArguments(bundle);
            // Target request code 100 is what delivers the editor's result to the matching branch
            // in onActivityResult.
            sd_image_editting_fsc.setTargetFragment(CheckListQualityAttachmentFragment.this, 100);
            sd_image_editting_fsc.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_image_editting_fsc.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves a Uri to a file path. Document Uris are handled by authority: external storage maps
     * to a path under the storage root, downloads to a public-downloads content Uri, and media to
     * its collection with an _ID filter. A content Uri is then queried for its DATA column, a file
     * Uri gives its path, and anything else, or a failed query, gives null.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String filePath = null;
        String selection=null;
        String[] selectionArgs=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri) ) {
                // ExternalStorageProvider
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The document id is "volume:relative path", so "primary:DCIM/a.jpg" becomes the
                // external storage root plus "/DCIM/a.jpg".
                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                return filePath;
            }else if (isDownloadsDocument(uri) ) {
                // DownloadsProvider
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException for a non-numeric id; that exception
                // is outside the try below and reaches the caller.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            }else if (isMediaDocument(uri) ) {
                // MediaProvider
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The Images _ID constant is also used for video and audio, since all MediaStore
                // collections name the id column "_id".
                selection = MediaStore.Images.Media._ID + "=?";
                selectionArgs = new String[] { split[1] };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection1 = { MediaStore.Images.Media.DATA };
            Cursor cursor = null;
            try{
                cursor = context.getContentResolver().query(uri, projection1, selection, selectionArgs, null);
                // getColumnIndexOrThrow and a null cursor both fail inside this try, and the empty
                // catch turns either into a null result.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            }catch (Exception e){
            }
        }else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
            return filePath;
        }
        return null;
    }

    /**
     * The three checks compare the Uri's authority with the system document providers for external
     * storage, downloads and media.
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

    /*-------------------------------------------------------------------------------------------------------------
                                 SELECT SINGLE CHOICE ITEM METHOD
    ---------------------------------------------------------------------------------------------------------------*/
    private void callToOpenPhotoPickerDialog(){
        // The dialog lists R.array.select_photo_options; the chosen index comes back through
        // onItemSelected, where 0 opens the gallery and 1 the document chooser.
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            // A ClassCastException while showing the dialog is swallowed, so the picker simply
            // does not appear.
            singleChoiceAlertDialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {

        }
    }

    /**
     * Index 0 opens the gallery and index 1 the document chooser; any other index does nothing.
     * When the permission check returns false, API 30 and later still proceeds, while lower levels
     * show a toast.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int itemIndex, String itemText) {
        switch (itemIndex){
            case 0: // Choose from Gallery
                if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT <= 33 ) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToGoGallery();
                  }else if(Build.VERSION.SDK_INT >= 30){
                        callToGoGallery();
                    }else{
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1: // Choose document
                if (Build.VERSION.SDK_INT > 22 ||  Build.VERSION.SDK_INT <= 33) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToAttachedDocument();
                    }else if(Build.VERSION.SDK_INT >= 30){
                        callToAttachedDocument();
                    }else{
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }else {
                    callToAttachedDocument();
                }
                break;
        }
    }

    /*-------------------------------------------------------------------------------------------------------------
                                      Go to Gallery
    ---------------------------------------------------------------------------------------------------------------*/
    private void callToGoGallery(){
        // On API 19 and later ACTION_PICK over the images collection is started from the fragment,
        // so PICK_IMAGE returns here. The older path starts the chooser on the activity, so its
        // result reaches the activity's onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }
    /**
     * Cancelling changes nothing, so isImage keeps the value set by the attach click.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /*-------------------------------------------------------------------------------------------------------------
                                     Go to Document Gallery
    ---------------------------------------------------------------------------------------------------------------*/
    private void callToAttachedDocument() {
        // Set before the chooser opens; a REQUEST_PATH result that turns out to be an image sets
        // it back to true.
        isImage = false;
        String[] mimeTypes = {
                "application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }else {
            String mimeTypesStr = "";
            for (int i = 0; i < 9; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
        }
        // The chooser's result returns as REQUEST_PATH and is copied into the cache by
        // getPathForAdvanceVersion.
        startActivityForResult(Intent.createChooser(intent,"ChooseFile"), REQUEST_PATH);
    }

    public String getPathForAdvanceVersion(Uri uri){
        // The query and cursor reads sit outside the try, so a null cursor or a missing
        // display-name column throws to the caller instead of being logged.
        Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        // Keep only the last path segment of the provider-supplied name
        String fileName = new File(returnCursor.getString(nameIndex)).getName();
        String size = Long.toString(returnCursor.getLong(sizeIndex));

        // The copy goes into the app's private cache directory, so its path can be opened with
        // plain file APIs on every API level.
        File sampleDir = new File(getActivity().getCacheDir()+"");


        // A new FileOutputStream truncates, so a later pick with the same display name overwrites
        // the earlier copy.
        File file = new File(sampleDir, fileName);

        // Opens a stream from the URI
        InputStream infile = null;


        // Opens a local file to write the file

        FileOutputStream outfile = null;
        try {



            // Open a stream from the URI
            infile = getActivity().getContentResolver().openInputStream(uri);

            // Create a local file to write the file
            outfile = new FileOutputStream(file);
            int read ;
            // The copy buffer is sized from available(), at least 1024 bytes and capped at 1048576
            // bytes (1024 × 1024).
            // For example, a stream reporting 300000 available bytes gets a 300000-byte buffer,
            // and one reporting 5000000 gets 1048576.
            byte[] buffers = new byte[Math.min(Math.max(infile.available(), 1024), 1048576)];
            // Copy the bytes from infile to outfile
            while ((read = infile.read(buffers)) != -1) {
                outfile.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            if (infile != null) {
                infile.close();
            }

            if (outfile != null) {
                outfile.close();
            }

            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        // The path is returned even when the copy failed and was only logged, so callers may get a
        // path to an empty or partial file.
        return file.getPath();

    }



    /**
     * The toolbar and the save button take the main theme color, the two attach areas take shade
     * five, and the upload label's text uses the main color. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void applyTheme(String color, String color_Five) {
        universalFunctions.toolBarBgColor(getActivity(), color);
        AttacheCameraImage.setBackgroundColor(Color.parseColor(color_Five));
        AttacheDocuments.setBackgroundColor(Color.parseColor(color_Five));
        textViewUpload.setTextColor(Color.parseColor(color));
        button_Internal_Save_Observation.setBackgroundColor(Color.parseColor(color));
    }



    /**
     * Called by the document adapter on an item click; it takes no action here.
     */
    @Override
    public void onRecyclerItemClicked(int position, String attachName, String header) {

    }


    /**
     * Called when the shared model notifies its observers; the body is empty, so notifications
     * have no effect on this screen.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
