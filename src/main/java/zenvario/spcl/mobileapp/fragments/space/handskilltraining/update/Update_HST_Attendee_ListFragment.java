/*
 * Shows and edits the attendee list of a hand skill training record being updated, keeping the
 * data in an UpdateHandSkillTrainingModel obtained from the application object. The local list
 * starts empty and is filled from the model when the tab becomes visible. It grows through an
 * add-attendee dialog whose result arrives in onActivityResult, and it is written back to the
 * model when the tab is hidden or saved. Save checks the model's tool, training detail and
 * attendee lists, then sends the model through an async update. That update's callback queues
 * attachments per project in the local database, may start an upload service on Wi-Fi, and pops
 * the back stack. Controls lose clickability and focus when the current user is not the record's
 * creator or when feedback is already submitted.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_Employee_Details_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.hand_skill_training.update.Update_Hand_Skill_Training_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.update.OnUpdatedHandSkillTraining;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the add image and the save button itself, and receives the server's answer
 * through onUpdatedHandSkillTraining once an update request finishes.
 */
public class Update_HST_Attendee_ListFragment extends Fragment implements View.OnClickListener, OnUpdatedHandSkillTraining, OnRecylerViewClickable, Observer {

    /**
     * Set on the add-attendee dialog through setTargetFragment; onActivityResult acts only when
     * this code comes back.
     */
    private static final int ADD_ATTENDEE_REQUEST_CODE = 102;

    private View view;
    private FragmentManager fragmentManager;
    private CustomTextView customTextViewEmployeeDetailsLabel;
    private RecyclerView recyclerViewEmployee;
    private HST_Employee_Details_ListAdapter attendeeListAdapter;
    private ImageView imageViewAdd;
    private Button buttonSave;
    /**
     * attendeeArrayList is the same instance handed to the adapter, so any change to it must be
     * followed by notifyDataSetChanged to redraw rows; newAttendeeArrayList is replaced by each
     * dialog result.
     */
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList = new ArrayList<>(), newAttendeeArrayList = new ArrayList<>();
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private JSONObject mainJsonObject;
    private SharedPreferences sharedPreferences;
    /**
     * Keeps its value between dialog results; it is reassigned only inside the comparison loop, or
     * when the current list is empty and the result has at least one entry.
     */
    private boolean alreadyPresent = false;
    /**
     * Shared by the add and save handlers, so a save tap within one second of opening the dialog
     * is also ignored.
     */
    private long mLastClickTime = 0;
    private LinearLayout rlCardMain;
    /**
     * Passed to the adapter; set to false when the model's creator differs from Constants.USER_ID.
     */
    private boolean isShownCancle = true;

    public Update_HST_Attendee_ListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_hst_attendee_details_tab_two_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getFragmentManager();
        // Read when queuing attachments, for the "USERID" value stored with each request.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The same model instance comes from the application object, so values written here are
        // seen by any other code that reads this model.
        updateHandSkillTrainingModel = spcl_application.getUpdateHandSkillTrainingModel();
        // This fragment is registered with the shared model while its view exists, but update does
        // nothing with the notifications.
        updateHandSkillTrainingModel.addObserver(this);

        initializeUI();

