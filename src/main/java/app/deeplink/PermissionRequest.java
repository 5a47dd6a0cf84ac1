package app.deeplink;

import app.api.PermissionCallback;

/**
 * A permission request waiting for the user's answer.
 */
public final class PermissionRequest {
    public PermissionCallback callback;
}
