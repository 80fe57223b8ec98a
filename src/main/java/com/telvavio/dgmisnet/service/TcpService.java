/*
 * Opens TCP connections to one device host on ports chosen by the start intent, writes hex-decoded
 * payloads to them and passes replies to two registered callbacks. A start request runs
 * isServerOpen, which either writes to a socket already known to TCPClientManager (postWrite, then
 * request) or posts 10004 so connectServerInner connects and posts 10005, which writes and starts
 * a receive loop. Each of those steps starts its own thread, and results return through mHandler
 * as message codes that are turned into callback codes. Replies from port 7003 go to
 * receiveCallback and replies from 7101 go to receiveHeratCallback, so both must be set before
 * traffic flows.
 */
package com.telvavio.dgmisnet.service;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.telvavio.dgmisnet.socket_base.ByteQueue;
import com.telvavio.dgmisnet.tcp_util.TCPClientManager;
import com.telvavio.dgmisnet.tcp_util.clientcallback.ReceiveCallback;
import com.telvavio.dgmisnet.utils.utils_base.Utils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Bound clients call the setters through Binder; callers that only start the service drive it
 * through onStartCommand extras.
 */
public class TcpService extends Service
{
    /**
     * Connect timeout in milliseconds given to Socket.connect (10 s).
     */
    private int mConnTimeout = 10000;
    /**
     * Pause in milliseconds between heartbeat writes in sendBreadth.
     */
    private int mBreathTime = 10000;
    /**
     * Heartbeat payload; sendBreadth returns at once while this is null.
     */
    private byte[] mBreath;
    /**
     * Last hex string stored by message 1007; message 10005 also passes it on, so that callback
     * sees whatever was stored last, initially empty.
     */
    private String receiveStr="";
    /**
     * Held by connectServerInner across lookup, connect and addTCP, so a second queued connect to
     * the same host and port finds the first socket instead of opening another.
     */
    private final Object mConnectLock = new Object();
    /**
     * Receives results for port 7003.
     */
    private ReceiveCallback receiveCallback;
    /**
     * Receives results for port 7101.
     */
    private ReceiveCallback receiveHeratCallback;
    /**
     * Last payload decoded in onStartCommand; an intent without data reuses it.
     */
    private byte[] sendData;
    /**
     * Created without a Looper, so it dispatches on the thread that constructs the service; every
     * code below runs there, never in a worker.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Posted by isServerOpen when no socket is registered for the host and port.
                case 10004://连接服务器
                {
                    byte[]data=msg.getData().getByteArray("data");
                    String mServerIp=msg.getData().getString("mServerIp");
                    int mServerPort=msg.getData().getInt("mServerPort");
                    Log.i("TAG", "handleMessage: "+mServerIp+","+mServerPort);
                    connectServerInner(mServerIp,mServerPort,data);
                }
                break;
                // Write to a socket that is already registered; its reader was started when it
                // connected, so only the write is needed.
                case 10003://第二步请求数据
                {
                    Socket sockets= (Socket) msg.obj;
                    byte[]data=msg.getData().getByteArray("data");
                    request(sockets,data);
                }
                break;
                // Posted after a new connection: write, start its reader, then report the
                // connection.
                case 10005:
                {
                    Socket sockets= (Socket) msg.obj;
                    byte[]data=msg.getData().getByteArray("data");
                    request(sockets,data);
                    receive(sockets);
                    // request and receive only start threads, so this callback fires before any
                    // reply; 7003 gets 10005, 7101 gets 1, and other ports get nothing.
                    switch (sockets.getPort())
                    {
                        case 7003:
                            receiveCallback.onRecvie(10005,receiveStr);
                            break;
                        case 7101:
                            receiveHeratCallback.onRecvie(1,receiveStr);
                            break;
                    }

                }
                break;
                // Connect failure: arg1 carries the port because no socket exists, and the timeout
                // text is sent for any exception from connectServerInner, such as a refused
                // connection.
                case 10006:
                    switch (msg.arg1){

                        case 7003:

                            if (receiveCallback != null){
                                receiveCallback.onRecvie(10006,"连接超时");
                            }
                            break;
                        case 7101:
                            if (receiveHeratCallback != null){
                                receiveHeratCallback.onRecvie(514,"连接超时");
                            }
                            break;
                    }


                    break;

                // Write or read failure on an open socket; 7101 gets 514, the same code as a
                // connect failure.
                case 10008:
                    Socket sockets= (Socket) msg.obj;
                    switch (sockets.getPort())
                    {
                        case 7003:
                            if (receiveCallback != null){
                                receiveCallback.onRecvie(10008,"");
                            }
                            break;
                        case 7101:
                            if (receiveHeratCallback != null){
                                receiveHeratCallback.onRecvie(514,"连接超时");
                            }
                            break;
                    }

                    break;

                // Posted only by dealData for 7101 chunks; if the key is missing, getString's
                // default keeps the previous receiveStr.
                case 1007:
                    sockets= (Socket) msg.obj;
                    receiveStr = msg.getData().getString("receiveStr", receiveStr);
                    switch (sockets.getPort())
                    {
                        case 7003:
                            if (receiveCallback != null){
                                receiveCallback.onRecvie(1007,receiveStr);
                            }
                            break;
                        case 7101:
                            if (receiveHeratCallback != null){
                                receiveHeratCallback.onRecvie(512,receiveStr);
                            }
                            break;
                    }

                    break;
            }
        }
    };
   //连接服务器
    private void connectServerInner(String mServerIp,int mServerPort,byte[] sendData) {
        // The blocking connect runs off the main thread, where Android rejects network calls.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (mConnectLock)
                {
                // Checked again under the lock, since isServerOpen's lookup runs unlocked and two
                // requests can both reach this point.
                Socket existing = TCPClientManager.queryTarget(mServerIp, mServerPort);
                if (existing != null)
                {
                    postWrite(existing, sendData);
                    return;
                }
                Socket sockets = null;
                try
                {
                    sockets = new Socket();
                    // The 10 s read timeout makes receive's blocking read return regularly so its
                    // loop can recheck whether the socket is closed.
                    sockets.setSoTimeout(10000);
                    SocketAddress socketAddress = new InetSocketAddress(mServerIp, mServerPort);
                    sockets.connect(socketAddress, mConnTimeout);
                    // Registered before 10005 is posted, so later sends find this socket through
                    // isServerOpen.
                    TCPClientManager.addTCP(sockets);//加入对象
                    Message arg1msg = mHandler.obtainMessage();
                    arg1msg.what = 10005;
                    Bundle bundle=new Bundle();
                    bundle.putByteArray("data",sendData);
                    arg1msg.setData(bundle);
                    arg1msg.obj = sockets;
                    mHandler.sendMessage(arg1msg);

                } catch (Exception e)
                {
                    Log.i("TAG", "run: 服务器连接失败");
                    Message arg1msg = mHandler.obtainMessage();
                    arg1msg.what = 10006;
                    // The exception is attached, but the handler reads only arg1.
                    arg1msg.obj = e;
                    arg1msg.arg1=mServerPort;
                    mHandler.sendMessage(arg1msg);
                    e.printStackTrace();
                }
                }

            }
        }).start();
    }


    //接收数据使用的
    protected void receive(final Socket socket)
    {
        // One reader thread per connected socket, each with its own ByteQueue.
        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                final ByteQueue byteQueue = new ByteQueue();
                // isConnected() stays true after close: the loop ends on isClosed() or at end of stream.
                while (socket.isConnected() && !socket.isClosed())
                {
                    try
                    {
                        InputStream inputStream = socket.getInputStream();
                        byte[] readbytes = new byte[1024];
                        // Blocks for at most the 10 s read timeout; if 37 bytes arrive, read is 37
                        // and a 37-byte copy goes to dealData.
                        int read = inputStream.read(readbytes);
                        // A read of 0 matches neither branch and just loops again.
                        if (read > 0)
                        {
                            byte[] data = new byte[read];
                            System.arraycopy(readbytes, 0, data, 0, read);
                            dealData(socket,data,byteQueue);
                        } else if (read < 0)
                        {
                            // 对端已关闭：移除并关闭本连接，结束接收
                            TCPClientManager.removeTcp(socket);
                            break;
                        }
                    } catch (SocketTimeoutException e)
                    {
                        // A timeout only means nothing arrived, so the loop goes round and
                        // rechecks the socket state.
                        continue;
                    } catch (SocketException e)
                    {
                        // A SocketException on a socket that is still open means the link is
                        // dead: it is removed and reported, and the loop ends.
                        if (!socket.isClosed())
                        {
                            TCPClientManager.removeTcp(socket);
                            mHandler.sendMessage(mHandler.obtainMessage(10008, socket));
                        }
                        break;

                    } catch (IOException e)
                    {
                        // Other I/O errors are logged and the read retried while the socket stays
                        // open.
                        e.printStackTrace();
                        continue;
                    }

                }
            }
        }).start();

    }

    /**
     * Routes by remote port: 7003 bytes are framed through the queue, 7101 bytes go to the handler
     * unframed, and bytes from any other port are dropped.
     */
    private void  dealData(Socket socket,byte[]data,ByteQueue byteQueue){
        switch (socket.getPort())
        {
            case 7003:
                // The reader's queue is kept across its reads, so a frame split over several
                // reads is still found.
                byteQueue.Enqueue(data);
                // One read can hold several frames, so the loop runs until Find fails; leftover
                // bytes stay queued for the next read.
                while (byteQueue.Find())
                {
                    int cmdLength = byteQueue.GetCmdLength();
                    byte[] cmdData = new byte[cmdLength];
                    byteQueue.Dequeue(cmdData, cmdLength);
                    // Runs on the reader thread, not through mHandler, so receiveCallback is
                    // called off the main thread for 7003 frames.
                    receiveCallback.onRecvie(1007,ConvertUtils.ByteArrayToHexString(cmdData));
                }
                break;
            case 7101:
                // Each chunk travels in its own message; the handler stores it in receiveStr on
                // its own thread.
                Message msg=Message.obtain();
                msg.what=1007;
                msg.obj=socket;
                // The hex text of this chunk alone, not of any earlier data.
                msg.getData().putString("receiveStr", ConvertUtils.ByteArrayToHexString(data));
                mHandler.sendMessage(msg);
                break;
        }
    }



