/*
 * Shows the members of a quality inspection observation in a dialog, lets the user add members
 * from a picker, and sends either a "complete" request or a close/update request for the
 * inspection. The arguments bundle supplies the starting member list, the comments and the
 * inspection name. The application-wide create and update models supply the project ID, the
 * creator and the status, and this fragment registers on both in onCreateView and removes itself
 * in onDestroyView. Which buttons show depends on whether the current user created the inspection,
 * on Constants.isInsRaisedBy and on the closed status. Server replies come back through
 * onCreatedInspection and onInspectionClosed, which hide the loader, show the reply's Message and
 * dismiss on success.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import zenvario.spcl.mobileapp.adapter.View_Inspection_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Inspection_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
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
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Complete_Observation_Member_Class extends DialogFragment implements View.OnClickListener, Observer,
        OnCreatedInspection, OnInspectionClosed {

    private View view;
    private Context context = getActivity();
    private TextView textViewMemberName, textView_Close;
    private ImageView img_Back, llCancel, imageViewAddMember, imageViewSave, imageView_close;
    private Button buttonCompleteInspection, button_update_Inspection;
    private CheckBox checkBoxCompleteInspection;
    private RecyclerView membersRecyclerView;
    private RelativeLayout rlTop;
    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * Members shown in the list and sent in both requests. When the arguments carry a list, this
     * reference is replaced before the adapter is built, so the adapter is given the passed list.
     * Picker results are appended here and the adapter is then notified.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<ActionByDetail>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;

    private SharedPreferences sharedPreferences;
    private String colorTheme;
    private boolean isCheckOffLine;

    private SPCL_Application spcl_application;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private InputMethodManager inputManager;
    private View_Inspection_Member_Adapter inspectionMemberAdapter;
    private boolean isInspetion;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    /**
     * One timestamp shared by the complete, update and member-picker clicks, so a click on any of
     * them within 1000 ms of the last accepted one is ignored. For example, after a click accepted
     * at 5000 ms, a click at 5800 ms gives 800 < 1000 and returns early.
     */
    private long mLastClickTime = 0;
    private String GUID = "";
    private SharedPreferences.Editor editor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_complete_observation_member, container, false);
        // USERID is later read from these preferences to decide whether the current user created
        // the inspection.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A new random UUID is made each time the view is created.
        GUID = UUID.randomUUID().toString();
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models belong to the application object, so they outlive this dialog. The
        // registrations here must be matched by the removals in onDestroyView.
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);


        textView_Description_Label = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
        // setCompulsoryAsterisk marks the description label as a required field.
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));
        // The arguments bundle must be set, because it is read without a null check. If the member
        // key is absent, the list stays empty, member_comments stays "" and inspection_Name stays
        // null.
        Bundle bundle = getArguments();

        if (bundle.containsKey("PassinspectionMembersArrayList")) {
            inspectionMemberArrayList = (ArrayList<ActionByDetail>) bundle.getSerializable("PassinspectionMembersArrayList");
            member_comments = bundle.getString("member_comments");
            inspection_Name = bundle.getString("inspection_Name");
        }

        // The arguments are read before this call, so the adapter is built over the passed list.
        // This call must also run before applyTheme, which colours views that are only found here.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the application-wide models so they stop holding it after its
        // view is gone.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Finds the views, binds the member list to the recycler and wires the click listeners. It
     * then sets button visibility and picker access from the creator, Constants.isInsRaisedBy and
     * the status in the update model.
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        checkBoxCompleteInspection = (CheckBox) view.findViewById(R.id.checkbox_Complete_Inspection);
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);

        textView_inspection_name_Label = (CustomTextView) view.findViewById(R.id.textView_inspection_name_Label);
        textView_inspection_name_Label.setText(inspection_Name);

        inspectionMemberAdapter = new View_Inspection_Member_Adapter(getActivity(), inspectionMemberArrayList
                , false, updateQualityInspectionModel, sharedPreferences);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(linearLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);
        buttonCompleteInspection = (Button) view.findViewById(R.id.button_Save_Inspection);
        button_update_Inspection = (Button) view.findViewById(R.id.button_update_Inspection);
        buttonCompleteInspection.setOnClickListener(this);
        button_update_Inspection.setOnClickListener(this);
        textViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        rel_main = (LinearLayout) view.findViewById(R.id.rlCardMain);
        textViewMemberName.setOnClickListener(this);

        new ActionByDetail();
        // If no Quality members are stored for the project, the label reads "None". onClick checks
        // that text and refuses to open the picker.
        if (spcl_databaseHandler.getAllActionByMembers("Quality",
                createQualityInspectionModel.getProjectID()).size() <= 0) {
            textViewMemberName.setText("None");
        }
        if (updateQualityInspectionModel != null) {
            // The creator is compared with the stored USERID, ignoring case; when no USERID is
            // stored, "" is used. A non-creator gets both buttons and the picker only when
            // Constants.isInsRaisedBy is set and the inspection is not closed; in every other case
            // all of them are hidden or off.
            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                if (Constants.isInsRaisedBy) {
                    if (!updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                        //if not close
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
                    buttonCompleteInspection.setVisibility(View.GONE);
                    button_update_Inspection.setVisibility(View.GONE);
                    checkBoxCompleteInspection.setVisibility(View.GONE);
                    textViewMemberName.setClickable(false);
                }
            } else {
                // For the creator, only a closed inspection changes the layout. The buttons are
                // hidden and every control under rel_main is locked; otherwise the layout defaults
                // stand.
                if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    button_update_Inspection.setVisibility(View.GONE);
                    disableAllControls(false, rel_main);
                    textViewMemberName.setClickable(false);
                }
            }

        }
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
    }

    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.button_Save_Inspection:
                // Debounce: ignore a click that comes within one second of the last accepted
                // click.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // At least one member is required; with an empty list only the error toast is
                // shown.
                if (inspectionMemberArrayList.size() > 0) {
                    JSONObject request = new JSONObject();
                    try {
                        // The body carries the inspection ID held in Constants.isCompleteObsInsID,
                        // the comments passed in, an updated-from-mobile flag set to true, and one
                        // {user ID, user name} object per member. Two members give a two-element
                        // array.
                        request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, Constants.isCompleteObsInsID);
                        request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, member_comments);
                        request.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, true);

                        JSONArray arrayInspectionMember = new JSONArray();
                        if (inspectionMemberArrayList.size() != 0) {
                            for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                                JSONObject inspectionMemberSubJSONObject = new JSONObject();
                                inspectionMemberSubJSONObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID,
                                        inspectionMemberArrayList.get(i).getActionByID());
                                inspectionMemberSubJSONObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME,
                                        inspectionMemberArrayList.get(i).getActionByName());
                                arrayInspectionMember.put(inspectionMemberSubJSONObject);
                            }
                        }
                        request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, arrayInspectionMember);
                        System.out.println("Print complete inspection json :" + request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The request is sent only when a connection is reported. The loader shown
                    // here is hidden in onCreatedInspection.
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new Update_Complete_Inspection_Async().createInspectionAPI(getActivity(), request, Complete_Observation_Member_Class.this);

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Connect To Internet");

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;
            case R.id.button_update_Inspection:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (inspectionMemberArrayList.size() > 0) {

                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);

                    // Before the close call, the model is stamped with the device MAC address,
                    // marked as not created offline, and given today's date as zero-padded
                    // day/month/four-digit year.
                    updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                    updateQualityInspectionModel.setOfflineCreatedData(false);
                    String formatDateDD = "dd/MM/yyyy";
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat dateFormatDD = new SimpleDateFormat(formatDateDD);
                    String currentDateDD = dateFormatDD.format(Calendar.getInstance().getTime());
                    updateQualityInspectionModel.setDataCreationDate(currentDateDD);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The reply arrives in onInspectionClosed through this fragment's
                    // OnInspectionClosed implementation.
                    new Close_Quality_Inspection_Async().closeInspectionAPI(getActivity(), updateQualityInspectionModel, false, Complete_Observation_Member_Class.this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;
            case R.id.img_Back:
                // Back closes at once, while the cancel icon asks for confirmation first.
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
                // The picker opens only while fewer than 10 members are listed: with 9 it opens,
                // with 10 the error toast shows.
                if (inspectionMemberArrayList.size() < 10) {
                    if (textViewMemberName.getText().toString().trim().equalsIgnoreCase("None")) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    } else {
                        SD_Inspection_MemberList_Fragment uploadImageDialogFragment = (SD_Inspection_MemberList_Fragment) new SD_Inspection_MemberList_Fragment();
                        Bundle args = new Bundle();
                        args.putString("title", getResources().getString(R.string.checklist_member_name_label));
                        args.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                        args.putString("departmentName", "Quality");
                        args.putString("projectID", createQualityInspectionModel.getProjectID());
                        uploadImageDialogFragment.setArguments(args);
                        // Request code 107 must match the check in onActivityResult, which reads
                        // the picked employee from the returned Intent.
                        uploadImageDialogFragment.setTargetFragment(this, 107);
                        uploadImageDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        uploadImageDialogFragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                }
                break;
        }
    }

    /**
     * Sets the label to "Select" when the project has stored Quality members, otherwise to "None",
     * which blocks the picker in onClick.
     */
    public void updateUI() {
        if (spcl_databaseHandler.getAllActionByMembers("Quality",
                createQualityInspectionModel.getProjectID())
                .size() > 0) {
            textViewMemberName.setText("Select");
        } else {
            textViewMemberName.setText("None");
        }
    }

    /**
     * Hides the loader first, so it goes away even for a null, empty or "null" reply. A reply
     * without "Message" throws JSONException, which is caught, so no toast is shown and the dialog
     * stays open.
     */
    @Override
    public void onCreatedInspection(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null) {
            if (!response.isEmpty() && !response.equals("null")) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    new GlobalToast().showToastMessage(getActivity(), responseJSONObject.getString("Message"));
                    if (isSuccess) {
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On success, reports result code 102 with an empty Intent to the target fragment under its
     * own request code, then dismisses. This expects whoever showed the dialog to have set a
     * target fragment. On failure, a message that checkForTokenInvalid accepts logs the user out.
     */
    @Override
    public void onInspectionClosed(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null) {
            if (!response.isEmpty() && !response.equals("null")) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    new GlobalToast().showToastMessage(getActivity(), responseJSONObject.getString("Message"));
                    if (isSuccess) {
                        Intent data = new Intent();
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, data);
                        dismiss();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(responseJSONObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles the member picker's result (107); the returned Intent is read without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 107) {
            // An empty name means nothing was picked, so the label goes back to "Select" and the
            // list is left unchanged.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewMemberName.setText("Select");
            } else {
                ActionByDetail memberDetails = new ActionByDetail();
                memberDetails.setActionByID(data.getStringExtra("employeeID"));
                memberDetails.setActionByName(data.getStringExtra("employeeName"));
                memberDetails.setShowCancel(true);

                inspectionMemberArrayList.add(memberDetails);

                // drop duplicate members by ID, keeping the order
                LinkedHashMap<String, ActionByDetail> hashMap = new LinkedHashMap<>();
                for (ActionByDetail user : inspectionMemberArrayList) {
                    hashMap.put(user.getActionByID(), user);
                }
                inspectionMemberArrayList.clear();
                inspectionMemberArrayList.addAll(hashMap.values());
                inspectionMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * These fields are package-private and are filled from the arguments and in initializeUI.
     * rel_main is the container locked when the inspection is closed.
     */
    LinearLayout rel_main;
    String inspection_Name;
    String member_comments = "";
    boolean visibility;
    CustomTextView textView_inspection_name_Label;
    CustomTextView textView_Description_Label;

    /**
     * Walks the tree depth-first. Every descendant gets enabled set to the given value and is made
     * unfocusable, unclickable and without a key listener, whatever value is passed. After the
     * walk, an inspection that is not closed has both buttons shown again and the complete button
     * made usable.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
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
     * Asks for confirmation: Yes dismisses this fragment, while No only closes the alert.
     */
    public void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User confirmed, close this fragment
                dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The Observer callback does nothing, so later changes to either model are not shown here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The theme string is parsed with Color.parseColor, which throws IllegalArgumentException for
     * a string it cannot parse. The colour is used for the toolbar, both icons, the name label and
     * both buttons.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        img_Back.setColorFilter(Color.parseColor(theme));
        llCancel.setColorFilter(Color.parseColor(theme));
        textView_inspection_name_Label.setTextColor(Color.parseColor(theme));
        button_update_Inspection.setBackgroundColor(Color.parseColor(theme));
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(theme));
    }
}
