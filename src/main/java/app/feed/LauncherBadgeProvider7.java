package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** App icon badge on the EverythingMe launcher, written to its badge provider. */
public final class LauncherBadgeProvider7 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        ContentValues values = new ContentValues();
        values.put("package_name", componentName.getPackageName());
        values.put("activity_name", componentName.getClassName());
        values.put("count", badgeCount);
        context.getContentResolver().insert(Uri.parse("content://me.everything.badger/apps"), values);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("me.everything.launcher");
    }
}
