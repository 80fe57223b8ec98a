package com.telvavio.dgmisnet.collback;

public interface LogeEventCallBack {

    //获取数据
    Object getData();
    Object getDate2();

    /**
     * 时间事件
     * @param text 数据
     * @param data2 数据2
     * @param timeStart 开始时间
     */
    void Event(Object text,String data2,String timeStart);

}
