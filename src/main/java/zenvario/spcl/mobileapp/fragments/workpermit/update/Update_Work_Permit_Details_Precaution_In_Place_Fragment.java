/*
 * Shows who fills each of four roles on a work permit and lets the user pick each person from a
 * list in a dialog. Candidate lists come from the fragment arguments, either as three JSON strings
 * parsed by parseData or as one serialized list used for all three. A tap opens a list dialog with
 * this fragment as its target and a request code from 121 to 124. The choice returns through
 * onActivityResult, which updates the label and the ID and name pair in the work-permit model
 * shared through the application object.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

public class Update_Work_Permit_Details_Precaution_In_Place_Fragment extends Fragment implements Observer, View.OnClickListener {

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;

    /**
     * Clickable labels, one per role; each shows the chosen name or "Select".
     */
    private TextView textViewIssuedPMVIncharge, textViewVerifiedByHSEOfficer, textViewProjectIncharge, textViewCancelledByHSEOfficer;
    private CreateWorkPermitModel createWorkPermitModel;

    private Bundle bundle;

    /**
     * These lists start empty, and an empty list is what a picker receives when no matching
     * argument was supplied.
     */
    private ArrayList<ActionByDetail> PMVInchargeList = new ArrayList<>();
    private ArrayList<ActionByDetail> HSEOfficerList = new ArrayList<>();
    private ArrayList<ActionByDetail> ProjectInchargeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_cardview_create_work_permit_work_permit_detail_precation_in_place, container, false);

        // Dialogs are shown through the same manager that holds this fragment, which the
        // target-fragment link used in onClick depends on.
        fragmentManager = getFragmentManager();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);

        textViewIssuedPMVIncharge = view.findViewById(R.id.textView_Issued_Site_PMV_Incharge_Value);
        textViewVerifiedByHSEOfficer = view.findViewById(R.id.textView_VerifiedByHSEOfficer_Value);
        textViewProjectIncharge = view.findViewById(R.id.textView_ProjectIncharge_Value);
        textViewCancelledByHSEOfficer = view.findViewById(R.id.textView_CancelledByHSEOfficer_Value);

        textViewIssuedPMVIncharge.setOnClickListener(this);
        textViewVerifiedByHSEOfficer.setOnClickListener(this);
        textViewProjectIncharge.setOnClickListener(this);
        textViewCancelledByHSEOfficer.setOnClickListener(this);

        if (createWorkPermitModel != null) {
            textViewIssuedPMVIncharge.setText(createWorkPermitModel.getIssuedPMVInchargeName());
            textViewVerifiedByHSEOfficer.setText(createWorkPermitModel.getVerifiedByHSEOfficerName());
            textViewProjectIncharge.setText(createWorkPermitModel.getProjectInchargeName());

            // Only the cancelled-by label falls back to "Select" when the model has no name; the
            // other three labels take the model's value as it is.
            if (!TextUtils.isEmpty(createWorkPermitModel.getCancelledByHSEOfficerName()))
                textViewCancelledByHSEOfficer.setText(createWorkPermitModel.getCancelledByHSEOfficerName());
            else
                textViewCancelledByHSEOfficer.setText("Select");
        }

        bundle = getArguments();
        if (bundle != null) {
            // All three JSON keys must be present, or none of them is parsed.
            if (bundle.containsKey("PMVInchargeList") && bundle.containsKey("HSEOfficerList") && bundle.containsKey("ProjectInchargeList")) {
                parseData(bundle);
            }

            // This check runs after the JSON branch, so when both forms are present the serialized
            // list replaces the parsed ones. All three fields then point to one shared list
            // object.
            if (bundle.containsKey("InchargeList")) {
                PMVInchargeList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                HSEOfficerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                ProjectInchargeList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the shared model, matching addObserver in onCreateView.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Each case wraps the candidate list in a fresh Bundle, opens the matching list dialog with
     * this fragment as its target, and gives it a request code that onActivityResult maps back to
     * one role. The string resource passed to show is the dialog's fragment tag. Both HSE officer
     * pickers receive the same HSEOfficerList.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Issued_Site_PMV_Incharge_Value:
                Bundle bundle = new Bundle();
                bundle.putSerializable("PMVInchargeList", PMVInchargeList);

                IssuePMVInchargeListFragment issuePMVInchargeListFragment = new IssuePMVInchargeListFragment();
                issuePMVInchargeListFragment.setArguments(bundle);
                issuePMVInchargeListFragment.setTargetFragment(this, 121);
                // STYLE_NORMAL with the app theme makes the list dialog use that theme instead of
                // the default dialog look.
                issuePMVInchargeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                issuePMVInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_issue_pmv_incharge_title));
                break;

            case R.id.textView_VerifiedByHSEOfficer_Value:
                Bundle bundleVerifiedByHSEOfficer = new Bundle();
                bundleVerifiedByHSEOfficer.putSerializable("HSEOfficerList", HSEOfficerList);

                VerifiedByHSEOfficerListFragment verifiedByHSEOfficerListFragment = new VerifiedByHSEOfficerListFragment();
                verifiedByHSEOfficerListFragment.setArguments(bundleVerifiedByHSEOfficer);
                verifiedByHSEOfficerListFragment.setTargetFragment(this, 122);
                verifiedByHSEOfficerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                verifiedByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_verified_by_hse_officer_title));
                break;

            case R.id.textView_ProjectIncharge_Value:
                Bundle bundleProjectOfficer = new Bundle();
                bundleProjectOfficer.putSerializable("ProjectInchargeList", ProjectInchargeList);

                ProjectInchargeListFragment projectInchargeListFragment = new ProjectInchargeListFragment();
                projectInchargeListFragment.setArguments(bundleProjectOfficer);
                projectInchargeListFragment.setTargetFragment(this, 123);
                projectInchargeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectInchargeListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_project_incharge_title));
                break;

            case R.id.textView_CancelledByHSEOfficer_Value:
                Bundle bundleCancelledByHSEOfficer = new Bundle();
                bundleCancelledByHSEOfficer.putSerializable("HSEOfficerList", HSEOfficerList);

                CancelledByHSEOfficerListFragment cancelledByHSEOfficerListFragment = new CancelledByHSEOfficerListFragment();
                cancelledByHSEOfficerListFragment.setArguments(bundleCancelledByHSEOfficer);
                cancelledByHSEOfficerListFragment.setTargetFragment(this, 124);
                cancelledByHSEOfficerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                cancelledByHSEOfficerListFragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_select_cancelled_by_hse_officer_title));
                break;
        }
    }

    /**
     * Applies a picker's result by request code: 121 is PMV incharge, 122 is verified-by HSE
     * officer, 123 is project incharge and 124 is cancelled-by HSE officer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
                // For codes 121 to 123 an empty ID switches the label back to "Select". The model
                // still receives the returned ID and name exactly as sent, even if they are empty.
                if (TextUtils.isEmpty(data.getStringExtra("issuePMVInchargeID"))) {
                    textViewIssuedPMVIncharge.setText("Select");
                } else
                    textViewIssuedPMVIncharge.setText(data.getStringExtra("issuePMVInchargeName"));


                createWorkPermitModel.setIssuedPMVInchargeID(data.getStringExtra("issuePMVInchargeID"));
                createWorkPermitModel.setIssuedPMVInchargeName(data.getStringExtra("issuePMVInchargeName"));

                break;

            case 122:
                if (TextUtils.isEmpty(data.getStringExtra("verifiedByHSEOfficerID"))) {
                    textViewVerifiedByHSEOfficer.setText("Select");
                } else
                    textViewVerifiedByHSEOfficer.setText(data.getStringExtra("verifiedByHSEOfficerName"));

                createWorkPermitModel.setVerifiedByHSEOfficerID(data.getStringExtra("verifiedByHSEOfficerID"));
                createWorkPermitModel.setVerifiedByHSEOfficerName(data.getStringExtra("verifiedByHSEOfficerName"));
                break;

            case 123:
                if (TextUtils.isEmpty(data.getStringExtra("projectInchargeID"))) {
                    textViewProjectIncharge.setText("Select");
                } else
                    textViewProjectIncharge.setText(data.getStringExtra("projectInchargeName"));

                createWorkPermitModel.setProjectInchargeID(data.getStringExtra("projectInchargeID"));
                createWorkPermitModel.setProjectInchargeName(data.getStringExtra("projectInchargeName"));
                break;

            case 124:
                // Here the test is on the name rather than the ID: a name equal to "Select" in any
                // letter case clears both model fields to "". Because of that, onCreateView shows
                // "Select" again when the view is rebuilt.
                if (data.getStringExtra("cancelledByHSEOfficerName").equalsIgnoreCase("Select")) {
                    textViewCancelledByHSEOfficer.setText(data.getStringExtra("cancelledByHSEOfficerName"));
                    createWorkPermitModel.setCancelledByHSEOfficerID("");
                    createWorkPermitModel.setCancelledByHSEOfficerName("");
                } else {
                    textViewCancelledByHSEOfficer.setText(data.getStringExtra("cancelledByHSEOfficerName"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(data.getStringExtra("cancelledByHSEOfficerID"));
                    createWorkPermitModel.setCancelledByHSEOfficerName(data.getStringExtra("cancelledByHSEOfficerName"));
                }
                break;
        }
    }

    /**
     * Each JSON array holds objects whose "Key" becomes the ID and whose "Value" becomes the name.
     * For example, [{"Key":"7","Value":"A"}] adds one ActionByDetail with ID "7" and name "A".
     * Entries are appended, so the lists are not cleared first.
     */
    private void parseData(Bundle bundle) {
        try {
            JSONArray PMVInchargeArray = new JSONArray(bundle.getString("PMVInchargeList"));
            for (int cnt = 0; cnt < PMVInchargeArray.length(); cnt++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(PMVInchargeArray.getJSONObject(cnt).getString("Key"));
                actionByDetail.setActionByName(PMVInchargeArray.getJSONObject(cnt).getString("Value"));

                PMVInchargeList.add(actionByDetail);
            }

            JSONArray HSEOfficerArray = new JSONArray(bundle.getString("HSEOfficerList"));
            for (int cnt = 0; cnt < HSEOfficerArray.length(); cnt++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(HSEOfficerArray.getJSONObject(cnt).getString("Key"));
                actionByDetail.setActionByName(HSEOfficerArray.getJSONObject(cnt).getString("Value"));

                HSEOfficerList.add(actionByDetail);
            }

            JSONArray ProjectInchargeArray = new JSONArray(bundle.getString("ProjectInchargeList"));
            for (int cnt = 0; cnt < ProjectInchargeArray.length(); cnt++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(ProjectInchargeArray.getJSONObject(cnt).getString("Key"));
                actionByDetail.setActionByName(ProjectInchargeArray.getJSONObject(cnt).getString("Value"));

                ProjectInchargeList.add(actionByDetail);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Walks the whole view tree under vg recursively. Only the enabled state follows isEnable;
     * every descendant is always made unfocusable and unclickable, and its key listener is
     * removed.
     */
    private void disableEnableControls(boolean isEnable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(isEnable, (ViewGroup) child);
            }
        }
    }
}
