// Stand-in for iFlytek MSC (com.iflytek.cloud.SynthesizerListener): told when speaking has finished.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onCompleted(String error);
}
