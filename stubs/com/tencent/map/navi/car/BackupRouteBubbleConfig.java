// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): how the bubbles on backup routes look.
package com.tencent.map.navi.car;

public class BackupRouteBubbleConfig {
}
