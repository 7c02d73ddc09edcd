package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import apiserver.TestApiServer;

import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A live link's user id and sec uid are kept, so that a later request naming that user id carries the sec uid. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class LiveLinkSecUidTest {
    private static final List<String> sent = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/profiles.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void liveLinksSecUidGoesWithTheUsersProfileRequest() throws Exception {
        // sees each request as it goes out, after the app's own interceptors
        RetrofitUtils.addInterceptor((Interceptor) chain -> {
            sent.add(chain.request().url);
            return chain.proceed(chain.request());
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        open("aweme://live?user_id=61&sec_user_id=sec-61&room_id=7001");
        open("aweme://live?user_id=63&room_id=7003");
        assertEquals("sec-61", profileRequest("61").getQueryParameter("sec_user_id"));
        assertNull(profileRequest("63").getQueryParameter("sec_user_id"));
    }

    private static void open(String link) {
        Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().pause().stop().destroy();
    }

    /** Asks the server for the user's profile by user id, as the profile page does, and returns the request sent. */
    private static Uri profileRequest(String uid) throws InterruptedException {
        ProfileApiHolder.getProfileApi().getUserProfile(Collections.singletonMap("user_id", uid)).waitForCompletion();
        for (String url : sent) {
            Uri request = Uri.parse(url);
            if (request.getPath().endsWith("/user/profile/other/") && uid.equals(request.getQueryParameter("user_id"))) {
                return request;
            }
        }
        throw new AssertionError("no profile request for " + uid);
    }
}
