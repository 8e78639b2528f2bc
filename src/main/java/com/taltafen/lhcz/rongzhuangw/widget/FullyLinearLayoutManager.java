package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表用：RecyclerView 为 wrap_content 时按全部 item 测量高度（LinearLayoutManager 的自动测量）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
