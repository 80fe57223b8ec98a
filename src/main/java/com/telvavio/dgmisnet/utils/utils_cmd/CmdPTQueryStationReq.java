/*
 * Builds and parses the platform's request that asks a station for a chosen list of its
 * parameters. The body is one count byte followed by one item-code byte per requested parameter.
 * Both BuildCmdBody and BuildCmdTitle therefore read the count from the CmdPTQueryStationReqPara
 * held in _cmdBodyValue. BuildCmdContent renders the body, title, check code and frame in that
 * order. ParseCmdContent reverses the body layout into a list of nodes, stores that list as the
 * new body value and writes a readable remark that names each requested item.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryStationReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryStationResNode;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.List;

// 平台向基站发送查询基站参数
public class CmdPTQueryStationReq extends CmdBase<CmdPTQueryStationReqPara> {
    public CmdPTQueryStationReq() {
        super();
        setCmd_RequestMessageID((byte) 0x84);

    }


    public CmdPTQueryStationReq(String param_StationUniqueCode)
    {
        super(param_StationUniqueCode);
    }

    /// <summary>
    /// 设置命令主体的内容值
    /// </summary>
    /// <param name="cmdBodyValue">命令主体值</param>
    @Override
    public void SetCmdBodyValue(CmdPTQueryStationReqPara cmdBodyValue) {
        super.SetCmdBodyValue(cmdBodyValue);
    }

    ///  <summary>
    /// 构建命令标题
    ///  </summary>
    @Override
    protected void BuildCmdTitle() {
        Cmd_BodyLength = 0;
        // The length is one byte for the count plus one byte per item, so three items give a
        // length of 4.
        Cmd_BodyLength += 1;
        Cmd_BodyLength += _cmdBodyValue.getParaItemCount();
        Cmd_BodyPro = (String.format("%s", ConvertUtils.ShortToHEX_BE((short) Cmd_BodyLength)));
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()),
                Cmd_BodyPro,
                CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }

    /**
     * 构建里面内容
     */
    @Override
    protected void BuildCmdBody() {
        Cmd_Body = "";
        // The count byte and the title length both come from getParaItemCount, while the loop
        // walks the list. The count must match the list size for the declared length to match the
        // bytes written.
        Cmd_Body += (String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getParaItemCount())));
        for (CmdPTQueryStationResNode paramItem : _cmdBodyValue.getParaItemList()) {
            Cmd_Body += " ";
            // Each item code comes from the enum's getParaItem value on the node and is written in
            // list order, separated by single spaces.
            Cmd_Body += (String.format("%s", ConvertUtils.IntToHEX(paramItem.getParaItem().getParaItem())));
        }
    }

    /// <summary>  
    /// 构建命令内容 并都包含校验
    /// </summary>

    @Override
    public void BuildCmdContent() {
        // The body is built before the title, and the check code is built only after both are set.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();

    }

    /// <summary>
    /// 解析命令内容
    /// </summary>
    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // The count byte is signed, so a value above 127 reads as negative and the loop adds no
        // items. An empty body throws on this index.
        byte paramCount = Cmd_Body_Byte[0];
        int resIndex = 1;
        List<CmdPTQueryStationResNode> lstValveParaRes = new ArrayList<>();
        // The loop stops at the declared count or at the end of the body, whichever comes first.
        // With a count of 5 but only 3 item bytes, for example, it yields 3 nodes without
        // throwing.
        for (int i = 0; i < paramCount && resIndex < Cmd_Body_Byte.length; i++) {
            CmdPTQueryStationResNode paraNode = new CmdPTQueryStationResNode();
            // Each raw byte is mapped back to its item enum through getParaItemPara.
            paraNode.setParaItem(Enum_STParaItem.getParaItemPara(Cmd_Body_Byte[resIndex]));
            lstValveParaRes.add(paraNode);
            resIndex++;
        }
        CmdPTQueryStationReqPara ParaRes = new CmdPTQueryStationReqPara(lstValveParaRes);
        // The parsed nodes become the body value before the remark is built from them.
        SetCmdBodyValue(ParaRes);

        String strParaVal = "";
        for (CmdPTQueryStationResNode param : ParaRes.getParaItemList()) {
            // Each known item appends its label with its code in brackets and then a space, while
            // an item with no matching case adds only the space. A null item makes the switch
            // throw NullPointerException.
            switch (param.getParaItem()) {

                case HeartbeatInterval:
                    strParaVal += "基站心跳发送间隔，单位为秒（s）【0x01】";
                    break;
                case AutoUploadEnvironData:
                    strParaVal += "基站是否自动汇报环境数据 【0x02】";
                    break;
                case AutoUploadEnvironDataInterval:
                    strParaVal += "水阀工作状态时，定时刷新的时间间隔，单位秒（s）【0x03】";
                    break;
                case NonWorkStateAutoUploadEnvironDataInterval:
                    strParaVal += "水阀非工作状态，定时刷新的时间间隔，单位秒（s）：【0x04】";
                    break;
                case ServiceHost:
                    strParaVal += "主服务器地址，IP或域名：【0x05】";
                    break;
                case ServiceTcpPort:
                    strParaVal += "服务器TCP 端口：【0x06】";
                    break;
                case ServiceUdpPort:
                    strParaVal += "服务器UDP端口：【0x07】";
                    break;
                case CommunicationMode:
                    strParaVal += "通信方式，0为TCP，1为UDP ：【0x08】";
                    break;
                case ViceServiceHost:
                    strParaVal += "主服务器地址，IP或域名：【0x09】";
                    break;
                case ViceServiceTcpPort:
                    strParaVal += "服务器TCP 端口：【0x0A】";
                    break;
                case ViceServiceUdpPort:
                    strParaVal += "服务器UDP端口：【0x0B】";
                    break;
                case ViceCommunicationMode:
                    strParaVal += "通信方式，0为TCP，1为UDP ：【0x0C】";
                    break;
                case TcpResponseTimeout:
                    strParaVal += "TCP消息应答超时时间，单位为秒（s）：【0x0D】";
                    break;
                case TcpResponseTimeoutRetry:
                    strParaVal += "TCP消息重传次数：【0x0E】";
                    break;
                case UdpResponseTimeout:
                    strParaVal += "UDP消息应答超时时间，单位为秒（s）：【0x0F】";
                    break;
                case UdpResponseTimeoutRetry:
                    strParaVal += "UDP消息重传次数：【0x10】";
                    break;
                case LogServiceHost:
                    strParaVal += "日志服务器地址，IP或域名：【0x11】";
                    break;
                case LogServiceTcpPort:
                    strParaVal += "TCP服务端口：【0x12】";
                    break;
                case LogServiceUdpPort:
                    strParaVal += "UDP服务端口：【0x13】";
                    break;
                case LogCommunicationMode:
                    strParaVal += "日志服务通信方式，0为TCP，1为UDP：【0x14】";
                    break;
                default:
                    break;
            }
            strParaVal += " ";

        }
        // The remark combines the message ID, message number, item count and station code with the
        // labels collected above.
        set_CMD_Remark("5.5设置基站参数 0x84（【消息ID："
                + ExtensionMethod.ToHexString(getCmd_RequestMessageID())
                + "】  消息流水号：【" + ExtensionMethod.ToHexString(getCmd_RequestMessageNo())
                + "】  参数个数：【" + ParaRes.getParaItemCount() + "】  平台向基站【" + get_StationUniqueCode() + "】发送查询基站参数（" + strParaVal + ")");

    }
}
