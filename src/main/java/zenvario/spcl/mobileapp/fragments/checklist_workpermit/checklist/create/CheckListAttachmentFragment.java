/*
 * The page collects up to five attachments before a checklist or work permit is saved. A tap on
 * one of the attach buttons passes a one-second debounce, the shared limit and a permission check,
 * then opens the camera, or a dialog that leads to the gallery or to a document picker. Picked
 * content is first copied into the cache. Images then pass through the editing dialog, whose
 * result sets the pending bitmap, while a document only sets the pending path. Save turns
 * whichever item is pending into a list entry, pushes the whole list into the shared save model
 * and refreshes the adapters and the counters. Only one item is pending at a time, and a new pick
 * replaces the previous one.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.attachment.ChecklistDocumentAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.attachment.ChecklistImageAttachmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Attachments page of the checklist and work permit create wizards. A photo (camera, or gallery
 * through the picker) goes through the image editing dialog, a document is picked from storage;
 * Save adds the pending one with the typed description to its list. Both lists are kept in the
 * shared save model (CWImageAttachment, CWDocumentAttachment), from which the remarks page queues
 * them for upload once the submission is saved. Images and documents share a limit of five.
 */
public class CheckListAttachmentFragment extends Fragment implements View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable {

    /**
     * Request codes that onActivityResult tells apart: PICK_IMAGE and REQUEST_PATH come back from
     * the system pickers, CAMERA_REQUEST from the camera, and EDIT_IMAGE from the editing dialog
     * through its target fragment.
     */
    private static final int PICK_IMAGE = 1;
    private static final int REQUEST_PATH = 3;
    private static final int EDIT_IMAGE = 100;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * One limit for both lists together: with 3 images and 2 documents saved, both attach buttons
     * refuse further items.
     */
    private static final int MAX_ATTACHMENTS = 5;

    private SPCL_UniversalFunctions universalFunctions;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * These lists belong to this fragment. The same instances back the adapters and are handed to
     * the save model after each Save, so the adapters show exactly what was last passed to the
     * model.
     */
    private final ArrayList<ImageAttachmentModel> imageAttachments = new ArrayList<>();
    private final ArrayList<DocumentAttachmentModel> documentAttachments = new ArrayList<>();
    private ChecklistImageAttachmentAdapter imageAdapter;
    private ChecklistDocumentAttachmentAdapter documentAdapter;

    private RelativeLayout rlAttachImage, rlAttachDocument, rlDescription, rlImageList, rlList;
    private EditText editTextDescription;
    private TextView textViewUpload;
    private CustomTextView txtUpImages, txtUpFiles, txtImagesCount, txtFilesCount;
    private View vImages, vFiles;

