/*
 * Untyped event callback; RequestAPIUtils sends type 2 with a null payload.
 */
package com.telvavio.dgmisnet.collback;

public interface EventCallBack {

    /**
     * 事件回调
     */
    void Event(Object text,int type);




}
