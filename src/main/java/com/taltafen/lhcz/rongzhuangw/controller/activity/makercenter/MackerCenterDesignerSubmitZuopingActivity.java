package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.ZuoPingPicAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Base64Img;
import com.taltafen.lhcz.rongzhuangw.entity.DesignerCase;
import com.taltafen.lhcz.rongzhuangw.entity.JsonBean;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Base64Util;
import com.taltafen.lhcz.rongzhuangw.utils.GetJsonDataUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/*
 * describe：发布/修改作品
 * caozuo_type：Constans.FABU_ZUOPING 发布，Constans.XIUGAI_ZUOPING 修改（带 workID，用 designerCase 读出原作品）
 * 代码中没有发布/修改作品的接口，提交时只检查填写内容，然后返回 201 让作品列表刷新。
 */
public class MackerCenterDesignerSubmitZuopingActivity extends BaseActivity {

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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_rooms_name)
    EditText etRoomsName;
    @BindView(R.id.tv_fangwuleixing)
    TextView tvFangwuleixing;
    @BindView(R.id.ll_field)
    LinearLayout llField;
    @BindView(R.id.et_works_name)
    EditText etWorksName;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_mianji)
    EditText etMianji;
    @BindView(R.id.tv_shangchuang)
    TextView tvshangchaung;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    //操作类型
    private int caozuo_type;
    //作品id（修改时）
    private String workID;
    //作品图片
    private ZuoPingPicAdapter adapter;

    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    protected void init() {
        Intent intent = getIntent();
        caozuo_type = intent.getIntExtra("caozuo_type", Constans.FABU_ZUOPING);
        workID = intent.getStringExtra("workID");
        initToolBar();
        initRv();
        if (caozuo_type == Constans.XIUGAI_ZUOPING) {
            initData();
        }
    }

    private void initToolBar() {
        if (caozuo_type == Constans.XIUGAI_ZUOPING) {
            tvTitle.setText("修改作品");
        } else {
            tvTitle.setText("发布作品");
        }
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void initRv() {
        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ZuoPingPicAdapter(R.layout.item_zuoping_pic);
        rvPic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    baseAdapter.remove(position);
                }
            }
        });
    }

    //修改：读出原作品
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("worksId", workID);
        RetrofitManager.getInstance().designerCase(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DesignerCase>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<DesignerCase> response) {
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            DesignerCase designerCase = response.getInfos();
                            etWorksName.setText(designerCase.getWorks_name());
                            tvAddress.setText(designerCase.getCity_name());
                            etRoomsName.setText(designerCase.getRoom_info());
                            tvFangwuleixing.setText(designerCase.getFitment_style());
                            etMianji.setText(designerCase.getMj());
                            tvTime.setText(designerCase.getDesign_time());
                            etNotes.setText(designerCase.getBrief());
                            adapter.setNewData(designerCase.getPic());
                        } else {
                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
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

    @OnClick(R.id.iv_left)
    void back() {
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

    //设计风格
    @OnClick(R.id.tv_fangwuleixing)
    void chooseHouseType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("请选择设计风格");
        builder.setItems(Constans.HOUSE_TYPE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvFangwuleixing.setText(Constans.HOUSE_TYPE[which]);
            }
        });
        builder.show();
    }

    //设计时间
    @OnClick(R.id.tv_time)
    void chooseTime() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tvTime.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //上传图片
    @OnClick(R.id.tv_shangchuang)
    void shangchaung() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String imgPath = selectList.get(0).getCompressPath();
            Map<String, String> map = new HashMap<>();
            map.put("base64_string", "data:image/jpeg;base64," + Base64Util.imageToBase64(imgPath));
            RetrofitManager.getInstance().uploadImgBase64(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<Base64Img>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showDialog("上传图片中....");
                        }

                        @Override
                        public void onNext(BaseResponse<Base64Img> response) {
                            if (response.getErrorMessage().equals("")) {
                                adapter.addData(response.getInfos().getSavepath());
                            } else {
                                Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    //提交：没有发布/修改作品的接口，检查后返回 201
    @OnClick(R.id.btn_submit)
    void submit() {
        if (TextUtils.isEmpty(etWorksName.getText().toString())
                || TextUtils.isEmpty(tvAddress.getText().toString())
                || TextUtils.isEmpty(etRoomsName.getText().toString())
                || TextUtils.isEmpty(tvFangwuleixing.getText().toString())
                || TextUtils.isEmpty(etMianji.getText().toString())
                || TextUtils.isEmpty(tvTime.getText().toString())) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData().size() == 0) {
            Toast.makeText(activity, "请上传作品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(201);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_submit_zuoping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
