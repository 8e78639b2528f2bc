/*
 * Fills a designer row with the designer's name and a rounded portrait fetched from the site host.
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

public class DesignerAdapter extends BaseQuickAdapter<HomeV3.DesignerBean, BaseViewHolder> {
    public DesignerAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeV3.DesignerBean item) {
        bindDesigner(helper,item);
    }

    protected void bindDesigner(BaseViewHolder helper, HomeV3.DesignerBean designer){
        helper.setText(R.id.tv_designer_name,designer.getDname());
        String dtxtel = designer.getDtxtel();
        // A leading dot is removed, so "./upload/p.jpg" becomes "/upload/p.jpg" before it is
        // appended to the host. getDtxtel() must not be null, because startsWith would throw.
        if (dtxtel.startsWith(".")) {
            dtxtel = dtxtel.substring(1, dtxtel.length());
        }
        // Uses the same request chain as the other image rows: 10dp corners in pixels, a loading
        // placeholder and a fail image on error.
        GlideApp.with(mContext)
                .load("https://www.home-decor.example" + dtxtel)
                .transform(new RoundedCorners(ConvertUtils.dp2px(10, mContext)))
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into((ImageView) helper.getView(R.id.iv_designer_portrait));
    }
}
