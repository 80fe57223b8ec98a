/*
 * Connects a device to a message broker through MQConsumer, turns broker deliveries into
 * ReceiveData events, and sends commands and heartbeats. Connect must run first: it creates the
 * shared mqConsumer field that Send reads, and it passes mHander to the consumer so that received
 * bytes come back as Handler messages. Send publishes through AliyunIotApiHelper, not through the
 * consumer, and only when the consumer is open and the connected state is 0. onBeatHeartSend
 * builds a heartbeat command and sends it through Send.
 */
package com.telvavio.dgmisnet.clientaggregation.mqttcient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvavio.dgmisnet.MQConsumer.MQConsumer;
import com.telvavio.dgmisnet.clientaggregation.aliyunIot.AliyunIotApiHelper;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.clientaggregation.event.EventParaBuilder;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;

import java.util.HashMap;
import java.util.Map;

/**
 * MQTT客户端
 */
public class MQTTDeviceClient extends DeviceClient {

    private Context context=null;

    public MQTTDeviceClient(DevicePara para,Context context)
    {
        super(para);
        this.context=context;
    }

    @Override
    public void Connect() {
        try {
            Log.i("tag","Connect: MQTT服务链接");
            // A consumer that already exists and is open is kept, so repeated calls do not open a
            // second connection.
            if(mqConsumer!=null&&mqConsumer.isOpen())
            {
                return;
            }
            mqConsumer = new MQConsumer(getDeviceParaValue().getFMQHost(),
                    getDeviceParaValue().getFMQUserName(),
                    getDeviceParaValue().getFMQPassword(),
                    getDeviceParaValue().getFMQPort(),mHander);
            Map<String, Object> map = buildDefaultPara();
            mqConsumer.SetArgument(map);
            // The exchange and the queue get the same name: product key PK and station code S01
            // give PK_S01 for both.
            final String exchangeName = String.format("%s_%s", getDeviceParaValue().getFProductKey(), getDeviceParaValue().getUniqueStationCode());
            final String queueName = String.format("%s_%s", getDeviceParaValue().getFProductKey(), getDeviceParaValue().getUniqueStationCode());
            // 在新线程中声明交换器
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mqConsumer.ExchangeDeclare(exchangeName,
                            "fanout", "",queueName, true, true);
                }
            }).start();
            // The Connected event is raised as soon as the thread starts and does not wait for the
            // exchange declaration running on that thread.
            Notify(new EventParaBuilder().BuilderPara(EventExtension.DeviceEventType.Connected,getDeviceParaValue(), "设备成功连接至MQ服务器"));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Notify(new EventParaBuilder().BuilderPara(EventExtension.DeviceEventType.Error,getDeviceParaValue(),ex.getMessage()));
        }
    }

    /**
     * These use the usual broker argument names: messages expire after 60000 ms (one minute), and
     * a queue that goes unused is removed after 60000 ms.
     */
    private Map<String, Object> buildDefaultPara() {
        Map<String, Object> map = new HashMap<>();
        map.put("x-message-ttl", 60000);
        map.put("x-expires", 60000);
        return map;
    }


    @Override
    public void DisConnect() {

    }

    @Override
    public void onBeatHeartSend() {
        try {
            CmdSTHeartBeatReq heartBeat = new CmdSTHeartBeatReq();
            // The station code is trimmed, so a null code throws here and the heartbeat is dropped
            // after the stack trace is printed.
            heartBeat.set_StationUniqueCode(getDeviceParaValue().getUniqueStationCode().trim());
            heartBeat.setCmd_RequestMessageNo((byte) 20);
            CmdHeartBeatPara heartPara = new CmdHeartBeatPara((byte) 0x5A);
            heartBeat.SetCmdBodyValue(heartPara);
            heartBeat.BuildCmdContent();
            // The returned SendResult is not checked, so a refused heartbeat (device offline or
            // link closed) is not reported anywhere.
            Send(heartBeat.getCmd_ContentJson());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    MQConsumer mqConsumer;
    /**
     * The Handler is built without a Looper, so it runs on the thread that constructs this client.
     * Only ReceiveData messages that carry a "data" byte array are acted on, and every other event
     * type is dropped.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventExtension.DeviceEventType eventType = (EventExtension.DeviceEventType) msg.obj;
            switch (eventType) {
                case ReceiveData:
                    Bundle bundle = msg.getData();
                    byte[] data = bundle.getByteArray("data");
                    // The bytes are decoded with the platform default charset.
                    String eventData=new String(data);
                    Log.i("tag","handleMessage MQTT: "+eventData);
                    EventExtension.DeviceEventArgs deviceEventArgs = new EventParaBuilder().BuilderPara(EventExtension.DeviceEventType.ReceiveData, getDeviceParaValue(),eventData);
                    Notify(deviceEventArgs);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public SendResult Send(String cmdContent) {
        SendResult sendResult=new SendResult();
        try {
            // If Connect has not run, mqConsumer is null and this line throws. The exception is
            // then reported as an Error event and no tip message is set.
            if (mqConsumer.isOpen()) {
                // State 0 allows the publish, state 1 is reported as the device being offline, and
                // any other value is reported as the link being closed.
                switch (getConnectedState()) {
                    case 0:
                        AliyunIotApiHelper.pub_user_get(getDeviceParaValue().getUniqueStationCode(),cmdContent,context);
                        sendResult.setSuccess(true);
                        sendResult.setTipMessage("发送成功");
                        break;
                    case 1:
                        sendResult.setTipMessage("设备离线，不能设备相关的命令");
                        break;
                    default:
                        sendResult.setTipMessage("链接关闭，不能发送命令");
                        break;
                }
            }
              else
              {
                  sendResult.setTipMessage("与MQTT服务器断开链接，命令发送后，会接收不到响应。请确认");
              }
        } catch (Exception ex) {
            ex.printStackTrace();
            String messageInfo = String.format("异常信息【%s】", ex.getMessage());
            Notify(new EventParaBuilder().BuilderPara(EventExtension.DeviceEventType.Error, getDeviceParaValue(), messageInfo));
        }
        return sendResult;
    }
}
