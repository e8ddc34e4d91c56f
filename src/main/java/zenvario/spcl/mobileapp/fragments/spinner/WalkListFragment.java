/*
 * A dialog that lets the user pick one walk type from three fixed entries, with a search field
 * that narrows the rows as the user types. onCreateView builds the in-memory list, hands it to a
 * SpinnerFragmentAdapter, attaches the search watcher and applies the stored theme color. A tapped
 * row is sent back to the target fragment through onActivityResult, and the dialog then closes.
 * onResume stretches the dialog window to full width each time it comes back into view.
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
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SpinnerFragmentAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class WalkListFragment extends DialogFragment implements View.OnClickListener,OnRecylerViewClickable{
    private static final String TAG = WalkListFragment.class.getSimpleName();
    private View view;
    /**
     * Gets one SpinnerFragmentDetail per entry of walk, each with only its item name set; the
     * adapter and its filter work from this list.
     */
    private ArrayList<SpinnerFragmentDetail> walkList = new ArrayList<>();
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private Context context=getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private SpinnerFragmentAdapter adapter;
    InputMethodManager inputManager;
    private String colorTheme;
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The three fixed choices; the rows appear in this order until a filter is applied.
     */
    private String[] walk={"Weekly walk with Project Manager", "Daily walk with Site Engineer", "Daily walk with Project Manager"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view =inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature can only be requested before content is set, and the DialogFragment
        // sets the content after onCreateView returns, so this must stay here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Copies each string into a model object so the shared adapter, which works on
        // SpinnerFragmentDetail, can show it.
        for (int i=0;i<walk.length;i++){
            SpinnerFragmentDetail spinnerFragmentDetail=new SpinnerFragmentDetail();
            spinnerFragmentDetail.setItemName(walk[i]);
            walkList.add(spinnerFragmentDetail);
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);

        // Set up a listener for when the user performs the swipe down action to refresh the list
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Nothing is reloaded because the list is fixed in memory; clearing the flag right
            // away just hides the spinner the swipe started.
            public void onRefresh() {
                // Stop the refreshing indicator
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


        textViewTitle=(TextView)view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.walk_list_screen_name));
        imageViewCancel=(ImageView)view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.walk_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView= (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its click listener, so row taps come back to
        // onRecyclerItemClicked.
        adapter=new SpinnerFragmentAdapter(context,walkList,this,false);
        regionRecyclerView.setAdapter(adapter);
        // Must run after the adapter is assigned, because the watcher calls adapter.getFilter() on
        // each keystroke.
        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // globalTheme supplies the color string that applyTheme passes to Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on each keystroke and passes the full current text to the filter; clearing the
            // field passes an empty string.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is routed here; any other id falls through and nothing happens.
        switch (v.getId()){
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String selectedId, String selectedValue) {
        // selectedId goes back as the walkName extra with result code 103, which the target
        // fragment must check for; a target must have been set, or getTargetFragment returns null.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("walkName",selectedId);
        getTargetFragment().onActivityResult(getTargetRequestCode(),
                103, returnIntent);
        // The keyboard is hidden while the search field is still attached, since its window token
        // is needed for the call.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Full screen width, with height following the list content; it runs on every resume.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Function to set the theme at time of start up
     *
     * @param colorTheme theme selected by the user
     */
    public void applyTheme(String colorTheme) {
        // colorTheme must be a string Color.parseColor accepts, such as "#1E88E5", or each
        // parseColor call below throws IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // The tint list recolors the search field's compound drawables (its search icon) in the
        // theme color.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
