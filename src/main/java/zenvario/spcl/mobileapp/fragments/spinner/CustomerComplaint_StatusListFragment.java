/*
 * Lets the user pick one or several customer complaint statuses loaded from the local database and
 * returns the choice to the target fragment under Constants.COMPLAINT_STATUS_KEY. The
 * "doShowCheckbox" argument selects the mode: with it, the adapter is built with checkboxes and
 * the Done bar is shown; without it, the bar is hidden and a single tap returns one status. In
 * multi-select mode, onClick reads the adapter's status list, joins the selected names with commas
 * and collects their numeric IDs into a JSON array. Both paths hide the keyboard and dismiss the
 * dialog after sending the result.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import zenvario.spcl.mobileapp.adapter.Generic_CustomerComplaint_StatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;

public class CustomerComplaint_StatusListFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "CustomerComplaint_StatusListFragment";
    private View view;

    // Recylerview Related Objects
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private Generic_CustomerComplaint_StatusListAdapter genericComplaintStatusListAdapter;

    private Context context = getActivity();
    private InputMethodManager inputManager;
    private TextView textViewTitle;

    private ArrayList<CustomerComplaintStatus> statusArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    private String[] types = {"Type 1", "Type 2",
            "Type 3", "Type 4", "Type 5"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        statusArrayList.clear();
        // Statuses are read from the database each time the view is created; this list is what the
        // adapter is built over below.
        statusArrayList = (ArrayList<CustomerComplaintStatus>) spcl_databaseHandler.getAllCustomerComplaintStatus();

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        // Nothing is reloaded on pull-to-refresh; the listener only stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.customer_complaint_status_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.status_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // The bottom bar holds the Done button and is shown only in multi-select mode.
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // The key's presence alone turns on multi-select mode and its value is never read; a
        // missing arguments bundle falls back to single-select.
        Bundle b = getArguments();
        if (b != null && b.containsKey("doShowCheckbox")) {
            genericComplaintStatusListAdapter = new Generic_CustomerComplaint_StatusListAdapter(context,
                    statusArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            genericComplaintStatusListAdapter = new Generic_CustomerComplaint_StatusListAdapter(context,
                    statusArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericComplaintStatusListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    public void addTextListener() {
        // Every text change passes the full search string to the adapter's filter.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                genericComplaintStatusListAdapter.getFilter().filter(s.toString());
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
            // Builds two matching results from the rows marked selected in the adapter's list: a
            // comma-joined name string and a JSON array of integer IDs.
            case R.id.button_Done:
                JSONArray selectedList = new JSONArray();
                ArrayList<CustomerComplaintStatus> checkedList = genericComplaintStatusListAdapter.getComplaintStatusList();
                String chooseItem = "";
                for (int i = 0; i < checkedList.size(); i++) {
                    CustomerComplaintStatus item = checkedList.get(i);
                    if (item.isStatusSelected()) {
                        // Each name gets a leading comma, so selecting "Open" then "Closed" builds
                        // ",Open,Closed", and the substring below trims it to "Open,Closed".
                        chooseItem += "," + item.getComplaintStatusName().toString();
                        // IDs are stored as integers, so an ID that is not a decimal number throws
                        // NumberFormatException before any result is sent.
                        selectedList.put(Integer.parseInt(item.getComplaintStatusId()));
                    }
                }

                String chooseItemName = "";
                // With nothing selected, no names are joined, the name stays blank and statusIds
                // is sent as [].
                if (!chooseItem.isEmpty()) {
                    chooseItemName = chooseItem.substring(1, chooseItem.length());
                }
                Intent intent = new Intent();
                intent.putExtra("statusName", chooseItemName);
                intent.putExtra("statusIds", selectedList.toString());
                // Uses the same result code as a single tap, so the receiver tells the modes apart
                // by their extras: "statusIds" as a JSON array here, "statusID" as one value
                // there.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemID) {
        // Single-select mode returns the tapped row's name and ID as the adapter passes them,
        // without looking them up in statusArrayList.
        Intent intent = new Intent();
        intent.putExtra("statusName", itemName);
        intent.putExtra("statusID", itemID);

        // Inform to target Fragment and send Result Code for identification
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);

        // Hide soft input keyboard if opened
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        // And finally dismiss the popup
        dismiss();
    }

    /**
     * Width fills the screen while height wraps the list, set on each resume once the dialog
     * window exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Override Dimensions of the Popup and Set Dimensions
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
