/*
 * Shows the logged-in designer's works in a pull-to-refresh list and lets the user open, delete,
 * edit or add a work. init sets up the toolbar and list, then loads data. initDate sends the
 * stored enter_id, token and enter_tel and replaces the adapter's rows with the returned items.
 * Deleting asks for confirmation and removes the row only after the server replies with no error
 * message. Editing and adding both open the submit screen with request code 101, and a result code
 * of 201 reloads the list. All subscriptions go into one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.ZuoPingAdater;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.ZuoPing;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.widget.BaseSpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MackerCenterDesignerZuoPingListActivity extends BaseActivity {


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
    @BindView(R.id.rv_zuoping)
    RecyclerView rvZuoping;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Created in initRv; the load's onNext writes into it.
     */
    private ZuoPingAdater adapter;
    /**
     * Collects every network subscription in onSubscribe so onDestroy can cancel list loads and
     * deletes together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_designer_zuo_ping_list;
    }


    /**
     * Binds the annotated fields and the fabu/back click methods; the views must already be in the
     * content view when bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending list and delete requests so their callbacks stop. A disposed
        // CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
    }

    @Override
    protected void init() {
        // initRv must come before initDate because the load's onNext calls adapter.setNewData.
        initToolBar();
        initRv();
        initDate();
        // A pull-down reruns the same load, and its onSubscribe turns the spinner on again.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDate();
            }
        });
    }

    /**
     * Turns the spinner off only when it is showing; called from both onError and onComplete.
     */
    private void stopSwip() {
        if (swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    /**
     * Loads the list. A non-empty error message in the response is toasted, and the current rows
     * stay unchanged. Otherwise setNewData replaces all rows with the returned infos. The spinner
     * is stopped in onComplete or onError, not in onNext.
     */
    private void initDate(){
        Map<String,String> map = new HashMap<>();
        map.put("enter_id", storage.get("enter_id"));
        map.put("token", storage.get("enter_token"));
        map.put("enter_tel", storage.get("enter_tel"));
        RetrofitManager.getInstance().designerWorks(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayResponse<ZuoPing>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                swip.setRefreshing(true);
            }

            @Override
            public void onNext(BaseArrayResponse<ZuoPing> value) {
                String err = value.getErrorMessage();
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.setNewData(value.getInfos());
            }

            @Override
            public void onError(Throwable e) {
                stopSwip();
                Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                stopSwip();
            }
        });
    }
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvZuoping.addItemDecoration(new BaseSpaceItemDecoration(10, 0, 0, 0, activity));
        rvZuoping.setLayoutManager(manager);
        adapter = new ZuoPingAdater(R.layout.item_shejishi_zuoping);
        rvZuoping.setAdapter(adapter);
        // Tapping a row opens the case screen, passing the row's id as worksId; the item is read
        // from the adapter at tap time.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MakerCenterDesignerCaseActivity.class);
                intent.putExtra("worksId",((ZuoPing)adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseAdapter, final View view, final int position) {
                // The row and its position are captured here and used later by the dialog and the
                // delete callback.
                final ZuoPing zuoPing = (ZuoPing) baseAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("警告");
                        builder.setMessage("是否确认删除您的作品\n(数据不可恢复)");
                        builder.setNegativeButton("取消", null);
                        // Only the positive button sends the delete; the negative one just closes
                        // the dialog.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request keys the work as workID, alongside the same
                                // credentials the list load sends.
                                Map<String, String> map = new HashMap<>();
                                map.put("workID", zuoPing.getId());
                                map.put("enter_tel", storage.get("enter_tel"));
                                map.put("token", storage.get("enter_token"));
                                map.put("enter_id", storage.get("enter_id"));

                                RetrofitManager.getInstance().deleteDworks(map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseResponse<String>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                                // The progress dialog opens on subscribe and closes
                                                // on completion or error.
                                                showDialog("正在删除...");
                                            }

                                            @Override
                                            public void onNext(BaseResponse<String> value) {
                                                if (TextUtils.isEmpty(value.getErrorMessage())) {
                                                    // On success the row is removed from the adapter at
                                                    // the captured position instead of reloading the
                                                    // list. A non-empty error message leaves the list as
                                                    // it is and shows a failure toast.
                                                    baseAdapter.remove(position);
                                                } else {
                                                    Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A network failure closes the progress dialog and
                                                // says so in a toast.
                                                dismissDialog();
                                                Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onComplete() {
                                                dismissDialog();
                                            }
                                        });
                            }
                        });
                        builder.show();
                        break;
                    case R.id.tv_xiugai:
                        Intent intent = new Intent(activity, MackerCenterDesignerSubmitZuopingActivity.class);
                        // XIUGAI_ZUOPING is sent with this row's workID. fabu sends FABU_ZUOPING with no
                        // id.
                        intent.putExtra("caozuo_type", Constans.XIUGAI_ZUOPING);
                        intent.putExtra("workID",zuoPing.getId());
                        // Request code 101 is shared with fabu, and onActivityResult does not
                        // check it.
                        startActivityForResult(intent, 101);
                        break;

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 201 triggers a reload. Any other result, including a cancel, leaves the
        // list as it is, whatever the request code.
        if (resultCode == 201) {
            initDate();
        }
    }

    /**
     * Shows the back icon and sets the title and the right-hand text, whose bound click runs fabu.
     */
    private void initToolBar() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
        tvRight.setText("发布");
        tvTitle.setText("作品管理");
    }

    @OnClick(R.id.tv_right)
    void fabu() {
        // FABU_ZUOPING with no workID, unlike the per-row launch, which sends XIUGAI_ZUOPING and an
        // id.
        Intent intent = new Intent(activity, MackerCenterDesignerSubmitZuopingActivity.class);
        intent.putExtra("caozuo_type", Constans.FABU_ZUOPING);
        startActivityForResult(intent, 101);
    }

    /**
     * Bound to iv_left; closes the screen without setting a result.
     */
    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }
}
