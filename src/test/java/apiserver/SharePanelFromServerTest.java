package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.LayeredConfigManager;
import app.feed.EventBusHolder;
import app.feed.KeyValuePair;
import app.feed.SharePanelWindow;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * With show_share_window_after_publish 2 from the server's settings, a published video on the
 * Following feed opens the share window, which lists the installed apps of the server's share
 * platforms (fetched at start) in the server's order: Line and WhatsApp, not Facebook. A tap on
 * WhatsApp sends the item's share link (with its tracking parameters: the server stand-in has no
 * link shortener) as text to WhatsApp.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/share-panel.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Before
    public void logIn() {
        TestApiServer.logIn("100");
    }

    @After
    public void logOut() {
        TestApiServer.logOut();
    }

    @Test
    public void publishedVideoOpensTheShareWindowWithTheInstalledPlatformsOfTheServer() throws Exception {
        for (String app : new String[] {"jp.naver.line.android", "com.whatsapp"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity main = Robolectric.buildActivity(mainClass).setup().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        for (int i = 0; i < 400 && LayeredConfigManager.getInt(true, "show_share_window_after_publish", 0) != 2; i++) {
            idle(1);
        }
        // The Following feed takes the published video (FeedInsertConfig off); the home page's own top tabs.
        find((View) main.findViewById(R.id.c0m).getParent(), "Following").performClick();
        idle(10);

        Aweme published = new Aweme();
        published.aid = "801";
        published.author = new User();
        published.author.uid = "100";
        published.status = new AwemeStatus();
        published.shareUrl = "https://share.example/video/801";
        EventBusHolder.get().dispatchEvent(new KeyValuePair("aweme_publish_success", published));
        idle(4);

        SharePanelWindow window = (SharePanelWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView list = window.getContentView().findViewById(R.id.coz);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(List.of("Line", "WhatsApp"), labels);

        list.getChildAt(1).performClick();
        Intent sent = null;
        for (int i = 0; i < 400 && sent == null; i++) {
            idle(1);
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT),
                sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://share.example/video/801?utm_source=whatsapp&"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }
}
