/*
 * Shows a full-width dialog listing locations the user can search and tick, then returns the
 * ticked ones to the fragment that opened it. onCreateView wires the views and calls
 * conditionCheck, which reads the "regions", "projects" and "locations" arguments, loads the
 * matching projects and locations from the database, marks the locations already chosen and
 * attaches the adapter. A text watcher forwards each edit of the search field to the adapter's
 * filter. On Done, onClick merges the adapter's list with the loaded one, keeps one entry per
 * location ID, and sends copies of the selected locations to the target fragment under the result
 * code Constants.LOCATION_KEY.
 */
package zenvario.spcl.mobileapp.fragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class For Search Location List Fragment
 */

public class Search_Location_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {

    private static final String TAG = Search_Location_List_Fragment.class.getSimpleName();

    private View view;
    private Context context = getActivity();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;

    InputMethodManager inputManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericLocationSearchAdapter genericLocationSearchAdapter;
    private RecyclerView locationRecyclerView;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Projects of the regions in the "regions" argument, filled by conditionCheck; the location
     * list below is built from the "projects" argument, not from this list.
     */
    private ArrayList<ProjectDetail> selectedRegionSpecificAllProjectsList = new ArrayList<>();
    /**
     * Locations of the requested projects; this list is given to the adapter, and the "locations"
     * argument sets selection flags directly on its elements.
     */
    private ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    private String colorTheme;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // request a window without the title
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo asks the host activity to go to the home page; the cast assumes an
        // AppBaseActivity host and throws ClassCastException otherwise.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_location_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.location_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        locationRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        locationRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // conditionCheck sets the adapter and the bottom bar's visibility, so it must run after
        // the recycler view and bottom bar are looked up above; addTextListener follows so the
        // watcher can reach that adapter.
        conditionCheck();
        addTextListener();

