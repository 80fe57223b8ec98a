/*
 * Holds one location point of a land parcel, with both map coordinates and picture coordinates,
 * plus the parcel's number and name copied alongside. Each setter stores its value unchanged, and
 * each getter returns it; no conversion runs between the longitude and latitude doubles and the X
 * and Y picture ints.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 地块地理位置实体类
 */
public class VBaseLandLocationBean {

    /**地块位置ID*/
    private long FLandLocationID;
    /**地块ID*/
    private long FLandID;
    /**位置标识*/
    private int FOrderNo;
    /**位置标识值*/
    private String FOrderNoValue;
    /**经度/左边侧*/
    private double FLongitude;
    /**纬度/底侧*/
    private double FLatitude;
    /**图片X方向位置*/
    private int FLocalX;
    /**图片Y方向位置*/
    private int FLocalY;
    /**备注*/
    private String FRemark;
    /**地块编号*/
    private String FLandNo;
    /**地块*/
    private String FLand;

    public long getFLandLocationID() {
        return FLandLocationID;
    }

    public void setFLandLocationID(long FLandLocationID) {
        this.FLandLocationID = FLandLocationID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    /**
     * FOrderNo and FOrderNoValue are set separately; changing the int does not update the String.
     */
    public int getFOrderNo() {
        return FOrderNo;
    }

    public void setFOrderNo(int FOrderNo) {
        this.FOrderNo = FOrderNo;
    }

    public String getFOrderNoValue() {
        return FOrderNoValue;
    }

    public void setFOrderNoValue(String FOrderNoValue) {
        this.FOrderNoValue = FOrderNoValue;
    }

    /**
     * Coordinates are doubles with no range check, and an unset coordinate reads 0.0, which this
     * class does not distinguish from a real zero.
     */
    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    /**
     * Picture positions are ints with no bounds check against any image size.
     */
    public int getFLocalX() {
        return FLocalX;
    }

    public void setFLocalX(int FLocalX) {
        this.FLocalX = FLocalX;
    }

    public int getFLocalY() {
        return FLocalY;
    }

    public void setFLocalY(int FLocalY) {
        this.FLocalY = FLocalY;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    /**
     * The land number and name are stored independently of FLandID and are not checked against it.
     */
    public String getFLandNo() {
        return FLandNo;
    }

    public void setFLandNo(String FLandNo) {
        this.FLandNo = FLandNo;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }
}
