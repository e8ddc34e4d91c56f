/*
 * Drives one page of the work permit form, where four people are picked: the issued site PMV
 * incharge, the HSE officer who verified, the project incharge and the HSE officer who cancelled.
 * onCreateView fills three candidate lists from the fragment arguments, either by parsing JSON
 * strings in parseData or by taking one serialized list for all three, then preselects the first
 * entry or, when editing, the saved choices. Tapping a field opens a list dialog with request code
 * 121 to 124, and onActivityResult stores the returned id and name in local fields and in the
 * CreateWorkPermitModel held by the application. When the page is hidden, setUserVisibleHint
 * copies the local fields into that model, which is how preselected defaults reach it from this
 * fragment.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.CancelledByHSEOfficerListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.IssuePMVInchargeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.ProjectInchargeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.VerifiedByHSEOfficerListFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer only to register with the shared model, since update is empty, and
 * OnClickListener so the four value TextViews can share one onClick that switches on the view id.
 */
public class Work_Permit_Details_Precaution_In_Place_Fragment extends Fragment implements Observer, View.OnClickListener {

    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;

    private FragmentManager fragmentManager;
    /**
     * Candidate lists for the dialogs. They start empty and parseData appends to them, while the
     * InchargeList path replaces all three with the value stored under that one key. The HSE
     * officer list feeds both the verified-by and the cancelled-by field.
     */
    private ArrayList<ActionByDetail> PMVInchargeList = new ArrayList<>();
    private ArrayList<ActionByDetail> HSEOfficerList = new ArrayList<>();
    private ArrayList<ActionByDetail> ProjectInchargeList = new ArrayList<>();

    private Bundle bundle;

    private TextView textViewIssuedPMVIncharge, textViewVerifiedByHSEOfficer, textViewProjectIncharge, textViewCancelledByHSEOfficer, textView_PVM_Incharge_Label,
            textView_verifiedBYhseOfficer_Label, textView_ProjectIncharge_Label;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Current selection ids, kept apart from the model; an empty string means nothing chosen.
     * setUserVisibleHint copies these and the names below into the model when the page is hidden.
     */
    private String issuedPMVInchargeId = "";
    private String verifiedByHSEOfficerId = "";
    private String projectInchargeId = "";
    private String cancelledByHSEOfficerId = "";

