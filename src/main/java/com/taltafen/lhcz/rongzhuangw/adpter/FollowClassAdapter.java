/*
 * Draws one step of a follow-up progress list: the step name, two connector views and a
 * radio-style icon. A step with at least one child entry gets pink connectors. Its icon is checked
 * or enabled depending on whether the row's adapter position equals lastSelectPosition. A step
 * without children gets grey connectors and the disabled icon. Callers change the selection
 * through the setter.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.FollowClass;

public class FollowClassAdapter extends BaseQuickAdapter<FollowClass, BaseViewHolder> {
    public FollowClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The selected class, set by callers. Binding shows it as checked.
     */
    private int lastSelectPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, FollowClass item) {
        bindClass(helper, item);
    }

    /**
     * The selection starts at 0, so the first row shows as checked until a caller changes it,
     * provided that row has child entries.
     */
    public int getLastSelectPosition() {
        return lastSelectPosition;
    }

    public void setLastSelectPosition(int lastSelectPosition) {
        // This only stores the value. Rows that are already bound keep their icons until the
        // adapter is notified and rebinds them.
        this.lastSelectPosition = lastSelectPosition;
    }

    protected void bindClass(BaseViewHolder helper, FollowClass item) {
        View view1 = helper.getView(R.id.v_process1);
        View view2 = helper.getView(R.id.v_process2);
        ImageView ivProcess = helper.getView(R.id.iv_process);
        helper.setText(R.id.tv_process, item.getName());
        item.getStatus();
        // a step with child entries is highlighted; the selected one is shown as checked
        if (item.getChildList().size() > 0) {
            view1.setBackgroundColor(Color.parseColor("#ff2d55"));
            view2.setBackgroundColor(Color.parseColor("#ff2d55"));
            // The icon depends on whether the holder's adapter position is lastSelectPosition.
            // Other highlighted steps get the enabled icon.
            if (helper.getAdapterPosition() == lastSelectPosition) {
                ivProcess.setImageBitmap(BitmapFactory.decodeResource(helper.getConvertView().getResources(), R.drawable.radio_cheked));
            } else {
                ivProcess.setImageBitmap(BitmapFactory.decodeResource(helper.getConvertView().getResources(), R.drawable.radio_enable));
            }
        } else {
            // The colours are parsed from hex strings on every bind. #ff2d55 marks steps that have
            // children, and #e4e4e4 marks those without.
            view1.setBackgroundColor(Color.parseColor("#e4e4e4"));
            view2.setBackgroundColor(Color.parseColor("#e4e4e4"));
            ivProcess.setImageBitmap(BitmapFactory.decodeResource(helper.getConvertView().getResources(), R.drawable.radio_unenable));
        }
    }
}
