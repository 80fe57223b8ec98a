package com.telvavio.dgmisnet.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 接口统一返回格式 {Code, Message, Data}（也接受小写 code/message/data）。
 * S1001 成功，Q1001 无数据。
 */
public class JsonRootBean<T> {
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName(value = "Message", alternate = {"message"})
    private String Message;
    @SerializedName(value = "Data", alternate = {"data"})
    private T Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
