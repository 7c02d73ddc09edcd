package app.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data saver banner remembers when it was shown, in the "data_saver_keva" repo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSaverStoreTest {

    @Test
    public void anEarlierShowCountsAsABannerOnceOnly() {
        DataSaverStore.setRecordLastShowBanner(false);
        DataSaverStore.setLastShowBanner(false);
        DataSaverStore.setLastShowTime(1234L);
        new DataSaverStore();
        assertTrue(DataSaverStore.isLastShowBanner());

        // The migration ran: later starts keep what the app stores.
        DataSaverStore.setLastShowBanner(false);
        new DataSaverStore();
        assertFalse(DataSaverStore.isLastShowBanner());
    }

    @Test
    public void withNoEarlierShowNothingIsMarked() {
        DataSaverStore.setRecordLastShowBanner(false);
        DataSaverStore.setLastShowBanner(false);
        DataSaverStore.setLastShowTime(0L);
        new DataSaverStore();
        assertFalse(DataSaverStore.isLastShowBanner());
    }
}
