package com.ss.android.ugc.aweme.compliance.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2;
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity2;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import app.feed.LaunchSceneCopy;
import app.feed.TaskExecutor;
import app.feed.UniversalPopup;
import app.feed.UniversalPopupAction;
import app.feed.UniversalPopupButton;
import app.feed.UniversalPopupResponse;

/**
 * The geo-block popup: when the popup service answers the geo-block scene (-555) that
 * GeoBlockManager asked for, GeoBlockManager shows the popup page with its title, text and button,
 * and the button closes the popup and its page.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoBlockManagerTest {

    @Test
    public void geoBlockSceneAnswerShowsPopup() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        UniversalPopupButton ok = new UniversalPopupButton("OK", new UniversalPopupAction("ok", null, null, null, -1, true, null, false, null, null, 0), true, 0);
        UniversalPopup popup = new UniversalPopup("geoblocking_non_op", "g1", "1", "pop", "Not available in your region",
                "This service is not available in your region.", Collections.singletonList(ok), null, null, null, null, null, null, null);
        TaskExecutor<UniversalPopupResponse> answer = TaskExecutor.forResult(new UniversalPopupResponse(Collections.singletonList(popup), null));
        UniversalPopupManager2.handleResponse(null, GeoBlockManager.INSTANCE, "/popup/dispatch/", false,
                (UniversalPopupManager2) UniversalPopupManager2.getInstance(), LaunchSceneCopy.SCENE_GEO_BLOCK.code, home,
                GeoBlockManager.INSTANCE, null, answer);
        ShadowLooper.idleMainLooper();

        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(UniversalPopupActivity2.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(UniversalPopupActivity2.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not available in your region", ((TextView) dialog.findViewById(R.id.d03)).getText().toString());
        ArrayList<View> body = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(body, "This service is not available in your region.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, body.size());
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.chk)).getText().toString());
        dialog.findViewById(R.id.chk).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }
}
