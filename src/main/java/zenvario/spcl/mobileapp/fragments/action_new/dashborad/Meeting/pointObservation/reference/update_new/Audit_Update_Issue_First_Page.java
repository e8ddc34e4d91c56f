/*
 * Shows one point or observation and lets the user go on to the next step of updating it. The data
 * comes from a Saerch_Issue_Deatils_Point object held on the application object. onCreateView
 * fetches the shared models and calls init to bind the views and load the point's HTML into two
 * rich-text editors. isEditable then sets an edit-access flag from the meeting status, who raised
 * the point and its status, and getAccess locks or unlocks the editors from that flag. The Next
 * button validates the text according to the read-only yes/no "action needed" radios and swaps
 * this fragment for one of two follow-up fragments. Edits and validated text are written back into
 * the shared point, so later screens read them from there.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Registers itself as an Observer of the shared point and as the Transaction_interface for the
 * discard bottom sheet. It also serves as the click listener for Next and the checked-change
 * listener for the action-needed radio group.
 */
public class Audit_Update_Issue_First_Page extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, Observer, Transaction_interface {

    private RelativeLayout imageView_Next;
    /**
     * These six layouts are looked up in init but are not used anywhere else in this class.
     */
    private RelativeLayout rel1, rel2, rel3, rel4, rel5, rel6;
    private FragmentManager fragmentManager;
    private RadioGroup radioGroup_ActionNeeded, radioGroup;
    private RadioButton radio_btn_yes, radio_btn_no;
    /**
     * These refer to the same two radio views as radio_btn_yes and radio_btn_no, because both
     * pairs are looked up by R.id.radio_btn_Yes and R.id.radio_btn_No.
     */
    RadioButton yesRadio, noRadio;
    /**
     * Follows the checked radio: onCheckedChanged sets it to true for Yes and false for No. The
     * first radioGroup.check call in init sets it to true before the model's value is applied.
     */
    private boolean isActionSuggestion = true;
    private RichEditor edit_Point_Issue, edit_Action_Suggestion;
    private LinearLayout mainRelative, ll_Point_Issue;
    private Bundle bundle;
    LinearLayout ll_action_suggested_block;
    private TextView text_title, textView_Status;
    private RelativeLayout rlTop;
    ScrollView main_Scroll;
    ImageView img_Back, img_Done;
    private TextView txt_view_Action_SuggestionReadMore;
    CustomTextView textView_function_Value, textView_Action_By_Value, textView_Level_Value, textView_Fuction_Value, textView_Project_Value, textView_clause_Value;
    CustomTextView txt_lable_function, txt_lable_Action_By, txt_lable_clause, txtview_label_Level, txtview_label_Function, txtview_project_Function;
    private TextView txt_view_Point_IssueReadMore, textView_Start_Date_Value, txt_view_needAction_label, txtview_action_suggestion_lbl, txtview_label_point_issue,
            txtview_Label_Function, txtview_Label_Standard, txtview_Label_Clause, textView_Function_Value, textView_Standard_Value, textView_Clause_Value, txtview_Label_SubClause,
            txtview_Label_Process_Number, txtview_Label_Annexure_Number, textView_Sub_Clause_Value, textView_Process_Number_Value, textView_Annexure_Number_Value;

    private TextView txt_next;

    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Stays false unless isEditable proves every access condition. getAccess reads it once per
     * view creation.
     */
    private boolean isActionByEditAccess;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view_IssuePoint, view_Font_Suggestion;
    /**
     * The shared point taken from SPCL_Application. The editors' text-change listeners and both
     * validation paths write into it, which is how the next fragments receive the edited text.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * A colour string from globalTheme that is passed to Color.parseColor. Color.parseColor throws
     * IllegalArgumentException if it cannot parse the string.
     */
    String colorTheme;

    public Audit_Update_Issue_First_Page() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontTheme is applied before inflation, so the inflated views are created after the font
        // setting is made.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        Log.d("onCreateView", "onCreateView");
        spcl_universalFunctions.fontTheme();
        final View view = inflater.inflate(R.layout.fragment_audit_issue_first_page, container, false);
        bundle = getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // The matching deleteObserver in onDestroyView keeps the shared point from holding this
        // fragment after its view is gone.
        saerch_issue_deatils_point.addObserver(this);

