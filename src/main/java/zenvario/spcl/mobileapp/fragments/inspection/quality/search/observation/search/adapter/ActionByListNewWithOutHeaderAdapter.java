/*
 * Binds a two-level list where each group is a key of childItemForHeader and its rows are the
 * ActionByDetail list stored under that key in childMap. Group rows show only the key, tinted with
 * the theme colour, and are kept expanded; child rows show the entry's name and pass taps to the
 * OnRecylerViewClickable listener, with no ticking logic. The nested ValueFilter searches a copy
 * of childMap taken at construction and rewrites childMap and childItemForHeader, the caller's own
 * objects, in place. LinkedHashMap keeps keys in the caller's insertion order, both in filtered
 * results and when the full list is restored.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter;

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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActionByListNewWithOutHeaderAdapter extends BaseExpandableListAdapter implements Filterable {
    private Context context;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext = null;
    /**
     * Lists of entries per header key, looked up per group through childItemForHeader; each filter
     * pass clears and refills it.
     */
    LinkedHashMap<String, List<ActionByDetail>> childMap = new LinkedHashMap<>();
    List<String> mainHeader = new ArrayList<>();
    /**
     * Group titles in display order; the group count is its size, so every key here must be
     * present in childMap.
     */
    private List<String> childItemForHeader;
    private List<ActionByDetail> originalArrayList = null;
    private ArrayList<ActionByDetail> filterArrayList;
    int count;
    private boolean doShowCheckbox;
    private int checkCount;
    boolean isSPCPL_User, isProject_Based, isNMR;
    private List<String> listHeaderMain = new ArrayList<>();
    private ValueFilter valueFilter;
    boolean flag = false;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Copy of childMap's entries at construction, not of listDataChild; filtering reads only this,
     * so results are drawn from the data present when the adapter was built.
     */
    private LinkedHashMap<String, List<ActionByDetail>> _listDataChildCopy;
    LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<>();
    String main = "";
    String submain = "";
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
    List<String> parentHeaders;


    /**
     * Keeps the caller's maps and lists by reference; only _listDataChildCopy is a new map.
     */
    public ActionByListNewWithOutHeaderAdapter(Context context,
                                               LinkedHashMap<String, List<ActionByDetail>> listDataChild,
                                               LinkedHashMap<String, List<ActionByDetail>> childMap, List<String> mainHeader, List<String> childItemForHeader,
                                               OnRecylerViewClickable onRecylerViewClickable,boolean doShowCheckbox) {
        this.context = context;
        this.listDataChild = listDataChild;
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.onRecylerViewClickable = onRecylerViewClickable;

        _listDataChildCopy = new LinkedHashMap<>();
        _listDataChildCopy.putAll(childMap);
        System.out.println("child copy are : " + childMap.size());


    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (childItemForHeader.size() > 0) {
            // Looks up the group's own key, so each group shows its own entries.
            return this.childMap.get(childItemForHeader.get(groupPosition)).get(childPosition);
        } else {
            return childPosition;
        }
    }

    @Override
    public int getGroupCount() {
        Log.e("TAG", "getGroupCount: " + mainHeader.size());
        // Counts keys in childItemForHeader, not mainHeader, so the group count follows each
        // filter pass; the log line prints mainHeader's size instead.
        return this.childItemForHeader.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("TAG", "getGroupCount: " + childItemForHeader.get(groupPosition));
        return this.childItemForHeader.get(groupPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new layout is inflated on every call and convertView is not reused.
        convertView = infalInflater.inflate(R.layout.dms_user_group, null);

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView lblListHeaderSub = (TextView) convertView.findViewById(R.id.lblListHeaderSub);
        // Only the sub label is shown, holding the header key as the group title.
        lblListHeader.setVisibility(View.GONE);


        String its = (String) getGroup(groupPosition);
        Log.e("TAG", "getGroupView:its  " + its);

        lblListHeaderSub.setText(its);

        submain = lblListHeaderSub.getText().toString();

        Log.e("TAG", "getGroupView:submain " + main);
        Log.e("TAG", "getGroupView:submain " + submain);
        ((ExpandableListView) parent).expandGroup(groupPosition);
        // The expandGroup call above keeps every group open each time it is drawn; globalTheme
        // must return a string Color.parseColor accepts, or the next lines throw
        // IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        lblListHeader.setBackgroundColor(Color.parseColor(colorTheme));
        lblListHeaderSub.setBackgroundColor(Color.parseColor(colorTheme));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        if (childItemForHeader.size() > 0) {
            // With no keys getGroupCount is 0, so this fallback returning groupPosition is not
            // reached through normal binding.
            return this.childMap.get(childItemForHeader.get(groupPosition)).size();
        } else {
            return groupPosition;
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ActionByDetail child = (ActionByDetail) getChild(groupPosition, childPosition);

        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item, null);

        final TextView txtListChild = convertView.findViewById(R.id.textView_Walk_Name);
        CheckBox checkbox_Selection = (CheckBox) convertView.findViewById(R.id.checkbox_Selection);

        try {
            // The name is shown only for a non-null child; a NullPointerException while setting it
            // shows a generic toast instead.
            if (child != null) {
                txtListChild.setText(child.getActionByName());
            }
        } catch (NullPointerException e) {
            new GlobalToast().showToastMessage(context.getApplicationContext(), "Something went wrong");
        }

        final String nameTittle = child.getActionByName();
        final String actionByID = child.getActionByID();


        txtListChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // childPosition is the index within this group, so the first row of every
                    // group reports 0 to the listener.
                    onRecylerViewClickable.onRecyclerItemClicked(childPosition, nameTittle, actionByID);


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


            // A non-empty constraint keeps, per key, entries whose name contains it ignoring case,
            // and drops keys with no match; keys stay in the copy's order. Example: "al" over
            // Alpha, Metal and Beta keeps Alpha and Metal.
            if (constraint != null && constraint.length() > 0) {
                LinkedHashMap<String, List<ActionByDetail>> filterData = new LinkedHashMap<>();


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
                // An empty or null constraint rebuilds the full map in the copy's insertion order;
                // keys are not sorted here.
                LinkedHashMap<String, List<ActionByDetail>> original = new LinkedHashMap<>();


                ArrayList<String> sortedKeys =
                        new ArrayList(_listDataChildCopy.keySet());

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

            // performFiltering always stores a LinkedHashMap in results.values, so putAll keeps
            // its key order.
            childMap.putAll((Map<String, List<ActionByDetail>>) results.values);
            if ((constraint != null && constraint.length() > 0)) {
                for (Map.Entry<String, List<ActionByDetail>> entry : childMap.entrySet()) {
                    String key = entry.getKey();
                    childItemForHeader.add(key);
                }

                notifyDataSetChanged();
                // A constraint that matches no names leaves childMap empty and shows the
                // no-records toast; the empty-constraint branch never shows it.
                if (childMap.size() == 0) {
                    new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));

                }


            } else {
                // Keys are added in childMap's insertion order, restoring the original group
                // order.
                ArrayList<String> sortedKeys =
                        new ArrayList(childMap.keySet());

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
