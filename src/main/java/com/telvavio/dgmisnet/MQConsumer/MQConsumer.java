/*
 * Wraps a RabbitMQ connection for receiving data. The constructor sets host, port, credentials and
 * automatic recovery on a ConnectionFactory. ExchangeDeclare then picks the queue name, opens a
 * channel through InitMQChannel, declares a durable exchange and queue, binds them and starts
 * consuming. Each delivered body goes to the Handler given to the constructor as a Message whose
 * obj is ReceiveData and whose Bundle holds the bytes under "data". Queue arguments set with
 * SetArgument only apply if they are set before ExchangeDeclare runs, and Dispose closes the
 * channel and then the connection.
 */
package com.telvavio.dgmisnet.MQConsumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.utils.utils_base.RandomUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class MQConsumer {
    private String mq_Host, mq_UserName, mq_Password,mq_Queue,mq_Exchange,mq_ExchangeType;
    private int mq_Port;

    private Handler mHandler;
    private int mq_MessageTTL = 120;
    private int mq_QueueExpire = 300;
    private AMQP.Queue.DeclareOk mq_QueueDeclareOk = null;
    ConnectionFactory mq_ConnectionFactory;
    private boolean mQ_AutoBasicAck;

    private DeviceEventCallback deviceEventCallback;

    public MQConsumer(String mq_Host, String mq_UserName, String mq_Password, int mq_Port,Handler m_Handler) {
        this.mq_Host = mq_Host;
        this.mq_UserName = mq_UserName;
        this.mq_Password = mq_Password;
        this.mq_Port = mq_Port;
        this.mHandler=m_Handler;
        mq_ConnectionFactory = new ConnectionFactory();
        mq_ConnectionFactory.setHost(mq_Host);
        mq_ConnectionFactory.setPort(mq_Port);
        mq_ConnectionFactory.setUsername(mq_UserName);
        mq_ConnectionFactory.setPassword(mq_Password);
        mq_ConnectionFactory.setAutomaticRecoveryEnabled(true);
    }

    private Channel channel;
    private Consumer consumer;
    Connection connection;

    /**
     * Returns false before any channel exists, and also after Dispose or a broker-side close,
     * because a closed channel reports false.
     */
    public boolean isOpen(){
        return channel==null?false:channel.isOpen();
    }

    /**
     * 声明交换机、队列并开始消费
     **/
    public void ExchangeDeclare(String exchangeName, String exchangeType, String mq_RoutingKey, String queueName, boolean isNewQueue, boolean AutoBasicAck) {
        try {
            this.mq_Exchange = exchangeName;
            this.mq_ExchangeType = exchangeType;
            this.mq_RoutingKey = mq_RoutingKey;
            this.mQ_AutoBasicAck = AutoBasicAck;
            // An empty queue name falls back to the exchange name, so exchange "dev" with
            // queueName "" consumes from a queue called "dev".
            if (ValidateUtils.isEmpty(queueName))
                this.mq_Queue = exchangeName;
            else
                this.mq_Queue = queueName;
            // A new queue replaces whichever name was chosen above with a generated name.
            if(isNewQueue) RenmaeMQQueue();
            InitMQChannel();
            // If no channel could be opened, the method returns quietly and declares nothing, so
            // callers should check isOpen afterwards.
            if (!isOpen()) return;
            // Deliveries arrive on the RabbitMQ client's thread, and posting them to mHandler
            // moves the handling onto that handler's thread.
            consumer = new DefaultConsumer(channel) {
                @Override//接收消息回调
                public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
                    super.handleDelivery(consumerTag, envelope, properties, body);
                    Log.i("tag","handleDelivery  ReabmitMQ 接收的数据: 接收到的数据");
                    // Message.obtain takes a message from Android's pool instead of allocating a
                    // new one for every delivery.
                    Message msg = Message.obtain();
                    msg.obj = EventExtension.DeviceEventType.ReceiveData;
                    Bundle bundle=new Bundle();
                    bundle.putByteArray("data",body);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            };
            // The third argument makes the exchange durable, so it survives a broker restart.
            channel.exchangeDeclare(exchangeName, exchangeType, true);
            // The arguments are durable=true, exclusive=false and autoDelete=false. mq_Arguements
            // is read here, so it must be filled in before this call.
            channel.queueDeclare(mq_Queue, true, false, false, mq_Arguements);//队列被消费后都不删除队列
            channel.queueBind(mq_Queue, exchangeName, mq_RoutingKey);
            // With AutoBasicAck true, the broker counts each message as acknowledged as soon as it
            // is delivered.
            channel.basicConsume(mq_Queue, AutoBasicAck, consumer);
        } catch (IOException e) {
            e.printStackTrace();

            try {
                Thread.sleep(5000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Queue arguments passed to queueDeclare. The getter returns this same map, so changes made
     * through it also affect the next declaration.
     */
    private Map<String, Object> mq_Arguements = new HashMap<>();
    private String mq_RoutingKey = "";

    private void InitMQChannel() {
        // An open channel is reused. A new channel is made when there is none or it has closed,
        // on the existing connection while that stays open. Failures are only logged, which
        // leaves the channel null or closed.
        if (channel == null || !channel.isOpen()) {
            try {
                Log.i("tag", "InitMQChannel: 初始化");
                if (connection == null || !connection.isOpen())
                    connection = mq_ConnectionFactory.newConnection();
                channel = connection.createChannel();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The channel is closed first. The finally block still tries to close the connection when
     * closing the channel throws. Both fields keep their objects, so a later InitMQChannel sees
     * them closed and opens new ones.
     */
    public void Dispose() {
        try {
            if (channel != null) channel.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removing and then putting leaves exactly one entry per key, holding the newest value.
     */
    public void SetArgument(String key, Object value) {
        if (mq_Arguements.containsKey(key))
            mq_Arguements.remove(key);
        mq_Arguements.put(key, value);
    }

    /**
     * Copies every entry of map, and each key takes the value from map.
     */
    public void SetArgument(Map<String, Object> map) {
        for (String key : map.keySet()) {
            if (mq_Arguements.containsKey(key))
                mq_Arguements.remove(key);
            mq_Arguements.put(key, map.get(key));
        }
    }

    public void setDeviceEventCallback(DeviceEventCallback deviceEventCallback) {
        this.deviceEventCallback = deviceEventCallback;
    }

    public String getMq_Host(){
        return mq_Host;
    }

    /**
     * Builds a name of the form "<yyyyMMdd_HHmmss>_<RandomString(15)>" from the current time. The
     * fixed Locale.CHINA keeps the timestamp's formatting independent of the device's default
     * locale.
     */
    private void RenmaeMQQueue() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        mq_Queue = String.format("%s_%s",
                simpleDateFormat.format(new Date()), RandomUtils.RandomString(15));
    }

    /**
     * mq_ConnectionFactory was configured in the constructor, so changing host, port, user name or
     * password through these setters does not change where new connections go.
     */
    public void setMq_Host(String mq_Host) {
        this.mq_Host = mq_Host;
    }

    public int getMq_Port() {
        return mq_Port;
    }

    public void setMq_Port(int mq_Port) {
        this.mq_Port = mq_Port;
    }

    public String getMq_UserName() {
        return mq_UserName;
    }

    public void setMq_UserName(String mq_UserName) {
        this.mq_UserName = mq_UserName;
    }

    public String getMq_Password() {
        return mq_Password;
    }

    public void setMq_Password(String mq_Password) {
        this.mq_Password = mq_Password;
    }

    public String getMq_Queue() {
        return mq_Queue;
    }

    public void setMq_Queue(String mq_Queue) {
        this.mq_Queue = mq_Queue;
    }

    public String getMq_Exchange() {
        return mq_Exchange;
    }

    public void setMq_Exchange(String mq_Exchange) {
        this.mq_Exchange = mq_Exchange;
    }

    public String getMq_ExchangeType() {
        return mq_ExchangeType;
    }

    public void setMq_ExchangeType(String mq_ExchangeType) {
        this.mq_ExchangeType = mq_ExchangeType;
    }

    public Map<String, Object> getMq_Arguements() {
        return mq_Arguements;
    }

    /**
     * Replaces the whole argument map that queueDeclare reads. Entries added earlier with
     * SetArgument are dropped.
     */
    public void setMq_Arguements(Map<String, Object> mq_Arguements) {
        this.mq_Arguements = mq_Arguements;
    }

    public String getMq_RoutingKey() {
        return mq_RoutingKey;
    }

    public void setMq_RoutingKey(String mq_RoutingKey) {
        this.mq_RoutingKey = mq_RoutingKey;
    }

    public boolean ismQ_AutoBasicAck() {
        return mQ_AutoBasicAck;
    }

    public void setmQ_AutoBasicAck(boolean mQ_AutoBasicAck) {
        this.mQ_AutoBasicAck = mQ_AutoBasicAck;
    }

    public int getMq_MessageTTL() {
        return mq_MessageTTL;
    }

    public void setMq_MessageTTL(int mq_MessageTTL) {
        this.mq_MessageTTL = mq_MessageTTL;
    }

    public int getMq_QueueExpire() {
        return mq_QueueExpire;
    }

    public void setMq_QueueExpire(int mq_QueueExpire) {
        this.mq_QueueExpire = mq_QueueExpire;
    }

    public AMQP.Queue.DeclareOk getMq_QueueDeclareOk() {
        return mq_QueueDeclareOk;
    }

    public void setMq_QueueDeclareOk(AMQP.Queue.DeclareOk mq_QueueDeclareOk) {
        this.mq_QueueDeclareOk = mq_QueueDeclareOk;
    }

    public ConnectionFactory getMq_ConnectionFactory() {
        return mq_ConnectionFactory;
    }

    public void setMq_ConnectionFactory(ConnectionFactory mq_ConnectionFactory) {
        this.mq_ConnectionFactory = mq_ConnectionFactory;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Replaces the channel that isOpen checks and that InitMQChannel reuses while it stays open.
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }
}
