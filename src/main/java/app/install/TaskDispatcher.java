package app.install;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs install-check work: on a CPU pool (made by its first user), on an IO pool, or later on the
 * main thread.
 */
public class TaskDispatcher {
    public volatile ExecutorService cpuExecutor;
    private ExecutorService ioExecutor;

    public void postDelayed(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** io: on the IO pool; else on the caller's thread. */
    public void execute(Runnable task, boolean io) {
        if (!io) {
            task.run();
            return;
        }
        synchronized (this) {
            if (ioExecutor == null) {
                ioExecutor = Executors.newCachedThreadPool(new com.ss.android.socialbase.downloader.v.z_2(
                        InstallCheckThreads.class.getName().concat("-IOThreadPool")));
            }
        }
        ioExecutor.execute(task);
    }
}
