/*
 * Displays one package's page from the home-decor.example site in a web view and lets the user
 * switch to another package or go on to reserve one. The intent's title and id set the page
 * address, and init wires the toolbar, page load, settings and clients in a fixed order. Every
 * later switch, whether from the bottom-sheet list or from a result returned by PackageActivity,
 * rewrites id, title and url together and reloads the page. The list of other packages comes from
 * JSON held under package_info in storage, and Back steps through web history before closing the
 * activity.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.listener.JsInterface;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;
import com.taltafen.lhcz.rongzhuangw.widget.MyBottomSheetDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.Locale;

public class ChoosePackageActivity extends BaseActivity {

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
    /**
     * Current package title, id and page address; changeUrl and onActivityResult update all three
     * together so they stay in step.
     */
    private String title;
    private String id;
    private String url;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_otherpackage)
    LinearLayout llOtherpackage;
    @BindView(R.id.ll_reserve)
    LinearLayout llReserve;

    @Override
    protected void init() {

        // initToolBar must run first, because it reads the intent extras and builds url, which
        // initWebView then loads.
        initToolBar();
        initWebView();
        initWebSettings();
        initWebViewClient();
        initWebChromeClient();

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

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // A null request is treated like a URI without a host and gets the empty response.
                Uri requestUri = webResourceRequest == null ? null : webResourceRequest.getUrl();
                // Only requests to home-decor.example or its subdomains load normally. Any other
                // host, for example cdn.other.example, is answered with an empty response that has
                // no type, encoding or body.
                if (isSiteHost(requestUri)) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }
        });
    }

    private static boolean isSiteHost(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase(Locale.US);
        return host.equals("home-decor.example") || host.endsWith(".home-decor.example");
    }

    private void initWebSettings() {
        WebSettings setting = mWebView.getSettings();
        String mUserAgent = setting.getUserAgentString();
        // Replaces each occurrence of Android in the default user agent with the user_agent string
        // resource, so the site sees the changed agent on every request.
        setting.setUserAgentString(mUserAgent.replace("Android",getString(R.string.user_agent)));
        mUserAgent = setting.getUserAgentString();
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
//设置为false表明webview不需要使用任何获取焦点的控制来获取输入焦点。
        setting.setNeedInitialFocus(true);

        // Automatic image loading is turned on only from API 19 upward; older devices start with
        // it off.
        if (Build.VERSION.SDK_INT >= 19) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }
        setting.setNeedInitialFocus(true);
        setting.setDefaultTextEncodingName("UTF-8");
    }

    private void initWebView() {
        mWebView.loadUrl(url);
        // Exposes a JsInterface bound to this activity to page scripts under the name JSInterface;
        // scripts can call it only because initWebSettings turns JavaScript on.
        mWebView.addJavascriptInterface(new JsInterface(this), "JSInterface");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断是否可以后退
            if (mWebView.canGoBack()) {
                //后退
                mWebView.goBack();
            } else {
                finish();
            }
        }

        // The back key is always consumed by returning true, whether it stepped back in web
        // history or finished the activity; any other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void initToolBar() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        // Builds the page address by appending the id to a fixed path; changeUrl and
        // onActivityResult build it the same way.
        url = "https://www.home-decor.example/index.php/Home/M/Index/id/" + id;
        tvTitle.setText(title);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_package;
    }

    @OnClick(R.id.ll_reserve)
    void reserve() {
        // Opens PackageActivity with the current id and title. Its answer arrives in
        // onActivityResult, which checks the result code rather than the 101 request code.
        Intent intent = new Intent(activity, PackageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivityForResult(intent, 101);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.ll_otherpackage)
    void showPackage() {

        // Does nothing when no package_info has been stored.
        if (storage.has("package_info")) {
            String data = storage.get("package_info");
            Gson gson = new Gson();
            // The stored value must be a JSON array of Package objects.
            final List<Package> packages = gson.fromJson(data, new TypeToken<List<Package>>() {
            }.getType());
//          2、实例化
            final MyBottomSheetDialog dialog = new MyBottomSheetDialog(activity);
//          3、绑定内容、样式-用代码
            View view = View.inflate(activity, R.layout.pop_package, null);
            LinearLayout ll_bottom_sheet = view.findViewById(R.id.ll_bottom_sheet);
            Log.e(TAG, "showPackage: ..." + packages.size());
            // Runs one step past the last package to add a cancel row. With 3 packages, i = 0 is
            // the rounded top row, i = 1 and 2 are plain rows and i = 3 is cancel. With an empty
            // list, i = 0 is already the cancel row, which is why the first branch checks isEmpty.
            for (int i = 0; i <= packages.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setTextAppearance(activity, R.style.pop_offer_text);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50, activity));
                params.setMargins(0, ConvertUtils.dp2px(1, activity), 0, 0);
                textView.setLayoutParams(params);
                if (i == 0 && !packages.isEmpty()) {
                    textView.setText(packages.get(i).getTaocan_name());
                    textView.setBackgroundResource(R.drawable.pop_top_radius);
                } else if (i == packages.size()) {
                    textView.setText("取消");
                    textView.setBackgroundResource(R.drawable.pop_bottom_radius);
                    // The cancel row gets an extra 8dp bottom margin, so the params are applied
                    // again after the margin changes.
                    params.setMargins(0, ConvertUtils.dp2px(1, activity), 0, ConvertUtils.dp2px(8, activity));
                    textView.setLayoutParams(params);
                } else {
                    textView.setText(packages.get(i).getTaocan_name());
                    // Middle rows use a mostly opaque white (alpha E5) with square corners.
                    textView.setBackground(new ColorDrawable(0xE5FFFFFF));
                }
                if (i == packages.size()) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Copies the index into a final local so the click listener can read it later.
                    final int finalI = i;

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The switch happens only while the dialog is still showing, so a tap
                            // after it has been dismissed does nothing.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                changeUrl(packages.get(finalI).getTaocan_id(), packages.get(finalI).getTaocan_name());
                            }
                        }
                    });
                }

                ll_bottom_sheet.addView(textView);

            }


            dialog.setContentView(view);
              /*
               * 4、去掉背景色
               * 把底部弹窗的背景色用透明色取代
               */
            View parent = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            parent.setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    /**
     * Switches the page in place. It updates id and title so a later reserve sends the new
     * package, retitles the toolbar and loads the new address.
     */
    private void changeUrl(String taocan_id, String taocan_name) {
        id = taocan_id;
        title = taocan_name;
        tvTitle.setText(taocan_name);
        url = "https://www.home-decor.example/index.php/Home/M/Index/id/" + id;
        mWebView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to result code Constans.OTHER_PACKAGE with non-null data, whatever the
        // request code, and then loads the returned package the same way changeUrl does.
        if (resultCode == Constans.OTHER_PACKAGE && data != null) {
            id = data.getStringExtra("id");
            title = data.getStringExtra("title");
            url = "https://www.home-decor.example/index.php/Home/M/Index/id/" + id;
            tvTitle.setText(title);
            mWebView.loadUrl(url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the web view's child views are then removed before the view
        // itself is destroyed.
        super.onDestroy();
        mWebView.removeAllViews();     // 移除WebView上所有的view
        mWebView.destroy();            // 销毁WebView
    }
}
