/*
 * Booking screen for a chosen worker. init() reads the worker's details from the launching Intent
 * into the header views, keeps enter_id and enter_tel for the request, sets up the toolbar and
 * address picker, and hides the phone and SMS row when storage already holds a user_id. telCode()
 * requests an SMS code for the typed phone and, on success, starts a Handler-driven countdown on
 * tvSms. yuyue() validates the form, builds a parameter map that differs for signed-in and
 * anonymous users, posts it, and on success returns result code 4 to the caller.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;
import com.taltafen.lhcz.rongzhuangw.widget.AddressPicker;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/*
 * describe：预约工人
 */
public class MackerCenterYuYueWorkerActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.civ_sjs_pic)
    CircleImageView civSjsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enter_from)
    TextView tvEnterFrom;
    @BindView(R.id.tv_sckj_name)
    TextView tvSckjName;
    @BindView(R.id.tv_gongling)
    TextView tvGongling;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_phone_sms)
    LinearLayout llPhoneSms;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;

    //工人名字
    private String enter_name;
    //工人标识
    private String enter_id;
    //工人电话
    private String enter_tel;
    //省市区
    private AddressPicker addressPicker;

    /**
     * The what code for the countdown tick message; only handleMessage below reacts to it.
     */
    private static final int MSG_SEND_MSG = 0x0004;

    /**
     * Countdown length in one-second ticks; time holds the seconds left and is restored to this
     * value when the countdown ends.
     */
    private static final int VERIFY_CODE = 60;
    private int time = VERIFY_CODE;

    /**
     * addressPicker is created here with tvAddress, and showAddress() dereferences it, so the
     * picker exists only after init() has run.
     */
    @Override
    protected void init() {
        initData();
        initToolBar();
        addressPicker = new AddressPicker(this, tvAddress);
        initlayout();
    }

    //如果已经登录隐藏
    private void initlayout() {
        // The row stays visible when storage is null, lacks user_id or holds an empty one; only a
        // non-empty user_id hides it.
        if (storage != null) {
            if (storage.has("user_id")) {
                if (!TextUtils.isEmpty(storage.get("user_id")))
                    llPhoneSms.setVisibility(View.GONE);
            }
        }
    }

    private void initToolBar() {
        tvTitle.setText("工人");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /**
     * getStringExtra returns null for a missing key, so an absent extra leaves the text view empty
     * and puts null into the booking map for enter_id or enter_tel.
     */
    private void initData() {
        Intent intent = getIntent();
        enter_id = intent.getStringExtra("enter_id");
        enter_name = intent.getStringExtra("enter_name");
        enter_tel = intent.getStringExtra("enter_tel");
        tvName.setText(enter_name);
        tvEnterFrom.setText(intent.getStringExtra("enter_from"));
        tvSckjName.setText(intent.getStringExtra("gongzhong"));
        tvGongling.setText(intent.getStringExtra("gongling"));
        // The picture address is a fixed host prefix joined to the sjs_pic extra, and Glide loads
        // it into the circular avatar.
        Glide.with(activity).load("https://www.decor.example" + intent.getStringExtra("sjs_pic")).into(civSjsPic);
    }

    /**
     * Countdown trace: after a successful send the first tick arrives 1 s later and turns time 60
     * into 59, showing 59s. Each tick re-posts itself, so the label runs from 59s down to 0s. The
     * tick after that finds time 0, resets it to 60, restores the label and makes tvSms clickable
     * again, about 61 s after sending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_MSG://计时
                    if (time > 0) {
                        time--;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_MSG, 1000);
                        tvSms.setText(time + "s");
                    } else {
                        time = VERIFY_CODE;
                        tvSms.setText("获取验证码");
                        tvSms.setClickable(true);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    //显示地址
    @OnClick(R.id.tv_address)
    void showAddress() {
        addressPicker.show();
    }

    //获取验证码
    @OnClick(R.id.tv_sms)
    void telCode() {
        // The phone is checked locally first, for emptiness and then with StringUtils.isMobile; a
        // failing case shows a toast and sends nothing.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_tel", phone);
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and tvSms changes happen on the UI thread.
        RetrofitManager.getInstance().bespeakTelCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // An errorNumber of "0" is success: the label becomes unclickable and the
                        // first countdown tick is scheduled. Any other code, or a network error,
                        // only shows a failure toast and leaves the label usable.
                        if (response.getErrorNumber().equals("0")) {
                            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                            tvSms.setClickable(false);
                            mHandler.sendEmptyMessageDelayed(MSG_SEND_MSG, 1000);
                        } else {
                            Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //预约
    @OnClick(R.id.btn_yuyue)
    void yuyue() {
        // Address and name are required for everyone; phone and code are required, and the phone
        // format is checked, only when storage has no non-empty user_id.
        String address = tvAddress.getText().toString();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString();
        String sms = etSms.getText().toString();
        if (TextUtils.isEmpty(storage.get("user_id"))) {//未登录情况
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)) {
                Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isMobile(phone)) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String notes = etNotes.getText().toString();
        Map<String, String> map = new HashMap<>();
        // A signed-in user is identified by the stored user_id and user_tel and sends no SMS code;
        // an anonymous user sends the typed phone and code as user_tel and telCode.
        if (!TextUtils.isEmpty(storage.get("user_id"))) {//判断是否已登录
            map.put("user_id", storage.get("user_id"));
            map.put("user_tel", storage.get("user_tel"));
        } else {
            map.put("telCode", sms);
            map.put("user_tel", phone);
        }
        map.put("Tuser_name", name);
        map.put("enter_id", enter_id);
        map.put("enter_tel", enter_tel);
        // trade_type 2 with its label matches the worker type code returned by
        // MackerCenterWorkerInActivity.getInType().
        map.put("trade_type", "2");
        map.put("trade_type_name", "工人");
        map.put("citychoice", address);
        map.put("notes", notes);
        RetrofitManager.getInstance().bespeakEnter(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress dialog opened here is closed in onError or onComplete; onNext does
                // not close it.
                showDialog("正在预约...");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // An empty error message counts as success here, whatever the error number that
                // telCode() relies on.
                if (response.getErrorMessage().equals("")) {
                    new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("家居服务")
                            .setContentText("预约成功，工人将会尽快和您联系!")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Result code 4 is set only after the user confirms the
                                    // success dialog, and then the screen closes.
                                    setResult(4);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(activity, "预约失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_yuyue_worker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
