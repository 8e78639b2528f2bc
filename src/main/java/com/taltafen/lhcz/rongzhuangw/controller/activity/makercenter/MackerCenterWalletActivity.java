/*
 * Shows the wallet: the balance, the frozen amount, their sum, and a list of withdrawal records,
 * all from the wallet request. init sets up the toolbar, then initView configures pull-to-refresh
 * and the list adapter, and then initData fetches. initView must run before initData, because
 * onNext feeds the adapter it creates. tixian opens the withdrawal screen for a result, and
 * onActivityResult reloads when that screen reports Constans.TIXIAN_SUCESS. mingxi opens the
 * details screen without waiting for a result.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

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

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.TiXianAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Wallet;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MackerCenterWalletActivity extends BaseActivity {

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
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_collecting_amount)
    TextView tvCollectingAmount;
    @BindView(R.id.tv_Amount_frozen)
    TextView tvAmountFrozen;
    @BindView(R.id.tv_zongzichang)
    TextView tvZongzichang;
    @BindView(R.id.rv_ali_count)
    RecyclerView rvAliCount;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Created in initView and refilled by every successful initData response.
     */
    private TiXianAdapter adapter;

    @Override
    protected void init() {
        initToolbar();
        initView();
        initData();
    }

    private void initView() {
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the whole wallet request.
                initData();
            }
        });
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its own rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAliCount.setLayoutManager(linearLayoutManager);
        rvAliCount.addItemDecoration(new BaseSpaceItemDecoration(0, 1, 0, 0, activity));
        // The adapter starts with no data until the first response calls setNewData.
        adapter = new TiXianAdapter(R.layout.item_tixian);
        rvAliCount.setAdapter(adapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Same request keys as the withdrawal screen; token comes from the stored enter_token.
        map.put("enter_id", storage.get("enter_id"));
        map.put("token", storage.get("enter_token"));
        map.put("enter_tel", storage.get("enter_tel"));
        RetrofitManager.getInstance().wallet(map).compose(applySchedulers()).subscribe(new Observer<BaseResponse<Wallet>>() {
            @Override
            public void onSubscribe(Disposable d) {
                swip.setRefreshing(true);
            }

            @Override
            public void onNext(BaseResponse<Wallet> walletBaseResponse) {
                String errorMessage = walletBaseResponse.getErrorMessage();
                // A non-empty error message leaves the current values in place and shows no toast.
                if (TextUtils.isEmpty(errorMessage)) {
                    Wallet infos = walletBaseResponse.getInfos();
                    String account_balance = infos.getAccount_info().getAccount_balance();
                    // An empty balance becomes "0.00", so the BigDecimal built below always gets a
                    // number; new BigDecimal("") would throw NumberFormatException.
                    if (TextUtils.isEmpty(account_balance)) {
                        account_balance = "0.00";
                    }
                    tvCollectingAmount.setText(account_balance);
                    String account_frozen = infos.getAccount_info().getAccount_frozen();
                    // The frozen amount gets the same default, so a wallet with both fields empty
                    // shows a total of 0.00.
                    if (TextUtils.isEmpty(account_frozen)) {
                        account_frozen = "0.00";
                    }
                    tvAmountFrozen.setText(account_frozen);
                    // The total is summed exactly, keeping the cents. Example: 12.50 + 0.00
                    // displays as 12.50.
                    BigDecimal total = new BigDecimal(account_balance).add(new BigDecimal(account_frozen));
                    // BigDecimal.toString keeps the larger scale of the two operands; for example,
                    // 12.5 + 0.00 shows as 12.50.
                    tvZongzichang.setText(total + "");
                    // setNewData replaces the whole list with the records from this response.
                    adapter.setNewData(infos.getTixian());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (swip.isRefreshing()) {
                    swip.setRefreshing(false);
                }
                Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (swip.isRefreshing()) {
                    swip.setRefreshing(false);
                }
            }
        });
    }

    private void initToolbar() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的钱包");
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_tixian)
    void tixian() {
        // Request code 201 is passed, but onActivityResult checks only the result code.
        startActivityForResult(new Intent(activity, MackerCenterTiXianActivity.class), 201);
    }

    @OnClick(R.id.tv_mingxi)
    void mingxi() {
        startActivity(new Intent(activity, MackerCenterWalletMXActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success code triggers a reload; leaving the withdrawal screen with its back
        // button sets no result and causes no reload.
        if (resultCode == Constans.TIXIAN_SUCESS) {
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the fields that init and its helpers use.
        ButterKnife.bind(this);
    }

}
