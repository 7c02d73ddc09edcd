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
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.feed.CountryInfo;

/**
 * The phone page's country picker: the countries come from the settings' country list, a typed
 * name filters them and the picked country's dial code goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class MusCountryListActivityTest {

    @Test
    public void listsFiltersAndReturnsThePickedCode() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        // The settings answer as the server sends it.
        SettingsManager.getInstance().fillSettings(JsonParser.parseString("{\"choose_phone_country_list\":{\"val\":{"
                + "\"F\":[{\"key\":\"FR\",\"en\":\"France\",\"code\":33,\"displayname\":\"France\"}],"
                + "\"G\":[{\"key\":\"DE\",\"en\":\"Germany\",\"code\":49,\"displayname\":\"Germany\"},"
                + "{\"key\":\"GR\",\"en\":\"Greece\",\"code\":30,\"displayname\":\"Greece\"}]}}}").getAsJsonObject());
        final CountryInfo[] picked = new CountryInfo[1];
        AccountManager.getInstance().showCountryPicker(home, country -> picked[0] = country);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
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
        assertEquals("+49", picked[0].countryCode);
        assertEquals("DE", picked[0].countryName);
        assertTrue(picker.isFinishing());
    }
}
