/*
 * Builds a scrollable form of extra work-permit fields at run time from a JSON array passed in the
 * fragment arguments, one row per entry, and collects the row values for the shared
 * create-work-permit model. parseDataForFieldsGeneration inflates each row, pairs its model with
 * its view in uiModelViewHashMap, then seeds integerStringHashMap with each row's starting value
 * and attaches date and time pickers. Picker callbacks and onActivityResult overwrite entries in
 * that map as the user picks values, while typed text is read back only when the fragment is
 * hidden. On hiding, setUserVisibleHint turns the map into a sorted DTO list and stores it on the
 * shared model, which this fragment observes between onCreateView and onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list.Manual_Ref_No_List;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.AdditionalUIModel;
import zenvario.spcl.mobileapp.model.CustomAdditionalModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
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

public class Update_WorkPermit_Additional_Information_Fragment extends Fragment implements Observer {

    //UI Parameters
    private LayoutInflater layoutInflater;
    /**
     * Vertical container that holds every generated row; it is the only child of scrollView.
     */
    private LinearLayout linearLayout;
    /**
     * One params instance with 20 px side margins and 3 px top and bottom margins, shared by the
     * scroll view, the container and every row.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ScrollView scrollView;

    //Others
    private SPCL_Application spcl_application;
    /**
     * Application-wide model obtained in onCreateView; this fragment writes the collected DTO list
     * into it.
     */
    private CreateWorkPermitModel createWorkPermitModel;

    /**
     * Links each row's parsed model to its inflated view. HashMap iteration order is unspecified,
     * so every loop over it finds rows by type id and position, never by order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Values to submit, keyed by each row model's additionalFieldTypeId. A put with an existing
     * key replaces the earlier entry, which is how picker results and refreshed text overwrite the
     * seeded values.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    CustomEditText editText_Challan_No;
    /**
     * Holds the text view of the most recently built HSE manual reference row; the 11251 branches
     * read from this field rather than from the entry's own view.
     */
    CustomTextView textView_Text_Challan_No;

    private Manual_Ref_No_List manual_ref_no_list;
    /**
     * Reused between hides: cleared and refilled each time the fragment becomes invisible, then
     * passed to the shared model.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: layoutInflater and myCalendarStartDate must be set before
        // initializeUI or any picker runs, since row inflation reads the inflater and the date
        // dialog opens on the calendar's date.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Registered here and removed in onDestroyView, so the shared model holds this fragment
        // only while its view exists.
        createWorkPermitModel.addObserver(this);
        layoutInflater = inflater;
        myCalendarStartDate = Calendar.getInstance();
        initializeUI();
        // The scroll view built in code is the fragment's root view; no XML layout is inflated for
        // the root.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the root hierarchy, then fills it; rows can only be added once linearLayout exists,
     * so the parse call must stay last.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);
        parseDataForFieldsGeneration();
    }

    /**
     * Scratch field reused for each inflated row in the parse loop; the listener pass below
     * declares its own local view instead.
     */
    private View view;

    /**
     * Works in two passes. The first reads the "data" argument, a JSON array string, and inflates
     * one row per entry in array order, choosing the layout from the FieldType string. The second
     * walks uiModelViewHashMap and, by the numeric FieldTypeId, seeds integerStringHashMap and
     * attaches picker listeners. With no arguments or no "data" key both passes find nothing, and
     * the form stays empty.
     */
    private void parseDataForFieldsGeneration() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                JSONArray jsonArray = null;
                try {
                    // A string that isn't a JSON array, or any object missing one of the keys read
                    // below, throws JSONException. The loop stops there, rows already added stay,
                    // and the second pass still runs over them.
                    jsonArray = new JSONArray(bundle.getString("data"));
                    int length = jsonArray.length();

                    for (int i = 0; i < length; i++) {
                        String checkListAdditionalInformationId = jsonArray.getJSONObject(i).getString("WorkPermitAdditionalInformationId");
                        int fiedTypeID = jsonArray.getJSONObject(i).getInt("FieldTypeId");
                        System.out.println("fieldTypeId : "+fiedTypeID);
                        String fieldType = jsonArray.getJSONObject(i).getString("FieldType");
                        int checkListAdditionalInformationFieldId = jsonArray.getJSONObject(i).getInt("WorkPermitAdditionalInformationFieldId");
                        String fieldName = jsonArray.getJSONObject(i).getString("FieldName");
                        String fieldValue = jsonArray.getJSONObject(i).getString("FieldValue");
                        // FieldType strings map to internal codes; a type not listed keeps -1,
                        // which no case below matches, so that entry gets no row and no value.
                        int fieldTypeCode = -1;
                        switch (fieldType) {
                            case "Text":
                                fieldTypeCode = 0;
                                break;
                            case "Date":
                                fieldTypeCode = 2;
                                break;
                            case "Time":
                                fieldTypeCode = 3;
                                break;
                            case "Numeric":
                                fieldTypeCode = 4;
                                break;
                            case "HSEManualRefNo":
                                fieldTypeCode = 1;
                                break;

                        }

                        switch (fieldTypeCode) {
                            case 0:
                                // Numeric rows (case 4) inflate this same text layout; only their
                                // FieldTypeId tells them apart in the later branches.
                                view = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textView_Label = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                textView_Label.setText(fieldName);
                                editText.setText(fieldValue);
                                linearLayout.addView(view, layoutParams);
                                // Only text rows pass the server's
                                // WorkPermitAdditionalInformationId; date, time and numeric rows
                                // pass an empty string, and the HSE row uses a constructor without
                                // it.
                                uiModelViewHashMap.put(new AdditionalUIModel(checkListAdditionalInformationId, fiedTypeID, i, checkListAdditionalInformationFieldId, fieldName, fieldType, i,fieldValue), view);
                                break;
                            case 1:
                                view = layoutInflater.inflate(R.layout.hse_ref_no_layout, null);
                                CustomTextView textView_HSE_Manual_Label = (CustomTextView) view.findViewById(R.id.textView_HSE_Manual_Ref_No_Label);
                                textView_Text_Challan_No = (CustomTextView) view.findViewById(R.id.textView_Text_Challan_No);
                                textView_HSE_Manual_Label.setText(fieldName);
                                textView_Text_Challan_No.setText(fieldValue);
                                // From API 21 the soft keyboard is kept from opening when the
                                // field gets focus; older versions make the text selectable
                                // instead. With setFocusable(false) the value cannot be typed
                                // into.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    textView_Text_Challan_No.setShowSoftInputOnFocus(false);
                                } else {
                                    textView_Text_Challan_No.setTextIsSelectable(true);
                                }
                                textView_Text_Challan_No.setFocusable(false);
                                linearLayout.addView(view, layoutParams);
                                // An empty string is passed here in place of the server value,
                                // while the view itself still shows fieldValue.
                                uiModelViewHashMap.put(new AdditionalUIModel(fiedTypeID, i, checkListAdditionalInformationFieldId, fieldName, fieldType,i, ""), view);
                                break;
                            case 2:
                                view = layoutInflater.inflate(R.layout.date_layout, null);
                                CustomTextView textView_To_Date_Label = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textView_To_Date = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                                textView_To_Date_Label.setText(fieldName);
                                textView_To_Date.setText(fieldValue);
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel("", fiedTypeID, i, checkListAdditionalInformationFieldId, fieldName, fieldType, i, fieldValue), view);
                                break;
                            case 3:
                                view = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView textView_From_time_Label = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                                CustomTextView textView_From_Time = (CustomTextView) view.findViewById(R.id.textView_Time);
                                textView_From_time_Label.setText(fieldName);
                                textView_From_Time.setText(fieldValue);
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel("", fiedTypeID, i, checkListAdditionalInformationFieldId, fieldName, fieldType, i, fieldValue), view);
                                break;
                            case 4:
                                view = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textView_Challan_Label = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Challan_Number = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                textView_Challan_Label.setText(fieldName);
                                editText_Challan_Number.setText(fieldValue);
                                linearLayout.addView(view, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel("", fiedTypeID, i, checkListAdditionalInformationFieldId, fieldName, fieldType, i, fieldValue), view);
                                break;

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Keyed on FieldTypeId, not on the FieldType string used above, so a row's seed and
        // listener depend on the server id. Each branch looks up views by the ids of one layout,
        // for example 170 uses textView_To_Date and 171 uses textView_Time, so an id must arrive
        // with the matching layout or findViewById returns null.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel additionalUIModel = entry.getKey();
            if (additionalUIModel.fieldTypeID == 170) {
                View view = entry.getValue();
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                // Date, time and 172 rows copy the field id when seeded; the 169 and 11251 seeds
                // set none, and checkForEdittextValues adds it when the fragment is hidden.
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                // Date and time entries start with the server value the row shows, so an unchanged
                // field keeps it. Picking a new one replaces it.
                checkListAdditionalInformationModel.setFieldValue(additionalUIModel.previousValue);
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
                // The listener captures this row's model, so a tap opens the dialog for that row's
                // position only.
                view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(additionalUIModel.position);
                    }
                });
            } else if (additionalUIModel.fieldTypeID == 171) {
                View view = entry.getValue();
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(additionalUIModel.previousValue);
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
                view.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(additionalUIModel.position);
                    }
                });
            } else if (additionalUIModel.fieldTypeID == 169) {
                View view = entry.getValue();
                CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                // Seeded from the view's current text, which at build time is the server's
                // FieldValue; later edits are read again by checkForEdittextValues when the
                // fragment is hidden.
                checkListAdditionalInformationModel.setFieldValue(editText.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            } else if (additionalUIModel.fieldTypeID == 11251) {
                View view = entry.getValue();
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(textView_Text_Challan_No.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            } else if (additionalUIModel.fieldTypeID == 172) {
                View view = entry.getValue();
                CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(editText.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            }
        }
    }

    /**
     * Position of the row whose date dialog is open; set in openDatePicker and read by the shared
     * startDate listener.
     */
    private int datePosition;
    /**
     * One calendar serves all date rows: created in onCreateView and updated on each pick, so
     * every date dialog opens on the last date chosen in any row, or on today before the first
     * pick.
     */
    private Calendar myCalendarStartDate;
    private int startMonth;
    /**
     * A single listener for every date row; it receives no row information and finds its target
     * through datePosition.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so 1 is added for display. Example: dayOfMonth 5 and
            // monthOfYear 2 give day "05" and sMonth "03", shown as 05/03/ followed by the year.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day;
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = "" + dayOfMonth;
            }
            String sMonth;
            if (startMonth < 10) {
                sMonth = "0" + (startMonth);
            } else {
                sMonth = "" + (startMonth);
            }
            // Scans all rows because the map has no index by position; only the type 170 row whose
            // position equals datePosition is updated, and its new text replaces that row's seeded
            // value in integerStringHashMap.
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel additionalUIModel = entry.getKey();
                if (additionalUIModel.fieldTypeID == 170) {
                    View view = entry.getValue();
                    CustomTextView textView_From_Date = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                    if (datePosition == additionalUIModel.position) {
                        textView_From_Date.setText(day + "/" + sMonth + "/" + year);
                        CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                        checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                        checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                        checkListAdditionalInformationModel.setFieldValue(textView_From_Date.getText().toString());
                        checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                        checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                        checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                        integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
                    }
                }
            }
        }
    };

    /**
     * Records which row the result belongs to before showing the dialog, since the listener can
     * only identify the row through this field.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private int timePosition;

    /**
     * The time dialog opens on the current hour and minute in 24-hour mode each time, unlike the
     * date dialog, which remembers the last pick.
     */
    private void openTimePicker(final int position) {
        timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel = entry.getKey();
                    if (additionalUIModel.fieldTypeID == 171) {
                        View view = entry.getValue();
                        CustomTextView textView_From_Time = (CustomTextView) view.findViewById(R.id.textView_Time);
                        // Same position match as for dates, using timePosition. Example: hour 9
                        // and minute 5 are zero-padded to "09:05".
                        if (timePosition == additionalUIModel.position) {
                            String hour, mins;
                            if (selectedHour < 10) {
                                hour = "0" + selectedHour;
                            } else {
                                hour = "" + selectedHour;
                            }
                            if (selectedMinute < 10) {
                                mins = "0" + selectedMinute;
                            } else {
                                mins = "" + selectedMinute;
                            }
                            textView_From_Time.setText(hour + ":" + mins);
                            CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                            checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                            checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                            checkListAdditionalInformationModel.setFieldValue(textView_From_Time.getText().toString());
                            checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                            checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
                        }
                    }
                }

            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Handles request code 107 only. A row of type 5 whose position equals the "position" extra, 0
     * when absent, shows the "supplierName" extra in textView_Supplier_Name_Value and stores that
     * text as its value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel additionalUIModel = entry.getKey();
                if (additionalUIModel.fieldTypeID == 5) {
                    View view = entry.getValue();
                    CustomTextView textView_From_Date = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                    int requestCode1 = data.getIntExtra("position", 0);
                    if (requestCode1 == additionalUIModel.position) {
                        textView_From_Date.setText(data.getStringExtra("supplierName"));
                        CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                        checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                        checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                        checkListAdditionalInformationModel.setFieldValue(textView_From_Date.getText().toString());
                        checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                        checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                        checkListAdditionalInformationModel.setOrdering(additionalUIModel.ordering);
                        integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
                    }
                }
            }
        }
    }

    /**
     * Called with false when the fragment leaves view, for example when paging away, and that is
     * when values are committed to the shared model. Typed values are refreshed first, then the
     * DTO list is rebuilt from integerStringHashMap.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            checkForEdittextValues();
            // The null checks cover a call made before onCreateView, when createWorkPermitModel is
            // not yet set.
            if (integerStringHashMap != null && createWorkPermitModel != null && additionalDTOModelArrayList != null) {
                additionalDTOModelArrayList.clear();
                // The model is reset to null first and gets the list back only if at least one
                // value exists, so an empty form leaves null rather than an empty list.
                createWorkPermitModel.setAdditionalDTOModelArrayList(null);
                if (integerStringHashMap.size() > 0) {
                    for (Map.Entry<Integer, CustomAdditionalModel> entry : integerStringHashMap.entrySet()) {
                        AdditionalDTOModel checkListAdditionalInformationDTOModel = new AdditionalDTOModel();
                        checkListAdditionalInformationDTOModel.setCheckListAdditionalInformationId(entry.getValue().getFieldID());
                        // The map key becomes the DTO's field id, as a string.
                        checkListAdditionalInformationDTOModel.setCheckListAdditionalInformationFieldId(entry.getKey() + "");
                        checkListAdditionalInformationDTOModel.setFieldValue(entry.getValue().getFieldValue());
                        checkListAdditionalInformationDTOModel.setFieldTypeID(entry.getValue().getFieldTypeID());
                        checkListAdditionalInformationDTOModel.setFieldName(entry.getValue().getFieldName());
                        checkListAdditionalInformationDTOModel.setFieldTypeName(entry.getValue().getFieldTypeName());
                        checkListAdditionalInformationDTOModel.setOrdering(entry.getValue().getOrdering());
                        additionalDTOModelArrayList.add(checkListAdditionalInformationDTOModel);

                    }
                    // Sorts ascending by the numeric value of that key; each key began as an
                    // Integer turned into a string, so parsing it back succeeds. Example: keys 3,
                    // 1, 2 end up ordered 1, 2, 3 instead of the HashMap's unspecified order.
                    Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                        @Override
                        public int compare(AdditionalDTOModel rhs, AdditionalDTOModel lhs) {
                            return new Integer(rhs.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(lhs.getCheckListAdditionalInformationFieldId()));

                        }
                    });
                    createWorkPermitModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                }
            }
        }
    }

    /**
     * Reads the current text of the text-entry rows (types 169 and 172) and of the HSE row (11251)
     * and overwrites their entries, so edits made since the form was built reach the DTO list.
     * Date, time and supplier rows are left alone because their callbacks store each pick as it
     * happens.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel additionalUIModel = entry.getKey();
            if (additionalUIModel.fieldTypeID == 169) {
                View view = entry.getValue();
                CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(editText.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            }
            // A separate if rather than else-if after the 169 check; since each row carries one
            // type id, at most one branch runs per entry.
            if (additionalUIModel.fieldTypeID == 11251) {
                View view = entry.getValue();
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(textView_Text_Challan_No.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            } else if (additionalUIModel.fieldTypeID == 172) {
                View view = entry.getValue();
                CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel checkListAdditionalInformationModel = new CustomAdditionalModel();
                checkListAdditionalInformationModel.setFieldID(additionalUIModel.fieldID);
                checkListAdditionalInformationModel.setFieldTypeID(additionalUIModel.fieldTypeID + "");
                checkListAdditionalInformationModel.setFieldValue(editText.getText().toString());
                checkListAdditionalInformationModel.setFieldName(additionalUIModel.fieldName);
                checkListAdditionalInformationModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, checkListAdditionalInformationModel);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
