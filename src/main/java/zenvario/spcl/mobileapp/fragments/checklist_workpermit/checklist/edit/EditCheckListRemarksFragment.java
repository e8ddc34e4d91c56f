/*
 * Collects a free-text remark for a checklist and saves the checklist on the server, first as a
 * draft and, if the user pressed submit, then as a submission. The checklist itself lives in a
 * SaveChecklistWorkpermitObservationModel shared through the application object; this fragment
 * only sets its status, submission id, remark and session data. Selections made on other screens
 * arrive as EventBus events and are kept in fields. Both save paths fill the same remark DTO, show
 * a loader and call SaveChecklistDetailsAsync with this fragment as callback, so every result
 * lands in onDraftChecklist. That callback stores the returned submission id in shared
 * preferences, queues attachment uploads in the local database and runs a pending submit. Without
 * connectivity neither path contacts the server; they clear the lastSync flag and reopen the
 * parent activity.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.SaveChecklistDetailsAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListDataModelEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListMembersEventsData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListQuestionsEventsData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListTypeEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.DateEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.FunctionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.LocationEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.ProjectEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.RegionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.VerticalEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListMembers;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListQuestions;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ChecklistDataModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.UploadCWImageModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onSubmitChecklistWokrPermit;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionRemarkDtoObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SessionDataObservationModel;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements onSubmitChecklistWokrPermit so it can be handed to draftChecklistDetails as the
 * result callback. It implements Observer so it can be registered on the shared model.
 */
