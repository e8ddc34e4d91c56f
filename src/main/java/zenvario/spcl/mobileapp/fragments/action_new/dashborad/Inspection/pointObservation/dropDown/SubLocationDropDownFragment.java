/*
 * Shows a full-screen bottom sheet that lists sub-locations from the local database. It shows
 * either all of them or only those under the "locationID" argument, keeping the first entry for
 * each display name. The search box re-filters the adapter on each keystroke. Tapping a row sends
 * that one sub-location's id and name with result code 110. The Done button instead gathers every
 * entry the adapter marks as selected and sends the names joined by commas plus a JSON array of
 * integer ids with Constants.LOCATION_KEY. Both paths deliver to the target fragment's
 * onActivityResult, hide the keyboard and close the sheet.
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

public class SubLocationDropDownFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView txt_recent_transact;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private View view;
    View selectLine;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context;
    /**
     * Reassigned by conditionCheck to the filtered, de-duplicated list; row taps look entries up
     * here by the position the adapter reports.
     */
    private ArrayList<AssignmentBasedUser> locationList = new ArrayList<>();
    private Button buttonDone;
    private RelativeLayout progressBar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private RelativeLayout relativeLayoutBottom;
    private LinearLayout lltopSelect;
    InputMethodManager inputManager;
    private boolean selectLocationFalg = false;
    private SubLocationAdapter genericLocationListAdapter;
    private List<AssignmentBasedUser> getSubLocationFromDatabase = new ArrayList<>();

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
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expands the sheet as soon as it is shown; without this it opens at its collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_sublocation_list, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        // The title is fixed text here and is not taken from the arguments.
        txt_recent_transact.setText("Sub-Location");
        // The logo tap is forwarded to the host, which must be an AppBaseActivity or the cast
        // throws.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) SubLocationDropDownFragment.this.getActivity()).clickHomePage();
            }
        });
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
        System.out.println("GET SUB LOCATION "+ locationList);
        // Must run after regionRecyclerView is found above, because conditionCheck installs its
        // own adapter on it.
        conditionCheck();
        // Builds a second adapter over the de-duplicated list with the same checkbox rule as
        // conditionCheck and replaces the one set there; the search watcher and the Done button
        // use this instance.
        genericLocationListAdapter = new SubLocationAdapter(context, locationList, this, getArguments() != null && getArguments().containsKey("doShowCheckbox"));
        regionRecyclerView.setAdapter(genericLocationListAdapter);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The Done button is always black; applyTheme below does not recolor it.
        buttonDone.setBackgroundColor(Color.parseColor("#000000"));
        applyTheme(colorTheme);
        return view;
    }

    private void applyTheme(String colorTheme1) {
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order, so
        // index 2 is the right-hand search icon; the layout must define one or the next line
        // fails.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        // SRC_IN keeps the icon's shape and replaces its color with the theme color.
        drawable.setColorFilter(Color.parseColor(colorTheme1), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme1));
    }

    private void conditionCheck() {
        final Bundle bundle = getArguments();
        locationList.clear();
        // A missing bundle, a missing key, or a null or empty locationID all fall back to the full
        // sub-location list.
        if (bundle != null && bundle.containsKey("locationID")) {
            String locationId = bundle.getString("locationID");
            if (locationId == null || locationId.isEmpty()) {
                locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
            } else {
                locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromLocation(locationId);
            }
        } else {
            locationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
        }

        // Keep only the first sub-location for each name
        List<AssignmentBasedUser> mobileInspectionLocationDetailArrayList = new ArrayList<AssignmentBasedUser>();
        List<String> mobileInspectionLocationNameDetailArrayList = new ArrayList<String>();
            for (AssignmentBasedUser mobileSubLocationDetails : locationList) {
                // Duplicates are matched by display name, not key, so two "Pump Room" rows with
                // keys 4 and 9 keep only key 4. List.contains scans the whole list, so the cost
                // grows with the square of the row count.
                if (!mobileInspectionLocationNameDetailArrayList.contains(mobileSubLocationDetails.getValue())) {
                    mobileInspectionLocationNameDetailArrayList.add(mobileSubLocationDetails.getValue());
                    mobileInspectionLocationDetailArrayList.add(mobileSubLocationDetails);
                }
            }
        locationList.clear();
        locationList.addAll(mobileInspectionLocationDetailArrayList);

        // Any "doShowCheckbox" key turns on checkboxes, whatever value it holds.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericLocationListAdapter = new SubLocationAdapter(context, locationList, this, true);
        } else {
            genericLocationListAdapter = new SubLocationAdapter(context, locationList, this, false);
        }
        regionRecyclerView.setAdapter(genericLocationListAdapter);
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Runs against whichever adapter was assigned last, which is the one built in
                // onCreateView.
                genericLocationListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                JSONArray jsonArray = new JSONArray();
                // Reads the adapter's own list, since that is where the selection flags set by the
                // checkboxes are stored.
                ArrayList<AssignmentBasedUser> list = genericLocationListAdapter.getLocationList();
                String toalLocationName = "";
                String finalLocationName = "";
                for (int i = 0; i < list.size(); i++) {
                    AssignmentBasedUser locationDetails = list.get(i);
                    if (locationDetails.isEntitySelected()) {
                        // Each selected name is prefixed with a comma, so choosing A then B builds
                        // ",A,B".
                        toalLocationName += "," + locationDetails.getValue().toString();
                        // The key's string form must parse as an int, or Integer.parseInt throws
                        // NumberFormatException.
                        jsonArray.put(Integer.parseInt(String.valueOf(locationDetails.getKey())));
                    }
                }
                // Drop the leading comma
                if (!toalLocationName.isEmpty()) {
                    // For example ",A,B" becomes "A,B"; with nothing selected the name stays empty
                    // and the ids are sent as "[]".
                    finalLocationName = toalLocationName.substring(1, toalLocationName.length());
                }
                Intent intent = new Intent();
                intent.putExtra("locationName", finalLocationName);
                intent.putExtra("locationIds", jsonArray.toString());
                // Requires a target fragment to have been set by the caller;
                // Constants.LOCATION_KEY is the result code that tells it a multi-select result
                // has arrived.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.LOCATION_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRecyclerItemClicked(int layoutPosition, String string1, String string2) {
        Intent intent = new Intent();
        // The key is sent as a string, while the Done path sends integer ids inside a JSON array.
        intent.putExtra("subLocationID", String.valueOf(locationList.get(layoutPosition).getKey()));
        intent.putExtra("subLocationName", locationList.get(layoutPosition).getValue());
        // Result code 110 lets the target fragment tell a single tapped sub-location apart from
        // the Done result.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }
}
