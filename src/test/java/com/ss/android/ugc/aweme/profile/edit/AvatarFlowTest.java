package com.ss.android.ugc.aweme.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.feed.AvatarActionResult;
import app.feed.AvatarCropFragment;
import app.feed.AvatarHelper;
import apiserver.TestApiServer;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The avatar flow opens on a picture it is given (preview mode) or picked in its album (album
 * mode), shows it on the crop page, and on save crops it, uploads it and commits it as the
 * signed-in user's avatar on the API server stand-in, the account's current user holding it; with
 * no picture it is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class AvatarFlowTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/own-profile.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    /** Taps are debounced against the last accepted one, kept in a static. */
    @org.junit.Before
    public void forgetLastClick() {
        app.feed.ClickTimeHolder.lastClickTime = 0L;
    }

    @Test
    public void avatarFlowCropsGivenPicture() throws Exception {
        TestApiServer.logIn("100");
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
        // The cropped avatar is uploaded and committed: the flow closes and the server's me holds it.
        assertEquals(1, commits.size());
        assertFalse(crop.getUploadViewModel().savedFlag.getValue());
        assertNotNull(commits.get(0));
        assertTrue(page.isFinishing());
        JsonObject avatar = TestApiServer.get("/lite/v2/user/detail/self/").getAsJsonObject("user").getAsJsonObject("avatar_thumb");
        assertEquals(crop.getUploadViewModel().uriResult.getValue().value, avatar.get("uri").getAsString());
        // the committed user is the account's current user
        assertEquals(avatar.get("uri").getAsString(), AccountManager.getInstance().getCurrentUser().avatarThumb.getUri());
        try (InputStream in = new URL(avatar.getAsJsonArray("url_list").get(0).getAsString()).openStream()) {
            // the server serves the cropped picture: a part of the given one
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertTrue(saved.getWidth() > 0 && saved.getWidth() <= 300 && saved.getHeight() > 0 && saved.getHeight() <= 200);
        }
        TestApiServer.logOut();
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
