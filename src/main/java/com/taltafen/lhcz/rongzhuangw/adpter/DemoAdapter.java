/*
 * Renders each demo entry as one row: the area with a square-metre suffix, the city and address
 * joined by a hyphen, and a rounded-corner image from the site host. The image is loaded through
 * the generated Glide API.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

import java.util.StringTokenizer;

public class DemoAdapter extends BaseQuickAdapter<HomeV3.DemoBean, BaseViewHolder> {
    public DemoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeV3.DemoBean item) {
        bindDemo(helper, item);
    }

    protected void bindDemo(BaseViewHolder helper, HomeV3.DemoBean item) {
        // The area is printed as received, so a getMjtitle() of "120" shows as 120m².
        helper.setText(R.id.tv_area, item.getMjtitle() + "m\u00B2");
        helper.setText(R.id.tv_place, item.getCitytitle() + "-" + item.getAddress());
        // thumbnail is a comma-separated list of paths; only the first one is shown
        StringTokenizer tokenizer = new StringTokenizer(item.getThumbnail(), ",");
        // path stays empty when the thumbnail string holds no tokens, for example "" or ",,". In
        // that case no load is issued and the ImageView is left as it is.
        String path = "";
        if (tokenizer.hasMoreElements()) {
            path = tokenizer.nextToken();
            // The token is appended directly to the host string. The corner radius is 10dp
            // converted to pixels for the context's density. The loading drawable shows while the
            // request runs, and the fail drawable shows if it fails.
            GlideApp.with(mContext)
                    .load("https://www.home-decor.example" + path)
                    .transform(new RoundedCorners(ConvertUtils.dp2px(10, mContext)))
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.fail)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
