/*
 * Shows the safety inspection menu, with up to three buttons to create an inspection, search
 * inspections or search observations, plus a back icon, all tinted with the app's theme color.
 * onCreateView binds the views, applies the theme and loads function entries from the database. It
 * then shows each button only when its preference key exists and labels it from preferences.
 * onClick launches the matching screen with extras that say which mode to open. The fragment
 * manager comes from the activity stored in onAttach, so onAttach must run before onCreateView,
 * which the fragment lifecycle provides.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class Safety_Inspection_Button_ListFragment extends Fragment implements View.OnClickListener {
    SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout buttonCreateInspection, buttonSearchInspection, buttonSearchObservation;
    private TextView textViewTitle;
    private TextView txt_Add;
    private TextView txt_search_ins;
    private TextView txt_search_obs;

    private View view;
    private ImageView img_Back = null;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private AppCompatActivity activity;

    private String colorTheme;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageViewUserImage;
    private SharedPreferences sharedPreferences;
    private ImageView imageViewAddCircle, imageViewSearchInspection, imageViewSearchObservation;
    /**
     * Function entries read from the database in onCreateView; the create button scans them for
     * the entry whose value is HSE.
     */
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<>();

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.sd_activity_walk_button_list, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();

        buttonCreateInspection = (LinearLayout) view.findViewById(R.id.button_Create_Walk);
        buttonSearchInspection = (LinearLayout) view.findViewById(R.id.button_Search_Inspection);
        buttonSearchObservation = (LinearLayout) view.findViewById(R.id.button_Search_Observation);
        txt_Add = (TextView) view.findViewById(R.id.txt_Add);
        txt_search_ins = (TextView) view.findViewById(R.id.txt_search_ins);
        txt_search_obs = (TextView) view.findViewById(R.id.txt_search_obs);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewAddCircle = (ImageView) view.findViewById(R.id.imageViewAddCircle);
        imageViewSearchInspection = (ImageView) view.findViewById(R.id.imageViewSearchInspection);
        imageViewSearchObservation = (ImageView) view.findViewById(R.id.imageViewSearchObservation);
        // colorTheme is later passed to Color.parseColor, so it must be in a form that method
        // accepts, such as #RRGGBB; otherwise parseColor throws IllegalArgumentException.
        colorTheme=spcl_universalFunctions.globalTheme();
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // applyTheme tints views found above, so it has to run after every findViewById call;
        // called earlier it would dereference null fields.
        applyTheme(colorTheme);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        functionDetailArrayList = spcl_databaseHandler.getFunctionsBasedOnAssignement();
        buttonCreateInspection.setOnClickListener(this);
        buttonSearchInspection.setOnClickListener(this);
        buttonSearchObservation.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Replaces the manager taken from getActivity() with the one from the activity stored in
        // onAttach.
        fragmentManager = activity.getSupportFragmentManager();
        // Each button becomes visible only when its permission key exists in preferences; when the
        // key is absent the layout's own visibility is kept. Each label comes from the matching
        // display-name key and is empty when that key is missing.
        if (sharedPreferences.contains("Safety_Inspection_Add")) {
            buttonCreateInspection.setVisibility(View.VISIBLE);
        }
        txt_Add.setText(sharedPreferences.getString("Safety_Inspection_Add_DisplayName", ""));
        if (sharedPreferences.contains("Safety_SearchInspection")) {
            buttonSearchInspection.setVisibility(View.VISIBLE);
        }
        txt_search_ins.setText(sharedPreferences.getString("Safety_SearchInspection_DisplayName", ""));
        if (sharedPreferences.contains("Safety_SearchObservation")) {
            buttonSearchObservation.setVisibility(View.VISIBLE);
        }
        txt_search_obs.setText(sharedPreferences.getString("Safety_SearchObservation_DisplayName", ""));
        return view;
    }

    /**
     * Tints the standard back arrow with colorPrimary, makes it the action bar's up indicator and
     * enables it. The casts require the host to be an AppBaseActivity that has a support action
     * bar.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(getResources().getString(R.string.sd_walk_screen_name));
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Create_Walk:
                String isQuality = null;
                // Keeps the key of the last entry whose value equals HSE, ignoring case. For
                // entries (3, Quality) and (7, hse) the result is "7". With no match, isQuality
                // stays null and null goes into the bundle.
                for (int i = 0; i < functionDetailArrayList.size(); i++) {
                    if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE")) {
                        isQuality = String.valueOf(functionDetailArrayList.get(i).getKey());
                    }
                }
                // Sets the shared static flag before starting the activity, since the flag must
                // already hold true when the new screen runs.
                Constants.MEETINGBACK=true;
                Intent intent = new Intent(getContext(), ActionInspection.class);
                Bundle bundle1 = new Bundle();
                // The mode flag and the HSE key go into a nested bundle under HSE_Q_Module, not
                // into top-level extras.
                bundle1.putBoolean("isHSE_Add", true);
                bundle1.putString("ISQUALITY_VALUE", isQuality);
                intent.putExtra("HSE_Q_Module", bundle1);
                startActivity(intent);
                break;

            case R.id.button_Search_Inspection:
                fragmentTransaction = fragmentManager.beginTransaction();
                SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
                // Empties the application-wide bundle before launching search, so the search
                // screen starts without entries left there earlier.
                spcl_application.getBundle().clear();
                Constants.MEETINGBACK=true;
                Intent intent1 = new Intent(getContext(), ActionInspection.class);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isHSE_search", true);
                intent1.putExtra("HSE_Q_Module", bundle2);
                startActivity(intent1);
                break;

            case R.id.button_Search_Observation:
                Intent startObservation = new Intent(getContext(), ActionModuleBaseActivity.class);
                // Opens the action module screen with pass_value "0" and the HSE flag set.
                startObservation.putExtra("pass_value", "0");
                startObservation.putExtra("HSE", true);
                startActivity(startObservation);
                break;
            case R.id.img_Back:
                // The back icon hands off to the activity's own back handling.
                getActivity().onBackPressed();
                break;
            default:
                break;

        }
    }

    /**
     * Tints the toolbar, back arrow, three button icons and title with one color string. For
     * "#1E88E5", all of them take that blue. A malformed string makes Color.parseColor throw.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        Drawable backButton = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping with DrawableCompat before setTint lets the tint take effect on platform
        // versions without native drawable tinting.
        backButton = DrawableCompat.wrap(backButton);
        DrawableCompat.setTint(backButton, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(backButton);
        imageViewAddCircle.setColorFilter(Color.parseColor(colorTheme));
        imageViewSearchInspection.setColorFilter(Color.parseColor(colorTheme));
        imageViewSearchObservation.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
