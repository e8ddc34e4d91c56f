/*
 * Shows action and inspection counts on a dashboard screen backed by the application-wide
 * Dashboard_Model. When the view is created, the fragment binds its views, applies the theme
 * colour, shows a loader and asks FetchActionInspection for dashboard data, passing itself as the
 * Dasboard_Interface callback. On success, integers from the response's "Statistics" object are
 * copied into the shared model and then written to text views. On error, a toast is shown. Two
 * tabs switch five of the text views between HSE and quality figures from the same model. The
 * fragment registers as an observer of the model in onCreateView and removes itself in
 * onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.Fragment_ActionInspection_FeaturesDashBorad;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Dasboard_Interface;
import zenvario.spcl.mobileapp.model.action_meeting.Dashboard_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ActionInspection_DashBoard extends Fragment implements View.OnClickListener, Observer
        , Dasboard_Interface {
    private ImageView img_Back_dashBoard,add_Meet;
    /**
     * Counter text views; the month and cumulative ones are bound to layout ids in initView, and
     * five of them are rewritten whenever the HSE or quality tab is chosen.
     */
    private CustomTextView txt_view_dashBoard,text_overdue_count,text_open_count,text_inspection_count,text_meeting_count,text_weekly_month,text_swn_month,text_sosr_month,text_nc_month,text_bs_month,text_internal_month,text_client_month,txt_HSE,txt_quality
    ,text_weekly_cumulative,text_swn_cumulative,text_sosr_cumulative,text_nc_cumulative,text_bs_cumulative,text_internal_cumulative,text_client_cumulative;
    private LinearLayout add_HSE_tab,add_quality_tab;
    /**
     * Colour string from globalTheme(); every use goes through Color.parseColor, so it must be a
     * form that method accepts, such as "#1565C0", or an IllegalArgumentException is thrown.
     */
    String colorTheme;
    private RelativeLayout rlTop_dash_board;
    private FragmentManager fragmentManager;
    /**
     * A new transaction is begun on each add_Meet click, because a committed FragmentTransaction
     * cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Taken from the Application, so its values outlive this fragment and are shared with any
     * other holder of the same model.
     */
    Dashboard_Model dashboard_model;
    SPCL_Application spcl_application;
    private com.rey.material.widget.LinearLayout lin_HSE_obs_act_dash,lin_qlt_UI_act_dash,lin_Qlt_obs_act_dash,lin_HSE_UI_act_dash;
    private SwitchCompat rel_btn_switch;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set to 0 by clickHSE and 1 by clickQuality.
     */
    Integer flag = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.action_new_dashboard, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model must be fetched before addObserver, and the observer added here is removed in
        // onDestroyView.
        dashboard_model = spcl_application.getDashboard_model();
        dashboard_model.addObserver(this);
        Constants.backFlag= 0;
        // initView runs before the data request and before the theme calls, because the callbacks,
        // applyTheme and the background call below all use the view fields that it assigns.
        initView(rootview);
        dashboardApi();
        Constants.doubleBack=false;
        rlTop_dash_board.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // colorTheme is assigned here, before any tab click can run, so clickHSE and clickQuality
        // can parse it.
        applyTheme(colorTheme);
        return rootview;
    }
    /**
     * Tints the toolbar, back icon, title and add icon with the theme colour. It also fills the
     * HSE tab background, which matches the initial selection where flag is 0.
     */
    private void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        img_Back_dashBoard.setColorFilter(Color.parseColor(theme));
        txt_view_dashBoard.setTextColor(Color.parseColor(theme));
        add_Meet.setColorFilter(Color.parseColor(theme));
        add_HSE_tab.setBackgroundColor(Color.parseColor(theme));
    }

    private void initView(View view) {
        txt_view_dashBoard = view.findViewById(R.id.txt_view_dashBoard);
        img_Back_dashBoard = view.findViewById(R.id.img_Back_dashBoard);
        add_HSE_tab = view.findViewById(R.id.add_HSE_tab);
        add_quality_tab = view.findViewById(R.id.add_quality_tab);
        txt_HSE = view.findViewById(R.id.txt_HSE);
        txt_quality = view.findViewById(R.id.txt_quality);
        text_overdue_count = view.findViewById(R.id.text_overdue_count);
        text_open_count = view.findViewById(R.id.text_open_count);
        text_inspection_count = view.findViewById(R.id.text_inspection_count);
        text_meeting_count = view.findViewById(R.id.text_meeting_count);
        text_internal_month = view.findViewById(R.id.txt_hse_th_IO);
        text_client_month  = view.findViewById(R.id.txt_hse_th_CO_dash);
        text_weekly_month = view.findViewById(R.id.txt_hse_th_week);
        text_internal_cumulative = view.findViewById(R.id.txt_hse_cm_IO_dash);
        text_client_cumulative = view.findViewById(R.id.txt_hse_client_actDash);
        text_weekly_cumulative = view.findViewById(R.id.txt_hse_cum_week);
        text_sosr_month = view.findViewById(R.id.txt_hse_obs_cnt_dash);
        text_nc_month = view.findViewById(R.id.txt_hse_NC_cnt_obs_dash);
        text_swn_month = view.findViewById(R.id.txt_hse_swn_obs_dash);
        text_bs_month = view.findViewById(R.id.txt_hse_BP_obs_dash);
        text_sosr_cumulative = view.findViewById(R.id.txt_hse_cm_obs_sosr);
        text_nc_cumulative = view.findViewById(R.id.txt_hse_NCCnt_obs);
        text_swn_cumulative = view.findViewById(R.id.txt_hse_cm_swn);
        text_bs_cumulative = view.findViewById(R.id.txt_hse_cm_BP_dash);
        rlTop_dash_board = view.findViewById(R.id.rlTop_dash_board);
        // The fragment manager is captured once here and reused by the add_Meet click to stack the
        // features screen.
        fragmentManager = getFragmentManager();
        add_Meet = view.findViewById(R.id.add_Meet);
        add_Meet.setOnClickListener(this);
        add_HSE_tab.setOnClickListener(this);
        add_quality_tab.setOnClickListener(this);
        img_Back_dashBoard.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        // Routes each of the four registered views to its action; ids not listed here are ignored.
        switch (view.getId()){
            case R.id.add_HSE_tab:
                clickHSE();
                break;
            case R.id.add_quality_tab:
                clickQuality();
                break;
            case R.id.add_Meet:
                Fragment_ActionInspection_FeaturesDashBorad requestedMeeting = new Fragment_ActionInspection_FeaturesDashBorad();
                fragmentTransaction = fragmentManager.beginTransaction();
                // The features fragment is added over the dashboard, not swapped in, into the
                // container R.id.fl_actionInspection, which must exist in the host layout.
                fragmentTransaction.add(R.id.fl_actionInspection, requestedMeeting, "ActionInspectionDashBoard");
                // Putting the transaction on the back stack lets a back press pop the features
                // fragment and return to this dashboard.
                fragmentTransaction.addToBackStack("ActionInspectionDashBoard");
                fragmentTransaction.commit();
                break;
            case R.id.img_Back_dashBoard:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;

        }
    }

    /**
     * Writes the four action counters and the HSE values into the tab-dependent fields, which
     * matches the HSE tab being selected at start. For example, ACTION_OPEN 4 shows "4" in
     * text_open_count.
     */
    private void setData(){
        text_overdue_count.setText(String.valueOf(dashboard_model.getActionOverdue()));
        text_open_count.setText(String.valueOf(dashboard_model.getActionOpen()));
        // text_meeting_count shows the ongoing-inspection count, and the next line puts the
        // open-inspection-observation count into text_inspection_count.
        text_meeting_count.setText(String.valueOf(dashboard_model.getActionOngoingInspection()));
        text_inspection_count.setText(String.valueOf(dashboard_model.getActionOpenInsObservation()));
        text_weekly_month.setText(String.valueOf(dashboard_model.getHseThisMonthWeeklyWalk()));
        text_swn_month.setText(String.valueOf(dashboard_model.getHseThisMonthSwn()));
        text_sosr_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeSosr()));
        text_nc_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeNc()));
        text_bs_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeBestPractice()));
    }

    /**
     * Marks HSE as selected by giving its tab a tinted rectangle and white text, while quality
     * gets a white background and themed text. With colorTheme "#1565C0", HSE shows white on blue
     * and quality shows blue on white. It then reloads the five tab-dependent fields from the HSE
     * getters.
     */
    private void clickHSE() {
        flag = 0;
        // A fresh drawable is created on each click, so tinting it does not change the shared
        // resource that the other tab may use.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        add_HSE_tab.setBackground(drawable);
        add_quality_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_quality.setTextColor(Color.parseColor(colorTheme));
        txt_HSE.setTextColor(Color.parseColor("#FFFFFF"));
        text_weekly_month.setText(String.valueOf(dashboard_model.getHseThisMonthWeeklyWalk()));
        text_swn_month.setText(String.valueOf(dashboard_model.getHseThisMonthSwn()));
        text_sosr_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeSosr()));
        text_nc_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeNc()));
        text_bs_cumulative.setText(String.valueOf(dashboard_model.getHseCumulativeBestPractice()));
    }
    /**
     * Mirrors clickHSE: the quality tab gets the tinted rectangle, and the same five text views
     * are filled from the quality getters.
     */
    private void clickQuality() {
        flag = 1;
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        add_quality_tab.setBackground(drawable);
        add_HSE_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_quality.setTextColor(Color.parseColor("#FFFFFF"));
        txt_HSE.setTextColor(Color.parseColor(colorTheme));
        text_weekly_month.setText(String.valueOf(dashboard_model.getQualityThisMonthWeeklyWalk()));
        text_swn_month.setText(String.valueOf(dashboard_model.getQualityThisMonthSwn()));
        text_sosr_cumulative.setText(String.valueOf(dashboard_model.getQualityCumulativeSosr()));
        text_nc_cumulative.setText(String.valueOf(dashboard_model.getQualityCumulativeNc()));
        text_bs_cumulative.setText(String.valueOf(dashboard_model.getQualityCumulativeBestPractice()));
    }
    /**
     * The loader shown here is hidden in both ondashboardSuccess and ondashboradError. The user id
     * from Constants.USER_ID is passed in encrypted form.
     */
    private void dashboardApi() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().dashBoardData(getContext(),spcl_universalFunctions.getEncryptedID(Constants.USER_ID),this);
    }
    private void showToast(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        // The model belongs to the Application, so deregistering stops it from holding this
        // fragment after its view is gone. The null check covers the case where onCreateView never
        // assigned it.
        if (dashboard_model != null) {
            dashboard_model.deleteObserver(this);
        }
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void ondashboardSuccess(boolean flag, JSONObject response) {
        // The loader is hidden first, so it is dismissed even when IsSuccessful is false or
        // parsing throws.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        System.out.println("RESPONSE MEMBERS: " + response.toString());
        try {
            // When "IsSuccessful" is false, nothing more happens: no toast and no model update.
            if (response.getBoolean("IsSuccessful")) {
                showToast(response.getString("Message"));
                JSONObject jsonObject = response.getJSONObject("Data");

                // "MyDashboardData" and its "AssignedToMe" object must be present, or
                // getJSONObject throws.
                JSONObject dashboardData = jsonObject.getJSONObject("MyDashboardData");
                JSONObject assignedData = dashboardData.getJSONObject("AssignedToMe");

                // Every key read below must be present and numeric, or getInt throws. A
                // JSONException from any lookup in this block is rethrown as a RuntimeException.
                JSONObject statistics = jsonObject.getJSONObject("Statistics");
                // The model is filled before setData, because setData reads only from the model
                // and not from the JSON.
                dashboard_model.setActionOpen(statistics.getInt("ACTION_OPEN"));
                dashboard_model.setActionOverdue(statistics.getInt("ACTION_OVERDUE"));
                dashboard_model.setActionOngoingInspection(statistics.getInt("ACTION_ONGOING_INSPECTION"));
                dashboard_model.setActionOpenInsObservation(statistics.getInt("ACTION_OPEN_INS_OBESERVATION"));
                dashboard_model.setHseThisMonthWeeklyWalk(statistics.getInt("HSE_THIS_MONTH_WEEKLY_WALK"));
                dashboard_model.setHseThisMonthSwn(statistics.getInt("HSE_THIS_MONTH_SWN"));
                dashboard_model.setHseThisMonthIncident(statistics.getInt("HSE_THIS_MONTH_INSIDENT"));
                dashboard_model.setHseCumulativeNc(statistics.getInt("HSE_CUMULATIVE_NC"));
                dashboard_model.setHseCumulativeSosr(statistics.getInt("HSE_CUMULATIVE_SOSR"));
                dashboard_model.setHseCumulativeBestPractice(statistics.getInt("HSE_CUMULATIVE_BEST_PRACTICE"));
                dashboard_model.setQualityThisMonthWeeklyWalk(statistics.getInt("QUALITY_THIS_MONTH_WEEKLY_WALK"));
                dashboard_model.setQualityThisMonthSwn(statistics.getInt("QUALITY_THIS_MONTH_SWN"));
                dashboard_model.setQualityCumulativeNc(statistics.getInt("QUALITY_CUMULATIVE_NC"));
                dashboard_model.setQualityCumulativeSosr(statistics.getInt("QUALITY_CUMULATIVE_SOSR"));
                dashboard_model.setQualityCumulativeBestPractice(statistics.getInt("QUALITY_CUMULATIVE_BEST_PRACTICE"));
                setData();
            }
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void ondashboradError(boolean flag, String errorMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(errorMessage);
    }
}
