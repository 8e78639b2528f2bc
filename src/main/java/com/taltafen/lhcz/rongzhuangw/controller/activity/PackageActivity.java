/*
 * Shows one package's purchase page in a WebView and lets the user either switch to another
 * package or place an order for this one. init reads the package id and title from the launching
 * intent, loads the page for that id, sets up the WebView, and fetches discounts, keeping in
 * youhuiDate only those that match this package. The radio buttons switch the page's tabs through
 * JavaScript calls. The other-package sheet returns the chosen package to the caller through
 * setResult. The reserve sheet sends an order carrying the discount picked from youhuiDate. The
 * view fields and click handlers all of these use are filled by ButterKnife.bind in onCreate.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.entity.Youhui;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.listener.JsInterface;
import com.taltafen.lhcz.rongzhuangw.utils.ConvertUtils;
import com.taltafen.lhcz.rongzhuangw.widget.MyBottomSheetDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PackageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView          ivBack; //返回
    @BindView(R.id.webview)
    WebView            mWebView;
    @BindView(R.id.ll_other_package)
    LinearLayout       llOtherPackage; //选择其他套餐
    @BindView(R.id.ll_reserve)
    LinearLayout       llReserve; //立即预约
    /**
     * Package id from the launching intent: it builds the page URL, decides which discounts are
     * kept, and is sent as taocan_id with the order.
     */
    private String id;
    /**
     * Sent unchanged as taocan_name when the order is created.
     */
    private String title;//套餐名称
    private String url; //加载的网页
    /**
     * Starts empty and is filled only when the discount request answers, so a reserve tap before
     * then shows the no-discount text.
     */
    private List<Youhui> youhuiDate; //折扣信息
    @BindView(R.id.pb)
    ProgressBar        pb;

    /**
     * The extras are read first because the URL and the discount filter both depend on id, and
     * youhuiDate must exist before initDiscount's callback adds to it.
     */
    @Override
    protected void init() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        url = "https://www.homedeco.example/index.php/Home/M/Buy/id/" + id;
        youhuiDate = new ArrayList<>();
        initWebView();
        initWebSettings();
        initWebViewClient();
        initWebChromeClient();
        initDiscount();
    }

    @OnCheckedChanged({R.id.rb_package, R.id.rb_detail, R.id.rb_configuration})
    void changed(RadioButton button, boolean checked) {
        // Each button calls the page's buy_tab function with its own fixed code, so the web page,
        // not this activity, switches the visible section.
        if (checked) {
            switch (button.getId()) {
                case R.id.rb_package:
                    mWebView.loadUrl("javascript:buy_tab(\"001\")");
                    break;
                case R.id.rb_detail:
                    mWebView.loadUrl("javascript:buy_tab(\"002\")");
                    break;
                case R.id.rb_configuration:
                    mWebView.loadUrl("javascript:buy_tab(\"003\")");
                    break;
            }
        }
    }

    /**
     * Requests every discount, shows the loading dialog from subscription until the stream ends or
     * fails, and copies matching entries into youhuiDate for reserve to use.
     */
    private void initDiscount() {
        RetrofitManager.getInstance().getDiscount()
                       .compose(this.applySchedulers())
                       .subscribe(new Observer<BaseResponse<List<Youhui>>>() {
                           @Override
                           public void onSubscribe(Disposable d) {
                               showDialog("正在加载...");
                           }

                           @Override
                           public void onNext(BaseResponse<List<Youhui>> stringBaseResponse) {
                               String error = stringBaseResponse.getErrorMessage();
                               // Only a response whose error message is empty is read as success;
                               // any other message is shown to the user and no discounts are kept.
                               if (error.equals("")) {
                                   List<Youhui> infos = stringBaseResponse.getInfos();
                                   for (int i = 0; i < infos.size(); i++) {
                                       Youhui youhui = infos.get(i);
                                       String from_taocan_id = youhui.getFrom_taocan_id();
                                       // A discount is kept if its from_taocan_id is "0" or equals
                                       // this package's id; with id "12", entries tagged "0" and
                                       // "12" are kept and one tagged "7" is dropped.
                                       if (from_taocan_id.equals("0") || from_taocan_id.equals(id)) {
                                           youhuiDate.add(youhui);
                                       }
                                   }
                               } else {
                                   Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                               }
                           }

                           @Override
                           public void onError(Throwable e) {
                               // Dismisses the loading dialog here as well as in onComplete,
                               // because a failed stream ends with onError and never calls
                               // onComplete.
                               dismissDialog();
                               Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           public void onComplete() {
                               dismissDialog();
                           }
                       });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package;
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress arrives in the range 0 to 100 and is passed straight to the bar at the
                // top of the page.
                pb.setProgress(i);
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
                // Each resource request goes to isSiteHost; only requests to the site's own host
                // are fetched normally.
                if (isSiteHost(webResourceRequest.getUrl())) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                } else {
                    // Requests to any other host get a response with no MIME type, encoding or
                    // data, so the page receives nothing for them.
                    return new WebResourceResponse(null, null, null);
                }
            }
        });
    }

    /**
     * Matches the bare domain or any subdomain, case-insensitively: "M.HomeDeco.example" becomes
     * "m.homedeco.example" and passes; "otherhomedeco.example" fails because the suffix check
     * needs the leading dot; a null URI or one with no host returns false.
     */
    private static boolean isSiteHost(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        return host.equals("homedeco.example") || host.endsWith(".homedeco.example");
    }

    private void initWebSettings() {
        WebSettings settings = mWebView.getSettings();
        // Replaces every "Android" in the default user agent with the string resource, so the site
        // receives the app's own marker in the header.
        String ua = settings.getUserAgentString().replace("Android", getString(R.string.user_agent));
        settings.setUserAgentString(ua);
        ua = settings.getUserAgentString();
        mWebView.requestFocusFromTouch();
        settings.setJavaScriptEnabled(true);//支持javascript
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);       //不支持缩放
        settings.setDisplayZoomControls(false);
        //单列排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();                   //多窗口

        settings.setSupportMultipleWindows(true);
        // Pages are fetched fresh on every load, so package prices and details are never served
        // from an old copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //关闭webview中缓存
        settings.setAllowFileAccess(true);                  //设置可以访问文件
        settings.setNeedInitialFocus(true);                 //当webview调用requestFocus时为webview设置节点

        if (Build.VERSION.SDK_INT >= 19) {//API 19 及以上自动加载图片
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        settings.setNeedInitialFocus(true);

        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initWebView() {
        Log.e("base", url);
        mWebView.loadUrl(url);
        // Exposes a JsInterface bound to this activity under the name PackageJSInterface, so page
        // script can call its methods through that global object.
        mWebView.addJavascriptInterface(new JsInterface(this), "PackageJSInterface");
    }

    @OnClick(R.id.iv_back)
    void close() {
        finish();
    }

    /**
     * Hands the chosen package's id and title back to the activity that started this one, under
     * result code Constans.OTHER_PACKAGE, and then closes this screen.
     */
    private void back(String id, String title) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        setResult(Constans.OTHER_PACKAGE, intent);
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.ll_other_package)
    void showPackage() {
        // Does nothing unless a package list has been stored under "package_info"; the stored JSON
        // is parsed into Package objects to build the sheet.
        if (storage.has("package_info")) {
            String s = storage.get("package_info");
            List<Package> list =
                    new Gson().fromJson(s,
                                        new TypeToken<List<Package>>() {}.getType());
            MyBottomSheetDialog dialog =
                    new MyBottomSheetDialog(activity);
            View view = View.inflate(activity, R.layout.pop_package, null);
            LinearLayout ll = view.findViewById(R.id.ll_bottom_sheet);
            // Runs one step past the list so the last row is a cancel button: with 3 packages, i =
            // 0 gives the top-rounded row, i = 1 and 2 give plain rows, and i = 3 gives "取消" with
            // an 8dp bottom margin.
            for (int i = 0; i <= list.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setTextAppearance(activity, R.style.pop_offer_text);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ConvertUtils.dp2px(50, activity));
                layoutParams.setMargins(0, ConvertUtils.dp2px(1, activity), 0, 0);
                textView.setLayoutParams(layoutParams);
                // The isEmpty check sends an empty list straight to the cancel branch, because
                // there i = 0 equals list.size(); the sheet then shows only the cancel row.
                if (i == 0 && !list.isEmpty()) {
                    textView.setText(list.get(i)
                                         .getTaocan_name());
                    textView.setBackgroundResource(R.drawable.pop_top_radius);
                } else if (i == list.size()) {
                    textView.setText("取消");
                    textView.setBackgroundResource(R.drawable.pop_bottom_radius);
                    layoutParams.setMargins(0,
                                            ConvertUtils.dp2px(1, activity),
                                            0,
                                            ConvertUtils.dp2px(8, activity));
                    // The layout params are set again after the margins change, so the cancel row
                    // gets its extra 8dp bottom gap.
                    textView.setLayoutParams(layoutParams);
                } else {
                    textView.setText(list.get(i)
                                         .getTaocan_name());
                    textView.setBackground(new
                            ColorDrawable(0xE5FFFFFF));
                }
                if (i == list.size()) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Copies i into a local variable because the anonymous listener can only
                    // capture an effectively final value; each row then keeps its own position.
                    int index = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acts only while the sheet is still showing, so a second tap arriving
                            // after the dismiss does not call back twice.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                back(list.get(index)
                                         .getTaocan_id(),
                                     list.get(index)
                                         .getTaocan_name());
                            }
                        }
                    });
                }
                ll.addView(textView);
            }
            dialog.setContentView(view);
            View viewById = dialog.getDelegate()
                                  .findViewById(R.id.design_bottom_sheet);
            // Makes the sheet's own container see-through so the rounded row backgrounds show
            // their corners instead of a square panel.
            viewById.setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    @OnClick(R.id.ll_reserve)
    void reserve() {
        // Without a stored token, the user is sent to log in and no sheet is built; reserve must
        // be tapped again after logging in.
        if (!storage.has("token")) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT)
                 .show();
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MyBottomSheetDialog dialog =
                    new MyBottomSheetDialog(activity);
            View view = View.inflate(activity, R.layout.pop_youhui, null);

            TagFlowLayout tagLayout = view.findViewById(R.id.id_flowlayout);
            TextView discountInfoView = view.findViewById(R.id.tv_youhui);
            view.findViewById(R.id.iv_cancle)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            view.findViewById(R.id.btn_pay)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order request carries the stored user fields plus this package's id
                        // and title; discount keys are added only when a discount list exists.
                        Map<String, String> map = new HashMap<>();
                        map.put("userTel", storage.get("user_tel"));
                        map.put("token", storage.get("token"));
                        map.put("user_id", storage.get("user_id"));
                        map.put("user_name", storage.get("user_name"));
                        map.put("taocan_id", id);
                        map.put("taocan_name", title);
                        if (youhuiDate.size() > 0) {
                            Set<Integer> selectedPositions = tagLayout.getSelectedList();
                            // Each selected position writes the same two keys, so the map ends up
                            // holding the discount of the last position the set returns.
                            for (int i : selectedPositions) {
                                Youhui youhui = youhuiDate.get(i);
                                map.put("discount_id", youhui.getDiscount_id());
                                map.put("discount_info", youhui.getDiscount_info());
                            }
                        }
                        // The loading dialog covers the request; the bottom sheet is closed in
                        // onNext, onError and onComplete, so it goes away on every outcome.
                        RetrofitManager.getInstance()
                                       .createOrder(map)
                                       .compose(applySchedulers())
                                       .subscribe(new Observer<BaseResponse<String>>() {
                                           @Override
                                           public void onSubscribe(Disposable d) {
                                               showDialog("正在生成订单");
                                           }

                                           @Override
                                           public void onNext(BaseResponse<String> stringBaseResponse) {
                                               String error = stringBaseResponse.getErrorMessage();
                                               if (error.equals("")) {
                                                   String info = stringBaseResponse.getInfos();
                                                   Intent intent = new Intent(activity,
                                                                              ConfirmOrderActivity.class);
                                                   // On success the response's info value is passed as
                                                   // "ordid" to ConfirmOrderActivity, which opens on
                                                   // top of this screen.
                                                   intent.putExtra("ordid", info);
                                                   startActivity(intent);
                                               } else {
                                                   Toast.makeText(activity,
                                                                  error,
                                                                  Toast.LENGTH_SHORT)
                                                        .show();
                                               }
                                               dialog.dismiss();
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               dismissDialog();
                                               dialog.dismiss();
                                               Toast.makeText(activity,
                                                              "生成订单失败",
                                                              Toast.LENGTH_SHORT)
                                                    .show();
                                           }

                                           @Override
                                           public void onComplete() {
                                               dialog.dismiss();
                                               dismissDialog();
                                           }
                                       });
                    }
                });
            // Tags are built only when discounts were loaded; otherwise the flow layout stays
            // empty and just the no-discount text is shown.
            if (youhuiDate.size() > 0) {
                TagAdapter adapter = new TagAdapter<Youhui>(youhuiDate) {
                    @Override
                    public View getView(FlowLayout parent,
                                        int position,
                                        Youhui o) {
                        TextView tv = (TextView) View.inflate(activity,
                                                              R.layout.tv,
                                                              null);
                        // Labels are numbered from 1, so position 0 reads as discount 1, followed
                        // by its deposit price.
                        tv.setText("优惠" + (position + 1) + "：" + o.getDeposit_price() + "元定金");
                        return tv;
                    }
                };
                tagLayout.setAdapter(adapter);
                // The first tag is preselected and its text is shown at once, so a pay tap without
                // touching any tag still sends discount 0.
                adapter.setSelectedList(0);
                discountInfoView.setText(youhuiDate.get(0)
                                                   .getDiscount_info());
                tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    // Starts at 0 to match the preselected tag; this listener keeps its own record
                    // of the selection, apart from the layout's selected set.
                    int selectedPosition = 0;

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (selectedPosition == position) {
                            //再次点击已选项时保持选中
                            adapter.setSelectedList(selectedPosition);
                        } else {
                            // Choosing a different tag records its position and shows its discount
                            // text; tapping tag 2 shows youhuiDate.get(2)'s info.
                            selectedPosition = position;
                            discountInfoView.setText(youhuiDate.get(position)
                                                               .getDiscount_info());
                        }
                        return true;
                    }
                });
            } else {
                discountInfoView.setText("暂无优惠");
            }
            dialog.setContentView(view);
            View viewById = dialog.getDelegate()
                                  .findViewById(R.id.design_bottom_sheet);
            viewById.setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is torn down with nothing still
        // attached to it.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
