package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** App icon badge on ZTE launchers, set through the launcher's unread-count provider. */
public final class ZteBadgeProvider implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", badgeCount);
        extra.putString("app_badge_component_name", componentName.flattenToString());
        context.getContentResolver().call(Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                "setAppUnreadCount", null, extra);
    }

    /** ZTE launchers are chosen by manufacturer, not by package. */
    @Override
    public List<String> getLauncherPackages() {
        return Collections.emptyList();
    }
}
