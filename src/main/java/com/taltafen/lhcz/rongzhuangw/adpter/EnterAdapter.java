/*
 * Binds an order to a card whose status label, buttons and amount rows depend on two strings,
 * trade_status and trade_type. bindOrder first sets visibilities from the status. It then hides
 * the balance and advance rows for any type other than "1". Next it fills each text field whose
 * value is non-null. Last, it registers four buttons as child-click targets. Because rows are
 * recycled, any view that a branch does not set keeps the visibility it had for the order bound
 * before.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.EnterOrder;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class EnterAdapter extends BaseQuickAdapter<EnterOrder, BaseViewHolder> {

    public EnterAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, EnterOrder item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, EnterOrder order) {
        String trade_status = order.getTrade_status();
        String trade_type = order.getTrade_type();
        // If either the type or the status is null, the whole visibility block is skipped and only
        // the text fields below are filled.
        if (trade_type != null && trade_status != null) {
            switch (trade_status) {
                // Status "1" shows only the confirm button and hides the order id and the fee,
                // balance and paid-amount rows.
                case "1":
                    helper.setText(R.id.tv_order_status, "等待确认");
                    helper.getView(R.id.btn_confirm).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.GONE);
                    helper.getView(R.id.ll_order_id).setVisibility(View.GONE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_wk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    break;
                case "2":
                    // Status "2" with type "1" is labelled as advance awaiting payment. Any other
                    // type gets the plain awaiting-payment label. Both show the order id, the fee
                    // row, the advance row and the modify button.
                    if (trade_type.equals("1")) {
                        helper.setText(R.id.tv_order_status, "预付款待支付");
                    } else {
                        helper.setText(R.id.tv_order_status, "待支付");
                    }
                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    helper.getView(R.id.ll_wk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_yfk).setVisibility(View.VISIBLE);
                    break;
                // Status "3" swaps the advance row for the balance row and keeps the modify button
                // visible.
                case "3":
                    helper.setText(R.id.tv_order_status, "尾款待支付");
                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    helper.getView(R.id.ll_wk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_yfk).setVisibility(View.GONE);
                    break;
                // Status "4" shows the order id, the paid-amount row and the confirm-delivery
                // button. It hides the fee row and the other two buttons.
                case "4":
                    helper.setText(R.id.tv_order_status, "已付款");
                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.VISIBLE);
                    break;
                // A cancelled order hides the order id, the fee row, the paid-amount row and all
                // three action buttons.
                case "9":
                    helper.setText(R.id.tv_order_status, "已取消");
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_order_id).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    break;
                default:
                    // Statuses "5" and "6" and any unlisted value end up in this branch. "5" reads
                    // as delivered and awaiting receipt, and "6" as completed. Any other value
                    // keeps the status text from the previous binding, while the order id and
                    // paid-amount rows are still shown.
                    if (trade_status.equals("5")) {
                        helper.setText(R.id.tv_order_status, "已交稿，等待收货");
                    } else if (trade_status.equals("6")) {
                        helper.setText(R.id.tv_order_status, "已完成");
                    }
                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.btn_xiugai).setVisibility(View.GONE);
                    helper.getView(R.id.btn_confirm_jiaofu).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.VISIBLE);
                    break;
            }
            // This runs after the switch, so it overrides whatever visibility a branch gave ll_wk
            // and ll_yfk. For example, status "3" with type "2" ends with both rows hidden.
            if (!trade_type.equals("1")) {
                helper.getView(R.id.ll_wk).setVisibility(View.GONE);
                helper.getView(R.id.ll_yfk).setVisibility(View.GONE);
            }
        }
        // From here on, each text field is written only when its value is non-null. A null value
        // leaves the text from the order previously bound to this row.
        String unpaid_fee = order.getUnpaid_fee();
        if (unpaid_fee != null) {
            helper.setText(R.id.tv_wk, unpaid_fee + "元");
        }
        String paid_fee = order.getPaid_fee();
        if (paid_fee != null) {
            helper.setText(R.id.tv_sfje, "实付金额：" + paid_fee + "元");
        }
        String tuser_name = order.getTuser_name();
        if (tuser_name != null) {
            helper.setText(R.id.tv_enter_name, tuser_name);
        }
        String bespeak_time = order.getBespeak_time();
        if (bespeak_time != null) {
            helper.setText(R.id.tv_order_date, DateUtils.time(bespeak_time));
        }
        String trade_id = order.getTrade_id();
        if (trade_id != null) {
            helper.setText(R.id.tv_order_number, trade_id);
        }
        String trade_fee = order.getTrade_fee();
        if (trade_fee != null) {
            // Amounts are shown as received strings, with no parsing. For example, a trade_fee of
            // "3000" becomes 总费用：3000元.
            helper.setText(R.id.tv_zfy, "总费用：" + trade_fee + "元");
        }
        String citychoice = order.getCitychoice();
        if (citychoice != null) {
            helper.setText(R.id.tv_address, citychoice);
        }
        String house_type = order.getHouse_type();
        if (house_type != null) {
            helper.setText(R.id.tv_type, house_type);
        }
        String house_mj = order.getHouse_mj();
        if (house_mj != null) {
            // For example, a house_mj of "89" shows as 89㎡.
            helper.setText(R.id.tv_mianji, house_mj + "㎡");
        }
        String advance = order.getAdvance();
        if (advance != null) {
            helper.setText(R.id.tv_yfk, advance + "元");
        }
        // The taps are not handled here. They are delivered to the adapter's item-child click
        // listener together with this row's position, so the screen that owns the adapter decides
        // what each button does.
        helper.addOnClickListener(R.id.btn_detail)
                .addOnClickListener(R.id.btn_confirm)
                .addOnClickListener(R.id.btn_xiugai)
                .addOnClickListener(R.id.btn_confirm_jiaofu);
    }
}
