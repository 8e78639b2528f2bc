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
     * Each call adds a new OtherFragment into fl_content. commit() is asynchronous, so the
     * fragment is not yet attached when init returns.
     */
    @Override
    protected void init() {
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
