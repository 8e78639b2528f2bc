/*
 * Shows one order's details for the id passed in the ordid extra. init checks that id; if present,
 * loadData sends it with the stored session values and fills the text fields from the returned
 * Order. Otherwise a toast reports the missing id and the fields stay as laid out.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Order;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_ordername)
    TextView tvOrdername;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    /**
     * Set in init before loadData reads it; loadData must not run without it.
     */
    private String ordid;

    @Override
    protected void init() {
        initToolBar();
        ordid = getIntent().getStringExtra("ordid");
        // Logs the text "null" when the extra is absent.
        Log.e("OrderDetail", String.valueOf(ordid));
        // A null id and an empty id are both treated as missing, so no request is sent for either.
        if (ordid != null && !ordid.equals("")) {
            loadData();
        } else {
            Toast.makeText(activity, "找不到订单号", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData() {
        // Uses the key userTel, the same as the list screen's getMyOrder request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        map.put("ordid", ordid);
        RetrofitManager.getInstance()
                .getMyOrderDetail(map)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<Order>>() {
                    // This screen shows no loading indicator. A request error says so in a toast and
                    // leaves the fields blank; completion is ignored.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Order> baseResponse) {
                        // Success here is judged by errorNumber "0", not by an empty message as on
                        // the list screen; any other number shows the server's message.
                        if (baseResponse.getErrorNumber().equals("0")) {
                            Order order = baseResponse.getInfos();
                            tvOrdername.setText(order.getOrdtype_name());
                            tvMoney.setText(order.getOrd_fee());
                            tvOrdernumber.setText(order.getOrdid());
                            tvPhone.setText(order.getUser_tel());
                            tvUsername.setText(order.getUser_name());
                            tvOrderstatus.setText(order.getOrdstatus_name());
                            // Only null becomes "无"; an empty string is shown as blank text, so a
                            // discount_info of "" leaves the field empty.
                            String discount_info = order.getDiscount_info();
                            if (discount_info != null) {
                                tvYouhui.setText(discount_info);
                            } else {
                                tvYouhui.setText("无");
                            }
                        } else {
                            Toast.makeText(activity, baseResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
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
     * Sets the back icon and the "订单详情" title; no click handler is attached here.
     */
    private void initToolBar() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvTitle.setText("订单详情");
    }

    /**
     * The layout resource this screen hands to BaseActivity through this override.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }
}
