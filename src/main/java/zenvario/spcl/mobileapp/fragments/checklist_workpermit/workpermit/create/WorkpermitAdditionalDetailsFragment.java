/*
 * Builds an "additional information" form inside a dialog fragment from a JSON array passed in the
 * "data" argument, with one row per entry chosen by its FieldType (Date, Time, Numeric, Text,
 * Vendor, Material). A first pass creates the rows and the submission list. A second pass seeds a
 * value per field and wires taps to date, time, vendor and material pickers. Each picker result,
 * and the edit-text contents read at hide time, is written into a map of the latest value per
 * field key. When the fragment becomes not visible, that map is turned into a sorted DTO list for
 * the shared create-checklist model, and the values are copied into the submission list on the
 * shared save model.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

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
 * A dialog fragment that observes two application-wide models, registering in onCreateView and
 * deregistering in onDestroyView.
 */
public class WorkpermitAdditionalDetailsFragment extends DialogFragment implements Observer {

    /**
     * Vertical container that every generated row is appended to; it is the only child of
     * scrollView.
     */
    private LinearLayout linearLayout;
    /**
     * Root view returned from onCreateView, so the whole form scrolls as one.
     */
    private ScrollView scrollView;
    /**
     * One MATCH_PARENT params object with 20/3 pixel margins, reused for the scroll view, its
     * inner layout and every generated row.
     */
    private LinearLayout.LayoutParams layoutParams;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater layoutInflater;
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_Application spcl_application;
    /**
     * Shared by all Date rows and updated on each pick, so the next date dialog opens at the last
     * chosen date rather than today.
     */
    private Calendar myCalendarStartDate;
    /**
     * One-based month of the last picked date, used only to build the display string.
     */
    private int startMonth;
    private FragmentManager fragmentManager;
    CHKWPSubmissionAdditionalInfoListObservationModel chkwpSubmissionAdditionalInfoListObservationModel;
    /**
     * One entry per JSON element, added in array order before the type switch, so entries with an
     * unrecognised FieldType are still included.
     */
    ArrayList<CHKWPSubmissionAdditionalInfoListObservationModel> additionalInformationList = new ArrayList<>();
    private CreateChecklistObservationModel createChecklistObservationModel;

    /**
     * Position of the Date row whose dialog is open; onDateSet compares every Date row against it
     * to pick the row to update.
     */
    private int datePosition;
    /**
     * Same role as datePosition, for the Time dialog.
     */
    private int timePosition;
    /**
     * Maps each generated row's model to its inflated view; HashMap iteration order is not the
     * JSON order, so every later loop finds rows by matching type and position instead of by
     * index.
     */
    private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
    private View view;
    /**
     * Latest value per field, keyed by the row model's additionalFieldTypeId; put replaces the
     * earlier entry, so each key holds one value, and rows sharing a key overwrite each other.
     */
    private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();
    /**
     * Rebuilt from integerStringHashMap every time the fragment is hidden, then handed to the
     * create-checklist model.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
    /**
     * Shared by Vendor and Material rows, so a tap on either blocks taps on both for the next 1000
     * ms.
     */
    private long mLastClickTime = 0;
    /**
     * Last IDs returned by the material and vendor pickers; both start empty and hold one value
     * each, whichever row last received a result.
     */
    String materialID = "", vendorID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // fontTheme and globalTheme both come from this helper, so it must exist before colorTheme
        // is read below.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        fragmentManager = getActivity().getSupportFragmentManager();

