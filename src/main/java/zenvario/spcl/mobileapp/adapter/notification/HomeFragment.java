/*
 * A notification screen that shows one priority tier at a time. onCreateView builds the views and
 * reads the selected tier from the fragment arguments. It then requests per-tier counts and the
 * list for that tier, and wires the four tier buttons. Tier buttons restyle themselves, request
 * the tier's list through NotificationAsync, and attach a fresh adapter over
 * prioritynotificationList; onPrioritySuccess later refills that same list and notifies the
 * adapter. Count replies update the shared count model and the tier labels. A filter icon opens a
 * bottom sheet whose rows and switches replace the body container with other notification
 * fragments.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.Notification.SmartNotificationPriorityModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface,
        GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface {


    private LinearLayoutManager mLayout_Manager;
    private RecyclerView mRecy_Notification;
    private RecyclerView.LayoutManager mLayoutManager;

    public String executeCall = "";

    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";

    private NotificationListAdaptor adapter;

    private ArrayList<Notification_List_Model> notification_list_modelArrayList = null;

    private ImageView imgFilterOptionView;

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    Context context;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;

    private SharedPreferences sharedPreferences;
    private NotificationModel notificationModels;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;

    TextView txt_noti_module, txt_noti_count;

    private LinearLayout cardLayout;
    private View view;

    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";

    String priorityID;
    RecyclerView recyclerview_notification;

    private SmartNotificationListMainAdapter new_notifications_adapter;

    private ArrayList<SmartNotificationPriorityModel> notificationPriorityModel = new ArrayList<>();

    private RecyclerView rv_subModule;
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;

    /**
     * Filled only by onSuccess, which clears it and then appends one model per item in the
     * response's Data array.
     */
    private ArrayList<NotificationModel> allnotificationList = new ArrayList<>();

    /**
     * Shared backing list: initializeAdapter hands this same instance to the adapter, and
     * onPrioritySuccess clears and refills it in place before notifying that adapter, so the list
     * must not be reassigned.
     */
    private ArrayList<NotificationModel> prioritynotificationList = new ArrayList<>();
    /**
     * Rebuilt by onPriorityCountSuccess as four entries in the fixed order Critical, High, Medium,
     * Low.
     */
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    /**
     * Taken from the application in onCreateView and then updated in place by
     * onPriorityCountSuccess, so its counts change whenever a count reply arrives.
     */
    private PriorityCount_Model priorityCount_model;

    CardView cd_critical;
    CardView cd_high;
    CardView cd_medium;
    CardView cd_low;
    LinearLayout lin_critical, lin_high, lin_medium, lin_low;
    private CustomTextView tv_critical, tv_high, tv_medium, tv_low;
    private CustomTextView txtNotificationCollapseView, txtNotificationExpandView;
    private LinearLayout ll_projectInformation;

    private boolean isClicked = false;
    int duration = 1300;
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();

    /**
     * Argument key under which the caller passes the tier name that startApi matches, such as
     * "critical" or "high".
     */
    private final String ModuleName_KEY = "ID";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's own layout_ attributes from the XML are
        // not applied; the container supplies layout params when the view is attached.
        view = inflater.inflate(R.layout.fragment_notification_tab, null);
        initializeUI(view);

        // startApi calls a method on priorityID, so callers must put the ID key in the arguments;
        // without it priorityID stays null.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ModuleName_KEY)) {
            priorityID = bundle.getString(ModuleName_KEY);
        }

        notificationPriorityModel.clear();
        notificationsArrays.clear();
        // initializeUI must run before this line because it creates spcl_universalFunctions and
        // spcl_application.
        colorTheme = spcl_universalFunctions.globalTheme();
        priorityCount_model = spcl_application.getPriorityCount_model();
        notificationModels = spcl_application.getNotificationModel();

        // Order matters: the count request and the first list request go out before listner
        // replaces the tier click handlers and before the filter icon is tinted.
        getPriorityCount();
        startApi();
        listner();
        applyTheme(colorTheme);
        return view;
    }


    private void updateList() {

    }

    /**
     * A new adapter and layout manager are created on every tier selection. The adapter wraps the
     * caller's list instance, which is prioritynotificationList at every call site here, so later
     * in-place refills show up after notifyDataSetChanged.
     */
    private void initializeAdapter(ArrayList<NotificationModel> mRecyclerList) {
        new_notifications_adapter = new SmartNotificationListMainAdapter(getActivity(), mRecyclerList, this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mLayoutManager = layoutManager;
        recyclerview_notification.setLayoutManager(layoutManager);
        recyclerview_notification.setAdapter(new_notifications_adapter);
        new_notifications_adapter.notifyDataSetChanged();
    }


    private void applyTheme(String colorTheme) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any other string, so the theme value must be in one of those
        // forms.
        imgFilterOptionView.setColorFilter(Color.parseColor(colorTheme));
    }


    /**
     * Stores the host for later use by dpToPx and the gradient builders. Any Activity host is cast
     * to AppCompatActivity, so the host must be one.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }


    /**
     * Uses getActivity() throughout, so it is only valid while attached; it is called from
     * onCreateView, which runs after onAttach.
     */
    private void initializeUI(View view) {

        view.setBackgroundColor(Color.WHITE);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        notification_list_modelArrayList = new ArrayList<>();
        notificationModels = new NotificationModel();

        recyclerview_notification = (RecyclerView) view.findViewById(R.id.recyclerView_notification_list);

        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);

        fragmentManager = getActivity().getSupportFragmentManager();

        lin_high = (LinearLayout) view.findViewById(R.id.lin_high);
        lin_critical = (LinearLayout) view.findViewById(R.id.lin_critical);
        lin_low = (LinearLayout) view.findViewById(R.id.lin_low);
        lin_medium = (LinearLayout) view.findViewById(R.id.lin_medium);


        tv_critical = (CustomTextView) view.findViewById(R.id.tv_critical);
        tv_high = (CustomTextView) view.findViewById(R.id.tv_high);
        tv_low = (CustomTextView) view.findViewById(R.id.tv_low);
        tv_medium = (CustomTextView) view.findViewById(R.id.tv_medium);

        cd_high = (CardView) view.findViewById(R.id.cd_high);
        cd_critical = (CardView) view.findViewById(R.id.cd_critical);
        cd_low = (CardView) view.findViewById(R.id.cd_low);
        cd_medium = (CardView) view.findViewById(R.id.cd_medium);

        imgFilterOptionView = view.findViewById(R.id.img_filter_option_view);

        // The four tier rows are pointed at this fragment here, but listner later replaces their
        // listeners, so onClick only ends up handling the filter icon.
        imgFilterOptionView.setOnClickListener(this);
        lin_low.setOnClickListener(this);
        lin_high.setOnClickListener(this);
        lin_medium.setOnClickListener(this);
        lin_critical.setOnClickListener(this);

    }

    /**
     * Each branch marks one tier selected. The chosen row gets its gradient, and the other three
     * get their border drawables by index (0 critical, 1 high, 2 medium, 3 low). The branch then
     * requests that tier's list and attaches the adapter. The match ignores case, so "HIGH"
     * selects the high tier; an unmatched name selects nothing and sends no list request.
     */
    private void startApi() {

        if (priorityID.equalsIgnoreCase("critical")) {
            GradientColorCritical(lin_critical);
            changeBorderColor(lin_high,1);
            changeBorderColor(lin_medium,2);
            changeBorderColor(lin_low,3);
            // The list is requested before the adapter is created; the adapter is set over the
            // current contents of prioritynotificationList, and onPrioritySuccess notifies it once
            // the reply is parsed.
            getPriorityList(24077);
            initializeAdapter(prioritynotificationList);
        }
        if (priorityID.equalsIgnoreCase("high")) {
            GradientColorHigh(lin_high);
            changeBorderColor(lin_critical,0);
            changeBorderColor(lin_medium,2);
            changeBorderColor(lin_low,3);
            getPriorityList(24078);
            initializeAdapter(prioritynotificationList);
        }
        if (priorityID.equalsIgnoreCase("medium")) {
            GradientColorMedium(lin_medium);
           changeBorderColor(lin_high,1);
            changeBorderColor(lin_critical,0);
           changeBorderColor(lin_low,3);
            getPriorityList(24079);
            initializeAdapter(prioritynotificationList);
        }
        if (priorityID.equalsIgnoreCase("low")) {
            GradientColorLow(lin_low);
            changeBorderColor(lin_high,1);
            changeBorderColor(lin_medium,2);
            changeBorderColor(lin_critical,0);
            getPriorityList(24080);
            initializeAdapter(prioritynotificationList);
        }

    }

    /**
     * Writes labels with no space before the bracket. With a CriticalCount of 6, the first row
     * reads "Critical(6)".
     */
    private void setData() {

        tv_critical.setText("Critical" + "(" + String.valueOf(priorityCount_model.getCriticalCount()) + ")");
        tv_high.setText("High" + "(" + String.valueOf(priorityCount_model.getHighCount()) + ")");
        tv_medium.setText("Medium" + "(" + String.valueOf(priorityCount_model.getMediumCount()) + ")");
        tv_low.setText("Low" + "(" + String.valueOf(priorityCount_model.getLowCount()) + ")");

    }

    /**
     * Each handler repeats the selection steps of the matching startApi branch. setOnClickListener
     * replaces the listener set in initializeUI, so these anonymous handlers are the ones that run
     * for the tier rows.
     */
    private void listner() {
        lin_critical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GradientColorCritical(lin_critical);
               changeBorderColor(lin_high,1);
               changeBorderColor(lin_medium,2);
               changeBorderColor(lin_low,3);
                getPriorityList(24077);
                initializeAdapter(prioritynotificationList);
            }
        });

        lin_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               GradientColorHigh(lin_high);
              changeBorderColor(lin_critical,0);
              changeBorderColor(lin_medium,2);
               changeBorderColor(lin_low,3);
                getPriorityList(24078);
                initializeAdapter(prioritynotificationList);
            }
        });


        lin_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               GradientColorMedium(lin_medium);
              changeBorderColor(lin_high,1);
                changeBorderColor(lin_critical,0);
              changeBorderColor(lin_low,3);
                getPriorityList(24079);
                initializeAdapter(prioritynotificationList);

            }
        });

        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              GradientColorLow(lin_low);
              changeBorderColor(lin_high,1);
              changeBorderColor(lin_medium,2);
              changeBorderColor(lin_critical,0);
                getPriorityList(24080);
                initializeAdapter(prioritynotificationList);
            }
        });
    }

    /**
     * Maps index 0 to 3 to the critical, high, medium and low border drawables; any other value
     * leaves the background unchanged.
     */
    private void changeBorderColor(LinearLayout lin_layout,int ID) {
       if(ID == 0){
           lin_layout.setBackground((getResources().getDrawable(R.drawable.background_border_critical)));
       }
        if(ID == 1){
            lin_layout.setBackground((getResources().getDrawable(R.drawable.background_border_high)));
        }
        if(ID == 2){
            lin_layout.setBackground((getResources().getDrawable(R.drawable.background_border_medium)));
        }
        if(ID == 3){
            lin_layout.setBackground((getResources().getDrawable(R.drawable.background_border_low)));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void toastMsg(final String string_msg) {
        GlobalToast gb = new GlobalToast();
        gb.showToastMessage(getContext(), string_msg);
    }

    private void getPriorityCount() {
        // Count request keyed by the encrypted user id; the reply arrives through
        // onPriorityCountSuccess or onPriorityCountError. Unlike the list requests, no loader is
        // shown here.
        NotificationAsync.getPriorityWiseCount(
                getContext(),
                spcl_universalFunctions.getEncryptedID(Constants.USER_ID),
                this);
    }

    /**
     * Shows the loader and asks for the full list with the raw user id and a false flag; onSuccess
     * or onError hides the loader again.
     */
    private void getNotification() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.showNotificationList(
                getContext(),
                Constants.USER_ID,
                false,
                HomeFragment.this);
    }

    /**
     * Shows the loader, then requests one tier's list; the parameter shadows the priorityID field
     * and carries the numeric id chosen in startApi or listner. onPrioritySuccess or
     * onPriorityError hides the loader.
     */
    private void getPriorityList(int priorityID) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(
                getContext(),
                Constants.USER_ID,
                priorityID,
                HomeFragment.this);
    }

    /**
     * Scales by screen density: 30dp at density 2.0 gives 60px. context comes from onAttach, so
     * this must run while attached.
     */
    private float dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Four colours spread evenly left to right, with the middle colour given twice. Colour stops
     * then sit at 0, 1/3, 2/3 and 1, so the middle colour fills the central third of the row.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(context, R.color.notification_critical_start_color), ContextCompat.getColor(context,R.color.notification_critical_middle_color),ContextCompat.getColor(context,R.color.notification_critical_middle_color), ContextCompat.getColor(context, R.color.notification_critical_end_color)}
        );

        float radius = dpToPx(30); // Convert 30dp to pixels
        // Eight values are x,y radius pairs for the four corners, so every corner gets the same
        // 30dp round.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius,
                radius, radius, radius, radius});

        view.setBackground(gradientDrawable);
    }

    public void GradientColorHigh(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(context, R.color.notification_high_start_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_end_color)}
        );

        float radius = dpToPx(30); // Convert 30dp to pixels
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius,
                radius, radius, radius, radius});

        view.setBackground(gradientDrawable);
    }

    /**
     * Uses the dashboard_quality colour resources rather than notification-specific ones, with the
     * same doubled middle colour as the other tiers.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_end_color)}
        );

        float radius = dpToPx(30); // Convert 30dp to pixels
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius,
                radius, radius, radius, radius});

        view.setBackground(gradientDrawable);
    }

    public void GradientColorLow(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ContextCompat.getColor(context, R.color.notification_low_start_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_end_color)}
        );

        float radius = dpToPx(30); // Convert 30dp to pixels
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius,
                radius, radius, radius, radius});

        view.setBackground(gradientDrawable);
    }

    @Override
    public void GetSmartNotificationPriorityValue(String selectedValue) {
        // The toast text is the selected value with "click" appended and no space, for example
        // "High (1)click".
        GlobalToast gb = new GlobalToast();
        gb.showToastMessage(getContext(), selectedValue + "click");
        notificationsArrays.clear();
        if (selectedValue.equals("Critical (6)")) {
        } else if (selectedValue.equals("High (1)")) {
        } else if (selectedValue.equals("Medium (3)")) {
        } else if (selectedValue.equals("Low (2)")) {
        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String status, String notificationId) {

    }

    @Override
    public void onClick(View view) {

        // Only the filter icon reaches this handler, because listner replaces the tier rows'
        // listeners.
        if (view.getId() == R.id.img_filter_option_view) {

            // Call the method to show the bottom sheet dialog
            showBottomSheetDialog();

        }

    }

    /**
     * Makes the view visible first so each height change shows up, then animates its layout height
     * from the current height to targetHeight. From 0 to 300px over 1300ms, DecelerateInterpolator
     * covers most of the distance early and eases into 300.
     */
    public static void expand(final View v, int duration, int targetHeight) {

        int prevHeight = v.getHeight();
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing layoutParams.height alone does not resize the view; requestLayout is
                // needed on every frame for the new height to take effect.
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void collapse(final View view, int duration, int targetHeight) {
        // Animates from the last measured height down to 0 with the same per-frame layout update
        // as expand. Visibility is not changed, so the view ends visible at zero height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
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
     * Measures at the current width with an unconstrained height to get the natural content
     * height, a suitable target for expand. It needs a laid-out view; if the width is still 0, the
     * content is measured at zero width.
     */
    private int getTargetHeight(LinearLayout linearLayout) {
        // Current width of the layout itself
        int parentWidth = linearLayout.getWidth();

        // Measure the layout at that exact width with unconstrained height
        linearLayout.measure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return linearLayout.getMeasuredHeight();
    }


    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.filter_option_item_layout); // Set the custom layout

        // Expand the bottom sheet fully
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The sheet container id comes from the Material library's dialog layout. Forcing
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getContext());
        universalFunctions.fontTheme();

        LinearLayout linearLayout_view_all = bottomSheet.findViewById(R.id.ll_view_all);
        LinearLayout ll_group = bottomSheet.findViewById(R.id.ll_group);
        Switch switchToGroupViewSwitch = bottomSheet.findViewById(R.id.switchToGroupViewSwitch);
        Switch unreadNotificationSwitch = bottomSheet.findViewById(R.id.unreadNotificationSwitch);

        final TextView txt_title = bottomSheet.findViewById(R.id.txt_title);
        txt_title.setTextColor(Color.parseColor(colorTheme));


        ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationRedirectionFragment notificationModule = new NotificationRedirectionFragment();
                FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Swaps body_container for the grouped view and records the swap on the back
                // stack, so back returns here.
                transaction.replace(R.id.body_container, notificationModule);
                transaction.addToBackStack(null);
                transaction.commit();
                bottomSheetDialog.dismiss(); // Close the bottom sheet dialog


            }
        });

        linearLayout_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewAllUnreadNotificationFragment notificationModule = new ViewAllUnreadNotificationFragment();
                FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.body_container, notificationModule);
                // popBackStackImmediate runs at once, before the commit on the next line. The
                // topmost back-stack entry is removed first, and then the replace is committed
                // with its own entry, so back from the unread list skips the popped screen.
                transaction.addToBackStack(null);
                // Remove the previous screen from the back stack
                fragmentManager.popBackStackImmediate();
                transaction.commit();
                bottomSheetDialog.dismiss(); // Close the bottom sheet dialog

            }
        });


        // Set up the switch for "Switch to Group View"
        switchToGroupViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning the switch on navigates; turning it off does nothing, and the
                // dialog is dismissed after navigating.
                if (isChecked) {
                    NotificationRedirectionFragment notificationModule = new NotificationRedirectionFragment();
                    FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.body_container, notificationModule);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    bottomSheetDialog.dismiss(); // Close the bottom sheet dialog
                }
            }
        });

        // Set up the switch for "Unread Notifications"
        unreadNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ViewAllUnreadNotificationFragment notificationModule = new ViewAllUnreadNotificationFragment();
                    FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.body_container, notificationModule);
                    transaction.addToBackStack(null);
                    // Remove the previous screen from the back stack
                    fragmentManager.popBackStackImmediate();
                    transaction.commit();
                    bottomSheetDialog.dismiss(); // Close the bottom sheet dialog

                }
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Reply handler for the full-list request: hides the loader and, on success, rebuilds
     * allnotificationList from the Data array.
     */
    @Override
    public void onSuccess(boolean status, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (status) {

            try {
                // A missing Data key or a missing field in any item throws JSONException, which is
                // rethrown unchecked at the end; items parsed before the failure stay in the list.
                JSONArray dataArray = response.getJSONArray("Data");

                allnotificationList.clear();
                for (int i = 0; i <dataArray.length(); i++) {
                    JSONObject notiObjects = dataArray.getJSONObject(i);

                      NotificationModel notificationModel =new NotificationModel();

                    notificationModel.setNotificationId(String.valueOf(notiObjects.getInt("NotificationId")));

                    notificationModel.setDepartmentName(notiObjects.getString("DepartmentName"));
                    notificationModel.setNotificationText(notiObjects.getString("NotificationText"));
                    notificationModel.setPriorityName(notiObjects.getString("PriorityName"));
                    notificationModel.setNotificationTitle(notiObjects.getString("NotificationTitle"));
                    notificationModel.setNotificationType(notiObjects.getString("NotificationType"));

                    // CreatedOn is split into a dd/MM/yyyy date string and a 12-hour time string
                    // with an AM/PM marker, so 14:05 becomes "02:05 PM". Both use the device
                    // locale.
                    String dueOnDateString = notiObjects.getString("CreatedOn");

                    // Define the input date format
                    String inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SS";


                    // Define the output date format for displaying the date
                    String dateOutputFormat = "dd/MM/yyyy";

                    // Define the output time format for the time portion
                    String timeOutputFormat = "hh:mm a";

                    // On a ParseException the created-on date and time stay unset, but the item is
                    // still added. DateFormat.parse reads from the start of the string and may
                    // ignore trailing text.
                    try {
                        // Create a SimpleDateFormat instance with the input format
                        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.getDefault());
                        Date date = inputFormatter.parse(dueOnDateString);

                        // Create a SimpleDateFormat instance with the date output format
                        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateOutputFormat, Locale.getDefault());
                        String dateOutput = dateFormatter.format(date);
                        notificationModel.setCreatedOnDate(dateOutput);
                        System.out.println("Date: " + dateOutput);

                        // Create a SimpleDateFormat instance with the time output format
                        SimpleDateFormat timeFormatter = new SimpleDateFormat(timeOutputFormat, Locale.getDefault());
                        String timeOutput = timeFormatter.format(date);
                        notificationModel.setCreatedOnTime(timeOutput);
                        System.out.println("Time: " + timeOutput);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // getString also returns numeric JSON values as text, which parseInt then
                    // converts. Text that is not an integer throws NumberFormatException, and this
                    // method does not catch it.
                    notificationModel.setPriorityId(Integer.parseInt(notiObjects.getString("PriorityId")));
                    notificationModel.setNotificationRecipientId(Integer.parseInt(notiObjects.getString("NotificationRecipientId")));

                    // org.json's getBoolean accepts a JSON boolean or the strings "true"/"false"
                    // in any case; any other value throws JSONException.
                    notificationModel.setRead(notiObjects.getBoolean("IsRead"));
                    notificationModel.setTotalNotification(Integer.parseInt(notiObjects.getString("TotalNotification")));
                    allnotificationList.add(notificationModel);
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public void onError(boolean status, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(msg);
    }

    @Override
    public void getNotiAlllist(boolean b, String message_type) {

    }

    @Override
    public void getNotiClickData(int recipientId, String recipientName, String deviceId, String notificationId, String status, String notificationtitle, String notificationtext) {

    }

    @Override
    public void getNotiData(JSONObject response) {

    }

    @Override
    public void getNotificationCount(JSONObject response) {

    }

    /**
     * Reply handler for the count request. The four counts are written into the shared count
     * model, shown by setData, and then copied into priorityArrayList. JSON and number errors are
     * only printed, so counts set before a failing field keep their new values.
     */
    @Override
    public void onPriorityCountSuccess(boolean status, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (status) {
            try {
                JSONObject jsonObject = response.getJSONObject("Data");

                priorityCount_model.setCriticalCount(Integer.parseInt(jsonObject.getString("CriticalCount")));
                priorityCount_model.setHighCount(Integer.parseInt(jsonObject.getString("HighCount")));
                priorityCount_model.setMediumCount(Integer.parseInt(jsonObject.getString("MediumCount")));
                priorityCount_model.setLowCount(Integer.parseInt(jsonObject.getString("LowCount")));
                // setData runs before priorityArrayList is rebuilt, so the labels update even if a
                // later getInt fails.
                setData();
                // Cleared first so a repeated reply replaces the four entries instead of adding
                // another four.
                priorityArrayList.clear();
                PriorityModel model = new PriorityModel();

                model.setName("Critical");
                model.setCount(String.valueOf(jsonObject.getInt("CriticalCount")));
                priorityArrayList.add(model);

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
    public void onPriorityCountError(boolean status, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(msg);
    }

    /**
     * Reply handler for a tier's list: hides the loader, refills prioritynotificationList in
     * place, and notifies the adapter that initializeAdapter attached to that list.
     */
    @Override
    public void onPrioritySuccess(boolean status, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (status) {
            try {
                JSONArray dataArray = response.getJSONArray("Data");

                // An empty Data array only adds a toast; the code still clears the list and
                // notifies the adapter below, so the previous tier's rows disappear.
                if (dataArray.length() == 0) {

                    toastMsg("No data available");

                }

                prioritynotificationList.clear();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject notiObjects = dataArray.getJSONObject(i);

                    NotificationModel notificationModel = new NotificationModel();

                    notificationModel.setNotificationId(String.valueOf(notiObjects.getInt("NotificationId")));


                    notificationModel.setDepartmentName(notiObjects.getString("DepartmentName"));
                    notificationModel.setNotificationText(notiObjects.getString("NotificationText"));
                    notificationModel.setNotificationTitle(notiObjects.getString("NotificationTitle"));

                    String dueOnDateString = notiObjects.getString("CreatedOn");

                    // Define the input date format
                    String inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SS";


                    // Define the output date format for displaying the date
                    String dateOutputFormat = "dd/MM/yyyy";

                    // Define the output time format for the time portion
                    String timeOutputFormat = "hh:mm a";

                    try {
                        // Create a SimpleDateFormat instance with the input format
                        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.getDefault());
                        Date date = inputFormatter.parse(dueOnDateString);

                        // Create a SimpleDateFormat instance with the date output format
                        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateOutputFormat, Locale.getDefault());
                        String dateOutput = dateFormatter.format(date);
                        notificationModel.setCreatedOnDate(dateOutput);
                        System.out.println("Date: " + dateOutput);

                        // Create a SimpleDateFormat instance with the time output format
                        SimpleDateFormat timeFormatter = new SimpleDateFormat(timeOutputFormat, Locale.getDefault());
                        String timeOutput = timeFormatter.format(date);
                        notificationModel.setCreatedOnTime(timeOutput);
                        System.out.println("Time: " + timeOutput);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    notificationModel.setPriorityId(Integer.parseInt(notiObjects.getString("PriorityId")));
                    notificationModel.setNotificationRecipientId(Integer.parseInt(notiObjects.getString("NotificationRecipientId")));

                    notificationModel.setRead(notiObjects.getBoolean("IsRead"));
                    notificationModel.setTotalNotification(Integer.parseInt(notiObjects.getString("TotalNotification")));
                    prioritynotificationList.add(notificationModel);
                }
                // new_notifications_adapter must already exist here, which holds because every
                // list request is paired with an initializeAdapter call.
                new_notifications_adapter.notifyDataSetChanged();

            } catch (JSONException e) {
                // A missing Data key or item field is rethrown unchecked, so the adapter is not
                // notified for that reply.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Failure path for a tier's list: hides the loader shown by getPriorityList and shows the
     * message as a toast; the current list is left unchanged.
     */
    @Override
    public void onPriorityError(boolean status, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(msg);
    }
}
