package zenvario.spcl.mobileapp.fragments.spinner;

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
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// This file contains the class SearchInspectionTypeListFragment which represents a dialog fragment for searching and selecting inspection types.

// Class representing a dialog fragment for searching and selecting inspection types
public class SearchInspectionTypeListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getInspectionListInterface, get_click_data {
    private static final String TAG = SearchInspectionTypeListFragment.class.getSimpleName(); // Tag for logging
    private ImageView imageView_SPCL_SPACE_LOGO, imageViewCancel; // ImageView for space logo and cancel button
    private Button buttonDone; // Button for confirming selection
    private EditText editTextSearchView; // EditText for search input
    private View view; // View for the fragment layout
    private Context context = getActivity(); // Context for the fragment
    private ArrayList<InspectionTypesModel> originalInspectionTypesArrayList = new ArrayList<>(); // Original list of inspection types
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>(); // Filtered list of inspection types
    private RecyclerView regionRecyclerView; // RecyclerView for displaying inspection types
    private RecyclerView.LayoutManager mLayoutManager; // Layout manager for RecyclerView
    private TextView textViewTitle; // TextView for displaying the title
    private RelativeLayout relativeLayoutBottom; // Relative layout for the bottom part of the fragment
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter; // Adapter for inspection type list
    private String colorTheme, isScreen; // Color theme and screen identifier
    InputMethodManager inputManager; // Input method manager
    private SPCL_DatabaseHandler spcl_databaseHandler; // Database handler
    private SPCL_UniversalFunctions spcl_universalFunctions; // Universal functions class
    private String mCode = "202"; // Default mCode
    Bundle arguments; // Arguments passed to the fragment

