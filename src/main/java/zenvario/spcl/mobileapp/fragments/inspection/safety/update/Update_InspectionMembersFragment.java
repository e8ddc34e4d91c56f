/*
 * Lets the inspection's creator edit the member list and submit either an update or a completion.
 * Members live in a local list seeded from the shared `SD_UpdateInspectionModel` and shown through
 * `View_Inspection_Member_Adapter`. Tapping the member field opens
 * `SD_Inspection_MemberList_Fragment` targeted at request code 107; its result comes back through
 * `onActivityResult`, where it is appended and de-duplicated by ID. Submitting copies the list and
 * device metadata into the shared model, then calls `CloseInspection_Async` with true for complete
 * or false for update; `onInspectionClosed` toasts the result and pops the back stack on success.
 * Users other than the creator, and closed inspections, get hidden buttons and disabled controls.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.View_Inspection_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.update.CloseInspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Inspection_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_InspectionMembersFragment extends Fragment implements View.OnClickListener, Observer,OnInspectionClosed {

    private RecyclerView membersRecyclerView;
    /**
     * Owned by this fragment and given to the adapter, so changing it and calling
     * `notifyDataSetChanged` refreshes the `RecyclerView`. The picker only opens while it has
     * fewer than 10 entries.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_modelArrayList = new ArrayList<>();
    private View_Inspection_Member_Adapter sd_inspection_member_adapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private SPCL_Application spcl_application;
    private View view;
    private SharedPreferences sharedPreferences;
    private FragmentManager fragmentManager;
    private LinearLayout linearLayoutMain;
    private Button buttonCompleteInspection,buttonUpdateInspection;
    private CheckBox checkbox_Complete_Inspection;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomTextView customTextViewMemberName;

    private String colorTheme;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 matches the request code given to `setTargetFragment` when the member picker is
        // opened. `data` is dereferenced without a null check.
        if (requestCode == 107) {
            // An empty or null name only resets the label to "Select"; the member list is left
            // unchanged.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                customTextViewMemberName.setText("Select");
            }
            else
            {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                // Every pass overwrites `showCancel`, so only the last list element decides it:
                // copied if that element has the same ID, true otherwise. Example: IDs [5,7], pick
                // 5; the last compare is 7≠5, so `showCancel` is true. With an empty list, the
                // value stays as `ActionByDetail` starts. Non-numeric IDs make `parseInt` throw
                // `NumberFormatException`.
                for (int i=0;i<sd_inspection_member_modelArrayList.size();i++)
                {
                    if (Integer.parseInt(data.getStringExtra("employeeID"))==Integer.parseInt(sd_inspection_member_modelArrayList.get(i).getActionByID()))
                    {
                        actionByDetail.setShowCancel(sd_inspection_member_modelArrayList.get(i).isShowCancel());
                    }
                    else
                    {
                        actionByDetail.setShowCancel(true);
                    }

                }
                // The pick is appended first and duplicates are removed afterwards.
                sd_inspection_member_modelArrayList.add(actionByDetail);

                //to get unique value
                Map<Object, ActionByDetail> actionByDetailMap = new LinkedHashMap<>();

                for (ActionByDetail inspection_member_model : sd_inspection_member_modelArrayList) {
                    actionByDetailMap.put(inspection_member_model.getActionByID(), inspection_member_model);
                }



                // The same list instance is cleared and refilled so the adapter's reference to it
                // stays valid.
                sd_inspection_member_modelArrayList.clear();
                sd_inspection_member_modelArrayList.addAll(actionByDetailMap.values());
                sd_inspection_member_adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public Update_InspectionMembersFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_new_inspection_members, container, false);
        sharedPreferences=getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        sd_updateInspectionModel=spcl_application.getSd_updateInspectionModel();
        // Paired with `deleteObserver` in `onDestroyView`, so the shared model drops this fragment
        // when its view goes away.
        sd_updateInspectionModel.addObserver(this);
        // Must precede `applyTheme`, which uses the checkbox and buttons bound in `initializeUI`.
        initializeUI();
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }



    private void initializeUI()
    {
        linearLayoutMain=view.findViewById(R.id.rlCardMain);
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);

        // The adapter also receives the shared model and preferences, alongside the list it
        // displays.
        sd_inspection_member_adapter = new View_Inspection_Member_Adapter(getActivity(), sd_inspection_member_modelArrayList,false,sd_updateInspectionModel,sharedPreferences);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(sd_inspection_member_adapter);

        buttonCompleteInspection=view.findViewById(R.id.button_Complete_Inspection);
        buttonUpdateInspection=view.findViewById(R.id.button_Update_Inspection);
        buttonUpdateInspection.setText("Update Inspection");
        buttonCompleteInspection.setOnClickListener(this);
        buttonUpdateInspection.setOnClickListener(this);
        checkbox_Complete_Inspection=view.findViewById(R.id.checkbox_Complete_Inspection);
        customTextViewMemberName=view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        if (sd_updateInspectionModel.getSd_inspection_member_name_modelArrayList()!=null)
        {
            // Copies the model's current members into the local list so that edits here do not
            // change the model until submission.
            sd_inspection_member_modelArrayList.addAll(sd_updateInspectionModel.getSd_inspection_member_name_modelArrayList());
            sd_inspection_member_adapter.notifyDataSetChanged();
            int count = spcl_databaseHandler.getAllActionByMembers("HSE",sd_updateInspectionModel.getProjectID()).size();
        }
        else
        {
            int count1 = spcl_databaseHandler.getAllActionByMembers("HSE",sd_updateInspectionModel.getProjectID()).size();
        }

        if (sd_updateInspectionModel!=null)
        {
            // Compares the inspection creator with the stored USERID; any other user gets a
            // read-only screen with both buttons hidden.
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID",""))) {

                buttonCompleteInspection.setVisibility(View.GONE);
                buttonUpdateInspection.setVisibility(View.GONE);
                disableAllControls(false, linearLayoutMain);
            }
            else if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
            {
                buttonCompleteInspection.setVisibility(View.GONE);
                buttonUpdateInspection.setVisibility(View.GONE);
                disableAllControls(false, linearLayoutMain);
            }
        }

    }
    /**
     * Recursively disables every descendant and clears focus, clickability and key listeners, then
     * re-enables the complete button unless the inspection is closed. In `initializeUI` that
     * button is already GONE, so it stays invisible.
     */
    private void disableAllControls(boolean isChecked,ViewGroup viewGroup) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(isChecked);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(isChecked, (ViewGroup) child);
            }
        }
        //enable complete _inspection button check inspection exist and inspection is not closed
        if (sd_updateInspectionModel!=null && !sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
        {
            buttonCompleteInspection.setEnabled(true);
            buttonCompleteInspection.setFocusable(true);
            buttonCompleteInspection.setClickable(true);
        }
    }


    /**
     * Notifications from the model are ignored; this fragment never refreshes from them.
     */
    @Override
    public void update(Observable o, Object arg) {

    }



    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.button_Complete_Inspection:
                    // The date is stamped from the device clock as dd/MM/yyyy; day 5 of month 3
                    // becomes "05/03/" plus the four-digit year. These four setters run before the
                    // debounce check, so a quick second tap still rewrites them but sends no
                    // request.
                    sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID",""));
                    sd_updateInspectionModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME",""));
                    sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID",""));
                    // `mLastClickTime` is static, so this one-second window is shared by both
                    // buttons and by every instance of this fragment. `elapsedRealtime` is not
                    // affected by wall-clock changes.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (Connectivity.isConnected(getActivity())) {


                        // Must run before the API call so the request carries the current member
                        // list and a fresh mobile GUID.
                        callToSetObserver();
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        // The true flag asks `CloseInspection_Async` to complete the inspection;
                        // the false flag in the update branch asks for a plain update.
                        new CloseInspection_Async().closeInspectionAPI(getActivity(), sd_updateInspectionModel,true,this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                break;

            case R.id.button_Update_Inspection:

                // The update path stamps only the date; user, role and department keep whatever
                // values the model already holds.
                sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Connectivity.isConnected(getActivity())) {


                    callToSetObserver();
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new CloseInspection_Async().closeInspectionAPI(getActivity(), sd_updateInspectionModel,false,this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            case R.id.textView_Action_By_Value:
                // The picker opens only below 10 members; otherwise the user gets an error toast.
                if (sd_inspection_member_modelArrayList.size() < 10) {
                    SD_Inspection_MemberList_Fragment sd_checklist_member_quickAction_reportFragment = new SD_Inspection_MemberList_Fragment();
                    Bundle args = new Bundle();
                    args.putString("title", getResources().getString(R.string.checklist_member_name_label));
                    args.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                    args.putString("departmentName", "HSE");
                    args.putString("projectID", sd_updateInspectionModel.getProjectID());
                    sd_checklist_member_quickAction_reportFragment.setArguments(args);

                    // Routes the dialog's result back to `onActivityResult` with request code 107.
                    sd_checklist_member_quickAction_reportFragment.setTargetFragment(Update_InspectionMembersFragment.this, 107);
                    sd_checklist_member_quickAction_reportFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    sd_checklist_member_quickAction_reportFragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                }

                break;

        }
    }

    //set observer values
    private void callToSetObserver(){

        // The model's member list is first set to null and then to this fragment's list.
        sd_updateInspectionModel.setSd_inspection_member_name_modelArrayList(null);
        sd_updateInspectionModel.setSd_inspection_member_name_modelArrayList(sd_inspection_member_modelArrayList);
        sd_updateInspectionModel.setSyncSuccessfullyFromMobile(false);
        // Each submission gets a new random UUID, so repeated taps that pass the debounce send
        // distinct identifiers.
        String mobileGUID = UUID.randomUUID().toString();
        sd_updateInspectionModel.setMobileGUID(mobileGUID);
        // From MobileDevice
        String mobileMacID = spcl_universalFunctions.getDeviceMacAddress(getActivity());
        sd_updateInspectionModel.setMobileDeviceNumber(mobileMacID);
        // Marks the record as updated from mobile rather than added from mobile.
        sd_updateInspectionModel.setAddedFromMobile(false);
        sd_updateInspectionModel.setUpdatedFromMobile(true);
    }

    /**
     * Returns true when the model holds at least one observation; otherwise it toasts an error and
     * returns false. The observation list must not be null.
     */
    private boolean checkForValidation() {
        if (sd_updateInspectionModel.getInspection_observation_modelArrayList().size()>0) {
            return true;
        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.add_atleast_one_observation_error_msg));
            return false;
        }
    }
    private static long mLastClickTime = 0;

    @Override
    public void onInspectionClosed(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Null, empty and the literal text "null" are rejected before parsing; in those cases only
        // the loader is hidden and no toast is shown.
        if(result != null && !result.isEmpty() && !result.equals("null"))
        {
            JSONObject jsonObject;
            try {
                jsonObject=new JSONObject(result);

                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                // Navigation happens only on success; a failure just shows the server message.
                if (isSuccess)
                {
                    Constants.checkForDialog = false;
                    if(sd_updateInspectionModel.isFromNotification())
                    {
                        // When opened from a notification, the stack is popped up to and including
                        // the entry named "NotiSearch".
                        getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    else
                    {
                        // Otherwise the stack is popped to the named safety-inspection walk entry;
                        // flag 0 leaves that entry on top.
                        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}

    /**
     * Applies the theme colour to the toolbar, checkbox and both buttons; an unparseable colour
     * string throws `IllegalArgumentException` from `Color.parseColor`.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        checkbox_Complete_Inspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonUpdateInspection.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(colorTheme));

    }
}
