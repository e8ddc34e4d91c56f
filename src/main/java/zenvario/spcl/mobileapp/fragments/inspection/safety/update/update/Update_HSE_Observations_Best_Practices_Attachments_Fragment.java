/*
 * Shows the document and image attachments of a best-practice observation being updated, and lets
 * an approver approve or reject it or open its observation log. onCreateView fetches two update
 * models held by the SPCL_Application and registers as their observer. initializeUI then copies
 * the internal-observation model's attachment lists into local lists that back the adapters, and
 * locks the form according to inspection and observation status. setUserVisibleHint refills those
 * lists later if they are still empty when the tab becomes visible. Button taps go through
 * onClick, which writes approval or rejection fields onto the shared model and posts an
 * Inspection_Observation_Save_Event on the default EventBus.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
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
 * The fragment is its own click listener for both buttons, its own row callback for the document
 * adapter, and an Observer of the two shared update models.
 */
public class Update_HSE_Observations_Best_Practices_Attachments_Fragment extends Fragment implements OnRecylerViewClickable, Observer, View.OnClickListener {


    /**
     * Vertical list of document attachments; a row tap reaches onRecyclerItemClicked because this
     * fragment is passed to the document adapter as its click callback.
     */
    private RecyclerView recyclerViewAttachments;

    /**
     * Save and observation-log buttons, looked up in initializeUI, so any code touching them
     * (theme colour, disableAllControls) must run after that lookup.
     */
    private Button buttonSaveObservations,button_Observation_Log;
    /**
     * These lists are the very instances handed to the adapters, so they are cleared and refilled
     * in place; assigning a new list would leave the adapters showing the old contents.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList=new ArrayList<>();
    private ArrayList<SD_Best_Practices_Status_Details_Model> bestPracticesStatusArrayList=new ArrayList<>();
    /**
     * Backs both the horizontal image adapter and the vertical list-view image adapter, so one
     * addAll reaches both once each adapter is notified.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList=new ArrayList<>();
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;

    private RecyclerView.LayoutManager mLayoutManager;
    private TwoWayView twoWayViewCoveredActivities;

    private View view;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_UniversalFunctions universalFunctions;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Time of the last accepted log-button tap, in SystemClock.elapsedRealtime milliseconds;
     * starting at 0 lets the first tap through the one-second check.
     */
    private long mLastClickTime = 0;
    /**
     * Adapter for the vertical image list that is shown in place of the horizontal view, reading
     * the same bestPracticeImageAttachmentsArrayList.
     */
    private HSE_Image_List_Adapter sd_best_practices_image_attachments_adapters;
    private SafeImageProcessing  safeImageProcessing;
    private ListView list_View;
    private RelativeLayout rlCardMain;
    private int selectedStatusPosition=0;
    /**
     * Holds the trimmed rejection reason last entered in the reject dialog.
     */
    public String task = "";

    private static final String TAG = "Update_HSE_Observations_Best_Practices_Attachments_Fragment";

    /**
     * Colour string from globalTheme, parsed with Color.parseColor for the buttons and dialog
     * button text; a string parseColor cannot read throws IllegalArgumentException.
     */
    private String colorTheme;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public Update_HSE_Observations_Best_Practices_Attachments_Fragment() {

    }

