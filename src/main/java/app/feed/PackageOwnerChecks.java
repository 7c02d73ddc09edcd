package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Hands out the package-owner check of the app; it is made on first use and kept. */
public final class PackageOwnerChecks {
    public static final PackageOwnerChecks INSTANCE = new PackageOwnerChecks();

    private Checker checker;

    private PackageOwnerChecks() {
    }

    public synchronized Checker load(Context context) {
        if (this.checker == null) {
            Context appContext = context.getApplicationContext();
            this.checker = new Checker(appContext != null ? appContext : context);
        }
        return this.checker;
    }

    /** Tells, through the PackageManager, which packages a uid runs as. */
    public static final class Checker {
        private final Context context;

        Checker(Context context) {
            this.context = context;
        }

        /** Whether packageName is one of the packages of uid. */
        public boolean isValid(int uid, String packageName) {
            PackageManager packageManager = this.context.getPackageManager();
            String[] packages = packageManager.getPackagesForUid(uid);
            if (packages != null) {
                for (String name : packages) {
                    if (name.equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
