/*
 * Binds each ValidBean coupon to one list row: convert passes the reused holder and the coupon to
 * bindPreferential. That method writes the token, amount, type and the minimum-order text, then
 * picks the date text from the status.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Preferential;

public class PreferentialAdapter extends BaseQuickAdapter<Preferential.ValidBean, BaseViewHolder> {

    public PreferentialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Preferential.ValidBean item) {
        bindPreferential(helper, item);
    }


    protected void bindPreferential(BaseViewHolder helper, Preferential.ValidBean item) {

        helper.setText(R.id.tv_no, "No." + item.getCoupon_token());
        helper.setText(R.id.tv_money, item.getC_fee());
        helper.setText(R.id.tv_category, item.getC_type_name());
        // The threshold is placed between the labels. For example, 200 reads as an order over 200
        // yuan.
        helper.setText(R.id.tv_usetext, "订单满" + item.getC_doorsill() + "元可用");
        // Calling equals on the literal means a null status matches nothing instead of throwing.
        // Any status other than "1", "2" or "3" leaves tv_date with the text from the row's
        // previous coupon.
        if("1".equals(item.getU_c_status())){
            helper.setText(R.id.tv_date, item.getU_c_endtime());
        }
        // Status "2" replaces the date with a used label, and "3" replaces it with an expired
        // label.
        if("2".equals(item.getU_c_status())){
            helper.setText(R.id.tv_date, "已使用");
        }
        if("3".equals(item.getU_c_status())){
            helper.setText(R.id.tv_date, "已过期");
        }

    }
}
