package com.ss.android.ugc.aweme.account.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.feed.AccountFlowPage;
import app.feed.CacheKey;

/**
 * The phone page's country picker: the countries come from the settings' country list, a typed
 * name filters them and the picked country's dial code goes back to the phone page.
 */
@RunWith(RobolectricTestRunner.class)
public class MusCountryListActivityTest {

    @Test
    public void listsFiltersAndReturnsThePickedCodeToThePhonePage() {
        // The settings as the A/B answer's apply hands them on.
        SettingsManager.getInstance().fillSettings(JsonParser.parseString("{\"choose_phone_country_list\":{"
                + "\"F\":[{\"key\":\"FR\",\"en\":\"France\",\"code\":33,\"displayname\":\"France\"}],"
                + "\"G\":[{\"key\":\"DE\",\"en\":\"Germany\",\"code\":49,\"displayname\":\"Germany\"},"
                + "{\"key\":\"GR\",\"en\":\"Greece\",\"code\":30,\"displayname\":\"Greece\"}]}}").getAsJsonObject());
        // The phone page as loginWithProvider("phone") opens it.
        Intent login = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActionFlowActivity.class)
                .putExtra("current_scene", CacheKey.LOGIN.value)
                .putExtra("next_page", AccountFlowPage.PHONE_EMAIL_LOGIN.value)
                .putExtra("child_page", AccountFlowPage.INPUT_PHONE_LOGIN.value);
        Activity phonePage = Robolectric.buildActivity(LoginActionFlowActivity.class, login).setup().get();
        phonePage.findViewById(R.id.cgb).performClick();
        Intent intent = Shadows.shadowOf(phonePage).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(MusCountryListActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.cmq);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) picker.findViewById(R.id.cnq)).setText("germ");
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Germany +49", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals("+49", ((TextView) phonePage.findViewById(R.id.bu2)).getText().toString());
        assertEquals("DE", ((TextView) phonePage.findViewById(R.id.bu1)).getText().toString());
        assertTrue(picker.isFinishing());
    }
}
