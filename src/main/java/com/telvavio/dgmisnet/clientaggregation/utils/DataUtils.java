/*
 * Brings a FragmentWaterNew's valve list up to date for one irrigation programme through two
 * chained server calls. QueryValveRunRecord stores the returned run records in the static
 * runRecordList. Only on code S1001 does it start QueryValveRunRecordSum, which stores totals in
 * runRecordListSum and, again only on S1001, calls RefreshValveRunRecord. That method copies
 * matching fields onto each valve in listData and asks the fragment to redraw. The lists are
 * static, so every caller shares them, and they are kept until a later success replaces them.
 */
package com.telvavio.dgmisnet.clientaggregation.utils;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;

import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VBuisValveRunRecordBeanl;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUtils {

    /**
     * Starts empty, so a refresh before any successful fetch changes no run status.
     */
    private static List<VBuisValveRunRecordBeanl> runRecordList = new ArrayList<>();
    /**
     * Running-time totals per valve, read only for the left and right running times.
     */
    private static List<VBuisValveRunRecordBeanl> runRecordListSum = new ArrayList<>();

    public static void QueryValveRunRecord(FragmentWaterNew frm, Context mContext, long fIrrigateProgrammeID) {

        Map<String, Object> param = new HashMap<>();
        param.put("FIrrigateProgrammeID", fIrrigateProgrammeID);

        // The fragment and context are kept by this callback and passed on to the totals request
        // and the refresh.
        APIUtils.okGoPost(mContext, Constant.BuisValveRunRecord, "QueryValveRunRecord",
                param, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<List<VBuisValveRunRecordBeanl>> rootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<List<VBuisValveRunRecordBeanl>>>() {
                        }.getType());
                        String requestCode = rootBean.getCode();
                        // Any code other than S1001 ends the chain: the records stay as before,
                        // and neither the totals request nor the refresh runs.
                        switch (requestCode) {
                            case "S1001":
                                List<VBuisValveRunRecordBeanl> dataList = rootBean.getData();
                                runRecordList = dataList;
                                QueryValveRunRecordSum(frm,mContext,fIrrigateProgrammeID);
                                break;
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    public static void QueryValveRunRecordSum(FragmentWaterNew frm, Context context, long fIrrigateProgrammeID) {

        Map<String, Object> param = new HashMap<>();
        param.put("FIrrigateProgrammeID", fIrrigateProgrammeID);

        APIUtils.okGoPost(context, Constant.BuisValveRunRecord, "QueryValveRunRecordSum",
                param, new ApiCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<List<VBuisValveRunRecordBeanl>> rootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<List<VBuisValveRunRecordBeanl>>>() {
                        }.getType());
                        String requestCode = rootBean.getCode();
                        // On S1001 the refresh runs with these totals and the records stored by
                        // the preceding QueryValveRunRecord call; other codes skip the refresh.
                        switch (requestCode) {
                            case "S1001":

                                List<VBuisValveRunRecordBeanl> dataList = rootBean.getData();
                                runRecordListSum = dataList;

                                RefreshValveRunRecord(frm);

                                break;
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    public static void RefreshValveRunRecord(FragmentWaterNew fwn) {

        for (VBaseValveNewBean vbvb : fwn.listData) {
            //设置运行状态
            for (VBuisValveRunRecordBeanl vbvb2 : runRecordList) {
                // There is no break here, so if several records share a valve ID, the last one in
                // the list supplies the values.
                if (vbvb2.getFValveID() == vbvb.getFValveID()) {
                    //当前阀门最新的开启关闭状态
                    vbvb.setFRunStatus(vbvb2.getFRunStatus());
                    //设置阀门的运行方向
                    vbvb.setFRunDirection(vbvb2.getFRunDirection());
                    //设置阀门运行时间
                    vbvb.setFRunningTimeText(vbvb2.getFRunningTimeText());
                    //设置阀门的开始时间
                    vbvb.setFStartTime(vbvb2.getFStartTime());
                    //设置阀门的结束时间
                    vbvb.setFEndTime(vbvb2.getFEndTime() != null ? vbvb2.getFEndTime() : " ");
                }
            }
            //设置总运行时间
            VBuisValveRunRecordBeanl vrr = null;
            // Here the first total with a matching valve ID wins; a valve without one keeps its
            // earlier running times.
            for (VBuisValveRunRecordBeanl vbvb2 : runRecordListSum) {
                if (vbvb2.getFValveID() == vbvb.getFValveID()) {
                    vrr = vbvb2;
                    break;
                }
            }
            if (vrr != null) {
                vbvb.setFLeftRunningTime(vrr.getFLeftRunningTime());
                vbvb.setFLeftRunningTimeText(vrr.getFLeftRunningTimeText());
                vbvb.setFRightRunningTime(vrr.getFRightRunningTime());
                vbvb.setFRightRunningTimeText(vrr.getFRightRunningTimeText());
            }

        }

        // Runs once after every valve is updated, so the fragment redraws a single time per
        // refresh.
        fwn.RefreshInterface();
    }


}
