package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feed.SchemeRouter;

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
 * The search result's video page (type search_single, SearchMixFetcher) against the API server
 * stand-in: it shows the server's items that the keyword matches, and "Nothing found" for none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class SearchSingleFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/two-items.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void aMatchingKeywordShowsItsItems() throws Exception {
        assertEquals(List.of("Lemon cake"), texts(search("cake"), R.id.desc));
    }

    @Test
    public void keywordMatchingNothingShowsNothingFound() throws Exception {
        View page = search("volcano");
        assertTrue(texts(page, R.id.desc).isEmpty());
        assertEquals(List.of("Nothing found"), texts(page, R.id.d0b));
    }

    /** Opens the search_single video page on keyword, from the app's start, and lets it load. */
    private static View search(String keyword) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SchemeRouter.INSTANCE.open(app, "//detail?id=&type=search_single&extra="
                + Uri.encode("{\"keyword\":\"" + keyword + "\"}"), null, null));
        Intent detail;
        while (!DetailActivity.class.getName().equals((detail = Shadows.shadowOf(app).getNextStartedActivity()).getComponent().getClassName())) {
        }
        FragmentActivity page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        return page.getWindow().getDecorView();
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
