/*
 * Binds one work per list row: its name, its room info, a labelled style and an area with the
 * square-metre unit. Glide loads the picture from a fixed host prefix joined to the work's path.
 * The delete and edit texts are registered as child click targets for the adapter's listener.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.ZuoPing;

public class ZuoPingAdater extends BaseQuickAdapter {
    public ZuoPingAdater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold only ZuoPing objects, since the cast throws on anything else.
        ZuoPing zuoPing = (ZuoPing) item;
        bindZuoPing(helper,zuoPing);
    }

    protected void bindZuoPing(BaseViewHolder helper, ZuoPing zuoPing){
        helper.setText(R.id.tv_works_name,zuoPing.getWorks_name());
        helper.setText(R.id.tv_rooms_name,zuoPing.getRoom_info());
        helper.setText(R.id.tv_house_type,"设计风格："+zuoPing.getFitment_style());
        helper.setText(R.id.tv_mj,"面积："+zuoPing.getMj()+"㎡");
        Glide.with(mContext).load("https://www.home-decor.example" + zuoPing.getPic()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_xiugai);
    }
}
