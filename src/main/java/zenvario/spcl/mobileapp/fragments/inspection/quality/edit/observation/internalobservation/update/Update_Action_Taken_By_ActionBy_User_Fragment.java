/*
 * Shows a screen where the attachment row opens an AttachmentDialog and the reject-comments icon
 * opens a bottom sheet holding the reject_request_layout form. onCreateView inflates the layout,
 * finds the two views, and then registers the fragment itself as their click listener. onClick
 * dispatches on the view id. showRejectDialog builds the same form as a plain titleless dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.AttachmentDialog;
import zenvario.spcl.mobileapp.util.GlobalToast;

public class Update_Action_Taken_By_ActionBy_User_Fragment extends Fragment implements View.OnClickListener {
    RelativeLayout attachementLayout;


    ImageView RejectComments;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update__action__taken__by__action_by__user_, container, false);
        // initView must run before initListener, because the listeners are set on the views it
        // finds; in reverse order both fields are still null.
        initView(view);
        initListener();
        return view;
    }

    private void initListener() {
        attachementLayout.setOnClickListener(this);
        RejectComments.setOnClickListener(this);
    }

    private void initView(View view) {
        attachementLayout=view.findViewById(R.id.attachementLayout);
        RejectComments=view.findViewById(R.id.RejectComments);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered ids are handled; a click from any other view matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.RejectComments:
                showBottomSheetDialog();
                new GlobalToast().showToastMessage(getActivity(), "RejectDialog");


                break;
            case R.id.attachementLayout:
                AttachmentDialog attachmentDialog =new AttachmentDialog(getActivity());
                attachmentDialog.show();
                break;

        }
    }
    /**
     * Shows the reject form as a cancelable dialog without a title bar; the Reason string is
     * parsed as HTML, so markup in it styles the hint.
     */
    private void showRejectDialog(Activity context){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.reject_request_layout);

        TextView txt_Reason = dialog.findViewById(R.id.txt_reason);

        txt_Reason.setHint(Html.fromHtml(context.getResources().getString(R.string.Reason)));

        dialog.show();


    }
    private void showBottomSheetDialog(){

        // getContext() returns null when the fragment is detached, so this should only run from a
        // click while the fragment is attached.
        BottomSheetDialog dialog=new BottomSheetDialog(getContext(),R.style.SheetDialog);
        dialog.setContentView(R.layout.reject_request_layout);
        // design_bottom_sheet is the Material bottom sheet container; the lookup comes after
        // setContentView so the container holds the inflated form.
        FrameLayout frameLayout=dialog.findViewById(R.id.design_bottom_sheet);
        TextView txt_Reason = frameLayout.findViewById(R.id.txt_reason);
        txt_Reason.setHint(Html.fromHtml(getActivity().getResources().getString(R.string.Reason)));
        BottomSheetBehavior behavior=BottomSheetBehavior.from(frameLayout);
        // Setting STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();


    }

}
