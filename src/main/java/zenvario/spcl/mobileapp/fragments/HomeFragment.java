/*
 * Builds a home screen of two expandable icon sections through SectionedExpandableLayoutHelper
 * inside the fragment's RecyclerView: Safety with seven entries and Quality with five.
 * onCreateView first sets the title on the host activity's toolbar, then adds both sections and
 * asks the helper to refresh. Item and section taps come back through the ItemClickListener
 * callbacks, which read the item ID but take no action. The options menu is registered but adds
 * nothing.
 */
package zenvario.spcl.mobileapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.util.SectionedExpandableLayoutHelper;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements ItemClickListener {

    private ImageView imageViewUserImage;

    private TextView textViewTitle;

    private Toolbar toolbar;

    private FragmentTransaction fragmentTransaction;

    private FragmentManager fragmentManager;

    private RecyclerView mRecyclerView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected are called for it.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        setHeader();

        setHasOptionsMenu(true);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(getActivity(), mRecyclerView, this, 3);

        ArrayList<Item> items = new ArrayList<>();
        // Item IDs run from 0 to 11 across both sections without repeats, so same-named entries
        // stay distinct; for example, Safety's Inspection is 0 and Quality's Inspection is 7.
        items.add(new Item("Inspection", 0, R.drawable.ic_inspection));
        items.add(new Item("Independent Observation", 1, R.drawable.ic_inspection));
        items.add(new Item("Check List", 2, R.drawable.checklist_icon));
        items.add(new Item("Work Permit", 3, R.drawable.ic_workpermit));
        items.add(new Item("Incident", 4, R.drawable.incident_icon));
        items.add(new Item("Best Practices", 5, R.drawable.best_practices_icon));
        items.add(new Item("Dashboard", 6, R.drawable.ic_dashboard));
        sectionedExpandableLayoutHelper.addSection("Safety", items);


        ArrayList<Item> itemsQuality = new ArrayList<>();
        itemsQuality.add(new Item("Inspection", 7, R.drawable.ic_inspection));
        itemsQuality.add(new Item("Check List", 8, R.drawable.checklist_icon));
        itemsQuality.add(new Item("Hand Skill Training", 9, R.drawable.ic_hand_skill));
        itemsQuality.add(new Item("Best Practices", 10, R.drawable.best_practices_icon));
        itemsQuality.add(new Item("Dashboard", 11, R.drawable.report_icon));
        sectionedExpandableLayoutHelper.addSection("Quality", itemsQuality);


            // Refreshes the helper once both sections are added, so every entry appears on first
            // display.
            sectionedExpandableLayoutHelper.notifyDataSetChanged();



        return view;
    }


    private void setHeader() {
        // The toolbar is looked up in the host activity's layout, not this fragment's view, so the
        // title lands on the shared toolbar.
        toolbar = getActivity().findViewById(R.id.toolbar);
        textViewTitle = toolbar.findViewById(R.id.textView_User_Name);
       textViewTitle.setText(getResources().getString(R.string.main_screen_name));
        imageViewUserImage.setImageResource(R.drawable.spcl_app_logo);
        imageViewUserImage.setVisibility(View.GONE);
         }

    /**
     * Passes every menu item to the default handling; the ID is read but not acted on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void itemClicked(Item item) {
        int itemID = item.getId();

    }

    @Override
    public void itemClicked(Section section) {

    }


    /**
     * Sets the logo image and keeps it hidden, the same two steps that end setHeader.
     */
    public void showIcon()
    {
        imageViewUserImage.setImageResource(R.drawable.spcl_app_logo);
        imageViewUserImage.setVisibility(View.GONE);

    }
}
