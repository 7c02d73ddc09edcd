/*
 * Shared Callable that checks whether the package is installed and logs flag 1 or 0, returning
 * Unit either way.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;

public final class WhatsAppInstallChecker<V> implements Callable {

    public static final WhatsAppInstallChecker INSTANCE = new WhatsAppInstallChecker<>();

    @Override
    public final Object call() throws JSONException {
        try {
            // getPackageInfo throws when the package is missing, so the empty catch falls through
            // to the flag-0 path.
            if (AppEnvironmentHolder.application.getPackageManager().getPackageInfo("com.whatsapp", 0) != null) {
                WhatsAppHelper.trackWhatsAppFlag(1);
                return Unit.INSTANCE;
            }
        } catch (Exception e) {
        }
        // This is reached both on a missing package and on any other exception from the lookup.
        WhatsAppHelper.trackWhatsAppFlag(0);
        return Unit.INSTANCE;
    }
}
