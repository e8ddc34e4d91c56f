/*
 * Shows a dialog that lists observation statuses from the local database and lets the user tick
 * several of them, filtered by a search box. onCreateView loads the statuses and marks any passed
 * in under "types" as selected. When the arguments hold "doShowCheckbox", it builds the
 * multi-select adapter and shows the bottom Done bar. Tapping Done merges the adapter's list with
 * the loaded list by status ID. It then sends copies of the selected ones to the target fragment
 * with result code 901 and closes the dialog. Cancel closes it without sending anything.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Observation_StatusListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {
	private static final String TAG = Observation_StatusListFragment.class.getSimpleName();
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private ImageView imageViewCancel;
	private RecyclerView regionRecyclerView;
	private RelativeLayout relativeLayoutBottom;
	private Button buttonDone;
	private InputMethodManager inputManager;
	/**
	 * Filled from the database in onCreateView; the Done handler reads it again, and its selected
	 * flags are what end up in the result.
	 */
	private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
	private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	private Context context = getActivity();
	private String[] types = {"Type 1", "Type 2", "Type 3", "Type 4", "Type 5"};
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private View view;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private ImageView imageView_SPCL_SPACE_LOGO;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
		// Must run before the dialog window gets its content, which is why it sits in onCreateView
		// and not in onResume.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		//Get the status from the Database
		statusArrayList.clear();
		statusArrayList = (ArrayList<ObservationStatusModel>) spcl_databaseHandler.getObservationStatus();
		//variables
		imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
		//listeners
		imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppBaseActivity) getActivity()).clickHomePage();
			}


		});
		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		textViewTitle.setText(getResources().getString(R.string.customer_complaint_status_list_screen_name));
		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);
		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint(getString(R.string.status_search_hint));
		mLayoutManager = new LinearLayoutManager(context);
		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);
		relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
		buttonDone = (Button) view.findViewById(R.id.button_Done);
		buttonDone.setOnClickListener(this);
		// Only the presence of the "doShowCheckbox" key is checked, never its value; without it no
		// adapter is built here and the bottom bar keeps its layout visibility.
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey("doShowCheckbox")) {
				if (bundle.containsKey("types")) {
					ArrayList<ObservationStatusModel> selectedTypes = (ArrayList<ObservationStatusModel>) bundle.getSerializable("types");
					// Each preselected status is matched against every loaded one by ID, ignoring
					// case. For example, a passed ID "S2" marks a loaded "s2" as selected.
					// Duplicates in the passed list just set the same flag again.
					for (int i = 0; i < selectedTypes.size(); i++) {
						for (int j = 0; j < statusArrayList.size(); j++) {
							if (selectedTypes.get(i).getObservationStatusId().equalsIgnoreCase(statusArrayList.get(j).getObservationStatusId())) {
								statusArrayList.get(j).setStatusSelected(true);
							}
						}
					}
				}
				// The fragment is passed twice, once for each listener role it fills. The trailing
				// true goes with the checkbox mode chosen above.
				genericObservationStatusListAdapter = new Generic_Observation_StatusListAdapter(context, statusArrayList, this, this, "", true);
				relativeLayoutBottom.setVisibility(View.VISIBLE);
			}

		}
		regionRecyclerView.setAdapter(genericObservationStatusListAdapter);
		addTextListener();
		// Keeps the keyboard closed when the dialog opens, so the search box does not grab input
		// right away.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);

		return view;
	}


	/**
	 * Each text change passes the whole current text to the adapter's filter, so the list follows
	 * the search box as the user types.
	 */
	public void addTextListener() {
		editTextSearchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				genericObservationStatusListAdapter.getFilter().filter(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	/**
	 * Cancel only dismisses; Done builds and sends the result first, then dismisses.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.imageView_Cancel:

				dismiss();
				break;
			case R.id.button_Done:

				//Add exiting data list if any thing is filled
				//------------------------------
				//get data from adapter
				ArrayList<ObservationStatusModel> selectedTypeModels = genericObservationStatusListAdapter.getObservationStatusList();
				selectedTypeModels.addAll(statusArrayList);
				// The key order follows the first time an ID is seen, but the value is the last
				// one put. For example, adapter [A, B] plus loaded [A, B, C] gives keys A, B, C,
				// each holding the loaded entry.
				Map<String, ObservationStatusModel> map = new LinkedHashMap<String, ObservationStatusModel>();
				for (ObservationStatusModel student : selectedTypeModels) {
					map.put(student.getObservationStatusId(), student);
				}
				selectedTypeModels.clear();
				selectedTypeModels.addAll(map.values());
				//------------------------------

				ArrayList<ObservationStatusModel> filtereTypes = new ArrayList<>();
				// Only selected statuses are kept, each copied into a new model with just ID, name
				// and the selected flag, so the receiver never gets the listed objects themselves.
				for (int i = 0; i < selectedTypeModels.size(); i++) {
					if (selectedTypeModels.get(i).isStatusSelected()) {

						ObservationStatusModel typeModel = new ObservationStatusModel();
						typeModel.setObservationStatusId(selectedTypeModels.get(i).getObservationStatusId());
						typeModel.setObservationStatusName(selectedTypeModels.get(i).getObservationStatusName());
						typeModel.setStatusSelected(true);

						filtereTypes.add(typeModel);
					}
				}


				Intent intent = new Intent();
				intent.putExtra("multiValue", true);
				intent.putExtra("types", filtereTypes);
				// Calls the target fragment's onActivityResult directly. A target fragment must
				// have been set, and the receiver tells this result apart by code 901 and the
				// "multiValue" flag.
				getTargetFragment().onActivityResult(getTargetRequestCode(), 901, intent);
				inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
				dismiss();
				break;
		}

	}


	/**
	 * Single taps do nothing here; in checkbox mode the choice is read from the models' selected
	 * flags when Done is tapped.
	 */
	@Override
	public void onRecyclerItemClicked(int position, String id, String name) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Set fullscreen width
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = WindowManager.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setLayout(width, height);
	}


	/**
	 * Neither this callback nor getStatus below has any effect in this dialog.
	 */
	@Override
	public void getFunction(ArrayList<String> functionList, String type) {

	}

	@Override
	public void getStatus(ArrayList<String> getstatus) {

	}

	/**
	 * Color.parseColor throws IllegalArgumentException if the theme string is not a color it can
	 * parse. The toolbar, the search field's icons and the title all take the same color.
	 */
	public void applyTheme(String colorTheme) {
		spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

		//Drawable from resources
		Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
		DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
		DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);

		// list tint
		editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

		textViewTitle.setTextColor(Color.parseColor(colorTheme));

	}
}
