package com.telvavio.dgmisnet.bean;

/**
 * 首页业务菜单项
 */
public class HomeMenuBean {

    private int FAppID;
    private String FAppName;
    private String FAppText;
    private String FAppDescribe;

    public HomeMenuBean(int FAppID, String FAppName, String FAppText, String FAppDescribe) {
        this.FAppID = FAppID;
        this.FAppName = FAppName;
        this.FAppText = FAppText;
        this.FAppDescribe = FAppDescribe;
    }

    public int getFAppID() {
        return FAppID;
    }

    public String getFAppText() {
        return FAppText;
    }

    public String getFAppDescribe() {
        return FAppDescribe;
    }
}
