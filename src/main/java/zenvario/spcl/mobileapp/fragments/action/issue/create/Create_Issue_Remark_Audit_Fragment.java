/*
 * Presents a remark screen where an auditor types a remark and either approves or reopens an
 * action point, then handles the server's reply and the navigation away from the screen. The point
 * being audited comes from the application object, or from the fragment arguments when they are
 * present. Approve and reopen each build an Update_Issue_Point_Closure and pass it to
 * CreateIssueTask with this fragment as the onAuditReview receiver. onAuditIssue parses the JSON
 * reply, queues attachment uploads through the local database and closes the activity on success.
 * The back key, toolbar icons and save button all rebuild the back stack so the update-issue
 * screen is shown in fl_actionInspection, while discardTransaction returns to the point
 * observation list.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAuditReview;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Create_Issue_Remark_Audit_Fragment extends Fragment implements View.OnClickListener, Observer, onAuditReview
, Transaction_interface {
    RelativeLayout rlTopView_remark;
    ImageView img_Done;
    ImageView img_Back_remark;
    EditText edt_remark;
    TextView textview_approve_remark;
    TextView textview_reopen_remark;
    TextView textview_cancel_remark;
    TextView txt_remark_text_count;
    TextView txt_remark_label;
    TextView textView_view_remark_title;
    TextView textview_save_remark;
    TextView txt_read_more_remark, edit_lbl_Agenda_inspe;
    FragmentManager fragmentManager;
    LinearLayout ll_remark; LinearLayout ll_remark_view;
    String colorTheme;
    Bundle bundle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Update_Issue_Point_Closure update_issue_point;

    /**
     * Read from the "UpdateReadOnly" argument; defaults to false when there are no arguments.
     */
    private boolean UpdateReadOnly;
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Created once per view in onCreateView, so every attachment queued by ImgeUpload from this
     * screen shares the same request id.
     */
    private String GUID;
    /**
     * Document attachments that ImgeUpload queues with the "false" flag; the list starts empty,
     * and an empty list queues nothing.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
    /**
     * Image attachments that ImgeUpload queues with the "true" flag, before the documents.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fonts are set up before inflation so the inflated views pick up the theme fonts.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null root means layout parameters on the layout's root element are not
        // applied to it.
        View view = inflater.inflate(R.layout.add_audit_remark, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // The observer is registered on the application's shared instance; onDestroyView removes
        // it from that same instance, even if onDataCheck later replaces this field.
        saerch_issue_deatils_point.addObserver(this);
        // Views must be bound before applyTheme and the asterisk label below, which dereference
        // them.
        initview(view);
        view.setBackgroundColor(Color.WHITE);
        rlTopView_remark.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        txt_remark_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_remark_label.getText().toString()));
        addTextWatcher();
        fragmentManager = getActivity().getSupportFragmentManager();
        // A new value is generated each time the view is recreated, for example when returning
        // from the back stack.
        GUID = UUID.randomUUID().toString();
        // Must be assigned before onSetData, which reads the saved remark from it.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        onDataCheck();
        onSetData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering keeps the shared point from calling update() on a fragment whose views are
        // gone.
        spcl_application.getSaerchIssueDeatilsPoints().deleteObserver(this);
        super.onDestroyView();
    }

    private void onSetData() {
        // The empty default means a missing key behaves like an empty remark, so the field is left
        // blank rather than set to null.
        String remrk = sharedPreferences.getString("remark", "");
        if (remrk.length() > 0)
          edt_remark.setText(remrk);
      }

    private void onDataCheck() {
        // When arguments exist, the point, the closure object and the read-only flag all come from
        // them, replacing the instance taken from the application in onCreateView.
        bundle = getArguments();
        if (bundle != null) {
            saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
            update_issue_point = (Update_Issue_Point_Closure) bundle.getSerializable("DataUpadte");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
    }

    private void initview(View view) {
        rlTopView_remark = (RelativeLayout) view.findViewById(R.id.rlTopView_remark);
        ll_remark = view.findViewById(R.id.ll_remark);
        edt_remark = view.findViewById(R.id.edt_remark);
        txt_read_more_remark = view.findViewById(R.id.txt_read_more_remark);
        txt_remark_text_count = view.findViewById(R.id.txt_remark_text_count);
        textView_view_remark_title = view.findViewById(R.id.textView_view_remark_title);
        textview_save_remark = view.findViewById(R.id.textview_save_remark);
        textview_reopen_remark = view.findViewById(R.id.textview_reopen_remark);
        textview_approve_remark = view.findViewById(R.id.textview_approve_remark);
        textview_cancel_remark = view.findViewById(R.id.textview_cancel_remark);
        txt_remark_label = view.findViewById(R.id.txt_remark_label);
        edit_lbl_Agenda_inspe = view.findViewById(R.id.edit_lbl_Agenda_inspe);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back_remark = (ImageView) view.findViewById(R.id.img_Back_remark);

        img_Done.setOnClickListener(this);
        img_Back_remark.setOnClickListener(this);
        // Approve and reopen both validate the remark and send it, differing only in the flags and
        // the field the text is stored in.
        textview_approve_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvesaveRemark();
            }
        });
        textview_reopen_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reopensaveRemark();
            }
        });


        textview_cancel_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, which resets the counter to "0/200"; an already
                // empty field is left untouched.
                if (edt_remark.getText().toString().length() > 0) {
                    edt_remark.setText("");
                }
            }
        });

        txt_read_more_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full remark text in a dialog titled "Remark", using STYLE_NORMAL with
                // MyTheme.
                ReadMoreDialog newFragment = new ReadMoreDialog();
                Bundle arguments = new Bundle();
                arguments.putString("text", edt_remark.getText().toString());
                arguments.putString("title", "Remark");
                newFragment.setArguments(arguments);
                int style = DialogFragment.STYLE_NORMAL;
                int theme = R.style.MyTheme;
                newFragment.setStyle(style, theme);
                newFragment.show(getFragmentManager(), " Check");
            }
        });


        textview_save_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; a remark made only of spaces passes
                // this check.
                if (edt_remark.getText().toString().equals("") ){
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Please add remark.");
                } else {
                    MPOS_Update_Issue_New_Main_Fragment mainFragment = new MPOS_Update_Issue_New_Main_Fragment();
                    Bundle bundle = new Bundle();
                    mainFragment.setArguments(bundle);
                    // The steps below run in a fixed order: a removal of this fragment is
                    // prepared, the named post-screen entry and everything above it are queued to
                    // pop, popBackStackImmediate runs pending operations and pops once more, the
                    // removal is committed, another pop is queued, and finally the update screen
                    // is added under the back stack name "back".
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Create_Issue_Remark_Audit_Fragment.this);
                    // POP_BACK_STACK_INCLUSIVE pops the "ActionInspection_POST_SCREEN" entry
                    // itself along with every entry above it.
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mainFragment).addToBackStack("back").commit();
                }
            }
        });

        // The root view must be focusable in touch mode and hold focus, or it does not receive the
        // back key events handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP keeps one back press from running twice, since Android
                // delivers both a down and an up event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    // A static flag decides between asking to discard and leaving straight away;
                    // the sheet gets this fragment as its Transaction_interface receiver.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_Issue_Remark_Audit_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        discard_transaction_bottomsheet.setArguments(bundle);
                        discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // Screens opened from inspection point observation only pop one entry,
                        // while others rebuild the stack to show the update screen, using the same
                        // order as the save button.
                        if (Constants.isClickFromInspecionPO) {
                            //Remove stack
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            MPOS_Update_Issue_New_Main_Fragment mainFragment = new MPOS_Update_Issue_New_Main_Fragment();
                            Bundle bundle = new Bundle();
                            mainFragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(Create_Issue_Remark_Audit_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mainFragment).addToBackStack("back").commit();
                        }
                    }
                    // Returning true consumes the back key so the activity does not also handle
                    // it; other keys pass through.
                    return true;
                }
                return false;
            }
        });

    }

    private void saveRemark() {
    }

    public void approvesaveRemark() {
        // The empty check runs before any request is built, so no network call is made without a
        // remark.
        if (edt_remark.getText().toString().equals("")) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), "Please enter Remark");
        }
        else {
            editor = sharedPreferences.edit();
            // The ternary yields the remark text either way, since empty input was already
            // rejected above; it is put into the editor under the "remark" key that onSetData
            // reads.
            editor.putString("remark", String.valueOf(edt_remark.getText().toString().equals("") ? "" : edt_remark.getText().toString()));
            // A new closure object is built for each request, replacing any passed in through the
            // "DataUpadte" argument.
            update_issue_point = new Update_Issue_Point_Closure();
            update_issue_point.setUserId(Constants.USER_ID);
            update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
            update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
            update_issue_point.setRemark(edt_remark.getText().toString());
            // Approve sends approve=true and reopen=false with the text stored as the remark.
            update_issue_point.setReopen(false);
            update_issue_point.setApprove(true);
            update_issue_point.request_Audit_remark(update_issue_point);
            CreateIssueTask createIssueTask = new CreateIssueTask();
            // This fragment is passed as the onAuditReview receiver, which implements onAuditIssue
            // for the JSON reply.
            createIssueTask.addAuditRemark(getActivity(),update_issue_point,Create_Issue_Remark_Audit_Fragment.this);
        }

    }

    public void reopensaveRemark() {
        if (edt_remark.getText().toString().equals("")) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), "Please enter Remark");
        }
        else {
            editor = sharedPreferences.edit();
            editor.putString("remark", String.valueOf(edt_remark.getText().toString().equals("") ? "" : edt_remark.getText().toString()));
            update_issue_point = new Update_Issue_Point_Closure();
            // Reopen sends approve=true and reopen=true, with the text stored as resolution notes
            // instead of as the remark.
            update_issue_point.setApprove(true);
            update_issue_point.setReopen(true);
            update_issue_point.setUserId(Constants.USER_ID);
            update_issue_point.setResolutionNotes(edt_remark.getText().toString());
            update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
            update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
            update_issue_point.request_Audit_remark(update_issue_point);
            CreateIssueTask createIssueTask = new CreateIssueTask();
            createIssueTask.addAuditRemark(getActivity(),update_issue_point,Create_Issue_Remark_Audit_Fragment.this);
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    private void applyTheme(String colorTheme) {
        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException and view creation fails.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        textview_save_remark.setBackgroundColor(Color.parseColor(colorTheme));
        textview_reopen_remark.setBackgroundColor(Color.parseColor(colorTheme));
        textview_approve_remark.setBackgroundColor(Color.parseColor(colorTheme));
        textview_cancel_remark.setBackgroundColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        img_Back_remark.setColorFilter(Color.parseColor(colorTheme));
        textView_view_remark_title.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_remark.setTextColor(Color.parseColor(colorTheme));
        edit_lbl_Agenda_inspe.setTextColor(Color.parseColor(colorTheme));

    }

    private void addTextWatcher() {
        edt_remark.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example 45 typed characters show
                // "45/200"; the watcher itself does not stop input past 200.
                int textLength = s != null ? s.length() : 0;
                txt_remark_text_count.setText(textLength + "/200");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and done icons share one branch and lead to the update screen using the same back
        // stack sequence as the save button.
        switch (v.getId()) {
            case R.id.img_Back_remark:
            case R.id.img_Done:
                MPOS_Update_Issue_New_Main_Fragment mainFragment = new MPOS_Update_Issue_New_Main_Fragment();
                Bundle bundle = new Bundle();
                mainFragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Create_Issue_Remark_Audit_Fragment.this);
                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mainFragment).addToBackStack("back").commit();
            break;
        }
    }

    private void showBottomSheetDiscardDialog() {
        // Builds a discard confirmation on a BottomSheetDialog with the delete reference layout,
        // themed with colorTheme.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Forcing STATE_EXPANDED shows the whole sheet at once instead of a partly visible peek
        // state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming finishes the whole host activity, not just this fragment, then closes
                // the sheet.
                getActivity().finish();
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Queues each image and then each document as an offline file request in the local database,
     * all under this screen's GUID, and uses the "true" or "false" argument to mark images versus
     * documents.
     */
    private void ImgeUpload(boolean isDocument, String ActionPointId, String pointActionbyId) {
if (isDocument) {
    try {
        // A failure while building or saving one attachment is printed and skipped, so the
        // remaining attachments are still queued.
        for (int i = 0; i < ImageFile.size(); i++) {
            try {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                uploadImageModel.setProjectId("0");
                // Every attachment is tied to the action point id passed in, with fixed
                // "ActionPoint" process, module and section names and "0" for the project and
                // module ids.
                uploadImageModel.setProcessId(ActionPointId);
                uploadImageModel.setProcessName("ActionPoint");
                uploadImageModel.setModuleId("0");
                uploadImageModel.setModuleName("ActionPoint");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(Constants.USER_ID);
                uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                uploadImageModel.setDepartmentName("null");
                // pointActionbyId is the whole id list built in onAuditIssue, so each attachment
                // carries every returned point pairing.
                uploadImageModel.setPointActionById(pointActionbyId);
                uploadImageModel.setSection("ActionPoint");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < DocFile.size(); i++) {
            try {
                UploadImageModel uploadImageModel1 = new UploadImageModel();
                uploadImageModel1.setBase64String(DocFile.get(i).getFileBase64());
                uploadImageModel1.setFileName(DocFile.get(i).getFileName());
                uploadImageModel1.setProjectId("0");
                uploadImageModel1.setProcessId(ActionPointId);
                uploadImageModel1.setProcessName("ActionPoint");
                uploadImageModel1.setModuleId("0");
                uploadImageModel1.setModuleName("ActionPoint");
                uploadImageModel1.setModuleStatus("");
                uploadImageModel1.setUserId(Constants.USER_ID);
                uploadImageModel1.setAttachmentDescription(DocFile.get(i).getDescription());
                uploadImageModel1.setDepartmentName("null");
                uploadImageModel1.setPointActionById(pointActionbyId);
                uploadImageModel1.setSection("ActionPoint");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel1.generateJSONRequest().toString(), GUID, "false", uploadImageModel1.getModuleId(), uploadImageModel1.getModuleName(), uploadImageModel1.getModuleStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The upload service starts only on WiFi; otherwise the requests stay queued in the
        // database.
        if (Connectivity.isConnectedWifi(getActivity())) { // Should be connected to WiFi
            Intent executeAttachmentsService = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeAttachmentsService);
        }

        // Flag 0 pops back to the "IssueMainPage" entry while keeping that entry on the stack.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
        // This pop runs whether or not isDocument is true.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

    }

    @Override
    public void onAuditIssue(String jsonObject) {
        try {
            // The reply must hold "WasSuccessful" and "Message"; if either is missing, the
            // JSONException is caught below and no toast is shown.
            JSONObject object = new JSONObject(jsonObject);
            boolean iswasSuccessful = object.getBoolean("WasSuccessful");
            String msg = object.getString("Message");
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getContext(), msg);
            StringBuffer stringBuffer = new StringBuffer();

            if (iswasSuccessful) {
                // Each entry in "Data" adds "ActionPointId:PointActionbyId;", so entries {A1,P1}
                // and {A2,P2} give "A1:P1;A2:P2;" while ActionpointId keeps the last value, A2.
                JSONArray JsonArr = object.getJSONArray("Data");
                String ActionpointId = "";
                for (int i = 0; i < JsonArr.length(); i++) {
                    JSONObject objPointReferenceData = JsonArr.getJSONObject(i);
                    ActionpointId = objPointReferenceData.getString("ActionPointId");
                     stringBuffer.append(objPointReferenceData.getString("ActionPointId") + ":" + objPointReferenceData.getString("PointActionbyId")+";");
                }
                // Attachments are queued with the server-assigned ids before the activity is
                // finished, since finishing would leave no activity for the database and service
                // calls.
                ImgeUpload(true, ActionpointId, stringBuffer.toString());
                getActivity().finish();
            } else {
                // On failure the message is checked for an invalid token and, if so, the user is
                // logged out; any other failure only shows the toast above.
                if (spcl_universalFunctions.checkForTokenInvalid(msg)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void discardTransaction(boolean isLeavePage) {
        // Builds the point observation list with the stored API response; isLeavePage is not read.
        ListPointObservation listPointObservation = new ListPointObservation ("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        listPointObservation.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Create_Issue_Remark_Audit_Fragment.this);
        // The removal is committed and one entry is queued to pop before the list is added under
        // the back stack name "ActionInspection_dashboard".
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, listPointObservation).addToBackStack("ActionInspection_dashboard").commit();
    }
}
