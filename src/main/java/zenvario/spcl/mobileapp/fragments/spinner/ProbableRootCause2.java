/*
 * Shows a dialog listing the probable root causes for the defect ID given in the arguments. They
 * are loaded from the local database and sorted by name, ignoring case, and the search box filters
 * them. Tapping one sends its root cause ID and name to the target fragment with result code 107
 * and closes the dialog. If the database returns nothing, a select prompt replaces searching: the
 * search box stops taking focus, and tapping the prompt just dismisses. getProbableRootCauseDetail
 * takes a further list, adds it to the loaded one and rebuilds the adapter.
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

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProbableRootCauseAdptr;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProbableRootCauseDetail;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProbableRootCause2 extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getProbableRootCauseDetail {
	private static final String TAG = ProbableRootCause2.class.getSimpleName();

	private RecyclerView regionRecyclerView;
	private TextView textViewTitle, txtSelect;
	private ImageView imageViewCancel;
	private EditText editTextSearchView;
	private RecyclerView.LayoutManager mLayoutManager;
	private GenericProbableRootCauseAdptr genericDefectAdapter;
	private Context context = getActivity();
	InputMethodManager inputManager;
	private ArrayList<RootCauseDetails> QualityDefectModelArrayList;
	private ImageView imageView_SPCL_SPACE_LOGO;
	private View view;
	private LinearLayout lltopSelect;
	private String FromString;
	private RelativeLayout progress_bar;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	/**
	 * Starts empty, then setUpBundleData overwrites it with the argument value.
	 */
	private String defectIDForSelection = "";
	private Bundle bundle;
	private SPCL_DatabaseHandler spcl_databaseHandler;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

		// Both dialogs inflate the same list-screen layout; this one also uses its progress bar
		// and its top select row.
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
		// Must run before the dialog window gets its content, so it stays in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
		lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
		txtSelect = (TextView) view.findViewById(R.id.txtSelect);
		lltopSelect.setOnClickListener(this);
		editTextSearchView = (EditText) view.findViewById(R.id.search);

		imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

		//listeners
		imageView_SPCL_SPACE_LOGO.setOnClickListener(v -> ((AppBaseActivity) getActivity()).clickHomePage());
		// When the static flag on the root-cause fragment is set, the arguments are read here and
		// then again on the next line, giving the same value.
		if (Create_Quality_Internal_Observation_RootCause_Fragment.defectIDFlag) {

			setUpBundleData();
		}
		setUpBundleData();
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		// Either way the list comes from getRootCauseByDefectID. An empty result shows the select
		// prompt and makes the search box unclickable, cursorless and unfocusable, since there is
		// nothing to filter.
		if (!defectIDForSelection.equals("")) {
			QualityDefectModelArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseByDefectID(defectIDForSelection);

			if (QualityDefectModelArrayList.size() == 0) {
				txtSelect.setText(R.string.select_label);
				lltopSelect.setVisibility(View.VISIBLE);
				editTextSearchView.setClickable(false);
				editTextSearchView.setCursorVisible(false);
				editTextSearchView.setFocusable(false);
			}

		} else {
			QualityDefectModelArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseByDefectID(defectIDForSelection);
			if (QualityDefectModelArrayList.size() == 0) {

				txtSelect.setText(R.string.select_label);
				lltopSelect.setVisibility(View.VISIBLE);
				editTextSearchView.setClickable(false);
				editTextSearchView.setCursorVisible(false);
				editTextSearchView.setFocusable(false);

			}

		}
		// Sorting happens before the adapter is built, so the first list shows in name order.
		sortTheQualityDefectList();
		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		textViewTitle.setText(getResources().getString(R.string.probable_rootCause_lbl));
		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);

		editTextSearchView.setHint(getString(R.string.enter_root_cause_name));
		mLayoutManager = new LinearLayoutManager(context);
		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);
		// The adapter takes the sorted list as its data and this fragment as its click listener.
		genericDefectAdapter = new GenericProbableRootCauseAdptr(context, QualityDefectModelArrayList, this, false);
		regionRecyclerView.setAdapter(genericDefectAdapter);
		addTextListener();
		colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);
		return view;
	}

	/**
	 * Reads "defectIDForSelection" from the arguments, so arguments must be set before the dialog
	 * is shown.
	 */
	public void setUpBundleData() {

		defectIDForSelection = getArguments().getString("defectIDForSelection");
	}

	public void addTextListener() {
		editTextSearchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The whole current text goes to the adapter's filter on each change.
				genericDefectAdapter.getFilter().filter(charSequence.toString());

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.imageView_Cancel:
				this.dismiss();
				break;

			// The select prompt row only closes the dialog; no result is sent.
			case R.id.lltopSelect:
				dismiss();
				break;
		}
	}


	/**
	 * The list entry is looked up by the clicked position. The ID and name go to the target
	 * fragment's onActivityResult with code 107, and the keyboard is hidden through the search
	 * field's window token before the dialog closes.
	 */
	@Override
	public void onRecyclerItemClicked(int position, String id, String name) {
		Intent intent = new Intent();

		intent.putExtra("RootCauseID", QualityDefectModelArrayList.get(position).getRootCauseID());
		intent.putExtra("RootCauseName", QualityDefectModelArrayList.get(position).getRootCauseName());
		getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
		inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

		dismiss();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Set fullscreen width
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = WindowManager.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setLayout(width, height);
	}

	private void sortTheQualityDefectList() {


		// Orders by root cause name, ignoring case. For example, "beta" and "Alpha" sort as Alpha,
		// then beta.
		Collections.sort(QualityDefectModelArrayList, new Comparator<RootCauseDetails>() {
			@Override
			public int compare(RootCauseDetails o1, RootCauseDetails o2) {
				return o1.getRootCauseName().compareToIgnoreCase(o2.getRootCauseName());
			}
		});

	}

	@Override
	public void getProbableRootCauseDetail(ArrayList<RootCauseDetails> probableRootCauseList) {

		// The current list is sorted before the new items are appended, so the appended ones stay
		// in the order received, after the sorted part. The adapter is then replaced, and the
		// progress bar hidden, so the combined list shows.
		sortTheQualityDefectList();
		progress_bar.setVisibility(View.GONE);
		QualityDefectModelArrayList.addAll(probableRootCauseList);
		genericDefectAdapter = new GenericProbableRootCauseAdptr(context, QualityDefectModelArrayList, this, false);
		regionRecyclerView.setAdapter(genericDefectAdapter);

	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a theme string it cannot parse. The
	 * toolbar, the search field's icons and the title all share the theme color.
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
