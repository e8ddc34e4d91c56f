/*
 * Shows a dialog listing action-by entries loaded from the local database, lets the user narrow
 * them with a search box, and hands the tapped entry back to the fragment that opened it.
 * onCreateView reads the entries through the database handler and builds the adapter in single-tap
 * or checkbox mode, depending on whether the arguments carry a "doShowCheckbox" key. It also wires
 * the search text to the adapter's filter. A row tap arrives through onRecyclerItemClicked, which
 * looks the entry up by position in the same list the adapter was given, sends its ID and name to
 * the target fragment's onActivityResult, hides the keyboard and dismisses. The result goes only
 * through getTargetFragment(), so a target fragment has to be set before the dialog is shown.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericHSEOfficerAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public class HSEListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "SiteEnggListFragment";
    private View view;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericHSEOfficerAdapter genericHSEOfficerAdapter;
    private Context context = getActivity();
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Filled from the database in onCreateView; the same list instance is passed to the adapter
     * and used to resolve clicked positions.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Obtained in onCreateView and used to hide the soft keyboard before the dialog closes on a
     * selection.
     */
    InputMethodManager inputManager;

    public HSEListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        context = getActivity();
        // Removes the dialog's title bar; it is requested while the view is built, before the
        // dialog content is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Loads the rows shown in the list; the handler's return value is cast to ArrayList so it
        // can be held in this field and given to the adapter.
        actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys();

        this.mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_Locations);
        // Set the color scheme for the SwipeRefreshLayout progress bar
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE,
                Color.RED, Color.CYAN);
        // Pull-to-refresh only stops the spinner; it does not reload the list from the database.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        this.textViewTitle = view.findViewById(R.id.textView_Screen_Title);
        this.textViewTitle.setText(getResources().getString(R.string.sd_hse_officer_list_screen_name));

        this.imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        this.imageViewCancel.setOnClickListener(this);

        this.editTextSearchView = view.findViewById(R.id.search);
        this.editTextSearchView.setHint(getString(R.string.sd_hse_officer_search_hint));

        this.mLayoutManager = new LinearLayoutManager(context);
        this.regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericHSEOfficerAdapter = new GenericHSEOfficerAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericHSEOfficerAdapter);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // The mere presence of the "doShowCheckbox" key, whatever its value, switches the adapter
        // to checkbox mode and reveals the bottom bar with the Done button; with no arguments or
        // no key, rows are single-tap and the bar is hidden.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericHSEOfficerAdapter = new GenericHSEOfficerAdapter(context, actionByDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericHSEOfficerAdapter = new GenericHSEOfficerAdapter(context, actionByDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        // The adapter chosen above replaces the one attached earlier, so the text listener added
        // next filters this instance.
        regionRecyclerView.setAdapter(genericHSEOfficerAdapter);
        addTextListener();

        // Keeps the keyboard hidden when the dialog opens, so the list stays visible until the
        // user taps the search box.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    /**
     * Each keystroke passes the whole current query to the adapter's filter; for example, typing
     * "a" after "r" filters on "ra", not just the new letter.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                genericHSEOfficerAdapter.getFilter().filter(cs.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_Done) {
            dismiss();
        } else if (id == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    @Override
    public void onRecyclerItemClicked(int adapterPosition, String name, String stringType) {
        Intent intent = new Intent();
        intent.putExtra("hseOfficerID", actionByDetailArrayList.get(adapterPosition).getActionByID());
        intent.putExtra("hseOfficerName", actionByDetailArrayList.get(adapterPosition).getActionByName());
        // Result code 111 is what the target fragment receives, together with the request code
        // given to setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
