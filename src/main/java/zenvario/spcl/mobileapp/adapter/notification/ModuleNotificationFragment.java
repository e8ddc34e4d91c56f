/*
 * Shows a module's notification screen. When the view is created, it fetches priority counts and
 * the module's notification list from the server, then paints four priority chips with gradient
 * backgrounds and counts. The count request answers into the PriorityCount_Model taken from the
 * application object, and setData refreshes the chip labels from it; getNotiAlllist parses the
 * list reply into two parallel model lists. A filter icon opens a bottom sheet whose switches
 * replace the body container with a grouped or an unread-only notification fragment. Setup order
 * matters: onAttach stores the context that the gradient and dp helpers read, and onCreateView
 * assigns the view field before initializeUI looks up child views through it.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.Notification.SmartNotificationPriorityModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for several interfaces at once. The callbacks for item clicks,
 * dashboard counts and notification data have empty bodies, so only the list, priority-count and
 * priority-value callbacks change any state.
 */
public class ModuleNotificationFragment extends Fragment implements OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, NotificationListAdaptor.OnclickNotification, GetSmartNotificationPriorityClickInterface, View.OnClickListener {
    /**
     * Theme color string from globalTheme, passed to Color.parseColor in several places, so it
     * must be in a format that method accepts or an IllegalArgumentException is thrown.
     */
    String colorTheme;
    CardView cd_critical;
    LinearLayout lin_critical;
    CardView cd_high;
    LinearLayout lin_high;
    CardView cd_low;
    LinearLayout lin_low;
    CardView cd_medium;
    LinearLayout lin_medium;
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecy_Notification;
    private LinearLayoutManager mLayout_Manager;
    private ModuleNotificationAdapter new_notifications_adapter;
    private AppCompatActivity activity;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the rows parsed from the last successful list response. It is cleared in onCreateView,
     * before each parse, and when a smart priority value arrives.
     */
    ArrayList<ModuleList_Model> notificationsArrays = new ArrayList<ModuleList_Model>();
    /**
     * Parallel list to notificationsArrays, with fewer fields per row. It is created in
     * initializeUI, so getNotiAlllist depends on initializeUI having run first.
     */
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    public String executeCall = "", globalElevatedFromObservationID = "", globalobservationTypeID = "", globalobservationTypeName = "";
    TextView txt_noti_module, txt_noti_count;
    Context context;
    private FragmentManager fragmentManager;
    private NotificationModel notificationModels;
    private PriorityCount_Model priorityCount_model;
    private CustomTextView tv_critical, tv_high, tv_low, tv_medium;
    /**
     * Rebuilt on each successful count response, with four entries in fixed order: Critical, High,
     * Medium, Low.
     */
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    private ArrayList<NotificationModel> allnotificationList = new ArrayList<>();
    private ArrayList<NotificationModel> prioritynotificationList = new ArrayList<>();
    private NotificationListAdaptor adapter;
    /**
     * Toast text shown when the connection check fails before a notification request.
     */
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    private CustomTextView txtNotificationExpandView, txtNotificationCollapseView;
    RecyclerView recyclerview_notification;
    private LinearLayout ll_projectInformation;
    private ImageView imgFilterOptionView;
    private RecyclerView rv_subModule;
    private ArrayList<SmartNotificationPriorityModel> notificationPriorityModel = new ArrayList<>();
    private final String ModuleName_KEY = "ModuleName";
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;

    private boolean isClicked = false;
    int duration = 1300;


    String ModuleName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be stored in the field before initializeUI runs, since initializeUI finds the
        // priority views through this.view rather than through its parameter.
        view = inflater.inflate(R.layout.fragment_notification_tab, null);
        initializeUI(view);
        notificationPriorityModel.clear();
        notificationsArrays.clear();
        // Read after initializeUI, because that is where spcl_universalFunctions is created;
        // calling it earlier would hit a null field.
        colorTheme = spcl_universalFunctions.globalTheme();

