/*
 * Booking screen for one designer: it shows the designer details passed in the launching Intent,
 * lets the user pick a province-city-district address and a house type, and posts the booking
 * through RetrofitManager.bespeakEnter. The address data is parsed from the province.json asset on
 * a worker thread the first time the address field is tapped. mHandler runs on the main thread and
 * coordinates that load, the dialog around it and the SMS-code countdown. A stored non-empty
 * user_id hides the phone and code fields, and the request then carries the stored user_id and
 * user_tel; otherwise the user types a phone number, requests a code through telCode and sends
 * both with the booking.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import com.taltafen.lhcz.rongzhuangw.app.Constans;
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

public class MackerCenterYuYueDesignerActivity extends BaseActivity {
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
    @BindView(R.id.tv_sckj_name)
    TextView tvSckjName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fangwuleixing)
    TextView tvFangwuleixing;
    @BindView(R.id.ll_field)
    LinearLayout llField;
    @BindView(R.id.et_mianji)
    EditText etMianJi;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    /**
     * Three parallel picker levels filled by initJsonData: options2Items.get(p) holds the city
     * names of province p, and options3Items.get(p).get(c) holds the district names of city c in
     * that province, so the indices the picker returns address all three lists together.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the parse, MSG_LOAD_SUCCESS and
     * MSG_LOAD_FAILED end it, and MSG_SEND_MSG is one countdown tick.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_SEND_MSG = 0x0004;

    /**
     * Worker thread that runs initJsonData; it is never reset to null, so MSG_LOAD_DATA starts at
     * most one parse for the life of this screen.
     */
    private Thread thread;
    /**
     * Set on MSG_LOAD_SUCCESS; showAddress opens the picker directly only once this is true.
     */
    private boolean isLoaded = false;
    /**
     * Read from the Intent in initDesigner and sent unchanged as enter_id in the booking request.
     */
    private String enter_id;
    /**
     * Read from the Intent in initDesigner and sent unchanged as enter_tel in the booking request.
     */
    private String enter_tel;
    @BindView(R.id.ll_phone_sms)
    LinearLayout llPhoneSms;
    /**
     * Countdown length in one-second ticks; time starts here, counts down to 0 and is reset to
     * this value when the countdown ends.
     */
    private static final int VERIFY_CODE = 60;
    private int time = VERIFY_CODE;
    /**
     * Cleared by telCode when a code is sent, and set back by the last countdown tick.
     */
    private boolean isTimeOut = true;

    @Override
    protected void init() {
        initDesigner();
        initToolBar();
        initlayout();
    }

    /**
     * Hides the phone and code row only when storage holds a non-empty user_id. With no storage,
     * no key or an empty value, the row stays visible and yuyue requires a phone number and code.
     */
    private void initlayout() {
        if (storage != null) {
            if (storage.has("user_id")) {
                if (!TextUtils.isEmpty(storage.get("user_id"))) {
                    llPhoneSms.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initDesigner() {
        // Every extra is read as a String; a missing extra gives null, and setText then shows
        // empty text.
        Intent intent = getIntent();
        enter_id = intent.getStringExtra("enter_id");
        String enterName = intent.getStringExtra("enter_name");
        tvName.setText(enterName);
        String money = intent.getStringExtra("money");
        tvMoney.setText(money);
        enter_tel = intent.getStringExtra("enter_tel");
        String sckjName = intent.getStringExtra("sckj");
        tvSckjName.setText(sckjName);
        String sjsPic = intent.getStringExtra("sjs_pic");
        // The picture path from the Intent is appended to a fixed host to form the full image
        // address.
        Glide.with(activity).load("https://www.home-decor.example" + sjsPic).into(civSjsPic);
    }

    private void initToolBar() {
        tvTitle.setText("设计师");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /**
     * Runs on the worker thread. It turns the parsed provinces into the three picker levels,
     * adding one city list and one list of district lists per province, then posts
     * MSG_LOAD_SUCCESS. For example, a province with city A (districts x, y) and city B (no
     * districts) adds [A, B] to options2Items and [[x, y], [""]] to options3Items.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//读取 province.json 数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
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
                    // The placeholder gives every city at least one district entry, so the third
                    // index chosen in ShowPickerView always finds an element.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posting through mHandler moves the result back to the main thread, where the dialog and
        // the picker may be touched.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    //解析json文件
    public ArrayList<JsonBean> parseData(String result) {
        // Converts the JSON array text into JsonBean objects one element at a time with Gson. On
        // any exception it posts MSG_LOAD_FAILED and returns the elements added so far, which may
        // be none.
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

    /**
     * 选择城市
     */
    private void ShowPickerView() {// 弹出条件选择器
        // The picker reports three indices. The listener reads the name at each level from the
        // matching list and joins the names with hyphens, e.g. province 2, city 0, district 3
        // gives "province-city-district". A city whose only district is the empty placeholder
        // yields text ending in a hyphen.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Passing all three lists lets the second and third columns follow the selection made in
        // the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Created on the main thread, so every message, including those sent from the parse thread, is
     * handled there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The dialog stays up until MSG_LOAD_SUCCESS or MSG_LOAD_FAILED dismisses
                        // it.
                        showDialog("正在解析城市数据，请稍等...");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                }
                case MSG_LOAD_SUCCESS: {
                    // Marking the data loaded before calling showAddress makes it open the picker
                    // instead of posting MSG_LOAD_DATA again, so the tap that started the load
                    // ends with the picker on screen.
                    isLoaded = true;
                    dismissDialog();
                    showAddress();
                    break;
                }

                case MSG_LOAD_FAILED: {
                    Toast.makeText(activity, "城市数据解析失败", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
                break;
                case MSG_SEND_MSG://计时
                    // Each tick lowers time by one and schedules the next tick a second later, so
                    // tvSms reads 59s, 58s and so on down to 0s. The tick after 0s restores the
                    // label, makes it tappable again and resets time for the next request.
                    if (time > 0) {
                        time--;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_MSG, 1000);
                        tvSms.setText(time + "s");
                    } else {
                        time = VERIFY_CODE;
                        tvSms.setText("获取验证码");
                        tvSms.setClickable(true);
                        isTimeOut = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_yu_yue_designer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after the base class's onCreate returns; ButterKnife.bind fills every
        // @BindView field and wires the click handlers through
        // MackerCenterYuYueDesignerActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown ticks, which would otherwise keep this screen alive.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    @OnClick(R.id.tv_address)
    void showAddress() {
        closeKeyboard(tvAddress);
        if (isLoaded) {
            ShowPickerView();
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    @OnClick(R.id.tv_fangwuleixing)
    void chooseFangwuleixing() {

    }

    @OnClick(R.id.tv_sms)
    void telCode() {
        // Checks the phone number locally, then asks the server to send a code. Only a response
        // whose error number is "0" locks tvSms and starts the countdown; any other response, or
        // an error, just shows a toast.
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
                            isTimeOut = false;
                            // A second tap answered in the meantime keeps a single countdown.
                            mHandler.removeMessages(MSG_SEND_MSG);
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

    @OnClick(R.id.ll_field)
    void chooseHouse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("请选择房屋类型");
        builder.setItems(Constans.FWLX, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvFangwuleixing.setText(Constans.FWLX[which]);
            }
        });
        builder.show();
    }

    @OnClick(R.id.btn_yuyue)
    void yuyue() {
        String address = tvAddress.getText().toString();
        String fangwuleixing = tvFangwuleixing.getText().toString();
        String mianji = etMianJi.getText().toString();
        String name = etName.getText().toString();
        // Address, house type, area and name are required whether or not the user is logged in.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(fangwuleixing) || TextUtils.isEmpty(mianji) || TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString();
        String sms = etSms.getText().toString();
        // As in initlayout, only a non-empty user_id counts as logged in.
        if (TextUtils.isEmpty(storage.get("user_id"))) {//未登录情况

            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)) {
                Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }

            // The phone format is checked only when the user is not logged in, because a logged-in
            // user's stored number is sent instead.
            if (!StringUtils.isMobile(phone)) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String notes = etNotes.getText().toString();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(storage.get("user_id"))) {//判断是否已登录
            map.put("user_id", storage.get("user_id"));
            map.put("user_tel", storage.get("user_tel"));
        } else {
            map.put("telCode", sms);
            map.put("user_tel", phone);
        }
        map.put("Tuser_name", name);
        map.put("enter_id", enter_id);
        map.put("enter_tel", enter_tel);
        map.put("trade_type", "1");
        map.put("trade_type_name", "设计师");
        map.put("citychoice", address);
        map.put("notes", notes);
        map.put("house_type", fangwuleixing);
        map.put("house_mj", mianji);
        // showDialog runs in onSubscribe on the subscribing main thread before the request starts;
        // onComplete or onError dismisses it.
        RetrofitManager.getInstance().bespeakEnter(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showDialog("正在预约...");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Success here is judged by an empty error message, not by the error number that
                // telCode checks.
                if (response.getErrorMessage().equals("")) {
                    new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("示例平台")
                            .setContentText("预约成功，设计师将会尽快和您联系!")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Result code 4 is returned only on this success path, and the
                                    // screen closes only after the user confirms the dialog.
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

}
