/*
 * Maps result bytes 0 to 3 to named outcomes. Enum_PTResponseResult scans values() in order and
 * returns the matching constant, or null for any other byte, so callers must check for null.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public enum Enum_PTResponse {
    Success((byte)0),Failure((byte)1),WrongMessage((byte)2),NotSupport((byte)3);
    private byte result;
    Enum_PTResponse(byte result){this.result = result;}
    public static Enum_PTResponse Enum_PTResponseResult(byte enu){
        Enum_PTResponse resultResponse = null;
        for (Enum_PTResponse item:Enum_PTResponse.values()){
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
