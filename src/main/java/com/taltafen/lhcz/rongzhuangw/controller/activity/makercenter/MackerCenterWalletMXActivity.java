/*
 * Shows the wallet detail records for the account whose values are held in storage. init sets the
 * toolbar, builds a vertical RecyclerView backed by a WalletDetailAdapter, then requests the
 * records and hands them to the adapter. The request runs once on init and again on each pull of
 * the SwipeRefreshLayout, whose spinner is turned on when a request subscribes and off when it
 * completes or fails.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.WalletDetailAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.WalletDetail;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MackerCenterWalletMXActivity extends BaseActivity {
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.rl_toolbar)
  RelativeLayout rlToolbar;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.swip)
  SwipeRefreshLayout swip;
  /**
   * Created in initView and refilled by setNewData on each successful response, so initData must
   * not run before it exists.
   */
  private WalletDetailAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_macker_center_wallet_mx;
  }

  @Override
  protected void init() {
    // initView must come before initData, because a response writes to the adapter that initView
    // creates.
    initToolbar();
    initView();
    initData();
  }

  private void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(activity);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rv.setLayoutManager(manager);
    rv.addItemDecoration(new BaseSpaceItemDecoration(0,1,0,0,activity));
    adapter = new WalletDetailAdapter(R.layout.item_mingxi);
    rv.setAdapter(adapter);
    // Each pull starts a fresh request, and a successful response replaces the list rather than
    // appending to it.
    swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        initData();
      }
    });

  }

  private void initData() {
    Map<String, String> map = new HashMap<>();
    // The three account values are read from storage on every call, and the one stored as
    // enter_token is sent under the key token.
    map.put("enter_id", storage.get("enter_id"));
    map.put("token", storage.get("enter_token"));
    map.put("enter_tel", storage.get("enter_tel"));
    RetrofitManager.getInstance()
                   .walletDetailed(map)
                   .compose(applySchedulers())
                   .subscribe(new Observer<BaseArrayResponse<WalletDetail>>() {
                     @Override
                     public void onSubscribe(Disposable d) {
                       // Turning the spinner on here also covers the first load, which no pull
                       // gesture starts.
                       swip.setRefreshing(true);
                     }

                     @Override
                     public void onNext(BaseArrayResponse<WalletDetail> response) {

                       // A null or empty error message counts as success; for example, a response
                       // with no message and three records shows those three, while any message is
                       // toasted and leaves the current list unchanged.
                       String errorMessage = response.getErrorMessage();
                       if (TextUtils.isEmpty(errorMessage)) {
                         adapter.setNewData(response.getInfos());
                       } else {
                         Toast.makeText(activity,errorMessage,Toast.LENGTH_SHORT).show();
                       }

                     }

                     @Override
                     public void onError(Throwable e) {
                       // An error only stops the spinner; the list keeps its previous contents and
                       // no message is shown.
                       swip.setRefreshing(false);
                     }

                     @Override
                     public void onComplete() {
                       // Completion stops the spinner after onNext has already handled the
                       // response.
                       swip.setRefreshing(false);
                     }
                   });
  }

  private void initToolbar() {
    ivLeft.setVisibility(View.VISIBLE);
    tvTitle.setText("明细");
    ivLeft.setBackgroundResource(R.drawable.back);
  }

  /**
   * Bound to clicks on iv_left.
   */
  @OnClick(R.id.iv_left)
  void back() {
    finish();
  }
}
