/*
 * Builds a scrollable form of additional-information fields from a JSON array passed in the
 * arguments, collects what the user enters, and hands it to two shared observation models from the
 * application. Each JSON object yields a submission entry in additionalInformationList and, for
 * the recognised field types, an inflated row stored in uiModelViewHashMap. A second pass over
 * that map attaches pickers and list dialogs and seeds integerStringHashMap with each field's
 * current value. Date and time pickers and the vendor and material dialogs write back into the
 * matching row and into integerStringHashMap, locating the row by its position. When the fragment
 * is reported invisible, the map becomes a sorted DTO list for the create model, and its values
 * are copied into the submission list for the save model.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionAdditionalInfoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MaterialList_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_SupplierList_Fragment;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.AdditionalUIModel;
import zenvario.spcl.mobileapp.model.CustomAdditionalModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself as an Observer on both models in onCreateView and removes itself in
 * onDestroyView; its update callback does nothing.
 */
public class CheckListAdditionalDetailsFragment extends DialogFragment implements Observer {


    /**
     * Shared by the scroll view, the inner linear layout and every inflated row, so all get full
     * width and the same pixel margins: 20 left and right, 3 top and bottom.
     */
    private LinearLayout.LayoutParams layoutParams;

    private LinearLayout linearLayout;
    private LayoutInflater layoutInflater;
    private ScrollView scrollView;

    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * Maps each row model to its inflated row view and is rebuilt on each parse. HashMap iteration
     * order is unspecified, so on-screen order comes only from the addView calls. Handlers and
     * picker callbacks scan every entry and pick the target row by fieldTypeName and position.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Holds the current value of each field, keyed by the row model's additionalFieldTypeId. A put
     * for an existing key replaces the earlier value, so only the latest value per field survives
     * until setUserVisibleHint converts the map into DTOs.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();


    /**
     * Rebuilt from integerStringHashMap each time the fragment becomes invisible, then sorted
     * numerically by field id and passed to the create model.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();

    /**
     * Elapsed-realtime of the last accepted vendor or material tap. Both handlers share it, so two
     * such taps less than 1000 ms apart open only one dialog, even on different rows.
     */
    private long mLastClickTime = 0;
    /**
     * Position of the row whose date picker is open. The single startDate listener has no other
     * way to tell which Date row to fill.
     */
    private int datePosition;
    /**
     * Position of the row whose time picker is open, read back in the time-set callback to choose
     * the Time row.
     */
    private int timePosition;
    private View view;

    private CreateChecklistObservationModel createChecklistObservationModel;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;

    /**
     * Holds one submission entry per JSON object, in array order, including objects whose
     * FieldType produces no row. Their information values are filled in by setUserVisibleHint.
     */
    ArrayList<CHKWPSubmissionAdditionalInfoListObservationModel> additionalInformationList = new ArrayList<>();
    /**
     * Id last returned by the material dialog. It starts empty, so a Material field's stored value
     * stays empty until a selection arrives.
     */
    private String materialID = "";
    /**
     * Id last returned by the supplier dialog. It starts empty and is the starting value stored
     * for Vendor rows.
     */
    private String vendorID = "";


    /**
     * Order matters here: the create model is fetched and observed before initializeUI, and
     * myCalendarStartDate exists before any date row can be tapped. colorTheme is read before the
     * heading is tinted with it. Returns the scroll view built in code rather than an inflated
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        // get the instance of the application
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        // Marks on the create model that this page has been shown.
        createChecklistObservationModel.setAdditionalDtoPageShown(true);

        layoutInflater = inflater;
        // Starts at the current date. onDateSet overwrites it, so the picker reopens on the last
        // chosen date, and this applies to every Date row alike.
        myCalendarStartDate = Calendar.getInstance();

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // theme value must be a color string.
        colorTheme = spcl_universalFunctions.globalTheme();

        initializeUI();
        // The save model is looked up only after initializeUI has run; parsing does not use it.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        System.out.println("getChecklistNameId" + saveChecklistObservationModel.getChecklistNameId());
        return scrollView;
    }

    /**
     * Unregisters from both models before the view is torn down, mirroring the two addObserver
     * calls in onCreateView.
     */
    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Creates the view hierarchy in code: a ScrollView holding one vertical LinearLayout, a themed
     * heading, then one row per parsed field added by parseDataForFieldsGeneration.
     */
    private void initializeUI() {
        // create scroll view and linear layout
        scrollView = new ScrollView(getActivity());

        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);

