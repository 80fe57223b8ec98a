/*
 * Holds one log type as a mutable bean: an id with its name, who last changed it and when, and a
 * row state, each reached through a plain getter and setter.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 日志类型
 */
public class VLogTypeBean {

    private int FLogTypeID;
    private String FLogType;
    private String FMender;
    private String FModifyTime;
    private int RowState;

    public void setFLogTypeID(int FLogTypeID){
        this.FLogTypeID = FLogTypeID;
    }
    public int getFLogTypeID(){
        return this.FLogTypeID;
    }

    public void setFLogType(String FLogType){
        this.FLogType = FLogType;
    }
    public String getFLogType(){
        return this.FLogType;
    }

    public void setFMender(String FMender){
        this.FMender = FMender;
    }
    public String getFMender(){
        return this.FMender;
    }

    public void setFModifyTime(String FModifyTime){
        this.FModifyTime = FModifyTime;
    }
    public String getFModifyTime(){
        return this.FModifyTime;
    }

    public void setRowState(int RowState){
        this.RowState = RowState;
    }
    public int getRowState(){
        return this.RowState;
    }

    @Override
    public String toString() {
        // Joins the id and name with a hyphen, for example id 3 and name "Login" give "3-Login"; a
        // null name prints as "3-null", because string concatenation renders null as the text
        // null.
        return FLogTypeID + "-" + FLogType;
    }

}
