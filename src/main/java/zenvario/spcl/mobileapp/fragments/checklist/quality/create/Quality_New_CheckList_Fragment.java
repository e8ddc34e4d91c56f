/*
 * Lets the user begin a new quality checklist by choosing a checklist type, checklist name and
 * manual date, then opens the checklist screen. Each choice is written into the shared
 * CreateChecklistObservationModel taken from the application object, so later screens read the
 * same state. Loading runs type list from the database, then the first type's first checklist,
 * then the user's picks from the spinner, the name dialog (result code 106) and the date picker.
 * Moving on, by the Next button or a left swipe, first needs checklist definitions stored locally
 * and a real checklist ID. A bottom sheet confirms discarding the entry.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Type_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.CheckListNameFragment;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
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

public class Quality_New_CheckList_Fragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every control through it, so it
     * must be set first.
     */
    private View view;

    /**
     * Host activity captured in onAttach, which runs before onCreateView, so the fragment manager
     * lookup there can use it.
     */
    private AppCompatActivity activity;

    private SharedPreferences sharedPreferences;
    private Spinner spinnerChecklistType;
    private CustomTextView textViewChecklist;
    private CustomTextView customTextViewNewChecklist;
    private CustomTextView customTextViewFrequency;
    private CustomTextView customTextViewDate;
    private ScrollView scrollViewMain;
    private RelativeLayout imageViewNext;
    ImageView customTextViewCancel;
    private TextView textView_User_Name;
    private TextView txt_next;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Quality checklist types backing the spinner; spinner positions index straight into this
     * list, so it must not change after the adapter is built.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;

    private CustomTextView customTextViewManualDate;
    private CustomEditText customEditTextReason;

    /**
     * Holds the last manual date picked, so the date picker reopens on that day instead of today.
     */
    private Calendar myCalendarStartDate;
    /**
     * One-based month from the last date pick, used to build the displayed manual date.
     */
    private int startMonth;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomTextView customTextViewTypeLabel;
    private CustomTextView customTextViewNameLabel;
    private CustomTextView customTextViewFrequencyLabel;
    private CustomTextView customTextViewSystemDateLabel;
    private CustomTextView customTextViewManualDateLabel;
    ImageView img_Back;
    private RelativeLayout rlTop;
    /**
     * Theme color string read from the shared functions; parsed with Color.parseColor here and in
     * the discard sheet.
     */
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Font theme is set before inflating so the inflated views pick it up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_new_checklist, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application)getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registers as an observer of the shared model; onDestroyView removes it again so a
        // destroyed view is not kept registered.
        createChecklistObservationModel.addObserver(this);
        fragmentManager = activity.getSupportFragmentManager();

        myCalendarStartDate = Calendar.getInstance();
        // Loads only types of the "Quality" module from the local database.
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("Quality");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When opened with the "isFromSpace" argument, only types named "General" (any letter
            // case) stay in the list.
            if (bundle.containsKey("isFromSpace")) {
                for (int i = 0; i < sd_checklist_type_modelArrayList.size(); i++) {
                    if (!sd_checklist_type_modelArrayList.get(i).getChecklistTypeName().equalsIgnoreCase("General")) {
                        // Stepping i back after a removal re-checks the element that slid into
                        // index i; for [A, General, B] this removes A, keeps General and then
                        // removes B, leaving [General].
                        sd_checklist_type_modelArrayList.remove(i);
                        i--;
                    }
                }
            }
        }
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Stores the logged-in user ID from preferences in the model, falling back to an empty
        // string.
        createChecklistObservationModel.setUserID(sharedPreferences.getString("USERID", ""));
        initializeUI();
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Theme background and colors are applied after initializeUI because they need the
        // looked-up views.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Method is used for intializing UI controls
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        spinnerChecklistType = (Spinner) view.findViewById(R.id.spinner_Type);
        // The adapter shares the type list, so the spinner rows follow the filtering done in
        // onCreateView.
        sd_checklist_type_adapter = new SD_Checklist_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_checklist_type_modelArrayList);
        spinnerChecklistType.setAdapter(sd_checklist_type_adapter);
        spinnerChecklistType.setOnItemSelectedListener(this);

        textViewChecklist = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Value);
        customTextViewNewChecklist = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Label);
        textViewChecklist.setOnClickListener(this);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Date);
        // System date is today in dd/MM/yyyy; onDateSet parses this same pattern, so the two must
        // stay alike.
        customTextViewDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        scrollViewMain = (ScrollView) view.findViewById(R.id.rlCardMain);
        // Swipe detection is on the scroll view, so a left swipe over the form acts like the Next
        // button.
        scrollViewMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);
        customTextViewCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        customTextViewCancel.setOnClickListener(this);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date);
        // Manual date starts as today, so it matches the system date until the user picks another.
        customTextViewManualDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewManualDate.setOnClickListener(this);
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);

        customTextViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewNameLabel = (CustomTextView) view.findViewById(R.id.textView_Checklist_Name_Label);
        customTextViewFrequencyLabel = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency_Label);
        customTextViewSystemDateLabel = (CustomTextView) view.findViewById(R.id.textView_System_Date_Label);
        customTextViewManualDateLabel = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date_Label);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        // Each label's own text is re-set through setCompulsoryAsterisk so it shows as a required
        // field.
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));
        customTextViewFrequencyLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewFrequencyLabel.getText().toString().trim()));
        customTextViewSystemDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewSystemDateLabel.getText().toString().trim()));
        customTextViewManualDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewManualDateLabel.getText().toString().trim()));

        // With no types, the model gets no type or checklist and only the dates below are stored.
        if(sd_checklist_type_modelArrayList != null && sd_checklist_type_modelArrayList.size() > 0){
            createChecklistObservationModel.setChecklistTypeID(sd_checklist_type_modelArrayList.get(0).getChecklistTypeID());
            createChecklistObservationModel.setChecklistTypeName(sd_checklist_type_modelArrayList.get(0).getChecklistTypeName());
            // Uses the spinner's current position, which right after setAdapter is the first type,
            // and reads its checklists for the "Quality" module.
            if(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(),"Quality") != null){
                if(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(),"Quality").size() > 0){
                    textViewChecklist.setText(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(),"Quality").get(0).getChecklistName());
                    createChecklistObservationModel.setChecklistID(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(),"Quality").get(0).getChecklistNameID());
                    createChecklistObservationModel.setChecklistName(textViewChecklist.getText().toString().trim());
                    createChecklistObservationModel.setChecklistFrequncy(customTextViewFrequency.getText().toString().trim());
                }else{
                    // A type with an empty checklist list shows the none label and clears the
                    // checklist ID, which later stops callToNextScreen.
                    setToNone();
                }
              }
        }
        // Both dates are stored even when no checklist was found, so the model always holds the
        // shown date strings.
        createChecklistObservationModel.setChecklistDate(customTextViewDate.getText().toString().trim());
        createChecklistObservationModel.setChecklistManualDate(customTextViewManualDate.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView_Next:
                if(checkForChecklistDataPresent()){
                    callToNextScreen();
                }
                break;
            case R.id.textView_CheckList_Manual_Date:
               openDatePicker();
               break;
            case R.id.ll_Cancel:
               showBottomSheetDialog();
               break;
            case R.id.textView_Checklist_Name_Value:
                // A negative position means the spinner has no selection, as with an empty type
                // list, so there is no type ID to pass to the dialog.
                if (spinnerChecklistType.getSelectedItemPosition() < 0) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("checklistTypeID",sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID());
                bundle.putString("moduleName","Quality");
                bundle.putString("title",getResources().getString(R.string.check_list_screen_name));
                CheckListNameFragment checkListNameFragment = new CheckListNameFragment ();
                checkListNameFragment.setArguments(bundle);
                // The request code 106 set here is the one onActivityResult checks to take the
                // chosen checklist.
                checkListNameFragment.setTargetFragment(this, 106);
                checkListNameFragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.MyTheme);
                // Shown through the activity's fragment manager, with the search hint string as
                // the tag.
                checkListNameFragment.show(fragmentManager, getResources().getString(R.string.check_list_search_hint));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 106){
            textViewChecklist.setText(data.getStringExtra("checklistName"));
            customTextViewFrequency.setText(data.getStringExtra("checklistFrequency"));
            createChecklistObservationModel.setChecklistID(data.getStringExtra("checklistID"));
            createChecklistObservationModel.setChecklistName(data.getStringExtra("checklistName"));
            createChecklistObservationModel.setChecklistFrequncy(data.getStringExtra("checklistFrequency"));

        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        createChecklistObservationModel.setChecklistTypeID(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID());
        createChecklistObservationModel.setChecklistTypeName(sd_checklist_type_modelArrayList.get(position).getChecklistTypeName());
        // The checklist list is fetched again for each value read; every call uses the same type
        // ID and module.
        if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").size() > 0) {
            textViewChecklist.setText(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").get(0).getChecklistName());
            customTextViewFrequency.setText(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").get(0).getChecklistFrequencyName());
            createChecklistObservationModel.setChecklistFrequncy(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").get(0).getChecklistFrequencyName());
            createChecklistObservationModel.setChecklistName(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").get(0).getChecklistName());
            createChecklistObservationModel.setChecklistID(spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(),"Quality").get(0).getChecklistNameID());
        }else{
          setToNone();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Method is used for changing the Fragment
     */
    private void callToNextScreen() {
        // The notice only informs; it does not stop the move to the next screen.
        if (sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeName().equalsIgnoreCase("Personal Protective Equipment")){
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(),getResources().getString(R.string.letter_issue_msg));
        }
        // Moves on only for a real ID: null, empty (as set by setToNone) or the literal text
        // "null" all keep the user here.
        if(createChecklistObservationModel.getChecklistID() != null && !createChecklistObservationModel.getChecklistID().isEmpty() && !createChecklistObservationModel.getChecklistID().equals("null")){
            // Delay reason is copied in only now, so text typed after a date pick is still caught.
            createChecklistObservationModel.setReasonOfDelay(customEditTextReason.getText().toString().trim());
            fragmentTransaction = fragmentManager.beginTransaction();
            Create_Safety_CheckList_MainFragment safetyCheckListMainFragment = new Create_Safety_CheckList_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName",getResources().getString(R.string.safety_check_list_checklist_screen_name));
            bundle.putString("checklistID",createChecklistObservationModel.getChecklistID());
            safetyCheckListMainFragment.setArguments(bundle);
            // Adding over this fragment and putting it on the back stack lets Back return to this
            // form with its fields intact.
            fragmentTransaction.add(R.id.quality_container, safetyCheckListMainFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
            fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
            // Commits even if the activity's state was already saved, so a late tap does not
            // throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Sets the manual date and shows the delay reason field when it lies before the system date
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months start at zero, so one is added for display; month 0 and day 7
            // become "07/01/year".
            startMonth = monthOfYear+1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date,month;
            // Day and month are zero-padded to two digits so the text matches the dd/MM/yyyy
            // pattern parsed below.
            if(dayOfMonth < 10){
                date = "0"+dayOfMonth;
            }else{
                date = dayOfMonth+"";
            }
            if(startMonth < 10){
                month = "0"+startMonth;
            }else{
                month = startMonth+"";
            }
            customTextViewManualDate.setText(date+"/"+month+"/"+year);
            // Both dates are stored again so the model follows each new pick.
            createChecklistObservationModel.setChecklistDate(customTextViewDate.getText().toString().trim());
            createChecklistObservationModel.setChecklistManualDate(customTextViewManualDate.getText().toString().trim());
            try {
                SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date d1 = null;
                Date d2 = null;

                d1 = myFormat.parse(customTextViewDate.getText().toString().trim());
                d2 = myFormat.parse(customTextViewManualDate.getText().toString().trim());

                // Both texts parse to midnight, so the gap is whole days; a manual date two days
                // before the system date gives diffDays -2.
                long diff = d2.getTime() - d1.getTime();

                long diffDays = diff / (24 * 60 * 60 * 1000);
                // Same day or later hides the reason field and clears it; any earlier day shows it
                // so a delay reason can be typed.
                if(diffDays>=0){
                    customEditTextReason.setVisibility(View.GONE);
                    customEditTextReason.setText("");
                }else{
                    customEditTextReason.setVisibility(View.VISIBLE);
                    }

            } catch (ParseException e) {
                // A date text that does not parse leaves the reason field as it was.
                e.printStackTrace();
            }
        }
    };
    /**
     * Method is used for open Date Picker to select the manual date
     */
    private void openDatePicker() {
         // Opens on the last picked date, held in myCalendarStartDate, not always on today.
         DatePickerDialog dialog = new DatePickerDialog(getActivity(),startDate,myCalendarStartDate.get(Calendar.YEAR),myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar mCurrentDate = Calendar.getInstance();
        // Earliest choosable day is two days back; the extra 10 ms taken off the minimum keeps
        // that day itself open.
        mCurrentDate.add(Calendar.DATE, -2);

        dialog.getDatePicker().setMinDate(mCurrentDate.getTimeInMillis() -10);
        // Latest choosable moment is now, so future dates cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
    /**
     * Method is used for set the checklist when the checklist is empty
     */
    private void setToNone() {
        // Empty ID is what callToNextScreen treats as no checklist chosen.
        textViewChecklist.setText(getResources().getString(R.string.none_label));
        createChecklistObservationModel.setChecklistID("");

    }
    /**
     * Method is used for checking the additionals data is there or not
     */
    private boolean checkForChecklistDataPresent() {
        String response = spcl_databaseHandler.getSpecificChecklistAdditionals(createChecklistObservationModel.getChecklistID());
        System.out.print("Checklist Response :- " + response);
        if (response.isEmpty()) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Matches the addObserver in onCreateView.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes an AppCompatActivity host; other contexts leave activity unset.
        if (context instanceof Activity){
            activity=(AppCompatActivity) context;
        }
    }

    /**
     * Asks the user to confirm discarding the entry in a fully expanded bottom sheet styled with
     * the theme color.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title=(TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) dialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag cleared before going back, so the back press goes through without another
                // prompt from code that reads it.
                Constants.checkForDialog=false;
                getActivity().onBackPressed();
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Tints the toolbar, icons, user name, Next text and date icons with one theme color string.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);
        img_Back.setColorFilter(Color.parseColor(color));
        customTextViewCancel.setColorFilter(Color.parseColor(color));
        textView_User_Name.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
        // Compound drawable tint lists need API 23 (M) or higher, so older devices keep the
        // default icon color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

    }

    /**
     * Turns flings on the form into swipes; a left swipe runs the same check and move as the Next
     * button.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            /**
             * Both thresholds are in pixels and pixels per second, as GestureDetector reports
             * them.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report a fling for
                // the same gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only if it is mostly sideways and beats both thresholds; diffX
                // -150, diffY 20 and velocityX -400 make a left swipe.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Positive diffX means the finger moved right.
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

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns whether the detector used the event, so a handled swipe is not also passed
            // on to the scroll view.
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {
            // Same guard as the Next button: definitions must be stored before moving on.
            if(checkForChecklistDataPresent()){
                callToNextScreen();
            }
         }

        /**
         * Right swipes are detected but do nothing.
         */
        public void onSwipeRight() {
        }
    }
}
