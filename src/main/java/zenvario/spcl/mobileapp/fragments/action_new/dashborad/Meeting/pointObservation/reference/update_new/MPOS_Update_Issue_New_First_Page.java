/*
 * Shows one meeting point's observation text and suggested action in two rich-text editors, both
 * backed by the Saerch_Issue_Deatils_Point held in the Application. onCreateView first fetches
 * that shared point and the ActionRequestDetails_Model. init then binds the views and loads the
 * stored HTML. isEditable works out edit rights, and getAccess, or the NoActionFlag branch, locks
 * or unlocks the editors. While the user types, the editors copy their HTML back into the shared
 * point. Next validates according to the Yes/No radio, saves both texts and replaces this fragment
 * in fl_actionInspection with the Action By or Raised By page. The order matters: the shared point
 * must be set before init, and init must run before isEditable, getAccess and applyTheme, because
 * those read the views init binds.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Implements Transaction_interface so it can be passed as the callback to
 * IPO_Discard_Transaction_Bottomsheet, and Observer so it can register on the shared point.
 */
public class MPOS_Update_Issue_New_First_Page extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, Observer, Transaction_interface {

    /*
    MPOS_Update_Issue_New_First_Page
    This Fragment is designed for edit the point/observation desc and action suggested
     */
    private RelativeLayout imageView_Next;
    private TextView textView_Clause_Value;
    private TextView textView_Sub_Clause_Value;
    private TextView textView_Process_Number_Value;
    private TextView textView_Annexure_Number_Value;
    private TextView textView_Function_Value;
    private TextView text_title, textView_Standard_Value;


    private Bundle bundle;
    private FragmentManager fragmentManager;

    /**
     * Both editors hold HTML, not plain text; validation converts it with Html.fromHtml before it
     * measures or checks for blanks.
     */
    private RichEditor edit_Point_Issue, edit_Action_Suggestion;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Status;
    ImageView img_Back, img_Done;
    /**
     * Set by isEditable and read by getAccess; it starts false, so any isEditable path that does
     * not assign it leaves the editors locked.
     */
    private boolean isActionByEditAccess;

    private LinearLayout mainRelative;
    private TextView txt_view_Point_IssueReadMore;
    private TextView txt_view_Action_SuggestionReadMore;
    private View view_IssuePoint, view_Font_Suggestion;
    private LinearLayout ll_Point_Issue;
    private TextView txtview_Label_Function, txtview_Label_Standard, txtview_Label_Clause, txtview_Label_SubClause, txtview_Label_Process_Number, txtview_Label_Annexure_Number;
    /**
     * yesRadio/noRadio and radio_btn_yes/radio_btn_no are bound to the same view ids, as are
     * radioGroup and radioGroup_ActionNeeded, so each pair refers to one widget.
     */
    RadioButton yesRadio, noRadio;
    private RadioButton radio_btn_yes, radio_btn_no;
    private RadioGroup radioGroup, radioGroup_ActionNeeded;
    private RelativeLayout rel1, rel2, rel3, rel4, rel5, rel6;
    private TextView txt_next;
    private SPCL_Application spcl_application;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Kept in step with the radio group by onCheckedChanged; onClick reads the radio buttons
     * directly rather than this flag.
     */
    private boolean isActionSuggestion = true;
    private RelativeLayout rlTop;
    /**
     * Colour string from globalTheme, parsed with Color.parseColor in applyTheme, so it must be a
     * form that method accepts, such as "#RRGGBB".
     */
    String colorTheme;

    LinearLayout ll_action_suggested_block;
    private TextView txt_view_needAction_label, txtview_label_point_issue, txtview_action_suggestion_lbl;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because init calls setCompulsoryAsterisk on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        Log.d("onCreateView", "onCreateView");
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(R.layout.fragment_m_p_o_s__update__issue__new__first__page, container, false);
        bundle = getArguments();
        rootView.requestFocus();
        // The shared point is read here before init, because init calls isActionNeeded on it
        // straight away; the observer added here is removed in onDestroyView.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // init must come before isEditable and the access branch below, since those change the
        // editors and labels it binds.
        init(rootView);
        setActionBarTitles();
        isEditable();

