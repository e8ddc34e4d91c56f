/*
 * Collects the first step of an inspection point observation: the observation type, a rich-text
 * description, whether action is needed, a proposed corrective action and, for best-practice
 * types, a level. Every edit is written straight into the MPOS_Create_Issue_Model held by
 * SPCL_Application, so the input is kept when the user moves between screens. onCreateView loads
 * lookup lists from the database, binds the views, copies any earlier model values back into them
 * and then attaches the listeners. The Next arrow validates the input and swaps this fragment for
 * the detail or best-practice fragment. Picker dialogs report back through onActivityResult by
 * request code, and back or done raises a discard sheet whose confirmation pops the back stack.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.CorrectiveActionDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.adapter.ObservationTypeListAdapter;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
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
 * Implements Observer so it can be registered on the three shared application models, and
 * Transaction_interface so the discard bottom sheet can call discardTransaction on it.
 */
public class Create_IPOS_Observation_Info_Fragment extends Fragment implements View.OnClickListener, Observer, Transaction_interface {

    ImageView imageView_CorrecticeAction, img_back, imageView_Location_Arrow, img_DoneIcon;
    private RichEditor edit_Point_Issue, edt_action_suggested;
    private View view_IssuePoint, view_IssuePoint2;
    /**
     * Priority lookup rows. When a best-practice type is selected, the key of the row whose value
     * constant is HIGH becomes the model's priority id.
     */
    private ArrayList<IssuePriorityList> list_Priority;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private View view, view_Font_Suggestion;
    private RadioButton radioNo, radioYes;
    private CustomTextView txt_next, text_level, textView_Title, textView_correction_label, tvlbl_level, customTextViewObservationTypeLabel, description_Label, choose_CorrectiveAction, propoed_correction_lbl, txt_view_Point_IssueReadMore, txt_status, txtview_back, txt_view_needAction_label;
    private RadioGroup radioGroup;
    private Button bs_btn, next_btn;
    private Spinner spinnerTypes;
    private EditText textView_proposed_action, textView_closed_Observation_Value;
    private CustomEditText edt_propoesd_correction, description_edittext;
    private RelativeLayout imageView_Previous, imageView_Next, relativeLayoutHeader, rlTopMain, rlTop;
    private LinearLayout ll_action_suggested;
    LinearLayout ll_bestPractice, proposed_corrective_action_layout, proposed_corrective_action_description_layout;
    private MPOS_Create_Issue_Model create_issue_model;
    private CreateInternalObservationModel createInternalObservationModel;
    private ObservationTypeListAdapter observation_typesAdapter;
    private ArrayList<UserGroups> observationTypeList = new ArrayList<UserGroups>();
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList = new ArrayList<>();
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * A fresh random UUID is generated each time the view is created.
     */
    private String GUID = "";
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String function_name;
    /**
     * Index of the entry in inspection_observation_modelArrayList that onActivityResult overwrites
     * when a returned observation is flagged as not new.
     */
    private int globalPosition = 0;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Holds the meeting status read from the shared action request model when the view is created.
     */
    String getInspectionStatus = "";
    /**
     * Gates checkEditViewAccess. It starts as true, so the inputs stay enabled unless it is set to
     * false before that method runs.
     */
    private boolean isEditable = true;
    /**
     * True while the chosen corrective action is named "Other" in any letter case. navigation()
     * then refuses to continue until the proposed corrective action description has text.
     */
    private boolean isProbableActionOther = false;

    private ArrayList<LevelDetails> levelDetailsArrayList = new ArrayList<>();
    /**
     * Level name and id most recently returned by the level picker, request code 105.
     */
    private String levelValue = null, levelId = null;
    /**
     * Value constant of the spinner row the user last selected.
     */
    private String selectedObservationType = null;
    /**
     * Levels loaded from the database. Its first entry becomes the default level when a
     * best-practice type is chosen.
     */
    private List<LevelDetails> levelDetailArrayList = new ArrayList<>();
    private AppCompatActivity activity;
    /**
     * Tap guard for the picker dialogs. A picker click sets it to false and delayBottomSheet sets
     * it back after 500 ms, so a double tap inside that window opens only one dialog.
     */
    private boolean isBottomSheetListVisible = true;


