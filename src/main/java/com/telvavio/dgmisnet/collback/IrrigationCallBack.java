/*
 * Reads and sets two untyped stored values, and sets an execution day from three objects.
 */
package com.telvavio.dgmisnet.collback;

public interface IrrigationCallBack {

    //获取已设数据
    Object getData();
    Object getDate2();
    //设置已设数据
    void setData1(Object obj);
    void setData2(Object obj);
    //设置执行日
    void setDate3(Object obj,Object obj1,Object obj2);

}
