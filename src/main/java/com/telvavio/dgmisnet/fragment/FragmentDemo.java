package com.telvavio.dgmisnet.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvavio.dgmisnet.R;

/**
 * RunRecordActivity 的“历史运行”选项卡内容（TabHost 以 Intent 启动，所以是 Activity）：
 * 放一个 FragmentRecordHistory，首部与设备 id 取 Intent 的 FHeadConfigID / FPrimaryKeyID。
 */
public class FragmentDemo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_demo);
        if (savedInstanceState == null) {
            long headConfigID = getIntent().getLongExtra("FHeadConfigID", 0);
            long primaryKeyID = getIntent().getLongExtra("FPrimaryKeyID", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_demo, FragmentRecordHistory.getInstance(headConfigID, primaryKeyID))
                    .commit();
        }
    }
}
