/*
 * Helpers for the valve list: one copies a station's version code onto a valve by connection
 * number, and the other shows in a TextView how many valves report offline.
 */
package com.telvavio.dgmisnet.clientaggregation.utils;

import android.view.View;
import android.widget.TextView;

import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;

import java.util.List;

public class ExpandedUtils {

    /**
     * 全部阀门操作
     */
    public static final int OPERATIONALLVALVE = 1;
    /**
     * 全部阀门停止
     */
    public static final int OPERATIONOFFVALVE = 2;

    /**
     * 处理版本号
     */
    public static void getFVersionCode(VBaseValveNewBean valveBean,List<VBaseStationBean> baseStationBeans){
        // Takes the first station whose FConnectNo equals the valve's; if none matches, the
        // valve's version code is left unchanged.
        for (VBaseStationBean bean :baseStationBeans){
            if (bean.getFConnectNo().equals(valveBean.getFConnectNo())){
                valveBean.setFVersionCode(bean.getFVersionCode());
                break;
            }
        }
    }

    /**
     * 处理离线数量
     */
    public static void setValveOffLinCount(TextView tv_scr_2_online, List<VBaseValveNewBean> lList_Data){
        //默认是不显示的
        tv_scr_2_online.setVisibility(View.GONE);
        int offlinNumber=0;
        //计算有多少阀门掉线
        for (VBaseValveNewBean bean : lList_Data) {
            // Only the lowest bit of the error byte marks a valve offline: 0x03 counts, 0x02 does
            // not. With zero offline valves the label stays hidden.
            if ((bean.getFErrorCodeByte() & 0x01) == 0x01) {
                offlinNumber++;
            }
        }
        if (offlinNumber == 0) {
            tv_scr_2_online.setVisibility(View.GONE);
        } else {
            tv_scr_2_online.setText("离线:" + offlinNumber);
            tv_scr_2_online.setVisibility(View.VISIBLE);
        }
    }
}
