/*
 * Shows a repair company's details, all taken from Intent extras. init first copies the extras
 * into fields and fills the name, region, service and notes views and the avatar. It then titles
 * the toolbar with the name and wires the tabs. The two tabs switch between the notes text and the
 * evaluation text. The booking button forwards the same extras, plus a type of "4", to the booking
 * screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/*
 * describe：维修公司详情
 */

public class MackerCenterRepairDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sckj_name)
    TextView tvSckjName;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.btn_sheji)
    Button btnSheji;

    private String enter_id;
    private String enter_name;
    private String enter_from;
    private String fwxm;
    private String notes;
    private String sjs_pic;
    private String enter_tel;

    @Override
    protected void init() {
        // initData must run before initToolBar because the title uses enter_name, which initData
        // reads from the Intent.
        initData();
        initToolBar();
        initTab();
    }

    private void initData() {
        Intent intent=getIntent();
        enter_id=intent.getStringExtra("enter_id");
        enter_name=intent.getStringExtra("enter_name");
        enter_from=intent.getStringExtra("enter_from");
        fwxm=intent.getStringExtra("fwxm");
        notes=intent.getStringExtra("notes");
        sjs_pic=intent.getStringExtra("sjs_pic");
        enter_tel=intent.getStringExtra("enter_tel");

        tvName.setText(enter_name);
        tvAddress.setText(enter_from);
        tvSckjName.setText(fwxm);
        tvNotes.setText(notes);
        // The avatar path from the extra is appended to a fixed host prefix, so the extra holds a
        // path relative to that host.
        Glide.with(activity).load("https://www.decor.example"+sjs_pic).into(civSjsPic);
    }

    private void initTab() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the notes and hides the evaluation, and position 1 does the
                // reverse; any other position changes nothing. The listener fires only when the
                // tab changes, so it does not set the starting state.
                switch (tab.getPosition()){
                    case 0:
                        tvNotes.setVisibility(View.VISIBLE);
                        tvPingjia.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvNotes.setVisibility(View.GONE);
                        tvPingjia.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initToolBar(){
        tvTitle.setText(enter_name);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }

    //预约维修
    @OnClick(R.id.btn_sheji)
    void goSheJi(){
        // The booking screen receives the same values this screen got, so it needs no further
        // lookup. type is sent as the string "4", the number the entry forms use for repair.
        Intent intent=new Intent(activity,MackerCenterYuYueCleanerActivity.class);
        intent.putExtra("enter_id",enter_id);
        intent.putExtra("enter_name",enter_name);
        intent.putExtra("fwxm",fwxm);
        intent.putExtra("enter_from",enter_from);
        intent.putExtra("sjs_pic",sjs_pic);
        intent.putExtra("enter_tel",enter_tel);
        intent.putExtra("type","4");
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_repair_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
