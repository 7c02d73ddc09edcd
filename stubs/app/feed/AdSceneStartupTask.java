package app.feed;

import java.util.concurrent.Callable;

/**
 * Plain stand-in for the ad SDK's startup work that the main ad scene runs off the main thread:
 * no ad SDK is part of this build, so there is nothing to start and it returns null.
 */
public final class AdSceneStartupTask implements Callable<Object> {
    public static final AdSceneStartupTask INSTANCE = new AdSceneStartupTask();

    @Override
    public Object call() {
        return null;
    }

    private AdSceneStartupTask() {
    }
}
