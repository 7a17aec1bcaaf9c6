// Stand-in for LitePal (org.litepal.LitePal): the static entry of the LitePal ORM over Android's
// SQLite (see LitePalDb for the mapping). Conditions are a WHERE clause with "?" followed by its values.
package org.litepal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        LitePalDb.initialize(context);
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return (int) LitePalDb.count(modelClass, null, null);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return LitePalDb.count(modelClass, clause(conditions), args(conditions)) > 0;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = LitePalDb.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return new FluentQuery().find(modelClass);
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return LitePalDb.query(modelClass, where.append(')').toString(), args, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDb.delete(modelClass, clause(conditions), args(conditions));
    }
}
