/*
 * Reads and writes key-value settings in one app-private SharedPreferences file chosen by name.
 * Getters fall back to the given default when a key is absent, and each put or remove opens its
 * own editor and commits it before returning.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. Every put is committed at once.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; wrappers for the same name share the data, because the
     * platform hands back one SharedPreferences object per file name.
     */
    public static PreferenceStore getInstance(Context context, String name) {
        return new PreferenceStore(context, name);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * commit blocks the calling thread until the file is written.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
