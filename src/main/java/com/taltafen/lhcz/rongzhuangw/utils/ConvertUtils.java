/*
 * Converts dp values to pixels from the screen density.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.content.Context;

/**
 * 单位换算
 */
public class ConvertUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 3dp at density 1.5 is 4.5, becomes 5.0 and
        // gives 5px.
        return (int) (dp * density + 0.5f);
    }
}
