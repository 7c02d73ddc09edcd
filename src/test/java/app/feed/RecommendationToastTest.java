package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import apiserver.TestApiServer;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The home feed from the app's start against the API server stand-in: a swipe to the next video,
 * one that someone recommended (reposted), plays it: it becomes the current item and the
 * recommendation toast shows, where the first, plain video showed none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "apiserver")
public class RecommendationToastTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/repost.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void aSwipeToARecommendedVideoPlaysItAndShowsTheToast() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterBase pager = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && pager.getChildCount() < 2; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("601", CurrentAwemeHolder.getCurrent().aid);
        assertNull(ShadowToast.getTextOfLatestToast());

        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 350, 0));
        for (int y = 330; y >= 50; y -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160, 50, 0));
        // the window drawn frame by frame, as the screen does, until the pager's scroll has settled
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            root.draw(canvas);
        }
        ShadowLooper.idleMainLooper();

        assertEquals(1, pager.getCurrentItem());
        assertEquals("602", CurrentAwemeHolder.getCurrent().aid);
        assertEquals(main.getString(R.string.cfv), ShadowToast.getTextOfLatestToast());
    }
}
