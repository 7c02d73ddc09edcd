package com.ss.android.ugc.aweme.compliance.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import apiserver.TestApiServer;
import app.feed.DatePickerView;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateActivity;
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity2;
import com.zhiliaoapp.musically.tg.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app started against the API server stand-in: at boot finish the data file's cold-launch
 * popup shows over the home screen; dismissing it runs the popup check, which joins the geo-block
 * answer, so the age check the server drops (-555) then shows the data file's geo-block popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdLaunchPopupTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/popups.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void coldLaunchPopupThenGeoBlockPopup() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Dialog notice = popup();
        assertEquals("We updated our Terms", ((TextView) notice.findViewById(R.id.d03)).getText().toString());
        notice.findViewById(R.id.chk).performClick();
        settle();
        assertFalse(notice.isShowing());

        AccountManager.getInstance().submitAgeGateEdit(home, null, null, "settings", "1", "-1", null, null, null, null, null, null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gate = Robolectric.buildActivity(PNSAgeGateActivity.class, intent).setup().get();
        ((DatePicker) ((DatePickerView) gate.findViewById(R.id.bx1)).getChildAt(0)).updateDate(1990, 3, 17);
        gate.findViewById(R.id.cof).performClick();
        Dialog geoBlock = popup();
        assertEquals("Not available in your region", ((TextView) geoBlock.findViewById(R.id.d03)).getText().toString());
    }

    /** The popup page the app starts next, opened, and its dialog. */
    private static Dialog popup() throws Exception {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            settle();
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(UniversalPopupActivity2.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(UniversalPopupActivity2.class, intent).setup();
        return ShadowDialog.getLatestDialog();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
