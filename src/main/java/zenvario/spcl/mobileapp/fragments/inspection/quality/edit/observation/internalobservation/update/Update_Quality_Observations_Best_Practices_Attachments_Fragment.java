/*
 * Shows the best-practice image and document attachments of an internal quality observation and
 * lets an approver approve or reject that best practice. Data comes from the app-wide
 * UpdateQualityInternalObservationModel: onCreateView registers the fragment as an observer on it
 * and on the inspection model, and initializeUI copies its attachment lists into local lists that
 * back the adapters. Inspection and observation status decide, through disableAllControls, whether
 * the form is locked and whether the save button is shown. Approve or reject writes approver,
 * process ID and remark onto the shared model and then posts an Inspection_Observation_Save_Event
 * on EventBus instead of saving anything itself. A second button opens the observation log dialog
 * after setting a header value in Constants.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section.Observation_Log_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.lucasr.twowayview.TwoWayView;

/**
 * Tab fragment for best-practice attachments; it handles its own button clicks and document-row
 * clicks, and is registered as an Observer on two shared models.
 */
public class Update_Quality_Observations_Best_Practices_Attachments_Fragment extends Fragment implements OnRecylerViewClickable, Observer, View.OnClickListener {

    private static final String TAG = Update_Quality_Observations_Best_Practices_Attachments_Fragment.class.getSimpleName();
    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions universalFunctions;
    private SharedPreferences sharedPreferences;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private ListView list_View;
    private Quality_Image_Adaptor qualityImageAdaptor;
    private RelativeLayout rlCardMain;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Local copies of the model's document list; the document adapter keeps a reference to this
     * list, so it is cleared and refilled, never replaced.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList = new ArrayList<>();
    /**
     * Local copies of the model's image list, shared by both image adapters, so it too must only
     * be mutated in place.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList = new ArrayList<>();
    private FragmentManager fragmentManager; // Fragment Manager
    private FragmentTransaction fragmentTransaction;
    private Button buttonSaveObservations, button_Observation_Log;
    private SafeImageProcessing safeImageProcessing;
    private String colorTheme;
    /**
     * Elapsed-realtime stamp of the last accepted observation-log tap, used for a one-second
     * debounce; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Default Constructor
     */
    public Update_Quality_Observations_Best_Practices_Attachments_Fragment() {
        // Required empty public constructor
    }

