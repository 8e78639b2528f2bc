/*
 * Base screen for the app's activities. onCreate inflates the layout a subclass names through
 * getLayoutId, binds its views with ButterKnife, locks portrait orientation, pan-mode soft input
 * and a black status bar, and creates a Storage, and only then calls the subclass's init. This
 * order means init can use bound views and storage. Subclasses compose applySchedulers into their
 * Rx requests and wrap them in showDialog and dismissDialog, which share the single pDialog field.
 * onResume and onPause report to MobclickAgent only when LogUtils says the build is not
 * debuggable.
 */
package com.taltafen.lhcz.rongzhuangw.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.utils.LogUtils;
import com.taltafen.lhcz.rongzhuangw.utils.NetWorkUtils;
import com.taltafen.lhcz.rongzhuangw.utils.StatusBarCompat;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set to this in onCreate before init runs; the dialog and scheduler helpers read it, so they
     * are meant for use only from init onward.
     */
    protected Activity activity;

    public static final String[] mustPermission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public boolean isRequestPermission = true;

    /**
     * The one progress dialog shared by showDialog and dismissDialog; null means no dialog has
     * been built since the last dismissDialog.
     */
    private SweetAlertDialog pDialog;
    /**
     * Holds the Bundle passed to onCreate when the activity is recreated; stays null on a first
     * launch.
     */
    protected Bundle savedState = null;

    private int layoutId;

    public Storage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind on the next line, because binding looks
        // up the @BindView ids of the subclass in this content view.
        this.setContentView(getLayoutId());
        ButterKnife.bind(this);
        Log.e(TAG, getClass().getSimpleName());
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.activity = this;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        storage = new Storage(getApplicationContext());

        StatusBarCompat.compat(this, ContextCompat.getColor(this,R.color.black));
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        if (savedInstanceState != null) {
            savedState = savedInstanceState;
        }

        // Called last, after views, activity and storage are all set, so subclasses may rely on
        // each of them inside init.
        init();
    }



    /**
     * 初始化网络请求
     */
    protected <T> ObservableTransformer<T, T> applySchedulers() {
        // The transformer subscribes upstream on the io scheduler and delivers results on the main
        // thread, so Observer callbacks can touch views. At subscribe time it checks connectivity
        // and shows a short toast when offline, but it does not cancel the request.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!NetWorkUtils.isConnected(activity)) {
                            Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
                        }

                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * Called once, at the end of onCreate; subclasses set up their views and read intent extras
     * here.
     */
    protected abstract void init();

    /**
     * Layout resource inflated by onCreate before any view binding happens.
     */
    public abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session events are sent only in non-debuggable builds, with each onResume
        // report paired by the one in onPause.
        if (!LogUtils.isDebuggable()) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!LogUtils.isDebuggable()) {
            MobclickAgent.onPause(this);
        }
    }

    public void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Clears pDialog so the next showDialog builds a fresh dialog. Does nothing once the activity
     * is destroyed.
     */
    public void dismissDialog() {
        if (!activity.isDestroyed()) {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }
        }

    }

    public void showDialog(String content) {
        // Returns without showing anything while the activity is finishing. A dialog is built only
        // when pDialog is null, with the title set from content only when it is non-empty. If a
        // dialog already exists, its old title stays, so a second call with different text keeps
        // the first text until dismissDialog clears the field.
        if (activity.isFinishing()) {
            return;
        }
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));

            if (!TextUtils.isEmpty(content)) {
                pDialog.setTitleText(content);
            }
            // The user cannot close the dialog with back, so each showDialog needs a matching
            // dismissDialog, as the Observers in AmendPwdActivity do in onError and onComplete.
            pDialog.setCancelable(false);

            pDialog.show();
        }
        pDialog.show();

    }

}
