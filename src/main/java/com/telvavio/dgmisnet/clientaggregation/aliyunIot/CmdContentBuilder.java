/*
 * Packs a command into a two-entry map keyed by KEY_HEX_CMD_Content and KEY_JSON_CMD_Content.
 * BuildHex and BuildJson both go through Build, which always writes both keys and puts an empty
 * string in the one not supplied, so both keys are always present.
 */
package com.telvavio.dgmisnet.clientaggregation.aliyunIot;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CmdContentBuilder {
    public static final String KEY_HEX_CMD_Content = "KEY_HEX_CMD_Content";
    public static final String KEY_JSON_CMD_Content = "KEY_JSON_CMD_Content";

    public static Map<String,String> BuildHex(String cmdcontent) {
        return CmdContentBuilder.Build(cmdcontent, "");
    }

    public static Map<String,String> BuildJson(String cmdcontent) {
        return CmdContentBuilder.Build("", cmdcontent);
    }

    public static Map<String,String> Build(String hexcontent, String jsoncontent) {
        // Logs only the hex part under the tag "tag", so a JSON-only build logs an empty value.
        Log.i("tag", "Build: " + hexcontent);
        Map<String,String> cmdMap = new HashMap<String,String>();
        cmdMap.put(KEY_HEX_CMD_Content, hexcontent);
        cmdMap.put(KEY_JSON_CMD_Content, jsoncontent);
        return cmdMap;
    }
}
