package app.market;

/**
 * Told of each app installed while the market install receiver is registered.
 */
public interface MarketInstallListener {
    void onAppInstalled(String packageName);
}
