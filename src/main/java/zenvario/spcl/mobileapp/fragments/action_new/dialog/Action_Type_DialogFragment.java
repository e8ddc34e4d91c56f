/*
 * Shows a full-height bottom sheet listing meeting types, sub types or categories from the local
 * database according to the "title" argument. For "Sub Type", only rows whose filter id equals the
 * "key" argument are listed. onCreateView builds the displayed list and adapter and attaches the
 * search watcher. A row tap returns through onRecyclerItemClicked and dismissList, which call the
 * target fragment's onActivityResult with the row's key and name and a per-title result code, then
 * close the sheet.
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
import android.util.Log;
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

public class Action_Type_DialogFragment extends BottomSheetDialogFragment implements View.OnClickListener,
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
     * Holds the raw rows returned by the database for the chosen title; the adapter is given
     * userGroupsArrayLists instead.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
    private TextView textViewTitle;
    private String departmentName = "";
    private String projectID = "";
    private boolean progressCheck = false;
    private Context context = getActivity();
    RelativeLayout progressBar;
    /**
     * Copy of the "title" argument, compared again on each row tap to choose the result code.
     */
    private String valType = "";
    private LinearLayout lltopSelect;
    FragmentManager fragmentManager;
    /**
     * Parent key taken from the "key" argument and compared with each sub type's filter id. It
     * keeps its initial value when the argument is absent or null.
     */
    String Key = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // setStyle is called in onCreate, before the dialog exists, so the bottom sheet theme
        // applies to it.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expands the sheet fully on show, so the list is not cut at the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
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
        Bundle bkBundle = getArguments();
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // This is the list actually handed to the adapter; the "Sub Type" and "Category" branches
        // fill it.
        ArrayList<UserGroups> userGroupsArrayLists = new ArrayList<>();
        userGroupsArrayList.clear();
        if (bkBundle != null && bkBundle.containsKey("title")) {
            // A null "key" leaves Key unchanged, so the sub type comparison below never sees null
            // on its left side.
            if (bkBundle.getString("key") != null) {
                Key = bkBundle.getString("key");
            }
            valType = bkBundle.getString("title");
            if (bkBundle.getString("title").equals("Type")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingType();
                textViewTitle.setText(bkBundle.getString("title"));
            }

            // The title here is "Sub Type" with a space, and onRecyclerItemClicked must use the
            // same spelling.
            if (bkBundle.getString("title").equals("Sub Type")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingSubType();
                textViewTitle.setText(bkBundle.getString("title"));
                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                    // Key.equals is false for a null filter id, so such rows are dropped. For
                    // example, with Key "5" and filter ids 5, 7, 5, two rows are kept in database
                    // order.
                    if (Key.equals(userGroupsArrayList.get(i).getFilterId())) {
                        // Each match is copied into a new UserGroups carrying key, sort sequence,
                        // value, value constant, filter id and selected flag, and its value is
                        // logged at error level under "SUBTYPE".
                        UserGroups userGroups = new UserGroups();
                        userGroups.setKey(userGroupsArrayList.get(i).getKey());
                        userGroups.setSortSequence(userGroupsArrayList.get(i).getSortSequence());
                        userGroups.setValue(userGroupsArrayList.get(i).getValue());
                        userGroups.setValueConstant(userGroupsArrayList.get(i).getValueConstant());
                        userGroups.setFilterId(userGroupsArrayList.get(i).getFilterId());
                        userGroups.setSelected(userGroupsArrayList.get(i).getSelected());
                        userGroupsArrayLists.add(userGroups);
                        Log.e("SUBTYPE", userGroupsArrayList.get(i).getValue());
                    }
                }
            }

            if (bkBundle.getString("title").equals("Category")) {
                userGroupsArrayList = spcl_databaseHandler.getMeetingCatagory();
                textViewTitle.setText(bkBundle.getString("title"));
                // Categories are listed unfiltered; addAll puts the same object references into
                // the adapter's list.
                userGroupsArrayLists.addAll(userGroupsArrayList);
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }

        /* Get the views */
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        // The cancel icon is handled by this fragment's onClick, which only dismisses.
        imageViewCancel.setOnClickListener(this);

        /* Init and setup Recyclerview with data */
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The search filter runs inside the adapter over userGroupsArrayLists, so this fragment's
        // lists are not narrowed by typing.
        genericMeetingListAdapter = new GenericMeetingListAdapter(context, userGroupsArrayLists, this, false);
        regionRecyclerView.setAdapter(genericMeetingListAdapter);

        // Runs after the adapter is built, because the watcher calls genericMeetingListAdapter on
        // each text change.
        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);


        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Rows were loaded synchronously above, so the progress indicator is hidden before the
        // view is returned.
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Themes the toolbar through the helper, the title text, and the search field's compound
     * drawable tint on API 23 and above. Color.parseColor throws IllegalArgumentException if the
     * theme string is not a colour such as "#RRGGBB".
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
                // Every change sends the full current text to the adapter's Filter, which
                // publishes the matching rows when it finishes.
                genericMeetingListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String key) {
        System.out.println("CLICK :" + name + " Key: " + key);
        // "Type" sends ACTION_BY_KEY, "Sub Type" HST_TYPE_KEY and "Category" INCIDENT_TYPE_KEY;
        // valType matches at most one, and any other title leaves the sheet open.
        if (valType.equals("Type")) {
            dismissList(key, name, Constants.ACTION_BY_KEY);
        }
        if (valType.equals("Sub Type")) {
            dismissList(key, name, Constants.HST_TYPE_KEY);
        }
        if (valType.equals("Category")) {
            dismissList(key, name, Constants.INCIDENT_TYPE_KEY);
        }
    }

    /**
     * Calls the target fragment's onActivityResult directly with the request code from
     * setTargetFragment, the per-title result code and extras "meetingKey" and "meetingName". It
     * then hides the keyboard using the search field's window token and dismisses, in that order,
     * while the view is still attached.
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
        // Sets the shared flag on every stop, including closes from the cancel icon and moves to
        // the background.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }
}
