/*
 * Shows a bottom sheet, fully expanded when it opens, that lists the injury causes stored in the
 * local database, with a search filter and a themed title, search icon and Done button. With a
 * "doShowCheckbox" argument the adapter runs in multi-select mode, and Done joins the ticked names
 * into a comma-separated string and their numeric IDs into a JSON array. Without that argument the
 * Done bar is hidden and a row tap reported by the adapter returns that single cause. Both paths
 * pass an Intent to the target fragment's onActivityResult with result code 104 and then dismiss.
 * getCauseOfIncidentList appends causes supplied later and rebuilds the adapter, using the views
 * onCreateView created.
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentCauseOfAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getCauseOfIncidentInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class CauseOfIncidentFragment extends BottomSheetDialogFragment implements View.OnClickListener,OnRecylerViewClickable,getCauseOfIncidentInterface {

    private static final String TAG = CauseOfIncidentFragment.class.getSimpleName();

    private RecyclerView typeRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    private EditText editTextSearchView;
    private TextView txt_recent_transact;

    /**
     * Backs every adapter built here. onCreateView replaces it with the database result and
     * getCauseOfIncidentList appends to it; row-tap positions are looked up in this list.
     */
    private ArrayList<CauseOfInjuryModel> causeOfIncidentArrayList = new ArrayList<CauseOfInjuryModel>();

    private View view;

    InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout progressbar;
    /**
     * The initializer runs before the fragment is attached; onAttach then overwrites it with the
     * attached Context, which the layout manager and adapters use.
     */
    private Context context=getActivity();

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RelativeLayout relativeLayoutBottom;

    private Button buttonDone;

    private ImageView imageViewCancel,imageView_SPCL_SPACE_LOGO;
    private IncidentCauseOfAdapter causeOfIncidentAdapter;

    private String colorTheme;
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
        // setStyle only affects a dialog not yet created, so the BottomSheetDialog style is
        // applied in onCreate, before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        // Once the sheet is shown, its design_bottom_sheet view is switched to STATE_EXPANDED, so
        // the list opens at full height instead of a partial peek.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.fragment_report_of, container, false);
        // Every later Color.parseColor call uses this value and throws IllegalArgumentException if
        // it is not a colour string such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();

        // requestFeature only works before the dialog's content is set, hence its place in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        

        txt_recent_transact=(TextView)view.findViewById(R.id.txt_recent_transact);
        // The progress overlay starts hidden; getCauseOfIncidentList also hides it after it
        // rebuilds the list.
        progressbar.setVisibility(View.GONE);


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo casts the host to AppBaseActivity to open the home page, so this sheet
        // must be hosted by such an activity or the cast throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        causeOfIncidentArrayList.clear();
        // The database result replaces the list object, so the clear() above only empties the list
        // that was there before.
        causeOfIncidentArrayList = (ArrayList<CauseOfInjuryModel>)spcl_databaseHandler.getAllInjuryCause();


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        // set a LinearLayoutManager with default vertical orientation
        mLayoutManager = new LinearLayoutManager(context);
        typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report_of);
        typeRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom=(RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone=(Button)view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        // An optional "title" argument replaces the layout's title text.
        if(arguments != null && arguments.containsKey("title")){
            txt_recent_transact.setText(arguments.getString("title"));
        }

        // The presence of the "doShowCheckbox" key, not its value, selects the adapter mode with
        // true and shows the Done bar; without it the bar is hidden.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            causeOfIncidentAdapter = new IncidentCauseOfAdapter(context, causeOfIncidentArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        else{
            causeOfIncidentAdapter = new IncidentCauseOfAdapter(context, causeOfIncidentArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        typeRecyclerView.setAdapter(causeOfIncidentAdapter);

        // filter textview value from edittext by following code
        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //Title colour
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        //Change Drawable compound edittext
        Drawable searchDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchDrawable, Color.parseColor(colorTheme));
        // SRC_IN keeps the icon's shape and fills it with the theme colour, and the icon is then
        // placed on the right of the search field at its intrinsic size.
        DrawableCompat.setTintMode(searchDrawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null,searchDrawable,null);

        //done button colour change
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));


        return view;
    }

    /**
     * TextWatcher interface implementation used for search textview value from recyclerview model list
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Each change re-runs the adapter's filter with the full current text.
                causeOfIncidentAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Done:

                JSONArray selectedCause = new JSONArray();
                String teamName="";

                // Selection is read from the list the adapter returns, not from
                // causeOfIncidentArrayList.
                ArrayList<CauseOfInjuryModel> causeOfIncidentList = causeOfIncidentAdapter.getCauseOfIncidentList();
                for (int i = 0; i < causeOfIncidentList.size(); i++) {

                    CauseOfInjuryModel CauseOfInjuryData = causeOfIncidentList.get(i);

                    if (CauseOfInjuryData.isCauseOfInjurySelected()) {

                        // Each ticked cause adds a leading comma and its name. For example, ticked
                        // "Fall" (ID 3) and "Slip" (ID 7) give ",Fall,Slip" and the array [3,7].
                        teamName = teamName + "," + CauseOfInjuryData.getCauseOfInjuryName().toString();
                        // Integer.parseInt throws NumberFormatException if an ID is not a plain
                        // integer string.
                        int teamIdData=Integer.parseInt(CauseOfInjuryData.getCauseOfInjuryID().toString());
                        selectedCause.put(teamIdData);

                    }
                }

                // strip the leading separator
                if(!teamName.isEmpty()){
                    // substring(1) drops the single leading comma, turning ",Fall,Slip" into
                    // "Fall,Slip". With nothing ticked, the name stays "" and the IDs become "[]".
                    teamName=teamName.substring(1,teamName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("causeOfIncidentName", teamName);
                intent.putExtra("causeOfIncidentIds",selectedCause.toString());
                // The target receives the joined names and the IDs as a JSON array string under
                // result code 104; getTargetFragment() is null unless a target was set.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            case R.id.imageView_Cancel:
                // Cancel dismisses without sending any result to the target fragment.
                dismiss();

                break;

            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String function, String status) {

        // Single-cause result with the same extras and code as Done. Here "causeOfIncidentIds"
        // holds the one ID exactly as the model returns it, not a JSON array string.
        Intent intent = new Intent();
        intent.putExtra("causeOfIncidentName", causeOfIncidentArrayList.get(position).getCauseOfInjuryName());
        intent.putExtra("causeOfIncidentIds",causeOfIncidentArrayList.get(position).getCauseOfInjuryID());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getCauseOfIncidentList(ArrayList<CauseOfInjuryModel> causeOfInjuryModels) {

        // Appends to the current list rather than replacing it, so causes already loaded from the
        // database stay and entries supplied twice appear twice.
        causeOfIncidentArrayList.addAll(causeOfInjuryModels);

        // The adapter is rebuilt with the same mode rule as onCreateView. This uses
        // typeRecyclerView and relativeLayoutBottom, so it must only run after onCreateView has
        // created them.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            causeOfIncidentAdapter = new IncidentCauseOfAdapter(context, causeOfIncidentArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        else{
            causeOfIncidentAdapter = new IncidentCauseOfAdapter(context, causeOfIncidentArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        typeRecyclerView.setAdapter(causeOfIncidentAdapter);
        // Hides the progress overlay once the rebuilt list is attached.
        progressbar.setVisibility(View.GONE);
    }
}
