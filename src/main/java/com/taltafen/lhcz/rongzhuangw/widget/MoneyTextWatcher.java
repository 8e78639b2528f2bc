/*
 * Trims or prefixes what the user types into an amount field, working inside onTextChanged.
 */
package com.taltafen.lhcz.rongzhuangw.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多保留两位，以 "." 开头时补成 "0."
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int dot = text.indexOf(".");
        // Counts the characters after the first dot: 12.345 has three, so it is cut to 12.34 and
        // the cursor moves to the end.
        if (dot >= 0 && text.length() - 1 - dot > 2) {
            text = text.substring(0, dot + 3);
            // setText calls this watcher again, and the new text passes both checks unless it
            // still starts with a dot, so .123 becomes .12 and then 0.12.
            editText.setText(text);
            editText.setSelection(text.length());
        } else if (text.startsWith(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
