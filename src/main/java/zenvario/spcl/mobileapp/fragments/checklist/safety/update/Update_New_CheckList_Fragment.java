/*
 * Shows the header details of one checklist response as a read-only card. onCreateView builds a
 * helper, inflates the layout and calls initializeUI, which finds the views and reads the
 * "CheckListEndUserResponse" argument. That JSON text goes to parseSetData, which fills type,
 * name, frequency and the two formatted dates, and shows the delay reason if there is one.
 * parseSetData then disables every control in the card. The tinting of the date icons uses the
 * theme colour and runs after initializeUI, so it needs the date views to be found first.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
    private CustomTextView customTextViewType, textView_CheckList_System_Date, customTextViewName, customTextViewFrequency;
    private CustomEditText customEditTextReason;
    private CustomTextView customTextViewSystemDate, customTextViewManualDate;
    private Bundle bundle;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout linearLayoutMain;
    String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is built from the host activity before the layout is inflated, and it is kept
        // in a field because parseSetData later uses it to format the dates.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.update_new_checklist_fragment, container, false);

        initializeUI();

        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse, such as "#1E88E5", so a bad theme value stops onCreateView here.
        colorTheme = spcl_universalFunctions.globalTheme();
        // setCompoundDrawableTintList exists only from API 23, so on older devices the date icons
        // keep their default colour.
        if (android.os.Build.VERSION.SDK_INT >= 23)
            customTextViewSystemDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (android.os.Build.VERSION.SDK_INT >= 23)
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        return view;
    }

    private void initializeUI() {
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewType = (CustomTextView) view.findViewById(R.id.textView_CheckList_Type);
        customTextViewName = (CustomTextView) view.findViewById(R.id.textView_CheckList_Name);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency);

        customTextViewSystemDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_System_Date);
        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_CheckList_Manual_Date);

        // When there are no arguments or the key is absent, no text is set and the card is not
        // disabled, so the fields keep whatever the layout gives them.
        bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("CheckListEndUserResponse")) {
                String CheckListEndUserResponse = bundle.getString("CheckListEndUserResponse");
                parseSetData(CheckListEndUserResponse);
            }
        }
    }

    private void parseSetData(String CheckListEndUserResponse) {
        try {
            JSONObject jsonObjectCheckListEndUserResponse = new JSONObject(CheckListEndUserResponse);
            customTextViewType.setText(jsonObjectCheckListEndUserResponse.getString("CheckListType"));
            customTextViewName.setText(jsonObjectCheckListEndUserResponse.getString("CheckListName"));
            customTextViewFrequency.setText(jsonObjectCheckListEndUserResponse.getString("FrequencyType"));

            // Both dates go through the helper's converter before display, so the raw server date
            // text is never shown directly.
            customTextViewSystemDate.setText(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectCheckListEndUserResponse.getString("SystemCaptureDate")));
            customTextViewManualDate.setText(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectCheckListEndUserResponse.getString("CaptureDate")));

            // The reason box is only filled when the text is neither empty nor the literal "null",
            // which is what a JSON null reads back as through getString.
            if (jsonObjectCheckListEndUserResponse.getString("DelayDescription") != null && !jsonObjectCheckListEndUserResponse.getString("DelayDescription").isEmpty() && !jsonObjectCheckListEndUserResponse.getString("DelayDescription").equals("null")) {
                customEditTextReason.setVisibility(View.VISIBLE);
                customEditTextReason.setText(jsonObjectCheckListEndUserResponse.getString("DelayDescription"));
                // Turning off focus, the key listener, clicks and enabled together makes the edit
                // text show the reason without letting the user change it.
                customEditTextReason.setFocusable(false);
                customEditTextReason.setKeyListener(null);
                customEditTextReason.setClickable(false);
                customEditTextReason.setEnabled(false);
            }
            // The whole card is disabled after the text is set, so any control in it becomes
            // read-only too.
            disableEnableControls(false, linearLayoutMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively sets the enabled state of all child views and makes them non-focusable and non-clickable.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            // Focus and clicks are forced off whatever enable is, so calling this with true
            // re-enables the children but leaves them non-focusable and non-clickable.
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            // The recursion walks depth-first through nested groups, and it changes only
            // descendants, never vg itself.
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }
}
