/*
 * Builds a scrolling form of extra checklist fields from a JSON array passed in the fragment
 * arguments, with one inflated row per entry whose FieldType is Text, Date, Time, Numeric, Vendor
 * or Material. Each row's view is stored in uiModelViewHashMap under an AdditionalUIModel that
 * carries the entry's array index as its position, and integerStringHashMap holds the latest value
 * for each CheckListAdditionalInformationFieldId. Date and time pickers find their row through the
 * stored datePosition or timePosition. The supplier and material list dialogs send a "position"
 * extra back through onActivityResult with request code 107 or 108. When the page stops being
 * visible, text and numeric rows are read again, and all values are turned into AdditionalDTOModel
 * objects, sorted by field id and given to the shared CreateChecklistObservationModel.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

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

public class Additional_Information_Fragment extends Fragment implements Observer {

    /**
     * Kept from onCreateView so that parseDataForFieldsGeneration can inflate rows; it must be
     * assigned before initializeUI runs.
     */
    private LayoutInflater layoutInflater;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private View view;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private ScrollView scrollView;
    /**
     * Position of the date row whose picker was opened last; the shared startDate listener reads
     * it to know which row to fill.
     */
    private int datePosition;
    /**
     * Position of the time row whose picker was opened last; the time-set callback compares each
     * Time row against it.
     */
    private int timePosition;
    /**
     * Holds the last date picked in any date row, so every date picker reopens on that date rather
     * than on today.
     */
    private Calendar myCalendarStartDate;
    /**
     * One-based month of the last picked date, used to build the two-digit month text.
     */
    private int startMonth;

    /**
     * Maps each generated row's description to its inflated view. As a HashMap it iterates in no
     * fixed order, so every lookup walks all entries and matches on type name and position instead
     * of relying on JSON order.
     */
    private HashMap<AdditionalUIModel,View> uiModelViewHashMap = new HashMap<>();
    /**
     * Current value of each field, keyed by CheckListAdditionalInformationFieldId; writing the
     * same id again replaces the earlier value, so two JSON entries with the same id end up as one
     * value.
     */
    private HashMap<Integer,CustomAdditionalModel> integerStringHashMap = new HashMap<>();
    /**
     * Reused output list: it is cleared and refilled each time the page is hidden, then passed to
     * the shared model.
     */
    private ArrayList<AdditionalDTOModel>additionalDTOModelArrayList = new ArrayList<>();
    /**
     * Time of the last accepted click on a vendor or material row; shared by both kinds, so a
     * click on either within 1000 ms of an accepted click on either is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Font setup runs before any view is inflated.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application)getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registers with the application-wide model; onDestroyView removes the registration so the
        // model stops holding this fragment once its view is gone.
        createChecklistObservationModel.addObserver(this);
        // Tells the shared model that this page has been shown.
        createChecklistObservationModel.setAdditionalDtoPageShown(true);

        layoutInflater = inflater;
        myCalendarStartDate =  Calendar.getInstance();

        initializeUI();

        // The ScrollView built in initializeUI is the whole page; no layout file is inflated for
        // the root.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are in raw pixels; the same LayoutParams object is reused for the scroll view,
        // its inner column and every field row.
        layoutParams.setMargins(20,3,20,3);
        scrollView.setLayoutParams(layoutParams);

        scrollView.addView(linearLayout,layoutParams);

        // Rows are generated only after linearLayout exists, because each row is added to it
        // directly.
        parseDataForFieldsGeneration();

    }

    private void parseDataForFieldsGeneration() {

        final Bundle bundle = getArguments();
        // Without arguments or without a "data" key no rows are made, the second loop sees an
        // empty map and the page stays blank.
        if(bundle != null){
            if(bundle.containsKey("data")){
                final String passedData = bundle.getString("data");
                try {
                    // Each array element must have FieldTypeId, FieldType,
                    // CheckListAdditionalInformationFieldId and FieldName; a missing key throws
                    // JSONException, which ends parsing at that element while rows already added
                    // stay on screen.
                    JSONArray jsonArray = new JSONArray(passedData);
                    for (int i=0;i<jsonArray.length();i++){
                        final int fieldTypeId = jsonArray.getJSONObject(i).getInt("FieldTypeId");
                        String tempFieldName = jsonArray.getJSONObject(i).getString("FieldType");
                        final int additionalFieldTypeId = jsonArray.getJSONObject(i).getInt("CheckListAdditionalInformationFieldId");
                        final String fieldName = jsonArray.getJSONObject(i).getString("FieldName");

                        // Stays -1 for any FieldType not matched exactly (the match is
                        // case-sensitive), so such an entry gets no row and no value.
                        int fieldCaseValue = -1;

                        switch (tempFieldName) {
                            // Common fields
                            case "Text": fieldCaseValue = 0;break;
                            case "Date": fieldCaseValue = 1;break;
                            case "Time": fieldCaseValue = 2;break;
                            case "Numeric": fieldCaseValue = 3;break;
                            case "Vendor": fieldCaseValue = 4;break;
                            case "Material": fieldCaseValue = 5;break;
                        }

                        switch (fieldCaseValue) {

                            case 0: {
                                View view = layoutInflater.inflate(R.layout.text_layout,null);
                                CustomTextView descriptionTextView = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText descriptionEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                descriptionTextView.setText(fieldName);
                                linearLayout.addView(view,layoutParams);
                                // The array index i is passed both as the position and in the
                                // second argument; later lookups use position to find this row.
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;

                            case 1: {
                                View view = layoutInflater.inflate(R.layout.date_layout,null);
                                CustomTextView descriptionTextView = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView descriptionEditText = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                                descriptionTextView.setText(fieldName);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;

                            case 2: {
                                View view = layoutInflater.inflate(R.layout.time_layout,null);
                                CustomTextView timeLabelTextView = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                                CustomTextView timeTextView = (CustomTextView) view.findViewById(R.id.textView_Time);
                                timeLabelTextView.setText(fieldName);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;

                            case 3: {
                                View view = layoutInflater.inflate(R.layout.numeric_layout,null);
                                CustomTextView descriptionTextView = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText descriptionEditText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                descriptionTextView.setText(fieldName);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;

                            case 4:
                            {
                                View view = layoutInflater.inflate(R.layout.vendor_layout,null);
                                CustomTextView descriptionTextView = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                                CustomTextView supplierNameValueTextView = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                                descriptionTextView.setText(fieldName);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;

                            // Material rows reuse the vendor layout and its value view, but their
                            // label goes through setCompulsoryAsterisk, unlike every other row
                            // type.
                            case 5:
                            {
                                View view = layoutInflater.inflate(R.layout.vendor_layout,null);
                                CustomTextView descriptionTextView = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                                CustomTextView supplierNameValueTextView = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                                descriptionTextView.setText(spcl_universalFunctions.setCompulsoryAsterisk(fieldName));
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,additionalFieldTypeId,fieldName,tempFieldName,i,""),view);

                            }break;
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Now iterate through generated hashMap to store initial values and set click listeners based on views

        for(final Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

            final AdditionalUIModel uiModel = entry.getKey();

            if(uiModel.fieldTypeName.equalsIgnoreCase("Vendor")){

                View listenerView = entry.getValue();

                // Vendor values start empty and are filled only when the supplier list reports a
                // choice for this row's position.
                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue("");
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);

                CustomTextView supplierNameValueTextView = (CustomTextView) listenerView.findViewById(R.id.textView_Supplier_Name_Value);
                supplierNameValueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preventing double clicks, using threshold of 1000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // The captured position goes into the dialog arguments, and
                        // onActivityResult reads it back to find this row.
                        openVendorList(uiModel.position);

                    }
                });

            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Date")){

                View listenerView = entry.getValue();

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue("");
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);

                final CustomTextView dateTextView = (CustomTextView) listenerView.findViewById(R.id.textView_To_Date);
                dateTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Date rows have no double-click guard; each tap opens a new picker.
                        openDatePicker(uiModel.position);

                    }
                });

            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Time")){
                View listenerView = entry.getValue();

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue("");
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);

                final CustomTextView timeTextView = (CustomTextView) listenerView.findViewById(R.id.textView_Time);
                timeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openTimePicker(uiModel.position);

                    }
                });


            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Text")){
                View listenerView = entry.getValue();
                // Text rows get no listener: their initial (normally empty) content is stored now,
                // and the typed text is captured later by checkForEdittextValues.
                final CustomEditText editText = (CustomEditText) listenerView.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue(editText.getText().toString());
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric")){
                View listenerView = entry.getValue();
                final CustomEditText editText = (CustomEditText) listenerView.findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue(editText.getText().toString());
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Material")){

                View listenerView = entry.getValue();

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID(""+uiModel.fieldTypeID);
                value.setFieldValue("");
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,value);

                CustomTextView supplierNameValueTextView = (CustomTextView) listenerView.findViewById(R.id.textView_Supplier_Name_Value);
                supplierNameValueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Preventing double clicks, using threshold of 1000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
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
     * Opens the supplier list as a dialog, passing the title, hint and row position. The target
     * fragment and request code 107 route the choice to onActivityResult.
     */
    private void openVendorList(int position) {

        SD_Checklist_SupplierList_Fragment supplierList_fragment = new SD_Checklist_SupplierList_Fragment();
        Bundle vName = new Bundle();
        vName.putString("title",getResources().getString(R.string.check_list_additional_info_supplier_label));
        vName.putString("hint",getResources().getString(R.string.sd_checklist_supplier_name_hint));
        vName.putInt("position",position);
        supplierList_fragment.setArguments(vName);
        supplierList_fragment.setTargetFragment(this,107);
        supplierList_fragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomDialog);
        // Shown through getFragmentManager(), the manager this fragment belongs to, not the
        // activity's manager kept in the fragmentManager field.
        supplierList_fragment.show(getFragmentManager(),getResources().getString(R.string.check_list_additional_info_supplier_label));

    }

    /**
     * Same pattern as openVendorList but for materials, with request code 108 and the MyTheme
     * style; its tag string is the supplier label.
     */
    private void openMaterialList(int position){

        SD_Checklist_MaterialList_Fragment materialList_fragment = new SD_Checklist_MaterialList_Fragment();
        Bundle vName = new Bundle();
        vName.putString("title",getResources().getString(R.string.check_list_additional_info_material_label));
        vName.putString("hint",getResources().getString(R.string.check_list_additional_info_material_hint));
        vName.putInt("position",position);
        materialList_fragment.setArguments(vName);
        materialList_fragment.setTargetFragment(this,108);
        materialList_fragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.MyTheme);
        materialList_fragment.show(getFragmentManager(),getResources().getString(R.string.check_list_additional_info_supplier_label));

    }

    /**
     * Records which row asked for a date, then opens the picker on myCalendarStartDate, the last
     * date chosen in any date row.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Shared listener for all date rows: it saves the chosen date in myCalendarStartDate, formats
     * it as dd/MM/yyyy and writes it to the row whose position equals datePosition.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so monthOfYear 2 becomes startMonth 3.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day;
            String month;

            // Zero-pads single digits: dayOfMonth 5 with monthOfYear 2 gives "05" and "03", so the
            // row shows 05/03/ followed by the year.
            if(dayOfMonth < 10){
                day = "0"+dayOfMonth;
            }
            else
                day = ""+dayOfMonth;

            if(startMonth < 10){
                month = "0"+startMonth;
            }
            else
                month = ""+startMonth;

            for(Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

                AdditionalUIModel uiModel = entry.getKey();

                if(uiModel.fieldTypeName.equalsIgnoreCase("Date")) {

                    CustomTextView editText = (CustomTextView) entry.getValue().findViewById(R.id.textView_To_Date);

                    // Only the row that opened the picker is updated; its value is built from the
                    // text just set, so the stored value matches the display.
                    if (datePosition == uiModel.position) {
                        editText.setText(day + "/" + month + "/" + year);

                        CustomAdditionalModel value = new CustomAdditionalModel();
                        value.setFieldTypeID("" + uiModel.fieldTypeID);
                        value.setFieldValue(editText.getText().toString());
                        value.setFieldName(uiModel.fieldName);
                        value.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
                    }
                }

            }

        }


    };

    /**
     * The picker opens on the current hour and minute in 24-hour mode (the final true argument).
     * The current second is captured here, once, and added to whatever time is picked.
     */
    private void openTimePicker(int position) {

        timePosition = position;

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        final int second = c.get(Calendar.SECOND);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {

                for(Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

                    AdditionalUIModel uiModel = entry.getKey();

                    if(uiModel.fieldTypeName.equalsIgnoreCase("Time")) {

                        CustomTextView timeTextView = (CustomTextView) entry.getValue().findViewById(R.id.textView_Time);

                        if (timePosition == uiModel.position) {
                            // Parts are not zero-padded: hour 9, minute 5 and captured second 7
                            // show and store as 9:5:7.
                            timeTextView.setText(hourOfDay + ":" + minuteOfHour + ":" + second);

                            CustomAdditionalModel value = new CustomAdditionalModel();
                            value.setFieldTypeID("" + uiModel.fieldTypeID);
                            value.setFieldValue(timeTextView.getText().toString());
                            value.setFieldName(uiModel.fieldName);
                            value.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
                        }

                    }

                }

            }
        }, hour, minute, true);
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Receives choices from the supplier list (107) and material list (108). The row is found by
     * type name and by the "position" extra, which defaults to 0 when absent, so then the row from
     * JSON index 0 matches if it has that type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 107) {

            for(Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

                AdditionalUIModel uiModel = entry.getKey();

                if(uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {

                    CustomTextView editText = (CustomTextView) entry.getValue().findViewById(R.id.textView_Supplier_Name_Value);

                    if (data.getIntExtra("position",0) == uiModel.position) {
                        // The shown name also becomes the stored value, because the value is read
                        // back from this view's text.
                        editText.setText(data.getStringExtra("supplierName"));

                        CustomAdditionalModel value = new CustomAdditionalModel();
                        value.setFieldTypeID("" + uiModel.fieldTypeID);
                        value.setFieldValue(editText.getText().toString());
                        value.setFieldName(uiModel.fieldName);
                        value.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
                    }
                }

            }

        }

        else if(requestCode == 108){

            for(Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

                AdditionalUIModel uiModel = entry.getKey();

                if(uiModel.fieldTypeName.equalsIgnoreCase("Material")) {

                    CustomTextView editText = (CustomTextView) entry.getValue().findViewById(R.id.textView_Supplier_Name_Value);

                    if (data.getIntExtra("position",0) == uiModel.position) {
                        // Material rows read the "materialName" extra but show it in the same
                        // supplier value view, since both use vendor_layout.
                        editText.setText(data.getStringExtra("materialName"));

                        CustomAdditionalModel value = new CustomAdditionalModel();
                        value.setFieldTypeID("" + uiModel.fieldTypeID);
                        value.setFieldValue(editText.getText().toString());
                        value.setFieldName(uiModel.fieldName);
                        value.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
                    }
                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){

            // The page is being left: collect the values of all fields and store them, sorted by field id, in the model.

            checkForEdittextValues();

            // This can run before onCreateView, when the shared model is still null; the null
            // check then skips the whole save.
            if(integerStringHashMap != null && createChecklistObservationModel != null && additionalDTOModelArrayList != null){
                additionalDTOModelArrayList.clear();
                // The model's list is cleared to null first, so it stays null when there are no
                // field values.
                createChecklistObservationModel.setAdditionalDTOModelArrayList(null);

                if(integerStringHashMap.size() > 0){

                    for(Map.Entry<Integer,CustomAdditionalModel> entry : integerStringHashMap.entrySet()){

                        AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                        additionalDTOModel.setCheckListAdditionalInformationFieldId(""+entry.getKey());
                        additionalDTOModel.setFieldValue(entry.getValue().getFieldValue());
                        additionalDTOModel.setFieldTypeID(entry.getValue().getFieldTypeID());
                        additionalDTOModel.setFieldName(entry.getValue().getFieldName());
                        additionalDTOModel.setFieldTypeName(entry.getValue().getFieldTypeName());
                        additionalDTOModelArrayList.add(additionalDTOModel);
                    }

                    // Ids are compared as Integers, not strings: ids 12 and 3 sort as 3, 12, while
                    // string order would put "12" first. The ids come from int map keys, so
                    // parsing them does not fail.
                    Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                        @Override
                        public int compare(AdditionalDTOModel o, AdditionalDTOModel objectToCompare) {
                            return new Integer(o.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(objectToCompare.getCheckListAdditionalInformationFieldId()));
                        }
                    });

                    // The model gets this fragment's own list object; the next save clears and
                    // refills this same list.
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                }

            }

        }
    }

    /**
     * Copies the current text of every Text and Numeric row into integerStringHashMap, replacing
     * the values seeded at creation, because those rows have no change listener.
     */
    private void checkForEdittextValues() {

        for(Map.Entry<AdditionalUIModel,View> entry : uiModelViewHashMap.entrySet()) {

            AdditionalUIModel uiModel = entry.getKey();

            if(uiModel.fieldTypeName.equalsIgnoreCase("Text")) {

                CustomEditText editText = (CustomEditText) entry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID("" + uiModel.fieldTypeID);
                value.setFieldValue(editText.getText().toString());
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {

                CustomEditText editText = (CustomEditText) entry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel value = new CustomAdditionalModel();
                value.setFieldTypeID("" + uiModel.fieldTypeID);
                value.setFieldValue(editText.getText().toString());
                value.setFieldName(uiModel.fieldName);
                value.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, value);
            }

        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}
