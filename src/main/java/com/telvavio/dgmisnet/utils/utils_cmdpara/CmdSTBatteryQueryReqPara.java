/*
 * Carries its own main and child command bytes, separate from any pair given to the base class.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

public class CmdSTBatteryQueryReqPara extends CmdBasePara {
    private byte _mainCmd;
    private byte _childCmd;
    public CmdSTBatteryQueryReqPara(byte mainCmd){
        _mainCmd = mainCmd;
        // The one-argument form uses child byte 0x00 and the base class's no-argument constructor.
        _childCmd = (byte)0x00;
    }

    /**
     * The first pair goes to the base class, and the second pair goes into this object's own
     * fields.
     */
    public CmdSTBatteryQueryReqPara(byte baseMainCmd, byte baseChildCmd, byte mainCmd, byte childCmd) {
        super(baseMainCmd, baseChildCmd);
        this._mainCmd = mainCmd;
        this._childCmd = childCmd;
    }

    public byte get_mainCmd() {
        return this._mainCmd;
    }

    public void set_mainCmd(byte _mainCmd) {
        this._mainCmd = _mainCmd;
    }

    public byte get__childCmd() {
        return this._childCmd;
    }

    public void set__childCmd(byte _childCmd) {
        this._childCmd = _childCmd;
    }
}
