/*
 * Lists the notifications the user has already viewed, fetched from the server for a tab of
 * NotificationActivity. onCreateView inflates the layout and keeps the RecyclerView, then
 * onViewCreated attaches a NotificationAdapter and starts getAllNotification, so the view must
 * exist before the request is made. The asynchronous response flattens the nested notification
 * groups into two parallel lists, which feed the adapter and the tab's badge count. Tapping a row
 * comes back through OnClickNotification, which opens the related case study.
 */
package com.example.sparkapplication.sparkapplication.Notification.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationTypesItem;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.GetFinaldataItem;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.NotificationResponseModel;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewedNotificationFragment extends BaseFragment implements NotificationAdapter.OnClick {
    private static final String TAG = "NotificationFragment";
    RecyclerView recycler_view;
    /**
     * Null until the first 200 response arrives. Each such response replaces both this list and
     * allBellNotificationDataListUser with new ones, so repeated loads do not pile up entries.
     */
    List<BellNotificationData> allBellNotificationDataList;
    /**
     * Parallel to allBellNotificationDataList: entry i here is the sender of notification i there.
     */
    List<BellNotificationForUserBy> allBellNotificationDataListUser = new ArrayList<>();
    NotificationAdapter mAdapter;
    private String notificationType;
    int next,size;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView, which is what makes recycler_view non-null here. The adapter starts
     * empty and is filled only when the network callback delivers data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotificationAdapter(getActivity(),this);
        recycler_view.setAdapter(mAdapter);


        getAllNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        recycler_view = v.findViewById(R.id.recycler_view);
        return v;
    }


    /**
     * Queues the request and returns at once with whatever allBellNotificationDataList held at
     * that moment, which is null before any response, since the callback fills it later. Without a
     * connection it shows a toast and returns null with no request made.
     */
    private List<BellNotificationData> getAllNotification() {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            Log.d("JJ","ll");
            // The auth token stored in SharedConfig is passed to the viewed-notifications
            // endpoint.
            Call<ResponseBaseModel<NotificationResponseModel>> notificationResponseModelCall = Request.create().getViewedNotifications(SharedConfig.getInstance(getActivity()).getAuthToken());
            notificationResponseModelCall.enqueue(new Callback<ResponseBaseModel<NotificationResponseModel>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<NotificationResponseModel>> call, Response<ResponseBaseModel<NotificationResponseModel>> response) {
                    // Any exception here, for example from a null body or a null nested list, is
                    // caught, and the steps after it are skipped.
                    try {

                        Log.d("STATUSCODE", String.valueOf(response.body().getStatus_code()));
                        // Only a status code of 200 in the body updates the list; other codes
                        // leave the screen as it was.
                        if (response.body().getStatus_code() == 200) {
                            int total = response.body().getData().getTotalCount();

                            allBellNotificationDataList = new ArrayList<>();
                            allBellNotificationDataListUser = new ArrayList<>();

                            // Flattens every group's items in order: two groups with 3 and 1 items
                            // give 4 entries. The data part and the sender part of each item are
                            // added at the same index.
                            for (int k = 0; k < response.body().getData().getBellNotificationTypes().size(); k++) {
                                for (int l = 0; l < response.body().getData().getBellNotificationTypes().get(k).getGetFinaldata().size(); l++) {
                                    allBellNotificationDataList.add(response.body().getData().getBellNotificationTypes().get(k).getGetFinaldata().get(l).getBellNotificationData());
                                    allBellNotificationDataListUser.add(response.body().getData().getBellNotificationTypes().get(k).getGetFinaldata().get(l).getBellNotificationForUserBy());
                                }
                            }

                            // Both lists go to the adapter in one call, which keeps their indices
                            // aligned.
                            mAdapter.setData(allBellNotificationDataList,allBellNotificationDataListUser);
                            // The badge on tab 1 then shows the flattened count, 4 in the example
                            // above, not TotalCount.
                            Log.d("SIZE==>>",allBellNotificationDataList.size()+"");
                            ((NotificationActivity) getActivity()).tablayout.getTabAt(1).getOrCreateBadge().setNumber(allBellNotificationDataList.size());
                        }


                    }catch(Exception e){

                    }
                }

                // A failed request leaves the adapter and badge unchanged.
                @Override
                public void onFailure(Call<ResponseBaseModel<NotificationResponseModel>> call, Throwable t) {
                }
            });

            return allBellNotificationDataList;


        } else {
            showToast(getString(R.string.no_internet_message));
            return null;
        }

    }
    /**
     * Opens CaseStudyActivity for the tapped notification. The content id, the content type id and
     * the current user's id are each passed as String extras, with the "" + turning the ints into
     * text.
     */
    @Override
    public void OnClickNotification(BellNotificationData bellNotificationData) {
        Intent intent = new Intent(getActivity(), CaseStudyActivity.class);
        intent.putExtra("id", "" + bellNotificationData.getContentId());
        intent.putExtra("contenttypeId", "" + bellNotificationData.getContentTypeId());
        intent.putExtra("createdby", ""+ SharedConfig.getInstance(getActivity()).getUserId());
        getActivity().startActivity(intent);
    }
}
