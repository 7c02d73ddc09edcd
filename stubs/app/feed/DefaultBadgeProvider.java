package app.feed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the badge API of launchers with no own provider (BadgeManager's fallback): the
 * broadcast and extras of that API appear in no first-commit file, so it sets no badge (applyBadge
 * throws BadgeException) and claims no launcher package. The vendor providers are the same stand-in
 * under the names BadgeManager lists.
 */
public class DefaultBadgeProvider implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        throw new BadgeException();
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.emptyList();
    }
}
