/*
 * Worker entry screen built on the shared form of MackerCenterBaseInActivity. On Next it takes the
 * Intent from checkCommon(), requires etGongling to be filled, then adds the tvField text as
 * gongzhong, the gongling value and the notes, and starts the next screen for a result.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;

/*
 * describe：工人入驻
 */
public class MackerCenterWorkerInActivity extends MackerCenterBaseInActivity {

    @BindView(R.id.et_gongling)
    EditText etGongling;
    @BindView(R.id.et_notes)
    EditText etNotes;

    @Override
    protected int getInType() {
        // Entry type code 2; the appointment screen sends the same value as trade_type for
        // workers.
        return 2;
    }

    @Override
    protected String getTypeTitle() {
        return "工人";
    }

    @OnClick(R.id.btn_next)
    void next() {
        Intent intent = checkCommon();
        if (intent == null) {
            return;
        }
        String gongling = etGongling.getText().toString();
        // Only emptiness is checked; any non-empty text is passed on as typed.
        if (TextUtils.isEmpty(gongling)) {
            Toast.makeText(activity, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("gongzhong", tvField.getText().toString());
        intent.putExtra("gongling", gongling);
        intent.putExtra("notes", etNotes.getText().toString());
        startActivityForResult(intent, 301);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_worker_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
