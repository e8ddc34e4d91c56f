/*
 * Shows people (ActionByDetail) grouped under titles in an ExpandableListView, with a text filter
 * on their names. Group order comes from the childItemForHeader list, and each group's children
 * come from childMap under that title. Both are the caller's objects and are edited in place. The
 * constructor takes a shallow snapshot of childMap. Every filter pass reads that snapshot, writes
 * the matching groups back into childMap and rebuilds childItemForHeader from the map's keys.
 * Every group view expands itself, and tapping a child's name hands its position, name, ID and
 * email to the onCustomRecyclerViewClickable callback.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.userlist;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.onCustomRecyclerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpcplUserWithoutHeaderAdapter extends BaseExpandableListAdapter implements Filterable {
    int count ;
    boolean isSPCPL_User ;
    boolean isNMR ;
    boolean isProject_Based;
    List<String> parentHeaders;
    private Context context;
    private ValueFilter valueFilter;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;

    private List<ActionByDetail> originalArrayList = null;
    private ArrayList<ActionByDetail> filterArrayList;

    /**
     * Snapshot of childMap taken in the constructor. The filter reads only this map, so clearing
     * childMap later does not lose any group. The child lists inside are the same objects that
     * childMap holds.
     */
    private LinkedHashMap<String, List<ActionByDetail>> _listDataChildCopy;
    private List<String> childItemForHeader;

    private Context mContext = null;
    private onCustomRecyclerViewClickable onCustomRecyclerviewClickable;

    private int checkCount;
    private boolean doShowCheckbox;

    private List<String> listHeaderMain = new ArrayList<>();

    boolean flag = false;
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<String, List<String>>();
    LinkedHashMap<String, List<ActionByDetail>> childMap = new LinkedHashMap<String, List<ActionByDetail>>();
    List<String> mainHeader = new ArrayList<String>();
    String main = "", submain = "";

    LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<String, List<ActionByDetail>>();

    public SpcplUserWithoutHeaderAdapter(Context context, LinkedHashMap<String,
            List<ActionByDetail>> listDataChild, LinkedHashMap<String, List<ActionByDetail>> childMap, List<String> mainHeader, List<String> childItemForHeader, onCustomRecyclerViewClickable onCustomRecyclerViewClickable, boolean doShowCheckBox) {
        this.context = context;
        this.listDataChild = listDataChild;
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.onCustomRecyclerviewClickable = onCustomRecyclerViewClickable;
        // putAll makes a separate map, so the clear() calls on childMap in publishResults leave
        // this snapshot intact.
        _listDataChildCopy = new LinkedHashMap<>();
        _listDataChildCopy.putAll(childMap);
        System.out.println("child copy are : " + childMap.size());
    }

    @Override
    public int getGroupCount() {
        Log.e("TAG", "getGroupCount: "+mainHeader.size() );
        // The group count follows childItemForHeader, not mainHeader, which is only logged here.
        return  childItemForHeader.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each title in childItemForHeader must have an entry in childMap, because the size is
        // read from that entry directly.
        return (childItemForHeader.size() > 0) ? childMap.get(childItemForHeader.get(i)).size(): i;
    }

    @Override
    public Object getGroup(int groupPosition) {
       Log.e("TAG", "getGroupCount: "+childItemForHeader.get(groupPosition) );
        return childItemForHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the ActionByDetail at that position in the titled group. getChildView casts the
        // result to ActionByDetail.
        return (childItemForHeader.size() > 0) ? childMap.get(childItemForHeader.get(groupPosition)).get(childPosition) : childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on every call, and the passed convertView is not reused.
        convertView = infalInflater.inflate(R.layout.dms_user_group, null);

        TextView lblListHeader =  (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView lblListSubHeader = (TextView) convertView.findViewById(R.id.lblListHeaderSub);

        // Only the sub-header shows the group title; the main header label stays hidden.
        lblListHeader.setVisibility(View.GONE);



        String headerTitle = (String) getGroup(groupPosition);
        Log.e("TAG", "getGroupView:its  "+headerTitle );
        lblListSubHeader.setText(headerTitle);
        // submain keeps the title of the group drawn most recently, for the log lines that follow.
        submain = lblListSubHeader.getText().toString();
        Log.e("TAG", "getGroupView:submain "+ main);
        Log.e("TAG", "getGroupView:submain "+ submain);

        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // Each group expands as it is drawn, so all children stay visible and the list reads as
        // names under fixed titles.
        mExpandableListView.expandGroup(groupPosition);
       // The theme colour string is parsed with Color.parseColor for both header backgrounds.
       colorTheme = spcl_universalFunctions.globalTheme();

        lblListHeader.setBackgroundColor(Color.parseColor(colorTheme));
        lblListSubHeader.setBackgroundColor(Color.parseColor(colorTheme));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ActionByDetail childText = (ActionByDetail) getChild(groupPosition, childPosition);

        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = infalInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item, null);

        TextView textViewWalkName =  (TextView) convertView.findViewById(R.id.textView_Walk_Name);
        CheckBox checkBoxSelection = (CheckBox) convertView.findViewById(R.id.checkbox_Selection);
        // Setting the name is guarded by a null check and by a NullPointerException catch that
        // shows a toast. The lines after this block read childText directly.
        if (childText != null) {
            try {
                textViewWalkName.setText(childText.getActionByName());

            } catch (NullPointerException e) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(context.getApplicationContext(), "Something went wrong");
            }
        }
        final String nameTittle = childText.getActionByName();
        final String actionByID = childText.getActionByID();
        final String getMemberEmailID = childText.getEmail();
        System.out.println("getMemberEmailID--------------"+getMemberEmailID);
        System.out.println("actionByID"+actionByID);
        System.out.println("nameTittle"+nameTittle);

        textViewWalkName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Passes the position within the group, not across groups, along with the
                    // person's name, ID and email. A NullPointerException here is caught and its
                    // stack trace printed.
                    onCustomRecyclerviewClickable.onCustomRecyclerviewClickable(childPosition, nameTittle, actionByID,getMemberEmailID);
                    System.out.println("CLICK ON ADAPTER"+actionByID);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused on later getFilter calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
             // A non-empty constraint is matched as a case-insensitive substring of
             // getActionByName within each group of the snapshot. For example, "ra" matches both
             // "Ravi" and "Tara". Groups with no match are left out, so results.count counts
             // groups, not people.
             if (constraint != null && constraint.length() > 0) {
            LinkedHashMap<String , List<ActionByDetail>> filteredList = new LinkedHashMap<>();
            for (Map.Entry<String, List<ActionByDetail>> entry : _listDataChildCopy.entrySet()) {
                String key = entry.getKey();
                List<ActionByDetail> value = entry.getValue();
                ArrayList<ActionByDetail> filteredChildList = new ArrayList<>();

                for (int i = 0; i < value.size(); i++) {
                    if ((value.get(i).getActionByName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filteredChildList.add(value.get(i));
                    }
                    // Once a match exists, this put repeats for every later child. It always
                    // stores the same list under the same key, so the map ends up with one entry
                    // for each matching group.
                    if (filteredChildList.size() > 0) {
                        filteredList.put(key,filteredChildList);
                    }

                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
            } else {
                // An empty constraint rebuilds the whole snapshot. The outer loop walks titles in
                // insertion order and the inner loop picks the entry with that title, so the
                // result keeps the snapshot's group order.
                LinkedHashMap<String, List<ActionByDetail>> filteredList = new LinkedHashMap<>();
                ArrayList<String> keys = new ArrayList<>(_listDataChildCopy.keySet());
                for (String groupTitle : keys) {  //for keeping order of grouping
                    for (Map.Entry<String, List<ActionByDetail>> entry : _listDataChildCopy.entrySet()) {
                        //getting group name
                        String key = entry.getKey();
                        //getting list of child of each group
                        List<ActionByDetail> value = entry.getValue();
                        if (groupTitle.equals(key)) {
                            filteredList.put(groupTitle, value);
                        }
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both lists are cleared before being refilled below. notifyDataSetChanged is called
            // again after refilling, so the view reads the new groups.
            childMap.clear();
            childItemForHeader.clear();
            SpcplUserWithoutHeaderAdapter.this.notifyDataSetChanged();
            // results.values is always the LinkedHashMap built in performFiltering, so its
            // insertion order carries over into childMap.
            childMap.putAll((Map<String, List<ActionByDetail>>) results.values);
            // Titles are taken from the map keys in order, which keeps childItemForHeader and
            // childMap in step for getGroupCount and getChildrenCount.
            if (constraint != null && constraint.length() > 0) {
                for (Map.Entry<String, List<ActionByDetail>> entry : childMap.entrySet()) {
                    String key = entry.getKey();
                    childItemForHeader.add(key);
                }
                SpcplUserWithoutHeaderAdapter.this.notifyDataSetChanged();
            } else {
                // Gives the same result as the branch above: each key is added once, in map order.
                ArrayList<String> keys = new ArrayList<>(childMap.keySet());
                for (String groupTitle : keys) {  //for keeping order of grouping
                    for (Map.Entry<String, List<ActionByDetail>> entry1 : childMap.entrySet()) {
                        if (groupTitle.equals(entry1.getKey())) {
                            childItemForHeader.add(groupTitle);
                        }
                    }
                }
                SpcplUserWithoutHeaderAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
