/*
 * Builds and parses the platform command with message ID 0x95, which asks a station for one
 * valve's log over a date range. The body is the valve's 4-byte code, then a 3-byte start date and
 * a 3-byte end date. Both dates are written in yy-MM-dd form through ExtensionMethod.ToHexString
 * and read back through CMDUtils.BCDToDateTime. BuildCmdContent assembles the body, then the
 * title, then the check code, before handing off to the base class. ParseCmdContent works the
 * other way, from Cmd_Body_Byte to a new body value and a readable remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryValveLogReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryValveLogResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.text.SimpleDateFormat;

public class CmdPTQueryValveLogReq   extends CmdBase<CmdPTQueryValveLogReqPara> {



	public CmdPTQueryValveLogReq() {
		super();
		setCmd_RequestMessageID((byte) 0x95);
	}

	public CmdPTQueryValveLogReq(String cmd_topic)
	{
		super(cmd_topic);
	}

	@Override
	public void SetCmdBodyValue(CmdPTQueryValveLogReqPara cmdBodyValue)
	{
		super.SetCmdBodyValue(cmdBodyValue);
	}


	@Override
	protected void BuildCmdTitle() {

		Cmd_BodyLength=0;
		// The body length is fixed at 10 bytes, 4 for the valve code plus 3 for each date,
		// whatever the parameter values are.
		Cmd_BodyLength+=4;


		Cmd_BodyLength+=3;
		Cmd_BodyLength+=3;

		Cmd_BodyPro=String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

		//组合“标题”部分
		Cmd_Title=String.format("%s %s %s %s", ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()),Cmd_BodyPro,CMDUtils.ReplaceKey(get_StationUniqueCode()),ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()));
	}


	/**
	 * Reads the valve code and both dates from the para item, so SetCmdBodyValue must be called
	 * before this; the three fields are separated by single spaces.
	 */
	@Override
	protected void BuildCmdBody() {

		//组合“消息体”部分
		Cmd_Body=String.format("%s",CMDUtils.ReplaceKey(_cmdBodyValue.getParaItem().getFValveUniqueCode()));
		Cmd_Body+=" ";

		Cmd_Body+=String.format("%s", ExtensionMethod.ToHexString(_cmdBodyValue.getParaItem().getFStartDateTime(),"yy-MM-dd"));
		Cmd_Body+=" ";

		Cmd_Body+=String.format("%s", ExtensionMethod.ToHexString(_cmdBodyValue.getParaItem().getFEndDateTime(),"yy-MM-dd"));
		Log.i("", "BuildCmdBody: "+Cmd_Body);

	}


	@Override
	public void BuildCmdContent() {
		// The body comes first, then the title, then the check code, so the check code is only
		// built once both other parts are set.
		BuildCmdBody();
		BuildCmdTitle();
		super.BuildCmdCheckCode();
		super.BuildCmdContent();
	}

	@Override
	public void ParseCmdContent() {
		// The base parse runs before Cmd_Body_Byte is read below.
		super.ParseCmdContent();

		CmdPTQueryValveLogResNode  dataItem;
		dataItem=new CmdPTQueryValveLogResNode();

		//MAC地址
		byte[] temp = new byte[4];
		// Offsets 0 to 3 hold the valve code, 4 to 6 the start date and 7 to 9 the end date; a
		// body shorter than 10 bytes makes System.arraycopy throw IndexOutOfBoundsException.
		System.arraycopy(Cmd_Body_Byte, 0, temp, 0,  4);
		dataItem.setFValveUniqueCodeByte(temp);

		// 阀门MAC地址,例如,阀门MAC为以下格式:04-3F-FF-A0
		// 应显示为: 04-3F-FF-A0
		dataItem.setFValveUniqueCode(ExtensionMethod.ToHexString(temp,'-'));

		//起始时间
		byte[] temp1= new byte[3];
		System.arraycopy(Cmd_Body_Byte, 4, temp1, 0, 3);
		dataItem.setFStartDateTimeByte(temp1);
		dataItem.setFStartDateTime(CMDUtils.BCDToDateTime(temp1,"yy-MM-dd"));

		//截至时间
		byte[] temp2= new byte[3];
		System.arraycopy(Cmd_Body_Byte, 7, temp2, 0, 3);
		dataItem.setFEndDateTimeByte(temp2);
		dataItem.setFEndDateTime(CMDUtils.BCDToDateTime(temp2,"yy-MM-dd"));

		// Wrapping the parsed node in a new para replaces any body value set before.
		CmdPTQueryValveLogReqPara para = new CmdPTQueryValveLogReqPara(dataItem);
		SetCmdBodyValue(para);


		String _CMD_Remark="5.23 水阀日志查询 0x92（" +"【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】  消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())+"】  平台向基站 【" + this.get_StationUniqueCode() + "】发送水阀日志查询的命令 水阀ID【"+dataItem.getFValveUniqueCode()+"】"
				+" 起始时间 【"+new SimpleDateFormat("yyyy-MM-dd").format(dataItem.getFStartDateTime())+"】"+ " 截至时间【"+new SimpleDateFormat("yyyy-MM-dd").format(dataItem.getFEndDateTime())+"】";


		set_CMD_Remark(_CMD_Remark);

	}

}
