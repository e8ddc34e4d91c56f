/*
 * Shows CheckListActionByDetails entries grouped under header strings in an ExpandableListView,
 * with a text search over their names. Group order comes from childItemForHeader, and each group's
 * rows come from childMap under that header. Both collections are supplied by the caller and
 * rewritten in place by the filter. The constructor copies childMap into _listDataChildCopy, and
 * every filter pass rebuilds from that snapshot, so clearing the search restores all groups. Each
 * group is expanded as it is drawn, and a tap on a row's name reports its position, name and ID
 * through OnRecylerViewClickable.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.members;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckListMemberListWithoutHeaderAdapter extends BaseExpandableListAdapter implements Filterable {
    private Context context;
    private List<String> listHeaderMain = new ArrayList<>();
    boolean isProject_Based;
    boolean isSPCPL_User;
    boolean isNMR;
    List<String> parentHeaders;
    /**
     * Snapshot of childMap taken in the constructor. It is a separate map holding the same lists,
     * so clearing childMap in publishResults does not empty it.
     */
    private LinkedHashMap<String, List<CheckListActionByDetails>> _listDataChildCopy;
    private List<CheckListActionByDetails> originalArrayList = null;
    private ValueFilter valueFilter;
    private ArrayList<CheckListActionByDetails> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Header strings in display order; getGroupCount and getGroup read from this list, not from
     * mainHeader.
     */
    private List<String> childItemForHeader;
    boolean flag = false;
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
    /**
     * Header to rows currently shown; emptied and refilled by publishResults.
     */
    LinkedHashMap<String, List<CheckListActionByDetails>> childMap = new LinkedHashMap<>();
    List<String> mainHeader = new ArrayList<>();
    private Context mContext = null;
    SPCL_UniversalFunctions spcl_universalFunctions;

    String colorTheme;
    String main = "", submain = "";
    int count;
    private int checkCount;
    private boolean doShowCheckbox;

    LinkedHashMap<String, List<CheckListActionByDetails>> listDataChild = new LinkedHashMap<>();


    public CheckListMemberListWithoutHeaderAdapter(
            Context context,
            LinkedHashMap<String, List<CheckListActionByDetails>> listDataChild,
            LinkedHashMap<String, List<CheckListActionByDetails>> childMap,
            List<String> mainHeader,
            List<String> childItemForHeader,
            OnRecylerViewClickable onRecylerViewClickable,
            boolean doShowCheckbox) {
        this.context = context;
        this.listDataChild = listDataChild;
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this._listDataChildCopy = new LinkedHashMap<>();
        this._listDataChildCopy.putAll(childMap);
        System.out.println("child copy are : " + childMap.size());
    }

    @Override
    public int getGroupCount() {
        Log.e("TAG", "getGroupCount: " + mainHeader.size());
        // The group count is the size of childItemForHeader; the log line above prints the size of
        // mainHeader instead.
        return this.childItemForHeader.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // When there is at least one header, this returns the size of that header's list. childMap
        // must hold a list for every header in childItemForHeader, which publishResults keeps true
        // by building both from the same map.
        return this.childItemForHeader.size() > 0 ? this.childMap.get(this.childItemForHeader.get(i)).size() : i;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("TAG", "getGroupCount: " + this.childItemForHeader.get(groupPosition));
        return this.childItemForHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A child is the element at childPosition in its group's list, looked up through the
        // header at groupPosition.
        return this.childItemForHeader.size() > 0 ? this.childMap.get(this.childItemForHeader.get(groupPosition)).get(childPosition) : childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, even though hasStableIds reports true.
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
        // A new helper is created on each call, used only to read the theme colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on every call; the passed convertView is not reused.
        convertView = infalInflater.inflate(R.layout.dms_user_group, null);

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        TextView lblListHeadersub = convertView.findViewById(R.id.lblListHeaderSub);
        // Only the sub-header label is shown, and it holds the group's header string.
        lblListHeader.setVisibility(View.GONE);

        String its = (String) getGroup(groupPosition);
        Log.e("TAG", "getGroupView:its  " + its);
        lblListHeadersub.setText(its);

        // submain keeps the text of the most recently drawn header.
        submain = lblListHeadersub.getText().toString();
        Log.e("TAG", "getGroupView:submain " + main);
        Log.e("TAG", "getGroupView:submain " + submain);

        ((ExpandableListView) parent).expandGroup(groupPosition);
        // Every group is expanded by the call just above each time it is drawn, so groups appear
        // expanded.
        colorTheme = spcl_universalFunctions.globalTheme();

        lblListHeader.setBackgroundColor(Color.parseColor(colorTheme));
        lblListHeadersub.setBackgroundColor(Color.parseColor(colorTheme));

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row's data comes from getChild, i.e. from childMap under this group's header.
        final CheckListActionByDetails checkListActionByDetails = (CheckListActionByDetails) getChild(groupPosition, childPosition);
        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row view is inflated on every call.
        convertView = infalInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item, null);

        TextView txtListWalkName = (TextView) convertView.findViewById(R.id.textView_Walk_Name);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_Selection);

        // The name is set only for a non-null item; a NullPointerException while setting it shows
        // a generic toast instead of propagating.
        if (checkListActionByDetails != null) {
            try {
                txtListWalkName.setText(checkListActionByDetails.getActionByName());
            } catch (NullPointerException nullPointerException) {
                new GlobalToast().showToastMessage(context.getApplicationContext(), "Something went wrong");
            }
        }


        // Name and ID are captured as finals so the click listener below can use them.
        final String nameTittle = checkListActionByDetails.getActionByName();
        final String actionByID = checkListActionByDetails.getActionByID();

        txtListWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The position passed is the row's index within its group, not a flat index
                    // across groups.
                    onRecylerViewClickable.onRecyclerItemClicked(childPosition, nameTittle, actionByID);
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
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
        // Created once on first request and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new CheckListMemberListWithoutHeaderAdapter.ValueFilter();
        }
        return valueFilter;
    }


    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With a non-empty constraint, each snapshot group keeps only the rows whose name
            // contains the text, ignoring case.
            if (constraint != null && constraint.length() > 0) {
                LinkedHashMap<String, List<CheckListActionByDetails>> filterList = new LinkedHashMap<String, List<CheckListActionByDetails>>();

                for (Map.Entry<String, List<CheckListActionByDetails>> entry : _listDataChildCopy.entrySet()) {
                    String key = entry.getKey();
                    List<CheckListActionByDetails> value = entry.getValue();
                    List<CheckListActionByDetails> filterArrayList1 = new ArrayList<>();
                    for (int i = 0; i < value.size(); i++) {
                        // Both sides are uppercased, so "ram" matches "Ramesh".
                        if (((value.get(i).getActionByName()).toUpperCase().contains(constraint.toString().toUpperCase()))) {
                            CheckListActionByDetails checkListEntityModel = value.get(i);
                            filterArrayList1.add(checkListEntityModel);
                        }
                        // The group's list is put as soon as it holds a match; repeated puts of
                        // the same list keep one entry per header in snapshot order, and groups
                        // with no match are left out.
                        if (filterArrayList1.size() > 0)
                            filterList.put(key, filterArrayList1);
                    }
                }

                // The count is the number of groups, not rows.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // With an empty constraint, every snapshot group is returned with its full list in
                // snapshot order; the inner loop pairs each header with its own entry.
                LinkedHashMap<String, List<CheckListActionByDetails>> filterLists = new LinkedHashMap<String, List<CheckListActionByDetails>>();
                List<String> keys = new ArrayList<>(_listDataChildCopy.keySet());
                for (String headers : keys) {
                    for (Map.Entry<String, List<CheckListActionByDetails>> entry : _listDataChildCopy.entrySet()) {
                        String key = entry.getKey();
                        List<CheckListActionByDetails> value = entry.getValue();
                        if (headers.equals(key)) {
                            filterLists.put(headers, value);
                        }
                    }
                }
                results.count = filterLists.size();
                results.values = filterLists;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both collections are cleared before refilling; the snapshot stays intact because it
            // is a separate map.
            childMap.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();
            // The results are a LinkedHashMap, so putAll keeps their group order in childMap.
            childMap.putAll((Map) results.values);

            if (constraint != null && constraint.length() > 0) {

                // The group list is rebuilt from childMap's keys in order, keeping headers and
                // child lists aligned.
                for (Map.Entry<String, List<CheckListActionByDetails>> entry : childMap.entrySet()) {
                    String key = entry.getKey();
                    childItemForHeader.add(key);
                }
                notifyDataSetChanged();
            } else {
                // This adds each key of childMap once, in map order, the same outcome as the
                // branch above.
                List<String> keys = new ArrayList<>(childMap.keySet());
                for (String headers : keys) {
                    for (Map.Entry<String, List<CheckListActionByDetails>> entry : childMap.entrySet()) {
                        String key = entry.getKey();

                        if (headers.equals(key)) {
                            childItemForHeader.add(headers);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
