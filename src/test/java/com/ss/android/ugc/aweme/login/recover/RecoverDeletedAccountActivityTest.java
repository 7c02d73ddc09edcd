package com.ss.android.ugc.aweme.login.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recover page shows its reactivate and cancel buttons, and cancel closes the page (back is
 * ignored there).
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverDeletedAccountActivityTest {

    @Test
    public void showsButtonsAndCancelCloses() {
        Activity page = Robolectric.buildActivity(RecoverDeletedAccountActivity.class).setup().get();
        assertEquals(page.getString(R.string.account_recover_button), ((TextView) page.findViewById(R.id.c_7)).getText().toString());
        assertTrue(page.findViewById(R.id.bqq).isEnabled());
        page.onBackPressed();
        assertTrue(!page.isFinishing());

        page.findViewById(R.id.bpu).performClick();
        assertTrue(page.isFinishing());
    }
}
