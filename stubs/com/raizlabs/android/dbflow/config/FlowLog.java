// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowLog): logging of the database layer
// (the SQL it runs, at level V) through android.util.Log, from the chosen level up.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    private static final String TAG = "FlowLog";
    private static Level level = Level.E;

    public enum Level {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR), WTF(Log.ASSERT);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    public static void setMinimumLoggingLevel(Level minimumLoggingLevel) {
        level = minimumLoggingLevel;
    }

    public static void log(Level logLevel, String message) {
        if (logLevel.ordinal() >= level.ordinal()) {
            Log.println(logLevel.priority, TAG, message);
        }
    }
}
