/*
 * Plain holder for one device's configuration: an identity, numeric system, device and data type
 * IDs, and host, port and login settings for a server and for an MQ endpoint, each with a getter
 * and setter. DeviceBuilder reads the system type ID to pick a client class, and DeviceClient
 * reads the identifier and device type ID from it.
 */
package com.telvavio.dgmisnet.headClientAggregation.device;

/**
 * 设备参数类
 */
public class DevicePara {
    private long PrimaryKeyID;
    /**
     * 唯一标识
     */
    private String UniqueIdentifier = "0000000000000000";
    /**
     * 设备系统类型
     */
    private int FSystemTypeID = -1;
    /**
     * 设备类型
     */
    private int FDeviceTypeID = -1;
    /**
     * 数据类型
     */
    private int FDataTypeID = -1;
    private String FProductKey;
    private String FServerHost;
    /**
     * Ports are primitive ints, so unset ports read as 0, while unset host, key and login strings
     * stay null.
     */
    private int FServerPort;
    private String FMQHost;
    private int FMQPort;
    private String FMQUserName;
    private String FMQPassword;


    /**
     * 设备服务器虚拟主机
     */
    private String VirtualHost;

    @Override
    public String toString() {
        // Only the identifier goes into the text; hosts, ports and the password are left out.
        return "DevicePara{" +
                "UniqueIdentifier='" + UniqueIdentifier + '\'' +
                '}';
    }

    public long getPrimaryKeyID() {
        return PrimaryKeyID;
    }

    public void setPrimaryKeyID(long primaryKeyID) {
        PrimaryKeyID = primaryKeyID;
    }

    public String getUniqueIdentifier() {
        return UniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        UniqueIdentifier = uniqueIdentifier;
    }

    public int getFSystemTypeID() {
        return FSystemTypeID;
    }

    public void setFSystemTypeID(int FSystemTypeID) {
        this.FSystemTypeID = FSystemTypeID;
    }

    public int getFDeviceTypeID() {
        return FDeviceTypeID;
    }

    public void setFDeviceTypeID(int FDeviceTypeID) {
        this.FDeviceTypeID = FDeviceTypeID;
    }

    public int getFDataTypeID() {
        return FDataTypeID;
    }

    public void setFDataTypeID(int FDataTypeID) {
        this.FDataTypeID = FDataTypeID;
    }

    public String getFProductKey() {
        return FProductKey;
    }

    public void setFProductKey(String FProductKey) {
        this.FProductKey = FProductKey;
    }

    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String FServerHost) {
        this.FServerHost = FServerHost;
    }

    public int getFServerPort() {
        return FServerPort;
    }

    public void setFServerPort(int FServerPort) {
        this.FServerPort = FServerPort;
    }

    public String getFMQHost() {
        return FMQHost;
    }

    public void setFMQHost(String FMQHost) {
        this.FMQHost = FMQHost;
    }

    public int getFMQPort() {
        return FMQPort;
    }

    public void setFMQPort(int FMQPort) {
        this.FMQPort = FMQPort;
    }

    public String getFMQUserName() {
        return FMQUserName;
    }

    public void setFMQUserName(String FMQUserName) {
        this.FMQUserName = FMQUserName;
    }

    public String getFMQPassword() {
        return FMQPassword;
    }

    public void setFMQPassword(String FMQPassword) {
        this.FMQPassword = FMQPassword;
    }


    public String getVirtualHost() {
        return VirtualHost;
    }

    public void setVirtualHost(String virtualHost) {
        VirtualHost = virtualHost;
    }
}
