/*
 * Wraps one private SharedPreferences file for string reads, writes, checks and removals.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，基于名为 "rzw" 的 SharedPreferences。所有值按字符串保存，读取不存在的键得到 ""。
 */
public class Storage {

    private static final String NAME = "rzw";

    private SharedPreferences preferences;

    public Storage(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // has is needed to tell a missing key apart from one stored as the empty string.
        return preferences.getString(key, "");
    }

    public void set(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean has(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
