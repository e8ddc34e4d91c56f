/*
 * Backs a two-level expandable list of category headers and their keyword strings, and filters it
 * by a search text. The header list and child map passed in are held by reference, so
 * publishResults rewrites the caller's own collections. A shallow map copy taken at construction
 * stays as the unfiltered source for every later filter run. Views read group and child text by
 * position from the live header list and child map, so each header must have a key in the map.
 * Every group view expands its group as it is drawn, so all categories show opened.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter implements Filterable
{
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private Map<String, List<String>> _listDataChild;

    /**
     * Snapshot of the original category-to-keywords entries; filtering always starts from it,
     * because the live map is cleared on each publish.
     */
    private Map<String, List<String>> _listDataChildCopy;
    /**
     * Created lazily by getFilter and reused for every search.
     */
    private ItemFilter itemFilter;
    private LinearLayout ll_main;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 Map<String, List<String>> listCildData)
    {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listCildData;

        // A separate map is needed: publishResults clears _listDataChild, and a shared map would
        // lose all entries after the first filter.
        this._listDataChildCopy = new HashMap<>();
        _listDataChildCopy.putAll(listCildData);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Finds the child list through the header at that position, so results follow whatever
        // order publishResults rebuilt into _listDataHeader.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are plain positions; hasStableIds returns false because filtering reshuffles them.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        spcl_universalFunctions.fontTheme();

        String childText = (String) getChild(groupPosition, childPosition);

        // Reuses convertView when the list supplies one; otherwise inflates list_item without a
        // parent.
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);


        if(childText!=null)
        {
            try {
                txtListChild.setText(childText);
            }
            catch (NullPointerException e)
            {
                new GlobalToast().showToastMessage(_context,"Something went wrong");
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Counts the stored list, so a category with an empty list shows as a group with no rows.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        ll_main = (LinearLayout)convertView.findViewById(R.id.ll_main);
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        //---- Apply Theme ----
        colorTheme = spcl_universalFunctions.globalTheme();
        // parseColor needs a string such as "#RRGGBB"; anything else throws
        // IllegalArgumentException.
        ll_main.setBackgroundColor(Color.parseColor(colorTheme));
        try {
            lblListHeader.setText(headerTitle);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

       // The cast assumes this adapter is only set on an ExpandableListView; expanding here keeps
       // every group open, including groups rebuilt after filtering.
       ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public Filter getFilter()
    {
        if (itemFilter == null)
        {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
    private class ItemFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults result = new FilterResults();
            // A non-empty constraint keeps only matching keywords; a null or empty one restores
            // everything.
            if (constraint != null && constraint.length() > 0)
            {
                HashMap<String, List<String>> map = new HashMap<>();

                for (Map.Entry<String, List<String>> entry : _listDataChildCopy.entrySet()) {
                    String key = entry.getKey();
                    List<String> value = (List<String>) entry.getValue();

                    List<String> custList = new ArrayList<>();
                    for (int i = 0;i<value.size();i++)
                    {
                        // Case-insensitive substring match: constraint "ta" keeps "Tax" and
                        // "Data", since "TAX" and "DATA" both contain "TA".
                        if(value.get(i).toUpperCase().contains(constraint.toString().toUpperCase()))
                        {
                            custList.add(value.get(i));
                        }
                        // A category enters the result only after its first match, so categories
                        // with no matching keyword disappear; later matches put the same list
                        // again under the same key.
                        if (custList.size() > 0)
                        {
                            map.put(key, custList);
                        }
                    }
                }
                // count is the number of categories, not of keywords.
                result.count = map.size();
                result.values = map;

            }
            else
            {
                HashMap<String, List<String>> map = new HashMap<>();

                // Keys are visited in sorted order, but the result is a HashMap, so the display
                // order is set later by publishResults.
                ArrayList<String> list = new ArrayList<>(_listDataChildCopy.keySet());
                Collections.sort(list);
                for (String keyStr : list)
                {
                    for (Map.Entry<String, List<String>> entry : _listDataChildCopy.entrySet()) {
                        String key = entry.getKey();

                        List<String> value = (List<String>) entry.getValue();
                        if (keyStr.equals(key))
                        {
                            map.put(keyStr, value);
                        }
                    }
                }

                result.count = map.size();
                result.values = map;
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Empties the shared header list and map and reports that before the new entries are
            // copied in.
            _listDataChild.clear();
            _listDataHeader.clear();
            notifyDataSetChanged();
            _listDataChild.putAll((Map<String, List<String>>) results.values);

            if (constraint != null && constraint.length() > 0)
            {
                // With a search text, headers follow the HashMap's iteration order; it and mapItr
                // are the same iterator, so each pass advances once.
                for (Iterator<Map.Entry<String, List<String>>> it = _listDataChild.entrySet().iterator(), mapItr = it; it.hasNext(); )
                {
                    Map.Entry<String, List<String>> entry = mapItr.next();
                    String key = entry.getKey();
                    _listDataHeader.add(key);
                }
                notifyDataSetChanged();
            }
            else
            {
                // Without a search text, headers are rebuilt in sorted order: keys "Legal" and
                // "Finance" become "Finance", "Legal".
                ArrayList<String> list = new ArrayList<>(_listDataChild.keySet());
                Collections.sort(list);
                for (String keyStr : list) {
                    for (Iterator<Map.Entry<String, List<String>>> it = _listDataChild.entrySet().iterator(), mapItr = it; it.hasNext(); ) {
                        Map.Entry<String, List<String>> entry = mapItr.next();
                        String key = entry.getKey();
                        if (keyStr.equals(key)) {
                            _listDataHeader.add(keyStr);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
