/*
 * The home screen fragment builds the toolbar, the lists and the scroll behaviour, loads the home
 * data, and starts a location lookup whose result also reloads that data. initView must run before
 * initData, because the adapters it creates are filled by the home request's onNext. initData
 * fetches the home payload on the io scheduler and, on the main thread, hands its parts to the
 * banner, the ViewFlipper, four list adapters and the phone label, then calls initNews for the
 * first headline page. More headline pages load when the NestedScrollView reaches its bottom.
 * lastIndex is shared by initData, initNews and that scroll listener, and city, address and phone
 * values are written to storage for later reads.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.DemoAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.DesignerAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.HeadLinesAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.NavigationAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.PartnerAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseFragment;
import com.taltafen.lhcz.rongzhuangw.controller.activity.CaculatorActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.ChoosePackageActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.DesignerDetailActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PickerCityActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity;
import com.taltafen.lhcz.rongzhuangw.entity.HeadLines;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.permission.DefaultRationale;
import com.taltafen.lhcz.rongzhuangw.permission.PermissionSetting;
import com.taltafen.lhcz.rongzhuangw.utils.LocationHelper;
import com.taltafen.lhcz.rongzhuangw.utils.NetWorkUtils;
import com.taltafen.lhcz.rongzhuangw.widget.GSpaceItemDecoration;
import com.taltafen.lhcz.rongzhuangw.widget.GlideImageLoader;
import com.taltafen.lhcz.rongzhuangw.widget.HSpaceItemDecoration;
import com.taltafen.lhcz.rongzhuangw.widget.MyBottomSheetDialog;
import com.taltafen.lhcz.rongzhuangw.widget.PartnerItemDecoration;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 主页碎片
 */