    /**
     * Life Cycle Method
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observations_best_practices_attachments_tab, container, false);

        // initializing Shared Preferences
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // The application object owns the shared models, so every tab sees the same observation
        // data; registrations added here must be removed in onDestroyView.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        // initializeUI assigns both buttons, so it has to run before the background colours below
        // are set on them.
        initializeUI();
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // colour, which would abort view creation.
        colorTheme = universalFunctions.globalTheme();
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));
        button_Observation_Log.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the registrations made in onCreateView so the app-scoped models stop holding
        // this fragment after its view is gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Initialize User Interface Components
     */
    private void initializeUI() {
        rlCardMain = view.findViewById(R.id.rl_CardMain);
        mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerViewAttachments = view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing this as the listener routes document row taps to onRecyclerItemClicked with the
        // tapped position.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), bestPracticeDocumentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),bestPracticeImageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        buttonSaveObservations = view.findViewById(R.id.button_Save_Best_Practices);
        button_Observation_Log = view.findViewById(R.id.button_Observation_Log);
        buttonSaveObservations.setText(getResources().getString(R.string.safety_observation_button_label));
        buttonSaveObservations.setOnClickListener(this);
        button_Observation_Log.setOnClickListener(this);
        buttonSaveObservations.setClickable(true);

        // The lists are fields of the fragment instance and outlive its view, so clearing them
        // first keeps a re-created view from showing each attachment twice.
        bestPracticeImageAttachmentsArrayList.clear();
        bestPracticeDocumentAttachmentsArrayList.clear();
        // The model's lists are copied only when non-null and non-empty; otherwise the local lists
        // stay empty and setUserVisibleHint may fill them later.
        if(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList()!=null && updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size()!=0){
                bestPracticeImageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
        }
        if(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList()!=null && updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size()!=0){
            bestPracticeDocumentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
        }
        // Every call passes enabled=false, so the form is always locked; the third argument only
        // decides whether the save button is shown. A closed inspection viewed by a best-practice
        // approver keeps the save button, every other case hides it.
        if (updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            if (updateQualityInternalObservationModel.isBestPracticeApprover()) {
                disableAllControls(false, rlCardMain, true);
            } else {
                disableAllControls(false, rlCardMain, false);
            }
        } else {
            disableAllControls(false, rlCardMain, false);
        }
        // The status ID is a string and is skipped when null, empty or the literal "null"; any
        // other non-numeric value makes parseInt throw NumberFormatException.
        if (updateQualityInternalObservationModel.getObservationStatusID() != null && !updateQualityInternalObservationModel.getObservationStatusID().isEmpty()
                && !updateQualityInternalObservationModel.getObservationStatusID().equals("null")) {
            // Runs after the first lock, so a closed observation hides the save button even for an
            // approver: closed inspection plus approver first shows it, then this call hides it
            // again.
            if (Integer.parseInt(updateQualityInternalObservationModel.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)
                disableAllControls(false, rlCardMain, false);
        }

        // Images are actually displayed in this ListView, which shares the same image list; the
        // two-way view set up above is hidden at the end of this method.
        list_View = view.findViewById(R.id.list_View);
        qualityImageAdaptor = new Quality_Image_Adaptor(getActivity(), bestPracticeImageAttachmentsArrayList);
        list_View.setAdapter(qualityImageAdaptor);
        // The ListView height is computed from its rows at this moment, so rows added afterwards
        // do not change it.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
        list_View.setVisibility(View.VISIBLE);
        twoWayViewCoveredActivities.setVisibility(View.GONE);
    }
    @Override
    public void onRecyclerItemClicked(int position, String viewID, String RID) {
        // Each path saves the tapped document using its file name and base64 content at position;
        // when the gallery permission check returns false, the inner SDK test picks between a
        // toast and saving anyway.
        Log.d("msg==", "onRecyclerItemClicked==" + bestPracticeDocumentAttachmentsArrayList.size());

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),
                    bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
        } else {
            if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),
                        bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                } else {
                    universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),
                            bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(), getContext());
                }
            }
        }
    }
    /**
     * Called when the tab's visibility changes, possibly before onCreateView, so the application
     * and model are null-checked before anything is touched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            System.out.println("=============================== User Visible =====================================");
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                // Refills a local list only when it is still empty, which avoids duplicating items
                // already copied in initializeUI; both image adapters are notified because they
                // share the image list.
                if (bestPracticeImageAttachmentsArrayList.size() == 0 && updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                    bestPracticeImageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                    qualityImageAdaptor.notifyDataSetChanged();
                }
                if (bestPracticeDocumentAttachmentsArrayList.size() == 0 && updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());
                    bestPracticeDocumentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Disable Controls
     */
    private void disableAllControls(boolean enabled, ViewGroup group, boolean isShowSaveButton) {
        // Walks the whole tree under group recursively; each descendant gets the enabled flag and
        // becomes unfocusable and unclickable, with its key listener removed.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enabled, (ViewGroup) child, isShowSaveButton);
            }
        }
        // Runs after the walk so it undoes what the walk did to the two buttons; with nested
        // groups it runs once per level, which is harmless since the settings are the same each
        // time.
        if (isShowSaveButton) {
            buttonSaveObservations.setVisibility(View.VISIBLE);
            buttonSaveObservations.setClickable(true);
            buttonSaveObservations.setEnabled(true);
            buttonSaveObservations.setFocusable(true);
            buttonSaveObservations.setOnClickListener(this);

            button_Observation_Log.setVisibility(View.VISIBLE);
            button_Observation_Log.setClickable(true);
            button_Observation_Log.setEnabled(true);
            button_Observation_Log.setFocusable(true);
            button_Observation_Log.setOnClickListener(this);

        } else {
            buttonSaveObservations.setVisibility(View.GONE);
            button_Observation_Log.setVisibility(View.VISIBLE);
        }
        // The attachment lists are re-enabled after the walk so documents can still be tapped and
        // scrolled on a locked form.
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);

        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Save_Best_Practices:
                // For an Approved status the save button opens a confirmation dialog; the Rejected
                // branch below is a separate if, but one status string cannot match both.
                if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase("Approved")) {
                    // Blocking the button while the dialog is open prevents a second dialog; each
                    // exit path restores it except a successful hand-off, which leaves it
                    // unclickable.
                    buttonSaveObservations.setClickable(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure you want to approve the Best Practice?");
                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // checkForValidations demands a non-empty best-practice description
                            // and shows its own toast when it fails.
                            if (checkForValidations()) {
                                // Process ID is set to "3" before the connectivity check, so it
                                // stays on the shared model even when the device is offline.
                                updateQualityInternalObservationModel.setProcessID("3");
                                if (Connectivity.isConnected(getActivity())) {
                                    // Status is read again when Confirm is pressed; if it is no
                                    // longer Approved, approver, process ID and remark are cleared
                                    // on the shared model before the event is posted.
                                    if (updateQualityInternalObservationModel.getBestPracticeStatusName()
                                            .equalsIgnoreCase("Approved")) {
                                        System.out.println("BP_App_By: " + Constants.USER_ID);
                                        System.out.println("BP_Closure_Remark: " + "");

                                        // Records the current user from Constants.USER_ID as
                                        // approver, with an empty closure remark for an approval.
                                        updateQualityInternalObservationModel.setBestPracticeApprovedById(Constants.USER_ID);
                                        updateQualityInternalObservationModel.setProcessID("3");
                                        updateQualityInternalObservationModel.setBestPracticeClosureRemark("");
                                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                        quality_inspection_observation_model.setBestPracticeApprovedById(Constants.USER_ID);
                                        quality_inspection_observation_model.setProcessID("3");
                                        quality_inspection_observation_model.setBestPracticeClosureRemark("");
                                    } else {
                                        buttonSaveObservations.setClickable(false);
                                        updateQualityInternalObservationModel.setBestPracticeApprovedById("");
                                        updateQualityInternalObservationModel.setProcessID("");
                                        updateQualityInternalObservationModel.setBestPracticeClosureRemark("");
                                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                        quality_inspection_observation_model.setBestPracticeApprovedById("");
                                        quality_inspection_observation_model.setProcessID("");
                                        quality_inspection_observation_model.setBestPracticeClosureRemark("");
                                    }
                                    // Nothing is sent from here; the hand-off is this event with
                                    // the text "Saved", posted after the shared model has been
                                    // updated.
                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                } else {
                                    buttonSaveObservations.setClickable(true);
                                    new GlobalToast()
                                            .showToastMessage(getActivity(),
                                                    getResources().getString(R.string.no_internet_connection_msg));
                                }
                            } else {
                                buttonSaveObservations.setClickable(true);
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buttonSaveObservations.setClickable(true);
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // A tap outside would close the dialog without running either listener,
                    // leaving the save button unclickable, so outside taps are disabled.
                    alert.setCanceledOnTouchOutside(false);
                    // getButton returns null until the dialog is shown, so the button colours can
                    // only be set after show().
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorTheme));
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                }
                if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase("Rejected")) {
                    buttonSaveObservations.setClickable(false);
                    // The reason typed here is required, as the asterisk added to the message
                    // signals.
                    EditText taskEditText = new EditText(getContext());
                    AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setTitle("Reject Best Practice")
                            .setMessage(universalFunctions.setCompulsoryAsterisk("Reason"))
                            .setView(taskEditText)
                            .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The reason is trimmed, so whitespace-only input counts as
                                    // empty and triggers the enter-reason toast.
                                    String task = String.valueOf(taskEditText.getText().toString().trim());
                                    updateQualityInternalObservationModel.setProcessID("3");
                                    if (Connectivity.isConnected(getActivity())) {
                                        if (task != null && !task.isEmpty() && !task.equals("")) {
                                            // The loader wraps only synchronous model updates, so
                                            // it is hidden again before the event is posted.
                                            universalFunctions.showSpaceLoader(getContext());
                                            // A rejection stores the current user as approver,
                                            // process ID "3" and the typed reason as closure
                                            // remark.
                                            updateQualityInternalObservationModel.setBestPracticeApprovedById(Constants.USER_ID);
                                            updateQualityInternalObservationModel.setProcessID("3");
                                            updateQualityInternalObservationModel.setBestPracticeClosureRemark(task);
                                            System.out.println("getBestPracticeClosureRemark::" + updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                            Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                            quality_inspection_observation_model.setBestPracticeApprovedById(Constants.USER_ID);
                                            quality_inspection_observation_model.setProcessID("3");
                                            quality_inspection_observation_model.setBestPracticeClosureRemark(task);
                                            universalFunctions.hideSpaceLoader(getContext());
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                        } else {
                                            buttonSaveObservations.setClickable(true);
                                            new GlobalToast()
                                                    .showToastMessage(getActivity(),
                                                            getResources().getString(R.string.enter_reject_reason));
                                        }
                                    } else {
                                        buttonSaveObservations.setClickable(true);
                                        new GlobalToast()
                                                .showToastMessage(getActivity(),
                                                        getResources().getString(R.string.no_internet_connection_msg));
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    buttonSaveObservations.setClickable(true);
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                }
                break;
            case R.id.button_Observation_Log:
                // Taps less than 1000 ms after the last accepted one are ignored: taps at 5000,
                // 5600 and 6100 ms accept the first, drop the second (600 < 1000) and accept the
                // third (1100 from the stamp).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The stamp moves only on accepted taps, so a burst of fast taps cannot keep
                // pushing the window forward.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Both values of the flag show the same log dialog.
                if (Constants.isLogAvailable == false) {
                    Observation_Log_Fragment observationLogFragment = new Observation_Log_Fragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    getChildFragmentManager().beginTransaction();

                    // The header is a static value in Constants set from the observation type
                    // before the dialog opens; an unmatched type leaves whatever header was set
                    // last.
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Best Practice (BP)")) {
                        Constants.isHeader = "Best Practice (BP)";
                    }
                    // The log is shown as a dialog on the activity's fragment manager, styled with
                    // CustomDialog.
                    observationLogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    observationLogFragment.show(fragmentManager, "");
                } else if (Constants.isLogAvailable == true) {
                    Observation_Log_Fragment observationLogFragment = new Observation_Log_Fragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    getChildFragmentManager().beginTransaction();

                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    } else if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Best Practice (BP)")) {
                        Constants.isHeader = "Best Practice (BP)";
                    }
                    observationLogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    observationLogFragment.show(fragmentManager, "");
                } else {
                    Toast.makeText(getActivity(), "Observation Log Not Available", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Returns true for any non-null, non-empty description, including whitespace-only text;
     * otherwise shows an error toast and returns false.
     */
    private boolean checkForValidations() {
        if (updateQualityInternalObservationModel.getBestPracticeDescription() != null && !updateQualityInternalObservationModel.getBestPracticeDescription()
                .isEmpty()) {
            return true;
        }
        new GlobalToast()
                .showToastMessage(getActivity(),
                        getResources().getString(R.string.category_description_error_msg));
        return false;
    }
    /**
     * Observer callback for both shared models; its body is empty, so their notifications change
     * nothing on this screen.
     */
    @Override
    public void update(Observable o, Object arg) {
    }
}
