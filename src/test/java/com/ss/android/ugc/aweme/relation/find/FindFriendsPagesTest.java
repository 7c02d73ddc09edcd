package com.ss.android.ugc.aweme.relation.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity;
import com.ss.android.ugc.aweme.relation.find.facbook.FacebookFriendsActivity;
import com.ss.android.ugc.aweme.relation.find.invite.InviteFriendsActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contacts, Facebook friends and invite friends pages, started as their manifest entries,
 * show their title and a list filling the page. (The lists' users need the API server stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsPagesTest {
    private static void assertPage(Class<? extends Activity> cls, int title) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls.getName());
        Activity page = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(page.getString(title), ((TextView) page.findViewById(R.id.cd8)).getText().toString());
        View list = page.findViewById(R.id.c27);
        assertTrue(list.isShown() && list.getHeight() > page.getWindow().getDecorView().getHeight() / 2);
    }

    @Test
    public void findFriendsPagesOpen() {
        assertPage(ContactsActivity.class, R.string.def);
        assertPage(FacebookFriendsActivity.class, R.string.deh);
        assertPage(InviteFriendsActivity.class, R.string.cek);
    }
}
