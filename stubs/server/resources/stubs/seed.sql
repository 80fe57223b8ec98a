-- Stand-in seed data for the stand-in API server (stubs.api.ApiServer); loaded after schema.sql.
-- Accounts: admin/123456 (FUserID -1, sees all lands), user1/123456 (land user of lands 1 and 2),
-- guest/123456 (tourist, FUserType 5, land 1). Stations/heads point at the device stand-ins on 127.0.0.1.
-- Times near "now" are computed at load time so that the app's "last N days" queries find rows.

INSERT INTO dbo.T_Sys_Company (FCompanyID, FCompanyNo, FCompany, FCompanyShortName, FCompanyAdress, FCompanyTel, FOrderNo, FStatus, FSysMark, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FRegionID) VALUES
(1, 'C0001', '示范农业有限公司', '示范农业', '示范路1号', '13800000001', 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 1);

INSERT INTO dbo.T_Sys_User (FUserID, FCompanyID, FStatus, FLoginName, FPassword, FUserName, FTelephone, FUserType, FAccountType, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FAssignorID, FAssignorTime, FLlinkPhone, FAddress) VALUES
(-1, 1, 1, 'admin', '123456', '系统管理员', '13800000002', 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', -1, '2024-01-01 08:00:00', '13800000002', '示范路1号'),
(2, 1, 1, 'user1', '123456', '张农', '13800000003', 2, 3, '', 'admin', '2024-01-02 08:00:00', 'admin', '2024-01-02 08:00:00', -1, '2024-01-02 08:00:00', '13800000003', '示范村'),
(3, 1, 1, 'guest', '123456', '访客', '13800000004', 5, 3, '', 'admin', '2024-01-03 08:00:00', 'admin', '2024-01-03 08:00:00', -1, '2024-01-03 08:00:00', '13800000004', '');

INSERT INTO dbo.T_Sys_Config (FKey, FKeyName, FValue, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
('RegistrationCode', '注册码', '888888', '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
('After_sale_manager', '售后联系人', '13800000009', '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
('FStandardPressure_Min', '标准压力下限', '0.1', '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
('FStandardPressure_Max', '标准压力上限', '0.4', '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
('AMap_Enabled_ClickLocation', '地图点击定位', '1', '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00');

INSERT INTO dbo.T_Sys_AppVersion (FVersionID, FAppType, VerCode, VerName, Details, ForceUpdate, Apkname, FStatus, FCreateTime) VALUES
(1, 'android', 1, '1.0', '首个版本', 0, 'dgmis.apk', 1, '2024-01-01 08:00:00');

INSERT INTO dbo.T_Base_Land (FLandID, FCompanyID, FLandNo, FLand, FOrderNO, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FConnectNo, FLandPicUrl, FScreenResolutionX, FScreenResolutionY, FIsLandCode, FOwnerID, FAngleStatus) VALUES
(1, 1, 'L001', '一号地块', 1, 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '0A-1B-2C', ' ', 1080, 1920, 1, 2, 1),
(2, 1, 'L002', '二号地块', 2, 1, '', 'admin', '2024-01-01 09:10:00', 'admin', '2024-01-01 09:10:00', '0A-1B-2D', ' ', 1080, 1920, 1, 2, 0);

INSERT INTO dbo.T_Base_UserLand (FUserLandID, FUserID, FPermissionUserID, FLandID, FPermissionTime, FRemark) VALUES
(1, 2, -1, 1, '2024-01-02 09:00:00', ''),
(2, 2, -1, 2, '2024-01-02 09:00:00', ''),
(3, 3, -1, 1, '2024-01-03 09:00:00', '');

INSERT INTO dbo.T_Base_LandConfig (FLandConfigID, FLandID, FValveSize, FShowSoilInfo, FShowPressureInfo, FShowWarningInfo, FMapZoom, FPressWaringStatus, FPressScope, FPressWaring, FPressPercentage, FRefreshInterval, FCtrlRefreshInterval, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FEnableDataEdit) VALUES
(1, 1, 1, 1, 1, 1, 17, 1, 0.05, 0.1, 0.2, 30, 10, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', 1),
(2, 2, 1, 1, 1, 1, 17, 0, 0.05, 0.1, 0.2, 30, 10, '', 'admin', '2024-01-01 09:10:00', 'admin', '2024-01-01 09:10:00', 1);

INSERT INTO dbo.T_Base_OverPercentage (FPrimaryKeyID, FLandID, FOpenValveMinNumber, FOpenValveMaxNumber, FOverPercentage, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1, 1, 1, 10, 0.2, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00'),
(2, 2, 1, 10, 0.2, '', 'admin', '2024-01-01 09:10:00', 'admin', '2024-01-01 09:10:00');

INSERT INTO dbo.T_Base_UserLandConfig (FPrimaryKeyID, FUserID, FLandID, FParameter_1, FParameter_2, FParameter_3, FParameter_4, FParameter_5, FParameter_6, FParameter_7, FParameter_8, FParameter_9, FParameter_10, FStatus, FRemark, FCreator, FMender, FEnableDataEdit, FValue) VALUES
(1, -1, 1, '1', '1', '0', '0', '0', '0', '0', '0', '0', '0', 1, '', 'admin', 'admin', 1, ''),
(2, 2, 1, '1', '1', '0', '0', '0', '0', '0', '0', '0', '0', 1, '', 'admin', 'admin', 1, ''),
(3, 3, 1, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', 1, '', 'admin', 'admin', 0, '');

INSERT INTO dbo.T_Warning_WarningPushConfig (FWarningPushConfigID, FUserID, FIsTaskPush, FIsValveDisconnectionPush, FIsElectricalAnomalyPush, FIsOther, FPushInterva, FIsDailyReportPush, FIsSummaryPush, FIsManageBridg, FMender, FModifyTime, FIsTaskPushName, FIsValveDisconnectionPushName, FIsElectricalAnomalyPushName, FIsOtherName, FPushIntervaName, FIsDailyReportPushName, FIsSummaryPushName, FIsManageBridgName, RowState) VALUES
(1, -1, 1, 1, 1, 0, 30, 1, 1, 1, 'admin', '2024-01-01 08:00:00', '是', '是', '是', '否', '30分钟', '是', '是', '是', 0),
(2, 2, 1, 1, 0, 0, 30, 0, 0, 0, 'admin', '2024-01-02 08:00:00', '是', '是', '否', '否', '30分钟', '否', '否', '否', 0);

INSERT INTO dbo.T_Base_StationVersion (FVersionCode, FVersionCodeName, FSort, FStatus, FSysMark, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1, 'V1', 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(2, 'V2', 2, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(3, 'V3', 3, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(4, 'V4', 4, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(5, 'V5', 5, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(6, 'V6', 6, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00');

INSERT INTO dbo.T_Base_Station (FStationID, FServerHost, FServerPort, FMQHost, FMQPort, FMQUserName, FMQPassword, FProtocolTypeID, FLandID, FConnectNo, FStationNo, FCOM, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FStationInfo, FVersionCode, FWorkMode, FServerHostDev, FServerPortDev, FSIMOperator, FBatteryValue, FDataTypeID, F433Band, FProductKey, FDeviceSecret, FProductKeyID, FWorkingRefreshInterval, FNonWorkingRefreshInterval, FNonWorkingAutoReportFlag, FAutoReportEnvironData, FBatteryVoltage, FSignalStrength, FBatteryPowerLower, FBatteryPowerUpper, FVoltageFactor, FSerialNumber) VALUES
(1, '127.0.0.1', 7003, '127.0.0.1', 5672, 'guest', 'guest', 1, 1, '0A-1B-2C', 'S001', 'COM1', 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '一号基站', 5, 1, '127.0.0.1', 7003, '移动', 90, 1, 1, 'pk001', 'secret001', 1, 30, 300, 1, 1, 4.1, 25, 3.3, 4.2, 1.0, 0),
(2, '127.0.0.1', 7003, '127.0.0.1', 5672, 'guest', 'guest', 1, 2, '0A-1B-2D', 'S002', 'COM1', 1, '', 'admin', '2024-01-01 09:10:00', 'admin', '2024-01-01 09:10:00', '二号基站', 5, 1, '127.0.0.1', 7003, '移动', 85, 1, 1, 'pk001', 'secret002', 1, 30, 300, 1, 1, 4.0, 22, 3.3, 4.2, 1.0, 0);

INSERT INTO dbo.T_Base_StationConfig (FStationConfigID, FStationID, FWorkingRefreshInterval, FNonWorkingRefreshInterval, FHeartbeatInterval, FAutoReportEnvironData, FServerHost, FServerPort, FStationServerHost, FStationServerPort, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FNonWorkingAutoReportFlag, FTurnSednods, FWorkMode, FVersionCode, FBatteryPowerLower, FBatteryPowerUpper) VALUES
(1, 1, 30, 300, 90, 1, '127.0.0.1', 7003, '127.0.0.1', 7003, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', 1, 10, 1, 5, 3.3, 4.2),
(2, 2, 30, 300, 90, 1, '127.0.0.1', 7003, '127.0.0.1', 7003, '', 'admin', '2024-01-01 09:10:00', 'admin', '2024-01-01 09:10:00', 1, 10, 1, 5, 3.3, 4.2);

-- valves: land 1 has four (one bridge valve, one in no irrigation group), land 2 has one
INSERT INTO dbo.T_Base_Valve (FValveID, FLandID, FStationID, FValveNo, FValveCustomerNo, FValveTypeID, FQueryLogStatus, FValveBigTypeID, FValveMac, FOrderNo, FEquipmentPermissions, FElectricQuantity, FLongitude, FLatitude, FLocalX, FLocalY, FAngle, FIsExistDevice, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FLandCode, FRevolveAngle, FOriginalAngle, FIsWarning, FAngleStatus, FOpenStatus, FDeviceType, FVersionCode, FValveGroup, FValveGroupNo, FControlTypeID, FIsBridgeConnect, FBridgeConnectMode, FControlMode, FValveAngleCurrentLarge, FValvePileDetailNo, FValveType, FDeviceTypeName, FVirtualValveMac, FProtocolTypeID) VALUES
(1, 1, 1, '1-1', '阀门1', 1, 0, 1, 'AA-BB-CC-01', '1', 1, 95, 116.397, 39.908, 10, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L001', 0, 0, 0, 1, 0, 1, 5, '1', '1', 1, 0, 0, 1, 0, 1, '球阀', '无线阀门', 'V-AA-BB-CC-01', 1),
(2, 1, 1, '1-2', '阀门2', 1, 0, 1, 'AA-BB-CC-02', '2', 1, 90, 116.398, 39.909, 20, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L001', 0, 0, 0, 1, 0, 1, 5, '1', '2', 1, 0, 0, 1, 0, 2, '球阀', '无线阀门', 'V-AA-BB-CC-02', 1),
(3, 1, 1, '2-1', '阀门3', 1, 0, 1, 'AA-BB-CC-03', '3', 1, 88, 116.399, 39.910, 30, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L001', 0, 0, 0, 1, 0, 1, 5, '1', '3', 1, 1, 1, 1, 0, 3, '球阀', '无线阀门', 'V-AA-BB-CC-03', 1),
(5, 1, 1, '2-2', '阀门5', 1, 0, 1, 'AA-BB-CC-06', '4', 1, 91, 116.3995, 39.9105, 40, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L001', 0, 0, 0, 1, 0, 1, 5, '2', '2', 1, 0, 0, 1, 0, 4, '球阀', '无线阀门', 'V-AA-BB-CC-06', 1),
(4, 2, 2, '1-1', '阀门4', 1, 0, 1, 'AA-BB-CD-01', '1', 1, 92, 116.401, 39.911, 10, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:10:00', 'admin', '2024-01-01 10:10:00', 'L002', 0, 0, 0, 0, 0, 1, 5, '1', '1', 1, 0, 0, 1, 0, 1, '球阀', '无线阀门', 'V-AA-BB-CD-01', 1);

INSERT INTO dbo.T_Base_ValveExtension (FPrimaryKeyID, FValveID, FParameter_1, FParameter_2, FParameter_3, FParameter_4, FParameter_5, FParameter_6, FParameter_7, FParameter_8, FParameter_9, FParameter_10, FStatus, FRemark, FCreator, FMender) VALUES
(1, 1, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', 1, '', 'admin', 'admin'),
(2, 2, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', 1, '', 'admin', 'admin');

INSERT INTO dbo.T_Base_LandLocation (FLandLocationID, FLandID, FOrderNo, FOrderNoValue, FLongitude, FLatitude, FLocalX, FLocalY, FRemark) VALUES
(1, 1, 1, '边界1', 116.396, 39.907, 0, 0, ''),
(2, 1, 2, '边界2', 116.400, 39.907, 0, 0, ''),
(3, 1, 3, '边界3', 116.400, 39.911, 0, 0, '');

INSERT INTO dbo.T_Sys_PredefineStation (FPrimarykeyID, FIdentify1, FIdentify2, FIdentify3, FUniqueIdentification, FSort, FRunningMode, FUsageState, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, RowState) VALUES
(1, 10, 27, 44, '0A-1B-2C', 1, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 0),
(2, 10, 27, 45, '0A-1B-2D', 2, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 0),
(3, 10, 27, 46, '0A-1B-2E', 3, 1, 0, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 0),
(4, 10, 27, 47, '0A-1B-2F', 4, 1, 0, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 0);

INSERT INTO dbo.T_Sys_PredefineValve (FPrimarykeyID, FIdentify1, FIdentify2, FIdentify3, FIdentify4, FUniqueIdentification, FValveBigTypeID, FSort, FRunningMode, FUsageState, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FVirtualUniqueIdentification) VALUES
(1, 170, 187, 204, 1, 'AA-BB-CC-01', 1, 1, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-01'),
(2, 170, 187, 204, 2, 'AA-BB-CC-02', 1, 2, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-02'),
(3, 170, 187, 204, 3, 'AA-BB-CC-03', 1, 3, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-03'),
(4, 170, 187, 205, 1, 'AA-BB-CD-01', 1, 4, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CD-01'),
(5, 170, 187, 204, 4, 'AA-BB-CC-04', 1, 5, 1, 0, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-04'),
(6, 170, 187, 204, 5, 'AA-BB-CC-05', 2, 6, 1, 0, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-05'),
(7, 170, 187, 204, 6, 'AA-BB-CC-06', 1, 7, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'V-AA-BB-CC-06');

-- irrigation: one config of land 1 with two groups, one executed group
INSERT INTO dbo.T_Irrigation_IrrigationConfig (FConfigID, FLandID, FPattern, FFrequencyEveryDay, FLastStartDateTime, FLastEndDateTime, FLastDuration, FNextStartDateTime, FNextEndDateTime, FNexttDuration, FStandardPressureFrom, FStandardPressureTo, FExecStatus, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FLandIrrigationTime, FLongitude, FLatitude, FMapZoom, RowState) VALUES
(1, 1, 1, '06:00', '2024-05-01 06:00:00', '2024-05-01 07:00:00', 60, '2024-05-02 06:00:00', '2024-05-02 07:00:00', '60', 0.1, 1, 0, 1, '', 'admin', '2024-04-30 10:00:00', 'admin', '2024-04-30 10:00:00', '60', 116.398, 39.909, 17, 0);

INSERT INTO dbo.T_Irrigation_IrrigationGroup (FGroupID, RowState, FConfigID, FGroupName, FLandID, FDuration, FEquipmentAmount, FOrder, FStatus, FRemark, FMender, FModifyTime) VALUES
(1, 0, 1, '第一组', 1, 30, 2, 1, 1, '', 'admin', '2024-04-30 10:00:00'),
(2, 0, 1, '第二组', 1, 30, 1, 2, 0, '', 'admin', '2024-04-30 10:00:00');

INSERT INTO dbo.T_Irrigation_IrrigationGroupEquipment (FGroupEquipmentID, RowState, FGroupID, FEquipmentID, FDirection, FOrder, FDuration, FStatus, FRemark, FMender, FModifyTime) VALUES
(1, 0, 1, 1, 1, 1, 30, 1, '', 'admin', '2024-04-30 10:00:00'),
(2, 0, 1, 2, 1, 2, 30, 1, '', 'admin', '2024-04-30 10:00:00'),
(3, 0, 2, 3, 2, 1, 30, 1, '', 'admin', '2024-04-30 10:00:00');

INSERT INTO dbo.T_Irrigation_ExecIrrigationGroup (FExecKeyID, FLandID, FGroupID, FGroupName, FExecIrrigationGroupType, FDate, FStartDateTime, FEndDateTime, FDuration, FValidDuration, FEquipmentAmount, FExecEquipmentAmount, FStandardPressureFrom, FStandardPressureTo, FExecStatus, FMender, FModifyTime, FConfigID, RowState) VALUES
(1, 1, 1, '第一组', 1, '2024-05-01', '2024-05-01 06:00:00', '2024-05-01 06:30:00', 30, 30, 2, 2, 0.1, 1, 2, 'admin', '2024-05-01 06:30:00', 1, 0);

INSERT INTO dbo.T_Irrigation_ExecIrrigationGroupEquipment (FExecEquipmentKeyID, FExecKeyID, FEquipmentID, FPattern, FStartDateTime, FEndDateTime, FDuration, FValidDuration, FDirection, FExecStatus, FExecexplain, FRemark, FMender, FModifyTime, FStandardPressureFrom, FStandardPressureTo, FConfigID, FDate, RowState) VALUES
(1, 1, 1, 1, '2024-05-01 06:00:00', '2024-05-01 06:30:00', 30, 30, 1, 2, '完成', '', 'admin', '2024-05-01 06:30:00', 0.1, 1, 1, '2024-05-01', 0),
(2, 1, 2, 1, '2024-05-01 06:00:00', '2024-05-01 06:30:00', 30, 30, 1, 2, '完成', '', 'admin', '2024-05-01 06:30:00', 0.1, 1, 1, '2024-05-01', 0);

-- irrigate programmes and valve run records (land 1)
INSERT INTO dbo.T_Buis_IrrigateProgramme (FIrrigateProgrammeID, FLandID, FIrrigateSummary, FBeginDateTime, FEndDateTime, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, RowState) VALUES
(1, 1, '五月第一次灌溉', '2024-05-01 06:00:00', '2024-05-01 08:00:00', 2, '', 'admin', '2024-05-01 06:00:00', 'admin', '2024-05-01 08:00:00', 0),
(2, 1, '当前灌溉', FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), NULL, 1, '', 'admin', FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 0);

INSERT INTO dbo.T_Buis_ValveRunRecord (FPrimaryKeyID, FIrrigateProgrammeID, FValveID, FValveAngle, FRunDescription, FRunDate, FRunningTime, FStartTime, FEndTime, FRunStatus, FStatus, FStartTemperature, FStartHumidity, FEndTemperature, FEndHumidity, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FRunDirection, FRunningTimeText, FValveType) VALUES
(1, 1, 1, 90, '开阀', '2024-05-01', 3600, '2024-05-01 06:00:00', '2024-05-01 07:00:00', 2, 1, 20.5, 40.1, 22.0, 45.3, '', 'admin', '2024-05-01 06:00:00', 'admin', '2024-05-01 07:00:00', '左', '01:00:00', '球阀'),
(2, 1, 2, 90, '开阀', '2024-05-01', 1800, '2024-05-01 07:00:00', '2024-05-01 07:30:00', 2, 1, 21.0, 41.0, 22.5, 44.0, '', 'admin', '2024-05-01 07:00:00', 'admin', '2024-05-01 07:30:00', '右', '00:30:00', '球阀'),
(3, 1, 1, 90, '开阀', '2024-05-01', 1200, '2024-05-01 07:30:00', '2024-05-01 07:50:00', 2, 1, 21.5, 42.0, 22.8, 43.0, '', 'admin', '2024-05-01 07:30:00', 'admin', '2024-05-01 07:50:00', '右', '00:20:00', '球阀'),
(4, 2, 1, 90, '开阀', FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd'), 600, FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 1, 20.0, 40.0, 21.0, 41.0, '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '左', '00:10:00', '球阀'),
(5, 2, 2, 90, '开阀', FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd'), 0, FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), NULL, 1, 1, 20.0, 40.0, NULL, NULL, '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '左', '00:30:00', '球阀');

-- humiture (valve 1 of land 1)
INSERT INTO dbo.T_Business_LandHumiture (FPrimaryKeyID, FVlaveID, FLandID, FRecordTime, FDeviceStatus, FTemperature_1_1, FHumidity_1_1, FTemperature_1_2, FHumidity_1_2, FTemperature_1_3, FHumidity_1_3, FTemperature_1_4, FHumidity_1_4, FTemperature_1_5, FHumidity_1_5, FTemperature_2_1, FHumidity_2_1, FTemperature_2_2, FHumidity_2_2, FTemperature_2_3, FHumidity_2_3, FTemperature_2_4, FHumidity_2_4, FTemperature_2_5, FHumidity_2_5, FCmdContent, FCmdContentRemark, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1, 1, 1, FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 21.1, 40.2, 20.8, 41.0, 20.5, 42.3, 20.1, 43.0, 19.8, 44.1, 21.3, 39.8, 21.0, 40.5, 20.6, 41.7, 20.2, 42.9, 19.9, 43.8, '', '', '', 'admin', FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss')),
(2, 1, 1, FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 22.0, 39.5, 21.6, 40.4, 21.2, 41.6, 20.9, 42.2, 20.4, 43.5, 22.1, 39.0, 21.8, 39.9, 21.3, 41.0, 21.0, 42.1, 20.6, 43.2, '', '', '', 'admin', FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'));

-- head controller (IO34 head on the device stand-in, 127.0.0.1:7101 / TH485 7102)
INSERT INTO dbo.T_Head_SettingManage (FHeadSettingManageID, FHeadSettingManageCode, FHeadSettingManageName, FHeadSettingManageClassName, FSystemTypeID, FStatus, FRemark) VALUES
(100102600, 'IO34', '首部控制柜', 'HeadIO34', 2, 1, ''),
(100102700, 'TH485', '温湿度采集', 'HeadTH485', 2, 1, '');

INSERT INTO dbo.T_Head_Config (FHeadConfigID, FHeadSettingManageID, FCompanyID, FStatus, FSystemTypeID, FServerHost, FServerPortIO34, FServerPort485TH, FServerPort485WFR, FServerPortIO34Fertilizer, FServerPortWeatherStation, FDevicePortIO34, FDevicePort485TH, FDevicePort485WFR, FDevicePortWeatherStation, FDevicePortIO34Fertilizer, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(100105400, 100102600, 1, 1, 2, '127.0.0.1', 7101, 7102, 7103, 7101, 7104, 1, 2, 3, 4, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00');

INSERT INTO dbo.T_Head_ConfigDevice (FPrimaryKeyID, FHeadConfigID, FDeviceName, FDeviceAddress, FSystemTypeID, FDeviceTypeID, FControlTypeID, FIMEI, FSN, FSIMSn, FSIMNumber, FACThreePhaseSlaveAddress, FACThreePhaseEnableStatus, FControlWaitInterval, FSort, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FDeviceTypeName, FControlTypeName, RowState) VALUES
(100117200, 100105400, '首部控制器', '01', 2, 1, 2, '860000000000001', 'SN0001', 'SIM0001', '13900000001', '02', 1, 0, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'IO34', '继电器', 0),
(100117201, 100105600, '温湿度传感器', '03', 2, 2, 2, '860000000000002', 'SN0002', 'SIM0002', '13900000002', '04', 0, 3, 2, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'TH485', '采集', 0);

INSERT INTO dbo.T_Head_DeviceConfigDetail (FDeviceConfigDetailID, FHeadConfigID, FManageControlID, FControlTypeID, FDeviceTypeID, FDeviceSn, FDeviceName, FDeviceAddress, FSensorAddress, FExtendField1, FExtendField2, FOrder, FControlName, FExpression, FStatus, FRemark, FControlType, FDeviceType, FResourcesID, FResourcesName, FResourcesRefNamePC, FResourcesRefNameAndroid, FResetDO, FDelayResetDOInterval) VALUES
(1, 100105400, 1, 1, 2, 'SN0001', '首部控制器', '01', '1', 'DO1', '', 1, '水泵', '', 1, '', 'DO', 'IO34', 1, '水泵', 'pump', 'pump', 0, 0),
(2, 100105400, 1, 1, 2, 'SN0001', '首部控制器', '01', '2', 'DO2', '', 2, '主阀', '', 1, '', 'DO', 'IO34', 2, '主阀', 'valve', 'valve', 0, 0),
(3, 100105400, 2, 2, 1, 'SN0001', '首部控制器', '01', '1', 'DI1', '', 3, '水泵状态', '', 1, '', 'DI', 'IO34', 3, '状态', 'state', 'state', 0, 0),
(4, 100105600, 3, 3, 5, 'SN0002', '温湿度传感器', '03', '1', 'AI1', '', 4, '温度', 'x*0.1', 1, '', 'AI', 'TH485', 4, '温度', 'temp', 'temp', 0, 0);

INSERT INTO dbo.T_Head_UserHeadManage (FUserHeadManageID, FHeadConfigID, FCompanyID, FUserID, FHeadSettingManageID, FStatus, FRemark, FUserTypeName) VALUES
(1, 100105400, 1, -1, 1, 1, '', '超级管理员'),
(2, 100105400, 1, 2, 1, 1, '', '管理员');

INSERT INTO dbo.T_Head_ConfigDeviceRunRecord (FPrimaryKeyID, FHeadConfigID, FDevicePrimaryKeyID, FDeviceName, FDeviceAddress, FRunDate, FStartTime, FEndTime, FRunningTime, FRunningTimeText, FRunStatus, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1, 100105400, 100117200, '首部控制器', '01', FORMATDATETIME(DATEADD(DAY, -1, LOCALTIMESTAMP), 'yyyy-MM-dd'), FORMATDATETIME(DATEADD(HOUR, -26, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), FORMATDATETIME(DATEADD(HOUR, -25, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 3600, '01:00:00', 2, 1, '', 'admin', FORMATDATETIME(DATEADD(HOUR, -26, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(HOUR, -25, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss')),
(2, 100105400, 100117200, '首部控制器', '01', FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd'), FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), NULL, 1200, '00:20:00', 1, 1, '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'));

-- logs
INSERT INTO dbo.T_Log_LogType (FLogTypeID, FLogType, FMender, FModifyTime, RowState) VALUES
(1, '登录', 'admin', '2024-01-01 08:00:00', 0),
(2, '退出', 'admin', '2024-01-01 08:00:00', 0),
(8, '阀门控制', 'admin', '2024-01-01 08:00:00', 0),
(9, '阀门刷新', 'admin', '2024-01-01 08:00:00', 0),
(10, '基站心跳', 'admin', '2024-01-01 08:00:00', 0);

INSERT INTO dbo.T_Log_BusType (FBusTypeID, FBusTypeCode, FBusType, FSort, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1, 'CTRL', '控制', 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(2, 'REFRESH', '刷新', 2, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(3, 'REPORT', '上报', 3, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00');

INSERT INTO dbo.T_Log_CmdType (FCmdTypeID, FCmdMessageID, FModuleTypeID, FCmdTypeCode, FCmdType, FEnableDurable, FEnableQuery, FSort, FStatus, FCheckedStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTimel, FModuleType, FModuleTypeCode) VALUES
(1, 146, 1001, '0x92', '阀门控制', 1, 1, 1, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', '阀门', 'VALVE'),
(2, 145, 1001, '0x91', '阀门刷新', 1, 1, 2, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', '阀门', 'VALVE'),
(3, 210, 1001, '0xD2', '状态上报', 1, 1, 3, 1, 0, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', '阀门', 'VALVE');

INSERT INTO dbo.T_Log_Record (FLogRecordID, FStationID, FStationUniqueCode, FValveID, FValveUniqueCode, FLogTime, FBusTypeID, FModuleTypeID, FCmdTypeID, FLogNumber, FCmdMessageID, FRequestMessageID, FRequestMessageNo, FResponseMessageID, FResponseMessageNo, FCmdTraceIdentifier, FCmdContent, FCmdContentRemark, FSignalStrength, FBatteryPower, FChargingState, FBatteryTemperature, FValveAngleCurrent, FPressure_1, FPressure_2, FTemperature_1, FTemperature_2, FHumidity_1, FHumidity_2, FValveAngleTarget, FErrorCode, FErrorCodeText, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FAppTypeID, FUserID, FCreateLogTime, FSendClientIP, FSendClientRemark, FReceiveClientIP, FReceiveClientRemark, FExtendField1, FExtendField2, FChargingStateName, FBatteryVoltage) VALUES
(1, 1, '0A-1B-2C', 1, 'AA-BB-CC-01', CONCAT(FORMATDATETIME(DATEADD(MINUTE, -62, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '.123'), 1, 1001, 1, 1, 146, 146, 1, 18, 1, 'T0001', '7E 92 00 5A 01 AA BB CC 01 7E', '开阀90度', 25, 90, 0, 25.0, 0, 0.20, 0.21, 20.5, 20.6, 40.1, 40.2, 90, 0, '正常', '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -62, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -62, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, -1, FORMATDATETIME(DATEADD(MINUTE, -62, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '127.0.0.1', 'app', '127.0.0.1', 'station', '', '', '未充电', 4.1),
(2, 1, '0A-1B-2C', 1, 'AA-BB-CC-01', CONCAT(FORMATDATETIME(DATEADD(MINUTE, -61, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '.456'), 1, 1001, 1, 2, 146, 18, 1, 146, 1, 'T0001', '7E 12 01 92 AA BB CC 01 00 5A 7E', '开阀完成', 25, 90, 0, 25.0, 90, 0.22, 0.23, 20.5, 20.6, 40.1, 40.2, 90, 0, '正常', '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -61, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -61, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, -1, FORMATDATETIME(DATEADD(MINUTE, -61, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '127.0.0.1', 'station', '127.0.0.1', 'app', '', '', '未充电', 4.1),
(3, 1, '0A-1B-2C', 2, 'AA-BB-CC-02', CONCAT(FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '.789'), 2, 1001, 2, 3, 145, 145, 2, 17, 2, 'T0002', '7E 91 01 AA BB CC 02 7E', '刷新', 22, 88, 1, 26.0, 0, 0.18, 0.19, 21.0, 21.1, 41.0, 41.2, 0, 0, '正常', '', 'admin', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'admin', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 2, FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '127.0.0.1', 'app', '127.0.0.1', 'station', '', '', '充电中', 4.0);

INSERT INTO dbo.T_Log_SysLog (FKeyID, FClassification, FDateTime, FTerminal, FUser, FAddress, FIdentifier, FMode, FDirection, FLogTypeID, FVersions, FParameter, FContent, FCreator, FCreateTime, FClassificationName, FTerminalName, FModeName, FDirectionName, FUserID, FUserName, RowState) VALUES
(1, 1, FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 'admin', '0A-1B-2C', 'AA-BB-CC-01', 1, 1, 8, '1.0', '90', '开阀 AA-BB-CC-01', 'admin', FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', '手动', '发送', -1, '系统管理员', 0),
(2, 1, FORMATDATETIME(DATEADD(HOUR, -4, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 'user1', '0A-1B-2C', 'AA-BB-CC-02', 1, 1, 9, '1.0', '', '刷新 AA-BB-CC-02', 'user1', FORMATDATETIME(DATEADD(HOUR, -4, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', '手动', '发送', 2, '张农', 0),
(3, 2, FORMATDATETIME(DATEADD(HOUR, -2, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'system', '0A-1B-2C', '0A-1B-2C', 2, 2, 10, '1.0', '', '基站心跳', 'system', FORMATDATETIME(DATEADD(HOUR, -2, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '服务端', '自动', '接收', -1, '系统管理员', 0);

INSERT INTO dbo.T_Log_SysLogAndCommunication (FKeyID, FClassification, FDateTime, FTerminal, FUser, FAddress, FIdentifier, FEquipmentStatus, FMode, FDirection, FLogTypeID, FVersions, FParameter, FContent, FCreator, FCreateTime, FClassificationName, FTerminalName, FModeName, FDirectionName, FUserID, FUserName, FComContent, FEquipmentStatusName, FDetailType1, FDetailType2, FDetailType3, FDetailType4, FDetailType8, FDetailType9, FDetailType15, FErrorCodeText, FCmdMessageID, FStationUniqueCode, FValveUniqueCode, RowState, FErrCode) VALUES
(1, 1, FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 1, 'admin', '0A-1B-2C', 'AA-BB-CC-01', 1, 1, 1, 8, '1.0', '90', '开阀 AA-BB-CC-01', 'admin', FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', '手动', '发送', -1, '系统管理员', '7E 92 00 5A 01 AA BB CC 01 7E', '正常', 25, 90, 0, 90, 0, 0, 0, '', 146, '0A-1B-2C', 'AA-BB-CC-01', 0, 0),
(2, 2, FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'station', '0A-1B-2C', 'AA-BB-CC-01', 1, 2, 2, 8, '1.0', '', '开阀完成', 'system', FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '基站', '自动', '接收', -1, '系统管理员', '7E 12 01 92 AA BB CC 01 00 5A 7E', '正常', 25, 90, 0, 90, 0, 0, 0, '', 18, '0A-1B-2C', 'AA-BB-CC-01', 0, 0),
(3, 2, FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'station', '0A-1B-2C', 'AA-BB-CC-02', 2, 2, 2, 9, '1.0', '', '刷新超时', 'system', FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '基站', '自动', '接收', 2, '张农', '7E DC AA BB CC 02 02 00 00 00 01 7E', '离线', 0, 0, 0, 0, 0, 0, 0, '通讯超时', 220, '0A-1B-2C', 'AA-BB-CC-02', 0, 1);

INSERT INTO dbo.T_Log_CommunicationLogHourChartData (FKeyID, FClassification, FDateTime, FIdentifier, FDirection, FStationUniqueCode, FValveUniqueCode, FContent, FErrCode, FErrorCodeText, FEquipmentStatus, FComContent, FCmdMessageID, FDetailTypeValue1, FDetailTypeValue2, FDetailTypeValue3, FDetailTypeValue4, FDetailTypeValue5, FDetailTypeValue16, FDetailTypeValue17, FDetailTypeValue18, FDetailTypeValue19, FDetailTypeValue20, FDetailTypeValue21, RowState) VALUES
(1, 2, FORMATDATETIME(DATEADD(HOUR, -6, LOCALTIMESTAMP), 'yyyy-MM-dd HH:00:00'), 'AA-BB-CC-01', 2, '0A-1B-2C', 'AA-BB-CC-01', '状态', 0, '', 1, '', 210, 25, 92, 4.12, 0, 90, 0.20, 0.21, 20.1, 20.3, 40.0, 40.5, 0),
(2, 2, FORMATDATETIME(DATEADD(HOUR, -4, LOCALTIMESTAMP), 'yyyy-MM-dd HH:00:00'), 'AA-BB-CC-01', 2, '0A-1B-2C', 'AA-BB-CC-01', '状态', 0, '', 1, '', 210, 24, 91, 4.10, 0, 90, 0.22, 0.23, 20.8, 21.0, 41.2, 41.0, 0),
(3, 2, FORMATDATETIME(DATEADD(HOUR, -2, LOCALTIMESTAMP), 'yyyy-MM-dd HH:00:00'), 'AA-BB-CC-01', 2, '0A-1B-2C', 'AA-BB-CC-01', '状态', 0, '', 1, '', 210, 26, 90, 4.08, 0, 0, 0.19, 0.20, 21.5, 21.7, 42.0, 42.3, 0);

-- Head control: the head rows follow the app's readers: FHeadSettingManageID 100102500 point list,
-- 100102600 IO panel, 100102700 temperature/humidity; details FDeviceTypeID 1 DI, 2 DO, 3 AI-V, 4 AI-A, 5 485 temperature,
-- 6 485 humidity, FSensorAddress '1'..'4' (AI-A '5'..'8'); every IO device of an IO panel has DI1/DI2 (the rows read both).
INSERT INTO dbo.T_Head_SettingManage (FHeadSettingManageID, FHeadSettingManageCode, FHeadSettingManageName, FHeadSettingManageClassName, FSystemTypeID, FStatus, FRemark) VALUES
(100102500, 'POINT', '首部监测点', 'HeadPoint', 2, 1, '');

INSERT INTO dbo.T_Head_Config (FHeadConfigID, FHeadSettingManageID, FCompanyID, FStatus, FSystemTypeID, FServerHost, FServerPortIO34, FServerPort485TH, FServerPort485WFR, FServerPortIO34Fertilizer, FServerPortWeatherStation, FDevicePortIO34, FDevicePort485TH, FDevicePort485WFR, FDevicePortWeatherStation, FDevicePortIO34Fertilizer, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(100105500, 100102500, 1, 1, 2, '127.0.0.1', 7101, 7102, 7103, 7101, 7104, 1, 2, 3, 4, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00'),
(100105600, 100102700, 1, 1, 2, '127.0.0.1', 7101, 7102, 7103, 7101, 7104, 1, 2, 3, 4, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00');

INSERT INTO dbo.T_Head_ConfigDevice (FPrimaryKeyID, FHeadConfigID, FDeviceName, FDeviceAddress, FSystemTypeID, FDeviceTypeID, FControlTypeID, FIMEI, FSN, FSIMSn, FSIMNumber, FACThreePhaseSlaveAddress, FACThreePhaseEnableStatus, FControlWaitInterval, FSort, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FDeviceTypeName, FControlTypeName, RowState) VALUES
(100117202, 100105400, '二号水泵', '02', 2, 1, 1, '860000000000003', 'SN0003', 'SIM0003', '13900000003', '04', 1, 60, 2, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'IO34', '水泵', 0),
(100117203, 100105500, '监测控制器', '01', 2, 1, 2, '860000000000004', 'SN0004', 'SIM0004', '13900000004', '02', 0, 0, 1, 1, '', 'admin', '2024-01-01 08:00:00', 'admin', '2024-01-01 08:00:00', 'IO34', '启停', 0);

INSERT INTO dbo.T_Head_DeviceConfigDetail (FDeviceConfigDetailID, FHeadConfigID, FManageControlID, FControlTypeID, FDeviceTypeID, FDeviceSn, FDeviceName, FDeviceAddress, FSensorAddress, FExtendField1, FExtendField2, FOrder, FControlName, FExpression, FStatus, FRemark, FControlType, FDeviceType, FResourcesID, FResourcesName, FResourcesRefNamePC, FResourcesRefNameAndroid, FResetDO, FDelayResetDOInterval) VALUES
(5, 100105400, 4, 4, 4, 'SN0001', '首部控制器', '01', '5', 'I1', '', 0, '压力1', '', 1, '', 'AI', 'IO34', 5, '压力', 'pressure', 'icon_fx', 0, 0),
(6, 100105400, 2, 2, 1, 'SN0001', '首部控制器', '01', '2', 'DI2', '', 4, '水泵停止', '', 1, '', 'DI', 'IO34', 3, '状态', 'state', 'state', 0, 0),
(7, 100105400, 1, 1, 2, 'SN0003', '二号水泵', '02', '1', 'DO1', '', 5, '启动', '', 1, '', 'DO', 'IO34', 1, '水泵', 'pump', 'pump', 0, 0),
(8, 100105400, 1, 1, 2, 'SN0003', '二号水泵', '02', '2', 'DO2', '', 6, '停止', '', 1, '', 'DO', 'IO34', 1, '水泵', 'pump', 'pump', 0, 0),
(9, 100105400, 2, 2, 1, 'SN0003', '二号水泵', '02', '1', 'DI1', '', 7, '运行', '', 1, '', 'DI', 'IO34', 3, '状态', 'state', 'state', 0, 0),
(10, 100105400, 2, 2, 1, 'SN0003', '二号水泵', '02', '2', 'DI2', '', 8, '停止', '', 1, '', 'DI', 'IO34', 3, '状态', 'state', 'state', 0, 0),
(11, 100105500, 1, 1, 2, 'SN0004', '施肥泵', '01', '3', 'DO3', '', 1, '施肥泵', '', 1, '', 'DO', 'IO34', 1, '水泵', 'pump', 'icon_fx', 0, 0),
(12, 100105500, 2, 2, 1, 'SN0004', '运行信号', '01', '1', 'DI1', '', 2, '运行信号', '', 1, '', 'DI', 'IO34', 3, '状态', 'state', 'state', 0, 0),
(13, 100105500, 3, 3, 3, 'SN0004', '管道压力', '01', '2', 'V2', '', 3, '管道压力', '', 1, '', 'AI', 'IO34', 5, '压力', 'pressure', 'icon_fx', 0, 0),
(14, 100105600, 3, 3, 6, 'SN0002', '温湿度传感器', '03', '1', 'AI2', '', 5, '湿度', 'x*0.1', 1, '', 'AI', 'TH485', 4, '湿度', 'hum', 'hum', 0, 0);

INSERT INTO dbo.T_Head_UserHeadManage (FUserHeadManageID, FHeadConfigID, FCompanyID, FUserID, FHeadSettingManageID, FStatus, FRemark, FUserTypeName) VALUES
(3, 100105500, 1, 2, 100102500, 1, '', '管理员'),
(4, 100105600, 1, 3, 100102700, 1, '', '访客');

-- Valve control: land 7 with a station on the RabbitMQ path (FDataTypeID 2, FProtocolTypeID 2, exchange
-- pk007_0A-1B-2F on 127.0.0.1:5672) and land 8 with a protocol-version-2 station on the station stand-in (7003).
INSERT INTO dbo.T_Base_Land (FLandID, FCompanyID, FLandNo, FLand, FOrderNO, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FConnectNo, FLandPicUrl, FScreenResolutionX, FScreenResolutionY, FIsLandCode, FOwnerID, FAngleStatus) VALUES
(7, 1, 'L007', '七号地块', 7, 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '0A-1B-2F', ' ', 1080, 1920, 1, -1, 0),
(8, 1, 'L008', '八号地块', 8, 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '0A-1B-2E', ' ', 1080, 1920, 1, -1, 0);

INSERT INTO dbo.T_Base_Station (FStationID, FServerHost, FServerPort, FMQHost, FMQPort, FMQUserName, FMQPassword, FProtocolTypeID, FLandID, FConnectNo, FStationNo, FCOM, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FStationInfo, FVersionCode, FWorkMode, FServerHostDev, FServerPortDev, FSIMOperator, FBatteryValue, FDataTypeID, F433Band, FProductKey, FDeviceSecret, FProductKeyID, FWorkingRefreshInterval, FNonWorkingRefreshInterval, FNonWorkingAutoReportFlag, FAutoReportEnvironData, FBatteryVoltage, FSignalStrength, FBatteryPowerLower, FBatteryPowerUpper, FVoltageFactor, FSerialNumber) VALUES
(7, '127.0.0.1', 7003, '127.0.0.1', 5672, 'guest', 'guest', 2, 7, '0A-1B-2F', 'S007', 'COM1', 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '七号基站', 5, 1, '127.0.0.1', 7003, '移动', 90, 2, 1, 'pk007', 'secret007', 1, 30, 300, 1, 1, 4.1, 25, 3.3, 4.2, 1.0, 0),
(8, '127.0.0.1', 7003, '127.0.0.1', 5672, 'guest', 'guest', 1, 8, '0A-1B-2E', 'S008', 'COM1', 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '八号基站', 2, 1, '127.0.0.1', 7003, '移动', 90, 1, 1, 'pk001', 'secret008', 1, 30, 300, 1, 1, 4.1, 25, 3.3, 4.2, 1.0, 0);

INSERT INTO dbo.T_Base_Valve (FValveID, FLandID, FStationID, FValveNo, FValveCustomerNo, FValveTypeID, FQueryLogStatus, FValveBigTypeID, FValveMac, FOrderNo, FEquipmentPermissions, FElectricQuantity, FLongitude, FLatitude, FLocalX, FLocalY, FAngle, FIsExistDevice, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FLandCode, FRevolveAngle, FOriginalAngle, FIsWarning, FAngleStatus, FOpenStatus, FDeviceType, FVersionCode, FValveGroup, FValveGroupNo, FControlTypeID, FIsBridgeConnect, FBridgeConnectMode, FControlMode, FValveAngleCurrentLarge, FValvePileDetailNo, FValveType, FDeviceTypeName, FVirtualValveMac, FProtocolTypeID) VALUES
(71, 7, 7, '1-1', '阀门71', 1, 0, 1, 'AA-BB-CF-01', '1', 1, 90, 116.402, 39.912, 10, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L007', 0, 0, 0, 0, 0, 1, 5, '1', '1', 1, 0, 0, 0, 0, 1, '球阀', '无线阀门', 'V-AA-BB-CF-01', 2),
(81, 8, 8, '1-1', '阀门81', 1, 0, 1, 'AA-BB-CE-01', '1', 1, 90, 116.403, 39.913, 10, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L008', 0, 0, 0, 0, 0, 1, 2, '1', '1', 1, 0, 0, 0, 0, 1, '球阀', '无线阀门', 'V-AA-BB-CE-01', 1);

-- Log rows for the log screens (valve AA-BB-CC-01 of station 0A-1B-2C; times relative to the start, inside
-- the screens' default windows: 30 days for the lists, 1 day for the hourly chart)
INSERT INTO dbo.T_Log_Record (FLogRecordID, FStationID, FStationUniqueCode, FValveID, FValveUniqueCode, FLogTime, FBusTypeID, FModuleTypeID, FCmdTypeID, FLogNumber, FCmdMessageID, FCmdTraceIdentifier, FCmdContent, FCmdContentRemark, FSignalStrength, FBatteryPower, FChargingState, FBatteryTemperature, FPressure_1, FPressure_2, FTemperature_1, FTemperature_2, FHumidity_1, FHumidity_2, FErrorCode, FErrorCodeText, FCreator, FCreateTime, FUserID, FCreateLogTime, FChargingStateName, FBatteryVoltage) VALUES
(801, 1, '0A-1B-2C', 1, 'AA-BB-CC-01', CONCAT(FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '.101'), 2, 1001, 2, 3, 145, 'I8-R1', '7E 91 01 AA BB CC 01 7E', '刷新', 24, 77, 0, 27.5, 0.31, 0.32, 21.0, 21.2, 42.0, 42.5, 0, '正常', 'admin', FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), -1, FORMATDATETIME(DATEADD(MINUTE, -20, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '未充电', 3.95),
(802, 1, '0A-1B-2C', 1, 'AA-BB-CC-01', CONCAT(FORMATDATETIME(DATEADD(MINUTE, -10, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '.202'), 3, 1001, 3, 4, 210, 'I8-R2', '7E D2 AA BB CC 01 7E', '状态上报', 23, 76, 0, 27.0, 0.30, 0.30, 21.1, 21.3, 42.1, 42.6, 0, '正常', 'admin', FORMATDATETIME(DATEADD(MINUTE, -10, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), -1, FORMATDATETIME(DATEADD(MINUTE, -10, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '未充电', 3.94);

INSERT INTO dbo.T_Log_SysLog (FKeyID, FClassification, FDateTime, FTerminal, FUser, FAddress, FIdentifier, FMode, FDirection, FLogTypeID, FContent, FCreator, FCreateTime, FClassificationName, FTerminalName, FUserID, FUserName, RowState) VALUES
(801, 1, FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'admin', '0A-1B-2C', '', 1, 1, 1, 'I8 登录', 'admin', FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', -1, '系统管理员', 0),
(802, 1, FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'admin', '0A-1B-2C', 'AA-BB-CC-01', 1, 1, 6, 'I8 开阀', 'admin', FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', -1, '系统管理员', 0),
(803, 1, FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'admin', '0A-1B-2C', '', 1, 1, 2, 'I8 查询', 'admin', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '操作', 'APP', -1, '系统管理员', 0);

INSERT INTO dbo.T_Log_SysLogAndCommunication (FKeyID, FClassification, FDateTime, FTerminal, FUser, FAddress, FIdentifier, FEquipmentStatus, FMode, FDirection, FLogTypeID, FContent, FCreator, FCreateTime, FClassificationName, FDirectionName, FComContent, FEquipmentStatusName, FDetailType1, FDetailType5, FDetailType7, FErrorCodeText, FCmdMessageID, FStationUniqueCode, FValveUniqueCode, RowState, FErrCode) VALUES
(801, 2, FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'system', '0A-1B-2C', 'AA-BB-CC-01', 1, 2, 4, 8, '开阀', 'system', FORMATDATETIME(DATEADD(MINUTE, -50, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '服务器到设备', '7E 92 00 5A 01 AA BB CC 01 7E', '正常', 81, 90, 25, '', 146, '0A-1B-2C', 'AA-BB-CC-01', 0, 0),
(802, 2, FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'station', '0A-1B-2C', 'AA-BB-CC-01', 1, 2, 5, 9, '刷新应答', 'system', FORMATDATETIME(DATEADD(MINUTE, -40, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '设备到服务器', '7E 12 01 91 AA BB CC 01 7E', '故障', 82, 88, 26, '压力异常', 18, '0A-1B-2C', 'AA-BB-CC-01', 0, 1),
(803, 2, FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 2, 'station', '0A-1B-2C', 'AA-BB-CC-01', 1, 2, 5, 10, '心跳', 'system', FORMATDATETIME(DATEADD(MINUTE, -30, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), '通讯', '设备到服务器', '7E D2 7E', '正常', 83, 88, 26, '', 210, '0A-1B-2C', 'AA-BB-CC-01', 0, 0);

INSERT INTO dbo.T_Log_CommunicationLogHourChartData (FKeyID, FClassification, FDateTime, FIdentifier, FDirection, FStationUniqueCode, FValveUniqueCode, FContent, FErrCode, FErrorCodeText, FEquipmentStatus, FComContent, FCmdMessageID, FDetailTypeValue1, FDetailTypeValue2, FDetailTypeValue3, FDetailTypeValue5, FDetailTypeValue7, FDetailTypeValue11, FDetailTypeValue12, FDetailTypeValue16, FDetailTypeValue17, FDetailTypeValue18, FDetailTypeValue19, RowState) VALUES
(801, 2, FORMATDATETIME(DATEADD(HOUR, -5, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'AA-BB-CC-01', 5, '0A-1B-2C', 'AA-BB-CC-01', '状态', 0, '', 1, '', 17, 25, 0, 3.95, 85, 21, 31, 32, 0.30, 21.5, 0.31, 0.32, 0),
(802, 2, FORMATDATETIME(DATEADD(HOUR, -3, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'AA-BB-CC-01', 5, '0A-1B-2C', 'AA-BB-CC-01', '电流', 0, '', 1, '', 33, 24, 60, 3.90, 0, 0, 0, 0, 1.50, 0, 0, 0, 0),
(803, 2, FORMATDATETIME(DATEADD(HOUR, -1, LOCALTIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'AA-BB-CC-01', 5, '0A-1B-2C', 'AA-BB-CC-01', '状态', 0, '', 2, '', 18, 26, 0, 3.91, 80, 22, 35, 36, 0.29, 22.0, 0.35, 0.36, 0);

-- Valve control: land 9 with a protocol-version-1 station on the station stand-in (7003), for FragmentWater,
-- which speaks version 1 to the default land's station.
INSERT INTO dbo.T_Base_Land (FLandID, FCompanyID, FLandNo, FLand, FOrderNO, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FConnectNo, FLandPicUrl, FScreenResolutionX, FScreenResolutionY, FIsLandCode, FOwnerID, FAngleStatus) VALUES
(9, 1, 'L009', '九号地块', 9, 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '0A-1B-30', ' ', 1080, 1920, 1, -1, 0);

INSERT INTO dbo.T_Base_Station (FStationID, FServerHost, FServerPort, FMQHost, FMQPort, FMQUserName, FMQPassword, FProtocolTypeID, FLandID, FConnectNo, FStationNo, FCOM, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FStationInfo, FVersionCode, FWorkMode, FServerHostDev, FServerPortDev, FSIMOperator, FBatteryValue, FDataTypeID, F433Band, FProductKey, FDeviceSecret, FProductKeyID, FWorkingRefreshInterval, FNonWorkingRefreshInterval, FNonWorkingAutoReportFlag, FAutoReportEnvironData, FBatteryVoltage, FSignalStrength, FBatteryPowerLower, FBatteryPowerUpper, FVoltageFactor, FSerialNumber) VALUES
(9, '127.0.0.1', 7003, '127.0.0.1', 5672, 'guest', 'guest', 1, 9, '0A-1B-30', 'S009', 'COM1', 1, '', 'admin', '2024-01-01 09:00:00', 'admin', '2024-01-01 09:00:00', '九号基站', 1, 1, '127.0.0.1', 7003, '移动', 90, 1, 1, 'pk001', 'secret009', 1, 30, 300, 1, 1, 4.1, 25, 3.3, 4.2, 1.0, 0);

INSERT INTO dbo.T_Base_Valve (FValveID, FLandID, FStationID, FValveNo, FValveCustomerNo, FValveTypeID, FQueryLogStatus, FValveBigTypeID, FValveMac, FOrderNo, FEquipmentPermissions, FElectricQuantity, FLongitude, FLatitude, FLocalX, FLocalY, FAngle, FIsExistDevice, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FLandCode, FRevolveAngle, FOriginalAngle, FIsWarning, FAngleStatus, FOpenStatus, FDeviceType, FVersionCode, FValveGroup, FValveGroupNo, FControlTypeID, FIsBridgeConnect, FBridgeConnectMode, FControlMode, FValveAngleCurrentLarge, FValvePileDetailNo, FValveType, FDeviceTypeName, FVirtualValveMac, FProtocolTypeID, FWateringTimeLeft, FWateringTimeRight) VALUES
(91, 9, 9, '1-1', '阀门91', 1, 0, 1, 'AA-BB-D0-01', '1', 1, 90, 116.404, 39.914, 10, 10, 360, 1, 1, '', 'admin', '2024-01-01 10:00:00', 'admin', '2024-01-01 10:00:00', 'L009', 0, 0, 0, 0, 0, 1, 1, '1', '1', 1, 0, 0, 0, 0, 1, '球阀', '无线阀门', 'V-AA-BB-D0-01', 1, '', '');

-- Watering history: land 2's programmes 1101/1102 with current and finished runs, humidity rows of land 2
-- and one of land 1's valve 2 (search by MAC)
INSERT INTO dbo.T_Buis_IrrigateProgramme (FIrrigateProgrammeID, FLandID, FIrrigateSummary, FBeginDateTime, FEndDateTime, FStatus, FRemark, FCreator, FCreateTime, FMender, FModifyTime, RowState) VALUES
(1101, 2, '二号地块夜间灌溉', '2024-06-02 20:00:00', NULL, 0, '', 'admin', '2024-06-02 19:00:00', 'admin', '2024-06-02 19:00:00', 0),
(1102, 2, '二号地块清晨灌溉', '2024-06-01 05:00:00', NULL, 0, '', 'admin', '2024-06-01 04:00:00', 'admin', '2024-06-01 04:00:00', 0);

INSERT INTO dbo.T_Buis_ValveRunRecord (FPrimaryKeyID, FIrrigateProgrammeID, FValveID, FValveAngle, FRunDescription, FRunDate, FRunningTime, FStartTime, FEndTime, FRunStatus, FStatus, FStartTemperature, FStartHumidity, FEndTemperature, FEndHumidity, FRemark, FCreator, FCreateTime, FMender, FModifyTime, FRunDirection, FRunningTimeText, FValveType) VALUES
(110101, 1101, 4, 90, '开阀', '2024-06-02', 600, '2024-06-02 20:00:00', NULL, 1, 1, 20.0, 40.0, NULL, NULL, '夜灌-运行', 'admin', '2024-06-02 20:00:00', 'admin', '2024-06-02 20:00:00', '左', '00:10:00', '球阀'),
(110102, 1101, 4, 90, '开阀', '2024-06-02', 600, NULL, NULL, 0, 1, NULL, NULL, NULL, NULL, '夜灌-等待', 'admin', '2024-06-02 20:00:00', 'admin', '2024-06-02 20:00:00', '右', '00:10:00', '球阀'),
(110103, 1101, 4, 90, '开阀', '2024-06-02', 300, '2024-06-02 19:00:00', '2024-06-02 19:05:00', 2, 1, 20.0, 40.0, 20.5, 42.0, '夜灌-完成1', 'admin', '2024-06-02 19:00:00', 'admin', '2024-06-02 19:05:00', '左', '00:05:00', '球阀'),
(110104, 1101, 4, 90, '开阀', '2024-06-02', 300, '2024-06-02 19:05:00', '2024-06-02 19:10:00', 2, 1, 20.5, 42.0, 20.8, 43.0, '夜灌-完成2', 'admin', '2024-06-02 19:05:00', 'admin', '2024-06-02 19:10:00', '右', '00:05:00', '球阀'),
(110201, 1102, 4, 90, '开阀', '2024-06-01', 900, NULL, NULL, 0, 1, NULL, NULL, NULL, NULL, '晨灌-等待', 'admin', '2024-06-01 05:00:00', 'admin', '2024-06-01 05:00:00', '左', '00:15:00', '球阀'),
(110202, 1102, 4, 90, '开阀', '2024-06-01', 900, '2024-06-01 05:00:00', '2024-06-01 05:15:00', 2, 1, 18.0, 45.0, 18.5, 47.0, '晨灌-完成1', 'admin', '2024-06-01 05:00:00', 'admin', '2024-06-01 05:15:00', '左', '00:15:00', '球阀'),
(110203, 1102, 4, 90, '开阀', '2024-06-01', 900, '2024-06-01 05:15:00', '2024-06-01 05:30:00', 2, 1, 18.5, 47.0, 19.0, 48.0, '晨灌-完成2', 'admin', '2024-06-01 05:15:00', 'admin', '2024-06-01 05:30:00', '右', '00:15:00', '球阀');

INSERT INTO dbo.T_Business_LandHumiture (FPrimaryKeyID, FVlaveID, FLandID, FRecordTime, FDeviceStatus, FTemperature_1_1, FHumidity_1_1, FTemperature_1_2, FHumidity_1_2, FTemperature_1_3, FHumidity_1_3, FTemperature_1_4, FHumidity_1_4, FTemperature_1_5, FHumidity_1_5, FTemperature_2_1, FHumidity_2_1, FTemperature_2_2, FHumidity_2_2, FTemperature_2_3, FHumidity_2_3, FTemperature_2_4, FHumidity_2_4, FTemperature_2_5, FHumidity_2_5, FCmdContent, FCmdContentRemark, FRemark, FCreator, FCreateTime, FMender, FModifyTime) VALUES
(1101, 4, 2, '2024-06-02 21:00:00', 1, 19.5, 38.5, 19.2, 39.1, 18.9, 40.2, 18.6, 41.0, 18.3, 42.4, 19.6, 38.0, 19.3, 38.9, 19.0, 39.8, 18.7, 40.7, 18.4, 41.6, '', '', '', 'admin', '2024-06-02 21:00:00', 'admin', '2024-06-02 21:00:00'),
(1102, 4, 2, '2024-06-01 06:00:00', 1, 17.5, 46.0, 17.2, 46.8, 16.9, 47.5, 16.6, 48.1, 16.3, 49.0, 17.6, 45.5, 17.3, 46.2, 17.0, 47.0, 16.7, 47.9, 16.4, 48.6, '', '', '', 'admin', '2024-06-01 06:00:00', 'admin', '2024-06-01 06:00:00'),
(1103, 2, 1, '2024-06-01 06:00:00', 1, 20.5, 41.5, 20.2, 42.0, 19.9, 42.8, 19.6, 43.5, 19.3, 44.2, 20.6, 41.0, 20.3, 41.8, 20.0, 42.5, 19.7, 43.3, 19.4, 44.0, '', '', '', 'admin', '2024-06-01 06:00:00', 'admin', '2024-06-01 06:00:00');
