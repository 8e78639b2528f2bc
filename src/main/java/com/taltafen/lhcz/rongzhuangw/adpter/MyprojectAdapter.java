/*
 * Binds each Project record to one list row: convert passes the holder and the item to
 * bindProject. That method writes the package name, the contract price, the start date, the area
 * and the designer. It registers two child views for clicks so the host screen can handle them by
 * position.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Project;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class MyprojectAdapter extends BaseQuickAdapter<Project, BaseViewHolder> {


    public MyprojectAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Project item) {
        bindProject(helper, item);
    }

    protected void bindProject(BaseViewHolder helper, Project item) {

        helper.setText(R.id.tv_package, item.getTaocan_name());
        helper.setText(R.id.tv_money, "合同价:" + item.getContract_price() + "元");
        String start_time = item.getStart_time();
        // TextUtils.isEmpty covers both null and "", and either case shows a tentative-date label
        // instead of passing nothing to DateUtils.timesTwo.
        if (TextUtils.isEmpty(start_time)){
            helper.setText(R.id.tv_time, "暂定");
        }else {
            helper.setText(R.id.tv_time, DateUtils.timesTwo(start_time));
        }




        // The area is shown with a square-metre suffix. For example, 90 gives "90㎡".
        helper.setText(R.id.tv_area, item.getArea() + "㎡");
        helper.setText(R.id.tv_designer, item.getDesigner_name());


        // Both registrations route taps to the adapter's item child click listener, which tells
        // the two views apart by id.
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_yingshiyun);


    }
}
