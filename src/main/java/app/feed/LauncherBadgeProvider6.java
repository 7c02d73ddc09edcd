package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Huawei launcher, set through its badge provider. */
public final class LauncherBadgeProvider6 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        callBadgeProvider(context, componentName, badgeCount, "com.huawei.android.launcher.settings");
    }

    /** Sets the count through a launcher badge provider of this form (Huawei's, and Honor's after it). */
    static void callBadgeProvider(Context context, ComponentName componentName, int badgeCount, String authority) {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", componentName.getClassName());
        extra.putInt("badgenumber", badgeCount);
        context.getContentResolver().call(Uri.parse("content://" + authority + "/badge/"), "change_badge", null, extra);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.huawei.android.launcher");
    }
}
