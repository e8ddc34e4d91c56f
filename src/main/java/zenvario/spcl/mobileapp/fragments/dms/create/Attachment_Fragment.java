/*
 * Lets the user attach files to a document that an earlier pager page created, then confirms the
 * set on the server. A camera or gallery image first goes through an image-editing dialog, whose
 * output path comes back in onActivityResult with request code 100. Other documents come back from
 * a system picker under REQUEST_PATH. Fields such as isImage, file, fileSize, curFileName,
 * curFilePath, object and the two extension strings carry the pending pick from the activity
 * result to the small save button, so a pick must come before that click. Each upload reply adds
 * rows to documentAttachmentsArrayList through onUploadFileSuccessful, and the main Save button
 * then posts the master id through uplodaDocumetScuuseful.
 */
package zenvario.spcl.mobileapp.fragments.dms.create;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.Uploaded_File_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Cancel_Attachment_File;
import zenvario.spcl.mobileapp.async.dms.Upload_Attchment;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Main_Fargment;
import zenvario.spcl.mobileapp.interfaces.dms.File_Upload;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.Share_Element;
import zenvario.spcl.mobileapp.interfaces.dms.Upload_Document;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.File_Upload_Server;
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
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attachment_Fragment extends Fragment implements View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, File_Upload, Upload_Document, Share_Element, GetAPICallBack {

    ImageView img_Cancel, img_Back;
    private SPCL_Application application;
    private FragmentManager fragmentManager;
    private Button btn_share, button_Save, button_Cancel;
    private RecyclerView rec_FileData;
    private EditText et_fileName;
    RelativeLayout img_camera, img_Attachment, img_save;

    /**
     * Output URI handed to the camera app by callToCamera; the result handler reads it back on the
     * branches below API 24.
     */
    private Uri picUri;
    /**
     * Request codes that onActivityResult tells apart: 1888 for the camera, 1 for the gallery, 3
     * (REQUEST_PATH) for the document picker, and 100 for the result of the image editor.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int PICK_IMAGE = 1;
    private Create_Document create_document;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Attachments the server has confirmed. The adapter is built on this same list object, so
     * every add or remove must be followed by notifyDataSetChanged. Its size drives the five-item
     * limit and whether the share row is visible.
     */
    private ArrayList<File_Upload_Server> documentAttachmentsArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions universalFunctions;
    private RadioButton radio_no, radio_yes;
    private RadioGroup radio_group_share;
    private Uploaded_File_Adaptor file_adaptor;
    private RelativeLayout rlTop;
    private TextView textView_Title;
    private TextView textView_Save;
    private TextView text_value_sharewith;
    private SafeImageProcessing safeImageProcessing;
    /**
     * Holds "file:" plus the absolute path set by createImageFile. It is kept in the saved
     * instance state so the camera result can still find the photo if the fragment is rebuilt
     * while the camera is open.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Bitmap decoded from the edited image; onUploadFileSuccessful attaches it as the thumbnail of
     * png, jpg and jpeg rows.
     */
    private Bitmap bitmap;
    private ViewPager viewPager;
    /**
     * isImage picks the image or the document branch when img_save is pressed, and is also copied
     * into every row the next upload reply creates.
     */
    private boolean isImage = false, isImageSet = false;
    RelativeLayout rl_sharewith;
    private FragmentTransaction ft;
    /**
     * Copied from Create_Document only when this page becomes visible with a non-empty id, and
     * sent with every upload and with the final save.
     */
    private String master_Id;
    /**
     * Four parallel lists filled by isDocumentShare, one entry per selected row, and passed in
     * this order to the share screen.
     */
    private ArrayList<String> list_Selected, list_File_Name, list_File_Size, list_Current_Version;
    /**
     * Adapter position of the delete request in flight; getResponce removes this index once the
     * server confirms.
     */
    private int item_Delete;
    private ArrayList<String> duplicateNameList;
    private String colorTheme;
    private String shade_Five;
    private String curFileName;
    private String curFilePath;

    Context context;
    /**
     * Output file of the image editor, set by the request-100 result and uploaded when img_save is
     * pressed.
     */
    private File file;
    /**
     * Extension of the picked document, including the dot (for example ".pdf"); it is appended to
     * a name the user types.
     */
    String fileExtention = "";
    /**
     * Extension of the current image, including the dot. It chooses the compression format in
     * setupForUpload and is the suffix used when a typed name renames the image.
     */
    String photoFileExtention = "";
    /**
     * Path of the most recently edited or copied file; fileStore sends this path as the upload
     * source.
     */
    String fileconcat = "";
    private String fileName = "", udpatedFileName = "";
    /**
     * fileSize is the size of the edited image that uploadFile sends, and filesizeofFile is the
     * size recorded for a picked document.
     */
    long fileSize, filesizeofFile;

    private JSONArray array_Selected = new JSONArray();

    private static final int REQUEST_PATH = 3;
    /**
     * The picked document as a File, used when img_save is pressed with an empty name.
     */
    private File object;

    /**
     * Returns everything from the last dot of the file name, dot included, with case kept:
     * "scan.v2.PDF" gives ".PDF", and "README" gives "". Only the name is examined, so dots in
     * parent folders have no effect.
     */
    public static String getFileExtension(File f) {
        String ext = "";
        String fileName = f.getName();
        int i = fileName.lastIndexOf(".");

        if (i == -1) {
            ext = "";
        } else {
            ext = fileName.substring(i);
        }

        return ext;
    }

    /**
     * Keeps the host context. The camera and permission calls later cast it to DMS_Main_Buttons,
     * so this fragment must be hosted by that activity or those casts throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Turns a content or file URI into a filesystem path. Three cases are handled for document
     * URIs. An external-storage id such as "primary:DCIM/a.jpg" becomes the external storage
     * directory plus "/DCIM/a.jpg", with the volume part dropped. A Downloads id is rewritten into
     * a public_downloads content URI. A media id such as "image:42" becomes the image collection
     * queried with _id = "42". Content URIs are then resolved by reading the _data column, file
     * URIs return their path, and anything else returns null.
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String fullPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                Log.d("DocID ", docId);
                return fullPath;
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                Log.d("DocID ", id);
                // Long.valueOf throws NumberFormatException for an id that is not numeric. This
                // line is outside the try block, so the exception reaches the caller.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                Log.d("DocID ", id);

            } else if (isMediaDocument(uri)) {

                String docId = DocumentsContract.getDocumentId(uri);
                Log.d("DocID ", docId);
                String[] split = docId.split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The number after the colon selects the row. If the type is not image, video or
                // audio, the document URI itself is queried with this selection.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Any failure in the query or column lookup is swallowed and the method returns null,
            // the same result as an empty cursor.
            try {
                Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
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

    /**
     * Each of these three tests compares only the URI authority against the platform's storage,
     * downloads or media document provider.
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
     * Inflates the page, takes the shared Create_Document from the application object, binds the
     * views and applies the theme colours. The steps run in this order because applyTheme uses
     * views bound by init.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_attachment, null);
        // The container is cast to ViewPager, so this fragment only works as a page inside one;
        // setUserVisibleHint uses the pager to send the user back.
        viewPager = (ViewPager) container;
        application = (SPCL_Application) getActivity().getApplication();
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        create_document = application.getCreate_document();
        getArguments();
        textView_Title = view.findViewById(R.id.textView_Title);
        textView_Save = view.findViewById(R.id.textView_Save);
        textView_Title.setText(universalFunctions.setStartCompulsoryAsterisk(textView_Title.getText().toString()));

        init(view);

        // The email-address variation with suggestions turned off gives a plain keyboard without
        // autocorrect for the file name.
        et_fileName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        view.setBackgroundColor(Color.WHITE);
        rlTop.setBackgroundDrawable(universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        // The theme strings are stored in fields before they are applied, because the radio
        // listener and the dialog code parse colorTheme later.
        applyTheme(colorTheme, shade_Five);
        return view;
    }

    /**
     * Called by the pager when the page is shown or hidden. The null checks cover a call that
     * arrives before onCreateView has run. With no master id yet, every action is disabled and the
     * pager jumps to page 1 so the document can be created first; otherwise the controls are
     * enabled again and the id is cached for uploads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (application != null && create_document != null) {
                if (TextUtils.isEmpty(create_document.getDocumentMasterId())) {
                    button_Save.setClickable(false);
                    btn_share.setClickable(false);
                    img_camera.setClickable(false);
                    button_Save.setEnabled(false);
                    btn_share.setEnabled(false);
                    img_camera.setEnabled(false);
                    img_Attachment.setClickable(false);
                    img_Attachment.setEnabled(false);

                    new GlobalToast().showToastMessage(getActivity(), " Please Create Document. ");
                    viewPager.setCurrentItem(1);
                } else {
                    button_Save.setClickable(true);
                    btn_share.setClickable(true);
                    img_camera.setClickable(true);
                    button_Save.setEnabled(true);
                    btn_share.setEnabled(true);
                    img_camera.setEnabled(true);
                    img_Attachment.setClickable(true);
                    img_Attachment.setEnabled(true);
                    master_Id = create_document.getDocumentMasterId();
                }
            }
        }
    }

    /**
     * Binds the views and listeners and creates new, empty share-selection lists. The file-name
     * field and img_save start disabled and are enabled only after a usable file has been picked.
     * The adapter is given the attachment list itself, which later code changes in place.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        fragmentManager = getFragmentManager();

        button_Cancel = view.findViewById(R.id.button_Cancel);
        button_Cancel.setOnClickListener(this);

        text_value_sharewith = (TextView) view.findViewById(R.id.text_value_sharewith);
        img_Back=view.findViewById(R.id.img_Back);
        img_Cancel=view.findViewById(R.id.img_Cancel);
        img_Back.setOnClickListener(this);
        img_Cancel.setOnClickListener(this);

        text_value_sharewith.setText(universalFunctions.setCompulsoryAsterisk(text_value_sharewith.getText().toString()));

        list_Selected = new ArrayList<>();
        list_File_Size = new ArrayList<>();
        list_File_Name = new ArrayList<>();
        list_Current_Version = new ArrayList<>();


        radio_group_share = (RadioGroup) view.findViewById(R.id.radio_group_share);

        radio_yes = (RadioButton) view.findViewById(R.id.radio_yes);
        radio_no = (RadioButton) view.findViewById(R.id.radio_no);

        // Choosing yes shows the share button and choosing no hides it. The tint reads colorTheme,
        // which applyTheme has already stored by the time a user can change the selection.
        radio_group_share.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radio_no) {

                    radio_no.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    btn_share.setVisibility(View.GONE);

                } else {
                    radio_yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    btn_share.setVisibility(View.VISIBLE);
                }
            }
        });

        img_camera = view.findViewById(R.id.img_camera);
        img_Attachment = view.findViewById(R.id.img_Attachment);
        img_save = view.findViewById(R.id.img_save);

        img_Attachment.setOnClickListener(this);
        img_camera.setOnClickListener(this);
        img_save.setOnClickListener(this);

        et_fileName = view.findViewById(R.id.et_fileName);
        et_fileName.setEnabled(false);
        et_fileName.setClickable(false);
        img_save.setEnabled(false);
        img_save.setClickable(false);
        rec_FileData = view.findViewById(R.id.rec_FileData);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rec_FileData.setLayoutManager(linearLayoutManager);

        file_adaptor = new Uploaded_File_Adaptor(getActivity(), documentAttachmentsArrayList, this);
        rec_FileData.setAdapter(file_adaptor);
        safeImageProcessing = new SafeImageProcessing(getActivity());

        btn_share = (Button) view.findViewById(R.id.btn_share);
        rl_sharewith = (RelativeLayout) view.findViewById(R.id.rl_sharewith);
        // The share row stays hidden until the first upload reply adds an attachment, and
        // getResponce hides it again when the last one is removed.
        if (documentAttachmentsArrayList.isEmpty()) rl_sharewith.setVisibility(View.INVISIBLE);
        // Needs at least one row selected through isDocumentShare. It passes the four parallel
        // lists as arguments and adds the share screen over dms_container on the back stack as
        // "Share With", so going back returns to this page as it was.
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list_Selected != null) {

                    if (list_Selected.size() > 0) {

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("Document_Id_list", list_Selected);
                        bundle.putStringArrayList("File_Name_list", list_File_Name);
                        bundle.putStringArrayList("File_Size_list", list_File_Size);
                        bundle.putStringArrayList("Current_File_Version_list", list_Current_Version);

                        Share_With_Main_Fargment share_with_main_fargment = new Share_With_Main_Fargment();
                        share_with_main_fargment.setArguments(bundle);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.dms_container, share_with_main_fargment).addToBackStack("Share With");
                        ft.commit();

                    } else {

                        new GlobalToast().showToastMessage(getActivity(), "Please select at least one file to share");
                    }
                } else {

                    new GlobalToast().showToastMessage(getActivity(), "Please select at least one file to share");
                }
            }
        });

        button_Save = view.findViewById(R.id.button_Save);
        button_Save.setOnClickListener(this);

        // Asks for storage permission as soon as the page is built, so the later pick and camera
        // actions usually find it granted.
        universalFunctions.checkAndRequestPermissionsForGallery(getActivity());
    }

    /**
     * Handles the icon and button taps. Every branch except img_Cancel sets
     * Constants.checkForDialog to true; img_Cancel sets it to false.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Clears any typed name and opens the choice between gallery and document, but only
            // while fewer than five attachments are listed. isImage is set to true here, and
            // callToAttachedDocument resets it if a document is chosen.
            case R.id.img_Attachment:
                Constants.checkForDialog = true;
                et_fileName.setText("");
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;


            // Checks the same five-item limit, then opens the camera. When the permission check
            // returns false, the camera is still opened, only without createDirectory being called
            // first.
            case R.id.img_camera:
                Constants.checkForDialog = true;
                et_fileName.setText("");
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (universalFunctions.checkAndRequestPermissionsForGallery(((DMS_Main_Buttons)context))) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        } else {
                            callToCamera();
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            // Saves the pending pick. With a typed name the file is first copied into the upload
            // folder as that name plus the stored extension; for example "invoice" and ".jpg" give
            // Upload/invoice.jpg, and that copy is what gets sent. With an empty name the edited
            // image or the original document is sent as it is.
            case R.id.img_save:

                Constants.checkForDialog = true;
                String enteredName = et_fileName.getText().toString().trim();

                if (!enteredName.isEmpty()) {

                    if (isImage) {
                        File dir = null;

                        if (Build.VERSION.SDK_INT >= 30) {
                            dir = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                        } else {
                            dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                        }

                        // If the upload folder is missing, it is created but nothing is sent, so
                        // the user has to press save again.
                        if (dir.exists()) {
                            File to = new File(dir, "/" + enteredName + photoFileExtention);
                            try {
                                copyFile(file, to);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // The existence check is on the edited source file, while the path
                            // that is uploaded is the renamed copy.
                            if (file.exists()) {
                                uploadFile(to.getAbsolutePath(), " ", fileSize);
                            } else {

                                new GlobalToast().showToastMessage(getActivity(), "File not Exists");
                            }

                        } else {
                            dir.mkdir();
                            new GlobalToast().showToastMessage(getActivity(), "Directory is not Exists");
                        }
                    } else {

                        File dirFile = null;

                        if (Build.VERSION.SDK_INT >= 30) {
                            dirFile = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                        } else {
                            dirFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                        }

                        // mkdirs creates the whole folder chain when it is missing and does
                        // nothing when it already exists.
                        if (dirFile.mkdirs()) dirFile.mkdirs();

                        if (dirFile.exists()) {
                            File from = new File(curFilePath + "/" + curFileName);
                            File to = null;

                            if (Build.VERSION.SDK_INT >= 30) {
                                to = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload/" + enteredName + fileExtention);
                            } else {
                                to = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload/" + enteredName + fileExtention);
                            }

                            try {
                                copyFile(from, to);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (to.exists()) {
                                System.out.println("File Details -> " + to.getName() + "  " + to.getAbsolutePath() + " " + to + "   parent -> " + to.getParent());
                                // fileUploadingFile then copies this renamed file a second time,
                                // under a time-stamped name, before sending it.
                                fileUploadingFile(to.getName(), to.getParent(), to);
                            }
                        } else {
                            File from = new File(curFilePath + "/" + curFileName);
                            File to = null;
                            if (Build.VERSION.SDK_INT >= 30) {
                                to = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload/" + enteredName + fileExtention);
                            } else {
                                to = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload/" + enteredName + fileExtention);
                            }
                            if (!to.exists()) to.mkdirs();

                            try {
                                copyFile(from, to);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (from.exists()) {
                                System.out.println("File Details -> " + from.getName() + "  " + from.getAbsolutePath() + " " + from + "   parent -> " + from.getParent());
                                fileUploadingFile(from.getName(), from.getParent(), from);
                            }
                        }
                    }
                } else {
                    // With no name typed, an image is sent from the editor's output file, and a
                    // document is sent from the location it was picked from.
                    if (isImage) {
                        uploadFile(file.getAbsolutePath(), "", fileSize);
                    } else {
                        fileUploadingFile(curFileName, curFilePath, object);
                    }
                }
                // Clearing and disabling the field after every save means each upload needs a
                // fresh pick before img_save works again.
                et_fileName.setText("");
                et_fileName.setEnabled(false);
                et_fileName.setClickable(false);
                img_save.setClickable(false);
                img_save.setEnabled(false);
                break;
            // The back icon and Cancel button set the flag to true and the close icon sets it to
            // false; all three then use the activity's normal back handling.
            case R.id.img_Back:
            case R.id.button_Cancel:
                Constants.checkForDialog =true;
                getActivity().onBackPressed();
                break;
            case R.id.img_Cancel:
                Constants.checkForDialog =false;
                getActivity().onBackPressed();
                break;
            // Confirms the document: it needs at least one listed attachment and a network
            // connection, and posts DocumentMasterId and LoggedInUserId. The server reply arrives
            // in uplodaDocumetScuuseful.
            case R.id.button_Save:
                if (documentAttachmentsArrayList.size() != 0) {

                    if (Connectivity.isConnected(getActivity())) {
                        Upload_Attchment upload_attchment = new Upload_Attchment();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("DocumentMasterId", master_Id);
                            jsonObject.put("LoggedInUserId", Constants.USER_ID);
                            System.out.println("Document Master ID  : "+master_Id);
                            System.out.println("Login User ID  : "+Constants.USER_ID);
                            upload_attchment.Upload(getActivity(), jsonObject, Attachment_Fragment.this);

                            File dirFile = null;
                            if (Build.VERSION.SDK_INT >= 30) {
                                dirFile = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                            } else {
                                dirFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                            }

                            if (dirFile != null) {
                                if (!dirFile.exists()) {
                                    if (dirFile.listFiles().length != 0) {
                                        for (String file : dirFile.list()) {
                                            new File(dirFile.getPath(), file).delete();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please select at least one file to upload a document. ");
                    img_save.setEnabled(false);
                    et_fileName.setText("");
                    et_fileName.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Starts the camera with an output location that the result handler can find later. From API
     * 24 the photo file is made by createImageFile and shared through a FileProvider, whose
     * authority string must match the provider declared in the manifest. The intent goes through
     * the host's startActivityFromFragment so that the result comes back to this fragment. From
     * KitKat to API 23 a file URI is used, and below KitKat no output extra is set at all.
     */
    private void callToCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                picUri = FileProvider.getUriForFile((DMS_Main_Buttons) context,
                        "zenvario.spcl.mobileapp",
                        createImageFile());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // If no app can handle the capture intent, nothing is started and no message is
                // shown.
                if (intent.resolveActivity(((DMS_Main_Buttons) context).getPackageManager()) != null) {
                    ((DMS_Main_Buttons) context).startActivityFromFragment(Attachment_Fragment.this, intent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Asks for confirmation; choosing yes pops the back stack up to and including the
     * "Dms_Button_Search" entry.
     */
    private void callToHomePage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().getSupportFragmentManager().popBackStackImmediate("Dms_Button_Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        dialog.show();
    }

    /**
     * The five-item cap: with 4 rows listed it returns true so a fifth can be added, and with 5
     * rows it returns false.
     */
    private boolean checkForAttachmentsCount() {
        return documentAttachmentsArrayList.size() < 5;
    }

    /**
     * Sorts results by request code. REQUEST_PATH delivers a picked document, PICK_IMAGE a gallery
     * image, CAMERA_REQUEST a captured photo, and 100 the image editor's output. A resultCode of
     * -1 is Activity.RESULT_OK. The gallery and camera branches send the image to the editor
     * through setupForUpload, and only the request-100 branch, or a document pick that passes the
     * size check, enables the name field and img_save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PATH && resultCode == -1) {
            if (data != null) {

                String uri = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(),getActivity());

                String FileExtentionAndFile = SPCL_UniversalFunctions.getFileExtension(new File(uri));
                // A picked file with an image extension, matched in any letter case, goes down the
                // image path through the editor instead of being treated as a plain document.
                if (FileExtentionAndFile.equalsIgnoreCase(".jpg") || FileExtentionAndFile.equalsIgnoreCase(".png") || FileExtentionAndFile.equalsIgnoreCase(".jpeg") || FileExtentionAndFile.equalsIgnoreCase(".gif") || FileExtentionAndFile.equalsIgnoreCase(".bmp")) {
                    isImage = true;

                    if (uri != null && !uri.isEmpty() && !uri.equals("null")) {

                        Log.v("Path : ", uri);

                        // The size helpers return true to reject a file; a rejected image leaves
                        // bitmap null and opens no editor.
                        if (!universalFunctions.checkFileSize(uri)) {

                            setupForUpload(uri, false);

                        } else {
                            bitmap = null;
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }

                } else {

                    // These intent extras are overwritten a few lines below by values taken from
                    // the resolved path.
                    curFileName = data.getStringExtra("GetFileName");
                    curFilePath = data.getStringExtra("GetPath");

                    // A document that passes the size check makes the name field and img_save
                    // usable. A rejected one leaves them disabled and empty.
                    if (!universalFunctions.dmscheckFileSize(uri)) {
                        isImage = false;

                        et_fileName.setEnabled(true);
                        et_fileName.setClickable(true);
                        img_save.setEnabled(true);
                        img_save.setClickable(true);

                        // Example: "/storage/emulated/0/Download/a.pdf" gives curFilePath
                        // "/storage/emulated/0/Download", curFileName "a.pdf" and fileExtention
                        // ".pdf".
                        File path = new File(uri);
                        fileName = uri;

                        curFilePath = path.getParent().toString();
                        curFileName = new File(uri).getName();

                        System.out.println("curFileName: " + curFileName + " curFilePath: " + curFilePath);

                        isImage = false;

                        File file = new File(fileName);
                        filesizeofFile = universalFunctions.FileSize(fileName);

                        SPCL_UniversalFunctions.convertFileToByteArray(file);

                        object = new File(fileName);

                        fileExtention = getFileExtension(object);

                    } else {
                        et_fileName.setText("");
                        et_fileName.setEnabled(false);
                        et_fileName.setClickable(false);
                        img_save.setClickable(false);
                        img_save.setEnabled(false);

                    }

                }
            }

            Log.d("file_Details", "onActivityResult: " + curFilePath + " fileName " + curFileName + " ,fileExtention " + fileExtention);
        }

        // The gallery path is resolved with the API 30 helper or with safeImageProcessing. A null
        // path gives an empty extension and an error message instead of opening the editor.
        if (requestCode == PICK_IMAGE && resultCode == -1 && data != null) {

            isImageSet = true;
            Uri selectedImage = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                Uri selectedImageUri = data.getData();
                String imgPath = null;

                if (Build.VERSION.SDK_INT >= 30) imgPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(selectedImageUri,getActivity());
                else imgPath = safeImageProcessing.getPath(selectedImageUri,getActivity());

                photoFileExtention = imgPath == null ? "" : getFileExtension(new File(imgPath));

                if (imgPath != null && !imgPath.isEmpty() && !imgPath.equals("null")) {
                    Log.v("Path : ", imgPath);
                    if (!universalFunctions.checkFileSize(imgPath)) {
                        setupForUpload(imgPath, false);
                    } else {

                        bitmap = null;
                    }
                } else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {
                // Below KitKat the path is read straight from the _data column, and setupForUpload
                // receives true to mark the image as chosen from the gallery.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, projection, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(projection[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", picturePath);

                File sdcardImageFrom = new File(picturePath);
                photoFileExtention = getFileExtension(new File(picturePath));
                File sdcardImageTo = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + sdcardImageFrom.getName());

                if (!universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath, true);
                } else {
                    bitmap = null;
                }
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == -1) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                Uri imgUri = Uri.parse(mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(imgUri.getPath()));
                if (!universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(imgUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imgUri), false);
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 23) {
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        photoFileExtention = getFileExtension(new File(String.valueOf(picUri)));
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri), false);
                    } else {
                        bitmap = null;
                    }
                }


            } else if (Build.VERSION.SDK_INT >= 23) {
                Uri uri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                try {
                    String path = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(path));
                    setupForUpload(path, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(picUri));
                    if (!universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    Uri capturedUri = data.getData();
                    photoFileExtention = getFileExtension(new File(String.valueOf(capturedUri)));
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(capturedUri));
                    if (!universalFunctions.dmscheckImageFileSize(safeImageProcessing.getRealPathFromURI(capturedUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(capturedUri), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (requestCode == 100) {

            isImage = true;
            et_fileName.setEnabled(true);
            et_fileName.setClickable(true);
            img_save.setEnabled(true);
            img_save.setClickable(true);
            file = new File(data.getStringExtra("imageFileLocation"));

            System.out.println("photoFileExtentionAndFile :" + photoFileExtention + "  File" + file);
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileconcat = data.getStringExtra("imageFileLocation");
            Log.d("img path", "onActivityResult: " + fileconcat);
            fileSize = universalFunctions.FileSize(fileconcat);
            udpatedFileName = fileconcat.substring(fileconcat.lastIndexOf("/") + 1);
            System.out.println("img_path -:" + fileconcat + " size :-> " + fileSize + " updatedfiel ->" + udpatedFileName);
            isImage = true;

        }
    }

    /**
     * Copies path/name into the upload folder and hands the copy to fileStore. The copy's name is
     * the time in seconds, as a double, plus "_" plus curFileName, not the name argument. For
     * example 12345678901 ms gives "1.2345678901E7_report.pdf", because Java prints a double of
     * 10^7 or more in E notation. A file the size check rejects clears the pending names and sends
     * nothing, with no message.
     */
    public void fileUploadingFile(String name, String path, File object) {
        System.out.println("Complete file Path -> " + path + "/" + name);
        if (universalFunctions.dmscheckFileSize(path + "/" + name)) {
            fileName = "";
            curFileName = "";
            curFilePath = "";
        } else {


            try {

                fileconcat = path + "/" + name;


                File dir = null;
                if (Build.VERSION.SDK_INT >= 30) {
                    dir = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
                } else {
                    dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
                }

                if (dir.mkdirs()) dir.mkdirs();

                long filesize = universalFunctions.FileSize(fileconcat);

                FileInputStream inStream = new FileInputStream(fileconcat);

                if (Build.VERSION.SDK_INT >= 30) {
                    fileconcat = getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + (System.currentTimeMillis() / Math.pow(10, 3)) + "_" + curFileName;
                } else {
                    fileconcat = Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + (System.currentTimeMillis() / Math.pow(10, 3)) + "_" + curFileName;
                }

                FileOutputStream outStream = new FileOutputStream(fileconcat);

                // Copies in blocks of up to 7024 bytes until read returns 0 or -1.
                byte[] buffer = new byte[7024];

                int length;
                while ((length = inStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, length);
                }

                inStream.close();
                outStream.close();

                fileStore(name, filesize, path, object);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one file. FileName is the text after the last "/" of the path, so
     * "/a/Upload/invoice.jpg" gives "invoice.jpg". The request is a single-element JSON array of
     * FileName, GUIDFileName and FileSize, with this fragment as the callback, so the reply lands
     * in onUploadFileSuccessful. With no connection only a message is shown.
     */
    public void uploadFile(String path, String guidFileName, long filesize) {
        System.out.println("File Name : -> " + path);
        udpatedFileName = path.substring(path.lastIndexOf("/") + 1);
        JSONArray fileJsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FileName", udpatedFileName);
            jsonObject.put("GUIDFileName", guidFileName);
            jsonObject.put("FileSize", filesize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        fileJsonArray.put(jsonObject);
        System.out.println("#@ file request : "+fileJsonArray);
        if (Connectivity.isConnected(getActivity())) {
            Upload_Attchment upload_Attchment = new Upload_Attchment();
            upload_Attchment.genericAttachmentAPI(getActivity(), path, path.substring(path.lastIndexOf("/") + 1), master_Id, filesize, fileJsonArray, new File(path), this);
            System.out.println("Api Param :fileStore: File path:" + path + "File :" + udpatedFileName + "Master Id :" + master_Id + "File size :" + filesize);
            Log.d("File_Detiles", "fileStore: " + "File path:" + path + "File :" + udpatedFileName + "Master Id :" + master_Id + "File size :" + filesize);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Reads the _data column of the first row returned for the URI; managedQuery ties the cursor's
     * life to the host activity.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Sends a picked document. A name that is null, empty or the text "null" causes a silent
     * return. FileName comes from the File object passed in, while the bytes are read from
     * fileconcat, the time-stamped copy that fileUploadingFile has just written.
     */
    private void fileStore(String name, long filesize, String path, File object) {

        if (name != null && !name.isEmpty() && !name.equals("null")) {
            try {

                String udpatedFileName = object.getName();

                JSONArray fileJsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FileName", udpatedFileName);
                jsonObject.put("GUIDFileName", "");
                jsonObject.put("FileSize", filesize);
                fileJsonArray.put(jsonObject);

                if (Connectivity.isConnected(getActivity())) {
                    Upload_Attchment upload_Attchment = new Upload_Attchment();
                    Log.d("FileDetails", "fileStore: " + fileName + " , fielename " + udpatedFileName + ", fielSize: " + fileconcat + ", fileobject" + object);
                    upload_Attchment.genericAttachmentAPI(getActivity(), fileconcat, udpatedFileName, master_Id, filesize, fileJsonArray, object, this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the options from select_photo_options, and the choice comes back in onItemSelected. A
     * ClassCastException while showing the dialog is ignored, so no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment dialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        dialogFragment.setArguments(bundle);
        try {
            dialogFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }

    /**
     * Makes an empty temp file in the public DCIM/Camera folder, creating that folder if needed.
     * createTempFile puts its own unique digits between the "JPEG_<timestamp>_" prefix and ".jpg".
     * The "file:" form of the path is stored for the API 24+ camera result.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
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

    /**
     * Saves the pending photo path so a rebuilt fragment can still find the photo.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * If the key is missing, getString falls back to the path already in the field.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
        }
    }

    /**
     * Position 0 opens the gallery and position 1 opens the document picker. The gallery is opened
     * whether or not the permission check succeeds; createDirectory runs only when it succeeds.
     * For documents on API 23 to 29, permission is required; on API 30 and above the picker opens
     * without it, and in that case the count limit is not checked again.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String item) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    } else {
                        callToGoGallery();
                    }
                }
                break;
            case 1:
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

    private void callToAttachedDocument() {
        isImage = false;
        String[] mimeTypes =
                {"application/pdf",
                        "application/msword",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.ms-excel",
                        "text/plain",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent chooseFile;
        Intent intent;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            chooseFile.setType("*/*");
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String type = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                type += mimeTypes[i] + "|";
            }
            chooseFile.setType(type.substring(0, type.length() - 1));
        }
        intent = Intent.createChooser(chooseFile, "ChooseFile");
        startActivityForResult(intent, REQUEST_PATH);
    }

    /**
     * Picks from the external image collection, with the result returned under PICK_IMAGE.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * Parses an upload reply and always shows its Message. On success, each item in Data becomes a
     * row. The extension is the text after the last dot with no dot, so "scan.JPG" gives "JPG",
     * which matches case-insensitively and takes the current bitmap as its thumbnail; "notes"
     * gives "" and the placeholder icon. A missing key throws JSONException and ends the loop at
     * that item. An invalid-token message logs the user out.
     */
    @Override
    public void onUploadFileSuccessful(boolean success, String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            Log.d("UploadDocResponse : ", jsonObject.toString());

            boolean wasSuccessful = jsonObject.getBoolean("WasSuccessful");
            String Message = jsonObject.getString("Message");

            new GlobalToast().showToastMessage(getActivity(), Message);

            if (wasSuccessful) {

                JSONArray jsonArray_chat_details = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonArray_chat_details.length(); i++) {

                    File_Upload_Server file_upload_serverPojo = new File_Upload_Server();
                    JSONObject jsonObject_data = jsonArray_chat_details.getJSONObject(i);

                    file_upload_serverPojo.setFile_name(jsonObject_data.getString("FileName"));
                    file_upload_serverPojo.setFile_Size(jsonObject_data.getString("FileSize"));
                    file_upload_serverPojo.setDocumentId(jsonObject_data.getString("DocumentId"));
                    file_upload_serverPojo.setUploadedBy(jsonObject_data.getString("UploadedBy"));
                    file_upload_serverPojo.setUploadedOn(jsonObject_data.getString("UploadedOnDateString"));
                    file_upload_serverPojo.setFileVersion(jsonObject_data.getString("FileVersion"));
                    file_upload_serverPojo.setProvisionalDocumentId(jsonObject_data.getString("ProvisionalDocumentId"));
                    file_upload_serverPojo.setUploadedByName(jsonObject_data.getString("UploadedByName"));

                    String fileExt = "";
                    int dotPos = file_upload_serverPojo.getFile_name().lastIndexOf('.');
                    if (dotPos >= 0)
                        fileExt = file_upload_serverPojo.getFile_name().substring(dotPos + 1);

                    file_upload_serverPojo.setFileExt(fileExt);
                    // Every row built from this reply takes the fragment's current isImage value.
                    file_upload_serverPojo.setImage(isImage);
                    if (fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("jpeg"))
                        file_upload_serverPojo.setBitmap(bitmap);
                    else
                        file_upload_serverPojo.setImgage(R.drawable.file_plaseholder);

                    documentAttachmentsArrayList.add(file_upload_serverPojo);
                }

                file_adaptor.notifyDataSetChanged();
                 if (!documentAttachmentsArrayList.isEmpty()) rl_sharewith.setVisibility(View.VISIBLE);
            } else {
                new GlobalToast().showToastMessage(getActivity(), Message);
                if (universalFunctions.checkForTokenInvalid(Message)) {
                    universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to the final save. On success it pops back to and including "Dms_Button_Search" and
     * resets the flag to false; on an invalid-token message it logs out.
     */
    @Override
    public void uplodaDocumetScuuseful(boolean success, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean wasSuccessful = jsonObject.getBoolean("WasSuccessful");
            String message = jsonObject.getString("Message");
            Log.d("MainUploadButton", jsonObject.toString());
            new GlobalToast().showToastMessage(getActivity(), message);
            System.out.print("TestValue  : " + message + "  " + wasSuccessful);

            if (wasSuccessful) {
                getActivity().getSupportFragmentManager().popBackStackImmediate("Dms_Button_Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Constants.checkForDialog =false;

            } else {
                if (universalFunctions.checkForTokenInvalid(message)) {
                    universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when a row's share checkbox changes. Adding appends to the end of all
     * four lists; removing deletes by value from each list separately, using List.remove(Object),
     * which drops the first equal string.
     */
    @Override
    public void isDocumentShare(boolean status, String object, String name, String size, String version) {

        if (status) {
            list_Selected.add(object);
            list_File_Name.add(name);
            list_File_Size.add(size);
            list_Current_Version.add(version);
        } else {
            list_Selected.remove(object);
            list_File_Name.remove(name);
            list_File_Size.remove(size);
            list_Current_Version.remove(version);
        }
    }

    /**
     * Records the position and asks the server to cancel that provisional document. The request is
     * {"ProvisionalDocumentId": id, "sessionDto": {"UserId": user}}, and the reply comes to
     * getResponce, which removes the row at item_Delete.
     */
    @Override
    public void isDocumetDelete(int position) {

        try {
            item_Delete = position;

            if (Connectivity.isConnected(getActivity())) {
                JSONObject mainObj = new JSONObject();
                JSONObject requestObj = new JSONObject();
                requestObj.put("UserId", Constants.USER_ID);
                mainObj.put("ProvisionalDocumentId", documentAttachmentsArrayList.get(position).getProvisionalDocumentId());
                mainObj.put("sessionDto", requestObj);

                Cancel_Attachment_File.Cancel_Attachment_Async(getActivity(), mainObj, Attachment_Fragment.this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the whole file through channels; FileOutputStream creates or truncates the
     * destination. A missing source returns without any error and leaves the destination as it
     * was.
     */
    private void copyFile(File source, File destination) throws IOException {
        if (!source.exists()) {
            return;
        }

        FileChannel src = new FileInputStream(source).getChannel();
        FileChannel dst = new FileOutputStream(destination).getChannel();
        if (dst != null && src != null) {
            dst.transferFrom(src, 0, src.size());
        }

        if (src != null) {
            src.close();
        }

        if (dst != null) {
            dst.close();
        }
    }

    /**
     * Loads and compresses the image, then opens the SD_Image_editting_DMS dialog with the path,
     * the extension and the gallery flag. Any exception, such as a missing file, stops before the
     * editor opens and shows nothing. The editor's target is this fragment with request code 100,
     * which is how its result reaches onActivityResult.
     */
    public void setupForUpload(final String picturePath, final boolean isImageChoosedFromGallerry) {

        FileInputStream fileInputStream;
        ByteArrayOutputStream byteBuffer;
        int bufferSize = 1024;
        byte[] buffer;
        int bytesRead;

        try {
            fileInputStream = new FileInputStream(picturePath);
            byteBuffer = new ByteArrayOutputStream();

            buffer = new byte[bufferSize];
            bytesRead = 0;

            Bitmap bitmap = safeImageProcessing.decodeFile(picturePath);

            // The match is case-sensitive: ".jpg" and ".jpeg" use JPEG and every other value,
            // ".JPG" included, uses PNG, all at quality 100.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            }

            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, bytesRead);
            }

            //Start Edit Image

            Bundle args = new Bundle();
            args.putBoolean("Flag", isImageChoosedFromGallerry);
            args.putString("url", picturePath);
            args.putString("extention", photoFileExtention);
            SD_Image_editting_DMS createparametese = new SD_Image_editting_DMS();
            createparametese.setArguments(args);
            createparametese.setTargetFragment(Attachment_Fragment.this, 100);
            createparametese.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            createparametese.show(fragmentManager, "Image Editing");

            //End Edit Image

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Cancelling the choice dialog changes nothing, so isImage stays as the attachment tap set it.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Reply to a delete. On success the row at item_Delete is removed, the list is refreshed, and
     * the share row is hidden once no attachments remain. An invalid-token message logs the user
     * out.
     */
    @Override
    public void getResponce(boolean SucessStatus, String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean wasSuccessful = jsonObject.getBoolean("WasSuccessful");
            String message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), message);
            if (wasSuccessful) {
                Constants.checkForDialog =true;
                documentAttachmentsArrayList.remove(item_Delete);
                file_adaptor.notifyDataSetChanged();

                if (documentAttachmentsArrayList.isEmpty()) rl_sharewith.setVisibility(View.INVISIBLE);

            } else {
                if (universalFunctions.checkForTokenInvalid(message)) {
                    universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the back and close icons, the buttons, the radio buttons and the texts with
     * colorTheme, and gives the camera and attachment tiles the shadeFive background.
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
     * any other value.
     */
    public void applyTheme(String colorTheme, String shadeFive) {
        universalFunctions.toolBarBgColor(getActivity(),colorTheme);

        Drawable cancelWrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow,null));
        DrawableCompat.setTint(cancelWrappedDrawable,Color.parseColor(colorTheme));
        img_Back.setImageDrawable(cancelWrappedDrawable);
        Drawable teamImage = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1,null));
        DrawableCompat.setTint(teamImage,Color.parseColor(colorTheme));
        img_Cancel.setImageDrawable(teamImage);
        img_camera.setBackgroundColor(Color.parseColor(shadeFive));
        img_Attachment.setBackgroundColor(Color.parseColor(shadeFive));
        btn_share.setBackgroundColor(Color.parseColor(colorTheme));
        button_Save.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
        radio_yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_no.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textView_Save.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
    }
}
