package com.ss.android.ugc.aweme.account.login.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.login.TokenFilterInvisibleActivity;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import org.json.JSONObject;
import java.util.concurrent.TimeUnit;

import app.feed.InputFieldView;
import app.feed.LinkTextView;

/**
 * The login panel's phone and email pages: an empty or malformed entry is refused on the page,
 * and a good one shows the sign-in service's refusal as the page's error. Facebook and VK end in
 * the sign-in refusal shown as a toast.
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

    /** The text of the latest toast shown over the activity (a popup whose LinkTextView draws a text layout). */
    private static String toastText(Activity activity) throws Exception {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        Field layout = LinkTextView.class.getDeclaredField("layout");
        layout.setAccessible(true);
        String text = null;
        for (View root : windows.getViews()) {
            View view = root.findViewById(R.id.cb3);
            if (view instanceof LinkTextView && view.isShown()) {
                text = ((Layout) layout.get(view)).getText().toString();
            }
        }
        return text;
    }

    private static void choose(int way) {
        LoginPanelManager.getInstance().showLoginPanel();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
    }

    @Test
    public void facebookAndVkShowRefusal() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(main).setup().get();

        choose(R.id.account_panel_facebook);
        ShadowLooper.idleMainLooper();
        assertEquals("Facebook sign-in is not available", toastText(home));

        // VK waits a second for its plugin under a loading dialog, then opens its web sign-in page.
        choose(R.id.account_panel_vk);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Robolectric.buildActivity(TokenFilterInvisibleActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        assertFalse(loading.isShowing());
        assertEquals("Cannot handle intent with exception=sign-in is not available", toastText(home));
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

    /** A failed sign-in hands its error data on with the account and never with the password. */
    @Test
    public void signInErrorDataLeavesThePasswordOut() throws Exception {
        app.feed.BaseAccountFragment page = new app.feed.BaseAccountFragment() {
            @Override public void handleResult(int code, String message) { }
            @Override public boolean isInteractive() { return false; }
            @Override public void onStepChanged(int step) { }
        };
        app.feed.LoginDispatchTask<Object> task = new app.feed.LoginDispatchTask<>(null, "email", page, false, "a@b.c", "secret");
        app.feed.ApiDataResponse<app.feed.FindPasswordResult> reset = new app.feed.ApiDataResponse<>();
        reset.data = new app.feed.FindPasswordResult();
        reset.data.json = new JSONObject().put("data", new JSONObject());
        new app.feed.FindPasswordPhoneCallback(task).onError(reset, 0);
        app.feed.ApiDataResponse<app.feed.LoginData> login = new app.feed.ApiDataResponse<>();
        login.data = new app.feed.LoginData();
        login.data.json = new JSONObject().put("data", new JSONObject());
        new app.feed.LoginResultHandler(task).onError(login, 0);
        for (JSONObject data : new JSONObject[] {reset.data.json.getJSONObject("data"), login.data.json.getJSONObject("data")}) {
            assertEquals("a@b.c", data.getString("handle"));
            assertFalse(data.has("pwd"));
        }
    }
}
