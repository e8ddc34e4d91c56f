/*
 * Shows a dialog listing engineers and supervisors for a project and department, and reports the
 * chosen person's ID and name to the target fragment. When a projectID argument is present,
 * onCreateView starts getSWNEnggSupervisorListBackgroundTask and passes this fragment as its
 * callback. getListSWNEngg then appends the received entries to the shared list, swaps in a fresh
 * adapter and hides the progress overlay. isProgress records whether a load was started, which
 * decides whether the overlay stays up. A row tap returns the person's values, and the top select
 * bar returns empty strings. Both use Constants.ENGINEER_SUPERVISOR_KEY, then hide the keyboard
 * and dismiss.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericSWNEnggSupervisorListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getSWNEnggSupervisorListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getSWNEnggSupervisorListBackgroundTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EngineerSupervisorListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getSWNEnggSupervisorListInterface {

    private View view;
    private static final String TAG = EngineerSupervisorListFragment.class.getSimpleName();
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private GenericSWNEnggSupervisorListAdapter genericActionByListAdapter;
    /**
     * Starts as an empty list so the adapter can be built before any data arrives. getListSWNEngg
     * appends to it, and onRecyclerItemClicked reads positions from it.
     */
    private ArrayList<SWNEnggSupervisorModel> actionByDetailArrayList = new ArrayList<>();
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout lltopSelect;
    private RelativeLayout progressBar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    InputMethodManager inputManager;
    private String colorTheme;
    /**
     * Becomes true once a background load has been started in onCreateView, which keeps the
     * progress overlay visible after setup.
     */
    boolean isProgress = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        progressBar =  view.findViewById(R.id.progressbar);
        // The overlay is shown by default and hidden later, either by the check after setup or by
        // getListSWNEngg.
        progressBar.setVisibility(View.VISIBLE);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Prints the project and department arguments to standard output. A missing key prints
            // null.
            System.out.println("Engineer Supervisor Project Id :- " + bundle.getString("projectID"));
            System.out.println("Department Name :- " + bundle.getString("department"));
        }
        // There are three cases. Title with projectID sets the title and optional hint, then
        // starts the load. projectID without title starts the load and keeps the layout's own
        // title. Anything else sets the default title and loads nothing. A title without projectID
        // also starts no load.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
            if (bundle.containsKey("projectID") && bundle.containsKey("projectID")) {
                isProgress = true;
                // A missing "department" argument is passed to the task as null, since
                // Bundle.getString returns null for an absent key.
                new getSWNEnggSupervisorListBackgroundTask(getActivity(), spcl_databaseHandler, this, bundle.getString("projectID"), bundle.getString("department")).execute(new Object[]{null});
            }
        }
        else  if (bundle != null && bundle.containsKey("projectID")) {
            if (bundle.containsKey("projectID")) {
                new getSWNEnggSupervisorListBackgroundTask(getActivity(), spcl_databaseHandler, this, bundle.getString("projectID"), bundle.getString("department")).execute(new Object[]{null});
                isProgress = true;
            }
        }
        else {
            textViewTitle.setText("Select Engineer/Supervisor");
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }
        // This runs after every branch, so this string replaces any hint set from the "hint"
        // argument.
        editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Built over the list while it is still empty. getListSWNEngg replaces this adapter when
        // data arrives.
        genericActionByListAdapter = new GenericSWNEnggSupervisorListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // When no load was started, nothing will hide the overlay later, so it is hidden here.
        if (!isProgress) {
            progressBar.setVisibility(View.GONE);
        }
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        // The select bar is always shown here as an extra option above the rows.
        lltopSelect.setVisibility(View.VISIBLE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns empty strings for ID and name under the same result code as a real pick,
                // so the receiver gets an empty choice.
                Intent intent = new Intent();
                intent.putExtra("employeeID", "");
                intent.putExtra("employeeName", "");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ENGINEER_SUPERVISOR_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
            }
        });
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;

    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericActionByListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the cancel icon is routed here. The select bar and the logo have their own
        // listeners.
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String tag, String Send_tag) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", actionByDetailArrayList.get(position).getSwnEnggSupervisorID());
        intent.putExtra("employeeName", actionByDetailArrayList.get(position).getSwnEnggSupervisorName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ENGINEER_SUPERVISOR_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized on every resume, to full width and content height, because the
        // dialog window exists by then.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void getListSWNEngg(ArrayList<SWNEnggSupervisorModel> swnEnggSupervisorModelArrayList) {
        actionByDetailArrayList.addAll(swnEnggSupervisorModelArrayList);
        genericActionByListAdapter = new GenericSWNEnggSupervisorListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * color must parse with Color.parseColor, such as "#2E7D32"; otherwise it throws
     * IllegalArgumentException. It tints the toolbar through the helper, the search box's compound
     * drawables and the title text.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        textViewTitle.setTextColor(Color.parseColor(color));
    }
}
