/*
 * Returns the Application held by the shared SparkRuntimeContext, and starts the Lynx environment
 * once when the class first loads.
 */
package app.feed;

import android.app.Application;

import com.lynx.tasm.LynxEnv;

public final class AppContextProvider {
    static {
        LynxEnv.inst();
    }

    /**
     * Returns null until something assigns SparkRuntimeContext.application.
     */
    public static Application getApplication() {
        return SparkRuntimeContext.companion.getSparkContext().application;
    }
}
