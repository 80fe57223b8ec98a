/*
 * Extends the outcome codes 0–3 that Enum_PTResponse also uses with 0x04–0x07.
 * Enum_STResponseResult scans values() in order and returns the constant matching a byte, or null
 * for any byte outside 0–7.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public enum Enum_STResponse {
    Success((byte)0),Failure((byte)1),WrongMessage((byte)2),NotSupport((byte)3),RefreshValve((byte)0x04),ControlValve((byte)0x05),QueryEnvironData((byte)0x06),QueryValveLog((byte)0x07);
    private byte result;
    Enum_STResponse(byte result){this.result = result;}
    public static Enum_STResponse Enum_STResponseResult(byte enu){
        Enum_STResponse resultResponse = null;
        for (Enum_STResponse item:Enum_STResponse.values()){
            if(item.getResult()==enu){
                resultResponse = item;
                break;
            }
        }
        return resultResponse;
    }
    public byte getResult() {
        return result;
    }
}
