/*
 * Hosts a single fragment for one land. It reads the long "flandID" extra, defaulting to 0, logs
 * it, and puts FragmentWaterNew for that ID into the container.
 */
package com.telvavio.dgmisnet.frgmentdevice;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;

public class MyFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fragment);
        long landID = getIntent().getLongExtra("flandID", 0);
        DebugUtil.debug("土地ID"+landID);
       // commitAllowingStateLoss lets the commit go through even after state was saved.
       getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentWaterNew.getInstance(landID,null)).commitAllowingStateLoss();
    }
}