    /**
     * Builds the screen in a fixed order. The shared models are fetched and observed first and the
     * lookup lists loaded, then init binds the views, applyTheme colours them, checkModelData
     * copies the model into them, checkEditViewAccess may lock them, and AllClicksHandled attaches
     * the editor listeners. Each later step dereferences views found in init, so init must stay
     * ahead of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Static flag that lets the add-observation click through once. onClick clears it, and
        // onActivityResult sets it back for any returned result.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        // Inflated without a parent, so layout_ attributes on the root element of the layout are
        // not applied.
        view = inflater.inflate(R.layout.fragment_inspection_observation_information, null);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        GUID = UUID.randomUUID().toString();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Each addObserver here is matched by a deleteObserver in onDestroyView. Without that, the
        // long-lived application models would keep a reference to this fragment after its view is
        // gone.
        actionRequestDetails_model.addObserver(this);
        // Function name used as the department for the corrective-action picker and for loading
        // corrective actions from the database.
        function_name = actionRequestDetails_model.getFunctionName();

        getInspectionStatus = actionRequestDetails_model.getMeetingStatus();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);

        levelDetailArrayList = spcl_databaseHandler.getLevels();
        txt_view_Point_IssueReadMore = view.findViewById(R.id.txt_view_Point_IssueReadMore);
        txt_view_Point_IssueReadMore.setOnClickListener(this);
        customTextViewObservationTypeLabel = view.findViewById(R.id.textView_Type_Label);
        description_Label = view.findViewById(R.id.Close_Observation_lbl);
        // Both labels are passed through setCompulsoryAsterisk to mark them as compulsory fields.
        customTextViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewObservationTypeLabel.getText().toString().trim()));
        description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
        relativeLayoutHeader = view.findViewById(R.id.rl_header);

        // Spinner positions map one to one onto indices of this list. The selection listener,
        // checkModelData and onClick all index it with the spinner position.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        // Loaded here because the best-practice branch of the spinner listener searches it for the
        // HIGH priority.
        list_Priority = spcl_databaseHandler.getList_PrirityAction();

        spinnerTypes = view.findViewById(R.id.spinner_ObservationType);
        // The adapter renders each UserGroups row into textView_Training_Type_Value of
        // spinner_dropdown_row_item.
        observation_typesAdapter = new ObservationTypeListAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationTypeList);
        spinnerTypes.setAdapter(observation_typesAdapter);


        init(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme string comes from the shared helper and is applied to text and icon tints
        // right after the views exist.
        applyTheme(colorTheme);

        checkModelData();
        checkEditViewAccess();
        textviewDataSet();
        AllClicksHandled();
        // The label is set again after checkModelData and init, because both can replace its text
        // while choosing between the best-practice and defect wording.
        description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString().trim()));
        // Replaces the top banner background with the drawable supplied by the theme helper.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    /**
     * Locks the form for read-only use. It disables the spinner, both editors, the radios and the
     * corrective-action fields, and greys the description and corrective-action text to #C2C2C2.
     * With isEditable true it changes nothing.
     */
    private void checkEditViewAccess() {
        if (!isEditable) {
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


    /**
     * Tints text, radio buttons and icons with the theme colour. colorTheme must be a string
     * Color.parseColor accepts, such as "#RRGGBB", or parseColor throws IllegalArgumentException.
     * It must run after init, because every view it touches is bound there.
     */
    public void applyTheme(String colorTheme) {
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorTheme));
        radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_back.setColorFilter(Color.parseColor(colorTheme));
        imageView_Location_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_CorrecticeAction.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
    }


    /**
     * Copies the values already in the shared issue model back into the views, so returning to
     * this screen shows earlier input. It selects the spinner row whose key matches the stored
     * type id and adjusts the labels for best-practice or defect types. It loads both editors once
     * they finish loading, sets the radios from isActionNeeded and shows the name of the stored
     * corrective action.
     */
    private void checkModelData() {
        if (create_issue_model != null) {

            // Null is normalised to an empty string, so the editor and the model never receive
            // null here.
            String actionSuggested = checkNotNullValue(create_issue_model.getActionSuggested());
            String observationTypeId = checkNotNullValue(create_issue_model.getObservationTypeId());
            // An empty stored type id skips the search and leaves the spinner at its default
            // position.
            if (observationTypeId.length() > 0) {
                for (int i = 0; i < observationTypeList.size(); i++) {
                    // Both sides are compared as strings, so a numeric key such as 4 matches a
                    // stored id of "4".
                    if (String.valueOf(observationTypeId).equals(String.valueOf(observationTypeList.get(i).getKey()))) {
                        spinnerTypes.setSelection(i);
                        // A value constant that contains "BP" in any case marks the best-practice
                        // type. In that case Action Needed is forced to Yes and both radios are
                        // locked.
                        if (observationTypeList.get(i).getValueConstant().toUpperCase().contains("BP")) {
                            description_Label.setText("Description");
                            radioYes.setClickable(false);
                            radioNo.setClickable(false);
                            radioNo.setEnabled(false);
                            radioYes.setEnabled(false);
                            // check() fires the radio group listener set in init. That listener
                            // stores actionNeeded true in the model and shows the
                            // corrective-action layouts.
                            radioGroup.check(R.id.radio_btn_Yes);

                            edit_Point_Issue.setPlaceholder("Enter Description");
                            description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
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

            // The RichEditor renders inside a WebView, so the stored description html is applied
            // from the initial-load callback, after the editor page has finished loading.
            edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    edit_Point_Issue.setHtml(create_issue_model.getPointDiscussed());
                }
            });
            edt_action_suggested.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    // Null is normalised to an empty string here as well, so setHtml never
                    // receives null.
                    String actionSuggested = checkNotNullValue(create_issue_model.getActionSuggested());
                    edt_action_suggested.setHtml(actionSuggested);
                }
            });
            // setChecked on radioYes fires the group listener, which blanks edt_action_suggested.
            // The saved suggestion is then put back into the editor and rewritten to the model,
            // with null stored as an empty string.
            if (create_issue_model.isActionNeeded()) {
                radioYes.setChecked(true);
                radioNo.setChecked(false);
                ll_action_suggested.setVisibility(View.GONE);
                edt_action_suggested.setHtml(actionSuggested);
                create_issue_model.setActionSuggested(actionSuggested);
            } else {
                radioYes.setChecked(false);
                radioNo.setChecked(true);
                proposed_corrective_action_layout.setVisibility(View.GONE);
                proposed_corrective_action_description_layout.setVisibility(View.GONE);
            }


