/*
 * Gives every list item the same four offsets, entered in dp and converted to pixels once when the
 * decoration is built.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

/**
 * 每个 item 四周的间距（单位 dp）
 */
public class BaseSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public BaseSpaceItemDecoration(int left, int top, int right, int bottom, Context context) {
        this.left = ConvertUtils.dp2px(left, context);
        this.top = ConvertUtils.dp2px(top, context);
        this.right = ConvertUtils.dp2px(right, context);
        this.bottom = ConvertUtils.dp2px(bottom, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighboring offsets add up: with top 5 and bottom 5, two rows of a vertical list sit
        // 10dp apart, and the outer edges get 5dp each.
        outRect.set(left, top, right, bottom);
    }
}
