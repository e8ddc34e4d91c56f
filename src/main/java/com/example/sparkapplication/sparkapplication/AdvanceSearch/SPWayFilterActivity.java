/*
 * Displays a list of AdvanceSearchSPWayResponseItem objects passed in the starting intent, using
 * ParentProcessAdvanceSearchAdapter in a vertical RecyclerView. onCreate finds the RecyclerView
 * before calling getdata, because getdata attaches the layout manager and adapter to it straight
 * away. The filter button and the back arrow both leave through onBackPressed, so this screen
 * sends no result of its own back to its caller.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceSearchSPWayAdapter.ParentProcessAdvanceSearchAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.AdvanceSearchSPWayResponseItem;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class SPWayFilterActivity extends BaseActivity {

    ParentProcessAdvanceSearchAdapter mAdapter;
    AppCompatButton filterBtn;
    List<AdvanceSearchSPWayResponseItem> spWayResponseModelList = new ArrayList<>();
    RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spway_filter);
        ImageView ivNotification = findViewById(R.id.ivNotification);
        ImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);
        mRecyclerView=findViewById(R.id.parentRecyclerview);
        // Must follow the lookup of mRecyclerView above, since getdata uses that view immediately.
        getdata();
        filterBtn=findViewById(R.id.btnFilter);
        ivNotification.setVisibility(View.GONE);
        initToolbar("Search");

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void getdata() {
        spWayResponseModelList.clear();
        // The list arrives as a parcelable ArrayList under the key "List" and replaces the field's
        // initial empty list, so the clear above only ever empties that initial list.
        spWayResponseModelList=getIntent().getParcelableArrayListExtra("List");
        Log.d("SPWAY DATLIST",""+spWayResponseModelList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(SPWayFilterActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ParentProcessAdvanceSearchAdapter(SPWayFilterActivity.this,spWayResponseModelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

}
