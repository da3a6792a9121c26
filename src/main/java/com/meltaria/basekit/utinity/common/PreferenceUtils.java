/*
 * Reads, writes, removes and lists values in a named private SharedPreferences file. The typed
 * accessor is chosen from the runtime class of the value or default that is passed in. Every write
 * path creates an editor, makes one change and passes it to the nested committer. The committer
 * calls apply() through reflection when Editor exposes it and otherwise falls back to the
 * synchronous commit(). The reflective lookup runs once, when the nested class is first used.
 */
package com.meltaria.basekit.utinity.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceUtils {

    public static Object getPreference(Context context, String spFileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

        // The class of the default picks the getter. A null default, or a default of another type
        // such as Double, skips every branch and returns null. A stored value of a different type
        // than the getter expects makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String)
            return sp.getString(key, (String) defaultObject);
        else if (defaultObject instanceof Integer)
            return sp.getInt(key, (Integer) defaultObject);
        else if (defaultObject instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultObject);
        else if (defaultObject instanceof Float)
            return sp.getFloat(key, (Float) defaultObject);
        else if (defaultObject instanceof Long)
            return sp.getLong(key, (Long) defaultObject);

        return null;
    }

    public static void putPreference(Context context, String spFileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text, so reading it back needs a String
            // default. A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorCommitter.applyOrCommit(editor);
    }

    public static void clearPreferences(Context context, String spFileName) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();

        EditorCommitter.applyOrCommit(editor);
    }

    public static void removePreference(Context context, String spFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);

        EditorCommitter.applyOrCommit(editor);
    }

    public static boolean hasPreference(Context context, String spFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAllPreferences(Context context, String spFileName) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /** Uses Editor.apply() via reflection when available, otherwise falls back to commit(). */
    private static class EditorCommitter {
        /**
         * Resolved once at class initialization. A null value means Editor has no public apply(),
         * so every call goes straight to commit().
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        }

        /**
         * Reflection or invocation errors are swallowed so the change still reaches storage
         * through commit(). A successful apply() returns early so the edit is not written twice.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }
}
