/*
 * Shows search sub-modules as selectable chips, highlighting the one whose data key matches the
 * stored selection. selectedItemPosition holds a data key, not an index; bind compares each row's
 * key to it and paints the selected row with the theme colour and white text, the rest with the
 * card background and theme-coloured text. A click records the trimmed display value in the shared
 * Constants.SEARCH_RESULT_MODEL_DATA_VALUE, moves the selection unless the key is "-1", and passes
 * position, value, key and filter constant to the listener.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchModuleAdapter extends RecyclerView.Adapter<CommonSearchModuleAdapter.CommonSearchM_SubModuleViewHolder> {

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<CommonSearchTabModel_SubTab> list;
    private final Context context;
    CommonSearchSubModule_onClicklistner commonSearchSubModule_onClicklistner;
    private String selectedItemPosition;


    /**
     * selectedItemPos is the data key of the initially selected row; if it matches no row's key,
     * nothing is highlighted.
     */
    public CommonSearchModuleAdapter(ArrayList<CommonSearchTabModel_SubTab> list, Context context, CommonSearchSubModule_onClicklistner commonSearchSubModule_onClicklistner, String selectedItemPos) {
        this.list = list;
        this.context = context;
        this.commonSearchSubModule_onClicklistner = commonSearchSubModule_onClicklistner;
        this.selectedItemPosition = selectedItemPos;

    }

    @Override
    public CommonSearchM_SubModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // Inflated with a null parent, so the layout attributes on the item's root element are not
        // applied by the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commonsearch_submodule, null);
        // Must be set before the holder is built, since its constructor parses this colour for its
        // backgrounds.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchModuleAdapter.CommonSearchM_SubModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonSearchModuleAdapter.CommonSearchM_SubModuleViewHolder holder, int position) {
        holder.tv_Heading.setText(list.get(position).getDataValue());
        holder.bind(list.get(position).getDataKey());

    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list view rather than an exception.
        return (list == null) ? 0 : list.size();
    }


    public class CommonSearchM_SubModuleViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout lin_your_space;
        private LinearLayout linearLayoutSubModule;
        private TextView tv_Heading;


        public CommonSearchM_SubModuleViewHolder(View itemView) {
            super(itemView);

            tv_Heading = itemView.findViewById(R.id.tv_heading);
            linearLayoutSubModule = itemView.findViewById(R.id.linearLayoutSubModule);
            lin_your_space = itemView.findViewById(R.id.lin_your_space);


            // Rounded 8-pixel-corner fill in the theme colour for the chip body, and a 2-pixel
            // theme-coloured outline for the surrounding layout.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8);
            shape.setColor(Color.parseColor(colorTheme));
            linearLayoutSubModule.setBackground(shape);

            GradientDrawable shape3 = new GradientDrawable();
            shape3.setStroke(2, Color.parseColor(colorTheme));
            lin_your_space.setBackgroundDrawable(shape3);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    Constants.SEARCH_RESULT_MODEL_DATA_VALUE = list.get(getAdapterPosition()).getDataValue().trim();

                    int position = getAdapterPosition();


                    String dataKey = list.get(getAdapterPosition()).getDataKey();
                    // A key of "-1" leaves the selection unchanged and skips the full refresh; any
                    // other key becomes the new selection and every row rebinds so the old one
                    // loses its highlight.
                    if (!dataKey.equals(String.valueOf(-1))) {
                        selectedItemPosition = dataKey;
                        notifyDataSetChanged();
                    }
                    bind(dataKey);


                    // These colours hold only until notifyItemChanged below rebinds this row, when
                    // onBindViewHolder's call to bind sets the final colours from the selection.
                    linearLayoutSubModule.setBackgroundColor(Color.parseColor(colorTheme));
                    tv_Heading.setTextColor(Color.parseColor(colorTheme));
                    commonSearchSubModule_onClicklistner.subModuleClickListner(position, list.get(position).getDataValue(), list.get(position).getDataKey(), list.get(position).getDataFilterConstant());
                    Log.d("listData", list.toString());
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Selected key gives a theme background with white text; any other key gives the card
         * background with theme text. Example: with selection "5", only the row keyed "5" is
         * filled. dataKey must be non-null, since equals is called on it.
         */
        public void bind(String dataKey) {
            // Set selection color


            if (dataKey.equals(selectedItemPosition)) {

                linearLayoutSubModule.setBackgroundColor(Color.parseColor(colorTheme));
                tv_Heading.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                linearLayoutSubModule.setBackgroundColor(context.getResources().getColor(R.color.card_background_new));
                tv_Heading.setTextColor(Color.parseColor(colorTheme));

            }

        }
    }
}
