/*
 * Binds each MakerCenterDesignerList entry to one list row: convert passes the reused holder and
 * the item to bindDesigner. That method writes the name, the fee range, the city and works line
 * and the specialty line, and loads the round avatar. It then fills a strip of up to three preview
 * pictures from getPic. Rows are reused, so every branch sets the visibility and content of each
 * slot it controls rather than relying on layout defaults.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.GlideApp;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MakerCenterDesignerAdapter extends BaseQuickAdapter<MakerCenterDesignerList, BaseViewHolder> {


    public MakerCenterDesignerAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MakerCenterDesignerList item) {
        bindDesigner(helper, item);
    }

    protected void bindDesigner(BaseViewHolder helper, MakerCenterDesignerList item) {

        helper.setText(R.id.tv_name, item.getEnter_name());
        // The fee shows as "min-max". For example, 100 and 300 give "100-300".
        helper.setText(R.id.tv_money, item.getMin_fee() + "-" + item.getMax_fee());
        // The works count is placed between the labels, so 12 works gives a city line followed by
        // a "12套" suffix.
        helper.setText(R.id.tv_enter_from, "所在城市  " + item.getEnter_from() + "     作品" + item.getWorks_count() + "套");
        helper.setText(R.id.tv_sckj_name, "擅长空间  " + item.getSckj_name());


        CircleImageView civ_sjs_pic = helper.getView(R.id.civ_sjs_pic);
        Glide.with(mContext)
                .load("https://www.decor.example" + item.getSjs_pic())
                .into(civ_sjs_pic);


        // A null picture list hides the whole strip with GONE. Any list shows the strip again; an
        // empty one clears slot 1 and hides slots 2 and 3.
        LinearLayout ll_pic = helper.getView(R.id.ll_pic);

        List<String> pic = item.getPic();
        if (pic == null) {
            ll_pic.setVisibility(View.GONE);
        } else {
            // The strip must be made visible again here because a reused row may have been hidden
            // by an earlier null list.
            ll_pic.setVisibility(View.VISIBLE);
            if (pic.size() > 0) {
                ImageView iv_pic1 = helper.getView(R.id.iv_pic1);
                GlideApp.with(mContext)
                        .load("https://www.decor.example" + pic.get(0))
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.fail)
                        .into(iv_pic1);
            } else {
                // Cancelling the request and clearing the drawable stops slot 1 from keeping, or
                // later receiving, the picture of the item that used this row before.
                ImageView iv_pic1 = helper.getView(R.id.iv_pic1);
                GlideApp.with(mContext).clear(iv_pic1);
                iv_pic1.setImageDrawable(null);
            }
            // Example with two paths: slot 1 loads the first path, slot 2 is shown and loads the
            // second, and slot 3 is hidden by the branch for fewer than three pictures.
            if (pic.size() > 1) {
                ImageView iv_pic2 = helper.getView(R.id.iv_pic2);
                // Slot 2 is made visible again before loading, because a reused row may have
                // hidden it for a shorter list.
                iv_pic2.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load("https://www.decor.example" + pic.get(1))
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.fail)
                        .into(iv_pic2);
            } else {
                // Slot 3 is hidden here too, since fewer than two pictures also means there is no
                // third. INVISIBLE keeps the space of both slots so slot 1 does not move, and the
                // old pictures stay loaded but unseen.
                helper.getView(R.id.iv_pic2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_pic3).setVisibility(View.INVISIBLE);
            }
            if (pic.size() > 2) {
                ImageView iv_pic3 = helper.getView(R.id.iv_pic3);
                // Slot 3 needs to be shown again for the same reason as slot 2.
                iv_pic3.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load("https://www.decor.example" + pic.get(2))
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.fail)
                        .into(iv_pic3);
            } else {
                helper.getView(R.id.iv_pic3).setVisibility(View.INVISIBLE);
            }
        }

    }
}
