/*
 * Shows the follow-up detail for one engineering project, with a banner image and an id taken from
 * the launching intent. init() sets up the toolbar and two lists before loadData() fetches the
 * project. The response fills the text views and builds one FollowClass per returned class for the
 * horizontal class row. The vertical steps list shows the children of the selected class, which is
 * the first class after loading. Tapping another class moves the selected index kept in
 * processAdapter, swaps the radio icons and replaces the steps list's data.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.FollowAdapter;
import com.taltafen.lhcz.rongzhuangw.adpter.FollowClassAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.FollowClass;
import com.taltafen.lhcz.rongzhuangw.entity.FollowUp;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.FullyLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFactoryDetailActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_monney)
    TextView tvMonney;
    @BindView(R.id.tv_designer)
    TextView tvDesigner;
    @BindView(R.id.tv_jianshi)
    TextView tvJianshi;
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.rv_steps)
    RecyclerView rvSteps;//工序列表
    /**
     * Its data is always the child list of one class, either the first class after loading or the
     * class last tapped.
     */
    private FollowAdapter followAdapter;
    /**
     * Besides the class row's data, this adapter holds the selected index that the click handler
     * reads and updates.
     */
    private FollowClassAdapter processAdapter;

    @Override
    protected void init() {
        // The order matters: loadData() uses both adapters, setting the empty view and filling
        // them in callbacks, so the two init methods must run first.
        initToolBar();
        initProcessRv();
        initStepsRv();
        loadData();
    }

    private void initStepsRv() {
        // Vertical scrolling is turned off for this list, so it does not scroll on its own.
        LinearLayoutManager manager = new FullyLinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSteps.setLayoutManager(manager);
        followAdapter = new FollowAdapter(R.layout.item_process2);
        rvSteps.setAdapter(followAdapter);
    }

    private void initProcessRv() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProcess.setLayoutManager(manager);
        processAdapter = new FollowClassAdapter(R.layout.item_processl);
        rvProcess.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                FollowClass followClass = (FollowClass) adapter.getItem(i);
                // This is the index selected before this tap, read before it is overwritten below.
                int lastPosition = processAdapter.getLastSelectPosition();
                // Tapping the class that is already selected changes nothing.
                if (lastPosition != i) {
                    // Only a class with children gets the checked icon, but the selected index
                    // still moves to it either way.
                    if (followClass.getChildList().size() > 0) {
                        // The tapped item is on screen, so its view is looked up without a null
                        // check.
                        ImageView imageView = (ImageView) adapter.getViewByPosition(rvProcess, i, R.id.iv_process);
                        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.radio_cheked));
                    }
                    processAdapter.setLastSelectPosition(i);
                    // This uses the old index saved above, since setLastSelectPosition has just
                    // replaced it.
                    FollowClass lastClass = (FollowClass) adapter.getItem(lastPosition);
                    // The previous item's icon is reset only when it too has children. When it is
                    // scrolled off screen it has no view, so it is rebound instead.
                    if (lastClass.getChildList().size() > 0) {
                        ImageView imageView = (ImageView) adapter.getViewByPosition(rvProcess, lastPosition, R.id.iv_process);
                        if (imageView != null) {
                            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.radio_enable));
                        } else {
                            adapter.notifyItemChanged(lastPosition);
                        }
                    }
                    // When the new class has no children, the steps list shows the empty layout
                    // attached in loadData().
                    followAdapter.setNewData(followClass.getChildList());
                }
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        // The project id goes into the request, and the image path is appended to a fixed host to
        // form the banner URL.
        String eid = intent.getStringExtra("id");
        String image = intent.getStringExtra("image");
        Glide.with(activity).load("https://www.homebuild.example" + image).into(ivBanner);
        // The dialog stays up until onError or onComplete closes it.
        showDialog("正在加载中...");
        //获取工程详情
        Map<String, String> map = new HashMap<>();
        map.put("userTel", storage.get("user_tel"));
        map.put("token", storage.get("token"));
        map.put("engineeringId", eid);
        // This empty layout stays in place from now until the response fills the steps list, and
        // it returns whenever a selected class has no children.
        followAdapter.setEmptyView(R.layout.item_process_empty, (ViewGroup) rvProcess.getParent());
        RetrofitManager.getInstance()
                .getFollowUp(map)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<FollowUp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<FollowUp> followUpBaseResponse) {
                        String errorMessage = followUpBaseResponse.getErrorMessage();
                        // An empty error message means success. Otherwise no view is updated and
                        // only the dialog is closed later.
                        if (TextUtils.isEmpty(errorMessage)) {
                            FollowUp info = followUpBaseResponse.getInfos();
                            FollowUp.EngineeringInfoBean engineeringInfo = info.getEngineering_info();
                            tvPackage.setText(engineeringInfo.getTaocan_name());
                            // An area of 120 is shown as "120㎡", and the price line is built the
                            // same way around the contract price.
                            tvArea.setText(engineeringInfo.getArea() + "㎡");
                            tvMonney.setText("合同价 :" + engineeringInfo.getContract_price() + "元");
                            tvDesigner.setText(engineeringInfo.getDesigner_name());
                            tvJianshi.setText(engineeringInfo.getGanger());
                            List<FollowUp.FollowInfoBean> followInfo = info.getFollow_info();
                            List<FollowClass> list = new ArrayList<>();
                            // Each returned entry becomes one FollowClass with the same name,
                            // status, id and child list. The order is kept, so row index n matches
                            // entry n.
                            for (int n = 0; n < followInfo.size(); n++) {
                                FollowUp.FollowInfoBean infoBean = followInfo.get(n);
                                String className = infoBean.getName();
                                String status = infoBean.getStatus();
                                String classId = infoBean.getClass_id();
                                List<FollowUp.FollowInfoBean.ChildBean> childBean = infoBean.getChild();
                                FollowClass followClass = new FollowClass();
                                followClass.setName(className);
                                followClass.setStatus(status);
                                followClass.setClass_id(classId);
                                followClass.setChildList(childBean);
                                list.add(followClass);
                            }
                            processAdapter.setNewData(list);
                            // The first class's steps are shown by default. An empty class list
                            // leaves the steps list on its empty view.
                            if (list.size() > 0) {
                                FollowClass followClass = list.get(0);
                                followAdapter.setNewData(followClass.getChildList());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the dialog must be closed
                        // here as well, with a network error toast in its place.
                        dismissDialog();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });


    }

    private void initToolBar() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvTitle.setText("工程跟进");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_factory_detail;
    }

    @OnClick(R.id.iv_left)
    void back() {
        // This is bound to the back icon that initToolBar() makes visible.
        finish();
    }
}
