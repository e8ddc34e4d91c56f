/*
 * Shows a full-height bottom sheet listing locations from the local database, either in single-tap
 * mode or in multi-select mode with a Done bar. onCreateView finds the views, then conditionCheck
 * reads the arguments to decide three things: which locations to load (by project IDs, all of
 * them, or one project), which start ticked from "INCIDENT_LOCATION", and which adapter mode to
 * use. A single tap goes to the SubFilterLocation_onClick callback given to the constructor and
 * closes the sheet. Done instead merges and de-duplicates the list, collects the ticked locations
 * and delivers them to the target fragment's onActivityResult with result code 105.
 * getLocationList appends a list delivered by an asynchronous loader and refreshes the adapter.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dropdown;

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
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.AssigmentDetailsAdaptor_CS_Incedent_FilterLocation;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getLocationListInterface;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class List_Incident_Location extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getLocationListInterface {
    private static final String TAG = "LocationListFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private AssigmentDetailsAdaptor_CS_Incedent_FilterLocation genericLocationListAdapter;
    View selectLine;
    private ImageView imageViewCancel;
    private SubFilterLocation_onClick subFilterLocation_onClick;
    private EditText editTextSearchView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private TextView textViewTitle;
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<>();
    /**
     * Replaced in onAttach by the attaching context, which is the context the adapters built in
     * onCreateView and conditionCheck receive.
     */
    private Context context = getActivity();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private Button buttonDone;
    private LinearLayout lltopSelect;
    private String colorTheme;
    private TextView txt_recent_transact;
    /**
     * Read from the "selecteLocationfalg" argument in conditionCheck; Bundle.getBoolean returns
     * false when that key is absent.
     */
    private boolean selectLocationFalg = false;
    private RelativeLayout progressBar, relativeLayoutBottom;
    InputMethodManager inputManager;

    /**
     * The framework recreates fragments through this constructor; subFilterLocation_onClick then
     * stays null, so a row tap only closes the sheet.
     */
    public List_Incident_Location() {
        /*empty constructor needed for fragment recreation*/
    }

    /**
     * Only the callback is kept; the context field is set later by onAttach.
     */
    public List_Incident_Location(Context context, SubFilterLocation_onClick subFilterLocation_onClick) {
        this.subFilterLocation_onClick = subFilterLocation_onClick;
    }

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
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Expands the sheet fully once shown, so the list is not cut to the peek height;
        // design_bottom_sheet is the container BottomSheetDialog wraps around this layout.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The theme string is passed to Color.parseColor further down, so it must be a colour
        // string that parser accepts, or onCreateView throws.
        colorTheme = spcl_universalFunctions.globalTheme();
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
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with an empty list; conditionCheck replaces this adapter once it has loaded the
        // locations.
        genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, false);
        regionRecyclerView.setAdapter(genericLocationListAdapter);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Must run after regionRecyclerView and relativeLayoutBottom are found, because it sets
        // the adapter and toggles the Done bar. addTextListener reads the adapter field on each
        // change, so it filters whichever adapter conditionCheck installed.
        conditionCheck();
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable icon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(icon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(icon, PorterDuff.Mode.OVERLAY);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        return view;
    }


    /**
     * Picks the location list and the adapter mode from the arguments. Data is loaded only when an
     * "isComSearch" key is present; without that key locationList stays empty unless
     * getLocationList fills it later. Whatever the branches build, the adapter is rebuilt at the
     * end from locationList, with its mode set by the "doShowCheckbox" key, and that adapter is
     * the one attached to the RecyclerView.
     */
    private void conditionCheck() {
        locationList.clear();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }

        if (bundle != null && bundle.containsKey("isComSearch")) {
            if (bundle.getBoolean("isComSearch") == true) {
                if (bundle.containsKey("isComSearch")) {
                    // A non-empty projectID is treated as a comma-separated list of project IDs.
                    if (bundle.getString("projectID") != null && !bundle.getString("projectID").equals("")) {
                        System.out.println("PROJECTID: " + bundle.getString("projectID"));
                        // The IDs are compared without trimming, so "4,7" matches the locations of
                        // projects 4 and 7, but "4, 7" matches only those of 4.
                        String[] str = bundle.getString("projectID").split(",");
                        ArrayList<SD_LocationDetails> listLocationID = new ArrayList<>();
                        listLocationID.clear();
                        // Loads every location, then keeps copies of those whose project ID equals
                        // one of the split IDs. For projectID "4,7" and locations A (project 4), B
                        // (project 9) and C (project 7), listLocationID becomes copies of A and C.
                        // The copies carry only the ID and the name, and a repeated ID such as
                        // "4,4" adds the same location twice.
                        locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                        for (int i = 0; i < locationList.size(); i++) {
                            for (int j = 0; j < str.length; j++) {

                                if (str[j].equals(locationList.get(i).getProjectID())) {
                                    SD_LocationDetails sd_locationDetails = new SD_LocationDetails();
                                    sd_locationDetails.setLocationID(locationList.get(i).getLocationID());
                                    sd_locationDetails.setLocationName(locationList.get(i).getLocationName());
                                    listLocationID.add(sd_locationDetails);

                                }
                            }
                        }

                        locationList.clear();
                        // When no location matches, a single placeholder entry with ID and name
                        // "Other" is added, so the list is never empty.
                        if (listLocationID.size() == 0) {
                            SD_LocationDetails sd_locationDetails = new SD_LocationDetails();
                            sd_locationDetails.setLocationID("Other");
                            sd_locationDetails.setLocationName("Other");
                            listLocationID.add(sd_locationDetails);
                        }

                        locationList.addAll(listLocationID);
                        if (bundle.getString("INCIDENT_LOCATION") != null) {
                            // mark the locations already chosen as incident locations
                            locationList = listLocationID;
                            // locationList now refers to listLocationID itself, so the flags set
                            // below land on the same objects the adapter receives. The value is
                            // parsed as a bracketed list: "[12, 15]" loses its brackets and splits
                            // into "12" and " 15". After both sides are trimmed, locations 12 and
                            // 15 are marked selected.
                            String[] stringArray = bundle.getString("INCIDENT_LOCATION").replaceAll("[\\[\\]]", "").split(",");
                            ArrayList<String> stringArrayList = new ArrayList<String>(Arrays.asList(stringArray));
                            for (int i = 0; i < locationList.size(); i++) {
                                for (int j = 0; j < stringArrayList.size(); j++) {
                                    Log.d("stringArray", stringArrayList.get(j));
                                    if (locationList.get(i).getLocationID().trim().equals(stringArrayList.get(j).trim())) {
                                        locationList.get(i).setLocationSelected(true);
                                    }
                                }
                            }
                            Log.d("INCIDENT_LOCATION", bundle.getString("INCIDENT_LOCATION"));
                        }
                        genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, true);
                    } else {
                        // Without project IDs every location is shown, and any selection flag left
                        // on the loaded objects is cleared.
                        locationList.clear();
                        locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                        for (int i = 0; i < locationList.size(); i++) {
                            locationList.get(i).setLocationSelected(false);
                        }
                        genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, true);
                    }

                }

            } else {
                // When "isComSearch" is false, a projectID narrows the load through the database's
                // per-project query; otherwise all locations are loaded.
                if (bundle != null && bundle.containsKey("projectID") && bundle.getString("projectID") != null) {
                    locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(bundle.getString("projectID"));
                    genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, true);
                } else {
                    locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                }
                genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, true);
            }
        }

        if (bundle != null) {
            selectLocationFalg = bundle.getBoolean("selecteLocationfalg");
        }

        // Only the key's presence matters, not its value. Present gives checkbox mode with the
        // Done bar visible; absent gives single-tap mode with the bar hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericLocationListAdapter = new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(context, locationList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericLocationListAdapter);
        // The shared flag is reset each time the list is set up.
        Constants.IS_LOCATION_OPEN = false;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                genericLocationListAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Starts from the adapter's original list and appends locationList, so entries can
                // appear twice before the de-duplication below.
                ArrayList<SD_LocationDetails> notifyArray = genericLocationListAdapter.getOriginalArrayList();
                notifyArray.addAll(locationList);

                // Remove duplicates based on LocationID by converting notifyArray to a Map
                Map<Integer, SD_LocationDetails> uniqueLocationMap = new LinkedHashMap<>();

                // IDs are parsed as integers, so an entry with a non-numeric ID, such as the
                // "Other" placeholder, is skipped and can never be returned. For a repeated ID,
                // the later entry (the one from locationList) replaces the earlier value, while
                // the key keeps its first-seen position in the LinkedHashMap.
                for (SD_LocationDetails location : notifyArray) {
                    try {
                        Integer locationID = Integer.parseInt(location.getLocationID());
                        uniqueLocationMap.put(locationID, location);
                    } catch (NumberFormatException e) {
                        // Handle the case where locationID is not a valid integer
                        System.err.println("Invalid LocationID: " + location.getLocationID());
                    }
                }

                // Clear the original array and add the unique values from the map
                notifyArray.clear();
                // notifyArray is refilled in place with the surviving entries, in first-seen ID
                // order.
                notifyArray.addAll(uniqueLocationMap.values());

                // Collect the checked items and their IDs
                ArrayList<String> locationID = new ArrayList<>();
                // Each ticked entry is copied with only its name, its ID and the selected flag,
                // and its ID is also added to locationID in the same order.
                ArrayList checkedItems = new ArrayList<SD_LocationDetails>();

                for (int i = 0; i < notifyArray.size(); i++) {
                    if (notifyArray.get(i).isLocationSelected()) {
                        SD_LocationDetails tempButSelectedName = new SD_LocationDetails();
                        tempButSelectedName.setLocationSelected(true);
                        tempButSelectedName.setLocationName(notifyArray.get(i).getLocationName());
                        tempButSelectedName.setLocationID(notifyArray.get(i).getLocationID());
                        locationID.add(notifyArray.get(i).getLocationID());
                        checkedItems.add(tempButSelectedName);
                    }
                }

                // Create an Intent to send the checked items back to the caller
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("Object_List", checkedItems);
                // locationName is sent only when exactly one location is ticked; "locationId" and
                // "Object_List" are always sent, and both are empty when nothing is ticked.
                if (checkedItems.size() == 1) {
                    intent.putExtra("locationName", ((SD_LocationDetails) checkedItems.get(0)).getLocationName());
                }
                intent.putExtra("locationId", locationID);

                // Send the result back to the target fragment
                getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                // The keyboard is hidden through the search field's window token after the target
                // fragment has received the result and before the sheet closes.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss(); // Dismiss the dialog fragment
                Constants.IS_LOCATION_OPEN = false;
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String Title, String Key) {
        Intent intent = new Intent();
        intent.putExtra("locationID", locationList.get(position).getLocationID());
        intent.putExtra("locationName", locationList.get(position).getLocationName());
        if (subFilterLocation_onClick != null) {
            subFilterLocation_onClick.getdatafromLocation(locationList.get(position).getLocationID(), locationList.get(position).getLocationName());
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> list) {
        progressBar.setVisibility(View.GONE);
        if (list.size() > 0) {
            locationList.addAll(list);
            genericLocationListAdapter.notifyDataSetChanged();
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }
}
