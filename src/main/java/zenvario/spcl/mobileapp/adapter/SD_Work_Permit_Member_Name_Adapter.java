/*
 * Shows the members attached to a work permit in a RecyclerView, one card per ActionByDetail
 * giving the person's name and designation. onCreateViewHolder captures the parent's context,
 * builds an SPCL_UniversalFunctions helper and reads the global theme colour before it constructs
 * VHItem. The VHItem constructor then tints a cancel icon with that colour. getItemViewType
 * reports type 0 for the first row and 1 for the rest, yet every row is created as a VHItem from
 * the same layout and bound the same way.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SD_Work_Permit_Member_Name_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TEXTVIEW = 1;
    private static final int TYPE_EDITTEXT = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean delete = true;
    private Context context;
    private View parentView;
    private Double total;
    private int oldPosition;
    private int newQty;
    private List<ActionByDetail> original_Member_ListItems;
    private Context mContext;
    private String colorTheme;

    /**
     * The list is stored by reference and is read by both getItemCount and binding, so callers
     * must call a notify method after changing it.
     */
    public SD_Work_Permit_Member_Name_Adapter(Context context, List<ActionByDetail> original_Member_ListItems) {
        this.context = context;
        this.original_Member_ListItems = original_Member_ListItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parentView = parent;
        mContext = parent.getContext();
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_add_new_inspection_member_textview_list_item, parent, false);
        // colorTheme has to be assigned before new VHItem, because the VHItem constructor parses
        // it; swapping these two lines would make the constructor parse a value not yet set.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VHItem(view);
    }

    private ActionByDetail getItem(int position) {
        return original_Member_ListItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check passes for every holder, since onCreateViewHolder only ever returns
        // a VHItem.
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            final ActionByDetail listItem = getItem(position);

            String userName = listItem.getActionByName();
            String userDesignation = listItem.getDesignation();
            vhItem.textViewName.setText(userName);
            vhItem.textViewDesignation.setText(userDesignation);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to TYPE_EDITTEXT (0) and any other position to TYPE_TEXTVIEW (1), so
        // positions 0, 1 and 2 give 0, 1 and 1.
        if (isPositionHeader(position)) {
            return TYPE_EDITTEXT;
        }
        return TYPE_TEXTVIEW;
    }

    @Override
    public int getItemCount() {
        return original_Member_ListItems.size();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHItem extends RecyclerView.ViewHolder {

        TextView textViewName, textViewDesignation;
        ImageView imageView_Cancel;

        public VHItem(View itemView) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textView_Name);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textView_Designation);
            imageView_Cancel = (ImageView) itemView.findViewById(R.id.imageView_Cancel);

            // Tint the cancel icon with the current theme colour
            Drawable drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            // DrawableCompat.wrap makes setTint work across API levels. Color.parseColor throws
            // IllegalArgumentException when colorTheme is not a format it accepts, such as
            // #RRGGBB.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            imageView_Cancel.setImageDrawable(drawable);
        }
    }
}
