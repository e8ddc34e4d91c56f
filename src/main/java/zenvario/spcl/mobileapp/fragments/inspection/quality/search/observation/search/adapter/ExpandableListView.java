/*
 * A BaseExpandableListAdapter with a fixed three groups whose rows are built from positions alone.
 * Group rows inflate a header layout and expand themselves as they are drawn. Child rows show
 * their own child index as the title. Group g reports g children, so group 0 shows none, group 1
 * shows one and group 2 shows two. The ActionByDetail list passed in is copied into
 * filterArrayList at construction.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.search.createdby.OnRecylerViewClickableforAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListView extends BaseExpandableListAdapter implements Filterable, OnRecylerViewClickable {
    private ArrayList<ActionByDetail> originalArrayList = null;
    private Context mContext = null;
    private List<String> listHeaderMain = new ArrayList<>();
    private ArrayList<ActionByDetail> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private int checkCount;
    boolean flag = false;
    boolean isSPCPL_User, isNMR, isProject_Based;
    OnRecylerViewClickableforAdapter      OnRecylerViewClickableforAdapter;

    /**
     * arrayList must be non-null because addAll runs on it here. filterArrayList is a new list
     * holding the same element references, so later adds or removes on the caller's list do not
     * reach it.
     */
    public ExpandableListView(Context mContext, ArrayList<ActionByDetail> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {

        this.mContext = mContext;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
        checkCount = checkCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed group position rather than a data object, so callers get an Integer
        // equal to groupPosition.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child index boxed as an Integer and logs it at error level on every call;
        // getChildView turns it into text.
        Log.e("TAG", "getChild:s " + childPosition);
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so each redraw builds
        // the view again.
        convertView = layoutInflater.inflate(R.layout.firstrow_threelevel, null);
        TextView textViewHeading = (TextView) convertView.findViewById(R.id.rowParentText);
        TextView textViewCount = (TextView) convertView.findViewById(R.id.rowParentText1);
        // Keep every group expanded
        android.widget.ExpandableListView mExpandableListView = (android.widget.ExpandableListView) parent;
        // The cast requires the adapter to be attached to an android.widget.ExpandableListView,
        // and any other parent throws ClassCastException. Because expansion happens inside
        // getGroupView, a group the user collapses is expanded again on its next draw.
        mExpandableListView.expandGroup(groupPosition);


      return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.user_list, null);
        TextView textViewTitle = (TextView) convertView.findViewById(R.id.text_title);
        RecyclerView recyclerViewUserlist = (RecyclerView) convertView.findViewById(R.id.rv_list);
        // Example: in group 2, child 1 gives a getChild value of 1, so the title reads "1".
        String childText = String.valueOf(getChild(groupPosition, childPosition));
        textViewTitle.setText(childText);
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count equals the group position: groups 0, 1 and 2 give 0, 1 and 2 children, three
        // child rows in all.
        return groupPosition;
    }

    @Override
    public Filter getFilter() {
        // No Filter object is provided, so a caller of getFilter receives null and must check for
        // it before calling filter.
        return null;
    }

    @Override
    public int getGroupCount() {
        // The group count is fixed at three, whatever the size of the list passed to the
        // constructor.
        return 3;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, and returning false tells the list view not to treat them as
        // stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String code) {

    }
}
