/*
 * Shows a fixed list of department names in a dialog, lets the user narrow it by typing, and
 * returns the chosen name to the fragment that opened it. onCreateView builds one DepartmentDetail
 * per entry of the region array and hands that list to a DepartmentListAdapter. Each change to the
 * search box is passed to the adapter's filter. A click on a row arrives through
 * onRecyclerItemClicked, which calls onActivityResult on the target fragment with result code 103
 * and closes the dialog. The cancel icon only closes the dialog, and the swipe-to-refresh gesture
 * only hides its spinner.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DepartmentListAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentDetail;

import java.util.ArrayList;

public class SD_DepartmentListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
	private static final String TAG = SD_DepartmentListFragment.class.getSimpleName();
	private View view;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RecyclerView regionRecyclerView;
	private DepartmentListAdapter adapter;
	private RecyclerView.LayoutManager mLayoutManager;
	ArrayList<DepartmentDetail> departmentList = new ArrayList<DepartmentDetail>();
	private TextView textViewTitle;
	private EditText editTextSearchView;
	private ImageView imageViewCancel;

	private Context context = getActivity();

	/**
	 * The only source of department names; each entry becomes one row of the list.
	 */
	String[] region = {"Accounts and Legal", "Administration", "Building Automation", "CAFM", "Facilities Management", "Lease Administration", "Lettings Department", "Real estate", "Real Property", "Sales Department"};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.sd_list_activity_department_list, container, false);
		// The title bar is removed here, before the dialog window receives its content, because
		// window features can only be requested before that point.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		for (int i = 0; i < region.length; i++) {
			DepartmentDetail item = new DepartmentDetail();
			// Names are shown upper-cased, so "Real estate" appears as "REAL ESTATE" and "CAFM"
			// stays as it is.
			item.setDepartmentName(region[i].toUpperCase());
			departmentList.add(item);
		}

		//Initializing SwipeRefreshLayout
		mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_Departments);
		editTextSearchView = view.findViewById(R.id.search);

//		Setting the color of the refresh spinner
		mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
		//SetOnRefreshListener to listen when the refresh is triggered.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The list is built from a fixed array, so a refresh has nothing to reload and
				// just stops the spinner.
				mSwipeRefreshLayout.setRefreshing(false);
			}
		});

		//Customizing Toolbar
		textViewTitle = view.findViewById(R.id.textView_Screen_Title);
		textViewTitle.setText(getResources().getString(R.string.sd_dept_list_screen_name));
		//Returning to the back activity
		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);

		//Referencing the layout manager
		mLayoutManager = new LinearLayoutManager(context);

		//Referencing RecyclerView
		regionRecyclerView = view.findViewById(R.id.recyclerView_Departments);
		// Declares that the RecyclerView's own size does not depend on the adapter's contents, so
		// filtering does not force it to be measured again.
		regionRecyclerView.setHasFixedSize(true);
		regionRecyclerView.setLayoutManager(mLayoutManager);

		//Referencing the DepartmentListAdapter class and adding the department list to it
		adapter = new DepartmentListAdapter(context, departmentList, this);

		//Setting the adapter to RecyclerView
		regionRecyclerView.setAdapter(adapter);


		// This runs after the adapter is created because the text watcher calls the adapter's
		// filter on every keystroke.
		addTextListener();
		// Keeps the soft keyboard hidden when the dialog opens, even though the search box is
		// present.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return view;
	}

	public void addTextListener() {

		editTextSearchView.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {


			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {

				final String locationString = s.toString();
				// The whole current text is passed on each change, not just the edited span, so
				// the adapter always filters on the full query.
				adapter.getFilter().filter(locationString);

			}
		});

	}

	@Override
	public void onClick(View view) {
		// Only the cancel icon is registered with this listener; any other id falls through and
		// does nothing.
		switch (view.getId()) {
			case R.id.imageView_Cancel:
				dismiss();
				break;
		}
	}

	@Override
	public void onRecyclerItemClicked(int position, String departmentName, String id) {
		Intent intent = new Intent();
		intent.putExtra("departmentName", departmentName);
		// The caller must have set a target fragment, which receives the name under
		// "departmentName" with result code 103; position and id are not passed on.
		getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
		dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The width is set in onResume, after the dialog window exists, so that the dialog spans
		// the screen width and takes only the height its content needs.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
