/*
 * Shows the account's orders in a pull-to-refresh list and lets the user act on an order through
 * the buttons in its row. Every request carries the same three values from storage: enter_id,
 * enter_token sent as token, and enter_tel. Each request runs on an IO thread and reports back on
 * the main thread. The row buttons open the detail screen, confirm an order with a price, change
 * the quoted price, or mark the order delivered, and each price or delivery action goes through a
 * dialog that sends one request. After a successful action the screen either reloads the whole
 * list or edits the tapped row in place. Every subscription is added to one CompositeDisposable,
 * which is disposed when the screen is destroyed.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.taltafen.lhcz.rongzhuangw.adpter.EnterAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.EnterOrder;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.MoneyTextWatcher;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MackerCenterOrderListActivity extends BaseActivity {
    /**
     * The toolbar and list views below stay null until ButterKnife.bind in onCreate fills them.
     */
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
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private LinearLayoutManager linearLayoutManager;
    private EnterAdapter enterAdapter;
    /**
     * Holds every request subscription made on this screen so that onDestroy can cancel all of
     * them at once. It is created with the activity, not in init.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back-arrow click from the current layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight, so none of the observers below runs
        // against the views of a destroyed screen.
        disposables.dispose();
    }

    @Override
    protected void init() {
        // initRv must run before initDate, because the load hands its result to enterAdapter,
        // which initRv creates.
        initToolBar();
        initRv();
        initDate();

        // A pull gesture reruns the same full load. No paging state is kept, so each refresh
        // replaces the whole list.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDate();
            }
        });
    }

    /**
     * Loads the whole order list and replaces the adapter's data. A response counts as a success
     * only when its error message is empty. Otherwise the list keeps its old rows and no message
     * is shown. This runs at start, on pull-to-refresh, and after a confirm or a final-fee change
     * succeeds.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("enter_id", storage.get("enter_id"));
        map.put("token", storage.get("enter_token"));
        map.put("enter_tel", storage.get("enter_tel"));
        // subscribeOn moves the request to an IO thread, and observeOn brings the callbacks back
        // to the main thread, where the spinner and adapter calls below must run.
        RetrofitManager.getInstance().enterOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<EnterOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel it. The spinner is
                        // switched on here as well, because the first load has no pull gesture to
                        // start it.
                        disposables.add(d);
                        swip.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseArrayResponse<EnterOrder> enterOrderBaseArrayResponse) {
                        if (TextUtils.isEmpty(enterOrderBaseArrayResponse.getErrorMessage())) {
                            // setNewData swaps in the full list, so rows from the previous load
                            // are dropped, not merged.
                            enterAdapter.setNewData(enterOrderBaseArrayResponse.getInfos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so the spinner has to be stopped
                        // here as well.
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
     * Turns the spinner off only when it is on. Both the error and the completion paths of the
     * load call this.
     */
    private void stopSwip() {
        if (swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    /**
     * Builds the vertical list and wires the row buttons. Each button case reads the tapped
     * order's fields first, and the dialogs keep these as captured final values, so they describe
     * the order as it was at the tap.
     */
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.addItemDecoration(new VSpaceItemDecoration(10, activity));

        rvOrder.setLayoutManager(linearLayoutManager);
        enterAdapter = new EnterAdapter(R.layout.item_enter_order);
        rvOrder.setAdapter(enterAdapter);
        // Child-view clicks are routed by view id, and an id that is not listed in the switch does
        // nothing.
        enterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // This is the order behind the tapped row. Its trade type and trade status decide
                // which fields the dialogs show and which request is sent.
                final EnterOrder enterOrder = (EnterOrder) adapter.getItem(position);
                final String tradeType = enterOrder.getTrade_type();
                final String tradeStatus = enterOrder.getTrade_status();
                final String trade_fee = enterOrder.getTrade_fee();
                final String advance = enterOrder.getAdvance();
                switch (view.getId()) {
                    case R.id.btn_detail://查看详情
                        // Passes the order's fields to the detail screen as extras. Only trade
                        // type "1" adds house_mj and house_type.
                        Intent intent = new Intent(activity, MackerCenterOrderDetailActivity.class);
                        intent.putExtra("trade_id", enterOrder.getTrade_id());
                        intent.putExtra("tuser_name", enterOrder.getTuser_name());
                        intent.putExtra("trade_status", enterOrder.getTrade_status());
                        intent.putExtra("trade_type", enterOrder.getTrade_type());
                        intent.putExtra("notes", enterOrder.getNotes());
                        intent.putExtra("city_choice", enterOrder.getCitychoice());
                        intent.putExtra("user_type", 0);
                        if (tradeType.equals("1")) {
                            intent.putExtra("house_mj", enterOrder.getHouse_mj());
                            intent.putExtra("house_type", enterOrder.getHouse_type());
                        } else if (tradeType.equals("2")) {

                        } else if (tradeType.equals("3")) {

                        } else if (tradeType.equals("4")) {

                        }
                        startActivity(intent);
                        break;
                    case R.id.btn_confirm://确认订单
                        // The confirm and the price-change actions use the same dialog layout. For
                        // any type other than "1", the advance and final-payment rows are hidden,
                        // which leaves only the total.
                        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.item_shejishi_confirm_orider, null);
                        final EditText ettotal = dialogView.findViewById(R.id.et_zongjia);
                        final EditText etadvance = dialogView.findViewById(R.id.et_yfk);
                        ettotal.addTextChangedListener(new MoneyTextWatcher(ettotal));
                        etadvance.addTextChangedListener(new MoneyTextWatcher(etadvance));
                        if (!tradeType.equals("1")) {
                            dialogView.findViewById(R.id.ll_yfk).setVisibility(View.GONE);
                            dialogView.findViewById(R.id.ll_wk).setVisibility(View.GONE);
                        }
                        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("请输入您的收费价格")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setCustomView(dialogView)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                        final String total = ettotal.getText().toString();
                                        // This local advance is read from the input and hides the
                                        // order's stored advance captured above, so every line
                                        // below uses the typed value.
                                        final String advance = etadvance.getText().toString();

                                        if (TextUtils.isEmpty(total)) {
                                            Toast.makeText(activity, "请填写总价", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // Only type "1" needs an advance, and the total may not be
                                        // below it. A total of 5000 with an advance of 6000 is
                                        // refused, while 6000 with 6000 passes because equal
                                        // values are allowed.
                                        if (tradeType.equals("1")) {
                                            if (TextUtils.isEmpty(advance)) {
                                                Toast.makeText(activity, "请填写预付款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            if (Double.valueOf(total) < Double.valueOf(advance)) {
                                                Toast.makeText(activity, "总价不能少于预付款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        Map<String, String> params = new HashMap<>();
                                        params.put("enter_id", storage.get("enter_id"));
                                        params.put("token", storage.get("enter_token"));
                                        params.put("enter_tel", storage.get("enter_tel"));
                                        // For type "1", ckNotD is "0" and the advance is sent with
                                        // it. For every other type, ckNotD is "1" and no advance
                                        // is sent.
                                        if (tradeType.equals("1")) {
                                            params.put("ckNotD", "0");
                                            params.put("advance", advance);
                                        } else {
                                            params.put("ckNotD", "1");
                                        }
                                        params.put("trade_fee", total);
                                        // Unlike the other actions, confirm identifies the order
                                        // by its id field under the key Tid, not by trade_id.
                                        params.put("Tid", enterOrder.getId());
                                        RetrofitManager.getInstance().tradeConfirm(params)
                                                .compose(applySchedulers())
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        // The progress dialog opens when the request
                                                        // subscribes, and both onError and onComplete close
                                                        // it.
                                                        disposables.add(d);
                                                        showDialog("正在提交...");
                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                                        String errorMsg = stringBaseResponse.getErrorMessage();
                                                        // Success reloads the whole list so that the
                                                        // confirmed order shows its new state from the
                                                        // server. A non-empty message is shown as it stands.
                                                        if (TextUtils.isEmpty(errorMsg)) {
                                                            initDate();
                                                        } else {
                                                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    // On error the progress dialog closes and a toast
                                                    // says so. The price dialog stays open, so the
                                                    // input can be submitted again.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        dismissDialog();
                                                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        // Closes the progress dialog and the price dialog
                                                        // once the request completes, whether the response
                                                        // reported success or carried an error message.
                                                        dismissDialog();
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                    }
                                });
                        dialog.show();
                        break;
                    case R.id.btn_xiugai://修改报价
                        // Which rows appear in the price-change dialog depends on type and status.
                        // Type "1" at status "2" keeps the total row and shows the advance row.
                        // Type "1" at status "3" hides the total and advance rows and shows only
                        // the final-payment row. Every other combination hides the advance and
                        // final-payment rows.
                        final View dialogView2 = LayoutInflater.from(activity).inflate(R.layout.item_shejishi_confirm_orider, null);
                        final EditText ettotal2 = dialogView2.findViewById(R.id.et_zongjia);
                        final EditText etadvance2 = dialogView2.findViewById(R.id.et_yfk);
                        final EditText etfinal = dialogView2.findViewById(R.id.et_wk);

                        ettotal2.addTextChangedListener(new MoneyTextWatcher(ettotal2));
                        etadvance2.addTextChangedListener(new MoneyTextWatcher(etadvance2));
                        etfinal.addTextChangedListener(new MoneyTextWatcher(etfinal));
                        if (tradeType.equals("1") && tradeStatus.equals("2")) {
                            dialogView2.findViewById(R.id.ll_yfk).setVisibility(View.VISIBLE);
                        } else {
                            dialogView2.findViewById(R.id.ll_yfk).setVisibility(View.GONE);
                        }
                        if (tradeType.equals("1") && tradeStatus.equals("3")) {
                            dialogView2.findViewById(R.id.ll_zongjia).setVisibility(View.GONE);
                            dialogView2.findViewById(R.id.ll_wk).setVisibility(View.VISIBLE);
                        } else {
                            dialogView2.findViewById(R.id.ll_wk).setVisibility(View.GONE);
                        }

                        // Prefills the current fee, and for type "1" the current advance, so the
                        // user edits the existing quote. At type "1" status "3", the hidden total
                        // field still holds this prefilled fee, and the total check below reads
                        // it.
                        if (!TextUtils.isEmpty(trade_fee)) {
                            ettotal2.setText(trade_fee);
                        }
                        if (tradeType.equals("1")) {
                            if (!TextUtils.isEmpty(advance)) {
                                etadvance2.setText(advance);
                            }
                        }
                        SweetAlertDialog dialog2 = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("请输入您的收费价格")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setCustomView(dialogView2)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                        // All three fields are read even when hidden, but only the
                                        // ones that the type and status make visible are checked
                                        // below.
                                        final String total = ettotal2.getText().toString();
                                        final String etAdvance = etadvance2.getText().toString();
                                        final String etFinal = etfinal.getText().toString();

                                        if (TextUtils.isEmpty(total)) {
                                            Toast.makeText(activity, "请填写总价", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // The checks follow the visible rows: the advance is
                                        // required at type "1" status "2", and the final payment
                                        // is required at type "1" status "3".
                                        if (tradeType.equals("1") && tradeStatus.equals("2")) {
                                            if (TextUtils.isEmpty(etAdvance)) {
                                                Toast.makeText(activity, "请填写预付款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        if (tradeType.equals("1") && tradeStatus.equals("3")) {
                                            if (TextUtils.isEmpty(etFinal)) {
                                                Toast.makeText(activity, "请填写尾款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        // This is the same rule as on confirm. At type "1" status
                                        // "2", a total of 3000 with an advance of 3500 is refused.
                                        if (tradeType.equals("1") && tradeStatus.equals("2")) {
                                            if (Double.valueOf(total) < Double.valueOf(etAdvance)) {
                                                Toast.makeText(activity, "总价不能少于预付款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        // Status "2" goes to changeFeeAdvance and updates the row
                                        // in place on success. Any other status goes to
                                        // changeFeeFinal and reloads the list.
                                        if (tradeStatus.equals("2")) {//如果现在报价修改状态是2，则修改预付款和费用，否则，只改费用
                                            Map<String, String> params = new HashMap<>();
                                            params.put("enter_id", storage.get("enter_id"));
                                            params.put("token", storage.get("enter_token"));
                                            params.put("enter_tel", storage.get("enter_tel"));
                                            if (tradeType.equals("1")) {
                                                params.put("advance", etAdvance);
                                                params.put("ckNotD", "0");
                                            } else {
                                                params.put("ckNotD", "1");
                                            }
                                            params.put("trade_fee", total);
                                            params.put("trade_id", enterOrder.getTrade_id());
                                            RetrofitManager.getInstance().changeFeeAdvance(params)
                                                    .compose(applySchedulers())
                                                    .subscribe(new Observer<BaseResponse<String>>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            disposables.add(d);
                                                            showDialog("正在提交...");
                                                        }

                                                        @Override
                                                        public void onNext(BaseResponse<String> stringBaseResponse) {
                                                            String errorMsg = stringBaseResponse.getErrorMessage();
                                                            if (TextUtils.isEmpty(errorMsg)) {
                                                                // Edits the tapped row's order in place instead of
                                                                // reloading. Type "1" gets the new advance, every
                                                                // type gets the new total, and then the list
                                                                // redraws.
                                                                EnterOrder order = (EnterOrder) adapter.getItem(position);
                                                                if (tradeType.equals("1")) {
                                                                    order.setAdvance(etAdvance);
                                                                }
                                                                order.setTrade_fee(total);
                                                                adapter.notifyDataSetChanged();
                                                            } else {
                                                                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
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
                                                            sweetAlertDialog.dismiss();
                                                        }
                                                    });

                                        } else {
                                            // For the final-fee change, type "1" sends the typed
                                            // final payment and other types send the total as
                                            // final_fee. Neither trade_fee nor advance is sent on
                                            // this path.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("enter_id", storage.get("enter_id"));
                                            params.put("token", storage.get("enter_token"));
                                            params.put("enter_tel", storage.get("enter_tel"));

                                            if (tradeType.equals("1")) {
                                                params.put("final_fee", etFinal);
                                            } else {
                                                params.put("final_fee", total);
                                            }

                                            params.put("trade_id", enterOrder.getTrade_id());
                                            RetrofitManager.getInstance().changeFeeFinal(params)
                                                    .compose(applySchedulers())
                                                    .subscribe(new Observer<BaseResponse<String>>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            disposables.add(d);
                                                            showDialog("正在提交...");
                                                        }

                                                        @Override
                                                        public void onNext(BaseResponse<String> stringBaseResponse) {
                                                            String errorMessage = stringBaseResponse.getErrorMessage();
                                                            if (TextUtils.isEmpty(errorMessage)) {
                                                                // Success reloads the whole list so that the row
                                                                // shows the server's state after the change.
                                                                initDate();
                                                            } else {
                                                                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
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
                                                            sweetAlertDialog.dismiss();
                                                        }
                                                    });
                                        }
                                    }
                                });
                        dialog2.show();
                        break;
                    case R.id.btn_confirm_jiaofu://确认交付
                        // Delivery needs only a yes-or-no confirmation and the order's trade_id.
                        // No prices are sent.
                        SweetAlertDialog dialog1 = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("示例平台")
                                .setContentText("确认交付？")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                        Map<String, String> params = new HashMap<>();
                                        params.put("enter_id", storage.get("enter_id"));
                                        params.put("token", storage.get("enter_token"));
                                        params.put("enter_tel", storage.get("enter_tel"));
                                        params.put("trade_id", enterOrder.getTrade_id());
                                        RetrofitManager.getInstance().confirmDelivery(params)
                                                .compose(applySchedulers())
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        disposables.add(d);
                                                        showDialog("正在交付...");
                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                                        String errorMessage = stringBaseResponse.getErrorMessage();
                                                        if (TextUtils.isEmpty(errorMessage)) {
                                                            // On success the row is marked with status "5"
                                                            // locally and redrawn, without reloading the list.
                                                            enterAdapter.getItem(position).setTrade_status("5");
                                                            enterAdapter.notifyDataSetChanged();


                                                        } else {
                                                            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        dismissDialog();
                                                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        // Closes the progress dialog and the confirmation
                                                        // dialog once the request completes.
                                                        dismissDialog();
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                    }
                                });
                        dialog1.show();
                        break;
                }
            }
        });
    }

    /**
     * Shows the back arrow on the left and sets the title. The other toolbar views keep whatever
     * the layout gives them.
     */
    private void initToolBar() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvTitle.setText("我的订单");
    }

    /**
     * Wired to the back arrow by the view binding, and finishing the activity closes this screen.
     */
    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    /**
     * Names the layout that must contain every view bound above. The binding fails if any of them
     * is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_order_list;
    }
}
