/*
 * Shows a dialog listing the observation types for one module from the local database, lets the
 * user filter them by typing and tick several, and returns the ticked ones to the fragment that
 * opened it. onCreateView loads the list, marks the types passed in the arguments as selected and
 * binds an adapter. The search field's watcher drives the adapter's filter. When Done is clicked,
 * onClick merges and dedupes the lists, then copies the selected entries into an Intent and passes
 * it to the target fragment's onActivityResult.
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Of the interfaces implemented, only View.OnClickListener does any work here; the recycler and
 * get_click_data callbacks below are empty.
 */
public class Search_Observation_Type_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {
    private static final String TAG = Search_Observation_Type_List_Fragment.class.getSimpleName();
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private TextView textViewTitle;
    private Context context = getActivity();
    private String colorTheme;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Holds the module's types as returned by the database. onCreateView replaces this list and
     * sets its selection flags from the arguments, and Done merges it with the adapter's list.
     */
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The window feature has to be requested before the dialog's content is set, which is why
        // this runs in onCreateView; it removes the title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The cast requires the handler to return an ArrayList; any other List type would throw
        // ClassCastException here.
        observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("HSE");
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
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        Bundle bundle = getArguments();
        if (bundle != null) {
            // Multi-select mode depends only on the key "doShowCheckbox" being present; its value
            // is never read. The adapter is created and the Done bar shown only in this branch.
            if (bundle.containsKey("doShowCheckbox")) {

                if (bundle.containsKey("types")) {

                    // These are types chosen earlier and passed back by the caller. Each one whose
                    // ID matches a stored type, ignoring case, marks that stored type selected, so
                    // a passed "t1" ticks a stored "T1". Passed IDs with no stored match are
                    // ignored, and duplicates just set the same flag again.
                    ArrayList<ObservationTypeModel> selectedObservationTypeModelArrayList = (ArrayList<ObservationTypeModel>) bundle.getSerializable("types");

                    for (int i = 0; i < selectedObservationTypeModelArrayList.size(); i++) {

                        for (int j = 0; j < observationTypeModelArrayList.size(); j++) {
                            if (selectedObservationTypeModelArrayList.get(i).getTypeID().equalsIgnoreCase(observationTypeModelArrayList.get(j).getTypeID())) {
                                observationTypeModelArrayList.get(j).setTypeSelected(true);
                            }
                        }
                    }
                }
                // The adapter is built after the pre-marking, so the first draw already shows the
                // earlier choices as ticked.
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeModelArrayList, this, this, "", true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);

            }

        }


        regionRecyclerView.setAdapter(genericObservationTypeListAdapter);
        // The watcher is attached after the adapter is set, because every keystroke calls straight
        // into genericObservationTypeListAdapter.
        addTextListener();
        // Keeps the keyboard closed when the dialog opens, even though the layout contains an edit
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }


    /**
     * Search text change listener
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                String text = s1.toString();
                // The whole current text, including an empty string, goes to the adapter's Filter
                // on each change. Android's Filter runs the filtering off the UI thread and
                // publishes the results back on it.
                genericObservationTypeListAdapter.getFilter().filter(text);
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
        int id = v.getId();
        switch (id) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                // The adapter's original list gets the database list appended, and a LinkedHashMap
                // keyed by type ID then keeps one entry per ID. A repeated key keeps its first
                // position but takes the later object: [A, B] + [A', B', C] yields A', B', C, in
                // that order.
                ArrayList<ObservationTypeModel> arrayListFromAdapter = genericObservationTypeListAdapter.getOriginalArrayList();
                arrayListFromAdapter.addAll(observationTypeModelArrayList);
                Map<String, ObservationTypeModel> equipmentTypeModelMap = new LinkedHashMap<String, ObservationTypeModel>();

                for (ObservationTypeModel m : arrayListFromAdapter) {
                    equipmentTypeModelMap.put(m.getTypeID(), m);
                }

                // Refills the same list object with the merged values, in the map's insertion
                // order.
                arrayListFromAdapter.clear();
                arrayListFromAdapter.addAll(equipmentTypeModelMap.values());


                // Each selected entry is copied into a fresh model that carries only the module
                // name, the ID, the display name (stored as the type name) and the selected flag.
                ArrayList<ObservationTypeModel> selectedObservationTypeModelArrayList = new ArrayList<>();
                for (int i = 0; i < arrayListFromAdapter.size(); i++) {
                    if (arrayListFromAdapter.get(i).isTypeSelected()) {
                        ObservationTypeModel observationTypeModel = new ObservationTypeModel();
                        observationTypeModel.setModuleName(arrayListFromAdapter.get(i).getModuleName());
                        observationTypeModel.setTypeID(arrayListFromAdapter.get(i).getTypeID());
                        observationTypeModel.setTypeName(arrayListFromAdapter.get(i).getDisplayName());
                        observationTypeModel.setTypeSelected(true);
                        selectedObservationTypeModelArrayList.add(observationTypeModel);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", selectedObservationTypeModelArrayList);
                // The Intent goes straight to the target fragment's onActivityResult, with the
                // request code the caller set and 901 as the result code. The caller must have set
                // a target fragment before showing this dialog, or getTargetFragment returns null
                // here.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 901, intent);
                // The keyboard is hidden through the search field's window token before the dialog
                // is dismissed.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width fills the screen and the height wraps the list; this is set in onResume, once
        // the dialog's window exists and is shown.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Empty, because selection state lives in each model's flag, which the Done handler reads.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String type) {


    }

    @Override
    public void getFunction(ArrayList<String> result, String datename) {

    }

    @Override
    public void getStatus(ArrayList<String> status) {

    }


    /**
     * apply theme on the view
     * @param color
     */
    public void applyTheme(String color) {
        // Colors the toolbar through the helper, then tints the search field's compound drawables
        // and the title text with the same color.
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(mWrappedDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(mWrappedDrawable, PorterDuff.Mode.SRC_OVER);
        // Color.parseColor accepts forms such as "#RRGGBB" or a color name and throws
        // IllegalArgumentException on anything else, so globalTheme has to return one of those
        // forms.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        textViewTitle.setTextColor(Color.parseColor(color));
    }

}
