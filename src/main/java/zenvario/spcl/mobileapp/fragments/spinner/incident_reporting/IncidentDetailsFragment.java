/*
 * Shows location records from the local database in a full-height bottom sheet and returns the
 * user's pick to the fragment that opened it. onCreateView finds the views and sets a placeholder
 * adapter, then conditionCheck loads either the locations for the "projectID" argument or all
 * locations and installs an IncidentDetailsAdapter in single-tap or checkbox mode. A row tap sends
 * back one location as incidentDetailsID and incidentDetailsName with result code 101. The Done
 * button sends every checked location as a comma-joined locationName string and a JSON array of
 * numeric locationIds with Constants.LOCATION_KEY. getLocationList appends rows delivered later
 * and refreshes the current adapter, or shows a toast when none arrive.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentDetailsAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getLocationListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;


public class IncidentDetailsFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getLocationListInterface {

    private static final String TAG = "LocationListFragment";

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private IncidentDetailsAdapter locationDetailsAdapter;
    private EditText editTextSearchView;
    private View view;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    /**
     * Bottom bar holding the Done button, shown only in checkbox mode, and the loading overlay
     * that getLocationList hides.
     */
    private RelativeLayout relativeLayoutBottom, progressBar;
    private Button buttonDone;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView textViewTitle, txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private LinearLayout lltopSelect;
    /**
     * Rows handed to the adapter; replaced in conditionCheck, appended to in getLocationList and
     * read by position on row taps.
     */
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<>();
    /**
     * Replaced in onAttach by the attached context, which the layout manager and adapters are
     * built with.
     */
    private Context context = getActivity();
    View selectLine;
    /**
     * Set from the "selecteLocationfalg" argument; Bundle.getBoolean yields false when that key is
     * missing.
     */
    private boolean selectLocationFalg = false;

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
        // setStyle must run before the dialog is created, so the bottom sheet style is applied in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs after the dialog window is shown, when the Material design_bottom_sheet container
        // exists and its behavior can be set to expanded.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                // Open the sheet fully expanded
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // requestFeature must come before the window content is set, so it is called while the
        // view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Placeholder adapter over the still-empty list, so the RecyclerView has an adapter before
        // conditionCheck swaps in the loaded data.
        locationDetailsAdapter = new IncidentDetailsAdapter(context, locationList, this, false);
        regionRecyclerView.setAdapter(locationDetailsAdapter);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        // Must follow the lookups of relativeLayoutBottom, regionRecyclerView and
        // txt_recent_transact, because conditionCheck uses all three.
        conditionCheck();


        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens, even though the search field can
        // take focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable searchLogo = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchLogo, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchLogo, PorterDuff.Mode.SRC_OVER);
        // Tints the compound drawables the layout gives the search field with the theme colour;
        // Color.parseColor throws IllegalArgumentException on an invalid colour string.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Reads the fragment arguments to set the header title, choose the data source and the
     * selection mode, and installs the resulting adapter.
     */
    private void conditionCheck() {
        Bundle arguments = getArguments();
        if (arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));

        }

        // With "projectID" only that project's locations are loaded; otherwise every stored
        // location is loaded.
        if (arguments != null && arguments.containsKey("projectID")) {
            String projectId = arguments.getString("projectID");
            locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(projectId);
        } else {
            locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }

        if (arguments != null) {
            selectLocationFalg = arguments.getBoolean("selecteLocationfalg");
        }
        // The presence of "doShowCheckbox", whatever its value, enables checkboxes and shows the
        // Done bar; otherwise a single row tap finishes the pick.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            locationDetailsAdapter = new IncidentDetailsAdapter(context, locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            locationDetailsAdapter = new IncidentDetailsAdapter(context, locationList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(locationDetailsAdapter);
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit filters the adapter by the complete current text; an empty field
                // filters with "".
                locationDetailsAdapter.getFilter().filter(query.toString());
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
        int item = v.getId();
        // Only the cancel icon and Done button ids are handled; clicks from other views do
        // nothing.
        switch (item) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                JSONArray jsonArray = new JSONArray();
                ArrayList<SD_LocationDetails> geoDisciplineDetails = locationDetailsAdapter.getLocationList();
                String selectedItem = "";
                // Collects checked rows from the adapter's list. Example: checked "Block A" (ID
                // "12") and "Yard" (ID "5") give selectedItem ",Block A,Yard" and jsonArray
                // [12,5].
                for (int i = 0; i < geoDisciplineDetails.size(); i++) {
                    SD_LocationDetails item1 = geoDisciplineDetails.get(i);
                    if (item1.isLocationSelected()) {
                        selectedItem = selectedItem + "," + item1.getLocationName().toString();
                        // Integer.parseInt throws NumberFormatException for a location ID that is
                        // not a plain integer string.
                        jsonArray.put(Integer.parseInt(item1.getLocationID().toString()));
                    }
                }
                String ids;
                // Strips the leading comma to give "Block A,Yard"; with nothing checked the extras
                // are "" and "[]".
                if (!selectedItem.isEmpty()) {
                    ids = selectedItem.substring(1, selectedItem.length());
                } else {
                    ids = "";
                }
                Intent intent = new Intent();
                intent.putExtra("locationName", ids);
                intent.putExtra("locationIds", jsonArray.toString());
                // Needs a target fragment set by the caller; the result reaches its
                // onActivityResult with the caller's request code and Constants.LOCATION_KEY as
                // the result code.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }


    /**
     * Single-select path: returns the ID and name of the entry at position in locationList under
     * the incidentDetails keys with result code 101, then hides the keyboard and closes the sheet;
     * the name and locationID parameters are not read.
     */
    @Override
    public void onRecyclerItemClicked(int position, String name, String locationID) {
        Intent intent = new Intent();
        intent.putExtra("incidentDetailsID", locationList.get(position).getLocationID());
        intent.putExtra("incidentDetailsName", locationList.get(position).getLocationName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Hides the loader first, then appends a non-empty result and notifies the existing adapter
     * instead of building a new one; an empty result only shows a " Record not found " toast.
     */
    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> locationDetailsArrayList) {
        progressBar.setVisibility(View.GONE);
        if (locationDetailsArrayList.size() > 0) {
            locationList.addAll(locationDetailsArrayList);
            locationDetailsAdapter.notifyDataSetChanged();
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }

}
