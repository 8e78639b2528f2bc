/*
 * Binds a selectable field row: the text view shows the field name, and the checkbox mirrors the
 * item's checked flag.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.Field;

public class FieldAdapter extends BaseQuickAdapter<Field, BaseViewHolder> {

    public FieldAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Field item) {
        bindField(helper, item);
    }

    protected void bindField(BaseViewHolder helper, Field item) {
        helper.setText(R.id.tv_field, item.getFeild());
        CheckBox rb = helper.getView(R.id.rb_field);
        // The check state is set on every bind, so a recycled row never carries over the previous
        // item's state. Nothing here writes a toggle back to the item.
        rb.setChecked(item.isChecked());
    }
}
