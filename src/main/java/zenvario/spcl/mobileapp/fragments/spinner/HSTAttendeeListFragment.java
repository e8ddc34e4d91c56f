/*
 * Shows a bottom sheet for choosing one attendee from a searchable list of employee details.
 * onCreateView builds the sheet, starts a background load from the local database, and wires a
 * text watcher that passes each edit to the adapter's filter. The load calls back into getHSTList,
 * which appends the rows to attendeeArrayList, orders them and swaps in a fresh adapter. A row
 * click copies that row's fields into an Intent and hands it to the target fragment's
 * onActivityResult with result code 107, then dismisses the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericHSTAttendeeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.HST_Employee_Details_Interface;
import zenvario.spcl.mobileapp.dbasync.task.getHST_EmployeeDetailsList_BackgroundTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HSTAttendeeListFragment extends BottomSheetDialogFragment
        implements View.OnClickListener, OnRecylerViewClickable, HST_Employee_Details_Interface {
    private static final String TAG = "HSTAttendeeListFragment";
    /**
     * Holds null at construction because no activity is attached yet; onAttach replaces it with
     * the attaching context, which the layout manager and adapters below use.
     */
    private Context context=getActivity();
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private GenericHSTAttendeeListAdapter genericAttendeeListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    private Bundle arguments;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String departmentName;
    private RelativeLayout progressBar;
    /**
     * Backing list shared by every adapter this fragment creates and by the row-click handler,
     * which reads rows from it by position.
     */
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList=new ArrayList<>();
    private   LinearLayout lltopSelect;
private ImageView imageView_SPCL_SPACE_LOGO;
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
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Forces the sheet fully open once it is shown, so the list is not first displayed at the
        // collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // requestFeature only takes effect before the dialog's content is set, and onCreateView
        // runs before the dialog receives its content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        progressBar = view.findViewById(R.id.progressbar);
        // The spinner stays visible until getHSTList hides it when the load finishes.
        progressBar.setVisibility(View.VISIBLE);
        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = view.findViewById(R.id.search);
        // The list is a field that survives view recreation, and getHSTList appends to it, so
        // clearing it here keeps a second onCreateView from doubling the rows.
        attendeeArrayList.clear();
        // Runs the query through a background task; the rows come back through getHSTList, which
        // uses regionRecyclerView and progressBar from this method.
        new getHST_EmployeeDetailsList_BackgroundTask(getActivity(), this, spcl_databaseHandler).execute((Void) null);


        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        arguments = getArguments();
        // A bundle without "title" or "hint" leaves the layout's own text in place, while a
        // missing bundle falls back to the fixed defaults below.
        if (arguments != null) {
            if (arguments.containsKey("title")) {
                textViewTitle.setText(arguments.getString("title"));
            }
            if (arguments.containsKey("hint")) {
                editTextSearchView.setHint(arguments.getString("hint"));
            }

        } else {
            textViewTitle.setText("Select Attendee");
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Starts over the still-empty list; getHSTList replaces this adapter once rows arrive.
        genericAttendeeListAdapter = new GenericHSTAttendeeListAdapter(context,attendeeArrayList, this, false);
        regionRecyclerView.setAdapter(genericAttendeeListAdapter);
       addTextListener();
        // Keeps the keyboard closed when the sheet opens, even though the search field is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }
    /**
     * The watcher reads the genericAttendeeListAdapter field on every keystroke, so after
     * getHSTList swaps adapters, searching filters the new one.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                genericAttendeeListAdapter.getFilter().filter(
                        s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the cancel icon is routed to this listener; other ids fall through without
            // effect.
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String id, String code) {

        Intent data = new Intent();

        // Every extra is read from attendeeArrayList at the clicked position, in the order
        // getHSTList left the list after sorting.
        data.putExtra("userID", attendeeArrayList.get(position).getAttendeeUserID());
        data.putExtra("employeeID", attendeeArrayList.get(position).getAttendeeEmployeeID());
        data.putExtra("attendeeName", attendeeArrayList.get(position).getAttendeeName());
        data.putExtra("attendeeCadre", attendeeArrayList.get(position).getAttendeeCadre());
        data.putExtra("attendeeDesignation", attendeeArrayList.get(position).getAttendeeDesignation());
        data.putExtra("attendeeProjectId", attendeeArrayList.get(position).getAttendeeProjectId());
        data.putExtra("attendeeProjectName", attendeeArrayList.get(position).getAttendeeProjectName());
        data.putExtra("attendeeDepartmentName", attendeeArrayList.get(position).getAttendeeDepartmentName());
        data.putExtra("attendeeEmail", attendeeArrayList.get(position).getAttendeeEmail());
        data.putExtra("attendeeMobileNumber", attendeeArrayList.get(position).getAttendeeMobilNumber());
        // Returns the choice directly to the target fragment rather than through the activity, so
        // the caller must set a target fragment before showing this sheet.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 107, data);
        // Hides the keyboard before dismissing so it does not stay open over the screen
        // underneath.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }





    /**
     * Callback for the background load; it appends rather than replaces, so it relies on
     * onCreateView having cleared the list first.
     */
    @Override
    public void getHSTList(ArrayList<HST_EmployeeDetailsModel> hst_employeeDetailsModel) {

        attendeeArrayList.addAll(hst_employeeDetailsModel);
// Sorting the array list
        Collections.sort(attendeeArrayList, new Comparator<HST_EmployeeDetailsModel>() {
            @Override
            public int compare(HST_EmployeeDetailsModel model1, HST_EmployeeDetailsModel model2) {
                return model1.getCategory().compareToIgnoreCase(model2.getCategory());
            }
        });
        // Reversing the ascending, case-insensitive category sort gives descending order:
        // categories "a", "B", "c" sort to a, B, c and end as c, B, a.
        Collections.reverse(attendeeArrayList);
        // Builds a new adapter over the same list instead of notifying the old one.
        genericAttendeeListAdapter = new GenericHSTAttendeeListAdapter(context,  attendeeArrayList, this,false);
        regionRecyclerView.setAdapter(genericAttendeeListAdapter);
        progressBar.setVisibility(View.GONE);
    }
}