public class HomeFragmentV3 extends BaseFragment implements LocationHelper
        .LocationCallBack {
    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * 城市轮播新闻
     */
    @BindView(R.id.vf)
    ViewFlipper vf;
    /**
     * 刷新控件
     */
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * 底层布局
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * toolbar
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * 顶部城市
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * 咨询电话
     */
    @BindView(R.id.tv_city_phone)
    TextView tvCityPhone;
    /**
     * 设计师
     */
    @BindView(R.id.rv_designer)
    RecyclerView rvDesigner;
    /**
     * 案例
     */
    @BindView(R.id.rv_demo)
    RecyclerView rvDemo;
    /**
     * 合作伙伴
     */
    @BindView(R.id.rv_partners)
    RecyclerView rvPartners;
    /**
     * 头条
     */
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    /**
     * 头条加载更多
     */
    @BindView(R.id.tv_load)
    TextView tvLoad;
    /**
     * 导航
     */
    @BindView(R.id.rv_navigation)
    RecyclerView rvNavigation;
    /**
     * 滚动控件
     */
    @BindView(R.id.scollView)
    NestedScrollView mScollView;
    /**
     * 跳转顶部按钮
     */
    @BindView(R.id.fa_btn)
    FloatingActionButton faBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Spinner shown next to tvLoad while a further headline page is being fetched, and hidden
     * again in that request's onError or onComplete.
     */
    @BindView(R.id.pull_to_refresh_load_progress)
    ProgressBar pb;
    @BindView(R.id.rl_calculator)
    LinearLayout rlCalculator;
    @BindView(R.id.rl_measurement)
    RelativeLayout rlMeasurement;
    @BindView(R.id.iv_home_ad)
    ImageView ivHomeAd;
    @BindView(R.id.rl_designer_more)
    LinearLayout rlDesignerMore;
    @BindView(R.id.rl_demo_more)
    LinearLayout rlDemoMore;
    @BindView(R.id.rl_news_more)
    LinearLayout rlNewsMore;
    /**
     * This entry and the next two have no screen of their own; all three are bound to unopen,
     * which builds its message from the clicked view's id.
     */
    @BindView(R.id.ll_experience_stores)
    LinearLayout llExperienceStores;
    @BindView(R.id.ll_city_partners)
    LinearLayout llCityPartners;
    @BindView(R.id.ll_household)
    LinearLayout llHousehold;
    @BindView(R.id.ll_near_construction_site)
    LinearLayout llNearConstructionSite;
    /**
     * The four adapters are created in initView and stay null until it has run; initData and
     * initNews only replace or append their data.
     */
    private DesignerAdapter designerAdapter;
    private DemoAdapter demoAdapter;
    private PartnerAdapter partnerAdapter;
    private HeadLinesAdapter linesAdapter;
    /**
     * Starts as "1", is overwritten in initToolBar from storage or a string resource, and is
     * replaced when the city picker returns result 102.
     */
    private String cityId = "1";
    /**
     * Upper bound for lastIndex; the scroll listener stops requesting headline pages once
     * lastIndex reaches it.
     */
    private int maxNews = 60;
    /**
     * Offset sent as "lastIndex" in headline requests. initData resets it to 0, a successful
     * initNews sets it to 10, and each successful scroll page adds 10; two scroll loads after the
     * first page leave it at 30.
     */
    private int lastIndex = 0;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private final static int PICK_CITY = 1;
    /**
     * Used only when location permission is denied for good, to send the user to the system
     * settings for this app.
     */
    private PermissionSetting mSetting;
    private Rationale mRationale;
    /**
     * Singleton taken from LocationHelper.getInstance in startLocation; the fragment registers
     * itself as its callback each time.
     */
    private LocationHelper locationHelper;

    private NavigationAdapter navigationAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The superclass runs first, so the views and the storage and context fields used below
        // are read only after it returns.
        super.onActivityCreated(savedInstanceState);
        mSetting = new PermissionSetting(context);
        mRationale = new DefaultRationale();
        // Toolbar first so the cached city name is shown at once, then initView creates the
        // adapters, then initData may fill them.
        initToolBar();
        initView();
        initData();

        // Asks for the location permission group. On grant a lookup starts if the device is
        // online; otherwise a Snackbar reports the missing connection.
        AndPermission.with(this)
                .permission(Permission.Group.LOCATION)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (NetWorkUtils.isConnected(context)) {
                            startLocation();
                        } else {
                            Snackbar.make(tvLeft, getString(R.string.error_internet),
                                    Snackbar.LENGTH_LONG).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Only a "never ask again" denial opens the settings screen; a plain
                        // denial does nothing here.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions))
                            mSetting.showSetting(permissions);
                    }
                })
                .start();
        // Called without any check after the permission request has been started, so a lookup is
        // attempted whatever the permission outcome; the onGranted branch calls startLocation
        // again.
        startLocation();

    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The label shows a locating prompt until callBack or error replaces it.
        tvLeft.setText(getString(R.string.tip_location_main));
        locationHelper = LocationHelper.getInstance();
        // Both callbacks end in initData, so each location result, good or bad, triggers a fresh
        // home data load.
        locationHelper.setCallBack(HomeFragmentV3.this);
        locationHelper.start();
    }

    /**
     * Turns the pull-to-refresh spinner off if it is showing; used on the offline path and on both
     * terminal events of the home request.
     */
    private void closeSwip() {
        if (swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        // Offline: a toast is shown and the spinner is stopped so a pull-to-refresh does not spin
        // forever; no request is made and the current views keep their data.
        if (!NetWorkUtils.isConnected(context)) {
            Toast.makeText(context, getString(R.string.error_internet), Toast.LENGTH_LONG).show();
            closeSwip();
        } else {    //加载数据
            // Reset before reloading so the scroll paging starts over; initNews then moves it to
            // 10 once its first page arrives.
            lastIndex = 0;
            // The request runs on the io scheduler and is observed on the main thread, so onNext
            // can touch views directly.
            RetrofitManager.getInstance().getNewIndex()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<HomeV3>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<HomeV3> homeBaseResponse) {
                            // An empty error message means success. Any other message is shown as
                            // a toast and no section is updated.
                            if (homeBaseResponse.getErrorMessage().equals("")) {
                                HomeV3 infos = homeBaseResponse.getInfos();
                                //轮播图
                                List<HomeV3.ContentBean> content = infos.getContent();
                                // Only the first ContentBean is used; its fields hold
                                // comma-separated image paths and links, parsed in loadBanner.
                                loadBanner(content);
                                //设计师
                                List<HomeV3.DesignerBean> designer = infos.getDesigner();
                                designerAdapter.setNewData(designer);
                                //案例
                                List<HomeV3.DemoBean> demo = infos.getDemo();
                                demoAdapter.setNewData(demo);
                                //城市装修动态
                                List<HomeV3.ArtZixunBean> art_zixun = infos.getArt_zixun();
                                loadArt(art_zixun);
                                //导航
                                List<HomeV3.AppNavBean> appNav = infos.getAppNav();
                                navigationAdapter.setNewData(appNav);
                                //合作伙伴
                                List<HomeV3.IconsBean> icons = infos.getIcons();
                                partnerAdapter.setNewData(icons);
                                //电话
                                String tel = infos.getUsual().getTel();
                                tvCityPhone.setText("咨询电话:  " + tel);
                                storage.set("company_phone", tel);

                            } else {
                                Toast.makeText(context, homeBaseResponse.getErrorMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both terminal events stop the refresh spinner; onNext leaves it
                            // alone.
                            closeSwip();
                        }

                        @Override
                        public void onComplete() {
                            closeSwip();
                        }
                    });
            // Subscribed straight after the home request, not after it finishes, so the two
            // requests run at the same time and finish in any order.
            initNews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping runs only while the fragment is resumed; the isFlipping checks keep a running
        // flipper from being restarted.
        if (!vf.isFlipping()) {
            vf.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vf.isFlipping()) {
            vf.stopFlipping();
        }
    }

    /**
     * 装修动态
     */
    private void loadArt(List<HomeV3.ArtZixunBean> articles) {

        // Old views are removed first so a refresh does not append duplicates; a null or empty
        // list leaves the flipper empty and not started.
        vf.removeAllViews();
        if (articles != null && articles.size() > 0) {
            for (int i = 0; i < articles.size(); i++) {
                // One single-line TextView per article, cut with an ellipsis at the end when the
                // title is too long.
                final TextView view = new TextView(context);
                view.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                view.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setSingleLine();
                view.setEllipsize(TextUtils.TruncateAt.END);
                HomeV3.ArtZixunBean model = articles.get(i);
                view.setText(model.getTitle());
                view.setTextSize(13);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextColor(Color.BLACK);
                // The lambda captures this iteration's model, so each view opens its own article:
                // a fixed web address with the article's aid appended, loaded in WebActivity.
                view.setOnClickListener( v -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", "装修资讯");
                    intent.putExtra("url", "https://www.decor-site.example/index.php/Home/M/news/aid/" +
                            model.getAid());
                    startActivity(intent);
                });
                vf.addView(view);
            }
            // Started only after every view has been added, and only when there was at least one
            // article.
            vf.startFlipping();
        }

    }

    /**
     * 轮播图
     */
    private void loadBanner(List<HomeV3.ContentBean> content) {
        // A null or empty list leaves the banner exactly as it was.
        if (content != null && content.size() > 0) {
            // Example: thumbnails "./a.jpg,./b.jpg" and link "x,#" give images of the site root
            // plus "/a.jpg" and "/b.jpg", and links ["x", "#"]; the leading dot is dropped, the
            // slash is kept.
            String thumbnails = content.get(0).getTelthum();
            String tel_link = content.get(0).getTel_link();
            final List<String> images = new ArrayList<>();
            final List<String> links = new ArrayList<>();
            StringTokenizer tokenizer = new StringTokenizer(thumbnails, ",");

            //处理轮播点击链接
            if (tel_link != null) {
                // String.split keeps empty entries between commas, while the StringTokenizer below
                // skips them, so "a,,b" yields three links but only two images; that size mismatch
                // stops the click listener from being set.
                String[] split = tel_link.split(",");
                for (int i = 0; i < split.length; i++) {
                    links.add(split[i]);
                }
            }

            //处理图片链接,去除首位"."
            while (tokenizer.hasMoreElements()) {
                String path = tokenizer.nextToken();
                if (path.startsWith(".")) {
                    path = path.substring(1, path.length());
                }
                images.add("https://www.decor-site.example" + path);
            }

            //不为空且大小相同,添加轮播图监听
            if (links.size() > 0 && links.size() == images.size()) {
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String link = links.get(position);
                        // An empty link or "#" means the slide does nothing on tap.
                        if (!TextUtils.isEmpty(link) && !link.equals("#")) {
                            // A link with a non-empty taocan query parameter opens
                            // ChoosePackageActivity with that value as "id"; any other link opens
                            // in WebActivity. A non-empty title parameter is passed to either one.
                            String taocan = Uri.parse(link).getQueryParameter("taocan");
                            String title = Uri.parse(link).getQueryParameter("title");
                            if (taocan != null && !TextUtils.isEmpty(taocan)) {
                                Intent intent = new Intent(context, ChoosePackageActivity.class);
                                intent.putExtra("id", taocan);
                                if (title != null && !TextUtils.isEmpty(title)) {
                                    intent.putExtra("title", title);
                                }
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, WebActivity.class);
                                if (title != null && !TextUtils.isEmpty(title)) {
                                    intent.putExtra("title", title);
                                }
                                intent.putExtra("url", link);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

            //设置轮播图
            if (images.size() > 0) {
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.isAutoPlay(true);
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.start();
            }

        }
    }

    /**
     * 判断某Action是否有可响应的Activity
     */
    private boolean isActionSupport(Context context, String action) {
        // Returns true when at least one activity matches an Intent holding just this action.
        // MATCH_DEFAULT_ONLY limits the match to activities that declare CATEGORY_DEFAULT, which
        // implicit startActivity calls require.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(new Intent
                (action), PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    private void initView() {
        // Pull-to-refresh reruns initData, which also reloads the first headline page and resets
        // paging.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        //导航
        GridLayoutManager groupLayoutManager = new GridLayoutManager(context, 5);
        rvNavigation.setLayoutManager(groupLayoutManager);
        rvNavigation.addItemDecoration(new GSpaceItemDecoration(15, context));
        navigationAdapter = new NavigationAdapter(R.layout.item_taocang);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeV3.AppNavBean model = (HomeV3.AppNavBean) adapter.getData().get(position);
                // "go_url" starts the custom "taltafenWebActivity" action with the item's url and
                // name; "go_activity" uses the action string sent by the server; any other value
                // does nothing on tap.
                String after_open = model.getAfter_open();
                Intent intent = new Intent();
                if ("go_url".equals(after_open)) {
                    intent.setAction("taltafenWebActivity");
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                } else if ("go_activity".equals(after_open)) {

                    // The server's action is checked first so an action no installed activity
                    // handles shows a dialog instead of being started.
                    if (isActionSupport(context, model.getActivity())) {
                        intent.setAction(model.getActivity());

                        String custom = model.getCustom();
                        intent.putExtra("title", model.getName());
                        // Braces and quotes are stripped, then the text is split on commas and
                        // colons into string extras. Example: {"id":"5","type":"a"} gives extras
                        // id = "5" and type = "a".
                        custom = custom.replace("{", "").replace("}", "").replace("\"", "");
                        String[] customs = custom.split(",");
                        for (int j = 0; j < customs.length; j++) {
                            String entry = customs[j];
                            // Entries of one character or fewer are skipped, and an entry without
                            // a colon is added with an empty value.
                            if (entry.length() > 1) {
                                String[] pair = entry.split(":");
                                intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                            }
                        }
                        startActivity(intent);
                    } else {
                        // The dialog tells the user the feature is not available or the app is too
                        // old; its OK button only closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("此功能尚未开通，或者您的App版本过低\n请检查并升级App");
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }

                }

            }
        });
        rvNavigation.setAdapter(navigationAdapter);

        //设计师处理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // Designers scroll sideways, spaced by the same 15 value as the case list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDesigner.addItemDecoration(new HSpaceItemDecoration(15, context));
        rvDesigner.setLayoutManager(layoutManager);
        designerAdapter = new DesignerAdapter(R.layout.item_designer);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeV3.DesignerBean model = (HomeV3.DesignerBean) adapter.getData().get(position);
                // Only the designer's id is passed; DesignerDetailActivity loads the rest.
                Intent intent = new Intent(context, DesignerDetailActivity.class);
                intent.putExtra("id", model.getId());
                startActivity(intent);
            }
        });
        rvDesigner.setAdapter(designerAdapter);

        //优秀案例处理
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDemo.addItemDecoration(new HSpaceItemDecoration(15, context));
        rvDemo.setLayoutManager(layoutManager2);

        demoAdapter = new DemoAdapter(R.layout.item_demo);
        demoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeV3.DemoBean model = (HomeV3.DemoBean) adapter.getData().get(position);
                // Case items open a fixed web address with the item id appended, under a fixed
                // title.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "客户案例");
                intent.putExtra("url", "https://www.decor-site.example/index.php/Home/M/onlineshow/idd" +
                        "/" + model.getId());
                startActivity(intent);
            }
        });
        rvDemo.setAdapter(demoAdapter);

        //合作伙伴处理
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        //设置布局管理器
        rvPartners.setLayoutManager(gridLayoutManager);
        //添加分割线
        rvPartners.addItemDecoration(new PartnerItemDecoration(10, context));
        // Partner logos sit in a three-column grid and have no click listener.
        partnerAdapter = new PartnerAdapter(R.layout.item_partner);
        rvPartners.setAdapter(partnerAdapter);

        // Vertical scrolling is turned off, so the outer NestedScrollView does all the scrolling;
        // its scroll listener is what detects the bottom and pages in more headlines.
        LinearLayoutManager llm = new LinearLayoutManager(context) {
            //防止有滚动条问题
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(llm);

        //头条处理
        linesAdapter = new HeadLinesAdapter(R.layout.item_headlines);
        // Headlines open the same article page as the flipper's items, keyed by aid, under their
        // own title.
        linesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadLines model = (HeadLines) adapter.getData().get(position);
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "家装头条");
                intent.putExtra("url", "https://www.decor-site.example/index.php/Home/M/news" +
                        "/aid/" + model.getAid());
                startActivity(intent);
            }
        });
        rvNews.setAdapter(linesAdapter);
        // The paging scroll listener is installed once here, since initView runs once per
        // onActivityCreated.
        loadMoreHeadLines();

    }

    /**
     * 初始化标题
     */
    private void initToolBar() {
        tvTitle.setText(getResources().getText(R.string.app_name));
        ivLeft.setVisibility(View.VISIBLE);
        cityId = getString(R.string.default_city_id);
        ivLeft.setBackgroundResource(R.drawable.position);
        ivRight.setBackgroundResource(R.drawable.service);
        // The label shows the cached city when storage holds one, otherwise the default city name;
        // the same fallback then applies to cityId.
        tvLeft.setText(storage != null && storage.has("current_city") ? storage.get("current_city") :
                getString(R.string.default_city_name));
        cityId = storage != null && storage.has("city_id") ? storage.get("city_id") :
                getString(R.string.default_city_id);
    }

    /**
     * 加载新闻
     */
    private void initNews() {
        // First headline page: ten items starting at lastIndex, which initData has just reset to
        // 0.
        Map<String, String> params = new HashMap<>();
        params.put("itemsPerLoad", "10");
        params.put("lastIndex", lastIndex + "");
        RetrofitManager.getInstance().getHeadlines(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<HeadLines>>>() {
                    @Override
                    public void accept(BaseResponse<List<HeadLines>> headLinesBaseResponse)
                            throws Exception {
                        if (headLinesBaseResponse.getErrorMessage().equals("")) {
                            List<HeadLines> infos = headLinesBaseResponse.getInfos();
                            // setNewData replaces the list, so a refresh does not stack pages from
                            // the previous load.
                            linesAdapter.setNewData(infos);
                            // Set to 10 rather than increased, so the next scroll request asks for
                            // the second page. If this call fails or returns an error message,
                            // lastIndex stays at 0 and the next bottom scroll asks from 0 again.
                            lastIndex = 10;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a toast; the list keeps whatever it showed before.
                        Toast.makeText(context, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 头条加载,滚动监听
     */
    private void loadMoreHeadLines() {
        mScollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int
                    oldScrollX, int oldScrollY) {
                // The jump-to-top button appears on any downward scroll and is hidden only at the
                // very top; scrolling up elsewhere leaves it visible.
                if (scrollY > oldScrollY) {
                    faBtn.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    faBtn.setVisibility(View.GONE);
                }
                // The bottom is reached when scrollY equals content height minus viewport height;
                // with content 3000 px tall in a 1200 px view, that is at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // maxNews caps paging. With 10 headlines per page and the first page already
                    // loaded, at most five more pages are requested (10, 20, … 50) before the "到底了"
                    // label is shown instead.
                    if (lastIndex < maxNews) {
                        // The loading label and spinner show while the request runs, and onError
                        // or onComplete hides them.
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("上拉加载更多～");
                        pb.setVisibility(View.VISIBLE);
                        Map<String, String> params = new HashMap<>();
                        params.put("itemsPerLoad", "10");
                        params.put("lastIndex", lastIndex + "");
                        RetrofitManager.getInstance().getHeadlines(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResponse<List<HeadLines>>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse<List<HeadLines>>
                                                               headLinesBaseResponse) {
                                        if (headLinesBaseResponse.getErrorMessage().equals("")) {
                                            // lastIndex moves on only after a successful page, so
                                            // after a failure the next bottom scroll asks for the
                                            // same offset again.
                                            lastIndex += 10;
                                            List<HeadLines> infos = headLinesBaseResponse
                                                    .getInfos();
                                            // addData appends the page below the rows already in
                                            // the list.
                                            linesAdapter.addData(infos);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(context, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                        tvLoad.setVisibility(View.GONE);
                                        pb.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onComplete() {
                                        tvLoad.setVisibility(View.GONE);
                                        pb.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        // Once lastIndex reaches maxNews, only the end-of-list label is shown and
                        // no request is made.
                        tvLoad.setVisibility(View.VISIBLE);
                        tvLoad.setText("到底了～");
                    }
                }
            }
        });
    }

    @Override
    public int getLayotId() {
        // Layout resource id handed to BaseFragment through this override.
        return R.layout.fragment_v3_home;
    }

    /**
     * 计算器
     */
    @OnClick(R.id.rl_calculator)
    void rlCalculator() {
        // Opens the calculator screen; it receives no extras.
        startActivity(new Intent(context, CaculatorActivity.class));
    }

    /**
     * 选择城市
     */
    @OnClick({R.id.iv_left, R.id.tv_left})
    void pickCity() {
        // Tapping the location icon or the city label opens the city picker. The result is handled
        // in onActivityResult under PICK_CITY.
        startActivityForResult(new Intent(context, PickerCityActivity.class), PICK_CITY);
    }

    /**
     * 打电话
     */
    @OnClick(R.id.iv_right)
    void callService() {

        // "company_phone" is written by initData after a successful home load; without it the user
        // only gets a toast.
        if (storage.has("company_phone")) {
            MyBottomSheetDialog dialog = new MyBottomSheetDialog(context);
            View call = View.inflate(context, R.layout.pop_call, null);
            ((TextView) call.findViewById(R.id.tv_call1)).setText("服务热线：" +
                    storage.get("company_phone"));
            // Tapping the number hides the sheet, then opens the dialer with a tel: URI;
            // ACTION_DIAL only fills in the number and needs no call permission.
            call.findViewById(R.id.tv_call1).setOnClickListener(v -> {
                     if (dialog.isShowing()) {
                        dialog.hide();
                    }
                    Intent dial = new Intent(Intent.ACTION_DIAL);
                    dial.setData(Uri.parse("tel:" + storage.get("company_phone")));
                    startActivity(dial);
                });
            call.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.hide();
                     }
                });
            dialog.setContentView(call);
            // Clears the background of the support library's bottom sheet container so the
            // inflated layout's own background shows.
            dialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        } else {
            Toast.makeText(context, "未获取到电话信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 案例
     */
    @OnClick(R.id.ll_near_construction_site)
    void site() {
        // Opens a fixed web page in WebActivity under a fixed title.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", "案例");
        intent.putExtra("url", "https://www.decor-site.example/index.php/Home/M/online");
        startActivity(intent);
    }

    /**
     * 广告
     */
    @OnClick({R.id.iv_home_ad, R.id.rl_measurement})
    void homeAD() {
        // The ad image and the measurement row both open this same page through gotoWebView.
        gotoWebView("免费设计方案", "https://www" +
                ".decor-site.example/index.php/Home/M/bao");
    }

    /**
     * 跳转顶部
     */
    @OnClick(R.id.fa_btn)
    void gotoTop() {
        mScollView.scrollTo(0, 0);
    }

    /**
     * 未开通模块提示
     */
    @OnClick({R.id.ll_city_partners, R.id.ll_experience_stores, R.id.ll_household})
    void unopen(View sender) {
        // The @OnClick lists exactly the three ids handled below, so one case always adds the
        // module's name in front of the base message.
        String message = "模块尚未开通";
        switch (sender.getId()) {
            case R.id.ll_experience_stores:
                message = "线下体验店" + message;
                break;
            case R.id.ll_household:
                message = "家居软装" + message;
                break;
            case R.id.ll_city_partners:
                message = "城市合伙人" + message;
                break;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将上线");
        builder.setMessage(message);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 定位回调
     */
	@Override
	public void callBack(String location, String detail, double longitude, double latitude,
                         String province, String district, String street, String town_code) {
		// With no storage, nothing is cached and the label is not changed, but the home data still
		// reloads below.
		if (storage != null) {
            // The street argument is used as the city name; if it ends with the 市 character,
            // replace removes every occurrence of it, not only the last one.
            if (street.endsWith("市")) {
                street = street.replace("市", "");
            }
            // The city is cached for initToolBar and onActivityResult to read, and the full
            // address is kept under "addr".
            storage.set("current_city", street);
            storage.set("addr", location);
			tvLeft.setText(street);
		}
        // Every location fix reloads the home data.
        initData();
    }

	@Override
	public void error(int code) {
        // The error code is not used; the label falls back to the cached city or to a prompt to
        // choose one.
        Snackbar.make(tvLeft, getString(R.string.error_location_city), Snackbar.LENGTH_SHORT).show();
		tvLeft.setText(storage != null && storage.has("current_city") ? storage.get("current_city")
                : getString(R.string.tip_select));
        // Data is loaded even when location fails, so the page is not left empty.
        initData();
	}

    /**
     * 响应城市改变
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_CITY) {
            // Result 101 carries no data; the label is synced from the "current_city" value in
            // storage, which is expected to have been updated already.
            if (resultCode == 101) {
                if (storage != null) {
                    String cache = storage.get("current_city");
                    if (!cache.equals(tvLeft.getText())) {
                        tvLeft.setText(cache);
                    }
                }
            }
            // Result 102 carries the city name and id as extras; the id is saved to storage so
            // initToolBar restores it next time. Neither branch reloads the home data; only the
            // label and cityId change.
            if (resultCode == 102 && data != null) {
                String city = data.getStringExtra("current_city");
                tvLeft.setText(city);
                cityId = data.getStringExtra("cityId");
                if (storage != null) {
                    storage.set("city_id", cityId);
                }
            }
        }
    }
}
