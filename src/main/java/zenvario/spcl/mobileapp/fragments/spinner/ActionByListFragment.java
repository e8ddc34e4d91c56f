/*
 * Shows a dialog listing ActionByDetail users for a department and project and returns the picked
 * user to the target fragment. onCreateView sets the title and search hint from the arguments and
 * starts getActionByUserListBacgroundTask with this fragment as its callback. The task's results
 * arrive in getListActionUserList, which sorts them, binds a fresh adapter and hides the progress
 * overlay. Typed text filters the adapter. Picking a row, or the top "Select" row, calls the
 * target's onActivityResult with Constants.ACTION_BY_KEY, hides the keyboard, sets the static
 * Constants.CLICK_ON_ADD_MEMBER flag and dismisses. Cancelling and onStop also set that flag to
 * true.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ActionByListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, GetActionByUserListInterface {

    private static final String TAG = "ActionByListFragment";
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText editTextSearchView;
    private GenericActionByListAdapter genericActionByListAdapter;
    private LinearLayout lltopSelect;
    private View view;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private TextView textViewTitle,txt_recent_transact;
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private Context context = getActivity();
    private String departmentName = "";
    private String projectID = "";
    private RelativeLayout progressBar;
    /**
     * Set to true as soon as the background load starts, so the progress overlay stays up until
     * getListActionUserList hides it.
     */
    private boolean progressCheck = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Read from the "userTitleFlag" argument. When true, the escalation title and hint replace
     * whatever the other arguments chose.
     */
    private boolean userTitleFlag = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    public ActionByListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Window.requestFeature has to be called before the dialog's content is set, so the title
        // bar is removed here, early in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        txt_recent_transact=(TextView) view.findViewById(R.id.txt_recent_transact);
         textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        Bundle bundle = getArguments();
        // The "hint" argument is only used when "title" is also present. For example, arguments
        // with a hint but no title fall through to the default title and the default hint.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent, so the override below
            // applies only when the caller passes true.
            userTitleFlag = bundle.getBoolean("userTitleFlag");
        }
        if (userTitleFlag) {
            textViewTitle.setText("Select Escalated To User");
            editTextSearchView.setHint("User");
        }

        // With arguments, the department and project are read and passed to the task; getString
        // gives null for a missing key. Without arguments, the task gets empty strings for both.
        if (bundle != null) {
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            // The single null parameter only satisfies execute's varargs. The task reports back
            // through this fragment's GetActionByUserListInterface methods.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, this, spcl_databaseHandler, projectID).execute(new Object[]{null});
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            actionByDetailArrayList.clear();
            new getActionByUserListBacgroundTask(getActivity(), "", this, spcl_databaseHandler, "").execute(new Object[]{null});
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The first adapter wraps the list, which is still empty at this point.
        // getListActionUserList later replaces it once the data arrives.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        lltopSelect.setVisibility(View.VISIBLE);
        // The top row returns an Intent whose only extra is "Select", with no employee fields, so
        // the caller can tell it apart from a real pick.
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                // The caller must have set a target fragment and request code; the result goes
                // straight to its onActivityResult, not through the activity.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(),
                        0);
                Constants.CLICK_ON_ADD_MEMBER = true;
                dismiss();
            }
        });
        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }
        colorTheme= spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * On every edit, the query goes to the current adapter's filter. The field is read on each
     * change, so the filter also applies to an adapter replaced after the data loads.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericActionByListAdapter.getFilter().filter(s.toString());
                // The "Select" row hides once the query is longer than one character. For example,
                // "a" keeps it visible, "ab" hides it, and deleting back to "a" shows it again.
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
        if (view.getId() == R.id.imageView_Cancel) {
            dismiss();
            // The flag is set on cancel too, so the caller sees it set on every way out of the
            // dialog.
            Constants.CLICK_ON_ADD_MEMBER = true;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String id) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", id);
        intent.putExtra("employeeName", type);
        intent.putExtra("object_Action", actionByDetailArrayList.get(position));
        Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
        Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
        Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
        Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());

        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(),
                0);
        Constants.CLICK_ON_ADD_MEMBER = true;
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs once the dialog is shown, so the window spans the full width and sizes its height
        // to the content.
        getDialog().getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * onStop also fires when the host goes to the background, which sets the flag even when the
     * dialog was not closed by the user.
     */
    public void onStop() {
        super.onStop();
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    /**
     * Left empty; only getListActionUserList handles results from the task.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> list) {

    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> list) {
        // Copies the results into the same list object the adapter was built on, rather than
        // keeping the task's list.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(list);
        // Sorts by category ignoring case and then reverses, giving descending order. For example,
        // "admin", "Head", "user" sort to admin, Head, user and reverse to user, Head, admin.
        // Collections.sort is stable, so rows with equal categories keep their loaded order until
        // the reverse flips it.
        Collections.sort(actionByDetailArrayList, new Comparator<ActionByDetail>() {
            @Override
            public int compare(ActionByDetail o1, ActionByDetail o2) {
                String x1 = o1.getCategory();
                String x2 = o2.getCategory();
                int sComp = x1.compareToIgnoreCase(x2);
                return sComp;
            }
        });
        Collections.reverse(actionByDetailArrayList);
        // Binds a new adapter over the sorted list instead of notifying the old one, then hides
        // the progress overlay.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * colorTheme must be a colour string that Color.parseColor accepts, otherwise it throws
     * IllegalArgumentException. The theme colour is applied to the toolbar through
     * spcl_universalFunctions, the search field's compound drawable tint and the
     * recent-transactions label.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        Drawable wrappedDrawable1 =DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable1,Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrappedDrawable1,PorterDuff.Mode.SRC_OVER);
        this.editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        this.txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

    }

}
