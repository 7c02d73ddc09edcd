package app.feed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Play sessions wait per video; past six pending, the oldest go to the send queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportStoreTest {

    @Test
    public void theOldestPendingSessionsAreQueuedForSending() throws Exception {
        ReportStore store = new ReportStore();
        assertFalse(store.putPlaySession("empty", new JSONObject()));
        for (int i = 1; i <= 8; i++) {
            assertTrue(store.putPlaySession("v" + i, new JSONObject().put("play", i)));
        }
        assertArrayEquals(new String[] {"v1", "v2"}, store.sendQueue.toArray());
        assertEquals(6, store.pendingKeys.size());
        assertEquals(8, store.removePlaySession("v8").getInt("play"));
        assertTrue(store.dequeueKey("v1"));
        assertFalse(store.dequeueKey("v1"));
        assertArrayEquals(new String[] {"v2"}, store.sendQueue.toArray());
    }
}
