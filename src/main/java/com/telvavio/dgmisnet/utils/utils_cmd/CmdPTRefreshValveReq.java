/*
 * Builds and parses the platform command with message ID 0x91, which asks a station to refresh the
 * status of a list of valves, in both a hex-string form and a JSON form. The binary body starts
 * with a one-byte valve count. When FVersionCode is 6, a control-mode byte and a 4-byte bridge
 * valve code follow the count, and then come 4 bytes per valve code. BuildCmdContent assembles the
 * body, the title and the check code, in that order. ParseCmdContent and ParseCmdJsonContent
 * rebuild a CmdPTRefreshValveReqPara from received data and set it as the body value along with a
 * readable remark, while BuildCmdJsonPara fills _JsonParaKeyValues for the JSON form.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTRefreshValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**基站命令：刷新阀门状态*/

public class  CmdPTRefreshValveReq  extends CmdBase<CmdPTRefreshValveReqPara> {

	public CmdPTRefreshValveReq() {
		super();

		setCmd_RequestMessageID((byte) 0x91);
	}

	/**
	 * Stores the version code so that the title, the body and the parse include or skip the
	 * version 6 fields.
	 */
	public CmdPTRefreshValveReq(byte fVersionCode) {
		super();

		setCmd_RequestMessageID((byte) 0x91);
		FVersionCode = fVersionCode;
	}

	public CmdPTRefreshValveReq(String cmd_topic)
	{
		super(cmd_topic);
	}

	@Override
	public void SetCmdBodyValue(CmdPTRefreshValveReqPara cmdBodyValue)
	{
		super.SetCmdBodyValue(cmdBodyValue);
	}


