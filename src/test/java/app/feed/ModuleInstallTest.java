package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.android.play.core.d.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A feature module's install tells its listeners how it ended and frees the installer for the next one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleInstallTest {
    static final class Recorder implements InstallListener {
        final List<String> calls = new ArrayList<>();
        public void onStart() { calls.add("start"); }
        public void onProgress(long downloaded, long total) { calls.add("progress"); }
        public void onSuccess(List<String> moduleNames) { calls.add("success"); }
        public void onFailed(List<String> moduleNames, int errorCode) { calls.add("failed"); }
        public void onCancel() { calls.add("cancel"); }
        public void onCancelModules(List<String> moduleNames) { calls.add("cancelModules"); }
        public void onPending(List<String> moduleNames) { calls.add("pending"); }
    }

    @Test
    public void installedBeforeTheSessionIdIsStoredReportsSuccessAndFreesTheInstaller() {
        SplitInstallModuleInstaller installer = new SplitInstallModuleInstaller(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        installer.addListener(recorder);
        installer.setCurrentTask(new ModuleTask(new ApmDynamicFeatureModule((byte) 0), new InstallConfig()));
        installer.b_(new h(7, 5, 0, 0, 0, Arrays.asList("df_apm"), new ArrayList<>(), null, null));
        assertEquals(Arrays.asList("success"), recorder.calls);
        assertNull(installer.getCurrentTask());
    }

    @Test
    public void canceledInstallTellsListenersItWasCancelled() {
        SplitInstallModuleInstaller installer = new SplitInstallModuleInstaller(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        installer.addListener(recorder);
        installer.setSessionId(7);
        installer.b_(new h(7, 7, 0, 0, 0, Arrays.asList("df_apm"), new ArrayList<>(), null, null));
        assertEquals(Arrays.asList("cancelModules"), recorder.calls);
    }
}
