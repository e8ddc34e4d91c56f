/*
 * Collects image and document attachments for the shared observation model kept by the application
 * object, and submits that model. Attach image launches the camera. Attach document opens a
 * two-option dialog whose choice launches either the gallery or a document picker. Each result
 * reaches onActivityResult, and image paths go through setupForUpload, which shows a preview and
 * opens an edit dialog whose result comes back under request code 100 as a bitmap. Tapping rl_Save
 * then files the pending bitmap or file name, with the typed description, into one of two lists,
 * steered by the shared isImage flag. The save button sends the model and closes the screen when
 * the server reply arrives.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_ObservationsAttachmentsAdapter;
import zenvario.spcl.mobileapp.adapter.V_ImageAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.internal_observation.create.Create_Internal_Observation_Async;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_ObservationsAttachments;
import zenvario.spcl.mobileapp.model.V_ImageModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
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
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Registered as an observer of the shared model in onCreateView, but update and
 * onRecyclerItemClicked have empty bodies, so model changes and list taps cause no reaction here.
 */
public class Draft_New_AttachmentsFragment extends Fragment implements OnRecylerViewClickable,
        View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {

    private static final String TAG = Draft_New_AttachmentsFragment.class.getSimpleName();
    private View view;
    private Context context = getActivity();
    private InputMethodManager inputManager;

    private SPCL_Application spcl_application;
    /**
     * Same instance other screens reach through the application object, so whatever they filled in
     * is what the save button submits.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_UniversalFunctions universalFunctions;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerViewAttachments;
    /**
     * Non-image attachments, passed to the recycler adapter in initializeUI; rl_Save appends here
     * and calls notifyDataSetChanged after each add.
     */
    private ArrayList<SD_ObservationsAttachments> sd_observationsAttachmentsArrayList = new ArrayList<>();
    private SD_ObservationsAttachmentsAdapter sd_observationsAttachmentsAdapter;
    private ImageView imageViewPreview;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutSave;
    private RelativeLayout relativeLayoutDetailsSection;
    private TextView textViewUpload;
    private EditText editTextDescription;

    private Button buttonSaveInternalObservation;

    //Covered Activities
    private TwoWayView twoWayViewCoveredActivities;
    private V_ImageAdapter v_imageAdapter;

    /**
     * elapsedRealtime of the last accepted document click; clicks within 1000 ms of it are
     * ignored.
     */
    private long mLastClickTime = 0;

    /**
     * isImage decides which list rl_Save adds to: true after attach image, an edit-dialog result
     * or an image-extension file pick, false after attach document or the document option.
     */
    private boolean isImage = false, isImageSet = false;
    /**
     * Image attachments shown in the horizontal TwoWayView through v_imageAdapter.
     */
    private ArrayList<V_ImageModel> v_imageModelArrayList = new ArrayList<>();

    /**
     * Edited image from the request-100 result; rl_Save consumes it and sets it back to null.
     */
    private Bitmap bitmap;

    /**
     * Request codes matched in onActivityResult; the edit dialog returns under the literal 100,
     * which must stay distinct from these three.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    /**
     * Output file URI handed to the camera; kept across saved instance state so the CAMERA_REQUEST
     * result can still find the photo if the fragment is recreated.
     */
    private Uri picUri;
    private String curFilePath;
    private String curFileName;
    private SafeImageProcessing safeImageProcessing;
    /**
     * Edited image path from the request-100 result, stored in each image model on save.
     */
    private String fileLocation;

    private FragmentManager fragmentManager;

    private CustomTextView customTextViewAttachments;

    //Theme Data
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Only colorTheme and shade_Five are assigned in the code shown.
     */
    private String colorTheme, shade_One, shade_Two, shade_Three
            , shade_Four, shade_Five, shade_Six;

    public Draft_New_AttachmentsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_attachements, container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();

        // Because update is empty, notifications from the model change nothing on this screen.
        createInternalObservationModel.addObserver(this);

        // Must run before the next two steps: it creates universalFunctions and finds the views
        // that applyTheme colours.
        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        // Uses universalFunctions, which is only created inside initializeUI; moving this above
        // that call would hit a null field.
        shade_Five = universalFunctions.shadeFive();

        // applyTheme passes both strings to Color.parseColor, which throws
        // IllegalArgumentException if either is not a colour string.
        applyTheme(colorTheme, shade_Five);

        return view;
    }

    private void initializeUI() {

        mLayoutManager = new LinearLayoutManager(getActivity());

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_observationsAttachmentsAdapter = new SD_ObservationsAttachmentsAdapter(getActivity(),
                sd_observationsAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_observationsAttachmentsAdapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);

        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);

        fragmentManager = getActivity().getSupportFragmentManager();

        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        buttonSaveInternalObservation = (Button) view.findViewById(R.id.button_Save_Internal_Observation);
        // Hidden by default; its click case in onClick still runs if something makes it visible.
        buttonSaveInternalObservation.setVisibility(View.GONE);
        buttonSaveInternalObservation.setOnClickListener(this);

        //selected Covered Activity List Initialization
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // Adapter bound to v_imageModelArrayList, refreshed with notifyDataSetChanged after each
        // image is added.
        v_imageAdapter = new V_ImageAdapter(getActivity(), v_imageModelArrayList);
        twoWayViewCoveredActivities.setAdapter(v_imageAdapter);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            case R.id.button_Save_Internal_Observation:
                // The shared model goes out with this fragment as callback, and the reply is
                // handled in onCreatedInternalObservation. The loops that follow only log each
                // attachment's description.
                new Create_Internal_Observation_Async().createInternalObservationAPI(getActivity(),createInternalObservationModel,this);
                for (int i = 0 ; i < v_imageModelArrayList.size(); i++)
                {
                    Log.v("Description"," : "+v_imageModelArrayList.get(i).getDescription());
                }
                for (int i = 0 ; i < sd_observationsAttachmentsArrayList.size(); i++)
                {
                    Log.v("Description"," : "+sd_observationsAttachmentsArrayList.get(i).getDescription());
                }
                break;

            case R.id.rl_Save:

                // The trimmed description must be non-empty; whitespace-only text falls to the
                // toast branch.
                if (!editTextDescription.getText().toString().trim().isEmpty() && editTextDescription.getText().toString().trim() != "") {

                    // The same save tap files either an image or a document, never both, depending
                    // on isImage.
                    if (isImage) {
                        if (bitmap != null) {
                            V_ImageModel v_imageModel = new V_ImageModel();
                            v_imageModel.setBitmapImage(bitmap);
                            v_imageModel.setFile(fileLocation);
                            v_imageModel.setResource(R.drawable.spe_img);
                            v_imageModel.setDescription(editTextDescription.getText().toString().trim());
                            v_imageModelArrayList.add(v_imageModel);
                            v_imageAdapter.notifyDataSetChanged();
                            // Clearing the bitmap means a second save tap without a new edit adds
                            // no duplicate image.
                            bitmap = null;
                        }
                    } else {
                        if (curFileName != null && !curFileName.isEmpty()) {
                            SD_ObservationsAttachments sd_observationsAttachments = new SD_ObservationsAttachments();
                            sd_observationsAttachments.setImageFile(false);
                            sd_observationsAttachments.setFileName(curFileName);
                            sd_observationsAttachments.setDescription(editTextDescription.getText().toString().trim());
                            sd_observationsAttachmentsArrayList.add(sd_observationsAttachments);
                            sd_observationsAttachmentsAdapter.notifyDataSetChanged();
                            // Reset to an empty string so the same document is not filed twice.
                            curFileName = "";
                        }
                    }
                } else {
                    if (isImage) {
                        new GlobalToast().showToastMessage(getActivity(), "Enter description for attached image");
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Enter description for attached file");
                    }
                }
                // Runs in every case, so the text is cleared and the keyboard hidden even when the
                // toast asked for a description.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;

            case R.id.rl_Attach_Image:
                isImage = true;
                // Only API 22 and below take this branch, since the other two tests follow from
                // the first. Those versions create the directory and open the camera with no
                // permission check.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                    universalFunctions.createDirectory();
                    callToCamera();
                } else {
                    // When the permission helper returns false, API 30 and above still open the
                    // camera without creating the directory, and API 23 to 29 only show a toast.
                    if(universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                            callToCamera();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;

            case R.id.rl_Attach_Document:
                // Debounce example: a click at 5000 ms and another at 5600 ms give a gap of 600,
                // which is below 1000, so the second click returns early.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                isImage = false;

                callToOpenPhotoPickerDialog();
                break;

        }
    }

    /**
     * Checks six model fields in a fixed order and toasts only the first one that is null or
     * empty, returning false. It returns true only when all six are filled.
     */
    private boolean checkForValidations() {
        if (createInternalObservationModel.getDescription() == null || createInternalObservationModel.getDescription().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
            return false;

        } else if (createInternalObservationModel.getOtherRootCause() == null || createInternalObservationModel.getOtherRootCause().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
            return false;

        } else if (createInternalObservationModel.getOtherRootCauseDescription() == null || createInternalObservationModel.getOtherRootCauseDescription().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_description_error_msg));
            return false;

        } else if (createInternalObservationModel.getOtherCorrectiveAction() == null || createInternalObservationModel.getOtherCorrectiveAction().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_error_msg));
            return false;

        } else if (createInternalObservationModel.getOtherCorrectiveActionDescription() == null || createInternalObservationModel.getOtherCorrectiveActionDescription().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.other_corrective_action_description_error_msg));
            return false;

        } else if (createInternalObservationModel.getTargetDate() == null || createInternalObservationModel.getTargetDate().isEmpty()) {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int position, String item) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if(universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToGoGallery();
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            callToGoGallery();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    callToGoGallery();
                }
                break;

            case 1:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if(universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToAttachedDocument();
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    callToAttachedDocument();
                }
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void onRecyclerItemClicked(int position, String actionType, String actionType2) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Reads its parameters by index: file path, then three ids that are logged. Fewer than four
     * strings throws ArrayIndexOutOfBoundsException. It returns the response field unchanged.
     */
    class IDProofUpload extends AsyncTask<String, Void, String> {

        String response;

        @Override
        protected String doInBackground(String... idParameters) {
            String file = idParameters[0];
            spcl_universalFunctions.convertFileToByteArray(new File(file));

            String eventId = idParameters[1];
            Log.d("POST_EVENT_ID", eventId);

            String sessionId = idParameters[2];
            Log.d("POST_SESSION_ID", sessionId);

            String user_type_id = idParameters[3];
            Log.d("SP_USERTYPEID_CAPS", user_type_id);

            try {
                Log.d("SERVER REPLIED", response);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * The dialog reads its choices from the "items" argument; their order must match the 0 and 1
     * cases in onItemSelected.
     */
    private void callToOpenPhotoPickerDialog() {
        //Create the dialog fragment
        final SingleChoiceAlertDialogFragment alertDialogFragment =
                new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();

        //Add the photo options to the bundle
        String[] items = getResources().getStringArray(R.array.select_photo_options);
        bundle.putStringArray("items", items);

        //Add the bundle to the dialog fragment
        alertDialogFragment.setArguments(bundle);


        try {
            // A ClassCastException here is only logged, and no dialog appears.
            alertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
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
            startActivityForResult(
                    Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // start the image capture Intent
        if (Build.VERSION.SDK_INT >= 19) {
            // With EXTRA_OUTPUT the camera writes to this file and the result intent may carry no
            // data, so the result handler reads picUri instead. startActivityFromFragment routes
            // the result back to this fragment.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
        } else {
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Sets isImage false itself, because the dialog path can be reached without passing through
     * the attach-document click.
     */
    private void callToAttachedDocument() {
        isImage = false;

        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain"
                , "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                , "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                , "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        StringBuilder mimeTypesStr = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }

        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onViewStateRestored, which reads the same "picuri" key back.
        outState.putParcelable("picuri", picUri);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picuri");

            System.out.println("picuri : " + picUri);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A gallery result is used only when it is OK and carries an intent, since the URI comes
        // from intent.getData().
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            isImageSet = true;

            Uri selectedImage = intent.getData();

            if (Build.VERSION.SDK_INT >= 19) {

                String path = "";

                selectedImage = intent.getData();

                // API 30 and above resolve the path through getPathForAdvanceVersion; API 19 to 29
                // use safeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= 30) {
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImage, getActivity());
                } else {
                    path = safeImageProcessing.getPath(selectedImage, getActivity());
                }

                Log.v("Path : ", path);

                setupForUpload(path);
            } else {
                // Before API 19 the path comes from the MediaStore DATA column of the first cursor
                // row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                String imagePath = cursor.getString(columnIndex);
                cursor.close();

                Log.v("Path : ", imagePath);

                setupForUpload(imagePath);
            }

            // Shows the description section so the user can describe the image before tapping
            // save.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;

            // API 19 to 22 enter the inner branch, API 23 takes the next branch, and below 19 the
            // last branch reads the URI from the result intent. Every version except the last uses
            // picUri.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {

                    Uri selectedImage = picUri;
                    String path = "";

                    path = safeImageProcessing.getRealPathFromURI(selectedImage);

                    Log.v("Path : ", path);

                    if (Build.VERSION.SDK_INT >= 30) {
                        path = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImage, getActivity());

                        setupForUpload(path);
                    } else {
                        path = safeImageProcessing.getRealPathFromURI(selectedImage);

                        setupForUpload(path);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Uri selectedImage = picUri;
                    String path = "";

                    path = safeImageProcessing.getRealPathFromURI(selectedImage);

                    Log.v("Path : ", path);

                    setupForUpload(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri selectedImage = intent.getData();
                    String path = "";

                    path = safeImageProcessing.getRealPathFromURI(selectedImage);
                    Log.v("Path : ", path);

                    setupForUpload(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);


        } else if (requestCode == 100) {
            isImageSet = true;

            File imgFile = new File((String) intent.getStringExtra("imageFileLocation"));
            fileLocation = (String) intent.getStringExtra("imageFileLocation");

            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imageViewPreview.setImageBitmap(bitmap);
            // Marks the pending attachment as an image so the next save tap files the bitmap into
            // the image list.
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = intent.getData();
            // The path is resolved the same way on every API level here, unlike the gallery
            // branch.
            String path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());

            File file = new File(path);

            String extension = SPCL_UniversalFunctions.getFileExtension(file);
            // The compared extensions include the leading dot and ignore case, so ".JPG" matches.
            // Image files go through the edit flow, and the isImage flag is set for them.
            if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                isImage = true;

                if (path != null && !path.isEmpty() && !path.equals("null")) {
                    Log.v("Path : ", path);
                    // setupForUpload runs only when checkFileSize returns false; otherwise any
                    // pending bitmap is discarded.
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Non-image files are not added to a list here; their path is stored in the static
                // Constants.FILE_WITH_PATH.
                Constants.FILE_WITH_PATH = path;
            }
        }
    }

    /**
     * isSuccess is not read. The message is parsed as JSON and its KEY_MESSAGE value is toasted.
     * popBackStackImmediate with flag 0 pops entries above the named screen while keeping that
     * screen. On a JSONException nothing is shown or popped.
     */
    @Override
    public void onCreatedInternalObservation(boolean isSuccess, String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().
                    getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * postURL is a local file path. The decoded bitmap is compressed into baos and the raw file
     * bytes are appended in 1024-byte chunks. If the file cannot be opened, FileNotFoundException
     * leaves the preview unchanged and no dialog appears.
     */
    public void setupForUpload(String postURL) {
        try {
            FileInputStream fstrm = new FileInputStream(postURL);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bmp;

            bmp = safeImageProcessing.decodeFile(postURL);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

            int read;
            byte[] buff = new byte[1024];

            while ((read = fstrm.read(buff)) != -1) {
                baos.write(buff, 0, read);
            }

            imageViewPreview.setImageBitmap(bmp);

            Bundle stuff = new Bundle();
            stuff.putString("url", postURL);
            DialogFragment profilePicDialog = new SD_ImageEditFragment();
            profilePicDialog.setArguments(stuff);
            // Target request code 100 sends the edited file back to onActivityResult, where it
            // becomes the pending bitmap.
            profilePicDialog.setTargetFragment(this, 100);
            profilePicDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            profilePicDialog.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar and text colours come from colorTheme and the attach buttons from shade_Five;
     * each string must parse as a colour.
     */
    public void applyTheme(String colorTheme, String shade_Five) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));

        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        buttonSaveInternalObservation.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
