/*
 * Shows one checklist response as a read-only summary. onCreateView sets up the helper and
 * inflates the layout, then initializeUI binds the views and passes the "CheckListEndUserResponse"
 * JSON string from the arguments to parseSetData. parseSetData fills the type, name, frequency and
 * two dates, the dates reformatted through the shared helper. It shows the delay reason only when
 * one is present, then walks the main layout and makes every descendant non-interactive. The views
 * must be bound before parsing, because parseSetData writes straight into those fields.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_New_CheckList_Fragment extends Fragment {
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomEditText customEditTextReason;
    private CustomTextView customTextViewType, customTextViewName, customTextViewFrequency, customTextViewSystemDate, customTextViewManualDate;
    private Bundle bundle;
    private LinearLayout linearLayoutMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created before inflation because parseSetData later uses this same
        // instance to format both dates.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.update_new_checklist_fragment, container, false);
        initializeUI();
        return view;
    }

    /**
     * All lookups run before parseSetData, since it writes into these fields. With no arguments,
     * or without the key, every field keeps its inflated content and nothing is disabled.
     */
    private void initializeUI() {
        customEditTextReason = view.findViewById(R.id.editText_Reason);
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewType = view.findViewById(R.id.textView_CheckList_Type);
        customTextViewName = view.findViewById(R.id.textView_CheckList_Name);
        customTextViewFrequency = view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewSystemDate = view.findViewById(R.id.textView_CheckList_System_Date);
        customTextViewManualDate = view.findViewById(R.id.textView_CheckList_Manual_Date);
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckListEndUserResponse")) {
                parseSetData(bundle.getString("CheckListEndUserResponse"));
            }
        }

    }

    /**
     * Recurses depth-first through every descendant. The enable flag is applied as given, but
     * focusable and clickable are set false whatever its value, and key listeners are cleared, so
     * calling with true still leaves the views non-interactive.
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

    /**
     * Each getString throws JSONException for a missing key. The catch only prints the trace, so
     * fields after the failing key stay unset and the layout is not disabled. For example, if
     * "FrequencyType" is missing, type and name are shown, while frequency, both dates and the
     * reason keep their defaults.
     */
    private void parseSetData(String checklistDetails) {
        try {
            JSONObject jsonObject = new JSONObject(checklistDetails);
            customTextViewType.setText(jsonObject.getString("CheckListType"));
            customTextViewName.setText(jsonObject.getString("CheckListName"));
            customTextViewFrequency.setText(jsonObject.getString("FrequencyType"));
            customTextViewSystemDate.setText(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObject.getString("SystemCaptureDate")));
            customTextViewManualDate.setText(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObject.getString("CaptureDate")));
            // org.json returns a JSON null from getString as the text "null". The third check
            // therefore hides the reason for that case, as well as for empty text.
            if (jsonObject.getString("DelayDescription") != null
                    && !jsonObject.getString("DelayDescription").isEmpty()
                    && !jsonObject.getString("DelayDescription").equals("null")) {
                // Otherwise the reason box keeps its inflated visibility. When shown, it is made
                // read-only by dropping its key listener and disabling it, so the text cannot be
                // edited.
                customEditTextReason.setVisibility(View.VISIBLE);
                customEditTextReason.setText(jsonObject.getString("DelayDescription"));
                customEditTextReason.setFocusable(false);
                customEditTextReason.setKeyListener(null);
                customEditTextReason.setClickable(false);
                customEditTextReason.setEnabled(false);
            }

            // Runs only after every field is filled, because any JSONException above jumps past
            // it.
            disableEnableControls(false, linearLayoutMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
