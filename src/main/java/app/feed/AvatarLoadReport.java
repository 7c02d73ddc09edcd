/*
 * Callable that logs one social_avatar_load_result event carrying the given scene and load time,
 * then returns Unit.INSTANCE.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AvatarLoadReport<V> implements Callable {
    public String scene;
    public long loadTime;
    
    public AvatarLoadReport(String scene, long loadTime) {
        this.scene = scene;
        this.loadTime = loadTime;
    }
    
    @Override
    public final Object call() {
        // Parameters are gathered in EventParams, and its params map is what the tracker receives.
        EventParams eventParams = new EventParams();
        eventParams.appendParam("scene", scene);
        eventParams.appendParam("load_time", loadTime);
        
        AppLogEventTracker.logMap("social_avatar_load_result", eventParams.params);
        return Unit.INSTANCE;
    }
}
