/*
 * Keeps a registry of device clients keyed by unique identifier and routes connect, disconnect,
 * send and removal calls to one or all of them. AddDevice builds each client from its parameters
 * and installs a callback. That callback first runs CmdParse, which records connection state and
 * answers heartbeat replies with a status notification, and then forwards the same event to the
 * single outer handler. Sends return a SendResult holding the hex command text plus the client's
 * success flag and tip message. InitHeadClientDevice stores devices inside the matching client,
 * keyed by the hex form of their address.
 */
package com.telvavio.dgmisnet.headClientAggregation.listener;

import android.util.Log;

import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.headClientAggregation.callbackevent.DeviceEventHandler;
import com.telvavio.dgmisnet.headClientAggregation.device.DeviceBuilder;
import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;
import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadBase;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadClientHeartBeatRes;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceClientListener {

    /**
     * The bulk operations iterate its values, and connected notifications pass the whole map to
     * the outer handler.
     */
    public ConcurrentHashMap<String, DeviceClient> _DeviceContainer = new ConcurrentHashMap<>();


    public void ConnectAll() {
        for (DeviceClient deviceClient : _DeviceContainer.values()) {
            deviceClient.Connect();
        }
    }

    /**
     * Unknown identifiers are ignored silently, here and in DisConnect.
     */
    public void Connect(String UniqueIdentifier) {
        if (_DeviceContainer.containsKey(UniqueIdentifier)) {
            DeviceClient deviceClient = _DeviceContainer.get(UniqueIdentifier);
            deviceClient.Connect();
        }
    }

    public void DisConnectAll() {
        for (DeviceClient deviceClient : _DeviceContainer.values()) {
            deviceClient.DisConnect();
        }
    }

    public void DisConnect(String UniqueIdentifier) {
        if (_DeviceContainer.containsKey(UniqueIdentifier)) {
            DeviceClient deviceClient = _DeviceContainer.get(UniqueIdentifier);
            deviceClient.DisConnect();
        }
    }

    /**
     * Returns null when no client is registered under the identifier.
     */
    public DeviceClient GetDevice(String UniqueIdentifier) {
        return _DeviceContainer.get(UniqueIdentifier);
    }

    public void AddDeviceList(List<DevicePara> deviceparalist) {
        for (DevicePara item : deviceparalist) {
            AddDevice(item);
        }
    }


    /**
     * A duplicate identifier returns without change, so the first registration wins. The check
     * uses the parameter's identifier, while the insert uses the built client's identifier.
     */
    public void AddDevice(DevicePara deviceClient) {
        if (_DeviceContainer.containsKey(deviceClient.getUniqueIdentifier())) {
            //"系统唯一标识，不能重复添加。";
            return;
        }
        DeviceBuilder sutInterFaceBuilder = new DeviceBuilder().SetPara(deviceClient);
        DeviceClient device = sutInterFaceBuilder.Build();
        // CmdParse runs before forwarding, so the outer handler sees connection state already
        // updated. If CmdParse throws, the event is not forwarded.
        device.setDeviceEventHandler(new DeviceEventHandler() {
            @Override
            public void DeviceEventArgs(Object sender, EventExtension.DeviceEventArgs eventArgs) {
                CmdParse(sender, eventArgs);
                if (deviceEventHandler != null) {
                    deviceEventHandler.DeviceEventArgs(sender, eventArgs);
                }
            }
        });
        _DeviceContainer.put(device.getUniqueIdentifier(), device);
    }

    /**
     * Only the client whose identifier equals sysGuid is filled. Each device is keyed by the hex
     * string of its address, and an address already present keeps its existing device.
     */
    public void InitHeadClientDevice(String sysGuid, List<Device> devices) {
        for (DeviceClient deviceClient : _DeviceContainer.values()) {
            if (deviceClient.getUniqueIdentifier().equals(sysGuid) == false) continue;
            for (Device item : devices)
                if (deviceClient.getDeviceConcurrentHashMap().containsKey(ConvertUtils.ByteToHexString(item.getDeviceAddress())) == false)
                    deviceClient.getDeviceConcurrentHashMap().put(ConvertUtils.ByteToHexString(item.getDeviceAddress()), item);
            Log.i("tag", "InitHeadClientDevice: " + deviceClient.getDeviceConcurrentHashMap().size());
        }
    }

    public void Remove(String UniqueIdentifier) {
        if (_DeviceContainer.containsKey(UniqueIdentifier) == false) {
            return;
        }
        // This has to run before the removal, because DisConnect looks the client up in the map
        // and would do nothing once the entry is gone.
        DisConnect(UniqueIdentifier);
        _DeviceContainer.remove(UniqueIdentifier);
    }

    /**
     * The same hex text goes to every client, but only the result from the last client iterated is
     * reported, and the map's iteration order is unspecified. With no clients the result stays
     * unsuccessful, with an empty tip message.
     */
    public SendResult SendCommand(byte[] cmdContent, int millisecond) {
        String content = ConvertUtils.ByteArrayToHexString(cmdContent);
        SendResult responseSendResultItem = new SendResult();
        SendResult responseSendResult = new SendResult();
        responseSendResultItem.setCmdContent(content);
        for (DeviceClient deviceClient : _DeviceContainer.values()) {
            responseSendResult = deviceClient.Send(content, millisecond);
        }
        responseSendResultItem.setSuccess(responseSendResult.isSuccess());
        responseSendResultItem.setTipMessage(responseSendResult.getTipMessage());
        return responseSendResultItem;
    }

    public SendResult SendCommand(String UniqueIdentifier, byte[] cmdContent, int millisecond) {
        return SendCommand(UniqueIdentifier, ConvertUtils.ByteArrayToHexString(cmdContent), millisecond);
    }

    public SendResult SendCommand(String UniqueIdentifier, String cmdContent, int millisecond) {
        Log.i("deviceName", "SendCommand: " + cmdContent);
        SendResult responseSendResult = new SendResult();
        responseSendResult.setCmdContent(cmdContent);

        // An unknown identifier yields a failed result carrying this message instead of throwing.
        if (_DeviceContainer.containsKey(UniqueIdentifier) == false) {
            //系统唯一标识有误，不能发送命令。
            responseSendResult.setTipMessage("系统唯一标识有误，不能发送命令。");
            return responseSendResult;
        }
        SendResult responseSendResultItem = _DeviceContainer.get(UniqueIdentifier).Send(cmdContent, millisecond);
        responseSendResult.setTipMessage(responseSendResultItem.getTipMessage());
        responseSendResult.setSuccess(responseSendResultItem.isSuccess());
        return responseSendResult;
    }


    /**
     * Unlike Dispose, this also empties the registry. If a DisConnect call throws, the map is not
     * cleared.
     */
    public void RemoveAll() {
        DisConnectAll();
        _DeviceContainer.clear();
        return;
    }

    /**
     * Disconnects all clients but keeps them registered, and prints any failure instead of passing
     * it on.
     */
    public void Dispose() {
        try {
            DisConnectAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void CmdParse(Object sender, EventExtension.DeviceEventArgs eventartgs) {
        // The client is looked up again by the identifier in the event's parameters. Disconnect
        // sets state -1 and signal 0, and connect sets state 1 and signal 0x19.
        switch (eventartgs.getDeviceEvent()) {
            case DisConnected:
                Log.i("Connected", "CmdParse: DisConnected");
                _DeviceContainer.get(eventartgs.getDeviceParaValue().getUniqueIdentifier()).setConnectedState(-1);/*未连接*/
                _DeviceContainer.get(eventartgs.getDeviceParaValue().getUniqueIdentifier()).setSignalStrength((byte) (0x00));
                break;
            case Connected:
                _DeviceContainer.get(eventartgs.getDeviceParaValue().getUniqueIdentifier()).setConnectedState(1);/*连接*/
                _DeviceContainer.get(eventartgs.getDeviceParaValue().getUniqueIdentifier()).setSignalStrength((byte) (0x19));
                break;
            case ReceiveData:
                String hex = eventartgs.getReceiveMessage();
                DevicePara devicePara = eventartgs.getDeviceParaValue();
                // The received hex text is parsed only to read its function number, and only -2 is
                // acted on here. Every event still reaches the outer handler afterwards through
                // the AddDevice callback.
                CmdHeadBase cmdHeadBase = new CmdHeadBase(hex);
                cmdHeadBase.ParseCmdContent();
                switch (cmdHeadBase.getFunctionNO()) {
                    case -2:
                        // The heartbeat reply is built from the raw bytes rather than the hex
                        // string.
                        CmdHeadClientHeartBeatRes cmdHeadClientHeartBeatRes = new CmdHeadClientHeartBeatRes(eventartgs.getByteArray());
                        cmdHeadClientHeartBeatRes.ParseCmdContent();
                        //采集柜客户端心跳包返回
                        NotifyDeviceConnectedStatus();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * @方法描述: 通知界面客户端连接状态
     */
    private void NotifyDeviceConnectedStatus() {
        // The whole client map is the payload and this listener is the sender, so the handler gets
        // every client's connection state in one event.
        EventExtension.DeviceEventArgs deviceEventArgs = new EventExtension.DeviceEventArgs(EventExtension.DeviceEventType.ConnectedNotify, _DeviceContainer, "链接事件");
        if (deviceEventHandler != null) {
            deviceEventHandler.DeviceEventArgs(this, deviceEventArgs);
        }
    }

    /**
     * A single outer listener, null by default. While it is null, CmdParse still processes events
     * but nothing is forwarded.
     */
    private DeviceEventHandler deviceEventHandler = null;

    public DeviceEventHandler getDeviceEventHandler() {
        return deviceEventHandler;
    }

    public void setDeviceEventHandler(DeviceEventHandler deviceEventHandler) {
        this.deviceEventHandler = deviceEventHandler;
    }
}
