/*
 * Shows the latest notifications in the first tab of NotificationActivity. When the view is
 * created, it fetches them for the stored auth token. It flattens the grouped response into two
 * index-aligned lists, passes them to a NotificationAdapter and sets tab 0's badge to the item
 * count. onCreateView finds the RecyclerView and gives it a layout manager, and onViewCreated
 * attaches the adapter and starts the request. Tapping a row while online first asks the server to
 * mark that notification seen. It then opens CaseStudyActivity for its content without waiting for
 * that reply.
 */
package com.example.sparkapplication.sparkapplication.Notification.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.Notification.NotificationAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationData;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationForUserBy;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.NotificationResponseModel;
import com.example.sparkapplication.sparkapplication.Notification.SeenNotificationRequest;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatestNotificationFragment extends BaseFragment implements NotificationAdapter.OnClick{
    private static final String TAG="NotificationFragment";
    int size;
    int next;
    RecyclerView recycler_view;
    NotificationAdapter mAdapter;
    /**
     * Unlike the user list, this starts as null and gets a list only when a 200 response arrives,
     * so a return taken before the callback is null.
     */
    List<BellNotificationData>allBellNotificationDataList;
    List<BellNotificationForUserBy>allBellNotificationDataListUser= new ArrayList<>();
    private String notificationType;


    public LatestNotificationFragment() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created only here, after onCreateView has set recycler_view and its
        // layout manager; the fetch follows so the callback finds the adapter in place.
        mAdapter = new NotificationAdapter(getActivity(),this);
        recycler_view.setAdapter(mAdapter);
        getAllNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_notification, container, false);
        recycler_view=(RecyclerView)view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;


    }

    /**
     * Returns before the asynchronous response, so the result reflects the field's earlier state,
     * or null when offline; the only caller ignores it.
     */
    private List<BellNotificationData> getAllNotification() {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            Log.d("JJ","ll");

            // Uses the latest-notifications endpoint with the saved auth token; results arrive on
            // the callback.
            Request.create().getlatestNotifications(SharedConfig.getInstance(getActivity()).getAuthToken()).enqueue(new Callback<ResponseBaseModel<NotificationResponseModel>>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<ResponseBaseModel<NotificationResponseModel>> call, Response<ResponseBaseModel<NotificationResponseModel>> response) {
                    // Any exception from a null body, null nested data or the activity cast is
                    // swallowed, so the list and badge stay as they were.
                    try {
                        Log.d("STATUSCODE",String.valueOf( response.body().getStatus_code()));
                        // Checks the status code inside the body, not the HTTP status; other
                        // values change nothing.
                        if (response.body().getStatus_code() == 200) {
                            int total_count = response.body().getData().getTotalCount();
                            allBellNotificationDataList = new ArrayList<>();
                            allBellNotificationDataListUser = new ArrayList<>();
                            // A null group list leaves both new lists empty, so nothing is
                            // appended to the adapter and the badge is set to 0.
                            if(response.body().getData().getBellNotificationTypes() != null){
                            for(int i=0;i<response.body().getData().getBellNotificationTypes().size(); i++){
                                // For example, groups of 1 and 4 entries flatten to 5 items, in
                                // group order, with the data and user lists growing together.
                                for (int j = 0; j < response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().size(); j++) {
                                    allBellNotificationDataList.add
                                            (response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().get(j).getBellNotificationData());
                                    allBellNotificationDataListUser.add
                                            (response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().get(j).getBellNotificationForUserBy());
                                }

                            }}
                            Log.d("SIZE==>>",""+allBellNotificationDataList.size());
                            // setData appends to the adapter's lists; tab index 0 is the Latest
                            // tab, and its badge shows the flattened count, not total_count.
                            mAdapter.setData(allBellNotificationDataList,allBellNotificationDataListUser);
                            ((NotificationActivity)getActivity()).tablayout.getTabAt(0).getOrCreateBadge().setNumber(allBellNotificationDataList.size());
                        }
                    }catch(Exception e){
                    }
                }
                // Failures are ignored, leaving the screen empty with no message.
                @Override
                public void onFailure(Call<ResponseBaseModel<NotificationResponseModel>> call, Throwable t) {

                }
            });

            return allBellNotificationDataList;
        }else{
            // Offline: no request, only a toast.
            showToast(getString(R.string.no_internet_message));
            return null;
        }
    }

    /**
     * The seen request is sent without waiting for its reply, and the local item keeps its isSeen
     * value, so the row's faded style changes only once fresh data is bound.
     */
    @Override
    public void OnClickNotification(BellNotificationData data) {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            SeenNotificationRequest request = new SeenNotificationRequest();
            request.setNotificationId(data.getNotificationId());
            Request.create().setSeennotification(SharedConfig.getInstance(getActivity()).getAuthToken(),request)
                    .enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            // A non-success HTTP response has a null body, so the message is
                            // logged only when one was parsed.
                            if (response.body() != null) {
                                Log.d("CALL11", response.body().getMessage());
                            }
                        }

                        // A failed seen request is ignored; navigation has already been started
                        // below.
                        @Override
                        public void onFailure(Call<ResponseBaseModel> call, Throwable t) {

                        }
                    });

            // Extras are strings made by concatenation, matching the All tab's click.
            Intent intent=new Intent(getActivity(), CaseStudyActivity.class);
            intent.putExtra("id",""+data.getContentId());
            intent.putExtra("contenttypeId",""+data.getContentTypeId());
            intent.putExtra("createdby",""+SharedConfig.getInstance(getActivity()).getUserId());
            getActivity().startActivity(intent);

        }else{
            // Offline: neither the seen request nor the navigation happens.
            showToast(getString(R.string.no_internet_message));
        }
    }
}
