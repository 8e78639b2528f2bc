/*
 * Publishes a new work or edits an existing one. init reads caozuo_type and workID from the Intent
 * and sets the title; in edit mode it then loads the existing work through designerCase to prefill
 * the form. The form collects a region through an AddressPicker, a design style from a dialog over
 * Constans.HOUSE_TYPE, and a date from a DatePickerDialog. Images are picked one at a time through
 * PictureSelector and uploaded as base64, and each returned save path is appended to the grid
 * adapter. The adapter's path list is the shared state that submit validates, joins and posts
 * along with the other fields.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.adpter.ZuoPingPicAdapter;
import com.taltafen.lhcz.rongzhuangw.app.Constans;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Base64Img;
import com.taltafen.lhcz.rongzhuangw.entity.DesignerCase;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.Base64Util;
import com.taltafen.lhcz.rongzhuangw.widget.AddressPicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * describe：发布/修改作品
 * caozuo_type：Constans.FABU_ZUOPING 发布，Constans.XIUGAI_ZUOPING 修改（带 workID，用 designerCase 读出原作品）
 * 提交用 submitDworks，成功后返回 201 让作品列表刷新。
 */
public class MackerCenterDesignerSubmitZuopingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_rooms_name)
    EditText etRoomsName;
    @BindView(R.id.tv_fangwuleixing)
    TextView tvFangwuleixing;
    @BindView(R.id.ll_field)
    LinearLayout llField;
    @BindView(R.id.et_works_name)
    EditText etWorksName;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_mianji)
    EditText etMianji;
    @BindView(R.id.tv_shangchuang)
    TextView tvshangchaung;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    //操作类型
    private int caozuo_type;
    //作品id（修改时）
    private String workID;
    //作品图片
    private ZuoPingPicAdapter adapter;

    //省市区
    private AddressPicker addressPicker;

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra defaults to publishing, so only callers that pass XIUGAI_ZUOPING get
        // edit mode. Otherwise workID is simply whatever extra was passed, and it is null when
        // none was.
        caozuo_type = intent.getIntExtra("caozuo_type", Constans.FABU_ZUOPING);
        workID = intent.getStringExtra("workID");
        // The title depends on caozuo_type, so caozuo_type must be read before initToolBar runs.
        initToolBar();
        addressPicker = new AddressPicker(this, tvAddress);
        initRv();
        // Loading comes after initRv because the prefill hands the work's pictures to the adapter
        // created there.
        if (caozuo_type == Constans.XIUGAI_ZUOPING) {
            initData();
        }
    }

    private void initToolBar() {
        if (caozuo_type == Constans.XIUGAI_ZUOPING) {
            tvTitle.setText("修改作品");
        } else {
            tvTitle.setText("发布作品");
        }
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    private void initRv() {
        // The grid shows three pictures per row. The adapter holds path strings, which submit
        // later joins into one value.
        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ZuoPingPicAdapter(R.layout.item_zuoping_pic);
        rvPic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the delete child view removes an item, and a removed path is left out of
                // the pic value sent at submit.
                if (view.getId() == R.id.tv_delete) {
                    baseAdapter.remove(position);
                }
            }
        });
    }

    //修改：读出原作品
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The lookup sends the id under the key worksId, while submit sends the same id under
        // workID.
        map.put("worksId", workID);
        RetrofitManager.getInstance().designerCase(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DesignerCase>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<DesignerCase> response) {
                        // An empty error message means success. The prefill then overwrites every
                        // field, and setNewData replaces the picture list rather than appending to
                        // it.
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            DesignerCase designerCase = response.getInfos();
                            etWorksName.setText(designerCase.getWorks_name());
                            tvAddress.setText(designerCase.getCity_name());
                            etRoomsName.setText(designerCase.getRoom_info());
                            tvFangwuleixing.setText(designerCase.getFitment_style());
                            etMianji.setText(designerCase.getMj());
                            tvTime.setText(designerCase.getDesign_time());
                            etNotes.setText(designerCase.getBrief());
                            adapter.setNewData(designerCase.getPic());
                        } else {
                            Toast.makeText(activity, "加载出错了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading dialog; the fields stay empty and no
                        // toast is shown.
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

    //显示地址
    @OnClick(R.id.tv_address)
    void showAddress() {
        addressPicker.show();
    }

    //设计风格
    @OnClick(R.id.tv_fangwuleixing)
    void chooseHouseType() {
        // which indexes Constans.HOUSE_TYPE, so choosing the first row writes HOUSE_TYPE[0] into
        // the field.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("请选择设计风格");
        builder.setItems(Constans.HOUSE_TYPE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvFangwuleixing.setText(Constans.HOUSE_TYPE[which]);
            }
        });
        builder.show();
    }

    //设计时间
    @OnClick(R.id.tv_time)
    void chooseTime() {
        // The dialog opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1, and %02d pads to two digits, so
                // month index 8 and day 5 give -09-05 after the year.
                tvTime.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //上传图片
    @OnClick(R.id.tv_shangchuang)
    void shangchaung() {
        // The picker allows a single selection, offers the camera and has compression on;
        // onActivityResult reads the compressed path of the first result.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: the request code ties the result to the gallery opened above,
        // and RESULT_OK skips a cancelled pick.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // In single selection mode the first entry is the only one taken.
            String imgPath = selectList.get(0).getCompressPath();
            Map<String, String> map = new HashMap<>();
            // The image file is encoded and sent as one data-URI string; the response carries the
            // save path that is stored for submit.
            map.put("base64_string", "data:image/jpeg;base64," + Base64Util.imageToBase64(imgPath));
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
                            if (response.getErrorMessage().equals("")) {
                                // Each successful upload appends one path, so three uploads leave
                                // three paths for submit to join.
                                adapter.addData(response.getInfos().getSavepath());
                            } else {
                                Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error shows the same toast as a failure reported by the
                            // server. The dialog must be closed here because onComplete does not
                            // follow onError.
                            Toast.makeText(activity, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    //提交：发布或修改（带 workID），成功后返回 201
    @OnClick(R.id.btn_submit)
    void submit() {
        // Notes are optional: etNotes is not checked here, but it is still sent as brief.
        if (TextUtils.isEmpty(etWorksName.getText().toString())
                || TextUtils.isEmpty(tvAddress.getText().toString())
                || TextUtils.isEmpty(etRoomsName.getText().toString())
                || TextUtils.isEmpty(tvFangwuleixing.getText().toString())
                || TextUtils.isEmpty(etMianji.getText().toString())
                || TextUtils.isEmpty(tvTime.getText().toString())) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one uploaded picture is required before anything is sent.
        if (adapter.getData().size() == 0) {
            Toast.makeText(activity, "请上传作品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The identity values are read from storage under the enter_ keys and sent as enter_id,
        // token and enter_tel.
        map.put("enter_id", storage.get("enter_id"));
        map.put("token", storage.get("enter_token"));
        map.put("enter_tel", storage.get("enter_tel"));
        // Only edit mode adds workID; a publish request carries no id.
        if (caozuo_type == Constans.XIUGAI_ZUOPING) {
            map.put("workID", workID);
        }
        map.put("works_name", etWorksName.getText().toString());
        map.put("city_name", tvAddress.getText().toString());
        map.put("room_info", etRoomsName.getText().toString());
        map.put("fitment_style", tvFangwuleixing.getText().toString());
        map.put("mj", etMianji.getText().toString());
        map.put("design_time", tvTime.getText().toString());
        map.put("brief", etNotes.getText().toString());
        // The paths are joined with commas, so a.png and b.png become a.png,b.png.
        map.put("pic", TextUtils.join(",", adapter.getData()));
        RetrofitManager.getInstance().submitDworks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog("正在提交...");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // On failure the server's own message is shown and the form stays open for
                        // another try.
                        if (TextUtils.isEmpty(response.getErrorMessage())) {
                            setResult(201);
                            finish();
                        } else {
                            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog, so the user can press submit again.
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
        return R.layout.activity_macker_center_submit_zuoping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
