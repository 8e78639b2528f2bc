/*
 * Shows a paged list of designers that can be narrowed by a search keyword and by a category
 * picked in a right-hand drawer, and opens a detail screen for a tapped row. Paging state lives in
 * three fields. lastIndex is the offset sent to the server, ismax marks that no further page will
 * be requested, and isLoading blocks overlapping next-page requests. A search key press, a
 * pull-to-refresh and a drawer pick each reset lastIndex to 0 and ismax to false, then call
 * initData, which replaces the list. Reaching the bottom of the scroll view calls the same
 * endpoint with the current offset and appends the rows. Every request's disposable goes into one
 * set that onDestroy disposes.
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
import com.taltafen.lhcz.rongzhuangw.adpter.MakerCenterDesignerAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerList;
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

/**
 * 创客会展中心_设计师列表
 */
public class MakerCenterDesignerListActivity extends BaseActivity {

    /**
     * Back arrow in the toolbar; initToolBar makes it visible and a click runs close, which
     * finishes the screen.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_search_clear)
    TextView tvSearchClear;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rv_sckj)
    RecyclerView rvSckj;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    private MakerCenterDesignerAdapter adapter;
    /**
     * Offset sent as the lastIndex parameter; each successful page adds 10, so after the first
     * load and one appended page it is 20.
     */
    private int lastIndex=0;
    private int maxIndex=100;
    /**
     * True once a page shorter than 10 rows has arrived or the first load failed; the scroll
     * listener then only shows the end text instead of requesting.
     */
    private boolean ismax = false;
    // Set while a next-page request is out, so reaching the bottom again sends no second one.
    private boolean isLoading = false;
    // The list requests still out; disposed when the screen is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Category sent as the sckj parameter; it starts empty and becomes the label of the tapped
     * drawer item, with 全部 and 其他 sent as that text itself.
     */
    private String sckjName = "";

