/*
 * Logs two tracking events for each tab selection: a tab change tagged with the page name, where
 * page type 0 maps to others_homepage and any other type to personal_homepage, and a profile info
 * click carrying the current uid and the tab's name.
 */
package app.feed;

public final class HomepageEventListener implements OnTabChangeListener {
    @Override
    public final void onTabSelected(int position, int type) {
        ProfileTabTracker.logChangeTab(
            type,
            host.getPageType() == 0 ? "others_homepage" : "personal_homepage",
            position
        );
        ProfileTabTracker.logProfileInfoClick(
            host.getViewModel().getCurrentUid(),
            ProfileTabTracker.getTabName(type),
            ""
        );
    }

    public HomepageEventListener(BaseProfileFragment host) {
        super();
        this.host = host;
    }

    public BaseProfileFragment host;
}
