/*
 * Shows the ecological service screen from its layout resource and nothing more, since init sets
 * up no views or data.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;

public class EcologicalServiceActivity extends BaseActivity {

    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecological_service;
    }


}
