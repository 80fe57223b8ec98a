/*
 * Declares the command vocabulary as plain enums: push targets, analog input channels, digital
 * input and output addresses with open/close states, protocol types, message directions and 485
 * temperature/humidity selection. Two nested holders, CmdDIResStatus and CmdDOResStatus, each keep
 * one status for each of four channels as mutable fields with getters and setters. None of these
 * enums carries an explicit code, so a constant's name and declaration order are its only built-in
 * values.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public class CmdEnumHead {
    public enum PushDataType {
        None,Client_APP,Client_Station,Message_App,Message_Station,AppAndMessage,StationAndMessage
    }
    public enum CmdAIAddress {
        V1,V2,V3,V4,I1,I2,I3,I4
    }
    public enum CmdDIStatus {
        Open,Close
    }
    /**
     * Fields start null, so a channel whose status was never set reads back as null rather than
     * Open or Close.
     */
    public static class CmdDIResStatus {
        private CmdDIStatus DI1Status;
        private CmdDIStatus DI2Status;
        private CmdDIStatus DI3Status;
        private CmdDIStatus DI4Status;

        public CmdDIStatus getDI1Status() {
            return DI1Status;
        }

        public void setDI1Status(CmdDIStatus DI1Status) {
            this.DI1Status = DI1Status;
        }

        public CmdDIStatus getDI2Status() {
            return DI2Status;
        }

        public void setDI2Status(CmdDIStatus DI2Status) {
            this.DI2Status = DI2Status;
        }

        public CmdDIStatus getDI3Status() {
            return DI3Status;
        }

        public void setDI3Status(CmdDIStatus DI3Status) {
            this.DI3Status = DI3Status;
        }

        public CmdDIStatus getDI4Status() {
            return DI4Status;
        }

        public void setDI4Status(CmdDIStatus DI4Status) {
            this.DI4Status = DI4Status;
        }
    }
    public enum CmdDOAddress {
        DO1,DO2,DO3,DO4
    }
    public enum CmdDOStatus {
        Open,Close
    }
    /**
     * Same layout as CmdDIResStatus but typed with CmdDOStatus; the four fields are set and read
     * independently.
     */
    public static class CmdDOResStatus {
        private CmdDOStatus DO1Status;
        private CmdDOStatus DO2Status;
        private CmdDOStatus DO3Status;
        private CmdDOStatus DO4Status;

        public CmdDOStatus getDO1Status() {
            return DO1Status;
        }

        public void setDO1Status(CmdDOStatus DO1Status) {
            this.DO1Status = DO1Status;
        }

        public CmdDOStatus getDO2Status() {
            return DO2Status;
        }

        public void setDO2Status(CmdDOStatus DO2Status) {
            this.DO2Status = DO2Status;
        }

        public CmdDOStatus getDO3Status() {
            return DO3Status;
        }

        public void setDO3Status(CmdDOStatus DO3Status) {
            this.DO3Status = DO3Status;
        }

        public CmdDOStatus getDO4Status() {
            return DO4Status;
        }

        public void setDO4Status(CmdDOStatus DO4Status) {
            this.DO4Status = DO4Status;
        }
    }
    /**
     * Reordering constants in any enum here changes ordinal(), which matters wherever ordinals are
     * stored or compared.
     */
    public enum CMDProtocolType {
        WaveProtocol,IO34Protocol,TemperatureHumidit485Protocol,WaterFlowRate485Protocol
    }
    public enum CMDType {
        APPToServer,StationToServer,ServerToApp,ServerToStation
    }
    public enum Cmd485TemperatureHumidType {
        Temperature,Humid,All
    }
}
