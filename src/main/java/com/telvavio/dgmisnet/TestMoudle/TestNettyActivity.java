/*
 * A test screen for the TCP device client. onConnect creates and connects one TcpDeviceClient for
 * data type 1 on port 7003, with the host taken from Constant.deviceHost. sendClick sends the
 * EditText's current text through that client on a background thread.
 */
package com.telvavio.dgmisnet.TestMoudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.tcpclient.TcpDeviceClient;
import com.telvavio.dgmisnet.utils.utils_api.Constant;

public class TestNettyActivity extends AppCompatActivity {
    TcpDeviceClient tcpDeviceClient;
    private EditText editText;
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_netty);
        editText = (EditText) findViewById(R.id.editText);

    }

    public void onConnect(View view){
        // The null check means repeated taps never create a second client.
        if(tcpDeviceClient==null){
            DevicePara devicePara = new DevicePara();
            devicePara.setFDataTypeID(1);
            devicePara.setFServerHost(Constant.deviceHost("203.0.113.10"));
            devicePara.setFServerPort(7003);
            tcpDeviceClient=new TcpDeviceClient(devicePara, TestNettyActivity.this);
            tcpDeviceClient.Connect();
        }
    }

    public void sendClick(View view){
        // The send runs on a new thread so that network I/O stays off the main thread. Nothing is
        // sent until onConnect has created the client.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(tcpDeviceClient!=null){
                    tcpDeviceClient.Send(editText.getText().toString());
                    Log.i("tag","sendClick: 发送车工");
                }
            }
        }).start();
    }
}
