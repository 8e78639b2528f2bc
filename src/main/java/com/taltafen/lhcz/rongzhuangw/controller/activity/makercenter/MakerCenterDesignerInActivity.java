/*
 * Designer entry screen built on the MackerCenterBaseInActivity form. Next takes the Intent from
 * checkCommon(), requires both fee fields, then adds the tvField text as sckj_name plus min_fee
 * and max_fee, and starts the next screen with request code 301.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;

/*
 * describe：设计师入驻
 */
public class MakerCenterDesignerInActivity extends MackerCenterBaseInActivity {

    @BindView(R.id.et_min_fee)
    EditText etMinFee;
    @BindView(R.id.et_max_fee)
    EditText etMaxFee;

    @Override
    protected int getInType() {
        // Entry type code 1; the worker screen uses 2 and the repair screen 4.
        return 1;
    }

    @Override
    protected String getTypeTitle() {
        return "设计师";
    }

    @OnClick(R.id.btn_next)
    void next() {
        Intent intent = checkCommon();
        if (intent == null) {
            return;
        }
        String minFee = etMinFee.getText().toString();
        String maxFee = etMaxFee.getText().toString();
        // Only emptiness is checked: the fees are neither parsed nor compared, so a minimum above
        // the maximum still passes.
        if (TextUtils.isEmpty(minFee) || TextUtils.isEmpty(maxFee)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("sckj_name", tvField.getText().toString());
        intent.putExtra("min_fee", minFee);
        intent.putExtra("max_fee", maxFee);
        startActivityForResult(intent, 301);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maker_center_designer_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
