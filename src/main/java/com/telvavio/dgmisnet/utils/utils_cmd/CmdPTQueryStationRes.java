/*
 * Decodes a station's reply to the parameter query into item/value nodes and a readable remark.
 * Both build methods are empty, so the class does its work only in ParseCmdContent. After the base
 * class fills Cmd_Body_Byte, the body is read as a response message number, a response message ID,
 * a count byte, and then that many entries, each made of an item code, a length byte and the value
 * bytes. A value is decoded as GBK text for the three host items or when its type is STRING, and
 * as a BCD number otherwise. The nodes, together with the response ID and number, form the
 * CmdPTQueryStationResPara body value.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryStationResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryStationResNode;
import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.List;

// 基站向平台返回查询基站参数
public class CmdPTQueryStationRes extends CmdBase<CmdPTQueryStationResPara> {

    /**
     * 基站向平台返回查询基站参数
     */
    public CmdPTQueryStationRes(String params) {
        super(params);
    }


    /**
     * 设置命令主体的内容值
     *
     * @param cmdBodyValue 实体类
     */
    @Override
    public void SetCmdBodyValue(CmdPTQueryStationResPara cmdBodyValue) {
        super.SetCmdBodyValue(cmdBodyValue);
    }

    /**
     * These are empty, so building this command adds no body or title of its own.
     */
    @Override
    protected void BuildCmdBody() {
    }

    @Override
    protected void BuildCmdTitle() {
    }


    /**
     * 解析命令内容
     */
    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // Byte 0 is stored as the response message number and byte 1 as the response message ID,
        // with the number first.
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        // The count byte is signed, so a value above 127 gives a negative count and no entries.
        byte paramCount = Cmd_Body_Byte[2];
        int resIndex = 3;
        List<CmdPTQueryStationResNode> lstValveParaRes = new ArrayList<>();
        for (int i = 0; i < paramCount; i++) {
            // An entry needs at least its item byte and its length byte. If fewer than two bytes
            // remain, the loop stops and keeps the entries already read.
            if (resIndex + 1 >= Cmd_Body_Byte.length) {
                break;
            }
            CmdPTQueryStationResNode paraNode = new CmdPTQueryStationResNode();
            paraNode.setParaItem(Enum_STParaItem.getParaItemPara(Cmd_Body_Byte[resIndex]));

            resIndex++;
            byte paramLen = Cmd_Body_Byte[resIndex];
            resIndex++;
            // A negative length (a raw byte above 127), or a length larger than the bytes left,
            // stops parsing before the copy. For example, with 10 bytes and resIndex at 8, a
            // length of 3 exceeds the 2 bytes left, so that entry is dropped instead of throwing.
            if (paramLen < 0 || paramLen > Cmd_Body_Byte.length - resIndex) {
                break;
            }
            byte[] paramByte = new byte[paramLen];
            System.arraycopy(Cmd_Body_Byte, resIndex, paramByte, 0, paramLen);
            // The value type comes from the length byte; the server addresses are always text.
            Enum_ParaType paraType = Enum_ParaType.Enum_ParaTypeType(paramLen);
            // Host items are always treated as text, whatever type their length selects.
            if (paraNode.getParaItem() == Enum_STParaItem.ServiceHost || paraNode.getParaItem() == Enum_STParaItem.ViceServiceHost
                    || paraNode.getParaItem() == Enum_STParaItem.LogServiceHost) {
                paraType = Enum_ParaType.STRING;
            }
            switch (paraType) {
                case STRING: {
                    paraNode.setParaHexValue(CMDUtils.DecodeByGBK(paramByte));
                    break;
                }
                default:
                    // Every type other than STRING is decoded as BCD and stored as its decimal
                    // text, so each node's value is always a String.
                    paraNode.setParaHexValue(String.valueOf(CMDUtils.BCDToInt10(paramByte)));
                    break;
            }
            // Moving past the value puts resIndex on the next entry's item byte. A node is added
            // only after its full value has been read.
            resIndex += paramLen;
            lstValveParaRes.add(paraNode);

        }

        // The response ID and number read from bytes 0 and 1 are stored with the nodes.
        CmdPTQueryStationResPara ParaRes = new CmdPTQueryStationResPara(lstValveParaRes, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
        SetCmdBodyValue(ParaRes);
        // Unlike the request's remark, each label here is followed by the decoded value and a
        // closing bracket, and the text starts with a space. A null item makes the switch throw
        // NullPointerException.
        String strParaVal = " ";
        for (CmdPTQueryStationResNode param : ParaRes.getParaItemList()) {
            switch (param.getParaItem()) {

                case HeartbeatInterval:
                    strParaVal += "基站心跳发送间隔，单位为秒（s）：【";
                    break;
                case AutoUploadEnvironData:
                    strParaVal += "基站是否自动汇报环境数据：【";
                    break;
                case AutoUploadEnvironDataInterval:
                    strParaVal += "水阀工作状态时，定时刷新的时间间隔，单位秒（s）：【";
                    break;
                case NonWorkStateAutoUploadEnvironDataInterval:
                    strParaVal += "水阀非工作状态，定时刷新的时间间隔，单位秒（s）：【";
                    break;
                case ServiceHost:
                    strParaVal += "主服务器地址，IP或域名：【";
                    break;
                case ServiceTcpPort:
                    strParaVal += "服务器TCP 端口：【";
                    break;
                case ServiceUdpPort:
                    strParaVal += "服务器UDP端口：【";
                    break;
                case CommunicationMode:
                    strParaVal += "通信方式，0为TCP，1为UDP ：【";
                    break;
                case ViceServiceHost:
                    strParaVal += "副服务器地址，IP或域名：【";
                    break;
                case ViceServiceTcpPort:
                    strParaVal += "副服务器TCP 端口：【";
                    break;
                case ViceServiceUdpPort:
                    strParaVal += "副服务器UDP端口：【";
                    break;
                case ViceCommunicationMode:
                    strParaVal += "副通信方式，0为TCP，1为UDP ：【";
                    break;
                case TcpResponseTimeout:
                    strParaVal += "TCP消息应答超时时间，单位为秒（s）：【";
                    break;
                case TcpResponseTimeoutRetry:
                    strParaVal += "TCP消息重传次数：【";
                    break;
                case UdpResponseTimeout:
                    strParaVal += "UDP消息应答超时时间，单位为秒（s）：【";
                    break;
                case UdpResponseTimeoutRetry:
                    strParaVal += "UDP消息重传次数：【";
                    break;
                case LogServiceHost:
                    strParaVal += "日志服务器地址，IP或域名：【";
                    break;
                case LogServiceTcpPort:
                    strParaVal += "TCP服务端口：【";
                    break;
                case LogServiceUdpPort:
                    strParaVal += "UDP服务端口：【";
                    break;
                case LogCommunicationMode:
                    strParaVal += "日志服务通信方式，0为TCP，1为UDP：【";
                    break;
                default:
                    break;
            }
            strParaVal += param.getParaHexValue() + "】";
            strParaVal += " ";

        }
        // The remark prints the request message ID and number getters, not the response values
        // read from the body.
        set_CMD_Remark("5.6  查询基站参数应答 0x04（【消息ID："
                + ExtensionMethod.ToHexString(getCmd_RequestMessageID())
                + "】  消息流水号：【" + ExtensionMethod.ToHexString(getCmd_RequestMessageNo())
                + "】  参数个数：【" + ParaRes.getParaItemCount() + "】  平台向基站【" + get_StationUniqueCode() + "】发送设置基站参数（" + strParaVal + ")");

    }
}
