/*
 * Decides whether valves may be controlled or refreshed, builds and sends commands to a station,
 * turns received valve readings into bean fields, and styles buttons. A typical sender checks
 * guest mode, wraps valve MACs in nodes, takes a request number from the shared counter, fills a
 * command object, calls BuildCmdContent, packs the result with CmdContentBuilder and hands it to
 * DeviceClientListener.SendMessage. The parsers work the other way: they turn angles, range IDs
 * and error text into direction, status and warning fields on the valve bean, which they change in
 * place. All callers share two static fields, the reason text the checks leave in message and the
 * packet counter.
 */
package com.telvavio.dgmisnet.clientaggregation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Button;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseInformActivity;
import com.telvavio.dgmisnet.bean.VBaseUserLandConfigBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.clientaggregation.aliyunIot.CmdContentBuilder;
import com.telvavio.dgmisnet.clientaggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.popupview.Auto_Pressure;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTQueryHumitureReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValueUpdateReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTSetting;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryHumitureReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTRefreshValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTSettingPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdSTSettingParaItem;
import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PageUtils {


    /**
     * Gives btn a new rounded drawable whose fill and 3-pixel border both use strokeColirInt, so
     * the border blends into the fill, and makes the text bold in btn_text_color.
     */
    public static void setBtnBack(Context activity, Button btn, int strokeColirInt, int btn_text_color) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(strokeColirInt);
        gd.setStroke(3, strokeColirInt);//设置边框粗细跟颜色
        // Stroke width and corner radius are raw pixels, not dp, so the rounding looks different
        // on screens of different density.
        gd.setCornerRadius(50);//设置矩形圆角角度
        btn.setBackground(gd);//设置背景
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        btn.setTextColor(btn_text_color);//设置按钮字体
    }

    /**
     * Styles every button in btns the same way: fill from R.color.text_btn_color, border and text
     * from R.color.color_initial. Each button gets its own drawable, because a drawable set on
     * several views shares its state among them. An empty list changes nothing.
     */
    public static void setBtnList(Context activity, List<Button> btns) {
        for (Button btn : btns) {
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(activity.getResources().getColor(R.color.text_btn_color));
            gd.setStroke(3, activity.getResources().getColor(R.color.color_initial));//设置边框粗细跟颜色
            gd.setCornerRadius(50);//设置矩形圆角角度
            btn.setBackground(gd);//设置背景
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            btn.setTextColor(activity.getResources().getColor(R.color.color_initial));//设置按钮字体
        }
    }


    /**
     * Same rounded bold style, with caller-given colours: bg_color for the fill, strokeColirInt
     * for the border and btn_text_color for the text.
     */
    public static void setBtnList(List<Button> btns, int btn_text_color, int bg_color, int strokeColirInt) {
        for (Button btn : btns) {
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(bg_color);
            gd.setCornerRadius(50);//设置矩形圆角角度
            btn.setBackground(gd);//设置背景
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            btn.setTextColor(btn_text_color);//设置按钮字体
            // The stroke is set after the drawable was attached; the button holds this same
            // object, so the border still shows.
            gd.setStroke(3, strokeColirInt);//设置边框粗细跟颜色

        }
    }


    /**
     * The fill takes fillColorInt and the border takes strokeColirInt.
     */
    public static void setBtnBack(Button btn, int strokeColirInt, int btn_text_color, int fillColorInt) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColorInt);
        gd.setStroke(3, strokeColirInt);//设置边框粗细跟颜色
        gd.setCornerRadius(50);//设置矩形圆角角度
        btn.setBackground(gd);//设置背景
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn.setTextColor(btn_text_color);//设置按钮字体
    }

    /**
     * Reason text for the caller to show, written by isRefreshValve, isOpenValve and
     * HasPermissions. There is one copy for the whole app, so it holds whatever the last check
     * wrote, and it is only meaningful right after a check that reported a block.
     */
    public static String message = "";

    /**
     * Returns true when a direction command may go ahead. It refuses a refreshing valve, a
     * blocking open or angle state, error text marking the valve offline or not initialised, and a
     * request for the direction the valve already has. It does not write message.
     */
    public static boolean isExecuteValve(VBaseValveNewBean v_valve, int ValveDirection, String msg) {
        //正在刷新时,不能操作
        if (v_valve.getFRefreshStatus() == 1) {
            return false;
        }

        //如果通电阀进入关闭状态
        if ("2,3".indexOf(String.valueOf(v_valve.getFOpenStatus())) > -1 || "1,2".indexOf(String.valueOf(v_valve.getFAngleOpenStatus())) > -1) {
            return false;
        } else if ((v_valve.getFErrorCode().indexOf("离线") > -1) || (v_valve.getFErrorCode().indexOf("未初始化完成") > -1)) {
            if (v_valve.getFErrorCode().indexOf("离线") > -1) {

            }
            return false;
        }


        // Converts the requested direction to the numbering FValveDirection uses: 0 becomes 1, 1
        // becomes 3, 2 becomes 4, and any other value drops by one (3 becomes 2, 4 becomes 3).
        if (ValveDirection == 0) {
            ValveDirection = ValveDirection + 1;
        } else if (ValveDirection == 1 || ValveDirection == 2) {
            ValveDirection = ValveDirection + 2;
        } else {
            ValveDirection = ValveDirection - 1;
        }


        // A request for the direction the valve already reports is refused. For example,
        // ValveDirection 1 is converted to 3 and refused when FValveDirection is 3.
        if (ValveDirection == v_valve.getFValveDirection()) {
            return false;
        }


        return true;
    }


    /**
     * Returns true exactly when the status test in isExecuteValve would block: FOpenStatus 2 or 3,
     * or FAngleOpenStatus 1 or 2. It reads no other field and leaves message alone.
     */
    public static boolean isValveRefresh(VBaseValveNewBean v_valve, String msg) {
        //如果通电阀进入关闭状态
        if ("2,3".indexOf(String.valueOf(v_valve.getFOpenStatus())) > -1 || "1,2".indexOf(String.valueOf(v_valve.getFAngleOpenStatus())) > -1) {
            return true;
        }

        return false;
    }

    /**
     * 阀门能否刷新
     *
     * @param v_valve
     * @return
     */
    public static boolean isRefreshValve(VBaseValveNewBean v_valve) {


        //正在执行命令时,不能刷新
        if (v_valve.getFValveCtrlStatus() % 10 == 1) {
            // A true result means a refresh must wait, and message names the valve by its MAC. The
            // last decimal digit of the control status works as an in-progress flag.
            // ParseValveAngle_Send stores 0x0B, 0x15, 0x1F or 0x29 (11, 21, 31, 41), which all end
            // in 1. The received states 0x0A to 0x5A (10 to 90) all end in 0.
            message = "阀门[" + v_valve.getFValveMac() + "]执行中,请等待";
            return true;
        }


        //是否正在刷新阀门
        if (v_valve.getFRefreshStatus() == 1) {
            // The checks run in order, so a valve that is both executing and refreshing reports
            // only the executing text.
            message = "阀门[" + v_valve.getFValveMac() + "]刷新中，请等待";
            return true;
        }
        //是否正在导出日志
        else if (v_valve.getFQueryLogStatus() == 1) {
            message = "阀门[" + v_valve.getFValveMac() + "]正在获取日志中，请等待";
            return true;
        }


        // No blocking state was found, and message keeps whatever an earlier check left in it.
        return false;
    }


    /**
     * 阀门能否控制
     *
     * @param v_valve
     * @return
     */
    public static boolean isOpenValve(VBaseValveNewBean v_valve) {


        // A true result means control is refused. The checks run from the app-wide auto-pressure
        // flag down to the offline bit, and the first match sets message. Here the valve is named
        // by FValveNo, not by its MAC as in isRefreshValve.
        if (Auto_Pressure.isAutoPress == true) {
            message = "正在自动调压，请稍后重试";
            return true;
        }

        //正在执行命令时,不能操作
        if (v_valve.getFValveCtrlStatus() % 10 == 1) {
            message = "阀门[" + v_valve.getFValveNo() + "]执行中,请等待";
            return true;
        }

        //正在刷新时,不能操作
        if (v_valve.getFRefreshStatus() == 1) {
            message = "阀门[" + v_valve.getFValveNo() + "]刷新中，请等待";
            return true;
        }
        //是否正在导出日志
        else if (v_valve.getFQueryLogStatus() == 1) {
            message = "阀门[" + v_valve.getFValveNo() + "]正在获取日志中，请等待";
            return true;
        }

        // 90 (0x5A) is the status the angle parsers and parseErrorCode store for an unknown state,
        // so control waits until a refresh replaces it.
        if (v_valve.getFValveCtrlStatus() == 90) {
            message = "阀门[" + v_valve.getFValveNo() + "]状态未知，请刷新。。";
            return true;
        }

        // Bit 0x40 of the error value blocks control. It is tested before the offline bit 0x01, so
        // a valve carrying both (0x41) reports the low-battery text.
        if ((v_valve.getFErrorCodeByte() & 64) == 0x40) {
            message = "阀门[" + v_valve.getFValveNo() + "]电量太低不能控制";
            return true;
        }

        if ((v_valve.getFErrorCodeByte() & (0x01)) == 0x01) {
            message = "阀门[" + v_valve.getFValveNo() + "]离线，请刷新";
            return true;
        }

        // message is not cleared on this path, so callers should read it only after a true result.
        return false;

    }


    /**
     * 是否有权限
     *
     * @param v_valve
     * @return
     */
    public static boolean HasPermissions(VBaseValveNewBean v_valve) {
        // Unlike the other checks, this one clears message first, so after a true result message
        // is an empty string. Only a permission value of exactly 0 refuses; any other value
        // passes.
        boolean useful = true;
        message = "";
        if (v_valve.getFEquipmentPermissions() == 0) {
            useful = false;
            message = "您没有设备[" + v_valve.getFValveNo() + "]的操作权限，不能发送相关命令。";
        }
        return useful;

    }

    /**
     * Angle command: type 0x01 with zero value, version and detail bytes, sent through the
     * seven-argument form, which has no slave or At/Bt bytes.
     */
    public static SendResult OpenValue(DeviceClientListener deviceListener, short AngleValue, VBaseValveNewBean v_valve) {

        return OpenValue((byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, deviceListener, AngleValue, v_valve);
    }
    /**
     * Pulse command, type 0x02. The seven-argument form takes (type, value, version_code,
     * detailedCode, …), so version_code arrives as value, detailedCode as version_code and slaveId
     * as detailedCode.
     */
    public static SendResult OpenValue(DeviceClientListener deviceListener, VBaseValveNewBean v_valve,byte version_code,byte detailedCode,byte slaveId) {

        return OpenValue((byte) 0X02, version_code, detailedCode, slaveId, deviceListener, (short) 0, v_valve);
    }

    /**
     * Goes through the ten-argument form, so stations on versions 4 to 6 get a body. pulseAmp
     * fills that form's slaveId position, and At and Bt are zero.
     */
    public static SendResult OpenValue(DeviceClientListener deviceListener, short AngleValue, VBaseValveNewBean v_valve, byte pulseAmp) {
        return OpenValue((byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, deviceListener, AngleValue, v_valve, (byte)pulseAmp,(byte) 0, (byte) 0);
    }
    /**
     * Ten-argument pulse form with the same byte shift as the five-argument overload: version_code
     * arrives as value, detailedCode as version_code, slaveId as detailedCode and pulseAmp as
     * slaveId.
     */
    public static SendResult OpenValue(DeviceClientListener deviceListener, VBaseValveNewBean v_valve, byte version_code, byte detailedCode, byte slaveId, byte pulseAmp) {
        return OpenValue((byte)0X02, version_code, detailedCode, slaveId, deviceListener, (short)0, v_valve, (byte)pulseAmp,(byte) 0, (byte) 0);
    }
    /**
     * The positions match one to one up to v_valve. After that, slaveId stays slaveId, pulseAmp
     * becomes At and Current becomes Bt. Only command type 0x03 on versions 4 to 6 puts At and Bt
     * into the body.
     */
    public static SendResult OpenValue(DeviceClientListener deviceListener, VBaseValveNewBean v_valve, byte value, byte version_code, byte detailedCode, byte slaveId, byte pulseAmp, byte Current) {
        return OpenValue((byte)0X02, value, version_code, detailedCode, deviceListener, (short)0, v_valve, slaveId, pulseAmp, Current);
    }

    /**
     * Builds and sends one control command for v_valve. The protocol version comes from the device
     * registered under the valve's connection number, not from the bean, and it picks the
     * parameter form: version 1 carries only the angle, version 2 the angle or a version/detail
     * pair, and version 3 a form chosen by CValveCommandType. Versions 1 to 3 get a body in this
     * form.
     */
    public static SendResult OpenValue(byte CValveCommandType,byte value, byte version_code, byte detailedCode, DeviceClientListener deviceListener, short AngleValue, VBaseValveNewBean v_valve) {
        SendResult sendResult = new SendResult();
        try {
            // Guest-mode gate: when EnableSendCmd returns false, nothing is built and the result
            // carries the guest tip with success set to false.
            boolean enableSendCmd = UserInfoUtils.EnableSendCmd();
            if (enableSendCmd == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许控制");
                return sendResult;
            }

            String connectNo = v_valve.getFConnectNo();


            // Commands address valves through a node list, so a single-valve send still wraps its
            // MAC in a one-element list.
            List<CmdPTRefreshValveResNode> valveNodes = new ArrayList<>();
            CmdPTRefreshValveResNode valveRefreshNode = new CmdPTRefreshValveResNode();
            valveRefreshNode.setFValveUniqueCode(v_valve.getFValveMac());
            valveNodes.add(valveRefreshNode);

            // Read before anything is built, because it chooses both the request constructor and
            // the parameter form below.
            byte protocolVersion = deviceListener._DeviceContainer.get(connectNo).getDeviceParaValue().getfVersionCode();
            //1、生成发送包序号
            byte messageSerialNumber = PageUtils.BuildSerialNumber();
            //4、创建打开阀门命令内容对象
            CmdPTCtrlValveReq cmdPTCtrlValveReq = new CmdPTCtrlValveReq(protocolVersion);
            //5、设置报文体
            cmdPTCtrlValveReq.set_StationUniqueCode(connectNo);
            // The station code and request number are set before the body and BuildCmdContent, as
            // in the other senders.
            cmdPTCtrlValveReq.setCmd_RequestMessageNo(messageSerialNumber);

            //6、创建命令内容包含的参数
            CmdPTCtrlValveReqPara cmdPTCtrlValveReqPara = null;
            //7、设置命令内容包含的参数
            switch (protocolVersion) {
                case 0x01:
                    // Version 1 sends only the angle; value, version_code and detailedCode are not
                    // carried.
                    cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(AngleValue, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x02:
                    // For example, AngleValue 90 builds the angle form with zero version and
                    // detail bytes. AngleValue 0 or below builds the form that carries
                    // version_code and detailedCode with angle 0.
                    cmdPTCtrlValveReqPara = AngleValue > 0
                            ? new CmdPTCtrlValveReqPara((byte) 0x00, (byte) 0x00, AngleValue, valveNodes)
                            : new CmdPTCtrlValveReqPara(version_code, detailedCode, (short) 0, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x03:
                    // Only command types 0x01 (angle) and 0x02 (pulse) pick a form. value travels
                    // in both, and version_code and detailedCode travel only with the pulse form.
                    switch (CValveCommandType) {
                        case 0X01:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, (byte) 0, (byte) 0, AngleValue, valveNodes);
                            break;
                        case 0X02: //加脉冲
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, version_code, detailedCode, (short) 0, valveNodes);
                            break;
                    }
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
            }

            //2、封装命令内容
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            // Packs the built content and its JSON into the string map that SendMessage sends over
            // the valve's connection.
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdPTCtrlValveReq.get_CMD_Content(),
                    cmdPTCtrlValveReq.getCmd_ContentJson());

            sendResult = deviceListener.SendMessage(v_valve.getFConnectNo(), messageCMDContentList);
        } catch (Exception ex) {
            // Any exception is only printed. The method then returns the freshly created
            // SendResult, whose fields are whatever its constructor leaves.
            ex.printStackTrace();

        }
        return sendResult;
    }
    /**
     * Same flow as the seven-argument form, with versions 4 to 6 added. Those use a longer
     * parameter form that carries slaveId, plus At and Bt for command type 0x03, and they also
     * copy the valve's control mode and bridge valve into the body.
     */
    public static SendResult OpenValue(byte CValveCommandType,byte value, byte version_code, byte detailedCode, DeviceClientListener deviceListener, short AngleValue, VBaseValveNewBean v_valve, byte slaveId, byte At, byte Bt) {
        SendResult sendResult = new SendResult();
        try {
            boolean enableSendCmd = UserInfoUtils.EnableSendCmd();
            if (enableSendCmd == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许控制");
                return sendResult;
            }

            String connectNo = v_valve.getFConnectNo();


            List<CmdPTRefreshValveResNode> valveNodes = new ArrayList<>();
            CmdPTRefreshValveResNode valveRefreshNode = new CmdPTRefreshValveResNode();
            valveRefreshNode.setFValveUniqueCode(v_valve.getFValveMac());
            valveNodes.add(valveRefreshNode);

            byte protocolVersion = deviceListener._DeviceContainer.get(connectNo).getDeviceParaValue().getfVersionCode();
            //1、生成发送包序号
            byte messageSerialNumber = PageUtils.BuildSerialNumber();
            //4、创建打开阀门命令内容对象
            CmdPTCtrlValveReq cmdPTCtrlValveReq = new CmdPTCtrlValveReq(protocolVersion);
            //5、设置报文体
            cmdPTCtrlValveReq.set_StationUniqueCode(connectNo);
            cmdPTCtrlValveReq.setCmd_RequestMessageNo(messageSerialNumber);

            //6、创建命令内容包含的参数
            CmdPTCtrlValveReqPara cmdPTCtrlValveReqPara = null;
            //7、设置命令内容包含的参数
            switch (protocolVersion) {
                case 0x01:
                    cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(AngleValue, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x02:
                    cmdPTCtrlValveReqPara = AngleValue > 0
                            ? new CmdPTCtrlValveReqPara((byte) 0x00, (byte) 0x00, AngleValue, valveNodes)
                            : new CmdPTCtrlValveReqPara(version_code, detailedCode, (short) 0, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x03:
                    switch (CValveCommandType) {
                        case 0X01:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, (byte) 0, (byte) 0, AngleValue, valveNodes);
                            break;
                        case 0X02: //加脉冲
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, version_code, detailedCode, (short) 0, valveNodes);
                            break;
                    }
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x04:
                case 0x05:
                case 0x06 :
                    // Type 0x02 carries the value, version and detail bytes, 0x01 the value and
                    // the angle, and 0x03 the value, version and detail bytes plus At and Bt. Each
                    // of the three types passes slaveId.
                    switch (CValveCommandType) {
                        case 0X02: //加脉冲
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion,CValveCommandType,value,version_code, detailedCode, (short)0, valveNodes,slaveId,(byte)0,(byte)0);
                            break;
                        case 0X01:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion,CValveCommandType,value,(byte) 0,(byte)0, AngleValue,valveNodes,slaveId,(byte)0,(byte)0);
                            break;
                        case 0X03:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion,CValveCommandType,value,version_code, detailedCode, (short)0, valveNodes,slaveId,At,Bt);
                            break;
                    }
                    // Control mode is narrowed to a byte. With mode 0 the bridge field is the
                    // fixed text 00-00-00-00; any other mode sends the valve's
                    // FBridgeConnectCurrentValve.
                    cmdPTCtrlValveReqPara.setfControlMode((byte)v_valve.getFControlMode());
                    cmdPTCtrlValveReqPara.setfBridgeValve(v_valve.getFControlMode() == 0 ? "00-00-00-00" : v_valve.getFBridgeConnectCurrentValve());
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
            }

            //2、封装命令内容
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdPTCtrlValveReq.get_CMD_Content(),
                    cmdPTCtrlValveReq.getCmd_ContentJson());

            sendResult = deviceListener.SendMessage(v_valve.getFConnectNo(), messageCMDContentList);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return sendResult;
    }

    /**
     * Angle command for several valves on one station: type 0x01 with zero value, version and
     * detail bytes.
     */
    public static SendResult OpenValueList(DeviceClientListener deviceListener, short AngleValue, String connectNo, List<VBaseValveNewBean> valves) {
        return OpenValueList((byte) 0x01, (byte) 0x00, (byte) 0x00,(byte)0x00, deviceListener, AngleValue, connectNo, valves);
    }
    /**
     * Pulse command for several valves. As in the single-valve overload, version_code arrives as
     * value, detailedCode as version_code and slaveId as detailedCode.
     */
    public static SendResult OpenValueList(DeviceClientListener deviceListener,String connectNo, List<VBaseValveNewBean> valves,byte version_code, byte detailedCode, byte slaveId) {
        return OpenValueList((byte) 0X02, version_code, detailedCode, slaveId, deviceListener, (short)0,connectNo, valves);
    }


    /**
     * All valves go into one command for connectNo, one node per valve MAC, under that station's
     * protocol version. An empty list sends a command with no nodes. Versions 1 to 6 build a
     * body here (4 to 6 with the pressure warning byte FF).
     */
    public static SendResult OpenValueList(byte CValveCommandType,byte value, byte version_code, byte detailedCode, DeviceClientListener deviceListener, short AngleValue, String connectNo, List<VBaseValveNewBean> valves) {
        SendResult sendResult = new SendResult();
        try {
            boolean enableSendCmd = UserInfoUtils.EnableSendCmd();
            if (enableSendCmd == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许控制");
                return sendResult;
            }

            // Each valve adds one node holding its MAC, in list order. Duplicates are kept, so a
            // valve listed twice is addressed twice.
            List<CmdPTRefreshValveResNode> valveNodes = new ArrayList<>();
            for (VBaseValveNewBean valve : valves) {
                CmdPTRefreshValveResNode valveRefreshNode = new CmdPTRefreshValveResNode();
                valveRefreshNode.setFValveUniqueCode(valve.getFValveMac());
                valveNodes.add(valveRefreshNode);
            }

            // The version comes from the station named by connectNo. The valves' own connection
            // numbers are not consulted, here or in the send below.
            byte protocolVersion = deviceListener._DeviceContainer.get(connectNo).getDeviceParaValue().getfVersionCode();
            //1、生成发送包序号
            byte messageSerialNumber = PageUtils.BuildSerialNumber();
            //4、创建打开阀门命令内容对象
            CmdPTCtrlValveReq cmdPTCtrlValveReq = new CmdPTCtrlValveReq(protocolVersion);
            //5、设置报文体
            cmdPTCtrlValveReq.set_StationUniqueCode(connectNo);
            cmdPTCtrlValveReq.setCmd_RequestMessageNo(messageSerialNumber);

            //6、创建命令内容包含的参数
            CmdPTCtrlValveReqPara cmdPTCtrlValveReqPara = null;
            //7、设置命令内容包含的参数
            switch (protocolVersion) {
                case 0x01:
                    cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(AngleValue, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x02:
                    cmdPTCtrlValveReqPara = AngleValue > 0
                            ? new CmdPTCtrlValveReqPara((byte) 0x00, (byte) 0x00, AngleValue, valveNodes)
                            : new CmdPTCtrlValveReqPara(version_code, detailedCode, (short) 0, valveNodes);
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x03:
                    switch (CValveCommandType) {
                        case 0X01:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, (byte) 0, (byte) 0, AngleValue, valveNodes);
                            break;
                        case 0X02: //加脉冲
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, version_code, detailedCode, (short) 0, valveNodes);
                            break;
                    }
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;
                case 0x04:
                case 0x05:
                case 0x06:
                    // For versions 4 to 6 this form sets no control mode or bridge valve and
                    // passes zero At/Bt, unlike the single-valve form. Only command types 0x01 and
                    // 0x02 pick a form.
                    switch (CValveCommandType) {
                        case 0X01:
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, (byte) 0, (byte) 0, AngleValue, valveNodes, (byte) -1, (byte) 0, (byte) 0);
                            break;
                        case 0X02: //加脉冲
                            cmdPTCtrlValveReqPara = new CmdPTCtrlValveReqPara(protocolVersion, CValveCommandType, value, version_code, detailedCode, (short) 0, valveNodes, (byte) -1, (byte) 0, (byte) 0);
                            break;
                    }
                    //生成命令内容
                    cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
                    cmdPTCtrlValveReq.BuildCmdContent();
                    break;

            }

            //2、封装命令内容
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdPTCtrlValveReq.get_CMD_Content(),
                    cmdPTCtrlValveReq.getCmd_ContentJson());

            sendResult = deviceListener.SendMessage(connectNo, messageCMDContentList);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return sendResult;
    }
    /**
     * 刷新单个阀门
     *
     * @return
     */
    public static SendResult RefreshValve(DeviceClientListener deviceListener, VBaseValveNewBean v_valve) {

        SendResult sendResult = new SendResult();

        try {
            if (UserInfoUtils.EnableSendCmd() == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许刷新");
                return sendResult;
            }

            List<CmdPTRefreshValveResNode> valveNodes = new ArrayList<>();
            CmdPTRefreshValveResNode valveRefreshNode = new CmdPTRefreshValveResNode();
            valveRefreshNode.setFValveUniqueCode(v_valve.getFValveMac());
            valveNodes.add(valveRefreshNode);

            // Unlike the control senders, this request takes its version from the bean's
            // FVersionCode, narrowed to a byte, not from the device registered for the connection.
            DebugUtil.debug("基站版本号" + v_valve.getFVersionCode() + "阀门MAC" + v_valve.getFValveMac());
            //1、创建刷新阀门命令内容对象
            CmdPTRefreshValveReq cmdPTRefreshValveReq = new CmdPTRefreshValveReq((byte) v_valve.getFVersionCode());

            //2、设置刷新阀门报文体
            String connectNo = v_valve.getFConnectNo().trim();
            // The station code in the body uses the trimmed connection number, while the send at
            // the end passes the number as stored on the bean.
            cmdPTRefreshValveReq.set_StationUniqueCode(connectNo);
            //生成发送包序号
            byte messageSerialNumber = PageUtils.BuildSerialNumber();
            cmdPTRefreshValveReq.setCmd_RequestMessageNo(messageSerialNumber);
            CmdPTRefreshValveReqPara pTRefreshValveReqPara = new CmdPTRefreshValveReqPara(valveNodes);
            // Refresh mode plays the part control mode plays in OpenValue: mode 0 sends the fixed
            // bridge text 00-00-00-00, and any other mode sends the valve's
            // FBridgeConnectCurrentValve.
            pTRefreshValveReqPara.setfControlMode((byte)v_valve.getFRefreshMode());
            pTRefreshValveReqPara.setfBridgeValve(v_valve.getFRefreshMode() == 0 ? "00-00-00-00" : v_valve.getFBridgeConnectCurrentValve());

            cmdPTRefreshValveReq.SetCmdBodyValue(pTRefreshValveReqPara);
            //3、生成刷新阀门命令内容
            cmdPTRefreshValveReq.BuildCmdContent();
            //4、封装命令内容
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdPTRefreshValveReq.get_CMD_Content(),
                    cmdPTRefreshValveReq.getCmd_ContentJson());
            //5、发送命令
            sendResult = deviceListener.SendMessage(v_valve.getFConnectNo(), messageCMDContentList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return sendResult;
    }

    /**
     * 刷新环境温湿度信息
     *
     * @return
     */
    public static SendResult RefresHumiture(DeviceClientListener deviceListener,
                                            VBaseValveNewBean v_valve
    ) {

        SendResult sendResult = new SendResult();

        try {
            if (UserInfoUtils.EnableSendCmd() == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许刷新");
                return sendResult;
            }

            //1、设置报文内容
            CmdPTQueryHumitureReqPara cmdpara = new CmdPTQueryHumitureReqPara(v_valve.getFValveMac());
            //2、创建查询协议包对象、设置基站参数、生成序号
            CmdPTQueryHumitureReq cmd = new CmdPTQueryHumitureReq();

            String connectNo = v_valve.getFConnectNo();

            cmd.set_StationUniqueCode(connectNo.trim());
            // Takes the next number from the shared counter, as the control commands do, so
            // humiture queries and control commands draw from one sequence.
            cmd.setCmd_RequestMessageNo(BuildSerialNumber());
            cmd.SetCmdBodyValue(cmdpara);
            //3、封装查询协议对象
            cmd.BuildCmdContent();
            //4、生成需要发送的数据
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmd.get_CMD_Content(),
                    cmd.getCmd_ContentJson());
            //5、发送数据
            sendResult = deviceListener.SendMessage(connectNo, messageCMDContentList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return sendResult;
    }

    /**
     * 基站数据上传
     *
     * @return
     */
    public static SendResult ValueUpdate(DeviceClientListener deviceListener,
                                         String connectNo
    ) {

        SendResult sendResult = new SendResult();

        try {
            //1、创建指令内容对象,设置报文内容
            CmdPTValueUpdateReq cmd = new CmdPTValueUpdateReq();
            cmd.set_StationUniqueCode(connectNo);
            //2、生成需要发送的数据
            cmd.BuildCmdContent();

            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmd.get_CMD_Content(),
                    cmd.getCmd_ContentJson());
            //3、发送数据
            sendResult = deviceListener.SendMessage(connectNo, messageCMDContentList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return sendResult;
    }

    /**
     * 自动调压
     *
     * @return
     */
    public static SendResult AutoCtlValve(DeviceClientListener deviceListener,
                                          List<CmdPTRefreshValveResNode> valveNodes,
                                          String connectNo,
                                          byte pulseType,
                                          byte At,
                                          byte Bt
    ) {

        SendResult sendResult = new SendResult();

        try {

            if (UserInfoUtils.EnableSendCmd() == false) {
                sendResult.setSuccess(false);
                sendResult.setTipMessage("游客模式不允许刷新");
                return sendResult;
            }

            // The request is always built as version 4 with command type 3, whatever version the
            // station reports. Value, version and detail bytes and the angle are zero, and
            // pulseType fills the slave position of the ten-field form next to At and Bt.
            byte ctrlType = 0x04;

            byte icontrol = 0x03;//自动调压指令
            // The caller supplies the node list directly, so no MACs are read from beans here. An
            // empty list sends a command with no nodes.
            CmdPTCtrlValveReqPara dataObj = new CmdPTCtrlValveReqPara(
                    ctrlType,
                    icontrol,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (short) 0,
                    valveNodes,
                    pulseType,
                    At,
                    Bt);

            //生成发送包序号
            byte messageSerialNumber = PageUtils.BuildSerialNumber();
            //4、创建打开阀门命令内容对象
            CmdPTCtrlValveReq cmdPTCtrlValveReq = new CmdPTCtrlValveReq((byte) ctrlType);
            //5、设置报文体
            cmdPTCtrlValveReq.set_StationUniqueCode(connectNo);
            cmdPTCtrlValveReq.setCmd_RequestMessageNo(messageSerialNumber);
            //6、创建命令内容包含的参数
            CmdPTCtrlValveReqPara cmdPTCtrlValveReqPara = dataObj;

            //8、生成命令内容
            cmdPTCtrlValveReq.SetCmdBodyValue(cmdPTCtrlValveReqPara);
            // No control mode or bridge valve is set on this body, unlike the single-valve form
            // for versions 4 to 6.
            cmdPTCtrlValveReq.BuildCmdContent();
            //9、封装命令内容
            CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();

            Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdPTCtrlValveReq.get_CMD_Content(),
                    cmdPTCtrlValveReq.getCmd_ContentJson());

            sendResult = deviceListener.SendMessage(connectNo, messageCMDContentList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return sendResult;
    }


    /**
     * 包序号
     */
    private static byte _MessageNo = 0x00;

    /**
     * 生成包序号，跳过 0x7E 和 0x7F
     *
     * @return
     */
    public static byte BuildSerialNumber() {
        // Gives the next packet serial number for every command built here, from one static
        // counter shared by all callers. 0x7E and 0x7F are never returned. Worked sequence: after
        // 0x7C comes 0x7D. The call after that steps 0x7D→0x7E→0x7F, and the final increment
        // overflows the byte to 0x80 (-128). The run continues 0x81 … 0xFF (-1), then 0x01, 0x02
        // and so on.
        if (_MessageNo == (byte) 0xFF) {
            // Reached when the counter holds 0xFF. The (byte) cast in the test matters: plain 0xFF
            // is the int 255, which a byte can never equal, while (byte) 0xFF is -1.
            _MessageNo = 0x01;
        } else {
            if (_MessageNo == 0x7D) {
                _MessageNo++;
            }
            if (_MessageNo == 0x7E) {
                _MessageNo++;
            }

            // 0x00 is never returned: starting from the initial 0 the first call gives 0x01, and
            // the wrap from 0xFF jumps straight to 0x01.
            _MessageNo++;
        }
        return _MessageNo;
    }

    /**
     * 解析阀门角度(发送)
     * 将阀门方向和角度对应转化
     *
     * @param v_valve 阀门
     * @param i_Angle 方向（int 类型）
     * @return
     */
    public static VBaseValveNewBean ParseValveAngle_Send(VBaseValveNewBean v_valve, int i_Angle) {
        //根据控制器类型 ,并且根据阀门类型
        switch (v_valve.getFControlTypeID()) {
            // Writes the in-progress statuses (ending in 1) into the bean, changes it in place and
            // returns it. Control type 1 acts only on multiples of 90, so an angle of 45 leaves
            // the bean untouched.
            case 1:
                if (i_Angle % 90 == 0) {
                    switch (v_valve.getFValveTypeID()) {
                        // Valve type 1 gets only a status; its direction is left as it was.
                        case 1:
                            switch (i_Angle) {
                                case 0:
                                case 360:
                                    v_valve.setFValveCtrlStatus((byte) 0x0B);
                                    break;
                                case 90:
                                    v_valve.setFValveCtrlStatus((byte) 0x15);
                                    break;
                                case 180:
                                    v_valve.setFValveCtrlStatus((byte) 0x1F);
                                    break;
                                case 270:
                                    v_valve.setFValveCtrlStatus((byte) 0x29);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            // The formula sets a direction that the switch below overrides for 0,
                            // 90, 180, 270 and 360. 270 ends as direction 1 with 0x0B, although
                            // the formula gave 4. An angle past 360, such as 450 (450/90 = 5, %4 =
                            // 1, +1 = 2), keeps the formula's direction and the old status.
                            v_valve.setFValveDirection(i_Angle / 90 % 4 + 1);
                            switch (i_Angle) {
                                case 0:
                                case 270:
                                case 360:
                                    v_valve.setFValveDirection((byte) 1);
                                    v_valve.setFValveCtrlStatus((byte) 0x0B);
                                    break;
                                case 90:
                                    v_valve.setFValveDirection((byte) 2);
                                    v_valve.setFValveCtrlStatus((byte) 0x15);
                                    break;
                                case 180:
                                    v_valve.setFValveDirection((byte) 3);
                                    v_valve.setFValveCtrlStatus((byte) 0x1F);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 3:
                            break;
                    }

                }
                break;
            // Control type 2 ignores i_Angle and sets a target from FRangeID, for valve type 2
            // only. Range 2 also looks at the stored large angle: 90 gives direction 2, and any
            // other value gives direction 3.
            case 2:
                switch (v_valve.getFValveTypeID()) {
                    case 1:
                        break;
                    case 2:
                        switch (v_valve.getFRangeID()) {
                            case 0:
                            case 4:
                                v_valve.setFValveDirection((byte) 1);
                                v_valve.setFValveCtrlStatus((byte) 0x0B);
                                break;
                            case 1:
                                v_valve.setFValveDirection((byte) 2);
                                v_valve.setFValveCtrlStatus((byte) 0x15);
                                break;
                            case 2:
                                switch (v_valve.getFValveAngleCurrentLarge()) {
                                    case 90:
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x15);
                                        break;
                                    case 180:
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1F);
                                        break;
                                    default:
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1F);
                                        break;
                                }
                                break;
                            case 3:
                                v_valve.setFValveDirection((byte) 3);
                                v_valve.setFValveCtrlStatus((byte) 0x1F);
                                break;
                        }
                }
                break;
            case 3:
                break;
        }
        return v_valve;
    }

    /**
     * 解析阀门角度
     * 将阀门方向和角度对应转化  (old)
     *
     * @param v_valve     阀门
     * @param value_Angle 方向(int 类型)
     * @return
     */
    public static VBaseValveNewBean ParseValveAngle_Receive_old(VBaseValveNewBean v_valve, int value_Angle) {
        // Maps a received angle to settled statuses (multiples of 10) and writes them into both
        // the control and the before-status fields. For control type 1, multiples of 90 go through
        // angle/90 %4 +1, so 270 gives direction 4. A negative angle such as -90 gives 0 and falls
        // to the unknown status 0x5A.
        switch (v_valve.getFControlTypeID()) {
            case 1:
                if (value_Angle % 90 == 0) {//角度是90的倍数
                    switch (v_valve.getFValveTypeID()) {
                        case 1://反向排气阀
                            v_valve.setFValveDirection(value_Angle / 90 % 4 + 1);
                            switch (v_valve.getFValveDirection()) {
                                case 1:
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    v_valve.setFValveBeforeStatus((byte) 0x0A);
                                    break;
                                case 2:
                                    v_valve.setFValveCtrlStatus((byte) 0x14);
                                    v_valve.setFValveBeforeStatus((byte) 0x14);
                                    break;
                                case 3:
                                    v_valve.setFValveCtrlStatus((byte) 0x1E);
                                    v_valve.setFValveBeforeStatus((byte) 0x1E);
                                    break;
                                case 4:
                                    v_valve.setFValveCtrlStatus((byte) 0x28);
                                    v_valve.setFValveBeforeStatus((byte) 0x1E);
                                    break;
                                default:
                                    v_valve.setFValveCtrlStatus((byte) 0x5A);
                                    v_valve.setFValveBeforeStatus((byte) 0x5A);
                                    break;
                            }
                            break;
                        case 2://正向排气阀
                            v_valve.setFValveDirection(value_Angle / 90 % 4 + 1);
                            switch (value_Angle) {
                                case 0:
                                case 360:
                                    v_valve.setFValveDirection((byte) 1);
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    v_valve.setFValveBeforeStatus((byte) 0x0A);
                                    break;
                                case 90:
                                    v_valve.setFValveDirection((byte) 2);
                                    v_valve.setFValveCtrlStatus((byte) 0x14);
                                    v_valve.setFValveBeforeStatus((byte) 0x14);
                                    break;
                                case 180:
                                    v_valve.setFValveDirection((byte) 3);
                                    v_valve.setFValveCtrlStatus((byte) 0x1E);
                                    v_valve.setFValveBeforeStatus((byte) 0x1E);
                                    break;
                                case 270:
                                    v_valve.setFValveDirection((byte) 4);
                                    v_valve.setFValveCtrlStatus((byte) 0x28);
                                    v_valve.setFValveBeforeStatus((byte) 0x28);
                                    break;
                                default:
                                    v_valve.setFValveCtrlStatus((byte) 0x5A);
                                    v_valve.setFValveBeforeStatus((byte) 0x5A);
                                    break;
                            }
                            break;
                    }
                } else {
                    // Angles off the 90-degree grid are bucketed. Valve type 1 maps (0, 90] to
                    // direction 2 and everything else to 4, so 45 gives 2 and 135 gives 4. Type 2
                    // maps (0, 90] to 2 and the rest to 3. Type 3 sends any such angle to 2.
                    switch (v_valve.getFValveTypeID()) {
                        case 1://反向排气阀
                            switch (value_Angle) {
                                case 0:
                                case 360:
                                    v_valve.setFValveDirection((byte) 1);
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    break;
                                case 180:
                                    v_valve.setFValveDirection((byte) 3);
                                    v_valve.setFValveCtrlStatus((byte) 0x1E);
                                    break;
                                default:
                                    if (value_Angle > 0 && value_Angle <= 90) {
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x14);
                                        v_valve.setFValveBeforeStatus((byte) 0x14);
                                    } else {
                                        v_valve.setFValveDirection((byte) 4);
                                        v_valve.setFValveCtrlStatus((byte) 0x28);
                                        v_valve.setFValveBeforeStatus((byte) 0x28);
                                    }
                                    break;
                            }
                            break;
                        case 2://正向排气阀
                            switch (value_Angle) {
                                case 0:
                                case 360:
                                    v_valve.setFValveDirection((byte) 1);
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    v_valve.setFValveBeforeStatus((byte) 0x0A);
                                    break;
                                default:
                                    if (value_Angle > 0 && value_Angle <= 90) {
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x14);
                                        v_valve.setFValveBeforeStatus((byte) 0x14);
                                    } else {
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1E);
                                        v_valve.setFValveBeforeStatus((byte) 0x1E);
                                    }
                                    break;
                            }
                            break;
                        case 3://双向排气阀
                            switch (value_Angle) {
                                case 0:
                                case 360:
                                    v_valve.setFValveDirection((byte) 1);
                                    v_valve.setFValveCtrlStatus((byte) 0x0A);
                                    v_valve.setFValveBeforeStatus((byte) 0x0A);
                                    break;
                                default:
                                    v_valve.setFValveDirection((byte) 2);
                                    v_valve.setFValveCtrlStatus((byte) 0x14);
                                    v_valve.setFValveBeforeStatus((byte) 0x14);
                                    break;
                            }
                            break;
                    }
                }
                break;
            // Control type 2 reads FRangeID instead of the angle. Only valve type 2 is mapped, and
            // an unlisted range ID ends as direction 5 with status 0x5A.
            case 2:
                switch (v_valve.getFValveTypeID()) {
                    case 1:
                        break;
                    case 2:
                        switch (v_valve.getFRangeID()) {
                            case 0:
                            case 4:
                                v_valve.setFValveDirection((byte) 1);
                                v_valve.setFValveCtrlStatus((byte) 0x0A);
                                v_valve.setFValveBeforeStatus((byte) 0x0A);
                                break;
                            case 1:
                                v_valve.setFValveDirection((byte) 2);
                                v_valve.setFValveCtrlStatus((byte) 0x14);
                                v_valve.setFValveBeforeStatus((byte) 0x14);
                                break;
                            case 2:
                            case 3:
                                v_valve.setFValveDirection((byte) 3);
                                v_valve.setFValveCtrlStatus((byte) 0x1E);
                                v_valve.setFValveBeforeStatus((byte) 0x1E);
                                break;
                            default:
                                v_valve.setFValveDirection((byte) 5);
                                v_valve.setFValveCtrlStatus((byte) 0x5A);
                                v_valve.setFValveBeforeStatus((byte) 0x5A);
                                break;
                        }
                        break;
                    case 3:
                        break;
                }
                break;
            case 3:
                break;
        }
        return v_valve;
    }

    /**
     * 解析阀门角度
     * 将阀门方向和角度对应转化
     *
     * @param v_valve     阀门
     * @param value_Angle 方向(int 类型)
     * @return
     */
    public static VBaseValveNewBean ParseValveAngle_Receive(VBaseValveNewBean v_valve, int value_Angle) {
        /**
         * 0x0A 待机
         * 0x14 正向开
         * 0x1E 反向开
         * 0x28 反向排气
         * 0x5a 未知
         */
        v_valve.setFValveCtrlStatus((byte) 0x0A);
        // Both statuses start at standby, so any branch below that writes nothing, such as valve
        // type 3 or an unlisted range ID, leaves standby rather than an earlier in-progress
        // status. The direction is not reset.
        v_valve.setFValveBeforeStatus((byte) 0x0A);
        switch (v_valve.getFControlTypeID()) {
            case 1: //电动阀
                // The received angle is stored as FValveAngleCurrentLarge, the field the
                // control-type-2 branches here and in ParseValveAngle_Send read.
                v_valve.setFValveAngleCurrentLarge(value_Angle);
                switch (v_valve.getFValveTypeID()) {
                    case 1://反向排气阀
                        // Worked values: 135 gives 135/90 = 1, %4 = 1, +1 = 2, so 0x14. 300 gives
                        // 3 +1 = 4, so 0x28. 360 gives 4 %4 = 0, +1 = 1, which is standby. Every
                        // angle from 0 to 89 is direction 1.
                        v_valve.setFValveDirection(value_Angle / 90 % 4 + 1);
                        switch (v_valve.getFValveDirection()) {
                            case 1:   //待机
                                v_valve.setFValveCtrlStatus((byte) 0x0A);
                                v_valve.setFValveBeforeStatus((byte) 0x0A);
                                break;
                            case 2: //正向开
                                v_valve.setFValveCtrlStatus((byte) 0x14);
                                v_valve.setFValveBeforeStatus((byte) 0x14);
                                break;
                            case 3: //反向开
                                v_valve.setFValveCtrlStatus((byte) 0x1E);
                                v_valve.setFValveBeforeStatus((byte) 0x1E);
                                break;
                            case 4: //反向排气
                                v_valve.setFValveCtrlStatus((byte) 0x28);
                                v_valve.setFValveBeforeStatus((byte) 0x28);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2://正向排气阀
                        v_valve.setFValveDirection(value_Angle / 90 % 4 + 1);
                        switch (v_valve.getFValveDirection()) {
                            case 1: //待机
                                v_valve.setFValveCtrlStatus((byte) 0x0A);
                                v_valve.setFValveBeforeStatus((byte) 0x0A);
                                break;
                            case 2://正向开
                                v_valve.setFValveCtrlStatus((byte) 0x14);
                                v_valve.setFValveBeforeStatus((byte) 0x14);
                                break;
                            case 3://反向开
                                v_valve.setFValveCtrlStatus((byte) 0x1E);
                                v_valve.setFValveBeforeStatus((byte) 0x1E);
                                break;
                            case 4:
                                v_valve.setFValveCtrlStatus((byte) 0x28); //反向排气
                                v_valve.setFValveBeforeStatus((byte) 0x28);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3: //双向排气阀
                        break;
                }
                break;
            case 2: //通电阀
                // Control type 2 ignores value_Angle and uses FRangeID together with the angle
                // stored earlier in FValveAngleCurrentLarge.
                switch (v_valve.getFValveTypeID()) {
                    case 1://反向排气阀
                        // For valve type 1, ranges 0 and 5 set only the control status, so the
                        // before status stays at standby. Range IDs such as 1 and 4 are not
                        // listed; they keep the standby defaults and leave the direction
                        // unchanged.
                        switch (v_valve.getFRangeID()) {
                            case 0: //待机
                                v_valve.setFValveDirection((byte) 1);
                                v_valve.setFValveCtrlStatus((byte) 0x0A); //待机
                                break;
                            case 5: //未知
                                v_valve.setFValveDirection((byte) 6);
                                v_valve.setFValveCtrlStatus((byte) 0x5A);
                                break;
                            case 2:
                                DebugUtil.debug("阀门ID"+v_valve.getFValveMac()+"角度"+v_valve.getFValveAngleCurrentLarge());
                                switch (v_valve.getFValveAngleCurrentLarge()) {
                                    case 90:
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x14); //正向开
                                        v_valve.setFValveBeforeStatus((byte) 0x14);
                                        break;
                                    case 180:
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1E); //反向开
                                        v_valve.setFValveBeforeStatus((byte) 0x1E);
                                        break;
                                    default://正向开
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x14);
                                        v_valve.setFValveBeforeStatus((byte) 0x14);
                                        break;

                                }
                                break;
                            case 3:
                                // Range 3 gives direction 3 only for a stored angle of exactly
                                // 180. Any other angle, including 0, gives reverse exhaust
                                // (direction 4, 0x28).
                                switch (v_valve.getFValveAngleCurrentLarge()) {
                                    case 180:
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1E); //反向开
                                        v_valve.setFValveBeforeStatus((byte) 0x1E);
                                        break;
                                    case 270:
                                        v_valve.setFValveDirection((byte) 4);
                                        v_valve.setFValveCtrlStatus((byte) 0x28); //反向排气
                                        v_valve.setFValveBeforeStatus((byte) 0x28);
                                        break;
                                    default://反向排气
                                        v_valve.setFValveDirection((byte) 4);
                                        v_valve.setFValveCtrlStatus((byte) 0x28);
                                        v_valve.setFValveBeforeStatus((byte) 0x28);
                                        break;
                                }
                                break;
                        }
                        break;
                    case 2:  //正向排气阀
                        // Valve type 2 maps every range ID. An unlisted one falls to direction 6
                        // and 0x5A, the same as range 5.
                        switch (v_valve.getFRangeID()) {
                            case 0: //待机
                            case 4:
                                v_valve.setFValveDirection((byte) 1);
                                v_valve.setFValveCtrlStatus((byte) 0x0A); //待机
                                v_valve.setFValveBeforeStatus((byte) 0x0A);
                                break;
                            case 1://正向开
                                v_valve.setFValveDirection((byte) 2);
                                v_valve.setFValveCtrlStatus((byte) 0x14);
                                v_valve.setFValveBeforeStatus((byte) 0x14);
                                break;
                            case 2://2则代表阀门已开启
                                switch (v_valve.getFValveAngleCurrentLarge()) {
                                    case 90:
                                        v_valve.setFValveDirection((byte) 2);
                                        v_valve.setFValveCtrlStatus((byte) 0x14); //正向开
                                        v_valve.setFValveBeforeStatus((byte) 0x14);
                                        break;
                                    case 180:
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1E); //反向开
                                        v_valve.setFValveBeforeStatus((byte) 0x1E);
                                        break;
                                    default://反向开
                                        v_valve.setFValveDirection((byte) 3);
                                        v_valve.setFValveCtrlStatus((byte) 0x1E);
                                        v_valve.setFValveBeforeStatus((byte) 0x1E);
                                        break;
                                }
                                break;
                            case 3: //反向开
                                v_valve.setFValveDirection((byte) 3);
                                v_valve.setFValveCtrlStatus((byte) 0x1E);
                                v_valve.setFValveBeforeStatus((byte) 0x1E);
                                break;
                            case 5:
                                v_valve.setFValveDirection((byte) 6);
                                v_valve.setFValveCtrlStatus((byte) 0x5A);
                                v_valve.setFValveBeforeStatus((byte) 0x5A);
                                break;
                            default://未知
                                v_valve.setFValveDirection((byte) 6);
                                v_valve.setFValveCtrlStatus((byte) 0x5A);
                                v_valve.setFValveBeforeStatus((byte) 0x5A);
                                break;
                        }
                        break;
                    case 3:
                        break;
                }
                break;
            case 3:
                break;
        }
        // The angle-based result then goes through parseErrorCode with the user's configuration,
        // which can override direction and statuses to unknown, so this call has to come last.
        return parseErrorCode(UserInfoUtils.getUserLanfConfig(), v_valve);
    }


    /**
     * Returns the text with fault names removed when the matching configuration parameter is 0:
     * parameter 3 drops the small-Hall fault, 2 both pressure faults and 4 the large-Hall fault. A
     * parameter that is read must parse as an int, or NumberFormatException reaches the caller.
     * Example: "A、小霍尔故障、B" with parameter 3 "0" gives "A、B".
     */
    public static String ErrorCode(VBaseUserLandConfigBean cof, String ErrorCode) {
        List<String> errorCodes = Arrays.asList(ErrorCode.split("、"));
        // Arrays.asList gives a fixed-size view whose remove throws UnsupportedOperationException,
        // so the parts are copied into an ArrayList first.
        List<String> errorCodes_NEW = new ArrayList<String>(errorCodes);
        if (errorCodes_NEW.contains("小霍尔故障") && Integer.parseInt(cof.getFParameter_3()) == 0) {
            // remove(Object) deletes only the first occurrence, so a name listed twice leaves one
            // copy behind.
            errorCodes_NEW.remove("小霍尔故障");
        }

        if (Integer.parseInt(cof.getFParameter_2()) == 0) {
            if (errorCodes_NEW.contains("压力1故障_左侧")) {
                errorCodes_NEW.remove("压力1故障_左侧");
            }

            if (errorCodes_NEW.contains("压力2故障_右侧")) {
                errorCodes_NEW.remove("压力2故障_右侧");
            }
        }

        if (Integer.parseInt(cof.getFParameter_4()) == 0) {
            if (errorCodes_NEW.contains("大霍尔故障")) {
                errorCodes_NEW.remove("大霍尔故障");
            }
            if (errorCodes_NEW.contains("大霍尔故障")) {
                errorCodes_NEW.remove("大霍尔故障");
            }
        }


        // Joins with the same 、 separator used for splitting. An empty input splits into one empty
        // string and joins back into an empty string.
        String newErrorCodes = Joiner.on("、").join(errorCodes_NEW);
        return newErrorCodes;
    }


    /**
     * Works like ErrorCode, but a name is dropped only when its parameter is 0 and its bit is set
     * in FErrorCodeByte: 0x10 for the auto-pressure-exit fault (parameter 3), 0x100 or 0x200 for
     * the pressure faults (parameter 2), and 0x08 for the large-Hall fault (parameter 4). It then
     * writes the text back and sets FIsWarning.
     */
    public static VBaseValveNewBean parseErrorCode(VBaseUserLandConfigBean cof, VBaseValveNewBean v_valve) {
        List<String> errorCodes = Arrays.asList(v_valve.getFErrorCode().split("、"));
        List<String> errorCodes_NEW = new ArrayList<String>(errorCodes);

        //是否显示自动调压
        if (Integer.parseInt(cof.getFParameter_3()) == 0 && (v_valve.getFErrorCodeByte() & (16)) == 0x10) {
            if (errorCodes_NEW.contains("压力故障退出自动调压")) {
                errorCodes_NEW.remove("压力故障退出自动调压");
            }
        }

        // Example: parameter 2 "0" with error value 0x200 removes both pressure names, although
        // only one of the two bits is set.
        if (Integer.parseInt(cof.getFParameter_2()) == 0 && ((v_valve.getFErrorCodeByte() & (256)) == 0x100
                || (v_valve.getFErrorCodeByte() & (512)) == 0x200)) {
            if (errorCodes_NEW.contains("压力1故障_左侧")) {
                errorCodes_NEW.remove("压力1故障_左侧");
            }

            if (errorCodes_NEW.contains("压力2故障_右侧")) {
                errorCodes_NEW.remove("压力2故障_右侧");
            }
        }

        if (Integer.parseInt(cof.getFParameter_4()) == 0 && (v_valve.getFErrorCodeByte() & (8)) == 0x8) {
            if (errorCodes_NEW.contains("大霍尔故障")) {
                errorCodes_NEW.remove("大霍尔故障");
            }
        }
        String newErrorCodes = Joiner.on("、").join(errorCodes_NEW);
        // FIsWarning follows the filtered text. A valve whose only fault was filtered out, such as
        // a lone 大霍尔故障, reads 0, and getImageError then shows the normal icon.
        if (!newErrorCodes.isEmpty()) {
            v_valve.setFIsWarning(1);
        } else {
            v_valve.setFIsWarning(0);
        }

        v_valve.setFErrorCode(newErrorCodes);


        // Tested on the filtered text. 水阀离线 (water valve offline) or either network-delay entry
        // forces direction 6 and status 0x5A, overriding what the angle parsers set; isOpenValve
        // then refuses control because the status is 90.
        if (v_valve.getFErrorCode().contains("水阀离线") || v_valve.getFErrorCode().contains("刷新网络延迟") || v_valve.getFErrorCode().contains("控制网络延迟")) {
            v_valve.setFValveDirection((byte) 6);
            v_valve.setFValveCtrlStatus((byte) 0x5A);
            v_valve.setFValveBeforeStatus((byte) 0x5A);
        }
        return v_valve;
    }


    /**
     * 去掉霍尔与压力故障后写回阀门故障信息
     */
    public static VBaseValveNewBean ParseValveErrorCode(VBaseValveNewBean v_valve, VBaseUserLandConfigBean cof, String ErrorCode) {
        // Removes the small-Hall and both pressure names whatever the configuration holds. Unlike
        // parseErrorCode, it does not recompute FIsWarning.
        List<String> errorCodes = Arrays.asList(ErrorCode.split("、"));
        List<String> errorCodes_NEW = new ArrayList<String>(errorCodes);
        if (errorCodes_NEW.contains("小霍尔故障")) {
            errorCodes_NEW.remove("小霍尔故障");
        }
        if (errorCodes_NEW.contains("压力1故障_左侧")) {
            errorCodes_NEW.remove("压力1故障_左侧");
        }
        if (errorCodes_NEW.contains("压力2故障_右侧")) {
            errorCodes_NEW.remove("压力2故障_右侧");
        }
        // The joined text replaces the bean's previous error text, and the same bean is returned
        // for chaining.
        v_valve.setFErrorCode(Joiner.on("、").join(errorCodes_NEW));
        return v_valve;
    }


    /**
     * Copies both pressure readings onto the bean unchanged and returns the same bean.
     */
    public static VBaseValveNewBean ParseValvePressure(VBaseValveNewBean v_valve, int fPressure_left, int fPressure_right) {
        v_valve.setFPressureLeft(fPressure_left);
        v_valve.setFPressureRight(fPressure_right);
        return v_valve;
    }

    /**
     * 用来获取阀门图片
     *
     * @param v_valve
     * @return
     */
    public static int getImageError(VBaseValveNewBean v_valve) {
        //判断是否有故障
        int errorCode = v_valve.getFIsWarning();
        //默认为正常状态
        int imageId = R.drawable.icon_valve_normal;
        // FIsWarning, set by parseErrorCode, decides first: 0 means the normal icon whatever the
        // error bits hold.
        if (errorCode == 0) {
            return imageId;
        } else {
            Log.i("com.telvavio.dgmis", "getImageError: 是否显示故障：" + v_valve.getFIsWarning() + "故障" + v_valve.getFErrorCode());
            //判断是什么故障
            if ((v_valve.getFErrorCodeByte() & (0x01)) == 0x01) {//离线
                // Bit 0x01 is the same offline bit isOpenValve tests. It picks its own icon, and
                // any other warning gets the general fault icon.
                return R.drawable.icon_person_xxyj;
            }

        }
        return R.drawable.icon_fault;

    }

    /**
     * Forwards root and flag to notification on each open activity that extends
     * BaseInformActivity, in the order AppManager lists them. Other activities are skipped.
     */
    public static void sendData(String root, int flag) {
        List<Activity> activityList = AppManager.getActivities();
        for (Activity active : activityList) {
            if (active instanceof BaseInformActivity) {

                ((BaseInformActivity) active).notification(root, flag);
            }
        }
    }


    /**
     * Sends a station-settings command with three WORD items, each set to 1: two upload intervals
     * and the environment-upload switch. It has no guest-mode check and no try/catch, so
     * exceptions reach the caller.
     */
    public static SendResult StationSetting(String connectNo, DeviceClientListener deviceListener) {
        CmdSTSetting cmdSTSetting = new CmdSTSetting();
        cmdSTSetting.set_StationUniqueCode(connectNo);
        // A fixed request number is used instead of BuildSerialNumber, so this command leaves the
        // shared counter unchanged.
        byte messageSerialNumber = 0x31;
        cmdSTSetting.setCmd_RequestMessageNo(messageSerialNumber);

        List<CmdSTSettingParaItem> paraItems = new ArrayList<CmdSTSettingParaItem>();
        //上报间隔
        CmdSTSettingParaItem cmdSTSettingParaItem = new CmdSTSettingParaItem();
        cmdSTSettingParaItem.setParaItem(Enum_STParaItem.AutoUploadEnvironDataInterval);
        cmdSTSettingParaItem.setParaType(Enum_ParaType.WORD);
        cmdSTSettingParaItem.setParaValue(1);
        // The hex form is derived from the type and value set just above, so those two must be set
        // before it.
        cmdSTSettingParaItem.setParaHexValue(ConvertUtils.GetHEXValueByParaType(cmdSTSettingParaItem.getParaType(), cmdSTSettingParaItem.getParaValue()));
        paraItems.add(cmdSTSettingParaItem);
        //上报间隔2
        CmdSTSettingParaItem cmdSTSettingParaItem1 = new CmdSTSettingParaItem();
        cmdSTSettingParaItem1.setParaItem(Enum_STParaItem.NonWorkStateAutoUploadEnvironDataInterval);
        cmdSTSettingParaItem1.setParaType(Enum_ParaType.WORD);
        cmdSTSettingParaItem1.setParaValue(1);
        cmdSTSettingParaItem1.setParaHexValue(ConvertUtils.GetHEXValueByParaType(cmdSTSettingParaItem1.getParaType(), cmdSTSettingParaItem1.getParaValue()));
        paraItems.add(cmdSTSettingParaItem1);
        //是否上报环境信息
        CmdSTSettingParaItem cmdSTSettingParaItem2 = new CmdSTSettingParaItem();
        cmdSTSettingParaItem2.setParaItem(Enum_STParaItem.AutoUploadEnvironData);
        cmdSTSettingParaItem2.setParaType(Enum_ParaType.WORD);
        cmdSTSettingParaItem2.setParaValue(1);
        cmdSTSettingParaItem2.setParaHexValue(ConvertUtils.GetHEXValueByParaType(cmdSTSettingParaItem2.getParaType(), cmdSTSettingParaItem2.getParaValue()));
        paraItems.add(cmdSTSettingParaItem2);

        // The items are sent in the order they were added: the working interval, the non-working
        // interval, then the upload switch.
        CmdSTSettingPara cmdSTSettingPara = new CmdSTSettingPara(paraItems);
        cmdSTSetting.SetCmdBodyValue(cmdSTSettingPara);
        cmdSTSetting.BuildCmdContent();

        CmdContentBuilder cmdContentBuilder = new CmdContentBuilder();
        Map<String, String> messageCMDContentList = cmdContentBuilder.Build(cmdSTSetting.get_CMD_Content(),
                cmdSTSetting.getCmd_ContentJson());
        return deviceListener.SendMessage(connectNo, messageCMDContentList);
    }
}
