/*
 * Drives the account tab: a toolbar, a login row, shortcuts to orders, projects, warranty and
 * offers that require login, a dial button, three web pages, and an unread-message badge. Login
 * state is read from the inherited storage by the presence of a token key; a gated entry shows a
 * toast and falls through to login() when the token is missing. The login and account screens are
 * started for a result, and onActivityResult updates the login label from the returned code. Each
 * resume and each hide or show fetches the message count on an IO thread and pushes it to both
 * this badge and MainActivity's.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseFragment;
import com.taltafen.lhcz.rongzhuangw.controller.activity.LoginActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyOrderActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyProjectActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MyWarrantyActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.PreferentialActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.UserCenterActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity;
import com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter.MackerCenterMyActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Message;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyFragmentV3 extends BaseFragment {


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
    @BindView(R.id.ci_portrait)
    CircleImageView ciPortrait;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_process)
    LinearLayout llMyProcess;
    @BindView(R.id.ll_my_warranty)
    LinearLayout llMyWarranty;
    @BindView(R.id.tv_my_preferential)
    TextView tvMyPreferential;
    @BindView(R.id.rl_login)
    LinearLayout rlLogin;
    @BindView(R.id.ll_my_factory)
    LinearLayout llMyFactory;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_red_tip)
    TextView tvRedTip;

    /**
     * onDestroyView unbinds through this field only when it is non-null.
     */
    Unbinder binder;
    /**
     * Holds the latest message-count request; each loadMessage call overwrites it, so
     * onDestroyView disposes only the most recent one.
     */
    private Disposable messageDisposable;

    @Override
    public int getLayotId() {
        return R.layout.fragment_v3_my;
    }

    /**
     * Once the host activity is created, this sets up the toolbar and then fills the login label
     * from stored state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        initView();
    }

    private void initView() {
        // With no storage or no token, the label keeps the text it has in the layout.
        if (null != storage && storage.has("token")) {
            tvLogin.setText(storage.get("user_name"));
        }
    }

    /**
     * Hides the left icon, sets the title and gives the right icon the service image; a click on
     * the right icon calls callService.
     */
    private void initToolbar() {
        ivLeft.setVisibility(View.GONE);
        tvTitle.setText("我的");
        ivRight.setBackgroundResource(R.drawable.service);
    }


    @OnClick(R.id.rl_login)
    void login() {
        // Both branches use request code 101; onActivityResult ignores the request code and reacts
        // only to the result code.
        if (null != storage && storage.has("token")) {
            //账号管理
            Intent i = new Intent(context, UserCenterActivity.class);
            startActivityForResult(i, 101);
        } else {
            //登陆
            Intent i = new Intent(context, LoginActivity.class);
            startActivityForResult(i, 101);
        }
    }

    @OnClick(R.id.ll_my_order)
    void myOrder() {
        // Without a token the user is told to log in and is sent through login(), which starts the
        // login screen for a result.
        if (!storage.has("token")) {
            Toast.makeText(context, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
        } else {
            startActivity(new Intent(context, MyOrderActivity.class));
        }
    }

    /**
     * This single handler is bound to two views, the factory and the process entries.
     */
    @OnClick({R.id.ll_my_factory, R.id.ll_my_process})
    void myFactory() {
        if (!storage.has("token")) {
            Toast.makeText(context, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
        } else {
            startActivity(new Intent(context, MyProjectActivity.class));
        }
    }

    @OnClick(R.id.ll_my_warranty)
    void myWarranty() {
        // Same token gate as myOrder.
        if (!storage.has("token")) {
            Toast.makeText(context, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
        } else {
            startActivity(new Intent(context, MyWarrantyActivity.class));
        }
    }

    @OnClick(R.id.tv_my_preferential)
    void preferential() {
        // Same token gate as myOrder.
        if (!storage.has("token")) {
            Toast.makeText(context, "请先登陆～", Toast.LENGTH_SHORT).show();
            login();
        } else {
            startActivity(new Intent(context, PreferentialActivity.class));
        }
    }

    @OnClick(R.id.iv_right)
    void callService() {
        // ACTION_DIAL opens the dialer with the stored number filled in and does not place the
        // call; without a stored company_phone, only a toast is shown.
        if (storage.has("company_phone")) {
            Intent service = new Intent(Intent.ACTION_DIAL);
            service.setData(Uri.parse("tel:" + storage.get("company_phone")));
            startActivity(service);
        } else {
            Toast.makeText(context, "未获取到电话信息", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_evaluation)
    void evalution() {
        // The three web entries differ only in the title string and the url extra handed to
        // WebActivity.
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("title", getString(R.string.title_evaluation));
        i.putExtra("url", "https://www.homedecor.example/index.php/Home/M/pj");
        startActivity(i);
    }

    @OnClick(R.id.tv_about)
    void about() {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("title", getString(R.string.title_about));
        i.putExtra("url", "https://www.homedecor.example/index.php/Home/M/we");
        startActivity(i);
    }

    @OnClick(R.id.tv_link)
    void link() {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("title", getString(R.string.title_link));
        i.putExtra("url", "https://www.homedecor.example/index.php/Home/M/tel");
        startActivity(i);
    }

    /**
     * Runs on both hide and show, so the count is fetched either way; the hidden flag is not
     * consulted.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        loadMessage();
    }

    private void loadMessage() {
        // Nothing is requested without a stored user_id; the map carries user_id, userTel and
        // token taken from storage.
        if (null != storage && storage.has("user_id")) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", storage.get("user_id"));
            params.put("userTel", storage.get("user_tel"));
            params.put("token", storage.get("token"));
            // The request runs on an IO thread, and its result is delivered on the main thread,
            // where the views can be touched.
            messageDisposable = RetrofitManager.getInstance().getMessage(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<Message>>() {
                        @Override
                        public void accept(BaseResponse<Message> message) throws Exception {
                            // A null or empty error message counts as success; any other response
                            // is ignored without a toast.
                            if (TextUtils.isEmpty(message.getErrorMessage())) {
                                // Message_Engineering arrives as a string and is parsed, e.g. "3"
                                // becomes 3; a non-numeric value throws, and RxJava hands that to
                                // the error consumer below. The host is cast to MainActivity, so
                                // this fragment assumes that host.
                                int count = Integer.parseInt(message.getInfos().getMessage_Engineering());
                                ((MainActivity) getActivity()).tipChange(count);
                                tipChange(count);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network failures and failures thrown in the success consumer both
                            // end in this same toast.
                            Toast.makeText(context, R.string.error_internet, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge every time the fragment resumes.
        loadMessage();
    }

    public void tipChange(int count) {
        // A positive count shows the badge with the number, e.g. 3 shows "3"; zero or a negative
        // count hides it.
        if (count > 0) {
            tvRedTip.setVisibility(View.VISIBLE);
            tvRedTip.setText(count + "");
        } else {
            tvRedTip.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ci_portrait)
    void enterlogin() {
        // Opens the maker center with no login check, unlike the gated entries.
        startActivity(new Intent(context, MackerCenterMyActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode only: LOGIN_SUCESS shows the stored user name, LOGOUT_SUCESS
        // restores the prompt text and UPDATE_PERSONAL_INFO_SUCESS reloads the name; any other
        // code changes nothing.
        switch (resultCode) {
            case Constans.LOGIN_SUCESS:
                if (null != storage) {
                    tvLogin.setText(storage.get("user_name"));
                }
                break;
            case Constans.LOGOUT_SUCESS:
                tvLogin.setText("点击登陆示例平台账号");
                break;
            case Constans.UPDATE_PERSONAL_INFO_SUCESS:
                tvLogin.setText(storage.get("user_name"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them once the view is
        // destroyed; a message count still on its way is dropped.
        if (messageDisposable != null) {
            messageDisposable.dispose();
        }
        if (binder != null) {
            binder.unbind();
        }
    }
}
