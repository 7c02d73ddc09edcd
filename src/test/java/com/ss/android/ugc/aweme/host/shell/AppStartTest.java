package com.ss.android.ugc.aweme.host.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's application, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String APPLICATION = "com.ss.android.ugc.aweme.host.shell.ShellApplication";
    private static final String MAIN_ACTIVITY = "com.ss.android.ugc.aweme.main.homepage.MainActivity";

    @Test
    public void startsShellApplicationThenMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(APPLICATION, app.getClass().getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(MAIN_ACTIVITY);
        Activity activity = Robolectric.buildActivity(main).setup().get();
        assertFalse(activity.isFinishing());
    }
}
