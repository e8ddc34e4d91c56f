/*
 * Shows and edits one inspection point observation that lives in an application-wide point model:
 * its observation type, a rich-text description, whether action is needed, the proposed corrective
 * action and the level. onCreateView takes the shared models from the application and binds the
 * views in init. It then fills them from the model in checkModelData and locks fields according to
 * global flags and the user's role before it wires the listeners. Edits are written straight back
 * into the shared point model as they happen, so later screens read the same object without any
 * bundle. Next checks the description (required, at most 1000 rendered characters) and the
 * corrective action, then swaps this fragment for the detail or best-practice page. Back, done and
 * previous either open a discard sheet or rebuild the first page, and the level and corrective
 * action pickers return through onActivityResult with request codes 105 and 109.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Observation_Detail_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.CorrectiveActionDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.adapter.ObservationTypeListAdapter;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.LevelListFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Acts as click listener for several of its own views, as Observer on three shared models, and as
 * the Transaction_interface handed to the discard bottom sheet, which is how discardTransaction
 * gets called.
 */
public class Update_IPOS_Observation_Info_Fragment extends Fragment implements View.OnClickListener, Observer, Transaction_interface {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Shared meeting-level model from the application; its meeting status drives the
     * Ongoing/ONGOING checks in onCreateView and checkEditViewAccess.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private CustomTextView txtview_label_Function;
    private RadioGroup radioGroup;
    ImageView img_back, img_DoneIcon;
    private RadioButton radioYes, radioNo;
    private RichEditor edit_Point_Issue,edt_action_suggested;
    private Bundle bundle;
    private RelativeLayout rl_function;
    private CustomTextView textView_Title;
    private AppCompatActivity activity;
    private CustomTextView txt_next, text_level, tvlbl_level, choose_CorrectiveAction, propoed_correction_lbl, txt_view_Point_IssueReadMore, txtview_back;
    private ArrayList<UserGroups> observationTypeList = new ArrayList<>();
    private ObservationTypeListAdapter observation_typesAdapter;
    private ArrayList<IssuePriorityList> list_Priority;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * colorTheme holds the global theme colour string; it must be set before applyTheme and
     * textviewDataSet, because both parse it with Color.parseColor.
     */
    private String colorTheme, GUID = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout imageView_Previous, imageView_Next;
    /**
     * Observations built from request-code 102 results: new ones are appended, edited ones replace
     * the entry at globalPosition.
     */
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList = new ArrayList<>();
    /**
     * Taken from the application and observed in onCreateView, but onActivityResult case 102 can
     * replace this field with a deserialized copy, which is why onDestroyView deregisters through
     * the application getter rather than through this field.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private CustomTextView textView_Fuction_Value, description_Label;
    private CustomEditText edt_propoesd_correction;
    private EditText textView_closed_Observation_Value, textView_proposed_action;
    private CustomTextView txt_status;
    private View view, view_Font_Suggestion, view_IssuePoint;
    private RelativeLayout relativeLayoutHeader, rlTopMain, rlTop;
    private Button bs_btn, next_btn;
    private LinearLayout ll_action_suggested;
    LinearLayout proposed_corrective_action_layout, proposed_corrective_action_description_layout;
    private SPCL_Application spcl_application;
    /**
     * The point being edited, shared through the application; the listeners in this class write
     * the user's edits directly into it, so the screens reached by Next or Previous see them.
     */
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Index replaced in inspection_observation_modelArrayList for a non-new observation; nothing
     * in this class assigns it after this initial 0.
     */
    private int globalPosition = 0;
    private CustomTextView textView_correction_label, txt_view_needAction_label, customTextViewObservationTypeLabel;
    String getInspectionStatus = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * isEditable comes from the point's temp edit flag and gates checkEditViewAccess;
     * isProbableActionOther is true while the chosen corrective action is named Other, which makes
     * the proposed description mandatory in navigation.
     */
    private boolean isEditable = false, isProbableActionOther = false;
    private List<LevelDetails> levelDetailArrayList = new ArrayList<>();
    private Spinner spinnerTypes;
    LinearLayout ll_bestPractice;
    /**
     * Debounce flag for the level picker: cleared when the picker opens and set again 500 ms later
     * by delayBottomSheet.
     */
    private boolean isBottomSheetListVisible = true;
    /**
     * Last level name and id returned by the level picker under request code 105.
     */
    private String levelValue = null, levelId = null;
    String function_name;
    CardView cardView_redirect;
    /**
     * Read from the arguments only when ActionSuggestion is true; SWN or NC locks the type spinner
     * and the No answer.
     */
    String escalationType;
    private Transaction_interface transaction_interface;

