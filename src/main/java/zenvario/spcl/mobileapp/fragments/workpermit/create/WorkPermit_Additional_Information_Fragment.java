/*
 * Builds the work-permit "additional information" tab at run time from a JSON array of field
 * descriptions passed in the fragment arguments, and publishes what the user enters to the shared
 * CreateWorkPermitModel. parseDataForFieldsGeneration inflates one row per Text, Numeric, Date,
 * Time or HSEManualRefNo entry and records each row's view against an AdditionalUIModel. Value
 * entries are kept in integerStringHashMap, keyed by field id. They are refreshed by the seeding
 * pass, the date and time picker callbacks, returned dialog results and a final edit-text sweep.
 * When the tab becomes hidden, setUserVisibleHint converts the collected entries into
 * AdditionalDTOModel objects sorted by field id and stores them on the model.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.app.Activity;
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

import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registered as an Observer of the shared work-permit model while its view exists; update takes no
 * action, so the registration has no effect on the screen.
 */
public class WorkPermit_Additional_Information_Fragment extends Fragment implements Observer{
    private View view;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private LayoutInflater layoutInflater;
    /**
     * Declared but never assigned here; each row uses its own edit text found inside its inflated
     * layout.
     */
    CustomEditText editText_Challan_No;
    /**
     * Holds the value label of the most recently built HSEManualRefNo row. With several such rows,
     * the click result, the seeding pass and the final sweep all read or write only that last
     * label.
     */
    CustomTextView textView_Text_Challan_No;

    /**
     * Maps each built row's description to its inflated view. Being a HashMap, iteration follows
     * no array order, so every loop over it matches rows by field type and position instead of
     * relying on order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    private Manual_Ref_No_List manual_ref_no_list;
    /**
     * Collected value per field, keyed by the row's additionalFieldTypeId. A later put for the
     * same id replaces the earlier entry, and two rows sharing an id keep only the last value
     * written.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private CreateWorkPermitModel createWorkPermitModel;

    /**
     * Shared by every Date row: each pick stores the chosen day here, so the next date dialog
     * opens on the last picked date, whichever row opened it.
     */
    private Calendar myCalendarStartDate;

    /**
     * datePosition and timePosition remember which row opened the currently showing picker; the
     * dialog callbacks compare them against each row's position to find the row to update.
     */
    private int startMonth, datePosition, timePosition;
    /**
     * Reused list that setUserVisibleHint clears and refills each time the tab is hidden.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();


    /**
     * Wires up helpers and the shared model, then builds the whole row list in code; the returned
     * ScrollView replaces any XML layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView so the model stops holding this fragment
        // once its view is gone.
        createWorkPermitModel.addObserver(this);

        layoutInflater = inflater;

        // Starts at the current date, which is where the first date dialog opens.
        myCalendarStartDate = Calendar.getInstance();

        initializeUI();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Creates the database handler used by the HSE row click, then a vertical LinearLayout inside
     * a ScrollView, and fills it from the fragment arguments.
     */
    private void initializeUI(){

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so the 20 and 3 margins are not scaled for screen density. The
        // same params object is reused for every row added below.
        layoutParams.setMargins(20, 3, 20, 3);

        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);

