package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.LayeredConfigManager;
import app.feed.AppContextHolder;
import app.feed.EventBusHolder;
import app.feed.Interceptor;
import app.feed.KeyValuePair;
import app.feed.ShareHelper;
import app.feed.SharePanelWindow;
import app.feed.SharePlatform;

import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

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
 * link shortener) as text to WhatsApp. While the link shortener is slow, a photo share and a copied link
 * leave the UI thread free and go on once it answers.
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

    /** A slow shortener: while release is up it answers after up to 3 s, and then fails. */
    private static void slowShortener(CountDownLatch reached, CountDownLatch release) {
        RetrofitUtils.addInterceptor((Interceptor) chain -> {
            String url = chain.request().url;
            if (release.getCount() > 0 && url != null && url.contains("/share/link/shorten/")) {
                reached.countDown();
                try {
                    release.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                throw new IllegalStateException("no answer");
            }
            return chain.proceed(chain.request());
        });
    }

    private static void idleUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.get(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void photoShareDoesNotWaitForTheLinkShortenerOnTheUiThread() throws Exception {
        CountDownLatch reached = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        slowShortener(reached, release);
        Aweme item = new Aweme();
        item.awemeType = Aweme.TYPE_PHOTO_MODE;
        item.shareUrl = "https://example.com/photo/1";
        item.desc = "photos";
        item.awemeACLShareInfo = new AwemeACLShare();
        item.awemeACLShareInfo.downloadGeneral = new ACLCommonShare();
        AtomicBoolean shared = new AtomicBoolean();

        long start = System.nanoTime();
        ShareHelper.INSTANCE.shareMedia(item, Collections.emptyMap(), SharePlatform.Facebook, true, true, () -> {
            shared.set(true);
            return Unit.INSTANCE;
        });
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        boolean asked = reached.await(5, TimeUnit.SECONDS);
        release.countDown();

        assertTrue("the UI thread waited " + tookMs + " ms", tookMs < 1500);
        assertTrue(asked);
        // The share itself still goes on once the shortener has answered.
        idleUntil(shared);
        assertTrue(shared.get());
    }

    @Test
    public void copiedLinkDoesNotWaitForTheLinkShortenerOnTheUiThread() throws Exception {
        CountDownLatch reached = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        slowShortener(reached, release);
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        Aweme item = new Aweme();
        item.status = new AwemeStatus();
        item.shareUrl = "https://example.com/video/2";
        AtomicBoolean copied = new AtomicBoolean();

        long start = System.nanoTime();
        ShareHelper.INSTANCE.share(item, Collections.emptyMap(), SharePlatform.Copy, false, false, () -> {
            copied.set(true);
            return Unit.INSTANCE;
        });
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        boolean asked = reached.await(5, TimeUnit.SECONDS);
        release.countDown();

        assertTrue("the UI thread waited " + tookMs + " ms", tookMs < 1500);
        assertTrue(asked);
        // The link is still copied, on the UI thread, once the shortener has answered.
        idleUntil(copied);
        assertTrue(copied.get());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService("clipboard");
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://example.com/video/2"));
    }
}
