/*
 * Shows a searchable dialog list of corrective actions and reports the picked one to the fragment
 * that opened it. onCreateView reads the corrective actions from SPCL_DatabaseHandler, sorts them
 * by name ignoring case, and binds them to a GenericProposedCorrectiveActionAdptr whose filter
 * follows the search field. Tapping an item sends its ID and name in an Intent to the target
 * fragment's onActivityResult with result code 109, hides the keyboard and dismisses the dialog.
 * getProposedCorrectiveActionDetail can add further items and puts a new adapter around the list.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProposedCorrectiveActionAdptr;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProposedCorrectiveActionDetail;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A fragment "Proposed Corrective Action" to get the list of proposed corrective action.
 */
public class ProposedCorrectiveActionFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getProposedCorrectiveActionDetail {

    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel;
    private RelativeLayout progress_bar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private View view;
    private EditText editTextSearchView;
    private static final String TAG = "DefectListFragment";
    private GenericProposedCorrectiveActionAdptr GenericProposedCorrectiveActionAdptr;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Holds the rows the adapter shows. onCreateView replaces it with the database result, and
     * item clicks index into it by position.
     */
    private ArrayList<CorrectiveActionDetail> QualityDefectModelArrayList = new ArrayList<>();
    private Context context = getActivity();
    private String FromString;
    private Bundle bundle;
    InputMethodManager inputManager;
    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;


    public ProposedCorrectiveActionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(v -> {
            ((AppBaseActivity) getActivity()).clickHomePage();
        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The read runs on the main thread inside onCreateView, before the adapter exists.
        QualityDefectModelArrayList = (ArrayList) spcl_databaseHandler.getCorrectiveActionDetail();
        // Sorting before the adapter is built puts both the first display and the positions used
        // by onRecyclerItemClicked in name order.
        sortTheQualityDefectList();

        // The title is written into the txt_recent_transact view, which applyTheme later colors
        // through textViewTitle.
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.select_corrective_action));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.defect_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets this fragment as its click listener, so taps come back through
        // onRecyclerItemClicked.
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context,
                QualityDefectModelArrayList, ProposedCorrectiveActionFragment.this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);

        addTextListener();
        // Keeps the keyboard closed when the dialog opens.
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

                // Each change passes the full text to the adapter's filter, which runs
                // asynchronously. Clearing the field sends an empty string.
                GenericProposedCorrectiveActionAdptr.getFilter().filter(s.toString());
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
    public void onRecyclerItemClicked(int pos, String refId, String empName) {
        Intent in = new Intent();
        // pos indexes QualityDefectModelArrayList, the sorted list, so it must fall within that
        // list's bounds.
        in.putExtra("CorrectiveActionID", QualityDefectModelArrayList.get(pos).getCorrectiveActionID());
        in.putExtra("CorrectiveActionName", QualityDefectModelArrayList.get(pos).getCorrectiveActionName());
        // The target fragment receives 109 as its resultCode. getTargetFragment() must have been
        // set by the caller, or this call fails on null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 109, in);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    public void onResume() {
        super.onResume();
        // Re-applied on every resume: full screen width, with the height wrapping the list.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void getProposedCorrectiveActionDetail(ArrayList<CorrectiveActionDetail> correctiveActionDetailArrayList) {
        sortTheQualityDefectList();
        progress_bar.setVisibility(View.GONE);

        // New items are added after the rows already present, so repeated callbacks keep adding to
        // the list.
        QualityDefectModelArrayList.addAll(correctiveActionDetailArrayList);
        // A new adapter is set on the RecyclerView instead of notifying the old one. Later search
        // text reaches this new adapter because the text watcher reads the field on every change.
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context, QualityDefectModelArrayList, ProposedCorrectiveActionFragment.this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);

    }


    private void sortTheQualityDefectList(){

        // Sorts in place by name, ignoring case. For example, "replace", "Clean", "adjust" become
        // "adjust", "Clean", "replace". A null name would make compareToIgnoreCase throw
        // NullPointerException.
        Collections.sort(QualityDefectModelArrayList, new Comparator<CorrectiveActionDetail>() {
            @Override
            public int compare(CorrectiveActionDetail u1, CorrectiveActionDetail u2) {
                return u1.getCorrectiveActionName().compareToIgnoreCase(u2.getCorrectiveActionName());
            }
        });
    }


    /**
     * Color.parseColor is applied to colorTheme several times, so a string it cannot parse throws
     * IllegalArgumentException here.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable image = getResources().getDrawable(R.drawable.ic_search_blue);
        image = DrawableCompat.wrap(image);
        DrawableCompat.setTint(image, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(image, PorterDuff.Mode.SRC_OVER);
        // Tints the search field's compound drawables with the theme color.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

}
