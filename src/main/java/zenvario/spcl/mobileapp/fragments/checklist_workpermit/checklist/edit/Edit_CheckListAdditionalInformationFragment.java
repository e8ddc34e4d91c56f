/*
 * Builds a form of extra checklist fields from a JSON array passed in the "data" argument, with
 * one row for each entry whose FieldType is Text, Numeric, Date, Time, Vendor or Material. Whether
 * fields can be edited is decided first, from the shared edit model's creator flag and status, and
 * then applied to each row as it is built. Each row's model and view go into uiModelViewHashMap. A
 * second map, integerStringHashMap, holds each field's current value, which the date and time
 * pickers, the vendor and material pick lists and a final reread of the text boxes keep up to
 * date. When the page is hidden, those values are copied into a sorted DTO list on the create
 * model and written back into the submission list on the save model.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionAdditionalInfoDto;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Dialog fragment that registers itself as an observer of three application-wide models in
 * onCreateView and removes itself in onDestroyView. Its own update method does nothing, so
 * notifications from those models never change the form.
 */
public class Edit_CheckListAdditionalInformationFragment extends DialogFragment implements Observer {

    /**
     * Application object that supplies the three shared models below.
     */
    private SPCL_Application spcl_application;
    /**
     * Receives the per-row submission list, additionalInformationList, when the page is hidden.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Receives the sorted AdditionalDTOModel list, and is told here that the additional-info page
     * has been shown.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    /**
     * Holds one entry per JSON row in input order, including rows whose FieldType matches no case
     * and so get no view. setUserVisibleHint overwrites each entry's Information with the current
     * value by matching the configuration id.
     */
    ArrayList<CHKWPSubmissionAdditionalInfoListObservationModel> additionalInformationList =
            new ArrayList<CHKWPSubmissionAdditionalInfoListObservationModel>();

