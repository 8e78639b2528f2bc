/*
 * Binds each Order to one list row: convert passes the reused holder and the item to bindOrder.
 * That method copies each non-null text field into its view. It then switches the pay and confirm
 * buttons by status and registers three buttons for child clicks.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Order;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {


    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, Order item) {

        String ordtype_name = item.getOrdtype_name();
        // Each field is written only when it is non-null. On a reused row, a null field leaves the
        // text of the previous order in that view.
        if (ordtype_name != null) {
            helper.setText(R.id.tv_order_name, ordtype_name);
        }
        String ordstatus_name = item.getOrdstatus_name();
        if (ordstatus_name != null) {
            helper.setText(R.id.tv_order_status, ordstatus_name);
        }
        String ordtime = item.getOrdtime();
        if (ordtime != null) {
            // The raw order time passes through DateUtils.time before display.
            helper.setText(R.id.tv_order_date, DateUtils.time(ordtime));
        }
        String ordid = item.getOrdid();
        if (ordid != null) {
            helper.setText(R.id.tv_order_number, ordid);
        }
        String ord_fee = item.getOrd_fee();
        if (ord_fee != null) {
            helper.setText(R.id.tv_money, ord_fee);
        }

        String ordstatus = item.getOrdstatus();
        // A null status skips the whole block, so the buttons keep whatever visibility the row had
        // last.
        if (ordstatus != null) {
            // Status "1" shows only pay, "2" shows only confirm, and any other value hides both.
            // For example, "3" leaves neither button on screen.
            if (ordstatus.equals("1")) {
                helper.getView(R.id.btn_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
            } else if (ordstatus.equals("2")) {
                helper.getView(R.id.btn_confirm).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_pay).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                helper.getView(R.id.btn_pay).setVisibility(View.GONE);
            }
        }

        // Listeners are registered on every bind, even for a button that is GONE. A GONE view
        // takes no taps, so the host only hears from buttons that are showing.
        helper.addOnClickListener(R.id.btn_detail).addOnClickListener(R.id.btn_confirm).addOnClickListener(R.id.btn_pay);

    }
}
