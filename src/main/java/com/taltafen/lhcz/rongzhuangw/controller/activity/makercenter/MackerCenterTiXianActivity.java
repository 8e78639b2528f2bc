/*
 * Lets the user request a withdrawal from the maker-center account. initView sends the stored
 * enter_id, token and enter_tel to withdrawalsView and shows the returned amount in tvMoney;
 * pull-to-refresh repeats that request. tixian checks the typed amount against tvMoney and checks
 * the phone number, then posts the request to doWithdrawals. On success a confirmation dialog sets
 * the result Constans.TIXIAN_SUCESS and finishes, and the wallet screen reloads its data when it
 * sees that code.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;
import com.taltafen.lhcz.rongzhuangw.widget.MoneyTextWatcher;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MackerCenterTiXianActivity extends BaseActivity {

    /**
     * These fields are filled by MackerCenterTiXianActivity_ViewBinding and set back to null by
     * its unbind.
     */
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
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_txje)
    EditText etTxje;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @Override
    protected void init() {
        // The toolbar is set up first, then the amount request starts, then the refresh and input
        // listeners are attached.
        initToolbar();
        initView();
        initData();
    }

    private void initData() {
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initView loads the withdrawable amount
                initView();
            }
        });
        // MoneyTextWatcher is attached to the amount field that tixian later parses with
        // Float.valueOf.
        etTxje.addTextChangedListener(new MoneyTextWatcher(etTxje));
    }

    private void initView() {
        // The request is keyed by values from storage; token is read from the enter_token entry.
        Map<String, String> map = new HashMap<>();
        map.put("enter_id", storage.get("enter_id"));
        map.put("token", storage.get("enter_token"));
        map.put("enter_tel", storage.get("enter_tel"));
        RetrofitManager.getInstance().withdrawalsView(map).compose(applySchedulers()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The refresh spinner shows for the whole request and is hidden in onError or
                // onComplete.
                swip.setRefreshing(true);
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                String errorMessage = stringBaseResponse.getErrorMessage();
                // An empty error message means success, and the string in infos is shown
                // unchanged; tixian later parses this text as the upper limit.
                if (TextUtils.isEmpty(errorMessage)) {
                    tvMoney.setText(stringBaseResponse.getInfos());
                } else {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is hidden only if it is still showing, on both the failure and the
                // completion path.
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
        tvTitle.setText("提现");
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.btn_tixian)
    void tixian() {
        // An empty amount is rejected before any parsing takes place.
        if (TextUtils.isEmpty(etTxje.getText().toString())) {
            Toast.makeText(activity, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both texts go through Float.valueOf, which throws NumberFormatException on text that is
        // not a number. Example: tvMoney "100.00" and input "150" give 150 > 100, so a toast
        // appears and nothing is sent; an input equal to the limit passes.
        Float money = Float.valueOf(tvMoney.getText().toString());
        Float je = Float.valueOf(etTxje.getText().toString());
        if (je > money) {
            Toast.makeText(activity, "提现金额大于可提现金额！", Toast.LENGTH_SHORT).show();
        } else {
            // Only the phone number is validated, with StringUtils.isMobile; the real name is sent
            // as typed.
            if (!StringUtils.isMobile(etPhone.getText().toString())) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("enter_id", storage.get("enter_id"));
                map.put("token", storage.get("enter_token"));
                // Unlike initView, enter_tel here comes from the phone the user typed, not from
                // storage.
                map.put("enter_tel", etPhone.getText().toString());
                map.put("fee", etTxje.getText().toString());
                map.put("real_name", etName.getText().toString());
                RetrofitManager.getInstance().doWithdrawals(map).compose(applySchedulers()).subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens on subscribe and is closed by dismissDialog in
                        // onError or onComplete.
                        showDialog("正在提交");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        String errorMessage = stringBaseResponse.getErrorMessage();
                        if (TextUtils.isEmpty(errorMessage)) {
                            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("示例平台")
                                    .setConfirmText("确认")
                                    .setContentText("申请提现提交成功，请等待工作人员审核。")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // The result is set before finish, so the caller's
                                            // onActivityResult receives TIXIAN_SUCESS and reloads.
                                            setResult(Constans.TIXIAN_SUCESS);
                                            activity.finish();
                                        }
                                    })
                                    .show();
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
                    }
                });
            }
        }
    }

    @OnClick(R.id.iv_left)
    void back() {
        // Leaves without setting a result, so the wallet screen does not reload.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_ti_xian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @BindView fields that the other methods
        // use.
        ButterKnife.bind(this);
    }
}
