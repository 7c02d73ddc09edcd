package com.ss.android.ugc.aweme.profile.qrcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import app.feed.ImageButtonView;
import app.feed.MediaModel2;
import app.feed.ProfileStateViewModel;
import app.feed.QrAlbumItemViewHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A picture picked in the QR code album is decoded, and the text of its QR code is shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeAlbumDecodeTest {
    @Test
    public void pickedQrPictureIsDecoded() throws Exception {
        String text = "aweme://user/profile/7654321";
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        QRCodeAlbumActivity album = Robolectric.buildActivity(QRCodeAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeAlbumActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ImageButtonView cell = new ImageButtonView(album);
        QrAlbumItemViewHolder holder = new QrAlbumItemViewHolder(cell, new ProfileStateViewModel());
        MediaModel2 media = new MediaModel2();
        media.uri = Uri.fromFile(file);
        holder.bind(media, Collections.emptyList());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        cell.performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
