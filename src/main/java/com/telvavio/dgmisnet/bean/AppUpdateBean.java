package com.telvavio.dgmisnet.bean;

/**
 * SysUser/GetAndroidAppVersion2 返回的最新版本信息。
 */
public class AppUpdateBean {
    // 版本号（与 versionCode 比较）
    private int VerCode;
    // 版本名称
    private String VerName;
    // 更新说明
    private String Details;
    // 1 强制更新
    private int ForceUpdate;
    // apk 文件名，下载地址为 Constant.IP + Apkname
    private String Apkname;

    public int getVerCode() {
        return VerCode;
    }

    public String getVerName() {
        return VerName;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public int getForceUpdate() {
        return ForceUpdate;
    }

    public String getApkname() {
        return Apkname;
    }
}
