// Stand-in for the TAF runtime (com.qq.sim): the wall clock read at 100 ms steps.
package com.qq.sim;

public enum Millis100TimeProvider {
    INSTANCE;

    public long currentTimeMillis() {
        return System.currentTimeMillis() / 100L * 100L;
    }
}
