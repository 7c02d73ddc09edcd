/*
 * Shared, stateless background task that logs widget_bubble2_show and returns Kotlin's Unit. It
 * sets both the type and image_load_success parameters to tapme_short_inform.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WidgetBubbleShowEvent<V> implements Callable<V> {
    public static final WidgetBubbleShowEvent INSTANCE = new WidgetBubbleShowEvent();

    @Override // java.util.concurrent.Callable
    public final V call() {
        EventParams eventParams = new EventParams();
        eventParams.put("type", "tapme_short_inform");
        eventParams.put("image_load_success", "tapme_short_inform");
        AppLogEventTracker.logEventV3("widget_bubble2_show", eventParams.json);
        return (V) Unit.INSTANCE;
    }
}
