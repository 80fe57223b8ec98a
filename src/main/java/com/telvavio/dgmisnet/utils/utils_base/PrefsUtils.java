/*
 * Eager singleton over one private SharedPreferences file named "dgmisnet", fetched through
 * DgmisApplication's context on every call. Writes use apply, so they change the in-memory values
 * at once and reach disk in the background.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavio.dgmisnet.base.DgmisApplication;

/**
 * SharedPreferences 单例（Context 取自 DgmisApplication）。未存过的键：getString 为 null，getBoolean 为 false。
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "dgmisnet";
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils getInstance() {
        return instance;
    }

    /** 每次取当前 Application 的 SharedPreferences */
    private SharedPreferences preferences() {
        return DgmisApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * After a remove, getString returns null and getBoolean returns false again.
     */
    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
