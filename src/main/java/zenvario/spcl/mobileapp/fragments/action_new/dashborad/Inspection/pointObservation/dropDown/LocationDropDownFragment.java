/*
 * Presents a full-height bottom sheet of locations from the local database, optionally limited to
 * one project, with a search box and either single-tap or checkbox selection. onCreateView sets up
 * the views, conditionCheck loads the rows and builds the adapter, and addTextListener feeds typed
 * text to the adapter's filter. Both the row tap and the Done button send the choice to the target
 * fragment's onActivityResult with result code Constants.LOCATION_KEY, under the extras
 * "locationIds" and "locationName", then hide the keyboard and dismiss. In checkbox mode
 * locationIds is a JSON array string of every checked ID; on a row tap it is the single row's ID.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown;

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

import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getlocation.GetCheckListLocationInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class LocationDropDownFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, GetCheckListLocationInterface {


    /**
     * Rows given to the adapter. conditionCheck points this at the query result, so the adapter is
     * rebuilt there; getLocationList adds to it in place.
     */
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<>();
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericLocationListAdapter genericLocationListAdapter;
    private Button buttonDone;
    private TextView textViewTitle;
    private LinearLayout lltopSelect;
    private RelativeLayout relativeLayoutBottom;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private View view;
    private RelativeLayout progressBar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    InputMethodManager inputManager;
    View selectLine;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;

    /**
     * This is null at construction because getActivity() has no host yet; onAttach overwrites it
     * before onCreateView uses it.
     */
    private Context context = getActivity();

    private boolean selectLocationFalg = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so that the layout manager and adapters created in onCreateView, which runs
        // later, have a context.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is read when the dialog is created, so it has to be called here, before
        // onCreateDialog runs.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Once the sheet is shown, this forces the expanded state so it opens at full height
        // instead of its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Works on the Material container with the id design_bottom_sheet, which holds
                // this fragment's view.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.fragment_check_list_location, container, false);
        // The theme string goes to Color.parseColor in applyTheme and must be a valid colour.
        colorTheme = spcl_universalFunctions.globalTheme();

        // Removes the dialog title; requestFeature fails once the dialog's content already exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        // The layout is the same one DefectDropDownFragment uses; this header text marks the
        // picker as the location one.
        txt_recent_transact.setText("Location");

        // The cast requires the hosting activity to be an AppBaseActivity.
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
        // Temporary adapter over the empty list; conditionCheck swaps both the list and the
        // adapter.
        genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, false);
        regionRecyclerView.setAdapter(genericLocationListAdapter);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        // Needs the RecyclerView and the bottom bar to be looked up first, because it sets one and
        // toggles the other.
        conditionCheck();
        addTextListener();


        // Stops the keyboard from popping up over the list when the sheet first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // applyTheme leaves the button alone, so it stays black.
        buttonDone.setBackgroundColor(Color.parseColor("#000000"));

        applyTheme(colorTheme);


        return view;

    }



    /**
     * Colours the right-hand search icon (index 2 in left, top, right, bottom order) and the
     * header text. The layout must give the search field a right drawable, and an unparseable
     * colour makes Color.parseColor throw IllegalArgumentException.
     */
    private void applyTheme(String clr) {
        Drawable searchIcon = editTextSearchView.getCompoundDrawables()[2];
        searchIcon.setColorFilter(Color.parseColor(clr), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
        txt_recent_transact.setTextColor(Color.parseColor(clr));
    }

    /**
     * Chooses between the project-scoped and the unscoped location query, then builds the adapter
     * in single or checkbox mode. Missing arguments, a missing "projectID" key or an unusable
     * project ID all fall back to every location.
     */
    private void conditionCheck() {
        Bundle informationData = getArguments();
        locationList.clear();
        if (informationData != null && informationData.containsKey("projectID")) {
            String projectId = informationData.getString("projectID");

            // Null, "" and the literal text "null" all count as no project. For example, "12" uses
            // the scoped query, while "null" lists every location.
            if (projectId != null && !projectId.isEmpty() && !projectId.equals("null")) {
                locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(projectId);
            } else {
                locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
            }
        } else {
            locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }

        // Only the key's presence matters; its value is never read.
        if (informationData != null && informationData.containsKey("doShowCheckbox")) {
            // The new adapter wraps the list just loaded and enables checkboxes for multi-select.
            genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericLocationListAdapter = new GenericLocationListAdapter(context, locationList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericLocationListAdapter);
    }


    /**
     * Runs the adapter's Filter on each text change. The field is read at call time, so the
     * watcher follows the adapter built in conditionCheck, and android.widget.Filter publishes its
     * results asynchronously.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericLocationListAdapter.getFilter().filter(s.toString());
            }


            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                JSONArray locationArray = new JSONArray();
                String locationNames = "";
                // Checked state is taken from the adapter's list, not from locationList.
                ArrayList<SD_LocationDetails> customLocationList = genericLocationListAdapter.getLocationList();

                for (int i = 0; i < customLocationList.size(); i++) {
                    SD_LocationDetails locationDetails = customLocationList.get(i);

                    if (locationDetails.isLocationSelected()) {
                        // For checked rows "Pump" (ID "4") and "Tank" (ID "9") this builds
                        // ",Pump,Tank" and [4,9]; after trimming, the names are "Pump,Tank". With
                        // nothing checked, "" and "[]" are sent.
                        locationNames += "," + locationDetails.getLocationName().toString();
                        // Each ID must be an integer string, or Integer.parseInt throws
                        // NumberFormatException before anything is sent.
                        locationArray.put(Integer.parseInt(locationDetails.getLocationID().toString()));
                    }
                }
                // drop the leading comma
                if (!locationNames.isEmpty()) {
                    locationNames = locationNames.substring(1, locationNames.length());
                } else {
                    locationNames = "";
                }

                Intent intent = new Intent();
                intent.putExtra("locationName", locationNames);
                intent.putExtra("locationIds", locationArray.toString());
                // getTargetFragment() is only non-null if the caller set a target fragment before
                // showing the sheet.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, intent);

                // Releases the keyboard from the search field before the sheet closes.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }


    /**
     * Single-select path: reads the row at the given position from locationList and ignores the id
     * and name parameters.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String name) {
        Intent intent = new Intent();
        // Uses the same extra keys as the Done path, so the caller reads both the same way; here
        // locationIds holds the plain ID, not a JSON array.
        intent.putExtra("locationIds", locationList.get(position).getLocationID());
        intent.putExtra("locationName", locationList.get(position).getLocationName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, intent);

        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asynchronous load callback. It hides the spinner, then appends non-empty results to
     * locationList and refreshes the adapter, or shows a "Record not found" toast.
     */
    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> locationDetailsArrayList) {
        progressBar.setVisibility(View.GONE);
        if (locationDetailsArrayList.size() > 0) {
            locationList.addAll(locationDetailsArrayList);
            genericLocationListAdapter.notifyDataSetChanged();
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }


}
