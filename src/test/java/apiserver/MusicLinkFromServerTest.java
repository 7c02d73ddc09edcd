package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.RequestFactory;
import app.feed.SchemeRouter;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;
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
 * The music link from the app's start against the API server stand-in: once the device has
 * registered with the server at the start, aweme://music/detail/<id> opens the music page on that
 * id, and the page's videos list (//detail?type=music) shows the server's items of that music, or
 * "Nothing found" for a music the server lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class MusicLinkFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/music.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void musicLinkOpensTheMusicPageAndItsVideosComeFromTheServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 80 && !RequestFactory.createRequestFactory().getHeaders().containsKey("device_id"); i++) {
            Thread.sleep(25);
        }
        Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://music/detail/6801")))
                .setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Uri url = Uri.parse(nextStarted(SparkActivity.class).getStringExtra("url"));
        assertEquals("music", url.getQueryParameter("type"));
        assertEquals("6801", url.getQueryParameter("music_id"));

        assertEquals(List.of("Lemon cake"), texts(videos("6801"), R.id.desc));
        View none = videos("6899");
        assertTrue(texts(none, R.id.desc).isEmpty());
        assertEquals(List.of("Nothing found"), texts(none, R.id.d0b));
    }

    /** Opens the music page's videos list of this music id, as a tap on its list does, and lets it load. */
    private static View videos(String musicId) throws InterruptedException {
        assertTrue(SchemeRouter.INSTANCE.open(RuntimeEnvironment.getApplication(), "//detail?id=&type=music&extra="
                + Uri.encode("{\"music_id\":\"" + musicId + "\"}"), null, null));
        View page = Robolectric.buildActivity(DetailActivity.class, nextStarted(DetailActivity.class)).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        return page;
    }

    private static Intent nextStarted(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while (!activity.getName().equals((started = Shadows.shadowOf(app).getNextStartedActivity()).getComponent().getClassName())) {
        }
        return started;
    }

    /** The texts of the shown views with this id. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }
}
