/*
 * Gives every grid cell a top gap and picks its side gaps from whether its adapter position is
 * even or odd, which suits a two-column grid where even positions sit in the left column.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局 item一样大 设置间隔
 */
public class AverageSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels, used for the top and the side gaps alike.
     */
    private int spacePx;
    private Context context;

    public AverageSpaceDecoration(Context context, int spacePx) {
        this.context = context;
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = spacePx;
        // Even position, e.g. 0 with spacePx 10: left 10, right 10, top 10. Odd position 1: left
        // 0, right 10, top 10. A position of NO_POSITION (-1) gives -1 % 2 == -1 in Java, so
        // neither branch runs and only the top gap is set.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = spacePx;
            outRect.right = spacePx;
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = 0;
            outRect.right = spacePx;
        }
    }
}
