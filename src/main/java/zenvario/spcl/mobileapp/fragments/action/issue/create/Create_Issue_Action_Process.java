/*
 * A fragment step in issue creation that collects a Complete By date and a High or Low priority
 * and writes both into the Create_Issue_Model held by the application object. It then swaps itself
 * for Create_Issue_Action_Raised_By when going forward, or for Create_Issue_Action_By_Fragment
 * when going back. onCreateView loads the priority rows and the model before calling inti, because
 * inti restores earlier choices from them. inti must also run before applyTheme, since it finds
 * the views that applyTheme tints. Forward moves come from the Next button or a left swipe, and
 * both run the same validation; a right swipe or Previous goes back. Cancel and Back choose
 * between two discard prompts or a fresh Action_Create_Request_Issue, based on static flags in
 * Constants.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Create_Issue_Action_Process extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RelativeLayout imageView_Next,rlTop;
    private RelativeLayout imageView_Previous;
    /**
     * startMonth holds the 1-based month of the last pick, because the picker reports months
     * starting at 0.
     */
    private int mYear, mMonth, mDay,startMonth;
    private RadioGroup radioGroup_Priority;
    private RadioButton radio_High, radio_Low;
    private TextView textView_Start_Date_Value,textView_Title,textView_Priority_lbl,txt_lable_Action_By,txt_next;
    /**
     * Starts at the current time and seeds the date picker. Each pick updates it before the date
     * is validated, so reopening the picker shows the last chosen day even if that day was
     * rejected.
     */
    private Calendar calendarTargetDate;
    /**
     * dateToday is today at midnight, and dateTarget is the picked day at midnight; onDateSet
     * compares the two.
     */
    private  Date dateToday,dateTarget;
    private SimpleDateFormat simpleDateFormat;
    private  String strSelectedDate = "",strTodayDate="";
    private SPCL_Application spcl_application;
    /**
     * Priority rows from the database. A row's key is what gets stored in the model, and its value
     * constant is matched case-insensitively against "high" or "low".
     */
    private ArrayList<IssuePriorityList> list_Priority;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Create_Issue_Model create_issue_model;
    private RelativeLayout llMain;
    private Context context;
    private ImageView img_Done, img_Back,img_cancel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string from globalTheme, passed to Color.parseColor wherever a tint is applied;
     * parseColor throws IllegalArgumentException if the string cannot be parsed.
     */
    String colorTheme;
    CardView cardView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View rootView = inflater.inflate(R.layout.create_issue_action_process, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Loaded before inti, which needs these rows to map a stored priority id back to a radio
        // button.
        list_Priority = spcl_databaseHandler.getList_PrirityAction();

        // The model is taken from the application and edited in place by onClick and
        // CheckValidation, so the date and priority written here are visible to anything that
        // later reads it from the application.
        create_issue_model = spcl_application.getCreate_issue_model();

        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting and then parsing with dd/MM/yyyy drops the time of day. For example, 14:35
        // becomes 00:00 of the same day, so a pick of today does not count as before today.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());

        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Must run before the listeners below and before rlTop and applyTheme are used, because it
        // assigns those views.
        inti(rootView);
        // Consume clicks so they don't reach fragments underneath
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rootView.setBackgroundColor(Color.WHITE);

        imageView_Next = (RelativeLayout) rootView.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        imageView_Previous = (RelativeLayout) rootView.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Goes back one step. It removes this fragment, pops the back stack, then adds
        // Create_Issue_Action_By_Fragment to Action_issue_container under the back-stack name
        // "back". Swapright repeats the same sequence for a right swipe.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new Create_Issue_Action_By_Fragment();
                myFragment.setArguments(new Bundle());
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.remove(Create_Issue_Action_Process.this);
                fragmentTransaction1.commit();
                fragmentManager1.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.Action_issue_container, myFragment).addToBackStack("back").commit();
            }
        });

        llMain = (RelativeLayout) rootView.findViewById(R.id.llMain);
        // Swipes on the main layout mirror the buttons: a left swipe runs CheckValidation to go
        // forward, and a right swipe runs Swapright to go back.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return rootView;
    }
    /**
     * Tints the toolbar, the title, the Next label, the back and cancel icons, and both radio
     * buttons with the theme color. The date field's drawables are tinted only on API 23 and
     * later, where setCompoundDrawableTintList exists.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));

        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));


        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        if (Build.VERSION.SDK_INT >= 23) {
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }


    /**
     * Reapplies the theme tint to whichever priority button becomes checked, so the checked state
     * keeps the theme color.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radio_High:
                radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_Low:
                radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
        }
    }

    /**
     * After this fragment has paused once, Back or Cancel shows Discard_Transaction_Bottomsheet
     * instead of leaving directly, unless Constants.ACTION_CKWP takes precedence.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
    }

    /**
     * Finds the views and marks the priority and action-by labels as compulsory with an asterisk.
     * It hides the card, defaults the priority to High, and then restores the date and priority
     * saved in the model.
     */
    private void inti(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);

        txt_lable_Action_By =  (TextView) view.findViewById(R.id.txt_lable_Action_By);

        textView_Priority_lbl = (TextView) view.findViewById(R.id.textView_Priority_lbl);
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));

        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));

        cardView = (CardView)view.findViewById(R.id.cardView);
        cardView.setVisibility(View.GONE);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        radio_High = (RadioButton) view.findViewById(R.id.radio_High);
        radio_Low = (RadioButton) view.findViewById(R.id.radio_Low);
        radioGroup_Priority = (RadioGroup) view.findViewById(R.id.radioGroup_Priority);
        // The default High check happens before the change listener is attached, so it does not
        // trigger onCheckedChanged.
        radioGroup_Priority.check(R.id.radio_High);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);

        radioGroup_Priority.setOnCheckedChangeListener(this);
        if (create_issue_model!=null) {
            // A saved date is shown in the field, and the field text is what the Next check reads,
            // so returning to this step keeps the earlier date valid.
            if (!TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
                textView_Start_Date_Value.setText(create_issue_model.getCompleteByDate());
            }

            if (!TextUtils.isEmpty(create_issue_model.getPriorityId())) {

                IssuePriorityList issuePriorityList = null ;

                // The last row whose key equals the stored id, ignoring case, wins. The stored id
                // is expected to match some key, because issuePriorityList is used below without a
                // null check.
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getKey().equalsIgnoreCase(create_issue_model.getPriorityId())) {
                        issuePriorityList = list_Priority.get(i);
                    }
                }

                Log.d("value constraint", "inti: "+issuePriorityList.getValueConstant()+ " Low "+ issuePriorityList.getValueConstant() );
                // A value constant other than High or Low leaves the default High selection in
                // place.
                if(issuePriorityList.getValueConstant().equalsIgnoreCase( "High")){
                    radioGroup_Priority.check(R.id.radio_High);
                }
                if (issuePriorityList.getValueConstant().equalsIgnoreCase( "low")) {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
        }
    }


    /**
     * The picker opens on calendarTargetDate, and its minimum date is the current time, so earlier
     * days cannot be chosen in the dialog; onDateSet still checks the date again.
     */
    private void onDatePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),targetDate,calendarTargetDate.get(Calendar.YEAR),calendarTargetDate.get(Calendar.MONTH),calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // The picker's month is 0-based. For example, picking 5 March gives monthOfYear 2, so
            // startMonth is 3.
            startMonth = monthOfYear+1;

            calendarTargetDate.set(Calendar.YEAR,year);
            calendarTargetDate.set(Calendar.MONTH,monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH,dayOfMonth);

            // Days and months are zero-padded to two digits to match dd/MM/yyyy. Day 5 and month 3
            // give "05/03/" followed by the year.
            String strStartDay = dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth);
            String strStartMonth = startMonth < 10 ? ("0" + startMonth) : ("" + startMonth);
            strSelectedDate = strStartDay + "/" + strStartMonth + "/" + year ;


            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both dates are at midnight, so today passes and only earlier days fail. A rejected
            // pick clears strSelectedDate and leaves the field's earlier text unchanged; an
            // accepted pick shows the date and re-tints the Next label.
            if (dateTarget.before(dateToday)) {
                toastMsg("Complete By Date should not be less than Current Date.");
                strSelectedDate ="";
            } else {
                textView_Start_Date_Value.setText(strSelectedDate);
                txt_next.setTextColor(Color.parseColor(colorTheme));
            }
        }
    };



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_Next:

                // Validation reads the field text rather than strSelectedDate, so a date restored
                // from the model in inti also passes.
                if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {
                    create_issue_model.setCompleteByDate(textView_Start_Date_Value.getText().toString());

                    // When High is checked, the model gets the key of the last row whose value
                    // constant is "high"; otherwise it gets the key of the last "low" row. If no
                    // row matches, the model keeps its earlier priority id.
                    if (radioGroup_Priority.getCheckedRadioButtonId( ) == R.id.radio_High) {
                        for (int i = 0; i < list_Priority.size(); i++) {
                            if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("high")) {
                                create_issue_model.setPriorityId(list_Priority.get(i).getKey());
                            }
                        }
                    } else{
                        for (int i = 0; i < list_Priority.size(); i++) {
                            if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("low")) {
                                create_issue_model.setPriorityId(list_Priority.get(i).getKey());
                            }
                        }
                    }

                    // Same swap as the Previous button, but it adds Create_Issue_Action_Raised_By
                    // as the next step.
                    Fragment myFragment = new Create_Issue_Action_Raised_By();
                    myFragment.setArguments(new Bundle());
                    FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                    fragmentTransaction1.remove(Create_Issue_Action_Process.this);
                    fragmentTransaction1.commit();
                    fragmentManager1.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.Action_issue_container, myFragment).addToBackStack("back").commit();


                    // With flag 0, this pops every back-stack entry above the one named
                    // "meeting_button" and keeps that entry itself; it pops nothing if no entry
                    // has that name.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                }else {
                    toastMsg("Complete By date is a mandatory field.");

                }

                break;
            // Cancel and Back share one path. ACTION_CKWP shows the local discard sheet; otherwise
            // checkForDialog, set in onPause, shows Discard_Transaction_Bottomsheet. Failing both,
            // a fresh Action_Create_Request_Issue starts with add_issue "0" and the current
            // activity finishes.
            case R.id.img_cancel:
            case R.id.img_Back:


                if (Constants.ACTION_CKWP){
                    showBottomSheetDiscardDialog();
                }else if (Constants.checkForDialog){

                    Discard_Transaction_Bottomsheet bottomSheet = new Discard_Transaction_Bottomsheet();
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    bottomSheet.setArguments(args);
                    bottomSheet.show(getChildFragmentManager(), "");
                }
                else {
                    Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                    intent.putExtra("add_issue", "0");
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.textView_Start_Date_Value:
                onDatePicker();
                break;
            default:
                break;
        }

    }

    /**
     * Same validation and forward swap as the Next case in onClick, reached by a left swipe;
     * changes to one belong in the other too.
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {
            create_issue_model.setCompleteByDate(textView_Start_Date_Value.getText().toString());

            if (radioGroup_Priority.getCheckedRadioButtonId( ) == R.id.radio_High) {
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("high")) {
                        create_issue_model.setPriorityId(list_Priority.get(i).getKey());
                    }
                }
            } else{
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("low")) {
                        create_issue_model.setPriorityId(list_Priority.get(i).getKey());
                    }
                }
            }

            Fragment myFragment = new Create_Issue_Action_Raised_By();
            myFragment.setArguments(new Bundle());
            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.remove(Create_Issue_Action_Process.this);
            fragmentTransaction1.commit();
            fragmentManager1.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.Action_issue_container, myFragment).addToBackStack("back").commit();


            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
        }else {
            toastMsg("Complete By date is a mandatory field.");

        }

    }
    private void Swapright()
    {
        Fragment myFragment = new Create_Issue_Action_By_Fragment();
        myFragment.setArguments(new Bundle());
        FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager ();
        FragmentTransaction fragmentTransaction1 = fragmentManager1 .beginTransaction ();
        fragmentTransaction1.remove ( Create_Issue_Action_Process.this );
        fragmentTransaction1.commit ();
        fragmentManager1.popBackStack ();
        getFragmentManager().beginTransaction().add (R.id.Action_issue_container, myFragment).addToBackStack ("back").commit ();
    }

    /**
     * Shows a fully expanded discard prompt in the theme color. YES finishes the host activity, so
     * the step's unsaved input is dropped, while CANCEL only closes the sheet. design_bottom_sheet
     * is the container that the Material BottomSheetDialog supplies for its content.
     */
    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView titleTxt = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView yesBtn = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView cancelBtn = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        yesBtn.setBackgroundColor(Color.parseColor(colorTheme));
        cancelBtn.setTextColor(Color.parseColor(colorTheme));
        titleTxt.setText("Warning");
        heading.setText(getResources().getString(R.string.discard_transaction));
        yesBtn.setText("YES, DISCARD");
        cancelBtn.setText("CANCEL");

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                bottomSheetDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Feeds touches on the main layout to a GestureDetector and turns horizontal flings into the
     * forward or back step.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private  final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            CheckValidation();
        }
        public void onSwipeRight() {
            Swapright();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result is returned as the touch result, so onDown's value decides
            // whether this view keeps receiving the rest of the gesture.
            return gestureDetector.onTouchEvent(event);
        }
        private  final class GestureListener extends GestureDetector.SimpleOnGestureListener {


            /**
             * Both thresholds are compared with raw MotionEvent values: pixels for distance and
             * pixels per second for velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the move and up events flowing to the detector;
                // without this, onFling would never fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null, so no swipe is reported without both ends.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // Only a fast, mostly horizontal swipe counts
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
    }
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue=false;
    }

    /**
     * All validation messages from date picking and the Next checks go through GlobalToast, using
     * the fragment's current context.
     */
    private void toastMsg(String msg){
        new GlobalToast().showToastMessage(getContext(), msg);
    }
}
