/*
 * Shows a full-width dialog that lists every observation status from the local database. The user
 * can narrow the list with a search box and tick several entries, and the ticked ones go back to
 * the fragment that opened the dialog. onCreateView reads the database, marks any statuses passed
 * in under the "statuss" argument as already selected, and wires up the adapter, the search
 * watcher and the buttons. Nothing is returned until Done is pressed. The Done handler merges the
 * adapter's full list with the database list by status ID, copies the selected rows, and calls the
 * target fragment's onActivityResult with result code 902.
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
import zenvario.spcl.mobileapp.adapter.GenericStatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Search_Status_List_Fragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {

    private static final String TAG = "Search_Status_List_Fragment";
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private TextView textViewTitle;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericStatusListAdapter genericStatusListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    private String colorTheme;
    private Button buttonDone;
    private InputMethodManager inputManager;
    /**
     * Rows read from the database in onCreateView. Their selected flags are set from the
     * arguments, and the Done handler merges this list with the adapter's list.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> safety_internal_observation_statusDetailsArrayList = new ArrayList<>();
    private View view;
    private RelativeLayout relativeLayoutBottom;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature must be requested before the dialog's content is set, and
        // DialogFragment sets that content only after onCreateView returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //Navigate to home page
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The cast requires the host activity to be an AppBaseActivity, so any other host throws
        // ClassCastException when the logo is tapped.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }

        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The cast succeeds only if the handler hands back an ArrayList; other List types throw
        // ClassCastException here.
        safety_internal_observation_statusDetailsArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();

        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_observation_status_title));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_observation_status_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {

            // Only the presence of doShowCheckbox is checked, not its value. Without the key, no
            // adapter is built and the Done bar stays hidden.
            if (bundle.containsKey("doShowCheckbox")) {

                if (bundle.containsKey("statuss")) {
                    ArrayList<Safety_Internal_Observation_StatusDetails> statuss = (ArrayList<Safety_Internal_Observation_StatusDetails>) bundle.getSerializable("statuss");

                    // Pre-selection compares IDs ignoring case, so a passed ID "s1" ticks a
                    // database row "S1". Every matching database row is ticked, and passed IDs
                    // with no match are ignored.
                    for (int i = 0; i < statuss.size(); i++) {
                        for (int j = 0; j < safety_internal_observation_statusDetailsArrayList.size(); j++) {

                            if (statuss.get(i).getStatusID().equalsIgnoreCase(safety_internal_observation_statusDetailsArrayList.get(j).getStatusID())) {
                                safety_internal_observation_statusDetailsArrayList.get(j).setStatusSelected(true);
                            }
                        }
                    }
                }

                // The adapter gets this fragment as its row-click listener, whose callback is
                // empty, so ticks are read from the adapter's list only when Done is pressed.
                genericStatusListAdapter = new GenericStatusListAdapter(getActivity(), safety_internal_observation_statusDetailsArrayList, this, true);

                relativeLayoutBottom.setVisibility(View.VISIBLE);

            }

        }

        regionRecyclerView.setAdapter(genericStatusListAdapter);

        addTextListener();

        // Keeps the keyboard closed when the dialog opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after the views are found, since it recolours the title and search field.
        applyTheme(colorTheme);

        return view;

    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString();
                // Every edit, including deleting back to an empty field, passes the whole current
                // text to the adapter's filter.
                genericStatusListAdapter.getFilter().filter(query);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Done:

                // This local list shadows the field of the same name, which is why the next line
                // reaches the field through this.
                ArrayList<Safety_Internal_Observation_StatusDetails> safety_internal_observation_statusDetailsArrayList = genericStatusListAdapter.getOriginalArrayList();

                safety_internal_observation_statusDetailsArrayList.addAll(this.safety_internal_observation_statusDetailsArrayList);

                // A LinkedHashMap keyed by status ID drops duplicates. A later put replaces the
                // value but keeps the key's first position. For example, if the adapter list is
                // [A(id 1), B(id 2)] and the field list is [A'(id 1), B'(id 2)], the result is
                // [A', B'] in the adapter's order.
                Map<String, Safety_Internal_Observation_StatusDetails> temp = new LinkedHashMap<>();

                for (Safety_Internal_Observation_StatusDetails status : safety_internal_observation_statusDetailsArrayList) {
                    temp.put(status.getStatusID(), status);
                }

                // The merged list is rebuilt in place from the map's values, so it holds each ID
                // once.
                safety_internal_observation_statusDetailsArrayList.clear();
                safety_internal_observation_statusDetailsArrayList.addAll(temp.values());

                // Each selected row is copied into a new object carrying only ID, name and the
                // selected flag, so the result does not share the list's row objects.
                ArrayList<Safety_Internal_Observation_StatusDetails> tempStatusSelectedList = new ArrayList<>();

                for (int i = 0; i < safety_internal_observation_statusDetailsArrayList.size(); i++) {
                    if (safety_internal_observation_statusDetailsArrayList.get(i).isStatusSelected()) {

                        Safety_Internal_Observation_StatusDetails safety_internal_observation_statusDetails = new Safety_Internal_Observation_StatusDetails();
                        safety_internal_observation_statusDetails.setStatusID(safety_internal_observation_statusDetailsArrayList.get(i).getStatusID());
                        safety_internal_observation_statusDetails.setStatusName(safety_internal_observation_statusDetailsArrayList.get(i).getStatusName());
                        safety_internal_observation_statusDetails.setStatusSelected(true);

                        tempStatusSelectedList.add(safety_internal_observation_statusDetails);
                    }
                }

                Intent data = new Intent();
                data.putExtra("multiValue", true);
                data.putExtra("statuss", tempStatusSelectedList);
                // The result goes straight to the target fragment with result code 902. The
                // "multiValue" extra marks it as a list result, and the chosen rows are under
                // "statuss", the same key used for pre-selection.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 902, data);

                // The keyboard is hidden before dismiss while the search field still has a window
                // token.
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
        // Runs on every resume, making the dialog full width and only as tall as its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
    }

    public void applyTheme(String colorTheme) {

        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // colour it can parse.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable drawable = DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        // The search field's compound drawables take the theme colour through a tint list.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        textViewTitle.setTextColor(Color.parseColor(colorTheme));

    }

}
