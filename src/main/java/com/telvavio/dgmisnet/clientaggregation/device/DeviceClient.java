/*
 * Base for device clients that holds connection state, battery and signal readings, and runs a
 * periodic heartbeat. Subclasses implement Connect, DisConnect, Send and onBeatHeartSend. They
 * call sendHeartBeat to start beats and stopHeartBeat to end them, and the isTimerRun flag keeps
 * one timer at most running between those calls. Events go out through Notify to the single
 * callback set by setDeviceEventCallback. Whether sending is allowed is worked out from the
 * DevicePara protocol type and ConnectedState.
 */
package com.telvavio.dgmisnet.clientaggregation.device;

import android.content.Context;

import com.telvavio.dgmisnet.ServiceProxy.WakenSocket;
import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;

import java.util.Timer;
import java.util.TimerTask;

public  abstract class DeviceClient {
    private String UniqueStationCode = "FF-FF-FF"; // 设备唯一编码
    private int ConnectedState = -1;     //服务器连接状态，0为连接完成，-1为初始值
    private boolean EnabledSend = false;   //是否可发送
    private byte BatteryValue = 0;//电池电量
    private double BatteryVoltage; //电池电压
    private byte SignalStrength;   //信号强度
    private boolean isInitiativeDis=false;
     /**
      * Drops the event silently when no callback has been set, so any event raised before
      * setDeviceEventCallback is lost.
      */
     public void Notify(EventExtension.DeviceEventArgs e) {
         if (deviceEventCallback == null) {
             return;
         }
         deviceEventCallback.DeviceClient_DeviceEvent(e);
     }
    public abstract void Connect();
    public abstract void DisConnect();
    public abstract SendResult Send(String Content);
    /**
     * 心跳包发送器
     * @param intervalSeconds
     */
    protected void sendHeartBeat(int intervalSeconds, Context mContext){
        //1.先获取WakeLock
        WakenSocket.acquireWakeLock(mContext);
        // The wake lock above is taken on every call, even when this guard then returns because a
        // timer is already running.
        if (isTimerRun){
            return;
        }
        //首次立即心跳
        onBeatHeartSend();
        isTimerRun = true;
        // Timer(true) runs its task on a daemon thread. With intervalSeconds 30 the period is 30 *
        // 1000 = 30000 ms, and the first timed beat comes 30000 ms after the immediate one sent
        // above.
        timer = new Timer(true);
        _BeatHeartInterval = intervalSeconds*1000;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onBeatHeartSend();
                isTimerRun =  true;
            }
        }, _BeatHeartInterval, _BeatHeartInterval);
    }

    /**
     * 子类实现心跳发送
     */
    public abstract void onBeatHeartSend();
    /**
     * 停止心跳发送
     */
    protected void stopHeartBeat() {
        // A cancelled Timer cannot be scheduled again. Clearing the flag here lets the next
        // sendHeartBeat build a fresh Timer instead of reusing this one.
        if (timer != null) {
            timer.cancel();
            isTimerRun = false;
        }
    }
    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public String getUniqueStationCode() {
        return UniqueStationCode;
    }
    public void setUniqueStationCode(String uniqueStationCode) {
        UniqueStationCode = uniqueStationCode;
    }
    private DevicePara DeviceParaValue;
    public DevicePara getDeviceParaValue() {

        return DeviceParaValue;
    }
    public void setDeviceParaValue(DevicePara deviceParaValue) {
        DeviceParaValue = deviceParaValue;
    }
    public DeviceClient(DevicePara device) {

        this.DeviceParaValue = device;
    }
    public DeviceClient() {

    }
    public boolean isEnabledSend() {
        // Without a DevicePara the stored flag is returned as it is, which stays false, since only
        // the switch below ever assigns it.
        if (DeviceParaValue==null){

            return EnabledSend;
        }
        // Protocol types 1 and 2 recompute the flag as ConnectedState == 0 and store it; for
        // example, state -1 gives false. Type -1 and any other value keep the last stored result.
        switch (DeviceParaValue.getFProtocolTypeID()){
            case -1:
                break;
            case 1:
                EnabledSend=ConnectedState==0;
                break;
            case 2:
                EnabledSend=ConnectedState==0;
                break;
        }
        return EnabledSend;
    }
    public int getConnectedState() {
        return ConnectedState;
    }
    public void setConnectedState(int connectedState) {
        ConnectedState = connectedState;
    }
    public byte getSignalStrength() {
        return SignalStrength;
    }
    public void setSignalStrength(byte signalStrength) {
        SignalStrength = signalStrength;
    }
    private boolean IsOpen;
    protected Timer timer;
    protected DeviceEventCallback deviceEventCallback = null;
    protected int _BeatHeartInterval = 10000;
    /**
     * Guards sendHeartBeat against starting a second timer. setTimerRun changes it directly, which
     * bypasses that guard.
     */
    private boolean isTimerRun = false;

    public void setTimerRun(boolean timerRun) {
        isTimerRun = timerRun;
    }

    public void setDeviceEventCallback(DeviceEventCallback deviceEventCallback) {
        this.deviceEventCallback = deviceEventCallback;
    }
    public byte getBatteryValue() {
        return BatteryValue;
    }
    public void setBatteryValue(byte batteryValue) {
        BatteryValue = batteryValue;
    }


    public double getBatteryVoltage() {
        return BatteryVoltage;
    }


    public void setBatteryVoltage(double batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public boolean isInitiativeDis() {
        return isInitiativeDis;
    }

    public void setInitiativeDis(boolean initiativeDis) {
        isInitiativeDis = initiativeDis;
    }
}
