package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing a video's link: each platform key opens its app, by text message, or the system chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareUtilsTest {

    @Test
    public void aLinkGoesToThePlatformsApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent link = ShareUtils.createLinkContent("https://example.com/v/1", "A video", "desc");

        ShareUtils.getShareIntent("whatsapp").shareLink(activity, link);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://example.com/v/1", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("A video", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        ShareUtils.getShareIntent("sms").shareLink(activity, link);
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:", sent.getDataString());
        assertEquals("https://example.com/v/1", sent.getStringExtra("sms_body"));

        // "other" and unknown keys name no app: the system chooser asks
        ShareUtils.getShareIntent("nowhere").shareLink(activity, link);
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getPackage());
        assertEquals("https://example.com/v/1", inner.getStringExtra(Intent.EXTRA_TEXT));
    }
}
