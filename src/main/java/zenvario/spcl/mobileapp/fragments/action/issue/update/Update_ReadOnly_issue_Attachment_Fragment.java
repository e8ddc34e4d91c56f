/*
 * Shows the image and document attachments of one issue point in a dialog, with every control
 * locked except the attachment lists. When the arguments carry "Data", initializeUI reads the
 * issue point from the SPCL_Application object and copies its image and document lists into the
 * lists behind two adapters. It then disables the views under rlMain. The class also holds the
 * flows for picking a gallery image, taking a camera photo or choosing a document, all started
 * with request codes that onActivityResult tells apart. Gallery and camera images go through
 * setupForUpload into an image-edit dialog that reports back under request code 100. The pending
 * camera target (picUri, mCurrentPhotoPath) is kept across state saving so the camera result can
 * still be found.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Action_ReadOnly_Image_List_Adaptor;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.FileChooser;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

public class Update_ReadOnly_issue_Attachment_Fragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {

    /**
     * Log tag, used when the photo picker dialog cannot be shown.
     */
    private static final String TAG = "Update_issue_Attachment_Fragment";
    private View view;
    private AppCompatActivity activity;
    private RelativeLayout rlTop;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private Action_ReadOnly_Image_List_Adaptor sd_best_practices_image_attachments_adapter;
    private long mLastClickTime = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutAttachDocument;
    private RecyclerView recyclerViewAttachments;

    private RelativeLayout rlAttachmentNote, relativeLayoutSave;
    /**
     * isImage becomes true only when an edited image returns and false when a document is chosen.
     * isImageSet is raised by any gallery, camera or edit result.
     */
    private boolean isImage = false, isImageSet = false;
    private EditText editTextDescription;
    private ImageView imageViewPreview, img_Dones;
    private RelativeLayout relativeLayoutDetailsSection;
    private Button buttonSaveInternalObservation;
    private CustomTextView customTextViewAttachments, textView_Title;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    private SPCL_UniversalFunctions universalFunctions;
    private inAttachment attachment;
    private TwoWayView twoWayViewCoveredActivities;
    private RelativeLayout linearLayoutMain;
    /**
     * The document adapter is built around this same list instance, so the addAll in initializeUI
     * changes what that adapter shows.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList_new = new ArrayList<>();
    /**
     * Backs the single image adapter that both the TwoWayView and list_View display.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList_new = new ArrayList<>();
    private Bitmap bitmap;
    /**
     * Holds the path of the last edited image or of the copied document. It is reset to "" when a
     * chosen document fails the size check.
     */
    private String fileName = "";
    /**
     * The request codes PICK_IMAGE, CAMERA_REQUEST and REQUEST_PATH, plus the literal 100 used for
     * the edit dialog, are how onActivityResult tells the result sources apart.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private String curFileName;
    private String curFilePath;
    private static final int REQUEST_PATH = 3;
    private SharedPreferences sharedPreferences;
    private SafeImageProcessing safeImageProcessing;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;

    private SPCL_Application spcl_application;
    // Uri
    private Uri picUri;
    /**
     * Receives picUri in onSaveInstanceState.
     */
    private URIModel uriModel;
    /**
     * Set by createImageFile with a "file:" prefix so that Uri.parse in onActivityResult gives
     * back a file URI whose path is the photo file.
     */
    private String mCurrentPhotoPath = "";
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Read from the "UpdateReadOnly" argument when the issue point is loaded.
     */
    private boolean UpdateReadOnly;
    private ListView list_View;

    public Update_ReadOnly_issue_Attachment_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The view must exist before initializeUI, because every findViewById runs against it.
        view = inflater.inflate(R.layout.fragment_update__read_only_issue__attachment_, container, false);

        uriModel = new URIModel();
        // initializeUI reads the issue point from this application object, so it has to be set
        // first.
        spcl_application = (SPCL_Application) getActivity().getApplication();

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Runs before the theming below, because rlTop and textView_Title are only looked up here.
        initializeUI();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so colorTheme
     * must be a colour string such as "#RRGGBB".
     */
    public void applyTheme(String colorTheme) {
        textView_Title.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Sets the ListView's height to the sum of its measured rows plus dividers so that every row
     * shows without inner scrolling. For example, three rows of 100px with a 2px divider give 300
     * + 2 × 2 = 304.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, so the height is left as it is.
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        View listItem = null;
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convertView, so the adapter may reuse
            // one view for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            // Only the first row gets explicit layout params sized to the width spec; later rows
            // may be that same reused view.
            if (i == 0)
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so there is one fewer divider than rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Stores the attachment callback supplied by the caller.
     */
    public void inSetAttachment(inAttachment attachment) {
        this.attachment = attachment;
    }

    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        list_View = (ListView) view.findViewById(R.id.list_View);
        img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
        // Vertical layout for the document RecyclerView.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMain);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing this as the click listener routes document row clicks to onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);

        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
        // Used to show the image-edit dialog in setupForUpload and to pop the back stack in
        // onCreatedInternalObservation.
        fragmentManager = getFragmentManager();

        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // One adapter instance is set on both the TwoWayView and list_View, so both always show
        // the same image list.
        sd_best_practices_image_attachments_adapter = new Action_ReadOnly_Image_List_Adaptor(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        list_View.setAdapter(sd_best_practices_image_attachments_adapter);

        // The bundle only signals that data exists; the issue point itself comes from the
        // application object.
        bundle = getArguments();
        if (bundle.containsKey("Data")) {
            saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            // A null document or image list on the issue point leaves the matching local list
            // empty.
            if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                sd_best_practices_document_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_document());
            }

            if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_image());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }
            // Every branch below locks the same layout again. Resolved points, and points without
            // forward, resolve or wrongly-assigned actions, also disable img_Dones.
            disableAllControls(false, linearLayoutMain, false);

            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                disableAllControls(false, linearLayoutMain, false);
                img_Dones.setEnabled(false);
            } else {
                if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    disableAllControls(false, linearLayoutMain, false);
                } else {
                    disableAllControls(false, linearLayoutMain, false);
                    img_Dones.setEnabled(false);
                }
            }
        }
        // Sized after the image list has been filled, so the height covers every image row.
        setListViewHeightBasedOnChildren(list_View);
        // The done button is hidden in every case, whatever its enabled state.
        img_Dones.setVisibility(View.GONE);
    }

    /**
     * Walks the whole view tree under layout, depth first. enableFlag is applied to each
     * descendant, while focus, clickability and key listeners are removed whatever the flag is.
     */
    private void disableAllControls(boolean enableFlag, ViewGroup layout, boolean status) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            //#1 touch for disable + enable
            child.setEnabled(enableFlag);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            //#2 flag for disable + enable tab elements
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enableFlag, (ViewGroup) child, status);
            }
        }
        // the attachment lists stay usable so they can still be scrolled and opened
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);
        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String Name, String imageUrl) {
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int position, String selectedItem) {
        // position is the index picked in the single-choice dialog; any position other than 1
        // returns at once.
        switch (position) {
            case 1:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {

                    }
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Lists the select_photo_options items in a single-choice dialog whose listener is this
     * fragment, so the pick comes back through onItemSelected or onSingleChoiceDialogCancelled.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            // A ClassCastException here is logged and the dialog is simply not shown.
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException cce) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * From KitKat on, it picks straight from external MediaStore images. Older versions go through
     * a GET_CONTENT chooser for any image type. Both return under PICK_IMAGE.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * The camera is told where to write the photo in a way that depends on the SDK level, and
     * onActivityResult reads the photo back by the matching rule.
     */
    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Continue only if the File was successfully created
            try {
                // From N on, a FileProvider content URI is used for a new file from
                // createImageFile, which also sets mCurrentPhotoPath for the result handler.
                picUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp", createImageFile());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // start the image capture Intent
                getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
            } catch (IOException ex) {
                // If the file cannot be created, the camera is not started.
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Between KitKat and Marshmallow the camera writes to a plain file URI kept in picUri.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            // start the image capture Intent
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            // Below KitKat no output location is given, and the result handler reads the intent's
            // data URI instead.
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Clears isImage, makes sure the app's directory exists, then opens FileChooser, whose pick
     * returns under REQUEST_PATH.
     */
    private void callToAttachedDocument() {
        isImage = false;
        universalFunctions.createDirectory();
        Intent intent = new Intent(getActivity(), FileChooser.class);
        startActivityForResult(intent, REQUEST_PATH);
    }

    /**
     * picUri is kept in uriModel and also in the saved Bundle, with the camera photo path.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        uriModel.setImageUri(picUri);
        // The camera app may be in front while this fragment is recreated. Without these entries
        // picUri and mCurrentPhotoPath would be lost before the result arrives.
        savedInstanceState.putParcelable("picUri", picUri);
        savedInstanceState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // If the key is absent, the current path is kept as the default.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: a true result from checkFileSize skips the upload and clears bitmap,
        // while any other result sends the path to setupForUpload.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            isImageSet = true;
            Uri uri = data.getData();
            String realPath;

            String filePath;
            // From SDK 19 the real path is resolved by SafeImageProcessing.getPath. Older versions
            // query the MediaStore DATA column of the returned URI.
            if (Build.VERSION.SDK_INT >= 19) {
                Uri selectedImage = data.getData();
                realPath = safeImageProcessing.getPath(selectedImage, getActivity());
                Log.v("Path : ", realPath);
                if (!universalFunctions.checkFileSize(realPath))
                    setupForUpload(realPath);
                else
                    bitmap = null;
            } else {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", filePath);
                if (!universalFunctions.checkFileSize(filePath))
                    setupForUpload(filePath);
                else
                    bitmap = null;
            }
            // The details section is shown even when the size check rejected the image.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // From N on, the photo is found through mCurrentPhotoPath, because the FileProvider
            // URI in picUri does not give the file path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = Uri.parse(mCurrentPhotoPath);
                File mFileTemp = new File(uri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                    setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                else
                    bitmap = null;
            } else {
                // SDK 19 to 22 read the file URI kept in picUri. An oversized image clears bitmap
                // instead.
                if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                    if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                        Uri uri = picUri;
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                        else
                            bitmap = null;
                    }
                } else if (Build.VERSION.SDK_INT > 23) {
                    Uri mypic = Uri.parse(picUri.toString());
                    Log.v("N7 Path : ", picUri.toString());
                    setupForUpload(picUri.toString());
                } else if (Build.VERSION.SDK_INT == 23) {
                    try {
                        Uri uri = picUri;
                        Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                        else
                            bitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Uri uri = data.getData();
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri)))
                            setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                        else
                            bitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            File imgFile = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            curFileName = data.getStringExtra("GetFileName");
            curFilePath = data.getStringExtra("GetPath");
            fileName = curFilePath + "/" + curFileName;
            isImage = false;
            if (!universalFunctions.checkFileSize(fileName)) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(fileName);
                    // The prefix is milliseconds divided by the double 1000, printed as Java
                    // prints a double. For example, 1700000000500 ms gives "1.7000000005E9_"
                    // before the file name.
                    fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + (System.currentTimeMillis() / Math.pow(10, 3)) + "_" + curFileName;
                    FileOutputStream fileOutputStream = new FileOutputStream(fileName);
                    // Copies in 7024-byte chunks until read returns zero or less.
                    byte[] buffer = new byte[7024];
                    int length;
                    while ((length = fileInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, length);
                    }
                    fileInputStream.close();
                    fileOutputStream.close();

                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } else {
                // A rejected document leaves no file selected.
                fileName = "";
                curFileName = "";
                curFilePath = "";
            }
        }
    }

    /**
     * Decodes the image at selectedPath for the preview, then opens SD_ImageEditFragment with the
     * path under "url". The local bitmap shadows the field, so the field is not set here.
     */
    public void setupForUpload(final String selectedPath) {
        try {
            FileInputStream in = new FileInputStream(selectedPath);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            Bitmap bitmap = safeImageProcessing.decodeFile(selectedPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }
            imageViewPreview.setImageBitmap(bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", selectedPath);
            SD_ImageEditFragment editImageFragment = new SD_ImageEditFragment();
            editImageFragment.setArguments(bundle);
            // Request code 100 with this fragment as the target brings the edited image back
            // through the 100 branch of onActivityResult.
            editImageFragment.setTargetFragment(this, 100);
            editImageFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            editImageFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            // If the file cannot be opened or read, no preview is set and no edit dialog is shown.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreatedInternalObservation(boolean isSucess, String Message) {
        try {
            JSONObject jsonObject = new JSONObject(Message);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean checkForAttachmentsCount() {
        // True while images plus documents number fewer than five. For example, 3 images and 1
        // document give 4, which is true, while 3 and 2 give 5, which is false.
        return ((sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size()) < 5);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be an AppCompatActivity.
        if (activity instanceof Activity)
            this.activity = (AppCompatActivity) activity;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The photo goes into DCIM/Camera under the public external storage, and the folder is
        // created when it is absent.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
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

    private boolean checkForActionByValidation(CreateInternalObservationModel createInternalObservationModel) {
        boolean status;
        // When isActionByOther is set, an action-by ID is required that is neither empty nor the
        // literal text "null". Otherwise a non-empty other employee name is required.
        if (createInternalObservationModel.isActionByOther()) {
            status = (!TextUtils.isEmpty(createInternalObservationModel.getActionByID()) && !createInternalObservationModel.getActionByID().equalsIgnoreCase("null"));
        } else {
            status = (!TextUtils.isEmpty(createInternalObservationModel.getOtherEmployeeName()));
        }
        return status;
    }

    @Override
    public void update(Observable observable, Object o) {
    }

}
