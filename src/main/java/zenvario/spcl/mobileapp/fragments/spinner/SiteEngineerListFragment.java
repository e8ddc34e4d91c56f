/*
 * Shows a searchable dialog of the people in the database's action-by list and sends the chosen
 * name or names back to the fragment that opened it. It echoes the "position" argument so the
 * caller can tell which row asked. With "doShowCheckbox" in the arguments, the adapter shows
 * checkboxes and a Done bar, and Done joins the ticked names with commas. A row click sends a
 * single name directly. Both paths use result code 102 with the extras "engineerName" and
 * "position", hide the keyboard and dismiss.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SiteEngineerListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

	private static final String TAG = SiteEngineerListFragment.class.getSimpleName();

	private SPCL_DatabaseHandler spcl_databaseHandler;
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private RecyclerView regionRecyclerView;
	private RelativeLayout relativeLayoutBottom;
	private ImageView imageViewCancel;
	private RecyclerView.LayoutManager mLayoutManager;
	public GenericActionByListAdapter genericActionByListAdapter;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private Button buttonDone;

	private View view;
	/**
	 * Arguments kept for onClick and onRecyclerItemClicked, which read "position" from them.
	 */
	private Bundle getExtraBundle;
	private Context context = getActivity();
	InputMethodManager inputManager;
	public ArrayList<ActionByDetail> actionByList = new ArrayList<>();

	public SiteEngineerListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);


		getDialog().getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		actionByList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys();

		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
		mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);

		// The pull-to-refresh gesture only stops the spinner; nothing is reloaded.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		});

		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		textViewTitle.setText(getResources().getString(R.string.employee_list_screen_name));

		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);

		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint(getString(R.string.employee_name_search_hint));

		mLayoutManager = new LinearLayoutManager(context);

		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);

		relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

		buttonDone = (Button) view.findViewById(R.id.button_Done);
		buttonDone.setOnClickListener(this);


		getExtraBundle = getArguments();

		// The key's presence, not its value, switches the adapter into checkbox mode and shows the
		// Done bar; with no arguments at all, the plain list is used and the bar is hidden.
		if (getExtraBundle != null && getExtraBundle.containsKey("doShowCheckbox")) {
			genericActionByListAdapter = new GenericActionByListAdapter(context, actionByList, this, true);
			relativeLayoutBottom.setVisibility(View.VISIBLE);
		} else {
			genericActionByListAdapter = new GenericActionByListAdapter(context, actionByList, this, false);
			relativeLayoutBottom.setVisibility(View.GONE);
		}

		regionRecyclerView.setAdapter(genericActionByListAdapter);
		addTextListener();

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

				// Each change re-runs the adapter's filter with the whole current search text.
				genericActionByListAdapter.getFilter().filter(s.toString());
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


			case R.id.button_Done:

				// Bundle.getInt returns 0 when "position" was not passed, so the caller then
				// receives position 0.
				System.out.println("POSITION :- "+getExtraBundle.getInt("position"));

				// The selection is read from the adapter's list through each item's selected flag.
				ArrayList<ActionByDetail> doneResultObject = genericActionByListAdapter.getProjectList();

				String actionById = "";

				for (int i = 0; i < doneResultObject.size(); i++) {
					ActionByDetail searchResultObject = doneResultObject.get(i);

					if (searchResultObject.isActionBySelected()) {

						// Each ticked name is prefixed with a comma, so ticking A and C gives
						// ",A,C", which the next step turns into "A,C"; with nothing ticked, the
						// string stays empty.
						actionById = actionById + "," + searchResultObject.getActionByName().toString();

					}
				}

				// Strip the leading comma
				if (actionById.length() > 0) {
					actionById = actionById.substring(1, actionById.length());
				} else {
					actionById = "";
				}


				Intent i = new Intent();
				i.putExtra("engineerName", actionById);
				i.putExtra("position", getExtraBundle.getInt("position"));
				// Result code 102 is shared with the single-click path, so the caller handles both
				// the same way.
				getTargetFragment().onActivityResult(getTargetRequestCode(), 102, i);
				inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
				dismiss();

				break;

			case R.id.imageView_Cancel:
				dismiss();
				break;

			default:
				break;
		}
	}

	@Override
	public void onRecyclerItemClicked(int pos, String employeeName, String employeeId) {

		System.out.println("POSITION :- "+getExtraBundle.getInt("position"));

		Intent a = new Intent();
		a.putExtra("engineerName", employeeName);
		a.putExtra("position", getExtraBundle.getInt("position"));
		getTargetFragment().onActivityResult(getTargetRequestCode(), 102, a);
		inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
		dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Sets the window to full width and content height each time the dialog resumes.
		getDialog().getWindow().setLayout(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * colorTheme must parse with Color.parseColor, or parseColor throws IllegalArgumentException.
	 * The search field's compound drawables and the title take that colour.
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
}