    // A plain write (10003) of data to a socket that is already open.
    private void postWrite(Socket socket, byte[] data)
    {
        // Also used when a registered socket is found, so no second reader is started for it.
        Message msg = mHandler.obtainMessage();
        msg.what = 10003;
        msg.obj = socket;
        Bundle bundle=new Bundle();
        bundle.putByteArray("data",data);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    //第一步是判断是否建立连接
    private synchronized void isServerOpen(final String mServerIp, final int mServerPort,final byte[] sendData)
    {
       // The method lock covers only starting the thread; the lookup and the message post run
       // outside it and outside mConnectLock.
       new Thread(new Runnable() {
           @Override
           public void run() {
               Socket socket1=null;
               socket1=TCPClientManager.queryTarget(mServerIp,mServerPort);
               Log.i("TAg", "isServerOpen run: IP:"+mServerIp+" 端口："+mServerPort);
               // Logs whether the socket was missing and the registry count from SocketCont.
               Log.i("TAG", "isServerOpen run: 不包含 "+(socket1 == null)+TCPClientManager.SocketCont());
               if (socket1 != null)//包含
               {
                   postWrite(socket1, sendData);
               } else
               {
                   Message msg = mHandler.obtainMessage();
                   msg.what = 10004;
                   Bundle bundle=new Bundle();
                   bundle.putString("mServerIp",mServerIp);
                   bundle.putInt("mServerPort",mServerPort);
                   bundle.putByteArray("data",sendData);
                   msg.setData(bundle);
                   mHandler.sendMessage(msg);
               }
           }
       }).start();

    }

    /**
     * Runs the removal on a worker thread; if no socket is registered for the host and port, it
     * does nothing.
     */
    private synchronized void disConnect(final String mServerIp, final int mServerPort)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket1 = TCPClientManager.queryTarget(mServerIp, mServerPort);
                if (socket1!=null){
                    TCPClientManager.removeTcp(socket1);
                }
            }
        }).start();
    }

    //第三步是发送数据
    private synchronized void request(final Socket socket, final byte[] sendData)
    {
        // The method lock covers only starting this thread, not the order of the writes
        // themselves.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    OutputStream outputStream = socket.getOutputStream();
                    // Data can be null when no intent has carried any; then nothing is written,
                    // but getOutputStream has already run and can still fail into the 10008
                    // report.
                    if (sendData == null)
                    {
                        return;
                    }
                    // Both branches write and flush the same bytes; they differ only in that ports
                    // other than 7003 log a formatted timestamp.
                    if (socket.getPort()!=7003){
                        outputStream.write(sendData);
                        Log.i("requect", "run: "+socket.getPort()+":"+ sendData+":"+ Utils.formatUTC(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                        outputStream.flush();

                    }else
                    {
                        outputStream.write(sendData);
                        Log.i("requect", "run: "+socket.getPort()+":"+ sendData);
                        outputStream.flush();
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                    // Reports the failure through 10008; this path does not remove the socket from
                    // TCPClientManager.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 10008;
                    msg.obj = socket;
                    mHandler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Heartbeat loop: writes mBreath, then sleeps mBreathTime, until the socket is closed.
     */
    private void sendBreadth(final Socket socket)
    {
        if (mBreath == null)
        {
            return;
        }
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (socket != null && !socket.isClosed())
                {
                    try
                    {
                        OutputStream outputStream = socket.getOutputStream();
                        outputStream.write(mBreath);
                        outputStream.flush();
                        Thread.sleep(mBreathTime);
                    } catch (IOException | InterruptedException e)
                    {
                        e.printStackTrace();
                        // If the socket is still open, the failure is reported, the socket is
                        // removed and the loop condition is checked again.
                        if (!socket.isClosed())
                        {
                            mHandler.sendEmptyMessage(10008);
                            TCPClientManager.removeTcp(socket);
                            continue;
                        }
                        break;
                    }
                }
            }
        }).start();
    }



    /**
     * Hands in-process clients the service object itself so they can call the callback setters.
     */
    public class Binder extends android.os.Binder
    {

        public TcpService getService()
        {
            return TcpService.this;
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // A new Binder is created for each bind; each returns the same service.
        return new Binder();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Android passes a null intent when it restarts a sticky service; there is nothing to
        // send, so the default result is returned.
        if (intent == null)
        {
            return super.onStartCommand(intent, flags, startId);
        }
        String type = intent.getStringExtra("TcpOperateType");
        String mData = intent.getStringExtra("data");
        String status = intent.getStringExtra("TcpOperateType_Status");
        // Null or empty data leaves sendData as it was, so the send below reuses the previous
        // payload.
        if (!ValidateUtils.isEmpty(mData)){
             sendData = ConvertUtils.HexStringToByteArray(mData);
        }
        // A missing type matches no case; status must be non-null: a switch on a null String throws NullPointerException.
        switch (type == null ? "" : type)
        {
            // Each type picks a fixed port on the same host: Watering 7003, WaterFlowRate485 7103,
            // TemperatureHumidit485 7102, IO34 7101; replies from 7102 and 7103 are not reported.
            case "TcpOperateType_Watering"://闸阀对象
                switch (status)
                {
                    // An unknown status matches no case, and nothing is done.
                    case "TcpOperateType_SendData":
                        isServerOpen(Constant.deviceHost("203.0.113.10"),7003,sendData);
                        break;
                    case "TcpOperateType_DisConnect":
                        disConnect(Constant.deviceHost("203.0.113.10"),7003);
                        break;
                }

                break;
            case "TcpOperateType_WaterFlowRate485":
                switch (status)
                {
                    case "TcpOperateType_SendData":
                        isServerOpen(Constant.deviceHost("203.0.113.10"),7103,sendData);
                        break;
                    case "TcpOperateType_DisConnect":
                        disConnect(Constant.deviceHost("203.0.113.10"),7103);
                        break;
                }


                break;
            case "TcpOperateType_TemperatureHumidit485":

                switch (status)
                {
                    case "TcpOperateType_SendData":
                        isServerOpen(Constant.deviceHost("203.0.113.10"),7102,sendData);
                        break;
                    case "TcpOperateType_DisConnect":
                        disConnect(Constant.deviceHost("203.0.113.10"),7102);
                        break;
                }

                break;
            case "TcpOperateType_IO34"://闸阀对象

                switch (status)
                {
                    case "TcpOperateType_SendData":
                        isServerOpen(Constant.deviceHost("203.0.113.10"),7101,sendData);
                        break;
                    case "TcpOperateType_DisConnect":
                        disConnect(Constant.deviceHost("203.0.113.10"),7101);
                        break;
                }
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Must be set before anything goes to port 7003, because messages 10005 and dealData call it
     * without checking for null.
     */
    public void setReceiveCallback(ReceiveCallback receiveCallback){
        this.receiveCallback=receiveCallback;
    }

    /**
     * Receives 7101 results as codes 1, 512 or 514.
     */
    public void setReceiveHeratCallback(ReceiveCallback receiveCallback){
        this.receiveHeratCallback=receiveCallback;
    }
}
