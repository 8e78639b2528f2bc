/*
 * Result screen that shows three strings from the intent, lmtitle, money and area, in its text
 * views, and closes when the OK button is pressed. It sends nothing back to the caller.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

public class CaculateResultActivity extends BaseActivity {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @Override
    protected void init() {
        // An extra missing from the intent comes back null, and its text view then shows empty
        // text.
        Intent intent = getIntent();
        String lmtitle = intent.getStringExtra("lmtitle");
        String money = intent.getStringExtra("money");
        String area = intent.getStringExtra("area");
        tvMoney.setText(money);
        tvPackage.setText(lmtitle);
        tvArea.setText(area);
    }

    @OnClick(R.id.btn_ok)
    void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculate_result;
    }
}
