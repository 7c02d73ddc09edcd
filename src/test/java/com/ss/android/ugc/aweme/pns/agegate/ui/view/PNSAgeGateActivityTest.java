package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.feed.AgeGatePresenter;
import app.feed.DatePickerView;

/**
 * The age gate opened from the account's age edit shows the birthday picker; a picked birthday
 * five years back reaches the page's presenter as that birthday and an age of 5, and the submit
 * button is on.
 */
@RunWith(RobolectricTestRunner.class)
public class PNSAgeGateActivityTest {

    @Test
    public void birthdayPickerGivesPresenterTheAge() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity home = Robolectric.buildActivity(main).setup().get();
        AccountManager.getInstance().submitAgeGateEdit(home, null, null, "settings", "1", "-1", null, null, null, null, null, null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PNSAgeGateActivity page = Robolectric.buildActivity(PNSAgeGateActivity.class, intent).setup().get();

        DatePickerView picker = page.findViewById(R.id.bx1);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -5);
        ((DatePicker) picker.getChildAt(0)).updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        ShadowLooper.idleMainLooper();

        AgeGatePresenter presenter = PNSAgeGateActivity.getViewModel(page);
        assertEquals(5, presenter.resultCode.getValue().intValue());
        Calendar picked = Calendar.getInstance();
        picked.setTime(presenter.birthDate);
        assertEquals(birthday.get(Calendar.YEAR), picked.get(Calendar.YEAR));
        assertTrue(page.findViewById(R.id.cof).isEnabled());
    }
}
