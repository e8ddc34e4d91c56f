/*
 * Shows a home grid built from one flat list that mixes Section headers and Item tiles in display
 * order. A span lookup makes each section fill a whole row while items take one cell. Each view
 * type is a layout resource ID, so onCreateViewHolder inflates the type directly and the holder
 * finds only the views of its own type. Item taps go to ItemClickListener. A section reports both
 * its click and its expand or collapse state to SectionStateChangeListener, through its title text
 * and its toggle button.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.listeners.SectionStateChangeListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<SectionedExpandableGridAdapter.ViewHolder> {

    /**
     * The view types are layout resource IDs, so they stay distinct and can be passed straight to
     * inflate.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.home_layout_section;
    private static final int VIEW_TYPE_ITEM = R.layout.home_layout_item;

    private final Context mContext;
    private final ItemClickListener mItemClickListener;
    private final SectionStateChangeListener mSectionStateChangeListener;
    /**
     * Display-ordered mix of Section and Item objects, kept by reference rather than copied.
     */
    private ArrayList<Object> mDataArrayList;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public SectionedExpandableGridAdapter(Context context, ArrayList<Object> dataArrayList, final GridLayoutManager gridLayoutManager
            , ItemClickListener itemClickListener, SectionStateChangeListener sectionStateChangeListener) {

        mContext = context;
        mItemClickListener = itemClickListener;
        mSectionStateChangeListener = sectionStateChangeListener;
        mDataArrayList = dataArrayList;

        // Sections span the full row, items take a single cell
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with a span count of 3: a section takes all 3 cells and each item 1, so
                // items sit three to a row under their header.
                return isSection(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    private boolean isSection(int position) {
        // Anything that is not a Section is treated as an item and cast to Item during binding, so
        // the list must hold only these two types.
        return mDataArrayList.get(position) instanceof Section;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        // viewType is itself the layout ID to inflate; the inflater comes from the constructor
        // context, not from the parent's.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType, viewGroup, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Switches on the type stored in the holder, which matches the layout it was inflated
        // from.
        switch (viewHolder.viewType) {
            case VIEW_TYPE_ITEM:
                final Item item = (Item) mDataArrayList.get(i);
                viewHolder.itemTextView.setText(item.getName());
                viewHolder.itemImageView.setImageResource(item.getImageId());
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemClickListener.itemClicked(item);
                    }
                });
                break;
            case VIEW_TYPE_SECTION:
                final Section section = (Section) mDataArrayList.get(i);
                viewHolder.sectionTextView.setText(section.getName());
                viewHolder.sectionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemClickListener.itemClicked(section);
                        // Reports the toggle's current state without flipping it; a title tap
                        // never changes the button itself.
                        mSectionStateChangeListener.onSectionStateChanged(section, viewHolder.sectionToggleButton.isChecked());
                    }
                });
                // The old listener is removed before setChecked so that restoring a recycled
                // holder's state does not fire onSectionStateChanged for a section.
                viewHolder.sectionToggleButton.setOnCheckedChangeListener(null);
                viewHolder.sectionToggleButton.setChecked(section.isExpanded);
                viewHolder.sectionToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mSectionStateChangeListener.onSectionStateChanged(section, isChecked);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same type test as the span lookup, so full-width rows and section layouts always
        // coincide.
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    /**
     * Being static, the holder cannot read the adapter's colorTheme, so it fetches the theme
     * colour for itself.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTextView;
        ImageView itemImageView;
        TextView sectionTextView;
        ToggleButton sectionToggleButton;

        int viewType;
        View view;
        private SPCL_UniversalFunctions spcl_universalFunctions;
        private String colorTheme;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.view = itemView;
            spcl_universalFunctions = new SPCL_UniversalFunctions(itemView.getContext());
            colorTheme = spcl_universalFunctions.globalTheme();

            // Only the views of its own type are looked up; the other pair of fields stays null
            // and is never touched in binding.
            if (viewType == VIEW_TYPE_ITEM) {
                itemTextView = (TextView) itemView.findViewById(R.id.text_item);
                itemImageView = (ImageView) itemView.findViewById(R.id.imageView_item_icon);
                // Item icons are tinted with the theme colour; section headers are left untinted.
                itemImageView.setColorFilter(Color.parseColor(colorTheme));
            } else {
                sectionTextView = (TextView) itemView.findViewById(R.id.text_section);
                sectionToggleButton = (ToggleButton) itemView.findViewById(R.id.toggle_button_section);
            }
        }
    }



}
