package apiserver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import app.feed.RequestFactory;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The music link from the app's start against the API server stand-in: the device registers with
 * the server at the start, its id goes with the requests, and aweme://music/detail/<id> opens the
 * music page on that id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class MusicLinkFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/two-items.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void musicLinkOpensTheMusicPageOnItsId() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 80 && !RequestFactory.createRequestFactory().getHeaders().containsKey("device_id"); i++) {
            Thread.sleep(25);
        }
        // the first device the server registers
        assertEquals("7000000001", RequestFactory.createRequestFactory().getHeaders().get("device_id"));
        for (String id : new String[] {"6801", "6802"}) {
            Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://music/detail/" + id)))
                    .setup().pause().stop().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent page;
            while (!SparkActivity.class.getName().equals((page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName())) {
            }
            Uri url = Uri.parse(page.getStringExtra("url"));
            assertEquals("music", url.getQueryParameter("type"));
            assertEquals(id, url.getQueryParameter("music_id"));
        }
    }
}
