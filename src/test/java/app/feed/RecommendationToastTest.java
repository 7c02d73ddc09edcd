package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

/**
 * The feed's play step (AbsFeedFragment.playAweme) shows the recommendation toast for an item
 * someone recommended, and none for an item without recommendation data. The feed page's own
 * layout and list are left out: a bare page stands in for them, with an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationToastTest {

    /** A feed page whose view is just its pager, so only the play step runs. */
    public static final class BarePage extends AbsFeedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            feedPager = new AdapterBase(inflater.getContext());
            root.addView(feedPager);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        }

        @Override public String getRequestIdForAid(String aid) { return ""; }
        @Override public void onPageScrolled(int position, float offset) { }
        @Override public void removeAweme(Aweme aweme) { }
        @Override public int getFeedSeqIndex(String aid) { return 0; }
        @Override public void refresh(int type) { }
        @Override public void loadMore(int type) { }
        @Override public String getPageName() { return "homepage_hot"; }
        @Override public int getInitialPosition() { return 0; }
    }

    private static Aweme item(String aid, AwemeRepostData repostData) {
        Aweme aweme = new Aweme();
        aweme.aid = aid;
        aweme.logInfo = new HashMap<>();
        aweme.awemeRepostData = repostData;
        return aweme;
    }

    @Test
    public void anItemSomeoneRecommendedShowsTheToastAndAPlainOneDoesNot() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(main).setup().get();
        BarePage page = new BarePage();
        activity.getSupportFragmentManager().beginTransaction().add(page, "feed").commitNow();
        page.feedAdapter = new FeedPagerAdapter((PageArgs) Proxy.newProxyInstance(PageArgs.class.getClassLoader(),
                new Class<?>[] {PageArgs.class}, (proxy, method, args) -> null));
        page.onShow();
        PlayerInitState.firstPlayStarted = true;
        BannerCallbacks card = () -> null;

        AbsFeedFragment.playAweme(page, card, item("1", null));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());

        User friend = new User();
        friend.uid = "2001";
        AbsFeedFragment.playAweme(page, card, item("2", new AwemeRepostData(
                Collections.singletonList(new EachRepostStruct("r1", "2", 0L, friend)), 1L, "2", 0)));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(com.zhiliaoapp.musically.tg.R.string.cfv), ShadowToast.getTextOfLatestToast());
    }
}
