/*
 * Shows a three-column grid of menu entries read from a JSON array stored in shared preferences
 * under "yourspace". Each row's display name becomes a grid item whose id is the row index, and
 * its URL goes into a parallel list at the same index. Tapping an item opens that URL with
 * ACTION_VIEW unless the URL is empty.
 */
package zenvario.spcl.mobileapp.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.SpacesItemDecoration;
import zenvario.spcl.mobileapp.adapter.Your_Space_Adaptor;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.HomeGridExpandableLayoutHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YourSpaceFragment extends Fragment implements ItemClickListener {
    private View view;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private RecyclerView mRecyclerView;
    private HomeGridExpandableLayoutHelper sectionedExpandableLayoutHelper;
    /**
     * Parallel lists: index i of both comes from JSON row i, and each Item's id equals that index,
     * which itemClicked uses to find the URL.
     */
    private ArrayList<Item> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListURLs = new ArrayList<>();


    private SharedPreferences sharedPreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_your_space_home,container,false);
        setHeader();
        fragmentManager = getActivity().getSupportFragmentManager();

    // Mode 0 is Context.MODE_PRIVATE.
    sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);


        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    // Must run before the adapter is built, because the adapter is constructed over both lists.
    callToLoadMenus();

        final Your_Space_Adaptor adapter = new Your_Space_Adaptor(getActivity(), arrayList, arrayListURLs);


        int numberOfColumns = 3;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), numberOfColumns);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2,15, false));
        mRecyclerView.setAdapter(adapter);
    return view;
}
    private void callToLoadMenus() {
        JSONArray menuArray;
        try {
            // If the stored text is not a valid JSON array, or a row lacks a key, the
            // JSONException is printed and the lists keep only the rows added before the failure.
            menuArray = new JSONArray(sharedPreferences.getString("yourspace", ""));

            int count = menuArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject row = menuArray.getJSONObject(i);
                arrayList.add(new Item(row.getString("MenuDisplayName"), i, R.drawable.space_logo));
                arrayListURLs.add(row.getString("URL"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // Tints the back arrow with the primary colour before it becomes the up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Section clicks have no effect on this screen.
     */
    @Override
    public void itemClicked(Section section) {

    }

    @Override
    public void itemClicked(Item item) {
        // An empty URL is ignored; any other value is parsed and handed to whatever activity
        // handles ACTION_VIEW for it.
        if (!arrayListURLs.get(item.getId()).isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayListURLs.get(item.getId())));
            startActivity(i);
        }
    }
}
