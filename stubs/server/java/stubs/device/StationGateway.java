/*
 * Stand-in (test scope): a plain stand-in for a base-station gateway (the device that commands wireless
 * valves over radio), not the real thing. A TCP server on 127.0.0.1 speaking the 7E-framed PT/ST protocol
 * as the app's builders and parsers define it (utils_cmd, see /work/shared/DEVICES.md §2A):
 *   7E | ID | PROPS(2, low 10 bits = body length) | STATION(3) | MSGNO | BODY | XOR(ID..BODY) | 7E,
 *   7D -> 7D 01, 7E -> 7D 02 between the flags.
 * It keeps the state of the valves of the stations it is given and answers:
 *   0x02 heartbeat -> 0xD2 (0 = station online, 1 = station down), 0x91 refresh -> 0x11 per valve,
 *   0x92 control -> changes the valve, 0x12 per valve, 0x93 humiture -> 0x13, 0xA1 battery -> 0x21,
 *   0x83 settings -> stored, 0x01 reply, 0x84 query settings -> 0x04, 0x85..0x88 / 0x96 -> 0x01 reply.
 * Reply layouts follow the station's protocol version (FVersionCode 1..6) as the app parses them.
 * handle(byte[]) and handleJson(String) are pure request -> replies functions (no socket), for the
 * API stand-in's Aliyun/RabbitMQ path. Own code only; it never calls the app's classes.
 */
