package com.ss.android.ugc.aweme.relation.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity;
import com.zhiliaoapp.musically.tg.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contacts page, started as its manifest entry by a signed-in user, uploads the address book's
 * hashed numbers to the API server stand-in and lists the user the server matched (by unique id),
 * then the contact it did not match, to invite; the user row's follow button reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsFromServerTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Paths.get(ContactsFromServerTest.class.getResource("/apiserver/friends.json").toURI()).toString());
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.host");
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

    @Test
    public void contactsPageListsTheServersMatchedUserAndFollowReachesTheServer() throws Exception {
        Robolectric.buildContentProvider(AddressBook.class).create("com.android.contacts");
        User me = new User();
        me.uid = "100";
        AccountManager.Companion.getInstance().setCurrentUser(me);
        AccountManager.loggedIn = true;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ContactsActivity.class.getName());
        ContactsActivity page = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        ViewGroup list = page.findViewById(R.id.c27);
        View ana = null;
        for (int i = 0; i < 400 && ana == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            ana = row(list, "ana");
        }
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
        URL url = new URL(System.getProperty("api.host") + "/lite/v2/user/profile/other/?user_id=" + uid);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("user").get("follow_status").getAsInt();
        }
    }
}
