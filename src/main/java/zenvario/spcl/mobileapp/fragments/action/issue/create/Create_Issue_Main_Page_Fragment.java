/*
 * Runs the first step of creating an issue, with two rich-text editors for the point/observation
 * and the suggested action. Both editors are prefilled from the Create_Issue_Model held by
 * SPCL_Application, so the entries stay in the same object from step to step. A Next tap or a left
 * swipe runs CheckValidation. If the checks pass, it writes both HTML strings back to that model
 * and swaps this page for Create_Issue_Action_By_Fragment. The static flags in Constants link this
 * page to other screens: onPause sets checkForDialog, which decides whether back/done asks for
 * confirmation; the read-more handlers clear CLICK_ON_DIALOG; onResume clears checkIssue.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Listens to its own header buttons, read-more links and Next button through the single onClick
 * switch below.
 */
public class Create_Issue_Main_Page_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Empty public constructor, which Fragment needs so the framework can recreate the fragment.
     */
    public Create_Issue_Main_Page_Fragment() {

    }
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Create_Issue_Model create_issue_model;
    private RichEditor edit_Point_Issue, edit_Action_Suggestion;
    private RadioGroup radioGroup;
    private ScrollView main_Scroll;
    boolean bold = false, italik = false, unorder = false, order = false, underline = false;
    private View view_IssuePoint, view_Font_Suggestion;
    private TextView txt_view_Point_IssueReadMore, txt_view_Action_SuggestionReadMore,txt_view_needAction_label, txtview_label_point_issue, txtview_action_suggestion_lbl;
    private RelativeLayout rlTop, imageView_Next;
    private ImageView img_Done, img_Back;
    TextView textView_Title, txt_next;
    RadioButton radio_btn_Yes;
    CustomTextView textView_Status;
    private String colorTheme;
    private SPCL_Application spcl_application;
    String updatebackpress = null, checkTab;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is built first because init and the header background both use it for fonts,
        // theme colour and the compulsory-label marker.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.pos_main_page, null);
        // The keyboard stays hidden until an editor is tapped, and the window pans instead of
        // resizing when it appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The same model instance is read here to prefill the editors and changed later by
        // CheckValidation, so edits reach the following steps without arguments.
        create_issue_model = spcl_application.getCreate_issue_model();
        init(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Consumes clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Next is looked up here rather than in init, then shown and sent to the shared onClick
        // switch.
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once this page has paused, the flag is true, and back/done opens the discard sheet
        // instead of leaving straight away.
        Constants.checkForDialog = true;
    }



    /**
     * Finds the views, wires both formatting toolbars, restores saved text and finally applies the
     * theme; applyTheme must run last because it touches views found here.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        img_Done = view.findViewById(R.id.img_Done);
        img_Back = view.findViewById(R.id.img_Back);
        txt_next = view.findViewById(R.id.txt_next);
        img_Done.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        view_IssuePoint = view.findViewById(R.id.view_IssuePoint);
        view_Font_Suggestion = view.findViewById(R.id.view_Font_Suggestion);
        // The toolbar listeners read the editor fields only when clicked, so wiring them before
        // the editors are looked up still works.
        onFountChangeIssuePoint(view);
        onFountChangeSuggestionPoint();
        edit_Point_Issue = view.findViewById(R.id.edit_Point_Issue);
        edit_Action_Suggestion = view.findViewById(R.id.edit_Action_Suggestion);
        txt_view_needAction_label = view.findViewById(R.id.txt_view_needAction_label);
        txtview_label_point_issue = view.findViewById(R.id.txtview_label_point_issue);
        txtview_action_suggestion_lbl = view.findViewById(R.id.txtview_action_suggestion_lbl);
        radioGroup = view.findViewById(R.id.radioGroup);
        edit_Action_Suggestion.setPlaceholder("Enter Action Suggested");
        edit_Point_Issue.setPlaceholder("Enter Point / Observation");

        // Each mandatory label is replaced by whatever setCompulsoryAsterisk returns for its
        // current text.
        txtview_label_point_issue.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_point_issue.getText().toString()));
        txtview_action_suggestion_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_suggestion_lbl.getText().toString()));
        txt_view_needAction_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_view_needAction_label.getText().toString()));

        // When the user returns to this step, previously saved HTML is restored; an empty or null
        // value leaves the placeholder visible.
        if (!TextUtils.isEmpty(create_issue_model.getActionSuggested()))
            edit_Action_Suggestion.setHtml(create_issue_model.getActionSuggested());
        if (!TextUtils.isEmpty(create_issue_model.getPointDiscussed()))
            edit_Point_Issue.setHtml(create_issue_model.getPointDiscussed());
        txt_view_Point_IssueReadMore = view.findViewById(R.id.txt_view_Point_IssueReadMore);
        txt_view_Action_SuggestionReadMore = view.findViewById(R.id.txt_view_Action_SuggestionReadMore);
        txt_view_Point_IssueReadMore.setOnClickListener(this);
        txt_view_Action_SuggestionReadMore.setOnClickListener(this);
        main_Scroll = view.findViewById(R.id.main_Scroll);
        // Swipes are detected on the scroll view, so a left swipe anywhere over the form acts like
        // Next.
        main_Scroll.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        textView_Title = view.findViewById(R.id.textView_Title);
        radio_btn_Yes = view.findViewById(R.id.radio_btn_Yes);
        // Yes is always preselected, and CheckValidation always stores actionNeeded as true.
        radio_btn_Yes.setChecked(true);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Tints the title, Next text, read-more links, header icons and the Yes radio. colorTheme must
     * be a string Color.parseColor accepts, such as "#1E88E5"; otherwise parseColor throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(colorTheme));
        txt_view_Action_SuggestionReadMore.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        radio_btn_Yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    /**
     * Both toolbars use the same child ids, so each lookup is scoped to view_IssuePoint to reach
     * this editor's buttons and not the suggestion toolbar's.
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
     * Same wiring as the issue-point toolbar, scoped to view_Font_Suggestion so the shared ids
     * resolve to the suggestion editor's buttons.
     */
    private void onFountChangeSuggestionPoint() {
        ImageView bold = view_Font_Suggestion.findViewById(R.id.bold);
        bold.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // Done and back share one handler: confirm through the discard sheet while
            // checkForDialog is true, otherwise go back directly.
            case R.id.img_Done:
            case R.id.img_Back:
                if(Constants.checkForDialog==true){
                    Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                    Bundle bundle = new Bundle();
                    // The sheet receives its heading and title text through these argument keys.
                    bundle.putString("Heading","Do you want to discard the transaction?");
                    bundle.putString("Title","Warning");
                    discard_transaction_bottomsheet.setArguments(bundle);
                    discard_transaction_bottomsheet.show(getChildFragmentManager(),"");
                }
                else{
                    getActivity().onBackPressed();
                }
                break;
            case R.id.txt_view_Action_SuggestionReadMore:
                // Read-more opens a full-screen dialog only when the editor holds HTML; the HTML
                // and a title are passed as arguments under "text" and "Title".
                if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;
                    edit_Action_Suggestion.focusEditor();
                    Rich_Text_Dailog open = new Rich_Text_Dailog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", edit_Action_Suggestion.getHtml());
                    bundle.putString("Title", "Action Suggested");
                    open.setArguments(bundle);
                    open.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    open.show(getFragmentManager(), " Check");
                }
                break;
            case R.id.txt_view_Point_IssueReadMore:
                if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
                    Constants.CLICK_ON_DIALOG = false;
                    Rich_Text_Dailog dailog = new Rich_Text_Dailog();
                    Bundle b = new Bundle();
                    b.putString("Title","Point / Observation");
                    b.putString("text", edit_Point_Issue.getHtml());
                    dailog.setArguments(b);
                    dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dailog.show(getFragmentManager(), "Check");
                }
                break;
            // Next stores the back-press marker and then runs the same validation as a left swipe.
            case R.id.imageView_Next:
                updatebackpress = "backpress";

                CheckValidation();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. They are: point
     * HTML present, action HTML present, point plain text non-blank, action plain text non-blank,
     * action length, then point length. Example: a point of "<b> </b>" passes the HTML check, but
     * Html.fromHtml turns it into a blank string after trim. That case shows "Point / Observation
     * is a mandatory field."
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(edit_Point_Issue.getHtml())) {
            Spanned pointIssueSpanned = Html.fromHtml(edit_Point_Issue.getHtml());

            if (!TextUtils.isEmpty(edit_Action_Suggestion.getHtml())) {
                Spanned actionSuggestionSpanned = Html.fromHtml(edit_Action_Suggestion.getHtml());
                if (!TextUtils.isEmpty(pointIssueSpanned.toString().trim())) {

                    if (!TextUtils.isEmpty(actionSuggestionSpanned.toString().trim())) {

                        // Length is counted on the converted plain text, not the HTML, so markup
                        // does not count. 1000 characters of bold text passes; 1001 is rejected.
                        if (actionSuggestionSpanned.toString().length() <= 1000) {

                            if (pointIssueSpanned.toString().length() <= 1000) {
                                // The model stores the HTML, not the plain text, so formatting is
                                // restored when the editors are prefilled again.
                                create_issue_model.setActionNeeded(true);
                                create_issue_model.setActionSuggested(edit_Action_Suggestion.getHtml());
                                create_issue_model.setPointDiscussed(edit_Point_Issue.getHtml());
                                Create_Issue_Action_By_Fragment create_issue_action_by_fragment = new Create_Issue_Action_By_Fragment();
                                Bundle arguments = new Bundle();
                                create_issue_action_by_fragment.setArguments(arguments);
                                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager1.beginTransaction();
                                // Removes this page and pops the activity's top back-stack entry
                                // before the action-by step is added. This page is therefore not
                                // left underneath it, and the new step goes on the back stack
                                // under the name "back".
                                transaction.remove(this);
                                transaction.commit();
                                fragmentManager1.popBackStack();
                                getFragmentManager().beginTransaction().add(R.id.Action_issue_container, create_issue_action_by_fragment).addToBackStack("back").commit();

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

    @Override
    public void onResume() {
        super.onResume();
        // Resuming this page resets the shared checkIssue flag.
        Constants.checkIssue = false;

    }


    /**
     * Builds a new GlobalToast for every message and shows it with this fragment's context.
     */
    private void toastMsg(String text) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(this.getContext(), text);
    }

    /**
     * Turns horizontal flings on the scroll view into navigation: a left swipe validates and
     * advances, and a right swipe is ignored.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * A left swipe goes through the same validation as Next, so an invalid form only shows the
         * matching toast.
         */
        public void onSwipeLeft() {
            CheckValidation();
        }

        public void onSwipeRight() {

        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch on the scroll view is passed to the detector, and the detector's result
            // is returned as the listener's result.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            /**
             * Thresholds are in pixels for distance and in pixels per second for fling velocity,
             * the units GestureDetector reports.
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
                // Either event can be null when the detector did not see the start of the gesture;
                // such flings are ignored and return false.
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
    }

}
