/*
 * Bottom-sheet picker that loads the action-by user list in the background and lets the user
 * choose one person. onCreateView builds the views, shows the progress overlay and starts
 * getActionByUserListAllDataTask with this fragment as its callback. When the results arrive,
 * getListActionUserList regroups them into the shared actionByDetailArrayList and installs a fresh
 * adapter. Typing in the search box filters whichever adapter is current. Tapping a row sends the
 * chosen person to the parent fragment's onActivityResult and dismisses the sheet. Cancelling,
 * picking a row and onStop each set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListAllDataTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ActionByUserList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, GetActionByUserListInterface {

    private static final String TAG = "ActionByListFragment";
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list shared by the adapter and the row-click handler; it is cleared and refilled in
     * place, with SPCPL users first, then project-based users, then everyone else.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    RelativeLayout progressBar;
    private EditText editTextSearchView;
    private GenericActionByListAdapter genericActionByListAdapter;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle, txt_recent_transact;

    private View view;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private InputMethodManager inputManager;
    private LinearLayout lltopSelect;



    /**
     * Read from the arguments but only printed; the load task is started with empty strings
     * whether or not they are present.
     */
    private String departmentName = "", projectID = "";
    private boolean progressCheck = false;
    private String colorTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fontTheme runs before super.onCreate, ahead of any dialog or view creation.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces the sheet fully open when it is shown, instead of at the bottom sheet's default
        // collapsed height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // design_bottom_sheet is the Material container inside BottomSheetDialog;
                // BottomSheetBehavior.from needs that view to change the state.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // requestFeature only works before the dialog window gets its content, which happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);

        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((AppBaseActivity) getActivity()).clickHomePage();

            }
        });


        // Both branches show the progress overlay, clear the list and start the same task; only
        // the no-arguments path sets progressCheck. The overlay stays visible until
        // getListActionUserList hides it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            actionByDetailArrayList.clear();
            progressBar.setVisibility(View.VISIBLE);
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
            new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            actionByDetailArrayList.clear();
            new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        }

        // This is the same view as txt_recent_transact, so the title text and the theme colour
        // from applyTheme land on one TextView.
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        // A hint argument is used only when a title is also passed; with no title, both the title
        // and the hint fall back to the default strings.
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
        // The list was just cleared, so this first adapter is empty until getListActionUserList
        // replaces it.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        addTextListener();
        // Keeps the keyboard hidden when the sheet opens, even though a search field is on screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }


    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB"; an unparseable
     * value throws IllegalArgumentException at the first parse.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable editTextDrawable = DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(editTextDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(editTextDrawable, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices the search
        // icon keeps its own colour.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is read on every keystroke, so the filter applies to whichever adapter
                // getListActionUserList installed last.
                genericActionByListAdapter.getFilter().filter(s.toString());
            }

        });

    }

    @Override
    public void onClick(View view) {
        // Only the cancel icon is routed here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER=true;
                break;
        }

    }

    /**
     * employeeID and employeeName come from the adapter, while the email and the full
     * ActionByDetail are read from actionByDetailArrayList at position. The result goes straight
     * to getParentFragment().onActivityResult with ACTION_BY_KEY as both request and result code,
     * so the sheet must be shown as a child fragment.
     */
    @Override
    public void onRecyclerItemClicked(int position, String employeeName, String employeeID) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", employeeID);
        intent.putExtra("employeeName", employeeName);
        intent.putExtra("employeeEmail", actionByDetailArrayList.get(position).getEmail());
        intent.putExtra("object_Action", actionByDetailArrayList.get(position));
        Log.d("Selected_Element", "onRecyclerItemClicked: "+actionByDetailArrayList.get(position).getActionByName());
        getParentFragment().onActivityResult(Constants.ACTION_BY_KEY,Constants.ACTION_BY_KEY, intent);
        // Hides the keyboard before dismiss, while the search field still has a window token.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        Constants.CLICK_ON_ADD_MEMBER=true;
        dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any close, including the system stopping the sheet, leaves CLICK_ON_ADD_MEMBER true.
        Constants.CLICK_ON_ADD_MEMBER=true;
    }


    /**
     * Callback from getActionByUserListAllDataTask that buckets rows by category, ignoring case:
     * "SPCPL User" first, "Project-Based" second, everything else last. For example, the
     * categories [Vendor, SPCPL User, project-based, Admin] come out as SPCPL User, project-based,
     * Admin, Vendor.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionArrayList) {
        actionByDetailArrayList.clear();
        ArrayList<ActionByDetail> othersList = new ArrayList<>();
        ArrayList<ActionByDetail> projectBasedList = new ArrayList<>();
        ArrayList<ActionByDetail> spcplList = new ArrayList<>();

        othersList.clear();
        projectBasedList.clear();
        spcplList.clear();
        for (ActionByDetail action : actionArrayList) {
            // getCategory must not return null, or equalsIgnoreCase throws NullPointerException
            // here.
            if (action.getCategory().equalsIgnoreCase("SPCPL User")) {
                spcplList.add(action);
            } else if (action.getCategory().equalsIgnoreCase("Project-Based")) {
                projectBasedList.add(action);
            } else {
                othersList.add(action);
            }
        }

        // Every category in the first two buckets compares equal, and Collections.sort is stable,
        // so those buckets keep the task's order; only the others bucket is reordered,
        // alphabetically by category.
        sortList(spcplList);
        sortList(projectBasedList);
        sortList(othersList);

        actionByDetailArrayList.addAll(spcplList);
        actionByDetailArrayList.addAll(projectBasedList);
        actionByDetailArrayList.addAll(othersList);

        for (ActionByDetail projectDetails : actionByDetailArrayList) {
            Log.d("ListOfElement", "getListActionUserList: " + projectDetails.getActionByID() + "Employee name :" + projectDetails.getActionByName() + " Region:" + projectDetails.getRegion_name() + " Email : "+ projectDetails.getEmail() + " Module name : "+ projectDetails.getModuleName());
            System.out.println("Module name : "+ projectDetails.getModuleName());
            System.out.println("Action By list Level : " + projectDetails.getLevel_name());
            System.out.println("Action By Category : " + projectDetails.getCategory());
        }

        // Builds a new adapter over the same list and sets it on the RecyclerView, then hides the
        // progress overlay.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Orders by category alone, ignoring case; ties keep their existing order because
     * Collections.sort is stable.
     */
    public void sortList(ArrayList<ActionByDetail> list) {
        Collections.sort(list, new Comparator<ActionByDetail>() {
            @Override
            public int compare(ActionByDetail actionByDetail, ActionByDetail t1) {
                return actionByDetail.getCategory().compareToIgnoreCase(t1.getCategory());
            }
        });
    }

    /**
     * Required by GetActionByUserListInterface; this screen does nothing with admin member lists.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionArrayList) {

    }
}
