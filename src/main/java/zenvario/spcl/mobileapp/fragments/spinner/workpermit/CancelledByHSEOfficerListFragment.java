/*
 * Shows a bottom-sheet list of cancelled-by HSE officers (ActionByDetail rows) and sends the
 * user's choice back to the target fragment through onActivityResult. It has two modes, chosen in
 * onCreateView by whether the arguments contain "doShowCheckbox". Multi-select mode loads the list
 * from the local database, shows a Done button, and returns the selected names as one comma-joined
 * string with result code 102. Single-select mode takes the list from the "HSEOfficerList"
 * argument and returns the tapped row's ID and name with result code 124. A search box filters the
 * adapter on every keystroke, and the filter is cleared when a pick is returned and in onPause.
 */
package zenvario.spcl.mobileapp.fragments.spinner.workpermit;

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

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericCancelledByHSEOfficerAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CancelledByHSEOfficerListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows handed to the adapter; onRecyclerItemClicked indexes this list with the clicked
     * position.
     */
    public ArrayList<ActionByDetail> actionByList = new ArrayList<>();
    public GenericCancelledByHSEOfficerAdapter genericCancelledByHSEOfficerAdapter;

    private View view;
    private TextView textViewTitle;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    /**
     * onAttach replaces this with the attached context, which the layout manager and the adapter
     * then use.
     */
    private Context context = getActivity();
    InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Kept past onCreateView so the Done handler can read "position" later.
     */
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private String colorTheme;
    private static final String TAG = "CancelledByHSEOfficerListFragment";
    private TextView textView_select;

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's BottomSheetDialog style to the dialog this fragment creates.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs once the dialog is shown and sets the sheet to STATE_EXPANDED, so the list is not
        // left half-collapsed at the default peek height.
        getDialog().setOnShowListener(d -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // open the sheet fully expanded
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Removes the dialog's title bar, so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Every action-by record from the database; the single-select branch below replaces this
        // list with the one passed in the arguments.
        actionByList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys();

        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Taps on the logo leave the picker for the home page; the cast requires the host activity
        // to be an AppBaseActivity.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_work_permit_select_cancelled_by_hse_officer_title));

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_work_permit_search_hint_cancelled_by_hse_officer_title));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();
        // The "doShowCheckbox" key chooses the mode: when present, rows get checkboxes (adapter
        // flag true) and the Done bar is shown; otherwise a single tap picks one row and the bar
        // is hidden.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            genericCancelledByHSEOfficerAdapter = new GenericCancelledByHSEOfficerAdapter(context, actionByList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            // Single-select mode shows only the officers the caller passed under "HSEOfficerList",
            // not the database list.
            actionByList = (ArrayList<ActionByDetail>) arguments.getSerializable("HSEOfficerList");
            genericCancelledByHSEOfficerAdapter = new GenericCancelledByHSEOfficerAdapter(context, actionByList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericCancelledByHSEOfficerAdapter);

        // With no rows there is nothing to search, so the search box is disabled and cannot take
        // focus.
        if (actionByList.size() < 1) {
            editTextSearchView.setEnabled(false);
            editTextSearchView.setClickable(false);
            editTextSearchView.setFocusable(false);
        } else {
            editTextSearchView.setEnabled(true);
            editTextSearchView.setClickable(true);
            editTextSearchView.setFocusable(true);
        }

        addTextListener();

        // Keeps the soft keyboard closed when the sheet opens, even though the search box can take
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Hooks the search box to the adapter's filter; only onTextChanged does any work.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters with the whole current text, not just the change, so typing "ab" filters
                // first on "a" and then on "ab".
                genericCancelledByHSEOfficerAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_Done:
                // The caller's row index, sent back unchanged so the caller knows which of its
                // entries the names belong to.
                int position = arguments.getInt("position");
                System.out.println("POSITION :- " + position);
                ArrayList<ActionByDetail> projectList = genericCancelledByHSEOfficerAdapter.getProjectList();
                String engineerNames = "";
                // Each selected name is added with a comma before it; picking "A" and then "B"
                // builds ",A,B".
                for (int i = 0; i < projectList.size(); i++) {
                    ActionByDetail contact = projectList.get(i);
                    if (contact.isActionBySelected()) {
                        engineerNames = engineerNames + "," + contact.getActionByName().toString();
                    }
                }

                // drop the leading comma
                if (!engineerNames.isEmpty())
                    engineerNames = engineerNames.substring(1, engineerNames.length());

                // Multi-select result: "engineerName" holds the joined names ("A,B" in the example
                // above, "" if none was ticked) and "position" holds the echoed index.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("engineerName", engineerNames);
                returnIntent.putExtra("position", position);
                // The result goes straight to the target fragment's onActivityResult, so the
                // caller must have set a target fragment and request code before showing this
                // sheet.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, returnIntent);
                // Closes the keyboard before dismissing so it does not stay open over the caller's
                // screen.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;

        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String action) {
        // Single-select result: the ID and name of the row at the clicked position.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("cancelledByHSEOfficerID", actionByList.get(position).getActionByID());
        returnIntent.putExtra("cancelledByHSEOfficerName", actionByList.get(position).getActionByName());
        // Clears the search so the adapter shows the full list again before the sheet closes.
        genericCancelledByHSEOfficerAdapter.getFilter().filter("");
        // Result code 124 tells the caller this is a single HSE-officer pick, unlike the 102 sent
        // by Done.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 124, returnIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the search filter whenever the sheet is paused, so the adapter is not left on a
        // narrowed list.
        genericCancelledByHSEOfficerAdapter.getFilter().filter("");
    }

    /**
     * Colours the toolbar, title and search icon with the app-wide theme colour; Color.parseColor
     * throws IllegalArgumentException if themeColor is not a colour string it can parse, such as
     * "#RRGGBB".
     */
    public void applyTheme(String themeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        textViewTitle.setTextColor(Color.parseColor(themeColor));

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // Tints the search box's compound drawables, including the search icon, with the theme
        // colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
    }
}
