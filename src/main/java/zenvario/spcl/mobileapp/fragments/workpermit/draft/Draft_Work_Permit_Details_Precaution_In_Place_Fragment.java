/*
 * Shows four responsible-person fields of a work permit (issuing PMV incharge, verifying HSE
 * officer, project incharge, cancelling HSE officer) and writes each chosen person's ID and name
 * into the application-wide CreateWorkPermitModel. onCreateView registers with the model, finds
 * the views, then reads its arguments. JSON candidate lists go to parseData, which fills three
 * lists and preselects the first entry of each, while draft arguments set names and IDs directly.
 * Tapping a field opens a list dialog with the matching candidates and a request code, and
 * onActivityResult maps that code back to one field, updating both view and model. The observer is
 * removed in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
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

/**
 * This class show the details of the precaution in plcae for  Work Permit Module
 */

public class Draft_Work_Permit_Details_Precaution_In_Place_Fragment extends Fragment implements Observer, View.OnClickListener {
    private View view;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private TextView textViewIssuedPMVIncharge, textViewVerifiedByHSEOfficer, textViewProjectIncharge, textViewCancelledByHSEOfficer;
    /**
     * Candidates parsed from the PMVInchargeList argument and handed to the issuing dialog; it
     * stays empty unless parseData runs.
     */
    private ArrayList<ActionByDetail> PMVInchargeList = new ArrayList<ActionByDetail>();
    /**
     * One list serves both the verified-by and the cancelled-by fields.
     */
    private ArrayList<ActionByDetail> HSEOfficerList = new ArrayList<ActionByDetail>();
    private ArrayList<ActionByDetail> ProjectInchargeList = new ArrayList<ActionByDetail>();
    private Bundle bundle;
    private CreateWorkPermitModel createWorkPermitModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_work_permit_work_permit_detail_precation_in_place,
                container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The same application-held model instance the additional-precautions tab writes to, so
        // both fragments fill one permit.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        initializeUI();
        // Arguments are read after initializeUI, since both branches below write into the text
        // views it looks up.
        bundle = getArguments();
        // retrived bundle data
        if (bundle != null) {
            // Parsing needs all three list keys; only when any of them is absent is the draft flag
            // checked. In draft mode parseData never runs, so the three lists stay empty and the
            // dialogs then receive empty lists.
            if (bundle.containsKey("PMVInchargeList") && bundle.containsKey("HSEOfficerList") && bundle.containsKey("ProjectInchargeList")) {
                parseData(bundle);
            } else if (bundle.containsKey("isDraft")) {
                boolean isDraftData = bundle.getBoolean("isDraft");
                if (isDraftData) {
                    // Draft keys must match the sender exactly as spelled here, including
                    // VerifiedByHSEOffficerName and VerifiedByHSEOffficerId; a missing key makes
                    // getString return null.
                    textViewIssuedPMVIncharge.setText(bundle.getString("IssuedPMVInchargeName"));
                    textViewVerifiedByHSEOfficer.setText(bundle.getString("VerifiedByHSEOffficerName"));
                    textViewProjectIncharge.setText(bundle.getString("ProjectInchargeName"));
                    textViewCancelledByHSEOfficer.setText(bundle.getString("CancelledByHSEOfficerName"));
                    createWorkPermitModel.setIssuedPMVInchargeID(bundle.getString("IssuedPMVInchargeId"));
                    createWorkPermitModel.setVerifiedByHSEOfficerID(bundle.getString("VerifiedByHSEOffficerId"));
                    createWorkPermitModel.setProjectInchargeID(bundle.getString("ProjectInchargeId"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(bundle.getString("CancelledByHSEOfficerId"));
                }
            }

        }


        return view;
    }

    @Override
    public void onDestroyView() {
        // Takes this fragment off the shared model's observer list once its views are destroyed.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * This method initialize all the UI components of this fragment.
     */
    private void initializeUI() {
        textViewIssuedPMVIncharge = (TextView) view.findViewById(R.id.textView_Issued_Site_PMV_Incharge_Value);
        textViewVerifiedByHSEOfficer = (TextView) view.findViewById(R.id.textView_VerifiedByHSEOfficer_Value);
        textViewProjectIncharge = (TextView) view.findViewById(R.id.textView_ProjectIncharge_Value);
        textViewCancelledByHSEOfficer = (TextView) view.findViewById(R.id.textView_CancelledByHSEOfficer_Value);

        textViewIssuedPMVIncharge.setOnClickListener(this);
        textViewVerifiedByHSEOfficer.setOnClickListener(this);
        textViewProjectIncharge.setOnClickListener(this);
        textViewCancelledByHSEOfficer.setOnClickListener(this);
    }

    /**
     * This method is used to parse JSONArray data.
     *
     * @param bundle The arguments holding the PMV incharge, HSE officer and project incharge lists as JSON.
     */
    private void parseData(Bundle bundle) {
        try {
            // Each array holds objects whose Key is stored as the ID and whose Value is stored as
            // the display name.
            JSONArray issuePMVInchargeArray = new JSONArray(bundle.getString("PMVInchargeList"));
            int issuePMVInchargeLenght = issuePMVInchargeArray.length();

            for (int i = 0; i < issuePMVInchargeLenght; i++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(issuePMVInchargeArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(issuePMVInchargeArray.getJSONObject(i).getString("Value"));
                PMVInchargeList.add(actionByDetail);
            }
            // The first candidate is preselected on screen and in the model, so the permit has a
            // value even if the user never opens the dialog. An empty array makes get(0) throw
            // IndexOutOfBoundsException, which the JSONException handler below does not catch.
            textViewIssuedPMVIncharge.setText(PMVInchargeList.get(0).getActionByName());
            createWorkPermitModel.setIssuedPMVInchargeID(PMVInchargeList.get(0).getActionByID());
            createWorkPermitModel.setIssuedPMVInchargeName(PMVInchargeList.get(0).getActionByName());

            JSONArray verifiedByHSEOfficerArray = new JSONArray(bundle.getString("HSEOfficerList"));
            int verifiedByHSEOfficerLenght = verifiedByHSEOfficerArray.length();

            for (int i = 0; i < verifiedByHSEOfficerLenght; i++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(verifiedByHSEOfficerArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(verifiedByHSEOfficerArray.getJSONObject(i).getString("Value"));
                HSEOfficerList.add(actionByDetail);
            }
            textViewVerifiedByHSEOfficer.setText(HSEOfficerList.get(0).getActionByName());
            // The first HSE officer becomes the default for both verified-by and cancelled-by, in
            // the view and in the model.
            textViewCancelledByHSEOfficer.setText(HSEOfficerList.get(0).getActionByName());
            createWorkPermitModel.setVerifiedByHSEOfficerID(HSEOfficerList.get(0).getActionByID());
            createWorkPermitModel.setVerifiedByHSEOfficerName(HSEOfficerList.get(0).getActionByName());
            createWorkPermitModel.setCancelledByHSEOfficerID(HSEOfficerList.get(0).getActionByID());
            createWorkPermitModel.setCancelledByHSEOfficerName(HSEOfficerList.get(0).getActionByName());

            JSONArray projectInchargeArray = new JSONArray(bundle.getString("ProjectInchargeList"));
            int projectInchargeLenght = projectInchargeArray.length();

            for (int i = 0; i < projectInchargeLenght; i++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(projectInchargeArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(projectInchargeArray.getJSONObject(i).getString("Value"));
                ProjectInchargeList.add(actionByDetail);
            }
            textViewProjectIncharge.setText(ProjectInchargeList.get(0).getActionByName());
            createWorkPermitModel.setProjectInchargeID(ProjectInchargeList.get(0).getActionByID());
            createWorkPermitModel.setProjectInchargeName(ProjectInchargeList.get(0).getActionByName());


        } catch (JSONException e) {
            // A malformed array or missing Key or Value stops parsing at that point: lists and
            // defaults set before it remain, later ones stay empty, and the error is only printed.
            e.printStackTrace();
        }


    }


    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.textView_Issued_Site_PMV_Incharge_Value: {
                // Open Dialog for PMV Incharge used for Issued Site PMV
                bundle = new Bundle();
                // The dialog receives this fragment's list under the same key it originally
                // arrived with.
                bundle.putSerializable("PMVInchargeList", PMVInchargeList);
                IssuePMVInchargeListFragment issuePMVInchargeListFragment = new IssuePMVInchargeListFragment();
                issuePMVInchargeListFragment.setArguments(bundle);
                // Request code 121 is the one onActivityResult matches for this field; codes 122
                // to 124 do the same for the other three.
                issuePMVInchargeListFragment.setTargetFragment(Draft_Work_Permit_Details_Precaution_In_Place_Fragment.this, 121);
                // Style 0 is DialogFragment.STYLE_NORMAL, with the theme taken from
                // R.style.MyTheme; the tag given to show is the localized title string.
                issuePMVInchargeListFragment.setStyle(0, R.style.MyTheme);
                issuePMVInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_issue_pmv_incharge_title));
            }
            break;

            case R.id.textView_VerifiedByHSEOfficer_Value: {
                // Open Dialog for HSE Officer List used for Verified By
                bundle = new Bundle();
                bundle.putSerializable("HSEOfficerList", HSEOfficerList);
                VerifiedByHSEOfficerListFragment verifiedByHSEOfficerListFragment = new VerifiedByHSEOfficerListFragment();
                verifiedByHSEOfficerListFragment.setArguments(bundle);
                verifiedByHSEOfficerListFragment.setTargetFragment(Draft_Work_Permit_Details_Precaution_In_Place_Fragment.this, 122);
                verifiedByHSEOfficerListFragment.setStyle(0, R.style.MyTheme);
                verifiedByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_verified_by_hse_officer_title));
            }
            break;

            case R.id.textView_ProjectIncharge_Value: {
                // Open Dialog for Project Incharge List
                bundle = new Bundle();
                bundle.putSerializable("ProjectInchargeList", ProjectInchargeList);
                ProjectInchargeListFragment projectInchargeListFragment = new ProjectInchargeListFragment();
                projectInchargeListFragment.setArguments(bundle);
                projectInchargeListFragment.setTargetFragment(Draft_Work_Permit_Details_Precaution_In_Place_Fragment.this, 123);
                projectInchargeListFragment.setStyle(0, R.style.MyTheme);
                projectInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_project_incharge_title));
            }
            break;
            case R.id.textView_CancelledByHSEOfficer_Value: {
                // Open Dialog for HSE Officer List used for Cancelled By
                bundle = new Bundle();
                // The same HSEOfficerList under the same key as for verified-by; the separate
                // dialog class and request code 124 keep the two results apart.
                bundle.putSerializable("HSEOfficerList", HSEOfficerList);
                CancelledByHSEOfficerListFragment cancelledByHSEOfficerListFragment = new CancelledByHSEOfficerListFragment();
                cancelledByHSEOfficerListFragment.setArguments(bundle);
                cancelledByHSEOfficerListFragment.setTargetFragment(Draft_Work_Permit_Details_Precaution_In_Place_Fragment.this, 124);
                cancelledByHSEOfficerListFragment.setStyle(0, R.style.MyTheme);
                cancelledByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_cancelled_by_hse_officer_title));
            }
            break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code updates one text view plus the model's ID and name from extras whose names the
        // matching dialog must use; an unknown code falls to default and changes nothing.
        switch (requestCode) {
            case 121:
                textViewIssuedPMVIncharge.setText(data.getStringExtra("issuePMVInchargeName"));
                createWorkPermitModel.setIssuedPMVInchargeID(data.getStringExtra("issuePMVInchargeID"));
                createWorkPermitModel.setIssuedPMVInchargeName(data.getStringExtra("issuePMVInchargeName"));
                break;
            case 122:
                textViewVerifiedByHSEOfficer.setText(data.getStringExtra("verifiedByHSEOfficerName"));
                createWorkPermitModel.setVerifiedByHSEOfficerID(data.getStringExtra("verifiedByHSEOfficerID"));
                createWorkPermitModel.setVerifiedByHSEOfficerName(data.getStringExtra("verifiedByHSEOfficerName"));
                break;
            case 123:
                textViewProjectIncharge.setText(data.getStringExtra("projectInchargeName"));
                createWorkPermitModel.setProjectInchargeID(data.getStringExtra("projectInchargeID"));
                createWorkPermitModel.setProjectInchargeName(data.getStringExtra("projectInchargeName"));
                break;
            case 124:
                textViewCancelledByHSEOfficer.setText(data.getStringExtra("cancelledByHSEOfficerName"));
                createWorkPermitModel.setCancelledByHSEOfficerID(data.getStringExtra("cancelledByHSEOfficerID"));
                createWorkPermitModel.setCancelledByHSEOfficerName(data.getStringExtra("cancelledByHSEOfficerName"));
                break;
            default:
                break;
        }
    }
}
