/*
 * Shows, as an AndPermission Rationale, a warning dialog listing the requested permissions by
 * readable name, one per line, and lets the user decide whether the request goes on. Cancel closes
 * the dialog and calls executor.cancel to stop the request; Continue closes it and calls
 * executor.execute to resume it.
 */
package com.taltafen.lhcz.rongzhuangw.permission;

import android.content.Context;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 权限提示框
 */

public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // transformText turns raw permission strings into readable names before they are joined.
        String msg = "允许以下权限以便程序继续执行：" + TextUtils.join("\n", Permission.transformText(context, permissions));
        new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setCancelText("取消")
                .setConfirmText("继续")
                .setContentText(msg)
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        executor.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        executor.execute();
                    }
                })
                .show();
    }
}
