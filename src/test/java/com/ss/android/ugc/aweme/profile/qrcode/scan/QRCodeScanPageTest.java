package com.ss.android.ugc.aweme.profile.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.feed.SchemeRouter;
import app.feed.ViewfinderView;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.profile.qrcode.QRCodeAlbumActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The QR code scanner opens from its in-app link with its viewfinder, and its album button opens the QR album. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanPageTest {
    @Test
    public void scanLinkOpensViewfinderAndAlbum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(SchemeRouter.INSTANCE.open(main, "aweme://qrcode/scan?enter_from=personal_homepage", null, null));
        Intent scan = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("personal_homepage", scan.getStringExtra("enter_from"));

        QRCodeScanActivity page = Robolectric.buildActivity(QRCodeScanActivity.class, scan).setup().get();
        ShadowLooper.idleMainLooper();
        ViewfinderView viewfinder = page.findViewById(R.id.d23);
        assertTrue(viewfinder.isShown() && viewfinder.getHeight() > 0);
        assertEquals(page.getString(R.string.profile_scan_hint), viewfinder.labelText);

        page.findViewById(R.id.cn7).performClick();
        Intent album = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(QRCodeAlbumActivity.class.getName(), album.getComponent().getClassName());
    }
}
