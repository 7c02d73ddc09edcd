package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** App icon badge on the Nova launcher, written to its unread-count provider. */
public final class LauncherBadgeProvider4 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        ContentValues values = new ContentValues();
        values.put("tag", componentName.getPackageName() + "/" + componentName.getClassName());
        values.put("count", badgeCount);
        context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), values);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.teslacoilsw.launcher");
    }
}
