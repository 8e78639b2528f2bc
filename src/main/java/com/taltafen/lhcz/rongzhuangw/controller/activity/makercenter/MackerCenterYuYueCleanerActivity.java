/*
 * Lets a user book a cleaning or repair visit with a merchant whose name, origin, service text,
 * picture and phone arrive as intent extras. A tap on the address text parses a bundled
 * province/city/area JSON on a worker thread, passes the result back through mHandler, and then
 * opens a three-level picker whose choice fills the address text. The same handler runs the
 * cooldown of the SMS-code label once telCode gets a success reply. yuyue checks the form, builds
 * a request map that differs for stored and anonymous users, and posts it, while chooseField and
 * onActivityResult carry the selected positions to and from a field screen.
 */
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

public class MackerCenterYuYueCleanerActivity extends BaseActivity {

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
    //商家名字
    private String enter_name;
    private String enter_from;
    //商家标识
    private String enter_id;
    //商家电话
    private String enter_tel;
    //预约类型
    private String type;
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
    @BindView(R.id.et_xiangxi_address)
    EditText etXiangxiAddress;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.ll_field)
    LinearLayout llField;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.ll_phone_sms)
    LinearLayout llPhoneSms;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Index i holds the city names of province i in options1Items; the picker needs all three
     * lists aligned by index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Index [i][c] holds the area names of city c of province i; each such list has at least one
     * entry, an empty string when the city has none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created on the first MSG_LOAD_DATA and never reset, so the JSON is parsed at most once per
     * screen.
     */
    private Thread thread;
    /**
     * Set on the main thread only when MSG_LOAD_SUCCESS arrives; showAddress opens the picker only
     * once it is true.
     */
    private boolean isLoaded = false;
    //头像图片路径
    private String sjs_pic;
    //服务项目
    private String fwxm;
    /**
     * Message codes for mHandler: start parsing, parsing done, parsing failed, and one tick of the
     * SMS countdown.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_SEND_MSG = 0x0004;

    /**
     * Seconds the SMS label stays locked; time counts down from this value and is reset to it when
     * the countdown ends.
     */
    private static final int VERIFY_CODE = 60;
    private int time = VERIFY_CODE;
    private boolean isTimeOut = true;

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
        tvTitle.setText(enter_name);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /**
     * Missing extras come back as null; the picture path is appended to a fixed base address
     * before Glide loads it.
     */
    private void initData() {
        Intent intent = getIntent();
        enter_id = intent.getStringExtra("enter_id");
        enter_name = intent.getStringExtra("enter_name");
        enter_from = intent.getStringExtra("enter_from");
        fwxm = intent.getStringExtra("fwxm");
        sjs_pic = intent.getStringExtra("sjs_pic");
        enter_tel = intent.getStringExtra("enter_tel");
        type = intent.getStringExtra("type");
        tvName.setText(enter_name);
        tvEnterFrom.setText(enter_from);
        tvSckjName.setText(fwxm);
        Glide.with(activity).load("https://www.homedecor.example" + sjs_pic).into(civSjsPic);
    }

    //解析数据
    private void initJsonData() {
        //解析数据
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(this, "province.json"));//用Gson 转成实体
        //添加省份数据
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For such a city the picker label ends in a bare dash, for example "P-C-".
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
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Created with the activity on the main thread, so every case below runs there; the worker
     * thread only posts to it.
     */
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
                    // Marks the data loaded and calls showAddress again, which now opens the
                    // picker, so the user's first tap ends in the picker without a second tap.
                    isLoaded = true;
                    dismissDialog();
                    showAddress();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(activity, "城市数据解析失败", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                    break;
                case MSG_SEND_MSG:
                    // Each tick lowers time and schedules the next a second later; from 60 the
                    // label reads 59s, 58s down to 0s, and the tick after 0s restores the label
                    // and its clickability, so it stays locked about 61 seconds.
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
            }
        }
    };

    /**
     * Reads a JSON array and maps each object to JsonBean with Gson; on any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed before the error, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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

    //选择器
    private void ShowPickerView() {// 弹出选择器
        //创建对象
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            //选择回调
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2)
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3);
                tvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")//标题名
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//文字颜色
                .setContentTextSize(20)//字体大小
                .setOutSideCancelable(false)//点击外部不取消
                .build();//创建
        //关联显示数据
        pvOptions.setPicker(options1Items, options2Items, options3Items);//关联三个级别
        //显示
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

    @OnClick(R.id.tv_sms)
    void telCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobile(phone)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("user_tel", phone);
            RetrofitManager.getInstance().bespeakTelCode(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> data) {
                            if (data.getErrorNumber().equals("0")) {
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
                            // A network failure only shows a message; the label stays clickable so
                            // the user can try again.
                            Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @OnClick(R.id.btn_yuyue)
    void yuyue() {
        //选择的地址
        String addressSt = tvAddress.getText().toString();
        //姓名
        String nameSt = etName.getText().toString();
        //详细地址
        String addressDetail = etXiangxiAddress.getText().toString();
        if (TextUtils.isEmpty(addressSt) || TextUtils.isEmpty(nameSt) || TextUtils.isEmpty(addressDetail)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneSt = etPhone.getText().toString();
        String smsSt = etSms.getText().toString();
        // Phone and code are checked only when no non-empty user_id is stored, as in initlayout.
        if (TextUtils.isEmpty(storage.get("user_id"))) {
            if (TextUtils.isEmpty(phoneSt) || TextUtils.isEmpty(smsSt)) {
                Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            } else if (!StringUtils.isMobile(phoneSt)) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String notes = etNotes.getText().toString();
        Map<String, String> map = new HashMap<>();
        // A stored user is sent by id and stored phone with no code; an anonymous user sends the
        // typed phone and code instead.
        if (!TextUtils.isEmpty(storage.get("user_id"))) {
            map.put("user_id", storage.get("user_id"));
            map.put("user_tel", storage.get("user_tel"));
        } else {
            map.put("telCode", smsSt);
            map.put("user_tel", phoneSt);
        }
        map.put("Tuser_name", nameSt);
        map.put("enter_id", enter_id);
        map.put("enter_tel", enter_tel);
        // Only types "3" and "4" add a trade type; any other value sends neither key.
        if ("3".equals(type)) {
            map.put("trade_type", "3");
            map.put("trade_type_name", "保洁");
        }
        if ("4".equals(type)) {
            map.put("trade_type", "4");
            map.put("trade_type_name", "维修");
        }
        // The detailed address follows the picked area, so the merchant gets the full address.
        map.put("citychoice", addressSt + addressDetail);
        map.put("notes", notes);
        RetrofitManager.getInstance().bespeakEnter(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress dialog shown here is closed in onComplete or onError.
                showDialog("正在预约...");
            }

            @Override
            public void onNext(BaseResponse<String> data) {
                // Success here means an empty error message, unlike telCode, which checks the
                // error number.
                if (data.getErrorMessage().equals("")) {
                    new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("家居服务").setContentText("预约成功，设计师将会尽快和您联系!")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Result code 4 tells the starting screen that a booking was
                                    // made before this one closes.
                                    setResult(4);
                                    finish();
                                }
                            }).show();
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

    /**
     * Positions chosen on the field screen; sent to it on each open and replaced by the list it
     * returns.
     */
    private ArrayList<Integer> mCheckedPositon = new ArrayList<>();
    @OnClick(R.id.ll_field)
    void chooseField() {
        Intent intent = new Intent(activity, MackerCenterFieldActivity.class);
        // type must be a numeric string here; null or other text makes parseInt throw.
        intent.putExtra("type", Integer.parseInt(type));
        intent.putIntegerArrayListExtra("checkedPosition", mCheckedPositon);
        startActivityForResult(intent, 201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches test only resultCode, not request code 201; for CHOOSE_FEILD, data must be
        // non-null and carry both extras.
        if (resultCode == Constans.CHOOSE_FEILD) {
            String stringExtra = data.getStringExtra("sckj");
            mCheckedPositon.clear();
            mCheckedPositon.addAll(data.getIntegerArrayListExtra("checkedPosition"));
            tvFw.setText(stringExtra);
        }
        // ENTER_SUCESS from a started screen closes this one as well.
        if(resultCode==Constans.ENTER_SUCESS){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_yue_cleaner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated _ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown ticks, which would otherwise keep this screen alive.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
