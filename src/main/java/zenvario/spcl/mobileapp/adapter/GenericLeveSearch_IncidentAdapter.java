/*
 * Shows a list of LevelDetails rows, each with its level name and an optional radio button, and
 * narrows the rows by a case-insensitive name search. The constructor keeps the caller's list as
 * the displayed list and copies its entries into a second list that every search runs against.
 * After a search, publishResults swaps in the result, drops rows that share a level ID and
 * refreshes the view. Binding a row and toggling its button both update a list of selected level
 * IDs, held as strings, and pass that list with the adapter's name to the get_click_data callback
 * each time.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericLeveSearch_IncidentAdapter  extends RecyclerView.Adapter<GenericLeveSearch_IncidentAdapter.DataObjectHolder> implements Filterable {
    /**
     * Rows currently shown. It starts as the constructor's own list and is replaced by each
     * published filter result.
     */
    private ArrayList<LevelDetails> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    /**
     * Snapshot of the starting rows that every search scans. It holds the same LevelDetails
     * objects as the shown list, so a selection flag set on a shown row is also seen here.
     */
    private ArrayList<LevelDetails> filterArrayList;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private ValueFilter valueFilter;
    /**
     * Used for the empty-result toast. Each new view holder overwrites it with its view's context.
     */
    private Context mContext = null;
    /**
     * String forms of the IDs of selected levels, kept free of repeats and handed to
     * get_click_data on every bind and toggle.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    String name;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string read in onCreateViewHolder and parsed by the holder to tint the radio
     * button.
     */
    private String colorTheme;


    public GenericLeveSearch_IncidentAdapter(Context context, ArrayList<LevelDetails> values,
                                             OnRecylerViewClickable onRecylerViewClickable, get_click_data click_data, String name, boolean doShowCheckbox)
    {
        mContext = context;
        this.originalArrayList = values;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(values);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data =click_data;
        this.name =name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false);
        // This must be set before the holder is built on the next line, because the holder's
        // constructor parses it with Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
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
            if (constraint != null && constraint.length() > 0) {
                ArrayList<LevelDetails> filterList = new ArrayList<>();
                // Scans the snapshot rather than the shown list, so widening a query brings back
                // rows that a narrower one hid. Both sides are upper-cased, so "gr" matches
                // "Ground" and "GRID".
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getLevelName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        LevelDetails model = filterArrayList.get(i);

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

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            originalArrayList = (ArrayList<LevelDetails>) results.values;
            // remove duplicate levels, keeping the original order
            Map<Object, LevelDetails> map = new LinkedHashMap<>();
            for (LevelDetails objLevelDetails : originalArrayList) {
                map.put(objLevelDetails.getLevelID(), objLevelDetails);
            }
            // The map holds its own references to the rows, so clearing the list before re-adding
            // them loses nothing.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            if (originalArrayList.size() == 0)
                new GlobalToast().showToastMessage(mContext,
                        mContext.getResources().getString(R.string.no_records_found));
        }
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder,final int position) {
        //set item value into TextView
        holder.textViewWalkName.setText(originalArrayList.get(position).getLevelName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getLevelName(),
                        originalArrayList.get(position).getLevelName());
            }
        });

        if (doShowCheckbox) {
            holder.radiobutton.setVisibility(View.VISIBLE);
        } else {
            holder.radiobutton.setVisibility(View.GONE);
        }

        // The old listener is removed first so that restoring this row's state on a recycled
        // holder does not fire the listener left by the row it showed before.
        holder.radiobutton.setOnCheckedChangeListener(null);
        holder.radiobutton.setChecked(originalArrayList.get(position).isLevelSelected());
        // The tag carries this row's LevelDetails to the listener below, which reads it back from
        // the button.
        holder.radiobutton.setTag(originalArrayList.get(position));


        // Brings the selected-ID list in line with the row's flag. The contains check keeps a row
        // that is bound many times from being added twice.
        if (originalArrayList.get(position).isLevelSelected()) {
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getLevelID())))
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getLevelID()));
        } else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getLevelID()));
        }
        // Runs on every bind, so the callback receives the current selection whenever a row comes
        // into view, and not only on clicks.
        get_click_data.getFunction(below_status_selected, name);


        holder.radiobutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CompoundButton radioButton = buttonView;

                LevelDetails levelDetails = (LevelDetails) radioButton.getTag();
                levelDetails.setLevelSelected(radioButton.isChecked());
                // position is the value captured when this row was bound.
                originalArrayList.get(position).setLevelSelected(levelDetails.isLevelSelected());

                // Toggles the ID by whether it is already listed, not by isChecked. With ["3"], a
                // change on level 5 gives ["3","5"], and a second change gives ["3"] again.
                if(!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getLevelID()))){
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getLevelID()));

                } else  if(below_status_selected.contains(String.valueOf(originalArrayList.get(position).getLevelID()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getLevelID()));
                }

                get_click_data.getFunction(below_status_selected,name);

            }
        });

    }

    /**
     * Returns the live displayed list, not a copy, so its selection flags reflect the user's
     * current choices.
     */
    public ArrayList<LevelDetails> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder{
        private TextView textViewWalkName;
        private RadioButton radiobutton;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            radiobutton = (RadioButton) itemView.findViewById(R.id.radiobutton);
            // colorTheme is parsed here, so onCreateViewHolder must set it before this constructor
            // runs. This constructor also replaces the adapter's mContext.
            radiobutton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