        // Must run after layoutInflater and createWorkPermitModel are set in onCreateView, since
        // row building and prefilling use both.
        parseDataForFieldsGeneration(getActivity());


    }

    // Builds one input row per field described in the "data" argument, then seeds the collected values
    private void parseDataForFieldsGeneration(Activity activity){
        // Without arguments or a "data" key no rows are built, both maps stay empty, and later
        // publishing has nothing to send.
        Bundle bundle = getArguments();
        JSONArray dataArray = null;

        if (bundle != null && bundle.containsKey("data")){

            try {
                // A malformed string or a missing key in any element throws JSONException, which
                // ends the loop; rows built before that element stay on screen and are still
                // seeded below.
                dataArray = new JSONArray(bundle.getString("data"));

                System.out.println("work_Permint Response : "+dataArray);

                // Each element must carry FieldTypeId, FieldType,
                // WorkPermitAdditionalInformationFieldId and FieldName. The array index is stored
                // in the row description and is what the picker callbacks later match against.
                int count = dataArray.length();
                for (int index = 0; index < count; index++) {

                    int FieldTypeId = dataArray.getJSONObject(index).getInt("FieldTypeId");
                    String FieldType = dataArray.getJSONObject(index).getString("FieldType");
                    int WorkPermitAdditionalInformationFieldId = dataArray.getJSONObject(index).getInt("WorkPermitAdditionalInformationFieldId");
                    String FieldName = dataArray.getJSONObject(index).getString("FieldName");

                    // FieldType is matched case-sensitively here, while the later loops compare
                    // ignoring case. Any other type reaches the default branch and gets no row.
                    switch (FieldType) {

                        case "Text": {

                            // Text and Numeric rows share the same text_layout, so the edit text
                            // is always found under the same id for both.
                            View view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textView_Text_Label = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);

                            textView_Text_Label.setText(FieldName);
                            // In update mode the saved value is matched by field name, ignoring
                            // case; the first match wins. Time rows are not prefilled.
                            if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate") && createWorkPermitModel.getAdditionalDTOModelArrayList() != null) {

                                JSONArray array = new JSONArray();
                                for (int position = 0; position < createWorkPermitModel.getAdditionalDTOModelArrayList().size(); position++) {

                                    if (FieldName.equalsIgnoreCase(createWorkPermitModel.getAdditionalDTOModelArrayList().get(position).getFieldName())) {
                                        editText.setText(createWorkPermitModel.getAdditionalDTOModelArrayList().get(position).getFieldValue());
                                        break;
                                    }
                                }
                            }
                            // Rows are appended in array order, so the on-screen order follows the
                            // JSON order even though the map has none.
                            linearLayout.addView(view, layoutParams);

                            // The empty last argument and the repeated index are the same for
                            // every row type, so all rows carry identical bookkeeping shape.
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId, index, WorkPermitAdditionalInformationFieldId, FieldName, FieldType, index, ""), view);
                            break;
                        }

                        case "HSEManualRefNo": {

                            View view = layoutInflater.inflate(R.layout.hse_ref_no_layout, null);
                            CustomTextView textView_HSE_Ref_No_Label = (CustomTextView) view.findViewById(R.id.textView_HSE_Manual_Ref_No_Label);
                            // Overwrites the shared label field each time an HSE row is built.
                            textView_Text_Challan_No = (CustomTextView) view.findViewById(R.id.textView_Text_Challan_No);
                            textView_HSE_Ref_No_Label.setText(FieldName);
                            // In update mode the label shows the saved reference number; otherwise
                            // it keeps the layout's own text.
                            String savedRefNo = getSavedFieldValue(bundle, FieldName);
                            if (savedRefNo != null) {
                                textView_Text_Challan_No.setText(savedRefNo);
                            }

                            // Tapping the label opens the reference-number picker for the current
                            // permit type and project; the choice comes back through
                            // onActivityResult.
                            textView_Text_Challan_No.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    manual_ref_no_list = new Manual_Ref_No_List();

                                    Bundle args = new Bundle();
                                    args.putString("WorkPermitTypeID",createWorkPermitModel.getWorkPermitTypeID());
                                    args.putString("ProjectID",createWorkPermitModel.getProjectID());
                                    manual_ref_no_list.setArguments(args);

                                    // Setting this fragment as target with Constants.MANUAL_REF_NO
                                    // lets the dialog report its selection back here, to be
                                    // handled in onActivityResult.
                                    manual_ref_no_list.setTargetFragment(WorkPermit_Additional_Information_Fragment.this, Constants.MANUAL_REF_NO);
                                    manual_ref_no_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                                    manual_ref_no_list.show(getFragmentManager(),"HSE Manual Ref No");

                                    // Prints the stored details for this permit type and project
                                    // to standard output; the dialog does not depend on it.
                                    System.out.println("all record from db : "+spcl_databaseHandler.getSpecificWorkPermitTypeDetails(createWorkPermitModel.getWorkPermitTypeID(), createWorkPermitModel.getProjectID()));
                                }
                            });


                            linearLayout.addView(view, layoutParams);

                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId, index, WorkPermitAdditionalInformationFieldId, FieldName, FieldType, index, ""), view);
                            break;
                        }
                        // Date rows get no click listener here; the seeding pass below attaches it
                        // once the row description is known.
                        case "Date": {

                            View view = layoutInflater.inflate(R.layout.date_layout, null);
                            CustomTextView textView_Date_Label = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            CustomTextView textView_Date_Value = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            textView_Date_Label.setText(FieldName);
                            // Prefill uses the same name lookup as the seeding pass, so the shown
                            // text and the seeded value agree.
                            String savedDate = getSavedFieldValue(bundle, FieldName);
                            if (savedDate != null) {
                                textView_Date_Value.setText(savedDate);
                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId, index, WorkPermitAdditionalInformationFieldId, FieldName, FieldType, index, ""), view);
                            break;
                        }

                        // Time rows are never prefilled from saved data and start with the
                        // layout's own text.
                        case "Time": {

                            View view = layoutInflater.inflate(R.layout.time_layout, null);
                            CustomTextView textView_Time_Label = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            CustomTextView textView_Time_Value = (CustomTextView) view.findViewById(R.id.textView_Time);
                            textView_Time_Label.setText(FieldName);
                            // Copies the loop index into a final local so the click listener can
                            // pass it to openTimePicker.
                            final int timeIndex = index;
                            textView_Time_Value.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openTimePicker(timeIndex);
                                }
                            });
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId, index, WorkPermitAdditionalInformationFieldId, FieldName, FieldType, index, ""), view);
                            break;
                        }

                        // Numeric rows are built exactly like Text rows; nothing in the layout
                        // restricts input to digits here.
                        case "Numeric": {

                            View view = layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textView_Text_Label = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editText = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            textView_Text_Label.setText(FieldName);
                            String savedNumeric = getSavedFieldValue(bundle, FieldName);
                            if (savedNumeric != null) {
                                editText.setText(savedNumeric);
                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId, index, WorkPermitAdditionalInformationFieldId, FieldName, FieldType, index, ""), view);
                            break;
                        }

                        // Unknown field types are skipped silently and never appear in the
                        // published data.
                        default:
                            break;
                    }
                }

            }
            catch (JSONException e) {
                // The error is only printed; the tab stays partly or wholly empty instead of
                // failing.
                e.printStackTrace();
            }
        }

        // Seeds one entry per row so every field is present even if the user never touches it.
        // Date starts empty or with its saved value, Text and Numeric take their current (possibly prefilled) text, and
        // HSE takes whatever its label shows. Time rows are not seeded; they only appear once a
        // time is picked.
        for (HashMap.Entry<AdditionalUIModel, View> hashMapEntry : uiModelViewHashMap.entrySet()){
            final AdditionalUIModel uiModel = hashMapEntry.getKey();

            // Date rows get their click listener here, passing the row's own position so onDateSet
            // can find the matching row.
            if(uiModel.fieldTypeName.equalsIgnoreCase("Date")) {

                final View globalView = hashMapEntry.getValue();
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                String savedDate = getSavedFieldValue(bundle, uiModel.fieldName);
                // A null saved value, either from no match or from a match holding null, becomes
                // an empty string, so every Date field is always published.
                customAdditionalModel.setFieldValue(savedDate != null ? savedDate : "");
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);


                // Looks up the value label inside this row's own view, so each Date row opens the
                // picker for itself.
                CustomTextView textView_Date_Value = (CustomTextView) globalView.findViewById(R.id.textView_To_Date);
                textView_Date_Value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openDatePicker(uiModel.position);

                    }
                });
            }

            else if(uiModel.fieldTypeName.equalsIgnoreCase("HSEManualRefNo")) {

                // globalView is not used for HSE rows; the value is read from the shared label
                // instead.
                final View globalView = hashMapEntry.getValue();

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                // Reads the shared label, which for several HSE rows is the last one built, so
                // every HSE entry is seeded from that one label.
                customAdditionalModel.setFieldValue(textView_Text_Challan_No.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }

            else if(uiModel.fieldTypeName.equalsIgnoreCase("Text")) {

                // The text may already hold a prefilled saved value from the update path above,
                // which is then kept as the seeded value.
                CustomEditText length_Value = (CustomEditText) hashMapEntry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(length_Value.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }

            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {

                CustomEditText length_Value = (CustomEditText) hashMapEntry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(length_Value.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                customAdditionalModel.setOrdering(uiModel.ordering);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
        }
    }


    /**
     * Returns the value of the first saved field whose name matches, ignoring case. It returns
     * null when not in update mode, when the model has no saved list, or when no name matches. For
     * example, saved names "Gate No" and "GATE NO" both match "gate no", and only the first one's
     * value is used.
     */
    private String getSavedFieldValue(Bundle bundle, String fieldName) {
        if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate") && createWorkPermitModel.getAdditionalDTOModelArrayList() != null) {
            for (int position = 0; position < createWorkPermitModel.getAdditionalDTOModelArrayList().size(); position++) {
                if (fieldName.equalsIgnoreCase(createWorkPermitModel.getAdditionalDTOModelArrayList().get(position).getFieldName())) {
                    return createWorkPermitModel.getAdditionalDTOModelArrayList().get(position).getFieldValue();
                }
            }
        }
        return null;
    }

    /**
     * Only one date dialog can be open at a time, so a single shared datePosition is enough to
     * route the result back to its row.
     */
    private void openDatePicker(int position){

        datePosition = position;
        // Opens on myCalendarStartDate, which is today at first and the last picked date
        // afterwards.
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Stores the opening row's array index before showing the dialog; the dialog starts at the
     * current hour and minute.
     */
    private void openTimePicker(int position){

        timePosition = position;
        final Calendar currentTime = Calendar.getInstance();
        final int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        final int minute = currentTime.get(Calendar.MINUTE);
        int second = currentTime.get(Calendar.SECOND);
        // The final true argument requests a 24-hour dialog, so hourOfDay runs from 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                for (HashMap.Entry<AdditionalUIModel, View> hashMapEntry : uiModelViewHashMap.entrySet()){

                    final AdditionalUIModel uiModel = hashMapEntry.getKey();

                    if(uiModel.fieldTypeName.equalsIgnoreCase("Time")) {

                        final CustomTextView textView_Time_Value = (CustomTextView) hashMapEntry.getValue().findViewById(R.id.textView_Time);

                        // Only the Time row whose position equals the index stored when the dialog
                        // opened is changed; every other Time row keeps its text and entry.
                        if(timePosition == uiModel.position) {

                            // Pads hours and minutes to two digits; hourOfDay 9 and minute 7 give
                            // "09:07", and 14 and 30 give "14:30".
                            textView_Time_Value.setText(((hourOfDay < 10) ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + ((minute < 10) ? ("0" + minute) : ("" + minute)));

                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                            customAdditionalModel.setFieldValue(textView_Time_Value.getText().toString());
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            customAdditionalModel.setOrdering(uiModel.ordering);
                            // This is the only place a Time row enters the collected values, so a
                            // Time field the user never sets is not published.
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }

            }
        }, hour, minute, true);
        // The dialog title comes from a string resource, so it follows the app's locale.
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();

    }


    /**
     * Shared by every Date row. It formats the picked day as day/month/year, and writes it into
     * the row whose position equals datePosition.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months run from 0, so one is added for display. For example, monthOfYear
            // 2 becomes month 3 and is shown as "03".
            startMonth = (monthOfYear + 1);
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Pads the day to two digits; dayOfMonth 5 becomes "05". Together with the month this
            // gives "05/03/" followed by the four-digit year.
            String xDate = dayOfMonth + "";
            if (dayOfMonth < 10) {
                xDate = "0" + dayOfMonth;
            }

            String monthValue = startMonth + "";
            if (startMonth < 10) {
                monthValue = "0" + startMonth;
            }


            // Scans every row because the map is keyed by description, not by position; only a
            // Date row with a matching position is changed.
            for (HashMap.Entry<AdditionalUIModel, View> hashMapEntry : uiModelViewHashMap.entrySet()){

                final AdditionalUIModel uiModel = hashMapEntry.getKey();

                if(uiModel.fieldTypeName.equalsIgnoreCase("Date")) {

                    final CustomTextView textView_Date_Value = (CustomTextView) hashMapEntry.getValue().findViewById(R.id.textView_To_Date);
                    if(datePosition == uiModel.position) {

                        // The stored value is read back from the label right after setting it, so
                        // the published text is exactly what the user sees.
                        textView_Date_Value.setText(xDate + "/" + monthValue + "/" + year);

                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                        customAdditionalModel.setFieldValue(textView_Date_Value.getText().toString());
                        customAdditionalModel.setFieldName(uiModel.fieldName);
                        customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        customAdditionalModel.setOrdering(uiModel.ordering);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                    }
                }
            }
        }
    };


    @Override
    public void update(Observable o, Object arg) {


    }

    /**
     * Handles results from the picker dialogs. data is cast and read without a null check, so both
     * branches expect a result Intent carrying the listed extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001: {

                // key, filterID and itemPrimaryIdForClicked are read but not used; only the
                // display text changes the screen.
                int key = (int) data.getSerializableExtra("KEY");
                int filterID = (int) data.getSerializableExtra("FILTER_ID");
                String filterValueText = (String) data.getSerializableExtra("VALUE");
                String itemPrimaryIdForClicked = (String) data.getSerializableExtra("VALUE_CONSTANT");

                // Only the shared HSE label changes here. Its collected entry is refreshed later,
                // when checkForEdittextValues runs as the tab is hidden.
                textView_Text_Challan_No.setText(filterValueText);
                break;
            }

            // Updates rows whose field type id is 5 by looking up a supplier-name view inside
            // them; the row is chosen by the "position" extra, which defaults to 0 when absent.
            case 107:

                for (HashMap.Entry<AdditionalUIModel, View> hashMapEntry : uiModelViewHashMap.entrySet()){

                    final AdditionalUIModel uiModel = hashMapEntry.getKey();

                    // Rows built by this fragment get their type id from the JSON FieldTypeId, so
                    // this branch only acts if some field carries the id 5.
                    if(uiModel.fieldTypeID == 5) {

                        final CustomTextView textView_Approvers_Name_Value = (CustomTextView) hashMapEntry.getValue().findViewById(R.id.textView_Supplier_Name_Value);

                        // A missing "position" extra reads as 0, which matches the row stored with
                        // position 0.
                        if(data.getIntExtra("position", 0) == uiModel.position) {

                            textView_Approvers_Name_Value.setText(data.getStringExtra("supplierName"));

                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                            customAdditionalModel.setFieldValue(textView_Approvers_Name_Value.getText().toString());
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
     * Publishing happens when the tab is hidden rather than on every edit, so the model reflects
     * this tab only after the user leaves it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Called with false, for example when the user pages away. Before onCreateView the maps
        // are empty and the model reference is null, so nothing is published then.
        if (!isVisibleToUser) {

            // Pulls the latest typed text into the collected values first, since edit texts have
            // no change listeners and would otherwise publish seed-time values.
            checkForEdittextValues();

            if (integerStringHashMap != null && createWorkPermitModel != null) {
                if (additionalDTOModelArrayList != null) {

                    // The model's list is reset to null before rebuilding, so with no collected
                    // values the model ends up holding null rather than an empty list.
                    additionalDTOModelArrayList.clear();
                    createWorkPermitModel.setAdditionalDTOModelArrayList(null);

                    // Each collected entry becomes one DTO whose field id is the map key turned
                    // into a string.
                    if (integerStringHashMap.size() > 0) {
                        for (HashMap.Entry<Integer, CustomAdditionalModel> xCustomAdditionalModel : integerStringHashMap.entrySet()) {

                            AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                            additionalDTOModel.setCheckListAdditionalInformationFieldId("" + xCustomAdditionalModel.getKey());
                            additionalDTOModel.setFieldValue(xCustomAdditionalModel.getValue().getFieldValue());
                            additionalDTOModel.setFieldTypeID(xCustomAdditionalModel.getValue().getFieldTypeID());
                            additionalDTOModel.setFieldName(xCustomAdditionalModel.getValue().getFieldName());
                            additionalDTOModel.setFieldTypeName(xCustomAdditionalModel.getValue().getFieldTypeName());
                            additionalDTOModel.setOrdering(xCustomAdditionalModel.getValue().getOrdering());
                            additionalDTOModelArrayList.add(additionalDTOModel);

                        }

                        // Sorts by field id compared as numbers, not as text. With ids "12" and
                        // "3", a text sort would put "12" first, while this puts 3 first. Parsing
                        // cannot fail because every id began as an Integer key.
                        Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                            @Override
                            public int compare(AdditionalDTOModel o1, AdditionalDTOModel o2) {
                                return new Integer(o1.getCheckListAdditionalInformationFieldId()).compareTo(
                                        new Integer(o2.getCheckListAdditionalInformationFieldId()));
                            }
                        });

                        // Hands the same list instance that this fragment clears and refills on
                        // each later hide.
                        createWorkPermitModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                    }
                }
            }


        }

    }

    /**
     * Re-reads the current text of every Text, Numeric and HSEManualRefNo row into the collected
     * values. Date and Time entries are left as the pickers or the seeding pass last wrote them.
     * These entries are built without setOrdering, unlike the seeding pass.
     */
    private void checkForEdittextValues(){


        for (HashMap.Entry<AdditionalUIModel, View> hashMapEntry : uiModelViewHashMap.entrySet()){
            final AdditionalUIModel uiModel = hashMapEntry.getKey();

            if(uiModel.fieldTypeName.equalsIgnoreCase("Text")) {

                CustomEditText length_Value = (CustomEditText) hashMapEntry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(length_Value.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("HSEManualRefNo")) {

                // This lookup is not used for the value; the HSE entry takes its text from the
                // shared label, as in the seeding pass.
                CustomEditText length_Value = (CustomEditText) hashMapEntry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(textView_Text_Challan_No.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
            else if(uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {

                // Numeric rows read the same edit text id as Text rows, because both are inflated
                // from text_layout.
                CustomEditText length_Value = (CustomEditText) hashMapEntry.getValue().findViewById(R.id.editText_Challan_No);

                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(""+uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(length_Value.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
        }

    }

}
