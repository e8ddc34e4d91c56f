/*
 * Fills the status part of the shared work-permit model held by the application. The primary site
 * engineer comes from the logged-in user constants, the project manager from stored action-by
 * members matched on the model's project id, and the date and time from the current clock. The
 * secondary site engineer is picked in a bottom-sheet dialog that reports back through
 * onActivityResult. onCreateView must run initializeUI before initializeComponents, because the
 * latter writes into the labels and also calls setCurrentDateAndTime, which needs the model.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.userlist.SpcplUserListWithoutHeaderFragement;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WorkPermitStatusInformationFragment extends Fragment implements Observer, View.OnClickListener {

    View view;
    /**
     * Built once when the field is initialised by joining title, first name and last name with
     * single spaces, so an empty title leaves a leading space.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;
    CustomTextView tvPrimarySiteEngineerValue, tvStatusDateValue, tvStatusTimeValue, tvSecondarySiteEngineerValue, tvCheckListScreenName, tvProjectManagerValue;
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat, simpleTimeFormat;
    private String statusDate, getCurrentTime;
    private Date dateToday;
    AppCompatImageView ivCalender, ivClock;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_Application spcl_application;
    /**
     * True while a new bottom sheet may be opened; launchMembersListFragment clears it and
     * delayBottomSheet sets it again 500 ms later to absorb repeated taps.
     */
    boolean isBottomSheetListVisible = true;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: views first, then listeners, then the model values that write into
        // those views, then the tinting that needs colorTheme.
        view = inflater.inflate(R.layout.fragment_work_permit_status_information, container, false);
        initializeUI();
        initializeClickListeners();
        initializeComponents();
        applyColorTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The application-level model outlives this view, so the observer is removed before the
        // view goes away.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the calendar and clock icons and the screen title with the theme colour;
     * Color.parseColor throws if colorTheme is not a valid colour string.
     */
    private void applyColorTheme(String colorTheme) {
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        ivCalender.setImageDrawable(wrappedDrawable);

        Drawable unwrappedClockDrawable = VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null);
        Drawable wrappedClockDrawable = DrawableCompat.wrap(unwrappedClockDrawable);
        DrawableCompat.setTint(wrappedClockDrawable, Color.parseColor(colorTheme));
        ivClock.setImageDrawable(wrappedClockDrawable);
        tvCheckListScreenName.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Looks up the views, reads the theme colour and shows the logged-in user as the primary site
     * engineer.
     */
    private void initializeUI() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        tvPrimarySiteEngineerValue = view.findViewById(R.id.tvPrimarySiteEngineerValue);
        tvPrimarySiteEngineerValue.setText(loginUser);
        tvStatusDateValue = view.findViewById(R.id.tvStatusDateValue);
        ivCalender = view.findViewById(R.id.ivCalender);
        tvStatusTimeValue = view.findViewById(R.id.tvStatusTimeValue);
        ivClock = view.findViewById(R.id.ivClock);
        tvSecondarySiteEngineerValue = view.findViewById(R.id.tvSecondarySiteEngineerValue);
        tvCheckListScreenName = view.findViewById(R.id.tvCheckListScreenName);
        tvProjectManagerValue = view.findViewById(R.id.tvProjectManagerValue);
    }
    private void initializeClickListeners() {
        tvSecondarySiteEngineerValue.setOnClickListener(this);
    }

    /**
     * Takes a single Calendar snapshot, so the date and time always describe the same instant. For
     * example, day 5 of month 3 at 14:07 gives "05/03/" plus the four-digit year, and "14:07" in
     * 24-hour form. Both strings are copied into the model.
     */
    private void setCurrentDateAndTime() {
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        statusDate = simpleDateFormat.format(calendarTargetDate.getTime());
        System.out.println("statusDate"+statusDate);
        tvStatusDateValue.setText(statusDate);
        getCurrentTime = simpleTimeFormat.format(calendarTargetDate.getTime());
        tvStatusTimeValue.setText(getCurrentTime);
        saveChecklistObservationModel.setStatusDate(statusDate);
        saveChecklistObservationModel.setStatusTime(getCurrentTime);
        // Parsing the formatted date back gives midnight of the current day, because the time part
        // is dropped by the format.
        try {
            dateToday = simpleDateFormat.parse(statusDate);
            System.out.println("dateToday"+dateToday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Connects to the shared model, records the logged-in user as primary site engineer, then
     * looks up the project manager before stamping the date and time.
     */
    private void initializeComponents() {
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        saveChecklistObservationModel.addObserver(this);
        // Long.parseLong throws NumberFormatException if Constants.USER_ID is not numeric.
        saveChecklistObservationModel.setPrimarySiteEngineerId(Long.parseLong(Constants.USER_ID));
        saveChecklistObservationModel.setPrimarySiteEngineer(loginUser);
        List<ActionByDetail> projectActionByDetailList = new ArrayList<>();
        projectActionByDetailList = spcl_databaseHandler.getAllActionByMembers();
        Long projecId = saveChecklistObservationModel.getProjectId();
        // Compares project ids as strings, so a null project id becomes "null" and matches
        // nothing. If several members of the project have the module name "Project Manager", each
        // overwrites the last and the final match wins.
        for (int i = 0; i < projectActionByDetailList.size(); i++) {
            if (String.valueOf(projecId).equals(projectActionByDetailList.get(i).getProjectID())) {
                if (projectActionByDetailList.get(i).getModuleName().equals("Project Manager")) {
                    saveChecklistObservationModel.setProjectManagerId(Long.parseLong(projectActionByDetailList.get(i).getActionByID()));
                    saveChecklistObservationModel.setProjectManager(String.valueOf(projectActionByDetailList.get(i).getActionByName()));
                    tvProjectManagerValue.setText(projectActionByDetailList.get(i).getActionByName());

                }
            }
        }
        // Reads back the label set in initializeUI, which holds the same loginUser text.
        saveChecklistObservationModel.setPrimarySiteEngineer(tvPrimarySiteEngineerValue.getText().toString());
        setCurrentDateAndTime();

    }
    /**
     * Intentionally empty; the fragment observes the model without reacting to its changes.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSecondarySiteEngineerValue) {
            launchMembersListFragment();
        }
    }
    /**
     * The no-argument Handler posts to the looper of the calling thread, which here is the main
     * thread that handled the click.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * The gate blocks a second sheet while one is opening. setTargetFragment lets the dialog
     * deliver its selection to this fragment's onActivityResult.
     */
    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_secondary_site_engineer_title));
            bundle.putString("hint", getString(R.string.select_secondary_site_engineer_hint));
            DialogFragment secondarySiteEngineerBottomSheet = new SpcplUserListWithoutHeaderFragement();
            secondarySiteEngineerBottomSheet.setTargetFragment(this, Constants.ACTION_BY_KEY);
            secondarySiteEngineerBottomSheet.setArguments(bundle);
            secondarySiteEngineerBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            secondarySiteEngineerBottomSheet.show(getFragmentManager(), "Select Secondary Site Engineer");
            delayBottomSheet();
        }
    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }
    /**
     * Request code 107 carries the chosen member. A non-empty employeeName updates the label and
     * both the name and the id in the model; Long.parseLong throws if employeeID is not numeric.
     * An empty or missing name only resets the label to "Select" and leaves any earlier model
     * values in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 107) {
            if (!TextUtils.isEmpty(intent.getStringExtra("employeeName"))) {
                Log.d("memberName", String.valueOf(intent.getStringExtra("employeeName")));
                tvSecondarySiteEngineerValue.setText(intent.getStringExtra("employeeName"));
                saveChecklistObservationModel.setSecondarySiteEngineerName(intent.getStringExtra("employeeName"));
                saveChecklistObservationModel.setSecondarySiteEngineerId(Long.parseLong(intent.getStringExtra("employeeID")));
            } else {
                tvSecondarySiteEngineerValue.setText("Select");
            }
        }
    }
}
