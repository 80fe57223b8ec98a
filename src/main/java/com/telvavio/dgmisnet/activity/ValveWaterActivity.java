/*
 * Shows a list of valves grouped under land-number headers and sends valve-control packets to a
 * device over a TCP socket. ConnectThread opens the socket on a background thread, posts a message
 * to handler, and then keeps reading incoming bytes on that same thread until end of stream or an
 * error. Each row button builds a hex command string with gongzhi and hands it to a new
 * SendThread, which writes it through the output stream that ConnectThread opened. The socket,
 * output and inputStream fields are shared by the UI thread and these worker threads, and a send
 * only goes out once a connection exists; otherwise the user sees a toast.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveReq;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValveWaterActivity extends BaseActivity {

    /**
     * Built from TCPSocketActivity's simple name, so log lines from this activity carry that
     * class's name.
     */
    public static final String TAG = TCPSocketActivity.class.getSimpleName();
    @BindView(R.id.rec_water_list)
    RecyclerView recyclerView;
    @BindView(R.id.btn_valve_open_water)
    Button btnOpenWater;
    @BindView(R.id.tv_valve_water_time)
    TextView tvTiem;
    /**
     * OnConnect and onViewClicked fill in host and port just before they start ConnectThread,
     * which reads them on its own thread.
     */
    private String host_ip = null;//服务器主机的IP地址
    private int host_port = 0;//服务器主机的端口号
    /**
     * ConnectThread creates this when it is null or closed. onDestroy, onViewClicked or the read
     * loop close it, and the read loop also resets it to null at end of stream.
     */
    private Socket socket;  // 服务器Socket
    /**
     * SendThread writes every command through this stream, and it stays null until the first
     * connection succeeds.
     */
    private PrintStream output; //打印输出流（服务器输出）
    private InputStream inputStream = null;
    private CommonRecycleViewAdapter recycleViewAdapter;
    /**
     * Handed to the adapter in initControl and filled by searchData with ten sample rows.
     */
    private List<VBaseValveNewBean> listData = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_valve_water);
    }

    @Override
    protected void initView() {
        mContext = this;
        initControl();
        OnConnect();

    }

    @Override
    protected void loadData() {
        searchData();
    }

    private void initControl() {
        //当前时间
        tvTiem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.item_valve_water, listData) {

            @Override
            public void convert(BaseViewHolder holder, final int position) {

                Log.i(TAG, "convert: " + mDatas.size());
                holder.setText(R.id.tv_sticky_header_view, mDatas.get(position).getFLandNo());
                holder.setText(R.id.tv_water_item_FValveDirection, "出水桩:" + mDatas.get(position).getFValveID());
                holder.setText(R.id.tv_water_item_FValveNo, "阀门:" + mDatas.get(position).getFValveNo());

                holder.setText(R.id.tv_water_item_FElectricQuantity, "电量:" + mDatas.get(position).getFElectricQuantity() + "%");
                holder.setText(R.id.tv_water_item_FPressureLeft, "左压:" + mDatas.get(position).getFPressureLeft() + "Mpa");
                holder.setText(R.id.tv_water_item_FWateringTimeLeft, "时长:" + mDatas.get(position).getFWateringTimeLeft());
                holder.setText(R.id.tv_water_item_FPressureRight, "右压:" + mDatas.get(position).getFPressureRight() + "PMa");
                holder.setText(R.id.tv_water_item_FWateringTimeRight, "时长:" + mDatas.get(position).getFWateringTimeRight());

                holder.setText(R.id.tv_water_item_FTemperature, "温度:" + mDatas.get(position).getFTemperature() + "℃");
                holder.setText(R.id.tv_water_item_FHumidity, "湿度:" + mDatas.get(position).getFHumidity() + "%");

                //全关
                holder.getView(R.id.btn_water_FCloseStatus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Log.i(TAG, "onClick: 全关");
                        //发送全关指令开始工作
                        String result = ValveWaterActivity.this.gongzhi(mDatas.get(position).getFValveCustomerNo(), (short) 0);
                        new Thread(new SendThread(result)).start();
                    }
                });
                //左开
                holder.getView(R.id.btn_water_FOpenStatusToLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i(TAG, "onClick: 左开" + mDatas.get(position).getFValveNo());
                        String result = ValveWaterActivity.this.gongzhi(mDatas.get(position).getFValveCustomerNo(), (short) 90);
                        new Thread(new SendThread(result)).start();

                    }
                });
                //右开
                holder.getView(R.id.btn_water_FOpenStatusToRight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i(TAG, "onClick: 右开" + mDatas.get(position).getFValveNo());
                        String result = ValveWaterActivity.this.gongzhi(mDatas.get(position).getFValveCustomerNo(), (short) 270);
                        new Thread(new SendThread(result)).start();
                    }
                });
                //全开
                holder.getView(R.id.btn_water_FOpenStatus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Log.i(TAG, "onClick: 全开" + mDatas.get(position).getFValveNo());
                        String result = ValveWaterActivity.this.gongzhi(mDatas.get(position).getFValveCustomerNo(), (short) 180);
                        new Thread(new SendThread(result)).start();

                    }
                });


                // Rows are expected in group order, so a header shows only where the land number
                // changes. With the sample data, rows 0–3 are 1组阀门: row 0 shows its header and
                // rows 1–3 hide theirs. Row 4 is 2组阀门, differs from row 3, and shows a header
                // again.
                if (position == 0) {
                    //判断为第一个item，必须要设置为View.Visible
                    holder.getView(R.id.rl_parent).setVisibility(View.VISIBLE);
                } else if (mDatas.get(position).getFLandNo().equals(mDatas.get(position - 1).getFLandNo())) {
                    //如果等于上一个item分类名，那么不需要显示父布局layout_parent，反之显示
                    holder.getView(R.id.rl_parent).setVisibility(View.GONE);
                } else {
                    //不等于，显示
                    holder.getView(R.id.rl_parent).setVisibility(View.VISIBLE);
                }
            }
        };


        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recycleViewAdapter);
    }

    private void searchData() {
        // Builds ten sample valves locally: x 0–3 go to 1组阀门, 4–6 to 2组阀门 and 7–9 to 3组阀门. This
        // keeps each group contiguous, as the header check in convert needs.
        for (int x = 0; x < 10; x++) {
            VBaseValveNewBean vBaseValveNewBean = new VBaseValveNewBean();
            if (x <= 3) {
                vBaseValveNewBean.setFLandNo("1组阀门");
            } else if (3 < x && x < 7) {
                vBaseValveNewBean.setFLandNo("2组阀门");
            } else {
                vBaseValveNewBean.setFLandNo("3组阀门");
            }
            vBaseValveNewBean.setFValveID((long) x);
            vBaseValveNewBean.setFValveNo("阀门" + x);
            vBaseValveNewBean.setFOrderNo("1-1");
            vBaseValveNewBean.setFIsExistDeviceName("无");
            vBaseValveNewBean.setFValveMac("CMDHDH");
            listData.add(vBaseValveNewBean);
        }

    }

    private void OnConnect() {
        // Uses port 7003 and the host that Constant.deviceHost returns, then connects on a new
        // thread so the blocking connect stays off the UI thread.
        host_ip = Constant.deviceHost("192.168.0.100");
        host_port = 7003;
        new Thread(new ConnectThread()).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is copied to a local first because ConnectThread can set it to null from its
        // own thread between the check and the close. Closing also makes a read blocked in
        // ConnectThread throw, which ends its loop.
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btn_valve_open_water)
    public void onViewClicked() {
        Log.i(TAG, "onViewClicked: k开始");
        // The button label picks the branch. The start label starts a connect; any other label
        // closes the current stream and socket and restores the start label.
        if (btnOpenWater.getText().equals("开始浇灌")) {
            host_ip = Constant.deviceHost("192.168.0.100");
            host_port = 7003;
            new Thread(new ConnectThread()).start();

        } else {
            //关闭连接
            try {
                btnOpenWater.setText("开始浇灌");
                output.close();
                socket.close();
                System.out.println(socket.isConnected());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 线程一：连接主机
     */
    public class ConnectThread implements Runnable {
        @Override
        public void run() {
            // The same pooled message is posted whether the socket was just opened or was already
            // open.
            Message message = Message.obtain();
            boolean opened = false;
            try {
                // A new socket is made only when none is open. If one is already open, opened
                // stays false, so this thread posts the message and returns without starting a
                // second read loop; the first loop stays the only reader.
                if (socket == null || socket.isClosed()) {
                    socket = new Socket();
                    // Gives up after 5000 ms and throws, which leads to the IOException branch
                    // below.
                    socket.connect(new InetSocketAddress(host_ip, host_port), 5000);
                    output = new PrintStream(socket.getOutputStream());//字节打印输出流转化
                    inputStream = socket.getInputStream();//链接网络 可读socket
                    opened = true;
                }
                message.what = 291;
                handler.sendMessage(message);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Closes the socket that failed to connect. The field is not nulled, but isClosed
                // is then true, so the next ConnectThread builds a new socket.
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            // 连接失败时没有可读的流
            if (!opened || inputStream == null) {
                return;
            }

            //接收服务器端发送过来的数据：
            byte[] buffer = new byte[1024];
            // Collects every chunk for the whole connection and is never cleared, so each log line
            // shows all text received so far, not just the latest chunk.
            final StringBuilder sb = new StringBuilder();
            byte[] temp;
            int length;

            while (true) {
                try {
                    // The read blocks and takes up to 1024 bytes. It returns -1 at end of stream,
                    // and the else branch then closes the socket and ends the loop.
                    length = inputStream.read(buffer);
                    Log.d("Log", "inputStream read!!!");
                    if (length > 0) {
                        // Only the first length bytes of buffer are new, so they are copied to an
                        // array of exact size before decoding with the platform default charset.
                        // For example, a 5-byte read decodes buffer[0..4] and ignores older bytes
                        // left in the rest of buffer.
                        temp = new byte[length];
                        System.arraycopy(buffer, 0, temp, 0, length);
                        sb.append(new String(temp));
                        Log.i("run", "buffer:" + sb.toString());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "run: " + sb.toString());
                            }
                        });


                    } else {
                        // 读到流尾后再读仍返回 -1，不会抛出异常，所以关闭后直接结束循环
                        socket.close();
                        socket = null;
                        break;
                    }
                } catch (IOException e) {
                    // Also reached when onDestroy or onViewClicked closes the socket while read is
                    // blocked; the loop then ends without nulling the socket field.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Created on the UI thread with the no-argument constructor, so it handles messages on that
     * thread's looper. ConnectThread only ever sends 291, which is logged as a successful connect.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 291:
                    Log.i(TAG, "handleMessage: 连接成功");
                    break;

                default:
                    Log.i(TAG, "handleMessage: " + msg.what);
                    break;
            }
        }
    };

    /**
     * Strips spaces, then turns each pair of hex digits into one byte, high digit first. For
     * example, "0A FF" becomes "0AFF", which gives (0<<4)+10 = 10 and (15<<4)+15 = 255; 255 casts
     * to -1. Without spaces the length must be even, or charAt(i + 1) throws on the last digit. A
     * non-hex character makes digit return -1 and yields a wrong byte rather than an error.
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
     * 线程二：发送指令
     */
    public class SendThread implements Runnable {
        String msg;

        public SendThread(String msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            try {
                //将16进制字符串转换成字节码
                byte[] b = hexStringToByteArray(msg);
                // Writes through the stream opened by ConnectThread. The stream is null until a
                // connection is made, and PrintStream keeps a failed write to its error flag; in
                // either case the user is told the command was not sent.
                output.write(b, 0, b.length);
                // checkError flushes the stream and reports any failure the PrintStream swallowed.
                // Only a clean write returns early; every other path falls through to the toast.
                if (!output.checkError()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toast is posted to the UI thread because this runs on a worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortMessage(mContext, "通道链接断开，不能发送");
                }
            });
        }
    }

    /**
     * 生成上位机下发阀门动作数据包的字符串
     */
    private String gongzhi(String sValveNo, short sAction) {
        // Builds one valve-control packet by putting a single valve node with a fixed unique code,
        // the station code, request message number 0x5A and the action value into a
        // CmdPTCtrlValveReq; BuildCmdContent then produces the string that is returned. SendThread
        // passes that string to hexStringToByteArray, so it must consist of hex digits with
        // optional spaces.
        String str1 = null;
        List<CmdPTRefreshValveResNode> ValveInfos = new ArrayList<CmdPTRefreshValveResNode>();
        CmdPTRefreshValveResNode cmdPTRefreshValveResNode = new CmdPTRefreshValveResNode();
        String sValveNo2 = "AA-B0-C1-D1";
        /******************************************************/
        // 参数1：设置阀门唯一标识码
        cmdPTRefreshValveResNode.setFValveUniqueCode(sValveNo2);
        ValveInfos.add(cmdPTRefreshValveResNode);
        /******************************************************/

        /******************************************************/
        // 参数2：设置运行时长(单位：分钟)
        short sRunMinutes = 30;
        /******************************************************/

        /******************************************************/
        // 业务1：阀门控制请求CmdPTCtrlValveReq
        CmdPTCtrlValveReq cmdObj = new CmdPTCtrlValveReq();
        cmdObj.set_StationUniqueCode("AD-3F-1E".trim());
        cmdObj.setCmd_RequestMessageNo((byte) 0x5A);
        cmdObj.SetCmdBodyValue(new CmdPTCtrlValveReqPara(sAction, ValveInfos));
        cmdObj.BuildCmdContent();
        String cmds = cmdObj.get_CMD_Content();
        /******************************************************/

        Log.i("5.16生成的命令（0x92）", "EncodeByGBK:" + (cmds));

        /******************************************************/
        // 接口-CmdPTCtrlValveReq-只是根据生成的命令，反向解码
        CmdPTCtrlValveReq cmd = new CmdPTCtrlValveReq(cmds);
        // The generated string is parsed into a second object only so that its remark can be
        // logged. The result does not change what is returned.
        cmd.ParseCmdContent();

        Log.i("5.16解析的命令（0x92）", "EncodeByGBK:" + (cmd.get_CMD_Remark()));
        /******************************************************/
        str1 = cmds;
        return str1;
    }
}
