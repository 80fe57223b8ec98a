/*
 * Gathers the parameters of a valve control request: version code, control type, range ID, turn
 * direction and seconds, valve angle, pressure bytes and the target node list. The two long
 * constructors use the version code and the control type to decide which inputs are stored. In
 * some cases they pack two bytes into the 16-bit _valveAngle instead of keeping the angle passed
 * in. Values that are not chosen stay 0, so a reader must check the version and control type
 * before trusting a getter. Only fControlMode and fBridgeValve can change after construction.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器端发往物联基站的阀门控制命令
 */
public class CmdPTCtrlValveReqPara extends CmdBasePara {
    private byte fVersionCode;
    private byte fControlTypeID;
    private byte fRangeID;
    private byte turnDirection;
    private byte turnSecond;
    /**
     * Holds either the angle passed in or a value packed from two bytes by
     * ConvertUtils.ByteArrayToShort, depending on the version and control type.
     */
    private short _valveAngle;//阀门角度 LKT
    /**
     * Set from the list size with a byte cast, so more than 127 nodes wraps negative; 200 nodes
     * gives -56.
     */
    private byte NodeCount;//PT设备数量
    private List<CmdPTRefreshValveResNode> _paraItemList =new ArrayList<>();//PT设备列表

    private byte openingDirection;
    private byte fPressureWarningValueByte;
    private byte fTargetPressureValueByte;

    /**
     * No constructor touches this field or fBridgeValve; they keep these defaults unless their
     * setters are called.
     */
    private byte fControlMode=0;
    private String fBridgeValve="00-00-00-00";

    //region 字段和属性

    public short get_valveAngle() {
        return _valveAngle;
    }


    public byte getNodeCount() {
        return NodeCount;
    }

    public List<CmdPTRefreshValveResNode> get_paraItemList() {
        return _paraItemList;
    }

    public byte getfVersionCode() {
        return fVersionCode;
    }

    public byte getfControlTypeID() {
        return fControlTypeID;
    }

    public byte getfRangeID() {
        return fRangeID;
    }

    public byte getTurnDirection() {
        return turnDirection;
    }

    public byte getTurnSecond() {
        return turnSecond;
    }


    public byte getOpeningDirection() {
        return openingDirection;
    }

    public byte getfPressureWarningValueByte() {
        return fPressureWarningValueByte;
    }

    public byte getfTargetPressureValueByte() {
        return fTargetPressureValueByte;
    }


    public byte getfControlMode() {
        return fControlMode;
    }

    public void setfControlMode(byte fControlMode) {
        this.fControlMode = fControlMode;
    }

    public String getfBridgeValve() {
        return fBridgeValve;
    }

    public void setfBridgeValve(String fBridgeValve) {
        this.fBridgeValve = fBridgeValve;
    }
    //endregion 字段和属性

    //region 构造函数


    public CmdPTCtrlValveReqPara(byte fVersionCode, byte fControlTypeID, byte fRangeID,
                                 byte turnDirection, byte turnSecond, short _valveAngle,
                                 List<CmdPTRefreshValveResNode> _paraItemList)
    {
        this.fVersionCode=fVersionCode;
        this.fControlTypeID=fControlTypeID;
        // Version 1 keeps only the angle and version 2 only direction and seconds. Version 3 keeps
        // the range ID plus an angle chosen by control type. Any other version, for example 4,
        // stores none of these, and the fRangeID argument is ignored outside version 3.
        switch (fVersionCode)
        {
            case 1:
                this._valveAngle=_valveAngle;
                break;
            case 2:
                this.turnDirection=turnDirection;
                this.turnSecond=turnSecond;
                break;
            case 3:
                this.fRangeID=fRangeID;
                switch (this.fControlTypeID)
                {
                    case 1:
                        this._valveAngle=_valveAngle;
                        break;
                    // Control type 2 packs the range ID, then direction and seconds merged by
                    // ConvertUtils.MergeDirectionSecond, into the angle; control types other than
                    // 1 or 2 leave the angle at 0.
                    case 2:
                        //范围ID与方向秒数合并为角度值
                        List<Byte> byteList2 =new ArrayList<>();
                        byteList2.add(fRangeID);
                        this.turnDirection=turnDirection;
                        this.turnSecond=turnSecond;
                        byteList2.add(ConvertUtils.MergeDirectionSecond(turnDirection,turnSecond));
                        // The list order, range ID first, fixes which byte ByteArrayToShort
                        // receives at index 0, so swapping the two adds changes the packed value.
                        this._valveAngle = ConvertUtils.ByteArrayToShort(Bytes.toArray(byteList2));
                        break;
                }
                break;
        }
        // Runs for every version after the switch; a null list throws NullPointerException before
        // the list is stored.
        this.NodeCount = (byte) _paraItemList.size();
        this._paraItemList =_paraItemList;
    }

