/*
 * Shows the stored observation statuses as a searchable list in a dialog and sends the user's
 * choice back to the fragment that opened it, through that fragment's onActivityResult.
 * onCreateView reads the statuses from the database, builds the adapter in single-pick or checkbox
 * mode depending on the arguments, and connects the search field to the adapter's filter. A row
 * tap returns one status at once. In checkbox mode the Done button instead gathers every ticked
 * status into a comma-joined name string and a JSON array of ids. Both paths need a target
 * fragment and request code set by the caller, and both hide the keyboard before dismissing.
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
import zenvario.spcl.mobileapp.adapter.GenericBestPractice_StatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;

/*
 * Best Practice Status List Fragment will show status List
 *
 */
public class BestPractice_StatusListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = BestPractice_StatusListFragment.class.getSimpleName();
    private String[] types = new String[]{
            "Type 1",
            "Type 2",
            "Type 3",
            "Type 4",
            "Type 5",
    };
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    /**
     * Filled from the database in onCreateView and handed to the adapter; the Done handler reads
     * the selection flags from the adapter's list, not from this field.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> statusArrayList = new ArrayList<>();
    private View view;
    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericBestPractice_StatusListAdapter bestPracticeStatusListAdapter;
    private InputMethodManager inputManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    //DB
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();

    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it is done here in onCreateView and not later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        statusArrayList.clear();
        // The cast needs the handler to return an ArrayList, or a ClassCastException is thrown;
        // this returned list is the one given to the adapter.
        statusArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing; the indicator is cleared at once so the spinner
                // does not stay on screen.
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

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Only the presence of the doShowCheckbox key matters, not its value. When it is present,
        // the adapter runs in checkbox mode and the bottom bar with Done is shown; otherwise a row
        // is picked with a single tap and the bar is hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            bestPracticeStatusListAdapter = new GenericBestPractice_StatusListAdapter(context, statusArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            bestPracticeStatusListAdapter = new GenericBestPractice_StatusListAdapter(context, statusArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }
        regionRecyclerView.setAdapter(bestPracticeStatusListAdapter);
        addTextListener();
        // Keeps the keyboard closed when the dialog opens, even though it contains a search field.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            // Filtering runs on every keystroke with the whole current text, so deleting back to
            // nothing passes an empty string to the adapter's filter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                bestPracticeStatusListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_Done) {
            JSONArray jsonArray = new JSONArray();
            // This local list hides the field of the same name and is taken from the adapter,
            // because the ticked state is kept there.
            ArrayList<Safety_Internal_Observation_StatusDetails> statusArrayList = bestPracticeStatusListAdapter.getBestPracticeStatusList();
            String bestPracticeStatusSelectedName = "";
            String bestPracticeStatusSelectedId = "";
            // Example: ticked statuses Open (id "2") and Closed (id "5") build the name string
            // ",Open,Closed" and the array [2,5]. Each id must parse as an integer, or
            // Integer.parseInt throws NumberFormatException.
            for (int i = 0; i < statusArrayList.size(); i++) {
                Safety_Internal_Observation_StatusDetails singleStatus = statusArrayList.get(i);
                if (singleStatus.isStatusSelected()) {
                    bestPracticeStatusSelectedName = bestPracticeStatusSelectedName.concat("," + singleStatus.getStatusName().toString());
                    jsonArray.put(Integer.parseInt(singleStatus.getStatusID()));
                }
            }
            // drop the leading separator
            if (bestPracticeStatusSelectedName.length() > 0) {
                bestPracticeStatusSelectedName = bestPracticeStatusSelectedName.substring(1, bestPracticeStatusSelectedName.length());
            }
            // With nothing ticked, a result is still sent, carrying an empty name and the ids
            // string [].
            Intent intent = new Intent();
            intent.putExtra("statusName", bestPracticeStatusSelectedName);
            intent.putExtra("statusIds", jsonArray.toString());
            // This path uses the key statusIds for a JSON array string, while a single tap sends
            // statusID, so the receiver must check for both. getTargetFragment is used without a
            // check, so the caller must set a target before showing the dialog.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.BEST_PRACTICE_STATUS_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();

        } else if (id == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    /**
     * The single-pick path sends the name and id supplied by the adapter's callback instead of
     * looking up the list by pos, then closes the dialog the same way Done does.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("statusName", name);
        intent.putExtra("statusID", id);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.BEST_PRACTICE_STATUS_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, once the dialog's window is in place, the dialog is made to span the
        // full width while its height wraps the content.
        int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(screenWidth, screenHeight);
    }
}
