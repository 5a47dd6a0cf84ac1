package app.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.deeplink.PermissionRequest;

/**
 * Permission requests waiting for an answer, by alert id.
 */
public final class PendingRequests {
    public static final Map<String, PermissionRequest> requests = new ConcurrentHashMap<>();
}
