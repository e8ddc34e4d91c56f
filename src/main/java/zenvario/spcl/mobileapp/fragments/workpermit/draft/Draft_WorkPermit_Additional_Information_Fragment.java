/*
 * Builds a scrollable form of work-permit additional-information fields from a JSON array passed
 * in the fragment arguments, then gathers the values back into the CreateWorkPermitModel held by
 * the application. onCreateView registers with that shared model and builds the layout, and
 * parseDataForFieldsGeneration inflates one row per Date, Time, HSEManualRefNo, Text or Numeric
 * entry. Each row's model and view go into uiModelViewHashMap, and its current value goes into
 * integerStringHashMap. Date and time pickers and a result with request code 107 overwrite entries
 * in that value map. When the page is hidden, setUserVisibleHint refreshes the typed values and
 * publishes a sorted AdditionalDTOModel list to the shared model.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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

/**
 * Implements Observer so it can register with the shared model, but update has an empty body, so
 * notifications change nothing here.
 */
public class Draft_WorkPermit_Additional_Information_Fragment extends Fragment implements Observer
{
    CustomEditText editText_Challan_No;
    /**
     * Holds the value view of the last HSEManualRefNo row inflated, since each such row reassigns
     * it; the later passes look the view up again per row instead of reading this field.
     */
    CustomTextView textView_Text_Challan_No;
    private View view;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    /**
     * A single LayoutParams instance (MATCH_PARENT both ways, 20 px side margins and 3 px top and
     * bottom margins) is shared by the scroll view, its inner layout and every inflated row.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Saved from onCreateView because parseDataForFieldsGeneration inflates rows with it, so it
     * must be set before initializeUI runs.
     */
    private LayoutInflater layoutInflater;
    /**
     * One calendar serves every Date row: it seeds each date dialog, so a dialog opens on the last
     * date picked in any Date row, or on today before any pick.
     */
    private Calendar myCalendarStartDate;
    /**
     * One-based month of the last picked date.
     */
    private int startMonth;
    /**
     * Position of the Date row whose dialog is open; the shared date listener compares each row's
     * position with it to find the row to update.
     */
    private int datePosition;
    /**
     * Position of the Time row whose dialog is open, read by the time listener in the same way.
     */
    private int timePosition;
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private Manual_Ref_No_List manual_ref_no_list;
    /**
     * Maps each row's AdditionalUIModel to its inflated view. A HashMap has no defined iteration
     * order, so the loops over it treat each entry on its own and never rely on row order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<AdditionalUIModel, View>();
    /**
     * Current value of each field, keyed by its model's additionalFieldTypeId. A later put with
     * the same key replaces the earlier entry, which is how pickers and refreshes overwrite a
     * value.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<Integer, CustomAdditionalModel>();
   /**
    * Reused on every hide: it is cleared, refilled, sorted and then handed to the shared model.
    */
   private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList=new ArrayList<AdditionalDTOModel>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions     =   new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions .fontTheme();
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application object, so it outlives this fragment; the observer
        // added next is removed again in onDestroyView.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        // Must be stored before initializeUI, which inflates the rows through it.
        this.layoutInflater=inflater;
        myCalendarStartDate          =   Calendar.getInstance();
        initializeUI();
        // The root is the ScrollView built in code; container is not used and no layout is
        // inflated for the root.
        return scrollView;
    }

    @Override
    public void onDestroyView()
    {
        // Pairs with addObserver in onCreateView so the long-lived model keeps no reference to
        // this fragment once its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the view tree in code: a ScrollView holding one vertical LinearLayout, to which
     * parseDataForFieldsGeneration then appends one row per field.
     */
    private void initializeUI()
    {
        spcl_databaseHandler    =   new SPCL_DatabaseHandler(getActivity());
        scrollView              =   new ScrollView(getActivity());
        linearLayout            =   new LinearLayout(getActivity());
        linearLayout            .    setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams            .    setMargins(20, 3, 20, 3);
        scrollView              .    setLayoutParams(layoutParams);
        // A ScrollView takes a single child, so all rows go into this LinearLayout rather than
        // into the ScrollView itself.
        scrollView              .    addView(linearLayout, layoutParams);
        // Runs last because it appends rows to linearLayout and uses the layoutParams set up
        // above.
        parseDataForFieldsGeneration();
    }

    /**
     * Works in two passes. The first turns each JSON object into an inflated row and a
     * uiModelViewHashMap entry. The second copies each row's shown value into integerStringHashMap
     * and attaches picker listeners to Date and Time rows. With no arguments or no "data" key, no
     * rows are built and both maps stay empty.
     */
    private void parseDataForFieldsGeneration()
    {
        Bundle extras = getArguments();
        if(extras != null)
        {
            if(extras.containsKey("data"))
            {
                try
                {
                    // The "data" string must be a JSON array of objects. A malformed string, or a
                    // key missing from any object, throws JSONException, which ends the loop; rows
                    // added before that point stay in place.
                    JSONArray additionalInfoArray = new JSONArray(extras.getString("data"));
                    int length=additionalInfoArray.length();
                    for(int i=0;i<length;i++)
                    {
                        int fieldTypeId=additionalInfoArray.getJSONObject(i).getInt("FieldTypeId");
                        String fieldTypeName=   additionalInfoArray.getJSONObject(i).getString("FieldType");
                        // WorkPermitAdditionalInformationFieldId is stored as the row's ordering
                        // value.
                        int ordering=additionalInfoArray.getJSONObject(i).getInt("WorkPermitAdditionalInformationFieldId");
                        String fieldName=   additionalInfoArray.getJSONObject(i).getString("FieldName");
                        String fieldValue=   additionalInfoArray.getJSONObject(i).getString("FieldValue");
                        // A switch on a String compares case-sensitively, so a FieldType that
                        // matches no case exactly, for example "date" or any other type, gets no
                        // row and is dropped.
                        switch(fieldTypeName)
                        {
                            case "Date":
                                View view =layoutInflater.inflate(R.layout.date_layout, null);
                                CustomTextView customTextView_Date_Name= (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView customTextView_Date_Value= (CustomTextView) view.findViewById(R.id.textView_To_Date);
                                customTextView_Date_Name.setText(fieldName);
                                customTextView_Date_Value.setText(fieldValue);

                                linearLayout.addView(view,layoutParams);
                                // The loop index i is passed twice. Later code matches picker
                                // results on the model's position and keys values by its
                                // additionalFieldTypeId.
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,ordering,fieldName,fieldTypeName,i, fieldValue), view);
                                break;
                            case "Time":
                                view              =layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView customTextView_Time_Name= (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                                CustomTextView customTextView_Time_Value= (CustomTextView) view.findViewById(R.id.textView_Time);
                                customTextView_Time_Name.setText(fieldName);
                                customTextView_Time_Value.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,ordering,fieldName,fieldTypeName,i, fieldValue), view);
                                break;
                            case "HSEManualRefNo":
                                view              =layoutInflater.inflate(R.layout.hse_ref_no_layout, null);
                                CustomTextView customTextView_HSE_Ref_No_Label= (CustomTextView) view.findViewById(R.id.textView_HSE_Manual_Ref_No_Label);
                                // Assigns the class field, not a local, so each HSEManualRefNo row
                                // overwrites it.
                                textView_Text_Challan_No= (CustomTextView) view.findViewById(R.id.textView_Text_Challan_No);
                                customTextView_HSE_Ref_No_Label.setText(fieldName);
                                textView_Text_Challan_No.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                // The model gets "" as its value here, but the view shows
                                // fieldValue. The second pass reads the value from the view, so
                                // the shown value is the one recorded.
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,ordering,fieldName,fieldTypeName,i, ""), view);
                                break;
                            case "Text":
                                view              =layoutInflater.inflate(R.layout.text_layout, null);
                                // Text and Numeric layouts use the same view ids, so later code
                                // reads both kinds of row through R.id.editText_Challan_No.
                                CustomTextView customTextView_Challan_Name= (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Text_Value= (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                customTextView_Challan_Name.setText(fieldName);
                                editText_Text_Value.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,ordering,fieldName,fieldTypeName,i, fieldValue), view);
                                break;
                            case "Numeric":
                                view              =layoutInflater.inflate(R.layout.numeric_layout, null);
                                CustomTextView customTextView_Numeric_Name= (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editText_Numeric_Value= (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                                customTextView_Numeric_Name.setText(fieldName);
                                editText_Numeric_Value.setText(fieldValue);
                                linearLayout.addView(view,layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId,i,ordering,fieldName,fieldTypeName,i, fieldValue), view);
                                break;
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Second pass: seed integerStringHashMap from what each row displays, so a field the user
        // never touches is still published with its parsed value.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet())
        {
            final AdditionalUIModel uiModel = entry.getKey();
            if(uiModel.fieldTypeName.equalsIgnoreCase("Date"))
            {
                View view               =   entry.getValue();
                CustomAdditionalModel customAdditionalModel   =  new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                // A Date entry starts with the parsed FieldValue the view shows. A date picked in
                // the dialog replaces it.
                customAdditionalModel.setFieldValue(((CustomTextView) view.findViewById(R.id.textView_To_Date)).getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                // Keyed by additionalFieldTypeId, the same key that the picker listeners,
                // onActivityResult and checkForEdittextValues use to replace this entry.
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // uiModel is final and captured by this listener, so each Date row opens
                        // the dialog with its own position.
                        openDatePicker(uiModel.position);
                    }
                });
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("HSEManualRefNo"))
            {
                // HSEManualRefNo rows get no listener here; their value is taken from the view now
                // and again on every hide.
                View view                       =   entry.getValue();
                CustomTextView textView_Text_Challan_No         =   view.findViewById(R.id.textView_Text_Challan_No);
                CustomAdditionalModel customAdditionalModel   =  new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(textView_Text_Challan_No .getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                integerStringHashMap            .put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Time"))
            {
                View view                                   =   entry.getValue();
                CustomAdditionalModel customAdditionalModel =  new CustomAdditionalModel();
                customAdditionalModel                   .   setFieldTypeID(uiModel.fieldTypeID + "");
                // As with Date, a Time entry starts with the shown value until a time is picked.
                customAdditionalModel                   .   setFieldValue(((CustomTextView) view.findViewById(R.id.textView_Time)).getText().toString());
                customAdditionalModel                   .   setFieldName(uiModel.fieldName);
                customAdditionalModel                   .   setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel                   .   setOrdering(uiModel.ordering);
                integerStringHashMap                    .   put(uiModel.additionalFieldTypeId, customAdditionalModel);
                view                                    .   findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The captured position lets the shared timePosition field tell the time
                        // listener which row it belongs to.
                        openTimePicker(uiModel.position);
                    }
                });
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Text"))
            {
                View view                                   =   entry.getValue();
                CustomEditText editText_Challan_No          =  view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel =  new CustomAdditionalModel();
                customAdditionalModel                   .   setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel                   .   setFieldValue(editText_Challan_No.getText().toString());
                customAdditionalModel                   .   setFieldName(uiModel.fieldName);
                customAdditionalModel                   .   setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel                   .   setOrdering(uiModel.ordering);
                integerStringHashMap                    .   put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric"))
            {
                View view                                   =   entry.getValue();
                CustomEditText editText_Challan_No          =  view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel =  new CustomAdditionalModel();
                customAdditionalModel                   .   setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel                   .   setFieldValue(editText_Challan_No.getText().toString());
                customAdditionalModel                   .   setFieldName(uiModel.fieldName);
                customAdditionalModel                   .   setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel                   .   setOrdering(uiModel.ordering);
                integerStringHashMap                    .   put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
        }
    }

    /**
     * One listener serves every Date row; it relies on openDatePicker having stored datePosition
     * before the dialog was shown.
     */
    DatePickerDialog.OnDateSetListener startDate =   new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // DatePicker months are zero-based, so 1 is added for display, while the calendar
            // below is given the zero-based value.
            startMonth                  =   monthOfYear+1;
            // Storing the picked date makes the next date dialog, for any Date row, open on it.
            myCalendarStartDate         .   set(Calendar.YEAR, year);
            myCalendarStartDate         .   set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate         .   set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are padded to two digits, and the text is day/month/year with the year
            // unpadded. For example, dayOfMonth 7 gives "07", and monthOfYear 8 gives startMonth
            // 9, shown as "09".
            String date                 =   dayOfMonth<10?"0" + dayOfMonth + "":dayOfMonth+"";
            String month                =   startMonth<10?"0" + startMonth + "":startMonth+"";
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet())
            {
                AdditionalUIModel key  = entry.getKey();
                if(key.fieldTypeName.equalsIgnoreCase("Date"))
                {
                    CustomTextView customTextView_Date  = (CustomTextView) entry.getValue().findViewById(R.id.textView_To_Date);
                    // Only the row whose position matches datePosition is changed; the other Date
                    // rows keep their text and map entries.
                    if(datePosition==key.position)
                    {
                        customTextView_Date .setText(date + "/" + month + "/" + year);
                        CustomAdditionalModel customAdditionalModel =  new CustomAdditionalModel();
                        customAdditionalModel                   .   setFieldTypeID(key.fieldTypeID + "");
                        // The value is read back from the view, so the map holds exactly the
                        // formatted text the user sees.
                        customAdditionalModel                   .   setFieldValue(customTextView_Date.getText().toString());
                        customAdditionalModel                   .   setFieldName(key.fieldName);
                        customAdditionalModel                   .   setFieldTypeName(key.fieldTypeName);
                        customAdditionalModel                   .   setOrdering(key.ordering);
                        integerStringHashMap                    .   put(key.additionalFieldTypeId  , customAdditionalModel);
                    }
                }
            }
        }
    };

    /**
     * The position is stored before showing the dialog because the shared listener reads it only
     * when a date is set.
     */
    private void openDatePicker(int position)
    {
        this.datePosition=position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Empty body: the fragment observes the model, but a notification changes nothing here.
     */
    @Override
    public void update(Observable o, Object arg)
    {

    }

    /**
     * Opens a 24-hour dialog set to the current hour and minute; the chosen time is written only
     * to the row whose position equals the stored timePosition.
     */
    private void openTimePicker(int position)
    {
        this.timePosition   =   position;
        Calendar mCalender  =   Calendar.getInstance();
        int hour            =   mCalender.get(Calendar.HOUR_OF_DAY);
        int minute          =   mCalender.get(Calendar.MINUTE);
        // TimePicker returns only hour and minute, so the seconds captured when the dialog opens
        // are appended to the result.
        int second          =   mCalender.get(Calendar.SECOND);

        TimePickerDialog mTimePicker =  new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener()
        {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1)
            {

                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet())
                {
                    AdditionalUIModel key  = entry.getKey();
                    if(key.fieldTypeName.equalsIgnoreCase("Time"))
                    {
                        View view=entry.getValue();
                        CustomTextView Time    = (CustomTextView) view.findViewById(R.id.textView_Time);
                        if(timePosition==key.position)
                        {
                            // No zero-padding is applied: hour 9, minute 5 and opening second 7
                            // give "9:5:7", while hour 14, minute 30 and second 45 give
                            // "14:30:45".
                            Time .setText(i + ":" + i1+":"+second);
                            CustomAdditionalModel customAdditionalModel =  new CustomAdditionalModel();
                            customAdditionalModel                   .   setFieldTypeID(key.fieldTypeID + "");
                            customAdditionalModel                   .   setFieldValue(Time.getText().toString());
                            customAdditionalModel                   .   setFieldName(key.fieldName);
                            customAdditionalModel                   .   setFieldTypeName(key.fieldTypeName);
                            customAdditionalModel                   .   setOrdering(key.ordering);
                            // Replaces the entry for this field, so the time shown and the value
                            // published stay the same.
                            integerStringHashMap                    .   put(key.additionalFieldTypeId  , customAdditionalModel);
                        }

                    }
                }
            }
        }, hour, minute, true);
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Handles a returned selection for rows whose fieldTypeID is 5, writing the returned name into
     * the row and into integerStringHashMap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // 107 is the only request code handled; other codes go only to the superclass.
            case 107:
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet())
                {
                    final AdditionalUIModel uiModel  = entry.getKey();
                    // Rows are matched by numeric fieldTypeID 5 here, not by fieldTypeName as
                    // elsewhere.
                    if(uiModel.fieldTypeID==5)
                    {
                        View view = entry.getValue();
                        CustomTextView textView_supplier_Name_Value = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                        // The "position" extra picks the row and defaults to 0 when absent; the
                        // "supplierName" extra becomes both the text shown and the stored value.
                        if (data.getIntExtra("position",0) == uiModel.position)
                        {
                            textView_supplier_Name_Value.setText(data.getStringExtra("supplierName"));
                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                            customAdditionalModel.setFieldValue(textView_supplier_Name_Value.getText().toString());
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            customAdditionalModel.setOrdering(uiModel.ordering);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Acts only when the page becomes hidden: it rebuilds the DTO list from integerStringHashMap
     * and hands it to the shared model. Becoming visible does nothing beyond the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser==false)
        {
            // Runs first so edits typed into Text and Numeric rows since the last refresh are in
            // the map before it is copied.
            checkForEdittextValues();
            if(integerStringHashMap!=null)
            {
                // createWorkPermitModel is set only in onCreateView, so a hide hint that arrives
                // before the view exists publishes nothing.
                if(createWorkPermitModel!=null)
                {
                    if(additionalDTOModelArrayList!=null)
                    {
                        additionalDTOModelArrayList                     .   clear();
                        // The model's list is set to null before rebuilding; with an empty value
                        // map, the model is left holding null rather than an earlier list.
                        createWorkPermitModel                .   setAdditionalDTOModelArrayList(null);
                        if(integerStringHashMap.size()>0)
                        {
                            for (Map.Entry<Integer, CustomAdditionalModel> entry : integerStringHashMap.entrySet())
                            {
                                AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                                // The map key is passed on, as a string, as the DTO's
                                // CheckListAdditionalInformationFieldId.
                                additionalDTOModel.setCheckListAdditionalInformationFieldId(entry.getKey()+"");
                                additionalDTOModel.setFieldValue(entry.getValue().getFieldValue());
                                additionalDTOModel.setFieldTypeID(entry.getValue().getFieldTypeID());
                                additionalDTOModel.setFieldName(entry.getValue().getFieldName());
                                additionalDTOModel.setFieldTypeName(entry.getValue().getFieldTypeName());
                                additionalDTOModel.setOrdering(entry.getValue().getOrdering());
                                additionalDTOModelArrayList.add(additionalDTOModel);
                            }


                            // HashMap order is arbitrary, so the list is sorted. The ids are
                            // parsed back to Integer so the order is numeric: "2" comes before
                            // "10", where string order would put "10" first.
                            Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>()
                            {
                                public int compare(AdditionalDTOModel o1, AdditionalDTOModel o2)
                                {
                                    return new Integer(o1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(o2.getCheckListAdditionalInformationFieldId()));
                                }
                            });
                            // The list is published only after sorting; the same list object is
                            // cleared and refilled on the next hide.
                            createWorkPermitModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                        }

                    }
                }

            }
        }
    }

    /**
     * Re-reads the current text of every Text, HSEManualRefNo and Numeric row into
     * integerStringHashMap. Date and Time rows are skipped because their listeners already update
     * the map whenever a value is picked.
     */
    private void checkForEdittextValues()
    {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet())
        {
            final AdditionalUIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeName.equalsIgnoreCase("Text"))
            {
                View view = entry.getValue();
                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(editText_Challan_No.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                // Replaces the entry made in parseDataForFieldsGeneration, or by an earlier
                // refresh, for the same key.
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if (uiModel.fieldTypeName.equalsIgnoreCase("HSEManualRefNo"))
            {
                View view = entry.getValue();
                CustomTextView textView_Text_Challan_No = view.findViewById(R.id.textView_Text_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(textView_Text_Challan_No.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric"))
            {
                View view = entry.getValue();
                CustomEditText editText_Challan_No = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(uiModel.fieldTypeID + "");
                customAdditionalModel.setFieldValue(editText_Challan_No.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
        }
    }
}
