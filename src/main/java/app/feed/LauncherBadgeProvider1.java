package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** App icon badge on the ADW launcher, set through its counter broadcast. */
public final class LauncherBadgeProvider1 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent intent = new Intent("org.adw.launcher.counter.SEND");
        intent.putExtra("PNAME", componentName.getPackageName());
        intent.putExtra("CNAME", componentName.getClassName());
        intent.putExtra("COUNT", badgeCount);
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Arrays.asList("org.adw.launcher", "org.adwfreak.launcher");
    }
}
