/*
 * Shows a searchable list of user-group roles in a bottom sheet that opens fully expanded, and
 * reports the tapped role back to the fragment that launched it. onCreateView reads the title and
 * the RoleList from the arguments and hands that list to a GenericMeetingListAdapter. It also
 * wires the search box so each keystroke filters the adapter. A row tap arrives in
 * onRecyclerItemClicked, which passes the key and value to dismissList. dismissList calls the
 * target fragment's onActivityResult with roleIdKey and roleName and result code 120, then hides
 * the keyboard and dismisses. A target fragment must be set before the dialog is shown, because
 * dismissList calls getTargetFragment() directly.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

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

public class Action_Role_DialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "ActionByListFragment";
    private View view;
    private Context context = getActivity();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle, txt_recent_transact;
    private LinearLayout lltopSelect;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private InputMethodManager inputManager;
    private GenericMeetingListAdapter genericMeetingListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    RelativeLayout progressBar;
    FragmentManager fragmentManager;
    private String departmentName = "";
    private String projectID = "";
    private boolean progressCheck = false;
    private String valType = "";

    private String colorTheme;

    /**
     * Rows backing the adapter. The list is emptied in onCreateView and then replaced by the
     * deserialized RoleList argument only when a title is supplied.
     */
    private ArrayList<UserGroups> memberRolearrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // setStyle comes after super.onCreate but before the dialog is built, so the
        // BottomSheetDialog style applies to the dialog created later.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces the sheet to its expanded state on show, so the whole list is visible at once
        // instead of at peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        fragmentManager = getFragmentManager();
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.clickHomePage();
            }
        });

        Bundle bundle = this.getArguments();

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // Cleared first so a re-created view does not keep earlier rows. RoleList is read only
        // inside the title check, so arguments that carry RoleList but no title give an empty
        // list.
        memberRolearrayList.clear();
        if (bundle != null) {
            if (bundle.containsKey("title")) {

                valType = bundle.getString("title");

                memberRolearrayList = (ArrayList<UserGroups>) bundle.getSerializable("RoleList");

                textViewTitle.setText(bundle.getString("title"));

            }
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its click listener, which is how row taps reach
        // onRecyclerItemClicked.
        genericMeetingListAdapter = new GenericMeetingListAdapter(context, memberRolearrayList, this,false);
        regionRecyclerView.setAdapter(genericMeetingListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //  Fixed transparent background in FragmentDialog
        view.setBackgroundColor(Color.TRANSPARENT);

        // The theme string goes straight into Color.parseColor, so it must be a form that method
        // accepts, such as "#1E88E5". Any other form throws IllegalArgumentException while the
        // view is being created.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Tints the toolbar and the title text in the theme color. The search box's compound drawable
     * tint is set only on API 23 and above, because setCompoundDrawableTintList exists only from
     * M.
     */
    private void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

    }

    public void addTextListener() {

        // Every change sends the whole current text to the adapter's filter, so clearing the box
        // sends an empty query.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                genericMeetingListAdapter.getFilter().filter(query);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is handled here; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * The row position is ignored; only the key and the display value go back to the caller.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String value, String key) {
        System.out.println("CLICK :" + value + " Key: " + key);
        dismissList(key, value, 120);
    }

    /**
     * resultSet becomes the resultCode seen by the target's onActivityResult, and every current
     * call passes 120. The result is delivered before dismiss(), while the target fragment is
     * still reachable through getTargetFragment().
     */
    private void dismissList(String keyVal, String valueString, int resultSet) {
        Intent in = new Intent();
        in.putExtra("roleIdKey", keyVal);
        in.putExtra("roleName", valueString);
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultSet, in);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The flag is set on every stop, including when the app goes to the background with the dialog
     * open, not only when the dialog is dismissed.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Reset the add-member click flag when the dialog stops
        Constants.CLICK_ON_ADD_MEMBER = true;
    }
}