    /** The pending attachment: the edited image (bitmap set) or the picked document (documentPath set). */
    private Bitmap bitmap;
    /**
     * An empty string means nothing is set. cameraPhotoPath has to survive from callToCamera until
     * the camera result arrives, because the photo is read from that file.
     */
    private String imagePath = "", documentPath = "", cameraPhotoPath = "";
    /**
     * Time of the last accepted tap on an attach button, in elapsedRealtime milliseconds, used for
     * the debounce in onClick.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.edit_incident_reporting_attachment, container, false);
        // The save model lives on the Application, so every page of the wizard reads and writes
        // the same instance.
        saveChecklistObservationModel = ((SPCL_Application) getActivity().getApplication()).getSaveChecklistObservationModel();

        rlAttachImage = view.findViewById(R.id.rl_Attach_Image);
        rlAttachDocument = view.findViewById(R.id.rl_Attach_Document);
        rlDescription = view.findViewById(R.id.rlDescription);
        rlImageList = view.findViewById(R.id.rlImageList);
        rlList = view.findViewById(R.id.rlList);
        editTextDescription = view.findViewById(R.id.editText_Description);
        textViewUpload = view.findViewById(R.id.textViewUpload);
        txtUpImages = view.findViewById(R.id.txt_up_images);
        txtUpFiles = view.findViewById(R.id.txt_up_files);
        txtImagesCount = view.findViewById(R.id.txt_images_count);
        txtFilesCount = view.findViewById(R.id.txt_files_count);
        vImages = view.findViewById(R.id.v_images);
        vFiles = view.findViewById(R.id.v_files);

        RecyclerView imagesList = view.findViewById(R.id.recyclerView_Images_List);
        // Images scroll horizontally, documents vertically.
        imagesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ChecklistImageAttachmentAdapter(getActivity(), imageAttachments);
        imagesList.setAdapter(imageAdapter);
        RecyclerView documentsList = view.findViewById(R.id.recyclerView_Observations_Attachements);
        documentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is the document adapter's click listener. onRecyclerItemClicked is empty,
        // so tapping a document entry does nothing.
        documentAdapter = new ChecklistDocumentAttachmentAdapter(getActivity(), documentAttachments, this);
        documentsList.setAdapter(documentAdapter);

        rlAttachImage.setOnClickListener(this);
        rlAttachDocument.setOnClickListener(this);
        view.findViewById(R.id.rl_Save).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.lin_up_images)).setOnClickListener(v -> showTab(true));
        ((LinearLayout) view.findViewById(R.id.lin_up_files)).setOnClickListener(v -> showTab(false));

        String colorTheme = universalFunctions.globalTheme();
        universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        rlAttachImage.setBackgroundColor(Color.parseColor(universalFunctions.shadeFive()));
        rlAttachDocument.setBackgroundColor(Color.parseColor(universalFunctions.shadeFive()));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        // The page opens on the images tab.
        showTab(true);
        return view;
    }

    /** Shows the images tab (true) or the documents tab (false). */
    private void showTab(boolean images) {
        txtUpImages.setTextColor(ContextCompat.getColor(getActivity(), images ? R.color.colorPrimary : R.color.black));
        txtUpFiles.setTextColor(ContextCompat.getColor(getActivity(), images ? R.color.black : R.color.colorPrimary));
        vImages.setVisibility(images ? View.VISIBLE : View.GONE);
        vFiles.setVisibility(images ? View.GONE : View.VISIBLE);
        rlImageList.setVisibility(images ? View.VISIBLE : View.GONE);
        rlList.setVisibility(images ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_Attach_Image || id == R.id.rl_Attach_Document) {
            // Debounce for the attach buttons only: taps at 5000 ms and 5600 ms count as one,
            // because the second comes within 1000 ms and is ignored. Save is not debounced.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Only saved entries are counted. A pending, unsaved pick is not, so picking again
            // while at 4 replaces that pick instead of adding a sixth item.
            if (imageAttachments.size() + documentAttachments.size() >= MAX_ATTACHMENTS) {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
            } else if (!universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
            } else if (id == R.id.rl_Attach_Image) {
                universalFunctions.createDirectory();
                callToCamera();
            } else {
                SingleChoiceAlertDialogFragment dialog = new SingleChoiceAlertDialogFragment(this);
                Bundle bundle = new Bundle();
                bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
                dialog.setArguments(bundle);
                dialog.show(getParentFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
            }
        } else if (id == R.id.rl_Save) {
            saveAttachment();
        }
    }

    /** Adds the pending image or document with the typed description, then clears the pending one. */
    private void saveAttachment() {
        String description = editTextDescription.getText().toString().trim();
        // A pending image wins over a pending document. When neither is set, Save adds nothing and
        // only refreshes the counters and clears the description.
        if (bitmap != null) {
            ImageAttachmentModel image = new ImageAttachmentModel();
            image.setBitmap(bitmap);
            image.setResource(R.drawable.spe_img);
            // lastIndexOf returns -1 when the path has no '/', and the +1 then makes substring
            // keep the whole path as the name.
            image.setFileName(imagePath.substring(imagePath.lastIndexOf("/") + 1));
            // The local file path is stored in the field named ImageBase64; FileBase64 below gets
            // the document path the same way.
            image.setImageBase64(imagePath);
            image.setImageDescription(description);
            imageAttachments.add(image);
            saveChecklistObservationModel.setCWImageAttachment(imageAttachments);
            imageAdapter.notifyDataSetChanged();
            // Clearing the bitmap makes a second Save without a new pick add nothing. imagePath
            // can stay, because only the bitmap is checked.
            bitmap = null;
            showTab(true);
        } else if (!documentPath.isEmpty()) {
            DocumentAttachmentModel document = new DocumentAttachmentModel();
            document.setFileName(new File(documentPath).getName());
            document.setFileBase64(documentPath);
            // false marks the entry as a document rather than an image.
            document.setImageFile(false);
            document.setDescription(description);
            documentAttachments.add(document);
            saveChecklistObservationModel.setCWDocumentAttachment(documentAttachments);
            documentAdapter.notifyDataSetChanged();
            documentPath = "";
            showTab(false);
        }
        // Both counters are refreshed on every Save, whichever list changed.
        txtImagesCount.setText(String.valueOf(imageAttachments.size()));
        txtFilesCount.setText(String.valueOf(documentAttachments.size()));
        editTextDescription.setText("");
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int itemIndex, String itemText) {
        // Same order as R.array.select_photo_options: 0 gallery, 1 document.
        if (itemIndex == 0) {
            // Index 0 opens the gallery; its result is always treated as an image in
            // onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else if (itemIndex == 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword", "application/vnd.ms-excel", "application/vnd.ms-powerpoint", "text/plain",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation"});
            startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    private void callToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // getExternalFilesDir can return null when shared storage isn't available.
            // createTempFile then falls back to the default temporary directory.
            File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdirs();
            }
            // The prefix carries a timestamp to the second, and createTempFile adds a random part,
            // so two shots within the same second still get different files.
            File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", storageDir);
            cameraPhotoPath = image.getAbsolutePath();
            // The camera writes into this content Uri. getUriForFile throws
            // IllegalArgumentException when the authority or the folder isn't set up for the
            // FileProvider; that is caught below and no camera opens.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", image));
            // Without an app to handle the capture intent, nothing starts and the user sees no
            // message.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit result is checked before resultCode, so it is taken whenever it carries
        // imageFileLocation. Clearing documentPath makes the edited image the only pending item.
        if (requestCode == EDIT_IMAGE && data != null && data.getStringExtra("imageFileLocation") != null) {
            imagePath = data.getStringExtra("imageFileLocation");
            bitmap = BitmapFactory.decodeFile(imagePath);
            documentPath = "";
        } else if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == CAMERA_REQUEST) {
            editImage(cameraPhotoPath);
        } else if ((requestCode == PICK_IMAGE || requestCode == REQUEST_PATH) && data != null && data.getData() != null) {
            // The picked content is copied into the cache first, so later steps work on a plain
            // file path instead of a content Uri.
            String path = copyToCache(data.getData());
            String extension = SPCL_UniversalFunctions.getFileExtension(new File(path));
            // A gallery pick always goes to the editor. From the document picker, only these image
            // extensions do; any other file is handled as a document.
            if (requestCode == PICK_IMAGE || extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg")
                    || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                editImage(path);
            } else if (!universalFunctions.checkFileSize(path)) {
                documentPath = path;
                bitmap = null;
            }
        }
        // Reached for the edit result and for every successful result, including ones where
        // nothing was taken, so the description row can show with no item pending.
        rlDescription.setVisibility(View.VISIBLE);
    }

