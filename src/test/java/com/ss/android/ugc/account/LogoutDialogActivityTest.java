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

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Forced logout: the API answers status_code 8 (the session expired) while logged in; the network
 * layer hands it along the session-error chain, the logout dialog opens, and its OK logs the user
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDialogActivityTest {
    private static HttpServer server;

    /** An API host whose every answer is status_code 8. */
    @BeforeClass
    public static void serveSessionExpired() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"status_code\": 8, \"status_msg\": \"session expired\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.host");
    }

    @Test
    public void sessionExpiredShowsDialogAndOkLogsOut() throws Exception {
        User user = new User();
        user.uid = "42";
        AccountManager.getInstance().setCurrentUser(user);
        AccountManager.loggedIn = true;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Robolectric.buildActivity(main).setup();
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && !LogoutDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
                intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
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
