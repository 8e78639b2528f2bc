/*
 * Acts as a start screen that fetches the package list, caches it as JSON in storage under
 * package_info, and then opens MainActivity and closes itself. No dialog is shown while loading.
 * Navigation happens when the request terminates, whether it succeeded or failed, so the app never
 * stays on this screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 启动页：取套餐列表存入 package_info，再进入首页。
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.activity_welcome)
    RelativeLayout activityWelcome;

    @Override
    protected void init() {
        loadPackage();
    }

    /**
     * 套餐列表以 json 存入 package_info，供首页、套餐页的切换套餐弹窗使用。请求失败也进入首页。
     */
    private void loadPackage() {
        RetrofitManager.getInstance().getPackage()
                .compose(this.<BaseArrayResponse<Package>>applySchedulers())
                .subscribe(new Observer<BaseArrayResponse<Package>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayResponse<Package> response) {
                        // package_info is overwritten only on a clean response with a list, so
                        // after a failure any earlier cached list stays in place.
                        if (TextUtils.isEmpty(response.getErrorMessage()) && response.getInfos() != null) {
                            List<Package> infos = response.getInfos();
                            storage.set("package_info", new Gson().toJson(infos));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The observer gets either onError or onComplete, never both, so gotoMain
                        // runs once.
                        gotoMain();
                    }

                    @Override
                    public void onComplete() {
                        gotoMain();
                    }
                });
    }

    private void gotoMain() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
