/*
 * Holds one queried parameter as its item, its type, an untyped value and a hex text form, each
 * settable independently with no checks.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;

public class CmdPTQueryStationResNode {

    private Enum_STParaItem paraItem;

    public Enum_STParaItem getParaItem() {
        return paraItem;
    }

    public void setParaItem(Enum_STParaItem paraItem) {
        this.paraItem = paraItem;
    }

    private Enum_ParaType paraType;

    public Enum_ParaType getParaType() {
        return paraType;
    }

    public void setParaType(Enum_ParaType paraType) {
        this.paraType = paraType;
    }

    /**
     * Declared as Object, so reading it needs a cast. Nothing here ties the runtime type to
     * paraType, so a mismatched cast fails with ClassCastException at the caller.
     */
    private Object paraValue;

    public Object getParaValue() {
        return paraValue;
    }

    public void setParaValue(Object paraValue) {
        this.paraValue = paraValue;
    }

    private String paraHexValue;

    public String getParaHexValue() {
        return paraHexValue;
    }

    public void setParaHexValue(String paraHexValue) {
        this.paraHexValue = paraHexValue;
    }
}
