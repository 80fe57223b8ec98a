/*
 * Holds shared static constants: base URLs for each API controller on one host, host roots, the
 * version file name and its URL, date patterns, external-storage folders, a request code and a
 * page size. Each controller URL ends in a slash so an action name can be appended directly. The
 * two storage paths are computed once, when the class is first loaded, from the external storage
 * directory.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.os.Environment;

public class ApiConstant {

    /**
     * Passed as the host argument of okGoPost, where an action name such as GetList is appended
     * straight after the trailing slash.
     */
    public static final String SysUser = "http://www.server.example:8091/api/SysUser/";
    //物料、客户、供应商等通用API
    public static final String EBBaseCommon = "http://www.server.example:8091/api/EBBaseCommon/";
    /**
     * Name of the version file that AppDownLoadUrl ends with.
     */
    public static final String AppDownLoadFileName = "version_mobiledelivery.json";

    public static final String EBMobileDelivery = "http://www.server.example:8091/api/EBMobileDelivery/";
    //手机配送入口

    public static final String EBSaleOrder = "http://www.server.example:8091/api/EBSaleOrder/";
    //销售订单基础信息

    public static final String EBSaleDeliveryOrder = "http://www.server.example:8091/api/EBSaleDeliveryOrder/";
    //销售订单

    public static final String EBBaseCodeParamets = "http://www.server.example:8091/api/EBBaseCodeParamets/";
    //单据参数

    public static final String EBBaseTransportToolType = "http://www.server.example:8091/api/EBBaseTransportToolType/";

    public static final String EBBaseTransportToolClass = "http://www.server.example:8091/api/EBBaseTransportToolClass/";

    public static final String EBBaseDeliveryMode = "http://www.server.example:8091/api/EBBaseDeliveryMode/";

    public static final String EBCustomerTransportTool = "http://www.server.example:8091/api/EBCustomerTransportTool/";
    public static final String fromActivity = "fromActivity";

    public static final String PatternDate = "yyyy-MM-dd";

    public static final String PatternDateTime = "yyyy-MM-dd HH:mm:ss";

    /**
     * Ends with a slash so file names can be appended directly.
     */
    public static final String filePath = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/dawn/dgmis/data/";

    public static final String img_filePath = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/dawn/dgmis/image/";

    public static final int REQUEST_CODE_QRSCAN = 8888;

    public static final int pageSize = 24;

    /**
     * IP and IP_Product hold the same root; the controller URLs above repeat that root literally
     * rather than building on IP.
     */
    public static final String IP = "http://www.server.example:8091/";
    public static final String IP_Develop = "http://dev-server.example:8091/";
    public static final String IP_LocalDevelop = "http://192.168.202.21:8091/";
    public static final String IP_Product = "http://www.server.example:8091/";
    /**
     * Same string as IP followed by AppDownLoadFileName.
     */
    public static final String AppDownLoadUrl = "http://www.server.example:8091/version_mobiledelivery.json";
}
