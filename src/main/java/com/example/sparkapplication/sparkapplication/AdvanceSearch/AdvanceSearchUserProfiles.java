/*
 * Shows a list of user profiles handed over by the screen that opened it. onCreate binds the views
 * and reads the "mylist" parcelable array from the launching intent's extras. It gives that array
 * to UserProfileListAdapter in a vertical RecyclerView. The back arrow and the filter button both
 * return through onBackPressed.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.UserProfileListAdapter;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;

public class AdvanceSearchUserProfiles extends BaseActivity  {
    RecyclerView recyclerviewuserdata;
    UserProfileListAdapter  userProfileListAdapter;
    AppCompatButton filterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search_user_profiles);

        recyclerviewuserdata=(RecyclerView) findViewById(R.id.rv_userprofiledata);
        ImageView ivNotification = (ImageView) findViewById(R.id.ivNotification);
        ImageView ivLeftArrowIcon = (ImageView) findViewById(R.id.ivLeftArrowIcon);
        filterBtn=(AppCompatButton)findViewById(R.id.btnFilter);

        // Calls the base activity's toolbar setup with the title "Search"; the notification icon
        // is then hidden because this screen does not use it.
        initToolbar("Search");
        ivNotification.setVisibility(View.GONE);

        // The filter button does not open a filter screen here; it goes back to the previous
        // screen.
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // The launching intent must carry extras holding "mylist". getExtras() returns null when
        // the intent has no extras, and the next line would then throw.
        Bundle intent=getIntent().getExtras();
        ArrayList arraydata = intent.getParcelableArrayList("mylist");

        // The list is passed unchanged and untyped, so the adapter must accept whatever Parcelable
        // items the sender put under "mylist".
        userProfileListAdapter=new UserProfileListAdapter(arraydata,AdvanceSearchUserProfiles.this);

        recyclerviewuserdata.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerviewuserdata.setAdapter(userProfileListAdapter);
        // The adapter is attached with its full data already, so this call only asks for a redraw
        // of rows that are already bound.
        userProfileListAdapter.notifyDataSetChanged();


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
