/*
 * Pairs each parameter type code with an index from 1 to 6. Enum_ParaTypeType finds a code's
 * constant and returns STRING for unknown bytes, so it never returns null.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public enum Enum_ParaType {
    BYTE((byte)0x01,1),WORD((byte)0x02,2),DWORD((byte)0x04,3),BYTE_N((byte)0x06,4),BCD_N((byte)0x08,5),STRING((byte)0x10,6);
    private Byte name;
    private int index;
    Enum_ParaType(Byte name, int index){
        this.name = name;
        this.index = index;
    }

    public static Enum_ParaType Enum_ParaTypeType(byte enu){
         Enum_ParaType item = null;
        for (Enum_ParaType it:Enum_ParaType.values()){
            // getName returns a boxed Byte, and == against the primitive unboxes it, so this
            // compares values rather than references.
            if(it.getName()==enu){
                item = it;
                break;
            }
        }
        if(item==null){
            item = Enum_ParaType.STRING;
        }
        return item;
    }
    public Byte getName() {
        return name;
    }
    public int getIndex() {
        return index;
    }
}
