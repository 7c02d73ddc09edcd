package com.ss.android.ugc.aweme.pns.universalpopup.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import app.feed.UniversalPopup;
import app.feed.UniversalPopupAction;
import app.feed.UniversalPopupButton;
import app.feed.UniversalPopupResponse;

/**
 * A policy popup of the popup service's answer shows as a dialog with its title, text and
 * buttons, and a button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalPopupActivity2Test {

    private static UniversalPopupButton button(String text, String actionId, int position) {
        return new UniversalPopupButton(text, new UniversalPopupAction(actionId, null, null, null, -1, true, null, false, null, null, 0), position == 0, position);
    }

    @Test
    public void policyPopupShowsTextAndButtons() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        UniversalPopup popup = new UniversalPopup("privacy_policy", "p1", "2", "pop", "Privacy Policy update",
                "We updated our Privacy Policy.", Arrays.asList(button("Agree", "agree", 0), button("Decline", "decline", 1)),
                null, null, null, null, null, null, null);
        ((UniversalPopupManager2) UniversalPopupManager2.getInstance())
                .showPopups(0, new UniversalPopupResponse(Collections.singletonList(popup), null), home, null, null);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(UniversalPopupActivity2.class, intent).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy update", ((TextView) dialog.findViewById(R.id.d03)).getText().toString());
        assertEquals("Agree", ((TextView) dialog.findViewById(R.id.chk)).getText().toString());
        assertEquals("Decline", ((TextView) dialog.findViewById(R.id.cdm)).getText().toString());
        dialog.findViewById(R.id.chk).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }
}
