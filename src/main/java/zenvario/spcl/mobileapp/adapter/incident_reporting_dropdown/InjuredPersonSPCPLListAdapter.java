/*
 * Shows injured-person choices as an expandable list whose groups are header strings and whose
 * children are ActionByDetail rows, and lets the user narrow it by name. The constructor takes the
 * live group map (childMap) and header list (childItemForHeader) and snapshots childMap into
 * _listDataChildCopy. The ExpandableListView asks for counts, groups and children from those two
 * structures. ValueFilter matches each name against the text, builds a new map from the snapshot
 * and, on publish, refills childMap and childItemForHeader in place. Tapping a child name passes
 * that person's details and index to the InterfaceEmployeeName callback.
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
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.InterfaceEmployeeName;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InjuredPersonSPCPLListAdapter extends BaseExpandableListAdapter implements Filterable{

    private List<ActionByDetail> originalArrayList = null;
    private Context mContext = null;

    private Context context;

    private InterfaceEmployeeName onRecylerViewClickable;

    String colorTheme;

    List<String> parentHeaders;
    boolean flag = false;
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
    /**
     * Live data behind the list: header key to the people shown under it. Filtering clears and
     * refills this map, so it always holds the current (possibly narrowed) result.
     */
    LinkedHashMap<String, List<ActionByDetail>> childMap = new LinkedHashMap<>();
    List<String> mainHeader = new ArrayList<>();
    LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<>();
    /**
     * Header keys in display order; group N is the key at index N, and each key must also be a key
     * of childMap for the child lookups to find a list.
     */
    private List<String> childItemForHeader = new ArrayList<>();
    private boolean doShowCheckbox;
    SPCL_UniversalFunctions spcl_universalFunctions;

    String main = "";
    String submain = "";
    /**
     * Full flat list given by the caller; only used to turn a tapped person into an index with
     * indexOf.
     */
    ArrayList<ActionByDetail> listAdapter;

    public InjuredPersonSPCPLListAdapter(Context context, LinkedHashMap<String, List<ActionByDetail>> listDataChild, LinkedHashMap<String, List<ActionByDetail>> map, List<String> mainHeader, List<String> childItemForHeader,
                                         InterfaceEmployeeName onRecylerViewClickable, boolean doShowCheckbox, ArrayList<ActionByDetail> arrayList) {
        this.context = context;
        this.listDataChild = listDataChild;
        this.childMap = map;
        this.mainHeader =mainHeader;
        this.childItemForHeader = childItemForHeader;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.listAdapter = arrayList;
        // Shallow snapshot of the starting groups: the map is new, so clearing childMap later
        // leaves it intact, but the per-group lists are the same objects. Every filter pass,
        // including clearing the text, rebuilds from this snapshot.
        this._listDataChildCopy = new LinkedHashMap<>();
        this._listDataChildCopy.putAll(childMap);
        System.out.println("child copy are : "+ _listDataChildCopy.size());
    }

    @Override
    public int getGroupCount() {
        Log.e("TAG", "getGroupCount: "+mainHeader.size() );
        // Group count follows the header list, not mainHeader, which is only logged here.
        return this.childItemForHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of the list stored in childMap under this group's header key.
        return this.childItemForHeader.size() > 0 ? this.childMap.get(this.childItemForHeader.get(groupPosition)).size() : groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("TAG", "getGroupCount: "+this.childItemForHeader.get(groupPosition) );

        return this.childItemForHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childItemForHeader.size()>0 ? this.childMap.get(this.childItemForHeader.get(groupPosition)).get(childPosition) : childPosition;
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are just their positions.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so nothing from a
        // previous group can carry over.
        convertView = (View) layoutInflater.inflate(R.layout.dms_user_group, null);

        TextView textView = (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView textViewType2 = (TextView) convertView.findViewById(R.id.lblListHeaderSub);
        // Only the second header text view is shown; the first is hidden but still tinted below.
        textView.setVisibility(View.GONE);

        String headerTitle = (String) getGroup(groupPosition);
        Log.e("TAG", "getGroupView:its  "+headerTitle );


        textViewType2.setText(headerTitle);

        // Keeps the title of the group drawn last; it is only logged here.
        submain = textViewType2.getText().toString();
        Log.e("TAG", "getGroupView:submain "+main );
        Log.e("TAG", "getGroupView:submain "+submain );



        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // Each group expands itself when drawn, so every header appears with its children open.
        mExpandableListView.expandGroup(groupPosition);
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme string is parsed with Color.parseColor, which throws IllegalArgumentException
        // if it is not a colour it accepts, such as "#RRGGBB".
        textView.setBackgroundColor(Color.parseColor(colorTheme));
        textViewType2.setBackgroundColor(Color.parseColor(colorTheme));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child is the person stored at childPosition in the list under this group's header.
        final ActionByDetail Data = (ActionByDetail) getChild(groupPosition, childPosition);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = (View) layoutInflater.inflate(R.layout.sd_custom_cardview_for_walk_list_item,null);

        TextView textViewWalkName = (TextView) convertView.findViewById(R.id.textView_Walk_Name);
        CheckBox checkBoxSelection = (CheckBox) convertView.findViewById(R.id.checkbox_Selection);

        // The name is set only when a child was found; a missing name is reported with a generic
        // toast instead of crashing.
        if(Data != null){
            try {
                textViewWalkName.setText(Data.getActionByName());
            }catch (NullPointerException e){
                new GlobalToast().showToastMessage(context.getApplicationContext(), "Something went wrong");
            }
        }

        final String nameTittle = Data.getActionByName();
        final String actionByID = Data.getActionByID();
        // The click reports the person's position in the whole list given at construction, which
        // the caller keeps in the same order.
        textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onRecylerViewClickable.employeeList(listAdapter.indexOf(Data), nameTittle, actionByID, Data.getAge(), Data.getCadre(), Data.getModuleName(), Data.getDept_id());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
    /**
     * Set once in the constructor and only read by the filter.
     */
    private LinkedHashMap<String, List<ActionByDetail>> _listDataChildCopy;

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();        }
        return valueFilter;
    }
    private ValueFilter valueFilter;

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                LinkedHashMap<String, List<ActionByDetail>> filteredList = new LinkedHashMap<>();
                // Walks the snapshot in its insertion order, so groups keep their original order
                // in the result.
                for (Map.Entry<String, List<ActionByDetail>> stringListEntry : _listDataChildCopy.entrySet()) {


                    String stringListEntry1Key = stringListEntry.getKey();
                    List<ActionByDetail> stringListEntry1Value = stringListEntry.getValue();

                    List<ActionByDetail> filteredNames = new ArrayList<>();

                    for (int i = 0; i < stringListEntry1Value.size(); i++) {
                        // Match is a case-insensitive substring test: text "ab" becomes "AB" and
                        // matches a name "XABY", because "XABY".contains("AB").
                        if (stringListEntry1Value.get(i).getActionByName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredNames.add(stringListEntry1Value.get(i));
                        }
                        // The group's list is stored once it has one match; groups with no match
                        // never enter the result, so they disappear as headers too.
                        if (filteredNames.size() > 0) {
                            filteredList.put(stringListEntry1Key, filteredNames);
                        }
                    }

                }

                // The count is the number of surviving groups, not of people.
                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                LinkedHashMap<String, List<ActionByDetail>> filteredList = new LinkedHashMap<>();

                // With no text, every key of the snapshot is copied with its list, in snapshot
                // order, which restores all groups.
                ArrayList<String> keysAsArray = new ArrayList<String>(_listDataChildCopy.keySet());
                for (int i = 0; i < keysAsArray.size(); i++){
                    for (Map.Entry<String, List<ActionByDetail>> stringListEntry : _listDataChildCopy.entrySet()) {


                        String stringListEntry1Key = stringListEntry.getKey();
                        List<ActionByDetail> stringListEntry1Value = stringListEntry.getValue();

                        if(keysAsArray.get(i).equals(stringListEntry1Key)){
                            filteredList.put(keysAsArray.get(i), stringListEntry1Value);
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
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Both structures are cleared before the new result is added; the header list is
            // rebuilt from the map afterwards, so the two stay in step.
            childMap.clear();
            childItemForHeader.clear();
            notifyDataSetChanged();
            // The result map from performFiltering is copied into the existing childMap object, so
            // its lists are the snapshot's lists or new filtered lists.
            childMap.putAll((Map<String, List<ActionByDetail>>) results.values);
            if (constraint != null && constraint.length() > 0) {

                // Headers are taken from the new map in its order, so group N maps to the Nth
                // filtered key.
                for (Map.Entry<String, List<ActionByDetail>> stringListEntry : childMap.entrySet()) {
                    String stringListEntry1Key = stringListEntry.getKey();
                    childItemForHeader.add(stringListEntry1Key);
                }

                // The second refresh runs only when the context is an AppCompatActivity.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
                // An empty map means no group had a match, so the user is told no records were
                // found.
                if(childMap.size()==0){
                    new GlobalToast().showToastMessage(context, context.getResources().getString(R.string.no_records_found));
                }
            } else {
                // Without text, headers are rebuilt from every key of the restored map in the same
                // order.
                ArrayList<String> keysAsArray = new ArrayList<String>(childMap.keySet());
                for (int i = 0; i < keysAsArray.size(); i++){
                    for (Map.Entry<String, List<ActionByDetail>> stringListEntry : childMap.entrySet()) {
                        String stringListEntry1Key = stringListEntry.getKey();

                        if(keysAsArray.get(i).equals(stringListEntry1Key)){
                            childItemForHeader.add(keysAsArray.get(i));
                        }
                    }
                }
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }

    }


}
