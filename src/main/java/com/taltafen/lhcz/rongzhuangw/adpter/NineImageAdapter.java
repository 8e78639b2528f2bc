/*
 * Shows each path string as one grid image: convert passes the holder and the string to
 * bindNineImage, which loads it through GlideApp.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;

public class NineImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NineImageAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindNineImage(helper, item);
    }

    protected void bindNineImage(BaseViewHolder helper, String item) {

        ImageView iv_nine = helper.getView(R.id.iv_nine);
        // The Glide request is tied to the context of the image view itself rather than to the
        // adapter's stored context, and the path is appended to the fixed prefix.
        GlideApp.with(iv_nine.getContext())
                .load("https://www.decor.example" + item)
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into(iv_nine);
    }
}
