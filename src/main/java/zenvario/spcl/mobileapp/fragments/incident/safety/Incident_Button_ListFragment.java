/*
 * Shows a two-button screen that opens either the incident creation flow or the incident search
 * list, each pushed on top of this screen inside hse_container. onAttach stores the host as an
 * AppCompatActivity before onCreateView reads its fragment manager, so that call order is
 * required. onCreateView inflates the layout, tints the title, back arrow and both icons with the
 * theme colour string, and wires both buttons to onClick and the back arrow to the activity's back
 * handling. Both buttons share one click timestamp, so a second tap within a second of the last
 * accepted one is dropped, whichever button it hits.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.LinearLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.incident.safety.create.CreateIncidentMainFragment;
import zenvario.spcl.mobileapp.fragments.incident.safety.search.IncidentReportingSearchListFragment;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONArray;

public class Incident_Button_ListFragment extends Fragment implements View.OnClickListener {


    /**
     * Colour string from globalTheme; it is passed to Color.parseColor, which throws
     * IllegalArgumentException if the string is not a colour it can parse.
     */
    private String colorTheme;
    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private AppCompatActivity activity;
    private LinearLayout buttonCreateIncident;
    private LinearLayout buttonSearchIncident;
    private CustomTextView customTextViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    /**
     * Elapsed realtime of the last accepted tap, shared by both buttons; it starts at 0, so the
     * first tap passes.
     */
    private long mLastClickTime = 0;
    ImageView img_Back ,imageViewIncRepAdd, imageViewIncRepSearch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_incident_two_button_screen, container, false);

        // activity is set only in onAttach, which runs before this, so this line needs the host to
        // be an AppCompatActivity.
        fragmentManager = activity.getSupportFragmentManager();

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        customTextViewTitle = (CustomTextView) view.findViewById(R.id.textView_Module_Name);
        buttonCreateIncident = (LinearLayout) view.findViewById(R.id.button_Create_Incident);
        buttonCreateIncident.setOnClickListener(this);
        buttonSearchIncident = (LinearLayout) view.findViewById(R.id.button_Search_Incident);
        img_Back=(ImageView)view.findViewById(R.id.img_Back);

        imageViewIncRepAdd = (ImageView) view.findViewById(R.id.imageViewIncRepAdd);
        imageViewIncRepSearch = (ImageView) view.findViewById(R.id.imageViewIncRepSearch);

        // The header background comes from the theme image, and the same colour string tints the
        // back arrow, title and both icons.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        customTextViewTitle.setTextColor(Color.parseColor(colorTheme));
        imageViewIncRepAdd.setColorFilter(Color.parseColor(colorTheme));
        imageViewIncRepSearch.setColorFilter(Color.parseColor(colorTheme));
        buttonSearchIncident.setOnClickListener(this);

        // The back arrow hands off to the activity, so it follows the same back-stack handling as
        // the system Back key.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }


    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable backIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        backIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(backIcon);
        customTextViewTitle.setText(getResources().getString(R.string.incident_reporting_screen_header));
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Create_Incident:

                // Example: a tap at 5000 ms after one accepted at 4400 ms gives 600 < 1000 and is
                // ignored; a tap at 5500 ms gives 1100, goes through and becomes the new
                // timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                fragmentTransaction = fragmentManager.beginTransaction();
                CreateIncidentMainFragment createIncidentReportingFragment = new CreateIncidentMainFragment();
                Fragment f = createIncidentReportingFragment;

                // This transaction, from the activity's support manager, is the one that gets
                // committed; the one begun above is replaced here.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                // add, not replace, keeps this screen in hse_container beneath the new one; the
                // tag and back-stack name are both the header string, so Back pops the create
                // screen and shows this one again.
                fragmentTransaction.add(zenvario.spcl.mobileapp.R.id.hse_container, f,
                        getResources().getString(zenvario.spcl.mobileapp.R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources()
                        .getString(zenvario.spcl.mobileapp.R.string.incident_reporting_screen_header));
                // commitAllowingStateLoss lets the tap work even after the activity has saved its
                // state, at the cost that the transaction may be missing if that saved state is
                // restored.
                fragmentTransaction.commitAllowingStateLoss();

                break;

            case R.id.button_Search_Incident:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Fragment fragment = null;

                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new IncidentReportingSearchListFragment();

                JSONArray regionJSONArray = new JSONArray();
                JSONArray projectJSONArray = new JSONArray();
                JSONArray locationJSONArray = new JSONArray();
                JSONArray typeJSONArray = new JSONArray();

                // Every filter list is sent as an empty JSON array, which String.valueOf renders
                // as "[]", and number and dates as empty strings, so the search screen receives no
                // filter values.
                Bundle bundle = new Bundle();
                bundle.putString("regionId", String.valueOf(regionJSONArray));
                bundle.putString("projectId", String.valueOf(projectJSONArray));
                bundle.putString("locationId", String.valueOf(locationJSONArray));
                bundle.putString("typeId", String.valueOf(typeJSONArray));
                bundle.putString("number", "");
                bundle.putString("startDate", "");
                bundle.putString("endDate", "");

                fragment.setArguments(bundle);

                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The search list goes into hse_container, as the create flow does.
                fragmentTransaction.add(R.id.hse_container,fragment, getResources().getString(zenvario.spcl.mobileapp.R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources().getString(zenvario.spcl.mobileapp.R.string.incident_reporting_screen_header));
                fragmentTransaction.commitAllowingStateLoss();

                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an Activity context is kept; the cast throws ClassCastException if that activity is
        // not an AppCompatActivity, and activity stays null for any other context.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }
}
