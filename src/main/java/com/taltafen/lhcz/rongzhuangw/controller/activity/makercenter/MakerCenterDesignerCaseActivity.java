/*
 * Shows one design case. The worksId extra is sent to the designerCase request on an IO thread.
 * The reply arrives on the main thread and fills the text views and the picture list, and it also
 * stores the designer id, name and phone in fields. goSheJi later reads those fields to open
 * MackerCenterYuYueDesignerActivity, so the button only goes on after a successful load. The back
 * icon finishes the screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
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

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.DesignerCaseAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.DesignerCase;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are bound through MakerCenterDesignerCaseActivity_ViewBinding once onCreate calls
 * ButterKnife.bind.
 */
public class MakerCenterDesignerCaseActivity extends BaseActivity {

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
    @BindView(R.id.tv_works_name)
    TextView tvWorksName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_sheji)
    Button btnSheji;
    /**
     * The empty default is overwritten in init; if the extra is absent, getStringExtra returns
     * null and the request is sent with a null worksId.
     */
    private String worksId = "";
    private DesignerCaseAdapter adapter;
    /**
     * Null until a successful reply sets it; goSheJi checks it with TextUtils.isEmpty before
     * navigating.
     */
    private String designer_id;
    private String designer_name;
    private String designer_tel;
    private String user_type="";

    @Override
    protected void init() {
        Intent intent=getIntent();
        // The key matches the extra that MakerCenterDesignerDetailActivity puts when a work in its
        // list is tapped.
        worksId =intent.getStringExtra("worksId");
        initToolBar();
        // initData runs before initRV, but the adapter is still ready in time.
        // observeOn(mainThread) delivers onNext on a later main-thread turn, after init has
        // returned.
        initData();
        initRV();
    }

    private void initRV() {
        // Vertical scrolling is switched off, so this list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new BaseSpaceItemDecoration(0, 15, 0, 0, activity));
        // Kept in a field because onNext swaps its data when the reply arrives.
        adapter = new DesignerCaseAdapter(R.layout.item_designer_case);
        rv.setAdapter(adapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("worksId", worksId);
        // The call runs on an IO thread, and the callbacks are moved to the main thread so they
        // can touch views.
        RetrofitManager.getInstance().designerCase(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DesignerCase>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opened here is closed in onError or onComplete, and exactly
                        // one of those ends the stream.
                        showDialog("正在加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<DesignerCase> designerBaseResponse) {
                        // An empty error message counts as success. Any text there goes to the
                        // else branch, which shows a toast and leaves the views and designer
                        // fields unset; onComplete still closes the dialog.
                        if (TextUtils.isEmpty(designerBaseResponse.getErrorMessage())) {
                            DesignerCase designerCase = designerBaseResponse.getInfos();
                            designer_id=designerCase.getDesigner_id();
                            designer_name=designerCase.getDesigner_name();
                            designer_tel=designerCase.getDesigner_tel();
                            tvCity.setText(designerCase.getCity_name());
                            tvWorksName.setText(designerCase.getWorks_name());
                            // String concatenation turns a null getter result into the word null.
                            // For example, mj 90 makes the line end in 90㎡.
                            tvInfo.setText(designerCase.getRoom_info() + "     设计风格：" + designerCase.getFitment_style() + "   面积" + designerCase.getMj() + "㎡");
                            tvTime.setText("设计时间：" + designerCase.getDesign_time());
                            tvBrief.setText("作品简介：" + designerCase.getBrief());
                            // Replaces the whole list with this case's pictures.
                            adapter.setNewData(designerCase.getPic());
                        } else {
                            // Does not close the dialog itself; that is left to onComplete.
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

    private void initToolBar() {
        tvTitle.setText("设计师");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maker_center_designer_case;
    }

    @OnClick(R.id.btn_sheji)
    void goSheJi(){
        // Covers a tap before the reply arrives and a reply without a designer id; either way the
        // user gets a toast and nothing opens.
        if (TextUtils.isEmpty(designer_id)){
            Toast.makeText(activity,"未获取到设计师ID，请稍后再试",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(activity,MackerCenterYuYueDesignerActivity.class);
            // The extra keys enter_id, enter_name and enter_tel are the same ones
            // MakerCenterDesignerDetailActivity sends to this target.
            intent.putExtra("enter_id", designer_id);
            intent.putExtra("enter_name", designer_name);
            intent.putExtra("enter_tel", designer_tel);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate. It fills the @BindView fields and wires the
        // @OnClick methods close and goSheJi.
        ButterKnife.bind(this);
    }
}
