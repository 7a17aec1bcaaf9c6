// Stand-in for the Tencent navigation SDK native engine (com.tencent.map.navigation.guidance.walk): receives the walking guidance events of the native engine.
package com.tencent.map.navigation.guidance.walk;

public interface WalkEventListener {
}
