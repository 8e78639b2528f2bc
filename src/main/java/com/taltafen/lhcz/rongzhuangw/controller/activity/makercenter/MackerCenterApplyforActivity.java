/*
 * Collects three identity photos for an entry application and submits them along with the details
 * passed in by the previous screen. initData reads the Intent extras, and typeid decides which
 * extra fields matter. Tapping a photo slot records it in image_flag and opens the picker.
 * onActivityResult previews the picked image, uploads it as base64, and stores the server save
 * path in the matching path field. next() refuses to submit until all three path fields are
 * non-empty. After a successful submission it opens the result screen, and an ENTER_SUCESS result
 * from there is passed back up before this screen finishes.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Base64Img;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Base64Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MackerCenterApplyforActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;//头部左边按钮
    @BindView(R.id.tv_left)
    TextView tvLeft;//头部左边文字
    @BindView(R.id.tv_title)
    TextView tvTitle;//头部标题
    @BindView(R.id.iv_right)
    ImageView ivRight;//头部右边按钮
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * These five values are copied from the launching Intent and sent with every submission,
     * whatever typeid is.
     */
    private String typetitle, enter_name, enter_tel, citychoice, typeid;//所有类型都需要的参数
    private String sckj_name, min_fee, max_fee;//typeid 为 1 时的参数
    private String gongzhong, gongling, notes;//typeid 为 2 时的参数
    private String fwxm;//typeid 为 3、4 时的参数

    /**
     * Names the photo slot currently being picked and uploaded, with 1 for the front of the ID
     * card, 2 for the back and 3 for the half-body photo; the picker result and the upload
     * response both read it to choose the target view and path field.
     */
    private int image_flag = 1;//图片类型标示
    /**
     * These hold the server save paths returned by the upload, not local files; an empty or null
     * value means the slot has no uploaded photo yet.
     */
    private String image_zhengmian_path, image_fangmian_path, image_benren_path;//图片路径

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fangmian)
    ImageView ivFangmian;
    @BindView(R.id.iv_benren)
    ImageView ivBenren;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_chongzhi_idcard)
    TextView tvChongzhiIdcard;
    @BindView(R.id.tv_chongzhi_benren)
    TextView tvChongzhiBenren;

    /**
     * initData runs first, so tvName shows enter_name before the toolbar is set up.
     */
    @Override
    protected void init() {
        initData();
        initToolBar();

    }

    private void initToolBar() {
        tvTitle.setText("入驻申请");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void close() {
        finish();
    }

    /**
     * Only the extras for the current typeid are read; for example typeid "2" fills gongzhong,
     * gongling and notes, while sckj_name and the fees stay null.
     */
    private void initData() {

        Intent intent = getIntent();
        typeid = intent.getStringExtra("typeid");
        typetitle = intent.getStringExtra("typetitle");

        enter_name = intent.getStringExtra("enter_name");
        tvName.setText(enter_name);
        citychoice = intent.getStringExtra("citychoice");
        enter_tel = intent.getStringExtra("enter_tel");
        // Type 3 and type 4 share one branch and read the same extras, fwxm and notes; any other
        // typeid reads no type-specific extras.
        switch (typeid) {
            case "1":
                sckj_name = intent.getStringExtra("sckj_name");
                min_fee = intent.getStringExtra("min_fee");
                max_fee = intent.getStringExtra("max_fee");
                break;
            case "2":
                gongzhong = intent.getStringExtra("gongzhong");
                gongling = intent.getStringExtra("gongling");
                notes = intent.getStringExtra("notes");
                break;
            case "3":
            case "4":
                fwxm = intent.getStringExtra("fwxm");
                notes = intent.getStringExtra("notes");
                break;
        }
    }

    /**
     * The three photos are checked in order (front, back, half-body), and only the first missing
     * one is reported.
     */
    @OnClick(R.id.btn_next)
    void next() {
        // TextUtils.isEmpty treats both null (never uploaded) and "" (reset or failed upload) as
        // missing.
        if (TextUtils.isEmpty(image_zhengmian_path)) {
            Toast.makeText(activity, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(image_fangmian_path)) {
            Toast.makeText(activity, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(image_benren_path)) {
            Toast.makeText(activity, "请上传本人半身照", Toast.LENGTH_SHORT).show();
        } else {
            //上传资料给服务器
            Map<String, String> map = new HashMap<>();
            map.put("typeid", typeid);
            map.put("typetitle", typetitle);
            map.put("enter_name", enter_name);
            map.put("enter_tel", enter_tel);
            map.put("citychoice", citychoice);
            map.put("IDCard_pic1", image_zhengmian_path);
            map.put("IDCard_pic2", image_fangmian_path);
            map.put("sjs_pic", image_benren_path);

            // This mirrors the switch in initData, so a type's fields are sent only under its own
            // typeid.
            switch (typeid) {
                case "1":
                    map.put("sckj_name", sckj_name);
                    map.put("min_fee", min_fee);
                    map.put("max_fee", max_fee);
                    break;
                case "2":
                    map.put("gongzhong", gongzhong);
                    map.put("gongling", gongling);
                    map.put("notes", notes);
                    break;
                case "3":
                case "4":
                    map.put("fwxm", fwxm);
                    map.put("notes", notes);
                    break;
            }

            // The request runs on the io scheduler, and its callbacks run on the main thread so
            // they can show toasts and start activities.
            RetrofitManager.getInstance().enterApply(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress dialog opened here is closed by onComplete or onError.
                            showDialog("正在上传中...");
                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            // Success means the response's error message equals the empty string;
                            // any other message shows a failure toast and leaves the screen open.
                            if (response.getErrorMessage().equals("")) {
                                Intent intent = new Intent(activity, MackerCenterInResultActivity.class);
                                // Request code 301 starts the result screen; its result comes back
                                // through onActivityResult, where ENTER_SUCESS ends this screen
                                // too.
                                startActivityForResult(intent, 301);
                            } else {
                                Toast.makeText(activity, "上传失败，请重新尝试", Toast.LENGTH_SHORT).show();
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
    }

    /**
     * All three photo slots share this handler; image_flag must be set before the picker opens,
     * because the result callback relies on it to know which slot to fill.
     */
    @OnClick({R.id.iv_zhengmian, R.id.iv_fangmian, R.id.iv_benren})
    void zhengmian(View view) {
        switch (view.getId()) {
            case R.id.iv_zhengmian:
                image_flag = 1;
                break;
            case R.id.iv_fangmian:
                image_flag = 2;
                break;
            case R.id.iv_benren:
                image_flag = 3;
                break;
        }
        openPictureSelector();
    }

    /**
     * The ENTER_SUCESS check does not look at the request code, so any child that returns
     * ENTER_SUCESS makes this screen pass it up and finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constans.ENTER_SUCESS) {
            setResult(Constans.ENTER_SUCESS);
            finish();
        }
        // Only the picker's request code is handled under RESULT_OK; other request codes fall
        // through with no effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The first item's compressed path is used because the picker runs in
                    // single-selection mode with compression turned on.
                    String imgPath = selectList.get(0).getCompressPath();

                    // The local file is previewed at once, before the upload finishes; if the
                    // upload fails, uploadImageFail puts the placeholder back.
                    switch (image_flag) {
                        case 1:
                            Glide.with(activity).load(imgPath).into(ivZhengmian);
                            break;
                        case 2:
                            Glide.with(activity).load(imgPath).into(ivFangmian);
                            break;
                        case 3:
                            Glide.with(activity).load(imgPath).into(ivBenren);
                            break;
                    }

                    // The server gets the image as a base64 data URI string in the base64_string
                    // field, not as a file part.
                    String base64Str = Base64Util.imageToBase64(imgPath);
                    Map<String, String> map = new HashMap<>();
                    map.put("base64_string", "data:image/jpeg;base64," + base64Str);
                    RetrofitManager.getInstance().uploadImgBase64(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseResponse<Base64Img>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    showDialog("上传图片中....");
                                }

                                @Override
                                public void onNext(BaseResponse<Base64Img> response) {
                                    // As with the submission, only a response whose error message
                                    // equals the empty string is treated as success.
                                    if (response.getErrorMessage().equals("")) {
                                        uploadImageSucess(response);
                                    } else {
                                        Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                                        uploadImageFail();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                                    // The slot is reset before the dialog is dismissed, so a
                                    // failed upload leaves the slot empty for next() to catch.
                                    uploadImageFail();
                                    dismissDialog();
                                }

                                @Override
                                public void onComplete() {
                                    dismissDialog();
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Resets only the slot named by image_flag: it empties the path field so next() reports that
     * slot missing, and it restores that slot's placeholder image.
     */
    private void uploadImageFail() {
        switch (image_flag) {
            case 1:
                image_zhengmian_path="";
                Glide.with(activity).load(R.drawable.idcard_zhengmian).into(ivZhengmian);
                break;
            case 2:
                image_fangmian_path="";
                Glide.with(activity).load(R.drawable.idcard_fangmian).into(ivFangmian);
                break;
            case 3:
                image_benren_path="";
                Glide.with(activity).load(R.drawable.idcard_benren).into(ivBenren);
                break;
        }
    }

    /**
     * Stores the save path from the response into the path field chosen by image_flag; for example
     * with image_flag 2 the path goes to image_fangmian_path. The view already shows the local
     * preview.
     */
    private void uploadImageSucess(BaseResponse<Base64Img> response) {
        String url = response.getInfos().getSavepath();
        Log.e(TAG, "uploadImageSucess: " + url);
        switch (image_flag) {
            case 1:
                image_zhengmian_path = url;
                break;
            case 2:
                image_fangmian_path = url;
                break;
            case 3:
                image_benren_path = url;
                break;
        }
    }

    /**
     * The ID-card reset clears both the front and back slots together, while the half-body reset
     * clears only its own slot; each reset restores the placeholder images.
     */
    @OnClick({R.id.tv_chongzhi_idcard, R.id.tv_chongzhi_benren})
    void chongzhi(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi_idcard:
                image_zhengmian_path = "";
                image_fangmian_path = "";
                Glide.with(activity).load(R.drawable.idcard_zhengmian).into(ivZhengmian);
                Glide.with(activity).load(R.drawable.idcard_fangmian).into(ivFangmian);

                break;
            case R.id.tv_chongzhi_benren:
                image_benren_path = "";
                Glide.with(activity).load(R.drawable.idcard_benren).into(ivBenren);
                break;
        }
    }

    /**
     * Opens the image picker in single-selection mode with the camera allowed and compression on,
     * so onActivityResult can read getCompressPath; the result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    protected void openPictureSelector() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This screen reuses the layout named fragment_designer_applyfor.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_designer_applyfor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity through ButterKnife
        // after the superclass setup has run.
        ButterKnife.bind(this);
    }

}
