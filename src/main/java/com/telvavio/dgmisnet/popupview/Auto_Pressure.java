/*
 * Keeps automatic pressure-control state in static fields and runs one control round over the
 * valves in Datas. CalculatePress sorts open, error-free valves into left and right groups,
 * averages their pressures and sets the target band. SendCmd then sends one command per non-empty
 * group. Each feedback bean passed to ProceData counts down valveCount and records valves now
 * inside the band, and once the count reaches zero calculateOverRatio decides whether enough
 * valves have settled. CalculatePress must run before SendCmd and ProceData, because it fills the
 * groups and resets the count they rely on.
 */
package com.telvavio.dgmisnet.popupview;

import android.util.Log;

import com.telvavio.dgmisnet.bean.VBaseOverPercentageBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.clientaggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.clientaggregation.utils.PageUtils;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：自动调压功能的计算公式和发送指令方法
 */
public class Auto_Pressure {
    /**
     * OrganizationCmd uses this to update the listData entry at each valve's position, so it must
     * be set before SendCmd.
     */
    public static FragmentWaterNew frm;

    /**
     * 是否在自动调压状态栏显示日志
     */
    public static boolean isAutoPress = false;

    /**
     * 是否计算了当前压力
     */
    public static boolean isCalculate = false;


    /**
     * 控制范围，默认3
     */
    public static int FScope = 3;
    /**
     * 告警压力
     */
    public static double FPressureWarning;
    /**
     * 目标压力
     */
    public static double FTargetPressure;
    /**
     * 平均压力
     */
    public static double FAvePressure;
    /**
     * 控制压力上限值
     */
    public static double MaxPress;
    /**
     * 控制压力下限值
     */
    public static double MinPress;
    /**
     * 总阀门数量
     */
    public static int valveCount;


    /**
     * 阀门降压比率 0.9
     */
    public static double downRation = 0.9;
    /**
     * 最终检测阀门比率
     */
    public static double overRatio = 0.8;

    /**
     * 需要自动调压的TOP阀门集合
     */
    public static List<VBaseValveNewBean> Datas = new ArrayList<>();
    /**
     * 自动调压后结束最后阀门集合数据实时更新
     */
    private static List<VBaseValveNewBean> overDatas = new ArrayList<>();
    /**
     * Passed through to PageUtils.AutoCtlValve when commands are sent.
     */
    public static DeviceClientListener deviceClientListener;
    /**
     * 阀门总数和比率集合集合
     */
    public static List<VBaseOverPercentageBean> beanList = new ArrayList<>();
    /**
     * 将自动调压阀门所有返回的数据保存起来
     */
    private static List<VBaseValveNewBean> list = new ArrayList<>();
    /**
     * 跟左侧阀门联动的所有TOP阀门
     */
    private static List<VBaseValveNewBean> leftRunValve = new ArrayList<>();
    /**
     * 跟右侧阀门联动的所有TOP阀门
     */
    private static List<VBaseValveNewBean> rightRunValve = new ArrayList<>();

    /**
     * Resets the per-round lists and leaves Datas, beanList and the pressure values as they are.
     */
    private static void DataClear() {
        overDatas.clear();
        list.clear();
        leftRunValve.clear();
        rightRunValve.clear();
    }
    /**
     * 计算阀门比率
     */
    public static void CalculatValveRation(){
        //阀门比率
        if (beanList == null)
        {
            // Without a table, the completion ratio falls back to 0.5.
            overRatio = 0.5;
            return;
        }
        int count =valveCount;
        // Picks the first entry whose inclusive min..max valve range holds count, so 6 valves
        // match a 5..10 entry; with no match, overRatio keeps its previous value.
        for (VBaseOverPercentageBean bean : beanList) {// 更改阀门比率
            if (bean.getFOpenValveMaxNumber() >= count && bean.getFOpenValveMinNumber() <= count) {
                overRatio = bean.getFOverPercentage();
                break;
            }
        }
    }
    /**
     * 必须经过平均压力和目标压力计算
     */
    public static boolean CalculatePress() {
        boolean isCalculatOver= false; //是否计算导
        DataClear();
        double FCurrentPressure = 0;// 0

        // Status 20 counts the right pressure and status 30 the left; closed valves and valves
        // whose error text contains one of the listed markers are left out of the average.
        for (VBaseValveNewBean bean : Datas) {
            switch (bean.getFValveCtrlStatus()) {
                case 10:
                    // 关闭
                    break;
                case 20:
                    // 右开(提高)
                    if (!bean.getFErrorCodeText().contains("水阀离线") && !bean.getFErrorCodeText().contains("压力2故障_左侧")  )
                    {
                        list.add(bean);// 加入到了所有阀门集合中
                        rightRunValve.add(bean);
                        // Pressures are scaled by 100 before summing, so the average and the band
                        // are in hundredths of the raw reading.
                        FCurrentPressure += bean.getFPressureRight() * 100;
                    }
                    break;
                case 30:
                    // 左开(降低)
                    if (!bean.getFErrorCodeText().contains("水阀离线") && !bean.getFErrorCodeText().contains("压力1故障_左侧") ) {
                        list.add(bean);// 加入到了所有阀门集合中
                        leftRunValve.add(bean);
                        FCurrentPressure += bean.getFPressureLeft() * 100;
                    }
                    break;

            }
        }
        // valveCount starts as the number of counted valves, and ProceData later decrements it for
        // each matching feedback.
        valveCount = list.size();
        if (valveCount > 0) {
            // For example, right pressures 0.5 and 0.7 give 50 + 70 = 120 and an average of 60;
            // without a preset target this becomes round(60 × 0.9) = 54, and with FScope 3 the
            // band runs from 51 to 57.
            FAvePressure = Math.round(FCurrentPressure / valveCount);
            if (!isCalculate) // 没有计算目标压力，默认使用0.9 比率
                FTargetPressure = Math.round(FAvePressure * downRation);

            MinPress = FTargetPressure - FScope;
            MaxPress = FTargetPressure + FScope;

            // This runs while valveCount still holds the full count, which the ratio lookup needs.
            CalculatValveRation();

            isCalculatOver= true;
        }
        return isCalculatOver;
    }

