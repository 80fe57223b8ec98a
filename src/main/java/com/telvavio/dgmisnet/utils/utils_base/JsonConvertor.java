/*
 * Lazily creates one shared wrapper around a single Gson instance and passes every JSON conversion
 * to it.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 单例封装。
 */
public class JsonConvertor {

    private static JsonConvertor instance;
    private final Gson gson = new Gson();

    private JsonConvertor() {
    }

    /**
     * synchronized stops two first callers from each creating an instance.
     */
    public static synchronized JsonConvertor getInstance() {
        if (instance == null) {
            instance = new JsonConvertor();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * This Type overload serves generic targets such as lists, which a Class cannot express.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
