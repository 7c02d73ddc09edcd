package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.text.Layout;

import com.zhiliaoapp.musically.tg.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

/** Turning data saver on says it is on; turning it off says how much data it saved. */
@RunWith(RobolectricTestRunner.class)
public class DataSaverToastTest {

    /** The text of the tooltip toast on the activity's window manager (its LinkTextView draws a text layout). */
    private static String tooltipText(Activity activity) throws Exception {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            View text = root.findViewById(R.id.cb3);
            if (text instanceof LinkTextView) {
                Field layout = LinkTextView.class.getDeclaredField("layout");
                layout.setAccessible(true);
                return ((Layout) layout.get(text)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void turningOnAndOffShowsTheMatchingText() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity activity = Robolectric.buildActivity(main).setup().get();

        DataSaverSheetTask.instance.run();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.buo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DataSaverManager.isDataSaverMode());
        assertEquals("Data saver turned on", ShadowToast.getTextOfLatestToast());

        new DataSaverMethod().handle(new JsonObjectReader(new JSONObject().put("action", "close")), map -> { }, null);
        ShadowLooper.idleMainLooper();
        assertFalse(DataSaverManager.isDataSaverMode());
        assertEquals("Data saved: 0%", tooltipText(activity));
    }
}
