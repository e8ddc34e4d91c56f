/*
 * Shows the incident-reporting landing screen with a create entry and a search entry. Their
 * visibility and labels come from shared preferences, and the views are tinted with the theme
 * colour from SPCL_UniversalFunctions. onAttach has to run before onCreateView, because it stores
 * the activity whose fragment manager onCreateView reads. A create click clears stored witnesses,
 * sets the static Constants mode flags and stacks AddIncidentFragment into
 * incident_reporting_container. A search click flips the flags and stacks the search fragment with
 * a bundle of empty filters.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.LinearLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.incident_reporting.search_incident.IncidentReportingSearchClickFragment;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONArray;

/**
 * A single onClick serves both entry buttons, and it switches on the clicked view's id.
 */
public class IncidentReportingFragment extends Fragment implements View.OnClickListener{
    private View view;
    private LinearLayout buttonCreateIncident;
    private LinearLayout buttonSearchIncident;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomTextView customTextViewTitle;
    ImageView img_Back, imageViewIncRepAdd, imageViewIncRepSearch;
    private RelativeLayout rlTop;
    private SharedPreferences sharedPreferences;
    private String colorTheme;
    private long mLastClickTime=0;
    private TextView txtIncidentAdd, txtIncidentSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_reporting,container,false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // activity is only set in onAttach, so this line depends on the host having been an
        // Activity.
        fragmentManager = activity.getSupportFragmentManager();
        rlTop = view.findViewById(R.id.rlTop);
        customTextViewTitle = view.findViewById(R.id.textView_Module_Name);
        buttonCreateIncident = (LinearLayout)view.findViewById(R.id.button_Create_Incident);
        buttonCreateIncident.setOnClickListener(this);
        buttonSearchIncident = (LinearLayout) view.findViewById(R.id.button_Search_Incident);
        buttonSearchIncident.setOnClickListener(this);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewIncRepAdd = view.findViewById(R.id.imageViewIncRepAdd);
        imageViewIncRepSearch = view.findViewById(R.id.imageViewIncRepSearch);
        txtIncidentAdd = view.findViewById(R.id.txt_incident_add);
        txtIncidentSearch = view.findViewById(R.id.txt_incident_search);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        // Only VISIBLE is ever set here; when a key is absent, the button keeps whatever
        // visibility the layout gives it.
        if (sharedPreferences.contains("Safety_Incident_Add")) {
            buttonCreateIncident.setVisibility(View.VISIBLE);
        }
        // A missing display-name preference leaves the label as an empty string.
        txtIncidentAdd.setText(sharedPreferences.getString("Safety_Incident_Add_DisplayName",""));
        if (sharedPreferences.contains("Safety_SearchIncident")) {
            buttonSearchIncident.setVisibility(View.VISIBLE);
        }
        txtIncidentSearch.setText(sharedPreferences.getString("Safety_SearchIncident_DisplayName",""));
        Drawable globalImageThemeSourceData = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(globalImageThemeSourceData);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Color.parseColor throws IllegalArgumentException if the theme string is not a parsable
        // colour such as "#RRGGBB", and that would crash view creation.
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        customTextViewTitle.setTextColor(Color.parseColor(colorTheme));
        imageViewIncRepAdd.setColorFilter(Color.parseColor(colorTheme));
        imageViewIncRepSearch.setColorFilter(Color.parseColor(colorTheme));


