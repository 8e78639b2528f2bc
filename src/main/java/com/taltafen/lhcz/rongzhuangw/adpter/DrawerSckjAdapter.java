/*
 * Displays a list of plain strings, one per row, by writing each string into the tv_sckj text view
 * of the layout given to the constructor.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;

public class DrawerSckjAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public DrawerSckjAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindSckj(helper,item);
    }

    protected void bindSckj(BaseViewHolder helper,String sckj){
        helper.setText(R.id.tv_sckj,sckj);
    }
}
