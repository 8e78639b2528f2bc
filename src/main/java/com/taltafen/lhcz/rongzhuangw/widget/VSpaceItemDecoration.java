/*
 * Puts space below each item of a vertical list, converted from dp once.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

/**
 * 竖直列表的 item 间距（单位 dp）：每个 item 下方留出 space
 */
public class VSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public VSpaceItemDecoration(int space, Context context) {
        this.space = ConvertUtils.dp2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too, so the list ends with space below it.
        outRect.bottom = space;
    }
}
