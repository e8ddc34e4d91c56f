/*
 * Dialog picker that loads action user groups in the background and returns either a chosen group
 * or a plain "Select" choice to its target fragment. onCreateView shows the progress overlay and
 * starts getActionGroupListTask with this fragment as its callback. It also wires up the search
 * box, the cancel icon and the top Select row. getAllListData later copies the groups into
 * actionByDetailArrayList and installs a fresh UserGroup_Adaptor. Both result paths call
 * getTargetFragment().onActivityResult with getTargetRequestCode() and ACTION_BY_KEY, so the
 * caller must set a target fragment before showing the dialog.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.UserGroup_Adaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getUserGroupList;
import zenvario.spcl.mobileapp.dbasync.task.getActionGroupListTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ActionUserListDropdown extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getUserGroupList {

    private static final String TAG = "ActionByListFragment";
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shared by the adapter and onRecyclerItemClicked; getAllListData refills it in place.
     */
    private ArrayList<ActionUserGroup> actionByDetailArrayList = new ArrayList<>();

    private EditText editTextSearchView;
    private UserGroup_Adaptor genericActionByListAdapter;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle, txt_recent_transact;

    private View view;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private InputMethodManager inputManager;
    private LinearLayout lltopSelect;



    private String departmentName = "", projectID = "";
    private boolean progressCheck = false;
    private String colorTheme;
    private RelativeLayout progressBar;

    public ActionUserListDropdown() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font theme is applied before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Must come before the dialog window gets its content, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((AppBaseActivity) getActivity()).clickHomePage();

            }
        });


        // Either way the same task starts with empty strings; departmentName and projectID are
        // only printed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
            new getActionGroupListTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        } else {
            progressCheck = true;
            actionByDetailArrayList.clear();
            new getActionGroupListTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        }

        // The title goes to textView_Screen_Title, a different view from txt_recent_transact,
        // which applyTheme colours.
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        // A hint argument is used only when a title is also passed; otherwise both fall back to
        // the default strings.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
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
        genericActionByListAdapter = new UserGroup_Adaptor(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);


        // The top Select row starts visible and returns an Intent whose only extra is "Select",
        // unlike a group pick, which carries employeeID, employeeName and object_UserGroup.
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        lltopSelect.setVisibility(View.VISIBLE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                // Uses the request code the caller attached with the target fragment, with
                // ACTION_BY_KEY as the result code.
                getTargetFragment().onActivityResult(getTargetRequestCode(),Constants.ACTION_BY_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
            }
        });

        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters whichever adapter getAllListData installed last, because the field is
                // read on each keystroke.
                genericActionByListAdapter.getFilter().filter(s.toString());

                // The Select row shows while the query has zero or one character and hides from
                // two on: "a" keeps it, "ab" hides it, and deleting back to "a" shows it again.
                if (s.toString().length() > 1) {
                    lltopSelect.setVisibility(View.GONE);
                } else {
                    lltopSelect.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER=true;
                break;
        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String employeeName, String employeeID) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", employeeID);
        intent.putExtra("employeeName", employeeName);
        // The ActionUserGroup is read from actionByDetailArrayList at position; the ID and name
        // come from the adapter.
        intent.putExtra("object_UserGroup", actionByDetailArrayList.get(position));
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
        // Hides the keyboard before dismiss, while the search field still has a window token.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        Constants.CLICK_ON_ADD_MEMBER=true;
        dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog window is set again to full width with a height that
        // wraps its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any close, including the system stopping the dialog, leaves CLICK_ON_ADD_MEMBER true.
        Constants.CLICK_ON_ADD_MEMBER=true;
    }


    /**
     * Callback from getActionGroupListTask that copies the task's groups in their given order,
     * with no grouping or sorting. It then installs a new adapter and hides the progress overlay;
     * an empty result leaves an empty list but still hides the overlay.
     */
    @Override
    public void getAllListData(ArrayList<ActionUserGroup> arrayList) {
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(arrayList);
        genericActionByListAdapter = new UserGroup_Adaptor(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable editTextDrawable = DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(editTextDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(editTextDrawable, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23 (M), so older devices keep the
        // search icon's own colour.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }


    }
}
