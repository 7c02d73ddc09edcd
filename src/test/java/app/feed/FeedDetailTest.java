package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.ttm.player.MediaPlayer;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The video page: a detail link opens it on the linked items, and its long press shows the options. Its player
 * takes the item's decode options and the injected preload config, and a muted player stays muted on a new
 * OS player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedDetailTest {
    private final Gson gson = new Gson();

    private Aweme item(String id, String desc, String author, int likes, int comments) {
        return gson.fromJson("{\"aweme_id\":\"" + id + "\",\"desc\":\"" + desc + "\",\"status\":{},"
                + "\"author\":{\"uid\":\"u" + id + "\",\"nickname\":\"" + author + "\",\"unique_id\":\"" + author + "\"},"
                + "\"video\":{\"duration\":15000},\"statistics\":{\"digg_count\":" + likes + ",\"comment_count\":" + comments + "}}", Aweme.class);
    }

    /** Opens //detail?id=... as a link the app routes and hands the page the fetched items, as its data path does. */
    private FeedDetailFragment openDetail(String id) {
        return openDetail(id, "duet");
    }

    private FeedDetailFragment openDetail(String id, String type) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SchemeRouter.INSTANCE.open(app, "//detail?id=" + id + "&type=" + type, null, null));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        FragmentActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        FeedDetailFragment page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedDetailFragment) page = (FeedDetailFragment) f;
        }
        assertNotNull(page);
        List<Aweme> items = new ArrayList<>();
        items.add(item(id, "First clip", "ann", 12, 3));
        items.add(item(id + "1", "Second clip", "bob", 5, 0));
        page.onRefreshResult(items, true);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private View itemView(FeedDetailFragment page, String aid) {
        ViewGroup pager = page.getView().findViewById(R.id.d24);
        for (int i = 0; i < pager.getChildCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) pager.getChildAt(i).getTag(R.id.bzv);
            if (aid.equals(holder.aweme.aid)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for " + aid);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void musicPageWithoutExtraOpensOnItsItems() {
        FeedDetailFragment page = openDetail("7006", "music");
        assertEquals("First clip", text(itemView(page, "7006"), R.id.desc));
    }

    @Test
    public void detailLinkShowsAVideoPagePerItemAndSwipesToTheNext() {
        FeedDetailFragment page = openDetail("7001");
        View first = itemView(page, "7001");
        assertEquals("First clip", text(first, R.id.desc));
        assertEquals("ann", text(first, R.id.title));
        assertEquals("12", text(first, R.id.bvp));
        assertEquals("3", text(first, R.id.bt3));
        assertEquals("bob", text(itemView(page, "70011"), R.id.title));

        ((AdapterBase) page.getView().findViewById(R.id.d24)).setCurrentItem(1, false);
        assertEquals("70011", page.getCurrentAweme().aid);
    }

    @Test
    public void descriptionTextDecodesAnEncodedAmpersandOnlyOnce() {
        // "&amp;lt;" is a literal "&lt;" in the shown text, not a "<"
        assertEquals("a &lt;b&gt; & c", HtmlEscaper.escape("a &amp;lt;b&amp;gt; &amp; c"));
    }

    @Test
    public void longPressOnTheVideoOpensTheOptionsPanel() {
        FeedDetailFragment page = openDetail("7003");
        // a finger held on the middle of the video past the long-press timeout
        View item = itemView(page, "7003");
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getWidth() / 2f, item.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LongPressPanelDialog);
        assertTrue(dialog.isShowing());
        List<String> labels = new ArrayList<>();
        ViewGroup grid = dialog.findViewById(R.id.cer);
        for (int i = 0; i < grid.getChildCount(); i++) labels.add(text(grid.getChildAt(i), R.id.ceu));
        assertTrue(labels.toString(), labels.contains("Save video") && labels.contains("Report"));
        dialog.dismiss();
    }

    @Test
    public void detailLinkWhosePositionIsNotANumberStillOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SchemeRouter.INSTANCE.open(app, "//detail?id=7005&type=duet&position=top", null, null));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("top", intent.getStringExtra("position"));
        FragmentActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) shown |= f instanceof FeedDetailFragment;
        assertTrue(shown);
    }

    @Test
    public void itemAddedToAnEmptyProfileFeedReachesTheModel() {
        FeedDetailFragment fragment = new FeedDetailFragment();
        ProfileFeedFetcher model = new ProfileFeedFetcher("", "", 0, "u1", "", "", false);
        FeedItemList page = new FeedItemList();
        page.setItems(new ArrayList<>());
        model.data = page;
        fragment.getRouteResolver().routeRegistry.profileFeed = model;
        fragment.feedAdapter = new FeedPagerAdapter((PageArgs) Proxy.newProxyInstance(
                PageArgs.class.getClassLoader(), new Class<?>[]{PageArgs.class}, (p, m, a) -> null));
        Aweme item = new Aweme();
        new FeedAwemeDelegate(fragment, "u1").onAwemeUpdated(item, 0);
        assertEquals(1, model.getItems().size());
        assertSame(item, model.getItems().get(0));
    }

    @Test
    public void forceSoftDecodeIsAskedForAndLeavesSurfaceCacheOff() {
        PlayItem item = new PlayRequestImpl(new PlayConfig(), new ArrayList<>(), null) {
            @Override
            public PlayOptions getConfig() {
                PlayOptions options = super.getConfig();
                options.forceSoftDecode = true;
                return options;
            }
        };
        PlayerParams params = SourceConverter.convert(item, (Surface) null);
        assertTrue(params.forceSoftDecode);
        assertFalse(params.enableSurfaceCache);
    }

    @Test
    public void injectedPreloadConfigIsUsedWithoutWrapper() {
        IVideoPreloadConfig injected = (IVideoPreloadConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IVideoPreloadConfig.class},
                (proxy, method, args) -> "getMaxPreloadSize".equals(method.getName()) ? 1234 : null);
        PreloadConfigProvider.config = null;
        RegistryHolder.registry.instances.put(IVideoPreloadConfig.class.getName(), injected);
        try {
            assertEquals(1234, PreloadConfigProvider.getConfig().getMaxPreloadSize());
        } finally {
            RegistryHolder.registry.instances.remove(IVideoPreloadConfig.class.getName());
        }
    }

    /** The OS player as the engine creates it; remembers the last volume it was given. */
    static final class VolumeOsPlayer extends MediaPlayer {
        float left = -1f;
        float right = -1f;

        VolumeOsPlayer() {
            super(MediaPlayer.TYPE_OS);
        }

        @Override
        public void setVolume(float l, float r) {
            super.setVolume(l, r);
            left = l;
            right = r;
        }
    }

    @Test
    public void mutedPlayerStaysSilentOnANewOsPlayer() {
        BasePlayer player = new BasePlayer() {
            @Override
            public MediaPlayer createMediaPlayer() {
                return new VolumeOsPlayer();
            }
        };
        player.appContext = RuntimeEnvironment.getApplication();
        player.engineInfo = new PlayerEngineInfo();
        player.setVolume(0.5f, 0.5f);
        player.setMute(true);
        VolumeOsPlayer os = (VolumeOsPlayer) player.createMediaPlayer();
        player.mediaPlayer = os;
        player.applyOptions();
        assertEquals(0f, os.left, 0f);
        assertEquals(0f, os.right, 0f);
    }
}
