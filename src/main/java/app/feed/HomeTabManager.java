/*
 * Resolves and caches the fragments behind HomeTabsRootFragment's tabs and names the page
 * currently shown. Each getter reuses its cached field, then looks for a child fragment under a
 * fixed tag, and only then creates an instance. The result is cached but not added to any fragment
 * manager here. currentTab selects how getCurrentPageName answers.
 */
package app.feed;

import androidx.fragment.app.Fragment;

public final class HomeTabManager {
    public Fragment currentFragment;
    /**
     * Read by getCurrentPageName: 0 asks the host's current tab page, 1 asks the second fragment,
     * 3 and 4 give fixed names, and any other value gives an empty name.
     */
    public int currentTab;
    public HomePageFragment homeFragment;
    public PanelEventSink secondFragment;
    public BaseVisibilityFragment notificationFragment;
    public BaseVisibilityFragment userFragment;
    public final HomeTabsRootFragment host;

    public HomeTabManager(HomeTabsRootFragment host) {
        this.host = host;
    }

    /**
     * After erasure this cast checks only against BaseVisibilityFragment, so a tagged fragment of
     * another type throws here. Narrower types are checked by the caller's own cast, and null
     * passes through.
     */
    public final <T extends BaseVisibilityFragment> T findFragment(String str) {
        return (T) host.getChildFragmentManager().findFragmentByTag(str);
    }

    public final HomePageFragment getHomeFragment() {
        if (this.homeFragment == null) {
            this.homeFragment = (HomePageFragment) findFragment("HOME");
        }
        if (this.homeFragment == null) {
            this.homeFragment = new HomePageFragment();
        }
        return this.homeFragment;
    }

    public final PanelEventSink getSecondFragment() {
        if (this.secondFragment == null) {
            this.secondFragment = (PanelEventSink) findFragment("SECOND");
        }
        if (this.secondFragment == null) {
            // With no tagged fragment, the sink comes from the host's pageMonitor value instead of
            // a new instance.
            this.secondFragment = ((PanelEventSourceHolder) this.host.pageMonitor.getValue()).source.getEventSink();
        }
        return this.secondFragment;
    }

    public final BaseVisibilityFragment getNotificationFragment() {
        if (notificationFragment == null) {
            notificationFragment = findFragment("NOTIFICATION");
        }
        if (notificationFragment == null) {
            notificationFragment = new InboxFragment();
        }
        return notificationFragment;
    }

    public final BaseVisibilityFragment getUserFragment() {
        if (userFragment == null) {
            userFragment = findFragment("USER");
        }
        if (userFragment == null) {
            userFragment = new ProfileFragment();
        }
        return userFragment;
    }

    public final String getCurrentPageName() {
        String str = "";
        if (currentTab != 0) {
            switch (currentTab) {
                case 1:
                    return getSecondFragment().getPageName();
                case 3:
                    return "notification_page";
                case 4:
                    return "personal_homepage";
                default:
                    break;
            }
        } else {
            // For tab 0, the progress of the host's current tab page goes through PageNameMapper.
            // A null page or a null mapped name falls through to the empty result.
            ProgressSource progress = host.getCurrentTabPage();
            if (progress != null) {
                String mappedName = PageNameMapper.map(progress.getProgress());
                if (mappedName != null) {
                    return mappedName;
                }
            }
        }
        return str;
    }

    /** Key of the top tab at index, null for an index with no tab. */
    public static String keyAt(int tab) {
        return TabKeyMapper.keyFor(tab);
    }
}