            // Corrective actions for the current function are searched for the stored id. A match
            // puts its name on the picker label, and a name of "Other" makes the description
            // compulsory, as it does after a pick in onActivityResult.
            ArrayList<CorrectiveActionDetail> mCorrectiveActionDetaila = (ArrayList) spcl_databaseHandler.getAllCorrectiveActions(function_name);
            if (create_issue_model.getProposedCorrectiveActionId() != null) {
                for (int i = 0; i < mCorrectiveActionDetaila.size(); i++) {
                    if (mCorrectiveActionDetaila.get(i).getCorrectiveActionID().equals(create_issue_model.getProposedCorrectiveActionId())) {
                        choose_CorrectiveAction.setText(mCorrectiveActionDetaila.get(i).getCorrectiveActionName());
                        if (mCorrectiveActionDetaila.get(i).getCorrectiveActionName().toUpperCase().equalsIgnoreCase("Other")) {
                            isProbableActionOther = true;
                            propoed_correction_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Proposed Corrective Action-Description"));
                        }
                    }
                }
            }
            // The TextWatcher is attached later in AllClicksHandled, so this restore does not
            // trigger a write back into the model.
            edt_propoesd_correction.setText(checkNotNullValue(create_issue_model.getProposedCorrectiveActionDescription()));
        }
    }

    /**
     * Returns the value unchanged unless it is null or empty, in which case it returns "". For
     * example, null gives "" and "abc" gives "abc".
     */
    private String checkNotNullValue(String value) {
        return value != null && value.length() > 0 ? value : "";
    }

    // Re-enables the drop-down lists after a short delay to ignore repeated taps
    private void delayBottomSheet() {
        // Handler() binds to the looper of the calling thread. It is called from click listeners
        // on the main thread, so the flag is reset on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Shows the inspection number and status from the shared model. For example, number A1 with
     * status Open gives "Inspection ID: A1 Status:Open", in the theme colour.
     */
    private void textviewDataSet() {
        String code = actionRequestDetails_model.getMeetingNumber();
        String status = actionRequestDetails_model.getMeetingStatus();
        txt_status.setText("Inspection ID: " + code + " Status:" + status);
        txt_status.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Listeners here push every edit straight into create_issue_model, so the model always holds
     * the latest editor content without a separate save step. The picker and done-icon clicks are
     * wired here too.
     */
    private void AllClicksHandled() {
        edit_Point_Issue.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Stores the editor's full html rather than the plain text argument, so formatting
                // such as bold or lists is kept in the model.
                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());
            }
        });
        edt_action_suggested.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                create_issue_model.setActionSuggested(edt_action_suggested.getHtml());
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
                // The description is stored trimmed. Text of only spaces becomes "", which
                // navigation() treats as missing.
                create_issue_model.setProposedCorrectiveActionDescription(edt_propoesd_correction.getText().toString().trim());
            }
        });

        choose_CorrectiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while the guard is false, so repeated taps within 500 ms do not
                // stack several pickers.
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Bundle bundle_delegate = new Bundle();
                    bundle_delegate.putString("title", "Proposed Corrective Action");
                    bundle_delegate.putString("departmentName", function_name);

                    CorrectiveActionDropDownFragment dialog_Fragment = new CorrectiveActionDropDownFragment();
                    // Request code 109 routes the picker's result to the 109 case in
                    // onActivityResult.
                    dialog_Fragment.setTargetFragment(Create_IPOS_Observation_Info_Fragment.this, 109);
                    dialog_Fragment.setArguments(bundle_delegate);
                    dialog_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialog_Fragment.show(getFragmentManager(), "Proposed Corrective Action");
                    delayBottomSheet();
                }
            }

        });
        final String titleIncident = "Do you want to discard the transaction?";
        final String titleHeader = "Warning";

        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Static flag shared with discardTransaction, which clears it. While it is false,
                // tapping done shows no dialog and does nothing.
                if (Constants.checkForDialog) {

                    // The sheet is handed this fragment as its Transaction_interface, so a
                    // confirmed discard reaches discardTransaction.
                    IPO_Discard_Transaction_Bottomsheet dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Info_Fragment.this);

                    Bundle args = new Bundle();
                    args.putString("Heading", titleIncident);
                    args.putString("Title", titleHeader);
                    dailog.setArguments(args);

                    dailog.show(getChildFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Binds the views, wires the formatting toolbars, the radio group, the spinner, the previous
     * arrow and the hardware back key. It must run before applyTheme and checkModelData, which
     * dereference what it finds.
     */
    private void init(View view) {
        radioGroup = view.findViewById(R.id.radioGroup);
        radioYes = view.findViewById(R.id.radio_btn_Yes);
        radioNo = view.findViewById(R.id.radio_btn_No);
        rlTopMain = view.findViewById(R.id.rlTopMain);
        rlTop = view.findViewById(R.id.rlTop);
        txt_next = view.findViewById(R.id.txt_next);
        img_back = view.findViewById(R.id.img_Back);
        img_back.setOnClickListener(this);
        textView_Title = view.findViewById(R.id.textView_Title);
        txtview_back = view.findViewById(R.id.txtview_back);
        ll_bestPractice = view.findViewById(R.id.ll_bestPractice);

        tvlbl_level = view.findViewById(R.id.tvlbl_level);
        text_level = view.findViewById(R.id.text_level);

        edt_propoesd_correction = view.findViewById(R.id.edt_propoesd_correction);

        choose_CorrectiveAction = view.findViewById(R.id.choose_CorrectiveAction);
        textView_correction_label = view.findViewById(R.id.textView_correction_label);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        txt_status = view.findViewById(R.id.textview_status);

        edt_action_suggested = view.findViewById(R.id.edt_action_suggested);
        edt_action_suggested.setPlaceholder("Enter Description");
        edit_Point_Issue = view.findViewById(R.id.edit_Point_Issue);
        edit_Point_Issue.setPlaceholder("Enter Description");
        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);
        view_IssuePoint2 = view.findViewById(R.id.view_IssuePoint2);
        imageView_Location_Arrow = view.findViewById(R.id.imageView_Location_Arrow);
        imageView_CorrecticeAction = view.findViewById(R.id.imageView_CorrecticeAction);
        txt_view_needAction_label = view.findViewById(R.id.txt_view_needAction_label);
        propoed_correction_lbl = view.findViewById(R.id.propoed_correction_lbl);
        proposed_corrective_action_layout = view.findViewById(R.id.proposed_corrective_action_layout);
        proposed_corrective_action_description_layout = view.findViewById(R.id.proposed_corrective_action_description_layout);


        // Marks the corrective-action and action-needed labels as compulsory.
        textView_correction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_correction_label.getText().toString()));
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));

        // Each toolbar's buttons are looked up inside their own container. That is why
        // view_IssuePoint and view_IssuePoint2 must be bound before these calls: the containers
        // share the button ids.
        onFountChangeIssuePoint(view);
        onFountChangeAction(view);

        ll_action_suggested = view.findViewById(R.id.ll_action_suggested);

        // The level label acts as a button that opens the level picker, and the next arrow runs
        // validation. Both are routed through onClick.
        text_level.setOnClickListener(this);
        imageView_Next.setOnClickListener(this);
        // This is the first screen of the flow, so the previous arrow is hidden and made
        // unclickable.
        imageView_Previous.setClickable(false);
        imageView_Previous.setVisibility(View.INVISIBLE);
        img_DoneIcon = view.findViewById(R.id.img_DoneIcon);
        // Both choices hide ll_action_suggested and clear the suggested-action editor. Yes stores
        // actionNeeded true and shows both corrective-action layouts, and No stores false and
        // hides them. The listener also runs when code calls check or setChecked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.radio_btn_Yes:
                        create_issue_model.setActionNeeded(true);
                        ll_action_suggested.setVisibility(View.GONE);
                        proposed_corrective_action_layout.setVisibility(View.VISIBLE);
                        proposed_corrective_action_description_layout.setVisibility(View.VISIBLE);
                        edt_action_suggested.setHtml("");
                        break;
                    case R.id.radio_btn_No:
                        create_issue_model.setActionNeeded(false);
                        ll_action_suggested.setVisibility(View.GONE);
                        proposed_corrective_action_layout.setVisibility(View.GONE);
                        proposed_corrective_action_description_layout.setVisibility(View.GONE);
                        edt_action_suggested.setHtml("");
                        break;
                }
            }
        });
        // Runs for every selection, including one made by setSelection. Each run stores the chosen
        // type's key and display name in the model, clears both editors and sets the radios and
        // layouts for the best-practice or defect case.
        spinnerTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = (String) adapterView.getItemAtPosition(i);

                // The item string is handed to navigate, which may open another fragment before
                // the rest of this handler runs.
                navigate(item);
                ll_bestPractice.setVisibility(View.GONE);
                selectedObservationType = observationTypeList.get(i).getValueConstant();

                // The key is stored as a string so it can be compared with later selections the
                // same way checkModelData does.
                create_issue_model.setObservationTypeId(String.valueOf(observationTypeList.get(i).getKey()));
                Log.d("ObservationTypeID : ", create_issue_model.getObservationTypeId() + " NAME" + observationTypeList.get(i).getValue());
                create_issue_model.setObservationType(String.valueOf(observationTypeList.get(i).getValue()));

                // Best-practice type: Yes is checked and the radios are locked, No is greyed, both
                // editors are cleared, the best-practice level section is shown and the
                // corrective-action layouts are hidden.
                if (observationTypeList.get(i).getValueConstant().toUpperCase().contains("BP")) {
                    description_Label.setText("Description");
                    radioYes.setClickable(true);
                    radioNo.setClickable(false);
                    radioYes.setEnabled(false);
                    radioNo.setEnabled(false);
                    // setChecked fires the radio group listener, which shows the corrective-action
                    // layouts. Hiding them must come after this call, or they would stay visible.
                    radioYes.setChecked(true);
                    radioNo.setTextColor(Color.parseColor("#C2C2C2"));
                    edit_Point_Issue.setHtml("");
                    edt_action_suggested.setHtml("");
                    edt_action_suggested.setPlaceholder("Enter Description");
                    edit_Point_Issue.setPlaceholder("Enter Description");
                    description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));


                    ll_bestPractice.setVisibility(View.VISIBLE);
                    proposed_corrective_action_description_layout.setVisibility(View.GONE);
                    proposed_corrective_action_layout.setVisibility(View.GONE);
                    tvlbl_level.setText(spcl_universalFunctions.setCompulsoryAsterisk("Select Level"));
                    // Every row whose constant is HIGH overwrites the priority id, so the last
                    // match wins. With no match, the model's priority stays as it was.
                    for (int k = 0; k < list_Priority.size(); k++) {

                        if (list_Priority.get(k).getValueConstant().toUpperCase().equalsIgnoreCase("HIGH")) {

                            create_issue_model.setPriorityId(list_Priority.get(k).getKey());
                        }
                    }

                    // The first level becomes the default best-practice level. The level picker,
                    // request code 105, can replace it later.
                    if (levelDetailArrayList != null) {
                        text_level.setText(levelDetailArrayList.get(0).getLevelName().toString());
                        create_issue_model.setBestPracticeLevelId(levelDetailArrayList.get(0).getLevelID());
                        create_issue_model.setBestPracticeLevel(levelDetailArrayList.get(0).getLevelName());
                        System.out.println("SELECTED OBSERVATION: " + observationTypeList.get(i).getValue());
                    }

                } else {

                    // Defect type: the radios are unlocked, No takes back the text colours of Yes,
                    // and the corrective-action layouts follow whichever radio is checked now.
                    description_Label.setText("Defect Description");
                    radioYes.setClickable(true);
                    radioNo.setClickable(true);
                    radioYes.setEnabled(true);
                    radioNo.setEnabled(true);
                    radioNo.setTextColor(radioYes.getTextColors());
                    edit_Point_Issue.setHtml(" ");
                    edt_action_suggested.setHtml("");
                    edt_action_suggested.setPlaceholder("Enter Description");
                    edit_Point_Issue.setPlaceholder("Enter Description");
                    description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_Label.getText().toString()));
                    ll_bestPractice.setVisibility(View.GONE);
                    if (radioYes.isChecked()) {
                        proposed_corrective_action_layout.setVisibility(View.VISIBLE);
                        proposed_corrective_action_description_layout.setVisibility(View.VISIBLE);
                    } else {
                        proposed_corrective_action_layout.setVisibility(View.GONE);
                        proposed_corrective_action_description_layout.setVisibility(View.GONE);
                    }
                    // Switching away from a best-practice type clears the level id and resets the
                    // label to "Select".
                    create_issue_model.setLevelId(null);
                    text_level.setText("Select");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Removes this fragment, pops the back stack and adds InspectionPointObservation into
        // fl_actionInspection under the back-stack name "back". The commits and popBackStack are
        // queued rather than run at once, and they execute in the order issued.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InspectionPointObservation inspection = new InspectionPointObservation("0");
                Bundle b_inspection = new Bundle();
                inspection.setArguments(b_inspection);
                FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
                fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
                fragmentTransaction_inspection.commit();
                fragmentManager_inspection.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
            }
        });

        // The root view must be focusable and focused to receive key events. Otherwise onKey never
        // sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {

                // Acting only on ACTION_UP handles each press once instead of twice. The back key
                // is always consumed by returning true, so when checkForDialog is false the press
                // does nothing.
                if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Info_Fragment.this);

                        Bundle args = new Bundle();
                        args.putString("Heading", "Do you want to discard the transaction?");
                        args.putString("Title", "Warning");
                        dailog.setArguments(args);

                        dailog.show(getChildFragmentManager(), "");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Wires the bold, italic, bullet, numbered-list and underline buttons inside view_IssuePoint2
     * to the suggested-action editor.
     */
    private void onFountChangeAction(View view) {
        view_IssuePoint2.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_action_suggested.setBold();
            }
        });

        view_IssuePoint2.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_action_suggested.setItalic();
            }
        });

        view_IssuePoint2.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_action_suggested.setBullets();
            }
        });
        view_IssuePoint2.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_action_suggested.setNumbers();
            }
        });
        view_IssuePoint2.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_action_suggested.setUnderline();
            }
        });
    }

    /**
     * Shows or hides both corrective-action layouts together, so the picker and its description
     * never appear apart.
     */
    private void CorrectiveAction(boolean show) {
        if (show) {
            proposed_corrective_action_layout.setVisibility(View.VISIBLE);
            proposed_corrective_action_description_layout.setVisibility(View.VISIBLE);
        } else {
            proposed_corrective_action_layout.setVisibility(View.GONE);
            proposed_corrective_action_description_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the same five formatting buttons, found inside view_IssuePoint, to the description
     * editor.
     */
    private void onFountChangeIssuePoint(View view) {
        view_IssuePoint.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Point_Issue.setBold();
            }
        });

        view_IssuePoint.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Point_Issue.setItalic();
            }
        });

        view_IssuePoint.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Point_Issue.setBullets();
            }
        });
        view_IssuePoint.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Point_Issue.setNumbers();
            }
        });
        view_IssuePoint.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Point_Issue.setUnderline();
            }
        });
    }


    /**
     * Clears the static Constants.checkIssue flag each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Dispatches clicks by view id for the add-observation, next, back or cancel, level and
     * read-more controls.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Guarded by CALL_TO_OBSEVARTION_SCREEN, so only the first tap builds the detail
            // fragment until onActivityResult resets the flag. The bundle carries the selected
            // type's key as typeID, its value constant as typeName and its display value as
            // titlename, with request code 102.
            case R.id.imageView_AddObservation:
                if (Constants.CALL_TO_OBSEVARTION_SCREEN) {
                    Constants.CALL_TO_OBSEVARTION_SCREEN = false;
                    Bundle b_inspection = new Bundle();
                    b_inspection.putString("typeID", String.valueOf(observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getKey()));
                    b_inspection.putString("typeName", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getValueConstant());
                    b_inspection.putBoolean("isFromInspection", true);
                    b_inspection.putString("titlename", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getValue());
                    b_inspection.putBoolean("newObservation", true);
                    Create_IPOS_Observation_Detail_Fragment fragment = new Create_IPOS_Observation_Detail_Fragment();
                    fragment.setArguments(b_inspection);
                    fragment.setTargetFragment(Create_IPOS_Observation_Info_Fragment.this, 102);
                }
                break;
            // Validation follows the checked radio. If neither radio is checked, the tap does
            // nothing.
            case R.id.imageView_Next:
                if (radioYes.isChecked()) {
                    checkValidation();
                } else if (radioNo.isChecked()) {
                    CheckValidationforNo();
                }
                break;
            // Cancel and back share the discard confirmation. Nothing is shown while
            // checkForDialog is false.
            case R.id.img_cancel:
            case R.id.img_Back:
                if (Constants.checkForDialog) {

                    IPO_Discard_Transaction_Bottomsheet dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Info_Fragment.this);

                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    dailog.setArguments(args);

                    dailog.show(getChildFragmentManager(), "");
                }
                break;
            // Opens the level picker with request code 105 through the activity's fragment
            // manager, subject to the same 500 ms tap guard as the corrective-action picker.
            case R.id.text_level:
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Bundle bundle_delegate = new Bundle();
                    bundle_delegate.putString("title", "Level");

                    LevelListFragment dialog_Fragment = new LevelListFragment();
                    dialog_Fragment.setArguments(bundle_delegate);
                    dialog_Fragment.setTargetFragment(Create_IPOS_Observation_Info_Fragment.this, 105);
                    dialog_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialog_Fragment.show(fragmentManager, getResources().getString(R.string.level_list_screen_name));
                    delayBottomSheet();
                }
                break;
            // Shows the full description html in a dialog titled with the current label text. It
            // first clears the static CLICK_ON_DIALOG flag, and an empty description opens
            // nothing.
            case R.id.txt_view_Point_IssueReadMore:
                if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dailog = new Rich_Text_Dailog();
                    Bundle args = new Bundle();
                    args.putString("Title", description_Label.getText().toString().trim());
                    args.putString("text", edit_Point_Issue.getHtml());
                    dailog.setArguments(args);
                    dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dailog.show(getFragmentManager(), "Check");
                }
                break;
        }
    }

    /**
     * Switches on the spinner item string. For "0", "1" and "2" it adds a detail fragment on top
     * of this one, which stays in the container underneath. "3" goes to the best-practice screen,
     * and any other value does nothing.
     */
    private void navigate(String selectedObservationType) {
        switch (selectedObservationType) {
            case "0":
            case "1":
            case "2":
                Create_IPOS_Observation_Detail_Fragment inspectionobservatio = new Create_IPOS_Observation_Detail_Fragment();
                Bundle b_inspectionobservatio = new Bundle();
                b_inspectionobservatio.putString("typeID", String.valueOf(spinnerTypes.getSelectedItemPosition()));
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, inspectionobservatio).addToBackStack("back").commit();
                break;
            case "3":       //Best Practice
                naviagte_best_pratice();
                break;
        }

    }

    /**
     * The description html must be non-empty after trimming, and its visible text must be at most
     * 1000 characters. For example, "<b>abc</b>" is 10 characters of html but counts as 3. Spinner
     * position 3 gets the best-practice wording and screen, and other positions go through
     * navigation().
     */
    private void checkValidation() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml().trim())) {
            if (Html.fromHtml(edit_Point_Issue.getHtml().toString().trim()).length() <= 1000) {
                // Both editors are copied into the model before leaving, so the model holds the
                // final html even if a change callback has not fired yet.
                create_issue_model.setActionSuggested(edt_action_suggested.getHtml());
                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());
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
     * Same description checks as checkValidation, used when No is checked. The messages always use
     * the defect wording, and on success it goes to navigationForNo, which asks for no corrective
     * action.
     */
    private void CheckValidationforNo() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml().trim())) {
            if (Html.fromHtml(edit_Point_Issue.getHtml()).toString().length() <= 1000) {
                create_issue_model.setActionSuggested(edt_action_suggested.getHtml());
                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());
                navigationForNo();
            } else {
                toastMsg("Defect Description character length should be 1000 only");
            }
        } else {
            toastMsg("Defect Description is mandatory field");
        }

    }


    /**
     * Replaces this fragment with the best-practice fragment using the queued remove, pop and add
     * sequence: this fragment is removed, the top entry popped, and the new one added under
     * "back".
     */
    private void naviagte_best_pratice() {
        Create_IPOS_Raised_By_BestPractice_Fragment inspection = new Create_IPOS_Raised_By_BestPractice_Fragment();
        Bundle b_inspection = new Bundle();
        inspection.setArguments(b_inspection);
        FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
        fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
        fragmentTransaction_inspection.commit();
        fragmentManager_inspection.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
    }


    /**
     * Requires a description and a non-blank corrective-action label. When the action is "Other",
     * the trimmed description must also have text, and only then is this fragment replaced by the
     * detail fragment.
     */
    private void navigation() {
        if (!edit_Point_Issue.getHtml().isEmpty()) {
            if (choose_CorrectiveAction.getText().toString().trim().length() > 0) {
                if (isProbableActionOther) {

                    if (isProbableActionOther) {
                        if (edt_propoesd_correction.getText().toString().trim().length() > 0) {
                            Create_IPOS_Observation_Detail_Fragment inspection = new Create_IPOS_Observation_Detail_Fragment();
                            Bundle b_inspection = new Bundle();
                            inspection.setArguments(b_inspection);
                            FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
                            fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
                            fragmentTransaction_inspection.commit();
                            fragmentManager_inspection.popBackStack();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
                        } else {
                            toastMsg("Proposed Corrective Action-Description is required field");
                        }
                    }
                } else {
                    Create_IPOS_Observation_Detail_Fragment inspection = new Create_IPOS_Observation_Detail_Fragment();
                    Bundle b_inspection = new Bundle();
                    inspection.setArguments(b_inspection);
                    FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
                    fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
                    fragmentTransaction_inspection.commit();
                    fragmentManager_inspection.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
                }

            } else {
                toastMsg("Proposed Correct Action is required");
            }

        } else {
            toastMsg("Defect Description is mandatory field");
        }
    }

    /**
     * Used when no action is needed. Only the description is required before this fragment is
     * replaced by the detail fragment.
     */
    private void navigationForNo() {
        if (!edit_Point_Issue.getHtml().isEmpty()) {
            Create_IPOS_Observation_Detail_Fragment inspection = new Create_IPOS_Observation_Detail_Fragment();
            Bundle b_inspection = new Bundle();
            inspection.setArguments(b_inspection);
            FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
            fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
            fragmentTransaction_inspection.commit();
            fragmentManager_inspection.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
        } else {
            toastMsg("Defect Description is mandatory field");
        }
    }

    /**
     * Performs the same replacement as navigationForNo, but an empty description just does nothing
     * instead of showing a message.
     */
    private void nextScreen() {
        if (!edit_Point_Issue.getHtml().isEmpty()) {
            Create_IPOS_Observation_Detail_Fragment inspection = new Create_IPOS_Observation_Detail_Fragment();
            Bundle b_inspection = new Bundle();
            inspection.setArguments(b_inspection);
            FragmentManager fragmentManager_inspection = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction_inspection = fragmentManager_inspection.beginTransaction();
            fragmentTransaction_inspection.remove(Create_IPOS_Observation_Info_Fragment.this);
            fragmentTransaction_inspection.commit();
            fragmentManager_inspection.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection).addToBackStack("back").commit();
        }

    }


    /**
     * Every validation message goes through GlobalToast with this fragment's context.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * When the fragment becomes visible, the header takes focus. The null check covers a hint that
     * arrives before onCreateView has bound the header.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == true) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();

            }
        }
    }

    /**
     * Any result re-arms the add-observation click. Request code 102 brings back an observation,
     * 105 a level and 109 a corrective action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        switch (requestCode) {
            case 102:
                // The returned serialized observation replaces the field and is copied field by
                // field into a new Inspection_Observation_Model.
                if (data != null && data.hasExtra("observation")) {
                    createInternalObservationModel = (CreateInternalObservationModel) data.getSerializableExtra("observation");
                    Inspection_Observation_Model inspection_observation_model = new Inspection_Observation_Model();
                    inspection_observation_model.setObservationTypeID(createInternalObservationModel.getObservationTypeID());
                    String id = createInternalObservationModel.getObservationTypeName();
                    // Looks the type up under "HSE" using the returned type name. A null or empty
                    // result falls back to the raw returned value for the display name.
                    String name = spcl_databaseHandler.getAllObservationType("HSE", id);
                    inspection_observation_model.setObservationTypeName(createInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(name) == true) {
                        inspection_observation_model.setTypeObName(id);
                    } else {
                        inspection_observation_model.setTypeObName(name);
                    }
                    Log.d("Location details", "Detail" + createInternalObservationModel.getLocationDetails());
                    inspection_observation_model.setLocationID(createInternalObservationModel.getLocationID());
                    inspection_observation_model.setLocationName(createInternalObservationModel.getLocationName());
                    inspection_observation_model.setLocationDetails(createInternalObservationModel.getLocationDetails());
                    inspection_observation_model.setObservationStatusID(createInternalObservationModel.getObservationStatusID());
                    inspection_observation_model.setCategoryID(createInternalObservationModel.getCategoryID());
                    inspection_observation_model.setCategoryName(createInternalObservationModel.getCategoryName());
                    inspection_observation_model.setDescription(createInternalObservationModel.getDescription());
                    inspection_observation_model.setRootCauseID(createInternalObservationModel.getRootCauseID());
                    inspection_observation_model.setRootCauseName(createInternalObservationModel.getRootCauseName());
                    inspection_observation_model.setOtherRootCause(createInternalObservationModel.getOtherRootCause());
                    inspection_observation_model.setOtherRootCauseDescription(createInternalObservationModel.getOtherRootCauseDescription());
                    inspection_observation_model.setActionByID(createInternalObservationModel.getActionByID());
                    inspection_observation_model.setActionByName(createInternalObservationModel.getActionByName());
                    inspection_observation_model.setOtherEmployeeName(createInternalObservationModel.getOtherEmployeeName());
                    inspection_observation_model.setActionByOther(createInternalObservationModel.isActionByOther());
                    inspection_observation_model.setCorrectiveActionID(createInternalObservationModel.getCorrectiveActionID());
                    inspection_observation_model.setCorrectiveActionName(createInternalObservationModel.getCorrectiveActionName());
                    inspection_observation_model.setOtherCorrectiveAction(createInternalObservationModel.getOtherCorrectiveAction());
                    inspection_observation_model.setOtherCorrectiveActionDescription(createInternalObservationModel.getOtherCorrectiveActionDescription());
                    inspection_observation_model.setTargetDate(createInternalObservationModel.getTargetDate());
                    inspection_observation_model.setImapctID(createInternalObservationModel.getImapctID());
                    inspection_observation_model.setImapctName(createInternalObservationModel.getImapctName());
                    System.out.println("Set Impact Name :- " + createInternalObservationModel.getImapctName());
                    inspection_observation_model.setLikelihoodID(createInternalObservationModel.getLikelihoodID());
                    inspection_observation_model.setLikelihoodName(createInternalObservationModel.getLikelihoodName());
                    System.out.println("Set Likelihood Name :- " + createInternalObservationModel.getLikelihoodName());

                    inspection_observation_model.setBestPracticeLevelID(createInternalObservationModel.getBestPracticeLevelID());
                    inspection_observation_model.setBestPracticeLevelName(createInternalObservationModel.getBestPracticeLevelName());
                    inspection_observation_model.setBestPracticesStatusName(createInternalObservationModel.getBestPracticesStatusName());
                    inspection_observation_model.setBestPracticeStatusId(createInternalObservationModel.getBestPracticeStatusId());
                    inspection_observation_model.setBestPracticeDescription(createInternalObservationModel.getBestPracticeDescription());
                    inspection_observation_model.setSwnEnggSupervisorID(createInternalObservationModel.getSwnEnggSupervisorID());
                    inspection_observation_model.setSwnProjectManagerID(createInternalObservationModel.getSwnProjectManagerID());
                    inspection_observation_model.setShowCancel(createInternalObservationModel.isShowCancel());
                    inspection_observation_model.setNewObservation(createInternalObservationModel.isNewObservation());
                    inspection_observation_model.setSwnEnggSupervisorName(createInternalObservationModel.getSwnEnggSupervisorName());
                    inspection_observation_model.setSd_best_practices_image_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_image_attachments_modelArrayList());
                    inspection_observation_model.setSd_best_practices_document_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_document_attachments_modelArrayList());

                    // New observations are appended. Others replace the entry at globalPosition,
                    // which requires the list to already hold more than globalPosition entries, or
                    // set throws IndexOutOfBoundsException.
                    if (inspection_observation_model.isNewObservation()) {
                        inspection_observation_modelArrayList.add(inspection_observation_model);
                    } else {
                        inspection_observation_modelArrayList.set(globalPosition, inspection_observation_model);
                    }
                    for (Inspection_Observation_Model inspection : inspection_observation_modelArrayList) {
                        System.out.println("inspection Model : " + inspection.getLocationDetails());
                    }
                }
                break;
            // The picked level id is stored both as the level id and as the best-practice level
            // id, together with its name.
            case 105:
                levelValue = data.getStringExtra("levelName");
                text_level.setText(levelValue);
                levelId = data.getStringExtra("levelID");

                create_issue_model.setLevelId(levelId);
                create_issue_model.setBestPracticeLevel(levelValue);
                create_issue_model.setBestPracticeLevelId(levelId);

                break;
            // Stores the picked corrective action's name and id. A name of "Other" in any case
            // makes the description compulsory and marks its label, and any other name clears the
            // flag and the mark.
            case 109:
                choose_CorrectiveAction.setText(data.getStringExtra("CorrectiveActionName"));
                create_issue_model.setProposedCorrectiveActionId(data.getStringExtra("CorrectiveActionID"));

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
     * Runs after onCreateView, so the editor exists. It restores the description html saved under
     * "htmlContent" when the fragment is recreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            String htmlContent = savedInstanceState.getString("htmlContent");
            if (htmlContent != null) {
                edit_Point_Issue.setHtml(htmlContent);
            }
        }
    }

    /**
     * Saves the description html under the same key that onViewCreated reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("htmlContent", edit_Point_Issue.getHtml());
    }

    /**
     * Undoes the three registrations from onCreateView. The internal observation model is fetched
     * again from the application because the field may have been replaced by a deserialized copy
     * in onActivityResult.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionRequestDetails_model.deleteObserver(this);
        spcl_application.getCreateInternalObservationModel().deleteObserver(this);
        create_issue_model.deleteObserver(this);
    }

    /**
     * Keeps the host activity. The cast throws ClassCastException if the host is not an
     * AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }

    }


    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Acts the same whatever the argument. It clears checkForDialog, so later back or done taps
     * show no dialog, pops every entry down to and including "ActionInspection_POST_SCREEN", then
     * queues one more pop on the activity's fragment manager.
     */
    @Override
    public void discardTransaction(boolean discard) {

        Constants.checkForDialog = false;
        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().popBackStack();
    }


}
