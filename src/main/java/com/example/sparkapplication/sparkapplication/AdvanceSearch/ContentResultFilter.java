/*
 * Shows search results passed in by the previous screen. onCreate reads the serializable
 * "result_data" list from the intent, copies it into datamodel and binds it to a
 * ContentDataFilterAdapter. The back arrow finishes the screen and the filter button goes back.
 * Any exception during setup is caught and shown as a toast.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.ContentDataFilterAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class ContentResultFilter extends BaseActivity {

    List<SearchResultItem> datamodel;
    protected Handler handler;
    int next, size;
    RecyclerView recyclerView;
    com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.SearchListAdapter adapter;

    boolean isLoadMore = false;
    String searchedtext;

    AppCompatButton btnFilter;

    private static final String TAG = "SearchListActivity";
    EditText edtSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate sits in this try, so a failure while binding views or reading data only
        // shows its message in a toast. The activity stays open in whatever state it had reached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_content_result_filter);



            initToolbar("Search");
            ImageView ivNotification = (ImageView) findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = (ImageView) findViewById(R.id.ivLeftArrowIcon);

            recyclerView = findViewById(R.id.recyclerView);
            btnFilter = findViewById(R.id.btnFilter);
            ivNotification.setVisibility(View.GONE);

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            datamodel = new ArrayList<>();
            // The cast is unchecked; the sender must put a serializable list of SearchResultItem
            // under "result_data". If the extra is missing, listnew is null and addAll throws,
            // which the catch below shows as a toast.
            List<SearchResultItem> listnew = (List<SearchResultItem>) getIntent().getSerializableExtra("result_data");
            datamodel.clear();
            // The items are copied into a fresh list, so the adapter holds datamodel rather than
            // the deserialized list object itself.
            datamodel.addAll(listnew);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // This local ContentDataFilterAdapter is the one bound to the RecyclerView; the
            // adapter field of type SearchListAdapter is not assigned here.
            ContentDataFilterAdapter adapter = new ContentDataFilterAdapter(datamodel,this);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            // An exception with no message gives the text "null" here, because string
            // concatenation turns a null message into that word.
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
