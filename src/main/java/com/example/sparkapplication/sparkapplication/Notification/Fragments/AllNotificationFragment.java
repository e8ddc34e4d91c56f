/*
 * Shows the full notification list in the second tab of NotificationActivity. Once the view
 * exists, it requests every notification for the stored auth token. It flattens the grouped
 * response into two index-aligned lists, one of notification data and one of the user each came
 * from. It hands those lists to a NotificationAdapter and puts the item count on tab 1's badge.
 * onCreateView must assign recycler_view before onViewCreated uses it. Tapping a row opens
 * CaseStudyActivity for that notification's content.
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
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNotificationFragment extends BaseFragment implements NotificationAdapter.OnClick{
    private static final String TAG="NotificationFragment";
    int size;
    int next;
    RecyclerView recycler_view;
    NotificationAdapter mAdapter;
    /**
     * Kept in step with the user list below, so index i of both lists describes the same
     * notification; both are rebuilt on each accepted response.
     */
    List<BellNotificationData>allBellNotificationDataList= new ArrayList<>();
    List<BellNotificationForUserBy>allBellNotificationDataListUser= new ArrayList<>();
    private String notificationType;


    public AllNotificationFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      // Runs after onCreateView has found recycler_view; the adapter created here replaces the one
      // set there, and the fetch starts last so the callback always has an adapter to fill.
      recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotificationAdapter(getActivity(),this);
        recycler_view.setAdapter(mAdapter);
        getAllNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_notification, container, false);
        recycler_view=(RecyclerView)view.findViewById(R.id.recycler_view);
        mAdapter = new NotificationAdapter(getActivity(),this);
        recycler_view.setAdapter(mAdapter);
        return view;
    }

    /**
     * The request is asynchronous, so the returned list is the field as it stood before any
     * response (an empty list on first use), or null when offline; the only caller ignores the
     * result.
     */
    private List<BellNotificationData> getAllNotification() {
        Log.d("KK",""+NetworkUtils.isNetworkConnected(getActivity()));
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            Log.d("JJ","ll");

            // Sends the saved auth token; the flattened results reach the screen only inside
            // onResponse.
            Request.create().getAllNotofications(SharedConfig.getInstance(getActivity()).getAuthToken()).enqueue(new Callback<ResponseBaseModel<NotificationResponseModel>>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<ResponseBaseModel<NotificationResponseModel>> call, Response<ResponseBaseModel<NotificationResponseModel>> response) {
                    // A null body, a null nested list or a failed activity cast throws inside this
                    // block and is swallowed, leaving the adapter and badge untouched.
                    try {
                        Log.d("STATUSCODE",String.valueOf( response.body().getStatus_code()));
                        // Tests the status code carried in the response body, not the HTTP status;
                        // any value other than 200 is ignored.
                        if (response.body().getStatus_code() == 200) {
                            int total_count = response.body().getData().getTotalCount();
                            allBellNotificationDataList = new ArrayList<>();
                            allBellNotificationDataListUser = new ArrayList<>();
                            // Flattens groups in order; for example, groups holding 2 and 3
                            // entries yield 5 items: group 0's two, then group 1's three.
                            for(int i=0;i<response.body().getData().getBellNotificationTypes().size();i++){
                                for(int j=0;j<response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().size();j++) {
                                    allBellNotificationDataList.add
                                         (response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().get(j).getBellNotificationData());
                                    allBellNotificationDataListUser.add
                                       (response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata().get(j).getBellNotificationForUserBy());
                                }


                            }
                            mAdapter.setData(allBellNotificationDataList,allBellNotificationDataListUser);
                            // setData appends, and this adapter is fresh from onViewCreated, so
                            // one response fills it; tab index 1 is the All tab, and its badge
                            // counts flattened items rather than total_count.
                            Log.d("SIZE==>>",""+allBellNotificationDataList.size());
                            ((NotificationActivity)getActivity()).tablayout.getTabAt(1).getOrCreateBadge().setNumber(allBellNotificationDataList.size());


                        }
                    }catch(Exception e){
                    }
                }

                // Network failures are dropped without feedback, so the list simply stays empty.
                @Override
                public void onFailure(Call<ResponseBaseModel<NotificationResponseModel>> call, Throwable t) {

                }
            });

            return allBellNotificationDataList;
        }else{
            // When offline, no request is made and only a toast is shown.
            showToast(getString(R.string.no_internet_message));
            return null;
        }
    }

    @Override
    public void OnClickNotification(BellNotificationData data) {
        // Each extra is a String built by concatenation. The row is not reported as seen here,
        // unlike the Latest tab.
        Intent intent=new Intent(getActivity(), CaseStudyActivity.class);
        intent.putExtra("id",""+data.getContentId());
        intent.putExtra("contenttypeId",""+data.getContentTypeId());
        intent.putExtra("createdby",""+SharedConfig.getInstance(getActivity()).getUserId());
        getActivity().startActivity(intent);
    }
}
