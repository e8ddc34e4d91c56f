/*
 * Shows a full-width, searchable dialog of action-by entries loaded from the local database and
 * returns the tapped entry's ID and name to the fragment that opened it, with result code 110.
 * onCreateView loads every entry and builds the adapter in checkbox mode, showing the Done bar,
 * only when the arguments contain "doShowCheckbox"; otherwise the bar is hidden. Text typed in the
 * search box goes to the adapter's filter. Both Done and Cancel only dismiss, so a result is sent
 * only when an item is tapped.
 */
package zenvario.spcl.mobileapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericSiteEnggAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public class SiteEnggListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

	private static final String TAG = "SiteEnggListFragment";
	private View view;
	private ImageView imageViewCancel;
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private RelativeLayout relativeLayoutBottom;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
	private GenericSiteEnggAdapter genericSiteEnggAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RecyclerView regionRecyclerView;
	private Context context = getActivity();
	private Button buttonDone;
	InputMethodManager inputManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		// The cast requires getAllActionBys to return an ArrayList; this list is also what
		// onRecyclerItemClicked indexes into.
		actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys();

		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
		mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh stops the spinner straight away without reloading, so the list
				// stays as it was loaded.
				mSwipeRefreshLayout.setRefreshing(false);
			}
		});
		textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
		textViewTitle.setText(getResources().getString(R.string.sd_site_engg_list_screen_name));
		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);
		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint(getString(R.string.sd_work_permit_search_hint));
		mLayoutManager = new LinearLayoutManager(context);
		regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
		regionRecyclerView.setLayoutManager(mLayoutManager);
		genericSiteEnggAdapter = new GenericSiteEnggAdapter(context, actionByDetailArrayList, this, false);
		regionRecyclerView.setAdapter(genericSiteEnggAdapter);

		relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
		buttonDone = (Button) view.findViewById(R.id.button_Done);
		buttonDone.setOnClickListener(this);

		Bundle data = getArguments();
		// Checkbox mode depends only on the key being present; its value is never read.
		if (data != null && data.containsKey("doShowCheckbox")) {
			genericSiteEnggAdapter = new GenericSiteEnggAdapter(context, actionByDetailArrayList, this, true);
			relativeLayoutBottom.setVisibility(View.VISIBLE);
		} else {
			genericSiteEnggAdapter = new GenericSiteEnggAdapter(context, actionByDetailArrayList, this, false);
			// With the bar gone, tapping an item is the only way to close the dialog with a
			// result.
			relativeLayoutBottom.setVisibility(View.GONE);
		}
		regionRecyclerView.setAdapter(genericSiteEnggAdapter);
		addTextListener();
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return view;
	}

	public void addTextListener() {

		editTextSearchView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence query, int start, int before, int count) {

				// Runs on every edit, including when the box is cleared, which sends an empty
				// string.
				genericSiteEnggAdapter.getFilter().filter(query.toString());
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
			// Done closes the dialog without sending anything back to the target fragment.
			case R.id.button_Done:
				dismiss();
				break;
		}
	}

	@Override
	public void onRecyclerItemClicked(int itemPosition, String filterBy, String query) {
		// The result is built from the entry at itemPosition in the list loaded in onCreateView.
		// The receiver reads it under the keys "siteEnggID" and "siteEnggName".
		Intent intent = new Intent();
		intent.putExtra("siteEnggID", actionByDetailArrayList.get(itemPosition).getActionByID());
		intent.putExtra("siteEnggName", actionByDetailArrayList.get(itemPosition).getActionByName());
		// 110: result code for the chosen site engineer
		getTargetFragment()
				.onActivityResult(getTargetRequestCode(),
						110, intent);
		// Hides the keyboard through the search field's window token before the dialog goes away.
		inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
		dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sized in onResume, once the dialog's window exists, so that it spans the full screen
		// width and wraps its height.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
