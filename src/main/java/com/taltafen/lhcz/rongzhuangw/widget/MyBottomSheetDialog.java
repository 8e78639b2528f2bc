/*
 * A BottomSheetDialog with the default theme, built from a Context only.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

/**
 * 底部弹出框
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }
}
