/*
 * Binds each DesignersworkBean to one list row: convert passes the holder and the work item to
 * bindDesignerWork. That method sets the work title and a single summary line, then loads the
 * cover picture through GlideApp.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerDetail;

public class MakerCenterDedsignerDemoAdapter extends BaseQuickAdapter<MakerCenterDesignerDetail.DesignersworkBean, BaseViewHolder> {


    public MakerCenterDedsignerDemoAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MakerCenterDesignerDetail.DesignersworkBean item) {
        bindDesignerWork(helper, item);
    }

    protected void bindDesignerWork(BaseViewHolder helper, MakerCenterDesignerDetail.DesignersworkBean item) {

        helper.setText(R.id.tv_works_name, item.getWorks_name());
        // The room info, style and area go into one string, so a null field shows as the text
        // "null" in that line.
        helper.setText(R.id.tv_jianjie, item.getRoom_info() + "    设计风格：" + item.getFitment_style() + "    面积" + item.getMj() + "㎡");

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // While the picture loads the loading drawable shows, and if the load fails the fail
        // drawable replaces it.
        GlideApp.with(mContext)
                .load("https://www.decor.example" + item.getPic())
                .placeholder(R.drawable.loading)
                .error(R.drawable.fail)
                .into(iv_pic);

    }
}
