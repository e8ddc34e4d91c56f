/*
 * Shows a full-height bottom sheet that lists incident employees, lets the user narrow the list by
 * typing, and sends the chosen employee back to a target fragment. onCreateView builds the views,
 * shows a progress overlay and starts a database task with this fragment as its listener; the
 * task's result arrives through incidentEmployeeList, which fills the shared list and rebinds the
 * adapter. Each keystroke in the search box goes to the adapter's filter. A row click packs that
 * employee's fields into an Intent, hands it to the target fragment's onActivityResult, hides the
 * keyboard and dismisses the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.InjuredPersonListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllIncidentEmployeeListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllIncidentEmployeeDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Used for listing All Injured persons
 */
public class InjuredPersonListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getAllIncidentEmployeeListInterface {

    private static final String TAG = "IncidentWitnessNameFragment";

    private View view;
    private String colorTheme;

    /**
     * Backing list shared with the adapter; it starts empty, the task callback appends to it, and
     * row clicks index into it by position.
     */
    private ArrayList<IncidentEmployeeDetail> employeeArrayList = new ArrayList<>();

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RecyclerView injuredPersonRecyclerView;
    private LinearLayout lltopSelect;
    private RelativeLayout progressBar;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private InputMethodManager inputManager;
    private TextView textViewTitle;
    private InjuredPersonListAdapter injuredPersonListAdapter;
    /**
     * Set when the fragment object is built; onAttach replaces it with the attached context, which
     * the layout manager and both adapters then use.
     */
    private Context context = getActivity();
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String departmentName;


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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog exists, for the bottom sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The bottom sheet view only exists once the dialog is shown, so expanding it to full
        // height is deferred to this listener.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_injured_person, container, false);

        // Removes the dialog's title bar; Android only accepts this request before the window's
        // content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // Stays visible until incidentEmployeeList reports the loaded rows.
        progressBar.setVisibility(View.VISIBLE);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        /**
         * setting click listener to SPCL logo, which opens the home page
         */
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle arg = getArguments();
        getAllIncidentEmployeeDeatilsTask employeeDeatilsTask = new getAllIncidentEmployeeDeatilsTask(spcl_databaseHandler, InjuredPersonListFragment.this);
        // Runs the load in the background and reports back through incidentEmployeeList on this
        // fragment.
        employeeDeatilsTask.execute(new Object[]{null});

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        /**
         * Setting hint and textview text based on selected field.
         */
        if (arg != null && arg.containsKey("title")) {
            String title = arg.getString("title");
            textViewTitle.setText(title);

            if (arg.containsKey("hint")) {
                String hint = arg.getString("hint");
                editTextSearchView.setHint(hint);
            }
        } else {
            textViewTitle.setText(getString(R.string.select_injured_person_hint));
            editTextSearchView.setHint(getString(R.string.enter_injured_person_hint));
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        injuredPersonRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewInjuredPerson);
        injuredPersonRecyclerView.setLayoutManager(mLayoutManager);
        // Binds an adapter over the still-empty list so the view has one before the data arrives;
        // the callback later swaps in a new adapter.
        injuredPersonListAdapter = new InjuredPersonListAdapter(context, employeeArrayList, this, false);
        injuredPersonRecyclerView.setAdapter(injuredPersonListAdapter);

        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        // Applied after the search field and title exist, because applyTheme tints both.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * TextWatcher for EditText. To identify input text changes.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change, including deleting characters, passes the full current text to the
                // adapter's filter.
                injuredPersonListAdapter.getFilter().filter(s.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the cancel icon is registered with this listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String value1) {
/**
 * Getting selected employee details.
 */
        Intent intent = new Intent();
        // The employee is looked up by the clicked position in the fragment's own full list, and
        // six of its fields become extras under fixed keys that the receiver reads.
        intent.putExtra("employeeID", employeeArrayList.get(position).getEmployeeID());
        intent.putExtra("employeeName", employeeArrayList.get(position).getEmployeeName());
        intent.putExtra("employeeCadre", employeeArrayList.get(position).getEmployeeCadre());
        intent.putExtra("employeeAge", employeeArrayList.get(position).getEmployeeAge());
        intent.putExtra("employeeDepartmentID", employeeArrayList.get(position).getEmployeeDepartmentID());
        intent.putExtra("employeeDepartmentName", employeeArrayList.get(position).getEmployeeDepartmentName());
        // The result goes straight to the target fragment with the caller's request code and
        // ACTION_BY_KEY as the result code, so the caller must have set a target fragment before
        // showing this sheet.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);

        // The keyboard is hidden while the search field still has a window token; after dismiss
        // the field is detached.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void incidentEmployeeList(ArrayList<IncidentEmployeeDetail> employeeArrayList) {
        progressBar.setVisibility(View.GONE);
        this.employeeArrayList.addAll(employeeArrayList);

        // A new adapter is built over the same backing list, so the click lookup and the displayed
        // data use one list.
        injuredPersonListAdapter = new InjuredPersonListAdapter(context, this.employeeArrayList, this, false);
        injuredPersonRecyclerView.setAdapter(injuredPersonListAdapter);
    }

    /**
     * @param themrColor For making theme color to all views in the screen.
     */
    public void applyTheme(String themrColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), themrColor);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        // The drawable is wrapped so the tint can be set through DrawableCompat on every API
        // level.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(themrColor));
        // SRC_IN keeps the icon's shape and alpha and replaces its pixel colour with the theme
        // colour.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        // Puts the tinted icon at the right end of the search field and clears the other three
        // compound drawables.
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        textViewTitle.setTextColor(Color.parseColor(themrColor));
    }
}
