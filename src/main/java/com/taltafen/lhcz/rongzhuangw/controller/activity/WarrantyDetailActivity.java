/*
 * Warranty detail page that fetches one warranty record and fills the screen, and lets the user
 * download its document to the app's external cache. init sets up the toolbar and then calls
 * loadData. loadData reads the id extra and sends it with the stored phone and token. On a reply
 * without an error message, it writes the three warranty expiry texts, their valid or expired
 * badges and the contract fields. The download button later sends the same id, and
 * writeResponseBodyToDisk streams the response body to a file.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.base.BaseActivity;
import com.taltafen.lhcz.rongzhuangw.entity.Marranty;
import com.taltafen.lhcz.rongzhuangw.http.BaseResponse;
import com.taltafen.lhcz.rongzhuangw.http.RZWApiServer;
import com.taltafen.lhcz.rongzhuangw.http.RetrofitManager;
import com.taltafen.lhcz.rongzhuangw.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class WarrantyDetailActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_overall_enable)
    TextView tvOverallEnable;
    @BindView(R.id.tv_overall_guarantee_time)
    TextView tvOverallGuaranteeTime;
    @BindView(R.id.tv_hydropower_enable)
    TextView tvHydropowerEnable;
    @BindView(R.id.tv_hydropower_guarantee_time)
    TextView tvHydropowerGuaranteeTime;
    @BindView(R.id.tv_ppr_enable)
    TextView tvPprEnable;
    @BindView(R.id.tv_ppr_guarantee_time)
    TextView tvPprGuaranteeTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_builder_name)
    TextView tvBuilderName;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_manager_tel)
    TextView tvManagerTel;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_overall_enable)
    ImageView ivOverallEnable;
    @BindView(R.id.iv_hydropower_enable)
    ImageView ivHydropowerEnable;
    @BindView(R.id.iv_ppr_enable)
    ImageView ivPPREnable;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Set by loadData from the launching intent and reused by xiazai. It is sent as guarantee_id
     * for the detail query and as engineering_id for the download.
     */
    private String id;
    @BindView(R.id.tv_marranty_address)
    TextView tvMarrantyAddress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_marranty_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        initToolBar();
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String user_tel = storage.get("user_tel");
        String token = storage.get("token");
        Map<String, String> params = new HashMap<>();
        params.put("userTel", user_tel);
        params.put("token", token);
        params.put("guarantee_id", id);
        RetrofitManager.getInstance()
                .getMarrantyDetail(params)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseResponse<Marranty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and is closed only in onError or
                        // onComplete, not in onNext.
                        showDialog("正在加载中...");
                    }

                    @Override
                    public void onNext(BaseResponse<Marranty> marrantyBaseResponse) {
                        // A non-empty error message means nothing on the page is filled in and no
                        // message is shown; the dialog is still closed by onComplete or onError.
                        if (TextUtils.isEmpty(marrantyBaseResponse.getErrorMessage())) {
                            Marranty data = marrantyBaseResponse.getInfos();
                            // One captured now is compared with all three expiry dates, so they
                            // are judged at the same instant.
                            Date now = new Date();
                            String overall_guarantee_time = data.getOverall_guarantee_time();
                            // The raw text is shown first; if toDateOne gives null, the status
                            // text and badge below are left untouched.
                            tvOverallGuaranteeTime.setText(overall_guarantee_time);
                            Date over_d = DateUtils.toDateOne(overall_guarantee_time);
                            if (over_d != null) {
                                // Only a time strictly later than the expiry counts as expired. If
                                // the parsed expiry is one millisecond before now, the badge shows
                                // 已过期, while an expiry equal to now still shows 有效.
                                if (now.getTime() > over_d.getTime()) {
                                    tvOverallEnable.setText("已过期");
                                    ivOverallEnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_unenable));
                                } else {
                                    tvOverallEnable.setText("有效");
                                    ivOverallEnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_enable));
                                }
                            }

                            // The same check as for the overall warranty, applied to the
                            // hydropower expiry.
                            String hydropower_guarantee_time = data.getHydropower_guarantee_time();
                            tvHydropowerGuaranteeTime.setText(hydropower_guarantee_time);
                            Date hydropower_d = DateUtils.toDateOne(hydropower_guarantee_time);
                            if (hydropower_d != null) {
                                if (now.getTime() > hydropower_d.getTime()) {
                                    tvHydropowerEnable.setText("已过期");
                                    ivHydropowerEnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_unenable));
                                } else {
                                    tvHydropowerEnable.setText("有效");
                                    ivHydropowerEnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_enable));
                                }
                            }

                            // The same check again for the PPR expiry and its badge.
                            String ppr_guarantee_time = data.getPpr_guarantee_time();
                            tvPprGuaranteeTime.setText(ppr_guarantee_time);
                            Date ppr_d = DateUtils.toDateOne(ppr_guarantee_time);
                            if (ppr_d != null) {
                                if (now.getTime() > ppr_d.getTime()) {
                                    tvPprEnable.setText("已过期");
                                    ivPPREnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_unenable));
                                } else {
                                    tvPprEnable.setText("有效");
                                    ivPPREnable.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marranty_enable));
                                }
                            }

                            tvUserName.setText(data.getUser_name());
                            tvUserTel.setText(data.getUser_tel());
                            tvMarrantyAddress.setText(data.getRoom_info());
                            tvContractNo.setText(data.getContract_no());
                            tvBuilderName.setText(data.getBuilder_name());
                            tvServiceNum.setText(data.getCustomer_service_num());
                            tvManager.setText(data.getGanger());
                            tvManagerTel.setText(data.getGanger_tel());
                            // Start and end times pass through DateUtils.timesTwo before display,
                            // unlike the three expiry fields, which are shown as received.
                            tvStartTime.setText(DateUtils.timesTwo(data.getStart_time()));
                            tvEndTime.setText(DateUtils.timesTwo(data.getEnd_time()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, and the page keeps its layout defaults.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    private void initToolBar() {
        tvTitle.setText("保修详情");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(R.drawable.back);
    }

    @OnClick(R.id.iv_left)
    void back() {
        finish();
    }

    /**
     * This is the method to be used to save a pdf file contained in a ResponseBody to external storage
     *
     * @return true on successfully saving the file, and false on unsuccessfully doing so
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body) {
        String type = body.contentType().toString();
        String name = "pdf";
        // The path is the external cache directory, a separator, the current millisecond count and
        // then "pdf" with no dot, so each call writes a new file named like 1234pdf.
        String dir = context.getExternalCacheDir() + File.separator
                + System.currentTimeMillis() + name;
        boolean flag = false;
        //flag用来标识文件写入是否成功，true为成功，false为失败
        try {
            //context.getExternalCacheDir()本应用在external storage上的缓存目录，返回的是个File
            File file = new File(dir);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // The inner try turns read or write failures into false, while the outer try catches
            // an IOException thrown by close in the finally block.
            try {
                // Copies in chunks of at most 4096 bytes; a 10000-byte body read in full chunks
                // takes 4096, 4096 and 1808 bytes before read returns -1.
                byte[] fileReader = new byte[4096];
                // contentLength is used only in the progress log and is -1 when the server sends
                // no length.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {

                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }

                    // Only the bytes just read are written, since the buffer may still hold
                    // leftovers from the previous chunk.
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.e("sjj", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();

                // Reached only after the whole stream was copied and flushed.
                flag = true;
            } catch (IOException e) {
                flag = false;
            } finally {
                // Streams are closed in finally so they are released on both success and failure;
                // the null checks cover a failure before either was opened.
                if (inputStream != null) {
                    //流用完以后记得关闭
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            flag = false;
        }
        return flag;
    }

    @OnClick(R.id.btn_xiazai)
    public void xiazai(View view) {
        // The parameters mirror loadData's, with the phone and token read again from storage at
        // click time.
        RZWApiServer service = RetrofitManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("userTel", storage.get("user_tel"));
        params.put("engineering_id", id);
        params.put("token", storage.get("token"));
        service.downloadPDF(params).compose(applySchedulers())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        // Success shows no message; only a false result from
                        // writeResponseBodyToDisk shows the failure toast.
                        boolean flag = writeResponseBodyToDisk(WarrantyDetailActivity.this, body);
                        if (!flag) {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure shows the network error string instead of the download
                        // failure text.
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
