// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.FlowCursor): a Cursor that
// reads a column by name, giving a default when the column is absent or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = present(columnName);
        return index != -1 ? getString(index) : defValue;
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index != -1 ? getInt(index) : 0;
    }

    public long getLongOrDefault(String columnName) {
        int index = present(columnName);
        return index != -1 ? getLong(index) : 0L;
    }

    public double getDoubleOrDefault(String columnName) {
        int index = present(columnName);
        return index != -1 ? getDouble(index) : 0d;
    }

    public float getFloatOrDefault(String columnName) {
        int index = present(columnName);
        return index != -1 ? getFloat(index) : 0f;
    }
}
