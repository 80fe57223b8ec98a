package com.telvavio.dgmisnet.bean;

/**
 * 系统-预定义车间实体类
 */
public class VSysPredefineStationBean {

    /**
     * 主键
     */
    private long FPrimarykeyID;

    /**
     * 第一标识码
     */
    private int FIdentify1;

    /**
     * 第二标识码
     */
    private int FIdentify2;

    /**
     * 第三标识码
     */
    private int FIdentify3;

    /**
     * 唯一标识
     */
    private String FUniqueIdentification;

    /**
     * 序号
     */
    private long FSort;

    /**
     * 特殊车间标识
     */
    private int FRunningMode;

    /**
     * 使用状态
     */
    private int FUsageState;

    /**
     * 生命周期状态
     */
    private int FStatus;

    /**
     * 备注
     */
    private String FRemark;

    /**
     * 创建人
     */
    private String FCreator;

    /**
     * 创建时间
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
     * 行状态
     */
    private int RowState;

    /**
     * 主键
     * @param FPrimarykeyID
     */
    public void setFPrimarykeyID(long FPrimarykeyID){
        // This bean only holds values, and no setter checks its input. The primary key and sort
        // number are longs while the three identification codes are ints, and all of them read 0
        // when never set.
        this.FPrimarykeyID = FPrimarykeyID;
    }
    /**
     * 主键
     * @return FPrimarykeyID
     */
    public long getFPrimarykeyID(){
        return this.FPrimarykeyID;
    }

    /**
     * 第一标识码
     * @param FIdentify1
     */
    public void setFIdentify1(int FIdentify1){
        // The three codes and FUniqueIdentification are separate fields. Setting a code does not
        // rebuild the unique identification, so both must be updated together to stay consistent.
        this.FIdentify1 = FIdentify1;
    }
    /**
     * 第一标识码
     * @return FIdentify1
     */
    public int getFIdentify1(){
        return this.FIdentify1;
    }

    /**
     * 第二标识码
     * @param FIdentify2
     */
    public void setFIdentify2(int FIdentify2){
        this.FIdentify2 = FIdentify2;
    }
    /**
     * 第二标识码
     * @return FIdentify2
     */
    public int getFIdentify2(){
        return this.FIdentify2;
    }

    /**
     * 第三标识码
     * @param FIdentify3
     */
    public void setFIdentify3(int FIdentify3){
        this.FIdentify3 = FIdentify3;
    }
    /**
     * 第三标识码
     * @return FIdentify3
     */
    public int getFIdentify3(){
        return this.FIdentify3;
    }

    /**
     * 唯一标识
     * @param FUniqueIdentification
     */
    public void setFUniqueIdentification(String FUniqueIdentification){
        // Stored as given. Nothing here checks it against the identification codes or for
        // duplicates among beans.
        this.FUniqueIdentification = FUniqueIdentification;
    }
    /**
     * 唯一标识
     * @return FUniqueIdentification
     */
    public String getFUniqueIdentification(){
        return this.FUniqueIdentification;
    }

    /**
     * 序号
     * @param FSort
     */
    public void setFSort(long FSort){
        // The sort number has no range check, and equal values across beans are not prevented
        // here.
        this.FSort = FSort;
    }
    /**
     * 序号
     * @return FSort
     */
    public long getFSort(){
        return this.FSort;
    }

    /**
     * 特殊车间标识
     * @param FRunningMode
     */
    public void setFRunningMode(int FRunningMode){
        // Running mode, usage state and lifecycle status are plain ints. This class enforces no
        // allowed range on any of them.
        this.FRunningMode = FRunningMode;
    }
    /**
     * 特殊车间标识
     * @return FRunningMode
     */
    public int getFRunningMode(){
        return this.FRunningMode;
    }

    /**
     * 使用状态
     * @param FUsageState
     */
    public void setFUsageState(int FUsageState){
        this.FUsageState = FUsageState;
    }
    /**
     * 使用状态
     * @return FUsageState
     */
    public int getFUsageState(){
        return this.FUsageState;
    }

    /**
     * 生命周期状态
     * @param FStatus
     */
    public void setFStatus(int FStatus){
        this.FStatus = FStatus;
    }
    /**
     * 生命周期状态
     * @return FStatus
     */
    public int getFStatus(){
        return this.FStatus;
    }

    /**
     * 备注
     * @param FRemark
     */
    public void setFRemark(String FRemark){
        this.FRemark = FRemark;
    }
    /**
     * 备注
     * @return FRemark
     */
    public String getFRemark(){
        return this.FRemark;
    }

    /**
     * 创建人
     * @param FCreator
     */
    public void setFCreator(String FCreator){
        this.FCreator = FCreator;
    }
    /**
     * 创建人
     * @return FCreator
     */
    public String getFCreator(){
        return this.FCreator;
    }

    /**
     * 创建时间
     * @param FCreateTime
     */
    public void setFCreateTime(String FCreateTime){
        // Creation and modification times are held as text with no parsing or format check.
        this.FCreateTime = FCreateTime;
    }
    /**
     * 创建时间
     * @return FCreateTime
     */
    public String getFCreateTime(){
        return this.FCreateTime;
    }

    /**
     * 修改者
     * @param FMender
     */
    public void setFMender(String FMender){
        this.FMender = FMender;
    }
    /**
     * 修改者
     * @return FMender
     */
    public String getFMender(){
        return this.FMender;
    }

    /**
     * 修改时间
     * @param FModifyTime
     */
    public void setFModifyTime(String FModifyTime){
        this.FModifyTime = FModifyTime;
    }
    /**
     * 修改时间
     * @return FModifyTime
     */
    public String getFModifyTime(){
        return this.FModifyTime;
    }

    /**
     * 行状态
     * @param RowState
     */
    public void setRowState(int RowState){
        // Row state reads 0 when never set, and no range is enforced.
        this.RowState = RowState;
    }
    /**
     * 行状态
     * @return RowState
     */
    public int getRowState(){
        return this.RowState;
    }

}
