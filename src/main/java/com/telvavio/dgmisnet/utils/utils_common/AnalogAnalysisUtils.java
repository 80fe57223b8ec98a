/*
 * Turns raw analog readings into engineering values, mostly with fixed linear formulas and one
 * logarithmic formula for device temperature. The battery percentage methods first scale the
 * reading, by 4.33 or by a given coefficient. They then map the voltage linearly onto 0–100 and
 * clamp it. Every method is static and keeps no state.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public class AnalogAnalysisUtils {

    public static double CalculatedStationVoltageValve(double valveValue, double coefficient){
        return valveValue*coefficient;
    }
    public static double CalculatedVoltageValve(double valveValue){
        return valveValue*4.33;
    }

    /**
     * Maps 9.5–12.5 after scaling onto 0–100; e.g. 2.5 scales to 10.825, 1-(1.675/3)=0.44 gives
     * 44, while 3.0 gives 116 and clamps to 100.
     */
    public static byte CalculatedElectricPercent(double voltageValve){
        // clamp before narrowing so readings above range do not wrap around
        long resultpercent=0;
        try {
            resultpercent=Math.round((1-(12.5-CalculatedVoltageValve(voltageValve))/3)*100);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(resultpercent<0){
            resultpercent=0;
        }
        if(resultpercent>100){
            resultpercent=100;
        }
        return (byte) resultpercent;
    }

    public static byte CalculatedStationElectric(double voltageValve, double minBatVoltage, double maxBatVoltage, double coefficient){
        byte resultpercent=0;
        try {
            final double batteryVoltage = CalculatedStationVoltageValve(voltageValve,coefficient);
            if(batteryVoltage>maxBatVoltage){
                resultpercent=100;
            }else if(batteryVoltage<minBatVoltage){
                resultpercent=0;
            }else{
                // Only reached when the voltage is within [min, max], so the value is 0–100 before
                // the byte cast; e.g. 2 × 6 = 12 on a 10–13 range gives 67.
                resultpercent= (byte)Math.round((1-(maxBatVoltage-batteryVoltage)/(maxBatVoltage-minBatVoltage))*100);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(resultpercent<0){
            resultpercent=0;
        }
        if(resultpercent>100){
            resultpercent=100;
        }
        return resultpercent;
    }

    public static short CalculatedTempValve(double valueValve){
        try {
            final double tempvalue = (valueValve - 0.4) / 1.6 * 100 - 40;
            double absvalue = Math.abs(tempvalue);
            // Rounds the magnitude and reapplies the sign, so halves round away from zero; e.g.
            // 1.2 gives 10, and exactly 0 gives 0/0 = NaN, which casts to 0.
            return (short) ((tempvalue / absvalue) * Math.round(absvalue));
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public static double CalculatedHumidityValve(double valueValve){
        final double tempvalue = (valueValve - 0.4) / 1.6 * 100;
        // Negative results clamp to 0 with no upper bound; e.g. 1.2 gives 50.
        if(tempvalue<0){
            return 0;
        }
        return tempvalue;
    }
    public static double CalculatedDeviceTempValve(double valueValve){
        try {
            // E.g. input 1.65 gives RT = 1, so the log term is 0 and the result is 298.15 − 273.15
            // = 25.
            double RT = valueValve / ((3.3 - valueValve) / 10) * 1000 / 10000;
            double Bx = 3380;
            double normalT = 298.15;
            double Tx = 1 / (Math.log(RT) / Bx + 1 / normalT) - 273.15;
            double absvalue = Math.abs(Tx);
            return Tx / absvalue * Math.round(absvalue);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public static  short CalculatedPressure(double value){
        final double change_value = value-0.5;
        // Readings within 0.03 of 0.5 count as zero; e.g. 0.7 gives round(0.2 × 75) = 15.
        if(Math.abs(change_value)<0.03){
            return 0;
        }
        final double pressureValve = Math.round(change_value * 75);
        return (short) pressureValve;
    }
}
