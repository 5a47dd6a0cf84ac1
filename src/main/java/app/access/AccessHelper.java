package app.access;

import java.lang.reflect.AccessibleObject;

/**
 * Opens reflective members for use; one shared instance.
 */
public final class AccessHelper {
    public static final AccessHelper instance = new AccessHelper();

    public void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
