/*
 * Password change screen. init reads user_type from the intent, defaulting to 1 when the extra is
 * absent. save, run by the save button, checks the fields locally before sending anything: the old
 * password must be non-empty, the new one 6 to 20 characters, and both new entries equal.
 * user_type 0 sends the request through saveEnter with enter_* values from Storage, and 1 through
 * saveNomal with user values. Both hash each password with MD5.encode, show the progress dialog on
 * subscribe, dismiss it on error or completion, and treat an empty error message as success that
 * closes the screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.MD5;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AmendPwdActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_oldpwd)
    EditText etOulpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_newpwd2)
    EditText etNewpwd2;
    @BindView(R.id.btn_save)
    Button btnSave;
    private int user_type;

    @Override
    protected void init() {
        initToolBar();
        Intent intent = getIntent();
        user_type = intent.getIntExtra("user_type", 1);
    }

    private void initToolBar() {
        tvTitle.setText("个人信息");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pwd;
    }

    @OnClick(R.id.btn_save)
    void save() {
        String pwdOld = etOulpwd.getText().toString();
        String pwdNew = etNewpwd.getText().toString();
        String pwdNew2 = etNewpwd2.getText().toString();

        if (pwdOld.equals("")) {
            Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Length counts chars: "abc12" (5) is rejected here, "abc123" (6) passes, and a
        // 21-character entry fails the next check.
        if (pwdNew.length() < 6) {
            Toast.makeText(activity, "请输入不小于6位的新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (pwdNew.length() > 20) {
            Toast.makeText(activity, "密码的长度不能超过20位", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked only after the length checks, so a mismatch is reported only for a new password
        // already within 6 to 20 characters.
        if (!pwdNew.equals(pwdNew2)) {
            Toast.makeText(activity, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any user_type other than 0 or 1 matches neither case, so save then ends after validation
        // without sending a request.
        switch (user_type) {
            case 0:
                saveEnter(pwdOld, pwdNew);
                break;
            case 1:
                saveNomal(pwdOld, pwdNew);
                break;
        }

    }

    /**
     * Uses the enter_id, enter_token and enter_tel keys from Storage and sends them as enter_id,
     * token and enter_tel. The passwords go as oldpassword and newpassword, and only their hashes
     * are sent.
     */
    private void saveEnter(String pwdOld, String pwdNew) {
        Map<String, String> params = new HashMap<>();
        params.put("enter_id", storage.get("enter_id"));
        params.put("token", storage.get("enter_token"));
        params.put("enter_tel", storage.get("enter_tel"));
        params.put("oldpassword", MD5.encode(pwdOld));
        params.put("newpassword", MD5.encode(pwdNew));


        // applySchedulers moves the call onto the io scheduler and the callbacks back to the main
        // thread, so the toasts and finish below run on the UI thread.
        RetrofitManager.getInstance().enterUpdatePWD(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在上传...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        String error = response.getErrorMessage();
                        // An empty error message means success: the screen finishes. Otherwise the
                        // returned message is shown and the form stays open for another try.
                        if (error.equals("")) {
                            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the dialog and says the network failed.
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext even when onNext called finish, so the dialog is
                        // closed while the activity is still alive.
                        dismissDialog();
                    }


                });
    }

    /**
     * Same flow as saveEnter but for user accounts. It reads user_id, token and user_tel from
     * Storage and sends user_id, token, userTel, oldPassword and newPassword to updatePWD.
     */
    private void saveNomal(String pwdOld, String pwdNew) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", storage.get("user_id"));
        params.put("token", storage.get("token"));
        params.put("userTel", storage.get("user_tel"));
        params.put("oldPassword", MD5.encode(pwdOld));
        params.put("newPassword", MD5.encode(pwdNew));

        RetrofitManager.getInstance().updatePWD(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在上传...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        String error = response.getErrorMessage();
                        if (error.equals("")) {
                            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in saveEnter, the dialog is cleared before the network error toast.
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }


                });
    }
}