        // init must run before setActionBarTitles, isEditable and getAccess, because it assigns
        // text_title, textView_Status, the editors and the radios that those methods dereference.
        init(view);

        setActionBarTitles();//set action Bar Tile Name
        isEditable();//check Fragement Editable
        // getAccess depends on isEditable having already set isActionByEditAccess. Reversing these
        // two calls would always apply the read-only branch.
        getAccess();// check user hava a access

        // A clickable root consumes taps. The follow-up fragments are added with add() into the
        // same container, so without this, taps could reach views stacked underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constants.isClick is set to true here and set to false when Next is pressed, so
                // other code can tell which path left this screen.
                Constants.isClick = true;
                getActivity().onBackPressed();
            }
        });
        // img_Done has to be assigned here, before applyTheme, because applyTheme tints it.
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // The root must be focusable in touch mode and hold focus, or the key listener below would
        // not receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Only the ACTION_UP of the back key is handled, so a single press does not trigger the
        // navigation twice through its down and up events. Returning true stops the activity's own
        // back handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // For Fragment back
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    // When Constants.checkForDialog is set, nothing is popped. The user is asked
                    // through the discard sheet instead, and this fragment is passed as its
                    // callback.
                    if (Constants.checkForDialog) {

                        IPO_Discard_Transaction_Bottomsheet bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Audit_Update_Issue_First_Page.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(getChildFragmentManager(), "");
                    } else {
                        // When the screen was opened from the inspection point-observation list,
                        // one pop is enough to return there.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();

                        } else {
                            // Otherwise the stack is unwound to the state before
                            // "ActionInspection_POST_SCREEN". Flag 1 is
                            // FragmentManager.POP_BACK_STACK_INCLUSIVE, so that entry is popped as
                            // well. A fresh MPOS_Update_Issue_New_Main_Fragment is then added
                            // under the name "back".
                            Fragment fragment = new MPOS_Update_Issue_New_Main_Fragment();
                            Bundle bundle = new Bundle();
                            fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(Audit_Update_Issue_First_Page.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            transaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done pops only the parent manager's top entry, unlike the back key, which can
                // rebuild the main fragment.
                getParentFragmentManager().popBackStack();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * The status line joins the point number and status. For example, point 7 with status "Open"
     * reads "Point No: 7 Status: Open".
     */
    private void setActionBarTitles() {
        text_title.setText("Point / Observation Description");
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
    }


    /**
     * Every themed view is tinted with the same parsed colour. Radios are tinted only if they are
     * checked at the time this runs. radio_btn_yes and yesRadio are the same view, so the Yes
     * radio can be tinted twice.
     */
    public void applyTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        text_title.setTextColor(Color.parseColor(colorTheme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorTheme));
        txt_view_Action_SuggestionReadMore.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

        if (radio_btn_yes.isChecked()) {
            radio_btn_yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (yesRadio.isChecked()) {
            yesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (noRadio.isChecked()) {
            noRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }


    /**
     * Finds the views, fills the read-only descriptive fields, loads the point and action text
     * into the editors, and sets the action-needed radios from the model. The radios and the
     * action-suggestion block follow isActionNeeded and cannot be changed by the user.
     */
    private void init(final View view) {
        Log.d("init", "init");
        main_Scroll = view.findViewById(R.id.main_Scroll);
        main_Scroll.requestFocus();
        // The scroll to the top is posted, so it runs after the first layout pass, when the
        // ScrollView knows its content height.
        main_Scroll.post(new Runnable() {
            @Override
            public void run() {
                main_Scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        rlTop = view.findViewById(R.id.rlTop);
        txt_lable_function = (CustomTextView) view.findViewById(R.id.txt_lable_function);
        txt_lable_Action_By = (CustomTextView) view.findViewById(R.id.txt_lable_Action_By);
        txt_lable_clause = (CustomTextView) view.findViewById(R.id.txt_lable_clause);

        txtview_label_Level = (CustomTextView) view.findViewById(R.id.txtview_label_Level);
        txtview_label_Function = (CustomTextView) view.findViewById(R.id.txtview_label_Function);
        txtview_project_Function = (CustomTextView) view.findViewById(R.id.txtview_project_Function);

        textView_function_Value = (CustomTextView) view.findViewById(R.id.textView_function_Value);//function
        textView_Action_By_Value = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);//Action_By
        textView_clause_Value = (CustomTextView) view.findViewById(R.id.textView_clause_Value);//Clause
        textView_Level_Value = (CustomTextView) view.findViewById(R.id.textView_Level_Value);//Level
        textView_Fuction_Value = (CustomTextView) view.findViewById(R.id.textView_Fuction_Value);//Function
        textView_Project_Value = (CustomTextView) view.findViewById(R.id.textView_Project_Value);

        // Each value view shows a different model field: standard name under Action_By, sub-clause
        // under Level, process number under Fuction, and annexure number under Project.
        if (saerch_issue_deatils_point != null) {
            // An audit function name that is the literal string "null", in any case, or is empty
            // shows the placeholder "Select" instead.
            if (!saerch_issue_deatils_point.getAuditFunctionName().equalsIgnoreCase("null") && saerch_issue_deatils_point.getAuditFunctionName().length() >= 1) {
                textView_function_Value.setText(saerch_issue_deatils_point.getAuditFunctionName());
            } else {
                textView_function_Value.setText("Select");
            }
            textView_Action_By_Value.setText(saerch_issue_deatils_point.getStandardName());
            textView_clause_Value.setText(saerch_issue_deatils_point.getClauseName());
            textView_Level_Value.setText(saerch_issue_deatils_point.getSubClauseName());
            textView_Fuction_Value.setText(saerch_issue_deatils_point.getProcessNumber());
            textView_Project_Value.setText(saerch_issue_deatils_point.getAnnexureNumber());
        }
        // Each label's current text is rewritten through setCompulsoryAsterisk and set back on the
        // same view.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        txt_lable_function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_function.getText().toString()));
        txt_lable_clause.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_clause.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));

        mainRelative = (LinearLayout) view.findViewById(R.id.mainRelative);//Header Of Main RealtiveLayout
        //Action Bar Member
        text_title = (TextView) view.findViewById(R.id.textView_Title);//Set textview title
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);//Set Status
        img_Back = (ImageView) view.findViewById(R.id.img_Back);//Setback Arrow Key Image


        //audit Main Block Layout
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        ll_action_suggested_block = (LinearLayout) view.findViewById(R.id.ll_action_sug);

        txt_view_needAction_label = (TextView) view.findViewById(R.id.txt_view_needAction_label);
        txtview_label_point_issue = (TextView) view.findViewById(R.id.txtview_label_point_issue);
        txtview_action_suggestion_lbl = (TextView) view.findViewById(R.id.txtview_action_suggestion_lbl);

        // When no action is needed, the whole action-suggestion block is hidden, so only the point
        // text is shown and edited.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            ll_action_suggested_block.setVisibility(View.VISIBLE);
        } else {
            ll_action_suggested_block.setVisibility(View.GONE);
        }

        imageView_Next.setOnClickListener(this);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        yesRadio = (RadioButton) view.findViewById(R.id.radio_btn_Yes);
        noRadio = (RadioButton) view.findViewById(R.id.radio_btn_No);

        // Checking Yes here fires onCheckedChanged, which sets isActionSuggestion to true. The
        // check later in this method replaces this selection with the model's value.
        radioGroup.check(R.id.radio_btn_Yes);

        edit_Point_Issue = (RichEditor) view.findViewById(R.id.edit_Point_Issue);
        edit_Action_Suggestion = (RichEditor) view.findViewById(R.id.edit_Action_Suggestion);

        edit_Point_Issue.setHorizontalScrollBarEnabled(true);
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));
        txtview_label_point_issue.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_point_issue.getText().toString()));
        txtview_action_suggestion_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_suggestion_lbl.getText().toString()));

        ll_Point_Issue = (LinearLayout) view.findViewById(R.id.ll_Point_Issue);

        txt_view_Point_IssueReadMore = (TextView) view.findViewById(R.id.txt_view_Point_IssueReadMore);

        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);
        view_Font_Suggestion = view.findViewById(R.id.view_Font_Suggestion);

        // Wires the bold, italic, list and underline buttons in each editor's toolbar to that
        // editor.
        onFountChangePointObservation();
        onFountChangeActionSuggested();


        txtview_Label_Function = (TextView) view.findViewById(R.id.txtview_Label_Function);
        txtview_Label_Standard = (TextView) view.findViewById(R.id.txtview_Label_Standard);
        txtview_Label_Clause = (TextView) view.findViewById(R.id.txtview_Label_Clause);

        txtview_Label_SubClause = (TextView) view.findViewById(R.id.txtview_Label_SubClause);
        txtview_Label_Process_Number = (TextView) view.findViewById(R.id.txtview_Label_Process_Number);
        txtview_Label_Annexure_Number = (TextView) view.findViewById(R.id.txtview_Label_Annexure_Number);

        radioGroup_ActionNeeded = (RadioGroup) view.findViewById(R.id.radioGroup);
        radio_btn_yes = view.findViewById(R.id.radio_btn_Yes);
        radio_btn_no = view.findViewById(R.id.radio_btn_No);

        txt_next = view.findViewById(R.id.txt_next);

        rel1 = view.findViewById(R.id.rel1);
        rel2 = view.findViewById(R.id.rel2);
        rel3 = view.findViewById(R.id.rel3);
        rel4 = view.findViewById(R.id.rel4);
        rel5 = view.findViewById(R.id.rel5);
        rel6 = view.findViewById(R.id.rel6);

        textView_Function_Value = (TextView) view.findViewById(R.id.textView_Function_Value);
        textView_Standard_Value = (TextView) view.findViewById(R.id.textView_Standard_Value);
        textView_Clause_Value = (TextView) view.findViewById(R.id.textView_Clause_Value);
        textView_Sub_Clause_Value = (TextView) view.findViewById(R.id.textView_Sub_Clause_Value);
        textView_Process_Number_Value = (TextView) view.findViewById(R.id.textView_Process_Number_Value);
        textView_Annexure_Number_Value = (TextView) view.findViewById(R.id.textView_Annexure_Number_Value);

        //  isActionNeeded
        if (saerch_issue_deatils_point.isActionNeeded()) {
            radioGroup_ActionNeeded.check(R.id.radio_btn_Yes);
        } else {
            radioGroup_ActionNeeded.check(R.id.radio_btn_No);
        }
        radio_btn_yes.setEnabled(false);
        radio_btn_no.setEnabled(false);

        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point != null) {

                // An editor is loaded only when the model has non-empty text; otherwise it stays
                // blank. Clearing it first and then setting the HTML replaces any content the
                // editor already had.
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPointDiscussed())) {
                    edit_Point_Issue.setHtml("");
                    edit_Point_Issue.getSettings().setJavaScriptEnabled(true);
                    final String data = saerch_issue_deatils_point.getPointDiscussed();
                    edit_Point_Issue.setHtml(data);
                    // The same HTML is applied again once the editor reports its initial load, so
                    // text set before the editor's page was ready still appears.
                    edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                        @Override
                        public void onAfterInitialLoad(boolean isReady) {
                            edit_Point_Issue.setHtml(data);
                        }
                    });

                    // Each edit copies the editor's full HTML into the shared point right away.
                    // This listener is attached only when the point already had text, so an editor
                    // that opened empty stores its text only when Next saves it.
                    edit_Point_Issue.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                        @Override
                        public void onTextChange(String text) {
                            saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                        }
                    });

                }

                // Same loading sequence as the point editor. This editor also requests focus after
                // its HTML is set.
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                    edit_Action_Suggestion.setHtml("");
                    edit_Action_Suggestion.getSettings().setJavaScriptEnabled(true);
                    final String data = saerch_issue_deatils_point.getActionSuggested();
                    edit_Action_Suggestion.setHtml(data);
                    edit_Action_Suggestion.requestFocus();


                    edit_Action_Suggestion.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                        @Override
                        public void onAfterInitialLoad(boolean isReady) {
                            edit_Action_Suggestion.setHtml(data);
                        }
                    });

                    edit_Action_Suggestion.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                        @Override
                        public void onTextChange(String text) {
                            saerch_issue_deatils_point.setActionSuggested(edit_Action_Suggestion.getHtml());
                        }
                    });
                }

                saerch_issue_deatils_point.isEditable();
                // Applies the model's action-needed value to the radio group a second time. When
                // it is true, the action-suggestion label is also made visible.
                boolean isActionRequried = saerch_issue_deatils_point.isActionNeeded();
                if (isActionRequried) {
                    radioGroup.check(R.id.radio_btn_Yes);
                    txtview_action_suggestion_lbl.setVisibility(View.VISIBLE);
                } else {
                    radioGroup.check(R.id.radio_btn_No);
                }
                yesRadio.setEnabled(false);
                noRadio.setEnabled(false);
            }

        }


        txt_view_Action_SuggestionReadMore = (TextView) view.findViewById(R.id.txt_view_Action_SuggestionReadMore);

        txt_view_Action_SuggestionReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Constants.CLICK_ON_DIALOG works as a one-shot guard. It is cleared before the
                // dialog is shown, so repeated taps open nothing until something sets it back to
                // true.
                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog text_dailog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the stored HTML from the shared point, not the editor's
                    // current content. These match only once the text-change listener or a save
                    // has copied the editor into the model.
                    bundle.putString("text", saerch_issue_deatils_point.getActionSuggested());
                    bundle.putString("Title", "Action Suggested");
                    text_dailog.setArguments(bundle);
                    text_dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    text_dailog.show(getFragmentManager(), " Check");
                }
            }
        });

        txt_view_Point_IssueReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog text_dailog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "Point / Observation");
                    bundle.putString("text", saerch_issue_deatils_point.getPointDiscussed());
                    text_dailog.setArguments(bundle);
                    text_dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    text_dailog.show(getFragmentManager(), "Check");
                }

            }
        });

    }

    /**
     * Binds the five formatting buttons in the point editor's toolbar. Each one applies its style
     * through the RichEditor's own command.
     */
    private void onFountChangePointObservation() {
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
     * Same five formatting bindings as the point toolbar, here for the action-suggestion editor's
     * toolbar.
     */
    private void onFountChangeActionSuggested() {
        view_Font_Suggestion.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setBold();
            }
        });
        view_Font_Suggestion.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setItalic();

            }
        });
        view_Font_Suggestion.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setBullets();

            }
        });
        view_Font_Suggestion.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setNumbers();
            }
        });

        view_Font_Suggestion.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setUnderline();
            }
        });


    }

    /**
     * Access is granted only when all four conditions hold: meeting status "Ongoing" in any case,
     * the logged-in user raised the point, point status "Open" in any case, and
     * Constants.isReferencePointClickable is true. For example, "ONGOING", raised by the user,
     * "open" and a false flag gives no access. If the shared point is null, the flag keeps its
     * default of false.
     */
    private void isEditable() {
        // check Fragment InitailsSpection is Editable


        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                        isActionByEditAccess = true;
                        boolean isCommon = Constants.isReferencePointClickable;
                        if (isCommon == false) {
                            isActionByEditAccess = false;
                        }
                    } else {
                        isActionByEditAccess = false;
                    }
                } else {
                    isActionByEditAccess = false;

                }
            } else {
                isActionByEditAccess = false;

            }
        }
    }

    /**
     * With access, the editors are made focusable. Their colour and clickability are not changed
     * in that case. Without access, they become unfocusable and unclickable, and their text is set
     * to a light grey. The action-suggestion label is shown only if Yes is checked.
     */
    private void getAccess() {
        if (isActionByEditAccess) {
            edit_Point_Issue.setFocusableInTouchMode(true);
            edit_Point_Issue.setFocusable(true);
            edit_Action_Suggestion.setFocusableInTouchMode(true);
            edit_Action_Suggestion.setFocusable(true);

        } else {
            edit_Point_Issue.setFocusableInTouchMode(false);
            edit_Point_Issue.setFocusable(false);
            edit_Point_Issue.setClickable(false);
            edit_Point_Issue.setTextColor(Color.parseColor("#CCCCCC"));


            edit_Action_Suggestion.setFocusableInTouchMode(false);
            edit_Action_Suggestion.setFocusable(false);
            edit_Action_Suggestion.setClickable(false);
            edit_Action_Suggestion.setTextColor(Color.parseColor("#CCCCCC"));


            if (radio_btn_yes.isChecked()) {
                txtview_action_suggestion_lbl.setVisibility(View.VISIBLE);
            } else {
                txtview_action_suggestion_lbl.setVisibility(View.GONE);

            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                Constants.isClick = false;
                if (radio_btn_yes.isChecked()) {
                    CheckValidation();
                } else if (radio_btn_no.isChecked()) {
                    CheckValidationforNo();
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_btn_Yes:
                isActionSuggestion = true;
                break;
            case R.id.radio_btn_No:
                isActionSuggestion = false;
                break;
        }

    }

    /**
     * Both editors must hold text, after tags are stripped and the result is trimmed, and each
     * must be 1000 characters or fewer. For example, "<p> </p>" is non-empty HTML but strips to
     * blank, which gives the mandatory-field message. The action suggestion is checked before the
     * point, so if both are too long, only the action message is shown.
     */
    private void CheckValidation() {
        // Check First  PointDescription
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            String strippedPointIssue = Html.fromHtml(edit_Point_Issue.getHtml()).toString();

            if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                String stippedActionSuggestion = Html.fromHtml(edit_Action_Suggestion.getHtml()).toString();

                if (!TextUtils.isEmpty(strippedPointIssue.trim())) {

                    if (!TextUtils.isEmpty(stippedActionSuggestion.trim())) {
                        // The length limit applies to the stripped but untrimmed text, so
                        // formatting tags do not count toward the 1000 characters. For example,
                        // 1001 characters wrapped in <b> still fails.
                        if (stippedActionSuggestion.toString().length() <= 1000) {

                            if (strippedPointIssue.toString().length() <= 1000) {
                                // On success, both action-needed flags are set, and the editors'
                                // HTML is stored in the shared point before the screen changes.
                                // The next fragment reads the text from there.
                                saerch_issue_deatils_point.setActionNeeded(true);
                                saerch_issue_deatils_point.setActionNeeded_main(true);
                                saerch_issue_deatils_point.setActionSuggested(edit_Action_Suggestion.getHtml());
                                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                                Fragment fragment = new MPOS_Update_Issue_New_Action_By();
                                Bundle bundle = new Bundle();
                                fragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                // This fragment is removed and the top entry is popped.
                                // MPOS_Update_Issue_New_Action_By is then added in the same
                                // container under the name "IssueFristPage".
                                transaction.remove(Audit_Update_Issue_First_Page.this);
                                transaction.commit();
                                fm.popBackStack();
                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("IssueFristPage").commit();

                            } else {
                                toastMsg("point/observation characters length should be 1000 only.");
                            }

                        } else {
                            toastMsg("Action Suggested  Characters length should be 1000 only.");
                        }
                    } else {
                        toastMsg("Action Suggested is a mandatory field.");
                    }
                } else {
                    toastMsg("Point / Observation is a mandatory field.");
                }
            } else {
                toastMsg("Action Suggested is a mandatory field.");
            }

        } else {
            toastMsg("Point / Observation is a mandatory field.");
        }
    }


    /**
     * With no action needed, only the point text is required and limited to 1000 stripped
     * characters. The action-suggestion HTML is stored as it is, and setActionNeeded_main is not
     * called on this path.
     */
    private void CheckValidationforNo() {
        // Check First  PointDescription
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            String strippedPointIssue = Html.fromHtml(edit_Point_Issue.getHtml()).toString();
            if (strippedPointIssue.toString().length() <= 1000) {
                saerch_issue_deatils_point.setActionNeeded(false);
                saerch_issue_deatils_point.setActionSuggested(edit_Action_Suggestion.getHtml());
                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                // Leads to MPOS_Update_Issue_New_Raised_By instead of the action-by screen. The
                // same remove, pop and add sequence is used, under the name "back".
                Fragment fragment = new MPOS_Update_Issue_New_Raised_By();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(Audit_Update_Issue_First_Page.this);
                transaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            } else {
                toastMsg("point/observation characters length should be 1000 only.");
            }


        } else {
            toastMsg("Point / Observation is a mandatory field.");
        }
    }


    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * A new GlobalToast is created for every message, and the current context is passed to it.
     */
    private void toastMsg(String toast) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), toast);
    }

    @Override
    public void discardTransaction(boolean isTransaction) {

    }


}
