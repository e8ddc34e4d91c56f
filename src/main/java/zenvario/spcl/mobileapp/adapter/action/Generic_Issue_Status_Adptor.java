/*
 * Binds issue status entries into checkable rows of a RecyclerView and lets a text constraint
 * narrow the rows shown. Tapping a row's text reports the position, value and key to the click
 * listener. Clicking its checkbox writes the checked state into the model, calls the update
 * listener with "Issue_Status", and hands the running list of checked keys to getStatus. Filtering
 * scans filterArrayList and replaces originalArrayList, which binding and getItemCount both read.
 * onCreateViewHolder reads the theme color before it builds each holder, because the holder's
 * constructor tints its checkbox with that color.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Generic_Issue_Status_Adptor extends RecyclerView.Adapter<Generic_Issue_Status_Adptor.DataObjectHolder> implements Filterable {

    private Context mContext = null;

    /**
     * List that binding and counting read. It starts as the very object passed to the constructor,
     * shared with filterArrayList, and after each filter it points at the filter's result list.
     */
    private ArrayList<IssuePointStatusList> originalArrayList;
    /**
     * Source that every search scans. It is never reassigned, so each filter starts again from the
     * full list given at construction.
     */
    private ArrayList<IssuePointStatusList> filterArrayList;

    private OnRecylerViewClickable onRecylerViewClickable;

    /*Font and theme*/
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    private boolean doShowCheckbox;
    private Generic_Issue_Status_Adptor.ValueFilter valueFilter;

    /**
     * Told "Issue_Status" on every checkbox click, before the key list is updated.
     */
    check_update_listner check_update_listner;
    public Generic_Issue_Status_Adptor(Context context, ArrayList<IssuePointStatusList> itemArrayList,
                                       OnRecylerViewClickable onRecylerViewClickable, check_update_listner check_update_listener, get_click_data get_click_data, boolean doShowCheckbox){
        mContext = context;
        originalArrayList = itemArrayList;
        filterArrayList = itemArrayList;

        this.onRecylerViewClickable = onRecylerViewClickable;
        this.check_update_listner=check_update_listener;
        this.get_click_data=get_click_data;

        this.doShowCheckbox = doShowCheckbox;
    }
    @Override
    public Generic_Issue_Status_Adptor.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*Apply font theme*/
        spcl_universalFunctions=new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // colorTheme must be assigned before the holder is constructed on the next lines, because
        // Color.parseColor in the holder reads it. It is read again for every new holder.
        colorTheme = spcl_universalFunctions.globalTheme();

        Generic_Issue_Status_Adptor.DataObjectHolder dataObjectHolder = new Generic_Issue_Status_Adptor.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // Built lazily on first request and reused after that, so all searches share one Filter
        // instance.
        if (valueFilter == null) {
            valueFilter = new Generic_Issue_Status_Adptor.ValueFilter();
        }
        return valueFilter;
    }
    /**
     * Holds, as strings, the keys of items whose checkbox was last clicked to checked. The
     * same list object is passed to getStatus after every click.
     */
    ArrayList<String>below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    @Override
    public void onBindViewHolder(Generic_Issue_Status_Adptor.DataObjectHolder holder, int position) {

        // Position indexes originalArrayList, so after a filter it refers to the filtered list,
        // not the caller's full list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound and is used by this click until the
                // row is bound again.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(),originalArrayList.get(position).getKey());
            }
        });


        if (doShowCheckbox)

            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        else

            holder.checkBoxSelection.setVisibility(View.GONE);

        // Holders are recycled, so the checked state is restored from the model on each bind
        // rather than kept by the view.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());

        // The tag carries the model taken from originalArrayList.get(position) at bind, so the
        // click handler updates that object.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                IssuePointStatusList pmodel = (IssuePointStatusList) cb.getTag();
                pmodel.setCheck(cb.isChecked());
                // Sets the same flag through the list. At bind the tag and this element are the
                // same object.
                originalArrayList.get(position).setCheck(cb.isChecked());

                check_update_listner.onCheckUpdate("Issue_Status");
               // The key follows the checkbox state, so key 5 checked and then unchecked is
               // added and then removed.
               if (cb.isChecked() && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));}
                else if (!cb.isChecked() && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));}
                // getStatus is called after every click, even when the key list did not change.
                get_click_data.getStatus(below_status_selected);
            }
        });

    }

    /**
     * Returns the list currently shown, which is the filtered subset after a search.
     */
    public ArrayList<IssuePointStatusList> getHSTTypeList() {
        return originalArrayList;
    }
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint restores the whole source list. Otherwise the match is a
            // case-insensitive substring test, so "op" matches "Open" because "OPEN" contains
            // "OP".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IssuePointStatusList> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are the full list's own objects, so the checked flag is shared
                        // with the full list.
                        IssuePointStatusList model = filterArrayList.get(i);
                        model.setKey(filterArrayList.get(i).getKey());
                        model.setValue(filterArrayList.get(i).getValue());
                        filterList.add(model);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            // Filter runs publishResults on the UI thread, so the displayed list can be swapped
            // and the view refreshed here.
            originalArrayList = (ArrayList<IssuePointStatusList>) results.values;
            notifyDataSetChanged();
            Log.v("Size"," : "+originalArrayList.size());
            boolean flag = originalArrayList.size() == 0 ? true : false;
            // An empty result leaves no rows and shows the no-records toast, using the context
            // last set by a holder.
            if (flag) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }

    /**
     * Holds one row's text and checkbox. Its constructor also replaces mContext with the item
     * view's context.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBoxSelection;
        TextView textViewWalkName;

        public DataObjectHolder(View view) {
            super(view);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) view.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection=(CheckBox)view.findViewById(R.id.checkbox_Selection);

            /*=================Update the theme color of the checkbox according to global theme preferences======================*/
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
