/*
 * Safety dashboard screen that sets up the action bar and opens the quality inspection create
 * screen. onCreateView applies the font theme, inflates the layout, sets the header, and attaches
 * this fragment as the click listener to three buttons. onClick acts only on the create button and
 * guards against repeat taps within one second.
 */
package zenvario.spcl.mobileapp.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.Create_Quality_Inspection_RPL_Fragment;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Safety_Dashboard_Fragment extends Fragment implements View.OnClickListener {

    // Class object declaration goes here
    private SPCL_UniversalFunctions spcl_universalFunctions;

    // fragment variable declaration goes here
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    // general variable declaration goes here
    private View view;
    private TextView textViewTitle;
    private ImageView imageViewUserImage;
    private Button buttonCreateInspection, buttonSearchInspection, buttonSearchObservation;
    /**
     * Time of the last accepted create tap, in milliseconds from SystemClock.elapsedRealtime; the
     * starting value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_safety_dashboard_screen, container, false);

        // setHeader looks up the title view inside view, so it needs the inflate on the line above
        // to have run.
        setHeader();

        fragmentManager = getActivity().getSupportFragmentManager();
        buttonCreateInspection = view.findViewById(R.id.button_Create_Inspection);
        buttonSearchInspection = view.findViewById(R.id.button_Search_Inspection);
        buttonSearchObservation = view.findViewById(R.id.button_Search_Observation);

        buttonCreateInspection.setOnClickListener(this);
        buttonSearchInspection.setOnClickListener(this);
        buttonSearchObservation.setOnClickListener(this);

        return view;
    }

    private void setHeader() {
        // The toolbar is looked up in the host activity, not in this fragment's layout, and the
        // casts below require the host to be an AppBaseActivity.
        Toolbar appbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // Tints the back arrow with colorPrimary; SRC_ATOP keeps the arrow's shape and replaces
        // its colour.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(getResources().getString(R.string.quality_inspection_button_list_screen_name));
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Create_Inspection:
                fragmentTransaction = fragmentManager.beginTransaction();
                // Guards against double taps. After an accepted tap at 5000 ms, a tap at 5600 ms
                // gives 600 < 1000 and returns, while one at 6200 ms gives 1200 and goes through.
                // Rejected taps do not update mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Create_Quality_Inspection_RPL_Fragment createSafetyInspection_RPL_Fragment = new Create_Quality_Inspection_RPL_Fragment();
                Bundle bundle = new Bundle();
                // Arguments handed to the create screen: isCreate set to true and screenName set
                // to the quality inspection title string.
                bundle.putBoolean("isCreate", true);
                bundle.putString("screenName", getResources().getString(R.string.quality_inspection_main_screen_name));
                createSafetyInspection_RPL_Fragment.setArguments(bundle);
                // The create screen is added over the dashboard rather than replacing it. The same
                // string serves as the tag and the back stack name, so Back returns to the
                // dashboard.
                fragmentTransaction.add(R.id.body_container, createSafetyInspection_RPL_Fragment, getResources().getString(R.string.quality_inspection_main_screen_name));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.quality_inspection_main_screen_name));
                fragmentTransaction.commit();
                break;
        }
    }

}
