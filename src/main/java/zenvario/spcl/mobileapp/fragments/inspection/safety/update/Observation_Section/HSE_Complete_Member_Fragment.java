/*
 * A dialog screen that lists the members of a safety inspection, lets the user add members through
 * a picker dialog, and sends the inspection to the server by one of two paths. The members arrive
 * in the fragment arguments and live in one list that the recycler adapter shares, so every
 * addition shows up after the adapter is notified. The save button builds a JSON request and sends
 * it through Update_Complete_Inspection_Async, which answers through onCreatedInspection. The
 * update button fills the application-wide update model, which Close_Quality_Inspection_Async
 * sends and answers through onInspectionClosed. Both answers hide the loader, show the server's
 * "Message" and, on success, dismiss this dialog and pop the back stack. Which buttons show, and
 * whether the form is locked, depends on who created the inspection and whether its status is the
 * closed status.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Inspection_MemberList_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section.Update_Complete_Inspection_Async;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSE_Complete_Member_Fragment extends DialogFragment implements View.OnClickListener, Observer, OnCreatedInspection, OnInspectionClosed {

    private Context context = getActivity();
    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * Members shown in the list and sent by both save paths; it starts from the arguments, grows
     * through the picker and holds no two entries with the same ID.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<>();

    private RecyclerView membersRecyclerView;
    private CheckBox checkBoxCompleteInspection;
    private TextView textViewMemberName;
    private View view;
    private ImageView imageViewAddMember;
    private Button buttonCompleteInspection, button_update_Inspection;
    private Hse_Member_Adapter inspectionMemberAdapter;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean isCheckOffLine, isInspetion;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private RelativeLayout rlTop;
    private ImageView llCancel, img_Back;
    private InputMethodManager inputManager;
    CustomTextView textView_Description_Label;
    private FragmentManager fragmentManager;
    /**
     * One debounce timestamp shared by the save, update and picker clicks, so a tap on any of them
     * within 1000 ms of an accepted tap on another is also ignored.
     */
    private long mLastClickTime = 0;
    private String GUID = "";
    private TextView textView_Close;
    String inspection_Name;
    CustomTextView textView_inspection_name_Label;

    /**
     * Comments taken from the arguments and sent unchanged as the comments field of the completion
     * request.
     */
    String member_comments = "";
    LinearLayout rel_main;
    boolean visibility;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built first because the asterisk label, theme, loader and MAC address lookups below all
        // go through this object.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_complete_observation_member, container, false);
        // These preferences supply the USERID compared with the inspection creator and are also
        // handed to the adapter.
        sharedPreferences = getActivity().getSharedPreferences(zenvario.spcl.mobileapp.util.Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        GUID = UUID.randomUUID().toString();
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models are shared at application level, so this fragment registers as an observer
        // here and must unregister in onDestroyView.
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        textView_Description_Label = view.findViewById(R.id.textView_Description_Label);
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));

        // The three values are read only when the member-list key is present; otherwise the list
        // stays empty and both save buttons answer with the minimum-one-member toast.
        Bundle args = getArguments();
        if (args.containsKey("PassinspectionMembersArrayList")) {
            inspectionMemberArrayList = (ArrayList<ActionByDetail>) args.getSerializable("PassinspectionMembersArrayList");
            member_comments = args.getString("member_comments");
            inspection_Name= args.getString("inspection_Name");

        }

        // Must run after the arguments are read, because it sets the inspection name label and
        // gives the adapter the member list, and before applyTheme, which colors views that only
        // this method looks up.
        initializeUI();

        rlTop = view.findViewById(R.id.rlTop);
        Drawable drawable = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the shared models so they no longer hold a reference to it
        // once its view is gone.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Binds the views and the member list, then chooses which controls are visible or locked for
     * the current user and inspection status.
     */
    private void initializeUI() {

        checkBoxCompleteInspection = view.findViewById(R.id.checkbox_Complete_Inspection);
        membersRecyclerView = view.findViewById(R.id.recyclerView_Members);
        textView_inspection_name_Label=view.findViewById(R.id.textView_inspection_name_Label);

        textView_inspection_name_Label.setText(inspection_Name);
        // The adapter receives the same list object that onActivityResult changes, so adapter and
        // fragment always show the same members.
        inspectionMemberAdapter = new Hse_Member_Adapter(getActivity(),
                inspectionMemberArrayList, false, updateQualityInspectionModel, sharedPreferences);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(linearLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);

        buttonCompleteInspection = view.findViewById(R.id.button_Save_Inspection);

        button_update_Inspection = view.findViewById(R.id.button_update_Inspection);
        buttonCompleteInspection.setOnClickListener(this);
        button_update_Inspection.setOnClickListener(this);

        textViewMemberName = view.findViewById(R.id.textView_Action_By_Value);
        rel_main = view.findViewById(R.id.rlCardMain);

        textViewMemberName.setOnClickListener(this);
        ActionByDetail actionByDetail = new ActionByDetail();
        // Members come from the local database for the "Quality" department and the project ID; an
        // empty result sets the label to "None", which onClick later uses to block opening the
        // picker.
        ArrayList<ActionByDetail> list = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers("Quality",
                createQualityInspectionModel.getProjectID());
        if (list.size() <= 0) {
            textViewMemberName.setText("None");
        }

        // When the user is not the creator, both buttons show only if Constants.isInsRaisedBy is
        // true and the status is not closed, and the checkbox is always hidden. When the user is
        // the creator and the status is closed, the buttons are hidden and the form is locked. A
        // creator on an open inspection keeps the layout's own settings.
        if (updateQualityInspectionModel != null) {
            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString(
                    "USERID", ""))) {

                if (zenvario.spcl.mobileapp.util.Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().
                        equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {

                    buttonCompleteInspection.setVisibility(View.VISIBLE);
                    button_update_Inspection.setVisibility(View.VISIBLE);
                    checkBoxCompleteInspection.setVisibility(View.GONE);
                    textViewMemberName.setClickable(true);
                } else {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    button_update_Inspection.setVisibility(View.GONE);
                    checkBoxCompleteInspection.setVisibility(View.GONE);
                    textViewMemberName.setClickable(false);
                }
            } else {

                if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    button_update_Inspection.setVisibility(View.GONE);
                    // The status is closed in this branch, so the tail of disableAllControls does
                    // not show the buttons again and they stay hidden.
                    disableAllControls(false, rel_main);
                    textViewMemberName.setClickable(false);
                }

            }
        }

        llCancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

    }


    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Save_Inspection:

                // Example: an accepted tap at 5000 ms sets the timestamp to 5000, a tap at 5600
                // returns here, and a tap at 6100 goes through. Ignored taps return before the
                // update, so they do not stretch the window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The server request is built only when at least one member is listed.
                if (inspectionMemberArrayList.size() > 0) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The inspection ID is read from a static field in Constants, not from the
                        // update model.
                        jsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, zenvario.spcl.mobileapp.util.Constants.isCompleteObsInsID);
                        jsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, member_comments);

                        jsonObject.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, true);

                        // Each member becomes an object holding the user ID and the user name, and
                        // the array keeps the list order.
                        JSONArray memberJsonArray = new JSONArray();
                        if (inspectionMemberArrayList.size() != 0) {
                            for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                                JSONObject jsonMemberObject = new JSONObject();
                                jsonMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                                jsonMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                                memberJsonArray.put(jsonMemberObject);
                            }
                        }

                        jsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, memberJsonArray);

                        System.out.println("Print complete inspection json :" + jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The loader shown here is hidden in onCreatedInspection, which is reached
                    // because this fragment is passed as the callback. When offline, only a toast
                    // is shown and the request is not kept.
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new Update_Complete_Inspection_Async().createInspectionAPI(getActivity(), jsonObject, this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }

                break;

            case R.id.button_update_Inspection:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (inspectionMemberArrayList.size() > 0) {
                    // The model is pointed at this fragment's own list, marked as created online
                    // and given today's date, formatted as day/month/four-digit year with leading
                    // zeros.
                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                    updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.
                            getDeviceMacAddress(getActivity()));
                    updateQualityInspectionModel.setOfflineCreatedData(false);

                    String date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                    updateQualityInspectionModel.setDataCreationDate(date);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The result comes back through onInspectionClosed, which hides the loader
                    // shown just above.
                    new Close_Quality_Inspection_Async().closeInspectionAPIUpdateForHSE(getActivity(), updateQualityInspectionModel, false, this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;
            // Back closes the dialog at once, while the cancel icon asks for confirmation first.
            case R.id.img_Back:
                 dismiss();

                break;

            case R.id.ll_Cancel:
                closeDialog();
                break;

            case R.id.textView_Action_By_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The picker opens only while fewer than ten members are listed, so members can be
                // added through it only until the list holds ten.
                if (inspectionMemberArrayList.size() < 10) {
                    // "None" was set when the local database had no members, so there would be
                    // nothing to choose from.
                    if (!textViewMemberName.getText().toString().trim().equalsIgnoreCase("None")) {
                        SD_Inspection_MemberList_Fragment fragmentCustomListParentWithChild =
                                new SD_Inspection_MemberList_Fragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                        bundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                        bundle.putString("departmentName", "Quality");
                        bundle.putString("projectID", createQualityInspectionModel.getProjectID());
                        fragmentCustomListParentWithChild.setArguments(bundle);
                        // Request code 107 routes the picker's result back to onActivityResult
                        // here.
                        fragmentCustomListParentWithChild.setTargetFragment(HSE_Complete_Member_Fragment.this, 107);
                        fragmentCustomListParentWithChild.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        fragmentCustomListParentWithChild.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                    } else {
                        new GlobalToast().showToastMessage(getActivity(),
                                getResources().getString(R.string.no_records_found));

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(),
                        getResources().getString(R.string.inspection_members_error_msg));
                }
                break;
        }
    }

    /**
     * Resets the member label from the local database, showing "Select" when members exist and
     * "None" otherwise.
     */
    public void updateUI() {
        ArrayList<ActionByDetail> list = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers("Quality",
                createQualityInspectionModel.getProjectID());
        if (list.size() > 0) {
            textViewMemberName.setText("Select");
        } else {
            textViewMemberName.setText("None");
        }
    }

    @Override
    public void onCreatedInspection(boolean successStatus, String message) {
        // The loader is hidden before any check, so it goes away even when the message is empty or
        // is not valid JSON.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The message must be a JSON object with a "Message" key; if parsing fails, the
                // exception is only logged and the dialog stays open.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                // On success, the dialog is dismissed and the screen beneath it is popped,
                // provided the fragment is still attached.
                if (successStatus && getActivity() != null) {
                    dismiss();
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInspectionClosed(boolean is_inspection_closed, String message) {

        // Same flow as onCreatedInspection, except that a failed close is checked for an
        // invalid-token message.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (is_inspection_closed) {
                    Intent intent = new Intent();
                    dismiss();
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } else {
                    // An invalid token ends the session through logout instead of leaving the user
                    // on a screen whose calls will keep failing.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code given to the member picker in onClick.
        if (requestCode == 107) {

            // An empty name leaves the list unchanged and only resets the label to "Select".
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewMemberName.setText("Select");
            } else {
                ActionByDetail memberDetails = new ActionByDetail();
                memberDetails.setActionByID(data.getStringExtra("employeeID"));
                memberDetails.setActionByName(data.getStringExtra("employeeName"));
                // New entries are marked to show a cancel control in the list.
                memberDetails.setShowCancel(true);
                inspectionMemberArrayList.add(memberDetails);



                // Drop members with a repeated ID, keeping the original order
                Map<String, ActionByDetail> map =
                        new LinkedHashMap<>();
                for (ActionByDetail member : inspectionMemberArrayList) {
                    // A repeated ID replaces the stored value but keeps its first position.
                    // Example: with [A(id1), B(id2)], picking id1 again leaves two entries, the
                    // new id1 entry first and then B.
                    map.put(member.getActionByID(), member);
                }

                // The list is refilled in place rather than replaced, because the adapter holds
                // this same list object.
                inspectionMemberArrayList.clear();
                inspectionMemberArrayList.addAll(map.values());

                inspectionMemberAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Walks parentView recursively. It sets enabled to value, but always clears focusable and
     * clickable and removes key listeners, so calling it with true does not make the children
     * clickable again.
     */
    private void disableAllControls(boolean value, ViewGroup parentView) {


        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);

            childView.setEnabled(value);
            childView.setFocusable(false);
            childView.setOnKeyListener(null);
            childView.setClickable(false);


            if (childView instanceof ViewGroup)
                disableAllControls(value, (ViewGroup) childView);

        }
        // After the walk, an inspection that is not closed shows both buttons again and makes the
        // save button usable.
        if (updateQualityInspectionModel != null) {

            if (!updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                buttonCompleteInspection.setVisibility(View.VISIBLE);
                button_update_Inspection.setVisibility(View.VISIBLE);
                buttonCompleteInspection.setEnabled(true);
                buttonCompleteInspection.setFocusable(true);
                buttonCompleteInspection.setClickable(true);
            }
        }

    }

    /**
     * Asks before closing. Yes dismisses this fragment, and No dismisses only the alert.
     */
    public void closeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(getString(R.string.cancel_dialog_message)).setTitle("Warning");
        alert.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        alert.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alert.create();
        // Buttons only exist once the dialog is shown
        dialog.show();
        // colorTheme is set in onCreateView; Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * colorCode is passed to Color.parseColor, so it must be a form that method accepts, such as
     * "#RRGGBB". The views colored here must already be bound by initializeUI.
     */
    public void applyTheme(String colorCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        img_Back.setColorFilter(Color.parseColor(colorCode));
        llCancel.setColorFilter(Color.parseColor(colorCode));
        textView_inspection_name_Label.setTextColor(Color.parseColor(colorCode));

        buttonCompleteInspection.setBackgroundColor(Color.parseColor(colorCode));
        button_update_Inspection.setBackgroundColor(Color.parseColor(colorCode));
    }
}
