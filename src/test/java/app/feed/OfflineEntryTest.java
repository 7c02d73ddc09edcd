package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import apiserver.TestApiServer;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The offline entry, with allow_offline_video_preload 1 from the server's settings and an empty cache,
 * shows its notice. Alone in its class: the setting is read once per JVM, and with it on the other
 * video-page jobs take their offline paths.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineEntryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/offline.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void offlineEntryWithTheServersSettingOnAndAnEmptyCacheShowsTheNotice() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        for (int i = 0; i < 400 && SettingsManager.getInt("allow_offline_video_preload", 0) != 1; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        HomePageServiceImpl.getHomePageService(false).openOfflineDetail("setting_page");
        ShadowLooper.idleMainLooper();
        assertEquals("No videos saved for offline viewing yet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }
}
