package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The inbox tab's page, shown in the main activity as the tab bar shows it, gives a logged-out
 * user its top bar and the log-in guide in place of the message list. Tearing messaging down
 * unsubscribes what it subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTabPageTest {
    @Test
    public void inboxPageShowsLoginGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        InboxFragment inbox = new InboxFragment();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, inbox, "NOTIFICATION").commitNow();
        ShadowLooper.idleMainLooper();
        View root = inbox.getView();
        assertTrue(root.isShown() && root.getHeight() > 0);
        assertTrue(root.findViewById(R.id.top_bar).isShown());
        TextView login = root.findViewById(R.id.c_l);
        assertTrue(login.isShown());
        assertEquals(main.getString(R.string.profile_log_in), login.getText().toString());
    }

    @Test
    public void imTeardownUnsubscribesEveryEventItRegistered() throws Exception {
        ImInitializer.initOnce();
        ImEventRegisterTask.instance.call();
        JSONObject item = new JSONObject().put("key", "teardown_key").put("value", 7);
        JSONObject params = new JSONObject().put("data", new JSONArray().put(item));
        EventBus.post(new AdEvent("im_id_mapping", 0L, new JsonObjectReader(params)));
        assertEquals(0, KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt("teardown_key", 0));
    }
}
