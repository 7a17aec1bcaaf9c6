// Stand-in for the Tencent navigation SDK native engine (com.tencent.map.navigation.guidance.data): drive-record upload settings passed to the native engine.
package com.tencent.map.navigation.guidance.data;

public class RGRefluxBaseInfo {
}
