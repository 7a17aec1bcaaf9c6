/*
 * Orders strings with "#" before every other value, and all other pairs by String.compareTo, which
 * compares UTF-16 code units.
 */
package com.caltevan.lib.util;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {

    public int compare(String o1, String o2) {
        if ("#".equals(o1) && "#".equals(o2)) {
            return 0;
        } else if ("#".equals(o2)) {
            return 1;
        } else if ("#".equals(o1)) {
            return -1;
        }
        return o1.compareTo(o2);
    }

}
