/*
 * Adds space above every item of a list or grid, converted from dp once at construction.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

/**
 * 首页导航网格的行间距（单位 dp）：每个 item 上方留出 space
 */
public class GSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GSpaceItemDecoration(int space, Context context) {
        this.space = ConvertUtils.dp2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first row gets the gap too, so the grid starts space below its top edge; other sides
        // stay zero.
        outRect.top = space;
    }
}
