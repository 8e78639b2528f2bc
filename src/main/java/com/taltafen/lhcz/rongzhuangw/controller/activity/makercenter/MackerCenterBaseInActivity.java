package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.JsonBean;
import com.taltafen.lhcz.rongzhuangw.utils.GetJsonDataUtil;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;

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
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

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
    }

    private void initToolBar() {
        tvTitle.setText(getTypeTitle() + "入驻");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    //解析数据
    private void initJsonData() {
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(this, "province.json"));//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getCityList().get(c).getArea().get(d));
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    //解析json文件
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        showDialog("正在解析城市数据，请稍等...");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    dismissDialog();
                    showAddress();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(activity, "城市数据解析失败", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                    break;
            }
        }
    };

    //选择器
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2)
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3);
                tvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //显示地址
    @OnClick(R.id.tv_address)
    void showAddress() {
        closeKeyboard(tvAddress);
        if (isLoaded) {
            ShowPickerView();
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    //擅长领域
    @OnClick(R.id.ll_field)
    void chooseField() {
        Intent intent = new Intent(activity, MackerCenterFieldActivity.class);
        intent.putExtra("type", getInType());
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
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(field)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return null;
        }
        Intent intent = new Intent(activity, MackerCenterApplyforActivity.class);
        intent.putExtra("typeid", String.valueOf(getInType()));
        intent.putExtra("typetitle", getTypeTitle());
        intent.putExtra("enter_name", name);
        intent.putExtra("enter_tel", phone);
        intent.putExtra("citychoice", address);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择擅长领域返回
        if (resultCode == 107) {
            mCheckedPositon.clear();
            mCheckedPositon.addAll(data.getIntegerArrayListExtra("checkedPosition"));
            tvField.setText(data.getStringExtra("sckj"));
        }
        //入驻成功
        if (resultCode == 106) {
            finish();
        }
    }
}