        // Once feedback is submitted, every descendant of the card is disabled and made
        // non-focusable and non-clickable.
        if (updateHandSkillTrainingModel.isFeedbackSubmitted()) {
            disableAllControls(false, rlCardMain);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        // Case-insensitive comparison of the record's creator with the current user; the same
        // check further down also locks the controls.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
            isShownCancle = false;
        }
        rlCardMain = view.findViewById(R.id.rl_CardMain);
        customTextViewEmployeeDetailsLabel = view.findViewById(R.id.textView_Employee_Details_Label);
        // Marks the employee details label as mandatory with an asterisk.
        customTextViewEmployeeDetailsLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewEmployeeDetailsLabel.getText().toString().trim()));
        recyclerViewEmployee = view.findViewById(R.id.recyclerView_Employee_List);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewEmployee.setLayoutManager(layoutManager);
        // The adapter gets the list by reference, which is why later additions only need a
        // notifyDataSetChanged call.
        attendeeListAdapter = new HST_Employee_Details_ListAdapter(getActivity(), attendeeArrayList, this, isShownCancle);
        recyclerViewEmployee.setAdapter(attendeeListAdapter);

        imageViewAdd = view.findViewById(R.id.imageView_Add);
        imageViewAdd.setOnClickListener(this);

        buttonSave = view.findViewById(R.id.button_Save_HST);
        buttonSave.setOnClickListener(this);
        // For a non-creator, every view under the card keeps its enabled state but loses focus,
        // key listeners and clickability, and save is made non-clickable as well.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
            disableAllControls(true, rlCardMain);
            buttonSave.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Add:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Update_HST_AddAttendee_Dialog_Fragment update_hst_addAttendee_dialog_fragment = new Update_HST_AddAttendee_Dialog_Fragment();
                // Lets the dialog deliver its selection back to onActivityResult with
                // ADD_ATTENDEE_REQUEST_CODE.
                update_hst_addAttendee_dialog_fragment.setTargetFragment(this, ADD_ATTENDEE_REQUEST_CODE);
                update_hst_addAttendee_dialog_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                update_hst_addAttendee_dialog_fragment.show(fragmentManager, getResources().getString(R.string.hst_module_name_header));
                break;
            case R.id.button_Save_HST:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                for (int i = 0; i < attendeeArrayList.size(); i++) {
                    System.out.println("Project ID :- " + attendeeArrayList.get(i).getAttendeeProjectId());
                }

                // The MAC address and the current list are copied into the model before
                // validation, so checkForEmptyFields sees the latest attendees.
                updateHandSkillTrainingModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                updateHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);

                // With no connection, the save ends here without sending a request.
                if (checkForEmptyFields()) {
                    if (Connectivity.isConnected(getActivity())) {
                        // The loader stays on screen until onUpdatedHandSkillTraining hides it.
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        Update_Hand_Skill_Training_Async update_hand_skill_training_async = new Update_Hand_Skill_Training_Async();
                        update_hand_skill_training_async.updateHandSkillTrainingAPI(getActivity(), updateHandSkillTrainingModel, this);
                    }
                }
                break;
        }
    }

    /**
     * Checks the tool, training detail and attendee lists in that order, and only the first empty
     * one produces a toast. For example, two tools and no training details gives the "Detail of
     * training" message and returns false without checking attendees.
     */
    public boolean checkForEmptyFields() {
        if (updateHandSkillTrainingModel.getToolUtilizedArrayList().size() > 0) {
            if (updateHandSkillTrainingModel.getTrainingDetailArrayList().size() > 0) {
                if (updateHandSkillTrainingModel.getAttendeeArrayList().size() > 0) {
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "At least one employee mandatory.");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Detail of training is mandatory field.");
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Tool utilize is mandatory field.");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_ATTENDEE_REQUEST_CODE:
                // The dialog must put an ArrayList of HST_EmployeeDetailsModel under
                // "employeeDetails"; the cast is unchecked.
                newAttendeeArrayList = (ArrayList<HST_EmployeeDetailsModel>) data.getSerializableExtra("employeeDetails");
                // When the current list is empty, the loop below does not run, so this is where
                // the flag is cleared for a non-empty result.
                if (attendeeArrayList.size() == 0) {
                    if (newAttendeeArrayList.size() >= 1) {
                        alreadyPresent = false;
                    }
                }

                // Only the first new attendee is checked against the existing list
                for (int i = 0; i < attendeeArrayList.size(); i++) {
                    // Regular employees match when an existing employee ID equals the new user ID,
                    // and other employees match by name. For example, with existing IDs 7 and 9
                    // and a new user ID 9, the loop sets the flag at i = 1 and stops.
                    if (!newAttendeeArrayList.get(0).isOtherEmployee()) {
                        if (attendeeArrayList.get(i).getAttendeeEmployeeID().equals(newAttendeeArrayList.get(0).getAttendeeUserID())) {
                            alreadyPresent = true;
                            break;
                        } else {
                            alreadyPresent = false;
                        }
                    } else {
                        if (attendeeArrayList.get(i).getAttendeeName().equals(newAttendeeArrayList.get(0).getAttendeeName())) {
                            alreadyPresent = true;
                            break;
                        } else {
                            alreadyPresent = false;
                        }
                    }
                }

                // With no match, the whole result is appended, the rows are redrawn and the model
                // receives the updated list.
                if (alreadyPresent) {
                    new GlobalToast().showToastMessage(getActivity(), "Employee already exist");
                } else {
                    System.out.println("============== Attendee Added =================");
                    attendeeArrayList.addAll(newAttendeeArrayList);
                    attendeeListAdapter.notifyDataSetChanged();
                    updateHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdatedHandSkillTraining(boolean isSuccess, String result) {
        // The loader is hidden before any parsing, so it also goes away when the result is null,
        // empty or the literal "null". In those three cases nothing else happens and the fragment
        // stays open.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The server's message is shown for every response that parses, whether or not it
                // succeeded.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    JSONObject dataObj = jsonObject.getJSONObject("Data");
                    // The id returned under Data.HandSkillTrainingId becomes the module and
                    // process id of each queued attachment, and one new random batch id groups all
                    // rows from this save.
                    callToStoreImages(dataObj.getString("HandSkillTrainingId"), UUID.randomUUID().toString());
                    // The upload service is started only on Wi-Fi; otherwise the queued rows stay
                    // in the local database.
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent offlineFileDataIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        getActivity().startService(offlineFileDataIntent);
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
                }

                // Runs after any response that parses, success or failure, and pops back to and
                // including the entry named "Search HST".
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate("Search HST", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (JSONException e) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String status, String isOtherEmployee) {

    }

    /**
     * Hiding the tab writes the local list into the model, and showing it fills the list from the
     * model only while the list is empty, so repeated visits do not duplicate rows. The null
     * checks skip this work when the hint arrives before onCreateView has set the fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            if (spcl_application != null && updateHandSkillTrainingModel != null) {
                updateHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
            }
        } else {
            if (spcl_application != null && spcl_application.getUpdateHandSkillTrainingModel() != null) {
                if (attendeeArrayList.size() == 0) {
                    attendeeArrayList.addAll(updateHandSkillTrainingModel.getAttendeeArrayList());
                }

                System.out.println("Attendee List Size:- " + attendeeArrayList.size());
                attendeeListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Walks the view tree recursively. isEnable goes to setEnabled, but every child is made
     * non-focusable and non-clickable and loses its key listener whatever the flag.
     */
    private void disableAllControls(boolean isEnable, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(isEnable, (ViewGroup) child);
            }
        }
    }

    // Queues every image and document attachment once per project for offline upload
    private void callToStoreImages(String hstId, String batchId) {
        // Rows queued are attachments times projects. For example, 2 images and 3 projects give 6
        // image rows, each flagged "true", with no rows at all if the project list is empty.
        for (int i = 0; i < updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
            for (int j = 0; j < updateHandSkillTrainingModel.getProjectArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(updateHandSkillTrainingModel.getProjectArrayList().get(j).getProjectID());
                uploadImageModel.setProcessId(hstId);
                uploadImageModel.setModuleId(hstId);
                uploadImageModel.setModuleName("HST");
                uploadImageModel.setProcessName("HandSkillTraining");
                // Falls back to an empty user id when "USERID" is not stored.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(updateHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), batchId, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Same pairing as the image loop, but it reads the file base64 and description from
        // document attachments and flags each row "false".
        for (int i = 0; i < updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size(); i++) {
            for (int j = 0; j < updateHandSkillTrainingModel.getProjectArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(updateHandSkillTrainingModel.getProjectArrayList().get(j).getProjectID());
                uploadImageModel.setProcessId(hstId);
                uploadImageModel.setModuleName("HST");
                uploadImageModel.setModuleId(hstId);
                uploadImageModel.setProcessName("HandSkillTraining");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(updateHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), batchId, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
    }

    /**
     * Performs the same recursive walk as disableAllControls, applying isEnable to setEnabled and
     * clearing focus, key listeners and clickability on every descendant.
     */
    private void disableEnableControls(boolean isEnable, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(isEnable);
            view.setFocusable(false);
            view.setOnKeyListener(null);
            view.setClickable(false);
            if (view instanceof ViewGroup) {
                disableEnableControls(isEnable, (ViewGroup) view);
            }
        }
    }
}