package stubs.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StationGateway implements Closeable {

    /** Error bits (DEVICES.md §2A.4): b10 "no such node". */
    public static final int ERR_NO_NODE = 1 << 10;

    /** One base station (map key and 3-byte code = the app's FConnectNo, "0A-1B-2C"). */
    public static class Station {
        public final String connectNo;
        /** FVersionCode of the station: selects request and reply body layouts. */
        public volatile int versionCode;
        /** false: heartbeat is answered with 0xD2 result 1 and commands get no answer. */
        public volatile boolean online = true;
        public volatile int signal = 25;
        /** Battery percent reported in 0x21 (versions 1..4). */
        public volatile int batteryPercent = 90;
        /** Battery voltage reported in 0x21 version 5+ as ADC = voltage / voltageFactor (mV). */
        public volatile double batteryVoltage = 4.1;
        public volatile double voltageFactor = 1.0;
        /** Parameters set by 0x83 (item id -> value bytes), read back by 0x84. */
        public final Map<Integer, byte[]> settings = new ConcurrentHashMap<>();
        final Map<String, Valve> valves = Collections.synchronizedMap(new LinkedHashMap<String, Valve>());

        Station(String connectNo, int versionCode) {
            this.connectNo = connectNo;
            this.versionCode = versionCode;
        }

        public List<Valve> valves() {
            synchronized (valves) {
                return new ArrayList<>(valves.values());
            }
        }
    }

    /** One wireless valve ("AA-BB-CC-DD", the app's FValveMac). */
    public static class Valve {
        public final String mac;
        public final String connectNo;
        /** Position in degrees: 0 standby/closed, 90 forward open, 180 reverse open, 270 reverse exhaust. */
        public volatile int angle;
        /** 1 = large angle, 2 = fine tune (range holds the quarter 1..4). */
        public volatile int controlType = 1;
        public volatile int range;
        public volatile int batteryPercent = 90;
        public volatile boolean charging;
        public volatile int batteryTemperature = 25;
        public volatile int signal = 26;
        public volatile int errorCode;
        public volatile int pressureLeft = 0;
        public volatile int pressureRight = 0;
        public volatile int temperatureLeft = 20;
        public volatile int temperatureRight = 20;
        public volatile int humidityLeft = 40;
        public volatile int humidityRight = 40;
        public volatile int pressureWarning;
        public volatile int controlMode;
        public volatile String bridgeValve = "00-00-00-00";
        /** Soil layers 1..5 for 0x13 (percent / degrees, sent x10). */
        public final double[] layerHumidityLeft = new double[5];
        public final double[] layerTemperatureLeft = new double[5];
        public final double[] layerHumidityRight = new double[5];
        public final double[] layerTemperatureRight = new double[5];
        public volatile int humitureStatus;
        /** Number of 0x92 commands applied to this valve. */
        public volatile int controlCount;

        Valve(String mac, String connectNo) {
            this.mac = mac;
            this.connectNo = connectNo;
        }

        public boolean isOpen() {
            if (controlType == 2) return range >= 1 && range <= 3;
            return angle % 360 != 0;
        }

        /** Sets the surface readings and every soil layer to these values. */
        public Valve setHumiture(int humidity, int temperature) {
            humidityLeft = humidityRight = humidity;
            temperatureLeft = temperatureRight = temperature;
            for (int i = 0; i < 5; i++) {
                layerHumidityLeft[i] = layerHumidityRight[i] = humidity;
                layerTemperatureLeft[i] = layerTemperatureRight[i] = temperature;
            }
            return this;
        }
    }

    /** A decoded frame (unescaped). */
    public static class Frame {
        public int id;
        public String station;
        public int msgNo;
        public byte[] body;
        /** Body length declared in PROPS (may exceed body.length for a short frame). */
        public int declaredLength;
    }

    private final Map<String, Station> stations = new ConcurrentHashMap<>();
    private final Map<String, Valve> valvesByMac = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private int serial;
    private ServerSocket server;
    private volatile boolean verbose = Boolean.getBoolean("dgmis.device.verbose");

    // ------------------------------------------------------------------ setup and state

    /** Registers a station; an existing one keeps its valves and gets the new version. */
    public Station addStation(String connectNo, int versionCode) {
        String key = normCode(connectNo, 3);
        Station st = stations.get(key);
        if (st == null) {
            st = new Station(key, versionCode);
            stations.put(key, st);
        } else {
            st.versionCode = versionCode;
        }
        return st;
    }

    /** Registers a valve under a station (the station is added with version 1 when unknown). */
    public Valve addValve(String stationConnectNo, String valveMac) {
        String key = normCode(stationConnectNo, 3);
        Station st = stations.get(key);
        if (st == null) st = addStation(key, 1);
        String mac = normCode(valveMac, 4);
        Valve v = new Valve(mac, key);
        v.setHumiture(40, 20);
        st.valves.put(mac, v);
        valvesByMac.put(mac, v);
        return v;
    }

    public Valve addValve(String stationConnectNo, String valveMac, int angle, int batteryPercent, int humidity, int temperature) {
        Valve v = addValve(stationConnectNo, valveMac);
        v.angle = angle % 360;
        v.batteryPercent = batteryPercent;
        v.setHumiture(humidity, temperature);
        return v;
    }

    public Station station(String connectNo) {
        return stations.get(normCode(connectNo, 3));
    }

    public Valve valve(String mac) {
        return valvesByMac.get(normCode(mac, 4));
    }

    public boolean isOpen(String mac) {
        return valve(mac).isOpen();
    }

    public int angle(String mac) {
        return valve(mac).angle;
    }

    public void setStationOnline(String connectNo, boolean online) {
        station(connectNo).online = online;
    }

    /** Every request received, in order, for tests: frames as unescaped hex without flags, JSON as given. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // ------------------------------------------------------------------ pure request -> replies

    /**
     * Answers one request frame (7E..7E, escaped as on the wire; the flags may be omitted) with the reply
     * frames (escaped, with flags), in sending order. Unknown or unparsable frames give an empty list.
     */
    public List<byte[]> handle(byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        Frame f;
        try {
            f = parse(frame);
        } catch (RuntimeException e) {
            log("drop " + hex(frame) + ": " + e.getMessage());
            return out;
        }
        received.add(hex(unframe(frame)));
        log("recv " + describe(f));
        Station st = stations.get(f.station);
        int req = f.id & 0xFF;
        if (req == 0x02) {
            int result = st != null && st.online ? 0 : 1;
            out.add(build(0xD2, f.station, new byte[]{(byte) f.msgNo, 0x02, (byte) result}));
            return out;
        }
        if (st == null || !st.online) return out;
        switch (req) {
            case 0x91:
                for (String mac : refreshMacs(st, f)) out.add(valveReply(0x11, st, mac, f));
                break;
            case 0x92:
                for (String mac : control(st, f)) out.add(valveReply(0x12, st, mac, f));
                break;
            case 0x93:
                if (f.body.length >= 4) out.add(humitureReply(st, f));
                break;
            case 0xA1:
                out.add(batteryReply(st, f));
                break;
            case 0x83:
                out.add(universal(st, f, storeSettings(st, f) ? 0 : 2));
                break;
            case 0x84:
                out.add(querySettingsReply(st, f));
                break;
            case 0x85: case 0x86: case 0x87: case 0x88: case 0x96:
                out.add(universal(st, f, 0));
                break;
            default:
                break;
        }
        return out;
    }

    /**
     * JSON path (FDataTypeID 2): answers one request envelope as the app builds it
     * ({"StationUniqueCode","Cmd_RequestMessageID","Cmd_RequestMessageNo","CmdBodyValue":{..}}) with reply
     * envelopes in the app's JSON form: 0x91 and 0x92 answered with 0x11/0x12 ("Node"), 0xA1 with 0x21
     * ({"BatteryValue","SignalValue","FBatteryVoltage"}). 0x93 in JSON names no valve and gets no answer.
     */
    public List<String> handleJson(String json) {
        List<String> out = new ArrayList<>();
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            log("drop json " + json);
            return out;
        }
        received.add(json);
        String code = normCode(o.get("StationUniqueCode").getAsString(), 3);
        int id = o.get("Cmd_RequestMessageID").getAsInt() & 0xFF;
        int no = o.has("Cmd_RequestMessageNo") ? o.get("Cmd_RequestMessageNo").getAsInt() & 0xFF : 0;
        JsonObject body = o.has("CmdBodyValue") && o.get("CmdBodyValue").isJsonObject()
                ? o.getAsJsonObject("CmdBodyValue") : new JsonObject();
        Station st = stations.get(code);
        if (st == null || !st.online) return out;
        List<String> macs = new ArrayList<>();
        if (body.has("NodeList")) {
            for (JsonElement e : body.getAsJsonArray("NodeList")) {
                macs.add(normCode(e.getAsJsonObject().get("FValveUniqueCode").getAsString(), 4));
            }
        }
        int replyId;
        if (id == 0xA1) {
            JsonObject battery = new JsonObject();
            battery.addProperty("BatteryValue", st.batteryPercent);
            battery.addProperty("SignalValue", st.signal);
            battery.addProperty("FBatteryVoltage", st.batteryVoltage);
            out.add(envelope(code, 0x21, id, no, battery).toString());
            return out;
        } else if (id == 0x91) {
            replyId = 0x11;
        } else if (id == 0x92) {
            replyId = 0x12;
            int a = body.has("ValveAngle") ? body.get("ValveAngle").getAsInt() : 0;
            for (String mac : macs) {
                Valve v = st.valves.get(mac);
                if (v != null) applyAngle(v, a);
            }
        } else {
            return out;
        }
        for (String mac : macs) {
            Valve v = st.valves.get(mac);
            JsonObject node = new JsonObject();
            node.addProperty("FDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            node.addProperty("FValveUniqueCode", mac);
            node.addProperty("FSignalStrengthByte", v == null ? 0 : v.signal);
            node.addProperty("FErrorCode", v == null ? ERR_NO_NODE : v.errorCode);
            node.addProperty("FBatteryStatusByte", v == null ? 0 : v.batteryPercent);
            node.addProperty("FIsCharging", v != null && v.charging);
            node.addProperty("FBatteryTemperature", v == null ? 0 : v.batteryTemperature);
            node.addProperty("FValveAngle", v == null ? 0 : v.angle);
            node.addProperty("FLeftPressure", v == null ? 0 : v.pressureLeft);
            node.addProperty("FRightPressure", v == null ? 0 : v.pressureRight);
            node.addProperty("FLeftTemperature", v == null ? 0 : v.temperatureLeft);
            node.addProperty("FLeftHumidity", v == null ? 0 : v.humidityLeft);
            node.addProperty("FRightTemperature", v == null ? 0 : v.temperatureRight);
            node.addProperty("FRightHumidity", v == null ? 0 : v.humidityRight);
            JsonObject bodyOut = new JsonObject();
            bodyOut.add("Node", node);
            out.add(envelope(code, replyId, id, no, bodyOut).toString());
        }
        return out;
    }

    private static JsonObject envelope(String code, int replyId, int id, int no, JsonObject body) {
        JsonObject env = new JsonObject();
        env.addProperty("StationUniqueCode", code);
        env.addProperty("Cmd_RequestMessageID", replyId);
        env.addProperty("Cmd_ResponseMessageID", id);
        env.addProperty("Cmd_RequestMessageNo", no);
        env.addProperty("Cmd_ResponseMessageNo", no);
        env.addProperty("Cmd_TraceIdentifier", traceId());
        env.add("CmdBodyValue", body);
        return env;
    }

    // ------------------------------------------------------------------ request handling

    private List<String> refreshMacs(Station st, Frame f) {
        byte[] b = f.body;
        List<String> macs = new ArrayList<>();
        if (b.length < 1) return macs;
        int count = b[0] & 0xFF;
        // the app builds 0x91 with the valve's version: 1 + 4n bytes, or 6 + 4n with version 6's
        // control mode and bridge valve
        int i = b.length - 6 - 4 * count >= 0 && (b.length - 1) % 4 != 0 ? 6 : 1;
        for (int k = 0; k < count && i + 4 <= b.length; k++, i += 4) macs.add(macAt(b, i));
        return macs;
    }

    /** Applies a 0x92 body (layout by station version) and returns the valve codes it names. */
    private List<String> control(Station st, Frame f) {
        byte[] b = f.body;
        List<String> macs = new ArrayList<>();
        int ctrlType = 1, range = 0, hi, lo, warn = -1, count, i, mode = -1;
        String bridge = null;
        switch (st.versionCode) {
            case 1:
                if (b.length < 3) return macs;
                hi = b[0] & 0xFF; lo = b[1] & 0xFF; count = b[2] & 0xFF; i = 3;
                break;
            case 2:
                // angle(2) direction/seconds(1) count MACs; a zero angle with direction/seconds is a fine tune
                if (b.length < 4) return macs;
                hi = b[0] & 0xFF; lo = b[1] & 0xFF; count = b[3] & 0xFF; i = 4;
                break;
            case 3:
                if (b.length < 5) return macs;
                ctrlType = b[0] & 0xFF; range = b[1] & 0xFF; hi = b[2] & 0xFF; lo = b[3] & 0xFF;
                count = b[4] & 0xFF; i = 5;
                break;
            case 4:
            case 5:
            case 6:
                if (b.length < 6) return macs;
                ctrlType = b[0] & 0xFF; range = b[1] & 0xFF; hi = b[2] & 0xFF; lo = b[3] & 0xFF;
                warn = b[4] & 0xFF; count = b[5] & 0xFF; i = 6;
                if (st.versionCode == 6) {
                    if (b.length < 11) return macs;
                    mode = b[6] & 0xFF;
                    bridge = macAt(b, 7);
                    i = 11;
                }
                break;
            default:
                // unknown versions: nothing to apply
                log("0x92 for version " + st.versionCode + " has no readable body");
                return macs;
        }
        for (int k = 0; k < count && i + 4 <= b.length; k++, i += 4) macs.add(macAt(b, i));
        for (String mac : macs) {
            Valve v = st.valves.get(mac);
            if (v == null) continue;
            v.controlCount++;
            if (warn >= 0) v.pressureWarning = warn;
            if (mode >= 0) {
                v.controlMode = mode;
                v.bridgeValve = bridge;
            }
            switch (ctrlType) {
                case 2: // fine tune: [range][direction<<7 | seconds]
                    v.controlType = 2;
                    v.range = hi;
                    v.angle = ((hi - 1) & 3) * 90;
                    break;
                case 3: // automatic pressure: [opening direction][target pressure]
                    v.controlType = 1;
                    v.range = 0;
                    v.angle = hi == 1 ? 180 : 90;
                    v.pressureLeft = lo;
                    break;
                default:
                    applyAngle(v, (hi << 8) | lo);
                    break;
            }
        }
        return macs;
    }

    private static void applyAngle(Valve v, int angle) {
        v.controlType = 1;
        v.range = 0;
        v.angle = ((angle % 360) + 360) % 360;
    }

    private byte[] valveReply(int replyId, Station st, String mac, Frame req) {
        Valve v = st.valves.get(mac);
        if (v == null) {
            v = new Valve(mac, st.connectNo);
            v.signal = 0;
            v.batteryPercent = 0;
            v.batteryTemperature = 0;
            v.temperatureLeft = v.temperatureRight = v.humidityLeft = v.humidityRight = 0;
            v.errorCode = ERR_NO_NODE;
        }
        int ver = st.versionCode;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(req.msgNo);
        b.write(req.id);
        writeBytes(b, bcdNow());
        b.write(v.signal);
        writeBytes(b, codeBytes(mac, 4));
        boolean fine = v.controlType == 2 && ver >= 3;
        int angleHi = fine ? 0xFF : (v.angle >> 8) & 0xFF;
        int angleLo = fine ? (v.range & 0xFF) : v.angle & 0xFF;
        if (ver >= 5) {
            b.write(0);
            b.write(angleHi);
            b.write(angleLo);
            word(b, v.errorCode);
            b.write(v.charging ? 1 : 0);
            b.write(0);
            word(b, (int) Math.round((9.5 + 0.03 * v.batteryPercent) / 4.33 * 1000));
            word(b, (int) Math.round(ntcVolts(v.batteryTemperature) * 1000));
            word(b, (int) Math.round((0.5 + v.pressureLeft / 75.0) * 1000));
            word(b, (int) Math.round((0.5 + v.pressureRight / 75.0) * 1000));
            word(b, (int) Math.round(((v.temperatureLeft + 40) * 1.6 / 100 + 0.4) * 1000));
            word(b, (int) Math.round((v.humidityLeft * 1.6 / 100 + 0.4) * 1000));
        } else {
            word(b, v.errorCode);
            b.write((v.charging ? 0x80 : 0) | (v.batteryPercent & 0x7F));
            b.write(v.batteryTemperature);
            b.write(angleHi);
            b.write(angleLo);
            if (ver == 4) b.write(v.controlType);
            word(b, v.pressureLeft);
            word(b, v.pressureRight);
            b.write(v.temperatureLeft);
            b.write(v.humidityLeft);
            b.write(v.temperatureRight);
            b.write(v.humidityRight);
        }
        return build(replyId, st.connectNo, b.toByteArray());
    }

    /** Voltage of the valve's battery NTC divider for a temperature (inverse of the app's conversion). */
    private static double ntcVolts(double celsius) {
        double rt = Math.exp(3380 * (1 / (celsius + 273.15) - 1 / 298.15));
        return 3.3 * rt / (1 + rt);
    }

    private byte[] humitureReply(Station st, Frame f) {
        String mac = macAt(f.body, 0);
        Valve v = st.valves.get(mac);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(f.msgNo);
        b.write(f.id);
        writeBytes(b, codeBytes(mac, 4));
        b.write(v == null ? 1 : v.humitureStatus);
        for (int side = 0; side < 2; side++) {
            for (int layer = 0; layer < 5; layer++) {
                double h = v == null ? 0 : (side == 0 ? v.layerHumidityLeft : v.layerHumidityRight)[layer];
                double t = v == null ? 0 : (side == 0 ? v.layerTemperatureLeft : v.layerTemperatureRight)[layer];
                word(b, (int) Math.round(h * 10));
                word(b, (int) Math.round(t * 10));
            }
        }
        b.write(0);
        b.write(0);
        b.write(0);
        return build(0x13, st.connectNo, b.toByteArray());
    }

    private byte[] batteryReply(Station st, Frame f) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(f.msgNo);
        b.write(f.id);
        int adc = (int) Math.round(st.batteryVoltage / (st.voltageFactor == 0 ? 1 : st.voltageFactor) * 1000);
        if (st.versionCode >= 5) {
            b.write(f.body.length > 0 ? f.body[0] : 2); // main command
        } else {
            b.write(st.batteryPercent);
        }
        b.write(st.signal);
        word(b, adc);
        return build(0x21, st.connectNo, b.toByteArray());
    }

    private boolean storeSettings(Station st, Frame f) {
        byte[] b = f.body;
        if (b.length < 1) return false;
        int count = b[0] & 0xFF, i = 1;
        for (int k = 0; k < count; k++) {
            if (i + 2 > b.length) return false;
            int id = b[i] & 0xFF, len = b[i + 1] & 0xFF;
            i += 2;
            if (i + len > b.length) return false;
            byte[] val = new byte[len];
            System.arraycopy(b, i, val, 0, len);
            st.settings.put(id, val);
            i += len;
        }
        return true;
    }

    private byte[] querySettingsReply(Station st, Frame f) {
        byte[] b = f.body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(f.msgNo);
        out.write(f.id);
        List<Integer> ids = new ArrayList<>();
        int count = b.length > 0 ? b[0] & 0xFF : 0;
        for (int k = 0; k < count && 1 + k < b.length; k++) ids.add(b[1 + k] & 0xFF);
        out.write(ids.size());
        for (int id : ids) {
            byte[] val = st.settings.get(id);
            if (val == null) val = new byte[2];
            out.write(id);
            out.write(val.length);
            writeBytes(out, val);
        }
        return build(0x04, st.connectNo, out.toByteArray());
    }

    private byte[] universal(Station st, Frame f, int result) {
        return build(0x01, st.connectNo, new byte[]{(byte) f.msgNo, (byte) f.id, (byte) result});
    }

    // ------------------------------------------------------------------ framing

    /** Builds an escaped frame with flags; the message number is the gateway's own serial. */
    public synchronized byte[] build(int id, String station, byte[] body) {
        serial = (serial + 1) & 0xFF;
        return buildFrame(id, station, serial, body);
    }

    public static byte[] buildFrame(int id, String station, int msgNo, byte[] body) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        raw.write(id);
        raw.write((body.length >> 8) & 0x03);
        raw.write(body.length & 0xFF);
        writeBytes(raw, codeBytes(station, 3));
        raw.write(msgNo);
        writeBytes(raw, body);
        byte[] r = raw.toByteArray();
        int xor = 0;
        for (byte x : r) xor ^= x;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7E);
        for (int i = 0; i <= r.length; i++) {
            int x = i < r.length ? r[i] & 0xFF : xor & 0xFF;
            if (x == 0x7D) {
                out.write(0x7D);
                out.write(0x01);
            } else if (x == 0x7E) {
                out.write(0x7D);
                out.write(0x02);
            } else {
                out.write(x);
            }
        }
        out.write(0x7E);
        return out.toByteArray();
    }

    /** Removes the flags and the escaping. */
    public static byte[] unframe(byte[] frame) {
        int from = 0, to = frame.length;
        if (to > 0 && (frame[0] & 0xFF) == 0x7E) from++;
        if (to > from && (frame[to - 1] & 0xFF) == 0x7E) to--;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to; i++) {
            int x = frame[i] & 0xFF;
            if (x == 0x7D && i + 1 < to && (frame[i + 1] == 0x01 || frame[i + 1] == 0x02)) {
                out.write(frame[i + 1] == 0x01 ? 0x7D : 0x7E);
                i++;
            } else {
                out.write(x);
            }
        }
        return out.toByteArray();
    }

    /** Decodes a frame (escaped, flags optional). The check byte is not verified, as in the app. */
    public static Frame parse(byte[] frame) {
        byte[] r = unframe(frame);
        if (r.length < 8) throw new IllegalArgumentException("frame too short: " + r.length);
        Frame f = new Frame();
        f.id = r[0] & 0xFF;
        f.declaredLength = ((r[1] & 0xFF) << 8 | (r[2] & 0xFF)) & 0x3FF;
        f.station = String.format("%02X-%02X-%02X", r[3] & 0xFF, r[4] & 0xFF, r[5] & 0xFF);
        f.msgNo = r[6] & 0xFF;
        int avail = r.length - 8;
        f.body = new byte[Math.min(avail, f.declaredLength)];
        System.arraycopy(r, 7, f.body, 0, f.body.length);
        return f;
    }

    // ------------------------------------------------------------------ TCP server

    /** Starts listening on 127.0.0.1:port (0 = a free port). */
    public synchronized StationGateway start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(this::acceptLoop, "station-gateway-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int getPort() {
        return server == null ? -1 : server.getLocalPort();
    }

    /** Number of currently open client connections. */
    public int connectionCount() {
        return conns.size();
    }

    /** Sends a frame to every client that has talked about this station; returns how many got it. */
    public int push(String connectNo, byte[] frame) {
        String key = normCode(connectNo, 3);
        int n = 0;
        for (Conn c : conns) {
            if (c.stations.contains(key) && c.send(frame)) n++;
        }
        return n;
    }

    @Override
    public void close() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
        conns.clear();
    }

    /** Closes only the listening socket: new clients are refused, open connections stay; start(port) listens again. */
    public void stopListening() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s);
                conns.add(c);
                log("client " + s.getRemoteSocketAddress());
                Thread t = new Thread(c::readLoop, "station-gateway-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Conn {
        final Socket socket;
        final Set<String> stations = ConcurrentHashMap.newKeySet();
        OutputStream out;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buf.write(chunk, 0, n);
                    byte[] all = buf.toByteArray();
                    int start = -1, consumed = 0;
                    for (int i = 0; i < all.length; i++) {
                        if ((all[i] & 0xFF) != 0x7E) continue;
                        if (start < 0 || i == start + 1) {
                            start = i; // opening flag (two adjacent flags: the second opens)
                            continue;
                        }
                        byte[] frame = new byte[i - start + 1];
                        System.arraycopy(all, start, frame, 0, frame.length);
                        onFrame(frame);
                        consumed = i + 1;
                        start = -1;
                    }
                    if (start < 0) consumed = all.length; // bytes outside any frame are dropped
                    else consumed = start;
                    buf.reset();
                    buf.write(all, consumed, all.length - consumed);
                }
            } catch (IOException ignored) {
            } finally {
                close();
                conns.remove(this);
            }
        }

        void onFrame(byte[] frame) {
            try {
                stations.add(parse(frame).station);
            } catch (RuntimeException ignored) {
            }
            for (byte[] reply : handle(frame)) {
                log("send " + hex(reply));
                send(reply);
            }
        }

        boolean send(byte[] frame) {
            synchronized (this) {
                try {
                    out.write(frame);
                    out.flush();
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** "0a-1b-2c" / "0A 1B 2C" / "0A1B2C" -> "0A-1B-2C" (n bytes). */
    static String normCode(String code, int n) {
        String h = code.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
        if (h.length() != n * 2) throw new IllegalArgumentException("expected " + n + " hex bytes: " + code);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append('-');
            sb.append(h, i * 2, i * 2 + 2);
        }
        return sb.toString();
    }

    static byte[] codeBytes(String code, int n) {
        String h = normCode(code, n).replace("-", "");
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
        return b;
    }

    private static String macAt(byte[] b, int i) {
        return String.format("%02X-%02X-%02X-%02X", b[i] & 0xFF, b[i + 1] & 0xFF, b[i + 2] & 0xFF, b[i + 3] & 0xFF);
    }

    private static byte[] bcdNow() {
        Calendar c = Calendar.getInstance();
        int[] v = {c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) b[i] = (byte) ((v[i] / 10) << 4 | (v[i] % 10));
        return b;
    }

    private static void word(ByteArrayOutputStream b, int v) {
        b.write((v >> 8) & 0xFF);
        b.write(v & 0xFF);
    }

    private static void writeBytes(ByteArrayOutputStream b, byte[] x) {
        b.write(x, 0, x.length);
    }

    private static String traceId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random r = new Random();
        StringBuilder sb = new StringBuilder(new SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.US).format(new Date()));
        for (int i = 0; i < 10; i++) sb.append(chars.charAt(r.nextInt(chars.length())));
        return sb.toString();
    }

    /** Upper-case, space separated, as the app writes frames. */
    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    /** "7E 02 00 01 .." (spaces optional) -> bytes. */
    public static byte[] unhex(String s) {
        String h = s.replaceAll("[^0-9A-Fa-f]", "");
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
        return b;
    }

    private static String describe(Frame f) {
        return String.format("id %02X station %s no %02X body %s", f.id, f.station, f.msgNo, hex(f.body));
    }

    private void log(String s) {
        if (verbose) System.out.println("[gateway] " + s);
    }
}
