package zenvario.spcl.mobileapp.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.listeners.ItemClickListener;

/**
 * The sectioned grid of the home screen's space tiles; it works as SectionedExpandableLayoutHelper.
 */
public class HomeGridExpandableLayoutHelper extends SectionedExpandableLayoutHelper {

    public HomeGridExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener, int gridSpanCount) {
        super(context, recyclerView, itemClickListener, gridSpanCount);
    }
}
