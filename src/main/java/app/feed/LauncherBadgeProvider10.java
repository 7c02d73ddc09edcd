package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Honor launcher, set through its badge provider. */
public final class LauncherBadgeProvider10 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", componentName.getClassName());
        extra.putInt("badgenumber", badgeCount);
        context.getContentResolver().call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"), "change_badge", null, extra);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.hihonor.android.launcher");
    }
}
