/*
 * Spaces a grid so that every column keeps the same width and the outer margins match the inner
 * gaps.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

/**
 * 合作伙伴网格的间距（单位 dp）：各列左右间距相等，每个 item 下方留出 space
 */
public class PartnerItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public PartnerItemDecoration(int space, Context context) {
        this.space = ConvertUtils.dp2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The list must use a GridLayoutManager, because this cast fails for any other layout
        // manager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With 3 columns and a space of 30px, the columns get left and right offsets of 30/10,
        // 20/20 and 10/30, so each column loses 40px and every gap is 30px.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
