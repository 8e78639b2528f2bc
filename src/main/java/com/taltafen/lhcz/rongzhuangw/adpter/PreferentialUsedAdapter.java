/*
 * Binds each UsedBean coupon to one list row: convert passes the reused holder and the coupon to
 * bindPreferentialUsed. That method writes the token, amount, type and the minimum-order text,
 * then sets the date view from the status code.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Preferential;

public class PreferentialUsedAdapter extends BaseQuickAdapter<Preferential.UsedBean, BaseViewHolder> {

    public PreferentialUsedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Preferential.UsedBean item) {
        bindPreferentialUsed(helper, item);
    }


    protected void bindPreferentialUsed(BaseViewHolder helper, Preferential.UsedBean item) {

        helper.setText(R.id.tv_no, "No." + item.getCoupon_token());
        helper.setText(R.id.tv_money, item.getC_fee());
        helper.setText(R.id.tv_category, item.getC_type_name());
        helper.setText(R.id.tv_usetext, "订单满" + item.getC_doorsill() + "元可用");
        // Putting the literal first keeps a null status from throwing. If no code matches, tv_date
        // keeps the previous coupon's text.
        if("1".equals(item.getU_c_status())){
            helper.setText(R.id.tv_date, item.getU_c_endtime());
        }
        if("2".equals(item.getU_c_status())){
            // For example, status "2" replaces the date with a used label, and "3" shows an
            // expired label.
            helper.setText(R.id.tv_date, "已使用");
        }
        if("3".equals(item.getU_c_status())){
            helper.setText(R.id.tv_date, "已过期");
        }


    }
}
