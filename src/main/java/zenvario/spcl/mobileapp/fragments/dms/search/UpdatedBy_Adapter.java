/*
 * Expandable list adapter that shows users grouped under keys of the form "<user type>@<status>".
 * Group order comes from childItemForHeader, and each group's users come from childMap.
 * getGroupCount, getGroup, getChild and getChildrenCount all index childItemForHeader first and
 * then look that key up in childMap, so the two must be kept in step. The constructor takes a
 * snapshot, _listDataChildCopy, as the source for filtering. ItemFilter1 builds a new key-to-users
 * map from that snapshot, and publishResults clears and refills childMap and childItemForHeader in
 * place. Drawing a group header also forces that group open.
 */
package zenvario.spcl.mobileapp.fragments.dms.search;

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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpdatedBy_Adapter extends BaseExpandableListAdapter implements Filterable {
    private Context _context;
    private List<String> _listDataHeader, childItemForHeader;
    private List<String> activeHeaderList = new ArrayList<>();
    private List<String> inActiveHeaderList = new ArrayList<>();
    private List<String> deletedHeaderList = new ArrayList<>();
    Map<String, List<String>> listMap = new HashMap<String, List<String>>();
    /**
     * _listDataChildCopy holds the unfiltered groups; childMap is emptied on every filter pass, so
     * this copy is the only full set left to filter from.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> _listDataChild, _listDataChildCopy;
    LinkedHashMap<String, List<DMS_User_Data>> childMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    List<String> mainHeader = new ArrayList<>();
    /**
     * main and submain hold the status and user-type texts of the group header drawn most
     * recently; each getGroupView call overwrites them.
     */
    String main = "", submain = "";
    List<String> list = new ArrayList<>();
    List<String> parentHeaders;
    Map<String, List<DMS_User_Data>> listDataChild = new HashMap<String, List<DMS_User_Data>>();
    /**
     * Filled in getChildView with each bound user's key mapped to its category. Filtering does not
     * clear it, so it keeps every user shown so far.
     */
    LinkedHashMap<String, String> map;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ItemFilter1 itemFilter1;

    /**
     * Lists and maps are stored by reference, so filtering clears and refills the caller's own
     * childItemForHeader list and listDataChildHash map. Display reads listDataChildHash (stored
     * as childMap) and childItemForHeader, while the argument named childMap is stored as
     * _listDataChild.
     */
    public UpdatedBy_Adapter(Context _context, List<String> parentHeaders, LinkedHashMap<String, List<DMS_User_Data>> childMap, HashMap<String, List<String>> listMap
            , LinkedHashMap<String, List<DMS_User_Data>> listDataChildHash, List<String> mainHeader
            , List<String> activeHeaderList, List<String> inActiveHeaderList, List<String> deletedHeaderList,
                             List<String> childItemForHeader) {

        this._context = _context;
        this.parentHeaders = parentHeaders;
        this._listDataChild = childMap;
        this.listMap = listMap;
        this.childMap = listDataChildHash;
        this.mainHeader = mainHeader;
        this.activeHeaderList = activeHeaderList;
        this.inActiveHeaderList = inActiveHeaderList;
        this.deletedHeaderList = deletedHeaderList;
        this.childItemForHeader = childItemForHeader;
        Log.e("TAG", "ExpandableActionByList: " + activeHeaderList.size());
        Log.e("TAG", "ExpandableActionByList: " + inActiveHeaderList.size());
        Log.e("TAG", "ExpandableActionByList: " + deletedHeaderList.size());
        // The copy is shallow: it keeps the key order of childMap, but each value list is the same
        // object that childMap holds.
        _listDataChildCopy = new LinkedHashMap<>();
        _listDataChildCopy.putAll(this.childMap);
        map = new LinkedHashMap<String, String>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group position selects a key from childItemForHeader, and that key's user list in
        // childMap supplies the child at childPosition.
        if (childItemForHeader.size() > 0) {
            return this.childMap.get(this.childItemForHeader.get(groupPosition)).get(childPosition);
        }
        return childPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The theme helper is created again on every bind and gets the adapter's context.
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        spcl_universalFunctions.fontTheme();

        final DMS_User_Data childText = (DMS_User_Data) getChild(groupPosition, childPosition);
        // A recycled row view is reused when the list supplies one; a new row is inflated only
        // when convertView is null.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.dms_user_list, null);
        }
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // The row is filled only when a user was found and the position is within the group's
        // current size.
        if (childText != null && childPosition < getChildrenCount(groupPosition)) {
            try {
                txtListChild.setText(childText.getValue());
                Log.e("TAG", "getChildView: " + childText.getValue());
                Log.e("TAG", "getChildView: " + childText.getCategory());
                // String.valueOf turns a null key or category into the text "null" instead of
                // throwing. A repeated key overwrites its earlier category in map.
                String key = String.valueOf(childText.getKey());
                String val = String.valueOf(childText.getCategory());
                map.put(key, val);


            } catch (NullPointerException e) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(_context, "Something went wrong");
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key in childItemForHeader with no entry in childMap makes get return null; the .size()
        // call then throws, and the catch handles it.
        try {
            if (childItemForHeader.size() > 0) {
                return this.childMap.get(this.childItemForHeader.get(groupPosition)).size();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.childItemForHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.childItemForHeader.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(_context);
        // The group key becomes the header's two labels once it is split on "@" below.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.dms_user_group, null);
        }

        colorTheme = spcl_universalFunctions.globalTheme();

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView lblListHeaderSub = (TextView) convertView.findViewById(R.id.lblListHeaderSub);
        lblListHeaderSub.setBackgroundColor(Color.parseColor(colorTheme));
        // Group keys have the form "<user type>@<status>"
        String txt = headerTitle;
        String delim = "@";
        // With a limit of 2, only the first "@" splits: "NMR@Active" gives arr[0]="NMR" and
        // arr[1]="Active", and "A@B@C" gives "A" and "B@C". Every group key must contain "@";
        // otherwise arr has one element and reading arr[1] throws.
        String[] arr = txt.split(delim, 2);
        String main = arr[1];
        String submain = arr[0];
        try {
            // The status goes in the main label; the user type goes in the sub label, whose
            // background uses the theme colour.
            lblListHeader.setText(main);
            lblListHeaderSub.setText(submain);
            // Every matched pair of status and user type makes both labels visible. A pair that
            // matches nothing leaves their visibility as the reused view had it.
            if (main.equals("Active")) {
                if (submain.equals("SPCPL User")) {
                    Log.e("TAG", "abc1: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("Project Based")) {
                    Log.e("TAG", "abc2: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("NMR")) {
                    Log.e("TAG", "abc3: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                }
                Log.e("TAG", "abc4: ");
            } else if (main.equals("Inactive")) {
                if (submain.equals("SPCPL User")) {
                    Log.e("TAG", "abc5: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("Project Based")) {
                    Log.e("TAG", "abc6: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("NMR")) {
                    Log.e("TAG", "abc7: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                }
                Log.e("TAG", "abc8: ");
            } else if (main.equals("Deleted")) {
                if (submain.equals("SPCPL User")) {
                    Log.e("TAG", "abc9: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("Project Based")) {
                    Log.e("TAG", "abc10: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                } else if (submain.equals("NMR")) {
                    Log.e("TAG", "abc11: ");
                    lblListHeader.setVisibility(View.VISIBLE);
                    lblListHeaderSub.setVisibility(View.VISIBLE);
                }
                Log.e("TAG", "abc12: ");
            }

            this.main = lblListHeader.getText().toString();
            this.submain = lblListHeaderSub.getText().toString();

        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // The parent is cast to ExpandableListView, so this adapter is meant only for that view. A
        // group the user collapses opens again the next time its header is drawn.
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);

        return convertView;
    }

    /**
     * Ids are plain positions, and those shift when filtering removes groups, so they are reported
     * as unstable.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused for every later search.
        if (itemFilter1 == null) {
            itemFilter1 = new ItemFilter1();
        }
        return itemFilter1;
    }

    private class ItemFilter1 extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            // Filter runs performFiltering on a worker thread. It reads only the snapshot, so
            // childMap can still be shown on the UI thread while the search runs.
            FilterResults results = new FilterResults();

            // The match is a case-insensitive substring test on each user's getValue. For example,
            // prefix "adm" matches "Admin" because both become upper case before contains runs.
            if (prefix != null && prefix.length() > 0) {
                LinkedHashMap<String, List<DMS_User_Data>> filteredList = new LinkedHashMap<String, List<DMS_User_Data>>();
                for (Map.Entry<String, List<DMS_User_Data>> entry : _listDataChildCopy.entrySet()) {
                    String key = entry.getKey();
                    List<DMS_User_Data> value = entry.getValue();
                    List<DMS_User_Data> temporary = new ArrayList<>();

                    for (int i = 0; i < value.size(); i++) {
                        if (value.get(i).getValue().toUpperCase().contains(prefix.toString().toUpperCase())) {
                            temporary.add(value.get(i));
                        }
                        // The same temporary list is put again under its key each time, so each
                        // key appears once. A group is kept only when at least one user matched,
                        // and groups with no match are dropped.
                        if (temporary.size() > 0) {
                            filteredList.put(key, temporary);
                        }
                    }
                }
                // count is the number of groups kept, not the number of users.
                results.count = filteredList.size();
                results.values = filteredList;

            } else {
                // An empty or null prefix restores every snapshot group in its original order. The
                // inner loop only pairs each key with its own entry, and the user lists are the
                // snapshot's list objects.
                LinkedHashMap<String, List<DMS_User_Data>> filteredList = new LinkedHashMap<String, List<DMS_User_Data>>();
                List<String> childItemForHeader1 = new ArrayList<>(_listDataChildCopy.keySet());
                for (String key : childItemForHeader1) {
                    for (Map.Entry<String, List<DMS_User_Data>> entry : _listDataChildCopy.entrySet()) {
                        String key1 = entry.getKey();
                        List<DMS_User_Data> value = entry.getValue();
                        if (key.equals(key1)) {
                            filteredList.put(key, value);
                        }
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // publishResults runs on the UI thread. Clearing both collections and notifying first
            // briefly shows an empty list before the new groups go in.
            childMap.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();
            // results.values is always the LinkedHashMap built in performFiltering, so the cast
            // holds and putAll keeps its group order.
            childMap.putAll((Map<? extends String, ? extends List<DMS_User_Data>>) results.values);

            // Both branches rebuild childItemForHeader from childMap's keys in insertion order.
            // Each key matches exactly one entry in the nested loop, so no key is added twice, and
            // groups and headers line up again before the final notify.
            if (prefix != null && prefix.length() > 0) {

                for (Map.Entry<String, List<DMS_User_Data>> entry : childMap.entrySet()) {
                    String key1 = entry.getKey();
                    childItemForHeader.add(key1);
                }
                notifyDataSetChanged();

            } else {
                List<String> childItemForKey1 = new ArrayList<>(childMap.keySet());
                for (String key : childItemForKey1) {
                    for (Map.Entry<String, List<DMS_User_Data>> entry : childMap.entrySet()) {
                        String key1 = entry.getKey();
                        if (key.equals(key1)) {
                            childItemForHeader.add(key);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }


}
