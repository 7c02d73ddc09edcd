package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;

/** A config value comes from local settings, else the server store, else the default; an answer then sticks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigResolverTest {

    @Test
    public void localSettingsThenStoreThenDefaultAndAnswersStick() throws Exception {
        ConfigStore store = new ConfigStore();
        ConfigResolver.configStore = store;
        ConfigResolver.allowMissingStore = true;
        ConfigResolver.stickyValues.clear();
        ConfigResolver.defaultSource = new ValueSource() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T read(String key, Type type) {
                return "local_only".equals(key) ? (T) Integer.valueOf(7) : null;
            }
        };
        store.values.put("local_only", 1).put("feed_size", 3);

        assertEquals(Integer.valueOf(7), ConfigResolver.get("local_only", Integer.class, 0, true, null));
        assertEquals("setting", ConfigResolver.sourceLabels.get("local_only"));
        assertEquals(Integer.valueOf(3), ConfigResolver.get("feed_size", Integer.class, 0, true, null));
        assertEquals("libra", ConfigResolver.sourceLabels.get("feed_size"));
        assertEquals(Integer.valueOf(5), ConfigResolver.get("missing", Integer.class, 5, true, null));
        assertEquals("default", ConfigResolver.sourceLabels.get("missing"));

        // a later store update does not change a value already answered
        store.values.put("feed_size", 4);
        assertEquals(Integer.valueOf(3), ConfigResolver.get("feed_size", Integer.class, 0, true, null));
        assertEquals("sticky", ConfigResolver.sourceLabels.get("feed_size"));
    }

    @Test
    public void shortRequestFromStoreGivesShort() throws Exception {
        ConfigStore store = new ConfigStore();
        ConfigResolver.configStore = store;
        ConfigResolver.allowMissingStore = true;
        ConfigResolver.stickyValues.clear();
        ConfigResolver.defaultSource = null;
        store.values.put("short_size", 3);

        Short value = ConfigResolver.get("short_size", Short.class, (short) 0, true, null);
        assertEquals(Short.valueOf((short) 3), value);
    }
}
