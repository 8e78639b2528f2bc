package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.OtherFragment;

public class OtherActivity extends BaseActivity {


    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * A fresh start adds an OtherFragment into fl_content; a restored screen keeps the one the
     * fragment manager brings back. commit() is asynchronous, so the fragment is not yet attached
     * when init returns.
     */
    @Override
    protected void init() {
        if (savedState != null) {
            return;
        }
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.add(R.id.fl_content,new OtherFragment());
        transaction.commit();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }
}
