/*
 * Holds app-wide constants: the server base address, module endpoint URLs, the update file
 * location and local storage paths, paging size and date patterns, plus nested groups of intent
 * keys, request codes, TCP result codes and ports. The base address comes from the "dgmis.api"
 * system property, and every module URL is built by appending "api/<Module>/" to it. All these
 * static finals are computed once when the class is initialized, so a property override has an
 * effect only if it is set before Constant is first used.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.os.Environment;

/**
 * 系统常量类 定义系统常量
 */

public class Constant {

    //页面跳转固定字段
    public final static String fromActivity = "fromActivity";

    /**
     * 是否调试模式
     */
    public static final boolean  isBebug=true;


    /**
     * 接口地址: 系统属性 dgmis.api, 缺省为原地址
     */
    public static final String  IP   = System.getProperty("dgmis.api", "http://203.0.113.1:7091/");

    /**
     * 设备主机: 系统属性 dgmis.device.host, 缺省为代码中给出的地址
     */
    public static final String  DEVICE_HOST = System.getProperty("dgmis.device.host");

    /**
     * Returns the "dgmis.device.host" property when it is set, otherwise the host the caller
     * passes; with the property unset, deviceHost("abc") returns "abc".
     */
    public static String deviceHost(String host) {
        return DEVICE_HOST != null ? DEVICE_HOST : host;
    }

    public static final String  IP_Develop   = "http://192.168.0.104:7001/";
    public static final String  IP_LocalDevelop   = "http://localhost:36070/";
    public static final String  IP_Product   = "http://203.0.113.2:7001/";

    /**
     * 系统模块
     */
    public static final String SysUser = IP + "api/SysUser/";
    /**
     * Each module URL is IP plus "api/", the module name and a trailing slash; AppUpdateUtils
     * passes SysUser together with the separate method name "GetAndroidAppVersion2".
     */
    public static final String SysConfig = IP + "api/SysConfig/";
    public static final String SysPredefineValve = IP + "api/SysPredefineValve/";
    public static final String SysPredefineStation = IP + "api/SysPredefineStation/";
    public static final String SysCompany = IP + "api/SysCompany/";

    /**
     * 阿里云物联网平台
     */
    public static final String AliyunProduct = IP + "api/AliyunProduct/";

    /**
     * 日志模块
     */
    public final static String LogRecord = IP + "api/LogRecord/";
    /**
     * 系统日志模块
     */
    public final static String LogSysLog = IP + "api/LogSysLog/";
    /**
     * 通信日志模块
     */
    public final static String LogCommunicationLogHourChartData = IP + "api/LogCommunicationLogHourChartData/";

    /**
     * 系统日志记录模块
     */
    public final static String LogSysLogAndCommunication = IP + "api/LogSysLogAndCommunication/";

    /**
     * 基地相关
     */

    public static final String BaseStation = IP + "api/BaseStation/";
    /**
     * The base-data modules follow the same IP plus "api/<Name>/" pattern, so changing IP moves
     * all of them together.
     */
    public static final String BaseStationConfig = IP + "api/BaseStationConfig/";
    public static final String BaseUserLand = IP + "api/BaseUserLand/";
    public static final String BaseUserLandConfig = IP + "api/BaseUserLandConfig/";
    public static final String BaseLand = IP + "api/BaseLand/";
    public static final String BaseLandLocation = IP + "api/BaseLandLocation/";
    public static final String BaseValve = IP + "api/BaseValve/";
    public static final String BaseValveExtension = IP + "api/BaseValveExtension/";
    public static final String BaseValveGpsRecord = IP + "api/BaseValveGpsRecord/";
    /**  基地地块配置 */
    public static final String BaseLandConfig = IP + "api/BaseLandConfig/";
    /**  地块温湿度配置表 */
    public static final String BusinessLandHumiture = IP + "api/BusinessLandHumiture/";

    /**
     * 告警模块
     */
    public static final String WarningPushConfig = IP + "api/WarningPushConfig/";


    /**
     * 轮灌
     */
    public static final String IrrigationExecIrrigationGroup = IP + "api/IrrigationExecIrrigationGroup/";
    /**
     * The irrigation group endpoints are likewise derived from IP at class initialization.
     */
    public static final String IrrigationIrrigationConfig = IP + "api/IrrigationIrrigationConfig/";
    public static final String IrrigationIrrigationGroupEquipment = IP + "api/IrrigationIrrigationGroupEquipment/";
    public static final String IrrigationIrrigationGroup = IP + "api/IrrigationIrrigationGroup/";

    /**
     * 无线阀运行记录
     */
    public static final String BuisValveRunRecord = IP + "api/BuisValveRunRecord/";

    /**
     * 程控配置
     */
    public static final String HeadConfig = IP + "api/HeadConfig/";
    /**
     * The head configuration endpoints are built the same way.
     */
    public static final String HeadConfigConfigDevice = IP + "api/HeadConfigConfigDevice/";
    public static final String HeadConfigDeviceConfigDetail = IP + "api/HeadConfigDeviceConfigDetail/";

    /**
     * 程控运行
     */
    public static final String HeadConfigConfigDeviceRunRecord = IP + "api/HeadConfigConfigDeviceRunRecord/";
    public static final String HeadConfigUserHeadManage = IP + "api/HeadConfigUserHeadManage/";


    /**
     * 日志总表
     */
    public static final String LogLogType = IP + "api/LogLogType/";

    /**
     * 业务类型表
     */
    public static final String LogBusType = IP + "api/LogBusType/";
    /**
     * 指令类型表
     */
    public static final String LogCmdType = IP + "api/LogCmdType/";

