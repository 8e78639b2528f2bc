/*
 * Runs the first step of a password reset: the user enters a phone number, an image captcha and an
 * SMS code, and the screen asks the server to send the SMS and then to check all three. user_type
 * from the launching intent picks the endpoint set: 0 uses the enter_tel parameters and 1, the
 * default, uses userTel. The normal branch also needs randomCode, an MD5 of a server random
 * fetched in init. A sent SMS starts a 60-second countdown on tvSms driven by Handler messages,
 * and a passed check opens ForgetPwdSecondActivity, whose FORGET_PWD result closes this screen
 * too.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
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
import com.taltafen.lhcz.rongzhuangw.app.Constans;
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

public class ForgetPwdActivity extends BaseActivity implements Handler.Callback {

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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the MD5 text of the server's random number and stays empty until getRandomCode
     * succeeds; telCodeNomal refuses to send while it is empty.
     */
    private String randomCode;
    /**
     * 0 selects the enter_tel endpoints and 1 the userTel ones; it is read once in init with 1 as
     * the default.
     */
    private int user_type;
    /**
     * Delivers countdown ticks to handleMessage on the main thread; it is created in init, before
     * any tap can post to it.
     */
    private Handler mHandler;
    /**
     * Countdown length in seconds, and also the value time is reset to when a countdown ends.
     */
    private static final int VERIFY_CODE = 60;
    /**
     * Seconds left in the current countdown, lowered by one on each tick.
     */
    private int time = VERIFY_CODE;
    private boolean isTimeOut = true;

    @Override
    protected void init() {
        // The captcha image and the random code are requested here, but the random request
        // finishes later, so randomCode may still be empty at the user's first tap.
        initToolBar();
        frontCode();
        getRandomCode();

        // The default of 1 means a launch without this extra follows the normal-user flow.
        user_type = getIntent().getIntExtra("user_type", 1);
        mHandler = new Handler(this);

    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    /**
     * 点击获取验证码
     */
    @OnClick(R.id.tv_sms)
    void telCode() {
        // Checks run in order and stop at the first failure: an empty phone, a phone
        // StringUtils.isMobile rejects, then an empty captcha; only after all three pass is the
        // SMS requested.
        String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(activity, "请输入图形验证码", Toast.LENGTH_SHORT).show();
            } else {
                // A user_type other than 0 or 1 matches no case, so no SMS is requested.
                switch (user_type) {
                    case 0:
                        telCodeEnter(phone, code);
                        break;
                    case 1:
                        telCodeNomal(phone, code);
                        break;
                }

            }
        }
    }

    /**
     * 管理员  获取验证码
     */
    private void telCodeEnter(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("enter_tel", phone);
        params.put("txtYZCode", code);
        RetrofitManager.getInstance().enterForgotPWDTelcode(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> s) {
                        String error = s.getErrorMessage();
                        // An empty error message is taken as success: tvSms stops taking clicks,
                        // and the first countdown tick is posted one second later.
                        if (error.equals("")) {
                            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                            tvSms.setClickable(false);
                            isTimeOut = false;
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            Toast.makeText(activity, s.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast and leaves tvSms clickable, so the
                        // user can retry at once.
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 普通用户 获取验证码
     */
    private void telCodeNomal(String phone, String code) {
        // With no random code the request is not sent: a fresh fetch starts and the user is asked
        // to try again, and by the next tap randomCode may be filled.
        if (TextUtils.isEmpty(randomCode)) {
            getRandomCode();
            Toast.makeText(activity, "正在获取随机码，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userTel", phone);
        params.put("txtYZCode", code);
        // Unlike the enter branch, the normal endpoint also receives the MD5 random alongside the
        // phone and captcha.
        params.put("random", randomCode);
        RetrofitManager.getInstance().forgetPWDTelCode(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> s) {
                        String error = s.getErrorMessage();
                        if (error.equals("")) {
                            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                            tvSms.setClickable(false);
                            isTimeOut = false;
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            Toast.makeText(activity, s.getErrorMessage(), Toast.LENGTH_LONG).show();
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

    /**
     * 获取随机码
     */
    private void getRandomCode() {
        RetrofitManager.getInstance().randomCode()
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<RandomCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RandomCode> randomCodeBaseResponse) {
                        String error = randomCodeBaseResponse.getErrorMessage();
                        // Only a success stores a code; for example, a random of 1234 becomes the
                        // string "1234" and is stored as MD5.encode of that string.
                        if (error.equals("")){
                            int code = randomCodeBaseResponse.getInfos().getRandom();
                            randomCode = MD5.encode(code + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch leaves randomCode empty, so the next normal SMS request
                        // starts another fetch.
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        tvTitle.setText("忘记密码");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);

    }

    /**
     * 获取图形验证码
     */
    @OnClick(R.id.iv_code)
    void frontCode() {
        // Both the memory and disk caches are skipped, so every call, including each tap on the
        // image, downloads a fresh captcha instead of showing the old picture.
        GlideApp.with(activity)
                .load("https://www.shop.example/index.php/Home/Common/frontCode")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none reach handleMessage after the activity and its
        // views are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each what-0 message counts as one second. While time is above zero it decrements, shows
        // the new value and posts the next tick, so 60 becomes 59 and shows "59s" and so on down
        // to "0s". The tick after that restores the label, makes tvSms clickable again and resets
        // time to 60.
        switch (msg.what) {
            case 0:
                if (time > 0) {
                    time--;
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    tvSms.setText(time + "s");
                } else {
                    tvSms.setText("获取验证码");
                    tvSms.setClickable(true);
                    isTimeOut = true;
                    time = VERIFY_CODE;
                }
                break;
        }
        // Returning false passes the message on to the Handler's own handleMessage, which does
        // nothing for a plain Handler.
        return false;
    }

    @OnClick(R.id.btn_next)
    void next() {
        // Uses the same checks as telCode plus a non-empty SMS code, and again a user_type other
        // than 0 or 1 does nothing.
        String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(activity, "请输入图形验证码", Toast.LENGTH_SHORT).show();
            } else {
                String random = etSms.getText().toString();
                if(random.equals("")){
                    Toast.makeText(activity, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                }else{
                    switch (user_type) {
                        case 0:
                            nextEnter(phone, code, random);
                            break;
                        case 1:
                            nextNomal(phone, code, random);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 管理    第一步
     */
    private void nextEnter(String phone, String code, String random) {
        Map<String, String> params = new HashMap<>();
        params.put("enter_tel", phone);
        params.put("txtYZCode", code);
        params.put("telCode", random);
        RetrofitManager.getInstance().enterForgotPWD1(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    // The dialog opens on subscribe and closes in onError or onComplete, so it is
                    // dismissed whichever way the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在提交...");

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        String error = stringBaseResponse.getErrorMessage();
                        if (error.equals("")){
                            Intent intent = new Intent(activity, ForgetPwdSecondActivity.class);
                            intent.putExtra("user_type", user_type);
                            // user_type is passed on so the second step calls the matching
                            // endpoint; request code 101 is not checked on return, because
                            // onActivityResult reads only the result code.
                            startActivityForResult(intent, 101);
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
     * 普通用户   第一步
     */
    private void nextNomal(String phone, String code, String random) {
        Map<String, String> params = new HashMap<>();
        params.put("userTel", phone);
        params.put("txtYZCode", code);
        params.put("telCode", random);
        RetrofitManager.getInstance().forgetPWD1(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在提交...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        String error = stringBaseResponse.getErrorMessage();
                        if(error.equals("")){
                            Intent intent = new Intent(activity,ForgetPwdSecondActivity.class);
                            // No user_type extra is sent here, so the second screen falls back to
                            // its default of 1, which selects the normal endpoint.
                            startActivityForResult(intent, 101);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the FORGET_PWD result, set when the second screen closes through close, finishes
        // this screen so the two steps end together; any other result code leaves it open.
        switch (resultCode) {
            case Constans.FORGET_PWD:
                finish();
                break;
        }
    }
}