        // onPriorityCountSuccess writes counts into whatever object this returns, and setData
        // reads them back from the same field.
        priorityCount_model = spcl_application.getPriorityCount_model();
        notificationModels = spcl_application.getNotificationModel();

        // Both requests start here: the count request drives the chip labels and the list request
        // fills the row lists, and either reply hides the loader.
        getPriorityCount();
        callNotificationsAPI();
        applyTheme(colorTheme);
        return view;

    }

    public void callNotificationsAPI() {

        // Loader is shown before the connectivity check; getNotiAlllist hides it when the list
        // response arrives.
        spcl_universalFunctions.showSpaceLoader(getContext());

        try {
            JSONObject object = new JSONObject();
            object.put("UserId", Constants.USER_ID);
            // org.json drops a key whose value is null, so while ModuleName is unset the body
            // carries only UserId.
            object.put("ModuleName", ModuleName);
            System.out.println("GET_NOTIFICATION_OBJECT : " + object);
            // The request is sent only when the shared connection check passes; otherwise the user
            // sees the INTERNET_CONNECTION toast and nothing is sent.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new Notification_Page_Data().get_notification_module_data(getActivity(), object, this);

            } else {
                toastMsg(INTERNET_CONNECTION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTheme(String themeColor) {


        imgFilterOptionView.setColorFilter(Color.parseColor(themeColor));


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity is set only when the context is an Activity, and the cast then requires it to
        // be an AppCompatActivity.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    private void initializeUI(View view) {
        view.setBackgroundColor(Color.WHITE);


        // getActivity() is dereferenced throughout, so this runs only while the fragment is
        // attached, which onCreateView ensures.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // A fresh list on each view creation, so rows from an earlier view are not carried over.
        notification_list_modelArrayList = new ArrayList<Notification_List_Model>();
        notificationModels = new NotificationModel();
        recyclerview_notification = (RecyclerView) view.findViewById(R.id.recyclerView_notification_list);
        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);
        fragmentManager = getActivity().getSupportFragmentManager();
        lin_high = (LinearLayout) this.view.findViewById(R.id.lin_high);
        lin_critical = (LinearLayout) this.view.findViewById(R.id.lin_critical);
        lin_low = (LinearLayout) this.view.findViewById(R.id.lin_low);
        lin_medium = (LinearLayout) this.view.findViewById(R.id.lin_medium);
        tv_critical = (CustomTextView) this.view.findViewById(R.id.tv_critical);
        tv_high = (CustomTextView) this.view.findViewById(R.id.tv_high);
        tv_low = (CustomTextView) this.view.findViewById(R.id.tv_low);
        tv_medium = (CustomTextView) this.view.findViewById(R.id.tv_medium);
        cd_high = (CardView) this.view.findViewById(R.id.cd_high);
        cd_critical = (CardView) this.view.findViewById(R.id.cd_critical);
        cd_low = (CardView) this.view.findViewById(R.id.cd_low);
        cd_medium = (CardView) this.view.findViewById(R.id.cd_medium);

        imgFilterOptionView = view.findViewById(R.id.img_filter_option_view);
        imgFilterOptionView.setOnClickListener(this);





        // Each chip gets its own gradient drawable; these calls read the context field stored in
        // onAttach.
        GradientColorCritical(lin_critical);
        GradientColorHigh(lin_high);
        GradientColorMedium(lin_medium);
        GradientColorLow(lin_low);
        lin_low.setOnClickListener(this);
        lin_high.setOnClickListener(this);
        lin_medium.setOnClickListener(this);
        lin_critical.setOnClickListener(this);
    }

    private void setData() {
        // Labels take the form Name(count); with counts 2, 7, 0 and 1 the chips read Critical(2),
        // High(7), Medium(0), Low(1).
        tv_critical.setText("Critical(" + String.valueOf(priorityCount_model.getCriticalCount()) + ")");
        tv_high.setText("High(" + String.valueOf(priorityCount_model.getHighCount()) + ")");
        tv_medium.setText("Medium(" + String.valueOf(priorityCount_model.getMediumCount()) + ")");
        tv_low.setText("Low(" + String.valueOf(priorityCount_model.getLowCount() + ")"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * These callbacks have empty bodies, so clicks and data delivered through them have no effect
     * on this screen.
     */
    @Override
    public void onRecyclerItemClicked(int position, String moduleId, String ModuleName) {

    }

    @Override
    public void getNotificationCount(JSONObject objDashboardCounts) {

    }

    @Override
    public void getNotiData(JSONObject objData) {

    }

    @Override
    public void getNotiClickData(int position, String moduleId, String notf_id, String moduleNameNew, String Title, String ModuleName_KEY, String IsObservationRedirectionNeeded) {

    }

    @Override
    public void getNotiAlllist(boolean status, String message) {
        // The loader is hidden before parsing, so a malformed reply still removes it.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // The reply arrives as a JSON string; when IsSuccessful is false nothing else happens,
            // and the lists keep their previous rows.
            JSONObject object = new JSONObject(message.toString());
            boolean IsSuccessful = object.getBoolean("IsSuccessful");

            if (IsSuccessful) {

                JSONObject json_data = object.getJSONObject("Data");

                // Required key: getString throws if it is missing, which jumps to the catch before
                // any rows are parsed.
                String UnreadNotificationCount = json_data.getString("UnreadNotificationCount");
                JSONArray notification_list = json_data.getJSONArray("NotificationList");
                // An empty array still falls through to the clears below, so both lists end empty
                // after the toast.
                if (notification_list.length()==0)
                {
                    toastMsg("No record found");


                }

                // Cleared before the loop, so a repeated response replaces the rows rather than
                // appending to them.
                notificationsArrays.clear();
                notification_list_modelArrayList.clear();
                // Each entry fills two models, and a missing key makes getString throw and stops
                // the loop while keeping the rows parsed so far. For example, if the third of five
                // entries lacks CreatedOnTime, both lists end with two rows.
                for (int i = 0; i < notification_list.length(); i++) {
                    ModuleList_Model moduleListModel = new ModuleList_Model();
                    JSONObject listcontaint = notification_list.getJSONObject(i);
                    moduleListModel.setNotf_id(listcontaint.getString("notf_id"));
                    moduleListModel.setAction(listcontaint.getString("action"));
                    moduleListModel.setMsg(listcontaint.getString("msg"));
                    moduleListModel.setUserId(listcontaint.getString("UserId"));
                    moduleListModel.setIsRead(listcontaint.getString("IsRead"));
                    moduleListModel.setModuleId(listcontaint.getString("ModuleId"));
                    moduleListModel.setParentModuleId(listcontaint.getString("ParentModuleId"));
                    moduleListModel.setDepartmentName(listcontaint.getString("DepartmentName"));
                    moduleListModel.setIsObservationRedirectionNeeded(listcontaint.getString("IsObservationRedirectionNeeded"));
                    moduleListModel.setCreatedBy(listcontaint.getString("CreatedBy"));
                    moduleListModel.setCreatedUser(listcontaint.getString("CreatedUser"));
                    moduleListModel.setCreatedOnDate(listcontaint.getString("CreatedOnDate"));
                    moduleListModel.setCreatedOnTime(listcontaint.getString("CreatedOnTime"));

                    notificationsArrays.add(moduleListModel);


                    // Reads the same array element again; this mirrored model keeps six of the
                    // fields.
                    Notification_List_Model notification_List_Model = new Notification_List_Model();
                    JSONObject list_notification = notification_list.getJSONObject(i);
                    notification_List_Model.setNotf_id(list_notification.getString("notf_id"));
                    notification_List_Model.setAction(list_notification.getString("action"));
                    notification_List_Model.setMsg(listcontaint.getString("msg"));
                    notification_List_Model.setUserId(listcontaint.getString("UserId"));
                    notification_List_Model.setModuleId(listcontaint.getString("ModuleId"));
                    notification_List_Model.setDepartmentName(listcontaint.getString("DepartmentName"));



                    notification_list_modelArrayList.add(notification_List_Model);


                }

            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }


    private void initializeAdapter(ArrayList<NotificationModel> notificationList) {
    }

    private void updateList() {

    }

    @Override
    public void onClick(View view) {

        // Only the filter icon is matched by id; taps on the four priority layouts also reach here
        // but trigger nothing.
        if (view.getId() == R.id.img_filter_option_view) {

            showBottomSheetDialog();
        }
    }

    /**
     * Animates a view's height from its current laid-out height to currentHeight, writing the
     * layout height and requesting layout on each frame. For example, it grows from 0 to 400 px
     * over 1300 ms, slowing near the end. The view is made visible first so the growth shows from
     * the first frame.
     */
    public static void expand(final View view, int duration, int currentHeight) {


        int prevHeight = view.getHeight();


        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, currentHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Animates from the measured height down to 0 by rewriting the layout params on each frame.
     * Visibility is left unchanged, so the view stays in place at zero height.
     */
    public static void collapse(final View view, int duration, int targetHeight) {


        int prevHeight = view.getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private void showBottomSheetDialog() {
        // Built fresh on each tap, so both switches start from their layout state every time the
        // sheet opens.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.filter_option_item_layout);
        // design_bottom_sheet is the Material container inside BottomSheetDialog; forcing
        // STATE_EXPANDED shows the whole filter sheet at once instead of a peek height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        new SPCL_UniversalFunctions(getContext()).fontTheme();
        Switch switchToGroupViewSwitch = bottomSheet.findViewById(R.id.switchToGroupViewSwitch);
        Switch unreadNotificationSwitch = bottomSheet.findViewById(R.id.unreadNotificationSwitch);

        TextView txtTitle = bottomSheet.findViewById(R.id.txt_title);
        // All three views take the theme color, so an unparseable colorTheme throws here before
        // the sheet is shown.
        txtTitle.setTextColor(Color.parseColor(colorTheme));
        switchToGroupViewSwitch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        unreadNotificationSwitch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        switchToGroupViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning a switch on navigates; turning it off does nothing.
                if (isChecked) {


                    switchToGroupViewSwitch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    NotificationRedirectionFragment F2 = new NotificationRedirectionFragment();
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    // Replaces whatever fills body_container and records the transaction on the
                    // back stack, so pressing back restores the previous content.
                    transaction.replace(R.id.body_container, F2);
                    transaction.addToBackStack(null);
                    transaction.commit();

                   // Dismissed after the commit, so the sheet does not stay over the new fragment.
                   bottomSheetDialog.dismiss();
                }
            }
        });


        unreadNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    unreadNotificationSwitch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


                    // Same navigation for the unread-only view; the transaction is built first and
                    // committed after the pop below, so it applies to the state that pop leaves.
                    ViewAllUnreadNotificationFragment F3 = new ViewAllUnreadNotificationFragment();
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.body_container, F3);
                    transaction.addToBackStack(null);
                    fragmentManager.popBackStackImmediate(); // pops the current top back stack entry before committing
                    transaction.commit();


                    bottomSheetDialog.dismiss();


                }
            }
        });


        bottomSheetDialog.show();
    }

    /**
     * Counts go through Integer.parseInt. A non-numeric count or a JSONException is caught and
     * logged, which ends parsing. When status is false, only the loader is hidden.
     */
    @Override
    public void onPriorityCountSuccess(boolean status, JSONObject message) {
        // The loader is hidden whatever the status.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (status) {
            try {

                // Shows the IsSuccessful flag as its text, true or false.
                toastMsg(String.valueOf(message.getBoolean("IsSuccessful")));
                JSONObject jsonObject = message.getJSONObject("Data");
                // For example, "CriticalCount":"3" gives 3. A value such as "3.0" or "" makes
                // parseInt throw, so counts set before it stay updated and the later ones keep
                // their old values.
                priorityCount_model.setCriticalCount(Integer.parseInt(jsonObject.getString("CriticalCount")));
                priorityCount_model.setHighCount(Integer.parseInt(jsonObject.getString("HighCount")));
                priorityCount_model.setMediumCount(Integer.parseInt(jsonObject.getString("MediumCount")));
                priorityCount_model.setLowCount(Integer.parseInt(jsonObject.getString("LowCount")));
                // Labels refresh from the model before the list rebuild, so a failure during the
                // rebuild still leaves the chips updated.
                setData();

                priorityArrayList.clear();

                PriorityModel model1 = new PriorityModel();
                model1.setName("Critical");
                // getInt accepts both numbers and numeric strings, so it yields the same count
                // parsed above, stored back here as a string.
                model1.setCount(String.valueOf(jsonObject.getInt("CriticalCount")));
                priorityArrayList.add(model1);
                PriorityModel model2 = new PriorityModel();
                model2.setName("High");
                model2.setCount(String.valueOf(jsonObject.getInt("HighCount")));
                priorityArrayList.add(model2);
                PriorityModel model3 = new PriorityModel();
                model3.setName("Medium");
                model3.setCount(String.valueOf(jsonObject.getInt("MediumCount")));
                priorityArrayList.add(model3);
                PriorityModel model4 = new PriorityModel();
                model4.setName("Low");
                model4.setCount(String.valueOf(jsonObject.getInt("LowCount")));
                priorityArrayList.add(model4);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPriorityCountError(boolean status, String message) {
        // The error path leaves the count model untouched, so the chips keep their last labels
        // while the server's message is shown.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }

    private void toastMsg(String toastmsg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), toastmsg);
    }

    private void getPriorityCount() {
        // The user id is sent encrypted, and this fragment is passed as the result callback.
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    public void GradientColorCritical(View linearLayout) {
        // The middle color is listed twice, so with evenly spaced stops at 0, 1/3, 2/3 and 1 it
        // stays solid across the central third of the width.
        int[] colors = {
                ContextCompat.getColor(context, R.color.notification_critical_start_color),
                ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                ContextCompat.getColor(context, R.color.notification_critical_end_color),
        };
        GradientDrawable linearLayoutShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // The eight radii are four x/y pairs, one pair per corner, all 30 dp. At density 2.0 each
        // becomes 60 px, which gives round ends to any chip up to 120 px tall.
        linearLayoutShape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});

        linearLayout.setBackground(linearLayoutShape);
    }

    public void GradientColorHigh(View linearLayout) {
        int[] colors = {
                ContextCompat.getColor(context, R.color.notification_high_start_color),
                ContextCompat.getColor(context, R.color.notification_high_middle_color),
                ContextCompat.getColor(context, R.color.notification_high_middle_color),
                ContextCompat.getColor(context, R.color.notification_high_end_color),
        };
        GradientDrawable linearLayoutShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        linearLayoutShape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});

        linearLayout.setBackground(linearLayoutShape);
    }

    /**
     * The medium chip uses the dashboard quality color resources rather than a
     * notification-specific set.
     */
    public void GradientColorMedium(View linearLayout) {
        int[] colors = {
                ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_end_color),
        };
        GradientDrawable linearLayoutShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        linearLayoutShape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});

        linearLayout.setBackground(linearLayoutShape);
    }

    public void GradientColorLow(View linearLayout) {
        int[] colors = {
                ContextCompat.getColor(context, R.color.notification_low_start_color),
                ContextCompat.getColor(context, R.color.notification_low_middle_color),
                ContextCompat.getColor(context, R.color.notification_low_middle_color),
                ContextCompat.getColor(context, R.color.notification_low_end_color),
        };
        GradientDrawable linearLayoutShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        linearLayoutShape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});

        linearLayout.setBackground(linearLayoutShape);
    }

    private float dpToPx(float dp) {
        // density is pixels per dp, so a density of 3.0 turns 30 dp into 90 px; this needs the
        // context stored in onAttach.
        float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }


    @Override
    public void onClickNotification(int position) {

    }

    @Override
    public void GetSmartNotificationPriorityValue(String value) {
        // The toast joins the value and "click" with no space, so High becomes Highclick; the rows
        // list is cleared while the chip labels stay unchanged.
        new GlobalToast().showToastMessage(getContext(), value + "click");
        notificationsArrays.clear();
    }
}
