/*
 * Shows the quality inspection sub-menu with three actions: create inspection, search inspection
 * and search observation. Each action is made visible and labelled only when its access key exists
 * in shared preferences. Every tap goes to the single onClick handler, which switches on the view
 * id. Create and search start ActionInspection with a nested "HSE_Q_Module" bundle marking add or
 * search mode, while observation search starts ActionModuleBaseActivity. The create path also
 * looks up, in an assignment list loaded from the local database, the key whose value is QUALITY
 * and passes it along.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class Quality_Inspection_Button_ListFragment extends Fragment implements View.OnClickListener {

    /**
     * Elapsed-realtime stamp of the last accepted create or search tap, used to ignore repeats
     * within 1000 ms; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    private LinearLayout buttonSearchInspection, buttonCreateInspection, buttonSearchObservation;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SharedPreferences sharedPreferences;
    private View view;
    private TextView textViewTitle, txt_Add, txt_search_ins, txt_search_observation;
    private ImageView img_Back, imageViewAddCircle, imageViewSearchInsp, imageViewSearchObj, imageViewUserImage;
    private String colorTheme;
    private AppCompatActivity activity;
    private RelativeLayout rlTop;
    SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced in onCreateView by the database's assignment list, where each entry pairs a key
     * with a value string.
     */
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<AssignmentBasedUser>();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_quality_inspection_button_list, container, false);

        //------------CALL TO SET THE SCREEN TITLE------------
        setHeader();
        //------------FUNCTION TO INITIALIZE------------
        fragmentManager = getActivity().getSupportFragmentManager();
        // Opts in to options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        buttonCreateInspection = (LinearLayout) view.findViewById(R.id.button_Create_Inspection);
        buttonSearchInspection = (LinearLayout) view.findViewById(R.id.button_Search_Inspection);
        buttonSearchObservation = (LinearLayout) view.findViewById(R.id.button_Search_Observation);
        txt_Add = (TextView) view.findViewById(R.id.txt_Add);
        txt_search_ins = (TextView) view.findViewById(R.id.txt_search_ins);
        txt_search_observation = (TextView) view.findViewById(R.id.txt_search_observation);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewAddCircle = (ImageView) view.findViewById(R.id.imageViewAddCircle);
        imageViewSearchInsp = (ImageView) view.findViewById(R.id.imageViewSearchInsp);
        imageViewSearchObj = (ImageView) view.findViewById(R.id.imageViewSearchObj);

        // Loaded once per view creation, so database changes made later are not seen until the
        // view is rebuilt.
        functionDetailArrayList = spcl_databaseHandler.getFunctionsBasedOnAssignement();
        //------------CODE TO IMPLEMENT ON CLICK------------
        buttonCreateInspection.setOnClickListener(this);
        buttonSearchInspection.setOnClickListener(this);
        buttonSearchObservation.setOnClickListener(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        fragmentManager = getFragmentManager();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Each button is shown only when its key exists; otherwise its visibility stays as the
        // layout defines it. A missing display name leaves an empty label.
        if (sharedPreferences.contains("Quality_Inspection_Add")) {
            buttonCreateInspection.setVisibility(View.VISIBLE);
            txt_Add.setText(sharedPreferences.getString("Quality_Inspection_Add_DisplayName", ""));
        }
        if (sharedPreferences.contains("Quality_SearchInspection")) {
            buttonSearchInspection.setVisibility(View.VISIBLE);
            txt_search_ins.setText(sharedPreferences.getString("Quality_SearchInspection_DisplayName", ""));
        }
        if (sharedPreferences.contains("Quality_SearchObservation")) {
            buttonSearchObservation.setVisibility(View.VISIBLE);
            txt_search_observation.setText(sharedPreferences.getString("Quality_SearchObservation_DisplayName", ""));
        }
        img_Back.setOnClickListener(this);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        imageViewAddCircle.setColorFilter(Color.parseColor(colorTheme));
        imageViewSearchInsp.setColorFilter(Color.parseColor(colorTheme));
        imageViewSearchObj.setColorFilter(Color.parseColor(colorTheme));
        // textViewTitle was found in setHeader, which therefore has to run before this line.
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    /**
     * Sets the screen title.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The title is the view with id textView_User_Name in this fragment's layout, so view must
        // already be inflated when setHeader is called.
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(getResources().getString(R.string.quality_inspection_button_list_screen_name));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.button_Create_Inspection://------------------------CREATE INSPECTION---------------
                fragmentTransaction = fragmentManager.beginTransaction();
                // Taps within 1000 ms of the last accepted one return early. For example, taps at
                // 5000 ms and 5600 ms open one screen, and a third at 6100 ms opens another
                // because 6100 minus 5000 is 1100.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String ISQUALITY_VALUE = null;
                // Scans every entry and keeps the key of the last one whose value matches QUALITY,
                // ignoring case; with no match, the extra passed on stays null.
                for (int i = 0; i < functionDetailArrayList.size();i++) {
                    if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("QUALITY")) {
                        ISQUALITY_VALUE = String.valueOf(functionDetailArrayList.get(i).getKey());
                    }
                }
                // Sets an app-wide static flag before either ActionInspection launch.
                Constants.MEETINGBACK = true;
                ((SPCL_Application) getActivity().getApplication()).getBundle().clear();
                Intent i = new Intent(getContext(), ActionInspection.class);
                Bundle b = new Bundle();
                // ActionInspection reads its mode from the nested HSE_Q_Module bundle: isHSE_Add
                // true here, isHSE_search true in the search case.
                b.putBoolean("isHSE_Add", true);
                b.putString("ISQUALITY_VALUE", ISQUALITY_VALUE);
                i.putExtra("HSE_Q_Module", b);
                startActivity(i);

                break;
            case R.id.button_Search_Inspection://---------------------SEARCH_INSPECTION---------------
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Unlike create, search leaves the application bundle as it is and passes no
                // QUALITY key.
                Constants.MEETINGBACK = true;
                Intent k = new Intent(getContext(), ActionInspection.class);
                Bundle b2 = new Bundle();
                b2.putBoolean("isHSE_search", true);
                k.putExtra("HSE_Q_Module", b2);
                startActivity(k);
                break;
            case R.id.button_Search_Observation://---------------------SEARCH_OBSERVATION---------------
                // Observation search has no repeat-tap guard; it passes pass_value "0" and the
                // Quality flag as direct extras rather than in a nested bundle.
                Intent intent = new Intent(getContext(), ActionModuleBaseActivity.class);
                intent.putExtra("pass_value", "0");
                intent.putExtra("Quality", true);
                startActivity(intent);
                break;
        }
    }
}
