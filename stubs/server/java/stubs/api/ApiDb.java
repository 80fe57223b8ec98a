/*
 * Stand-in (test scope): the database behind the stand-in API server (ApiServer).
 * H2 in memory, MSSQLServer mode, schema "dbo", case-insensitive identifiers and strings like SQL Server,
 * so the T-SQL `where`/`sort` strings the app sends run as given. Tables/views come from
 * /stubs/schema.sql (one dbo.T_* table and one dbo.V_* view per API table, columns = the bean's JSON keys),
 * rows from /stubs/seed.sql. The stand-in's own SQL takes values as parameters.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.h2.tools.RunScript;
import org.h2.tools.SimpleResultSet;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiDb implements AutoCloseable {

    /** One API table: base table dbo.T_x, view dbo.V_x, key column. */
    public static final class Table {
        public final String api;
        public final String base;
        public final String view;
        public final String key;
        /** base table columns, name as created (= JSON key) -> java.sql.Types */
        final Map<String, Integer> columns = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /**
         * Maps any casing of a column name to the name as created, so columnValues stores a JSON
         * key such as flandid under FLandID.
         */
        final Map<String, String> names = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** nested list field filled from a child table (e.g. FIrrigationGroupEquipmentList) */
        String childField;
        String childApi;
        String childFk;

        Table(String api, String sql, String baseSql, String key) {
            this.api = api;
            this.base = "dbo.T_" + baseSql;
            this.view = "dbo.V_" + sql;
            this.key = key;
        }

        public boolean has(String column) {
            return columns.containsKey(column);
        }

        /**
         * True only when the key column is a character type; insert then never invents a key, and
         * keyOf returns the key as text rather than a long.
         */
        boolean stringKey() {
            Integer t = columns.get(key);
            return t != null && (t == Types.VARCHAR || t == Types.CHAR || t == Types.LONGVARCHAR);
        }
    }

    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Connection conn;
    private final Map<String, Table> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public ApiDb() throws Exception {
        // The counter plus nanoTime gives each instance its own named in-memory database, and
        // DB_CLOSE_DELAY=-1 keeps it alive until close runs SHUTDOWN.
        String url = "jdbc:h2:mem:dgmisapi" + SEQ.incrementAndGet() + "_" + System.nanoTime()
                + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE";
        conn = DriverManager.getConnection(url, "sa", "");
        try (Statement st = conn.createStatement()) {
            st.execute("CREATE SCHEMA IF NOT EXISTS dbo");
            st.execute("SET SCHEMA dbo");
            // T-SQL helper the app's where strings call: SELECT ID FROM dbo.F_Sys_SplitString_String('a,b')
            st.execute("CREATE ALIAS dbo.F_Sys_SplitString_String FOR 'stubs.api.ApiDb.splitString'");
        }
        runScript("schema.sql");
        runScript("seed.sql");
        register();
    }

    private void runScript(String name) throws Exception {
        // A system property dgmis.api.schema or dgmis.api.seed that names an existing file
        // replaces the script; otherwise the class path is tried, then the source folder.
        String override = System.getProperty("dgmis.api." + name.replace(".sql", ""));
        Reader reader = null;
        if (override != null && new File(override).isFile()) {
            reader = Files.newBufferedReader(new File(override).toPath(), StandardCharsets.UTF_8);
        } else {
            InputStream in = ApiDb.class.getResourceAsStream("/stubs/" + name);
            if (in != null) {
                reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            } else {
                File f = new File("stubs/server/resources/stubs/" + name);
                if (!f.isFile()) throw new IllegalStateException("stubs/" + name + " not found on class path");
                reader = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            }
        }
        try (Reader r = reader) {
            RunScript.execute(conn, r);
        }
    }

    private void t(String api, String sql, String key) {
        tables.put(api, new Table(api, sql, sql, key));
    }

    private void register() throws SQLException {
        t("SysCompany", "Sys_Company", "FCompanyID");
        t("SysUser", "Sys_User", "FUserID");
        t("SysConfig", "Sys_Config", "FKey");
        t("SysAppVersion", "Sys_AppVersion", "FVersionID");
        t("SysPredefineStation", "Sys_PredefineStation", "FPrimarykeyID");
        t("SysPredefineValve", "Sys_PredefineValve", "FPrimarykeyID");
        t("BaseLand", "Base_Land", "FLandID");
        t("BaseUserLand", "Base_UserLand", "FUserLandID");
        t("BaseLandConfig", "Base_LandConfig", "FLandConfigID");
        t("BaseLandLocation", "Base_LandLocation", "FLandLocationID");
        t("BaseOverPercentage", "Base_OverPercentage", "FPrimaryKeyID");
        t("BaseStation", "Base_Station", "FStationID");
        t("BaseStationConfig", "Base_StationConfig", "FStationConfigID");
        t("BaseStationVersion", "Base_StationVersion", "FVersionCode");
        t("BaseUserLandConfig", "Base_UserLandConfig", "FPrimaryKeyID");
        t("BaseValve", "Base_Valve", "FValveID");
        t("BaseValveExtension", "Base_ValveExtension", "FPrimaryKeyID");
        // map valve records (LandAMapSettingActivity) are rows of the valve table
        tables.put("BaseValveGpsRecord", new Table("BaseValveGpsRecord", "Base_ValveGpsRecord", "Base_Valve", "FValveID"));
        t("BuisIrrigateProgramme", "Buis_IrrigateProgramme", "FIrrigateProgrammeID");
        t("BuisValveRunRecord", "Buis_ValveRunRecord", "FPrimaryKeyID");
        t("BusinessLandHumiture", "Business_LandHumiture", "FPrimaryKeyID");
        t("HeadSettingManage", "Head_SettingManage", "FHeadSettingManageID");
        t("HeadConfig", "Head_Config", "FHeadConfigID");
        t("HeadConfigConfigDevice", "Head_ConfigDevice", "FPrimaryKeyID");
        t("HeadConfigConfigDeviceRunRecord", "Head_ConfigDeviceRunRecord", "FPrimaryKeyID");
        t("HeadConfigDeviceConfigDetail", "Head_DeviceConfigDetail", "FDeviceConfigDetailID");
        t("HeadConfigUserHeadManage", "Head_UserHeadManage", "FUserHeadManageID");
        t("IrrigationIrrigationConfig", "Irrigation_IrrigationConfig", "FConfigID");
        t("IrrigationIrrigationGroup", "Irrigation_IrrigationGroup", "FGroupID");
        t("IrrigationIrrigationGroupEquipment", "Irrigation_IrrigationGroupEquipment", "FGroupEquipmentID");
        t("IrrigationExecIrrigationGroup", "Irrigation_ExecIrrigationGroup", "FExecKeyID");
        t("IrrigationExecIrrigationGroupEquipment", "Irrigation_ExecIrrigationGroupEquipment", "FExecEquipmentKeyID");
        t("LogBusType", "Log_BusType", "FBusTypeID");
        t("LogCmdType", "Log_CmdType", "FCmdTypeID");
        t("LogLogType", "Log_LogType", "FLogTypeID");
        t("LogCommunicationLogHourChartData", "Log_CommunicationLogHourChartData", "FKeyID");
        t("LogRecord", "Log_Record", "FLogRecordID");
        t("LogSysLog", "Log_SysLog", "FKeyID");
        t("LogSysLogAndCommunication", "Log_SysLogAndCommunication", "FKeyID");
        t("WarningPushConfig", "Warning_WarningPushConfig", "FWarningPushConfigID");
        Table g = tables.get("IrrigationIrrigationGroup");
        g.childField = "FIrrigationGroupEquipmentList";
        g.childApi = "IrrigationIrrigationGroupEquipment";
        g.childFk = "FGroupID";
        Table e = tables.get("IrrigationExecIrrigationGroup");
        e.childField = "FExecIrrigationGroupEquipmentList";
        e.childApi = "IrrigationExecIrrigationGroupEquipment";
        e.childFk = "FExecKeyID";
        // Columns come from each base table's metadata through an empty result; this has to follow
        // the scripts, because has(), names and stringKey all depend on it.
        for (Table t : tables.values()) {
            try (ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM " + t.base + " WHERE 1=0")) {
                ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    t.columns.put(md.getColumnLabel(i), md.getColumnType(i));
                    t.names.put(md.getColumnLabel(i), md.getColumnLabel(i));
                }
            }
        }
    }

    public Table table(String api) {
        return tables.get(api);
    }

    /** The JDBC connection (for tests that read what the server holds). Use under {@link #lock()}. */
    public Connection connection() {
        return conn;
    }

    /** All database work is serialised on this object. */
    public Object lock() {
        return this;
    }

    @Override
    public void close() {
        try (Statement st = conn.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
        try {
            conn.close();
        } catch (SQLException ignored) {
        }
    }

    // ---------------------------------------------------------------- queries

    /** Runs a query; values are bound as parameters. Rows come back keyed by column label. */
    public synchronized List<JsonObject> query(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                return rows(rs);
            }
        }
    }

    public synchronized JsonObject one(String sql, Object... params) throws SQLException {
        List<JsonObject> l = query(sql, params);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, params);
            return ps.executeUpdate();
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
    }

    static List<JsonObject> rows(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<JsonObject> out = new ArrayList<>();
        while (rs.next()) {
            JsonObject o = new JsonObject();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                Object v = rs.getObject(i);
                JsonElement e = toJson(v);
                if (!e.isJsonNull()) o.add(md.getColumnLabel(i), e);
            }
            out.add(o);
        }
        return out;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof BigDecimal) {
            BigDecimal b = (BigDecimal) v;
            // Whole-number decimals become longs, so a DECIMAL 5 is sent as 5 and not 5.0; a scale
            // above zero gives a double.
            return new JsonPrimitive(b.scale() <= 0 ? (Number) b.longValue() : (Number) b.doubleValue());
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof java.sql.Timestamp || v instanceof java.time.temporal.TemporalAccessor || v instanceof Date) {
            return new JsonPrimitive(v.toString().replace('T', ' '));
        }
        return new JsonPrimitive(v.toString());
    }

    // ---------------------------------------------------------------- generic table work

    /** Rows of the table's view for the given T-SQL where/sort (run as given), optionally one page. */
    public synchronized List<JsonObject> select(Table t, String where, String sort, int page, int size) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(t.view).append(" WHERE ");
        sql.append(isBlank(where) ? "1=1" : "(" + where + ")");
        if (!isBlank(sort)) sql.append(" ORDER BY ").append(sort);
        else if (size > 0) sql.append(" ORDER BY ").append(t.key);
        if (size > 0) {
            // Pages count from 1: page 3 with size 20 skips 40 rows, and page 0 or below is read
            // as page 1.
            sql.append(" OFFSET ").append((long) Math.max(0, page - 1) * size).append(" ROWS FETCH NEXT ").append(size).append(" ROWS ONLY");
        }
        List<JsonObject> l;
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql.toString())) {
            l = rows(rs);
        }
        for (JsonObject o : l) fillChildren(t, o);
        return l;
    }

    public synchronized JsonObject model(Table t, Object key) throws SQLException {
        JsonObject o = one("SELECT * FROM " + t.view + " WHERE " + t.key + " = ?", key);
        if (o != null) fillChildren(t, o);
        return o;
    }

    private void fillChildren(Table t, JsonObject o) throws SQLException {
        if (t.childField == null || !o.has(t.key)) return;
        Table c = tables.get(t.childApi);
        JsonArray arr = new JsonArray();
        // Child rows with FStatus 2 are left out, and they are sorted by FOrder before the key
        // when the child table has FOrder; the parent key is read as a long.
        String sql = "SELECT * FROM " + c.view + " WHERE " + t.childFk + " = ?"
                + (c.has("FStatus") ? " AND (FStatus IS NULL OR FStatus <> 2)" : "")
                + " ORDER BY " + (c.has("FOrder") ? "FOrder, " : "") + c.key;
        for (JsonObject r : query(sql, o.get(t.key).getAsLong())) {
            arr.add(r);
        }
        o.add(t.childField, arr);
    }

    public synchronized long nextKey(Table t) throws SQLException {
        JsonObject o = one("SELECT COALESCE(MAX(" + t.key + "), 0) + 1 AS K FROM " + t.base);
        long k = o.get("K").getAsLong();
        // An empty table gives COALESCE 0 + 1 = 1; a largest key of -5 gives -4, which Math.max
        // raises to 1.
        return Math.max(k, 1);
    }

    /**
     * Inserts the given JSON object's values of the base table's columns; a missing or non-positive key gets
     * a new one. Fills create/modify times when blank. Returns the key.
     */
    public synchronized Object insert(Table t, JsonObject values) throws SQLException {
        JsonObject v = values.deepCopy();
        Object key = keyOf(t, v);
        // A key of -99, as templates carry, or 0 counts as missing, so the next MAX+1 key replaces
        // it; a string key cannot be invented and fails instead.
        if (key == null || (key instanceof Long && (Long) key <= 0)) {
            key = t.stringKey() ? null : nextKey(t);
            if (key == null) throw new SQLException("key " + t.key + " missing");
            v.addProperty(t.key, (Long) key);
        }
        String now = now();
        for (String c : new String[]{"FCreateTime", "FModifyTime"}) {
            if (t.has(c) && isBlank(str(get(v, c)))) v.addProperty(c, now);
        }
        Map<String, Object> cols = columnValues(t, v);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> params = new ArrayList<>();
        for (Map.Entry<String, Object> e : cols.entrySet()) {
            if (names.length() > 0) {
                names.append(", ");
                marks.append(", ");
            }
            names.append(e.getKey());
            marks.append("?");
            params.add(e.getValue());
        }
        update("INSERT INTO " + t.base + " (" + names + ") VALUES (" + marks + ")", params.toArray());
        return key;
    }

    /** Updates the row whose key the object carries with the object's values of the base table's columns. */
    public synchronized int updateRow(Table t, JsonObject values) throws SQLException {
        JsonObject v = values.deepCopy();
        Object key = keyOf(t, v);
        if (key == null) throw new SQLException("key " + t.key + " missing");
        if (t.has("FModifyTime")) v.addProperty("FModifyTime", now());
        Map<String, Object> cols = columnValues(t, v);
        // The key is used only as the WHERE value and never appears in SET; an object with no
        // other matching column updates nothing and returns 0.
        cols.remove(t.key);
        if (cols.isEmpty()) return 0;
        StringBuilder set = new StringBuilder();
        List<Object> params = new ArrayList<>();
        for (Map.Entry<String, Object> e : cols.entrySet()) {
            if (set.length() > 0) set.append(", ");
            set.append(e.getKey()).append(" = ?");
            params.add(e.getValue());
        }
        params.add(key);
        return update("UPDATE " + t.base + " SET " + set + " WHERE " + t.key + " = ?", params.toArray());
    }

    public synchronized int delete(Table t, Object key) throws SQLException {
        return update("DELETE FROM " + t.base + " WHERE " + t.key + " = ?", key);
    }

    public synchronized int setStatus(Table t, Object key, int status) throws SQLException {
        if (t.has("FModifyTime")) {
            return update("UPDATE " + t.base + " SET FStatus = ?, FModifyTime = ? WHERE " + t.key + " = ?", status, now(), key);
        }
        return update("UPDATE " + t.base + " SET FStatus = ? WHERE " + t.key + " = ?", status, key);
    }

    /** The key value an object (or a bare number/string) carries, or null. */
    public Object keyOf(Table t, JsonElement e) {
        JsonElement k = e;
        if (e != null && e.isJsonObject()) k = get(e.getAsJsonObject(), t.key);
        if (k == null || k.isJsonNull()) return null;
        if (!k.isJsonPrimitive()) return null;
        if (t.stringKey()) return k.getAsString();
        try {
            // Numeric keys go through BigDecimal, so "12", 12 and 12.0 all give 12L; text that is
            // not a number gives null.
            return new BigDecimal(k.getAsString().trim()).longValue();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Base-table column -> value for the members of the object that name a column (case-insensitive). */
    Map<String, Object> columnValues(Table t, JsonObject v) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            String col = t.names.get(e.getKey());
            if (col == null || out.containsKey(col)) continue;
            out.put(col, sqlValue(t.columns.get(col), e.getValue()));
        }
        return out;
    }

    static Object sqlValue(int type, JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        switch (type) {
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
            case Types.BIGINT:
                // In an integer column true and false become 1 and 0, and blank text becomes NULL.
                if (p.isBoolean()) return p.getAsBoolean() ? 1L : 0L;
                if (p.getAsString().trim().isEmpty()) return null;
                return new BigDecimal(p.getAsString().trim()).longValue();
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DECIMAL:
            case Types.NUMERIC:
                if (p.getAsString().trim().isEmpty()) return null;
                return new BigDecimal(p.getAsString().trim());
            case Types.BOOLEAN:
                return p.isBoolean() ? p.getAsBoolean() : !"0".equals(p.getAsString());
            default:
                return p.getAsString();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Case-insensitive member lookup. */
    public static JsonElement get(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        if (e != null) return e;
        // An exact match is tried first; after that, the first member whose name matches ignoring
        // case wins.
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            if (m.getKey().equalsIgnoreCase(name)) return m.getValue();
        }
        return null;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** dbo.F_Sys_SplitString_String(list): one row (column ID) per comma-separated item. */
    public static ResultSet splitString(Connection c, String list) {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("ID", Types.VARCHAR, 4000, 0);
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty()) rs.addRow(s.trim());
            }
        }
        return rs;
    }
}