	@Override
	protected void BuildCmdTitle() {

		Cmd_BodyLength=0;
		Cmd_BodyLength+=1;
		// Example: version 6 with 3 valves gives 1 + 1 + 4 + 3 × 4 = 18 bytes, while any other
		// version with 3 valves gives 1 + 12 = 13.
		if (this.FVersionCode == 6) {
			Cmd_BodyLength+=1;
			Cmd_BodyLength+=4;
		}
		// The node count is narrowed to short before it is multiplied by 4.
		short nodeCount=(short) _cmdBodyValue.getNodeCount();
		Cmd_BodyLength+=4*nodeCount;

		Cmd_BodyPro=String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

		//组合“标题”部分
		Cmd_Title=String.format("%s %s %s %s", ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()),Cmd_BodyPro,CMDUtils.ReplaceKey(get_StationUniqueCode()),ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()));
	}


	@Override
	protected void BuildCmdBody() {
		//组合“消息体”部分
		Cmd_Body=String.format("%s ",ConvertUtils.IntToHEX(_cmdBodyValue.getNodeCount()));

		if (this.FVersionCode == 6)
		{
			Cmd_Body += String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfControlMode()));
			Cmd_Body += String.format("%s", CMDUtils.ReplaceKey(_cmdBodyValue.getfBridgeValve()));
		}

		// Each valve code is preceded by a space, so the body gets no trailing separator.
		for(CmdPTRefreshValveResNode  dataItem : _cmdBodyValue.getNodeList())
		{
			Cmd_Body+=" ";
			Cmd_Body+=String.format("%s", CMDUtils.ReplaceKey(dataItem.getFValveUniqueCode()));
			DebugUtil.debug("阀门的MAC地址"+dataItem.getFValveUniqueCode());

		}

	}


	@Override
	public void BuildCmdContent() {
		BuildCmdBody();
		BuildCmdTitle();
		super.BuildCmdCheckCode();
		super.BuildCmdContent();
	}

	@Override
	public void ParseCmdContent() {
		super.ParseCmdContent();



		int i;
		// Masking with 0xFF reads the count as 0 to 255 rather than as a signed byte.
		int nodeCount=Cmd_Body_Byte[0] & 0xFF;

		// Valve codes are read in steps of 4 after the count, and in version 6 after the control
		// mode and bridge valve fields.
		i=1;
		if (this.FVersionCode == 6) {
			// The control-mode and bridge valve bytes are skipped, not stored, so a parsed para
			// holds only valve codes. Example: version 6 with 2 valves reads codes at offsets 6 to
			// 9 and 10 to 13.
			i+=1+4;
		}

		List<CmdPTRefreshValveResNode> nodeList = new ArrayList<CmdPTRefreshValveResNode>();
		for(int k=0;k<nodeCount;k++)
		{
			CmdPTRefreshValveResNode dataItem=new CmdPTRefreshValveResNode();

			//阀门主键

			byte[] temp = new byte[4];
			// The body must hold at least i + 4 bytes at this point, or arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(Cmd_Body_Byte, i, temp, 0,  4);
			dataItem.setFValveUniqueCodeByte(temp);
			dataItem.setFValveUniqueCode(ExtensionMethod.ToHexString(temp,'-'));
			i+=4;



			nodeList.add(dataItem);
		}


		CmdPTRefreshValveReqPara para = new CmdPTRefreshValveReqPara(nodeList);
		SetCmdBodyValue(para);

		String _CMD_Remark="5.14 刷新水阀状态 0x91（"
							+"【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】  消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())+"】  平台向基站 【" + this.get_StationUniqueCode() + "】发送刷新水阀状态的命令"
				+" 水阀的数量【"+(int) para.getNodeCount()+"】 水阀列表【";
		String valve=" ";
		for(CmdPTRefreshValveResNode  dataItem : para.getNodeList())
		{
			valve+=dataItem.getFValveUniqueCode()+",";
		}

		// Cutting the last character drops the trailing comma; with no valves the string is a
		// single space, and the list in the remark is left empty.
		_CMD_Remark=_CMD_Remark+valve.substring(0 , valve.length() - 1)+"】)";
		set_CMD_Remark(_CMD_Remark);

	}

	@Override
	public void BuildCmdJsonPara() {
		// NodeCount is written here, but ParseCmdJsonContent does not read it back; only NodeList
		// is parsed.
		this._JsonParaKeyValues.put("NodeCount", get_cmdBodyValue().getNodeCount());

		List<Map<String,String>> values = new ArrayList<>();
		for (CmdPTRefreshValveResNode dataItem : ((CmdPTRefreshValveReqPara)get_cmdBodyValue()).getNodeList())
		{
			Map<String,String> value_map = new HashMap<String,String>();
			value_map.put("FValveUniqueCode", dataItem.getFValveUniqueCode());
			values.add(value_map);
		}

		this._JsonParaKeyValues.put("NodeList",values);
	}

	@Override
	public void BuildCmdJsonContent() {
		super.BuildCmdJsonContent();
	}

	@Override
	public void ParseCmdJsonContent() {

		super.ParseCmdJsonContent();

		JSONObject Json_Pare;
		try {
			Json_Pare = new JSONObject(this.getCmd_ContentJson());

			List<CmdPTRefreshValveResNode> nodeList = new ArrayList<CmdPTRefreshValveResNode>();

			// A missing NodeList or FValveUniqueCode key throws JSONException, which is caught
			// below, and the body value and remark are then left as they were.
			JSONArray dataArray = Json_Pare.getJSONArray("NodeList");
			for (int k = 0; k < dataArray.length(); k++)
			{
				JSONObject object = dataArray.getJSONObject(k);

				CmdPTRefreshValveResNode dataItem=new CmdPTRefreshValveResNode();
				// Only the valve codes are restored from JSON; the byte form of each code, the
				// control mode and the bridge valve are not set on this path.
				dataItem.setFValveUniqueCode(object.getString("FValveUniqueCode"));

				nodeList.add(dataItem);

			}

			CmdPTRefreshValveReqPara para = new CmdPTRefreshValveReqPara(nodeList);
			SetCmdBodyValue(para);


			String _CMD_Remark="5.14 刷新水阀状态 0x91（"
					+"【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】  消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())+"】  平台向基站 【" + this.get_StationUniqueCode() + "】发送刷新水阀状态的命令"
					+" 水阀的数量【"+(int) para.getNodeCount()+"】 水阀列表【";
			String valve=" ";
			for(CmdPTRefreshValveResNode  dataItem : para.getNodeList())
			{
				valve+=dataItem.getFValveUniqueCode()+",";
			}

			_CMD_Remark=_CMD_Remark+valve.substring(0 , valve.length() - 1)+"】)";
			set_CMD_Remark(_CMD_Remark);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
