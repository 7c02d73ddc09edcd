/*
 * Process-wide lookup from permission name to its PermissionSpec. The static initializer fills the
 * map once, on first use of the class, by registering eleven specs through
 * PermissionRegisterAction.register; findPermission then serves reads by exact name. The map field
 * is declared above the static block, so it exists before registration runs.
 */
package app.feed;

import java.util.HashMap;

public final class PermissionRegistry {
    public static final HashMap<String, PermissionSpec> registry = new HashMap<>();

    public static PermissionSpec findPermission(String name) {
        // Returns null for any name that was never registered.
        return registry.get(name);
    }

    static {
        // If isAtLeastMarshmallow() is false at class initialization the map stays empty, so every
        // lookup returns null.
        if (AndroidVersion.isAtLeastMarshmallow()) {
            PermissionRegisterAction.register(new AcceptHandoverPermission());
            PermissionRegisterAction.register(new LocationPermission("android.permission.ACCESS_MEDIA_LOCATION"));
            PermissionRegisterAction.register(new LocationPermission("android.permission.ACCESS_BACKGROUND_LOCATION"));
            PermissionRegisterAction.register(new NotificationPolicyPermission());
            PermissionRegisterAction.register(new ActivityRecognitionPermission());
            PermissionRegisterAction.register(new AnswerPhoneCallsPermission());
            PermissionRegisterAction.register(new CallLogPermission());
            PermissionRegisterAction.register(new ReadPhoneNumbersPermission());
            PermissionRegisterAction.register(new InstallPackagesPermission());
            PermissionRegisterAction.register(new OverlayPermission());
            PermissionRegisterAction.register(new WriteSettingsPermission());
        }
    }
}
