/*
 * Shows a bottom sheet that lists locations read from the local database, with a search box that
 * filters the rows. Rows are picked with a single tap, or, when the arguments ask for checkboxes,
 * several are ticked and confirmed with a Done button. onCreateView inflates and themes the
 * layout, then calls conditionCheck, which reads the fragment arguments to decide which locations
 * to load and which adapter mode to install; addTextListener then wires the filtering. Both
 * selection paths send their result to the target fragment's onActivityResult with
 * Constants.LOCATION_KEY. A callback given to the second constructor also hears about single-tap
 * picks.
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
import zenvario.spcl.mobileapp.adapter.GenericLocationListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getLocationListInterface;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class LocationListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getLocationListInterface {

    private static final String TAG = LocationListFragment.class.getSimpleName();
    private TextView textViewTitle,txt_recent_transact;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private GenericLocationListAdapter genericLocationListAdapter;
    /**
     * Backs the adapter and is indexed by position in onRecyclerItemClicked. conditionCheck either
     * fills this list in place or replaces the reference with one from the database handler.
     */
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
     /**
      * Evaluated at construction, before the fragment is attached; onAttach overwrites it with the
      * attached context, and that is the one the layout manager and the adapters receive.
      */
     private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private LinearLayout lltopSelect;

    /**
     * A no-arg constructor is required so the fragment can be recreated by the system.
     */
    public LocationListFragment() {
    }

    /**
     * Only the callback is kept; the context argument is ignored because onAttach supplies it. The
     * system recreates fragments through the no-arg constructor, so a recreated instance has no
     * callback.
     */
    public LocationListFragment(Context context,SubFilterLocation_onClick subFilterLocation_onClick) {
        this.subFilterLocation_onClick = subFilterLocation_onClick;

    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Set from the "selecteLocationfalg" argument in conditionCheck; it stays false when there are
     * no arguments or the key is missing.
     */
    private boolean selectLocationFalg = false;
    private RelativeLayout progressBar;

    /**
     * Optional listener for single-tap picks; it is null when the no-arg constructor was used.
     */
    private SubFilterLocation_onClick subFilterLocation_onClick;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }
    private ImageView imageView_SPCL_SPACE_LOGO;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Open the bottom sheet fully expanded.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog dialog_dynamic = (BottomSheetDialog) dialog;
                View bottomSheet = dialog_dynamic.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Color.parseColor must accept colorTheme, for example a "#RRGGBB" string. It tints the
        // title, the search icon and the Done button further down.
        colorTheme = spcl_universalFunctions.globalTheme();
        // requestFeature only takes effect before the dialog's content is set, and that happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO=(ImageView)view.findViewById(R. id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact=(TextView)view.findViewById(R.id.txt_recent_transact);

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

        // Installs an empty single-select adapter first, so the list already has an adapter before
        // conditionCheck builds the one that is used.
        genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, false);
        regionRecyclerView.setAdapter(genericLocationListAdapter);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // conditionCheck uses the title view, the bottom bar, the recycler view and the database
        // handler, so it must run after all of them are assigned. The text watcher reads
        // genericLocationListAdapter on every keystroke, so it always filters the adapter that
        // conditionCheck installed last.
        conditionCheck();
        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        // DrawableCompat.wrap returns a drawable that can take a tint on every supported API
        // level; SRC_IN paints the icon's shape in the theme colour.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Reads the arguments in this order. "title" sets the heading. With "isComSearch" true,
     * "projectID" holds comma-separated IDs: "3,7" loads project 3's locations, then project 7's,
     * into one list; with no projectID, every location is loaded. With "isComSearch" false, at
     * most one projectID narrows the query. Without the "isComSearch" key nothing is loaded here.
     * Finally, the presence of "doShowCheckbox" alone chooses the adapter mode.
     */
    private void conditionCheck() {
        locationList.clear();
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("title")){
            txt_recent_transact.setText(bundle.getString("title"));
        }
        if (bundle != null) {
            if (bundle.containsKey("isComSearch")) {

                if(bundle.getBoolean("isComSearch")){

                    if (bundle.containsKey("isComSearch")) {
                        if(bundle.getString("projectID") !=null)
                        {
                            // The string is split only on commas, so each piece is passed to the
                            // per-project query exactly as written.
                            String[] projectIds=bundle.getString("projectID").split(",");
                            ArrayList<SD_LocationDetails> objProjectList=new ArrayList<>();
                            for (String projectID: projectIds) {

                                System.out.println("value:::"+projectID);

                                objProjectList.addAll(spcl_databaseHandler.getAllLocationDetails(projectID));
                            }
                            locationList.addAll(objProjectList);

                            genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, true);
                        }
                        else{
                            locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                        }
                    }
                }
                else {
                    // A non-null project ID limits the list to that project; without one, every
                    // location is loaded.
                    if (bundle != null && bundle.containsKey("projectID") && bundle.getString("projectID") != null) {
                        locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(bundle.getString("projectID"));
                    } else {
                        locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                    }

                    genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, true);


                }


            }
        }
        Bundle bundleFlag = getArguments();

        if (bundleFlag != null) {
            // Bundle.getBoolean returns false when the key is absent.
            selectLocationFalg = bundleFlag.getBoolean("selecteLocationfalg");
        }

        // Only whether the key is present is checked, not its value. This adapter replaces any
        // adapter built above, and it also decides whether the Done bar is shown.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericLocationListAdapter);


    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Runs the adapter's filter with the current text on every change; clearing the
                // box passes an empty string.
                genericLocationListAdapter.getFilter().filter(s.toString());

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;


            // Walks the adapter's own list and keeps the ticked rows. Their names are joined with
            // commas and their IDs go into a JSON array of integers: ticking "A" (id 4) and "B"
            // (id 9) gives "A,B" and "[4,9]", while ticking nothing gives "" and "[]". Each ID
            // must be numeric text for parseInt.
            case R.id.button_Done:

                JSONArray jsonArray = new JSONArray();
                ArrayList<SD_LocationDetails> locationArrayList = genericLocationListAdapter.getLocationList();
                String locationName = "", locations = "";

                for (int i = 0; i < locationArrayList.size(); i++) {
                    SD_LocationDetails itensBoardSD = locationArrayList.get(i);
                    if (itensBoardSD.isLocationSelected()) {

                        locations += "," + itensBoardSD.getLocationName().toString();

                        jsonArray.put(Integer.parseInt(itensBoardSD.getLocationID().toString()));
                    }
                }
                // Drop the leading comma of the joined names.
                if (!locations.isEmpty()) {

                    // Cuts the leading comma from the joined text, so ",A,B" becomes "A,B".
                    locationName = locations.substring(1, locations.length());



                } else {
                    locationName = "";
                }

                final Intent locationIntent = new Intent();
                locationIntent.putExtra("locationName", locationName);
                locationIntent.putExtra("locationIds", jsonArray.toString());
                // getTargetFragment() must return a fragment here; the location names and the ID
                // array travel in the intent extras.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, locationIntent);
                // The soft keyboard is hidden before dismissal so it does not stay open over the
                // screen underneath.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;


        }
    }

    /**
     * Sends the tapped location to the constructor's callback first, if one was set, then to the
     * target fragment as a result. The target fragment must be present.
     */
    @Override
    public void onRecyclerItemClicked(int position, String projectCustomerName, String projectCustomerNumner) {

        final Intent locationIntent = new Intent();

        // The ID and name come from locationList at the adapter's reported position.
        locationIntent.putExtra("locationID", locationList.get(position).getLocationID());
        locationIntent.putExtra("locationName", locationList.get(position).getLocationName());
        if (subFilterLocation_onClick != null) {
            subFilterLocation_onClick.getdatafromLocation(locationList.get(position).getLocationID(),locationList.get(position).getLocationName());
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, locationIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Assigned in onCreateView and used by both result paths to hide the keyboard.
     */
    InputMethodManager inputManager;
    private View view;
    View selectLine;

    /**
     * Callback for an asynchronously loaded list. It always hides the progress indicator, appends
     * to the current list instead of replacing it, and refreshes the adapter. An empty result only
     * shows a toast.
     */
    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> locationList) {
        progressBar.setVisibility(View.GONE);
        if (locationList.size() > 0) {
            this.locationList.addAll(locationList);
            genericLocationListAdapter.notifyDataSetChanged();
        } else {
            new GlobalToast().showToastMessage(getActivity()," Record not found ");
        }

    }
}
