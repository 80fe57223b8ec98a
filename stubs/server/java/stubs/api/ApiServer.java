/*
 * Stand-in (test scope): the app's HTTP API server, a plain stand-in for the server that commands valves.
 * POST /api/<Table>/<Method> with a JSON object body (param keys case-insensitive; nested objects arrive as
 * JSON strings), always HTTP 200 with {"Code":..,"Message":..,"Data":..}: S1001 success, Q1001 no rows,
 * E1001 bad request/SQL error, E1002 refused by a business rule, E1003 no device hook.
 * Generic methods (GetList, GetListPage, GetModel, Insert, Update, Delete, DeleteStatus, DeleteList,
 * CreateNewEntity, UpdateStatus) work on every table of ApiDb; the others are in ApiMethods.
 * Backed by H2 (ApiDb), seeded from /stubs/seed.sql. Listens on 127.0.0.1 only.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    public static final String OK = "S1001";
    public static final String NO_ROWS = "Q1001";
    public static final String BAD = "E1001";
    public static final String REFUSED = "E1002";
    public static final String NO_DEVICE = "E1003";

    /** Hook for AliyunProduct/PostAliyunIotAPI; the device stand-in may set it. Answers the envelope's Data. */
    public interface AliyunIotHook {
        JsonElement post(String deviceName, String methodName, String messageJson) throws Exception;
    }

    /** Answer of a method: code, message, data. */
    public static final class Result {
        public final String code;
        public final String message;
        public final JsonElement data;

        public Result(String code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    /** Request parameters, keys case-insensitive. */
    public static final class Params {
        final Map<String, JsonElement> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        public JsonElement raw(String key) {
            JsonElement e = map.get(key);
            return e == null || e.isJsonNull() ? null : e;
        }

        public boolean has(String key) {
            return raw(key) != null;
        }

        public String str(String key) {
            JsonElement e = raw(key);
            if (e == null) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long lng(String key, long dflt) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) return dflt;
            try {
                return new BigDecimal(s.trim()).longValue();
            } catch (NumberFormatException ex) {
                return dflt;
            }
        }

        public int integer(String key, int dflt) {
            return (int) lng(key, dflt);
        }

        /** A param holding JSON, either as a JSON string (the app's form) or as JSON itself. */
        public JsonElement json(String key) {
            JsonElement e = raw(key);
            if (e == null) return null;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String s = e.getAsString().trim();
                if (s.isEmpty()) return null;
                return JsonParser.parseString(s);
            }
            return e;
        }

        public JsonObject object(String key) {
            JsonElement e = json(key);
            if (e == null) return null;
            if (e.isJsonArray()) return e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsJsonObject() : null;
            return e.getAsJsonObject();
        }

        public JsonArray array(String key) {
            JsonElement e = json(key);
            if (e == null) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final ApiDb db;
    private final ApiMethods methods;
    private volatile AliyunIotHook aliyunIotHook;

    private static volatile ApiServer last;

    private ApiServer(int port) throws Exception {
        db = new ApiDb();
        methods = new ApiMethods(this, db);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh seeded database on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws Exception {
        ApiServer s = new ApiServer(port);
        last = s;
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL as the app's Constant.IP expects it, e.g. "http://127.0.0.1:7091/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        db.close();
        if (last == this) last = null;
    }

    public ApiDb db() {
        return db;
    }

    /** The server started last (for tests that set its hook), or null. */
    public static ApiServer last() {
        return last;
    }

    /** The database of the server started last (for tests that read what the server holds). */
    public static ApiDb lastDb() {
        ApiServer s = last;
        return s == null ? null : s.db;
    }

    public void setAliyunIotHook(AliyunIotHook hook) {
        this.aliyunIotHook = hook;
    }

    public AliyunIotHook aliyunIotHook() {
        return aliyunIotHook;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("dgmis.api.port", 7091);
        ApiServer s = start(port);
        System.out.println("API stand-in listening on " + s.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Result r;
        try {
            r = dispatch(ex);
        } catch (Throwable t) {
            r = new Result(BAD, String.valueOf(t.getMessage()), null);
        }
        JsonObject env = new JsonObject();
        env.addProperty("Code", r.code);
        env.addProperty("Message", r.message);
        env.add("Data", r.data);
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Result dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.replaceAll("^/+|/+$", "").split("/+");
        if (parts.length < 3 || !parts[parts.length - 3].equalsIgnoreCase("api")) {
            return new Result(BAD, "expected /api/<Table>/<Method>, got " + path, null);
        }
        String table = parts[parts.length - 2];
        String method = parts[parts.length - 1];
        Params p = new Params();
        String body = read(ex.getRequestBody()).trim();
        if (!body.isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) p.map.put(m.getKey(), m.getValue());
            }
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    p.map.putIfAbsent(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"),
                            new com.google.gson.JsonPrimitive(java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8")));
                }
            }
        }
        return call(table, method, p);
    }

    /** Runs one API method (also usable in-process). */
    public Result call(String table, String method, Params p) {
        try {
            Result r = methods.special(table, method, p);
            if (r != null) return r;
            ApiDb.Table t = db.table(table);
            if (t == null) return new Result(BAD, "unknown table " + table, null);
            return generic(t, method, p);
        } catch (SQLException e) {
            return new Result(BAD, "SQL error: " + e.getMessage(), null);
        } catch (Exception e) {
            return new Result(BAD, e.getClass().getSimpleName() + ": " + e.getMessage(), null);
        }
    }

    /** The generic method of a table, skipping ApiMethods (for methods that wrap it). */
    Result callGeneric(String table, String method, Params p) throws Exception {
        ApiDb.Table t = db.table(table);
        if (t == null) return new Result(BAD, "unknown table " + table, null);
        return generic(t, method, p);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toString("UTF-8");
    }

    // ---------------------------------------------------------------- generic methods

    static Result list(List<JsonObject> rows, boolean pagedBeyondFirst) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        if (rows.isEmpty() && !pagedBeyondFirst) return new Result(NO_ROWS, "没有查询到数据", a);
        return new Result(OK, "查询成功", a);
    }

    private Result generic(ApiDb.Table t, String method, Params p) throws Exception {
        switch (method.toLowerCase()) {
            case "getlist":
                return list(db.select(t, p.str("where"), p.str("sort"), 0, 0), false);
            case "getlistpage": {
                int page = Math.max(1, p.integer("pageNumber", 1));
                int size = p.integer("pageSize", 100);
                if (size <= 0) size = 100;
                return list(db.select(t, p.str("where"), p.str("sort"), page, size), page > 1);
            }
            case "getmodel": {
                Object key = db.keyOf(t, p.raw("fKeyID"));
                if (key == null) return new Result(BAD, "fKeyID missing", null);
                JsonObject o = db.model(t, key);
                return o == null ? new Result(NO_ROWS, "没有查询到数据", null) : new Result(OK, "查询成功", o);
            }
            case "createnewentity":
                return new Result(OK, "创建成功", methods.template(t, p));
            case "insert": {
                JsonObject o = p.object("jsonString");
                if (o == null) o = p.object("jsonNewString");
                if (o == null) return new Result(BAD, "jsonString missing", null);
                methods.stamp(t, o, p, true);
                Object key;
                synchronized (db.lock()) {
                    key = db.insert(t, o);
                    if (t.childApi != null) saveChildren(t, key, p, o);
                }
                return new Result(OK, "保存成功", db.model(t, key));
            }
            case "update": {
                JsonObject o = p.object("jsonNewString");
                JsonObject old = p.object("jsonOldString");
                if (o == null) o = p.object("jsonString");
                if (o == null) return new Result(BAD, "jsonNewString missing", null);
                Object key = db.keyOf(t, o);
                if (key == null && old != null) {
                    key = db.keyOf(t, old);
                    if (key != null) o.add(t.key, ApiDb.toJson(key));
                }
                if (key == null || db.model(t, key) == null) return new Result(NO_ROWS, "要修改的数据不存在", null);
                methods.stamp(t, o, p, false);
                synchronized (db.lock()) {
                    db.updateRow(t, o);
                    if (t.childApi != null) saveChildren(t, key, p, o);
                }
                return new Result(OK, "修改成功", db.model(t, key));
            }
            case "delete": {
                JsonElement e = p.json("jsonString");
                if (e == null) e = p.raw("fKeyID");
                Object key = e == null ? null : db.keyOf(t, e.isJsonArray() ? e.getAsJsonArray().get(0) : e);
                if (key == null) return new Result(BAD, "jsonString missing", null);
                int n = db.delete(t, key);
                return n > 0 ? new Result(OK, "删除成功", ApiDb.toJson(n)) : new Result(NO_ROWS, "要删除的数据不存在", null);
            }
            case "deletelist": {
                JsonArray a = p.array(p.has("jsonListString") ? "jsonListString" : "jsonList");
                int n = 0;
                synchronized (db.lock()) {
                    for (JsonElement e : a) {
                        Object key = db.keyOf(t, e);
                        if (key != null) n += db.delete(t, key);
                    }
                }
                return n > 0 ? new Result(OK, "删除成功", ApiDb.toJson(n)) : new Result(NO_ROWS, "要删除的数据不存在", null);
            }
            case "deletestatus": {
                if (!t.has("FStatus")) return new Result(BAD, t.api + " has no FStatus", null);
                JsonArray a = p.array(p.has("jsonList") ? "jsonList" : "jsonListString");
                int n = 0;
                synchronized (db.lock()) {
                    for (JsonElement e : a) {
                        Object key = db.keyOf(t, e);
                        if (key != null) n += db.setStatus(t, key, 2);
                        if (key != null && t.childApi != null && db.table(t.childApi).has("FStatus")) {
                            // the deleted group's equipment is released too
                            db.update("UPDATE " + db.table(t.childApi).base + " SET FStatus = 2 WHERE " + t.childFk + " = ?", key);
                        }
                    }
                }
                return n > 0 ? new Result(OK, "删除成功", ApiDb.toJson(n)) : new Result(NO_ROWS, "要删除的数据不存在", null);
            }
            case "updatestatus": {
                if (!t.has("FStatus")) return new Result(BAD, t.api + " has no FStatus", null);
                int type = p.integer("FType", 0);
                if (type != 1 && type != 2) return new Result(BAD, "FType must be 1 (enable) or 2 (disable)", null);
                JsonArray a = p.array(p.has("jsonListString") ? "jsonListString" : "jsonList");
                int n = 0;
                synchronized (db.lock()) {
                    for (JsonElement e : a) {
                        Object key = db.keyOf(t, e);
                        if (key != null) n += db.setStatus(t, key, type == 1 ? 1 : 0);
                    }
                }
                return n > 0 ? new Result(OK, "修改成功", ApiDb.toJson(n)) : new Result(NO_ROWS, "要修改的数据不存在", null);
            }
            default:
                return new Result(BAD, "unknown method " + t.api + "/" + method, null);
        }
    }

    /** Child rows (group equipment) from jsonListString, or the object's nested list; replaces the old set. */
    private void saveChildren(ApiDb.Table t, Object key, Params p, JsonObject parent) throws SQLException {
        JsonArray list = null;
        if (p.has("jsonListString")) list = p.array("jsonListString");
        else if (ApiDb.get(parent, t.childField) != null && ApiDb.get(parent, t.childField).isJsonArray()) {
            list = ApiDb.get(parent, t.childField).getAsJsonArray();
        }
        if (list == null) return;
        ApiDb.Table c = db.table(t.childApi);
        db.update("DELETE FROM " + c.base + " WHERE " + t.childFk + " = ?", key);
        int order = 1;
        for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty(t.childFk, ((Number) key).longValue());
            if (c.has("FOrder") && ApiDb.get(o, "FOrder") == null) o.addProperty("FOrder", order);
            if (c.has("FStatus") && ApiDb.get(o, "FStatus") == null) o.addProperty("FStatus", 1);
            if (c.has("FEquipmentID") && ApiDb.get(o, "FEquipmentID") == null && ApiDb.get(o, "FValveID") != null) {
                o.add("FEquipmentID", ApiDb.get(o, "FValveID"));
            }
            db.insert(c, o);
            order++;
        }
    }
}
