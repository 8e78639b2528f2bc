/*
 * Shows a list of picture paths, each loaded by Glide into the row's image after a fixed host
 * prefix is prepended. A delete text is registered as a child click target.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;

public class ZuoPingPicAdapter extends BaseQuickAdapter {

    public ZuoPingPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be String paths; any other type throws ClassCastException when its row is
        // bound.
        String pic = (String) item;
        bindPic(helper,pic);
    }

    protected void bindPic(BaseViewHolder helper, String pic){
        Glide.with(mContext).load("https://www.home-decor.example" + pic).into((ImageView) helper.getView(R.id.iv_pic));
        helper.addOnClickListener(R.id.tv_delete);
    }
}
