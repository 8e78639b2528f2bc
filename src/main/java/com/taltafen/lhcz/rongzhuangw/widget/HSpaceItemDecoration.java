/*
 * Spaces the items of a horizontal list evenly, with the gap converted from dp once.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

/**
 * 横向列表的 item 间距（单位 dp）：第一个 item 左边和每个 item 右边留出 space
 */
public class HSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HSpaceItemDecoration(int space, Context context) {
        this.space = ConvertUtils.dp2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item gets a left gap, so three items at 8dp show 8dp at the start, 8dp
        // between each pair and 8dp at the end.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        outRect.right = space;
    }
}
