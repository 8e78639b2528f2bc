/*
 * Binds each Repair record to one list row: convert passes the reused holder and the item to
 * bindRepair. That method fills the name, a labelled city line and a specialty line taken from
 * getFwxm, and loads the round avatar with Glide.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Repair;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterRepairAdapter extends BaseQuickAdapter<Repair, BaseViewHolder> {


    public MackerCenterRepairAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Repair item) {
        bindRepair(helper, item);
    }

    protected void bindRepair(BaseViewHolder helper, Repair item) {

        helper.setText(R.id.tv_name, item.getEnter_name());
        helper.setText(R.id.tv_enter_from, "所在城市  " + item.getEnter_from());
        helper.setText(R.id.tv_sckj_name, "擅长空间  " + item.getFwxm());

        CircleImageView civ_sjs_pic = helper.getView(R.id.civ_sjs_pic);
        // The relative picture path is appended directly to the fixed prefix, and a null path
        // becomes the text "null".
        Glide.with(mContext)
                .load("https://www.decor.example" + item.getSjs_pic())
                .into(civ_sjs_pic);

    }
}
