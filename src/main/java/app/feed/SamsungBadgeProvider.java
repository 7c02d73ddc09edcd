package app.feed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

/** App icon badge on Samsung launchers, which take the generic badge-count broadcast. */
public final class SamsungBadgeProvider implements BadgeLauncher {
    private final DefaultBadgeProvider broadcast = new DefaultBadgeProvider();

    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        broadcast.applyBadge(context, componentName, badgeCount);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    }
}
