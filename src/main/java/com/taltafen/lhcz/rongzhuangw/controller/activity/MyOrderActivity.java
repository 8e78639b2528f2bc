/*
 * Shows the signed-in user's two kinds of orders in two stacked lists and lets the user act on
 * each row. initDate fetches both lists in one concatenated stream and routes each response to its
 * adapter by its runtime type. A swipe refresh, a confirmed in-store visit and a successful
 * payment result all call it again. Row buttons either open another screen with the row's fields
 * as extras or, after a confirmation dialog, send a request built from the stored user_id, token
 * and phone, then update the row locally or reload.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.OrderAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.UserEnterOrderAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterConfirOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterOrderDetailActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;
import com.taltafen.lhcz.rongzhuangw.entity.Order;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on members inherited from BaseActivity: storage for the saved session values, activity as
 * the Context, applySchedulers for every request, and showDialog/dismissDialog for the progress
 * dialog shown while a row action runs.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * rvOrder holds Order rows whose buttons pay, confirm a visit or open details; rvEnterOrder
     * holds MyTrade rows with cancel, detail, pay and confirm-received buttons.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_enter_order)
    RecyclerView rvEnterOrder;
    /**
     * Used only for rvOrder; initEnterRv builds its own local manager with the same name, because
     * a LayoutManager can be attached to only one RecyclerView.
     */
    private LinearLayoutManager linearLayoutManager;
    private OrderAdapter orderAdapter;
    private UserEnterOrderAdapter userEnterOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        // Both adapters must exist before initDate runs, because its callbacks call setNewData on
        // them; the refresh listener below repeats the same load.
        initToolBar();
        initRv();
        initEnterRv();
        initDate();

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDate();
            }
        });

    }

    private void initEnterRv() {
        // Vertical scrolling is turned off for this list, so it never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEnterOrder.addItemDecoration(new VSpaceItemDecoration(10, activity));
        rvEnterOrder.setLayoutManager(linearLayoutManager);
        userEnterOrderAdapter = new UserEnterOrderAdapter(R.layout.item_enter_user_order);
        rvEnterOrder.setAdapter(userEnterOrderAdapter);
        // Each tap builds a fresh params map from the stored session, so a key added by one action
        // (Tid or tradeId) never carries over into another request.
        userEnterOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Captured as final so the dialog and network callbacks below can read the tapped
                // row.
                final MyTrade trade = (MyTrade) adapter.getItem(position);
                final Map<String, String> params = new HashMap<>();
                params.put("user_id", storage.get("user_id"));
                params.put("token", storage.get("token"));
                params.put("user_tel", storage.get("user_tel"));
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("示例平台")
                                .setContentText("确认取消订单？")
                                .setConfirmText("确认")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The warning dialog closes first, and the progress dialog
                                        // shown in onSubscribe takes its place until onError or
                                        // onComplete.
                                        sweetAlertDialog.dismissWithAnimation();
                                        // Cancellation sends the row's getId() under Tid, whereas
                                        // confirm-received sends getTrade_id() under tradeId;
                                        // these are two different getters.
                                        params.put("Tid", trade.getId());
                                        RetrofitManager.getInstance()
                                                .cancelTrade(params)
                                                .compose(applySchedulers())
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        showDialog("正在取消订单...");
                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> baseResponse) {
                                                        String errorMessage = baseResponse.getErrorMessage();
                                                        // Success means a null or empty error message. Only
                                                        // trades of type "1" are then set to status "9"
                                                        // locally and announced; for any other type the
                                                        // screen stays as it was.
                                                        if (TextUtils.isEmpty(errorMessage)) {
                                                            if (trade.getTrade_type().equals("1")) {
                                                                ((MyTrade) adapter.getItem(position)).setTrade_status("9");
                                                                Toast.makeText(activity, "取消成功", Toast.LENGTH_SHORT).show();
                                                                // Redraws just this row, so its buttons follow the
                                                                // new status without a reload.
                                                                userEnterOrderAdapter.notifyItemChanged(position);
                                                            }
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
                                }).show();
                        break;
                    case R.id.btn_detail:
                        Intent intent = new Intent(activity, MackerCenterOrderDetailActivity.class);
                        // trade_type is read once into a local so it can pick the type-specific
                        // extras below.
                        intent.putExtra("trade_id", ((MyTrade) adapter.getItem(position)).getTrade_id());
                        intent.putExtra("tuser_name", ((MyTrade) adapter.getItem(position)).getTuser_name());
                        intent.putExtra("trade_status", ((MyTrade) adapter.getItem(position)).getTrade_status());
                        String trade_type = ((MyTrade) adapter.getItem(position)).getTrade_type();
                        intent.putExtra("trade_type", ((MyTrade) adapter.getItem(position)).getTrade_type());
                        intent.putExtra("notes", ((MyTrade) adapter.getItem(position)).getNotes());
                        intent.putExtra("city_choice", ((MyTrade) adapter.getItem(position)).getCitychoice());
                        intent.putExtra("user_type", 1);
                        // Only type "1" adds area and house-type extras; a type "3" row, for
                        // example, sends just the common fields above.
                        if (trade_type.equals("1")) {
                            intent.putExtra("house_mj", ((MyTrade) adapter.getItem(position)).getHouse_mj());
                            intent.putExtra("house_type", ((MyTrade) adapter.getItem(position)).getHouse_type());
                        } else if (trade_type.equals("2")) {
                        } else if (trade_type.equals("3")) {
                        } else if (trade_type.equals("4")) {
                        }
                        startActivity(intent);
                        break;
                    case R.id.btn_qzf:
                        // For type "1" the amount depends on status: status "2" sends
                        // getAdvance(), any other status sends getUnpaid_fee(); every other type
                        // sends getTrade_fee(). For example, type "1" with status "3" passes the
                        // unpaid fee as money.
                        String price = "";
                        if (trade.getTrade_type().equals("1")) {
                            if (trade.getTrade_status().equals("2")) {
                                price = trade.getAdvance();
                            } else {
                                price = trade.getUnpaid_fee();
                            }
                        } else {
                            price = trade.getTrade_fee();
                        }
                        Intent intent1 = new Intent(activity, MackerCenterConfirOrderActivity.class);
                        if (trade.getTrade_status().equals("2")) {

                        }
                        intent1.putExtra("money", price);
                        intent1.putExtra("trade_id", trade.getTrade_id());
                        // Here the trade_type extra carries the type's display name, not the code
                        // sent to the detail screen.
                        intent1.putExtra("trade_type", trade.getTrade_type_name());
                        intent1.putExtra("name", trade.getEnter_name());
                        // Request code 101 is also used for Order payment; onActivityResult
                        // ignores the request code and looks only at the result code.
                        startActivityForResult(intent1, 101);
                        break;
                    case R.id.btn_qrsh:
                        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("示例平台")
                                .setContentText("是否确认，确认后您的付款将会打入服务人员账户")
                                .setConfirmText("确认")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                        // As with cancel, the warning dialog closes before the
                                        // request starts.
                                        sweetAlertDialog.dismissWithAnimation();
                                        params.put("tradeId", trade.getTrade_id());
                                        RetrofitManager.getInstance()
                                                .confirmReceived(params)
                                                .compose(applySchedulers())
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        showDialog("正在提交...");
                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> baseResponse) {
                                                        String errorMessage = baseResponse.getErrorMessage();
                                                        // On success the row is set to status "6" locally
                                                        // and redrawn instead of reloading both lists.
                                                        if (TextUtils.isEmpty(errorMessage)) {
                                                            ((MyTrade) adapter.getItem(position)).setTrade_status("6");
                                                            Toast.makeText(activity, "确认成功", Toast.LENGTH_SHORT).show();
                                                            userEnterOrderAdapter.notifyItemChanged(position);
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
                                                        sweetAlertDialog.dismiss();
                                                        dismissDialog();
                                                    }
                                                });
                                    }
                                }).show();
                        break;
                }

            }
        });
    }

    /**
     * The same map object is passed to both requests: getMyOrder is called with userTel in it,
     * then user_tel is added before myTrade is called; user_id and token are put again with the
     * same values.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));

        Observable observable1 = RetrofitManager.getInstance().getMyOrder(map);

        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("user_tel", storage.get("user_tel"));

        Observable observable2 = RetrofitManager.getInstance().myTrade(map);

        // concat subscribes to myTrade only after getMyOrder completes, so the order list fills
        // before the trade list, and an error in the first request ends the stream before the
        // second is made.
        Observable.concat(observable1, observable2)
                .compose(applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner is switched on for every load, including the first one from
                        // init, not only for swipes.
                        swip.setRefreshing(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Responses are told apart by class: BaseResponse carries the Order list
                        // and BaseArrayResponse the MyTrade list. The BaseResponse test runs
                        // first, so a value matching both goes to rvOrder. A non-empty error
                        // message leaves that list as it was and shows nothing.
                        if (o instanceof BaseResponse) {
                            if (((BaseResponse) o).getErrorMessage().equals("")) {
                                List<Order> list = (List<Order>) ((BaseResponse) o).getInfos();
                                // setNewData replaces the whole list rather than appending.
                                orderAdapter.setNewData(list);
                            }
                        } else if (o instanceof BaseArrayResponse) {
                            if (((BaseArrayResponse) o).getErrorMessage().equals("")) {
                                List<MyTrade> list = ((BaseArrayResponse) o).getInfos();
                                userEnterOrderAdapter.setNewData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The lists keep whatever they showed before; only the spinner stops and a
                        // network-error toast appears.
                        stopSwip();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        stopSwip();
                    }
                });
    }

    /**
     * Called from both onError and onComplete; it changes the spinner only while it is spinning.
     */
    private void stopSwip() {
        if (swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    private void initRv() {
        // Stored in the field; vertical scrolling is off, as with the trade list.
        linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.addItemDecoration(new VSpaceItemDecoration(10, activity));
        rvOrder.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderAdapter(R.layout.item_order);
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_pay:
                        // Payment happens on ConfirmOrderActivity, which gets only the order id
                        // and is started for a result so a successful payment reloads this screen.
                        Intent intent2 = new Intent(activity, ConfirmOrderActivity.class);
                        intent2.putExtra("ordid", ((Order) adapter.getItem(position)).getOrdid());
                        startActivityForResult(intent2, 101);
                        break;
                    case R.id.btn_confirm:
                        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("示例平台")
                                .setContentText("确认到店？")
                                .setConfirmText("确认")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The visit confirmation sends token, userTel and ordid
                                        // only, with no user_id.
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("token", storage.get("token"));
                                        map.put("userTel", storage.get("user_tel"));
                                        map.put("ordid", ((Order) adapter.getItem(position)).getOrdid());
                                        RetrofitManager.getInstance()
                                                .confirmInStore(map)
                                                .compose(applySchedulers())
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        showDialog("正在提交...");
                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> baseResponse) {
                                                        String errorMessage = baseResponse.getErrorMessage();
                                                        if (errorMessage.equals("")) {
                                                            Toast.makeText(activity, "确认到店成功", Toast.LENGTH_SHORT).show();
                                                            // Reloads both lists instead of patching the row, so
                                                            // the new status comes from the server.
                                                            initDate();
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
                                                        sweetAlertDialog.dismiss();
                                                        dismissDialog();
                                                    }
                                                });
                                    }
                                }).show();
                        break;
                    case R.id.btn_detail:
                        // Only ordid is passed; MyOrderDetailActivity fetches the rest itself.
                        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
                        intent.putExtra("ordid", ((Order) adapter.getItem(position)).getOrdid());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initToolBar() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvTitle.setText("我的订单");
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Constans.PAY_SUCESS:
                initDate();
                break;
            default:
                break;
        }
    }
}
