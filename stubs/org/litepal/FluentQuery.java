/*
 * Stand-in for LitePal's org.litepal.FluentQuery (see LitePal.java): a query built by chained calls
 * and run by find(Class) against the class's table.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private String[] columns;
    private String[] conditions;
    private String orderBy;
    private String limit;
    private String offset;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit == null ? (offset == null ? null : offset + ",-1") : (offset == null ? limit : offset + "," + limit);
        // A select list without "id" is passed on as it stands, so such rows come back with no id
        // and stay unsaved, whereas LitePal adds the id column to any select list.
        String[] cols = columns == null || (columns.length == 1 && "*".equals(columns[0])) ? null : columns;
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass), cols,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, orderBy, limitClause)) {
            List<Field> fields = LitePal.columns(modelClass);
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(row, read(cursor, i, f.getType()));
                    }
                }
                int id = cursor.getColumnIndex("id");
                if (id >= 0 && row instanceof LitePalSupport) {
                    ((LitePalSupport) row).assignBaseObjId(cursor.getLong(id));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }
}
