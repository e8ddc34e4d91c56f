/*
 * Lets the user attach up to five closure images and documents to an internal observation, enter
 * closure remarks, and close the observation. Picked or captured images go through a size check
 * and then an edit dialog, whose result returns with request code 100 and waits in fields until
 * Save turns it into an image model. Picked non-image files are held by name and path until Save
 * turns them into a document model. The attachment lists and remarks are copied into the shared
 * CreateInternalObservationModel when the page is hidden or the close button passes validation.
 * Closing then posts an Inspection_Observation_Save_Event on the default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Action_Image_List_Adaptor;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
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

import org.greenrobot.eventbus.EventBus;
import org.lucasr.twowayview.TwoWayView;

/**
 * Fragment for the closure step; it observes two application-wide models, receives clicks from its
 * own views and the document list, and gets the choice from the photo/document picker dialog.
 */
public class Update_Internal_Observation_Closure_Attachments_Fragment extends Fragment implements Observer, View.OnClickListener, OnRecylerViewClickable, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every child view through it, so it
     * must be set first.
     */
    private View view;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave,
            relativeLayoutDetailsSection;
    /**
     * Theme colour strings read from SPCL_UniversalFunctions; only colorTheme and shade_Five are
     * filled and used, by applyTheme.
     */
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six, colorTheme;
    /**
     * curFileName holds the display name of a picked non-image file until Save consumes it and
     * resets it to an empty string.
     */
    private String curFileName, curFilePath;
    private TextView textViewUpload;
    private EditText editTextDescription;
    private ListView list_View;
    private org.lucasr.twowayview.TwoWayView twoWayViewCoveredActivities;
    /**
     * ListView adapter over the same image list as the TwoWayView adapter below; the ListView is
     * shown instead of the TwoWayView when the screen is read-only.
     */
    private Action_Image_List_Adaptor sd_best_practices_image_attachments_adapters;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerViewAttachments;
    private InputMethodManager inputManager;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;

    private FragmentManager fragmentManager;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the edit
     * dialog uses a fourth code, 100, set in setupForUpload.
     */
    private static final int PICK_IMAGE = 1, REQUEST_PATH = 3, CAMERA_REQUEST = 1888;
    /**
     * Output URI handed to the camera app; kept across state saves so the camera result can still
     * find the photo.
     */
    private Uri picUri;
    /**
     * Pending edited image; non-null means Save can add an image attachment, and Save sets it back
     * to null after adding one.
     */
    private Bitmap bitmap;

    /**
     * Document attachments shown in the RecyclerView; together with the image list it counts
     * towards the five-attachment limit.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList =
            new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList =
            new ArrayList<>();
    private URIModel uriModel;
    /**
     * isImageSet is set on every picker or camera result but is not read anywhere in this class.
     */
    private boolean isImageSet = false;
    /**
     * Full path of the pending attachment file, set by the edit result or the document picker and
     * read by Save.
     */
    private String fileName = "";
    /**
     * Last path segment of fileName, used as the image attachment's display name.
     */
    private String udpatedFileName = "";
    private RelativeLayout relativeLayoutMain;
    private CreateInternalObservationModel createInternalObservationModel;
    private transient Inspection_Observation_Model inspection_observation_model;
    private Button buttonCloseObservation;
    private CustomEditText customEditTextClosureRemarks;
    private RelativeLayout relativeLayoutForButton, rlAttachmentNote;
    private ImageView imageView;
    /**
     * Camera photo path with a "file:" prefix, set by createImageFile so Uri.parse yields a file
     * URI whose getPath is the real path.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Time of the last accepted attach click, from SystemClock.elapsedRealtime, used to ignore
     * repeat taps within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which model Save builds: true builds an image attachment, false builds a document
     * attachment.
     */
    private boolean isImage = false;
    private static final String TAG = Update_Internal_Observation_Closure_Attachments_Fragment.class.getSimpleName();
    private TextView textView_Read_More;
    private SPCL_UniversalFunctions universalFunctions;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private AppCompatActivity activity;
    private SafeImageProcessing safeImageProcessing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_internal_observation_closure_attachments_fragment,
                container, false);
        uriModel = new URIModel();
        // Hooked up before initializeUI creates the remarks field; that is fine, since the
        // listener only reads the field when it is clicked.
        intiReadMore(view);
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        // Both shared models get this fragment as an observer; onDestroyView removes it again so a
        // destroyed view is not kept reachable from the application object.
        sd_updateInspectionModel.addObserver(this);
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        // Must run before the status check below, because relativeLayoutForButton is only assigned
        // inside initializeUI.
        initializeUI();
        // A "Closed" status hides the close button, even when initializeUI made it visible for
        // observation type 102.
        if (createInternalObservationModel.getObservationStatus().equalsIgnoreCase("Closed")) {
            relativeLayoutForButton.setVisibility(View.GONE);

        }

        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();
        // Runs after initializeUI because it colours views that initializeUI looks up;
        // Color.parseColor throws IllegalArgumentException if a shade string is not a valid
        // colour.
        applyTheme(colorTheme, shade_Five);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from both models registered in onCreateView before the view goes away.
        sd_updateInspectionModel.deleteObserver(this);
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Makes the Read More link open a ReadMoreDialog with the full closure remarks under the title
     * "Closure Remarks"; when the remarks are empty, a tap does nothing.
     */
    private void intiReadMore(View view) {


        textView_Read_More = view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(customEditTextClosureRemarks.getText().toString())) {
                    ReadMoreDialog dialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", customEditTextClosureRemarks.getText().toString());
                    bundle.putString("Title", "Closure Remarks");
                    dialog.setArguments(bundle);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialog.show(getFragmentManager(), " Check");

                }

            }
        });
    }

    /**
     * Finds all views, wires click listeners and adapters, fills the remarks from the shared
     * model, then applies the read-only rules: saved closure data from an old inspection, closed
     * observation or inspection state, and the creator check.
     */
    private void initializeUI() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(this.mLayoutManager);
        // The document adapter gets this fragment as its click listener, so tapping a row calls
        // onRecyclerItemClicked with that row's position.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
                sd_best_practices_document_attachments_modelArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);
        textViewUpload = (TextView) view.findViewById(R.id.textViewUpload);
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);


        twoWayViewCoveredActivities = (org.lucasr.twowayview.TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),
                sd_best_practices_image_attachments_modelArrayList);
        this.twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);


        list_View = (ListView) view.findViewById(R.id.list_View);
        sd_best_practices_image_attachments_adapters = new Action_Image_List_Adaptor(getActivity(),
                this.sd_best_practices_image_attachments_modelArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        // Sizes the ListView to its children, since it sits inside a scrolling layout; it is
        // called again whenever the image list grows from saved data.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
        list_View.setVisibility(View.GONE);


        relativeLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMainn);
        relativeLayoutForButton = (RelativeLayout) view.findViewById(R.id.rlBottomCloseObservationButton);
        buttonCloseObservation = (Button) view.findViewById(R.id.button_Close_Internal_Observation);
        buttonCloseObservation.setOnClickListener(this);
        customEditTextClosureRemarks = (CustomEditText) view.findViewById(R.id.editText_Closure_Remarks);
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Marks closure remarks as compulsory by passing the existing hint text through
        // setCompulsoryAsterisk.
        customEditTextClosureRemarks.setHint(universalFunctions.setCompulsoryAsterisk(customEditTextClosureRemarks.getHint()
                .toString().trim()));
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        rlAttachmentNote = (RelativeLayout) view.findViewById(R.id.rl_Attachment_Note);

        if (createInternalObservationModel != null) {
            customEditTextClosureRemarks.setText(createInternalObservationModel.getClosureRemarks());
            // Integer.parseInt throws NumberFormatException if the observation type ID is null or
            // not numeric, so the shared model must hold a numeric string here.
            int observationTypeId = Integer.parseInt(createInternalObservationModel.getObservationTypeID());
            // For type ID 102 the model is marked elevated ("1") with the elevation source, target
            // and date cleared, and the close button is shown.
            if (observationTypeId == 102) {
                createInternalObservationModel.setElevated("1");
                createInternalObservationModel.setElevatedFromObservationTypeID(null);
                createInternalObservationModel.setElevatedToObservationTypeID(null);
                createInternalObservationModel.setElevatedDate(null);
                relativeLayoutForButton.setVisibility(View.VISIBLE);
            }

        }


        // getArguments must return a bundle; when it is null, containsKey throws. The saved-data
        // branch runs only when both "isOldInspection" and "object" are present.
        Bundle bundle = getArguments();
        if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")) {
            inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            // Saved closure images are appended to the live list; both image adapters are notified
            // because they share that list.
            if (inspection_observation_model.getClosure_sd_best_practices_image_attachments_modelArrayList() != null) {
                sd_best_practices_image_attachments_modelArrayList
                        .addAll(inspection_observation_model.getClosure_sd_best_practices_image_attachments_modelArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
            }
            if (inspection_observation_model.getClosure_sd_best_practices_document_attachments_modelArrayList() != null) {
                sd_best_practices_document_attachments_modelArrayList
                        .addAll(inspection_observation_model.getClosure_sd_best_practices_document_attachments_modelArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }
            customEditTextClosureRemarks.setText(inspection_observation_model.getClosureRemarks());

            // A closed observation (status ID equal to OBSERVATION_CLOSED_STATUS_ID_KEY) makes the
            // whole screen read-only and shows images in the ListView instead of the TwoWayView.
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, relativeLayoutMain);
                list_View.setVisibility(View.VISIBLE);
                twoWayViewCoveredActivities.setVisibility(View.GONE);
            }

            // When the inspection is not closed, type 102 gets only the partial lock from
            // disbaleContols, while other types lose every control; both cases switch to the
            // ListView.
            if (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase
                    (Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                int observationTypeId = Integer.parseInt(createInternalObservationModel.getObservationTypeID());
                if (observationTypeId == 102) {
                    disbaleContols();
                } else {
                    disableAllControls(false, relativeLayoutMain);
                }

                list_View.setVisibility(View.VISIBLE);
                twoWayViewCoveredActivities.setVisibility(View.GONE);
            }
        }

        // Only the creator of the inspection may edit the closure details
        if (sd_updateInspectionModel != null && !sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase
                (sharedPreferences.getString("USERID", ""))) {
            disableAllControls(false, relativeLayoutMain);
            buttonCloseObservation.setVisibility(View.GONE);
        }


    }

    /**
     * Partial lock: turns off only the two attach buttons and the two text fields, leaving the
     * close button and lists usable.
     */
    private void disbaleContols() {

        relativeLayoutAttachImage.setEnabled(false);
        relativeLayoutAttachImage.setClickable(false);

        relativeLayoutAttachDocument.setEnabled(false);
        relativeLayoutAttachDocument.setClickable(false);

        customEditTextClosureRemarks.setEnabled(false);
        customEditTextClosureRemarks.setClickable(false);

        editTextDescription.setEnabled(false);
        editTextDescription.setClickable(false);


    }

    /**
     * Recursively disables every descendant of the group: each child gets the given enabled flag
     * and loses focusability, key listener and clickability. Then it turns back on only what must
     * stay usable in read-only mode.
     */
    private void disableAllControls(boolean flag, ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            child.setEnabled(flag);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(flag, (ViewGroup) child);
            }

            // Runs on every child iteration so Read More ends up usable even when the recursion
            // above has turned it off.
            textView_Read_More.setEnabled(true);
            textView_Read_More.setClickable(true);

        }

        // The attachment note only explains adding files, so it is hidden once adding is
        // impossible.
        rlAttachmentNote.setVisibility(View.GONE);

        // Remarks stay enabled so the text keeps its normal look, but without focus the user
        // cannot type into them.
        customEditTextClosureRemarks.setFocusable(false);
        customEditTextClosureRemarks.setEnabled(true);
        customEditTextClosureRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!customEditTextClosureRemarks.getText().toString().isEmpty()) {
                }
            }
        });

        // Both attachment lists are enabled again after the recursion so their rows can still be
        // tapped, for example to download a document through onRecyclerItemClicked.
        this.twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);


        this.recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);


    }

    /**
     * Called by a pager when this page's visibility changes; on leaving the page it pushes remarks
     * and both attachment lists into the shared model, so the other pages and the final save see
     * the current values.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // On some pagers this hint arrives before onCreateView; the null check skips the copy
            // while the shared model is not yet fetched.
            if (createInternalObservationModel != null) {
                createInternalObservationModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                createInternalObservationModel.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                createInternalObservationModel.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the close button, the two attach buttons and Save; any other view id is
        // ignored.
        switch (view.getId()) {
            case R.id.button_Close_Internal_Observation:
                // Validation runs in this order and stops at the first failure with a toast.
                // Remarks are needed when any attachment exists, then a description, then "other"
                // root-cause text if that option is selected, then a target date. An observation
                // that is not "Open" also needs non-empty remarks.
                if (ImageCheck()) {
                    if (!createInternalObservationModel.getDescription().isEmpty()) {
                        if (createInternalObservationModel.isOtherRootCauseSelected()) {
                            if (!createInternalObservationModel.getOtherRootCause().isEmpty()) {
                                if (!(createInternalObservationModel.getTargetDate().isEmpty())) {
                                    // An "Open" observation may be saved without closure remarks;
                                    // every save sets process ID "1", copies remarks and lists,
                                    // and posts the "Saved" event.
                                    if (createInternalObservationModel.getObservationStatus().equalsIgnoreCase("Open")) {
                                        createInternalObservationModel.setProcessID("1");
                                        createInternalObservationModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                                        createInternalObservationModel.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                        createInternalObservationModel.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));


                                    } else {
                                        if (!TextUtils.isEmpty(customEditTextClosureRemarks.getText().toString().trim())) {
                                            createInternalObservationModel.setProcessID("1");
                                            createInternalObservationModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                                            createInternalObservationModel.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                            createInternalObservationModel.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                        } else {
                                            GlobalToast globalToast1 = new GlobalToast();
                                            globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                        }
                                    }
                                } else {
                                    GlobalToast globalToast1 = new GlobalToast();
                                    globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                                }
                            } else {
                                GlobalToast globalToast1 = new GlobalToast();
                                globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.other_root_cause_error_msg));
                            }
                        } else {
                            // Same target-date and status checks as above, without the
                            // other-root-cause requirement.
                            if (!(createInternalObservationModel.getTargetDate().isEmpty())) {
                                if (createInternalObservationModel.getObservationStatus().equalsIgnoreCase("Open")) {
                                    createInternalObservationModel.setProcessID("1");
                                    createInternalObservationModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                                    createInternalObservationModel.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                    createInternalObservationModel.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                } else {

                                    if (!TextUtils.isEmpty(customEditTextClosureRemarks.getText().toString().trim())) {
                                        createInternalObservationModel.setProcessID("1");
                                        createInternalObservationModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                                        createInternalObservationModel.setClosure_sd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                                        createInternalObservationModel.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                        EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                    } else {
                                        GlobalToast globalToast1 = new GlobalToast();
                                        globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                                    }
                                }
                            } else {
                                GlobalToast globalToast1 = new GlobalToast();
                                globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.target_date_error_msg));
                            }
                        }
                    } else {
                        GlobalToast globalToast1 = new GlobalToast();
                        globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));
                    }
                } else {
                    GlobalToast globalToast1 = new GlobalToast();
                    globalToast1.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                }
                break;
            case R.id.rl_Attach_Image:
                // Ignores a second tap within 1000 ms of the last accepted one; for example, taps
                // at 5000 ms and 5600 ms only act once.
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Uses the shared five-attachment limit: with 3 images and 1 document the total is
                // 4, so the camera still opens; at 5 a toast shows instead.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    // On API 23 and above the camera opens once gallery permission is granted, or
                    // without it on API 30 and above and on API 31 and above except 33. Otherwise
                    // a toast warns that the app will not work as desired. Below API 23 it opens
                    // directly.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= 30) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                                universalFunctions.createDirectory();
                                callToCamera();
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                            }
                        }
                    } else {
                        universalFunctions.createDirectory();
                        callToCamera();
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(this.getActivity(), this.getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (checkForAttachmentsCount()) {
                    // Starts as an image flow; picking "document" in the dialog calls
                    // callToAttachedDocument, which switches isImage to false.
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(this.getActivity(), this.getResources().getString(R.string.max_attachments_error_msg));
                }
                break;
            // Turns the pending picked item into an attachment row: an edited image when isImage
            // is true and bitmap is set, otherwise a document when curFileName holds a real name.
            // The description field is then cleared either way.
            case R.id.rl_Save:
                if (isImage) {
                    if (bitmap != null) {
                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model =
                                new SD_Best_Practices_Image_Attachments_Model();
                        try {
                            File file = new File(fileName);
                            FileInputStream fis = new FileInputStream(file);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap stored in the model is freshly decoded from fileName, the
                            // path returned by the edit dialog, not the edit result's own bitmap.
                            bitmap = safeImageProcessing.decodeFile(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, read);
                            }
                            String encodedImage = Base64.encodeToString(baos.toByteArray(), 0);
                            sd_best_practices_image_attachments_model.setBitmap(bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            // The display name is the last path segment computed in the
                            // request-code-100 branch of onActivityResult.
                            sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                            sd_best_practices_image_attachments_model.setImageBase64(fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing the pending bitmap means a second Save tap without a new
                            // pick adds nothing.
                            bitmap = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Skips null, empty and the literal string "null", which can come from
                    // converting a null path to text.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                        SD_Best_Practices_Document_Attachments_Model document_attachments_model =
                                new SD_Best_Practices_Document_Attachments_Model();
                        try {
                            File file = new File(fileName);
                            FileInputStream fis = new FileInputStream(file);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, read);
                            }
                            String encodedImage = Base64.encodeToString(baos.toByteArray(), 0);
                            document_attachments_model.setFileBase64(fileName);
                            document_attachments_model.setImageFile(false);
                            document_attachments_model.setFileName(curFileName);
                            document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
                            sd_best_practices_document_attachments_modelArrayList.add(document_attachments_model);
                            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                            // Resetting the name stops a repeat Save from adding the same document
                            // twice.
                            curFileName = "";
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs even when nothing was added, so Save always clears the description and
                // hides the keyboard.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false only when at least one attachment exists and the closure remarks are empty;
     * with no attachments it always returns true.
     */
    private boolean ImageCheck() {
        if (sd_best_practices_image_attachments_modelArrayList.size() > 0 ||
                sd_best_practices_document_attachments_modelArrayList.size() > 0)
            return !TextUtils.isEmpty(customEditTextClosureRemarks.getText().toString());
        else {
            return true;

        }

    }

    /**
     * Observer callback from both shared models; nothing on this page reacts to their changes.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * A tap on a document row writes that row's stored file content to storage under its file
     * name, using the same API-level permission rules as the camera. The title and type arguments
     * are not used.
     */
    @Override
    public void onRecyclerItemClicked(int position, String title, String type) {

        if (Build.VERSION.SDK_INT > 22) {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                        sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(),
                        getContext());
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    universalFunctions.saveFileToSDCard(
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                            sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(),
                            getContext());
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                }


            }
        } else {
            universalFunctions.saveFileToSDCard(
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileName(),
                    sd_best_practices_document_attachments_modelArrayList.get(position).getFileBase64(),
                    getContext());

        }
    }

    /**
     * Handles the picker dialog: position 0 opens the gallery, position 1 opens the document
     * picker. Only the document path checks the attachment limit again, and only when permission
     * is granted or below API 23.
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
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToGoGallery();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT > 22) {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(this.getActivity(), this.getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToAttachedDocument();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                } else {
                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(this.getActivity(), this.getResources().getString(R.string.max_attachments_error_msg));
                    }
                }
                break;
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    /**
     * Shows a SingleChoiceAlertDialogFragment listing select_photo_options, with this fragment as
     * listener so the choice returns to onItemSelected.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment singleChoiceAlertDialogFragment =
                new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoiceAlertDialogFragment.setArguments(bundle);
        try {
            // A ClassCastException is caught and only logged, so the dialog is not shown in that
            // case.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            singleChoiceAlertDialogFragment.show(fragmentManager,
                    SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException cce) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * API 19 and above pick straight from the external image store; older versions use a
     * GET_CONTENT chooser limited to images. Both report back as PICK_IMAGE.
     */
    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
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
     * Starts the camera with a planned output location so the full-size photo is written to a
     * file, not returned as a thumbnail.
     */
    private void callToCamera() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            try {
                File photoFile = createImageFile();
                picUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started through the activity on behalf of this fragment, so the result is routed
                // back to this fragment's onActivityResult with CAMERA_REQUEST.
                getActivity().startActivityFromFragment(Update_Internal_Observation_Closure_Attachments_Fragment.this, intent, CAMERA_REQUEST);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                // Below API 24 a plain file URI from SafeImageProcessing is passed as the output
                // target.
                File newDir = safeImageProcessing.getOutputMediaFile(1);
                picUri = Uri.fromFile(newDir);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Opens a file picker for PDF, Word, PowerPoint, Excel and plain-text types; the picked file
     * returns under REQUEST_PATH.
     */
    private void callToAttachedDocument() {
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
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));

        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg for the camera to fill, named "JPEG_" plus a yyyyMMdd_HHmmss stamp and
     * an underscore, followed by a unique suffix added by createTempFile.
     */
    private File createImageFile() throws IOException {

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir;
        // API 30 and above use the app-specific external Camera folder, which needs no storage
        // permission; earlier versions use the public DCIM/Camera folder.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        // mkdirs' result is not checked; if the folder cannot be created, createTempFile throws
        // IOException, which callToCamera catches.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be destroyed, so the output URI and photo path
        // must survive in the bundle.
        Log.v("onSaveInstanceState", "called" + outState.size());
        // picUri is kept in uriModel and also in outState, with the camera photo path.
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }


    /**
     * Restores the camera URI and path saved in onSaveInstanceState; when the path key is missing,
     * the current value is kept.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.v("onViewStateRestored", "called");
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }

    /*

        Activity Result

     */
    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: resolves a file path from the returned URI, rejects it with a toast when
        // unusable, and sends images that pass the size check on to the edit dialog.
        if (requestCode == PICK_IMAGE && resultCode == AppCompatActivity.RESULT_OK) {
            if (data != null) {
                isImageSet = true;
                Uri selectedImageUri = data.getData();
                String filePath;
                if (Build.VERSION.SDK_INT >= 19) {
                    Uri uri = data.getData();
                    // API 30 and above use SPCL_UniversalFunctions' path resolver; API 19 to 29
                    // use SafeImageProcessing.getPath.
                    if (Build.VERSION.SDK_INT >= 30) {
                        filePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());

                    } else {
                        filePath = safeImageProcessing.getPath(uri, getActivity());
                    }

                    if (filePath != null && !filePath.isEmpty() && !filePath.equals("null")) {
                        Log.v("Path : ", filePath);
                        // checkFileSize returning true means the file is over the limit; the image
                        // is then dropped by clearing bitmap, with no dialog.
                        if (!universalFunctions.checkFileSize(filePath)) {
                            setupForUpload(filePath);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    // Below API 19 the path comes from the DATA column of a media-store query;
                    // moveToFirst's result is not checked before reading.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    Log.v("Path : ", picturePath);
                    if (!universalFunctions.checkFileSize(picturePath)) {
                        setupForUpload(picturePath);
                    } else {
                        bitmap = null;
                    }

                }
                // The description section is shown after any gallery result that carries data,
                // even when the image was rejected.
                relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == AppCompatActivity.RESULT_OK) {
            isImageSet = true;
            // From API 24 the path comes from mCurrentPhotoPath, which createImageFile set before
            // the camera started, so it still points at the new photo after a restore.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(imageUri.getPath());
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri));
                } else {
                    bitmap = null;
                }
            } else {
                // API 19 to 22 read the photo through picUri, the plain file URI set in
                // callToCamera.
                if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                    Uri uri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                    } else {
                        bitmap = null;
                    }
                } else if (Build.VERSION.SDK_INT > 23) {
                    Uri uri = Uri.parse(picUri.toString());
                    Log.v("N7 Path : ", picUri.toString());
                    setupForUpload(picUri.toString());                  // Setup the upload process
                } else {
                    // API 23 also uses picUri, with any exception logged so a bad path does not
                    // crash the result handler.
                    if (Build.VERSION.SDK_INT == 23) {
                        try {
                            Uri uri = picUri;
                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    } else {
                        // Below API 19 no output URI was given, so the photo location comes from
                        // the returned intent's data.
                        try {
                            Uri uri = data.getData();
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            isImageSet = true;
            File imgFile = new File(data.getStringExtra("imageFileLocation"));
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Keeps only the text after the last slash, for example "/a/b/IMG_1.jpg" gives
            // "IMG_1.jpg".
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                String path = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                String fileExtension = SPCL_UniversalFunctions.getFileExtension(new File(path));
                if (fileExtension.equalsIgnoreCase(".jpg")
                        || fileExtension.equalsIgnoreCase(".png")
                        || fileExtension.equalsIgnoreCase(".jpeg")
                        || fileExtension.equalsIgnoreCase(".gif")
                        || fileExtension.equalsIgnoreCase(".bmp")) {
                    isImage = true;
                    if (path != null && !path.isEmpty() && !path.equals("null")) {
                        Log.v("Path : ", path);
                        if (!universalFunctions.checkFileSize(path)) {
                            setupForUpload(path);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                    }
                } else {
                    System.out.println("@# file pathe 11 : " + path);
                    // Stores the full path and bare name, for example "/docs/report.pdf" gives
                    // curFileName "report.pdf", and clears isImage so the next Save builds a
                    // document attachment.
                    fileName = path;
                    curFileName = new File(path).getName();
                    isImage = false;
                }
            }
        }
    }


    /**
     * Decodes the chosen image, shows it in the preview, and opens SD_ImageEditFragment with the
     * path as "url" and this fragment as target with request code 100. Any exception is only
     * logged, so on failure no edit dialog appears.
     */
    public void setupForUpload(String imagePath) {
        try {
            File file = new File(imagePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            Bitmap bitmap = safeImageProcessing.decodeFile(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            imageView.setImageBitmap(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("url", imagePath);
            SD_ImageEditFragment sd_imageEditFragment = new SD_ImageEditFragment();
            sd_imageEditFragment.setArguments(bundle);
            sd_imageEditFragment.setTargetFragment(this, 100);
            sd_imageEditFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Uses the FragmentManager saved in onCreateView, so this must not run before the view
            // is created.
            sd_imageEditFragment.show(fragmentManager, "Image Editing");

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * True while images plus documents total fewer than five, for example 2 + 2 = 4 allows one
     * more, and 3 + 2 = 5 does not.
     */
    private boolean checkForAttachmentsCount() {
        boolean isAddMoreButtonEnabled = false;
        if ((sd_best_practices_image_attachments_modelArrayList.size() + sd_best_practices_document_attachments_modelArrayList.size()) < 5) {
            isAddMoreButtonEnabled = true;
        }

        return isAddMoreButtonEnabled;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes any hosting activity is an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Pan mode keeps the focused text field visible above the keyboard without resizing the
     * layout; it relies on activity having been set in onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Colours the toolbar, the close button, the upload label and the Read More link with the
     * theme colour, and both attach buttons with shade five; both strings must be valid
     * Color.parseColor values.
     */
    public void applyTheme(String colorTheme, String shade_Five) {

        universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        textViewUpload.setTextColor(Color.parseColor(colorTheme));
        textView_Read_More.setTextColor(Color.parseColor(colorTheme));
        buttonCloseObservation.setBackgroundColor(Color.parseColor(colorTheme));

    }
}
