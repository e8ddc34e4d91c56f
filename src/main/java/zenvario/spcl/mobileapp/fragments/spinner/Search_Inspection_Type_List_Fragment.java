/*
 * Shows a searchable dialog of HSE inspection types read from the local database and returns the
 * ones the user ticks to the fragment that opened it. onCreateView builds the working list from
 * the database, pre-ticks entries passed in the arguments, wires the adapter and the search field,
 * and applies the theme colour. Typing in the search field hands the text to the adapter's filter.
 * Pressing Done merges and de-duplicates the lists, keeps the ticked entries and delivers them
 * through the target fragment's onActivityResult, while the cancel icon closes the dialog without
 * a result.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericNewInspectionTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Search_Inspection_Type_List_Fragment extends DialogFragment implements View.OnClickListener , OnRecylerViewClickable, get_click_data {

	private static final String TAG = Search_Inspection_Type_List_Fragment.class.getSimpleName();

	private SPCL_DatabaseHandler spcl_databaseHandler;
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private RecyclerView regionRecyclerView;
	private RelativeLayout relativeLayoutBottom;
	private ImageView imageViewCancel;
	private RecyclerView.LayoutManager mLayoutManager;
	private GenericNewInspectionTypeListAdapter genericNewInspectionTypeListAdapter;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private Button buttonDone;
	/**
	 * Rows as read from the database; onCreateView replaces this list with the one the database
	 * returns.
	 */
	private ArrayList<InspectionTypesModel> originalInspectionTypesModelArrayList = new ArrayList<>();
	/**
	 * Copies of the database rows that the dialog shows; their selected flags are set from the
	 * "types" argument, and on Done this list is appended to the adapter's list.
	 */
	private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
	private String mScreenfrom;
	/**
	 * Value of the "isCode" argument, or "default"; on Done, "2022" selects result code 2022 and
	 * anything else selects 902.
	 */
	private String mCode;
	private View view;
	private Context context = getActivity();
	private InputMethodManager inputManager;

	public Search_Inspection_Type_List_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);


		// The no-title feature has to be requested before the dialog's content view is set, which
		// DialogFragment does after onCreateView returns; requesting it afterwards throws.
		getDialog().getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		Bundle args = getArguments();

		// The "isScreen" argument chooses the filtering below: "OB" in any case keeps every type,
		// while any other value or a missing key drops "Internal Observation".
		if (args.containsKey("isScreen")) {
			mScreenfrom = args.getString("isScreen");
		} else {
			mScreenfrom = "default";
		}


		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		originalInspectionTypesModelArrayList.clear();

		originalInspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("HSE");

		if (mScreenfrom.equalsIgnoreCase("OB")) {
			for (int i = 0; i < originalInspectionTypesModelArrayList.size(); i++) {

				System.out.println("Inspection Type Name :- " +
						originalInspectionTypesModelArrayList.get(i).getTypeName());
				System.out.println("================================== Added ==========================================");

				// Each entry is copied into a new model carrying only ID, name and frequency, so
				// the selection flags set later change the copies and not the database rows.
				InspectionTypesModel cityDetails = new InspectionTypesModel();
				cityDetails.setTypeID(originalInspectionTypesModelArrayList.get(i).getTypeID());
				cityDetails.setTypeName(originalInspectionTypesModelArrayList.get(i).getTypeName());
				cityDetails.setTypeFrequency(originalInspectionTypesModelArrayList.get(i).getTypeFrequency());

				inspectionTypesModelArrayList.add(cityDetails);
			}
		} else {

			for (int i = 0; i < originalInspectionTypesModelArrayList.size(); i++) {

				// The name comparison ignores case, so "internal observation" is dropped as well.
				if (!originalInspectionTypesModelArrayList.get(i).getTypeName().equalsIgnoreCase("Internal Observation")) {

					System.out.println("Inspection Type Name :- " +
							originalInspectionTypesModelArrayList.get(i).getTypeName());
					System.out.println("================================== Added ==========================================");

					InspectionTypesModel cityDetails = new InspectionTypesModel();
					cityDetails.setTypeID(originalInspectionTypesModelArrayList.get(i).getTypeID());
					cityDetails.setTypeName(originalInspectionTypesModelArrayList.get(i).getTypeName());
					cityDetails.setTypeFrequency(originalInspectionTypesModelArrayList.get(i).getTypeFrequency());

					inspectionTypesModelArrayList.add(cityDetails);

				}
			}
		}

		System.out.println("Inspection Type List Size :- " + inspectionTypesModelArrayList.size());

		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		textViewTitle.setText(getResources().getString(R.string.sd_inspection_type_title));

		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);

		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint(getString(R.string.sd_inspection_type_search_hint));

		mLayoutManager = new LinearLayoutManager(context);

		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);

		relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

		buttonDone = (Button) view.findViewById(R.id.button_Done);
		buttonDone.setOnClickListener(this);

		mCode = args.containsKey("isCode") ? args.getString("isCode") : "default";

		if (args != null) {
			// The adapter is created, and the Done bar shown, only when the "doShowCheckbox" key
			// is present; its value is never read.
			if (args.containsKey("doShowCheckbox")) {
				if (args.containsKey("types")) {

					// Every ID passed in "types" is compared case-insensitively with every row. An
					// ID with no matching row is ignored, and all rows that share a matching ID
					// are ticked.
					ArrayList<InspectionTypesModel> inspectionTypesModels1 = (ArrayList<InspectionTypesModel>) args.getSerializable("types");

					for (int i = 0; i < inspectionTypesModels1.size(); i++) {

						for (int k = 0; k < inspectionTypesModelArrayList.size(); k++) {

							if (inspectionTypesModels1.get(i).getTypeID().equalsIgnoreCase(inspectionTypesModelArrayList.get(k).getTypeID())) {

								inspectionTypesModelArrayList.get(k).setTypeSelected(true);
							}
						}

					}

				}
				genericNewInspectionTypeListAdapter = new GenericNewInspectionTypeListAdapter(getActivity(), inspectionTypesModelArrayList, this, this, "", true);
				relativeLayoutBottom.setVisibility(View.VISIBLE);
			}

		}

		regionRecyclerView.setAdapter(genericNewInspectionTypeListAdapter);
		addTextListener();

		// Keeps the keyboard closed when the dialog opens, until the user taps the search field.
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		this.colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);

		return view;
	}

	public void addTextListener() {


		editTextSearchView.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				// Each change re-runs the adapter's filter with the whole current text; typing
				// "Fi" filters first for "F" and then for "Fi".
				genericNewInspectionTypeListAdapter.getFilter().filter(s.toString());
			}
		});
	}

	/**
	 * Empty callback: this dialog sends its result only from Done.
	 */
	@Override
	public void getStatus(ArrayList<String> status) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


			case R.id.button_Done:

				// The adapter's list is the base, the fragment's list is appended to it, and the
				// combined list is then reduced to one entry per type ID.
				ArrayList<InspectionTypesModel> doneResultObject = genericNewInspectionTypeListAdapter.getOriginalArrayList();
				doneResultObject.addAll(inspectionTypesModelArrayList);

				// Drop duplicates by type ID, keeping the first occurrence
				Map<String, InspectionTypesModel> map = new LinkedHashMap<String, InspectionTypesModel>();

				// put on an existing key keeps that key at its first position but replaces its
				// value, so for each ID the object added last survives; with adapter entry X and
				// list entry X2 for the same ID, X2 ends up in X's place.
				for (InspectionTypesModel s : doneResultObject)
					map.put(s.getTypeID(), s);
				doneResultObject.clear();
				doneResultObject.addAll(map.values());

				ArrayList<InspectionTypesModel> inspectionTypesModels = new ArrayList<>();

				// Only ticked entries are copied out, carrying module name, ID and name, with the
				// flag forced to true; frequency is not copied.
				for (int i = 0; i < doneResultObject.size(); i++) {

					if (doneResultObject.get(i).isTypeSelected()) {

						InspectionTypesModel inspectionTypesModel = new InspectionTypesModel();

						inspectionTypesModel.setModuleName(doneResultObject.get(i).getModuleName());
						inspectionTypesModel.setTypeID(doneResultObject.get(i).getTypeID());
						inspectionTypesModel.setTypeName(doneResultObject.get(i).getTypeName());
						inspectionTypesModel.setTypeSelected(true);

						inspectionTypesModels.add(inspectionTypesModel);
					}

				}

				// Both branches send the same extras, "multiValue" set to true and the "types"
				// list, and they differ only in the result code: 2022 when "isCode" was "2022" in
				// any case, otherwise 902.
				if (mCode.equalsIgnoreCase("2022")) {
					Intent i = new Intent();
					i.putExtra("multiValue", true);
					i.putExtra("types", inspectionTypesModels);
					getTargetFragment().onActivityResult(getTargetRequestCode(), 2022, i);
					// The keyboard is hidden through the search field's window token before the
					// dialog is dismissed.
					inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
					dismiss();
				} else {
					Intent i = new Intent();
					i.putExtra("multiValue", true);
					i.putExtra("types", inspectionTypesModels);
					getTargetFragment().onActivityResult(getTargetRequestCode(), 902, i);
					inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
					dismiss();
				}


				break;

			// Cancel dismisses without calling the target, so the caller receives no result.
			case R.id.imageView_Cancel:
				dismiss();
				break;

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Sets the window to full width and content height each time the dialog resumes, once the
		// dialog has been built and shown.
		getDialog().getWindow().setLayout(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB", or parseColor
	 * throws IllegalArgumentException. The toolbar colour is set through the shared helper, and
	 * the search field's compound drawables and the title text take the same colour.
	 */
	public void applyTheme(String colorTheme) {

		spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

		Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
		drawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
		DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
		editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

		textViewTitle.setTextColor(Color.parseColor(colorTheme));
	}

	/**
	 * Empty callback; the selection is read from the adapter's list on Done.
	 */
	@Override
	public void getFunction(ArrayList<String> cities, String cityNames) {

	}

	/**
	 * Empty: a row click sends nothing here, and the result leaves only through Done.
	 */
	@Override
	public void onRecyclerItemClicked(int pos, String typeName, String typeId) {

	}
}
