package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.ezviz.stream.MD5Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.RZWApplication;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.base.BaseFragment;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.HomeFragmentV3;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.MyFragmentV3;
import com.taltafen.lhcz.rongzhuangw.controller.fragment.OfferFragment;
import com.taltafen.lhcz.rongzhuangw.entity.AdActivity;
import com.taltafen.lhcz.rongzhuangw.entity.NoticeMessage;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RZWApiServer;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.service.AppDownloadManager;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;
import com.taltafen.lhcz.rongzhuangw.widget.AdImageLoader;
import com.taltafen.lhcz.rongzhuangw.widget.MyBottomSheetDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    private static final String SAVED_INDEX = "SAVED_INDEX";

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_my)
    TextView tvMy;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tv_red_tip)
    TextView tvRedTip;

    private BaseFragment homeFragment;
    private BaseFragment offerFragment;
    private BaseFragment myFragment;

    private FragmentManager fm;
    private String[] TAG_FRAGMENT = new String[]{"home", "offer", "my"};
    private int index = 0;
    private AppDownloadManager mDownloadManager;
    private boolean isExit = false;

    @Override
    protected void init() {
        mDownloadManager = new AppDownloadManager(activity);
        initVersion();
        setalis();
        fm = getSupportFragmentManager();
        if (savedState != null) {
            index = savedState.getInt(SAVED_INDEX, index);
            homeFragment = (HomeFragmentV3) fm.findFragmentByTag(TAG_FRAGMENT[0]);
            offerFragment = (OfferFragment) fm.findFragmentByTag(TAG_FRAGMENT[1]);
            myFragment = (MyFragmentV3) fm.findFragmentByTag(TAG_FRAGMENT[2]);
        }
        setSelect(index);

        PushAgent.getInstance(activity).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                loadMessage();
            }
        });
    }

    private void showActivityPop(List<AdActivity> infos) {
        if (infos != null) {
            final List<String> datas = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                datas.add("https://www.decor-app.example" + infos.get(i).getPic_url());
            }
            final View contentView = getLayoutInflater().inflate(R.layout.dialog_activity, null);
            final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(MainActivity.this)
                    .setView(contentView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.dialog_custom)//设置进出动画
                    .setBgDarkAlpha(0.5f)
                    .create()
                    .showAtLocation((View) tvHome.getParent(), Gravity.CENTER, 0, 20);
            final Banner iv = contentView.findViewById(R.id.iv_activity_dialog);
            double width = getResources().getDisplayMetrics().widthPixels * 0.83;
            double height = 1.16 * width;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
            iv.setLayoutParams(params);
            iv.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    popWindow.dissmiss();
                    if (infos.get(position).getJump_url() != null && !TextUtils.isEmpty(infos.get(position).getJump_url())) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", infos.get(position).getJump_url());
                        startActivity(intent);
                    }
                }
            });
            if (datas.size() > 0) {
                iv.setImageLoader(new AdImageLoader());
                iv.setImages(datas);
                iv.isAutoPlay(false);
                iv.setIndicatorGravity(BannerConfig.CENTER);
                iv.start();
            }
            contentView.findViewById(R.id.iv_activity_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dissmiss();
                }
            });
        }

    }

    private void setalis() {
        String userId = storage.get("user_id");
        if (!TextUtils.isEmpty(userId) && !storage.has("has_alias")) {
            PushAgent.getInstance(activity).addAlias("taltafen" + userId, "taltafen", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    if (b) {
                        storage.set("has_alias", "true");
                    }
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_INDEX, index);
        super.onSaveInstanceState(outState);
    }

    //隐藏所有fragment
    public void hideAllFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (offerFragment != null) {
            ft.hide(offerFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @OnClick(R.id.tv_home)
    void gotoHome() {
        setSelect(0);
    }

    //选择默认展示的Fragment
    private void setSelect(int i) {
        index = i;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragment(ft);
        switch (i) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragmentV3();
                    ft.add(R.id.fragment_container, homeFragment, TAG_FRAGMENT[0]);
                } else {
                    ft.show(homeFragment);
                }
                selected();
                tvHome.setSelected(true);
                break;

            case 1:
                if (offerFragment == null) {
                    offerFragment = new OfferFragment();
                    ft.add(R.id.fragment_container, offerFragment, TAG_FRAGMENT[1]);
                } else {
                    ft.show(offerFragment);
                }
                selected();
                tvOffer.setSelected(true);
                break;

            case 2:
                if (myFragment == null) {
                    myFragment = new MyFragmentV3();
                    ft.add(R.id.fragment_container, myFragment, TAG_FRAGMENT[2]);
                } else {
                    ft.show(myFragment);
                }
                selected();
                tvMy.setSelected(true);
                break;
        }
        ft.commit();
    }

    public void selected() {
        tvHome.setSelected(false);
        tvMy.setSelected(false);
        tvOffer.setSelected(false);
    }

    @OnClick(R.id.tv_offer)
    public void gotoOffer() {
        setSelect(1);
    }

    @OnClick(R.id.tv_my)
    void gotoMy() {
        setSelect(2);
    }


    private void initVersion() {
        String id = Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uniqueId = id + Build.SERIAL;
        Map<String, String> params = new HashMap<>();
        params.put("android_id", MD5Util.getMD5String(uniqueId));
        final RZWApiServer apiServer = RetrofitManager.getInstance();
        apiServer
                .getNoticeMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseResponse<List<NoticeMessage>>>() {
                    @Override
                    public void accept(BaseResponse<List<NoticeMessage>> listBaseResponse) throws Exception {
                        if (!TextUtils.isEmpty(listBaseResponse.getErrorMessage())) {
                        } else {
                            if (listBaseResponse != null && listBaseResponse.getInfos().size() > 0) {
                                NoticeMessage noticeMessage = listBaseResponse.getInfos().get(0);
                                if (storage != null) {
                                    if (storage.has("notice_message_title")) {
                                        String title = storage.get("notice_message_title");
                                        if (!(noticeMessage.getTitle().equals(title))) {
                                            showNotice(noticeMessage.getTitle(), noticeMessage.getContent());
                                            storage.set("notice_message_title", noticeMessage.getTitle());
                                        }
                                    } else {
                                        showNotice(noticeMessage.getTitle(), noticeMessage.getContent());
                                        storage.set("notice_message_title", noticeMessage.getTitle());
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .concatMap(new Function<BaseResponse<List<NoticeMessage>>, ObservableSource<BaseResponse<List<AdActivity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<AdActivity>>> apply(BaseResponse<List<NoticeMessage>> listBaseResponse) throws Exception {
                        return apiServer.getNewActivityAD(new HashMap<String, String>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<AdActivity>>>() {
                    @Override
                    public void accept(BaseResponse<List<AdActivity>> adActivityBaseResponse) throws Exception {
                        if (!TextUtils.isEmpty(adActivityBaseResponse.getErrorMessage())) {
                        } else {
                            showActivityPop(adActivityBaseResponse.getInfos());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获得当前的版本号
     *
     * @param context
     * @return 当前应用的版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public void showNotice(String title, String message) {
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        message = message.replaceAll(";", ";\n");
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancle,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    public void showdialog(String message) {
        Builder builder = new Builder(activity);
        builder.setTitle("版本更新");
        builder.setMessage(message).setCancelable(false);
        builder.setNegativeButton("取消并退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((RZWApplication) getApplication()).exit();
                    }
                });

        builder.setPositiveButton("更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
                            @Override
                            public void update(int downSize, int totalSize) {
                            }
                        });
                        mDownloadManager.downloadApk();
                    }
                });
        builder.show();
    }

    private void gotoWebView(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void gotoPackage(String name, String id) {
        Intent intent = new Intent(activity, ChoosePackageActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("id", id);
        startActivity(intent);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.tv_package)
    void showPackage() {
        if (storage.has("package_info")) {
            String json = storage.get("package_info");
            List<Package> info = new Gson().fromJson(json, new TypeToken<List<Package>>() {
            }.getType());
            final MyBottomSheetDialog sheetDialog = new MyBottomSheetDialog(this.activity);
            View view = View.inflate(this.activity, R.layout.pop_package, null);
            LinearLayout llbs = view.findViewById(R.id.ll_bottom_sheet);
            for (int i = 0; i < info.size() + 1; i++) {
                if (i < info.size() && (info.get(i).getTaocan_id().equals("3"))) {
                    continue;
                }
                TextView textView = new TextView(this.activity);
                textView.setTextAppearance(this.activity, R.style.pop_offer_text);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50, this.activity));
                params.setMargins(0, ConvertUtils.dp2px(1, this.activity), 0, 0);
                textView.setLayoutParams(params);
                if (i == 0 && !info.isEmpty()) {
                    textView.setText(info.get(i).getTaocan_name());
                    textView.setBackgroundResource(R.drawable.pop_top_radius);
                } else if (i == (info.size())) {
                    textView.setText("取消");
                    textView.setBackgroundResource(R.drawable.pop_bottom_radius);
                    params.setMargins(0, ConvertUtils.dp2px(1, this.activity), 0, ConvertUtils.dp2px(8, this.activity));
                    textView.setLayoutParams(params);
                } else {
                    textView.setText(info.get(i).getTaocan_name());
                    textView.setBackground(new ColorDrawable(0xe5ffffff));
                }
                if (i == (info.size())) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sheetDialog.isShowing()) {
                                sheetDialog.hide();
                            }
                        }
                    });
                } else {
                    final int position = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (info.get(position).getClick_type().equals("1")) {
                                if (sheetDialog.isShowing()) {
                                    sheetDialog.hide();
                                    gotoPackage(info.get(position).getTaocan_name(), info.get(position).getTaocan_id());
                                }
                            } else {
                                Toast.makeText(activity, "套餐尚未开通,敬请期待!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
                llbs.addView(textView);
            }
            sheetDialog.setContentView(view);
            View decorView = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            decorView.setBackgroundColor(Color.TRANSPARENT);
            sheetDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Snackbar.make(tvHome, "再按一次退出应用", Snackbar.LENGTH_LONG).show();
                //利用handler延迟发送更改状态信息
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //取消退出
            isExit = false;
        }
    };
    public void loadMessage() {
        if (storage != null && storage.has("user_id")) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", storage.get("user_id"));
            params.put("userTel", storage.get("user_tel"));
            params.put("token", storage.get("token"));
            RZWApiServer apiServer = RetrofitManager.getInstance();
            apiServer
                    .getMessage(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<com.taltafen.lhcz.rongzhuangw.entity.Message>>() {
                        @Override
                        public void accept(BaseResponse<com.taltafen.lhcz.rongzhuangw.entity.Message> response) throws Exception {
                            if (!TextUtils.isEmpty(response.getErrorMessage())) {

                            } else {
                                int num = Integer.parseInt(response.getInfos().getMessage_Engineering());
                                if (myFragment != null) {
                                    ((MyFragmentV3) myFragment).tipChange(num);
                                }
                                tipChange(num);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessage();
        if (mDownloadManager != null) {
            mDownloadManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
    }

    public void tipChange(int num) {
        if (num > 0) {
            tvRedTip.setVisibility(View.VISIBLE);
            tvRedTip.setText(num + "");
        } else {
            tvRedTip.setVisibility(View.GONE);
        }
    }
}
