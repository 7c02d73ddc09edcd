package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Monitor logs wait in memory until five are pending, two minutes have passed, or 200 force a write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogBufferTest {

    @Test
    public void logsReachTheDatabaseByCountAgeOrCap() throws Exception {
        LogDatabase.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        LogBuffer buffer = new LogBuffer(app, "1233");
        LogDatabase db = LogDatabase.getInstance(app);
        buffer.lastFlushTime = 1_000_000L;

        for (int i = 0; i < 3; i++) {
            buffer.addLog("service_monitor", "fps", new JSONObject().put("i", i));
        }
        buffer.flush(1_060_000L);
        assertEquals(0, db.getLogCount("1233"));
        buffer.flush(1_121_000L);
        assertEquals(3, db.getLogCount("1233"));

        for (int i = 0; i < 5; i++) {
            buffer.addLog("service_monitor", "fps", new JSONObject().put("i", i));
        }
        buffer.flush(1_122_000L);
        assertEquals(8, db.getLogCount("1233"));

        for (int i = 0; i < 201; i++) {
            buffer.addLog("service_monitor", "fps", new JSONObject().put("i", i));
        }
        assertEquals(208, db.getLogCount("1233"));
        assertEquals(1, buffer.pendingLogs.size());

        buffer.disabled = true;
        buffer.addLog("service_monitor", "fps", new JSONObject());
        assertEquals(1, buffer.pendingLogs.size());
    }

    @Test
    public void logsFlushedBeforeTheHeaderIsSetAreKept() throws Exception {
        LogDatabase.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        LogUploader uploader = new LogUploader(app, "1233");
        LogBuffer buffer = new LogBuffer(app, "1233");
        for (int i = 0; i < 5; i++) {
            buffer.addLog("service_monitor", "fps", new JSONObject().put("i", i));
        }
        buffer.flush(System.currentTimeMillis());
        uploader.flush(System.currentTimeMillis());
        assertEquals(5, LogDatabase.getInstance(app).getLogCount("1233"));
    }
}
