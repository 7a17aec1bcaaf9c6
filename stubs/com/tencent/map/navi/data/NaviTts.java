// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a spoken guidance line.
package com.tencent.map.navi.data;

public class NaviTts {
    private final String text;

    public NaviTts(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
