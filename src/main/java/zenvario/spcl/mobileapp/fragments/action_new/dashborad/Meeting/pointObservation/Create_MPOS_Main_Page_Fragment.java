/*
 * Runs the first page of creating a meeting point/observation, with a rich-text editor for the
 * point, a second one for the suggested action, and a yes/no choice of whether action is needed.
 * The two editors' HTML is copied into the application-wide MPOS_Create_Issue_Model on every edit,
 * and the yes/no choice is copied in on a successful Next. Next or a left swipe on the scroll area
 * validates the input and swaps this fragment for Create_MPOS_Action_By_Fragment when action is
 * needed, or Create_MPOS_Raised_By_Fragment when it is not. The back key and the Back/Done icons
 * show a discard sheet while the static Constants.checkForDialog flag is set, which onResume sets
 * and discardTransaction clears; with the flag clear, the icons go to ListPointObservation
 * instead. The fragment observes two shared models from onCreateView until onDestroyView, and
 * meetings whose status is Completed, Cancelled or Closed get read-only editors.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.richeditor.RichEditor;

public class Create_MPOS_Main_Page_Fragment extends Fragment implements View.OnClickListener, Observer, Transaction_interface {

    private RichEditor edit_Point_Issue;
    private RichEditor edit_Action_Suggestion;
    private View view_IssuePoint;
    private View view_Font_Suggestion;
    private ImageView img_Done;
    private ImageView img_Back;
    private ScrollView main_Scroll;
    private RadioGroup radioGroup;
    private RelativeLayout rlTop;
    /**
     * Colour string from the global theme; applyTheme passes it to Color.parseColor, which throws
     * IllegalArgumentException if it cannot be parsed.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Shared model held by the application object; this page fills in its point, suggested action
     * and action-needed flag.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    TextView textView_Title;
    RadioButton radio_btn_Yes;
    RadioButton radio_btn_No;
    private TextView textView_Status;
    TextView txt_next;
    private RelativeLayout imageView_Next;
    private FragmentManager fragmentManager;
    private TextView txt_view_Point_IssueReadMore;
    private TextView txt_view_Action_SuggestionReadMore;
    private TextView txtview_label_point_issue;
    private TextView txtview_action_suggestion_lbl;
    ActionRequestDetails_Model actionRequestDetails_model;
    boolean bold = false;
    boolean italik = false;
    boolean unorder = false;
    boolean order = false;
    boolean underline = false;
    LinearLayout ll_action_sug;
    /**
     * Shows or hides the suggested-action label, editor and its toolbar row together; GONE takes
     * them out of the layout instead of leaving a blank gap. It is attached only after init has
     * checked Yes, so that first check does not run it.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_btn_Yes:
                    txtview_action_suggestion_lbl.setVisibility(View.VISIBLE);
                    edit_Action_Suggestion.setVisibility(View.VISIBLE);
                    ll_action_sug.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_btn_No:
                    txtview_action_suggestion_lbl.setVisibility(View.GONE);
                    edit_Action_Suggestion.setVisibility(View.GONE);
                    ll_action_sug.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };

    private TextView txt_view_needAction_label;
    String checkTab;
    String updatebackpress = null;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflated with a null parent, so the view is not attached here; onCreateView returns it
        // for the framework to attach.
        View rootView = inflater.inflate(R.layout.issue_frist_page, null);
        // Starts with the keyboard hidden, and pans the window rather than resizing it when the
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Both models come from the application, not from arguments, so their data outlives this
        // fragment when it is replaced by the next page.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);


        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);

        // init must run after both models are fetched, because checkModelData and completeMeeting
        // read them, and before the status line below, because it finds textView_Status.
        init(rootView);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        imageView_Next = (RelativeLayout) rootView.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        // Builds a line such as "Meeting Id: 12 Status: Open" from the meeting model.
        textView_Status.setText("Meeting Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());

        // The root must be focusable and focused, or it never receives the key events the listener
        // below handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Acts only on the key release, so one back press opens one sheet. Every back
                // release returns true, so with the flag clear the key is consumed and nothing
                // else happens.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet bottomsheet_dialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Main_Page_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomsheet_dialog.setArguments(bundle);
                        bottomsheet_dialog.show(getChildFragmentManager(), "");
                    }


                    return true;
                } else {
                    return false;
                }
            }
        });
        return rootView;

    }

    /**
     * Finds the views and wires them in an order the later calls rely on. The toolbar listeners
     * can be set before the editors are found because they read the editor fields only when
     * clicked. applyTheme must come after the title, read-more links, icons, radio buttons and
     * status view are found.
     */
    private void init(View rootView) {

        rlTop = rootView.findViewById(R.id.rlTop);
        img_Done = rootView.findViewById(R.id.img_Done);
        img_Back = rootView.findViewById(R.id.img_Back);
        txt_next = rootView.findViewById(R.id.txt_next);
        img_Done.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        view_IssuePoint = rootView.findViewById(R.id.view_IssuePoint);
        view_Font_Suggestion = rootView.findViewById(R.id.view_Font_Suggestion);
        onFountChangeIssuePoint(rootView);
        onFountChangeSuggestionPoint();
        edit_Point_Issue = rootView.findViewById(R.id.edit_Point_Issue);
        edit_Action_Suggestion = rootView.findViewById(R.id.edit_Action_Suggestion);
        txt_view_needAction_label = rootView.findViewById(R.id.txt_view_needAction_label);
        txtview_label_point_issue = rootView.findViewById(R.id.txtview_label_point_issue);
        ll_action_sug = rootView.findViewById(R.id.ll_action_sug);
        txtview_action_suggestion_lbl = rootView.findViewById(R.id.txtview_action_suggestion_lbl);
        radioGroup = rootView.findViewById(R.id.radioGroup);
        edit_Action_Suggestion.setPlaceholder("Enter Action Suggested");
        edit_Point_Issue.setPlaceholder("Enter Point / Observation");

       // Rewrites each label from its layout text through setCompulsoryAsterisk, marking these
       // three fields as required.
       txtview_label_point_issue.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_point_issue.getText().toString()));
       txtview_action_suggestion_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_suggestion_lbl.getText().toString()));
       txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));
        txt_view_Point_IssueReadMore = (TextView) rootView.findViewById(R.id.txt_view_Point_IssueReadMore);
        txt_view_Action_SuggestionReadMore = (TextView) rootView.findViewById(R.id.txt_view_Action_SuggestionReadMore);
        txt_view_Point_IssueReadMore.setOnClickListener(this);
        txt_view_Action_SuggestionReadMore.setOnClickListener(this);

        main_Scroll = (ScrollView) rootView.findViewById(R.id.main_Scroll);
        // Horizontal flings over the scroll area act as a Next gesture.
        main_Scroll.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        textView_Title = rootView.findViewById(R.id.textView_Title);
        radio_btn_Yes = rootView.findViewById(R.id.radio_btn_Yes);
        radio_btn_No = rootView.findViewById(R.id.radio_btn_No);
        textView_Status = rootView.findViewById(R.id.textView_Status);
        // Yes is checked before the listener is attached, so this default does not change
        // visibility; checkModelData may then switch to No with the listener in place.
        radioGroup.check(R.id.radio_btn_Yes);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        checkModelData();
        AllClicksHandled();

        // Meetings that are already finished are read-only
        completeMeeting();
    }


    /**
     * For the three statuses Completed, Cancelled and Closed, disables both editors and puts the
     * stored HTML in as placeholder text so it still shows; any other status leaves them editable.
     */
    private void completeMeeting() {

        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Completed":
                edit_Point_Issue.setEnabled(false);
                edit_Point_Issue.setPlaceholder(create_issue_model.getPointDiscussed());
                edit_Action_Suggestion.setEnabled(false);
                edit_Action_Suggestion.setPlaceholder(create_issue_model.getActionSuggested());
                break;
            case "Cancelled":
                edit_Point_Issue.setEnabled(false);
                edit_Point_Issue.setPlaceholder(create_issue_model.getPointDiscussed());
                edit_Action_Suggestion.setEnabled(false);
                edit_Action_Suggestion.setPlaceholder(create_issue_model.getActionSuggested());
                break;
            case "Closed":
                edit_Point_Issue.setEnabled(false);
                edit_Point_Issue.setPlaceholder(create_issue_model.getPointDiscussed());
                edit_Action_Suggestion.setEnabled(false);
                edit_Action_Suggestion.setPlaceholder(create_issue_model.getActionSuggested());
                break;
            default:
                break;
        }

    }

    /**
     * Loads the model into the view. RichEditor content is set only from its initial-load
     * callback, once the editor page is ready to take HTML; null or empty stored values become "".
     * Then the radio buttons are set from isActionNeeded.
     */
    private void checkModelData() {
        if (create_issue_model != null) {
            edit_Point_Issue.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    String html = checkNotNullValue(create_issue_model.getPointDiscussed());
                    edit_Point_Issue.setHtml(html);
                }
            });
            edit_Action_Suggestion.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    String html = checkNotNullValue(create_issue_model.getActionSuggested());
                    edit_Action_Suggestion.setHtml(html);
                }
            });

            if (create_issue_model.isActionNeeded()) {
                radio_btn_Yes.setChecked(true);
                radio_btn_No.setChecked(false);
            } else {
                // Checking through the group fires groupCheckChangeListener, which is attached by
                // now, and hides the suggested-action section for an existing No.
                radioGroup.check(R.id.radio_btn_No);
                radio_btn_No.setChecked(true);
                radio_btn_Yes.setChecked(false);
            }

        }
    }

    /**
     * Returns the argument when it has at least one character, otherwise ""; null and "" both give
     * "", "<b>x</b>" is returned unchanged.
     */
    private String checkNotNullValue(String pointDiscussed) {

        if (pointDiscussed != null && pointDiscussed.length() > 0) {
            return pointDiscussed;
        }

        return "";

    }

    /**
     * Tints the title, Next label, read-more links, Back/Done icons, radio buttons and status line
     * with one parsed colour, e.g. "#1565C0".
     */
    public void applyTheme(String color) {
        textView_Title.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(color));
        txt_view_Action_SuggestionReadMore.setTextColor(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        img_Done.setColorFilter(Color.parseColor(color));
        radio_btn_Yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        radio_btn_No.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        textView_Status.setTextColor(Color.parseColor(color));

    }


    /**
     * Mirrors each editor into the model on every text change, reading the editor's full HTML
     * rather than the callback argument, so the model stays current even if the user never presses
     * Next.
     */
    private void AllClicksHandled() {

        edit_Point_Issue.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());
            }
        });

        edit_Action_Suggestion.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                create_issue_model.setActionSuggested(edit_Action_Suggestion.getHtml());
            }
        });


    }

    /**
     * Wires the five formatting buttons in the point editor's toolbar (bold, italic, bullets,
     * numbers, underline); each toggles that style in edit_Point_Issue at the cursor or selection.
     */
    private void onFountChangeIssuePoint(View rootView) {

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
     * Same five formatting buttons for the suggested-action toolbar, acting on
     * edit_Action_Suggestion.
     */
    private void onFountChangeSuggestionPoint() {

        ImageView boldd = view_Font_Suggestion.findViewById(R.id.bold);
        boldd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Action_Suggestion.setBold();


            }
        });
        view_Font_Suggestion.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Action_Suggestion.setItalic();


            }
        });
        view_Font_Suggestion.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Action_Suggestion.setBullets();


            }
        });
        view_Font_Suggestion.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Action_Suggestion.setNumbers();


            }
        });
        view_Font_Suggestion.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_Action_Suggestion.setUnderline();


            }
        });


    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                // Sets a marker before validating; validation and navigation follow from whichever
                // radio button is checked, and nothing runs if neither is.
                updatebackpress = "backpress";
                if (radio_btn_Yes.isChecked()) {
                    CheckValidation();
                } else if (radio_btn_No.isChecked()) {

                    CheckValidationforNo();

                }


                break;
            case R.id.img_Back:
            case R.id.img_Done:
                // With the flag set, asks before leaving; this fragment is passed as the
                // Transaction_interface, whose discardTransaction is implemented at the end of
                // this class.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet_dialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Main_Page_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomsheet_dialog.setArguments(bundle);
                    bottomsheet_dialog.show(getChildFragmentManager(), "");
                } else {

                    // Removes this page and pops the back stack before adding the list, so the
                    // list is pushed as a new "back" entry into fl_actionInspection.
                    ListPointObservation listPointObservation = new ListPointObservation();
                    Bundle bundle = new Bundle();
                    listPointObservation.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(Create_MPOS_Main_Page_Fragment.this);
                    ft.commit();
                    fragmentManager.popBackStack();
                    fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, listPointObservation)
                            .addToBackStack("back").commit();
                }


                break;
            case R.id.txt_view_Point_IssueReadMore:
                // Opens a larger read-only view only when the editor holds some HTML, passing the
                // title and the HTML under the "Title" and "text" argument keys.
                if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;

                    Rich_Text_Dailog dailog = new Rich_Text_Dailog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Title", "Point / Observation");
                    bundle1.putString("text", edit_Point_Issue.getHtml());
                    dailog.setArguments(bundle1);
                    dailog.setStyle(Rich_Text_Dailog.STYLE_NORMAL, R.style.MyTheme);
                    dailog.show(getFragmentManager(), "Check");
                }


                break;
            case R.id.txt_view_Action_SuggestionReadMore:
                if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;

                    // Focuses the suggested-action editor before the dialog opens; the point
                    // branch above does not.
                    edit_Action_Suggestion.focusEditor();
                    Rich_Text_Dailog dailog1 = new Rich_Text_Dailog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("text", edit_Action_Suggestion.getHtml());
                    bundle1.putString("Title", "Action Suggested");
                    dailog1.setArguments(bundle1);
                    dailog1.setStyle(Rich_Text_Dailog.STYLE_NORMAL, R.style.MyTheme);
                    dailog1.show(getFragmentManager(), " Check");
                }


                break;

        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Both editors need non-empty
     * HTML, then non-blank plain text after Html.fromHtml and trim, so "<p> </p>" fails as
     * mandatory. The suggested action's length is checked before the point's. The limit is 1000
     * untrimmed plain-text characters, so 1000 passes and 1001 shows the length toast.
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            Spanned spanned = Html.fromHtml(edit_Point_Issue.getHtml());
            if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                Spanned spanned1 = Html.fromHtml(edit_Action_Suggestion.getHtml());
                if (!TextUtils.isEmpty(spanned.toString().trim())) {
                    if (!TextUtils.isEmpty(spanned1.toString().trim())) {
                        if (spanned1.toString().length() <= 1000) {

                            if (spanned.toString().length() <= 1000) {
                                // The model is written only after every check passes, with
                                // actionNeeded true, before this fragment is replaced by the
                                // action-by page.
                                create_issue_model.setActionNeeded(true);
                                create_issue_model.setActionSuggested(edit_Action_Suggestion.getHtml());
                                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());

                                Create_MPOS_Action_By_Fragment raised_by_fragment = new Create_MPOS_Action_By_Fragment();
                                Bundle bundle2 = new Bundle();
                                raised_by_fragment.setArguments(bundle2);
                                // Same replace sequence as the Back path: remove this fragment,
                                // pop one entry, then add the next page as a new "back" entry in
                                // fl_actionInspection.
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                ft.remove(Create_MPOS_Main_Page_Fragment.this);
                                ft.commit();
                                fragmentManager.popBackStack();
                                fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, raised_by_fragment)
                                        .addToBackStack("back").commit();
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
     * For a No answer only the point is required: its HTML must be non-empty and its plain text at
     * most 1000 characters. The plain text is not trimmed or tested for emptiness here.
     */
    private void CheckValidationforNo() {

        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {

            Spanned spanned = Html.fromHtml(edit_Point_Issue.getHtml());

            if (spanned.toString().length() <= 1000) {
                create_issue_model.setActionNeeded(false);
                // Whatever is in the hidden suggested-action editor is still saved, along with
                // actionNeeded false, before moving to the raised-by page.
                create_issue_model.setActionSuggested(edit_Action_Suggestion.getHtml());
                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());

                Create_MPOS_Raised_By_Fragment raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle bundle2 = new Bundle();
                raised_by_fragment.setArguments(bundle2);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(Create_MPOS_Main_Page_Fragment.this);
                ft.commit();
                fragmentManager.popBackStack();
                fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, raised_by_fragment)
                        .addToBackStack("back").commit();
            } else {
                toastMsg("point/observation characters length should be 1000 only.");
            }

        } else {
            toastMsg("Point / Observation is a mandatory field.");
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the HTML saved under "htmlPos" and "htmlAction" by onSaveInstanceState; a key
        // missing from the bundle is skipped.
        if (savedInstanceState != null) {
            String html1 = savedInstanceState.getString("htmlPos");
            String html2 = savedInstanceState.getString("htmlAction");
            if (html1 != null) {
                edit_Point_Issue.setHtml(html1);
            }
            if (html2 != null) {
                edit_Action_Suggestion.setHtml(html2);
            }
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both editors' current HTML under the keys that onViewCreated reads back.
        String html1 = edit_Point_Issue.getHtml();
        String html2 = edit_Action_Suggestion.getHtml();
        outState.putString("htmlPos", html1);
        outState.putString("htmlAction", html2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this page resumes, the discard prompt is switched back on for the back key and
        // the Back/Done icons, and checkIssue is reset.
        Constants.checkForDialog = true;
        Constants.checkIssue = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver calls in onCreateView; java.util.Observable keeps a reference
        // to each observer, so without this the shared models would keep pointing at this fragment
        // after its view is gone.
        actionRequestDetails_model.deleteObserver(this);
        create_issue_model.deleteObserver(this);
    }


    /**
     * Notifications from either model are received but change nothing on screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Converts horizontal flings on the scroll view into swipe calls. A left swipe runs the
     * validation for the checked radio button, and a right swipe does nothing.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns raw touch events from the scroll view into fling callbacks.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The fling must travel more than 100 px along x and move faster than 100 px per
             * second along x.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                            result = true;
                        }
                    }
                }

                return result;
            }
        }

        /**
         * Right swipes are recognised and consumed but have no action.
         */
        public void onSwipeRight() {
        }

        /**
         * No runs the No validation; any other state, including neither button checked, runs the
         * Yes validation.
         */
        public void onSwipeLeft() {
            if (radio_btn_No.isChecked()) {
                CheckValidationforNo();
            } else {
                CheckValidation();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    }
    /**
     * Shows a message through a new GlobalToast, using this fragment's current context.
     */
    private void toastMsg(String msg) {
        GlobalToast toasty=new GlobalToast();
        toasty.showToastMessage(getContext(),msg);

    }

    @Override
    public void discardTransaction(boolean result) {

        Constants.checkForDialog=false;
        getActivity().getSupportFragmentManager().popBackStack();

    }
}
