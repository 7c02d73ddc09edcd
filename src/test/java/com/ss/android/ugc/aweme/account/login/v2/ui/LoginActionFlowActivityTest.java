package com.ss.android.ugc.aweme.account.login.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.feed.InputFieldView;

/**
 * The login panel's phone and email pages: an empty or malformed entry is refused on the page,
 * and a good one shows the sign-in service's refusal as the page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActionFlowActivityTest {

    /** The phone page's number field, or the email page's only field. */
    private static InputFieldView findInput(Activity page) {
        InputFieldView phone = page.findViewById(R.id.bu4);
        if (phone != null) {
            return phone;
        }
        android.view.ViewGroup input = page.findViewById(R.id.account_input);
        return (InputFieldView) input.getChildAt(0);
    }

    private static String submit(Activity page, String entry) {
        findInput(page).setText(entry);
        page.findViewById(R.id.account_next).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) page.findViewById(R.id.account_error)).getText().toString();
    }

    private static Activity openPage(FragmentActivity home, int way) {
        LoginPanelManager.getInstance().showLoginPanel();
        ShadowLooper.idleMainLooper();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(way).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActionFlowActivity.class, intent).setup().get();
    }

    @Test
    public void phoneAndEmailPagesCheckEntryAndShowRefusal() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(main).setup().get();

        Activity phone = openPage(home, R.id.account_panel_phone);
        assertEquals(phone.getString(R.string.account_phone_empty), submit(phone, ""));
        assertEquals(phone.getString(R.string.account_phone_invalid), submit(phone, "12"));
        assertEquals("sign-in is not available", submit(phone, "2015550123"));

        Activity email = openPage(home, R.id.account_panel_email);
        assertEquals(email.getString(R.string.account_email_empty), submit(email, ""));
        assertEquals(email.getString(R.string.account_email_invalid), submit(email, "someone@"));
        assertEquals("sign-in is not available", submit(email, "someone@example.com"));
    }
}
