/*
 * Associates each valve operation with a code byte; None is 0x01 while All_OFF is 0x00, so code
 * order differs from declaration order.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public enum  ValveOperationType {
    None((byte)0x01),All_OFF((byte)0x00),Turn_Left_Up((byte)0x51),Turn_Left_Down((byte)0x52),Turn_Right_Down((byte)0x53),Turn_Right_Up((byte)0x54);
    private byte paraItem;
    ValveOperationType(byte paraItem){
        this.paraItem = paraItem;
    }
}
