package com.ss.android.ugc.aweme.creativetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.music.MusicActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import app.feed.BridgeMethodRegistry;
import app.feed.BridgeRuntime;
import app.feed.CreativeServices;
import app.feed.JsonObjectReader;
import app.feed.MusicSelectionFragment;
import app.feed.RecordPageCreationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The music page's list is its hybrid page, which only the Lynx engine renders; the page hands a
 * pick back through its bridge method x.setCreativeToolSharedData.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aMusicPickedOnTheMusicPageBecomesTheRecordPagesMusic() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        ShadowLooper.idleMainLooper();
        CreativeServices.defaultService.getNavigator().launch(main.get());
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        ActivityController<CreationActivity> record = Robolectric.buildActivity(CreationActivity.class, open).setup();
        started.add(0, record);
        ShadowLooper.idleMainLooper();

        // The record page's music entry (inside its music panel cm4) opens the music page.
        ((ViewGroup) record.get().findViewById(R.id.cm4)).getChildAt(0).findViewById(R.id.cm4).performClick();
        ShadowLooper.idleMainLooper();
        open = Shadows.shadowOf(record.get()).getNextStartedActivity();
        ActivityController<MusicActivity> page = Robolectric.buildActivity(MusicActivity.class, open).setup();
        started.add(0, page);
        ShadowLooper.idleMainLooper();
        MusicSelectionFragment selection = (MusicSelectionFragment) page.get().getSupportFragmentManager().getFragments().get(0);

        // The page's bridge call: the creation id its url carries and the music the user tapped.
        JSONObject shared = new JSONObject().put("creation_id", selection.musicParams.musicId)
                .put("music_info", new JSONObject().put("music_id", "7001").put("name", "Morning tune")
                        .put("author", "Ana").put("duration", 30000));
        List<Map<String, Object>> answers = new ArrayList<>();
        BridgeMethodRegistry.methodClassesByName.get("x.setCreativeToolSharedData").newInstance().handle(
                new JsonObjectReader(new JSONObject().put("key_creative_tool_shared_data", shared.toString())),
                answers::add, BridgeRuntime.LYNX);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(200);
        }
        ShadowLooper.idleMainLooper();

        assertEquals("{\"code\":0}", ((Map<?, ?>) answers.get(0).get("data")).get("key_update_shared_data_result"));
        assertTrue(page.get().isFinishing());
        RecordPageCreationFragment recordPage = (RecordPageCreationFragment) record.get().getSupportFragmentManager().findFragmentByTag("Record");
        assertEquals("7001", recordPage.getCreativeViewModel().getMusicSegmentValue().music.musicId);
        // The picked music's name shows on the record page, in the music entry.
        TextView name = record.get().findViewById(R.id.czn);
        assertEquals("Morning tune", name.getText().toString());
        assertTrue(name.isShown() && name.getHeight() > 0 && name.getWidth() > 0);
        assertTrue(((View) name.getParent()).getId() == R.id.cm4 && ((View) name.getParent()).getHeight() >= name.getHeight());
    }
}
