/*
 * Shows a login form for either an enterprise account or an ordinary user, chosen by the user_type
 * intent extra. Login reads the three inputs, hashes the password with MD5 and passes a map to one
 * of two request methods, and each method handles the server's reply on the main thread. On
 * success the reply's account fields go into storage, the result is set to Constans.LOGIN_SUCESS
 * and the screen closes. On password or code errors the code row is shown and a fresh image is
 * loaded through frontCode. The login button stays unclickable while a request is pending.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.EnterLoginInfo;
import com.taltafen.lhcz.rongzhuangw.entity.LoginInfo;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.MD5;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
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
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_fpwd)
    TextView tvFpwd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    /**
     * init sets this from the intent, and a missing extra gives 1. Login and goToFogetPwd both
     * read it, so it must be set before any click.
     */
    private int user_type;//用户种类 0：企业；1：普通用户

    @Override
    protected void init() {
        initToolBar();
        //获取用户类型
        user_type = getIntent().getIntExtra("user_type", 1);
        //判断是否是企业
        if (user_type == 0) {
            // Enterprise accounts get no sign-up link here, so the register link and tv1 are
            // hidden while the forgot-password link stays visible.
            tvRegist.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        tvTitle.setText("登录");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    @OnClick(R.id.tv_regist)
    void goToRegist() {
        startActivity(new Intent(this, RegistActivity.class));
    }

    @OnClick(R.id.tv_fpwd)
    void goToFogetPwd() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        // Passes user_type on under the same key that this screen reads.
        intent.putExtra("user_type", user_type);
        startActivity(intent);
    }

    @OnClick(R.id.iv_code)
    void frontCode() {
        // Memory and disk caching are both off, so each call fetches a new code image instead of
        // showing the previous one.
        GlideApp.with(activity)
                .load("https://www.app.example/index.php/Home/Common/frontCode")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCode);
    }

    @OnClick(R.id.btn_login)
    void Login() {
        closeKeyboard(btnLogin);//关闭软键盘
        String username = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();

        Map<String, String> map = new HashMap<>();

        // Both cases send the MD5 of the typed password and the code under txtYZCode; only the
        // phone key differs, enter_tel versus userTel. A user_type other than 0 or 1 matches no
        // case, so no request is sent.
        switch (user_type) {
            case 0://企业
                map.put("enter_tel", username);
                map.put("password", MD5.encode(pwd));
                map.put("txtYZCode", code);
                requestEnterLogin(map);
                break;
            case 1://普通用户
                map.put("userTel", username);
                map.put("password", MD5.encode(pwd));
                map.put("txtYZCode", code);
                requestLogin(map);
                break;
        }
    }

    /**
     * 请求接口（企业登录）
     */
    void requestEnterLogin(Map<String, String> map) {
        // The request runs on the IO scheduler and its results arrive on the main thread, because
        // every callback touches views.
        RetrofitManager.getInstance().enterLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EnterLoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disabling the button blocks a second submit until onError or onComplete
                        // enables it again.
                        btnLogin.setClickable(false);
                        showDialog("正在登陆中...");
                    }

                    @Override
                    public void onNext(BaseResponse<EnterLoginInfo> response) {
                        String errorNumber = response.getErrorNumber();//错误号
                        // Both account kinds use 0 for success, but the other codes differ. Here 5
                        // means a wrong password and 3 asks for a code, while the ordinary-user
                        // path uses 6 and 4.
                        if (errorNumber.equals("0")) {//登录成功
                            EnterLoginInfo infos = response.getInfos();

                            String enter_id = infos.getEnter_id();
                            String enter_name = infos.getEnter_name();
                            String enter_tel = infos.getEnter_tel();
                            String enter_thum = infos.getEnter_thum();
                            String enter_type = infos.getEnter_type();

                            // When storage is null the reply is not saved, but the result is still
                            // set and the screen still closes.
                            if (storage != null) {
                                storage.set("enter_id", enter_id);
                                storage.set("enter_tel", enter_tel);
                                storage.set("enter_name", enter_name);
                                storage.set("enter_token", infos.getEnter_token());
                                storage.set("enter_thum", enter_thum);
                                storage.set("enter_type", enter_type);
                            }

                            // The caller receives LOGIN_SUCESS as the result code once this screen
                            // finishes.
                            setResult(Constans.LOGIN_SUCESS);//通知活动更新

                            activity.finish();

                        } else if (errorNumber.equals("5")) {//密码错误
                            int pwdErrorTip = response.getInfos().getPwdErrorTip();
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_LONG).show();
                            // pwdErrorTip from the reply decides what follows the server message.
                            // From 3 up the code row is shown and loaded, and at exactly 3 an
                            // extra short notice appears. For example, 2 shows only the message, 3
                            // shows the message, the row and the notice, and 4 shows the message
                            // and the row without the notice.
                            if (pwdErrorTip >= 3) {//验证码开启
                                llCode.setVisibility(View.VISIBLE);
                                frontCode();
                                if (pwdErrorTip == 3) {//密码输入错误次数超出情况
                                    Toast.makeText(activity, getResources().getString(R.string.error_pwd_inputtooerror), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (errorNumber.equals("3")) {//需要验证码
                            // The server wants a code, so the row is shown and a fresh image is
                            // fetched, with no toast.
                            llCode.setVisibility(View.VISIBLE);
                            frontCode();
                        } else {//其他错误
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete is not called, so this handler must enable the
                        // button and close the dialog itself.
                        btnLogin.setClickable(true);
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        btnLogin.setClickable(true);
                        dismissDialog();
                    }
                });
    }

    /**
     * 请求接口（普通用户登录）
     */
    void requestLogin(Map<String, String> map) {
        // Follows the same flow as requestEnterLogin, but gets its scheduling through
        // compose(applySchedulers()) instead of calling subscribeOn and observeOn directly.
        RetrofitManager.getInstance().login(map)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        btnLogin.setClickable(false);
                        showDialog("正在登陆中...");
                    }

                    @Override
                    public void onNext(BaseResponse<LoginInfo> response) {
                        String errorNumber = response.getErrorNumber();//错误号
                        if (errorNumber.equals("0")) {//登录成功

                            LoginInfo infos = response.getInfos();

                            String user_id = infos.getUser_id();
                            Log.e("login", user_id);
                            String user_tel = infos.getUser_tel();
                            String user_name = infos.getUser_name();

                            // Registers a push alias made of the prefix joined with user_id, under
                            // the alias type taltafen.
                            PushAgent.getInstance(activity).addAlias("taltafen" + user_id, "taltafen", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {

                                }
                            });

                            // Ordinary-user data use keys without a prefix, such as token, while
                            // the enterprise path uses keys starting with enter_, so neither login
                            // overwrites the other's entries.
                            if (storage != null) {
                                storage.set("user_id", user_id);
                                storage.set("user_tel", user_tel);
                                storage.set("user_name", user_name);
                                storage.set("token", infos.getToken());
                                storage.set("has_alias", "true");
                            }

                            // This success path is the same as the enterprise one: set the result
                            // and close.
                            setResult(Constans.LOGIN_SUCESS);//通知活动更新

                            activity.finish();

                        } else if (errorNumber.equals("6")) {//密码错误
                            // A wrong password (code 6) gets the same pwdErrorTip handling as code
                            // 5 on the enterprise path; code 4 below asks for a verification code.
                            int pwdErrorTip = response.getInfos().getPwdErrorTip();
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_LONG).show();
                            if (pwdErrorTip >= 3) {//验证码开启
                                llCode.setVisibility(View.VISIBLE);
                                frontCode();
                                if (pwdErrorTip == 3) {//密码输入错误次数超出情况
                                    Toast.makeText(activity, getResources().getString(R.string.error_pwd_inputtooerror), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (errorNumber.equals("4")) {//需要验证码
                            // A code is required, so the row is shown and a new image is loaded
                            // without a message.
                            llCode.setVisibility(View.VISIBLE);
                            frontCode();
                        } else {//其他错误
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure onComplete is not called, so the button and dialog are
                        // reset here.
                        btnLogin.setClickable(true);
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        btnLogin.setClickable(true);
                        dismissDialog();
                    }
                });
    }

}
