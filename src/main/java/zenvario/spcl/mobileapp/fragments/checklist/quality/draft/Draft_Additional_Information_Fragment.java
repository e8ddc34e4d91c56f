/*
 * Builds a scrollable form of additional-information fields from a JSON array in the fragment
 * arguments, with one inflated row per entry, and gathers the answers for a checklist model held
 * by the Application. onCreateView registers with that model and builds the rows.
 * parseDataForFieldsGeneration then wires each row: vendor and material rows open list dialogs
 * whose results return through onActivityResult, and date and time rows open platform pickers.
 * Answers are kept in integerStringHashMap, keyed by field id. Rows are found again by scanning
 * uiModelViewHashMap for a matching type name and position. When the page is hidden,
 * setUserVisibleHint rereads the typed inputs and hands a sorted DTO list to the shared model.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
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
 * Answers reach the shared model only when setUserVisibleHint is called with false; until then
 * they live only in this fragment's maps.
 */
public class Draft_Additional_Information_Fragment extends Fragment implements Observer {

    private View view;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    /**
     * One LayoutParams instance is shared by the scroll view, its child and every row:
     * MATCH_PARENT in both directions with margins of 20 left and right and 3 top and bottom.
     */
    private LinearLayout.LayoutParams layoutParams;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater layoutInflater;
    private FragmentManager fragmentManager;
    /**
     * Maps each row's model to its inflated view. Rows are never fetched by key; every lookup
     * scans all entries and filters on fieldTypeName and position.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Collected answers keyed by the model's additionalFieldTypeId. A later put for the same field
     * replaces the earlier one, so each field yields at most one DTO.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();
    /**
     * The same list instance is reused for every publish; it is cleared and refilled each time the
     * page is hidden.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Set by openDatePicker and read by onDateSet; it holds only the most recently opened Date
     * row.
     */
    private int datePosition;
    /**
     * Set by open_TimePicker and read by its listener; it holds only the most recently opened Time
     * row.
     */
    private int timePosition;
    /**
     * Starts at the current date and then keeps the last picked date. It is shared by all Date
     * rows, so a second Date row's dialog opens on the first row's choice.
     */
    private Calendar myCalendarStartDate;
    /**
     * 1-based month from the last onDateSet, since DatePicker reports months from 0.
     */
    private int startMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application object, so it outlives this fragment and is shared
        // with anything else that reads it from there.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView. A repeat call after the view is recreated
        // adds no duplicate, because Observable ignores an observer that is already registered.
        createChecklistObservationModel.addObserver(this);
        createChecklistObservationModel.setAdditionalDtoPageShown(true);
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        // layoutInflater and myCalendarStartDate must be set before this call, because the row
        // inflation and the later pickers use them.
        initializeUI();
        // The ScrollView built in initializeUI is returned as the root; the container is not used
        // to attach it.
        return scrollView;
    }

    /**
     * Builds a vertical LinearLayout inside a ScrollView and then fills it with the field rows.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // Rows go into linearLayout rather than scrollView, because a ScrollView accepts only one
        // direct child.
        scrollView.addView(linearLayout, layoutParams);
        parseDataForFieldsGeneration();
    }

    /**
     * Works in two passes. The first inflates one row per JSON entry and records it in
     * uiModelViewHashMap. The second walks that map to attach click handlers and to seed
     * integerStringHashMap with prefilled Text and Numeric values. With no arguments or no "data"
     * key, the form stays empty.
     */
    private void parseDataForFieldsGeneration() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                try {
                    // Text that is not a JSON array throws JSONException here, and no rows are
                    // built.
                    JSONArray jsonArray = new JSONArray(bundle.getString("data"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each getJSONObject(i) call fetches the same entry again; a missing key
                        // on any of the five reads throws JSONException.
                        int fieldTypeId = jsonArray.getJSONObject(i).getInt("FieldTypeId");
                        String fieldTypeName = jsonArray.getJSONObject(i).getString("FieldType");
                        int checkListAdditionalInformationFieldId = jsonArray.getJSONObject(i).getInt("CheckListAdditionalInformationFieldId");
                        String fieldName = jsonArray.getJSONObject(i).getString("FieldName");
                        String fieldValue = jsonArray.getJSONObject(i).getString("FieldValue");
                        // text, date, vendor name, numeric, material
                        switch (fieldTypeName) {
                            // Type names are matched case-sensitively, so an entry of "text" or an
                            // unknown type gets no row and no map entry.
                            case "Text":
                                // chllan name field
                                View view = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textView_Challan_Number_Label = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Challan_No = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                textView_Challan_Number_Label.setText(fieldName);
                                editText_Challan_No.setText(fieldValue);
                                // addView appends, so rows appear on screen in array order even
                                // though the map that tracks them has no order.
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId, fieldName, fieldTypeName, i, ""), view);
                                break;
                            case "Date":
                                View view1 = layoutInflater.inflate(R.layout.date_layout, null);
                                CustomTextView textView_To_Date_Label = (CustomTextView) view1.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textView_To_Date = (CustomTextView) view1.findViewById(R.id.textView_To_Date);
                                textView_To_Date_Label.setText(fieldName);
                                textView_To_Date.setText(fieldValue);
                                linearLayout.addView(view1, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId, fieldName, fieldTypeName, i, ""), view1);
                                break;
                            case "Time":
                                View view2 = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView textView_Time_Label = (CustomTextView) view2.findViewById(R.id.textView_Time_Label);
                                CustomTextView textView_Time = (CustomTextView) view2.findViewById(R.id.textView_Time);
                                textView_Time_Label.setText(fieldName);
                                textView_Time.setText(fieldValue);
                                linearLayout.addView(view2, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId, fieldName, fieldTypeName, i, ""), view2);
                                break;
                            case "Vendor":
                                View view3 = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView textView_Description_Label = (CustomTextView) view3.findViewById(R.id.textView_Description_Label);
                                CustomTextView textView_Supplier_Name_Value = (CustomTextView) view3.findViewById(R.id.textView_Supplier_Name_Value);
                                textView_Description_Label.setText(fieldName);
                                textView_Supplier_Name_Value.setText(fieldValue);
                                linearLayout.addView(view3, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId,fieldName, fieldTypeName, i, ""), view3);
                                break;
                            case "Numeric":
                                View view4 = layoutInflater.inflate(R.layout.numeric_layout, null);
                                CustomTextView textView_Challan_Number_Label1 = (CustomTextView) view4.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Challan_No1 = (CustomEditText) view4.findViewById(R.id.editText_Challan_No);
                                textView_Challan_Number_Label1.setText(fieldName);
                                editText_Challan_No1.setText(fieldValue);
                                linearLayout.addView(view4, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId, fieldName, fieldTypeName, i, ""), view4);
                                break;
                            case "Material":
                                // Material reuses vendor_layout, so both row kinds share the view
                                // ids that the click wiring and onActivityResult look up.
                                View view5 = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView textView_Description_Label1 = (CustomTextView) view5.findViewById(R.id.textView_Description_Label);
                                CustomTextView textView_Supplier_Name_Value1 = (CustomTextView) view5.findViewById(R.id.textView_Supplier_Name_Value);
                                // Only the Material label gets setCompulsoryAsterisk; the Vendor
                                // label, built from the same layout, does not.
                                textView_Description_Label1.setText(spcl_universalFunctions.setCompulsoryAsterisk(fieldName));
                                textView_Supplier_Name_Value1.setText(fieldValue);
                                linearLayout.addView(view5, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, checkListAdditionalInformationFieldId, fieldName, fieldTypeName, i, ""), view5);
                                break;

                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged. The catch sits outside the loop, so a bad
                    // third entry leaves the first two rows in place and skips the rest.
                    e.printStackTrace();
                }
            }
        }
        // Second pass over the finished rows. HashMap iteration order is unspecified, so nothing
        // in this loop may depend on row order.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            final AdditionalUIModel uiModel = entry.getKey();
            // equalsIgnoreCase is broader than the switch above, but only exact type names ever
            // reach the map.
            if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                View vendorView = entry.getValue();
                CustomTextView textView_Supplier_Name_Value = (CustomTextView) vendorView.findViewById(R.id.textView_Supplier_Name_Value);
                textView_Supplier_Name_Value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mis-clicking prevention, using threshold of 1000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // Worked example: a tap at 5000 ms is handled and stamps 5000. A tap at
                        // 5600 ms is dropped (600 < 1000) without moving the stamp, and one at
                        // 6000 ms passes. Material rows share the same stamp, so a Vendor tap also
                        // blocks a Material tap for the next second.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The position goes into the dialog's arguments; onActivityResult compares
                        // the returned "position" extra against each Vendor row's position.
                        openVendorList(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                View dateView = entry.getValue();
                CustomTextView textView_To_Date = (CustomTextView) dateView.findViewById(R.id.textView_To_Date);
                textView_To_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only records which row is being edited; the shared startDate listener
                        // writes the value.
                        openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                View timeView = entry.getValue();
                CustomTextView textView_Time = (CustomTextView) timeView.findViewById(R.id.textView_Time);
                textView_Time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only records which row is being edited; the listener created in
                        // open_TimePicker writes the value.
                        open_TimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                View view = entry.getValue();
                CustomEditText editText_Challan_No = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                additionalModel.setFieldValue(editText_Challan_No.getText().toString());
                additionalModel.setFieldName(uiModel.fieldName);
                additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                // Seeds the answer with the prefilled text, so an untouched field is still sent.
                // checkForEdittextValues repeats this on hide to pick up edits.
                integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                // chllan name field
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                // Handled exactly like Text. The value is kept as the raw string, with no number
                // check here.
                View view = entry.getValue();
                CustomEditText editText_Challan_No = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                additionalModel.setFieldValue(editText_Challan_No.getText().toString());
                additionalModel.setFieldName(uiModel.fieldName);
                additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                View vendorView = entry.getValue();
                CustomTextView textView_Supplier_Name_Value = (CustomTextView) vendorView.findViewById(R.id.textView_Supplier_Name_Value);
                textView_Supplier_Name_Value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mis-clicking prevention, using threshold of 1000 ms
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
     * Opens the material list dialog with a title, a hint and the row position in its arguments.
     * The result comes back to this fragment's onActivityResult because this fragment is set as
     * the target.
     */
    private void openMaterialList(int position) {
        SD_Checklist_MaterialList_Fragment fragment = new SD_Checklist_MaterialList_Fragment();
        Bundle bundle11 = new Bundle();
        bundle11.putString("title", getResources().getString(R.string.check_list_additional_info_material_label));
        bundle11.putString("hint", getResources().getString(R.string.check_list_additional_info_material_hint));
        bundle11.putInt("position", position);
        fragment.setArguments(bundle11);
        // 108 is this dialog's request code, which onActivityResult matches to the Material rows.
        fragment.setTargetFragment(this, 108);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        fragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
    }

    /**
     * Same as openMaterialList, but it opens the supplier dialog with supplier strings and request
     * code 107.
     */
    private void openVendorList(int position) {
        SD_Checklist_SupplierList_Fragment fragment = new SD_Checklist_SupplierList_Fragment();
        Bundle bundle11 = new Bundle();
        bundle11.putString("title", getResources().getString(R.string.check_list_additional_info_supplier_label));
        bundle11.putString("hint", getResources().getString(R.string.sd_checklist_supplier_name_hint));
        bundle11.putInt("position", position);
        fragment.setArguments(bundle11);
        fragment.setTargetFragment(this, 107);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        fragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
    }

    /**
     * The dialog opens on myCalendarStartDate: today at first, and the last picked date
     * afterwards.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Time of the last accepted Vendor or Material tap, in elapsedRealtime milliseconds. The
     * initial 0 lets the first tap through unless the device booted less than a second ago.
     */
    private long mLastClickTime = 0;
    /**
     * A single listener is shared by every Date row; datePosition decides which row receives the
     * result.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            // Stored so that the next date dialog reopens on this date.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DATE, dayOfMonth);
            String _day = "";
            // Worked example: dayOfMonth 5 with monthOfYear 8 gives _day "05", startMonth 9 and
            // _month "09". The text becomes "05/09/" followed by the four-digit year.
            if (dayOfMonth < 10) {
                _day = "0" + dayOfMonth;
            } else {
                _day = "" + dayOfMonth;
            }
            String _month = "";
            if (startMonth < 10) {
                _month = "0" + startMonth;
            } else {
                _month = "" + startMonth;
            }
            // Scans every row because the map is keyed by model, not position; only the Date row
            // whose position equals datePosition is updated.
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                    View dateView = entry.getValue();
                    CustomTextView textView2 = (CustomTextView) dateView.findViewById(R.id.textView_To_Date);
                    if (datePosition == uiModel.position) {
                        textView2.setText(_day + "/" + _month + "/" + year);
                        CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                        additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        // The value is read back from the TextView, so the stored answer and the
                        // shown text are identical.
                        additionalModel.setFieldValue(textView2.getText().toString());
                        additionalModel.setFieldName(uiModel.fieldName);
                        additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                    }
                }
            }

        }
    };


    /**
     * Opens a 24-hour dialog on the current time and writes the pick into the Time row at
     * timePosition.
     */
    private void open_TimePicker(int position) {
        timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        // The second is captured when the dialog opens and reused in the result, since the picker
        // offers no seconds.
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                        View timeView = entry.getValue();
                        CustomTextView textView_Time = (CustomTextView) timeView.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            // Parts are not zero-padded, unlike the date text: hour 9, minute 5
                            // and second 7 give "9:5:7".
                            textView_Time.setText(selectedHour + ":" + selectedMinute + ":" + second);
                            CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                            additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                            additionalModel.setFieldValue(textView_Time.getText().toString());
                            additionalModel.setFieldName(uiModel.fieldName);
                            additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                        }
                    }
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Notifications from the shared model are received and ignored; only the registration and its
     * removal matter.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onDestroyView() {
        if (createChecklistObservationModel != null) {
            // The model lives in the Application, so without this call it would keep a reference
            // to this fragment after its view is gone.
            createChecklistObservationModel.deleteObserver(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code used in openVendorList, 108 the one used in openMaterialList.
        // Results for any other code are ignored.
        if (requestCode == 107) {
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                    View vendorView = entry.getValue();
                    CustomTextView textView_Supplier_Name_Value = (CustomTextView) vendorView.findViewById(R.id.textView_Supplier_Name_Value);
                    // A missing "position" extra defaults to 0, which matches the row at position
                    // 0 if that row is a Vendor.
                    if ((data.getIntExtra("position", 0)) == uiModel.position) {
                        // The shown text becomes the stored answer and replaces any earlier pick
                        // for the same field.
                        textView_Supplier_Name_Value.setText(data.getStringExtra("supplierName"));
                        CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                        additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        additionalModel.setFieldValue(textView_Supplier_Name_Value.getText().toString());
                        additionalModel.setFieldName(uiModel.fieldName);
                        additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                    }
                }
            }
        } else if (requestCode == 108) {
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                    View materialView = entry.getValue();
                    CustomTextView textView_Supplier_Name_Value = (CustomTextView) materialView.findViewById(R.id.textView_Supplier_Name_Value);
                    if ((data.getIntExtra("position", 0)) == uiModel.position) {
                        // Material results carry the name under "materialName" rather than
                        // "supplierName".
                        textView_Supplier_Name_Value.setText(data.getStringExtra("materialName"));
                        CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                        additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        additionalModel.setFieldValue(textView_Supplier_Name_Value.getText().toString());
                        additionalModel.setFieldName(uiModel.fieldName);
                        additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                    }
                }
            }
        }
    }

    /**
     * Acts only when the page becomes hidden. The model's list is set to null before rebuilding,
     * so with no answers collected it stays null rather than becoming an empty list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Runs first, so text typed since creation is in the map before the map is copied.
            checkForEdittextValues();
            // The map and the list are created with the fragment and never reassigned. Only the
            // model check can fail, which happens if this runs before onCreateView has set it.
            if (integerStringHashMap != null) {
                if (createChecklistObservationModel != null) {
                    if (additionalDTOModelArrayList != null) {
                        additionalDTOModelArrayList.clear();
                        createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                        if (integerStringHashMap.size() > 0) {
                            for (Map.Entry<Integer, CustomAdditionalModel> entrySet : integerStringHashMap.entrySet()) {
                                AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                                // The map key becomes the CheckListAdditionalInformationFieldId,
                                // as a string.
                                additionalDTOModel.setCheckListAdditionalInformationFieldId("" + entrySet.getKey());
                                additionalDTOModel.setFieldValue(entrySet.getValue().getFieldValue());
                                additionalDTOModel.setFieldTypeID(entrySet.getValue().getFieldTypeID());
                                additionalDTOModel.setFieldName(entrySet.getValue().getFieldName());
                                additionalDTOModel.setFieldTypeName(entrySet.getValue().getFieldTypeName());
                                additionalDTOModelArrayList.add(additionalDTOModel);
                            }
                            // Sorting is numeric: ids 9 and 10 come out as 9 then 10, where a
                            // string comparison would put "10" first. Parsing cannot fail, because
                            // every id string was built from an Integer key.
                            Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                                @Override
                                public int compare(AdditionalDTOModel o1, AdditionalDTOModel o2) {
                                    return new Integer(o1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(o2.getCheckListAdditionalInformationFieldId()));
                                }
                            });
                            createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the current text of each Text and Numeric input into integerStringHashMap, replacing
     * the values seeded at creation. Other row types keep whatever the pickers and dialogs last
     * stored.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                View view = entry.getValue();
                CustomEditText editText_Challan_No = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                additionalModel.setFieldValue(editText_Challan_No.getText().toString());
                additionalModel.setFieldName(uiModel.fieldName);
                additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
                // chllan name field
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                View view = entry.getValue();
                CustomEditText editText_Challan_No = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel additionalModel = new CustomAdditionalModel();
                additionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                additionalModel.setFieldValue(editText_Challan_No.getText().toString());
                additionalModel.setFieldName(uiModel.fieldName);
                additionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, additionalModel);
            }
        }
    }
}
