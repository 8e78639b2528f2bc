/*
 * Shows the pictures listed in the intent in a swipeable pager that starts at the given index, and
 * keeps a counter label in step with the page on screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.ViewPageAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 大图浏览：extras images（图片相对路径）、position（起始位置），hint 显示“当前/总数”。
 */
public class ImageBrowseActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed vp;
    @BindView(R.id.hint)
    TextView hint;
    private ArrayList<String> images;

    @Override
    protected void init() {
        Intent intent = getIntent();
        images = intent.getStringArrayListExtra("images");
        int position = intent.getIntExtra("position", 0);
        vp.setAdapter(new ViewPageAdapter(activity, images));
        // The listener is added only after setCurrentItem, so it is not told about the starting
        // page; the explicit showHint call covers that page.
        vp.setCurrentItem(position);
        showHint(position);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint(position);
            }
        });
    }

    private void showHint(int position) {
        // Positions are zero-based, so page 0 of five images reads 1/5 and the last page reads
        // 5/5.
        hint.setText((position + 1) + "/" + images.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }
}
