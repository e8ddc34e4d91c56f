/*
 * Shows the image and document attachments of an issue point in a dialog and lets the user add
 * more from the camera, the gallery or a document picker. When the "Data" argument is present,
 * existing attachments are copied from the issue point held by SPCL_Application, and the status
 * flags decide how the controls are disabled. Picked or captured images go through setupForUpload,
 * which opens SD_ImageEditFragment; its result, under request code 100, sets bitmap and fileName,
 * and Save then builds the image model with the typed description. A chosen document sets fileName
 * and curFileName, which Save turns into a document model. Each new model goes into both the
 * displayed list and a matching "_new" list, and the "_new" lists are what the attachment callback
 * receives.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.MPOS_Action_Image_List_Adaptor;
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

public class MPOS_Update_issue_Attachment_Fragment extends DialogFragment implements
        OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,
        Observer, OnCreatedInternalObservation {
    /**
     * Request code sent with the camera intent; onActivityResult matches on it to handle the
     * captured photo.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the gallery pick started by callToGoGallery.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Request code for the document chooser started by callToAttachedDocument; the result can
     * still be handled as an image when the file extension is an image type.
     */
    private static final int REQUEST_PATH = 3;
    private static final String TAG = "MPOS_Update_issue_Attachment_Fragment";
    /**
     * Read from the "UpdateReadOnly" argument in initializeUI when the "Data" key is present.
     */
    private boolean UpdateReadOnly;
    /**
     * Class Members
     */
    private AppCompatActivity activity;
    /**
     * Callback set through inSetAttachment; the done button hands it the newly added image and
     * document lists, so it must be set before that button is tapped.
     */
    private inAttachment attachment;
    /**
     * Edited image returned by the editor under request code 100; Save adds an image only while
     * this is non-null and resets it to null afterwards, so repeated taps add nothing.
     */
    private Bitmap bitmap;
    private Bundle bundle;
    private Button buttonSaveInternalObservation;
    String colorTheme;
    /**
     * Display name of the most recently chosen document; Save adds a document only when this is
     * non-empty and not the text "null", then clears it.
     */
    private String curFileName;
    private String curFilePath;
    private CustomTextView customTextViewAttachments;
    private EditText editTextDescription;
    private FragmentManager fragmentManager;
    private ImageView imageViewPreview;
    private RelativeLayout relativeLayoutSave;
    InputMethodManager inputManager;
    private RelativeLayout linearLayoutMain;
    private ListView list_View;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Output URI for the camera shot; it is saved and restored with the instance state so the
     * result can still be read if the fragment is recreated while the camera app is open.
     */
    private Uri picUri;
    private RecyclerView recyclerViewAttachments;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutDetailsSection;
    private RelativeLayout rlAttachmentNote;
    private RelativeLayout rlTop;
    private SafeImageProcessing safeImageProcessing;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private MPOS_Action_Image_List_Adaptor sd_best_practices_image_attachments_adapter;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    private TwoWayView twoWayViewCoveredActivities;
    private URIModel uriModel;
    private View view;
    private ImageView img_Dones;
    /**
     * elapsedRealtime of the last accepted tap on the document button, used for the one-second
     * debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the branch Save takes: true builds an image model from bitmap, false builds a
     * document model from curFileName. The attach handlers and onActivityResult switch it.
     */
    private boolean isImage = false;
    /**
     * Set whenever a gallery, camera or editor result arrives.
     */
    private boolean isImageSet = false;
    /**
     * Full document list bound to the recycler adapter, holding the issue's existing documents
     * plus any added here; onRecyclerItemClicked indexes into it by position.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    /**
     * Holds only the documents added in this session; this list, not the full one, is handed to
     * the attachment callback.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList_new = new ArrayList<>();
    /**
     * Full image list, bound to both the horizontal view and list_View through the shared adapter.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    /**
     * Holds only the images added in this session; it is passed on together with the document
     * counterpart when the done button is tapped.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList_new = new ArrayList<>();
    /**
     * Absolute path of the pending file, either the edited image from request code 100 or the
     * chosen document; Save reads from it.
     */
    private String fileName = "";
    /**
     * Camera target path with a "file:" prefix, set by createImageFile so that Uri.parse in
     * onActivityResult yields a file URI whose getPath is the plain absolute path.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Issue point loaded from SPCL_Application; it supplies the existing attachments and the
     * status flags that decide how controls are disabled.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    /**
     * Inflates the layout and calls initializeUI before theming. rlTop and textView_Title are
     * found only inside initializeUI, so setting the background or title colour earlier would hit
     * null views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        view = inflater.inflate(R.layout.issue_edit_attachment, container, false);
        uriModel = new URIModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        initializeUI();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sizes a ListView to the full height of all its rows so it does not scroll by itself. Each
     * row is measured through the adapter and the dividers between rows are added. For example,
     * three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the list keeps its current height.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The width spec uses the list's current width in UNSPECIFIED mode so that rows measure at
        // their natural size.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convertView, which lets the adapter reuse one
            // view for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0)
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1; Math.max keeps an empty list from
        // getting a negative divider term.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
    }

    /**
     * Stores the callback that receives the new attachments; call this before the done button is
     * used.
     */
    public void inSetAttachment(inAttachment data) {
        attachment = data;

    }

    /**
     * the method which initializes UI variables
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        list_View = (ListView) view.findViewById(R.id.list_View);
        img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
        img_Dones.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMain);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter gets this fragment as its click listener, so taps on a document row
        // arrive in onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // One image adapter instance serves both twoWayViewCoveredActivities and list_View, so a
        // single notifyDataSetChanged refreshes both.
        sd_best_practices_image_attachments_adapter = new MPOS_Action_Image_List_Adaptor(getActivity(),
                sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        list_View.setAdapter(sd_best_practices_image_attachments_adapter);
        // Measured here while the list is still empty; it is measured again once existing images
        // have been loaded.
        setListViewHeightBasedOnChildren(list_View);

        bundle = getArguments();

        // Without the "Data" argument no existing attachments are loaded and the controls stay
        // enabled.
        if (bundle.containsKey("Data")) {
            // The issue point comes from the application object, not from the arguments; only the
            // presence of the "Data" key is used here.
            saerch_issue_deatils_point=  ((SPCL_Application)getActivity().getApplication()).getSaerchIssueDeatilsPoints();
             UpdateReadOnly= bundle.getBoolean("UpdateReadOnly");

            // Existing attachments are copied into the full lists only, never into the "_new"
            // lists, so the callback later receives just what was added in this dialog.
            if (saerch_issue_deatils_point.getSd_best_practices_document() != null)
                sd_best_practices_document_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_document());
            if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_image());
                setListViewHeightBasedOnChildren(list_View);
            }
            // The status is compared case-insensitively with "Resolved". Every branch below
            // disables all controls under rlMain. Resolved points, and points without a forward,
            // resolve or wrongly-assigned action, also disable the done button.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    disableAllControls(false, linearLayoutMain, false);
                } else {
                    disableAllControls(false, linearLayoutMain, false);
                    img_Dones.setEnabled(false);
                }
            } else {
                disableAllControls(false, linearLayoutMain, false);
                img_Dones.setEnabled(false);

            }
        }
        // The done button is hidden in every case once the checks above have run, including when
        // no "Data" argument was given.
        img_Dones.setVisibility(View.GONE);

    }


    /**
     * Walks the view tree depth-first. Each descendant's enabled state is set to disable, and the
     * descendant is made non-focusable, non-clickable and free of key listeners; every call shown
     * passes false, which turns controls off. After each group is processed, the two attachment
     * lists are switched back on so existing images and documents can still be scrolled and
     * tapped.
     */
    private void disableAllControls(boolean disable, ViewGroup vg, boolean AttachOnly) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);

            child.setEnabled(disable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(disable, (ViewGroup) child, AttachOnly);
            }
        }
        // This runs at every recursion level, so the attachment lists end up enabled even though
        // the loop disabled them as descendants.
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);
        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
    }


    /**
     * Saves the tapped document to storage with saveFileToSDCard, using the file name and base64
     * content at that position in the full document list. It saves at once when
     * checkAndRequestPermissionsForGallery returns true. When the check returns false it still
     * saves on API 30 and above, while older versions show a toast instead.
     */
    @Override
    public void onRecyclerItemClicked(int position, String name, String KeyName) {
        if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
            spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
        } else {
            if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getActivity());
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getActivity());
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }

            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Dones:
                // Hands over only the "_new" lists, then pops the back stack down to the
                // "Serach_Issue_Main_Page_Fragment" entry; flag 0 keeps that entry itself on the
                // stack.
                attachment.onAddAttachment(sd_best_practices_image_attachments_modelArrayList_new, sd_best_practices_document_attachments_modelArrayList_new);
                getActivity().getSupportFragmentManager().
                        popBackStackImmediate("Serach_Issue_Main_Page_Fragment", 0);
                break;
            case R.id.rl_Attach_Image:
                // checkForAttachmentsCount runs before the camera opens, so the combined image and
                // document count stays under the limit.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        spcl_universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        // The camera opens after the gallery permission check succeeds, or without
                        // it on API 30 and above; on older versions a failed check shows a toast.
                        // The directory is created only on the path where the check succeeded.
                        if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            spcl_universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= 30) {
                                callToCamera();
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }

                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Document:
                // A second tap within 1000 ms of the last accepted one is ignored, so the chooser
                // dialog does not open twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    // isImage is set to true here; choosing the document option in the dialog
                    // later sets it to false in callToAttachedDocument.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Save:
                // Save acts on whichever attachment was prepared last, as chosen by isImage.
                if (isImage) {
                    // bitmap is non-null only after the image editor has returned through request
                    // code 100, which also set fileName.
                    if (bitmap != null) {

                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fileInputStreamReader = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The image is decoded again from fileName, the edited file, and the
                            // model stores this decoded bitmap.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int bytesRead = 0;
                            while ((bytesRead = fileInputStreamReader.read(buffer)) != -1) {
                                baos.write(buffer, 0, bytesRead);
                            }
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);

                            sd_best_practices_image_attachments_model.setFileName(fileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            // The model goes into both the displayed list and the "_new" list;
                            // notifyDataSetChanged then refreshes both views that share the
                            // adapter.
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_modelArrayList_new.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap means a second Save tap without a new pick adds
                            // nothing.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();

                        }

                    }
                } else {
                    // An empty name and the literal text "null" both mean no document is pending.
                    if (curFileName != null && !curFileName.isEmpty()) {

                        if (!curFileName.equals("null")) {

                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                // fileName holds the document's full path, set in onActivityResult
                                // for REQUEST_PATH; if the file is missing, the exception is
                                // caught and no model is added.
                                FileInputStream fileInputStreamReader = new FileInputStream(new File(fileName));

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                byte[] buffer = new byte[1024];
                                int bytesRead = 0;
                                while ((bytesRead = fileInputStreamReader.read(buffer)) != -1) {
                                    baos.write(buffer, 0, bytesRead);
                                }
                                byte[] bytes = baos.toByteArray();
                                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                                sd_best_practices_document_attachments_model.setFileBase64(fileName);
                                sd_best_practices_document_attachments_model.setImageFile(false);
                                // The display name is the last path segment, kept in curFileName,
                                // while fileName keeps the full path.
                                sd_best_practices_document_attachments_model.setFileName(curFileName);
                                sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                                sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_modelArrayList_new.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                // Reset so repeated Save taps do not add the same document twice.
                                curFileName = "";
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    }

                }
                // Runs after either branch, even when nothing was added, clearing the description
                // and hiding the keyboard.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);


                break;


        }
    }

    /**
     * Observer callback; nothing happens here.
     */
    @Override
    public void update(Observable o, Object arg) {


    }

    /**
     * Handles the choice from the photo-option dialog: position 0 opens the gallery and position 1
     * opens the document picker. For the gallery, a successful permission check also creates the
     * directory first; otherwise the gallery opens without it. For documents, the attachment count
     * is checked when the permission check succeeds. When that check fails, API 30 and above open
     * the picker directly and older versions show a toast.
     */
    @Override
    public void onItemSelected(DialogFragment object, int position, String value) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    spcl_universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        spcl_universalFunctions.createDirectory();
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT < 30 && Build.VERSION.SDK_INT > 33) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        } else {
                            callToGoGallery();
                        }

                    }
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else {
                    if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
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
                }
                break;

        }
    }

    /**
     * Cancelling the dialog leaves all state unchanged.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {


    }

    /**
     * Shows the single-choice dialog with R.array.select_photo_options. This fragment is the
     * dialog's listener, so the choice arrives in onItemSelected. A ClassCastException while
     * showing is logged, and no dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment dateAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        dateAlertDialogFragment.setArguments(bundle);
        try {
            dateAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * API 19 and above pick straight from external image media, while older versions use a chooser
     * over ACTION_GET_CONTENT for any image type. Both return under PICK_IMAGE.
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

    /**
     * Starts the camera with an output location so the full-size photo is written to a known file.
     * On API 24 and above the file comes from createImageFile and is shared through FileProvider
     * with the authority "zenvario.spcl.mobileapp". Launching through the activity with this
     * fragment routes the result back here. API 19 to 23 use a plain file URI from
     * getOutputMediaFile, and below 19 no output is given.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Uri output;
            if (Build.VERSION.SDK_INT >= 19) {
                output = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                picUri = output;

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }


        }


    }

    /**
     * Opens a system chooser for the listed PDF, office and text types, returning under
     * REQUEST_PATH. isImage is set to false first so a following Save builds a document model;
     * onActivityResult sets it back to true if an image file is picked.
     */
    private void callToAttachedDocument() {
        String[] mimeTypes =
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

        Intent chooseFile;
        Intent intent;
        isImage = false;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        // API 19 and above filter through EXTRA_MIME_TYPES with a wildcard type.
        if (Build.VERSION.SDK_INT >= 19) {
            chooseFile.setType("*/*");
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // Older versions get one type string joined by "|"; the substring drops the trailing
            // separator, so {"a","b"} becomes "a|b" rather than "a|b|".
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < mimeTypes.length; index++) {
                stringBuilder.append(mimeTypes[index] + "|");
            }
            chooseFile.setType(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }
        intent = Intent.createChooser(chooseFile, "ChooseFile");
        startActivityForResult(intent, REQUEST_PATH);

    }


    /**
     * Keeps the camera output URI and path across recreation, because they are needed when the
     * camera result arrives.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Restores those values; the path falls back to its current value when the key is absent.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Gallery picks and camera shots are resolved to a file path and passed to setupForUpload,
     * which opens the editor. The editor returns under code 100 with the final file. A document
     * pick either follows the image route or is stored as the pending document.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery path resolver depends on API level: getPathForAdvanceVersion from API 30,
        // getPath from 19, and a direct query of the MediaStore DATA column below that.
        if (requestCode == PICK_IMAGE && resultCode == getActivity().RESULT_OK && data != null) {
            isImageSet = true;
            Uri selectedImage = data.getData();

            if (Build.VERSION.SDK_INT >= 19) {
                Uri attached = data.getData();
                String fullPath = null;
                if (Build.VERSION.SDK_INT >= 30) {
                    fullPath = SPCL_UniversalFunctions.getPathForAdvanceVersion(attached, getActivity());
                } else {
                    fullPath = safeImageProcessing.getPath(attached, getActivity());
                }
                Log.v("Path : ", fullPath);
                // When checkFileSize returns false, the file moves on to editing; otherwise bitmap
                // is cleared so Save adds nothing from this pick.
                if (!spcl_universalFunctions.checkFileSize(fullPath)) {
                    setupForUpload(fullPath);
                } else {
                    bitmap = null;
                }

            } else {
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);

                String picturePath = c.getString(columnIndex);
                c.close();
                Log.v("Path : ", picturePath);
                if (!spcl_universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath);
                } else {
                    bitmap = null;
                }
            }

            // The description section is shown after any gallery result, even when the file was
            // rejected.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == getActivity().RESULT_OK) {
            isImageSet = true;
            // From API 24 the photo location is mCurrentPhotoPath from createImageFile rather than
            // picUri, and the check uses checkImageFileSize.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri fileUrl = Uri.parse(mCurrentPhotoPath);
                File file = new File(fileUrl.getPath());
                if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(fileUrl))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(fileUrl));
                } else {
                    bitmap = null;
                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    String filePath = safeImageProcessing.getRealPathFromURI(picUri);
                    Log.v("Path : ", filePath);
                    if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }
                }

            } else if (Build.VERSION.SDK_INT > 23) {
                Uri fileUrl = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                setupForUpload(picUri.toString());
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    String filePath = null;
                    filePath = safeImageProcessing.getRealPathFromURI(picUri);
                    Log.v("Marshmallow Path : ", filePath);
                    if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(picUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(picUri));
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String filePath = null;
                    Uri uri = data.getData();
                    filePath = safeImageProcessing.getRealPathFromURI(uri);
                    Log.v("Path : ", filePath);
                    if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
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
            String filePath = null;
            File file = new File(data.getStringExtra("imageFileLocation"));
            filePath = file.getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(filePath);
            fileName = data.getStringExtra("imageFileLocation");
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;

        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            String extension = null;
            String pathforAttachement = SPCL_UniversalFunctions.getPathForAdvanceVersion(data.getData(), getActivity());
            File fileUp = new File(pathforAttachement);
            extension = SPCL_UniversalFunctions.getFileExtension(fileUp);
            if (extension.equalsIgnoreCase(".jpg") ||
                    extension.equalsIgnoreCase(".png") ||
                    extension.equalsIgnoreCase(".jpeg") ||
                    extension.equalsIgnoreCase(".gif") ||
                    extension.equalsIgnoreCase(".bmp")) {
                //Image is chosen
                isImage = true;
                // An image follows the same size check and editor route as a gallery pick; an
                // empty or "null" path shows an error toast instead.
                if (pathforAttachement != null && !pathforAttachement.isEmpty() && !pathforAttachement.equals("null")) {
                    Log.v("Path : ", pathforAttachement);
                    if (!spcl_universalFunctions.checkFileSize(pathforAttachement)) {
                        setupForUpload(pathforAttachement);
                    } else {
                        bitmap = null;
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                System.out.println("@# file pathe 11 : " + pathforAttachement);
                //Document is chosen
                fileName = pathforAttachement;
                File fileUp1 = new File(pathforAttachement);
                curFileName = fileUp1.getName();
                isImage = false;
            }
        }
    }


    /**
     * Decodes the file for the preview, then opens SD_ImageEditFragment on the same path with this
     * fragment as target under request code 100. The local bitmap only feeds the preview; the
     * field that Save checks is set when the editor's result arrives. If the file is missing or
     * unreadable, the error is printed and no editor opens.
     */
    public void setupForUpload(String path) {
        try {
            FileInputStream fileInputStreamReader = new FileInputStream(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            Bitmap bitmap = safeImageProcessing.decodeFile(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = fileInputStreamReader.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }


            imageViewPreview.setImageBitmap(bitmap);
            Bundle args = new Bundle();
            args.putString("url", path);
            SD_ImageEditFragment editFragment = new SD_ImageEditFragment();
            editFragment.setArguments(args);
            editFragment.setTargetFragment(this, 100);
            editFragment.setStyle(DialogFragment.STYLE_NORMAL,
                    R.style.CustomDialog);
            editFragment.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the result as JSON, shows its KEY_MESSAGE text and pops back to the entry named by
     * safety_internal_observation_screen_name; a parse failure skips both the toast and the pop.
     */
    @Override
    public void onCreatedInternalObservation(boolean error, String resultString) {
        try {
            JSONObject jsonObject = new JSONObject(resultString);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true while images plus documents number fewer than five. For example, 3 images and 1
     * document give 4, so one more may be picked; 3 and 2 give 5, and the caller shows the limit
     * toast.
     */
    private boolean checkForAttachmentsCount() {
        return (sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size()) < 5;
    }

    /**
     * Keeps the host activity when the context is an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }

    }

    /**
     * Creates a unique empty JPEG file for the camera to write into and records its path. From API
     * 30 it lives under "Camera" in the app's own external files; older versions use the "Camera"
     * folder in the public DCIM directory, created if missing. createTempFile adds a random part
     * between "JPEG_<timestamp>_" and ".jpg", so shots taken in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }


        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The "file:" prefix lets onActivityResult parse this back with Uri.parse and read
        // getPath.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * When isActionByOther is true, the action-by ID must be non-empty and not the text "null";
     * otherwise a non-empty other-employee name is enough.
     */
    private boolean checkForActionByValidation(CreateInternalObservationModel createInternalObservationModel) {
        if (createInternalObservationModel.isActionByOther()) {
            return !TextUtils.isEmpty(createInternalObservationModel.getActionByID()) && !createInternalObservationModel.getActionByID().equalsIgnoreCase("null");
        } else {
            return !TextUtils.isEmpty(createInternalObservationModel.getOtherEmployeeName());
        }
    }


    /**
     * Colours the title with the theme string; Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse.
     */
    public void applyTheme(String primaryTheme) {
        textView_Title.setTextColor(Color.parseColor(primaryTheme));
    }

}
