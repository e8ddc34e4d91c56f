package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.request.SaveRevisedOrProposedDate;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Best_Practice_ApproveReject_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {
    int CompleteByDateChangeRequestId;
    TextView ProposedOrReviseCompletedByDateValue, CancelOrRejectBtn, ReviseCompletedByDateValue, currentCompletedByDateValue;
    RelativeLayout PendingReqNoteLayout;
    boolean isProposeCompletedBydate, isReviseCompletedBydate, isProposeCompletedBydateWithApproveReject;
    private String ProposeOrReviseAccess;
    private TextView SaveOrApproveBtn;
    private EditText edit_Reason;
    EditText edit_Remark;
    LetestRequestModel letestRequestdata;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Shared by both date pickers and updateLabel, so each picker opens on the last date chosen in
     * either one, including a refused one.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Formatted once when the fragment is created, so "today" for updateLabel stays the creation
     * day even if the screen is kept open past midnight.
     */
    String currentDate = (sdfGlobal = new SimpleDateFormat(myFormatGlobal, Locale.US)).format(myCalendar.getTime());
    private boolean isFromApproveOnlyFromPending = false, isFromRejectOnlyFromPending = false,
            havePendingReq = false;
    private long lastClickTime = 0;
    private boolean isApprove = false;
    private EditText edittext_RootCause, edittext_ImmediateCorrection, edittext_CorrectiveAction;
    private TextView textView_Inspection_Start_Date_Value, textview_Time, textView_Action_By_Value, textView_Action_Group_Value;
    private TextView textView_Fuction_Value, textView_Level_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value;
    private View layout_resolution_info, issue_forward, layout_issue_wrongly_assing;
    private String UserId;
    private Bundle bundle;
    private TextView tv_saveResolation, tv_approveBestPracticeResolation, tv_rejectBestPracticeResolation;
    private String selected_Function, selected_Project, selected_Region, selected_Vertical;
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Forward and Wrongly Assigned clear the resolution fields, so text typed before switching
        // is never kept. Choosing Resolution again starts blank.
        switch (checkedId) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
                break;
            case R.id.radio_Resolution:
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
            case R.id.radio_Wrongly_Assigned:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.CancelOrRejectBtn:
                // With neither propose nor revise mode set, this button acts as Reject and sends
                // the approve/reject request with isApproved false.
                if (!isProposeCompletedBydate && !isReviseCompletedBydate) {
                    if (approveRejectButtonValidation(true)) {
                        JSONObject jsonObject = getApproveRejectRequest(false);
                        new SaveRevisedOrProposedDate().getApproveReject(getActivity(), jsonObject, listner);
                    }
                } else {
                    getActivity().onBackPressed();
                    Constants.dateIssue = false;
                }
                break;
            case R.id.PendingReqNoteLayout:
                // ignore repeated taps within half a second
                long now = System.currentTimeMillis();
                if (now - lastClickTime > 500) {
                    showBottomSheetDialog(letestRequestdata);
                    // Updated only when the sheet actually opens, so the half second counts from
                    // the last accepted tap.
                    lastClickTime = now;
                }
                break;
            case R.id.ProposedOrReviseCompletedByDateValue:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months and Calendar.MONTH are both zero-based, so monthOfYear
                        // goes in unchanged; 5 March arrives as 2.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(ProposedOrReviseCompletedByDateValue);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The picker's minimum only blocks past days; refusing today is left to
                // updateLabel.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 1);
                datePickerDialog.show();
                break;
            case R.id.ReviseCompletedByDateValue:
                DatePickerDialog datePickerDialogRevise = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(ReviseCompletedByDateValue);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Same floor as the proposed picker without the extra millisecond; today is still
                // refused by updateLabel.
                datePickerDialogRevise.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialogRevise.show();
                break;
            case R.id.SaveOrApproveBtn:
                // The save button has three modes checked in order: propose, then revise, then
                // approve. The approve branch sends isApproved true.
                if (isProposeCompletedBydate) {
                    if (saveCancelButtonValidation(false)) {
                        // An open change request stops a new proposal from being sent; the sheet
                        // is shown instead.
                        if (havePendingReq) {
                            showBackBottomSheetDialog();
                        } else {
                            JSONObject jsonObject = getRequestForProposedOrRevisedCompletedByDate(false);

                            new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, jsonObject, listner);
                        }
                    }
                } else if (isReviseCompletedBydate) {
                    if (saveCancelButtonValidation(true)) {
                        JSONObject jsonObject = getRequestForProposedOrRevisedCompletedByDate(true);

                        new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, jsonObject, listner);
                    }
                } else {
                    if (approveRejectButtonValidation(false)) {
                        JSONObject jsonObject = getApproveRejectRequest(true);
                        new SaveRevisedOrProposedDate().getApproveReject(getActivity(), jsonObject, listner);
                    }
                }
                break;
            case R.id.button_Save_Issue:
            case R.id.tv_saveResolation:
                onCheckvalidation();
                break;

            case R.id.textView_Action_By_Value:
                // The action-by lists open only with a connection; offline, a toast is shown and
                // nothing opens.
                if (checkConnection(getActivity())) {
                    new ActionByUserList().show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    new Action_By_User_Group_Bottomsheet().show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Fuction_Value:
                // With an empty list nothing opens and no message is shown.
                if (listFuction_casated.size() > 0) {
                    // selected_Function holds comma-separated integer keys, for example "3,7",
                    // which checks the entries keyed 3 and 7. Integer.parseInt throws on any
                    // non-numeric part, including one with a space such as "3, 7".
                    if (!TextUtils.isEmpty(selected_Function)) {
                        // All flags are reset first so entries checked on an earlier opening do
                        // not stay checked.
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] split = selected_Function.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(j).getKey()) {
                                    listFuction_casated.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                    }
                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    // This local Bundle hides the bundle field, and the field is left untouched.
                    bundle.putBoolean("doShowCheckbox", false);
                    // The sheet gets the list with the check flags just set, so it opens showing
                    // the current selection.
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(bundle);
                    function_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // An empty level list shows the Action By message, so Action By must be chosen
                // before a level can be picked.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet level_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    level_bottomsheet.setArguments(bundle);
                    level_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;
            case R.id.textView_Project_Value:
                if (listCascading_Project.size() > 0) {
                    // Same rule as the function list: comma-separated integer keys, all flags
                    // reset before marking, nothing opens when the list is empty.
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] split = selected_Project.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Project.get(j).getKey()) {
                                        listCascading_Project.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                if (Integer.parseInt(selected_Project) == listCascading_Project.get(j).getKey()) {
                                    listCascading_Project.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                    }
                    Assigned_Project_Bottomsheet project_bottomsheet = new Assigned_Project_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    project_bottomsheet.setArguments(bundle);
                    project_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Region_Value:
                if (listCascading_Region.size() > 0) {
                    // Same matching as the project list, applied to regions.
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] split = selected_Region.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Region.get(j).getKey()) {
                                        listCascading_Region.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                if (Integer.parseInt(selected_Region) == listCascading_Region.get(j).getKey()) {
                                    listCascading_Region.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                    }
                    Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Region);
                    region_bottomsheet.setArguments(bundle);
                    region_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Vertical_Value:
                if (listCascading_Vertical.size() > 0) {
                    // Same matching as the project list, applied to verticals.
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] split = selected_Vertical.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                    }

                    Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    vertical_bottomsheet.setArguments(bundle);
                    vertical_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.tv_approveBestPracticeResolation:
                // Set before validation because onClickBest_Practice_Validation runs for both
                // buttons and approve versus reject is carried by this field.
                isApprove = true;
                onClickBest_Practice_Validation();
                break;
            case R.id.tv_rejectBestPracticeResolation:
                isApprove = false;
                onClickBest_Practice_Validation();
                break;
        }
    }

    /**
     * Shows a "Confirm !" sheet with this fragment as its callback and a "Yes" option; body
     * becomes the sheet heading.
     */
    private void showBottomPopup(String body, boolean withOptions, Update_Issue_Point_Closure action_point) {
        IPO_Best_Practice_ApproveReject_Bottomsheet cancel_bottomSheet = new IPO_Best_Practice_ApproveReject_Bottomsheet(getContext(), this, "Yes", action_point);

        Bundle bundle = new Bundle();
        bundle.putString("Heading", body);
        bundle.putString("Title", "Confirm !");
        cancel_bottomSheet.setArguments(bundle);
        cancel_bottomSheet.show(getChildFragmentManager(), "");
    }

    private JSONObject getRequestForProposedOrRevisedCompletedByDate(boolean IsReviced) {
        JSONObject objMain = new JSONObject();
        try {
            objMain.put("ActionPointId", saerch_issue_deatils_point.getActionPointId());
            JSONObject objUpdateGroup1 = new JSONObject();
            // Dates are sent as the label text, so the labels must already hold dd/MM/yyyy from
            // updateLabel.
            objUpdateGroup1.put("PreviousCompleteByDate", currentCompletedByDateValue.getText().toString().trim());
            objUpdateGroup1.put("ProposedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            objUpdateGroup1.put("RequestReason", edit_Reason.getText().toString().trim());
            objUpdateGroup1.put("AnalysedRootCauseId", saerch_issue_deatils_point.getRootCauseId());
            objUpdateGroup1.put("AnalysedRootCauseDescription", saerch_issue_deatils_point.getOtherRootCause());

            objMain.put("CompleteByDateProposedDetails", objUpdateGroup1);
            // Both detail blocks carry the same reason text and the same chosen date, so one
            // request serves either propose or revise.
            JSONObject objUpdateGroup2 = new JSONObject();
            objUpdateGroup2.put("ActionTakenRemark", edit_Reason.getText().toString().trim());
            objUpdateGroup2.put("RevisedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            objMain.put("CompleteByDateRevisedDetails", objUpdateGroup2);

            objMain.put("ProposeOrReviseAccess", ProposeOrReviseAccess);

            // The flag only selects the log label; the request body is identical in both modes.
            if (IsReviced) {
                System.out.println("#@ Revised Completed by data : " + objMain.toString());
            } else {
                System.out.println("#@ Proposed Completed by data : " + objMain.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return objMain;
    }

    public JSONObject getApproveRejectRequest(boolean IsApprove) {
        JSONObject objMain = new JSONObject();
        try {
            objMain.put("actionPointId", saerch_issue_deatils_point.getActionPointId());
            objMain.put("completeByDateChangeRequestId", CompleteByDateChangeRequestId);
            if (IsApprove) {
                objMain.put("isApproved", true);
            } else {
                objMain.put("isApproved", false);
            }
            // Takes the user from Constants.USER_ID, not from the UserId field used by the save
            // calls.
            objMain.put("userId", Constants.USER_ID);
            JSONObject objRevised = new JSONObject();
            // org.json drops a key whose value is put as null, so these fields are left out of the
            // request, not sent as JSON null.
            objRevised.put("ActionTakenBy", null);
            objRevised.put("ActionTakenByName", null);
            objRevised.put("ActionTakenRemark", edit_Remark.getText().toString().trim());
            objRevised.put("ActionTakenAs", null);
            if (IsApprove) {
                objRevised.put("RevisedCompleteByDate", ReviseCompletedByDateValue.getText().toString().trim());
            } else {
                // On reject this key is therefore missing from revisedDetails; only approve sends
                // the revised date.
                objRevised.put("RevisedCompleteByDate", null);
            }

            objRevised.put("ApprovedDifferenceDays", null);
            objMain.put("revisedDetails", objRevised);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return objMain;
    }

    private void updateLabel(TextView labelDate) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Today's date is refused by comparing formatted strings, so the picked day must differ
        // from currentDate. Picking today leaves the label unchanged and shows a mode-specific
        // toast; if no mode flag is set, the label stays unchanged with no message.
        if (!sdf.format(myCalendar.getTime()).equals(currentDate)) {
            labelDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            if (isReviseCompletedBydate) {
                toastMsg("Revise complete by date should be greater than today's date.");
            } else if (isProposeCompletedBydate) {
                toastMsg("Propose complete by date should be greater than today's date.");
            } else if (isFromApproveOnlyFromPending || isFromRejectOnlyFromPending || isProposeCompletedBydateWithApproveReject) {
                toastMsg("Revise complete by date should be greater than today's date.");
            }
        }
    }


}
