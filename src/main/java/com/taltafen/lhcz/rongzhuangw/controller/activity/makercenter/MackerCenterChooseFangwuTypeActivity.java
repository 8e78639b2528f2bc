/*
 * Supplies its layout resource to BaseActivity and leaves init empty, so this class binds no views
 * and loads no data.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

/**
 * 选择房屋类型
 */
public class MackerCenterChooseFangwuTypeActivity extends BaseActivity {


    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_choose_fangwu_type;
    }


}
