/*
 * Shows a bottom-sheet picker of levels from the local database and returns the user's choice to
 * the fragment that opened it. onCreateView does all the setup: it subscribes to the application's
 * shared search point, loads the levels and may narrow them, and uses the arguments to choose
 * single-tap or checkbox mode. A row tap or the Done button packs the result into an Intent,
 * passes it to the target fragment's onActivityResult with result code 105, hides the keyboard and
 * dismisses. The caller must set a target fragment before showing the sheet, because both result
 * paths call it without a null check.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.LevelListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getLevelListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;

/**
 * The fragment is the adapter's row-click listener, so onRecyclerItemClicked receives every
 * single-tap selection.
 */
public class LevelListFragment extends BottomSheetDialogFragment implements View.OnClickListener,OnRecylerViewClickable,getLevelListInterface,Observer {

    private Bundle arguments;
    private RecyclerView levelRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * getActivity() returns null while the fragment is constructed, so this starts as null and
     * only holds a usable value after onAttach replaces it.
     */
    private Context context=getActivity();
    private LevelListAdapter levelListAdapter;
    /**
     * Backing list passed to the adapter; onCreateView clears it before filling it, so recreating
     * the view does not duplicate rows.
     */
    private List<LevelDetails> levelDetailArrayList=new ArrayList<>();
    private List<LevelDetails> levelArrayList=new ArrayList<>();
    private EditText editTextSearchView;
    private Button buttonDone;
    private ImageView imageViewCancel;
    private View view;
    InputMethodManager inputManager;
    private static final String TAG="LevelListFragment";
    private RelativeLayout progressbar,relativeLayoutBottom;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView txt_recent_transact;
    /**
     * Unfiltered rows read from the database; levelDetailArrayList is built from these.
     */
    private List<LevelDetails> New_levelDetailArrayList=new ArrayList<>();

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    SPCL_Application spcl_application;


