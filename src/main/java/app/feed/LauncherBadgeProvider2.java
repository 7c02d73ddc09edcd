package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Apex launcher, set through its counter broadcast. */
public final class LauncherBadgeProvider2 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent intent = new Intent("com.anddoes.launcher.COUNTER_CHANGED");
        intent.putExtra("package", componentName.getPackageName());
        intent.putExtra("count", badgeCount);
        intent.putExtra("class", componentName.getClassName());
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.anddoes.launcher");
    }
}
