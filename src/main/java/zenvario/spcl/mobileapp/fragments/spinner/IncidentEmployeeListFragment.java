/*
 * Shows a searchable employee picker in a bottom sheet and returns the chosen employee to the
 * fragment that opened it. onCreateView builds the views, starts a background load of employees,
 * and sets the title, hint and theme colour. The load reports back through incidentEmployeeList,
 * which hides the progress overlay, appends the rows to employeeArrayList and installs a fresh
 * adapter over that list. Typing in the search field filters whichever adapter is current. Tapping
 * a row packs that employee's fields into an Intent, hands it to the target fragment's
 * onActivityResult, hides the keyboard and dismisses the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericIncidentEmployeeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllIncidentEmployeeListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllIncidentEmployeeDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Serves as its own click listener for the cancel icon, as the row-click listener for the adapter,
 * and as the callback for the employee load task.
 */
public class IncidentEmployeeListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getAllIncidentEmployeeListInterface {

    private static final String TAG = IncidentEmployeeListFragment.class.getSimpleName();
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel,imageView_SPCL_SPACE_LOGO;
    private LinearLayout lltopSelect;
    private View view;
    private TextView textViewTitle;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericIncidentEmployeeListAdapter genericEmployeeListAdapter;
    /**
     * Backing list shared with every adapter built here; it only grows, through
     * incidentEmployeeList, and row clicks index into it by position.
     */
    private ArrayList<IncidentEmployeeDetail> employeeArrayList = new ArrayList<>();
    /**
     * Evaluated when the fragment object is constructed, before it is attached; onAttach
     * overwrites it with the attached context, which the layout manager and adapters then use.
     */
    private Context context = getActivity();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private InputMethodManager inputManager;
    private RelativeLayout progressBar;
    private String colorTheme, departmentName;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces the sheet to open fully expanded once the dialog is shown, so the list is not
        // left at the collapsed peek height; the sheet view is looked up at show time, hence the
        // listener.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Requested here because a window feature must be set before the dialog's content view is
        // installed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // The overlay stays visible until incidentEmployeeList delivers the loaded employees.
        progressBar.setVisibility(View.VISIBLE);
        imageView_SPCL_SPACE_LOGO = (ImageView)view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        Bundle bundle = getArguments();
        String departmentStr = null;
        // The load task is handed a null department string and this fragment as its callback;
        // results arrive later in incidentEmployeeList.
        new getAllIncidentEmployeeDeatilsTask(spcl_databaseHandler, IncidentEmployeeListFragment.this).execute(departmentStr);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // A hint argument is read only when a title argument is also present: arguments holding
        // only "hint" still get the default title and default hint, while a title without a hint
        // leaves the layout's own hint.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint((bundle.getString("hint")));
            }
        } else {
            textViewTitle.setText("Injured Employee");
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Starts over the still-empty shared list so the RecyclerView has an adapter before the
        // load finishes.
        genericEmployeeListAdapter = new GenericIncidentEmployeeListAdapter(context, employeeArrayList, this, false);
        regionRecyclerView.setAdapter(genericEmployeeListAdapter);
        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * @functionName addTextListener
     * @desc method is used to add the text change listener on search view.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field on every keystroke, so filtering applies to the adapter
                // installed by incidentEmployeeList rather than the one created in onCreateView.
                genericEmployeeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            default:

        }
    }

    /**
     * The from and to arguments are ignored. The result code passed to the target is
     * Constants.ACTION_BY_KEY, so the receiving fragment must check for that value; whoever shows
     * this sheet must have set a target fragment, or getTargetFragment returns null.
     */
    @Override
    public void onRecyclerItemClicked(int position, String from, String to) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", employeeArrayList.get(position).getEmployeeID());
        intent.putExtra("employeeName", employeeArrayList.get(position).getEmployeeName());
        intent.putExtra("employeeCadre", employeeArrayList.get(position).getEmployeeCadre());
        intent.putExtra("employeeAge", employeeArrayList.get(position).getEmployeeAge());
        intent.putExtra("employeeDepartmentID", employeeArrayList.get(position).getEmployeeDepartmentID());
        intent.putExtra("employeeDepartmentName", employeeArrayList.get(position).getEmployeeDepartmentName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
        // Uses the search field's window token, so the keyboard is hidden before dismiss tears the
        // window down.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void incidentEmployeeList(ArrayList<IncidentEmployeeDetail> deptList) {
        progressBar.setVisibility(View.GONE);
        // Appends to what is already there, so each callback adds its rows after any earlier ones.
        employeeArrayList.addAll(deptList);
        // A new adapter is built over the now-filled list and swapped in; the text watcher reaches
        // it through the field.
        genericEmployeeListAdapter = new GenericIncidentEmployeeListAdapter(context, employeeArrayList, this, false);
        regionRecyclerView.setAdapter(genericEmployeeListAdapter);
    }

    /**
     * colorRes is a colour string such as "#1E88E5" handed to Color.parseColor; a value it cannot
     * parse throws IllegalArgumentException.
     */
    public void applyTheme(String colorRes) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorRes);
        // The wrapped icon is tinted with SRC_IN, so it keeps its shape but takes the theme
        // colour, and it is placed in the right-hand slot of the search field.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorRes));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textViewTitle.setTextColor(Color.parseColor(colorRes));
    }
}