        // With NoActionFlag set and an Ongoing meeting, isEditable's result is bypassed. If the
        // logged-in user raised the point, both editors are locked only when raised-by equals
        // current action-by, ignoring case, so "Ravi" and "ravi" count as equal; otherwise this
        // branch changes nothing. If the logged-in user did not raise it, the editors are always
        // locked. In every other case getAccess applies isActionByEditAccess.
        if (Constants.NoActionFlag) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {

                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() == true) {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            edit_Point_Issue.setFocusableInTouchMode(false);
                            edit_Point_Issue.setFocusable(false);
                            edit_Point_Issue.setClickable(false);
                            edit_Point_Issue.setTextColor(Color.parseColor("#CCCCCC"));

                            edit_Action_Suggestion.setFocusableInTouchMode(false);
                            edit_Action_Suggestion.setFocusable(false);
                            edit_Action_Suggestion.setClickable(false);
                            edit_Action_Suggestion.setTextColor(Color.parseColor("#CCCCCC"));

                            txtview_action_suggestion_lbl.setVisibility(View.GONE);
                        }
                    } else {
                        edit_Point_Issue.setFocusableInTouchMode(false);
                        edit_Point_Issue.setFocusable(false);
                        edit_Point_Issue.setClickable(false);
                        edit_Point_Issue.setTextColor(Color.parseColor("#CCCCCC"));

                        edit_Action_Suggestion.setFocusableInTouchMode(false);
                        edit_Action_Suggestion.setFocusable(false);
                        edit_Action_Suggestion.setClickable(false);
                        edit_Action_Suggestion.setTextColor(Color.parseColor("#CCCCCC"));

                        txtview_action_suggestion_lbl.setVisibility(View.GONE);
                    }

                } else {
                    getAccess();
                }
            } else {
                getAccess();
            }
        } else {
            getAccess();
        }

        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here and do not reach views underneath in the same container.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global isClick flag is set true on back and false on Next, before the
                // activity handles the back press.
                Constants.isClick = true;

                getActivity().onBackPressed();
            }
        });
        // Looked up here rather than in init, but it must still be bound before applyTheme tints
        // it and before its listener is attached below.
        img_Done = rootView.findViewById(R.id.img_Done);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // applyTheme runs after init because it tints the read-more labels, the Next text and the
        // radio buttons.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        // The root must be focusable and hold focus to receive key events through the
        // OnKeyListener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of the back key is handled, so one press acts once; its
                // ACTION_DOWN and all other keys fall through to the return false at the end.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // While checkForDialog is set, back asks for confirmation in a bottom
                        // sheet that reports to this fragment through discardTransaction, and the
                        // event is consumed.
                        if (Constants.checkForDialog == true) {
                            IPO_Discard_Transaction_Bottomsheet dailog = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_First_Page.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            dailog.setArguments(bundle);
                            dailog.show(getChildFragmentManager(), "");
                            return true;
                        } else {
                            // When the screen was opened from inspection PO, back simply pops one
                            // back-stack entry.
                            if (Constants.isClickFromInspecionPO == true) {
                                getActivity().getSupportFragmentManager().popBackStack();

                            } else {
                                // Otherwise this fragment is removed, the stack is unwound to the
                                // named entry, and a fresh main fragment is added under the
                                // back-stack name "back". The 1 passed with the name is
                                // FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry
                                // itself is popped as well.
                                MPOS_Update_Issue_New_Main_Fragment getMain_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                                getMain_fragment.setArguments(new Bundle());
                                fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.remove(MPOS_Update_Issue_New_First_Page.this);
                                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                                fragmentTransaction.commit();
                                fragmentManager.popBackStack();
                                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, getMain_fragment).addToBackStack("back").commit();
                            }
                            return true;
                        }
                    }
                }
                // Returning false lets the system handle key events this listener does not claim.
                return false;
            }
        });

        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done pops without validating or saving. Edits are already in the shared point
                // only if init attached the text-change listeners, which happens only when that
                // field started non-empty.
                getParentFragmentManager().popBackStack();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Observable holds its observers, so removing this fragment here stops the shared point
        // from referencing it after its view is gone.
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    private void setActionBarTitles() {
        text_title.setText("Point / Observation Description");
        // Joins the point's number and status; for example, point 3 with status Open gives "Point
        // No: 3 Status: Open". A null value prints as "null".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
    }

    /**
     * Applies the theme colour to the header, the read-more links, Next and the status text. Radio
     * tint is set only on buttons that are checked at the moment, and radio_btn_yes and yesRadio
     * are the same button, so Yes may be tinted twice. An unchecked button keeps its default tint
     * even if it is checked later.
     */
    public void applyTheme(String colorCode) {
        img_Back.setColorFilter(Color.parseColor(colorCode));
        text_title.setTextColor(Color.parseColor(colorCode));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorCode));
        txt_view_Action_SuggestionReadMore.setTextColor(Color.parseColor(colorCode));
        img_Done.setColorFilter(Color.parseColor(colorCode));
        txt_next.setTextColor(Color.parseColor(colorCode));
        textView_Status.setTextColor(Color.parseColor(colorCode));
        if (radio_btn_yes.isChecked()) {
            radio_btn_yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
        if (yesRadio.isChecked()) {
            yesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
        if (noRadio.isChecked()) {
            noRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
    }

    private void init(View view) {
        Log.d("init", "init");
        rlTop = view.findViewById(R.id.rlTop);
        mainRelative = view.findViewById(R.id.mainRelative);
        text_title = view.findViewById(R.id.textView_Title);
        textView_Status = view.findViewById(R.id.textView_Status);
        img_Back = view.findViewById(R.id.img_Back);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        // The action-suggested block is shown only when the point already needs an action; the
        // disabled radios below cannot change this.
        ll_action_suggested_block = view.findViewById(R.id.ll_action_sug);
        txt_view_needAction_label = view.findViewById(R.id.txt_view_needAction_label);
        txtview_label_point_issue = view.findViewById(R.id.txtview_label_point_issue);
        txtview_action_suggestion_lbl = view.findViewById(R.id.txtview_action_suggestion_lbl);

        if (saerch_issue_deatils_point.isActionNeeded()) {
            ll_action_suggested_block.setVisibility(View.VISIBLE);
        } else {
            ll_action_suggested_block.setVisibility(View.GONE);
        }
        //onclick
        imageView_Next.setOnClickListener(this);
        // The listener is attached before the check below, so that check triggers onCheckedChanged
        // and sets isActionSuggestion.
        radioGroup = view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        yesRadio = view.findViewById(R.id.radio_btn_Yes);
        noRadio = view.findViewById(R.id.radio_btn_No);
        // Yes is checked by default, then overwritten from the shared point's isActionNeeded
        // further down.
        radioGroup.check(R.id.radio_btn_Yes);
        //EditText Use or declar
        edit_Point_Issue = view.findViewById(R.id.edit_Point_Issue);
        edit_Action_Suggestion = view.findViewById(R.id.edit_Action_Suggestion);
        edit_Point_Issue.setHorizontalScrollBarEnabled(true);
        // Each label's layout text is rewritten with the mandatory marker from
        // setCompulsoryAsterisk.
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));
        txtview_label_point_issue.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_point_issue.getText().toString()));
        txtview_action_suggestion_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_suggestion_lbl.getText().toString()));
        //Linear  linearLayout Editext Specil option
        ll_Point_Issue = view.findViewById(R.id.ll_Point_Issue);
        // textview use with readmore
        txt_view_Point_IssueReadMore = view.findViewById(R.id.txt_view_Point_IssueReadMore);
        // The two toolbar containers must be bound before the onFountChange methods, which look up
        // their bold, italic, list and underline buttons inside them.
        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);
        view_Font_Suggestion = view.findViewById(R.id.view_Font_Suggestion);

        //Editext Font Changer
        onFountChangePointObservation();
        onFountChangeActionSuggested();
        //TextView type declar
        txtview_Label_Function = view.findViewById(R.id.txtview_Label_Function);
        txtview_Label_Standard = view.findViewById(R.id.txtview_Label_Standard);
        txtview_Label_Clause = view.findViewById(R.id.txtview_Label_Clause);
        txtview_Label_SubClause = view.findViewById(R.id.txtview_Label_SubClause);
        txtview_Label_Process_Number = view.findViewById(R.id.txtview_Label_Process_Number);
        txtview_Label_Annexure_Number = view.findViewById(R.id.txtview_Label_Annexure_Number);


        //Declar Radio

        radioGroup_ActionNeeded = view.findViewById(R.id.radioGroup);
        radio_btn_yes = view.findViewById(R.id.radio_btn_Yes);
        radio_btn_no = view.findViewById(R.id.radio_btn_No);
        txt_next = view.findViewById(R.id.txt_next);
        //Declare Reltive Layout
        rel1 = view.findViewById(R.id.rel1);
        rel2 = view.findViewById(R.id.rel2);
        rel3 = view.findViewById(R.id.rel3);
        rel4 = view.findViewById(R.id.rel4);
        rel5 = view.findViewById(R.id.rel5);
        rel6 = view.findViewById(R.id.rel6);

        textView_Function_Value = view.findViewById(R.id.textView_Function_Value);
        textView_Standard_Value = view.findViewById(R.id.textView_Standard_Value);
        textView_Clause_Value = view.findViewById(R.id.textView_Clause_Value);
        textView_Sub_Clause_Value = view.findViewById(R.id.textView_Sub_Clause_Value);
        textView_Process_Number_Value = view.findViewById(R.id.textView_Process_Number_Value);
        textView_Annexure_Number_Value = view.findViewById(R.id.textView_Annexure_Number_Value);

        // The radio reflects the stored action-needed value and is then disabled, so the user
        // cannot change that choice on this screen.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            radioGroup_ActionNeeded.check(R.id.radio_btn_Yes);
        } else {
            radioGroup_ActionNeeded.check(R.id.radio_btn_No);
        }
        radio_btn_yes.setEnabled(false);
        radio_btn_no.setEnabled(false);

        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point != null) {
                // An editor is filled only when the stored text is non-empty. An empty field keeps
                // its layout content and gets no text-change listener, so typing in it is not
                // copied back live.
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPointDiscussed())) {
                    edit_Point_Issue.setHtml("");
                    // RichEditor is a WebView, and its editing commands run as JavaScript, so
                    // JavaScript is enabled on its settings.
                    edit_Point_Issue.getSettings().setJavaScriptEnabled(true);
                    final String data = saerch_issue_deatils_point.getPointDiscussed();
                    edit_Point_Issue.setHtml(data);
                    // The HTML is set again once the editor's page has finished its first load, so
                    // the content is present even if the earlier setHtml ran before that.
                    edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                        @Override
                        public void onAfterInitialLoad(boolean isReady) {
                            edit_Point_Issue.setHtml(data);
                        }
                    });

                    edit_Point_Issue.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                        @Override
                        public void onTextChange(String text) {
                            // Every change copies the editor's full HTML into the shared point, so
                            // other screens reading the point see the edit before Next is pressed.
                            saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());
                        }
                    });
                }
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                    edit_Action_Suggestion.setHtml("");
                    edit_Action_Suggestion.getSettings().setJavaScriptEnabled(true);
                    final String data = saerch_issue_deatils_point.getActionSuggested();
                    edit_Action_Suggestion.setHtml(data);
                    // Gives initial focus to the action-suggestion editor when it has stored text.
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

                if (saerch_issue_deatils_point.isEditable()) {
                }
                if (saerch_issue_deatils_point.isActionNeeded()) {
                    radioGroup.check(R.id.radio_btn_Yes);
                } else {
                    radioGroup.check(R.id.radio_btn_No);
                }

                yesRadio.setEnabled(false);
                noRadio.setEnabled(false);
            }
        }

        txt_view_Action_SuggestionReadMore = view.findViewById(R.id.txt_view_Action_SuggestionReadMore);
        txt_view_Action_SuggestionReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLICK_ON_DIALOG acts as a one-shot guard: it is cleared before the dialog is
                // shown, so further taps do nothing until something sets it true again.
                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dailog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    // The dialog shows the HTML stored in the shared point, not the editor's live
                    // content; the two match only while the text-change listener is attached.
                    bundle.putString("text", saerch_issue_deatils_point.getActionSuggested());
                    bundle.putString("Title", "Action Suggested");
                    dailog.setArguments(bundle);

                    dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dailog.show(getFragmentManager(), " Check");
                }
            }
        });

        txt_view_Point_IssueReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.CLICK_ON_DIALOG) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dailog = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "Point / Observation");
                    bundle.putString("text", saerch_issue_deatils_point.getPointDiscussed());
                    dailog.setArguments(bundle);
                    dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dailog.show(getFragmentManager(), "Check");
                }
            }
        });
    }

    /**
     * Each toolbar button applies its format to the current selection in the point editor. The
     * same button ids are looked up inside each toolbar container, so the two toolbars drive
     * separate editors.
     */
    private void onFountChangePointObservation() {

        /*BOLD THE TEXT*/
        view_IssuePoint.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setBold();
            }
        });
        /*Italic the Text*/
        view_IssuePoint.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setItalic();
            }
        });
        /*Bullet the Text*/
        view_IssuePoint.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setBullets();
            }
        });

        /*Numbers the Text*/
        view_IssuePoint.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setNumbers();
            }
        });
        /*Underline the Text*/
        view_IssuePoint.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Point_Issue.setUnderline();
            }
        });

    }

    /**
     * Same wiring as onFountChangePointObservation, but the buttons target the action-suggestion
     * editor through the view_Font_Suggestion toolbar.
     */
    private void onFountChangeActionSuggested() {

        /*BOLD THE TEXT*/
        view_Font_Suggestion.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setBold();
            }
        });
        /*Italic the Text*/
        view_Font_Suggestion.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setItalic();
            }
        });
        /*Bullet the Text*/
        view_Font_Suggestion.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setBullets();
            }
        });

        /*Numbers the Text*/
        view_Font_Suggestion.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setNumbers();
            }
        });
        /*Underline the Text*/
        view_Font_Suggestion.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_Action_Suggestion.setUnderline();
            }
        });

    }

    /**
     * Uses the meeting status from the action request model, or the point's own status if the
     * model's is null. Access is granted only for an Ongoing meeting where the logged-in user
     * raised the point and its status is "Open", ignoring case. On the model path
     * Constants.isReferencePointClickable must also be true; for example, Ongoing, raised by the
     * user and "open", but with that flag false, gives false. The fallback path does not check
     * that flag. When the meeting is not Ongoing, the field is left as it was.
     */
    private void isEditable() {
        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() == true && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                        isActionByEditAccess = true;

                        if (Constants.isReferencePointClickable == false) {
                            isActionByEditAccess = false;
                        }
                    } else {
                        isActionByEditAccess = false;
                    }
                }
            } else {
                if (saerch_issue_deatils_point.getMeetingStatus() != null) {
                    if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing") {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() == true && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                        }
                    }
                }
            }

        } else {
            isActionByEditAccess = false;
        }
    }

    /**
     * With access granted, only focus and clickability are turned on; text colour and label
     * visibility are left as they were. Without access, both editors are made non-focusable and
     * non-clickable, their text turns grey (#CCCCCC) and the action-suggestion label is hidden.
     */
    private void getAccess() {
        if (isActionByEditAccess == true) {
            edit_Point_Issue.setFocusableInTouchMode(true);
            edit_Point_Issue.setFocusable(true);
            edit_Point_Issue.setClickable(true);

            edit_Action_Suggestion.setFocusableInTouchMode(true);
            edit_Action_Suggestion.setFocusable(true);
            edit_Action_Suggestion.setClickable(true);
        } else {
            edit_Point_Issue.setFocusableInTouchMode(false);
            edit_Point_Issue.setFocusable(false);
            edit_Point_Issue.setClickable(false);
            edit_Point_Issue.setTextColor(Color.parseColor("#CCCCCC"));

            edit_Action_Suggestion.setFocusableInTouchMode(false);
            edit_Action_Suggestion.setFocusable(false);
            edit_Action_Suggestion.setClickable(false);
            edit_Action_Suggestion.setTextColor(Color.parseColor("#CCCCCC"));

            txtview_action_suggestion_lbl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only imageView_Next uses this listener. Yes routes to CheckValidation, No to
        // CheckValidationforNo, and with neither checked nothing happens.
        switch (v.getId()) {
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tracks the radio choice in isActionSuggestion; ids other than the two buttons are
        // ignored.
        switch (checkedId) {
            case R.id.radio_btn_No:
                isActionSuggestion = false;
                break;
            case R.id.radio_btn_Yes:
                isActionSuggestion = true;
                break;

            default:
                break;
        }
    }

    /**
     * Each field passes two blank tests. Its raw HTML must be non-empty, and its text after
     * Html.fromHtml and trim must be non-empty, which rejects markup that shows nothing, such as
     * "<br>". The 1000 limit counts the untrimmed plain text, not the markup, so "<b>abc</b>"
     * counts as 3 and 1001 visible characters are refused. Emptiness is checked for the point
     * first, but length is checked for the action first.
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            Spanned point_observarion = Html.fromHtml(edit_Point_Issue.getHtml());
            if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                Spanned action_suggested = Html.fromHtml(edit_Action_Suggestion.getHtml());
                if (!TextUtils.isEmpty(point_observarion.toString().trim())) {
                    if (!TextUtils.isEmpty(action_suggested.toString().trim())) {

                        if (action_suggested.toString().length() <= 1000) {
                            if (point_observarion.toString().length() <= 1000) {

                                // Both action-needed flags and both HTML strings are written to
                                // the shared point before navigating, so the next page can read
                                // them from there.
                                saerch_issue_deatils_point.setActionNeeded(true);
                                saerch_issue_deatils_point.setActionNeeded_main(true);
                                saerch_issue_deatils_point.setActionSuggested(edit_Action_Suggestion.getHtml());
                                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());

                                // This fragment is removed and popped, then the Action By page is
                                // added to fl_actionInspection under back-stack name
                                // "IssueFristPage".
                                MPOS_Update_Issue_New_Action_By mpos_update_issue_new_action_by = new MPOS_Update_Issue_New_Action_By();
                                Bundle bundle_raisedby = new Bundle();
                                mpos_update_issue_new_action_by.setArguments(bundle_raisedby);
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.remove(MPOS_Update_Issue_New_First_Page.this);
                                fragmentTransaction.commit();
                                fragmentManager.popBackStack();
                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_action_by).addToBackStack("IssueFristPage").commit();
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
     * On the No path only the point text is validated, and it is not trimmed, so markup that shows
     * nothing still passes. The action-suggestion HTML is stored as it is, even if empty, and
     * setActionNeeded_main is not called. The Raised By page replaces this one under the
     * back-stack name "back".
     */
    private void CheckValidationforNo() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            Spanned point_observarion = Html.fromHtml(edit_Point_Issue.getHtml());
            if (point_observarion.toString().length() <= 1000) {
                saerch_issue_deatils_point.setActionNeeded(false);
                saerch_issue_deatils_point.setActionSuggested(edit_Action_Suggestion.getHtml());
                saerch_issue_deatils_point.setPointDiscussed(edit_Point_Issue.getHtml());

                MPOS_Update_Issue_New_Raised_By mpos_update_issue_new_raised_by = new MPOS_Update_Issue_New_Raised_By();
                Bundle bundle_raisedby = new Bundle();
                mpos_update_issue_new_raised_by.setArguments(bundle_raisedby);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Issue_New_First_Page.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_raised_by).addToBackStack("back").commit();
            } else {
                toastMsg("point/observation characters length should be 1000 only.");
            }
        } else {
            toastMsg("Point / Observation is a mandatory field.");
        }
    }

    /**
     * Shows the message through GlobalToast with the fragment's current context.
     */
    private void toastMsg(String message) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), message);
    }

    @Override
    public void discardTransaction(boolean isDiscardTransaction) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
