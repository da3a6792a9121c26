/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (see org/litepal/LitePal.java): save()
 * inserts the object as a row of its class's table, or updates its row once it has been saved.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    private transient long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName().toLowerCase());
                } else if (v instanceof Boolean) {
                    values.put(f.getName().toLowerCase(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    if (v instanceof Double || v instanceof Float) {
                        values.put(f.getName().toLowerCase(), ((Number) v).doubleValue());
                    } else {
                        values.put(f.getName().toLowerCase(), ((Number) v).longValue());
                    }
                } else {
                    values.put(f.getName().toLowerCase(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        SQLiteDatabase db = LitePal.getDatabase(getClass());
        String table = getClass().getSimpleName().toLowerCase();
        if (isSaved()) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = db.insert(table, null, values);
        return baseObjId > 0;
    }
}
