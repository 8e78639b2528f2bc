/*
 * Runs phone registration protected by an image captcha and an SMS code. On start it loads the
 * captcha image and fetches a random number, keeping its MD5 in randomCode. Requesting an SMS
 * sends the phone number, the typed captcha and that hash; on success the SMS button is disabled
 * and a once-per-second countdown runs through the Handler. Submitting registration checks every
 * field locally, sends the MD5 of the password with the phone number and both codes, and closes
 * the screen on success. The captcha image and random code are renewed together when the server
 * reports error number 3.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.RandomCode;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.MD5;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegistActivity extends BaseActivity implements Handler.Callback{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_repwd)
    EditText etRepwd;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Delivers countdown ticks to handleMessage on the thread that created it. It is created last
     * in init and used only after an SMS request succeeds.
     */
    private Handler mHandler;
    /**
     * Countdown length in seconds, and the value time is reset to when a countdown ends.
     */
    private static final int VERIFY_CODE = 60;
    /**
     * MD5 hash of the server's random number. It is null until getRandomCode succeeds, and telCode
     * will not send an SMS request while it is empty.
     */
    private String randomCode;
    private int time = VERIFY_CODE;
    private boolean isTimeOut = true;

    @Override
    protected void init() {
        initToolBar();
        frontCode();
        getRandomCode();
        mHandler = new Handler(this);
    }

    private void initToolBar() {
        tvTitle.setText("注册");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }

    @OnClick(R.id.tv_sms)
    void telCode(){
        final String tel = etUsername.getText().toString();
        // The phone number must be non-empty and must pass StringUtils.isMobile before any request
        // is made. Each failed check shows one toast and stops.
        if(TextUtils.isEmpty(tel)){
            Toast.makeText(activity,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        } else if(!StringUtils.isMobile(tel)){
            Toast.makeText(activity,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        String code = etCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            Toast.makeText(activity,"请输入图形验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // If the hash has not arrived yet, this starts another fetch and asks the user to retry,
        // instead of sending the request without it.
        if(TextUtils.isEmpty(randomCode)){
            getRandomCode();
            Toast.makeText(activity,"正在获取随机码，请稍后再试",Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("userTel",tel);
        map.put("txtYZCode",code);
        map.put("random",randomCode);
        RetrofitManager.getInstance().telCode(map)
                .compose(this.<BaseResponse<String>>applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {

                        String errorNumber = stringBaseResponse.getErrorNumber();
                        // Error number "0" is success. The button becomes unclickable so no second
                        // request can start during the countdown, and the first tick is due one
                        // second later.
                        if(errorNumber.equals("0")){
                            Toast.makeText(activity,"发送成功",Toast.LENGTH_SHORT).show();
                            tvSms.setClickable(false);
                            isTimeOut = false;
                            mHandler.sendEmptyMessageDelayed(0,1000);
                        }else{
                            // For error number 3, the captcha image and the random hash are
                            // renewed together, so the next attempt uses a fresh pair.
                            if(errorNumber.equals("3")){
                                frontCode();
                                getRandomCode();
                            }
                            Toast.makeText(activity,stringBaseResponse.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getRandomCode() {
        RetrofitManager.getInstance().randomCode().
                compose(this.<BaseResponse<RandomCode>>applySchedulers())
                .subscribe(new Observer<BaseResponse<RandomCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RandomCode> randomCodeBaseResponse) {
                        String errorMessage = randomCodeBaseResponse.getErrorMessage();
                        // Only an empty error message counts as success; otherwise randomCode
                        // keeps its previous value. The number is hashed as its decimal string:
                        // 4821 is hashed as "4821".
                        if (errorMessage.equals("")) {
                            RandomCode infos = randomCodeBaseResponse.getInfos();
                            int random = infos.getRandom();
                            randomCode = MD5.encode(random+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so that none runs against the views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.iv_code)
    void frontCode(){
        RetrofitManager.getmOkHttpClient();
        GlideApp.with(activity)
                .load("https://www.app-server.example/index.php/Home/Common/frontCode")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCode);
    }

    @OnClick(R.id.btn_login)
    void regist(){
        String tel = etUsername.getText().toString();
        if(TextUtils.isEmpty(tel)){
            Toast.makeText(activity,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        } else if(!StringUtils.isMobile(tel)){
            Toast.makeText(activity,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        String code = etCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            Toast.makeText(activity,"请输入图形验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The SMS code only has to be non-empty here; it is not checked against anything locally.
        String smsCode = etSms.getText().toString();
        if(smsCode.equals("")){
            Toast.makeText(activity,"请输入短信验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        String password = etPwd.getText().toString();
        String repassword = etRepwd.getText().toString();
        // The password must be 6 to 20 characters long, inclusive: 5 characters is rejected, 6 and
        // 20 are accepted, 21 is rejected. The checks run in order and stop at the first failure.
        if(password.length()<6){
            Toast.makeText(activity,"请输入不小与6位的密码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(password.length()>20){
            Toast.makeText(activity,"密码不能超过20位",Toast.LENGTH_SHORT).show();
            return;
        }

        if(!password.equals(repassword)){
            Toast.makeText(activity,"两次密码不一致",Toast.LENGTH_SHORT).show();
            return;

        }
        Map<String,String> map = new HashMap<>();
        map.put("userTel",tel);
        // Only the hash of the password is sent. The repeat field is compared locally and not
        // sent, and the random hash is not part of this request.
        map.put("password", MD5.encode(password));
        map.put("txtYZCode",etCode.getText().toString());
        map.put("telCode",etSms.getText().toString());

        RetrofitManager.getInstance().regist(map)
                .compose(this.<BaseResponse<String>>applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog shown here is dismissed in onError or onComplete,
                        // whichever one ends the stream.
                        showDialog("正在提交...");

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        String errorMessage = stringBaseResponse.getErrorMessage();
                        if(errorMessage.equals("")){
                            Toast.makeText(activity,"注册成功",Toast.LENGTH_SHORT).show();
                            // On success the activity finishes through close().
                            close();
                        }else{
                            Toast.makeText(activity,errorMessage,Toast.LENGTH_SHORT).show();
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

    @Override
    public boolean handleMessage(Message msg) {
        // While time is above zero, each tick decrements it, shows the remaining seconds and
        // schedules the next tick one second later. Starting from 60, the first tick shows "59s"
        // and the sixtieth shows "0s". The tick after that resets time to 60, restores the label
        // and re-enables the button, about 61 seconds after the SMS was sent.
        switch (msg.what){
            case 0:
                if(time>0){
                    time--;
                    mHandler.sendEmptyMessageDelayed(0,1000);
                    tvSms.setText(time+"s");
                }else{
                    time = VERIFY_CODE;
                    tvSms.setText("获取验证码");
                    tvSms.setClickable(true);
                    isTimeOut = true;
                }
                break;
            default:break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
