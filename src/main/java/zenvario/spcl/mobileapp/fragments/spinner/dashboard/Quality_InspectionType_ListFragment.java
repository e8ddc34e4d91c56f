/*
 * Shows a themed dialog listing the inspection types for the department named in the arguments. A
 * search box filters the list as the user types. When "doShowCheckbox" is present, IDs from the
 * optional "types" argument are matched case-insensitively to pre-mark entries, the adapter is
 * created with its last argument set to true and the Done bar is shown. Done merges the adapter's
 * list with the loaded list into one entry per ID, copies the selected ones into new models and
 * returns them under "types" to the target fragment with result code
 * Constants.INSPECTION_TYPE_KEY. The theme color is applied last, after every view it touches has
 * been found.
 */
package zenvario.spcl.mobileapp.fragments.spinner.dashboard;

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
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Quality_InspectionType_ListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {
    private static final String TAG = Quality_InspectionType_ListFragment.class.getSimpleName();

    private TextView textViewTitle;
    private ImageView imageViewCancel;

    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;


    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    /**
     * Filled from the same department query as the list below. Pre-selection flags are set only on
     * that other list.
     */
    private ArrayList<InspectionTypesModel> originalInspectionTypesArrayList = new ArrayList<InspectionTypesModel>();
    /**
     * The list given to the adapter and appended on Done. Its models' typeSelected flags make up
     * the returned selection.
     */
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<InspectionTypesModel>();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Context context = getActivity();

    private View view;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    InputMethodManager inputManager;

    private String colorTheme;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature request must precede the dialog's content being set, so it is made
        // during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        inspectionTypesArrayList.clear();

        // Read before the lists are loaded because the department string inside it selects which
        // inspection types the database returns.
        Bundle bundle = getArguments();

        originalInspectionTypesArrayList.clear();
        originalInspectionTypesArrayList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType(bundle.getString("department"));

        inspectionTypesArrayList.clear();
        // Runs the department query a second time for the list that is shown. Its size is printed
        // to standard output.
        inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType(bundle.getString("department"));
        System.out.println("Inspection Type List Size :- " + inspectionTypesArrayList.size());


        // Initializing the Text View from the xml
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.inspection_type_list_screen_name));

        // Initializing the Image View from the xml
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        // Initializing the Edit Text from the xml
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        // Initializing the layout Manager for the recycler view
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Initializing the Bottom View
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        if (bundle != null && bundle.containsKey("doShowCheckbox")) {

            if (bundle.containsKey("types")) {
                ArrayList<InspectionTypesModel> inspectionTypesArrayList1 = (ArrayList<InspectionTypesModel>) bundle.getSerializable("types");
                // Compares every passed ID with every loaded ID, ignoring case. For example,
                // passed ["t1"] and loaded ["T1", "T2"] marks only T1. The work grows with the
                // product of the two sizes.
                for (int i = 0; i < inspectionTypesArrayList1.size(); i++) {
                    for (int j = 0; j < inspectionTypesArrayList.size(); j++) {
                        if (inspectionTypesArrayList1.get(i).getTypeID().equalsIgnoreCase(inspectionTypesArrayList.get(j).getTypeID())) {
                            inspectionTypesArrayList.get(j).setTypeSelected(true);
                        }
                    }
                }

            }
            // Created with the fragment as both of its listeners, an empty string, and true. The
            // bottom bar is made visible alongside it.
            genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, this, this, "", true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        }
        regionRecyclerView.setAdapter(genericInspectionTypeListAdapter);


        // Calling the method to set the listener in the Edit Text
        addTextListener();

        // Prevents the keyboard from opening by itself when the dialog shows the search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Must come after findViewById has set textViewTitle and editTextSearchView, because
        // applyTheme colors both. The theme string is also kept in colorTheme.
        applyTheme(colorTheme = spcl_universalFunctions.globalTheme());

        return view;
    }

    /**
     * Add text change Listener to Edit text
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Passes the whole current text to the adapter's filter on every change. An
                // emptied box passes "".
                genericInspectionTypeListAdapter.getFilter().filter(query.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume after the window exists, so the dialog fills the width and wraps its
        // height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onRecyclerItemClicked(int position, String identifier, String checkType) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                ArrayList<InspectionTypesModel> inspectionArrayList = new ArrayList<InspectionTypesModel>();
                // Starts from the adapter's list, then appends all shown models, so one type ID
                // can appear twice before deduplication.
                inspectionArrayList = genericInspectionTypeListAdapter.getInspectionArrayList();
                inspectionArrayList.addAll(inspectionTypesArrayList);

                // A repeated ID keeps its first position but takes the value from the last put.
                // For example, adapter [T1a] plus shown [T1b, T2b] gives T1 holding T1b, then T2.
                Map<String, InspectionTypesModel> map = new LinkedHashMap<String, InspectionTypesModel>();
                for (InspectionTypesModel obj : inspectionArrayList) {
                    map.put(obj.getTypeID(), obj);
                }

                inspectionArrayList.clear();
                // Keeping one entry per ID, in first-seen order
                inspectionArrayList.addAll(map.values());

                // Each selected type is copied into a new model with only its ID, its name and a
                // true flag, so the caller receives fresh objects.
                ArrayList<InspectionTypesModel> HSE_InspectionArray = new ArrayList<>();
                for (int i = 0; i < inspectionArrayList.size(); i++) {
                    if (inspectionArrayList.get(i).isTypeSelected()) {
                        InspectionTypesModel type = new InspectionTypesModel();
                        type.setTypeID(inspectionArrayList.get(i).getTypeID());
                        type.setTypeName(inspectionArrayList.get(i).getTypeName());
                        type.setTypeSelected(true);
                        HSE_InspectionArray.add(type);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", HSE_InspectionArray);
                // Returns the result by calling the target fragment directly, with its registered
                // request code and the shared inspection-type result code.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.INSPECTION_TYPE_KEY, intent);
                // Hides the keyboard using the search field's token before dismissing.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    /**
     * Required by get_click_data. Both callbacks are empty here.
     */
    public void getFunction(ArrayList<String> data, String currentFunction) {

    }

    public void getStatus(ArrayList<String> data) {

    }

    /**
     * Colors the toolbar through the universal functions helper, tints the search field's compound
     * drawables and colors the title text. Color.parseColor turns the theme string into a color
     * and throws IllegalArgumentException when the string cannot be parsed.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable toBeTinted = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable wrapDrawable = DrawableCompat.wrap(toBeTinted);
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_OVER);
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(colorTheme));
        editTextSearchView.setCompoundDrawableTintList(csl);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