        // Keeps the soft keyboard hidden when the dialog first opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Builds the list shown in the dialog from the arguments bundle, re-applies earlier
     * selections, then attaches the adapter; each key is handled independently and a missing key
     * leaves its list untouched.
     */
    private void conditionCheck() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // An empty "regions" list loads the projects of every region. A non-empty one loads
            // each region's projects in turn and concatenates them, so a region listed twice
            // contributes its projects twice.
            if(bundle.containsKey("regions")){
                ArrayList<RegionDetail> regionDetailArrayList = (ArrayList<RegionDetail>) bundle.getSerializable("regions");
                if(regionDetailArrayList.size() > 0){
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        selectedRegionSpecificAllProjectsList.addAll(spcl_databaseHandler.getAllProjectDetails(regionDetailArrayList.get(i).getRegionID()));
                    }
                } else{
                    selectedRegionSpecificAllProjectsList.addAll(spcl_databaseHandler.getAllProjectDetails());
                }
            }
            // The same rule applies to locations: an empty "projects" list loads every location,
            // and a non-empty one loads each project's locations. If the key is missing, the list
            // stays empty and the dialog shows nothing.
            if(bundle.containsKey("projects")){
                ArrayList<ProjectDetail> projectDetailArrayList = (ArrayList<ProjectDetail>) bundle.getSerializable("projects");
                if(projectDetailArrayList.size() > 0){
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        selectedProjectSpecificAllLocationList.addAll(spcl_databaseHandler.getAllLocationDetails(projectDetailArrayList.get(i).getProjectID()));
                    }
                } else{
                    selectedProjectSpecificAllLocationList.addAll(spcl_databaseHandler.getAllLocationDetails());
                }
            }
            // A loaded location is marked when its ID equals, ignoring case, an incoming one whose
            // flag is set. Example: an incoming selected "L7" marks a loaded "l7", while an
            // incoming unselected "L8" changes nothing. Flags are only set, never cleared, and an
            // incoming ID absent from the loaded list is dropped.
            if(bundle.containsKey("locations")){
                ArrayList<SD_LocationDetails> locationDetailsArrayList = (ArrayList<SD_LocationDetails>) bundle.getSerializable("locations");
                if(locationDetailsArrayList.size() > 0){
                    for (int i = 0; i < locationDetailsArrayList.size(); i++) {
                        for (int j = 0; j < selectedProjectSpecificAllLocationList.size(); j++) {
                            if(locationDetailsArrayList.get(i).getLocationID().equalsIgnoreCase(selectedProjectSpecificAllLocationList.get(j).getLocationID())){
                                if(locationDetailsArrayList.get(i).isLocationSelected()){
                                    selectedProjectSpecificAllLocationList.get(j).setLocationSelected(true);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter and the visible bottom bar are set up whatever the arguments hold, so the
        // Done button is shown even for an empty list.
        genericLocationSearchAdapter = new GenericLocationSearchAdapter(context, selectedProjectSpecificAllLocationList, this, this, "", true);
        relativeLayoutBottom.setVisibility(View.VISIBLE);
        locationRecyclerView.setAdapter(genericLocationSearchAdapter);
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit passes the whole current text to the adapter's Filter, which per
                // android.widget.Filter filters off the main thread; typing "ab" triggers one run
                // for "a" and one for "ab".
                genericLocationSearchAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The get_click_data callbacks are left empty; this dialog receives nothing through them.
     */
    @Override
    public void getFunction(ArrayList<String> arrayIDList, String opsFromIntent) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                // The adapter's list is the base and the loaded list is appended, so a flag set
                // through either reaches the merge; the addAll and clear below act on the list
                // object returned here.
                ArrayList<SD_LocationDetails> sdLocationDetailsArrayList = genericLocationSearchAdapter.getLocationList();
                sdLocationDetailsArrayList.addAll(selectedProjectSpecificAllLocationList);
                // Keeps one entry per location ID: a repeated ID keeps its first position but
                // holds the object put last. Example: [L1, L2] appended with [L1', L2'] yields
                // keys L1 and L2 holding L1' and L2', so four entries become two.
                Map<String, SD_LocationDetails> tpsMap = new LinkedHashMap<>();
                for (int i = 0; i < sdLocationDetailsArrayList.size(); i++) {
                    SD_LocationDetails item = sdLocationDetailsArrayList.get(i);
                    tpsMap.put(item.getLocationID(), item);
                }
                sdLocationDetailsArrayList.clear();
                sdLocationDetailsArrayList.addAll(tpsMap.values());

                // New models carry only the ID, name and project ID of each selected location,
                // with the flag set to true; other fields keep their defaults.
                ArrayList<SD_LocationDetails> locationDetailsArrayList = new ArrayList<>();
                for (int i = 0; i < sdLocationDetailsArrayList.size(); i++) {
                    if(sdLocationDetailsArrayList.get(i).isLocationSelected()){
                        SD_LocationDetails modelClassLocation = new SD_LocationDetails();
                        modelClassLocation.setLocationID(sdLocationDetailsArrayList.get(i).getLocationID());
                        modelClassLocation.setLocationName(sdLocationDetailsArrayList.get(i).getLocationName());
                        modelClassLocation.setProjectID(sdLocationDetailsArrayList.get(i).getProjectID());
                        modelClassLocation.setLocationSelected(true);
                        locationDetailsArrayList.add(modelClassLocation);
                    }
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra("multiValue", true);
                returnIntent.putExtra("locations", locationDetailsArrayList);
                // The result is delivered by calling the target fragment's onActivityResult
                // directly, with Constants.LOCATION_KEY as the result code, so the opener must
                // have set itself as target; without one, getTargetFragment returns null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, returnIntent);
                // Hides the keyboard using the search field's window token before the dialog
                // window goes away.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                // Cancel closes the dialog without sending any result.
                dismiss();
                break;
        }
    }

    /**
     * Item clicks are ignored; selection is read from each location's isLocationSelected flag when
     * Done is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int id1, String leadingImgPath, String textMessage) {

    }

    @Override
    public void getStatus(ArrayList<String> arrayList) {
    }

    public void onResume() {
        super.onResume();
        // Applied on each resume, once the dialog window exists, so the dialog spans the screen
        // width and its height follows the content.
        this.getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }


    /**
     * colorSet must be a string Color.parseColor accepts, such as the "#RRGGBB" form, or each
     * parse throws IllegalArgumentException; the toolbar background, the search field's drawable
     * tint and the title text all use it.
     */
    public void applyTheme(String colorSet) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorSet);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorSet));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorSet)));
        textViewTitle.setTextColor(Color.parseColor(colorSet));
    }
}
