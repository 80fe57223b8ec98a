package com.telvavio.dgmisnet.base;

/**
 * 可接收 PageUtils.sendData 通知的界面基类。
 */
public abstract class BaseInformActivity extends BaseActivity {

    /** 收到通知：root 为内容，flag 为类型 */
    public abstract void notification(String root, int flag);
}
