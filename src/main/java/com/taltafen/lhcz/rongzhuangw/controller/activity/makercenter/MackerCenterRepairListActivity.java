/*
 * Shows a paged list of repair entries fetched ten at a time, with keyword search, a side drawer
 * that filters by service type, pull-to-refresh, and load-more when the scroll view reaches its
 * bottom. initData fetches a page and replaces the adapter's data, while the scroll listener
 * fetches the next page and appends it. Both send the same four parameters and share lastIndex,
 * ismax, the search text and the fwxm filter. Search, refresh and a filter choice each reset
 * lastIndex to 0 and ismax to false before calling initData. Requests run on the io scheduler with
 * results handled on the main thread, and every subscription goes into disposables so onDestroy
 * cancels any still out.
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
import com.taltafen.lhcz.rongzhuangw.adpter.MackerCenterRepairAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Repair;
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

public class MackerCenterRepairListActivity extends BaseActivity {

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
    EditText                searchEdit;
    @BindView(R.id.tv_search_clear)
    TextView                tvSearchClear;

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


    private MackerCenterRepairAdapter adapter;
    /**
     * Offset of the next page to request; each successful response adds 10 whatever the number of
     * rows returned, so after two full pages it is 20.
     */
    private int lastIndex = 0;
    private int maxIndex = 100;
    /**
     * Set when a page returns fewer than 10 rows, or when initData gets an error message or fails;
     * while set, reaching the bottom shows the end text instead of sending a request.
     */
    private boolean ismax = false;
    // Set while a next-page request is out, so reaching the bottom again sends no second one.
    private boolean isLoading = false;
    // The list requests still out; disposed when the screen is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.rv_sckj)
    RecyclerView rvSckj;
    @BindView(R.id.tv_choose_sckj)
    TextView tvChooseSckj;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;

    /**
     * Service-type filter sent as fwxm; empty until a drawer item is picked, after which the
     * picked label is sent as-is, including the first entry.
     */
    private String fwxm = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_repair_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * initRV runs before initData because initData's response handlers write into adapter; the
     * drawer set up last only changes fwxm for later loads.
     */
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
    void repairIn() {
        Intent intent = new Intent(activity, MackerCenterRepairInActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Disposing cancels any list request still out so its callbacks no longer update this screen's
     * views.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * The clear button shows only while the box holds non-blank text; because of trim, input made
     * only of spaces counts as empty.
     */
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
                if (searchEdit.getText().toString().trim().isEmpty()) {
                    tvSearchClear.setVisibility(View.GONE);
                } else {
                    tvSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search restarts paging from offset 0 with the current text as
                    // keywords.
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
        // Setting empty text fires afterTextChanged, which hides this button; the list is not
        // reloaded.
        searchEdit.setText("");
    }

    /**
     * A pull resets paging and reloads; initData's onComplete or onError stops the spinner.
     */
    private void initSwip() {
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // The bottom is reached when scrollY equals the child's height minus the
                // viewport's, e.g. a 3000px child in a 1200px view is at the bottom at scrollY
                // 1800.
                View view = v.getChildAt(0);
                if (scrollY == view.getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    // With ismax set no request is sent; only the end text is shown.
                    if (!ismax) {
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("上拉加载更多～");
                        pb.setVisibility(View.VISIBLE);
                        isLoading = true;

                        // Same parameters as initData, with lastIndex now pointing past the rows
                        // already shown, e.g. 10 after the first full page.
                        Map<String, Object> params = new HashMap<>();
                        params.put("itemsPerLoad", "10");
                        params.put("lastIndex", lastIndex + "");
                        params.put("keywords", searchEdit.getText().toString());
                        params.put("fwxm", fwxm);
                        RetrofitManager.getInstance().weixiuList(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseArrayResponse<Repair>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseArrayResponse<Repair> response) {
                                        // An empty error message means success: the offset grows
                                        // by 10 and rows are appended rather than replacing the
                                        // list.
                                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                                            lastIndex = lastIndex + 10;
                                            List<Repair> repairs = response.getInfos();
                                            adapter.addData(repairs);
                                            // Fewer than 10 rows, an empty list included, marks
                                            // the last page.
                                            if (repairs.size() < 10) {
                                                ismax = true;
                                                tvLoad.setVisibility(View.VISIBLE);
                                                tvLoad.setText("到底了");
                                            }
                                        } else {
                                            // An error message leaves lastIndex and ismax
                                            // unchanged, so the next bottom reach asks for the
                                            // same offset again.
                                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // onError and onComplete never both run, so isLoading has
                                        // to be cleared here as well for the next bottom reach to
                                        // send a request.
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
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("到底了～");
                    }

                }
            }
        });
    }

    private void initRV() {
        // Vertical scrolling is turned off in the list's layout manager so the outer
        // NestedScrollView does all the scrolling, which is what lets initLoadMore see the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDesigner.addItemDecoration(new VSpaceItemDecoration(1, activity));
        rvDesigner.setLayoutManager(layoutManager);
        adapter = new MackerCenterRepairAdapter(R.layout.item_repair_main);
        rvDesigner.setAdapter(adapter);
        // A tap opens the detail screen and passes seven fields of the tapped Repair as intent
        // extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Repair item = (Repair) adapter.getItem(position);
                Intent intent = new Intent(activity, MackerCenterRepairDetailActivity.class);
                intent.putExtra("enter_id", item.getEnter_id());
                intent.putExtra("enter_name", item.getEnter_name());
                intent.putExtra("fwxm", item.getFwxm());
                intent.putExtra("notes", item.getNotes());
                intent.putExtra("enter_from", item.getEnter_from());
                intent.putExtra("sjs_pic", item.getSjs_pic());
                intent.putExtra("enter_tel", item.getEnter_tel());
                startActivity(intent);
            }
        });
    }


    private void initToolBar() {
        tvTitle.setText("创客会展中心-房屋维修");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }


    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    private void initData() {
        // Every reset path sets lastIndex to 0 before calling this, so it fetches the opening page
        // for the current keywords and fwxm.
        Map<String, Object> params = new HashMap<>();
        params.put("itemsPerLoad", "10");
        params.put("lastIndex", lastIndex + "");
        params.put("keywords", searchEdit.getText().toString());
        params.put("fwxm", fwxm);
        RetrofitManager.getInstance().weixiuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<Repair>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The loading dialog opens on subscribe and is closed in both onError and
                        // onComplete.
                        showDialog("正在加载中");
                    }

                    @Override
                    public void onNext(BaseArrayResponse<Repair> response) {
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            lastIndex = lastIndex + 10;
                            List<Repair> repairs = response.getInfos();
                            // setNewData replaces the whole list, so a new search or filter result
                            // never mixes with earlier rows.
                            adapter.setNewData(repairs);
                            if (repairs.size() < 10) {
                                ismax = true;
                                tvLoad.setVisibility(View.VISIBLE);
                                tvLoad.setText("到底了");
                            }
                        } else {
                            // A server error message ends paging and shows the no-data text, but
                            // rows already shown stay in place.
                            ismax = true;
                            tvLoad.setVisibility(View.VISIBLE);
                            tvLoad.setText("暂无数据");
                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ismax = true;
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("暂无数据");
                        // A failed request empties the list and ends paging, so no stale rows sit
                        // under the no-data text.
                        adapter.setNewData(new ArrayList<Repair>());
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
        // Locked closed so the drawer cannot be swiped open; chooseSckj still opens it through
        // openDrawer.
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSckj.addItemDecoration(new BaseSpaceItemDecoration(15, 0, 15, 0, activity));
        rvSckj.setLayoutManager(layoutManager);
        // This local adapter shadows the list's adapter field and only feeds the drawer grid.
        DrawerSckjAdapter adapter = new DrawerSckjAdapter(R.layout.item_drawer_sckj);
        // One fixed label first, every Constans.REPAIRMAN_SCKJ value in order, then one fixed
        // label last; with three constants the grid has five items and positions map straight onto
        // this list.
        final List<String> sckjList = new ArrayList<>();
        sckjList.add("全部");
        for (int i = 0; i < Constans.REPAIRMAN_SCKJ.length; i++) {
            sckjList.add(Constans.REPAIRMAN_SCKJ[i]);
        }
        sckjList.add("其他");
        adapter.setNewData(sckjList);
        rvSckj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked label becomes the fwxm filter and paging restarts from 0, with the
                // current search text still applied.
                fwxm = sckjList.get(position);
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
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
    void closeDrawer() {
        if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
            dlLayout.closeDrawer(Gravity.RIGHT);
        }
    }
}
