/*
 * Shows one designer's profile and a list of demo entries, both taken from the shared index
 * response. init reads the designer id from the "id" extra, sets up the toolbar and the list
 * adapter, and then loads the index data. The loader fills the header from the designer entry
 * whose id matches and hands the full demo list to the adapter. Tapping a demo, or the button
 * under the profile, opens WebActivity on a page of the site.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.DesignerDemoAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.HomeV3;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DesignerDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;


    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;
    @BindView(R.id.rv_demo)
    RecyclerView rvDemo;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    private DesignerDemoAdapter adapter;

    /**
     * Stays empty when the intent carries no id; then only a designer entry whose id is also empty
     * would match.
     */
    String designerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void init() {
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            designerId = id;
        }

        initToolBar();
        // initRv must run before loadData, because onNext calls adapter.setNewData.
        initRv();
        loadData();
    }

    private void loadData() {

        Observer<BaseResponse<HomeV3>> observer = new Observer<BaseResponse<HomeV3>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showDialog("正在加载中...");
            }

            @Override
            public void onNext(BaseResponse<HomeV3> indexInfos) {
                String errorMessage = indexInfos.getErrorMessage();
                // A non-empty error message drops the whole reply: header and list stay unfilled,
                // and the dialog closes when the stream completes.
                if (!TextUtils.isEmpty(errorMessage)) {
                    return;
                }
                HomeV3 infos = indexInfos.getInfos();
                List<HomeV3.DesignerBean> designer = infos.getDesigner();

                // Linear search by id. The first match fills the header and stops the loop; when
                // nothing matches, the header keeps its layout values.
                for (int i = 0; i < designer.size(); i++) {
                    HomeV3.DesignerBean designerBean = designer.get(i);
                    if (!designerBean.getId().equals(designerId)) {
                        continue;
                    }

                    String avatarPath = designerBean.getDtxtel();
                    // A leading dot is dropped so the path can be joined to the fixed site root;
                    // for example ./upload/a.jpg becomes /upload/a.jpg.
                    if (avatarPath.startsWith(".")) {
                        avatarPath = avatarPath.substring(1, avatarPath.length());
                    }

                    Glide.with(activity).load("https://www.decor.example" + avatarPath).into(ivAvatar);
                    tvPosition.setText(designerBean.getDname());
                    // Removes paragraph and div tags, carriage returns and tabs, then collapses
                    // double newlines. replace makes a single left-to-right pass, so three
                    // newlines in a row become two, not one.
                    String content = designerBean.getContent().replaceAll("<p>", "").replaceAll("</p>", "")
                            .replaceAll("\r", "").replaceAll("\t", "").replaceAll("<div>", "")
                            .replaceAll("</div>", "").replace("\n\n", "\n");
                    tvContent.setText(designerBean.getDtitle().toString() + content);
                    break;
                }

                // The demo list is the full list from the reply, not filtered by designer, and it
                // is set even when no designer matched.
                List<HomeV3.DemoBean> demo = infos.getDemo();

                adapter.setNewData(demo);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        };

        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // update views directly.
        RetrofitManager.getInstance().getNewIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void initRv() {
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDemo.setLayoutManager(layoutManager);
        adapter = new DesignerDemoAdapter(R.layout.item_desgner_demo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the clicked adapter's current data; the chosen demo's id is
                // appended to the fixed page path.
                HomeV3.DemoBean bean = (HomeV3.DemoBean) adapter.getData().get(position);

                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", "https://www.decor.example/index.php/Home/M/onlineshow/idd/" + bean.getId());
                startActivity(intent);

            }
        });

        rvDemo.setAdapter(adapter);
    }


    private void initToolBar() {

        tvTitle.setText("设计师");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_designer_detail;
    }

    @OnClick(R.id.btn_baoming)
    void baoMing() {
        // Opens a fixed site page in WebActivity with an empty title.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "https://www.decor.example/index.php/Home/M/bao");
        startActivity(intent);
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }
}
