/*
 * Stand-in for xUtils' DbUtils, written from its callers in the older version: one SQLite
 * database of the app, a table per entity class named after it, a column per field; the field
 * named id (any case) is the key. save() inserts a row, findAll() reads every row back into new
 * objects, update() writes the named columns of the row with the object's id.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {
    private final SQLiteDatabase db;
    private final Set<String> tables = new HashSet<String>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    public void save(Object entity) throws DbException {
        try {
            db.insertOrThrow(table(entity.getClass()), null, values(entity, null));
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Gives an empty list when there are no rows, as the table is made on first use; xUtils gives
     * null where the table does not exist.
     */
    public <T> List<T> findAll(Class<T> type) throws DbException {
        List<T> rows = new ArrayList<T>();
        try {
            Cursor cursor = db.query(table(type), null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : fields(type)) {
                    // Every column is set as a string here; xUtils converts each column to its
                    // field's type.
                    field.set(row, cursor.getString(cursor.getColumnIndex(field.getName())));
                }
                rows.add(row);
            }
            cursor.close();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return rows;
    }

    public void update(Object entity, String... columns) throws DbException {
        try {
            Field id = null;
            for (Field field : fields(entity.getClass())) {
                if (isId(field)) {
                    id = field;
                }
            }
            db.update(table(entity.getClass()), values(entity, columns), id.getName() + "=?",
                    new String[]{String.valueOf(id.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** The entity's table, made on first use: text columns, the id field the key. */
    private String table(Class<?> type) {
        String name = type.getName().replace('.', '_').replace('$', '_');
        if (tables.add(name)) {
            StringBuilder columns = new StringBuilder();
            for (Field field : fields(type)) {
                columns.append(columns.length() == 0 ? "" : ", ").append(field.getName())
                        .append(isId(field) ? " TEXT PRIMARY KEY" : " TEXT");
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
        }
        return name;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    private static ContentValues values(Object entity, String[] columns) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            if (columns == null || Arrays.asList(columns).contains(field.getName())) {
                Object value = field.get(entity);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        }
        return values;
    }

    /** The instance fields of the entity's own class, each of them a String. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
