/*
 * Names each new thread from name plus a per-factory atomic counter, giving name-0, name-1 and so
 * on. Each thread sets the given Android thread priority when its run starts.
 */
package com.caltevan.driver.util.Log;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称编号、以指定优先级运行的线程工厂
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String mName;
    private final int mPriority;
    private final AtomicInteger mNumber = new AtomicInteger();

    public PriorityThreadFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(mName + '-' + mNumber.getAndIncrement()) {
            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it has to be called inside run
                // rather than in newThread.
                Process.setThreadPriority(mPriority);
                r.run();
            }
        };
    }
}