    private FragmentManager fragmentManager;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private String colorTheme;
    private LayoutInflater layoutInflater;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the last row inflated by the building loop. Each case overwrites it, so afterwards it
     * does not refer to any particular field.
     */
    private View view;
    /**
     * Shared model whose creator flag and status decide isFieldEditable.
     */
    EditCheckListObservationModel editCheckListObservationModel;
    private List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList;
    /**
     * Read at build time to enable or grey out each field, and read again inside every click
     * listener, so pickers open only while this is true. It stays false unless
     * manageEditViewAccess sets it.
     */
    boolean isFieldEditable = false;
    /**
     * Links each generated row's model to its inflated view. Because this is a HashMap, iteration
     * order is not JSON order, so every lookup matches on the stored position rather than relying
     * on order.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<AdditionalUIModel, View>();
    /**
     * Holds the current value of each field, keyed by the row model's additionalFieldTypeId. A put
     * with an existing key replaces the earlier value, so the last write for a field wins.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();

    /**
     * The models are fetched and observed first because manageEditViewAccess reads the edit model.
     * manageEditViewAccess must run before initializeUI because every row reads isFieldEditable
     * while it is built. The view returned is the ScrollView created in initializeUI, not a view
     * attached to the passed container.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        createChecklistObservationModel.setAdditionalDtoPageShown(true);
        layoutInflater = inflater;
        // Shared starting point for every date picker. It moves to each chosen date, so the next
        // picker opens on the last date picked in any Date field.
        myCalendarStartDate = Calendar.getInstance();
        manageEditViewAccess();
        colorTheme = spcl_universalFunctions.globalTheme();
        initializeUI();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the same three models so the application-wide observables stop holding
        // this fragment once its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        createChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Fields become editable only when the user is the creator and the status, compared ignoring
     * case, equals the draft or reopen constant. Any other listed status sets false. A status
     * matching none of the constants leaves the current value, which starts as false.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
        if (editCheckListObservationModel.isCreator()) {
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC"+ Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        } else {
            isFieldEditable = false;
        }
    }

    /**
     * Creates a ScrollView wrapping one vertical LinearLayout, with margins of 20 px left and
     * right and 3 px top and bottom, adds a themed heading, then generates the field rows into
     * that layout. The same layoutParams object is reused for every row added later.
     */
    private void initializeUI(){
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(20,3,20,3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The heading gets its own wrap-content parameters, offset 20 px from the left and 15 px
        // from the top.
        layoutParams1.setMargins(20, 15, 0, 0);

        TextView summary = new TextView(getActivity());
        summary.setText("Additional Information");
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        summary.setLayoutParams(layoutParams1);
        linearLayout.addView(summary);
        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; it was read in
        // onCreateView just before initializeUI was called.
        summary.setTextColor(Color.parseColor(colorTheme));
        parseDataForFieldsGeneration();
    }

    /**
     * Normalises a value for display: null, an empty string or the literal text "null" all become
     * "", and any other string is returned unchanged. For example, "null" gives "" and "5" gives
     * "5".
     */
    private String checkIsNullValue(String value){
        if (value != null && value.length() > 0 && !value.equals("null")) {
            return value;
        } else {
            return "";
        }
    }

    /**
     * Parses the "data" argument, appends one model per entry to additionalInformationList and
     * inflates a row for each known FieldType. A second pass then fills integerStringHashMap and
     * attaches click handlers. Without a "data" key nothing is built, and the second pass finds an
     * empty map.
     */
    private void parseDataForFieldsGeneration(){
        Bundle bundle = getArguments();
        if ((bundle != null && bundle.containsKey("data"))) {
            try {
                // A malformed array, or an entry missing any of the six keys read below, throws
                // JSONException, which is caught at the end. Rows handled before the failing entry
                // stay on screen and in both collections, and the second pass still runs for them.
                JSONArray jsonArray = new JSONArray(bundle.getString("data"));
                // Local database handler that the Vendor and Material cases use to turn a stored
                // ID into a display name.
                SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
                Log.e("Additional Info", " Fragment :"+jsonArray);
                int AdditionalInfoConfigurationId,AdditionalInformationId,FieldTypeId,FieldId;
                String Information,FieldTypeName,FieldName;
                int length_1 = jsonArray.length();
                for (int k = 0; k < length_1; k++) {
                    AdditionalInfoConfigurationId = jsonArray.getJSONObject(k).getInt("AdditionalInfoConfigurationId");
                    AdditionalInformationId = jsonArray.getJSONObject(k).getInt("AdditionalInformationId");
                    Information = jsonArray.getJSONObject(k).getString("Information");
                    FieldTypeId = jsonArray.getJSONObject(k).getInt("FieldTypeId");
                    // FieldId always equals AdditionalInfoConfigurationId, because turning the int
                    // into a string and parsing it back gives the same number.
                    FieldId = Integer.parseInt(String.valueOf(AdditionalInfoConfigurationId));
                    FieldTypeName = jsonArray.getJSONObject(k).getString("FieldType");
                    FieldName = jsonArray.getJSONObject(k).getString("FieldName");

                    // Every entry becomes a submission model whatever its FieldType, so
                    // additionalInformationList can hold more rows than are drawn.
                    CHKWPSubmissionAdditionalInfoListObservationModel chkwpSubmissionAdditionalInfoListObservationModel =
                            new CHKWPSubmissionAdditionalInfoListObservationModel();
                    chkwpSubmissionAdditionalInfoListObservationModel.setAdditionalInfoConfigurationId(AdditionalInfoConfigurationId);
                    chkwpSubmissionAdditionalInfoListObservationModel.setInformation(Information);
                    chkwpSubmissionAdditionalInfoListObservationModel.setAdditionalInformationId(AdditionalInformationId);
                    chkwpSubmissionAdditionalInfoListObservationModel.setInformation(Information);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldTypeId(FieldTypeId);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldType(FieldTypeName);
                    chkwpSubmissionAdditionalInfoListObservationModel.setFieldName(FieldName);
                    additionalInformationList.add(chkwpSubmissionAdditionalInfoListObservationModel);


                    Log.e("GET ADDITIONAL", " INFORMATION ID FieldTypeName :"+FieldName);

                    // A switch on a String is case sensitive, so only these exact spellings get a
                    // row. The second pass compares ignoring case, but it only ever sees rows
                    // added here.
                    switch (FieldTypeName){
                        case "Text":
                            Log.e("fieldTypeName ",FieldName+"  Text");
                            // The row is inflated with a null parent, so its size and margins come
                            // from the shared layoutParams passed to addView.
                            view = layoutInflater.inflate(R.layout.text_layout, null);
                            final CustomTextView chalanNumberLabel = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            final CustomEditText chalanNumberValue = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            chalanNumberLabel.setText(checkIsNullValue(FieldName));
                            chalanNumberValue.setText(checkIsNullValue(Information));
                            // Disabling the edit text blocks typing, and the grey text color shows
                            // that it is locked; both are applied whenever isFieldEditable is
                            // false.
                            chalanNumberValue.setEnabled(isFieldEditable);
                            if (!isFieldEditable) {
                                chalanNumberValue.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            linearLayout.addView(view, layoutParams);
                            // The row index k is passed twice. The position later used to match
                            // picker results to this row is read from this model, and the same
                            // model instance is the key under which the view is stored.
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                        case "Numeric":
                            // Numeric rows use their own layout but the same label and edit-text
                            // ids as Text rows, so the second pass and checkForEdittextValues read
                            // both types with one lookup.
                            view = layoutInflater.inflate(R.layout.numeric_layout, null);
                            final CustomTextView chalanNumberLabel1 = (CustomTextView) view.findViewById(R.id.textView_Challan_Number_Label);
                            final CustomEditText chalanNumberVale1 = (CustomEditText) view.findViewById(R.id.editText_Challan_No);
                            chalanNumberVale1.setEnabled(isFieldEditable);
                            if (!isFieldEditable) {
                                chalanNumberVale1.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            chalanNumberLabel1.setText(checkIsNullValue(FieldName));
                            chalanNumberVale1.setText(checkIsNullValue(Information));
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                        case "Date":
                            view = layoutInflater.inflate(R.layout.additional_info_date_layout, null);
                            final CustomTextView fromDateLabel = (CustomTextView) view.findViewById(R.id.textView_To_Date_Label);
                            final CustomTextView fromDateTextView = (CustomTextView) view.findViewById(R.id.textView_To_Date);
                            final AppCompatImageView ivImageView = view.findViewById(R.id.ivCalender);

                            // colorTheme is read again here so the calendar icon is tinted with
                            // the current theme color.
                            colorTheme = spcl_universalFunctions.globalTheme();
                            // fetching the stored vector drawable and applying color to it programmatically
                            Resources resources = getResources();

                            // The vector icon is wrapped so a tint can be applied. It is first
                            // tinted with the theme color and, when the field is locked, tinted
                            // again with the fixed color below.
                            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.ic_cal_small, null));
                            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                            ivImageView.setImageDrawable(drawable);

                            // Only the value text is disabled. Taps are handled by the surrounding
                            // textView_Date_Layout listener attached in the second pass, which
                            // checks isFieldEditable itself.
                            fromDateTextView.setEnabled(isFieldEditable);
                            if (!isFieldEditable) {
                                fromDateTextView.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                Drawable drawableColor = DrawableCompat.wrap(drawable);
                                int blackGreyColorLowTransparencyColor = Color.parseColor("#c2c2c2");
                                DrawableCompat.setTint(drawableColor, blackGreyColorLowTransparencyColor);
                                ivImageView.setImageDrawable(drawableColor);
                            }

                            fromDateLabel.setText(checkIsNullValue(FieldName));
                            // Information is shown as received; when a date is picked, the value
                            // is replaced with dd/MM/yyyy text.
                            fromDateTextView.setText(checkIsNullValue(Information));
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                        case "Time":
                            view = layoutInflater.inflate(R.layout.additional_info_time_layout, null);
                            final CustomTextView timeLayoutLabel = (CustomTextView) view.findViewById(R.id.textView_Time_Label);
                            final CustomTextView timeLayoutValue = (CustomTextView) view.findViewById(R.id.textView_Time);
                            final AppCompatImageView ivClockImageView = view.findViewById(R.id.ivClock);
                            // Both label and value are disabled here, unlike the Date row. Taps go
                            // to the textView_Time_Linear_Layout listener, which checks
                            // isFieldEditable.
                            timeLayoutValue.setEnabled(isFieldEditable);
                            timeLayoutLabel.setEnabled(isFieldEditable);
                            timeLayoutLabel.setText(checkIsNullValue(FieldName));
                            timeLayoutValue.setText(checkIsNullValue(Information));
                            colorTheme = spcl_universalFunctions.globalTheme();
                            // fetching the stored vector drawable and applying color to it programmatically
                            Resources resources1 = getResources();

                            // The clock icon is tinted with the theme color; when the field is
                            // locked, the same drawable is wrapped again and tinted with the fixed
                            // color.
                            VectorDrawableCompat timeDrawable = VectorDrawableCompat.create(resources1, R.drawable.clock_black, null);
                            Drawable mDrawable = timeDrawable;
                            Drawable wrapped = DrawableCompat.wrap(mDrawable);
                            DrawableCompat.setTint(wrapped, Color.parseColor(colorTheme));
                            ivClockImageView.setImageDrawable(wrapped);

                            if (!isFieldEditable) {
                                timeLayoutValue.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                                Drawable wrappedTime = DrawableCompat.wrap(timeDrawable);
                                int wrappedTimeColor = Color.parseColor("#c2c2c2");
                                DrawableCompat.setTint(wrappedTime, wrappedTimeColor);
                                ivClockImageView.setImageDrawable(wrappedTime);
                            }

                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                        case "Vendor":
                            view = layoutInflater.inflate(R.layout.vendor_layout, null);
                            final CustomTextView supplierLabel = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            final CustomTextView supplierValue = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            supplierValue.setEnabled(isFieldEditable);
                            if (!isFieldEditable) {
                                supplierValue.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            supplierLabel.setText(checkIsNullValue(FieldName));
                            // The raw Information is shown first, without checkIsNullValue, and is
                            // replaced by a supplier name only when it equals a stored supplier
                            // ID.
                            supplierValue.setText(Information);
                            List<SD_Checklist_Supplier_Model> vendorList = new ArrayList<>();
                            vendorList = (ArrayList<SD_Checklist_Supplier_Model>) spcl_databaseHandler.getAllVendors();
                            // Null Information skips the lookup. The loop checks every vendor with
                            // no early exit, so if two suppliers share the ID the later name is
                            // shown; with no match the ID itself stays visible.
                            if(Information!=null){
                                for (int l=0;l<vendorList.size();l++){
                                    if (Information.equals(vendorList.get(l).getSupplierID())) {
                                        supplierValue.setText(vendorList.get(l).getSupplierName());
                                    }
                                }
                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                        case "Material":
                            // Material rows reuse the vendor layout and its ids, so both types are
                            // later found through textView_Supplier_Name_Value.
                            view = layoutInflater.inflate(R.layout.vendor_layout, null);
                            final CustomTextView materialLabel = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
                            final CustomTextView materialValue = (CustomTextView) view.findViewById(R.id.textView_Supplier_Name_Value);
                            materialValue.setEnabled(isFieldEditable);
                            if (!isFieldEditable) {
                                materialValue.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
                            }
                            // Unlike the other cases, the label and value are set without
                            // checkIsNullValue, so a literal "null" would be shown as is.
                            materialLabel.setText(FieldName);
                            materialValue.setText(Information);
                            List<QD_Material_Model> materialList1 = new ArrayList<>();
                            materialList1 = (ArrayList<QD_Material_Model>) spcl_databaseHandler.getAllMaterials();
                            // The material name is looked up from the stored ID the same way as in
                            // the Vendor case, and the last match wins.
                            if(Information!=null){
                                for (int l=0;l<materialList1.size();l++){
                                    if (Information.equals(materialList1.get(l).getMaterialID())) {
                                        materialValue.setText(materialList1.get(l).getMaterialName());
                                    }
                                }
                            }
                            linearLayout.addView(view, layoutParams);
                            uiModelViewHashMap.put(new AdditionalUIModel(FieldTypeId,k,FieldId,FieldName,FieldTypeName,k,Information),view);
                            break;
                    }
                }
            } catch (
                    JSONException e) {
                // Parsing errors are only printed; the fragment keeps whatever rows were built
                // before the failure.
                e.printStackTrace();
            }
        }

        // Second pass, which runs even when no data was present: it seeds integerStringHashMap
        // with each row's starting value and attaches pickers. Vendor, Date, Time and Material
        // entries store the model's previousValue, so vendor and material fields keep the ID
        // rather than the displayed name. Text and Numeric entries read the edit text as it is
        // now.
        Iterator it = uiModelViewHashMap.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it.next();
            final AdditionalUIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                final View view1 = entry.getValue();
                final CustomTextView supplierValue = (CustomTextView) view1.findViewById(R.id.textView_Supplier_Name_Value);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(uiModel.previousValue);
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
               // A tap opens the supplier list only when fields are editable, and a tap within
               // 1000 ms of the last accepted one is dropped. mLastClickTime is shared with
               // Material fields, so an accepted tap on either kind blocks both for that second.
               supplierValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isFieldEditable) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            // The row position goes to the list fragment in its arguments and
                            // comes back in the result intent, which identifies the Vendor row to
                            // update.
                            openVendorList(uiModel.position);
                        }
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                final View view1 = entry.getValue();
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(uiModel.previousValue);
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                // The listener is on the layout around the date text, not on the disabled text
                // view, so it still receives taps.
                final View fromDateLayout = view1.findViewById(R.id.textView_Date_Layout);
                fromDateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isFieldEditable) {
                            // Date taps have no double-tap guard, unlike the list pickers.
                            openDatePicker(uiModel.position);
                        }
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                final View view1 = entry.getValue();
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(uiModel.previousValue);
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                final View timeLayout = view1.findViewById(R.id.textView_Time_Linear_Layout);
                timeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isFieldEditable) {
                            openTimePicker(uiModel.position);
                        }
                    }
                });
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                // The Text value stored here is only a snapshot from build time;
                // checkForEdittextValues reads it again before it is published.
                final View view1 = entry.getValue();
                final CustomEditText editText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(editText.getText().toString());
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {

                final View view1 = entry.getValue();
                final CustomEditText editText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(editText.getText().toString());
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                final View view1 = entry.getValue();
                final CustomTextView supplierValue = (CustomTextView) view1.findViewById(R.id.textView_Supplier_Name_Value);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(uiModel.previousValue);
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                // Opens the material list with the same guard as the Vendor case, using the same
                // id in the reused vendor layout and request code 108 instead of 107.
                view1.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isFieldEditable){
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            openMaterialList(uiModel.position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Arguments must be supplied through setArguments, since the field list is read from the
     * "data" key of the argument bundle.
     */
    public Edit_CheckListAdditionalInformationFragment() {
        // Required empty public constructor
    }



    /**
     * Notifications from the three observed models arrive here and are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Month of the last picked date, counted from 1.
     */
    private int startMonth;
    private Calendar myCalendarStartDate;
    /**
     * Position of the Date row whose picker is open. It is set before the dialog is shown and read
     * by startDate when a date is chosen.
     */
    private int datePosition;
    /**
     * Position of the Time row whose picker is open, read by the time picker's callback.
     */
    private int timePosition;

    /**
     * Handles a date choice for the Date row at datePosition.
     */
    DatePickerDialog.OnDateSetListener startDate =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months count from 0, so 1 is added for display.
                    // myCalendarStartDate keeps the zero-based value because Calendar.MONTH uses
                    // the same numbering.
                    startMonth = monthOfYear + 1;
                    myCalendarStartDate.set(Calendar.YEAR, year);
                    myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
                    myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String dell;
                    String monthValue;
                    // Day and month are padded to two digits: a day of 5 becomes "05" and a
                    // monthOfYear of 8 becomes "09", giving text in the form dd/MM/yyyy.
                    if (dayOfMonth < 10) {
                        dell = "0" + dayOfMonth;
                    } else {
                        dell = "" + dayOfMonth;
                    }
                    if (startMonth < 10) {
                        monthValue = "0" + startMonth;
                    } else {
                        monthValue = "" + startMonth;
                    }

                    // Every Date row is checked, but only the one whose position equals
                    // datePosition changes. Its map entry is replaced with the new text, so the
                    // stored value becomes this formatted string instead of the original
                    // Information.
                    Iterator it = uiModelViewHashMap.entrySet().iterator();
                    while (it.hasNext()){
                        Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it.next();
                        AdditionalUIModel uiModel = entry.getKey();

                        if (uiModel.fieldTypeName.equalsIgnoreCase("Date")) {
                            final View view1 = entry.getValue();
                            final CustomTextView fromDateTextView = (CustomTextView) view1.findViewById(R.id.textView_To_Date);
                            if (datePosition == uiModel.position) {
                                fromDateTextView.setText(dell + "/" + monthValue + "/" + year);

                                CustomAdditionalModel dvr = new CustomAdditionalModel();
                                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                                dvr.setFieldValue(fromDateTextView.getText().toString());
                                dvr.setFieldName(uiModel.fieldName);
                                dvr.setFieldTypeName(uiModel.fieldTypeName);
                                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                            }
                        }
                    }

                }
            };


    /**
     * Reused output list, cleared and refilled each time the page is hidden, then handed to the
     * create model.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<AdditionalDTOModel>();

    /**
     * Time of the last accepted vendor or material tap, taken from SystemClock.elapsedRealtime,
     * which wall-clock changes do not affect. The initial 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    /**
     * Last IDs returned by the material and vendor lists; the value for each field is kept in
     * integerStringHashMap.
     */
    private String materialID = "", vendorID = "";

    /**
     * Shows the material pick list as a full dialog, with this fragment as target under request
     * code 108, so the result arrives in onActivityResult. The position in the bundle is what lets
     * that result find the right row.
     */
    private void openMaterialList(int position) {
        SD_Checklist_MaterialList_Fragment materialFragment = new SD_Checklist_MaterialList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.check_list_additional_info_material_label));
        bundle.putString("hint", getResources().getString(R.string.check_list_additional_info_material_hint));
        bundle.putInt("position", position);
        materialFragment.setArguments(bundle);
        materialFragment.setTargetFragment(this, 108);
        materialFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);

        // The dialog is tagged with the supplier label string, not a material label.
        materialFragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
    }

    /**
     * Works like openMaterialList for suppliers, with request code 107 and a vendor-name title and
     * hint.
     */
    private void openVendorList(int position) {
        SD_Checklist_SupplierList_Fragment supplierFragment = new SD_Checklist_SupplierList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.vendor_name));
        bundle.putString("hint", getString(R.string.vendor_name_hint));
        bundle.putInt("position", position);
        supplierFragment.setArguments(bundle);
        supplierFragment.setTargetFragment(this, 107);
        supplierFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);

        supplierFragment.show(getFragmentManager(), getResources().getString(R.string.vendor_name));
    }

    /**
     * Records which row asked, then opens a picker on the calendar's current date: today at first,
     * and the last picked date after that.
     */
    private void openDatePicker(int position) {
        datePosition = position;
        new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Records which row asked and opens a 24-hour picker at the current time. The seconds value is
     * read but not passed to the dialog.
     */
    private void openTimePicker(int position) {
        timePosition = position;
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                String hourValue;
                String minuteValue;
                // Hour and minute are padded to two digits, so 9 and 5 become "09:05".
                if (selectedHour < 10) {
                    hourValue = "0" + selectedHour;
                } else {
                    hourValue = String.valueOf(selectedHour);
                }
                if (selectedMinute < 10) {
                    minuteValue = "0" + selectedMinute;
                } else {
                    minuteValue = String.valueOf(selectedMinute);
                }
                // Only the Time row whose position equals timePosition is updated, and its map
                // entry is replaced with the new HH:mm text.
                Iterator it = uiModelViewHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it.next();
                    AdditionalUIModel uiModel = entry.getKey();

                    if (uiModel.fieldTypeName.equalsIgnoreCase("Time")) {
                        final View view1 = entry.getValue();
                        final CustomTextView fromTimeTextView = (CustomTextView) view1.findViewById(R.id.textView_Time);
                        if (timePosition == uiModel.position) {
                            fromTimeTextView.setText(hourValue + ":" + minuteValue);

                            CustomAdditionalModel dvr = new CustomAdditionalModel();
                            dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                            dvr.setFieldValue(fromTimeTextView.getText().toString());
                            dvr.setFieldName(uiModel.fieldName);
                            dvr.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                        }

                    }
                }

            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    /**
     * Routes pick-list results by request code: 108 updates a Material row, 107 a Vendor row, and
     * other codes are ignored. In both cases, the row whose position equals the returned
     * "position" extra shows the returned name, and the returned ID is stored as the field value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 108:

                Iterator it_1 = uiModelViewHashMap.entrySet().iterator();
                while (it_1.hasNext()) {

                    Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it_1.next();
                    AdditionalUIModel uiModel = entry.getKey();

                    if (uiModel.fieldTypeName.equalsIgnoreCase("Material")) {
                        final View view1 = entry.getValue();
                        final CustomTextView fromDateTextView = (CustomTextView) view1.findViewById(R.id.textView_Supplier_Name_Value);
                        // The result intent is read without a check, so the pick list must return
                        // one. A missing "position" extra falls back to 0, which matches the row
                        // built from the first JSON entry.
                        final int position = data.getIntExtra("position", 0);
                        if (position == uiModel.position) {
                            // The screen shows the name while the map stores the ID, which matches
                            // how previousValue was seeded for these rows.
                            fromDateTextView.setText(data.getStringExtra("materialName"));
                            materialID = data.getStringExtra("materialID");
                            CustomAdditionalModel dvr = new CustomAdditionalModel();
                            dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                            dvr.setFieldValue(materialID);
                            dvr.setFieldName(uiModel.fieldName);
                            dvr.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                        }
                    }
                }
                break;
            case 107:

                Iterator it = uiModelViewHashMap.entrySet().iterator();
                while (it.hasNext()) {

                    Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it.next();
                    AdditionalUIModel uiModel = entry.getKey();

                    if (uiModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                        final View view1 = entry.getValue();
                        final CustomTextView fromDateTextView = (CustomTextView) view1.findViewById(R.id.textView_Supplier_Name_Value);
                        final int position = data.getIntExtra("position", 0);
                        if (position == uiModel.position) {
                            fromDateTextView.setText(data.getStringExtra("supplierName"));
                            vendorID = data.getStringExtra("supplierID");
                            CustomAdditionalModel dvr = new CustomAdditionalModel();
                            dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                            dvr.setFieldValue(vendorID);
                            dvr.setFieldName(uiModel.fieldName);
                            dvr.setFieldTypeName(uiModel.fieldTypeName);
                            integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when a pager page's visibility changes. Work is done only when the page becomes
     * hidden, turning the on-screen values into output for the shared models.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            return;
        }

        // The submission list is handed over before its Information values are refreshed below,
        // and handed over again at the end.
        if (saveChecklistObservationModel != null) {
            saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);
        }

        // Text and Numeric fields have no listeners that update the map while the user types, so
        // their current text is read now.
        checkForEdittextValues();

        // createChecklistObservationModel is null until onCreateView has run, so a visibility
        // change before the view exists stops here; both the value map and the output list are
        // created at declaration.
        if ((integerStringHashMap == null || createChecklistObservationModel == null) ||
                (additionalDTOModelArrayList == null)) {
            return;
        }

        // The output is cleared and the model's list set to null before rebuilding, so an empty
        // value map leaves the create model holding null rather than a stale list.
        additionalDTOModelArrayList.clear();
        createChecklistObservationModel.setAdditionalDTOModelArrayList(null);

        if (integerStringHashMap.size() > 0) {

            Iterator it = integerStringHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                // The map key becomes the field id as a string, and the same value is written as
                // both the field value and the information.
                additionalDTOModel.setCheckListAdditionalInformationFieldId(pair.getKey() + "");
                additionalDTOModel.setFieldValue(((CustomAdditionalModel) pair.getValue()).getFieldValue());
                additionalDTOModel.setInformation(((CustomAdditionalModel) pair.getValue()).getFieldValue());
                additionalDTOModel.setFieldTypeID(((CustomAdditionalModel) pair.getValue()).getFieldTypeID());

                additionalDTOModel.setFieldName(((CustomAdditionalModel) pair.getValue()).getFieldName());
                additionalDTOModel.setFieldTypeName(((CustomAdditionalModel) pair.getValue()).getFieldTypeName());
                additionalDTOModelArrayList.add(additionalDTOModel);

                // Every submission row whose configuration id equals this key gets the current
                // value. A key with no matching row changes nothing, and several matching rows all
                // change.
                int getKey = (Integer) pair.getKey();

                for (int i = 0; i < additionalInformationList.size(); i++) {

                    if (getKey == (int) additionalInformationList.get(i).getAdditionalInfoConfigurationId()) {

                        additionalInformationList.get(i)
                                .setInformation(((CustomAdditionalModel) pair.getValue()).getFieldValue());

                    }
                }
            }
            // Sorts by the id parsed as an integer, so "9" comes before "10"; an id that is not
            // numeric would throw NumberFormatException.
            Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                @Override
                public int compare(AdditionalDTOModel softwareListModel1, AdditionalDTOModel softwareListModel2) {
                    Integer cur = new Integer(softwareListModel1.getCheckListAdditionalInformationFieldId());
                    Integer next = new Integer(softwareListModel2.getCheckListAdditionalInformationFieldId());
                    return cur.compareTo(next);
                }
            });
            // Both shared models receive the refreshed lists only when the value map is non-empty.
            createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);

            saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);
        }
    }

    /**
     * Reads every Text and Numeric edit text again and replaces its map entry, keyed as in
     * parseDataForFieldsGeneration, with the current text. Other field types keep the values set
     * by their pickers.
     */
    private void checkForEdittextValues() {

        Iterator it = uiModelViewHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<AdditionalUIModel, View> entry = (Map.Entry<AdditionalUIModel, View>) it.next();
            AdditionalUIModel uiModel = entry.getKey();
            if (uiModel.fieldTypeName.equalsIgnoreCase("Text")) {
                final View view1 = entry.getValue();
                final CustomEditText editText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(editText.getText().toString());
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
            } else if (uiModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                final View view1 = entry.getValue();
                final CustomEditText editText = (CustomEditText) view1.findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel dvr = new CustomAdditionalModel();
                dvr.setFieldTypeID(uiModel.fieldTypeID + "");
                dvr.setFieldValue(editText.getText().toString());
                dvr.setFieldName(uiModel.fieldName);
                dvr.setFieldTypeName(uiModel.fieldTypeName);
                integerStringHashMap.put(uiModel.additionalFieldTypeId, dvr);
            }
        }
    }
}
