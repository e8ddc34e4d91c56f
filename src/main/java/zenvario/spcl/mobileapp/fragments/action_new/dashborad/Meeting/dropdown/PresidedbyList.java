/*
 * Shows a searchable bottom sheet that lists Presided entries and reports the tapped entry back to
 * the fragment that opened it. onCreateView reads the "title" argument to choose the heading and
 * list, takes the list from the application's shared ActionRequestDetails_Model, and hands it to
 * PresidedByAdapter. Each change in the search box re-runs the adapter's filter. A tap comes back
 * through onRecyclerItemClicked, which maps the title to a result code and calls dismissList to
 * deliver the key and name to the target fragment and close the sheet, so the opener must set a
 * target fragment and request code before showing it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class PresidedbyList extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer {

    FragmentManager fragmentManager;
    private View view;
    private TextView textViewTitle, txt_recent_transact;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private EditText editTextSearchView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by the model's list when the title is "Presided By"; otherwise it stays empty.
     */
    private ArrayList<Presided> userGroupsArrayList = new ArrayList<>();
    private Context context = getActivity();
    private String departmentName = "", projectID = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_Application spcl_application;
    private boolean progressCheck = false;
    RelativeLayout progressBar;
    private String colorTheme;
    /**
     * Holds the "title" argument; onRecyclerItemClicked compares it to pick the result code, and
     * an empty value matches no case.
     */
    private String valType = "";
    String Key = "";
    ActionRequestDetails_Model actionRequestDetails_model;

    private LinearLayout lltopSelect;
    private static final String TAG = "ActionByListFragment";
    private PresidedByAdapter genericMeetingListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate so it takes effect before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Expands the sheet fully once it is shown, so the list opens at full height instead of
        // the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Removes the title bar from the dialog window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_application = (SPCL_Application) getActivity().getApplication();

        progressBar = view.findViewById(R.id.progressbar);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Shared model held by the application object; the Presided list is read from it below.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        fragmentManager = getFragmentManager();

        // The cast requires the host activity to be an AppBaseActivity, otherwise a tap on the
        // logo throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle bundle = getArguments();
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        ArrayList<Presided> stringList = new ArrayList<>();
        userGroupsArrayList.clear();


            // Without a title the heading and hint fall back to the action-by strings and valType
            // stays empty; with any title other than "Presided By" the list stays empty and the
            // heading keeps the layout's text.
            if (bundle != null && bundle.containsKey("title")) {
                valType = bundle.getString("title");
                if (bundle.getString("title").equals("Presided By")) {
                    // Passed by reference; the adapter searches its own copy and publishes into
                    // other lists, so searching does not change the model's list.
                    userGroupsArrayList = actionRequestDetails_model.getPresidedArrayList();

                    textViewTitle.setText(bundle.getString("title"));
                }
            } else {
                textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
                editTextSearchView.setHint(getString(R.string.action_by_search_hint));

            }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // This fragment is the click listener, and false is the show-checkbox flag.
        genericMeetingListAdapter = new PresidedByAdapter(context, userGroupsArrayList, this, false);
        regionRecyclerView.setAdapter(genericMeetingListAdapter);

        // Registered only after the adapter exists, because the watcher calls
        // genericMeetingListAdapter on every change.
        addTextListener();

        // Keeps the keyboard hidden when the sheet opens until the search box is tapped.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList exists only from API 23, so on older devices the search box
        // icons keep their original colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Filter searches on a worker thread and publishes on the UI thread; each pass
                // searches the adapter's full snapshot, not the previous result, so deleting
                // characters widens the list again.
                genericMeetingListAdapter.getFilter().filter(s.toString());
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
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String categoryName, String mainKey) {
        System.out.println("CLICK :" + categoryName + " Key: " + mainKey);
        // Each title maps to its own result code, and "Presided By" uses 121; titles are compared
        // exactly, so any other or empty valType sends nothing and leaves the sheet open.
        if (valType.equals("Type")) {
            dismissList(mainKey, categoryName, Constants.ACTION_BY_KEY);

        }
        if (valType.equals("Sub Type")) {
            dismissList(mainKey, categoryName, Constants.HST_TYPE_KEY);

        }
        if (valType.equals("Category")) {
            dismissList(mainKey, categoryName, Constants.INCIDENT_TYPE_KEY);

        }
        if (valType.equals("Presided By")) {
            dismissList(mainKey, categoryName, 121);
        }
    }

    /**
     * This method handle the response after selection of group from the list.
     */
    private void dismissList(String mainKey, String categoryName, int nACTION_BY_KEY) {
        Intent intent = new Intent();
        intent.putExtra("meetingKey", mainKey);
        intent.putExtra("meetingName", categoryName);
        // Calls the target fragment's onActivityResult directly with the chosen code as
        // resultCode; if no target fragment was set, getTargetFragment() is null and this throws.
        getTargetFragment().onActivityResult(getTargetRequestCode(), nACTION_BY_KEY, intent);
        // The keyboard is hidden before dismiss, while the search box still has a window token.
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
        // Sets the shared static flag on every stop, including the stop that follows dismiss().
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    @Override
    public void onChanged(Object o) {

    }
}
