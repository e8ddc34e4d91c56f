/*
 * Runs the first step of creating an HSE safety checklist. The user picks a checklist type from a
 * spinner loaded from the local database, picks a checklist name through a dialog fragment that
 * reports back through onActivityResult with request code 106, and may pick a manual date from the
 * last two days; an earlier date shows a reason field. Each choice is written straight into the
 * CreateChecklistObservationModel held by the application object, so the model always mirrors the
 * screen. Next, or a left swipe, checks that the checklist's definition is stored locally,
 * starting a download service if it is not, and then adds Create_Safety_CheckList_MainFragment on
 * top. The fragment registers itself as the model's observer in onCreateView and unregisters in
 * onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Type_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.CheckListNameFragment;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Details_Service;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as its own click listener, spinner selection listener and model observer, so all widget
 * events arrive at methods of this class.
 */
public class New_CheckList_Fragment extends Fragment implements  View.OnClickListener,  Observer, AdapterView.OnItemSelectedListener {
    private View view;
    private SPCL_Application spcl_application ;
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;
    private FragmentManager fragmentManager;
    private  ScrollView scrollViewMain;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private RelativeLayout rlTop, imageViewNext;
    private TextView textView_User_Name, txt_next;
    /**
     * One-based month from the last date-picker choice, used only to build the dd/MM/yyyy text.
     */
    private int startMonth;
    /**
     * Spinner positions index straight into this list, because the adapter is built over it in
     * initializeUI; it is replaced with the database result before that happens.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<SD_Checklist_Type_Model>();
    /**
     * Seeds the date picker with the last chosen manual date; it starts at the current time.
     */
    private Calendar myCalendarStartDate;
    ImageView img_Back, ll_Cancel;
    /**
     * Model shared through the application object; this screen fills in type, name, frequency, ID,
     * both dates, user ID and reason of delay.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    private Spinner spinnerChecklistType;
    private CustomTextView textViewChecklist, customTextViewCancel, customTextViewFrequency,
                           customTextViewFrequencyLabel, customTextViewNewChecklist, customTextViewDate,
                           customTextViewManualDateLabel, customTextViewSystemDateLabel, customTextViewManualDate;
    private CustomEditText customEditTextReason;

    private CustomTextView customTextViewTypeLabel;
    private CustomTextView customTextViewNameLabel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Created first because fontTheme, the header background and applyTheme all depend on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_new_checklist, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Must be matched by deleteObserver in onDestroyView, or the shared model keeps a
        // reference to this fragment after its view is gone.
        createChecklistObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The user ID falls back to an empty string when no USERID entry is stored.
        createChecklistObservationModel.setUserID(sharedPreferences.getString("USERID",""));
        // Loaded before initializeUI, which builds the spinner adapter from this list and reads
        // its first entry.
        sd_checklist_type_modelArrayList =  (ArrayList<SD_Checklist_Type_Model>)spcl_databaseHandler.getAllChecklistType("HSE");

        // Has to run before applyTheme, which tints views that initializeUI looks up.
        initializeUI();
        rlTop = view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Looks up and wires every view, marks required labels, and seeds the model with defaults: the
     * first checklist of the selected type and today's date for both the system and manual dates.
     */
    private void initializeUI() {
        textView_User_Name=(TextView) view.findViewById(R.id.textView_User_Name) ;
        txt_next=(TextView) view.findViewById(R.id.txt_next) ;
        spinnerChecklistType = (Spinner) view.findViewById(R.id.spinner_Type);
        sd_checklist_type_adapter = new SD_Checklist_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_checklist_type_modelArrayList);
        spinnerChecklistType.setAdapter(sd_checklist_type_adapter);
        spinnerChecklistType.setOnItemSelectedListener(this);
        textViewChecklist = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Value);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewNewChecklist = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Label);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textViewChecklist.setOnClickListener(this);
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Date); // this is the system date
        // The system date is fixed at today and uses the same dd/MM/yyyy pattern that onDateSet
        // parses.
        customTextViewDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

        scrollViewMain = (ScrollView) view.findViewById(R.id.rlCardMain);
        // A left fling over the main scroll area acts like the Next button.
        scrollViewMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);
        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date); // user-chosen date, starts at today
        customTextViewManualDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewManualDate.setOnClickListener(this);
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);
        customTextViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewNameLabel = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Label);
        customTextViewFrequencyLabel = (CustomTextView)view.findViewById(R.id.textView_CheckList_Frequency_Label);
        customTextViewSystemDateLabel = (CustomTextView) view.findViewById(R.id.textView_System_Date_Label);
        customTextViewManualDateLabel = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date_Label);
        // Each mandatory label's text is replaced by the version setCompulsoryAsterisk returns for
        // it.
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));
        customTextViewFrequencyLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewFrequencyLabel.getText().toString().trim()));
        customTextViewSystemDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewSystemDateLabel.getText().toString().trim()));
        customTextViewManualDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewManualDateLabel.getText().toString().trim()));
        // With an empty type list, no checklist defaults are set, and the model's type fields keep
        // whatever values they already had.
        if(sd_checklist_type_modelArrayList != null && sd_checklist_type_modelArrayList.size() > 0) {
            // Checklists of the type at the spinner's current position; the first one becomes the
            // default name, frequency and ID.
            ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = (ArrayList<SD_Checklist_Name_Model>) spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "HSE");
            if(sd_checklist_name_modelArrayList != null && sd_checklist_name_modelArrayList.size() > 0) {
                textViewChecklist.setText(sd_checklist_name_modelArrayList.get(0).getChecklistName());
                customTextViewFrequency.setText(sd_checklist_name_modelArrayList.get(0).getChecklistFrequencyName());
                createChecklistObservationModel.setChecklistName(textViewChecklist.getText().toString().trim());
                createChecklistObservationModel.setChecklistFrequncy(customTextViewFrequency.getText().toString().trim());
                createChecklistObservationModel.setChecklistID(sd_checklist_name_modelArrayList.get(0).getChecklistNameID());
            }
            // The type ID and name always come from the first list entry here.
            createChecklistObservationModel.setChecklistTypeID(sd_checklist_type_modelArrayList.get(0).getChecklistTypeID());
            createChecklistObservationModel.setChecklistTypeName(sd_checklist_type_modelArrayList.get(0).getChecklistTypeName());
        }
        // Both dates start as today, so the reason field stays hidden until an earlier manual date
        // is chosen.
        createChecklistObservationModel.setChecklistDate(customTextViewDate.getText().toString().trim());
        createChecklistObservationModel.setChecklistManualDate(customTextViewManualDate.getText().toString().trim());
            img_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
            ll_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the static checkForDialog flag, then pops the back stack up to and
                    // including the entry tagged new_checklist_fragment, removing this screen and
                    // anything above it.
                    Constants.checkForDialog=false;
                    getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            });
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked view's ID; the back and cancel icons have their own listeners
        // set in initializeUI.
        switch (v.getId())
        {
            case R.id.textView_CheckList_Manual_Date:
                openDatePicker();
                break;
            case R.id.textView_Checklist_Name_Value:
                // A negative position means the spinner has no items, and indexing the type list
                // with it would throw.
                if (spinnerChecklistType.getSelectedItemPosition() < 0) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("checklistTypeID", sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID());
                bundle.putString("moduleName", "HSE");
                bundle.putString("title", getResources().getString(R.string.check_list_screen_name));
                CheckListNameFragment checkListNameFragment = new CheckListNameFragment();
                checkListNameFragment.setArguments(bundle);
                // Request code 106 is the one onActivityResult checks, and setting this fragment
                // as target lets the dialog deliver its choice here.
                checkListNameFragment.setTargetFragment(this, 106);
                checkListNameFragment.setStyle(0, R.style.MyTheme);
                checkListNameFragment.show(fragmentManager,getResources().getString(R.string.check_list_search_hint));
                break;
            case R.id.imageView_Next:
                // Moves on only when the selected checklist's definition is already stored
                // locally.
                if(checkForChecklistDataPresent())
                    callToNextScreen();
                break;
            case R.id.textView_Cancel:
                spcl_universalFunctions.cancellationDialog(getActivity(), "", null);
                break;
            default:
                break;
        }

    }

    /**
     * Only request 106 is handled; the extras checklistName, checklistFrequency and checklistID
     * overwrite the defaults on screen and in the model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 106) {
            textViewChecklist.setText(data.getStringExtra("checklistName")); // 'checklistName' will send from Check List Name fragment when user will select any check list.
            customTextViewFrequency.setText(data.getStringExtra("checklistFrequency"));
            createChecklistObservationModel.setChecklistID(data.getStringExtra("checklistID"));
            createChecklistObservationModel.setChecklistName(data.getStringExtra("checklistName"));
            createChecklistObservationModel.setChecklistFrequncy(data.getStringExtra("checklistFrequency"));
        }
    }


    /**
     * Runs each time a type is chosen; it refills the name and frequency from the first checklist
     * of that type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        createChecklistObservationModel.setChecklistTypeID(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID());
        createChecklistObservationModel.setChecklistTypeName(sd_checklist_type_modelArrayList.get(position).getChecklistTypeName());
        // Each getAllChecklists call repeats the same query with the same arguments; the first
        // result supplies every field below.
        if(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").size() > 0) {
            textViewChecklist.setText(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").get(0).getChecklistName());
            customTextViewFrequency.setText(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").get(0).getChecklistFrequencyName());
            createChecklistObservationModel.setChecklistFrequncy(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").get(0).getChecklistFrequencyName());
            createChecklistObservationModel.setChecklistName(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").get(0).getChecklistName());
            createChecklistObservationModel.setChecklistID(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "HSE").get(0).getChecklistNameID());
        } else {
            // With no checklists for the type, name, frequency and ID are blanked, so a later Next
            // is refused by the ID check.
            textViewChecklist.setText("");
            customTextViewFrequency.setText("");
            createChecklistObservationModel.setChecklistFrequncy("");
            createChecklistObservationModel.setChecklistName("");
            createChecklistObservationModel.setChecklistID("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    /**
     * Shows an extra notice for the "Personal Protective Equipment" type but does not block on it;
     * navigation requires an ID that is non-null, non-empty and not the literal text "null".
     */
    private void callToNextScreen()
    {
        if(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeName().equalsIgnoreCase("Personal Protective Equipment"))
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.letter_issue_msg));
        if(createChecklistObservationModel.getChecklistID() != null && !createChecklistObservationModel.getChecklistID().isEmpty() && !createChecklistObservationModel.getChecklistID().equals("null")) {
            // The reason is saved here, at the moment of leaving, so edits made after the date
            // choice are kept.
            createChecklistObservationModel.setReasonOfDelay(customEditTextReason.getText().toString().trim());
            fragmentTransaction = fragmentManager.beginTransaction();
            Create_Safety_CheckList_MainFragment create_check_list_main_fragment = new Create_Safety_CheckList_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_check_list_checklist_screen_name));
            bundle.putString("checklistID", createChecklistObservationModel.getChecklistID());
            create_check_list_main_fragment.setArguments(bundle);
            // add rather than replace keeps this fragment under the new one, and the back-stack
            // entry lets Back return to it.
            fragmentTransaction.add(R.id.hse_container, create_check_list_main_fragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
            fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
            fragmentTransaction.commit();
        }
    }

    /**
     * Opens at the last chosen date; the earliest choice is now minus two days minus ten
     * milliseconds and the latest is now. If it is the 15th at 10:00, the picker allows the 13th
     * through the 15th.
     */
    private void openDatePicker() {
        DatePickerDialog dialog;
        dialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 10);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
     /**
      * Handles the picked manual date: shows it, stores both dates in the model, and toggles the
      * reason field by comparing against the system date.
      */
     DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so March arrives as 2 and becomes 3.
            startMonth = month + 1;

            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, month);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero-pads day and month, so day 5 in month index 2 becomes "05/03/" followed by the
            // year.
            String fromDate = "" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth)+ "/"
                    + (startMonth < 10 ? ("0" + (startMonth)) : (startMonth))+ "/" + year ;

            customTextViewManualDate.setText(fromDate);
            // The system date is written again unchanged so the model holds both dates together.
            createChecklistObservationModel.setChecklistDate(customTextViewDate.getText().toString().trim());
            createChecklistObservationModel.setChecklistManualDate(customTextViewManualDate.getText().toString().trim());
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date systemDate = myFormat.parse(customTextViewDate.getText().toString().trim());
                Date manualDate = myFormat.parse(customTextViewManualDate.getText().toString().trim());
                // Both dates parse to midnight, so the difference is whole days and integer
                // division truncates toward zero. A manual date one day earlier gives -86,400,000
                // ms and -1 day, which shows the reason field.
                long difference = manualDate.getTime() - systemDate.getTime();
                long daysBetween = (difference / (1000 * 60 * 60 * 24));
                // A same-day manual date gives 0; the reason is hidden and cleared so
                // callToNextScreen does not store a stale reason.
                if(daysBetween>=0){
                    customEditTextReason.setVisibility(View.GONE);
                    customEditTextReason.setText("");
                }
                else
                    customEditTextReason.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                // On a parse failure, the reason field's visibility is left as it was.
                e.printStackTrace();
            }
        }
    };


    /**
     * Returns true only for a valid checklist ID whose locally stored additionals are non-empty.
     * Missing additionals start Fetch_Checklist_Details_Service and return false, so the user
     * retries after the download. An invalid ID shows a generic error instead.
     */
    private boolean checkForChecklistDataPresent() {
         if(createChecklistObservationModel.getChecklistID() != null && !createChecklistObservationModel.getChecklistID().isEmpty() && !createChecklistObservationModel.getChecklistID().equals("null")) {
            String checklistResponse = spcl_databaseHandler.getSpecificChecklistAdditionals(createChecklistObservationModel.getChecklistID());
            System.out.print("Checklist Response :- " + checklistResponse);
            if (checklistResponse.isEmpty()) {
                Intent intent = new Intent(getActivity(), Fetch_Checklist_Details_Service.class);
                getActivity().startService(intent);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
                return false;
            }
             return true;
        }
        else
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
        return false;
    }

    /**
     * An inner class, so its swipe handlers can call the enclosing fragment's checks and
     * navigation.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hands every touch event to the gesture detector and returns its answer as whether
            // the event was consumed.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels and minimum horizontal speed in pixels per
             * second for a fling to count.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector follow the rest of the
                // gesture and report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The starting event of a fling can be null, and then nothing is reported.
                if(e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts when horizontal travel beats vertical travel and both
                    // thresholds are passed; dx -150, dy 40 and vx -900 count as a left swipe.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        // Right flings are also reported as handled, even though onSwipeRight does
                        // nothing.
                        result = true;
                    }
                }
                return result;
            }
        }

        /**
         * Applies the same check as the Next button before navigating.
         */
        public void onSwipeLeft() {
            if(checkForChecklistDataPresent()) {
                callToNextScreen();
            }
        }

        public void onSwipeRight() {

        }
    }
    /**
     * Intentionally empty; changes to the model do not refresh this screen.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * colorTheme is passed to Color.parseColor, which throws IllegalArgumentException on an
     * unparsable string; it tints the back and cancel icons, both date drawables and two text
     * labels.
     */
    public void applyTheme(String colorTheme)
    {

        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        VectorDrawableCompat vector_Back = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        Drawable back_arrow = DrawableCompat.wrap(vector_Back);
        DrawableCompat.setTint(back_arrow, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(back_arrow);
        VectorDrawableCompat vector_Cancel= VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable Cancel = DrawableCompat.wrap(vector_Cancel);
        DrawableCompat.setTint(Cancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(Cancel);
        // setCompoundDrawableTintList exists only from API 23 (Marshmallow), so older devices keep
        // the default drawable colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));




    }
}
