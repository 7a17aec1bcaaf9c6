// Part of the LitePal stand-in (org.litepal): the Android SQLite database behind LitePal and the
// mapping of a model class to its table. The table is named after the class; every field of a
// supported type (String, the number types, boolean, char, Date) is a column, and the key is the
// integer column id (a field named id mirrors it). A table is created, and new fields added as
// columns, the first time a class is used. Values always go in as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalDb {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    private LitePalDb() {
    }

    static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The database named by assets/litepal.xml (dbname), "litepal" when there is none. */
    private static synchronized SQLiteDatabase database() {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
            String name = "litepal";
            // Only dbname is read from litepal.xml here, while real LitePal also uses the file's
            // version and mapping list to create tables at start and to upgrade them when the
            // version rises. A missing file gives the name litepal here instead of the error real
            // LitePal raises.
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    }
                }
            } catch (Exception ignored) {
                // no litepal.xml: default name
            }
            if (!name.endsWith(".db")) name += ".db";
            database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * byte and byte[] fields are skipped here, though real LitePal stores them, byte[] as a blob.
     */
    private static boolean supported(Class<?> t) {
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == float.class || t == Float.class
                || t == double.class || t == Double.class || t == boolean.class || t == Boolean.class
                || t == char.class || t == Character.class || t == Date.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return "integer";
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") || f.getName().equals("_id");
    }

    /** The column fields of a model class (the id field not among them), table made ready. */
    public static synchronized List<Field> columns(Class<?> type) {
        List<Field> list = columns.get(type);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !supported(f.getType()) || isId(f)) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        SQLiteDatabase db = database();
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (id integer primary key autoincrement");
        for (Field f : list) {
            create.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            Column column = f.getAnnotation(Column.class);
            // Only unique is applied here, while real LitePal also turns defaultValue into the
            // column's default.
            if (column != null && column.unique()) create.append(" unique");
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table(type) + " LIMIT 0", null)) {
            for (String name : cursor.getColumnNames()) existing.add(name.toLowerCase());
        }
        // Columns are only ever added here, so a removed field or a changed type leaves its column
        // as it was, whereas real LitePal drops or rebuilds such columns on a version upgrade.
        for (Field f : list) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table(type) + " ADD COLUMN " + f.getName() + ' ' + sqlType(f.getType()));
            }
        }
        columns.put(type, list);
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isId(f)
                        && (f.getType() == long.class || f.getType() == int.class || f.getType() == Long.class || f.getType() == Integer.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** Writes the row id into the model's id field, if it has one. */
    public static void setId(Object model, long id) {
        Field f = idField(model.getClass());
        if (f == null) return;
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
            else f.set(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model's fields as column values; onlyChanged leaves out fields at their type's default. */
    public static ContentValues values(Object model, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                if (onlyChanged && (v == null || v.equals(0) || v.equals(0L) || v.equals(0f) || v.equals(0d)
                        || v.equals(false) || v.equals((short) 0) || v.equals('\0'))) continue;
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Character) values.put(f.getName(), v.toString());
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static long insert(Class<?> type, ContentValues values) {
        columns(type);
        return database().insert(table(type), null, values);
    }

    public static int update(Class<?> type, ContentValues values, String where, String[] args) {
        columns(type);
        if (values.size() == 0) return 0;
        return database().update(table(type), values, where, args);
    }

    public static int delete(Class<?> type, String where, String[] args) {
        columns(type);
        return database().delete(table(type), where, args);
    }

    public static long count(Class<?> type, String where, String[] args) {
        columns(type);
        return DatabaseUtils.queryNumEntries(database(), table(type), where, args);
    }

    public static long[] ids(Class<?> type, String where, String[] args) {
        columns(type);
        try (Cursor cursor = database().query(table(type), new String[]{"id"}, where, args, null, null, "id")) {
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) ids[i] = cursor.getLong(0);
            return ids;
        }
    }

    /** Rows of the type's table as models (their base id and id field set). */
    public static <T> List<T> query(Class<T> type, String where, String[] args, String orderBy, String limit) {
        List<Field> fields = columns(type);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database().query(table(type), null, where, args, null, null,
                orderBy != null ? orderBy : "id", limit)) {
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i == -1 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, cursor.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
                    else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                    else if (t == char.class || t == Character.class) {
                        String s = cursor.getString(i);
                        if (!s.isEmpty()) f.set(model, s.charAt(0));
                    } else if (t == Date.class) f.set(model, new Date(cursor.getLong(i)));
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                ((LitePalSupport) model).assignBaseObjId(id);
                setId(model, id);
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName(), e);
        }
        return list;
    }
}
