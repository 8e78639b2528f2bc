/*
 * Binds each GongRen record to one list row: BaseQuickAdapter calls convert for every row it
 * shows, and convert hands the reused holder and the item to bindGongRen. That method fills the
 * name, a labelled city line and a labelled specialty line taken from getGongzhong, and loads the
 * round avatar from the fixed site prefix.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.GongRen;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterGongRenAdapter extends BaseQuickAdapter<GongRen, BaseViewHolder> {


    public MackerCenterGongRenAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, GongRen item) {
        bindGongRen(helper, item);
    }

    protected void bindGongRen(BaseViewHolder helper, GongRen item) {

        helper.setText(R.id.tv_name, item.getEnter_name());
        helper.setText(R.id.tv_enter_from, "所在城市  " + item.getEnter_from());
        helper.setText(R.id.tv_sckj_name, "擅长空间  " + item.getGongzhong());

        CircleImageView civ_sjs_pic = helper.getView(R.id.civ_sjs_pic);
        // The picture path is joined to the prefix with no separator, so it must begin with a
        // slash to form a usable address.
        Glide.with(mContext)
                .load("https://www.decor.example" + item.getSjs_pic())
                .into(civ_sjs_pic);

    }
}
