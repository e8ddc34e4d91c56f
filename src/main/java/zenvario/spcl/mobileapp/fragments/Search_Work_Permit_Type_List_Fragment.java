/*
 * Shows a full-width, searchable dialog of work permit types read from the local database and
 * returns the types the user ticks to the fragment that opened it. onCreateView loads every type
 * and marks as selected those whose IDs match the "types" list passed in the arguments. It then
 * binds them to a checkbox adapter when the "doShowCheckbox" key is present. Each edit in the
 * search box sends the current text to the adapter's filter. Done copies the selected entries into
 * new models and delivers them through the target fragment's onActivityResult with result code
 * 901, then dismisses; Cancel only dismisses.
 */
package zenvario.spcl.mobileapp.fragments;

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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericWorkPermitTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Search_Work_Permit_Type_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {

	private static final String TAG = "Search_Observation_Type_List_Fragment";
	private View view;
	private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private RelativeLayout relativeLayoutBottom;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	/**
	 * Holds the rows loaded from the database; the selection flags are set on these same objects
	 * before they are handed to the adapter.
	 */
	private ArrayList<SD_Work_Permit_Type_Model> observationTypeModelArrayList = new ArrayList<>();
	private GenericWorkPermitTypeListAdapter genericWorkPermitTypeListAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	private RecyclerView regionRecyclerView;
	private Context context = getActivity();
	private Button buttonDone;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private InputMethodManager inputManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Created before anything else because applyTheme later reads the colour string from it
		// through globalTheme.
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
		// Window.requestFeature only works before the window's content is set, so it is called
		// here while the view is still being created.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
		// The cast requires the host activity to be an AppBaseActivity; any other host throws
		// ClassCastException when the logo is tapped.
		imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((AppBaseActivity) getActivity()).clickHomePage();
			}
		});

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		// The cast requires getAllWorkPermitTypes to return an ArrayList, otherwise
		// ClassCastException is thrown here.
		observationTypeModelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) spcl_databaseHandler.getAllWorkPermitTypes();
		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		textViewTitle.setText(getResources().getString(R.string.sd_work_permit_type_title));
		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);
		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint(getString(R.string.sd_work_permit_type_search_hint));
		mLayoutManager = new LinearLayoutManager(context);
		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);
		relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
		buttonDone = (Button) view.findViewById(R.id.button_Done);
		buttonDone.setOnClickListener(this);

		final Bundle data = getArguments();
		// Checkbox mode depends only on the key being present; its value is never read.
		if (data != null && data.containsKey("doShowCheckbox")) {

			if (data.containsKey("types")) {
				// The "types" argument must be a serialized ArrayList of
				// SD_Work_Permit_Type_Model; its IDs are the choices made the last time this
				// dialog was shown.
				final ArrayList<SD_Work_Permit_Type_Model> types = (ArrayList<SD_Work_Permit_Type_Model>) data.getSerializable("types");

				// mark the previously chosen types as selected
				for (int i = 0; i < types.size(); i++) {

					// Each passed type is compared with every loaded type, and the comparison
					// ignores case. For example, a passed ID "a7" marks a loaded row whose ID is
					// "A7". A duplicate in the passed list just sets the same flag again.
					for (int j = 0; j < observationTypeModelArrayList.size(); j++) {

						if (types.get(i).getWorkPermitTypeID().equalsIgnoreCase(observationTypeModelArrayList.get(j).getWorkPermitTypeID())) {
							observationTypeModelArrayList.get(j).setSelected(true);
						}
					}
				}
			}

			// The final true switches the adapter into checkbox mode, and the fragment is passed
			// as both listeners.
			genericWorkPermitTypeListAdapter = new GenericWorkPermitTypeListAdapter(getActivity(), observationTypeModelArrayList, this, this, "", true);
			// Shows the bottom bar holding the Done button, which is needed to return the
			// selection.
			relativeLayoutBottom.setVisibility(View.VISIBLE);
		}
		regionRecyclerView.setAdapter(genericWorkPermitTypeListAdapter);
		addTextListener();
		// Keeps the keyboard closed when the dialog opens, even though the search field is in the
		// layout.
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// The returned colour string is passed to applyTheme, which runs it through
		// Color.parseColor.
		colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);
		return view;
	}

	/**
	 * The watcher reads the adapter field at each keystroke, so the adapter in use when the user
	 * types is the one that gets filtered.
	 */
	public void addTextListener() {

		editTextSearchView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence query, int start, int before, int count) {

				// Runs after every change, including clearing the box, in which case an empty
				// string is sent to the filter.
				genericWorkPermitTypeListAdapter.getFilter().filter(query.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageView_Cancel:
				dismiss();
				break;
			case R.id.button_Done:
				// Selection is read from the adapter's getOriginalArrayList, and only entries
				// whose isSelected is true are kept.
				ArrayList<SD_Work_Permit_Type_Model> modelArrayList = genericWorkPermitTypeListAdapter.getOriginalArrayList();
				ArrayList<SD_Work_Permit_Type_Model> objects = new ArrayList<>();
				for (int i = 0; i < modelArrayList.size(); i++) {

					if (modelArrayList.get(i).isSelected()) {
						// Each result is a new model carrying only the ID, the name and the
						// selected flag, so the list sent back shares no objects with the
						// adapter's list.
						SD_Work_Permit_Type_Model model = new SD_Work_Permit_Type_Model();
						model.setWorkPermitTypeID(modelArrayList.get(i).getWorkPermitTypeID());
						model.setWorkPermitTypeName(modelArrayList.get(i).getWorkPermitTypeName());
						model.setSelected(true);
						objects.add(model);
					}
				}
				Intent intent = new Intent();
				intent.putExtra("multiValue", true);
				// Sent as a Serializable ArrayList; if nothing is ticked, an empty list is sent.
				intent.putExtra("types", objects);
				// 901: result code for the selected work permit types
				getTargetFragment()
						.onActivityResult(getTargetRequestCode(),
								901, intent);
				// Hides the keyboard through the search field's window token before the dialog
				// goes away.
				inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
				dismiss();
				break;
		}
	}

	/**
	 * Item taps are ignored here; the result comes from the isSelected flags read when Done is
	 * pressed.
	 */
	@Override
	public void onRecyclerItemClicked(int itemPosition, String textViewValue1, String textViewValue2) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sized in onResume, once the dialog's window exists, so that it spans the full screen
		// width and wraps its height.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void getFunction(ArrayList<String> checkBoxArrayList, String typeString) {
	}

	@Override
	public void getStatus(ArrayList<String> checkBoxArrayList) {
	}

	/**
	 * colorTheme must be a string that Color.parseColor accepts, such as "#1E88E5"; any other
	 * value makes parseColor throw IllegalArgumentException.
	 */
	public void applyTheme(String colorTheme) {
		spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

		Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
		DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
		DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
		// Tints the search field's compound drawables and the title with the same theme colour.
		editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
		textViewTitle.setTextColor(Color.parseColor(colorTheme));
	}
}
