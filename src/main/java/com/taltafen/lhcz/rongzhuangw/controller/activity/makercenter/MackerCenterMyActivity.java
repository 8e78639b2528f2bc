/*
 * Builds the personal page: it shows the stored name and portrait when a token is present. Three
 * entries open further screens only when a token is stored; otherwise they show a prompt and fall
 * back to login(). The key-value store "storage" is the shared state: "enter_token" marks a
 * signed-in user, and "enter_name" and "enter_thum" feed the header. login() starts either the
 * user-center screen or the login screen for a result, and onActivityResult() updates the header
 * from the returned result code.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterMyActivity extends BaseActivity {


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

    @BindView(R.id.ci_portrait)
    CircleImageView ciPortrait;
    @BindView(R.id.rl_login)
    LinearLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_red_tip)
    TextView tvRedTip;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_zuoping)
    LinearLayout llMyZuoping;
    @BindView(R.id.ll_my_qianbao)
    LinearLayout llMyQianbao;
    @BindView(R.id.ll_my_pingjia)
    LinearLayout llMyPingjia;

    private String enter_thum;

    @Override
    protected void init() {

        initToolbar();
        initView();

    }

    private void initView() {

        // Header text and portrait come from storage only when a token is stored; otherwise the
        // layout defaults stay. The portrait address is a fixed host followed by the stored path.
        if (storage != null && storage.has("enter_token")) {

            tvLogin.setText(storage.get("enter_name"));
            Glide.with(activity).load("https://www.homedecor.example" + storage.get("enter_thum")).into(ciPortrait);

        }

    }

    private void initToolbar() {

        // No back icon on this screen; the right icon only receives a drawable here.
        ivLeft.setVisibility(View.GONE);
        tvTitle.setText("我的");
        ivRight.setBackgroundResource(R.drawable.service);
    }
    @OnClick(R.id.rl_login)
    void login(){
        // Both branches pass user_type 0 and request code 101. The answer arrives in
        // onActivityResult(), which looks only at the result code.
        if (storage != null && storage.has("enter_token")) {
            Intent intent = new Intent(activity, UserCenterActivity.class);
            intent.putExtra("user_type", 0);
            startActivityForResult(intent,101);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("user_type", 0);
            startActivityForResult(intent,101);
        }
    }

    @OnClick(R.id.ll_my_order)
    void myOrder(){
        // Without a token, shows a prompt and calls login(), which opens the login screen because
        // no token is stored.
        if (!storage.has("enter_token")){
            Toast.makeText(activity, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
            return;
        }
        startActivity(new Intent(activity,MackerCenterOrderListActivity.class));
    }

    @OnClick(R.id.ll_my_zuoping)
    void myZuoping(){
        if (!storage.has("enter_token")){
            Toast.makeText(activity, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
            return;
        }

        startActivity(new Intent(activity,MackerCenterDesignerZuoPingListActivity.class));
    }

    @OnClick(R.id.ll_my_qianbao)
    void myQianbao(){
            if (!storage.has("enter_token")){
                Toast.makeText(activity, "请先登陆～", Toast.LENGTH_SHORT).show();
                login();
                return;
            }
            startActivity(new Intent(activity,MackerCenterWalletActivity.class));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_user_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and the click handlers once the base onCreate has returned.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode, not requestCode, so any child screen that returns LOGIN_SUCESS
        // or LOGOUT_SUCESS updates the header. Login re-reads the name and portrait from storage;
        // logout restores the default portrait and the prompt text. Other codes leave the header
        // unchanged.
        switch (resultCode){
            case Constans.LOGIN_SUCESS:
                Glide.with(activity).load("https://www.homedecor.example" + storage.get("enter_thum")).into(ciPortrait);
                tvLogin.setText(storage.get("enter_name"));
                break;
            case Constans.LOGOUT_SUCESS:
                Glide.with(activity).load(R.drawable.icon_v3_default_portrait).into(ciPortrait);
                tvLogin.setText("点击登陆示例平台账号");
                break;
        }
    }
}
