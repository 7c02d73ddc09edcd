/*
 * Picks a launcher-specific badge provider once and then uses it to set the badge count on the app
 * icon. The first updateBadge call reads the app's launch component and the default home app, then
 * tries the registered provider classes in list order and keeps the first whose package list names
 * that home app. If none matches, it falls back to a provider chosen by device manufacturer. The
 * chosen provider and component are cached in instance fields, so later calls skip detection and
 * go straight to applyBadge.
 */
package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class BadgeManager {
    /**
     * Shared instance, created on first getInstance call and reused after that.
     */
    public static volatile BadgeManager instance;
    public BadgeLauncher badgeProvider;
    public ComponentName launcherComponent;
    /**
     * Order matters: during detection the first class whose getLauncherPackages contains the home
     * package wins, so a provider listed earlier shadows a later one that claims the same package.
     */
    public static final List<Class<? extends BadgeLauncher>> badgeProviders = new LinkedList<>();


    static {
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider1.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider2.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider3.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider4.class);
        ((LinkedList) badgeProviders).add(SonyBadgeProvider.class);
        ((LinkedList) badgeProviders).add(XiaomiBadgeProvider.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider5.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider6.class);
        ((LinkedList) badgeProviders).add(OppoBadgeProvider.class);
        ((LinkedList) badgeProviders).add(VivoBadgeProvider.class);
        ((LinkedList) badgeProviders).add(ZteBadgeProvider.class);
        ((LinkedList) badgeProviders).add(ZukBadgeProvider.class);
        ((LinkedList) badgeProviders).add(SamsungBadgeProvider.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider7.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider8.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider9.class);
        ((LinkedList) badgeProviders).add(LauncherBadgeProvider10.class);
    }

    /**
     * Every call takes the class lock, so at most one BadgeManager is ever created, even when
     * threads race on the first call.
     */
    public static BadgeManager getInstance() {
        synchronized (BadgeManager.class) {
            if (instance == null) {
                synchronized (BadgeManager.class) {
                    if (instance == null) {
                        instance = new BadgeManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Detection runs only while badgeProvider is null. It throws BadgeException, without trying to
     * badge, when context is null, when the app has no launch intent, when the home query resolves
     * to nothing or to a chooser whose name contains "resolver", or when anything in between
     * throws.
     */
    public final void updateBadge(Context context, int badgeCount) throws BadgeException {
        boolean badgeSuccessful = false;
        if (this.badgeProvider == null) {
            if (context != null) {
                try {
                    // The component of the app's own launch activity is what applyBadge later
                    // receives. It is stored before detection finishes, so it is already set when
                    // a provider is chosen.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntent != null) {
                        this.launcherComponent = launchIntent.getComponent();
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so this returns the user's
                        // default home activity, or the chooser if no default is set.
                        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
                        String currentLauncherPackage;
                        // A chooser activity means no single launcher is known. The whole block is
                        // skipped, badgeSuccessful stays false, and the call throws below.
                        if (resolveInfo != null && resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.name) && !resolveInfo.activityInfo.name.toLowerCase().contains("resolver")) {
                            currentLauncherPackage = resolveInfo.activityInfo.packageName;

                            for (Class badgeLauncher : badgeProviders) {
                                BadgeLauncher launcher = null;

                                try {
                                    // Each provider needs an accessible no-argument constructor; a
                                    // class that fails to instantiate is skipped without stopping
                                    // the loop.
                                    launcher = (BadgeLauncher) badgeLauncher.newInstance();
                                } catch (Throwable ignored) {
                                }

                                // Example: with the home package matched by both SonyBadgeProvider
                                // and SamsungBadgeProvider, SonyBadgeProvider is kept because it
                                // sits earlier in badgeProviders.
                                if (launcher != null && launcher.getLauncherPackages().contains(currentLauncherPackage)) {
                                    this.badgeProvider = launcher;
                                    badgeSuccessful = true;
                                    break;
                                }
                            }

                            // No launcher package matched; pick a provider by manufacturer
                            if (this.badgeProvider == null) {
                                // Reached only when a real home activity was found but no provider
                                // listed its package. The manufacturer is compared ignoring case,
                                // and DefaultBadgeProvider covers every other maker.
                                if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                                    this.badgeProvider = new OppoBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO")) {
                                    this.badgeProvider = new VivoBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                    this.badgeProvider = new XiaomiBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("ZUK")) {
                                    this.badgeProvider = new ZukBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("ZTE")) {
                                    this.badgeProvider = new ZteBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("SONY")) {
                                    this.badgeProvider = new SonyBadgeProvider();
                                } else if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
                                    this.badgeProvider = new SamsungBadgeProvider();
                                } else {
                                    this.badgeProvider = new DefaultBadgeProvider();
                                }
                                badgeSuccessful = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // The error is only printed. If it happened before a provider was chosen,
                    // badgeSuccessful is still false and the check below turns it into a
                    // BadgeException.
                    e.printStackTrace();
                }
            }

            // Reaching here with badgeSuccessful false means no provider was set, so applyBadge
            // below would otherwise run on a null provider.
            if (!badgeSuccessful) {
                throw new BadgeException();
            }
        }

        try {
            // On cached calls this runs directly with the stored component, even if context is now
            // null. Any failure inside the provider is wrapped so callers see only BadgeException.
            this.badgeProvider.applyBadge(context, this.launcherComponent, badgeCount);
        } catch (Exception e) {
            throw new BadgeException("Unable to execute badge", e);
        }

    }
}
