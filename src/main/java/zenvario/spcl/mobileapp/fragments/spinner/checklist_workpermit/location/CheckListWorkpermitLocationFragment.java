/*
 * Shows a bottom-sheet picker of locations read from the local database and returns the choice to
 * the fragment that opened it. The arguments decide the mode: with "doShowCheckbox" the list shows
 * checkboxes and a Done bar, and Done sends back every ticked location. Without it, tapping a row
 * sends back that single location at once. Both paths deliver an Intent through the target
 * fragment's onActivityResult with result code Constants.LOCATION_KEY, hide the keyboard and
 * dismiss. Typing in the search box filters the adapter, and getLocationList can append rows
 * supplied later through the interface callback.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.location;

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

public class CheckListWorkpermitLocationFragment extends
        BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, GetCheckListLocationInterface {
    private static final String TAG = CheckListWorkpermitLocationFragment.class
            .getSimpleName();
    private View view;
    private Button buttonDone;
    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private ArrayList<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
    private GenericLocationListAdapter genericLocationListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RelativeLayout relativeLayoutBottom;
    /**
     * Starts as whatever getActivity returns at construction; onAttach overwrites it with the
     * attached context, which the layout manager and adapters then use.
     */
    private Context context = getActivity();
    private ImageView imageView_SPCL_SPACE_LOGO;
    private RelativeLayout progressBar;
    private TextView txt_recent_transact;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Not read or written anywhere in this class.
     */
    private boolean selectLocationFalg = false;
    private LinearLayout lltopSelect;
    View selectLine;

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

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Set in onCreateView and used by both result paths to close the soft keyboard before the
     * dialog is dismissed.
     */
    InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs when the dialog appears: it finds the sheet container and forces it fully expanded,
        // so the list is not shown half-collapsed at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_check_list_location,
                container, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        // Drops the dialog's title bar so only the inflated layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view
                .findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        txt_recent_transact.setText("Location");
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
        // This first adapter is replaced inside conditionCheck, which picks the checkbox mode from
        // the arguments and sets its own adapter on the same RecyclerView.
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view
                .findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericLocationListAdapter = new GenericLocationListAdapter(context,
                locationList, this, false);
        regionRecyclerView.setAdapter(genericLocationListAdapter);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);

        buttonDone.setOnClickListener(this);
        // Must run after regionRecyclerView and relativeLayoutBottom are looked up, because it
        // sets the adapter and the bottom bar's visibility on them.
        conditionCheck();

        addTextListener();

        // Keeps the keyboard hidden when the sheet opens, even though the search box is in the
        // layout.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Done is painted black here; applyTheme only tints the search icon and the title, not
        // this button.
        buttonDone.setBackgroundColor(Color.parseColor("#000000"));
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Tints the search box's right-hand compound drawable (index 2 is left, top, right, bottom
     * order) and the title text with the theme colour. Color.parseColor throws
     * IllegalArgumentException if the theme string is not a valid colour, and a missing right
     * drawable would leave d null.
     */
    private void applyTheme(String colorTheme2) {
        Drawable d = editTextSearchView.getCompoundDrawables()[2];
        d.setColorFilter(Color.parseColor(colorTheme2),
                PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, d, null);

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme2));
    }

    /**
     * Fills locationList from the database and builds the adapter in the mode the arguments ask
     * for.
     */
    private void conditionCheck() {
        Bundle arguments = getArguments();

        locationList.clear();
        if (arguments != null
                && arguments.containsKey("projectID")) {
            String projectId = arguments.getString("projectID");
            // A project ID that is null, empty or the literal text "null" falls back to loading
            // every location instead of one project's.
            if (projectId != null && !projectId.isEmpty() && !projectId.equals("null")) {
                locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(projectId);
            } else {
                locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler
                        .getAllLocationDetails();
            }

        } else {

            locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();

        }

        // An empty result is replaced by a single placeholder row, ID "0" named "Other", so the
        // user always has one choice.
        if (locationList.size() == 0) {
            SD_LocationDetails locationDetails = new SD_LocationDetails();
            locationDetails.setLocationID("0");
            locationDetails.setLocationName("Other");
            locationList.add(locationDetails);
        }

        // Only the key's presence matters: any value, even false, turns on checkbox mode and shows
        // the bottom bar holding the Done button.
        if (arguments != null
                && arguments.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new GenericLocationListAdapter(context,
                    locationList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericLocationListAdapter = new GenericLocationListAdapter(context,
                    locationList, this, false);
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

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Each keystroke passes the whole current text to the adapter's Filter, so the
                // visible rows always match the full query rather than just the latest change.
                genericLocationListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Multi-select result: it walks the adapter's list and keeps the rows marked selected.
            case R.id.button_Done:
                JSONArray locationIDArray = new JSONArray();
                ArrayList<SD_LocationDetails> locationList = genericLocationListAdapter
                        .getLocationList();

                String locationName = "";

                for (int i = 0; i < locationList.size(); i++) {
                    SD_LocationDetails locationModel = locationList.get(i);

                    if (locationModel.isLocationSelected()) {
                        // Names are joined with a leading comma each time; for ticked rows "A" and
                        // "B" this builds ",A,B", which the step below trims to "A,B".
                        locationName = locationName
                                + ","
                                + locationModel.getLocationName().toString();

                        // IDs are parsed to int, so the result JSON holds numbers, for example
                        // [3,7] from IDs "3" and "7". An ID that is not an integer throws
                        // NumberFormatException.
                        locationIDArray.put(Integer.parseInt(locationModel
                                .getLocationID().toString()));
                    }
                }

                // Strip the leading separator
                if (!locationName.isEmpty())
                    locationName = locationName.substring(1,
                            locationName.length());
                else
                    locationName = "";

                Intent intent = new Intent();
                intent.putExtra("locationName", locationName);
                intent.putExtra("locationIds", locationIDArray.toString());
                // Relies on the caller having set a target fragment and request code; the result
                // is delivered by calling its onActivityResult directly rather than through the
                // activity.
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Constants.LOCATION_KEY, intent);

                inputManager.hideSoftInputFromWindow(
                        editTextSearchView.getWindowToken(), 0);

                dismiss();
                break;
            // Cancel closes the sheet without sending any result to the target fragment.
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }

    /**
     * Single-select result: the tapped position indexes this fragment's locationList, and that
     * entry's ID and name go back as strings under "locationID" and "locationName". The other two
     * parameters are ignored.
     */
    @Override
    public void onRecyclerItemClicked(int position,
                                      String strSgnatureInfoBase64, String listType) {

        Intent intent = new Intent();
        intent.putExtra("locationID", locationList.get(position)
                .getLocationID());
        intent.putExtra("locationName", locationList.get(position)
                .getLocationName());
        getTargetFragment().onActivityResult(getTargetRequestCode(),
                Constants.LOCATION_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Callback from GetCheckListLocationInterface: it hides the progress overlay, then appends the
     * supplied rows to the shown list and refreshes the adapter.
     */
    @Override
    public void getLocationList(ArrayList<SD_LocationDetails> listLocationDetails) {
        progressBar.setVisibility(View.GONE);
        if (listLocationDetails.size() > 0) {
            // Appends instead of replacing, so rows already loaded by conditionCheck, including
            // the "Other" placeholder, stay in the list.
            locationList.addAll(listLocationDetails);
            genericLocationListAdapter.notifyDataSetChanged();
        } else {
            // Global Toast message
            new GlobalToast().showToastMessage(getActivity(),
                    " Record not found ");
        }
    }

}
