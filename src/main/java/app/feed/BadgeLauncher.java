/*
 * Contract each badge provider implements: the launcher packages it serves, and how it applies a
 * count to a component.
 */
package app.feed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeLauncher {

    void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;

    List<String> getLauncherPackages();
}
