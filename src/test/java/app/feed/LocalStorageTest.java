package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Web pages keep values through the bridge storage; each comes back with the type it was stored as. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageTest {

    @Test
    public void storedValuesComeBackTypedInALaterSession() {
        Application app = RuntimeEnvironment.getApplication();
        LocalStorage storage = new LocalStorage(app);
        assertTrue(storage.setParam("flag", true));
        storage.setParam("count", 3);
        storage.setParam("ratio", 0.5);
        storage.setParam("name", "feed");
        storage.setParam("tags", Arrays.asList("a", "b"));
        storage.setParam("user", Collections.singletonMap("id", "7"));

        LocalStorage later = new LocalStorage(app);
        assertEquals(Boolean.TRUE, later.getParam("flag"));
        assertEquals(3, later.getParam("count"));
        assertEquals(0.5, later.getParam("ratio"));
        assertEquals("feed", later.getParam("name"));
        assertEquals(Arrays.asList("a", "b"), (List<?>) later.getParam("tags"));
        assertEquals("7", ((Map<?, ?>) later.getParam("user")).get("id"));
        assertNull(later.getParam("missing"));
    }

    @Test
    public void onlyBridgeTypesAreKept() {
        LocalStorage storage = new LocalStorage(RuntimeEnvironment.getApplication());
        assertFalse(storage.setParam("nothing", null));
        assertFalse(storage.getParamNames().contains("nothing"));
        // a Long is no bridge type: the key is written empty and reads back as null
        assertTrue(storage.setParam("big", 5L));
        assertTrue(storage.getParamNames().contains("big"));
        assertNull(storage.getParam("big"));
    }
}
