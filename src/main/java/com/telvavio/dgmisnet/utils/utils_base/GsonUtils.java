/*
 * Converts between objects and JSON text with Gson. A shared instance, built once in the static
 * initializer, pretty-prints its output and uses DateTypeAdapter for Date fields. Most helpers use
 * that shared instance. fromJson, getInstanceByJson, jsonToList and jsonToArrayList instead parse
 * with a default Gson created per call.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Json工具类
 */
public class GsonUtils {
    private static Gson gson = null;

    static {
        // The field is always null when the class initializer runs, so this branch always executes
        // and the later gson != null checks always pass.
        if (gson == null) {
            gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    .create();
        }
    }

    private GsonUtils() {
    }

    /**
     * 将对象转换成json格式
     *
     * @param object
     * @return String
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            // The output is indented across several lines. A null object gives the text "null".
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }


    /**
     * 转成bean
     *
     * @param type
     * @param gsonString
     */
    public static <T> JsonRootBean<T> fromJson(String gsonString, Type type) {
        Gson mGson = new Gson();
        JsonRootBean<T> tBean = null;
        if (gson != null) {
            // This parses with the default Gson created above, not the shared one, so the Date
            // adapter is not applied here. The result is cast to JsonRootBean<T> without a check,
            // so type has to describe that wrapper.
            tBean = mGson.fromJson(gsonString, type);
        }
        return tBean;
    }

    /**
     * 转成bean
     *
     * @param cls
     * @param gsonString
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     *
     * @param gsonString
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // 用元素类型构造参数化类型，避免泛型擦除后元素被解析成Map
            Type type = TypeToken.getParameterized(ArrayList.class, cls).getType();
            list = gson.fromJson(gsonString, type);
        }
        return list;
    }

    /**
     * 转成list中有map的
     *
     * @param gsonString
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 转成map的
     *
     * @param gsonString
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * json转换为类
     */
    public static Object getInstanceByJson(Class<?> claz, String jsonString) {
        return new Gson().fromJson(jsonString, claz);
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] productArray = gson.fromJson(json, clazz);
        // Arrays.asList wraps the parsed array, so the returned list has a fixed size and add or
        // remove throw UnsupportedOperationException.
        return Arrays.asList(productArray);
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Parsing takes two passes: first each array element into a JsonObject, then each object
        // into clazz. Because the second pass uses the runtime class, elements get their real type
        // despite erasure. Every array element must be a JSON object.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

}
