package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** App icon badge on the LG launcher, set through the badge-count broadcast. */
public final class LauncherBadgeProvider9 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent intent = DefaultBadgeProvider.badgeIntent(componentName, badgeCount);
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Arrays.asList("com.lge.launcher", "com.lge.launcher2");
    }
}
