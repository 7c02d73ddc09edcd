package app.feed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for one vendor launcher's badge API (BadgeManager lists it by number only): which
 * launcher it is, its packages and its badge provider or broadcast appear in no first-commit file, so
 * it sets no badge (applyBadge throws BadgeException) and claims no launcher package.
 */
public final class LauncherBadgeProvider3 implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        throw new BadgeException();
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.emptyList();
    }
}
