/*
 * Shows a full-height bottom sheet of users with checkboxes, search and select-all, and returns
 * the chosen user IDs to the fragment that opened it, allowing at most 10. onCreateView loads the
 * users and a JSON array of preselected IDs from the arguments, marks the matching users, and
 * gives the adapter that same list. The adapter, select-all and Done therefore work on shared
 * selection flags. getListActionUserList, the GetActionByUserListInterface callback, can later
 * refill the list sorted by name, reapply the preselection and install a new adapter. Done, cancel
 * and onStop each set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class Multiple_User_List extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, GetActionByUserListInterface {

    private static final String TAG = "ActionByListFragment";
    private View view;
    private ProgressBar progressBar;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private GenericActionByListAdapter genericActionByListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Users shown, replaced by the "List" argument and refilled in place when the callback fires;
     * each user's selected flag is what Done reads.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private Context context = getActivity();
    private String departmentName = "";
    private String projectID = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private Button button_Done;
    private TextView textViewTitle;
    private CheckBox check_Selectall;
    private RelativeLayout rlBottom;
    private LinearLayout lltopSelect;
    /**
     * Preselected user IDs from "SelectedValue", kept so that getListActionUserList can mark the
     * same users again after a reload.
     */
    private JSONArray array_Selected;
    /**
     * Stays false in the shown code, so the progress bar made visible during setup is hidden again
     * before onCreateView returns.
     */
    private boolean progressCheck = false;
    /**
     * Only ever 0 here, so the select-all box starts checked only when the user list is empty.
     */
    private int check = 0;
    /**
     * Number of preselected IDs, passed to the adapter built in onCreateView. It stays 0 when
     * there are no arguments or when the parse fails before it is set.
     */
    int checkcount=0;
    /**
     * Fonts are themed before super.onCreate; setStyle has to run before the dialog is created,
     * which follows onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // When the dialog appears, the sheet is forced fully open instead of its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Replaces the helper made in onCreate; this instance supplies the theme colour at the end
        // of view setup.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.dms_select_all_spinner, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle bundle = getArguments();

        if (bundle != null) {
            try {
                // The preselected IDs are parsed first. Only JSONException is caught, so invalid
                // text here skips the "List" argument as well, leaving the empty default list and
                // checkcount at 0.
                array_Selected = new JSONArray(bundle.getString("SelectedValue"));
                checkcount=array_Selected.length();
                actionByDetailArrayList = (ArrayList<ActionByDetail>) bundle.getSerializable("List");

                if (array_Selected != null) {
                    // IDs are matched as strings, ignoring case, against every user; for example,
                    // SelectedValue ["E12"] matches a user whose ID is "e12". Matching users get
                    // both the selected and the check flag, and a bad entry skips only that pair.
                    for (int i = 0; i < array_Selected.length(); i++) {
                        for (int j = 0; j < actionByDetailArrayList.size(); j++) {
                            try {
                                if (actionByDetailArrayList.get(j).getActionByID().equalsIgnoreCase(array_Selected.getString(i))) {
                                    if (!actionByDetailArrayList.get(j).isActionBySelected()) {
                                        actionByDetailArrayList.get(j).setActionBySelected(true);
                                        actionByDetailArrayList.get(j).setCheck(true);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Department and project are read from the arguments and printed to standard output.
        if (bundle != null) {
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
        }

        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = view.findViewById(R.id.search);



        // A caller title replaces the literal fallbacks, and the hint argument is used only
        // together with a title.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint"))
                editTextSearchView.setHint(bundle.getString("hint"));
        } else {
            textViewTitle.setText("Acme User");
            editTextSearchView.setHint("Search");
        }


        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter shares this list and also receives checkcount, the number of IDs passed in.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, Multiple_User_List.this, true,checkcount);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }

        rlBottom = view.findViewById(R.id.rlBottom);
        rlBottom.setVisibility(View.VISIBLE);
        button_Done = view.findViewById(R.id.button_Done);
        button_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the IDs of selected users, in list order.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < actionByDetailArrayList.size(); i++) {
                    if (actionByDetailArrayList.get(i).isActionBySelected()) {
                        jsonArray.put(actionByDetailArrayList.get(i).getActionByID());
                    }
                }
                // The cap counts selected users. With 10 the result is sent and the sheet closes;
                // with 11 a toast is shown, and the sheet stays open with the selection kept.
                if(jsonArray.length() <=10){
                    Intent intent = new Intent();
                    intent.putExtra("employeeID", jsonArray.toString());
                    // Delivered to the target fragment under "employeeID" with result code
                    // Constants.ACTION_BY_KEY, so the opener must have set a target fragment.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    Constants.CLICK_ON_ADD_MEMBER = true;
                    dismiss();
                }else{
                    GlobalToast globalToast =new GlobalToast();
                    globalToast.showToastMessage(getActivity(),"You cannot share document more than 10 users.");
                }

            }
        });

        check_Selectall = view.findViewById(R.id.check_Selectall);

        if (check == actionByDetailArrayList.size()) {
            check_Selectall.setChecked(true);
        }

        check_Selectall.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Changes only the selected flag of every user, filtered out or not, so selecting
                // all of more than 10 users makes Done refuse.
                if (isChecked) {
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {

                        actionByDetailArrayList.get(i).setActionBySelected(true);
                    }
                } else {
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {

                        actionByDetailArrayList.get(i).setActionBySelected(false);
                    }
                }
                genericActionByListAdapter.notifyDataSetChanged();
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Every text change re-filters the adapter with the full current query.
                genericActionByListAdapter.getFilter().filter(query.toString());
                int textlength = query.toString().length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        // Closing through cancel sends no result to the target fragment.
        if (id == R.id.imageView_Cancel) {
            dismiss();
            Constants.CLICK_ON_ADD_MEMBER = true;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the flag however the sheet stops, including a back press or an outside tap.
        Constants.CLICK_ON_ADD_MEMBER = true;

    }
    /**
     * Refills the existing list in place with the loaded users, sorts them, restores the
     * preselection, then installs a new adapter and hides the progress bar.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionByDetailArrayList) {
        this.actionByDetailArrayList.clear();
        this.actionByDetailArrayList.addAll(actionByDetailArrayList);

        Collections.sort(this.actionByDetailArrayList, new Comparator<ActionByDetail>() {
            @Override
            public int compare(ActionByDetail lhs, ActionByDetail rhs) {

                // Names are compared with String.compareTo, so the order is case-sensitive: "Bob"
                // sorts before "alice" because uppercase letters come before lowercase.
                return lhs.getActionByName().compareTo(rhs.getActionByName());
            }
        });

        if (array_Selected != null) {
            for (int i = 0; i < array_Selected.length(); i++) {
                for (int j = 0; j < this.actionByDetailArrayList.size(); j++) {
                    try {
                        if (this.actionByDetailArrayList.get(j).getActionByID().equalsIgnoreCase(array_Selected.getString(i))) {
                            // Only the selected flag is restored here; the check flag set in
                            // onCreateView is left as it is.
                            if (!this.actionByDetailArrayList.get(j).isActionBySelected()) {
                                this.actionByDetailArrayList.get(j).setActionBySelected(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // This adapter is built through the four-argument constructor, without checkcount, unlike
        // the one created in onCreateView.
        genericActionByListAdapter = new GenericActionByListAdapter(context, this.actionByDetailArrayList, Multiple_User_List.this, true);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Left empty: this sheet takes no action when an admin member list is delivered.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailArrayList) {
    }



    /**
     * colorTheme must be a colour string that Color.parseColor accepts, or parseColor throws
     * IllegalArgumentException during view setup.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        button_Done.setBackgroundColor(Color.parseColor(colorTheme));

        Drawable unwrappedDrawable_ = VectorDrawableCompat.create(getResources(),
                R.drawable.ic_search_blue, null);
        Drawable wrappedDrawable_ = DrawableCompat.wrap(unwrappedDrawable_);
        DrawableCompat.setTint(wrappedDrawable_, Color.parseColor(Constants.COLOR_HASH_CODE));

        // The compound-drawable tint API exists only from API 23; older devices keep the icon's
        // own colours.
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
