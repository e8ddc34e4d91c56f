/*
 * Lists filter options as text rows with checkboxes. Each option's checked state lives on its
 * Tab_Module_List item, so the caller reads choices back through getOriginalArrayList. Tapping a
 * row's text clears every selection and then notifies the filter listener. When the first item's
 * value is "Not Applicable", checking it clears the other items, and changing any other item
 * clears it. onCreateViewHolder must read the theme colour before the holder constructor uses it
 * to tint the checkbox.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Status_Adapter extends RecyclerView.Adapter<Status_Adapter.DataObjectHolder> {
    private OnFilterRec_View_Clickable onRecylerViewClickable;
    private Context mContext;
    /**
     * originalArrayList is the caller's list and drives display and selection; filterArrayList is
     * a separate list filled at construction with the same item objects.
     */
    private ArrayList<Tab_Module_List> originalArrayList, filterArrayList;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    public Status_Adapter(Context context, ArrayList<Tab_Module_List> myDataset,
                          OnFilterRec_View_Clickable onRecylerViewClickable
    ) {
        this.mContext = context;
        this.originalArrayList = myDataset;
        filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(myDataset);
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // A second helper is built from the row's own context; the theme it returns is the one the
        // new holder reads.
        spcl_universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        // Must run before new DataObjectHolder, whose constructor passes colorTheme to
        // Color.parseColor; that call throws IllegalArgumentException on a string it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getDataValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every item is deselected before the callback, so the listener always sees an
                // empty selection.
                for (int i = 0; i < originalArrayList.size(); i++) {
                    originalArrayList.get(i).setTabSelected(false);
                }
                onRecylerViewClickable.onFilterRecClick();
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The old listener is removed before setChecked so that restoring a recycled checkbox's
        // state does not fire the listener left from its previous row and change that row's item.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTabSelected());
        // The tag carries the bound item, so the listener updates the item this checkbox currently
        // shows.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                Tab_Module_List contact = (Tab_Module_List) checkBox.getTag();
                contact.setTabSelected(checkBox.isChecked());
                originalArrayList.get(position).setTabSelected(contact.isTabSelected());

                // "Not Applicable" (key 9999999) excludes every other selection
                if (originalArrayList.get(0).getDataValue().equalsIgnoreCase("Not Applicable")) {
                    // Key "9999999" marks the exclusive entry. Example: for [Not Applicable, Open,
                    // Closed], checking or unchecking Open clears Not Applicable and redraws every
                    // row.
                    if (!"9999999".equals(originalArrayList.get(position).getDataKey())) {
                        originalArrayList.get(0).setTabSelected(false);
                        notifyDataSetChanged();
                    }
                    // Item 0 can still be selected here only when the toggled item has key
                    // "9999999". Example: checking Not Applicable while Open and Closed are
                    // checked unchecks both.
                    if (originalArrayList.get(0).isTabSelected()) {
                        for (Tab_Module_List item : originalArrayList) {
                            if (!"9999999".equals(item.getDataKey())) {
                                item.setTabSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    /**
     * Returns the live list rather than a copy, so the caller sees the checkbox selections stored
     * on its items.
     */
    public ArrayList<Tab_Module_List> getOriginalArrayList() {
        return originalArrayList;
    }
}
