/*
 * Callback that passes one VBuisIrrigateProgrammeBean to its receiver.
 */
package com.telvavio.dgmisnet.tcp_util.clientcallback;

import com.telvavio.dgmisnet.bean.VBuisIrrigateProgrammeBean;

public interface TabCallBack {
    void DataTabCallBack(VBuisIrrigateProgrammeBean bean);
}
