/*
 * Shows a full-screen bottom sheet that lists the root causes recorded for one defect. It reads
 * them from the local database, keeps one entry per root cause id and sorts them by name, ignoring
 * case, all inside onCreateView. Each keystroke in the search box re-filters the adapter. Tapping
 * a row sends that root cause's id and name to the target fragment's onActivityResult with result
 * code 109, hides the keyboard and closes the sheet. The caller must set arguments and a target
 * fragment before the sheet is shown.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.adapter.RootCauseAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class RootCauseDropDownFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "CorrectiveAction1";
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView txt_recent_transact;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private View view;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set in onAttach, so it is available when onCreateView builds the layout manager and adapter.
     */
    private Context context;
    private RootCauseAdapter rootCauseAdapter;
    /**
     * Replaced in onCreateView by the database result; the adapter is built over this same list,
     * and onRecyclerItemClicked indexes into it with the position the adapter reports.
     */
    private ArrayList<RootCauseDetails> rootCauseDetailsArrayList = new ArrayList<RootCauseDetails>();

    private RelativeLayout progress_bar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private String FromString;
    private Bundle bundle;
    InputMethodManager inputManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expands the sheet fully once the dialog is shown; without this the sheet opens at its
        // collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Removes the window title so only the inflated layout is visible; the dialog is not yet
        // shown at this point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Hands the logo tap to the host activity, so the host must be an AppBaseActivity or the
        // cast throws.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(v -> ((AppBaseActivity) getActivity()).clickHomePage());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // getArguments() is dereferenced without a null check, so the sheet must always be shown
        // with an arguments bundle.
        Bundle bundle = getArguments();
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
            // defectID is read only when a "title" key is present; otherwise it keeps its default
            // of "0" and the query runs with that id.
            defectID = bundle.getString("defectID");
        }
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The cast holds only if the database handler returns an ArrayList.
        rootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails_AsPerDefectID(defectID);
        // Keep only the first entry for each root cause id
        final HashSet<String> rootCauseIdSet = new HashSet<String>();
        final ArrayList<RootCauseDetails> mobileInspectionLocationDetailArrayList = new ArrayList<RootCauseDetails>();
        for (int i = 0; i < rootCauseDetailsArrayList.size(); i++) {
            // HashSet.add returns false for an id already seen, so the ids [A, B, A] keep the
            // first A and B in their original order.
            if (rootCauseIdSet.add(rootCauseDetailsArrayList.get(i).getRootCauseID())) {
                mobileInspectionLocationDetailArrayList.add(rootCauseDetailsArrayList.get(i));
            }
        }
        // Refills the field's own list in place, so the sort below and the adapter both work on
        // the de-duplicated entries.
        rootCauseDetailsArrayList.clear();
        rootCauseDetailsArrayList.addAll(mobileInspectionLocationDetailArrayList);
        // Sorting must happen before the adapter is created so the rows appear in name order, for
        // example "beam" before "Column".
        sortTheQualityDefectList();

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        rootCauseAdapter = new RootCauseAdapter(context,rootCauseDetailsArrayList, this,false);
        regionRecyclerView.setAdapter(rootCauseAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // globalTheme() must return a string that Color.parseColor accepts, such as "#RRGGBB", or
        // applyTheme throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }
    /**
     * Field initializers run when the fragment is constructed, so this default is in place before
     * onCreateView reads the arguments.
     */
    String defectID = "0";

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Passes the full current text to the filter each time, not just the changed
                // characters.
                rootCauseAdapter.getFilter().filter(query.toString());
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
        // Only the cancel icon is handled; it closes the sheet without sending a result.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int layoutPosition, String string1, String string2) {
        Intent intent = new Intent();
        intent.putExtra("rootCauseID", rootCauseDetailsArrayList.get(layoutPosition).getRootCauseID());
        intent.putExtra("rootCauseName", rootCauseDetailsArrayList.get(layoutPosition).getRootCauseName());
        // getTargetFragment() is dereferenced directly, so the caller must have set a target
        // fragment; 109 is the result code that fragment checks for.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 109, intent);
        // Hides the keyboard while the search box still has a window token, which is before
        // dismiss removes the view.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog window fills the screen in both directions again
        // after the fragment returns to the foreground.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void sortTheQualityDefectList() {
        Collections.sort(rootCauseDetailsArrayList, new Comparator<RootCauseDetails>() {
            @Override
            public int compare(RootCauseDetails one, RootCauseDetails other) {
                return one.getRootCauseName().compareToIgnoreCase(other.getRootCauseName());
            }
        });
    }

    /**
     * Applies one color string to the toolbar through the helper, to the title text and to the
     * search box's compound drawables through a tint list.
     */
    public void applyTheme(String colorTheme1) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme1);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme1));
        Drawable iconDraw = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(iconDraw, Color.parseColor(colorTheme1));
        DrawableCompat.setTintMode(iconDraw, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme1)));
    }
}
