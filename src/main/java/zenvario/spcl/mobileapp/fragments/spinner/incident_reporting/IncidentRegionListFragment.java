/*
 * Shows regions from the local database in a bottom sheet with a search box and returns the user's
 * choice to the fragment set as target. onCreateView does all setup in order: it reads every
 * region and keeps the first row per region ID. It then installs the adapter in single- or
 * multi-select mode according to the arguments and wires the search box to the adapter's filter. A
 * row tap returns one region at once, while the Done button, shown only in multi-select mode,
 * returns every checked region; both paths call the target fragment's onActivityResult with
 * Constants.REGION_KEY and dismiss the sheet.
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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentRegionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Serves as click listener for cancel and Done, as row-tap callback for the adapter and as
 * receiver of region lists delivered through getList.
 */
public class IncidentRegionListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getResionListInterface {
    private static final String TAG = "RegionListFragment"; //Using for Log
    private View view; // Using For View Id from the screen
    private SPCL_UniversalFunctions spcl_universalFunctions; //Using to access our Global utility Class
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced with the attached context in onAttach before onCreateView uses it.
     */
    private Context context = getActivity();  //Using to access Context and Activity Attributes  in Fragment
    private IncidentRegionListAdapter genericRegionListAdapter;    //Using to pass data into Adapter Class to display it in recycler view
    private TextView txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO, imageViewCancel;
    private String colorTheme;
    private RecyclerView regionRecyclerView;//Using to display our data in recycler view
    private EditText editTextSearchView;  //Using for searchBar
    private RecyclerView.LayoutManager mLayoutManager;   // Using to set the Layout type in recycler view
    /**
     * Regions shown by the adapter, one per region ID in first-seen order; row positions from the
     * adapter index into it.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Raw rows read from the database, which may repeat a region ID.
     */
    private ArrayList<RegionDetail> levelArrayList = new ArrayList<>();
    private Button buttonDone;
    private RelativeLayout progressbar, relativeLayoutBottom;
    InputMethodManager inputManager;
    /**
     * Arguments kept from onCreateView; getList reads them again into a local of the same name.
     */
    private Bundle bundle;

    // Default constructor
    public IncidentRegionListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so the layout manager and adapters built later get the attached context.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom-sheet style must be set before the dialog is created, hence onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Expands the sheet fully once it is shown, so the list is not held at the collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from((View) bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity()); //expose functional instanse to global functional initialize
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false); //inflate the layout file using in this class (map layout file to view in java)
        colorTheme = spcl_universalFunctions.globalTheme(); //Initialization global theme color
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = view.findViewById(R.id.progressbar); //instansiate the main rectangular parent progress wheel layout
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);   //Top Middle Page name
        // Hidden at once because the region rows below are returned directly by the database call,
        // so there is nothing to wait for.
        progressbar.setVisibility(View.GONE);


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        // Cleared so that a repeated onCreateView does not add the regions twice.
        regionDetailArrayList.clear();
        levelArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        // Keep only the first region for each region ID
        Set<Object> newsIdSet = new HashSet<Object>();

        for (RegionDetail u : regionDetailArrayList) {
            newsIdSet.add(u.getRegionID());
        }

        for (RegionDetail p : levelArrayList) {
            if (!newsIdSet.contains(p.getRegionID())) {
                regionDetailArrayList.add(p);
                newsIdSet.add(p.getRegionID());
            }
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

         // Read after the list is built. "title" sets the header text, and the mere presence of
         // "doShowCheckbox", whatever its value, selects multi-select mode with the Done bar
         // visible.
         bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }


        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericRegionListAdapter = new IncidentRegionListAdapter(context, regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericRegionListAdapter = new IncidentRegionListAdapter(context, regionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);

        // Attached after the adapter is set in either branch, so the first keystroke always finds
        // genericRegionListAdapter.
        addTextListener(); //addTextListener to get Filter data

        // Keeps the keyboard closed on opening even though the search field can take focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // Color.parseColor throws IllegalArgumentException for a theme string that is not a valid
        // color.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        // SRC_IN fills the icon's shape with the theme color.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * addTextListener method using for search filter
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Passes the full current query to the adapter's Filter, which filters off the main
            // thread and publishes the matches.
            public void onTextChanged(final CharSequence query, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(query.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                JSONArray regionIds = new JSONArray();
                // Checked state is kept on each RegionDetail in the adapter's list, so the loop
                // reads isRegionSelected.
                ArrayList<RegionDetail> regionDetailArray = genericRegionListAdapter.getRegionList();
                String regionName = "";
                for (int i = 0; i < regionDetailArray.size(); i++) {
                    RegionDetail userDetail = regionDetailArray.get(i);
                    if (userDetail.isRegionSelected()) {
                        // For two checked regions North and South this builds ",North,South"; the
                        // leading comma is removed below to give "North,South".
                        regionName = regionName + "," + userDetail.getRegionName().toString();

                        // parseInt throws NumberFormatException if a checked region ID is not an
                        // integer string.
                        regionIds.put(Integer.parseInt(userDetail.getRegionID().toString()));
                    }
                }

                // With nothing checked the name is empty and the ids extra is "[]".
                String name = !regionName.isEmpty() ? regionName.substring(1, regionName.length()) : "";

                Intent intent = new Intent();
                intent.putExtra("regionName", name);
                intent.putExtra("regionIds", regionIds.toString());

                // Delivered by calling the target fragment's onActivityResult directly, with
                // REGION_KEY as the result code identifying this picker.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
                // The keyboard is closed before dismiss, while the search field's window token is
                // still attached.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;
        }

    }

    /**
     * Single-select path: position indexes regionDetailArrayList, and that region's ID and name go
     * back under "regionID" and "regionName".
     */
    @Override
    public void onRecyclerItemClicked(int position, String code, String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("regionID", regionDetailArrayList.get(position).getRegionID());
        intent.putExtra("regionName", regionDetailArrayList.get(position).getRegionName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Callback for regions loaded elsewhere. It appends them to the shown list and rebuilds
     * genericRegionListAdapter in the mode given by the arguments, showing or hiding the Done bar
     * to match. It then hides the progress bar.
     */
    @Override
    public void getList(ArrayList<RegionDetail> data) {

        regionDetailArrayList.addAll(data);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericRegionListAdapter = new IncidentRegionListAdapter(context, regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericRegionListAdapter = new IncidentRegionListAdapter(context, regionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }

        progressbar.setVisibility(View.GONE);

    }


}
