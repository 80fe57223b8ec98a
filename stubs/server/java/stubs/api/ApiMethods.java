/*
 * Stand-in (test scope): the non-generic methods of the stand-in API server (ApiServer). Each computes its
 * answer from the tables of ApiDb (login, registration and validations, user/land lists, saves that touch
 * more than one table, run-record sums, ...). SQL here takes values as parameters.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.api.ApiServer.Params;
import stubs.api.ApiServer.Result;

import static stubs.api.ApiServer.BAD;
import static stubs.api.ApiServer.NO_DEVICE;
import static stubs.api.ApiServer.NO_ROWS;
import static stubs.api.ApiServer.OK;
import static stubs.api.ApiServer.REFUSED;

final class ApiMethods {

    private final ApiServer server;
    private final ApiDb db;

    ApiMethods(ApiServer server, ApiDb db) {
        this.server = server;
        this.db = db;
    }

    /** The method's answer, or null when the generic method of the table applies. */
    Result special(String table, String method, Params p) throws Exception {
        // Table and method are joined and lower-cased, so BaseLand/GetUserLandList and
        // baseland/getuserlandlist select the same case; a null return passes the call on to the
        // table's generic method.
        switch ((table + "/" + method).toLowerCase(Locale.ROOT)) {
            case "sysuser/loginapp": return loginApp(p);
            case "sysuser/getandroidappversion2": return appVersion();
            case "sysuser/validateloginname": return validateLoginName(p.str("FLoginName"), null);
            case "sysuser/validateloginnameupdate": return validateLoginName(p.str("FLoginName"), p.str("FLoginNameOld"));
            case "sysuser/validatephone": return validatePhone(p.str("FCompanyTel"), null);
            case "sysuser/validatephoneupdate": return validatePhone(p.str("FCompanyTel"), p.str("FCompanyTelOld"));
            case "sysuser/validateuserphone": return validateUserPhone(p.str("UserPhone"));
            case "sysuser/insertuser": return insertUser(p);
            case "sysuser/update": return prepareUserUpdate(p);
            case "sysuser/updatepassword": return updatePassword(p);
            case "sysconfig/getconfigbykey": return configByKey(p.str("fKey"));
            case "syscompany/validatecompany": return validateCompany(p.str("FCompany"));
            case "syscompany/regist": return regist(p);
            case "syscompany/savecompanylandformobile": return saveCompanyLand(p, true);
            case "syscompany/setcompanylandsettinginfo": return saveCompanyLand(p, false);
            case "syscompany/deletecompanylandformobile": return deleteCompanyLand(p);
            case "baseland/getuserlandlist": return userLandList(p.lng("FUserID", Long.MIN_VALUE));
            case "baseland/insert": return landInsert(p);
            case "baseland/setsetbridgeconnectvalve": return setBridgeConnectValve(p.lng("FLandID", -1));
            case "basestationconfig/getstationversion": return stationVersion();
            case "basestation/querystationlist": return stationList(p.lng("fUserID", Long.MIN_VALUE));
            case "basestation/getserialnumber": return serialNumber(p.str("StationID"));
            case "basestation/insert": return stationInsert(p);
            case "baselandlocation/savelandlocation": return saveLandLocation(p);
            case "baselandlocation/deletelandlocation": return deleteLandLocation(p);
            case "basevalvegpsrecord/initializationsynchronizemodel":
                return new Result(OK, "创建成功", template(db.table("BaseValveGpsRecord"), p));
            case "basevalve/savevalve": return saveValve(p);
            case "basevalve/queryusermasterslave": return masterSlave(p);
            case "logrecord/plogquerylogrecordcontext": return logContext(p);
            case "buisirrigateprogramme/getirrigateprogrammelist": return programmes(p.lng("FLandID", -1));
            case "buisvalverunrecord/queryvalverunrecord": return runRecords(p.lng("FIrrigateProgrammeID", -1));
            case "buisvalverunrecord/queryvalverunrecordsum": return runRecordSums(p.lng("FIrrigateProgrammeID", -1));
            case "headconfigdeviceconfigdetail/getcontroldetail": return controlDetail(p);
            case "aliyunproduct/postaliyuniotapi": return aliyun(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject user(long userID) throws SQLException {
        return db.one("SELECT * FROM dbo.V_Sys_User WHERE FUserID = ?", userID);
    }

    private JsonObject requester(Params p) throws SQLException {
        long id = p.lng("FUserID", Long.MIN_VALUE);
        return id == Long.MIN_VALUE ? null : user(id);
    }

    private static String s(JsonObject o, String k) {
        return ApiDb.str(ApiDb.get(o, k));
    }

    private static long l(JsonObject o, String k, long dflt) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return dflt;
        try {
            return new java.math.BigDecimal(v.trim()).longValue();
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Whether the user sees every land (FUserID -1, or a system account). */
    private boolean seesAll(long userID) throws SQLException {
        if (userID == -1) return true;
        JsonObject u = user(userID);
        // FAccountType 1 sees every land; a user id with no row falls back to the per-user filter.
        return u != null && l(u, "FAccountType", 0) == 1;
    }

    /**
     * Binds the user id twice: once for lands granted through T_Base_UserLand and once for lands
     * the user owns.
     */
    private static final String USER_LANDS =
            "(FLandID IN (SELECT FLandID FROM dbo.T_Base_UserLand WHERE FUserID = ?) OR FOwnerID = ?)";

    /** Creator/mender names and times, default status and company on rows the app saves. */
    void stamp(ApiDb.Table t, JsonObject o, Params p, boolean insert) throws SQLException {
        JsonObject u = requester(p);
        String name = u == null ? null : s(u, "FUserName");
        String now = ApiDb.now();
        if (insert) {
            if (t.has("FCreateTime")) o.addProperty("FCreateTime", now);
            if (t.has("FCreator") && blank(s(o, "FCreator")) && name != null) o.addProperty("FCreator", name);
            if (t.has("FStatus") && ApiDb.get(o, "FStatus") == null) o.addProperty("FStatus", 1);
            // A row takes the requester's company only when it has none of its own and the table's
            // key is not FCompanyID itself.
            if (t.has("FCompanyID") && !t.key.equalsIgnoreCase("FCompanyID") && l(o, "FCompanyID", 0) <= 0 && u != null
                    && ApiDb.get(u, "FCompanyID") != null) {
                o.add("FCompanyID", ApiDb.get(u, "FCompanyID"));
            }
        }
        if (t.has("FModifyTime")) o.addProperty("FModifyTime", now);
        if (t.has("FMender") && name != null) o.addProperty("FMender", name);
    }

    /** A blank entity of the table for the app to fill in (CreateNewEntity): key -99, status 1. */
    JsonObject template(ApiDb.Table t, Params p) throws SQLException {
        JsonObject o = new JsonObject();
        // Key -99 is not positive, so ApiDb.insert replaces it with a new MAX+1 key when the
        // filled-in entity comes back.
        if (t.stringKey()) o.addProperty(t.key, "");
        else o.addProperty(t.key, -99);
        JsonObject u = requester(p);
        String now = ApiDb.now();
        if (t.has("FStatus")) o.addProperty("FStatus", 1);
        if (t.has("RowState")) o.addProperty("RowState", 1);
        if (t.has("FCreateTime")) o.addProperty("FCreateTime", now);
        if (t.has("FModifyTime")) o.addProperty("FModifyTime", now);
        if (u != null) {
            if (t.has("FCreator")) o.addProperty("FCreator", s(u, "FUserName"));
            if (t.has("FMender")) o.addProperty("FMender", s(u, "FUserName"));
            if (t.has("FCompanyID") && !t.key.equalsIgnoreCase("FCompanyID")) o.add("FCompanyID", ApiDb.get(u, "FCompanyID"));
        }
        switch (t.api) {
            case "SysUser":
                o.addProperty("FUserType", 2);
                o.addProperty("FAccountType", 3);
                o.addProperty("FLoginName", "");
                o.addProperty("FUserName", "");
                if (u != null) o.add("FAssignorID", ApiDb.get(u, "FUserID"));
                break;
            case "BaseLand":
                o.addProperty("FOrderNO", 0);
                o.addProperty("FLandPicUrl", " ");
                o.addProperty("FIsLandCode", 0);
                o.addProperty("FAngleStatus", 0);
                if (u != null) o.add("FOwnerID", ApiDb.get(u, "FUserID"));
                break;
            case "IrrigationIrrigationConfig":
                o.addProperty("FPattern", 1);
                o.addProperty("FExecStatus", 0);
                break;
            case "IrrigationIrrigationGroup":
                o.addProperty("FDuration", 0);
                o.addProperty("FEquipmentAmount", 0);
                o.add("FIrrigationGroupEquipmentList", new JsonArray());
                break;
            case "BaseValveGpsRecord":
                o.addProperty("FAngle", 360);
                o.addProperty("FProtocolTypeID", 1);
                o.addProperty("FValveTypeID", 1);
                o.addProperty("FIsExistDevice", 1);
                o.addProperty("FAngleStatus", 0);
                break;
            default:
                break;
        }
        return o;
    }

    private static Result rows(List<JsonObject> rows) {
        return ApiServer.list(rows, false);
    }

    // ---------------------------------------------------------------- SysUser

    private Result loginApp(Params p) throws SQLException {
        String name = p.str("loginName");
        String pwd = p.str("loginPassword");
        if (blank(name)) return new Result(REFUSED, "请输入登录账号", null);
        // Deleted accounts (FStatus 2) are not found, and a found account must have FStatus 1 and
        // the same password text to log in.
        JsonObject row = db.one("SELECT FUserID, FPassword, FStatus FROM dbo.T_Sys_User WHERE FLoginName = ? AND FStatus <> 2", name.trim());
        if (row == null) return new Result(REFUSED, "账号不存在", null);
        if (!String.valueOf(pwd).equals(s(row, "FPassword"))) return new Result(REFUSED, "密码错误", null);
        if (l(row, "FStatus", 0) != 1) return new Result(REFUSED, "账号已停用", null);
        return new Result(OK, "登录成功", user(l(row, "FUserID", 0)));
    }

    private Result appVersion() throws SQLException {
        JsonObject v = db.one("SELECT VerCode, VerName, Details, ForceUpdate, Apkname FROM dbo.T_Sys_AppVersion"
                + " WHERE FStatus = 1 ORDER BY VerCode DESC FETCH FIRST 1 ROWS ONLY");
        return v == null ? new Result(NO_ROWS, "没有版本信息", null) : new Result(OK, "查询成功", v);
    }

    private Result validateLoginName(String name, String old) throws SQLException {
        if (blank(name)) return new Result(NO_ROWS, "登录名为空", new JsonArray());
        if (old != null && name.trim().equalsIgnoreCase(old.trim())) return new Result(NO_ROWS, "登录名未修改", new JsonArray());
        List<JsonObject> l = db.query("SELECT * FROM dbo.V_Sys_User WHERE FLoginName = ? AND FStatus <> 2", name.trim());
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        // OK here means the name is taken and NO_ROWS means it is free, which regist relies on.
        return l.isEmpty() ? new Result(NO_ROWS, "登录名可以使用", a) : new Result(OK, "登录名已存在", a);
    }

    private boolean phoneTaken(String phone) throws SQLException {
        return db.one("SELECT FUserID FROM dbo.T_Sys_User WHERE FStatus <> 2 AND (FTelephone = ? OR FLlinkPhone = ?)", phone, phone) != null
                || db.one("SELECT FCompanyID FROM dbo.T_Sys_Company WHERE FStatus <> 2 AND FCompanyTel = ?", phone) != null;
    }

    private Result validatePhone(String phone, String old) throws SQLException {
        if (blank(phone)) return new Result(NO_ROWS, "手机号为空", null);
        if (old != null && phone.trim().equals(old.trim())) return new Result(NO_ROWS, "手机号未修改", null);
        return phoneTaken(phone.trim()) ? new Result(OK, "手机号已被注册", null) : new Result(NO_ROWS, "手机号可以使用", null);
    }

    private static boolean validMobile(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }

    private Result validateUserPhone(String phone) {
        return validMobile(phone) ? new Result(OK, "手机号有效", null) : new Result(REFUSED, "无效的电话号码", null);
    }

    private Result insertUser(Params p) throws SQLException {
        JsonObject o = p.object("jsonString");
        if (o == null) return new Result(BAD, "jsonString missing", null);
        String login = s(o, "FLoginName");
        if (blank(login)) return new Result(REFUSED, "登录名不能为空", null);
        if (db.one("SELECT FUserID FROM dbo.T_Sys_User WHERE FLoginName = ? AND FStatus <> 2", login.trim()) != null) {
            return new Result(REFUSED, "登录名已存在", null);
        }
        String pwd = s(o, "FPasswordEdit");
        if (blank(pwd)) pwd = s(o, "FPassword");
        if (blank(pwd)) return new Result(REFUSED, "密码不能为空", null);
        o.addProperty("FPassword", pwd.trim());
        o.remove("FPasswordEdit");
        o.addProperty("FLoginName", login.trim());
        if (l(o, "FUserType", 0) <= 0) o.addProperty("FUserType", 2);
        if (l(o, "FAccountType", 0) <= 0) o.addProperty("FAccountType", 3);
        if (l(o, "FAssignorID", 0) == 0 && p.has("FUserID")) o.addProperty("FAssignorID", p.lng("FUserID", 0));
        ApiDb.Table t = db.table("SysUser");
        stamp(t, o, p, true);
        o.addProperty("FUserID", -99);
        Object key;
        // ApiDb's methods synchronise on the same object that lock() returns, so no other database
        // call can run between the user insert and the push-settings insert.
        synchronized (db.lock()) {
            key = db.insert(t, o);
            JsonObject push = new JsonObject();
            push.addProperty("FUserID", (Long) key);
            push.addProperty("FIsTaskPush", 1);
            push.addProperty("FIsValveDisconnectionPush", 1);
            push.addProperty("FIsElectricalAnomalyPush", 1);
            push.addProperty("FModifyTime", ApiDb.now());
            db.insert(db.table("WarningPushConfig"), push);
        }
        return new Result(OK, "保存成功", user((Long) key));
    }

    /** SysUser/Update: a typed new password (FPasswordEdit) becomes FPassword; then the generic Update runs. */
    private Result prepareUserUpdate(Params p) {
        JsonObject o = p.object("jsonNewString");
        if (o == null) return null;
        String pwd = s(o, "FPasswordEdit");
        o.remove("FPassword");
        if (!blank(pwd)) o.addProperty("FPassword", pwd.trim());
        // The edited object is written back as JSON text and null is returned, so the generic
        // Update then saves it with the new password, or without FPassword when none was typed.
        p.map.put("jsonNewString", new JsonPrimitive(o.toString()));
        return null;
    }

    private Result updatePassword(Params p) throws SQLException {
        long id = p.lng("fUserID", Long.MIN_VALUE);
        String oldPwd = p.str("fOldPassword");
        String newPwd = p.str("fNewPassword");
        JsonObject row = db.one("SELECT FPassword FROM dbo.T_Sys_User WHERE FUserID = ? AND FStatus <> 2", id);
        if (row == null) return new Result(NO_ROWS, "用户不存在", null);
        if (!String.valueOf(oldPwd).equals(s(row, "FPassword"))) return new Result(REFUSED, "原密码错误", null);
        if (blank(newPwd)) return new Result(REFUSED, "新密码不能为空", null);
        db.update("UPDATE dbo.T_Sys_User SET FPassword = ?, FModifyTime = ? WHERE FUserID = ?", newPwd.trim(), ApiDb.now(), id);
        return new Result(OK, "密码修改成功", null);
    }

    // ---------------------------------------------------------------- SysConfig / SysCompany

    private Result configByKey(String key) throws SQLException {
        if (blank(key)) return new Result(BAD, "fKey missing", null);
        JsonObject o = db.one("SELECT * FROM dbo.V_Sys_Config WHERE FKey = ?", key.trim());
        return o == null ? new Result(NO_ROWS, "没有该配置项", null) : new Result(OK, "查询成功", o);
    }

    private Result validateCompany(String company) throws SQLException {
        if (blank(company)) return new Result(NO_ROWS, "公司名称为空", null);
        JsonObject o = db.one("SELECT FCompanyID FROM dbo.T_Sys_Company WHERE FCompany = ? AND FStatus <> 2", company.trim());
        return o != null ? new Result(OK, "公司名称已存在", null) : new Result(NO_ROWS, "公司名称可以使用", null);
    }

    private Result regist(Params p) throws SQLException {
        String company = p.str("FCompany");
        String login = p.str("FLoginName");
        String pwd = p.str("FPassword");
        String tel = p.str("FCompanyTel");
        String phone = p.str("UserPhone");
        if (blank(company) || blank(login) || blank(pwd)) return new Result(REFUSED, "公司名称、登录名和密码不能为空", null);
        synchronized (db.lock()) {
            // All checks and the four inserts run under one lock, so two registrations with the
            // same names cannot both pass the checks.
            if (validateCompany(company).code.equals(OK)) return new Result(REFUSED, "公司名称已存在", null);
            if (validateLoginName(login, null).code.equals(OK)) return new Result(REFUSED, "登录名已存在", null);
            if (!blank(tel) && phoneTaken(tel.trim())) return new Result(REFUSED, "手机号已被注册", null);
            if (!blank(phone) && !validMobile(phone)) return new Result(REFUSED, "无效的电话号码", null);
            String now = ApiDb.now();
            ApiDb.Table tc = db.table("SysCompany");
            long companyID = db.nextKey(tc);
            JsonObject c = new JsonObject();
            c.addProperty("FCompanyID", companyID);
            c.addProperty("FCompanyNo", String.format("C%04d", companyID));
            c.addProperty("FCompany", company.trim());
            c.addProperty("FCompanyShortName", company.trim());
            c.addProperty("FCompanyAdress", p.str("FCompanyAdress"));
            c.addProperty("FCompanyTel", tel);
            c.addProperty("FOrderNo", (int) companyID);
            c.addProperty("FStatus", 1);
            c.addProperty("FSysMark", 0);
            c.addProperty("FCreator", login.trim());
            c.addProperty("FCreateTime", now);
            db.insert(tc, c);
            JsonObject u = new JsonObject();
            u.addProperty("FUserID", -99);
            u.addProperty("FCompanyID", companyID);
            u.addProperty("FLoginName", login.trim());
            u.addProperty("FPassword", pwd);
            u.addProperty("FUserName", login.trim());
            u.addProperty("FTelephone", blank(phone) ? tel : phone);
            u.addProperty("FLlinkPhone", phone);
            u.addProperty("FUserType", 2);
            u.addProperty("FAccountType", 2);
            u.addProperty("FStatus", 1);
            u.addProperty("FCreator", login.trim());
            u.addProperty("FCreateTime", now);
            Object userID = db.insert(db.table("SysUser"), u);
            JsonObject land = new JsonObject();
            land.addProperty("FCompanyID", companyID);
            land.addProperty("FLandNo", String.format("L%04d", companyID));
            land.addProperty("FLand", company.trim());
            land.addProperty("FLandPicUrl", " ");
            land.addProperty("FOwnerID", (Long) userID);
            land.addProperty("FCreator", login.trim());
            insertLand(land, (Long) userID, now);
            JsonObject push = new JsonObject();
            push.addProperty("FUserID", (Long) userID);
            push.addProperty("FIsTaskPush", 1);
            push.addProperty("FModifyTime", now);
            db.insert(db.table("WarningPushConfig"), push);
            return new Result(OK, "注册成功", user((Long) userID));
        }
    }

    /** SaveCompanyLandForMobile (creates or updates) and SetComPanyLandSettingInfo (updates): company + land. */
    private Result saveCompanyLand(Params p, boolean mayCreate) throws SQLException {
        JsonObject c = p.object("jsonSysCompanyString");
        if (c == null) c = p.object("Company");
        JsonObject land = p.object("jsonBaseLandString");
        if (land == null) land = p.object("Land");
        if (c == null || land == null) return new Result(BAD, "jsonSysCompanyString/jsonBaseLandString missing", null);
        long userID = p.lng("fUserID", p.lng("FUserID", Long.MIN_VALUE));
        JsonObject u = user(userID);
        String name = u == null ? null : s(u, "FUserName");
        String now = ApiDb.now();
        ApiDb.Table tc = db.table("SysCompany");
        ApiDb.Table tl = db.table("BaseLand");
        synchronized (db.lock()) {
            long companyID = l(c, "FCompanyID", -99);
            // Without a positive id that exists, SetComPanyLandSettingInfo answers NO_ROWS, while
            // SaveCompanyLandForMobile inserts a new company.
            boolean companyExists = companyID > 0 && db.model(tc, companyID) != null;
            if (!companyExists && !mayCreate) return new Result(NO_ROWS, "公司不存在", null);
            // The name must not belong to another live company; for a new company the id here is
            // still -99, so every live company with that name counts.
            if (!blank(s(c, "FCompany")) && db.one("SELECT FCompanyID FROM dbo.T_Sys_Company WHERE FCompany = ? AND FStatus <> 2 AND FCompanyID <> ?",
                    s(c, "FCompany").trim(), companyID) != null) {
                return new Result(REFUSED, "公司名称已存在", null);
            }
            c.addProperty("FModifyTime", now);
            if (name != null) c.addProperty("FMender", name);
            if (companyExists) {
                db.updateRow(tc, c);
            } else {
                c.addProperty("FCompanyID", -99);
                c.addProperty("FStatus", 1);
                c.addProperty("FCreateTime", now);
                if (name != null) c.addProperty("FCreator", name);
                if (blank(s(c, "FCompanyShortName"))) c.addProperty("FCompanyShortName", s(c, "FCompany"));
                companyID = (Long) db.insert(tc, c);
            }
            long landID = l(land, "FLandID", -99);
            boolean landExists = landID > 0 && db.model(tl, landID) != null;
            if (!landExists && !mayCreate) return new Result(NO_ROWS, "地块不存在", null);
            land.addProperty("FCompanyID", companyID);
            land.addProperty("FModifyTime", now);
            if (name != null) land.addProperty("FMender", name);
            if (landExists) {
                db.updateRow(tl, land);
            } else {
                if (name != null) land.addProperty("FCreator", name);
                if (l(land, "FOwnerID", 0) == 0 && u != null) land.addProperty("FOwnerID", userID);
                landID = insertLand(land, userID, now);
            }
            return new Result(OK, "保存成功", db.model(tl, landID));
        }
    }

    /** Inserts a new land with its default BaseLandConfig row and grants it to the user; returns its FLandID. */
    private long insertLand(JsonObject land, long userID, String now) throws SQLException {
        land.addProperty("FLandID", -99);
        land.addProperty("FStatus", 1);
        land.addProperty("FCreateTime", now);
        long landID = (Long) db.insert(db.table("BaseLand"), land);
        linkUserLand(userID, landID);
        JsonObject cfg = new JsonObject();
        cfg.addProperty("FLandID", landID);
        cfg.addProperty("FValveSize", 1);
        cfg.addProperty("FMapZoom", 17);
        cfg.addProperty("FRefreshInterval", 30);
        cfg.addProperty("FCtrlRefreshInterval", 10);
        cfg.addProperty("FModifyTime", now);
        db.insert(db.table("BaseLandConfig"), cfg);
        return landID;
    }

    private void linkUserLand(long userID, long landID) throws SQLException {
        // Long.MIN_VALUE (no user given) and -1 (the all-lands user) get no grant row, and an
        // existing grant is not added twice.
        if (userID == Long.MIN_VALUE || userID == -1) return;
        if (db.one("SELECT FUserLandID FROM dbo.T_Base_UserLand WHERE FUserID = ? AND FLandID = ?", userID, landID) != null) return;
        JsonObject ul = new JsonObject();
        ul.addProperty("FUserLandID", -99);
        ul.addProperty("FUserID", userID);
        ul.addProperty("FLandID", landID);
        ul.addProperty("FPermissionUserID", userID);
        ul.addProperty("FPermissionTime", ApiDb.now());
        db.insert(db.table("BaseUserLand"), ul);
    }

    private Result deleteCompanyLand(Params p) throws SQLException {
        long landID = p.lng("fLandID", -1);
        if (landID <= 0) {
            JsonObject land = p.object("jsonBaseLandString");
            landID = land == null ? -1 : l(land, "FLandID", -1);
        }
        synchronized (db.lock()) {
            JsonObject land = db.model(db.table("BaseLand"), landID);
            if (land == null) return new Result(NO_ROWS, "地块不存在", null);
            db.delete(db.table("BaseLand"), landID);
            long companyID = l(land, "FCompanyID", -1);
            // Once the land row is deleted, the company is set to status 2 only when no live land
            // or user still refers to it.
            boolean companyInUse = db.one("SELECT FLandID FROM dbo.T_Base_Land WHERE FCompanyID = ? AND FStatus <> 2", companyID) != null
                    || db.one("SELECT FUserID FROM dbo.T_Sys_User WHERE FCompanyID = ? AND FStatus <> 2", companyID) != null;
            if (!companyInUse) db.setStatus(db.table("SysCompany"), companyID, 2);
        }
        return new Result(OK, "删除成功", null);
    }

    // ---------------------------------------------------------------- lands, stations, valves

    private Result userLandList(long userID) throws SQLException {
        if (userID == Long.MIN_VALUE) return new Result(BAD, "FUserID missing", null);
        if (seesAll(userID)) return rows(db.query("SELECT * FROM dbo.V_Base_Land WHERE FStatus = 1 ORDER BY FLandID"));
        return rows(db.query("SELECT * FROM dbo.V_Base_Land WHERE FStatus = 1 AND " + USER_LANDS + " ORDER BY FLandID", userID, userID));
    }

    private Result landInsert(Params p) throws Exception {
        Result r = server.callGeneric("BaseLand", "Insert", p);
        // The land id is taken from the row the generic insert returns, and the land is granted to
        // its owner or, when there is no owner, to the caller.
        if (r.code.equals(OK) && r.data.isJsonObject()) {
            long landID = l(r.data.getAsJsonObject(), "FLandID", -1);
            long owner = l(r.data.getAsJsonObject(), "FOwnerID", 0);
            synchronized (db.lock()) {
                linkUserLand(owner == 0 ? p.lng("FUserID", Long.MIN_VALUE) : owner, landID);
            }
        }
        return r;
    }

    /** Bridge valves of the land get, as bridge partners, the other valves of their valve group (up to four). */
    private Result setBridgeConnectValve(long landID) throws SQLException {
        synchronized (db.lock()) {
            List<JsonObject> bridges = db.query("SELECT FValveID, FValveGroup FROM dbo.T_Base_Valve WHERE FLandID = ? AND FStatus = 1 AND FIsBridgeConnect = 1", landID);
            if (bridges.isEmpty()) return new Result(NO_ROWS, "没有桥接阀门", null);
            for (JsonObject b : bridges) {
                // Partners share the bridge's valve group (a null group matches only null or empty
                // ones) and are sorted by group number, then valve id. The first four MACs fill
                // slots 1 to 4, the first is also the current partner, and empty slots become
                // NULL.
                List<JsonObject> partners = db.query("SELECT FValveMac FROM dbo.T_Base_Valve WHERE FLandID = ? AND FStatus = 1 AND FValveID <> ?"
                        + " AND COALESCE(FValveGroup, '') = COALESCE(?, '') ORDER BY FValveGroupNo, FValveID", landID, l(b, "FValveID", 0), s(b, "FValveGroup"));
                String[] v = new String[4];
                for (int i = 0; i < 4 && i < partners.size(); i++) v[i] = s(partners.get(i), "FValveMac");
                db.update("UPDATE dbo.T_Base_Valve SET FBridgeConnectValve1 = ?, FBridgeConnectValve2 = ?, FBridgeConnectValve3 = ?, FBridgeConnectValve4 = ?,"
                        + " FBridgeConnectCurrentValve = ?, FModifyTime = ? WHERE FValveID = ?", v[0], v[1], v[2], v[3], v[0], ApiDb.now(), l(b, "FValveID", 0));
            }
            return new Result(OK, "桥接关联成功", new JsonPrimitive(bridges.size()));
        }
    }

    private Result stationVersion() throws SQLException {
        return rows(db.query("SELECT * FROM dbo.V_Base_StationVersion WHERE FStatus = 1 ORDER BY FSort, FVersionCode"));
    }

    /** The user's stations after a first "全部基站" entry (FStationID 0): both callers drop element 0. */
    private Result stationList(long userID) throws SQLException {
        if (userID == Long.MIN_VALUE) return new Result(BAD, "fUserID missing", null);
        List<JsonObject> l = seesAll(userID)
                ? db.query("SELECT * FROM dbo.V_Base_Station WHERE FStatus = 1 ORDER BY FStationID")
                : db.query("SELECT * FROM dbo.V_Base_Station WHERE FStatus = 1 AND FLandID IN (SELECT FLandID FROM dbo.T_Base_Land WHERE "
                + USER_LANDS + ") ORDER BY FStationID", userID, userID);
        // An empty list stays empty, so the 全部基站 entry is added only in front of real rows.
        if (!l.isEmpty()) {
            JsonObject all = new JsonObject();
            all.addProperty("FStationID", 0);
            all.addProperty("FConnectNo", "");
            all.addProperty("FStationInfo", "全部基站");
            l.add(0, all);
        }
        return rows(l);
    }

    /** Next message serial number (1..255) of the station with that connect number. */
    private Result serialNumber(String connectNo) throws SQLException {
        if (blank(connectNo)) return new Result(BAD, "StationID missing", null);
        synchronized (db.lock()) {
            JsonObject st = db.one("SELECT FStationID, FSerialNumber FROM dbo.T_Base_Station WHERE FConnectNo = ? AND FStatus <> 2", connectNo.trim());
            if (st == null) return new Result(NO_ROWS, "基站不存在", null);
            // The number cycles through 1..255: a stored 0 gives 1, 254 gives 255, and 255 wraps
            // to 1; the stored value is also the value returned.
            long next = l(st, "FSerialNumber", 0) % 255 + 1;
            db.update("UPDATE dbo.T_Base_Station SET FSerialNumber = ? WHERE FStationID = ?", next, l(st, "FStationID", 0));
            return new Result(OK, "查询成功", new JsonPrimitive(next));
        }
    }

    private Result stationInsert(Params p) throws Exception {
        JsonObject o = p.object("jsonString");
        if (o == null) o = p.object("jsonNewString");
        if (o == null) return new Result(BAD, "jsonString missing", null);
        String connectNo = s(o, "FConnectNo");
        if (!blank(connectNo) && db.one("SELECT FStationID FROM dbo.T_Base_Station WHERE FConnectNo = ? AND FStatus <> 2", connectNo.trim()) != null) {
            return new Result(REFUSED, "基站连接号已存在", null);
        }
        Result r = server.callGeneric("BaseStation", "Insert", p);
        if (r.code.equals(OK)) {
            if (!blank(connectNo)) {
                // Once the generic insert succeeds, the predefined station with that identifier is
                // marked as used and a default station config row is added.
                db.update("UPDATE dbo.T_Sys_PredefineStation SET FUsageState = 1 WHERE FUniqueIdentification = ?", connectNo.trim());
            }
            JsonObject cfg = new JsonObject();
            cfg.add("FStationID", ApiDb.get(r.data.getAsJsonObject(), "FStationID"));
            cfg.addProperty("FWorkingRefreshInterval", 30);
            cfg.addProperty("FNonWorkingRefreshInterval", 300);
            cfg.addProperty("FHeartbeatInterval", 90);
            cfg.addProperty("FAutoReportEnvironData", 1);
            cfg.addProperty("FServerHost", "127.0.0.1");
            cfg.addProperty("FServerPort", 7003);
            cfg.addProperty("FStationServerHost", "127.0.0.1");
            cfg.addProperty("FStationServerPort", 7003);
            cfg.addProperty("FNonWorkingAutoReportFlag", 1);
            cfg.addProperty("FTurnSednods", 10);
            cfg.addProperty("FWorkMode", 1);
            cfg.addProperty("FVersionCode", 5);
            cfg.addProperty("FBatteryPowerLower", 3.3);
            cfg.addProperty("FBatteryPowerUpper", 4.2);
            stamp(db.table("BaseStationConfig"), cfg, p, true);
            db.insert(db.table("BaseStationConfig"), cfg);
        }
        return r;
    }

    private Result saveLandLocation(Params p) throws SQLException {
        JsonObject o = p.object("jsonString");
        if (o == null) return new Result(BAD, "jsonString missing", null);
        ApiDb.Table t = db.table("BaseLandLocation");
        if (l(o, "FLandID", 0) <= 0) o.addProperty("FLandID", p.lng("fLandID", 0));
        synchronized (db.lock()) {
            Object key = db.keyOf(t, o);
            // An existing positive key updates that row; any other key is reset to -99 so insert
            // assigns a new one.
            if (key != null && (Long) key > 0 && db.model(t, key) != null) {
                db.updateRow(t, o);
            } else {
                o.addProperty(t.key, -99);
                key = db.insert(t, o);
            }
            return new Result(OK, "保存成功", db.model(t, key));
        }
    }

    private Result deleteLandLocation(Params p) throws SQLException {
        JsonObject o = p.object("jsonString");
        ApiDb.Table t = db.table("BaseLandLocation");
        Object key = o == null ? null : db.keyOf(t, o);
        if (key == null) return new Result(BAD, "jsonString missing", null);
        return db.delete(t, key) > 0 ? new Result(OK, "删除成功", null) : new Result(NO_ROWS, "边界点不存在", null);
    }

    private Result saveValve(Params p) throws SQLException {
        JsonObject o = p.object("jsonString");
        if (o == null) return new Result(BAD, "jsonString missing", null);
        ApiDb.Table t = db.table("BaseValve");
        if (l(o, "FLandID", 0) <= 0) o.addProperty("FLandID", p.lng("fLandID", 0));
        Params who = new Params();
        // stamp reads the requester from FUserID, so this call's lower-case fUserID is copied into
        // a fresh Params.
        who.map.put("FUserID", new JsonPrimitive(p.lng("fUserID", Long.MIN_VALUE)));
        synchronized (db.lock()) {
            Object key = db.keyOf(t, o);
            String mac = s(o, "FValveMac");
            if (!blank(mac) && db.one("SELECT FValveID FROM dbo.T_Base_Valve WHERE FValveMac = ? AND FStatus < 2 AND FValveID <> ?",
                    mac.trim(), key == null ? -1L : key) != null) {
                return new Result(REFUSED, "阀门MAC已被使用", null);
            }
            if (key != null && (Long) key > 0 && db.model(t, key) != null) {
                stamp(t, o, who, false);
                db.updateRow(t, o);
            } else {
                o.addProperty(t.key, -99);
                stamp(t, o, who, true);
                key = db.insert(t, o);
            }
            return new Result(OK, "保存成功", db.model(t, key));
        }
    }

    /** The land's valves (group order), with the user's operate permission on them. */
    private Result masterSlave(Params p) throws SQLException {
        long userID = p.lng("fUserID", Long.MIN_VALUE);
        long landID = p.lng("fLandID", -1);
        List<JsonObject> l = db.query("SELECT * FROM dbo.V_Base_Valve WHERE FLandID = ? AND FStatus = 1 ORDER BY FValveGroup, FValveGroupNo, FValveID", landID);
        boolean may = seesAll(userID)
                || db.one("SELECT FLandID FROM dbo.T_Base_Land WHERE FLandID = ? AND " + USER_LANDS, landID, userID, userID) != null;
        JsonObject u = user(userID);
        // FUserType 5 never gets operate permission, whatever lands it sees.
        if (u != null && l(u, "FUserType", 0) == 5) may = false;
        for (JsonObject o : l) o.addProperty("FEquipmentPermissions", may ? 1 : 0);
        return rows(l);
    }

    // ---------------------------------------------------------------- logs, programmes, run records, heads

    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
            "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "yyyy年MM月dd日 HH:mm:ss"};

    /** A date param (Gson's US form "MMM d, yyyy h:mm:ss a", epoch millis or yyyy-MM-dd...) as "yyyy-MM-dd HH:mm:ss". */
    static String dateParam(String v) {
        if (v == null) return null;
        String t = v.trim().replace('\u202f', ' ').replace('\u00a0', ' ');
        // Eleven or more digits are read as epoch milliseconds; otherwise each format is tried
        // strictly in order, and text that none matches is returned trimmed.
        if (t.matches("\\d{11,}")) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(t)));
        for (String f : DATE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.US);
            sdf.setLenient(false);
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sdf.parse(t));
            } catch (ParseException ignored) {
            }
        }
        return t;
    }

    private Result logContext(Params p) throws SQLException {
        JsonObject rec = db.one("SELECT FLogRecordID, FValveUniqueCode, FStationUniqueCode, FLogTime FROM dbo.T_Log_Record WHERE FLogRecordID = ?",
                p.lng("fLogRecordID", -1));
        if (rec == null) return new Result(NO_ROWS, "日志不存在", new JsonArray());
        String begin = dateParam(p.str("fBeginTime"));
        String end = dateParam(p.str("fEndTime"));
        // Missing bounds become "0000" and "9999", and an end with whole seconds gets .999 so
        // records in that last second still match.
        if (begin == null) begin = "0000";
        if (end == null) end = "9999";
        else if (end.length() == 19) end = end + ".999";
        return rows(db.query("SELECT * FROM dbo.V_Log_Record WHERE (FValveUniqueCode = ? OR FLogRecordID = ?) AND FLogTime BETWEEN ? AND ? ORDER BY FLogTime, FLogRecordID",
                s(rec, "FValveUniqueCode"), l(rec, "FLogRecordID", 0), begin, end));
    }

    private Result programmes(long landID) throws SQLException {
        return rows(db.query("SELECT * FROM dbo.V_Buis_IrrigateProgramme WHERE FLandID = ? ORDER BY FBeginDateTime DESC, FIrrigateProgrammeID DESC", landID));
    }

    /** The latest run record of each valve of the programme. */
    private Result runRecords(long programmeID) throws SQLException {
        // MAX(FPrimaryKeyID) per valve picks each valve's record with the highest key.
        return rows(db.query("SELECT * FROM dbo.V_Buis_ValveRunRecord WHERE FIrrigateProgrammeID = ? AND FPrimaryKeyID IN"
                + " (SELECT MAX(FPrimaryKeyID) FROM dbo.T_Buis_ValveRunRecord WHERE FIrrigateProgrammeID = ? GROUP BY FValveID) ORDER BY FValveID",
                programmeID, programmeID));
    }

    /**
     * Any of these direction values counts as left; every other value, NULL included, counts as
     * right in the sums.
     */
    private static final String LEFT = "FRunDirection IN ('左', '1', 'L', 'Left', '左转')";

    /** Per valve of the programme: total running seconds to the left and to the right. */
    private Result runRecordSums(long programmeID) throws SQLException {
        List<JsonObject> l = db.query("SELECT FValveID, SUM(CASE WHEN " + LEFT + " THEN COALESCE(FRunningTime, 0) ELSE 0 END) AS L,"
                + " SUM(CASE WHEN " + LEFT + " THEN 0 ELSE COALESCE(FRunningTime, 0) END) AS R, SUM(COALESCE(FRunningTime, 0)) AS T"
                + " FROM dbo.T_Buis_ValveRunRecord WHERE FIrrigateProgrammeID = ? GROUP BY FValveID ORDER BY FValveID", programmeID);
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            JsonObject o = new JsonObject();
            o.addProperty("FIrrigateProgrammeID", programmeID);
            o.addProperty("FValveID", l(r, "FValveID", 0));
            long left = l(r, "L", 0);
            long right = l(r, "R", 0);
            o.addProperty("FRunningTime", l(r, "T", 0));
            o.addProperty("FRunningTimeText", duration(l(r, "T", 0)));
            o.addProperty("FLeftRunningTime", String.valueOf(left));
            o.addProperty("FLeftRunningTimeText", duration(left));
            o.addProperty("FRightRunningTime", String.valueOf(right));
            o.addProperty("FRightRunningTimeText", duration(right));
            a.add(o);
        }
        return a.size() == 0 ? new Result(NO_ROWS, "没有查询到数据", a) : new Result(OK, "查询成功", a);
    }

    static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private Result controlDetail(Params p) throws SQLException {
        long headID = p.lng("fHeadConfigID", -1);
        long companyID = p.lng("fCompanyID", 0);
        String cls = p.str("fHeadSettingManageClassName");
        StringBuilder sql = new StringBuilder("SELECT * FROM dbo.V_Head_DeviceConfigDetail WHERE FHeadConfigID = ? AND FStatus = 1");
        java.util.List<Object> args = new java.util.ArrayList<>();
        args.add(headID);
        if (companyID > 0) {
            sql.append(" AND FCompanyID = ?");
            args.add(companyID);
        }
        if (!blank(cls)) {
            sql.append(" AND FHeadSettingManageClassName = ?");
            args.add(cls.trim());
        }
        sql.append(" ORDER BY FOrder, FDeviceConfigDetailID");
        return rows(db.query(sql.toString(), args.toArray()));
    }

    private Result aliyun(Params p) throws Exception {
        ApiServer.AliyunIotHook hook = server.aliyunIotHook();
        if (hook == null) return new Result(NO_DEVICE, "设备通道未连接", null);
        JsonElement data = hook.post(p.str("deviceName"), p.str("methodName"), p.str("messageJson"));
        return new Result(OK, "发送成功", data);
    }
}
