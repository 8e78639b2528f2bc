/*
 * Shows a list of image paths as pictures, one per row. Each path is appended to the site host and
 * loaded with 10dp rounded corners, a loading placeholder and a fail image.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;

public class DesignerCaseAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public DesignerCaseAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCase(helper,item);
    }

    /**
     * The path is appended unchanged, with no leading-dot trim, so it has to begin where the host
     * string ends, e.g. "/upload/a.jpg".
     */
    protected void bindCase(BaseViewHolder helper,String path){
        GlideApp.with(mContext)
                .load("https://www.home-decor.example" + path)
                .transform(new RoundedCorners(ConvertUtils.dp2px(10, mContext)))
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
