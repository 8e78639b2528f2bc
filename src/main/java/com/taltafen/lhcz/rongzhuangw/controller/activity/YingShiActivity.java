/*
 * Plays a live camera feed for the engineering_id extra. loadKey asks the server for the device's
 * access token, serial and camera number. With a usable answer, play sets up EZOpenSDK, streams
 * into the SurfaceView and shows the PTZ area; otherwise, or on a network error, the empty view is
 * shown instead. onDestroy stops and releases the player if one was created.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.YingShi;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 工地实时监控（萤石云）。extra engineering_id；取到摄像头信息则播放并显示云台区，否则显示空页面。
 */
public class YingShiActivity extends BaseActivity {

    /** 萤石开放平台 appKey */
    private static final String APP_KEY = "YOUR_EZVIZ_APP_KEY";

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_ptz)
    RelativeLayout rlPtz;
    private SurfaceView svPlay;
    /**
     * Stays null unless play ran, which is why onDestroy checks it.
     */
    private EZPlayer player;

    @Override
    protected void init() {
        initToolBar();
        svPlay = findViewById(R.id.sv_play);
        loadKey();
    }

    private void initToolBar() {
        tvTitle.setText("工地直播");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void loadKey() {
        Map<String, String> map = new HashMap<>();
        map.put("userTel", storage.get("user_tel"));
        map.put("token", storage.get("token"));
        map.put("engineering_id", getIntent().getStringExtra("engineering_id"));
        RetrofitManager.getInstance().getYingshiKey(map)
                .compose(this.<BaseResponse<YingShi>>applySchedulers())
                .subscribe(new Observer<BaseResponse<YingShi>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载...");
                    }

                    @Override
                    public void onNext(BaseResponse<YingShi> response) {
                        YingShi infos = response.getInfos();
                        // A device serial is required, because createPlayer needs it; an error
                        // message, null infos or an empty serial all lead to the empty view.
                        if (TextUtils.isEmpty(response.getErrorMessage()) && infos != null
                                && !TextUtils.isEmpty(infos.getDeviceSerial())) {
                            play(infos);
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the empty view here as well, since a failed request never reaches
                        // onNext.
                        dismissDialog();
                        showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Order matters: the library is initialized and given the access token before a player is
     * created, and the surface holder is attached before live play starts.
     */
    private void play(YingShi yingShi) {
        EZOpenSDK.initLib(getApplication(), APP_KEY);
        EZOpenSDK.getInstance().setAccessToken(yingShi.getAccessToken());
        // cameraNo arrives as text; Integer.parseInt throws NumberFormatException unless it is a
        // decimal integer.
        player = EZOpenSDK.getInstance().createPlayer(yingShi.getDeviceSerial(), Integer.parseInt(yingShi.getCameraNo()));
        player.setSurfaceHold(svPlay.getHolder());
        player.startRealPlay();
        rlEmptyView.setVisibility(View.GONE);
        rlPtz.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        rlEmptyView.setVisibility(View.VISIBLE);
        rlPtz.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ying_shi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream before releasing the player.
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
    }
}