    /**
     * 处理发送反馈数据
     */
    public static boolean ProceData(VBaseValveNewBean bean) {

        for (VBaseValveNewBean hashBean : Datas) {
            // Only feedback from a valve in Datas counts; any other feedback returns false.
            if (hashBean.getFValveMac().equals(bean.getFValveMac())) {
                overValve(bean); // 计算其中一个阀门返回数据
                Log.i("overDatas", "ProceData: "+overDatas.size());
                // valveCount为了记录所有发送过的阀门(只要是逻辑判断的阀门，有执行的有未执行的)
                //如果阀门没有断电，只要支持GPRS都会会有数据返回
                valveCount--;
                // Completion is judged only once valveCount has been counted down to zero, and
                // until then each feedback returns false.
                if (valveCount <= 0)
                    return calculateOverRatio();
                return false;
            }
        }
        return false;
    }
    /**
     * 计算阀门是否调压完成
     */
    private static void overValve(VBaseValveNewBean bean) {
        // A valve counts as settled when the pressure for its status side, scaled by 100, lies
        // within MinPress..MaxPress inclusive.
        switch (bean.getFValveCtrlStatus()) {
            case 10:
                break;
            case 20:
                // 右侧反馈值
                if (MaxPress >= bean.getFPressureRight() * 100 && MinPress <= bean.getFPressureRight() * 100) {
                    overDatas.add(bean);
                }
                break;
            case 30:
                // 左侧反馈值
                if (MaxPress >= bean.getFPressureLeft() * 100 && MinPress <= bean.getFPressureLeft() * 100) {
                    overDatas.add(bean);
                }
                break;
        }
    }

    /**
     * 计算阀门运行完成比率
     */
    private static boolean calculateOverRatio() {
        // 考虑边界问题，阀门数量等于0 ，等于overDatas 阀门数量 和 阀门总数为1个阀门的情况
        if (Datas.size() == 0)
            return true;
        // The round is settled when every counted valve reached the band, as in 5 of 5; with more
        // than one valve, a share of at least overRatio also suffices, so 4 of 5 passes at 0.8.
        if (overDatas.size() == list.size()) {
            return true;
        }
        // With a single valve, only the full match above counts.
        if (list.size() > 1 && (double)overDatas.size() / (double)list.size() >= overRatio) {

            return true;
        }
        return false;

    }

    /**
     * 发送自动调压指令
     */
    public static SendResult SendCmd() {
        SendResult result =null;

        // Left-side valves get direction byte 1 and right-side valves byte 2; when both groups are
        // non-empty, both commands go out and the right-side result is returned.
        if (leftRunValve.size() > 0)  //降低
            result = OrganizationCmd(leftRunValve, (byte) 1);
        if (rightRunValve.size() > 0)
            result = OrganizationCmd(rightRunValve, (byte) 2);

        return result;
    }


    private static SendResult OrganizationCmd(List<VBaseValveNewBean> list, byte b) {
        List<CmdPTRefreshValveResNode> listNode = new ArrayList<>();
        String FConnectNo = "";
        // All valves in one call share a single connection number, taken from the last valve in
        // the list.
        for (VBaseValveNewBean bean : list) {
            FConnectNo = bean.getFConnectNo();
            frm.listData.get(bean.position).setFValveCtrlStatus(30);
            CmdPTRefreshValveResNode node = new CmdPTRefreshValveResNode();
            node.setFValveUniqueCode(bean.getFValveMac());
            listNode.add(node);
        }
        // The warning and target pressures are narrowed to byte for the command.
        return PageUtils.AutoCtlValve(deviceClientListener, listNode, FConnectNo, (byte) FPressureWarning, (byte) FTargetPressure, b);
    }
}
