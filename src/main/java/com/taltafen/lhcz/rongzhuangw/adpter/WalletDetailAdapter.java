/*
 * Binds one wallet record per list row. convert casts the item, and bindWalletDetail copies the
 * fee type, amount and payment type, plus the time formatted by DateUtils.time, into the row's
 * text views.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.WalletDetail;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class WalletDetailAdapter extends BaseQuickAdapter {
    public WalletDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the data list must be a WalletDetail, or binding its row throws
        // ClassCastException.
        WalletDetail detail = (WalletDetail) item;
        bindWalletDetail(helper,detail);
    }

    protected void bindWalletDetail(BaseViewHolder helper, WalletDetail detail){
        helper.setText(R.id.tv_fee_type_name,detail.getFee_type_name());
        helper.setText(R.id.tv_money,detail.getPayment_total_fee());
        helper.setText(R.id.tv_time, DateUtils.time(detail.getTime()));
        helper.setText(R.id.tv_paytype, detail.getPayTypeName());
    }
}
