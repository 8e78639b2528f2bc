/*
 * Shows a designer's profile and works. The enter_id extra is sent as Did to designerDetail, and
 * showinfo fills the picture, name, sckj name, fee range and works list from the reply. A tab
 * switches between the works list and the tvPingjia text. Tapping a work opens
 * MakerCenterDesignerCaseActivity with that work's id. btn_sheji opens
 * MackerCenterYuYueDesignerActivity with the id, phone and the values now on screen. The running
 * request is held in a field and disposed in onDestroy.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.MakerCenterDedsignerDemoAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.MakerCenterDesignerDetail;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MakerCenterDesignerDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_sheji)
    Button btnSheji;
    @BindView(R.id.civ_sjs_pic)
    CircleImageView civSjsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sckj_name)
    TextView tvSckjName;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tb_pingjia)
    TextView tvPingjia;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MakerCenterDedsignerDemoAdapter makerCenterDedsignerDemoAdapter;
    /**
     * Comes from the launching intent and is sent to the server as Did.
     */
    private String enter_id;
    private String enter_tel;
    private String enter_from;
    /**
     * Set by showinfo and forwarded by goSheJi.
     */
    private String sjs_pic;
    // The detail request while it runs; disposed when the screen is destroyed.
    private Disposable disposable;

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Extras that are missing come back as null; enter_tel is then forwarded as null.
        enter_id = intent.getStringExtra("enter_id");
        enter_from = intent.getStringExtra("enter_from");
        enter_tel = intent.getStringExtra("enter_tel");
        initToolBar();
        // The tab listener is attached before any data arrives, so switching works even while
        // loading.
        initTab();
        initData();
        initRV();
    }

    private void initRV() {
        // Vertical scrolling is off, so the works list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new VSpaceItemDecoration(1, activity));
        rv.setLayoutManager(manager);
        makerCenterDedsignerDemoAdapter = new MakerCenterDedsignerDemoAdapter(R.layout.item_makercenter_designerdemo);
        rv.setAdapter(makerCenterDedsignerDemoAdapter);
        // Each tap opens that work's case screen.
        makerCenterDedsignerDemoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data comes only from getDesignerswork in
                // showinfo.
                MakerCenterDesignerDetail.DesignersworkBean work = (MakerCenterDesignerDetail.DesignersworkBean) adapter.getItem(position);
                Intent intent = new Intent(activity, MakerCenterDesignerCaseActivity.class);
                // The key worksId is the one MakerCenterDesignerCaseActivity reads in its init.
                intent.putExtra("worksId", work.getId());
                startActivity(intent);
            }
        });
    }

    private void initTab() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; any other position leaves both views as they
                // are.
                switch (tab.getPosition()) {
                    case 0:
                        rv.setVisibility(View.VISIBLE);
                        tvPingjia.setVisibility(View.GONE);
                        break;
                    case 1:
                        rv.setVisibility(View.GONE);
                        tvPingjia.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The server expects the id under the key Did, not enter_id.
        map.put("Did", enter_id);
        RetrofitManager.getInstance().designerDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MakerCenterDesignerDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored right away so onDestroy can cancel the request even before a
                        // reply arrives.
                        disposable = d;
                        showDialog("加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<MakerCenterDesignerDetail> response) {
                        // An empty error message means success. Otherwise a toast is shown, and
                        // onComplete closes the dialog.
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            showinfo(response.getInfos());
                        } else {
                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void showinfo(MakerCenterDesignerDetail makerCenterDesignerDetail) {
        // getDesignerInfo is called again for each field; a null designer info would fail on this
        // first call.
        sjs_pic=makerCenterDesignerDetail.getDesignerInfo().getSjs_pic();
        // The picture path is appended to a fixed host; if the path is null, concatenation appends
        // the word null.
        Glide.with(activity).load("https://www.site.example"+sjs_pic).into(civSjsPic);
        tvName.setText(makerCenterDesignerDetail.getDesignerInfo().getEnter_name());
        tvSckjName.setText(makerCenterDesignerDetail.getDesignerInfo().getSckj_name());
        // For example, min fee 100 and max fee 300 give the text "¥ 100-300".
        tvMoney.setText("¥ "+makerCenterDesignerDetail.getDesignerInfo().getMin_fee()+"-"+makerCenterDesignerDetail.getDesignerInfo().getMax_fee());
        // Replaces the works list with this designer's works.
        makerCenterDedsignerDemoAdapter.setNewData(makerCenterDesignerDetail.getDesignerswork());
    }

    private void initToolBar() {
        tvTitle.setText("设计师");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maker_center_designer_detail;
    }

    @OnClick(R.id.btn_sheji)
    void goSheJi() {
        // Name, fee and speciality come from the displayed text, so they carry whatever the views
        // show at tap time; sjs_pic is null before a successful load.
        Intent intent = new Intent(activity, MackerCenterYuYueDesignerActivity.class);
        intent.putExtra("enter_id", enter_id);
        // Before a successful load, these reads return whatever text the layout gave the views.
        intent.putExtra("enter_name",tvName.getText().toString());
        intent.putExtra("money",tvMoney.getText().toString());
        intent.putExtra("enter_tel",enter_tel);
        intent.putExtra("sckj",tvSckjName.getText().toString());
        intent.putExtra("sjs_pic",sjs_pic);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null only if the observer's onSubscribe never ran.
        if (disposable != null) {
            // Disposing before super.onDestroy keeps later callbacks from reaching this screen's
            // views.
            disposable.dispose();
        }
        super.onDestroy();
    }
}
