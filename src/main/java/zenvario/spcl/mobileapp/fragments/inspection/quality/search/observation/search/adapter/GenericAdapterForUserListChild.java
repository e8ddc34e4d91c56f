/*
 * A RecyclerView adapter that lists ActionByDetail entries as cards showing name and category,
 * with a name search through ValueFilter. The constructor copies the given list into
 * filterArrayList, the snapshot every search scans, while originalArrayList is the list on screen.
 * publishResults swaps in the matches, removes repeats by ActionByID and shows a toast when
 * nothing is left. Unlike GenericAdapterForUserList, it does not implement OnRecylerViewClickable
 * and binds only text, and its holder also looks up an rv_list RecyclerView. The holder's
 * constructor replaces mContext with the row's context, which the filter uses later.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GenericAdapterForUserListChild extends RecyclerView.Adapter<GenericAdapterForUserListChild.DataObjectHolder>
        implements Filterable {

    private ArrayList<ActionByDetail> originalArrayList = null;
    private Context mContext = null;
    private List<String> listHeaderMain = new ArrayList<>();
    private ArrayList<ActionByDetail> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private int checkCount;
    boolean flag = false;
    boolean isSPCPL_User, isNMR, isProject_Based;

    /**
     * arrayList is kept as the displayed list and its references are copied into filterArrayList;
     * a null list throws at addAll.
     */
    public GenericAdapterForUserListChild(Context mContext, ArrayList<ActionByDetail> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox, int checkCount) {

        this.mContext = mContext;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
        this.checkCount = checkCount;
    }

    /**
     * This form takes no click listener, so onRecylerViewClickable stays null and checkCount stays
     * zero.
     */
    public GenericAdapterForUserListChild(Context mContext, ArrayList<ActionByDetail> arrayList, boolean doShowCheckbox, List<String> listHeaderMain) {

        this.mContext = mContext;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.doShowCheckbox = doShowCheckbox;
        this.listHeaderMain = listHeaderMain;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item_two, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // Created lazily once, so repeated getFilter calls share one ValueFilter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // position indexes originalArrayList, which a search replaces, so binding follows the
        // latest filtered list.
        holder.categoryTextMain.setText(originalArrayList.get(position).getActionByName());
        holder.categoryText.setText(originalArrayList.get(position).getCategory());
    }


    public ArrayList<ActionByDetail> getProjectList() {
        // Guarantees a non-null result by installing an empty list; callers get the live list, not
        // a copy.
        if (originalArrayList == null) {
            originalArrayList = new ArrayList<>();
        }
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList != null ? originalArrayList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // IDs are list positions, so an item's ID changes when a search moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type makes every row a distinct type, so holders are
        // not shared between positions.
        return position;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName, categoryText, categoryTextMain;
        private CheckBox checkBoxSelection;
        private RecyclerView recyclerView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Every new holder resets the adapter's mContext to the row's context.
            mContext = itemView.getContext();

            categoryText = (TextView) itemView.findViewById(R.id.categoryText);
            categoryTextMain = (TextView) itemView.findViewById(R.id.categoryTextMain);
            // findViewById returns null here if the card layout has no rv_list.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_list);
        }
    }

    /********************************
     * Filter on the user names
     *************************************/
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the
        //constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            final ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Loading...");

            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<ActionByDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Both name and query are upper-cased in the default locale, so the query "ab"
                    // matches "Cab". A null name fails with NullPointerException.
                    if ((filterArrayList.get(i).getActionByName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        progressDialog.show();
                        ActionByDetail getIssueModel = new ActionByDetail();
                        getIssueModel.setActionByID(filterArrayList.get(i).getActionByID());
                        getIssueModel.setActionByName(filterArrayList.get(i).getActionByName());
                        getIssueModel.setEmail(filterArrayList.get(i).getEmail());
                        getIssueModel.setCheck(true);
                        // The original element, not a copy, goes into the result list.
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // An empty query returns the snapshot list itself, so the later clear and refill
                // act on filterArrayList.
                results.values = filterArrayList;
            }
            progressDialog.dismiss();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            try {
                originalArrayList = (ArrayList<ActionByDetail>) results.values;
                if (originalArrayList != null) {
                    Map<String, ActionByDetail> children = new LinkedHashMap<String, ActionByDetail>();
                    for (ActionByDetail child : originalArrayList) {
                        // Keyed by ActionByID in insertion order: a repeated ID keeps the first
                        // slot but the later object, so A, B, A gives A, B with the second A.
                        children.put(child.getActionByID(), child);
                    }
                    originalArrayList.clear();
                    originalArrayList.addAll(children.values());
                    // The redraw happens before the empty check, so an empty result clears the
                    // cards and then shows the no-records toast.
                    notifyDataSetChanged();
                    if (originalArrayList.size() == 0) {
                        GlobalToast mGlobalToast = new GlobalToast();
                        mGlobalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                    }
                }
            } catch (NullPointerException e) {
                // A NullPointerException in this update, for instance from a null mContext at the
                // toast, is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
