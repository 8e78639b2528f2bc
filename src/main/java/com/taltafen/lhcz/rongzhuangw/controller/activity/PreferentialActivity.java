/*
 * Shows the user's vouchers in three lists (valid, used and expired), all filled from one server
 * request. init sets up the toolbar, then the three RecyclerViews with their adapters, then calls
 * initData; swipe-to-refresh calls initData again. The response's three lists go to the three
 * adapters. Only one list is visible at a time, and the segmented radio buttons switch which
 * RecyclerView is shown without reloading anything. The swipe spinner starts on subscribe and
 * stops on error or completion.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.PreferentialAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.PreferentialExpireAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.PreferentialUsedAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.TestAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Preferential;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PreferentialActivity extends BaseActivity {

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
    @BindView(R.id.rb_use)
    RadioButton rbUse;
    @BindView(R.id.rb_used)
    RadioButton rbUsed;
    @BindView(R.id.rb_outtime)
    RadioButton rbOuttime;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.rv_preferential_valid)
    RecyclerView rvPreferentialValid;
    @BindView(R.id.rv_preferential_used)
    RecyclerView rvPreferentialUsed;
    @BindView(R.id.rv_preferential_expire)
    RecyclerView rvPreferentialExpire;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * One adapter per list, created in initView and only refilled by initData. The order in init
     * creates them before the first request is sent.
     */
    private PreferentialAdapter validAdapter;
    private PreferentialUsedAdapter usedAdapter;
    private PreferentialExpireAdapter expireAdapter;
    private TestAdapter testAdapter;

    @Override
    protected void init() {
        initToolBar();
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Values are read from storage under keys that can differ from the request keys: the
        // stored "user_tel" is sent as "userTel".
        map.put("token",storage.get("token"));
        map.put("userTel",storage.get("user_tel"));
        map.put("user_id",storage.get("user_id"));
        RetrofitManager.getInstance().getPreferential(map)
                .compose(this.<BaseResponse<Preferential>>applySchedulers())
                .subscribe(new Observer<BaseResponse<Preferential>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs for the first load and for every pull-to-refresh, because both go
                        // through initData.
                        swip.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<Preferential> preferentialBaseResponse) {
                        String errorMessage = preferentialBaseResponse.getErrorMessage();
                        // Only an empty error message counts as success. Otherwise the lists keep
                        // their old contents, no message is shown, and onComplete still stops the
                        // spinner.
                        if (TextUtils.isEmpty(errorMessage)) {
                            Preferential infos = preferentialBaseResponse.getInfos();
                            validAdapter.setNewData(infos.getValid());
                            Log.e(TAG, "onNext: ----"+infos.getUsed().size());
                            usedAdapter.setNewData(infos.getUsed());
                            expireAdapter.setNewData(infos.getExpire());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without a later onComplete, so the spinner has
                        // to be stopped here as well.
                        closeSwip();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        closeSwip();
                    }
                });
    }

    private void initView() {
        // All three lists are set up the same way: a vertical linear layout, the same spacing
        // decoration and their own adapter. The used and expired lists share the
        // item_preference_used row layout.
        LinearLayoutManager validManager = new LinearLayoutManager(activity);
        validManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPreferentialValid.setLayoutManager(validManager);
        rvPreferentialValid.addItemDecoration(new BaseSpaceItemDecoration(15, 5, 10, 10, activity));
        validAdapter = new PreferentialAdapter(R.layout.item_preference);
        rvPreferentialValid.setAdapter(validAdapter);

        LinearLayoutManager usedManager = new LinearLayoutManager(activity);
        usedManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPreferentialUsed.setLayoutManager(usedManager);
        rvPreferentialUsed.addItemDecoration(new BaseSpaceItemDecoration(15, 5, 10, 10, activity));

        usedAdapter = new PreferentialUsedAdapter(R.layout.item_preference_used);
        rvPreferentialUsed.setAdapter(usedAdapter);

        LinearLayoutManager expireManager = new LinearLayoutManager(activity);
        expireManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPreferentialExpire.setLayoutManager(expireManager);
        rvPreferentialExpire.addItemDecoration(new BaseSpaceItemDecoration(15, 5, 10, 10, activity));
        expireAdapter = new PreferentialExpireAdapter(R.layout.item_preference_used);
        rvPreferentialExpire.setAdapter(expireAdapter);

        // Pulling down re-runs the whole request and refills all three lists, whichever one is
        // visible.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    private void closeSwip() {
        // Stops the spinner only if it is running, so the success and error paths can both call
        // this.
        if(swip.isRefreshing()){
            swip.setRefreshing(false);
        }
    }

    private void initToolBar() {
        // Shows the back icon, whose taps are handled by close(), and sets the toolbar title.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvTitle.setText("抵金券");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preferential;
    }

    /**
     * Acts only for the button being checked. In a radio group, the button losing its check also
     * reports, with isChecked false, and that call is ignored. For example, switching to rb_used
     * shows only rvPreferentialUsed and hides the other two lists.
     */
    @OnCheckedChanged({R.id.rb_use, R.id.rb_used, R.id.rb_outtime})
    void chekedChange(RadioButton radioButton, boolean isChecked) {
        if(isChecked){
            switch (radioButton.getId()){
                case R.id.rb_use:
                    rvPreferentialValid.setVisibility(View.VISIBLE);
                    rvPreferentialUsed.setVisibility(View.GONE);
                    rvPreferentialExpire.setVisibility(View.GONE);
                    break;
                case R.id.rb_used:
                    rvPreferentialValid.setVisibility(View.GONE);
                    rvPreferentialUsed.setVisibility(View.VISIBLE);
                    rvPreferentialExpire.setVisibility(View.GONE);
                    break;
                case R.id.rb_outtime:
                    rvPreferentialValid.setVisibility(View.GONE);
                    rvPreferentialUsed.setVisibility(View.GONE);
                    rvPreferentialExpire.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick and @OnCheckedChanged methods to
        // this activity's views.
        ButterKnife.bind(this);
    }
}
