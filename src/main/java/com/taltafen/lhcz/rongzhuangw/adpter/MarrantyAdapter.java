/*
 * Binds each Marranty record to one list row: convert passes the holder and the item to
 * bindMarranty. That method fills the user, contract number, formatted end time, room and manager
 * fields, and registers the detail view for child clicks.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Marranty;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class MarrantyAdapter extends BaseQuickAdapter<Marranty, BaseViewHolder> {


    public MarrantyAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Marranty item) {
        bindMarranty(helper, item);
    }

    protected void bindMarranty(BaseViewHolder helper, Marranty item) {

        // Despite the view id, the text shown here is the user name.
        helper.setText(R.id.tv_tel, item.getUser_name());
        helper.setText(R.id.tv_contract_no, "合同编号:" + item.getContract_no());
        helper.setText(R.id.tv_time, DateUtils.timesTwo(item.getEnd_time()));
        helper.setText(R.id.tv_address, item.getRoom_info());
        helper.setText(R.id.tv_manager, item.getGanger());


        // After registration, taps on tv_detail go to the adapter's item child click listener with
        // the row position.
        helper.addOnClickListener(R.id.tv_detail);

    }
}
