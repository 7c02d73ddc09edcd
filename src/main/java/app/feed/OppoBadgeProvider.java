package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** App icon badge on OPPO launchers, set through the launcher's badge provider. */
public final class OppoBadgeProvider implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", badgeCount);
        try {
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, extra);
        } catch (Exception e) {
            throw new BadgeException("OPPO badge provider failed", e);
        }
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.oppo.launcher");
    }
}
