/*
 * A test screen for a raw TCP link and for the protocol command builders. Connect reads host and
 * port on the UI thread. ConnectThread then opens or reuses the shared socket, posts a success
 * message to handler, and loops reading bytes into a hex log shown in tev_recv. Send passes the
 * hex text in editSend to SendThread, which writes the decoded bytes through output. The link* and
 * send* methods build commands, fill editSend in some cases and log a decode of the result, while
 * connectClick and sendClick talk to TcpService by binding and by start intents.
 */
package com.telvavio.dgmisnet.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.tcp_util.clientcallback.ReceiveCallback;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTQueryStationReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTUniversalRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTSetting;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHead485TemperatureHumidReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOControlReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIdentityAppOld;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryStationReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTRefreshValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTUniversalPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTSettingPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryStationResNode;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdSTSettingParaItem;
import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_common.Enum_PTResponse;
import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TCPSocketActivity extends AppCompatActivity {

    /**
     * Shared by the UI thread, which closes it on disconnect, and ConnectThread, which creates it,
     * reads from it and nulls it; the worker reuses it only while it is open and connected.
     */
    private Socket socket;
    private Button btnConnect, btnSend;
    private EditText hostIP, hostPort, editSend;
    private Context context;
    private TextView tev_recv;
    /**
     * Written on the UI thread before ConnectThread is started, so the worker connects to the
     * values just read from the boxes.
     */
    private String host_ip = null;
    private int host_port = 0;
    /**
     * Wraps the socket's output stream. SendThread writes through it and the disconnect branch
     * closes it; it stays null until the first successful connect.
     */
    private PrintStream output;
    public static final String TAG = TCPSocketActivity.class.getSimpleName();
    @BindView(R.id.btnCmd)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_c_p_socket);
        context = this;
        // initView must run before the listeners below are set, because it is what assigns
        // btnConnect and btnSend.
        initView();
        btnConnect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The button label doubles as state: handler changes it away from "connect" after
                // a connect, so the next click takes the disconnect branch, and both the
                // disconnect branch and the end-of-stream path set it back.
                if (btnConnect.getText().equals("connect")) {
                    host_ip = hostIP.getText().toString();
                    // A port that is empty, not a number or outside 0-65535 is reported to the
                    // user and nothing is connected. createUnresolved checks the range without a
                    // lookup on the UI thread.
                    try {
                        host_port = Integer.parseInt(hostPort.getText().toString());
                        InetSocketAddress.createUnresolved(host_ip, host_port);
                    } catch (IllegalArgumentException e) {
                        handleException(e, "端口无效：");
                        return;
                    }

                    // 下面是开子线程执行
                    new Thread(new ConnectThread()).start();
                } else {
                    try {
                        btnConnect.setText("connect");
                        output.close();
                        // Closing the socket makes the read blocked in ConnectThread throw, which
                        // ends that thread's loop.
                        socket.close();
                        // isConnected keeps returning true after close for a socket that was ever
                        // connected, so this prints past state rather than the live link.
                        System.out.println(socket.isConnected());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendmsg = editSend.getText().toString();
                // Each click starts its own thread, so two quick sends share output and may be
                // written in either order.
                new Thread(new SendThread(sendmsg)).start();
            }
        });
    }

    private void toastText(String show_text) {
        Toast toast = Toast.makeText(context, show_text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Shows a Toast, so it has to run on the UI thread; SendThread reaches it through
     * runOnUiThread for that reason.
     */
    public void handleException(Exception uncaughtException, String data) {
        uncaughtException.printStackTrace();
        toastText(data + uncaughtException.toString());
    }

    public void initView() {
        tev_recv = (TextView) findViewById(R.id.tev_recv);
        btnConnect = (Button) findViewById(R.id.btnConnect);
        btnSend = (Button) findViewById(R.id.btnSend);
        editSend = (EditText) findViewById(R.id.sendMsg);
        hostIP = (EditText) findViewById(R.id.hostIP);
        hostPort = (EditText) findViewById(R.id.hostPort);
        // Passing null works because connectClick never reads its view argument; TcpService is
        // bound as soon as the screen is built.
        connectClick(null);
    }

    /**
     * Connects if there is no open, connected socket, reports success to the handler, then blocks
     * reading until an IOException ends the loop.
     */
    public class ConnectThread implements Runnable {
        @Override
        public void run() {
            // 定义消息
            Message msg = Message.obtain();
            try {
                // Only an open, connected socket is reused. A failed attempt leaves its socket open
                // but unconnected, so that one is replaced too.
                if (socket == null|| socket.isClosed() || !socket.isConnected()) {
                    // A fresh Socket is made for each attempt; connect waits at most 5000 ms and
                    // throws on timeout or refusal, which skips the success message below.
                    socket = new Socket();
                        /* 1.新建IO桥梁，输出流（向服务器端发消息）*/
                    // socket.getOutputStream()  为socket方法，返回一个OutputStream，是一个输出流，将输出流封装后用于传递信息
                    socket.connect(new InetSocketAddress(host_ip, host_port), 5000);
                    // Both streams are replaced only together with a new socket, so a reused
                    // socket keeps the streams from its first connect.
                    output = new PrintStream(socket.getOutputStream());
                    inputStream = socket.getInputStream();
                }
                // 0x123 is the only code handler acts on, and it is sent both after a new connect
                // and when an existing connection is reused.
                msg.what = 0x123;
                handler.sendMessage(msg);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null only when no connect has ever succeeded, and then the thread ends without
            // reading.
            if (inputStream == null) {
                return;
            }

            //接收服务器发来的信息
            byte[] bs = new byte[1024];
            // sb is never cleared, so tev_recv shows everything this thread has received since it
            // started, as hex.
            StringBuilder sb = new StringBuilder();
            int size = 0;
            while (true) {
                //接收服务器发来的信息
                try {
                    // Blocks until data arrives, the stream ends (-1) or an error occurs; with a
                    // 1024-byte buffer it does not return 0.
                    size = inputStream.read(bs);
                    Log.d("Log", "inputStream read!!!");
                    if (size > 0) {
                        // Copying only the first size bytes keeps bytes left over from an earlier
                        // read out of the hex: a 3-byte read after a 10-byte one converts just
                        // those 3.
                        byte[] realByteData = new byte[size];
                        System.arraycopy(bs, 0, realByteData, 0, size);
                        sb.append(ConvertUtils.ByteArrayToHexString(realByteData));
                        Log.i("run", "buffer:" + sb.toString());
                        // Views may only be changed on the UI thread, so the text update is posted
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tev_recv.setText(sb.toString());
                            }
                        });
                    } else {
                        // 服务器断开：关闭连接并结束循环。读到流尾后再读仍返回 -1，不会抛出异常
                        socket.close();
                        // Nulling socket makes the next ConnectThread build a new one instead of
                        // checking a closed socket.
                        socket=null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConnect.setText("connect");
                            }
                        });
                        break;
                    }
                } catch (IOException e) {
                    // Also reached when the UI thread closes the socket; the thread then ends
                    // without touching the UI.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Assigned in ConnectThread at the same time as socket and output, and read only by that
     * thread.
     */
    private InputStream inputStream = null;

    /**
     * Treats msg as hex text and writes the decoded bytes to the socket. Any failure, including an
     * absent or closed connection or bad hex, is shown to the user.
     */
    public class SendThread implements Runnable {
        String msg;
        public SendThread(String msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            try {
                byte[] bufferWrite = hexStringToByteArray(msg);
                // The whole decoded array is written; an odd-length hex string already throws in
                // hexStringToByteArray, so nothing is sent.
                output.write(bufferWrite, 0, bufferWrite.length);
                // PrintStream keeps a failed write to its error flag instead of throwing.
                if (output.checkError()) {
                    throw new IOException("连接已断开");
                }
            } catch (final Exception e) {
                // The exception is caught on the worker thread and handed to the UI thread,
                // because handleException shows a Toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleException(e, "发送失败：");
                    }
                });
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread and may change btnConnect.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (0x123 == msg.what) {
                toastText("连接成功！");
                // With this label on the button, its next click takes the disconnect branch.
                btnConnect.setText("关闭");
            }
        }
    };

    /**
     * Strips spaces only, then reads two hex digits per byte, high digit first: "7E 02" becomes
     * "7E02", giving 7*16+14 = 0x7E and then 0x02. An odd digit count makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException, and an empty string gives an empty array.
     */
    public static byte[] hexStringToByteArray(String s) {
        s = s.replaceAll(" ", "");
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Writes each byte as two uppercase hex digits and a space, so {0x0A, (byte) 0xFF} gives "0A
     * FF " with a trailing space. The & 0xFF turns signed -1 into 255, so toHexString does not
     * print ffffffff.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);

            if (hv.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hv + " ");
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Builds an identity command for the slave address bytes "11 12 13" and puts its text in
     * editSend, ready for btnSend.
     */
    public void linkCmdHaret(View view) {
        CmdHeadIdentityAppOld cmdHeadIdentityAppOld = new CmdHeadIdentityAppOld();
        cmdHeadIdentityAppOld.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
        cmdHeadIdentityAppOld.setSlaveAddress_S("11 12 13");
        cmdHeadIdentityAppOld.BuildCmdContent();
        editSend.setText(cmdHeadIdentityAppOld.get_CMD_Content());
    }

    /**
     * Same flow for a DO control request: slave 0x11 with DO1 set to Open. The content is read
     * only after BuildCmdContent has run.
     */
    public void linkCmdHaretControl(View view) {
        CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq();
        cmdHeadIO34DOControlReq.setSlaveAddress((byte) 0x11);
        cmdHeadIO34DOControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.DO1);
        cmdHeadIO34DOControlReq.setCmdDOStatus(CmdEnumHead.CmdDOStatus.Open);
        cmdHeadIO34DOControlReq.BuildCmdContent();
        editSend.setText(cmdHeadIO34DOControlReq.get_CMD_Content());
    }

    /**
     * Builds a humidity request in the app-to-server form, parses it back and logs both the
     * content and the remark; editSend is left unchanged.
     */
    public void sendHumiditClick(View view) {
        CmdHead485TemperatureHumidReq cmdHead485TemperatureHumidReq = new CmdHead485TemperatureHumidReq();
        cmdHead485TemperatureHumidReq.setSlaveAddress((byte) 0x01);
        cmdHead485TemperatureHumidReq.setSensor485Address((byte)0x01);
        cmdHead485TemperatureHumidReq.cmd485TemperatureHumidType = CmdEnumHead.Cmd485TemperatureHumidType.Humid;
        cmdHead485TemperatureHumidReq.setCMDType(CmdEnumHead.CMDType.APPToServer);
        cmdHead485TemperatureHumidReq.BuildCmdAppToServerContent();
        cmdHead485TemperatureHumidReq.ParseCmdContent();
        Log.i(TAG, "sendHumiditClick: " + cmdHead485TemperatureHumidReq.get_CMD_Content());
        Log.i(TAG, "sendHumiditClick: " + cmdHead485TemperatureHumidReq.getCmd_Remark());
    }

    /**
     * Identical to sendHumiditClick except for the Temperature type.
     */
    public void sendTemperatureClick(View view) {
        CmdHead485TemperatureHumidReq cmdHead485TemperatureHumidReq = new CmdHead485TemperatureHumidReq();
        cmdHead485TemperatureHumidReq.setSlaveAddress((byte) 0x01);
        cmdHead485TemperatureHumidReq.setSensor485Address((byte)0x01);
        cmdHead485TemperatureHumidReq.cmd485TemperatureHumidType = CmdEnumHead.Cmd485TemperatureHumidType.Temperature;
        cmdHead485TemperatureHumidReq.setCMDType(CmdEnumHead.CMDType.APPToServer);
        cmdHead485TemperatureHumidReq.BuildCmdAppToServerContent();
        cmdHead485TemperatureHumidReq.ParseCmdContent();
        Log.i(TAG, "sendTemperatureClick: " + cmdHead485TemperatureHumidReq.get_CMD_Content());
        Log.i(TAG, "sendTemperatureClick: " + cmdHead485TemperatureHumidReq.getCmd_Remark());
    }


    /**
     * Chooses the Type extra in sendClick: false for the first send from this activity instance,
     * true for every later one.
     */
    boolean sentOnce = false;

    /**
     * Round-trip check: encodes a refresh-valve request for one valve, passes the encoded text to
     * the parsing constructor and logs the decoded remark. Unlike linkCmd514, it does not fill
     * editSend.
     */
    public void linkCmd(View view) {
        List<CmdPTRefreshValveResNode> cmdPTRefreshValveResNodes = new ArrayList<>();
        CmdPTRefreshValveResNode cmdPTRefreshValveResNode = new CmdPTRefreshValveResNode();
        cmdPTRefreshValveResNode.setFValveUniqueCode("00-00-00-07");
        cmdPTRefreshValveResNodes.add(cmdPTRefreshValveResNode);
        CmdPTRefreshValveReq cmdPTRefreshValveReq = new CmdPTRefreshValveReq();
        cmdPTRefreshValveReq.set_StationUniqueCode("FF-FF-FC".trim());
        cmdPTRefreshValveReq.setCmd_RequestMessageNo((byte) 16);
        cmdPTRefreshValveReq.SetCmdBodyValue(new CmdPTRefreshValveReqPara(cmdPTRefreshValveResNodes));
        cmdPTRefreshValveReq.BuildCmdContent();
        String cmdEncodeStr = cmdPTRefreshValveReq.get_CMD_Content();
        Log.i("生成的命令（5.14）", "EncodeByGBK:" + cmdEncodeStr);

        CmdPTRefreshValveReq cmdDecodePTRefreshValveReq = new CmdPTRefreshValveReq(cmdEncodeStr);
        cmdDecodePTRefreshValveReq.ParseCmdContent();
        Log.i("解析的命令（5.14）", "EncodeByGBK:" + cmdDecodePTRefreshValveReq.get_CMD_Remark());
    }

    // 0x83
    public void linkCmd54(View view) {
        // The body holds two setting items, a WORD heartbeat interval of 60 and a STRING service
        // host, and each gets its hex form before the command is built.
        CmdSTSetting cmdSTSetting = new CmdSTSetting();
        cmdSTSetting.set_StationUniqueCode("AD-3F-1E".trim());
        cmdSTSetting.setCmd_RequestMessageNo((byte) 49);
        List<CmdSTSettingParaItem> cmdSTSettingParaItems = new ArrayList<>();
        CmdSTSettingParaItem cmdSTSettingParaItem = new CmdSTSettingParaItem();
        cmdSTSettingParaItem.setParaItem(Enum_STParaItem.HeartbeatInterval);
        cmdSTSettingParaItem.setParaType(Enum_ParaType.WORD);
        cmdSTSettingParaItem.setParaValue(60);
        // The hex value is derived from the item's own type and value, so setParaType and
        // setParaValue have to come before this call.
        cmdSTSettingParaItem.setParaHexValue(ConvertUtils.GetHEXValueByParaType(cmdSTSettingParaItem.getParaType(), cmdSTSettingParaItem.getParaValue()));
        cmdSTSettingParaItems.add(cmdSTSettingParaItem);

        CmdSTSettingParaItem cmdSTSettingParaItem2 = new CmdSTSettingParaItem();
        cmdSTSettingParaItem2.setParaItem(Enum_STParaItem.ServiceHost);
        cmdSTSettingParaItem2.setParaType(Enum_ParaType.STRING);
        cmdSTSettingParaItem2.setParaValue("123456api.example");
        cmdSTSettingParaItem2.setParaHexValue(ConvertUtils.GetHEXValueByParaType(cmdSTSettingParaItem2.getParaType(), cmdSTSettingParaItem2.getParaValue()));
        cmdSTSettingParaItems.add(cmdSTSettingParaItem2);


        cmdSTSetting.SetCmdBodyValue(new CmdSTSettingPara(cmdSTSettingParaItems));
        cmdSTSetting.BuildCmdContent();
        String cmdEncodeStr = cmdSTSetting.get_CMD_Content();
        editSend.setText(cmdEncodeStr);
        Log.i("5.4生成的命令（0x83）", "EncodeByGBK:" + cmdEncodeStr);

        // Decoding the text just built and logging its remark puts the encoder's and the parser's
        // views of the same command side by side in the log.
        CmdSTSetting cmdDecodeSTSetting = new CmdSTSetting(cmdEncodeStr);
        cmdDecodeSTSetting.ParseCmdContent();
        Log.i("5.4解析的命令（0x83）", "EncodeByGBK:" + cmdDecodeSTSetting.get_CMD_Remark());
    }

    // 0x84
    public void linkCmd55(View view) {
        // A query request asking for one item, HeartbeatInterval; the node carries only the item
        // and no value.
        CmdPTQueryStationReq cmdPTQueryStationReq = new CmdPTQueryStationReq();
        cmdPTQueryStationReq.set_StationUniqueCode("AD-3F-1E".trim());
        cmdPTQueryStationReq.setCmd_RequestMessageNo((byte) 8);
        List<CmdPTQueryStationResNode> cmdPTQueryStationResNodes = new ArrayList<>();
        CmdPTQueryStationResNode cmdPTQueryStationResNode = new CmdPTQueryStationResNode();
        cmdPTQueryStationResNode.setParaItem(Enum_STParaItem.HeartbeatInterval);
        cmdPTQueryStationResNodes.add(cmdPTQueryStationResNode);
        CmdPTQueryStationReqPara cmdPTQueryStationReqPara = new CmdPTQueryStationReqPara(cmdPTQueryStationResNodes);
        cmdPTQueryStationReq.SetCmdBodyValue(cmdPTQueryStationReqPara);
        cmdPTQueryStationReq.BuildCmdContent();
        String cmdEncodeStr = cmdPTQueryStationReq.get_CMD_Content();
        editSend.setText(cmdEncodeStr);
        Log.i("5.5生成的命令（0x84）", "EncodeByGBK:" + cmdEncodeStr);
        CmdPTQueryStationReq cmdDecodePTReq = new CmdPTQueryStationReq(cmdEncodeStr);
        cmdDecodePTReq.ParseCmdContent();
        Log.i("5.5解析的命令（0x84）", "EncodeByGBK:" + cmdDecodePTReq.get_CMD_Remark());
    }

    /**
     * The same round trip as linkCmd, but with four valves and message number 90, and the encoded
     * text is also placed in editSend.
     */
    public void linkCmd514(View view) {
        List<CmdPTRefreshValveResNode> cmdPTRefreshValveResNodes = new ArrayList<>();
        CmdPTRefreshValveResNode cmdPTRefreshValveResNode1 = new CmdPTRefreshValveResNode();
        cmdPTRefreshValveResNode1.setFValveUniqueCode("AA-B0-C1-D1");
        cmdPTRefreshValveResNodes.add(cmdPTRefreshValveResNode1);
        CmdPTRefreshValveResNode cmdPTRefreshValveResNode2 = new CmdPTRefreshValveResNode();
        cmdPTRefreshValveResNode2.setFValveUniqueCode("A5-B0-C1-D2");
        cmdPTRefreshValveResNodes.add(cmdPTRefreshValveResNode2);

        CmdPTRefreshValveResNode cmdPTRefreshValveResNode3 = new CmdPTRefreshValveResNode();
        cmdPTRefreshValveResNode3.setFValveUniqueCode("00-BD-C1-D3");
        cmdPTRefreshValveResNodes.add(cmdPTRefreshValveResNode3);

        CmdPTRefreshValveResNode cmdPTRefreshValveResNode4 = new CmdPTRefreshValveResNode();
        cmdPTRefreshValveResNode4.setFValveUniqueCode("A9-B0-C1-D4");
        cmdPTRefreshValveResNodes.add(cmdPTRefreshValveResNode4);

        CmdPTRefreshValveReq cmdPTRefreshValveReq = new CmdPTRefreshValveReq();
        cmdPTRefreshValveReq.set_StationUniqueCode("AD-3F-1E".trim());
        cmdPTRefreshValveReq.setCmd_RequestMessageNo((byte) 90);
        cmdPTRefreshValveReq.SetCmdBodyValue(new CmdPTRefreshValveReqPara(cmdPTRefreshValveResNodes));
        cmdPTRefreshValveReq.BuildCmdContent();
        String cmdEncodeStr = cmdPTRefreshValveReq.get_CMD_Content();
        editSend.setText(cmdEncodeStr);
        Log.i("生成的命令（5.14）", "EncodeByGBK:" + cmdEncodeStr);

        CmdPTRefreshValveReq cmdDecodePTRefreshValveReq = new CmdPTRefreshValveReq(cmdEncodeStr);
        cmdDecodePTRefreshValveReq.ParseCmdContent();
        Log.i("解析的命令（5.14）", "EncodeByGBK:" + cmdDecodePTRefreshValveReq.get_CMD_Remark());
    }

    //0x81
    public void linkCmd516(View view) {
        // Builds a universal response with Success and two byte arguments, then decodes it for the
        // log only; editSend is not changed.
        CmdPTUniversalRes cmdPTUniversalRes = new CmdPTUniversalRes();
        cmdPTUniversalRes.set_StationUniqueCode("AD-3F-1E".trim());
        cmdPTUniversalRes.setCmd_RequestMessageNo((byte) 49);
        cmdPTUniversalRes.SetCmdBodyValue(new CmdPTUniversalPara(Enum_PTResponse.Success, (byte) 2, (byte) 35));
        cmdPTUniversalRes.BuildCmdContent();
        String cmdEncodeStr = cmdPTUniversalRes.get_CMD_Content();
        Log.i("5.2生成的命令（0x81）", "EncodeByGBK:" + cmdEncodeStr);

        CmdPTUniversalRes cmdDecodePTUniversalRes = new CmdPTUniversalRes(cmdEncodeStr);
        cmdDecodePTUniversalRes.ParseCmdContent();
        Log.i("5.2解析的命令（0x81）", "EncodeByGBK:" + cmdDecodePTUniversalRes.get_CMD_Remark());
    }


    /**
     * The binding gives the service the 7003 receive callback, which shows each result code and
     * hex in tev_recv. The ServiceConnection is not kept, so this activity never unbinds it.
     */
    public void connectClick(View view) {
        Intent serIntent = new Intent(this, TcpService.class);
        ServiceConnection serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                TcpService.Binder binder = (TcpService.Binder) service;
                // Replaces whatever callback the service held. The text update is posted with
                // runOnUiThread so it runs on the UI thread whatever thread calls onRecvie.
                binder.getService().setReceiveCallback(new ReceiveCallback() {
                    @Override
                    public void onRecvie(final int result, final String value) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tev_recv.setText(result + ":" + value);
                            }
                        });
                    }
                });
            }
        };
        //绑定服务
        bindService(serIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Each call sends a start intent that TcpService receives in onStartCommand. Only the Type
     * extra differs between the first call and later ones; the data and the two operate-type
     * extras stay the same.
     */
    public void sendClick(View view) {
        Intent serIntent = new Intent(this, TcpService.class);
        if (sentOnce) {
            serIntent.putExtra("Type", 1);
            serIntent.putExtra("data", "7E 02 00 01 FF 00 01 85 5A 22 7E");
        } else {
            serIntent.putExtra("Type", 0);
            serIntent.putExtra("data", "7E 02 00 01 FF 00 01 85 5A 22 7E");
            sentOnce = true;
        }
        serIntent.putExtra("TcpOperateType", "TcpOperateType_Watering");
        serIntent.putExtra("TcpOperateType_Status", "TcpOperateType_SendData");
        startService(serIntent);
    }
}
