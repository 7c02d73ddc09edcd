package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Me tab's page, shown in the main activity as the tab bar shows it, gives a logged-out user
 * the profile guide with its log-in button.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabPageTest {
    @Test
    public void meTabShowsProfileGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ProfileFragment me = new ProfileFragment();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, me, "USER").commitNow();
        ShadowLooper.idleMainLooper();
        TextView title = me.getView().findViewById(R.id.c20);
        assertTrue(title.isShown());
        assertEquals(main.getString(R.string.profile_me_title), title.getText().toString());
        TextView login = me.getView().findViewById(R.id.c_l);
        assertTrue(login.isShown() && login.getHeight() > 0);
    }
}
