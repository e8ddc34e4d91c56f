/*
 * Lets the user build the list of inspection members for a quality inspection under edit, and
 * sends that inspection to be saved or completed. The list lives in inspectionMemberArrayList and
 * is shared with the application-wide UpdateQualityInspectionModel. It is pushed into the model
 * when the tab is hidden and before every request, and pulled back when the tab is shown while
 * empty. Members are added through a picker dialog whose result returns to onActivityResult, where
 * repeated IDs are merged. Close_Quality_Inspection_Async reports back through onInspectionClosed,
 * which shows the server message and, after a completion, leaves the screen.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Quality_InspectionMembers_Fragment extends Fragment implements View.OnClickListener, Observer, OnInspectionClosed {

    private View view;
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //ui controls
    private RecyclerView membersRecyclerView;
    private Button buttonSaveInspection, buttonCompleteInspection;
    private LinearLayout ll_member_name;
    private TextView textViewMemberName;
    private LinearLayout rlCardMain;
    private ImageView imageViewSave, imageViewAddMember;
    CustomTextView textView_Description_Label;

    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * The same instance is handed to the adapter in initializeUI, so every change is made in place
     * (add, clear, addAll) followed by notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<>();
    private View_Inspection_Member_Adapter inspectionMemberAdapter;
    private String colorTheme;
    private SharedPreferences sharedPreferences;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * One shared timestamp debounces both the save button and the member picker label; the
     * complete button does not consult it.
     */
    private long mLastClickTime = 0;

    public Edit_Quality_InspectionMembers_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_add_members, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        // Registered here and removed in onDestroyView, so registration follows the view's
        // lifetime rather than the fragment's.
        updateQualityInspectionModel.addObserver(this);

        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);
        ll_member_name = (LinearLayout) view.findViewById(R.id.ll_member_name);

        textView_Description_Label = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));

        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        inspectionMemberAdapter = new View_Inspection_Member_Adapter(getActivity(), inspectionMemberArrayList, false, updateQualityInspectionModel,sharedPreferences);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(linearLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);

        buttonSaveInspection = (Button) view.findViewById(R.id.button_Save_Inspection);
        buttonSaveInspection.setOnClickListener(this);

        buttonCompleteInspection = (Button) view.findViewById(R.id.button_Complete_Inspection);
        buttonCompleteInspection.setOnClickListener(this);

        textViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewMemberName.setOnClickListener(this);

        // The view can be rebuilt for the same fragment instance after the model has been handed
        // this very list; copying only when the model holds a different list keeps addAll from
        // doubling every entry.
        if (updateQualityInspectionModel.getInspectionMemberArrayList() != null) {
            if (updateQualityInspectionModel.getInspectionMemberArrayList() != inspectionMemberArrayList) {
                inspectionMemberArrayList.addAll(updateQualityInspectionModel.getInspectionMemberArrayList());
            }
            inspectionMemberAdapter.notifyDataSetChanged();
            int totalMembers = spcl_databaseHandler.getAllActionByMembers("Quality", updateQualityInspectionModel.getProjectID()).size();
        } else {
            int totalMembers = spcl_databaseHandler.getAllActionByMembers("Quality", updateQualityInspectionModel.getProjectID()).size();
        }

        if(updateQualityInspectionModel!=null) {
            // Users other than the creator (USERID from preferences) get the buttons only when
            // Constants.isInsRaisedBy is set and the inspection is not closed. The creator loses
            // them only once the inspection is closed.
            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                    buttonCompleteInspection.setVisibility(View.VISIBLE);
                    buttonSaveInspection.setVisibility(View.VISIBLE);
                    textViewMemberName.setClickable(true);
                } else {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    buttonSaveInspection.setVisibility(View.GONE);
                    textViewMemberName.setClickable(false);
                }
            } else {
                if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    buttonSaveInspection.setVisibility(View.GONE);
                    // Because the status is closed here, the trailing block of disableAllControls
                    // does not re-show the buttons, so they stay gone.
                    disableAllControls(false, rlCardMain);
                    textViewMemberName.setClickable(false);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Complete_Inspection:
                // The current list is written into the model before the request so the async call
                // reads the latest members.
                updateQualityInspectionModel.setInspectionMemberArrayList(null);
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                // At least one member is required; with an empty list a toast is shown and nothing
                // is sent.
                if(inspectionMemberArrayList.size()>0){
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        // This call passes true, while the save branch passes false;
                        // onInspectionClosed branches on the matching isCompleted flag.
                        new Close_Quality_Inspection_Async().closeInspectionAPI(getActivity(), updateQualityInspectionModel, true, this);
                    } else
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }

                break;
            case R.id.button_Save_Inspection:
                // Taps less than 1000 ms apart on the monotonic clock are ignored. Example:
                // accepted at 5000 ms, a tap at 5600 ms (600 < 1000) is dropped, and one at 6100
                // ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (inspectionMemberArrayList.size()>0) {
                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                    // Unlike completing, saving checks no connectivity. It stamps the model with
                    // the device address, marks the data as not created offline and records
                    // today's date.
                    updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                    updateQualityInspectionModel.setOfflineCreatedData(false);

                    // Gives a two-digit day and month and a four-digit year joined by slashes,
                    // using the default locale and time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    String creationDate = dateFormat.format(Calendar.getInstance().getTime());
                    updateQualityInspectionModel.setDataCreationDate(creationDate);

                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new Close_Quality_Inspection_Async().closeInspectionAPI(getActivity(), updateQualityInspectionModel, false, this);
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;

            case R.id.textView_Action_By_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens only while fewer than 10 members are listed, so a pick made
                // from 9 members brings the list to at most 10.
                if (inspectionMemberArrayList.size() < 10) {
                    SD_Checklist_MemberList_Fragment sd_checklist_memberList_fragment = new SD_Checklist_MemberList_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                    bundle.putString("hint", "Search");
                    bundle.putString("departmentName", "Quality");
                    bundle.putString("projectID", updateQualityInspectionModel.getProjectID());
                    sd_checklist_memberList_fragment.setArguments(bundle);
                    // Request code 107 routes the picker's chosen employee back to this fragment's
                    // onActivityResult, which checks for the same code.
                    sd_checklist_memberList_fragment.setTargetFragment(Edit_Quality_InspectionMembers_Fragment.this, 107);
                    sd_checklist_memberList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    FragmentManager ft = getFragmentManager();
                    sd_checklist_memberList_fragment.show(ft, getResources().getString(R.string.checklist_member_name_label));
                } else
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                break;
        }
    }

    private boolean checkForValidation() {
        if (updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0)
            return true;
        else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.add_atleast_one_observation_error_msg));
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            // An empty employeeID only resets the label to "Select" and leaves the member list
            // unchanged.
            if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                textViewMemberName.setText("Select");
            } else {
                ActionByDetail modelMemberDetails = new ActionByDetail();
                modelMemberDetails.setActionByID(data.getStringExtra("employeeID"));
                modelMemberDetails.setActionByName(data.getStringExtra("employeeName"));
                // A newly picked member is marked as removable (showCancel) before being appended.
                modelMemberDetails.setShowCancel(true);
                inspectionMemberArrayList.add(modelMemberDetails);

                // drop duplicate members, keeping the first position of each ID
                Map<String, ActionByDetail> hashMapList = new LinkedHashMap<String, ActionByDetail>();
                // A repeated key keeps its first slot in the LinkedHashMap, but put replaces the
                // stored object with the later one. Example: [A(1), B(2)] plus a new pick A'(1)
                // becomes [A', B].
                for (ActionByDetail modelMemberDetail1 : inspectionMemberArrayList) {
                    Log.d("checkList_HSE", "onActivityResult: " + modelMemberDetail1.getActionByID() + " EmployeeName:" + modelMemberDetail1.getActionByName());
                    hashMapList.put(modelMemberDetail1.getActionByID(), modelMemberDetail1);
                }

                // The list is rebuilt in place because the adapter holds this instance.
                inspectionMemberArrayList.clear();
                inspectionMemberArrayList.addAll(hashMapList.values());

                inspectionMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView has assigned the fields, hence the null checks.
        // Hiding pushes the list into the model; showing refills it only when the local list is
        // empty, so entries are never copied twice.
        if (!isVisibleToUser) {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                updateQualityInspectionModel.setInspectionMemberArrayList(null);
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
            }
        } else {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                if (inspectionMemberArrayList.size() == 0 && updateQualityInspectionModel.getInspectionMemberArrayList() != null
                        && updateQualityInspectionModel.getInspectionMemberArrayList().size() > 0) {
                    inspectionMemberArrayList.addAll(updateQualityInspectionModel.getInspectionMemberArrayList());
                    inspectionMemberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * The loader is hidden first on every path. A null, empty or literal "null" response shows
     * nothing, and a parse failure or a missing "Message" key is only printed.
     */
    @Override
    public void onInspectionClosed(boolean isCompleted, String strResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("update response :" + strResponse);
        try {
            if (strResponse != null && !strResponse.isEmpty() && !strResponse.equals("null")) {
                JSONObject json = new JSONObject(strResponse);
                new GlobalToast().showToastMessage(getActivity(), json.getString("Message"));
                if(isCompleted) {
                    Constants.checkForDialog = false;
                    // After a completion, the back stack is popped inclusively to the notification
                    // search entry or the quality inspection search entry, depending on where the
                    // inspection was opened from.
                    if (updateQualityInspectionModel.isiSFromNotificationPage()) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.searched_quality_inspection_title_label), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    if(Constants.COMMON_SEARCH_ISREDIRECT)
                    {
                        getActivity().onBackPressed();
                    }
                }else {
                    if (spcl_universalFunctions.checkForTokenInvalid(json.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every descendant recursively. Each is set non-focusable and non-clickable and loses
     * its key listener whatever flag holds; flag only decides the enabled state.
     */
    private void disableAllControls(boolean flag, ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(flag);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(flag, (ViewGroup) child);
            }
        }

        // Runs once per nested ViewGroup visited. For a non-closed inspection, both buttons are
        // shown again, but only the complete button is re-enabled and made clickable.
        if (updateQualityInspectionModel != null && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            buttonCompleteInspection.setVisibility(View.VISIBLE);
            buttonSaveInspection.setVisibility(View.VISIBLE);
            buttonCompleteInspection.setEnabled(true);
            buttonCompleteInspection.setFocusable(true);
            buttonCompleteInspection.setClickable(true);
        }
    }

    /**
     * colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
     * otherwise it throws IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        Context context = getActivity();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        buttonSaveInspection.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
