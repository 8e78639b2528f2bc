/*
 * Connects the views of MackerCenterApplyforActivity to its fields and click methods, and later
 * disconnects them. The constructor looks up each view by id in the source through the Finder,
 * casts it, and stores it in the target's field. For clickable views it also keeps a private
 * reference and installs a debouncing listener that calls back into the target. unbind runs once
 * after binding: it clears the target's view fields, detaches every listener it installed and
 * drops the target, and a second call throws.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taltafen.lhcz.rongzhuangw.R;

public class MackerCenterApplyforActivity_ViewBinding<T extends MackerCenterApplyforActivity>
        implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each private view field holds a view whose listener this binding installed, so unbind can
     * detach it later; views bound without a click handler are not kept here.
     */
    private View view2131689944;

    private View view2131689901;

    private View view2131689902;

    private View view2131689903;

    private View view2131689904;

    private View view2131689905;

    private View view2131689687;

    public MackerCenterApplyforActivity_ViewBinding(final T target, Finder finder,
                                                    Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the source, and the description
        // string names the field and method in that error; castView then checks the view type
        // before the assignment.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'close'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131689944 = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it; the debouncing base class turns rapid repeated taps into a single call.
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
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // ivZhengmian, ivFangmian and ivBenren all route to zhengmian and pass the clicked view,
        // so the activity can tell the three apart only through that view argument.
        view = finder.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'zhengmian'");
        target.ivZhengmian = finder.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
        view2131689901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhengmian(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fangmian, "field 'ivFangmian' and method 'zhengmian'");
        target.ivFangmian = finder.castView(view, R.id.iv_fangmian, "field 'ivFangmian'", ImageView.class);
        view2131689902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhengmian(p0);
            }
        });
        // tvChongzhiIdcard here and tvChongzhiBenren below share chongzhi in the same way, each
        // passing the clicked view.
        view = finder.findRequiredView(source, R.id.tv_chongzhi_idcard, "field 'tvChongzhiIdcard' and method 'chongzhi'");
        target.tvChongzhiIdcard = finder.castView(view, R.id.tv_chongzhi_idcard, "field 'tvChongzhiIdcard'", TextView.class);
        view2131689903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chongzhi(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_benren, "field 'ivBenren' and method 'zhengmian'");
        target.ivBenren = finder.castView(view, R.id.iv_benren, "field 'ivBenren'", ImageView.class);
        view2131689904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhengmian(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chongzhi_benren, "field 'tvChongzhiBenren' and method 'chongzhi'");
        target.tvChongzhiBenren = finder.castView(view, R.id.tv_chongzhi_benren, "field 'tvChongzhiBenren'", TextView.class);
        view2131689905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chongzhi(p0);
            }
        });
        // next takes no argument, and btnNext is the only view wired to it.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131689687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // tvXieyi is bound last and gets no listener, so it needs no private field in this
        // binding.
        target.tvXieyi = finder.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Checking target first makes a second unbind fail with a clear message, rather than with
        // a NullPointerException on the view fields that were already cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.tvName = null;
        target.ivZhengmian = null;
        target.ivFangmian = null;
        target.tvChongzhiIdcard = null;
        target.ivBenren = null;
        target.tvChongzhiBenren = null;
        target.btnNext = null;
        target.tvXieyi = null;

        // Removing each listener breaks the reference from the view to the activity that the
        // listener captured; nulling the field afterwards lets the binding drop the view.
        view2131689944.setOnClickListener(null);
        view2131689944 = null;
        view2131689901.setOnClickListener(null);
        view2131689901 = null;
        view2131689902.setOnClickListener(null);
        view2131689902 = null;
        view2131689903.setOnClickListener(null);
        view2131689903 = null;
        view2131689904.setOnClickListener(null);
        view2131689904 = null;
        view2131689905.setOnClickListener(null);
        view2131689905 = null;
        view2131689687.setOnClickListener(null);
        view2131689687 = null;

        // Clearing target last marks the binding as unbound for the check at the top of this
        // method.
        this.target = null;
    }
}
