// Stand-in for the Tencent navigation SDK guidance data (com.tencent.map.navigation.guidance.data): the lanes ahead, one character per lane for
// arrow, flag and property.
package com.tencent.map.navigation.guidance.data;

public class LaneInfo {
    public String arrow;
    public String flag;
    public String property;
}
