/*
 * Builds the outgoing 0x83 "set station parameters" command, which the platform sends to a
 * station, and parses the same message back from bytes into readable remark text. Building runs
 * BuildCmdBody, BuildCmdTitle and the base check-code step on the item list held in _cmdBodyValue.
 * The body is a count followed by one id, length and value group per item. The title carries the
 * body length that BuildCmdTitle works out separately from the same list. Parsing walks
 * Cmd_Body_Byte with a moving index, rebuilds the item list, stores it as the body value and
 * records a remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTSettingPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdSTSettingParaItem;
import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.List;

/*
 * (CMD_ST  0x83) 5.4 设置基站参数，平台向基站发送此命令
 */
public class CmdSTSetting extends CmdBase<CmdSTSettingPara> {

    /**
     * The no-argument constructor fixes the message ID to 0x83, so the title built later carries
     * this command's ID.
     */
    public CmdSTSetting() {
        super();
        setCmd_RequestMessageID((byte) 0x83);
    }

    public CmdSTSetting(String serialNo) {
        super(serialNo);
    }

    @Override
    public void SetCmdBodyValue(CmdSTSettingPara value) {
        super.SetCmdBodyValue(value);
    }

    /**
     * 构建消息体内容
     */
    @Override
    protected void BuildCmdBody() {
        // The body starts with the item count and then gains one group per item, each group led by
        // a space: id, space, length, space, value.
        Cmd_Body = String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getParaItemCount()));
        for (CmdSTSettingParaItem item : _cmdBodyValue.getParaItemList()) {
            Cmd_Body = Cmd_Body + " ";
            // The item's numeric parameter code is the first byte of each group.
            Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(item.getParaItem().getParaItem()));

            // The length byte is fixed for BYTE (1), WORD (2) and DWORD (4). For BCD_N and STRING
            // it is computed from the value. A type not listed here writes no length byte at all.
            switch (item.getParaType()) {
                case BYTE:
                    Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(1));
                    break;
                case WORD:
                    Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(2));
                    break;
                case DWORD:
                    Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(4));
                    break;
                case BCD_N:
                    Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(ConvertUtils.GetParaLengthByParaType(item.getParaType(), item.getParaValue())));
                    break;
                case STRING:
                    Cmd_Body += String.format("%s ", ConvertUtils.IntToHEX(ConvertUtils.GetParaLengthByParaType(item.getParaType(), item.getParaValue())));
                    break;
            }

            // The value hex is appended as given. Its byte count must match the length just
            // written, or a receiver reads the next item's id from the wrong offset.
            Cmd_Body += String.format("%s", item.getParaHexValue());
        }
    }

    /**
     * 构建标题
     */
    @Override
    protected void BuildCmdTitle() {
        // Reset to zero so that building twice does not add onto an earlier total.
        Cmd_BodyLength = 0;

        //消息体长度
        Cmd_BodyLength++;
        // The initial increment counts the count byte. Each item then adds one byte for its id and
        // one for its length, plus its value size.
        for (CmdSTSettingParaItem item : _cmdBodyValue.getParaItemList()) {
            Cmd_BodyLength++;

            // The cases must match BuildCmdBody's switch, or the declared length and the real body
            // differ. Example: two items, one BYTE and one WORD, give 1 + (1+1+1) + (1+1+2) = 8.
            switch (item.getParaType()) {
                case BYTE:
                    Cmd_BodyLength++;
                    Cmd_BodyLength++;
                    break;
                case WORD:
                    Cmd_BodyLength++;
                    Cmd_BodyLength += 2;
                    break;
                case DWORD:
                    Cmd_BodyLength++;
                    Cmd_BodyLength += 4;
                    break;
                case BCD_N:
                    Cmd_BodyLength++;
                    Cmd_BodyLength += ConvertUtils.GetParaLengthByParaType(item.getParaType(), item.getParaValue());
                    break;
                case STRING:
                    Cmd_BodyLength++;
                    Cmd_BodyLength += ConvertUtils.GetParaLengthByParaType(item.getParaType(), item.getParaValue());
                    break;
            }
        }

        //消息体长度
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

        //标题
        Cmd_Title = String.format("%s %s %s %s",
                ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()),
                this.Cmd_BodyPro,
                CMDUtils.ReplaceKey(this.get_StationUniqueCode()),
                ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()));
    }

    @Override
    public void BuildCmdContent() {
        // Body, then title, then check code, then the base assembly. BuildCmdTitle counts from the
        // item list, not from Cmd_Body, so the two walks are independent but must agree.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();

        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        // Runs first; everything below reads Cmd_Body_Byte from the base class state.
        super.ParseCmdContent();

        String hexStr = " ";

        List<CmdSTSettingParaItem> paraItemList = new ArrayList<CmdSTSettingParaItem>();

        // Byte 0 is the item count. Java bytes are signed, so a count of 0x80 or more reads as
        // negative and the loop produces no items.
        int paraItemCount = Cmd_Body_Byte[0];
        // Items start right after the count byte.
        int index = 1;
        for (int i = 0; i < paraItemCount; i++) {
            CmdSTSettingParaItem paraItemNode = new CmdSTSettingParaItem();

            Enum_STParaItem paraItem = Enum_STParaItem.getParaItemPara(Cmd_Body_Byte[index]);
            paraItemNode.setParaItem(paraItem);
            index++;

            // Each item is laid out as id byte, length byte, then that many value bytes.
            byte byteLen = Cmd_Body_Byte[index];
            index++;
            byte[] paraValueByte = new byte[byteLen];
            System.arraycopy(Cmd_Body_Byte, index, paraValueByte, 0, paraValueByte.length);

            // The type is looked up from the length byte. The three host-address items are always
            // forced to STRING, because an IP or domain name has no fixed size.
            Enum_ParaType paraType = Enum_ParaType.Enum_ParaTypeType(byteLen);
            if (paraItem == Enum_STParaItem.ServiceHost || paraItem == Enum_STParaItem.ViceServiceHost
                    || paraItem == Enum_STParaItem.LogServiceHost) {
                paraType = Enum_ParaType.STRING;
            }
            String paraValue = "";
            // Strings are decoded as GBK text; every other type is read as BCD and turned into a
            // decimal string. Either way the result is stored in the hex-value field as readable
            // text, not hex.
            switch (paraType) {
                case STRING:
                    paraValue = CMDUtils.DecodeByGBK(paraValueByte);
                    paraItemNode.setParaHexValue(paraValue);
                    break;
                default:
                    paraValue = String.valueOf(CMDUtils.BCDToInt10(paraValueByte));
                    paraItemNode.setParaHexValue(paraValue);
                    break;
            }
            // Moves past the value to the next item's id. Example: the first item's id is at 1 and
            // its length at 2; a length of 2 puts the value at 3–4 and the next id at 5.
            index = index + paraValueByte.length;
            paraItemList.add(paraItemNode);
        }
        // The rebuilt item list replaces the body value, so the count and items in the remark come
        // from what was parsed.
        CmdSTSettingPara para = new CmdSTSettingPara(paraItemList);
        this.SetCmdBodyValue(para);

        // Each item adds a Chinese label that opens a bracket. An item code with no case here gets
        // no label, but its value is still appended.
        for (CmdSTSettingParaItem item : para.getParaItemList()) {
            switch (item.getParaItem()) {
                case HeartbeatInterval:

                    hexStr = hexStr + "基站心跳发送间隔，单位为秒（s）：【";

                    break;
                case AutoUploadEnvironData:

                    hexStr = hexStr + "基站是否自动汇报环境数据：【";

                    break;
                case AutoUploadEnvironDataInterval:

                    hexStr = hexStr + "水阀工作状态时，定时刷新的时间间隔，单位秒（s）：【";

                    break;
                case NonWorkStateAutoUploadEnvironDataInterval:

                    hexStr = hexStr + "水阀非工作状态，定时刷新的时间间隔，单位秒（s）：【";

                    break;
                case ServiceHost:

                    hexStr = hexStr + "主服务器地址，IP或域名：【";

                    break;
                case ServiceTcpPort:

                    hexStr = hexStr + "服务器TCP 端口：【";

                    break;
                case ServiceUdpPort:

                    hexStr = hexStr + "服务器UDP端口：【";

                    break;
                case CommunicationMode:

                    hexStr = hexStr + "通信方式，0为TCP，1为UDP ：【";

                    break;
                case ViceServiceHost:

                    hexStr = hexStr + "副服务器地址，IP或域名：【";

                    break;
                case ViceServiceTcpPort:

                    hexStr = hexStr + "副服务器TCP 端口：【";

                    break;
                case ViceServiceUdpPort:

                    hexStr = hexStr + "副服务器UDP端口：【";

                    break;
                case ViceCommunicationMode:

                    hexStr = hexStr + "副通信方式，0为TCP，1为UDP ：【";

                    break;
                case TcpResponseTimeout:

                    hexStr = hexStr + "TCP消息应答超时时间，单位为秒（s）：【";

                    break;
                case TcpResponseTimeoutRetry:

                    hexStr = hexStr + "TCP消息重传次数：【";

                    break;
                case UdpResponseTimeout:

                    hexStr = hexStr + "UDP消息应答超时时间，单位为秒（s）：【";

                    break;
                case UdpResponseTimeoutRetry:

                    hexStr = hexStr + "UDP消息重传次数：【";

                    break;
                case LogServiceHost:

                    hexStr = hexStr + "日志服务器地址，IP或域名：【";

                    break;
                case LogServiceTcpPort:

                    hexStr = hexStr + "TCP服务端口：【";

                    break;
                case LogServiceUdpPort:

                    hexStr = hexStr + "UDP服务端口：【";

                    break;
                case LogCommunicationMode:

                    hexStr = hexStr + "日志服务通信方式，0为TCP，1为UDP：【";

                    break;
            }

            // Closes the label's bracket with the parsed value. The trailing space separates items
            // in the remark.
            hexStr = hexStr + item.getParaHexValue() + "】";
            hexStr = hexStr + " ";
        }
        this.set_CMD_Remark("5.4 设置基站参数 0x83（【消息ID："
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID())
                + "】  消息流水号：【"
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())
                + "】  参数个数：【"
                + para.getParaItemCount()
                + "】  平台向基站【"
                + this.get_StationUniqueCode()
                + "】发送设置基站参数" +
                "（" +
                hexStr +
                ")");
    }

}
