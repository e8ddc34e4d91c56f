/*
 * Lets the user pick a replacement file for a DMS document by camera, gallery or document picker,
 * stage a copy under a SPACE/Upload folder, and send it with an HTML remark as a new version.
 * onActivityResult receives each pick: images other than gallery GIFs pass a size check and open
 * the SD_Image_editting_DMS dialog, whose result returns with request code 100, while other
 * documents are recorded directly. Pressing img_save stages the pick, fills the preview and shows
 * llDescription, which button_Upload requires before it sends selected_File_Path,
 * selected_FileName and selected_FileSize through Upload_New_Vesion. onUploadFileSuccessful parses
 * the reply, goes back on success and empties SPACE/Upload.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import static android.app.Activity.RESULT_OK;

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
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.dms.Upload_New_Vesion;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.dms.create.Attachment_Fragment;
import zenvario.spcl.mobileapp.interfaces.dms.File_Upload;
import zenvario.spcl.mobileapp.interfaces.dms.UploadNeVersion;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.SearchListDms;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener three ways: for the photo/document choice dialog, as the File_Upload
 * callback handed to Upload_New_Vesion, and for clicks on img_Attachment, img_camera and img_save,
 * which share one switch in onClick.
 */
public class Upload_New_Version extends Fragment implements SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, File_Upload, View.OnClickListener {

    private SPCL_UniversalFunctions universalFunctions;
    private SafeImageProcessing safeImageProcessing;
    private EditText editText_Document_Number, editText_Current_Version, editText_Remark_Version;
    private Button button_Upload;
    private Button button_Cancel;
    private UploadNeVersion uploadNeVersion;
    private EditText editText_Description;
    private TextView txt_view_Point_IssueReadMore;
    private CustomEditText et_fileName;
    ImageView img_Back, img_preview;
    TextView textView_Title, textViewUpload, textView_File_Name_Value;
    TextView textView_Uploaded_By, textView_Uploaded_On;
    TextView textView_File_Size_Value;
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and document picker
     * results apart; the image editor's result uses the literal 100 instead.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    ActivityResultLauncher<Intent> activityResultLauncher;
    private Uri picUri;
    /**
     * Holds a full path, not a bare name: the staged image from the editor or the gallery GIF
     * copy, or the document path, and fileUploadFile later reassigns it to its timestamped copy.
     */
    private String fileName = "";
    /**
     * Last path segment of the staged image, used as selected_FileName when img_save is pressed
     * with no new name typed.
     */
    private String udpatedFileName = "";
    File file;
    private String Document_ID, Document_Master_Id;
    private FragmentManager fragmentManager;
    private RelativeLayout img_camera, img_Attachment, img_save;
    private RelativeLayout rlTop;
    private LinearLayout llDescription;
    private LinearLayout ll_middlepart;
    private String path;
    /**
     * Decides which img_save branch runs: true for camera, gallery and image results, false after
     * a non-image document or when the document picker is opened.
     */
    private boolean isImage = false;
    private Bitmap bitmap;
    /**
     * Dotted extension of the current image, such as .jpg; img_save appends it to a typed name and
     * setupForUpload passes it to the editor.
     */
    String photoFileExtention = "";
    private boolean isImageSet = false;
    private View view_IssuePoint;
    /**
     * Set when the arguments carry "UploadPage"; button_Upload then calls Upload_Attchmet with the
     * provisional id instead of Upload_File with the remark.
     */
    private boolean isFromUploadPage = false;
    private String privisionalid;
    /**
     * Name and parent folder of a picked non-image document, recorded in onActivityResult and read
     * by img_save to locate the source for its copy.
     */
    private String fname = "";
    private String fpath = "";
    /**
     * What button_Upload actually sends; img_save and fileUploadFile fill these, and
     * fileUploadFile clears the path and name when the staged file is too large.
     */
    private long selected_FileSize;
    private String selected_File_Path;
    private String selected_FileName;
    /**
     * Built once when the fragment is constructed from the Constants user name fields and shown as
     * the uploader in the preview.
     */
    private String loginUser = Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * for using set font style
     */
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    /**
     * Rich text editor for the remark; its HTML is what button_Upload sends and what the read-more
     * dialog shows.
     */
    private RichEditor edit_Point_Issue;
    /**
     * Carries a "file:" prefix so Uri.parse yields a file Uri whose getPath is the absolute path;
     * it is saved in the instance state so the camera result can still find the photo after
     * recreation.
     */
    private String mCurrentPhotoPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field initializer ran before the fragment was attached, so a fresh instance is built
        // here with the now-attached activity before the theme and toolbar calls use it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_upload_new_vresion, null);

        // Panning keeps the focused remark field in view when the soft keyboard opens, instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        safeImageProcessing = new SafeImageProcessing(getActivity());

        ll_middlepart = view.findViewById(R.id.ll_middlepart);
        // init must run before the bundle is read, because it looks up the EditTexts that the
        // arguments fill below.
        init(view);
        // The description and remark block stays hidden until img_save stages a file;
        // button_Upload uses this visibility as its "file staged" test.
        llDescription.setVisibility(View.GONE);

        //Request for permissions
        universalFunctions.checkAndRequestPermissionsForGallery(getActivity());

        Constants.checkForDialog = false;
        // A clickable root keeps touches from falling through to whatever screen lies under this
        // fragment.
        view.setOnClickListener(view1 -> {
            // do nothing, just eat the click and not care.
        });

