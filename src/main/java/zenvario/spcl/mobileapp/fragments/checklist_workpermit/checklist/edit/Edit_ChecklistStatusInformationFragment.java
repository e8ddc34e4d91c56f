/*
 * Shows the status section of a checklist opened for editing. It reads the status, project
 * manager, engineer IDs and stored status date and time from the application-wide edit model. It
 * turns the engineer IDs into names through the locally stored member list. It writes the
 * logged-in user as primary engineer, plus today's date and time, into the application-wide save
 * model. The secondary engineer can be changed only when the creator holds the checklist in draft
 * or reopen status: a tap opens a bottom-sheet member picker, and its choice comes back through
 * onActivityResult into the label and the save model. The fragment observes both shared models
 * while its view exists.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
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
import java.util.Observable;
import java.util.Observer;

public class Edit_ChecklistStatusInformationFragment extends Fragment implements Observer, View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every widget through it, so it
     * must be assigned before any lookup runs.
     */
    View view;

    CustomTextView tvPrimarySiteEngineerValue, tvStatusDateValue, tvStatusTimeValue, tvCheckListTitle,
            tvSecondarySiteEngineerValue, tvChecklistStatus, tvProjectManagerValue;

    AppCompatImageView ivCalender, ivClock;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleTimeFormat;
    private String statusDate;
    private Date dateToday;
    private String getCurrentTime;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    EditCheckListObservationModel editCheckListObservationModel;
    /**
     * Built once when the fragment instance is created, from the static user fields in Constants
     * joined with single spaces; it is both the fallback primary engineer label and the name
     * written into the save model.
     */
    String loginuser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;
    /**
     * isFieldEditable starts false and is changed only by manageEditViewAccess;
     * isBottomSheetListVisible gates the member picker so that rapid repeated taps open it once.
     */
    boolean isFieldEditable = false, isBottomSheetListVisible = true;
    /**
     * Replaced by the database member list in initializeComponents and searched there to turn
     * engineer IDs into display names.
     */
    ArrayList<ActionByDetail> projectDetail = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_checklist_status_information, group, false);
        // Order matters: initializeUI finds the widgets and reads colorTheme, initializeComponents
        // needs those widgets and fetches editCheckListObservationModel, applyColorTheme needs
        // colorTheme, and manageEditViewAccess reads the edit model, so none of these calls can
        // move earlier.
        initializeUI();
        initializeClickListeners();
        initializeComponents();
        applyColorTheme(colorTheme);
        manageEditViewAccess();
        Log.e("Edit_CheckList", "StatusInformationFragment");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the two addObserver calls in initializeComponents so the application-wide models
        // stop holding this fragment once its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Only the creator can edit, and only when the status equals draft or reopen, ignoring case;
     * the other listed statuses set false, and a status matching none of the constants leaves the
     * flag as it was, which is false on a fresh instance.
     */
    private void manageEditViewAccess() {

        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
        if (editCheckListObservationModel.isCreator()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        } else {

            isFieldEditable = false;

        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException unless colorTheme is a colour string such
     * as "#RRGGBB", so the theme value must be in that form.
     */
    private void applyColorTheme(String colorTheme) {
        // The vector drawable is wrapped so that DrawableCompat.setTint can tint it across API
        // levels.
        Drawable calDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null));
        DrawableCompat.setTint(calDrawable, Color.parseColor(colorTheme));
        ivCalender.setImageDrawable(calDrawable);
        Drawable clockDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null));
        DrawableCompat.setTint(clockDrawable, Color.parseColor(colorTheme));
        ivClock.setImageDrawable(clockDrawable);
        tvCheckListTitle.setTextColor(Color.parseColor(colorTheme));
    }

    private void initializeUI() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        tvPrimarySiteEngineerValue = view.findViewById(R.id.tvPrimarySiteEngineerValue);
        // Default label; initializeComponents replaces it when the edit model's primary engineer
        // ID matches a stored member.
        tvPrimarySiteEngineerValue.setText(loginuser);
        tvStatusDateValue = view.findViewById(R.id.tvStatusDateValue);
        ivCalender = view.findViewById(R.id.ivCalender);
        tvStatusTimeValue = view.findViewById(R.id.tvStatusTimeValue);
        tvCheckListTitle = view.findViewById(R.id.tvCheckListName1);
        ivClock = view.findViewById(R.id.ivClock);
        tvSecondarySiteEngineerValue = view.findViewById(R.id.tvSecondarySiteEngineerValue);
        tvChecklistStatus = view.findViewById(R.id.tvCheckListStatustName);
        tvProjectManagerValue = view.findViewById(R.id.tvProjectManagerValue);

    }

    private void initializeClickListeners() {
        // Only the secondary engineer label reacts to taps, and onClick still checks
        // isFieldEditable before opening the picker.
        tvSecondarySiteEngineerValue.setOnClickListener(this);
    }

    /**
     * The labels show the date and time stored in the edit model, but the save model receives the
     * current moment; for example, at 14:07 on day 5 of month 3 it gets "05/03/" plus the
     * four-digit year, and "14:07".
     */
    private void setCurrentDateAndTime() {
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        statusDate = simpleDateFormat.format(calendarTargetDate.getTime());
        System.out.println("statusDate" + statusDate);
        tvStatusDateValue.setText(editCheckListObservationModel.getStatusDate());
        getCurrentTime = simpleTimeFormat.format(calendarTargetDate.getTime());
        tvStatusTimeValue.setText(editCheckListObservationModel.getStatusTime());
        saveChecklistObservationModel.setStatusDate(statusDate);
        saveChecklistObservationModel.setStatusTime(getCurrentTime);
        try {
            // Parsing the formatted text back gives today's date at midnight local time, since the
            // pattern carries no time of day; a ParseException is only printed.
            dateToday = simpleDateFormat.parse(statusDate);
            System.out.println("dateToday" + dateToday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initializeComponents() {
        // Both models come from the application object, so every screen that uses them shares the
        // same instances and values.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // Long.parseLong throws NumberFormatException unless Constants.USER_ID holds a decimal
        // number.
        saveChecklistObservationModel.setPrimarySiteEngineerId(Long.parseLong(Constants.USER_ID));
        saveChecklistObservationModel.setPrimarySiteEngineer(loginuser);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        tvChecklistStatus.setText(editCheckListObservationModel.getStatus());
        // A null project manager is shown as an empty label.
        tvProjectManagerValue.setText(editCheckListObservationModel.getProjectManager() != null?editCheckListObservationModel.getProjectManager():"");

        int primarySiteEngineer = editCheckListObservationModel.getPrimarySiteEngineerID();
        int secondarySiteEngineerId = editCheckListObservationModel.getSecondarySiteEngineerID();

        try {
            projectDetail = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();

            System.out.println("ArraySize : " + projectDetail.size());

            // Each member's string key is compared with the decimal form of the ID, so ID 42
            // matches key "42"; with no match a label keeps its earlier text, and if several
            // members share a key the last one wins.
            for (int i = 0; i < projectDetail.size(); i++) {
                if ((String.valueOf(primarySiteEngineer).equals(projectDetail.get(i).getKey()))) {
                    tvPrimarySiteEngineerValue.setText(projectDetail.get(i).getActionByName());
                }
                if ((String.valueOf(secondarySiteEngineerId).equals(projectDetail.get(i).getKey()))) {
                    tvSecondarySiteEngineerValue.setText(projectDetail.get(i).getActionByName());
                }
            }
            // Runs inside the try, so if loading or searching the member list throws, the
            // exception is only printed and neither the date and time labels nor the save model's
            // date and time are set.
            setCurrentDateAndTime();
        } catch (Exception e) {
            System.out.println("ArraySize Exception : " + e.toString());
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSecondarySiteEngineerValue:
                // Taps are ignored unless manageEditViewAccess allowed editing.
                if(isFieldEditable){
                    launchMembersListFragment();
                }

                break;
            default:
                break;
        }
    }
    // Allows the member list to be opened again after a short delay, preventing double launches.
    private void delayBottomSheet() {
        // The flag is restored 500 ms after the picker is shown, not when it closes; a Handler
        // built without arguments posts on the current thread's looper, here the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }
    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            // Cleared before showing, so a second tap within the delay finds it false and does
            // nothing.
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_secondary_site_engineer_title));
            bundle.putString("hint", getString(R.string.select_secondary_site_engineer_hint));
            SpcplUserListWithoutHeaderFragement bottomSheetMembersList = new SpcplUserListWithoutHeaderFragement();
            // Registers this fragment as the picker's target under Constants.ACTION_BY_KEY, so the
            // picker can hand its choice back through onActivityResult.
            bottomSheetMembersList.setTargetFragment(this, Constants.ACTION_BY_KEY);
            bottomSheetMembersList.setArguments(bundle);
            bottomSheetMembersList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            bottomSheetMembersList.show(getFragmentManager(), "Select Secondary Site Engineer");
            delayBottomSheet();
        }

    }
    private void toastMsg(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 107 is handled; any other code is ignored.
            case 107:
                // An empty or missing name resets the label to "Select" and leaves the save
                // model's previous secondary engineer unchanged.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    tvSecondarySiteEngineerValue.setText("Select");
                } else {
                    Log.d("memberName", data.getStringExtra("employeeName").toString());
                    tvSecondarySiteEngineerValue.setText(data.getStringExtra("employeeName"));
                    saveChecklistObservationModel.setSecondarySiteEngineerName(data.getStringExtra("employeeName"));
                    // employeeID must be a decimal string for Long.parseLong.
                    saveChecklistObservationModel.setSecondarySiteEngineerId(Long.parseLong(data.getStringExtra("employeeID")));
                }
                break;
        }
    }
}
