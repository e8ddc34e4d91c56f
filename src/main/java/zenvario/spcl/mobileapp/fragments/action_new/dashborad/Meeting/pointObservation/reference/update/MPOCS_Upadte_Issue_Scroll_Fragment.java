/*
 * Builds an issue detail screen by placing child fragments into five frames. Each child gets the
 * same Saerch_Issue_Deatils_Point, taken from the application object, plus the UpdateReadOnly flag
 * read from this fragment's arguments. frame_two and frame_three are filled only when the issue
 * needs an action. frame_four always gets the raised-by part. frame_five gets a read-only or an
 * editable attachment fragment depending on the flag. frame_one gets the first page last. The
 * fragment must be created with arguments, and the application must already hold the detail
 * object, or onCreateView fails.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOCS_Upadte_Issue_Scroll_Fragment extends Fragment {

    android.view.View view;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    private Bundle bundle;
    /**
     * Read from the "UpdateReadOnly" argument; a missing key yields false, which is Bundle's
     * default.
     */
    public boolean UpdateReadOnly;

    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    FragmentTransaction fragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.issue_details_scrollview, null);


        // The result is used without a null check, so a fragment shown without arguments throws
        // here.
        bundle = getArguments();
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        // The detail object comes from the shared application object, not from the arguments. It
        // must be set there before this fragment is shown, or inits fails at isActionNeeded.
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();

        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

        colorTheme = spcl_universalFunctions.globalTheme();
        inits(view);
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        return view;
    }

    private void inits(View view) {
        // Replaces the field that held the incoming arguments, so they are no longer reachable
        // through it after this point.
        bundle = new Bundle();


        if(saerch_issue_deatils_point.isActionNeeded()) {

            MPOS_Upadte_Issue_Action_By_Fragment mposUpadteIssueActionByFragment = new MPOS_Upadte_Issue_Action_By_Fragment();
            // Each child gets a fresh Bundle, since setArguments keeps the instance it is given.
            // Reusing one would let later puts show up in earlier children's arguments.
            bundle = new Bundle();
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
            mposUpadteIssueActionByFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace go through even after state is saved; in
            // that case the child can be missing after a restore.
            getChildFragmentManager().beginTransaction().replace(R.id.frame_two, mposUpadteIssueActionByFragment).commitAllowingStateLoss();

            MPOS_Update_Issue_Action_By_Process mposUpdateIssueActionByProcess = new MPOS_Update_Issue_Action_By_Process();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            mposUpdateIssueActionByProcess.setArguments(bundle);

            getChildFragmentManager().beginTransaction().replace(R.id.frame_three, mposUpdateIssueActionByProcess).commitAllowingStateLoss();
        }


        MPOS_Update_Issue_Action_Raised_By mposUpdateIssueActionRaisedBy = new MPOS_Update_Issue_Action_Raised_By();
        bundle = new Bundle();
        bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        mposUpdateIssueActionRaisedBy.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_four, mposUpdateIssueActionRaisedBy).commitAllowingStateLoss();



        // The flag chooses which attachment fragment fills frame_five; both receive the same two
        // arguments.
        if(UpdateReadOnly) {
            MPOS_Update_ReadOnly_issue_Attachment_Fragment mposUpdateReadOnlyIssueAttachmentFragment = new MPOS_Update_ReadOnly_issue_Attachment_Fragment();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            mposUpdateReadOnlyIssueAttachmentFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.frame_five, mposUpdateReadOnlyIssueAttachmentFragment).commitAllowingStateLoss();
        }else {
            MPOS_Update_issue_Attachment_Fragment mposUpdateIssueAttachmentFragment = new MPOS_Update_issue_Attachment_Fragment();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            mposUpdateIssueAttachmentFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.frame_five, mposUpdateIssueAttachmentFragment).commitAllowingStateLoss();
        }




        MPOS_Update_Issue_Frist_Page mposUpdateIssueFristPage = new MPOS_Update_Issue_Frist_Page();
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // No new Bundle is created here. The first page's arguments are the same instance given to
        // the frame_five fragment, now holding an extra lowercase "data" key beside "Data" and
        // "UpdateReadOnly".
        bundle.putSerializable("data", saerch_issue_deatils_point);
        mposUpdateIssueFristPage.setArguments(bundle);
        fragmentTransaction.replace(R.id.frame_one, mposUpdateIssueFristPage).commitAllowingStateLoss();

    }

    /**
     * These pause, resume and stop overrides only call through to Fragment and add no behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
