/*
 * Asks the user to grant permissions in system settings: the readable permission names are joined
 * one per line into a warning dialog whose Settings button calls SettingService.execute to open
 * this app's settings page, while Cancel calls SettingService.cancel.
 */
package com.taltafen.lhcz.rongzhuangw.permission;

import android.content.Context;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 自定义设置回调
 */

public class PermissionSetting {
    /**
     * Used both to build the text and to show the dialog, so it must be a context that can show a
     * dialog, such as an Activity.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    public void showSetting(List<String> permissions) {
        String permissionText = TextUtils.join("\n", Permission.transformText(mContext, permissions));
        String message = "我们需要以下权限，请在设置中为我们开启：" + permissionText;
        // Obtained before the dialog is shown and captured by both listeners, so each button tap
        // runs exactly one of execute or cancel on it.
        final SettingService settingService = AndPermission.permissionSetting(mContext);

        new SweetAlertDialog(mContext,SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setCancelText("取消")
                .setConfirmText("设置")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        settingService.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        settingService.execute();
                    }
                })
                .show();
    }
}