    // Overrides the onCreateView method of DialogFragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the dialog. It reads the arguments and starts loading inspection types for the
        // given department. It then filters and preselects the types and wires up the list, the
        // search box and the theme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Window features must be requested before the window receives content, and the dialog's
        // content is set only after onCreateView returns, so this call cannot move later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inspectionTypesArrayList.clear();

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.clickHomePage();
            }
        });

        // Retrieve mCode from arguments
        arguments = getArguments();
        // The dialog must be opened with arguments, because they are read here without a null
        // check.
        if (arguments.containsKey("is2022"))
            mCode = arguments.getString("is2022");
        else
        {
            // Any value other than "2022" makes onClick report Constants.INSPECTION_TYPE_KEY as
            // the result code.
            mCode = "default";
        }

        if (arguments.containsKey("isScreen"))
            isScreen = arguments.getString("isScreen");
        else
        {
            // "default" is not "OB", so both internal observation and customer complaint types are
            // hidden.
            isScreen = "default";
        }

        // Fetch inspection types list
        originalInspectionTypesArrayList.clear();
        // The task receives the "department" argument. Its results come back through
        // getinspectionList, which applies the same screen filter and preselection.
        new getInspectionTypeDetailsTask(arguments.getString("department"), spcl_databaseHandler, SearchInspectionTypeListFragment.this).execute(new Object[]{null});

        // Customer complaint types are always hidden, and "OB" (in any case) is the only screen
        // that keeps internal observation types. Type names are compared ignoring case.
        if (isScreen.equalsIgnoreCase("OB")) {
            // Populate inspectionTypesArrayList based on the filtered list
            for (int i = 0; i < originalInspectionTypesArrayList.size(); i++) {
                // Check if the inspection type is "Customer Complaint", if so, exclude it from the filtered list
                if (!originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    // Print debug information
                    System.out.println("Inspection Type Name :- " + originalInspectionTypesArrayList.get(i).getTypeName());
                    System.out.println("================================== Added ==========================================");

                    // Create a new InspectionTypesModel object and set its properties
                    InspectionTypesModel inspectionTypes = new InspectionTypesModel();
                    // Only ID, name and frequency are copied into a new model, so selection flags
                    // set below live on the copies and never on the entries of
                    // originalInspectionTypesArrayList.
                    inspectionTypes.setTypeID(originalInspectionTypesArrayList.get(i).getTypeID());
                    inspectionTypes.setTypeName(originalInspectionTypesArrayList.get(i).getTypeName());
                    inspectionTypes.setTypeFrequency(originalInspectionTypesArrayList.get(i).getTypeFrequency());

                    // Add the InspectionTypesModel object to the filtered list
                    inspectionTypesArrayList.add(inspectionTypes);
                }
            }
        }
        else {
            // If the isScreen is not "OB", populate inspectionTypesArrayList excluding two types
            for (int i = 0; i < originalInspectionTypesArrayList.size(); i++) {
                // Exclude both "Internal Observation" and "Customer Complaint" inspection types from the filtered list
                if (!originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) &&
                        !originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    // Print debug information
                    System.out.println("Inspection Type Name :- " + originalInspectionTypesArrayList.get(i).getTypeName());
                    System.out.println("================================== Added ==========================================");

                    // Create a new InspectionTypesModel object and set its properties
                    InspectionTypesModel inspectionTypes = new InspectionTypesModel();
                    inspectionTypes.setTypeID(originalInspectionTypesArrayList.get(i).getTypeID());
                    inspectionTypes.setTypeName(originalInspectionTypesArrayList.get(i).getTypeName());
                    inspectionTypes.setTypeFrequency(originalInspectionTypesArrayList.get(i).getTypeFrequency());

                    // Add the InspectionTypesModel object to the filtered list
                    inspectionTypesArrayList.add(inspectionTypes);
                }
            }
        }

        System.out.println("Inspection Type List Size :- " + inspectionTypesArrayList.size());


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.inspection_type_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // The adapter and the Done bar are set up only when "doShowCheckbox" is passed. Every
        // listed entry whose ID matches one in "types" is preselected, ignoring case.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("types")) {
                ArrayList<InspectionTypesModel> types = (ArrayList<InspectionTypesModel>) arguments.getSerializable("types");
                for (int i = 0; i < types.size(); i++) {
                    for (int j = 0; j < inspectionTypesArrayList.size(); j++) {
                        // Each passed type is compared with every listed type, so an ID that
                        // appears twice in the list marks both entries.
                        if (types.get(i).getTypeID().equalsIgnoreCase(inspectionTypesArrayList.get(j).getTypeID())) {
                            inspectionTypesArrayList.get(j).setTypeSelected(true);
                        }
                    }
                }
            }
            genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, SearchInspectionTypeListFragment.this, SearchInspectionTypeListFragment.this, "",true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        regionRecyclerView.setAdapter(genericInspectionTypeListAdapter);

        addTextListener();
        // Keeps the keyboard closed when the dialog opens, even though the search box can take
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after textViewTitle and editTextSearchView are looked up, because applyTheme
        // tints both.
        applyTheme(colorTheme);
        return view;
    }

    // Adds a text watcher to the search EditText
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Re-filters on every keystroke using the whole current text, and clearing the box
                // passes an empty query.
                genericInspectionTypeListAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // Called when an item in the RecyclerView is clicked
    @Override
    public void onRecyclerItemClicked(int position, String which, String id) {

    }


    // Handles click events
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_Done:
                // Merges the adapter's list with the full list and collapses entries by type ID. A
                // LinkedHashMap keeps each ID at its first position but holds the last value put,
                // so an ID found in both lists ends up with the inspectionTypesArrayList entry.
                // For example, adapter [A, B] plus list [A', B', C'] gives [A', B', C'].
                ArrayList<InspectionTypesModel> inspectionArrayList = genericInspectionTypeListAdapter.getInspectionArrayList();
                // Appends to the list object returned by the adapter, not to a copy of it.
                inspectionArrayList.addAll(inspectionTypesArrayList);
                Map<String, InspectionTypesModel> map = new LinkedHashMap<>();
                for (InspectionTypesModel cd : inspectionArrayList) {
                    map.put(cd.getTypeID(), cd);
                }
                inspectionArrayList.clear();
                inspectionArrayList.addAll(map.values());
                // Only selected entries are returned, each as a new model with ID, name and the
                // selected flag; frequency is not passed on.
                ArrayList<InspectionTypesModel> locations = new ArrayList<>();
                for (int i = 0; i < inspectionArrayList.size(); i++) {
                    if (inspectionArrayList.get(i).isTypeSelected()) {
                        InspectionTypesModel locationModal = new InspectionTypesModel();
                        locationModal.setTypeID(inspectionArrayList.get(i).getTypeID());
                        locationModal.setTypeName(inspectionArrayList.get(i).getTypeName());
                        locationModal.setTypeSelected(true);
                        locations.add(locationModal);
                    }
                }

                // Both branches send the same extras and differ only in the result code. It is
                // 2022 when the "is2022" argument was "2022" (in any case), and
                // Constants.INSPECTION_TYPE_KEY otherwise. A target fragment must be set before
                // this dialog is shown.
                if (mCode.equalsIgnoreCase("2022")) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("types", locations);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 2022, intent);
                    // Runs before dismiss so that the search box is still attached to the window
                    // whose token is passed.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("types", locations);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.INSPECTION_TYPE_KEY, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                }



                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on resume, once the dialog window is shown, to override its default size with
        // full width and a height that wraps the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Handles the list of inspection types retrieved from the database
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionTypesArrayList_) {

        // Callback from getInspectionTypeDetailsTask. It appends the delivered types and runs the
        // same screen filter and checkbox preselection as onCreateView over
        // originalInspectionTypesArrayList.
        originalInspectionTypesArrayList.addAll(inspectionTypesArrayList_);
        // Filter inspectionTypesArrayList based on the isScreen value
        if (isScreen.equalsIgnoreCase("OB")) {
            // This block is executed when isScreen is equal to "OB"

            // Populate inspectionTypesArrayList based on the filtered list
            for (int i = 0; i < originalInspectionTypesArrayList.size(); i++) {
                // Check if the inspection type is "Customer Complaint", if so, exclude it from the filtered list
                if (!originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    // Print debug information
                    System.out.println("Inspection Type Name :- " + originalInspectionTypesArrayList.get(i).getTypeName());
                    System.out.println("================================== Added ==========================================");

                    // Create a new InspectionTypesModel object and set its properties
                    InspectionTypesModel inspectionTypes = new InspectionTypesModel();
                    inspectionTypes.setTypeID(originalInspectionTypesArrayList.get(i).getTypeID());
                    inspectionTypes.setTypeName(originalInspectionTypesArrayList.get(i).getTypeName());
                    inspectionTypes.setTypeFrequency(originalInspectionTypesArrayList.get(i).getTypeFrequency());

                    // Add the InspectionTypesModel object to the filtered list
                    inspectionTypesArrayList.add(inspectionTypes);
                }
            }
        }
        else {
            // This block is executed for all other cases where isScreen is not equal to "OB"

            // Populate inspectionTypesArrayList based on the filtered list
            for (int i = 0; i < originalInspectionTypesArrayList.size(); i++) {
                // Exclude both "Internal Observation" and "Customer Complaint" inspection types from the filtered list
                if (!originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) &&
                        !originalInspectionTypesArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    // Print debug information
                    System.out.println("Inspection Type Name :- " + originalInspectionTypesArrayList.get(i).getTypeName());
                    System.out.println("================================== Added ==========================================");

                    // Create a new InspectionTypesModel object and set its properties
                    InspectionTypesModel inspectionTypes = new InspectionTypesModel();
                    inspectionTypes.setTypeID(originalInspectionTypesArrayList.get(i).getTypeID());
                    inspectionTypes.setTypeName(originalInspectionTypesArrayList.get(i).getTypeName());
                    inspectionTypes.setTypeFrequency(originalInspectionTypesArrayList.get(i).getTypeFrequency());

                    // Add the InspectionTypesModel object to the filtered list
                    inspectionTypesArrayList.add(inspectionTypes);
                }
            }
        }


        // Builds and attaches a new checkbox-mode adapter over inspectionTypesArrayList, and relies
        // on relativeLayoutBottom and regionRecyclerView having been looked up in onCreateView.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("types")) {
                ArrayList<InspectionTypesModel> types = (ArrayList<InspectionTypesModel>) arguments.getSerializable("types");
                for (int i = 0; i < types.size(); i++) {
                    for (int j = 0; j < inspectionTypesArrayList.size(); j++) {
                        if (types.get(i).getTypeID().equalsIgnoreCase(inspectionTypesArrayList.get(j).getTypeID())) {
                            inspectionTypesArrayList.get(j).setTypeSelected(true);
                        }
                    }
                }
            }
            genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, SearchInspectionTypeListFragment.this, SearchInspectionTypeListFragment.this, "",true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
            regionRecyclerView.setAdapter(genericInspectionTypeListAdapter);
        }

    }

    // Applies the theme color to UI elements
    public void applyTheme(String colorCode) {
        // colorCode must be a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; otherwise it throws IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        Drawable searchDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchDrawable, Color.parseColor(colorCode));
        DrawableCompat.setTintMode(searchDrawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList is available from API level 23 onwards.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        textViewTitle.setTextColor(Color.parseColor(colorCode));
    }

    /**
     * These are interface callbacks that this dialog does not use, so they are left empty.
     */
    @Override
    public void getFunction(ArrayList<String> inspectionTypesArrayList_, String isFrom) {

    }

    @Override
    public void getStatus(ArrayList<String> inspectionStatusArrayList_) {

    }

}
