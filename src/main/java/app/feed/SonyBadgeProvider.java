package app.feed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * App icon badge on Sony launchers: through the home screen's badge provider where it exists,
 * otherwise through the older badge broadcast.
 */
public final class SonyBadgeProvider implements BadgeLauncher {
    private static final Uri BADGE_URI = Uri.parse("content://com.sonymobile.home.resourceprovider/badge");

    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        if (context.getPackageManager().resolveContentProvider("com.sonymobile.home.resourceprovider", 0) != null) {
            ContentValues values = new ContentValues();
            values.put("badge_count", badgeCount);
            values.put("package_name", componentName.getPackageName());
            values.put("activity_name", componentName.getClassName());
            context.getContentResolver().insert(BADGE_URI, values);
            return;
        }
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", componentName.getPackageName());
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", componentName.getClassName());
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(badgeCount));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", badgeCount > 0);
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    }
}
