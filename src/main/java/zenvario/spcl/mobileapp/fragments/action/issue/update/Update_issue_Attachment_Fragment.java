/*
 * Lets a user view and add image and document attachments for an issue action point inside a
 * dialog fragment. Existing attachments are copied from the action point held by the application
 * object into two lists. One list feeds a RecyclerView of documents; the other feeds an image
 * adapter shared by a horizontal list and a ListView. Camera, gallery or file-explorer intents
 * supply a pending item: images first pass through an image editing fragment whose result (request
 * code 100) sets the pending bitmap and path, while documents set the pending path and name
 * directly. The Save button turns the pending item into a model added both to the shown list and
 * to a list of new items, and the done button hands those new lists to the registered inAttachment
 * listener.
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
import zenvario.spcl.mobileapp.adapter.action.Action_Image_List_Adaptor;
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

/**
 * Of the callback methods it implements, the Observer update and onSingleChoiceDialogCancelled
 * have empty bodies; the click, recycler-click, dialog-selection and observation-created callbacks
 * do the work.
 */
public class Update_issue_Attachment_Fragment extends DialogFragment implements OnRecylerViewClickable, View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, Observer, OnCreatedInternalObservation {

    private static final String TAG = Update_issue_Attachment_Fragment.class.getSimpleName();
    private FragmentManager fragmentManager;
    private CustomTextView customTextViewAttachments;
    private RelativeLayout relativeLayoutSave, relativeLayoutAttachImage, relativeLayoutAttachDocument,
            relativeLayoutDetailsSection, rlAttachmentNote;
    private EditText editTextDescription;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewPreview;
    private SharedPreferences sharedPreferences;
    private View view;
    /**
     * Request code for the camera capture intent; onActivityResult matches it together with
     * RESULT_OK.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the gallery pick intent; the picked URI is resolved to a file path before
     * upload setup.
     */
    private static final int PICK_IMAGE = 1;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapter;
    /**
     * Full list of document attachments, existing ones plus those saved here, backing the
     * documents RecyclerView; its size counts toward the five-attachment limit.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
    /**
     * Only the documents saved during this session; handed to the inAttachment listener when the
     * done button is tapped.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList_new = new ArrayList<>();
    /**
     * Full list of image attachments backing the shared image adapter; counts toward the
     * attachment limit together with the document list.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
    /**
     * Only images saved during this session, passed together with the new documents to the
     * listener.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList_new = new ArrayList<>();
    private RelativeLayout linearLayoutMain;
    private Bundle bundle;
    private RelativeLayout rlTop;
    private ListView list_View;
    private ImageView img_Dones;
    private Button buttonSaveInternalObservation;
    /**
     * Pending image set by the editing result; the Save click turns it into a model only while it
     * is non-null, and resets it to null afterwards.
     */
    private Bitmap bitmap;
    /**
     * Path of the pending file for both images (from the editing result) and documents (from the
     * explorer result); read again when Save is tapped.
     */
    private String fileName = "";
    String colorTheme;
    private URIModel uriModel;
    /**
     * Output URI handed to the camera; saved and restored with the instance state so a recreated
     * fragment can still find the capture.
     */
    private Uri picUri;
    private String curFilePath;
    /**
     * Display name of a pending document; Save accepts a document only while this is non-empty and
     * not the literal text "null".
     */
    private String curFileName;
    private AppCompatActivity activity;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private inAttachment attachment;
    InputMethodManager inputManager;
    private TwoWayView twoWayViewCoveredActivities;
    private SafeImageProcessing safeImageProcessing;
    private SPCL_Application spcl_application;
    private boolean UpdateReadOnly;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    /**
     * Time of the last accepted Attach Document tap, from SystemClock.elapsedRealtime, used to
     * ignore taps less than one second apart.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which branch the Save click takes: true for an image, false for a document.
     */
    private boolean isImage = false;
    private boolean isImageSet = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.issue_edit_attachment, container, false);
        uriModel = new URIModel();
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        // initializeUI must run before the theme lines below, because rlTop and textView_Title are
        // only looked up inside it and would still be null otherwise.
        initializeUI();

        /** Theme Applying. */
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // applyTheme parses the same theme string as a color for the title text.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dynamically sets the list view height according to its children.
     */

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Measures every row the adapter produces and sets the ListView height to their sum plus
        // dividers, so the list is tall enough for all rows at once. Without an adapter the method
        // returns and the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The width spec uses the list's current width in UNSPECIFIED mode; before the list is
        // laid out its width is 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convertView, so an adapter that recycles
            // views may reuse one view object for measuring every row.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so count minus one of them are added, clamped at zero
        // for an empty adapter. Example: rows measuring 50, 60 and 40 px with a 2 px divider give
        // 150 + 2×2 = 154 px; with no rows the height becomes 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Intializing User Interface
     */
    private void initializeUI() {

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        list_View = (ListView) view.findViewById(R.id.list_View);
        img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
        img_Dones.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        linearLayoutMain = view.findViewById(R.id.rlMain);

        // Documents are shown in a vertical RecyclerView whose adapter reports taps back to this
        // fragment through onRecyclerItemClicked.
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter receives the list object itself, so later addAll and add calls on the list
        // only need notifyDataSetChanged to appear.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        rlAttachmentNote = view.findViewById(R.id.rl_Attachment_Note);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageViewPreview = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        // This manager is used later to show the image editor and to pop the back stack after an
        // observation is created.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        // One image adapter backs both the horizontal TwoWayView and the ListView, so a single
        // notifyDataSetChanged refreshes both views.
        sd_best_practices_image_attachments_adapter = new Action_Image_List_Adaptor(getActivity(), sd_best_practices_image_attachments_modelArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        list_View.setAdapter(sd_best_practices_image_attachments_adapter);
        // Sized here while the image list is still empty, then sized again below once existing
        // images are added.
        setListViewHeightBasedOnChildren(list_View);


        /*** Getting required data from Bundle **/
        bundle = this.getArguments();
        // getArguments must not be null, since containsKey is called on it directly; callers must
        // set arguments before showing the fragment. The "Data" key only signals loading: the
        // action point itself comes from the application object, not from the bundle.
        if (bundle.containsKey("Data")) {
            saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            // A null list on the action point is skipped, leaving the matching local list empty.
            if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                sd_best_practices_document_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_document());
            }

            if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                sd_best_practices_image_attachments_modelArrayList.addAll(saerch_issue_deatils_point.getSd_best_practices_image());
                setListViewHeightBasedOnChildren(list_View);
            }
            // getPointStatus must be non-null. All three branches disable the whole layout the
            // same way. Two of them also disable the done button: a resolved point, and an
            // unresolved one that allows none of the forward, resolved or wrongly-assigned
            // actions.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                if ((saerch_issue_deatils_point.isDoActionPointForward()) || (saerch_issue_deatils_point.isDoActionPointResolved()) || (saerch_issue_deatils_point.isDoActionPointWronglyAssigned())) {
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
        // The done button is hidden in every case, after its enabled state has been set above.
        img_Dones.setVisibility(View.GONE);
    }

    /**
     * Method to disable the User Interface based on condition.
     *
     * @param enable     - If true activated, false - disabled.
     * @param vg         - Main Layout ViewGroup Instance
     * @param onKeyEnter - boolean type to set On key button of keyboard
     */
    private void disableAllControls(boolean enable, ViewGroup vg, boolean onKeyEnter) {
        // Walks the view tree depth-first, applying the enabled flag to every descendant and
        // removing its focusability, key listener and clickability; the onKeyEnter argument is
        // only passed down the recursion.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child, onKeyEnter);
            }
        }
        // After the walk, the image list and the document list are switched back on, so
        // attachments can still be browsed and tapped while the rest of the form stays disabled.
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);

        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
    }

    /**
     * Saves the clicked document attachment to the SD card.
     */
    @Override
    public void onRecyclerItemClicked(int position, String optionType, String state) {

        // The position indexes the full document list; that document's file name and stored
        // content are passed to saveFileToSDCard. When the gallery permission check returns true
        // the file is saved. On SDK 30 or later it is saved even when the check returns false.
        // Otherwise a toast reports that the app cannot work as desired.
        if (Build.VERSION.SDK_INT <= 22 && (Build.VERSION.SDK_INT > 33)) {
            spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getContext());
        } else if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
            spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getActivity());
        } else if (Build.VERSION.SDK_INT >= 30) {
            spcl_universalFunctions.saveFileToSDCard(sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(), getActivity());
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the done button, attach image, attach document and Save.
        switch (v.getId()) {
            case R.id.img_Dones:
                // Only items added in this session are passed on. The back stack is then popped to
                // the entry named "Serach_Issue_Main_Page_Fragment", keeping that entry (flag 0).
                // attachment must have been set through inSetAttachment before this tap.
                attachment.onAddAttachment(sd_best_practices_image_attachments_modelArrayList_new, sd_best_practices_document_attachments_modelArrayList_new);
                getActivity().getSupportFragmentManager().popBackStackImmediate("Serach_Issue_Main_Page_Fragment", 0);
                break;

            case R.id.rl_Attach_Image:
                // A new attachment is allowed only while images plus documents number fewer than
                // five.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && (Build.VERSION.SDK_INT > 33)) {
                        spcl_universalFunctions.createDirectory();
                        callToCamera();
                    } else if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        spcl_universalFunctions.createDirectory();
                        callToCamera();
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        // On SDK 30 and later the camera opens even when the permission check
                        // returns false, without creating the directory first.
                        callToCamera();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }

                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Document:

                // Debounce: a tap within 1000 ms of the last accepted one is dropped. Example:
                // taps at 5000 ms and 5400 ms differ by 400, which is under 1000, so the second
                // returns; a tap at 6100 ms passes and becomes the new mark.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    // isImage is set here, but choosing the document option later resets it to
                    // false in callToAttachedDocument, and the explorer result sets it again from
                    // the file extension.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Save:

                // Image models need the bitmap left by the editing result; document models need
                // curFileName left by the explorer result.
                if (isImage) {
                    if (bitmap != null) {
                        try {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream fis = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap is decoded again from fileName through
                            // SafeImageProcessing, replacing the one set by the editing result.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while (true) {
                                len1 = fis.read(buffer);
                                if (len1 == -1)
                                    break;
                                baos.write(buffer, 0, len1);
                            }
                            // The model keeps the decoded bitmap, a placeholder drawable, the file
                            // path in both its file name and image fields, and the trimmed
                            // description.
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(fileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());

                            // Added both to the full list for display and to the new list that the
                            // done button passes on.
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_modelArrayList_new.add(sd_best_practices_image_attachments_model);

                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing the bitmap means a second Save tap without a new image adds
                            // nothing.
                            bitmap = null;
                        } catch (IOException ex) {
                            // The adds come after the file is read, so an IOException leaves both
                            // lists unchanged.
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // A document is added only when the explorer result has set a name; the
                    // literal text "null" counts as no name.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        try {

                            // The whole file at fileName is read before the model is built. A
                            // missing file throws FileNotFoundException, caught below, so nothing
                            // is added and curFileName stays set.
                            FileInputStream fileInputStreamReader = new FileInputStream(new File(fileName));
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while (true) {
                                len = fileInputStreamReader.read(buffer);
                                if (len == -1)
                                    break;
                                byteArrayOutputStream.write(buffer, 0, len);
                            }
                            String encodedBytes = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

                            // The model stores the path in its Base64 field, is flagged as not an
                            // image, and gets the display name and the trimmed description.
                            sd_best_practices_document_attachments_model.setFileBase64(fileName);
                            sd_best_practices_document_attachments_model.setImageFile(false);
                            sd_best_practices_document_attachments_model.setFileName(curFileName);
                            sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());

                            // Added to the full list shown in the RecyclerView and to the new list
                            // that the done button passes on.
                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_modelArrayList_new.add(sd_best_practices_document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            //Clearing curFileName to avoid duplicates when further documents are uploaded.
                            curFileName = "";
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Whichever branch ran, the description is cleared and the keyboard hidden, even
                // when nothing was added.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Dialogfragment for selecting the either image or document.
     *
     * @param dialogFragment
     * @param selectedPosition
     * @param selectedOption
     */
    @Override
    public void onItemSelected(DialogFragment dialogFragment, int selectedPosition, String selectedOption) {
        // Position 0 of the select_photo_options rows opens the gallery and position 1 the file
        // explorer; any other position does nothing.
        switch (selectedPosition) {
            case 0: //Image selected - Calls to Gallery
                if (Build.VERSION.SDK_INT <= 22 && (Build.VERSION.SDK_INT > 33)) {
                    spcl_universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    // The directory is created before the gallery opens only when the permission
                    // check passes.
                    spcl_universalFunctions.createDirectory();
                    callToGoGallery();
                } else if (Build.VERSION.SDK_INT < 30 && (Build.VERSION.SDK_INT > 33)) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    callToGoGallery();
                }
                break;

            case 1: //Document selected - Calls to File explorer
                if (Build.VERSION.SDK_INT <= 22 && (Build.VERSION.SDK_INT > 33)) {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    // With the permission check passing, the attachment limit is checked again
                    // before the explorer opens.
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    }
                } else if (Build.VERSION.SDK_INT >= 30) {
                    // On SDK 30 and later the explorer opens even when the permission check
                    // returns false; the limit was already checked by the Attach Document click
                    // that opened this dialog.
                    callToAttachedDocument();
                } else {
                    // Below SDK 30 without a passing permission check, the user gets a toast and
                    // no picker.
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    /**
     * Displays SingleChoiceDialog
     */
    private void callToOpenPhotoPickerDialog() {
        // The dialog is built with this fragment as its listener, so the chosen row arrives in
        // onItemSelected. Its rows come from the select_photo_options array, passed under "items".
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle arg = new Bundle();
        String[] photoPickerList = getResources().getStringArray(R.array.select_photo_options);
        arg.putStringArray("items", photoPickerList);
        singleChoiceAlertDialogFragment.setArguments(arg);
        try {
            // Shown on the activity's fragment manager; a ClassCastException here is only logged,
            // and no dialog appears.
            singleChoiceAlertDialogFragment.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * Navigates to Gallery
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intentPopulateChain = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentPopulateChain, PICK_IMAGE);
        } else {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * Navigates to Camera
     */
    private void callToCamera() {
        Intent cameraIntent = null;
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On SDK 24 and later, createImageFile makes the photo file and records mCurrentPhotoPath,
        // and the file is exposed through a FileProvider content URI with the given authority. The
        // result handler later reads mCurrentPhotoPath, not picUri.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                picUri = FileProvider.getUriForFile(
                        getActivity(),
                        "zenvario.spcl.mobileapp",
                        createImageFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity with this fragment as the target, so the result
                // reaches this fragment's onActivityResult. An IOException from file creation is
                // only logged, and the camera does not open.
                getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From SDK 19 to 23 a file URI from getOutputMediaFile(1) is the output; the result
            // handler reads picUri.
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            // Below SDK 19 no output location is given, and the result handler reads the URI from
            // the returned intent.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Navigates to File Explorer
     */
    private void callToAttachedDocument() {
        // Marks the pending selection as a document before the explorer opens; the result may
        // switch it back to an image by extension.
        isImage = false;
        // Nine MIME types, with the PowerPoint type appearing twice.
        final String[] mimeTypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",         //.docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",        // .pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};               // .xlsx
        Intent intent = null;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // SDK 19 and later take a wildcard type and pass the list through EXTRA_MIME_TYPES as the
        // filter.
        if (Build.VERSION.SDK_INT >= 19) {
            // Check if MIME data type filter is supported
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // Filter files via its extension
            String tempExtension = "";
            // Older versions get all nine types joined with "|", and the trailing separator is cut
            // off; the loop bound 9 equals the array length. Example: with two types "a" and "b"
            // the loop builds "a|b|", and the substring gives "a|b".
            for (int i = 0; i < 9; i++) {
                tempExtension = tempExtension + mimeTypes[i] + "|";
            }
            intent.setType(tempExtension.substring(0, tempExtension.length() - 1));
        }
        // REQUEST_PATH (3) routes the result to the explorer branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Saving the picture uri with the instance state
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // picUri is kept in uriModel and also written to outState, with the camera photo path.
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        // mCurrentPhotoPath is saved as well, because the SDK 24+ camera result is resolved from
        // it rather than from picUri.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores only when a saved state exists; the default argument of getString keeps the
        // current path if the key is absent.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /**
     * Request code for the file-explorer intent started by callToAttachedDocument.
     */
    private static final int REQUEST_PATH = 3;

    /**
     * OnActivityResult for Gallery, Camera and File Explorer Navigation.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches by request code: PICK_IMAGE, CAMERA_REQUEST, 100 for the image editor, and
        // REQUEST_PATH for documents. Three of them also require RESULT_OK; code 100 does not
        // check the result code.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {

                Uri uri1 = data.getData();
                String filePath;
                // SDK 30 and later resolve the path with getPathForAdvanceVersion; SDK 19 to 29
                // use SafeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= 30) {
                    filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri1, getActivity());
                } else {
                    filePath = safeImageProcessing.getPath(uri1, getActivity());
                }

                Log.v("Path : ", filePath);

                // checkFileSize returning false sends the image on to setupForUpload; true drops
                // the pending bitmap instead.
                if (!spcl_universalFunctions.checkFileSize(filePath)) {
                    setupForUpload(filePath);
                } else {
                    bitmap = null;
                }
            } else {
                // Below SDK 19 the path is read from the DATA column of the first cursor row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imageFilePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", imageFilePath);
                if (!spcl_universalFunctions.checkFileSize(imageFilePath)) {
                    setupForUpload(imageFilePath);
                } else {
                    bitmap = null;
                }
            }
            // The description section is shown after a gallery pick, whether or not the file
            // passed the size check.
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);


        }
        //Result code is RESULT_OK only if the user captures an Image
        else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            // Camera results are resolved by SDK level: 24 and later use mCurrentPhotoPath from
            // createImageFile, 19 to 23 use picUri, and below 19 the URI in the returned intent.
            if (Build.VERSION.SDK_INT >= 24) {
                // mCurrentPhotoPath carries a "file:" prefix, so parsing it as a URI yields a path
                // that getRealPathFromURI can resolve.
                Uri insertURI = Uri.parse(mCurrentPhotoPath);
                File imageFile = new File(insertURI.getPath());
                // checkImageFileSize returning false lets the upload go on; true clears the
                // pending bitmap.
                if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(insertURI))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(insertURI));
                } else {
                    bitmap = null;
                }
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                }
            } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                String thumbnailPath = Uri.parse(picUri.toString()).toString();
                Log.v("N7 Path : ", String.valueOf(picUri));
                setupForUpload(String.valueOf(picUri));
            } else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    Uri uri = picUri;
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!spcl_universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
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
            // Result from SD_ImageEditFragment, which targets request code 100. The
            // "imageFileLocation" extra holds the edited file's path, which is decoded into the
            // pending bitmap and preview and stored as fileName, so Save then builds an image
            // model. data must be non-null and carry this extra.
            isImageSet = true;
            File file = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            imageViewPreview.setImageBitmap(bitmap);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // The explorer path is resolved with getPathForAdvanceVersion on every SDK, and
                // its extension then decides the type.
                String fileNamePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                String extensionCheckHelper = SPCL_UniversalFunctions.getFileExtension(new File(fileNamePath));
                // Example: "plan.PNG" gives ".PNG", which matches ignoring case, so it follows the
                // image path through the editor; "plan.pdf" becomes a pending document.
                if (extensionCheckHelper.equalsIgnoreCase(".jpg") || extensionCheckHelper.equalsIgnoreCase(".png") || extensionCheckHelper.equalsIgnoreCase(".jpeg") || extensionCheckHelper.equalsIgnoreCase(".gif") || extensionCheckHelper.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (fileNamePath != null && !fileNamePath.isEmpty() && !fileNamePath.equals("null")) {
                        Log.v("Path : ", fileNamePath);
                        if (!spcl_universalFunctions.checkFileSize(fileNamePath)) {
                            setupForUpload(fileNamePath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        // An empty or "null" image path shows an invalid image toast, and nothing
                        // becomes pending.
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    System.out.println("@# file pathe 11 : " + fileNamePath);
                    // The document is only made pending here; Save adds it later, reading fileName
                    // and using curFileName as its display name.
                    fileName = fileNamePath;
                    curFileName = new File(fileNamePath).getName();
                    isImage = false;
                }

            }
        }

    }


    /**
     * Previews the selected image and opens the image editing screen for it.
     *
     * @param filePath
     */
    public void setupForUpload(String filePath) {
        try {

            // The file is opened first, so a missing path fails with FileNotFoundException before
            // any decoding; such failures are only logged, and no editor is shown.
            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The decoded bitmap is previewed at once, before any editing.
            Bitmap mBitmap = safeImageProcessing.decodeFile(filePath);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len1);
            }
            imageViewPreview.setImageBitmap(mBitmap);
            Bundle bundle = new Bundle();
            // The editor gets the path under "url". With this fragment as target and request code
            // 100, its result comes back through the code-100 branch of onActivityResult.
            bundle.putString("url", filePath);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);
            sd_imageEditFragment.setTargetFragment(this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_imageEditFragment.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Path of the latest camera file with a "file:" prefix, written by createImageFile and saved
     * with the instance state.
     */
    private String mCurrentPhotoPath = "";

    /**
     * This method creates the image file
     *
     * @return - returns the image file
     * @throws IOException - exception
     */

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name prefix is "JPEG_" plus a timestamp in yyyyMMdd_HHmmss form; createTempFile adds
        // a unique part and the ".jpg" suffix.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // SDK 30 and later use a "Camera" folder in the app's external files directory; earlier
        // versions use a "Camera" folder under the public DCIM directory.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        // The mkdirs result is not checked; if the folder is still missing, createTempFile throws
        // IOException, which callToCamera logs.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored with a "file:" scheme so the camera result branch can parse it back as a URI.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Callback for Internal observation created
     *
     * @param success
     */
    @Override
    public void onCreatedInternalObservation(boolean success, String response) {
        // The success flag is not read. The response must be JSON with a message under
        // Constants.KEY_MESSAGE, which is shown as a toast before the back stack pops to the
        // internal observation screen entry. A JSONException is only logged, and nothing is
        // popped.
        try {
            JSONObject jsonObject = new JSONObject(response);
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_internal_observation_screen_name), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method gets the number of attachments counted.
     *
     * @return - returns @true if attachments is less than 5.
     */
    private boolean checkForAttachmentsCount() {
        // Example: 3 images and 1 document give 4, so one more is allowed; 3 and 2 give 5, so the
        // check fails.
        int attachmentsCount = sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size();
        if (attachmentsCount < 5) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Keeps a reference to the hosting activity.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes any Activity host is an AppCompatActivity; any other Activity type
        // would throw ClassCastException here.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Sets the listener the done button reports to; it must be called before that button is
     * tapped.
     */
    public void inSetAttachment(inAttachment inAttachment) {
        attachment = inAttachment;
    }

    /**
     * Checks if the Internal Observation Section is filled and has action point details assigned.
     *
     * @param createInternalObservationModel - Model class of observation
     * @return -
     * <b>true</b> - If all conditions for creating Internal Observation matches. <br>
     * <b>false</b> - Invalid conditions for creating Internal Observation
     */
    private boolean checkForActionByValidation(CreateInternalObservationModel createInternalObservationModel) {
        // With Action By set to Other, a non-empty ID other than the text "null" is required;
        // otherwise a non-empty other employee name is required.
        if (createInternalObservationModel.isActionByOther()) {
            if (TextUtils.isEmpty(createInternalObservationModel.getActionByID()) || createInternalObservationModel.getActionByID().equalsIgnoreCase("null")) {
                // Internal Observation Action By option is set to Other but no Employee selected.
                return false;
            } else {
                return true;
            }
        } else if (TextUtils.isEmpty(createInternalObservationModel.getOtherEmployeeName())) {
            // No other employee name is entered.
            return false;
        } else {
            return true;
        }
    }

    public void applyTheme(String colorTheme) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // colorTheme must be a valid color string such as "#RRGGBB".
        textView_Title.setTextColor(Color.parseColor(colorTheme));
    }
}
