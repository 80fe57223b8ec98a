/*
 * Builds a fixed table of angle entries for a frame type, and finds one entry by its exact angle.
 * InitSmalllAngle returns a new list of SmallAngleControlModel objects, each holding two labels
 * and an integer angle. SmallAngleGearRemark scans such a list for the entry whose angle matches.
 * Callers build the list once with InitSmalllAngle and then pass it to SmallAngleGearRemark. No
 * state is kept between calls.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import com.telvavio.dgmisnet.bean.SmallAngleControlModel;

import java.util.ArrayList;
import java.util.List;

public class GetBeanData {
    /**
     * 进场绑定转角实体
     * @param FBuErectorType 架体类型
     */
    public static List<SmallAngleControlModel> InitSmalllAngle(int FBuErectorType) {
        // A new list is built on every call, so a caller can change it without affecting other
        // callers. Any type other than 1, 2 or 3 falls through the switch and yields an empty
        // list.
        List<SmallAngleControlModel> list = new ArrayList<SmallAngleControlModel>();
        // Every case starts with the 360 entry, followed by fourteen steps: 15 to 75 in steps of
        // 5, then 90. Types 1 and 2 add a second run of fifteen entries, for 30 entries in all.
        // Type 3 stops after the first 15.
        switch (FBuErectorType) {
            case 1:
                list.add(new SmallAngleControlModel("全关", "全关", 360));
                list.add(new SmallAngleControlModel("②开", "1挡", 15));
                list.add(new SmallAngleControlModel("②开", "2挡", 20));
                list.add(new SmallAngleControlModel("②开", "3挡", 25));
                list.add(new SmallAngleControlModel("②开", "4挡", 30));
                list.add(new SmallAngleControlModel("②开", "5挡", 35));
                list.add(new SmallAngleControlModel("②开", "6挡", 40));
                list.add(new SmallAngleControlModel("②开", "7挡", 45));
                list.add(new SmallAngleControlModel("②开", "8挡", 50));
                list.add(new SmallAngleControlModel("②开", "9挡", 55));
                list.add(new SmallAngleControlModel("②开", "10挡", 60));
                list.add(new SmallAngleControlModel("②开", "11挡", 65));
                list.add(new SmallAngleControlModel("②开", "12挡", 70));
                list.add(new SmallAngleControlModel("②开", "13挡", 75));
                list.add(new SmallAngleControlModel("②开", "14挡", 90));
                // Type 1's second run starts at 180, then counts down from 345 to 285 in steps of
                // 5 and ends at 270. Each step mirrors the first run around 360, since 360 − 15 =
                // 345 and 360 − 90 = 270.
                list.add(new SmallAngleControlModel("全开", "全开", 180));
                list.add(new SmallAngleControlModel("①开", "1挡", 345));
                list.add(new SmallAngleControlModel("①开", "2挡", 340));
                list.add(new SmallAngleControlModel("①开", "3挡", 335));
                list.add(new SmallAngleControlModel("①开", "4挡", 330));
                list.add(new SmallAngleControlModel("①开", "5挡", 325));
                list.add(new SmallAngleControlModel("①开", "6挡", 320));
                list.add(new SmallAngleControlModel("①开", "7挡", 315));
                list.add(new SmallAngleControlModel("①开", "8挡", 310));
                list.add(new SmallAngleControlModel("①开", "9挡", 305));
                list.add(new SmallAngleControlModel("①开", "10挡", 300));
                list.add(new SmallAngleControlModel("①开", "11挡", 295));
                list.add(new SmallAngleControlModel("①开", "12挡", 290));
                list.add(new SmallAngleControlModel("①开", "13挡", 285));
                list.add(new SmallAngleControlModel("①开", "14挡", 270));
                break;
            case 2:
                list.add(new SmallAngleControlModel("全关", "全关", 360));
                list.add(new SmallAngleControlModel("②开", "1挡", 15));
                list.add(new SmallAngleControlModel("②开", "2挡", 20));
                list.add(new SmallAngleControlModel("②开", "3挡", 25));
                list.add(new SmallAngleControlModel("②开", "4挡", 30));
                list.add(new SmallAngleControlModel("②开", "5挡", 35));
                list.add(new SmallAngleControlModel("②开", "6挡", 40));
                list.add(new SmallAngleControlModel("②开", "7挡", 45));
                list.add(new SmallAngleControlModel("②开", "8挡", 50));
                list.add(new SmallAngleControlModel("②开", "9挡", 55));
                list.add(new SmallAngleControlModel("②开", "10挡", 60));
                list.add(new SmallAngleControlModel("②开", "11挡", 65));
                list.add(new SmallAngleControlModel("②开", "12挡", 70));
                list.add(new SmallAngleControlModel("②开", "13挡", 75));
                list.add(new SmallAngleControlModel("②开", "14挡", 90));
                // Type 2's second run starts at 270, then counts down from 255 to 195 and ends at
                // 180, mirroring the first run around 270 (270 − 15 = 255, 270 − 90 = 180). These
                // entries reuse the first run's labels, so only the angle tells the two runs
                // apart.
                list.add(new SmallAngleControlModel("全关", "①关", 270));
                list.add(new SmallAngleControlModel("②开", "1挡", 255));
                list.add(new SmallAngleControlModel("②开", "2挡", 250));
                list.add(new SmallAngleControlModel("②开", "3挡", 245));
                list.add(new SmallAngleControlModel("②开", "4挡", 240));
                list.add(new SmallAngleControlModel("②开", "5挡", 235));
                list.add(new SmallAngleControlModel("②开", "6挡", 230));
                list.add(new SmallAngleControlModel("②开", "7挡", 225));
                list.add(new SmallAngleControlModel("②开", "8挡", 220));
                list.add(new SmallAngleControlModel("②开", "9挡", 215));
                list.add(new SmallAngleControlModel("②开", "10挡", 210));
                list.add(new SmallAngleControlModel("②开", "11挡", 205));
                list.add(new SmallAngleControlModel("②开", "12挡", 200));
                list.add(new SmallAngleControlModel("②开", "13挡", 195));
                list.add(new SmallAngleControlModel("②开", "14挡", 180));
                break;
            case 3:
                list.add(new SmallAngleControlModel("全关", "全关", 360));
                list.add(new SmallAngleControlModel("②开", "1挡", 15));
                list.add(new SmallAngleControlModel("②开", "2挡", 20));
                list.add(new SmallAngleControlModel("②开", "3挡", 25));
                list.add(new SmallAngleControlModel("②开", "4挡", 30));
                list.add(new SmallAngleControlModel("②开", "5挡", 35));
                list.add(new SmallAngleControlModel("②开", "6挡", 40));
                list.add(new SmallAngleControlModel("②开", "7挡", 45));
                list.add(new SmallAngleControlModel("②开", "8挡", 50));
                list.add(new SmallAngleControlModel("②开", "9挡", 55));
                list.add(new SmallAngleControlModel("②开", "10挡", 60));
                list.add(new SmallAngleControlModel("②开", "11挡", 65));
                list.add(new SmallAngleControlModel("②开", "12挡", 70));
                list.add(new SmallAngleControlModel("②开", "13挡", 75));
                list.add(new SmallAngleControlModel("②开", "14挡", 90));
                break;
        }
        // Within each list every angle appears only once, which is what lets SmallAngleGearRemark
        // match by angle alone.
        return list;
    }

    /**
     * 小转角获取档位值实体
     */
    public static SmallAngleControlModel SmallAngleGearRemark(List<SmallAngleControlModel> sList, int FRevolveAngle) {
        // Stays null when no entry matches, so callers must check the result. For example, angle
        // 180 against a type 3 list returns null.
        SmallAngleControlModel bean=null;
        // sList must not be null. An empty list simply returns null.
        for (SmallAngleControlModel sBean : sList) {
            // This is an exact int comparison. Against the type 1 list, 330 returns the entry
            // labelled "①开"/"4挡", because 345, 340, 335 and 330 are steps 1 to 4. An angle of 331
            // finds nothing.
            if (sBean.getFRevolveAngle() == FRevolveAngle) {
                bean = sBean;
                break;
            }
        }
        return bean;
    }
}
