/*
 * Shows a full-width dialog listing HSE observation types that the user can search and tick, then
 * hands the ticked types back to the fragment that opened it. onCreateView loads every HSE type
 * from the database, narrows them by the "isComplaint" argument, marks those whose IDs appear in
 * the "types" argument, and builds the adapter only when "doShowCheckbox" is present. A text
 * watcher forwards each edit of the search field to the adapter's filter. On Done, onClick merges
 * the adapter's list with the local one, keeps one entry per type ID, and returns copies of the
 * selected entries to the target fragment with result code 901.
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

/**
 * Class For Search HSE Observation Type List Fragment
 */

public class Search_HSE_Observation_Type_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {

    private static final String TAG = Search_HSE_Observation_Type_List_Fragment.class.getSimpleName();

    private View view;
    private Context context = getActivity();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;

    private InputMethodManager inputManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private RecyclerView regionRecyclerView;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Every HSE observation type read from the database; the isComplaint rules copy from it, and
     * it is not itself given to the adapter.
     */
    private ArrayList<ObservationTypeModel> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * The subset given to the adapter; its elements are the same objects as in the source list, so
     * setting a selection flag on one also changes the other.
     */
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();

    private Bundle arguments;
    private SPCL_UniversalFunctions spcl_universalFunctions;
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
        // Tapping the logo asks the host activity to go to the home page; the cast assumes the
        // dialog is hosted by an AppBaseActivity and throws ClassCastException otherwise.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // The cast requires the handler to return an ArrayList; any other List implementation
        // would throw ClassCastException here.
        originalObservationTypeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("HSE");
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_observation_type_title));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_observation_type_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // The bottom bar that holds the Done button; it is made visible only in checkbox mode
        // below.
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        // Without arguments or without the "isComplaint" key, nothing is copied and the list stays
        // empty. When the flag is true, only four types are kept, compared ignoring case; when it
        // is false, every type except "Noteworthy" is kept.
        if (arguments != null) {
            if (arguments.containsKey("isComplaint")) {
                if (arguments.getBoolean("isComplaint")) {
                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                        System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getTypeName());
                        if (originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) ||
                                originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) ||
                                originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) ||
                                originalObservationTypeArrayList.get(i).getTypeName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                            System.out.println("==========================Matches==============================");
                            observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                        System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getTypeName());
                        // This comparison is case-sensitive, unlike the one above: a type stored
                        // as "noteworthy" would still be added, and only an exact "Noteworthy" is
                        // dropped.
                        if (!originalObservationTypeArrayList.get(i).getTypeName().equals("Noteworthy")) {
                            System.out.println("==========================Added==============================");
                            observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                        }
                    }
                }
            }
        }
        // Only the presence of "doShowCheckbox" is tested, not its value, and this block is the
        // only place the adapter is created, so the list, the search filter and the Done button
        // all rely on that key being passed.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {
                // Pre-selects every shown type whose ID matches, ignoring case, an ID in the
                // "types" argument; each incoming type is compared against every shown type, so a
                // repeated ID simply sets the same flag again. Flags are only set to true here,
                // never cleared.
                if (arguments.containsKey("types")) {
                    ArrayList<ObservationTypeModel> observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) arguments.getSerializable("types");
                    for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                        for (int j = 0; j < observationTypeArrayList.size(); j++) {
                            if (observationTypeModelArrayList.get(i).getTypeID().equalsIgnoreCase(observationTypeArrayList.get(j).getTypeID())) {
                                observationTypeArrayList.get(j).setTypeSelected(true);
                            }
                        }
                    }
                }
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeArrayList, this, this, "", true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }

        regionRecyclerView.setAdapter(genericObservationTypeListAdapter);
        // The watcher reads the adapter field on each keystroke, so the adapter must already exist
        // by the time the user types.
        addTextListener();

        // Keeps the soft keyboard hidden when the dialog opens, even though the search field can
        // take focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Both get_click_data callbacks are left empty; this dialog receives nothing through them.
     */
    @Override
    public void getFunction(ArrayList<String> arrayIDList, String opsFromIntent) {
    }


    @Override
    public void getStatus(ArrayList<String> arrayList) {

    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit passes the whole current text, not just the change, to the adapter's
                // Filter, which per android.widget.Filter filters off the main thread and
                // publishes on it. Typing "ab" triggers two runs, one for "a" and one for "ab".
                genericObservationTypeListAdapter.getFilter().filter(query.toString());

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                // The adapter's list is taken as the base and the local list is appended, so a
                // flag set through either list reaches the merge; the addAll and clear below act
                // on the list object returned here.
                ArrayList<ObservationTypeModel> tempObservationTypeArrayList = genericObservationTypeListAdapter.getOriginalArrayList();
                tempObservationTypeArrayList.addAll(observationTypeArrayList);
                // Keeps one entry per type ID: a repeated ID keeps the position of its first
                // appearance but holds the object put last. Example: adapter list [A(1), B(2)]
                // plus local list [A'(1), B'(2)] gives keys 1 and 2 holding A' and B', so four
                // entries shrink to two.
                Map<String, ObservationTypeModel> tpsMap = new LinkedHashMap<>();
                for (ObservationTypeModel item : tempObservationTypeArrayList) {
                    tpsMap.put(item.getTypeID(), item);
                }
                tempObservationTypeArrayList.clear();
                tempObservationTypeArrayList.addAll(tpsMap.values());
                // This local list shadows the field of the same name; it holds new models built
                // from the selected entries, so the receiver gets objects separate from those in
                // the adapter.
                ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
                for (int i = 0; i < tempObservationTypeArrayList.size(); i++) {
                    if (tempObservationTypeArrayList.get(i).isTypeSelected()) {
                        ObservationTypeModel observationTypeModel = new ObservationTypeModel();
                        observationTypeModel.setModuleName(tempObservationTypeArrayList.get(i).getModuleName());
                        observationTypeModel.setTypeID(tempObservationTypeArrayList.get(i).getTypeID());
                        // The copy's type name comes from getDisplayName, not getTypeName, so the
                        // receiver sees the display text in the name field.
                        observationTypeModel.setTypeName(tempObservationTypeArrayList.get(i).getDisplayName());
                        observationTypeModel.setTypeSelected(true);
                        observationTypeArrayList.add(observationTypeModel);
                    }
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra("multiValue", true);
                returnIntent.putExtra("types", observationTypeArrayList);
                // The result is delivered by calling the target fragment's onActivityResult
                // directly with code 901, so the opener must have set itself as target; without
                // one, getTargetFragment returns null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 901, returnIntent);
                // Hides the keyboard using the search field's window token before dismissing,
                // while that window still exists.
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
     * Item clicks are ignored here; selection is read from each model's isTypeSelected flag when
     * Done is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int id1, String leadingImgPath, String textMessage) {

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
     * parse throws IllegalArgumentException. The toolbar background, the search field's
     * compound-drawable tint and the title text all take this one colour.
     */
    public void applyTheme(String colorSet) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorSet);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorSet));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorSet)));
        textViewTitle.setTextColor(Color.parseColor(colorSet));
    }
}
