package com.ss.android.ugc.aweme.creativetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicActivity;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import app.feed.BridgeMethodRegistry;
import app.feed.BridgeRuntime;
import app.feed.JsonObjectReader;
import app.feed.MusicSelectionFragment;
import app.feed.MusicServiceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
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
    public void aMusicPickedThroughThePagesBridgeReturnsToTheCaller() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        ShadowLooper.idleMainLooper();
        List<AVMusic> picked = new ArrayList<>();
        MusicServiceHolder.service.selectMusic(main.get(), new MusicLaunchParams("creation-1", 1, null, null, 0), music -> {
            picked.add(music);
            return kotlin.Unit.INSTANCE;
        });
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), open.getComponent().getClassName());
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
        ShadowLooper.idleMainLooper();

        assertEquals(1, picked.size());
        assertEquals("7001", picked.get(0).musicId);
        assertEquals("Morning tune", picked.get(0).name);
        assertEquals("Ana", picked.get(0).author);
        assertTrue(page.get().isFinishing());
        assertEquals("{\"code\":0}", ((Map<?, ?>) answers.get(0).get("data")).get("key_update_shared_data_result"));
    }
}
