/*
 * Shows a confirm-order screen for a maker-center payment and hands the payment to the Alipay or
 * WeChat SDK. The amount, trade id, trade type and name come from the launching Intent, and two
 * checkboxes set the shared payway field that pay() switches on. Tapping the pay row sends the
 * stored user data plus the trade id to the server, which returns an order payload. The blocking
 * Alipay call runs on a worker thread and sends its result map through mHandler to handleMessage.
 * The WeChat result arrives as a broadcast that WXPayReceiver forwards to onResp, and either
 * success path sets Constans.PAY_SUCESS and finishes.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.taltafen.lhcz.rongzhuangw.Alipay.PayResult;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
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

/*
 * 做工中心确认订单
 * **/
public class MackerCenterConfirOrderActivity extends BaseActivity implements Handler.Callback, WXPayReceiver.WXPayOnRespListener  {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trade_id)
    TextView tvTradeId;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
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
    /**
     * Handler(this) uses the Looper of the thread that runs initView, so Alipay results posted
     * from the worker thread are handled in handleMessage on that thread.
     */
    private Handler mHandler;
    /**
     * 0 表示支付宝   1表示微信
     * **/
    private int payway=0;
    /**
     * Registered in initView and unregistered in onDestroy; it reports the WeChat pay result code
     * back to onResp because this activity is set as its listener.
     */
    private WXPayReceiver wxPayReceiver;
    /**
     * A new instance is created on every toWXPay call.
     */
    private IWXAPI iwxapi;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // MackerCenterConfirOrderActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void init() {
        initView();
        initToolBar();
    }

    private void initView(){
        // Only broadcasts with this exact action reach the receiver, so the WeChat result path
        // depends on the sender using the same string.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.taltafen.lhcz.rongzhuangw.wxpay");
        wxPayReceiver = new WXPayReceiver();
        wxPayReceiver.setWxPayOnRespListener(this);
        registerReceiver(wxPayReceiver, intentFilter);

        mHandler=new Handler(this);
        // The trade id is kept only in tvTradeId, and pay() reads it back from that view as the
        // tradeId parameter.
        Intent intent = getIntent();
        String trade_type = intent.getStringExtra("trade_type");
        tvType.setText("支付金额（元）");
        tvMoney.setText(intent.getStringExtra("money"));
        tvTradeId.setText(intent.getStringExtra("trade_id"));
        tvTradeType.setText(trade_type);
        tvName.setText(intent.getStringExtra("name"));

        // Alipay starts selected, matching payway's initial value of 0; the listener is attached
        // afterwards, so this call does not fire it.
        cbAli.setChecked(true);
        cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Unchecking the other box fires its listener, which sets payway to -1, so
                    // this assignment must come after setChecked; otherwise a selected box would
                    // leave payway at -1.
                    cbWx.setChecked(false);
                    payway=0;
                }else{
                    // Tapping the only checked box again leaves neither box selected, and payway
                    // -1 makes pay() show a toast instead of sending a request.
                    payway=-1;
                }
            }
        });
        cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbAli.setChecked(false);
                    payway=1;
                }else{
                    payway=-1;
                }
            }
        });

    }
    /*
    * 个人用户支付接口
    * */
    @OnClick(R.id.ll_pay)
    void pay() {
        // Both pay routes send the same four parameters; token, phone and user id come from
        // storage.
        Map<String,String> params=new HashMap<>();
        params.put("token",storage.get("token"));
        params.put("user_tel",storage.get("user_tel"));
        params.put("user_id",storage.get("user_id"));
        params.put("tradeId",tvTradeId.getText().toString());
        // With payway -1 no request is made; 0 uses the Alipay route and 1 the WeChat route.
        switch (payway) {
            case -1:
                Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                // On the Alipay route the server returns the order string in infos, and only an
                // errorNumber of "0" counts as success.
                RetrofitManager.getInstance().tradeUserPay(params)
                        .compose(applySchedulers())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showDialog("正在提交信息，请稍后...");
                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                if (stringBaseResponse.getErrorNumber().equals("0")) {
                                    final String orderInfo = stringBaseResponse.getInfos();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // payV2 blocks until the Alipay flow ends, which is
                                            // why this runs on its own thread rather than inside
                                            // onNext.
                                            PayTask alipay = new PayTask(activity);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = Constans.ALIPAY;
                                            msg.obj = result;
                                            // The result map travels in msg.obj and is read back
                                            // by handleMessage under the Constans.ALIPAY case.
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();


                                } else {
                                    Toast.makeText(activity, stringBaseResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // RxJava calls either onError or onComplete, never both, so each
                                // one has to dismiss the dialog.
                                dismissDialog();
                                Toast.makeText(activity, "发生了未知的错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });

                break;
            // On the WeChat route the response carries the WXPay fields, and only an empty error
            // message leads to toWXPay; any other message shows nothing, and onComplete still
            // dismisses the dialog.
            case 1:
                //微信支付
                RetrofitManager.getInstance().tradeWxAppPay(params)
                        .compose(applySchedulers())
                        .subscribe(new Observer<BaseResponse<WXPay>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showDialog("正在提交信息，请稍后...");
                            }

                            @Override
                            public void onNext(BaseResponse<WXPay> wxPayBaseResponse) {
                                if ("".equals(wxPayBaseResponse.getErrorMessage())){
                                    toWXPay(wxPayBaseResponse.getInfos());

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

    }
    @OnClick(R.id.ll_call)
    void call(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the company number filled in, so no call
        // permission is needed.
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.company_phone));
        intent.setData(data);
        startActivity(intent);
    }
    /*
    微信支付  网络请求成功后调用
    * */
    private void toWXPay(final WXPay wxPay ) {

        // The API client is created and registered again on every payment before the request is
        // sent.
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        Runnable wxRunnable = new Runnable() {
            @Override
            public void run() {
                // Every PayReq field except packageValue is copied from the server's WXPay;
                // timeStamp comes from getOrder_time.
                PayReq payReq = new PayReq();
                payReq.appId = wxPay.getAppid();
                payReq.partnerId = wxPay.getMch_id();
                payReq.prepayId = wxPay.getPrepay_id();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxPay.getNonce_str();
                payReq.timeStamp = wxPay.getOrder_time();
                payReq.sign = wxPay.getSign();

                //发送
                iwxapi.sendReq(payReq);
            }
        };
        // sendReq runs off the UI thread, and the payment result does not come back here but later
        // through WXPayReceiver to onResp.
        Thread wxThread=new Thread(wxRunnable);
        wxThread.start();

    }


        @Override
    public boolean handleMessage(Message msg) {
        // Only Constans.ALIPAY is handled; any other what falls through to return false.
        switch (msg.what) {
            case Constans.ALIPAY:
                // The unchecked cast holds because the only sender puts the map returned by payV2
                // into msg.obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息（同步返回我们这里就不管啦，去使用服务端返回的）
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // setResult comes before finish so the caller sees Constans.PAY_SUCESS; a
                    // status such as "8000" takes the else branch and leaves the screen open.
                    setResult(Constans.PAY_SUCESS);
                    finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }

                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // here.
        return false;
    }

    /*
     * 微信支付结果状态码
     * BaseResp.ErrCode.ERR_COMM    -1 一般错误
     * BaseResp.ErrCode.ERR_SUCCESS 0  成功
     * BaseResp.ErrCode.ERR_USER_CANCEL -2  用户取消
     * 其他           错误
     */
    @Override
    public void onResp(int code) {
        // Only 0 sets a result and finishes; -2 and every other code show a toast and leave the
        // screen open for another try.
        switch (code) {
            case -2:
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

                setResult(Constans.PAY_SUCESS);
                finish();
                break;
            default:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(wxPayReceiver);
    }

    private void initToolBar() {
        // Only the title and the back icon are set up; the other toolbar views keep their layout
        // defaults.
        tvTitle.setText("确认订单");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        // Closes without calling setResult, so the caller gets the default result rather than
        // PAY_SUCESS.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_confir_order;
    }
}