    //压力阈值版本
    public CmdPTCtrlValveReqPara(byte fVersionCode, byte fControlTypeID, byte fRangeID,
                                 byte turnDirection, byte turnSecond, short _valveAngle,
                                 List<CmdPTRefreshValveResNode> _paraItemList,
                                 byte fPressureWarningValueByte,byte fTargetPressureValueByte,byte openingDirection)
    {
        // Versions 1 to 3 take the same paths as the constructor above; the pressure bytes and the
        // opening direction only take effect in versions 4 to 6.
        this.fVersionCode=fVersionCode;
        this.fControlTypeID=fControlTypeID;
        switch (fVersionCode)
        {
            case 1:
                this._valveAngle=_valveAngle;
                break;
            case 2:
                this.turnDirection=turnDirection;
                this.turnSecond=turnSecond;
                break;
            case 3:
                this.fRangeID=fRangeID;
                switch (this.fControlTypeID)
                {
                    case 1:
                        this._valveAngle=_valveAngle;
                        break;
                    case 2:
                        List<Byte> byteList2 =new ArrayList<>();
                        byteList2.add(fRangeID);
                        this.turnDirection=turnDirection;
                        this.turnSecond=turnSecond;
                        byteList2.add(ConvertUtils.MergeDirectionSecond(turnDirection,turnSecond));
                        this._valveAngle = ConvertUtils.ByteArrayToShort(Bytes.toArray(byteList2));
                        break;
                }
                break;
            // Versions 4, 5 and 6 share one branch that stores both pressure bytes and the range
            // ID and then picks the angle by control type.
            case 4:
            case 5:
            case 6:
                this.fPressureWarningValueByte=fPressureWarningValueByte;
                this.fTargetPressureValueByte=fTargetPressureValueByte;
                this.fRangeID=fRangeID;
                switch (this.fControlTypeID)
                {
                    case 1:
                        this._valveAngle=_valveAngle;
                        // An angle of exactly 0 or 360 overrides the warning byte with -1 (0xFF
                        // unsigned); for example, angle 360 with warning byte 20 stores -1.
                        if(_valveAngle==360||_valveAngle==0)
                        {
                            this.fPressureWarningValueByte = -1;
                        }
                        break;
                    case 2:
                        List<Byte> byteList2 =new ArrayList<>();
                        byteList2.add(fRangeID);
                        this.turnDirection=turnDirection;
                        this.turnSecond=turnSecond;
                        byteList2.add(ConvertUtils.MergeDirectionSecond(turnDirection,turnSecond));
                        this._valveAngle = ConvertUtils.ByteArrayToShort(Bytes.toArray(byteList2));
                        break;
                    // Control type 3 stores the opening direction and overwrites the range ID
                    // passed in: direction 1 gives range 3, and any other value, for example 0,
                    // gives range 1.
                    case 3:
                        this.openingDirection=openingDirection;
                        //根据打开方向，得到范围ID
                        if(openingDirection==1)
                        {
                            this.fRangeID=3;
                        }else
                        {
                            this.fRangeID=1;
                        }
                        // The angle is packed from the opening direction followed by the target
                        // pressure byte, so the _valveAngle argument is ignored for this control
                        // type.
                        List<Byte> byteList3 =new ArrayList<>();
                        byteList3.add(openingDirection);
                        byteList3.add(fTargetPressureValueByte);
                        this._valveAngle = ConvertUtils.ByteArrayToShort(Bytes.toArray(byteList3));
                        break;
                }
                break;
        }
        this.NodeCount = (byte) _paraItemList.size();

        this._paraItemList =_paraItemList;

    }

    /**
     * Sets direction, seconds and angle with no version logic; version, control type, range and
     * the pressure bytes stay 0.
     */
    public CmdPTCtrlValveReqPara(byte turnDirection, byte turnSecond,short _valveAngle, List<CmdPTRefreshValveResNode> _paraItemList)
    {
        this.turnDirection=turnDirection;
        this.turnSecond=turnSecond;
        this._valveAngle = _valveAngle;
        this._paraItemList = _paraItemList;
        this.NodeCount = (byte) _paraItemList.size();
    }

    /**
     * Keeps only the angle and the nodes; every other byte field stays 0.
     */
    public CmdPTCtrlValveReqPara(short _valveAngle, List<CmdPTRefreshValveResNode> _paraItemList)
    {
        this._valveAngle = _valveAngle;
        this._paraItemList = _paraItemList;
        this.NodeCount = (byte) _paraItemList.size();
    }

    //endregion 构造函数

}
