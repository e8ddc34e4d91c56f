/*
 * Shows filter options as rows, each a checkbox for multi-select filters or a radio button for
 * single-select filters, picked from the row's control type. The adapter holds the selection state
 * that the rows share: the list of checked keys, the key of the chosen radio option, and the
 * data-binding strings of the last checkbox and radio choices. Each tap first updates that state
 * and then hands it all, with the tapped item's fields, to the listener. The theme colour must be
 * read before a holder is built, because the holder's constructor tints its buttons with it.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter.lelftsideadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.LeftSideWithHeader_Model;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchRightSide_Adapter extends RecyclerView.Adapter<CommonSearchRightSide_Adapter.CommonSearchLeftSide_ViewHolder>{

    Context context;
    ArrayList<LeftSide_DataSourceDtoList_Model> list;
    ArrayList<LeftSideWithHeader_Model> hd;
    LeftSideOnClickListner listener;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string set in onCreateViewHolder and passed to Color.parseColor by each
     * holder's constructor.
     */
    private String colorTheme;
    private ArrayList<LeftSide_DataSourceDtoList_Model> originalArrayList;
    String RadioButtonDataBind;
    String CheckBoxDataBind;
    /**
     * Keys of the checked multi-select options. The constructor replaces this empty list with the
     * caller's list, so checkbox taps edit the caller's list in place.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    ArrayList<String> radioSelection = new ArrayList<>();
    /**
     * Data key of the chosen single-select option, or null when none is chosen.
     */
    String radiobuttonSelected;

    /**
     * The lists are kept by reference, not copied.
     */
    public CommonSearchRightSide_Adapter(Context context, ArrayList<LeftSide_DataSourceDtoList_Model> array_filter_list_model, LeftSideOnClickListner listener, ArrayList<String> below_status_selected,String radiobuttonSelected,String CheckBoxDataBind,String RadioButtonDataBind) {
        this.context = context;
        this.list = array_filter_list_model;
        this.listener = listener;
        this.below_status_selected = below_status_selected;
        this.radiobuttonSelected = radiobuttonSelected;
        this.CheckBoxDataBind = CheckBoxDataBind;
        this.RadioButtonDataBind= RadioButtonDataBind;
    }

    @Override
    public CommonSearchLeftSide_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // The same layout is inflated whatever the view type, so getItemViewType does not change
        // what a row shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_rightside_option, parent, false);
        // This must run before the holder is constructed on the next line, because the holder's
        // constructor parses colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchLeftSide_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchLeftSide_ViewHolder holder, int position) {

            // The match uses contains, so any control type holding this text shows the checkbox,
            // labelled with the item's display value.
            if(list.get(position).getControlType().contains("MULTI_SELECT_CHECKBOX")){
                holder.checkbox_Selection.setVisibility(View.VISIBLE);

                holder.checkbox_Selection.setText(list.get(position).getDataValue());
            }
            if(list.get(position).getControlType().contains("SINGLE_SELECT_CHECKBOX")){
                holder.radioGroup_Selection.setVisibility(View.VISIBLE);
                holder.radioButton_Selection.setText(list.get(position).getDataValue());
            }


            // The recycled group is cleared first, then the button is checked only for the last
            // tapped row. While lastSelectedPosition is -1, this step checks no row.
            holder.radioGroup_Selection.clearCheck();
            holder.radioButton_Selection.setChecked(lastSelectedPosition == position);



        // The listener is removed before the reset, or setChecked on a recycled view would fire
        // the previous row's listener and toggle that row's key.
        holder.checkbox_Selection.setOnCheckedChangeListener(null);
        holder.checkbox_Selection.setChecked(false);
        // A row is checked when its key equals any stored key. For example, with keys ["A","C"],
        // rows A and C come up checked and the rest unchecked.
        if(below_status_selected != null){

            for(int i=0;i<below_status_selected.size();i++){

                if(list.get(position).getDataKey().equals(below_status_selected.get(i))){

                    holder.checkbox_Selection.setChecked(true);

                }

            }}

        // A row is also checked when its key equals the stored radio key, which restores a choice
        // passed to the constructor while lastSelectedPosition is still -1.
        if(radiobuttonSelected!=null) {
            if (radiobuttonSelected.equals(list.get(position).getDataKey()))
                holder.radioButton_Selection.setChecked(true);

        }


            // This is attached only after the checked state is restored, so it reacts to user taps
            // and not to binding.
            holder.checkbox_Selection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    CheckBox checkbox = (CheckBox) compoundButton;
                    // The model's flag mirrors the checkbox, and the listener receives it through
                    // isChecked().
                    list.get(position).setChecked(checkbox.isChecked());

                    System.out.println("below_status_selected: "+below_status_selected);

                    // Toggle this item's key in the selected list
                    if (!below_status_selected.contains(String.valueOf(list.get(position).getDataKey()))) {
                        // For example, with ["A"] selected, tapping row B gives ["A","B"], and
                        // tapping row A then gives ["B"].
                        below_status_selected.add(String.valueOf(list.get(position).getDataKey()));
                    } else if (below_status_selected.contains(String.valueOf(list.get(position).getDataKey()))) {
                        below_status_selected.remove(String.valueOf(list.get(position).getDataKey()));
                    }
                    // This keeps the data binding of the last checkbox tapped, which is sent to
                    // the listener with the radio binding.
                    CheckBoxDataBind = list.get(position).getDataBinding();
                    listener.onleftSideOnClick(position,list.get(position).getFilterDataId(),list.get(position).getDataSource(),list.get(position).getDataKey(),list.get(position).getDataValue(),list.get(position).getDataConstant(),list.get(position).getDataFilterConstant(), list.get(position).getSequenceOrder(),list.get(position).isChecked(),list.get(position).getMobileFilterGroupName(),list.get(position).getDataBinding(),below_status_selected,radiobuttonSelected,CheckBoxDataBind,RadioButtonDataBind,list.get(position).getControlType());
                }
            });



    }

    @Override
    public int getItemCount() {

            return list.size();


    }

    @Override
    public int getItemViewType(int position) {
            // Only the first row reports the header type; every other row is an item.
            return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;

    }

    /**
     * Position of the last radio button tapped, or -1 until one is tapped; bind compares each
     * row's position against it.
     */
    private int lastSelectedPosition = -1;
    public class CommonSearchLeftSide_ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_subType_checkbox;
        TextView tv_heading_cb,tv_heading;
        CheckBox checkbox_Selection;
        RadioGroup radioGroup_Selection;
        RadioButton radioButton_Selection;
        public CommonSearchLeftSide_ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_subType_checkbox = itemView.findViewById(R.id.rl_subType_checkbox);
            tv_heading_cb = itemView.findViewById(R.id.tv_heading_cb);
            tv_heading = itemView.findViewById(R.id.tv_heading);
            checkbox_Selection = itemView.findViewById(R.id.checkbox_Selection);
            radioGroup_Selection = itemView.findViewById(R.id.radioGroup_Selection);
            radioButton_Selection = itemView.findViewById(R.id.radioButton_Selection);

            // This runs during construction, so colorTheme must already hold a string that
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            checkbox_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioButton_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

            radioButton_Selection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder no longer maps to a row, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    lastSelectedPosition = getAdapterPosition();
                    radiobuttonSelected = list.get(lastSelectedPosition).getDataKey();
                    RadioButtonDataBind = list.get(lastSelectedPosition).getDataBinding();
                    // Each row has its own radio group, so every row is rebound to uncheck the old
                    // choice and check only the new position.
                    notifyDataSetChanged();
                    // The listener is called after the state update, so it sees the new radio key
                    // and binding.
                    listener.onleftSideOnClick(lastSelectedPosition,
                            list.get(lastSelectedPosition).getFilterDataId(),
                            list.get(lastSelectedPosition).getDataSource(),
                            list.get(lastSelectedPosition).getDataKey(),
                            list.get(lastSelectedPosition).getDataValue(),
                            list.get(lastSelectedPosition).getDataConstant(),
                            list.get(lastSelectedPosition).getDataFilterConstant(),
                            list.get(lastSelectedPosition).getSequenceOrder(),
                            list.get(lastSelectedPosition).isChecked(),
                            list.get(lastSelectedPosition).getMobileFilterGroupName(),
                            list.get(lastSelectedPosition).getDataBinding(),
                                    below_status_selected,
                                    radiobuttonSelected,
                                    CheckBoxDataBind,RadioButtonDataBind,
                                    list.get(lastSelectedPosition).getControlType());
                }
            });
        }
    }
}
