package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.feed.CommentPanelFragment;
import app.feed.CommentPanelRegistry;
import app.feed.CommentTranslateInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.profile.model.User;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The video page's comment panel against the API server stand-in: the item's comments, a post, a blank post. */
@RunWith(RobolectricTestRunner.class)
public class CommentsFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/comments.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    /** The comment button lists the server's comments; a blank post is refused, a typed one tops the list and the server's. */
    @Test
    public void commentPanelListsTheServersCommentsAndPostsToIt() throws Exception {
        User me = TestApiServer.logIn("100");
        me.nickname = "You";
        try {
            CommentPanelFragment panel = openPanel();
            ViewGroup list = panel.getView().findViewById(R.id.bt7);
            assertRows(list, "Looks delicious", "How long does it keep?");

            EditText input = panel.getView().findViewById(R.id.c5g);
            View post = panel.getView().findViewById(R.id.ciy);
            input.setText("   ");
            post.performClick();
            idle(40);
            assertEquals("   ", input.getText().toString());
            assertEquals(2, serverComments().size());

            input.setText("Adding lemon?");
            post.performClick();
            idle(40);
            // the list scrolls to the new row on the next frame; the panel's height holds two rows
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            assertRows(list, "Adding lemon?", "Looks delicious");
            JsonArray comments = serverComments();
            assertEquals(3, comments.size());
            JsonObject posted = comments.get(0).getAsJsonObject();
            assertEquals("Adding lemon?", posted.get("text").getAsString());
            assertEquals("100", posted.getAsJsonObject("user").get("uid").getAsString());
        } finally {
            TestApiServer.logOut();
        }
    }

    /**
     * The panel's title shows the count of the server's comment list; a long press on another's translated comment
     * offers its original text, which choosing shows again.
     */
    @Test
    public void commentPanelTitleShowsTheServersCount() throws Exception {
        CommentPanelFragment panel = openPanel();
        assertEquals(serverComments().size() + " comments", ((TextView) panel.getView().findViewById(R.id.cup)).getText().toString());

        ViewGroup list = panel.getView().findViewById(R.id.bt7);
        CommentPanelRegistry.getInputController(list.getContext()).setMentionTarget(
                "9001", null, CommentTranslateInfo.of(null, "Se ve delicioso", "Looks delicious"));
        idle(10);
        assertNull(row(list, "Looks delicious"));
        row(list, "Se ve delicioso").performLongClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("See original", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        idle(10);
        assertNotNull(row(list, "Looks delicious"));
    }

    /** The shown row whose comment text starts with the given text, or null. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.btv)).getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Starts the app, waits for the feed's first video page and taps its comment button. */
    private static CommentPanelFragment openPanel() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity main = Robolectric.buildActivity(mainClass).setup().get();
        ViewGroup pager = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && pager.getChildCount() < 1; i++) {
            idle(1);
        }
        pager.getChildAt(0).findViewById(R.id.btf).performClick();
        idle(40);
        CommentPanelFragment panel = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentPanelFragment) {
                panel = (CommentPanelFragment) f;
            }
        }
        assertNotNull(panel);
        return panel;
    }

    /** The shown rows, from the top: each row's comment text (its date follows in the same view) starts with the expected text. */
    private static void assertRows(ViewGroup list, String... texts) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.btv)).getText().toString());
        }
        assertTrue(shown.toString(), shown.size() >= texts.length);
        for (int i = 0; i < texts.length; i++) {
            assertTrue(shown.toString(), shown.get(i).startsWith(texts[i]));
        }
    }

    private static JsonArray serverComments() throws Exception {
        return TestApiServer.get("/lite/v1/comment/list?aweme_id=601&cursor=0&count=20").getAsJsonArray("comments");
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }
}