    /** Opens the image editing dialog on the file; its result comes back as EDIT_IMAGE. */
    private void editImage(String path) {
        // An empty path, or one for which checkImageFileSize returns true, gets the invalid image
        // toast and never reaches the editor.
        if (path == null || path.isEmpty() || universalFunctions.checkImageFileSize(path)) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", path);
        bundle.putBoolean("Flag", false);
        bundle.putString("extention", SPCL_UniversalFunctions.getFileExtension(new File(path)));
        SD_Image_editting_DMS editor = new SD_Image_editting_DMS();
        editor.setArguments(bundle);
        editor.setTargetFragment(this, EDIT_IMAGE);
        editor.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        editor.show(getParentFragmentManager(), "Image Editing");
    }

    /** Copies a picked content Uri into its own folder in the cache under its display name and returns the copy's path. */
    private String copyToCache(Uri uri) {
        // Used when the provider gives no display name.
        String name = "attachment";
        try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                // getName keeps only the last segment, so a display name containing '/' can't name
                // a subfolder of dir.
                name = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
            }
        }
        // Each copy gets its own nanoTime folder, so two picks with the same display name don't
        // overwrite each other.
        File dir = new File(getActivity().getCacheDir(), "attachment_" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name);
        // try-with-resources closes both streams. A null input stream leaves an empty file, and an
        // IOException leaves a partial one.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when copying failed, so callers can receive an empty or
        // truncated file.
        return file.getPath();
    }

    @Override
    public void onRecyclerItemClicked(int position, String filePath, String fileName) {
    }
}
