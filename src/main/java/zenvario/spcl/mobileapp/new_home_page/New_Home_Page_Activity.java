/*
 * Builds the grid once in onCreate from a JSON array saved in shared preferences. Labels and
 * target URLs are kept in two lists that Your_Space_Adaptor receives together.
 */
package zenvario.spcl.mobileapp.new_home_page;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SpacesItemDecoration;
import zenvario.spcl.mobileapp.adapter.Your_Space_Adaptor;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Your space" screen on its own: a grid of the links the login reply stored under
 * "yourspace" (MenuDisplayName, URL). Your_Space_Adaptor opens the tapped link.
 */
public class New_Home_Page_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home_page);

        SharedPreferences sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        ArrayList<Item> items = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        try {
            // The "[]" default gives an empty grid when no list was saved.
            JSONArray menuArray = new JSONArray(sharedPreferences.getString("yourspace", "[]"));
            for (int i = 0; i < menuArray.length(); i++) {
                JSONObject row = menuArray.getJSONObject(i);
                // The row index doubles as the item's id and every item gets the same icon; urls
                // receives the matching entry at the same index.
                items.add(new Item(row.getString("MenuDisplayName"), i, R.drawable.space_logo));
                urls.add(row.getString("URL"));
            }
        } catch (JSONException e) {
            // A row missing MenuDisplayName or URL, or saved text that is not a JSON array, stops
            // parsing there; rows read before it still appear.
            e.printStackTrace();
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, 15, false));
        recyclerView.setAdapter(new Your_Space_Adaptor(this, items, urls));
    }
}
