package app.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.launcher.task.TimeSetAtAppLaunchTask;
import com.ss.android.ugc.aweme.legoImpl.task.GooglePlayUpdateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The boot-finish start-up tasks queued while the app starts are kept by their stage and run
 * when the boot stages end (here after the fallback delay, with no feed shown); the idle tasks
 * run as they are queued.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupStagesTest {

    private static boolean queued(TaskType stage, Class<?> cls) {
        for (LegoTaskInfo task : Lego.processRegistry.pendingTasksByType.get(stage)) {
            if (cls.isInstance(task)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootFinishAndIdleTasksRunAfterTheStart() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Robolectric.buildActivity(main).setup();
        assertTrue(queued(TaskType.BOOT_FINISH, GooglePlayUpdateTask.class));
        assertTrue(queued(TaskType.BOOT_FINISH, TimeSetAtAppLaunchTask.class));
        // With the experiment flag off, idle tasks run one at a time as they are queued, while the
        // boot-finish tasks still wait.
        for (int i = 0; i < 50 && Lego.processRegistry.hasPending(TaskType.IDLE); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(Lego.processRegistry.hasPending(TaskType.IDLE));
        assertTrue(queued(TaskType.BOOT_FINISH, GooglePlayUpdateTask.class));

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        List<LegoTaskInfo> bootFinish = Lego.processRegistry.pendingTasksByType.get(TaskType.BOOT_FINISH);
        List<LegoTaskInfo> idle = Lego.processRegistry.pendingTasksByType.get(TaskType.IDLE);
        assertTrue(bootFinish.toString(), bootFinish.isEmpty());
        assertTrue(idle.toString(), idle.isEmpty());
        // TimeSetAtAppLaunchTask, one of the boot-finish tasks, stores the first launch time.
        long firstLaunch = -1L;
        for (int i = 0; i < 50 && firstLaunch == -1L; i++) {
            Thread.sleep(100);
            firstLaunch = KevaImpl.getRepo("prefs_feed_check", 0).getLong("key_first_launch_time", -1L);
        }
        assertNotEquals(-1L, firstLaunch);
        // ExperimentValueUpdateTask, another, keeps the install's local shunt variant (0 to 3),
        // looked up in the experiment store started at attach.
        int shunt = -1;
        for (int i = 0; i < 50 && shunt == -1; i++) {
            Thread.sleep(100);
            shunt = ABTestLocalStore.instance.getInt("local_shunt_experiment", -1);
        }
        assertTrue(String.valueOf(shunt), shunt >= 0 && shunt <= 3);
    }
}
