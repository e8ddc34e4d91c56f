/*
 * Gives each item the same margin on all four sides, so neighbours end up twice the spacing apart.
 * With 8 px there is 8 at the list edges and 16 between items.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space (in pixels) on every side of each item.
 */
public class RecyclerViewItemDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;

    public RecyclerViewItemDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
