/*
 * Keeps the running Application in a static field, set in onCreate, so getContext can hand out an
 * application Context anywhere.
 */
package com.telvavio.dgmisnet.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口（清单中的 application）。保存全局 Context，供无 Context 的工具类（PrefsUtils 等）使用。
 */
public class DgmisApplication extends Application {

    private static DgmisApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        // Returns null until onCreate has run.
        return instance;
    }
}
