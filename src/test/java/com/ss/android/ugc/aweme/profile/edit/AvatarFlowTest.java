package com.ss.android.ugc.aweme.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.feed.ActionResult2;
import app.feed.AvatarCropFragment;
import app.feed.AvatarHelper;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The avatar flow opens on a picture it is given (preview mode) or picked in its album (album
 * mode), shows it on the crop page and crops it on save; with no picture it is refused. (The upload and commit of the cropped avatar need the API server
 * stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarFlowTest {
    /** Taps are debounced against the last accepted one, kept in a static. */
    @org.junit.Before
    public void forgetLastClick() {
        app.feed.ClickTimeHolder.lastClickTime = 0L;
    }

    @Test
    public void avatarFlowCropsGivenPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<Boolean> results = new ArrayList<>();

        AvatarHelper.INSTANCE.startAvatarFlow("", main, r -> results.add(r.success));
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        File picture = new File(main.getCacheDir(), "avatar_given.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarHelper.INSTANCE.startAvatarFlow(picture.getPath(), main, r -> results.add(r.success));
        Intent flow = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AvatarFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertTrue(results.get(1));

        AvatarFlowActivity page = Robolectric.buildActivity(AvatarFlowActivity.class, flow).setup().get();
        ShadowLooper.idleMainLooper();
        AvatarCropFragment crop = (AvatarCropFragment) page.getSupportFragmentManager().findFragmentById(R.id.c8q);
        assertEquals(300, crop.sourceBitmap.getWidth());
        assertEquals(200, crop.sourceBitmap.getHeight());
        assertTrue(crop.cropView.isShown());
        List<Object> commits = new ArrayList<>();
        crop.getUploadViewModel().commitResult.observeForever(commits::add);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        page.findViewById(R.id.profile_avatar_crop_confirm).performClick();
        for (int i = 0; i < 100 && commits.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One answer to the upload and commit of the cropped avatar; a committed one closes the flow.
        assertEquals(1, commits.size());
        assertFalse(crop.getUploadViewModel().savedFlag.getValue());
        assertEquals(commits.get(0) != null, page.isFinishing());
    }

    @Test
    public void albumPickGoesToCrop() throws Exception {
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "avatar_album.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AvatarFlowActivity.class).putExtra("mode", 2);
        AvatarFlowActivity page = Robolectric.buildActivity(AvatarFlowActivity.class, album).setup().get();
        ShadowLooper.idleMainLooper();
        app.feed.CameraFilterFragment grid = (app.feed.CameraFilterFragment) page.getSupportFragmentManager().findFragmentById(R.id.c8q);

        // A cell of the album grid, as its adapter makes it, picked.
        app.feed.ImageButtonView cell = new app.feed.ImageButtonView(page);
        app.feed.QrAlbumItemViewHolder holder = new app.feed.QrAlbumItemViewHolder(cell, grid.getGalleryViewModel());
        app.feed.MediaModel media = new app.feed.MediaModel(1L, picture.getName(), 0L, "image/png", picture.length(),
                picture.getPath(), android.net.Uri.fromFile(picture));
        holder.bind(media, java.util.Collections.emptyList());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        cell.performClick();
        AvatarCropFragment crop = null;
        for (int i = 0; i < 50 && crop == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.c8q);
            crop = shown instanceof AvatarCropFragment ? (AvatarCropFragment) shown : null;
        }
        assertEquals(120, crop.sourceBitmap.getWidth());
        assertEquals(80, crop.sourceBitmap.getHeight());
    }
}
