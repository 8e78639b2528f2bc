/*
 * Shows a result screen with a toolbar and a next button. Every way out, whether the left icon,
 * the next button or the back key, ends the screen with result code Constans.ENTER_SUCESS and no
 * data intent.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

public class MackerCenterInResultActivity extends BaseActivity {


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
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Only the toolbar needs setting up; the screen holds no other state.
     */
    @Override
    protected void init() {
        initToolBar();


    }

    private void initToolBar() {
        tvTitle.setText("入驻申请");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_designerin_result;
    }

    /**
     * Bound to both the toolbar icon and the next button.
     */
    @OnClick({R.id.iv_left, R.id.btn_next})
    void close() {

        setResult(Constans.ENTER_SUCESS);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key ends the screen through the same close() path. False is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }

        return false;
    }
}
