/*
 * Shows a searchable dialog list built from a fixed array of names and reports the chosen name and
 * ID to the fragment that opened it. onCreateView turns each array entry into a
 * SpinnerFragmentDetail and binds the list to a SpinnerFragmentAdapter whose filter follows the
 * search field. It also colors the header and search field with the theme. Tapping an item puts
 * the name and ID the adapter passes back into an Intent and sends it to the target fragment's
 * onActivityResult with result code Constants.CC_QA_QC_MANAGER_KEY. It then hides the keyboard and
 * dismisses the dialog.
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * A dialog fragment to pick a Customer Complaint QA/QC Manager or Engineer from the list.
 */
public class QD_CustomerComplaintEnggMngrListFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {

    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel;
    private View view;
    private EditText editTextSearchView;
    private static final String TAG = "QD_CustomerComplaintEnggMngrListFragment";
    private SpinnerFragmentAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Source of every list item. Nothing else loads data, so the list shows exactly these entries.
     */
    private String[] walk = {"J. K. Doe", "Sam Roe"};
    private ArrayList<SpinnerFragmentDetail> mngrEnggSpinnerFragmentDetailArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context context = getActivity();
    InputMethodManager inputManager;
    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    public QD_CustomerComplaintEnggMngrListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Drops the dialog's title bar. requestFeature only works before the window's content is
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each ID is the entry's 1-based position as a string: the first entry gets "1", the
        // second "2". The list is a field that is not cleared here, so running onCreateView again
        // on the same instance would append the entries a second time.
        for (int i = 0; i < walk.length; i++) {
            SpinnerFragmentDetail fragmentDetail = new SpinnerFragmentDetail();
            fragmentDetail.setItemID((i + 1) + "");
            fragmentDetail.setItemName(walk[i]);
            mngrEnggSpinnerFragmentDetailArrayList.add(fragmentDetail);
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);

        // Pull-to-refresh stops the spinner at once, and the fixed list is never reloaded.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        Bundle bundle = getArguments();
        // A "title" argument overrides the default label. No other argument is read.
        if (bundle != null && bundle.containsKey("title"))
            textViewTitle.setText(bundle.getString("title"));
        else
            textViewTitle.setText(getResources().getString(R.string.customer_complaint_qa_qc_manager_engineer_label));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.qa_qc_mng_engg_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // This fragment is the adapter's click listener, so taps arrive in onRecyclerItemClicked.
        adapter = new SpinnerFragmentAdapter(context, mngrEnggSpinnerFragmentDetailArrayList, QD_CustomerComplaintEnggMngrListFragment.this,
                false);
        regionRecyclerView.setAdapter(adapter);

        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Set the search view
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke sends the whole text to the adapter's filter, which runs
                // asynchronously.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String empName, String refId) {
        // The name and ID are taken straight from the second and third arguments as the adapter
        // supplies them, not looked up in the list.
        Intent in = new Intent();
        in.putExtra("employeeName", empName);
        in.putExtra("employeeID", refId);
        // The caller must have set a target fragment, or getTargetFragment() returns null and this
        // call fails.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.CC_QA_QC_MANAGER_KEY, in);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    public void onResume() {
        super.onResume();
        // Re-applied on every resume: full screen width, with the height wrapping the list.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * A theme string Color.parseColor cannot parse makes it throw IllegalArgumentException.
     * Otherwise the search field's compound drawables and the title take the theme color.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable image = getResources().getDrawable(R.drawable.ic_search_blue);
        image = DrawableCompat.wrap(image);
        DrawableCompat.setTint(image, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(image, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
