/*
 * Shows the user's assigned verticals in a bottom sheet and returns the choice to the target
 * fragment with result code 106. onCreateView loads the verticals from the local database, drops
 * repeated vertical ids, wires the search box to the adapter's filter and picks single-tap or
 * checkbox mode from the arguments. A tap on a row returns one id and name at once, while checkbox
 * mode returns every ticked vertical when Done is pressed. getVerticalList can later append more
 * rows and rebuild the adapter, so it needs the views that onCreateView sets up.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.VerticalListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getVerticalListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class VerticalListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getVerticalListInterface {
    private static final String TAG = "FunctionListFragment";

    private View view;
    private EditText editTextSearchView;
    private RecyclerView verticalRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list the adapter is built on, holding each vertical id once after onCreateView; row
     * clicks read from it by position.
     */
    private List<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
    private VerticalListAdapter verticalListAdapter;
    /**
     * getActivity() is called before the fragment is attached here; onAttach overwrites this with
     * the real context.
     */
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Bundle arguments;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom, progressbar;
    InputMethodManager inputManager;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView txt_recent_transact;
    /**
     * Raw result of the database query, which may repeat vertical ids; only its first occurrence
     * of each id is copied into verticalDetailArrayList.
     */
    private List<VerticalDetails> levelArrayList = new ArrayList<>();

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

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Opens the sheet fully expanded as soon as it is shown, instead of at its default partial
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_vertical_list, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Window features have to be requested before the dialog's content view is set, so this is
        // done here rather than after the view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        // Collect the assigned verticals, skipping duplicate vertical ids
        verticalDetailArrayList.clear();
        levelArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
        // Ids are compared with equals and hashCode of whatever getVerticalID returns. The list
        // was just cleared, so the first loop adds nothing and the set starts empty; for ids 3, 5,
        // 3 the rows kept are the first 3 and 5.
        Set<Object> seenVerticalIds = new HashSet<>();
        for (VerticalDetails vertical : verticalDetailArrayList) {
            seenVerticalIds.add(vertical.getVerticalID());
        }
        for (VerticalDetails vertical : levelArrayList) {
            if (!seenVerticalIds.contains(vertical.getVerticalID())) {
                verticalDetailArrayList.add(vertical);
                seenVerticalIds.add(vertical.getVerticalID());
            }
        }

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        verticalRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Vertical);
        verticalRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        // An optional "title" argument replaces the heading text from the layout.
        if (arguments != null && arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }

        // Only the presence of the "doShowCheckbox" key matters, not its value; with it the
        // adapter shows checkboxes and the bottom bar holding Done is visible.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        verticalRecyclerView.setAdapter(verticalListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color, so every tint below depends on globalTheme returning one.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        // The drawable is wrapped before tinting so the tint is applied through DrawableCompat on
        // all API levels.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Must run after verticalListAdapter is assigned, since the watcher dereferences that field on
     * every change; because it reads the field each time, it also follows the adapter swapped in
     * by getVerticalList.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Every keystroke re-filters with the whole current text, so deleting characters
                // widens the match again.
                verticalListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //nothing

            }

            @Override
            public void afterTextChanged(Editable s) {
                //nothing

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

                // Collects the ticked verticals as a comma-separated name string and a JSON array
                // of integer ids, in adapter order.
                JSONArray jsonArray = new JSONArray();
                List<VerticalDetails> verticalArrayList = verticalListAdapter.getVericalList();

                String verticalName = "";
                for (int i = 0; i < verticalArrayList.size(); i++) {

                    VerticalDetails verticalDetails = verticalArrayList.get(i);

                    if (verticalDetails.isVerticalSelected()) {
                        // Each name is prefixed with a comma, so ticking "A" then "B" builds
                        // ",A,B", which the substring below turns into "A,B".
                        verticalName += ("," + verticalDetails.getVerticalName().toString());

                        // The id's string form must be a plain integer, or Integer.parseInt throws
                        // NumberFormatException; ids 3 and 5 give "[3,5]".
                        jsonArray.put(Integer.parseInt(verticalDetails.getVerticalID().toString()));
                    }


                }

                // Drop the leading comma
                if (!verticalName.isEmpty())
                    verticalName = verticalName.substring(1, verticalName.length());

                Intent intent = new Intent();
                intent.putExtra("verticalName", verticalName);
                intent.putExtra("verticalIds", jsonArray.toString());

                // The target fragment receives the result directly, with 106 as the result code;
                // the keys here are "verticalName" and "verticalIds".
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        106, intent);
                // The keyboard is hidden before dismiss() while the search box still has a window
                // token.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(),
                        0);
                dismiss();

                break;

        }

    }

    /**
     * Single-tap mode: returns the id and name of the row at position i under "verticalID" and
     * "verticalName", with the same code 106 as the Done path.
     */
    @Override
    public void onRecyclerItemClicked(int i, String moduleName, String vertical) {

        Intent intent = new Intent();
        intent.putExtra("verticalID", verticalDetailArrayList.get(i).getVerticalID());
        intent.putExtra("verticalName", verticalDetailArrayList.get(i).getVerticalName());

        getTargetFragment().onActivityResult(getTargetRequestCode(),
                106, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(),
                0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Appends the given rows to the backing list without the id check done in onCreateView, then
     * builds a fresh adapter in the same checkbox mode from the arguments. It uses
     * relativeLayoutBottom, verticalRecyclerView and progressbar, so it must only be called after
     * onCreateView.
     */
    @Override
    public void getVerticalList(ArrayList<VerticalDetails> verticalNewArrayList) {

        verticalDetailArrayList.addAll(verticalNewArrayList);

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        verticalRecyclerView.setAdapter(verticalListAdapter);
        // Hides the loading indicator once the new rows are in place.
        progressbar.setVisibility(View.GONE);
    }

}