    /**
     * Builds the screen in a fixed order. Shared models and database lists come first, then init
     * binds the views, so the label, theme and checkModelData calls after it can use them. The
     * lock-down logic runs after checkModelData so it acts on controls already filled with data,
     * and checkValidation runs last to re-sync the Yes/No radio and section visibility with
     * isActionNeeded_main.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Set true each time this screen is built; the add-observation click clears it and
        // onActivityResult sets it back.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        view = inflater.inflate(R.layout.fragment_inspection_observation_information, null);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        GUID = UUID.randomUUID().toString();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Each of the three observer registrations in this method is undone in onDestroyView;
        // update ignores the notifications.
        actionRequestDetails_model.addObserver(this);
        getInspectionStatus = actionRequestDetails_model.getMeetingStatus();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        isEditable = saerch_issue_deatils_point.isTemp_isEditOrNot();
        function_name=actionRequestDetails_model.getFunctionName();
        txt_view_Point_IssueReadMore = (CustomTextView) view.findViewById(R.id.txt_view_Point_IssueReadMore);
        txt_view_Point_IssueReadMore.setOnClickListener(this);
        customTextViewObservationTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        // setCompulsoryAsterisk decorates the label text read from the layout; the same pattern
        // marks the other mandatory labels below.
        customTextViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewObservationTypeLabel.getText().toString().trim()));
        relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
        // Loaded before the adapter is built from it, so a spinner position i and
        // observationTypeList.get(i) refer to the same entry in the selection listener and in
        // checkModelData.
        observationTypeList = this.spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        levelDetailArrayList = spcl_databaseHandler.getLevelBasedOnAssignment();
        spinnerTypes = view.findViewById(R.id.spinner_ObservationType);
        observation_typesAdapter = new ObservationTypeListAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationTypeList);
        spinnerTypes.setAdapter(observation_typesAdapter);
        // Must run before anything below touches a view field, including description_Label on the
        // next line.
        init(view);
        description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString().trim()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Fills the views from the point model before the access rules below disable some of them.
        checkModelData();
        // With Constants.NoActionFlag set, editing is locked here instead of in
        // checkEditViewAccess. For an Inspection meeting type or an Ongoing meeting, a user who
        // did not raise the point gets every field disabled. The raiser loses editing when they
        // are also the current action owner, or when the point is Resolved. Other meeting
        // combinations leave the controls as init set them.
        if (Constants.NoActionFlag) {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")){
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    spinnerTypes.setEnabled(false);
                    edit_Point_Issue.setEnabled(false);
                    radioGroup.setEnabled(false);
                    choose_CorrectiveAction.setEnabled(false);
                    edt_propoesd_correction.setEnabled(false);
                    edt_action_suggested.setEnabled(false);

                    // Locked fields also get the fixed text colour this class uses for every
                    // locked control.
                    edit_Point_Issue.setTextColor(Color.parseColor("#C2C2C2"));
                    radioYes.setEnabled(false);
                    radioNo.setEnabled(false);
                    choose_CorrectiveAction.setTextColor(Color.parseColor("#C2C2C2"));
                    edt_propoesd_correction.setTextColor(Color.parseColor("#C2C2C2"));
                } else {
                    // Compared ignoring case; a match locks the fields even though this user
                    // raised the point.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        spinnerTypes.setEnabled(false);
                        edit_Point_Issue.setEnabled(false);
                        radioGroup.setEnabled(false);
                        choose_CorrectiveAction.setEnabled(false);
                        edt_propoesd_correction.setEnabled(false);
                        edt_action_suggested.setEnabled(false);
                        edit_Point_Issue.setTextColor(Color.parseColor("#C2C2C2"));
                        radioYes.setEnabled(false);
                        radioNo.setEnabled(false);
                        choose_CorrectiveAction.setTextColor(Color.parseColor("#C2C2C2"));
                        edt_propoesd_correction.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                    // Checked independently of the owner test, so a Resolved point is locked
                    // whether or not the owner matched.
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        spinnerTypes.setEnabled(false);
                        edit_Point_Issue.setEnabled(false);
                        radioGroup.setEnabled(false);
                        choose_CorrectiveAction.setEnabled(false);
                        edt_propoesd_correction.setEnabled(false);
                        edt_action_suggested.setEnabled(false);
                        edit_Point_Issue.setTextColor(Color.parseColor("#C2C2C2"));
                        radioYes.setEnabled(false);
                        radioNo.setEnabled(false);
                        choose_CorrectiveAction.setTextColor(Color.parseColor("#C2C2C2"));
                        edt_propoesd_correction.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                }
            }
        } else {
            // Without NoActionFlag, the edit flag, raiser, meeting status and action owner decide
            // access.
            checkEditViewAccess();
        }
        // Also loads list_Priority, which the spinner's selection listener reads when a BP type is
        // chosen.
        textviewDataSet();
        AllClicksHandled();
        checkValidation();
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("ActionSuggestion")) {
                escalationType = bundle.getString("type");
            }
        }
        if (escalationType != null){
            // SWN or NC (ignoring case) freezes the observation type and the No answer, leaving
            // Yes as the only answer the user can still pick.
            if (!escalationType.isEmpty() && ((escalationType.equalsIgnoreCase("SWN")) || (escalationType.equalsIgnoreCase("NC")))) {
                spinnerTypes.setEnabled(false);
                radioNo.setEnabled(false);
            }
        }
        // The root view takes focus so its key listener receives the hardware back key while no
        // child holds focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP handles each press once; returning true consumes the
                // key so the activity's own back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // When Constants.checkForDialog is set, the user must confirm in the discard
                    // sheet, which receives this fragment as its Transaction_interface.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Info_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        ipo_discard_transaction_bottomsheet.setArguments(bundle);
                        ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // Opened from the inspection point list: a plain pop returns there.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Otherwise the first page is rebuilt, and the point's best-practice
                            // flag picks which variant. The pops run before the transaction that
                            // removes this fragment is committed. Flag 1 is
                            // FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                            // ActionInspection_POST_SCREEN entry itself is popped too. The new
                            // page is then added with back-stack name back.
                            if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                                Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                                Bundle bundle = new Bundle();
                                update_ipos_first_page_bestPractice.setArguments(bundle);
                                fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction tx = fragmentManager.beginTransaction();
                                tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                                tx.commit();
                                fragmentManager.popBackStack();
                                FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                                fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice).addToBackStack("back").commit();
                            } else {
                                Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                                Bundle bundle = new Bundle();
                                update_ipos_first_page.setArguments(bundle);
                                fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction tx = fragmentManager.beginTransaction();
                                tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                                tx.commit();
                                fragmentManager.popBackStack();
                                FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                                fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                            }
                        }
                    }
                    return true;
                } else
                    return false;
            }
        });
        return view;
    }

    /**
     * Syncs the radio and the three optional sections with isActionNeeded_main: No hides all of
     * them, Yes shows the best-practice block for a best-practice point and the two corrective
     * action blocks otherwise; ll_action_suggested stays hidden either way. The radio listener
     * from init also runs when check changes the selection, rewriting actionNeeded in the point
     * and clearing edt_action_suggested. The visibility lines after check override whatever that
     * listener set.
     */
    private void checkValidation() {
        if (!saerch_issue_deatils_point.isActionNeeded_main()) {
            radioGroup.check(R.id.radio_btn_No);
            ll_action_suggested.setVisibility(View.GONE);
            proposed_corrective_action_layout.setVisibility(View.GONE);
            proposed_corrective_action_description_layout.setVisibility(View.GONE);
        } else {
            radioGroup.check(R.id.radio_btn_Yes);
            ll_action_suggested.setVisibility(View.GONE);
            if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                ll_bestPractice.setVisibility(View.VISIBLE);
                proposed_corrective_action_layout.setVisibility(View.GONE);
                proposed_corrective_action_description_layout.setVisibility(View.GONE);
            } else {
                proposed_corrective_action_description_layout.setVisibility(View.VISIBLE);
                proposed_corrective_action_layout.setVisibility(View.VISIBLE);
                ll_bestPractice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-arms the level picker 500 ms after it opens. Example: a tap at 0 ms opens the list and
     * clears the flag, a second tap at 200 ms is ignored, and taps from 500 ms on open it again.
     * The Handler binds to the calling thread's looper, so the flag is written back on the main
     * thread.
     */
    private void delayBottomSheet() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                isBottomSheetListVisible = true;
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * Access rules used when NoActionFlag is off. A non-editable point has every input locked, and
     * when no action is needed the No answer is also forced on. After that, only the description
     * editor is re-enabled, for the user who raised the point while the meeting is ONGOING and the
     * point is not RESOLVED. Last, the level chooser is made active only for the current action
     * owner.
     */
    private void checkEditViewAccess() {
        if (!isEditable) {
            if (!saerch_issue_deatils_point.isActionNeeded_main()) {
                spinnerTypes.setEnabled(false);
                edit_Point_Issue.setEnabled(false);
                radioGroup.setEnabled(false);
                choose_CorrectiveAction.setEnabled(false);
                edt_propoesd_correction.setEnabled(false);
                edt_action_suggested.setEnabled(false);
                edit_Point_Issue.setTextColor(Color.parseColor("#C2C2C2"));
                radioYes.setEnabled(false);
                radioNo.setEnabled(false);
                // Forces No on so the locked form shows the point's no-action state.
                radioNo.setChecked(true);
                choose_CorrectiveAction.setTextColor(Color.parseColor("#C2C2C2"));
                edt_propoesd_correction.setTextColor(Color.parseColor("#C2C2C2"));
            }
            else {
                spinnerTypes.setEnabled(false);
                edit_Point_Issue.setEnabled(false);
                radioGroup.setEnabled(false);
                choose_CorrectiveAction.setEnabled(false);
                edt_propoesd_correction.setEnabled(false);
                edt_action_suggested.setEnabled(false);
                edit_Point_Issue.setTextColor(Color.parseColor("#C2C2C2"));
                radioYes.setEnabled(false);
                radioNo.setEnabled(false);
                choose_CorrectiveAction.setTextColor(Color.parseColor("#C2C2C2"));
                edt_propoesd_correction.setTextColor(Color.parseColor("#C2C2C2"));
            }
        }
        // Re-enables only the description; every other control locked above stays locked.
        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if ((actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING"))) {
                    if (!(saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED"))) {
                        edit_Point_Issue.setEnabled(true);

                    }
                }
            }
        }
        Log.d("USER", saerch_issue_deatils_point.getActionBy().toString());
        Integer.parseInt(Constants.USER_ID);
        // The level is clickable only when the current action owner equals Constants.USER_ID as an
        // exact string, the point is not Resolved, and its level is not Project. Example: an owner
        // equal to USER_ID, status Open and level Site gives clickable black text; every other
        // case leaves it unclickable in the locked colour.
        if (saerch_issue_deatils_point.getCurrentActionBy().equals(Constants.USER_ID)) {
            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                text_level.setTextColor(Color.parseColor("#C2C2C2"));
                text_level.setClickable(false);
            } else {
                text_level.setTextColor(Color.parseColor("#000000"));
                text_level.setClickable(true);
                if (saerch_issue_deatils_point.getLevelName().equalsIgnoreCase("Project")) {
                    text_level.setClickable(false);
                    text_level.setTextColor(Color.parseColor("#C2C2C2"));
                }

            }
        } else {
            text_level.setTextColor(Color.parseColor("#C2C2C2"));
            text_level.setClickable(false);
        }
        // Runs last, so for an action-by user the level text turns black even when the checks
        // above left it unclickable; clickability itself is unchanged.
        if (saerch_issue_deatils_point.isActionByUser()) {
            text_level.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Tints the title, the next label, the read-more link, both radio buttons and the back and
     * done icons with one colour string; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, such as an empty one.
     */
    public void applyTheme(String colorTheme) {
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorTheme));
        radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Copies the point model into the views. The level name is resolved from the best-practice
     * level id against the database levels, and the observation type id picks the spinner position
     * and the BP-specific labels. The rich-text fields are filled once their editors load, the
     * Yes/No radio follows isActionNeeded, and the stored corrective action id is turned back into
     * its display name.
     */
    private void checkModelData() {
        if (saerch_issue_deatils_point != null) {
            final String actionSuggested = checkNotNullValue(saerch_issue_deatils_point.getActionSuggested());
            if (saerch_issue_deatils_point.getBestPracticeLevelID() != null) {
                List<LevelDetails> levelDetailsList = new ArrayList<>();
                levelDetailsList = spcl_databaseHandler.getLevels();
                // No break: if several levels share the id the last one wins, and no match leaves
                // the point's level name as it was.
                for (int i = 0; i < levelDetailsList.size(); i++) {
                    if (saerch_issue_deatils_point.getBestPracticeLevelID().equals(levelDetailsList.get(i).getLevelID())) {
                        saerch_issue_deatils_point.setLevelName(levelDetailsList.get(i).getLevelName());
                    }
                }
            }
            // If the id is a null object, String.valueOf yields "null", which checkNotNullValue
            // turns into an empty string so the loop below is skipped.
            String copiedValue = checkNotNullValue(String.valueOf(saerch_issue_deatils_point.getObservationTypeId()));

            if (copiedValue.length() > 0) {
                for (int i = 0; i < observationTypeList.size(); i++) {
                    // Both sides go through String.valueOf, so the comparison is on text form.
                    // Example: id 7 becomes "7" and selects the position whose key prints as 7.
                    if (String.valueOf(copiedValue).equals(String.valueOf(observationTypeList.get(i).getKey()))) {
                        spinnerTypes.setSelection(i);
                        // A value constant containing BP in any case marks a best-practice type:
                        // the Yes/No radios become unclickable and the level row shows the point's
                        // level name under a mandatory label.
                        if (observationTypeList.get(i).getValueConstant().toUpperCase().contains("BP")) {
                            description_Label.setText("Description");
                            radioYes.setClickable(false);
                            radioNo.setClickable(false);
                            edit_Point_Issue.setPlaceholder("Enter Description");
                            description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
                            tvlbl_level.setText(spcl_universalFunctions.setCompulsoryAsterisk("Select Level"));
                            text_level.setText(saerch_issue_deatils_point.getLevelName());
                        } else {
                            description_Label.setText("Defect Description");
                            radioYes.setClickable(true);
                            radioNo.setClickable(true);
                            edit_Point_Issue.setPlaceholder("Enter Defect Description");
                            description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
                        }
                    }

                }
            }


            // The stored description is applied from the after-initial-load callback, once the
            // editor reports it has loaded; a null or "null" value gives an empty editor.
            edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    String data = checkNotNullValue(saerch_issue_deatils_point.getPointDiscussed());
                    edit_Point_Issue.setHtml(data);

                }
            });
            edt_action_suggested.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {

                    String data = checkNotNullValue(saerch_issue_deatils_point.getActionSuggested());
                    edt_action_suggested.setHtml(data);

                }
            });

            // Uses isActionNeeded, while checkValidation later uses isActionNeeded_main; when the
            // two differ, that later call decides which button stays checked.
            if (saerch_issue_deatils_point.isActionNeeded()) {
                radioGroup.check(R.id.radio_btn_Yes);
                ll_action_suggested.setVisibility(View.GONE);
                edt_action_suggested.setHtml(actionSuggested);
                edt_action_suggested.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                    @Override
                    public void onAfterInitialLoad(boolean isReady) {

                        edt_action_suggested.setHtml(actionSuggested);
                    }
                });


                // Writes back the normalised text, so a stored "null" becomes empty in the shared
                // model.
                saerch_issue_deatils_point.setActionSuggested(actionSuggested);
            } else {
                radioGroup.check(R.id.radio_btn_No);
            }
            // Looked up for function_name, which init has already set to the point's own function
            // name.
            ArrayList<CorrectiveActionDetail> allProposedAction = new ArrayList<>();
            allProposedAction = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions(function_name);

            if (saerch_issue_deatils_point.getProposedCorrectiveActionId() != null) {
                for (int i = 0; i < allProposedAction.size(); i++) {

                    // A matching id restores the display name; a match named Other (any case)
                    // makes the proposed description mandatory through isProbableActionOther and
                    // the asterisked label.
                    if (allProposedAction.get(i).getCorrectiveActionID().equals(saerch_issue_deatils_point.getProposedCorrectiveActionId())) {
                        choose_CorrectiveAction.setText(allProposedAction.get(i).getCorrectiveActionName());
                        if (allProposedAction.get(i).getCorrectiveActionName().toUpperCase().equalsIgnoreCase("Other")) {
                            isProbableActionOther = true;
                            propoed_correction_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Proposed Corrective Action-Description"));
                        }
                    }
                }
            }
            // Skips both null and the literal text null, so the field never shows that word.
            if (saerch_issue_deatils_point.getOtherCorrectiveAction() != null && !saerch_issue_deatils_point.getOtherCorrectiveAction().equals("null")) {
                edt_propoesd_correction.setText(saerch_issue_deatils_point.getOtherCorrectiveAction());
            }
        }
    }

    /**
     * Normalises a string for display: null, empty or any casing of null gives "", anything else
     * is returned unchanged. Example: "NULL" gives "", while " x" stays " x" because nothing is
     * trimmed.
     */
    private String checkNotNullValue(String actionSuggested) {
        if (actionSuggested != null && actionSuggested.length() > 0 && !actionSuggested.equalsIgnoreCase("null")) {
            return actionSuggested;
        } else {
            return "";
        }
    }

    /**
     * Shows the point number and status in the theme colour; point 12 with status Open gives
     * "Point No: 12 Status: Open". colorTheme must already be set, which onCreateView does before
     * calling this.
     */
    private void textviewDataSet() {
        String observation_ID = actionRequestDetails_model.getMeetingNumber();
        String observation_status = actionRequestDetails_model.getMeetingStatus();
        txt_status.setText("Point No: " + (saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus()));
        txt_status.setTextColor(Color.parseColor(colorTheme));
        list_Priority = spcl_databaseHandler.getList_PrirityAction();
    }

    /**
     * Wires the listeners that keep the shared point model in step with the form, plus the
     * corrective action picker and the done icon.
     */
    private void AllClicksHandled() {
        edit_Point_Issue.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Stores the editor's full HTML, not the text passed in, so formatting survives
                // into the model.
                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());

            }
        });
        edt_propoesd_correction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text goes into otherCorrectiveAction on every change, so an
                // all-space entry is stored as an empty string.
                saerch_issue_deatils_point.setOtherCorrectiveAction(s.toString().trim());
            }
        });

        choose_CorrectiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "Proposed Corrective Action");
                bundle.putString("departmentName", function_name);
                CorrectiveActionDropDownFragment fragment = new CorrectiveActionDropDownFragment();
                // Request code 109 routes the picker's result to case 109 of onActivityResult,
                // which sets the name, the id and the Other flag.
                fragment.setTargetFragment(Update_IPOS_Observation_Info_Fragment.this, 109);
                fragment.setArguments(bundle);
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                fragment.show(getFragmentManager(), "Proposed Corrective Action");
            }
        });
        // Follows the same discard-or-return path as the back key and the back button in onClick.
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Info_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(bundle);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            update_ipos_first_page.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction tx = fragmentManager.beginTransaction();
                            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            tx.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                            fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                        } else {
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            update_ipos_first_page.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction tx = fragmentManager.beginTransaction();
                            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            tx.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                            fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                        }

                    }
                }
            }
        });

    }

    /**
     * Binds every view field and attaches the listeners that depend on them, so it must run before
     * any other method here that touches a view. It also sets function_name to the point's
     * function name, and the corrective action lookup and picker use that value afterwards.
     */
    private void init(View view) {
        textView_Fuction_Value = (CustomTextView) view.findViewById(R.id.textView_Fuction_Value);
        rl_function = (RelativeLayout) view.findViewById(R.id.rl_function);
        txtview_label_Function = (CustomTextView) view.findViewById(R.id.txtview_label_Function);
        rl_function.setVisibility(View.VISIBLE);
        txtview_label_Function.setVisibility(View.VISIBLE);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioYes = (RadioButton) view.findViewById(R.id.radio_btn_Yes);
        radioNo = (RadioButton) view.findViewById(R.id.radio_btn_No);
        rlTopMain = (RelativeLayout) view.findViewById(R.id.rlTopMain);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        img_back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
        txtview_back = (CustomTextView) view.findViewById(R.id.txtview_back);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        edt_propoesd_correction = (CustomEditText) view.findViewById(R.id.edt_propoesd_correction);
        tvlbl_level = (CustomTextView) view.findViewById(R.id.tvlbl_level);
        text_level = (CustomTextView) view.findViewById(R.id.text_level);
        text_level.setOnClickListener(this);
        choose_CorrectiveAction = (CustomTextView) view.findViewById(R.id.choose_CorrectiveAction);
        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        txt_status = (CustomTextView) view.findViewById(R.id.textview_status);
        edt_action_suggested = (RichEditor) view.findViewById(R.id.edt_action_suggested);
        edit_Point_Issue = (RichEditor) view.findViewById(R.id.edit_Point_Issue);
        edit_Point_Issue.setPlaceholder("Enter Description");
        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);
        description_Label = (CustomTextView) view.findViewById(R.id.Close_Observation_lbl);
        ll_bestPractice = view.findViewById(R.id.ll_bestPractice);
        proposed_corrective_action_layout = view.findViewById(R.id.proposed_corrective_action_layout);
        proposed_corrective_action_description_layout = view.findViewById(R.id.proposed_corrective_action_description_layout);
        // Needs view_IssuePoint and edit_Point_Issue, both bound just above.
        onFountChangeIssuePoint(view);
        cardView_redirect = view.findViewById(R.id.cardView_redirect);
        cardView_redirect.setVisibility(View.GONE);
        propoed_correction_lbl = (CustomTextView) view.findViewById(R.id.propoed_correction_lbl);
        txt_view_needAction_label = (CustomTextView) view.findViewById(R.id.txt_view_needAction_label);
        txt_view_needAction_label = (CustomTextView) view.findViewById(R.id.txt_view_needAction_label);
        textView_correction_label = (CustomTextView) view.findViewById(R.id.textView_correction_label);
        textView_correction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_correction_label.getText().toString()));
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));
        img_back.setOnClickListener(this);
        imageView_Previous.setOnClickListener(this);
        // Previous shows only in escalation mode; otherwise it is invisible, still takes its
        // layout space, and is made unclickable.
        if (Constants.isEscalation) {
            imageView_Previous.setVisibility(View.VISIBLE);
        } else {
            imageView_Previous.setVisibility(View.INVISIBLE);
            imageView_Previous.setClickable(false);
        }
        textView_Fuction_Value.setText(saerch_issue_deatils_point.getFunctionName());
        function_name=saerch_issue_deatils_point.getFunctionName();
        ll_action_suggested = (LinearLayout) view.findViewById(R.id.ll_action_suggested);
        img_DoneIcon = (ImageView) view.findViewById(R.id.img_DoneIcon);
        // Keeps actionNeeded in the point in step with the radio: Yes shows the two corrective
        // action sections and No hides them. Both answers clear edt_action_suggested and keep
        // ll_action_suggested hidden.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_btn_Yes:
                        saerch_issue_deatils_point.setActionNeeded(true);
                        ll_action_suggested.setVisibility(View.GONE);
                        proposed_corrective_action_layout.setVisibility(View.VISIBLE);
                        proposed_corrective_action_description_layout.setVisibility(View.VISIBLE);
                        edt_action_suggested.setHtml("");
                        break;
                    case R.id.radio_btn_No:
                        saerch_issue_deatils_point.setActionNeeded(false);
                        ll_action_suggested.setVisibility(View.GONE);
                        proposed_corrective_action_layout.setVisibility(View.GONE);
                        proposed_corrective_action_description_layout.setVisibility(View.GONE);
                        edt_action_suggested.setHtml("");
                        break;
                }
            }
        });
        // Runs for each selection, including the programmatic one made in checkModelData. It
        // passes the item text to navigate and copies the chosen key and value into the point. For
        // a BP type it makes the Yes/No radios unclickable and sets the priority to the entry
        // whose value constant equals HIGH ignoring case, the last one if several match.
        spinnerTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = (String) adapterView.getItemAtPosition(i);
                navigate(item);
                saerch_issue_deatils_point.setObservationTypeId(observationTypeList.get(i).getKey());
                saerch_issue_deatils_point.setObservationTypeName(observationTypeList.get(i).getValue());
                if (observationTypeList.get(i).getValueConstant().toUpperCase().contains("BP")) {
                    description_Label.setText("Description");
                    radioYes.setClickable(false);
                    radioNo.setClickable(false);
                    description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
                    for (int j = 0; j < list_Priority.size(); j++) {
                        if (((list_Priority.get(j).getValueConstant()).toUpperCase()).equalsIgnoreCase("HIGH")) {
                            saerch_issue_deatils_point.setPriorityId(list_Priority.get(j).getKey());
                        }
                    }
                } else {
                    description_Label.setText("Defect Description");
                    radioYes.setClickable(true);
                    radioNo.setClickable(true);
                    description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Next validates according to the checked answer; with neither button checked nothing
        // happens.
        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (radioYes.isChecked()) {
                    CheckValidation();
                } else if (radioNo.isChecked()) {
                    CheckValidationforNo();
                }
            }
        });
        // The header background comes from the global theme image.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }

    /**
     * Validation for a Yes answer. The description is required and limited to 1000 characters of
     * rendered text, because Html.fromHtml strips the tags: "<b>abc</b>" counts as 3, and exactly
     * 1000 still passes. On success both editors' HTML is stored in the point, and spinner
     * position 3 goes to the best-practice page while any other position goes to navigation, which
     * also checks the corrective action. Position 3 also switches the messages to the Description
     * wording.
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml().trim())) {
            Spanned text = Html.fromHtml(edit_Point_Issue.getHtml().toString().trim());
            if (text.length() <= 1000) {
                saerch_issue_deatils_point.setActionSuggested(edt_action_suggested.getHtml());
                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                if (spinnerTypes.getSelectedItemPosition() == 3) {
                    naviagte_best_pratice();
                } else {
                    navigation();
                }

            } else {
                if (spinnerTypes.getSelectedItemPosition() == 3) {
                    toastMsg("Description character length should be 1000 only");
                } else {
                    toastMsg("Defect Description character length should be 1000 only");

                }
            }

        } else {
            if (spinnerTypes.getSelectedItemPosition() == 3) {
                toastMsg("Description is mandatory field");
            } else {
                toastMsg("Defect Description is mandatory field");
            }
        }
    }

    /**
     * Validation for a No answer: the same required check and 1000-character limit on rendered
     * text, but without the trim before the empty check and without any corrective action check.
     * On success it stores both editors' HTML and moves on through navigationForNo.
     */
    private void CheckValidationforNo() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            Spanned text = Html.fromHtml(edit_Point_Issue.getHtml());
            if (text.toString().length() <= 1000) {
                saerch_issue_deatils_point.setActionSuggested(edt_action_suggested.getHtml());
                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                navigationForNo();
            } else {

                toastMsg("Defect Description character length should be 1000 only");
            }

        } else {

            toastMsg("Defect Description is mandatory field");
        }
    }

    /**
     * Replaces this fragment with the observation detail page: the removal is committed and the
     * back stack popped before the detail page is added with back-stack name back.
     */
    private void navigationForNo() {
        if (!edit_Point_Issue.getHtml().isEmpty()) {
            Update_IPOS_Observation_Detail_Fragment update_ipos_observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
            Bundle bundle = new Bundle();
            update_ipos_observation_detail_fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
            tx.commit();
            fragmentManager.popBackStack();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_observation_detail_fragment).addToBackStack("back").commit();
        } else {
            toastMsg("Defect Description is mandatory field");
        }
    }

    /**
     * Connects the bold, italic, bulleted list, numbered list and underline buttons inside
     * view_IssuePoint to the description editor only; the action-suggested editor gets no toolbar
     * here.
     */
    private void onFountChangeIssuePoint(View view) {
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
     * Restores the description editor from the htmlContent key that onSaveInstanceState writes; a
     * missing key leaves the editor as onCreateView filled it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore the state of the RichEditor if available
        if (savedInstanceState != null) {
            String html = savedInstanceState.getString("htmlContent");
            if (html != null) {
                edit_Point_Issue.setHtml(html);
            }
        }
    }

    /**
     * Saves only the description HTML; onCreateView refills the other fields from the shared point
     * model.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the HTML content of the RichEditor in the Bundle
        outState.putString("htmlContent", edit_Point_Issue.getHtml());
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Drops the three observer registrations made in onCreateView, so the shared models stop
     * holding this fragment once its view is gone. The internal observation model is fetched again
     * from the application because onActivityResult case 102 may have replaced the field with a
     * deserialized copy that was never registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionRequestDetails_model.deleteObserver(this);
        spcl_application.getCreateInternalObservationModel().deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Shared click handler for the views that register this fragment as their listener, such as
     * the level text, the read-more link, the back icon and Previous.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageView_AddObservation:
                if (Constants.CALL_TO_OBSEVARTION_SCREEN) {
                    Constants.CALL_TO_OBSEVARTION_SCREEN = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("typeID", String.valueOf(observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getKey()));
                    bundle.putString("typeName", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getValueConstant());
                    bundle.putBoolean("isFromInspection", true);
                    bundle.putString("titlename", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getValue());
                    bundle.putBoolean("newObservation", true);
                    Create_IPOS_Observation_Detail_Fragment create_ipos_observation_detail_fragment = new Create_IPOS_Observation_Detail_Fragment();
                    create_ipos_observation_detail_fragment.setArguments(bundle);
                    create_ipos_observation_detail_fragment.setTargetFragment(Update_IPOS_Observation_Info_Fragment.this, 102);
                }
                break;
            // In escalation mode Previous returns to the inspection info page; otherwise it
            // rebuilds the first page like the back button, but without the discard check.
            case R.id.imageView_Previous:
                if (Constants.isEscalation) {
                    Update_IPOS_Inspection_Info update_ipos_inspection_info = new Update_IPOS_Inspection_Info();
                    Bundle bundle = new Bundle();
                    update_ipos_inspection_info.setArguments(bundle);
                    FragmentTransaction tx = fragmentManager.beginTransaction();
                    tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                    tx.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction fragmentTransactionget = getFragmentManager().beginTransaction();
                    fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_inspection_info).addToBackStack("back").commit();
                } else {
                    if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                        Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                        Bundle bundle = new Bundle();
                        update_ipos_first_page.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction tx = fragmentManager.beginTransaction();
                        tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        tx.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                        fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                    } else {
                        Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        update_ipos_first_page.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction tx = fragmentManager.beginTransaction();
                        tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        tx.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                        fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                    }
                }

                break;
            // Back and cancel share the discard-or-return logic used by the back key and the done
            // icon.
            case R.id.img_Back:
            case R.id.img_cancel:
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Info_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(bundle);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            update_ipos_first_page.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction tx = fragmentManager.beginTransaction();
                            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            tx.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                            fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                        } else {
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            update_ipos_first_page.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction tx = fragmentManager.beginTransaction();
                            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            tx.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction fragmentTransactionget = fragmentManager.beginTransaction();
                            fragmentTransactionget.add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                        }
                    }
                }
                break;
            // Opens the level list as a full-screen dialog with request code 105; the flag and
            // delayBottomSheet stop a quick second tap from opening another copy.
            case R.id.text_level:
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "Level");
                    LevelListFragment levelListFragment = new LevelListFragment();
                    levelListFragment.setArguments(bundle1);
                    levelListFragment.setTargetFragment(Update_IPOS_Observation_Info_Fragment.this, 105);
                    levelListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    levelListFragment.show(fragmentManager, getResources().getString(R.string.level_list_screen_name));
                    delayBottomSheet();
                }
                break;
            // Shows the description HTML in a Rich_Text_Dailog titled with the current label text;
            // nothing opens while the editor is empty.
            case R.id.txt_view_Point_IssueReadMore:
                if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog rich_text_dailog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", description_Label.getText().toString().trim());
                    bundle.putString("text", edit_Point_Issue.getHtml());
                    rich_text_dailog.setArguments(bundle);
                    rich_text_dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rich_text_dailog.show(getFragmentManager(), "Check");
                }
                break;
        }
    }

    /**
     * Branches on the spinner item's text. "0" to "2" add the detail page on top of this fragment,
     * without removing it, using the up-from-bottom animations. "3" goes to the best-practice
     * page, and any other text does nothing.
     */
    private void navigate(String item) {
        switch (item) {
            case "0":
            case "1":
            case "2":
                Update_IPOS_Observation_Detail_Fragment update_ipos_observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("typeID", String.valueOf(spinnerTypes.getSelectedItemPosition()));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
                fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_observation_detail_fragment).addToBackStack("back").commit();
                break;
            case "3":
                naviagte_best_pratice();
                break;

        }
    }

    /**
     * Swaps this fragment for the best-practice raised-by page with the same remove, pop and add
     * order as navigationForNo.
     */
    private void naviagte_best_pratice() {
        Update_IPOS_Raised_By_Best_Practice_Fragment update_ipos_raised_by_observation_fragment = new Update_IPOS_Raised_By_Best_Practice_Fragment();
        Bundle bundle = new Bundle();
        update_ipos_raised_by_observation_fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.remove(Update_IPOS_Observation_Info_Fragment.this);
        tx.commit();
        fragmentManager.popBackStack();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_raised_by_observation_fragment).addToBackStack("back").commit();
    }

    /**
     * The gate on the Yes path before the detail page: a description, a non-blank corrective
     * action label and, when that action is Other, a non-blank proposed description. Example:
     * Other chosen with an empty description shows the required-field message and stays here; any
     * other action moves on. It uses the fragmentManager field, which onCreateView sets to the
     * activity's support manager.
     */
    private void navigation() {
        if (!edit_Point_Issue.getHtml().isEmpty()) {
            if (choose_CorrectiveAction.getText().toString().trim().length() > 0) {
                if (isProbableActionOther) {
                    if (isProbableActionOther && edt_propoesd_correction.getText().toString().trim().length() > 0) {
                        Update_IPOS_Observation_Detail_Fragment update_ipos_observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                        Bundle bundle = new Bundle();
                        update_ipos_observation_detail_fragment.setArguments(bundle);
                        FragmentTransaction tx = fragmentManager.beginTransaction();
                        tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                        tx.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_observation_detail_fragment).addToBackStack("back").commit();
                    } else {
                        toastMsg("Proposed Corrective Action-Description is required field");
                    }
                } else {
                    Update_IPOS_Observation_Detail_Fragment update_ipos_observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                    Bundle bundle = new Bundle();
                    update_ipos_observation_detail_fragment.setArguments(bundle);
                    FragmentTransaction tx = fragmentManager.beginTransaction();
                    tx.remove(Update_IPOS_Observation_Info_Fragment.this);
                    tx.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_observation_detail_fragment).addToBackStack("back").commit();
                }
            } else {
                toastMsg("Proposed Correct Action is required");
            }
        } else {
            toastMsg("Defect Description is mandatory field");
        }
    }

    /**
     * Every validation message in this class is shown through here.
     */
    private void toastMsg(String errorValidationInspectionLessage) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), errorValidationInspectionLessage);
    }

    /**
     * Moves focus to the header when the fragment becomes visible; the null check covers a hint
     * delivered before onCreateView has bound the header.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }
        }
    }

    /**
     * Receives results from the fragments opened with setTargetFragment, keyed by request code:
     * 102 carries an observation, 105 a level and 109 a corrective action.
     * CALL_TO_OBSEVARTION_SCREEN is set back to true for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        switch (requestCode) {
            case 102:
                // Copies each field of the serialized observation into a new
                // Inspection_Observation_Model.
                if (data != null && data.hasExtra("observation")) {
                    createInternalObservationModel = (CreateInternalObservationModel) data.getSerializableExtra("observation");
                    Inspection_Observation_Model model = new Inspection_Observation_Model();
                    model.setObservationTypeID(createInternalObservationModel.getObservationTypeID());
                    String typeName = createInternalObservationModel.getObservationTypeName();
                    // The display name is looked up among the HSE observation types; when the
                    // lookup gives null or empty, the raw type name is kept.
                    String Name = spcl_databaseHandler.getAllObservationType("HSE", typeName);
                    model.setObservationTypeName(createInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(Name)) {
                        model.setTypeObName(typeName);
                    } else {
                        model.setTypeObName(Name);
                    }
                    Log.d("Location details", "Detail" + createInternalObservationModel.getLocationDetails());
                    model.setLocationID(createInternalObservationModel.getLocationID());
                    model.setLocationName(createInternalObservationModel.getLocationName());
                    model.setLocationDetails(createInternalObservationModel.getLocationDetails());
                    model.setObservationStatusID(createInternalObservationModel.getObservationStatusID());
                    model.setCategoryID(createInternalObservationModel.getCategoryID());
                    model.setCategoryName(createInternalObservationModel.getCategoryName());
                    model.setDescription(createInternalObservationModel.getDescription());
                    model.setRootCauseID(createInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(createInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(createInternalObservationModel.getOtherRootCause());
                    model.setOtherRootCauseDescription(createInternalObservationModel.getOtherRootCauseDescription());
                    model.setActionByID(createInternalObservationModel.getActionByID());
                    model.setActionByName(createInternalObservationModel.getActionByName());
                    model.setOtherEmployeeName(createInternalObservationModel.getOtherEmployeeName());
                    model.setActionByOther(createInternalObservationModel.isActionByOther());
                    model.setCorrectiveActionID(createInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(createInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(createInternalObservationModel.getOtherCorrectiveAction());
                    model.setOtherCorrectiveActionDescription(createInternalObservationModel.getOtherCorrectiveActionDescription());
                    model.setTargetDate(createInternalObservationModel.getTargetDate());
                    model.setImapctID(createInternalObservationModel.getImapctID());
                    model.setImapctName(createInternalObservationModel.getImapctName());
                    System.out.println("Set Impact Name :- " + createInternalObservationModel.getImapctName());
                    model.setLikelihoodID(createInternalObservationModel.getLikelihoodID());
                    model.setLikelihoodName(createInternalObservationModel.getLikelihoodName());
                    System.out.println("Set Likelihood Name :- " + createInternalObservationModel.getLikelihoodName());
                    model.setBestPracticeLevelID(createInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(createInternalObservationModel.getBestPracticeLevelName());
                    model.setBestPracticesStatusName(createInternalObservationModel.getBestPracticesStatusName());
                    model.setBestPracticeStatusId(createInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeDescription(createInternalObservationModel.getBestPracticeDescription());
                    model.setSwnEnggSupervisorID(createInternalObservationModel.getSwnEnggSupervisorID());
                    model.setSwnProjectManagerID(createInternalObservationModel.getSwnProjectManagerID());
                    model.setShowCancel(createInternalObservationModel.isShowCancel());
                    model.setNewObservation(createInternalObservationModel.isNewObservation());
                    model.setSwnEnggSupervisorName(createInternalObservationModel.getSwnEnggSupervisorName());
                    model.setSd_best_practices_image_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_image_attachments_modelArrayList());
                    model.setSd_best_practices_document_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_document_attachments_modelArrayList());
                    // New observations are appended; edited ones replace the entry at
                    // globalPosition.
                    if (model.isNewObservation()) {
                        inspection_observation_modelArrayList.add(model);
                    } else {
                        inspection_observation_modelArrayList.set(globalPosition, model);
                    }

                    for (Inspection_Observation_Model model1 : inspection_observation_modelArrayList
                    ) {
                        System.out.println("inspection Model : " + model1.getLocationDetails());
                    }
                }
                break;
            // Level picker result: the name is shown, and the name and id are written to the
            // point, with the id stored under both setLevelId and setBestPracticeLevelId.
            case 105:
                levelValue = data.getStringExtra("levelName");
                text_level.setText(levelValue);
                levelId = data.getStringExtra("levelID");
                saerch_issue_deatils_point.setLevelId(levelId);
                saerch_issue_deatils_point.setBestPracticeLevel(levelValue);
                saerch_issue_deatils_point.setBestPracticeLevelId(levelId);
                break;
            // Corrective action result: the name and id are stored. The name Other (any case)
            // makes the proposed description mandatory and adds the asterisk; any other name
            // clears the flag and restores the plain label.
            case 109:
                choose_CorrectiveAction.setText(data.getStringExtra("CorrectiveActionName"));
                saerch_issue_deatils_point.setProposedCorrectiveActionId(data.getStringExtra("CorrectiveActionID"));
                if (choose_CorrectiveAction.getText().toString().toUpperCase().equalsIgnoreCase("Other")) {
                    isProbableActionOther = true;
                    propoed_correction_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Proposed Corrective Action-Description"));
                } else {
                    isProbableActionOther = false;
                    propoed_correction_lbl.setText("Proposed Corrective Action-Description");
                }
                break;

        }


    }

    /**
     * Notifications from the three observed models are ignored; the screen reads the models
     * directly when it needs them.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Keeps the host activity, cast to AppCompatActivity, in the activity field.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Reached through Transaction_interface from the discard sheet. On the landing page it defers
     * to the activity's back press. Otherwise it replaces this fragment with a new inspection
     * point observation list that gets Constants.API_RESPONSE as successResponse and goes on the
     * back stack as ActionInspection_dashboard.
     */
    @Override
    public void discardTransaction(boolean isConfirm) {
        if (saerch_issue_deatils_point.isLandingPage()) {
            getActivity().onBackPressed();
        } else {
            InspectionPointObservation inspectionPointObservation = new InspectionPointObservation("0");
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            inspectionPointObservation.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.remove(Update_IPOS_Observation_Info_Fragment.this);
            tx.commit();
            fragmentManager.popBackStack();
            FragmentTransaction fragmentTransactionget = getFragmentManager().beginTransaction();
            fragmentTransactionget.add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("ActionInspection_dashboard").commit();
        }
    }
}
