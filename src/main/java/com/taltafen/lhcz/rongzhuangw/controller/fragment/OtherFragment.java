/*
 * Fragment whose only behaviour is to give BaseFragment the fragment_other layout id through
 * getLayotId.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseFragment;

/**
 * OtherActivity 放进 fl_content 的页面，只有一段文字。
 */
public class OtherFragment extends BaseFragment {

    @Override
    public int getLayotId() {
        return R.layout.fragment_other;
    }
}
