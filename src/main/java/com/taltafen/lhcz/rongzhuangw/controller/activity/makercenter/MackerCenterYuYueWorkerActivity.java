package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.JsonBean;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.GetJsonDataUtil;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/*
 * describe：预约工人
 */
public class MackerCenterYuYueWorkerActivity extends BaseActivity {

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
    @BindView(R.id.civ_sjs_pic)
    CircleImageView civSjsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enter_from)
    TextView tvEnterFrom;
    @BindView(R.id.tv_sckj_name)
    TextView tvSckjName;
    @BindView(R.id.tv_gongling)
    TextView tvGongling;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_phone_sms)
    LinearLayout llPhoneSms;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;

    //工人名字
    private String enter_name;
    //工人标识
    private String enter_id;
    //工人电话
    private String enter_tel;
    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_SEND_MSG = 0x0004;

    private static final int VERIFY_CODE = 60;
    private int time = VERIFY_CODE;

    @Override
    protected void init() {
        initData();
        initToolBar();
        initlayout();
    }

    //如果已经登录隐藏
    private void initlayout() {
        if (storage != null) {
            if (storage.has("user_id")) {
                if (!TextUtils.isEmpty(storage.get("user_id")))
                    llPhoneSms.setVisibility(View.GONE);
            }
        }
    }

    private void initToolBar() {
        tvTitle.setText("工人");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void initData() {
        Intent intent = getIntent();
        enter_id = intent.getStringExtra("enter_id");
        enter_name = intent.getStringExtra("enter_name");
        enter_tel = intent.getStringExtra("enter_tel");
        tvName.setText(enter_name);
        tvEnterFrom.setText(intent.getStringExtra("enter_from"));
        tvSckjName.setText(intent.getStringExtra("gongzhong"));
        tvGongling.setText(intent.getStringExtra("gongling"));
        Glide.with(activity).load("https://www.decor.example" + intent.getStringExtra("sjs_pic")).into(civSjsPic);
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
                case MSG_SEND_MSG://计时
                    if (time > 0) {
                        time--;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_MSG, 1000);
                        tvSms.setText(time + "s");
                    } else {
                        time = VERIFY_CODE;
                        tvSms.setText("获取验证码");
                        tvSms.setClickable(true);
                    }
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

    @OnClick(R.id.iv_left)
    void close() {
        finish();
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

    //获取验证码
    @OnClick(R.id.tv_sms)
    void telCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_tel", phone);
        RetrofitManager.getInstance().bespeakTelCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getErrorNumber().equals("0")) {
                            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                            tvSms.setClickable(false);
                            mHandler.sendEmptyMessageDelayed(MSG_SEND_MSG, 1000);
                        } else {
                            Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //预约
    @OnClick(R.id.btn_yuyue)
    void yuyue() {
        String address = tvAddress.getText().toString();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString();
        String sms = etSms.getText().toString();
        if (!storage.has("user_id")) {//未登录情况
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)) {
                Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isMobile(phone)) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String notes = etNotes.getText().toString();
        Map<String, String> map = new HashMap<>();
        if (storage.has("user_id")) {//判断是否已登录
            map.put("user_id", storage.get("user_id"));
            map.put("user_tel", storage.get("user_tel"));
        } else {
            map.put("telCode", sms);
            map.put("user_tel", phone);
        }
        map.put("Tuser_name", name);
        map.put("enter_id", enter_id);
        map.put("enter_tel", enter_tel);
        map.put("trade_type", "2");
        map.put("trade_type_name", "工人");
        map.put("citychoice", address);
        map.put("notes", notes);
        RetrofitManager.getInstance().bespeakEnter(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showDialog("正在预约...");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getErrorMessage().equals("")) {
                    new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("家居服务")
                            .setContentText("预约成功，工人将会尽快和您联系!")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    setResult(4);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(activity, "预约失败", Toast.LENGTH_SHORT).show();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_yuyue_worker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
