package com.ss.android.ugc.aweme.relation.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity;
import com.ss.android.ugc.aweme.relation.find.facbook.FacebookFriendsActivity;
import com.ss.android.ugc.aweme.relation.find.invite.InviteFriendsActivity;
import com.zhiliaoapp.musically.tg.R;


import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import apiserver.TestApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The find-friends pages, started as their manifest entries by a signed-in user with an address
 * book, against the API server stand-in, each under its title: the contacts page uploads the book's hashed numbers and
 * lists the user the server matched (by unique id), then the contact it did not match, to invite;
 * the user row's follow button reaches the server. The invite page lists the unmatched contacts;
 * the Facebook page, whose token the server refuses, shows its not-connected state.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/friends.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    /** The device's address book: one contact with one phone number a row. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"contact_id", "display_name", "mimetype", "data1", "photo_thumb_uri"});
            cursor.addRow(new Object[] {"1", "Ana Lopez", "vnd.android.cursor.item/phone_v2", "+1 650-555-0101", null});
            cursor.addRow(new Object[] {"2", "Cleo Park", "vnd.android.cursor.item/phone_v2", "+1 650-555-0123", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signInWithAnAddressBook() {
        Robolectric.buildContentProvider(AddressBook.class).create("com.android.contacts");
        TestApiServer.logIn("100");
    }

    @After
    public void signOut() {
        TestApiServer.logOut();
    }

    @Test
    public void contactsPageListsTheServersMatchedUserAndFollowReachesTheServer() throws Exception {
        ViewGroup list = start(ContactsActivity.class, R.string.def).findViewById(R.id.c27);
        View ana = waitForRow(list, "ana");
        assertNotNull(ana);
        assertNull(row(list, "ben"));
        assertNotNull(row(list, "Cleo Park"));
        assertEquals(0, serverUserFollowStatus("21"));
        ana.findViewById(R.id.c1d).performClick();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, serverUserFollowStatus("21"));
    }

    @Test
    public void invitePageListsTheContactsNotOnTheApp() throws Exception {
        ViewGroup list = start(InviteFriendsActivity.class, R.string.cek).findViewById(R.id.c27);
        assertNotNull(waitForRow(list, "Cleo Park"));
        assertNull(row(list, "Ana Lopez"));
    }

    @Test
    public void facebookPageShowsItsNotConnectedStateWhenTheTokenIsRefused() throws Exception {
        Activity page = start(FacebookFriendsActivity.class, R.string.deh);
        TextView message = page.findViewById(R.id.crr).findViewById(R.id.cup);
        for (int i = 0; i < 400 && !page.getString(R.string.dgg).contentEquals(message.getText()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(page.getString(R.string.dgg), message.getText().toString());
        assertTrue(message.isShown());
        assertFalse(page.findViewById(R.id.c27).isShown());
    }

    /** Starts the page as its manifest entry and checks that it shows its title. */
    private static Activity start(Class<? extends Activity> cls, int title) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls.getName());
        Activity page = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(page.getString(title), ((TextView) page.findViewById(R.id.cd8)).getText().toString());
        return page;
    }

    private static View waitForRow(ViewGroup list, String name) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 400 && found == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            found = row(list, name);
        }
        return found;
    }

    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.cho);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int serverUserFollowStatus(String uid) throws Exception {
        return TestApiServer.get("/lite/v2/user/profile/other/?user_id=" + uid)
                    .getAsJsonObject("user").get("follow_status").getAsInt();
    }
}
