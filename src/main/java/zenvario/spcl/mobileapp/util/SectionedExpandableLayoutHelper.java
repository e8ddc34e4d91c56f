/*
 * Two maps hold the sections, one from names to Section objects and one from Section objects to
 * their items. dataArrayList is the flat list the adapter shows, rebuilt from the second map by
 * notifyDataSetChanged. addSection only changes the maps, so a caller must call
 * notifyDataSetChanged afterwards for the grid to change. The adapter reports toggles back through
 * onSectionStateChanged, which rebuilds only when the state really changed.
 */
package zenvario.spcl.mobileapp.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.adapter.SectionedExpandableGridAdapter;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.listeners.SectionStateChangeListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts sections and their items into a grid RecyclerView (SectionedExpandableGridAdapter, a
 * GridLayoutManager of gridSpanCount columns) and shows or hides the items of a section when it
 * is toggled. Sections keep the order in which they were added; addSection with a name already
 * present replaces that section's items.
 */
public class SectionedExpandableLayoutHelper implements SectionStateChangeListener {

    /**
     * Keyed by name, so a repeated addSection reuses the same Section object and keeps its
     * expanded state.
     */
    private final LinkedHashMap<String, Section> sectionMap = new LinkedHashMap<>();
    /**
     * Insertion order is the display order; putting items for a section already present keeps its
     * place.
     */
    private final LinkedHashMap<Section, ArrayList<Item>> sectionDataMap = new LinkedHashMap<>();
    /**
     * Handed to the adapter once and refilled in place by notifyDataSetChanged, never swapped for
     * a new list.
     */
    private final ArrayList<Object> dataArrayList = new ArrayList<>();
    private final SectionedExpandableGridAdapter adapter;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener, int gridSpanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridSpanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SectionedExpandableGridAdapter(context, dataArrayList, gridLayoutManager, itemClickListener, this);
        recyclerView.setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        // Example: section A expanded with 2 items and B collapsed with 3 give [A, a1, a2, B]; B's
        // items stay in sectionDataMap but aren't shown.
        dataArrayList.clear();
        for (Map.Entry<Section, ArrayList<Item>> entry : sectionDataMap.entrySet()) {
            Section section = entry.getKey();
            dataArrayList.add(section);
            if (section.isExpanded) {
                dataArrayList.addAll(entry.getValue());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void addSection(String sectionName, ArrayList<Item> items) {
        Section section = sectionMap.get(sectionName);
        if (section == null) {
            section = new Section(sectionName);
            sectionMap.put(sectionName, section);
        }
        sectionDataMap.put(section, items);
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        // Skips the rebuild when nothing changes, such as opening a section that is already open.
        if (section.isExpanded != isOpen) {
            section.isExpanded = isOpen;
            notifyDataSetChanged();
        }
    }
}
