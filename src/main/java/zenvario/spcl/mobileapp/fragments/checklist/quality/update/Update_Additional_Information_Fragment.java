/*
 * Builds a read-only, scrollable list of additional-information fields from a JSON array passed in
 * the fragment arguments. onCreateView sets up a helper bound to the hosting activity.
 * initializeUI then creates a ScrollView around a vertical LinearLayout and calls
 * parseDataForFieldsGeneration. That method inflates one row per array entry according to its
 * "FieldType", fills in the field name and value, and records each row against a UIModel. Once
 * parsing ends, disableEnableControls walks the whole row tree and turns every control off, so the
 * values are only displayed.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class Update_Additional_Information_Fragment extends Fragment {

    private ScrollView scrollView;
    /**
     * One LayoutParams instance is shared by the ScrollView, the inner LinearLayout and every
     * generated row, so all of them get MATCH_PARENT in both directions and the same margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    private LayoutInflater layoutInflater;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the row most recently inflated; it is reassigned for each entry in the loop and has no
     * lasting meaning once parsing ends.
     */
    private View view;

    /**
     * Each generated row is stored here under a UIModel built from its type ID, array position,
     * field ID and the running counter. Like index, it lives as long as the fragment instance
     * rather than its view, so a rebuilt view keeps adding to it.
     */
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Running counter handed to each UIModel; it advances only when a row is actually created, so
     * entries with an unrecognised type do not use up a number.
     */
    private int index = 0;

    public Update_Additional_Information_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        layoutInflater = inflater;
        // initializeUI needs layoutInflater, so the inflater must be stored before the call.
        initializeUI();

        return scrollView;

    }

    /**
     * Must run before any parsing, because parseDataForFieldsGeneration adds rows to linearLayout
     * and reuses layoutParams, both of which are created here.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());

        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // setMargins takes pixels, so these 20 and 3 margins are not scaled by screen density.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // A ScrollView accepts a single direct child, so every row goes into linearLayout rather
        // than into the ScrollView itself.
        scrollView.addView(linearLayout, layoutParams);

        parseDataForFieldsGeneration();

    }

    /**
     * Reads the "AddtionalInformationList" argument, with the key spelled as it stands, as a JSON
     * array. Each entry must have FieldTypeId, FieldType, CheckListAdditionalInformationFieldId,
     * FieldName and FieldValue. A missing or mistyped key throws JSONException, which ends the
     * loop and keeps the rows built so far.
     */
    private void parseDataForFieldsGeneration() {
        Bundle bundle = this.getArguments();
        // With no arguments or no list key, no rows are added, but the disabling pass at the end
        // still runs on the empty layout.
        if (bundle != null && bundle.containsKey("AddtionalInformationList")) {
            try {
                JSONArray jsonArray = new JSONArray(bundle.getString("AddtionalInformationList"));
                int size = jsonArray.length();
                int fieldDataType;
                for (int j = 0; j < size; j++) {
                    int fieldTypeID = jsonArray.getJSONObject(j).getInt("FieldTypeId");
                    String fieldTypeName = jsonArray.getJSONObject(j).getString("FieldType");
                    int actualCheckListFieldID = jsonArray.getJSONObject(j).getInt("CheckListAdditionalInformationFieldId");
                    String fieldName = jsonArray.getJSONObject(j).getString("FieldName");
                    String fieldValue = jsonArray.getJSONObject(j).getString("FieldValue");

                    // Map the field type name to the layout to be generated
                    switch (fieldTypeName) {
                        case "Text":
                            fieldDataType = 0;
                            break;
                        case "Numeric":
                            fieldDataType = 3;
                            break;
                        case "Date":
                            fieldDataType = 1;
                            break;
                        case "Time":
                            fieldDataType = 2;
                            break;
                        case "Vendor":
                            fieldDataType = 4;
                            break;
                        case "Material":
                            fieldDataType = 5;
                            break;
                        default:
                            fieldDataType = -1;
                            break;
                    }

                    // The codes come from the mapping above and only matter inside this method.
                    // For example, an entry with FieldType "Numeric" becomes 3 and is drawn with
                    // the same text_layout as "Text". An unknown name becomes -1, matches no case
                    // and produces no row.
                    switch (fieldDataType) {
                        case 0: // Text
                            // Inflating with a null parent drops the layout's own root layout
                            // attributes, so the shared layoutParams passed to addView are what
                            // size the row.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView customTextViewLabelEdit = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText customEditTextDescription = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            customTextViewLabelEdit.setText(fieldName);
                            customEditTextDescription.setText(fieldValue);
                            linearLayout.addView(view, layoutParams);
                            // j and index can differ, since j counts every entry and index only
                            // entries that produced a row: for entries [Text, Unknown, Date], the
                            // Date row gets j = 2 but index = 1.
                            UIModel uiModelEditText = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelEditText, view);
                            break;

                        case 1: // Date
                            // The date goes into a text view, not an edit field, so the received
                            // value is shown as is, with no date parsing here.
                            view = layoutInflater.inflate(R.layout.date_layout, null);
                            CustomTextView customTextViewLabelCalendar = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            CustomTextView customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            customTextViewLabelCalendar.setText(fieldName);
                            customTextViewDate.setText(fieldValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelCalendar = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelCalendar, view);
                            break;

                        case 2: // Time
                            view = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView customTextViewLabelTime = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            CustomTextView customTextViewTime = (CustomTextView) view.findViewById(R.id.textView_Time);
                            customTextViewLabelTime.setText(fieldName);
                            customTextViewTime.setText(fieldValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelClock = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelClock, view);
                            break;

                        case 3: // Numeric
                            // Numeric rows use the same layout and view IDs as Text rows; they
                            // differ only in the mapped code.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView customTextViewLabelEditNumeric = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText customEditTextDescriptionNumeric = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            customTextViewLabelEditNumeric.setText(fieldName);
                            customEditTextDescriptionNumeric.setText(fieldValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelNumericText = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelNumericText, view);
                            break;

                        case 4: // Vendor
                            // Vendor and Material both use vendor_layout, with the field name in
                            // the description label and the value in the supplier-name view.
                            view = layoutInflater.inflate(R.layout.vendor_layout, null);
                            CustomTextView customTextViewLabelVendor = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            CustomTextView customTextViewVendorName = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            customTextViewLabelVendor.setText(fieldName);
                            customTextViewVendorName.setText(fieldValue);
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelVendor = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelVendor, view);
                            break;

                        case 5: // Material
                            view = layoutInflater.inflate(R.layout.vendor_layout, null);
                            CustomTextView customTextViewLabelMaterial = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            CustomTextView customTextViewMaterialName = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            customTextViewMaterialName.setText(fieldValue);
                            // Only Material rows pass the label through setCompulsoryAsterisk;
                            // Vendor rows set the plain field name.
                            customTextViewLabelMaterial.setText(spcl_universalFunctions.setCompulsoryAsterisk(fieldName));
                            linearLayout.addView(view, layoutParams);
                            UIModel uiModelMaterial = new UIModel(fieldTypeID, j, actualCheckListFieldID, "",
                                    index++, "");
                            uiModelViewHashMap.put(uiModelMaterial, view);
                            break;
                    }
                }
            } catch (JSONException ex) {
                // Parse errors are only printed, and rows added before the failing entry stay on
                // screen.
                ex.printStackTrace();
            }
        }

        // Runs whether or not any rows were made, so whatever is shown is non-interactive.
        disableEnableControls(false, linearLayout);

    }

    /**
     * Depth-first walk over every descendant of vg. Only the enabled state follows the argument;
     * focusability, clickability and the key listener are cleared on every view whatever the
     * argument is.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            // Recursing into nested groups reaches the edit texts and labels inside each inflated
            // row, not just the row containers.
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);

            }
        }
    }
}
