/*
 * Shows an expandable list of users. Each title in mainHeader is drawn as a group header. Under it
 * appear the users that childMap holds for the first key in childItemForHeader. The filter
 * searches the construction-time snapshot childMapCopy, matching each user's value without regard
 * to case. publishResults then writes the result back into childMap and rebuilds
 * childItemForHeader, which decides what getChildrenCount and getChild return. childMap and
 * childItemForHeader are the caller's own objects, so the adapter's changes to them show through
 * the caller's references too.
 */
package zenvario.spcl.mobileapp.fragments.dms.search.createdby;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DMS_User_ListAdapter extends BaseExpandableListAdapter implements Filterable {
    /**
     * Keys into childMap. Only element 0 is ever read, and publishResults clears and refills this
     * caller-owned list on every filter pass.
     */
    private final List<String> childItemForHeader;
    List<List<String>> secondLevel;
    List<LinkedHashMap<String, List<DMS_User_Data>>> data;
    Map<String, List<String>> listMap = new HashMap<String, List<String>>();
    Map<String, List<String>> childHeader = new HashMap<String, List<String>>();
    Map<String, List<DMS_User_Data>> childMap = new HashMap<String, List<DMS_User_Data>>();
    List<String> parentHeaders;
    String parentTitle = "";
    int count;
    List<String> mainHeader = new ArrayList<>();
    String main = "";
    String submain = "";
    List<String> list = new ArrayList<>();
    Map<String, List<DMS_User_Data>> listDataChild = new HashMap<>();
    private Context context;
    private Map<String, List<DMS_User_Data>> _listDataChildCopy;
    /**
     * Snapshot taken at construction. Both filter branches read from it, so each search starts
     * from the full lists rather than from the previous result.
     */
    private final Map<String, List<DMS_User_Data>> childMapCopy;
    private ItemFilter itemFilter;

    public DMS_User_ListAdapter(final Context context, final List<String> parentHeaders,
                                final List<DMS_User_Data> secondLevel,
                                ArrayList<String> treeListData_String_flatList,
                                final ArrayList<String> levelnewList,
                                ArrayList<String> parentPathList,
                                final HashMap<String, List<String>> listMap1,
                                final HashMap<String, List<DMS_User_Data>> childHeader,
                                Map<String, List<DMS_User_Data>> listMap,
                                List<String> mainHeader, List<String> childItemForHeader) {
        this.context = context;
        this.parentHeaders = parentHeaders;
        this.listMap = listMap1;
        this.listDataChild = childHeader;
        // Kept by reference, not copied, so filter results written into childMap also change the
        // map the caller passed in.
        childMap = listMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        // Shallow copies: the maps are new, but the lists inside them are the same objects as in
        // the originals.
        _listDataChildCopy = new HashMap<String, List<DMS_User_Data>>();
        _listDataChildCopy.putAll(listDataChild);
        childMapCopy = new HashMap<String, List<DMS_User_Data>>(listMap);
    }

    @Override
    public int getGroupCount() {
        return this.mainHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Every group gets the same count, whatever groupPosition is: the size of the list under
        // the first key. With no key, for example after a search that matched nothing, groups show
        // no children.
        if (childItemForHeader.size() > 0) {
            return childMap.get(childItemForHeader.get(0)).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mainHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Falls back to the boxed position when there is no key. getChildrenCount is then 0, so
        // getChildView, which casts to DMS_User_Data, is not reached on this path.
        if (childItemForHeader.size() > 0) {
            return childMap.get(childItemForHeader.get(0)).get(childPosititon);
        }
        return childPosititon;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; the passed convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.firstrow, null);
        TextView rowThirdText = convertView.findViewById(R.id.rowThirdText);
        TextView rowThirdTextsubheader = convertView.findViewById(R.id.rowThirdTextsubheader);

        // Group titles have the form "<subheader>@<type>"
        String headerTitle = (String) getGroup(groupPosition);
        // The limit of 2 splits only at the first '@', so "A@NMR@x" gives "A" and "NMR@x". A title
        // must contain '@', because index 1 is read without a check.
        String[] arrayNames = headerTitle.split("@", 2);
        String subheading = arrayNames[0];
        String subheading1 = arrayNames[1];
        Log.e("TAG", "getGroupView:its  " + subheading1);
        rowThirdTextsubheader.setText(subheading);
        rowThirdText.setText(subheading1);

        // Only the NMR type shows the subheader text. For any type other than these three, both
        // views keep the visibility set in the layout.
        if (subheading1.equals("SPCPL User")) {
            rowThirdTextsubheader.setVisibility(View.GONE);
            rowThirdText.setVisibility(View.VISIBLE);
        } else if (subheading1.equals("Project Based")) {
            rowThirdTextsubheader.setVisibility(View.GONE);
            rowThirdText.setVisibility(View.VISIBLE);
        } else if (subheading1.equals("NMR")) {
            rowThirdTextsubheader.setVisibility(View.VISIBLE);
            rowThirdText.setVisibility(View.VISIBLE);
        }

        main = rowThirdTextsubheader.getText().toString();
        submain = rowThirdText.getText().toString();

        Log.e("TAG", "getGroupView:submain " + main);
        Log.e("TAG", "getGroupView:submain " + submain);

        ((ExpandableListView) parent).expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        // The child comes from the shared first-key list, so every group lists the same users.
        DMS_User_Data child = (DMS_User_Data) getChild(groupPosition, childPosition);
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.rowthird, null);
        TextView list_txt = convertView.findViewById(R.id.rowThirdText);
        list_txt.setText(child.getValue());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused for every later search.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A non-empty constraint runs a search; null or an empty string restores the full
            // lists.
            if (constraint != null && constraint.length() > 0) {
                HashMap<String, List<DMS_User_Data>> filterMap = new HashMap<>();
                for (Map.Entry<String, List<DMS_User_Data>> map : childMapCopy.entrySet()) {
                    String key = map.getKey();
                    List<DMS_User_Data> dmsUserListData = map.getValue();
                    ArrayList<DMS_User_Data> errorLogsFilteredArrayList = new ArrayList<>();
                    for (int i = 0; i < dmsUserListData.size(); i++) {
                        // Substring test on upper-cased text: constraint "bc" becomes "BC", which
                        // matches the value "ABC" but not "XYZ".
                        boolean isSuccess = (dmsUserListData.get(i).getValue()).toUpperCase().contains(constraint.toString().toUpperCase());
                        if (isSuccess) {
                            errorLogsFilteredArrayList.add(dmsUserListData.get(i));
                        }
                        // Keys with no match never reach filterMap. Putting the same list object
                        // again after later matches still leaves one entry per key.
                        if (errorLogsFilteredArrayList.size() > 0) {
                            filterMap.put(key, errorLogsFilteredArrayList);
                        }
                    }
                }
                // count is the number of keys with at least one match, not the number of matching
                // users.
                filterResults.count = filterMap.size();
                filterResults.values = filterMap;
            } else {
                HashMap<String, List<DMS_User_Data>> filterMap = new HashMap<>();
                // Each key of childMap that also exists in the snapshot gets its construction-time
                // list back. The sort does not carry into the HashMap result.
                ArrayList<String> tempParent = new ArrayList<>(childMap.keySet());
                Collections.sort(tempParent);
                for (String key : tempParent) {
                    for (Map.Entry<String, List<DMS_User_Data>> map : childMapCopy.entrySet()) {
                        String keyMap = map.getKey();
                        List<DMS_User_Data> errorLogsArrayList = map.getValue();
                        if (key.equals(keyMap)) {
                            filterMap.put(key, errorLogsArrayList);
                        }
                    }
                }
                filterResults.count = filterMap.size();
                filterResults.values = filterMap;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing childItemForHeader first means the refresh below reports zero children
            // until the new keys are added.
            listDataChild.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();
            // Every key is first reset to its list from construction, then matched keys take the
            // filtered list. Later filtering always starts from the lists at construction.
            childMap.putAll(childMapCopy);
            childMap.putAll((Map<? extends String, ? extends List<DMS_User_Data>>) results.values);

            if (constraint != null && constraint.length() > 0) {
                // Only keys with matches are added here, in hash order. Only the first key decides
                // which children are shown.
                for (Map.Entry<String, List<DMS_User_Data>> errorLogs : ((Map<String, List<DMS_User_Data>>) results.values).entrySet()) {
                    String key = errorLogs.getKey();
                    childItemForHeader.add(key);
                }
                notifyDataSetChanged();
            } else {
                // Sorted, so with no search the alphabetically first key supplies the children
                // shown. The inner loop matches each key exactly once.
                ArrayList<String> tempParent = new ArrayList<>(childMap.keySet());
                Collections.sort(tempParent);
                for (String key : tempParent) {
                    for (Map.Entry<String, List<DMS_User_Data>> map : childMap.entrySet()) {
                        String keyMap = map.getKey();
                        if (key.equals(keyMap)) {
                            childItemForHeader.add(key);
                        }

                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
