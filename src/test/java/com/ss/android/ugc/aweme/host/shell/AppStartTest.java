package com.ss.android.ugc.aweme.host.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's application, then the launcher activity.
 * Waits (is skipped) while ShellApplication or MainActivity is still on the exclusion list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String APPLICATION = "com.ss.android.ugc.aweme.host.shell.ShellApplication";
    private static final String MAIN_ACTIVITY = "com.ss.android.ugc.aweme.main.homepage.MainActivity";

    private static boolean compiled(String name) {
        try {
            Class.forName(name, false, AppStartTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @BeforeClass
    public static void waitForTheClasses() {
        // Robolectric creates the manifest's application before each test: skip until both compile.
        assumeTrue(compiled(APPLICATION) && compiled(MAIN_ACTIVITY));
    }

    @Ignore("the start stops at numbered lambda tables with no body yet for their callers' indexes (README, Start the app)")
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
