package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/** App icon badge on the ASUS launcher, set through the badge-count broadcast with its VIP count. */
public final class LauncherBadgeProvider5 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent intent = DefaultBadgeProvider.badgeIntent(componentName, badgeCount);
        intent.putExtra("badge_vip_count", 0);
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.asus.launcher");
    }
}
