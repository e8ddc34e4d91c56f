/*
 * Builds an editable or read-only form of work-permit additional-information fields from a JSON
 * array passed in the fragment arguments, and publishes the entered values to shared observation
 * models held by the application object. onCreateView decides editability from the edit model's
 * creator flag and status. initializeUI then builds a scroll view, and
 * parseDataForFieldsGeneration inflates one row per known field type, recording each row in
 * uiModelViewHashMap and its starting value in integerStringHashMap. Date, time, vendor and
 * material pickers write their results back into integerStringHashMap by matching the row position
 * they were opened for. When the page stops being visible to the user, setUserVisibleHint re-reads
 * the typed fields, turns the map into a numerically sorted DTO list and copies the values into
 * the submission list before handing both to the shared models.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionAdditionalInfoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MaterialList_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_SupplierList_Fragment;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.AdditionalUIModel;
import zenvario.spcl.mobileapp.model.CustomAdditionalModel;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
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
 * Implements java.util.Observer only so it can register on the three application-wide models in
 * onCreateView; its update callback is empty, so changes in those models never alter this form.
 */
public class Edit_WorkPermitAdditionalInformationFragment extends DialogFragment implements Observer {

    /**
     * Root view returned from onCreateView; it is created in initializeUI, so it is null before
     * that call.
     */
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    /**
     * One params object is shared by the scroll view, its inner layout and every inflated field
     * row, giving each of them match-parent size with 20 and 3 pixel margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LayoutInflater layoutInflater;
    /**
     * Position of the Time row whose picker is open; one time listener serves every Time row, so
     * onTimeSet uses this value to find the row to fill.
     */
    private int timePosition;
    /**
     * Holds one entry per JSON element in JSON order, including elements whose field type produces
     * no row; setUserVisibleHint overwrites each entry's information with the edited value and
     * publishes the list.
     */
    ArrayList<CHKWPSubmissionAdditionalInfoListObservationModel> additionalInformationList = new ArrayList<>();
    EditCheckListObservationModel editCheckListObservationModel;
    /**
     * True only for the creator on a Draft or Reopen record, set by manageEditViewAccess before
     * any row is built; each row copies it once at creation, and the date and time click handlers
     * check it again on every tap.
     */
    boolean isFieldEditable = false;


    /**
     * Calendar month of the last picked date in the range 1 to 12, derived from the picker's
     * zero-based month and used only for the display text.
     */
    private int startMonth;
    /**
     * Holds the last date picked in any Date row, so every later date picker opens on that date;
     * it starts at the current date.
     */
    private Calendar myCalendarStartDate;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Theme colour text passed to Color.parseColor for the title and the icon tints; it is read in
     * onCreateView before initializeUI needs it and read again for each Date and Time row.
     */
    private String colorTheme;
    private View view;
    /**
     * Position of the Date row whose picker is open, set by openDatePicker and read by the shared
     * startDate listener.
     */
    private int datePosition;

    /**
     * Maps each generated row's model to its inflated view; rows are found by comparing the
     * model's position, and iteration follows HashMap order rather than display order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    /**
     * Current value of each field keyed by the model's additionalFieldTypeId; a later put for the
     * same key replaces the earlier one, so the map ends up with the latest value per field.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();
    /**
     * Output list that setUserVisibleHint clears and refills on each save; the same object is
     * reused every time.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
    /**
     * Shared listener for every Date row: it writes the picked date as dd/MM/yyyy into the row
     * whose position equals datePosition and stores that text as the field's value.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, final int byear, final int bmonth, final int bday) {
            // DatePicker months are zero-based, so bmonth 8 becomes startMonth 9 and then the text
            // "09".
            startMonth = bmonth + 1;
            // Keeping the choice in the calendar makes the next picker open on it.
            myCalendarStartDate.set(Calendar.YEAR, byear);
            myCalendarStartDate.set(Calendar.MONTH, bmonth);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, bday);
            // Zero padding keeps two digits: day 5 becomes "05", while 15 stays "15".
            String day = bday < 10 ? "0" + bday : "" + bday;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                // Only Date rows are examined, because only their layout holds textView_To_Date.
                if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                    CustomTextView tv_to_date = entry.getValue().findViewById(R.id.textView_To_Date);
                    // Only the row the picker was opened for changes; other Date rows keep their
                    // text and value.
                    if (datePosition == uiModel.position) {
                        tv_to_date.setText(day + "/" + month + "/" + byear);
                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        // The value stored is the formatted display text read back from the view,
                        // not the calendar fields.
                        customAdditionalModel.setFieldValue(tv_to_date.getText().toString());
                        customAdditionalModel.setFieldName(uiModel.fieldName);
                        customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        // Replaces the entry that parseDataForFieldsGeneration seeded for this
                        // field.
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                    }
                }
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; inputs
     * arrive through getArguments instead.
     */
    public Edit_WorkPermitAdditionalInformationFragment() {
        // Required empty public constructor
    }




