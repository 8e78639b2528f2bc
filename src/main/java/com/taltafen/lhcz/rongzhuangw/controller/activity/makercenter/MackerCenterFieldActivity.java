/*
 * Shows a multi-select checklist built from one of four preset label arrays and hands the choice
 * back to the caller as an activity result. init() runs initData(), which picks the arrays from
 * the "type" extra and pre-checks the positions passed in, then initToolBar() and initRV(), which
 * fills the list. Taps flip entries in arrayChecked, the state that the click handler, close() and
 * onKeyDown() share. Leaving through the toolbar icon or the back key joins the checked labels
 * with commas and returns them, with their positions, under result code Constans.CHOOSE_FEILD.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.FieldAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Field;

import java.util.ArrayList;
import java.util.List;

public class MackerCenterFieldActivity extends BaseActivity {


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
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Each label array pairs by index with the boolean array after it. The two must keep the same
     * length, because initData() and close() index both with one counter.
     */
    public String[] DESIGNER_SCKJ = {"家居住宅", "别墅豪宅", "办公室", "会所", "餐厅", "酒店", "商业展示"};
    public boolean[] DESIGNER_SCKJ_CHECKED = {false, false, false, false, false, false, false};
    public String[] WOERKERS_SCKJ = {"工长", "泥瓦工", "油漆工", "水电工", "木工", "防水", "暖气", "装地板", "贴壁纸", "其他"};
    public boolean[] WOERKERS_SCKJ_CHECKED = {false, false, false, false, false, false, false, false, false, false};
    public String[] REPAIRMAN_SCKJ = {"油烟机维修", "洗衣机维修", "冰箱维修", "空调维修", "热水器维修", "管道疏通", "马桶维修", "换锁", "灯具安装", "换地板", "换地砖", "换吊顶", "换壁纸", "防水补漏", "墙面地板维修", "家居杂修", "空气质量检测", "甲醛检测", "除甲醛", "其他"};
    public boolean[] REPAIRMAN_SCKJ_CHECKED = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    public String[] CLEANER_SCKJ = {"日常保洁", "擦玻璃", "深度保洁", "新居开荒", "厨房保养", "卫生间保养", "家庭长期保洁", "皮质沙发保养", "地板打蜡", "月嫂", "育儿嫂", "保姆", "老人陪护", "家庭长期做饭", "催乳服务", "老人助洁", "临时看护", "家庭搬家", "油烟机清洗", "洗衣机清洗", "冰箱清洗", "空调清洗", "灶台清洗", "消毒柜清洗", "热水器清洗", "深度除螨", "其他"};
    public boolean[] CLEANER_SCKJ_CHECKED = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

    /**
     * Holds the "type" extra; only the values 1 to 4 select a label set in initData().
     */
    int sectionType;

    /**
     * Each points at one label array and its checked array. arrayChecked refers to the same array
     * object as the chosen *_CHECKED field, so taps write straight into that field.
     */
    private String[] arrayData;
    private boolean[] arrayChecked;

    @Override
    protected void init() {
        initData();
        initToolBar();
        initRV();
    }

    /**
     * Row models built once in initData(). Each Field copies the checked flag it had at startup,
     * and later taps do not update it.
     */
    private List<Field> data = new ArrayList<>();


    private void initData() {

        // Expects a "checkedPosition" list whose entries are valid indexes into the chosen array.
        // For example, type 2 with [0, 4] pre-checks the first and fifth of the ten WOERKERS_SCKJ
        // labels.
        sectionType = getIntent().getIntExtra("type", 0);
        ArrayList<Integer> pos = getIntent().getIntegerArrayListExtra("checkedPosition");
        switch (sectionType) {
            case 1:
                arrayData = DESIGNER_SCKJ;
                arrayChecked = DESIGNER_SCKJ_CHECKED;
                break;
            case 2:
                arrayData = WOERKERS_SCKJ;
                arrayChecked = WOERKERS_SCKJ_CHECKED;
                break;
            case 3:
                arrayData = CLEANER_SCKJ;
                arrayChecked = CLEANER_SCKJ_CHECKED;
                break;
            case 4:
                arrayData = REPAIRMAN_SCKJ;
                arrayChecked = REPAIRMAN_SCKJ_CHECKED;
                break;
        }
        if (pos.size() > 0) {
            for (int i = 0; i < pos.size(); i++) {
                arrayChecked[pos.get(i)] = true;
            }
        }
        // Builds one Field per label in array order, so a row's adapter position equals its index
        // in arrayData and arrayChecked; the click handler relies on this.
        for (int i = 0; i < arrayData.length; i++) {
            Field field = new Field();
            field.setChecked(arrayChecked[i]);
            field.setFeild(arrayData[i]);
            data.add(field);
        }

    }

    private void initRV() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                //重点控制这里
                //固定打死，想滑动都没得滑
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        adapter = new FieldAdapter(R.layout.item_field);

        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag for the tapped position and sets that row's CheckBox directly
                // rather than going through the adapter. The row's Field keeps its startup value.
                CheckBox rbField = view.findViewById(R.id.rb_field);
                arrayChecked[position] = !arrayChecked[position];
                rbField.setChecked(arrayChecked[position]);
            }
        });

        adapter.setNewData(data);

    }

    private FieldAdapter adapter;

    private void initToolBar() {
        tvTitle.setText("擅长领域");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_designer_field;
    }

    @OnClick(R.id.iv_left)
    void close() {

        // Collects checked indexes in ascending order and joins their labels, treating an empty
        // content as the first label. For example, WOERKERS_SCKJ with positions 0 and 4 checked
        // gives "工长,木工" and [0, 4]. With nothing checked, the result is "" and an empty list.
        ArrayList<Integer> arrayList = new ArrayList<>();

        String content = "";
        for (int i = 0; i < arrayChecked.length; i++) {
            if (arrayChecked[i]) {
                arrayList.add(i);
                if (TextUtils.isEmpty(content)) {
                    content += arrayData[i];
                } else {
                    content += "," + arrayData[i];
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("sckj", content);
        intent.putIntegerArrayListExtra("checkedPosition", arrayList);
        // The result code itself is CHOOSE_FEILD rather than RESULT_OK, so the caller has to test
        // for that value.
        setResult(Constans.CHOOSE_FEILD, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks close() to the left icon once the base onCreate has
        // returned.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the close() logic inline so the back key also returns the selection. The method
        // returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String content = "";
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (int i = 0; i < arrayChecked.length; i++) {
                if (arrayChecked[i]) {
                    arrayList.add(i);
                    if (TextUtils.isEmpty(content)) {
                        content += arrayData[i];
                    } else {
                        content += "," + arrayData[i];
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("sckj", content);
            intent.putIntegerArrayListExtra("checkedPosition", arrayList);
            setResult(Constans.CHOOSE_FEILD, intent);
            finish();
        }

        return false;
    }
}
