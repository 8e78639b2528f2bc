/*
 * Binds each TixianBean withdrawal to one list row: convert passes the reused holder and the item
 * to bindWithdrawal. That method shows the amount, then sets the status text and the note from the
 * status code.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Wallet;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class TiXianAdapter extends BaseQuickAdapter<Wallet.TixianBean, BaseViewHolder> {

    public TiXianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Wallet.TixianBean item) {
        bindWithdrawal(helper, item);
    }


    protected void bindWithdrawal(BaseViewHolder helper, Wallet.TixianBean item) {
        helper.setText(R.id.tv_money, item.getPayment_total_fee());
        // The status must not be null, because equals is called on it directly.
        String tixian_status = item.getTixian_status();
        // Status "1" marks the withdrawal as in progress. The note gives the expected arrival
        // date, formed by turning getTime into a string and passing it through
        // DateUtils.timeslashData.
        if (tixian_status.equals("1")) {
            helper.setText(R.id.tv_status, "提现中");
            helper.setText(R.id.tv_note, "预计" + DateUtils.timeslashData("" + item.getTime()) + "前到账");
        }
        // Statuses "2" (done) and "3" (failed) clear the note. Any other code leaves both views as
        // the reused row had them.
        if (tixian_status.equals("2")) {
            helper.setText(R.id.tv_status, "已提现");
            helper.setText(R.id.tv_note, "");
        }
        if (tixian_status.equals("3")){
            helper.setText(R.id.tv_status, "提现失败");
            helper.setText(R.id.tv_note, "");
        }
    }
}
