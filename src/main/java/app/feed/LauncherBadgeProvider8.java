package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Yandex launcher, set through its badge provider. */
public final class LauncherBadgeProvider8 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Bundle extra = new Bundle();
        extra.putString("class", componentName.getClassName());
        extra.putString("package", componentName.getPackageName());
        extra.putString("badges_count", String.valueOf(badgeCount));
        context.getContentResolver().call(Uri.parse("content://com.yandex.launcher.badges_external"), "setBadgeNumber", null, extra);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.yandex.launcher");
    }
}
