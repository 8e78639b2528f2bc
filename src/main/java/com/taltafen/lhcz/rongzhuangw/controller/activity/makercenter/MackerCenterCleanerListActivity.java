/*
 * Shows a searchable list of cleaners that is fetched page by page from the baojieList request,
 * ten at a time. A reset comes from the first load, a search key press, a pull-to-refresh or a
 * category picked in the right-hand drawer; each one zeroes lastIndex and ismax and calls
 * initData, which replaces the adapter's contents. Scrolling the NestedScrollView to its bottom
 * sends the same query with the current lastIndex and appends the result. Every request is built
 * from lastIndex, the search text and fwxm. Each successful page adds 10 to lastIndex, and a page
 * shorter than 10 sets ismax, which stops further loading until the next reset. All request
 * subscriptions are collected in disposables and dropped in onDestroy.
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
import com.taltafen.lhcz.rongzhuangw.adpter.MackerCenterCleanerAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Cleaner;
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

public class MackerCenterCleanerListActivity extends BaseActivity {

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
    /**
     * Offset sent as "lastIndex". It is 0 after a reset and grows by 10 per successful page, so
     * after two full pages it is 20.
     */
    private int lastIndex = 0;
    private int maxIndex = 100;
    /**
     * True once the server is known to have no more rows, or once the first load failed. While it
     * is true, reaching the bottom only shows the end text and sends no request.
     */
    private boolean ismax = false;
    // Set while a next-page request is out, so reaching the bottom again sends no second one.
    private boolean isLoading = false;
    // The list requests still out; disposed when the screen is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MackerCenterCleanerAdapter adapter;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;
    @BindView(R.id.tv_choose_sckj)
    TextView tvChooseSckj;
    @BindView(R.id.rv_sckj)
    RecyclerView rvSckj;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_cleaner_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and connects the @OnClick methods through
        // MackerCenterCleanerListActivity_ViewBinding. It must run before any code that touches
        // those fields.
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
    void cleanerIn() {
        startActivity(new Intent(this.activity, MackerCenterCleanerInActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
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
                // Uses the trimmed text, so input of only spaces still hides the clear button.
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
                // Only the keyboard's search action reloads, starting again from offset 0 with the
                // current text. Returning false leaves the action unconsumed, so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        // Emptying the field fires afterTextChanged, which hides this button. The list is not
        // reloaded until a search or refresh.
        searchEdit.setText("");
    }

    private void initSwip() {
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped by initData's onComplete or onError, not here.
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
                // The bottom is detected by exact equality: scrollY must equal the child's
                // measured height minus the viewport height. For example, a 2400 px child in an
                // 1800 px view matches only at scrollY 600. isLoading keeps repeated scroll events
                // at that point from sending duplicate requests.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    if (!ismax) {
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("上拉加载更多～");
                        pb.setVisibility(View.VISIBLE);
                        isLoading = true;
                        // Same query as initData but with the current offset. After one full first
                        // page this sends lastIndex=10.
                        Map<String, String> map = new HashMap<>();
                        map.put("itemsPerLoad", "10");
                        map.put("lastIndex", "" + lastIndex);
                        map.put("keywords", searchEdit.getText().toString());
                        map.put("fwxm", fwxm);
                        RetrofitManager.getInstance().baojieList(
                                map
                        )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseArrayResponse<Cleaner>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseArrayResponse<Cleaner> baseArrayResponse) {
                                        if (TextUtils.isEmpty(baseArrayResponse.getErrorMessage())) {
                                            // The offset advances only on success, for example
                                            // from 10 to 20.
                                            lastIndex += 10;
                                            List<Cleaner> infos = baseArrayResponse.getInfos();
                                            adapter.addData(infos);
                                            // A short page, for example 7 rows, means the server
                                            // has run out, so later bottom hits send nothing.
                                            if (infos.size() < 10) {
                                                ismax = true;
                                                tvLoad.setVisibility(View.VISIBLE);
                                                tvLoad.setText("到底了");
                                            }
                                        } else {
                                            // lastIndex is not advanced here, so the next bottom
                                            // hit asks for the same offset again.
                                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Clearing the flag lets a later scroll to the bottom
                                        // retry, because ismax is left unchanged.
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
                        // The list is already exhausted, so only the end text is shown and no
                        // request is made.
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("到底了～");
                    }
                }
            }
        });
    }


    private void initRV() {
        // Vertical scrolling is turned off so the RecyclerView lays out every row inside the
        // NestedScrollView. The outer view's scroll position is what triggers loading more.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDesigner.addItemDecoration(new VSpaceItemDecoration(1, activity));
        rvDesigner.setLayoutManager(layoutManager);
        adapter = new MackerCenterCleanerAdapter(R.layout.item_cleaner_main);
        rvDesigner.setAdapter(adapter);
        // The tapped Cleaner's fields are copied into the Intent extras of the detail screen under
        // these keys.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Cleaner cleaner = (Cleaner) adapter.getItem(position);
                Intent intent = new Intent(MackerCenterCleanerListActivity.this.activity, MackerCenterCleanerDetailActivity.class);
                intent.putExtra("enter_id", cleaner.getEnter_id());
                intent.putExtra("enter_name", cleaner.getEnter_name());
                intent.putExtra("fwxm", cleaner.getFwxm());
                intent.putExtra("notes", cleaner.getNotes());
                intent.putExtra("enter_from", cleaner.getEnter_from());
                intent.putExtra("sjs_pic", cleaner.getSjs_pic());
                intent.putExtra("enter_tel", cleaner.getEnter_tel());
                startActivity(intent);
            }
        });
    }

    private void initToolBar() {
        tvTitle.setText("创客会展中心-家庭保洁");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        this.finish();
    }

    /**
     * Loads the first page for the current search text and fwxm. Because every caller resets
     * lastIndex beforehand, this normally sends offset 0.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("itemsPerLoad", "10");
        map.put("lastIndex", "" + lastIndex);
        map.put("keywords", searchEdit.getText().toString());
        map.put("fwxm", fwxm);
        RetrofitManager.getInstance().baojieList(
                map
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<Cleaner>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The loading dialog is shown as soon as the request starts and is closed
                        // in onError or onComplete.
                        showDialog("正在加载中");
                    }

                    @Override
                    public void onNext(BaseArrayResponse<Cleaner> baseArrayResponse) {
                        // An empty error message counts as success. setNewData replaces the whole
                        // list, so rows from an earlier search or category do not remain.
                        if (TextUtils.isEmpty(baseArrayResponse.getErrorMessage())) {
                            lastIndex += 10;
                            List<Cleaner> infos = baseArrayResponse.getInfos();
                            adapter.setNewData(infos);

                            // Fewer than 10 rows on the first page means there is no second page,
                            // so load-more is blocked at once.
                            if (infos.size() < 10) {
                                ismax = true;
                                tvLoad.setVisibility(View.VISIBLE);
                                tvLoad.setText("到底了");
                            }
                        } else {
                            // A server-side error message blocks load-more and shows the no-data
                            // text, but it leaves the current rows in place.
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
                        // A network failure clears the list as well as blocking load-more, and
                        // stops the refresh spinner, since onComplete will not run.
                        adapter.setNewData(new ArrayList<Cleaner>());
                        swip.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        swip.setRefreshing(false);
                    }
                });

    }

    @OnClick(R.id.tv_choose_sckj)
    void chooseSckj() {
        // The drawer is locked closed, so this call is the way it opens, on the right edge.
        dlLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Category sent as "fwxm". It is replaced by the label picked in the drawer.
     */
    private String fwxm = "";

    public void initDrawerlayout() {
        // Locked closed so that a swipe cannot open the drawer. chooseSckj and the item handler
        // open and close it in code.
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // A two-column grid with its own scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSckj.addItemDecoration(new BaseSpaceItemDecoration(15, 0, 15, 0, activity));
        rvSckj.setLayoutManager(layoutManager);
        DrawerSckjAdapter adapter = new DrawerSckjAdapter(R.layout.item_drawer_sckj);
        // The labels are "全部" first, then every entry of Constans.CLEANER_SCKJ in order, then
        // "其他". With three constants, position 0 is "全部" and position 4 is "其他".
        final List<String> sckjList = new ArrayList<>();
        sckjList.add("全部");
        for (int i = 0; i < Constans.CLEANER_SCKJ.length; i++) {
            sckjList.add(Constans.CLEANER_SCKJ[i]);
        }
        sckjList.add("其他");
        adapter.setNewData(sckjList);
        rvSckj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label text itself, including "全部", becomes the fwxm filter. The drawer is
                // then closed and the list reloaded from offset 0.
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

    @OnClick(R.id.tv_close)
    void closeDrawer() {
        // The drawer is closed only if it is actually open on the right.
        if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
            dlLayout.closeDrawer(Gravity.RIGHT);
        }
    }
}
