/*
 * Assembles the issue update screen as a stack of child fragments, one per frame, all showing the
 * same issue point. onCreateView takes the issue from SPCL_Application and the UpdateReadOnly flag
 * from the arguments. inits then adds the children unless frame_one already holds one, so a
 * restored instance keeps its children instead of gaining duplicates. Which children appear
 * depends on whether the issue needs action and on the read-only flag.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Upadte_Issue_Scroll_Fragment extends Fragment {

    private Bundle bundle;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    public boolean UpdateReadOnly;
    FragmentTransaction fragmentTransaction;
    View view;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        view = inflater.inflate(R.layout.issue_details_scrollview, null);
        bundle = getArguments();
        // The issue comes from the application object, not from the arguments, so it must be set
        // there before this fragment is shown.
        saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();
        // Forwarded to every child, and it decides which attachment fragment goes into frame_five.
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        colorTheme = spcl_universalFunctions.globalTheme();
        // frame_one is filled last in inits, so a child already there means inits has run before
        // for this child fragment manager, as happens when it restores its fragments.
        if (getChildFragmentManager().findFragmentById(R.id.frame_one) == null) {
            inits(view);
        }
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        return view;
    }

    private void inits(View view) {

        bundle = new Bundle();

        // The action-by and process sections, in frames two and three, exist only for issues that
        // need action.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            Upadte_Issue_Action_By_Fragment upadte_issue_action_by_fragment = new Upadte_Issue_Action_By_Fragment();
            bundle = new Bundle();
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
            upadte_issue_action_by_fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the host's state was
            // saved, at the cost of the add not being kept if that saved state is restored.
            getChildFragmentManager().beginTransaction().add(R.id.frame_two, upadte_issue_action_by_fragment).commitAllowingStateLoss();

            Update_Issue_Action_By_Process update_issue_action_by_process = new Update_Issue_Action_By_Process();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            update_issue_action_by_process.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.frame_three, update_issue_action_by_process).commitAllowingStateLoss();
        }
        Update_Issue_Action_Raised_By update_issue_action_raised_by = new Update_Issue_Action_Raised_By();
        bundle = new Bundle();
        bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        update_issue_action_raised_by.setArguments(bundle);
        getChildFragmentManager().beginTransaction().add(R.id.frame_four, update_issue_action_raised_by).commitAllowingStateLoss();

        // Read-only mode puts the read-only attachment fragment in frame_five; otherwise the
        // editable one goes there.
        if (UpdateReadOnly) {
            Update_ReadOnly_issue_Attachment_Fragment update_readOnly_issue_attachment_fragment = new Update_ReadOnly_issue_Attachment_Fragment();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            update_readOnly_issue_attachment_fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.frame_five, update_readOnly_issue_attachment_fragment).commitAllowingStateLoss();
        } else {
            Update_issue_Attachment_Fragment update_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
            bundle = new Bundle();
            bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
            bundle.putSerializable("Data", saerch_issue_deatils_point);
            update_issue_attachment_fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.frame_five, update_issue_attachment_fragment).commitAllowingStateLoss();
        }

        Update_Issue_Frist_Page update_issue_frist_page = new Update_Issue_Frist_Page();


        // frame_one reuses the Bundle last given to the attachment fragment and adds the key data.
        // The first page therefore sees UpdateReadOnly, Data and data, and the attachment
        // fragment's arguments gain data too.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        bundle.putSerializable("data", saerch_issue_deatils_point);
        update_issue_frist_page.setArguments(bundle);
        fragmentTransaction.add(R.id.frame_one, update_issue_frist_page).commitAllowingStateLoss();
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
