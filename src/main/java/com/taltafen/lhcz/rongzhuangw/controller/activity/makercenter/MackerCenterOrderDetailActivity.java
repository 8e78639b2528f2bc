/*
 * Shows one order's details read from Intent extras: order number, user name, status, address,
 * note, and, for trade_type "1", the house type and area. init runs the toolbar setup and then
 * initData; both work on fields that ButterKnife.bind fills in onCreate. The status text depends
 * on both trade_status and user_type, and statuses "1" and "9" also hide the order-id row.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

public class MackerCenterOrderDetailActivity extends BaseActivity {

  @BindView(R.id.iv_left) ImageView ivLeft;
  @BindView(R.id.tv_left) TextView tvLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.rl_toolbar) RelativeLayout rlToolbar;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.tv_ordernumber) TextView tvOrdernumber;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.tv_house_type) TextView tvHouseType;
  @BindView(R.id.tv_mj) TextView tvMj;
  @BindView(R.id.tv_beizhu) TextView tvBeizhu;
  @BindView(R.id.tv_right) TextView tvRight;
  @BindView(R.id.ll_order_id)
  LinearLayout llOrderId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_macker_center_order_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and hooks back to the iv_left click; before this call the view
    // fields are null.
    ButterKnife.bind(this);
  }

  @Override
  protected void init() {
    initToolBar();
    initData();
  }

  private void initData() {
    Intent intent = getIntent();
    // A missing user_type extra counts as 1, so it takes the same branches as an explicit 1.
    int userType = intent.getIntExtra("user_type", 1);
    String tradeType = intent.getStringExtra("trade_type");
    //订单编号
    String trade_id = intent.getStringExtra("trade_id");
    tvOrdernumber.setText(trade_id);
    //用户名
    String tuserName = intent.getStringExtra("tuser_name");
    tvName.setText(tuserName);
    // 状态文字取决于 trade_status 和 user_type
    String trade_status = intent.getStringExtra("trade_status");
    // Switching on a String throws NullPointerException when trade_status is absent. A value
    // outside the listed cases leaves tvStatus with its layout text. Example: status "4" with the
    // default user_type 1 shows the waiting-for-delivery text.
    switch (trade_status) {
      //等待确认
      case "1":
        tvStatus.setText("等待确认");
        llOrderId.setVisibility(View.GONE);
        break;
      // 当 status == 2 时。 userType == 1 时显示已接单待付款
      //           userType == 0 时。 tradeType = 1 时显示预付款待支付，否则显示待支付
      case "2":
        // A user_type other than 0 or 1 sets no status text. When userType is 0, trade_type must
        // be non-null.
        if (userType == 1) {
          tvStatus.setText("已接单待付款");
        } else if (userType == 0) {
          if (tradeType.equals("1")) {
            tvStatus.setText("预付款待支付");
          } else {
            tvStatus.setText("待支付");
          }
        }
        break;
      // 当status = 3时。只显示 "尾款待支付"
      case "3":
        tvStatus.setText("尾款待支付");
        break;
      // 当 status = 4 时。 userType == 1 时 ，就是 等待交付，当 userType= 0 时 ，就是  已付款
      case "4":
        if (userType == 1) {
          tvStatus.setText("等待交付");
        } else if (userType == 0) {
          tvStatus.setText("已付款");
        }
        break;
      // 当 status = 5 时，当  userType == 1 时 ，就是已交付，当 userType= 0 时 ，就是  等待收货
      case "5":
        if (userType == 1) {
          tvStatus.setText("已交付");

        } else if (userType == 0) {
          tvStatus.setText("等待收货");
        }
        break;
      // 显示已完成
      case "6":
        tvStatus.setText("已完成");
        break;
      // 显示已取消
      case "9":
        tvStatus.setText("已取消");
        llOrderId.setVisibility(View.GONE);
        break;

    }
    //订单地址
    String cityChoice = intent.getStringExtra("city_choice");
    tvAddress.setText(cityChoice);
    //留言备注
    String notes = intent.getStringExtra("notes");
    tvBeizhu.setText(notes);


    //户型
    if (tradeType.equals("1")) {
      String house_type = intent.getStringExtra("house_type");
      tvHouseType.setText(house_type);
      //面积
      String house_mj = intent.getStringExtra("house_mj");
      // The area is shown with the square-metre sign appended; if house_mj is absent, the
      // concatenation yields the word null before the sign.
      tvMj.setText(house_mj + "㎡");

    } else if (!tradeType.equals("2") && !tradeType.equals("3") && tradeType.equals("4")) {

    }
  }

  private void initToolBar() {
    ivLeft.setVisibility(View.VISIBLE);
    ivLeft.setBackgroundResource(R.drawable.back);
    tvTitle.setText("我的订单");
  }

  @OnClick(R.id.iv_left)
  void back() {
    finish();
  }
}
