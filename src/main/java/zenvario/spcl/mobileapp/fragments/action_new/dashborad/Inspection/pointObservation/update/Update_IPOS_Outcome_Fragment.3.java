package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * Screen for recording the outcome of a point observation. It has three panels, resolution,
 * forward and wrongly assigned, picked with radio_Point. Which panel shows and which fields can be
 * edited is decided from the flags on saerch_issue_deatils_point and from PageShow.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {

    private TextView textview_Time, textView_Inspection_Start_Date_Value, SaveOrApproveBtn, tv_saveResolation;
    TextView CancelOrRejectBtn;
    private String strSelectedDate;
    private String selectedTimef;
    private RelativeLayout Main_ButtonLayout;

    private RadioButton rd_Forwaord, rd_Resolution, rd_Wrongly;
    private View issue_forward;

    private RadioGroup radio_Point;

    private Bundle bundle;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /*CLOSURE POINT*/
    //layout_resolution_info
    private EditText edittext_Resolution_Notes;
    private EditText edittext_ImmediateCorrection;
    private EditText edittext_RootCause;
    private EditText edittext_CorrectiveAction;
    private EditText etRootCauseDesc;
    private TextView textView_root_cause_Value;
    private View layout_resolution_info, layout_issue_wrongly_assing;
    private int PageShow = 0;

    /*FORWARD POINT*/
    private TextView edittext_Reason_Forword;
    private TextView textView_Level_Value;
    private TextView textView_Fuction_Value;
    private TextView textView_Project_Value;
    private TextView textView_Region_Value;
    private TextView textView_Vertical_Value;
    private TextView textView_Action_By_Value;
    private TextView textView_Email_Value;
    private String selected_Level;
    private String selected_Function;
    private String selected_Project;
    private String selected_Region;
    private String selected_Vertical;
    private String UserId;
    private String IncripteUserId;
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();

    /*WRONGLY ASSIGNED POINT*/
    private EditText edittext_Reason_WronglyAssing;
    private TextView wrongly_Assigned_Reason_label;
    private TextView ReasonID;

    private RelativeLayout rl_project;

    private TextView txtview_project_Function;

    private LinearLayout ll_bestPractice_approveReject, ll_proposedCompleteDate;

    /**
     * Sets visibility and editability from the point's status. getPointStatus() must not be null,
     * or the equalsIgnoreCase call throws. The closing switch on PageShow runs last, so a panel
     * chosen earlier by onDataCheck overrides the visibility set in the branches above.
     */
    private void onScreenShown() {
        bundle = this.getArguments();
        saerch_issue_deatils_point = this.saerch_issue_deatils_point;
        if (saerch_issue_deatils_point != null) {
            // For an unresolved point, every panel, radio and the button row is hidden first. Each
            // action flag then reveals only its own parts, so a point with no flags shows none of
            // them.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                rd_Forwaord.setVisibility(View.GONE);
                rd_Resolution.setVisibility(View.GONE);
                rd_Wrongly.setVisibility(View.GONE);
                Main_ButtonLayout.setVisibility(View.GONE);

                ll_bestPractice_approveReject.setVisibility(View.GONE);

                CancelOrRejectBtn.setVisibility(View.GONE);
                // The flags are checked in this order: wrongly assigned, then forward, then
                // resolved. Each one calls radio_Point.check, so the last flag that is set decides
                // the checked radio.
                if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    rd_Wrongly.setVisibility(View.VISIBLE);
                    Main_ButtonLayout.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointForward()) {
                    issue_forward.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Forward);
                    rd_Forwaord.setVisibility(View.VISIBLE);
                    Main_ButtonLayout.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                    // A best-practice observation allows only resolution with approve/reject. This
                    // re-hides the wrongly-assigned and forward parts even if an earlier flag
                    // revealed them, and hides the separate save-resolution action.
                    if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                        layout_issue_wrongly_assing.setVisibility(View.GONE);
                        rd_Wrongly.setVisibility(View.GONE);
                        issue_forward.setVisibility(View.GONE);
                        rd_Forwaord.setVisibility(View.GONE);
                        tv_saveResolation.setVisibility(View.GONE);
                        layout_resolution_info.setClickable(true);
                        layout_resolution_info.setEnabled(true);
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                        Main_ButtonLayout.setVisibility(View.VISIBLE);

                        ll_bestPractice_approveReject.setVisibility(View.VISIBLE);

                    } else {
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                        Main_ButtonLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Resolution.setVisibility(View.VISIBLE);

                    /*CLOSURE POINT*/
                    radio_Point.setEnabled(false);
                    edittext_Resolution_Notes.setTextColor(Color.parseColor("#717173"));
                    edittext_Resolution_Notes.setEnabled(false);
                    textView_root_cause_Value.setTextColor(Color.parseColor("#717173"));
                    textView_root_cause_Value.setEnabled(false);
                    etRootCauseDesc.setTextColor(Color.parseColor("#717173"));
                    etRootCauseDesc.setEnabled(false);

                    textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setEnabled(false);
                    textview_Time.setTextColor(Color.parseColor("#717173"));
                    textview_Time.setEnabled(false);
                }
                // This runs after the flag checks, so a read-only reference point hides the button
                // row and save button even when a flag made them visible. The IMS audit fields and
                // the date are locked as well.
                if ((saerch_issue_deatils_point.isReferencePoint_ReadOnly())) {
                    edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                    edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                    edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                    textview_Time.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setEnabled(false);
                    edittext_ImmediateCorrection.setEnabled(false);
                    edittext_RootCause.setEnabled(false);
                    edittext_CorrectiveAction.setEnabled(false);
                    Main_ButtonLayout.setVisibility(View.GONE);
                    SaveOrApproveBtn.setVisibility(View.GONE);
                }

            } else if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                Main_ButtonLayout.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);
                textview_Time.setEnabled(false);

                if (saerch_issue_deatils_point != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName() != null) {
                        if ((saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                            // IMS audit points store immediate correction, root cause and
                            // corrective action. Other meeting types store only resolution notes.
                            // If either meeting name is null, neither set of fields is filled.
                            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && ((saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")))) {
                                edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                                edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                                edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());

                                edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                                edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                                edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                                textview_Time.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setEnabled(false);
                                edittext_ImmediateCorrection.setEnabled(false);
                                edittext_RootCause.setEnabled(false);
                                edittext_CorrectiveAction.setEnabled(false);
                            } else {
                                edittext_Resolution_Notes.setText(checkNotNullValue(saerch_issue_deatils_point.getResolutionNotes()));
                            }
                        }
                    }
                }
                // The server sends a missing value as the text "null", and that text is skipped
                // here. A null reference would instead throw a NullPointerException at equals.
                if (!saerch_issue_deatils_point.getOtherRootCause().equals("null")) {
                    etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
                }
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                ll_proposedCompleteDate.setVisibility(View.GONE);
                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                PageShow = 4;
            }
            // PageShow is 1 for resolution, 2 for forward, 3 for wrongly assigned and 4 for
            // resolved read-only. 0 and any other value leave the visibility set above unchanged.
            switch (PageShow) {
                case 1:
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    radio_Point.check(R.id.radio_Resolution);
                    break;
                case 2:
                    radio_Point.check(R.id.radio_Forward);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.VISIBLE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    break;
                case 3:
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    rd_Forwaord.setVisibility(View.GONE);
                    rd_Resolution.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Wrongly.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the initial panel and PageShow from the action flags. They are checked in the order
     * forward, wrongly assigned, resolved, and a later match overwrites PageShow and the checked
     * radio. So resolved wins over wrongly assigned, which wins over forward.
     */
    private void onDataCheck() {
        bundle = this.getArguments();
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.isDoActionPointForward()) {
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                PageShow = 2;
            }
            if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                PageShow = 3;
            }
            if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                if (saerch_issue_deatils_point != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName() != null) {
                        if ((saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                            // Unlike the resolved branch in onScreenShown, the IMS audit fields
                            // are only recolored here, not disabled.
                            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && ((saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")))) {
                                edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                                edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                                edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());
                                edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                                edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                                edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                                textview_Time.setTextColor(Color.parseColor("#717173"));

                            } else if(!saerch_issue_deatils_point.getResolutionNotes().equals("null")) {
                                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                            }
                        }
                    }
                }
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                // The stored date and time are seeded into the selection fields, so saving without
                // picking a new date or time carries the existing values forward.
                strSelectedDate = saerch_issue_deatils_point.getResolutionDate();
                selectedTimef = saerch_issue_deatils_point.getResolutionTime();
                PageShow = 1;
            }
        }
    }

    /**
     * Fills the forward panel from a saved closure. A null closure is ignored. The assignment
     * lists are filled only for SPCPL employees; for anyone else only the reason is shown.
     */
    private void onDataShow(Update_Issue_Point_Closure Closure) {
        if (Closure != null) {
            if (!TextUtils.isEmpty(Closure.getReason())) {
                edittext_Reason_Forword.setText(Closure.getReason());
            }
            if (Closure.isSPCPLEmployee()) {
                if (Closure.getListLevels() != null) {
                    listLevelon = Closure.getListLevels();
                    String LevelId = Closure.getLevelId();
                    selected_Level = Closure.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        // getLevelId() must be numeric text; null or non-numeric text throws
                        // NumberFormatException. If no level key matches, the level label keeps
                        // its previous text.
                        if (listLevelon.get(i).getKey() == Integer.parseInt(LevelId)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                if (Closure.getListFuctions() != null) {
                    listFuction = Closure.getListFuctions();
                    if (Closure.getListFuction_casateds() != null) {
                        listFuction_casated = Closure.getListFuction_casateds();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = Closure.getFunctionIdsArray();
                        // The ids are a comma-separated list. One id shows that function's name,
                        // and several show a count, e.g. "3,7,9" gives "3 Selected". An empty
                        // string splits to one empty element, and parseInt then throws.
                        String[] split = Closure.getFunctionIdsArray().split(",");
                        if (split.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(split[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(split.length + " Selected");
                        }
                    }

                }
                if (Closure.getList_Projects() != null) {
                    list_Project = Closure.getList_Projects();
                    if (Closure.getListCascading_Projects() != null) {
                        listCascading_Project = Closure.getListCascading_Projects();
                    }
                    if (list_Project.size() > 0) {
                        // With exactly one project in the list, that entry's name is shown without
                        // being matched against the selected ids.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = Closure.getProjectIdsArray();
                        } else {
                            selected_Project = Closure.getProjectIdsArray();
                            String[] split = selected_Project.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(split.length + " Selected");
                            }
                        }
                    } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                    rl_project.setVisibility(View.GONE);
                    txtview_project_Function.setVisibility(View.GONE);
                }
                if (Closure.getList_Regions() != null) {
                    list_Region = Closure.getList_Regions();
                    if (Closure.getListCascading_Regions() != null) {
                        listCascading_Region = Closure.getListCascading_Regions();
                    }
                    // Regions follow the same rule as projects. There is one name for a
                    // single-entry list, a matched name for a single id, and a count for several
                    // ids. Unlike projects, no row is hidden when the list is empty.
                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = Closure.getRegionIdsArray();
                        } else {
                            selected_Region = Closure.getRegionIdsArray();
                            String[] split = selected_Region.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(split.length + " Selected");
                            }
                        }
                    }
                }
                if (Closure.getList_Verticals() != null) {
                    list_Vertical = Closure.getList_Verticals();
                    if (Closure.getListCascading_Verticals() != null) {
                        listCascading_Vertical = Closure.getListCascading_Verticals();
                    }
                    // Verticals follow the same display rule as regions.
                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = Closure.getVerticalIdsArray();
                        } else {
                            selected_Vertical = Closure.getVerticalIdsArray();
                            String[] split = selected_Vertical.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(split.length + " Selected");
                            }
                        }
                    }
                }
                // The action-by user id is kept both raw and in the form returned by
                // getEncryptedID. The name and email labels are set only when an id is present.
                if (!TextUtils.isEmpty(Closure.getActionBy())) {
                    UserId = Closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(Closure.getActionByName());
                    textView_Email_Value.setText(Closure.getActionByEmail());
                }

            }
        }
    }

    /**
     * Binds the wrongly-assigned reason field and marks its labels as compulsory.
     */
    private void intiwrongly(View view) {
        edittext_Reason_WronglyAssing = (EditText) view.findViewById(R.id.edittext_Reason_WronglyAssing);
        // ReasonID is looked up under issue_forward, not under the given view. issue_forward must
        // already be bound before this runs, or the lookup throws a NullPointerException.
        ReasonID = issue_forward.findViewById(R.id.ReasonID);
        // The asterisk is added to the label's existing text, so calling this more than once on
        // the same view would add it again.
        ReasonID.setText(spcl_universalFunctions.setCompulsoryAsterisk(ReasonID.getText().toString()));
        // The view with id txt_lable_Action_By serves here as the wrongly-assigned reason label,
        // and its text is replaced with "Reason" plus the asterisk.
        wrongly_Assigned_Reason_label = view.findViewById(R.id.txt_lable_Action_By);
        wrongly_Assigned_Reason_label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Reason"));

    }

}
