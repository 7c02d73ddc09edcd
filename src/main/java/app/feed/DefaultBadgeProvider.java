package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/** App icon badge for launchers with no own way: the generic badge-count broadcast. */
public final class DefaultBadgeProvider implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        context.sendBroadcast(badgeIntent(componentName, badgeCount));
    }

    /** The generic badge-count broadcast, which some launchers read with extras of their own. */
    static Intent badgeIntent(ComponentName componentName, int badgeCount) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", componentName.getPackageName());
        intent.putExtra("badge_count_class_name", componentName.getClassName());
        return intent;
    }

    /** Chosen only as the fallback, never by launcher package. */
    @Override
    public List<String> getLauncherPackages() {
        return Collections.emptyList();
    }
}