public class EditCheckListRemarksFragment extends Fragment implements Observer, View.OnClickListener, onSubmitChecklistWokrPermit {
    /**
     * Applied through an InputFilter.LengthFilter, so typed or pasted text beyond 1000 characters
     * is cut off before it reaches the field.
     */
    private static final int MAX_CHARACTER_LIMIT = 1000;
    CustomTextView tvSubmitCheckList, tvRemarks, tvPreviewCheckList, tvDraftCheckList;
    String selectedCheckListNameValue, selectedDateValue, selectedLocationValue, selectedProjectValue, selectedVerticalValue,
            selectedRegionValue, selectedLevelValue, selectedFunctionID, selectedLevelId, selectedVerticalId,
            selectedLocationId, selectedProjectId, selectedRegionID, checklistType, subtypeValue, weightageValue,
            frequencyValue, processNumValue, checklistNumber, annexureNumValue, remarksText;
    /**
     * Holds "Draft" or "Submitted"; submitChecklist writes it into the model, and onDraftChecklist
     * reads it to tell a draft result from a submit result.
     */
    String submissionStatus;
    /**
     * Default function name, also restored by getSelectedFunction when an event carries a blank
     * value.
     */
    String selectedFunctionValue = "HSE";
    private View view;
    private String colorTheme;
    private ArrayList<CheckListQuestions> questionListFromDatabase;
    private ArrayList<ChecklistDataModel> checkListFieldDataList;
    private ChecklistDataModel checklistDataModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomEditText etAddRemarks;
    private ConstraintLayout clMainContainerLayout;
    private NestedScrollView rlCardMain;
    private AppCompatTextView tvReadMore;
    private AppCompatTextView tvTextCount;
    private ViewPager mPager;

    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * A new value is made each time the view is created; it groups the offline file requests
     * queued by uploadChecklistAttachment and the offline checklist request written by
     * draftCheckList.
     */
    private String GUID;
    /**
     * One DTO instance is reused by both save paths, and each path overwrites all its fields
     * before attaching it to the model.
     */
    CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDtoObservationModel = new CHKWPSubmissionRemarkDtoObservationModel();
    /**
     * Shared with the other screens of the checklist flow through SPCL_Application, so values set
     * here are seen by any screen holding the same model.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Kept equal to the field's text by the text watcher and copied into the remark DTO when
     * saving.
     */
    private String submissionRemarks = "";
    public SwitchToPreviousFragment switchToPreviousFragment;
    private ArrayList<CheckListMembers> membersListFromDatabase;
    /**
     * Carries the user id set in onCreateView; it is attached to the shared model when the
     * fragment becomes invisible.
     */
    SessionDataObservationModel sessionDataObservationModel = new SessionDataObservationModel();
    /**
     * Only read in onDraftChecklist; while it is 0, a successful save also disables the submit
     * button.
     */
    long submissionID = 0;
    /**
     * Set by the submit button and cleared by the first onDraftChecklist call that follows, so
     * only the draft result triggers the submit and the submit's own result does not start another
     * one.
     */
    private boolean submitAfterDraft = false;
    /**
     * Copy of the remark taken before saving, because both save paths call setText(" ") on the
     * field. That fires the watcher, so submissionRemarks becomes " " and the real text would be
     * lost for the later submit.
     */
    private String remarksToSubmit = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_check_list_remarks, container, false);
        initializeViews();
        initializeClickListeners();
        initializeClickListeners();
        applyTheme(colorTheme);
        // The user id is copied from Constants each time the view is created; setUserVisibleHint
        // later hands this session object to the shared model.
        sessionDataObservationModel.setUserId(Constants.USER_ID);
        return view;
    }
    /**
     * Tints one vector drawable with the theme colour and uses it as the background of both save
     * buttons, then colours two labels. colorTheme must be a string Color.parseColor accepts, such
     * as "#1E88E5"; otherwise parseColor throws.
     */
    private void applyTheme(String colorTheme) {
        int color = Color.parseColor(colorTheme);
        Drawable drawable = VectorDrawableCompat.create(this.getResources(), R.drawable.button_click_effect, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);

        tvDraftCheckList.setBackground(drawable);
        tvSubmitCheckList.setBackground(drawable);
        tvReadMore.setTextColor(Color.parseColor(colorTheme));
        tvRemarks.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Creates the helpers, reads the theme, finds the views, makes a new GUID and registers this
     * fragment as an observer of the shared model. It runs on every view creation, so each one
     * adds another observer registration.
     */
    private void initializeViews() {
        questionListFromDatabase = new ArrayList<>();
        membersListFromDatabase = new ArrayList<>();
        // The cast requires the application class to be SPCL_Application; any other application
        // class throws ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checkListFieldDataList = new ArrayList<>();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        tvSubmitCheckList = (CustomTextView) view.findViewById(R.id.tvSubmitCheckList);
        tvDraftCheckList = (CustomTextView) view.findViewById(R.id.tvDraftCheckList);
        etAddRemarks = (CustomEditText) view.findViewById(R.id.etAddRemarks);
        tvTextCount = (AppCompatTextView) view.findViewById(R.id.tvTextCount);
        tvReadMore = (AppCompatTextView) view.findViewById(R.id.tvReadMore);
        tvRemarks = (CustomTextView) view.findViewById(R.id.tvRemarks);
        clMainContainerLayout = (ConstraintLayout) view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = (NestedScrollView) view.findViewById(R.id.rlCardMain);
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fragmentManager = requireActivity().getSupportFragmentManager();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
    }

    /**
     * Sends the three button clicks to onClick, limits and watches the remark field, and attaches
     * swipe detection to the outer container and the scroll view.
     */
    private void initializeClickListeners() {
        tvSubmitCheckList.setOnClickListener(this);
        tvDraftCheckList.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);
        setRemarksEdiTextCharLimit();
        initializeTextWatcher();
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    /**
     * setFilters replaces every filter the field already had, so the length filter is the only one
     * left.
     */
    private void setRemarksEdiTextCharLimit() {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etAddRemarks.setFilters(FilterArray);
    }

    private void initializeTextWatcher() {
        etAddRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is built as length/200; for example, 35 characters show "35/200".
                int len = s.length();
                remarksText = s.toString();
                tvTextCount.setText(String.valueOf(len) + "/" + 200);
                // The save paths' setText(" ") also lands here, leaving submissionRemarks as " "
                // after a save starts.
                submissionRemarks= remarksText;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns false and shows the message as a toast for null or "", and true otherwise; a value
     * of only spaces counts as filled.
     */
    private boolean validateField(String value, String message) {
        if (value == null || value.isEmpty()) {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvDraftCheckList) {
            draftSubmitNewChecklist();
        } else if (id == R.id.tvSubmitCheckList) {
            // The remark is kept for the submit, and any id left by an earlier checklist is
            // cleared. onDraftChecklist submits the id returned for this draft.
            remarksToSubmit = submissionRemarks;
            submitAfterDraft = true;
            editor.remove("0");
            editor.commit();
            // Sets submissionStatus back to "Draft"; the block below sets it to "Submitted" again
            // before submitting.
            draftSubmitNewChecklist();
            // The submission id is stored under key "0" once a draft has been saved on the server
            long submissionid = sharedPreferences.getLong("0",0);
            // Submit only goes further here when a non-zero id is already stored. Otherwise
            // onDraftChecklist submits once the draft's id arrives.
            if (submissionid!=0){
                // submitChecklist writes submissionStatus into the model, so it must say
                // "Submitted" before the call.
                String submitActionStatus = "Submitted";
                submissionStatus = submitActionStatus;
                System.out.println("GET NEW SUBMISSION ID"+ submissionid);

                submitChecklist(submissionid);
            }
        } else if (id == R.id.tvReadMore) {
            showReadMoreDialog();
        }
    }

    /**
     * Marks the shared model as submitted with the given id and then takes the same online or
     * offline path as a draft save. Because it also calls draftChecklistDetails with this
     * fragment, its result comes back through onDraftChecklist with submissionStatus "Submitted".
     */
    private void submitChecklist(long submisionId) {
        System.out.println("inside submitChecklist"+ submisionId);
        // The status key is taken from the second entry of the stored status lookup list, while
        // the draft uses the first. With fewer than two entries, get(1) throws
        // IndexOutOfBoundsException.
        saveChecklistObservationModel.setStatusId(((ChkwpSubmissionStatus) spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(1)).getKey());
        saveChecklistObservationModel.setStatus(submissionStatus);
        saveChecklistObservationModel.setCHKWPSubmissionId(submisionId);
        // Apart from the remark text, the DTO is filled with zeros, false and fixed date strings,
        // the same values the draft path uses.
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }
        // On the online path the loader is hidden later by onDraftChecklist; the offline branch
        // hides it itself.
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // The DTO already holds the remark, so clearing the field here does not change what is
            // sent.
            etAddRemarks.setText(" ");
            // Local checklist data is kept until onDraftChecklist reports a successful save.
            SaveChecklistDetailsAsync saveChecklistDetailsAsync = new SaveChecklistDetailsAsync();
            saveChecklistDetailsAsync.draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
            // The parent activity is opened straight after the save is started, without waiting
            // for its result.
            startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));

        } else {
            // Offline, lastSync is set to false, the success message is shown and the submit
            // button is disabled before the parent activity opens.
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
            startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));
        }

    }

    /**
     * Saves the shared model as a draft: status "Draft" with the first lookup key, then the same
     * DTO, loader and online/offline branches as submitChecklist. The only difference is that the
     * offline branch finishes the current activity before opening the parent one.
     */
    private void draftSubmitNewChecklist() {
        String submitActionStatus = "Draft";
        submissionStatus = submitActionStatus;
        // getCheckListWorkPermitTemplateSubmissionStatus must return at least one entry, or get(0)
        // throws.
        saveChecklistObservationModel.setStatusId(((ChkwpSubmissionStatus) spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus().get(0)).getKey());
        saveChecklistObservationModel.setStatus(submitActionStatus);
        chkwpSubmissionRemarkDtoObservationModel.setSubmissionId(0);
        chkwpSubmissionRemarkDtoObservationModel.setRemark(submissionRemarks);
        chkwpSubmissionRemarkDtoObservationModel.setReportedByUserId(0);
        chkwpSubmissionRemarkDtoObservationModel.setIsActive(false);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setCreatedDate("0001-01-01T00:00:00");
        chkwpSubmissionRemarkDtoObservationModel.setModifiedBy(0);
        chkwpSubmissionRemarkDtoObservationModel.setModifiedDate("0001-01-01T00:00:00");
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionRemarkDto(chkwpSubmissionRemarkDtoObservationModel);
        }

        spcl_universalFunctions.showSpaceLoader(getContext());
        if (Connectivity.isConnected(getActivity())) {
            etAddRemarks.clearFocus();
            // This text change runs the watcher and sets submissionRemarks to " ", which is why
            // the submit button first saves a copy in remarksToSubmit.
            etAddRemarks.setText(" ");
            SaveChecklistDetailsAsync saveChecklistDetailsAsync = new SaveChecklistDetailsAsync();
            saveChecklistDetailsAsync.draftChecklistDetails(getActivity(), saveChecklistObservationModel, this);
            startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));

        } else {
            editor.putBoolean("lastSync", false);
            editor.commit();
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));
            tvSubmitCheckList.setClickable(false);
            tvSubmitCheckList.setEnabled(false);
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // The offline draft finishes the current activity before starting the parent one; the
            // offline branch of submitChecklist does not finish it.
            requireActivity().finish();
            startActivity(new Intent(getActivity(), CheckListWorkPermitParentActivity.class));
        }
    }

    /**
     * Does nothing unless status is true. Otherwise it writes one offline file request per image
     * and then one per document, each serialised to JSON and stored under this view's GUID with
     * the given submission and template ids. It starts the upload service only on Wi-Fi; on any
     * other connection the requests stay in the database.
     */
    private void uploadChecklistAttachment(boolean status, String submissionId, String templateId) {

        ArrayList<ImageAttachmentModel> attachmentModelArrayList = new ArrayList<>();
        ArrayList<DocumentAttachmentModel> documentAttachmentModelArrayList = new ArrayList<>();
        // A null attachment list from the model is replaced by an empty one, so the loops below
        // just run zero times.
        if (saveChecklistObservationModel.getCWImageAttachment() != null)
            attachmentModelArrayList = saveChecklistObservationModel.getCWImageAttachment();
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null)
            documentAttachmentModelArrayList = saveChecklistObservationModel.getCWDocumentAttachment();
        if (status) {
            try {
                for (int i = 0; i < attachmentModelArrayList.size(); i++) {
                    // Each attachment has its own try block, so an item that fails to serialise or
                    // store is skipped and the rest are still queued.
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(attachmentModelArrayList.get(i).getImageBase64());
                        uploadCWImageModel.setFileName(attachmentModelArrayList.get(i).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(submissionId);
                        uploadCWImageModel.setProcessName("CheckList/WorkPermit");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(attachmentModelArrayList.get(i).getImageDescription());
                        uploadCWImageModel.setDepartmentName("Quality");
                        uploadCWImageModel.setCheckListId(templateId);
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));
                        uploadCWImageModel.setSection("");

                        // The third argument is "true" for image rows; the document loop below
                        // passes "false", which keeps the two kinds apart in the queue.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(),
                                GUID, "true", uploadCWImageModel.getModuleId(),
                                uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int j = 0; j < documentAttachmentModelArrayList.size(); j++) {
                    try {
                        UploadCWImageModel uploadCWImageModel = new UploadCWImageModel();
                        uploadCWImageModel.setBase64String(documentAttachmentModelArrayList.get(j).getFileBase64());
                        uploadCWImageModel.setFileName(documentAttachmentModelArrayList.get(j).getFileName());
                        uploadCWImageModel.setProjectId(String.valueOf(saveChecklistObservationModel.getProjectId()));
                        uploadCWImageModel.setProcessId(submissionId);
                        uploadCWImageModel.setProcessName("CheckList/WorkPermit");
                        uploadCWImageModel.setModuleId("0");
                        uploadCWImageModel.setModuleName("");
                        uploadCWImageModel.setModuleStatus("");
                        uploadCWImageModel.setUserId(Constants.USER_ID);
                        uploadCWImageModel.setAttachmentDescription(documentAttachmentModelArrayList.get(j).getDescription());
                        uploadCWImageModel.setDepartmentName("Quality");
                        uploadCWImageModel.setSection("");
                        uploadCWImageModel.setCheckListId(templateId);
                        uploadCWImageModel.setRegionId(String.valueOf(saveChecklistObservationModel.getRegionId()));

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadCWImageModel.generateJSONRequest().toString(),
                                GUID, "false", uploadCWImageModel.getModuleId(),
                                uploadCWImageModel.getModuleName(), uploadCWImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The service is started only on Wi-Fi.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                // Reset once the attachments have been queued, whether or not the service was
                // started.
                Constants.checkForDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Builds a ChecklistDataModel from the selected fields and the trimmed remark, then posts the
     * list on EventBus and stores it in the local database. It also stores an offline checklist
     * request with a fresh mapping id and this view's GUID. Exceptions are only logged, so the
     * lastSync reset, toast and back-stack pop below run even when storing fails.
     */
    private void draftCheckList() {

        String mappingId = UUID.randomUUID().toString();
        try {
            ChecklistDataModel checklistDataModel;
            // checkListFieldDataList is a field, so each call appends to what earlier calls added;
            // after a second call the post and the insert both carry two entries.
            checkListFieldDataList.add(checklistDataModel = new ChecklistDataModel(selectedFunctionID, selectedFunctionValue, selectedLevelId,
                    selectedLevelValue, selectedVerticalId, selectedVerticalValue, selectedRegionID, selectedRegionValue,
                    selectedProjectId, selectedProjectValue, selectedLocationId, selectedLocationValue, "", selectedCheckListNameValue,
                    checklistType, subtypeValue, frequencyValue, annexureNumValue, weightageValue, processNumValue, checklistNumber, "", selectedDateValue, etAddRemarks.getText().toString().trim()));
            EventBus.getDefault().post(new CheckListDataModelEventData(checkListFieldDataList));
            spcl_databaseHandler.insertCheckListFieldsData(checkListFieldDataList);
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://checklist-server.example/CheckListResponse/Save/");
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Checklist");
            genericRequestModel.setMappingID(mappingId);
            spcl_databaseHandler.addOfflineNewCheckListRequest(genericRequestModel);
        } catch (Exception e) {
            Log.d("getException", e.getLocalizedMessage());
        }
        editor.putBoolean("lastSync", false);
        editor.commit();
        Constants.checkForDialog = false;
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_saved_successfully_msg));

        // POP_BACK_STACK_INCLUSIVE pops the entry with this name as well as every entry above it.
        fragmentManager.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Shows the current remark in a full-screen dialog; remarksText is null until the field has
     * changed at least once.
     */
    private void showReadMoreDialog() {
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle readmoreBundle = new Bundle();
        readmoreBundle.putString("text", remarksText);
        readmoreBundle.putString("Title", "Location Details");
        readMoreDialog.setArguments(readmoreBundle);
        readMoreDialog.setStyle(ReadMoreDialog.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    /**
     * Subscribers run on the main thread. The trim only decides whether the value is blank; a
     * non-blank value is stored untrimmed, and a blank one restores "HSE" while keeping the
     * previous function id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedFunction(FunctionEventData functionData) {
        if (!functionData.getFunctionValue().trim().isEmpty()) {
            selectedFunctionValue = functionData.getFunctionValue();
            selectedFunctionID = functionData.getFunctionID();
        } else {
            selectedFunctionValue = "HSE";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedVertical(VerticalEventData verticalData) {
        // A blank value clears the name but keeps the id. For example, an event with "Civil" and
        // id 7 stores "7"; a later blank event leaves the id at "7" with an empty name.
        if (!verticalData.getVerticalValue().trim().isEmpty()) {
            selectedVerticalValue = verticalData.getVerticalValue();
            // The vertical id is converted with String.valueOf, e.g. 7 becomes "7", while the
            // other ids are stored as received.
            selectedVerticalId = String.valueOf(verticalData.getVerticalID());
        } else {
            selectedVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedRegion(RegionEventData regionData) {
        // Same rule as vertical: a blank value clears the name but keeps the previous id.
        if (!regionData.getRegionValue().trim().isEmpty()) {
            selectedRegionValue = regionData.getRegionValue();
            selectedRegionID = regionData.getRegionID();
        } else {
            selectedRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedProject(ProjectEventData projectData) {
        if (!projectData.getProjectValue().trim().isEmpty()) {
            selectedProjectValue = projectData.getProjectValue();
            selectedProjectId = projectData.getProjectID();
        } else {
            selectedProjectValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLocation(LocationEventData locationData) {
        if (!locationData.getLocationValue().trim().isEmpty()) {
            selectedLocationValue = locationData.getLocationValue();
            selectedLocationId = locationData.getLocationID();
        } else {
            selectedLocationValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListCapturedDate(DateEventData dateData) {
        // A blank date is stored as "", so draftCheckList sends an empty date rather than null.
        if (!dateData.getCheckListDate().trim().isEmpty()) {
            selectedDateValue = dateData.getCheckListDate();
        } else {
            selectedDateValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListType(CheckListTypeEventData checkListTypeEventData) {
        if (!checkListTypeEventData.getCheckListType().trim().isEmpty()) {
            checklistType = checkListTypeEventData.getCheckListType();
        } else {
            checklistType = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCheckListNameDate(CheckListNameEventData checkListNameData) {
        if (!checkListNameData.getCheckListName().trim().isEmpty()) {
            selectedCheckListNameValue = checkListNameData.getCheckListName();
        } else {
            selectedCheckListNameValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestionsList(CheckListQuestionsEventsData checkListQuestions) {
        // An empty list is ignored, so the previously received questions stay in place.
        if (!checkListQuestions.getQuestionsLisData().isEmpty()) {
            questionListFromDatabase = checkListQuestions.getQuestionsLisData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMembersList(CheckListMembersEventsData checkListMembers) {
        // As with questions, an empty members list leaves the earlier list unchanged.
        if (!checkListMembers.getCheckListMembersData().isEmpty()) {
            membersListFromDatabase = checkListMembers.getCheckListMembersData();
        }
    }
    @Override
    public void update(Observable observable, Object o) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The callback is tied to this fragment's lifecycle and has an empty body, so the system
        // back action does nothing while it is active. A new callback is added on every resume.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }

        });
    }


    @Override
    public void onDraftChecklist(boolean status, String response) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        boolean submitPending = submitAfterDraft;
        submitAfterDraft = false;
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                GlobalToast toast = new GlobalToast();
                // A response without "Message" throws JSONException here; it is caught below and
                // none of the later steps run.
                toast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (status) {
                    // Local checklist data is deleted only after the server reports success, so a
                    // failed save leaves it in place.
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    if(submissionID == 0){
                        tvSubmitCheckList.setClickable(false);
                        tvSubmitCheckList.setEnabled(false);
                        // setKeyListener(null) also stops the button from reacting to hardware
                        // keys.
                        tvSubmitCheckList.setKeyListener(null);
                    }
                    tvDraftCheckList.setClickable(false);
                    tvDraftCheckList.setEnabled(false);
                    tvDraftCheckList.setKeyListener(null);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    JSONArray submissionIdArray = jsonObject1.getJSONArray("SubmissionId");
                    // An empty SubmissionId array makes getInt(0) throw, so no id is stored and no
                    // submit follows.
                    int submissionId = submissionIdArray.getInt(0);
                    System.out.println("SubmissionId: " + submissionId);

                    // The first entry of Data.SubmissionId is stored under key "0", e.g.
                    // {"Data":{"SubmissionId":[42]}} stores 42. The attachments are queued with the
                    // draft, so the submit that follows it does not queue them again.
                    boolean attachmentsQueued = "Submitted".equals(submissionStatus);
                    editor.putLong("0",submissionId);
                    editor.apply();
                    if (!attachmentsQueued)
                        uploadChecklistAttachment(status, String.valueOf(submissionId),
                                String.valueOf(saveChecklistObservationModel.getChecklistNameId()));
                    // True only for the result of the draft that the submit button started. The
                    // remark saved before the field was cleared is restored, so the submit sends
                    // the user's text instead of " ".
                    if (submitPending) {
                        submissionStatus = "Submitted";
                        submissionRemarks = remarksToSubmit;
                        submitChecklist(submissionId);
                    }
                } else {
                    // A failed save is only shown as a toast, unless its message is recognised as
                    // an invalid token, in which case the user is logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSubmitChecklist(boolean status, String message) {

    }

    @Override
    public void onWithDrawCheckList(boolean status, String message) {

    }

    @Override
    public void onApprove(boolean status, String message) {

    }

    @Override
    public void onRejectWorkpermit(boolean status, String message) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If we are becoming invisible, then...
        if (!isVisibleToUser) {
            // The model is null if the hint arrives before initializeViews has run, so nothing is
            // attached in that case.
            if (saveChecklistObservationModel != null) {
                saveChecklistObservationModel.setSessionData(sessionDataObservationModel);
            }
        }
    }
    /**
     * Detects horizontal flings on the view it is attached to and calls onSwipeRight or
     * onSwipeLeft.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener  {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context c){
            gestureDetector = new GestureDetector(c, new GestureListener());
        }

        public boolean onTouch(final View v, final MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the first touch lets the detector receive the rest of the
                // gesture, and onTouch then reports the event as consumed.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can be null, for example when the gesture began before the listener
                // saw it, so the fling is then ignored.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // Counts as a swipe only when the movement is more horizontal than vertical,
                    // longer than 100 px and faster than 100 px/s. For example, x from 50 to 250
                    // with y changing by 30 at 800 px/s gives diffX 200, a right swipe; x from 250
                    // to 50 gives -200, a left swipe.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * Both swipe handlers have empty bodies, so a recognised fling is consumed with no visible
         * effect.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }
}