        // The models come from the Application object, so other screens that hold the same
        // instances see what this fragment writes into them.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Each addObserver here is paired with deleteObserver in onDestroyView; without that
        // pairing the shared models would keep a reference to this fragment after its view is
        // gone.
        saveChecklistObservationModel.addObserver(this);
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);

        // Tells the create-checklist model that this page has been shown.
        createChecklistObservationModel.setAdditionalDtoPageShown(true);

        layoutInflater = inflater;
        // Starts at the current date; the first date dialog opens on today.
        myCalendarStartDate = Calendar.getInstance();
        // Passed to Color.parseColor for the heading and icon tints, so it must be a colour string
        // that method accepts, or an IllegalArgumentException is thrown.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after layoutInflater and colorTheme are assigned, because row generation
        // inflates layouts and tints icons with them.
        initializeUI();

        return scrollView;
    }

    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        scrollView = new ScrollView(getActivity());
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp, so the gap scales differently across screen densities.
        layoutParams.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout, layoutParams);

        LinearLayout.LayoutParams layoutParamsLabels;
        layoutParamsLabels = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLabels.setMargins(20, 15, 0, 0);
        // Heading drawn in the theme colour above all generated rows; it is added even when the
        // arguments hold no fields.
        TextView textView = new TextView(getActivity());
        textView.setText("Additional Information");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(layoutParamsLabels);
        linearLayout.addView(textView);
        textView.setTextColor(Color.parseColor(colorTheme));

        // Rows are generated only after the heading is added, so the heading stays first in the
        // container.
        parseDataForFieldsGeneration();
    }

    private void parseDataForFieldsGeneration() {
        // With no arguments or no "data" key, the first pass is skipped, uiModelViewHashMap stays
        // empty and the second pass does nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                try {
                    // A malformed string throws JSONException and is caught below; any rows added
                    // before a bad element stay on screen, and the rest are skipped.
                    final JSONArray jsonArray = new JSONArray(bundle.getString("data"));
                    System.out.println("GET ADDITIONAL jsonArray" + jsonArray);
                    final int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        // getInt, getString and getBoolean throw JSONException when a key is
                        // missing or has the wrong type, which ends the loop at that element.
                        int fieldTypeId = jsonArray.getJSONObject(i).getInt("FieldTypeId");
                        String fieldType = jsonArray.getJSONObject(i).getString("FieldType");
                        int additionalInfoConfigurationId = jsonArray.getJSONObject(i).getInt("AdditionalInfoConfigurationId");
                        int additionalInformationId = jsonArray.getJSONObject(i).getInt("AdditionalInformationId");
                        String fieldName = jsonArray.getJSONObject(i).getString("FieldName");
                        String fieldInfo = jsonArray.getJSONObject(i).getString("Information");
                        // Converting the int to a String and parsing it back yields the same
                        // value; it is the id handed to AdditionalUIModel.
                        int additionalInfoConfigurationId1 = Integer.parseInt(String.valueOf(additionalInfoConfigurationId));
                        boolean isActive = jsonArray.getJSONObject(i).getBoolean("IsActive");
                        int addiInfoId = jsonArray.getJSONObject(i).getInt("AdditionalInformationId");

                        // Built for every element regardless of type, so additionalInformationList
                        // can be longer than the number of rows rendered.
                        CHKWPSubmissionAdditionalInfoListObservationModel additionalInfoList1 = new CHKWPSubmissionAdditionalInfoListObservationModel();
                        additionalInfoList1.setAdditionalInfoConfigurationId((int) additionalInfoConfigurationId);
                        additionalInfoList1.setFieldType(fieldType);
                        additionalInfoList1.setFieldTypeId(fieldTypeId);
                        additionalInfoList1.setFieldName(fieldType);
                        additionalInfoList1.setAdditionalInformationId(addiInfoId);

                        additionalInformationList.add(additionalInfoList1);

                        // String switch is case-sensitive, so "date" or any unlisted type adds no
                        // row and no map entry.
                        switch (fieldType) {
                            case "Date":
                                // Inflated with a null parent, so the XML root's layout params are
                                // dropped and the shared layoutParams passed to addView apply
                                // instead.
                                View dateView = layoutInflater.inflate(R.layout.additional_info_date_layout, null);
                                CustomTextView tvDateLabel = dateView.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView tvDate = dateView.findViewById(R.id.textView_To_Date);
                                LinearLayout llDate = dateView.findViewById(R.id.textView_Date_Layout);
                                AppCompatImageView ivDate = dateView.findViewById(R.id.ivCalender);

                                colorTheme = spcl_universalFunctions.globalTheme();
                                // Wraps the vector icon so it can be tinted with the theme colour
                                // without changing other users of the same drawable resource.
                                Drawable drawableIcon7 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null));
                                DrawableCompat.setTint(drawableIcon7, Color.parseColor(colorTheme));
                                ivDate.setImageDrawable(drawableIcon7);

                                tvDateLabel.setText(fieldName);
                                linearLayout.addView(dateView, layoutParams);
                                // The same pattern repeats for each type: append the row, then
                                // record its model and view so the second pass can attach values
                                // and listeners.
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), dateView);
                                break;
                            case "Time":
                                View timeView = layoutInflater.inflate(R.layout.additional_info_time_layout, null);
                                CustomTextView tvTimeLabel = timeView.findViewById(R.id.textView_Time_Label);
                                CustomTextView tvTime = timeView.findViewById(R.id.textView_Time);
                                AppCompatImageView ivTime = timeView.findViewById(R.id.ivClock);
                                LinearLayout llTime = timeView.findViewById(R.id.textView_Time_Linear_Layout);

                                colorTheme = spcl_universalFunctions.globalTheme();
                                Drawable drawableIcon8 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_black, null));
                                DrawableCompat.setTint(drawableIcon8, Color.parseColor(colorTheme));
                                ivTime.setImageDrawable(drawableIcon8);


                                tvTimeLabel.setText(fieldName);
                                linearLayout.addView(timeView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), timeView);
                                break;
                            // Numeric and Text rows use different layouts but the same view ids,
                            // which is why the edit-text reads later can share one id.
                            case "Numeric":
                                View numericView = layoutInflater.inflate(R.layout.numeric_layout, null);
                                CustomTextView tvDescriptionLabel4 = numericView.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText etDescription4 = numericView.findViewById(R.id.editText_Challan_No);
                                tvDescriptionLabel4.setText(fieldName);
                                linearLayout.addView(numericView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), numericView);
                                break;
                            case "Text":
                                View textView1 = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView tvDescriptionLabel3 = textView1.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText etDescription3 = textView1.findViewById(R.id.editText_Challan_No);
                                tvDescriptionLabel3.setText(fieldName);
                                linearLayout.addView(textView1, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), textView1);
                                break;
                            // Vendor and Material both inflate vendor_layout; the fieldType stored
                            // in the model is the only thing that tells them apart later.
                            case "Vendor":
                                View vendorView = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView tvVendorLabel = vendorView.findViewById(R.id.textView_Description_Label);
                                CustomTextView tvVendorValue = vendorView.findViewById(R.id.textView_Supplier_Name_Value);
                                tvVendorLabel.setText(fieldName);
                                linearLayout.addView(vendorView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), vendorView);
                                break;
                            case "Material":
                                View materialView = layoutInflater.inflate(R.layout.vendor_layout, null);
                                CustomTextView tvMaterialLabel = materialView.findViewById(R.id.textView_Description_Label);
                                CustomTextView tvMaterialValue = materialView.findViewById(R.id.textView_Supplier_Name_Value);
                                tvMaterialLabel.setText(fieldName);
                                linearLayout.addView(materialView, layoutParams);
                                uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeId, i, additionalInfoConfigurationId1, fieldName, fieldType, i, ""), materialView);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed; the fragment still shows whatever was
                    // built, and the second pass still runs over those rows.
                    e.printStackTrace();
                }
            }
        }

        // The second pass seeds integerStringHashMap with one entry per row, so a field the user
        // never touches is still sent, with its initial value.
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel additionalUIModel = entry.getKey();

            if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                View view = entry.getValue();
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                // On a fresh instance vendorID is still empty here, so an untouched Vendor field
                // is sent with an empty value.
                customAdditionalModel.setFieldValue(vendorID);
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

                // Taps within 1000 ms of the last accepted vendor or material tap are dropped,
                // which keeps a double tap from stacking two list dialogs.
                view.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // Passes the row's position to the dialog, which returns it in the result
                        // so onActivityResult can find the matching row.
                        openVendorList(additionalUIModel.position);
                    }
                });
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Date")) {
                View view = entry.getValue();
                final CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                // Date and Time fields start as empty strings; only a confirmed pick in the dialog
                // replaces them.
                customAdditionalModel.setFieldValue("");
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

                // The listener is set on the whole date layout, so a tap anywhere in the row opens
                // the picker.
                view.findViewById(R.id.textView_Date_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDatePicker(additionalUIModel.position);
                    }
                });
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Time")) {
                View view = entry.getValue();
                final CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                customAdditionalModel.setFieldValue("");
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

                view.findViewById(R.id.textView_Time_Linear_Layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTimePicker(additionalUIModel.position);
                    }
                });
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Text")) {
                CustomEditText customEditText = entry.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                // Captures the text at build time, which is normally empty; what the user types is
                // read again by checkForEdittextValues when the fragment is hidden.
                customAdditionalModel.setFieldValue(customEditText.getText().toString());
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                CustomEditText customEditText = entry.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                customAdditionalModel.setFieldValue(customEditText.getText().toString());
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Material")) {
                View view = entry.getValue();
                CustomTextView customTextView = view.findViewById(R.id.textView_Supplier_Name_Value);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                // Same seeding as Vendor, but with materialID, which is also empty on a fresh
                // instance.
                customAdditionalModel.setFieldValue(materialID);
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

                view.findViewById(R.id.textView_Supplier_Name_Value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        openMaterialList(additionalUIModel.position);
                    }
                });

            }
        }
    }

    private void openMaterialList(int position) {
        // Opens the material list as a full dialog; request code 108 set through setTargetFragment
        // routes its result to the 108 branch of onActivityResult.
        SD_Checklist_MaterialList_Fragment sd_checklist_materialList_fragment = new SD_Checklist_MaterialList_Fragment();
        Bundle b = new Bundle();
        b.putString("title", getResources().getString(R.string.check_list_additional_info_material_label));
        b.putString("hint", getResources().getString(R.string.check_list_additional_info_material_hint));
        b.putInt("position", position);
        // The tag for this dialog is taken from the supplier label string.
        final String MESSAGES_BUTTON_TAG = getResources().getString(R.string.check_list_additional_info_supplier_label);
        sd_checklist_materialList_fragment.setArguments(b);
        sd_checklist_materialList_fragment.setTargetFragment(this, 108);
        sd_checklist_materialList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        sd_checklist_materialList_fragment.show(getFragmentManager(), MESSAGES_BUTTON_TAG);
    }

    private void openVendorList(int position) {
        // Same flow as openMaterialList, with request code 107 so the result lands in the vendor
        // branch.
        SD_Checklist_SupplierList_Fragment sd_checklist_supplierList_fragment = new SD_Checklist_SupplierList_Fragment();
        Bundle b = new Bundle();
        b.putString("title", getString(R.string.vendor_name));
        b.putString("hint", getString(R.string.vendor_name_hint));
        b.putInt("position", position);
        final String MESSAGES_BUTTON_TAG = getResources().getString(R.string.vendor_name);
        sd_checklist_supplierList_fragment.setArguments(b);
        sd_checklist_supplierList_fragment.setTargetFragment(this, 107);
        sd_checklist_supplierList_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        sd_checklist_supplierList_fragment.show(getFragmentManager(), MESSAGES_BUTTON_TAG);
    }

    private void openDatePicker(int position) {
        // Stored before the dialog opens because onDateSet receives no row information and matches
        // rows against this field.
        datePosition = position;
        // Opens at the date held in myCalendarStartDate: today at first, then the last picked
        // date.
        new DatePickerDialog(
                getActivity(),
                startDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so monthOfYear 0 becomes 1; this value feeds the
            // display only, while the calendar keeps the zero-based month.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Pads single digits: day 5 and monthOfYear 2 give "05" and "03", shown as "05/03/"
            // followed by the year.
            String formattedDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String formattedMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            // Scans every Date row but updates only the one whose position equals datePosition;
            // all other Date rows keep their text and values.
            for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                AdditionalUIModel additionalUIModel = entry.getKey();
                if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Date")) {
                    View view1 = entry.getValue();
                    final CustomTextView customTextView = view1.findViewById(R.id.textView_To_Date);
                    if (datePosition == additionalUIModel.position) {
                        customTextView.setText(formattedDay + "/" + formattedMonth + "/" + year);
                        CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                        customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                        // The stored value is read back from the text view, so it matches the
                        // dd/MM/yyyy text on screen exactly.
                        customAdditionalModel.setFieldValue(customTextView.getText().toString());
                        customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                        customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                        // Replaces the entry seeded in the second pass under the same key.
                        integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
                    }
                }
            }
        }
    };

    private void openTimePicker(int position) {
        timePosition = position;
        // Unlike dates, every time dialog opens at the current clock time, not the last chosen
        // time.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);
        final TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Zero-pads to two digits: hourOfDay 9 and minute 7 become "09:07".
                String formattedHour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String formattedMinute = minute < 10 ? "0" + minute : String.valueOf(minute);
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel = entry.getKey();
                    if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Time")) {
                        View view1 = entry.getValue();
                        final CustomTextView customTextView = view1.findViewById(R.id.textView_Time);
                        // Only the row whose position matches the one stored when the dialog
                        // opened is updated.
                        if (timePosition == additionalUIModel.position) {
                            customTextView.setText(formattedHour + ":" + formattedMinute);
                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                            customAdditionalModel.setFieldValue(customTextView.getText().toString());
                            customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                            customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }
            }
        }, hour, minute, true);
        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those passed to setTargetFragment: 107 for vendor, 108 for material;
        // any other code is ignored.
        switch (requestCode) {
            case 107:
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel = entry.getKey();
                    if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Vendor")) {
                        View view = entry.getValue();
                        CustomTextView customTextView = view.findViewById(R.id.textView_Supplier_Name_Value);
                        // Expects a non-null Intent; a missing "position" extra reads as 0 and
                        // matches the row whose position is 0.
                        if (data.getIntExtra("position", 0) == additionalUIModel.position) {
                            // The display shows the supplier name, while the stored field value is
                            // the supplier ID.
                            customTextView.setText(data.getStringExtra("supplierName"));
                            // Overwrites the one shared vendorID, which is then written only into
                            // the matching row's map entry.
                            vendorID = data.getStringExtra("supplierID");
                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                            customAdditionalModel.setFieldValue(vendorID);
                            customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                            customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }
                break;

            case 108:
                for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
                    AdditionalUIModel additionalUIModel = entry.getKey();
                    if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Material")) {
                        View view = entry.getValue();
                        CustomTextView customTextView = view.findViewById(R.id.textView_Supplier_Name_Value);
                        if (data.getIntExtra("position", 0) == additionalUIModel.position) {
                            // Material rows follow the same rule: the name is shown and the ID is
                            // stored.
                            customTextView.setText(data.getStringExtra("materialName"));
                            materialID = data.getStringExtra("materialID");
                            CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                            customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                            customAdditionalModel.setFieldValue(materialID);
                            customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                            customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                            integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) {
            if (saveChecklistObservationModel != null)
                saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);

            // The edit texts have no change listeners, so typed Text and Numeric values reach the
            // map only through this refresh.
            checkForEdittextValues();

            if (integerStringHashMap != null && createChecklistObservationModel != null && additionalDTOModelArrayList != null) {

                // Clears both the local list and the model's reference first, so entries from an
                // earlier hide are not carried over.
                additionalDTOModelArrayList.clear();
                createChecklistObservationModel.setAdditionalDTOModelArrayList(null);

                // With an empty map the create-checklist model is left holding null.
                if (integerStringHashMap.size() > 0) {

                    for (Map.Entry<Integer, CustomAdditionalModel> entry : integerStringHashMap.entrySet()) {
                        AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
                        // The map key becomes the DTO's field id as a string; the comparator below
                        // parses it back to sort.
                        additionalDTOModel.setCheckListAdditionalInformationFieldId(entry.getKey() + "");
                        additionalDTOModel.setFieldValue(entry.getValue().getFieldValue());
                        additionalDTOModel.setFieldTypeID(entry.getValue().getFieldTypeID());
                        // Information is filled with the same value as fieldValue.
                        additionalDTOModel.setInformation(entry.getValue().getFieldValue());
                        additionalDTOModel.setFieldName(entry.getValue().getFieldName());
                        additionalDTOModel.setFieldTypeName(entry.getValue().getFieldTypeName());
                        additionalDTOModelArrayList.add(additionalDTOModel);

                        // Copies the value into every submission entry whose configuration id
                        // equals this key; entries with no matching key keep their previous
                        // information.
                        int fieldConfigurationId = entry.getKey();
                        for (int i = 0; i < additionalInformationList.size(); i++) {
                            if (fieldConfigurationId == (int) additionalInformationList.get(i).getAdditionalInfoConfigurationId()) {
                                additionalInformationList.get(i).setInformation(entry.getValue().getFieldValue());
                            }
                        }
                    }

                    // Sorts numerically rather than as text: ids "12" and "3" come out as 3 then
                    // 12, where a string sort would put "12" first.
                    Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>() {
                        @Override
                        public int compare(AdditionalDTOModel e1, AdditionalDTOModel e2) {
                            // Every id was built from an int key, so the parse cannot fail here.
                            return (new Integer(e1.getCheckListAdditionalInformationFieldId())).compareTo(new Integer(e2.getCheckListAdditionalInformationFieldId()));
                        }
                    });

                    // The create-checklist model gets this fragment's own list object, which the
                    // next hide clears and refills in place.
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
                    saveChecklistObservationModel.setChkwpSubmissionAdditionalInfoList(additionalInformationList);
                }
            }
        }
    }

    /**
     * Re-reads the current text of every Text and Numeric row into integerStringHashMap, replacing
     * the values seeded at build time; rows of other types are left alone.
     */
    private void checkForEdittextValues() {
        for (Map.Entry<AdditionalUIModel, View> entry : uiModelViewHashMap.entrySet()) {
            AdditionalUIModel additionalUIModel = entry.getKey();
            if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Text")) {
                CustomEditText customEditText = entry.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                // An empty edit text is stored as an empty string, not skipped, so the field is
                // still sent.
                customAdditionalModel.setFieldValue(customEditText.getText().toString());
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
            } else if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Numeric")) {
                CustomEditText customEditText = entry.getValue().findViewById(R.id.editText_Challan_No);
                CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
                customAdditionalModel.setFieldTypeID(String.valueOf(additionalUIModel.fieldTypeID));
                customAdditionalModel.setFieldValue(customEditText.getText().toString());
                customAdditionalModel.setFieldName(additionalUIModel.fieldName);
                customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);
                integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
            }
        }
    }


    /**
     * Notifications from both observed models are ignored; registration has no effect on this
     * screen.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
}
