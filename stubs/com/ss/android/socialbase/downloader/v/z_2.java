// Stand-in for the ad SDK's thread factory: numbered threads under the given name.
package com.ss.android.socialbase.downloader.v;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class z_2 implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public z_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}
