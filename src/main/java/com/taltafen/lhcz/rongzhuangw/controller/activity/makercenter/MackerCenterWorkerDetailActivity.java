/*
 * Shows one worker's profile from values passed in the launching Intent and lets the user open
 * MackerCenterYuYueWorkerActivity with those values. init reads the extras into fields and onto
 * the views, then titles the toolbar with the name, then hooks a TabLayout that switches between
 * the notes text and the pingjia text. The fields read from the Intent are shared by initData,
 * initToolBar and goSheJi.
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

public class MackerCenterWorkerDetailActivity extends BaseActivity {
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
  @BindView(R.id.tv_gongling)
  TextView tvGongLing;
  @BindView(R.id.btn_sheji)
  Button btnSheji;
  private String enter_id;
  private String enter_name;
  private String enter_from;
  private String gongzhong;
  private String gongling;
  private String notes;
  private String sjs_pic;
  private String enter_tel;

  @Override
  public int getLayoutId() {
    return R.layout.activity_macker_center_worker_detail;
  }

  @Override
  protected void init() {
    // initData runs first because initToolBar titles the screen with enter_name, which is set only
    // there.
    initData();
    initToolBar();
    initTab();
  }

  private void initData() {
    Intent intent = getIntent();
    // A missing extra leaves its field null, and setText then shows empty text.
    enter_id = intent.getStringExtra("enter_id");
    enter_name = intent.getStringExtra("enter_name");
    enter_from = intent.getStringExtra("enter_from");
    gongzhong = intent.getStringExtra("gongzhong");
    gongling = intent.getStringExtra("gongling");
    notes = intent.getStringExtra("notes");
    sjs_pic = intent.getStringExtra("sjs_pic");
    enter_tel = intent.getStringExtra("enter_tel");
    tvName.setText(enter_name);
    tvAddress.setText(enter_from);
    tvSckjName.setText(gongzhong);
    tvGongLing.setText(gongling);
    tvNotes.setText(notes);
    // The image path from the Intent is appended to a fixed host; under Java string concatenation,
    // a null sjs_pic becomes the text null in that address.
    Glide.with(activity).load("https://www.decor.example" + sjs_pic).into(civSjsPic);
  }

  private void initTab() {
    tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the notes and hides pingjia, and position 1 does the reverse; any other
        // position leaves both views as they are.
        switch (tab.getPosition()) {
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

      // Unselecting and reselecting need no action, because each selection sets the visibility of
      // both views itself.
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void initToolBar() {
    // Relies on enter_name having been read in initData; if called earlier, the title would be
    // null.
    tvTitle.setText(enter_name);
    ivLeft.setVisibility(View.VISIBLE);
    ivLeft.setBackgroundResource(R.drawable.back);
  }

  @OnClick(R.id.iv_left)
  void close() {
    finish();
  }

  @OnClick(R.id.btn_sheji)
  void goSheJi() {
    // Forwards seven of the stored values under the same keys they arrived with; notes is not
    // passed on.
    Intent intent = new Intent(activity, MackerCenterYuYueWorkerActivity.class);
    intent.putExtra("enter_id", enter_id);
    intent.putExtra("enter_name", enter_name);
    intent.putExtra("gongzhong",gongzhong);
    intent.putExtra("gongling",gongling);
    intent.putExtra("enter_from", enter_from);
    intent.putExtra("sjs_pic", sjs_pic);
    intent.putExtra("enter_tel", enter_tel);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated fields and the close and goSheJi handlers after super.onCreate returns.
    ButterKnife.bind(this);
  }
}
