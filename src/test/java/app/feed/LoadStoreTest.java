package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Start-up tasks taken out of a stage's queue run once, with the store's context, when finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadStoreTest {

    private static final class RecordingTask implements LegoTask {
        final List<Context> runs = new ArrayList<>();

        @Override
        public void run(Context context) {
            runs.add(context);
        }

        @Override
        public TaskType type() {
            return TaskType.BOOT_FINISH;
        }
    }

    @Test
    public void aPolledTaskRunsOnceWhenFinished() {
        LoadStore store = new LoadStore();
        store.context = RuntimeEnvironment.getApplication();
        store.tasksByType.put(TaskType.BOOT_FINISH, new ArrayList<>());
        store.pendingTasksByType.put(TaskType.BOOT_FINISH, new ArrayList<>());
        RecordingTask task = new RecordingTask();
        store.addTask(TaskType.BOOT_FINISH, task);
        store.addTask(TaskType.BOOT_FINISH, task);

        assertSame(task, store.pollTask(TaskType.BOOT_FINISH));
        assertNull(store.pollTask(TaskType.BOOT_FINISH));
        store.register(task);
        assertEquals(0, task.runs.size());

        store.finishTask(task);
        assertEquals(1, task.runs.size());
        assertSame(store.context, task.runs.get(0));
        assertEquals(0, store.tasksByType.get(TaskType.BOOT_FINISH).size());
    }
}
