/*
 * A step in the meeting action wizard where the user picks a complete-by date and a High or Low
 * priority. It reads and writes the MPOS_Create_Issue_Model held by SPCL_Application, so the steps
 * before and after see the same values. On creation it restores any saved date and priority.
 * Moving forward (the Next button or a left swipe) validates the form, writes it back and moves to
 * the Raised By step. Moving back goes to the Action By step or the main page. Each move removes
 * this fragment, pops the back stack and adds the target into fl_actionInspection.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers as an Observer on both shared models. It implements Transaction_interface so the
 * discard bottom sheet has a discardTransaction callback. The same instance handles its own button
 * clicks and priority radio changes.
 */
public class Create_MPOS_Action_Process_Fragment extends Fragment implements Observer, Transaction_interface, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioButton radio_High;
    private RadioButton radio_Low;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    View view;
    private TextView textView_Status;
    private TextView textView_Title;
    private RadioGroup radioGroup_Priority;
    private ImageView img_Done;
    private ImageView img_Back;
    private ImageView img_cancel;
    private RelativeLayout imageView_Next, imageView_Previous;
    private SPCL_Application spcl_application;
    private String strSelectedDate = "";
    private RelativeLayout rlTop;
    private Date dateToday, dateTarget;
    private TextView txt_next, txt_back;
    /**
     * Set once in onCreateView to the current moment and not changed afterwards, so the date
     * picker always opens on today rather than on a date chosen earlier.
     */
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    private String strTodayDate = "";
    private TextView textView_Start_Date_Value;
    private TextView txt_lable_Action_By;
    /**
     * Priority rows loaded from the local database. Each row's key is what gets stored in the
     * model as the priority id. Each row's value constant (compared case-insensitively with "high"
     * or "low") links that row to one of the two radio buttons.
     */
    private ArrayList<IssuePriorityList> list_Priority;
    private TextView textView_Priority_lbl;
    /**
     * Shared across the wizard steps through the application object. Anything set here is what the
     * neighbouring fragments read back when they are created.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    ActionRequestDetails_Model actionRequestDetails_model;
    private RelativeLayout llMain;
    private Context context;
    private int startMonth;
    private int mDay;
    private int mYear;
    private int mMonth;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from globalTheme, passed to Color.parseColor in applyTheme, onCheckedChanged
     * and the date listener, so it must be in a format that method accepts.
     */
    String colorTheme;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_action_process_layout, null);
        dateToday = new Date();

        strTodayDate = " ";

        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Loaded before initView, which scans this list to turn a stored priority id back into a
        // radio selection.
        list_Priority = spcl_databaseHandler.getList_PrirityAction();

        create_issue_model = spcl_application.getMpos_create_issue_model();

        // Both observers are removed again in onDestroyView, so the application-scoped models do
        // not keep a reference to a destroyed fragment.
        create_issue_model.addObserver(this);

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);


        calendarTargetDate = Calendar.getInstance();

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Must run before the theme, the status text and completeMeeting below, because all of
        // them use the views that initView looks up.
        initView(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        llMain = view.findViewById(R.id.llMain);
        // A horizontal fling on the main layout works like the navigation buttons: left validates
        // and moves forward, right returns to the Action By step.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        textView_Status.setVisibility(View.VISIBLE);
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());

        // Runs after initView, so for finished meetings it overrides the restored date text and
        // locks the inputs that initView has just filled.
        completeMeeting();
        // The root view must be focusable and focused to receive the hardware key events handled
        // by the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back key release is always consumed by returning true. When
                // Constants.checkForDialog is false, nothing happens on back here; otherwise the
                // discard bottom sheet is shown with this fragment as its callback.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if(Constants.checkForDialog){
                        IPO_Discard_Transaction_Bottomsheet discard_transaction=new IPO_Discard_Transaction_Bottomsheet(getContext(),Create_MPOS_Action_Process_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        discard_transaction.setArguments(bundle);

                        discard_transaction.show(getChildFragmentManager(), "");
                    }
                    return true;
                }
                return false;
            }
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }


    private void initView(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        textView_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        textView_Priority_lbl = (TextView) view.findViewById(R.id.textView_Priority_lbl);
        // Adds the compulsory marker to both labels, built from their current layout text.
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        radio_High= view.findViewById(R.id.radio_High);
        radio_Low= view.findViewById(R.id.radio_Low);
        radioGroup_Priority = (RadioGroup) view.findViewById(R.id.radioGroup_Priority);
        // High is the default. The radio change listener is attached before the restore block
        // below, so that block's check calls also run onCheckedChanged.
        radioGroup_Priority.check(R.id.radio_High);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        txt_back = (TextView) view.findViewById(R.id.txt_back);
        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        radioGroup_Priority.setOnCheckedChangeListener(this);
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        if (create_issue_model != null) {

            // Restores a complete-by date saved by an earlier visit to this step, so moving back
            // and forward keeps the user's choice.
            if (!TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
                textView_Start_Date_Value.setText(create_issue_model.getCompleteByDate());
            }

            // Finds the priority row whose key equals the stored id, ignoring case; if several
            // rows match, the last one wins. For example, a stored id "2" matching a row with key
            // "2" and value constant "Low" ends with radio_Low checked. A value constant other
            // than High or Low leaves the default High selection.
            if (!TextUtils.isEmpty(create_issue_model.getPriorityId())) {
                IssuePriorityList issuePriorityList=null;
                for (int v=0;v<list_Priority.size();v++){
                    if (list_Priority.get(v).getKey().equalsIgnoreCase(create_issue_model.getPriorityId())){
                        issuePriorityList=list_Priority.get(v);
                    }
                }
                Log.d("value constraint", "inti: " + issuePriorityList.getValueConstant()+" Low "+issuePriorityList.getValueConstant());
                if (issuePriorityList.getValueConstant().equalsIgnoreCase("High")) {
                    radioGroup_Priority.check(R.id.radio_High);
                }

                if (issuePriorityList.getValueConstant().equalsIgnoreCase("low")) {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
        }

        imageView_Previous=(RelativeLayout) view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // The Previous button delegates to navigateToPrevios, which picks the earlier step based
        // on whether the action needs an Action By step.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPrevios();
            }
        });
    }

    /**
     * Matches the meeting status string exactly. For Cancelled, Completed or Closed it disables
     * the date field and both radios, greys the date and shows the stored date. A disabled date
     * view no longer fires onClick, so the picker cannot open. Any other status leaves the form
     * editable.
     */
    @SuppressLint("NonConstantResourceId")
    private void completeMeeting() {
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Cancelled":
            case "Completed":
            case "Closed":
                textView_Start_Date_Value.setEnabled(false);
                textView_Start_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Start_Date_Value.setText(create_issue_model.getCompleteByDate());
                radio_High.setEnabled(false);
                radio_Low.setEnabled(false);
                break;
        }
    }

    /**
     * If the model says an action is needed, the previous step was Action By; otherwise it was the
     * main page. Each branch runs the same sequence: commit the removal of this fragment, pop the
     * top back stack entry, then add the target with a "back" back stack entry.
     */
    private void navigateToPrevios() {
        if (create_issue_model.isActionNeeded()) {
            Fragment fragment = new Create_MPOS_Action_By_Fragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
        } else {
            Fragment fragment = new Create_MPOS_Main_Page_Fragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    /**
     * The right-swipe target. It always goes to the Action By step without checking
     * isActionNeeded, using the same remove, pop and add sequence as the buttons.
     */
    private void Swapright() {
        Fragment fragment = new Create_MPOS_Action_By_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }

    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event makes onTouch report the gesture as consumed. The
             * detector then keeps receiving the later move and up events it needs to call onFling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only if it is mostly horizontal, spans more than 100 pixels
                    // and is faster than 100 pixels per second. For example, x going from 300 to
                    // 120 with a vertical drift of 30 and velocityX of -800 gives distanceX -180.
                    // That passes all three checks and is treated as a left swipe. A drag of 80
                    // pixels is ignored.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {
            Swapright();
        }

        public void onSwipeLeft() {
             CheckValidation();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageView_Next:
                // The complete-by date is mandatory; priority always has a value because a radio
                // is checked by default.
                if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {

                    create_issue_model.setCompleteByDate(textView_Start_Date_Value.getText().toString());
                    // Turns the checked radio into a priority key by scanning for the matching
                    // value constant. The last matching row wins. If no row matches, the model
                    // keeps whatever priority id it had before.
                    if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_High) {
                        for (int r=0;r<list_Priority.size();r++){
                            if (list_Priority.get(r).getValueConstant().equalsIgnoreCase ("high")){
                                create_issue_model.setPriorityId(list_Priority.get(r).getKey());
                            }
                        }

                    } else {
                        for (int t=0;t<list_Priority.size();t++){
                            if (list_Priority.get(t).getValueConstant().equalsIgnoreCase ("low")){
                                create_issue_model.setPriorityId(list_Priority.get(t).getKey());
                            }
                        }
                    }
                    // Moves forward to the Raised By step with the same remove, pop and add
                    // sequence used elsewhere in this class.
                    Fragment fragment = new Create_MPOS_Raised_By_Fragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

                    // Pops every back stack entry above the most recent one named "meeting_button"
                    // and keeps that entry. It runs at once instead of being queued; if no entry
                    // has that name, nothing is popped.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                } else {
                    showToast("Complete By date is a mandatory field.");
                }
                break;
            case R.id.img_cancel:
            // Cancel and back share one path: the discard sheet if the flag is set, otherwise a
            // direct return to the first page of the flow.
            case R.id.img_Back:
                if(Constants.checkForDialog){
                    IPO_Discard_Transaction_Bottomsheet discard_transaction=new IPO_Discard_Transaction_Bottomsheet(getContext(),this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_transaction.setArguments(bundle);

                    discard_transaction.show(getChildFragmentManager(), "");
                }
                else{
                    Fragment fragment = new Create_MPOS_First_Page();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                }

                break;

            // Reached only while the date field is enabled; completeMeeting disables it for
            // finished meetings.
            case R.id.textView_Start_Date_Value:
                onDatePicker();
                break;
        }

    }

    @SuppressLint({"RestrictedApi", "UseCompatLoadingForDrawables"})
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

        Drawable drawableLeft = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null));
        DrawableCompat.setTint(drawableLeft, Color.parseColor(Constants.COLOR_HASH_CODE));

        // setCompoundDrawableTintList exists only from API level 23, so on older devices the date
        // field's drawable keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

        switch (id) {
            case R.id.radio_High:
                radio_High.setButtonTintList(ColorStateList. valueOf(Color.parseColor(colorTheme)));
                break;

            case R.id.radio_Low:
                radio_Low.setButtonTintList(ColorStateList. valueOf(Color.parseColor(colorTheme)));
                break;

        }

    }


    private void showToast(String string) {
        new GlobalToast().showToastMessage(getContext(), string);

    }

    private void onDatePicker() {
        final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        // Days before now are greyed out in the picker, and the listener below checks again.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picked day keeps the current time of day, while c is today's midnight. A pick of
            // today is therefore never before c and is accepted; only earlier days produce the
            // toast.
            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);

            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (cal.before(c)) {
                showToast("Selected date should not be less than current date.");
            } else {
                // Builds the same dd/MM/yyyy layout as simpleDateFormat, with zero padding. For
                // example, monthOfYear 2 and dayOfMonth 5 give "05/03/" followed by the year,
                // since Calendar months start at 0.
                String strMonth = String.format(Locale.getDefault(), "%02d", monthOfYear + 1);
                String strDay = String.format(Locale.getDefault(), "%02d", dayOfMonth);

                String strSelectDate = strDay + "/" + strMonth + "/" + year;
                textView_Start_Date_Value.setText(strSelectDate);
                txt_next.setTextColor(Color.parseColor(colorTheme));
            }

        }
    };

    /**
     * The left-swipe counterpart of the Next button's branch in onClick. It performs the same
     * validation, priority mapping and navigation, so changes to one must be matched in the other.
     */
    private void CheckValidation() {
        if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {

            create_issue_model.setCompleteByDate(textView_Start_Date_Value.getText().toString());
            if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_High) {
                for (int r=0;r<list_Priority.size();r++){
                    if (list_Priority.get(r).getValueConstant().equalsIgnoreCase ("high")){
                        create_issue_model.setPriorityId(list_Priority.get(r).getKey());
                    }
                }

            } else {
                for (int t=0;t<list_Priority.size();t++){
                    if (list_Priority.get(t).getValueConstant().equalsIgnoreCase ("low")){
                        create_issue_model.setPriorityId(list_Priority.get(t).getKey());
                    }
                }
            }
            Fragment fragment = new Create_MPOS_Raised_By_Fragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
        } else {
            showToast("Complete By date is a mandatory field.");
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Once this fragment has paused, the shared flag makes later back or cancel presses show
        // the discard sheet instead of navigating straight away.
        Constants.checkForDialog=true;
    }

    @SuppressLint("RestrictedApi")

    @Override
    public void discardTransaction(boolean isDiscard) {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
