package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.feed.AdapterBase;
import app.feed.HalfDialogFragment;
import app.feed.SingleAwemeFeedList;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.google.gson.JsonObject;
import com.zhiliaoapp.musically.tg.R;

import java.time.Duration;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app started against the API server stand-in, found through the api.host setting: the home
 * tab's feed page shows the data file's items, and the video page's like, follow and share work on them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/two-items.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    /**
     * The home tab's feed page shows a video page per server item, its white texts and the top tabs on
     * the dark ground where the video plays; swiping up shows the next.
     */
    @Test
    public void homeFeedShowsTheServersItemsAndSwipeShowsTheNext() throws Exception {
        Activity main = Robolectric.buildActivity(mainActivity()).setup().get();
        AdapterBase pager = feedPager(main);
        assertPage(pager, 0, "Lemon cake", "Cleo", "7", "3", "2");
        assertPage(pager, 1, "Bike repair", "Dev", "40", "5", "9");
        assertDarkUnder(main, pager.getChildAt(0).findViewById(R.id.desc));
        assertDarkUnder(main, (View) main.findViewById(R.id.csz).getParent());
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 350, 0));
        for (int y = 330; y >= 50; y -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160, 50, 0));
        settle(main);
        assertEquals(1, pager.getCurrentItem());
        int[] at = new int[2];
        pager.getChildAt(1).findViewById(R.id.desc).getLocationOnScreen(at);
        assertTrue(at[1] > 0 && at[1] < pager.getHeight());
    }

    /** Like, a second tap unlike, and follow, tapped on the feed's video page, reach the server's store. */
    @Test
    public void likeUnlikeAndFollowOnTheVideoPageReachTheServer() throws Exception {
        TestApiServer.logIn("100");
        try {
            Activity main = Robolectric.buildActivity(mainActivity()).setup().get();
            View page = feedPager(main).getChildAt(0);
            TextView count = page.findViewById(R.id.bvp);
            page.findViewById(R.id.bvt).performClick();
            idle(40);
            assertEquals("8", count.getText().toString());
            assertEquals(8, serverItem("501").getAsJsonObject("statistics").get("digg_count").getAsInt());
            page.findViewById(R.id.bvt).performClick();
            idle(40);
            assertEquals("7", count.getText().toString());
            assertEquals(0, serverItem("501").get("user_digged").getAsInt());
            page.findViewById(R.id.c1f).performClick();
            idle(40);
            assertEquals(1, serverItem("501").getAsJsonObject("author").get("follow_status").getAsInt());
        } finally {
            TestApiServer.logOut();
        }
    }

    /**
     * The share button opens the share page on the server item, shown as an active item; after it
     * closes, the next item's share button opens it again.
     */
    @Test
    public void shareOnTheServersItemsOpensTheSharePage() throws Exception {
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(mainActivity()).setup().get();
        AdapterBase pager = feedPager(main);
        pager.getChildAt(0).findViewById(R.id.bzo).performClick();
        idle(4);
        HalfDialogFragment panel = sharePage(main);
        Uri page = Uri.parse(panel.getArguments().getString("bullet_schema"));
        assertEquals("501", page.getQueryParameter("aweme_id"));
        assertEquals("1", page.getQueryParameter("is_aweme_active"));
        panel.dismissPanel();
        idle(4);
        assertNull(sharePage(main));
        pager.getChildAt(1).findViewById(R.id.bzo).performClick();
        idle(4);
        assertTrue(sharePage(main).getDialog().isShowing());
    }

    private static HalfDialogFragment sharePage(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HalfDialogFragment) return (HalfDialogFragment) f;
        }
        return null;
    }

    private static AdapterBase feedPager(Activity main) throws InterruptedException {
        AdapterBase pager = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && pager.getChildCount() < 2; i++) {
            idle(1);
        }
        return pager;
    }

    private static void assertPage(AdapterBase pager, int index, String desc, String author, String diggs, String comments, String shares) {
        View page = pager.getChildAt(index);
        assertEquals(desc, ((TextView) page.findViewById(R.id.desc)).getText().toString());
        assertEquals(author, ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(diggs, ((TextView) page.findViewById(R.id.bvp)).getText().toString());
        assertEquals(comments, ((TextView) page.findViewById(R.id.bt3)).getText().toString());
        assertEquals(shares, ((TextView) page.findViewById(R.id.cot)).getText().toString());
    }

    /** The window as drawn is dark (and not see-through) at the view's lower left corner, beside its white texts. */
    private static void assertDarkUnder(Activity main, View view) {
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int pixel = shot.getPixel(at[0] + 1, at[1] + view.getHeight() - 2);
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.luminance(pixel) < 0.2f);
    }

    /** Draws the window frame by frame, as the screen does, until the pager's scroll has settled. */
    private static void settle(Activity main) {
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            root.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static JsonObject serverItem(String id) throws Exception {
        return TestApiServer.get("/aweme/v1/aweme/detail/?aweme_id=" + id).getAsJsonObject("aweme_detail");
    }

    /** The one-item feed of a link's item id: the server's item, or no item when it holds none. */
    @Test
    public void singleItemFeedHoldsTheItemOrNoneForAnUnknownId() throws Exception {
        Robolectric.buildActivity(mainActivity()).setup();
        assertEquals("Bike repair", singleItemFeed("502").get(0).desc);
        assertTrue(singleItemFeed("999").isEmpty());
    }

    private static List<Aweme> singleItemFeed(String id) throws InterruptedException {
        TaskExecutor<FeedItemList> task = new SingleAwemeFeedList("push", "detail", id, "").createRefreshTask();
        task.waitForCompletion();
        return task.getResult().getItems();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainActivity() throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
    }
}
