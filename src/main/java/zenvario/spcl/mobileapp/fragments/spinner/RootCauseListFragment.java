/*
 * Shows a searchable, single-choice dialog of root causes built from a fixed three-entry string
 * array, and hands the chosen name back to the fragment that launched it. onCreateView builds the
 * list, looks up the views, sets up the adapter, search filter and cancel button, and then applies
 * the app's theme color. The lookups must come first because addTextListener and applyTheme use
 * the views they store. A row click sends the picked name to the target fragment's
 * onActivityResult with result code 104, hides the keyboard and closes the dialog.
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

public class RootCauseListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private View view;
    private ArrayList<SpinnerFragmentDetail> rootCauseList = new ArrayList<>();
    private SpinnerFragmentAdapter adapter;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private static final String TAG = RootCauseListFragment.class.getSimpleName();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String colorTheme;

    /**
     * Fixed labels for the list; their order here is the order of the rows, and the text of the
     * clicked row is what gets returned.
     */
    private String[] rootcause = new String[]{"Insufficient man power", "Process not followed", "Other"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Asks for a dialog window without a title bar; window features have to be requested
        // before the dialog's content is set, so this runs while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);



        // Wraps each label in a SpinnerFragmentDetail with only the item name set; a click uses
        // only that name, so no ID is needed here.
        for (int i = 0; i < rootcause.length; i++) {
            SpinnerFragmentDetail spinnerFragmentDetail = new SpinnerFragmentDetail();
            spinnerFragmentDetail.setItemName(rootcause[i]);

            rootCauseList.add(spinnerFragmentDetail);
        }


        // Scheme colors for animation
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.GRAY, Color.GREEN, Color.BLUE,
                Color.RED, Color.CYAN);

        // The list is fixed in code, so a pull-to-refresh has nothing to reload; the listener
        // stops the indicator at once so it does not keep spinning.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.root_cause_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.root_cause_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        // The adapter works on rootCauseList itself, and the search box drives its filter.
        adapter = new SpinnerFragmentAdapter(context, rootCauseList, this, false);
        regionRecyclerView.setAdapter(adapter);

        addTextListener();

        // Keeps the soft keyboard hidden when the dialog opens, even though the dialog holds a
        // search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Every text change, deletions included, runs the adapter's filter again with the whole
     * current query rather than only the changed part; clearing the box passes an empty query.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString();

                adapter.getFilter().filter(query);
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
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imageView_Cancel:

                dismiss();

                break;

        }
    }

    /**
     * Only itemName is used. It goes back under the extra key causeName, with result code 104 and
     * the request code that the caller set on this dialog. The keyboard is hidden before dismiss
     * so it does not stay open after the dialog closes.
     */
    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemId) {

        Intent intent = new Intent();
        intent.putExtra("causeName", itemName);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Widens the dialog to the full screen width while its height follows the content; this is
        // done in onResume, once the dialog window is showing.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Colors the toolbar through toolBarBgColor, and tints the search field's compound drawables
     * and the title text with the theme color. Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse, so globalTheme must give a form such as #RRGGBB.
     */
    public void applyTheme(String themeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        textViewTitle.setTextColor(Color.parseColor(themeColor));
    }

}
