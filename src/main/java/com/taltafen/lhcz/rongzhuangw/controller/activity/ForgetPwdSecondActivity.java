/*
 * Runs the second step of a password reset: the user types a new password twice, and once local
 * checks pass, the MD5 of it is sent to one of two endpoints chosen by user_type from the intent.
 * Both on success and when the back image is tapped, close sets the FORGET_PWD result before
 * finishing. That result tells ForgetPwdActivity to finish as well.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.MD5;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdSecondActivity extends BaseActivity{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repwd)
    EditText etRepwd;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * 0 sends to enterForgotPWD2 under the key newpassword and 1 to forgetPWD2 under newPassword;
     * it defaults to 1 when the extra is missing.
     */
    private int user_type;

    @Override
    protected void init() {
        user_type = getIntent().getIntExtra("user_type",1);
        initToolBar();
    }

    private void initToolBar() {
        tvTitle.setText("设置密码");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /** 保存
     *
     */
    @OnClick(R.id.btn_save)
    void save(){
        // Checks stop at the first failure: a length below 6, a length above 20, then a mismatch.
        // For example, "abc12" is rejected as too short, and "abc123" with "abc124" as a mismatch;
        // matching passwords of 6 to 20 characters go on to the request.
        String pwd = etPwd.getText().toString();
        String repwd = etRepwd.getText().toString();
        if(pwd.length() < 6){
            Toast.makeText(activity, "请输入不小于6位的密码", Toast.LENGTH_SHORT).show();
        }else if (pwd.length() > 20){
            Toast.makeText(activity, "密码的长度不能超过20", Toast.LENGTH_SHORT).show();
        }else if (!pwd.equals(repwd)){
            Toast.makeText(activity, "两次密码不一致", Toast.LENGTH_SHORT).show();
        }else{
            // A user_type other than 0 or 1 matches no case, so nothing is sent.
            switch (user_type) {
                case 0:
                    saveEnter(pwd);
                    break;
                case 1:
                    saveNomal(pwd);
                    break;
            }
        }
    }

    /**
     * 管理员    第二步
     */
    private void saveEnter(String pwd) {
        Map<String,String> params = new HashMap<>();
        // Only the MD5 text of the password is sent, and the key here is the lowercase
        // newpassword, unlike newPassword in saveNomal.
        params.put("newpassword",MD5.encode(pwd));
        RetrofitManager.getInstance().enterForgotPWD2(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens here and is closed by onError or onComplete, whichever
                        // ends the request.
                        showDialog("正在上传...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        String error = stringBaseResponse.getErrorMessage();
                        if(error.equals("")){
                            Toast.makeText(activity, "密码重置成功", Toast.LENGTH_SHORT).show();
                            // Uses close instead of a plain finish so the FORGET_PWD result also
                            // closes the first step.
                            close();
                        }else{
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 普通用户   第二步
     */
    private void saveNomal(String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("newPassword", MD5.encode(pwd));
        RetrofitManager.getInstance().forgetPWD2(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在上传...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> s) {
                        String error = s.getErrorMessage();
                        if(error.equals("")){
                            Toast.makeText(activity, "密码重置成功", Toast.LENGTH_SHORT).show();
                            close();
                        }else{
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload keeps the screen open with both fields unchanged, so the
                        // user can retry.
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 关闭
     */
    @OnClick(R.id.iv_left)
    void close(){
        // The result is set before finish so ForgetPwdActivity receives it; the back image takes
        // this path too, so leaving that way also closes the first step.
        setResult(Constans.FORGET_PWD);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_second;
    }

}
