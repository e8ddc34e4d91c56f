/*
 * Shows and edits the summary card of a safety inspection being updated: the project manager in
 * charge, the picture and document counts and the comments, all read from the application-wide
 * SD_UpdateInspectionModel. onCreateView wires the read-more link first, then calls initialize,
 * which finds the comment field. This order works because the link's listener reads that field
 * only when it is clicked. initialize locks every control under the main layout unless the stored
 * USERID matches the inspection's creator and the status is not the closed status; only the
 * read-more link stays active. When the card stops being visible to the user, the trimmed comment
 * text is written back into the shared model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

/**
 * Safety Walk Summary Card.
 */

public class Update_SummaryFragment extends Fragment implements Observer {

    /**
     * Default Objects
     */
    private View view;
    private SPCL_Application spcl_application;
    /**
     * Comes from the application object, so this card and the walk card read and write the same
     * inspection state.
     */
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    /**
     * Holds the USERID that initialize compares against the inspection's creator.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Layout Widgets
     */
    private LinearLayout linearLayoutMain;

    /**
     * View Widgets
     */
    private CustomEditText customEditTextComments;
    private CustomTextView customTextViewInchargeManager, customTextViewNoOfDocs, customTextViewNoOfPics;
    private TextView textView_Read_More;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_summary, container, false);
        // The listener set here dereferences customEditTextComments only at click time, after
        // initialize has assigned it.
        initReadMore(view);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        mSharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        // Paired with deleteObserver in onDestroyView, so the long-lived model does not keep a
        // reference to a destroyed view.
        sd_updateInspectionModel.addObserver(this);
        initialize();
        return view;
    }

    @Override
    public void onDestroyView() {
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View view) {
        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // When the comment is empty, a click does nothing and no dialog opens.
                if (!TextUtils.isEmpty(customEditTextComments.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle_Comment = new Bundle();
                    // The dialog gets the full current comment under "text" and the fixed title
                    // "Comment", so long comments can be read even when the field is locked.
                    bundle_Comment.putString("text", customEditTextComments.getText().toString());
                    bundle_Comment.putString("Title", "Comment");
                    readMoreDialog.setArguments(bundle_Comment);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                }
            }
        });
    }

    /**
     * Walks the view tree depth-first and applies the enable flag to each descendant.
     * Focusability, the key listener and clickability are cleared whatever the flag is. The
     * read-more link is then turned back on, so a locked card can still open its comment.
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
        // This runs at the end of every recursive call, not just the outermost one, so the link
        // always finishes enabled and clickable.
        textView_Read_More.setEnabled(true);
        textView_Read_More.setClickable(true);

    }

    private void initialize() {

        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customEditTextComments = (CustomEditText) view.findViewById(R.id.editText_Comments);
        customTextViewInchargeManager = (CustomTextView) view.findViewById(R.id.textView_Project_Manager_Incharge);
        customTextViewNoOfDocs = (CustomTextView) view.findViewById(R.id.textView_Document_Count);
        customTextViewNoOfPics = (CustomTextView) view.findViewById(R.id.textView_Images_Count);

        customTextViewInchargeManager.setText(sd_updateInspectionModel.getInspectionProjectManagerInChargeName());
        customTextViewNoOfPics.setText(sd_updateInspectionModel.getInspectionNoOfPics());
        customTextViewNoOfDocs.setText(sd_updateInspectionModel.getInspectionNoOfDocs());
        customEditTextComments.setText(sd_updateInspectionModel.getInspectionComments());

        if (sd_updateInspectionModel != null) {
            // The card locks when the creator differs from the stored USERID, ignoring case; an
            // empty string is used if none is stored. When the user is the creator, it locks only
            // if the status name equals the closed status, also ignoring case.
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(mSharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain);
            } else if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                disableAllControls(false, linearLayoutMain);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the card is hidden, for example on swiping away from it, the edited comment is
        // saved trimmed into the model. A comment of "  ok " is stored as "ok".
        if (!isVisibleToUser) {
            if (sd_updateInspectionModel != null)
                sd_updateInspectionModel.setInspectionComments(customEditTextComments.getText().toString().trim());
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}
