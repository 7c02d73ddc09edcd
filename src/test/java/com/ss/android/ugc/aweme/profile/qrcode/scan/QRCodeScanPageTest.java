package com.ss.android.ugc.aweme.profile.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.feed.SchemeRouter;
import app.feed.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.profile.UserProfileActivity;
import com.ss.android.ugc.aweme.profile.qrcode.QRCodeAlbumActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The QR code scanner opens from its in-app link (its query handed on) with its viewfinder and hint, and its album
 * button opens the QR album, whose picked picture is decoded and the link in it opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanPageTest {
    /** A PNG of a QR code in the device's pictures: picked in the scan page's album, the profile link in it opens. */
    @Test
    public void albumPictureOpensTheProfileItNames() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("aweme://user/profile/7654321", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        MediaStoreOfOnePicture.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        Files.write(MediaStoreOfOnePicture.picture.toPath(), png.toByteArray());
        Robolectric.setupContentProvider(MediaStoreOfOnePicture.class, "media");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(SchemeRouter.INSTANCE.open(main, "aweme://qrcode/scan?enter_from=personal_homepage", null, null));
        Intent scan = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("personal_homepage", scan.getStringExtra("enter_from"));
        QRCodeScanActivity page = Robolectric.buildActivity(QRCodeScanActivity.class, scan).setup().get();
        ShadowLooper.idleMainLooper();
        ViewfinderView viewfinder = page.findViewById(R.id.d23);
        assertTrue(viewfinder.isShown() && viewfinder.getHeight() > 0);
        assertEquals(page.getString(R.string.profile_scan_hint), viewfinder.labelText);
        page.findViewById(R.id.cn7).performClick();
        QRCodeAlbumActivity album = Robolectric.buildActivity(QRCodeAlbumActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        ViewGroup grid = (ViewGroup) ((ViewGroup) album.getSupportFragmentManager().findFragmentByTag("album").getView()).getChildAt(0);
        for (int i = 0; i < 50 && (grid.getChildCount() == 0 || ((ImageView) grid.getChildAt(0)).getDrawable() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The cell shows the picture's thumbnail: the middle of the QR code's top-left finder is dark.
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(picture.getPixel(75, 75), thumbnail.getPixel(thumbnail.getWidth() / 4, thumbnail.getHeight() / 4));
        app.feed.ClickTimeHolder.lastClickTime = 0L;
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        Intent profile = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7654321", Uri.parse(profile.getStringExtra("schema")).getQueryParameter("uid"));
    }

    /** The device's media store: one PNG picture in DCIM, id 9, whose file it opens (for its thumbnail too). */
    public static class MediaStoreOfOnePicture extends ContentProvider {
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 9L; break;
                    case "_display_name": row[i] = "code.png"; break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "_size": row[i] = picture.length(); break;
                    case "width": case "height": row[i] = 300; break;
                    case "relative_path": row[i] = "DCIM/"; break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return query(uri, projection, (Bundle) null, null); }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY); }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
