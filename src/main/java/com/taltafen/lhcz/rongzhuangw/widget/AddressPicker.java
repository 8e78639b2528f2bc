/*
 * Loads the province, city and district tree from an asset once and shows it in a three-column
 * picker bound to one TextView. show either opens the picker or asks the handler to start loading.
 * The handler starts one background thread, which parses the JSON and builds three parallel lists.
 * On success the handler marks the data loaded and calls show again, which now opens the picker.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.JsonBean;
import com.taltafen.lhcz.rongzhuangw.utils.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 省市区选择器：第一次 show() 时在子线程解析 assets/province.json，之后弹出三级选择器，
 * 选中后把 "省-市-区" 写进 textView。
 */
public class AddressPicker {

    private BaseActivity activity;
    private TextView textView;

    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c) the
     * districts of city c; the picker relies on these indices lining up with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set when loading starts and never cleared, so a second show before loading ends starts no
     * second thread.
     */
    private Thread thread;
    /**
     * Set only by the handler after a successful load; it decides whether show opens the picker or
     * starts loading.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    public AddressPicker(BaseActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    //解析数据
    private void initJsonData() {
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(activity, "province.json"));//用Gson 转成实体
        options1Items = jsonBean;
        // Both inner lists get one entry per city, which keeps the second and third levels aligned
        // index for index.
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
                    // The placeholder gives each city one third-level row; picking it leaves the
                    // text ending in a dash.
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
    private ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // The asset must be a JSON array of province objects, and Gson maps each element to
            // JsonBean.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parsing stops at the first bad element, and the provinces read so far are returned.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * picker, where the dialog and picker calls then happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        activity.showDialog("正在解析城市数据，请稍等...");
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
                    activity.dismissDialog();
                    // Re-enters show, which now finds isLoaded true and opens the picker.
                    show();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(activity, "城市数据解析失败", Toast.LENGTH_SHORT).show();
                    activity.dismissDialog();
                    break;
            }
        }
    };

    //选择器
    private void ShowPickerView() {
        // A new picker is built on every show; tapping outside it does not close it.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With options 0, 1 and 2 the text is the first province's name, its second city
                // and that city's third district, joined by dashes.
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2)
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3);
                textView.setText(tx);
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

    /**
     * 收起键盘；数据已解析就弹出选择器，否则先解析（解析完再弹出）
     */
    public void show() {
        activity.closeKeyboard(textView);
        if (isLoaded) {
            ShowPickerView();
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }
}
