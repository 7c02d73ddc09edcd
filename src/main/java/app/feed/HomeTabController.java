/*
 * Switches among three top feed tabs hosted as child fragments of hostFragment, keyed FORYOU,
 * FOLLOWING and FRIENDS. switchTab finds or builds the target fragment, shows it, hides every
 * other cached fragment, and tells recommend and friends fragments their new visibility. All of
 * this happens in one child transaction, which is committed allowing state loss and executed at
 * once. The callback block and tab key are handed to a runnable that runs on commit, and
 * tabFragments caches fragments so later switches skip the lookup.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import Y.ARunnableS2S1200000_1;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zhiliaoapp.musically.tg.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeTabController {
    public final Fragment hostFragment;
    /**
     * Maps each tab key to the tag used in the child fragment manager; switchTab ignores any key
     * outside this map.
     */
    public final Map<String, String> tabTags = MapUtils.toMap(new Pair("FORYOU", "foryou"), new Pair("FOLLOWING", "follow"), new Pair("FRIENDS", "friends"));
    /**
     * Concurrent map from tab key to fragment. createTabFragment and switchTab add entries, and no
     * method here removes them.
     */
    public final Map<String, Fragment> tabFragments = new ConcurrentHashMap();

    public HomeTabController(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    /**
     * Forwards a visibility change only to a RecommendFeedFragment or a FriendsFeedFragment. Any
     * other type, or null, fails both instanceof checks and is left alone.
     */
    public static void setFeedFragmentActive(Fragment fragment, boolean z) {
        Object feedFragment = (fragment instanceof RecommendFeedFragment ? (RecommendFeedFragment) fragment : null);
        if (feedFragment != null) {
            ((RecommendFeedFragment) feedFragment).onVisibilityChanged(z);
        }
        Object friendsFeedFragment = (fragment instanceof FriendsFeedFragment ? (FriendsFeedFragment) fragment : null);
        if (friendsFeedFragment != null) {
            ((FriendsFeedFragment) friendsFeedFragment).onVisibilityChanged(z);
        }
    }

    public final void switchTab(String tabKey, Function0<Unit> callbackBlock) {
        // Does nothing if the host is not added, since its child fragment manager needs an
        // attached host, or if the key is unknown.
        if (this.hostFragment.isAdded() && this.tabTags.containsKey(tabKey)) {
            String tag = (String) this.tabTags.get(tabKey);
            if (tag != null) {
                FragmentTransaction fragmentTransaction = this.hostFragment.getChildFragmentManager().beginTransaction();
                // A cached fragment is shown as is. Otherwise lookup goes by tag (for example
                // after recreation), then falls back to a new instance, which is added or
                // reattached. A fragment found by tag or created here is cached for later
                // switches.
                Fragment targetFragment = (Fragment) this.tabFragments.get(tabKey);
                if (targetFragment == null) {
                    targetFragment = this.hostFragment.getChildFragmentManager().findFragmentByTag(tag);
                    if (targetFragment == null) {
                        // createTabFragment already caches the new fragment, so the put below
                        // stores the same pair again.
                        targetFragment = createTabFragment(tabKey);
                        if (targetFragment == null) {
                            return;
                        }
                    }
                    this.tabFragments.put(tabKey, targetFragment);
                    // A fragment found by tag may already be added, so attach is used in that case
                    // because adding it a second time would throw.
                    if (!targetFragment.isAdded()) {
                        fragmentTransaction.add(R.id.c0m, targetFragment, tag);
                    } else {
                        fragmentTransaction.attach(targetFragment);
                    }
                }
                fragmentTransaction.show(targetFragment);
                HomeTabController.setFeedFragmentActive(targetFragment, true);
                // Hides every other cached tab, so after the commit only the target among cached
                // fragments is shown. For example, switching to FRIENDS hides FORYOU and FOLLOWING
                // if they are cached and marks them inactive.
                for (Map.Entry<String, Fragment> next : this.tabFragments.entrySet()) {
                    String str = (String) next.getKey();
                    Fragment f = (Fragment) next.getValue();
                    if (!TextUtils.equals(str, tabKey)) {
                        fragmentTransaction.hide(f);
                        HomeTabController.setFeedFragmentActive(f, false);
                    }
                }
                Runnable runnable = new ARunnableS2S1200000_1(this, tabKey, callbackBlock, 3);
                // runOnCommit must be registered before the commit call, and the runnable runs
                // after the transaction has executed.
                fragmentTransaction.runOnCommit(runnable);
                // commitAllowingStateLoss avoids the exception a plain commit throws once the
                // host's state is saved, but the switch is then not restored with that state.
                fragmentTransaction.commitAllowingStateLoss();
                try {
                    // Any exception from executePendingTransactions() is ignored. The transaction has already been
                    // committed by then.
                    this.hostFragment.getChildFragmentManager().executePendingTransactions();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    /**
     * Builds the fragment for a tab key and caches it. FORYOU and FOLLOWING both get a
     * RecommendFeedFragment whose feed type is passed in the "feed_type" argument, and FRIENDS
     * gets a FriendsFeedFragment with no arguments. An unknown key returns null and caches
     * nothing.
     */
    public final Fragment createTabFragment(String tabKey) {
        String str = "feed_type";
        Fragment frag = null;
        switch (tabKey) {
            case "FORYOU":
                frag = new RecommendFeedFragment();
                Bundle arg1 = new Bundle();
                arg1.putString(str, FeedType.RECOMMEND_FEED.key);
                frag.setArguments(arg1);
                break;
            case "FOLLOWING":
                frag = new RecommendFeedFragment();
                Bundle bundle = new Bundle();
                bundle.putString(str, FeedType.FOLLOW_FEED.key);
                frag.setArguments(bundle);
                break;
            case "FRIENDS":
                frag = new FriendsFeedFragment();
                break;
            default:
                return null;
        }
        if (frag != null) {
            this.tabFragments.put(tabKey, frag);
        }
        return frag;
    }
}
