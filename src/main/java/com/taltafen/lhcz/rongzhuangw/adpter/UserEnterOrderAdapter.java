/*
 * Binds one order record to a list row. convert casts the item and hands it to bindTrade, which
 * first writes the text fields and then uses the status code and type code to pick the status
 * label, the visible action buttons and the visible fee sections. Fee and id fields are written
 * only when non-null, so a null value leaves that view as it was. The action buttons and the
 * contact text are registered as child click targets, so whoever listens on the adapter decides
 * what each tap does.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.MyTrade;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

public class UserEnterOrderAdapter extends BaseQuickAdapter {
    /**
     * The row layout must contain every view id bindTrade touches, because the visibility calls
     * act directly on the views fetched by id.
     */
    public UserEnterOrderAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the data list holds only MyTrade objects; any other element throws
        // ClassCastException when its row is bound.
        MyTrade myTrade = (MyTrade) item;
        bindTrade(helper, myTrade);

    }

    protected void bindTrade(BaseViewHolder helper, MyTrade myTrade) {

        // The heading joins the type name and the enter name with a hyphen, so "A" and "B" give
        // "A-B". A null part is printed as "null" by string concatenation.
        helper.setText(R.id.tv_shejishi_name, myTrade.getTrade_type_name() + "-" + myTrade.getEnter_name());
        helper.setText(R.id.tv_order_date, DateUtils.timedate(myTrade.getBespeak_time()));
        helper.setText(R.id.tv_address, myTrade.getCitychoice());
        helper.setText(R.id.tv_type, myTrade.getHouse_type());
        // The area value is wrapped in a prefix and the square-metre unit, so "120" becomes
        // "面积120㎡". Nothing is written when the value is null.
        String mj = myTrade.getHouse_mj();
        if (mj != null) {
            helper.setText(R.id.tv_mianji, "面积" + mj + "㎡");
        }
        String trade_id = myTrade.getTrade_id();
        if (trade_id != null) {
            helper.setText(R.id.tv_order_number, trade_id);
        }

        String trade_fee = myTrade.getTrade_fee();
        if (trade_fee != null) {
            helper.setText(R.id.tv_zfy, "总费用：" + trade_fee + "元");
        }
        String advance = myTrade.getAdvance();
        if (advance != null) {
            helper.setText(R.id.tv_yfk, advance + "元");
        }

        // trade_type is read early but used only to guard and refine the status block below.
        String trade_type = myTrade.getTrade_type();
        helper.setText(R.id.tv_lxkh, "联系" + myTrade.getTrade_type_name());
        String unpaid_fee = myTrade.getUnpaid_fee();
        if (unpaid_fee != null) {
            helper.setText(R.id.tv_wk, unpaid_fee + "元");
        }

        String paid_fee = myTrade.getPaid_fee();
        if (paid_fee != null) {
            helper.setText(R.id.tv_sfje, "实付金额：" + paid_fee + "元");
        }
        String trade_status = myTrade.getTrade_status();
        // Both codes must be present. If either is null, no status label or visibility is set, and
        // the row keeps whatever the recycled holder last showed.
        if (trade_type != null && trade_status != null) {
            // Each case sets only its own subset of views; views a case does not mention keep
            // their state from an earlier binding. A code with no case sets nothing here.
            switch (trade_status) {
                // Status "1" shows only the cancel button and hides the id, payment and
                // paid-amount sections.
                case "1":
                    helper.setText(R.id.tv_order_status, "等待确认");
                    //按钮
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    helper.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.GONE);
                    //可隐藏
                    helper.getView(R.id.ll_order_id).setVisibility(View.GONE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    break;
                case "2":
                    // The status "2" label depends on the type: type "1" gets the advance-pending
                    // text and any other type the in-progress text. For type "1" the advance
                    // section shows and the balance section is hidden.
                    if (trade_type.equals("1")) {
                        helper.setText(R.id.tv_order_status, "预付款待支付");
                    } else {
                        helper.setText(R.id.tv_order_status, "进行中");
                    }
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.VISIBLE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_wk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_yfk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    break;
                // Status "3" shows the balance section instead of the advance one. For any type
                // other than "1", both are hidden again after the switch.
                case "3":
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_status, "进行中");
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.VISIBLE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_wk).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_yfk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.GONE);
                    break;
                case "4":
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_status, "等待交付");
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.GONE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.VISIBLE);
                    break;
                // Status "5" is the only case that makes btn_qrsh visible.
                case "5":
                    helper.setText(R.id.tv_order_status, "已交付");
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.GONE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_qrsh).setVisibility(View.VISIBLE);
                    break;
                case "6":
                    helper.setText(R.id.tv_order_status, "已完成");
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.GONE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.ll_sfje).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    break;
                case "9":
                    helper.setText(R.id.tv_order_status, "已取消");
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qzf).setVisibility(View.GONE);

                    helper.getView(R.id.ll_order_id).setVisibility(View.GONE);
                    helper.getView(R.id.ll_fk).setVisibility(View.GONE);
                    helper.getView(R.id.btn_qrsh).setVisibility(View.GONE);
                    break;
            }
            // This runs after the switch for every non-null status, unmatched codes included, and
            // overrides it. For example, status "3" with type "2" first shows ll_wk, then hides it
            // here.
            if (!trade_type.equals("1")) {
                helper.getView(R.id.ll_wk).setVisibility(View.GONE);
                helper.getView(R.id.ll_yfk).setVisibility(View.GONE);
            }
        }
        // The listeners are registered on every binding whatever the status. Hidden buttons cannot
        // be tapped, so visibility alone decides which actions are reachable.
        helper.addOnClickListener(R.id.btn_detail)
                .addOnClickListener(R.id.tv_lxkh)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_qrsh)
                .addOnClickListener(R.id.btn_qzf);
    }

}
