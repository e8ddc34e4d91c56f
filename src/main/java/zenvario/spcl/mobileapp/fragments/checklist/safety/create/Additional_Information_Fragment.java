/*
 * Builds a scrollable form of extra checklist fields from a JSON array passed in the "data"
 * argument, then collects the values entered and publishes them to the shared checklist creation
 * model. Each row is inflated by its type (Vendor, Numeric, Date, Time or Text) and kept in
 * uiModelViewHashMap, while integerStringHashMap holds one current value per field id. Vendor,
 * Date and Time values are written into that map when the supplier dialog, date picker or time
 * picker returns. Text and Numeric values are read from their edit texts when the form is built
 * and again whenever the page is hidden. On each hide, setUserVisibleHint turns the map into a
 * list of DTOs sorted by id and hands it to the model, so the model reflects the form as it stood
 * when the page was last left.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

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

import androidx.annotation.Nullable;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

public class Additional_Information_Fragment extends Fragment implements Observer
{

	private View view;
	/**
	 * Vertical container that receives one inflated row per field, in the order of the JSON array.
	 */
	private LinearLayout linearLayout;
	/**
	 * A single params object, MATCH_PARENT both ways with 20px side and 3px top and bottom
	 * margins, is reused for the scroll view, the container and every field row.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Root view returned from onCreateView; it wraps linearLayout so long forms scroll.
	 */
	private ScrollView scrollView;
	private LayoutInflater layoutInflater;

	/**
	 * Holds the last date picked in any Date field; every date dialog opens at this value, so a
	 * later Date field starts from the date chosen for an earlier one, or from today if none was
	 * picked.
	 */
	private Calendar myCalendarStartDate;
	/**
	 * startMonth is the one-based month of the last picked date; timePosition and datePosition
	 * remember which field's picker is open so its callback can find the matching row by
	 * AdditionalUIModel.position.
	 */
	private int startMonth, timePosition, datePosition;
	private FragmentManager fragmentManager;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	/**
	 * Obtained from the application object and assigned only in onCreateView, which is why
	 * setUserVisibleHint checks it for null.
	 */
	private CreateChecklistObservationModel createChecklistObservationModel;
	private SPCL_Application spcl_application;

	//Creating a Hashmap of UI Elements and their Views.
	private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();

	/**
	 * Current value of each field keyed by AdditionalUIModel.additionalFieldTypeId, which later
	 * becomes the DTO's CheckListAdditionalInformationFieldId; fields sharing an id keep only the
	 * last value written.
	 */
	private HashMap<Integer, CustomAdditionalModel> integerStringHashMap = new HashMap<>();

	/**
	 * Reused list that is cleared and refilled on every hide before being passed to the model.
	 */
	private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList = new ArrayList<>();
	/**
	 * Time of the last accepted vendor tap, from SystemClock.elapsedRealtime; taps within 1000 ms
	 * of it are ignored.
	 */
	private long mLastClickTime = 0;


	/**
	 * Registers this fragment on the shared model and marks the additional-information page as
	 * shown before building the form; onDestroyView removes the registration again.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		fragmentManager = getActivity().getSupportFragmentManager();
		spcl_application = (SPCL_Application) getActivity().getApplication();
		createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
		createChecklistObservationModel.addObserver(this);
		createChecklistObservationModel.setAdditionalDtoPageShown(true);

		// Kept for parseDataForFieldsGeneration, which inflates each field row with it.
		layoutInflater = inflater;

		myCalendarStartDate = Calendar.getInstance();

		initializeUI();

		return scrollView;
	}

	@Override
	public void onDestroyView()
	{
		createChecklistObservationModel.deleteObserver(this);
		super.onDestroyView();
	}

	/**
	 * Builds the container hierarchy first, because parseDataForFieldsGeneration adds its rows
	 * into linearLayout.
	 */
	private void initializeUI()
	{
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
	 * Parsing the field definitions passed in the arguments and generating fields accordingly
	 */
	private void parseDataForFieldsGeneration()
	{

		// Without a "data" string no rows are created and both maps stay empty, so a later hide
		// leaves the model's list null.
		Bundle checklistObservationData = getArguments();
		if (checklistObservationData != null && checklistObservationData.containsKey("data"))
		{
			try
			{
				// Each element must carry FieldTypeId, FieldType,
				// CheckListAdditionalInformationFieldId and FieldName; a missing key or malformed
				// JSON throws JSONException, which ends the loop but keeps the rows already added.
				JSONArray jsonArray = new JSONArray(checklistObservationData.getString("data"));

				for (int i = 0; i < jsonArray.length(); i++)
				{

					//Reading additional field info
					int fieldTypeID = jsonArray.getJSONObject(i).getInt("FieldTypeId");
					String fieldTypeName = jsonArray.getJSONObject(i).getString("FieldType");
					int fieldID = jsonArray.getJSONObject(i).getInt("CheckListAdditionalInformationFieldId");
					String fieldName = jsonArray.getJSONObject(i).getString("FieldName");

					//Generating fields accordingly
					switch (fieldTypeName)
					{
						// Type names are matched exactly here, so a FieldType outside these five,
						// or with different casing, produces no row and no value entry.
						case "Vendor":
							View vendorView = layoutInflater.inflate(R.layout.vendor_layout, null);

							//Initializing label to show name of vendor
							CustomTextView fieldLabelVendor = vendorView.findViewById(R.id.textView_Description_Label);
							//Initializing text view in which name of vendor will appear
							CustomTextView vendorEditText = vendorView.findViewById(R.id.textView_Supplier_Name_Value);

							fieldLabelVendor.setText(fieldName);

							linearLayout.addView(vendorView, layoutParams);
							// The row view is stored against its model so the second pass and
							// every callback can find its inner views again by id.
							uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, i, fieldID, fieldName, fieldTypeName, i, ""), vendorView);
							break;
						case "Numeric":

							View numericView = layoutInflater.inflate(R.layout.numeric_layout, null);

							//Initializing label to show name
							CustomTextView fieldLabelNumeric = numericView.findViewById(R.id.textView_Challan_Number_Label);
							//Initializing edit text for the Numeric field value
							CustomEditText numericEditText = numericView.findViewById(R.id.editText_Challan_No);

							fieldLabelNumeric.setText(fieldName);

							linearLayout.addView(numericView, layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, i, fieldID, fieldName, fieldTypeName, i, ""), numericView);
							break;
						case "Date":

							View dateView = layoutInflater.inflate(R.layout.date_layout, null);

							//Initializing label to show name
							CustomTextView fieldLabel = dateView.findViewById(R.id.textView_To_Date_Label);
							//Initializing text view in which date will appear
							CustomTextView textViewDate = dateView.findViewById(R.id.textView_To_Date);

							fieldLabel.setText(fieldName);

							linearLayout.addView(dateView, layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, i, fieldID, fieldName, fieldTypeName, i, ""), dateView);
							break;
						case "Time":

							View timeView = layoutInflater.inflate(R.layout.time_layout, null);
							//Initializing label to show name
							CustomTextView fieldLabelTime = timeView.findViewById(R.id.textView_Time_Label);
							//Initializing text view in which time will appear
							CustomTextView textViewEnd = timeView.findViewById(R.id.textView_Time);

							fieldLabelTime.setText(fieldName);

							linearLayout.addView(timeView, layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, i, fieldID, fieldName, fieldTypeName, i, ""), timeView);

							break;

						case "Text":
							// Text and Numeric rows both use an edit text with id
							// editText_Challan_No, so the same lookup reads either type.
							View textView = layoutInflater.inflate(R.layout.text_layout, null);

							//Initializing label to show name
							CustomTextView fieldLabelText = textView.findViewById(R.id.textView_Challan_Number_Label);
							//Initializing edit text for the Text field value
							CustomEditText textEditText = textView.findViewById(R.id.editText_Challan_No);
							fieldLabelText.setText(fieldName);

							linearLayout.addView(textView, layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(fieldTypeID, i, fieldID, fieldName, fieldTypeName, i, ""), textView);
							break;
					}
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}


		// Second pass over all created rows: seeds integerStringHashMap with one entry per field
		// and wires click handlers; HashMap iteration order is unspecified, but nothing here
		// depends on it.
		Iterator entries = uiModelViewHashMap.entrySet().iterator();
		while (entries.hasNext())
		{

			Map.Entry thisEntry = (Map.Entry) entries.next();
			final AdditionalUIModel additionalUIModel = (AdditionalUIModel) thisEntry.getKey();

			// Vendor, Date and Time entries start with an empty value that is filled only when
			// their dialog returns a choice.
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Vendor"))
			{

				View value = (View) thisEntry.getValue();

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue("");
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

				CustomTextView vendor = value.findViewById(R.id.textView_Supplier_Name_Value);

				vendor.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Drops a repeated tap within one second so the supplier dialog is not
						// shown twice; taps at 5000 ms and 5600 ms open only one dialog, and a
						// third at 6100 ms opens another.
						if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
						{
							return;
						}
						mLastClickTime = SystemClock.elapsedRealtime();

						openVendorList(additionalUIModel.position);
					}
				});
			}
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Date"))
			{

				View value = (View) thisEntry.getValue();

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue("");
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

				CustomTextView date = value.findViewById(R.id.textView_To_Date);

				date.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						openDatePicker(additionalUIModel.position);
					}
				});
			}
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Time"))
			{

				View value = (View) thisEntry.getValue();

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue("");
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

				CustomTextView time = value.findViewById(R.id.textView_Time);

				time.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						openTimePicker(additionalUIModel.position);
					}
				});
			}
			// Text and Numeric rows get no click handler; their value is read from the edit text
			// now and again by checkForEdittextValues when the page is hidden.
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Text"))
			{

				View value = (View) thisEntry.getValue();

				CustomEditText challanNoEdittext = value.findViewById(R.id.editText_Challan_No);

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
			}
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Numeric"))
			{

				View value = (View) thisEntry.getValue();

				CustomEditText challanNoEdittext = value.findViewById(R.id.editText_Challan_No);

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
			}
		}

	}

	/**
	 * Redirecting to open vendor list fragment
	 */
	private void openVendorList(int position)
	{
		SD_Checklist_SupplierList_Fragment sd_Checklist_supplierList_Fragment = new SD_Checklist_SupplierList_Fragment();
		Bundle args = new Bundle();
		args.putString("title", getResources().getString(R.string.check_list_additional_info_supplier_label));
		args.putString("hint", getResources().getString(R.string.sd_checklist_supplier_name_hint));
		args.putInt("position", position);
		sd_Checklist_supplierList_Fragment.setArguments(args);
		// Request code 107 is the one onActivityResult checks for.
		sd_Checklist_supplierList_Fragment.setTargetFragment(this, 107);
		sd_Checklist_supplierList_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
		sd_Checklist_supplierList_Fragment.show(getFragmentManager(), getResources().getString(R.string.check_list_additional_info_supplier_label));
	}

	/**
	 * Redirecting to open date picker
	 */
	private void openDatePicker(int pos)
	{
		// Saved for onDateSet, which receives only the picked date and needs this to find the row
		// to update.
		this.datePosition = pos;
		new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * Formats the picked date as day/month/year with two-digit day and month: day 5 and zero-based
	 * monthOfYear 2 give "05/03/" followed by the year.
	 */
	DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			// DatePicker months are zero-based, so one is added for display while the calendar
			// keeps the zero-based value for the next dialog.
			startMonth = monthOfYear + 1;
			myCalendarStartDate.set(Calendar.YEAR, year);
			myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
			myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
			String startMo = startMonth < 10 ? "0" + startMonth : "" + startMonth;
			// Only the Date row whose position equals datePosition is updated; other Date rows
			// keep their text and stored value.
			Iterator entries = uiModelViewHashMap.entrySet().iterator();
			while (entries.hasNext())
			{
				Map.Entry thisEntry = (Map.Entry) entries.next();
				final AdditionalUIModel additionalUIModel = (AdditionalUIModel) thisEntry.getKey();
				if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Date"))
				{

					View value = (View) thisEntry.getValue();

					CustomTextView date = value.findViewById(R.id.textView_To_Date);
					if (datePosition == additionalUIModel.position)
					{
						//Setting date to text view
						date.setText(day + "/" + startMo + "/" + year);

						CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
						customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
						customAdditionalModel.setFieldValue(date.getText().toString());
						customAdditionalModel.setFieldName(additionalUIModel.fieldName);
						customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

						// Replaces the empty entry seeded in parseDataForFieldsGeneration with the
						// formatted text.
						integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);

					}

				}
			}
		}
	};

	/**
	 * responsible for opening time picker to pick time
	 */
	private void openTimePicker(int position)
	{

		// Saved for onTimeSet, which needs it to pick the Time row to update.
		this.timePosition = position;
		Calendar mCurrentTime = Calendar.getInstance();
		int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
		final int minute = mCurrentTime.get(Calendar.MINUTE);
		// The seconds are taken when the picker opens and reused in the result, because the dialog
		// lets the user choose only hours and minutes.
		final int second = mCurrentTime.get(Calendar.SECOND);
		TimePickerDialog mTimePicker;
		mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener()
		{
			@Override
			public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute)
			{
				Iterator entries = uiModelViewHashMap.entrySet().iterator();
				while (entries.hasNext())
				{
					Map.Entry thisEntry = (Map.Entry) entries.next();
					final AdditionalUIModel additionalUIModel = (AdditionalUIModel) thisEntry.getKey();
					if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Time"))
					{

						View value = (View) thisEntry.getValue();

						CustomTextView time = value.findViewById(R.id.textView_Time);
						// Writes hour:minute:second without padding, so hour 9, minute 5 and a
						// second of 7 give "9:5:7"; the same text is stored as the field value.
						if (timePosition == additionalUIModel.position)
						{
							//Setting time to text view
							time.setText(selectedHour + ":" + selectedMinute + ":" + second);

							CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
							customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
							customAdditionalModel.setFieldValue(time.getText().toString());
							customAdditionalModel.setFieldName(additionalUIModel.fieldName);
							customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

							integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
						}
					}
				}
			}
		}, hour, minute, true);//Yes 24 hour time
		mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
		mTimePicker.show();
	}


	/**
	 * Receives the supplier dialog's result through the target-fragment link set in
	 * openVendorList; the "position" extra, defaulting to 0, picks the Vendor row and
	 * "supplierName" gives its new text.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 107)
		{
			Iterator entries = uiModelViewHashMap.entrySet().iterator();
			while (entries.hasNext())
			{
				Map.Entry thisEntry = (Map.Entry) entries.next();
				final AdditionalUIModel additionalUIModel = (AdditionalUIModel) thisEntry.getKey();
				if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Vendor"))
				{

					View value = (View) thisEntry.getValue();

					CustomTextView vendor = value.findViewById(R.id.textView_Supplier_Name_Value);

					if (data.getIntExtra("position", 0) == additionalUIModel.position)
					{
						//Setting supplier name to textview
						vendor.setText(data.getStringExtra("supplierName"));

						CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
						customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
						customAdditionalModel.setFieldValue(vendor.getText().toString());
						customAdditionalModel.setFieldName(additionalUIModel.fieldName);
						customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

						integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
					}
				}
			}
		}
	}

	/**
	 * Runs the publish step each time the page is reported hidden; if that happens before
	 * onCreateView, the model is still null and nothing is published.
	 */
	@Override
	public void setUserVisibleHint(boolean isFragmentVisible_)
	{
		super.setUserVisibleHint(isFragmentVisible_);
		if (!isFragmentVisible_)
		{

			// Text and Numeric values are captured first, since they are read from their edit
			// texts only at these points and not as the user types.
			checkForEdittextValues();

			if (integerStringHashMap != null && createChecklistObservationModel != null && additionalDTOModelArrayList != null)
			{
				//Clearing DTO Model to prevent repeated values
				additionalDTOModelArrayList.clear();
				// The model's list is reset before rebuilding, so with no fields it stays null
				// instead of keeping an older list.
				createChecklistObservationModel.setAdditionalDTOModelArrayList(null);

				if (integerStringHashMap.size() > 0)
				{

					//Create DTO Model
					for (Map.Entry entry : integerStringHashMap.entrySet())
					{
						AdditionalDTOModel additionalDTOModel = new AdditionalDTOModel();
						// The Integer map key becomes the field id string, so it always parses
						// back to an int in the comparator below.
						additionalDTOModel.setCheckListAdditionalInformationFieldId("" + entry.getKey());
						additionalDTOModel.setFieldValue(((CustomAdditionalModel) entry.getValue()).getFieldValue());

						//Adding fieldTypeIDs
						additionalDTOModel.setFieldTypeID(((CustomAdditionalModel) entry.getValue()).getFieldTypeID());

						//Adding fieldName
						additionalDTOModel.setFieldName(((CustomAdditionalModel) entry.getValue()).getFieldName());

						//Adding fieldTypeName
						additionalDTOModel.setFieldTypeName(((CustomAdditionalModel) entry.getValue()).getFieldTypeName());

						additionalDTOModelArrayList.add(additionalDTOModel);
					}

					// Sorts numerically rather than as text: ids 12, 3 and 7 come out as 3, 7, 12,
					// whereas a string sort would place 12 first.
					Collections.sort(additionalDTOModelArrayList, new Comparator<AdditionalDTOModel>()
					{

						@Override
						public int compare(AdditionalDTOModel o1, AdditionalDTOModel o2)
						{
							return new Integer(o1.getCheckListAdditionalInformationFieldId()).compareTo(new Integer(o2.getCheckListAdditionalInformationFieldId()));
						}
					});
					// The same list instance is handed over on every hide and is cleared on the
					// next one before refilling.
					createChecklistObservationModel.setAdditionalDTOModelArrayList(additionalDTOModelArrayList);
				}
			}
		}
	}

	/**
	 * Responsible for storing the current Text and Numeric field values
	 */
	private void checkForEdittextValues()
	{
		// Overwrites the Text and Numeric entries with what their edit texts hold now, leaving
		// Vendor, Date and Time entries as their callbacks last set them; an empty edit text is
		// stored as an empty string.
		Iterator entries = uiModelViewHashMap.entrySet().iterator();
		while (entries.hasNext())
		{
			Map.Entry thisEntry = (Map.Entry) entries.next();
			final AdditionalUIModel additionalUIModel = (AdditionalUIModel) thisEntry.getKey();
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Text"))
			{

				View value = (View) thisEntry.getValue();

				CustomEditText challanNoEdittext = value.findViewById(R.id.editText_Challan_No);

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
			}
			if (additionalUIModel.fieldTypeName.equalsIgnoreCase("Numeric"))
			{

				View value = (View) thisEntry.getValue();

				CustomEditText challanNoEdittext = value.findViewById(R.id.editText_Challan_No);

				CustomAdditionalModel customAdditionalModel = new CustomAdditionalModel();
				customAdditionalModel.setFieldTypeID("" + additionalUIModel.fieldTypeID);
				customAdditionalModel.setFieldValue(challanNoEdittext.getText().toString());
				customAdditionalModel.setFieldName(additionalUIModel.fieldName);
				customAdditionalModel.setFieldTypeName(additionalUIModel.fieldTypeName);

				integerStringHashMap.put(additionalUIModel.additionalFieldTypeId, customAdditionalModel);
			}
		}

	}

	/**
	 * Required by the Observer interface; the fragment is registered in onCreateView and removed
	 * in onDestroyView, so calls arrive only while its view exists.
	 */
	@Override
	public void update(Observable o, Object arg)
	{

	}

}
