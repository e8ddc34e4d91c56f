/*
 * Shows a read-only card with the checklist's region, project and project location. onCreateView
 * inflates the layout, and initializeUI looks up the three labels. When the
 * "CheckListEndUserResponse" argument is present, parseSetData reads it as a JSON object with
 * "Region", "Project" and "ProjectLocation" values, writes them to the labels, then disables every
 * control under the main card.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_ChecklistAdditionalTabFragment extends Fragment {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private Bundle bundle;
    private LinearLayout linearLayoutMain;
    private CustomTextView customTextViewRegion;
    private CustomTextView customTextViewProject;
    private CustomTextView customTextViewLocation;

    public Update_ChecklistAdditionalTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Passing the container with attachToRoot false gives the layout its parent's layout
        // parameters while leaving attachment to the fragment machinery.
        view = inflater.inflate(R.layout.update_checklistadditionaltabfragment, container, false);
        initializeUI();
        return view;
    }

    private void initializeUI() {
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewRegion = (CustomTextView) view.findViewById(R.id.textView_CheckList_Region);
        customTextViewProject = (CustomTextView) view.findViewById(R.id.textView_CheckList_Project);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_CheckList_Location);
        // Without arguments or without the response key, the labels keep their layout text and the
        // card's controls stay enabled, because disabling happens only inside parseSetData.
        bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckListEndUserResponse")) {
                parseSetData(bundle.getString("CheckListEndUserResponse"));
            }
        }

    }

    private void parseSetData(String param_check_list_end_user_response) {
        try {
            // A missing key throws before the disabling call, so labels already set keep their
            // values, the rest stay as laid out, and the controls are left enabled.
            JSONObject jsonObject = new JSONObject(param_check_list_end_user_response);
            customTextViewRegion.setText(jsonObject.getString("Region"));
            customTextViewProject.setText(jsonObject.getString("Project"));
            customTextViewLocation.setText(jsonObject.getString("ProjectLocation"));
            disableEnableControls(false, linearLayoutMain);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Depth-first walk; only the enabled state follows the argument, while focus, clicks and key
     * listeners are cleared for every descendant.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);

            }
        }
    }
}