    /**
     * Display names paired with the ids above. In the edit path they come from Bundle.getString,
     * so a key missing from the arguments leaves null here.
     */
    private String issuedPMVInchargeName = "";
    private String verifiedByHSEOfficerName = "";
    private String projectInchargeName = "";
    private String cancelledByHSEOfficerName = "";



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_work_permit_work_permit_detail_precation_in_place, container, false);

        // The dialogs opened in onClick are shown through this manager; a fragment set with
        // setTargetFragment has to belong to the same manager as the dialog that targets it.
        fragmentManager = getFragmentManager();

        // The hosting activity's application must be an SPCL_Application, or this cast throws
        // ClassCastException; it supplies the CreateWorkPermitModel this fragment writes to.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Undone by deleteObserver in onDestroyView. Because update is empty, this registration
        // has no effect on what the page shows.
        createWorkPermitModel.addObserver(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        //Issued Site PMV Incharge TextView
        textViewIssuedPMVIncharge = (TextView) view.findViewById(R.id.textView_Issued_Site_PMV_Incharge_Value);

        textView_verifiedBYhseOfficer_Label = (TextView) view.findViewById(R.id.textView_verifiedBYhseOfficer_Label);
        textView_PVM_Incharge_Label = (TextView) view.findViewById(R.id.textView_PVM_Incharge_Label);

        //Verified By HSE Officer TextView
        textViewVerifiedByHSEOfficer = (TextView) view.findViewById(R.id.textView_VerifiedByHSEOfficer_Value);

        //Responsible By Project Incharge TextView
        textViewProjectIncharge = (TextView) view.findViewById(R.id.textView_ProjectIncharge_Value);
        textView_ProjectIncharge_Label = (TextView) view.findViewById(R.id.textView_ProjectIncharge_Label);

        //Cancelled By HSE Officer TextView
        textViewCancelledByHSEOfficer = (TextView) view.findViewById(R.id.textView_CancelledByHSEOfficer_Value);

        //Compulsory Field Start
        textView_PVM_Incharge_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_PVM_Incharge_Label.getText().toString().trim()));
        // Together with the line above, the labels of three of the four fields are passed through
        // setCompulsoryAsterisk to mark them required; the cancelled-by label is left unchanged.
        textView_verifiedBYhseOfficer_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_verifiedBYhseOfficer_Label.getText().toString().trim()));
        textView_ProjectIncharge_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_ProjectIncharge_Label.getText().toString().trim()));
        //Compulsory Field End

        //Set On Click Listener
        textViewIssuedPMVIncharge.setOnClickListener(this);
        textViewVerifiedByHSEOfficer.setOnClickListener(this);
        textViewProjectIncharge.setOnClickListener(this);
        textViewCancelledByHSEOfficer.setOnClickListener(this);

        // The two argument layouts below are checked independently, so if both sets of keys are
        // present both branches run, and the second replaces the lists filled by the first.
        // Without arguments the fields keep their layout text and all selections stay empty
        // strings.
        bundle = getArguments();
        if(bundle != null) {
            // JSON path: all three list keys must be present, otherwise parsing is skipped
            // entirely and the lists stay empty.
            if(bundle.containsKey("PMVInchargeList") && bundle.containsKey("HSEOfficerList") && bundle.containsKey("ProjectInchargeList")) {
                // parseData has to run before the isUpdate block, because it preselects the first
                // entry of each list and the saved values must then override that choice. Example:
                // PMV list [{Key 7, Value A}, {Key 9, Value B}] first shows A with id 7; with
                // isUpdate true, IssuedPMVInchargeId 9 and IssuedPMVInchargeName B, the field ends
                // showing B and the model id becomes 9.
                parseData(bundle);
                if(bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {
                    // Saved names are displayed as given; a missing key yields null, which
                    // TextView shows as empty text.
                    textViewIssuedPMVIncharge.setText(bundle.getString("IssuedPMVInchargeName"));
                    textViewVerifiedByHSEOfficer.setText(bundle.getString("VerifiedByHSEOffficerName"));
                    textViewProjectIncharge.setText(bundle.getString("ProjectInchargeName"));
                    textViewCancelledByHSEOfficer.setText(bundle.getString("CancelledByHSEOfficerName"));

                    // Only the ids are written to the model here; the names reach it through
                    // setUserVisibleHint. The key strings must match exactly what the caller
                    // stored, including the HSE officer keys as spelled.
                    createWorkPermitModel.setIssuedPMVInchargeID(bundle.getString("IssuedPMVInchargeId"));
                    createWorkPermitModel.setVerifiedByHSEOfficerID(bundle.getString("VerifiedByHSEOffficerId"));
                    createWorkPermitModel.setProjectInchargeID(bundle.getString("ProjectInchargeId"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(bundle.getString("CancelledByHSEOfficerId"));

                    issuedPMVInchargeId = bundle.getString("IssuedPMVInchargeId");
                    issuedPMVInchargeName = bundle.getString("IssuedPMVInchargeName");
                    verifiedByHSEOfficerId = bundle.getString("VerifiedByHSEOffficerId");
                    verifiedByHSEOfficerName = bundle.getString("VerifiedByHSEOffficerName");
                    projectInchargeId = bundle.getString("ProjectInchargeId");
                    projectInchargeName = bundle.getString("ProjectInchargeName");
                    cancelledByHSEOfficerId = bundle.getString("CancelledByHSEOfficerId");
                    cancelledByHSEOfficerName = bundle.getString("CancelledByHSEOfficerName");
                }
            }
            // Serialized path: one list under InchargeList serves all three fields, so every
            // dialog offers the same people. Nothing is preselected and the model's list setters
            // are not called, so without isUpdate the fields keep their layout text and the
            // selections stay empty.
            if(bundle.containsKey("InchargeList")) {
                PMVInchargeList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                HSEOfficerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                ProjectInchargeList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                // Edit handling matches the JSON branch: saved names are shown, ids go to the
                // model, and all eight local values are taken from the arguments.
                if(bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {
                    textViewIssuedPMVIncharge.setText(bundle.getString("IssuedPMVInchargeName"));
                    textViewVerifiedByHSEOfficer.setText(bundle.getString("VerifiedByHSEOffficerName"));
                    textViewProjectIncharge.setText(bundle.getString("ProjectInchargeName"));
                    textViewCancelledByHSEOfficer.setText(bundle.getString("CancelledByHSEOfficerName"));

                    createWorkPermitModel.setIssuedPMVInchargeID(bundle.getString("IssuedPMVInchargeId"));
                    createWorkPermitModel.setVerifiedByHSEOfficerID(bundle.getString("VerifiedByHSEOffficerId"));
                    createWorkPermitModel.setProjectInchargeID(bundle.getString("ProjectInchargeId"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(bundle.getString("CancelledByHSEOfficerId"));

                    issuedPMVInchargeId = bundle.getString("IssuedPMVInchargeId");
                    issuedPMVInchargeName = bundle.getString("IssuedPMVInchargeName");
                    verifiedByHSEOfficerId = bundle.getString("VerifiedByHSEOffficerId");
                    verifiedByHSEOfficerName = bundle.getString("VerifiedByHSEOffficerName");
                    projectInchargeId = bundle.getString("ProjectInchargeId");
                    projectInchargeName = bundle.getString("ProjectInchargeName");
                    cancelledByHSEOfficerId = bundle.getString("CancelledByHSEOfficerId");
                    cancelledByHSEOfficerName = bundle.getString("CancelledByHSEOfficerName");
                }
            }
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addObserver from onCreateView so the model stops holding a reference to this
        // fragment once its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Turns the three JSON array strings in the arguments into ActionByDetail lists, reading each
     * element's Key as the id and Value as the name, then preselects the first entry of each list.
     * Entries are appended to the existing lists, so a second call on the same instance adds the
     * same entries again.
     */
    private void parseData(Bundle bundle) {
        try {
            // A string that is not a JSON array, or an element without Key or Value, throws
            // JSONException, which skips the rest of the method.
            JSONArray array = new JSONArray(bundle.getString("PMVInchargeList"));
            for (int i = 0, count = array.length(); i < count; i++) {
                ActionByDetail inchargeDetails = new ActionByDetail();
                JSONObject JO = array.getJSONObject(i);
                inchargeDetails.setActionByID(JO.getString("Key"));
                inchargeDetails.setActionByName(JO.getString("Value"));

                PMVInchargeList.add(inchargeDetails);
            }
            // With at least one entry, the first one becomes the default in the field and in the
            // local id and name, but the model is not written here. With zero entries, for example
            // the string [], the field shows the none label and both the local state and the model
            // are cleared to empty strings.
            if(PMVInchargeList != null) {
                if(PMVInchargeList.size() > 0) {
                    textViewIssuedPMVIncharge.setText(PMVInchargeList.get(0).getActionByName());
                    issuedPMVInchargeId = PMVInchargeList.get(0).getActionByID();
                    issuedPMVInchargeName = PMVInchargeList.get(0).getActionByName();
                } else {
                    textViewIssuedPMVIncharge.setText(getResources().getString(R.string.none_label));
                    issuedPMVInchargeId = "";
                    issuedPMVInchargeName = "";
                    createWorkPermitModel.setIssuedPMVInchargeID("");
                    createWorkPermitModel.setIssuedPMVInchargeName("");
                }
            } else {
                textViewIssuedPMVIncharge.setText(getResources().getString(R.string.none_label));
                issuedPMVInchargeId = "";
                issuedPMVInchargeName = "";
                createWorkPermitModel.setIssuedPMVInchargeID("");
                createWorkPermitModel.setIssuedPMVInchargeName("");
            }


            // One HSE officer list backs two fields, so its first entry becomes the default for
            // both verified-by and cancelled-by.
            JSONArray JA_HSE_Officer = new JSONArray(bundle.getString("HSEOfficerList"));
            for (int i = 0, count = JA_HSE_Officer.length(); i < count; i++) {
                ActionByDetail HSEOffficerDetail = new ActionByDetail();
                JSONObject jsonObject = JA_HSE_Officer.getJSONObject(i);

                HSEOffficerDetail.setActionByID(jsonObject.getString("Key"));
                HSEOffficerDetail.setActionByName(jsonObject.getString("Value"));

                HSEOfficerList.add(HSEOffficerDetail);
            }
            if(HSEOfficerList != null) {
                if(HSEOfficerList.size() > 0) {
                    textViewVerifiedByHSEOfficer.setText(HSEOfficerList.get(0).getActionByName());
                    textViewCancelledByHSEOfficer.setText(HSEOfficerList.get(0).getActionByName());
                    verifiedByHSEOfficerId = HSEOfficerList.get(0).getActionByID();
                    verifiedByHSEOfficerName = HSEOfficerList.get(0).getActionByName();
                    cancelledByHSEOfficerId = HSEOfficerList.get(0).getActionByID();
                    cancelledByHSEOfficerName = HSEOfficerList.get(0).getActionByName();
                } else {
                    textViewVerifiedByHSEOfficer.setText(getResources().getString(R.string.none_label));
                    textViewCancelledByHSEOfficer.setText(getResources().getString(R.string.none_label));
                    verifiedByHSEOfficerId = "";
                    verifiedByHSEOfficerName = "";
                    cancelledByHSEOfficerId = "";
                    cancelledByHSEOfficerName = "";
                    createWorkPermitModel.setVerifiedByHSEOfficerID("");
                    createWorkPermitModel.setVerifiedByHSEOfficerName("");
                    createWorkPermitModel.setCancelledByHSEOfficerID("");
                    createWorkPermitModel.setCancelledByHSEOfficerName("");
                }
            } else {
                textViewVerifiedByHSEOfficer.setText(getResources().getString(R.string.none_label));
                textViewCancelledByHSEOfficer.setText(getResources().getString(R.string.none_label));
                verifiedByHSEOfficerId = "";
                verifiedByHSEOfficerName = "";
                cancelledByHSEOfficerId = "";
                cancelledByHSEOfficerName = "";
                createWorkPermitModel.setVerifiedByHSEOfficerID("");
                createWorkPermitModel.setVerifiedByHSEOfficerName("");
                createWorkPermitModel.setCancelledByHSEOfficerID("");
                createWorkPermitModel.setCancelledByHSEOfficerName("");
            }

            // Same handling as the PMV list, feeding only the project incharge field.
            JSONArray JA_ProjectIncharge = new JSONArray(bundle.getString("ProjectInchargeList"));
            for (int i = 0, count = JA_ProjectIncharge.length(); i < count; i++) {
                ActionByDetail inchargeDetails = new ActionByDetail();
                JSONObject jsonObject = JA_ProjectIncharge.getJSONObject(i);
                inchargeDetails.setActionByID(jsonObject.getString("Key"));
                inchargeDetails.setActionByName(jsonObject.getString("Value"));

                ProjectInchargeList.add(inchargeDetails);
            }
            if(ProjectInchargeList != null) {
                if(ProjectInchargeList.size() > 0) {
                    textViewProjectIncharge.setText(ProjectInchargeList.get(0).getActionByName());
                    projectInchargeId = ProjectInchargeList.get(0).getActionByID();
                    projectInchargeName = ProjectInchargeList.get(0).getActionByName();
                } else {
                    textViewProjectIncharge.setText(getResources().getString(R.string.none_label));
                    projectInchargeId = "";
                    projectInchargeName = "";
                    createWorkPermitModel.setProjectInchargeID("");
                    createWorkPermitModel.setProjectInchargeName("");
                }
            } else {
                textViewProjectIncharge.setText(getResources().getString(R.string.none_label));
                projectInchargeId = "";
                projectInchargeName = "";
                createWorkPermitModel.setProjectInchargeID("");
                createWorkPermitModel.setProjectInchargeName("");
            }

            // Reached only when all three arrays parse without error.
            createWorkPermitModel.setPMVInchargeList(PMVInchargeList);
            createWorkPermitModel.setHSEOfficerList(HSEOfficerList);
            createWorkPermitModel.setProjectInchargeList(ProjectInchargeList);

        } catch (JSONException e) {
            // A parse error is only printed. Lists parsed before it keep their entries and
            // defaults, later lists stay empty, and the model's list setters are not called.
            e.printStackTrace();
        }
    }


    /**
     * Model notifications are ignored, so this page does not refresh when the model changes
     * elsewhere.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Each value field opens its own list dialog fragment, given the matching list and this
     * fragment as target with a request code that onActivityResult switches on: 121 PMV incharge,
     * 122 verified by, 123 project incharge, 124 cancelled by. Both HSE dialogs receive the same
     * HSEOfficerList.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle_Dialog;
        switch (view.getId()) {
            case R.id.textView_Issued_Site_PMV_Incharge_Value:
                bundle_Dialog = new Bundle();
                bundle_Dialog.putSerializable("PMVInchargeList", PMVInchargeList);
                IssuePMVInchargeListFragment issuePMVInchargeListFragment = new IssuePMVInchargeListFragment();
                issuePMVInchargeListFragment.setArguments(bundle_Dialog);
                issuePMVInchargeListFragment.setTargetFragment(
                        Work_Permit_Details_Precaution_In_Place_Fragment.this, 121);
                issuePMVInchargeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                // The localized title string serves as the fragment tag passed to show.
                issuePMVInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_issue_pmv_incharge_title));
                break;

            case R.id.textView_VerifiedByHSEOfficer_Value:
                bundle_Dialog = new Bundle();
                bundle_Dialog.putSerializable("HSEOfficerList", HSEOfficerList);
                VerifiedByHSEOfficerListFragment verifiedByHSEOfficerListFragment = new VerifiedByHSEOfficerListFragment();
                verifiedByHSEOfficerListFragment.setArguments(bundle_Dialog);
                verifiedByHSEOfficerListFragment.setTargetFragment(
                        Work_Permit_Details_Precaution_In_Place_Fragment.this, 122);
                verifiedByHSEOfficerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                verifiedByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_verified_by_hse_officer_title));
                break;

            case R.id.textView_ProjectIncharge_Value:
                bundle_Dialog = new Bundle();
                bundle_Dialog.putSerializable("ProjectInchargeList", ProjectInchargeList);
                ProjectInchargeListFragment projectInchargeListFragment = new ProjectInchargeListFragment();
                projectInchargeListFragment.setArguments(bundle_Dialog);
                projectInchargeListFragment.setTargetFragment(
                        Work_Permit_Details_Precaution_In_Place_Fragment.this, 123);
                projectInchargeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_project_incharge_title));
                break;

            case R.id.textView_CancelledByHSEOfficer_Value:
                bundle_Dialog = new Bundle();
                bundle_Dialog.putSerializable("HSEOfficerList", HSEOfficerList);
                CancelledByHSEOfficerListFragment cancelledByHSEOfficerListFragment = new CancelledByHSEOfficerListFragment();
                cancelledByHSEOfficerListFragment.setArguments(bundle_Dialog);
                cancelledByHSEOfficerListFragment.setTargetFragment(
                        Work_Permit_Details_Precaution_In_Place_Fragment.this, 124);
                cancelledByHSEOfficerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                cancelledByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_cancelled_by_hse_officer_title));
                break;
        }
    }


    /**
     * resultCode is not checked, so every call with one of the four request codes overwrites that
     * selection. data is read without a null check and has to be non-null for these codes. Other
     * request codes fall through the switch unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 121:
                issuedPMVInchargeId = "";
                issuedPMVInchargeName = "";

                // Id and name are stored as returned, even when empty or null (getStringExtra
                // gives null for an absent extra), so the local values and the model can hold them
                // while the TextView shows Select.
                issuedPMVInchargeId = data.getStringExtra("issuePMVInchargeID");
                issuedPMVInchargeName = data.getStringExtra("issuePMVInchargeName");
                // An empty or null id switches the display to the literal text Select; otherwise
                // the returned name is shown.
                if(TextUtils.isEmpty(data.getStringExtra("issuePMVInchargeID"))) {
                    textViewIssuedPMVIncharge.setText("Select");
                } else {
                    textViewIssuedPMVIncharge.setText(data.getStringExtra("issuePMVInchargeName"));
                }

                createWorkPermitModel.setIssuedPMVInchargeID(data.getStringExtra("issuePMVInchargeID"));
                createWorkPermitModel.setIssuedPMVInchargeName(data.getStringExtra("issuePMVInchargeName"));

            break;

            case 122:
                verifiedByHSEOfficerId = "";
                verifiedByHSEOfficerName = "";

                // Same pattern as the PMV case: values are stored as returned, and an empty id
                // shows Select.
                verifiedByHSEOfficerId = data.getStringExtra("verifiedByHSEOfficerID");
                verifiedByHSEOfficerName = data.getStringExtra("verifiedByHSEOfficerName");
                if(TextUtils.isEmpty(data.getStringExtra("verifiedByHSEOfficerID"))) {
                    textViewVerifiedByHSEOfficer.setText("Select");
                } else {
                    textViewVerifiedByHSEOfficer.setText(data.getStringExtra("verifiedByHSEOfficerName"));
                }

                createWorkPermitModel.setVerifiedByHSEOfficerID(data.getStringExtra("verifiedByHSEOfficerID"));
                createWorkPermitModel.setVerifiedByHSEOfficerName(data.getStringExtra("verifiedByHSEOfficerName"));

            break;

            case 123:
                projectInchargeId = "";
                projectInchargeName = "";

                projectInchargeId = data.getStringExtra("projectInchargeID");
                projectInchargeName = data.getStringExtra("projectInchargeName");
                // Unlike the two cases above, the Select text here is chosen by an empty name
                // rather than an empty id.
                if(TextUtils.isEmpty(data.getStringExtra("projectInchargeName"))) {
                    textViewProjectIncharge.setText("Select");
                } else {
                    textViewProjectIncharge.setText(data.getStringExtra("projectInchargeName"));
                }

                createWorkPermitModel.setProjectInchargeID(data.getStringExtra("projectInchargeID"));
                createWorkPermitModel.setProjectInchargeName(data.getStringExtra("projectInchargeName"));
            break;

            case 124:
                // A returned name equal to Select, ignoring case (for example "select"), counts as
                // no choice: the local values and the model are cleared to empty strings and the
                // TextView shows the returned text. A null name throws NullPointerException at
                // this comparison.
                if (data.getStringExtra("cancelledByHSEOfficerName").equalsIgnoreCase("Select")) {
                    cancelledByHSEOfficerId = "";
                    cancelledByHSEOfficerName = "";

                    textViewCancelledByHSEOfficer.setText(data.getStringExtra("cancelledByHSEOfficerName"));
                    createWorkPermitModel.setCancelledByHSEOfficerID("");
                    createWorkPermitModel.setCancelledByHSEOfficerName("");

                } else {
                    cancelledByHSEOfficerId = "";
                    cancelledByHSEOfficerName = "";

                    // Any other name is taken as a real choice, and its id and name are stored
                    // locally and in the model.
                    cancelledByHSEOfficerId = data.getStringExtra("cancelledByHSEOfficerID");
                    cancelledByHSEOfficerName = data.getStringExtra("cancelledByHSEOfficerName");

                    textViewCancelledByHSEOfficer.setText(data.getStringExtra("cancelledByHSEOfficerName"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(data.getStringExtra("cancelledByHSEOfficerID"));
                    createWorkPermitModel.setCancelledByHSEOfficerName(data.getStringExtra("cancelledByHSEOfficerName"));
                }
                break;
        }
    }


    /**
     * A pager calls this when the page's visibility changes, possibly before onCreateView has
     * assigned the model, which the null check covers. On hiding, all eight local values are
     * copied into the model, so defaults from parseData and names restored for editing reach it
     * even if no dialog was used.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(!isVisibleToUser) {
            if(createWorkPermitModel != null) {
                createWorkPermitModel.setIssuedPMVInchargeID(issuedPMVInchargeId);
                createWorkPermitModel.setIssuedPMVInchargeName(issuedPMVInchargeName);
                createWorkPermitModel.setVerifiedByHSEOfficerID(verifiedByHSEOfficerId);
                createWorkPermitModel.setVerifiedByHSEOfficerName(verifiedByHSEOfficerName);
                createWorkPermitModel.setProjectInchargeID(projectInchargeId);
                createWorkPermitModel.setProjectInchargeName(projectInchargeName);
                createWorkPermitModel.setCancelledByHSEOfficerID(cancelledByHSEOfficerId);
                createWorkPermitModel.setCancelledByHSEOfficerName(cancelledByHSEOfficerName);
            }
        }
    }
}
