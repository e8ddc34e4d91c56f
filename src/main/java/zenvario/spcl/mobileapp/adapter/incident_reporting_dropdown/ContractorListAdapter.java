/*
 * Shows contractors in an always-expanded list grouped by header key, with a name search. Groups
 * are the keys in childItemForHeader, and each group's children are looked up in childMap by that
 * key; both are the caller's collections, and the filter rewrites them in place. The constructor
 * snapshots listDataChild into _listDataChildCopy, and every search starts from that snapshot, so
 * narrowing and then widening a query works. Tapping a contractor name sends its position, name,
 * id and SAP code to the InterfaceContractorList callback.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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

import androidx.appcompat.app.AppCompatActivity;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.InterfaceContractorList;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractorListAdapter extends BaseExpandableListAdapter implements Filterable {
    String colorTheme;
    int count;
    boolean isNMR;
    boolean isProject_Based;
    boolean isSPCPL_User;
    private InterfaceContractorList contractorList;
    /**
     * Snapshot of the grouped data taken in the constructor; the filter reads only this map.
     */
    private LinkedHashMap<String, List<ContractorListDetails>> _listDataChildCopy;

    private List<ContractorListDetails> originalArrayList = null;
    private Context mContext = null;
    private ValueFilter valueFilter;
    private Context context;
    private ArrayList<ContractorListDetails> filterArrayList;
private List<String> listHeaderMain=new ArrayList<>();
    List<String> parentHeaders;
    boolean flag=false;
    private int checkCount;
    private boolean doShowCheckbox;


    SPCL_UniversalFunctions spcl_universalFunctions;
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<ContractorListDetails>> childMap = new LinkedHashMap<String, List<ContractorListDetails>>();
    List<String> mainHeader = new ArrayList<String>();
    ArrayList<ContractorListDetails> listAdapter;
    LinkedHashMap<String, List<ContractorListDetails>> listDataChild = new LinkedHashMap<String, List<ContractorListDetails>>();
    private List<String> childItemForHeader = new ArrayList<>();
/**
 * submain ends up holding the text of the most recently drawn group header; main keeps its initial
 * value.
 */
