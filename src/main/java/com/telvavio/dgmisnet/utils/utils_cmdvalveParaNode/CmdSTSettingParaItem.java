/*
 * Holds one parameter to set, as its item, its type, an untyped value and a hex text form. It has
 * the same fields as the station query result type, but it is a separate class and nothing here
 * converts one to the other.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STParaItem;

public class CmdSTSettingParaItem {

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
     * Object-typed, so any value or null fits. The class does not check it against paraType or
     * paraHexValue.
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
