/*
 * Binds a cleaner row with the name, labelled city and service-area texts, and a photo shown in a
 * circular image view.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Cleaner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterCleanerAdapter extends BaseQuickAdapter<Cleaner, BaseViewHolder> {

    public MackerCenterCleanerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cleaner item) {
        bindCleaner(helper, item);
    }

    protected void bindCleaner(BaseViewHolder helper, Cleaner item) {
        helper.setText(R.id.tv_name, item.getEnter_name());
        // Each label is followed by two spaces and then the raw value, which is printed even if it
        // is null.
        helper.setText(R.id.tv_enter_from, "所在城市  " + item.getEnter_from());
        helper.setText(R.id.tv_sckj_name, "擅长空间  " + item.getFwxm());
        CircleImageView civ = helper.getView(R.id.civ_sjs_pic);
        // Plain Glide is used here, with no placeholder or error image. The round shape comes from
        // CircleImageView, and getSjs_pic() is appended unchanged, with no leading-dot trim.
        Glide.with(mContext).load("https://www.home-decor.example" + item.getSjs_pic()).into(civ);
    }

}
