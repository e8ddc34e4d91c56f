/*
 * Lists search sub-modules as a single-choice set of radio buttons, each row showing the
 * sub-module's display name and its result count. Selection lives in the adapter, not in the rows.
 * A click stores the row index in lastSelectedPosition, rebinds every row so only that index shows
 * checked, and then reports the index, name and count to the listener. dataChanged swaps in a new
 * list and keeps the selected index as it was.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.CommonSearch_HomePage;
import zenvario.spcl.mobileapp.listeners.OnCommonSearchSubModulesRecyclerViewClickable;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleHomePage;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchHomePageModuleTypePageListAdapter extends RecyclerView.Adapter<CommonSearchHomePageModuleTypePageListAdapter.DataObjectHolder> {

    private List<CommonSearchSubModuleHomePage> commonSearchSubModuleHomePageDetailList;

    Context mContext = null;
    private OnCommonSearchSubModulesRecyclerViewClickable onCommonSearchSubModulesRecyclerViewClickable;
    private String colorTheme;
    GradientDrawable gradientDrawable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Index of the checked row, or -1 when none is; it is an index, not an id, so after
     * dataChanged it points at whatever item now sits there.
     */
    private int lastSelectedPosition = -1;

    /**
     * Only the list and listener are kept; mContext is filled in later from each item view.
     */
    public CommonSearchHomePageModuleTypePageListAdapter(Context context,
                                                         List<CommonSearchSubModuleHomePage> modelUserItems,
                                                         OnCommonSearchSubModulesRecyclerViewClickable onRecyclerViewClickable) {
        this.commonSearchSubModuleHomePageDetailList = modelUserItems;
        this.onCommonSearchSubModulesRecyclerViewClickable = onRecyclerViewClickable;
    }

    public CommonSearchHomePageModuleTypePageListAdapter(CommonSearch_HomePage context,
                                                         List<CommonSearchSubModuleHomePage> commonSearchSubModuleHomePageDetailList,
                                                         OnCommonSearchSubModulesRecyclerViewClickable onCommonSearchSubModulesRecyclerViewClickable) {
        this.commonSearchSubModuleHomePageDetailList = commonSearchSubModuleHomePageDetailList;
        this.onCommonSearchSubModulesRecyclerViewClickable = onCommonSearchSubModulesRecyclerViewClickable;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search_cardview_sub_module_home_page_list_item, parent, false);
        // Read before the holder is created, because its constructor tints the radio button with
        // this colour via Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.radioButtonType.setText(commonSearchSubModuleHomePageDetailList.get(position).getSubModuleDisplayName());
        holder.textViewSubModuleResultCount.setText(String.valueOf(commonSearchSubModuleHomePageDetailList.get(position).getSearchedDataCount()));
        // Recycled rows can keep a checked state from their last item, so the group is cleared
        // first and the button is checked only when position equals lastSelectedPosition; e.g.
        // after tapping row 2, rows 0, 1 and 3 rebind unchecked and row 2 checked.
        holder.radioGroupType.clearCheck();
        holder.radioButtonType.setChecked(lastSelectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return commonSearchSubModuleHomePageDetailList.size();
    }
    /**
     * Replaces the list reference with the given one and redraws all rows; the argument must be
     * non-null because its size is logged first.
     */
    public void dataChanged(ArrayList<CommonSearchSubModuleHomePage> searchResultModelArrayList) {
        Log.e("dataChanged", "dataChanged -->" + searchResultModelArrayList.size());
        this.commonSearchSubModuleHomePageDetailList = searchResultModelArrayList;
        notifyDataSetChanged();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RadioGroup radioGroupType;
        private RadioButton radioButtonType;
        private LinearLayout linearLayoutBottomSheet;
        TextView textViewSubModuleResultCount, textViewSubModuleName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewSubModuleResultCount = (TextView) itemView.findViewById(R.id.textViewSubModuleResultCount);
            linearLayoutBottomSheet = (LinearLayout) itemView.findViewById(R.id.linearLayoutBottomSheet);
            radioGroupType = (RadioGroup) itemView.findViewById(R.id.radioGroupType);
            radioButtonType = (RadioButton) itemView.findViewById(R.id.radioButtonType);
            radioButtonType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioButtonType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or not
                    // yet laid out; indexing the list with it would fail, so the click is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    lastSelectedPosition = position;
                    // A full refresh is used because the previously checked row is not tracked
                    // separately, so every row must rebind to uncheck it.
                    notifyDataSetChanged();
                    // The listener receives the index, the sub-module name as text (string
                    // concatenation turns a null name into "null") and the result count converted
                    // to a String.
                    onCommonSearchSubModulesRecyclerViewClickable.onRecyclerItemClickedSubModule(lastSelectedPosition, commonSearchSubModuleHomePageDetailList.get(lastSelectedPosition).getSubModuleName() + "",
                            String.valueOf(
                                    commonSearchSubModuleHomePageDetailList.get(lastSelectedPosition).getSearchedDataCount()));
                }
            });
        }
    }
}
