/*
 * Shows a page in the SDK's WebView, with a progress bar and a back icon. init runs in a fixed
 * order: it reads the extras, sets up the settings and both clients, and only then loads the url.
 * Back navigation, from the icon or the hardware key, moves back through the page history before
 * closing the activity. onDestroy tears down the WebView.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.listener.JsInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页页面：extras title（标题，可无）、url（网页地址）。
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Read from the url extra in initToolBar, which must run before initWebView loads it.
     */
    private String url;

    @Override
    protected void init() {
        initToolBar();
        initWebSettings();
        initWebViewClient();
        initWebChromeClient();
        initWebView();
    }

    private void initToolBar() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // If the title extra is missing, setText receives null and the title shows empty.
        tvTitle.setText(intent.getStringExtra("title"));
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                pb.setProgress(i);//把进度显示在进度条里
                super.onProgressChanged(webView, i);
            }
        });
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
    }

    private void initWebSettings() {
        WebSettings setting = mWebView.getSettings();
        String mUserAgent = setting.getUserAgentString();
        // Replaces every occurrence of "Android" in the default user agent with the user_agent
        // string resource.
        setting.setUserAgentString(mUserAgent.replace("Android", getString(R.string.user_agent)));
        mWebView.requestFocusFromTouch();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);
//页面自适应
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.supportMultipleWindows();
        setting.setSupportMultipleWindows(true);
//缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
//文件权限
        setting.setAllowFileAccess(true);
        setting.setNeedInitialFocus(true);

        // Images load automatically only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }
        setting.setDefaultTextEncodingName("UTF-8");
    }

    private void initWebView() {
        mWebView.loadUrl(url);
        // Page script reaches the JsInterface object through the global name JSInterface.
        mWebView.addJavascriptInterface(new JsInterface(this), "JSInterface");
    }

    /**
     * 网页能后退则后退，否则关闭
     */
    @OnClick(R.id.iv_left)
    void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through back() and returns true to consume it, so pages with
        // history step back instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base class teardown, so no page keeps running once
        // the activity is gone.
        super.onDestroy();
        mWebView.removeAllViews();     // 移除WebView上所有的view
        mWebView.destroy();            // 销毁WebView
    }
}
