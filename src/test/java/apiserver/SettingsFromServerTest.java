package apiserver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app started against the API server stand-in: the boot-finish A/B parameter fetch takes the
 * data file's settings into the app, where the country picker lists the countries they name.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/settings.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void countryPickerListsTheServersCountries() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Robolectric.buildActivity(main).setup();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            list = Robolectric.buildActivity(MusCountryListActivity.class).setup().get().findViewById(R.id.cmq);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        assertEquals("Ireland +353", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