        scrollView.setLayoutParams(layoutParams);

        // add linear layout to scroll view
        scrollView.addView(linearLayout, layoutParams);

        // The heading keeps its own wrap-content params, with a 20-pixel left and a 30-pixel top
        // margin, separate from the shared row params.
        LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // set margins for the heading layout params object
        headingParams.setMargins(20, 30, 0, 0);

        // The heading text is fixed, 16sp in size, and tinted with the theme color.
        TextView textView_detail = new TextView(getActivity());
        textView_detail.setText("Additional Information");
        textView_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        textView_detail.setLayoutParams(headingParams);
        linearLayout.addView(textView_detail);
        textView_detail.setTextColor(Color.parseColor(colorTheme));

        // SET UP THE ITEMS FROM LIST
        // extract the data out of the  bundle passed
        parseDataForFieldsGeneration();
    }

    /**
     * Works in two passes. The first walks the JSON array, records each field in
     * additionalInformationList and inflates a row for the recognised types. The second walks
     * uiModelViewHashMap to seed integerStringHashMap with each row's starting value and to attach
     * handlers for Vendor, Date, Time and Material rows. Text and Numeric rows get no handler, and
     * their text is read again by checkForEdittextValues.
     */
    private void parseDataForFieldsGeneration() {

        // get the data out of the bundle passed to this fragment
        Bundle bundle = getArguments();
        // Both collections are emptied so a repeat call starts from a fresh list and row map.
        additionalInformationList.clear();
        uiModelViewHashMap.clear();

        // With no arguments or no data key, nothing is parsed and only the heading shows; the
        // second pass then finds an empty map and does nothing.
        if (bundle != null) {

            if (bundle.containsKey("data")) {
                try {
                    // A malformed string, or a missing key in any object, throws JSONException and
                    // ends the loop early. Rows already added stay on screen and are still wired
                    // by the second pass.
                    JSONArray jsonArray_main = new JSONArray(bundle.getString("data"));
                    //GET FIELD ATTRB
                    int length = jsonArray_main.length();

                    for (int i = 0; i < length; i++) {

                        int int_FieldTypeId = jsonArray_main.getJSONObject(i).getInt("FieldTypeId");
                        String str_fieldTypeName = jsonArray_main.getJSONObject(i).getString("FieldType");
                        int int_fieldId = jsonArray_main.getJSONObject(i).getInt("AdditionalInformationId");
                        String str_fieldName = jsonArray_main.getJSONObject(i).getString("FieldName");
                        long getAdditionalInfoConfigurationId = jsonArray_main.getJSONObject(i).getLong("AdditionalInfoConfigurationId");
                        // Narrows the long id to int through its decimal text. A value outside the
                        // int range makes Integer.parseInt throw NumberFormatException, which the
                        // JSONException catch below does not handle.
                        int getAdditionalConfigurationID = Integer.parseInt(String.valueOf(getAdditionalInfoConfigurationId));
                        System.out.println("GET ADDITIONAL CONFIGURATION ID"+int_fieldId);
                        CHKWPSubmissionAdditionalInfoListObservationModel wpSubmissionAdditionalInfoListObservationModel;
                        // The submission entry is built before the switch, so an object whose
                        // FieldType matches no case is still listed, just without a row.
                        wpSubmissionAdditionalInfoListObservationModel = new CHKWPSubmissionAdditionalInfoListObservationModel();
                        wpSubmissionAdditionalInfoListObservationModel.setAdditionalInfoConfigurationId(getAdditionalInfoConfigurationId);
                        wpSubmissionAdditionalInfoListObservationModel.setFieldType(str_fieldTypeName);
                        wpSubmissionAdditionalInfoListObservationModel.setFieldTypeId(int_FieldTypeId);
                        wpSubmissionAdditionalInfoListObservationModel.setFieldName(str_fieldName);
                        wpSubmissionAdditionalInfoListObservationModel.setAdditionalInformationId(int_fieldId);

                        additionalInformationList.add(wpSubmissionAdditionalInfoListObservationModel);
                        System.out.println("GET ADDITIONAL INFORMATION ID"+int_fieldId);
                        // The string switch is case-sensitive: only these six exact spellings
                        // create rows.
                        switch (str_fieldTypeName) {
                            case "Text":
                                // Inflated with a null parent, so the row's size comes from the
                                // shared layoutParams passed to addView.
                                View textView = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textView_challan_no_label = (CustomTextView) textView.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_challan_no = (CustomEditText) textView.findViewById(R.id.editText_Challan_No);
                                textView_challan_no_label.setText(str_fieldName);

                                linearLayout.addView(textView, layoutParams);
                                // The row model is the map key. Its position is what the pickers
                                // and dialogs receive and what their callbacks compare to find
                                // this row again.
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        textView);
                                break;

                            case "Date":
                                View dateView = layoutInflater.inflate(R.layout.additional_info_date_layout, null);
                                CustomTextView textView_to_date_label = (CustomTextView) dateView.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textView_to_date = (CustomTextView) dateView.findViewById(R.id.textView_To_Date);
                                LinearLayout linearLayout_to_date = (LinearLayout) dateView.findViewById(R.id.textView_Date_Layout);
                                AppCompatImageView appCompatImageView_calender = (AppCompatImageView) dateView.findViewById(R.id.ivCalender);
                                // Re-reads the theme color for the calendar icon. The drawable is
                                // wrapped so DrawableCompat.setTint can tint it on older platform
                                // versions.
                                colorTheme = spcl_universalFunctions.globalTheme();

                                Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                                        R.drawable.ic_cal_small, null));
                                DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                                appCompatImageView_calender.setImageDrawable(drawable);

                                textView_to_date_label.setText(str_fieldName);

                                linearLayout.addView(dateView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        dateView);
                                break;

                            case "Time":
                                View timeView = layoutInflater.inflate(R.layout.additional_info_time_layout, null);
                                CustomTextView textView_to_time_label = (CustomTextView) timeView.findViewById(R.id.textView_Time_Label);
                                CustomTextView textView_to_time = (CustomTextView) timeView.findViewById(R.id.textView_Time);
                                AppCompatImageView appCompatImageView_clock = (AppCompatImageView) timeView.findViewById(R.id.ivClock);
                                LinearLayout linearLayout_to_time = (LinearLayout) timeView.findViewById(R.id.textView_Time_Linear_Layout);

                                colorTheme = spcl_universalFunctions.globalTheme();
                                Drawable drawable_time = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                                        R.drawable.clock_black, null));
                                DrawableCompat.setTint(drawable_time, Color.parseColor(colorTheme));
                                appCompatImageView_clock.setImageDrawable(drawable_time);
                                textView_to_time_label.setText(str_fieldName);

                                linearLayout.addView(timeView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        timeView);
                                break;

                            // Same handling as Text, but with the numeric layout; its value is
                            // also read from editText_Challan_No.
                            case "Numeric":
                                View numericView = layoutInflater.inflate(R.layout.numeric_layout, null);
                                CustomTextView numeric_textView_challan_no_label = (CustomTextView) numericView.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText numeric_editText_challan_no = (CustomEditText) numericView.findViewById(R.id.editText_Challan_No);
                                numeric_textView_challan_no_label.setText(str_fieldName);
                                linearLayout.addView(numericView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        numericView);

                                break;

                            case "Vendor":
                                View supplierView = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView vendor_textView_challan_no_label = (CustomTextView) supplierView.findViewById(R.id.textView_Description_Label);
                                CustomTextView vendor_editText_challan_no = (CustomTextView) supplierView.findViewById(R.id.textView_Supplier_Name_Value);
                                vendor_textView_challan_no_label.setText(str_fieldName);
                                linearLayout.addView(supplierView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        supplierView);
                                break;

                            // Material rows inflate the same vendor_layout as Vendor rows and
                            // differ only in the dialog they open and the request code used.
                            case "Material":
                                View materialView = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView material_textView_challan_no_label = (CustomTextView) materialView.findViewById(R.id.textView_Description_Label);
                                CustomTextView material_editText_challan_no = (CustomTextView) materialView.findViewById(R.id.textView_Supplier_Name_Value);
                                material_textView_challan_no_label.setText(str_fieldName);
                                linearLayout.addView(materialView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(int_FieldTypeId, i, getAdditionalConfigurationID, str_fieldName, str_fieldTypeName, i, ""),
                                        materialView);
                                break;


                            // Unrecognised types add no row and no map entry, only the submission
                            // entry created above.
                            default:
                                break;
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


        // Second pass: for each row, writes its starting value into integerStringHashMap under
        // additionalFieldTypeId and attaches the handler for the picker or dialog it needs.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

            final AdditionalUIModel uiModel = entry.getKey();

            // A Vendor row starts with the current vendorID, not the displayed text; that is empty
            // until the supplier dialog returns a selection.
            if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {

                View v = entry.getValue();

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(vendorID);
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);


                // Tapping the value text opens the supplier list for this row's position, and the
                // result comes back through onActivityResult with request code 107.
                v.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Ignores taps within 1000 ms of the last accepted vendor or material tap.
                        // For example, taps at 5000 and 5600 ms open one dialog, and a tap at 6100
                        // ms opens another.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        openVendorList(uiModel.position);

                    }
                });


            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {

                // A Date row starts with whatever its date text view shows, which is the layout's
                // own text until a date is picked.
                View v = entry.getValue();
                CustomTextView toDate = (CustomTextView) v.findViewById(R.id.textView_To_Date);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(toDate.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);


                // The whole date layout is the tap target; unlike vendor and material taps, no
                // debounce is applied.
                v.findViewById(R.id.textView_Date_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        openDatePicker(uiModel.position);

                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {

                // Same as the Date case, using the time text view, its layout as tap target, and
                // the time picker.
                View v = entry.getValue();
                CustomTextView timeTextview = (CustomTextView) v.findViewById(R.id.textView_Time);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(timeTextview.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);


                v.findViewById(R.id.textView_Time_Linear_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openTimePicker(uiModel.position);

                    }
                });

            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {

                // Text and Numeric rows store only the text present now; checkForEdittextValues
                // reads it again before the data is handed on.
                View v = entry.getValue();
                CustomEditText challanNoEdittext = (CustomEditText) v.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {

                View v = entry.getValue();
                CustomEditText challanNoEdittext = (CustomEditText) v.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                // Stores materialID rather than the shown name, matching how the 108 result is
                // stored.
                View v = entry.getValue();
                CustomTextView supplierName = (CustomTextView) v.findViewById(R.id.textView_Supplier_Name_Value);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(materialID);
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                // Shares mLastClickTime with the vendor handler; the selection comes back with
                // request code 108.
                v.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        openMaterialList(uiModel.position);
                    }
                });
            }


        }

    }

    /**
     * Opens the material list dialog targeting this fragment with request code 108. The position
     * in its arguments is matched against the position extra when the result comes back.
     */
    private void openMaterialList(int position) {
        SD_Checklist_MaterialList_Fragment newFragment = new SD_Checklist_MaterialList_Fragment();

        Bundle bundle = new Bundle();

        bundle.putString("title", getResources().getString(R.string.check_list_additional_info_material_label));
        bundle.putString("hint", getResources().getString(R.string.check_list_additional_info_material_hint));
        bundle.putInt("position", position);

        newFragment.setArguments(bundle);
        newFragment.setTargetFragment(this, 108);

        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        newFragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
    }

    /**
     * Opens the supplier list dialog targeting this fragment with request code 107, passing the
     * row position so onActivityResult can find the row.
     */
    private void openVendorList(int position) {

        SD_Checklist_SupplierList_Fragment newFragment = new SD_Checklist_SupplierList_Fragment();

        Bundle bundle = new Bundle();

        bundle.putString("title", getString(R.string.vendor_name));
        bundle.putString("hint", getString(R.string.vendor_name_hint));
        bundle.putInt("position", position);

        newFragment.setArguments(bundle);

        newFragment.setTargetFragment(this, 107);
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        newFragment.show(getFragmentManager(), getResources().getString(R.string.vendor_name));
    }

    // /////////////// FOR DATE PICKER /////////////////
    private Calendar myCalendarStartDate;
    /**
     * Month of the last picked date, 1-based.
     */
    private int startMonth;

    /**
     * Stores the row position before showing the dialog, because the shared startDate listener
     * reads datePosition to decide which row to fill.
     */
    private void openDatePicker(int position) {
        this.datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * One listener serves every Date row. It formats the picked date as dd/MM/yyyy with zero
     * padding, writes it into the row whose position equals datePosition, and stores that text in
     * integerStringHashMap.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based, so monthOfYear 8 becomes startMonth 9, shown as
            // 09.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dateStarttofill = "";
            String monthStarttoFill = "";
            // Pads single digits: day 5 becomes 05, while day 15 stays 15.
            if (dayOfMonth < 10) {
                dateStarttofill = "0" + dayOfMonth;
            } else {
                dateStarttofill = "" + dayOfMonth;
            }
            if (startMonth < 10) {
                monthStarttoFill = "0" + startMonth;
            } else {
                monthStarttoFill = "" + startMonth;
            }

            // find the id of textviewand set the corresponding value
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                final AdditionalUIModel uiModel = entry.getKey();
                // Scans every row because the map is keyed by model, not position; only a Date row
                // whose position matches is changed.
                if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                    View v = entry.getValue();
                    CustomTextView stv = (CustomTextView) v.findViewById(R.id.textView_To_Date);

                    if (datePosition == uiModel.position) {
                        stv.setText(dateStarttofill + "/" + monthStarttoFill + "/" + year);

                        // Replaces this field's entry with the formatted text just set, so the
                        // stored value always matches what the row shows.
                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                        customAdditionalModel.setFieldValue(stv.getText().toString());
                        customAdditionalModel.setFieldName(uiModel.fieldName);
                        customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

                    }
                }
            }
        }
    };


    // ////////// FOR TIME PICKER //////////
    private void openTimePicker(int position) {
        // Records the row so the callback knows which Time row to fill, then opens the dialog at
        // the current hour and minute in 24-hour mode.
        this.timePosition = position;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        calendar.get(Calendar.SECOND);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String add_tetxtt = "";
                String add_doc_date = "";
                // Formats the time as HH:mm with zero padding: hourOfDay 7 and minute 5 give
                // 07:05, and 14 and 30 give 14:30.
                if (hourOfDay < 10) {
                    add_tetxtt = "0" + hourOfDay;
                } else {
                    add_tetxtt = String.valueOf(hourOfDay);
                }

                if (minute < 10) {
                    add_doc_date = "0" + minute;
                } else {
                    add_doc_date = String.valueOf(minute);
                }

                // find the id of textviewand set the corresponding value
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                    final AdditionalUIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                        View v = entry.getValue();
                        CustomTextView stv = (CustomTextView) v.findViewById(R.id.textView_Time);
                        // Only the Time row whose position matches timePosition is updated, and
                        // its new text replaces the stored value.
                        if (timePosition == uiModel.position) {
                            stv.setText(add_tetxtt + ":" + add_doc_date);

                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                            customAdditionalModel.setFieldValue(stv.getText().toString());
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

                        }
                    }
                }


            }
        }, hour, minute, true);
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }


    /**
     * Receives results from the list dialogs opened with setTargetFragment: 107 for vendors and
     * 108 for materials. The position extra, 0 when absent, selects the row to update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                    final AdditionalUIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                        View v = entry.getValue();

                        CustomTextView supplierName = (CustomTextView) v.findViewById(R.id.textView_Supplier_Name_Value);
                        // Only the Vendor row whose position equals the returned position gets the
                        // supplier name as text; integerStringHashMap gets the supplier id instead
                        // of the name.
                        if (data.getIntExtra("position", 0) == uiModel.position) {
                            supplierName.setText(data.getStringExtra("supplierName"));
                            // vendorID is a single field for all Vendor rows, so it holds the most
                            // recent selection.
                            vendorID = data.getStringExtra("supplierID");

                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                            customAdditionalModel.setFieldValue(vendorID);
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

                        }

                    }
                }
                break;

            case 108:
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

                    final AdditionalUIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                        View v = entry.getValue();
                        CustomTextView materialName = (CustomTextView) v.findViewById(R.id.textView_Supplier_Name_Value);
                        // Only the Material row with the returned position is updated: the name
                        // goes to the view, and the id goes to materialID and the stored value.
                        if (data.getIntExtra("position", 0) == uiModel.position) {
                            materialName.setText(data.getStringExtra("materialName"));
                            materialID = data.getStringExtra("materialID");

                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                            customAdditionalModel.setFieldValue(materialID);
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

                        }

                    }
                }
                break;

        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    //  ADDITIONAL INFORMATION DATA

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hand-off point: when the fragment is reported not visible, the current field values
        // are published to both models. A call with true does nothing beyond the superclass.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The save model is null if this runs before onCreateView, so the first publish is
            // guarded.
            if (saveChecklistObservationModel != null) {
                saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);
            }

            // check eddittext
            checkForEdittextValues();
            // Both collections are assigned at declaration and never reassigned, so in practice
            // only a null create model, before onCreateView, skips the rebuild.
            if ((integerStringHashMap != null && createChecklistObservationModel != null) && (additionalDTOModelArrayList != null)) {
                additionalDTOModelArrayList.clear();
                // Clears the create model's list first. If integerStringHashMap is empty, it stays
                // null, and the save model keeps only the list set above.
                createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                AdditionalDTOModel additionalDTOModel = null;
                if (integerStringHashMap.size() > 0) {
                    for (Map.Entry entry : integerStringHashMap.entrySet()) {
                        additionalDTOModel = new AdditionalDTOModel();
                        // The map key becomes the string field id. The same field value goes into
                        // both the value and the information of each DTO.
                        additionalDTOModel.setCheckListAdditionalInformationFieldId(entry.getKey() + "");
                        additionalDTOModel.setFieldValue(((CustomAdditionalModel) entry.getValue()).getFieldValue());
                        additionalDTOModel.setInformation(((CustomAdditionalModel) entry.getValue()).getFieldValue());
                        additionalDTOModel.setFieldTypeID(((CustomAdditionalModel) entry.getValue()).getFieldTypeID());
                        additionalDTOModel.setFieldName(((CustomAdditionalModel) entry.getValue()).getFieldName());
                        additionalDTOModel.setFieldTypeName(((CustomAdditionalModel) entry.getValue()).getFieldTypeName());
                        additionalDTOModelArrayList.add(additionalDTOModel);

                        // SET DATA TO ADDITIONAL INFORMATION LIST

                        int additionalInfoConfigurationId = (int) entry.getKey();

                        // Copies the value into every submission entry whose
                        // AdditionalInfoConfigurationId, cast to int, equals the map key; entries
                        // with no matching key keep their earlier information.
                        for (int i = 0; i < additionalInformationList.size(); i++) {
                            if (additionalInfoConfigurationId == (int) additionalInformationList.get(i).getAdditionalInfoConfigurationId()) {
                                additionalInformationList.get(i).setInformation(((CustomAdditionalModel) entry.getValue()).getFieldValue());

                            }
                        }


                    }

                    // Sorts numerically by parsing the string ids: ids 12 and 9 come out as 9 then
                    // 12, whereas a string comparison would put 12 first. The ids were built from
                    // int keys, so parsing succeeds.
                    Collections.sort(this.additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                        @Override
                        public int compare(final AdditionalDTOModel object1, final AdditionalDTOModel object2) {
                            return new Integer(object1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(object2.getCheckListAdditionalInformationFieldId()));
                        }
                    });
                    // Published only after sorting, so the create model receives the list in
                    // field-id order.
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);

                    // Publishes the submission list again, now that the information values from
                    // the loop are in it.
                    saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);


                }


            }

        }
    }

    /**
     * Refreshes the stored values of Text and Numeric rows from their EditTexts, since no listener
     * updates integerStringHashMap as the user types. Pickers and dialogs already keep the other
     * row types current.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {

            final AdditionalUIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                View v = entry.getValue();
                CustomEditText challanNoEdittext = (CustomEditText) v.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                View v = entry.getValue();
                CustomEditText challanNoEdittext = (CustomEditText) v.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);

            }
        }
    }


}
