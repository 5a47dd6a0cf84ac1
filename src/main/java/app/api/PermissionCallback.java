package app.api;

/**
 * Answer of a permission request: granted, or refused with the refused permission.
 */
public interface PermissionCallback {
    void onGranted();

    void onResult(String permission);
}