        Bundle bundle = this.getArguments();
        // At most one of the three argument keys is expected, but they are checked in turn and a
        // later one overwrites the ids set by an earlier one.
        if (bundle != null) {

            if (bundle.containsKey("Search_page")) {
                SearchListDms objects = (SearchListDms) bundle.getSerializable("Search_page");
                editText_Document_Number.setText(objects.getDocumentNumber());
                // The version string is shown as a float, so "2" appears as "2.0"; a non-numeric
                // FileVersion makes parseFloat throw a NumberFormatException here.
                float myFloat = Float.parseFloat(objects.getFileVersion());
                editText_Current_Version.setText("" + myFloat);
                Document_ID = objects.getDocumentId();
                Document_Master_Id = objects.getDocumentMasterID();
            }
            if (bundle.containsKey("View_Page")) {
                int Version = bundle.getInt("Version");
                DMS_Details objects = (DMS_Details) bundle.getSerializable("View_Page");
                editText_Document_Number.setText(objects.getDocumentNumber());
                // The int version is cast to float the same way, so 3 is shown as "3.0".
                editText_Current_Version.setText("" + (float) Version);
                Document_ID = objects.getDocumentId();
                Document_Master_Id = objects.getDocumentMasterId();
            }

            // Upload-page mode hides the middle part of the form and takes both ids and the
            // provisional id straight from string arguments.
            if (bundle.containsKey("UploadPage")) {
                isFromUploadPage = true;
                ll_middlepart.setVisibility(View.INVISIBLE);
                Document_Master_Id = bundle.getString("UploadPage");
                Document_ID = bundle.getString("DocumentID");
                privisionalid = bundle.getString("Pro_Id");

            }
        }


