/*
 * Builds the profile fragment from the activity's current page params, so each getFragment call
 * returns a new fragment.
 */
package app.feed;

import androidx.fragment.app.Fragment;

public final class HomeFragmentFactory implements FragmentProvider {
    public final ProfilePagerActivity feedParams;

    public HomeFragmentFactory(ProfilePagerActivity profilePagerActivity) {
        this.feedParams = profilePagerActivity;
    }

    @Override
    public final Fragment getFragment() {
        OthersHomepageFragment newInstance = ProfileLynxFragmentFactory.newInstance(this.feedParams.getPageParams());
        new LazyInitializer(this, 426);
        return newInstance;
    }
}
