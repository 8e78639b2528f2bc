/*
 * Binds a headline row: the title, the type name, the getCommod() text in tv_looked, and a rounded
 * thumbnail loaded from the site host.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.HeadLines;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

public class HeadLinesAdapter extends BaseQuickAdapter<HeadLines,BaseViewHolder> {

    public HeadLinesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLines item) {
        bindHeadLines(helper,item);
    }

    protected void bindHeadLines(BaseViewHolder helper,HeadLines item){
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_type,item.getType_name());
        helper.setText(R.id.tv_looked,item.getCommod());
        String thumbnail = item.getThumbnail();
        // This is the same leading-dot trim as the designer portrait, so "./img/x.png" becomes
        // "/img/x.png". A null thumbnail makes startsWith throw.
        if (thumbnail.startsWith(".")) {
            thumbnail = thumbnail.substring(1, thumbnail.length());
        }
        // The loading drawable shows while the request runs, and the fail drawable shows if it
        // fails. The 10dp corner radius is converted to pixels with the context's density.
        GlideApp.with(mContext)
                .load("https://www.home-decor.example" + thumbnail)
                .transform(new RoundedCorners(ConvertUtils.dp2px(10, mContext)))
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into((ImageView)helper.getView(R.id.iv_thumbnail));
    }
}
