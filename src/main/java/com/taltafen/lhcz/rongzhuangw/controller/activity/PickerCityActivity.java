/*
 * Shows a sectioned city list and returns the user's pick to the calling activity as a result
 * code. initRv seeds the shared cities list with the located city, if storage holds one, before
 * the adapter is created. loadCity then appends an "all cities" section from the server into the
 * same list and refreshes the adapter. The click handler maps a list position back to that list:
 * the located entry finishes with 101, and any other city finishes with 102 plus its name and id.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.CityAdapter;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.City;
import com.taltafen.lhcz.rongzhuangw.entity.SectionCity;
import com.taltafen.lhcz.rongzhuangw.http.BaseArrayResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市。先列“当前定位”（storage current_city），点它返回 101；点“全部城市”中的城市返回 102，
 * 带 current_city（城市名）和 cityId。
 */
public class PickerCityActivity extends BaseActivity {

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private List<SectionCity> cities = new ArrayList<>();
    private CityAdapter adapter;
    /**
     * Set only when storage holds current_city; its City has a title but no id, and the click
     * handler identifies the located row by this object.
     */
    private City located;

    @Override
    protected void init() {
        initToolBar();
        initRv();
        loadCity();
    }

    private void initToolBar() {
        tvTitle.setText("选择城市");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void initRv() {
        // 已定位时，首段“当前定位”只有定位到的城市（无 id）
        if (storage.has("current_city")) {
            located = new City();
            located.setTitle(storage.get("current_city"));
            cities.add(new SectionCity(true, "当前定位"));
            cities.add(new SectionCity(located));
        }
        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CityAdapter(cities);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the shared list directly, so headers count. With a located city
                // the list reads header, located, header, city1…; position 3 picks city1. Without
                // one, position 1 picks city1.
                SectionCity item = cities.get(position);
                if (item.isHeader) {
                    return;
                }
                // Reference comparison: server cities are separate objects, so only the row built
                // in initRv matches, even when a server city has the same name.
                if (item.t == located) {
                    // 定位城市已在 storage current_city 中
                    setResult(101);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("current_city", item.t.getTitle());
                    intent.putExtra("cityId", item.t.getId());
                    setResult(102, intent);
                }
                finish();
            }
        });
        rvCity.setAdapter(adapter);
    }

    /**
     * Adds the server cities after any located section, so the located city stays first. On an
     * error message, only a toast is shown, and the list keeps its current rows.
     */
    private void loadCity() {
        RetrofitManager.getInstance().city()
                .compose(this.<BaseArrayResponse<City>>applySchedulers())
                .subscribe(new Observer<BaseArrayResponse<City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载...");
                    }

                    @Override
                    public void onNext(BaseArrayResponse<City> response) {
                        String error = response.getErrorMessage();
                        if (TextUtils.isEmpty(error)) {
                            List<City> infos = response.getInfos();
                            // A null infos adds neither the "all cities" header nor any rows.
                            if (infos != null) {
                                cities.add(new SectionCity(true, "全部城市"));
                                for (City city : infos) {
                                    cities.add(new SectionCity(city));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog opened in onSubscribe is closed on both failure and
                        // success.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picker_city;
    }
}
