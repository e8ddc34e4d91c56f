/*
 * Shows a row of tab-like headings and highlights the one whose data key equals
 * selectedItemPosition. A tap stores the item's trimmed value in
 * Constants.SEARCH_RESULT_MODEL_DATA_VALUE and moves the selection to that item's key unless the
 * key is "-1". It then redraws and passes the position, value, key and filter constant to the
 * sub-module listener. Holders read colorTheme in their constructor, so onCreateViewHolder fetches
 * the theme before building one.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Tab_Module_Adapter extends RecyclerView.Adapter<Tab_Module_Adapter.CommonSearchM_SubModuleViewHolder> {
    ArrayList<Tab_Module_List> list;
    private final Context context;
    CommonSearchSubModule_onClicklistner commonSearchSubModule_onClicklistner;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Holds the data key of the highlighted item; bind compares each row's key with it.
     */
    private String selectedItemPosition = "";

    public Tab_Module_Adapter(ArrayList<Tab_Module_List> arrayList, Context context, CommonSearchSubModule_onClicklistner commonSearchSubModule_onClicklistner, String selectedItemPosition) {
        this.list = arrayList;
        this.context = context;
        this.commonSearchSubModule_onClicklistner = commonSearchSubModule_onClicklistner;
        this.selectedItemPosition = selectedItemPosition;
    }

    /**
     * Leaves list null, so getItemCount returns 0 and no rows are shown.
     */
    public Tab_Module_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CommonSearchM_SubModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // With a null root, the row's XML layout params are not resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commonsearch_submodule, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchM_SubModuleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchM_SubModuleViewHolder holder, int position) {
        holder.tv_Heading.setText(list.get(position).getDataValue());
        holder.bind(list.get(position).getDataKey());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class CommonSearchM_SubModuleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Heading;
        private LinearLayout linearLayoutSubModule, lin_your_space;

        public CommonSearchM_SubModuleViewHolder(View itemView) {
            super(itemView);
            tv_Heading = itemView.findViewById(R.id.tv_heading);
            linearLayoutSubModule = itemView.findViewById(R.id.linearLayoutSubModule);
            lin_your_space = itemView.findViewById(R.id.lin_your_space);

            GradientDrawable backgroundGradient = new GradientDrawable();
            // The radius is in pixels, so the rounding looks smaller on denser screens.
            backgroundGradient.setCornerRadius(8);
            backgroundGradient.setColor(Color.parseColor(colorTheme));
            linearLayoutSubModule.setBackground(backgroundGradient);

            // No fill colour is set; only a 2-pixel outline in the theme colour is drawn.
            GradientDrawable darkgradientDrawable = new GradientDrawable();
            darkgradientDrawable.setStroke(2, Color.parseColor(colorTheme));
            lin_your_space.setBackgroundDrawable(darkgradientDrawable);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions are read at tap time through getAdapterPosition, so they stay
                    // correct after the list has shifted since binding.
                    Constants.SEARCH_RESULT_MODEL_DATA_VALUE = list.get(getAdapterPosition()).getDataValue().trim();
                    int currentPosition = getAdapterPosition();
                    String updatedSelectedItemPosition = list.get(getAdapterPosition()).getDataKey();
                    // A key of "-1" leaves the existing highlight in place. The tapped row is
                    // still styled at once and still reported to the listener.
                    if (!updatedSelectedItemPosition.equals(String.valueOf(-1))) {
                        selectedItemPosition = updatedSelectedItemPosition;
                        notifyDataSetChanged();
                    }
                    // These direct colour changes apply immediately; the rebinds requested by
                    // notifyDataSetChanged and notifyItemChanged then set the final look through
                    // bind.
                    bind(updatedSelectedItemPosition); // Update the visual state for the selected item

                    linearLayoutSubModule.setBackgroundColor(Color.parseColor(colorTheme));
                    tv_Heading.setTextColor(Color.parseColor(colorTheme));
                    commonSearchSubModule_onClicklistner.subModuleClickListner(currentPosition, list.get(currentPosition).getDataValue(),
                            list.get(currentPosition).getDataKey(), list.get(currentPosition).getDataFilterConstant());
                    Log.d("listData", list.toString());
                    notifyItemChanged(currentPosition);
                }
            });

        }
        public void bind(String position) {
            // Example: with selectedItemPosition "3", the item keyed "3" gets a theme-coloured
            // background with white text, and every other item gets card_background_new with
            // theme-coloured text.
            if (position.equals(selectedItemPosition)) {
                linearLayoutSubModule.setBackgroundColor(Color.parseColor(colorTheme));
                tv_Heading.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                linearLayoutSubModule.setBackgroundColor(context.getResources().getColor(R.color.card_background_new));
                tv_Heading.setTextColor(Color.parseColor(colorTheme));
            }
        }
    }
}