    /**
     * Builds the view in a fixed order: helpers first, then the shared models and observer
     * registration, then initializeUI, then the theme colour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // universalFunctions is created before anything else because fonts, the theme colour,
        // loaders, permission checks and file saving all go through it.
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observations_best_practices_attachments_tab,
                container, false);

        sharedPreferences=getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,0);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object and outlive this fragment, so each
        // addObserver here is matched by a deleteObserver in onDestroyView.
        updateQualityInternalObservationModel= spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        updateQualityInspectionModel= spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);



        fragmentManager = getActivity().getSupportFragmentManager();

        // initializeUI reads the models fetched above, so it must follow them; the theme colour is
        // applied afterwards because the buttons are only found inside initializeUI.
        initializeUI();

        colorTheme = universalFunctions.globalTheme();
        buttonSaveObservations.setBackgroundColor(Color.parseColor(colorTheme));
        button_Observation_Log.setBackgroundColor(Color.parseColor(colorTheme));






        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the application-held models so they no longer keep a reference to this
        // fragment once its view is gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Wires the document RecyclerView, the two image views and both buttons, fills the local lists
     * from the internal-observation model, then locks controls by status.
     */
    private void initializeUI() {

        rlCardMain = (RelativeLayout) view.findViewById(R.id.rl_CardMain);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAttachments=(RecyclerView)view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // Passing the fragment here is what routes a document row tap to onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),bestPracticeDocumentAttachmentsArrayList,Update_HSE_Observations_Best_Practices_Attachments_Fragment.this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter=new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), bestPracticeImageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);
        buttonSaveObservations = (Button) view.findViewById(R.id.button_Save_Best_Practices);
        button_Observation_Log= (Button) view.findViewById(R.id.button_Observation_Log);
        buttonSaveObservations.setClickable(true);
        buttonSaveObservations.setText(getResources().getString(R.string.safety_observation_button_label));
        buttonSaveObservations.setOnClickListener(this);
        button_Observation_Log.setOnClickListener(this);





        // The local lists are cleared first so a recreated view does not append the model's
        // attachments twice; copying happens only when the model list is non-null and non-empty.
        bestPracticeImageAttachmentsArrayList.clear();
        bestPracticeDocumentAttachmentsArrayList.clear();
        if (      updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList()!=null  && updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() !=0)

        {
            bestPracticeImageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
        }

        if (updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList()!=null  && updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() !=0)
        {
            bestPracticeDocumentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
            sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
        }



        // Locking step: every control inside rlCardMain is disabled, and the third argument
        // decides the save button. Example: inspection status equals NAME_INSPECTION_CLOSED_STATUS
        // and isBestPracticeApprover is true, so save and log stay usable; any other combination
        // hides the save button.
        if(updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
        {
            if(updateQualityInternalObservationModel.isBestPracticeApprover())
            {
                disableAllControls(false,rlCardMain,true);
            }
            else {
                disableAllControls(false,rlCardMain,false);
            }
        }
        else {
            disableAllControls(false, rlCardMain, false);
        }

        // A closed observation overrides the approver case above. The status ID is guarded against
        // null, empty and the text null before parseInt, and when it equals
        // OBSERVATION_CLOSED_STATUS_ID_KEY the save button is hidden again, even for an approver.
        if(updateQualityInternalObservationModel.getObservationStatusID() != null && !updateQualityInternalObservationModel.getObservationStatusID().isEmpty() && !updateQualityInternalObservationModel.getObservationStatusID().equals("null"))
        {
            if(Integer.parseInt(updateQualityInternalObservationModel.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)
            {
                disableAllControls(false, rlCardMain, false);
            }
        }

        // The image list view reads the same list as the horizontal view; its height is set from
        // its children through Update_issue_Attachment_Fragment's helper once the adapter is
        // attached.
        list_View = (ListView) view.findViewById(R.id.list_View);
        sd_best_practices_image_attachments_adapters = new HSE_Image_List_Adapter(getActivity(), bestPracticeImageAttachmentsArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
        list_View.setVisibility(View.VISIBLE);

        // Images are shown in the list view; the horizontal view stays hidden
        twoWayViewCoveredActivities.setVisibility(View.GONE);



    }

    /**
     * Saves the tapped document by passing its file name and base64 content to saveFileToSDCard,
     * using the adapter-supplied position as the index into
     * bestPracticeDocumentAttachmentsArrayList.
     */
    @Override
    public void onRecyclerItemClicked(int position, String label, String value) {

        if(Build.VERSION.SDK_INT <= 22  && Build.VERSION.SDK_INT > 33) {
            universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(),getContext());
        }
        else {
            // When the gallery permission check passes, the file is saved; when it fails, the file
            // is still saved on API 30 (R) and above, and below that only a toast is shown.
            if(universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(),getContext());
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    universalFunctions.saveFileToSDCard(bestPracticeDocumentAttachmentsArrayList.get(position).getFileName(),bestPracticeDocumentAttachmentsArrayList.get(position).getFileBase64(),getContext());
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), getResources().getString(R.string.app_not_work_desired));
                }
            }
        }

    }

    /**
     * On becoming visible, fills a local list from the model only when the local list is empty and
     * the model list is non-null. This shows attachments that reached the model after onCreateView
     * without duplicating a list already filled; the spcl_application check keeps it from running
     * before onCreateView has set the fields and adapters.
     */
    public void setUserVisibleHint(final boolean visible){
        super.setUserVisibleHint(visible);

        if(visible){
            System.out.println("=============================== User Visible =====================================");

            if (spcl_application != null) {
                if (updateQualityInternalObservationModel != null) {
                    if (bestPracticeImageAttachmentsArrayList.size() == 0 && updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null) {
                        System.out.println("Image Array List Size :- " + updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                        bestPracticeImageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                        sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                        // The list view's height is recomputed because its content just changed.
                        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);

                    }

                    if (bestPracticeDocumentAttachmentsArrayList.size() == 0 && updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                        System.out.println("Document Array List Size :- " + updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());
                        bestPracticeDocumentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        sd_best_practices_document_attachments_adapter.notifyDataSetChanged();

                    }


                }


            }



        }
    }

    /**
     * Walks vg depth-first, setting each descendant's enabled state to enable, making it
     * non-focusable and non-clickable and removing its key listener. The button block below runs
     * at every ViewGroup level of the recursion, not only the top, with the same result each time.
     * isAnyImage true keeps the save and log buttons visible and re-enabled; false hides the save
     * button and sets the log button visible.
     */
    private void disableAllControls(boolean enable, ViewGroup vg, boolean isAnyImage) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup)child,isAnyImage);
            }
        }
        if(isAnyImage==true){
            buttonSaveObservations.setVisibility(View.VISIBLE);
            buttonSaveObservations.setClickable(true);
            buttonSaveObservations.setEnabled(true);
            buttonSaveObservations.setFocusable(true);
            // setOnClickListener also makes the view clickable again, restoring click handling
            // that the recursive pass turned off.
            buttonSaveObservations.setOnClickListener(this);
            button_Observation_Log.setVisibility(View.VISIBLE);
            button_Observation_Log.setClickable(true);
            button_Observation_Log.setEnabled(true);
            button_Observation_Log.setFocusable(true);
            button_Observation_Log.setOnClickListener(this);
        }else{
            buttonSaveObservations.setVisibility(View.GONE);
            button_Observation_Log.setVisibility(View.VISIBLE);

        }

        // The two attachment containers are turned back on after the recursive pass, so they stay
        // enabled, focusable and clickable while the rest of the form is locked.
        twoWayViewCoveredActivities.setEnabled(true);
        twoWayViewCoveredActivities.setFocusable(true);
        twoWayViewCoveredActivities.setClickable(true);
        recyclerViewAttachments.setEnabled(true);
        recyclerViewAttachments.setFocusable(true);
        recyclerViewAttachments.setClickable(true);

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Dispatches by view id. For the save button, the best-practice status name picks the dialog:
     * Approved opens a confirmation, Rejected asks for a reason, and any other name does nothing.
     * The save button is made unclickable while a dialog is open and clickable again on cancel or
     * on any failure path.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.button_Save_Best_Practices:

                if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase("Approved")){

                    buttonSaveObservations.setClickable(false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Confirm");
                    builder.setMessage ("Are you sure you want to approve the Best Practice?");

                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Validation runs only after Confirm; processID is set to 3 before the
                            // connectivity check, so it is written to the model even when the
                            // device is offline.
                            if (checkForValidations()) {
                                updateQualityInternalObservationModel.setProcessID("3");

                                if (Connectivity.isConnected(getActivity())) {
                                    // The status is read again inside the dialog; when it still
                                    // says Approved, the approver id, process 3 and department 1
                                    // named HSE are written onto the shared model.
                                    if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase("Approved"))
                                    {

                                        System.out.println("BP_App_By: " + Constants.USER_ID);
                                        System.out.println("BP_Closure_Remark: " );
                                        updateQualityInternalObservationModel.setBestPracticeApprovedById(Constants.USER_ID);
                                        updateQualityInternalObservationModel.setProcessID("3");
                                        updateQualityInternalObservationModel.setDepartmentID("1");
                                        updateQualityInternalObservationModel.setDepartmentName("HSE");
                                        Quality_Inspection_Observation_Model updateQualityInspectionModel = new Quality_Inspection_Observation_Model();
                                        updateQualityInspectionModel.setBestPracticeApprovedById(Constants.USER_ID);
                                        updateQualityInspectionModel.setProcessID("3");
                                        updateQualityInspectionModel.setDepartmentID("1");
                                        updateQualityInspectionModel.setDepartmentName("HSE");

                                        System.out.println("updateQualityInternalObservationModel: " + updateQualityInternalObservationModel.toString());
                                    }
                                    else{
                                        buttonSaveObservations.setClickable(true);
                                    }
                                    // The save event is posted whenever the device is connected,
                                    // including when the re-read status no longer says Approved;
                                    // on this success path the save button is not made clickable
                                    // again.
                                    EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));

                                } else {

                                    buttonSaveObservations.setClickable(true);
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

                                }

                            } else {
                                buttonSaveObservations.setClickable(true);
                            }

                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        buttonSaveObservations.setClickable(true);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Outside touches cannot dismiss the dialog; the button colours are set after
                    // show because getButton returns the buttons only once the dialog is shown.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorTheme));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));

                }

                if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase("Rejected")) {

                    buttonSaveObservations.setClickable(false);

                    final EditText taskEditText = new EditText(getContext());
                    final AlertDialog dialog = new AlertDialog.Builder(getContext())

                            .setTitle("Reject Best Practice")
                            .setMessage(universalFunctions.setCompulsoryAsterisk("Reason"))
                            .setView(taskEditText)
                            .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The reason is trimmed, so whitespace-only input counts as
                                    // empty and is refused with the enter_reject_reason toast.
                                    task = String.valueOf(taskEditText.getText().toString().trim());

                                    updateQualityInternalObservationModel.setProcessID("3");
                                    if (Connectivity.isConnected(getActivity())) {

                                        if (task!= null && !task.isEmpty() && !task.equals("")) {
                                            // The space loader is shown and then hidden within
                                            // this same click, around writing the approver id,
                                            // process 3, the closure remark and department 1 named
                                            // HSE onto the shared model.
                                            universalFunctions.showSpaceLoader(getContext());
                                            updateQualityInternalObservationModel.setBestPracticeApprovedById(Constants.USER_ID);
                                            updateQualityInternalObservationModel.setProcessID("3");
                                            updateQualityInternalObservationModel.setBestPracticeClosureRemark(task);
                                            updateQualityInternalObservationModel.setDepartmentID("1");
                                            updateQualityInternalObservationModel.setDepartmentName("HSE");
                                            System.out.println("getBestPracticeClosureRemark::"+updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                            Quality_Inspection_Observation_Model updateQualityInspectionModel = new Quality_Inspection_Observation_Model();
                                            updateQualityInspectionModel.setBestPracticeApprovedById(Constants.USER_ID);
                                            updateQualityInspectionModel.setProcessID("3");
                                            updateQualityInspectionModel.setBestPracticeClosureRemark(task);
                                            updateQualityInspectionModel.setDepartmentID("1");
                                            updateQualityInspectionModel.setDepartmentName("HSE");
                                            System.out.println("getBestPracticeClosureRemarkQua::"+updateQualityInspectionModel.getBestPracticeClosureRemark());

                                            universalFunctions.hideSpaceLoader(getContext());
                                            // Posting the event ends a valid rejection; the save
                                            // button stays unclickable afterwards.
                                            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
                                        }
                                        else{
                                            buttonSaveObservations.setClickable(true);
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.enter_reject_reason));

                                        }


                                    } else {

                                        buttonSaveObservations.setClickable(true);
                                        new GlobalToast().showToastMessage(getActivity(), "Please check internet connection.");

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
                // Debounce: a tap within 1000 ms of the last accepted one is dropped. Example:
                // taps at 5000 ms and 5600 ms give 600 < 1000, so the second returns; a tap at
                // 6200 ms passes and becomes the new mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Both branches build the same log dialog. The header text in the static
                // Constants.isHeader is chosen from the observation type name, compared
                // case-insensitively, and an unmatched type leaves isHeader at whatever value it
                // already held.
                if(!Constants.isLogAvailable) {
                    HSE_Observation_Log_Fragment attachment_itemFragment = new HSE_Observation_Log_Fragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    getChildFragmentManager().beginTransaction();
                    if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Non Conformity (NC)")){
                        Constants.isHeader = "Non Confirmity (NC)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")){
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")){
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Best Practice (BP)")){
                        Constants.isHeader = "Best Practice (BP)";
                    }
                    // The log fragment is shown as a dialog in the CustomDialog style, on the
                    // activity's fragment manager with an empty tag.
                    attachment_itemFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    attachment_itemFragment.show(fragmentManager, "");
                }

                else if(Constants.isLogAvailable){
                    HSE_Observation_Log_Fragment attachment_itemFragment = new HSE_Observation_Log_Fragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    getChildFragmentManager().beginTransaction();
                    if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Non Conformity (NC)")){
                        Constants.isHeader = "Non Confirmity (NC)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")){
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)")){
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }else if(updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Best Practice (BP)")){
                        Constants.isHeader = "Best Practice (BP)";
                    }
                    attachment_itemFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    attachment_itemFragment.show(fragmentManager, "");
                }

                else{
                    Toast.makeText(getActivity(), "Observation Log Not Available", Toast.LENGTH_SHORT).show();
                }



                break;
        }


    }


    /**
     * Checks only the best-practice description: null or empty shows the
     * category_description_error_msg toast and returns false; any other value returns true.
     */
    private boolean checkForValidations()
    {
        boolean valid = true;


        if (updateQualityInternalObservationModel.getBestPracticeDescription() == null || updateQualityInternalObservationModel.getBestPracticeDescription().isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.category_description_error_msg));

            valid = false;
        }


        return valid;
    }


}
