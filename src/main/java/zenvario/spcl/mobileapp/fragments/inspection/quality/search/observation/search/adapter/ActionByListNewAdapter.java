/*
 * Binds a two-level list of action-by entries: group rows come from mainHeader strings of the form
 * "name@type", and every group shows the same child rows, the ActionByDetail list stored in
 * childMap under the first key of childItemForHeader. Child rows pass name taps to the
 * OnRecylerViewClickable listener and, when doShowCheckbox is set, let up to ten entries be
 * ticked, with the ticked state stored on the items of originalArrayList. The nested ValueFilter
 * searches a copy of listDataChild taken at construction and rewrites childMap and
 * childItemForHeader, which are the caller's own objects, so the caller sees the filtered contents
 * too. Each filter pass ends with notifyDataSetChanged so rows rebind from the new maps.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionByListNewAdapter extends BaseExpandableListAdapter implements Filterable {
    private Context context;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext = null;
    List<String> parentHeaders;
    Map<String, List<String>> listMap = new HashMap<>();
    /**
     * Lists of entries keyed by header; only the list under childItemForHeader.get(0) is read for
     * display, and the filter replaces the whole contents.
     */
    Map<String, List<ActionByDetail>> childMap = new HashMap<>();
    List<String> mainHeader = new ArrayList<>();
    /**
     * Keys into childMap, rebuilt by each filter pass; when it is empty there are no child rows.
     */
    private List<String> childItemForHeader;
    /**
     * Indexed by child position to read and store each row's ticked state; the name tap listener
     * only fires when this is non-null.
     */
    private List<ActionByDetail> originalArrayList = null;
    private ArrayList<ActionByDetail> filterArrayList;
    int count;
    private boolean doShowCheckbox;
    /**
     * Number of boxes ticked through this adapter, capped at 10 by the checkbox listener; it
     * starts at 0 whatever state the items already hold.
     */
    private int checkCount;
    boolean isSPCPL_User, isProject_Based, isNMR;
    private List<String> listHeaderMain = new ArrayList<>();
    private ValueFilter valueFilter;
    boolean flag = false;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * New map holding the same list objects as listDataChild at construction; every filter pass
     * reads from it, so keys the caller adds to listDataChild later are not seen.
     */
    private Map<String, List<ActionByDetail>> _listDataChildCopy;
    Map<String, List<ActionByDetail>> listDataChild = new HashMap<>();
    /**
     * main and submain hold the labels of the group bound most recently and are overwritten on
     * every group bind.
     */
    String main = "";
    String submain = "";


    /**
     * Keeps the passed maps and lists by reference; only _listDataChildCopy is a new map.
     */
    public ActionByListNewAdapter(Context context, List<String> parentHeaders, List<ActionByDetail> originalArrayList, ArrayList<String> spcpuUerList,
                                  List<String> projectBasedUserList, ArrayList<String> nmrUserList, Map<String, List<String>> listMap, Map<String, List<ActionByDetail>> listDataChild,
                                  Map<String, List<ActionByDetail>> childMap, List<String> mainHeader, List<String> childItemForHeader,
                                  OnRecylerViewClickable onRecylerViewClickable,boolean doShowCheckbox) {
        this.context = context;
        this.parentHeaders = parentHeaders;
        this.listMap = listMap;
        this.listDataChild = listDataChild;
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.originalArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;

        _listDataChildCopy = new HashMap<>();
        _listDataChildCopy.putAll(listDataChild);


    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every group returns the same child, the item at childPosition in the list under the
        // first header key; getChildrenCount returns 0 when there are no keys, so the Integer
        // fallback is not reached through normal binding.
        if (childItemForHeader.size() > 0) {
            return this.childMap.get(childItemForHeader.get(0)).get(childPosition);
        } else {
            return childPosition;
        }
    }

    @Override
    public int getGroupCount() {
        Log.e("TAG", "getGroupCount: " + mainHeader.size());
        // The filter never changes mainHeader, so the group count stays fixed while searching.
        return this.mainHeader.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("TAG", "getGroupCount: " + mainHeader.get(groupPosition));
        return this.mainHeader.get(groupPosition);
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
        // Ids are plain positions, which the list treats as stable across data changes.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new layout is inflated on every call and convertView is not reused, so each group row
        // starts from the layout's defaults.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.dms_user_group, null);

        colorTheme = spcl_universalFunctions.globalTheme();
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView lblListHeaderSub = (TextView) convertView.findViewById(R.id.lblListHeaderSub);
        // globalTheme must return a string Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        lblListHeader.setBackgroundColor(Color.parseColor(colorTheme));
        lblListHeaderSub.setBackgroundColor(Color.parseColor(colorTheme));

        String its = ((String) getGroup(groupPosition));

        // The group title holds "<name>@<user type>"
        String splitStr = its;
        // Limit 2 keeps any later '@' inside the type part; for "Site Team@NMR" firstHalf is "Site
        // Team" and secondHalf is "NMR", while a title with no '@' gives a one-element array and
        // reading splittedStrings[1] throws ArrayIndexOutOfBoundsException.
        String[] splittedStrings = splitStr.split("@", 2);
        String firstHalf = splittedStrings[0];
        String secondHalf = splittedStrings[1];

        Log.e("TAG", "getGroupView:its  " + secondHalf);

        lblListHeader.setText(firstHalf);
        lblListHeaderSub.setText(secondHalf);

        // Only SPCPL User groups show the name label; Project Based and NMR groups show only the
        // type, and any other type keeps the layout's own visibility.
        if (secondHalf.equals("SPCPL User")) {
            lblListHeader.setVisibility(View.VISIBLE);
            lblListHeaderSub.setVisibility(View.VISIBLE);
        } else if (secondHalf.equals("Project Based")) {
            lblListHeader.setVisibility(View.GONE);
            lblListHeaderSub.setVisibility(View.VISIBLE);
        } else if (secondHalf.equals("NMR")) {
            lblListHeader.setVisibility(View.GONE);
            lblListHeaderSub.setVisibility(View.VISIBLE);

        }


        main = lblListHeader.getText().toString();
        submain = lblListHeaderSub.getText().toString();

        Log.e("TAG", "getGroupView:submain " + main);
        Log.e("TAG", "getGroupView:submain " + submain);
        ((ExpandableListView) parent).expandGroup(groupPosition);
        // The expandGroup call above runs on every bind, so each group is re-expanded whenever it
        // is drawn.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        if (childItemForHeader.size() > 0) {
            // Same count for every group: the size of the first key's list in childMap.
            return childMap.get(childItemForHeader.get(0)).size();
        } else {
            return 0;
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ActionByDetail child = (ActionByDetail) getChild(groupPosition, childPosition);

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = infalInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item, null);

        colorTheme = spcl_universalFunctions.globalTheme();
        TextView txtListChild = convertView.findViewById(R.id.textView_Walk_Name);
        final CheckBox checkbox_Selection = (CheckBox) convertView.findViewById(R.id.checkbox_Selection);

        // This runs before setChecked below, so it sees the checkbox as inflated, not the stored
        // ticked state.
        if (checkbox_Selection.isChecked()) {
            checkbox_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        txtListChild.setText(child.getActionByName());
        final String strTitle = txtListChild.getText().toString();

        final String strDesignation = child.getActionByID();
        final int pos = childPosition;

        txtListChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The tap passes the row's position, shown name and ActionByID; a
                    // NullPointerException, such as from a null listener, is caught and printed.
                    if (originalArrayList != null) {
                        onRecylerViewClickable.onRecyclerItemClicked(pos, strTitle, strDesignation);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        if (doShowCheckbox) {
            checkbox_Selection.setVisibility(View.VISIBLE);
        } else {
            checkbox_Selection.setVisibility(View.GONE);

        }
        // Ticked state and tag come from originalArrayList at the same position, not from child,
        // so that list must line up index by index with the child rows shown.
        checkbox_Selection.setChecked(originalArrayList.get(childPosition).isActionBySelected());
        checkbox_Selection.setTag(originalArrayList.get(childPosition));

        checkbox_Selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    CheckBox checkBox = (CheckBox) view;
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    // isChecked is already the state after the tap. Example: with checkCount at
                    // 10, an eleventh tick is undone at once and the count stays 10; unticking one
                    // drops it to 9 and the next tick is accepted.
                    if (checkBox.isChecked()) {
                        if (checkCount < 10) {
                            checkCount++;
                            ActionByDetail objDashBoardListData = (ActionByDetail) checkBox.getTag();
                            // The tag was set from originalArrayList.get(childPosition) at bind
                            // time, so unless the list changed since, both calls mark one item;
                            // notifyDataSetChanged rebinds the rows from that state.
                            objDashBoardListData.setActionBySelected(true);
                            originalArrayList.get(childPosition).setActionBySelected(true);
                            notifyDataSetChanged();
                        } else {
                            checkBox.setChecked(false);
                            new GlobalToast().showToastMessage(mContext, "You cannot share document more than 10 users");
                        }
                    } else {
                        checkCount--;
                        ActionByDetail objDashBoardListData = (ActionByDetail) checkBox.getTag();
                        objDashBoardListData.setActionBySelected(false);
                        originalArrayList.get(childPosition).setActionBySelected(false);
                        notifyDataSetChanged();
                    }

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
        // One filter is created lazily and reused for every search.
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


            // A non-empty constraint keeps, per key, only entries whose name contains it ignoring
            // case, and drops keys with no match. Example: constraint "al" over Alpha, Metal and
            // Beta keeps Alpha and Metal under that key.
            if (constraint != null && constraint.length() > 0) {
                Map<String, List<ActionByDetail>> filterData = new HashMap<>();

                for (Map.Entry<String, List<ActionByDetail>> entry : _listDataChildCopy.entrySet()) {
                    String key = entry.getKey();
                    List<ActionByDetail> lstAction = entry.getValue();


                    List<ActionByDetail> productList = new ArrayList<>();
                    for (int i = 0; i < lstAction.size(); i++) {
                        if ((lstAction.get(i).getActionByName()).toUpperCase().contains(constraint.toString().toUpperCase())) {
                            productList.add(lstAction.get(i));
                        }

                        // Putting the same list again for each later entry is harmless; the key
                        // ends up mapped to its full match list.
                        if (productList.size() > 0) {
                            filterData.put(key, productList);
                        }
                    }

                }

                // count is the number of header keys kept, not the number of entries.
                results.count = filterData.size();
                results.values = filterData;
            } else {
                // An empty or null constraint restores every key with its full copied list; the
                // result is a HashMap, so the sorted order is not kept here and is applied again
                // in publishResults.
                Map<String, List<ActionByDetail>> original = new HashMap<>();
                ArrayList<String> sortedKeys =
                        new ArrayList(_listDataChildCopy.keySet());
                Collections.sort(sortedKeys);

                for (String temp : sortedKeys) {
                    for (Map.Entry<String, List<ActionByDetail>> entry : _listDataChildCopy.entrySet()) {
                        String key = entry.getKey();
                        List<ActionByDetail> value = entry.getValue();
                        if (temp.equals(key)) {
                            original.put(temp, value);
                        }
                    }
                }

                results.count = original.size();
                results.values = original;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clears the caller's own map and key list, which every row lookup reads.
            childMap.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();

            // performFiltering always stores a map in results.values, so this cast holds.
            childMap.putAll((Map<String, List<ActionByDetail>>) results.values);
            if ((constraint != null && constraint.length() > 0)) {
                // Filtered keys are added in HashMap iteration order, so which key comes first,
                // and with it which list every group shows, follows that order.
                for (Map.Entry<String, List<ActionByDetail>> entry : childMap.entrySet()) {
                    String key = entry.getKey();
                    childItemForHeader.add(key);
                }

                notifyDataSetChanged();


            } else {
                // Unfiltered keys are sorted, so the alphabetically first key supplies the
                // children of every group.
                ArrayList<String> sortedKeys =
                        new ArrayList(childMap.keySet());
                Collections.sort(sortedKeys);

                for (String temp : sortedKeys) {
                    for (Map.Entry<String, List<ActionByDetail>> entry : childMap.entrySet()) {
                        String key = entry.getKey();
                        if (temp.equals(key)) {
                            childItemForHeader.add(temp);
                        }
                    }

                }

                notifyDataSetChanged();
            }

        }
    }
}
