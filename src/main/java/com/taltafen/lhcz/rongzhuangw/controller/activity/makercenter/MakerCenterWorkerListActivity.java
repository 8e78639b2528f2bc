/*
 * Shows a paged list of workers fetched from the server, with keyword search, a trade filter
 * picked in a right-side drawer, pull-to-refresh and load-more on reaching the bottom of the
 * scroll view. Every request sends the same four parameters: a page size of 10, the offset in
 * lastIndex, the search box text and the trade in gongzhong. Search, refresh and a drawer pick all
 * reset lastIndex and ismax and call initData, which replaces the list. Scrolling to the bottom
 * appends the next page instead. The isLoading and ismax flags stop duplicate and past-the-end
 * requests, and every subscription goes into one container that onDestroy disposes.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.DrawerSckjAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.MackerCenterGongRenAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.GongRen;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakerCenterWorkerListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_search_clear)
    TextView tvSearchClear;
    @BindView(R.id.rv_designer)
    RecyclerView rvDesigner;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.pull_to_refresh_load_progress)
    ProgressBar pb;
    @BindView(R.id.scollView)
    NestedScrollView scollView;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rv_sckj)
    RecyclerView rvSckj;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;
    /**
     * Adapter for the worker rows: initData replaces its contents and the load-more path appends
     * to them.
     */
    private MackerCenterGongRenAdapter adapter;
    /**
     * Offset sent as lastIndex with the next request. It advances by 10 after each page the server
     * answers without an error message, so pages go 0, 10, 20, and the three reset paths set it
     * back to 0.
     */
    private int lastIndex = 0;
    private int maxIndex = 100;
    /**
     * Set once a page comes back with fewer than 10 workers or the first page fails. While it is
     * set, reaching the bottom only shows the end text and sends nothing, until a search, refresh
     * or drawer pick clears it.
     */
    private boolean ismax = false;
    // Set while a next-page request is out, so reaching the bottom again sends no second one.
    private boolean isLoading = false;
    // The list requests still out; disposed when the screen is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Trade filter sent as gongzhong. It is empty until a drawer entry is picked, and it then
     * keeps that entry's text for every later request, including searches and refreshes.
     */
    private String gongzhong = "";



    @Override
    public int getLayoutId() {
        return R.layout.activity_maker_center_worker_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields and attaches the OnClick handlers of this activity through its
        // binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        initToolBar();
        initSearch();
        initRV();
        initData();
        initLoadMore();
        initSwip();
        initDrawerlayout();
    }

    @OnClick(R.id.iv_banner)
    void workerIn(){
        startActivity(new Intent(activity,MackerCenterWorkerInActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels any list request still out, so no callback
        // reaches the views or adapter of a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    private void initSearch() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only when the text holds something besides whitespace, so
                // typing only spaces keeps it hidden.
                if (searchEdit.getText().toString().trim().isEmpty()) {
                    tvSearchClear.setVisibility(View.GONE);
                } else {
                    tvSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads: the list restarts at offset 0 with
                // the current text as keywords. Returning false leaves the action unconsumed, so
                // the default handling for it still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lastIndex = 0;
                    ismax = false;
                    initData();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search_clear)
    void searchClear() {
        // Setting empty text fires the watcher above, which hides this button again.
        searchEdit.setText("");
    }

    private void initSwip() {
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page with the current search text and trade.
                // The spinner is stopped in initData's onComplete or onError.
                lastIndex = 0;
                ismax = false;
                initData();
            }
        });
    }

    private void initLoadMore() {
        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view is at its bottom when scrollY equals the content height minus
                // the viewport height: with content 2400 px tall and a 1600 px viewport, that is
                // scrollY 800. The equality must hold exactly, and isLoading blocks a second
                // request while one is out.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading) {
                    if (!ismax) {
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("上拉加载更多～");
                        pb.setVisibility(View.VISIBLE);
                        // Set before the request goes out. Both onError and onComplete clear it,
                        // so the next time the bottom is reached another page can load.
                        isLoading = true;
                        Map<String, String> params = new HashMap<String, String>();
                        // The same parameters as initData, but lastIndex already points past the
                        // pages shown, so the request is for the next 10.
                        params.put("itemsPerLoad", "10");
                        params.put("lastIndex", "" + lastIndex);
                        params.put("keywords", searchEdit.getText().toString());
                        params.put("gongzhong",gongzhong);
                        RetrofitManager.getInstance().gongrenList(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseArrayResponse<GongRen>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseArrayResponse<GongRen> response) {
                                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                                            // Example: after the first page lastIndex is 10, so
                                            // this page is asked for at 10 and moves it to 20. A
                                            // page of 7 items still adds 10, sets ismax and shows
                                            // the end text, which onComplete then leaves visible.
                                            lastIndex += 10;
                                            List<GongRen> infos = response.getInfos();
                                            adapter.addData(infos);
                                            if (infos.size()<10){
                                                ismax = true;
                                                tvLoad.setVisibility(View.VISIBLE);
                                                tvLoad.setText("到底了");
                                            }
                                        } else {
                                            // A server error message leaves lastIndex and ismax
                                            // unchanged, so the next time the bottom is reached
                                            // the same offset is asked for again.
                                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request also leaves lastIndex where it was, so
                                        // reaching the bottom again retries the same page.
                                        isLoading = false;
                                        tvLoad.setVisibility(View.GONE);
                                        pb.setVisibility(View.GONE);
                                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onComplete() {
                                        isLoading = false;
                                        // A short page keeps its end text showing.
                                        if (!ismax) {
                                            tvLoad.setVisibility(View.GONE);
                                        }
                                        pb.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        // Past the last page, reaching the bottom only shows the end text.
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("到底了～");

                    }
                }
            }
        });
    }
    private void initRV() {
        // Vertical scrolling is turned off so the list lays out at full height inside the
        // NestedScrollView. The NestedScrollView does the scrolling and drives the bottom check in
        // initLoadMore.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDesigner.addItemDecoration(new VSpaceItemDecoration(1,activity));
        rvDesigner.setLayoutManager(layoutManager);
        adapter = new MackerCenterGongRenAdapter(R.layout.item_worker_main);
        rvDesigner.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each field of the clicked worker is passed to the detail screen as an extra
                // under a key of the same name.
                GongRen item = (GongRen) adapter.getItem(position);
                Intent intent = new Intent(activity, MackerCenterWorkerDetailActivity.class);
                intent.putExtra("enter_id",item.getEnter_id());
                intent.putExtra("enter_name",item.getEnter_name());
                intent.putExtra("gongzhong",item.getGongzhong());
                intent.putExtra("gongling",item.getGongling());
                intent.putExtra("notes",item.getNotes());
                intent.putExtra("enter_from",item.getEnter_from());
                intent.putExtra("sjs_pic",item.getSjs_pic());
                intent.putExtra("enter_tel",item.getEnter_tel());
                startActivity(intent);

            }
        });
    }

    private void initToolBar() {
        tvTitle.setText("创客会展中心-工人");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }



    /**
     * Loads the first page for the current search text and trade under a loading dialog, and
     * replaces the list instead of appending. The callers reset lastIndex to 0 and ismax to false
     * first.
     */
    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemsPerLoad", "10");
        params.put("lastIndex", "" + lastIndex);
        params.put("keywords", searchEdit.getText().toString());
        params.put("gongzhong",gongzhong);
        RetrofitManager.getInstance().gongrenList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<GongRen>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showDialog("正在加载中");
                    }

                    @Override
                    public void onNext(BaseArrayResponse<GongRen> response) {
                        // On success lastIndex becomes 10 for the next load-more. A first page
                        // with fewer than 10 items means there is nothing more, so ismax is set
                        // and the end text is shown at once.
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            lastIndex += 10;
                            List<GongRen> infos = response.getInfos();
                            adapter.setNewData(infos);
                            if (infos.size()<10){
                                ismax = true;
                                tvLoad.setVisibility(View.VISIBLE);
                                tvLoad.setText("到底了～");
                            }
                        }else {
                            // A server error message leaves the current rows in place but stops
                            // load-more, shows the no-data text and shows the server's message as
                            // a toast.
                            ismax = true;
                            tvLoad.setVisibility(View.VISIBLE);
                            tvLoad.setText("暂无数据");
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request empties the list, stops load-more and shows the no-data
                        // text. The dialog and refresh spinner are cleared here because onComplete
                        // does not run after onError.
                        dismissDialog();
                        ismax = true;
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("暂无数据");
                        adapter.setNewData(new ArrayList<GongRen>());
                        swip.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        swip.setRefreshing(false);

                    }
                });
    }

    public void initDrawerlayout() {
        // Locked closed, the drawer cannot be opened by a swipe. chooseSckj opens it from code,
        // and closeDrawer or a pick closes it.
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Two columns with vertical scrolling turned off, so the grid lays out all entries at full
        // height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSckj.addItemDecoration(new BaseSpaceItemDecoration(15,0,15,0,activity));
        rvSckj.setLayoutManager(gridLayoutManager);
        final DrawerSckjAdapter adapter = new DrawerSckjAdapter(R.layout.item_drawer_sckj);
        // The click handler indexes this list by row position, so its order must match the adapter
        // rows. With 10 entries in WOERKERS_SCKJ there are 12 rows: one fixed entry, the 10
        // trades, then one more fixed entry at index 11.
        final List<String> sckjNames = new ArrayList<>();
        sckjNames.add("全部");
        for (int i=0;i<Constans.WOERKERS_SCKJ.length;i++){
            sckjNames.add(Constans.WOERKERS_SCKJ[i]);
        }
        sckjNames.add("其他");
        adapter.setNewData(sckjNames);
        rvSckj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked text becomes the trade filter as it stands, including the two fixed
                // entries, and the list reloads from offset 0 with it.
                gongzhong = sckjNames.get(position);
                if(dlLayout.isDrawerOpen(Gravity.RIGHT)){
                    dlLayout.closeDrawer(Gravity.RIGHT);
                }
                lastIndex = 0;
                ismax = false;
                initData();
            }
        });
    }

    @OnClick(R.id.tv_choose_sckj)
    void chooseSckj() {
        dlLayout.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.tv_close)
    void closeDrawer(){
        if(dlLayout.isDrawerOpen(Gravity.RIGHT)){
            dlLayout.closeDrawer(Gravity.RIGHT);
        }
    }
}
