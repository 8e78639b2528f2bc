/*
 * Binds a demo entry into a card that shows the address, the user, the room layout, the area, and
 * up to two pictures taken from the comma-separated thumbnail list.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;

import java.util.StringTokenizer;

public class DesignerDemoAdapter extends BaseQuickAdapter<HomeV3.DemoBean,BaseViewHolder> {
    public DesignerDemoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeV3.DemoBean item) {
        bindDemo(helper,item);
    }

    protected void bindDemo(BaseViewHolder helper,HomeV3.DemoBean demo){
        helper.setText(R.id.tv_title,demo.getAddress());
        helper.setText(R.id.tv_name,demo.getUser());
        // Joins four counts into one label. For example shi 3, ting 2, chu 1 and wei 2 give
        // 户型:3室2厅1厨2卫.
        helper.setText(R.id.tv_huxing,"户型:"+demo.getShi()+"室"+demo.getTing()+"厅"+demo.getChu()+"厨"+demo.getWei()+"卫");
        helper.setText(R.id.tv_area,"面积:"+demo.getMjtitle()+"m\u00B2");
        // first thumbnail goes left, second (if any) goes right
        StringTokenizer tokenizer = new StringTokenizer(demo.getThumbnail(), ",");
        // With no tokens, neither image view gets a load. With one token only the left view is
        // loaded, and the right view keeps whatever it showed before.
        if (tokenizer.hasMoreElements()) {
            String left = tokenizer.nextToken();
            // The left picture uses plain Glide with no transformation, while the right one goes
            // through the generated API with centerCrop. Any tokens after the second are ignored.
            Glide.with(mContext).load("https://www.home-decor.example"+left).into((ImageView) helper.getView(R.id.iv_left));
            if(tokenizer.hasMoreElements()){
                String right = tokenizer.nextToken();
                GlideApp.with(mContext)
                        .load("https://www.home-decor.example"+right)
                        .centerCrop()
                        .into((ImageView)helper.getView(R.id.iv_right));
            }
        }
    }
}
