/*
 * Shared base screen for the entry-application forms. It collects a name, a phone number, a region
 * through an AddressPicker tied to tvAddress, and a specialty picked on a separate selection
 * screen. checkCommon validates these fields and builds the Intent for the apply screen. Each
 * subclass supplies its type number and title, and its next() extends that Intent with its own
 * extras. mCheckedPositon keeps the chosen specialty positions so that reopening the selection
 * screen restores the earlier picks, and onActivityResult either updates the specialty or closes
 * the form.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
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
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;
import com.taltafen.lhcz.rongzhuangw.widget.AddressPicker;

import java.util.ArrayList;

/*
 * describe：入驻表单公用部分（设计师、工人、保洁、维修）
 * 姓名、电话、所在地区（省市区选择器）、擅长领域（MackerCenterFieldActivity），下一步进入 MackerCenterApplyforActivity。
 * 子类给出入驻类型、布局，以及 next() 里各类型自己的参数。
 */
public abstract class MackerCenterBaseInActivity extends BaseActivity {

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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.ll_field)
    LinearLayout llField;
    @BindView(R.id.btn_next)
    Button btnNext;

    //省市区
    private AddressPicker addressPicker;

    //擅长领域已选位置
    private ArrayList<Integer> mCheckedPositon = new ArrayList<>();

    /**
     * 入驻类型：1 设计师，2 工人，3 保洁，4 维修（同 MackerCenterFieldActivity 的 type 和 MackerCenterApplyforActivity 的 typeid）
     */
    protected abstract int getInType();

    /**
     * 入驻类型名称，作为 typetitle 传给 MackerCenterApplyforActivity
     */
    protected abstract String getTypeTitle();

    @Override
    protected void init() {
        initToolBar();
        addressPicker = new AddressPicker(this, tvAddress);
    }

    private void initToolBar() {
        // The title is the subclass's type title followed by 入驻, so the cleaner form shows 保洁入驻.
        tvTitle.setText(getTypeTitle() + "入驻");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    //显示地址
    @OnClick(R.id.tv_address)
    void showAddress() {
        addressPicker.show();
    }

    //擅长领域
    @OnClick(R.id.ll_field)
    void chooseField() {
        Intent intent = new Intent(activity, MackerCenterFieldActivity.class);
        intent.putExtra("type", getInType());
        // Passing the current positions lets the selection screen start from the earlier picks; on
        // the first visit the list is empty.
        intent.putIntegerArrayListExtra("checkedPosition", mCheckedPositon);
        startActivityForResult(intent, 201);
    }

    /**
     * 下一步（btn_next），子类检查本类型的参数后进入 MackerCenterApplyforActivity
     */
    abstract void next();

    /**
     * 检查姓名、电话、地区、擅长领域；通过则返回带公共参数的 MackerCenterApplyforActivity 的 Intent，否则提示并返回 null
     */
    protected Intent checkCommon() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = tvAddress.getText().toString();
        String field = tvField.getText().toString();
        // All four values are required. A value made only of spaces is not empty to
        // TextUtils.isEmpty, so it passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(field)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return null;
        }
        Intent intent = new Intent(activity, MackerCenterApplyforActivity.class);
        // typeid is sent as a string, so the cleaner form's 3 becomes "3".
        intent.putExtra("typeid", String.valueOf(getInType()));
        intent.putExtra("typetitle", getTypeTitle());
        intent.putExtra("enter_name", name);
        intent.putExtra("enter_tel", phone);
        // Specialty is not added here; each subclass puts it under its own key, as the cleaner
        // form does with fwxm.
        intent.putExtra("citychoice", address);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择擅长领域返回
        if (resultCode == Constans.CHOOSE_FEILD) {
            mCheckedPositon.clear();
            // The old positions are replaced rather than merged, so the list always matches the
            // latest selection.
            mCheckedPositon.addAll(data.getIntegerArrayListExtra("checkedPosition"));
            tvField.setText(data.getStringExtra("sckj"));
        }
        //入驻成功
        if (resultCode == Constans.ENTER_SUCESS) {
            finish();
        }
    }
}
