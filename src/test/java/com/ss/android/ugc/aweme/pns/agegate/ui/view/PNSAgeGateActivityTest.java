package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import apiserver.TestApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;


import app.feed.DatePickerView;

/**
 * The age gate opened from the account's age edit, against the API server stand-in (found through
 * the api.host setting): an adult birthday passes and the gate closes, a too-young birthday takes the
 * page's too-young path.
 */
@RunWith(RobolectricTestRunner.class)
public class PNSAgeGateActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/two-items.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    /**
     * An adult birthday: the server's age check answers, the notice's OK sends it for
     * verification, the server passes it, and after the passing notice's OK the gate closes.
     */
    @Test
    public void adultBirthdayPassesAndTheGateCloses() throws Exception {
        PNSAgeGateActivity page = openAgeGate();
        DatePickerView picker = page.findViewById(R.id.bx1);
        ((DatePicker) picker.getChildAt(0)).updateDate(1988, 3, 17);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.cof).performClick();
        settle();
        tapOk();
        settle();
        ArrayList<View> title = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(title, page.getString(R.string.cj3), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        tapOk();
        settle();
        assertTrue(page.isFinishing());
    }

    /**
     * Continue with a birthday five years back: the server's age check answers, its notice's OK
     * sends the birthday for verification, the server finds it too young, and the page opens the
     * remove-videos alert.
     */
    @Test
    public void tooYoungBirthdayOpensTheRemoveVideosAlert() throws Exception {
        PNSAgeGateActivity page = openAgeGate();
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -5);
        DatePickerView picker = page.findViewById(R.id.bx1);
        ((DatePicker) picker.getChildAt(0)).updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.cof).performClick();
        settle();
        tapOk();
        settle();

        Intent alert = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(alert.getStringExtra("url"), alert.getStringExtra("url").contains("remove-videos-alert"));
    }

    private static void tapOk() {
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /** Lets the server's answers reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static PNSAgeGateActivity openAgeGate() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        AccountManager.getInstance().submitAgeGateEdit(home, null, null, "settings", "1", "-1", null, null, null, null, null, null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PNSAgeGateActivity.class, intent).setup().get();
    }
}
