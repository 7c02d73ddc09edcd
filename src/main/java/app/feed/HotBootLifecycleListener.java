package app.feed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Marks a hot boot: when an activity is created while none is alive and the earlier boot has
 * finished, the boot state becomes HOT_BOOT_BEGIN, for Lego.dispatchBootTasks to end.
 */
public final class HotBootLifecycleListener extends ActivityLifecycleAdapter {
    private int aliveCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (aliveCount++ == 0 && BootStateManager.isBootFinished()) {
            BootStateManager.bootState = BootState.HOT_BOOT_BEGIN$72bbac4d;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (aliveCount > 0) {
            aliveCount--;
        }
    }
}
