// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLite): start of a query.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }
}
