/*
 * Shows a bottom sheet of locations and returns the user's choice to the fragment that opened it.
 * It works either as a single-tap picker or, when the caller asks for checkboxes, as a
 * multi-select list confirmed with a Done button. onCreateView builds the views, then
 * conditionCheck reads the arguments and loads locations from the database, limited to a project
 * when a projectID is given. It merges them into locationList without repeating an ID and attaches
 * an adapter in the chosen mode. A single tap returns one ID and name. Done returns the checked
 * names joined by commas and their IDs as a JSON array; both paths use Constants.LOCATION_KEY
 * through the target fragment's onActivityResult.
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
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentLocationListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getLocationListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class IncidentLocationListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getLocationListInterface {

    private static final String TAG = "LocationListFragment";
    private View view;
    private ImageView imageViewCancel;
    private TextView txt_recent_transact;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private LinearLayout lltopSelect;
    private IncidentLocationListAdapter genericLocationListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String colorTheme;
    InputMethodManager inputManager;
    private RelativeLayout progressBar;
    View selectLine;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Rows shown by the adapter and the source for single-tap results. conditionCheck fills it
     * from the database, and getLocationList can append more.
     */
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<>();
    /**
     * Raw database result, used only as the source for the de-duplicating merge into locationList.
     */
    private ArrayList<SD_LocationDetails> levelArrayList = new ArrayList<>();
    /**
     * onAttach overwrites this with the attached context, which the layout manager and adapters
     * receive.
     */
    private Context context = getActivity();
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
    public void onCreate(Bundle saveInstancState) {
        super.onCreate(saveInstancState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hidden by getLocationList when a result is delivered.
        progressBar = view.findViewById(R.id.progressbar);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // A provisional single-select adapter. conditionCheck replaces it once the arguments
        // decide whether checkboxes are shown.
        genericLocationListAdapter = new IncidentLocationListAdapter(context, locationList, this, false);
        regionRecyclerView.setAdapter(genericLocationListAdapter);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Must run after the title view, recycler view and bottom bar are looked up, because
        // conditionCheck writes to all three.
        conditionCheck();
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The title, search icon and Done button all take the theme colour. Color.parseColor
        // throws IllegalArgumentException for a malformed colour string.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));


        Drawable drawableIncident = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawableIncident, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawableIncident, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIncident, null);

        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    /**
     * Runs inside onCreateView on the main thread, so the database read finishes before the view
     * is returned. If the doShowCheckbox key is present, whatever its value, the list switches to
     * checkbox mode and the Done bar is shown.
     */
    private void conditionCheck() {

        Bundle bundle = getArguments();

        // Without a title argument, the heading keeps the text from the layout.
        if (bundle != null && bundle.containsKey("title"))
            txt_recent_transact.setText(bundle.getString("title"));

        if (bundle != null && bundle.containsKey("projectID")) {
            levelArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(bundle.getString("projectID"));
        } else {
            levelArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }

        if (locationList.size() == 0) {
            new SD_LocationDetails();
        }

        if (bundle != null) {
            // getBoolean returns false when the key is absent.
            selectLocationFalg = bundle.getBoolean("selecteLocationfalg");
        }

        // Add only locations whose IDs are not already in the list
        Set uniqueIds = new HashSet();
        // The set is seeded with the IDs already shown, so rows already in locationList are not
        // added again.
        for (SD_LocationDetails locationDetails : locationList) {
            uniqueIds.add(locationDetails.getLocationID());
        }

        // Example: if locationList holds ID 5 and the query returns IDs 5, 8, 8, only one 8 is
        // appended, giving 5, 8. Each added ID joins the set, which also catches repeats within
        // the query itself.
        for (SD_LocationDetails locationDetails : levelArrayList) {
            if (!uniqueIds.contains(locationDetails.getLocationID())) {
                locationList.add(locationDetails);
                uniqueIds.add(locationDetails.getLocationID());
            }
        }

        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new IncidentLocationListAdapter(context, locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            genericLocationListAdapter = new IncidentLocationListAdapter(context, locationList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        // Attaching here replaces the provisional adapter set in onCreateView.
        regionRecyclerView.setAdapter(genericLocationListAdapter);
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // The field is read at each keystroke, so typing always filters the adapter
                // currently attached, with the full text of the box.
                genericLocationListAdapter.getFilter().filter(query.toString());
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
        // Cancel closes without a result. Done collects the checked rows; it is only visible in
        // checkbox mode.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                JSONArray location = new JSONArray();
                String asList = "";
                // Loops over the list returned by the adapter and keeps the rows whose
                // isLocationSelected flag is set.
                ArrayList<SD_LocationDetails> shortReportList = genericLocationListAdapter.getLocationList();
                for (int i = 0; i < shortReportList.size(); i++) {
                    SD_LocationDetails sd_locationDetails = shortReportList.get(i);
                    if (sd_locationDetails.isLocationSelected()) {
                        // Each name is prefixed with a comma, and each ID is stored as a JSON
                        // number. Integer.parseInt throws NumberFormatException for an ID that is
                        // not a plain integer.
                        asList += ("," + sd_locationDetails.getLocationName().toString());
                        location.put(Integer.parseInt(sd_locationDetails.getLocationID().toString()));
                    }
                }
                // Drop the leading comma
                if (asList.length() > 0) {
                    // Example: checked rows named Gate and Yard with IDs "4" and "9" give
                    // ",Gate,Yard", trimmed to "Gate,Yard", and locationIds "[4,9]". With nothing
                    // checked, the extras are "" and "[]".
                    asList = asList.substring(1, asList.length());
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("locationName", asList);
                returnIntent.putExtra("locationIds", location.toString());
                // Done and single-tap results share the result code Constants.LOCATION_KEY. This
                // path sends locationIds as JSON text, while a single tap sends locationID.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, returnIntent);

                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String checkBox, String keyboardBehaviour) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("locationID", locationList.get(position).getLocationID());
        returnIntent.putExtra("locationName", locationList.get(position).getLocationName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, returnIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> sd_locationDetailsArrayList) {
        progressBar.setVisibility(View.GONE);
        if (sd_locationDetailsArrayList.size() > 0) {
            locationList.addAll(sd_locationDetailsArrayList);
            genericLocationListAdapter.notifyDataSetChanged();
        }else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }
}