       img_Back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Delegating to the host's back handling pops the back-stack entries that onClick
               // adds.
               getActivity().onBackPressed();
           }
       });


        // The theme is read again and stored in colorTheme, then passed to applyTheme so the
        // toolbar matches the tinted views.
        String themeColor = spcl_universalFunctions.globalTheme();
        colorTheme = themeColor;
        applyTheme(themeColor);
        return view;
    }


    /**
     * Colours the host activity's toolbar through SPCL_UniversalFunctions with the given theme
     * string.
     */
    public void applyTheme(String themeColor){
        spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
    }
    /**
     * Tints the stock back-arrow drawable with colorPrimary, sets the header text and enables the
     * up button; the casts require the host to be an AppBaseActivity with a support action bar.
     */
    private void setHeader()
    {
        // Get toolbar
        Toolbar supportActionBarToolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);


        // Get drawable
        Drawable globalImageTheme = ResourcesCompat.getDrawable(getResources(),R.drawable.abc_ic_ab_back_material,null);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with the primary colour.
        globalImageTheme.setColorFilter(getResources().getColor(R.color.colorPrimary)
                ,PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(globalImageTheme);
        customTextViewTitle.setText(getResources().getString(R.string.incident_reporting_screen_header));
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.button_Create_Incident:
                // The witness table and the static in-memory witness list are both emptied, so a
                // new incident starts with no witnesses from an earlier session.
                spcl_databaseHandler.clearExistingWitnessTable();
                Constants.existingWitnessListFromDatabase.clear();
                // The loader is not tied to the new fragment finishing its load; the delayed
                // runnable below hides it after a fixed 5000 ms.
                spcl_universalFunctions.showSpaceLoader(getContext());

                // These static flags are set as an opposite pair so that code elsewhere can tell
                // create mode from search mode.
                Constants.CreateIncident = true;
                Constants.SearchIncident = false;
                AddIncidentFragment addIncidentFragment = new AddIncidentFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps this screen underneath, and the header string
                // serves as both the tag and the back-stack name.
                fragmentTransaction.add(R.id.incident_reporting_container, addIncidentFragment,getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                // commitAllowingStateLoss lets the commit go through after the activity has saved
                // its state, though the change may then be lost on recreation.
                fragmentTransaction.commitAllowingStateLoss();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                        }
                    }, 5000);

                break;
            case R.id.button_Search_Incident:

                Constants.CreateIncident = false;
                Constants.SearchIncident = true;
                IncidentReportingSearchClickFragment incidentReportingSearchClickFragment = new IncidentReportingSearchClickFragment();
                fragmentTransaction = fragmentManager.beginTransaction();

                Bundle bundle = new Bundle();

                // These defaults mean "assigned to me, no other filter": each id list is the text
                // of an empty JSONArray, "[]", and the free-text fields and dates are empty
                // strings.
                bundle.putString("AssignmentOption","AssignedToMe");
                bundle.putString("actionBy", Constants.USER_ID);
                bundle.putString("raisedBy", "");
                bundle.putString("escalatedToUserId", "");
                bundle.putString("functionId", String.valueOf(new JSONArray()));
                bundle.putString("verticalId",String.valueOf(new JSONArray()));
                bundle.putString("LevelId",String.valueOf(new JSONArray()));
                bundle.putString("regionId",String.valueOf(new JSONArray()));
                bundle.putString("projectId",String.valueOf(new JSONArray()));
                bundle.putString("locationId",String.valueOf(new JSONArray()));
                bundle.putString("typeId",String.valueOf(new JSONArray()));
                bundle.putString("number", "");
                bundle.putString("startDate", "");
                bundle.putString("endDate", "");

                incidentReportingSearchClickFragment.setArguments(bundle);
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.incident_reporting_container, incidentReportingSearchClickFragment,getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.commitAllowingStateLoss();

                break;

            default:
                break;
        }
    }


    /**
     * Returns true only when AddWitnessDetails has rows. For example, a count of 3 gives true,
     * while a count of 0 clears the table and gives false.
     */
    private boolean isClearWitnees(){
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM AddWitnessDetails");
        if (count==0){
            spcl_databaseHandler.clearExistingWitnessTable();
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

        }else {
            // Only a negative count reaches the inner else, which clears the table and also ends
            // with false.
            if(count>0){
                return true;
            }else {
                spcl_databaseHandler.clearExistingWitnessTable();
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });


            }
        }
        return false;
    }




    /**
     * The context is kept as the activity so onCreateView can reach its support fragment manager;
     * the cast assumes any Activity host is an AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }


}
