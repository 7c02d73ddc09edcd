package com.ss.android.ugc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.feed.ErrorContext;
import app.feed.ErrorInfo;
import app.feed.SessionBaseInterceptor;
import app.feed.SessionExpiredInterceptor;

/**
 * Forced logout: an API error 8 while logged in, handed along the session-error chain, opens the
 * logout dialog, and its OK logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDialogActivityTest {

    @Test
    public void sessionExpiredShowsDialogAndOkLogsOut() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        User user = new User();
        user.uid = "42";
        AccountManager.getInstance().setCurrentUser(user);
        AccountManager.loggedIn = true;

        ErrorInfo error = new ErrorInfo();
        error.code = 8;
        SessionBaseInterceptor link = SessionExpiredInterceptor.getInstance();
        while (link != null && !link.intercept(new ErrorContext(error), null, null).handled) {
            link = link.next;
        }
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LogoutDialogActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(LogoutDialogActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.dip), ((TextView) dialog.findViewById(R.id.d03)).getText().toString());
        dialog.findViewById(R.id.chk).performClick();

        assertNull(AccountManager.getInstance().getCurrentUser());
        assertFalse(AccountManager.getInstance().isLogin());
        assertTrue(page.isFinishing());
    }
}
