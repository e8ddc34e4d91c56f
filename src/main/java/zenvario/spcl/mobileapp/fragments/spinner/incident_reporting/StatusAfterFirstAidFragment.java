/*
 * Lists the incident status-after-first-aid options from the local database in a full-height
 * bottom sheet and returns the user's choice to the fragment that opened it. Arguments set the
 * header text and decide between single-tap picking and multi-select with a Done bar. Typing in
 * the search box filters the adapter. A tap sends one name and ID back with result code 105, while
 * Done sends every checked name and ID with result code 104. Both paths go through the target
 * fragment's onActivityResult, hide the keyboard and close the sheet, and
 * getStatusAfterFirstAidList can append entries later and rebuild the adapter.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.app.Activity;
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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentStatusAfterFirstAidAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getStatusAfterFirstAidInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Handles the cancel icon and the Done button, receives row taps from the adapter, and accepts
 * list callbacks that refill the sheet.
 */
public class StatusAfterFirstAidFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getStatusAfterFirstAidInterface {
    private static final String TAG = "StatusAfterFirstAidFragment";
    private View view;
    /**
     * Replaced in onAttach by the attached context. Only the layout manager and the adapters built
     * after attachment read it.
     */
    private Context context = getActivity();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout progressbar, relativeLayoutBottom;
    private Button buttonDone;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView typeRecyclerView;
    private IncidentStatusAfterFirstAidAdapter statusAfterFirstAidAdapter;

    /**
     * Backing list given to each adapter built here. The database load replaces it,
     * getStatusAfterFirstAidList appends to it, and single taps index into it by position.
     */
    private ArrayList<StatusAfterFirstAidModel> statusAfterFirstAidArrayList = new ArrayList<>();

    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    /**
     * Used on both result paths to close the soft keyboard before the sheet is dismissed.
     */
    InputMethodManager inputManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;

    private Bundle arguments;

    private TextView txt_recent_transact;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host context for the LinearLayoutManager and the adapters created in
        // onCreateView.
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies setStyle only when it builds its dialog after onCreate, which is
        // why the bottom-sheet style is set here.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the dialog shows, its sheet is expanded at once instead of opening at the default
        // collapsed height, so the whole list and search box are visible.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_report_of, container, false);
        // Theme colour string later passed to Color.parseColor for the header, the search icon and
        // the Done button. It must be a form that parseColor accepts, such as #RRGGBB, or view
        // creation throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        // The no-title feature has to be requested before the dialog's content is added, and that
        // has not happened yet while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
            txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

            progressbar.setVisibility(View.GONE);

            spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
            imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
            imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logo tap assumes the host activity is an AppBaseActivity; under any
                    // other host the cast throws ClassCastException.
                    AppBaseActivity abs = (AppBaseActivity) getActivity();
                    abs.clickHomePage();

                }
            });
            statusAfterFirstAidArrayList.clear();

            // clear() empties the old list, and the database result then replaces the reference.
            // This is the list the adapter below receives.
            statusAfterFirstAidArrayList = (ArrayList<StatusAfterFirstAidModel>) spcl_databaseHandler.getIncidentStatusAfterFirstAidList();

            imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
            imageViewCancel.setOnClickListener(this);

            editTextSearchView = (EditText) view.findViewById(R.id.search);
            editTextSearchView.setHint("Search");

            mLayoutManager = new LinearLayoutManager(context);

            typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report_of);
            typeRecyclerView.setLayoutManager(mLayoutManager);

            relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

            buttonDone = (Button) view.findViewById(R.id.button_Done);
            buttonDone.setOnClickListener(this);

            arguments = getArguments();

            // An optional title argument replaces the header text; without it the layout's text
            // stays.
            if (arguments != null && arguments.containsKey("title")) {

                txt_recent_transact.setText(arguments.getString("title"));

            }

            // Only the presence of the doShowCheckbox key is checked, so even a false value turns
            // on multi-select. The flag is passed to the adapter, and the bottom bar with Done is
            // visible only in that mode.
            if (arguments != null && arguments.containsKey("doShowCheckbox")) {

                statusAfterFirstAidAdapter = new IncidentStatusAfterFirstAidAdapter(context, statusAfterFirstAidArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);

            } else {
                statusAfterFirstAidAdapter = new IncidentStatusAfterFirstAidAdapter(context, statusAfterFirstAidArrayList, this, false);
                relativeLayoutBottom.setVisibility(View.GONE);

            }


            typeRecyclerView.setAdapter(statusAfterFirstAidAdapter);
            // The watcher reads the adapter field each time the text changes, so it keeps working
            // after getStatusAfterFirstAidList replaces the adapter.
            addTextListener();
            //hiding the keyboard
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

            // The search icon is wrapped so that DrawableCompat can tint it with the theme colour.
            // SRC_IN keeps the icon's outline and fills it with that colour.
            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;

        }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The whole current text goes to the filter on every edit, not just the characters
                // that changed.
                statusAfterFirstAidAdapter.getFilter().filter(s.toString());
            }
        });


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView_Cancel: {
                dismiss();
            }
            break;

            case R.id.button_Done:

                // Gathers the rows the adapter marks selected, joining their names with commas and
                // adding their IDs to a JSON array of ints. For example, rows A (ID 3) and C (ID
                // 7) build ",A,C", which is trimmed below to "A,C", and [3,7]. With nothing
                // selected, the result is "" and [].
                JSONArray jsonFunction = new JSONArray();
                ArrayList<StatusAfterFirstAidModel> statusAfterFirstAidModels = statusAfterFirstAidAdapter.getStatusAfterFirstAidList();
                String str = "";
                for (int i = 0; i < statusAfterFirstAidModels.size(); i++) {
                    StatusAfterFirstAidModel model = statusAfterFirstAidModels.get(i);

                    if (model.isStatusAfterFirstAidSelected()) {

                        str = str + "," + model.getStatusAfterFirstAidName().toString();

                        // Each ID has to parse as an int; non-numeric text throws
                        // NumberFormatException before any result is sent.
                        jsonFunction.put(Integer.parseInt(model.getStatusAfterFirstAidID().toString()));



                    }

                }
                // drop the leading comma
                if (str != null && !str.isEmpty()) {
                    str = str.substring(1, str.length());
                }


                Intent intentBundle = new Intent();

                intentBundle.putExtra("statusAfterFirstAidName", str);
                intentBundle.putExtra("statusAfterFirstAidIds", jsonFunction.toString());

                // Needs a target fragment set by the opener; result code 104 marks this as the
                // multi-select result.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intentBundle);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }


    }

    /**
     * Single-tap path. It looks up the row by position in the fragment's own list, returns its
     * name and ID under the same extra keys as Done with result code 105, and then closes the
     * sheet.
     */
    @Override
    public void onRecyclerItemClicked(int position, String functionID, String functionName) {

        Intent intentBundle = new Intent();

        intentBundle.putExtra("statusAfterFirstAidName", statusAfterFirstAidArrayList.get(position).getStatusAfterFirstAidName());
        intentBundle.putExtra("statusAfterFirstAidIds", statusAfterFirstAidArrayList.get(position).getStatusAfterFirstAidID());

        getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intentBundle);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void getStatusAfterFirstAidList(ArrayList<StatusAfterFirstAidModel> statusAfterFirstAidModelsList) {

        statusAfterFirstAidArrayList.addAll(statusAfterFirstAidModelsList);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            statusAfterFirstAidAdapter = new IncidentStatusAfterFirstAidAdapter(context, statusAfterFirstAidArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            statusAfterFirstAidAdapter = new IncidentStatusAfterFirstAidAdapter(context, statusAfterFirstAidArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }
        typeRecyclerView.setAdapter(statusAfterFirstAidAdapter);
        progressbar.setVisibility(View.GONE);
    }
}
