/*
 * Holds three permission name strings as public constants inside a nested class, so other code can
 * refer to them by field instead of repeating the literal text.
 */
package com.caltevan.driver;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.caltevan.driver.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.caltevan.driver.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.caltevan.driver.permission.MIPUSH_RECEIVE";
    }
}
