/*
 * Shows and edits the status section of a work permit under edit: the site engineers, project
 * manager, status date and time, and current status. onCreateView finds the views, then reads two
 * models held by SPCL_Application. The edit model supplies the stored record and API response. The
 * save model receives values set here, such as the secondary engineer and the device's current
 * date and time. Action-by members from the local database map stored ids to names. The secondary
 * engineer can change through a picker dialog only when manageEditViewAccess allows it, and the
 * choice returns through onActivityResult.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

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

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_WorkPermitStatusFragment extends Fragment  implements Observer, View.OnClickListener {

    /**
     * Extra names read from the Intent that the member picker returns to onActivityResult.
     */
    private static final String EMPLOYEE_SELECTED_NAME_KEY = "employeeName";
    private static final String EMPLOYEE_SELECTED_ID_KEY = "employeeID";
    View view;

    CustomTextView tvPrimarySiteEngineerValue,tvProjectManagerValue,tvStatusDateValue,tvStatusTimeValue,tvSecondarySiteEngineerValue,tvCheckListName,tvStatusTitle;
    AppCompatImageView ivCalender,ivClock;
    /**
     * Built once when the fragment object is created, from whatever the Constants user fields hold
     * at that moment. It is the primary engineer's text until a database match replaces it.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " "+ Constants.USER_LAST_NAME;
    private SPCL_Application spcl_application;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SimpleDateFormat simpleDateFormat,simpleTimeFormat;
    private Calendar calendarTargetDate;
    private String statusDate,getCurrentTime;
    SPCL_DatabaseHandler spcl_databaseHandler;
    EditCheckListObservationModel editCheckListObservationModel;
    /**
     * Cleared while the picker is being opened and set again 500 ms later by delayBottomSheet, so
     * quick repeated taps open only one dialog.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Stays false unless manageEditViewAccess finds a creator on an editable status; onClick
     * checks it before opening the picker.
     */
    boolean isFieldEditable = false;

    private Date dateToday;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    public Edit_WorkPermitStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit__work_permit_status, container,false);
        // The order matters. initializeUI creates the views, the database handler and colorTheme.
        // initializeComponents needs the views and handler and loads the edit model.
        // manageEditViewAccess then reads that edit model.
        initializeUI();
        initializeClickListeners();
        initializeComponents();
        applyColorTheme(colorTheme);
        manageEditViewAccess();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models live on the Application and outlive this view, so the fragment unregisters
        // here to stop them holding and notifying a destroyed fragment.
        saveChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());

        // Only the creator can get edit access, and only while the status is Draft or Reopen,
        // compared without case. Every other status, any unlisted status and every non-creator
        // leave isFieldEditable false.
        if(editCheckListObservationModel.isCreator()){
            /*Creator  :- Draft, Submit, Review In Progress, Approve, Reopen, Resubmitted, Withdrawn, Closed*/

            if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;

            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        }
    }

    /**
     * Tints the calendar and clock icons and the title with one colour string. Color.parseColor
     * accepts forms like "#RRGGBB" and throws IllegalArgumentException on a malformed value, which
     * would abort view creation.
     */
    private void applyColorTheme(String theme) {
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null));
        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        ivCalender.setImageDrawable(drawable);

        Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null));
        DrawableCompat.setTint(drawable1, Color.parseColor(theme));
        ivClock.setImageDrawable(drawable1);

        tvStatusTitle.setTextColor(Color.parseColor(theme));
    }

    private void initializeUI() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        tvPrimarySiteEngineerValue = view.findViewById(R.id.tvPrimarySiteEngineerValue);
        tvPrimarySiteEngineerValue.setText(loginUser);
        tvProjectManagerValue = view.findViewById(R.id.tvProjectManagerValue);
        tvStatusDateValue = view.findViewById(R.id.tvStatusDateValue);
        tvStatusTitle = view.findViewById(R.id.tvReviewerLogLabel);
        ivCalender = view.findViewById(R.id.ivCalender);
        tvStatusTimeValue = view.findViewById(R.id.tvStatusTimeValue);
        ivClock = view.findViewById(R.id.ivClock);
        tvSecondarySiteEngineerValue = view.findViewById(R.id.tvSecondarySiteEngineerValue);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
    }

    private void initializeClickListeners() {
        tvSecondarySiteEngineerValue.setOnClickListener(this);
    }

    private void setCurrentDateAndTime() {
        String responseStringData = editCheckListObservationModel.getAPIResponse();
        JSONObject responseJsonData = null;
        JSONObject responseData1 = null;
        try {
            responseJsonData = new JSONObject(responseStringData);
            // The response must hold Data.AddCHKWPSubmissionDto. If it is missing or the text is
            // not JSON, the JSONException is rethrown unchecked and view creation fails.
            responseData1 = responseJsonData.getJSONObject("Data").getJSONObject("AddCHKWPSubmissionDto");
            System.out.println("SUBMITD REQUEST: " + responseData1);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        calendarTargetDate = Calendar.getInstance();
        // The shown date and time come from the stored record, while these formats produce the
        // device's current values for the save model. For example, 2:07 pm becomes "14:07" with
        // the 24-hour HH pattern.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        statusDate = simpleDateFormat.format(calendarTargetDate.getTime());
        System.out.println("statusDate"+statusDate);
        tvStatusDateValue.setText(editCheckListObservationModel.getCaptureDate());
        getCurrentTime = simpleTimeFormat.format(calendarTargetDate.getTime());
        tvStatusTimeValue.setText(editCheckListObservationModel.getStatusTime());
        // Runs after the member loop in initializeComponents, so this value replaces any project
        // manager name found there.
        tvProjectManagerValue.setText(editCheckListObservationModel.getProjectManager());

        saveChecklistObservationModel.setStatusDate(statusDate);
        saveChecklistObservationModel.setStatusTime(getCurrentTime);
        tvCheckListName.setText(editCheckListObservationModel.getStatus());


        try {
            // Parsing the text it just formatted gives midnight of today, dropping the time of
            // day.
            dateToday = simpleDateFormat.parse(statusDate);
            System.out.println("dateToday"+dateToday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with both shared models, records the logged-in user as primary engineer in the
     * save model, then resolves names for the stored ids.
     */
    private void initializeComponents() {
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // Constants.USER_ID must be numeric text, otherwise Long.parseLong throws
        // NumberFormatException.
        saveChecklistObservationModel.setPrimarySiteEngineerId(Long.parseLong(Constants.USER_ID));
        saveChecklistObservationModel.setPrimarySiteEngineer(loginUser);

        /*getting the data from edit model*/
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);

        ArrayList<ActionByDetail> actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();
        int projectId = editCheckListObservationModel.getProjectID();
        int primarySiteEngineerId = editCheckListObservationModel.getPrimarySiteEngineerID();
        int secondarySiteEngineerId = editCheckListObservationModel.getSecondarySiteEngineerID();

        // Ids are compared as decimal strings against the member's project id or key. For project
        // id 12, a member with project id "12" and module name exactly "Project Manager" sets the
        // manager. When several members match, the last one in the list wins.
        for(int i=0 ; i < actionByDetails.size(); i++){
            if(String.valueOf(projectId).equals(actionByDetails.get(i).getProjectID()) && actionByDetails.get(i).getModuleName().equals("Project Manager")){
                tvProjectManagerValue.setText(actionByDetails.get(i).getActionByName());
            }
            if(String.valueOf(primarySiteEngineerId).equals(actionByDetails.get(i).getKey())){
                tvPrimarySiteEngineerValue.setText(actionByDetails.get(i).getActionByName());
            }
            if(String.valueOf(secondarySiteEngineerId).equals(actionByDetails.get(i).getKey())){
                tvSecondarySiteEngineerValue.setText(actionByDetails.get(i).getActionByName());
            }
        }
        // Called last because it reads editCheckListObservationModel, which is assigned above.
        setCurrentDateAndTime();
    }

    /**
     * Notifications from either model do nothing; the views are filled once during onCreateView.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSecondarySiteEngineerValue:
                // Taps on the secondary engineer open the picker only when the record is editable;
                // otherwise they do nothing.
                if(isFieldEditable) {
                    launchMembersListFragment();
                }
                break;
        }
    }

    private void delayBottomSheet() {
        // The Handler uses the calling thread's looper, here the main thread from onClick, so the
        // flag is reset there after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    private void launchMembersListFragment() {
        if(isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("title",getString(R.string.select_secondary_site_engineer_title));
            bundle.putString("hint",getString(R.string.select_secondary_site_engineer_hint));
            SpcplUserListWithoutHeaderFragement spcplUserListWithoutHeaderFragement =new SpcplUserListWithoutHeaderFragement();
            // Setting this fragment as target with Constants.ACTION_BY_KEY lets the picker deliver
            // its selection to onActivityResult.
            spcplUserListWithoutHeaderFragement.setTargetFragment(this,Constants.ACTION_BY_KEY);
            spcplUserListWithoutHeaderFragement.setArguments(bundle);
            spcplUserListWithoutHeaderFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spcplUserListWithoutHeaderFragement.show(getFragmentManager(),"Select Secondary Site Engineer");
            delayBottomSheet();
        }
    }

    private void toastMsg(String msg) {
        GlobalToast g = new GlobalToast();
        g.showToastMessage(getContext(),msg);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 107 is handled, and the Intent must be present. An empty or missing
        // name resets the view to "Select" and leaves the save model unchanged. The id extra must
        // be numeric text for Long.parseLong.
        if(requestCode == 107) {
            if(TextUtils.isEmpty(data.getStringExtra(EMPLOYEE_SELECTED_NAME_KEY))) {
                tvSecondarySiteEngineerValue.setText("Select");
                return;
            }
            Log.d("memberName",data.getStringExtra(EMPLOYEE_SELECTED_NAME_KEY).toString());
            tvSecondarySiteEngineerValue.setText(data.getStringExtra(EMPLOYEE_SELECTED_NAME_KEY));
            saveChecklistObservationModel.setSecondarySiteEngineerName(data.getStringExtra(EMPLOYEE_SELECTED_NAME_KEY));
            saveChecklistObservationModel.setSecondarySiteEngineerId(Long.parseLong(data.getStringExtra(EMPLOYEE_SELECTED_ID_KEY)));
        }
    }
}
