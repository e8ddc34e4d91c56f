/*
 * Shows the region, project and project location of a checklist response, taken from a JSON object
 * in the arguments under "CheckListEndUserResponse". onCreateView inflates the fixed layout, and
 * initializeUI looks up the text views, adds the compulsory marker to the region label and hands
 * the JSON string to parseSetData. parseSetData fills the three values and then disables every
 * control under rlCardMain.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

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

    /*---------------------------Layout Views------------*/
    LinearLayout linearLayoutMain;
    /*---------------------------Custom Classes-----------*/
    SPCL_UniversalFunctions universalFunctions;
    /*---------------------------Fragment Customization---------------------*/
    private Bundle bundle;

    /**
     * The value views for region, project and location, plus the region label, which gets a
     * compulsory marker.
     */
    private CustomTextView customTextViewRegion, customTextViewProject, customTextViewLocation,customTextViewRegionLabel;
    View view;

    public Update_ChecklistAdditionalTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*-----------------------cUSTOM cLASSES Object-----------*/
        universalFunctions=new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        // Inflated against the container without attaching, so the parent's layout params apply;
        // the returned view is also stored in view for the lookups in initializeUI.
        view=inflater.inflate(R.layout.update_checklistadditionaltabfragment, container, false);
        initializeUI();
        return view;
    }

    private void initializeUI() {
        linearLayoutMain=(LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewRegion=(CustomTextView)view.findViewById(R.id.textView_CheckList_Region);
        customTextViewProject=(CustomTextView)view.findViewById(R.id.textView_CheckList_Project);
        customTextViewLocation=(CustomTextView)view.findViewById(R.id.textView_CheckList_Location);
        customTextViewRegionLabel=(CustomTextView)view.findViewById(R.id.textView_Region_label);
        // Reads the label text set by the layout, trims it and writes back the helper's marked
        // version; this runs before any data is set.
        customTextViewRegionLabel.setText(universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        /*-------------------Set parsed data From Bundle----------*/
         bundle = getArguments();
        // With no arguments or no matching key, the layout stays as inflated and its controls are
        // never disabled, since disabling happens only in parseSetData.
        if (bundle != null) {

            if (bundle.containsKey("CheckListEndUserResponse")) {
                parseSetData(bundle.getString("CheckListEndUserResponse"));
            }
        }
    }

    /*----------------------Set Data--------------------------*/
    private void parseSetData(String response) {
        // If any of Region, Project or ProjectLocation is missing, getString throws, the values
        // already set stay, and the disable step is skipped.
        try {
            JSONObject jsonObject = new JSONObject(response);

            customTextViewRegion.setText(jsonObject.getString("Region"));
            customTextViewProject.setText(jsonObject.getString("Project"));
            customTextViewLocation.setText(jsonObject.getString("ProjectLocation"));

            //disable controls
            disableEnableControls(false,linearLayoutMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*----------disablecontrols-----------*/
    private void disableEnableControls(boolean enable, ViewGroup vg){
        // Walks all descendants recursively. Only enabled follows the flag; focusable, the key
        // listener and clickable are always cleared.
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }


}
