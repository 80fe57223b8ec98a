/*
 * Holds one company record as a mutable bean with a long id, number, names, address, telephone,
 * ordering, status and system-mark codes with display names, remark, creator and modifier stamps,
 * and a region id. Each getter returns its field and each setter stores its argument. No method
 * checks or links values, so FStatusName and FSysMarkName are not derived from FStatus and
 * FSysMark. Unset numbers read 0 and unset strings read null.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 企业实体类
 */
public class VSysCompanyBean {

    /**
     * FCompanyID
     */
    private long FCompanyID;

    /**
     * FCompanyNo
     */
    private String FCompanyNo;

    /**
     * FCompany
     */
    private String FCompany;

    /**
     * FCompanyShortName
     */
    private String FCompanyShortName;

    /**
     * FCompanyAdress
     */
    private String FCompanyAdress;

    /**
     * FCompanyTel
     */
    private String FCompanyTel;

    /**
     * FOrderNo
     */
    private int FOrderNo;

    /**
     * FStatus
     */
    private int FStatus;


    /**
     * Display text for FStatus, filled separately; nothing here keeps it in step with the code.
     */
    private String FStatusName;


    /**
     * FSysMark
     */
    private int FSysMark;

    /**
     * Display text for FSysMark, set on its own; changing FSysMark leaves this name as it was.
     */
    private String FSysMarkName;

    /**
     * FRemark
     */
    private String FRemark;

    /**
     * FCreator
     */
    private String FCreator;

    /**
     * FCreateTime
     */
    private String FCreateTime;

    /**
     * 修改者
     */
    private String FMender;

    /**
     * 修改时间
     */
    private String FModifyTime;

    /**
     * The id is a long, unlike the int keys of the log beans, so values beyond the int range fit;
     * an unset id reads 0.
     */
    public long getFCompanyID(){
        return this.FCompanyID;
    }
    public void setFCompanyID(long FCompanyID){
        this.FCompanyID = FCompanyID;
    }


    public String getFCompanyNo() {
        return FCompanyNo;
    }
    public void setFCompanyNo(String FCompanyNo) {
        this.FCompanyNo = FCompanyNo;
    }

    public String getFCompany(){
        return this.FCompany;
    }
    public void setFCompany(String FCompany){
        this.FCompany = FCompany;
    }

    public String getFCompanyShortName(){
        return this.FCompanyShortName;
    }
    public void setFCompanyShortName(String FCompanyShortName){
        this.FCompanyShortName = FCompanyShortName;
    }

    public String getFCompanyAdress(){
        return this.FCompanyAdress;
    }
    public void setFCompanyAdress(String FCompanyAdress){
        this.FCompanyAdress = FCompanyAdress;
    }

    public String getFCompanyTel(){
        return this.FCompanyTel;
    }
    public void setFCompanyTel(String FCompanyTel){
        this.FCompanyTel = FCompanyTel;
    }


    /**
     * A plain int ordering value; duplicates and negative numbers are stored as given, and the
     * class does no sorting itself.
     */
    public int getFOrderNo() {
        return FOrderNo;
    }
    public void setFOrderNo(int FOrderNo){
        this.FOrderNo = FOrderNo;
    }


    /**
     * Status is returned as a raw int; its readable form is only what the caller placed in
     * FStatusName.
     */
    public int getFStatus(){
        return this.FStatus;
    }
    public void setFStatus(int FStatus){
        this.FStatus = FStatus;
    }


    public int getFSysMark(){
        return this.FSysMark;
    }
    public void setFSysMark(int FSysMark){
        this.FSysMark = FSysMark;
    }


    public String getFRemark() {
        return FRemark;
    }
    public void setFRemark(String FRemark){
        this.FRemark = FRemark;
    }


    public String getFCreator(){
        return this.FCreator;
    }
    public void setFCreator(String FCreator){
        this.FCreator = FCreator;
    }


    public String getFCreateTime(){
        return this.FCreateTime;
    }
    public void setFCreateTime(String FCreateTime){
        this.FCreateTime = FCreateTime;
    }


    public String getFMender() {
        return FMender;
    }
    public void setFMender(String FMender){
        this.FMender = FMender;
    }

    public String getFModifyTime() {
        return FModifyTime;
    }
    public void setFModifyTime(String FModifyTime){
        this.FModifyTime = FModifyTime;
    }

    public String getFStatusName() {
        return FStatusName;
    }
    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFSysMarkName() {
        return FSysMarkName;
    }
    public void setFSysMarkName(String FSysMarkName) {
        this.FSysMarkName = FSysMarkName;
    }

    /**
     * The accessors come before the field declaration; Java allows this within a class, and the
     * value is 0 until set.
     */
    public long getFRegionID() {
        return FRegionID;
    }
    public void setFRegionID(long FRegionID) {
        this.FRegionID = FRegionID;
    }

    /**
     * A long like FCompanyID, so region ids beyond the int range fit.
     */
    private long FRegionID; /// 地域ID
}
