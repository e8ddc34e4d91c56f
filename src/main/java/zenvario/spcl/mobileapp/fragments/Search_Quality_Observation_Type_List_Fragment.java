/*
 * Shows a search dialog that lists the Quality module's observation types and returns the ones the
 * user ticks to the fragment that opened it. onCreateView loads every type from the local
 * database, keeps a subset chosen by the "isComplaint" argument, marks types passed in under
 * "types" as selected, and binds them to a checkbox adapter. Typing in the search box filters that
 * adapter. Pressing Done merges the adapter's list with the fragment's list, keeps one entry per
 * type ID, and sends copies of the selected entries back through the target fragment's
 * onActivityResult.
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
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Search_Quality_Observation_Type_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable,get_click_data {


    private static final String TAG = Search_Quality_Observation_Type_List_Fragment.class.getSimpleName();
    private View view;
    private Context context = getActivity();
    private InputMethodManager inputManager;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private Bundle arguments;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Every observation type the database holds for the "Quality" module, before any
     * argument-based filtering.
     */
    private ArrayList<ObservationTypeModel> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * The filtered subset shown in the list; starts empty, so if no "isComplaint" argument is
     * given nothing is added to it.
     */
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    public Search_Quality_Observation_Type_List_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        ///inflating the view
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Asks for a dialog window without a title bar; Android only accepts requestFeature before
        // the window's content is set, which is why it runs here while the view is still being
        // built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //InputMethodManager
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        ///Initializating the Database class
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        // The module name "Quality" selects which rows the database handler returns; the result
        // replaces the empty list from the field initializer.
        originalObservationTypeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_observation_type_title));


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);

        editTextSearchView.setHint(getString(R.string.sd_observation_type_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);


        arguments = getArguments();

        // "isComplaint" decides which types are offered: true keeps only four specific types,
        // false keeps all but one, and an absent key leaves the displayed list empty.
        if (arguments != null && arguments.containsKey("isComplaint")) {
            if (arguments.getBoolean("isComplaint")) {
                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                    System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getTypeName());

                    // Names are compared case-insensitively against the four Constants keys, so a
                    // type stored as "nc" would match a constant of "NC"; types whose name matches
                    // none of them are dropped.
                    if (originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
                            || originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                            || originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                            || originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                        System.out.println("==========================Matches==============================");
                        observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                    }
                }
            } else {

                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                    System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getTypeName());

                    // Unlike the complaint branch this comparison is case-sensitive, so only a
                    // name spelled exactly "Noteworthy" is excluded.
                    if (!originalObservationTypeArrayList.get(i).getTypeName().equals("Noteworthy")) {
                        System.out.println("==========================Added==============================");
                        observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                    }
                }
            }
        }

        // Types passed in under "types" are the caller's earlier selection; each is matched by ID,
        // ignoring case, against the displayed list, and the matching entry is flagged selected,
        // so the dialog reopens with the same ticks.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("types")) {
                ArrayList<ObservationTypeModel> observationTypeModels = (ArrayList<ObservationTypeModel>) arguments.getSerializable("types");
                for (int i = 0; i < observationTypeModels.size(); i++) {
                    for (int j = 0; j < observationTypeArrayList.size(); j++) {
                        if (observationTypeModels.get(i).getTypeID().equalsIgnoreCase(observationTypeArrayList.get(j).getTypeID())) {
                            observationTypeArrayList.get(j).setTypeSelected(true);
                        }
                    }
                }
            }
            // The adapter is built only inside this branch, with the current list, this fragment
            // as both listeners, an empty string, and true for the last argument.
            genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeArrayList, this, this, "", true);
            // Reveals the bottom bar that holds the Done button.
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        regionRecyclerView.setAdapter(genericObservationTypeListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        ///// Background Color And Font Color Set Here/////

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        return view;
    }

    /**
     * userdefined textwatcher listener to get the typed values in the EditText
     */
    public void addTextListener() {

        // Re-filters the adapter on every edit with the full current text; a cleared box passes an
        // empty string and the adapter's filter decides what that shows.
        editTextSearchView.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericObservationTypeListAdapter.getFilter().filter(charSequence.toString());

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

        switch (v.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:

                // Starts from the adapter's own list, which holds the selection flags the user
                // toggled, then appends the fragment's list so every displayed type is present at
                // least once.
                ArrayList<ObservationTypeModel> observationTypeModelArrayList = genericObservationTypeListAdapter.getOriginalArrayList();

                observationTypeModelArrayList.addAll(observationTypeArrayList);

                // A LinkedHashMap keyed by type ID collapses duplicates while keeping first-seen
                // order, and a later entry with the same ID replaces the earlier value. For
                // example, adapter list [A1, B1] plus fragment list [A2, C2] gives the map A→A2,
                // B→B1, C→C2, in the order A, B, C.
                final Map<String, ObservationTypeModel> mymap = new LinkedHashMap<>();

                //put your collections inside map
                for (ObservationTypeModel courses : observationTypeModelArrayList) {
                    mymap.put(courses.getTypeID(), courses);
                }

                // The merged list is cleared and refilled from the map values, so it ends up
                // holding one object per type ID.
                observationTypeModelArrayList.clear();

                observationTypeModelArrayList.addAll(mymap.values());

                ArrayList<ObservationTypeModel> selectedobservationTypeModelArrayList = new ArrayList<>();

                // Each selected entry is copied into a new model rather than returned as is; note
                // the copy's type name is filled from the source's display name.
                for (int i = 0; i <observationTypeModelArrayList.size() ; i++) {
                    if (observationTypeModelArrayList.get(i).isTypeSelected()) {
                        ObservationTypeModel observationTypeModelSelected = new ObservationTypeModel();
                        observationTypeModelSelected.setModuleName(observationTypeModelArrayList.get(i).getModuleName());
                        observationTypeModelSelected.setTypeID(observationTypeModelArrayList.get(i).getTypeID());
                        observationTypeModelSelected.setTypeName(observationTypeModelArrayList.get(i).getDisplayName());
                        observationTypeModelSelected.setTypeSelected(true);

                        selectedobservationTypeModelArrayList.add(observationTypeModelSelected);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", selectedobservationTypeModelArrayList);
                // The result goes straight to the target fragment's onActivityResult with result
                // code 901 and a "multiValue" flag, so the opener must have set itself as target
                // first, and its handler must recognise 901 and read "types".
                getTargetFragment().onActivityResult(getTargetRequestCode(), 901, intent);
                // The keyboard is hidden before dismiss, while the search field still has a window
                // token.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemtype, String id) {

    }

    @Override
    public void onResume() {

        super.onResume();
        // Widens the dialog to the full screen width with height fitted to its content; it is set
        // here because the dialog window is shown and laid out by the time onResume runs.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void getFunction(ArrayList<String> functions,String listfor) {

    }

    @Override
    public void getStatus(ArrayList<String> observationsubtype) {

    }

    /**
     * Method used for applying style for some widgets
     */
    public void applyTheme(String theme) {

        // Colours the activity's toolbar and then tints the search field's drawables and the title
        // with the same theme colour. Color.parseColor throws IllegalArgumentException if the
        // theme string is not a colour it can parse, such as "#1E88E5".
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);

        Drawable compoundDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(compoundDrawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(compoundDrawable, PorterDuff.Mode.SRC_OVER);

        // Applies the theme colour as a single tint list, so the search field's compound drawables
        // take it in every state.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        textViewTitle.setTextColor(Color.parseColor(theme));

    }


}
