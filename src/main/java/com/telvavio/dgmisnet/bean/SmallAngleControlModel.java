package com.telvavio.dgmisnet.bean;

/**
 * 小角度控制档位：方向（如“①开”）、档位名（如“3挡”）与对应角度
 */
public class SmallAngleControlModel {

    private String FDirectionName;
    private String FGearName;
    private int FRevolveAngle;

    public SmallAngleControlModel(String FDirectionName, String FGearName, int FRevolveAngle) {
        this.FDirectionName = FDirectionName;
        this.FGearName = FGearName;
        this.FRevolveAngle = FRevolveAngle;
    }

    public int getFRevolveAngle() {
        return FRevolveAngle;
    }
}
