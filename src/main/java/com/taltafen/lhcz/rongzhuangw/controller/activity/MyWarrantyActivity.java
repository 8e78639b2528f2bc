/*
 * Lists Marranty items for the user whose phone, token and id are kept in storage, in a
 * pull-to-refresh RecyclerView, and opens WarrantyDetailActivity when a row's tv_detail view is
 * tapped. init sets the toolbar, builds the list and adapter, and then loads. Each load shows a
 * loading dialog and replaces the adapter data on success. When the stream errors or completes, it
 * dismisses the dialog and stops the spinner. Tapping the toolbar back icon finishes the activity.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.MarrantyAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Marranty;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWarrantyActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_warranty)
    RecyclerView rvWarranty;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Created in initRv. loadData calls it without a null check, so init must run initRv first.
     */
    MarrantyAdapter adapter;
    @Override
    protected void init() {
        initToolBar();
        initRv();
        loadData();
    }

    private void closeSwip(){
        if (swip.isRefreshing()){
            swip.setRefreshing(false);
        }
    }

    private void loadData() {
        String userTel=storage.get("user_tel");
        String token=storage.get("token");
        String userId=storage.get("user_id");
        Map<String,String> map=new HashMap<>();
        map.put("userTel",userTel);
        map.put("token",token);
        map.put("user_id",userId);
        // This is reset on every load and shown in place of rows while the adapter's list is
        // empty.
        adapter.setEmptyView(R.layout.empty_view,(ViewGroup)rvWarranty.getParent());
        RetrofitManager.getInstance().getMarrantyList(map)
                .compose(this.<BaseResponse<List<Marranty>>>applySchedulers())
                .subscribe(new Observer<BaseResponse<List<Marranty>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<List<Marranty>> value) {
                        // null and "" both count as success. A non-empty error message keeps the
                        // old rows on screen and only stops the spinner.
                        if (TextUtils.isEmpty(value.getErrorMessage())){
                            List<Marranty> marranties=value.getInfos();
                            adapter.setNewData(marranties);
                        }else {
                            closeSwip();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without calling onComplete, so the cleanup is
                        // repeated here.
                        dismissDialog();
                        closeSwip();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        closeSwip();
                    }
                });

    }


    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWarranty.setLayoutManager(manager);
        rvWarranty.addItemDecoration(new VSpaceItemDecoration(9, activity));
        adapter = new MarrantyAdapter(R.layout.item_marranty);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // This is the only child view handled; the detail screen gets the tapped row's
                    // id under "id".
                    case R.id.tv_detail:
                        Intent detailIntent = new Intent(activity, WarrantyDetailActivity.class);
                        detailIntent.putExtra("id", ((Marranty) adapter.getItem(position)).getId());
                        startActivity(detailIntent);
                        break;
                }

            }
        });
        rvWarranty.setAdapter(adapter);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list and shows the loading dialog again.
                loadData();
            }
        });
    }


    private void initToolBar() {
        tvTitle.setText("我的保修");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }


    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_warranty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the iv_left click to this activity after super.onCreate
        // has returned. ButterKnife finds the views through the window's decor view, so the layout
        // must already be set at this point.
        ButterKnife.bind(this);

    }
}
