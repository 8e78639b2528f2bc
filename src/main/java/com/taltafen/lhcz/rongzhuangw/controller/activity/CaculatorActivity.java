/*
 * Computes a renovation quote from a package list kept in Storage under package_info and an area
 * the user types. init loads that list and preselects the first entry, and the choose dialog swaps
 * the selection by index. calculate hands the selection and the raw area text to the static quote,
 * which checks both and opens the result screen. The static helpers take all their inputs as
 * arguments, so another screen can reuse them without this activity.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Package;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 装修报价计算器：选套餐、输入面积，结果页显示 套餐单价 × 面积。报价 tab（OfferFragment）共用这里的静态方法。
 */
public class CaculatorActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_choose_package)
    TextView tvChoosePackage;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    /**
     * Same order as the dialog items, so a tapped index picks its package here.
     */
    private List<Package> packages;
    /**
     * Current selection; stays null while the stored list is empty, and quote then only shows a
     * toast.
     */
    private Package pack;

    @Override
    protected void init() {
        initToolBar();
        packages = getPackages(storage);
        // Preselecting the first entry lets the user calculate without opening the dialog; the
        // size check avoids get(0) on an empty list.
        if (packages.size() > 0) {
            pack = packages.get(0);
            tvChoosePackage.setText(pack.getTaocan_name());
        }
    }

    private void initToolBar() {
        tvTitle.setText("装修计算器");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_choose_package)
    void choosePackage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("请选择套餐");
        builder.setItems(getPackageNames(packages), new DialogInterface.OnClickListener() {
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
        quote(activity, pack, etArea.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_caculator;
    }

    /**
     * 启动页存下的套餐列表（package_info），没有时为空列表
     */
    public static List<Package> getPackages(Storage storage) {
        if (storage.has("package_info")) {
            // The TypeToken subclass keeps the List<Package> element type, which Gson needs to
            // build Package objects rather than generic maps.
            return new Gson().fromJson(storage.get("package_info"), new TypeToken<List<Package>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    public static String[] getPackageNames(List<Package> packages) {
        String[] names = new String[packages.size()];
        for (int i = 0; i < packages.size(); i++) {
            names[i] = packages.get(i).getTaocan_name();
        }
        return names;
    }

    /**
     * 报价：套餐单价 × 面积，结果页显示 lmtitle（套餐名）、money、area。未选套餐或面积为空时只提示。
     */
    public static void quote(Context context, Package pack, String area) {
        if (pack == null) {
            Toast.makeText(context, "请选择套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(area)) {
            Toast.makeText(context, "请输入房屋面积", Toast.LENGTH_SHORT).show();
            return;
        }
        // BigDecimal keeps decimal prices exact, and toPlainString after stripTrailingZeros avoids
        // exponent form. For example, price 100 times area 80 is 8000, which stripTrailingZeros
        // turns into 8E+3 and which prints as 8000; price 120.50 times area 90 gives 10845.00,
        // which prints as 10845.
        String money = new BigDecimal(pack.getTaocan_price()).multiply(new BigDecimal(area))
                .stripTrailingZeros().toPlainString();
        Intent intent = new Intent(context, CaculateResultActivity.class);
        intent.putExtra("lmtitle", pack.getTaocan_name());
        intent.putExtra("money", money);
        intent.putExtra("area", area);
        context.startActivity(intent);
    }
}
