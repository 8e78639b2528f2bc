/*
 * Binds each IconsBean to a partner cell: convert passes the holder and the item to bindPartner,
 * which loads the icon through GlideApp.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;

public class PartnerAdapter extends BaseQuickAdapter<HomeV3.IconsBean, BaseViewHolder> {

    public PartnerAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeV3.IconsBean item) {
        bindPartner(helper, item);
    }

    protected void bindPartner(BaseViewHolder helper, HomeV3.IconsBean item) {

        ImageView iv_partner = helper.getView(R.id.iv_partner);
        // The raw path is appended to the fixed prefix unchanged. The loading drawable shows while
        // the request runs, and the fail drawable shows if it fails.
        GlideApp.with(mContext)
                .load("https://www.decor.example" + item.getPic_url())
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into(iv_partner);
    }
}
