/*
 * Connects the @BindView fields of MackerCenterCleanerDetailActivity to views found by id in the
 * source, and routes clicks on the back icon and btnSheji to close and goSheJi. The constructor
 * looks up and casts each view, and keeps the two clickable ones privately so unbind can detach
 * their listeners. unbind clears the activity's view fields, removes both listeners and drops the
 * target; calling it a second time throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MackerCenterCleanerDetailActivity_ViewBinding<T extends MackerCenterCleanerDetailActivity>
        implements Unbinder {
    /**
     * Null after unbind; the guard at the start of unbind relies on that.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener on the back icon.
     */
    private View view2131689944;

    /**
     * Held only so unbind can remove the listener on btnSheji.
     */
    private View view2131689712;

    public MackerCenterCleanerDetailActivity_ViewBinding(final T target, Finder finder,
                                                         Object source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here, with the description naming the field and
        // method; the layout must therefore contain every id bound below.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131689944 = view;
        // The listener keeps a reference to target, and debouncing collapses rapid repeated taps
        // into one close call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // Views without click handlers are looked up and cast in one step, and the binding does
        // not keep them.
        target.civSjsPic = finder.findRequiredViewAsType(source, R.id.civ_sjs_pic, "field 'civSjsPic'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSckjName = finder.findRequiredViewAsType(source, R.id.tv_sckj_name, "field 'tvSckjName'", TextView.class);
        target.tvGongling = finder.findRequiredViewAsType(source, R.id.tv_gongling, "field 'tvGongling'", TextView.class);
        target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.tvNotes = finder.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
        target.tvPingjia = finder.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        // goSheJi takes no argument, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.btn_sheji, "field 'btnSheji' and method 'goSheJi'");
        target.btnSheji = finder.castView(view, R.id.btn_sheji, "field 'btnSheji'", Button.class);
        view2131689712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSheJi();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before it touches the fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.civSjsPic = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvSckjName = null;
        target.tvGongling = null;
        target.tab = null;
        target.tvNotes = null;
        target.tvPingjia = null;
        target.btnSheji = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // target each listener captured.
        view2131689944.setOnClickListener(null);
        view2131689944 = null;
        view2131689712.setOnClickListener(null);
        view2131689712 = null;

        // Cleared last so the guard above catches any later call.
        this.target = null;
    }
}
