/*
 * Shows the project list for the user whose id, phone and token are kept in storage, in a
 * pull-to-refresh RecyclerView, and routes taps on row buttons to two other screens. init sets the
 * toolbar, builds the list and adapter, starts the first load and sends a separate request that
 * clears messages of one fixed type. Each load shows a loading dialog and replaces the adapter
 * data on success. When the stream errors or completes, it dismisses the dialog and stops the
 * refresh spinner. Tapping the toolbar back icon finishes the activity.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.MyprojectAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Project;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.VSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProjectActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Created in initRv and then used by loadDate and the click listener, so it is null until
     * initRv has run.
     */
    private MyprojectAdapter adapter;

    @Override
    protected void init() {
        initToolBar();
        // initRv must run before loadDate. loadDate calls adapter.setEmptyView, and adapter is
        // null until initRv creates it, so swapping these two calls would throw a
        // NullPointerException.
        initRv();
        loadDate();
        clearMessage();
    }

    private void clearMessage(){

        Map<String,String> map=new HashMap<>();
        map.put("user_id",storage.get("user_id"));
        map.put("userTel",storage.get("user_tel"));

        map.put("token",storage.get("token"));
        map.put("msg_type_name","我的工地");

        // All four callbacks are empty, so the response, any server error message and any network
        // failure are ignored and nothing on screen changes.
        RetrofitManager.getInstance().clearMessage(map).compose(applySchedulers())
        .subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> value) {

            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initRv() {

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProject.setLayoutManager(manager);
        rvProject.addItemDecoration(new VSpaceItemDecoration(9, activity));
        adapter = new MyprojectAdapter(R.layout.item_project);
        // Only the tv_detail and tv_yingshiyun child views lead anywhere; a tap on any other child
        // view falls through the switch and does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Project project = null;
                switch (view.getId()) {
                    case R.id.tv_detail:
                        //查看详情
                        Intent detailIntent = new Intent(activity, MyFactoryDetailActivity.class);
                        // The detail screen gets the tapped row's project id under "id" and its
                        // cover picture under "image".
                        detailIntent.putExtra("id", ((Project) adapter.getItem(position)).getId());
                        detailIntent.putExtra("image",
                                ((Project) adapter.getItem(position)).getCover_pic());
                        startActivity(detailIntent);
                        break;
                    case R.id.tv_yingshiyun:
                        project = (Project) adapter.getItem(position);
                        Intent yingShiIntent = new Intent(activity, YingShiActivity.class);
                        // YingShiActivity receives the same project id, but under the key
                        // engineering_id.
                        yingShiIntent.putExtra("engineering_id",project.getId());
                        startActivity(yingShiIntent);
                        break;
                }

            }
        });
        rvProject.setAdapter(adapter);
        // A pull gesture reruns the full loadDate, so the loading dialog shows again on top of the
        // refresh spinner.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDate();
            }
        });
    }

    private void closeSwip() {
        // The check lets one load call this from several callbacks without side effects, for
        // example from the error branch of onNext and then again from onComplete.
        if (swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }


    private void loadDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        // This is set on every load. The adapter shows this layout in place of rows while its data
        // list is empty, for example before the first response or after a response with no
        // projects.
        adapter.setEmptyView(R.layout.empty_view,(ViewGroup)rvProject.getParent());
        RetrofitManager.getInstance().getMyProgect(map)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<List<Project>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载...");
                    }

                    @Override
                    public void onNext(BaseResponse<List<Project>> value) {
                        // TextUtils.isEmpty treats both null and "" as success. A non-empty error
                        // message keeps the previous rows on screen and only stops the spinner;
                        // the dialog stays until onComplete or onError.
                        if (TextUtils.isEmpty(value.getErrorMessage())) {
                            List<Project> projectList = value.getInfos();
                            // This replaces the current rows rather than appending to them, so a
                            // refresh never shows a project twice.
                            adapter.setNewData(projectList);
                        } else {
                            closeSwip();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without calling onComplete, so the dialog and
                        // spinner are cleaned up here as well.
                        dismissDialog();
                        closeSwip();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        closeSwip();
                    }
                });
    }


    private void initToolBar() {
        tvTitle.setText("我的工程");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project;
    }


    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }
}
