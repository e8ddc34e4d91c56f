/*
 * Lists departments with an optional selection checkbox, filters them by name and stores the
 * checked state in a local database table. It keeps two lists: filterArrayList is a fixed copy of
 * the starting departments that every filter searches. originalArrayList is what the rows show,
 * and each filter result replaces it after duplicate IDs are dropped. Tapping a name clears all
 * shown selection flags and reports the department to the click listener, while toggling a
 * checkbox updates the model and rewrites the whole assignment table.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class FunctionDepaAdapter extends RecyclerView.Adapter<FunctionDepaAdapter.FunDepViewHolder> {
    SPCL_DatabaseHandler spcl_databaseHandler;
    private Context mContext;
    /**
     * originalArrayList is the shown list and, until the first filter result, the caller's own
     * list. filterArrayList holds the same model objects in a separate list that serves as the
     * filter source.
     */
    private ArrayList<DepartmentModel> originalArrayList, filterArrayList ;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    public FunDepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        // SET FONT THEME FOR PARTICULAR APP
       spcl_universalFunctions.fontTheme();
        // The database handler is created here, before any bind, so the checkbox listener set in
        // onBindViewHolder always finds it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(parent.getContext());
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent,
                false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(v.getContext());

        // SET COLOR THEME FOR PARTICULAR APP
        colorTheme = spcl_universalFunctions.globalTheme();

        RecyclerView.ViewHolder vh;
        vh = new FunctionDepaAdapter.FunDepViewHolder(v);
        return (FunDepViewHolder) vh;
    }

    public FunctionDepaAdapter(Context mContext, ArrayList<DepartmentModel> originalArrayList,
                                         OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox){
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<DepartmentModel>();
        // A separate list, so replacing originalArrayList with a filtered result does not shrink
        // the filter source.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    public Filter getFilter() {

        // Created once and reused for every later filter call.
        if (valueFilter == null)
        {
            valueFilter = new ValueFilter();
        }
        return valueFilter;

    }

    @Override
    public void onBindViewHolder(FunDepViewHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getDepartmentName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Every shown department is unselected before the listener is told; position is
                // the one captured when this row was bound.
                for (int i = 0; i < originalArrayList.size(); i++) {
                                    originalArrayList.get(i).setDepartmentSelected(false);
                                }

                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getDepartmentName()
                        , String.valueOf(originalArrayList.get(position).getDepartmentID()));
            }
        });

        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The old listener is removed before setChecked, because a recycled holder's listener
        // would otherwise fire for the previous row and rewrite the database.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isDepartmentSelected());
        // The tag carries the model bound to this checkbox, so the listener updates that object.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                DepartmentModel personModel = (DepartmentModel) compoundButton.getTag();
                personModel.setDepartmentSelected(b);
                originalArrayList.get(position).setDepartmentSelected(personModel.isDepartmentSelected());
                // The whole assignment table is deleted and rewritten from the filter source list
                // with its selection flags, so rows hidden by a filter are stored too.
                spcl_databaseHandler.delete_Table_Department_UserAssignment();
                spcl_databaseHandler.addDepartment_UserAssignMentBase(filterArrayList);
                // Rebinding all rows shows the new checked state on every visible checkbox.
                notifyDataSetChanged();
            }
        });
    }

    private void updateOriginalArrayList() {
        ArrayList<DepartmentModel> popualtedList = spcl_databaseHandler.getAllDepartment_UserAssignMentBase();
        HashSet<DepartmentModel> hs = new HashSet<>(popualtedList);

        originalArrayList.clear();
        originalArrayList.addAll(hs);
        notifyDataSetChanged();
    }

    public ArrayList<DepartmentModel> getOriginalArrayList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    class FunDepViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public FunDepViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row view's context, which the empty-result
            // toast later uses.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    /**
     * Matches department names against filterArrayList by case-insensitive substring; for example,
     * the constraint "fin" matches "Finance" and "Refinery".
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint != null && constraint.length() > 0)
            {
                ArrayList<DepartmentModel> filterList=new ArrayList<>();
                for(int i=0;i<filterArrayList.size();i++)
                {
                    if((filterArrayList.get(i).getDepartmentName().toUpperCase()).contains(constraint.toString().toUpperCase()))
                    {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            else
            {
                // A null or empty constraint returns filterArrayList itself, not a copy, so after
                // publishResults both fields refer to the same list.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result list object, which is why the dedup below clears
            // and refills it in place.
            originalArrayList = (ArrayList<DepartmentModel>) results.values;

            // drop duplicate departments, keeping order
            Map<String, DepartmentModel> prunedList = new LinkedHashMap<>();
            // LinkedHashMap keeps the first position of each ID but the last model put for it. IDs
            // 3, 5, 3 give rows 3 and 5, with row 3 holding the second model.
            for (DepartmentModel departmentModel : originalArrayList) {
                String key = departmentModel.getDepartmentID()+"";
                prunedList.put(key, departmentModel);
            }
            originalArrayList.clear();
            originalArrayList.addAll(prunedList.values());
            notifyDataSetChanged();

            // An empty result still clears the rows, then shows a no-records toast.
            if(originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }
}
