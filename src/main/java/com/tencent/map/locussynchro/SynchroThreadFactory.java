/*
 * Names each new thread with a shared counter, giving AsyncTask #1, #2 and so on; the
 * AtomicInteger keeps the numbers unique across concurrent calls.
 */
package com.tencent.map.locussynchro;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class SynchroThreadFactory implements ThreadFactory {

    final TencentLocusSynchro synchro;
    private final AtomicInteger threadNumber;

    SynchroThreadFactory(TencentLocusSynchro synchro) {
        this.synchro = synchro;
        threadNumber = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + threadNumber.getAndIncrement());
    }
}