String main="";
String submain="";
    public ContractorListAdapter(Context context,LinkedHashMap<String, List<ContractorListDetails>> listDataChild,
                                 LinkedHashMap<String, List<ContractorListDetails>> childMap, List<String> mainHeader, List<String> childItemForHeader,
                                 InterfaceContractorList contractorList, boolean doShowCheckbox, ArrayList<ContractorListDetails> listAdapter) {
        this.childMap = childMap;
        this.mainHeader = mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.context = context;

        this.listDataChild = listDataChild;

        this.contractorList = contractorList;

        this.listAdapter = listAdapter;
        this._listDataChildCopy = new LinkedHashMap<>();
        // putAll copies the map entries, not the lists, so the snapshot shares each contractor
        // list with listDataChild but is unaffected when childMap is cleared.
        this._listDataChildCopy.putAll(listDataChild);
        System.out.println("child copy are : "+listDataChild.size());
    }

    @Override
    public int getGroupCount() {
        // The log reports mainHeader's size, but the group count comes from childItemForHeader.
        Log.e("TAG", "getGroupCount: "+mainHeader.size());
        return childItemForHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every key in childItemForHeader must exist in childMap, or get() returns null and size()
        // throws.
        return childItemForHeader.size() > 0 ? childMap.get(childItemForHeader.get(groupPosition)).size() : groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("TAG", "getGroupCount: "+childItemForHeader.get(groupPosition));
        return childItemForHeader.get(groupPosition);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (childItemForHeader.size() > 0) {
            // Same key lookup as getChildrenCount; when there are no headers, the child position
            // itself is returned as an Integer.
            return childMap.get(childItemForHeader.get(groupPosition)).get(childPosition);
        } else {
            return childPosition;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, yet hasStableIds reports true.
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
        // A new helper is created on each group draw just to read the theme colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The incoming convertView is discarded, and a new group row is inflated on every call.
        convertView = infalInflater.inflate(R.layout.dms_user_group, null);

        TextView txt_header = convertView.findViewById(R.id.lblListHeader);
        TextView txt_header_sub = convertView.findViewById(R.id.lblListHeaderSub);
        // Only the sub-header text is shown; both headers still get the theme background.
        txt_header.setVisibility(View.GONE);

        String str=(String)getGroup(groupPosition);
        Log.e("TAG", "getGroupView:its  "+str);

        txt_header_sub.setText(str);
        submain=txt_header_sub.getText().toString();
        Log.e("TAG", "getGroupView:submain "+main);
        Log.e("TAG", "getGroupView:submain "+submain);
        // groups are always shown expanded
        ExpandableListView expandableListView = (ExpandableListView)parent;
        // parent must be an ExpandableListView for this cast; expanding here is why collapsing has
        // no lasting effect.
        expandableListView.expandGroup(groupPosition);
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_header.setBackgroundColor(Color.parseColor(colorTheme));
        txt_header_sub.setBackgroundColor(Color.parseColor(colorTheme));
        return convertView;
    }
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
     final ContractorListDetails child = (ContractorListDetails) getChild(groupPosition, childPosition);
        LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Child rows are likewise inflated fresh each time, ignoring convertView.
        convertView = infalInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item, null);

        TextView childText = convertView.findViewById(R.id.textView_Walk_Name);
        CheckBox childCheckBox = convertView.findViewById(R.id.checkbox_Selection);


   // If setting the name throws a NullPointerException, a generic toast is shown instead of the
   // list crashing.
   if(child!=null){
   try{
       childText.setText(child.getContractorName());
   }
   catch (NullPointerException que){
       new GlobalToast().showToastMessage(context.getApplicationContext(), "Something went wrong");
   }
   }
    // Name and id are read once at draw time and captured for the click; the SAP code is read when
    // the click happens.
    final String getContractorName=child.getContractorName();
         final int getContractorId=child.getContractorId();
        // Only the name text responds to taps; the row's checkbox is looked up but not wired.
        childText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // A NullPointerException from the callback is caught and only printed.
                    contractorList.getContractorList(childPosition,getContractorName,getContractorId,child.getSAPCode());
                }
                catch (NullPointerException e){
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

    public Filter getFilter() {
        // One filter instance is created lazily and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so only
     * publishResults touches childMap and childItemForHeader.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on contractor names; groups with no match are
            // dropped, and results.count counts groups, not contractors. For example, "ab" over
            // {A:[Abc, Xyz], B:[Def]} gives {A:[Abc]} with count 1.
            if (constraint != null && constraint.length() > 0) {
                LinkedHashMap<String, List<ContractorListDetails>> filteredChildList = new LinkedHashMap<>();
                for (Map.Entry<String, List<ContractorListDetails>> mainEntry : _listDataChildCopy.entrySet()) {
                    String key = mainEntry.getKey();
                    List<ContractorListDetails> listListDetails = mainEntry.getValue();
                    List<ContractorListDetails> filteredList = new ArrayList<>();
                    for (int i = 0; i < listListDetails.size(); i++) {
                        if (listListDetails.get(i).getContractorName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredList.add(listListDetails.get(i));
                        }

                        // This put runs inside the loop, but it re-puts the same list object, so
                        // the key ends up with all of its matches.
                        if (filteredList.size() > 0) {
                            filteredChildList.put(key, filteredList);
                        }
                    }
                }
                results.count = filteredChildList.size();

                results.values = filteredChildList;
            } else {
                // An empty or null query restores every snapshot group in its original order,
                // sharing the snapshot's lists.
                LinkedHashMap<String, List<ContractorListDetails>> filteredChildList = new LinkedHashMap<>();

                ArrayList<String> mainKeys = new ArrayList<>(_listDataChildCopy.keySet());
                for (String keySet : mainKeys) {

                    for (Map.Entry<String, List<ContractorListDetails>> mainEntry : _listDataChildCopy.entrySet()) {
                        String key = mainEntry.getKey();
                        List<ContractorListDetails> listListDetails = mainEntry.getValue();

                        if (keySet.equals(key)) {
                            filteredChildList.put(keySet, listListDetails);
                        }
                    }
                }
                results.count = filteredChildList.size();

                results.values = filteredChildList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The caller-shared collections are emptied, and the list is notified, before being
            // refilled from the results.
            childMap.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();
            // The result is a LinkedHashMap, so group order follows the snapshot's insertion
            // order.
            LinkedHashMap<String, List<ContractorListDetails>> filteredRecipeList = (LinkedHashMap<String, List<ContractorListDetails>>) results.values;
            childMap.putAll(filteredRecipeList);

            if (constraint != null && constraint.length() > 0) {
                for (Map.Entry<String, List<ContractorListDetails>> mainEntry : childMap.entrySet()) {
                    String key = mainEntry.getKey();
                    // Group headers are rebuilt from the filtered keys in the same order.
                    childItemForHeader.add(key);
                }
                // The second refresh is posted only when context is an AppCompatActivity.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
                // A "no records" toast appears when no group matched the query.
                Boolean isResultZero = childMap.size() == 0;
                if (isResultZero) {
                    new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
                }
            } else {
                // With no query, headers are rebuilt from every restored key in snapshot order.
                ArrayList<String> mainKeys = new ArrayList<>(childMap.keySet());
                for (String keySet : mainKeys) {

                    for (Map.Entry<String, List<ContractorListDetails>> mainEntry : childMap.entrySet()) {
                        String key = mainEntry.getKey();

                        if (keySet.equals(key)) {
                            childItemForHeader.add(keySet);
                        }
                    }
                }
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

}
