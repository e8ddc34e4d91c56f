/*
 * Shows the user's notifications. When a network is connected and a user id is stored, onCreate
 * builds a JSON body with UserId and DepartmentId, encrypts the id and asks NotificationList to
 * fetch, passing this activity as the callback. Results arrive in getListNotification, which
 * appends them to the list shared with the adapter created in initi. Token errors come back
 * through getTokenerror, which logs out when the token is invalid. initi runs after the request
 * has been started, so the callback relies on the adapter existing by the time it is invoked.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification_Activity extends AppCompatActivity implements Interface_getNotification_List,View.OnClickListener {

    private RecyclerView mRecy_Notification;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager mLayout_Manager;
    private SharedPreferences sharedPreferences;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private ImageView imageView_Cancel,imageView_SPCL_SPACE_LOGO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_main_page);

        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        notification_list_modelArrayList = new ArrayList<>();
        if (isNetworkAvailable(this)) {
            // An empty value or the literal string "null" counts as logged out and opens the login
            // screen.
            if (sharedPreferences.getString("USERID", "") != null && !sharedPreferences.getString("USERID", "").isEmpty() && !sharedPreferences.getString("USERID", "").equals("null")) {
                getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();
                SPCL_UniversalFunctions functions = new SPCL_UniversalFunctions(Notification_Activity.this);

                String user_id = sharedPreferences.getString("USERID","");
                String Dept_id = sharedPreferences.getString("USER_DEPT_ID","");
                JSONObject user_detail = new JSONObject();

                try {
                    user_detail.put("UserId",user_id);
                    user_detail.put("DepartmentId",Dept_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println("#@ Notification_activity : User Id : "+user_id+" dept_id : "+Dept_id);

                String encryptedID = functions.getEncryptedID(user_id);
                NotificationList notificationList_object = new NotificationList();

                // This is a separate check on the static Constants.USER_ID. When it equals "0" no
                // request is sent and the list stays empty.
                if (!Constants.USER_ID.equals("0")){
                    notificationList_object.ListNotification(Notification_Activity.this,encryptedID,user_detail,this);
                }
            } else
                startActivity(new Intent(this, New_SPCL_LoginActivity.class));
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getApplicationContext(),getResources().getString(R.string.no_internet_connection_msg));
        }
        // Runs in every branch, including offline and logged out, so the empty list and the close
        // and logo buttons are always set up.
        initi();
    }

    private void initi() {
        mRecy_Notification = (RecyclerView) findViewById(R.id.recy_notification);
        mLayout_Manager = new LinearLayoutManager(this);
        mRecy_Notification.setLayoutManager(mLayout_Manager);
        adapter = new NotificationListAdaptor(Notification_Activity.this,notification_list_modelArrayList);
        mRecy_Notification.setAdapter(adapter);

        imageView_Cancel = (ImageView)findViewById(R.id.imageView_Cancel);
        imageView_SPCL_SPACE_LOGO = (ImageView)findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_Cancel.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(this);
    }

    @Override
    public void getListNotification(ArrayList<Notification_List_Model> notification_list_modelArray, String sUserNotificationListResult) {
        // A null array means there is no data and shows a toast. A non-null array, even an empty
        // one, cancels all of this app's status-bar notifications. Results are appended rather
        // than replacing the list, so a repeated callback adds duplicate rows.
        if (notification_list_modelArray != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();

            notification_list_modelArrayList.addAll(notification_list_modelArray);
            adapter.notifyDataSetChanged();
        } else
            new GlobalToast().showToastMessage(getApplicationContext(), "Notification not available.");
    }

    @Override
    public void getTokenerror(String error) {
        SPCL_UniversalFunctions functions = new SPCL_UniversalFunctions(this);
        // Logs out only when checkForTokenInvalid recognises the error; any other error is
        // ignored.
        if (functions.checkForTokenInvalid(error)) {
            functions.logout(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imageView_Cancel: finish(); break;
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing AppBaseActivity in
            // the task instead of stacking a new one; the EXIT extra is passed on to it.
            case R.id.imageView_SPCL_SPACE_LOGO: Intent intent = new Intent(Notification_Activity.this, AppBaseActivity.class);
                                                 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                 intent.putExtra("EXIT", true);
                                                 startActivity(intent);  break;
        }
    }

    /**
     * Requires the active network to report isConnected, not merely to exist.
     */
    private boolean isNetworkAvailable(android.content.Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
