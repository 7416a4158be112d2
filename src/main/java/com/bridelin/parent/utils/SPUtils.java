/*
 * Wraps one private preferences file: put picks the typed setter from the value's runtime type,
 * get picks the typed getter from the default's type, and saveObject/readObject store
 * Java-serialized objects as Base64 text. A key must be read with a default of the same type it
 * was written with, or SharedPreferences throws ClassCastException.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取：值按默认值的类型读写；对象序列化后以 Base64 文本保存。
 */
public class SPUtils {

    /**
     * Every method uses this one file name; changing it leaves existing saved values unread.
     */
    public static final String FILE_NAME = "yqzd_file";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Anything else, Double included, is stored as its text; a null object becomes the
            // string "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background; later reads in this process see the value at
        // once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Strings and any other default types end here; a Double default reads the key as a string
        // and returns text, not a number.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static String getToken(Context context) {
        // The String default makes get return the stored text or ""; a key stored under another
        // type throws ClassCastException.
        return get(context, "token", "").toString();
    }

    public static String getUserId(Context context) {
        return get(context, "userID", "").toString();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 保存可序列化的对象（字符串、HashMap 等）。
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object and everything it references must be Serializable, or writeObject throws
            // and nothing is saved.
            out.writeObject(object);
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读出 saveObject 保存的对象，没有或读不出时为 null。
     */
    public static Object readObject(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Reverses saveObject with a Base64 decode, then Java deserialization; plain text
            // written by put fails here and yields null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
