/*
 * A bottom-sheet picker that lists the sub-locations stored in the local database for the location
 * id passed in the "locationID" argument. onAttach sets the context that onCreateView later uses
 * for the layout manager and the SubLocationAdapter, and the search field filters that adapter as
 * the user types. Tapping a row sends back that row's key and value; the Done button instead
 * gathers the checked rows into a comma-separated name string and a JSON array of integer ids.
 * Both paths report to the target fragment with result code Constants.LOCATION_KEY, hide the
 * keyboard and dismiss.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit;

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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.sublocation.SubLocationAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SubLocationListFragment extends BottomSheetDialogFragment implements  View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = SubLocationListFragment.class.getSimpleName();
    private View view;
    /**
     * Is replaced by the database query in onCreateView; the adapter gets this same list object,
     * and onRecyclerItemClicked indexes into it.
     */
    private ArrayList<AssignmentBasedUser> locationList = new ArrayList<>();
    private EditText editTextSearchView;
    /**
     * The initial value is replaced in onAttach, which runs before onCreateView reads it.
     */
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private SubLocationAdapter genericLocationListAdapter;
    InputMethodManager inputManager;
    private Button buttonDone;
    private TextView textViewTitle;
    private RelativeLayout progressBar;
    private ImageView imageViewCancel;
    private LinearLayout lltopSelect;
    View selectLine;
    private RelativeLayout relativeLayoutBottom;
    private TextView txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private SPCL_UniversalFunctions spcl_universalFunctions;
private String colorTheme;
private boolean selectLocationFalg = false;
private List<AssignmentBasedUser> getSubLocationFromDatabase= new ArrayList<>();
	private SPCL_DatabaseHandler spcl_databaseHandler;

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
        // The style must be set before the dialog is created, which happens after onCreate, so the
        // bottom-sheet style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Once the dialog is shown, the sheet is set to fully expanded instead of opening at its
        // collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material container that wraps the content;
                // BottomSheetBehavior.from needs that view to find its behavior.
                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.fragment_sublocation_list, container, false);
		colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView)view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView)view.findViewById(R.id.txt_recent_transact);
        txt_recent_transact.setText("Sub-Location");
        // The host activity must be an AppBaseActivity, or this cast throws ClassCastException
        // when the logo is tapped.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The arguments must be set, because bundle is used without a null check; a missing
        // locationID key passes "" to the database query.
        Bundle bundle = getArguments();
        locationList.clear();
        String locationId = bundle.getString("locationID","");
        locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabaseUpdated(locationId);
		System.out.println("GET SUB LOCATION "+ locationList);

		// Passing false matches the branch of conditionCheck that runs without the
		// "doShowCheckbox" argument.
		genericLocationListAdapter = new SubLocationAdapter(context, locationList, this,
				false);

        regionRecyclerView.setAdapter(genericLocationListAdapter);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Must come after setAdapter, because the watcher reads genericLocationListAdapter on each
        // keystroke.
        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The Done button is always black and does not follow the theme color.
        buttonDone.setBackgroundColor(Color.parseColor("#000000"));
        applyTheme(colorTheme);
        return view;

    }
    /**
     * colorTheme must be parseable by Color.parseColor, or both parseColor calls throw
     * IllegalArgumentException.
     */
    private void applyTheme(String colorTheme) {

        // Index 2 of getCompoundDrawables is the right-hand drawable; the layout must define one,
        // or setColorFilter throws NullPointerException.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        // SRC_IN keeps the icon's shape and replaces its pixels with the theme color.
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
// Set the Drawable
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null
        );

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Rebuilds the list and adapter from the arguments: the full sub-location table is loaded when
     * no projectID key is present or its value is null or empty.
     */
    private void conditionCheck() {
        Bundle bundle = getArguments();
        locationList.clear();

        if (bundle != null && bundle.containsKey("projectID")) {
            String projectId = bundle.getString("projectID");

            // A non-empty projectID leaves locationList empty after the clear above.
            if (projectId == null || projectId.isEmpty()) {
                locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
            }
        } else {
            locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
        }

        // Only the presence of the key matters, not its value; when present, the adapter gets true
        // and the bottom bar holding Done is shown.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new SubLocationAdapter(context, locationList, this,
                    true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericLocationListAdapter = new SubLocationAdapter(context, locationList, this,
                    false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericLocationListAdapter);
    }

    /**
     * Attaches a watcher that sends each change in the search text to the adapter's filter.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Passes the full current text on each keystroke; clearing the field passes an empty
            // string.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                genericLocationListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Collects every row the adapter marks as selected, building the display names and
                // the ids side by side.
                JSONArray categoryIds = new JSONArray();
                String selectedValue = "";

                // Reads the adapter's list rather than locationList, so the selections made
                // through the adapter are what get collected.
                ArrayList<AssignmentBasedUser> categoryList = genericLocationListAdapter.getLocationList();
                for (int iCount = 0; iCount < categoryList.size(); iCount++) {
                    AssignmentBasedUser category = categoryList.get(iCount);

                    if (category.isEntitySelected()) {
                        // Each name is prefixed with a comma; for selected values A and B this
                        // builds ",A,B", and the leading comma is removed below to give "A,B".
                        selectedValue = selectedValue + "," + category.getValue().toString();
                        // The key's string form must be an integer, or Integer.parseInt throws
                        // NumberFormatException and nothing is returned.
                        categoryIds.put(Integer.parseInt(String.valueOf(category.getKey())));
                    }
                }

                // drop the leading comma
                if (!selectedValue.isEmpty())
                    selectedValue = selectedValue.substring(1, selectedValue.length());
                // With nothing selected, locationName is "" and locationIds is "[]".
                Intent returnIntent = new Intent();
                returnIntent.putExtra("locationName", selectedValue);
                returnIntent.putExtra("locationIds", categoryIds.toString());
                // This is the same result code as a row tap; the target tells them apart by the
                // extras, since Done sends locationIds and a row tap sends locationID.
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Constants.LOCATION_KEY, returnIntent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String selectedId, String selectedValue) {
        // Sends back the key and value of the entry at this position in locationList, not the
        // selectedId and selectedValue arguments.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("locationID", locationList.get(position).getKey());
        returnIntent.putExtra("locationName", locationList.get(position).getValue());
        getTargetFragment().onActivityResult(getTargetRequestCode(),
                Constants.LOCATION_KEY, returnIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
