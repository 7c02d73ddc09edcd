package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.feed.ErrorCallback3;
import app.feed.FeedRequestParams;
import app.feed.FeedType;
import app.feed.HomeFeedViewModel;
import app.feed.SingleAwemeFeedList;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.nio.file.Paths;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app started against the API server stand-in, found through the api.host setting: the home
 * feed's first page holds the data file's items.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFromServerTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Paths.get(FeedFromServerTest.class.getResource("/apiserver/two-items.json").toURI()).toString());
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.host");
    }

    @Test
    public void homeFeedFirstPageHoldsTheServersItems() throws Exception {
        Robolectric.buildActivity(mainActivity()).setup();
        HomeFeedViewModel feed = new HomeFeedViewModel();
        feed.feedType = FeedType.RECOMMEND_FEED;
        Exception[] error = new Exception[1];
        feed.errorCallback = new ErrorCallback3() {
            @Override
            public void onError(Exception e) {
                error[0] = e;
            }

            @Override
            public void onComplete() {
            }
        };
        feed.startLoad(new FeedRequestParams(1, 0, false, null, false, false));
        for (int i = 0; i < 800 && feed.getItems() == null && error[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(error[0]);
        List<Aweme> items = feed.getItems();
        assertNotNull(items);
        assertEquals(2, items.size());
        assertItem(items.get(0), "501", "Lemon cake", "Cleo", 7, 3, 2);
        assertItem(items.get(1), "502", "Bike repair", "Dev", 40, 5, 9);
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

    private static void assertItem(Aweme aweme, String id, String desc, String author, long diggs, long comments, long shares) {
        assertEquals(id, aweme.aid);
        assertEquals(desc, aweme.desc);
        assertEquals(author, aweme.author.nickname);
        assertEquals(diggs, aweme.statistics.diggCount);
        assertEquals(comments, aweme.statistics.commentCount);
        assertEquals(shares, aweme.statistics.shareCount);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainActivity() throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
    }
}
