package com.ss.android.ugc.aweme.account.login.twostep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.feed.InputFieldView;

/**
 * The two-step page: an empty code is refused, a typed code goes to the sign-in service whose
 * refusal shows, and the trust-device choice toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoStep2046AuthActivityTest {

    @Test
    public void codePageRefusesEmptyCodeAndShowsRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoStep2046AuthActivity.class)
                .putExtra("verify_ticket", "t1")
                .putExtra("platform", "phone");
        Activity page = Robolectric.buildActivity(TwoStep2046AuthActivity.class, intent).setup().get();
        TextView error = page.findViewById(R.id.account_error);

        page.findViewById(R.id.cdu).performClick();
        assertEquals(page.getString(R.string.account_code_empty), error.getText().toString());

        ((InputFieldView) page.findViewById(R.id.account_input)).setText("123456");
        page.findViewById(R.id.cdu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sign-in is not available", error.getText().toString());

        page.findViewById(R.id.bra).performClick();
        assertTrue(page.findViewById(R.id.bra).isSelected());
    }
}
