package zenvario.spcl.mobileapp.new_home_page.Notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_Notifications_Fragment extends Fragment implements Notification_page_sync, OnRecylerViewClickable {
    Context context;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    View root;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    RecyclerView rec_notification;
    private New_Notifications_Adapter new_notifications_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<Notifications_Array>();

    String ModuleName = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.home_notification_class, container, false);
        fragmentManager = activity.getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        rec_notification = (RecyclerView) root.findViewById(R.id.rec_notification);

        callNotificationsAPI();
        return root;
    }

    public void callNotificationsAPI(){
        String userid = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        Notification_Page_Data notification_page_data = new Notification_Page_Data();
        notification_page_data.get_noti_data(getActivity(), userid, true, 0, this);
    }

    @Override
    public void getNotificationCount(JSONObject jsonObject) {

    }

    @Override
    public void getNotiData(JSONObject jsonObject) {

        System.out.println("noti module data :"+jsonObject.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                notificationsArrays.clear();

            boolean isSuccessfull = jsonObject1.getBoolean("IsSuccessful");

            if (isSuccessfull) {

                JSONArray data = jsonObject1.getJSONArray("Data");
                for (int i = 0; i < data.length(); i++) {
                    Notifications_Array notifications = new Notifications_Array();

                    JSONObject arrayObject = data.getJSONObject(i);

                    notifications.setKey(arrayObject.getString("Key"));
                    notifications.setValue(arrayObject.getString("Value"));
                    notifications.setFilterId(arrayObject.getString("FilterId"));
                    notifications.setSortSequence(arrayObject.getString("SortSequence"));
                    notifications.setValueConstant(arrayObject.getString("UnreadCount"));

                    notificationsArrays.add(notifications);

                }

                new_notifications_adapter = new New_Notifications_Adapter(getActivity(), notificationsArrays, this);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_notification.setLayoutManager(mLayoutManager);
                rec_notification.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getNotiClickData(int position, String module_name, String module_id, String array, String array1, String array2, String array3) {

    }

    @Override
    public void getNotiAlllist(boolean array, String array1) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String module_id) {
        ModuleName = name;
        Bundle bundle = new Bundle();
        bundle.putString("ModuleName", ModuleName);

        New_Notifications_Module_Fragment fragment = new New_Notifications_Module_Fragment();
        fragment.setArguments(bundle);

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.body_container, fragment, "Noti_list");
        fragmentTransaction.addToBackStack("Noti_list");
        fragmentTransaction.commitAllowingStateLoss();



    }
}
