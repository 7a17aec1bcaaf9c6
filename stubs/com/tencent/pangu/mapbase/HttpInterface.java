// Stand-in for the Tencent navigation SDK native engine (com.tencent.pangu.mapbase): the HTTP service the native engine reports through.
package com.tencent.pangu.mapbase;

public interface HttpInterface {
}
