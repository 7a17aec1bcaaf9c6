/*
 * Splits a fixed horizontal gap across the columns of a grid list and adds gaps between rows, so
 * that every column has the same total side inset. spanCount must not be zero, because both the
 * index and the spacing are divided by it.
 */
package com.caltevan.lib.widget.tabMore;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 *  网格间距
 */
public class MoreGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//显示的列数
    private int verticalSpacing = 0;//上下间距
    private int horizontalSpacing = 0;//左右间距

    public MoreGridItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public MoreGridItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanIndex = position % spanCount;
        // With 3 columns and a 30px spacing, columns 0, 1 and 2 get left insets of 0, 10 and 20
        // and right insets of 20, 10 and 0. Neighbouring cells then meet with 20 + 10 = 30px
        // between them.
        outRect.left = spanIndex * horizontalSpacing / spanCount;
        int right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / spanCount;
        outRect.right = right;
        // Rows after the first also get a top gap, so two rows are separated by twice
        // verticalSpacing, while the first row has nothing above it.
        if (position >= spanCount) {
            outRect.bottom = outRect.top = verticalSpacing;
        } else {
            outRect.bottom = verticalSpacing;
        }
    }
}
