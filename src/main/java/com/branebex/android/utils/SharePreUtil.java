/*
 * Stores and reads values in one private SharedPreferences file, picking the typed putter or
 * getter from the runtime class of the value or default. Save and read must use the same type: a
 * key saved as an Integer must be read with an Integer default, or the SharedPreferences getter
 * throws ClassCastException.
 */
package com.branebex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.branebex.android.UlimtApplication;

/**
 * 轻量存储，文件 videoulimt_sp，按值的类型存取。
 */
public class SharePreUtil {

    private static final String FILE_NAME = "videoulimt_sp";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按 data 的类型保存（Integer、Boolean、Float、Long，其余存为字符串）。
     */
    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            // Any other type, such as a Double 1.5, is saved as its toString "1.5". A null value
            // makes putString remove the key.
            editor.putString(key, data == null ? null : data.toString());
        }
        // apply writes to disk in the background, but getData sees the new value at once.
        editor.apply();
    }

    /**
     * 读取，返回值与默认值同一类型。
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = getSp(context);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // With a null default, a missing key reads as null, and any type not matched above is read
        // as a string.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void saveBooleanData(String key, boolean value) {
        // This uses the application context, so callers need no Context.
        saveData(UlimtApplication.getAppContext(), key, value);
    }

    public static void saveStringData(String key, String value) {
        saveData(UlimtApplication.getAppContext(), key, value);
    }
}
