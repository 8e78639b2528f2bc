/*
 * Loads the signed-in user's name and phone from the server into the form, then saves an edited
 * name. Both requests send user_id, token and userTel read from Storage, call showDialog on
 * subscribe and dismissDialog on error or completion. A non-empty errorMessage in a response is
 * shown as a toast. On a successful save the new name is written to Storage and the screen
 * finishes with a result code for its caller.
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
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.PersonalInfo;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：显示姓名、手机号，修改姓名后保存，成功返回 UPDATE_PERSONAL_INFO_SUCESS。
 */
public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void init() {
        initToolBar();
        loadData();
    }

    private void initToolBar() {
        tvTitle.setText("个人信息");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    /**
     * The same three Storage values identify the session in both requests; save adds only
     * user_name to them.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        RetrofitManager.getInstance().personalInfo(map)
                .compose(this.<BaseResponse<PersonalInfo>>applySchedulers())
                .subscribe(new Observer<BaseResponse<PersonalInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载...");
                    }

                    @Override
                    public void onNext(BaseResponse<PersonalInfo> response) {
                        String error = response.getErrorMessage();
                        // An empty or null errorMessage counts as success, since TextUtils.isEmpty
                        // treats both alike.
                        if (TextUtils.isEmpty(error)) {
                            PersonalInfo infos = response.getInfos();
                            // A success with no infos leaves the form as laid out rather than
                            // clearing it.
                            if (infos != null) {
                                etName.setText(infos.getUser_name());
                                tvTel.setText(infos.getUser_tel());
                            }
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // RxJava ends a stream with exactly one of onError or onComplete, so
                    // dismissing in both closes the dialog on every outcome; a network failure
                    // shows no message.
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

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_save)
    void save() {
        // Trimming makes a name of only spaces count as empty; final lets the observer below store
        // the same value.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storage.get("user_id"));
        map.put("token", storage.get("token"));
        map.put("userTel", storage.get("user_tel"));
        map.put("user_name", name);
        RetrofitManager.getInstance().updatePersonalInfo(map)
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
                            // Storage is updated only after the server accepts, so other screens
                            // that read user_name see the saved value and not the draft.
                            storage.set("user_name", name);
                            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                            // setResult must come before finish for the caller's onActivityResult
                            // to receive UPDATE_PERSONAL_INFO_SUCESS; leaving with the back arrow
                            // returns the default RESULT_CANCELED.
                            setResult(Constans.UPDATE_PERSONAL_INFO_SUCESS);
                            finish();
                        } else {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in loadData, an error only closes the dialog; the form keeps the
                        // typed name, so the user can tap save again.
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
        return R.layout.activity_personal_info;
    }
}