    /**
     * Opens MakerCenterDesignerInActivity when the banner image is tapped.
     */
    @OnClick(R.id.iv_banner)
    void designerIn(){
        startActivity(new Intent(activity,MakerCenterDesignerInActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Disposing before super stops callbacks of requests still running, so they no longer reach
     * the views of this screen.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maker_center_designer_list;
    }

    /**
     * The BindView fields and the OnClick methods of this class are attached only by this bind
     * call, so they are null and inactive before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The order matters: initRV creates the adapter that initData's callbacks fill. The first load
     * sends an empty keyword and an empty category, because nothing has been typed or picked yet.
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

    /**
     * The text watcher only toggles the clear button, and typing alone does not reload. Only the
     * keyboard's search action restarts the list from offset 0.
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
                // Trimming keeps the clear button hidden when the box holds only spaces.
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
                // Other editor actions fall through. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lastIndex = 0;
                    ismax = false;
                    initData();
                }
                return false;
            }
        });

    }

    /**
     * Setting empty text fires afterTextChanged, which hides the clear button. The list keeps its
     * rows until the next search, refresh or category pick.
     */
    @OnClick(R.id.tv_search_clear)
    void searchClear(){
        searchEdit.setText("");
    }

    /**
     * Pull-to-refresh reloads from the first page with the current keyword and category.
     * initData's callbacks stop the spinner.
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
        // 滑到底部时加载下一页
        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The view is at the bottom when scrollY equals the child height minus the
                // viewport height. For example, 2400 px of content in a 1600 px view is at the
                // bottom at scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    if(ismax == false) {
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("上拉加载更多～");
                        pb.setVisibility(View.VISIBLE);
                        isLoading = true;
                        // The same parameters as initData, but with the grown offset. itemsPerLoad
                        // of 10 matches both the +10 step and the end test below.
                        Map<String, String> map = new HashMap();
                        map.put("itemsPerLoad", "10");
                        map.put("lastIndex", "" + lastIndex);
                        map.put("keywords", searchEdit.getText().toString());
                        map.put("sckj", sckjName);
                        RetrofitManager.getInstance().designerList(map).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseArrayResponse<MakerCenterDesignerList>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Added to the set so that onDestroy cancels this request
                                        // too.
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseArrayResponse<MakerCenterDesignerList> baseArrayResponse) {
                                        if (TextUtils.isEmpty(baseArrayResponse.getErrorMessage()) ) {
                                            // The offset advances only for a response without an
                                            // error message.
                                            lastIndex += 10;
                                            List<MakerCenterDesignerList> datas = baseArrayResponse.getInfos();
                                            adapter.addData(datas);
                                            // Fewer than 10 rows means no more pages. For example,
                                            // a page of 7 rows sets ismax, shows the end text, and
                                            // the next bottom scroll sends no request.
                                            if(datas.size()<10){
                                                ismax = true;
                                                tvLoad.setVisibility(View.VISIBLE);
                                                tvLoad.setText("到底了");
                                            }
                                        } else {
                                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Clearing isLoading lets the next bottom scroll retry the
                                        // same offset, since lastIndex did not move.
                                        isLoading = false;
                                        tvLoad.setVisibility(View.GONE);
                                        pb.setVisibility(View.GONE);
                                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                    }


                                    @Override
                                    public void onComplete() {
                                        // Clearing isLoading here, after onNext has appended the
                                        // rows, lets the next bottom scroll request the following
                                        // page.
                                        isLoading = false;
                                        // A short page keeps its end text showing.
                                        if (!ismax) {
                                            tvLoad.setVisibility(View.GONE);
                                        }
                                        pb.setVisibility(View.GONE);
                                    }
                                });
                    }else {
                        // The last page is already in, so only the end text is shown.
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("到底了～");
                    }
                }
            }
        });
    }

    /**
     * The RecyclerView does not scroll by itself because canScrollVertically returns false.
     * Scrolling and the bottom check happen in the outer NestedScrollView.
     */
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDesigner.addItemDecoration(new VSpaceItemDecoration(1,activity));
        rvDesigner.setLayoutManager(manager);
        adapter = new MakerCenterDesignerAdapter(R.layout.item_designer_main);
        rvDesigner.setAdapter(adapter);
        // Passes the tapped row's enter_id, enter_from and enter_tel to
        // MakerCenterDesignerDetailActivity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity,MakerCenterDesignerDetailActivity.class);
                intent.putExtra("enter_id",((MakerCenterDesignerList)adapter.getItem(position)).getEnter_id());
                intent.putExtra("enter_from",((MakerCenterDesignerList)adapter.getItem(position)).getEnter_from());
                intent.putExtra("enter_tel",((MakerCenterDesignerList)adapter.getItem(position)).getEnter_tel());
                startActivity(intent);
            }
        });
    }

    private void initToolBar() {
        tvTitle.setText("创客会展中心-设计师");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }

    /**
     * Loads the page at the current lastIndex and replaces the adapter contents. Callers reset
     * lastIndex to 0 first, so a successful load leaves it at 10. A loading dialog shows from
     * subscription until completion or error, and both ends stop the refresh spinner.
     */
    private void initData() {
        Map<String, String> map = new HashMap();
        map.put("itemsPerLoad", "10");
        map.put("lastIndex", "" + lastIndex);
        map.put("keywords", searchEdit.getText().toString());
        map.put("sckj", sckjName);
        RetrofitManager.getInstance().designerList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<MakerCenterDesignerList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showDialog("正在加载中");
                    }

                    @Override
                    public void onNext(BaseArrayResponse<MakerCenterDesignerList> baseArrayResponse) {
                        // When the response carries an error message, the old rows stay in place.
                        // ismax is set so scrolling sends no page request, and 暂无数据 is shown.
                        if (TextUtils.isEmpty(baseArrayResponse.getErrorMessage()) ) {
                            lastIndex += 10;
                            List<MakerCenterDesignerList> datas = baseArrayResponse.getInfos();
                            adapter.setNewData(datas);
                            if(datas.size()<10){
                                ismax = true;
                                tvLoad.setVisibility(View.VISIBLE);
                                tvLoad.setText("到底了");
                            }
                        } else {
                            ismax = true;
                            tvLoad.setVisibility(View.VISIBLE);
                            tvLoad.setText("暂无数据");
                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request empties the list and sets ismax, so the scroll listener
                    // does not try to page past it.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ismax = true;
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("暂无数据");
                        adapter.setNewData(new ArrayList<MakerCenterDesignerList>());
                        swip.setRefreshing(false);
                    }


                    @Override
                    public void onComplete() {
                        dismissDialog();
                        swip.setRefreshing(false);
                    }
                });

    }


    /**
     * The drawer is locked closed so a swipe cannot open it; chooseSckj opens it explicitly. Its
     * two-column grid lists 全部, then each entry of Constans.DESIGNER_SCKJ in order, then 其他.
     */
    public void initDrawerlayout() {
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        final List<String> sckjNames = new ArrayList<>();
        sckjNames.add("全部");
        for (int i = 0; i < Constans.DESIGNER_SCKJ.length; i++) {
            sckjNames.add(Constans.DESIGNER_SCKJ[i]);
        }
        sckjNames.add("其他");
        GridLayoutManager gridManager = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSckj.addItemDecoration(new BaseSpaceItemDecoration(15, 0, 15, 0,activity));
        rvSckj.setLayoutManager(gridManager);
        DrawerSckjAdapter adapter = new DrawerSckjAdapter(R.layout.item_drawer_sckj);
        adapter.setNewData(sckjNames);
        rvSckj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The adapter was given this same list, so position indexes it directly.
                sckjName = sckjNames.get(position);
                if(dlLayout.isDrawerOpen(Gravity.RIGHT)){
                    dlLayout.closeDrawer(Gravity.RIGHT);
                }
                lastIndex=0;
                ismax=false;
                initData();
            }
        });
    }

    /**
     * Opens the category drawer from the right; this works despite the lock because it is opened
     * in code.
     */
    @OnClick(R.id.tv_choose_sckj)
    void chooseSckj(){
        dlLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Closes the drawer only if it is open on the right.
     */
    @OnClick(R.id.tv_close)
    void closeDrawer() {
        if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
            dlLayout.closeDrawer(Gravity.RIGHT);
        }
    }

}
