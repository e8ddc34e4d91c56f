/*
 * Shows a full-height bottom sheet listing meeting options read from the local database, chosen by
 * the "title" argument, with a search box that filters the rows as the user types. onCreate
 * applies the sheet style, and onCreateView loads the rows, builds the adapter and attaches the
 * text watcher. A row tap comes back through onRecyclerItemClicked, which picks a result code from
 * the same title and hands the row's key and name to the target fragment through dismissList
 * before closing. The caller must set a target fragment and request code before showing the sheet.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericMeetingListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Action_DashBoard_Bottom_Sheet extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "ActionByListFragment";

    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericMeetingListAdapter genericMeetingListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private InputMethodManager inputManager;
    private View view;
    private TextView txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * These are the rows shown by the adapter. The database branches and filterMeetingTypes
     * replace this reference rather than adding to it, so only the list assigned last before the
     * adapter is built is displayed.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
    private TextView textViewTitle;
    private String departmentName = "";
    private String projectID = "";
    private boolean progressCheck = false;
    private Context context = getActivity();
    RelativeLayout progressBar;
    /**
     * Holds a copy of the "title" argument, read again on each row tap to choose the result code.
     * It stays empty when no title is passed, and then taps send nothing.
     */
    private String valType = "";
    private LinearLayout lltopSelect;
    FragmentManager fragmentManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // setStyle runs during onCreate, before the dialog is created, so the BottomSheetDialog
        // theme takes effect on it.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once shown, the sheet is forced to the expanded state, so the whole list and search box
        // are visible instead of the collapsed peek height; design_bottom_sheet is the Material
        // container that holds this fragment's view.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.action_dashboard_bottom_sheet, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        progressBar = view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        fragmentManager = getFragmentManager();
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        Bundle htlStatusBundle = getArguments();
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        userGroupsArrayList.clear();
        // "Select" loads every meeting type and narrows it to the two add entries; the title text
        // is set only after filtering.
        if (htlStatusBundle != null && htlStatusBundle.containsKey("title")) {
            valType = htlStatusBundle.getString("title");
            if (htlStatusBundle.getString("title").equals("Select")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingType();
                filterMeetingTypes();
                textViewTitle.setText(htlStatusBundle.getString("title"));
            }
        }
        // This is a second check on the same argument, and "Select" matches none of its branches.
        // The else branch runs only when the bundle or its "title" key is missing. For example,
        // title "SubType" loads meeting sub types, while an unrecognised title leaves the cleared,
        // empty list.
        if (htlStatusBundle != null && htlStatusBundle.containsKey("title")) {
            valType = htlStatusBundle.getString("title");
            if (htlStatusBundle.getString("title").equals("Type")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingType();
                textViewTitle.setText(htlStatusBundle.getString("title"));
            }

            if (htlStatusBundle.getString("title").equals("SubType")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingSubType();
                textViewTitle.setText(htlStatusBundle.getString("title"));
            }

            if (htlStatusBundle.getString("title").equals("Category")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingCatagory();
                textViewTitle.setText(htlStatusBundle.getString("title"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }

        /* Get the views */
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        // The cancel icon routes to this fragment's onClick, which only dismisses.
        imageViewCancel.setOnClickListener(this);

        /* Init and setup Recyclerview with data */
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the list chosen above. Search filtering happens inside the adapter,
        // so userGroupsArrayList itself is never narrowed by typing.
        genericMeetingListAdapter = new GenericMeetingListAdapter(context, userGroupsArrayList, this, false);
        regionRecyclerView.setAdapter(genericMeetingListAdapter);

        // This must run after the adapter exists, because the watcher calls
        // genericMeetingListAdapter on every keystroke.
        addTextListener();

        // Keeps the keyboard closed when the sheet opens, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);


        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // All rows were read synchronously above, so the progress indicator is hidden before the
        // view is returned.
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Themes the host toolbar through the helper and the title text. On API 23 and above it also
     * themes the search field's compound drawable tint. Each Color.parseColor call throws
     * IllegalArgumentException if the theme string is not a colour like "#RRGGBB".
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable imgSearch = getResources().getDrawable(R.drawable.ic_search_blue);
        imgSearch = DrawableCompat.wrap(imgSearch);
        DrawableCompat.setTint(imgSearch, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(imgSearch, PorterDuff.Mode.SRC_OVER);
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    /*
        filter the list as the search text changes
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's Filter, which, per
                // Android's Filter contract, filters off the main thread and then publishes the
                // matching rows; clearing the box passes an empty string.
                genericMeetingListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Keeps only rows whose value is exactly "Meeting" or "Inspection" and renames them in place
     * to "Add Meeting" and "Add Inspection", keeping their order. For example, values [Meeting,
     * Audit, Inspection] become [Add Meeting, Add Inspection]. A row with a null value is skipped
     * because equals is called on the literal, and duplicates are kept. The renamed objects are
     * the ones returned by the database handler.
     */
    private void filterMeetingTypes() {
        ArrayList<UserGroups> filteredList = new ArrayList<>();

        for (UserGroups item : userGroupsArrayList) {
            if ("Meeting".equals(item.getValue()) || "Inspection".equals(item.getValue())) {

                if (item.getValue().equals("Meeting")) {
                    item.setValue("Add Meeting");
                    filteredList.add(item);
                } else if (item.getValue().equals("Inspection")) {
                    item.setValue("Add Inspection");
                    filteredList.add(item);
                }
            }
        }

        userGroupsArrayList = filteredList;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener; it closes the sheet without
        // sending a result.
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String key) {
        System.out.println("CLICK :" + name + " Key: " + key);
        // The title maps to a result code: "Select" and "Type" send ACTION_BY_KEY, "SubType" sends
        // HST_TYPE_KEY and "Category" sends INCIDENT_TYPE_KEY. valType equals at most one of
        // these, so at most one dismissList runs, and any other value leaves the sheet open.
        if (valType.equals("Select")) {
            dismissList(key, name, Constants.ACTION_BY_KEY);
        }

        if (valType.equals("Type")) {
            dismissList(key, name, Constants.ACTION_BY_KEY);
        }
        if (valType.equals("SubType")) {
            dismissList(key, name, Constants.HST_TYPE_KEY);
        }
        if (valType.equals("Category")) {
            dismissList(key, name, Constants.INCIDENT_TYPE_KEY);
        }
    }

    /**
     * Delivers the choice by calling the target fragment's onActivityResult directly, with the
     * request code from setTargetFragment and the per-title code as result code. The extras
     * "meetingKey" and "meetingName" carry the row's key and display name. The keyboard is hidden
     * with the search field's window token before dismiss, while the view is still attached.
     */
    private void dismissList(String key, String name, int intenetKey) {
        Intent intent = new Intent();
        intent.putExtra("meetingKey", key);
        intent.putExtra("meetingName", name);
        getTargetFragment().onActivityResult(getTargetRequestCode(), intenetKey, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This shared flag is raised on every stop, whether the sheet closed by a selection, by
        // the cancel icon, or because the app went to the background.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }
}
