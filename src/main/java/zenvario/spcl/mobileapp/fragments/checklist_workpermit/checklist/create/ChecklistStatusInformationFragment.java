/*
 * Shows the status step of checklist creation: the logged-in user as primary site engineer, the
 * project manager looked up from local storage, the current date and time, and a picker for a
 * secondary site engineer. Each value shown is also written into the checklist model held by the
 * application object, which later steps share. onCreateView fixes the call order: views and the
 * theme colour first, then click listeners, then model and database work, then tinting. Secondary
 * engineer choices come back through onActivityResult, and a half-second flag keeps repeated taps
 * from opening the picker twice.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import static zenvario.spcl.mobileapp.util.Constants.ACTION_BY_KEY;
import static zenvario.spcl.mobileapp.util.Constants.TITLE_NAME;
import static zenvario.spcl.mobileapp.util.Constants.USER_FIRST_NAME;
import static zenvario.spcl.mobileapp.util.Constants.USER_ID;
import static zenvario.spcl.mobileapp.util.Constants.USER_LAST_NAME;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ChecklistStatusInformationFragment extends Fragment implements Observer, View.OnClickListener {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView tvPrimarySiteEngineerValue, tvStatusDateValue, tvStatusTimeValue,
            tvCheckListTitle, tvSecondarySiteEngineerValue, tvProjectManagerValue;
    /**
     * Gate for opening the picker: it is cleared when the dialog opens and set again by
     * delayBottomSheet after 500 ms.
     */
    boolean isBottomSheetListVisible = true;
    View view;
    /**
     * Built once, when the fragment is constructed, from the values the constants hold at that
     * moment, separated by single spaces.
     */
    String loginUser = TITLE_NAME + " " + USER_FIRST_NAME + " " + USER_LAST_NAME;
    SPCL_Application spcl_application;
    SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private String colorTheme, statusDate;
    SimpleDateFormat simpleDateFormat;
    AppCompatImageView ivCalender, ivClock;
    Calendar calendarTargetDate;
    SimpleDateFormat simpleTimeFormat;
    private String getCurrentTime;
    private Date dateToday;
    CustomTextView tvChecklistStatus;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    public ChecklistStatusInformationFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initializeUI must run first because it finds every view and sets colorTheme and
        // spcl_databaseHandler, which the later steps read.
        view = inflater.inflate(R.layout.fragment_checklist_status_information, container, false);
        initializeUI();
        initializeClickListeners();
        initializeComponents();
        applyColorTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the application-wide model so that model no longer holds a
        // reference to a view-less fragment.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void applyColorTheme(String colorTheme) {
        // Each icon is wrapped before tinting so the tint applies to a tintable wrapper.
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse.
        Drawable drawable =
                DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        ivCalender.setImageDrawable(drawable);

        Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.clock_black, null));
        DrawableCompat.setTint(drawable2, Color.parseColor(colorTheme));
        ivClock.setImageDrawable(drawable2);

        tvCheckListTitle.setTextColor(Color.parseColor(colorTheme));
    }

    private void initializeUI() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        tvPrimarySiteEngineerValue = view.findViewById(R.id.tvPrimarySiteEngineerValue);
        // The primary engineer is always the logged-in user. The field is display-only because
        // only the secondary engineer view gets a click listener.
        tvPrimarySiteEngineerValue.setText(loginUser);
        tvStatusDateValue = view.findViewById(R.id.tvStatusDateValue);
        ivCalender = view.findViewById(R.id.ivCalender);
        tvStatusTimeValue = view.findViewById(R.id.tvStatusTimeValue);
        ivClock = view.findViewById(R.id.ivClock);
        tvCheckListTitle = view.findViewById(R.id.tvCheckListName1);

        tvSecondarySiteEngineerValue = view.findViewById(R.id.tvSecondarySiteEngineerValue);
        tvProjectManagerValue = view.findViewById(R.id.tvProjectManagerValue);
    }

    private void initializeClickListeners() {
        tvSecondarySiteEngineerValue.setOnClickListener(this);
    }

    private void setCurrentDateAndTime() {
        calendarTargetDate = Calendar.getInstance();
        // The date pattern gives zero-padded day/month/year. The time pattern uses a 24-hour
        // clock, so 9:05 in the evening becomes "21:05".
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        statusDate = simpleDateFormat.format(calendarTargetDate.getTime());
        System.out.println("statusDate" + statusDate);
        tvStatusDateValue.setText(statusDate);
        getCurrentTime = simpleTimeFormat.format(calendarTargetDate.getTime());
        tvStatusTimeValue.setText(getCurrentTime);
        // The model receives the same strings shown on screen, not Date objects.
        saveChecklistObservationModel.setStatusDate(statusDate);
        saveChecklistObservationModel.setStatusTime(getCurrentTime);

        try {
            // Parsing the formatted string back drops the time part, so dateToday is midnight at
            // the start of the current day. A ParseException is only printed, which leaves
            // dateToday unchanged.
            dateToday = simpleDateFormat.parse(statusDate);
            System.out.println("dateToday" + dateToday);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initializeComponents() {
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application object, so it keeps its values across every
        // fragment of the checklist flow.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // Long.parseLong throws NumberFormatException if USER_ID is not a plain decimal number.
        saveChecklistObservationModel.setPrimarySiteEngineerId(Long.parseLong(USER_ID));
        saveChecklistObservationModel.setPrimarySiteEngineer(loginUser);
        List<ActionByDetail> modules = spcl_databaseHandler.getAllActionByMembers();
        ArrayList<ActionByDetail> actionByMembers = (ArrayList<ActionByDetail>) modules;
        // The project id comes from the shared model, so an earlier step must have set it. If it
        // is null, String.valueOf yields "null" and no member can match a real project id.
        Long pId = saveChecklistObservationModel.getProjectId();
        // Goes through every stored member. If several "Project Manager" rows match the project,
        // the last one's id and name win.
        for (int i = 0; i < actionByMembers.size(); i++) {
            if (String.valueOf(pId).equals(actionByMembers.get(i).getProjectID())) {
                if (actionByMembers.get(i).getModuleName().equals("Project Manager")) {
                    // The stored id is a string and must parse as a long.
                    saveChecklistObservationModel.setProjectManagerId(Long.parseLong(actionByMembers.get(i).getActionByID()));
                    saveChecklistObservationModel.setProjectManager(String.valueOf(actionByMembers.get(i).getActionByName()));
                    tvProjectManagerValue.setText(actionByMembers.get(i).getActionByName());
                }
            }
        }
        // Written again from the text view, which holds the same loginUser text set in
        // initializeUI.
        saveChecklistObservationModel.setPrimarySiteEngineer(tvPrimarySiteEngineerValue.getText().toString());
        // Runs last because it writes the status date and time into the model, which must already
        // be fetched.
        setCurrentDateAndTime();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSecondarySiteEngineerValue: {
                launchMembersListFragment();
                break;
            }
        }
    }

    private void delayBottomSheet() {
        // Re-enables the picker 500 ms after it is shown, so a quick double tap cannot open a
        // second dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    private void launchMembersListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;

            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_secondary_site_engineer_title));
            bundle.putString("hint", getString(R.string.select_secondary_site_engineer_hint));

            SpcplUserListWithoutHeaderFragement spcplUserListWithoutHeaderFragement = new SpcplUserListWithoutHeaderFragement();
            // Sets this fragment as the target so the dialog can report its choice back to
            // onActivityResult.
            spcplUserListWithoutHeaderFragement.setTargetFragment(this, ACTION_BY_KEY);
            spcplUserListWithoutHeaderFragement.setArguments(bundle);
            spcplUserListWithoutHeaderFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spcplUserListWithoutHeaderFragement.show(getFragmentManager(),
                    "Select Secondary Site Engineer");

            delayBottomSheet();
        }
    }

    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 107 is handled. data must be non-null here, because getStringExtra is
        // called on it directly.
        if (requestCode == 107) {
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                // An empty or missing name resets the label to "Select" and leaves any earlier
                // choice in the model unchanged.
                tvSecondarySiteEngineerValue.setText("Select");
            } else {
                Log.d("memberName", data.getStringExtra("employeeName").toString());
                tvSecondarySiteEngineerValue.setText(data.getStringExtra("employeeName"));
                saveChecklistObservationModel.setSecondarySiteEngineerName(data.getStringExtra("employeeName"));
                // employeeID must be a decimal string; a missing or non-numeric id makes
                // Long.parseLong throw.
                saveChecklistObservationModel.setSecondarySiteEngineerId(Long.parseLong(data.getStringExtra("employeeID")));
            }
        }
    }
}
