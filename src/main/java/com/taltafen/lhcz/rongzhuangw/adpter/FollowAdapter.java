/*
 * Binds one follow-up entry: its formatted time, the step name, the description, and a nested
 * three-column grid of pictures. Tapping any picture starts ImageBrowseActivity with all of the
 * entry's picture paths and the tapped index.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ImageBrowseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.FollowUp;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

import java.util.ArrayList;

public class FollowAdapter extends BaseQuickAdapter<FollowUp.FollowInfoBean.ChildBean, BaseViewHolder> {

    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUp.FollowInfoBean.ChildBean item) {
        bindFollow(helper, item);
    }

    protected void bindFollow(final BaseViewHolder helper, final FollowUp.FollowInfoBean.ChildBean item) {
        helper.setText(R.id.tv_date, DateUtils.timesTwo(item.getTime()));
        helper.setText(R.id.tv_process, item.getName());
        helper.setText(R.id.tv_detail, item.getInfo());
        final RecyclerView rv = helper.getView(R.id.rv_nineimage);
        // A new layout manager and a new NineImageAdapter are created on every bind. This replaces
        // the previous entry's grid when the row is recycled.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        NineImageAdapter nineImageAdapter = new NineImageAdapter(R.layout.item_nimage);
        nineImageAdapter.setNewData(item.getPic());
        rv.setAdapter(nineImageAdapter);
        nineImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pictures are copied into an ArrayList because putStringArrayListExtra
                // requires that type. item is final, so the listener reads the pictures of the
                // entry it was bound with.
                ArrayList<String> followPics = new ArrayList<>();
                followPics.addAll(item.getPic());
                Intent intent = new Intent(rv.getContext(), ImageBrowseActivity.class);
                // The extras are sent under the keys "images" and "position", and the receiving
                // activity has to read the same keys.
                intent.putStringArrayListExtra("images", followPics);
                intent.putExtra("position", position);
                rv.getContext().startActivity(intent);
            }
        });
    }
}
