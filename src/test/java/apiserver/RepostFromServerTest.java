package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.AwemeListener;
import app.feed.TtUpvoteExperiment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The long-press options of the home feed's first video, with the server's A/B answer putting the
 * app in the repost group: Repost publishes the repost to the API server stand-in, and Remove repost
 * deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RepostFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/repost.json");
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

    /**
     * The first repost shows the repost guide and publishes nothing; the next tap publishes, then Remove
     * repost deletes it, and a new long press offers Repost again.
     */
    @Test
    public void repostFromTheLongPressOptionsReachesTheServerAndRemoveRepostDeletesIt() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity main = Robolectric.buildActivity(mainClass).setup().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        ViewGroup pager = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && (pager.getChildCount() == 0 || !TtUpvoteExperiment.isUpvoteGroupTwo()); i++) {
            idle(1);
        }
        View page = pager.getChildAt(0);
        tapOption(page, "Repost");
        assertEquals(0, reposts("601", 0).size());
        tapOption(page, "Repost");
        JsonArray reposts = reposts("601", 1);
        assertEquals(1, reposts.size());
        assertEquals("100", reposts.get(0).getAsJsonObject().getAsJsonObject("user").get("uid").getAsString());
        tapOption(page, "Remove repost");
        assertEquals(0, reposts("601", 0).size());
        // the panel stays open after Remove repost; the user closes it and long-presses again
        ShadowDialog.getLatestDialog().dismiss();
        option(page, "Repost");
    }

    private static void tapOption(View page, String label) throws InterruptedException {
        option(page, label).performClick();
        idle(4);
    }

    /** Long-presses the page and finds the option of that label in the options panel. */
    private static View option(View page, String label) {
        BaseViewHolder holder = (BaseViewHolder) page.getTag(R.id.bzv);
        holder.getComponent(AwemeListener.class).onAweme(holder.aweme);
        ShadowLooper.idleMainLooper();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.cer);
        View option = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.ceu)).getText().toString())) option = grid.getChildAt(i);
        }
        assertNotNull(label, option);
        return option;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The server's reposts of the item, once they number size (or after 2 s). */
    private static JsonArray reposts(String id, int size) throws Exception {
        JsonArray reposts = reposts(id);
        for (int i = 0; i < 80 && reposts.size() != size; i++) {
            idle(1);
            reposts = reposts(id);
        }
        return reposts;
    }

    private static JsonArray reposts(String id) throws Exception {
        JsonObject item = TestApiServer.get("/aweme/v1/aweme/detail/?aweme_id=" + id).getAsJsonObject("aweme_detail");
        return item.has("aweme_repost_data") ? item.getAsJsonObject("aweme_repost_data").getAsJsonArray("all_repost_struct_data_list") : new JsonArray();
    }
}
