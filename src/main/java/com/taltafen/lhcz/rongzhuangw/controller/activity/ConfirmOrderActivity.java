/*
 * Shows a pending order's details and lets the user pay for it through Alipay or WeChat Pay. init
 * reads the order id from the launching intent, registers a broadcast receiver for WeChat results,
 * creates the Handler that carries Alipay results, sets up the views and then fetches the order
 * summary. Tapping the pay row sends the stored token, phone number and order id to the server
 * endpoint for the chosen channel. The Alipay reply is paid on a worker thread and reported back
 * through handleMessage, while the WeChat request is sent from toWXPay and its outcome arrives in
 * onResp. Either success sets the PAY_SUCESS result and closes the screen, and onDestroy
 * unregisters the receiver registered in init.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.taltafen.lhcz.rongzhuangw.Alipay.PayResult;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.ConfirmOrder;
import com.taltafen.lhcz.rongzhuangw.entity.WXPay;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.wxapi.WXPayReceiver;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity implements Handler.Callback, WXPayReceiver.WXPayOnRespListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wx)
    CheckBox cbWX;


    /**
     * Selected channel that pay() switches on: 0 for Alipay, 1 for WeChat, -1 when neither box is
     * ticked. It starts at 0 to match the Alipay box that initView ticks.
     */
    private int payway = 0;

    /**
     * Order id from the "ordid" intent extra; it is sent with the summary request and with both
     * payment requests.
     */
    private String ordid;
    /**
     * Carries the Alipay result map from the worker thread to handleMessage; it is created in init
     * with this activity as its callback.
     */
    private Handler mHandler;
    /**
     * Created again on every WeChat payment in toWXPay and used there to send the PayReq.
     */
    private IWXAPI iwxapi;
    /**
     * Forwards WeChat result broadcasts to onResp. It is registered in init and unregistered in
     * onDestroy, and the two calls must stay paired one to one.
     */
    private WXPayReceiver wxPayReceiver;
    private IntentFilter intentFilter;

    @Override
    protected void init() {
        ordid = getIntent().getStringExtra("ordid");

        intentFilter = new IntentFilter();
        // Only broadcasts with this action reach wxPayReceiver.
        intentFilter.addAction("com.taltafen.lhcz.rongzhuangw.wxpay");
        wxPayReceiver = new WXPayReceiver();
        wxPayReceiver.setWxPayOnRespListener(this);
        registerReceiver(wxPayReceiver, intentFilter);

        // Handler(Callback) binds to the Looper of the thread running init, so handleMessage runs
        // there and not on the Alipay worker thread.
        mHandler = new Handler(this);
        initView();
        initToolBar();


        // Fetched last, so the views it fills are already bound and the toolbar is set.
        initOrdInfo();
    }

    private void initView() {
        // Ticked before any listener is attached, so no callback fires here and payway keeps its
        // initial 0.
        cbAli.setChecked(true);
        // The two boxes act as a radio pair. Ticking WeChat unticks Alipay, whose listener briefly
        // sets payway to -1; control then returns to the WeChat listener, which sets 1, so the
        // last write wins. Unticking the only ticked box leaves -1.
        cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWX.setChecked(false);
                    payway = 0;
                } else {
                    payway = -1;
                }
            }
        });

        // Mirror of the Alipay listener, with 1 as its channel value.
        cbWX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAli.setChecked(false);
                    payway = 1;
                } else {
                    payway = -1;
                }
            }
        });


    }

    /**
     * Requests the order summary with the stored phone number and token, showing a progress dialog
     * until the stream completes or fails.
     */
    private void initOrdInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userTel", storage.get("user_tel"));
        map.put("token", storage.get("token"));
        map.put("ordid", ordid);

        RetrofitManager.getInstance().confirmOrder(map)
                .compose(this.<BaseResponse<ConfirmOrder>>applySchedulers())
                .subscribe(new Observer<BaseResponse<ConfirmOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在获取订单信息...");
                    }

                    @Override
                    public void onNext(BaseResponse<ConfirmOrder> value) {
                        String errorMessage = value.getErrorMessage();
                        // For this endpoint an empty error message means success; any other text
                        // is shown as a toast and the views keep their layout values.
                        if (errorMessage.equals("")) {
                            ConfirmOrder infos = value.getInfos();
                            tvMoney.setText(infos.getOrd_fee());
                            tvOrderName.setText(infos.getTaocan_name());
                            // Example: discount info "120" is shown as ¥120元/m².
                            tvOrderMoney.setText("¥" + infos.getDiscount_info() + "元/m²");
                            tvYouhui.setText(infos.getTaocan_price());
                            tvScope.setText("示例家居全国落地城市");
                            // The tip embeds the stored phone number, so the user sees which
                            // number the callback will use.
                            tvTip.setText("示例家居客服将会在您支付定金后的24小时内，通过您的注册手机号码" + storage.get("user_tel") + "联系您，请耐心等待。如有疑问欢迎咨询在线客服或拨打400-000-0000。");
                        } else {
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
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

    private void initToolBar() {

        tvTitle.setText("确认订单");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confir_order;
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    @OnClick(R.id.ll_call)
    void call() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.company_phone)));
        startActivity(phoneIntent);
    }


    @OnClick(R.id.ll_pay)
    void pay() {
        Map<String, String> map = new HashMap<>();
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        map.put("ordid", ordid);

        switch (payway) {
            case 0: {//支付宝支付
                RetrofitManager.getInstance().doAliPay(map)
                        .compose(this.<BaseResponse<String>>applySchedulers())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showDialog("正在提交信息，请稍后...");
                            }

                            @Override
                            public void onNext(BaseResponse<String> value) {
                                String errorNumber = value.getErrorNumber();
                                // This endpoint signals success with errorNumber "0" rather than
                                // an empty message; infos is then the order string handed to
                                // PayTask.
                                if (errorNumber.equals("0")) {
                                    final String payInfo = value.getInfos();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(activity);
                                            // payV2 blocks until the Alipay flow ends, which is
                                            // why it runs on this thread; the returned map travels
                                            // in a Constans.ALIPAY message to mHandler and on to
                                            // handleMessage.
                                            Map<String, String> map = alipay.payV2(payInfo, true);

                                            Message msg = new Message();
                                            msg.what = Constans.ALIPAY;
                                            msg.obj = map;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    new Thread(payRunnable).start();
                                } else {
                                    Toast.makeText(activity, value.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                Toast.makeText(activity, "发生了未知的错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });

            }
            break;
            case 1: {//微信支付
                RetrofitManager.getInstance().continueWXPay(map)
                        .compose(this.<BaseResponse<WXPay>>applySchedulers())
                        .subscribe(new Observer<BaseResponse<WXPay>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showDialog("正在提交信息，请稍后...");
                            }

                            @Override
                            public void onNext(BaseResponse<WXPay> value) {
                                String errorMessage = value.getErrorMessage();
                                // Only an empty error message leads to toWXPay; any other reply
                                // just closes the dialog in onComplete with no message.
                                if ("".equals(errorMessage)) {

                                    final WXPay infos = value.getInfos();

                                    toWXPay(infos);

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                Toast.makeText(activity, "发生了未知的错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });

            }
            break;

            case -1: {
                Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }


    /**
     * Builds a PayReq from the server's prepay reply and sends it through a newly registered
     * IWXAPI. The payment outcome is not returned here; it arrives later through wxPayReceiver and
     * onResp.
     */
    private void toWXPay(final WXPay wxPay) {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        Runnable wxRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = wxPay.getAppid();
                request.partnerId = wxPay.getMch_id();
                request.prepayId = wxPay.getPrepay_id();
                // packageValue is a fixed literal; every other field is copied unchanged from the
                // server reply.
                request.packageValue = "Sign=WXPay";

                request.nonceStr = wxPay.getNonce_str();
                request.timeStamp = wxPay.getOrder_time();
                request.sign = wxPay.getSign();

                iwxapi.sendReq(request);
            }
        };

        new Thread(wxRunnable).start();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case Constans.ALIPAY: {

                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(Constans.PAY_SUCESS);
                    finish();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }
            break;
        }


        return false;

    }


    /**
     * 微信支付返回结果
     */
    @Override
    public void onResp(int errCode) {
        // Code 0 finishes with PAY_SUCESS as the Alipay path does; -2 is reported as cancelled,
        // and -1 or any other code as failure.
        switch (errCode) {
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                setResult(Constans.PAY_SUCESS);
                finish();
                break;
            case -1:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init, so the receiver does not outlive the activity.
        unregisterReceiver(wxPayReceiver);
    }
}
