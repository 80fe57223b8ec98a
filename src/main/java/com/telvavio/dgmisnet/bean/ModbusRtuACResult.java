package com.telvavio.dgmisnet.bean;

/**
 * 三相交流电表（Modbus RTU）读数：A/B/C 相电流与电压，寄存器为无符号 16 位
 */
public class ModbusRtuACResult {

    private int AC_Current_A;
    private int AC_Current_B;
    private int AC_Current_C;
    private int AC_Voltage_A;
    private int AC_Voltage_B;
    private int AC_Voltage_C;

    public int getAC_Current_A() {
        return AC_Current_A;
    }

    /** 寄存器值按无符号读取，例如 (short) 0xFFFF -> 65535 */
    public void setAC_Current_A(short value) {
        AC_Current_A = value & 0xFFFF;
    }

    public int getAC_Current_B() {
        return AC_Current_B;
    }

    public void setAC_Current_B(short value) {
        AC_Current_B = value & 0xFFFF;
    }

    public int getAC_Current_C() {
        return AC_Current_C;
    }

    public void setAC_Current_C(short value) {
        AC_Current_C = value & 0xFFFF;
    }

    public int getAC_Voltage_A() {
        return AC_Voltage_A;
    }

    public void setAC_Voltage_A(short value) {
        AC_Voltage_A = value & 0xFFFF;
    }

    public int getAC_Voltage_B() {
        return AC_Voltage_B;
    }

    public void setAC_Voltage_B(short value) {
        AC_Voltage_B = value & 0xFFFF;
    }

    public int getAC_Voltage_C() {
        return AC_Voltage_C;
    }

    public void setAC_Voltage_C(short value) {
        AC_Voltage_C = value & 0xFFFF;
    }
}