    /**
     * Wires the fragment to the application's models and builds the whole form in code; no XML
     * layout is inflated for the root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The font theme is applied before any view is created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        /*!--Fragment Manager--**/
        fragmentManager = getActivity().getSupportFragmentManager();

        /*--!Initialize SPCL APPLICATION--**/
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object, so other screens reading them see the
        // values this fragment publishes.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();

        // Code for Edit Mode
        editCheckListObservationModel = spcl_application.getEditCheckListModel();

        // Registers on all three models; onDestroyView removes the same three, so each view
        // lifetime adds and removes one registration per model.
        saveChecklistObservationModel.addObserver(this);
        createChecklistObservationModel.addObserver(this);
        editCheckListObservationModel.addObserver(this);
        // Marks on the create model that this page has been shown.
        createChecklistObservationModel.setAdditionalDtoPageShown(true);
        this.layoutInflater = inflater;
        // The date picker starts at the current date until a date is chosen.
        myCalendarStartDate = Calendar.getInstance();

        // Code for Edit Mode
        manageEditViewAccess();

        // Setting Theme
        colorTheme = spcl_universalFunctions.globalTheme();

        // Inflate the layout for this fragment
        initializeUI();
        // Returns the ScrollView built in initializeUI; the call order above matters, since
        // manageEditViewAccess must set isFieldEditable before the rows copy it, and colorTheme
        // must be set before the title is tinted.
        return scrollView;
    }

    /**
     * Unregisters from the three models registered in onCreateView, so the shared models stop
     * holding this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        createChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    // Code for Edit Mode

    private void manageEditViewAccess() {

        // Editability is decided only for the creator: non-creators keep the default false, and
        // the creator gets true only for the Draft and Reopen statuses; every other listed status,
        // and any status not listed, leaves it false.
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());



        // Statuses are compared case-insensitively against the constants.
        if(editCheckListObservationModel.isCreator())
        {
            if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_DRAFT))
            {
                System.out.println("INSIDE DRAFT LOGIC");
                System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);

                //Creator Logged In Open in Edit Mode
                isFieldEditable = true;
            }

            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_SUBMIT))
            {
                isFieldEditable = false;
            }

            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_REVIEW_IN_PROGRESS))
            {
                isFieldEditable = false;
            }
            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_APPROVED))
            {
                isFieldEditable = false;
            }
            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_REOPEN))
            {
                //Creator Logged In Open in Edit Mode
                isFieldEditable = true;
            }

            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_RESUBMITTED))
            {
                isFieldEditable = false;
            }
            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_WITHDRAWN))
            {
                isFieldEditable = false;
            }
            else if(editCheckListObservationModel.getStatus().equalsIgnoreCase( Constants.CW_STATUS_CLOSED))
            {
                isFieldEditable = false;
            }
        }
    }

    /**
     * Builds the root scroll view holding a vertical LinearLayout, adds a themed title, then
     * appends the field rows through parseDataForFieldsGeneration.
     */
    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        // A ScrollView takes one direct child, so every row goes into linearLayout instead.
        scrollView.addView(linearLayout, layoutParams);

        /*--!Title--**/
        LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tempParams.setMargins(20, 15, 0, 0);
        TextView titleTextView = new TextView(getActivity());
        titleTextView.setText("Additional Information");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setLayoutParams(tempParams);
        linearLayout.addView(titleTextView);
        // colorTheme must already hold colour text that Color.parseColor accepts.
        titleTextView.setTextColor(Color.parseColor(colorTheme));
        // Rows are added after the title, so they appear below it in JSON order.
        parseDataForFieldsGeneration();
    }

    /**
     * Turns null, empty text and the literal text "null" into an empty string and returns anything
     * else unchanged; for example "abc" stays "abc" and "null" becomes "".
     */
    private String checkIsNullValue(String str){
        if(str != null && str.length()>0 && !str.equals("null"))
            return str;
        else
            return "";
    }

    /**
     * Works in two passes: the first turns each JSON element into a submission entry and, for
     * known field types, an inflated row; the second walks every generated row to seed its
     * starting value and attach pickers. Without a "data" argument no rows are built and both maps
     * stay empty.
     */
    private void parseDataForFieldsGeneration() {
        /** Code for Edit Mode **/
        Bundle bundle= getArguments();
        // With no arguments or no "data" key the first pass is skipped and only the empty second
        // pass runs.
        if(bundle != null && bundle.containsKey("data"))
        {
            try {
                // Each element must carry FieldTypeId, FieldType, AdditionalInformationId,
                // AdditionalInfoConfigurationId, FieldName and Information; a missing key or wrong
                // type throws JSONException and stops parsing at that element, keeping the rows
                // already added.
                JSONArray jsonArray= new JSONArray(bundle.getString("data"));
                // One database handler serves the vendor and material name lookups for every row.
                SPCL_DatabaseHandler spcl_databaseHandler= new SPCL_DatabaseHandler(requireContext());
                for (int position=0;position < jsonArray.length(); position++)
                {
                    int fieldTypeID= jsonArray.getJSONObject(position).getInt("FieldTypeId");
                    String fieldTypeName= jsonArray.getJSONObject(position).getString("FieldType");
                    int additionalInfoID= jsonArray.getJSONObject(position).getInt("AdditionalInformationId");
                    int additionalInfoConfigurationId= jsonArray.getJSONObject(position).getInt("AdditionalInfoConfigurationId");
                    // Same value as additionalInfoConfigurationId; this is what each
                    // AdditionalUIModel receives.
                    int configurationId= Integer.parseInt(String.valueOf(additionalInfoConfigurationId));
                    String fieldName= jsonArray.getJSONObject(position).getString("FieldName");
                    // Information is the stored value shown in the row; for Vendor and Material
                    // rows it is also compared against local ids below.
                    String fieldValue= jsonArray.getJSONObject(position).getString("Information");
                    System.out.println("GET ADDITIONAL CONFIGURATION ID"+ additionalInfoID);
                    Log.e("GET ADDITIONAL ", " CONFIGURATION ID :" + additionalInfoID);
                    // Every element gets a submission entry, even when its FieldType matches none
                    // of the cases below.
                    CHKWPSubmissionAdditionalInfoListObservationModel chkwpSubmissionAdditionalInfoListObservationModel= new CHKWPSubmissionAdditionalInfoListObservationModel();
                    chkwpSubmissionAdditionalInfoListObservationModel.setAdditionalInfoConfigurationId(additionalInfoConfigurationId);
                    chkwpSubmissionAdditionalInfoListObservationModel.setAdditionalInformationId(additionalInfoID);
                    chkwpSubmissionAdditionalInfoListObservationModel.setInformation(fieldValue);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldType(fieldTypeName);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldTypeId(fieldTypeID);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldName(fieldName);
                    additionalInformationList.add(chkwpSubmissionAdditionalInfoListObservationModel);
                    Log.e("GET ADDITIONAL"," INFORMATION ID FieldTypeName :"+fieldTypeName ) ;
                    // Cases have no break, but each body repeats its own equals check, so control
                    // falling into the following cases adds nothing; a type matching no case adds
                    // no row.
                    switch (fieldTypeName)
                    {
                        // Text rows show a label and an edit text, disabled and greyed when not
                        // editable; typed text is read later by checkForEdittextValues rather than
                        // by a listener.
                        case "Text": if(fieldTypeName.equals("Text")){
                            Log.e("fieldTypeName ",fieldTypeName+"  Text");
                            View view= layoutInflater.inflate(R.layout.text_layout, null);
                            CustomTextView textViewLabel= (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editTextContent= (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            textViewLabel.setText(fieldName);
                            editTextContent.setText(checkIsNullValue(fieldValue));
                            editTextContent.setEnabled(isFieldEditable);
                            if(!isFieldEditable){
                                editTextContent.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

                            }
                            linearLayout.addView(view, layoutParams);
                            // The JSON index is passed as the row position that pickers and dialog
                            // results are matched against.
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }
                        case "Date": if(fieldTypeName.equals("Date")){
                            // Date rows show the stored value as text next to a calendar icon.
                            View view= layoutInflater.inflate(R.layout.additional_info_date_layout, null);
                            CustomTextView tvLabel= (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            CustomTextView tvDate= (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            AppCompatImageView ivCalender= (AppCompatImageView) view.findViewById(R.id.ivCalender);
                            // Only the date text view is disabled; the surrounding layout that
                            // receives taps is not, so the click handler checks isFieldEditable
                            // itself.
                            tvDate.setEnabled(isFieldEditable);
                            tvLabel.setText(fieldName);
                            tvDate.setText(checkIsNullValue(fieldValue));
                            colorTheme = spcl_universalFunctions.globalTheme();
                            // The calendar icon is first tinted with the theme colour, then
                            // retinted grey below when the row is read-only.
                            Drawable wrapDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                                    getResources(), R.drawable.ic_cal_small, null));
                            DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
                            //for setting dynamic image
                            ivCalender.setImageDrawable(wrapDrawable);

                            tvLabel.setText(fieldName);
                            if(!isFieldEditable){
                                tvDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                Drawable wrapDrawable1 = DrawableCompat.wrap(wrapDrawable);
                                DrawableCompat.setTint(wrapDrawable1, Color.parseColor("#c2c2c2"));
                                ivCalender.setImageDrawable(wrapDrawable1);

                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }
                        // Time rows mirror Date rows with a clock icon; the stored text is shown
                        // as is until a new time is picked.
                        case "Time": if(fieldTypeName.equals("Time")){
                            View view= layoutInflater.inflate(R.layout.additional_info_time_layout, null);
                            CustomTextView tvLabel= (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            CustomTextView tvDate= (CustomTextView) view.findViewById(R.id.textView_Time);
                            AppCompatImageView ivCalender= (AppCompatImageView) view.findViewById(R.id.ivClock);
                            // As with dates, only the text view is disabled; the tap handler on
                            // the enclosing layout does its own editability check.
                            tvDate.setEnabled(isFieldEditable);
                            tvDate.setText(checkIsNullValue(fieldValue));
                            tvLabel.setText(fieldName);
                            colorTheme = spcl_universalFunctions.globalTheme();
                            VectorDrawableCompat clockDrawable = VectorDrawableCompat.create(
                                    getResources(), R.drawable.clock_black, null);

                            Drawable wrapDrawable = DrawableCompat.wrap(clockDrawable);

                            DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
                            ivCalender.setImageDrawable(wrapDrawable);
                            if(!isFieldEditable){
                                tvDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                Drawable wrapDrawable1 = DrawableCompat.wrap(clockDrawable);
                                DrawableCompat.setTint(wrapDrawable1, Color.parseColor("#c2c2c2"));
                                ivCalender.setImageDrawable(wrapDrawable1);

                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }
                        // Vendor rows store a supplier id but show a supplier name: the raw value
                        // is shown first, then replaced by the name of the local supplier whose id
                        // equals it; with no match the raw value stays.
                        case "Vendor": if(fieldTypeName.equals("Vendor")){
                            View view= layoutInflater.inflate(R.layout.vendor_layout, null);;
                            CustomTextView tvLabelName= (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            CustomTextView tvVendorName= (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            tvVendorName.setEnabled(isFieldEditable);
                            if(!isFieldEditable){
                                tvVendorName.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            tvVendorName.setText(checkIsNullValue(fieldValue));
                            ArrayList<SD_Checklist_Supplier_Model> checklist_supplier_modelArrayList= new ArrayList<>();
                            // Loads the full local supplier list for each Vendor row.
                            checklist_supplier_modelArrayList= (ArrayList<SD_Checklist_Supplier_Model>) spcl_databaseHandler.getAllVendors();
                            if(fieldValue != null){
                                for (int index=0;index < checklist_supplier_modelArrayList.size();index++){
                                    // If several suppliers share the id, the last match in the
                                    // list sets the text.
                                    if(fieldValue.equals(checklist_supplier_modelArrayList.get(index).getSupplierID())){
                                        tvVendorName.setText(checklist_supplier_modelArrayList.get(index).getSupplierName());
                                    }
                                }
                            }
                            tvLabelName.setText(fieldName);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }
                        // Material rows reuse the vendor layout and its view ids, but resolve the
                        // value against the local material list.
                        case "Material": if(fieldTypeName.equals("Material")){
                            View view= layoutInflater.inflate(R.layout.vendor_layout, null);;
                            CustomTextView tvLabelName= (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            CustomTextView tvVendorName= (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            tvVendorName.setEnabled(isFieldEditable);
                            if(!isFieldEditable){
                                tvVendorName.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            tvVendorName.setText(checkIsNullValue(fieldValue));
                            ArrayList<QD_Material_Model> qd_material_modelArrayList= new ArrayList<>();
                            // Loads the full local material list for each Material row.
                            qd_material_modelArrayList= (ArrayList<QD_Material_Model>) spcl_databaseHandler.getAllMaterials();
                            if(fieldValue != null){
                                for (int index=0;index < qd_material_modelArrayList.size();index++){
                                    if(fieldValue.equals(qd_material_modelArrayList.get(index).getMaterialID())){
                                        tvVendorName.setText(qd_material_modelArrayList.get(index).getMaterialName());
                                    }
                                }
                            }
                            tvLabelName.setText(fieldName);
                            linearLayout.addView(view,layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }
                        // Numeric rows use their own layout but the same view ids as Text rows, so
                        // both are read the same way later.
                        case "Numeric": if(fieldTypeName.equals("Numeric")){
                            View view= layoutInflater.inflate(R.layout.numeric_layout, null);
                            CustomTextView textViewLabel= (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            CustomEditText editTextContent= (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            editTextContent.setEnabled(isFieldEditable);
                            if(!isFieldEditable){
                                editTextContent.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

                            }
                            textViewLabel.setText(fieldName);
                            editTextContent.setText(checkIsNullValue(fieldValue));
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, position, configurationId, fieldName, fieldTypeName, position,fieldValue), view);
                        }

                    }


                }


            } catch (JSONException jsonException) {
                // A parse failure is only printed; the second pass below still runs over the rows
                // built so far.
                jsonException.printStackTrace();
            }
        }


        // Second pass over all generated rows in HashMap order: it seeds integerStringHashMap with
        // each field's starting value so untouched fields are still submitted, and attaches the
        // picker click handlers.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel uiModel = entry.getKey();

            if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                View view = entry.getValue();
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                // Vendor fields start from the stored id in previousValue, not the displayed name,
                // so an unchanged field submits the same id it was loaded with.
                customAdditionalModel.setFieldValue(checkIsNullValue(uiModel.previousValue));
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                view.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores taps within 1000 ms of the last accepted one so a double tap
                        // does not open two lists; mLastClickTime is shared with Material rows.
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The row position travels through the dialog arguments and comes back in
                        // onActivityResult to find this row.
                        openVendorList(uiModel.position);

                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                View view = entry.getValue();
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(checkIsNullValue(uiModel.previousValue));
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                // The listener sits on the enclosing date layout, so a tap anywhere in it opens
                // the picker when the form is editable.
                view.findViewById(R.id.textView_Date_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isFieldEditable)
                            openDatePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                View view = entry.getValue();
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(checkIsNullValue(uiModel.previousValue));
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                // Same arrangement as Date rows: the tap target is the enclosing layout and
                // editability is checked on each tap.
                view.findViewById(R.id.textView_Time_Linear_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isFieldEditable)
                                openTimePicker(uiModel.position);
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                // Text and Numeric fields start from the text already placed in the edit text,
                // which is the stored value after checkIsNullValue.
                customAdditionalModel.setFieldValue(editText.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(editText.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }else if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                View view = entry.getValue();
                CustomTextView textView = view.findViewById(R.id.textView_Supplier_Name_Value);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                // Material fields start from the stored id, like Vendor fields.
                customAdditionalModel.setFieldValue(checkIsNullValue(uiModel.previousValue));
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                view.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same 1000 ms guard as Vendor rows, using the same shared timestamp.
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        openMaterialList(uiModel.position);

                    }
                });
            }
        }
    }

    //for Material
    private long mLastClickTime = 0;
    /**
     * Id of the last material picked in any Material row; each row's own value is kept in
     * integerStringHashMap, so this only holds the most recent choice.
     */
    private String materialID = "";
    /**
     * Shows the material list dialog with this fragment as target and request code 108, which
     * onActivityResult uses to route the result to Material rows.
     */
    private void openMaterialList(int position){
        SD_Checklist_MaterialList_Fragment sd_checklist_materialList_fragment=new SD_Checklist_MaterialList_Fragment();
        Bundle args = new Bundle();
        args.putString("title", getResources().getString(R.string.check_list_additional_info_material_label));
        args.putString("hint",getResources().getString(R.string.check_list_additional_info_material_hint));
        args.putInt("position",position);
        sd_checklist_materialList_fragment.setArguments(args);
        // The target fragment and request code are how the dialog hands its choice back through
        // onActivityResult.
        sd_checklist_materialList_fragment.setTargetFragment(this, 108);
        sd_checklist_materialList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        sd_checklist_materialList_fragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
    }

    //for vendor
    private String vendorID = "";
    /**
     * Same as openMaterialList but for suppliers, using request code 107 and the vendor title and
     * hint strings.
     */
    private void openVendorList(int position) {

        SD_Checklist_SupplierList_Fragment sd_checklist_supplierList_fragment=new SD_Checklist_SupplierList_Fragment();
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.vendor_name));
        args.putString("hint",getString(R.string.vendor_name_hint));
        args.putInt("position",position);
        sd_checklist_supplierList_fragment.setArguments(args);
        sd_checklist_supplierList_fragment.setTargetFragment(this, 107);
        sd_checklist_supplierList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        sd_checklist_supplierList_fragment.show(getFragmentManager(), getResources().getString(R.string.vendor_name));
    }

    /**
     * Records which Date row asked, then opens a picker on the last chosen date; the result goes
     * to the startDate listener.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Records which Time row asked, then opens a 24-hour picker on the current time; unlike the
     * date picker it does not reopen on the previous choice.
     */
    private void openTimePicker(int position) {

        timePosition = position;
        final Calendar c = Calendar.getInstance();
        int


                mHour = c.get(Calendar.HOUR_OF_DAY),
                mMinute = c.get(Calendar.MINUTE),
                mSecond = c.get(Calendar.SECOND);


        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                // Zero padding gives HH:mm, for example hour 7 and minute 5 become "07:05".
                String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String min = minute < 10 ? "0" + minute : String.valueOf(minute);
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel uiModel = entry.getKey();
                    if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                        CustomTextView tvDate = entry.getValue().findViewById(R.id.textView_Time);
                        // Only the row matching timePosition is updated and its value replaced.
                        if (timePosition == uiModel.position) {
                            tvDate.setText(hour + ":" + min);
                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                            customAdditionalModel.setFieldValue(tvDate.getText().toString());
                            customAdditionalModel.setFieldName(uiModel.fieldName);
                            customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }
            }
        }, mHour, mMinute, true);
        timePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        timePickerDialog.show();

    }
    /**
     * Receives choices from the supplier dialog (107) and the material dialog (108); the returned
     * position picks the row, the row shows the returned name, and the returned id becomes the
     * stored value. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //for vendor and material selection
        if (requestCode == 107) {
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                    CustomTextView tvDate = entry.getValue().findViewById(R.id.textView_Supplier_Name_Value);
                    // The position defaults to 0 when the extra is absent, which then matches the
                    // row at JSON index 0 if it is a Vendor row.
                    if (data.getIntExtra("position",0) == uiModel.position) {
                        tvDate.setText(data.getStringExtra("supplierName"));
                        vendorID = data.getStringExtra("supplierID");
                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        // The id, not the displayed name, is what gets submitted.
                        customAdditionalModel.setFieldValue(vendorID);
                        customAdditionalModel.setFieldName(uiModel.fieldName);
                        customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                    }
                }
            }
        }
        else if (requestCode == 108) {
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel uiModel = entry.getKey();
                if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                    CustomTextView tvDate = entry.getValue().findViewById(R.id.textView_Supplier_Name_Value);
                    // Same position matching as for vendors, against Material rows only.
                    if (data.getIntExtra("position",0) == uiModel.position) {
                        tvDate.setText(data.getStringExtra("materialName"));
                        materialID = data.getStringExtra("materialID");
                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                        customAdditionalModel.setFieldValue(materialID);
                        customAdditionalModel.setFieldName(uiModel.fieldName);
                        customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                        integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
                    }
                }
            }
        }
    }

    /**
     * Saves when the page stops being visible to the user, as when a pager moves to another page;
     * nothing happens when it becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            //Saving data to Observer
            if (saveChecklistObservationModel != null) {
                // Published first so the shared model holds the list even when no field values
                // exist yet.
                saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);
            }

            // Text and Numeric values are only captured here, so this must run before the map is
            // turned into DTOs or typed edits would be lost.
            checkForEdittextValues();

            // The null checks cover calls made before onCreateView has fetched the models.
            if (integerStringHashMap != null && createChecklistObservationModel != null && additionalDTOModelArrayList != null){
                additionalDTOModelArrayList.clear();
                // The create model's DTO list is reset to null first; when the map is empty it
                // stays null.
                createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                if (integerStringHashMap.size() > 0) {
                    for (Map.Entry<Integer, CustomAdditionalModel> entry : integerStringHashMap.entrySet()) {
                        AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                        // The map key becomes the string field id, and the value is written to
                        // both FieldValue and Information.
                        additionalDTOModel.setCheckListAdditionalInformationFieldId("" + entry.getKey());
                        additionalDTOModel.setFieldValue(entry.getValue().getFieldValue());
                        additionalDTOModel.setInformation(entry.getValue().getFieldValue());
                        additionalDTOModel.setFieldTypeID(entry.getValue().getFieldTypeID());
                        additionalDTOModel.setFieldName(entry.getValue().getFieldName());
                        additionalDTOModel.setFieldTypeName(entry.getValue().getFieldTypeName());
                        additionalDTOModelArrayList.add(additionalDTOModel);
                        // copy the value back into the matching submission entry
                        int key= entry.getKey();
                        // Copies the value into every submission entry whose configuration id
                        // equals the map key; entries with no matching key keep their parsed
                        // information.
                        for (int i=0;i < additionalInformationList.size(); i++) {
                            if(key== (int)additionalInformationList.get(i).getAdditionalInfoConfigurationId()){
                                additionalInformationList.get(i).setInformation(entry.getValue().getFieldValue());
                            }
                        }


                    }
                    // Sorts numerically by field id because HashMap order is arbitrary; comparing
                    // the strings would put "12" before "3", while this gives 3 then 12. The ids
                    // always parse because they were built from integer keys.
                    Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                        @Override
                        public int compare(AdditionalDTOModel obj1, AdditionalDTOModel obj2) {
                            return new Integer(obj1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(obj2.getCheckListAdditionalInformationFieldId()));
                        }
                    });
                    // The same list object is handed over on every save.
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                    saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);

                }
            }
        }

    }

    /**
     * Re-reads every Text and Numeric edit text into integerStringHashMap, replacing the values
     * seeded at creation; Date, Time, Vendor and Material values are already kept current by their
     * pickers.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(editText.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                View view = entry.getValue();
                CustomEditText editText = view.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID("" + uiModel.fieldTypeID);
                customAdditionalModel.setFieldValue(editText.getText().toString());
                customAdditionalModel.setFieldName(uiModel.fieldName);
                customAdditionalModel.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, customAdditionalModel);
            }
        }
    }

    /**
     * Observer callback required by the interface; it does nothing, so updates from the observed
     * models leave the form as it is.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
