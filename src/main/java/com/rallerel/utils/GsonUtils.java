/*
 * Converts between objects and JSON with one shared Gson instance, using org.json to pull out a
 * named field or array. Each method returns null rather than throwing when its input is null or
 * the parse fails, and logs the error. The list parsers also return null for an empty array. Input
 * that is not a String is first serialized to JSON, so an already-parsed map or bean can be
 * re-read as another type.
 */
package com.rallerel.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    private static Gson gson = new Gson();

    public static Gson gson() {
        return gson;
    }

    public static String parseToJson(Object data){
        String ret = null;
        if(data != null) {
            try {
                ret = gson.toJson(data);
            }catch (Exception e){
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    /**
     * A String value is taken as JSON text; any other value is round-tripped through JSON into
     * cls.
     */
    public static <T> T parseToObject(Object value, Class<T> cls) {
        T ret = null;
        if(value != null) {
            try {
                ret = gson.fromJson(getObjectStr(value), cls);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    /**
     * The value is serialized, then the key is read. For String.class the field's raw text is
     * returned. Only JSONException is caught, so a missing key yields null, while a Gson failure
     * on the field text propagates.
     */
    public static <T> T parseToObject(Object value, String key, Class<T> cls) {
        T ret = null;
        if(value != null) {
            try {
                JSONObject jsonObject = new JSONObject(gson.toJson(value));
                if (cls == String.class) {
                    ret = (T) jsonObject.getString(key);
                } else {
                    ret = gson.fromJson(jsonObject.getString(key), cls);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    public static <T> List<T> parseToList(Object value, Class<T> cls) {
        List<T> ret = null;
        if(value != null) {
            try {
                // Parses into generic objects first, then re-serializes each element and parses it
                // as cls.
                List<Object> all = gson.fromJson(getObjectStr(value), new TypeToken<List<Object>>() {}.getType());
                if (all != null && !all.isEmpty()) {
                    ret = new ArrayList<T>();
                    for (Object obj : all) {
                        ret.add(gson.<T>fromJson(getObjectStr(obj), cls));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Chosen over the Object overload when the argument's static type is String; getString gives
     * each element's JSON text.
     */
    public static <T> List<T> parseToList(String value, Class<T> cls) {
        List<T> ret = null;
        if(!TextUtils.isEmpty(value)) {
            try {
                JSONArray all = new JSONArray(value);
                if (all.length()>0) {
                    ret = new ArrayList<T>();
                    for (int i = 0; i < all.length(); i++) {
                        ret.add(gson.<T>fromJson(all.getString(i), cls));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    public static <T> List<T> parseToList(Object value, String key, Class<T> cls) {
        List<T> ret = null;
        if(value != null){
            try {
                JSONObject jsonObject = new JSONObject(gson.toJson(value));
                // A missing key, or a value that is not an array, throws JSONException and results
                // in null.
                JSONArray all = jsonObject.getJSONArray(key);
                if (all.length()>0) {
                    ret = new ArrayList<T>();
                    for (int i = 0; i < all.length(); i++) {
                        ret.add(gson.<T>fromJson(all.getString(i), cls));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Strings pass through unchanged as JSON text; everything else is serialized.
     */
    private static String getObjectStr(Object value){
        String str = "";
        if(value instanceof String)
            str = value.toString();
        else
            str = gson.toJson(value);
        return str;
    }
}
