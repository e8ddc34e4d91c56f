/*
 * Builds a scrollable form of additional checklist fields from the JSON array passed in the "data"
 * argument, with one inflated row per Text, Date, Time, Numeric or Vendor entry. Each row's view
 * is stored against its AdditionalUIModel, and Date, Time and Vendor rows get click handlers that
 * open a picker, a time dialog or a supplier-list dialog. Chosen or typed values collect in
 * integerStringHashMap, keyed by the field's additional-information id. When the fragment becomes
 * invisible, that map becomes a list sorted by id and is handed to the shared
 * CreateChecklistObservationModel.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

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
 * Registers as an Observer of the application-wide checklist model but only writes to it; nothing
 * here reacts to its notifications.
 */
public class Draft_Additional_Information_Fragment extends Fragment  implements Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private View view;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private Calendar myCalendarStartDate;
    private int startMonth;
    /**
     * Position of the Time row whose dialog is open, read back in onTimeSet to find which row
     * receives the chosen time.
     */
    private int timePosition;
    private LayoutInflater layoutInflater;
    /**
     * Links each field's metadata to its inflated row so that later callbacks can look up the
     * row's child views by id. Iteration order is HashMap order, not JSON order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap=new HashMap<>();
    /**
     * Collected values keyed by additional-information field id, so a later value for the same
     * field replaces the earlier one. Text and Numeric entries are added at build time; Date, Time
     * and Vendor entries appear only after the user picks a value.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap=new HashMap<>();
    /**
     * Rebuilt from integerStringHashMap each time the fragment is hidden. The same list instance
     * is what gets handed to the observation model.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList=new ArrayList<>();

    public Draft_Additional_Information_Fragment() {
    }

    /**
     * The returned root is the ScrollView built in initializeUI, not an inflated layout; the
     * inflater is kept so parseDataForFieldsGeneration can inflate one row per field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Set up UI-Font Theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        //get Fragment Manager
        fragmentManager = getActivity().getSupportFragmentManager();

        //Subscribe for Observer
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView so the application-held model does not keep
        // a reference to a destroyed view.
        createChecklistObservationModel.addObserver(this);

        //Register for additional Fragment shown
        createChecklistObservationModel.setAdditionalDtoPageShown(true);

        this.layoutInflater=inflater;

        //Get Calendar instance
        myCalendarStartDate = Calendar.getInstance();
        // The calendar must exist before any Date row can be clicked, because openDatePicker seeds
        // the dialog from it.
        initializeUI();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addObserver call in onCreateView; each view recreation registers again.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI()
    {
        //Initialize Scroller UI
        scrollView=new ScrollView(getActivity());

        //Initialize LinearLayout
        linearLayout=new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //Set LayoutParams for ScrollView
        layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This one params object is reused for every row added in parseDataForFieldsGeneration, so
        // each row gets the same 20/3 margins.
        layoutParams.setMargins(20,3,20,3);
        scrollView.setLayoutParams(layoutParams);
        // Every field row is added to this vertical LinearLayout, which gives a single scrolling
        // column.
        scrollView.addView(linearLayout,layoutParams);

        //Parse DATA
        parseDataForFieldsGeneration();
    }

    private void parseDataForFieldsGeneration()
    {
        // With no arguments or no "data" key, no rows are built, the maps stay empty and the hide
        // step publishes nothing.
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            if (bundle.containsKey("data"))
            {
                try {
                    // Each element must have FieldTypeId, FieldType,
                    // CheckListAdditionalInformationFieldId, FieldName and FieldValue; a missing
                    // key throws JSONException and stops the loop, so rows built before it stay on
                    // screen.
                    JSONArray jsonArray=new JSONArray(bundle.getString("data"));
                    // The loop index i is passed as the row's position, which the pickers later
                    // use to find which row to update; row 0 is the first array element.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        int fieldTypeId=jsonArray.getJSONObject(i).getInt("FieldTypeId");
                        String fieldType=jsonArray.getJSONObject(i).getString("FieldType");
                        int checkListFieldId=jsonArray.getJSONObject(i).getInt("CheckListAdditionalInformationFieldId");
                        String fieldName=jsonArray.getJSONObject(i).getString("FieldName");
                        String fieldValue=jsonArray.getJSONObject(i).getString("FieldValue");

                        //Switch Case for inflating Layouts
                        View view= null;
                        // FieldType matching is case-sensitive here ("Text" only), while the click
                        // wiring below uses equalsIgnoreCase. Any other type falls to default and
                        // gets no row.
                        switch (fieldType)
                        {
                            case "Text":
                                // Inflated without a parent; the shared layoutParams are applied
                                // when the row is added to the column.
                                view = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView labelTextField=view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText=view.findViewById(R.id.editText_Challan_No);
                                labelTextField.setText(fieldName);
                                editText.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                // The last constructor argument is an empty string; the existing
                                // FieldValue goes only onto the view, and Text values are read
                                // back from the view afterwards.
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i, checkListFieldId,fieldName,fieldType,i,""),view);
                                break;

                            case "Date":
                                view = layoutInflater.inflate(R.layout.date_layout, null);
                                CustomTextView dateLabel=view.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView dateCustomTextView=view.findViewById(R.id.textView_To_Date);
                                dateLabel.setText(fieldName);
                                dateCustomTextView.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i, checkListFieldId,fieldName,fieldType,i,""),view);
                                break;

                            case "Time":
                                view = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView timeLabelTextField=view.findViewById(R.id.textView_Time_Label);
                                CustomTextView timeCustomTextView=view.findViewById(R.id.textView_Time);
                                timeLabelTextField.setText(fieldName);
                                timeCustomTextView.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i, checkListFieldId,fieldName,fieldType,i,""),view);
                                break;

                            case "Numeric":
                                view = layoutInflater.inflate(R.layout.numeric_layout, null);
                                CustomTextView numericLabelTextField=view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText numericEditText=view.findViewById(R.id.editText_Challan_No);
                                numericLabelTextField.setText(fieldName);
                                numericEditText.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i, checkListFieldId,fieldName,fieldType,i,""),view);
                                break;

                            case "Vendor":
                                view = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView vendorTextField=view.findViewById(R.id.textView_Description_Label);
                                CustomTextView vendorComboBox=view.findViewById(R.id.textView_Supplier_Name_Value);
                                vendorTextField.setText(fieldName);
                                vendorComboBox.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i, checkListFieldId,fieldName,fieldType,i,""),view);
                                break;

                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        //Handle UI onClick operations
        for (final Map.Entry<AdditionalUIModel, View> map : uiModelViewHashMap.entrySet()) {
            final AdditionalUIModel uiModel=map.getKey();
            if(uiModel.fieldTypeName.equalsIgnoreCase("Vendor"))
            {
                CustomTextView textView=map.getValue().findViewById(R.id.textView_Supplier_Name_Value);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Avoid two consecutive clicks
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        else {
                            mLastClickTime = SystemClock.elapsedRealtime();
                            openVendorList(uiModel.position);
                        }
                    }
                });
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Date"))
            {
                CustomTextView textView=map.getValue().findViewById(R.id.textView_To_Date);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(uiModel.position);
                    }
                });
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Time"))
            {
                CustomTextView textView=map.getValue().findViewById(R.id.textView_Time);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(uiModel.position);
                    }
                });
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Text"))
            {
                // Text and Numeric values are recorded right away so that an untouched prefilled
                // value is still sent; checkForEdittextValues refreshes them before publishing.
                CustomEditText textView=map.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID+"");
                customAdditionalModel.setFieldValue(textView.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric"))
            {
                CustomEditText textView=map.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID+"");
                customAdditionalModel.setFieldValue(textView.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,customAdditionalModel);
            }
        }
    }

    //FieldTypeName: Vendor
    private void openVendorList(int vendorListPosition)
    {
        SD_Checklist_SupplierList_Fragment sd_checklist_supplierList_fragment = new SD_Checklist_SupplierList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",getResources().getString(R.string.check_list_additional_info_supplier_label));
        bundle.putString("hint",getResources().getString(R.string.sd_checklist_supplier_name_hint));
        bundle.putInt("position",vendorListPosition);
        sd_checklist_supplierList_fragment.setArguments(bundle);
        // Request code 107 is matched in onActivityResult, which receives the picked supplier
        // along with the position sent in the bundle.
        sd_checklist_supplierList_fragment.setTargetFragment(Draft_Additional_Information_Fragment.this, 107);
        sd_checklist_supplierList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        sd_checklist_supplierList_fragment.show(getFragmentManager(), getResources().getString
                (R.string.check_list_additional_info_supplier_label));
    }

    //FieldTypeName: Date
    private int datePosition;
    private void openDatePicker(int dateListPosition)
    {
        // Stored in a field because the shared startDate listener has no other way to know which
        // Date row opened it.
        datePosition=dateListPosition;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * One listener serves all Date rows; it finds the target row by comparing each Date row's
     * position to datePosition.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added for display; monthOfYear 2 gives
            // "03".
            startMonth = monthOfYear + 1;
            // Storing the pick makes the next date dialog open on the last chosen date, for any
            // Date row.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(startMonth);
            String yearString = String.valueOf(year);

            // Pads to two digits: dayOfMonth 5 and monthOfYear 2 give "05/03/" followed by the
            // year.
            if (dayOfMonth < 10)
                day = String.valueOf("0" + dayOfMonth);
            if (startMonth < 10)
                month = String.valueOf("0" + startMonth);

            for (final Map.Entry<AdditionalUIModel, View> map : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel additionalUIModel =map.getKey();
                if(additionalUIModel.fieldTypeName.equalsIgnoreCase("Date"))
                {
                    CustomTextView dateCustomTextView=map.getValue().findViewById(R.id.textView_To_Date);
                    if(datePosition==additionalUIModel.position)
                    {
                        dateCustomTextView.setText(day+"/"+month+"/"+yearString);
                        CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID(additionalUIModel.fieldTypeID+"");
                        customAdditionalModel.setFieldValue(dateCustomTextView.getText().toString());
                        customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                        customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                        // The stored value is read back from the view, so it is exactly the
                        // dd/MM/yyyy text shown.
                        integerStringHashMap.put(additionalUIModel.additionalFieldTypeId,customAdditionalModel);
                    }
                }
            }
        }
    };

    //FieldTypeName: Time
    private void openTimePicker(int timeListPosition)
    {
        timePosition=timeListPosition;
        // Seconds come from the clock when the dialog opens, since TimePickerDialog only returns
        // hour and minute; they are final so the listener can capture them.
        final int second;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                for (final Map.Entry<AdditionalUIModel, View> map : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel =map.getKey();
                    if(additionalUIModel.fieldTypeName.equalsIgnoreCase("Time"))
                    {
                        CustomTextView dateCustomTextView=map.getValue().findViewById(R.id.textView_Time);
                        if(timePosition==additionalUIModel.position)
                        {
                            // No zero padding: hour 9, minute 5 and second 7 are shown and stored
                            // as "9:5:7".
                            dateCustomTextView.setText(hourOfDay + ":" + minute+":"+second);
                            CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(additionalUIModel.fieldTypeID+"");
                            customAdditionalModel.setFieldValue(dateCustomTextView.getText().toString());
                            customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                            customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId,customAdditionalModel);
                        }
                    }
                }
            }
        }, hour, minute, true);//24 hour time
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();
    }

    /**
     * Handles the result of the supplier dialog started in openVendorList; only request code 107
     * is acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 107:
                for (final Map.Entry<AdditionalUIModel, View> map : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel =map.getKey();
                    if(additionalUIModel.fieldTypeName.equalsIgnoreCase("Vendor"))
                    {
                        CustomTextView vendorCombo=map.getValue().findViewById(R.id.textView_Supplier_Name_Value);
                        // The returned position decides which Vendor row is updated; when the
                        // extra is absent the default 0 matches only the row at position 0.
                        if(data.getIntExtra("position", 0)==additionalUIModel.position) {
                            vendorCombo.setText(data.getStringExtra("supplierName"));
                            CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(additionalUIModel.fieldTypeID+"");
                            customAdditionalModel.setFieldValue(vendorCombo.getText().toString());
                            customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                            customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId,customAdditionalModel);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Publishing happens when the fragment goes invisible, for example when the user swipes to
     * another tab, so the model holds this page's values before another page reads them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser)
        {
            // Reads the current text of Text and Numeric rows first, so edits made since build
            // time are included.
            checkForEdittextValues();
            if(integerStringHashMap!=null && createChecklistObservationModel!=null)
            {
                if(additionalDTOModelArrayList!=null)
                {
                    additionalDTOModelArrayList.clear();
                    // The model's list is cleared first; if no values were collected it stays null
                    // rather than an empty list.
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                    if(integerStringHashMap.size()>0)
                    {
                        for (Map.Entry entry: integerStringHashMap.entrySet()) {
                            AdditionalDTOModel additionalDTOModel=new AdditionalDTOModel();
                            // The map key becomes CheckListAdditionalInformationFieldId as a
                            // string, for example 12 becomes "12".
                            additionalDTOModel.setCheckListAdditionalInformationFieldId(entry.getKey().toString());
                            additionalDTOModel.setFieldValue(((CustomAdditionalModel) entry.getValue()).getFieldValue());
                            additionalDTOModel.setFieldTypeID(((CustomAdditionalModel) entry.getValue()).getFieldTypeID());
                            additionalDTOModel.setFieldName(((CustomAdditionalModel) entry.getValue()).getFieldName());
                            additionalDTOModel.setFieldTypeName(((CustomAdditionalModel) entry.getValue()).getFieldTypeName());
                            additionalDTOModelArrayList.add(additionalDTOModel);
                        }
                        // Sorting gives a stable order, since HashMap iteration does not follow
                        // the JSON order.
                        SortArrayList();

                        createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                    }
                }
            }
        }
    }

    /**
     * Sorts numerically rather than by string, so "9" comes before "10"; each id must parse as an
     * int.
     */
    private void SortArrayList()
    {
        Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
            @Override
            public int compare(AdditionalDTOModel fruit1, AdditionalDTOModel fruit2) {

                return new Integer(fruit1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(fruit2.getCheckListAdditionalInformationFieldId()));
            }
        });
    }
    /**
     * Overwrites the Text and Numeric entries in integerStringHashMap with what the EditTexts hold
     * now; Date, Time and Vendor entries are left as their pickers set them.
     */
    private void checkForEdittextValues()
    {
        for (final Map.Entry<AdditionalUIModel, View> map : uiModelViewHashMap.entrySet()) {
            final AdditionalUIModel uiModel=map.getKey();
            if(uiModel.fieldTypeName.equalsIgnoreCase("Text"))
            {
                CustomEditText textView=map.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID+"");
                customAdditionalModel.setFieldValue(textView.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric"))
            {
                CustomEditText textView=map.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel=new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID+"");
                customAdditionalModel.setFieldValue(textView.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId,customAdditionalModel);
            }
        }
    }

    /**
     * Empty: notifications from the shared model do not change this page.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Time of the last accepted Vendor click, in elapsedRealtime milliseconds; 0 lets the first
     * click through.
     */
    private long mLastClickTime = 0;
}