    /**
     * Stores the attached context so that the layout manager and adapters built in onCreateView
     * have a non-null context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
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

        // Applies the app's bottom-sheet theme; setStyle must run before the dialog is created,
        // which is why it is called in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Expands the sheet fully once it is shown, so the whole list is visible without dragging
        // it up from the collapsed height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                View bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Registers for changes on the shared point; onDestroyView removes the registration, so
        // the two calls must stay paired.
        saerch_issue_deatils_point.addObserver(this);


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.fragment_level_list, container, false);
        // The theme string is later passed to Color.parseColor, which throws
        // IllegalArgumentException if the value is not a valid colour.
        colorTheme =spcl_universalFunctions.globalTheme();

        // requestFeature only works before the dialog's content is set, and onCreateView runs
        // before that happens.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        progressbar.setVisibility(View.GONE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });


        // Clears rows left from an earlier view of the same instance before the fresh database
        // rows are added.
        levelDetailArrayList.clear();

        New_levelDetailArrayList = spcl_databaseHandler.getLevels();

        List<LevelDetails> list=new ArrayList<>();


        // When the shared point's level name is "Region" in any letter case, only Region and
        // Project levels are offered. For example, database rows Region, Project and Site become
        // Region and Project; in any other case every row is kept.
        if(saerch_issue_deatils_point!=null && saerch_issue_deatils_point.getLevelName()!=null && saerch_issue_deatils_point.getLevelName().equalsIgnoreCase("Region")){
            for (LevelDetails item : New_levelDetailArrayList){
                if(item.getLevelName().equalsIgnoreCase("Region")|| item.getLevelName().equalsIgnoreCase("Project")){
                    list.add(item);
                }
            }
            levelDetailArrayList.addAll(list);
        }else {
            levelDetailArrayList.addAll(New_levelDetailArrayList);
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView=(EditText)view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");


        mLayoutManager= new LinearLayoutManager(context);
        levelRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView_Level);
        levelRecyclerView.setLayoutManager(mLayoutManager);

        //Visibility set..
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone=(Button)view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        if (arguments!=null && arguments.containsKey("title")) {
            String strSearchTitle = arguments.getString("title");

            txt_recent_transact.setText(strSearchTitle);
        }

        // Only the presence of the key matters, not its value. With the key, the adapter shows
        // checkboxes and the Done bar is visible for multi-selection; without it, a tap on a row
        // returns that row at once.
        if(arguments!=null && arguments.containsKey("doShowCheckbox")){
            levelListAdapter=new LevelListAdapter(context,levelDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else {
            levelListAdapter=new LevelListAdapter(context,levelDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        levelRecyclerView.setAdapter(levelListAdapter);

        // The watcher uses levelListAdapter, so it is attached only after the adapter exists.
        addTextListener();

        // Keeps the keyboard hidden when the sheet opens, so it does not cover the list before the
        // user taps the search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        //set dynamic theme...
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        // Wraps the search icon so that the theme tint, with SRC_IN keeping only the icon's shape,
        // can be applied through the compat API.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer before the view is torn down, so the shared application object
        // stops referring to this fragment.
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Refilters on every keystroke; the matching rules are the adapter's own.
                levelListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

                // Gathers every row the adapter marks as selected into a comma-joined name string
                // and a JSON array of numeric IDs.
                JSONArray jsonArrayNatureOfBusiness=new JSONArray();

                String strSelectedRegionName="";
                List<LevelDetails> LevelList=levelListAdapter.getLevelList();
                for (int i=0;i<LevelList.size();i++){
                    LevelDetails singleStudent=LevelList.get(i);
                    if (singleStudent.isLevelSelected() == true){
                        // Each name gets a leading comma, so selecting "A" and then "B" gives
                        // ",A,B" at this point.
                        strSelectedRegionName+=","+(singleStudent.getLevelName()).toString();
                        // Integer.parseInt throws NumberFormatException if a selected level's ID
                        // is not numeric.
                        jsonArrayNatureOfBusiness.put(Integer.parseInt((singleStudent.getLevelID()).toString()));

                    }
                }

                // strip the leading comma
                if(strSelectedRegionName!=null && !strSelectedRegionName.isEmpty()){
                    // ",A,B" becomes "A,B". With nothing selected the string stays empty and the
                    // ID array is sent as "[]".
                    strSelectedRegionName=strSelectedRegionName.substring(1,strSelectedRegionName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("regionName", strSelectedRegionName);
                intent.putExtra("regionIds", jsonArrayNatureOfBusiness.toString());
                // Sends the result straight to the target fragment's onActivityResult rather than
                // through the activity, with the request code the caller supplied.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);

                // Hides the keyboard while the search field's window token is still valid, which
                // is before dismiss.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                dismiss();
                break;

        }
    }

    /**
     * Single-tap mode: strID and strName are not used; the ID and name are read from
     * levelDetailArrayList at the given position and returned under keys different from those the
     * Done button uses.
     */
    @Override
    public void onRecyclerItemClicked(int position, String strID, String strName) {

        Intent intent = new Intent();
        intent.putExtra("levelID", levelDetailArrayList.get(position).getLevelID());
        intent.putExtra("levelName", levelDetailArrayList.get(position).getLevelName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);

        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Appends the given levels to the backing list and builds a new adapter in the mode chosen by
     * the arguments, then hides the progress overlay.
     */
    @Override
    public void getLevelList(ArrayList<LevelDetails> LevelArrayList) {

        levelDetailArrayList.addAll(LevelArrayList);

        Bundle arguments=getArguments();
        if(arguments!=null && arguments.containsKey("doShowCheckbox")){
            levelListAdapter=new LevelListAdapter(context,levelDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else {
            levelListAdapter=new LevelListAdapter(context,levelDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        progressbar.setVisibility(View.GONE);

    }

    /**
     * Notifications from the shared search point cause no action here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
