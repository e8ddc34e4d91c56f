/*
 * Binds a list of SheetDetail items, each an icon and a name, into card rows for a bottom sheet.
 * Selected rows get the primary-colour background, a theme-tinted icon and white text, and other
 * rows get the reverse. setSelected keeps one selection per tab by storing the last chosen index
 * in the "person" preferences under "tab1_position" or "tab2_position". add and remove change the
 * caller's list in place, so that list must support those operations.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SheetDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Collections;
import java.util.List;

public class BottomSheetListAdapter extends RecyclerView.Adapter<BottomSheetListAdapter.BusViewHolder> {
    /**
     * The constructor always replaces this default with the caller's list.
     */
    List<SheetDetail> sheetItemList = Collections.emptyList();
    LayoutInflater layoutInflater;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    Context context;
    private int lastPosition = -1;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which relies on a holder being
     * created before any bind.
     */
    private String colorTheme;

    public BottomSheetListAdapter(Context context, List<SheetDetail> sheetItemList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.sheetItemList = sheetItemList;
        mPref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    @Override
    public BusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the parent's context, so the theme follows the hosting screen.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View itemView = layoutInflater.inflate(R.layout.custom_cardview_for_bottom_sheet_list_item, viewGroup, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new BusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BusViewHolder holder, int position) {
        SheetDetail current = sheetItemList.get(position);
        holder.textViewItemName.setText(current.getItemName());
        holder.imageViewIcon.setImageResource(current.getImageId());
        if (sheetItemList.get(position).isSelected()) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.imageViewIcon.setColorFilter((Color.parseColor(colorTheme)));
            // 0xFFFFFFFF is opaque white in ARGB.
            holder.textViewItemName.setTextColor(0xFFFFFFFF);

        } else {
            holder.imageViewIcon.setColorFilter((context.getResources().getColor(R.color.colorPrimary)));
            holder.textViewItemName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.card.setBackgroundColor(0xFFFFFFFF);
        }
    }


    @Override
    public int getItemCount() {
        return sheetItemList.size();
    }


    public void add(int position, SheetDetail item) {
        sheetItemList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes only the first row whose name equals item and ignores names not in the list. item
     * must not be null, since equals is called on it.
     */
    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < sheetItemList.size(); i++) {
            if (item.equals(sheetItemList.get(i).getItemName())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        sheetItemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * TabPosition 1 uses the "tab1_position" key, and any other value uses "tab2_position".
     * Example: if the stored index is 0 and position is 3, item 0 is cleared, 3 is saved, and item
     * 3 is marked. The stored index outlives this adapter because it lives in preferences.
     */
    public void setSelected(int position, int TabPosition) {
        if (TabPosition == 1) {
            try {
                // With one item or fewer, the old selection is not cleared and the stored index is
                // not updated.
                if (sheetItemList.size() > 1) {
                    int previousPos = mPref.getInt("tab1_position", 0);
                    sheetItemList.get(previousPos).setSelected(false);
                    mEditor.putInt("tab1_position", position);
                    mEditor.commit();
                }
                sheetItemList.get(position).setSelected(true);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (sheetItemList.size() > 1) {
                    int previousPos = mPref.getInt("tab2_position", 0);
                    sheetItemList.get(previousPos).setSelected(false);
                    mEditor.putInt("tab2_position", position);
                    mEditor.commit();
                }
                sheetItemList.get(position).setSelected(true);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class BusViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewItemName;
        private ImageView imageViewIcon;
        private CardView card;


        public BusViewHolder(View itemView) {
            super(itemView);
            textViewItemName = (TextView) itemView.findViewById(R.id.textView_ItemName);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView_Icon);
            card = (CardView) itemView.findViewById(R.id.cardView);
            // Rows take touches, but any click handling is set up outside this adapter.
            itemView.setClickable(true);


        }

    }
}
