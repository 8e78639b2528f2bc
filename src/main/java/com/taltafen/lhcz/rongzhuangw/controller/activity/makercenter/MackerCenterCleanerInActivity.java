/*
 * Cleaner variant of the entry form. It fixes the type as 3 with the title 保洁. On the next button
 * it extends the shared Intent from checkCommon with the specialty text and the notes, then opens
 * the apply screen.
 */
package com.taltafen.lhcz.rongzhuangw.controller.activity.makercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltafen.lhcz.rongzhuangw.R;

/*
 * describe：保洁入驻
 */
public class MackerCenterCleanerInActivity extends MackerCenterBaseInActivity {

    @BindView(R.id.et_notes)
    EditText etNotes;

    @Override
    protected int getInType() {
        return 3;
    }

    @Override
    protected String getTypeTitle() {
        return "保洁";
    }

    @OnClick(R.id.btn_next)
    void next() {
        Intent intent = checkCommon();
        // A null Intent means checkCommon has already shown a toast, so nothing more is done.
        if (intent == null) {
            return;
        }
        intent.putExtra("fwxm", tvField.getText().toString());
        intent.putExtra("notes", etNotes.getText().toString());
        startActivityForResult(intent, 301);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_macker_center_cleaner_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
