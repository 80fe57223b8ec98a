/*
 * Reads this app's own version code and version name from PackageManager, and opens the system
 * installer for a downloaded APK. Both version readers fall back, to 0 or to an empty string, when
 * the package lookup fails.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 本应用的版本信息（取自 PackageManager）与 APK 安装
 */
public class ApkUtils {

    /**
     * Looks up this app's own package with no extra flags; both version readers share it.
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 版本号 versionCode；取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 版本名 versionName；取不到时为 ""
     */
    public static String getVerName(Context context) {
        try {
            String name = getPackageInfo(context).versionName;
            // versionName can be unset, so null is also turned into the empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 打开系统安装界面安装下载好的 APK
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes this view intent to the installer; the Uri is a
        // plain file Uri built from the path.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the intent start from a context that is not an Activity; the read grant
        // lets the installer open the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
