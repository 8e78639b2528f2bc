/*
 * Binds each AppNavBean to a navigation cell: convert passes the holder and the item to
 * bindNavigation. That method sets the title and loads the icon from a normalised relative path
 * through GlideApp.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;

public class NavigationAdapter extends BaseQuickAdapter<HomeV3.AppNavBean, BaseViewHolder> {

    public NavigationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeV3.AppNavBean item) {
        bindNavigation(helper, item);
    }

    protected void bindNavigation(BaseViewHolder helper, HomeV3.AppNavBean item) {
        helper.setText(R.id.tv_title, item.getName());

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The path must not be null, because startsWith is called on it directly.
        String pic_url = item.getPic_url();
        // drop a leading "." of a relative path
        if (pic_url.startsWith(".")) {
            // Only one character is dropped. For example, "./img/a.png" becomes "/img/a.png",
            // while "../x" would become "./x".
            pic_url=pic_url.substring(1, pic_url.length());
        }
        // fitCenter scales the whole icon to fit inside the view without cropping.
        GlideApp.with(mContext)
                .load("https://www.decor.example" + pic_url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .fitCenter()
                .into(iv_avatar);
    }
}
