/*
 * Shows a fixed set of four corrective-action names in a dialog list with a search box, and
 * returns the tapped name to the target fragment. onCreateView turns the string array into
 * SpinnerFragmentDetail rows, then builds the adapter, the search watcher and the window settings.
 * The watcher calls the adapter, so addTextListener must run after the adapter is created.
 * Pull-to-refresh only stops its spinner, because the fixed list has nothing to reload.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SpinnerFragmentAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;

import java.util.ArrayList;

public class CorrectiveActionListFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "CorrectiveActionListFragment";
    private View view;

    // Recylerview Related Objects
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    /**
     * Used by the layout manager and the adapter constructor in onCreateView.
     */
    private Context context = getActivity();
    InputMethodManager inputManager;
    private TextView textViewTitle;

    private ArrayList<SpinnerFragmentDetail> correctiveActionList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SpinnerFragmentAdapter adapter;

    /**
     * Source of the rows; each entry becomes one SpinnerFragmentDetail that has only its item name
     * set.
     */
    private String[] correctiveAction = {"Corrective Action 1","Corrective Action 2",
            "Corrective Action 3","Corrective Action 4"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Builds one row per array entry, keeping the array order, before the adapter is
        // constructed.
        for (int i = 0; i < correctiveAction.length; i++) {
            SpinnerFragmentDetail spinnerFragmentDetail = new SpinnerFragmentDetail();
            spinnerFragmentDetail.setItemName(correctiveAction[i]);
            correctiveActionList.add(spinnerFragmentDetail);
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        // The fixed list has no data to reload, so the listener ends the refresh animation as soon
        // as it starts.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // The title comes from a string resource, unlike the HSE sheet, which takes it from the
        // fragment arguments.
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.corrective_action_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.corrective_action_search_hint));


        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Created before addTextListener, which reads this field on every keystroke.
        adapter = new SpinnerFragmentAdapter(context,
                correctiveActionList, this, false);

        regionRecyclerView.setAdapter(adapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    public void addTextListener() {
        // Every text change sends the full search string to the adapter's filter, so deleting text
        // widens the results again.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                adapter.getFilter().filter(s.toString());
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
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemID) {
        // Only the tapped name is returned, under the key "actionName", with result code 103;
        // itemID is not used.
        Intent intent = new Intent();
        intent.putExtra("actionName", itemName);
        // Inform to target Fragment and send Result Code for identification
        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);

        // Hide soft input keyboard if opened
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        // And finally dismiss the popup
        dismiss();
    }

    /**
     * Width fills the screen while height wraps the list, set on resume once the dialog window
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Override Dimensions of the Popup and Set Dimensions
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
