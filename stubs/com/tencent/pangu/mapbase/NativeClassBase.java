// Stand-in for the Tencent navigation SDK native engine (com.tencent.pangu.mapbase): base of the classes backed by native code. No native engine is loaded here, so
// nothing is created on construction.
package com.tencent.pangu.mapbase;

public abstract class NativeClassBase {
    protected abstract void nativeNew();

    protected abstract void nativeDelete();
}
