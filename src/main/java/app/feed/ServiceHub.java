package app.feed;

import android.content.pm.ApplicationInfo;

/**
 * The app's dynamic feature modules by name: getOptional hands out a module the app knows of, and
 * isInstalled tells whether its split is on the device.
 */
public final class ServiceHub {
    /** One dynamic feature module. */
    public static final class Module {
        public final String name;

        Module(String name) {
            this.name = name;
        }

        public boolean isInstalled() {
            ApplicationInfo info = AppContextHolder.application != null ? AppContextHolder.application.getApplicationInfo() : null;
            if (info == null || info.splitNames == null) {
                return false;
            }
            for (String split : info.splitNames) {
                if (name.equals(split)) {
                    return true;
                }
            }
            return false;
        }
    }

    private ServiceHub() {
    }

    /** Null for an empty name. */
    public static Module getOptional(String name) {
        return name == null || name.isEmpty() ? null : new Module(name);
    }
}
