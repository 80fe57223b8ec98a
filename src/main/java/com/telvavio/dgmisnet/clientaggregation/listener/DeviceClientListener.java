/*
 * Keeps a registry of device clients keyed by station code and routes their events to one external
 * callback. Each client added through AddDevice reports to a handler that calls Notify and then
 * CmdParse. CmdParse updates the stored client's connection state, signal and battery fields,
 * parses received data into a typed command object, and finally forwards the event. Paths that
 * change status also emit a separate ConnectedNotify event that carries the whole registry. Until
 * setDeviceEventCallback is called, events are dropped.
 */
package com.telvavio.dgmisnet.clientaggregation.listener;

import android.content.Context;

import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceBuilder;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdBase;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCmdTimeOutPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTGatewayBusyRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTSocketStatusRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValveWorkingPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTBatteryQueryRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTQueryHumitureRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTTimedRefreshReq;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceClientListener {

	/**
	 * Keys are unique station codes from DevicePara. ConnectedNotify events pass this same map
	 * object to the callback, so receivers see later changes to it.
	 */
	public ConcurrentHashMap<String, DeviceClient> _DeviceContainer = new ConcurrentHashMap<String,DeviceClient>();
	protected DeviceEventCallback deviceEventCallback = null;
	protected  Timer _NotifyTimer = new Timer();
	protected boolean isEnabled = false;
	
	/**
	 * Walks the current values; clients added during the loop may or may not be visited, because
	 * ConcurrentHashMap iteration is weakly consistent.
	 */
	public void ConnectAll(){
		for (DeviceClient deviceClient : _DeviceContainer.values()) {
			deviceClient.Connect();
		}
	}
	
	/**
	 * Each client gets setInitiativeDis(true) before DisConnect, which DisConnect(String) does not
	 * do for a single client.
	 */
	public void DisConnectAll(){
		for (DeviceClient deviceClient : _DeviceContainer.values()) {
			deviceClient.setInitiativeDis(true);
			deviceClient.DisConnect();
		}
	}
	
	/**
	 * Unknown station codes are ignored.
	 */
	public void DisConnect(String uniquestationcode){
		if(_DeviceContainer.containsKey(uniquestationcode))
			_DeviceContainer.get(uniquestationcode).DisConnect();
	}
	
	/**
	 * Returns null for an unknown station code.
	 */
	public DeviceClient GetDevice(String uniquestationcode){
		return _DeviceContainer.get(uniquestationcode);
	}
	
	/**
	 * One failing entry stops the loop and the exception is only printed; devices added before it
	 * stay registered.
	 */
	public void AddDeviceList(List<DevicePara> deviceParas,Context context){
		try {
			for (DevicePara devicePara : deviceParas) {
				AddDevice(devicePara,context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * A station code that is already present is skipped, so the first registration keeps its
	 * client and parameters.
	 */
	public void AddDevice(DevicePara devicePara,Context context){
		if(_DeviceContainer.containsKey(devicePara.getUniqueStationCode()))
			return;
		DeviceClient device = new DeviceBuilder().SetPara(devicePara,context).Build();
		// The battery value is narrowed to a byte, so values above 127 come out negative; for
		// example, 200 becomes -56.
		device.setBatteryValue((byte)devicePara.getFBatteryValue());
		// The handler checks the listener's callback at event time, so events that arrive before
		// setDeviceEventCallback are discarded, not queued.
		device.setDeviceEventCallback(new DeviceEventCallback() {
			
			@Override
			public void DeviceClient_DeviceEvent(EventExtension.DeviceEventArgs arg1) {
				if(deviceEventCallback == null){
					return;
				}
				Notify(arg1);
			}
		  });
		// Stored last, so the client is fully configured when it becomes visible in the map.
		_DeviceContainer.put(devicePara.getUniqueStationCode(), device);
	}
	
	
	/**
	 * Removes the entry without disconnecting the client; RemoveAll disconnects first.
	 */
	public void Remove(String uniquestationcode){
		try {
			if(!_DeviceContainer.containsKey(uniquestationcode))
				return;
			_DeviceContainer.remove(uniquestationcode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public void RemoveAll(){
		// Disconnecting runs before the clear, because once the map is cleared the clients can no
		// longer be reached through the registry.
		DisConnectAll();
		_DeviceContainer.clear();
	}
	
	public void notifyAllObservers(){
		
	}
	
	/**
	 * For an unknown station code, returns a SendResult with Success false and no content, without
	 * sending. Otherwise the content is picked by the device's data type: type 1 reads
	 * KEY_HEX_CMD_Content and type 2 reads KEY_JSON_CMD_Content.
	 */
	public SendResult SendMessage(String uniquestationcode,Map<String,String> mapvalues){
		SendResult sendResult = new SendResult();
		if(!_DeviceContainer.containsKey(uniquestationcode))
			return sendResult;
		
		DeviceClient deviceClient = _DeviceContainer.get(uniquestationcode);
		String sendContent = "";
		switch(deviceClient.getDeviceParaValue().getFDataTypeID()){
		case 1:
			if(mapvalues.containsKey("KEY_HEX_CMD_Content"))
			{
				sendContent = mapvalues.get("KEY_HEX_CMD_Content");
				sendResult.setCmdContent(sendContent);
			}		
			break;
		case 2:
			if(mapvalues.containsKey("KEY_JSON_CMD_Content"))
			{
				sendContent = mapvalues.get("KEY_JSON_CMD_Content");
				sendResult.setCmdContent(sendContent);
			}
			break;
		}
	
		// Send is called even when the data type or the key did not match, using the empty initial
		// content. In that case CmdContent stays null, while Success and TipMessage come from the
		// client's result.
		SendResult sendResult1 = deviceClient.Send(sendContent);
		sendResult.setSuccess(sendResult1.isSuccess());
		sendResult.setTipMessage(sendResult1.getTipMessage());
		return sendResult;
	}
	
	public void setDeviceEventCallback(DeviceEventCallback deviceEventCallback) {
		this.deviceEventCallback = deviceEventCallback;
	} 
	
	/**
	 * Runs for every event from a registered client. The switch updates the stored client, and at
	 * the end the same args object, now possibly holding a parsed response and message ID, goes to
	 * the callback. Exceptions are printed and the station code is logged, and the callback is
	 * then skipped for that event.
	 */
	private void CmdParse(final EventExtension.DeviceEventArgs args){
		 try {
		 // With an empty registry, the event is dropped without reaching the callback.
		 if(_DeviceContainer.size() <= 0)
			return; 
		CmdBase cmdBase=null;
		DevicePara devicePara = args.getDeivceParaValue();
        String receiveMessage = null;
        CmdPTSocketStatusRes socketStatusRes;
        CmdPTRefreshValveRes refreshValveRes;
        CmdPTCtrlValveRes ctrlValveRes;
        CmdPTValveWorkingPushRes pushValveRes;
        CmdSTQueryHumitureRes queryHumitureRes;
        CmdSTBatteryQueryRes batteryQueryRes;
        CmdPTCmdTimeOutPushRes commandTimeOutRes;
        CmdPTGatewayBusyRes gatewayBusyRes;
        CmdSTTimedRefreshReq timedRefreshReq;
        // Only used for received data, where it is replaced by the device's own version code
        // before any command object is built.
        byte _versionCode = 01;
		switch (args.getDeviceEvent()) {
        // Sets connected state 99 and clears the signal and battery voltage, then sends
        // ConnectedNotify before the Error event itself reaches the callback.
        case Error:
        	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setConnectedState(99);
        	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setSignalStrength((byte)0);
        	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setBatteryVoltage(0.0);
        	NotifyDeviceConnectedStatus(devicePara);
        	break;
		case Connected:
			// Protocol type 1 stores state 1 and type 2 stores state 0. Both copy the signal,
			// battery value and voltage from the event's parameters. Other protocol types leave
			// the client unchanged but still trigger ConnectedNotify.
			switch (args.getDeivceParaValue().getFProtocolTypeID()) {
                case 1:
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setConnectedState(1);
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setSignalStrength((byte)devicePara.getFSignalStrength());
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setBatteryValue((byte)devicePara.getFBatteryValue());
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setBatteryVoltage(devicePara.getFBatteryVoltage());
                	break;
                case 2:
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setConnectedState(0);
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setSignalStrength((byte)devicePara.getFSignalStrength());
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setBatteryValue((byte)devicePara.getFBatteryValue());
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setBatteryVoltage(devicePara.getFBatteryVoltage());
                	break;
            }
			NotifyDeviceConnectedStatus(devicePara);
			break;
		case DisConnected:
			DebugUtil.debug(args.getDeivceParaValue().getUniqueStationCode());
			// Battery value and voltage are kept; only state -1 and a zero signal are written.
			_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setConnectedState(-1);
        	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setSignalStrength((byte)0);
			NotifyDeviceConnectedStatus(devicePara);
			break;
		case ReceiveData:
			receiveMessage = args.getReceiveMessage();	
			_versionCode = devicePara.getfVersionCode();
			// A CmdBase is built first only to get the message ID that selects the typed command
			// below. Data type 1 calls ParseCmdContent, type 2 calls ParseCmdJsonContent, and
			// other types call neither.
			cmdBase = new CmdBase(receiveMessage);
			switch (devicePara.getFDataTypeID()) {
                case 1:
                	cmdBase.ParseCmdContent();
                    break;
                case 2:
                	cmdBase.ParseCmdJsonContent();
                    break;
            }
			// Stored on args so the callback can tell which command the response belongs to.
			args.setCmd_RequestMessageID(cmdBase.getCmd_RequestMessageID());
			// IDs are bytes, so values of 0x80 and above appear here as negatives; for example,
			// -46 is 0xD2, while 22 is 0x16.
			switch (cmdBase.getCmd_RequestMessageID()) {
                // Only data type 1 is handled; for JSON the state is left unchanged and no
                // response is attached.
                case -46:
            	    socketStatusRes = new CmdPTSocketStatusRes(receiveMessage);
                    switch (devicePara.getFDataTypeID()) {
                        case 1:
                    	socketStatusRes.ParseCmdContent();
                    	// The state is read before it is overwritten so the check below can
                    	// compare the old and new values. The station code comes from the parsed
                    	// message, not from args.
                    	int linkStatus_ = _DeviceContainer.get(socketStatusRes.get_StationUniqueCode()).getConnectedState();
                    	switch (socketStatusRes.get_cmdBodyValue().getResult()) {
                            case Success:
                            	_DeviceContainer.get(socketStatusRes.get_StationUniqueCode()).setConnectedState(0);
                            	break;
                            case Failure:
                            	_DeviceContainer.get(socketStatusRes.get_StationUniqueCode()).setConnectedState(1);
                            	break;
                            default:
                            	_DeviceContainer.get(socketStatusRes.get_StationUniqueCode()).setConnectedState(-1);
                            	break;
                    	}
                    	// only notify when the state was 1 or has changed
                    	if(linkStatus_ == 1 || linkStatus_ != _DeviceContainer.get(socketStatusRes.get_StationUniqueCode()).getConnectedState())
                    		NotifyDeviceConnectedStatus(devicePara);
                            break;
                        case 2:
                              break;
                    }
                    break;
                case 17:
                    refreshValveRes = new CmdPTRefreshValveRes(_versionCode, receiveMessage);
                    switch (devicePara.getFDataTypeID()) {
                        case 1:
                            refreshValveRes.ParseCmdContent();
                            break;
                        case 2:
                            refreshValveRes.ParseCmdJsonContent();
                            break;
                    }
                    // The client updated is the one named in the parsed message, not necessarily
                    // the station in args; the signal strength comes from the parsed body.
                    _DeviceContainer.get(refreshValveRes.get_StationUniqueCode()).setSignalStrength(refreshValveRes.get_cmdBodyValue().getParaValue().getFSignalStrengthByte());
                    args.setCmdResponse(refreshValveRes);
                    break;
                case 18:
                	ctrlValveRes = new CmdPTCtrlValveRes(_versionCode, receiveMessage);
                    switch (devicePara.getFDataTypeID()) {
                    case 1:
                    	ctrlValveRes.ParseCmdContent();
                        break;
                    case 2:
                    	ctrlValveRes.ParseCmdJsonContent();
                        break;
                	}
                    _DeviceContainer.get(ctrlValveRes.get_StationUniqueCode()).setSignalStrength(ctrlValveRes.get_cmdBodyValue().getParaValue().getFSignalStrengthByte());
                    args.setCmdResponse(ctrlValveRes);
                    break;
                case 22:
                    // 定时更新推送 0x16
                    timedRefreshReq = new CmdSTTimedRefreshReq(receiveMessage);
                    switch (devicePara.getFDataTypeID()) {
                    case 1:
                    	timedRefreshReq.ParseCmdContent();
                        break;
                    case 2:
                    	timedRefreshReq.ParseCmdJsonContent();
                        break;
                	}
                    args.setCmdResponse(timedRefreshReq);
                    break;
                case -41:
                	// Marks state 1 and sends ConnectedNotify before the push response is built.
                	_DeviceContainer.get(args.getDeivceParaValue().getUniqueStationCode()).setConnectedState(1);
                	NotifyDeviceConnectedStatus(devicePara);
                	// falls through to the valve working push handling
                case -45:
                case -44:
                case -43:
                case -42:
                case -40:
                case -39:
                case -38:
                case -37:
                	// Push, timeout and busy responses are parsed only for data type 1; for other
                	// types the object is attached without parsing.
                	pushValveRes = new CmdPTValveWorkingPushRes(_versionCode, receiveMessage);
                    if (devicePara.getFDataTypeID() == 1)
                    	pushValveRes.ParseCmdContent();
                    args.setCmdResponse(pushValveRes);
                    break;
                case 19:
                    queryHumitureRes = new CmdSTQueryHumitureRes(receiveMessage);
                    switch (devicePara.getFDataTypeID()) {
                    case 1:
                    	queryHumitureRes.ParseCmdContent();
                        break;
                    case 2:
                    	queryHumitureRes.ParseCmdJsonContent();
                        break;
                	}
                    args.setCmdResponse(queryHumitureRes);
                    break;
                case 33:
                	// Battery parsing also takes the device's lower and upper battery power bounds
                	// and its voltage factor from its parameters.
                	batteryQueryRes = new CmdSTBatteryQueryRes(_versionCode, receiveMessage,devicePara.getFBatteryPowerLower(),devicePara.getFBatteryPowerUpper(),devicePara.getFVoltageFactor());
                    switch (devicePara.getFDataTypeID()) {
                    case 1:
                    	batteryQueryRes.ParseCmdContent();
                        break;
                    case 2:
                    	batteryQueryRes.ParseCmdJsonContent();
                        break;
                }
                    // Battery value, signal and voltage all come from the parsed body;
                    // ConnectedNotify is sent only after the response is attached.
                    _DeviceContainer.get(batteryQueryRes.get_StationUniqueCode()).setBatteryValue(batteryQueryRes.get_cmdBodyValue().getBatteryValue());
                    _DeviceContainer.get(batteryQueryRes.get_StationUniqueCode()).setSignalStrength(batteryQueryRes.get_cmdBodyValue().getSignalValue());
                    _DeviceContainer.get(batteryQueryRes.get_StationUniqueCode()).setBatteryVoltage(batteryQueryRes.get_cmdBodyValue().getFBatteryVoltage());
                    args.setCmdResponse(batteryQueryRes);
                    NotifyDeviceConnectedStatus(devicePara);
                    break;
                case -36:
                	commandTimeOutRes = new CmdPTCmdTimeOutPushRes(_versionCode, receiveMessage);
                    if (devicePara.getFDataTypeID() == 1)
                    	commandTimeOutRes.ParseCmdContent();
                    args.setCmdResponse(commandTimeOutRes);
                    break;
                case -35:
                	gatewayBusyRes = new CmdPTGatewayBusyRes(_versionCode, receiveMessage);
                    if (devicePara.getFDataTypeID() == 1)
                    	gatewayBusyRes.ParseCmdContent();
                    args.setCmdResponse(gatewayBusyRes);
                    break;
                // Unhandled IDs still reach the callback with the message ID set and no response.
                default:
                 break;

            }
			break;
        }
        // Called after any ConnectedNotify from the switch, so receivers see the status event
        // first.
        deviceEventCallback.DeviceClient_DeviceEvent(args);
		} catch (NullPointerException e) {
			e.printStackTrace();
			DebugUtil.debug(args.getDeivceParaValue().getUniqueStationCode());
		}catch (Exception e) {
			e.printStackTrace();
			DebugUtil.debug(args.getDeivceParaValue().getUniqueStationCode());
		}
	}	
	
	/**
	 * Only reached from the client handler, which has already checked the callback; this check
	 * repeats that guard.
	 */
	private void Notify(EventExtension.DeviceEventArgs args){		
		 if(deviceEventCallback == null){
			 return;
		 }
		 CmdParse(args);
	}
    
	protected void StartNofity(final int spanTime){
		if(this.isEnabled) return;
		_NotifyTimer.schedule(new TimerTask() {			
			@Override
			public void run() {			
			}
			
		}, spanTime * 1000);
	}
	
	/**
	 * Builds a ConnectedNotify event that carries the whole registry map and this device's
	 * parameters. Its message is the current local time in yyyy-MM-dd HH:mm:ss followed by the
	 * fixed notice text.
	 */
	private void NotifyDeviceConnectedStatus(DevicePara devicePara){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStamp = df.format(new Date());
		dateStamp +="通知";
		EventExtension eventExt = new EventExtension();
		EventExtension.DeviceEventArgs deviceEventArgs = eventExt .new DeviceEventArgs(EventExtension.DeviceEventType.ConnectedNotify, _DeviceContainer, devicePara, dateStamp);
		// Calls the callback without its own null check, relying on callers that only run once a
		// callback is set.
		deviceEventCallback.DeviceClient_DeviceEvent(deviceEventArgs);
	}
	

	
}
