package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The offline entry with its setting on and an empty cache shows its notice. Alone in its class: the
 * setting is read once per JVM, and with it on the other video-page jobs take their offline paths.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineEntryTest {
    @Test
    public void offlineEntryWithItsSettingOnAndAnEmptyCacheShowsTheNotice() {
        ABTestLocalStore.instance.put("allow_offline_video_preload", 1);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomePageServiceImpl.getHomePageService(false).openOfflineDetail("setting_page");
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.dgi), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }
}
