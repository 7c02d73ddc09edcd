package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/** App icon badge on the HTC Sense launcher, set through its notification and shortcut broadcasts. */
public final class LauncherBadgeProvider3 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent notification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        notification.putExtra("com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString());
        notification.putExtra("com.htc.launcher.extra.COUNT", badgeCount);
        context.sendBroadcast(notification);
        Intent shortcut = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
        shortcut.putExtra("packagename", componentName.getPackageName());
        shortcut.putExtra("count", badgeCount);
        context.sendBroadcast(shortcut);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.htc.launcher");
    }
}
