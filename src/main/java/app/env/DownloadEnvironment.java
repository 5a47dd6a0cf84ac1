/*
 * Shared state for the download callbacks: a lazily made singleton holds the download callback and
 * a market install listener, and owns a package-added receiver that passes each installed package
 * name to that listener. registerReceiver must run before installs are seen; keepReceiverFor then
 * schedules the unregister on the main thread, and each later call pushes that deadline out.
 */
package app.env;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.deeplink.AdSdkContext;
import app.listener.DownloadCallback;
import app.market.MarketInstallListener;

/**
 * The download callbacks' shared state: the download callback and the market install receiver
 * with its listener.
 */
public final class DownloadEnvironment {
    private static DownloadEnvironment instance;
    public DownloadCallback downloadCallback;
    public MarketInstallListener marketInstallListener;
    /**
     * The context the receiver is registered on, or null when it is not registered; unregister
     * uses it so the same context that registered also unregisters.
     */
    private Context registeredOn;
    /** Where the receiver goes; the SDK's context when none was given. */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks can find and cancel the pending unregister.
     */
    private final Runnable unregister = this::unregister;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener is read at each broadcast, so one set after registering still hears
            // installs; a broadcast without data is ignored.
            if (marketInstallListener != null && intent.getData() != null) {
                marketInstallListener.onAppInstalled(intent.getData().getSchemeSpecificPart());
            }
        }
    };

    public DownloadEnvironment() {
        this(null);
    }

    public DownloadEnvironment(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized DownloadEnvironment getInstance() {
        if (instance == null) {
            instance = new DownloadEnvironment();
        }
        return instance;
    }

    /** Registers the package-added receiver anew. */
    public synchronized void registerReceiver() {
        // Dropping an earlier registration first keeps the receiver registered at most once.
        unregister();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registeredOn = context != null ? context : AdSdkContext.getContext();
        registeredOn.registerReceiver(receiver, filter);
    }

    /** Unregisters the receiver seconds from now, replacing an earlier countdown. */
    public void keepReceiverFor(int seconds) {
        handler.removeCallbacks(unregister);
        // The multiply is done in long, e.g. 30 seconds gives 30000 ms; called before
        // registerReceiver, the unregister later finds nothing to do.
        handler.postDelayed(unregister, seconds * 1000L);
    }

    private synchronized void unregister() {
        if (registeredOn != null) {
            registeredOn.unregisterReceiver(receiver);
            registeredOn = null;
        }
    }
}
