package app.feed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Honor launcher, set through its badge provider. */
public final class LauncherBadgeProvider10 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        LauncherBadgeProvider6.callBadgeProvider(context, componentName, badgeCount, "com.hihonor.android.launcher.settings");
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.hihonor.android.launcher");
    }
}
