/*
 * Shows the stored levels in a bottom sheet that opens fully expanded, with a search box, and
 * returns the choice to the fragment that opened it. onCreateView fills levelDetailsArrayList
 * through populateLevelList, then chooses how to set up LevelsListAdapter from the arguments. If
 * the "doShowCheckbox" key is present, true is passed to the adapter and the rlBottom bar is
 * shown; otherwise false is passed and the bar is hidden. Tapping a row returns one level's key
 * and name with result code 104. Done returns the selected names comma-joined plus their keys as a
 * JSON array under Constants.REGION_KEY. Both go through getTargetFragment().onActivityResult, so
 * a target fragment must be set.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.level;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.levels.LevelsListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CheckListWorkPermitLevelFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "FunctionListFragment";
    private ImageView imageView_SPCL_SPACE_LOGO;

    private LevelsListAdapter levelsListAdapter;
    /**
     * Rows shown in the list and used for item clicks. populateLevelList builds it, and it is
     * passed to the adapter itself, not as a copy.
     */
    private List<AssignmentBasedUser> levelDetailsArrayList=new ArrayList<>();
    private List<LevelDetails> getAllLevelsList= new ArrayList<>();
    /**
     * Assignment rows from the database; only the first entry is read, to check whether it is
     * "SPACE Admin".
     */
    private List<AssignmentBasedUser> functionListBasedOnAssignment=new ArrayList<>();
    private RecyclerView functionRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;
    private RelativeLayout progressbar;
    private Button buttonDone;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    InputMethodManager inputManager;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;
    private Bundle arguments;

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
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the dialog is shown, opens the sheet fully expanded instead of at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        // Theme colour is read before inflation; applyTheme uses it at the end of this method.
        colorTheme = spcl_universalFunctions.globalTheme();
        view = inflater.inflate(R.layout.fragment_check_list_work_permit_level, container, false);
        // Window features must be requested before the dialog's content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = view.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        imageView_SPCL_SPACE_LOGO=view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo acts as a home button; the host activity must be an AppBaseActivity, or the
        // cast throws.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });




        // Must run before the adapter is created below, because the adapter receives whatever list
        // object levelDetailsArrayList holds at that point.
        populateLevelList();
        System.out.println("getLevels-----------"+levelDetailsArrayList);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        functionRecyclerView = view.findViewById(R.id.recyclerView_Function);

        functionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        txt_recent_transact=view.findViewById(R.id.txt_recent_transact);

        txt_recent_transact.setText("Level");
        buttonDone.setOnClickListener(this);
        arguments = getArguments();
        // Only the presence of "doShowCheckbox" matters, not its value, so even false stored under
        // the key takes the true branch. Non-null arguments without the key get the same setup as
        // no arguments.
        if(arguments!=null) {
            if (arguments.containsKey("doShowCheckbox")) {
                levelsListAdapter = new LevelsListAdapter(context, levelDetailsArrayList, this,true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            } else {
                levelsListAdapter = new LevelsListAdapter(context, levelDetailsArrayList, this,false);
                relativeLayoutBottom.setVisibility(View.GONE);
            }
        }else {
            levelsListAdapter = new LevelsListAdapter(context, levelDetailsArrayList, this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        functionRecyclerView.setAdapter(levelsListAdapter);

        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);

        return view;
    }

    private void populateLevelList() {
        // Clearing matters on the admin path, which appends to this list; the non-admin path
        // replaces the list outright.
        levelDetailsArrayList.clear();
        getAllLevelsList=spcl_databaseHandler.getAllLevels();
        functionListBasedOnAssignment=spcl_databaseHandler.getFunctionsBasedOnAssignement();
        // Admins get every level; other users get only the levels of their assignment
        for(int i=0;i<getAllLevelsList.size();i++){
if(functionListBasedOnAssignment.get(0).getValue().equals("SPACE Admin")) {
    AssignmentBasedUser obj=new AssignmentBasedUser();
    // Level ids are strings; a non-numeric id makes Long.parseLong throw NumberFormatException.
    obj.setKey(Long.parseLong(getAllLevelsList.get(i).getLevelID()));
    obj.setValue(getAllLevelsList.get(i).getLevelName());
    obj.setIsEntitySelected(false);
    levelDetailsArrayList.add(obj);
    System.out.println("levelDetailsArrayList" + levelDetailsArrayList);
}else{
    levelDetailsArrayList=spcl_databaseHandler.getLevelsBasedOnAssignement();
}

        }
    }

    private void applyTheme(String colorTheme) {
//      Search button editbox
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds( null, null, drawable, null);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Each change filters the adapter by the full current text, so an empty field
                // filters with an empty string.
                levelsListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // Example: if levels L1 (key 2) and L3 (key 7) are selected, "regionName" is
                // "L1,L3" and "regionIds" is "[2,7]"; selection is read from isEntitySelected on
                // the adapter's list.
                JSONArray jsonArrayDistrictId=new JSONArray();
                List<AssignmentBasedUser> getDetails = levelsListAdapter.getFunctionList();

                String regionName="";
                String regionNames="";
                for (int i = 0; i < getDetails.size(); i++) {
                    AssignmentBasedUser singleStudent = getDetails.get(i);
                    if (singleStudent.isEntitySelected()) {
                        regionNames=regionNames+ "," + singleStudent.getValue().toString();
                        jsonArrayDistrictId.put(singleStudent.getKey());
                    }
                }
                // Removes only the leading comma; with nothing selected, an empty name and "[]"
                // are still sent.
                if (!regionNames.isEmpty()) {
                    regionName = regionNames.substring(1, regionNames.length());
                }

                Intent intent = new Intent();
                intent.putExtra("regionName",regionName);
                intent.putExtra("regionIds",jsonArrayDistrictId.toString());
                // Result goes straight to the target fragment, with REGION_KEY as the resultCode
                // argument; getTargetFragment() must not be null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);

                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
        // Name and id are not used. The row is looked up in levelDetailsArrayList by position, and
        // its key and value go back as "levelId" and "levelName" with result code 104.
        Intent intent = new Intent();

        intent.putExtra("levelId",levelDetailsArrayList.get(position).getKey());
        intent.putExtra("levelName", levelDetailsArrayList.get(position).getValue());

        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
        // Hides the keyboard before dismiss, while the search field's window token is still valid.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