    /**
     * 灌溉计划
     */
    public static final String BuisIrrigateProgramme = IP + "api/BuisIrrigateProgramme/";
    /**
     * 基地超标率
     */
    public static final String BaseOverPercentage = IP + "api/BaseOverPercentage/";





    /**
     * 软件升级文件路径
     */
    public static final String AppDownLoadUrl = IP + "version_android.json";
    /**
     * Matches the last part of AppDownLoadUrl, the file the version checker fetches from the
     * server root.
     */
    public static final String AppDownLoadFileName = "version_android.json";
    /**
     * Built from the external storage root when the class loads, ending in a slash so a file name
     * can be appended; AppUpdateUtils downloads the APK into this directory.
     */
    public static final  String  filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dawn/clouddgmis/data/";
    /**
     * Sister directory for images under the same root, also ending in a slash.
     */
    public static final  String  img_filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dawn/clouddgmis/image/";

    /**
     * 默认100条数据
     */
    public static final int pageSize =100;

    /**
     * 日期格式
     */
    public static final String PatternDate = "yyyy-MM-dd";
    /**
     * In java.text date patterns, "HH" is the 24-hour field, so a value reads like 2-digit hour,
     * minute and second after the date.
     */
    public static final String PatternDateTime = "yyyy-MM-dd HH:mm:ss";

    /**
     * 默认value参数
     */
    public static class DefaultValue{

        /**
         * 默认基地
         */
        public static final long DefaultValue_FLandID =-99l;

        /**
         * 默认公司
         */
        public static final long DefaultValue_FCompanyID =-99l;
    }

    /**
     * 常用key
     */
    public static class QueryKey{
        /**
         * 关键词
         */
        public static final String QK_FKeyWords="FKeyWords";
        /**
         * Where
         */
        public static final String QK_FWhere="FWhere";
        /**
         * 开始时间
         */
        public static final String QK_FBeginDate="FBeginDate";
        /**
         * 结束时间
         */
        public static final String QK_FEndDate="FEndDate";
        /**
         * 普通跳到新页面的RequestCode
         * 比如新增、预览按钮，功能相同可以共用RequestCode
         */
        public static final int QK_RequestCommonCode = 1001;

        /**
         * 编辑按钮需要用到独立的编辑RequestCode，编辑完成后刷新整个页面列表数据
         */
        public static final int QK_RequestCode = 1002;
        /**
         * 编辑完成后返回的ResultCode
         */
        public static final int QK_ResultCode = 1002;

    }

    /**
     * 扫码界面常量
     */
    public static final int REQUEST_CODE_QRSCAN = 8888;


    /**
     * 任务常用类型常量
     */
    public static class OperateType{

        /**
         * Intent key string; the Operate_* strings below hold the same text as their constant
         * names.
         */
        public final static String OperateKey="OperateKey";

        /**
         * These three are distinct strings, so code can branch on the passed value with equals or
         * a string switch.
         */
        public final static String Operate_ADD="Operate_ADD";
        public final static String Operate_EDIT="Operate_EDIT";
        public final static String Operate_PREVIEW="Operate_PREVIEW";


    }

    /**
     * apk升级开启服务心跳时间，单位毫秒
     */
    public final static int BreathTime=1000*60;

    /**
     * Tcp 返回数据
     */
    public static class TcpRespond{

        /**
         * 连接成功
         */
        public final static int SOCKET_OK=10003;
        /**
         * 主动断开连接
         */
        public final static int SOCKET_CLOSED=10004;
        /**
         * 重新连接成功
         */
        public final static int RE_CONN_SUCCESS=10005;
        /**
         * 重新连接失败
         */
        public final static int RE_CONN_FAIL=10006;

        /**
         * 接收返回指令数据
         */
        public static final int ON_RECEIVE_DATA = 1007;
        /**
         * 请求响应，返回无指令响应(比如返回无法识别或者无响应，以及数据解析错误)
         */
        public static final int ON_REQUEST_FAIL = 10008;

    }

    /**
     * Tcp 操作标志
     */
    public static class TcpOperateType{

        /**
         * IO34 通道
         */
        public final static String TcpOperateType_IO34="TcpOperateType_IO34";
        /**
         * 手持 温湿度通道
         */
        public final static String TcpOperateType_TemperatureHumidit485="TcpOperateType_TemperatureHumidit485";
        /**
         * 手持 WaterFlowRate
         */
        public final static String TcpOperateType_WaterFlowRate485="TcpOperateType_WaterFlowRate485";
        /**
         * Tcp链接断开
         */
        public final static String TcpOperateType_DisConnect="TcpOperateType_DisConnect";
        /**
         * 发送数据
         */
        public final static String TcpOperateType_SendData="TcpOperateType_SendData";

        /**
         * 浇水
         */
        public final static String TcpOperateType_Watering="TcpOperateType_Watering";


    }

    /**
     * 通信端口号
     */
    public final static int  host_port=7003;

    /**
     * 服务器ip
     */
    public final static String  host_ip="203.0.113.2";

    /**
     * IO34 端口
     */
    public final static int  host_port_IO34=7101;
    /**
     * 手持485温湿度通道端口
     */
    public final static int  host_port_485TH=7102;
    /**
     * 手持485水浸通道端口
     */
    public final static int  host_port_485WFR=7103;



    /**
     * Holds configuration key strings; the one shown equals its own constant name.
     */
    public static class SysConfigKey{

        /**
         * 是否开启手动定位
         */
        public final static String AMap_Enabled_ClickLocation="AMap_Enabled_ClickLocation";
    }


}
