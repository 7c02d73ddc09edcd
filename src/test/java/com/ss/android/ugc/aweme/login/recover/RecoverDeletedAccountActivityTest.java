package com.ss.android.ugc.aweme.login.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

import app.feed.LinkTextView;

/**
 * The recover page shows its reactivate and cancel buttons; reactivate shows the sign-in
 * service's refusal, and cancel closes the page (back is ignored there).
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverDeletedAccountActivityTest {

    /** The text of the toast shown over the page (a popup whose LinkTextView draws a text layout). */
    private static String toastText(Activity activity) throws Exception {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        Field layout = LinkTextView.class.getDeclaredField("layout");
        layout.setAccessible(true);
        for (View root : windows.getViews()) {
            View view = root.findViewById(R.id.cb3);
            if (view instanceof LinkTextView && view.isShown()) {
                return ((Layout) layout.get(view)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void reactivateShowsRefusalAndCancelCloses() throws Exception {
        Activity page = Robolectric.buildActivity(RecoverDeletedAccountActivity.class).setup().get();
        assertEquals(page.getString(R.string.account_recover_button), ((TextView) page.findViewById(R.id.c_7)).getText().toString());
        assertTrue(page.findViewById(R.id.bqq).isEnabled());
        page.onBackPressed();
        assertTrue(!page.isFinishing());

        page.findViewById(R.id.bqq).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sign-in is not available", toastText(page));
        assertTrue(page.findViewById(R.id.bqq).isEnabled() && !page.isFinishing());

        page.findViewById(R.id.bpu).performClick();
        assertTrue(page.isFinishing());
    }
}
