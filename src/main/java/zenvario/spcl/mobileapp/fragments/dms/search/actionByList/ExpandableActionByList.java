/*
 * Expandable list adapter whose groups are keys of the form "<sub header>@<status>" and whose
 * children are DMS_User_Data. childItemForHeader fixes the count and order of groups, and childMap
 * supplies each group's users. The constructor takes a snapshot of childMap into
 * _listDataChildCopy, which the filter reads as the unfiltered source. ItemFilter builds a new map
 * of matching users per group, and publishResults clears and refills childMap and
 * childItemForHeader before asking the list to redraw. getGroupView colours each header by status
 * and expands the group whenever it is drawn.
 */
package zenvario.spcl.mobileapp.fragments.dms.search.actionByList;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExpandableActionByList extends BaseExpandableListAdapter implements Filterable {

    private Context _context;
    private List<String> _listDataHeader;
    private LinkedHashMap<String, List<DMS_User_Data>> _listDataChild;
    /**
     * Holds the same list objects as childMap, but as its own map, so clearing childMap later
     * leaves every group here intact.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> _listDataChildCopy;

    private ItemFilter mFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    private List<String> activeHeaderList = new ArrayList<>();
    private List<String> inActiveHeaderList = new ArrayList<>();
    private List<String> deletedHeaderList = new ArrayList<>();

    Map<String, ? extends List<String>> listMap = new HashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> childMap = new LinkedHashMap<>();

    List<String> mainHeader = new ArrayList<>();

    String main ="";
    String submain="";
    /**
     * Records key to category, as strings, for each child row drawn; entries are added as rows
     * appear and overwrite by key.
     */
    LinkedHashMap<String,String> map;
    List<String> parentHeaders;
    /**
     * The list passed in is kept as is, not copied, so publishResults clears and refills the
     * caller's own list object.
     */
    private List<String> childItemForHeader;
    List<String> list = new ArrayList<>();

    Map<String, List<DMS_User_Data>> listDataChild = new HashMap<>();


    public ExpandableActionByList(Context context, List<String> listDataHeader,
                                  LinkedHashMap<String, List<DMS_User_Data>> listDataChild, Map<String, ? extends List<String>> listMap, LinkedHashMap<String, List<DMS_User_Data>> childMap, List<String> mainHeader,
                                  List<String> activeHeaderList, List<String> inActiveHeaderList,
                                  List<String> deletedHeaderList, List<String> childList) {


        this._context = context;
        this.parentHeaders =  listDataHeader;
        this._listDataChild = listDataChild;
        this.listMap = listMap;
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.activeHeaderList = activeHeaderList;
        this.inActiveHeaderList = inActiveHeaderList;
        this.deletedHeaderList = deletedHeaderList;
        this.childItemForHeader = childList;

        Log.e("TAG", "ExpandableActionByList: "+activeHeaderList.size() );
        Log.e("TAG", "ExpandableActionByList: "+inActiveHeaderList.size() );
        Log.e("TAG", "ExpandableActionByList: "+deletedHeaderList.size() );


        // The snapshot is taken once, here; the filter's clear and putAll on childMap do not reach
        // it, which is what lets an empty search bring back every group.
        this._listDataChildCopy = new LinkedHashMap<String, List<DMS_User_Data>>();
        this._listDataChildCopy.putAll(childMap);


        this.map = new LinkedHashMap<String,String>();
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group position indexes childItemForHeader and the key found there selects the list
        // in childMap, so after filtering the positions refer to the filtered groups.
        String group = childItemForHeader.get(groupPosition);
        List<DMS_User_Data> child = childMap.get(group);

        if (child == null || childPosititon >=child.size()) {
            if (childItemForHeader.size()>0)
                return childMap.get(childItemForHeader.get(groupPosition)).get(childPosititon);
            else
                return null;
        }
        return childMap.get(childItemForHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which shift when the filter changes the groups; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        spcl_universalFunctions.fontTheme();
        final DMS_User_Data data = (DMS_User_Data) getChild(groupPosition, childPosition);

        // A recycled row is reused as is; only a missing one is inflated, without attaching it to
        // a parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.dms_user_list, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // The text is set only when a user was found and the position is inside the group's count.
        if (data!=null && childPosition < getChildrenCount(groupPosition)) {
            try {
                txtListChild.setText(data.getValue());

                Log.e("TAG", "getChildView: "+data.getValue() );
                Log.e("TAG", "getChildView: "+data.getCategory() );

                String Key = String.valueOf(data.getKey());
                String Value = String.valueOf(data.getCategory());

                // String.valueOf turns a null key or category into the text "null" rather than
                // failing.
                map.put(Key,Value);


            } catch (NullPointerException e) {
                // A NullPointerException while filling the row shows a toast instead of ending the
                // app.
                new GlobalToast().showToastMessage(_context, "Something went wrong");
            }

        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // If there are no group keys, or the key has no list and the NullPointerException is
        // caught, the group position itself is returned, for example 2 for the third group.
        int childCount = groupPosition;
        try {
            if (childItemForHeader.size()>0)
                childCount = childMap.get(childItemForHeader.get(groupPosition)).size();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return childItemForHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Groups dropped by the filter are removed from childItemForHeader, so they vanish from
        // the count.
        return this.childItemForHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.dms_user_group, null);
        }
        // The theme value must be a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException; the header's background is then replaced below when the status
        // is known.
        colorTheme=spcl_universalFunctions.globalTheme();
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        TextView lblListHeaderSub = convertView.findViewById(R.id.lblListHeaderSub);

        lblListHeader.setBackgroundColor(Color.parseColor(colorTheme));
        lblListHeaderSub.setBackgroundColor(Color.parseColor(colorTheme));
        // group keys have the form "<sub header>@<status>"
        String[] parts = headerTitle.split("@",2);
        // The split with limit 2 gives "@Deleted" as ["", "Deleted"] and "a@b@c" as ["a", "b@c"];
        // a key with no "@" gives one element, so parts[1] throws outside the try.
        String part2 = parts[1];
        String part1 = parts[0];



        try {
            lblListHeader.setText(part2);
            lblListHeaderSub.setText(part1);

            // Active, Inactive and Deleted get green, dark grey and red header backgrounds; any
            // other status keeps the theme colour. Only the three named sub headers set both
            // labels visible; any other, including the empty one, leaves visibility as the layout
            // or a recycled view had it.
            if (part2.equals("Active")) {
                lblListHeader.setBackground(ContextCompat.getDrawable(_context, R.color.green));
                if (part1.equals("SPCPL User")) {
                    Log.e("TAG", "abc1: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("Project Based")) {
                    Log.e("TAG", "abc2: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("NMR")) {
                    Log.e("TAG", "abc3: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                Log.e("TAG", "abc4: " );

            }
            else if (part2.equals("Inactive")) {
                lblListHeader.setBackground(ContextCompat.getDrawable(_context, R.color.darkGray));
                if (part1.equals("SPCPL User")) {
                    Log.e("TAG", "abc5: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("Project Based")) {
                    Log.e("TAG", "abc6: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("NMR")) {
                    Log.e("TAG", "abc7: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                Log.e("TAG", "abc8: " );
            }
            else if (part2.equals("Deleted")) {
                lblListHeader.setBackground(ContextCompat.getDrawable(_context, R.color.red));
                if (part1.equals("SPCPL User")) {
                    Log.e("TAG", "abc9: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("Project Based")) {
                    Log.e("TAG", "abc10: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                else if (part1.equals("NMR")) {
                    Log.e("TAG", "abc11: " );
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);

                }
                Log.e("TAG", "abc12: " );
            }

            // These keep the texts of the group drawn most recently.
            main = lblListHeader.getText().toString();
            submain = lblListHeaderSub.getText().toString();


        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Expanding on every draw means a group the user collapses is opened again the next time
        // it is drawn.
        ExpandableListView listView = (ExpandableListView) parent;
        listView.expandGroup(groupPosition);



        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public Filter getFilter() {
        // One ItemFilter is created on first use and reused afterwards.
        if (mFilter == null)
            mFilter = new ItemFilter();
        return mFilter;
    }
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A user matches when its value contains the search text, ignoring case: searching
            // "ad" finds "Admin" because "ADMIN" contains "AD". Groups are read from the snapshot
            // in its order.
            if (constraint != null && constraint.length() > 0) {
                LinkedHashMap<String, List<DMS_User_Data>> filterList = new LinkedHashMap<>();

                for (Map.Entry<String, List<DMS_User_Data>> entry : _listDataChildCopy.entrySet()) {
                    String key = entry.getKey();
                    List<DMS_User_Data> value = entry.getValue();

                    ArrayList<DMS_User_Data> arrayList = new ArrayList<>();
                    for (int i = 0; i < value.size(); i++) {

                        if (value.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {

                            arrayList.add(value.get(i));
                        }
                        if (arrayList.size() > 0) {
                            // The put repeats after each match with the same list object, so a
                            // group appears once, and groups with no match are left out.
                            filterList.put(key, arrayList);
                        }
                    }

                }

                // The count is the number of groups kept, not the number of users.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // The nested loop puts each snapshot key once, in snapshot order, so the result
                // equals a copy of _listDataChildCopy.
                LinkedHashMap<String, List<DMS_User_Data>> filterList = new LinkedHashMap<>();
                ArrayList<String> key = new ArrayList<>(_listDataChildCopy.keySet());
                for (int index = 0; index < key.size(); index++) {
                    for (Map.Entry<String, List<DMS_User_Data>> entry : _listDataChildCopy.entrySet()) {
                        String key1 = entry.getKey();
                        List<DMS_User_Data> value1 = entry.getValue();
                        if (key.get(index).equals(key1)) {
                            filterList.put(key.get(index), value1);
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both collections are emptied before the new result is copied in. Redraw requests are
            // made only when the context is an AppCompatActivity; with any other Context this
            // method requests none.
            childMap.clear();
            childItemForHeader.clear();

            if(_context instanceof AppCompatActivity)
            {
                ((AppCompatActivity)_context).runOnUiThread(new Runnable() {
                    public void run() {
                        // Filter delivers publishResults on the UI thread, where runOnUiThread
                        // runs the action at once, so this first notification sees the emptied
                        // data; the later one sees the refilled data.
                        notifyDataSetChanged();
                    }
                });
            }
            // results.values is the LinkedHashMap built by performFiltering, so putAll keeps its
            // group order.
            childMap.putAll((Map<String, List<DMS_User_Data>>) results.values);

            if (constraint != null && constraint.length() > 0) {

                // The filtered keys, in order, become the group list.
                for (Map.Entry<String, List<DMS_User_Data>> entry : childMap.entrySet()) {
                    String key = entry.getKey();
                    childItemForHeader.add(key);
                }

                if(_context instanceof AppCompatActivity)
                {
                    ((AppCompatActivity)_context).runOnUiThread(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }

                // True when no group has a match, which leads to the no-records toast.
                boolean isFound = childMap.size() == 0;


                if (isFound) {
                    new GlobalToast().showToastMessage(_context, _context.getResources().getString(R.string.no_records_found));
                }

            } else {
                // Each key of the restored map is added once, in map order, so the group list ends
                // up equal to the map's key list.
                ArrayList<String> key = new ArrayList<>(childMap.keySet());
                for (int index = 0; index < key.size(); index++) {
                    for (Map.Entry<String, List<DMS_User_Data>> entry : childMap.entrySet()) {
                        String key1 = entry.getKey();

                        if (key.get(index).equals(key1)) {
                            childItemForHeader.add(key.get(index));
                        }
                    }
                }

                if(_context instanceof AppCompatActivity)
                {
                    ((AppCompatActivity)_context).runOnUiThread(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }
}
