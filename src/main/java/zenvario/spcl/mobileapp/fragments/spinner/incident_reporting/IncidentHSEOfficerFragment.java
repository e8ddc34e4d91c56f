/*
 * Shows a bottom sheet that lists incident employees, lets the user narrow the list with a search
 * box, and returns the tapped employee's details to the fragment that opened it. onCreateView
 * builds the views, attaches an adapter over the shared employeeArrayList and starts a background
 * load. When the loader calls incidentEmployeeList, the rows are appended to that same list and a
 * fresh adapter is attached. Each keystroke in the search field goes to the current adapter's
 * filter. A tap packs six employee fields into an Intent, hands it to the target fragment's
 * onActivityResult, hides the keyboard and dismisses the sheet, so a target fragment must be set
 * before the sheet is shown.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.HSEOfficerAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllIncidentEmployeeListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllIncidentEmployeeDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentHSEOfficerFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getAllIncidentEmployeeListInterface {

    private static final String TAG = "IncidentWitnessNameFragment";
    private View view;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView hseOfficerRecyclerView;
    private HSEOfficerAdapter hseOfficerAdapter;
    private LinearLayout lltopSelect;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String colorTheme;
    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout progressBar;
    /**
     * Backing list passed by reference to every adapter built here. It starts empty, only grows
     * when the loader callback appends to it, and taps index into it by position.
     */
    private ArrayList<IncidentEmployeeDetail> employeeArrayList = new ArrayList<>();
    /**
     * onAttach overwrites this with the attached context, which the layout manager and both
     * adapters receive in onCreateView.
     */
    private Context context = getActivity();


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
    public void onCreate(Bundle saveInstancState) {
        super.onCreate(saveInstancState);

        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists. Forcing STATE_EXPANDED opens the sheet at full height instead of the default
        // peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_incident_h_s_e_officer, container, false);
        // requestFeature only works before the window content is set, so the title bar is removed
        // here while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        progressBar = view.findViewById(R.id.progressbar);
        // The spinner stays visible until incidentEmployeeList hides it.
        progressBar.setVisibility(View.VISIBLE);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();

            }
        });

        Bundle bundle = getArguments();

        // Employees are loaded in the background; results arrive in incidentEmployeeList()
        new getAllIncidentEmployeeDeatilsTask(spcl_databaseHandler, this).execute((Object) null);


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // A caller-supplied title changes the heading, and the hint is changed only if it is also
        // supplied; otherwise the layout's own hint stays. With no title argument, both labels use
        // the HSE officer strings.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        } else {
            textViewTitle.setText(getString(R.string.select_HSE_officer_hint));
            editTextSearchView.setHint(getString(R.string.incident_reporting_HSE_officer_hint));
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        hseOfficerRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewHSEOfficer);
        hseOfficerRecyclerView.setLayoutManager(mLayoutManager);
        // An adapter over the still-empty list is attached first, so the RecyclerView has one
        // before the data arrives. incidentEmployeeList later replaces it.
        hseOfficerAdapter = new HSEOfficerAdapter(context, employeeArrayList, this, false);
        hseOfficerRecyclerView.setAdapter(hseOfficerAdapter);

        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Each edit passes the whole current text to the filter, not just the change, so clearing the
     * box sends an empty string.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // The field is read at each keystroke, so once incidentEmployeeList swaps in a new
                // adapter, later typing filters that new adapter.
                hseOfficerAdapter.getFilter().filter(query.toString());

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
        // Only the cancel icon is registered with this listener; any other id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String checkBox, String keyboardBehaviour) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("employeeID", employeeArrayList.get(position).getEmployeeID());
        returnIntent.putExtra("employeeName", employeeArrayList.get(position).getEmployeeName());
        returnIntent.putExtra("employeeCadre", employeeArrayList.get(position).getEmployeeCadre());
        returnIntent.putExtra("employeeAge", employeeArrayList.get(position).getEmployeeAge());
        returnIntent.putExtra("employeeDepartmentID", employeeArrayList.get(position).getEmployeeDepartmentID());
        returnIntent.putExtra("employeeDepartmentName", employeeArrayList.get(position).getEmployeeDepartmentName());

        // The result goes straight to the target fragment, with the request code it was registered
        // under and Constants.ACTION_BY_KEY as the result code.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, returnIntent);

        // The keyboard is hidden before dismissing, so it does not stay open over the caller's
        // screen.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void incidentEmployeeList(ArrayList<IncidentEmployeeDetail> incidentEmployeeDetailsArrayList) {
        progressBar.setVisibility(View.GONE);
        employeeArrayList.addAll(incidentEmployeeDetailsArrayList);
        hseOfficerAdapter = new HSEOfficerAdapter(context, employeeArrayList, this, false);
        hseOfficerRecyclerView.setAdapter(hseOfficerAdapter);
    }

    /**
     * Applies one colour string to the toolbar, the search icon and the title. Color.parseColor
     * throws IllegalArgumentException for a malformed value and accepts forms such as "#1E88E5".
     * SRC_IN keeps the icon's shape and replaces its colour with the tint.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable drawableIncident = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawableIncident, Color.parseColor(color));
        DrawableCompat.setTintMode(drawableIncident, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIncident, null);
        textViewTitle.setTextColor(Color.parseColor(color));
    }
}