        view.setBackgroundColor(Color.WHITE);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        });

        // The theme must be read after init, because applyTheme colours views that init looks up.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        applyTheme(colorTheme, shade_Five);
        return view;
    }

    /**
     * Wires the formatting toolbar inside view_IssuePoint to RichEditor toggles for bold, italic,
     * bullets, numbering and underline; it needs edit_Point_Issue assigned first, which init does
     * just before calling it.
     */
    private void onFountChangeIssuePoint(View view) {

        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);

        view_IssuePoint.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setBold();
            }
        });

        view_IssuePoint.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setItalic();
            }
        });


        view_IssuePoint.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit_Point_Issue.setBullets();
            }
        });

        view_IssuePoint.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit_Point_Issue.setNumbers();
            }
        });


        view_IssuePoint.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setUnderline();
            }
        });
    }


    /**
     * A public no-argument constructor is needed because the framework rebuilds fragments by
     * reflection when the activity is recreated.
     */
    public Upload_New_Version() {

    }

    /**
     * Looks up every view, attaches listeners and sets the starting enable state; img_save and
     * et_fileName start disabled and are enabled only after a pick passes its size check.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        fragmentManager = getFragmentManager();
        edit_Point_Issue = (RichEditor) view.findViewById(R.id.edit_Point_Issue);

        onFountChangeIssuePoint(view);
        edit_Point_Issue.setPlaceholder("Remark");

        txt_view_Point_IssueReadMore = view.findViewById(R.id.txt_view_Point_IssueReadMore);
        // Opens a full-screen dialog with the current remark HTML; TextUtils.isEmpty also treats
        // null as empty, so nothing opens before any text is typed.
        txt_view_Point_IssueReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog rich_text_dailog = new Rich_Text_Dailog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Title", "Remark");
                    bundle1.putString("text", edit_Point_Issue.getHtml());
                    rich_text_dailog.setArguments(bundle1);
                    rich_text_dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rich_text_dailog.show(getFragmentManager(), "Check");
                }
            }
        });


        textView_Title = view.findViewById(R.id.textView_Title);
        textViewUpload = view.findViewById(R.id.textViewUpload);
        textView_File_Name_Value = view.findViewById(R.id.textView_File_Name_Value);
        textView_File_Size_Value = view.findViewById(R.id.textView_File_Size_Value);
        textView_Uploaded_By = view.findViewById(R.id.textView_Uploaded_By_value);
        textView_Uploaded_On = view.findViewById(R.id.textView_Uploaded_On_value);
        img_preview = view.findViewById(R.id.img_preview);
        img_Back = view.findViewById(R.id.img_Back);
        llDescription = view.findViewById(R.id.llDescription);
        editText_Description = view.findViewById(R.id.editText_Description);
        // The document number, version and description fields are display-only; the code fills
        // them and the user cannot edit them.
        editText_Description.setEnabled(false);
        img_camera = view.findViewById(R.id.img_camera);
        img_Attachment = view.findViewById(R.id.img_Attachment);
        img_save = view.findViewById(R.id.img_save);
        img_Attachment.setOnClickListener(this);
        img_camera.setOnClickListener(this);
        img_save.setOnClickListener(this);
        et_fileName = view.findViewById(R.id.et_fileName);
        img_save.setClickable(false);
        img_save.setEnabled(false);
        et_fileName.setEnabled(false);
        et_fileName.setClickable(false);

        editText_Document_Number = view.findViewById(R.id.editText_Document_Number);
        editText_Current_Version = view.findViewById(R.id.editText_Current_Version);
        editText_Remark_Version = view.findViewById(R.id.editText_Remark_Version);

        editText_Document_Number.setEnabled(false);
        editText_Current_Version.setEnabled(false);


        button_Upload = view.findViewById(R.id.button_Upload);
        button_Cancel = view.findViewById(R.id.button_Cancel);
        // The upload goes ahead only when llDescription is visible, the remark is not empty, the
        // device is online and a staged path exists; each failed check shows its own toast and
        // sends nothing.
        button_Upload.setOnClickListener(v -> {

            try {

                if (llDescription.getVisibility() == View.VISIBLE) {

                    if (TextUtils.isEmpty(edit_Point_Issue.getHtml())) {

                        new GlobalToast().showToastMessage(getActivity(), "Please Enter Remark");
                        return;
                    }
                    // The remark is sent as trimmed HTML, not plain text.
                    String remark = edit_Point_Issue.getHtml().toString().trim();


                    if (isFromUploadPage) {

                        if (Connectivity.isConnected(getActivity())) {

                            // The server payload lists one attachment with its name and byte size
                            // and an empty GUIDFileName, for example
                            // {"FileName":"site.jpg","GUIDFileName":"","FileSize":20480}.
                            JSONArray fileAttachmentsJSONArray = new JSONArray();
                            JSONObject fileAttachmentJSONObject = new JSONObject();
                            fileAttachmentJSONObject.put("FileName", selected_FileName);
                            fileAttachmentJSONObject.put("GUIDFileName", "");
                            fileAttachmentJSONObject.put("FileSize", selected_FileSize);
                            fileAttachmentsJSONArray.put(fileAttachmentJSONObject);

                            if (!TextUtils.isEmpty(selected_File_Path)) {

                                if (Connectivity.isConnected(getActivity())) {
                                    // Passes this fragment as the File_Upload listener, along with
                                    // the provisional id from the arguments in place of the
                                    // remark.
                                    new Upload_New_Vesion().Upload_Attchmet(getActivity(), selected_File_Path, selected_FileName, Document_Master_Id, selected_FileSize, fileAttachmentsJSONArray, new File(selected_File_Path), this, Document_ID, privisionalid);
                                } else
                                    new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                            } else {

                                new GlobalToast().showToastMessage(getActivity(), "Please Select File");
                            }
                        } else
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));


                    } else {

                        if (Connectivity.isConnected(getActivity())) {
                            JSONArray fileAttachmentsJSONArray = new JSONArray();
                            JSONObject fileAttachmentJSONObject = new JSONObject();
                            fileAttachmentJSONObject.put("FileName", selected_FileName);
                            fileAttachmentJSONObject.put("GUIDFileName", "");
                            fileAttachmentJSONObject.put("FileSize", selected_FileSize);
                            fileAttachmentsJSONArray.put(fileAttachmentJSONObject);

                            // Same payload as the upload-page branch, but it goes through
                            // Upload_File and carries the remark.
                            if (!TextUtils.isEmpty(selected_File_Path))
                                new Upload_New_Vesion().Upload_File(getActivity(), selected_File_Path, selected_FileName, Document_Master_Id, selected_FileSize, fileAttachmentsJSONArray, new File(selected_File_Path), this, Document_ID, remark);
                            else {
                                new GlobalToast().showToastMessage(getActivity(), "Please Select File");
                            }
                        } else
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {

                    // Nothing is staged yet, so the name field and img_save are reset to their
                    // disabled state before the toast.
                    et_fileName.setText("");
                    et_fileName.setEnabled(false);
                    img_save.setEnabled(false);


                    new GlobalToast().showToastMessage(getActivity(), "Please Select File");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        button_Cancel.setOnClickListener(v -> {
            Constants.checkForDialog = false;
            getActivity().onBackPressed();
        });
    }

    /**
     * Opening Camera  *
     */
    private void callToCamera() {

        // Picks how the camera is told where to write by API level; all three paths report back
        // through onActivityResult with CAMERA_REQUEST.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // An IOException while creating the file leaves the camera unopened, and the catch
                // only logs it.
                File photoFile = createImageFile();

                String providerName = "zenvario.spcl.mobileapp";


                picUri = FileProvider.getUriForFile(getActivity(), providerName, photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);


                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {

            // From API 19 to 23 a plain file Uri is still allowed, and picUri is kept so the
            // result handler can find the photo.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);

            startActivityForResult(cameraIntent, CAMERA_REQUEST);

        } else {

            // Below API 19 no output location is given to the camera.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);

        }
    }

    /**
     * Builds a unique JPEG path: the prefix is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_", and
     * createTempFile adds random digits and ".jpg".
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File outdir;
        // From API 30 the photo goes into the app-specific external folder, which needs no storage
        // permission; earlier versions use the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= 30) {
            outdir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            outdir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // Make sure the camera directory exists.
        if (!outdir.exists()) {
            outdir.mkdirs();
        }
        File file = File.createTempFile(imageFileName, ".jpg", outdir);
        // Kept for the API 24+ branch of the camera result, which parses it back into a Uri.
        mCurrentPhotoPath = "file:" + file.getAbsolutePath();
        return file;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the fallback, so a bundle without the key leaves the path
            // unchanged.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
        }
    }

    /**
     * Shows the single-choice dialog listing R.array.select_photo_options; the choice returns
     * through onItemSelected on this fragment.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment dialog = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();

        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        dialog.setArguments(bundle);
        try {
            dialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }


    /**
     * From API 19 the image picker queries the media store directly; older versions use a
     * GET_CONTENT chooser limited to image types; both return with PICK_IMAGE.
     */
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Document picker result: image extensions go through the editor via setupForUpload, and
        // every other type is recorded as it is, each after its own size check.
        if (requestCode == REQUEST_PATH) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri fullPhotoUri = data.getData();
                    // The content Uri is turned into a real file path, because the later checks
                    // and copies all work on java.io.File.
                    path = SPCL_UniversalFunctions.getPathForAdvanceVersion(fullPhotoUri, getActivity());

                    final File file = new File(path);
                    String extension = SPCL_UniversalFunctions.getFileExtension(file);
                    // Extensions are compared in dotted form, ignoring case, so ".JPG" and ".png"
                    // both count as images.
                    if ((extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpeg")) || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                        isImage = true;
                        if (path != null && !path.isEmpty() && !path.equals(("null"))) {
                            Log.v("Path : ", path);
                            // Images use checkFileSize here while documents use dmscheckFileSize;
                            // a true result means too large, the bitmap is cleared and nothing is
                            // staged.
                            boolean isExceedMaximumSize = universalFunctions.checkFileSize(path);
                            if (!isExceedMaximumSize) {
                                setupForUpload(path, false);

                            } else bitmap = null;

                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                        }
                    } else {

                        boolean isExceedMaximumSize = universalFunctions.dmscheckFileSize(path);
                        if (!isExceedMaximumSize) {
                            img_save.setClickable(true);
                            img_save.setEnabled(true);
                            et_fileName.setEnabled(true);
                            et_fileName.setClickable(true);

                            // The description block is hidden again so a new pick must pass
                            // through img_save before button_Upload will send it.
                            llDescription.setVisibility(View.GONE);
                            File path1 = new File(path);
                            // For documents fileName holds the full source path, and fpath and
                            // fname split it so img_save can rebuild the source when it copies
                            // under a new name.
                            fileName = path;
                            fpath = path1.getParent().toString();
                            fname = new File(path).getName();

                            isImage = false;

                            SPCL_UniversalFunctions.convertFileToByteArray(new File(fileName));

                            selected_File_Path = fileName;
                            selected_FileName = fname;

                        } else {
                            // An oversize document leaves img_save and the name field disabled, so
                            // it can't be staged.
                            img_save.setClickable(false);
                            img_save.setEnabled(false);
                            et_fileName.setEnabled(false);
                            et_fileName.setClickable(false);

                        }


                    }

                }
            }
        }

        // Gallery result: the picked image is first copied into SPACE/Upload under its own name,
        // then GIFs are staged directly and other images go to the editor.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    isImageSet = true;
                    llDescription.setVisibility(View.GONE);
                    //Getting Data From File Explorer in KitKat Devices
                    Uri fullPhotoUri = data.getData();
                    if (Build.VERSION.SDK_INT >= 19) {

                        Uri selectedImageUri = data.getData();
                        String selectedImagePath;
                        // API 30+ resolves the path with getPathForAdvanceVersion, older versions
                        // with safeImageProcessing.getPath; a null result stops here with an
                        // invalid-image toast.
                        if (Build.VERSION.SDK_INT >= 30) {
                            selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImageUri, getActivity());
                        } else {
                            selectedImagePath = safeImageProcessing.getPath(selectedImageUri, getActivity());
                        }
                        if (selectedImagePath == null) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                            return;
                        }

                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(selectedImagePath));

                        File sdir = new File(selectedImagePath);

                        File ddir;
                        if (Build.VERSION.SDK_INT >= 30) {
                            // Destination is SPACE/Upload plus the source name, under the
                            // app-specific folder from API 30 and under external storage root
                            // before that.
                            ddir = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdir.getName());
                        } else {
                            ddir = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdir.getName());
                        }

                        photoFileExtention = Attachment_Fragment.getFileExtension(sdir);
                        String destinationPath = ddir.getAbsolutePath();
                        try {
                            // copyFile returns quietly when the source is missing, and a failed
                            // copy is only logged, so the later size check runs on destinationPath
                            // either way.
                            copyFile(sdir, ddir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // GIFs skip the editor: the copy itself becomes the staged file, with size
                        // and name recorded here and isImage set, and no bitmap is set, so
                        // img_save later shows the placeholder preview for names containing
                        // ".gif".
                        if (photoFileExtention.equalsIgnoreCase(".gif")) {
                            boolean isExceedMaximumSize = universalFunctions.dmscheckFileSize(destinationPath);
                            if (!isExceedMaximumSize) {
                                img_save.setClickable(true);
                                img_save.setEnabled(true);
                                et_fileName.setEnabled(true);
                                et_fileName.setClickable(true);

                                fileName = destinationPath;
                                udpatedFileName = ddir.getName();
                                selected_FileSize = universalFunctions.FileSize(fileName);
                                file = ddir;
                                isImage = true;
                            }
                        } else if (destinationPath != null && !destinationPath.isEmpty() && !destinationPath.equals(("null"))) {
                            Log.v("Path : ", destinationPath);
                            boolean isExceedMaximumSize = universalFunctions.dmscheckFileSize(destinationPath);
                            if (!isExceedMaximumSize) {
                                // The true flag tells the editor the path is the copy in
                                // SPACE/Upload rather than the original.
                                setupForUpload(destinationPath, true);
                            } else {
                                bitmap = null;
                            }

                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                        }
                    } else {
                        // Below KitKat the file path is resolved through the media store.

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Below KitKat the media store DATA column gives the file path directly;
                        // the cursor is closed only after the copy.
                        Cursor cursor = getActivity().getContentResolver().query(fullPhotoUri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        File sdir = new File(filePath);
                        File ddir = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdir.getName());

                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(filePath));

                        try {
                            copyFile(sdir, ddir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        cursor.close();
                        Log.v("Path : ", filePath);
                        // Here the size check runs on the original path, while the editor receives
                        // the copy.
                        boolean isExceedMaximumSize = universalFunctions.dmscheckFileSize(filePath);
                        if (!isExceedMaximumSize) {
                            setupForUpload(ddir.getAbsolutePath(), true);
                        } else {
                            bitmap = null;
                        }
                    }
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // Camera result: the photo path is found in a different way for each API level, then
            // dmscheckImageFileSize gates the editor.
            if (resultCode == RESULT_OK) {
                isImageSet = true;

                if (Build.VERSION.SDK_INT >= 24) {
                    // mCurrentPhotoPath starts with "file:", so the parsed Uri's getPath is the
                    // photo's absolute path, which also supplies the extension.
                    Uri myUri = Uri.parse(mCurrentPhotoPath);
                    photoFileExtention = Attachment_Fragment.getFileExtension(new File(myUri.getPath()));

                    String realPath = safeImageProcessing.getRealPathFromURI(myUri);

                    boolean isExceedMaximumSize = universalFunctions.dmscheckImageFileSize(realPath);
                    if (!isExceedMaximumSize) {
                        setupForUpload(realPath, false);

                    } else bitmap = null;

                } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                    // API 19 to 22 reads the photo back from picUri, the file Uri set in
                    // callToCamera.
                    if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                        Uri pic = picUri;
                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(pic));
                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(safeImageProcessing.getRealPathFromURI(pic)));
                        boolean isExceedMaximumSize = universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(pic));
                        if (!isExceedMaximumSize) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(pic), false);
                        } else bitmap = null;
                    }

                } else if (Build.VERSION.SDK_INT >= 23) {
                    Uri.parse(picUri.toString());
                    Log.v("N7 Path : ", picUri.toString());
                    try {
                        String absolutePath = getCapturedVideoFilePath(getActivity(), picUri);
                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(absolutePath));
                        setupForUpload(absolutePath, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Build.VERSION.SDK_INT == 23) {

                    try {
                        Uri pic = picUri;
                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(String.valueOf(pic)));

                        Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(pic));
                        boolean isExceedMaximumSize = universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(pic));
                        if (!isExceedMaximumSize) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(pic), false);

                        } else bitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        Uri selectedImageUri = data.getData();
                        photoFileExtention = Attachment_Fragment.getFileExtension(new File(String.valueOf(selectedImageUri)));

                        Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                        boolean isExceedMaximumSize = universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                        if (!isExceedMaximumSize) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);

                        } else bitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (requestCode == 100) {
            isImage = true;
            img_save.setClickable(true);
            img_save.setEnabled(true);
            et_fileName.setEnabled(true);
            et_fileName.setClickable(true);

            llDescription.setVisibility(View.GONE);
            file = new File(data.getStringExtra("imageFileLocation"));
            // The decoded bitmap is what img_save later puts into the preview for non-GIF images.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            selected_FileSize = universalFunctions.FileSize(fileName);
            // Keeps the part after the last slash, so "/sdcard/SPACE/Upload/photo.png" gives
            // "photo.png".
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);


            // selected_FileName and selected_File_Path are not set here, so this logs their
            // previous values; img_save sets them from fileName and udpatedFileName.
            Log.d("fielDetail", "onActivityResult: " + selected_FileName + " , filesize " + selected_FileSize + " , filePathe " + selected_File_Path);

        }

    }

    /**
     * Takes a file name and its folder, checks the joined path's size, records it as the upload
     * path, then copies the file named by the fileName field to a timestamped name under external
     * storage SPACE/Upload and passes the result to fileStore.
     */
    public void fileUploadFile(String path, String fp) {

        // A too-large file clears fileName and both selected_ fields, so a later button_Upload
        // press finds an empty path and asks the user to select a file.
        boolean isExceedMaximumSize = universalFunctions.dmscheckFileSize(fp + "/" + path);
        if (isExceedMaximumSize) {

            fileName = "";
            selected_File_Path = "";
            selected_FileName = "";
            return;
        }


        FileInputStream fin = null;
        try {
            this.selected_File_Path = fp + "/" + path;
            // The size is measured on the fileName field, which the caller set just before, not on
            // the joined path.
            this.selected_FileSize = universalFunctions.FileSize(fileName);


            fin = new FileInputStream(fileName);


            // The prefix is the time in seconds as a double, so 12345678 ms and "Report.pdf" give
            // "12345.678_Report.pdf"; this always uses external storage root, whatever the API
            // level.
            fileName = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + (System.currentTimeMillis() / (Math.pow(10, 3))) + "_" + path;
            FileOutputStream fos = new FileOutputStream(fileName);

            // Initialize byte array
            byte[] buf = new byte[7024];
            // Declare variable for bytes read
            int bytesRead;
            // Read file
            while ((bytesRead = fin.read(buf)) > 0) {
                // Write output stream
                fos.write(buf, 0, bytesRead);
            }

            // Close input stream
            fin.close();
            // Close output stream
            fos.close();


            // Passes the name, measured size, folder and the recorded upload path on to fileStore.
            fileStore(path, selected_FileSize, fp, new File(this.selected_File_Path));

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Decodes the image at path, compresses it into a buffer as JPEG for .jpg or .jpeg and as PNG
     * for anything else, reads the raw bytes in too, then opens the full-screen image editor
     * dialog with the path, the flag b and the extension.
     */
    public void setupForUpload(String path, boolean b) {
        FileInputStream fin = null;

        try {
            // Open new file input stream
            fin = new FileInputStream(path);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Declare variable for bytes read
            int bytesRead;
            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            }
            byte[] buf = new byte[1024];
            // Read file
            while ((bytesRead = fin.read(buf)) != -1) {
                // Write output stream
                bos.write(buf, 0, bytesRead);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("Flag", b);
            bundle.putString("url", path);
            bundle.putString("extention", photoFileExtention);
            SD_Image_editting_DMS dms_image_editting = new SD_Image_editting_DMS();
            dms_image_editting.setArguments(bundle);
            // Target fragment and code 100 route the editor's result into this fragment's
            // onActivityResult, where the 100 branch stages the edited image.
            dms_image_editting.setTargetFragment(this, 100);
            dms_image_editting.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // fragmentManager comes from init, so this must not run before onCreateView.
            dms_image_editting.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Resolves a content Uri to its file path
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * Skips null, empty and the literal "null" names; otherwise reads the whole file at the
     * fileName field into memory and builds a one-entry attachment array with its full path and
     * the given size.
     */
    private void fileStore(String filename, long fileSize, String filePathe, File fileUpload) {
        if (filename != null && !filename.isEmpty() && !filename.equals(("null"))) {
            try {

                // open specified input stream
                FileInputStream fin = new FileInputStream(new File(fileName));

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int bytesRead;
                // Read file
                while ((bytesRead = fin.read(buf)) != -1) {
                    // Write output stream
                    bos.write(buf, 0, bytesRead);
                }

                JSONArray fileAttachmentsJSONArray = new JSONArray();


                JSONObject fileAttachmentJSONObject = new JSONObject();
                fileAttachmentJSONObject.put("FileName", fileName);
                fileAttachmentJSONObject.put("GUIDFileName", "");
                fileAttachmentJSONObject.put("FileSize", fileSize);

                fileAttachmentsJSONArray.put(fileAttachmentJSONObject);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Document picker for PDF, Word, PowerPoint, Excel and plain text files; the result returns
     * with REQUEST_PATH.
     */
    private void callToAttachedDocument() {
        isImage = false;

        String typeArray1[] = {"application/pdf", "application/msword",
                "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};


        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 19) {

            // From API 19 the type is a wildcard and EXTRA_MIME_TYPES narrows the picker to the
            // listed types.
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, typeArray1);
        } else {

            String types = "";

            for (int i = 0; i < typeArray1.length; i++) {

                // Older versions get the types joined by "|" and the trailing bar cut off, so
                // ["a","b"] becomes "a|b|" and then "a|b".
                types = types + typeArray1[i] + "|";
            }
            intent.setType(types.substring(0, types.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);


    }

    /**
     * Called in Fragment class when an item is selected in a SingleChoiceAlertDialogFragment
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int whichItem, String itemSelected) {
        // whichItem follows the order of R.array.select_photo_options: 0 opens the gallery and 1
        // the document picker; when checkAndRequestPermissionsForGallery returns true the upload
        // directory is created first.
        switch (whichItem) {
            // Gallery
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToGoGallery();
                }
                break;
            // Document
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    callToAttachedDocument();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    callToAttachedDocument();
                } else if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToAttachedDocument();
                }

                break;

        }
    }


    /**
     * Resolves the file path behind a captured media Uri *
     */

    public static String getCapturedVideoFilePath(Context context,
                                                  Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;

        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {

            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // External storage ids look like "primary:Download/a.pdf", so split[1] is the path
                // under the storage root, giving root + "/Download/a.pdf"; an id without a colon
                // makes split[1] throw.
                String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {

                String id = DocumentsContract.getDocumentId(uri);
                // Download ids are parsed as a long and appended to the public downloads Uri; a
                // non-numeric id makes Long.valueOf throw.
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42": the type picks the images, video or audio table,
                // and the number becomes the _id selection argument; any other type keeps the
                // document Uri but still adds the selection.
                String[] split = docId.split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }

        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            String[] projection1 = {
                    MediaStore.Video.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection1, selection, selectionArgs, null);
                // Any failure in the query or column lookup is swallowed and the method falls
                // through to return null; the cursor is never closed here.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Do nothing
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * This and the next two helpers match the Uri authority exactly; a null authority gives false.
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

    /**
     * Called in Fragment class when Single choice dialog is closed by cancel by user
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Handles the server reply: its Message is always shown, a true WasSuccessful parses each Data
     * entry, goes back and empties the staging folder, and a false one logs out when the message
     * reports an invalid token.
     */
    @Override
    public void onUploadFileSuccessful(boolean isFileSuccessfullyUploaded, String uploadResponse) {
        try {
            llDescription.setVisibility(View.GONE);
            Log.e("@@@@ upload new version", " " + uploadResponse.toString());
            // Any parse failure, including a missing key, is caught at the end and only logged, so
            // the screen stays open.
            JSONObject jsonObject = new JSONObject(uploadResponse);
            boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
            String Message = jsonObject.getString("Message");

            new GlobalToast().showToastMessage(getActivity(), Message);
            Upload_File uploadFile = new Upload_File();
            if (WasSuccessful) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                System.out.println("onUploadFileSuccessful : " + jsonArray);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each Data entry is read into a fresh Upload_File; getString and getInt throw
                    // when a key such as comments is missing.
                    uploadFile = new Upload_File();
                    JSONObject object = jsonArray.getJSONObject(i);
                    String FileName = object.getString("FileName");
                    uploadFile.setFileName(FileName);
                    String FileSize = object.getString("FileSize");
                    uploadFile.setFileSize(FileSize);
                    String DocumentId = object.getString("DocumentId");
                    uploadFile.setDocumentId(DocumentId);
                    String UploadedBy = object.getString("UploadedBy");
                    uploadFile.setUploadedBy(UploadedBy);
                    String UploadedOn = object.getString("UploadedOn");
                    uploadFile.setUploadedOn(UploadedOn);
                    int FileVersion = object.getInt("FileVersion");
                    uploadFile.setFileVersion(FileVersion);
                    String FileId = object.getString("FileId");
                    uploadFile.setFileId(FileId);

                    String comments = object.getString("comments");
                    uploadFile.setRemarks(comments);

                }

                Constants.checkForDialog = false;
                // Navigates back before clearing the folder, so the deletion below still runs
                // while getActivity is attached.
                getActivity().onBackPressed();
                File mainFolder;
                if (Build.VERSION.SDK_INT >= 30) {
                     mainFolder = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                } else {
                     mainFolder = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                }

                // Deletes each entry directly under SPACE/Upload; delete does not remove folders
                // that still hold files.
                if (!(mainFolder.list().length == 0)) {
                    String fileNames[] = mainFolder.list();

                    for (String name : fileNames) {
                        new File(mainFolder.getPath(), name).delete();
                    }
                }

            } else {
                if (universalFunctions.checkForTokenInvalid(Message))
                    universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
            Log.d("Error at UploadFile", e.toString());
        }
    }

    /**
     * Stores the given UploadNeVersion in a field.
     */
    public void UploadedFileBack(UploadNeVersion uploadNeVersion) {
        this.uploadNeVersion = uploadNeVersion;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three toolbar buttons: attachment opens the photo/document chooser,
        // camera opens the camera after a permission check, and save stages the current pick.
        switch (v.getId()) {
            case R.id.img_Attachment:
                // Both pick buttons clear the typed name and description first, so staging never
                // reuses text from a previous pick.
                isImage = true;
                et_fileName.setText("");
                editText_Description.setText("");

                callToOpenPhotoPickerDialog();
                break;

            case R.id.img_camera:

                isImage = true;
                et_fileName.setText("");
                editText_Description.setText("");
                // Below API 23 permissions are granted at install, so the camera opens at once;
                // from API 30 it opens even without the grant because createImageFile then writes
                // to the app-specific folder.
                if (Build.VERSION.SDK_INT <= 22) {
                    universalFunctions.createDirectory();
                    callToCamera();
                } else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        callToCamera();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }
                break;
            case R.id.img_save:
                Constants.checkForDialog = false;
                String name = et_fileName.getText().toString().trim();

                // This visibility is what button_Upload checks; nothing has been sent to the
                // server at this point.
                llDescription.setVisibility(View.VISIBLE);
                new GlobalToast().showToastMessage(getActivity(), "Document Uploaded Successfully");
                // A typed name renames the staged copy; with no name the current file name is
                // kept.
                if (!name.isEmpty()) {
                    File mainFolder;
                    if (Build.VERSION.SDK_INT >= 30) {
                        mainFolder = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                    } else {
                        mainFolder = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                    }
                    if (isImage) {

                        if (mainFolder.exists()) {
                            // The copy is named from the typed name plus the image extension, so
                            // "site" with ".jpg" becomes "site.jpg" inside SPACE/Upload.
                            File ddir = new File(mainFolder, "/" + name + photoFileExtention);
                            Log.d("FileTo", "onClick: " + ddir);
                            try {
                                copyFile(file, ddir);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // copyFile returns quietly on a missing source, so the destination is
                            // checked before the staging fields are set.
                            if (ddir.exists()) {
                                selected_File_Path = ddir.getPath();
                                selected_FileName = ddir.getName();
                                Log.d("New file Name", "onClick: " + selected_File_Path + " , filename :" + selected_FileName);
                                editText_Description.setText(ddir.getName());
                                textView_File_Name_Value.setText(ddir.getName());
                                textView_File_Size_Value.setText(Formatter.formatFileSize(getActivity(), selected_FileSize));
                                textView_Uploaded_By.setText(loginUser);
                                textView_Uploaded_On.setText(getCurrentDataAndTime());
                                if (selected_FileName.toLowerCase().contains(".gif"))

                                    img_preview.setImageResource(R.drawable.file_plaseholder);
                                else
                                    img_preview.setImageBitmap(bitmap);

                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "File not Exists");

                            }

                        } else {
                            // When the folder is missing it is created and the user sees a toast,
                            // but nothing is staged, so img_save has to be pressed again after a
                            // new pick.
                            mainFolder.mkdir();

                            new GlobalToast().showToastMessage(getActivity(), "Directory is not Exists");

                        }
                    } else {


                        // The document is rebuilt from fpath and fname, and its own extension is
                        // kept on the renamed copy, so "draft" plus ".pdf" gives "draft.pdf".
                        File sdir = new File(fpath + "/" + fname);

                        String fnam = Attachment_Fragment.getFileExtension(sdir);
                        File ddir;
                        if (Build.VERSION.SDK_INT >= 30) {
                             ddir = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + name + fnam);
                        } else {
                             ddir = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + name + fnam);
                        }
                        try {
                            copyFile(sdir, ddir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (ddir.exists()) {

                            fileName = ddir.getAbsolutePath();

                            selected_File_Path = fileName;
                            selected_FileName = ddir.getName();
                            String uri = ddir.getPath();
                            Log.d("file_details", "onClick: " + fileName + ", selcted file name " + selected_FileName + ", selectio file path " + selected_File_Path + ", path " + uri);
                            editText_Description.setText(selected_FileName);
                            textView_File_Name_Value.setText(selected_FileName);
                            textView_File_Size_Value.setText(Formatter.formatFileSize(getActivity(), universalFunctions.FileSize(fileName)));
                            textView_Uploaded_By.setText(loginUser);
                            textView_Uploaded_On.setText(getCurrentDataAndTime());
                            img_preview.setImageResource(R.drawable.file_plaseholder);
                            // fileUploadFile gets the new name and its folder, checks the size and
                            // records the final upload path.
                            fileUploadFile(selected_FileName, ddir.getParent());
                        }


                    }
                } else {
                    if (isImage) {

                        // With no typed name the editor's result stands: fileName and
                        // udpatedFileName come from the request code 100 branch or from the
                        // gallery GIF branch.
                        selected_File_Path = fileName;
                        selected_FileName = udpatedFileName;
                        editText_Description.setText(udpatedFileName);
                        textView_File_Name_Value.setText(selected_FileName);
                        textView_File_Size_Value.setText(Formatter.formatFileSize(getActivity(), selected_FileSize));
                        textView_Uploaded_By.setText(loginUser);
                        textView_Uploaded_On.setText(getCurrentDataAndTime());
                        if (selected_FileName.toLowerCase().contains(".gif"))

                            img_preview.setImageResource(R.drawable.file_plaseholder);
                        else
                            img_preview.setImageBitmap(bitmap);

                    } else {
                        // Without a typed name the document is copied into SPACE/Upload under its
                        // original name, and the labels show the selected_FileName recorded when
                        // it was picked.
                        universalFunctions.dmscheckFileSize(path);
                        System.out.println("Path::" + universalFunctions.dmscheckFileSize(path));
                        File path1 = new File(path);
                        fpath = path1.getParent().toString();
                        System.out.println("fPath::" + fpath);
                        fname = new File(path).getName();
                        // fileName is set to the source path here, so the size label and
                        // fileUploadFile's size both measure the original file.
                        fileName = fpath + "/" + fname;
                        System.out.println("fileName::" + fileName);
                        File sdir = new File(fileName);
                        File ddir;
                        if (Build.VERSION.SDK_INT >= 30) {
                                ddir = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdir.getName());
                        } else {
                                 ddir = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdir.getName());
                        }

                        System.out.println("uploadFile::" + ddir);
                        try {
                            copyFile(sdir, ddir);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        editText_Description.setText(selected_FileName);
                        textView_File_Name_Value.setText(selected_FileName);
                        textView_File_Size_Value.setText(Formatter.formatFileSize(getActivity(), universalFunctions.FileSize(fileName)));
                        textView_Uploaded_By.setText(loginUser);
                        textView_Uploaded_On.setText(getCurrentDataAndTime());
                        img_preview.setImageResource(R.drawable.file_plaseholder);
                        fileUploadFile(ddir.getName(), ddir.getParent());
                    }

                }

                // After staging, the name field and img_save are disabled, so the same pick can't
                // be staged twice; a new pick enables them again.
                et_fileName.setText("");
                img_save.setEnabled(false);
                img_save.setClickable(false);

                et_fileName.setEnabled(false);
                et_fileName.setClickable(false);

                break;
        }

    }

    /**
     * Copies sourceFile over destFile, creating or truncating the destination (and its folder). A missing source is
     * a silent no-op, so callers must check whether the destination exists afterwards.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }
        // Prints both paths to standard output on every copy.
        System.out.println("SourceFile::" + sourceFile);
        System.out.println("DestFile::" + destFile);

        FileChannel source = null;
        FileChannel destination = null;
        // The SPACE/Upload folder of the app's files is made here; no earlier step makes it.
        destFile.getParentFile().mkdirs();
        source = new FileInputStream(sourceFile).getChannel();
        destination = new FileOutputStream(destFile).getChannel();
        if (destination != null && source != null) {
            // Copies source.size() bytes in one call into the destination from position 0; opening
            // the output stream has already emptied any older file at destFile.
            destination.transferFrom(source, 0, source.size());
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }

    }

    /**
     * Formats the current time as two-digit day and month, four-digit year and 24-hour hour and
     * minute, in the device's default time zone, for the uploaded-on label.
     */
    private String getCurrentDataAndTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String dateString = simpleDateFormat.format(currentTimeMillis);
        return dateString;
    }


    /**
     * This method is used for update themeColor and textColor
     **/
    public void applyTheme(String colorTheme, String shading01) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a string it can't read, so both theme strings must be valid colours.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));

        // shading01 receives shade_Five from onCreateView and colours only the camera and
        // attachment buttons; the other views use colorTheme.
        img_camera.setBackgroundColor(Color.parseColor(shading01));
        img_Attachment.setBackgroundColor(Color.parseColor(shading01));

        img_Back.setColorFilter(Color.parseColor(colorTheme));

        button_Upload.setBackgroundColor(Color.parseColor(colorTheme));

        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorTheme));
    }
}
