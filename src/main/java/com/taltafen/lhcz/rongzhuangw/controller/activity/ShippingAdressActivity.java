/*
 * Edits the user's shipping address. On start, loadData fetches the saved address with the user's
 * id, token and phone from storage and fills the three inputs. save validates the trimmed inputs,
 * sends them with the same credentials, and finishes on success. Both requests pass any non-empty
 * address id to setAddressId, which stores it under addressId in storage.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.ShippingAdress;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址：载入已有地址填入表单，保存后地址 id 存入 storage addressId。
 */
public class ShippingAdressActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void init() {
        initToolBar();
        loadData();
    }

    private void initToolBar() {
        tvTitle.setText("收货地址");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /**
     * A response with an error message or null infos changes nothing: no toast, the form stays
     * empty, and the stored addressId is kept.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        RetrofitManager.getInstance().shippdingAdress(map)
                .compose(this.<BaseResponse<ShippingAdress>>applySchedulers())
                .subscribe(new Observer<BaseResponse<ShippingAdress>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载...");
                    }

                    @Override
                    public void onNext(BaseResponse<ShippingAdress> response) {
                        ShippingAdress infos = response.getInfos();
                        // 还没有地址时不提示，表单留空
                        if (TextUtils.isEmpty(response.getErrorMessage()) && infos != null) {
                            etName.setText(infos.getName());
                            etTel.setText(infos.getTel());
                            etAddress.setText(infos.getAddress());
                            // Keeps addressId in storage in line with the address currently shown.
                            setAddressId(infos.getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Ignores null or empty ids, so a response without an id never erases an id stored earlier.
     */
    private void setAddressId(String id) {
        if (!TextUtils.isEmpty(id)) {
            storage.set("addressId", id);
        }
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_save)
    void save() {
        // Trimmed first, so input made only of spaces counts as empty and fails validation.
        String name = etName.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Checks run in order and stop at the first failure: receiver name, then empty phone, then
        // a non-empty phone that StringUtils.isMobile rejects, then address. Only one toast shows
        // per tap.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入收货人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringUtils.isMobile(tel)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(activity, "请输入收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the credentials together with the form values in one flat string map.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        map.put("name", name);
        map.put("tel", tel);
        map.put("address", address);
        RetrofitManager.getInstance().updateAddress(map)
                .compose(this.<BaseResponse<String>>applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在保存...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        String error = response.getErrorMessage();
                        if (TextUtils.isEmpty(error)) {
                            // 保存成功时 infos 为地址 id（为空则保留载入时的 id）
                            setAddressId(response.getInfos());
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                            // Finishes only when there is no error message; on an error, the toast
                            // shows and the form stays open for another try.
                            finish();
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows no message and only closes the saving dialog.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_adress;
    }
}
