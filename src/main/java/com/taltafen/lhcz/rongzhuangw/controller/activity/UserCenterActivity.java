/*
 * Account page that lists address, profile, password and logout entries and sends each tap to its
 * own screen or action. The user_type extra decides which entries show and which logout path runs.
 * With 0, the address and profile rows are hidden and logout clears the enter_ keys. With 1,
 * logout clears the normal user keys and removes the push alias when a user_id is stored. Either
 * logout path, when storage exists, reports LOGOUT_SUCESS to the caller and closes the page, and a
 * successful profile edit is passed back as this page's result.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UserCenterActivity extends BaseActivity {
    /**
     * Taken from the launching intent, defaulting to 1 when absent. It is also forwarded to the
     * password screen, and any value other than 0 or 1 makes the logout button do nothing.
     */
    private int user_type;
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
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.tv_my_info)
    TextView tvMyInfo;
    @BindView(R.id.tv_my_pwd)
    TextView tvMyPwd;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        initToolBar();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra reads as 1, so every row stays visible unless a caller passes 0
        // explicitly.
        user_type = intent.getIntExtra("user_type", 1);
        if (user_type == 0) {
            llMyAddress.setVisibility(View.GONE);
            llMyInfo.setVisibility(View.GONE);
        }
    }

    private void initToolBar() {
        tvTitle.setText("我的账户");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }


    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    @OnClick(R.id.tv_my_address)
    void address() {
        Intent intent = new Intent(activity, ShippingAdressActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_my_info)
    void info() {
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        // Request code 101 is matched in onActivityResult below to recognise the profile screen's
        // reply.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 个人信息修改成功(103)交给打开本页的“我的”页，刷新用户名
        if (requestCode == 101 && resultCode == Constans.UPDATE_PERSONAL_INFO_SUCESS) {
            // This only records the result, which reaches the caller when this page later
            // finishes; a logout afterwards overwrites it with LOGOUT_SUCESS.
            setResult(resultCode);
        }
    }

    @OnClick(R.id.tv_my_pwd)
    void amendPwd() {
        Intent intent = new Intent(activity, AmendPwdActivity.class);
        intent.putExtra("user_type", user_type);
        startActivity(intent);
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        switch (user_type) {
            case 0:
                logoutEnter();
                break;
            case 1:
                logoutNomal();
                break;
        }
    }

    /**
     * 清除enter登录信息后登出
     */
    private void logoutEnter() {
        // Without storage nothing is cleared and the page stays open, so no logout result is sent.
        if (storage == null) {
            return;
        }
        if (storage.has("enter_token")) {
            storage.remove("enter_token");
        }
        if (storage.has("enter_id")) {
            storage.remove("enter_id");
        }
        if (storage.has("enter_tel")) {
            storage.remove("enter_tel");
        }
        if (storage.has("enter_name")) {
            storage.remove("enter_name");
        }
        if (storage.has("enter_type")) {
            storage.remove("enter_type");
        }
        setResult(Constans.LOGOUT_SUCESS);
        finish();
    }

    /**
     * 普通用户登出
     */
    private void logoutNomal() {
        if (storage == null) {
            return;
        }
        if (storage.has("token")) {
            storage.remove("token");
        }
        if (storage.has("user_id")) {
            //删除alias
            PushAgent.getInstance(activity).removeAlias("taltafen" + storage.get("user_id") + storage.get(""), "taltafen", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
            storage.remove("user_id");
        }
        if (storage.has("user_tel")) {
            storage.remove("user_tel");
        }
        if (storage.has("user_name")) {
            storage.remove("user_name");
        }
        if (storage.has("addressId")) {
            storage.remove("addressId");
        }
        if (storage.has("has_alias")) {
            storage.remove("has_alias");
        }
        // The result is set before finish so the caller receives it when this page closes.
        setResult(Constans.LOGOUT_SUCESS);
        finish();
    }
}
