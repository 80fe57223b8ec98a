/*
 * Static helpers that attach sensor configuration detail records to their owning device
 * configuration beans, plus a timestamped message formatter and a millisecond-to-second interval
 * helper. Both attach methods pair every bean with every detail whose device address equals the
 * bean's. They change the beans in place and return the same list they were given. getProcessDate
 * groups matches into a per-address list, while getProcessDateList files them under fixed digital
 * input and output slot names. Each one catches and prints any exception, and whatever was
 * attached before the exception stays attached.
 */
package com.telvavio.dgmisnet.headClientAggregation.headutil;

import android.util.Log;

import com.telvavio.dgmisnet.bean.VHeadConfigConfigDeviceBean;
import com.telvavio.dgmisnet.bean.VHeadConfigDeviceConfigDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeadUtil {
    /**
     * Every bean is compared with every detail, so the work is beans × details. Only details whose
     * address equals the bean's are used, so every list this creates or extends sits under the
     * bean's own address key.
     */
    public static List<VHeadConfigConfigDeviceBean> getProcessDate(
            List<VHeadConfigConfigDeviceBean> configDeviceBeans,
            List<VHeadConfigDeviceConfigDetail> listVHeadConfigDeviceConfigDetails) {
        // The sizes are read before the try block, so a null list throws to the caller instead of
        // being caught.
        Log.i("getProcessDate", "getProcessDate: "+configDeviceBeans.size()+":"+listVHeadConfigDeviceConfigDetails.size());
        try{
            for(VHeadConfigConfigDeviceBean configDeviceBean :configDeviceBeans){
                for(VHeadConfigDeviceConfigDetail vHeadConfigDeviceConfigDetail : listVHeadConfigDeviceConfigDetails){
                    // A null detail address throws here, and the catch below ends the whole pass:
                    // earlier beans keep their updates and later ones stay untouched.
                    if(vHeadConfigDeviceConfigDetail.getFDeviceAddress().equals(configDeviceBean.getFDeviceAddress())){
                        // 说明当前这个配置的数据属于这个配置列表
                        // 就是采集设备包含几个需要控制的传感器 是否可以理解为为设备 设备传感器集合
                        if(configDeviceBean.concurrentHashMap.containsKey(vHeadConfigDeviceConfigDetail.getFDeviceAddress())){
                            // Nothing removes old entries, so calling this again with the same
                            // details appends them a second time.
                            configDeviceBean.concurrentHashMap.get(vHeadConfigDeviceConfigDetail.getFDeviceAddress()).add(vHeadConfigDeviceConfigDetail);
                        }else{
                            List<VHeadConfigDeviceConfigDetail> listVHeadConfigDeviceConfigDetail = new ArrayList<>();
                            listVHeadConfigDeviceConfigDetail.add(vHeadConfigDeviceConfigDetail);
                            configDeviceBean.AddDevice(vHeadConfigDeviceConfigDetail.getFDeviceAddress(),listVHeadConfigDeviceConfigDetail);
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return configDeviceBeans;
    }

    public static List<VHeadConfigConfigDeviceBean> getProcessDateList(List<VHeadConfigConfigDeviceBean> configDeviceBeans,List<VHeadConfigDeviceConfigDetail> listVHeadConfigDeviceConfigDetails){
        try{
            for(VHeadConfigConfigDeviceBean configDeviceBean :configDeviceBeans){
                for(VHeadConfigDeviceConfigDetail vHeadConfigDeviceConfigDetail : listVHeadConfigDeviceConfigDetails){
                    if(vHeadConfigDeviceConfigDetail.getFDeviceAddress().equals(configDeviceBean.getFDeviceAddress())){
                        // 处理行为模式
                        switch (vHeadConfigDeviceConfigDetail.getFDeviceTypeID()){
                            case 1:/*DI_FDeviceType_ID: 1*/
                                // A null sensor address throws NullPointerException in this string
                                // switch, and the outer catch then ends processing.
                                switch(vHeadConfigDeviceConfigDetail.getFSensorAddress()){
                                    case "1":
                                        configDeviceBean.HhashMap.put("DI1",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "2":
                                        configDeviceBean.HhashMap.put("DI2",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "3":
                                        configDeviceBean.HhashMap.put("DI3",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "4":
                                        configDeviceBean.HhashMap.put("DI4",vHeadConfigDeviceConfigDetail);
                                        break;
                                }
                                break;
                            case 2:/*DO_FDeviceType_ID: 2*/
                                switch(vHeadConfigDeviceConfigDetail.getFSensorAddress()){
                                    case "1":
                                        configDeviceBean.HhashMap.put("DO1",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "2":
                                        configDeviceBean.HhashMap.put("DO2",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "3":
                                        configDeviceBean.HhashMap.put("DO3",vHeadConfigDeviceConfigDetail);
                                        break;
                                    case "4":
                                        configDeviceBean.HhashMap.put("DO4",vHeadConfigDeviceConfigDetail);
                                        break;
                                }
                                break;
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return configDeviceBeans;
    }

    /**
     * 配置提示消息
     * */
    public static String TipMessage(String message){
        // A new formatter is made on every call, so no SimpleDateFormat state is shared between
        // calls. The time uses the default time zone and omits the year, giving "message - MM-dd
        // HH:mm:ss".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return String.format("%s - %s",message,simpleDateFormat.format(new Date()));
    }

    public static int Interval(long newtime, long oldtime) {
        long inter = (newtime - oldtime);//得到的毫秒
        // Long division truncates toward zero: 2999 ms gives 2 and -1500 ms gives -1, so an older
        // newtime yields a negative count.
        inter = (inter / 1000);//得到秒
        // The cast keeps only the low 32 bits, so spans longer than about 68 years of seconds
        // wrap.
        return (int) inter;
    }
}
