/*
 * Shows a quote form: the user picks a package from a dialog, enters an area, and pressing
 * calculate passes both to CaculatorActivity.quote. The package list is read from storage once,
 * when the hosting activity is created, and the first entry is preselected. The dialog and the
 * selected pack share that one list, so its order must match the order of the names shown.
 */
package com.taltafen.lhcz.rongzhuangw.controller.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseFragment;
import com.taltafen.lhcz.rongzhuangw.controller.activity.CaculatorActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Package;

import java.util.List;

/**
 * 首页第二个 tab“报价”：与 CaculatorActivity 相同的报价（计算在 CaculatorActivity.quote）。
 */
public class OfferFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_choose_package)
    TextView tvChoosePackage;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    private List<Package> packages;
    /**
     * Stays null when packages is empty, and in that case calculate passes null to quote.
     */
    private Package pack;

    @Override
    public int getLayotId() {
        return R.layout.fragment_offer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText("报价");
        packages = CaculatorActivity.getPackages(storage);
        if (packages.size() > 0) {
            pack = packages.get(0);
            tvChoosePackage.setText(pack.getTaocan_name());
        }
    }

    @OnClick(R.id.tv_choose_package)
    void choosePackage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("请选择套餐");
        // which is the index of the tapped row in the names array. It indexes packages directly,
        // so getPackageNames must keep the same order and length as the list.
        builder.setItems(CaculatorActivity.getPackageNames(packages), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pack = packages.get(which);
                tvChoosePackage.setText(pack.getTaocan_name());
            }
        });
        builder.show();
    }

    @OnClick(R.id.btn_calculate)
    void calculate() {
        // The area text is passed unchanged; no parsing or validation happens in this method.
        CaculatorActivity.quote(context, pack, etArea.getText().toString());
    }
}
