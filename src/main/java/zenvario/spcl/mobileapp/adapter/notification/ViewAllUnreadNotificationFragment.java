/*
 * Shows the user's notification list in a RecyclerView, with four priority badges above it and a
 * filter icon that opens a bottom sheet. onCreateView binds the views and fills the badges from
 * the application-wide PriorityCount_Model. It then asks NotificationAsync for the list, with this
 * fragment as the callback, and binds an adapter to allreadnotificationList. onSuccess later
 * clears and refills that same list and calls notifyDataSetChanged, so the list field must keep
 * its instance. Choosing a priority label rebuilds notificationsArrays from fixed entries, and the
 * bottom-sheet switches swap the body container's fragment. The static expand and collapse helpers
 * animate a view's height.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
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
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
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

/**
 * Serves as its own listener for recycler clicks, the notification request reply, priority
 * selection and view clicks; the behaviour is in onSuccess, onError,
 * GetSmartNotificationPriorityValue and onClick, while the other overrides have empty bodies.
 */
public class ViewAllUnreadNotificationFragment extends Fragment implements OnRecylerViewClickable, NotificationInterface,
        Notification_page_sync,GetSmartNotificationPriorityClickInterface, View.OnClickListener {
    private RecyclerView mRecy_Notification, rv_subModule;
    private SharedPreferences sharedPreferences;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayoutManager mLayout_Manager;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView recyclerview_notification;
    TextView txt_noti_module;
    TextView txt_noti_count;
    LinearLayout lin_critical,lin_high,lin_medium,lin_low;
    private FragmentManager fragmentManager;
    private AppCompatActivity activity;
    private LinearLayout ll_projectInformation, cardLayout;
    public String executeCall = "", globalElevatedFromObservationID = "", globalobservationTypeID = "",
            globalobservationTypeName = "";
    /**
     * Entries for the priority the user last picked; GetSmartNotificationPriorityValue clears and
     * refills it on each selection, and onCreateView empties it when the view is rebuilt.
     */
    ArrayList<Notifications_Module_Array> notificationsArrays =new ArrayList<>();
    private CustomTextView txtNotificationExpandView;

    private CustomTextView txtNotificationCollapseView;
    /**
     * Taken from the application object in onCreateView before setData runs; setData reads its
     * four counts, so it must be non-null by then.
     */
    private PriorityCount_Model priorityCount_model;
    /**
     * Created once per view by initializeAdapter; onSuccess calls notifyDataSetChanged on it, so
     * it must be assigned before a reply is handled.
     */
    private SmartNotificationListMainAdapter new_notifications_adapter;
    CustomTextView tv_critical,tv_low,tv_medium,tv_high;
    CardView cd_high,cd_critical,cd_low,cd_medium;
    /**
     * Stored in onAttach; dpToPx and the four gradient methods resolve resources through it, so
     * they work only after the fragment is attached.
     */
    Context context;
    private ImageView imgFilterOptionView;
    /**
     * A colour string from globalTheme that is passed to Color.parseColor for the filter icon and
     * the sheet title; any text parseColor does not accept throws IllegalArgumentException there.
     */
    String colorTheme;
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";

    /**
     * Holds the priority options built by hardCodedPriorityValue; onCreateView clears it so a
     * rebuilt view does not repeat earlier entries.
     */
    private ArrayList<SmartNotificationPriorityModel> notificationPriorityModel = new ArrayList<>();

    private boolean isClicked = false;

    /**
     * The list given to the adapter in onCreateView; onSuccess refills it in place and only
     * notifies the existing adapter, so it is never reassigned.
     */
    private ArrayList<NotificationModel> allreadnotificationList = new ArrayList<>();

    /**
     * Order matters here. initializeUI must run first because it sets spcl_application and the
     * views that setData writes to. The priority model must be read before setData formats the
     * badge labels. The request is started before the adapter is created, and both reply handlers
     * hide the loader shown by getReadNotification.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_list, null);

        initializeUI(view);
        // Fields outlive the fragment's view, so both lists are emptied here; otherwise a
        // recreated view would start with entries left from the previous one.
        notificationPriorityModel.clear();
        notificationsArrays.clear();
        priorityCount_model = spcl_application.getPriorityCount_model();
        initializeRecyclerView();
        setData();
        getReadNotification();

        initializeAdapter(allreadnotificationList);
        return view;
    }

    int duration = 1300;

    /**
     * Builds four fixed options whose display values are exactly the strings
     * GetSmartNotificationPriorityValue compares against, for example "Critical (6)". Any change
     * to a label here must be matched there, or that choice selects nothing. The entries come in
     * pairs sharing filter id, key and sequence order (1 and 23, then 2 and 24), and all four
     * start checked.
     */
    private void hardCodedPriorityValue()
    {
        SmartNotificationPriorityModel smartNotificationPriorityModel1 = new SmartNotificationPriorityModel();
        // Integer.parseInt("1") gives 1, the same value the second entry sets directly.
        smartNotificationPriorityModel1.setFilterDataId(Integer.parseInt("1"));
        smartNotificationPriorityModel1.setDataSource("two");
        smartNotificationPriorityModel1.setDataKey("1");
        smartNotificationPriorityModel1.setDataValue("Critical (6)");
        smartNotificationPriorityModel1.setDataConstant("0");
        smartNotificationPriorityModel1.setDataFilterConstant("0");
        smartNotificationPriorityModel1.setSequenceOrder(Integer.parseInt("23"));
        smartNotificationPriorityModel1.setChecked(true);
        notificationPriorityModel.add(smartNotificationPriorityModel1);

        SmartNotificationPriorityModel smartNotificationPriorityModel2 = new SmartNotificationPriorityModel();
        smartNotificationPriorityModel2.setFilterDataId(1);
        smartNotificationPriorityModel2.setDataSource("two");
        smartNotificationPriorityModel2.setDataKey("1");
        smartNotificationPriorityModel2.setDataValue("High (1)");
        smartNotificationPriorityModel2.setDataConstant("0");
        smartNotificationPriorityModel2.setDataFilterConstant("0");
        smartNotificationPriorityModel2.setSequenceOrder(23);
        smartNotificationPriorityModel2.setChecked(true);
        notificationPriorityModel.add(smartNotificationPriorityModel2);

        SmartNotificationPriorityModel smartNotificationPriorityModel3 = new SmartNotificationPriorityModel();
        smartNotificationPriorityModel3.setFilterDataId(2);
        smartNotificationPriorityModel3.setDataSource("two");
        smartNotificationPriorityModel3.setDataKey("2");
        smartNotificationPriorityModel3.setDataValue("Medium (3)");
        smartNotificationPriorityModel3.setDataConstant("0");
        smartNotificationPriorityModel3.setDataFilterConstant("0");
        smartNotificationPriorityModel3.setSequenceOrder(24);
        smartNotificationPriorityModel3.setChecked(true);
        notificationPriorityModel.add(smartNotificationPriorityModel3);

        SmartNotificationPriorityModel smartNotificationPriorityModel4 = new SmartNotificationPriorityModel();
        smartNotificationPriorityModel4.setFilterDataId(2);
        smartNotificationPriorityModel4.setDataSource("two");
        smartNotificationPriorityModel4.setDataKey("2");
        smartNotificationPriorityModel4.setDataValue("Low (2)");
        smartNotificationPriorityModel4.setDataConstant("0");
        smartNotificationPriorityModel4.setDataFilterConstant("0");
        smartNotificationPriorityModel4.setSequenceOrder(24);
        smartNotificationPriorityModel4.setChecked(true);
        notificationPriorityModel.add(smartNotificationPriorityModel4);
    }
    /**
     * Passes this fragment for both callback parameters of the adapter and installs a fresh
     * LinearLayoutManager on each call. The final notifyDataSetChanged makes the adapter draw
     * whatever the list holds right now, which is empty until onSuccess fills it.
     */
    private void initializeAdapter(ArrayList<NotificationModel> notificationRedirectionModelArrayList) {
        new_notifications_adapter = new SmartNotificationListMainAdapter(getActivity(), notificationRedirectionModelArrayList,
                this, this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerview_notification.setLayoutManager(mLayoutManager);
        recyclerview_notification.setAdapter(new_notifications_adapter);
        new_notifications_adapter.notifyDataSetChanged();
    }

    /**
     * The context is kept for resource lookups. When the host is an Activity it is cast to
     * AppCompatActivity, so a host Activity that is not an AppCompatActivity makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context=context;
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    private void initializeRecyclerView()
    {
    }
    /**
     * Expects the view field to be inflated already, since several lookups use view rather than
     * itemView; onCreateView passes that same object in. getActivity must be non-null, which holds
     * while onCreateView runs. The gradient calls need the context stored by onAttach.
     */
    private void initializeUI(View itemView) {
        view.setBackgroundColor(Color.WHITE);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        notification_list_modelArrayList = new ArrayList<>();
        recyclerview_notification = (RecyclerView) itemView.findViewById(R.id.recyclerView_notification_list);
        txt_noti_module = (TextView) itemView.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) itemView.findViewById(R.id.txt_noti_count);
        fragmentManager = getActivity().getSupportFragmentManager();
        lin_high=view.findViewById(R.id.lin_high);
        lin_critical=view.findViewById(R.id.lin_critical);
        lin_low=view.findViewById(R.id.lin_low);
        lin_medium=view.findViewById(R.id.lin_medium);

        tv_critical=view.findViewById(R.id.tv_critical);
        tv_high=view.findViewById(R.id.tv_high);
        tv_low=view.findViewById(R.id.tv_low);
        tv_medium=view.findViewById(R.id.tv_medium);
        cd_high=view.findViewById(R.id.cd_high);
        cd_critical=view.findViewById(R.id.cd_critical);
        cd_low=view.findViewById(R.id.cd_low);
        cd_medium=view.findViewById(R.id.cd_medium);

        // Each badge container receives its own rounded left-to-right gradient, built from that
        // priority's colour resources.
        GradientColorCritical(lin_critical);
        GradientColorHigh(lin_high);
        GradientColorMedium(lin_medium);
        GradientColorLow(lin_low);

        imgFilterOptionView=view.findViewById(R.id.img_filter_option_view);
        colorTheme=spcl_universalFunctions.globalTheme();

        // Tints the filter icon with the theme colour, and the same colour later styles the
        // bottom-sheet title.
        imgFilterOptionView.setColorFilter(Color.parseColor(colorTheme));
        // Clicks arrive in onClick, which opens the filter bottom sheet for this icon's id.
        imgFilterOptionView.setOnClickListener(this);
    }

    /**
     * Formats each badge as the name plus its count in brackets; a critical count of 6 gives
     * "Critical (6)". The result follows the same pattern as the labels compared in
     * GetSmartNotificationPriorityValue. A null priorityCount_model throws NullPointerException
     * here.
     */
    private void setData() {
        tv_critical.setText("Critical ("+String.valueOf(priorityCount_model.getCriticalCount())+")");
        tv_high.setText("High ("+String.valueOf(priorityCount_model.getHighCount())+")");
        tv_medium.setText("Medium ("+String.valueOf(priorityCount_model.getMediumCount())+")");
        tv_low.setText("Low ("+String.valueOf(priorityCount_model.getLowCount())+")");
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemId, String for_activity) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Shows the loader before the call; it stays visible until onSuccess or onError hides it.
     * Constants.USER_ID and the false flag go to NotificationAsync, and this fragment receives the
     * reply.
     */
    private void getReadNotification() {

        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.showNotificationList(getContext(),Constants.USER_ID, false, this);
    }

    /**
     * Expects a "Data" array and clears the list first, so each reply replaces the previous
     * contents rather than appending to them. When success is false, only the loader is hidden,
     * the list is left as it was and no message is shown. A missing key or wrong JSON type throws
     * JSONException, which is rethrown as RuntimeException.
     */
    @Override
    public void onSuccess(boolean success, JSONObject notiJsonObject) {

        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (success) {
            try {
                JSONArray ReadNotificationArray = notiJsonObject.getJSONArray("Data");
                allreadnotificationList.clear();
                for (int i = 0; i < ReadNotificationArray.length(); i++) {
                    JSONObject NotiJsonObject = ReadNotificationArray.getJSONObject(i);

                    NotificationModel notificaModel = new NotificationModel();
                    // NotificationId is read as an int and stored as its decimal text, so 42
                    // becomes "42".
                    notificaModel.setNotificationId(String.valueOf(NotiJsonObject.getInt("NotificationId")));
                    notificaModel.setDepartmentName(NotiJsonObject.getString("DepartmentName"));
                    notificaModel.setNotificationText(NotiJsonObject.getString("NotificationText"));
                    notificaModel.setPriorityName(NotiJsonObject.getString("PriorityName"));
                    notificaModel.setNotificationTitle(NotiJsonObject.getString("NotificationTitle"));
                    notificaModel.setParentID(NotiJsonObject.getString("ParentModuleId"));
                    notificaModel.setModuleId(NotiJsonObject.getString("ModuleId"));
                    notificaModel.setNotificationType(NotiJsonObject.getString("NotificationType"));
                    // CreatedOn is split into a display date and a display time below, and a parse
                    // failure leaves both unset on the model.
                    String obsDate=NotiJsonObject.getString("CreatedOn");

                    try {
                        // The pattern needs date, a literal T, time and a fraction after a dot, so
                        // a CreatedOn without the ".SS" part throws ParseException.
                        // DateFormat.parse reads from the start of the string and does not require
                        // the whole text to be consumed.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault());

                        Date date = inputFormat.parse(obsDate);
                        // The output has a zero-padded day and month followed by a four-digit
                        // year, separated by slashes.
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String outputDate = outputFormat.format(date);
                        notificaModel.setCreatedOnDate(outputDate);
                        System.out.println("Date: " + outputDate);

                        // Produces a 12-hour time with a marker, for example 14:30 becomes "02:30
                        // PM". The marker text follows the device's default locale.
                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        String outputTime = timeFormat.format(date);
                        notificaModel.setCreatedOnTime(outputTime);
                        System.out.println("Time: " + outputTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // These ids are read with getString and then parsed, so a numeric JSON value
                    // such as 3 yields "3" and then 3. Non-numeric text throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    notificaModel.setPriorityId(Integer.parseInt(NotiJsonObject.getString("PriorityId")));
                    notificaModel.setNotificationRecipientId(Integer.parseInt(NotiJsonObject.getString("NotificationRecipientId")));
                    notificaModel.setRead(NotiJsonObject.getBoolean("IsRead"));
                    notificaModel.setTotalNotification(Integer.parseInt(NotiJsonObject.getString("TotalNotification")));


                    // Items are added in the order of the "Data" array, and that order is the
                    // order they are displayed.
                    allreadnotificationList.add(notificaModel);

                }
                // Refreshes the adapter built in onCreateView rather than creating a new one,
                // which is why the list is filled in place.
                new_notifications_adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Hides the loader shown by getReadNotification and shows the server or transport message as a
     * toast; the current list is left unchanged.
     */
    @Override
    public void onError(boolean success, String message) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }


    @Override
    public void getNotificationCount(JSONObject notiJsonObject) {

    }

    @Override
    public void getNotiData(JSONObject notiJsonObject) {

    }

    @Override
    public void getNotiAlllist(boolean status, String value) {
    }

    @Override
    public void getNotiClickData(int position, String create_date, String for_activity, String action_point_description, String floor_name, String area_name, String pending_date) {

    }

    /**
     * Shows the chosen label followed by "click" as a toast, then clears notificationsArrays and
     * refills it only on an exact, case-sensitive match. The count in brackets is part of the
     * match, so "Critical (6)" adds four entries while "Critical (5)" matches no branch and leaves
     * the list empty. A null label throws NullPointerException at the first equals call.
     */
    @Override
    public void GetSmartNotificationPriorityValue(String prioritylist) {
        new GlobalToast().showToastMessage(getContext(),prioritylist+"click");
        notificationsArrays.clear();
        if(prioritylist.equals("Critical (6)"))
        {
            addHardCodedCriticalValue();
        }else if(prioritylist.equals("High (1)"))
        {
            addHardCodedHighValue();
        }else if(prioritylist.equals("Medium (3)"))
        {
            addHardCodedMediumValue();
        }else if(prioritylist.equals("Low (2)"))
        {
            addHardCodedLowValue();
        }
    }
    /**
     * Adds four fixed entries in order: one with id "1" and action "Done", then three with id "11"
     * and action "Complete" that differ only in their message text.
     */
    private void addHardCodedCriticalValue()
    {
        Notifications_Module_Array notifications_module_array = new Notifications_Module_Array();
        notifications_module_array.setNotf_id("1");
        notifications_module_array.setAction("Done");
        notifications_module_array.setMsg("New Project in Banglore Location");
        notifications_module_array.setUserId("123");
        notifications_module_array.setIsRead("Yes");
        notifications_module_array.setModuleId("235");
        notifications_module_array.setParentModuleId("55");
        notifications_module_array.setDepartmentName("Construction");
        notifications_module_array.setIsObservationRedirectionNeeded("Yes");
        notifications_module_array.setCreatedBy("Rohan");
        notifications_module_array.setCreatedUser("VI");
        notifications_module_array.setCreatedOnDate("17/3/2023");
        notifications_module_array.setCreatedOnTime("12:14");
        notifications_module_array.setNotificationTitle("Meeting is scheduled");
        notifications_module_array.setNotificationType("ActionPoint");

        Notifications_Module_Array modulesFilterArray1 = new Notifications_Module_Array();
        modulesFilterArray1.setNotf_id("11");
        modulesFilterArray1.setAction("Complete");
        modulesFilterArray1.setMsg("New Project in Mumbai Location");
        modulesFilterArray1.setUserId("123");
        modulesFilterArray1.setIsRead("Yes");
        modulesFilterArray1.setModuleId("235");
        modulesFilterArray1.setParentModuleId("55");
        modulesFilterArray1.setDepartmentName("Construction");
        modulesFilterArray1.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray1.setCreatedBy("Rohan");
        modulesFilterArray1.setCreatedUser("VI");
        modulesFilterArray1.setCreatedOnDate("14/6/2024");
        modulesFilterArray1.setCreatedOnTime("10:24");
        modulesFilterArray1.setNotificationTitle("Meeting is scheduled");
        modulesFilterArray1.setNotificationType("ActionPoint");


        Notifications_Module_Array modulesFilterArray2 = new Notifications_Module_Array();
        modulesFilterArray2.setNotf_id("11");
        modulesFilterArray2.setAction("Complete");
        modulesFilterArray2.setMsg("New Project in Bavdhan Location");
        modulesFilterArray2.setUserId("123");
        modulesFilterArray2.setIsRead("Yes");
        modulesFilterArray2.setModuleId("235");
        modulesFilterArray2.setParentModuleId("55");
        modulesFilterArray2.setDepartmentName("Construction");
        modulesFilterArray2.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray2.setCreatedBy("Rohan");
        modulesFilterArray2.setCreatedUser("VI");
        modulesFilterArray2.setCreatedOnDate("14/6/2024");
        modulesFilterArray2.setCreatedOnTime("10:24");
        modulesFilterArray2.setNotificationTitle("Meeting is scheduled");
        modulesFilterArray2.setNotificationType("ActionPoint");


        Notifications_Module_Array modulesFilterArray3 = new Notifications_Module_Array();
        modulesFilterArray3.setNotf_id("11");
        modulesFilterArray3.setAction("Complete");
        modulesFilterArray3.setMsg("New Project in Baner Location");
        modulesFilterArray3.setUserId("123");
        modulesFilterArray3.setIsRead("Yes");
        modulesFilterArray3.setModuleId("235");
        modulesFilterArray3.setParentModuleId("55");
        modulesFilterArray3.setDepartmentName("Construction");
        modulesFilterArray3.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray3.setCreatedBy("Rohan");
        modulesFilterArray3.setCreatedUser("VI");
        modulesFilterArray3.setCreatedOnDate("14/6/2024");
        modulesFilterArray3.setCreatedOnTime("10:24");
        modulesFilterArray3.setNotificationTitle("Meeting is scheduled");
        modulesFilterArray3.setNotificationType("ActionPoint");

        notificationsArrays.add(notifications_module_array);
        notificationsArrays.add(modulesFilterArray1);
        notificationsArrays.add(modulesFilterArray2);
        notificationsArrays.add(modulesFilterArray3);
    }
    /**
     * Adds two fixed entries, with ids "1" and then "11", to notificationsArrays.
     */
    private void addHardCodedHighValue()
    {
        Notifications_Module_Array notifications_module_array = new Notifications_Module_Array();
        notifications_module_array.setNotf_id("1");
        notifications_module_array.setAction("Done");
        notifications_module_array.setMsg("New Project in Banglore Location");
        notifications_module_array.setUserId("123");
        notifications_module_array.setIsRead("Yes");
        notifications_module_array.setModuleId("235");
        notifications_module_array.setParentModuleId("55");
        notifications_module_array.setDepartmentName("Construction");
        notifications_module_array.setIsObservationRedirectionNeeded("Yes");
        notifications_module_array.setCreatedBy("Vikram");
        notifications_module_array.setCreatedUser("YU");
        notifications_module_array.setCreatedOnDate("14/3/2019");
        notifications_module_array.setCreatedOnTime("12:24");
        notifications_module_array.setNotificationTitle("Meeting is Scheduled");
        notifications_module_array.setNotificationType("ActionPoint");

        Notifications_Module_Array modulesFilterArray1 = new Notifications_Module_Array();
        modulesFilterArray1.setNotf_id("11");
        modulesFilterArray1.setAction("Complete");
        modulesFilterArray1.setMsg("New Project in Chennai Location");
        modulesFilterArray1.setUserId("123");
        modulesFilterArray1.setIsRead("Yes");
        modulesFilterArray1.setModuleId("235");
        modulesFilterArray1.setParentModuleId("55");
        modulesFilterArray1.setDepartmentName("Construction");
        modulesFilterArray1.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray1.setCreatedBy("Priya");
        modulesFilterArray1.setCreatedUser("FI");
        modulesFilterArray1.setCreatedOnDate("14/6/2024");
        modulesFilterArray1.setCreatedOnTime("10:24");
        modulesFilterArray1.setNotificationTitle("Meeting is Scheduled");
        modulesFilterArray1.setNotificationType("ActionPoint");

        notificationsArrays.add(notifications_module_array);
        notificationsArrays.add(modulesFilterArray1);
    }
    /**
     * Adds two fixed entries for the medium label, with ids "1" and "11", in that order.
     */
    private void addHardCodedMediumValue()
    {
        Notifications_Module_Array notifications_module_array = new Notifications_Module_Array();
        notifications_module_array.setNotf_id("1");
        notifications_module_array.setAction("Done");
        notifications_module_array.setMsg("New Project in Dhule Location");
        notifications_module_array.setUserId("123");
        notifications_module_array.setIsRead("Yes");
        notifications_module_array.setModuleId("235");
        notifications_module_array.setParentModuleId("55");
        notifications_module_array.setDepartmentName("Construction");
        notifications_module_array.setIsObservationRedirectionNeeded("Yes");
        notifications_module_array.setCreatedBy("Kiran");
        notifications_module_array.setCreatedUser("HJ");
        notifications_module_array.setCreatedOnDate("27/2/2024");
        notifications_module_array.setCreatedOnTime("10:11");
        notifications_module_array.setNotificationTitle("Meeting is Scheduled");
        notifications_module_array.setNotificationType("ActionPoint");

        Notifications_Module_Array modulesFilterArray1 = new Notifications_Module_Array();
        modulesFilterArray1.setNotf_id("11");
        modulesFilterArray1.setAction("Complete");
        modulesFilterArray1.setMsg("New Project in Gujrat Location");
        modulesFilterArray1.setUserId("123");
        modulesFilterArray1.setIsRead("Yes");
        modulesFilterArray1.setModuleId("235");
        modulesFilterArray1.setParentModuleId("55");
        modulesFilterArray1.setDepartmentName("Construction");
        modulesFilterArray1.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray1.setCreatedBy("Neha");
        modulesFilterArray1.setCreatedUser("PI");
        modulesFilterArray1.setCreatedOnDate("10/4/2022");
        modulesFilterArray1.setCreatedOnTime("10:24");
        modulesFilterArray1.setNotificationTitle("Meeting is Scheduled");
        modulesFilterArray1.setNotificationType("ActionPoint");

        notificationsArrays.add(notifications_module_array);
        notificationsArrays.add(modulesFilterArray1);

    }
    /**
     * Adds two fixed entries for the low label, with ids "1" and "11", in that order.
     */
    private void addHardCodedLowValue()
    {
        Notifications_Module_Array notifications_module_array = new Notifications_Module_Array();
        notifications_module_array.setNotf_id("1");
        notifications_module_array.setAction("Done");
        notifications_module_array.setMsg("New Project in Jalgoan Location");
        notifications_module_array.setUserId("123");
        notifications_module_array.setIsRead("Yes");
        notifications_module_array.setModuleId("235");
        notifications_module_array.setParentModuleId("55");
        notifications_module_array.setDepartmentName("Construction");
        notifications_module_array.setIsObservationRedirectionNeeded("Yes");
        notifications_module_array.setCreatedBy("Rohan");
        notifications_module_array.setCreatedUser("RT");
        notifications_module_array.setCreatedOnDate("17/3/2023");
        notifications_module_array.setCreatedOnTime("12:14");
        notifications_module_array.setNotificationTitle("Meeting is Scheduled");
        notifications_module_array.setNotificationType("ActionPoint");

        Notifications_Module_Array modulesFilterArray1 = new Notifications_Module_Array();
        modulesFilterArray1.setNotf_id("11");
        modulesFilterArray1.setAction("Complete");
        modulesFilterArray1.setMsg("New Project in Amrawati Location");
        modulesFilterArray1.setUserId("123");
        modulesFilterArray1.setIsRead("Yes");
        modulesFilterArray1.setModuleId("235");
        modulesFilterArray1.setParentModuleId("55");
        modulesFilterArray1.setDepartmentName("Construction");
        modulesFilterArray1.setIsObservationRedirectionNeeded("Yes");
        modulesFilterArray1.setCreatedBy("Rohan");
        modulesFilterArray1.setCreatedUser("CI");
        modulesFilterArray1.setCreatedOnDate("14/6/2024");
        modulesFilterArray1.setCreatedOnTime("10:24");
        modulesFilterArray1.setNotificationTitle("Meeting is scheduled");
        modulesFilterArray1.setNotificationType("ActionPoint");

        notificationsArrays.add(notifications_module_array);
        notificationsArrays.add(modulesFilterArray1);
    }

    /**
     * Only the filter icon's id opens the sheet; clicks from any other view that uses this
     * listener are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.img_filter_option_view)
        {
            showBottomSheetDialog();
        }
    }

    /**
     * Makes the view visible first so that its growth is seen, then animates the height in pixels
     * from the current laid-out height to targetHeight with deceleration. For example, 0 to 200
     * over 1300 ms moves quickly at first and slows near 200. Each frame writes the height into
     * the layout params and requests layout, so the view must already have layout params. The
     * final height stays a fixed pixel value, not wrap_content.
     */
    public static void expand(final View v, int duration, int targetHeight) {

        int prevHeight = v.getHeight();
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Shrinks from the last measured height to zero using the same per-frame update as expand.
     * Visibility is not changed, so the view stays VISIBLE at zero height.
     */
    public static void collapse(final View v, int duration, int targetHeight) {
        int prevHeight = v.getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Measures the layout at exactly its current width with unbounded height, which gives the
     * height its content would need, suitable as expand's target. This relies on the layout
     * already having a width; before layout that width is 0 and the measurement reflects zero
     * width.
     */
    private int getTargetHeight(LinearLayout cardLayout) {
        cardLayout.measure(View.MeasureSpec.makeMeasureSpec(cardLayout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = cardLayout.getMeasuredHeight();
        return targetHeight;
    }
    /**
     * Opens the filter sheet fully expanded rather than at its peek height. Each of its two
     * switches replaces the body container's fragment when turned on and then closes the sheet;
     * turning a switch off does nothing.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.filter_option_item_layout);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet); // Resource ID 'design_bottom_sheet' exists in BottomSheetDialog base layout
        // BottomSheetBehavior.from needs the sheet container from the dialog's own layout, which
        // is why the content is set before this lookup.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();

        // Find the SwitchCompat in your custom layout
        SwitchCompat switchToGroupViewSwitch = bottomSheet.findViewById(R.id.switchToGroupViewSwitch);
        // The switches and title are looked up inside the sheet container; an id missing from
        // filter_option_item_layout leaves null and fails at the listener or colour call below.
        SwitchCompat swt_unreadNotification = bottomSheet.findViewById(R.id.unreadNotificationSwitch);
        TextView notificationTextView = bottomSheet.findViewById(R.id.txt_title);

        notificationTextView.setTextColor(Color.parseColor(colorTheme));


        // When checked, shows NotificationRedirectionFragment. popBackStack is queued before the
        // commit, and FragmentManager runs queued operations in order, so the previous top entry
        // is popped before this replace is added. The back-stack depth therefore stays the same.
        switchToGroupViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    NotificationRedirectionFragment HomePageProjectDashboard = new NotificationRedirectionFragment();
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.body_container, HomePageProjectDashboard);
                    transaction.addToBackStack(null);
                    fragmentManager.popBackStack();
                    transaction.commit();
                    bottomSheetDialog.dismiss();
                }
            }
        });
        // Replaces the container with a fresh instance of this fragment, which runs onCreateView
        // again, resets the lists and requests the notifications anew; the same pop-then-commit
        // order keeps the back-stack depth unchanged.
        swt_unreadNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ViewAllUnreadNotificationFragment tab1 = new ViewAllUnreadNotificationFragment();
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.body_container, tab1);
                    transaction.addToBackStack(null);
                    fragmentManager.popBackStack();
                    transaction.commit();
                    bottomSheetDialog.dismiss();
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Converts density-independent pixels to pixels using the display density; 30 dp at density
     * 2.0 gives 60 px.
     */
    private float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    /**
     * Passing the middle colour twice spreads the four stops evenly at 0, one third, two thirds
     * and the end, so the middle colour fills the central third. The eight radii are x and y pairs
     * for the four corners, all 30 dp, which gives a pill shape on a short badge.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_critical_start_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_end_color)}

        );

        float cornerRadius = dpToPx(30);
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        gradientDrawable.setCornerRadii(radii);

        view.setBackground(gradientDrawable);
    }

    /**
     * Same gradient layout as GradientColorCritical, using the high-priority colour resources.
     */
    public void GradientColorHigh(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_high_start_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_end_color)}

        );

        float cornerRadius = dpToPx(30);
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        gradientDrawable.setCornerRadii(radii);

        view.setBackground(gradientDrawable);
    }

    /**
     * Same gradient layout as the other badges, but its colours come from the dashboard_quality
     * resources rather than a notification_medium set.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_end_color)}

        );

        // Set corner radius
        float cornerRadius = dpToPx(30);
        // Gives all four corners the same x and y radius, matching the other three badges.
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        gradientDrawable.setCornerRadii(radii);

        view.setBackground(gradientDrawable);
    }

    /**
     * Same gradient layout as GradientColorCritical, using the low-priority colour resources.
     */
    public void GradientColorLow(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_low_start_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_end_color)}

        );

        float cornerRadius = dpToPx(30);
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        gradientDrawable.setCornerRadii(radii);

        view.setBackground(gradientDrawable);
    }

}
