package com.ss.android.ugc.aweme.creativetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import app.feed.CreativeServices;
import app.feed.RecordFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The creation tools, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class CreationToolsTest {
    private Activity home;

    @Before
    public void setUp() {
        // A device with mounted storage whose user granted the creation permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the last navigator call asked for. */
    private Activity startNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
        Activity a = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recordPageShowsCameraAndControls() {
        CreativeServices.defaultService.getNavigator().launch(home);
        FragmentActivity creation = (FragmentActivity) startNext(home);

        Fragment record = creation.getSupportFragmentManager().findFragmentByTag("Record");
        assertTrue(record instanceof RecordFragment2);
        ViewGroup camera = creation.findViewById(R.id.ckf);
        assertTrue(((ViewGroup) camera.getChildAt(0)).getChildAt(0) instanceof SurfaceView);
        View recordButton = creation.findViewById(R.id.by5);
        assertEquals(View.VISIBLE, recordButton.getVisibility());
        assertTrue(recordButton.getWidth() > 0 && creation.findViewById(R.id.bpw).getWidth() > 0);
    }
}
