package com.telvavio.dgmisnet.bean;

/**
 * 阿里云 IoT 接口（AliyunProduct/PostAliyunIotAPI）返回的结果：字段名 = JSON 键
 */
public class ResponseCode {

    private String RequestId;
    private boolean Success;
    private String Code;
    private String ErrorMessage;
    private String MessageId;
}
