/*
 * Answers a provider request with the screen density in dpi as a decimal string, read from the
 * application Context's display metrics. The value is stored in CounterHolder.count, so a missing
 * Context or a failed read returns the last stored value.
 */
package app.device;

import app.feed.AppContextHolder;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityProvider extends Providers.Provider {

    @Override
    public final Object execute(int opId, long uid, String action, Object extra){
        Context context = AppContextHolder.instance.context;
        if(context != null) {
            try {
                new DisplayMetrics();
                Resources resources = context.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                CounterHolder.count = displayMetrics.densityDpi;
            } catch (Throwable th) {
            }
        }
        return CounterHolder.count+"";
    }
}
